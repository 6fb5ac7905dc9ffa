/*
 * Posts daily depreciation entries for the fixed assets of the given companies, then recomputes a
 * fixed set of bbu summary rows. inputPenyusutan first loads each company and its cut-off date
 * into two index-aligned static lists, then wraps each company in a PeralatanPerusahaan, which
 * loads its due items. For every item one penyusutanperalatan row is inserted per day, and the
 * item's last posted date is written back to dataperalatan. The static lists are rebuilt on every
 * call, so the init methods must run in that order before the posting loop reads them.
 */
package com.ralnovia.zetaccounting.penyusutanperalatan.kelola;

import android.app.Activity;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan.InfoPerusahaan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPenyusutanPeralatan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class PenyusutanHarian {
    /**
     * Cut-off dates matching infoPerusahaans by index: entry i belongs to company i.
     */
    private static ArrayList<Date> batas;
    private static ArrayList<InfoPerusahaan> infoPerusahaans;
    /**
     * One entry per loaded company, in the same order as infoPerusahaans.
     */
    private static ArrayList<PeralatanPerusahaan> peralatanPerusahaans;

    /**
     * Rebuilds both lists from scratch and fills them together, one row at a time, so their
     * indices stay paired.
     */
    private static void initBatasPenyusutan(InfoPerusahaan ...ads_infoPerusahaan){
        infoPerusahaans = new ArrayList<>();
        batas = new ArrayList<>();

        ArrayList<String> where = new ArrayList<>();

        final int length = ads_infoPerusahaan.length;
        for (int i = 0; i < length; i++) {
            InfoPerusahaan infoPerusahaan = ads_infoPerusahaan[i];
            where.add(GetQuery.filterPerusahaanid("dataperusahaan", infoPerusahaan));
        }

        // The per-company filters are joined with OR, so one query returns every requested
        // company; the row order sets the processing order.
        String query = "select idperusahaan, namaperusahaan, ket from dataperusahaan"
                      +GetQuery.whereOr(where);
        Hasil querrySet = DbResult.rawQuery(query);

        while (querrySet.moveToNext()){
            String idPerusahaan = querrySet.getString(0);
            String namaPerusahaan = querrySet.getString(1);
            String sketBatas = querrySet.getString(2);

            // A fresh InfoPerusahaan is built from the row rather than reusing the caller's
            // instance, and only its id and title are set.
            InfoPerusahaan infoPerusahaan = new InfoPerusahaan(idPerusahaan);
            infoPerusahaan.setTitle(namaPerusahaan);

            Date tglBatas;

            // the "ket" column holds the depreciation cut-off date; fall back to today
            if ((sketBatas==null) || (sketBatas.isEmpty())) {
                tglBatas = MetDate.tglSkrg();
            }else{
                try {
                    // A value that cannot be parsed also falls back to today.
                    tglBatas = MetDate.stringToDateDb(sketBatas);
                }catch (Exception exception){
                    tglBatas = MetDate.tglSkrg();
                }
            }

            infoPerusahaans.add(infoPerusahaan);
            batas.add(tglBatas);
        }
    }

    private static void initPeralatanPerusahaan(){
        peralatanPerusahaans = new ArrayList<>();
        // Index i pairs each company with the cut-off date loaded from the same row.
        for (int i = 0; i < infoPerusahaans.size(); i++) {
            InfoPerusahaan infoPerusahaan = infoPerusahaans.get(i);
            Date batasPenyusutan = batas.get(i);

            // The constructor queries the company's items immediately.
            PeralatanPerusahaan pp = new PeralatanPerusahaan(infoPerusahaan, batasPenyusutan);
            peralatanPerusahaans.add(pp);
        }
    }

    /**
     * The progress text is shown only when both activity and tv are non-null; otherwise the
     * posting runs without it.
     */
    public static void inputPenyusutan(Activity activity, TextView tv, InfoPerusahaan ...ads_infoPerusahaan) {
        initBatasPenyusutan(ads_infoPerusahaan);
        initPeralatanPerusahaan();

            for (PeralatanPerusahaan peralatanPerusahaan : peralatanPerusahaans) {
                final String idperusahaan = peralatanPerusahaan.getInfoPerusahaan().getId();
                Date batasPenyusutan = peralatanPerusahaan.getBatasPenyusutan();

                for (ItemPeralatan itemPeralatan : peralatanPerusahaan.getItem()) {
                    // Posting starts on the day after the last posted date, so that date is never
                    // posted again.
                    Date tglStart = MetDate.tglSesudah(itemPeralatan.getTglPenyusutanAkhir());
                    LocalDecimal penyusutanAkhir;
                    // A local running balance: it shrinks with each posted day while the item
                    // object itself keeps its loaded value.
                    LocalDecimal estimasi = itemPeralatan.getEstimasi();

                    // one depreciation entry per day until the cut-off date or until the remaining value is used up
                    while (!tglStart.after(batasPenyusutan) && (estimasi.doubleValue() > 0)){
                        String tgl = MetStr.getDateForDb(tglStart);
                        Metode.insertData1(tgl);
                        String peralatanid = itemPeralatan.getPeralatanid();

                        penyusutanAkhir = itemPeralatan.getPenyusutanAkhir();
                        // The last day's amount is capped at the remaining balance, so the posted
                        // days never add up to more than the starting estimasi.
                        if (penyusutanAkhir.doubleValue() > estimasi.doubleValue())
                            penyusutanAkhir = estimasi;

                        setText(activity, tv,
                                "calculating depreciation of fixed assets"
                                +'\n'
                                +idperusahaan
                                +'\n'
                                +MetStr.getTglBiasa(tglStart) + " (" + peralatanid + ")");

                        TabPenyusutanPeralatan temp = new TabPenyusutanPeralatan(activity);
                        temp.tgl.setValueDb(tgl);
                        temp.idperusahaan.setValueDb(idperusahaan);
                        temp.peralatanid.setValueDb(peralatanid);
                        temp.ket.setValueDb(MetStr.dateTime());
                        temp.jumlah.setValueDb(penyusutanAkhir);

                        // Each day is written with its own insert statement.
                        Metode.executeDb(temp.queryInsert());

                        // The remaining balance after the day's amount, as computed by kurang,
                        // drives the loop's estimasi check.
                        estimasi = estimasi.kurang(penyusutanAkhir);

                        tglStart = MetDate.tglSesudah(tglStart);
                    }
                    // The loop always ends one day past the last posted day, so stepping back
                    // gives that day; if nothing was posted it restores the original last date,
                    // and the update writes it back unchanged.
                    tglStart = MetDate.tglSebelum(tglStart);

                    String set = "update dataperalatan set tglpenyusutanakhir = '" + MetStr.getDateForDb(tglStart) + "'";
                    // The update is limited to this company and item; the id is quoted through
                    // kutip.
                    String where = GetQuery.whereAnd(GetQuery.filterPerusahaanid("dataperalatan", peralatanPerusahaan.getInfoPerusahaan())
                                            , "peralatanid = " + kutip(itemPeralatan.getPeralatanid()));

                    String updateTgl = set + where;
                    Metode.executeDb(updateTgl);
                }
            }

        // Runs once after all items, even when nothing was posted; each d/k pair is filled from
        // the same sum.
        String[] updates = {"update bbu set d= (select sum(mawal) from peralatanawal) where lineid=28;",
                            "update bbu set k= (select sum(mawal) from peralatanawal) where lineid=40;",
                            "update bbu set d= (select sum(mawal-estimasi) from peralatanawal) where lineid=80;",
                            "update bbu set k= (select sum(mawal-estimasi) from peralatanawal) where lineid=65;",
                            "update bbu set d= (select sum(totalpenyusutan) from dataperalatan) where lineid=68;",
                            "update bbu set k= (select sum(totalpenyusutan) from dataperalatan) where lineid=75;",
                            "update bbu set d= (select sum(jumperalatan) from beliperalatan) where lineid=63;",
                            "update bbu set k= (select sum(jumperalatan) from beliperalatan) where lineid=64;",
                            "update bbu set d= (select sum(dis) from beliperalatan) where lineid=7010;",
                            "update bbu set k= (select sum(dis) from beliperalatan) where lineid=15010;",
                            "update bbu set d= (select sum(pembayaran) from beliperalatan) where lineid=7001;",
                            "update bbu set k= (select sum(pembayaran) from beliperalatan) where lineid=1001;"};

        for (String update : updates) {
            Metode.executeDb(update);
        }
    }

    /**
     * Same posting without a progress view.
     */
    public static void inputPenyusutan(Activity activity, InfoPerusahaan ...ads_infoPerusahaan){
        inputPenyusutan(activity, null, ads_infoPerusahaan);
    }

    /**
     * Copies the list into an array for the varargs form; no progress view is used.
     */
    public static void inputPenyusutan(Activity activity
            , ArrayList<InfoPerusahaan> arl_infoPerusahaan){
        final int length = arl_infoPerusahaan.size();
        InfoPerusahaan[] ads_infoPerusahaan = new InfoPerusahaan[length];
        for (int i = 0; i < length; i++) {
            ads_infoPerusahaan[i] = arl_infoPerusahaan.get(i);
        }
        inputPenyusutan(activity, null, ads_infoPerusahaan);
    }

    /**
     * Matches on peralatanid alone, so rows for that id are removed whatever their company.
     */
    private static String getQueryDelete(String peralatanid){
        return "delete from penyusutanperalatan where peralatanid = " + kutip(peralatanid);
    }

    /**
     * Wraps the value in single quotes and doubles any embedded quote, e.g. a'b becomes 'a''b';
     * null becomes the text null through String.valueOf.
     */
    private static String kutip(String nilai){
        return "'" + String.valueOf(nilai).replace("'", "''") + "'";
    }

    /**
     * One delete statement per id; an empty list runs nothing.
     */
    public static void delete(ArrayList<String> peralatanid){
        for (String id : peralatanid) {
            Metode.executeDb(getQueryDelete(id));
        }
    }

    public static void delete(String ...peralatanid){
        // An empty argument list skips the work entirely.
        if (peralatanid.length > 0) {
            ArrayList<String> id = new ArrayList<>();
            Collections.addAll(id, peralatanid);
            delete(id);
        }
    }

    /**
     * Sets each item's tglpenyusutanakhir to its latest posted date for this company; items with
     * no posted rows keep their current date.
     */
    public static void resetTglPenyusutanAkhir(String idperusahaan){
        ArrayList<String> peralatanid = new ArrayList<>();
        ArrayList<String> tgl = new ArrayList<>();

        String from ="select peralatanid, max(tgl) from penyusutanperalatan";
        String where1 = "idperusahaan = " + kutip(idperusahaan);
        String where = GetQuery.whereAnd(where1);

        // Grouping by peralatanid gives one row per item with its latest date.
        String query = from + where + " group by peralatanid";
        Hasil querySet = DbResult.rawQuery(query);

        while (querySet.moveToNext()){
            peralatanid.add(querySet.getString(0));
            tgl.add(querySet.getString(1));

            Tos.cekError("cekTglMax : " + querySet.getString(1) + " > " + querySet.getString(0));
        }

        // Updates run only after the query result has been read completely into the two lists.
        for (int i = 0; i < peralatanid.size(); i++) {
            String p = peralatanid.get(i);
            String t = tgl.get(i);

            String set = "update dataperalatan set tglpenyusutanakhir = " + kutip(t);
            // This update filters on peralatanid only, not on the company.
            String setWhere = GetQuery.whereAnd("peralatanid = " + kutip(p));

            String update = set + setWhere;
            Metode.executeDb(update);
        }
    }

    /**
     * Android requires a TextView to be changed on the UI thread, so the text is posted through
     * runOnUiThread.
     */
    private static void setText(Activity activity, TextView tv, final String pesan){
        if ((activity != null) && (tv != null)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv.setText(pesan);
                }
            });
        }
    }
}
