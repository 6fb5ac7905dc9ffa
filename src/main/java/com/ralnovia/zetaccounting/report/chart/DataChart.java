/*
 * Describes one chart row: a caption, a line code that sets its list style, and dated amounts
 * added through add. getJumlah reduces those amounts to the row's value, either the last one or
 * their sum.
 */
package com.ralnovia.zetaccounting.report.chart;

import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import java.util.ArrayList;
import java.util.Date;

public class DataChart {
    /**
     * BIG_TITLE, TITLE and JUMLAH select row styles in the list adapter; other codes are styled as
     * plain items.
     */
    public static final int PLUS = 0;
    public static final int MIN = -1;
    public static final int BIG_TITLE = 1;
    public static final int TITLE = 2;
    public static final int JUMLAH = 3;
    private final String caption;
    private final ArrayList<BarisChart> barisCharts;
    private final int lineCode;
    private boolean sumIsLast;

    public DataChart(String caption, int lineCode) {
        this.caption = caption;
        this.lineCode = lineCode;
        barisCharts = new ArrayList<>();
    }

    public ArrayList<BarisChart> getBarisCharts() {
        return barisCharts;
    }

    public BarisChart getBarisChart(int indek) {
        return barisCharts.get(indek);
    }

    public String getCaption() {
        return caption;
    }

    /**
     * With sumIsLast the last amount is returned, which needs at least one row; otherwise amounts
     * are summed from zero, so no rows gives 0.
     */
    public LocalDecimal getJumlah() {
        if (sumIsLast) {
            return barisCharts.get(barisCharts.size() - 1).getJumlah();
        }
        LocalDecimal jum = new LocalDecimal(0);
        for (BarisChart bc : barisCharts) {
            jum = jum.tambah(bc.getJumlah());
        }
        return jum;
    }


    public int getLineCode() {
        return lineCode;
    }

    public void add(Date tgl, LocalDecimal jumlah) {
        barisCharts.add(new BarisChart(tgl, jumlah));
    }

    public void add(Date tgl) {
        // A zero amount adds the date without changing a summed total.
        barisCharts.add(new BarisChart(tgl, LocalDecimal.valueOf(0L)));  //untum menambahkan tanggal
    }

    public void tos() {
        Tos.cekError("dataChart : " + caption + " -> jumlah : " + getJumlah());
    }

    public void setSumIsLast(boolean sumIsLast) {
        this.sumIsLast = sumIsLast;
    }
}
