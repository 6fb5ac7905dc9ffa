/*
 * Migrates the database to version 9 by rebuilding a fixed set of tables without losing their
 * rows. update runs the steps in a strict order: it fills the static table-name list, creates the
 * backup tables from LogV9's statements, and copies each table into its "_log" table. It then
 * drops the originals, recreates them from TabV9's statements, copies the rows back, adds
 * TriggerV9's triggers and drops the backups. Every copy and drop step walks the shared name list,
 * so initNamaTab must run before any of them.
 */
package com.ralnovia.zetaccounting.db.update.updatev9;

import android.database.sqlite.SQLiteDatabase;

import com.ralnovia.zetaccounting.db.SqliteHelper;

import java.util.ArrayList;

public class ExecuteV9{

    /**
     * Names of the tables that are rebuilt. Appending "_log" to a name gives its backup table. The
     * list is null until initNamaTab runs.
     */
    private static ArrayList<String> listNamaTab;
    public static void update(SQLiteDatabase db, SqliteHelper objSqliteHelper){
        objSqliteHelper.autoExport(db);
        objSqliteHelper.setText("Updating Database");
        initNamaTab();
        createLog(db);
        salinTab(db);
        dropTab(db);
        createTab(db);//recreate
        salinLog(db);
        // Triggers are created only after the rows are copied back, so they do not fire on the
        // restored rows.
        createTrigger(db);
        dropLog(db);
    }

    public static void initNamaTab(){
        listNamaTab = new ArrayList<>();
        listNamaTab.add("data1");
        listNamaTab.add("datacustomer");
        listNamaTab.add("dataperalatan");
        listNamaTab.add("dataperalatanrusak");
        listNamaTab.add("dataperlengkapan");
        listNamaTab.add("dataproduk");
        listNamaTab.add("datasupplier");
        listNamaTab.add("bbu");
        listNamaTab.add("bebankas");
        listNamaTab.add("bebanperalatanrusak");
        listNamaTab.add("bebanperlengkapan");
        listNamaTab.add("bebanproduk");
        listNamaTab.add("beliperalatan");
        listNamaTab.add("beliperlengkapan");
        listNamaTab.add("beliproduk");
        listNamaTab.add("jualproduk");
        listNamaTab.add("kasawal");
        listNamaTab.add("pendapatan");
        listNamaTab.add("pendapatanjenis");
        listNamaTab.add("peralatanawal");
        listNamaTab.add("privekas");
        listNamaTab.add("priveproduk");
        listNamaTab.add("selisihkas");
        listNamaTab.add("utangkas");
        listNamaTab.add("piutangkas");
        listNamaTab.add("bayarutang");
        listNamaTab.add("terimapiutang");
        listNamaTab.add("keranjang_jualproduk");
        listNamaTab.add("keranjang_beliproduk");
        listNamaTab.add("keranjang_beliperlengkapan");
        listNamaTab.add("keranjang_pendapatan");
        listNamaTab.add("jeniskas");
        listNamaTab.add("transferkas");
    }

    private static void createLog(SQLiteDatabase db){
        ArrayList<String>listQryLog = LogV9.queryTab();
        for (String qLog : listQryLog) {
            db.execSQL(qLog);
        }
    }

    private static void salinTab(SQLiteDatabase db){
        for (String namaTab : listNamaTab) {
            // "select *" copies columns by position, so each log table needs the same column count
            // and order as its source table.
            String statement = "insert into "+namaTab+"_log select * from "+namaTab;
            db.execSQL(statement);
        }
    }

    private static void dropTab(SQLiteDatabase db){
        for (String namaTab : listNamaTab) {
            // Dropping frees each name so that createTab can create the new table under it.
            String sql = "drop table "+namaTab;
            db.execSQL(sql);
        }
    }

    private static void createTab(SQLiteDatabase db){
        ArrayList<String>listQryTab = TabV9.queryTab();
        for (String qTab : listQryTab) {
            db.execSQL(qTab);
        }
    }

    private static void salinLog(SQLiteDatabase db){
        for (String namaTab : listNamaTab) {
            // This copy is positional too, so the recreated table has to accept the log table's
            // columns in the same order.
            String sql = "insert into "+namaTab+" select * from "+namaTab+"_log";
            db.execSQL(sql);
        }
    }

    private static void createTrigger(SQLiteDatabase db){
        ArrayList<String>listQryTrigger = TriggerV9.queryTab();
        for (String qTrigger : listQryTrigger) {
            db.execSQL(qTrigger);
        }
    }

    private static void dropLog(SQLiteDatabase db){
        for (String namaTab : listNamaTab) {
            // The backups are dropped only after the rows are back, so at every step the data is
            // held in at least one of the two tables.
            String sql = "drop table "+namaTab+"_log";
            db.execSQL(sql);
        }
    }
}
