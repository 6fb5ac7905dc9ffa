/*
 * Plugs the product-purchase transit table, the supplier table and the purchase columns into the
 * shared finish-transaction screen. It also builds the update that writes the closing header
 * values onto the cart rows. The column getters read the tabTrx field, so onCreate fills it before
 * handing over to the base class.
 */
package com.ralnovia.zetaccounting.akun.beliProduk.beliProduk2;

import android.os.Bundle;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.ActFinishTrx2;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

public class ActFinishBeliProduk2 extends ActFinishTrx2 {
    /**
     * Shared instance that the column getters take their columns from; it is null until onCreate
     * runs.
     */
    private TabBeliProduk tabTrx;

    @Override
    protected TabBeliProduk tabTrx() {
        return new TabBeliProduk(this);
    }

    @Override
    protected TabDataSupplier tabPeople() {
        return new TabDataSupplier(this);
    }

    @Override
    protected KolomInfo kolomJumTrx() {
        return tabTrx.jumproduk;
    }

    @Override
    protected KolomInfo kolomBayarTrx() {
        return tabTrx.pembayaran;
    }

    @Override
    protected KolomInfo kolomDisTrx() {
        return tabTrx.dis;
    }

    @Override
    protected KolomInfo kolomNama() {
        return tabTrx.namaproduk;
    }

    @Override
    protected KolomInfo kolomQ() {
        return tabTrx.qproduk;
    }

    /**
     * Rows are picked by the transaction id filter, then supplier, date, notes, cash account,
     * discount and payment are overwritten. This replaces the zero discount and payment that
     * FragInBeliProduk2 inserts. Only the query text is returned.
     */
    @Override
    protected String queryLastUpdate(LastUpdateTrx2 trx) {
        TabBeliProduk tabTransit = (TabBeliProduk) tabTransit();
        tabTransit.trxid.setFilterValue(trx.getTrxidFilter());
        tabTransit.supplierid.setValueDb(trx.getPeopleId());
        tabTransit.tgl.setValueDb(trx.getTgl());
        tabTransit.ket1.setValueDb(trx.getKet1());
        tabTransit.ket2.setValueDb(trx.getKet2());
        tabTransit.idkas.setValueDb(trx.getIdKas());
        tabTransit.dis.setValueDb(trx.getDis());
        tabTransit.pembayaran.setValueDb(trx.getJumBayar());
        return tabTransit.queryUpdate();
    }

    @Override
    public void onCreate(Bundle bundle) {
        tabTrx = tabTrx();
        super.onCreate(bundle);
        setCaption(R.string.capJumBayar , R.string.capJumBeli);
    }
}
