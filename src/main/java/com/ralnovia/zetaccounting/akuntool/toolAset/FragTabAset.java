/*
 * Shows the asset records of one table as a paged list, where each row carries a name or date
 * group, an id, a date and two money values, and the user picks the two value columns with
 * spinners. isiList runs a background task that builds a select through querySelect, reads the
 * rows into index-aligned lists, and turns the new rows into Line4L2C lines; on finish it sets up
 * the adapter for a fresh load and refreshes both totals. A change of search text, a change of
 * spinner or a result with request code 2 or 3 reloads the list from scratch, while scrolling
 * appends the next page of 20 rows. Deleting removes the checked rows from the database and then
 * from every parallel list at the same index. For "dataperalatan", rows can come from purchased or
 * from initial equipment, and a sixth selected column tells the two apart.
 */
package com.ralnovia.zetaccounting.akuntool.toolAset;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.OnScrollRecyclerViewTabel;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Adapter4L2C;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Line4L2C;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogHapus;
import com.ralnovia.zetaccounting.penyusutanperalatan.kelola.PenyusutanHarian;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.query.QuerySelectTabTrx;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.CustomKolom;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;

import java.util.ArrayList;

/**
 * Subclasses supply tabInfo(); the code below keys its column choice and its delete and edit
 * targets off its namaTab, with "dataperalatan" and "peralatanawal" handled specially.
 */
public abstract class FragTabAset extends FragTab {
    public Adapter4L2C adapter;
    private RecyclerView rv;
    private Spinner spnVal2, spnVal1;
    private TextView tvHelp1, tvHelp2, tvJumVal2, tvJumVal1;

    /**
     * line4L2CS, asetId, nama, tgl, val1, val2 and isItemBeli are parallel: index i in each of
     * them describes the same row and the same adapter position, so every add or remove must touch
     * all of them together.
     */
    private ArrayList<Line4L2C> line4L2CS;
    private ArrayList<String> asetId, nama, tgl, listQuery;
    private ArrayList<LocalDecimal> val1, val2;
    private ArrayList<Boolean> isItemBeli; // true: data dari pembelian peralatan
    private QuerySelectTabTrx qs;
    /**
     * isProgressList is driven by the task's progress listener and makes isiList ignore calls
     * while a load is still running.
     */
    private boolean isProgressList,isDataTab;
    /**
     * kolomTgl is reassigned for every query by setKolomGroup, while the id and name columns are
     * built once in onCreateView.
     */
    private KolomInfo kolomTgl, kolomAsetId,kolomNamaAset;
    private String namaTab;
    private TabInfo tabInfo;

    @Override
    public AdapterTab getAdapter() {
        return adapter;
    }

    @Override
    public void edit(int position) {
        // Rows of purchased and initial equipment share this list, so each row is opened in the
        // table it was actually read from.
        if(isDataTab) {
            if(isItemBeli.get(position)){
                // dataperalatan beli
                edit(asetId.get(position),new TabBeliPeralatan(context) );
            }else {
                // dataperalatan
                edit(asetId.get(position),new TabPeralatanAwal(context));
            }
        }else {
            edit(asetId.get(position),tabInfo());
        }
    }

    @Override
    public void hapus() {
        // Nothing happens unless the fragment is attached to a tab activity.
        if (actTab != null) {
            ArrayList<Integer> posisi = new ArrayList<>();
            ArrayList<String> listQuery = new ArrayList<>();
            ArrayList<String> parentId = new ArrayList<>();
            // For each checked line this records its position, its id for the depreciation
            // cleanup, and a delete query aimed at the row's source table.
            for (int i = 0; i < getAdapter().getItemCount(); i++) {
                if (getAdapter().getLineAdapter(i).isCheck()) {
                    parentId.add(asetId.get(i));
                    if(tabInfo().namaTab().equals("dataperalatan")){
                        if(isItemBeli.get(i)) {
                            // dataperalatan beli
                            listQuery.add(GetQuery.delete(new TabBeliPeralatan(context), asetId.get(i)));
                        }else {
                            // dataperalatan
                            listQuery.add(GetQuery.delete(new TabPeralatanAwal(context), asetId.get(i)));
                        }
                    }else {
                        listQuery.add(GetQuery.delete(tabInfo, asetId.get(i)));
                    }
                    posisi.add(i);
                }
            }
            // At least one row must be checked, since the id of the first checked position is read
            // here.
            new DialogHapus(context, asetId.get(posisi.get(0))) {
                @Override
                protected void beforeDelete() {
                    // The depreciation entries of every checked asset are deleted before the
                    // delete queries run.
                    PenyusutanHarian.delete(parentId);
                }

                // Each successfully deleted position is removed from every parallel list and from
                // the adapter lines, which keeps the lists aligned with the adapter.
                @Override public void onSuccses(ArrayList<Integer> posisiBerhasil, ArrayList<Integer> posisiGagal) {
                    for (int i = 0; i < posisiBerhasil.size(); i++) {
                        int  pos = posisiBerhasil.get(i);
                        // hapus di array
                        line4L2CS.remove(pos);
                        asetId.remove(pos);
                        val1.remove(pos);
                        val2.remove(pos);
                        isItemBeli.remove(pos);
                        tgl.remove(pos);
                        nama.remove(pos);

                        // hapus di adapter
                        adapter.getLineAdapters().remove(pos);
                    }
                    // Clears all checks and recomputes the totals from the values that remain.
                    adapter.setAllItemChecked(false);
                    isiJumlah();
                }
            }.executeDelete(listQuery, asetId.get(posisi.get(0)),posisi);

            MetBol.cekKesalahanKalkulasi();
        }
    }

    @Override
    public void isiList(final String newText, final boolean isNew) {
        if (!isProgressList) {
            // Grouping by time is read once per load; in that mode each line stands for a date
            // group, and tapping it opens the tab filtered to that date instead of opening the
            // item.
            final boolean useFilter=isGroupByTime();
            FragTab.FragTabTask task = new FragTab.FragTabTask(this);
            task.setOnProgressListener(new RvTask.OnProgressListener() {
                @Override public void setProgress(boolean inProgress) {
                    isProgressList = inProgress;
                }
            });
            task.setInBackgroundListener(new RvTask.InBackgroundListener() {
                @Override public void doInBackground() {
                    // querySelect asks for at most 20 rows starting at limitAwal, which MetInt
                    // derives from isNew and the lines already loaded.
                    int limitAwal = MetInt.limitAwal(isNew, line4L2CS);
                    String query = querySelect(newText, limitAwal, 20);

                    // A non-fresh load is skipped when the same query string is already in
                    // listQuery, so repeated scroll events never append the same page twice.
                    if (isNew || MetBol.dataTidakTersedia(listQuery, query)) {
                        // A fresh load, or the very first one, replaces all the parallel lists and
                        // the query history.
                        if (line4L2CS == null || isNew) {
                            line4L2CS = new ArrayList<>();
                            asetId = new ArrayList<>();
                            val1 = new ArrayList<>();
                            val2 = new ArrayList<>();
                            isItemBeli = new ArrayList<>();
                            tgl = new ArrayList<>();
                            nama=new ArrayList<>();
                            listQuery = new ArrayList<>();
                        }
                        listQuery.add(query);
                        final Hasil hasil = DbResult.rawQuery(query);

                        // A fresh load with no search text that returns no rows means the table is
                        // empty, so the user is told and the tab is closed; an empty search result
                        // simply adds nothing.
                        if (hasil.getCount() == 0) {
                            if (newText == null)
                                if (isNew) {
                                    Tos.tabKosong(actTab, tabInfo());
                                    Metode.finishTab(FragTabAset.this);
                                }
                        } else {
                            String idkas;
                            while (hasil.moveToNext()) {
                                // Result columns by index are 0 the date, 1 the id, 2 the name,
                                // and 3 and 4 the two chosen values.
                                tgl.add(hasil.getString(0));
                                asetId.add(hasil.getString(1));
                                nama.add(hasil.getString(2));
                                val1.add(hasil.getLocalDecimal(3));
                                val2.add(hasil.getLocalDecimal(4));

                                // Outside "peralatanawal", column 5 is idkas, and a row counts as
                                // purchased when idkas is non-null and non-empty; "peralatanawal"
                                // rows are never counted as purchased.
                                if(!tabInfo.namaTab().equals("peralatanawal")){
                                    // kolom ke 6: idkas
                                    idkas = hasil.getString(5);
                                    isItemBeli.add(idkas != null && !idkas.isEmpty());
                                }else {
                                    isItemBeli.add(false);
                                }
                            }

                            // Lines are built only from index limitAwal on, so rows shown by
                            // earlier pages keep the lines they already have.
                            for (int i = limitAwal; i < asetId.size(); i++) {
                                String value1 = val1.get(i).getFormatUangAkt(),
                                        value2 = val2.get(i).getFormatUangAkt(),
                                        multiple = context.getString(R.string.capMultipleTrasaksi),
                                        groupView = useFilter?getTglGroup(tgl.get(i)):MetStr.getTglBiasa(tgl.get(i));
                                Line4L2C l4l2c = new Line4L2C(asetId.get(i));
                                if (useFilter) {l4l2c.setL2C1(multiple);}
                                else {l4l2c.setL1C1(nama.get(i));l4l2c.setL2C1(asetId.get(i));}
                                l4l2c.setL2C2(groupView);
                                l4l2c.setL3C1(getKolomVal1().getCap());l4l2c.setL3C2(value1);
                                l4l2c.setL4C1(getKolomVal2().getCap());l4l2c.setL4C2(value2);
                                l4l2c.setLayoutListener(new Line4L2C.OnLineClickListener() {
                                    @Override
                                    public void onLineClick(int positionByAdapter, Adapter4L2C.ViewHolder holder) {
                                        // positionByAdapter is used as an index into tgl and
                                        // asetId, which relies on those lists matching the adapter
                                        // order.
                                        if (useFilter){
                                            Tampil.actTab(FragTabAset.this, tabInfo(), tgl.get(positionByAdapter));
                                        }else {
                                            Tampil.actForResult(FragTabAset.this, ActivityItemAset.class,asetId.get(positionByAdapter));
                                        }
                                    }
                                });
                                line4L2CS.add(l4l2c);
                            }
                        }
                    }
                }
            });
            task.setOnFinishListener(new RvTask.OnFinishListener() {
                @Override public void onFinish() {
                    // Only a fresh load creates an adapter; a page append adds lines to the same
                    // list object that was handed to the adapter at the last fresh load.
                    if (isNew) {
                        adapter = new Adapter4L2C(FragTabAset.this, line4L2CS);
                        int grey = ContextCompat.getColor(context, R.color.colorLightGrey);
                        adapter.setTextColor(0, 0, grey, grey);
                        adapter.setTextStyle(Typeface.BOLD);
                        rv.setAdapter(adapter);
                        rv.setLayoutManager(new LinearLayoutManager(context));
                    }
                    isiJumlah();
                }
            });
            task.execute("FTA");
        }
    }

    /**
     * The totals cover every row loaded so far, not the whole table, so with three pages loaded
     * they sum 60 rows at most.
     */
    private void isiJumlah() {
        LocalDecimal jumVal1 = LocalDecimal.getJumlah(val1);
        LocalDecimal jumVal2 = LocalDecimal.getJumlah(val2);
        tvJumVal1.setText(jumVal1.getFormatUangAkt());
        tvJumVal2.setText(jumVal2.getFormatUangAkt());
    }

    private void setCaption() {
        // The spinners show each column's caption with the sum wrapper removed; setKolomCustom
        // wraps the picked column in KolomInfo.sum again before storing it.
        KolomInfo kolomInfo1 = KolomInfo.removeSum(getKolomVal1());
        KolomInfo kolomInfo2 = KolomInfo.removeSum(getKolomVal2());
        tabInfo();
        Metode.setSpinerSelectItem(spnVal1, kolomInfo1.getCap());
        Metode.setSpinerSelectItem(spnVal2, kolomInfo2.getCap());
    }

    private void setKolomCustom() {
        // Picking a new column replaces that value column and reloads from scratch, keeping the
        // current search text.
        customSpinner(spnVal1, tvHelp1, new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo kolomInfo, int position) {
                setKolomVal1(KolomInfo.sum(kolomInfo));
                isiList(getQueryNewText(),true);
            }
        });
        customSpinner(spnVal2, tvHelp2, new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo kolomInfo, int position) {
                setKolomVal2(KolomInfo.sum(kolomInfo));
                isiList(getQueryNewText(),true);
            }
        });
    }

    private void setListener() {
        if (searchView != null) {
            searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
                @Override public boolean onQueryTextSubmit(String newText) {return false;}
                // Every text change reloads from offset zero, and the text is stored so that later
                // scroll and spinner reloads keep the same filter.
                @Override public boolean onQueryTextChange(String newText) {
                    isiList(newText,true);
                    setQueryNewText(newText);
                    return true;
                }
            });
        }
        // Reaching the end of the list loads the next page with the stored search text.
        rv.addOnScrollListener(new OnScrollRecyclerViewTabel() {
            @Override protected void loadMore(int current_page) {
                isiList(getQueryNewText(),false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_tab_2detail, container, false);
        rv = v.findViewById(R.id.rv);
        spnVal2 = v.findViewById(R.id.spnKiri2D);
        // The Val1 views are the right-hand ones in the layout and the Val2 views are the
        // left-hand ones.
        spnVal1 = v.findViewById(R.id.spnKanan2D);
        tvJumVal2 = v.findViewById(R.id.tvKiri2D);
        tvJumVal1 = v.findViewById(R.id.tvKanan2D);
        tvHelp2 = v.findViewById(R.id.tvHelpKiri2D);
        tvHelp1 = v.findViewById(R.id.tvHelpKanan2D);
        namaTab=tabInfo().namaTab();
        kolomAsetId=new KolomInfo(namaTab,"peralatanid");
        kolomNamaAset=new KolomInfo(namaTab,"namaperalatan");
        isDataTab=tabInfo().namaTab().equals("dataperalatan");
        // isiList and kolomSelect read this cached field, so onCreateView must run before any
        // load.
        tabInfo=tabInfo();

        setKolomCustom();
        setCaption();
        registerForContextMenu(rv);
        setListener();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 2 and 3 trigger a fresh reload whatever the resultCode is, and the call is
        // then passed on to the superclass.
        if(requestCode==3||requestCode==2) {
            isiList(getQueryNewText(), true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String querySelect(String newText, int startLimit, int maxLimit) {
        // For "dataperalatan" the select also spans the purchase table, passed as one extra
        // TabInfo; every other table is queried on its own.
        TabInfo [] tabInfos=(tabInfo().namaTab().equals("dataperalatan"))?new TabInfo[1]:new TabInfo[0];
        if (tabInfos.length>0)tabInfos[0]=new TabBeliPeralatan(context);
        qs = new QuerySelectTabTrx(this,tabInfos) {

            @Override protected void setKolomGroup(KolomInfo kolomCari) {
                // When the chosen grouping column is the asset id, the table's "tgl" column is
                // used for grouping instead; any other column is used as given.
                kolomTgl = (kolomCari.getTabKolom().toLowerCase().equals(kolomAsetId.getTabKolom().toLowerCase()))?
                        new KolomInfo(namaTab, "tgl") : kolomCari;

            }

            @Override protected ArrayList<KolomInfo> kolomSelect() {
                ArrayList<KolomInfo> listSelect = new ArrayList<>();
                listSelect.add(kolomTgl);
                listSelect.add(kolomAsetId);
                listSelect.add(kolomNamaAset);
                listSelect.add(getKolomVal1());
                listSelect.add(getKolomVal2());
                // The sixth column, the purchase table's idkas, is added for every table except
                // "peralatanawal", which matches the column count that isiList reads.
                if(!FragTabAset.this.tabInfo.namaTab().equals("peralatanawal")){
                    // kolom ke 6 untuk cek apakah data dari pembelian peralatan
                    listSelect.add((new TabBeliPeralatan(FragTabAset.this.context)).idkas);
                }
                return listSelect;
            }

            @Override protected KolomInfo kolomNamaForOrder() {
                return kolomNamaAset;
            }
        };
        // The QuerySelectTabTrx is kept in qs, and the SQL string it builds is returned for
        // isiList to run and to record in listQuery.
        return qs.tab(newText, startLimit, maxLimit);
    }

}
