/*
 * Finishing screen for a sales cart. It tells the generic base which sales columns hold the total,
 * the amount paid, the discount, the item name and the quantity. It also builds an update query
 * that writes the values carried by LastUpdateTrx2 onto the transit rows matching a trxid filter.
 */
package com.ralnovia.zetaccounting.akun.jual.jual2;

import android.os.Bundle;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.ActFinishTrx2;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;

public class ActivityFinishJual2 extends ActFinishTrx2 {

    /**
     * All the kolom methods read this field, so it must be set before any of them runs.
     */
    private TabJualProduk tabTrx;

    @Override
    protected TabJualProduk tabTrx() {
        return new TabJualProduk(this);
    }

    @Override
    protected TabDataCustomer tabPeople() {
        return new TabDataCustomer(this);
    }

    @Override
    protected KolomInfo kolomJumTrx() {
        return tabTrx.jumproduk;
    }

    @Override
    protected KolomInfo kolomBayarTrx() {
        return tabTrx.penerimaan;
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

    @Override
    protected String queryLastUpdate(LastUpdateTrx2 lastUpdateTrx2) {
        // The cast requires tabTransit() to return a TabJualProduk. trxid is set as a filter, not
        // a value, so it picks which rows change, while the other columns hold the values written.
        TabJualProduk tabTransit = (TabJualProduk) tabTransit();
        tabTransit.trxid.setFilterValue(lastUpdateTrx2.getTrxidFilter());
        tabTransit.customerid.setValueDb(lastUpdateTrx2.getPeopleId());
        tabTransit.tgl.setValueDb(lastUpdateTrx2.getTgl());
        tabTransit.ket1.setValueDb(lastUpdateTrx2.getKet1());
        tabTransit.ket2.setValueDb(lastUpdateTrx2.getKet2());
        tabTransit.idkas.setValueDb(lastUpdateTrx2.getIdKas());
        tabTransit.dis.setValueDb(lastUpdateTrx2.getDis());
        tabTransit.penerimaan.setValueDb(lastUpdateTrx2.getJumBayar());
        tabTransit.ketbeban.setValueDb(lastUpdateTrx2.getKetBeban());
        tabTransit.jumbeban.setValueDb(lastUpdateTrx2.getJumBeban());
        return tabTransit.queryUpdate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate because the kolom methods dereference tabTrx and would
        // throw NullPointerException if the base setup called them first.
        tabTrx = tabTrx();
        super.onCreate(savedInstanceState);
        setCaption(R.string.capTerima,R.string.capJumJual);
    }
}
