/*
 * Lists every chart item over the full span of recorded transactions so the user can pick which
 * ones to open in ActivityChart. A BackgroundTask finds the earliest and latest tgl across all
 * transaction tables and loads GetDataChart for that span. Its onFinish then fills a checkable
 * RecyclerView. The OK button collects the checked positions, skips TITLE rows, and passes them to
 * ActivityChart as numbered intent extras.
 */
package com.ralnovia.zetaccounting.report.chart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;
import java.util.Date;

public class ActivityListChartItem extends ActUtama {
    public Button btnOk;
    private RecyclerView rv;

    private ProgressBar progress;

    private AdapterListChart adapter;
    private CheckBox chAll;

    /**
     * Widest date span found over all transaction tables. Each stays null until the first table
     * result sets it.
     */
    private Date tglAwalDb, tglAkhirDb;

    /**
     * Passes a date through MetStr.dateToString and MetDate.stringToDateDb, so the stored bounds
     * keep only what those formats carry.
     */
    private Date getTgl(Date tgl){
        String strTgl = MetStr.dateToString(tgl);

        return MetDate.stringToDateDb(strTgl);
    }

    private void isiList(){
        new BackgroundTask(this, progress) {
            ArrayList<DataChart> dataCharts;

            @Override
            protected void doInBackground() {
                ArrayList<String> arrayListQuery = new ArrayList<>();
                ArrayList<TabInfo> tabInfos = TabInfo.tabInfos(ActivityListChartItem.this);
                for (int index = 0; index < tabInfos.size(); index ++){
                    TabInfo tabInfo = tabInfos.get(index);

                    String namaTab = tabInfo.namaTab();

                    // Only tables flagged by isTrx are queried, each for its own min and max tgl
                    // under the GetQuery.filterPerusahaanid filter.
                    if (tabInfo.isTrx()) {
                        String query = "select min(tgl), max(tgl) from " + namaTab
                                + GetQuery.whereAnd(GetQuery.filterPerusahaanid(tabInfo));

                        arrayListQuery.add(query);
                    }
                }
                Hasil[] hasils = DbResult.rawQuery(arrayListQuery);
                // Each result is one row of min and max. The overall start is the earliest min and
                // the end is the latest max. Example: tables covering days 10 to 40 and 5 to 20
                // give a span of 5 to 40.
                for (Hasil hasil : hasils){
                    if (hasil.moveToNext()){
                        Date tglAwaData = MetDate.stringToDateDb(hasil.getString(0));
                        Date tglAkhirData =  MetDate.stringToDateDb(hasil.getString(1));

                        if (tglAwalDb == null)
                            tglAwalDb = getTgl(tglAwaData);
                        else if (tglAwaData.before(tglAwalDb))
                            tglAwalDb = getTgl(tglAwaData);

                        if (tglAkhirDb == null)
                            tglAkhirDb = getTgl(tglAkhirData);
                        else if (tglAkhirData.after(tglAkhirDb))
                            tglAkhirDb = getTgl(tglAkhirData);
                    }
                }

                GetDataChart getDataChart = new GetDataChart(ActivityListChartItem.this, tglAwalDb, tglAkhirDb);
                dataCharts = getDataChart.getResult();
            }

            @Override
            protected void onFinish() {
                // Builds the adapter from the loaded list once the background step ends, and hands
                // it btnOk and the toolbar.
                adapter = new AdapterListChart(ActivityListChartItem.this, dataCharts);
                adapter.setBtnOk(btnOk);
                adapter.setToolbar(getToolbar());

                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(ActivityListChartItem.this));
            }
        }.execute("ALCI.isiList");
    }

    private void setListener(){
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tampilActChart();
            }
        });
    }

    private void tampilActChart(){
        ArrayList<Integer> index = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCheck().length; i++){
            //item dengan lineCode TITLE tidak ditampilkan grafiknya
            DataChart dataChart = adapter.getDataCharts().get(i);
            // Items with lineCode TITLE are never passed on, even when checked.
            if (dataChart.getLineCode() != DataChart.TITLE) {
                if (adapter.getItemCheck()[i])
                    index.add(i);
            }
        }

        Intent intent = new Intent(ActivityListChartItem.this, ActivityChart.class);

        // Positions are written as index0, index1 and so on, plus the count under "index", which
        // is the format setIndexChart reads. For example, checked positions 2 and 5 give index0=2,
        // index1=5 and index=2.
        for (int i = 0; i < index.size(); i++){
            intent.putExtra("index" + i, index.get(i));
        }
        intent.putExtra("index", index.size());

        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_chart_item);

        rv = findViewById(R.id.rv);
        progress = findViewById(R.id.progress);

        chAll = findViewById(R.id.chChartAll);
        // The select-all checkbox is hidden on this screen.
        chAll.setVisibility(View.GONE);

        btnOk = findViewById(R.id.btnOkChart);

        initToolbar_lama();

        setTitle(getString(R.string.capPilihItem));
        setSubtitle(R.string.capGrafik);

        //listener
        setListener();

        //isi list
        isiList();
    }
}
