/*
 * Rebuilds the accounting SQLite schema into a new layout while keeping the stored rows. update
 * drives a fixed sequence. It creates a _log table for every data table and copies the rows into
 * it, then drops the old tables and views. It runs the CREATE statements returned by the
 * string-building methods below and adds a default jeniskas row. Finally it pours the logged rows
 * back, filling columns the old tables lacked, and drops the logs. The name lists namaTab and
 * namaView and the statement lists queryTabLog and queryTabV4 are the shared contract between
 * these steps, so a table added to one must be added to the others. The trigger texts keep running
 * totals in bbu, data1, jeniskas and the master tables in step with every insert, update and
 * delete.
 */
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
 * The class holds only static members and no fields. Each method either returns SQL text or runs a
 * batch of statements on the SQLiteDatabase it is handed, so nothing carries over between calls.
 */
public class UpdateV4{
    /**
     * Builds one CREATE statement per name in namaTab, 31 in each list, for the empty _log tables
     * that hold the rows while the real tables are dropped and rebuilt. salinTab fills them with
     * insert ... select *, which pairs columns by position. Each log's column count and order must
     * therefore equal those of the live table at the time update runs.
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

        // These four logs also form their own group in namaTab. A new table needs an entry in both
        // lists, or salinTab and hapusTabLog stop with an SQLException on the missing _log table.
        list.add(peralatanAwalLog());
        list.add(priveProdukLog());
        list.add(keranjangBeliProdukLog());
        list.add(keranjangBeliPerlengkapanLog());
        return list;
    }

    /**
     * Lists the views hapusTab drops alongside the tables. hapusTab picks DROP VIEW for a name
     * only when it contains "_v" or "v_", so every entry here must contain one of those, and no
     * name in namaTab may.
     */
    private static ArrayList<String> namaView() {
        ArrayList<String> list = new ArrayList<>();

        // This group starts with "v_". Every one of these views is recreated by a v_ method called
        // from queryTabV4.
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

        // This group ends in "_v". Its CREATE statements come later in queryTabV4, after the cart
        // tables.
        list.add("bebanperalatanrusak_v");
        list.add("bebanperlengkapan_v");
        list.add("bebanproduk_v");
        list.add("beliperlengkapan_v");
        list.add("beliproduk_v");
        list.add("jualproduk_v");

        return list;
    }

    /**
     * Holds the table list that drives salinTab, hapusTab, hapusTabLog and salinLog. The order
     * matters because salinLog walks it backwards. That puts the master tables at the end
     * (pendapatanjenis, datasupplier, dataproduk and the rest) back in place before the
     * transaction tables at the front whose triggers update them. Each name needs a matching
     * CREATE in queryTabV4 and a matching _log CREATE in queryTabLog.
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

        // These cart and opening-balance tables sit between the transaction block and the master
        // block. In reverse order they are restored after the master tables and before the
        // transaction tables.
        list.add("peralatanawal");
        list.add("priveproduk");
        list.add("keranjang_beliproduk");
        list.add("keranjang_beliperlengkapan");

        // salinLog reverses the list, so this block is restored first, starting from
        // pendapatanjenis and ending with datacustomer.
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

    /**
     * Collects every statement that builds the new schema, executed in list order by buatTabV4.
     * Master and transaction tables come first, then the v_ views, then the paired triggers. After
     * them come the cart tables and the _v views, the equipment-damage triggers, and finally the
     * cash-account tables. salinLog inserts into every table named in namaTab except dataperalatan
     * and dataperalatanrusak, so each of those tables must be created by some entry here.
     */
    private static ArrayList<String> queryTabV4() {
        ArrayList<String> list =new ArrayList<>();
        // The master tables come before the transaction tables and views that read from them.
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

        // Each view comes after every table it selects from in this list. For example,
        // v_bbuResetterPeralatanRusak joins bebanperalatanrusak, peralatanawal and dataperalatan,
        // all created above.
        list.add(v_bbuj());
        list.add(v_bbuResetterPeralatanRusak());
        list.add(v_data1());
        list.add(v_dataCustomer());
        list.add(v_dataCustomerPaket());
        list.add(v_dataPeralatan());
        list.add(v_jualProduk());
        list.add(v_lapHarian());
        list.add(v_stokProduk());
        // v_lap_bulanan selects from v_lap_harian, so it must follow it here.
        list.add(v_lap_bulanan());

        // Triggers come in sets per table. Insert adds the row's amounts to the running totals and
        // Delete takes them off. Update1 runs BEFORE UPDATE and removes the old row's amounts;
        // Update2 runs AFTER UPDATE and adds the new row's, so an edit moves each total by the
        // difference.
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

        // The three cart tables get no triggers in this list, so rows written to them change no
        // running total.
        list.add(keranjangJualProduk());
        list.add(keranjangBeliProduk());
        list.add(keranjangBeliPerlengkapan());

        // Each _v view left-joins a transaction table to its master table to add a name column.
        list.add(bebanPeralatanRusak_v());
        list.add(bebanPerlengkapan_v());
        list.add(bebanProduk_v());
        list.add(beliPerlengkapan_v());
        list.add(beliProduk_v());
        list.add(jualProduk_v());

        // The first four bebanperalatanrusak triggers come from UpdateV3. The two from this class
        // follow them and recompute two bbu lines from dataperalatan.
        list.add(UpdateV3.bebanPeralatanRusakDelete1());
        list.add(UpdateV3.bebanPeralatanRusakInsert1());
        list.add(UpdateV3.bebanPeralatanRusakUpdate1());
        list.add(UpdateV3.bebanPeralatanRusakUpdate2());
        list.add(bebanPeralatanRusakDelete2());
        list.add(bebanPeralatanRusakInsert2());

        // jeniskas is created near the end, after tables whose foreign keys and triggers name it.
        // Within update, no row reaches those tables until defaultKas and salinLog run, after the
        // whole list has been executed.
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
     * Runs queryTabLog's statements one by one. execSQL throws an SQLException on a failing
     * statement, which ends the loop and leaves the logs created so far in place.
     */
    private static void buatTabLog(SQLiteDatabase db) {
        ArrayList<String> list= queryTabLog();
        for (String aList : list) {
            db.execSQL(aList);
        }
    }

    /**
     * Copies the rows of each table in namaTab into its _log. insert ... select * matches columns
     * by position: a count mismatch makes execSQL throw, and a same-count reordering misplaces
     * values silently. The logs for dataperalatan and dataperalatanrusak stay empty. dataperalatan
     * rows are rebuilt later by the peralatanawal and beliperalatan insert triggers when those two
     * tables are restored.
     */
    private static void salinTab(SQLiteDatabase db) {
        ArrayList<String> list = namaTab();
        for(String nama : list) {
            // salinLog applies the same test with the same two excluded names, so the set of
            // copied tables and the set of restored tables stay identical.
            if (!nama.contains("_v") && !nama.contains("v_") && !nama.equals("dataperalatan") && !nama.equals("dataperalatanrusak")) {
                String query =
                        "insert into " + nama + "_log select * from " + nama;
                db.execSQL(query);
            }
        }
    }

    /**
     * Drops every name in namaTab, then every name in namaView. Each name is dropped as a view or
     * a table according to hapusTab's "_v"/"v_" test. Plain DROP without IF EXISTS throws if an
     * object is missing, which stops the remaining drops. In SQLite, dropping a table also drops
     * its triggers, which is why queryTabV4 must recreate every trigger.
     */
    private static void hapusTab(SQLiteDatabase db) {
        ArrayList<String> list = namaTab();
        // Tables come first in the combined list and views after them.
        list.addAll(namaView());
        for (String nama : list) {
            if(nama.contains("_v")||nama.contains("v_")){
                db.execSQL("drop view "+ nama);
            }else {
                db.execSQL("drop table " + nama);
            }
        }
    }

    /**
     * Drops the 31 _log tables. It is the last step of update, so the logs exist throughout the
     * restore. Unlike salinTab and salinLog, it does not skip dataperalatan and
     * dataperalatanrusak, because buatTabLog created logs for those too.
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
     * Runs queryTabV4's statements in list order. A failing CREATE throws an SQLException and
     * leaves the statements after it unexecuted.
     */
    private static void buatTabV4(SQLiteDatabase db) {
        ArrayList<String> list =queryTabV4();
        for (String aList : list) {
            db.execSQL(aList);
        }
    }

    /**
     * Restores each table from its log, walking namaTab in reverse. For each table it reads the
     * new table's column names, collects every log row by those names, and writes all rows back
     * with one multi-row INSERT. The inserts fire the triggers buatTabV4 created. The running
     * totals in bbu, data1, jeniskas, datasupplier, datacustomer, dataproduk and dataperlengkapan
     * are therefore changed as the rows arrive.
     */
    private static void salinLog(SQLiteDatabase db) {
        ArrayList<String> list =namaTab();
        // Reversal puts pendapatanjenis, datasupplier, dataproduk, dataperlengkapan, data1, bbu
        // and datacustomer ahead of the cart and transaction tables. The rows those tables refer
        // to, and the rows their triggers update, therefore already exist when the transaction
        // rows arrive.
        Collections.reverse(list);
        for (String nama : list) {
            // The skip list matches salinTab's: the two equipment tables have empty logs, and
            // dataperalatan is refilled by triggers.
            if (!nama.contains("_v") && !nama.contains("v_") && !nama.equals("dataperalatan") && !nama.equals("dataperalatanrusak")) {
                String query =
                        "select * from " + nama;
                // This query only serves to learn the new column list. The table was just created
                // and holds no rows, yet the cursor still reports its columns in CREATE TABLE
                // order.
                Cursor cursor = db.rawQuery(query, null);
                // namaKolom fixes both the column list of the INSERT and the order of the values
                // in every tuple.
                String[] namaKolom = cursor.getColumnNames();
                Metode.tutupCursor(cursor);

                // get data
                query =
                        "select * from " + nama + "_log";
                // Holds one String[] per log row, each indexed like namaKolom.
                ArrayList<String[]> arrayS = new ArrayList<>();
                cursor = db.rawQuery(query, null);
                // row is the number of log rows. With zero rows, the INSERT built below would
                // carry no VALUES tuples, so it runs only when row > 0.
                int row = cursor.getCount();
                while (cursor.moveToNext()) {
                    // Iteration runs over the new table's columns only. Log columns with no
                    // counterpart, such as mark in jualproduk_log, are never read and are lost.
                    String[] data = new String[namaKolom.length];
                    // The default substitution goes by column name across every table, not per
                    // table. Any new table with a column named idkas, bebankas, ketbeban or
                    // jumbeban receives the default in that column, even when its log holds a
                    // value for it.
                    for (int a = 0; a < namaKolom.length; a++) {
                        // Apart from idkas, bebankas, ketbeban and jumbeban, every column of the new
                        // table must also exist in the log. Otherwise getColumnIndex gives -1 and
                        // getString fails.
                        String kolom = namaKolom[a];
                        // new columns that the old tables lack get default values
                        if(kolom.equals("idkas"))
                            data[a] = " cash on hand";
                        else if(kolom.equals("bebankas"))
                            data[a] = "0";
                        else if(kolom.equals("ketbeban"))
                            data[a] = "";
                        else if(kolom.equals("jumbeban"))
                            data[a] = "0";
                        else
                            data[a] = cursor.getString(cursor.getColumnIndex(kolom));
                    }
                    arrayS.add(data);
                }
                Metode.tutupCursor(cursor);

                // simpan log ke table baru
                StringBuilder sb = new StringBuilder();
                // Builds text of the form "insert into name(col1, col2, ...) values" followed by
                // one parenthesised tuple per log row, so the whole log goes in through a single
                // execSQL.
                sb.append("insert into ").append(nama).append("(");
                // A comma goes before every column name except the first, giving "tgl, trxid,
                // ket1".
                for (int a = 0; a < namaKolom.length; a++)
                    if(a>0)
                        sb.append(", ").append(namaKolom[a]);
                    else
                        sb.append(namaKolom[a]);
                sb.append(") values \n");
                // Each row becomes one tuple, and tuples are separated by a comma and a newline.
                for (int a = 0; a < arrayS.size(); a++){
                    String[] data = arrayS.get(a);
                    if(a>0)
                        sb.append(",\n");
                    sb.append("(");
                    // The values inside a tuple follow namaKolom order, separated by ", ".
                    for (int b = 0; b < data.length; b++){
                        if(b>0)
                            sb.append(", ");
                        // Each value is written as a quoted string with every ' doubled, so a ket1
                        // of it's becomes 'it''s'. Columns declared INT or FLOAT turn numeric text
                        // back into numbers through SQLite type affinity. A NULL from getString
                        // becomes the text 'null', because String.valueOf turns a null reference
                        // into "null". Example kasawal tuple: ('<tgl>', '<trxid>', 'it''s', '', '
                        // cash on hand', '5000').
                        sb.append("'").append(String.valueOf(data[b]).replace("'", "''")).append("'");
                    }
                    sb.append(")");
                }
                // Guards the empty-log case. Without a tuple the text would end in "values", which
                // is not a valid statement.
                if(row>0) {
                    // Each inserted row fires the table's insert trigger. For instance, restoring
                    // a bebankas row with jumkas 100 raises d of the bbu row with lineid 57, k of
                    // lineid 6, data1.bebankas for its tgl, and k of the jeniskas row for its
                    // idkas, each by 100.
                    db.execSQL(sb.toString());
                }
            }
        }
    }

    /**
     * Runs the migration in an order where each step needs the previous one. The logs are created
     * and filled before anything is dropped, and the new schema exists before data is restored.
     * The default cash row is added before restored rows start updating jeniskas, and the logs are
     * dropped only after the restore.
     */
    public static void update(SQLiteDatabase db, Context context) {
        // The log tables must exist before salinTab can insert into them.
        buatTabLog(db);
        salinTab(db);
        // From here on the old rows exist only in the _log tables, until salinLog writes them
        // back.
        hapusTab(db);
        // The new tables come up empty, so their triggers do nothing until salinLog starts
        // inserting.
        buatTabV4(db);
        // defaultKas writes through Metode.executeDb rather than the db handle used by the other
        // steps.
        defaultKas();
        // Runs after buatTabV4, because it reads column names from the freshly created tables.
        salinLog(db);
        // The log tables are no longer read after salinLog, so they can go.
        hapusTabLog(db);
    }

    /**
     * Inserts the default jeniskas row, with idkas from GetId.item(" cash on hand"), kategori
     * 'cash', atasnama 'default', empty remarks and zero d and k. The insert is skipped when
     * MetBol.dbMySQL() returns true. idkas is placed between quotes without escaping, so the value
     * from GetId.item must not contain a single quote.
     */
    private static void defaultKas() {
        String query= "insert into jeniskas (idkas, kategori, atasnama, ket1, ket2, d, k) " +
                "values " +
                "('"+ GetId.item(" cash on hand") +"', 'cash', 'default', '', '', 0, 0)";
        if(!MetBol.dbMySQL())
            Metode.executeDb(query, false);
    }

    /**
     * Prints the statement, a semicolon and a dashed separator line to standard output.
     */
    private static void cekQuery(String query) {
        System.out.println(query+";\n" +
                "---------------------------------------------");
    }

    /**
     * Holds supplier payments, one row per trxid, which defaults to CURRENT_TIMESTAMP. That
     * default has one-second resolution, so two rows inserted in the same second without an
     * explicit trxid collide on the primary key. The same holds for every trxid table below.
     */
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
     * Undoes what bayarutang_insert added. On deleting a payment of 250, the supplier's pembayaran
     * falls by 250 and sisa rises by 250. d of bbu lineid 7004, k of lineid 1004 and k of the
     * paying jeniskas row each fall by 250.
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
    /**
     * Fires BEFORE INSERT, so the totals move before the row is stored. A payment of 250 raises
     * pembayaran by 250, lowers sisa by 250, and adds 250 to bbu lineids 7004 (d) and 1004 (k) and
     * to k of the jeniskas row. If no supplier or jeniskas row matches, those UPDATEs change
     * nothing.
     */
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
     * The log has no idkas column, and jum is INT(11). salinLog fills the new idkas column with "
     * cash on hand" for every restored payment.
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
     * Runs before the row changes and takes off the old amounts from the old supplier and the old
     * cash account. bayarutang_update2 then adds the new ones. jum going from 250 to 300 therefore
     * nets +50 on every total.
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

    /**
     * Adds the new row's amounts after the change. If supplierid or idkas was edited, the new
     * supplier or account receives the whole new jum, while update1 took the whole old jum from
     * the old one.
     */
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
     * Holds the rows that every trigger in this class adjusts, keyed by lineid and grouped by
     * nomor in v_bbuj. d and k are NOT NULL ON CONFLICT IGNORE, so a statement that would set them
     * to NULL skips that row instead of failing. This happens with a SUM over an empty table in
     * the recompute triggers, and the row then keeps its old value.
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

    /**
     * Declared exactly like bbu, so insert ... select * copies it column for column. salinLog
     * writes the logged d and k back as they were stored.
     */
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
     * Holds outgoing cash amounts recorded against a customer and a cash account. Its triggers
     * move bbu, data1.bebankas and jeniskas.k, but not datacustomer; datacustomer.bebankas is
     * changed only by the jualproduk triggers.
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
     * Fires BEFORE DELETE and takes old.jumkas off the same four totals bebankas_insert raised. If
     * data1 has no row for old.tgl, that part changes nothing.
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

    /**
     * Fires AFTER INSERT. A row with jumkas 100 adds 100 to d of bbu lineid 57, k of lineid 6, k
     * of its jeniskas row and bebankas of the data1 row for its tgl. data1 rows are keyed by tgl
     * and are not created here, so the day's row must already exist.
     */
    public static String bebanKasInsert() {
        return "CREATE TRIGGER [bebankas_insert] AFTER INSERT ON [bebankas] FOR EACH ROW"+
                "\nBEGIN"+
                "\n  UPDATE [bbu] SET [d] = [d] + [new].[jumkas] WHERE [lineid] = 57;"+
                "\n  UPDATE [bbu] SET [k] = [k] + [new].[jumkas] WHERE [lineid] = 6;"+
                "\n  update jeniskas set k = k + new.jumkas where idkas = new.idkas;"+
                "\n  UPDATE [data1] SET [bebankas] = [bebankas] + [new].[jumkas] WHERE [tgl] = [new].[tgl];"+
                "\nEND";
    }

    /**
     * The log lacks idkas and stores jumkas as INT(11). Restored rows get idkas " cash on hand".
     */
    private static String bebanKasLog() {
        return "CREATE TABLE [bebankas_log](\n"+
                "  [trxid] DATETIME PRIMARY KEY NOT NULL DEFAULT CURRENT_TIMESTAMP, \n"+
                "  [tgl] DATE NOT NULL, \n"+
                "  [customerid] VARCHAR(50) NOT NULL, \n"+
                "  [ket1] VARCHAR(50) NOT NULL, \n"+
                "  [ket2] VARCHAR(50) NOT NULL, \n"+
                "  [jumkas] INT(11) NOT NULL)";
    }

    /**
     * The first half of an edit: it removes the old row's jumkas from the old date and the old
     * cash account before the change is written.
     */
    public static String bebanKasUpdate1() {
        return "CREATE TRIGGER [bebankas_update1] BEFORE UPDATE ON [bebankas] FOR EACH ROW"+
                "\nBEGIN"+
                "\n  UPDATE [bbu] SET [d] = [d] - [old].[jumkas] WHERE [lineid] = 57;"+
                "\n  UPDATE [bbu] SET [k] = [k] - [old].[jumkas] WHERE [lineid] = 6;"+
                "\n  update jeniskas set k = k - old.jumkas where idkas = old.idkas;"+
                "\n  UPDATE [data1] SET [bebankas] = [bebankas] - [old].[jumkas] WHERE [tgl] = [old].[tgl];"+
                "\nEND";
    }

    /*
     * Static methods that return SQL statements for tables, views and triggers
     * covering expenses (beban) for cash, equipment, supplies, products and
     * purchased equipment.
     */
    public static String bebanKasUpdate2() {
        // The second half of an edit: it adds the new jumkas. A change from 100 to 150 on the same
        // date and account leaves every total 50 higher.
        String result =
        "CREATE TRIGGER [bebankas_update2] AFTER UPDATE ON [bebankas] FOR EACH ROW\n" +
        "BEGIN\n" +
	"  UPDATE [bbu] SET [d] = [d] + [new].[jumkas] WHERE [lineid] = 57;\n" +
	"  UPDATE [bbu] SET [k] = [k] + [new].[jumkas] WHERE [lineid] = 6;\n" +
        "  update jeniskas set k = k + new.jumkas where idkas = new.idkas;\n" +
	"  UPDATE [data1] SET [bebankas] = [bebankas] + [new].[jumkas] WHERE [tgl] = [new].[tgl];\n" +
	"END";

        return result;
    }

    /**
     * Despite the method name, this creates bebanperalatanrusak, one row per rusakid timestamp
     * with a damaged quantity qrusak and an asuransi amount. rusakid is also the key of
     * dataperalatanrusak, and bebanperalatanrusak_v joins the two on it.
     */
    public static String bebanPeralatan() {
         String result =
        "CREATE TABLE `bebanperalatanrusak` (\n" +
        "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`peralatanid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qrusak` INT(11) NOT NULL,\n" +
        "`idkas` VARCHAR(50) NOT NULL,\n" +
        "`asuransi` FLOAT(13, 2) NOT NULL,\n" +
        "PRIMARY KEY (`rusakid`),\n" +
        "CONSTRAINT `FK_peralatanrusak_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
        "CONSTRAINT `FK_peralatanrusak_dataperalatan` FOREIGN KEY (`peralatanid`) REFERENCES `dataperalatan` (`peralatanid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return result;
    }

    /**
     * Fires AFTER DELETE, so the SUM over dataperalatan already reflects the delete. Both bbu
     * lines are overwritten with the total rather than adjusted. If dataperalatan is empty the SUM
     * is NULL, and bbu keeps its old value.
     */
    public static String bebanPeralatanRusakDelete2() {
        String result =
        "CREATE TRIGGER `bebanperalatanrusak_delete2` AFTER DELETE ON `bebanperalatanrusak` FOR EACH ROW\n" +
        "begin\n" +
        "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
        "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
        "end";

        return result;
    }

    /**
     * Same recompute after an insert. Because it overwrites rather than adds, running it twice
     * gives the same result.
     */
    public static String bebanPeralatanRusakInsert2() {
        String result =
        "CREATE TRIGGER `bebanperalatanrusak_insert2` AFTER INSERT ON `bebanperalatanrusak` FOR EACH ROW\n" +
        "begin\n" +
        "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
        "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
        "end";

        return result;
    }

    /**
     * The left joins keep damage rows that have no matching dataperalatanrusak or dataperalatan
     * row. For such rows jumlah, namaperalatan and mrusak come out NULL.
     */
    private static String bebanPeralatanRusak_v() {
        String result =
        "CREATE VIEW `bebanperalatanrusak_v`  AS  SELECT \n" +
        "       `bebanperalatanrusak`.`rusakid` AS `rusakid`, \n" +
        "       `bebanperalatanrusak`.`tgl` AS `tgl`, \n" +
        "       `bebanperalatanrusak`.`peralatanid` AS `peralatanid`, \n" +
        "       `dataperalatan`.`namaperalatan` AS `namaperalatan`, \n" +
        "       `bebanperalatanrusak`.`ket1` AS `ket1`, \n" +
        "       `bebanperalatanrusak`.`ket2` AS `ket2`, \n" +
        "       `bebanperalatanrusak`.`qrusak` AS `qrusak`, \n" +
        "       `bebanperalatanrusak`.`idkas` AS `idkas`, \n" +
        "       `bebanperalatanrusak`.`asuransi` AS `asuransi`, \n" +
        "       `dataperalatanrusak`.`jumlah` AS `jumlah`, \n" +
        "       `dataperalatan`.`mrusak` AS `mrusak` \n" +
        "FROM   ((`bebanperalatanrusak`\n" +
        "        LEFT JOIN `dataperalatanrusak` USING (`rusakid`)" +
        "        LEFT JOIN `dataperalatan` ON (`bebanperalatanrusak`.`peralatanid` = `dataperalatan`.`peralatanid`)))";

        return result;
    }

    /**
     * The log lacks idkas, and asuransi is INT(11). Restored rows get idkas " cash on hand".
     */
    private static String bebanPeralatanlog() {
        String result =
        "CREATE TABLE `bebanperalatanrusak_log` (\n" +
        "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`peralatanid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qrusak` INT(11) NOT NULL,\n" +
        "`asuransi` INT(11) NOT NULL,\n" +
        "PRIMARY KEY (`rusakid`))";

        return result;
    }

    /**
     * Records supplies taken out of stock against a customer: qperlengkapan units worth
     * jumperlengkapan. It has no idkas, so its triggers never touch jeniskas.
     */
    public static String bebanPerlengkapan() {
        String result =
        "CREATE TABLE `bebanperlengkapan` (\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
        "`customerid` VARCHAR(50) NOT NULL,\n" +
        "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qperlengkapan` INT(11) NOT NULL,\n" +
        "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n" +
        "PRIMARY KEY (`trxid`),\n" +
        "CONSTRAINT `FK_bebanperlengkapan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
        "CONSTRAINT `FK_bebanperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        
        return result;
    }

    /**
     * Fires BEFORE DELETE and puts the units back. beban falls by qperlengkapan, stok rises by it,
     * and mstok rises by jumperlengkapan. data1.bebanperlengkapan and bbu lineids 67 and 74 lose
     * the amount.
     */
    public static String bebanPerlengkapanDelete() {
        String result =
        "CREATE TRIGGER `bebanperlengkapan_delete` BEFORE DELETE ON `bebanperlengkapan` FOR EACH ROW begin\n" +
        "update data1 set bebanperlengkapan=bebanperlengkapan-old.jumperlengkapan where tgl=old.tgl;\n" +
        "update dataperlengkapan set\n" +
        "beban=beban-old.qperlengkapan,\n" +
        "stok=stok+old.qperlengkapan,\n" +
        "mstok=mstok+old.jumperlengkapan\n" +
        "where perlengkapanid=old.perlengkapanid;\n" +
        "update bbu set d=d-old.jumperlengkapan where lineid=67;\n" +
        "update bbu set k=k-old.jumperlengkapan where lineid=74;\n" +
        "end";

        return result;
    }

    /**
     * Fires AFTER INSERT. Taking 3 units worth 45 raises dataperlengkapan.beban by 3, lowers stok
     * by 3 and mstok by 45. It adds 45 to d of bbu 67, k of bbu 74 and the day's
     * data1.bebanperlengkapan. Nothing stops stok from going below zero.
     */
    public static String bebanPerlengkapanInsert() {
        String result =
        "CREATE TRIGGER `bebanperlengkapan_insert` AFTER INSERT ON `bebanperlengkapan` FOR EACH ROW begin\n" +
        "update bbu set d=d + new.jumperlengkapan where lineid=67;\n" +
        "update bbu set k=k+new.jumperlengkapan where lineid=74;\n" +
        "update dataperlengkapan set\n" +
        "beban=beban+new.qperlengkapan,\n" +
        "stok=stok-new.qperlengkapan,\n" +
        "mstok=mstok-new.jumperlengkapan\n" +
        "where perlengkapanid=new.perlengkapanid;\n" +
        "update data1 set bebanperlengkapan=bebanperlengkapan+new.jumperlengkapan  where tgl=new.tgl;\n" +
        "end";

        return result;
    }

    /**
     * The log matches the new table except that jumperlengkapan is INT(11). No column needs a
     * default.
     */
    private static String bebanPerlengkapanLog() {
        String result =
        "CREATE TABLE `bebanperlengkapan_log` (\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
        "`customerid` VARCHAR(50) NOT NULL,\n" +
        "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qperlengkapan` INT(11) NOT NULL,\n" +
        "`jumperlengkapan` INT(11) NOT NULL,\n" +
        "PRIMARY KEY (`trxid`))";

        return result;
    }

    /**
     * Reverses the old row's stock and totals before the edit is stored, including for the old
     * perlengkapanid if the item changed.
     */
    public static String bebanPerlengkapanUpdate1() {
        String result =
        "CREATE TRIGGER `bebanperlengkapan_update1` BEFORE UPDATE ON `bebanperlengkapan` FOR EACH ROW begin\n" +
        "update data1 set bebanperlengkapan=bebanperlengkapan-old.jumperlengkapan where tgl=old.tgl;\n" +
        "update dataperlengkapan set\n" +
        "beban=beban-old.qperlengkapan,\n" +
        "stok=stok+old.qperlengkapan,\n" +
        "mstok=mstok+old.jumperlengkapan\n" +
        "where perlengkapanid=old.perlengkapanid;\n" +
        "update bbu set d=d-old.jumperlengkapan where lineid=67;\n" +
        "update bbu set k=k-old.jumperlengkapan where lineid=74;\n" +
        "end";

        return result;
    }

    /**
     * Applies the new row after the edit. Changing q from 3 to 5 with value 45 to 75 lowers stok
     * by a net 2 and mstok by a net 30.
     */
    public static String bebanPerlengkapanUpdate2() {
        String result =
        "CREATE TRIGGER `bebanperlengkapan_update2` AFTER UPDATE ON `bebanperlengkapan` FOR EACH ROW begin\n" +
        "update bbu set d=d + new.jumperlengkapan where lineid=67;\n" +
        "update bbu set k=k+new.jumperlengkapan where lineid=74;\n" +
        "update dataperlengkapan set\n" +
        "beban=beban+new.qperlengkapan,\n" +
        "stok=stok-new.qperlengkapan,\n" +
        "mstok=mstok-new.jumperlengkapan\n" +
        "where perlengkapanid=new.perlengkapanid;\n" +
        "update data1 set bebanperlengkapan=bebanperlengkapan+new.jumperlengkapan  where tgl=new.tgl;\n" +
        "end";

        return result;
    }

    /**
     * Adds namaperlengkapan through a left join, so rows whose item is missing show a NULL name.
     */
    private static String bebanPerlengkapan_v() {
        String result =
        "CREATE VIEW [bebanperlengkapan_v]\n" +
        "AS\n" +
        "SELECT \n" +
        "       [bebanperlengkapan].[tgl], \n" +
        "       [bebanperlengkapan].[trxid], \n" +
        "       [bebanperlengkapan].[customerid], \n" +
        "       [bebanperlengkapan].[perlengkapanid], \n" +
        "       [dataperlengkapan].[namaperlengkapan], \n" +
        "       [bebanperlengkapan].[ket1], \n" +
        "       [bebanperlengkapan].[ket2], \n" +
        "       [bebanperlengkapan].[qperlengkapan], \n" +
        "       [bebanperlengkapan].[jumperlengkapan]\n" +
        "FROM   [bebanperlengkapan]\n" +
        "       LEFT JOIN [dataperlengkapan] USING([perlengkapanid])";
        
        return result;
    }

    /**
     * Records products taken out of stock against a customer, mirroring bebanperlengkapan for
     * dataproduk.
     */
    public static String bebanProduk() {
        String result =
        "CREATE TABLE `bebanproduk` (\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
        "`customerid` VARCHAR(50) NOT NULL,\n" +
        "`produkid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qproduk` INT(11) NOT NULL,\n" +
        "`jumproduk` FLOAT(13, 2) NOT NULL,\n" +
        "PRIMARY KEY (`trxid`),\n" +
        "CONSTRAINT `FK_bebanproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
        "CONSTRAINT `FK_bebanproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return result;
    }

    /**
     * Fires BEFORE DELETE. It gives back qproduk to stok and jumproduk to mstok, lowers beban, and
     * takes jumproduk off bbu 58 and 24 and the day's data1.bebanproduk.
     */
    public static String bebanProdukDelete() {
        String result =
        "CREATE TRIGGER `bebanproduk_delete` BEFORE DELETE ON `bebanproduk` FOR EACH ROW begin\n" +
        "update bbu set d=d-old.jumproduk where lineid=58;\n" +
        "update bbu set k=k-old.jumproduk where lineid=24;\n" +
        "update data1 set bebanproduk=bebanproduk-old.jumproduk where tgl=old.tgl;\n" +
        "update dataproduk set\n" +
        "beban=beban-old.qproduk,\n" +
        "stok=stok+old.qproduk,\n" +
        "mstok=mstok+old.jumproduk\n" +
        "where produkid=old.produkid;\n" +
        "end";

        return result;    
    }
    
    /**
     * Fires AFTER INSERT. 4 units worth 80 add 80 to d of bbu 58, k of bbu 24 and
     * data1.bebanproduk for tgl. dataproduk.beban rises by 4, stok falls by 4 and mstok falls by
     * 80.
     */
    public static String bebanProdukInsert() {
        String result =
        "CREATE TRIGGER `bebanproduk_insert` AFTER INSERT ON `bebanproduk` FOR EACH ROW begin\n" +
        "update bbu set d=d + new.jumproduk where lineid=58;\n" +
        "update bbu set k=k+new.jumproduk where lineid=24;\n" +
        "update data1 set bebanproduk=bebanproduk+new.jumproduk where tgl=new.tgl;\n" +
        "update dataproduk set\n" +
        "beban=beban+new.qproduk,\n" +
        "stok=stok-new.qproduk,\n" +
        "mstok=mstok-new.jumproduk\n" +
        "where produkid=new.produkid;\n" +
        "end";

        return result;    
    }

    /**
     * The log matches the new columns except that jumproduk is INT(11).
     */
    private static String bebanProdukLog() {
        String result =
        "CREATE TABLE `bebanproduk_log` (\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
        "`customerid` VARCHAR(50) NOT NULL,\n" +
        "`produkid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qproduk` INT(11) NOT NULL,\n" +
        "`jumproduk` INT(11) NOT NULL,\n" +
        "PRIMARY KEY (`trxid`))";

        return result;
    }

    /**
     * Takes off the old product's quantity and value before the edit, so moving a row to another
     * produkid returns stock to the first product.
     */
    public static String bebanProdukUpdate1() {
        String result =
        "CREATE TRIGGER `bebanproduk_update1` BEFORE UPDATE ON `bebanproduk` FOR EACH ROW begin\n" +
        "update bbu set d=d-old.jumproduk where lineid=58;\n" +
        "update bbu set k=k-old.jumproduk where lineid=24;\n" +
        "update data1 set bebanproduk=bebanproduk-old.jumproduk where tgl=old.tgl;\n" +
        "update dataproduk set\n" +
        "beban=beban-old.qproduk,\n" +
        "stok=stok+old.qproduk,\n" +
        "mstok=mstok+old.jumproduk\n" +
        "where produkid=old.produkid;\n" +
        "end";

        return result;    
    }

    /**
     * Adds the new values after the edit. Together with update1, a q change from 4 to 6 lowers
     * stok by a net 2.
     */
    public static String bebanProdukUpdate2() {
        String result =
        "CREATE TRIGGER `bebanproduk_update2` AFTER UPDATE ON `bebanproduk` FOR EACH ROW begin\n" +
        "update bbu set d=d + new.jumproduk where lineid=58;\n" +
        "update bbu set k=k+new.jumproduk where lineid=24;\n" +
        "update data1 set bebanproduk=bebanproduk+new.jumproduk where tgl=new.tgl;\n" +
        "update dataproduk set\n" +
        "beban=beban+new.qproduk,\n" +
        "stok=stok-new.qproduk,\n" +
        "mstok=mstok-new.jumproduk\n" +
        "where produkid=new.produkid;\n" +
        "end";

        return result;    
    }

    /**
     * Adds namaproduk through a left join on produkid.
     */
    private static String bebanProduk_v() {
        String result =
        "CREATE VIEW [bebanproduk_v]\n" +
        "AS\n" +
        "SELECT \n" +
        "[bebanproduk].[tgl], \n" +
        "[bebanproduk].[trxid], \n" +
        "[bebanproduk].[customerid], \n" +
        "[bebanproduk].[produkid], \n" +
        "[dataproduk].[namaproduk], \n" +
        "[bebanproduk].[ket1], \n" +
        "[bebanproduk].[ket2], \n" +
        "[bebanproduk].[qproduk], \n" +
        "[bebanproduk].[jumproduk]\n" +
        "FROM   [bebanproduk]\n" +
        "LEFT JOIN [dataproduk] USING([produkid])";

        return result;
    }

    /**
     * Holds equipment purchases keyed by peralatanid rather than trxid. Each equipment id can be
     * bought once, and that id also becomes the dataperalatan key in the insert trigger.
     */
    public static String beliPeralatan() {
        String result =
        "CREATE TABLE `beliperalatan` (\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`peralatanid` VARCHAR(50) NOT NULL,\n" +
        "`kode` VARCHAR(50) NOT NULL,\n" +
        "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
        "`supplierid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qperalatan` INT(11) NOT NULL,\n" +
        "`harsatperalatan` FLOAT(13, 2) NOT NULL,\n" +
        "`jumperalatan` FLOAT(13, 2) NOT NULL,\n" +
        "`penyusutan` FLOAT(13, 2) NOT NULL,\n" +
        "`dis` FLOAT(13, 2) NOT NULL,\n" +
        "`idkas` VARCHAR(50) NOT NULL,\n" +
        "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
        "PRIMARY KEY (`peralatanid`),\n" +
        "CONSTRAINT `FK_beliperalatan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
        "CONSTRAINT `FK_beliperalatan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return result;
    }

    /**
     * Fires BEFORE DELETE. It undoes the supplier, bbu, data1 discount and cash totals, then
     * removes the equipment's depreciation from data1. Days from dataperalatan.tgl up to but not
     * including tglpenyusutanakhir each lose penyusutan, and the tglpenyusutanakhir day loses
     * penyusutanakhir. These data1 updates read dataperalatan, so the delete of that row must stay
     * last. With no dataperalatan row the subqueries give NULL, and WHERE tgl = NULL matches
     * nothing.
     */
    public static String beliPeralatanDelete1() {
        String result =
        "CREATE TRIGGER `beliperalatan_delete1` BEFORE DELETE ON `beliperalatan` FOR EACH ROW begin\n" +
        "update datasupplier set\n" +
        "peralatan=peralatan-old.jumperalatan,\n" +
        "dis=dis-old.dis,\n" +
        "pembayaran=pembayaran-old.pembayaran,\n" +
        "sisa=sisa-old.jumperalatan+old.dis+old.pembayaran\n" +
        "where supplierid=old.supplierid;\n" +
        "update bbu set d=d-old.jumperalatan where lineid=63;\n" +
        "update bbu set k=k-old.jumperalatan where lineid=64;\n" +
        "update bbu set d=d-old.dis where lineid=7010;\n" +
        "update bbu set k=k-old.dis where lineid=15010;\n" +
        "update bbu set d=d-old.pembayaran where lineid=7001;\n" +
        "update bbu set k=k-old.pembayaran where lineid=1001;\n" +
        "update data1 set disbelialat=disbelialat-old.dis where tgl=old.tgl;\n" +
        "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
        "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
        "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n" +
        "delete from dataperalatan where peralatanid=old.peralatanid;\n" +        
        "end";

        return result;
    }

    /**
     * Fires AFTER DELETE, once delete1 has removed the dataperalatan row, so the SUM no longer
     * counts this equipment.
     */
    public static String beliPeralatanDelete2() {
        String result =
        "CREATE TRIGGER `beliperalatan_delete2` AFTER DELETE ON `beliperalatan` FOR EACH ROW begin\n" +
        "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
        "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
        "end";

        return result;
    }

    /**
     * Creates the dataperalatan row from the purchase. harsat = jumperalatan / qperalatan, so 1500
     * over 3 gives 500. mstok and estimasi both start at jumperalatan, penyusutanakhir equals
     * penyusutan, tglpenyusutanakhir equals tgl, and the other counters start at 0. With
     * qperalatan 0 the division gives NULL, harsat is NOT NULL, and the insert fails. The
     * supplier's sisa grows by jumperalatan - dis - pembayaran, for example 1500 - 50 - 300 =
     * 1150.
     */
    public static String beliPeralatanInsert() {
        String result =
        "CREATE TRIGGER `beliperalatan_insert` AFTER INSERT ON `beliperalatan` FOR EACH ROW begin\n" +
        "update datasupplier set peralatan= peralatan+new.jumperalatan,\n" +
        "                        dis  = dis+new.dis,\n" +
        "                        pembayaran= pembayaran+new.pembayaran,\n" +
        "                        sisa  = sisa+new.jumperalatan-new.dis-new.pembayaran\n" +
        "where supplierid=new.supplierid;\n" +
        "insert into dataperalatan (tgl,peralatanid, kode, namaperalatan, harsat, stok, mstok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir, totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n" +
        "(new.tgl, new.peralatanid,new.kode,new.namaperalatan, (new.jumperalatan/new.qperalatan),new.qperalatan,new.jumperalatan,new.penyusutan,new.penyusutan,new.jumperalatan, new.tgl,0, 0, 0, 0, 0);\n" +
        "update bbu set d=d + new.jumperalatan where lineid=63;\n" +
        "update bbu set k=k+new.jumperalatan where lineid=64;\n" +
        "update bbu set d=d + new.dis where lineid=7010;\n" +
        "update bbu set k=k+new.dis where lineid=15010;\n" +
        "update bbu set d=d + new.pembayaran where lineid=7001;\n" +
        "update bbu set k=k+new.pembayaran where lineid=1001;\n" +
        "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
        "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
        "update data1 set disbelialat = disbelialat+new.dis where tgl = new.tgl;\n" +
        "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" +
        "end";

        return result;
    }

    /**
     * The log lacks idkas and keeps every amount as INT(11). Restored purchases get idkas " cash
     * on hand".
     */
    private static String beliPeralatanLog() {
        String result =
        "CREATE TABLE `beliperalatan_log` (\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`peralatanid` VARCHAR(50) NOT NULL,\n" +
        "`kode` VARCHAR(50) NOT NULL,\n" +
        "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
        "`supplierid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qperalatan` INT(11) NOT NULL,\n" +
        "`harsatperalatan` INT(11) NOT NULL,\n" +
        "`jumperalatan` INT(11) NOT NULL,\n" +
        "`penyusutan` INT(11) NOT NULL,\n" +
        "`dis` INT(11) NOT NULL,\n" +
        "`pembayaran` INT(11) NOT NULL,\n" +
        "PRIMARY KEY (`peralatanid`))";

        return result;
    }

    /**
     * The same steps as delete1, run before an update. It also deletes the dataperalatan row, so
     * update2 can insert a fresh one from the new values.
     */
    public static String beliPeralatanUpdate1() {
        String result =
        "CREATE TRIGGER `beliperalatan_update1` BEFORE UPDATE ON `beliperalatan` FOR EACH ROW begin\n" +
        "update datasupplier set\n" +
        "peralatan=peralatan-old.jumperalatan,\n" +
        "dis=dis-old.dis,\n" +
        "pembayaran=pembayaran-old.pembayaran,\n" +
        "sisa=sisa-old.jumperalatan+old.dis+old.pembayaran\n" +
        "where supplierid=old.supplierid;\n" +
        "update bbu set d=d-old.jumperalatan where lineid=63;\n" +
        "update bbu set k=k-old.jumperalatan where lineid=64;\n" +
        "update bbu set d=d-old.dis where lineid=7010;\n" +
        "update bbu set k=k-old.dis where lineid=15010;\n" +
        "update bbu set d=d-old.pembayaran where lineid=7001;\n" +
        "update bbu set k=k-old.pembayaran where lineid=1001;\n" +
        "update data1 set disbelialat=disbelialat-old.dis where tgl=old.tgl;\n" +
        "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
        "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
        "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n" +
        "delete from dataperalatan where peralatanid=old.peralatanid;\n" +
        "end";

        return result;
    }

    /**
     * Static methods that return SQL text for creating tables, triggers and views.
     */
	public static String beliPeralatanUpdate2() {
		// Re-inserts dataperalatan from the edited purchase, so totalpenyusutan, qrusak, mrusak
		// and bebanrusak start again at 0 after any edit to the purchase. It also reapplies the
		// supplier, bbu, discount and cash totals and recomputes the two depreciation lines.
		return "CREATE TRIGGER `beliperalatan_update2` AFTER UPDATE ON `beliperalatan` FOR EACH ROW begin\n"
				+ "update datasupplier set peralatan= peralatan+new.jumperalatan,\n"
				+ "                        dis  = dis+new.dis,\n"
				+ "                        pembayaran= pembayaran+new.pembayaran,\n"
				+ "                        sisa  = sisa+new.jumperalatan-new.dis-new.pembayaran\n"
				+ "where supplierid=new.supplierid;\n"
				+ "insert into dataperalatan (tgl,peralatanid, kode, namaperalatan, harsat, stok, mstok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir, totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n"
				+ "(new.tgl, new.peralatanid,new.kode,new.namaperalatan, (new.jumperalatan/new.qperalatan),new.qperalatan,new.jumperalatan,new.penyusutan,new.penyusutan,new.jumperalatan, new.tgl,0, 0, 0, 0, 0);\n"
				+ "update bbu set d=d + new.jumperalatan where lineid=63;\n"
				+ "update bbu set k=k+new.jumperalatan where lineid=64;\n"
				+ "update bbu set d=d + new.dis where lineid=7010;\n"
				+ "update bbu set k=k+new.dis where lineid=15010;\n"
				+ "update bbu set d=d + new.pembayaran where lineid=7001;\n"
				+ "update bbu set k=k+new.pembayaran where lineid=1001;\n"
				+ "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
				+ "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
				+ "update data1 set disbelialat = disbelialat+new.dis where tgl = new.tgl;\n"
				+ "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" + "end";
	}

	/**
	 * Supply purchases with a discount dis and a cash payment pembayaran drawn from idkas. Their
	 * triggers keep dataperlengkapan stock and datasupplier balances current.
	 */
	public static String beliPerlengkapan() {
		return "CREATE TABLE `beliperlengkapan` (\n" + "`tgl` DATE NOT NULL,\n"
				+ "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
				+ "`supplierid` VARCHAR(50) NOT NULL,\n" + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
				+ "`ket1` VARCHAR(50) NOT NULL,\n" + "`ket2` VARCHAR(50) NOT NULL,\n"
				+ "`qperlengkapan` INT(11) NOT NULL,\n" + "`dis` FLOAT(13, 2) NOT NULL,\n"
				+ "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n" + "`idkas` VARCHAR(50) NOT NULL,\n"
				+ "`pembayaran` FLOAT(13, 2) NOT NULL,\n" + "PRIMARY KEY (`trxid`),\n"
				+ "CONSTRAINT `FK_beliperlengkapan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
				+ "CONSTRAINT `FK_beliperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
				+ "CONSTRAINT `FK_beliperlengkapan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
	}

	// beli log
	private static String beliPerlengkapanLog() {
		// The log lacks idkas and stores amounts as INT(11). Restored rows get " cash on hand".
		return "CREATE TABLE `beliperlengkapan_log` (\n" + "`tgl` DATE NOT NULL,\n"
				+ "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
				+ "`supplierid` VARCHAR(50) NOT NULL,\n" + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
				+ "`ket1` VARCHAR(50) NOT NULL,\n" + "`ket2` VARCHAR(50) NOT NULL,\n"
				+ "`qperlengkapan` INT(11) NOT NULL,\n" + "`dis` INT(11) NOT NULL,\n"
				+ "`jumperlengkapan` INT(11) NOT NULL,\n" + "`pembayaran` INT(11) NOT NULL,\n"
				+ "PRIMARY KEY (`trxid`))";
	}

	// beliproduk log
	private static String beliProdukLog() {
		// The log lacks idkas and stores amounts as INT(11). Restored rows get " cash on hand".
		return "CREATE TABLE `beliproduk_log` (\n" + "`tgl` DATE NOT NULL,\n"
				+ "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
				+ "`supplierid` VARCHAR(50) NOT NULL,\n" + "`produkid` VARCHAR(50) NOT NULL,\n"
				+ "`ket1` VARCHAR(50) NOT NULL,\n" + "`ket2` VARCHAR(50) NOT NULL,\n"
				+ "`qproduk` INT(11) NOT NULL,\n" + "`dis` INT(11) NOT NULL,\n"
				+ "`jumproduk` INT(11) NOT NULL,\n" + "`pembayaran` INT(11) NOT NULL,\n"
				+ "PRIMARY KEY (`trxid`))";
	}

	// CREATE TABLE beliproduk
	public static String beliProduk() {
		// Product purchases. The insert trigger raises dataproduk.beli and stok, so stock grows
		// only through rows stored here.
		return "CREATE TABLE `beliproduk` (\n" + "`tgl` DATE NOT NULL,\n"
				+ "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" + "`supplierid` VARCHAR(50) NOT NULL,\n"
				+ "`produkid` VARCHAR(50) NOT NULL,\n" + "`ket1` VARCHAR(50) NOT NULL,\n"
				+ "`ket2` VARCHAR(50) NOT NULL,\n" + "`qproduk` INT(11) NOT NULL,\n" + "`dis` FLOAT(13, 2) NOT NULL,\n"
				+ "`jumproduk` FLOAT(13, 2) NOT NULL,\n" + "`idkas` VARCHAR(50) NOT NULL,\n"
				+ "`pembayaran` FLOAT(13, 2) NOT NULL,\n" + "PRIMARY KEY (`trxid`),\n"
				+ "CONSTRAINT `FK_beliproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
				+ "CONSTRAINT `FK_beliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
				+ "CONSTRAINT `FK_beliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
	}

	// CREATE TABLE data1
	private static String data1() {
		// Holds one row per tgl with daily totals. Triggers change them with WHERE tgl = the
		// transaction date. No trigger in this class inserts data1 rows, so a day's row must exist
		// before that day's transactions can be counted. Bulan groups the days for v_lap_bulanan.
		return "CREATE TABLE `data1` (\n" + "`tgl` DATE NOT NULL,\n" + "`Bulan` INT(11) NOT NULL,\n"
				+ "`privekas` FLOAT(13, 2) NOT NULL,\n" + "`priveproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`privesaldo` FLOAT(13, 2) NOT NULL,\n" + "`sellebih` FLOAT(13, 2) NOT NULL,\n"
				+ "`selkurang` FLOAT(13, 2) NOT NULL,\n" + "`bonussaldo` FLOAT(13, 2) NOT NULL,\n"
				+ "`pendapatan` FLOAT(13, 2) NOT NULL,\n" + "`jualproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`jualsaldo` FLOAT(13, 2) NOT NULL,\n" + "`disJual` FLOAT(13, 2) NOT NULL,\n"
				+ "`disPendapatan` FLOAT(13, 2) NOT NULL,\n" + "`mjualproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`mjualsaldo` FLOAT(13, 2) NOT NULL,\n" + "`disbeliProduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`disBeliLengkap` FLOAT(13, 2) NOT NULL,\n" + "`disBeliAlat` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebankas` FLOAT(13, 2) NOT NULL,\n" + "`bebanproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebansaldo` FLOAT(13, 2) NOT NULL,\n" + "`bebanperlengkapan` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebanperalatan` FLOAT(13, 2) NOT NULL,\n" + "`bebanjasa` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebanckas` FLOAT(13, 2) NOT NULL,\n" + "`bebancproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebancperlengkapan` FLOAT(13, 2) NOT NULL,\n" + "PRIMARY KEY (`tgl`))";
	}

	// CREATE TABLE data1_log
	private static String data1Log() {
		// Declared with the same columns as data1, in the same order, so both the copy out and the
		// restore move every column.
		return "CREATE TABLE `data1_log` (\n" + "`tgl` DATE NOT NULL,\n" + "`Bulan` INT(11) NOT NULL,\n"
				+ "`privekas` FLOAT(13, 2) NOT NULL,\n" + "`priveproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`privesaldo` FLOAT(13, 2) NOT NULL,\n" + "`sellebih` FLOAT(13, 2) NOT NULL,\n"
				+ "`selkurang` FLOAT(13, 2) NOT NULL,\n" + "`bonussaldo` FLOAT(13, 2) NOT NULL,\n"
				+ "`pendapatan` FLOAT(13, 2) NOT NULL,\n" + "`jualproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`jualsaldo` FLOAT(13, 2) NOT NULL,\n" + "`disJual` FLOAT(13, 2) NOT NULL,\n"
				+ "`disPendapatan` FLOAT(13, 2) NOT NULL,\n" + "`mjualproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`mjualsaldo` FLOAT(13, 2) NOT NULL,\n" + "`disbeliProduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`disBeliLengkap` FLOAT(13, 2) NOT NULL,\n" + "`disBeliAlat` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebankas` FLOAT(13, 2) NOT NULL,\n" + "`bebanproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebansaldo` FLOAT(13, 2) NOT NULL,\n" + "`bebanperlengkapan` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebanperalatan` FLOAT(13, 2) NOT NULL,\n" + "`bebanjasa` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebanckas` FLOAT(13, 2) NOT NULL,\n" + "`bebancproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebancperlengkapan` FLOAT(13, 2) NOT NULL,\n" + "PRIMARY KEY (`tgl`))";
	}

	// BELI PRODUK
	// beliproduk VIEW
	private static String beliProduk_v() {
		// Lists purchases with the product name from a left join on produkid.
		return "CREATE VIEW [beliproduk_v]\n" + "AS\n" + "SELECT \n" + "       [beliproduk].[tgl], \n"
				+ "       [beliproduk].[trxid], \n" + "       [beliproduk].[supplierid], \n"
				+ "       [beliproduk].[produkid], \n" + "       [dataproduk].[namaproduk], \n"
				+ "       [beliproduk].[ket1], \n" + "       [beliproduk].[ket2], \n"
				+ "       [beliproduk].[qproduk], \n" + "       [beliproduk].[dis], \n"
				+ "       [beliproduk].[jumproduk], \n" + "       [beliproduk].[idkas],\n"
				+ "       [beliproduk].[pembayaran]\n" + "FROM   [beliproduk]\n"
				+ "       LEFT JOIN [dataproduk] USING([produkid])";
	}

	// beliproduk insert
	public static String beliProdukInsert() {
		// Fires AFTER INSERT. 10 units worth 800 with dis 40 and pembayaran 500 raise beli and
		// stok by 10 and mstok by 800. The supplier's produk goes up 800, dis 40, pembayaran 500,
		// and sisa 260 (800 - 40 - 500). The same amounts go to bbu pairs 54/31, 7011/15011 and
		// 7003/1003, disBeliProduk for tgl, and k of the cash account.
		return "CREATE TRIGGER `beliproduk_insert` AFTER INSERT ON `beliproduk` FOR EACH ROW begin\n"
				+ "update dataproduk set\n" + "beli=beli+new.qproduk,\n" + "stok=stok+new.qproduk,\n"
				+ "mstok=mstok+new.jumproduk\n" + "where produkid=new.produkid;\n" + "update datasupplier set\n"
				+ "produk=produk+new.jumproduk,\n" + "dis=dis+new.dis,\n" + "pembayaran=pembayaran+new.pembayaran,\n"
				+ "sisa=sisa+new.jumproduk-new.dis-new.pembayaran\n" + "where supplierid=new.supplierid;\n"
				+ "Update bbu set d=d + new.jumproduk where lineid=54;\n"
				+ "update bbu set k=k+new.jumproduk where lineid=31;\n"
				+ "update bbu set d=d + new.dis where lineid=7011;\n"
				+ "update bbu set k=k+new.dis where lineid=15011;\n"
				+ "update bbu set d=d + new.pembayaran where lineid=7003;\n"
				+ "update bbu set k=k+new.pembayaran where lineid=1003;\n"
				+ "update data1 set disBeliProduk=disBeliProduk+new.dis where tgl=new.tgl;\n"
				+ "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" + "end";
	}

	// beliproduk update1
	public static String beliProdukUpdate1() {
		// Reverses the old purchase before an edit: beli, stok and mstok fall, and the supplier's
		// sisa loses jumproduk - dis - pembayaran.
		return "CREATE TRIGGER `beliproduk_update1` BEFORE UPDATE ON `beliproduk` FOR EACH ROW begin\n"
				+ "update dataproduk set\n" + "beli=beli-old.qproduk,\n" + "stok=stok-old.qproduk,\n"
				+ "mstok=mstok-old.jumproduk\n" + "where produkid=old.produkid;\n" + "update datasupplier set\n"
				+ "produk=produk-old.jumproduk,\n" + "dis=dis-old.dis,\n" + "pembayaran=pembayaran-old.pembayaran,\n"
				+ "sisa=sisa-old.jumproduk+old.dis+old.pembayaran\n" + "where supplierid=old.supplierid;\n"
				+ "Update bbu set d=d-old.jumproduk where lineid=54;\n"
				+ "update bbu set k=k-old.jumproduk where lineid=31;\n"
				+ "update bbu set d=d-old.dis where lineid=7011;\n"
				+ "update bbu set k=k-old.dis where lineid=15011;\n"
				+ "update bbu set d=d-old.pembayaran where lineid=7003;\n"
				+ "update bbu set k=k-old.pembayaran where lineid=1003;\n"
				+ "update data1 set disBeliProduk=disBeliProduk-old.dis where tgl=old.tgl;\nupdate jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
				+ "end";
	}

	// beliproduk update2
	public static String beliProdukUpdate2() {
		// Applies the edited purchase after the change. With update1 the totals move by the
		// difference between the new and old amounts.
		return "CREATE TRIGGER `beliproduk_update2` AFTER UPDATE ON `beliproduk` FOR EACH ROW begin\n"
				+ "update dataproduk set\n" + "beli=beli+new.qproduk,\n" + "stok=stok+new.qproduk,\n"
				+ "mstok=mstok+new.jumproduk\n" + "where produkid=new.produkid;\n" + "update datasupplier set\n"
				+ "produk=produk+new.jumproduk,\n" + "dis=dis+new.dis,\n" + "pembayaran=pembayaran+new.pembayaran,\n"
				+ "sisa=sisa+new.jumproduk-new.dis-new.pembayaran\n" + "where supplierid=new.supplierid;\n"
				+ "Update bbu set d=d + new.jumproduk where lineid=54;\n"
				+ "update bbu set k=k+new.jumproduk where lineid=31;\n"
				+ "update bbu set d=d + new.dis where lineid=7011;\n"
				+ "update bbu set k=k+new.dis where lineid=15011;\n"
				+ "update bbu set d=d + new.pembayaran where lineid=7003;\n"
				+ "update bbu set k=k+new.pembayaran where lineid=1003;\n"
				+ "update data1 set disBeliProduk=disBeliProduk+new.dis where tgl=new.tgl;\n"
				+ "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" + "end";
	}

	// beliproduk delete
	public static String beliProdukDelete() {
		// Fires BEFORE DELETE with the same reversal as update1. Deleting a purchase lowers stok
		// even if the units were already sold.
		return "CREATE TRIGGER `beliproduk_delete` BEFORE DELETE ON `beliproduk` FOR EACH ROW begin\n"
				+ "update dataproduk set\n" + "beli=beli-old.qproduk,\n" + "stok=stok-old.qproduk,\n"
				+ "mstok=mstok-old.jumproduk\n" + "where produkid=old.produkid;\n" + "update datasupplier set\n"
				+ "produk=produk-old.jumproduk,\n" + "dis=dis-old.dis,\n" + "pembayaran=pembayaran-old.pembayaran,\n"
				+ "sisa=sisa-old.jumproduk+old.dis+old.pembayaran\n" + "where supplierid=old.supplierid;\n"
				+ "Update bbu set d=d-old.jumproduk where lineid=54;\n"
				+ "update bbu set k=k-old.jumproduk where lineid=31;\n"
				+ "update bbu set d=d-old.dis where lineid=7011;\n"
				+ "update bbu set k=k-old.dis where lineid=15011;\n"
				+ "update bbu set d=d-old.pembayaran where lineid=7003;\n"
				+ "update bbu set k=k-old.pembayaran where lineid=1003;\n"
				+ "update data1 set disBeliProduk=disBeliProduk-old.dis where tgl=old.tgl;\nupdate jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
				+ "end";
	}

	// BELI PERLENGKAPAN
	private static String beliPerlengkapan_v() {
		// Lists supply purchases with namaperlengkapan from a left join.
		return "CREATE VIEW [beliperlengkapan_v]\n" + "AS\n" + "SELECT \n" + "       [beliperlengkapan].[tgl], \n"
				+ "       [beliperlengkapan].[trxid], \n" + "       [beliperlengkapan].[supplierid], \n"
				+ "       [beliperlengkapan].[perlengkapanid], \n"
				+ "       [dataperlengkapan].[namaperlengkapan], \n" + "       [beliperlengkapan].[ket1], \n"
				+ "       [beliperlengkapan].[ket2], \n" + "       [beliperlengkapan].[qperlengkapan], \n"
				+ "       [beliperlengkapan].[dis], \n" + "       [beliperlengkapan].[jumperlengkapan], \n"
				+ "       [beliperlengkapan].[idkas], \n" + "       [beliperlengkapan].[pembayaran]\n"
				+ "FROM   [beliperlengkapan]\n" + "       LEFT JOIN [dataperlengkapan] USING([perlengkapanid])";
	}

	// beliperlengkapan insert
	public static String beliPerlengkapanInsert() {
		return "CREATE TRIGGER `beliperlengkapan_insert` AFTER INSERT ON `beliperlengkapan` FOR EACH ROW begin\n"
				+ "update datasupplier set\n" + "perlengkapan=perlengkapan+new.jumperlengkapan,\n"
				+ "dis=dis+new.dis,\n" + "pembayaran=pembayaran+new.pembayaran,\n"
				+ "sisa=sisa+new.jumperlengkapan-new.dis-new.pembayaran\n" + "where supplierid=new.supplierid;\n"
				+ "update dataperlengkapan set\n" + "beli=beli+new.qperlengkapan,\n" + "stok=stok+new.qperlengkapan,\n"
				+ "mstok=mstok+new.jumperlengkapan\n" + "where perlengkapanid=new.perlengkapanid;\n"
				+ "update bbu set d=d + new.jumperlengkapan where lineid=27;\n"
				+ "update bbu set k=k+new.jumperlengkapan where lineid=32;\n"
				+ "update bbu set d=d + new.dis where lineid=35;\n"
				+ "update bbu set k=k+new.dis where lineid=56;\n"
				+ "update bbu set d=d + new.pembayaran where lineid=7002;\n"
				+ "update bbu set k=k+new.pembayaran where lineid=1002;\n"
				+ "update data1 set disBeliLengkap = disBeliLengkap+new.dis where tgl = new.tgl;\n"
				+ "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" + "end";
	}

	// beliperlengkapan update1
	public static String beliPerlengkapanupdate1() {
		// Reverses the old row's supplier, stock, bbu, data1 and cash effects before the edit.
		return "CREATE TRIGGER `beliperlengkapan_update1` BEFORE UPDATE ON `beliperlengkapan` FOR EACH ROW begin\n"
				+ "update datasupplier set\n" + "perlengkapan=perlengkapan-old.jumperlengkapan,\n"
				+ "dis=dis-old.dis,\n" + "pembayaran=pembayaran-old.pembayaran,\n"
				+ "sisa=sisa-old.jumperlengkapan+old.dis+old.pembayaran\n" + "where supplierid=old.supplierid;\n"
				+ "update dataperlengkapan set\n" + "beli=beli-old.qperlengkapan,\n" + "stok=stok-old.qperlengkapan,\n"
				+ "mstok=mstok-old.jumperlengkapan\n" + "where perlengkapanid=old.perlengkapanid;\n"
				+ "update bbu set d=d-old.jumperlengkapan where lineid=27;\n"
				+ "update bbu set k=k-old.jumperlengkapan where lineid=32;\n"
				+ "update bbu set d=d-old.dis where lineid=35;\n"
				+ "update bbu set k=k-old.dis where lineid=56;\n"
				+ "update bbu set d=d-old.pembayaran where lineid=7002;\n"
				+ "update bbu set k=k-old.pembayaran where lineid=1002;\n"
				+ "update data1 set disBeliLengkap=disBeliLengkap-old.dis where tgl=old.tgl;\nupdate jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
				+ "end";
	}

	// beliperlengkapan update2
	public static String beliPerlengkapanUpdate2() {
		// Applies the new row after the edit, mirroring beliperlengkapan_insert.
		return "CREATE TRIGGER `beliperlengkapan_update2` AFTER UPDATE ON `beliperlengkapan` FOR EACH ROW begin\n"
				+ "update datasupplier set\n" + "perlengkapan=perlengkapan+new.jumperlengkapan,\n"
				+ "dis=dis+new.dis,\n" + "pembayaran=pembayaran+new.pembayaran,\n"
				+ "sisa=sisa+new.jumperlengkapan-new.dis-new.pembayaran\n" + "where supplierid=new.supplierid;\n"
				+ "update dataperlengkapan set\n" + "beli=beli+new.qperlengkapan,\n" + "stok=stok+new.qperlengkapan,\n"
				+ "mstok=mstok+new.jumperlengkapan\n" + "where perlengkapanid=new.perlengkapanid;\n"
				+ "update bbu set d=d + new.jumperlengkapan where lineid=27;\n"
				+ "update bbu set k=k+new.jumperlengkapan where lineid=32;\n"
				+ "update bbu set d=d + new.dis where lineid=35;\n"
				+ "update bbu set k=k+new.dis where lineid=56;\n"
				+ "update bbu set d=d + new.pembayaran where lineid=7002;\n"
				+ "update bbu set k=k+new.pembayaran where lineid=1002;\n"
				+ "update data1 set disBeliLengkap = disBeliLengkap+new.dis where tgl = new.tgl;\n"
				+ "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" + "end";
	}

	// beliperlengkapan delete
	public static String beliPerlengkapanDelete() {
		// Fires BEFORE DELETE with the same statements as update1.
		return "CREATE TRIGGER `beliperlengkapan_delete` BEFORE DELETE ON `beliperlengkapan` FOR EACH ROW begin\n"
				+ "update datasupplier set\n" + "perlengkapan=perlengkapan-old.jumperlengkapan,\n"
				+ "dis=dis-old.dis,\n" + "pembayaran=pembayaran-old.pembayaran,\n"
				+ "sisa=sisa-old.jumperlengkapan+old.dis+old.pembayaran\n" + "where supplierid=old.supplierid;\n"
				+ "update dataperlengkapan set\n" + "beli=beli-old.qperlengkapan,\n" + "stok=stok-old.qperlengkapan,\n"
				+ "mstok=mstok-old.jumperlengkapan\n" + "where perlengkapanid=old.perlengkapanid;\n"
				+ "update bbu set d=d-old.jumperlengkapan where lineid=27;\n"
				+ "update bbu set k=k-old.jumperlengkapan where lineid=32;\n"
				+ "update bbu set d=d-old.dis where lineid=35;\n"
				+ "update bbu set k=k-old.dis where lineid=56;\n"
				+ "update bbu set d=d-old.pembayaran where lineid=7002;\n"
				+ "update bbu set k=k-old.pembayaran where lineid=1002;\n"
				+ "update data1 set disBeliLengkap=disBeliLengkap-old.dis where tgl=old.tgl;\nupdate jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
				+ "end";
	}

    public static String dataCustomer(){
        return "CREATE TABLE [datacustomer](\n"
                + "  [customerid] VARCHAR(50) PRIMARY KEY DESC NOT NULL, \n"
                + "  [alamat] VARCHAR(50) NOT NULL,\n"
                + "  [tlp] VARCHAR(50) NOT NULL,\n"
                + "  [ket1] VARCHAR(50) NOT NULL, \n"
                + "  [ket2] VARCHAR(50) NOT NULL, \n"
                + "  [paket] FLOAT(13, 2) NOT NULL, \n"
                + "  [periodelalu] FLOAT(13, 2) NOT NULL, \n"
                + "  [pendapatan] FLOAT(13, 2) NOT NULL, \n"
                + "  [piutangkas] FLOAT(13, 2) NOT NULL, \n"
                + "  [produk] FLOAT(13, 2) NOT NULL, \n"
                + "  [saldo] FLOAT(13, 2) NOT NULL, \n"
                + "  [dis] FLOAT(13, 2) NOT NULL, \n"
                + "  [bebankas] FLOAT(13, 2) NOT NULL, \n"
                + "  [penerimaan] FLOAT(13, 2) NOT NULL, \n"
                + "  [sisa] FLOAT(13, 2) NOT NULL)";
    }

    public static String dataCustomerDelete(){
        return "CREATE TRIGGER [datacustomer_delete] BEFORE DELETE ON [datacustomer] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] - [old].[periodelalu] WHERE [lineid] = 11;\n"
                + "  UPDATE [bbu] SET [k] = [k] - [old].[periodelalu] WHERE [lineid] = 37;\n"
                + "END";
    }

    /**
     * Adds new.periodelalu to both bbu lines. A customer opened with 500 raises d of lineid 11 and
     * k of lineid 37 by 500.
     */
    public static String dataCustomerInsert(){
        return "CREATE TRIGGER [datacustomer_insert] AFTER INSERT ON [datacustomer] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] + [new].[periodelalu] WHERE [lineid] = 11;\n"
                + "  UPDATE [bbu] SET [k] = [k] + [new].[periodelalu] WHERE [lineid] = 37;\n"
                + "END";
    }

    /**
     * The log has no bebankas column. salinLog fills datacustomer.bebankas with "0" for every
     * restored customer.
     */
    private static String dataCustomerLog(){
        return "CREATE TABLE [datacustomer_log](\n"
                + "  [customerid] VARCHAR(50) PRIMARY KEY DESC NOT NULL, \n"
                + "  [alamat] VARCHAR(50) NOT NULL,\n"
                + "  [tlp] VARCHAR(50) NOT NULL,\n"
                + "  [ket1] VARCHAR(50) NOT NULL, \n"
                + "  [ket2] VARCHAR(50) NOT NULL, \n"
                + "  [paket] INT(11) NOT NULL, \n"
                + "  [periodelalu] INT(11) NOT NULL, \n"
                + "  [pendapatan] INT(11) NOT NULL, \n"
                + "  [piutangkas] INT(11) NOT NULL, \n"
                + "  [produk] INT(11) NOT NULL, \n"
                + "  [saldo] INT(11) NOT NULL, \n"
                + "  [dis] INT(11) NOT NULL, \n"
                + "  [penerimaan] INT(11) NOT NULL, \n"
                + "  [sisa] INT(11) NOT NULL)";
    }

    /**
     * Takes off the old periodelalu before any column of a customer changes. It fires on every
     * update, including those the transaction triggers make to sisa.
     */
    public static String dataCustomerUpdate1(){
        return "CREATE TRIGGER [datacustomer_update1] BEFORE UPDATE ON [datacustomer] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] - [old].[periodelalu] WHERE [lineid] = 11;\n"
                + "  UPDATE [bbu] SET [k] = [k] - [old].[periodelalu] WHERE [lineid] = 37;\n"
                + "END";
    }

    /**
     * Adds the new periodelalu back. When periodelalu itself is unchanged, the two triggers cancel
     * out.
     */
    public static String dataCustomerUpdate2(){
        return "CREATE TRIGGER [datacustomer_update2] AFTER UPDATE ON [datacustomer] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] + [new].[periodelalu] WHERE [lineid] = 11;\n"
                + "  UPDATE [bbu] SET [k] = [k] + [new].[periodelalu] WHERE [lineid] = 37;\n"
                + "END";
    }

    /**
     * datamember is not in queryTabV4 or namaTab, so update neither drops nor recreates it.
     */
    public static String dataMember(){
        return "CREATE TABLE `datamember` (\n"
                + "`nama` VARCHAR(50) NOT NULL,\n"
                + "`namaBelakang` VARCHAR(50) NOT NULL,\n"
                + "`hakAkses` VARCHAR(50) NOT NULL,\n"
                + "`tlp` VARCHAR(50) NOT NULL,\n"
                + "`userid` VARCHAR(50) NOT NULL,\n"
                + "`pass` VARCHAR(50) NOT NULL,\n"
                + "PRIMARY KEY (`userid`)"
                + ")";
    }

    public static String dataPeralatan(){
        return "CREATE TABLE `dataperalatan` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`peralatanid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaperalatan` VARCHAR(50) NOT NULL,\n"
                + "`harsat` FLOAT(13, 2) NOT NULL,\n"
                + "`stok` INT(11) NOT NULL,\n"
                + "`mstok` FLOAT(13, 2) NOT NULL,\n"
                + "`penyusutan` FLOAT(13, 2) NOT NULL,\n"
                + "`penyusutanakhir` FLOAT(13, 2) NOT NULL,\n"
                + "`estimasi` FLOAT(13, 2) NOT NULL,\n"
                + "`totalpenyusutan` FLOAT(13, 2) NOT NULL,\n"
                + "`tglpenyusutanakhir` DATE NOT NULL,\n"
                + "`penyusutanrusak` FLOAT(13, 2) NOT NULL,\n"
                + "`qrusak` INT(11) NOT NULL,\n"
                + "`mrusak` FLOAT(13, 2) NOT NULL,\n"
                + "`bebanrusak` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`peralatanid`)"
                + ")";
    }

    /**
     * Created and dropped with the other logs but never filled, because salinTab skips
     * dataperalatan.
     */
    private static String dataPeralatanLog(){
        return "CREATE TABLE `dataperalatan_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`peralatanid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaperalatan` VARCHAR(50) NOT NULL,\n"
                + "`harsat` FLOAT(13, 2) NOT NULL,\n"
                + "`stok` INT(11) NOT NULL,\n"
                + "`mstok` FLOAT(13, 2) NOT NULL,\n"
                + "`penyusutan` FLOAT(13, 2) NOT NULL,\n"
                + "`penyusutanakhir` FLOAT(13, 2) NOT NULL,\n"
                + "`estimasi` FLOAT(13, 2) NOT NULL,\n"
                + "`totalpenyusutan` FLOAT(13, 2) NOT NULL,\n"
                + "`tglpenyusutanakhir` DATE NOT NULL,\n"
                + "`penyusutanrusak` FLOAT(13, 2) NOT NULL,\n"
                + "`qrusak` INT(11) NOT NULL,\n"
                + "`mrusak` FLOAT(13, 2) NOT NULL,\n"
                + "`bebanrusak` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`peralatanid`)"
                + ")";
    }

    /**
     * Stores damage amounts keyed by the same rusakid as bebanperalatanrusak. Neither salinTab nor
     * salinLog copies it, so it starts empty after update.
     */
    public static String dataPeralatanRusak(){
        return "CREATE TABLE `dataperalatanrusak` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`peralatanid` VARCHAR(50) NOT NULL,\n"
                + "`jumlah` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`rusakid`)"
                + ")";
    }

    /**
     * Created and dropped with the other logs but never filled, because salinTab skips
     * dataperalatanrusak.
     */
    private static String dataPeralatanRusakLog(){
        return "CREATE TABLE `dataperalatanrusak_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`peralatanid` VARCHAR(50) NOT NULL,\n"
                + "`jumlah` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`rusakid`)"
                + ")";
    }

    public static String dataPerlengkapan(){
        return "CREATE TABLE `dataperlengkapan` (\n"
                + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaperlengkapan` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`harsat` FLOAT(13, 2) NOT NULL,\n"
                + "`qawal` INT(11) NOT NULL,\n"
                + "`mawal` FLOAT(13, 2) NOT NULL,\n"
                + "`beli` INT(11) NOT NULL,\n"
                + "`beban` INT(11) NOT NULL,\n"
                + "`stok` INT(11) NOT NULL,\n"
                + "`mstok` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`perlengkapanid`)"
                + ")";
    }

    public static String dataPerlengkapanDelete(){
        return "CREATE TRIGGER `dataperlengkapan_delete` BEFORE DELETE ON `dataperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.mawal where lineid=26;\n"
                + "update bbu set k=k-old.mawal where lineid=39;\n"
                + "end";
    }

    public static String dataPerlengkapanInsert(){
        return "CREATE TRIGGER `dataperlengkapan_insert` AFTER INSERT ON `dataperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.mawal where lineid=26;\n"
                + "update bbu set k=k+new.mawal where lineid=39;\n"
                + "end";
    }

    /**
     * Declared with the same columns as dataperlengkapan, so no defaults apply on restore.
     */
    private static String dataPerlengkapanLog(){
        return "CREATE TABLE `dataperlengkapan_log` (\n"
                + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaperlengkapan` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`harsat` FLOAT(13, 2) NOT NULL,\n"
                + "`qawal` INT(11) NOT NULL,\n"
                + "`mawal` FLOAT(13, 2) NOT NULL,\n"
                + "`beli` INT(11) NOT NULL,\n"
                + "`beban` INT(11) NOT NULL,\n"
                + "`stok` INT(11) NOT NULL,\n"
                + "`mstok` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`perlengkapanid`)"
                + ")";
    }

    /**
     * Takes off the old mawal before every update, including the stock updates the purchase and
     * usage triggers make.
     */
    public static String dataPerlengkapanUpdate1(){
        return "CREATE TRIGGER `dataperlengkapan_update1` BEFORE UPDATE ON `dataperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.mawal where lineid=26;\n"
                + "update bbu set k=k-old.mawal where lineid=39;\n"
                + "end";
    }

    /**
     * Adds the new mawal back. A change from 200 to 260 moves both bbu lines by +60.
     */
    public static String dataPerlengkapanUpdate2(){
        return "CREATE TRIGGER `dataperlengkapan_update2` AFTER UPDATE ON `dataperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.mawal where lineid=26;\n"
                + "update bbu set k=k+new.mawal where lineid=39;\n"
                + "end";
    }

    public static String dataSupplier(){
        return "CREATE TABLE `datasupplier` (\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`alamat` VARCHAR(50) NOT NULL,\n"
                + "`tlp` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`periodelalu` FLOAT(13, 2) NOT NULL,\n"
                + "`produk` FLOAT(13, 2) NOT NULL,\n"
                + "`saldo` FLOAT(13, 2) NOT NULL,\n"
                + "`perlengkapan` FLOAT(13, 2) NOT NULL,\n"
                + "`peralatan` FLOAT(13, 2) NOT NULL,\n"
                + "`jasa` FLOAT(13, 2) NOT NULL,\n"
                + "`kas` FLOAT(13, 2) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`pembayaran` FLOAT(13, 2) NOT NULL,\n"
                + "`sisa` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`supplierid`)"
                + ")";
    }

    public static String dataSupplierDelete(){
        return "CREATE TRIGGER `datasupplier_delete` BEFORE DELETE ON `datasupplier` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.periodelalu where lineid=43;\n"
                + "update bbu set k=k-old.periodelalu where lineid=29;\n"
                + "end";
    }

    public static String dataSupplierInsert(){
        return "CREATE TRIGGER `datasupplier_insert` BEFORE INSERT ON `datasupplier` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.periodelalu where lineid=43;\n"
                + "update bbu set k=k+new.periodelalu where lineid=29;\n"
                + "end";
    }

    /**
     * Declared with the same columns as datasupplier, so no defaults apply on restore.
     */
    private static String dataSupplierLog(){
        return "CREATE TABLE `datasupplier_log` (\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`alamat` VARCHAR(50) NOT NULL,\n"
                + "`tlp` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`periodelalu` FLOAT(13, 2) NOT NULL,\n"
                + "`produk` FLOAT(13, 2) NOT NULL,\n"
                + "`saldo` FLOAT(13, 2) NOT NULL,\n"
                + "`perlengkapan` FLOAT(13, 2) NOT NULL,\n"
                + "`peralatan` FLOAT(13, 2) NOT NULL,\n"
                + "`jasa` FLOAT(13, 2) NOT NULL,\n"
                + "`kas` FLOAT(13, 2) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`pembayaran` FLOAT(13, 2) NOT NULL,\n"
                + "`sisa` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`supplierid`)"
                + ")";
    }

    /**
     * Takes off the old periodelalu before every supplier update, including the balance changes
     * made by purchase triggers.
     */
    public static String dataSupplierUpdate1(){
        return "CREATE TRIGGER `datasupplier_update1` BEFORE UPDATE ON `datasupplier` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.periodelalu where lineid=43;\n"
                + "update bbu set k=k-old.periodelalu where lineid=29;\n"
                + "end";
    }

    /**
     * Adds the new periodelalu after the update, so the bbu lines move only when periodelalu
     * itself changes.
     */
    public static String dataSupplierUpdate2(){
        return "CREATE TRIGGER `datasupplier_update2` AFTER UPDATE ON `datasupplier` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.periodelalu where lineid=43;\n"
                + "update bbu set k=k+new.periodelalu where lineid=29;\n"
                + "end";
    }

    public static String dataproduk(){
        return "CREATE TABLE `dataproduk` (\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`modal` FLOAT(13, 2) NOT NULL,\n"
                + "`grosir` FLOAT(13, 2) NOT NULL,\n"
                + "`eceran` FLOAT(13, 2) NOT NULL,\n"
                + "`qawal` INT(11) NOT NULL,\n"
                + "`mawal` FLOAT(13, 2) NOT NULL,\n"
                + "`beli` INT(11) NOT NULL,\n"
                + "`jual` INT(11) NOT NULL,\n"
                + "`prive` INT(11) NOT NULL,\n"
                + "`beban` INT(11) NOT NULL,\n"
                + "`stok` INT(11) NOT NULL,\n"
                + "`mstok` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`produkid`)"
                + ")";
    }

    public static String dataprodukDelete(){
        return "CREATE TRIGGER `dataproduk_delete` BEFORE DELETE ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.mawal where lineid=18;\n"
                + "update bbu set k=k-old.mawal where lineid=38;\n"
                + "end";
    }

    /**
     * Fires AFTER DELETE so the SUM no longer includes the deleted product. Removing the last
     * product gives NULL, which bbu ignores, so both lines keep their last value.
     */
    public static String dataprodukDelete2(){
        return "CREATE TRIGGER `dataproduk_delete2` AFTER DELETE ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n"
                + "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n"
                + "end";
    }

    /**
     * Fires AFTER INSERT, so the recomputed SUM(mstok) already includes the new product's value.
     */
    public static String dataprodukInsert(){
        return "CREATE TRIGGER `dataproduk_insert` AFTER INSERT ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.mawal where lineid=18;\n"
                + "update bbu set k=k+new.mawal where lineid=38;\n"
                + "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n"
                + "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n"
                + "end";
    }

    /**
     * Declared with the same columns as dataproduk, so no defaults apply on restore.
     */
    private static String dataprodukLog(){
        return "CREATE TABLE `dataproduk_log` (\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`modal` FLOAT(13, 2) NOT NULL,\n"
                + "`grosir` FLOAT(13, 2) NOT NULL,\n"
                + "`eceran` FLOAT(13, 2) NOT NULL,\n"
                + "`qawal` INT(11) NOT NULL,\n"
                + "`mawal` FLOAT(13, 2) NOT NULL,\n"
                + "`beli` INT(11) NOT NULL,\n"
                + "`jual` INT(11) NOT NULL,\n"
                + "`prive` INT(11) NOT NULL,\n"
                + "`beban` INT(11) NOT NULL,\n"
                + "`stok` INT(11) NOT NULL,\n"
                + "`mstok` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`produkid`)"
                + ")";
    }

    /**
     * Only removes the old mawal. The stock total is recomputed in update2, once the new mstok is
     * stored.
     */
    public static String dataprodukUpdate1(){
        return "CREATE TRIGGER `dataproduk_update1` BEFORE UPDATE ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.mawal where lineid=18;\n"
                + "update bbu set k=k-old.mawal where lineid=38;\n"
                + "end";
    }

    /**
     * Adds the new mawal and recomputes SUM(mstok) after every product update, including the stock
     * changes made by sale, purchase, usage and withdrawal triggers.
     */
    public static String dataprodukUpdate2(){
        return "CREATE TRIGGER `dataproduk_update2` AFTER UPDATE ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.mawal where lineid=18;\n"
                + "update bbu set k=k+new.mawal where lineid=38;\n"
                + "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n"
                + "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n"
                + "end";
    }

    /**
     * Holds one row per cash account, first filled by defaultKas. Among the triggers in this
     * class, d receives kasawal.nilai, receipts from jualproduk, pendapatan and terimapiutang,
     * utangkas.jum, selisihkas.lebih and transfers in. k receives bebankas, bayarutang, purchase
     * payments, piutangkas, privekas, selisihkas.kurang and transfers out.
     */
    public static String jenisKas(){
        return "CREATE TABLE `jeniskas` (\n"
                + "\t`idkas` VARCHAR(50) NOT NULL,\n"
                + "\t`kategori` VARCHAR(50) NOT NULL,\n"
                + "\t`atasnama` VARCHAR(50) NOT NULL,\n"
                + "\t`ket1` VARCHAR(50) NOT NULL,\n"
                + "\t`ket2` VARCHAR(50) NOT NULL,\n"
                + "\t`d` FLOAT(13, 2) NOT NULL,\n"
                + "\t`k` FLOAT(13, 2) NOT NULL,\n"
                + "\tPRIMARY KEY (`idkas`)\n"
                + ")";
    }

    /**
     * Sales rows. ketbeban, jumbeban and idkas have no counterpart in the log, so restored sales
     * get "", "0" and " cash on hand".
     */
    public static String jualProduk(){
        return "CREATE TABLE `jualproduk` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` INT(11) NOT NULL,\n"
                + "`mjualproduk` FLOAT(13, 2) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`jumproduk` FLOAT(13, 2) NOT NULL,\n"
                + "`ketbeban` VARCHAR(50) NOT NULL,\n"
                + "`jumbeban` FLOAT(13, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`penerimaan` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`),\n"
                + "CONSTRAINT `FK_jualproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_jualproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE"
                + ")";
    }

    /**
     * Fires BEFORE DELETE and reverses every effect of jualproduk_insert on dataproduk, bbu,
     * jeniskas, data1 and datacustomer. The customer's sisa loses jumproduk + jumbeban - dis -
     * penerimaan.
     */
    public static String jualProdukDelete(){
        return "CREATE TRIGGER `jualproduk_delete` BEFORE DELETE ON `jualproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "jual = jual - old.qproduk,\n"
                + "stok = stok + old.qproduk,\n"
                + "mstok = mstok + old.mjualproduk\n"
                + "where produkid = old.produkid;\n"
                + "  UPDATE bbu set d = d - old.jumproduk where lineid=12;\n"
                + "  UPDATE bbu set k = k - old.jumproduk where lineid = 51;\n"
                + "  UPDATE bbu set d = d - old.dis where lineid = 53;\n"
                + "  UPDATE bbu set k = k - old.dis where lineid = 16;\n"
                + "  UPDATE bbu set d = d - old.penerimaan where lineid = 1005;\n"
                + "  UPDATE bbu set k = k - old.penerimaan where lineid = 2005;\n"
                + "  UPDATE bbu SET d = d - old.jumbeban WHERE lineid = 212;\n"
                + "  UPDATE bbu SET k = k - old.jumbeban WHERE lineid = 1612;\n"
                + "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n"
                + "update data1 set jualproduk = jualproduk - old.jumproduk, disJual = disJual - old.dis, mjualproduk = mjualproduk - old.mjualproduk, bebanckas = bebanckas - old.jumbeban \n"
                + "where tgl = old.tgl;\n"
                + "update datacustomer set\n"
                + "produk = produk - old.jumproduk,\n"
                + "dis = dis - old.dis,\n"
                + "bebankas = bebankas - old.jumbeban, penerimaan = penerimaan - old.penerimaan,\n"
                + "sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n"
                + "where customerid = old.customerid;\n"
                + "end";
    }

    // Methods that return SQL text for tables, triggers and views.
    public static String jualProdukInsert() {
        // Fires AFTER INSERT. Selling 2 units with jumproduk 200, dis 20, mjualproduk 120,
        // jumbeban 10 and penerimaan 150 does the following. It adds 2 to jual and takes 2 off
        // stok and 120 off mstok. data1 gets jualproduk +200, disJual +20, mjualproduk +120 and
        // bebanckas +10. The customer's sisa grows by 200 + 10 - 20 - 150 = 40, and the cash
        // account's d by 150.
        return "CREATE TRIGGER `jualproduk_insert` AFTER INSERT ON `jualproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "  jual=jual+new.qproduk,\n"
                + "  stok=stok-new.qproduk,\n"
                + "  mstok=mstok-new.mjualproduk\n"
                + "where produkid=new.produkid;\n"
                + "UPDATE bbu set d = d + new.jumproduk where lineid = 12;\n"
                + "UPDATE bbu set k = k + new.jumproduk where lineid = 51;\n"
                + "UPDATE bbu set d = d + new.dis where lineid = 53;\n"
                + "UPDATE bbu set k = k + new.dis where lineid = 16;\n"
                + "UPDATE bbu set d = d + new.penerimaan where lineid = 1005;\n"
                + "UPDATE bbu set k = k + new.penerimaan where lineid = 2005;\n"
                + "UPDATE bbu SET d = d + new.jumbeban WHERE lineid = 212;\n"
                + "UPDATE bbu SET k = k + new.jumbeban WHERE lineid = 1612;\n"
                + "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n"
                + "update data1 set "
                + "  jualproduk = jualproduk + new.jumproduk, "
                + "  disJual = disJual + new.dis, "
                + "  mjualproduk = mjualproduk + new.mjualproduk, "
                + "  bebanckas = bebanckas + new.jumbeban "
                + "\nwhere tgl=new.tgl;\n"
                + "update datacustomer set\n"
                + "  produk = produk + new.jumproduk,\n"
                + "  dis = dis + new.dis,\n"
                + "  bebankas = bebankas + new.jumbeban, "
                + "  penerimaan = penerimaan + new.penerimaan,\n"
                + "  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n"
                + "where customerid = new.customerid;\n"
                + "end";
    }

    /**
     * The log lacks ketbeban, jumbeban and idkas, and has a mark column the new table does not.
     * salinLog drops mark and fills the three missing columns with defaults.
     */
    private static String jualProdukLog() {
        return "CREATE TABLE `jualproduk_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` INT(11) NOT NULL,\n"
                + "`mjualproduk` INT(11) NOT NULL,\n"
                + "`dis` INT(11) NOT NULL,\n"
                + "`jumproduk` INT(11) NOT NULL,\n"
                + "`penerimaan` INT(11) NOT NULL,\n"
                + "`mark` TINYINT(1) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    /**
     * Removes the old sale from stock, bbu, the cash account, the day's data1 row and the customer
     * before the edit.
     */
    public static String jualProdukUpdate1() {
        return "CREATE TRIGGER `jualproduk_update1` BEFORE UPDATE ON `jualproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "jual = jual - old.qproduk,\n"
                + "stok = stok + old.qproduk,\n"
                + "mstok = mstok + old.mjualproduk\n"
                + "where produkid = old.produkid;\n"
                + "  UPDATE bbu set d = d-old.jumproduk where lineid=12;\n"
                + "  UPDATE bbu set k = k - old.jumproduk where lineid = 51;\n"
                + "  UPDATE bbu set d = d - old.dis where lineid = 53;\n"
                + "  UPDATE bbu set k = k - old.dis where lineid = 16;\n"
                + "  UPDATE bbu set d = d - old.penerimaan where lineid = 1005;\n"
                + "  UPDATE bbu set k = k - old.penerimaan where lineid = 2005;\n"
                + "  UPDATE bbu SET d = d - old.jumbeban WHERE lineid = 212;\n"
                + "  UPDATE bbu SET k = k - old.jumbeban WHERE lineid = 1612;\n"
                + "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n"
                + "update data1 set "
                + "jualproduk = jualproduk - old.jumproduk, "
                + "disJual = disJual - old.dis, "
                + "mjualproduk = mjualproduk - old.mjualproduk, "
                + "bebanckas = bebanckas - old.jumbeban "
                + "\nwhere tgl = old.tgl;\n"
                + "update datacustomer set\n"
                + "produk = produk - old.jumproduk,\n"
                + "dis = dis - old.dis,\n"
                + "bebankas = bebankas - old.jumbeban, "
                + "penerimaan = penerimaan - old.penerimaan,\n"
                + "sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n"
                + "where customerid = old.customerid;\n"
                + "end";
    }

    /**
     * Applies the edited sale. Changing penerimaan from 150 to 180 raises the cash account's d by
     * 30 and lowers the customer's sisa by 30.
     */
    public static String jualProdukUpdate2() {
        return "CREATE TRIGGER `jualproduk_update2` AFTER UPDATE ON `jualproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "  jual=jual+new.qproduk,\n"
                + "  stok=stok-new.qproduk,\n"
                + "  mstok=mstok-new.mjualproduk\n"
                + "where produkid=new.produkid;\n"
                + "UPDATE bbu set d = d + new.jumproduk where lineid = 12;\n"
                + "UPDATE bbu set k = k + new.jumproduk where lineid = 51;\n"
                + "UPDATE bbu set d = d + new.dis where lineid = 53;\n"
                + "UPDATE bbu set k = k + new.dis where lineid = 16;\n"
                + "UPDATE bbu set d = d + new.penerimaan where lineid = 1005;\n"
                + "UPDATE bbu set k = k + new.penerimaan where lineid = 2005;\n"
                + "UPDATE bbu SET d = d + new.jumbeban WHERE lineid = 212;\n"
                + "UPDATE bbu SET k = k + new.jumbeban WHERE lineid = 1612;\n"
                + "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n"
                + "update data1 set "
                + "  jualproduk = jualproduk + new.jumproduk, "
                + "  disJual = disJual + new.dis, "
                + "  mjualproduk = mjualproduk + new.mjualproduk, "
                + "  bebanckas = bebanckas + new.jumbeban "
                + "\nwhere tgl=new.tgl;\n"
                + "update datacustomer set\n"
                + "  produk = produk + new.jumproduk,\n"
                + "  dis = dis + new.dis,\n"
                + "  bebankas = bebankas + new.jumbeban, "
                + "  penerimaan = penerimaan + new.penerimaan,\n"
                + "  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n"
                + "where customerid = new.customerid;\n"
                + "end";
    }

    /**
     * Lists sales with namaproduk from a left join, including the new ketbeban, jumbeban and idkas
     * columns.
     */
    private static String jualProduk_v() {
        return "CREATE VIEW [jualproduk_v]\n"
                + "AS\n"
                + "SELECT \n"
                + "       [jualproduk].[tgl], \n"
                + "       [jualproduk].[trxid], \n"
                + "       [jualproduk].[customerid], \n"
                + "       [jualproduk].[produkid], \n"
                + "       [dataproduk].[namaproduk], \n"
                + "       [jualproduk].[ket1], \n"
                + "       [jualproduk].[ket2], \n"
                + "       [jualproduk].[jenis], \n"
                + "       [jualproduk].[qproduk], \n"
                + "       [jualproduk].[mjualproduk], \n"
                + "       [jualproduk].[dis], \n"
                + "       [jualproduk].[jumproduk], \n"
                + "       [jualproduk].[ketbeban], \n"
                + "       [jualproduk].[jumbeban], \n"
                + "       [jualproduk].[idkas], \n"
                + "       [jualproduk].[penerimaan] \n"
                + "FROM   [jualproduk]\n"
                + "       LEFT JOIN [dataproduk] USING([produkid])";
    }

    public static String kasAwal() {
        return "CREATE TABLE `kasawal` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`nilai` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`),\n"
                + "CONSTRAINT `FK_kasawal_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Fires AFTER DELETE, so the SUM already excludes the deleted row. When the last row goes, the
     * SUM is NULL and bbu keeps its previous value.
     */
    public static String kasAwalDelete() {
        return "CREATE TRIGGER `kasawal_delete` AFTER DELETE ON `kasawal` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(nilai) from kasawal) where lineid=1;\n"
                + "update bbu set k=(select sum(nilai) from kasawal) where lineid=41;\n"
                + "update jeniskas set d = d - old.nilai where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Fires AFTER INSERT, so the SUM includes the new row. Adding 5000 when 3000 is already
     * recorded sets both bbu lines to 8000.
     */
    public static String kasAwalInsert() {
        return "CREATE TRIGGER `kasawal_insert` AFTER INSERT ON `kasawal` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(nilai) from kasawal) where lineid=1;\n"
                + "update bbu set k=(select sum(nilai) from kasawal) where lineid=41;\n"
                + "update jeniskas set d = d + new.nilai where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * The log lacks idkas and stores nilai as INT(11). Restored rows get idkas " cash on hand".
     */
    private static String kasAwalLog() {
        return "CREATE TABLE `kasawal_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`nilai` INT(11) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    /**
     * The old cash account gives back old.nilai and the one named by new.idkas takes new.nilai, so
     * nilai going from 100 to 150 on the same account adds 50.
     */
    public static String kasAwalUpdate() {
        // The bbu lines are recomputed as a full SUM, so they come out right whatever the old and
        // new values were.
        return "CREATE TRIGGER `kasawal_update` AFTER UPDATE ON `kasawal` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(nilai) from kasawal) where lineid=1;\n"
                + "update bbu set k=(select sum(nilai) from kasawal) where lineid=41;\n"
                + "update jeniskas set d = d - old.nilai where idkas = old.idkas;\n"
                + "update jeniskas set d = d + new.nilai where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Holds purchase-cart rows with the same columns as beliperlengkapan plus namaperlengkapan. No
     * triggers are created for this table, so nothing here changes stock or balances.
     */
    public static String keranjangBeliPerlengkapan() {
        return "CREATE TABLE `keranjang_beliperlengkapan` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
                + "`namaperlengkapan` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qperlengkapan` INT(11) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`pembayaran` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`),\n"
                + "CONSTRAINT `FK_beliperlengkapan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_beliperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_beliperlengkapan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * The log lacks idkas. Restored cart rows get " cash on hand".
     */
    private static String keranjangBeliPerlengkapanLog() {
        return "CREATE TABLE `keranjang_beliperlengkapan_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
                + "`namaperlengkapan` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qperlengkapan` INT(11) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n"
                + "`pembayaran` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    /**
     * Holds purchase-cart rows with the same columns as beliproduk plus namaproduk. No triggers
     * are created for this table.
     */
    public static String keranjangBeliProduk() {
        return "CREATE TABLE `keranjang_beliproduk` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` INT(11) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`jumproduk` FLOAT(13, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`pembayaran` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`),\n"
                + "CONSTRAINT `FK_beliproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_beliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_beliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * The log lacks idkas. Restored cart rows get " cash on hand".
     */
    private static String keranjangBeliProdukLog() {
        return "CREATE TABLE `keranjang_beliproduk_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` INT(11) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`jumproduk` FLOAT(13, 2) NOT NULL,\n"
                + "`pembayaran` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    /**
     * Holds sales-cart rows with the same columns as jualproduk plus namaproduk. No triggers are
     * created for this table.
     */
    public static String keranjangJualProduk() {
        return "CREATE TABLE `keranjang_jualproduk` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` INT(11) NOT NULL,\n"
                + "`mjualproduk` FLOAT(13, 2) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`jumproduk` FLOAT(13, 2) NOT NULL,\n"
                + "`ketbeban` VARCHAR(50) NOT NULL,\n"
                + "`jumbeban` FLOAT(13, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`penerimaan` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`),\n"
                + "CONSTRAINT `FK_jualproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_jualproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * The log lacks ketbeban, jumbeban and idkas and has mark. On restore, mark is dropped and the
     * three columns get their defaults.
     */
    private static String keranjangJualProdukLog() {
        return "CREATE TABLE `keranjang_jualproduk_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` INT(11) NOT NULL,\n"
                + "`mjualproduk` INT(11) NOT NULL,\n"
                + "`dis` INT(11) NOT NULL,\n"
                + "`jumproduk` INT(11) NOT NULL,\n"
                + "`penerimaan` INT(11) NOT NULL,\n"
                + "`mark` TINYINT(1) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    /**
     * Logs keranjang_pendapatan, which UpdateV2.keranjangPendapatan creates through queryTabV4.
     * Any column of that table missing here must be one of the four names salinLog fills by
     * default, or the restore fails.
     */
    private static String keranjangPendapatanLog() {
        return "CREATE TABLE `keranjang_pendapatan_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`qpendapatan` INT(11) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jumpendapatan` INT(11) NOT NULL,\n"
                + "`dis` INT(11) NOT NULL,\n"
                + "`penerimaan` INT(11) NOT NULL,\n"
                + "`mark` TINYINT(1) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    /**
     * Service income per customer. jenis must name a pendapatanjenis row, and penerimaan is the
     * cash received into idkas.
     */
    public static String pendapatan() {
        return "CREATE TABLE `pendapatan` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jumpendapatan` FLOAT(13, 2)  NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`penerimaan` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`),\n"
                + "CONSTRAINT `FK_pendapatan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_pendapatan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_pendapatan_jenis` FOREIGN KEY (`jenis`) REFERENCES `pendapatanjenis` (`jenis`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Fires BEFORE DELETE and reverses pendapatan_insert on the customer, bbu pairs 14/49,
     * 13009/2009 and 1006/2006, the day's data1 row and the cash account.
     */
    public static String pendapatanDelete() {
        return "CREATE TRIGGER `pendapatan_delete` BEFORE DELETE ON `pendapatan` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "pendapatan=pendapatan-old.jumpendapatan,\n"
                + "dis=dis-old.dis,\n"
                + "penerimaan=penerimaan-old.penerimaan,\n"
                + "sisa=sisa-old.jumpendapatan+old.dis+old.penerimaan\n"
                + "where customerid=old.customerid;\n"
                + "update bbu set d=d-old.jumpendapatan where lineid=14;\n"
                + "update bbu set k=k-old.jumpendapatan where lineid=49;\n"
                + "update bbu set d=d-old.dis where lineid=13009;\n"
                + "update bbu set k=k-old.dis where lineid=2009;\n"
                + "update bbu set d=d-old.penerimaan where lineid=1006;\n"
                + "update bbu set k=k-old.penerimaan where lineid=2006;\n"
                + "update data1 set\n"
                + "pendapatan=pendapatan-old.jumpendapatan,\n"
                + "disPendapatan=disPendapatan-old.dis\n"
                + "where tgl=old.tgl;\n"
                + "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Fires AFTER INSERT. jumpendapatan 300, dis 30 and penerimaan 200 raise the customer's
     * pendapatan by 300, dis by 30, penerimaan by 200 and sisa by 300 - 30 - 200 = 70.
     * data1.pendapatan gets +300, disPendapatan +30, and the cash account's d +200.
     */
    public static String pendapatanInsert() {
        return "CREATE TRIGGER `pendapatan_insert` AFTER INSERT ON `pendapatan` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "pendapatan=pendapatan+new.jumpendapatan,\n"
                + "dis=dis+new.dis,\n"
                + "penerimaan=penerimaan+new.penerimaan,\n"
                + "sisa=sisa+new.jumpendapatan-new.dis-new.penerimaan\n"
                + "where customerid=new.customerid;\n"
                + "update bbu set d=d + new.jumpendapatan where lineid=14;\n"
                + "update bbu set k=k+new.jumpendapatan where lineid=49;\n"
                + "update bbu set d=d + new.dis where lineid=13009;\n"
                + "update bbu set k=k+new.dis where lineid=2009;\n"
                + "update bbu set d=d + new.penerimaan where lineid=1006;\n"
                + "update bbu set k=k+new.penerimaan where lineid=2006;\n"
                + "update data1 set pendapatan=pendapatan+new.jumpendapatan, disPendapatan=disPendapatan+new.dis where tgl=new.tgl;\n"
                + "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Lookup table of income types with a harga per jenis. pendapatan refers to it through jenis.
     */
    public static String pendapatanJenis() {
        return "CREATE TABLE `pendapatanjenis` (\n"
                + "\t`jenis` VARCHAR(50) NOT NULL,\n"
                + "\t`harga` FLOAT(13, 2) NOT NULL,\n"
                + "\t`ket` VARCHAR(50) NOT NULL,\n"
                + "\tPRIMARY KEY (`jenis`)\n"
                + ")";
    }

    /**
     * Declared like pendapatanjenis, so no defaults apply. Reversed namaTab order restores it
     * first of all.
     */
    private static String pendapatanJenisLog() {
        return "CREATE TABLE `pendapatanjenis_log` (\n"
                + "\t`jenis` VARCHAR(50) NOT NULL,\n"
                + "\t`harga` FLOAT(13, 2) NOT NULL,\n"
                + "\t`ket` VARCHAR(50) NOT NULL,\n"
                + "\tPRIMARY KEY (`jenis`)\n"
                + ")";
    }

    /**
     * The log lacks idkas and has mark. Restored rows get idkas " cash on hand", and mark is
     * dropped.
     */
    private static String pendapatanLog() {
        return "CREATE TABLE `pendapatan_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jumpendapatan` INT(11) NOT NULL,\n"
                + "`dis` INT(11) NOT NULL,\n"
                + "`penerimaan` INT(11) NOT NULL,\n"
                + "`mark` TINYINT(1) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    /**
     * Methods that return SQL text for table creation and for the triggers on the
     * pendapatan, peralatan, piutang kas, prive and selisih kas tables.
     */
    public static String pendapatanUpdate1() {
        // Removes the old income row's effect on customer, bbu, data1 and cash before the edit.
        return "CREATE TRIGGER `pendapatan_update1` BEFORE UPDATE ON `pendapatan` FOR EACH ROW begin\n"
                +"update datacustomer set\n"
                +"pendapatan=pendapatan-old.jumpendapatan,\n"
                +"dis=dis-old.dis,\n"
                +"penerimaan=penerimaan-old.penerimaan,\n"
                +"sisa=sisa-old.jumpendapatan+old.dis+old.penerimaan\n"
                +"where customerid=old.customerid;\n"
                +"update bbu set d=d-old.jumpendapatan where lineid=14;\n"
                +"update bbu set k=k-old.jumpendapatan where lineid=49;\n"
                +"update bbu set d=d-old.dis where lineid=13009;\n"
                +"update bbu set k=k-old.dis where lineid=2009;\n"
                +"update bbu set d=d-old.penerimaan where lineid=1006;\n"
                +"update bbu set k=k-old.penerimaan where lineid=2006;\n"
                +"update data1 set\n"
                +"pendapatan=pendapatan-old.jumpendapatan,\n"
                +"disPendapatan=disPendapatan-old.dis\n"
                +"where tgl=old.tgl;\n"
                +"update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n"
                +"end";
    }

    /**
     * Adds the edited income row after the change. Together with update1 this moves each total by
     * the difference.
     */
    public static String pendapatanUpdate2() {
        return "CREATE TRIGGER `pendapatan_update2` AFTER UPDATE ON `pendapatan` FOR EACH ROW begin\n"
                +"update datacustomer set\n"
                +"pendapatan=pendapatan+new.jumpendapatan,\n"
                +"dis=dis+new.dis,\n"
                +"penerimaan=penerimaan+new.penerimaan,\n"
                +"sisa=sisa+new.jumpendapatan-new.dis-new.penerimaan\n"
                +"where customerid=new.customerid;\n"
                +"update bbu set d=d + new.jumpendapatan where lineid=14;\n"
                +"update bbu set k=k+new.jumpendapatan where lineid=49;\n"
                +"update bbu set d=d + new.dis where lineid=13009;\n"
                +"update bbu set k=k+new.dis where lineid=2009;\n"
                +"update bbu set d=d + new.penerimaan where lineid=1006;\n"
                +"update bbu set k=k+new.penerimaan where lineid=2006;\n"
                +"update data1 set pendapatan=pendapatan+new.jumpendapatan, disPendapatan=disPendapatan+new.dis where tgl=new.tgl;\n"
                +"update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n"
                +"end";
    }

    /**
     * Opening equipment. Each row's insert trigger creates the dataperalatan row with the same
     * peralatanid, so ids here and in beliperalatan share one key space in dataperalatan.
     */
    public static String peralatanAwal() {
        return "CREATE TABLE `peralatanawal` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`peralatanid` VARCHAR(50) NOT NULL,\n"
                +"`kode` VARCHAR(50) NOT NULL,\n"
                +"`namaperalatan` VARCHAR(50) NOT NULL,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`harga` FLOAT(13, 2) NOT NULL,\n"
                +"`penyusutan` FLOAT(13, 2) NOT NULL,\n"
                +"`qawal` INT(11) NOT NULL,\n"
                +"`mawal` FLOAT(13, 2) NOT NULL,\n"
                +"`estimasi` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`peralatanid`)) ";
    }

    public static String peralatanAwalDelete() {
        return "CREATE TRIGGER `peralatanawal_delete` BEFORE DELETE ON `peralatanawal` FOR EACH ROW begin\n"
                +"update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                +"update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                +"update dataperalatan set penyusutanakhir=penyusutan where peralatanid=old.peralatanid;\n"
                +"delete from dataperalatan where peralatanid=old.peralatanid;\n"
                +"update bbu set d=d-old.mawal where lineid=28;\n"
                +"update bbu set k=k-old.mawal where lineid=40;\n"
                +"update bbu set d=d-old.mawal+old.estimasi where lineid=80;\n"
                +"update bbu set k=k-old.mawal+old.estimasi where lineid=65;\n"
                +"end";
    }

    /**
     * Fires AFTER DELETE, once the dataperalatan row is gone, and recomputes the depreciation
     * total for bbu 68 and 75.
     */
    public static String peralatanAwalDelete2() {
        return "CREATE TRIGGER `peralatanawal_delete2` AFTER DELETE ON `peralatanawal` FOR EACH ROW begin\n"
                +"update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                +"update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                +"end";
    }

    /**
     * Creates dataperalatan from the opening row. harsat is harga, mstok is mawal, stok is qawal,
     * both penyusutan fields are penyusutan, tglpenyusutanakhir is tgl, and the counters are 0.
     * The insert fails if dataperalatan already holds this peralatanid.
     */
    public static String peralatanAwalInsert() {
        return "CREATE TRIGGER `peralatanawal_insert` AFTER INSERT ON `peralatanawal` FOR EACH ROW begin\n"
                +"insert into dataperalatan (tgl, peralatanid, kode, namaperalatan, harsat, mstok, stok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir,totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n"
                +"(new.tgl, new.peralatanid, new.kode, new.namaperalatan, new.harga, new.mawal, new.qawal, new.penyusutan, new.penyusutan, new.estimasi, new.tgl, 0, 0, 0, 0, 0);\n"
                +"update bbu set d=d + new.mawal where lineid=28;\n"
                +"update bbu set k=k+new.mawal where lineid=40;\n"
                +"update bbu set d=d + new.mawal-new.estimasi where lineid=80;\n"
                +"update bbu set k=k+new.mawal-new.estimasi where lineid=65;\n"
                +"update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                +"update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                +"end";
    }

    /**
     * Declared like peralatanawal, so no defaults apply. Restoring it rebuilds dataperalatan
     * through the insert trigger.
     */
    private static String peralatanAwalLog() {
        return "CREATE TABLE `peralatanawal_log` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`peralatanid` VARCHAR(50) NOT NULL,\n"
                +"`kode` VARCHAR(50) NOT NULL,\n"
                +"`namaperalatan` VARCHAR(50) NOT NULL,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`harga` FLOAT(13, 2) NOT NULL,\n"
                +"`penyusutan` FLOAT(13, 2) NOT NULL,\n"
                +"`qawal` INT(11) NOT NULL,\n"
                +"`mawal` FLOAT(13, 2) NOT NULL,\n"
                +"`estimasi` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`peralatanid`)) ";
    }

    /**
     * Runs the same steps as peralatanawal_delete before an update, deleting the dataperalatan row
     * so update2 can insert it afresh.
     */
    public static String peralatanAwalUpdate1() {
        return "CREATE TRIGGER `peralatanawal_update1` BEFORE UPDATE ON `peralatanawal` FOR EACH ROW begin\n"
                +"update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                +"update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                +"update dataperalatan set penyusutanakhir=penyusutan where peralatanid=old.peralatanid;\n"
                +"delete from dataperalatan where peralatanid=old.peralatanid;\n"
                +"update bbu set d=d-old.mawal where lineid=28;\n"
                +"update bbu set k=k-old.mawal where lineid=40;\n"
                +"update bbu set d=d-old.mawal+old.estimasi where lineid=80;\n"
                +"update bbu set k=k-old.mawal+old.estimasi where lineid=65;\n"
                +"end";
    }

    /**
     * Re-inserts dataperalatan from the edited row, so accumulated depreciation and damage
     * counters restart at 0 after any edit.
     */
    public static String peralatanAwalUpdate2() {
        return "CREATE TRIGGER `peralatanawal_update2` AFTER UPDATE ON `peralatanawal` FOR EACH ROW begin\n"
                +"insert into dataperalatan (tgl, peralatanid, kode, namaperalatan, harsat, mstok, stok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir,totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n"
                +"          (new.tgl,new.peralatanid,new.kode, new.namaperalatan, new.harga,new.mawal,new.qawal,new.penyusutan,new.penyusutan,new.estimasi,new.tgl,0,0,0,0,0);\n"
                +"update bbu set d=d + new.mawal where lineid=28;\n"
                +"update bbu set k=k+new.mawal where lineid=40;\n"
                +"update bbu set d=d + new.mawal-new.estimasi where lineid=80;\n"
                +"update bbu set k=k+new.mawal-new.estimasi where lineid=65;\n"
                +"update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                +"update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                +"end";
    }

    /**
     * Cash lent to a customer from idkas. It raises the customer's piutangkas and sisa and the
     * account's k.
     */
    public static String piutangKas() {
        return "CREATE TABLE `piutangkas` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`customerid` VARCHAR(50) NOT NULL,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`idkas` VARCHAR(50) NOT NULL,\n"
                +"`jum` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`),\n"
                +"CONSTRAINT `FK_piutangkas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                +"CONSTRAINT `FK_piutangkas_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Fires BEFORE DELETE and takes old.jum off the customer, bbu 15 and 8, and the cash account's
     * k.
     */
    public static String piutangKasDelete() {
        return "CREATE TRIGGER `piutangkas_delete` BEFORE DELETE ON `piutangkas` FOR EACH ROW begin\n"
                +"update datacustomer set\n"
                +"piutangkas=piutangkas-old.jum,\n"
                +"sisa=sisa-old.jum\n"
                +"where customerid=old.customerid;\n"
                +"update bbu set d=d-old.jum where lineid=15;\n"
                +"update bbu set k=k-old.jum where lineid=8;\n"
                +"update jeniskas set k = k - old.jum where idkas = old.idkas;\n"
                +"end";
    }

    /**
     * Fires BEFORE INSERT. A loan of 400 adds 400 to the customer's piutangkas and sisa, to bbu
     * lineids 15 (d) and 8 (k), and to k of the lending account.
     */
    public static String piutangKasInsert() {
        return "CREATE TRIGGER `piutangkas_insert` BEFORE INSERT ON `piutangkas` FOR EACH ROW begin\n"
                +"update datacustomer set\n"
                +"piutangkas=piutangkas+new.jum,\n"
                +"sisa=sisa+new.jum\n"
                +"where customerid=new.customerid;\n"
                +"update bbu set d=d + new.jum where lineid=15;\n"
                +"update bbu set k=k+new.jum where lineid=8;\n"
                +"update jeniskas set k = k + new.jum where idkas = new.idkas;\n"
                +"end";
    }

    /**
     * The log lacks idkas and stores jum as INT(11). Restored loans get " cash on hand".
     */
    private static String piutangKasLog() {
        return "CREATE TABLE `piutangkas_log` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`customerid` VARCHAR(50) NOT NULL,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`jum` INT(11) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`))";
    }

    /**
     * Takes off the old loan before the edit, from the old customer and account.
     */
    public static String piutangKasUpdate1() {
        return "CREATE TRIGGER `piutangkas_update1` BEFORE UPDATE ON `piutangkas` FOR EACH ROW begin\n"
                +"update datacustomer set\n"
                +"piutangkas=piutangkas-old.jum,\n"
                +"sisa=sisa-old.jum\n"
                +"where customerid=old.customerid;\n"
                +"update bbu set d=d-old.jum where lineid=15;\n"
                +"update bbu set k=k-old.jum where lineid=8;\n"
                +"update jeniskas set k = k - old.jum where idkas = old.idkas;\n"
                +"end";
    }

    /**
     * Adds the edited loan, so a change from 400 to 350 lowers each total by 50.
     */
    public static String piutangKasUpdate2() {
        return "CREATE TRIGGER `piutangkas_update2` AFTER UPDATE ON `piutangkas` FOR EACH ROW begin\n"
                +"update datacustomer set\n"
                +"piutangkas=piutangkas+new.jum,\n"
                +"sisa=sisa+new.jum\n"
                +"where customerid=new.customerid;\n"
                +"update bbu set d=d + new.jum where lineid=15;\n"
                +"update bbu set k=k+new.jum where lineid=8;\n"
                +"update jeniskas set k = k + new.jum where idkas = new.idkas;\n"
                +"end";
    }

    /**
     * Cash withdrawals, each taken from idkas. The triggers update data1.privekas, bbu 44 and 9,
     * and the account's k.
     */
    public static String priveKas() {
        return "CREATE TABLE `privekas` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`idkas` VARCHAR(50) NOT NULL,\n"
                +"`jumlah` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`),\n"
                +"CONSTRAINT `FK_privekas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Fires BEFORE DELETE and removes old.jumlah from the day's data1 row, both bbu lines and the
     * account.
     */
    public static String priveKasDelete() {
        return "CREATE TRIGGER `privekas_delete` BEFORE DELETE ON `privekas` FOR EACH ROW begin\n"
                +"update data1 set\n"
                +"privekas=privekas-old.jumlah where tgl=old.tgl;\n"
                +"update bbu set d=d-old.jumlah where lineid=44;\n"
                +"update bbu set k=k-old.jumlah where lineid=9;\n"
                +"update jeniskas set k = k - old.jumlah where idkas = old.idkas;\n"
                +"end";
    }

    /**
     * Fires AFTER INSERT. A withdrawal of 120 adds 120 to bbu 44 (d), bbu 9 (k), data1.privekas
     * for tgl and k of the account.
     */
    public static String priveKasInsert() {
        return "CREATE TRIGGER `privekas_insert` AFTER INSERT ON `privekas` FOR EACH ROW begin\n"
                +"update bbu set d=d + new.jumlah where lineid=44;\n"
                +"update bbu set k=k+new.jumlah where lineid=9;\n"
                +"update data1 set privekas = privekas+new.jumlah where tgl=new.tgl;\n"
                +"update jeniskas set k = k + new.jumlah where idkas = new.idkas;\n"
                +"end";
    }

    /**
     * The log lacks idkas and stores jumlah as INT(11). Restored rows get " cash on hand".
     */
    private static String priveKasLog() {
        return "CREATE TABLE `privekas_log` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`jumlah` INT(11) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`))";
    }

    /**
     * Removes the old withdrawal before the edit.
     */
    public static String priveKasUpdate1() {
        return "CREATE TRIGGER `privekas_update1` BEFORE UPDATE ON `privekas` FOR EACH ROW begin\n"
                +"update data1 set\n"
                +"privekas=privekas-old.jumlah where tgl=old.tgl;\n"
                +"update bbu set d=d-old.jumlah where lineid=44;\n"
                +"update bbu set k=k-old.jumlah where lineid=9;\n"
                +"update jeniskas set k = k - old.jumlah where idkas = old.idkas;\n"
                +"end";
    }

    /**
     * Adds the edited withdrawal, so moving it to another date shifts the amount between the two
     * data1 rows.
     */
    public static String priveKasUpdate2() {
        return "CREATE TRIGGER `privekas_update2` AFTER UPDATE ON `privekas` FOR EACH ROW begin\n"
                +"update bbu set d=d + new.jumlah where lineid=44;\n"
                +"update bbu set k=k+new.jumlah where lineid=9;\n"
                +"update data1 set privekas = privekas+new.jumlah where tgl=new.tgl;\n"
                +"update jeniskas set k = k + new.jumlah where idkas = new.idkas;\n"
                +"end";
    }

    /**
     * Products withdrawn from stock: qproduk units valued at nilaiproduk. There is no cash
     * account, so jeniskas is untouched.
     */
    public static String priveProduk() {
        return "CREATE TABLE `priveproduk` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`produkid` VARCHAR(50) NOT NULL,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`qproduk` INT(11) NOT NULL,\n"
                +"`nilaiproduk` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`),\n"
                +"CONSTRAINT `FK_priveproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Fires BEFORE DELETE. It returns qproduk to stok and nilaiproduk to mstok, lowers prive, and
     * takes the value off data1 and bbu 45 and 21.
     */
    public static String priveProdukDelete() {
        return "CREATE TRIGGER `priveproduk_delete` BEFORE DELETE ON `priveproduk` FOR EACH ROW begin\n"
                +"update data1 set priveproduk=priveproduk-old.nilaiproduk where tgl=old.tgl;\n"
                +"update bbu set d=d-old.nilaiproduk where lineid=45;\n"
                +"update bbu set k=k-old.nilaiproduk where lineid=21;\n"
                +"update dataproduk set\n"
                +"prive=prive-old.qproduk,\n"
                +"stok=stok+old.qproduk,\n"
                +"mstok=mstok+old.nilaiproduk\n"
                +"where produkid=old.produkid;\n"
                +"end";
    }

    /**
     * Fires AFTER INSERT. Withdrawing 2 units worth 30 raises prive by 2 and lowers stok by 2 and
     * mstok by 30. It adds 30 to bbu 45 (d), bbu 21 (k) and data1.priveproduk for tgl.
     */
    public static String priveProdukInsert() {
        return "CREATE TRIGGER `priveproduk_insert` AFTER INSERT ON `priveproduk` FOR EACH ROW begin\n"
                +"update bbu set d=d + new.nilaiproduk where lineid=45;\n"
                +"update bbu set k=k+new.nilaiproduk where lineid=21;\n"
                +"update data1 set priveproduk=priveproduk+new.nilaiproduk where tgl=new.tgl;\n"
                +"update dataproduk set\n"
                +"prive=prive+new.qproduk,\n"
                +"stok=stok-new.qproduk,\n"
                +"mstok=mstok-new.nilaiproduk\n"
                +"where produkid=new.produkid;\n"
                +"end";
    }

    /**
     * Declared with the same columns as priveproduk, so no defaults apply on restore.
     */
    private static String priveProdukLog() {
        return "CREATE TABLE `priveproduk_log` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`produkid` VARCHAR(50) NOT NULL,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`qproduk` INT(11) NOT NULL,\n"
                +"`nilaiproduk` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`))";
    }

    /**
     * Returns the old withdrawal to stock before the edit.
     */
    public static String priveProdukUpdate1() {
        return "CREATE TRIGGER `priveproduk_update1` BEFORE UPDATE ON `priveproduk` FOR EACH ROW begin\n"
                +"update data1 set priveproduk=priveproduk-old.nilaiproduk where tgl=old.tgl;\n"
                +"update bbu set d=d-old.nilaiproduk where lineid=45;\n"
                +"update bbu set k=k-old.nilaiproduk where lineid=21;\n"
                +"update dataproduk set\n"
                +"prive=prive-old.qproduk,\n"
                +"stok=stok+old.qproduk,\n"
                +"mstok=mstok+old.nilaiproduk\n"
                +"where produkid=old.produkid;\n"
                +"end";
    }

    /**
     * Applies the edited withdrawal to stock, data1 and bbu.
     */
    public static String priveProdukUpdate2() {
        return "CREATE TRIGGER `priveproduk_update2` AFTER UPDATE ON `priveproduk` FOR EACH ROW begin\n"
                +"update bbu set d=d + new.nilaiproduk where lineid=45;\n"
                +"update bbu set k=k+new.nilaiproduk where lineid=21;\n"
                +"update data1 set priveproduk=priveproduk+new.nilaiproduk where tgl=new.tgl;\n"
                +"update dataproduk set\n"
                +"prive=prive+new.qproduk,\n"
                +"stok=stok-new.qproduk,\n"
                +"mstok=mstok-new.nilaiproduk\n"
                +"where produkid=new.produkid;\n"
                +"end";
    }

    /**
     * Cash count differences per account: lebih for a surplus and kurang for a shortfall. Both may
     * be set in one row.
     */
    public static String selisihKas() {
        return "CREATE TABLE `selisihkas` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`idkas` VARCHAR(50) NOT NULL,\n"
                +"`lebih` FLOAT(13, 2) NOT NULL,\n"
                +"`kurang` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`),\n"
                +"CONSTRAINT `FK_selisihkas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Fires AFTER DELETE, unlike most delete triggers here. The old row's values stay readable, so
     * the reversal is the same. lebih comes off d and kurang off k of the account in one
     * statement.
     */
    public static String selisihKasDelete() {
        return "CREATE TRIGGER `selisihkas_delete` AFTER DELETE ON `selisihkas` FOR EACH ROW begin\n"
                +"update bbu set d=d-old.lebih where lineid=3;\n"
                +"update bbu set k=k-old.lebih where lineid=47;\n"
                +"update bbu set d=d-old.kurang where lineid=48;\n"
                +"update bbu set k=k-old.kurang where lineid=5;\n"
                +"update data1 set\n"
                +"sellebih=sellebih-old.lebih,\n"
                +"selkurang=selkurang-old.kurang\n"
                +"where tgl=old.tgl;\n"
                +"update jeniskas set k = k - old.kurang, d = d - old.lebih where idkas = old.idkas;\n"
                +"end";
    }

    /**
     * Fires AFTER INSERT. lebih 20 and kurang 0 add 20 to bbu 3 (d), bbu 47 (k), data1.sellebih
     * and the account's d. The kurang statements add 0.
     */
    public static String selisihKasInsert() {
        return "CREATE TRIGGER `selisihkas_insert` AFTER INSERT ON `selisihkas` FOR EACH ROW begin\n"
                +"update bbu set d=d + new.lebih where lineid=3;\n"
                +"update bbu set k=k+new.lebih where lineid=47;\n"
                +"update bbu set d=d + new.kurang where lineid=48;\n"
                +"update bbu set k=k+new.kurang where lineid=5;\n"
                +"update data1 set sellebih=sellebih+new.lebih, selkurang=selkurang+new.kurang where tgl=new.tgl;\n"
                +"update jeniskas set k = k + new.kurang, d = d + new.lebih where idkas = new.idkas;\n"
                +"end";
    }

    /**
     * The log lacks idkas and stores lebih and kurang as INT(11). Restored rows get " cash on
     * hand".
     */
    private static String selisihKasLog() {
        return "CREATE TABLE `selisihkas_log` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`lebih` INT(11) NOT NULL,\n"
                +"`kurang` INT(11) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`))";
    }

    /**
     * Static methods that return the SQL text for triggers, tables and views used
     * in the database update.
     */
    public static String selisihKasUpdate1() {
        // Takes the old lebih and kurang off bbu, data1 and the account before the edit.
        String retval;
        retval = "CREATE TRIGGER `selisihkas_update1` BEFORE UPDATE ON `selisihkas` FOR EACH ROW begin\n" +
"update bbu set d=d-old.lebih where lineid=3;\n" +
"update bbu set k=k-old.lebih where lineid=47;\n" +
"update bbu set d=d-old.kurang where lineid=48;\n" +
"update bbu set k=k-old.kurang where lineid=5;\n" +
"update data1 set\n" +
"sellebih=sellebih-old.lebih,\n" +
"selkurang=selkurang-old.kurang\n" +
"where tgl=old.tgl;\n" +
"update jeniskas set k = k - old.kurang, d = d - old.lebih where idkas = old.idkas;\n" +
"end";
        return retval;
    }

    /**
     * Adds the edited lebih and kurang after the change, mirroring selisihkas_insert.
     */
    public static String selisihKasUpdate2() {
        String retval;
        retval="CREATE TRIGGER `selisihkas_update2` AFTER UPDATE ON `selisihkas` FOR EACH ROW begin\n" +
"update bbu set d=d + new.lebih where lineid=3;\n" +
"update bbu set k=k+new.lebih where lineid=47;\n" +
"update bbu set d=d + new.kurang where lineid=48;\n" +
"update bbu set k=k+new.kurang where lineid=5;\n" +
"update data1 set sellebih=sellebih+new.lebih, selkurang=selkurang+new.kurang where tgl=new.tgl;\n" +
"update jeniskas set k = k + new.kurang, d = d + new.lebih where idkas = new.idkas;\n" +
"end";
        return retval;
    }

    /**
     * Customer payments received into idkas. The customer foreign key has ON UPDATE CASCADE but no
     * ON DELETE clause.
     */
    public static String terimaPiutang() {
        String retval;
        retval="CREATE TABLE `terimapiutang` (\n" +
"`tgl` DATE NOT NULL,\n" +
"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
"`customerid` VARCHAR(50) NOT NULL,\n" +
"`ket1` VARCHAR(50) NOT NULL,\n" +
"`ket2` VARCHAR(50) NOT NULL,\n" +
"`idkas` VARCHAR(50) NOT NULL,\n" +
"`jum` FLOAT(13, 2) NOT NULL,\n" +
"PRIMARY KEY (`trxid`),\n" +
"CONSTRAINT `FK_terumapiutang_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
"CONSTRAINT `FK_terimapiutang_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON UPDATE CASCADE)";
        return retval;
    }

    /**
     * Fires BEFORE DELETE. It lowers penerimaan and raises sisa by old.jum, and takes old.jum off
     * bbu 1007 and 2007 and the account's d.
     */
    public static String terimaPiutangDelete() {
        String retval;
        retval = "CREATE TRIGGER `terimapiutang_delete` BEFORE DELETE ON `terimapiutang` FOR EACH ROW begin\n"+
"update datacustomer set\n"+
"penerimaan=penerimaan-old.jum,\n"+
"sisa=sisa+old.jum\n"+
"where customerid=old.customerid;\n"+
"update bbu set d=d-old.jum where lineid=1007;\n"+
"update bbu set k=k-old.jum where lineid=2007;\n"+
"update jeniskas set d = d - old.jum where idkas = old.idkas;\n"+
"end";
        return retval;
    }

    /**
     * Fires BEFORE INSERT. Receiving 100 raises the customer's penerimaan by 100, lowers sisa by
     * 100, and adds 100 to bbu 1007 (d), bbu 2007 (k) and the account's d.
     */
    public static String terimaPiutangInsert() {
            String retval;
            retval="CREATE TRIGGER `terimapiutang_insert` BEFORE INSERT ON `terimapiutang` FOR EACH ROW begin\n" +
"update datacustomer set\n" +
"penerimaan=penerimaan+new.jum,\n" +
"sisa =sisa-new.jum\n" +
"where customerid=new.customerid;\n" +
"update bbu set d=d + new.jum where lineid=1007;\n" +
"update bbu set k=k+new.jum where lineid=2007;\n" +
"update jeniskas set d = d + new.jum where idkas = new.idkas;\n" +
"end";
            return retval;
    }

    /**
     * The log lacks idkas and stores jum as INT(11). Restored receipts get " cash on hand".
     */
    private static String terimaPiutangLog() {
        String retval;
        retval="CREATE TABLE `terimapiutang_log` (\n" +
"`tgl` DATE NOT NULL,\n" +
"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
"`customerid` VARCHAR(50) NOT NULL,\n" +
"`ket1` VARCHAR(50) NOT NULL,\n" +
"`ket2` VARCHAR(50) NOT NULL,\n" +
"`jum` INT(11) NOT NULL,\n" +
"PRIMARY KEY (`trxid`))";
        return retval;
    }

    /**
     * Reverses the old receipt before the edit.
     */
    public static String terimaPiutangUpdate1() {
        String retval;
        retval="CREATE TRIGGER `terimapiutang_update1` BEFORE UPDATE ON `terimapiutang` FOR EACH ROW begin\n" +
"update datacustomer set\n" +
"penerimaan=penerimaan-old.jum,\n" +
"sisa=sisa+old.jum\n" +
"where customerid=old.customerid;\n" +
"update bbu set d=d-old.jum where lineid=1007;\n" +
"update bbu set k=k-old.jum where lineid=2007;\n" +
"update jeniskas set d = d - old.jum where idkas = old.idkas;\n" +
"end";
        return retval;
    }

    /**
     * Applies the edited receipt, so a change from 100 to 80 leaves sisa 20 higher than before.
     */
    public static String terimaPiutangUpdate2() {
        String retval;
        retval="CREATE TRIGGER `terimapiutang_update2` AFTER UPDATE ON `terimapiutang` FOR EACH ROW begin\n"+
"update datacustomer set\n"+
"penerimaan=penerimaan+new.jum,\n"+
"sisa =sisa-new.jum\n"+
"where customerid=new.customerid;\n"+
"update bbu set d=d + new.jum where lineid=1007;\n"+
"update bbu set k=k+new.jum where lineid=2007;\n"+
"update jeniskas set d = d + new.jum where idkas = new.idkas;\n"+
"end";
        return retval;
    }

    /**
     * Moves cash between two jeniskas rows. Both sumber and tujuan are foreign keys to
     * jeniskas.idkas. The table is new in this schema and is not in namaTab, so it starts empty.
     */
    public static String transferKas() {
        String retval;
        retval="CREATE TABLE `transferkas` (\n" +
"`tgl` DATE NOT NULL,\n" +
"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
"`sumber` VARCHAR(50) NOT NULL,\n" +
"`tujuan` VARCHAR(50) NOT NULL,\n" +
"`ket1` VARCHAR(50) NOT NULL,\n" +
"`ket2` VARCHAR(50) NOT NULL,\n" +
"`jum` FLOAT(13, 2) NOT NULL,\n" +
"PRIMARY KEY (`trxid`),\n" +
"CONSTRAINT `FK_sumbertransferkas_jeniskas` FOREIGN KEY (`sumber`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
"CONSTRAINT `FK_tujuantransferkas_jeniskas` FOREIGN KEY (`tujuan`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return retval;
    }

    /**
     * Fires BEFORE DELETE. It takes old.jum off k of the source and d of the destination.
     */
    public static String transferKasDelete() {
        String retval;
        retval="CREATE TRIGGER [transferkas_delete] BEFORE DELETE ON [transferkas] FOR EACH ROW\n" +
"BEGIN\n" +
"  update jeniskas set k = k - old.jum where idkas = old.sumber;\n" +
"  update jeniskas set d = d - old.jum where idkas = old.tujuan;\n" +
"END";
        return retval;
    }

    /**
     * Fires AFTER INSERT. Moving 500 from account A to B adds 500 to A.k and to B.d. If sumber and
     * tujuan are the same, that one row gets 500 on both sides.
     */
    public static String transferKasInsert() {
        String retval;
        retval="CREATE TRIGGER [transferkas_insert] AFTER INSERT ON [transferkas] FOR EACH ROW\n" +
"BEGIN\n" +
"  update jeniskas set k = k + new.jum where idkas = new.sumber;\n" +
"  update jeniskas set d = d + new.jum where idkas = new.tujuan;\n" +
"END";
        return retval;
    }

    /**
     * Reverses the old transfer before the edit, including when the accounts change.
     */
    public static String transferKasUpdate1() {
        String retval;
        retval="CREATE TRIGGER [transferkas_update1] BEFORE UPDATE ON [transferkas] FOR EACH ROW\n" +
"BEGIN\n" +
"  update jeniskas set k = k - old.jum where idkas = old.sumber;\n" +
"  update jeniskas set d = d - old.jum where idkas = old.tujuan;\n" +
"END";
        return retval;
    }

    /**
     * Applies the edited transfer after the change.
     */
    public static String transferKasUpdate2() {
        String retval;
        retval="CREATE TRIGGER [transferkas_update2] AFTER UPDATE ON [transferkas] FOR EACH ROW\n" +
"BEGIN\n" +
"  update jeniskas set k = k + new.jum where idkas = new.sumber;\n" +
"  update jeniskas set d = d + new.jum where idkas = new.tujuan;\n" +
"END";
        return retval;
    }

    /**
     * Cash borrowed from a supplier into idkas. It raises the supplier's kas and sisa and the
     * account's d.
     */
    public static String utangKas() {
        String retval;
        retval="CREATE TABLE `utangkas` (\n" +
"`tgl` DATE NOT NULL,\n" +
"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
"`supplierid` VARCHAR(50) NOT NULL,\n" +
"`ket1` VARCHAR(50) NOT NULL,\n" +
"`ket2` VARCHAR(50) NOT NULL,\n" +
"`idkas` VARCHAR(50) NOT NULL,\n" +
"`jum` FLOAT(13, 2) NOT NULL,\n" +
"PRIMARY KEY (`trxid`),\n" +
"CONSTRAINT `FK_utangkas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
"CONSTRAINT `FK_utangkas_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return retval;
    }

    /**
     * Fires BEFORE DELETE. It takes old.jum off the supplier's kas and sisa, bbu 1008 and 7008,
     * and the account's d.
     */
    public static String utangKasDelete() {
        String retval;
        retval="CREATE TRIGGER `utangkas_delete` BEFORE DELETE ON `utangkas` FOR EACH ROW begin\n" +
"update datasupplier set\n" +
"kas=kas-old.jum,\n" +
"sisa=sisa-old.jum\n" +
"where supplierid=old.supplierid;\n" +
"update bbu set d=d-old.jum where lineid=1008;\n" +
"update bbu set k=k-old.jum where lineid=7008;\n" +
"update jeniskas set d = d - old.jum where idkas = old.idkas;\n" +
"end";
        return retval;
    }

    /**
     * Fires BEFORE INSERT. Borrowing 600 adds 600 to kas and sisa of the supplier, bbu 1008 (d),
     * bbu 7008 (k) and the account's d.
     */
    public static String utangKasInsert() {
        String retval;
        retval="CREATE TRIGGER `utangkas_insert` BEFORE INSERT ON `utangkas` FOR EACH ROW begin\n" +
"update datasupplier set\n" +
"kas=kas+new.jum,\n" +
"sisa=sisa+new.jum\n" +
"where supplierid=new.supplierid;\n" +
"update bbu set d=d + new.jum where lineid=1008;\n" +
"update bbu set k=k+new.jum where lineid=7008;\n" +
"update jeniskas set d = d + new.jum where idkas = new.idkas;\n" +
"end";
        return retval;
    }

    /**
     * The log lacks idkas and stores jum as INT(11). Restored rows get " cash on hand".
     */
    private static String utangKasLog() {
        String retval;
        retval="CREATE TABLE `utangkas_log` (\n" +
"`tgl` DATE NOT NULL,\n" +
"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
"`supplierid` VARCHAR(50) NOT NULL,\n" +
"`ket1` VARCHAR(50) NOT NULL,\n" +
"`ket2` VARCHAR(50) NOT NULL,\n" +
"`jum` INT(11) NOT NULL,\n" +
"PRIMARY KEY (`trxid`))";
        return retval;
    }

    /**
     * Reverses the old loan before the edit.
     */
    public static String utangKasUpdate1() {
        String retval;
        retval="CREATE TRIGGER `utangkas_update1` BEFORE UPDATE ON `utangkas` FOR EACH ROW begin\n" +
"update datasupplier set\n" +
"kas=kas-old.jum,\n" +
"sisa=sisa-old.jum\n" +
"where supplierid=old.supplierid;\n" +
"update bbu set d=d-old.jum where lineid=1008;\n" +
"update bbu set k=k-old.jum where lineid=7008;\n" +
"update jeniskas set d = d - old.jum where idkas = old.idkas;\n" +
"end";
        return retval;
    }

    /**
     * Applies the edited loan, mirroring utangkas_insert.
     */
    public static String utangKasUpdate2() {
        String retval;
        retval="CREATE TRIGGER `utangkas_update2` AFTER UPDATE ON `utangkas` FOR EACH ROW begin\n" +
"update datasupplier set\n" +
"kas=kas+new.jum,\n" +
"sisa=sisa+new.jum\n" +
"where supplierid=new.supplierid;\n" +
"update bbu set d=d + new.jum where lineid=1008;\n" +
"update bbu set k=k+new.jum where lineid=7008;\n" +
"update jeniskas set d = d + new.jum where idkas = new.idkas;\n" +
"end";
        return retval;
    }

    /**
     * Uses inner joins, so a damage row appears only when its peralatanid exists in both
     * peralatanawal and dataperalatan. Equipment that came in only through beliperalatan has no
     * peralatanawal row and is left out.
     */
    private static String v_bbuResetterPeralatanRusak() {
        String retval;
        retval="CREATE VIEW [v_bburesetterperalatanrusak] AS SELECT\n" +
"       `bebanperalatanrusak`.`peralatanid` AS `peralatanid`, \n" +
"       `peralatanawal`.`mawal` AS `mawal`, \n" +
"       `peralatanawal`.`estimasi` AS `estimasi`, \n" +
"       `dataperalatan`.`totalpenyusutan` AS `totalpenyusutan`\n" +
"FROM   ((`bebanperalatanrusak`\n" +
"        JOIN `peralatanawal` ON ((`bebanperalatanrusak`.`peralatanid` = `peralatanawal`.`peralatanid`)))\n" +
"        JOIN `dataperalatan` ON ((`bebanperalatanrusak`.`peralatanid` = `dataperalatan`.`peralatanid`)))";
        return retval;
    }

    /**
     * Gives one row per nomor. d is the summed d - k times dk, and k is the summed k - d times kd.
     * A group with d total 500 and k total 200 and dk 1, kd 0 gives d 300 and k 0. dk and kd are
     * bare columns in a GROUP BY, so SQLite takes them from one row of the group, and rows sharing
     * a nomor need equal dk and kd.
     */
    private static String v_bbuj() {
        String retval;
        retval="CREATE VIEW `v_bbuj`  AS SELECT \n" +
"       `bbu`.`nomor` AS `nomor`, \n" +
"       `bbu`.`akun` AS `akun`, \n" +
"       (SUM ((`bbu`.`d` - `bbu`.`k`)) * `bbu`.`dk`) AS `d`, \n" +
"       (SUM ((`bbu`.`k` - `bbu`.`d`)) * `bbu`.`kd`) AS `k`\n" +
"FROM   `bbu`\n" +
"GROUP  BY `bbu`.`nomor`";
        return retval;
    }

    /**
     * Exposes a subset of data1 with lower-cased aliases. It leaves out Bulan, the saldo columns,
     * bonussaldo, bebanjasa and the three bebanc columns.
     */
    private static String v_data1() {
        String retval;
        retval="CREATE VIEW [v_data1] AS SELECT \n" +
"       `data1`.`tgl` AS `tgl`, \n" +
"       `data1`.`privekas` AS `privekas`, \n" +
"       `data1`.`priveproduk` AS `priveproduk`, \n" +
"       `data1`.`sellebih` AS `sellebih`, \n" +
"       `data1`.`selkurang` AS `selkurang`, \n" +
"       `data1`.`pendapatan` AS `pendapatan`, \n" +
"       `data1`.`jualproduk` AS `jualproduk`, \n" +
"       `data1`.`disJual` AS `disjual`, \n" +
"       `data1`.`disPendapatan` AS `dispendapatan`, \n" +
"       `data1`.`mjualproduk` AS `mjualproduk`, \n" +
"       `data1`.`disbeliProduk` AS `disbeliproduk`, \n" +
"       `data1`.`disBeliLengkap` AS `disbelilengkap`, \n" +
"       `data1`.`disBeliAlat` AS `disbelialat`, \n" +
"       `data1`.`bebankas` AS `bebankas`, \n" +
"       `data1`.`bebanproduk` AS `bebanproduk`, \n" +
"       `data1`.`bebanperlengkapan` AS `bebanperlengkapan`, \n" +
"       `data1`.`bebanperalatan` AS `bebanperalatan`\n" +
"FROM   `data1`";
        return retval;
    }

    /**
     * Gives one row per customer, with sums taken from left-joined pendapatan, piutangkas and
     * jualproduk rows. A customer with no rows in one of those tables gets NULL for that table's
     * sums rather than 0.
     */
    private static String v_dataCustomer() {
        String retval;
        retval="CREATE VIEW [v_dataCustomer] AS SELECT \n" +
"`datacustomer`.`customerid` AS `customerid`,\n" +
"`datacustomer`.`ket1` AS `ket1`,\n" +
"`datacustomer`.`ket2` AS `ket2`,\n" +
"`datacustomer`.`paket` AS `paket`,\n" +
"`datacustomer`.`periodelalu` AS `periodelalu`,\n" +
"sum(`pendapatan`.`jumpendapatan`) AS `pend`,\n" +
"sum(`piutangkas`.`jum`) AS `piutangkas`,\n" +
"sum(`jualproduk`.`jumproduk`) AS `produk`,\n" +
"sum(`pendapatan`.`dis`) AS `disPend`,\n" +
"sum(`jualproduk`.`dis`) AS `disJual` \n" +
"from (((`datacustomer` left join `pendapatan` on((`pendapatan`.`customerid` = `datacustomer`.`customerid`))) left join `piutangkas` on((`piutangkas`.`customerid` = `datacustomer`.`customerid`))) left join `jualproduk` on((`jualproduk`.`customerid` = `datacustomer`.`customerid`))) group by `datacustomer`.`customerid` ";
        return retval;
    }

    /**
     * Lists only customers with paket > 0. piutangPaket = paket + periodelalu - penerimaan, so 500
     * + 100 - 450 gives 150.
     */
    private static String v_dataCustomerPaket() {
        String retval;
        retval="CREATE VIEW [v_datacustomerpaket] AS SELECT \n" +
"       `datacustomer`.`customerid` AS `customerid`, \n" +
"       `datacustomer`.`paket` AS `paket`, \n" +
"       `datacustomer`.`periodelalu` AS `periodelalu`, \n" +
"       `datacustomer`.`penerimaan` AS `penerimaan`, \n" +
"       ((`datacustomer`.`paket` + `datacustomer`.`periodelalu`) - `datacustomer`.`penerimaan`) AS `piutangPaket`\n" +
"FROM   `datacustomer`\n" +
"WHERE  (`datacustomer`.`paket` > 0)";
        return retval;
    }

    /**
     * Exposes dataperalatan without the penyusutan, penyusutanakhir, penyusutanrusak and mrusak
     * columns.
     */
    private static String v_dataPeralatan() {
        String retval;
        retval="CREATE VIEW [v_dataperalatan] AS SELECT \n" +
"       `dataperalatan`.`tgl` AS `tgl`, \n" +
"       `dataperalatan`.`peralatanid` AS `peralatanid`, \n" +
"       `dataperalatan`.`kode` AS `kode`, \n" +
"       `dataperalatan`.`namaperalatan` AS `namaperalatan`, \n" +
"       `dataperalatan`.`harsat` AS `harsat`, \n" +
"       `dataperalatan`.`stok` AS `stok`, \n" +
"       `dataperalatan`.`mstok` AS `mstok`, \n" +
"       `dataperalatan`.`estimasi` AS `estimasi`, \n" +
"       `dataperalatan`.`totalpenyusutan` AS `totalpenyusutan`, \n" +
"       `dataperalatan`.`qrusak` AS `qrusak`, \n" +
"       `dataperalatan`.`bebanrusak` AS `bebanrusak`, \n" +
"       `dataperalatan`.`tglpenyusutanakhir` AS `tglpenyusutanakhir`\n" +
"FROM   `dataperalatan`";
        return retval;
    }

    /**
     * Lists sales with namaproduk renamed to nama. A sale whose product is missing shows NULL
     * there because of the left join.
     */
    private static String v_jualProduk() {
        String retval;
        retval="CREATE VIEW [v_jualproduk] AS SELECT \n" +
"       `jualproduk`.`trxid` AS `trxid`, \n" +
"       `jualproduk`.`tgl` AS `tgl`, \n" +
"       `jualproduk`.`customerid` AS `customerid`, \n" +
"       `jualproduk`.`produkid` AS `produkid`, \n" +
"       `dataproduk`.`namaproduk` AS `nama`, \n" +
"       `jualproduk`.`jenis` AS `jenis`, \n" +
"       `jualproduk`.`ket1` AS `ket1`, \n" +
"       `jualproduk`.`ket2` AS `ket2`, \n" +
"       `jualproduk`.`qproduk` AS `qproduk`, \n" +
"       `jualproduk`.`jumproduk` AS `jumproduk`, \n" +
"       `jualproduk`.`dis` AS `dis`, \n" +
"       `jualproduk`.`idkas` AS `idkas`, \n" +
"       `jualproduk`.`penerimaan` AS `penerimaan` \n" +
"FROM   (`jualproduk`\n" +
" LEFT JOIN `dataproduk` ON ((`jualproduk`.`produkid` = `dataproduk`.`produkid`)))";
        return retval;
    }

    /**
     * Builds a daily report from each data1 row. pendapatan = sellebih - selkurang + bonussaldo +
     * pendapatan + the three purchase discounts - disPendapatan. penjualan = jualproduk +
     * jualsaldo - disJual, and labajual subtracts mjualproduk and mjualsaldo from it. labaKotor
     * adds pendapatan and labajual. laba_rugi subtracts beban_usaha and bebanperalatan, and
     * lababersih also subtracts prive. Example: pendapatan 300, jualproduk 200, disJual 20,
     * mjualproduk 120, bebankas 50, bebanperalatan 10 and privekas 30 give labajual 60, labaKotor
     * 360, laba_rugi 300 and lababersih 270.
     */
    private static String v_lapHarian() {
        String retval;
        retval="CREATE VIEW [v_lap_harian] AS SELECT \n" +
"       [data1].[tgl] AS [tgl], \n" +
"       [data1].[sellebih] - [data1].[selkurang] + [data1].[bonussaldo] + [data1].[pendapatan] + [data1].[disbeliProduk] + [data1].[disBeliLengkap] + [data1].[disBeliAlat] - [data1].[disPendapatan] AS [pendapatan], \n" +
"       [data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] AS [penjualan], \n" +
"       [data1].[mjualproduk] + [data1].[mjualsaldo] AS [modalJual], \n" +
"       [data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] - [data1].[mjualproduk] - [data1].[mjualsaldo] AS [labajual], \n" +
"       ([data1].[sellebih] - [data1].[selkurang] + [data1].[bonussaldo] + [data1].[pendapatan] + [data1].[disbeliProduk] + [data1].[disBeliLengkap] + [data1].[disBeliAlat] - [data1].[disPendapatan]) + ([data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] - [data1].[mjualproduk] - [data1].[mjualsaldo]) AS [labaKotor], \n" +
"       [data1].[bebankas] + [data1].[bebanproduk] + [data1].[bebansaldo] + [data1].[bebanperlengkapan] + [data1].[bebanjasa] + [data1].[bebanckas] + [data1].[bebancproduk] + [data1].[bebancperlengkapan] AS [beban_usaha], \n" +
"       [data1].[bebanperalatan] AS [bebanAset], \n" +
"       (([data1].[sellebih] - [data1].[selkurang] + [data1].[bonussaldo] + [data1].[pendapatan] + [data1].[disbeliProduk] + [data1].[disBeliLengkap] + [data1].[disBeliAlat] - [data1].[disPendapatan]) + ([data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] - [data1].[mjualproduk] - [data1].[mjualsaldo])) - ([data1].[bebankas] + [data1].[bebanproduk] + [data1].[bebansaldo] + [data1].[bebanperlengkapan] + [data1].[bebanjasa] + [data1].[bebanckas] + [data1].[bebancproduk] + [data1].[bebancperlengkapan]) - ([data1].[bebanperalatan]) AS [laba_rugi], \n" +
"       [data1].[privekas] + [data1].[priveproduk] + [data1].[privesaldo] AS [prive], \n" +
"       (([data1].[sellebih] - [data1].[selkurang] + [data1].[bonussaldo] + [data1].[pendapatan] + [data1].[disbeliProduk] + [data1].[disBeliLengkap] + [data1].[disBeliAlat] - [data1].[disPendapatan]) + ([data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] - [data1].[mjualproduk] - [data1].[mjualsaldo])) - ([data1].[bebankas] + [data1].[bebanproduk] + [data1].[bebansaldo] + [data1].[bebanperlengkapan] + [data1].[bebanjasa] + [data1].[bebanckas] + [data1].[bebancproduk] + [data1].[bebancperlengkapan]) - ([data1].[bebanperalatan]) - ([data1].[privekas] + [data1].[priveproduk] + [data1].[privesaldo]) AS [lababersih], \n" +
"       [data1].[Bulan] AS [Bulan]\n" +
"FROM   [data1]";
        return retval;
    }

    /**
     * Sums v_lap_harian per Bulan. modalJual and bebanAset are not carried over. Being built on
     * v_lap_harian, it needs that view to exist when it is queried.
     */
    private static String v_lap_bulanan() {
        String retval;
        retval="CREATE VIEW [v_lap_bulanan] AS SELECT \n" +
"       [v_lap_harian].[Bulan] AS `Bulan`, \n" +
"       SUM (`v_lap_harian`.`pendapatan`) AS `pendapatan`, \n" +
"       SUM (`v_lap_harian`.`penjualan`) AS `penjualan`, \n" +
"       SUM (`v_lap_harian`.`labajual`) AS `labajual`, \n" +
"       SUM (`v_lap_harian`.`labaKotor`) AS `labakotor`, \n" +
"       SUM (`v_lap_harian`.`beban_usaha`) AS `beban_usaha`, \n" +
"       SUM (`v_lap_harian`.`laba_rugi`) AS `laba_rugi`, \n" +
"       SUM (`v_lap_harian`.`prive`) AS `prive`, \n" +
"       SUM (`v_lap_harian`.`lababersih`) AS `lababersih`\n" +
"FROM   `v_lap_harian`\n" +
"GROUP  BY [Bulan]";
        return retval;
    }

    /**
     * Exposes dataproduk's stock columns without ket1, ket2, the price columns or mawal.
     */
    private static String v_stokProduk() {
        String retval;
        retval="CREATE VIEW [v_stokproduk] AS SELECT \n" +
"       `dataproduk`.`produkid` AS `produkid`, \n" +
"       `dataproduk`.`kode` AS `kode`, \n" +
"       `dataproduk`.`namaproduk` AS `namaproduk`, \n" +
"       `dataproduk`.`qawal` AS `qawal`, \n" +
"       `dataproduk`.`beli` AS `beli`, \n" +
"       `dataproduk`.`jual` AS `jual`, \n" +
"       `dataproduk`.`prive` AS `prive`, \n" +
"       `dataproduk`.`beban` AS `beban`, \n" +
"       `dataproduk`.`stok` AS `stok`, \n" +
"       `dataproduk`.`mstok` AS `mstok`\n" +
"FROM   `dataproduk`";
        return retval;
    }

}
