/*
 * Supplies the purchase input fragment with its tables and turns the chosen products into transit
 * rows for one supplier. dataTrx2s lists the products with their modal price, stock and unit.
 * queryInsertData adds a row for a product, and queryUpdateData rewrites quantity and amount for
 * rows already holding it. The two getJum methods total the transit amount and quantity columns.
 */
package com.ralnovia.zetaccounting.akun.beliProduk.beliProduk2;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataJual2;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataTrx2;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.FragInTrx2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

public class FragInBeliProduk2 extends FragInTrx2 {
    @Override
    public TabBeliProduk tabInfo() {
        return new TabBeliProduk(getContext());
    }

    @Override
    public TabDataProduk tabItem() {
        return new TabDataProduk(getContext());
    }

    @Override
    public TabDataSupplier tabPeople() {
        return new TabDataSupplier(getContext());
    }

    /**
     * Each product entry shows the modal column as its price and ket1 as its unit; newText and the
     * menu view are handed to the list builder, which produces the array.
     */
    @Override
    protected DataTrx2[] dataTrx2s(String newText) {
        TabDataProduk tabItem = tabItem();
        TabBeliProduk tabTransit = (TabBeliProduk) tabTransit();
        DataJual2.ListDataJual2 listDataJual2 = new DataJual2.ListDataJual2(tabItem, tabTransit);
        listDataJual2.setJumTrx(tabTransit.jumproduk);
        listDataJual2.setqTrx(tabTransit.qproduk);
        listDataJual2.setNama(tabItem.namaproduk);
        listDataJual2.setHarga(tabItem.modal);
        listDataJual2.setqStok(tabItem.stok);
        listDataJual2.setSatuan(tabItem.ket1);
        listDataJual2.setNewText(newText);
        listDataJual2.setRvMenu(getRvMenu());
        return listDataJual2.getList();
    }

    @Override
    protected String queryInsertData(DataTrx2 dataTrx2) {
        // The date and a date-time transaction id are taken on each call, and the same id is also
        // written into ket2.
        String tgl = MetStr.getDateForDb();
        String trxid = MetStr.dateTime();
        TabBeliProduk tabTransit = (TabBeliProduk) tabTransit();
        tabTransit.tgl.setValueDb(tgl);
        tabTransit.trxid.setValueDb(trxid);
        tabTransit.supplierid.setValueDb(getPeopleId());
        tabTransit.produkid.setValueDb(dataTrx2.getItemId());
        tabTransit.namaproduk.setValueDb(dataTrx2.getNama());
        tabTransit.ket2.setValueDb(trxid);
        tabTransit.qproduk.setValueDb(dataTrx2.getqTrx());
        // Discount and payment start at zero. ActFinishBeliProduk2 later sets them, together with
        // supplier, date, notes and cash account.
        tabTransit.dis.setValueDb(0f);
        tabTransit.jumproduk.setValueDb(dataTrx2.getJumTrx());
        tabTransit.idkas.setValueDb(idKas);
        tabTransit.pembayaran.setValueDb(0f);
        return tabTransit.queryInsert();
    }

    @Override
    protected String queryUpdateData(DataTrx2 dataTrx2) {
        TabBeliProduk tabTransit = (TabBeliProduk) tabTransit();
        tabTransit.qproduk.setValueDb(dataTrx2.getqTrx());
        tabTransit.jumproduk.setValueDb(dataTrx2.getJumTrx());
        // The filter is only the product id, so every transit row holding that product gets the
        // new quantity and amount.
        tabTransit.produkid.setFilterValue(dataTrx2.getItemId());
        return tabTransit.queryUpdate();
    }

    /**
     * Totals come from the base helper over a single transit column: amounts here, quantities in
     * getJumQTrans.
     */
    @Override
    protected LocalDecimal getJumTrxTrans() {
        TabBeliProduk tabTransit = (TabBeliProduk) tabTransit();
        return getJumTabTransit(tabTransit.jumproduk);
    }

    @Override
    protected LocalDecimal getJumQTrans() {
        TabBeliProduk tabTransit = (TabBeliProduk) tabTransit();
        return getJumTabTransit(tabTransit.qproduk);
    }
}
