/*
 * Holds one report row: a line id, an amount, a caption and a kind code, with checks that sort the
 * kind into item, subtotal or grand total.
 */
package com.ralnovia.zetaccounting.report.DetailBBU;

import com.ralnovia.zetaccounting.decimal.LocalDecimal;

public class BarisBbu {

    /**
     * The sign of a kind code marks the plus or minus side; magnitude 2 is an item, 1 a subtotal
     * and 0 the grand total.
     */
    public static final int ITEM_PLUS=2;
    public static final int JUM_PLUS=1;
    public static final int ITEM_MIN=-2;
    public static final int JUM_MIN=-1;
    public static final int JUM=0; //total
    /**
     * 0 for subtotal and total rows, which are tied to no single line.
     */
    private final int lineid;
    private final LocalDecimal jumlah;
    private final String subtTitle;
    private final int jenis;

    public BarisBbu(int lineid, LocalDecimal jumlah, String subtTitle, int jenis) {
        this.lineid = lineid;
        this.jumlah = jumlah;
        this.subtTitle = subtTitle;
        this.jenis = jenis;
    }

    public int getLineid() {
        return lineid;
    }

    public LocalDecimal getJumlah() {
        return jumlah;
    }

    public String getSubtTitle() {
        return subtTitle;
    }

    public int getJenis() {
        return jenis;
    }

    public boolean isItem(){
        return jenis == ITEM_PLUS || jenis == ITEM_MIN;
    }
    public boolean isJumItem(){
        return jenis == JUM_PLUS || jenis == JUM_MIN;
    }
    /**
     * A code outside the five constants makes isItem, isJumItem and isJum all false.
     */
    public boolean isJum(){
        return jenis == JUM;
    }
}
