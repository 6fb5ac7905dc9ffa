/*
 * Sets up the shared finish screen for a purchase return. It supplies the purchase-return and
 * supplier tables and maps the base class's roles onto return columns: the total is jumlah, the
 * paid amount is refund and the quantity is q. The product name column comes from the product
 * table. queryLastUpdate copies the header values from the LastUpdateTrx2 into the transit table,
 * filters on the transaction id and returns the update query.
 */
package com.ralnovia.zetaccounting.akun.returbeliproduk;

import android.os.Bundle;
import android.view.View;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.ActFinishTrx2;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;

public class ActFinishReturBeliProduk extends ActFinishTrx2{

    /**
     * Holds the return table that kolomJumTrx, kolomBayarTrx and kolomQ read their columns from.
     */
    private TabReturBeliProduk tabTrx;

    @Override
    protected TabReturBeliProduk tabTrx() {
        return new TabReturBeliProduk(this);
    }

    @Override
    protected TabDataSupplier tabPeople() {
        return new TabDataSupplier(this);
    }

    @Override
    protected KolomInfo kolomDisTrx() {
        // Returns null because this transaction has no discount column for this role.
        return null;
    }

    @Override
    protected KolomInfo kolomJumTrx() {
        return tabTrx.jumlah;
    }

    @Override
    protected KolomInfo kolomBayarTrx() {
        return tabTrx.refund;
    }

    @Override
    protected KolomInfo kolomNama() {
        //Just return 1 product name column, is this column TabDataProduk
        return new TabDataProduk(this).namaproduk;
    }

    @Override
    protected KolomInfo kolomQ() {
        return tabTrx.q;
    }

    @Override
    protected String queryLastUpdate(LastUpdateTrx2 update) {
        // Assumes the transit table is a TabReturBeliProduk. trxid is used only as a filter, the
        // other fields are new values, and the paid amount is written to refund.
        TabReturBeliProduk tbl=(TabReturBeliProduk) tabTransit();
        tbl.trxid.setFilterValue(update.getTrxidFilter());
        tbl.supplierid.setValueDb(update.getPeopleId());
        tbl.tgl.setValueDb(update.getTgl());
        tbl.ket1.setValueDb(update.getKet1());
        tbl.ket2.setValueDb(update.getKet2());
        tbl.idkas.setValueDb(update.getIdKas());
        tbl.refund.setValueDb(update.getJumBayar());
        return tbl.queryUpdate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the column getters that dereference tabTrx are ready
        // if the base class calls them during its own setup.
        tabTrx=tabTrx();
        super.onCreate(savedInstanceState);
        // The correction row is hidden and the captions are set to refund and total.
        llKoreksi.setVisibility(View.GONE);
        setCaption(R.string.capRefund,R.string.capTotal);
    }
}
