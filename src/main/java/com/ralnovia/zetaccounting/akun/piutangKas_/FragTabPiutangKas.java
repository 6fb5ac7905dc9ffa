/*
 * Configures the FragTabUP list for cash receivables, with customers as the people table and the
 * receivable's idkas as the cash column.
 */
package com.ralnovia.zetaccounting.akun.piutangKas_;

import com.ralnovia.zetaccounting.akuntool.toolUP.FragTabUP;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPiutangKas;

public class FragTabPiutangKas extends FragTabUP {

    @Override
    protected TabDataCustomer tabPeople() {
        return new TabDataCustomer(context);
    }

    @Override
    protected KolomInfo idkas() {
        // Taken from a new TabPiutangKas instance on each call.
        return tabInfo().idkas;
    }

    @Override
    public TabPiutangKas tabInfo() {
        return new TabPiutangKas(context);
    }
}
