/*
 * Migrates the transaction tables to version 11. It parks their rows in "_log" copies, recreates
 * the tables and triggers, and copies the rows back. execute runs the steps in a fixed order:
 * create the log tables, copy rows out, empty and drop the originals, create kas and fill it from
 * jeniskas and the kasawal_log sums, create the new tables, copy back, then drop the log tables
 * and jeniskas. Each step depends on the one before, and a failing execSQL throws and stops the
 * remaining steps.
 */
package com.ralnovia.zetaccounting.db.update.updatev11.updatekas;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.db.SqliteHelper;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import java.util.ArrayList;

public class Update11Kas {

    /**
     * Each name needs a matching "_log" table from Log11Kas. kasawal must stay at index 0 because
     * copyLog starts at 1.
     */
    private static final String[] listTab = {"kasawal", "selisihkas", "bebankas", "piutangkas", "privekas", "bebanperalatanrusak", "beliperalatan", "beliperlengkapan", "beliproduk", "bayarutang", "jualproduk", "pendapatan", "terimapiutang", "utangkas", "transferkas", "keranjang_beliperlengkapan", "keranjang_beliproduk", "keranjang_jualproduk", "keranjang_pendapatan"};

    private static void createLog(SQLiteDatabase db) {
        ArrayList<String> queryLogKas = Log11Kas.getQuery();

        for (String s : queryLogKas) {
            db.execSQL(s);
        }
    }

    private static void copyTrx(SQLiteDatabase db) {
        for (String s : listTab) {
            // Copies by position, so the source and log tables must have the same column count and
            // order, or SQLite rejects the insert.
            db.execSQL("insert into " + s + "_log select * from " + s);
        }
    }

    private static void deleteFromTrx(SQLiteDatabase db) {
        for (String s : listTab) {
            db.execSQL("delete from " + s);
        }
    }

    private static void dropTrx(SQLiteDatabase db) {
        for (String s : listTab) {
            db.execSQL("drop table " + s);
        }
    }

    private static void createKas(SQLiteDatabase db) {
        db.execSQL(Tabel11Kas.kas());
    }

    private static void copyJenisKasIntoKas(SQLiteDatabase db) {

        ArrayList<String> idperusahaan = new ArrayList<>();
        ArrayList<String> idkas = new ArrayList<>();
        ArrayList<String> kodekas = new ArrayList<>();
        ArrayList<String> kategori = new ArrayList<>();
        ArrayList<String> atasnama = new ArrayList<>();
        ArrayList<String> ket1 = new ArrayList<>();
        ArrayList<String> ket2 = new ArrayList<>();

        // All rows are read into parallel lists, and the cursor is closed before any insert runs.
        Cursor cursor = db.rawQuery("select idperusahaan, idkas, kodekas, kategori, atasnama, ket1, ket2 from jeniskas", null);
        while (cursor.moveToNext()) {
            idperusahaan.add(cursor.getString(0));
            idkas.add(cursor.getString(1));
            kodekas.add(cursor.getString(2));
            kategori.add(cursor.getString(3));
            atasnama.add(cursor.getString(4));
            ket1.add(cursor.getString(5));
            ket2.add(cursor.getString(6));
        }
        Metode.tutupCursor(cursor);

        for (int i = 0; i < idkas.size(); i++) {
            db.execSQL("insert into kas (" +
                    "idperusahaan, " +
                    "idkas, " +
                    "kodekas, " +
                    "kategori, " +
                    "atasnama, " +
                    "ket1, " +
                    "ket2, " +
                    "awal, " +
                    "d, " +
                    "k" +
                    ") values (?, ?, ?, ?, ?, ?, ?, " +
                    0 + ", " +
                    0 + ", " +
                    0 +
                    ")", new Object[]{
                    String.valueOf(idperusahaan.get(i)),
                    String.valueOf(idkas.get(i)),
                    String.valueOf(kodekas.get(i)),
                    String.valueOf(kategori.get(i)),
                    String.valueOf(atasnama.get(i)),
                    String.valueOf(ket1.get(i)),
                    String.valueOf(ket2.get(i))});
        }

    }

    private static void updateKas(SQLiteDatabase db) {
        ArrayList<String> idkas = new ArrayList<>();
        ArrayList<LocalDecimal> nilai = new ArrayList<>();

        // Example: kasawal_log rows for idkas K1 with nilai 100 and 50 give one row (K1, 150), so
        // kas.awal for K1 becomes 150. Grouping uses idkas only, so equal idkas values under
        // different idperusahaan add together, and the update sets every kas row with that idkas.
        Cursor cursor = db.rawQuery("select idkas, sum(nilai) from kasawal_log group by idkas", null);
        while (cursor.moveToNext()) {
            idkas.add(cursor.getString(0));
            nilai.add(LocalDecimal.valueOf(cursor.getDouble(1)));
        }
        Metode.tutupCursor(cursor);

        for (int i = 0; i < idkas.size(); i++) {
            db.execSQL("update kas set awal = " + nilai.get(i) + " where idkas = ?",
                    new Object[]{String.valueOf(idkas.get(i))});
        }
    }

    private static void createTableTrx(SQLiteDatabase db) {
        ArrayList<String> queryTabel = Tabel11Kas.getQuery();
        // The triggers are created before copyLog inserts, so any insert triggers they define fire
        // for the copied rows.
        queryTabel.addAll(Trigger11Kas.getQuery());

        for (String s : queryTabel) {
            db.execSQL(s);
        }
    }

    private static void copyLog(SQLiteDatabase db) {
        // Starts at 1 to skip kasawal, whose totals now live in kas.awal.
        for (int i = 1; i < listTab.length; i++) {
            String tab = listTab[i];
            db.execSQL("insert into " + tab + " select * from " + tab + "_log");
        }
    }

    private static void dropLog(SQLiteDatabase db) {
        for (String s : listTab) {
            db.execSQL("drop table " + s + "_log");
        }
    }

    private static void dropJenisKas(SQLiteDatabase db) {
        db.execSQL("delete from jeniskas");
        db.execSQL("drop table jeniskas");
    }



    public static void execute(SqliteHelper sqliteHelper, SQLiteDatabase db) {
        sqliteHelper.setText("updating database");

        Tos.cekError("Update v11");

        createLog(db);

        copyTrx(db);

        deleteFromTrx(db);

        dropTrx(db);

        createKas(db);

        copyJenisKasIntoKas(db);

        // Must run before dropLog, because it reads kasawal_log.
        updateKas(db);

        createTableTrx(db);

        copyLog(db);

        dropLog(db);

        dropJenisKas(db);

        Tos.cekError("berhasil Update v11");

    }

}
