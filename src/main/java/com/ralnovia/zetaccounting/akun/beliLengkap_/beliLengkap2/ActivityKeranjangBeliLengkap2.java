/*
 * Cart screen for a supplies purchase that wires the purchase transit table to the supplies item
 * table, so the base transit activity can build cart lines from them.
 */
package com.ralnovia.zetaccounting.akun.beliLengkap_.beliLengkap2;

import com.ralnovia.zetaccounting.activityutama.ActTransit;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;

public class ActivityKeranjangBeliLengkap2 extends ActTransit {

    @Override
    protected TabDataPerlengkapan tabItem() {
        return new TabDataPerlengkapan(this);
    }

    /**
     * Each cart line reads quantity, transaction id, item id and amount from the purchase table,
     * and name, stock and unit price from the supplies table; the search text is passed on
     * unchanged.
     */
    @Override
    protected LineTrans lineTrans(String newText) {
        TabBeliPerlengkapan t = (TabBeliPerlengkapan) tabTransit();
        TabDataPerlengkapan it = tabItem();

        LineTrans trans = new LineTrans(t, it);
        trans.setNewText(newText);

        trans.setKolomQTrx(t.qperlengkapan);
        trans.setKolomTrxId(t.trxid);
        trans.setKolomItemId(t.perlengkapanid);
        trans.setKolomJumTrx(t.jumperlengkapan);

        trans.setKolomNama(it.namaperlengkapan);
        trans.setKolomStok(it.stok);
        trans.setKolomHarsat(it.harsat);

        return  trans;
    }

    @Override
    public TabBeliPerlengkapan tabTrx() {
        return new TabBeliPerlengkapan(this);
    }
}
