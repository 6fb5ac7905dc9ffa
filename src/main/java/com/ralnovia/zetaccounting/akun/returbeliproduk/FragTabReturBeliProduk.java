/*
 * Connects the shared return table fragment to purchase returns, taking rows from the
 * purchase-return table and people from the supplier table.
 */
package com.ralnovia.zetaccounting.akun.returbeliproduk;

import com.ralnovia.zetaccounting.akuntool.retur.FragTabRetur;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;

public class FragTabReturBeliProduk extends FragTabRetur {

    @Override
    public TabReturBeliProduk tabInfo() {
        return new TabReturBeliProduk(context);
    }

    @Override
    public TabDataSupplier tabPeople() {
        return new TabDataSupplier(context);
    }

}
