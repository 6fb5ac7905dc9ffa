/*
 * Sets up the FragTabExpenses list for TabPriveKas records. jumlah is the row value and ket1 is a
 * caption with no click action. idkas is a caption whose click passes the id and a new TabKas to
 * Tampil.actItemOrTab. TabKas is also returned as the item table.
 */
package com.ralnovia.zetaccounting.akun.PriveKas_;

import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.akuntool.toolbeban.FragTabExpenses;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveKas;

public class FragTabPriveKas extends FragTabExpenses {
    @Override
    public TabKas tabItem() {
        return new TabKas(context);
    }

    @Override
    public KolomInfo getKolomVal1() {
        return tabInfo().jumlah;
    }

    @Override
    public KolomSelect kolomCaption1() {
         return new KolomSelect(tabInfo().ket1,null);
    }

    @Override
    public KolomSelect kolomCaption2() {
        return new KolomSelect(tabInfo().idkas, new KolomSelect.KolomSelectListener() {
            @Override
            public void onClick(String id) {
                Tampil.actItemOrTab(FragTabPriveKas.this,new TabKas(context),id);
            }
        });
    }

    @Override
    public TabPriveKas tabInfo() {
        return new TabPriveKas(context);
    }

}
