/*
 * Integer helpers for the app's screens and its database layer. Some read one number from the
 * first row of a raw query through DbResult and Hasil, and the row counts add the company filter
 * from GetQuery except on the "bbu" and "data1" tables. Others turn text into an int by keeping
 * only its digits, work with months and the day gap between dates, find an item's position in a
 * list or Spinner, and pick the starting offset for paged loading.
 */
package com.ralnovia.zetaccounting.Metode;

import android.widget.Spinner;

import com.ralnovia.zetaccounting.adapter.adapter4l2c.Line4L2C;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MetInt {

    /**
     * Reads the first column of the first result row as an int; a query with no rows gives 0.
     */
    public static int dataDb(String query) {
        int jumlah = 0;
        Hasil h1 = DbResult.rawQuery(query);
        if (h1.moveToNext())
            jumlah = h1.getInt(0);
        return jumlah;
    }

    /**
     * Copies the array into a list so both overloads share one search.
     */
    public static int getIndex(String str, String[] arr) {
        return getIndex(str, new ArrayList<>(Arrays.asList(arr)));
    }

    /**
     * Returns the first position whose element equals str, or -1 when nothing matches or str is
     * null.
     */
    public static int getIndex(String str, ArrayList<String> arr) {
        int index = -1;
        for (int i = 0; i < arr.size(); i++)
            if (str != null && str.equals(arr.get(i))) {
                index = i;
                break;
            }
        return index;
    }

    // String ke interger
    public static int stringToInt(String s) {
        // Keeps a leading minus and every digit, dropping all other characters: "-1.250" becomes
        // "-1250" and then -1250. Null, empty or digit-free text gives 0, and so does a result too
        // large for an int, because parseInt fails and the error is ignored.
        int hasil = 0;
        if (s != null) {
            int panjang = s.length();
            StringBuilder stringDuit = new StringBuilder();
            if (panjang > 0 && s.substring(0, 1).equals("-"))
                stringDuit.append("-");
            for (int i = 0; i < panjang; i++) {
                String angka = "";
                try {
                    // A character that is not a digit makes parseInt throw, so angka stays empty
                    // and that character is skipped.
                    angka = Integer.toString(Integer.parseInt(s.substring(i, i + 1)));
                } catch (Exception ignored) {
                }
                stringDuit.append(angka);
            }
            try {
                hasil = Integer.parseInt(stringDuit.toString());
            } catch (Exception ignored) {
            }
        }
        return hasil;
    }

    public static int getBulan() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based (January is 0); getBulan(Date) returns 1 to 12 from the "MM"
        // pattern, so one is added here.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Formats only the month as "MM", then strips the leading zero through stringToInt, so "03"
     * gives 3.
     */
    public static int getBulan(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return stringToInt(sdf.format(date));
    }

    /**
     * Moves the calendar to the last day of the month of the parsed date. For example, month 2 of
     * 2024 gives 29 and month 4 gives 30.
     */
    public static int getTglAkhirBulan(int bulan, int tahun) {
        Date date = MetDate.stringToDateDb(tahun+"-"+bulan+"-01");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Adds up the boxed values; an empty list gives 0.
     */
    public static int getJumlah(ArrayList<Integer> list){
        int hasil=0;
        for(int i : list){
            hasil += i;
        }
        return hasil;
    }

    /**
     * Moves the spinner's selection to each item while it searches, so it stops on the match or
     * ends on the last item. When nothing equals objectString it returns 0.
     */
    public static int getSpinnerPosition(Spinner spinner, Object objectString) {
        int index = 0;
        int count = spinner.getCount();
        for (int i = 0; i < count; ++i) {
            spinner.setSelection(i);
            String itemString = spinner.getSelectedItem().toString();
            if (itemString.equals(objectString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Formats both dates to the date-only database text and parses them back, so the time of day
     * drops out. The absolute millisecond gap then truncates to whole days, negated when tgl1 is
     * earlier: 1 March against 5 March gives -4.
     */
    public static int selTgl(Date tgl1, Date tgl2) {
        int selisih = 0;
        String date1 = MetStr.dateToString(tgl1);
        String date2 = MetStr.dateToString(tgl2);
        Date d1 = MetDate.stringToDateDb(date1);
        Date d2 = MetDate.stringToDateDb(date2);
        try {
            selisih = (int) TimeUnit.MILLISECONDS.toDays(Math.abs(d1.getTime() - d2.getTime()));
        } catch (Exception e) {
            Tos.error("Int.selTgl : " + e.getMessage());
        }
        if (d1.before(d2)) selisih *= -1;
        return selisih;
    }

    /**
     * Counts the table's rows. Every table except "bbu" and "data1" gets the company filter, and
     * any failure is reported and gives 0.
     */
    public static int jumBarisDb(String tabel) {
        int jumBaris = 0;
        try {
            String query = "select count(*) from " + tabel;
            if (!tabel.equals("bbu") && !tabel.equals("data1"))
                query += GetQuery.whereAnd(GetQuery.filterPerusahaanid(tabel));
            jumBaris = MetInt.dataDb(query);
        } catch (Exception e) {
            Tos.cekError("MetInt.jumBarisDb : " + e.getMessage());
            e.printStackTrace();
        }
        return jumBaris;
    }

    /**
     * Counts groups instead of rows: it selects the primary key grouped by getKolomGroupForCount
     * and counts the result rows. For "bbu" and "data1" there is no filter and no grouping, so
     * every row counts.
     */
    public static int jumBarisDb(TabInfo tabInfo){
        int jumBaris = 0;
        try {
            String query = "select "+tabInfo.pk().getTabKolom()+ " from " + tabInfo.namaTab();
            String groupBy = " group by "+tabInfo.getKolomGroupForCount().getTabKolom();
            if(!tabInfo.namaTab().equals("bbu") && !tabInfo.namaTab().equals("data1")) {
                query += GetQuery.whereAnd(GetQuery.filterPerusahaanid(tabInfo));
                query += groupBy;
            }
            Hasil h1 = DbResult.rawQuery(query);
            // getCount gives the size of the whole result wherever the cursor is; moveToNext only
            // makes an empty result give 0.
            if (h1.moveToNext())
                jumBaris = h1.getCount();
        }   catch (Exception e){
            e.printStackTrace();
        }
        return jumBaris;
    }

    /**
     * Gives the starting offset for the next load. It is 0 when everything is reloaded or the list
     * is null, otherwise the number of rows already loaded.
     */
    public static int limitAwal(boolean selAll, ArrayList<Line4L2C> dFilter) {
        return !selAll && dFilter != null ? dFilter.size() : 0;
    }

    public static int limitAwal(boolean selAll, int size) {
        if (selAll) return 0;
        else return size;
    }

}
