/*
 * Holds one dated amount, a single point of a DataChart series; both values are fixed at
 * construction.
 */
package com.ralnovia.zetaccounting.report.chart;

import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import java.util.Date;

public class BarisChart {
    private final Date tgl;
    private final LocalDecimal jumlah;

    public BarisChart(Date tgl, LocalDecimal jumlah) {
        this.tgl = tgl;
        this.jumlah = jumlah;
    }

    public Date getTgl() {
        return tgl;
    }

    public LocalDecimal getJumlah() {
        return jumlah;
    }
}
