/*
 * A kas-table foreign key, shown by its kodekas column, that also holds the transaction's amount
 * column and an isD flag, both fixed when the key is built.
 */
package com.ralnovia.zetaccounting.tabelinfo.foreignkey;

import android.content.Context;

import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;

public class FkKas extends ForeignKey{
    private final boolean isD;
    private final KolomInfo kolomJumlah;

    public FkKas(Context context, KolomInfo kolomFkTrx, KolomInfo kolomJumlah, boolean isD){
        // Two TabKas objects are made here: the first becomes the data table, and the second only
        // supplies the kodekas display column.
        super(new TabKas(context), kolomFkTrx, new TabKas(context).kodekas);
        this.kolomJumlah = kolomJumlah;
        this.isD = isD;
    }

    public boolean isD() {
        return isD;
    }

    public KolomInfo getKolomJumlah() {
        return kolomJumlah;
    }
}
