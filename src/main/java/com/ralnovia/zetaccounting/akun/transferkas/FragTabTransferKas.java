/*
 * Lists cash transfers in a paged tab, either one row per transfer or one total per time group.
 * isiList builds the SQL through querySelect, loads up to 20 rows per call on a background task
 * into parallel lists, and then turns only the newly loaded rows into Line4L2C lines when the task
 * finishes. The scroll listener calls isiList again with baru false to append the next page. The
 * parallel lists and arrayTabList must stay index-aligned, because the click listeners, setJum and
 * hapus all look values up by row position.
 */
package com.ralnovia.zetaccounting.akun.transferkas;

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
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.OnScrollRecyclerViewTabel;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Adapter4L2C;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Line4L2C;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.akun.kas.ActivityItemKas;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.hapus.DialogDelete;
import com.ralnovia.zetaccounting.query.QuerySelectTabTrx;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTransferKas;

import java.util.ArrayList;

public class FragTabTransferKas extends FragTab {
    private KolomInfo kolomGroup;
    private TextView tvJum;
    private TabTransferKas transferKas;
    public Adapter4L2C adapter;
    private RecyclerView rv;

    /**
     * Parallel per-row lists: index i in each list holds the values of the i-th loaded row and
     * lines up with index i of arrayTabList.
     */
    private ArrayList<String> id, sumber, tujuan, ket1, tgl;
    private ArrayList<LocalDecimal> jum;
    private ArrayList<Line4L2C> arrayTabList;
    /**
     * Rebuilt on every querySelect call, so it always reflects the latest search text and offset.
     */
    private QuerySelectTabTrx qs;
    /**
     * Name of the cash table that querySelect joins twice; onCreateView sets it before the first
     * load.
     */
    private String tabData;

    @Override
    public TabTransferKas tabInfo() {
        return transferKas;
    }

    @Override
    public void isiList(final String newText, final boolean baru) {
        // awal is the offset of the first row to fetch, and onFinish also starts building lines at
        // this index, so earlier pages are not rebuilt.
        final int awal = MetInt.limitAwal(baru, arrayTabList);
        FragTabTask frag = new FragTabTask(this);
        frag.setInBackgroundListener(new RvTask.InBackgroundListener() {
            @Override
            public void doInBackground() {
                String sql = querySelect(newText, awal, 20);
                //buat array baru jika null
                if (arrayTabList == null || baru) {
                    arrayTabList = new ArrayList<>();
                    id = new ArrayList<>();
                    sumber = new ArrayList<>();
                    tujuan = new ArrayList<>();
                    ket1 = new ArrayList<>();
                    jum = new ArrayList<>();
                    tgl = new ArrayList<>();
                }

                Hasil hasil = DbResult.rawQuery(sql);
                // An empty first load with no search text means there are no transfers, so the tab
                // shows a notice and closes; an empty search or an empty later page leaves the
                // list as it is.
                if (hasil.getCount() == 0) {
                    if (newText == null && baru) {
                        Tos.tabKosong(actTab, tabInfo());
                        Metode.finishTab(FragTabTransferKas.this);
                    }
                } else
                    while (hasil.moveToNext()) {
                        id.add(hasil.getString(0));
                        // In grouped mode, blanks stand in for the per-transfer text columns so
                        // every list still grows by exactly one entry per row.
                        if (isGroupByTime()) {
                            sumber.add("");
                            tujuan.add("");
                            ket1.add("");
                        } else {
                            sumber.add(hasil.getString(1));
                            tujuan.add(hasil.getString(2));
                            ket1.add(hasil.getString(3));
                        }
                        jum.add(hasil.getLocalDecimal(4));
                        tgl.add(hasil.getString(5));
                    }
            }
        });
        frag.setOnFinishListener(new RvTask.OnFinishListener() {
            @Override
            public void onFinish() {
                String time, a, b;
                for (int i = awal; i < tujuan.size(); i++) {
                    String s1 = jum.get(i).getFormatUangAkt();
                    if (isGroupByTime()) {
                        time = getTglGroup(id.get(i));
                        a = b = "";
                    } else {
                        time = MetStr.getTglBiasa(tgl.get(i));
                        a = getString(R.string.capDari) + " : " + sumber.get(i);
                        b = getString(R.string.capKe) + " : " + tujuan.get(i);
                    }
                    Line4L2C line = new Line4L2C(id.get(i), tujuan.get(i));
                    line.setL1C1(time);
                    line.setL1C2(s1);
                    line.setL2C1(ket1.get(i));
                    line.setL3C1(a);
                    line.setL4C1(b);
                    line.setLayoutListener(new Line4L2C.OnLineClickListener() {
                        @Override
                        public void onLineClick(int position, Adapter4L2C.ViewHolder holder) {
                            // Tapping a row opens the group's own tab only in grouped mode; in
                            // plain mode, taps on the source and destination lines open the
                            // accounts instead.
                            if (isGroupByTime())
                                Tampil.actTab(FragTabTransferKas.this, tabInfo(), id.get(position));
                        }
                    });

                    line.setL3C1Listener(new Line4L2C.OnLineClickListener() {
                        @Override
                        public void onLineClick(int position, Adapter4L2C.ViewHolder holder) {
                            // Opens the source cash account of the tapped row, expecting a result
                            // back.
                            Tampil.actForResult(FragTabTransferKas.this, ActivityItemKas.class, sumber.get(position));
                        }
                    });
                    line.setL4C1Listener(new Line4L2C.OnLineClickListener() {
                        @Override
                        public void onLineClick(int position, Adapter4L2C.ViewHolder holder) {
                            Tampil.actForResult(FragTabTransferKas.this, ActivityItemKas.class, tujuan.get(position));
                        }
                    });
                    arrayTabList.add(line);
                }
                // The first load creates the adapter and attaches it; later pages only notify the
                // existing adapter about the appended lines.
                if (baru) {
                    adapter = new Adapter4L2C(FragTabTransferKas.this, arrayTabList);

                    int color = getResources().getColor(R.color.colorLightGrey);
                    int color2 = getResources().getColor(R.color.colorDarkGrey);
                    int color3 = getResources().getColor(R.color.colorMaroon);
                    adapter.setTextColor(color, 0, 0, 0, color3, 0, color2, 0);
                    int sizeL1 = 3;
                    adapter.setTextStyle(0, sizeL1);
                    rv.setAdapter(adapter);
                    rv.setLayoutManager(new LinearLayoutManager(getContext()));
                } else
                    adapter.notifyDataSetChanged();
                // The total is recomputed over every loaded row, not just the new page.
                setJum();
            }
        });
        frag.execute("FTTK");
    }

    @Override
    public AdapterTab getAdapter() {
        return adapter;
    }

    @Override
    public KolomInfo getKolomVal1() {
        return transferKas.jum;
    }

    private void setJum() {
        // Combines all loaded amounts through LocalDecimal.getJumlah and shows the result in money
        // format.
        LocalDecimal jum1 = LocalDecimal.getJumlah(jum);
        tvJum.setText(jum1.getFormatUangAkt());
    }

    private String querySelect(String s, int... limit) {
        final TabTransferKas trx = new TabTransferKas(getContext());
        TabKas tbkas = new TabKas(getContext());
        // Joins the cash table twice, as a and b, so the source and destination accounts of one
        // transfer each resolve against their own copy.
        String on1 = " left join " + tabData +
                " as a on (" + trx.sumber.getTabKolom() +
                " = a." + tbkas.idkas.getKolom() + ")";
        String on2 = " left join " + tabData +
                " as b on (" + trx.tujuan.getTabKolom() +
                " = b." + tbkas.idkas.getKolom() + ")";
        // The overrides supply the query's columns; the order in kolomSelect fixes the indexes
        // that isiList reads.
        qs = new QuerySelectTabTrx(this, on1, on2) {

            @Override
            protected KolomInfo kolomNamaForOrder() {
                return trx.ket1;
            }

            @Override
            protected ArrayList<KolomInfo> kolomSelect() {
                ArrayList<KolomInfo> list = new ArrayList<>();
                list.add(kolomGroup);
                list.add(trx.sumber);
                list.add(trx.tujuan);
                list.add(trx.ket1);
                // The amount is summed so that grouped rows show the total of their transfers.
                list.add(KolomInfo.sum(trx.jum));
                list.add(trx.tgl);
                return list;
            }

            @Override
            protected void setKolomGroup(KolomInfo kolom) {
                // Keeps the group column chosen by the query object; hapus passes it to the delete
                // queries.
                kolomGroup = kolom;
            }
        };
        return qs.tab(s, limit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tab_1detail, container, false);

        Spinner spnJum = view.findViewById(R.id.spnJumDetail1);
        tvJum = view.findViewById(R.id.tvJumDetail1);
        rv = view.findViewById(R.id.rv);

        String spn = getString(R.string.capTotal);

        // Must be set before isiList, because querySelect reads it to build the joins.
        tabData = "kas";
        transferKas = new TabTransferKas(getContext());
        // Loads the first page with baru true, which creates the adapter.
        isiList(getQueryNewText(), true);
        registerForContextMenu(rv);
        setListener();
        Metode.isiSpinner(getContext(), spnJum, spn);
        return view;
    }

    private void setListener() {
        rv.addOnScrollListener(new OnScrollRecyclerViewTabel() {
            @Override
            protected void loadMore(int item) {
                // Appends the next page, keeping the current search text.
                isiList(getQueryNewText(), false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 3 reloads the list from the start so that changes made
        // elsewhere appear.
        if (requestCode == 3)
            isiList(getQueryNewText(), true);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void hapus() {
        DialogDelete dd = new DialogDelete(getContext(), tabInfo());
        dd.setOnSuccesDelete(new DialogDelete.OnSuccesDelete() {

            @Override
            public void onSuccesDelete(ArrayList<Integer> pos) {
                // p is unboxed to int, so remove(int) drops by index in every list, keeping them
                // aligned with the adapter's line adapters.
                for (int p : pos) {
                    arrayTabList.remove(p);
                    id.remove(p);
                    jum.remove(p);
                    sumber.remove(p);
                    tujuan.remove(p);
                    ket1.remove(p);
                    tgl.remove(p);
                    adapter.getLineAdapters().remove(p);
                }
                // Clears all check marks and refreshes the total after the deletion.
                adapter.setAllItemChecked(false);
                setJum();
            }
        });

        // Queues every checked row for deletion with its id and position; pos records the first
        // checked row for the dialog's preview.
        int pos = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getLineAdapter(i).isCheck()) {
                dd.addQuery(id.get(i), kolomGroup, i);
                if (pos == -1)
                    pos = i;
            }
        }
        String time;
        // The preview label is the group label in grouped mode; otherwise it joins two text fields
        // of the line.
        if(isGroupByTime())
            time=getTglGroup(id.get(pos));
        else
            time = arrayTabList.get(pos).getString(4) + "\n" +
                    arrayTabList.get(pos).getString(6);
        String keterangan = time + "'\n\n'" + getString(R.string.capRp) + jum.get(pos).getFormatUangAkt();
        dd.setPesanSingleItem(keterangan);
        dd.setImageId(time);
        // Lets the dialog report back to this fragment.
        dd.setFragForResult(this);
        dd.show();
    }
}
