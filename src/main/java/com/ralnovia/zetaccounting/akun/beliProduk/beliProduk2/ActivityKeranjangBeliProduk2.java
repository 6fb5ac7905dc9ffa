/*
 * Gives the shared cart screen the product-purchase transit table and the product table, and maps
 * which of their columns hold quantity, transaction id, product id, amount, name, stock and unit
 * price.
 */
package com.ralnovia.zetaccounting.akun.beliProduk.beliProduk2;

import com.ralnovia.zetaccounting.activityutama.ActTransit;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;

public class ActivityKeranjangBeliProduk2 extends ActTransit {
    @Override
    public TabBeliProduk tabTrx() {
        return new TabBeliProduk(this);
    }

    @Override
    protected TabDataProduk tabItem() {
        return new TabDataProduk(this);
    }

    /**
     * The unit price comes from the product's modal column, and both tables are new instances on
     * every call.
     */
    @Override
    protected LineTrans lineTrans(String newText) {
        TabBeliProduk tabTransit = (TabBeliProduk) tabTransit();
        TabDataProduk tabItem = tabItem();
        LineTrans lineTrans = new LineTrans(tabTransit, tabItem);
        lineTrans.setKolomQTrx(tabTransit.qproduk);
        lineTrans.setKolomTrxId(tabTransit.trxid);
        lineTrans.setKolomItemId(tabTransit.produkid);
        lineTrans.setKolomJumTrx(tabTransit.jumproduk);
        lineTrans.setKolomNama(tabItem.namaproduk);
        lineTrans.setKolomStok(tabItem.stok);
        lineTrans.setKolomHarsat(tabItem.modal);
        return lineTrans;
    }
}
