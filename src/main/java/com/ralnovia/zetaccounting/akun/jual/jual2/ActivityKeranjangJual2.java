/*
 * Sales cart view over the transit table. lineTrans tells a LineTrans which sales columns hold the
 * transaction id, product id, jenis, total and quantity, and which product columns hold stok,
 * modal and namaproduk. It then gives each listed entry its harga.
 */
package com.ralnovia.zetaccounting.akun.jual.jual2;

import com.ralnovia.zetaccounting.activityutama.ActTransit;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.CartTrx2.DataTransit2;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;

import java.util.ArrayList;

public class ActivityKeranjangJual2 extends ActTransit {

    @Override
    public TabJualProduk tabTrx() {
        return new TabJualProduk(this);
    }

    @Override
    protected TabDataProduk tabItem() {
        return new TabDataProduk(this);
    }

    @Override
    protected LineTrans lineTrans(String newText) {
        // The cast requires tabTransit() to return a TabJualProduk.
        TabJualProduk tabTransit =  (TabJualProduk) tabTransit();
        TabDataProduk tabItem = tabItem();
        LineTrans lineTrans = new LineTrans(tabTransit, tabItem);
        lineTrans.setNewText(newText);
        lineTrans.setKolomTrxId(tabTransit.trxid);
        lineTrans.setKolomItemId(tabTransit.produkid);
        lineTrans.setKolomJenis(tabTransit.jenis);
        lineTrans.setKolomJumTrx(tabTransit.jumproduk);
        lineTrans.setKolomQTrx(tabTransit.qproduk);
        lineTrans.setKolomStok(tabItem.stok);
        lineTrans.setKolomModal(tabItem.modal);
        lineTrans.setKolomNama(tabItem.namaproduk);
        ArrayList<DataTransit2> dataTransit2s =  lineTrans.getList();
        for (DataTransit2 dataTransit2 : dataTransit2s){
            // Each entry's harga is set by calling bagi on its jumTrx with its qTrx.
            dataTransit2.setHarga(dataTransit2.getJumTrx().bagi(dataTransit2.getqTrx()));
        }
        // The list is set back afterward, so the updated entries are kept whether or not getList
        // returned a copy.
        lineTrans.setList(dataTransit2s);
        return lineTrans;
    }
}
