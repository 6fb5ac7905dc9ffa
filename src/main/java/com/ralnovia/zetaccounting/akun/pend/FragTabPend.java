/*
 * Configures the generic transaction tab fragment for income records. Its overrides return new
 * income, income-type and customer table descriptors, and they name the income type column as the
 * item-name column.
 */
package com.ralnovia.zetaccounting.akun.pend;

import com.ralnovia.zetaccounting.akuntool.toolTrx.tabtrx.FragTabTrx;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;

public class FragTabPend extends FragTabTrx {

    public FragTabPend() {

    }

    @Override
    protected TabPendapatanJenis tabItem() {
        return new TabPendapatanJenis(context);
    }
    @Override
    protected TabDataCustomer tabPeople() {
        return new TabDataCustomer(context);
    }


    @Override
    public KolomInfo getKolomNamaItem() {
        // Builds a new income descriptor from getContext(), unlike the other overrides, which use
        // the context field, only to return its type column.
        return new TabPendapatan(getContext()).jenis;
    }

    @Override
    public TabPendapatan tabInfo() {
        return new TabPendapatan(context);
    }

}
