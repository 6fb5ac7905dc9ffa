/*
 * Finishes a supplies purchase held in the transit table: the base finish screen reads the amount,
 * payment, discount, name and quantity columns through the getters below and turns the checkout
 * fields into one update query. The field must be set in onCreate before the base class starts,
 * because every column getter reads it.
 */
package com.ralnovia.zetaccounting.akun.beliLengkap_.beliLengkap2;

import android.os.Bundle;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.ActFinishTrx2;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

public class ActFinishBeliLengkap2 extends ActFinishTrx2 {
    /**
     * Filled in onCreate and used only as a source of column descriptors; the query in
     * queryLastUpdate builds on a separate instance from tabTransit().
     */
    private TabBeliPerlengkapan tabTrx;

    @Override
    protected TabBeliPerlengkapan tabTrx() {
        return new TabBeliPerlengkapan(this);
    }

    @Override
    protected TabDataSupplier tabPeople(){
        return new TabDataSupplier(this);
    }

    @Override
    protected KolomInfo kolomJumTrx() {
        return tabTrx.jumperlengkapan;
    }

    @Override
    protected KolomInfo kolomBayarTrx() {
        return tabTrx.pembayaran;
    }

    @Override
    protected KolomInfo kolomDisTrx(){
        return tabTrx.dis;
    }

    @Override
    protected KolomInfo kolomNama() {
        return tabTrx.namaperlengkapan;
    }

    @Override
    protected KolomInfo kolomQ() {
        return tabTrx.qperlengkapan;
    }


    /**
     * Builds the closing update for one transaction: trxid is set as a filter, so only rows with
     * that transaction id change, while supplier, date, notes, cash account, discount and payment
     * are written as new values.
     */
    @Override
    protected String queryLastUpdate(LastUpdateTrx2 trx2) {
        TabBeliPerlengkapan t = (TabBeliPerlengkapan) tabTransit();

        t.trxid.setFilterValue(trx2.getTrxidFilter());
        t.supplierid.setValueDb(trx2.getPeopleId());
        t.tgl.setValueDb(trx2.getTgl());
        t.ket1.setValueDb(trx2.getKet1());
        t.ket2.setValueDb(trx2.getKet2());
        t.idkas.setValueDb(trx2.getIdKas());
        t.dis.setValueDb(trx2.getDis());
        t.pembayaran.setValueDb(trx2.getJumBayar());

        return t.queryUpdate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the column getters never return through a null field if the
        // base class calls them while it is being created.
        tabTrx = tabTrx();
        super.onCreate(savedInstanceState);
        setCaption(R.string.capJumBayar, R.string.capJumBeli);
    }
}
