/*
 * Multi-item form for a sales return. dataTrx2s builds the selectable rows from the product table
 * and the transit table, and getJumTrxTrans and getJumQTrans total the transit amount and quantity
 * columns. queryInsertData and queryUpdateData turn one row into SQL on the transit table. A long
 * press on a row opens a return dialog that offers retail and wholesale prices and earlier sales,
 * and writes the confirmed values back into the row.
 */
package com.ralnovia.zetaccounting.akun.returjual;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataJual2;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataTrx2;
import com.ralnovia.zetaccounting.akuntool.retur.FragInRetur2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogRetur;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;

import java.util.Date;

public class FragInReturJual2 extends FragInRetur2 {

    @Override
    public TabReturJual tabInfo() {
        return new TabReturJual(context);
    }

    @Override
    public TabDataCustomer tabPeople() {
        return new TabDataCustomer(context);
    }

    @Override
    protected String queryInsertData(DataTrx2 trx2) {
        DataJual2 data = (DataJual2)trx2;
        TabReturJual tabTrx = (TabReturJual)tabTransit();
        // A new timestamp id is taken for each inserted row. ket2 then copies it from trxid, so
        // that column must be set first.
        tabTrx.trxid.setValueDb(MetStr.dateTime());
        tabTrx.ket2.setValueDb(tabTrx.trxid.getValueDb());
        tabTrx.jumlah.setValueDb(data.getJumTrx());
        tabTrx.q.setValueDb(data.getqTrx());
        tabTrx.customerid.setValueDb(getPeopleId());
        // The date is the current time, not a value chosen on the form.
        tabTrx.tgl.setValueDb(new Date());
        tabTrx.produkid.setValueDb(data.getItemId());
        tabTrx.idkas.setValueDb(idKas);
        // Stores the row's total cost as computed by DataJual2.
        tabTrx.mproduk.setValueDb(data.getJumlahModal());

        return tabTrx.queryInsert();
    }

    @Override
    protected String queryUpdateData(DataTrx2 trx2) {
        DataJual2 data = (DataJual2) trx2;
        TabReturJual tabTrx = (TabReturJual)tabTransit();
        tabTrx.customerid.setValueDb(getPeopleId());
        tabTrx.mproduk.setValueDb(data.getJumlahModal());
        tabTrx.jumlah.setValueDb(data.getJumTrx());
        tabTrx.q.setValueDb(data.getqTrx());
        // The update targets the transit row for this product through a filter on produkid.
        // Transaction id and date are left as they are.
        tabTrx.produkid.setFilterValue(data.getItemId());

        return tabTrx.queryUpdate();
    }


    @Override
    protected LocalDecimal getJumTrxTrans() {
        TabReturJual tabTrx = (TabReturJual)tabTransit();
        return getJumTabTransit(tabTrx.jumlah);
    }

    @Override
    protected LocalDecimal getJumQTrans() {
        TabReturJual tabTrx = (TabReturJual)tabTransit();
        return getJumTabTransit(tabTrx.q);
    }


    @Override
    protected DataJual2[] dataTrx2s(String newText) {
        TabDataProduk tabProduk = tabItem();
        TabReturJual tabTrx = (TabReturJual)tabTransit();
        DataJual2.ListDataJual2 listDataJual2 = new DataJual2.ListDataJual2(tabProduk, tabTrx);
        listDataJual2.setNama(tabProduk.namaproduk);
        listDataJual2.setJumTrx(tabTrx.jumlah);
        listDataJual2.setqTrx(tabTrx.q);
        listDataJual2.setModal(tabProduk.modal);
        listDataJual2.setHarga(tabProduk.eceran);
        listDataJual2.setqStok(tabProduk.stok);
        listDataJual2.setSatuan(tabProduk.ket1);
        listDataJual2.setNewText(newText);
        listDataJual2.setRvMenu(getRvMenu());
        DataJual2[] listTrx = listDataJual2.getListJual();

        // Only rows that already have a positive amount get their price recalculated as amount
        // over quantity; for example 45000 over 3 gives 15000. The other rows keep the price set
        // by the list builder from the retail price column.
        for (DataJual2 data : listTrx) {
            if (data.getJumTrx().doubleValue() > 0) {
                data.setHarga(data.getJumTrx().bagi(data.getqTrx()));
            }
        }

        return listTrx;
    }

    @Override
    protected void onAdapterLongClick(int posisi) {
        final DataTrx2 trx2 = getAdapter().get(posisi);
        // The cast relies on tabOldTrx() returning the sales table; a different table type would
        // throw ClassCastException here.
        final TabJualProduk tabTrx = (TabJualProduk) tabOldTrx();
        final TabDataProduk tabProduk = new TabDataProduk(context);
        final DialogRetur dialogRetur = new DialogRetur(context, trx2);
        dialogRetur.setJumTrx(tabTrx.jumproduk);
        dialogRetur.setqTrx(tabTrx.qproduk);
        dialogRetur.setPeopleId(getPeopleId());
        dialogRetur.setTabPeople(tabPeople());
        dialogRetur.setTabOldTrx(tabOldTrx());
        // Retail and wholesale prices are offered as candidate prices in the dialog.
        dialogRetur.setListHargaTabItem(tabProduk.eceran, tabProduk.grosir);
        dialogRetur.setOnOkClickListener(new DialogRetur.OnOkClickListener() {
            @Override
            public void onClick(LocalDecimal Qtrx, LocalDecimal harga, LocalDecimal jumTrx) {
                // On confirm, the row takes the dialog's quantity, total and price. The list and
                // total label are then refreshed before the dialog is closed.
                trx2.setqTrx(Qtrx);
                trx2.setJumTrx(jumTrx);
                trx2.setHarga(harga);
                getAdapter().notifyDataSetChanged();
                setTextJumlah();
                dialogRetur.dismiss();
            }
        });
        dialogRetur.show();
    }
}
