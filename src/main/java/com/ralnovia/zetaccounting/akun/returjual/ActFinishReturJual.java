/*
 * Finishing screen for a sales return, built on the generic two-part transaction finish screen.
 * The base class gets its tables and columns from the overrides here: the return table, the
 * customer table, and the product name. The refund column serves as the payment amount. The return
 * table's amount and quantity columns serve as the total and quantity. queryLastUpdate writes the
 * header values collected by the base class onto the transit table as one update query.
 */
package com.ralnovia.zetaccounting.akun.returjual;

import android.os.Bundle;
import android.view.View;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.ActFinishTrx2;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;

public class ActFinishReturJual extends ActFinishTrx2 {

    /**
     * Set in onCreate and read by the column getters below.
     */
    private TabReturJual tabTrx;

    @Override
    protected TabReturJual tabTrx() {
        return new TabReturJual(this);
    }

    @Override
    protected TabDataCustomer tabPeople() {
        return new TabDataCustomer(this);
    }

    @Override
    protected KolomInfo kolomDisTrx() {
        return null;
    }

    @Override
    protected KolomInfo kolomBayarTrx() {
        return tabTrx.refund;
    }

    @Override
    protected KolomInfo kolomJumTrx() {
        return tabTrx.jumlah;
    }

    @Override
    protected KolomInfo kolomNama() {
        return new TabDataProduk(this).namaproduk;
    }

    @Override
    protected KolomInfo kolomQ() {
        return tabTrx.q;
    }

    @Override
    protected String queryLastUpdate(LastUpdateTrx2 update) {
        // Works on the transit table returned by tabTransit(), not on the tabTrx field.
        TabReturJual tabTrx = (TabReturJual)tabTransit();
        // Rows are matched by transaction id through a filter value; the refund column takes the
        // payment amount from the finish screen.
        tabTrx.trxid.setFilterValue(update.getTrxidFilter());
        tabTrx.customerid.setValueDb(update.getPeopleId());
        tabTrx.tgl.setValueDb(update.getTgl());
        tabTrx.ket1.setValueDb(update.getKet1());
        tabTrx.ket2.setValueDb(update.getKet2());
        tabTrx.idkas.setValueDb(update.getIdKas());
        tabTrx.refund.setValueDb(update.getJumBayar());

        return tabTrx.queryUpdate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that getters such as kolomBayarTrx do not hit a null
        // field if the base class calls them while it is being created.
        tabTrx = tabTrx();
        super.onCreate(savedInstanceState);
        llKoreksi.setVisibility(View.GONE);
        setCaption(R.string.capRefund, R.string.capTotal);
    }
}
