/*
 * Sets up the supplies-purchase list for FragTabTrx. It names the purchase, supplies and supplier
 * tables, and builds each one fresh on the fragment's context.
 */
package com.ralnovia.zetaccounting.akun.beliLengkap_;

import com.ralnovia.zetaccounting.akuntool.toolTrx.tabtrx.FragTabTrx;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

public class FragTabBeliLengkap extends FragTabTrx {

    @Override
    protected TabDataPerlengkapan tabItem() {
        return new TabDataPerlengkapan(context);
    }

    @Override
    protected TabDataSupplier tabPeople() {
        return new TabDataSupplier(context);
    }

    @Override
    public TabBeliPerlengkapan tabInfo() { return new TabBeliPerlengkapan(context); }

    /**
     * Item names for the rows come from namaperlengkapan in the supplies table, not from a column
     * of the purchase table.
     */
    @Override
    public KolomInfo getKolomNamaItem() {
        TabDataPerlengkapan perlengkapan = new TabDataPerlengkapan(getContext());
        return perlengkapan.namaperlengkapan;
    }


}
