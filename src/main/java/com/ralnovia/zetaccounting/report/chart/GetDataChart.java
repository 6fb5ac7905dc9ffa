/*
 * Builds the day-by-day series behind a chart report for a user-chosen date range. getResult sends
 * the 22 SQL strings from querySelect in one DbResult.rawQuery call, then passes each Hasil, by
 * position, to a tab* reader or a set* reader. The tab* readers fill a DataChart per measure and
 * pad it with rebuild to one row per day. The set* readers store undated totals used as opening
 * balances. Derived series are then computed index by index from the padded series, so the call
 * order in getResult and equal chart lengths both matter.
 */
package com.ralnovia.zetaccounting.report.chart;

import android.content.Context;

import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.penyusutanperalatan.datareport.BebanPeralatanHarian;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBayarUtang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPenyusutanPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPiutangKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTerimaPiutang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabUtangKas;

import java.util.ArrayList;
import java.util.Date;

/**
 * Holds no chart data until getResult runs; each getResult call re-runs the queries and reassigns
 * the chart fields.
 */
public class GetDataChart {
    /**
     * Used both for the string resources that caption each chart and to construct the table
     * descriptors in querySelect.
     */
    private final Context context;
    /**
     * Inclusive lower bound of the range: filterTgl compares with >= and rebuild starts its day
     * loop here.
     */
    private final Date tglAwalUser;
    /**
     * Inclusive upper bound: filterTgl compares with <=, and rebuild stops before the day returned
     * by MetDate.tglSesudah for this date.
     */
    private final Date tglAkhirUser;

    /**
     * Row count shared by every padded series, taken from dataJumJual in setLen; the
     * derived-series loops read index i of several charts and rely on each having this many rows.
     */
    private int len;

    /**
     * Series read straight from dated query results, each replaced by its rebuild() copy so it has
     * one row per day of the range; dataBebanAset and dataBebanOps are the exceptions filled by
     * setListAsetTetap and setDataBebanOps.
     */
    private DataChart
            dataJumJual, dataHpp, dataDisJual, dataLabaJual,
            dataJumPend, dataDisPend, dataLabaPend,
            dataDisBeliProduk, dataDisBeliPerlengkapan, dataDisBeliAset,
            dataBebanCustomer, dataBebanKas, dataBebanProduk, dataBebanPerlengkapan, dataBebanAset, dataBebanOps,
            dataPriveKas, dataPriveProduk,
            dataUtangKas, dataBayarUtang,
            dataPiutangKas, dataTerimaPiutang;

    /**
     * Series computed from the padded ones by index, not from query rows, so they are never passed
     * through rebuild.
     */
    private DataChart
            dataDisBeli, dataLabaKotor, dataLabaRugi, dataPrive, dataPerubahanModal, dataModalAkhir;

    /**
     * Final ordered list returned by getResult; its order is the order the report receives the
     * series in.
     */
    private ArrayList<DataChart> dataCharts;

    /**
     * Opening values read from undated queries 14 to 18; each stays unchanged when its query
     * yields no row, and setDataModalAkhir combines them all.
     */
    private LocalDecimal piutangLalu;
    private LocalDecimal produkAwal;
    private LocalDecimal perlengkapanAwal;
    private LocalDecimal kasAwal;
    private LocalDecimal utangLalu;

    /**
     * Both come from query 19, penyusutanLalu from its first column and asetAwal from its second,
     * and are left as they were if that query has no row.
     */
    private LocalDecimal penyusutanLalu;
    private LocalDecimal asetAwal;

    public GetDataChart(Context context, Date tglAwalUser, Date tglAkhirUser) {
        this.context = context;
        this.tglAwalUser = tglAwalUser;
        this.tglAkhirUser = tglAkhirUser;
    }

    public ArrayList<DataChart> getResult() {
        // Each hasil index must match the slot order in querySelect(); moving a query there
        // without moving its reader here feeds the wrong columns to a reader.
        Hasil[] hasil = DbResult.rawQuery(querySelect());

        tabJual(hasil[0]);
        tabPend(hasil[1]);

        tabDisBeliProduk(hasil[2]);
        tabDisBeliLengkap(hasil[3]);
        tabDisBeliAset(hasil[4]);

        tabBebanKas(hasil[5]);
        tabBebanProduk(hasil[6]);
        tabBebanLengkap(hasil[7]);

        tabPriveKas(hasil[8]);
        tabPriveProduk(hasil[9]);

        tabUtangKas(hasil[10]);
        tabBayarUtang(hasil[11]);

        tabPiutangKas(hasil[12]);
        tabTerimaPiutang(hasil[13]);

        setPiutangLalu(hasil[14]);
        setProdukAwal(hasil[15]);
        setPerlengkapanAwal(hasil[16]);
        setKasAwal(hasil[17]);
        setUtangLalu(hasil[18]);
        setPenyusutanLalu(hasil[19]);

        // Indices 20 and 21 are the daily depreciation sums and the dataperalatanrusak sums,
        // merged into dataBebanAset before setDataBebanOps reads it.
        setListAsetTetap(hasil[20], hasil[21]);

        // Must run after all tab* readers and setListAsetTetap, since len is taken from a rebuilt
        // series and used by every following step.
        setLen();

        // Order of these steps is fixed by their inputs: dataLabaKotor needs dataDisBeli,
        // dataLabaRugi needs dataLabaKotor and dataBebanOps, dataPerubahanModal needs dataLabaRugi
        // and dataPrive, and dataModalAkhir needs dataPerubahanModal.
        setDataDisBeli();
        setDataLabaKotor();

        setDataBebanOps();

        setDataLabaRugi();

        setDataPrive();

        setDataPerubahanModal();
        setDataModalAkhir();

        setDataCharts();

        return dataCharts;
    }

    /**
     * Produces 22 SQL strings. Dated sources get a date-range filter, grouping and ordering from
     * filterTgl; opening-balance sources are plain aggregates over the whole table.
     */
    private String[] querySelect() {
        TabJualProduk tJual = new TabJualProduk(context);
        TabPendapatan tPend = new TabPendapatan(context);

        TabBeliProduk tBeliProduk = new TabBeliProduk(context);
        TabBeliPerlengkapan tBeliPerlengkapan = new TabBeliPerlengkapan(context);
        TabBeliPeralatan tBeliPeralatan = new TabBeliPeralatan(context);

        TabBebanKas tBebanKas = new TabBebanKas(context);
        TabBebanProduk tBebanProduk = new TabBebanProduk(context);

        TabDataCustomer tDataCustomer = new TabDataCustomer(context);
        TabDataProduk tDataProduk = new TabDataProduk(context);
        TabDataPerlengkapan tDataPerlengkapan = new TabDataPerlengkapan(context);
        TabKas tKas = new TabKas(context);
        TabDataSupplier tDataSupplier = new TabDataSupplier(context);
        TabPeralatanAwal tPeralatanAwal = new TabPeralatanAwal(context);

        TabBebanPerlengkapan tBebanPerlengkapan = new TabBebanPerlengkapan(context);
        TabPriveKas tPriveKas = new TabPriveKas(context);
        TabPriveProduk tPriveProduk = new TabPriveProduk(context);

        TabUtangKas tUtangKas = new TabUtangKas(context);
        TabBayarUtang tBayarUtang = new TabBayarUtang(context);

        TabPiutangKas tPiutangKas = new TabPiutangKas(context);
        TabTerimaPiutang tTerimaPiutang = new TabTerimaPiutang(context);

        TabPenyusutanPeralatan tPenyusutanPeralatan = new TabPenyusutanPeralatan(context);

        String[] hasil = new String[22];
        // i advances once per slot, so the position of each statement below is the index getResult
        // reads it from.
        int i = 0;
        hasil[i++] = querySelect(tJual, tJual.tgl, tJual.jumproduk, tJual.mjualproduk, tJual.dis, tJual.jumbeban) + filterTgl(tJual, tJual.tgl); //0
        hasil[i++] = querySelect(tPend, tPend.tgl, tPend.jumpendapatan, tPend.dis) + filterTgl(tPend, tPend.tgl); //1

        hasil[i++] = querySelect(tBeliProduk, tBeliProduk.tgl, tBeliProduk.dis) + filterTgl(tBeliProduk, tBeliProduk.tgl); //2
        hasil[i++] = querySelect(tBeliPerlengkapan, tBeliPerlengkapan.tgl, tBeliPerlengkapan.dis) + filterTgl(tBeliPerlengkapan, tBeliPerlengkapan.tgl); //3
        hasil[i++] = querySelect(tBeliPeralatan, tBeliPeralatan.tgl, tBeliPeralatan.dis) + filterTgl(tBeliPeralatan, tBeliPeralatan.tgl); //4

        hasil[i++] = querySelect(tBebanKas, tBebanKas.tgl, tBebanKas.jumkas) + filterTgl(tBebanKas, tBebanKas.tgl); //5
        hasil[i++] = querySelect(tBebanProduk, tBebanProduk.tgl, tBebanProduk.jumproduk) + filterTgl(tBebanProduk, tBebanProduk.tgl); //6
        hasil[i++] = querySelect(tBebanPerlengkapan, tBebanPerlengkapan.tgl, tBebanPerlengkapan.jumperlengkapan) + filterTgl(tBebanPerlengkapan, tBebanPerlengkapan.tgl); //7

        // Slots 8 and 9 feed tabPriveKas and tabPriveProduk; 10 to 13 below feed the debt and
        // receivable readers.
        hasil[i++] = querySelect(tPriveKas, tPriveKas.tgl, tPriveKas.jumlah) + filterTgl(tPriveKas, tPriveKas.tgl);
        hasil[i++] = querySelect(tPriveProduk, tPriveProduk.tgl, tPriveProduk.nilaiproduk) + filterTgl(tPriveProduk, tPriveProduk.tgl);

        hasil[i++] = querySelect(tUtangKas, tUtangKas.tgl, tUtangKas.jum) + filterTgl(tUtangKas, tUtangKas.tgl);
        hasil[i++] = querySelect(tBayarUtang, tBayarUtang.tgl, tBayarUtang.jum) + filterTgl(tBayarUtang, tBayarUtang.tgl);

        hasil[i++] = querySelect(tPiutangKas, tPiutangKas.tgl, tPiutangKas.jum) + filterTgl(tPiutangKas, tPiutangKas.tgl);
        hasil[i++] = querySelect(tTerimaPiutang, tTerimaPiutang.tgl, tTerimaPiutang.jum) + filterTgl(tTerimaPiutang, tTerimaPiutang.tgl);

        // Slots 14 to 19 have no where clause at all, not even the company filter, so each sums
        // its column over the whole table in a single result row.
        hasil[i++] = querySelect(tDataCustomer, tDataCustomer.periodelalu);
        hasil[i++] = querySelect(tDataProduk, tDataProduk.mawal);
        hasil[i++] = querySelect(tDataPerlengkapan, tDataPerlengkapan.mawal);
        hasil[i++] = querySelect(tKas, tKas.awal);
        hasil[i++] = querySelect(tDataSupplier, tDataSupplier.periodelalu);
        hasil[i++] = querySelect(tPeralatanAwal, tPeralatanAwal.penyusutanlalu, tPeralatanAwal.mawal);
        // Slot 20 selects the date and depreciation sum per day; setListAsetTetap reads its date
        // with getDate rather than parsing a string.
        hasil[i++] = querySelect(tPenyusutanPeralatan, tPenyusutanPeralatan.tgl, tPenyusutanPeralatan.jumlah) + filterTgl(tPenyusutanPeralatan, tPenyusutanPeralatan.tgl);

        // Uses the String overloads directly, giving "select dataperalatanrusak.tgl,
        // sum(dataperalatanrusak.jumlah) from dataperalatanrusak" followed by a single-column date
        // filter.
        hasil[i++] = querySelect("dataperalatanrusak", "dataperalatanrusak.tgl", "dataperalatanrusak.jumlah") + filterTgl("dataperalatanrusak", "dataperalatanrusak.tgl");

        return hasil;
    }

    /**
     * penyusutan holds the per-day depreciation sums (index 20) and rusak holds the
     * dataperalatanrusak sums (index 21). Those daily rows are added first so that the rusak
     * amounts are applied to the same BebanPeralatanHarian.
     */
    private void setListAsetTetap(Hasil penyusutan, Hasil rusak) {
        // Collects depreciation and damage amounts per date so that both can be reported as one
        // beban value per day.
        BebanPeralatanHarian harian = new BebanPeralatanHarian();

        while (penyusutan.moveToNext()) {
            Date tgl = penyusutan.getDate(0);
            LocalDecimal nilai = penyusutan.getLocalDecimal(1);

            harian.add(new BebanPeralatanHarian.Daily(tgl, nilai));
        }

        while (rusak.moveToNext()) {
            String tglStr = rusak.getString(0);
            LocalDecimal rusakV = rusak.getLocalDecimal(1);

            Date tgl = MetDate.stringToDateDb(tglStr);

            // When setBebanRusak returns false, a new Daily carrying only the rusak amount is
            // added for that date, so a damage entry is kept even on a day with no depreciation
            // row.
            if (!harian.setBebanRusak(tgl, rusakV)) {
                BebanPeralatanHarian.Daily daily = new BebanPeralatanHarian.Daily(tgl);
                daily.setRusak(rusakV);
                harian.add(daily);
            }
        }

        // Filled in getDailies order, then padded by rebuild, which places each row by date match,
        // so the order of dailies does not affect the result.
        dataBebanAset = new DataChart(context.getString(R.string.capBebanAset), DataChart.MIN);
        for (BebanPeralatanHarian.Daily daily : harian.getDailies()) {
            dataBebanAset.add(daily.getTgl(), daily.getBeban());
        }

        dataBebanAset = rebuild(dataBebanAset);
    }

    /**
     * Maps each KolomInfo to its getTabKolom text and delegates; a null KolomInfo in the varargs
     * fails here, while a null column text is skipped by the String overload.
     */
    public String querySelect(TabInfo tab, KolomInfo... kolomInfos) {
        String[] tabInfos = new String[kolomInfos.length];
        for (int i = 0; i < tabInfos.length; i++) {
            tabInfos[i] = kolomInfos[i].getTabKolom();
        }
        return querySelect(tab.namaTab(), tabInfos);
    }

    /**
     * Builds a select list in argument order, so result column indices follow the order the
     * columns were passed. Example: ("t", "t.tgl", "t.jum") gives "select t.tgl, sum(t.jum) from
     * t".
     */
    public String querySelect(String namaTab, String... kolom) {
        StringBuilder filter = new StringBuilder();

        // num counts columns actually written, so the comma goes only between emitted columns even
        // when null entries are skipped.
        int num = 0;
        for (String c : kolom) {
            if (c != null) {
                if (num > 0) {
                    filter.append(", ");
                }

                // date columns are grouped as-is, every other column is summed
                if (c.toLowerCase().contains("tgl")) {
                    filter.append(c);
                } else {
                    filter.append("sum(").append(c).append(")");
                }
                num = num + 1;
            }
        }
        return "select " + filter.toString() + " from " + namaTab;
    }

    private String filterTgl(TabInfo tab, KolomInfo... kolomInfos) {
        String[] tabInfos = new String[kolomInfos.length];
        for (int i = 0; i < tabInfos.length; i++) {
            tabInfos[i] = kolomInfos[i].getTabKolom();
        }
        return filterTgl(tab.namaTab(), tabInfos);
    }

    /**
     * Appends a date-range condition plus the company filter from GetQuery, then groups by the
     * lower-bound column so each date yields one row, newest first.
     */
    private String filterTgl(String namaTab, String... kolom) {
        String tglBawahStr = MetStr.dateToString(tglAwalUser);
        String tglAtasStr = MetStr.dateToString(tglAkhirUser);

        String kolomBawah = null;
        String kolomAtas = null;
        // No column falls back to the literal "tgl", one column bounds both ends, and with two or
        // more the first is the lower bound and the second the upper; further columns are ignored.
        switch (kolom.length) {
            case 0:
                kolomBawah = kolomAtas = "tgl";
                break;
            case 1:
                kolomBawah = kolomAtas = kolom[0];
                break;
            default:
                kolomBawah = kolom[0];
                kolomAtas = kolom[1];
                break;
        }

        String where = GetQuery.whereAnd(
                kolomBawah + " >= '" + tglBawahStr + "'",
                kolomAtas + " <= '" + tglAtasStr + "'",
                GetQuery.filterPerusahaanid(namaTab));

        // Grouping uses only kolomBawah; with two different bound columns, rows are still grouped
        // by the lower one.
        return where + " group by " + kolomBawah + " order by " + kolomBawah + " desc";
    }

    /**
     * Reads query 0, whose columns are date, jumproduk, mjualproduk, dis and jumbeban in that
     * order, and derives labaJual per row from the first three amounts before any padding.
     */
    private void tabJual(Hasil hasil) {
        dataJumJual = new DataChart(context.getString(R.string.capJumJual), DataChart.PLUS);
        dataHpp = new DataChart(context.getString(R.string.capHpp), DataChart.MIN);
        dataDisJual = new DataChart(context.getString(R.string.capDisJual), DataChart.MIN);
        //BEBAN CUSTOMER
        dataBebanCustomer = new DataChart(context.getString(R.string.capJumBebanCustomer), DataChart.PLUS);
        dataLabaJual = new DataChart(context.getString(R.string.capLabaJual), DataChart.JUMLAH);

        // One row per date, since filterTgl groups by the date column; each series receives the
        // same dates in the same order.
        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal jumJual = hasil.getLocalDecimal(1);
            LocalDecimal hpp = hasil.getLocalDecimal(2);
            LocalDecimal dis = hasil.getLocalDecimal(3);
            LocalDecimal bebanCustomer = hasil.getLocalDecimal(4);
            LocalDecimal labaJual = jumJual.kurang(hpp).kurang(dis);

            dataJumJual.add(tgl, jumJual);
            dataHpp.add(tgl, hpp);
            dataDisJual.add(tgl, dis);
            dataBebanCustomer.add(tgl, bebanCustomer);
            dataLabaJual.add(tgl, labaJual);
        }

        // Each series is padded separately, but because all are padded over the same range they
        // end with equal length and aligned days.
        dataJumJual = rebuild(dataJumJual);
        dataHpp = rebuild(dataHpp);
        dataDisJual = rebuild(dataDisJual);
        dataBebanCustomer = rebuild(dataBebanCustomer);
        dataLabaJual = rebuild(dataLabaJual);
    }

    /**
     * Reads query 1 columns date, jumpendapatan and dis; labaPend is derived per row as
     * jumPend.kurang(dis).
     */
    private void tabPend(Hasil hasil) {
        dataJumPend = new DataChart(context.getString(R.string.capJumPend), DataChart.PLUS);
        dataDisPend = new DataChart(context.getString(R.string.capDisPend), DataChart.MIN);
        dataLabaPend = new DataChart(context.getString(R.string.capLabaPend), DataChart.JUMLAH);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal jumPend = hasil.getLocalDecimal(1);
            LocalDecimal dis = hasil.getLocalDecimal(2);
            LocalDecimal labaPend = jumPend.kurang(dis);

            dataJumPend.add(tgl, jumPend);
            dataDisPend.add(tgl, dis);
            dataLabaPend.add(tgl, labaPend);
        }

        dataJumPend = rebuild(dataJumPend);
        dataDisPend = rebuild(dataDisPend);
        dataLabaPend = rebuild(dataLabaPend);
    }

    /**
     * The three purchase-discount readers share one pattern: column 0 is the date string and
     * column 1 the summed discount for that day.
     */
    private void tabDisBeliProduk(Hasil hasil) {
        dataDisBeliProduk = new DataChart(context.getString(R.string.capDisBeliProduk), DataChart.PLUS);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal dis = hasil.getLocalDecimal(1);

            dataDisBeliProduk.add(tgl, dis);
        }

        dataDisBeliProduk = rebuild(dataDisBeliProduk);
    }

    private void tabDisBeliLengkap(Hasil hasil) {
        dataDisBeliPerlengkapan = new DataChart(context.getString(R.string.capDisBeliLengkap), DataChart.PLUS);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal dis = hasil.getLocalDecimal(1);

            dataDisBeliPerlengkapan.add(tgl, dis);
        }

        dataDisBeliPerlengkapan = rebuild(dataDisBeliPerlengkapan);
    }

    private void tabDisBeliAset(Hasil hasil) {
        dataDisBeliAset = new DataChart(context.getString(R.string.capDisAsetTetap), DataChart.PLUS);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal dis = hasil.getLocalDecimal(1);

            dataDisBeliAset.add(tgl, dis);
        }

        dataDisBeliAset = rebuild(dataDisBeliAset);
    }

    /**
     * The three expense readers read date and summed amount, then pad to the range so
     * setDataBebanOps can index them alongside dataBebanAset.
     */
    private void tabBebanKas(Hasil hasil) {
        dataBebanKas = new DataChart(context.getString(R.string.capBebanKas), DataChart.MIN);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal beban = hasil.getLocalDecimal(1);

            dataBebanKas.add(tgl, beban);
        }

        dataBebanKas = rebuild(dataBebanKas);
    }

    private void tabBebanProduk(Hasil hasil) {
        dataBebanProduk = new DataChart(context.getString(R.string.capBebanProduk), DataChart.MIN);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal beban = hasil.getLocalDecimal(1);

            dataBebanProduk.add(tgl, beban);
        }

        dataBebanProduk = rebuild(dataBebanProduk);
    }

    private void tabBebanLengkap(Hasil hasil) {
        dataBebanPerlengkapan = new DataChart(context.getString(R.string.capBebanLengkap), DataChart.MIN);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal beban = hasil.getLocalDecimal(1);

            dataBebanPerlengkapan.add(tgl, beban);
        }

        dataBebanPerlengkapan = rebuild(dataBebanPerlengkapan);
    }

    /**
     * Prive readers feed setDataPrive, which reads both series at the same index, so both must be
     * padded with rebuild.
     */
    private void tabPriveKas(Hasil hasil) {
        dataPriveKas = new DataChart(context.getString(R.string.capPriveKas), DataChart.MIN);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal priveKas = hasil.getLocalDecimal(1);

            dataPriveKas.add(tgl, priveKas);
        }

        dataPriveKas = rebuild(dataPriveKas);
    }

    private void tabPriveProduk(Hasil hasil) {
        dataPriveProduk = new DataChart(context.getString(R.string.capPriveProduk), DataChart.MIN);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal priveProduk = hasil.getLocalDecimal(1);

            dataPriveProduk.add(tgl, priveProduk);
        }

        dataPriveProduk = rebuild(dataPriveProduk);
    }

    /**
     * Reads only the first row; an aggregate without group by returns a single row in SQL, so
     * moveToNext normally succeeds here and in the following setters.
     */
    private void setPiutangLalu(Hasil hasil) {
        if (hasil.moveToNext()) {
            piutangLalu = hasil.getLocalDecimal(0);
        }
    }

    private void setProdukAwal(Hasil hasil){
        if (hasil.moveToNext()){
            produkAwal = hasil.getLocalDecimal(0);
        }
    }

    private void setPerlengkapanAwal(Hasil hasil){
        if (hasil.moveToNext()){
            perlengkapanAwal = hasil.getLocalDecimal(0);
        }
    }

    private void setKasAwal(Hasil hasil){
        if (hasil.moveToNext()){
            kasAwal = hasil.getLocalDecimal(0);
        }
    }

    private void setUtangLalu(Hasil hasil){
        if (hasil.moveToNext()){
            utangLalu = hasil.getLocalDecimal(0);
        }
    }

    /**
     * Column order follows slot 19 in querySelect: penyusutanlalu first, mawal second.
     */
    private void setPenyusutanLalu(Hasil hasil) {
        if (hasil.moveToNext()){
            penyusutanLalu = hasil.getLocalDecimal(0);
            asetAwal = hasil.getLocalDecimal(1);
        }
    }

    /**
     * Debt and receivable series are only listed in the output; no derived series reads them.
     */
    private void tabUtangKas(Hasil hasil) {
        dataUtangKas = new DataChart(context.getString(R.string.capUtangKas), DataChart.PLUS);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal utang = hasil.getLocalDecimal(1);

            dataUtangKas.add(tgl, utang);
        }

        dataUtangKas = rebuild(dataUtangKas);
    }

    private void tabBayarUtang(Hasil hasil) {
        dataBayarUtang = new DataChart(context.getString(R.string.capBayarUtang), DataChart.MIN);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal bayar = hasil.getLocalDecimal(1);

            dataBayarUtang.add(tgl, bayar);
        }

        dataBayarUtang = rebuild(dataBayarUtang);
    }

    private void tabPiutangKas(Hasil hasil) {
        dataPiutangKas = new DataChart(context.getString(R.string.capPiutangKas), DataChart.MIN);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal piutang = hasil.getLocalDecimal(1);

            dataPiutangKas.add(tgl, piutang);
        }

        dataPiutangKas = rebuild(dataPiutangKas);
    }

    private void tabTerimaPiutang(Hasil hasil) {
        dataTerimaPiutang = new DataChart(context.getString(R.string.capTerimaPiutang), DataChart.PLUS);

        while (hasil.moveToNext()) {
            Date tgl = MetDate.stringToDateDb(hasil.getString(0));
            LocalDecimal bayar = hasil.getLocalDecimal(1);

            dataTerimaPiutang.add(tgl, bayar);
        }

        dataTerimaPiutang = rebuild(dataTerimaPiutang);
    }

    // fills every day of the user's range, adding an empty row where no data exists
    private DataChart rebuild(DataChart awal) {
        // Keeps the caption and line code of the source series so only the rows change.
        DataChart buat = new DataChart(awal.getCaption(), awal.getLineCode());
        ArrayList<BarisChart> barisChartsAwal = awal.getBarisCharts();

        Date tgl1 = tglAwalUser;
        // The loop bound is the day after tglAkhirUser with a strict before(), so the end date
        // itself is included: a range of the 1st to the 3rd produces three rows.
        Date tgl2 = MetDate.tglSesudah(tglAkhirUser);
        while (tgl1.before(tgl2)) {
            boolean isAda = false;

            // Matches by Date.equals, so a source row is placed only when its Date exactly equals
            // the stepped day; a row outside the range is dropped.
            for (BarisChart barisAwal : barisChartsAwal) {
                if (tgl1.equals(barisAwal.getTgl())) {
                    buat.add(barisAwal.getTgl(), barisAwal.getJumlah());
                    isAda = true;
                    break;
                }
            }
            // Days with no source row get buat.add(tgl1), which keeps every padded series the same
            // length and day order.
            if (!isAda) {
                buat.add(tgl1);
            }
            tgl1 = MetDate.tglSesudah(tgl1);
        }
        return buat;
    }

    private void setLen() {
        // Any padded series would give the same size; dataJumJual is used because every series
        // covers the same days.
        len = dataJumJual.getBarisCharts().size();
    }

    /**
     * Sums the three purchase-discount series day by day with tambah; its dates come from
     * dataDisBeliProduk.
     */
    private void setDataDisBeli() {
        dataDisBeli = new DataChart(context.getString(R.string.capTotalDisBeli), DataChart.JUMLAH);

        for (int i = 0; i < len; i++) {
            Date tgl = dataDisBeliProduk.getBarisChart(i).getTgl();
            LocalDecimal disProduk = dataDisBeliProduk.getBarisChart(i).getJumlah();
            LocalDecimal disPerlengkapan = dataDisBeliPerlengkapan.getBarisChart(i).getJumlah();
            LocalDecimal disAset = dataDisBeliAset.getBarisChart(i).getJumlah();

            LocalDecimal total = disProduk.tambah(disPerlengkapan).tambah(disAset);

            dataDisBeli.add(tgl, total);
        }
    }

    /**
     * Adds dataLabaJual, dataLabaPend and the dataDisBeli total for each day; setDataDisBeli must
     * already have run.
     */
    private void setDataLabaKotor() {
        dataLabaKotor = new DataChart(context.getString(R.string.capLabaKotor), DataChart.BIG_TITLE);

        for (int i = 0; i < len; i++) {
            Date tgl = dataLabaJual.getBarisChart(i).getTgl();

            LocalDecimal labaJual = dataLabaJual.getBarisChart(i).getJumlah();
            LocalDecimal labaPend = dataLabaPend.getBarisChart(i).getJumlah();
            LocalDecimal dis = dataDisBeli.getBarisChart(i).getJumlah();

            LocalDecimal total = labaJual.tambah(labaPend).tambah(dis);

            dataLabaKotor.add(tgl, total);
        }
    }

    /**
     * bebanCustomer enters through kurang while the other four series go through tambah;
     * dataBebanAset here is the merged depreciation and damage series from setListAsetTetap.
     */
    private void setDataBebanOps() {
        dataBebanOps = new DataChart(context.getString(R.string.capTotalBebanOperasional), DataChart.JUMLAH);

        for (int i = 0; i < len; i++) {
            Date tgl = dataBebanKas.getBarisChart(i).getTgl();

            LocalDecimal bebanCustomer = dataBebanCustomer.getBarisChart(i).getJumlah();
            LocalDecimal bebanKas = dataBebanKas.getBarisChart(i).getJumlah();
            LocalDecimal bebanProduk = dataBebanProduk.getBarisChart(i).getJumlah();
            LocalDecimal bebanPerlengkapan = dataBebanPerlengkapan.getBarisChart(i).getJumlah();
            LocalDecimal bebanPeralatan = dataBebanAset.getBarisChart(i).getJumlah();

            LocalDecimal total = bebanKas.tambah(bebanProduk).tambah(bebanPerlengkapan).tambah(bebanPeralatan).kurang(bebanCustomer);

            dataBebanOps.add(tgl, total);
        }
    }

    /**
     * Per-day result is dataLabaKotor.kurang(dataBebanOps) at the same index, so both must already
     * exist with len rows.
     */
    private void setDataLabaRugi() {
        dataLabaRugi = new DataChart(context.getString(R.string.capLR), DataChart.BIG_TITLE);

        for (int i = 0; i < len; i++) {
            Date tgl = dataLabaKotor.getBarisChart(i).getTgl();

            LocalDecimal kotor = dataLabaKotor.getBarisChart(i).getJumlah();
            LocalDecimal beban = dataBebanOps.getBarisChart(i).getJumlah();

            LocalDecimal total = kotor.kurang(beban);

            dataLabaRugi.add(tgl, total);
        }
    }

    /**
     * Combines cash and product prive per day with tambah; dates are taken from dataPriveKas.
     */
    private void setDataPrive() {
        dataPrive = new DataChart(context.getString(R.string.capMPrive), DataChart.JUMLAH);

        for (int i = 0; i < len; i++) {
            Date tgl = dataPriveKas.getBarisChart(i).getTgl();
            LocalDecimal kas = dataPriveKas.getBarisChart(i).getJumlah();
            LocalDecimal produk = dataPriveProduk.getBarisChart(i).getJumlah();

            LocalDecimal total = kas.tambah(produk);
            dataPrive.add(tgl, total);
        }
    }

    /**
     * Per-day change is dataLabaRugi.kurang(dataPrive) at the same index.
     */
    private void setDataPerubahanModal() {
        dataPerubahanModal = new DataChart(context.getString(R.string.capPerubahanModal), DataChart.BIG_TITLE);

        for (int i = 0; i < len; i++) {
            Date tgl = dataLabaRugi.getBarisChart(i).getTgl();
            LocalDecimal labaRugi = dataLabaRugi.getBarisChart(i).getJumlah();
            LocalDecimal prive = dataPrive.getBarisChart(i).getJumlah();

            LocalDecimal total = labaRugi.kurang(prive);
            dataPerubahanModal.add(tgl, total);
        }
    }

    /**
     * This is the only chart given setSumIsLast(true); its rows are running balances, not per-day
     * amounts.
     */
    private void setDataModalAkhir() {
        dataModalAkhir = new DataChart(context.getString(R.string.capModalAkhir), DataChart.BIG_TITLE);
        dataModalAkhir.setSumIsLast(true);

        // Opening capital combines the six opening values from queries 14 to 19; if any of those
        // setters found no row, that field is still null when this line runs.
        LocalDecimal modalAwal = piutangLalu.tambah(produkAwal).tambah(perlengkapanAwal).tambah(asetAwal).tambah(kasAwal)
                .kurang(utangLalu).kurang(penyusutanLalu);

        Tos.cekError("Modal Awal : " + modalAwal.getFormatUangAkt());

        // Tracks only the accumulated changes, without modalAwal, for the second log message.
        LocalDecimal modalAkhirText = new LocalDecimal(0);

        LocalDecimal modalAkhir = modalAwal;

        // Running total: row i holds modalAwal with dataPerubahanModal rows 0 to i folded in by
        // tambah; for example, with modalAwal 100 and changes 5 then 2, the rows read 105 and 107
        // while modalAkhirText ends at 7.
        for (int i = 0; i < len; i++) {
            Date tgl = dataPerubahanModal.getBarisChart(i).getTgl();
            LocalDecimal modalAkt = dataPerubahanModal.getBarisChart(i).getJumlah();

            modalAkhir = modalAkhir.tambah(modalAkt);

            modalAkhirText = modalAkhirText.tambah(modalAkt);

            dataModalAkhir.add(tgl, modalAkhir);
        }

        Tos.cekError("perubahan Modal : " + modalAkhirText.getFormatUangAkt());
    }

    /**
     * Header entries built here receive no add calls; each section header is followed by its
     * series, with dataLabaKotor, dataLabaRugi, dataPerubahanModal and dataModalAkhir placed
     * between sections.
     */
    private void setDataCharts() {
        dataCharts = new ArrayList<>();

        dataCharts.add(new DataChart(context.getString(R.string.capJual), DataChart.TITLE));
        dataCharts.add(dataJumJual);
        dataCharts.add(dataHpp);
        dataCharts.add(dataDisJual);
        dataCharts.add(dataLabaJual);

        dataCharts.add(new DataChart(context.getString(R.string.capPend), DataChart.TITLE));
        dataCharts.add(dataJumPend);
        dataCharts.add(dataDisPend);
        dataCharts.add(dataLabaPend);

        dataCharts.add(new DataChart(context.getString(R.string.capDisBeli), DataChart.TITLE));
        dataCharts.add(dataDisBeliProduk);
        dataCharts.add(dataDisBeliPerlengkapan);
        dataCharts.add(dataDisBeliAset);
        dataCharts.add(dataDisBeli);

        dataCharts.add(dataLabaKotor);

        dataCharts.add(new DataChart(context.getString(R.string.capBebanOperasional), DataChart.TITLE));
        dataCharts.add(dataBebanKas);
        dataCharts.add(dataBebanProduk);
        dataCharts.add(dataBebanPerlengkapan);
        dataCharts.add(dataBebanAset);
        dataCharts.add(dataBebanOps);

        dataCharts.add(dataLabaRugi);

        dataCharts.add(new DataChart(context.getString(R.string.capPrive), DataChart.TITLE));
        dataCharts.add(dataPriveKas);
        dataCharts.add(dataPriveProduk);
        dataCharts.add(dataPrive);

        dataCharts.add(dataPerubahanModal);
        dataCharts.add(dataModalAkhir);

        dataCharts.add(new DataChart(context.getString(R.string.capUtang), DataChart.TITLE));
        dataCharts.add(dataUtangKas);
        dataCharts.add(dataBayarUtang);

        dataCharts.add(new DataChart(context.getString(R.string.capPiutang), DataChart.TITLE));
        dataCharts.add(dataPiutangKas);
        dataCharts.add(dataTerimaPiutang);
    }

    /**
     * Calls tos on 21 of the chart fields; they are null until getResult has run, so calling this
     * earlier fails on the first null field.
     */
    private void tos() {
        dataJumJual.tos();
        dataHpp.tos();
        dataDisJual.tos();
        dataLabaJual.tos();

        dataJumPend.tos();
        dataDisPend.tos();
        dataLabaPend.tos();
        dataDisBeli.tos();
        dataLabaKotor.tos();
        dataBebanKas.tos();
        dataBebanProduk.tos();
        dataBebanPerlengkapan.tos();
        dataBebanAset.tos();
        dataLabaRugi.tos();
        dataPrive.tos();
        dataPerubahanModal.tos();
        dataModalAkhir.tos();
        dataUtangKas.tos();
        dataBayarUtang.tos();
        dataPiutangKas.tos();
        dataTerimaPiutang.tos();
    }
}
