/*
 * Drives a transaction-entry screen: items are listed, the user changes each item's quantity or
 * amount, and the changes are kept in a transit table of type "keranjang_" for a new cart or
 * "edit_" when an "id" argument names a transaction to edit. onCreate picks the mode, rebuilds the
 * transit table if its columns drift and, when editing, copies that transaction's rows into it.
 * Edits stay in the adapter's DataTrx2 objects until saveData writes the changed rows on pause, on
 * refresh and on each search change. Footer totals add unsaved differences to the stored totals,
 * and tapping them opens the transit activity under request code 8.
 */
package com.ralnovia.zetaccounting.activityfrag.input;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.akuntool.datatrx2.DataTrx2;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.AdapterFragTrx2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogQty;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.rvmenu.RvMenu;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

import java.util.ArrayList;

public abstract class FragIn2 extends FragUtama
                              implements SwipeRefreshLayout.OnRefreshListener {


    // - ABSTRACT METHODE
    protected abstract TextView tvJum();

    /**
     * Table whose primary-key column setPeopleId reads; a table named "datacustomer" selects the
     * customer defaults, and any other name selects the supplier ones.
     */
    public abstract TabInfo tabPeople();


    // - ABSTRACT PROTECTED METHODE
    protected abstract TextView tvQKeranjang();

    /**
     * Table whose primary-key column name hapusItemKeranjang uses to match rows, also named in the
     * empty-result toast.
     */
    protected abstract TabInfo tabItem();

    protected abstract RecyclerView rv();

    /**
     * Inflates the subclass layout; the framework onCreateView delegates to it and then looks for
     * the optional R.id.swipeLayout inside the result.
     */
    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    /**
     * Builds the list rows for search text ket, which is null on the first load; isiList calls it
     * on the AsyncTask worker thread, so it must not touch views.
     */
    protected abstract DataTrx2[] dataTrx2s(String ket);

    /**
     * Stored quantity total of the transit table; setTextJumlah adjusts it by the unsaved change
     * of every updated row.
     */
    protected abstract LocalDecimal getJumQTrans();

    /**
     * SQL run by saveData for an updated row that is already stored and whose JumTrx is not zero.
     */
    protected abstract String queryUpdateData(DataTrx2 dataTrx);

    /**
     * SQL run by saveData for an updated row that is not yet stored and whose JumTrx is above
     * zero.
     */
    protected abstract String queryInsertData(DataTrx2 dataTrx);

    /**
     * Stored money total of the transit table, adjusted in setTextJumlah the same way as
     * getJumQTrans.
     */
    protected abstract LocalDecimal getJumTrxTrans();

    // - VARIABLE
    private String peopleId;// identitas customerid atau supplierid
    private MaterialSearchView searchView;
    /**
     * Recreated each time isiList finishes, so it is null until the first load completes; saveData
     * and setTextJumlah both check for that.
     */
    private AdapterFragTrx2 adapter;
    /**
     * Stays null when the layout has no R.id.swipeLayout, a case setRefreshing tolerates.
     */
    private SwipeRefreshLayout refreshLayout;

    // - VARIABLE PROTECTED
    protected String newText;
    /**
     * Value of the "id" argument; non-null puts every method in edit mode, and updateKolomGroup
     * writes it into the group column.
     */
    protected String oldId;
    /**
     * Chosen in onCreate and passed to the transit activity as the "tableType" extra.
     */
    protected String tableType;


    // - TABLE INFO TRANSAKSI
    protected TabInfo tabTransit(){
        TabInfo tabTrx = tabInfo();
        // Uses the same prefix rule as onCreate, so it names the table that onCreate checked and
        // filled.
        tabTrx.setTableType(isEditMode() ? "edit_" : "keranjang_");
        return tabTrx;
    }


    // - GETTER
    public MaterialSearchView getSearchView() {
        return searchView;
    }

    public AdapterFragTrx2 getAdapter() {
        return adapter;
    }

    public RvMenu getRvMenu(){
        try {
            // Any failure, including a host that is not ActivityInput, yields null, so callers
            // must handle null.
            return ((ActivityInput) getAct()).getRvMenu();
        } catch (Exception e){
            return null;
        }

    }


    // -- FIELD STATIC VALUES
    public LocalDecimal getqTrx(DataTrx2 dataTrx){return dataTrx.getqTrx();}
    public LocalDecimal getqTrxAwal(DataTrx2 dataTrx){return dataTrx.getqTrxAwal();}
    public LocalDecimal getJumTrx(DataTrx2 dataTrx){return dataTrx.getJumTrx();}// get jumlah transaksi belum final akan masuk database
    public LocalDecimal getJumTrxAwal(DataTrx2 dataTrx){return dataTrx.getJumTrxAwal();}// get jumlah transaksi sebelum final akan masuk database

    protected LocalDecimal getJumTabTransit(KolomInfo kolom){
        // The column is wrapped in a SUM so the query gives one row; a default LocalDecimal is
        // returned if no row comes back.
        KolomInfo jum = KolomInfo.sum(kolom);
        String query = GetQuery.select(tabTransit(), jum);
        Hasil cursor = DbResult.rawQuery(query);
        if (cursor.moveToNext()){
            return cursor.getLocalDecimal(0);
        }
        return new LocalDecimal();
    }

    public String getqTrxStr(DataTrx2 dataTrx){return getqTrx(dataTrx).floatToPlainString();}

    // --- PEOPLEID
    public String getPeopleId() {return peopleId;}


    // - DELETE
    public String hapusItemKeranjang(DataTrx2 dataTrx){
        KolomInfo kolomKodeItem = tabItem().pk();
        String kodeItem = dataTrx.getItemId();


        // The query is only built here; saveData executes it, matching the row's item id against
        // the item table's primary-key column name in the transit table.
        return GetQuery.delete(tabTransit(), kodeItem, kolomKodeItem.getKolom());
    }

    // -- GET
    private String getIdKas1(){
        // Returns the first TabKas id passing the GetQuery.filterPerusahaanid filter, or an empty
        // string when there is none; getIdKas relies on that empty string to trigger creation.
        TabKas tabKas = new TabKas(context);
        String query = "select "+ tabKas.idkas.getTabKolom()
                + " from " + tabKas.namaTab()
                + GetQuery.whereAnd(
                GetQuery.filterPerusahaanid(tabKas));
        Hasil cursor = DbResult.rawQuery(query);
        if (cursor.moveToNext()){
            return cursor.getString(0);
        } else return "";
    }

    public String getOldId() {return oldId;}

    protected String getIdKas() {
        // If no row exists, Metode.defaultKas is called and the lookup is repeated once; the
        // result can still be empty if that call adds nothing.
        String result = getIdKas1();
        if (result.isEmpty()){
            Metode.defaultKas(context);
            result = getIdKas1();
        }
        return result;
    }

    public String getNewText() {
        return newText;
    }

    // - IS
    public boolean isEditMode(){return getOldId() != null;}


    // ........................................................ CEK DATABASE
    protected boolean executeDb(String query){
        // Logs each statement through Tos.cekError before running it; the returned flag tells
        // saveData whether to move the row's baseline.
        Tos.cekError("inTrx2 : " + query);
        return Metode.executeDb(query);
    }

    // - METODE PROTECTED

    // - ............................................................ ISI LIST
    protected void isiList(final String s, final boolean saveData){
        // Pending edits are written and grouped before the reload, because the reload replaces the
        // adapter and its DataTrx2 objects with fresh ones from dataTrx2s, which would drop
        // unsaved quantities.
        if (saveData) {
            saveData();
            updateKolomGroup();
        }

        new BackgroundTask(this){
            // Starts as an empty array so onFinish still has one if the tag check in Task skips
            // doInBackground.
            DataTrx2[] dataTrx2s = new DataTrx2[0];
            @Override
            protected void doInBackground() {
                dataTrx2s = dataTrx2s(s);
                // Toasts only for the unfiltered load (s null) that returns no rows; an empty
                // search result stays silent.
                if (dataTrx2s.length == 0 && s == null){
                    Tos.tabCariKosong(getActivity(), tabItem());
                }
            }

            @Override
            protected void onFinish() {
                TabInfo info = tabInfo();
                // Click callbacks are routed back to this fragment, so subclasses can override
                // onAdapterClick and onAdapterLongClick.
                adapter = new AdapterFragTrx2(FragIn2.this, dataTrx2s, info) {
                    @Override
                    public void onListClick(int position) {
                        FragIn2.this.onAdapterClick(position);
                    }

                    @Override
                    public void onListLongClick(int position) {
                        FragIn2.this.onAdapterLongClick(position);
                    }
                };
                rv().setAdapter(adapter);
                rv().setLayoutManager(new LinearLayoutManager(context));

                // Totals are recomputed after the new adapter is attached, so they cover the
                // reloaded rows.
                setTextJumlah();
            }
        }.execute("FragInTrx2");
    }

    protected void onAdapterClick(int position){

            LocalDecimal harsat = adapter.get(position).getHarga();

        // A harga of exactly 1 opens the dialog, whose title then uses R.string.capTotal; any
        // other price, e.g. 2500, passes -1, so updateDataTrx adds one unit.
        if (harsat.doubleValue() == 1){
            tampilDialog(position, harsat);
        } else {
            updateDataTrx(position, LocalDecimal.valueOf(-1L));
        }
        setTextJumlah();
    }

    protected void onAdapterLongClick(int position){
        // A long press opens the dialog whatever the price.
        tampilDialog(position, adapter.get(position).getHarga());
    }


    // - ................................................. SAVE DATA KERANJANG
    protected void saveData(){
        if (adapter != null) {
            ArrayList<String> query = new ArrayList<>();
            ArrayList<Integer> pos = new ArrayList<>();

            for (int i = 0; i < getAdapter().getItemCount(); i++) {
                DataTrx2 dataTrx2 = getAdapter().get(i);
                // Only rows flagged isUpdate are considered, so untouched rows cost no SQL.
                if (dataTrx2.isUpdate()) {
                    // A row counts as stored when its qTrxAwal or JumTrxAwal baseline is positive;
                    // saveData itself sets these baselines after each successful write.
                    boolean sudahAdaDiDatabase = dataTrx2.getqTrxAwal().floatValue() > 0
                            || dataTrx2.getJumTrxAwal().doubleValue() > 0;

                    if (sudahAdaDiDatabase) {
                        // pos keeps each query's adapter index at the same list index, so the
                        // second loop can find the row that a query belongs to.
                        pos.add(i);
                        // Example: JumTrxAwal 5000 with JumTrx 0 produces hapusItemKeranjang,
                        // while JumTrx 7500 produces queryUpdateData.
                        if (dataTrx2.getJumTrx().doubleValue() == 0) {
                            query.add(hapusItemKeranjang(dataTrx2));
                        } else {
                            query.add(queryUpdateData(dataTrx2));
                        }

                    } else if (dataTrx2.getJumTrx().doubleValue() > 0) {
                        query.add(queryInsertData(dataTrx2));
                        pos.add(i);
                    }
                }
            }

            // The baseline moves to the current values only when executeDb succeeds, so a failed
            // write is tried again on the next save, and setTextJumlah keeps counting it as
            // unsaved.
            for (int i = 0; i < query.size(); i++) {
                if (executeDb(query.get(i))) {
                    DataTrx2 dataTrx2 = getAdapter().get(pos.get(i));
                    dataTrx2.setqTrxAwal(dataTrx2.getqTrx());
                    dataTrx2.setJumTrxAwal(dataTrx2.getJumTrx());
                }
            }

        }
    }

    // - ........................................ SHOW TAMPIL ACT TRANSIT
    protected void tampilActTransit(){
        // Totals are refreshed first because the check below reads the total back from the tvJum
        // text.
        setTextJumlah();
        LocalDecimal totalTrx = LocalDecimal.valueOf(tvJum());
        Class<?> act = tabInfo().actTransit();
        // Opens the transit activity only when the total is nonzero and tabInfo names an activity;
        // otherwise the empty-table toast is shown for the transit table.
        if (totalTrx.doubleValue() != 0 && act != null){
            Intent intent = new Intent(getContext(), act);
            intent.putExtra("tableType", tableType);
            // Request code 8 is handled in onActivityResult, both for RESULT_OK and for result
            // code 1.
            startActivityForResult(intent, 8);
        } else {
            Tos.tabCariKosong(context, tabTransit());
        }
    }

    // - ............................................................ TAMPIL DIALOG
    protected void tampilDialog(final int position, final LocalDecimal harsat){

        DialogQtyTrx2 dialogQtyTrx2 = new DialogQtyTrx2(position, harsat);
        dialogQtyTrx2.show();
    }

    // - .......................................................... OTHERS

    private void setPeopleId(){
        // First reads the people key column from the transit table; a non-empty value is kept as
        // it is.
        TabInfo tab = tabTransit();
        TabInfo tabPeople = tabPeople();
        String kolom = tabPeople.pk().getKolom();

        String query = GetQuery.select(tab, kolom);
        peopleId = MetStr.dataDb(query);

        if (peopleId.isEmpty()){
            String hurufDefault;
            // The table name decides which default label GetId.item builds and which Metode
            // default creator runs below.
            if (tabPeople.namaTab().equals("datacustomer")) {
                hurufDefault = GetId.item(" Default Customer");
            } else {
                hurufDefault = GetId.item(" Default Supplier");
            }

            ArrayList<String> array = new ArrayList<>();
            String dataPeople = GetQuery.select(tabPeople, kolom);
            Hasil cursor = DbResult.rawQuery(dataPeople);
            while (cursor.moveToNext()){array.add(cursor.getString(0));}

            // Falls back to the first people row, but a row whose key contains the default label,
            // compared without regard to case, takes precedence.
            if(array.size() > 0) {
                peopleId = array.get(0);
                minCari:
                for (String s : array) {
                    if (s.toLowerCase().contains(hurufDefault.toLowerCase())) {
                        peopleId = s;
                        break minCari;
                    }
                }
            }

            // With no people rows at all, a default record is created, and its label is used as
            // the id without being read back.
            if (peopleId.isEmpty()){
                if (tabPeople.namaTab().equals("datacustomer")){
                    Metode.defaultCustomerid(context);
                } else {
                    Metode.defaultSupplierid(context);
                }
                peopleId = hurufDefault;
            }


        }
    }

    /**
     * Keeps the transit table for the given type in step with tabInfo's column list.
     */
    private void cekTabelModifikasi(String tableType){
        TabInfo tabInfo = tabInfo();
        tabInfo.setTableType(tableType);
        String query3 = tabInfo.getQueryCreateTable();
        Hasil cursor = null;

        try {
            // A failing select is taken to mean the table is missing, so it is created; cursor
            // stays null, so the final else branch also runs query3.
            cursor = DbResult.rawQuery("select * from " + tabInfo.namaTab());
        }catch (Exception e){
            Tos.cekError("cekTabelModifikasi");
            e.printStackTrace();
            executeDb(query3);
        }

        if (cursor != null) {
            boolean bedaKolom = false;
            ArrayList<KolomInfo> kolomInfos = tabInfo.kolomDb();
            String[] kolom = cursor.getColumnNames();
            // Columns must match in count and, position by position, in name without regard to
            // case; e.g. a 6-column schema against a 5-column table forces a rebuild.
            if (kolomInfos.size() == kolom.length) {
                cekBedaKolom:
                for (int i = 0; i < kolom.length; i++) {

                    if (!kolom[i].toLowerCase().equals(kolomInfos.get(i).getKolom().toLowerCase())) {
                        bedaKolom = true;
                        Tos.cekError("bedaKolom Name : " + kolomInfos.get(i) + " > " + kolom[i]);
                        break cekBedaKolom;
                    }
                }
            } else {
                bedaKolom = true;
                Tos.cekError("bedaKolom Len: " + kolomInfos.size() + " > " + kolom.length);
            }

            // A mismatch empties, drops and recreates the table, so any rows it held are lost.
            if (bedaKolom) {
                String query1 = "delete from " + tabInfo.namaTab();
                String query2 = "drop table " + tabInfo.namaTab();
                executeDb(query1);
                executeDb(query2);
                executeDb(query3);
            }
        } else {
            executeDb(query3);
        }
    }

    // .............................................................. SET VALUE


    private void setSearchView(){
        try{

            // searchView must be taken here, in onCreate, before onCreateView calls setListener;
            // otherwise no query listener is attached.
            ActivityInput activity = (ActivityInput) getActivity();
            if (activity != null) {
                searchView = activity.searchView;
            }
        } catch (Exception e) {
            Tos.error("inTrx2.setSearchView : "+e.getMessage());
        }
    }

    private void updateDataTrx(final int position, LocalDecimal jum){


        DataTrx2 dataTrx = getAdapter().get(position);
        // The old quantity is kept so it can be restored if the stock check rejects the new one.
        LocalDecimal jumAwal = dataTrx.getqTrx();
        LocalDecimal harga = dataTrx.getHarga();

        // -1 means add one to the current quantity
        if (jum.floatValue() == -1){
            jum = dataTrx.getqTrx().increase();
        }
        dataTrx.setqTrx(jum);

        // stokTersedia sees the quantity already set on the row; on failure the quantity is
        // restored and JumTrx keeps its previous value.
        if (stokTersedia(position, getqTrx(dataTrx))) {
            dataTrx.setJumTrx(jum.kali(harga));
        } else {
            Tos.Short(getAct(), getString(R.string.msgStokTidakCukup));
            dataTrx.setqTrx(jumAwal);
        }

        getAdapter().set(position, dataTrx);
    }

    // - PROTECTED METHODE
    protected boolean stokTersedia(int position, LocalDecimal qty) {
        // The default accepts any quantity; an override returning false makes updateDataTrx reject
        // the change.
        return true;
    }

    private void updateKolomGroup(){
        // Only in edit mode: sets the group column of every transit row passing
        // GetQuery.filterPerusahaanid to oldId, so rows inserted by saveData carry oldId like the
        // rows copied in onCreate.
        if (isEditMode()){
            TabInfo info = tabTransit();
            String where = GetQuery.whereAnd(GetQuery.filterPerusahaanid(info));
            String OnUpdateGroup =
                    "update " + info.namaTab() + " set "
                    + info.getKolomGroupForCount().getKolom()
                    + " = '" + getOldId() + "'"
                    + where;
            Tos.cekError("setGroupTransit : " + OnUpdateGroup);
            Metode.executeDb(OnUpdateGroup);
        }
    }


    public void setTextJumlah(){
        // Starts from the stored transit totals and, for each updated row, applies tambah with its
        // current value and kurang with its baseline; after a successful save both are equal, so
        // the row changes nothing.
        LocalDecimal jumQty = getJumQTrans();
        LocalDecimal jumTrx = getJumTrxTrans();
        // The null check in the loop condition lets this run before the first load has created an
        // adapter.
        for (int i = 0; getAdapter() != null && i < getAdapter().getItemCount(); i++){
            DataTrx2 dataTrx2 = getAdapter().get(i);
            if (dataTrx2.isUpdate()){
                jumQty = jumQty
                        .tambah(getqTrx(dataTrx2))
                        .kurang(getqTrxAwal(dataTrx2));
                jumTrx = jumTrx
                        .tambah(getJumTrx(dataTrx2))
                        .kurang(getJumTrxAwal(dataTrx2));
            }
        }

        tvQKeranjang().setText(jumQty.floatToPlainString());
        tvJum().setText(jumTrx.getFormatUangAkt());
    }

    public void setRefreshing(boolean refresh){
        if (refreshLayout != null) refreshLayout.setRefreshing(refresh);
    }


    // - SET LISTENER
    protected void setListener(){

        if (searchView != null) {
            searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submit is not consumed, since the list already follows every text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Kept so that later reloads (onStart, refresh, activity results) reuse the
                    // current filter; each keystroke saves pending edits and reloads.
                    FragIn2.this.newText = newText;
                    isiList(newText, true);
                    return true;
                }
            });
        }

        tvQKeranjang().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tampilActTransit();
            }
        });

        tvJum().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tampilActTransit();
            }
        });

    }

    // - OVERRIDE METHODE
    // -.......................................................................ON CREATE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // - GET OLDID
        try{
            // Missing arguments or a missing id leave oldId null, which means a new cart rather
            // than an edit.
            oldId = getArguments().getString("id");
        } catch (Exception e){oldId = null;}

        // - SET SEARCH-VIEW
        setSearchView();

        // - SET KERANJANG/EDIT TABLE
        tableType = isEditMode() ? "edit_" : "keranjang_";

        // - CEK KOLOM TABEL
        cekTabelModifikasi(tableType);

        // In edit mode the edit table is first emptied under the GetQuery.filterPerusahaanid
        // filter, then filled with the main table's rows whose group column matches oldId;
        // cekTabelModifikasi ran before, so the table has the expected columns for select *.
        if (isEditMode()) {
            TabInfo tabInfo = tabInfo();
            TabInfo tabEditInfo = tabInfo();
            tabEditInfo.setTableType("edit_");
            String where0 = tabInfo.getKolomGroupForCount() + " = '" + oldId + "'";
            String where1 = GetQuery.filterPerusahaanid(tabInfo);
            String query0 = "delete from " + tabEditInfo.namaTab() + GetQuery.whereAnd(GetQuery.filterPerusahaanid(tabEditInfo));
            String query1 = "insert into " + tabEditInfo.namaTab() + " select * from " + tabInfo().namaTab() + GetQuery.whereAnd(where1, where0);

            Metode.executeDb(query0);
            Metode.executeDb(query1);

            Tos.cekError("fragIn2 : " + query1);

        }

    }

    // - ............................................................. ON CREATE VIEW
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onCreateView(inflater, container);

        // - SWIPE REFRESH
        refreshLayout = view.findViewById(R.id.swipeLayout);
        if (refreshLayout != null) refreshLayout.setOnRefreshListener(this);
        setListener();

        return view;
    }

    // .................................................................. ON START
    @Override
    public void onStart() {
        // peopleId is resolved before the list load starts; newText is null on the first start,
        // which gives the unfiltered load.
        setPeopleId();
        isiList(newText, false);

        super.onStart();
    }

    @Override
    public void onPause() {
        // Saving comes before grouping because rows that saveData inserts need updateKolomGroup to
        // give them oldId in edit mode.
        super.onPause();
        saveData();
        updateKolomGroup();
    }




    @Override
    public void onDestroyView() {
        // Listeners are cleared because the search view belongs to the host activity and would
        // otherwise keep calling into this fragment.
        if (searchView != null) {
            searchView.setOnQueryTextListener(null);
            searchView.setOnSearchViewListener(null);
        }
        // In edit mode the edit table's rows under the GetQuery.filterPerusahaanid filter are
        // deleted, so leaving the screen discards the copy made in onCreate along with any edits
        // in it.
        if (isEditMode()) {
            TabInfo tab = tabTransit();
            String namaTab = tab.namaTab();


            String where = GetQuery.filterPerusahaanid(namaTab);
            String statDel = "delete from "+ namaTab + GetQuery.whereAnd(where);

            Metode.executeDb(statDel);
        }
        super.onDestroyView();
    }

    // - ......................................................... ON ACTIVITY RESULT
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is passed on to the host activity before the request code is handled.
        if (resultCode == Activity.RESULT_OK){
            getActivity().setResult(Activity.RESULT_OK);

            // Code 203 saves the picked image under the id the adapter holds as pending and then
            // clears it; code 8 reloads the list from the transit table.
            if (requestCode == 203){
                MetImage.save(context, getAdapter().getNewImageId(), data);
                getAdapter().setNewImageId(null);
            } else if (requestCode == 8) {
                isiList(newText, false);
            }


            getAdapter().notifyDataSetChanged();


        } else if (resultCode == 1) {
            // Result code 1 from the transit activity: in edit mode the host activity is closed;
            // for a new cart the list is reloaded and a snackbar shows the "ket2" extra.
            if (requestCode == 8) {
                getActivity().setResult(Activity.RESULT_OK);
                if (isEditMode()) {
                    getAct().finish();
                } else {
                    isiList(newText, false);
                    String kodeItem = data.getStringExtra("ket2");
                    Tampil.snackBarBerhasilSimpan(FragIn2.this, tabInfo(), kodeItem);
                }

            }
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh saves pending edits before reloading.
        isiList(newText, true);
    }
    // - SUB CLASS

    // - DIALOG
    public class DialogQtyTrx2 extends DialogQty{

        public DialogQtyTrx2(int position, LocalDecimal harsat) {
            super(FragIn2.this.context);
            init(position, harsat);
        }

        private void init(final int position, LocalDecimal harsat){

            // The title uses R.string.capQty when harsat is above 1 and R.string.capTotal
            // otherwise, e.g. for harsat 1 or 0.5; the caption falls back to the item id when the
            // name is null.
            DataTrx2 dataTrx = adapter.get(position);
            String judul;
            String kodeItem = dataTrx.getNama() == null ? dataTrx.getItemId() : dataTrx.getNama();
            if (harsat.doubleValue() > 1) {
                judul = FragIn2.this.context.getResources().getString(R.string.capInput)
                        + " " + FragIn2.this.context.getResources().getString(R.string.capQty);

            } else {
                judul = FragIn2.this.context.getResources().getString(R.string.capInput)
                        + " " + FragIn2.this.context.getResources().getString(R.string.capTotal);

            }


            setHint(R.string.capQty);
            setJudul(judul);
            setCaption(kodeItem);
            // The dialog starts from the row's current quantity.
            setQtyAwal(adapter.get(position).getqTrx());
            setOnOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The typed value goes through updateDataTrx and its stokTersedia check, and
                    // the totals are refreshed before the dialog closes.
                    LocalDecimal jumKlik = LocalDecimal.valueOf(getEdt());
                    updateDataTrx(position, jumKlik);
                    setTextJumlah();
                    dismiss();
                }
            });

            setHarsat(harsat);
        }
    }

    // - ASYNCTASK BACKGROUND
    protected static class BackgroundTask {
        /**
         * Shared by all instances: each execute call overwrites it, and a Task whose tag no longer
         * matches skips doInBackground but still calls onFinish.
         */
        public static String execute;
        private final FragIn2 fragIn2;


        protected BackgroundTask(FragIn2 fragInTrx2){
            // The refresh indicator turns on at construction rather than at execute, and
            // dismisDialog turns it off after the task ends or is cancelled.
            fragInTrx2.setRefreshing(true);
            this.fragIn2 = fragInTrx2;
        }


        public void execute(String execute){
            setProgress(true);
            BackgroundTask.execute = execute;
            Tos.cekError("FragIn2Task : " + execute);
            Task task = new Task(this);
            task.execute(execute);
        }

        /**
         * Hooks for anonymous subclasses: doInBackground runs on the AsyncTask worker thread and
         * onFinish on the main thread.
         */
        protected void doInBackground(){}
        protected void onFinish(){}

        private void dismisDialog(){
            fragIn2.setRefreshing(false);
        }

        /**
         * Does nothing by default; it is called with true on execute and with false after
         * finishing.
         */
        public void setProgress(boolean visible){}

        //=============================================== Background Task
        static class Task extends AsyncTask<String, Void, String>{
            BackgroundTask bt;

            public Task(BackgroundTask bt) {
                this.bt = bt;
            }

            @Override
            protected String doInBackground(String... strings) {

                // Does the work only if no later execute call has changed the shared tag.
                if (strings[0].equals(execute)){
                    bt.doInBackground();
                }

                return strings[0];
            }



            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                bt.onFinish();
                bt.setProgress(false);
                bt.dismisDialog();
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                // Cancellation ends the same way as completion, so the refresh indicator is
                // cleared in both cases.
                bt.onFinish();
                bt.setProgress(false);
                bt.dismisDialog();
            }
        }
    }




}
