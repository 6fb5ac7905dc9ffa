/*
 * Date helpers built on the database date format Values.tglDb. Most results are made by formatting
 * a date with MetStr.dateToString and parsing it back with stringToDateDb, which keeps only what
 * that string form holds. A failed parse falls back to the current moment instead of throwing.
 * tglAwalAkhirDb scans the first and last dates of every transaction table to find the range the
 * stored data covers.
 */
package com.ralnovia.zetaccounting.Metode;

import android.content.Context;

import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MetDate {

    /**
     * Method untuk Mendapatkan object date dari kolom sql
     */
    public static Date dataDbDate(String query, boolean isTgl_da){
        // Starts from today's normalised date, which is returned if the query has no row or
        // throws.
        Date date = tglSkrg();
        try{
            Hasil hasil = DbResult.rawQuery(query);

            if (hasil.moveToNext()){
                String tgl = hasil.getString(0);
                date = MetDate.stringToDateDb(tgl);
            }
        }catch (Exception e){
            Tos.error("dat.dataDbDate : " + e.getMessage());
        }
        // The result is normalised again, so a date read from the database and the fallback come
        // out in the same form.
        date = MetDate.stringToDateDb(MetStr.dateToString(date));
        return date;
    }
    /**
     * Method untuk mengubah String tanggal format database menjadi Date
     */
    public static Date stringToDateDb(String tgl){
        // A null or empty string, or one that fails to parse, gives the current moment without
        // normalising it. Parse failures are reported through Tos.cekError.
        Date date = new Date();
        SimpleDateFormat sdf = Values.tglDb;
        try{
            if (tgl != null && !tgl.isEmpty()){
                date = sdf.parse(tgl);
            }
        } catch (Exception e){
            Tos.cekError("dat.strToDate : " + e.getMessage() + "\n" + tgl);
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Method untuk mengetahu tanggal berapa dari String Tanggal
     */
    public static Date stringToDate(String tgl, SimpleDateFormat sdf){
        // Unlike stringToDateDb, the caller picks the format; a null or unparseable string falls
        // back to the current moment.
        Date date;
        try{
            date = sdf.parse(tgl);
        } catch (Exception e){
            date = new Date();
            Tos.cekError("dat.strToDate : " + e.getMessage() + "\n" + tgl);
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Normalises the date and then adds penambahan days through Calendar, so -1 gives the day
     * before and a month end rolls into the next month.
     */
    public static Date tgl(Date tglSkrg, int penambahan){
        tglSkrg = stringToDateDb(MetStr.dateToString(tglSkrg));
        Calendar c = Calendar.getInstance();
        c.setTime(tglSkrg);
        c.add(Calendar.DATE, penambahan);
        return c.getTime();
    }

    /**
     * Keeps the first two dash-separated fields of the formatted date and sets the last one to
     * "01", so a string A-B-C is parsed as A-B-01. A string with fewer than two fields would make
     * split[1] throw.
     */
    public static Date tgl(Date tglSkrg){
        Date tglBaru;

        String tgl = MetStr.dateToString(tglSkrg);
        String[] split = tgl.split("-");
        tgl = split[0] +"-"+ split[1] +"-01";
        tglBaru = stringToDateDb(tgl);
        return tglBaru;
    }

    public static Date tglSesudah(Date tglSkrg){
        return tgl(tglSkrg,1);
    }

    public static Date tglSebelum(Date tglSkrg){
        return tgl(tglSkrg,-1);
    }

    public static Date tglSkrg(){
        Date date = new Date();
        String dateStr = MetStr.dateToString(date);
        date = stringToDateDb(dateStr);
        return date;
    }

    /**
     * Both ends start at today. For each transaction table, min(tgl) and max(tgl) filtered by the
     * current company can only widen the range. Each query's errors are swallowed, so one failing
     * table does not stop the others.
     */
    public static Date[] tglAwalAkhirDb(Context context){
        Date awalDb = getTgl(new Date());
        Date akhirDb = getTgl(new Date());
        ArrayList<String> arStr = new ArrayList<>();
        ArrayList<TabInfo> arTab = TabInfo.tabInfos(context);
        for (int i = 0; i < arTab.size(); i++){
            TabInfo tab = arTab.get(i);
            String namaTab = tab.namaTab();
            if (tab.isTrx()){
                String query = "select min(tgl), max(tgl) from "+
                        namaTab
                        + GetQuery.whereAnd(GetQuery.filterPerusahaanid(tab));
                arStr.add(query);
            }
        }
        for (String query : arStr){
            try{
                Hasil hasil = DbResult.rawQuery(query);
                if (hasil.moveToNext()){
                    Date tglAwal = stringToDateDb(hasil.getString(0));
                    Date tglAkhir = stringToDateDb(hasil.getString(1));
                    // An empty table returns null min and max, which stringToDateDb turns into the
                    // current moment, so the range stays at today.
                    if (tglAwal.before(awalDb)){
                        awalDb = getTgl(tglAwal);
                    }
                    if (tglAkhir.after(akhirDb)){
                        akhirDb = getTgl(tglAkhir);
                    }
                }
            }catch (Exception e){}
        }
        return new Date[]{awalDb, akhirDb};
    }
    public static Date getTgl(Date date){
        return stringToDateDb(MetStr.dateToString(date));
    }
}
