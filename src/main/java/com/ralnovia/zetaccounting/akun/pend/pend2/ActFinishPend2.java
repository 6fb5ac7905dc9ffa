/*
 * Supplies the revenue tables and columns to the shared transaction finishing screen: revenue rows
 * are the transaction table, customers the party table, and revenue's amount, payment and discount
 * columns fill those roles. The item name comes from the revenue type column, and quantity is the
 * revenue amount divided by the type's unit price. queryLastUpdate writes the final header values
 * onto the transit rows of one transaction.
 */
package com.ralnovia.zetaccounting.akun.pend.pend2;

import android.os.Bundle;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.ActFinishTrx2;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;

public class ActFinishPend2 extends ActFinishTrx2 {

    /**
     * Set in onCreate before the base setup runs, because the amount, payment and discount
     * accessors below read it.
     */
    private TabPendapatan tabTrx ;
    @Override
    protected TabPendapatan tabTrx() {
        return new TabPendapatan(this);
    }

    @Override
    protected TabDataCustomer tabPeople() {
        return new TabDataCustomer(this);
    }

    @Override
    protected KolomInfo kolomJumTrx() {
        return tabTrx.jumpendapatan;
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
        TabPendapatan tab = (TabPendapatan) tabTransit() ;
        return tab.jenis;
    }

    @Override
    protected KolomInfo kolomQ() {
        TabPendapatan tab = (TabPendapatan) tabTransit() ;
        TabPendapatanJenis tab2 = new TabPendapatanJenis(this) ;
        // Quantity is a column expression that divides the revenue amount by the type's price, so
        // an amount of 50000 at a price of 10000 gives 5.
        return new KolomInfo(tab.namaTab(), tab.jumpendapatan.getTabKolom() + " / " + tab2.harga.getTabKolom());
    }

    @Override
    protected String queryLastUpdate(LastUpdateTrx2 data) {
        TabPendapatan tab = (TabPendapatan) tabTransit();

        // The transaction ID is a filter, so every transit row of that transaction gets the same
        // customer, date, notes, cash account, discount and payment.
        tab.trxid.setFilterValue(data.getTrxidFilter());
        tab.customerid.setValueDb(data.getPeopleId());
        tab.tgl.setValueDb(data.getTgl());
        tab.ket1.setValueDb(data.getKet1());
        tab.ket2.setValueDb(data.getKet2());
        tab.idkas.setValueDb(data.getIdKas());
        tab.dis.setValueDb(data.getDis());
        tab.penerimaan.setValueDb(data.getJumBayar());
        return tab.queryUpdate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        tabTrx = tabTrx() ;
        super.onCreate(savedInstanceState);
        super.setCaption(R.string.capTerima,R.string.capJumPend);
    }
}
