/*
 * Builds the sales entry list, where each product can be sold at a wholesale ("Grosir") price, a
 * retail ("Eceran") price, or both. dataTrx2s reads products with an optional search and sort. It
 * then copies in the quantities and amounts already stored in the transit table for each product
 * and price type. saveData writes the rows in two passes, one per price type, choosing insert,
 * update or delete for each row. The chGrosir checkbox switches every row between the two price
 * types. tabProduk is only created in onCreate, so the loading and delete code needs onCreate to
 * have run first.
 */
package com.ralnovia.zetaccounting.akun.jual.jual2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn2;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataJual2Trx2;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataTrx2;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.FragInTrx2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;

import java.util.ArrayList;

public class FragInJual2 extends FragInTrx2 {

    /**
     * Product table descriptor; it stays null until onCreate, and tabItem, dataTrx2s and
     * hapusItemKeranjang all read it.
     */
    private TabDataProduk tabProduk;


    @Override
    public TabJualProduk tabInfo() {
        return new TabJualProduk(getContext());
    }

    @Override
    public TabDataProduk tabItem() {
        return tabProduk;
    }

    @Override
    public TabDataCustomer tabPeople() {
        return new TabDataCustomer(getContext());
    }

    @Override
    protected DataJual2Trx2[] dataTrx2s(String filter) {
        // The checkbox state at load time decides which price type every loaded row starts in.
        boolean grosir = chGrosir.isChecked();


        String co;
        KolomInfo grosirKolom, eceranKolom;
        grosirKolom = tabProduk.grosir;
        eceranKolom = tabProduk.eceran;


        // This column order fixes the index reads in the first loop: 0 id, 1 name, 2 ket1 (read as
        // the unit), 3 modal, 4 stok, 5 wholesale price, 6 retail price.
        co = GetQuery.kolomSelect(new KolomInfo[]{tabProduk.produkid,tabProduk.namaproduk,
                tabProduk.ket1, tabProduk.modal, tabProduk.stok,grosirKolom,
                eceranKolom});


        String sort;
        // With no sort menu the id falls back to "sd", which adds no ordering.
        if (getRvMenu() != null && getRvMenu().getSortMenu() != null)
            sort = getRvMenu().getSortMenu().getSortChecked().getId();
        else
            sort = "sd";

        // Ubah id menu sort menjadi klausa order by
        switch (sort) {
            // "sd" gives a single space and an unknown id gives an empty string, so neither sorts.
            // For example, "sv1" appends " order by <modal column> desc".
            case "sd":
                sort = " ";
                break;
            case "saz":
                sort = " order by " + tabProduk.namaproduk.getTabKolom() + " asc";
                break;
            case "sv0":
                sort = " order by " + tabProduk.modal.getTabKolom() + " asc";
                break;
            case "sv1":
                sort = " order by " + tabProduk.modal.getTabKolom() + " desc";
                break;
            case "sza":
                sort = " order by " + tabProduk.namaproduk.getTabKolom() + " desc";
                break;
            default:
                sort = "";
                break;
        }


        String where;
        String query;
        // With search text, the query is built by hand from the company filter and the LIKE
        // search, joined by AND. With no search text, GetQuery.select builds it. The sort suffix
        // goes last in both cases.
        if (filter != null && !filter.isEmpty()) {
            where = GetQuery.whereAnd(GetQuery.filterPerusahaanid(tabProduk), GetQuery.filterLikeSearch(tabProduk, filter));
            query = "select " + co + " from " + tabProduk.namaTab() + where + sort;
        } else {
            query = GetQuery.select(tabProduk, co) + sort;
        }

        ArrayList<DataJual2Trx2> data;
        DataJual2Trx2 model;

        String kodeString, namaString_, sat;
        LocalDecimal modal, stok, grosir2, eceran2;

        data = new ArrayList<>();

        Hasil hasil = DbResult.rawQuery(query);
        while (hasil.moveToNext()) {

            kodeString = hasil.getString(0);
            namaString_ = hasil.getString(1);
            sat = hasil.getString(2);
            modal = hasil.getLocalDecimal(3);
            stok = hasil.getLocalDecimal(4);

            grosir2 = hasil.getLocalDecimal(5);
            eceran2 = hasil.getLocalDecimal(6);


            model = new DataJual2Trx2(kodeString, namaString_,grosir);
            model.setGrosir(grosir);
            model.setHargaGrosir(grosir2);
            model.setHargaEceran(eceran2);
            model.setSatuan(sat);
            model.setqStok(stok);
            model.setModalSatuan(modal);

            data.add(model);
        }

        ArrayList<String> itemid;
        ArrayList<String> jenis;
        ArrayList<LocalDecimal> quantity;
        ArrayList<LocalDecimal> jumlah;

        String kodeStr,jenisString;
        LocalDecimal qTrx,jumTrx;


        // Set Jumlah dan Quantity Transaksi di Trx
        jenis = new ArrayList<>();
        itemid = new ArrayList<>();
        quantity = new ArrayList<>();
        jumlah = new ArrayList<>();
        // Reads what this sale has already stored in the transit table: product id, price type,
        // quantity and amount. They go into parallel lists, so one index points to the same stored
        // row in each list.
        TabJualProduk tab = (TabJualProduk) tabTransit();
        co = GetQuery.kolomSelect(new KolomInfo[]{tab.produkid, tab.jenis,tab.qproduk, tab.jumproduk});
        query = GetQuery.select(tab, co);
        hasil = DbResult.rawQuery(query);

        while (hasil.moveToNext()) {

            kodeStr = hasil.getString(0);
            jenisString = hasil.getString(1);
            qTrx = hasil.getLocalDecimal(2);
            jumTrx = hasil.getLocalDecimal(3);

            itemid.add(kodeStr);
            jenis.add(jenisString);
            quantity.add(qTrx);
            jumlah.add(jumTrx);
        }

        // A product can match one stored row per price type. Those stored values become the
        // initial ("awal") values that saveData later compares with the current ones.
        for (DataJual2Trx2 trx : data) {
            int gIndex = indexInCart(trx, itemid, "Grosir",jenis);
            int iIndex = indexInCart(trx, itemid, "Eceran",jenis);

            if (gIndex >= 0) {
                trx.setqTrxAwalGrosir(quantity.get(gIndex));
                trx.setJumTrxAwalGrosir(jumlah.get(gIndex));
            }
            if (iIndex >= 0) {
                trx.setqTrxAwalEceran(quantity.get(iIndex));
                trx.setJumTrxAwalEceran(jumlah.get(iIndex));
            }
        }

        DataJual2Trx2[] dat = new DataJual2Trx2[data.size()];
        for (int i = 0; i < data.size(); i++)
            dat[i] = data.get(i);

        return dat;
    }

    /**
     * Linear search that compares item id and price type without regard to case. It returns the
     * first matching index or -1. For example, ids ["P1","P1"] with types ["Eceran","Grosir"]
     * return 1 for P1 and "Grosir".
     */
    private int indexInCart(DataJual2Trx2 trx, ArrayList<String> itemIds, String Jenis, ArrayList<String> jenisLis) {
        int indx = -1;
        String itemId;
        for (int j = 0; j < itemIds.size(); j++) {
            itemId = itemIds.get(j);
            if (itemId.toLowerCase().equals(trx.getItemId().toLowerCase())
                    && jenisLis.get(j).toLowerCase().equals(Jenis.toLowerCase())) {
                indx = j;break;
            }

        }
        return indx;
    }


    @Override
    protected String queryInsertData(DataTrx2 data) {
        String queryInsert;
        DataJual2Trx2 trx2 = (DataJual2Trx2) data;
        String jenis;

        if(trx2.isGrosir()){
            jenis ="Grosir";
        }else{
            jenis ="Eceran";
        }

        String waktu;
        String trxid;


        waktu = MetStr.getDateForDb();
        trxid = MetStr.dateTime();

        trx2.setGrosir(jenis.equals("Grosir"));
        LocalDecimal qTrx, jumTrx, mproduk;


        qTrx = trx2.getqTrx();
        // The cost total from getJumlahModal is stored in the mjualproduk column.
        mproduk = trx2.getJumlahModal();
        jumTrx = trx2.getJumTrx();

        TabJualProduk insertTab;

        insertTab = (TabJualProduk) tabTransit();

        insertTab.tgl.setValueDb(waktu);
        insertTab.trxid.setValueDb(trxid);

        insertTab.customerid.setValueDb(getPeopleId());
        insertTab.produkid.setValueDb(trx2.getItemId());

        insertTab.ket2.setValueDb(trxid);
        insertTab.jenis.setValueDb(jenis);

        insertTab.qproduk.setValueDb(qTrx);
        insertTab.mjualproduk.setValueDb(mproduk);
        insertTab.jumproduk.setValueDb(jumTrx);

        insertTab.idkas.setValueDb(idKas);
        queryInsert = insertTab.queryInsert();

        return queryInsert;
    }


    @Override
    protected String queryUpdateData(DataTrx2 data) {
        DataJual2Trx2 trx2 = (DataJual2Trx2) data;
        String jenis;

        if(trx2.isGrosir()){
            jenis ="Grosir";
        }else{
            jenis ="Eceran";
        }



        TabJualProduk updateTabel;
        updateTabel = (TabJualProduk) tabTransit();

        updateTabel.produkid.setFilterValue(trx2.getItemId());
        updateTabel.jenis.setFilterValue(jenis);

        LocalDecimal qTrx, jumTrx, mproduk;

        qTrx = trx2.getqTrx();
        mproduk = trx2.getJumlahModal();
        jumTrx = trx2.getJumTrx();

        updateTabel.qproduk.setValueDb(qTrx);
        updateTabel.mjualproduk.setValueDb(mproduk);
        updateTabel.jumproduk.setValueDb(jumTrx);

        String queryUpdate = updateTabel.queryUpdate();
        return  queryUpdate;
    }

    @Override
    protected LocalDecimal getJumTrxTrans() {
        TabJualProduk tab = (TabJualProduk) tabTransit();
        KolomInfo kolom = tab.jumproduk;
        return getJumTabTransit(kolom);
    }

    @Override
    protected LocalDecimal getJumQTrans() {
        TabJualProduk tab = (TabJualProduk) tabTransit();
        KolomInfo kolom = tab.qproduk;
        return getJumTabTransit(kolom);
    }

    @Override
    public LocalDecimal getqTrx(DataTrx2 trx) {
        DataJual2Trx2 trx2 = (DataJual2Trx2) trx;
        LocalDecimal qTrx = trx2.getqTrxEceran().tambah(trx2.getqTrxGrosir());
        return qTrx;
    }

    @Override
    public LocalDecimal getJumTrx(DataTrx2 trx) {
        DataJual2Trx2 trx2 = (DataJual2Trx2) trx;
        LocalDecimal jumTrx = trx2.getJumTrxEceran().tambah(trx2.getJumTrxGrosir());
        return jumTrx;
    }

    @Override
    public LocalDecimal getqTrxAwal(DataTrx2 trx) {
        DataJual2Trx2 trx2 = (DataJual2Trx2) trx;
        LocalDecimal qTrx = trx2.getTrxEceran().getqTrxAwal().tambah(trx2.getTrxGrosir().getqTrxAwal());
        return qTrx;
    }

    @Override
    public LocalDecimal getJumTrxAwal(DataTrx2 trx) {
        DataJual2Trx2 trx2 = (DataJual2Trx2) trx;
        LocalDecimal jumTrx = trx2.getTrxEceran().getJumTrxAwal().tambah(trx2.getTrxGrosir().getJumTrxAwal());
        return jumTrx;
    }


    @Override
    protected void saveData() {

        if (getAdapter() == null)
            return;

        // simpan grosir lalu eceran
        saveData(true);
        saveData(false);

        boolean isSetting = chGrosir.isChecked();

        for (int j = 0; j < getAdapter().getItemCount(); j++) {
            DataJual2Trx2 trx = (DataJual2Trx2) getAdapter().get(j);
            trx.setGrosir(isSetting);
        }
    }


    /**
     * Handles one price type. A row is considered only when isUpdate reports it. If it was saved
     * before (initial quantity or amount above 0), it is deleted when the amount is now 0 and
     * updated otherwise. If it was never saved, it is inserted only when the amount is above 0.
     * For example, stored 2 units and now an amount of 0 gives a delete.
     */
    private void saveData(boolean grosir) {
        ArrayList<String> query = new ArrayList<>();
        boolean save;

        ArrayList<Integer> ind;

        ind = new ArrayList<>();

        String jenis;

        jenis ="Eceran";
        if(grosir == true){
            jenis ="Grosir";
        }

        for (int j = 0; j < getAdapter().getItemCount(); j++) {
            DataJual2Trx2 trx = (DataJual2Trx2) getAdapter().get(j);
            // The row is switched to this pass's price type before isUpdate and the getters are
            // read. queryInsertData and queryUpdateData also pick the type from this flag.
            trx.setGrosir(grosir);

            save = trx.isUpdate(grosir);
            if (save) {
                boolean trxAwal = trx.getqTrxAwal().floatValue() > 0 || trx.getJumTrxAwal().doubleValue() > 0;

                // update
                if (trxAwal) {
                    // ind keeps the adapter position for the query at the same list index, so the
                    // results loop can find the row.
                    ind.add(j);

                    if (trx.getJumTrx().doubleValue() == 0)  // delete
                        query.add(hapusItemKeranjang(trx, jenis));
                    else
                        query.add(queryUpdateData(trx));

                }
                // insert
                else if (trx.getJumTrx().doubleValue() > 0) {
                    query.add(queryInsertData(trx));
                    ind.add(j);
                }
            }
        }

        DataTrx2 model;
        int index;

        // Statements run one at a time. Only a successful one copies the current values into the
        // row's initial values; a failed one keeps the old initial values.
        for (int q = 0; q < query.size(); q++) {
            if (executeDb(query.get(q))) {
                index = ind.get(q);
                model = getAdapter().get(index);
                model.setqTrxAwal(model.getqTrx());
                model.setJumTrxAwal(model.getJumTrx());
            }
        }
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Moves every row to the checked price type and redraws the list.
        chGrosir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int j = 0; j < getAdapter().getItemCount(); j++) {
                    DataJual2Trx2 trx = (DataJual2Trx2) getAdapter().get(j);
                    trx.setGrosir(chGrosir.isChecked());
                }
                getAdapter().notifyDataSetChanged();
            }
        });

        if (getSearchView() != null) {
            // Hides the price type checkbox while the search view is open and shows it again when
            // the search view closes.
            getSearchView().setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
                @Override
                public void onSearchViewShown() {
                    chGrosir.setVisibility(View.GONE);
                }

                @Override
                public void onSearchViewClosed() {
                    chGrosir.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    @Override
    protected boolean stokTersedia(int index, LocalDecimal qty) {
        DataJual2Trx2 data1 = (DataJual2Trx2) getAdapter().get(index);

        return qty.floatValue() <= data1.getqStok().floatValue();
    }

    @Override
    protected void tampilDialog(int index, LocalDecimal harsat) {
        DataJual2Trx2 data = (DataJual2Trx2) getAdapter().get(index);
        FragIn2.DialogQtyTrx2 dialog;
        dialog = new FragIn2.DialogQtyTrx2(index, data.getHarga());

        dialog.setLimit(data.getqStok());
        dialog.show();
    }


    @Override
    public String getqTrxStr(DataTrx2 trx) {
        DataJual2Trx2 trx2 = (DataJual2Trx2) trx;

        if (trx2.getqTrxEceran().floatValue() > 0 && trx2.getqTrxGrosir().floatValue() > 0)
            return trx2.getqTrxEceran().floatToPlainString() + "+" + trx2.getqTrxGrosir().floatToPlainString();
        else
            return super.getqTrxStr(trx);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabProduk = new TabDataProduk(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = super.onCreateView(inflater, container);
        chGrosir.setVisibility(View.VISIBLE);
        return v;
    }


    /**
     * Builds a delete for one product's transit row, limited by the company filter and, when a
     * type is given, by price type. This way, removing the retail entry keeps the wholesale one.
     * Single quotes in the item id are doubled so it stays a valid SQL literal.
     */
    private String hapusItemKeranjang(DataJual2Trx2 trx,String jenis) {
        String where;
        ArrayList<String> where2;
        String query;
        String namaTab = tabTransit().namaTab();
        String item = tabProduk.pk().getKolom();

        where2 = new ArrayList<>();
        where2.add(item + " = '" + trx.getItemId().replace("'", "''") + "'");
        where2.add(GetQuery.filterPerusahaanid(namaTab));

        if(jenis != null ){
            // The jenis value has no wildcards, so this LIKE matches the whole stored value.
            where2.add("jenis like '"+jenis+"'");
        }

        where = GetQuery.whereAnd(where2);
        query = "delete from " + namaTab + where;
        return query;
    }
}
