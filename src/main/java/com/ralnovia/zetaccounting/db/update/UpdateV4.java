package com.ralnovia.zetaccounting.db.update;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.Metode;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One-shot migration to the version 4 schema. Each old table is copied into a *_log table, all old
 * tables and views are dropped and rebuilt, and the logged rows are then written back into the new
 * tables.
 */
public class UpdateV4{
    /**
     * One create statement per table in namaTab, each with the old column layout, so salinTab can
     * copy with select *.
     */
    private static ArrayList<String> queryTabLog() {
        ArrayList<String> list =new ArrayList<>();
        list.add(bayarUtangLog());
        list.add(bebanKasLog());
        list.add(bebanPeralatanlog());
        list.add(bebanPerlengkapanLog());
        list.add(bebanProdukLog());
        list.add(beliPeralatanLog());
        list.add(beliPerlengkapanLog());
        list.add(beliProdukLog());
        list.add(jualProdukLog());
        list.add(kasAwalLog());
        list.add(keranjangJualProdukLog());
        list.add(keranjangPendapatanLog());
        list.add(pendapatanLog());
        list.add(piutangKasLog());
        list.add(priveKasLog());
        list.add(selisihKasLog());
        list.add(terimaPiutangLog());
        list.add(utangKasLog());

        list.add(dataCustomerLog());
        list.add(bbuLog());
        list.add(data1Log());
        list.add(dataPeralatanLog());
        list.add(dataPeralatanRusakLog());
        list.add(dataPerlengkapanLog());
        list.add(dataprodukLog());
        list.add(dataSupplierLog());
        list.add(pendapatanJenisLog());

        list.add(peralatanAwalLog());
        list.add(priveProdukLog());
        list.add(keranjangBeliProdukLog());
        list.add(keranjangBeliPerlengkapanLog());
        return list;
    }

    /**
     * Names here are always dropped as views by hapusTab, so each must contain "_v" or "v_".
     */
    private static ArrayList<String> namaView() {
        ArrayList<String> list = new ArrayList<>();

        list.add("v_bbuj");
        list.add("v_bburesetterperalatanrusak");
        list.add("v_data1");
        list.add("v_dataCustomer");
        list.add("v_datacustomerpaket");
        list.add("v_dataperalatan");
        list.add("v_jualproduk");
        list.add("v_lap_harian");
        list.add("v_stokproduk");
        list.add("v_lap_bulanan");

        list.add("bebanperalatanrusak_v");
        list.add("bebanperlengkapan_v");
        list.add("bebanproduk_v");
        list.add("beliperlengkapan_v");
        list.add("beliproduk_v");
        list.add("jualproduk_v");

        return list;
    }

    /**
     * Base tables only. The order matters, because salinLog walks it in reverse to restore the
     * referenced tables first.
     */
    private static ArrayList<String> namaTab() {
        ArrayList<String> list =new ArrayList<>();
        list.add("bayarutang");
        list.add("bebankas");
        list.add("bebanperalatanrusak");
        list.add("bebanperlengkapan");
        list.add("bebanproduk");
        list.add("beliperalatan");
        list.add("beliperlengkapan");
        list.add("beliproduk");
        list.add("jualproduk");
        list.add("kasawal");
        list.add("keranjang_jualproduk");
        list.add("keranjang_pendapatan");
        list.add("pendapatan");
        list.add("piutangkas");
        list.add("privekas");
        list.add("selisihkas");
        list.add("terimapiutang");
        list.add("utangkas");

        list.add("peralatanawal");
        list.add("priveproduk");
        list.add("keranjang_beliproduk");
        list.add("keranjang_beliperlengkapan");

        list.add("datacustomer");
        list.add("bbu");
        list.add("data1");
        list.add("dataperalatan");
        list.add("dataperalatanrusak");
        list.add("dataperlengkapan");
        list.add("dataproduk");
        list.add("datasupplier");
        list.add("pendapatanjenis");
        return list;
    }

    private static ArrayList<String> queryTabV4() {
        ArrayList<String> list =new ArrayList<>();
        list.add(data1());
        list.add(dataCustomer());
        list.add(dataPeralatan());
        list.add(dataPeralatanRusak());
        list.add(dataPerlengkapan());
        list.add(dataproduk());
        list.add(dataSupplier());
        list.add(bbu());

        list.add(bebanKas());
        list.add(bebanPeralatan());
        list.add(bebanPerlengkapan());
        list.add(bebanProduk());
        list.add(beliPeralatan());
        list.add(beliPerlengkapan());
        list.add(beliProduk());
        list.add(jualProduk());
        list.add(kasAwal());
        list.add(pendapatan());
        list.add(pendapatanJenis());
        list.add(peralatanAwal());
        list.add(priveKas());
        list.add(priveProduk());
        list.add(selisihKas());
        list.add(utangKas());
        list.add(piutangKas());
        list.add(bayarUtang());
        list.add(terimaPiutang());

        list.add(v_bbuj());
        list.add(v_bbuResetterPeralatanRusak());
        list.add(v_data1());
        list.add(v_dataCustomer());
        list.add(v_dataCustomerPaket());
        list.add(v_dataPeralatan());
        list.add(v_jualProduk());
        list.add(v_lapHarian());
        list.add(v_stokProduk());
        list.add(v_lap_bulanan());

        list.add(bebanKasDelete());
        list.add(bebanKasInsert());
        list.add(bebanKasUpdate1());
        list.add(bebanKasUpdate2());
        list.add(bebanPerlengkapanDelete());
        list.add(bebanPerlengkapanInsert());
        list.add(bebanPerlengkapanUpdate1());
        list.add(bebanPerlengkapanUpdate2());

        list.add(bebanProdukDelete());
        list.add(bebanProdukInsert());
        list.add(bebanProdukUpdate1());
        list.add(bebanProdukUpdate2());
        list.add(beliPeralatanDelete1());
        list.add(beliPeralatanDelete2());
        list.add(beliPeralatanInsert());
        list.add(beliPeralatanUpdate1());
        list.add(beliPeralatanUpdate2());
        list.add(beliPerlengkapanDelete());
        list.add(beliPerlengkapanInsert());
        list.add(beliPerlengkapanupdate1());
        list.add(beliPerlengkapanUpdate2());
        list.add(beliProdukDelete());
        list.add(beliProdukInsert());
        list.add(beliProdukUpdate1());
        list.add(beliProdukUpdate2());
        list.add(dataCustomerDelete());
        list.add(dataCustomerInsert());
        list.add(dataCustomerUpdate1());
        list.add(dataCustomerUpdate2());
        list.add(dataPerlengkapanDelete());
        list.add(dataPerlengkapanInsert());
        list.add(dataPerlengkapanUpdate1());
        list.add(dataPerlengkapanUpdate2());
        list.add(dataprodukDelete());
        list.add(dataprodukDelete2());
        list.add(dataprodukInsert());
        list.add(dataprodukUpdate1());
        list.add(dataprodukUpdate2());
        list.add(dataSupplierDelete());
        list.add(dataSupplierInsert());
        list.add(dataSupplierUpdate1());
        list.add(dataSupplierUpdate2());
        list.add(jualProdukDelete());
        list.add(jualProdukInsert());
        list.add(jualProdukUpdate1());
        list.add(jualProdukUpdate2());
        list.add(kasAwalDelete());
        list.add(kasAwalInsert());
        list.add(kasAwalUpdate());
        list.add(pendapatanDelete());
        list.add(pendapatanInsert());
        list.add(pendapatanUpdate1());
        list.add(pendapatanUpdate2());
        list.add(peralatanAwalDelete());
        list.add(peralatanAwalDelete2());
        list.add(peralatanAwalInsert());
        list.add(peralatanAwalUpdate1());
        list.add(peralatanAwalUpdate2());
        list.add(priveKasDelete());
        list.add(priveKasInsert());
        list.add(priveKasUpdate1());
        list.add(priveKasUpdate2());
        list.add(priveProdukDelete());
        list.add(priveProdukInsert());
        list.add(priveProdukUpdate1());
        list.add(priveProdukUpdate2());
        list.add(selisihKasDelete());
        list.add(selisihKasInsert());
        list.add(selisihKasUpdate1());
        list.add(selisihKasUpdate2());
        list.add(utangKasDelete());
        list.add(utangKasInsert());
        list.add(utangKasUpdate1());
        list.add(utangKasUpdate2());
        list.add(bayarUtangDelete());
        list.add(bayarUtangInsert());
        list.add(bayarUtangUpdate1());
        list.add(bayarUtangUpdate2());
        list.add(piutangKasDelete());
        list.add(piutangKasInsert());
        list.add(piutangKasUpdate1());
        list.add(piutangKasUpdate2());
        list.add(terimaPiutangDelete());
        list.add(terimaPiutangInsert());
        list.add(terimaPiutangUpdate1());
        list.add(terimaPiutangUpdate2());

        list.add(keranjangJualProduk());
        list.add(keranjangBeliProduk());
        list.add(keranjangBeliPerlengkapan());

        list.add(bebanPeralatanRusak_v());
        list.add(bebanPerlengkapan_v());
        list.add(bebanProduk_v());
        list.add(beliPerlengkapan_v());
        list.add(beliProduk_v());
        list.add(jualProduk_v());

        // Some trigger and table statements are taken unchanged from UpdateV3 and UpdateV2, so
        // edits there also change this migration.
        list.add(UpdateV3.bebanPeralatanRusakDelete1());
        list.add(UpdateV3.bebanPeralatanRusakInsert1());
        list.add(UpdateV3.bebanPeralatanRusakUpdate1());
        list.add(UpdateV3.bebanPeralatanRusakUpdate2());
        list.add(bebanPeralatanRusakDelete2());
        list.add(bebanPeralatanRusakInsert2());

        list.add(UpdateV2.keranjangPendapatan());
        list.add(jenisKas());
        list.add(transferKas());
        list.add(transferKasDelete());
        list.add(transferKasInsert());
        list.add(transferKasUpdate1());
        list.add(transferKasUpdate2());
        return list;
    }

    /**
     * Only creates the empty log tables, and they must not exist yet. The statement order here is
     * independent of namaTab.
     */
    private static void buatTabLog(SQLiteDatabase db) {
        ArrayList<String> list= queryTabLog();
        for (String aList : list) {
            db.execSQL(aList);
        }
    }

    /**
     * Copies rows with select *, so each *_log table must have the same number and order of
     * columns as the old table. The log definitions below mirror the old layout, for example
     * bayarutang_log without idkas.
     */
    private static void salinTab(SQLiteDatabase db) {
        ArrayList<String> list = namaTab();
        for(String nama : list) {
            // Rows of dataperalatan and dataperalatanrusak are not copied, so their logs stay
            // empty.
            if (!nama.contains("_v") && !nama.contains("v_") && !nama.equals("dataperalatan") && !nama.equals("dataperalatanrusak")) {
                String query =
                        "insert into " + nama + "_log select * from " + nama;
                db.execSQL(query);
            }
        }
    }

    /**
     * Every listed table and view must exist, since plain drop without "if exists" throws.
     */
    private static void hapusTab(SQLiteDatabase db) {
        ArrayList<String> list = namaTab();
        list.addAll(namaView());
        for (String nama : list) {
            // A name is treated as a view when it contains "_v" or "v_". Table names must avoid
            // both substrings, or they would be dropped with drop view.
            if(nama.contains("_v")||nama.contains("v_")){
                db.execSQL("drop view "+ nama);
            }else {
                db.execSQL("drop table " + nama);
            }
        }
    }

    /**
     * Drops every *_log created by buatTabLog, including the two that salinTab leaves empty.
     */
    private static void hapusTabLog(SQLiteDatabase db) {
        ArrayList<String> list = namaTab();
        for (String nama : list) {
            if (!nama.contains("_v") && !nama.contains("v_")) {
                db.execSQL("drop table " + nama + "_log");
            }
        }
    }

    /**
     * Tables come first, then views and triggers on those tables. Each trigger runs against the
     * table named in it, so it must follow that table.
     */
    private static void buatTabV4(SQLiteDatabase db) {
        ArrayList<String> list =queryTabV4();
        for (String aList : list) {
            db.execSQL(aList);
        }
    }

    /**
     * Rebuilds each new table from its log. Column names come from the new table, so columns the
     * log lacks must be given a value here.
     */
    private static void salinLog(SQLiteDatabase db) {
        ArrayList<String> list =namaTab();
        // namaTab lists the data* tables, bbu and pendapatanjenis last. Reversing it restores them
        // first. The insert triggers of the transaction tables update bbu, data1, datasupplier and
        // jeniskas by key, and those updates only hit rows that already exist.
        Collections.reverse(list);
        for (String nama : list) {
            if (!nama.contains("_v") && !nama.contains("v_") && !nama.equals("dataperalatan") && !nama.equals("dataperalatanrusak")) {
                String query =
                        "select * from " + nama;
                // This query only reads the column list of the new, still empty table.
                Cursor cursor = db.rawQuery(query, null);
                String[] namaKolom = cursor.getColumnNames();
                Metode.tutupCursor(cursor);

                // get data
                query =
                        "select * from " + nama + "_log";
                ArrayList<String[]> arrayS = new ArrayList<>();
                cursor = db.rawQuery(query, null);
                int row = cursor.getCount();
                while (cursor.moveToNext()) {
                    String[] data = new String[namaKolom.length];
                    for (int a = 0; a < namaKolom.length; a++) {
                        // Apart from idkas and bebankas, every column of the new table must also
                        // exist in the log. Otherwise getColumnIndex gives -1 and getString fails.
                        String kolom = namaKolom[a];
                        // new columns that the old tables lack get default values
                        if(kolom.equals("idkas"))
                            data[a] = " cash on hand";
                        else if(kolom.equals("bebankas"))
                            data[a] = "0";
                        else
                            data[a] = cursor.getString(cursor.getColumnIndex(kolom));
                    }
                    arrayS.add(data);
                }
                Metode.tutupCursor(cursor);

                // simpan log ke table baru
                StringBuilder sb = new StringBuilder();
                sb.append("insert into ").append(nama).append("(");
                for (int a = 0; a < namaKolom.length; a++)
                    if(a>0)
                        sb.append(", ").append(namaKolom[a]);
                    else
                        sb.append(namaKolom[a]);
                sb.append(") values \n");
                // All rows go into one multi-row insert. For columns a, b and rows (x, 1) and
                // (o'k, 2) it builds: insert into t(a, b) values ('x', '1'), ('o''k', '2').
                for (int a = 0; a < arrayS.size(); a++){
                    String[] data = arrayS.get(a);
                    if(a>0)
                        sb.append(",\n");
                    sb.append("(");
                    for (int b = 0; b < data.length; b++){
                        if(b>0)
                            sb.append(", ");
                        // Every value is sent as a quoted text literal with single quotes doubled.
                        // A null cell becomes String.valueOf(null), the text 'null', not SQL NULL.
                        sb.append("'").append(String.valueOf(data[b]).replace("'", "''")).append("'");
                    }
                    sb.append(")");
                }
                // With no rows the statement would end at "values" and fail to parse, so an empty
                // log is skipped.
                if(row>0) {
                    db.execSQL(sb.toString());
                }
            }
        }
    }

    /**
     * The order is fixed. Logs must exist and be filled before the drops, and the new tables
     * (jeniskas included) must exist before the default cash row and the restored rows are
     * inserted. Any failing statement throws and stops the remaining steps.
     */
    public static void update(SQLiteDatabase db, Context context) {
        buatTabLog(db);
        salinTab(db);
        hapusTab(db);
        buatTabV4(db);
        defaultKas();
        salinLog(db);
        hapusTabLog(db);
    }

    /**
     * Adds the default cash account row that restored rows point to through idkas. It runs through
     * Metode.executeDb rather than db, and only when MetBol.dbMySQL() is false.
     */
    private static void defaultKas() {
        String query= "insert into jeniskas (idperusahaan, idkas, kodekas, kategori, atasnama, ket1, ket2, d, k) " +
                "values " +
                "('"+ Aplikasi.getPerusahaan()+"', '"+ GetId.item(" cash on hand") +"', ' cash on hand', 'cash', 'default', '', '', 0, 0)";
        if(!MetBol.dbMySQL())
            Metode.executeDb(query, false);
    }

    private static void cekQuery(String query) {
        System.out.println(query+";\n" +
                "---------------------------------------------");
    }

    public static String bayarUtang() {
        return "CREATE TABLE `bayarutang` "+
                "(\n"+
                "`tgl` DATE NOT NULL,\n"+
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"+
                "`supplierid` VARCHAR(50) NOT NULL,\n"+
                "`ket1` VARCHAR(50) NOT NULL,\n"+
                "`ket2` VARCHAR(50) NOT NULL,\n"+
                "`idkas` VARCHAR(50) NOT NULL,\n"+
                "`jum` FLOAT(13, 2) NOT NULL,\n"+
                "PRIMARY KEY (`trxid`),\n"+
                "CONSTRAINT `FK_bayarutang_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bayarutang_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Each table keeps its running totals with four triggers. Delete and update1 take the old
     * amount off, and insert and update2 add the new one. All four must change the same bbu lines
     * and jeniskas column with opposite signs.
     */
    public static String bayarUtangDelete() {
        return "CREATE TRIGGER `bayarutang_delete` BEFORE DELETE ON `bayarutang` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "pembayaran=pembayaran-old.jum,\n" +
                "sisa=sisa+old.jum\n" +
                "where supplierid=old.supplierid;\n" +
                "update bbu set d=d-old.jum where lineid=7004;\n" +
                "update bbu set k=k-old.jum where lineid=1004;\n" +
                "update jeniskas set k = k - old.jum where idkas = old.idkas;\n" +
                "end";
    }
    public static String bayarUtangInsert() {
        return "CREATE TRIGGER `bayarutang_insert` BEFORE INSERT ON `bayarutang` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "pembayaran=pembayaran+new.jum,\n" +
                "sisa=sisa-new.jum\n" +
                "where supplierid=new.supplierid;\n" +
                "update bbu set d=d + new.jum where lineid=7004;\n" +
                "update bbu set k=k+new.jum where lineid=1004;\n" +
                "update jeniskas set k = k + new.jum where idkas = new.idkas;\n" +
                "end";
    }

    /**
     * Log tables carry no foreign keys, so rows can be parked here while the referenced tables are
     * dropped and rebuilt.
     */
    private static String bayarUtangLog() {
        return "CREATE TABLE `bayarutang_log` "+
                "(\n"+
                "`tgl` DATE NOT NULL,\n"+
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"+
                "`supplierid` VARCHAR(50) NOT NULL,\n"+
                "`ket1` VARCHAR(50) NOT NULL,\n"+
                "`ket2` VARCHAR(50) NOT NULL,\n"+
                "`jum` INT(11) NOT NULL,\n"+
                "PRIMARY KEY (`trxid`))";
    }

    /**
     * Update is split into a BEFORE trigger that removes old.jum and an AFTER trigger that adds
     * new.jum. Changing jum from 100 to 150 does d - 100 + 150 on lineid 7004, a net +50. Dropping
     * either half leaves the totals off by the full amount.
     */
    public static String bayarUtangUpdate1() {
        return "CREATE TRIGGER `bayarutang_update1` BEFORE UPDATE ON `bayarutang` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "pembayaran=pembayaran-old.jum,\n" +
                "sisa=sisa+old.jum\n" +
                "where supplierid=old.supplierid;\n" +
                "update bbu set d=d-old.jum where lineid=7004;\n" +
                "update bbu set k=k-old.jum where lineid=1004;\n" +
                "update jeniskas set k = k - old.jum where idkas = old.idkas;\n" +
                "end";
    }

    public static String bayarUtangUpdate2() {
        return "CREATE TRIGGER `bayarutang_update2` AFTER UPDATE ON `bayarutang` FOR EACH ROW begin\n" +
                "update datasupplier set\n" +
                "pembayaran=pembayaran+new.jum,\n" +
                "sisa=sisa-new.jum\n" +
                "where supplierid=new.supplierid;\n" +
                "update bbu set d=d + new.jum where lineid=7004;\n" +
                "update bbu set k=k+new.jum where lineid=1004;\n" +
                "update jeniskas set k = k + new.jum where idkas = new.idkas;\n" +
                "end";
    }

    /**
     * d and k use NOT NULL ON CONFLICT IGNORE. In SQLite an insert or update that would put NULL
     * there is skipped silently instead of raising an error.
     */
    private static String bbu(){
        return "CREATE TABLE [bbu](\n"+
                "  [nomor] INT(11) NOT NULL, \n"+
                "  [lineid] INT(11) PRIMARY KEY NOT NULL, \n"+
                "  [akun] VARCHAR(50) NOT NULL, \n"+
                "  [halsumber] VARCHAR(50) NOT NULL, \n"+
                "  [dk] TINYINT(1) NOT NULL, \n"+
                "  [kd] TINYINT(1) NOT NULL, \n"+
                "  [ket1] VARCHAR(50) NOT NULL, \n"+
                "  [ket2] VARCHAR(50) NOT NULL, \n"+
                "  [ket3] VARCHAR(50) NOT NULL, \n"+
                "  [d] FLOAT(13, 2) NOT NULL ON CONFLICT IGNORE, \n"+
                "  [k] FLOAT(13, 2) NOT NULL ON CONFLICT IGNORE)";
    }

    private static String bbuLog(){
        return "CREATE TABLE [bbu_log](\n"+
                "  [nomor] INT(11) NOT NULL, \n"+
                "  [lineid] INT(11) PRIMARY KEY NOT NULL, \n"+
                "  [akun] VARCHAR(50) NOT NULL, \n"+
                "  [halsumber] VARCHAR(50) NOT NULL, \n"+
                "  [dk] TINYINT(1) NOT NULL, \n"+
                "  [kd] TINYINT(1) NOT NULL, \n"+
                "  [ket1] VARCHAR(50) NOT NULL, \n"+
                "  [ket2] VARCHAR(50) NOT NULL, \n"+
                "  [ket3] VARCHAR(50) NOT NULL, \n"+
                "  [d] FLOAT(13, 2) NOT NULL ON CONFLICT IGNORE, \n"+
                "  [k] FLOAT(13, 2) NOT NULL ON CONFLICT IGNORE)";
    }

    /**
     * idkas is new in this version. salinLog fills it with " cash on hand" for rows coming from
     * bebankas_log, which has no such column.
     */
    public static String bebanKas() {
        return "CREATE TABLE [bebankas](\n"+
                "  [trxid] DATETIME PRIMARY KEY NOT NULL DEFAULT CURRENT_TIMESTAMP, \n"+
                "  [tgl] DATE NOT NULL, \n"+
                "  [customerid] VARCHAR(50) NOT NULL CONSTRAINT [FK_bebankas_datacustomer] REFERENCES [datacustomer]([customerid]) ON DELETE RESTRICT ON UPDATE CASCADE, \n"+
                "  [ket1] VARCHAR(50) NOT NULL, \n"+
                "  [ket2] VARCHAR(50) NOT NULL, \n"+
                "  [idkas] VARCHAR(50) NOT NULL, \n"+
                "  [jumkas] FLOAT(13, 2) NOT NULL,\n"+
                "  CONSTRAINT `FK_bebankas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "  CONSTRAINT `FK_bebankas_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Besides bbu and jeniskas, this also keeps data1.bebankas for the row's date. That is why
     * salinLog sets bebankas to "0" when data1 is rebuilt.
     */
    public static String bebanKasDelete() {
        return "CREATE TRIGGER [bebankas_delete] BEFORE DELETE ON [bebankas] FOR EACH ROW"+
                "\nBEGIN"+
                "\n  UPDATE [bbu] SET [d] = [d] - [old].[jumkas] WHERE [lineid] = 57;"+
                "\n  UPDATE [bbu] SET [k] = [k] - [old].[jumkas] WHERE [lineid] = 6;"+
                "\n  update jeniskas set k = k - old.jumkas where idkas = old.idkas;"+
                "\n  UPDATE [data1] SET [bebankas] = [bebankas] - [old].[jumkas] WHERE [tgl] = [old].[tgl];"+
                "\nEND";
    }

    public static String bebanKasInsert() {
        return "CREATE TRIGGER [bebankas_insert] AFTER INSERT ON [bebankas] FOR EACH ROW"+
                "\nBEGIN"+
                "\n  UPDATE [bbu] SET [d] = [d] + [new].[jumkas] WHERE [lineid] = 57;"+
                "\n  UPDATE [bbu] SET [k] = [k] + [new].[jumkas] WHERE [lineid] = 6;"+
                "\n  update jeniskas set k = k + new.jumkas where idkas = new.idkas;"+
                "\n  UPDATE [data1] SET [bebankas] = [bebankas] + [new].[jumkas] WHERE [tgl] = [new].[tgl];"+
                "\nEND";
    }

    private static String bebanKasLog() {
        return "CREATE TABLE [bebankas_log](\n"+
                "  [trxid] DATETIME PRIMARY KEY NOT NULL DEFAULT CURRENT_TIMESTAMP, \n"+
                "  [tgl] DATE NOT NULL, \n"+
                "  [customerid] VARCHAR(50) NOT NULL, \n"+
                "  [ket1] VARCHAR(50) NOT NULL, \n"+
                "  [ket2] VARCHAR(50) NOT NULL, \n"+
                "  [jumkas] INT(11) NOT NULL)";
    }

    public static String bebanKasUpdate1() {
        return "CREATE TRIGGER [bebankas_update1] BEFORE UPDATE ON [bebankas] FOR EACH ROW"+
                "\nBEGIN"+
                "\n  UPDATE [bbu] SET [d] = [d] - [old].[jumkas] WHERE [lineid] = 57;"+
                "\n  UPDATE [bbu] SET [k] = [k] - [old].[jumkas] WHERE [lineid] = 6;"+
                "\n  update jeniskas set k = k - old.jumkas where idkas = old.idkas;"+
                "\n  UPDATE [data1] SET [bebankas] = [bebankas] - [old].[jumkas] WHERE [tgl] = [old].[tgl];"+
                "\nEND";
    }

}
