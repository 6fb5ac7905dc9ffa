/*
 * Migrates the SQLite data to version 8, where each row copied back gets an idperusahaan value
 * tying it to one company. update runs a fixed sequence. Old tables are copied into log_ tables,
 * then old triggers and tables are dropped and new tables and triggers are created. Next, the
 * company details in properti are read into static fields, installed in Aplikasi and written as a
 * dataperusahaan row. Finally, rows are copied back from each log_ table with the company id
 * added, and the log_ tables are dropped. The static fields carry the id, name, address and phone
 * between these steps, so the steps only work in that order. updatePk is a separate public step
 * that suffixes key columns, and namaTab supplies the table list shared by the copy, drop and key
 * steps.
 */
package com.ralnovia.zetaccounting.db.update.updatev8;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.query.KolomDanIsi;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

public class ExecuteV8 {
    /**
     * Company id shared by setDataPerusahaan, setDataAplikasi, isiDefaultPerusahaan and the
     * generic copy in salinLog. During update, GetId.usaha(new Date()) replaces the
     * MetStr.dateTime() initializer before any of those read it.
     */
    private static String idperusahaan = MetStr.dateTime();
    /**
     * Fallback company name, kept when properti has no row with lineid 1. Because it is static, a
     * value read by one run of setDataPerusahaan stays in place for later runs in the same
     * process.
     */
    private static String namaPerusahaan = "ZET Accounting";
    /**
     * Address and phone default to empty. They stay empty when properti lineid 2 or 3 is missing
     * or still holds its placeholder text, and both end up in dataperusahaan and on the Aplikasi
     * company.
     */
    private static String alamat = "";
    private static String tlp = "";

//==================================================================================================
    private static String queryInsert(TabInfo tab, KolomDanIsi... kolomDanIsi) {
        // Builds one insert statement for the table named by tab. idperusahaan always comes first,
        // with the string form of Aplikasi.getPerusahaan() as its value, so setDataAplikasi must
        // have run before this is called. With pairs (a, 1) and (b, 2) on table T and company P,
        // the result is insert into T (idperusahaan, a, b) values ('P', '1', '2').
        ArrayList<KolomDanIsi> kolomDanIsiArray = new ArrayList<>(Arrays.asList(kolomDanIsi));
        String tabel = tab.namaTab();
        StringBuilder perintah1 = new StringBuilder();
        StringBuilder perintah2 = new StringBuilder();
        perintah1.append("insert into ").append(tabel).append(" (idperusahaan, ");
        // This piece closes the quote around the company value and opens the quote of the first
        // real value. Each later value therefore sits between a ', ' separator and the closing ')
        // added after the loop.
        perintah2.append(") values ('").append(Aplikasi.getPerusahaan()).append("', '");
        // Column names and values are appended in step, so the i-th name always lines up with the
        // i-th value. The separator is written only before the second and later pairs.
        for (int a=0; a<kolomDanIsiArray.size(); a++) {
            if (a > 0) {
                perintah1.append(", ");
                perintah2.append("', '");
            }
            perintah1.append(kolomDanIsiArray.get(a).getNamaKolom());
            perintah2.append(kolomDanIsiArray.get(a).getIsi());
        }
        // The values part goes after the column list, and the final quote and parenthesis close
        // the last value.
        perintah1.append(perintah2);
        perintah1.append("')");
        return perintah1.toString();
    }

    //menggandakan tanda kutip agar nilai aman di dalam literal SQL
    private static String escape(String s) {
        // String.valueOf turns a null into the text null, so a null column value is stored as that
        // four-letter string rather than as SQL NULL. For example, O'Neil becomes O''Neil.
        return String.valueOf(s).replace("'", "''");
    }

//==================================================================================================
    public static void update(Context context, SQLiteDatabase db) {
        // Order matters here. The log tables must be filled before the old tables are dropped.
        // Triggers are dropped before the tables and recreated only once the new tables exist.
        // setDataPerusahaan must read properti lineid 1 before isiDefaultPerusahaan overwrites it
        // with the new id. setDataAplikasi must precede salinLog, because the special-case copies
        // take the company from Aplikasi. The log tables go only after everything has been copied
        // back.
        buatTabLog(db);
        salinTab(db);
        hapusTriger(db);
        hapusTab(db);
        buatTabV8(db);
        buatTrigerV8(db);
        setDataPerusahaan(db);
        setDataAplikasi();
        isiDefaultPerusahaan(db);
        // Rows inserted by this step meet the version 8 triggers, because buatTrigerV8 has already
        // run.
        salinLog(context, db);
        hapusTabLog(db);
    }

    /**
     * Runs each statement LogV8 provides to create the log_ tables that hold the old data during
     * the migration.
     */
    private static void buatTabLog(SQLiteDatabase db) {
        for (String s : LogV8.queryTabLog()) db.execSQL(s);
    }

    /**
     * Copies the current tables into the log_ tables. This has to happen before hapusTab, because
     * afterwards the log_ tables are the only place the old rows exist.
     */
    private static void salinTab(SQLiteDatabase db) {
        for (String s : LogV8.querySalinKeLog()) db.execSQL(s);
    }

    /**
     * Drops the old tables with the statements LogV8 provides; by this point their rows survive
     * only in the log_ tables.
     */
    private static void hapusTab(SQLiteDatabase db) {
        for (String s : LogV8.queryHapusTabel()) db.execSQL(s);
    }

    /**
     * Removes the old triggers by name; update runs this before hapusTab.
     */
    private static void hapusTriger(SQLiteDatabase db) {
        // A plain Drop trigger, without IF EXISTS, makes SQLite raise an error that execSQL throws
        // when the trigger is absent. Every name listed here must therefore exist in the database
        // being upgraded.
        db.execSQL("Drop trigger bayarUtang_Delete");
        db.execSQL("Drop trigger bayarUtang_insert");
        db.execSQL("Drop trigger bayarUtang_update1");
        db.execSQL("Drop trigger bayarUtang_update2");
        db.execSQL("Drop trigger bebanKas_Delete");
        db.execSQL("Drop trigger bebanKas_insert");
        db.execSQL("Drop trigger bebanKas_update1");
        db.execSQL("Drop trigger bebanKas_update2");
        db.execSQL("Drop trigger bebanPeralatanRusak_Delete1");
        db.execSQL("Drop trigger bebanPeralatanRusak_Delete2");
        db.execSQL("Drop trigger bebanPeralatanRusak_insert1");
        db.execSQL("Drop trigger bebanPeralatanRusak_insert2");
        db.execSQL("Drop trigger bebanPeralatanRusak_update1");
        db.execSQL("Drop trigger bebanPeralatanRusak_update2");
        db.execSQL("Drop trigger bebanPerlengkapan_Delete");
        db.execSQL("Drop trigger bebanPerlengkapan_insert");
        db.execSQL("Drop trigger bebanPerlengkapan_update1");
        db.execSQL("Drop trigger bebanPerlengkapan_update2");
        db.execSQL("Drop trigger bebanProduk_insert");
        db.execSQL("Drop trigger bebanProduk_update1");
        db.execSQL("Drop trigger bebanProduk_update2");
        db.execSQL("Drop trigger beliPeralatan_Delete1");
        db.execSQL("Drop trigger beliPeralatan_Delete2");
        db.execSQL("Drop trigger beliPeralatan_insert");
        db.execSQL("Drop trigger beliPeralatan_update1");
        db.execSQL("Drop trigger beliPeralatan_update2");
        db.execSQL("Drop trigger beliPerlengkapan_Delete");
        db.execSQL("Drop trigger beliPerlengkapan_insert");
        db.execSQL("Drop trigger beliPerlengkapan_update1");
        db.execSQL("Drop trigger beliPerlengkapan_update2");
        db.execSQL("Drop trigger beliProduk_Delete");
        db.execSQL("Drop trigger beliProduk_insert");
        db.execSQL("Drop trigger beliProduk_update1");
        db.execSQL("Drop trigger beliProduk_update2");
        db.execSQL("Drop trigger dataCustomer_Delete");
        db.execSQL("Drop trigger dataCustomer_insert");
        db.execSQL("Drop trigger dataCustomer_update1");
        db.execSQL("Drop trigger bebanProduk_Delete");
        db.execSQL("Drop trigger dataPerlengkapan_Delete");
        db.execSQL("Drop trigger dataPerlengkapan_insert");
        db.execSQL("Drop trigger dataPerlengkapan_update1");
        db.execSQL("Drop trigger dataPerlengkapan_update2");
        db.execSQL("Drop trigger dataproduk_Delete");
        db.execSQL("Drop trigger dataproduk_Delete2");
        db.execSQL("Drop trigger dataproduk_insert");
        db.execSQL("Drop trigger dataproduk_update1");
        db.execSQL("Drop trigger dataproduk_update2");
        db.execSQL("Drop trigger dataSupplier_Delete");
        db.execSQL("Drop trigger dataSupplier_insert");
        db.execSQL("Drop trigger dataSupplier_update1");
        db.execSQL("Drop trigger dataSupplier_update2");
        db.execSQL("Drop trigger jualProduk_Delete");
        db.execSQL("Drop trigger jualProduk_insert");
        db.execSQL("Drop trigger jualProduk_update1");
        db.execSQL("Drop trigger jualProduk_update2");
        db.execSQL("Drop trigger kasAwal_Delete");
        db.execSQL("Drop trigger kasAwal_insert");
        db.execSQL("Drop trigger kasAwal_update");
        db.execSQL("Drop trigger pendapatan_Delete");
        db.execSQL("Drop trigger pendapatan_insert");
        db.execSQL("Drop trigger pendapatan_update1");
        db.execSQL("Drop trigger pendapatan_update2");
        db.execSQL("Drop trigger peralatanAwal_Delete");
        db.execSQL("Drop trigger peralatanAwal_Delete2");
        db.execSQL("Drop trigger peralatanAwal_insert");
        db.execSQL("Drop trigger peralatanAwal_update1");
        db.execSQL("Drop trigger peralatanAwal_update2");
        db.execSQL("Drop trigger piutangKas_Delete");
        db.execSQL("Drop trigger piutangKas_insert");
        db.execSQL("Drop trigger piutangKas_update1");
        db.execSQL("Drop trigger piutangKas_update2");
        db.execSQL("Drop trigger priveKas_Delete");
        db.execSQL("Drop trigger priveKas_insert");
        db.execSQL("Drop trigger priveKas_update1");
        db.execSQL("Drop trigger priveKas_update2");
        db.execSQL("Drop trigger priveProduk_Delete");
        db.execSQL("Drop trigger priveProduk_insert");
        db.execSQL("Drop trigger priveProduk_update1");
        db.execSQL("Drop trigger priveProduk_update2");
        db.execSQL("Drop trigger selisihKas_Delete");
        db.execSQL("Drop trigger selisihKas_insert");
        db.execSQL("Drop trigger selisihKas_update1");
        db.execSQL("Drop trigger selisihKas_update2");
        db.execSQL("Drop trigger terimaPiutang_Delete");
        db.execSQL("Drop trigger terimaPiutang_insert");
        db.execSQL("Drop trigger terimaPiutang_update1");
        db.execSQL("Drop trigger terimaPiutang_update2");
        db.execSQL("Drop trigger transferKas_Delete");
        db.execSQL("Drop trigger transferKas_insert");
        db.execSQL("Drop trigger transferKas_update1");
        db.execSQL("Drop trigger transferKas_update2");
        db.execSQL("Drop trigger utangKas_Delete");
        db.execSQL("Drop trigger utangKas_insert");
        db.execSQL("Drop trigger utangKas_update1");
        db.execSQL("Drop trigger utangKas_update2");
        db.execSQL("Drop trigger dataCustomer_update2");
    }

    /**
     * Creates the version 8 tables from TabV8. It follows hapusTab, and salinLog later inserts
     * into tables with the same names as the old ones.
     */
    private static void buatTabV8(SQLiteDatabase db) {
        for (String s : TabV8.queryTab()) db.execSQL(s);
    }

    /**
     * Installs the version 8 triggers, using the same names that hapusTriger removed, once the new
     * tables exist.
     */
    private static void buatTrigerV8(SQLiteDatabase db) {
        db.execSQL(TriggerV8.bayarUtangDelete());
        db.execSQL(TriggerV8.bayarUtangInsert());
        db.execSQL(TriggerV8.bayarUtangUpdate1());
        db.execSQL(TriggerV8.bayarUtangUpdate2());
        db.execSQL(TriggerV8.bebanKasDelete());
        db.execSQL(TriggerV8.bebanKasInsert());
        db.execSQL(TriggerV8.bebanKasUpdate1());
        db.execSQL(TriggerV8.bebanKasUpdate2());
        db.execSQL(TriggerV8.bebanPeralatanRusakDelete1());
        db.execSQL(TriggerV8.bebanPeralatanRusakDelete2());
        db.execSQL(TriggerV8.bebanPeralatanRusakInsert1());
        db.execSQL(TriggerV8.bebanPeralatanRusakInsert2());
        db.execSQL(TriggerV8.bebanPeralatanRusakUpdate1());
        db.execSQL(TriggerV8.bebanPeralatanRusakUpdate2());
        db.execSQL(TriggerV8.bebanPerlengkapanDelete());
        db.execSQL(TriggerV8.bebanPerlengkapanInsert());
        db.execSQL(TriggerV8.bebanPerlengkapanUpdate1());
        db.execSQL(TriggerV8.bebanPerlengkapanUpdate2());
        db.execSQL(TriggerV8.bebanProdukInsert());
        db.execSQL(TriggerV8.bebanProdukUpdate1());
        db.execSQL(TriggerV8.bebanProdukUpdate2());
        db.execSQL(TriggerV8.beliPeralatanDelete1());
        db.execSQL(TriggerV8.beliPeralatanDelete2());
        db.execSQL(TriggerV8.beliPeralatanInsert());
        db.execSQL(TriggerV8.beliPeralatanUpdate1());
        db.execSQL(TriggerV8.beliPeralatanUpdate2());
        db.execSQL(TriggerV8.beliPerlengkapanDelete());
        db.execSQL(TriggerV8.beliPerlengkapanInsert());
        db.execSQL(TriggerV8.beliPerlengkapanupdate1());
        db.execSQL(TriggerV8.beliPerlengkapanUpdate2());
        db.execSQL(TriggerV8.beliProdukDelete());
        db.execSQL(TriggerV8.beliProdukInsert());
        db.execSQL(TriggerV8.beliProdukUpdate1());
        db.execSQL(TriggerV8.beliProdukUpdate2());
        db.execSQL(TriggerV8.dataCustomerDelete());
        db.execSQL(TriggerV8.dataCustomerInsert());
        db.execSQL(TriggerV8.dataCustomerUpdate1());
        db.execSQL(TriggerV8.bebanProdukDelete());
        db.execSQL(TriggerV8.dataPerlengkapanDelete());
        db.execSQL(TriggerV8.dataPerlengkapanInsert());
        db.execSQL(TriggerV8.dataPerlengkapanUpdate1());
        db.execSQL(TriggerV8.dataPerlengkapanUpdate2());
        db.execSQL(TriggerV8.dataprodukDelete());
        db.execSQL(TriggerV8.dataprodukDelete2());
        db.execSQL(TriggerV8.dataprodukInsert());
        db.execSQL(TriggerV8.dataprodukUpdate1());
        db.execSQL(TriggerV8.dataprodukUpdate2());
        db.execSQL(TriggerV8.dataSupplierDelete());
        db.execSQL(TriggerV8.dataSupplierInsert());
        db.execSQL(TriggerV8.dataSupplierUpdate1());
        db.execSQL(TriggerV8.dataSupplierUpdate2());
        db.execSQL(TriggerV8.jualProdukDelete());
        db.execSQL(TriggerV8.jualProdukInsert());
        db.execSQL(TriggerV8.jualProdukUpdate1());
        db.execSQL(TriggerV8.jualProdukUpdate2());
        db.execSQL(TriggerV8.kasAwalDelete());
        db.execSQL(TriggerV8.kasAwalInsert());
        db.execSQL(TriggerV8.kasAwalUpdate());
        db.execSQL(TriggerV8.pendapatanDelete());
        db.execSQL(TriggerV8.pendapatanInsert());
        db.execSQL(TriggerV8.pendapatanUpdate1());
        db.execSQL(TriggerV8.pendapatanUpdate2());
        db.execSQL(TriggerV8.peralatanAwalDelete());
        db.execSQL(TriggerV8.peralatanAwalDelete2());
        db.execSQL(TriggerV8.peralatanAwalInsert());
        db.execSQL(TriggerV8.peralatanAwalUpdate1());
        db.execSQL(TriggerV8.peralatanAwalUpdate2());
        db.execSQL(TriggerV8.piutangKasDelete());
        db.execSQL(TriggerV8.piutangKasInsert());
        db.execSQL(TriggerV8.piutangKasUpdate1());
        db.execSQL(TriggerV8.piutangKasUpdate2());
        db.execSQL(TriggerV8.priveKasDelete());
        db.execSQL(TriggerV8.priveKasInsert());
        db.execSQL(TriggerV8.priveKasUpdate1());
        db.execSQL(TriggerV8.priveKasUpdate2());
        db.execSQL(TriggerV8.priveProdukDelete());
        db.execSQL(TriggerV8.priveProdukInsert());
        db.execSQL(TriggerV8.priveProdukUpdate1());
        db.execSQL(TriggerV8.priveProdukUpdate2());
        db.execSQL(TriggerV8.selisihKasDelete());
        db.execSQL(TriggerV8.selisihKasInsert());
        db.execSQL(TriggerV8.selisihKasUpdate1());
        db.execSQL(TriggerV8.selisihKasUpdate2());
        db.execSQL(TriggerV8.terimaPiutangDelete());
        db.execSQL(TriggerV8.terimaPiutangInsert());
        db.execSQL(TriggerV8.terimaPiutangUpdate1());
        db.execSQL(TriggerV8.terimaPiutangUpdate2());
        db.execSQL(TriggerV8.transferKasDelete());
        db.execSQL(TriggerV8.transferKasInsert());
        db.execSQL(TriggerV8.transferKasUpdate1());
        db.execSQL(TriggerV8.transferKasUpdate2());
        db.execSQL(TriggerV8.utangKasDelete());
        db.execSQL(TriggerV8.utangKasInsert());
        db.execSQL(TriggerV8.utangKasUpdate1());
        db.execSQL(TriggerV8.utangKasUpdate2());
        db.execSQL(TriggerV8.dataCustomerUpdate2());
    }

    /**
     * Refills the new tables from the log_ tables. Four tables whose layout changed are copied by
     * column position through their own methods. Every other table except dataPeralatan is copied
     * by column name, with idperusahaan added as the first column.
     */
    private static void salinLog(Context context, SQLiteDatabase db) {
        // dataperalatan is emptied here and skipped in the loop. It ends up holding only what
        // later inserts in this method put into it, including any trigger effects.
        db.execSQL("delete from dataperalatan");
        for (String tabLamaString : namaTab()) {
            if (!tabLamaString.toLowerCase().equals("dataperalatan")) {
                String a = "select * from log_" + tabLamaString;
                // Matching uses the lower-cased name, so mixed-case entries from namaTab such as
                // jenisKas and dataSupplier reach these cases.
                switch (tabLamaString.toLowerCase()) {
                    case "jeniskas":
                        salinLogJenisKas(db, a);
                        break;
                    case "datacustomer":
                        salinLogDataCustomer(context, db, a);
                        break;
                    case "datasupplier":
                        salinLogDataSupplier(context, db, a);
                        break;
                    case "pendapatanjenis":
                        salinLogPendapatanJenis(db, a);
                        break;
                    default:
                        // Generic copy: every row of the log table is read into memory first, and
                        // the cursor is closed before any insert is issued.
                        ArrayList<String[]> dataIsiLama = new ArrayList<>();
                        Cursor cursor = db.rawQuery(a, null);
                        String[] kolomLama = cursor.getColumnNames();
                        //mendapatkan nama kolom
                        String[] kolomBaru = new String[kolomLama.length + 1];
                        // kolomBaru is the log table's column list shifted right by one, with
                        // idperusahaan in slot 0. For example, log columns (a, b) give
                        // (idperusahaan, a, b).
                        for (int i = 0; i < kolomBaru.length; i++) {
                            if (i == 0) {
                                kolomBaru[i] = "idperusahaan";
                            } else {
                                kolomBaru[i] = kolomLama[i - 1];
                            }
                        }
                        //mengisi array dengan data lama
                        while (cursor.moveToNext()) {
                            String[] isi = new String[kolomBaru.length];
                            for (int i = 0; i < isi.length; i++) {
                                String kolomNow = kolomBaru[i];
                                // This path stamps rows with the static idperusahaan string,
                                // whereas queryInsert and the special-case copies use
                                // Aplikasi.getPerusahaan().
                                if (kolomNow.equals("idperusahaan")) {
                                    isi[i] = idperusahaan;
                                } else {
                                    // Every name after slot 0 came from this cursor's own column
                                    // list, so the lookup by name always finds a column here.
                                    int iKolom = cursor.getColumnIndex(kolomNow);
                                    isi[i] = cursor.getString(iKolom);
                                }
                            }
                            dataIsiLama.add(isi);
                        }
                        Metode.tutupCursor(cursor);
                        //membuat perintah insert ke database
                        StringBuilder perintah = new StringBuilder();
                        // Each row goes in its own insert, for example: insert into
                        // T(idperusahaan, a, b) values ('id', '1', '2').
                        perintah.append("insert into ").append(tabLamaString).append("(");
                        for (int i = 0; i < kolomBaru.length; i++) {
                            if (i > 0) perintah.append(", ");
                            perintah.append(kolomBaru[i]);
                        }
                        perintah.append(") values \n");
                        // awal marks the end of the shared header. Cutting the buffer back to it
                        // discards the previous row's values but keeps the column list.
                        int awal = perintah.length();
                        for (int x = 0; x < dataIsiLama.size(); x++) {
                            String[] dataArray = dataIsiLama.get(x);
                            // A row is executed only when the next row starts, and then the buffer
                            // is cut back to the header; the last row is sent after the loop. With
                            // three rows, row 1 runs at x = 1, row 2 at x = 2, and row 3 after the
                            // loop ends.
                            if (x > 0) {
                                db.execSQL(perintah.toString());
                                perintah.setLength(awal);
                            }
                            perintah.append("(");
                            for (int i = 0; i < dataArray.length; i++) {
                                String s = dataArray[i];
                                if (i > 0) {
                                    perintah.append(", ");
                                }
                                perintah.append("'").append(escape(s)).append("'");
                            }
                            perintah.append(")");
                        }
                        // An empty log table issues no statement, since the header alone has no
                        // values to insert.
                        if (dataIsiLama.size() > 0) db.execSQL(perintah.toString());
                        break;
                }
            }
        }
    }

    /**
     * Copies jeniskas by column position. Each log row must have at least seven columns: the id in
     * column 0, then kategori, atasnama, ket1, ket2, d and k in columns 1 to 6.
     */
    private static void salinLogJenisKas(SQLiteDatabase db, String intruksi) {
        ArrayList<String> idkas = new ArrayList<>();
        ArrayList<String> kodekas = new ArrayList<>();
        ArrayList<String> kategori = new ArrayList<>();
        ArrayList<String> atasnama = new ArrayList<>();
        ArrayList<String> ket1 = new ArrayList<>();
        ArrayList<String> ket2 = new ArrayList<>();
        ArrayList<String> d = new ArrayList<>();
        ArrayList<String> k = new ArrayList<>();
        Cursor cursor = db.rawQuery(intruksi, null);
        while (cursor.moveToNext()) {
            idkas.add(cursor.getString(0));
            // Column 0 is read twice, so the old id fills both idkas and kodekas in the new row.
            kodekas.add(cursor.getString(0));
            kategori.add(cursor.getString(1));
            atasnama.add(cursor.getString(2));
            ket1.add(cursor.getString(3));
            ket2.add(cursor.getString(4));
            d.add(cursor.getString(5));
            k.add(cursor.getString(6));
        }
        Metode.tutupCursor(cursor);
        // One insert per row, tagged with the string form of Aplikasi.getPerusahaan(); every
        // copied value goes through escape.
        for (int i=0; i<idkas.size(); i++) {
            db.execSQL("insert into jeniskas (idperusahaan, idkas, kodekas, kategori, atasnama, ket1, ket2, d, k) values ('" + Aplikasi.getPerusahaan() + "', '" + escape(idkas.get(i)) + "', '" + escape(kodekas.get(i)) + "', '" + escape(kategori.get(i)) + "', '" + escape(atasnama.get(i)) + "', '" + escape(ket1.get(i)) + "', '" + escape(ket2.get(i)) + "', '" + escape(d.get(i)) + "', '" + escape(k.get(i)) + "')");
        }
    }

    /**
     * Copies datacustomer by position. The first 15 columns of each log row go into parallel
     * lists, which are then inserted through queryInsert into the table named by TabDataCustomer.
     */
    private static void salinLogDataCustomer(Context context, SQLiteDatabase db, String intruksi) {
        ArrayList<String> col1 = new ArrayList<>();
        ArrayList<String> col2 = new ArrayList<>();
        ArrayList<String> col3 = new ArrayList<>();
        ArrayList<String> col4 = new ArrayList<>();
        ArrayList<String> col5 = new ArrayList<>();
        ArrayList<String> col6 = new ArrayList<>();
        ArrayList<String> col7 = new ArrayList<>();
        ArrayList<String> col8 = new ArrayList<>();
        ArrayList<String> col9 = new ArrayList<>();
        ArrayList<String> col10 = new ArrayList<>();
        ArrayList<String> col11 = new ArrayList<>();
        ArrayList<String> col12 = new ArrayList<>();
        ArrayList<String> col13 = new ArrayList<>();
        ArrayList<String> col14 = new ArrayList<>();
        ArrayList<String> col15 = new ArrayList<>();
        Cursor cursor = db.rawQuery(intruksi, null);
        while (cursor.moveToNext()) {
            col1.add(cursor.getString(0));
            col2.add(cursor.getString(1));
            col3.add(cursor.getString(2));
            col4.add(cursor.getString(3));
            col5.add(cursor.getString(4));
            col6.add(cursor.getString(5));
            col7.add(cursor.getString(6));
            col8.add(cursor.getString(7));
            col9.add(cursor.getString(8));
            col10.add(cursor.getString(9));
            col11.add(cursor.getString(10));
            col12.add(cursor.getString(11));
            col13.add(cursor.getString(12));
            col14.add(cursor.getString(13));
            col15.add(cursor.getString(14));
        }
        Metode.tutupCursor(cursor);
        for (int i=0; i<col1.size(); i++) {
            // Column 0 feeds both customerid and nama, and columns 1 to 14 shift onto alamat
            // through sisa. Each new row therefore carries 16 values plus idperusahaan.
            KolomDanIsi[] kolomDanIsi = {
                    KolomDanIsi.get("customerid", col1.get(i)),
                    KolomDanIsi.get("nama", col1.get(i)),
                    KolomDanIsi.get("alamat", col2.get(i)),
                    KolomDanIsi.get("tlp", col3.get(i)),
                    KolomDanIsi.get("ket1", col4.get(i)),
                    KolomDanIsi.get("ket2", col5.get(i)),
                    KolomDanIsi.get("paket", col6.get(i)),
                    KolomDanIsi.get("periodelalu", col7.get(i)),
                    KolomDanIsi.get("pendapatan", col8.get(i)),
                    KolomDanIsi.get("piutangkas", col9.get(i)),
                    KolomDanIsi.get("produk", col10.get(i)),
                    KolomDanIsi.get("saldo", col11.get(i)),
                    KolomDanIsi.get("dis", col12.get(i)),
                    KolomDanIsi.get("bebankas", col13.get(i)),
                    KolomDanIsi.get("penerimaan", col14.get(i)),
                    KolomDanIsi.get("sisa", col15.get(i))
            };
            // queryInsert uses the TabDataCustomer built for each row only for its table name.
            db.execSQL(queryInsert(new TabDataCustomer(context), kolomDanIsi));
        }
    }

    /**
     * Same scheme as the customer copy, applied to the supplier log: 15 positional columns, with
     * column 0 used for both supplierid and nama.
     */
    private static void salinLogDataSupplier(Context context, SQLiteDatabase db, String intruksi) {
        ArrayList<String> col1 = new ArrayList<>();
        ArrayList<String> col2 = new ArrayList<>();
        ArrayList<String> col3 = new ArrayList<>();
        ArrayList<String> col4 = new ArrayList<>();
        ArrayList<String> col5 = new ArrayList<>();
        ArrayList<String> col6 = new ArrayList<>();
        ArrayList<String> col7 = new ArrayList<>();
        ArrayList<String> col8 = new ArrayList<>();
        ArrayList<String> col9 = new ArrayList<>();
        ArrayList<String> col10 = new ArrayList<>();
        ArrayList<String> col11 = new ArrayList<>();
        ArrayList<String> col12 = new ArrayList<>();
        ArrayList<String> col13 = new ArrayList<>();
        ArrayList<String> col14 = new ArrayList<>();
        ArrayList<String> col15 = new ArrayList<>();
        Cursor cursor = db.rawQuery(intruksi, null);
        while (cursor.moveToNext()) {
            col1.add(cursor.getString(0));
            col2.add(cursor.getString(1));
            col3.add(cursor.getString(2));
            col4.add(cursor.getString(3));
            col5.add(cursor.getString(4));
            col6.add(cursor.getString(5));
            col7.add(cursor.getString(6));
            col8.add(cursor.getString(7));
            col9.add(cursor.getString(8));
            col10.add(cursor.getString(9));
            col11.add(cursor.getString(10));
            col12.add(cursor.getString(11));
            col13.add(cursor.getString(12));
            col14.add(cursor.getString(13));
            col15.add(cursor.getString(14));
        }
        Metode.tutupCursor(cursor);
        for (int i=0; i<col1.size(); i++) {
            // Unlike the customer mapping, there is no paket column here. Position 5 goes to
            // periodelalu, and positions 8 to 10 go to perlengkapan, peralatan and jasa.
            KolomDanIsi[] kolomDanIsi = {
                    KolomDanIsi.get("supplierid", col1.get(i)),
                    KolomDanIsi.get("nama", col1.get(i)),
                    KolomDanIsi.get("alamat", col2.get(i)),
                    KolomDanIsi.get("tlp", col3.get(i)),
                    KolomDanIsi.get("ket1", col4.get(i)),
                    KolomDanIsi.get("ket2", col5.get(i)),
                    KolomDanIsi.get("periodelalu", col6.get(i)),
                    KolomDanIsi.get("produk", col7.get(i)),
                    KolomDanIsi.get("saldo", col8.get(i)),
                    KolomDanIsi.get("perlengkapan", col9.get(i)),
                    KolomDanIsi.get("peralatan", col10.get(i)),
                    KolomDanIsi.get("jasa", col11.get(i)),
                    KolomDanIsi.get("kas", col12.get(i)),
                    KolomDanIsi.get("dis", col13.get(i)),
                    KolomDanIsi.get("pembayaran", col14.get(i)),
                    KolomDanIsi.get("sisa", col15.get(i))
            };
            // queryInsert reads only the table name from TabDataSupplier and puts the Aplikasi
            // company id first.
            db.execSQL(queryInsert(new TabDataSupplier(context), kolomDanIsi));
        }
    }

    /**
     * Copies pendapatanjenis from a three-column log row: column 0 supplies both jenis and nama,
     * column 1 gives harga and column 2 gives ket.
     */
    private static void salinLogPendapatanJenis(SQLiteDatabase db, String intruksi) {
        ArrayList<String> jenis = new ArrayList<>();
        ArrayList<String> harga = new ArrayList<>();
        ArrayList<String> ket = new ArrayList<>();
        Cursor cursor = db.rawQuery(intruksi, null);
        while (cursor.moveToNext()) {
            jenis.add(cursor.getString(0));
            harga.add(cursor.getString(1));
            ket.add(cursor.getString(2));
        }
        Metode.tutupCursor(cursor);
        for (int i=0; i<jenis.size(); i++) {
            // The copied values pass through escape, while the company goes in as the string form
            // of Aplikasi.getPerusahaan().
            db.execSQL("insert into pendapatanjenis (idperusahaan, jenis, nama, harga, ket) values ('" + Aplikasi.getPerusahaan() + "', '" + escape(jenis.get(i)) + "', '" + escape(jenis.get(i)) + "', '" + escape(harga.get(i)) + "', '" + escape(ket.get(i)) + "')");
        }
    }

    /**
     * Drops the log_ table for each name in namaTab, once update has copied the data back.
     */
    private static void hapusTabLog(SQLiteDatabase db) {
        ArrayList<String> listNama = namaTab();
        // namaTab builds a fresh list on each call, so reversing it here affects no other caller.
        // As a result, the dataPeralatan log is dropped first and the dataCustomer log last.
        Collections.reverse(listNama);
        for (String s : listNama) db.execSQL("drop table log_" + s);
    }

    /**
     * Registers the migrated company: inserts its dataperusahaan row, then points properti lineid
     * 1 at the new id.
     */
    private static void isiDefaultPerusahaan(SQLiteDatabase db) {
        // This statement is built first but executed after the insert. Once it runs, lineid 1 no
        // longer holds the company name that setDataPerusahaan read.
        String q1 = "update properti set isiString = '" + idperusahaan + "' where lineid = 1";
        // Email and ket are stored as empty strings and autoexport as 1. Name, address and phone
        // go through escape, while the id is used as generated.
        db.execSQL("insert into dataperusahaan (idperusahaan, namaperusahaan, alamat, tlp, email, ket, autoexport) values ('" + idperusahaan + "', '" + escape(namaPerusahaan) + "', '" + escape(alamat) + "', '" + escape(tlp) + "', '', '', 1)");
        db.execSQL(q1);
    }

    /**
     * Generates the new company id and reads name, address and phone from properti rows 1, 2 and 3
     * into the static fields.
     */
    private static void setDataPerusahaan(SQLiteDatabase db) {
        // Overwrites the class-initializer id, so every later step of this run uses this value.
        idperusahaan = GetId.usaha(new Date());
        //data lama
        Cursor cursor = db.rawQuery("select isistring from properti where lineid = 1", null);
        // Each lookup keeps the field's current value when no row matches; on the first run in the
        // process, that value is the initializer default.
        if (cursor.moveToNext()) namaPerusahaan = cursor.getString(0);
        Metode.tutupCursor(cursor);
        // Rows still holding the placeholder text are filtered out, so an address that was never
        // filled in stays empty instead of copying the placeholder.
        cursor = db.rawQuery("select isistring from properti where lineid = 2 and isiString != 'Alamat Perusahaan'", null);
        if (cursor.moveToNext()) alamat = cursor.getString(0);
        Metode.tutupCursor(cursor);
        cursor = db.rawQuery("select isistring from properti where lineid = 3 and isiString != 'Tlp Perusahaan'", null);
        if (cursor.moveToNext()) tlp = cursor.getString(0);
        Metode.tutupCursor(cursor);
    }

    /**
     * Publishes the company to Aplikasi so that queryInsert and the special-case copies in
     * salinLog can read it.
     */
    private static void setDataAplikasi() {
        //mengisi data perusahaan
        TabDataPerusahaan.InfoPerusahaan perusahaan = new TabDataPerusahaan.InfoPerusahaan(idperusahaan);
        perusahaan.setTitle(namaPerusahaan);
        Aplikasi.setPerusahaan(perusahaan);
        //memasukkan nama dan lain-lain
        Aplikasi.getPerusahaan().setTitle(namaPerusahaan);
        Aplikasi.getPerusahaan().setAlamat(alamat);
        Aplikasi.getPerusahaan().setTlp(tlp);
    }

    /**
     * Makes keys distinct per company by appending a dash and the string form of
     * Aplikasi.getPerusahaan() to the key column of selected tables. Only rows matched by
     * GetQuery.filterPerusahaanid change. For example, produkid P01 with company X becomes P01-X,
     * and each further call appends again, giving P01-X-X.
     */
    public static void updatePk(SQLiteDatabase db) {
        for (String namaTab : namaTab()) {
            // kPrimer stays null for tables without a case below, and those tables are left
            // untouched.
            String kPrimer = null;
            String namaTabLower = namaTab.toLowerCase();
            // The switch compares the lower-cased name, but the update targets namaTabLower, which
            // the jeniskas case redirects.
            switch (namaTabLower) {
                case "dataproduk":
                    kPrimer= "produkid";
                    break;
                case "datacustomer":
                    kPrimer = "customerid";
                    break;
                case "datasupplier":
                    kPrimer = "supplierid";
                    break;
                // peralatanawal and beliperalatan share the peralatanid key column.
                case "peralatanawal":
                case "beliperalatan":
                    kPrimer = "peralatanid";
                    break;
                case "dataperlengkapan":
                    kPrimer = "perlengkapanid";
                    break;
                case "pendapatanjenis":
                    kPrimer = "jenis";
                    break;
                case "jeniskas":
                    kPrimer = "idkas";
                    // version 11 (Update11Kas) moved jeniskas into kas before this runs in onOpen
                    namaTabLower = "kas";
                    break;
            }
            if (kPrimer != null) {
                // The concatenation runs inside SQLite as one statement per table, so all matching
                // rows of a table change together.
                db.execSQL("update " + namaTabLower
                        + " set " + kPrimer + " = " + kPrimer + " || '-" + Aplikasi.getPerusahaan() + "'"
                        + " where " + GetQuery.filterPerusahaanid(namaTabLower)
                );
            }
        }
    }

    /**
     * Lists the tables the migration handles. salinLog copies them in this order, and hapusTabLog
     * drops their logs in the opposite order. Entries are mixed case and are lower-cased wherever
     * a case is chosen. salinLog and hapusTabLog use these names with the log_ prefix, while
     * updatePk uses them as live table names. Tables without a special case in salinLog take the
     * generic copy.
     */
    public static ArrayList<String> namaTab() {
        ArrayList<String> daftarTab = new ArrayList<>();
        //tab master
        daftarTab.add("dataCustomer");
        // dataMember and dataPeralatanRusak have no case in salinLog or updatePk, so they go
        // through the generic copy and their keys stay unchanged.
        daftarTab.add("dataMember");
        daftarTab.add("dataPeralatanRusak");
        daftarTab.add("dataPerlengkapan");
        daftarTab.add("dataproduk");
        daftarTab.add("dataSupplier");
        daftarTab.add("jenisKas");
        daftarTab.add("pendapatanJenis");
        //tab transaksi
        daftarTab.add("bebanKas");
        daftarTab.add("bebanPeralatanrusak");
        daftarTab.add("bebanPerlengkapan");
        daftarTab.add("bebanProduk");
        daftarTab.add("beliPeralatan");
        daftarTab.add("beliPerlengkapan");
        daftarTab.add("beliProduk");
        daftarTab.add("jualProduk");
        daftarTab.add("kasAwal");
        daftarTab.add("pendapatan");
        daftarTab.add("peralatanAwal");
        daftarTab.add("priveKas");
        daftarTab.add("priveProduk");
        daftarTab.add("selisihKas");
        daftarTab.add("utangKas");
        daftarTab.add("piutangKas");
        daftarTab.add("bayarUtang");
        daftarTab.add("terimaPiutang");
        //keranjang
        daftarTab.add("keranjang_JualProduk");
        daftarTab.add("keranjang_BeliProduk");
        daftarTab.add("keranjang_BeliPerlengkapan");
        daftarTab.add("keranjang_Pendapatan");
        //transferkas
        daftarTab.add("transferKas");
        //peralatan
        daftarTab.add("dataPeralatan");
        return daftarTab;
    }

}
