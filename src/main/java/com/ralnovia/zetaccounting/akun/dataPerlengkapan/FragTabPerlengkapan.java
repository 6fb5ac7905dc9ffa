/*
 * Shows a paged list of supply records in a RecyclerView, where each row has a name, an id and two
 * numeric columns chosen through spinners, and shows the sums of those two columns beside the
 * spinners. isiList runs a background task that queries 20 rows and builds Line4L2C rows. When it
 * finishes, it replaces or extends the fragment's parallel lists and then refreshes the totals
 * through isiJumlah. Spinner changes, successful deletes and activity results for codes 3 or 12
 * reload from the start, while scrolling appends the next page. onCreateView must run before
 * isiList, because it assigns rv, the spinners and perlengkapan, which the task reads.
 */
package com.ralnovia.zetaccounting.akun.dataPerlengkapan;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetInt;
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
import com.ralnovia.zetaccounting.hapus.DialogContextHapus;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.query.QuerySelectData;
import com.ralnovia.zetaccounting.query.QuerySelectTabData;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.CustomKolom;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;

import java.util.ArrayList;

public class FragTabPerlengkapan extends FragTab {
    /**
     * arrayTabList, listPerlengkapanid, val1 and val2 are parallel lists that onFinish always
     * extends together, so index i in each describes the same row; tampilDetail depends on this to
     * map an adapter position to an id.
     */
    private ArrayList<Line4L2C> arrayTabList;
    /**
     * Set through the task's progress listener. While it is true, isiList does nothing, so a
     * scroll during a load cannot start a second query for the same page.
     */
    private boolean isListProgress;
    private ArrayList<String> listPerlengkapanid;
    private TabDataPerlengkapan perlengkapan;
    private ArrayList<LocalDecimal> val1;
    private ArrayList<LocalDecimal> val2;
    private ProgressBar progress;
    private RecyclerView rv;
    private Spinner spnVal1, spnVal2;
    private TextView tvHelp1, tvHelp2;
    private TextView tvVal1, tvVal2;
    public Adapter4L2C adapterTab;

    @Override
    public void hapus() {
        new DialogContextHapus(this) {
            @Override
            protected void onSuccsesMethod() {
                // After a successful delete the list is reloaded, which also recomputes the totals.
                isiList(getQueryNewText(), true);
            }
        };
    }

    @Override
    public AdapterTab getAdapter() {
        return adapterTab;
    }

    @Override
    public TabDataPerlengkapan tabInfo() {
        return new TabDataPerlengkapan(context);
    }

    @Override
    public void isiList(String newText, final boolean isNew) {

        if (!isListProgress) {
            final FragTabTask t = new FragTabTask(this);
            // Rows of this page are collected here in the background and handed to the lists
            // that the adapter reads on the main thread in onFinish.
            final ArrayList<Line4L2C> newLines = new ArrayList<>();
            final ArrayList<String> newIds = new ArrayList<>();
            final ArrayList<LocalDecimal> newVal1 = new ArrayList<>();
            final ArrayList<LocalDecimal> newVal2 = new ArrayList<>();
            t.setOnProgressListener(new RvTask.OnProgressListener() {
                @Override
                public void setProgress(boolean state) {
                    isListProgress = state;
                }
            });
            t.setInBackgroundListener(new RvTask.InBackgroundListener() {
                @Override
                public void doInBackground() {
                    // MetInt.limitAwal derives the starting offset from isNew and the rows already
                    // held, and tab(limit, 20) then asks for at most 20 rows from that offset.
                    int limit = MetInt.limitAwal(isNew, arrayTabList);
                    KolomInfo kId = perlengkapan.perlengkapanid;
                    KolomInfo kNamaPerlengkapan = perlengkapan.namaperlengkapan;
                    // The cursor reads below depend on this order: index 0 is the id, 1 the name,
                    // 2 ket1 (read as the unit), 3 the first value column and 4 the second.
                    KolomInfo[] inf = KolomInfo.getKolomInfos(kId,
                            kNamaPerlengkapan,
                            perlengkapan.ket1,
                            getKolomVal1(),
                            getKolomVal2()
                    );
                    // The rows are ordered by the current first value column and by the name
                    // column, so changing spinner 1 also changes the row order.
                    String query = new QuerySelectTabData(FragTabPerlengkapan.this) {
                        @Override
                        protected KolomInfo kolomJumlahForOrder() {
                            return getKolomVal1();
                        }

                        @Override
                        protected KolomInfo kolomNamaForOrder() {
                            return kNamaPerlengkapan;
                        }

                        @Override
                        protected KolomInfo[] kolomSelect() {
                            return inf;
                        }
                    }.tab(limit, 20);

                    Hasil c = DbResult.rawQuery(query);
                    if (c.getCount() == 0) {
                        // Only an empty first load with no search text shows the empty-tab toast
                        // and closes the tab. An empty filtered search still reaches onFinish,
                        // which installs an empty list, and an empty next page simply appends
                        // nothing.
                        if (newText == null && isNew) {
                            Tos.tabKosong(actTab, tabInfo());
                            Metode.finishTab(FragTabPerlengkapan.this);
                        }
                    } else {
                        while (c.moveToNext()) {
                            newIds.add(c.getString(0));
                            String namaperlengkapan = c.getString(1);
                            String satuan = c.getString(2);
                            newVal1.add(c.getLocalDecimal(3));
                            newVal2.add(c.getLocalDecimal(4));

                            // Each value is read back as the last element just added, which is the
                            // current row's entry.
                            String tampil1 = valTampil(getKolomVal1(), newVal1.get(newVal1.size() - 1), satuan);
                            String tampil2 = valTampil(getKolomVal2(), newVal2.get(newVal2.size() - 1), satuan);
                            String id = newIds.get(newIds.size() - 1);

                            Line4L2C l = new Line4L2C(id, id);
                            l.setL1C1(namaperlengkapan);
                            l.setL2C1(id);
                            l.setL3C1(getKolomVal1().getCap());
                            l.setL3C2(tampil1);
                            l.setL4C1(getKolomVal2().getCap());
                            l.setL4C2(tampil2);
                            // The click position indexes listPerlengkapanid, which stays aligned
                            // with arrayTabList because onFinish fills both in the same order.
                            l.setLayoutListener(new Line4L2C.OnLineClickListener() {
                                @Override
                                public void onLineClick(int positionList, Adapter4L2C.ViewHolder holder) {
                                    tampilDetail(positionList);
                                }
                            });
                            newLines.add(l);
                        }
                    }
                }

            });

            t.setOnFinishListener(new RvTask.OnFinishListener() {
                @Override
                public void onFinish() {
                    // A fresh load replaces the lists instead of clearing them, so the earlier
                    // adapter's list is left unchanged and a new adapter is built below.
                    if (arrayTabList == null || isNew) {
                        arrayTabList = new ArrayList<>();
                        listPerlengkapanid = new ArrayList<>();
                        val1 = new ArrayList<>();
                        val2 = new ArrayList<>();
                    }
                    listPerlengkapanid.addAll(newIds);
                    val1.addAll(newVal1);
                    val2.addAll(newVal2);
                    arrayTabList.addAll(newLines);
                    // An appended page only notifies the existing adapter, while a fresh load
                    // installs a new adapter and layout manager.
                    if (!isNew && adapterTab != null) {
                        adapterTab.notifyDataSetChanged();
                    }
                    if (isNew) {
                        adapterTab = new Adapter4L2C(FragTabPerlengkapan.this, arrayTabList);
                        adapterTab.setTextColor(0, 0, R.color.colorLightGrey, R.color.colorLightGrey);
                        rv.setAdapter(adapterTab);
                        rv.setLayoutManager(new LinearLayoutManager(getContext()));
                    }
                    // Totals are refreshed after every load, including appended pages. They come
                    // from a separate SUM query over all rows matching the search, not from the
                    // rows loaded so far.
                    isiJumlah();
                }
            });
            t.execute("ftp");

        }
    }

    /**
     * Builds a select of SUM(first column) and SUM(second column), filtered by the current search
     * text. If the result has no row, the text views keep their previous values. Both sums are
     * shown in currency format whatever the column type.
     */
    private void isiJumlah() {
        String inf = GetQuery.kolomSelect(new KolomInfo[]{
                KolomInfo.sum(getKolomVal1()),
                KolomInfo.sum(getKolomVal2())
        });
        String query = QuerySelectData.sumTab(tabInfo(), getQueryNewText(), inf);
        new DbResult(context, query) {
            @Override
            protected void onResult(Hasil[] c) {
                Hasil c0 = c[0];
                if (c0.moveToNext()) {
                    LocalDecimal jum1 = c0.getLocalDecimal(0);
                    LocalDecimal jum2 = c0.getLocalDecimal(1);
                    tvVal1.setText(jum1.getFormatUangAkt());
                    tvVal2.setText(jum2.getFormatUangAkt());
                }
            }

        };
    }

    /**
     * Selects the spinner entries whose captions match the current value columns, so the spinners
     * agree with the columns that the queries use.
     */
    private void setCaption() {
        Metode.setSpinerSelectItem(spnVal1, getKolomVal1().getCap());
        Metode.setSpinerSelectItem(spnVal2, getKolomVal2().getCap());

    }

    private void setKolomCustom() {
        // Any column change reloads from offset 0, because both the displayed values and the row
        // order depend on the chosen column.
        customSpinner(spnVal1, tvHelp1, new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo k, int pos) {
                setKolomVal1(k);
                isiList(getQueryNewText(), true);
            }
        });
        customSpinner(spnVal2, tvHelp2, new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo k, int pos) {
                setKolomVal2(k);
                isiList(getQueryNewText(), true);
            }
        });

    }

    private void setListener() {
        // Each loadMore appends one more page, with isNew false.
        rv.addOnScrollListener(new OnScrollRecyclerViewTabel() {
            @Override
            protected void loadMore(int idLine) {
                isiList(getQueryNewText(), false);
            }
        });
    }

    @Override
    public void onActivityResult(int request, int result, Intent it) {
        // Only these two request codes trigger a full reload; every result is still passed to the
        // superclass.
        if (request == 3 || request == 12) {
            isiList(getQueryNewText(), true);
        }

        super.onActivityResult(request, result, it);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.fragment_tab_2detail, parent, false);
        rv = v.findViewById(R.id.rv);
        // The first value column uses the ...Kanan2D views and the second uses the ...Kiri2D
        // views. Keep this pairing consistent across the text, help and spinner views when the
        // layout is edited.
        tvVal2 = v.findViewById(R.id.tvKiri2D);
        tvVal1 = v.findViewById(R.id.tvKanan2D);

        tvHelp2 = v.findViewById(R.id.tvHelpKiri2D);
        tvHelp1 = v.findViewById(R.id.tvHelpKanan2D);

        spnVal2 = v.findViewById(R.id.spnKiri2D);
        spnVal1 = v.findViewById(R.id.spnKanan2D);
        progress = v.findViewById(R.id.progress);
        // Created before any list load because the background query reads its column descriptors.
        perlengkapan = new TabDataPerlengkapan(context);

        // Spinners are set up first so that setCaption can then select the items for the current
        // columns.
        setKolomCustom();
        setCaption();
        // Registers the list for a context menu, which is how hapus is reached for the pressed
        // row.
        registerForContextMenu(rv);
        setListener();

        return v;
    }

    private void tampilDetail(int positionList) {
        // positionList indexes listPerlengkapanid, so it must be a valid index into the rows
        // loaded so far.
        Tampil.actForResult(this, ActivityItemPerlengkapan.class, listPerlengkapanid.get(positionList));
    }

    // FLOAT columns show a plain number, with the unit appended when it is set and the value is non-zero;
    // other columns use the currency format.
    private String valTampil(KolomInfo kolomVal1, LocalDecimal val1, String satuan) {
        // Example: a FLOAT column holding 2.5 with unit "pcs" shows the plain string of 2.5
        // followed by " pcs", while 0 shows only the plain string with no unit. Any type string
        // other than exactly "FLOAT" falls through to the currency format.
        return kolomVal1.getType().equals("FLOAT") ? (satuan == null || satuan.isEmpty() ? (val1.floatValue() == 0 ? val1.floatToPlainString() : val1.floatToPlainString()) : (val1.floatValue() == 0 ? val1.floatToPlainString() : val1.floatToPlainString() + " " + satuan)) : (val1.getFormatUangAkt());
    }
}
