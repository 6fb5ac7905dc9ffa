/*
 * Transit (working list) screen for sales returns. lineTrans describes how the return and product
 * tables map onto list lines. Tapping a quantity opens a return dialog for that line, checked
 * against earlier sales of the product. Confirming the dialog writes the new quantity, price and
 * total back into the adapter row and recomputes the list total. The customer id is looked up once
 * from the transit table and cached in peopleId for later taps.
 */
package com.ralnovia.zetaccounting.akun.returjual;

import com.ralnovia.zetaccounting.activityutama.ActTransit;
import com.ralnovia.zetaccounting.adapter.adapterinput.AdapterTransit;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataTrx2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogRetur;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;

public class ActTransitReturJual extends ActTransit {

    /**
     * Cached customer of the current transit rows; null or empty means it has not been found yet.
     */
    private String peopleId;

    @Override
    public TabReturJual tabTrx() {
        return new TabReturJual(this);
    }

    @Override
    protected TabDataProduk tabItem() {
        return new TabDataProduk(this);
    }

    @Override
    protected LineTrans lineTrans(String newText) {
        TabReturJual tabTrx = (TabReturJual)tabTransit();
        TabDataProduk tabProduk = tabItem();
        // Unit price is not stored, so it is derived in the query by dividing the amount column by
        // the quantity column; for example amount 50000 with quantity 5 gives 10000.
        KolomInfo kolomHarsat = new KolomInfo(null, tabTrx.jumlah.getTabKolom() + "/" +  tabTrx.q.getTabKolom());

        LineTrans line = new LineTrans(tabTrx, tabProduk);
        line.setNewText(newText);
        line.setKolomQTrx(tabTrx.q);
        line.setKolomTrxId(tabTrx.trxid);
        line.setKolomItemId(tabTrx.produkid);
        line.setKolomJumTrx(tabTrx.jumlah);
        line.setKolomModal(tabProduk.modal);
        line.setKolomNama(tabProduk.namaproduk);
        line.setKolomStok(tabProduk.stok);
        line.setKolomHarsat(kolomHarsat);

        return line;
    }

    @Override
    public AdapterTransit.OnQtyClickListener onQtyClickListener() {
        return new AdapterTransit.OnQtyClickListener() {
            @Override
            public void onClick(int posisi, final AdapterTransit.ViewHolder holder) {
                final TabDataCustomer tabPeople = new TabDataCustomer(ActTransitReturJual.this);
                // Queried only when nothing is cached yet. If the transit table has no rows,
                // peopleId stays null and the lookup runs again on the next tap.
                if (peopleId == null || peopleId.isEmpty()) {
                    Hasil h = DbResult.rawQuery(GetQuery.select(tabTransit(), tabPeople.customerid.getKolom()));
                    if (h.moveToNext()) {
                        // Only the first row's customer id is used.
                        peopleId = h.getString(0);
                    }
                }
                final DataTrx2 trx2 = getAdapter().get(posisi);


                // These sales-table columns give the dialog the earlier sale amounts and
                // quantities. A separate instance is passed below as the old-transaction table.
                TabJualProduk tabTrx = new TabJualProduk(ActTransitReturJual.this);
                DialogRetur dialogRetur = new DialogRetur(ActTransitReturJual.this, trx2);
                dialogRetur.setJumTrx(tabTrx.jumproduk);
                dialogRetur.setqTrx(tabTrx.qproduk);
                dialogRetur.setPeopleId(peopleId);
                dialogRetur.setTabPeople(tabPeople);
                dialogRetur.setTabOldTrx(new TabJualProduk(ActTransitReturJual.this));
                dialogRetur.setOnOkClickListener(new DialogRetur.OnOkClickListener() {
                    @Override
                    public void onClick(LocalDecimal Qtrx, LocalDecimal harga, LocalDecimal jumTrx) {
                        // The dialog's results replace the row's quantity, total and price in
                        // place. The adapter is then refreshed and its total recomputed so the
                        // screen matches.
                        trx2.setqTrx(Qtrx);
                        trx2.setJumTrx(jumTrx);
                        trx2.setHarga(harga);
                        getAdapter().notifyDataSetChanged();
                        getAdapter().setTotal();
                    }
                });
                dialogRetur.show();
            }
        };
    }
}
