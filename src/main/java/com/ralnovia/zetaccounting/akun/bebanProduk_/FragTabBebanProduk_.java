/*
 * Sets up the product-expense list for FragTabExpenses. It names the backing tables, uses
 * jumproduk as the amount for each row, and uses the product name and the description as the two
 * captions.
 */
package com.ralnovia.zetaccounting.akun.bebanProduk_;

import com.ralnovia.zetaccounting.akuntool.toolbeban.FragTabExpenses;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;

public class FragTabBebanProduk_ extends FragTabExpenses {

    @Override
    public TabDataProduk tabItem() {
        return new TabDataProduk(context);
    }

    @Override
    public TabBebanProduk tabInfo(){return new TabBebanProduk(context);}

    @Override
    public KolomInfo getKolomVal1() {
        TabBebanProduk item = new TabBebanProduk(getContext());
        return item.jumproduk;
    }

    @Override
    public KolomSelect kolomCaption1() {
        TabDataProduk item = new TabDataProduk(getContext());
        // Selecting a product name calls tampilActTab with the product table and the selected
        // value.
        return new KolomSelect(item.namaproduk, ((value) -> {
            tampilActTab(item,value);
        }));
    }

    @Override
    public KolomSelect kolomCaption2() {
        TabBebanProduk item = tabInfo();
        // The null action gives the description caption no selection handler.
        return new KolomSelect(item.ket1,null);
    }
}
