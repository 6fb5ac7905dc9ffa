/*
 * String helpers shared across the app. They read files and single database values, format and
 * convert dates between the database, display and grouping formats held in Values, and build
 * SQLite strftime expressions whose 7- and 10-character results getTglGroup turns back into
 * display text. They also build and create folder paths under the app name and company, build
 * messages, and strip company suffixes. dateTime() keeps one shared timestamp so that every call
 * returns a distinct value.
 */
package com.ralnovia.zetaccounting.Metode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.data.BarisTab;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class MetStr {

    /**
     * Reads the file one line at a time, ending each line with '\n', the last one included. On an
     * error it reports through Tos.error and returns what was read so far, which may be empty.
     */
    public static String csvText(String dir) {
        File file = new File(dir);
        StringBuilder text = new StringBuilder();
        String line;

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
        } catch (Exception e) {
            Tos.error("csvText : " + e.getMessage());
        }

        return text.toString();
    }

    /**
     * Returns null when the value is valid, and otherwise a message for an empty value or for a
     * key the primary-key lookup cannot find. The lookup runs before the empty check.
     */
    public static String cekIdFk(Context context, TabInfo tabInfo, String string) {
        String msgError = null;
        String id = GetQuery.selectLike(tabInfo, tabInfo.pk().getTabKolom(), string);
        if (string.isEmpty()) msgError = "Value" + context.getString(R.string.msgTidakBolehKosong);
        else if (MetBol.isDataKosong(id))
            msgError = context.getString(R.string.msgDataTidakDitemukan);
        return msgError;
    }

    //-----------------------------------------------------------------------------------------------------------------------

    public static String hapusKarakterFungsi(String str) {
        // Removes each of \ / : * ? " < > |, so "a/b:c" becomes "abc"; null is returned unchanged.
        if (str != null)
            str = str.replace("\\", "").replace("/", "").replace(":", "")
                    .replace("*", "").replace("?", "").replace("\"", "")
                    .replace("<", "").replace(">", "").replace("|", "");
        return str;
    }

    //-------------------------------------------------------------------------------------------------------

    public static KolomInfo kolomBulan(KolomInfo kolom) {
        // Wraps the column's text in SQLite strftime to give "MM-YYYY" and keeps the table,
        // caption and type, so the result works as a column for grouping by month.
        String strFormat = "strftime('%m-%Y', " + kolom + ")";
        return new KolomInfo(kolom.getNamaTab(), strFormat, kolom.getCap(), kolom.getType());
    }

    public static KolomInfo kolomHari(KolomInfo kolom) {
        // Same as kolomBulan but gives "DD-MM-YYYY", for grouping by day.
        String strFormat = "strftime('%d-%m-%Y', " + kolom + ")";
        return new KolomInfo(kolom.getNamaTab(), strFormat, kolom.getCap(), kolom.getType());
    }
    //-------------------------------------------------------------------------------------------------

    public static String kolomBulan(String kolom) {
        // The result is 7 characters long, such as "03-2024", which is the length getTglGroup
        // treats as a month.
        return "strftime('%m-%Y', " + kolom + ")";
    }

    public static String kolomHari(String kolom) {
        // The result is 10 characters long, which getTglGroup treats as a day.
        return "strftime('%d-%m-%Y', " + kolom + ")";
    }
    //-----------------------------------------

    public static String dataDb(String query) {
        String string = "";
        Hasil h1 = DbResult.rawQuery(query);
        if (h1.moveToNext())
            string = h1.getString(0);
        return string;
    }


    //-----------------------------------------

    public static String dateToString(Date date) {
        // Formats with the database date pattern; any failure, such as a null date, gives "".
        String string;
        try {
            string = Values.tglDb.format(date);
        } catch (Exception e) {
            string = "";
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Formats with the caller's pattern and silently gives "" on failure.
     */
    public static String dateToString(Date date, SimpleDateFormat simpleDateFormat) {
        String string = "";
        try {
            string = simpleDateFormat.format(date);
        } catch (Exception ignored) {
        }
        return string;
    }

    /**
     * The last millisecond value dateTime() handed out; it is shared across threads and guarded by
     * the synchronized method.
     */
    private static long lastDateTime;

    // Cart rows built in one loop are keyed by this time: each call moves on at least 1 ms so no
    // two keys are the same.
    public static synchronized String dateTime() {
        // If the clock reads 1000 on two calls, the first gets 1000 and the second 1001. A clock
        // that goes backwards still gets a larger value.
        lastDateTime = Math.max(System.currentTimeMillis(), lastDateTime + 1);
        return Values.dateTime.format(new Date(lastDateTime));
    }

    /**
     * A null date means now.
     */
    public static String dateTime(Date date) {
        if (date == null)
            date = new Date();
        return Values.dateTime.format(date);
    }

    public static String dateExport() {
        Date date = new Date();
        return Values.dateExport.format(date);
    }

    /**
     * Uses the current company's title as the middle folder.
     */
    public static String getDir(Context context, String... folder) {
        return getDir(Aplikasi.getPerusahaan().getTitle().toString(), context, folder);
    }

    /**
     * Only builds the relative path "appname/company/folder1/", always ending in "/", and leaves
     * out the company when it is null. Nothing is created on disk.
     */
    public static String getDir(String namaUsaha, Context context, String... folder) {
        StringBuilder dir = new StringBuilder();
        dir.append(context.getString(R.string.app_name)).append("/");
        if (namaUsaha != null) dir.append(namaUsaha).append("/");
        for (String s : folder) {
            dir.append(s).append("/");
        }
        return dir.toString();
    }

    /**
     * Handles only request code 1. A successful scan returns the "scanKode" extra, and a cancelled
     * one shows a toast and returns "". Any other code also gives "".
     */
    public static String getHasilScanner(ActUtama context, int requestCode, int resultCode, Intent intent) {
        String message = "";
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                message = intent.getStringExtra("scanKode");
            }
            if (resultCode == Activity.RESULT_CANCELED)
                Tos.Short(context, context.getString(R.string.msgGagalScan));
        }
        return message;
    }

    /**
     * Returns the selected item's text, or "" when nothing is selected or the lookup fails.
     */
    public static String getSpinerItem(Spinner spinner) {
        String spinerItem = "";
        try {
            spinerItem = spinner.getSelectedItem().toString();
        } catch (Exception ignored) {
        }
        return spinerItem;
    }

    /**
     * Reads column 0 of the row at position. An out-of-range position or any other failure gives
     * null, and the three methods that follow do the same for columns 1 to 3.
     */
    public static String getStr0ListView(int position, ArrayList<BarisTab> listData) {
        String str = null;
        try {
            str = listData.get(position).getStr(0);
        } catch (Exception ignored) {
        }

        return str;
    }

    public static String getStr1ListView(int position, ArrayList<BarisTab> listData) {
        String str = null;
        try {
            str = listData.get(position).getStr(1);
        } catch (Exception ignored) {
        }

        return str;
    }

    public static String getStr2ListView(int position, ArrayList<BarisTab> listData) {
        String str = null;
        try {
            str = listData.get(position).getStr(2);
        } catch (Exception ignored) {
        }

        return str;
    }

    public static String getStr3ListView(int position, ArrayList<BarisTab> listData) {
        String str = null;
        try {
            str = listData.get(position).getStr(3);
        } catch (Exception ignored) {
        }

        return str;
    }

    public static String getTglGroup(String tgl) {
        // 7 characters: month filter, 10 characters: day filter
        boolean bulan = tgl.length() == 7,
                hari = tgl.length() == 10;
        // Turns a strftime group key back into display text. Keys of any other length pass through
        // unchanged, and a key that fails to parse gives null.
        if (bulan) tgl = getTampilanFilterBulan(tgl);
        else if (hari) tgl = getTampilanFilterHari(tgl);

        return tgl;
    }

    public static String getTampilanFilterBulan(String bulan) {
        DateFormat filter = Values.bulanFilter,
                tampilan = Values.bulan;

        try {
            // Parses with the month filter pattern and re-formats with the month display pattern;
            // a parse failure gives null.
            Date date = filter.parse(bulan);
            return tampilan.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getTampilanFilterHari(String hari) {
        DateFormat filter = Values.hariFilter,
                tampilan = Values.hari;

        try {
            // Same as the month case, using the day filter and day display patterns.
            Date date = filter.parse(hari);
            return tampilan.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Tries the full date-time pattern first and falls back to the short one. Null input gives
     * null silently, while text neither pattern reads is reported through Tos.error and gives
     * null.
     */
    public static String getTampilanDateTime(String dateTime) {
        DateFormat format = Values.dateTime;
        DateFormat formatTampil = Values.dateTimeTampil;
        try {
            if (dateTime != null) {
                Date date = format.parse(dateTime);
                return formatTampil.format(date);
            }
            return null;
        } catch (Exception e) {
            try {
                Date date = Values.dateTimeShort.parse(dateTime);
                return formatTampil.format(date);
            } catch (Exception e1) {
                Tos.error("getTampilanDateTime : " + dateTime + "\n" + e1.getMessage());
                e.printStackTrace();
                return null;
            }
        }
    }

    // -------------------------------------------------------------------------------------


    public static String getDateForDb() {
        // Today's date as MetDate.tglSkrg returns it, in the database pattern.
        return getTgl(MetDate.tglSkrg(), Values.tglDb);
    }

    public static String getDateForDb(Date date) {
        return getTgl(date, Values.tglDb);
    }

    public static String getTglBiasa() {
        return getTgl(MetDate.tglSkrg(), Values.tglBiasa);
    }

    public static String getTglBiasa(Date date) {
        return getTgl(date, Values.tglBiasa);
    }

    /**
     * Converts a database-format date string to the display pattern, or gives null when it does
     * not parse.
     */
    public static String getTglBiasa(String tgl) {
        DateFormat format1 = Values.tglDb;
        DateFormat format2 = Values.tglBiasa;
        try {
            return format2.format(format1.parse(tgl));
        } catch (Exception e) {
            return null;
        }
    }

    public static String makeDir(Context context, String... folder) {
        // Uses Aplikasi.getNamaUsaha, while getDir uses the company title.
        return makeDir(Aplikasi.getNamaUsaha(), context, folder);
    }

    /**
     * Creates each level under the external storage root in order, one mkdir at a time, because
     * mkdir does not create missing parents. Null or empty segments are skipped. A failed mkdir is
     * only logged and the loop goes on. For example, company "Toko" and folder "Export" create
     * appname/Toko and then appname/Toko/Export, and return "appname/Toko/Export/".
     */
    public static String makeDir(String dir, Context context, String... folder) {
        String dirOut = "";
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(context.getString(R.string.app_name));
        if (dir != null) arrayList.add(dir);
        Collections.addAll(arrayList, folder);
        for (String s : arrayList) {
            if (s != null && !s.isEmpty()) {
                dirOut += s;
                File outD = new File(Environment.getExternalStorageDirectory(), dirOut);
                if (!outD.exists()) {
                    if (outD.mkdir()) Tos.cekError("isMakeDir1 : " + dirOut);
                    else Tos.cekError("gagal MakeDir1 : " + dirOut);
                }
                dirOut += "/";
            }
        }
        return dirOut;
    }

    /**
     * Builds a message quoting the typed text followed by the "must" and "paid" captions. When the
     * text is the default customer or supplier entry, it adds a hint to choose another one.
     */
    public static String pesanWajibLunas(Context context, AutoCompleteTextView acv) {
        String tidakBolehKosong = "";
        String acString = acv.getText().toString();
        tidakBolehKosong += "'" + acString + "'" + context.getString(R.string.capHarus) + context.getString(R.string.capLunas);
        if (acString.equals(GetId.item(" Default Customer")))
            tidakBolehKosong += ".\n" + context.getString(R.string.msgSilahkanPilihCustomerLain);
        if (acString.equals(GetId.item(" Default Supplier")))
            tidakBolehKosong += ".\n" + context.getString(R.string.msgSilahkanPilihSupplierLain);
        return tidakBolehKosong;
    }

    /**
     * Same message as the AutoCompleteTextView version, built from the dialog's autocomplete
     * field.
     */
    public static String pesanWajibLunas(Context context, AutoCompleteForDialog acd) {
        String tidakBolehKosong = "";
        String acString = acd.getText().toString();
        tidakBolehKosong += "'" + acString + "'" + context.getString(R.string.capHarus) + context.getString(R.string.capLunas);
        if (acString.equals(GetId.item(" Default Customer")))
            tidakBolehKosong += ".\n" + context.getString(R.string.msgSilahkanPilihCustomerLain);
        if (acString.equals(GetId.item(" Default Supplier")))
            tidakBolehKosong += ".\n" + context.getString(R.string.msgSilahkanPilihSupplierLain);
        return tidakBolehKosong;
    }

    /**
     * Keeps the text before the first "-TK": "Kas-TK12" becomes "Kas". split drops trailing empty
     * parts, so "Kas-TK" splits into one piece and is returned unchanged, while "-TK5" gives "".
     */
    public static String removeIdPerusahaan(String temp) {
        String[] s = temp.split("-TK");
        String str = temp;
        if (s.length > 1) str = s[0];
        return str;
    }

    /**
     * Changes the given array in place and returns that same array.
     */
    public static String[] removeIdPerusahaan(String... args) {
        for (int i = 0; i < args.length; i++)
            args[i] = removeIdPerusahaan(args[i]);
        return args;
    }

    public static String removeSum(String sum) {
        // drops the first four characters and the last one
        String revSum = sum.substring(4);
        // For example, "sum(harga)" becomes "harga". Text shorter than five characters throws
        // StringIndexOutOfBoundsException.
        revSum = revSum.substring(0, revSum.length() - 1);

        return revSum;
    }

    /**
     * Form-URL-encodes both parts as "key=value", so ("nama", "a b") gives "nama=a+b". An encoding
     * exception gives "".
     */
    public static String unicode(String key, String value) {
        try {
            return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    // ------------------------------------------------------------------------------

    public static String getTgl(Date date, SimpleDateFormat tgl_bulan) {
        // Shared by the getDateForDb and getTglBiasa overloads; a null date throws.
        return tgl_bulan.format(date);
    }

}
