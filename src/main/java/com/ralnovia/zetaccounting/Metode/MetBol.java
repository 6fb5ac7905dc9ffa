/*
 * Static yes/no checks that the input screens use: duplicate asset ids and empty query results
 * from the database, error and empty states of EditText fields, selection counts, whether a
 * payment covers a receivable, runtime permission status, and whether a default customer or
 * supplier forces the paid state. Several checks also change the views they read, by enabling
 * buttons, setting errors or ticking check boxes.
 */
package com.ralnovia.zetaccounting.Metode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.adaptertab.LineAdapter;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.db.CekKesalahanKalkulasi;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;

import java.util.ArrayList;

public class MetBol {
    /**
     * Searches the equipment table with GetQuery.selectLike for the new id. A match counts as a
     * duplicate only when the new id differs from the old id in tvIdLama, so saving an edited
     * asset under its own id passes. Any query error is reported through Tos and the method
     * returns false.
     */
    public static boolean cekIdAsetGanda(Context context, TextView tvIdBaru, TextView tvIdLama){
        boolean adaIdAset = false;
        String idBaru = tvIdBaru.getText().toString();
        try{
            Hasil hasil = DbResult.rawQuery(GetQuery.selectLike
                    (new TabDataPeralatan(context), "*", idBaru));
            if (hasil.moveToNext()) {
                if (!tvIdLama.getText().toString().equals(idBaru)) {
                    adaIdAset = true;
                }
            }
        }catch (Exception e){
            Tos.error("met.cekIdAset : " + e.getMessage());
        }
        return adaIdAset;
    }

    public static boolean cekKesalahanKalkulasi(){
        return new CekKesalahanKalkulasi().cek();
    }

    /**
     * True when the query returns no rows at all.
     */
    public static boolean isDataKosong(String queryKetahui){
        return !DbResult.rawQuery(queryKetahui).moveToNext();
    }

    public static boolean isNotError(EditText... edt){
        return isNotError(null, edt);
    }

    /**
     * Null fields are skipped. The scan stops at the first field with an error set, and the
     * optional OK button is enabled only when no error was found.
     */
    public static boolean isNotError(Button btnOK, EditText... edt){
        boolean result = true;
        for (EditText ed : edt){
            if (ed != null && ed.getError() != null){
                result = false;
                Tos.cekError("isNotErrorEdt : " + ed.getHint());
                break;
            }
        }
        if (btnOK != null){
            btnOK.setEnabled(result);
        }
        return result;
    }

    /**
     * A null list gives false; otherwise the loop stops at the first checked line, so the result
     * is true if any line is checked.
     */
    public static boolean isCheckActive(ArrayList<LineAdapter> list){
        boolean result = list != null;
        if (result) {
            int adaChek = 0;
            for (LineAdapter l : list) {
                if (l.isCheck()) {
                    adaChek += 1;
                    break;
                }
            }
            result = adaChek > 0;
        }
        return result;
    }

    /**
     * True only when exactly one entry is true. Counting stops at the second true, so {true,
     * false, true} gives false, and a null or empty array gives 0, which is false.
     */
    public static boolean bisaEdit(boolean[] arr){
        int jumTrue = 0;
        if(arr != null) {
            for (boolean b : arr) {
                if (b && ++jumTrue > 1){
                    break;
                }
            }
        }
        return jumTrue == 1;
    }

    /**
     * The amount owed is pendapatan plus potong minus diskon, compared as doubles; for example 100
     * + 0 - 10 = 90, so a payment of 90 counts as paid.
     */
    public static boolean isLunas(
            LocalDecimal totalPendapatan, LocalDecimal totalPotongPenjualan,
            EditText editDiskon, EditText editBayar){
        LocalDecimal diskon = LocalDecimal.valueOf(editDiskon);
        LocalDecimal bayar = LocalDecimal.valueOf(editBayar);
        LocalDecimal totalPiutang =
                totalPendapatan.tambah(totalPotongPenjualan).kurang(diskon);
        return bayar.doubleValue() >= totalPiutang.doubleValue();
    }

    public static boolean isLunas(
            LocalDecimal totalPendapatan,
            EditText editDiskon, EditText editBayar){
        // Same check with a zero potong amount.
        return isLunas(totalPendapatan, new LocalDecimal(0), editDiskon, editBayar);
    }

    public static boolean dbMySQL(){
        return false;
    }

    public static boolean izinKamera(Context context){
        return ContextCompat.checkSelfPermission(context ,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean izinReadContact(Context context){
        return ContextCompat.checkSelfPermission(context ,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean izinWriteStorage(Context context){
        return ContextCompat.checkSelfPermission(context ,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean izinReadStorage(Context context){
        return ContextCompat.checkSelfPermission(context ,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean izin(Context context, String izin){
        return ContextCompat.checkSelfPermission(context ,izin) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Case-insensitive substring match against the multiple-transaction caption, so an empty query
     * always matches.
     */
    public static boolean searchViewMultipleTrx(Context context, String query){
        return context.getString(R.string.capMultipleTrasaksi).toLowerCase().contains(query.toLowerCase());
    }

    public static boolean versiM(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean validEdt(Context context, EditText edt){
        String s = edt.getText().toString();
        CharSequence hint = edt.getHint();
        String msg = hint + " " + context.getString(R.string.msgTidakBolehKosong);
        boolean result;
        // Only the exact texts "", "0" and "0.00" are rejected, so "0.0" passes. The error message
        // is the field hint followed by the not-empty caption, and a valid field has its error
        // cleared.
        if (s.isEmpty() || s.equals("0") || s.equals("0.00")) {
            edt.setError(msg);
            result = false;
        } else {
            edt.setError(null);
            result = true;
        }
        return result;
    }

    public static boolean validEdt(Context context, TextInputLayout til){
        EditText edt = til.getEditText();
        return validEdt(context, edt);
    }

    /**
     * Method untuk diset Lunas karena tipe Piutang/Utang
     */
    public static boolean wajibLunas(CheckBox cbLunas, AutoCompleteTextView actv, EditText edtBayar){
        // The expected text is GetId.item(" Default Customer"), which is the name plus "-" and the
        // company with no hex part. When the field holds the default customer or supplier, the
        // paid box is ticked and the payment field is disabled; otherwise the payment field is
        // only re-enabled and the box is left as it is.
        String isiActv = actv.getText().toString();
        boolean isCustomer = isiActv.equals(GetId.item(" Default Customer"));
        boolean result = isiActv.equals(GetId.item(" Default Supplier")) | isCustomer;
        if (result){
            cbLunas.setChecked(true);
            edtBayar.setEnabled(false);
        } else {
            edtBayar.setEnabled(true);
        }
        return result;
    }

    /**
     * Same rule as the AutoCompleteTextView overload, applied to the dialog-based field.
     */
    public static boolean wajibLunas(CheckBox cbLunas, AutoCompleteForDialog autoDialog, EditText edtBayar){
        String isiAuto = autoDialog.getText().toString();
        boolean isCustomer = isiAuto.equals(GetId.item(" Default Customer"));
        boolean isSupplier = isiAuto.equals(GetId.item(" Default Supplier"));
        boolean result = isCustomer || isSupplier;
        if (result){
            cbLunas.setChecked(true);
            edtBayar.setEnabled(false);
        } else {
            edtBayar.setEnabled(true);
        }
        return result;
    }

    /**
     * True when the list is null or holds no entry equal to the item, compared with equals.
     */
    public static boolean dataTidakTersedia(ArrayList<String> arLis, String item){
        boolean result = true;
        if (arLis != null){
            for (String line : arLis){
                if (line.equals(item)){
                    result = false;
                    break;
                }
            }
        }
        return result;
    }
}
