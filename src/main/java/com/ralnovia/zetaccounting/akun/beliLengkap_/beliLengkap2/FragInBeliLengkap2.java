/*
 * Entry fragment for a supplies purchase: it lists supplies matching a search with their cart
 * quantities, totals the transit table, and turns each edited line into an insert or update query.
 * The base fragment decides which query to run; this class only fills the columns.
 */
package com.ralnovia.zetaccounting.akun.beliLengkap_.beliLengkap2;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataJual2;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataTrx2;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.FragInTrx2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

public class FragInBeliLengkap2 extends FragInTrx2 {
    @Override
    public TabBeliPerlengkapan tabInfo() {
        return new TabBeliPerlengkapan(getContext());
    }

    @Override
    public TabDataPerlengkapan tabItem() {
        return new TabDataPerlengkapan(getContext());
    }

    @Override
    public TabDataSupplier tabPeople() {
        return new TabDataSupplier(getContext());
    }


    /**
     * Sums the amount column of the transit table; getJumQTrans below does the same for the
     * quantity column.
     */
    @Override
    protected LocalDecimal getJumTrxTrans() {
        return getJumTabTransit(((TabBeliPerlengkapan)tabTransit()).jumperlengkapan);
    }

    @Override
    protected LocalDecimal getJumQTrans() {
        return getJumTabTransit(((TabBeliPerlengkapan)tabTransit()).qperlengkapan);
    }

    /**
     * Builds the list from the shared DataJual2 helper, feeding it the purchase amount and
     * quantity columns and the supplies name, unit price, stock and ket1 unit column, filtered by
     * the search text.
     */
    @Override
    protected DataTrx2[] dataTrx2s(String search) {
        TabDataPerlengkapan itemTab = tabItem();
        TabBeliPerlengkapan t = (TabBeliPerlengkapan)tabTransit();

        DataJual2.ListDataJual2 listJual2 = new DataJual2.ListDataJual2(itemTab, t);
        listJual2.setJumTrx(t.jumperlengkapan);
        listJual2.setqTrx(t.qperlengkapan);
        listJual2.setNama(itemTab.namaperlengkapan);
        listJual2.setHarga(itemTab.harsat);
        listJual2.setqStok(itemTab.stok);
        listJual2.setSatuan(itemTab.ket1);
        listJual2.setNewText(search);
        listJual2.setRvMenu(getRvMenu());

        return listJual2.getList();
    }

    /**
     * A new line gets the current date plus a date-time string used as trxid and copied into ket1,
     * so the note matches the id. Supplier and cash account come from the fragment's state at the
     * time of the call.
     */
    @Override
    protected String queryInsertData(DataTrx2 dataTrx2) {
        String tgl = MetStr.getDateForDb();
        String trxid = MetStr.dateTime();
        TabBeliPerlengkapan t = (TabBeliPerlengkapan) tabTransit();

        t.tgl.setValueDb(tgl);
        t.trxid.setValueDb(trxid);
        t.supplierid.setValueDb(getPeopleId());
        t.perlengkapanid.setValueDb(dataTrx2.getItemId());
        t.ket1.setValueDb(trxid);
        t.qperlengkapan.setValueDb(dataTrx2.getqTrx());
        t.idkas.setValueDb(idKas);
        t.jumperlengkapan.setValueDb(dataTrx2.getJumTrx());

        return t.queryInsert();
    }

    /**
     * Only quantity and amount change, and the filter is the item id alone, so any transit row
     * holding that supplies item is updated.
     */
    @Override
    protected String queryUpdateData(DataTrx2 dataTrx2) {
        TabBeliPerlengkapan t = (TabBeliPerlengkapan) tabTransit();

        t.qperlengkapan.setValueDb(dataTrx2.getqTrx());
        t.jumperlengkapan.setValueDb(dataTrx2.getJumTrx());
        t.perlengkapanid.setFilterValue(dataTrx2.getItemId());

        return t.queryUpdate();
    }
}
