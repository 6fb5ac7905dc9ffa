/*
 * Sets up the FragTabExpenses list for TabBebanKas records. Each row shows jumkas as its value,
 * ket1 as a caption with no click action and idkas as a clickable caption, and TabDataCustomer is
 * the item table.
 */
package com.ralnovia.zetaccounting.akun.BebanKas_;

import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.akuntool.toolbeban.FragTabExpenses;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;

public class FragTabBebanKas extends FragTabExpenses {

    @Override
    public TabDataCustomer tabItem() {
        return new TabDataCustomer(context);
    }

    @Override
    public KolomInfo getKolomVal1() {
        return tabInfo().jumkas;
    }

    @Override
    public KolomSelect kolomCaption1() {
        return new KolomSelect(tabInfo().ket1, null);
    }

    @Override
    public KolomSelect kolomCaption2() {
        return new KolomSelect(tabInfo().idkas, new KolomSelect.KolomSelectListener() {
            @Override
            public void onClick(String id) {
                Tampil.actItemOrTab(FragTabBebanKas.this, new TabKas(context), id);
            }
        });
    }

    @Override
    public TabBebanKas tabInfo() {
        return new TabBebanKas(context);
    }
}
