/*
 * Configures the FragTabExpenses list for product withdrawals. nilaiproduk is the value column.
 * The first caption shows the product name and, when tapped, opens the product table at that
 * value; the second shows ket1 and has no tap action.
 */
package com.ralnovia.zetaccounting.akun.priveproduk_;

import com.ralnovia.zetaccounting.akuntool.toolbeban.FragTabExpenses;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveProduk;

public class FragTabPriveProduk extends FragTabExpenses {
    @Override
    public TabDataProduk tabItem() {
        return new TabDataProduk(context);
    }

    @Override
    public KolomInfo getKolomVal1() {
        return new TabPriveProduk(getContext()).nilaiproduk;
    }

    @Override
    public KolomSelect kolomCaption1() {
        KolomInfo kNamaItem=new TabDataProduk(getContext()).namaproduk;
        KolomSelect.KolomSelectListener listener=new KolomSelect.KolomSelectListener() {
            @Override
            public void onClick(String curVal) {
                // curVal is the tapped caption's value and is passed along to select that product.
                tampilActTab(new TabDataProduk(context),curVal);
            }
        };
        return new KolomSelect(kNamaItem,listener);
    }

    @Override
    public KolomSelect kolomCaption2() {
        TabPriveProduk priveProduk=new TabPriveProduk(getContext());
        // A null listener leaves the second caption without a tap action.
        return new KolomSelect(priveProduk.ket1,null);
    }

    @Override
    public TabPriveProduk tabInfo() {
        return new TabPriveProduk(context);
    }
}
