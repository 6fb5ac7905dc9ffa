/*
 * The data for one transaction row: the id and people id held by LineAdapter, the display name,
 * two decimal amounts and the date text. FragTabTrx fills it from a query row, and AdapterTabTrx
 * reads it when binding.
 */
package com.ralnovia.zetaccounting.akuntool.toolTrx.tabtrx;

import com.ralnovia.zetaccounting.adapter.adaptertab.LineAdapter;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

public class LineTrx extends LineAdapter {
    private final String namaItem;
    private LocalDecimal val1, val2;
    private String tgl;
    public LineTrx(String id, String peopleId, String namaItem) {
        super(id, peopleId);
        this.namaItem = namaItem;
    }

    /**
     * The people id is read through LineAdapter's getImageId.
     */
    public String getPeopleid() {
        return getImageId();
    }

    public String getNamaItem() {
        return namaItem;
    }

    /**
     * val1 must be set before this is called, or formatting throws a NullPointerException. The
     * same holds for val2 below.
     */
    public String getVal1Str() {
        return val1.getFormatUangAkt();
    }

    public String getVal2Str() {
        return val2.getFormatUangAkt();
    }

    public String getTgl() {
        return tgl;
    }

    public LocalDecimal getVal1() {
        return val1;
    }

    public LocalDecimal getVal2() {
        return val2;
    }

    public void setVal1(LocalDecimal val1) {
        this.val1 = val1;
    }

    public void setVal2(LocalDecimal val2) {
        this.val2 = val2;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }
}
