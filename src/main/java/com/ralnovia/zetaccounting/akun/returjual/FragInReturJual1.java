/*
 * Single-entry form for a sales return. edit() loads an existing record into the form fields by
 * its old id. tabQuery() turns the form fields into a return-table object ready for insert or
 * update. The product search and the old-sales search are customised so each suggestion shows a
 * name, a quantity and a price. isiListJumlah fills the amount field's suggestions with the
 * product's retail and wholesale prices, followed by price entries that ListHargaRetur builds from
 * earlier sales to the chosen customer.
 */
package com.ralnovia.zetaccounting.akun.returjual;

import android.view.View;

import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.akuntool.retur.FragInRetur1;
import com.ralnovia.zetaccounting.akuntool.retur.ListHargaRetur;
import com.ralnovia.zetaccounting.autocomplete.AdapterAutoComplete;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;

import java.util.ArrayList;
import java.util.Date;

public class FragInReturJual1 extends FragInRetur1 {

    @Override
    public TabReturJual tabInfo() {
        return new TabReturJual(context);
    }

    @Override
    protected TabReturJual tabInsert() {
        // Insert and update share one builder. Only insert assigns a new transaction id.
        return tabQuery(true);
    }

    @Override
    protected TabReturJual tabUpdate() {
        return tabQuery(false);
    }

    @Override
    public void edit() {
        TabReturJual tabJual = tabInfo();
        // The result positions 0 to 7 follow the order of the columns listed here, so the getters
        // below must change together with this list.
        Hasil h = DbResult.rawQuery(GetQuery.selectLike(tabJual, GetQuery.kolomSelect(
                tabJual.tgl, tabJual.customerid, tabJual.produkid, tabJual.idkas,
                tabJual.ket1, tabJual.q,
                tabJual.jumlah, tabJual.refund),
                getOldId()));
        // If no record matches the old id, the form keeps its current contents and the old-id
        // label stays hidden.
        if (h.moveToNext()) {
            Date tgl = h.getDate(0);
            String peopleId = h.getString(1);
            String itemId = h.getString(2);
            String idKas = h.getString(3);
            String ket1 = h.getString(4);
            LocalDecimal qTrx = h.getLocalDecimal(5);
            LocalDecimal jumTrx = h.getLocalDecimal(6);
            LocalDecimal refund = h.getLocalDecimal(7);
            tglCustom.setDate(tgl);
            autoPeopleId.setText(peopleId);
            autoItemId.setText(itemId);
            autoIdKas.setText(idKas);
            tilKet1.getEditText().setText(ket1);
            tilQ.getEditText().setText(qTrx.floatToPlainString());
            actJumlah.setText(jumTrx.floatToPlainString());
            tilRefund.getEditText().setText(refund.floatToPlainString());

            tvOldId.setVisibility(View.VISIBLE);
            tvOldId.setText(getOldId());
        }
    }

    @Override
    protected TabDataProduk tabItem() {
        return new TabDataProduk(context) {
            @Override
            public KolomSearch kolomSearch() {
                // Product suggestions are keyed by product id, showing the name, current stock and
                // retail price.
                KolomSearch kolomSearch = new KolomSearch(produkid);
                kolomSearch.setKet(namaproduk);
                kolomSearch.setQty(stok);
                kolomSearch.setJum(eceran);
                return kolomSearch;
            }
        };
    }

    @Override
    protected TabDataCustomer tabPeople() {
        return new TabDataCustomer(context);
    }

    @Override
    protected TabJualProduk tabOldTrx() {
        return new TabJualProduk(context) {
            final String caption = new CaptionTabel(context).harsat;
            // Computed column in SQL, typed DOUBLE, giving the unit price of a past sale; for
            // example jumproduk 30000 over qproduk 3 gives 10000.
            final KolomInfo kolomHarsat = new KolomInfo("(" + jumproduk.getTabKolom() + " / " + qproduk.getTabKolom() +")",
                    caption, "DOUBLE");
            @Override
            public KolomSearch kolomSearch() {
                // Old-sale suggestions show the quantity sold and the derived unit price instead
                // of the stored total.
                KolomSearch kolomSearch = new KolomSearch(produkid);
                kolomSearch.setKet(namaproduk);
                kolomSearch.setQty(qproduk);
                kolomSearch.setJum(kolomHarsat);
                return kolomSearch;
            }
        };
    }

    @Override
    protected void updateKetItem() {
        TabDataProduk tabProduk = tabItem();
        TabJualProduk tabTrx = tabOldTrx();
        // The item description is built from the product name and retail price, plus the quantity
        // column of past sales.
        updateKetItem(tabProduk.namaproduk, tabProduk.eceran, tabTrx.qproduk);
    }

    @Override
    protected void isiListJumlah() {
        final TabDataProduk tabProduk = tabItem();
        final TabJualProduk tabTrx = tabOldTrx();
        String itemId = autoItemId.getText().toString();
        ArrayList<AdapterAutoComplete.BarisAutoTextView> listBarisAuto = new ArrayList<>();
        ListHargaRetur listHarga = new ListHargaRetur(tabProduk, tabTrx);
        listHarga.setTabPeople(tabPeople());
        listHarga.setQ(getQ());
        // The item and customer come from what is currently typed, so the suggestions reflect the
        // form at the moment of the call.
        listHarga.setItemId(itemId);
        listHarga.setPeopleId(autoPeopleId.getText().toString());
        listHarga.setKolomJumTrx(tabTrx.jumproduk);
        listHarga.setKolomQTrx(tabTrx.qproduk);
        // Order of suggestions: retail price first, then wholesale price, then entries from
        // earlier sales.
        listBarisAuto.add(listHarga.getHargaTabItem(tabProduk.eceran));
        listBarisAuto.add(listHarga.getHargaTabItem(tabProduk.grosir));
        listBarisAuto.addAll(listHarga.getListHargaTabTrx());
        AdapterAutoComplete adapter = new AdapterAutoComplete(context, listBarisAuto);
        actJumlah.setAdapter(adapter);
    }


    public TabReturJual tabQuery(boolean insert) {
        TabReturJual tabJual = tabInfo();
        TabDataProduk tabProduk = tabItem();
        String tgl = tglCustom.getDateForDb();
        // Computed on every call but written only on insert.
        String trxId = MetStr.dateTime();
        String peopleId = autoPeopleId.getText().toString();
        String itemId = autoItemId.getText().toString();
        String idKas = autoIdKas.getText().toString();
        String ket1 = tilKet1.getEditText().getText().toString();
        LocalDecimal q = getQ();
        // Cost is the product's stored cost for the typed item times the return quantity; for
        // example cost 8000 with quantity 3 gives 24000 in mproduk.
        LocalDecimal modal = LocalDecimal.dataDb(GetQuery.selectFilter(tabProduk, itemId, tabProduk.modal.getKolom()));
        modal = modal.kali(q);

        if (insert) {
            // On insert, ket2 gets the same timestamp id as trxid. On update neither column is set
            // here.
            tabJual.trxid.setValueDb(trxId);
            tabJual.ket2.setValueDb(trxId);
        }
        tabJual.tgl.setValueDb(tgl);
        tabJual.customerid.setValueDb(peopleId);
        tabJual.produkid.setValueDb(itemId);
        tabJual.idkas.setValueDb(idKas);
        tabJual.ket1.setValueDb(ket1);
        tabJual.q.setValueDb(q);
        tabJual.mproduk.setValueDb(modal);
        tabJual.jumlah.setValueDb(getJumlah());
        tabJual.refund.setValueDb(getRefund());
        return tabJual;
    }
}
