/*
 * Holds one ledger line: a debit amount d, a credit amount k, a lineId and a subtitle fetched once
 * through CapBBU.akunSumber in each constructor.
 */
package com.ralnovia.zetaccounting.report.databbu;

import android.content.Context;

import com.ralnovia.zetaccounting.decimal.LocalDecimal;

public class ItemBbu {

    private final LocalDecimal d, k;
    private final int lineId;
    private final String subTitle;

    public ItemBbu(Context context, int lineId,  LocalDecimal d, LocalDecimal k) {
        this.d = d;
        this.k = k;
        this.lineId = lineId;
        this.subTitle = CapBBU.akunSumber(context, lineId);
    }
    
    /**true ? d:k*/
    public ItemBbu(Context context, int lineId, boolean isD, LocalDecimal d) {
        // The side not chosen is set to LocalDecimal.valueOf(0L).
        if (isD) {
            this.d = d;
            this.k = LocalDecimal.valueOf(0L);
        } else {
            this.d = LocalDecimal.valueOf(0L);
            this.k = d;
        }
        this.lineId = lineId;
        this.subTitle = CapBBU.akunSumber(context, lineId);
    }    
    
    /**
     * Always posts the value as a debit; every debit entry that DataBbu creates goes through this
     * constructor.
     */
    public ItemBbu(Context context, int lineId, LocalDecimal value) {
       this(context, lineId, true, value);
    }
 
    public LocalDecimal getD() {
        return d;
    }

    public LocalDecimal getK() {
        return k;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getLineId() {
        return lineId;
    }
    
}
