/*
 * Builds the cart line view for revenue entries by pairing the transit revenue table with the
 * revenue type table in a LineTrans. The type ID column links each line to its type, and the
 * type's price serves as unit price. Quantity is the expression amount / price, so a line of 30000
 * at a price of 10000 shows 3.
 */
package com.ralnovia.zetaccounting.akun.pend.pend2;

import com.ralnovia.zetaccounting.activityutama.ActTransit;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;

public class ActivityKeranjangPend2 extends ActTransit {

    @Override
    public TabPendapatan tabTrx() {
        return new TabPendapatan(this);
    }

    @Override
    protected TabPendapatanJenis tabItem() {
        return new TabPendapatanJenis(this);
    }

    @Override
    protected LineTrans lineTrans(String newText) {


        TabPendapatan tabTrx = (TabPendapatan) tabTransit() ;
        TabPendapatanJenis tab = tabItem() ;

        LineTrans lineTrans =  new LineTrans(tabTrx,tab);

        lineTrans.setNewText(newText);
        lineTrans.setKolomTrxId(tabTrx.trxid);
        lineTrans.setKolomItemId(tabTrx.jenis);
        lineTrans.setKolomJumTrx(tabTrx.jumpendapatan);
        lineTrans.setKolomHarsat(tab.harga);
        lineTrans.setKolomQTrx(new KolomInfo(null
                , tabTrx.jumpendapatan.getTabKolom() + " / " + tab.harga.getTabKolom()));

        return lineTrans ;
    }
}
