/*
 * Shared static helpers for the app's screens. Database writes go either to the local SQLite
 * handle from Aplikasi or, when MetBol.dbMySQL() is true, as a form POST to a remote script whose
 * reply is parsed for a success flag. Other helpers seed default customer, cash, category and
 * supplier rows, fill spinners and labels, step quantities, keep discount, payment and
 * paid-in-full fields consistent, and colour list rows. The executeDb overloads all end in the
 * four-argument version, so routing and error handling live in one place. The class holds no state
 * of its own; the current company, database handle and analytics logger all come from Aplikasi.
 */
package com.ralnovia.zetaccounting.Metode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class Metode {

    /**
     * Builds "select namaField from table where kodeField like '<typed code>'" and adds the
     * company filter through GetQuery.whereAnd. MetStr.dataDb then reads the result. The name
     * field is only overwritten when something comes back, so an unknown code leaves the current
     * name in place. Because the match uses LIKE, a typed % or _ acts as a wildcard.
     */
    public static void checkCodeForName(TabInfo tabInfo, String kodeField, EditText editText, String namaField, EditText namaEt){
        // single quotes are doubled so the typed code cannot break out of the literal
        String where = kodeField + " like '" + editText.getText().toString().replace("'", "''") + "'";
        String sql = namaField + " from " + tabInfo.namaTab() + GetQuery.whereAnd(where, GetQuery.filterPerusahaanid(tabInfo));
        String cmpCode = MetStr.dataDb("select " + sql);
        if (!cmpCode.isEmpty())
            namaEt.setText(cmpCode);
    }
    public static void coret(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Seeds a default customer for the current company, with its id taken from GetId.item("
     * Default Customer"). The insert runs only on the local database; on the remote backend the
     * query is built and then dropped. With cetakError false, a failing insert is caught and not
     * reported.
     */
    public static void defaultCustomerid(Context context) {
        TabDataCustomer tabCustomer = new TabDataCustomer(context);
        tabCustomer.perusahaanid.setValueDb(Aplikasi.getPerusahaan().getId());
        tabCustomer.customerid.setValueDb(GetId.item(" Default Customer"));
        tabCustomer.nama.setValueDb(" Default Customer");
        String sqlInsert = tabCustomer.queryInsert();
        if (!MetBol.dbMySQL())
            executeDb(sqlInsert, false);
    }

    /**
     * Same pattern as the default customer, but no company id is set on the cash row before
     * queryInsert.
     */
    public static void defaultKas(Context context) {
        TabKas tabKas = new TabKas(context);
        tabKas.idkas.setValueDb(GetId.item(" cash on hand"));
                tabKas.kodekas.setValueDb(" cash on hand");
                tabKas.kategori.setValueDb("cash");
                tabKas.atasnama.setValueDb("default");
        String sqlInsert = tabKas.queryInsert();
        if (!MetBol.dbMySQL())
            executeDb(sqlInsert, false);
    }

    /**
     * Unlike the other seeders, this one writes on both backends. The remote branch sends a
     * hand-written "insert ignore" statement, so on MySQL a row that already exists is skipped
     * rather than failing. The local branch uses the table's own queryInsert.
     */
    public static void defaultCategory(Context context){
        TabPendapatanJenis tabPendapatanJenis = new TabPendapatanJenis(context);
        String sql = "insert ignore into " + tabPendapatanJenis.namaTab() + " (idperusahaan, jenis, nama, harga, ket) values('"
                + Aplikasi.getPerusahaan() + "', '" + GetId.item(" Default Category") + "', ' Default Category', 1, '-')";
        tabPendapatanJenis.jenis.setValueDb(GetId.item(" Default Category"));
        tabPendapatanJenis.nama.setValueDb(" Default Category");
        tabPendapatanJenis.harga.setValueDb(1f);
        tabPendapatanJenis.ket.setValueDb("-");
        String sqlInsert = tabPendapatanJenis.queryInsert();
        executeDb(MetBol.dbMySQL() ? sql : sqlInsert, false);
    }

    public static void defaultSupplierid(Context context){
        TabDataSupplier tabDataSup = new TabDataSupplier(context);
        tabDataSup.supplierid.setValueDb(GetId.item(" Default Supplier"));
        tabDataSup.nama.setValueDb(" Default Supplier");
        String sqlInsert = tabDataSup.queryInsert();
        if (!MetBol.dbMySQL())
            executeDb(sqlInsert, false);
    }

    /**
     * Runs a statement with error reporting on, and on the local database exceptions are caught.
     */
    public static boolean executeDb(String sqlInsert) {
        return executeDb(sqlInsert, true);
    }

    /**
     * Posts the SQL text to tv on the UI thread, then executes it on the calling thread. The label
     * may therefore update after execution has already started. If either activity or tv is null,
     * only the execution happens.
     */
    public static boolean executeDb(final String sqlInsert, AppCompatActivity activity, final TextView tv) {
        if (activity != null && tv != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv.setText(sqlInsert);
                }
            });
        }
        return executeDb(sqlInsert, true);
    }

    /**
     * Local exceptions are caught (tangkapError true); cetakError only decides whether they are
     * reported.
     */
    public static boolean executeDb(String sqlInsert, boolean cetakError) {
        return executeDb(sqlInsert, cetakError, true);
    }

    // tangkapError: on the local database, catch errors instead of letting them reach the caller
    public static boolean executeDb(String sqlInsert, boolean cetakError, boolean tangkapError) {
        // Returns true only when the remote reply's final segment starts with the token "true", or
        // when the local execSQL completes. On the local path with tangkapError false, an
        // exception reaches the caller and false is never returned.
        boolean succes = false;

        // Remote path. The statement and connection fields are sent as the POST body, and the
        // result is whatever the script echoes back.
        if (MetBol.dbMySQL()) {
            URL object;
            InputStream instream;
            HttpURLConnection connection;
            try {
                object = new URL("https://203.0.113.10/app/execute.php"); // koneksi ke url scriptphp
                connection = (HttpURLConnection) object.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setDoInput(true);

                OutputStream outstream = connection.getOutputStream();
                OutputStreamWriter outstreamwriter = new OutputStreamWriter(outstream, StandardCharsets.UTF_8);
                BufferedWriter bufferedwriter = new BufferedWriter(outstreamwriter);
                // The body is the encoded query field followed by the connection fields prepared
                // in Values, joined with "&". sqlInsert is reused here, so from this point it no
                // longer holds the plain SQL.
                sqlInsert = MetStr.unicode("identifier_query", sqlInsert) + "&" + Values.sendUserDb + "&" + Values.sendPassDb +
                        "&" + Values.sendDbName + "&" + Values.sendServerName;
                // The body must be fully written and flushed before getInputStream is called,
                // because that call completes the request and starts reading the reply.
                bufferedwriter.write(sqlInsert);
                bufferedwriter.flush();
                bufferedwriter.close();
                outstream.close();

                String line;
                instream = connection.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(instream, StandardCharsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                // Each reply line is followed by ":", so line breaks in the reply turn into colons
                // and a non-empty reply always ends with one.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                    stringBuilder.append(":");
                }
                bufferedReader.close();
                instream.close();
                connection.disconnect();
                // The regex splits at every ">" with an optional ";" before it. Only the last
                // piece is used, so markup echoed before the final ">" is ignored. Example: the
                // reply line "<p>ok</p>true;1" becomes "<p>ok</p>true;1:"; the last piece is
                // "true;1:", splitting on ";" gives "true", and succes becomes true.
                String[] array = stringBuilder.toString().split(";?>"); // pembatas
                String[] result = array[array.length - 1].split(";");
                if (result[0].equals("true")) {
                    succes = true;
                } else {
                    // Any other first token counts as failure, and the whole raw reply is logged
                    // through Tos.cekError.
                    Tos.cekError("executeDb12 : " + stringBuilder.toString() + " ==> " + result[0] + " => " + succes);
                    succes = false;
                }

            } catch (MalformedURLException e) {
                // cetakError only controls printing here; the result is false either way.
                if (cetakError) {
                    System.out.println("MalformedURLException");
                    e.printStackTrace(); // lacak
                }
                succes = false;
            } catch (IOException e) {
                if (cetakError) {
                    System.out.println("IOException : ");
                    e.printStackTrace();
                }
                succes = false;

            }
        } else if (tangkapError) {
            // Local path with errors caught: any exception from execSQL gives false. It is
            // reported only when cetakError is set.
            try {
                Aplikasi.getDb().execSQL(sqlInsert);
                succes = true;
            } catch (Exception e) {
                if (cetakError) {
                    Tos.cekError("executeDb : " + sqlInsert + "\n" + e.getMessage());
                    e.printStackTrace();
                }
                succes = false;
            }
        } else {
            // Uncaught local path: an SQL error thrown by execSQL propagates straight to the
            // caller.
            Aplikasi.getDb().execSQL(sqlInsert);
            succes = true;
        }

        return succes;
    }

    // Format Edittext tanpa numberdecimal
    public static void formatBilangan(EditText editText, boolean toInt) {
        // With toInt true, currency-formatted text is turned back into a plain number string; with
        // false, the number is shown as currency. Empty text is left untouched, so the converters
        // never receive an empty string.
        String tx = editText.getText().toString();
        if (!tx.isEmpty()) {
            editText.setText(toInt ? LocalDecimal.currencyToNumberStr(tx) : LocalDecimal.valueOf(tx).toCurrency());
        }
    }

    /**
     * Inserts the table's first row from GetQuery.inputData1, with errors caught and not reported.
     */
    public static void insertData1(String tabName) {
        insertData1(tabName, false);
    }

    public static void insertData1(String tabName, boolean cetakError) {
        executeDb(GetQuery.inputData1(tabName), cetakError);
    }

    public static void isiSpinner(Context context, Spinner spinner, String... strings) {
        isiSpinner(context, spinner, new ArrayList<>(Arrays.asList(strings)));
    }

    /**
     * A null spinner is ignored. For each item, the text before "-TK" is kept. If the marker is
     * present, everything after it is replaced by "-" plus the current company's string form,
     * coloured emptyColor. Example: "Kas-TK01" shows as "Kas" followed by the coloured
     * "-<company>"; the "01" is not shown.
     */
    public static void isiSpinner(Context context, Spinner spinner, ArrayList<String> arrayList) {
        if (spinner == null) {
            return;
        }
        ArrayList<SpannableString> arrayList2 = new ArrayList<>();
        for (String str : arrayList) {
            SpannableStringBuilder html = new SpannableStringBuilder();
            String item[] = str.split("-TK");
            html.append(SpannableString.valueOf(item[0]));
            if (item.length > 1) {
                SpannableString f = SpannableString.valueOf("-" + Aplikasi.getPerusahaan());
                MetVal.setColor(f, context, R.color.emptyColor);
                html.append(f);
            }
            arrayList2.add(SpannableString.valueOf(html));
        }
        ArrayAdapter dataAdapter;
        dataAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, arrayList2);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * The closed spinner uses the app's spinner_item layout, while the open list uses the platform
     * dropdown row. The items are shown as given, without the "-TK" handling.
     */
    public static void isiSpinnerCustom(Context context, Spinner spinner, String[] stringArrayItems) {
        if (spinner == null) return;
        ArrayAdapter dataAdapter;
        dataAdapter = new ArrayAdapter(context, R.layout.spinner_item, stringArrayItems);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * The name and phone extras are read in separate try blocks, and only non-empty values
     * overwrite the fields. If the intent has no extras, both lookups throw, the traces are
     * printed and both fields keep their current text.
     */
    public static void OnContactResult(Intent intent, EditText etNama, EditText etHp) {
        try {
            String namaTr = intent.getExtras().getString("nama");
            if (namaTr != null && !namaTr.isEmpty())
                etNama.setText(namaTr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String noHp = intent.getExtras().getString("noHp");
            if (noHp != null && !noHp.isEmpty())
                etHp.setText(noHp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request codes 21 (camera), 23 (write storage) and 22 (read storage) come back in
     * onRequestPermissionsResult, so the code checked there must match these values.
     */
    public static void requestCameraPermission(Activity context) {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 21);
    }

    public static void requestWriteStoregePermission(Activity context) {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
    }

    public static void requestReadStoragePermission(AppCompatActivity context) {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 22);
    }

    /**
     * The request is made on the fragment's activity, so the result is delivered to the activity's
     * onRequestPermissionsResult rather than the fragment's.
     */
    public static void requestReadStoragePermission(FragUtama frament) {
        ActivityCompat.requestPermissions(frament.getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 22);
    }

    /**
     * Converts the amount discount in etRupiah into a percentage of hargaTotal via
     * LocalDecimal.disPersen. A result of zero or below clears the percent field instead of
     * showing 0 or a negative value.
     */
    public static void setDisPersen(Context context, LocalDecimal hargaTotal, EditText etRupiah, EditText etPersen) {
        LocalDecimal newval = LocalDecimal.disPersen(context, etRupiah, hargaTotal);
        if (newval.floatValue() > 0) {
            etPersen.setText(newval.floatToPlainString());
        } else {
            etPersen.setText(null);
        }
    }

    /**
     * The reverse of setDisPersen: it computes the amount from the percent field and clears the
     * amount field when the result is not positive.
     */
    public static void setDisRp(LocalDecimal hargaTotal, EditText etPersen, EditText etRupiah) {
        LocalDecimal newval = LocalDecimal.disRp( etPersen, hargaTotal);
        if (newval.doubleValue() > 0) {
            etRupiah.setText(newval.getFormatUangEdt());
        } else {
            etRupiah.setText(null);
        }
    }

    /**
     * Ticks the paid-in-full box exactly when MetBol.isLunas judges the payment to cover total,
     * extra cost and discount.
     */
    public static void setLunas(CheckBox cbLunas, LocalDecimal total, LocalDecimal biayaTambahan, EditText etDiskon, EditText etBayar) {
        cbLunas.setChecked(MetBol.isLunas(total, biayaTambahan, etDiskon, etBayar));
    }

    public static void setLunas(CheckBox cbLunas, LocalDecimal total, EditText etDiskon, EditText etBayar) {
        setLunas(cbLunas, LocalDecimal.valueOf(0), total, etDiskon, etBayar);
    }

    /**
     * A checked row is always highlighted, whatever its position. Otherwise the lowest bit of pos
     * picks the stripe: pos 4 gives bg_list1 and pos 7 gives bg_list2. Negative odd values also
     * have that bit set.
     */
    public static void setBgOddEven(Context context, RelativeLayout layout, int pos, final boolean cekList) {
        if (cekList) {
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_grd_check));
        } else if ((pos & 1) == 0) {
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_list1));
        } else {
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_list2));
        }
    }

    public static void setBgOddEven(Context context, LinearLayout layout, int pos, boolean cekList) {
        if (cekList) {
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_grd_check));
        } else if ((pos & 1) == 0) {
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_list1));
        } else {
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_list2));
        }
    }
    /**
     * Same striping rule as setBgOddEven, but with the tab drawables for unchecked rows.
     */
    public static void setBgOddEvenTab(Context context, LinearLayout layout, int pos, boolean cekList) {
        if (cekList) {
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_grd_check));
        } else if ((pos & 1) == 0) {
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab1));
        } else {
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab2));
        }
    }

    /**
     * In checklist mode the quantity is shown, the row is highlighted and the image is hidden with
     * INVISIBLE, so it still takes up its space. An image that is already GONE stays GONE in both
     * modes. Any exception is reported through Tos.error instead of being thrown.
     */
    public static void setCheckListVisibility(Context context, final boolean cekList, TextView tvQty, RelativeLayout rl, int pos, ImageView imageView) {
        try {
            if (cekList) {
                tvQty.setVisibility(View.VISIBLE);
                setBgOddEven(context, rl, pos, true);
                if (imageView != null && imageView.getVisibility() != View.GONE)
                    imageView.setVisibility(View.INVISIBLE);
            } else {
                tvQty.setVisibility(View.GONE);
                setBgOddEven(context, rl, pos, false);
                if (imageView != null && imageView.getVisibility() != View.GONE)
                    imageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Tos.error("met.setCheckVisibility1 : " + e.getLocalizedMessage());
        }
    }

    /**
     * Adds 1 while the current value is below batasMax, and a limit of -1 means no limit. With a
     * limit of 5, "4" becomes "5" and "5" stays unchanged. The comparison uses float values.
     */
    public static void setPlus(TextView et, LocalDecimal batasMax) {
        LocalDecimal qtyNow = LocalDecimal.valueOf(et);
        if (batasMax.floatValue() == -1 || qtyNow.floatValue() < batasMax.floatValue()) {
            LocalDecimal newVal = qtyNow.tambah(LocalDecimal.valueOf(1));
            et.setText(newVal.floatToPlainString());
        }
    }

    public static void setPlus(TextView et, int batasMax) {
        setPlus(et, LocalDecimal.valueOf(batasMax));
    }

    // kembalikan false untuk tidak memproses lagi
    public static boolean setMin(EditText editText) {
        // The field is only changed when it holds more than 1, so this call never steps a quantity
        // down from 1 or below. The new value comes from LocalDecimal.decrease.
        LocalDecimal qtyNow = LocalDecimal.valueOf(editText);
        if (qtyNow.floatValue() > 1) {
            qtyNow = qtyNow.decrease();
            editText.setText(qtyNow.floatToPlainString());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as the EditText overload, for plain TextViews.
     */
    public static boolean setMin(TextView editText) {
        LocalDecimal qtyNow = LocalDecimal.valueOf(editText);
        if (qtyNow.floatValue() > 1) {
            qtyNow = qtyNow.decrease();
            editText.setText(qtyNow.floatToPlainString());
            return true;
        } else {
            return false;
        }
    }

    /**
     * The position comes from MetInt.getSpinnerPosition, which decides what happens when no item
     * matches.
     */
    public static void setSpinerSelectItem(Spinner spinner, String itemSearch) {
        spinner.setSelection(MetInt.getSpinnerPosition(spinner, itemSearch));
    }

    /**
     * An empty query is ignored. Otherwise the search view is opened if it is closed, and the text
     * is set without submitting it (second argument false).
     */
    public static void setSearchViewQuery(MaterialSearchView searchView, String keSearch) {
        if (!keSearch.isEmpty()) {
            if (!searchView.isSearchOpen())
                searchView.showSearch();
            searchView.setQuery(keSearch, false); // aktifkan search
        }
    }

    /**
     * The bill is LocalDecimal.tagihan of hargaTotal and the discount field, plus biayaTambahan.
     * If tagihan gives 90000 and the extra is 5000, the bill is 95000. When the paid box is
     * ticked, etBayar shows 95000. When it is unticked, a typed 50000 is kept and reformatted,
     * while a value equal to 95000 is cleared, so an auto-filled amount disappears on untick. A
     * non-positive entry is cleared.
     */
    public static void setTagihan(LocalDecimal hargaTotal, LocalDecimal biayaTambahan, EditText etDiskon, EditText etBayar, CheckBox cbLunas) {
        LocalDecimal tagihanNew = LocalDecimal.tagihan(hargaTotal, etDiskon); // defaul tagihan
        tagihanNew = tagihanNew.tambah(biayaTambahan);
        LocalDecimal tagihanNow = LocalDecimal.valueOf(etBayar);
        if (cbLunas.isChecked() && tagihanNew.doubleValue() >= 0) {
            etBayar.setText(tagihanNew.getFormatUangTv());
        } else if (!cbLunas.isChecked() && tagihanNow.doubleValue() > 0) {
            if (!tagihanNow.equals(tagihanNew)) {
                etBayar.setText(tagihanNow.getFormatUangTv());
            } else {
                etBayar.setText(null);
            }
        } else {
            etBayar.setText(null);
        }

    }

    public static void setTagihan(LocalDecimal hargaTotal, EditText etDiskon, EditText etBayar, CheckBox cbLunas) {
        setTagihan(hargaTotal, new LocalDecimal(0), etDiskon, etBayar, cbLunas);
    }

    /**
     * Acts only when the box is ticked, the field is zero, or the field equals hargaTotal. It then
     * fills the total if the box is ticked and the total is not negative, and clears the field
     * otherwise. A different amount the user typed with the box unticked is left alone.
     */
    public static void setTagihan(LocalDecimal hargaTotal, EditText etRupiah, CheckBox cbLunas) {
        LocalDecimal tagihanNow = LocalDecimal.valueOf(etRupiah);
        if (cbLunas.isChecked() || tagihanNow.doubleValue() == 0 || tagihanNow.equals(hargaTotal)) {
            if (cbLunas.isChecked() && hargaTotal.doubleValue() >= 0) {
                etRupiah.setText(hargaTotal.getFormatUangTv());
            } else {
                etRupiah.setText(null);
            }
        }
    }

    /**
     * Null or empty text hides the label. Otherwise the text before "-TK" is kept, and "-TK" plus
     * the next segment is appended in the given colour and normal style. Any further segments are
     * dropped: "Kas-TK02-TK03" shows as "Kas-TK02". Unlike isiSpinner, the original suffix is kept
     * here.
     */
    public static void setTextLabel(TextView textView, CharSequence keterangan, int color) {
        if (textView != null) {
            if (keterangan != null && !keterangan.toString().isEmpty()) {
                textView.setVisibility(View.VISIBLE);
                String item[] = keterangan.toString().split("-TK");
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(SpannableString.valueOf(item[0]));
                if (item.length > 1) {
                    SpannableString f = SpannableString.valueOf("-TK" + item[1]);
                    MetVal.setColor(f, color);
                    MetVal.setStyle(f, Typeface.NORMAL);
                    ssb.append(f);
                }
                CharSequence buff = SpannableString.valueOf(ssb);
                textView.setText(buff);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the same light grey colour as setTextLabelGrey.
     */
    public static void setTextLabel(Context context, TextView textView, CharSequence keterangan) {
        setTextLabel(textView, keterangan, ContextCompat.getColor(context, R.color.colorLightGrey));
    }

    public static void setTextLabelGrey(Context context, TextView textView, CharSequence keterangan) {
        setTextLabel(textView, keterangan, ContextCompat.getColor(context, R.color.colorLightGrey));
    }

    public static void setTextLabelEmpty(Context context, TextView textView, CharSequence keterangan) {
        setTextLabel(textView, keterangan, ContextCompat.getColor(context, R.color.emptyColor));
    }

    /**
     * Underlines the whole text currently in each view, so it must run after the text is set. A
     * later setText replaces the span.
     */
    public static void setUnderline(TextView... textViews) {
        if (textViews != null) {
            for (TextView textView : textViews) {
                CharSequence buff = textView.getText();
                SpannableString spanString = new SpannableString(buff);
                spanString.setSpan(new UnderlineSpan(), 0, buff.length(), 0);
                textView.setText(spanString);
            }
        }
    }

    public static void snackBar(View tampilkan, String pesan) {
        Snackbar.make(tampilkan, pesan, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Every analytics message is sent under the "pesan" key with " v60" appended. This overload
     * uses the event name "LA".
     */
    public static void logAnalytics(String pesan) {
        Bundle bundle = new Bundle();
        bundle.putString("pesan", pesan + " v60");
        Aplikasi.fbAnalytic.logEvent("LA", bundle);
    }

    public static void logAnalytics(String event, String pesan) {
        Bundle bundle = new Bundle();
        bundle.putString("pesan", pesan + " v60");
        Aplikasi.fbAnalytic.logEvent(event, bundle);
    }

    /**
     * The message is the fragment's toString, falling back to "fragment" if that throws, and it is
     * logged under the event "tampil".
     */
    public static void logAnalytics(FragUtama fragment) {
        String msg = "fragment";
        try {
            msg = fragment.toString();
        } catch (Exception e) {
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("pesan", msg + " v60");
        Aplikasi.fbAnalytic.logEvent("tampil", bundle2);
    }

    /**
     * Same as the fragment overload, with "activity" as the fallback text.
     */
    public static void logAnalytics(Activity activity) {
        String msg = "activity";
        try {
            msg = activity.toString();
        } catch (Exception e) {
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("pesan", msg + " v60");
        Aplikasi.fbAnalytic.logEvent("tampil", bundle2);
    }

    /**
     * Sends only the " v60" suffix, under the event "tampilIa".
     */
    public static void logAnalyticsTampilIa() {
        Bundle bundle3 = new Bundle();
        bundle3.putString("pesan", " v60");
        Aplikasi.fbAnalytic.logEvent("tampilIa", bundle3);
    }

    /**
     * Any exception from close, including one caused by a null handle, is swallowed without a
     * report.
     */
    public static void tutupDb(SQLiteDatabase db) {
        try {
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Unlike tutupDb, a failure here, such as a null cursor, is reported through Tos.error.
     */
    public static void tutupCursor(Cursor cursor) {
        try {
            cursor.close();
        } catch (Exception e) {
            Tos.error("met.tutupCursor : " + e.getMessage());
        }
    }

    public static void tutupFab(FragUtama fragment) {
        try {
            fragment.getArguments().getBoolean("isFab");
        } catch (Exception e) {
        }
    }

    /**
     * Closes the table screen hosting the fragment, on the main thread (callers run in background tasks).
     */
    public static void finishTab(FragUtama fragment) {
        // A detached fragment has no activity, and then nothing happens. Otherwise finish is
        // queued on the UI thread and runs after the work already waiting there.
        final Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }
}
