/*
 * Binds the generic transaction tab fragment to sales data by handing it fresh sales, product and
 * customer tables built on the fragment's context.
 */
package com.ralnovia.zetaccounting.akun.jual;

import com.ralnovia.zetaccounting.akuntool.toolTrx.tabtrx.FragTabTrx;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;

public class FragTabJual extends FragTabTrx{


    @Override
    protected TabDataProduk tabItem() {
        return new TabDataProduk(context);
    }

    @Override
    protected TabDataCustomer tabPeople() {
        return new TabDataCustomer(context);
    }

    @Override
    public KolomInfo getKolomNamaItem() {
        // The item name column comes from the product table, not from the namaproduk of the sales
        // table.
        return new TabDataProduk(getContext()).namaproduk;
    }

    @Override
    public TabJualProduk tabInfo() {
        return new TabJualProduk(context);
    }
}
