/*
 * Draws a bar, line or pie chart for the chart items chosen on the previous screen, over a date
 * range picked in a spinner. Each range change from DateWithSpinner runs getDataDb. It loads the
 * DataChart list for that range, keeps only the positions passed in the intent extras, checks all
 * of them in a RecyclerView list and draws. Checking or unchecking a list item, or picking a chart
 * type in spnChart, redraws through isiChart, which reads the check array from the shared adapter
 * and the type from the spinner. dataCharts, adapter and the static color palette are rebuilt on
 * each date change and shared by every drawing method.
 */
package com.ralnovia.zetaccounting.report.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.report.FilterTglForSpinner.DateWithSpinner;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ActivityChart extends ActUtama {
    private ProgressBar progress;
    private RecyclerView rv;
    private BarChart barChart;
    private PieChart pieChart;
    private LineChart lineChart;

    private Spinner spnTgl;
    private Spinner spnChart;

    /**
     * The kept items, in the order of indexChart. Positions in this list are the ones used by the
     * adapter's check array and by the color palette.
     */
    private ArrayList<DataChart> dataCharts;
    private AdapterListChart adapter;

    /**
     * Range from the date spinner, set just before each getDataDb call.
     */
    private Date tglAwalUser;
    private Date tglAkhirUser;

    private String capBarChart;
    private String capLineChart;
    private String capPieChart;

    /**
     * Positions into the GetDataChart result list, read from the intent extras by setIndexChart.
     */
    private ArrayList<Integer> indexChart;
    /**
     * Palette handed to the adapter and used by the charts, where entry i colors item i of
     * dataCharts. It is static and is replaced by isiColor on each load.
     */
    private static ArrayList<Integer> color;

    /**
     * Runs on every date-range change, and the order of steps matters. setIndexChart must fill
     * indexChart before the filter loop. isiColor must build the palette before it is given to the
     * adapter. The adapter must exist before isiChart and isiSpinnerChart read its check array.
     */
    private void getDataDb(){
        GetDataChart getDataChart = new GetDataChart(this, tglAwalUser, tglAkhirUser);
        ArrayList<DataChart> arrayListData = getDataChart.getResult();

        setIndexChart();

        isiColor();

        //isi data chart
        dataCharts = new ArrayList<>();

        // Example: extras index0=2 and index1=5 pick entries 2 and 5 of the loaded list, which
        // become positions 0 and 1 here.
        for (int index : indexChart) {
            dataCharts.add(arrayListData.get(index));
        }

        // A check change on any list item runs onCheckChange, which refills the spinner and
        // redraws.
        adapter = new AdapterListChart(this, dataCharts){
            @Override
            public void onCheckChange(int index, boolean isCheck) {
                ActivityChart.this.onCheckChange();
            }
        };

        //check semuanya
        boolean[] checked = new boolean[dataCharts.size()];
        // Every item starts checked, so the first draw includes all passed items.
        Arrays.fill(checked, true);
        adapter.setItemCheck(checked);

        //set color
        adapter.setColor(color);

        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        //isi chart
        isiChart();

        //isi spinner chart
        isiSpinnerChart();
    }

    /**
     * Makes one bar entry per row, with x as the row position and y as the amount converted to
     * float. For example, amounts 10.5 and 3 give entries (0, 10.5) and (1, 3). The data set gets
     * an empty label and a single color.
     */
    private BarDataSet getBarDataSet(ArrayList<LocalDecimal> arrayListData, int colors){
        ArrayList<BarEntry> barEntry = new ArrayList<>();

        for(int i = 0; i < arrayListData.size(); i++){

            //isi data ke arraynya bar chart
            float jumlahData = arrayListData.get(i).floatValue();
            barEntry.add(new BarEntry(i, jumlahData));
        }

        BarDataSet barDataSet = new BarDataSet(barEntry, "");
        barDataSet.setColors(colors);

        return barDataSet;
    }

    /**
     * Uses the same x/y mapping as getBarDataSet. Point circles are turned off so only the line is
     * drawn.
     */
    private LineDataSet getLineDataSet(ArrayList<LocalDecimal> arrayListData, int colors){
        ArrayList<Entry> lineEntry = new ArrayList<>();

        for(int i = 0; i < arrayListData.size(); i++){

            //isi data ke arraynya line chart
            float jumlahData = arrayListData.get(i).floatValue();
            lineEntry.add(new BarEntry(i, jumlahData));
        }

        LineDataSet lineDataSet = new LineDataSet(lineEntry, "");
        lineDataSet.setColors(colors);
        lineDataSet.setDrawCircles(false);

        return lineDataSet;
    }

    /**
     * Rebuilds the chart-type options from the number of checked items. With none or one checked,
     * all three types are offered. With two or more, the bar type is left out. The current
     * selection is read before the refill so it can be restored afterwards.
     */
    private void isiSpinnerChart(){
        String lastSelected = MetStr.getSpinerItem(spnChart);
        ArrayList<String> arrayString = new ArrayList<>();

        boolean[] isiCek = adapter.getItemCheck();
        int totCek = 0;
        for (boolean b : isiCek) {
            if (b) {
                totCek++;
            }
        }
        // When nothing is checked, the first item is checked again through its view holder, so the
        // chart drawn next has a selection. This requires dataCharts to have at least one item.
        if (totCek == 0){
            //kalau tidak ada yg dicek, check yang pertama
            adapter.setItemChecked(true, 0,
                    adapter.getHolders()[0]);

            arrayString.add(capBarChart);
            arrayString.add(capLineChart);
            arrayString.add(capPieChart);
        }
        else if (totCek == 1){
            arrayString.add(capBarChart);
            arrayString.add(capLineChart);
            arrayString.add(capPieChart);
        }
        else {
            arrayString.add(capLineChart);
            arrayString.add(capPieChart);
        }

        Metode.isiSpinner(this, spnChart, arrayString);

        // If a type was selected before the refill, setSpinerSelectItem is asked to select that
        // text again.
        if (!lastSelected.isEmpty())
            Metode.setSpinerSelectItem(spnChart, lastSelected);
    }

    /**
     * Builds a fixed palette of fifteen colors from hex strings. Each string is upper-cased and
     * parsed into an int by ColorTemplate.rgb. The static list is replaced on every call.
     */
    public void isiColor(){
        color = new ArrayList<>();
        String strColor = "547E2A";
        int colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "FF0000";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "FFBE00";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "0035CC";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "00CC32";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "6400CC";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "f400e0";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        //color dark
        strColor = "900707";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "8F9007";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "079008";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "0bbabc";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "070666";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "94048f";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "940904";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);

        strColor = "252c00";
        colorInt = ColorTemplate.rgb(strColor.toUpperCase());
        color.add(colorInt);
    }

    /**
     * Shows only the bar chart, installs the data and styles the x-axis. arrayStringSumbu holds
     * one date label per x position.
     */
    private void isiBarChart(ArrayList<String> arrayStringSumbu, BarData barData){
        //tampilkan barChart
        barChart.setVisibility(View.VISIBLE);
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);

        //isi desc
        StringBuilder descText = new StringBuilder();
        boolean isFirst = true;
        for (int index = 0; index < dataCharts.size(); index++) {
            if (adapter.getItemCheck()[index]) {
                if (!isFirst) {
                    descText.append(", ");
                    descText.append(dataCharts.get(index).getCaption());
                } else {
                    descText.append(dataCharts.get(index).getCaption());

                    isFirst = false;
                }
            }
        }

        // isi desc
        Description description = new Description();
        description.setText("");

        // animateY animates the values over 500 ms, and invalidate requests the redraw.
        barChart.setData(barData);
        barChart.animateY(500);
        barChart.invalidate();

        barChart.setFitBars(true);

        // Only the left y-axis shows labels.
        barChart.getAxisRight().setDrawLabels(false);

        //hilangkan desc bar chart
        barChart.setDescription(description);


        //xaxis barchart
        XAxis xAxis = barChart.getXAxis();
        // IndexAxisValueFormatter maps x value i to arrayStringSumbu[i]. Granularity 1 keeps
        // labels on whole positions, one label per date is requested, and the labels are drawn
        // rotated by 270 degrees.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(arrayStringSumbu));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(arrayStringSumbu.size());
        xAxis.setLabelRotationAngle(270);
    }

    /**
     * Repeats the layout steps of isiBarChart for the line chart, without setFitBars.
     */
    private void isiLineChart(ArrayList<String> arrayStringSumbu, LineData lineData){
        //tampilkan lineChart
        pieChart.setVisibility(View.GONE);
        barChart.setVisibility(View.GONE);
        lineChart.setVisibility(View.VISIBLE);

        //isi desc
        StringBuilder descText = new StringBuilder();
        boolean isFirst = true;
        for (int index = 0; index < dataCharts.size(); index++) {
            if (adapter.getItemCheck()[index]) {
                if (!isFirst) {
                    descText.append(", ");
                    descText.append(dataCharts.get(index).getCaption());
                } else {
                    descText.append(dataCharts.get(index).getCaption());

                    isFirst = false;
                }
            }
        }

        // isi desc
        Description description = new Description();
        description.setText("");

        lineChart.setData(lineData);
        lineChart.animateY(500);
        lineChart.invalidate();

        lineChart.getAxisRight().setDrawLabels(false);

        //hilangkan desc line chart
        lineChart.setDescription(description);


        //xaxis linechart
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(arrayStringSumbu));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(arrayStringSumbu.size());
        xAxis.setLabelRotationAngle(270);
    }


    /**
     * Builds the pie from the check array directly rather than from data sets. With one item
     * checked, each of its rows becomes a slice labelled with its date and colored from
     * ColorTemplate.COLORFUL_COLORS. With several checked, each item becomes one unlabelled slice
     * of its getJumlah total, colored with its palette entry.
     */
    private void isiPieChart(){
        //tampilkan pieChart
        barChart.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.VISIBLE);

        List<PieEntry> pieEntryArrayList = new ArrayList<>();

        ArrayList<Integer> itemCek = new ArrayList<>();
        ArrayList<Integer> colorChecked = new ArrayList<>();

        ArrayList<LocalDecimal> jumlah = new ArrayList<>();
        ArrayList<String> caption = new ArrayList<>();

        // Example: with checks [true, false, true], itemCek is [0, 2] and colorChecked holds
        // palette entries 0 and 2.
        for (int index = 0; index < dataCharts.size(); index ++){
            if (adapter.getItemCheck()[index]) {
                itemCek.add(index);
                colorChecked.add(color.get(index));
            }
        }

        //masukkan data jumlah dan caption
        for (int i = 0; i < itemCek.size(); i++){
            DataChart dataChart = dataCharts.get(itemCek.get(i));

            if (itemCek.size() == 1){
                for (BarisChart barisChart : dataChart.getBarisCharts()){
                    Date tgl = barisChart.getTgl();

                    //tgl
                    String strTgl = MetStr.dateToString(tgl, Values.tglBiasa);
                    caption.add(strTgl);

                    jumlah.add(barisChart.getJumlah());
                }
            }
            else {
                caption.add(dataChart.getCaption());
                jumlah.add(dataChart.getJumlah());
            }
        }

        //isi pieEntryArrayList
        for(int i = 0; i < jumlah.size(); i++){
            // Labels are attached only in the single-item case. With several items, the slices are
            // told apart by their palette colors.
            float jumlahData = jumlah.get(i).floatValue();
            if (itemCek.size() == 1)
                pieEntryArrayList.add(new PieEntry(jumlahData, caption.get(i)));
            else
                pieEntryArrayList.add(new PieEntry(jumlahData));
        }

        PieDataSet pieDataSet = new PieDataSet(pieEntryArrayList, "");
        pieDataSet.setValueTextSize(12);
        pieDataSet.setValueTextColor(ColorTemplate.rgb("FFFFFF"));

        //set warna
        if (itemCek.size() > 1)
            pieDataSet.setColors(colorChecked);
        else
            pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);

        PieData pieData = new PieData(pieDataSet);

        pieChart.setData(pieData);
        pieChart.animateXY(500, 500);
        pieChart.invalidate();

        // isi desc
        Description description = new Description();
        description.setText("");

        pieChart.setDescription(description);

    }

    /**
     * Picks the chart by comparing the spinner text with the three caption strings. For bar and
     * line, each checked item becomes one data set whose x values are row positions. The axis
     * labels come only from the first checked item's rows, so rows of different items are matched
     * by position. Example: two checked items with three rows each give three date labels and two
     * data sets of three entries.
     */
    private void isiChart(){
        String jenisChart = MetStr.getSpinerItem(spnChart);

        if (jenisChart.equals(capPieChart))
            isiPieChart();
        else {
            //data chart
            ArrayList<String> arrayStringSumbu = new ArrayList<>();
            ArrayList<IBarDataSet> arrayListData = new ArrayList<>();
            ArrayList<ILineDataSet> arrayLineDtSet = new ArrayList<>();
            ArrayList<Integer> itemCek = new ArrayList<>();
            // indexColor holds the same positions as itemCek. Each data set takes the palette
            // color at its item's position in dataCharts, from the same palette the adapter
            // received.
            ArrayList<Integer> indexColor = new ArrayList<>();

            boolean[] checkItem = adapter.getItemCheck();
            for (int index = 0; index < dataCharts.size(); index ++){
                if (checkItem[index]) {
                    itemCek.add(index);
                    indexColor.add(index);
                }
            }

            //isi data set
            for (int i = 0; i < itemCek.size(); i++){
                DataChart dataChartTrm = dataCharts.get(itemCek.get(i));

                ArrayList<LocalDecimal> arrayListDecimal = new ArrayList<>();

                //masukan data
                for (BarisChart barisChart : dataChartTrm.getBarisCharts()){
                    Date tgl = barisChart.getTgl();

                    //tgl
                    if (i == 0) {
                        String strTgl = MetStr.getTglBiasa(tgl);
                        arrayStringSumbu.add(strTgl);
                    }
                    arrayListDecimal.add(barisChart.getJumlah());
                }

                //isi color
                int colors = color.get(indexColor.get(i));

                if (jenisChart.equals(capBarChart)){
                    IBarDataSet dataSet = getBarDataSet(arrayListDecimal, colors);
                    arrayListData.add(dataSet);
                }
                else if (jenisChart.equals(capLineChart)){
                    ILineDataSet dataSet = getLineDataSet(arrayListDecimal, colors);
                    arrayLineDtSet.add(dataSet);
                }
            }

            // If the spinner text matches none of the captions, nothing is drawn here and the
            // chart already shown stays.
            if (jenisChart.equals(capBarChart)) {
                BarData barData = new BarData(arrayListData);
                // Value labels on the bars are turned off.
                barData.setDrawValues(false);

                //isi barChart
                isiBarChart(arrayStringSumbu, barData);
            }
            else if (jenisChart.equals(capLineChart)){
                LineData lineData = new LineData(arrayLineDtSet);
                lineData.setDrawValues(false);

                //isi lineChart
                isiLineChart(arrayStringSumbu, lineData);
            }


        }

    }

    /**
     * Reads the positions written by ActivityListChartItem.tampilActChart. Extra "index" holds the
     * count n, and "index0" to "index{n-1}" hold the positions. A failure while reading the count
     * is caught and treated as 0, which calls finish.
     */
    private void setIndexChart(){
        indexChart = new ArrayList<>();
        int totIndex = 0;
        try {
            totIndex = getIntent().getExtras().getInt("index");
        }
        catch (Exception ignored) {

        }
        if (totIndex > 0) {
            for (int index = 0; index < totIndex; index++) {
                //noinspection ConstantConditions
                try {
                    // An entry that fails to read is logged and skipped, so indexChart can end up
                    // shorter than the count.
                    int indexValue = getIntent().getExtras().getInt("index" + index);

                    indexChart.add(indexValue);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        else
            finish();
    }

    /**
     * The spinner is refilled first, so its options and the re-check of the first item (when none
     * is checked) are settled before isiChart reads the check array and the selected type.
     */
    private void onCheckChange(){
        //isi spinner chart
        isiSpinnerChart();

        //chart
        if (dataCharts != null)
            isiChart();
    }

    private void setListener(){
        //spinner
        spnChart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The null check skips selections made before the first load, when there is no
                // data yet.
                if (dataCharts != null)
                    isiChart();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The caption strings are loaded before the date spinner is set up, because chart types are
     * told apart by comparing spinner text with them. No data is loaded here directly: the
     * DateWithSpinner callback supplies the range and starts each load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chart);

        progress = findViewById(R.id.progress);
        rv = findViewById(R.id.rv);
        barChart = findViewById(R.id.barChart);
        pieChart = findViewById(R.id.pieChart);
        lineChart = findViewById(R.id.lineChart);

        spnTgl = findViewById(R.id.spnTglChart);
        spnChart = findViewById(R.id.spnChart);

        capBarChart = getString(R.string.capBarChart);
        capLineChart = getString(R.string.capLineChart);
        capPieChart = getString(R.string.capPieChart);

        initToolbar_lama();

        setSubtitle(R.string.capGrafik);

        setListener();


        new DateWithSpinner(this, spnTgl) {
            @Override
            protected void onSpinnerItemChange(Date tglAwal, Date tglAkhir) {
                tglAkhirUser = tglAkhir;
                tglAwalUser = tglAwal;

                //get data from db
                getDataDb();
            }
        };
    }
}
