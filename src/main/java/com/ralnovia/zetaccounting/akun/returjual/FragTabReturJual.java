/*
 * Connects the generic return tab fragment to the sales-return table and the customer table,
 * building a new table object on each call.
 */
package com.ralnovia.zetaccounting.akun.returjual;

import com.ralnovia.zetaccounting.akuntool.retur.FragTabRetur;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;

public class FragTabReturJual extends FragTabRetur {
    @Override
    public TabReturJual tabInfo() {
        return new TabReturJual(context);
    }

    @Override
    public TabDataCustomer tabPeople() {
        return new TabDataCustomer(context);
    }
}
