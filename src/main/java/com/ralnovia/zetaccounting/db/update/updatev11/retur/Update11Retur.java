/*
 * Migrates the database to a schema with return triggers. Existing rows are staged in _log tables,
 * data1, dataproduk, datacustomer and datasupplier are rebuilt, and the data is reloaded. execute
 * fixes the order: the copies are made before any delete or drop, the new tables are created
 * before their triggers, and the triggers exist before the reload, so restored rows pass through
 * the insert triggers that fill bbu.
 */
package com.ralnovia.zetaccounting.db.update.updatev11.retur;

import android.database.sqlite.SQLiteDatabase;

import com.ralnovia.zetaccounting.db.SqliteHelper;

public class Update11Retur {
    /**
     * Tables that are saved and emptied along with the rebuilt ones, then restored with select *,
     * so each must still match its _log copy column for column.
     */
    public static final String [] tabelFk = {"bayarutang","bebankas","bebanperlengkapan","bebanproduk","beliperalatan",
    "beliperlengkapan","beliproduk","jualproduk","keranjang_beliperlengkapan","keranjang_beliproduk","keranjang_jualproduk",
    "keranjang_pendapatan","pendapatan","piutangkas","priveproduk","terimapiutang","utangkas"};

    public static void execute(SqliteHelper sqliteHelper, SQLiteDatabase db){
        sqliteHelper.setText("updating database...\ncreating sales return feature");

        //log all table data
        createLog(db);

        //delete all data from originl table
        deleteDataOnTable(db);

        //drop table data / original table;
        dropTabelData(db);

        //create original table data
        createTableData(db);

        //create trigger
        createTrigger(db);

        //copy data from log to table
        copyDataLog(db);

        //copy fk data from log to table
        copyFkLog(db);

        //drop table tabel log;
        dropTabelLog(db);

        sqliteHelper.setText("updating database...");


    }

    /**
     * Runs last; if any earlier execSQL throws, execute stops and the _log tables remain.
     */
    private static void dropTabelLog(SQLiteDatabase db) {
        String query = null;
        for (String s : tabelFk){
            query  = "drop table "+s+"_log";
            db.execSQL(query);
        }
        db.execSQL("drop table data1_log");
        db.execSQL("drop table dataproduk_log");
        db.execSQL("drop table datacustomer_log");
        db.execSQL("drop table datasupplier_log");
    }

    /**
     * Runs after copyDataLog, so these rows return only once the rebuilt tables are filled again.
     */
    private static void copyFkLog(SQLiteDatabase db) {
        String query = null;
        for (String s : tabelFk){
            query  = "insert into "+s+" select * from "+s+"_log";
            db.execSQL(query);
        }
    }

    /**
     * Positional INSERT ... SELECT, so each select list must match the column count and order of
     * the new table from Tabel11Retur. A source column listed twice, such as jualsaldo or saldo,
     * fills several new columns.
     */
    private static void copyDataLog(SQLiteDatabase db) {
        String query = null;
        query = "insert into data1 select tgl, bulan, privekas, priveproduk, privesaldo, sellebih, selkurang, "+
                "bonussaldo, pendapatan, jualproduk, jualsaldo, disJual, disPendapatan, mjualproduk, mjualsaldo, "+
                "disbeliProduk, disBeliLengkap, disBeliAlat, jualsaldo, jualsaldo, jualsaldo, jualsaldo, bebankas, "+
                "bebanproduk, bebansaldo, bebanperlengkapan, bebanperalatan, bebanjasa, bebanckas, bebancproduk, "+
                "bebancperlengkapan from data1_log";
        db.execSQL(query);

        query = "insert into dataproduk select idperusahaan, produkid, kode, namaproduk, ket1, ket2, modal, grosir, eceran, "+
                "qawal, mawal, beli, jual, prive, beban, jual, beli, stok, mstok from dataproduk_log";
        db.execSQL(query);

        //datacustomer
        query = "insert into datacustomer select idperusahaan, customerid, nama, alamat, tlp, ket1, ket2, paket, periodelalu, "+
                "pendapatan, piutangkas, produk, saldo, saldo, dis, bebankas, penerimaan, sisa from datacustomer_log";
        db.execSQL(query);
        //datasupplier
        query = "insert into datasupplier select idperusahaan, supplierid, nama, alamat, tlp, ket1, ket2, periodelalu, produk, "+
                "saldo, saldo, perlengkapan, saldo, peralatan, jasa, kas, dis, pembayaran, sisa from datasupplier_log";
        db.execSQL(query);
    }

    private static void copyTableIntoLog(SQLiteDatabase db, String nama){
        String query = "insert into "+nama+"_log select * from "+nama;
        db.execSQL(query);
    }

    /**
     * The log tables are created first because each copy inserts into an existing <name>_log
     * table.
     */
    private static void createLog(SQLiteDatabase db){
        for (String query : Log11Retur.queryTab()){
            db.execSQL(query);
        }
        //copy table universal
        copyTableIntoLog(db,"data1");
        copyTableIntoLog(db,"dataproduk");
        copyTableIntoLog(db,"datacustomer");
        copyTableIntoLog(db,"datasupplier");

        //copy table fk
        for (String s : tabelFk){
            copyTableIntoLog(db, s);
        }
    }

    private static void deleteDataOnTable(SQLiteDatabase db) {
        String query = null;
        for (String s : tabelFk){
            query = "delete from "+s;
            db.execSQL(query);
        }
        //universal tabel
        db.execSQL("delete from data1");
        db.execSQL("delete from dataproduk");
        db.execSQL("delete from datacustomer");
        db.execSQL("delete from datasupplier");
    }

    /**
     * Dropping a table also drops its triggers in SQLite, which frees the names Trigger11Retur
     * reuses.
     */
    private static void dropTabelData(SQLiteDatabase db) {
        String query = null;
        query = "drop table data1";
        db.execSQL(query);

        query = "drop table dataproduk";
        db.execSQL(query);

        query = "drop table datacustomer";
        db.execSQL(query);

        query = "drop table datasupplier";
        db.execSQL(query);
    }

    private static void createTableData(SQLiteDatabase db){
        for (String q : Tabel11Retur.queryTab()){
            db.execSQL(q);
        }
    }

    private static void createTrigger(SQLiteDatabase db){
        for (String q : Trigger11Retur.queryTab()){
            db.execSQL(q);
        }
    }
}
