/*
 * Supplies FragTabUP with its tables: TabBayarUtang for the records and TabDataSupplier for
 * people, and uses TabBayarUtang's own idkas column as the idkas column.
 */
package com.ralnovia.zetaccounting.akun.BayarUtang_;

import com.ralnovia.zetaccounting.akuntool.toolUP.FragTabUP;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBayarUtang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

public class FragTabBayarUtang extends FragTabUP {
    @Override
    protected TabDataSupplier tabPeople() {
        return new TabDataSupplier(context);
    }

    @Override
    protected KolomInfo idkas() {
        return tabInfo().idkas;
    }

    @Override
    public TabBayarUtang tabInfo() {
        return new TabBayarUtang(context);
    }
}
