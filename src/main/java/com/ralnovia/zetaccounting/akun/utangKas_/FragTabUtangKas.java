/*
 * Gives the list screen inherited from FragTabUP a cash-debt table, a supplier table for people
 * lookups, and that table's cash-account column. Each call builds a new table object from the
 * context.
 */
package com.ralnovia.zetaccounting.akun.utangKas_;

import com.ralnovia.zetaccounting.akuntool.toolUP.FragTabUP;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabUtangKas;

public class FragTabUtangKas extends FragTabUP {

    @Override
    protected TabDataSupplier tabPeople(){
        return new TabDataSupplier(context);
    }

    @Override
    protected KolomInfo idkas(){
        return tabInfo().idkas;
    }


    @Override
    public TabUtangKas tabInfo() {
        return new TabUtangKas(context);
    }

}
