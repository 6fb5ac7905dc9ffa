/*
 * A fragment that lists a table's transactions, either grouped by time or one row per transaction,
 * with a total of a chosen summed column. isiList builds the SQL through an anonymous
 * QuerySelectTabTrx and runs it in a background FragTabTask. It turns each result row into a
 * Line4L2C with click handlers, then on finish either replaces the adapter or appends to it for
 * paging, and recomputes the total. Changing the spinner swaps the summed column and reloads,
 * scrolling loads more, and hapus sums the checked rows for a confirmation message. init must run
 * before onCreateView, since namaTab and the column fields come from it.
 */
package com.ralnovia.zetaccounting.akuntool.toolUP;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetDate;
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
import com.ralnovia.zetaccounting.hapus.DialogContextHapus;
import com.ralnovia.zetaccounting.query.QuerySelectTabTrx;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.CustomKolom;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;

import java.util.ArrayList;

public abstract class FragTabUP extends FragTab {
    private RecyclerView rv;
    private TextView tvJum, tvHelp1;
    private Spinner spnVal1;
    /**
     * The adapter is replaced on every new load, and getAdapter returns whichever adapter is
     * current.
     */
    public Adapter4L2C adapter;

    /**
     * kolomVal1 always holds a column wrapped by KolomInfo.sum. kolomGroup is only assigned by the
     * query builder's setKolomGroup callback.
     */
    private KolomInfo kolomVal1, kolomKet1, kolomTgl, kolomGroup, kolomPeopleId;

    private QuerySelectTabTrx querySelect;
    /**
     * The list stays null until the first load finishes, then accumulates rows across pages until
     * the next reload.
     */
    private ArrayList<Line4L2C> line4L2CS;

    private String capVal1, namaTab;

    @Override
    protected void init() {
        super.init();
        namaTab = tabInfo().namaTab();
        TabInfo tabPeople = tabPeople();

        kolomKet1 = new KolomInfo(namaTab, "ket1", getString(R.string.capKet1), "VARCHAR");
        kolomTgl = new KolomInfo(namaTab, "tgl", getString(R.string.capTgl), "DATE");
        // This is this table's column named after the people table's primary key, which links each
        // transaction to a person.
        kolomPeopleId = new KolomInfo(namaTab, tabPeople.pk().getKolom());
    }

    @Override
    public AdapterTab getAdapter() {
        return adapter;
    }

    /**
     * A new builder is made and stored on each call, and it returns the SQL for the given search
     * text.
     */
    private String querySelect(String newText){

        querySelect = new QuerySelectTabTrx(this) {
            @Override
            protected KolomInfo kolomNamaForOrder() {
                return kolomPeopleId;
            }

            @Override
            protected ArrayList<KolomInfo> kolomSelect() {
                // The order must match the indices isiList reads: 0 group or transaction id, 1
                // people id, 2 summed value, 3 ket1, 4 date or group, 5 cash id. Reordering this
                // list breaks that reading.
                ArrayList<KolomInfo> kolomSelectGroup = new ArrayList<>();
                kolomSelectGroup.add(kolomGroup);
                kolomSelectGroup.add(kolomPeopleId);
                kolomSelectGroup.add(kolomVal1);
                kolomSelectGroup.add(kolomKet1);
                // With time grouping, position 4 repeats the group column, and isiList does not
                // parse it as a date in that mode.
                if (isGroupByTime()) kolomSelectGroup.add(kolomGroup);
                else kolomSelectGroup.add(kolomTgl);
                kolomSelectGroup.add(idkas());
                return kolomSelectGroup;
            }

            @Override
            protected void setKolomGroup(KolomInfo kolomWhere) {
                FragTabUP.this.kolomGroup = kolomWhere;
            }
        };
        return querySelect.tab(newText);
    }

    protected abstract KolomInfo idkas();

    protected abstract TabInfo tabPeople();

    private void setCaption(){
        // removeSum strips the sum wrapper to get the plain caption, which is used to select the
        // matching spinner entry.
        capVal1 = KolomInfo.removeSum(kolomVal1).getCap();
        Metode.setSpinerSelectItem(spnVal1, capVal1);
    }

    private void setKolomCustom(){
        customSpinner(spnVal1, tvHelp1, new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo kolomSelect, int position) {
                // The chosen column is wrapped in a sum, and the reload uses isNew true so the
                // list and total are rebuilt for it.
                kolomVal1 = KolomInfo.sum(kolomSelect);
                capVal1 = kolomSelect.getCap();
                isiList(getQueryNewText(), true);
            }
        });
    }

    /**
     * Totals the text in cell l4C2 of every loaded line, not only the visible ones. With no lines
     * the total is zero.
     */
    private void setJumlah(){
        LocalDecimal jum = new LocalDecimal();
        for (Line4L2C line4L2C : line4L2CS){
            String val1Str = line4L2C.getText(Line4L2C.POS_l4C2).toString();
            // Each cell holds the text isiList wrote with getFormatUangAkt, and that text is
            // parsed back here.
            LocalDecimal val1 = new LocalDecimal(val1Str);
            jum = jum.tambah(val1);
        }
        tvJum.setText(jum.getFormatUangAkt());
    }

    @Override
    public void hapus() {
        // Only checked lines count, summed from the same l4C2 cell as setJumlah. For example, two
        // checked rows of 100 and 250 give "2 <capItem> (350)", shown in money format.
        LocalDecimal totalUP = new LocalDecimal(0);
        int itemTerpilih = 0;
        for (int i=0; i<adapter.getItemCount(); i++){
            Line4L2C dataLine = (Line4L2C) adapter.getLineAdapter(i);
            if (dataLine.isCheck()){
                itemTerpilih++;
                String upStr = dataLine.getString(Line4L2C.POS_l4C2);
                LocalDecimal up = LocalDecimal.valueOf(upStr);
                totalUP = totalUP.tambah(up);
            }
        }
        // upStr is used both inside the message and as its own argument to the dialog.
        String upStr = " (" + totalUP.getFormatUangTv() + ")";
        String pesan = itemTerpilih + " " + getString(R.string.capItem) + upStr;
        new DialogContextHapus(FragTabUP.this, pesan, upStr){
            @Override
            protected void onSuccsesMethod() {
                // After a delete the list is reloaded, which also recomputes the total.
                isiList(getQueryNewText(), true);
            }
        };
    }


    private void setListener() {
        rv.addOnScrollListener(new OnScrollRecyclerViewTabel() {
            @Override
            protected void loadMore(int nextPage) {
                // The load uses isNew false, so the result is appended to the current lines and
                // the adapter is only notified.
                isiList(getQueryNewText(), false);

            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_tab_1detail, container, false);
        spnVal1 = v.findViewById(R.id.spnJumDetail1);
        rv = v.findViewById(R.id.rv);
        tvJum = v.findViewById(R.id.tvJumDetail1);
        tvHelp1 = v.findViewById(R.id.tvHelpDetail1);

        setKolomCustom();

        KolomInfo kolomVal1Asli = new KolomInfo(
                namaTab, "jum", getString(R.string.capJumlah), "DOUBLE");
        // The default summed column is "jum". setCaption then selects its caption in the spinner.
        kolomVal1 = KolomInfo.sum(kolomVal1Asli);
        setCaption();

        // Registering the list lets long presses on rows open this fragment's context menu.
        registerForContextMenu(rv);
        setListener();
        // The first load must use isNew true, because the paging branch calls notifyDataSetChanged
        // on an adapter that must already exist.
        isiList(getQueryNewText(), true);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3 reloads the list. Every result is still passed to super.
        if (requestCode == 3){
            isiList(getQueryNewText(), true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void isiList(String newText, final boolean isNew){
        // The query is built on the calling thread before the task starts, and building it sets
        // kolomGroup through setKolomGroup.
        final String query = querySelect(newText);
        // Rows collect here in the background and reach the shared list only in onFinish.
        final ArrayList<Line4L2C> batch = new ArrayList<>();
        FragTabTask task = new FragTabTask(this);
        task.setInBackgroundListener(new RvTask.InBackgroundListener() {
            @Override
            public void doInBackground() {
                // The mode is read once per load, and the click listeners below keep the mode of
                // the load that created them.
                final boolean isGroup = isGroupByTime();
                Hasil hasil = DbResult.rawQuery(query);
                // An empty result closes the tab only on a fresh load without search text. An
                // empty search or page just adds nothing.
                if (hasil.getCount() == 0){
                    if (newText == null && isNew) {
                        Tos.tabKosong(actTab, tabInfo());
                        Metode.finishTab(FragTabUP.this);
                    }
                } else {
                    while (hasil.moveToNext()) {
                        // These indices follow the column order built in kolomSelect.
                        final String trxid = hasil.getString(0);
                        final String peopleid = hasil.getString(1);
                        final LocalDecimal jum = hasil.getLocalDecimal(2);
                        final String ket1 = hasil.getString(3);
                        final String tgl = hasil.getString(4);
                        final String idkas = hasil.getString(5);
                        String jumStr = jum.getFormatUangAkt();

                        Line4L2C line4L2C = new Line4L2C(trxid, peopleid);
                        line4L2C.setLayoutListener(new Line4L2C.OnLineClickListener() {
                            @Override
                            public void onLineClick(int position, Adapter4L2C.ViewHolder vh) {
                                // In grouped mode, a row tap opens this table's tab for the group
                                // id. In detail mode, a row tap does nothing.
                                if (isGroup) {
                                    Tampil.actTab(FragTabUP.this, tabInfo(), trxid);
                                }
                            }
                        });
                        // A grouped row shows only the group label. A detail row shows the people
                        // id (a tap opens that person), ket1 and the formatted date.
                        if (isGroup){
                            line4L2C.setL1C1(getTglGroup(trxid));
                        } else {
                            String tglStr = MetStr.getTglBiasa(MetDate.stringToDateDb(tgl));
                            line4L2C.setL1C1(peopleid);
                            line4L2C.setL1C1Listener(new Line4L2C.OnLineClickListener() {
                                @Override
                                public void onLineClick(int position, Adapter4L2C.ViewHolder vh) {
                                    Tampil.actItemOrTab(FragTabUP.this, tabPeople(), peopleid);
                                }
                            });
                            line4L2C.setL2C1(ket1);
                            line4L2C.setL3C1(tglStr);
                        }
                        Line4L2C.OnLineClickListener actItemKas = new Line4L2C.OnLineClickListener() {
                            @Override
                            public void onLineClick(int position, Adapter4L2C.ViewHolder vh) {
                                // The cash link only acts in detail mode, where cell 4C1 holds the
                                // cash id.
                                if (!isGroup) Tampil.actItemOrTab(FragTabUP.this, new TabKas(context), idkas);
                            }
                        };
                        // In grouped mode, cell 4C1 shows the summed column's caption instead of a
                        // cash id.
                        String kasStr = isGroupByTime() ? capVal1 : idkas;
                        line4L2C.setL4C1(kasStr);
                        line4L2C.setL4C2(jumStr);
                        line4L2C.setL4C1Listener(actItemKas);
                        line4L2C.setL4C2Listener(actItemKas);
                        batch.add(line4L2C);
                    }
                }
            }
        });
        task.setOnFinishListener(new RvTask.OnFinishListener() {
            @Override
            public void onFinish() {
                // isNew replaces the adapter. Paging only notifies, so the first call must always
                // use isNew true, as onCreateView does.
                // A reload or the first load starts a new list. Otherwise rows are appended for
                // paging.
                if ((line4L2CS == null) || isNew){
                    line4L2CS = new ArrayList<>();
                }
                line4L2CS.addAll(batch);
                if (isNew){
                    adapter = new Adapter4L2C(FragTabUP.this, line4L2CS);
                    rv.setAdapter(adapter);
                    rv.setLayoutManager(new LinearLayoutManager(context));
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The total is recomputed over all accumulated lines after every load, including
                // appended pages.
                setJumlah();
            }
        });
        task.execute("FTUP");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the listener stops the search view from calling into this fragment once its
        // view is gone.
        if (searchView != null) {
            searchView.setOnSearchViewListener(null);
        }
    }
}
