/*
 * Abstract base for single-record input forms. Subclasses supply reset, validation, the insert and
 * update tables, loading of the edited record and the record date. A subclass must call init with
 * its view to bind the save, reset and bill buttons and to read the "id" argument.
 * onActivityCreated then switches to edit mode when an id arrived. tambahDb saves in the
 * background: it updates and closes the activity when editing, or inserts and resets the form
 * otherwise. The isNotError, cekId and validQ helpers set errors on fields, and tambahDb checks
 * them through isNoError.
 */
package com.ralnovia.zetaccounting.activityfrag.input;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.viewutama.ActUtama;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

import java.util.ArrayList;
import java.util.Date;

public abstract class FragIn1 extends FragUtama {

    private Button btnSave;
    private Button btnReset;
    private Button btnTagihan;
    private String oldId;


    /**
     * Must run before onActivityCreated, since that method relies on oldId being read here.
     */
    protected void init(View v) {

        // set listener button save/update dan reset
        btnSave = (Button) v.findViewById(R.id.btnAdd);
        btnReset = (Button) v.findViewById(R.id.btnReset);
        btnTagihan = (Button) v.findViewById(R.id.btnTagihan);
        setButtonListener();

        // A missing argument bundle leaves oldId null, meaning a new entry.
        try {
            oldId = getArguments().getString("id");
        } catch (Exception e) {
        }
    }

    /**
     * Edit mode is read from the save button caption, which setEditMode sets to capSave.
     */
    public boolean isEditMode() {
        CharSequence text = btnSave.getText();
        String capSave = getString(R.string.capSave);
        return text.equals(capSave);
    }

    /**
     * Null fields are skipped, and the first field with an error stops the scan. No fields at all
     * gives true. With bSetBtnAdd, the save button is enabled exactly when no error was found.
     */
    public boolean isNotError(boolean bSetBtnAdd, EditText... etTeks) {
        // untuk input, jadi true
        boolean isNotError = true;
        for (EditText e : etTeks) {
            if (e != null && e.getError() != null) {
                isNotError = false;
                break;
            }
        }
        if (bSetBtnAdd)
            btnSave.setEnabled(isNotError);
        return isNotError;
    }

    public boolean isNotError(EditText... etTeks) {
        return isNotError(false, etTeks);
    }

    public boolean isNotError(AutoCompleteForDialog... acts) {
        return isNotError(false, acts);
    }

    /**
     * Copies into an array only to reach the varargs overload; an empty list gives true.
     */
    public boolean isNotError(ArrayList<AutoCompleteForDialog> acts) {
        AutoCompleteForDialog[] acts2 = new AutoCompleteForDialog[acts.size()];
        for (int i = 0; i < acts2.length; i++) {
            acts2[i] = acts.get(i);
        }
        return isNotError(false, acts2);
    }

    public boolean isNotError(boolean bSetBtnAdd, AutoCompleteForDialog... acts) {
        // untuk input, jadi true
        boolean isNotError = true;
        for (AutoCompleteForDialog act : acts) {
            if (act != null && act.getError() != null) {
                isNotError = false;
                break;
            }
        }
        if (bSetBtnAdd)
            btnSave.setEnabled(isNotError);
        return isNotError;
    }

    /**
     * Empty text is an error. Otherwise any row matching the GetId form of the lowercased text is
     * a duplicate, unless it equals oldId ignoring case, so an edited record may keep its own id.
     * A null error clears a previous one.
     */
    public void cekId(EditText etId) {
        // tidak boleh ada data sama
        String id = etId.getText().toString();
        String gId = GetId.item(id.toLowerCase());

        String error = null;
        if (id.isEmpty()) {
            error = "Field " + context.getString(R.string.msgTidakBolehKosong);
        } else {
            Hasil c = DbResult.rawQuery(GetQuery.selectLike(tabInfo(), "*", gId));
            boolean isSamaOldId = (oldId != null) && gId.toLowerCase().equals(oldId.toLowerCase());
            if (c.moveToNext() && !isSamaOldId) {
                error = "'" + etId.getText().toString() + "'" + context.getString(R.string.msgSudahAda);
            }
        }
        etId.setError(error);
    }

    /**
     * The generated id in tvSamaId is looked up by primary-key column. A conflict needs a
     * non-empty nama, a non-empty query result and a gId different from the lowercased oldId (""
     * for new entries).
     */
    public void cekId(EditText etNama, EditText etId, TextView tvSamaId) {
        // tidak boleh ada data sama
        String gId = tvSamaId.getText().toString().toLowerCase();
        String oldGId = oldId != null ? oldId.toLowerCase() : "";
        String nama = etNama.getText().toString();
        String id = etId.getText().toString();

        TabInfo tabX = tabInfo();
        String pkNama = tabX.pk().getTabKolom();
        String query = GetQuery.selectLike(tabX, pkNama, gId);

        // jika id pada tvSamaID sama dengan id pada oldId, maka data tetap
        boolean isSamaId = !nama.isEmpty() ? !MetStr.dataDb(query).isEmpty() : false;
        if (isSamaId && !gId.equals(oldGId)) {
            String teks1 = context.getString(R.string.msgSudahAda);
            String teks2 = context.getString(R.string.capDengan);
            teks1 = etNama.getHint().toString() + " : " + nama + teks2 + etId.getHint().toString() + " : " + id + teks1;
            tvSamaId.setTextColor(ContextCompat.getColor(context, R.color.colorMaroon));
            tvSamaId.setTypeface(null, Typeface.BOLD);

            // Uses the activity message bar with unlimited repeats when attached, and falls back
            // to a long Tos message when getActivity() is null.
            ActUtama actUtama = (ActUtama) getActivity();
            if (actUtama != null) {
                actUtama.setMaxRepeatMessage(ActUtama.REPEAT_UNLIMIT);
                actUtama.showMessage(teks1);
            } else {
                Tos.Long(context, teks1);
            }

        } else {
            tvSamaId.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvSamaId.setTypeface(null, Typeface.NORMAL);
            // An empty nama never counts as a duplicate; it only marks etNama as required.
            if (nama.isEmpty()) {
                String pesan = "Field" + context.getString(R.string.msgTidakBolehKosong);
                etNama.setError(pesan);
            }
        }
    }

    /**
     * Returns true after closing the activity in edit mode, letting callers skip clearing the
     * fields.
     */
    public boolean resetEditMode() {
        if (isEditMode()) {
            getActivity().finish();
            return true;
        } else {
            return false;
        }
    }

    public abstract void reset();

    protected abstract boolean isNoError();

    protected abstract TabInfo tabInsert();

    protected abstract TabInfo tabUpdate();

    public abstract void edit();

    public abstract Date tgl();

    private void setButtonListener() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabInfo().isFree())
                    tambahDb();
                else
                    Aplikasi.sudahDibeli(context, view);
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });
    }

    /**
     * A null listener hides the bill button and swaps the save button background to the variant
     * without it.
     */
    public void setBillListener(View.OnClickListener onClickListener) {
        if (onClickListener == null) {
            btnTagihan.setVisibility(View.GONE);
            btnSave.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_tl_br_0));
        } else {
            btnTagihan.setVisibility(View.VISIBLE);
            btnTagihan.setOnClickListener(onClickListener);
            btnSave.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_tr));
        }
    }


    /**
     * Changing the caption is what makes isEditMode() return true from then on.
     */
    public void setEditMode() {
        String string = getString(R.string.capSave);
        btnSave.setText(string);
        string = getString(R.string.capBatal);
        btnReset.setText(string);
    }

    /**
     * After validating, the save button is enabled or disabled from this field alone when
     * isKeranjang is true.
     */
    public void validQ(EditText et, TextView tv, boolean isKeranjang) {
        validQ(et, tv);
        isNotError(isKeranjang, et);
    }

    /**
     * Worked cases with tv "5": input 6 gives maroon with a stock error, 5 gives maroon with no
     * error, 0 gives the empty-qty error, and 3 gives normal grey. With tv "0" and input 0, the
     * equal branch leaves no error. Without tv only zero is rejected.
     */
    public void validQ(EditText et, TextView tv) {
        // cek validasi editText et tidak boleh melebihi tv jika tv ada, kalau tidak ada
        // et cukup diisi
        LocalDecimal inputQ = LocalDecimal.valueOf(et.getText().toString());
        LocalDecimal ld;
        if (tv != null) {
            ld = LocalDecimal.valueOf(tv.getText().toString());
            if (inputQ.floatValue() >= ld.floatValue()) {
                et.setTextColor(ContextCompat.getColor(context, R.color.colorMaroon));
                et.setTypeface(null, Typeface.BOLD);
                if (inputQ.floatValue() > ld.floatValue()) {
                    et.setError(context.getString(R.string.msgStokTidakCukup));
                } else {
                    et.setError(null);
                }
            } else {
                if (inputQ.floatValue() == 0) {
                    et.setTextColor(ContextCompat.getColor(context, R.color.colorMaroon));
                    et.setTypeface(null, Typeface.BOLD);
                    et.setError(context.getString(R.string.capQty) + " " + context.getString(R.string.msgTidakBolehKosong));
                } else {
                    et.setError(null);
                    et.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGrey));
                    et.setTypeface(null, Typeface.NORMAL);
                }
            }
        } else {
            if (inputQ.floatValue() == 0) {
                et.setTextColor(ContextCompat.getColor(context, R.color.colorMaroon));
                et.setTypeface(null, Typeface.BOLD);
                et.setError(context.getString(R.string.capQty) + " " + context.getString(R.string.msgTidakBolehKosong));
            } else {
                et.setError(null);
                et.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGrey));
                et.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    public void setEnableBtnAdd(boolean isEnable) {
        btnSave.setEnabled(isEnable);
    }

    /**
     * isNoError gates the save; an invalid form only shows the invalid-data message.
     */
    public void tambahDb() {
        if (isNoError()) {

            new BackgroundTask(context) {
                // Evaluated when the task object is created, before doInBackground starts.
                final TabInfo tabInsert = tabInsert();
                boolean isSave = false;

                @Override
                protected void doInBackground() {

                    // The record date is passed to Metode.insertData1 first, whether the save is
                    // an update or an insert.
                    if (tgl() != null) {
                        String date = MetStr.getDateForDb(tgl());
                        Metode.insertData1(date);
                    }

                    // edit mode, lakukan update dan keluar dari activity
                    // non edit mode, lakukan insert db
                    if (isEditMode()) {
                        // Updates the row keyed by oldId. On success the activity returns
                        // RESULT_OK and closes, so reset is never reached in edit mode.
                        TabInfo updateTab = tabUpdate();
                        if (Metode.executeDb(updateTab.queryUpdate(getOldId()))) {
                            Tos.berhasilSimpan(getActivity());
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else {
                            Tos.gagalSimpan(FragIn1.this);
                        }
                    } else {
                        // Only a successful insert sets isSave, so a failed insert leaves the form
                        // contents in place.
                        if (Metode.executeDb(tabInsert.queryInsert())) {
                            isSave = true;
                        } else {
                            Tos.gagalSimpan(FragIn1.this);
                        }
                    }

                }

                @Override
                protected void onFinish() {
                    if (isSave) {
                        Tampil.snackBarBerhasilSimpan(FragIn1.this, tabInsert);
                        getActivity().setResult(Activity.RESULT_OK);
                        reset();
                    }

                }
            }.execute("fragin.tambahdb");
        } else {
            Tos.dataTidakValid(context);
        }

    }

    /**
     * Logs the id through Tos.cekError on every call.
     */
    public String getOldId() {
        Tos.cekError("oldId : " + oldId);
        return oldId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setEditMode runs before edit() so the subclass already sees edit mode while it loads the
        // record.
        if (oldId != null) {
            setEditMode();
            edit();
        }
    }

}
