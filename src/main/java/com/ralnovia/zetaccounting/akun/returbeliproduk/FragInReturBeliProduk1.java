/*
 * Single-entry form for a purchase return, using products, suppliers and the purchase table as the
 * earlier transaction. tabOldTrx customises purchase searches to show product, quantity and a
 * computed unit price. isiListJumlah fills the amount suggestions from the product's modal price
 * plus prices from earlier purchases matching the entered product, supplier and quantity. edit
 * loads an existing row, found by the old id, into the widgets. tabQuery reads the widgets back
 * into a return row for insert or update.
 */
package com.ralnovia.zetaccounting.akun.returbeliproduk;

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
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;

import java.util.ArrayList;
import java.util.Date;

public class FragInReturBeliProduk1 extends FragInRetur1 {

    @Override
    protected TabDataProduk tabItem() {
        return new TabDataProduk(context);
    }

    @Override
    protected TabDataSupplier tabPeople() {
        return new TabDataSupplier(context);
    }

    @Override
    protected TabBeliProduk tabOldTrx() {
        return new TabBeliProduk(context){
            // The unit price is the SQL expression (jumproduk / qproduk), typed DOUBLE and
            // captioned with the harsat caption. For example, 60000 over 4 gives 15000.
            final String caption=new CaptionTabel(context).harsat;
            final KolomInfo kolomHarsat=new KolomInfo("("+jumproduk.getTabKolom()+" / "+qproduk.getTabKolom()+")",caption,"DOUBLE");
            @Override
            public TabInfo.KolomSearch kolomSearch() {
                // Searches key on the product id and show the product name, the purchased quantity
                // and the computed unit price.
                TabInfo.KolomSearch kolomSearch=new TabInfo.KolomSearch(produkid);
                kolomSearch.setKet(namaproduk);
                kolomSearch.setQty(qproduk);
                kolomSearch.setJum(kolomHarsat);
                return kolomSearch;
            }
        };
    }

    @Override
    protected void updateKetItem() {
        TabDataProduk tabItem=tabItem();
        TabBeliProduk tabOldTrx=tabOldTrx();
        // Passes the product name, the modal price and the purchase quantity column to the shared
        // updater.
        updateKetItem(tabItem.namaproduk,tabItem.modal,tabOldTrx.qproduk);
    }

    @Override
    protected void isiListJumlah() {
        TabDataProduk tabItem=tabItem();
        TabBeliProduk tabOldTrx=tabOldTrx();
        // Item and supplier ids are taken as raw text from the autocomplete fields.
        String itemId=autoItemId.getText().toString();
        ArrayList<AdapterAutoComplete.BarisAutoTextView> listAuto=new ArrayList<>();
        ListHargaRetur listHargaRetur=new ListHargaRetur(tabItem,tabOldTrx);
        listHargaRetur.setTabPeople(tabPeople());
        listHargaRetur.setQ(getQ());
        listHargaRetur.setItemId(itemId);
        listHargaRetur.setPeopleId(autoPeopleId.getText().toString());
        listHargaRetur.setKolomJumTrx(tabOldTrx.jumproduk);
        listHargaRetur.setKolomQTrx(tabOldTrx.qproduk);
        // The product's own modal price comes first, followed by the prices found in purchase
        // history.
        listAuto.add(listHargaRetur.getHargaTabItem(tabItem.modal));
        listAuto.addAll(listHargaRetur.getListHargaTabTrx());
        AdapterAutoComplete adapter=new AdapterAutoComplete(context,listAuto);
        // A new adapter replaces the old one on every call.
        actJumlah.setAdapter(adapter);
    }

    @Override
    public TabReturBeliProduk tabInfo() {
        return new TabReturBeliProduk(context);
    }

    @Override
    protected TabReturBeliProduk tabInsert() {
        // Insert and update share tabQuery. Only an insert gets a new transaction id.
        return tabQuery(true);
    }

    @Override
    protected TabReturBeliProduk tabUpdate() {
        return tabQuery(false);
    }

    @Override
    public void edit(){
        TabReturBeliProduk tb=tabInfo();
        // Selects the row matching the old id. The getters below depend on this exact column
        // order, indexes 0 to 7.
        Hasil h=DbResult.rawQuery(GetQuery.selectLike(tb,GetQuery.kolomSelect(new KolomInfo[]{
                tb.tgl,tb.supplierid,tb.produkid,tb.idkas,tb.ket1,tb.q,tb.jumlah,tb.refund}),getOldId()));
        // If no row matches, the form is left unchanged.
        if(h.moveToNext()){
            Date tgl=h.getDate(0);
            String kepada=h.getString(1);
            String itemid=h.getString(2);
            String idKas=h.getString(3);
            String ket=h.getString(4);
            LocalDecimal q=h.getLocalDecimal(5);
            LocalDecimal jum=h.getLocalDecimal(6);
            LocalDecimal refund=h.getLocalDecimal(7);
            tglCustom.setDate(tgl);
            autoPeopleId.setText(kepada);
            autoItemId.setText(itemid);
            autoIdKas.setText(idKas);
            tilKet1.getEditText().setText(ket);
            tilQ.getEditText().setText(q.floatToPlainString());
            actJumlah.setText(jum.floatToPlainString());
            tilRefund.getEditText().setText(refund.floatToPlainString());
            tvOldId.setVisibility(View.VISIBLE);
            tvOldId.setText(getOldId());
        }
    }

    /**
     * When baru is true, trxid and ket2 both get the same MetStr.dateTime string. When it is
     * false, both are left unset on the table object, and all the other fields are filled from the
     * widgets.
     */
    public TabReturBeliProduk tabQuery(boolean baru){
        TabReturBeliProduk tb=tabInfo();
        String tgl=tglCustom.getDateForDb();
        // Computed even for updates, where it is not used.
        String idTrx= MetStr.dateTime();
        String itemId=autoItemId.getText().toString();
        String kepada=autoPeopleId.getText().toString();
        String idKas=autoIdKas.getText().toString();
        String ket=tilKet1.getEditText().getText().toString();
        LocalDecimal q=getQ();
        if(baru){
            tb.trxid.setValueDb(idTrx);
            tb.ket2.setValueDb(idTrx);
        }
        tb.tgl.setValueDb(tgl);
        tb.supplierid.setValueDb(kepada);
        tb.produkid.setValueDb(itemId);
        tb.idkas.setValueDb(idKas);
        tb.ket1.setValueDb(ket);
        tb.q.setValueDb(q);
        tb.jumlah.setValueDb(getJumlah());
        tb.refund.setValueDb(getRefund());
        return tb;
    }

}
