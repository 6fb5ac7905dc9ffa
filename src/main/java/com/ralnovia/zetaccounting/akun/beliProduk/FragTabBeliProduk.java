/*
 * Tab fragment listing product purchases, supplying the purchase, product and supplier tables to
 * the base tab fragment.
 */
package com.ralnovia.zetaccounting.akun.beliProduk;

import com.ralnovia.zetaccounting.akuntool.toolTrx.tabtrx.FragTabTrx;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

public class FragTabBeliProduk extends FragTabTrx {
    @Override
    protected TabDataProduk tabItem() {
        return new TabDataProduk(context);
    }

    @Override
    protected TabDataSupplier tabPeople() {
        return new TabDataSupplier(context);
    }

    /**
     * The item name shown comes from the product table, not from the purchase table's own name
     * column.
     */
    @Override
    public KolomInfo getKolomNamaItem() {
        return new TabDataProduk(getContext()).namaproduk;
    }

    @Override
    public TabBeliProduk tabInfo() {
        return new TabBeliProduk(context);
    }
}
