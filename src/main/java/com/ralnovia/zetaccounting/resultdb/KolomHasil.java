/*
 * Stores one result row as cell strings in insertion order, read back by column index; get builds
 * a row from an array of values.
 */
package com.ralnovia.zetaccounting.resultdb;

import java.util.ArrayList;

public class KolomHasil {

    private final ArrayList<String> kolomStr;

    public KolomHasil() {
        kolomStr = new ArrayList<>();
    }

    public void add(String kolom) {
        kolomStr.add(kolom);
    }

    public String getKolomStr(int index) {
        return kolomStr.get(index);
    }

    public static KolomHasil get(String... kolom) {
        KolomHasil kolomHasil = new KolomHasil();
        for (String columnName : kolom) {
            kolomHasil.add(columnName);
        }
        return kolomHasil;
    }
}
