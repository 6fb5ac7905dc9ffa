/*
 * Holds a query result as rows of string cells with column names, and reads it like an Android
 * Cursor: moveToNext advances a row pointer and the typed getters convert the cell in that row.
 * DbResult fills it through add, and each row is a KolomHasil.
 */
package com.ralnovia.zetaccounting.resultdb;

import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Hasil {

    private final String[] columnName;
    private final ArrayList<KolomHasil> barisHasil;
    private final int columnCount;

    /**
     * Starts at -1, so moveToNext must return true before any getter is used; after the last row
     * it rests at the row count.
     */
    private int pos; // Urutan baris

    public Hasil(String[] columnName) {
        this.columnName = columnName;
        barisHasil = new ArrayList<>();
        this.columnCount = columnName == null ? 0 : columnName.length;
        pos = -1;
    }

    public void add(KolomHasil kolomHasil) {
        barisHasil.add(kolomHasil);
    }

    public int getCount() {
        return barisHasil.size();
    }

    public String[] getColumnNames() {
        return columnName;
    }

    public String getColumnName(int index) {
        return columnName == null ? null : columnName[index];
    }

    public int getColumnCount() {
        return columnCount;
    }

    public boolean moveToNext() {
        pos += 1;
        if (pos < barisHasil.size()) return true;
        else {
            pos = barisHasil.size();
            return false;
        }
    }

    public String getString(int index) {
        return getKolom(index);
    }

    public Date getDate(int index) {
        return MetDate.stringToDateDb(getString(index));
    }

    public Date getDate(int index, SimpleDateFormat sdf) {
        return MetDate.stringToDate(getString(index), sdf);
    }

    /**
     * Null or empty cells read as zero; other text is parsed, so "12.0" works here but makes
     * getInt throw.
     */
    public double getDouble(int index) {
        return getKolom(index) == null || getKolom(index).isEmpty() ? 0D : Double.parseDouble(getKolom(index));
    }

    public float getFloat(int index) {
        return getKolom(index) == null || getKolom(index).isEmpty() ? 0F : Float.parseFloat(getKolom(index));
    }

    public int getInt(int index) {
        return getKolom(index) == null || getKolom(index).isEmpty() ? 0 : Integer.parseInt(getKolom(index));
    }

    public LocalDecimal getLocalDecimal(int index) {
        String kolom = getKolom(index);
        // A missing cell becomes "0" before it is wrapped.
        if (kolom == null || kolom.isEmpty()) kolom = "0";
        return LocalDecimal.getNewIfNull(new LocalDecimal(kolom));
    }

    public int getColumnIndex(String columnName) {
        return MetInt.getIndex(columnName, this.columnName);
    }

    /**
     * Reads from the row at pos, so a pointer at -1 or past the end throws
     * IndexOutOfBoundsException.
     */
    private String getKolom(int index) {
        return barisHasil.get(pos).getKolomStr(index);
    }
}
