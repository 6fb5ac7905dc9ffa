/*
 * Multi-line input form for purchase returns. dataTrx2s builds DataJual2 lines from the product
 * and transit tables; each line's price starts at the modal price and becomes total divided by
 * quantity when the total is positive. queryInsertData and queryUpdateData write single lines into
 * the transit table, and the getJum methods pass the jumlah or q column to getJumTabTransit. A
 * long press opens DialogRetur to edit a line's quantity, total and price.
 */
package com.ralnovia.zetaccounting.akun.returbeliproduk;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataJual2;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataTrx2;
import com.ralnovia.zetaccounting.akuntool.retur.FragInRetur2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogRetur;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;

import java.util.Date;

public class FragInReturBeliProduk2 extends FragInRetur2 {

    @Override
    protected DataTrx2[] dataTrx2s(String newText) {
        TabDataProduk tabItem=tabItem();
        TabReturBeliProduk tabTrx=(TabReturBeliProduk) tabTransit();
        DataJual2.ListDataJual2 listDataJual2=new DataJual2.ListDataJual2(tabItem,tabTrx);
        listDataJual2.setNama(tabItem.namaproduk);
        listDataJual2.setJumTrx(tabTrx.jumlah);
        listDataJual2.setqTrx(tabTrx.q);
        listDataJual2.setModal(tabItem.modal);
        // Harga initially mirrors modal, and the loop below may replace it.
        listDataJual2.setHarga(tabItem.modal);
        listDataJual2.setqStok(tabItem.stok);
        listDataJual2.setSatuan(tabItem.ket1);
        listDataJual2.setNewText(newText);
        listDataJual2.setRvMenu(getRvMenu());
        DataJual2[] dataJual2s=listDataJual2.getListJual();
        for(DataJual2 dataJual2:dataJual2s){
            // Only lines with a positive total are repriced. For example, a total of 30000 with
            // quantity 3 gives 10000, while lines with zero or negative totals keep the modal
            // price.
            if(dataJual2.getJumTrx().doubleValue()>0){
                dataJual2.setHarga(dataJual2.getJumTrx().bagi(dataJual2.getqTrx()));
            }
        }
        return dataJual2s;
    }

    @Override
    public TabReturBeliProduk tabInfo() {
        return new TabReturBeliProduk(context);
    }

    @Override
    public TabDataSupplier tabPeople() {
        return new TabDataSupplier(context);
    }

    @Override
    protected String queryInsertData(DataTrx2 dataTrx2) {
        DataJual2 dj2=(DataJual2) dataTrx2;
        TabReturBeliProduk tb=(TabReturBeliProduk) tabTransit();
        // Each insert gets a fresh timestamp id, and ket2 repeats it. The date is the current
        // time, not a date picked on the form.
        tb.trxid.setValueDb(MetStr.dateTime());
        tb.ket2.setValueDb(tb.trxid.getValueDb());
        tb.jumlah.setValueDb(dj2.getJumTrx());
        tb.q.setValueDb(dj2.getqTrx());
        tb.supplierid.setValueDb(getPeopleId());
        tb.tgl.setValueDb(new Date());
        tb.produkid.setValueDb(dj2.getItemId());
        tb.idkas.setValueDb(idKas);
        return tb.queryInsert();
    }

    @Override
    protected String queryUpdateData(DataTrx2 dataTrx2) {
        DataJual2 dj2=(DataJual2) dataTrx2;
        TabReturBeliProduk tb=(TabReturBeliProduk) tabTransit();
        tb.supplierid.setValueDb(getPeopleId());
        tb.jumlah.setValueDb(dj2.getJumTrx());
        tb.q.setValueDb(dj2.getqTrx());
        // The update filters on product id, so it targets transit rows for that product. Only the
        // supplier, total and quantity are set as new values.
        tb.produkid.setFilterValue(dj2.getItemId());
        return tb.queryUpdate();
    }

    @Override
    protected LocalDecimal getJumTrxTrans() {
        TabReturBeliProduk tb=(TabReturBeliProduk) tabTransit();
        return getJumTabTransit(tb.jumlah);
    }

    @Override
    protected LocalDecimal getJumQTrans() {
        TabReturBeliProduk tb=(TabReturBeliProduk) tabTransit();
        return getJumTabTransit(tb.q);
    }

    @Override
    protected void onAdapterLongClick(int position) {
        final DataTrx2 trx2=getAdapter().get(position);
        // Casts on the assumption that tabOldTrx returns a TabBeliProduk.
        TabBeliProduk beliProduk=(TabBeliProduk)tabOldTrx();
        TabDataProduk tabItem=new TabDataProduk(context);
        final DialogRetur dr=new DialogRetur(context,trx2);
        dr.setJumTrx(beliProduk.jumproduk);
        dr.setqTrx(beliProduk.qproduk);
        dr.setPeopleId(getPeopleId());
        dr.setTabPeople(tabPeople());
        dr.setTabOldTrx(tabOldTrx());
        // Unlike the transit activity, this dialog also offers the product's modal price as a
        // price choice.
        dr.setListHargaTabItem(tabItem.modal);
        dr.setOnOkClickListener(new DialogRetur.OnOkClickListener() {
            @Override
            public void onClick(LocalDecimal qTrx, LocalDecimal modal, LocalDecimal hargaTrx) {
                trx2.setqTrx(qTrx);
                trx2.setJumTrx(hargaTrx);
                trx2.setHarga(modal);
                getAdapter().notifyDataSetChanged();
                // Refreshes the displayed total, then closes the dialog explicitly.
                setTextJumlah();
                dr.dismiss();
            }
        });
        dr.show();
    }
}
