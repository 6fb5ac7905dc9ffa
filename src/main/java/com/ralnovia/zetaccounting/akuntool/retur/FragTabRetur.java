/*
 * Lists transaction rows of a table with one row per group, where each row shows a title, a date
 * or group label, a product name or a multiple-transactions caption, and two summed amounts, with
 * footer totals below the list. onCreateView binds the views, wires the scroll and spinner
 * listeners and sets the date and group columns. isiList then starts a background task that builds
 * the query through querySelect and kolomSelect, reads the rows into line4L2CS, and on finish
 * installs the adapter on a fresh load and refreshes the totals through isiJumlah. isListProgress
 * keeps loads from overlapping, and kolomGroup is shared by the query builder, the select list and
 * the delete dialog.
 */
package com.ralnovia.zetaccounting.akuntool.retur;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.OnScrollRecyclerViewTabel;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Adapter4L2C;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Line4L2C;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.hapus.DialogContextHapus;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.query.QuerySelectData;
import com.ralnovia.zetaccounting.query.QuerySelectTabTrx;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.CustomKolom;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class FragTabRetur extends FragTab {

    /**
     * Written only by the task's progress listener; while it is true, isiList drops new requests,
     * so repeated scroll events cannot start overlapping page loads.
     */
    private boolean isListProgress;
    private RecyclerView rv;
    private TextView tvVal2,
            tvVal1;
    private Spinner spnVal2,
            spnVal1;
    private TextView tvHelp2,
            tvHelp1;

    private Adapter4L2C adapter;

    /**
     * Rows behind the adapter: a new load replaces the list and a paged load appends to it, and
     * the adapter built in onFinish holds this same list.
     */
    private ArrayList<Line4L2C> line4L2CS;

    private KolomInfo kolomTgl;
    /**
     * Starts as the tab's group-for-count column in onCreateView and is then overwritten by the
     * query builder through setKolomGroup; it is the second select column and is passed to the
     * delete dialog.
     */
    private KolomInfo kolomGroup;

    /*--------------------------------------------------------------------------
    d.   member Abstract
     */

    public abstract TabInfo tabPeople();

    /*--------------------------------------------------------------------------
    b.   Buat Object
     */

    private TabDataProduk tabProduk;

    /*--------------------------------------------------------------------------
    c.   Memebuat Array Kolom
     */

    private KolomInfo[] kolomSelect() {
        // The columns are listed in the order doInBackground reads them by index: 0 key, 1 group,
        // 2 date, 3 product key, 4 product name, 5 and 6 the two sums, 7 people key, so reordering
        // them shifts every read.
        TabInfo tabInfo = tabInfo();
        // The product key column qualified by this tab's table name, which is the product
        // reference stored in each transaction row.
        KolomInfo tabId = new KolomInfo(tabInfo.namaTab(), tabProduk.pk().getKolom());
        KolomInfo tabIdPeople = new KolomInfo(tabInfo.namaTab(), tabPeople().pk().getKolom());
        KolomInfo namaProduk = tabProduk.namaproduk;

        return KolomInfo.getKolomInfos(tabInfo.pk(), kolomGroup, kolomTgl,
                tabId, namaProduk, KolomInfo.sum(getKolomVal1()), KolomInfo.sum(getKolomVal2()), tabIdPeople);
    }

    private ArrayList<KolomInfo> listKolomSelect() {
        KolomInfo[] kolomSelect = kolomSelect();
        return new ArrayList<>(Arrays.asList(kolomSelect));
    }


    /*--------------------------------------------------------------------------
    @.  Implementasi
     */

    @Override
    public void hapus() {
        // Needs at least one checked row, since click.get(0) supplies the dialog heading; the two
        // amounts are added up over every checked row, so rows showing 10 and 5 under value 1 give
        // a total of 15.
        ArrayList<Integer> click = getIndexItemCheck();
        LocalDecimal lv1 = new LocalDecimal(),
                lv2 = new LocalDecimal();

        // The heading comes only from the first checked row's line-2 text, even when several rows
        // are checked.
        String juduls = line4L2CS.get(click.get(0)).getString(Line4L2C.POS_l2C1);
        for (int i : click) {
            LocalDecimal l1 = LocalDecimal.valueOf(line4L2CS.get(i).getString(Line4L2C.POS_l3C2));
            LocalDecimal l2 = LocalDecimal.valueOf(line4L2CS.get(i).getString(Line4L2C.POS_l4C2));

            lv1 = lv1.tambah(l1);
            lv2 = lv2.tambah(l2);
        }

        // Both texts carry the two totals under their column captions, and the title also starts
        // with the heading.
        String titel = juduls + "\n\n" + getKolomVal1().getCap() + " = " + lv1.getFormatUangAkt() + "\n" + getKolomVal2().getCap() + " = " + lv2.getFormatUangAkt();
        String pesan = "\n\n" + getKolomVal1().getCap() + " = " + lv1.getFormatUangAkt() + "\n" + getKolomVal2().getCap() + " = " + lv2.getFormatUangAkt();

        new DialogContextHapus(FragTabRetur.this, titel, pesan, kolomGroup) {
            @Override
            protected void onSuccsesMethod() {
                // After a delete the list is reloaded, which also recomputes the footer totals.
                isiList(getQueryNewText(), true);
            }
        };
    }

    /**
     * One load run; newText is the filter text and isNew chooses between a reload from the start
     * and appending the next page.
     */
    private class FragTabTaskSingl extends FragTabTask {

        public FragTabTaskSingl(String newText, boolean isNew) {
            super(FragTabRetur.this);
            setOnProgressListener(new RvTask.OnProgressListener() {
                @Override
                public void setProgress(boolean isProgress) {
                    isListProgress = isProgress;
                }
            });

            setInBackgroundListener(new RvTask.InBackgroundListener() {
                @Override
                public void doInBackground() {
                    // The start offset for this page, derived from isNew and the rows already in
                    // line4L2CS, is passed into the query.
                    int limitAwal = MetInt.limitAwal(isNew, line4L2CS);

                    String query = querySelect(limitAwal);
                    Tos.cekError("QSRetur : " + query);

                    // A fresh load, or a first load with no list yet, starts an empty list, while
                    // paging keeps the existing rows and appends to them.
                    if (line4L2CS == null || isNew) {
                        line4L2CS = new ArrayList<>();
                    }

                    Hasil r = DbResult.rawQuery(query);
                    // Only an empty first load with no filter text shows the empty-tab notice and
                    // closes the tab; an empty filtered or paged result leaves the list unchanged.
                    if (r.getCount() == 0) {
                        if (newText == null && isNew) {
                            Tos.tabKosong(actTab, tabInfo());
                            Metode.finishTab(FragTabRetur.this);
                        }
                    } else {
                        while (r.moveToNext()) {
                            String tabPdId = r.getString(0);
                            String idgroup = r.getString(1);
                            String tgl = r.getString(2);
                            String tabPtId = r.getString(3);
                            String nama = r.getString(4);
                            LocalDecimal v1 = r.getLocalDecimal(5);
                            LocalDecimal v2 = r.getLocalDecimal(6);
                            String jdl = r.getString(7);


                            // When grouping by time, the label comes from the group id; otherwise
                            // it is the row's own date in normal format.
                            String groupView = isGroupByTime() ? getTglGroup(idgroup) : MetStr.getTglBiasa(tgl);
                            String val1 = v1.getFormatUangAkt();
                            String val2 = v2.getFormatUangAkt();

                            Line4L2C l = new Line4L2C(idgroup, jdl);

                            l.setL1C1(jdl);
                            l.setL1C2(groupView);

                            // The product name is shown only for an untimed group whose key equals
                            // the group id, which is a single transaction; every other row gets
                            // the multiple-transactions caption.
                            l.setL2C1(isGroupByTime() || !tabPdId.equals(idgroup) ? getString(R.string.capMultipleTrasaksi) : nama); //teks

                            l.setL3C1(getKolomVal1().getCap());//teks
                            l.setL3C2(val1); //uang

                            l.setL4C1(getKolomVal2().getCap());//teks
                            l.setL4C2(val2); //uang
                            // A tap opens the detail view for the row's group id.
                            l.setLayoutListener(new Line4L2C.OnLineClickListener() {
                                @Override
                                public void onLineClick(int index, Adapter4L2C.ViewHolder holder) {
                                    tampilDetail(idgroup);
                                }
                            });

                            line4L2CS.add(l);
                        }
                    }

                }
            });

            setOnFinishListener(new RvTask.OnFinishListener() {
                @Override
                public void onFinish() {
                    // Only a fresh load builds a new adapter and layout manager; paged rows are
                    // added to the list the current adapter already holds.
                    if (isNew) {
                        adapter = new Adapter4L2C(FragTabRetur.this, line4L2CS);
                        rv.setAdapter(adapter);
                        rv.setLayoutManager(new LinearLayoutManager(getContext()));
                    }
                    // Footer totals are recomputed after every load, paged loads included.
                    isiJumlah();
                }
            });
        }

    }

    @Override
    public void isiList(String newText, boolean isNew) {
        if (!isListProgress) {
            new FragTabTaskSingl(newText, isNew).execute("ftp");
        }
    }

    @Override
    public AdapterTab getAdapter() {
        return adapter;
    }

    private String querySelect(int limitAwal) {
        // The anonymous builder orders rows by product name, reports its group column back into
        // kolomGroup, and takes its select list from listKolomSelect.
        QuerySelectTabTrx qst = new QuerySelectTabTrx(FragTabRetur.this, tabProduk) {
            @Override
            protected KolomInfo kolomNamaForOrder() {
                return tabProduk.namaproduk;
            }

            @Override
            protected void setKolomGroup(KolomInfo kol) {
                kolomGroup = kol;
            }

            @Override
            protected ArrayList<KolomInfo> kolomSelect() {
                return listKolomSelect();
            }
        };
        return qst.tab(getQueryNewText(), limitAwal);
    }


    /**
     * Choosing another column in either spinner replaces that value column and reloads from the
     * start, so the rows and the totals both use the new column.
     */
    private void setKolomCustom() {
        customSpinner(spnVal1,
                tvHelp1,
                new CustomKolom.OnSpinnerCustomChangeListener() {
                    @Override
                    public void onItemChange(KolomInfo kolom, int index) {
                        setKolomVal1(kolom);
                        isiList(getQueryNewText(), true);
                    }
                });

        customSpinner(spnVal2,
                tvHelp2,
                new CustomKolom.OnSpinnerCustomChangeListener() {
                    @Override
                    public void onItemChange(KolomInfo kolom, int index) {
                        setKolomVal2(kolom);
                        isiList(getQueryNewText(), true);
                    }
                });

    }

    /**
     * Sums the two value columns over the whole table under the current filter, independent of how
     * many pages are loaded; the two sums are read back at indices 0 and 1.
     */
    private void isiJumlah() {
        KolomInfo[] kol = new KolomInfo[]{
                KolomInfo.sum(getKolomVal1()),
                KolomInfo.sum(getKolomVal2())};

        String kolomSelect = GetQuery.kolomSelect(kol);

        String query = QuerySelectData.sumTab(tabInfo(), getQueryNewText(), kolomSelect);
        new DbResult(context, query) {
            @Override
            protected void onResult(Hasil[] r) {
                Hasil r_0 = r[0];
                // If no result row comes back, the footer keeps its previous text.
                if (r_0.moveToNext()) {
                    LocalDecimal v1 = r_0.getLocalDecimal(0);
                    LocalDecimal v2 = r_0.getLocalDecimal(1);

                    String jv1 = v1.getFormatUangAkt();
                    String jv2 = v2.getFormatUangAkt();
                    tvVal1.setText(jv1);
                    tvVal2.setText(jv2);
                }
            }
        };

    }

    private void setListener() {

        rv.addOnScrollListener(new OnScrollRecyclerViewTabel() {
            @Override
            protected void loadMore(int page) {
                // Reaching the end of the list loads the next page with isNew false, so its rows
                // are appended.
                isiList(getQueryNewText(), false);
            }
        });
    }

    private void setCaption() {
        Metode.setSpinerSelectItem(spnVal1, getKolomVal1().getCap());
        Metode.setSpinerSelectItem(spnVal2, getKolomVal2().getCap());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_tab_2detail, container, false);
        rv = v.findViewById(R.id.rv);
        // The ids ending in Kiri2D are bound to the value-2 views and those ending in Kanan2D to
        // the value-1 views.
        tvVal2 = v.findViewById(R.id.tvKiri2D);
        tvVal1 = v.findViewById(R.id.tvKanan2D);

        spnVal2 = v.findViewById(R.id.spnKiri2D);
        spnVal1 = v.findViewById(R.id.spnKanan2D);

        tvHelp2 = v.findViewById(R.id.tvHelpKiri2D);
        tvHelp1 = v.findViewById(R.id.tvHelpKanan2D);

        // Must exist before any query is built, because kolomSelect and querySelect both
        // dereference tabProduk.
        tabProduk = new TabDataProduk(context);

        setListener();
        setKolomCustom();

        // The date column of this tab, qualified by its table name, is the third select column.
        kolomTgl = new KolomInfo(tabInfo().namaTab(), "tgl");
        kolomGroup = tabInfo().getKolomGroupForCount();

        registerForContextMenu(rv);
        setCaption();

        return v;


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from a launched activity reloads the list from the start; any other
        // result leaves it as it is.
        if (resultCode == Activity.RESULT_OK) {
            isiList(getQueryNewText(), true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
