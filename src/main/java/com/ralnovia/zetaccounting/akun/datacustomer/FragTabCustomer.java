/*
 * Shows the customer list as pages of 20 rows from a background task. Each row shows the ID,
 * address, phone and one amount column that the user picks with a spinner. isiList() queries the
 * page and appends to four parallel lists kept at the same index per customer, then builds rows
 * only for the new part. The isListProgress flag stops a second load from starting while one is
 * running. After each load, isiJumlah() sums the chosen column over every matching row, not just
 * the loaded ones. Changing the column, deleting, or a successful result with request code 3 or 12
 * reloads from the start.
 */
package com.ralnovia.zetaccounting.akun.datacustomer;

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
import com.ralnovia.zetaccounting.query.QuerySelectTabData;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tabelinfo.CustomKolom;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;

import java.util.ArrayList;

public class FragTabCustomer extends FragTab {

    private TextView tvJum,tvHelp1;
    private Spinner spnVal1;
    private RecyclerView rv;
    public Adapter4L2C adapter;
    /**
     * Each list holds one entry per loaded customer at the same index, so a row's click position
     * can index customerid directly.
     */
    private ArrayList<Line4L2C> line4L2CS;
    private ArrayList<String> customerid,tlp, alamat;
    private ArrayList<LocalDecimal> val1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_tab_1detail, container, false);
        rv = view.findViewById(R.id.rv);

        tvJum = view.findViewById(R.id.tvJumDetail1);
        spnVal1 = (Spinner) view.findViewById(R.id.spnJumDetail1);
        tvHelp1 = (TextView) view.findViewById(R.id.tvHelpDetail1);

        setKolomCustom();
        setCaption();
        // Registers the list for the fragment's context menu.
        registerForContextMenu(rv);
        setListener();
        return view;
    }

    @Override public TabDataCustomer tabInfo() {return new TabDataCustomer(context);}

    private boolean isListProgress;
    @Override
    public void isiList(final String newText, final boolean isNew) {
        // Calls made while a load is running are dropped, not queued, so a scroll during loading
        // does not fetch the same page twice.
        if (!isListProgress) {
            FragTabTask task = new FragTabTask(this);
            task.setOnProgressListener(new RvTask.OnProgressListener() {
                @Override
                public void setProgress(boolean inProgress) {
                    isListProgress = inProgress;
                }
            });
            task.setInBackgroundListener(new RvTask.InBackgroundListener() {
                @Override
                public void doInBackground() {

                    // Offset of the page to fetch. The row-building loop below relies on it
                    // equalling the list size before this page is appended.
                    int limitAwal = MetInt.limitAwal(isNew, line4L2CS);

                    TabDataCustomer tab = new TabDataCustomer(getContext());
                    final KolomInfo CUSTOMER = tab.customerid;
                    final KolomInfo ALAMAT = tab.alamat;
                    final KolomInfo TLP = tab.tlp;

                    QuerySelectTabData qTab = new QuerySelectTabData(FragTabCustomer.this) {
                        @Override protected KolomInfo[] kolomSelect() {
                            // Select order fixes the result indexes: 0 is ID, 1 is address, 2 is
                            // phone and 3 is the chosen amount column.
                            return KolomInfo.getKolomInfos(CUSTOMER,ALAMAT,TLP,FragTabCustomer.this.getKolomVal1());
                        }
                        @Override protected KolomInfo kolomNamaForOrder() {return CUSTOMER;}
                        @Override protected KolomInfo kolomJumlahForOrder() { return FragTabCustomer.this.getKolomVal1(); }
                    };
                    int jum = 20;
                    String selectQuery = qTab.tab(limitAwal, jum);
                    Hasil hasil = DbResult.rawQuery(selectQuery);
                    int jumResult = hasil.getCount();

                    // A fresh load, or the first ever call when the lists are still null, starts
                    // from empty lists; load-more keeps appending to the existing ones.
                    if (isNew || customerid==null) {
                        line4L2CS = new ArrayList<>();
                        customerid = new ArrayList<>();
                        alamat = new ArrayList<>();
                        tlp = new ArrayList<>();
                        val1 = new ArrayList<>();
                    }
                    if (jumResult==0){
                        // An empty unfiltered first load means the table has no customers, so a
                        // notice is shown and the screen is finished. An empty search result just
                        // leaves the list empty.
                        if (newText==null&&isNew) {
                            Tos.tabKosong(actTab,tabInfo());
                            Metode.finishTab(FragTabCustomer.this);
                        }
                    }else{
                        while (hasil.moveToNext()) {
                            customerid.add(hasil.getString(0));
                            alamat.add(hasil.getString(1));
                            tlp.add(hasil.getString(2));
                            val1.add(hasil.getLocalDecimal(3));
                        }
                        String val1R;
                        // Only rows added by this page are turned into lines. For example, with 20
                        // already loaded and 20 more fetched, i runs from 20 to 39.
                        for (int i = limitAwal; i < customerid.size(); i++) {
                            val1R = val1.get(i).getFormatUangAkt();
                            Line4L2C line = new Line4L2C(customerid.get(i));

                            // The first line shows the ID with the company part removed by
                            // MetStr.removeIdPerusahaan.
                            line.setL1C1(MetStr.removeIdPerusahaan(customerid.get(i)));
                            line.setL2C1(getKolomVal1().getCap());
                            line.setL2C2(val1R);
                            line.setL3C1(alamat.get(i));
                            line.setL4C1(tlp.get(i));
                            line.setLayoutListener(new Line4L2C.OnLineClickListener() {
                                @Override
                                public void onLineClick(int i, Adapter4L2C.ViewHolder viewHolder) {
                                    tampilDetail(customerid.get(i));
                                }
                            });
                            line4L2CS.add(line);
                        }
                    }
                }
            });

            task.setOnFinishListener(new RvTask.OnFinishListener() {
                @Override
                public void onFinish() {
                    // Only a fresh load creates and attaches a new adapter over line4L2CS.
                    // Load-more appends to that same list object, which the existing adapter
                    // holds.
                    if (isNew) {
                        adapter = new Adapter4L2C(FragTabCustomer.this, line4L2CS);
                        int grey = getResources().getColor(R.color.colorLightGrey);
                        adapter.setTextColor(0,0,0,0,grey,grey,grey,grey);
                        rv.setAdapter(adapter);
                        rv.setLayoutManager(new LinearLayoutManager(getContext()));
                    }
                    // The total is refreshed after every load, fresh or incremental.
                    isiJumlah();
                }
            });
            task.execute("FTC");
        }
    }

    @Override
    public AdapterTab getAdapter() {
        return adapter;
    }

    private void isiJumlah() {
        // The sum uses the current search text and chosen column, so it covers all matching
        // customers regardless of how many pages are loaded.
        String selectQuery = QuerySelectTabData.sumTab(tabInfo(),getQueryNewText(),KolomInfo.sum(getKolomVal1()));
        new DbResult(context, selectQuery) {
            @Override protected void onResult(Hasil[] hasils) {
                Hasil hasil = hasils[0];
                if (hasil.moveToNext()){
                    String jum = hasil.getLocalDecimal(0).getFormatUangAkt();
                    tvJum.setText(jum);
                }
            }
        };
    }

    private void setCaption() {
        Metode.setSpinerSelectItem(spnVal1, getKolomVal1().getCap());
    }

    private void setKolomCustom(){
        CustomKolom.OnSpinnerCustomChangeListener spinerChange = new CustomKolom.OnSpinnerCustomChangeListener() {
            @Override
            public void onItemChange(KolomInfo info, int position) {
                setKolomVal1(info);
                // A new amount column changes both the shown value and the sort order, so the list
                // is rebuilt from the first page.
                isiList(getQueryNewText(), true);
            }
        };
        customSpinner(spnVal1, tvHelp1, spinerChange);
    }

    private void setListener() {
        rv.addOnScrollListener(new OnScrollRecyclerViewTabel() {
            @Override protected void loadMore(int current_page) {
                // Scrolling asks for the next page with isNew false, so it appends to the loaded
                // rows.
                isiList(getQueryNewText(), false);
            }
        });
    }

    @Override
    public void tampilDetail(String id) {
        Tampil.actForResult(this,ActivityItemDataCustomer.class,id);
    }
    @Override public void hapus() {
        new DialogContextHapus(this) {
            @Override
            protected void onSuccsesMethod() {
                // Reloads from the start after a successful delete, so removed rows and the total
                // are refreshed.
                isiList(getQueryNewText(), true);
            }
        };
    }
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only successful results with request code 3 or 12 trigger a full reload.
            if (requestCode == 3 || requestCode==12){
                isiList(getQueryNewText(), true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
