/*
 * Transit screen for pending purchase-return lines. lineTrans maps return and product columns into
 * a LineTrans, and the unit price is an SQL expression of total divided by quantity. Tapping a
 * quantity opens a DialogRetur with the purchase table as the old transaction. On OK the line's
 * quantity, total and price are updated and the adapter total is recomputed. The supplier id is
 * looked up from the transit table on the first tap and then cached.
 */
package com.ralnovia.zetaccounting.akun.returbeliproduk;

import com.ralnovia.zetaccounting.activityutama.ActTransit;
import com.ralnovia.zetaccounting.adapter.adapterinput.AdapterTransit;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataTrx2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogRetur;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;

public class ActTransitReturBeliProduk extends ActTransit {

    /**
     * Supplier id cached across quantity taps. It stays null or empty if the transit table returns
     * no row.
     */
    private String peopleId;

    @Override
    public TabReturBeliProduk tabTrx() {
        return new TabReturBeliProduk(this);
    }

    @Override
    protected TabDataProduk tabItem() {
        return new TabDataProduk(this);
    }

    @Override
    protected LineTrans lineTrans(String newText) {
        TabReturBeliProduk table=(TabReturBeliProduk) tabTransit();
        TabDataProduk tabItem=tabItem();
        LineTrans lt=new LineTrans(table,tabItem);
        // Unit price is the table-qualified expression jumlah/q. For example, a row with total
        // 50000 and quantity 5 gives 10000.
        KolomInfo hargaKolomRetur=new KolomInfo(null,table.jumlah.getTabKolom()+"/"+table.q.getTabKolom());
        lt.setNewText(newText);
        lt.setKolomQTrx(table.q);
        lt.setKolomTrxId(table.trxid);
        lt.setKolomItemId(table.produkid);
        lt.setKolomJumTrx(table.jumlah);
        lt.setKolomModal(tabItem.modal);
        lt.setKolomHarsat(hargaKolomRetur);
        lt.setKolomNama(tabItem.namaproduk);
        lt.setKolomStok(tabItem.stok);
        return lt;
    }

    @Override
    public AdapterTransit.OnQtyClickListener onQtyClickListener() {
        return new AdapterTransit.OnQtyClickListener() {
            @Override
            public void onClick(int position, AdapterTransit.ViewHolder v) {
                TabDataSupplier tabPeople=new TabDataSupplier(ActTransitReturBeliProduk.this);
                // Queries only while nothing is cached. It selects the supplier id column from the
                // transit table and keeps the first row's value.
                if(peopleId==null||peopleId.isEmpty()){
                    Hasil s= DbResult.rawQuery(GetQuery.select(tabTransit(),tabPeople.supplierid.getKolom()));
                    if(s.moveToNext()){
                        peopleId=s.getString(0);
                    }
                }
                final DataTrx2 trx2=getAdapter().get(position);
                TabBeliProduk beliProduk=new TabBeliProduk(ActTransitReturBeliProduk.this);
                DialogRetur dialogRetur=new DialogRetur(ActTransitReturBeliProduk.this,trx2);
                // The dialog gets the purchase table's total and quantity columns, along with a
                // purchase table as the old transaction to work from.
                dialogRetur.setJumTrx(beliProduk.jumproduk);
                dialogRetur.setqTrx(beliProduk.qproduk);
                dialogRetur.setPeopleId(peopleId);
                dialogRetur.setTabPeople(tabPeople);
                dialogRetur.setTabOldTrx(new TabBeliProduk(ActTransitReturBeliProduk.this));
                dialogRetur.setOnOkClickListener(new DialogRetur.OnOkClickListener() {
                    @Override
                    public void onClick(LocalDecimal qTrx,LocalDecimal modal, LocalDecimal hargaTrx) {
                        // The dialog's hargaTrx becomes the line total and modal becomes its
                        // price. The list is refreshed before setTotal recalculates the total.
                        trx2.setqTrx(qTrx);
                        trx2.setJumTrx(hargaTrx);
                        trx2.setHarga(modal);
                        getAdapter().notifyDataSetChanged();
                        getAdapter().setTotal();
                    }
                });
                dialogRetur.show();
            }
        };
    }
}
