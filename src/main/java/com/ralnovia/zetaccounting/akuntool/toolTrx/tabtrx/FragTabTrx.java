/*
 * A fragment that lists a table's transactions in pages of 20 and shows two value columns, each
 * chosen by a spinner, with their totals. isiList runs a query in the background through
 * FragTabTask. The query comes from a QuerySelectTabTrx, which also reports the grouping column
 * back through setKolomGroup. Each result row becomes a LineTrx. On a fresh load the finish step
 * builds a new adapter over the list, and every load ends by recomputing the totals. Scrolling
 * appends the next page. Spinner changes, add or edit results, and deletes that empty the list
 * reload from the start.
 */
package com.ralnovia.zetaccounting.akuntool.toolTrx.tabtrx;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.OnScrollRecyclerViewTabel;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.adapter.adaptertab.LineAdapter;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.hapus.DialogDelete;
import com.ralnovia.zetaccounting.query.QuerySelectTabTrx;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.CustomKolom;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

public abstract class FragTabTrx extends FragTab {
    /**
     * The table name, set in onCreateView. It qualifies the people and date columns and decides
     * useFilterGroup.
     */
    private String namaTab;
    /**
     * kolomGroup is set only by the query builder's setKolomGroup callback. querySelectTrx must
     * therefore run before onFinish or hapus reads it.
     */
    private KolomInfo kolomIdTrx, kolomGroup;
    private RecyclerView rv;
    /**
     * The list that the current adapter displays. A fresh load replaces it, and load-more appends
     * to it.
     */
    private ArrayList<LineAdapter> lineTrxes;
    public AdapterTabTrx adapterTab;
    private Spinner spnVal1, spnVal2;
    private TextView tvVal1, tvVal2;
    private String capVal1, capVal2;
    private TextView tvHelp1, tvHelp2;
    private QuerySelectTabTrx querySelect;

    @Override
    public void hapus() {
        DialogDelete hapus = new DialogDelete(context, tabInfo());
        hapus.setOnSuccesDelete(new DialogDelete.OnSuccesDelete() {
            @Override
            public void onSuccesDelete(ArrayList<Integer> listHapus) {
                for (int i = 0; i < listHapus.size(); i++) {
                    int pos = listHapus.get(i);
                    lineTrxes.remove(pos);
                }
                // Unchecking all resets the count and the menu. An emptied list reloads from the
                // first page, which can close the tab when nothing is left. Otherwise only the
                // totals are recomputed.
                adapterTab.setAllItemChecked(false);
                if (adapterTab.getItemCount() == 0) {
                    isiList(getQueryNewText(), true);
                } else {
                    isiJumlah();
                }
            }
        });

        // The single-item message is built from the first checked row's name and first value.
        String pesanSingleItem = null;
        for (int i = 0; i < adapterTab.getItemCount(); i++) {
            if (adapterTab.getLineAdapter(i).isCheck()) {
                hapus.addQuery(ket2(i), kolomGroup, i);
                if (pesanSingleItem == null) {
                    LineTrx lineTrx = (LineTrx) lineTrxes.get(i);
                    String namaItem = lineTrx.getNamaItem();
                    String idTrx = lineTrx.getVal1Str();
                    pesanSingleItem = namaItem + "'\n'" + idTrx;
                }
            }
        }
        hapus.setPesanSingleItem(pesanSingleItem);
        hapus.show();
    }

    @Override
    public void isiList(final String newText, final boolean isNew) {
        FragTabTask taskTab = new FragTab.FragTabTask(this);
        taskTab.setInBackgroundListener(new RvTask.InBackgroundListener() {
            @Override
            public void doInBackground() {
                // MetInt.limitAwal derives the start offset from isNew and the number of rows
                // already loaded. The page size is 20.
                int start = MetInt.limitAwal(isNew, lineTrxes != null ? lineTrxes.size() : 0);
                String query = querySelectTrx(newText, start, 20);
                Tos.cekError("queryFTT : " + query);
                // A fresh load starts a new list so that old rows do not mix with new ones.
                // Load-more keeps appending to the same list.
                if (isNew || lineTrxes == null) {
                    lineTrxes = new ArrayList<>();
                }
                Hasil hasil = DbResult.rawQuery(query);
                if (hasil.getCount() == 0) {
                    // Only an unfiltered fresh load with no rows shows the empty-table message and
                    // closes the tab. An empty search or an empty next page leaves the list as it
                    // is.
                    if (newText == null && isNew) {
                        Tos.tabKosong(actTab, tabInfo());
                        Metode.finishTab(FragTabTrx.this);
                    }
                } else {
                    final String capMultipleT = context.getString(R.string.capMultipleTrasaksi);
                    while (hasil.moveToNext()) {
                        // The column indices follow the order built in kolomSelect: 0 is the id, 1
                        // people, 2 name, 3 group, 4 date or group, and 5 and 6 are the two
                        // values.
                        String trxid = hasil.getString(0);
                        String peopleId = hasil.getString(1);
                        String idGroup = hasil.getString(3);
                        String tglTrx = hasil.getString(4);
                        LocalDecimal trx1 = hasil.getLocalDecimal(5);
                        LocalDecimal trx2 = hasil.getLocalDecimal(6);

                        // When the transaction id differs from its group id, the row stands for a
                        // group, so its name becomes the multiple-transactions caption. Rows are
                        // keyed by the group id.
                        String namaItem = trxid.equals(idGroup) ? hasil.getString(2) : capMultipleT;
                        LineTrx lineTrx = new LineTrx(idGroup, peopleId, namaItem);
                        lineTrx.setVal1(trx1);
                        lineTrx.setVal2(trx2);
                        // When grouping by time, column 4 holds the group value and getTglGroup
                        // formats it. Otherwise the stored date is parsed and formatted with
                        // Values.hari.
                        lineTrx.setTgl(isGroupByTime() ? getTglGroup(tglTrx) : MetStr.getTgl(MetDate.stringToDateDb(tglTrx), Values.hari));

                        lineTrxes.add(lineTrx);
                    }
                }
            }
        });
        taskTab.setOnFinishListener(new RvTask.OnFinishListener() {
            @Override
            public void onFinish() {
                if (isNew) {
                    // True when the grouping column is not this table's ket2 column. The adapter
                    // then hides the people line, and a tap opens a filtered tab instead of the
                    // detail view.
                    boolean useFilterGroup = !kolomGroup.getTabKolom().equals(namaTab+".ket2");
                    final ArrayList<LineAdapter> lineTrxesFinal = lineTrxes;
                    // The captions are read from the fields at bind time, so a spinner change
                    // shows after the reload.
                    adapterTab = new AdapterTabTrx(FragTabTrx.this, lineTrxesFinal, useFilterGroup, tabInfo()) {
                        @Override
                        public String getCapVal1() {
                            return capVal1;
                        }

                        @Override
                        public String getCapVal2() {
                            return capVal2;
                        }

                        @Override
                        public void tampilkanDetail(int pos) {
                            tampilDetail(ket2(pos));
                        }
                    };

                    rv.setAdapter(adapterTab);
                    rv.setLayoutManager(new LinearLayoutManager(context));
                }

                // Runs after every load, including load-more, so the totals cover all rows loaded
                // so far.
                isiJumlah();
            }
        });
        taskTab.execute("fragTabTrx.isiList");
    }

    @Override
    public AdapterTab getAdapter() {
        return adapterTab;
    }

    /**
     * Sums both value columns over the loaded rows only. For example, rows of 100 and 250 give a
     * total of 350. A list that has never loaded is skipped.
     */
    private void isiJumlah() {
        if (lineTrxes != null) {
            LocalDecimal trx1 = new LocalDecimal(), trx2 = new LocalDecimal();
            for (int i = 0; i < lineTrxes.size(); i++) {
                LineTrx l = (LineTrx) lineTrxes.get(i);
                trx1 = trx1.tambah(l.getVal1());
                trx2 = trx2.tambah(l.getVal2());
            }

            tvVal1.setText(trx1.getFormatUangAkt());
            tvVal2.setText(trx2.getFormatUangAkt());
        }
    }

    /**
     * Returns the row's id, which is the group id set in isiList and is used for detail and
     * delete.
     */
    private String ket2(int Pos) {
        return lineTrxes.get(Pos).getId();
    }

    private String namaItem(int Pos) {
        LineTrx lineTrx = (LineTrx) lineTrxes.get(Pos);
        return lineTrx.getNamaItem();
    }

    private String peopleId() {
        return tabPeople().pk().getKolom();
    }

    protected abstract TabInfo tabItem();

    protected abstract TabInfo tabPeople();

    protected abstract KolomInfo getKolomNamaItem();

    private String querySelectTrx(String newText, int... limit) {
        // A new builder is made on each call, and its setKolomGroup callback refreshes kolomGroup.
        querySelect = new QuerySelectTabTrx(this, tabItem()) {
            @Override
            protected KolomInfo kolomNamaForOrder() {
                return getKolomNamaItem();
            }

            @Override
            protected ArrayList<KolomInfo> kolomSelect() {
                // The order here fixes the indices read in isiList. Adding or moving a column
                // shifts every index from that point on.
                ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
                kolomInfos.add(kolomIdTrx);
                kolomInfos.add(new KolomInfo(namaTab, peopleId()));
                kolomInfos.add(getKolomNamaItem());
                kolomInfos.add(kolomGroup);
                // Grouping by time repeats the grouping column at index 4, so the date slot
                // carries the group value.
                if (isGroupByTime()) {
                    kolomInfos.add(kolomGroup);
                } else {
                    kolomInfos.add(new KolomInfo(namaTab, "tgl"));
                }
                kolomInfos.add(getKolomVal1());
                kolomInfos.add(getKolomVal2());
                return kolomInfos;
            }

            @Override
            protected void setKolomGroup(KolomInfo kolomInfo) {
                kolomGroup = kolomInfo;
            }
        };
        return querySelect.tab(newText, limit);
    }

    private void setListener() {
        rv.addOnScrollListener(new OnScrollRecyclerViewTabel() {
            @Override
            protected void loadMore(int limitAwal) {
                isiList(getQueryNewText(), false);
            }
        });
    }

    private void setCaption() {
        // removeSum strips the sum wrapper so that the bare column's caption is shown and
        // preselected in each spinner. setKolomCustom wraps a new choice back in KolomInfo.sum.
        KolomInfo kolomVal1NoSum = KolomInfo.removeSum(getKolomVal1());
        KolomInfo kolomVal2NoSum = KolomInfo.removeSum(getKolomVal2());
        tabInfo();
        capVal1 = kolomVal1NoSum.getCap();
        capVal2 = kolomVal2NoSum.getCap();
        Metode.setSpinerSelectItem(spnVal1, capVal1);
        Metode.setSpinerSelectItem(spnVal2, capVal2);
    }

    private void setKolomCustom() {
        // Choosing a column sets it as the summed value, updates the caption and reloads from the
        // first page.
        customSpinner(spnVal1, tvHelp1, new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo kolomSelect, int SpinnerPosition) {
                setKolomVal1(KolomInfo.sum(kolomSelect));
                capVal1 = kolomSelect.getCap();
                isiList(getQueryNewText(), true);
            }
        });
        customSpinner(spnVal2, tvHelp2, new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo kolomSelect, int SpinnerPosition) {
                setKolomVal2(KolomInfo.sum(kolomSelect));
                capVal2 = kolomSelect.getCap();
                isiList(getQueryNewText(), true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_tab_2detail, container, false);
        rv = (RecyclerView) v.findViewById(R.id.rv);
        // The val2 widgets use the Kiri2D ids and the val1 widgets use the Kanan2D ids.
        tvVal2 = (TextView) v.findViewById(R.id.tvKiri2D);
        tvVal1 = (TextView) v.findViewById(R.id.tvKanan2D);
        spnVal2 = (Spinner) v.findViewById(R.id.spnKiri2D);
        spnVal1 = (Spinner) v.findViewById(R.id.spnKanan2D);
        tvHelp2 = (TextView) v.findViewById(R.id.tvHelpKiri2D);
        tvHelp1 = (TextView) v.findViewById(R.id.tvHelpKanan2D);

        // These must be set before setCaption and any query, which read them.
        kolomIdTrx = tabInfo().pk();
        namaTab = tabInfo().namaTab();

        setKolomCustom();
        setCaption();
        setListener();
        // imageId gives the people id waiting for a picture. On the result the id is cleared and
        // the adapter redrawn, so the rows rebind and show the new picture.
        setOnImageResult(new ActUtama.OnImageResult() {
            @Override
            public String imageId() {
                return adapterTab.getNewImageId();
            }

            @Override
            public void onResult(int requestCode, int resultCode, Intent data) {
                adapterTab.setNewImageId(null);
                adapterTab.notifyDataSetChanged();
            }
        });

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 3 and 6 are treated as add and edit. A successful result of either reloads
        // from the first page.
        boolean isAdd = requestCode == 3, isEdit = requestCode == 6;
        if (resultCode == Activity.RESULT_OK && (isAdd || isEdit)) {
            isiList(getQueryNewText(), true);
        }
    }
}
