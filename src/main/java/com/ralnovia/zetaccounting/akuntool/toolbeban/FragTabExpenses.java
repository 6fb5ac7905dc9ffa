/*
 * Shows a paged, deletable list of transaction rows. Each row comes from one query result row
 * holding a key, a date, a summed amount, two captions, an image id and, for the four beban
 * tables, a customer id. isiList asks querySelect for up to 20 rows starting after those already
 * loaded, reads them on a background task into parallel lists indexed by row position, and builds
 * one Line4L2C per new row. When the task finishes, a fresh load installs a new adapter and the
 * footer total is recomputed. The amount column comes from a spinner and is always wrapped in a
 * sum. hapus deletes checked rows by their group key and trims the same lists.
 */
package com.ralnovia.zetaccounting.akuntool.toolbeban;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.adapter.OnScrollRecyclerViewTabel;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Adapter4L2C;
import com.ralnovia.zetaccounting.adapter.adapter4l2c.Line4L2C;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogHapus;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.query.QuerySelectTabTrx;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.CustomKolom;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;

import java.util.ArrayList;

public abstract class FragTabExpenses extends FragTab {
    
    private TextView tvVal1;
    private Spinner spnVal1;
    private TextView tvHelp1;
    public Adapter4L2C adapter;
    private RecyclerView rv;
    /**
     * Line models handed to the adapter. Their count is the offset used for the next page.
     */
    private ArrayList<Line4L2C> line4L2CS;
    /**
     * Parallel lists filled in query column order, where position i in each belongs to adapter row
     * i. Every add and remove must touch all of them together, or rows and values drift apart.
     */
    private ArrayList<String> trxid, tgl,caption1, peopleId, caption2, imageId;
    private ArrayList<LocalDecimal> jum;

    /**
     * True only for the four table names checked in onCreateView. These tables read an extra
     * customer column and sort by it.
     */
    private boolean isBeban;
    
    private String capVal1;
    /**
     * Amount column wrapped by KolomInfo.sum. KolomInfo.removeSum recovers the plain column for
     * its caption.
     */
    private KolomInfo kolomVal1;
    private String namaTab;
    
    private KolomInfo kolomImageId;
    /**
     * Filled by the query builder through setKolomGroup. It is reused as the first selected column
     * and as the delete key in hapus.
     */
    private KolomInfo kolomGroup;
    private QuerySelectTabTrx qs;

    public abstract TabInfo tabItem();
    
    /**
     * Subclasses name the columns for the two caption slots, each with an optional click callback.
     */
    public abstract KolomSelect kolomCaption1();
    public abstract KolomSelect kolomCaption2();

    /**
     * Pairs a column with an optional listener that receives the clicked cell's text. With a null
     * listener, clicks on that cell do nothing.
     */
    public static class KolomSelect{

        private final KolomInfo namaKolom;
        private final KolomSelectListener listener;

        public KolomSelect(KolomInfo namaKolom , KolomSelectListener listener){
            this.namaKolom = namaKolom;
            this.listener = listener;
        }

        public interface KolomSelectListener{
            void onClick(String id);
        }
    }

    /**
     * Builds a new QuerySelectTabTrx on every call and returns the query text from tab(), using
     * queryNewText, starting at row limitAwal with at most limitJum rows.
     */
    private String querySelect(String queryNewText, int limitAwal, int limitJum){
        final TabInfo tabInfo = tabInfo();
        TabDataCustomer tabDataCustomer = new TabDataCustomer(context);
        // The customer key column name and caption are taken from the customer table, but the
        // column is qualified by this fragment's own table name.
        final KolomInfo kolomCustomer = new KolomInfo(namaTab,tabDataCustomer.pk().getKolom(),tabDataCustomer.pk().getCap(),tabDataCustomer.pk().getType());
        qs = new QuerySelectTabTrx(this,tabItem()){
            @Override
            protected KolomInfo kolomNamaForOrder() {
                // Beban tables sort by the customer column, all others by the first caption
                // column.
                return isBeban ?  kolomCustomer : kolomCaption1().namaKolom;
            }

            @Override
            protected ArrayList<KolomInfo> kolomSelect() {
                ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
                if (isBeban){
                    /*
                     * trxid group
                     *
                     * tgl group
                     *
                     * jum sum
                     *
                     * caption 1
                     * imageid
                     * caption 2
                     * peopleId
                     *
                     */
                    kolomInfos.add(kolomGroup);/*trxid group*/
                    // When grouping by time, the date slot repeats the group key, so column 1
                    // holds the period that getTglGroup formats later.
                    kolomInfos.add(isGroupByTime() ? kolomGroup : tabInfo.kolomTgl());/*tgl group*/
                    kolomInfos.add(kolomVal1);/*jum*/
                    kolomInfos.add(kolomCaption1().namaKolom);/*caption1*/
                    kolomInfos.add(kolomImageId);/* image id*/
                    kolomInfos.add(kolomCaption2().namaKolom);/*caption2*/
                    kolomInfos.add(kolomCustomer);/*peopleId*/
                } else {
                /*
                 * trxid group
                 *
                 * tgl group
                 *
                 * jum sum
                 *
                 * caption 1
                 * imageid
                 * caption 2
                 *
                 */
                    kolomInfos.add(kolomGroup);
                    kolomInfos.add(isGroupByTime() ? kolomGroup : tabInfo.kolomTgl());
                    kolomInfos.add(kolomVal1);
                    kolomInfos.add(kolomCaption1().namaKolom);
                    kolomInfos.add(kolomImageId);
                    kolomInfos.add(kolomCaption2().namaKolom);
                }
                return kolomInfos;
            }

            @Override
            protected void setKolomGroup(KolomInfo kolomGroup) {
                // Stores the grouping column chosen by the builder in the outer fragment's field.
                FragTabExpenses.this.kolomGroup = kolomGroup;
            }

        };
        return qs.tab(queryNewText,limitAwal,limitJum);
    }
    
    private void setCaption(){
        // The sum wrapper is stripped so the caption matches the plain spinner item, which is then
        // selected.
        String cap = KolomInfo.removeSum(kolomVal1).getCap();
        capVal1 = cap;
        Metode.setSpinerSelectItem(spnVal1,cap);
    }
    
    private void setKolomCustom(){
        customSpinner(spnVal1, tvHelp1, new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo kolomInfo, int position) {
                // The chosen column is re-wrapped in sum, and the list reloads from offset zero
                // because the loaded pages hold totals of the old column.
                kolomVal1 = KolomInfo.sum(kolomInfo);
                capVal1 = kolomInfo.getCap();
                isiList(getQueryNewText(),true);
            }
        });
    }
    
    private void setJum(){
        // Totals only the amounts loaded so far, since jum holds just the fetched pages. For
        // example, after two pages it sums 40 values.
        LocalDecimal jumlahLD = LocalDecimal.getJumlah(jum);
        tvVal1.setText(jumlahLD.getFormatUangAkt());
    }

    private void setListener(){
        rv.addOnScrollListener(new OnScrollRecyclerViewTabel() {
            @Override
            protected void loadMore(int currentPage) {
                // Each scroll page appends another batch after the rows already loaded.
                isiList(getQueryNewText(),false);
            }
        });
    }

    private void tampilDetail(int posisi){
        // A row opens a detail activity only when the table defines one. Otherwise the click does
        // nothing.
        Class aClass = tabInfo().activityItem();
        if (aClass!=null){
            Tampil.actForResult(this,aClass,trxid.get(posisi));
        }
    }

    protected void tampilActTab(TabInfo tabInfo, String queryNewText){
        Intent intent = new Intent(context,ActivityTab.class);
        intent.putExtra("namaTab",tabInfo.namaTab());
        intent.putExtra("queryNewText",queryNewText);
        // Request code 3 makes onActivityResult reload the list when the launched tab returns.
        startActivityForResult(intent,3);
    }
    
    @Override
    public void hapus() {
        // Positions and delete statements are collected in the same order, so DialogHapus can
        // report results by position.
        final ArrayList<Integer> posisi = new ArrayList<>();
        final ArrayList<String> delete = new ArrayList<>();
        for (int i = 0; i < getAdapter().getItemCount(); i++) {
            if (getAdapter().getLineAdapter(i).isCheck()){
                // Each checked row is deleted by matching its trxid value against the group
                // column.
                String query = GetQuery.delete(tabInfo(),trxid.get(i),kolomGroup);
                delete.add(query);
                posisi.add(i);
            }
        }

        String pesan;
        // The confirmation text describes only the first checked row, so at least one row must be
        // checked. When that row's caption is empty, the message falls back to the date-time
        // formatted from its key.
        if (!isGroupByTime()){
            pesan = caption1.get(posisi.get(0)).isEmpty()
                    ? MetStr.getTampilanDateTime(trxid.get(posisi.get(0)))+"'\n'"+ jum.get(posisi.get(0)).getFormatUangAkt()
                    : caption1.get(posisi.get(0))+"'\n'"+ jum.get(posisi.get(0)).getFormatUangAkt();
        } else {
            pesan = getTglGroup(trxid.get(posisi.get(0))) +"'\n'"+ jum.get(posisi.get(0)).getFormatUangAkt();
        }
        // Passes the first checked row's image when image ids were loaded, otherwise null.
        new DialogHapus(context, imageId.size()>0?imageId.get(posisi.get(0)):null){

            @Override
            public void onSuccses(ArrayList<Integer> posisiBerhasil, ArrayList<Integer> posisiGagal) {
                // Each successful position is removed from every parallel list and from the
                // adapter's lines. The optional lists are trimmed only when they hold entries.
                for (int i = 0; i < posisiBerhasil.size(); i++) {
                    int d = posisiBerhasil.get(i);
                    line4L2CS.remove(d);
                    trxid.remove(d);
                    tgl.remove(d);
                    caption1.remove(d);
                    jum.remove(d);
                    adapter.getLineAdapters().remove(d);
                    if (peopleId.size()>0){
                        peopleId.remove(d);
                    }
                    if (caption2.size()>0){
                        caption2.remove(d);
                    }
                    if (imageId.size()>0){
                        imageId.remove(d);
                    }
                }
                // Checks are cleared and the footer total is recomputed from the remaining rows.
                adapter.setAllItemChecked(false);
                setJum();
            }

            @Override
            public void metodeGagal() {
                // On failure nothing is removed; only the total is refreshed.
                setJum();
            }
        }.executeDelete(delete,pesan, posisi);
    }

    @Override
    public void isiList(final String queryNewText, final boolean baru) {
        int jumAwal;
        // A fresh load or a first call starts at offset 0; otherwise paging continues after the
        // lines already built. For example, with 40 lines loaded, the next query asks for rows 40
        // to 59.
        if (baru || line4L2CS == null) {
            jumAwal = 0;
        } else {
            jumAwal = line4L2CS.size();
        }
        final int limitAwal = jumAwal;
        final int limitJum = 20;
        final String query = querySelect(queryNewText,limitAwal,limitJum);
        FragTabTask fragTabTask = new FragTabTask(this);
        fragTabTask.setInBackgroundListener(new RvTask.InBackgroundListener() {

            @Override
            public void doInBackground() {
                // On a fresh load the lists are replaced with new empty ones before rows are
                // appended.
                if (baru||trxid == null) {
                    line4L2CS = new ArrayList<>();
                    trxid = new ArrayList<>();
                    tgl = new ArrayList<>();
                    jum = new ArrayList<>();
                    caption1 = new ArrayList<>();
                    peopleId = new ArrayList<>();
                    caption2 = new ArrayList<>();
                    imageId = new ArrayList<>();
                }

                String valTanggal;
                String caption1String, peopleIdString, caption2String;

                Hasil hasil = DbResult.rawQuery(query);

                if (hasil.getCount() == 0) {
                    // Only an empty first load with no search text shows a notice and closes the
                    // tab. An empty search result or an empty extra page leaves the list as it is.
                    if (queryNewText == null && baru) {
                        Tos.tabKosong(actTab, tabInfo());
                        Metode.finishTab(FragTabExpenses.this);
                    }
                } else {
                    // The number of result columns selects the slot layout further down.
                    int jumKolom = hasil.getColumnCount();

                    while (hasil.moveToNext()) {
                        trxid.add(hasil.getString(0));
                        tgl.add(hasil.getString(1));
                        jum.add(hasil.getLocalDecimal(2));
                        caption1.add(hasil.getString(3));
                        imageId.add(hasil.getString(4));
                        caption2.add(hasil.getString(5));
                        // Column 6 is read only for beban tables, so peopleId stays empty for the
                        // others.
                        if (isBeban){
                            peopleId.add(hasil.getString(6));
                        }
                    }
                    // Lines are built only for the rows this page added, starting at limitAwal, so
                    // earlier lines are left untouched.
                    for (int i = limitAwal; i < trxid.size(); i++) {
                        String jumString = jum.get(i).getFormatUangAkt();
                        // Grouped rows show the formatted period, blank captions and a
                        // multiple-transactions label in the people slot. Ungrouped rows show the
                        // date with its day name and their own captions.
                        if (isGroupByTime()){
                            valTanggal = getTglGroup(tgl.get(i));
                            caption1String = "";
                            peopleIdString = getString(R.string.capMultipleTrasaksi);
                            caption2String = "";
                        } else {
                            valTanggal = MetStr.getTgl(MetDate.stringToDateDb(tgl.get(i)), Values.hari);
                            caption1String = caption1.get(i);
                            caption2String = caption2.get(i);
                            peopleIdString = "";
                            if (peopleId.size()>0){
                                peopleIdString = peopleId.get(i);
                            }
                        }
                        Line4L2C line = new Line4L2C(trxid.get(i),imageId.get(i));
                        line.setLayoutListener(new Line4L2C.OnLineClickListener() {
                            @Override
                            public void onLineClick(int posisi, Adapter4L2C.ViewHolder holder) {
                                if (isGroupByTime()){
                                    // In grouped mode, the row key opens a tab for that period.
                                    // Otherwise the single transaction's detail opens.
                                    Tampil.actTab(FragTabExpenses.this,tabInfo(),trxid.get(posisi));
                                } else {
                                    tampilDetail(posisi);
                                }
                            }
                        });

                        Line4L2C.OnLineClickListener peopleIdListener = new Line4L2C.OnLineClickListener() {
                            @Override
                            public void onLineClick(int posisi, Adapter4L2C.ViewHolder holder) {
                                // The size check skips positions past the loaded customer ids. A
                                // valid click opens the customer's item or tab.
                                if (peopleId.size()>posisi) {
                                    Tampil.actItemOrTab(FragTabExpenses.this, new TabDataCustomer(context), peopleId.get(posisi));
                                }
                            }
                        };

                        Line4L2C.OnLineClickListener caption1Listener = new Line4L2C.OnLineClickListener() {
                            @Override
                            public void onLineClick(int posisi, Adapter4L2C.ViewHolder holder) {
                                if (caption1.size()>posisi) {
                                    // The caption text is passed to the subclass callback only
                                    // when one was supplied.
                                    if (kolomCaption1().listener != null) {
                                        kolomCaption1().listener.onClick(caption1.get(posisi));
                                    }
                                }
                            }
                        };
                        Line4L2C.OnLineClickListener caption2Listener = new Line4L2C.OnLineClickListener() {
                            @Override
                            public void onLineClick(int posisi, Adapter4L2C.ViewHolder holder) {
                                if (caption2.size()>posisi) {
                                    if (kolomCaption2().listener!=null) {
                                        kolomCaption2().listener.onClick(caption2.get(posisi));
                                    }
                                }
                            }
                        };

                        // With four columns, the first line shows the customer id when customer
                        // ids were loaded and puts the date on the second line; otherwise the date
                        // leads. Either way the last two lines carry the clickable captions.
                        if (jumKolom == 4) {
                            if (peopleId.size() > 0) {
                                line.setL1C1(peopleIdString);
                                line.setL1C2(jumString);
                                line.setL2C1(valTanggal);
                            } else {
                                line.setL1C1(valTanggal);
                                line.setL1C2(jumString);
                            }
                            line.setL3C1(caption1String);
                            line.setL3C1Listener(caption1Listener);

                            line.setL4C1(caption2String);
                            line.setL4C1Listener(caption2Listener);

                        } else if (jumKolom == 5) {
                            line.setL1C1(valTanggal);
                            line.setL1C2(jumString);
                            line.setL2C1(caption1String);
                            line.setL2C1Listener(caption1Listener);
                            line.setL3C1(peopleIdString);
                            line.setL3C1Listener(peopleIdListener);
                            line.setL4C1(caption2String);
                            line.setL4C1Listener(caption2Listener);
                        } else {
                            line.setL1C1(valTanggal);
                            line.setL1C2(jumString);
                            line.setL2C1(caption1String);
                            line.setL2C1Listener(caption1Listener);
                            line.setL3C1(peopleIdString);
                            line.setL3C1Listener(peopleIdListener);
                            line.setL4C1(caption2String);
                            line.setL4C1Listener(caption2Listener);
                        }
                        line4L2CS.add(line);
                    }
                }

            }
        });
        fragTabTask.setOnFinishListener(new RvTask.OnFinishListener() {
            @Override
            public void onFinish() {
                // Only a fresh load creates an adapter and layout manager. Appended pages add to
                // line4L2CS without creating a new adapter.
                if (baru) {
                    adapter = new Adapter4L2C(FragTabExpenses.this, line4L2CS);
                    rv.setAdapter(adapter);
                    rv.setLayoutManager(new LinearLayoutManager(context));
                }
                setJum();
            }
        });

        fragTabTask.execute("FTE");
    }

    @Override
    public AdapterTab getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tab_1detail, container, false);
        rv = view.findViewById(R.id.rv);
        tvVal1 = view.findViewById(R.id.tvJumDetail1);
        tvHelp1 = view.findViewById(R.id.tvHelpDetail1);
        spnVal1 = view.findViewById(R.id.spnJumDetail1);

        context = getContext();
        final TabInfo tabInfo = tabInfo();

        // Image ids are read from the item table's primary key column.
        kolomImageId = tabItem().pk();

        // Only these four table names turn on the customer column and customer ordering.
        isBeban = tabInfo.namaTab().equals("bebankas")
                ||tabInfo.namaTab().equals("bebanperalatanrusak")
                || tabInfo.namaTab().equals("bebanperlengkapan")
                || tabInfo.namaTab().equals("bebanproduk");
        namaTab = tabInfo.namaTab();

        // The spinner listener is attached first. kolomVal1 then starts from getKolomVal1()
        // wrapped in sum, and its caption selects the spinner item.
        setKolomCustom();
        
        kolomVal1 = KolomInfo.sum(getKolomVal1());
        setCaption();

        registerForContextMenu(rv);
        setListener();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes reload the list from the first page with the current search text.
        switch (requestCode) {
            case 6:
                isiList(getQueryNewText(),true);
                break;
            case 3:
                isiList(getQueryNewText(),true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
