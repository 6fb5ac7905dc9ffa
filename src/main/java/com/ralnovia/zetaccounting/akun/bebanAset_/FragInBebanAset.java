/*
 * A form fragment that builds one row of the TabBebanPeralatanRusak table and saves it. The row
 * holds an equipment item id, a quantity, a note, a cash account id and an insurance amount.
 * Listeners on the quantity, insurance, item and cash fields recompute the shown totals and the
 * validation state on every change. setDataItem loads the chosen item's harsat value into modal
 * and its date into tglAwalData, and tambahDb later depends on both. onCreateView has to bind the
 * views, the table descriptors and the autocompletes before setListener attaches the listeners.
 */
package com.ralnovia.zetaccounting.akun.bebanAset_;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.autocompletedialog.AutoIdKas;
import com.ralnovia.zetaccounting.autocompletedialog.AutoItemId;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogKalkulator;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;

import java.util.Date;

public class FragInBebanAset extends FragIn1 {

    /**
     * Column used to find the chosen item in the equipment table, in both setBeban_ and
     * setDataItem.
     */
    private final String kolomItemId = "peralatanid";
    /**
     * kolomTrxId is the primary key column of tabInfo and is set in onCreateView. oldAsetId holds
     * the item id read back by edit.
     */
    private String kolomTrxId, oldAsetId;
    private TextView tvEstimasi, tvBeban, tvJum, tvOldId;
    private TextInputEditText edtQ, edtAsuransi, edtKet1;
    /**
     * The harsat value of the selected item, loaded by setDataItem. It stays null until an item
     * has been looked up, which is why setJum wraps it in getNewIfNull.
     */
    private LocalDecimal modal;

    private Button btnPlus, btnMin, btnCal;
    private AutoCompleteForDialog actItemId, actIdKas;

    private Hasil hasil;
    private TabInfo tabInfo, tabInfoItem;
    /**
     * Taken from the selected item's tgl column. tambahDb refuses to save when this date is after
     * the entry date.
     */
    private Date tglAwalData;

    @Override
    public TabInfo tabInfo() {
        return new TabBebanPeralatanRusak(context);
    }

    /**
     * Insert and update both use the row that tabQuery builds, so they reflect the form contents
     * at the moment of the call.
     */
    @Override
    protected TabInfo tabInsert() {
        return tabQuery();
    }

    @Override
    protected TabInfo tabUpdate() {
        return tabQuery();
    }

    /**
     * Reads every input field at call time and fills a fresh descriptor. The rusakid key value is
     * the current date-time string, so two calls produce different key values.
     */
    protected TabBebanPeralatanRusak tabQuery() {
        TabBebanPeralatanRusak tabInfo = new TabBebanPeralatanRusak(context);
        String itemId = actItemId.getText().toString();
        String ket1 = edtKet1.getText().toString();
        String idKas = actIdKas.getText().toString();
        LocalDecimal qty = LocalDecimal.valueOf(edtQ.getText().toString());
        LocalDecimal asuransi = LocalDecimal.valueOf(edtAsuransi);
        String nowDate = MetStr.dateTime();

        tabInfo.rusakid.setValueDb(nowDate);
        tabInfo.peralatanid.setValueDb(itemId);
        tabInfo.ket1.setValueDb(ket1);
        tabInfo.qrusak.setValueDb(qty);
        tabInfo.idkas.setValueDb(idKas);
        tabInfo.asuransi.setValueDb(asuransi);
        return tabInfo;
    }

    /**
     * The checks run in order and only the first failing one is reported. For example, with 5
     * available, a quantity of 7 gives the "too large" toast, and a quantity of 0 gives the "must
     * not be empty" toast. The quantity comparisons use float values.
     */
    @Override
    public void tambahDb() {
        if (isNoError()) {
            LocalDecimal qty = LocalDecimal.valueOf(edtQ.getText().toString());
            // The upper bound is the number the item autocomplete reports for the selected item.
            LocalDecimal maxQty = LocalDecimal.valueOf(actItemId.getKetNumber().toString());
            Date tglInput_ = tgl();

            if (qty.floatValue() > maxQty.floatValue()) {
                String msg = getString(R.string.capQty) + getString(R.string.msgTerlaluBesar);
                Tos.Short(getAct(), msg);
            } else if (qty.floatValue() <= 0) {
                String msg = getString(R.string.capQty) + getString(R.string.msgTidakBolehKosong);
                Tos.Short(getAct(), msg);
            } else if (tglAwalData.after(tglInput_)) {
                pesanTglSalah();
            } else {
                TabInfo tab = tabQuery();
                // Both queries are built up front, but only the one matching the current mode is
                // executed.
                String queryInsert = tab.queryInsert(),
                        queryUpdate = tab.queryUpdate(getOldId());
                // An edit closes the activity after a successful save, while an insert keeps the
                // form open for the next entry.
                if (isEditMode()) {
                    boolean execute = Metode.executeDb(queryUpdate);
                    if (execute) {
                        Tos.berhasilSimpan(getContext());
                        getActivity().finish();
                    } else Tos.gagalSimpan(this);
                } else {
                    boolean execute = Metode.executeDb(queryInsert);
                    if (execute) {
                        Tampil.snackBarBerhasilSimpan(this, tab);
                        //Update sisa baris
                        setDataItem();
                        // This runs while the quantity is still filled in. Clearing edtQ in reset
                        // then fires the quantity watcher, which recalculates everything again
                        // with an empty quantity.
                        setJum();
                        reset();
                    } else Tos.gagalSimpan(this);
                }
            }
        }
    }

    /**
     * Shows a one-button dialog with today's date, the item's date and a prompt to fix the date.
     * Cancel is hidden, so only OK closes it.
     */
    private void pesanTglSalah() {
        Dialog dialog = new Dialog(getContext());
        String pesan = getString(R.string.msgTglHariIni) + MetStr.getTglBiasa() + "\n" +
                getString(R.string.msgTglTersedia) +
                MetStr.getTglBiasa(tglAwalData) + "\n" +
                getString(R.string.msgPerbaikiTgl);
        dialog.setContentView(R.layout.dialog_konfirmasi);
        TextView tvPesan = dialog.findViewById(R.id.tvPesanDK);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        FrameLayout fl = dialog.findViewById(R.id.flDK);
        btnCancel.setVisibility(View.GONE);
        tvPesan.setText(pesan);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Aplikasi.tampilNa(fl, dialog);
            }
        });

        dialog.show();
    }

    /**
     * The entry date is always the current date, so the date check in tambahDb compares the item's
     * date with today.
     */
    @Override
    public Date tgl() {
        return MetDate.tglSkrg();
    }

    /**
     * Fields are cleared only when resetEditMode returns false. The cash account text is kept, and
     * only its error is cleared.
     */
    @Override
    public void reset() {
        if (!resetEditMode()) {
            edtQ.setText(null);
            edtKet1.setText(null);
            edtAsuransi.setText(null);
            actItemId.setText(null);
            edtQ.setError(null);
            edtAsuransi.setError(null);
            actItemId.setError(null);
            actIdKas.setError(null);
        }
    }

    /**
     * Loads the stored row whose primary key equals getOldId. The column order in the select
     * string sets the getter indexes 0 to 5 used below.
     */
    @Override
    public void edit() {
        hasil = DbResult.rawQuery(GetQuery.selectContain(tabInfo, "peralatanid, ket1, qrusak, asuransi, tgl, idkas ",
                kolomTrxId, getOldId()));

        if (hasil.moveToNext()) {
            oldAsetId = hasil.getString(0);
            String ket1 = hasil.getString(1);
            LocalDecimal qty = hasil.getLocalDecimal(2);
            LocalDecimal asuransi = hasil.getLocalDecimal(3);
            MetDate.stringToDateDb(hasil.getString(4));
            String idKas = hasil.getString(5);

            actItemId.setText(oldAsetId);
            actItemId.setEdit(oldAsetId, qty);
            actItemId.updateKet();

            // The stored quantity and insurance are written back into the fields, which fires
            // their text watchers and refreshes the totals.
            edtQ.setText(qty.floatToPlainString());
            edtAsuransi.setText(asuransi.getFormatUangEdt());
            edtKet1.setText(ket1);
            actIdKas.setText(idKas);

            // The old id label is made visible only on this edit path.
            tvOldId.setVisibility(View.VISIBLE);
            tvOldId.setText(getOldId());
        }
    }

    /**
     * estimasi is the item's estimasi/stok, computed in SQL, times the quantity. beban is estimasi
     * minus asuransi. For example, estimasi 1,000,000 and stok 4 give 250,000 per unit; a quantity
     * of 2 gives 500,000; with insurance of 100,000, beban is 400,000. With no item chosen, both
     * stay 0.
     */
    private void setBeban_() {
        LocalDecimal estimasi = new LocalDecimal(0);
        LocalDecimal asuransi = new LocalDecimal(0);
        LocalDecimal beban = new LocalDecimal(0);

        String itemId = actItemId.getText().toString();
        if (!itemId.isEmpty()) {
            // The division is done inside the query, which yields a per-unit estimate for the
            // matching item.
            String sql = GetQuery.selectContain(tabInfoItem, "estimasi/stok", kolomItemId, itemId);
            LocalDecimal qty = LocalDecimal.valueOf(edtQ.getText().toString());
            estimasi = LocalDecimal.dataDb(sql).kali(qty);
            asuransi = LocalDecimal.valueOf(edtAsuransi.getText().toString());
        }

        // With no estimate, beban stays 0, so an insurance amount on its own does not produce a
        // negative figure.
        if (estimasi.doubleValue() > 0)
            beban = estimasi.kurang(asuransi);

        tvEstimasi.setText(estimasi.getFormatUangAkt());
        tvBeban.setText(beban.getFormatUangAkt());
    }

    /**
     * The total is the harsat value times the quantity. For example, 20,000 × 3 = 60,000. A null
     * modal is treated as a new LocalDecimal.
     */
    private void setJum() {
        LocalDecimal qty = LocalDecimal.valueOf(edtQ.getText().toString());
        LocalDecimal jum = LocalDecimal.getNewIfNull(modal).kali(qty);
        tvJum.setText(jum.getFormatUangTv());
    }

    @Override
    protected boolean isNoError() {
        //Akan Terkoneksi dengan setListener
        MetBol.validEdt(getContext(), edtQ);
        // Both checks run without short-circuiting, so each field gets its own error shown. The
        // result also enables or disables the add button.
        boolean valid1 = isNotError(new AutoCompleteForDialog[]{actItemId, actIdKas});
        boolean valid2 = isNotError(new EditText[]{edtQ});
        boolean valid = valid1 && valid2;

        setEnableBtnAdd(valid);
        return valid;
    }

    private void setListener() {
        edtQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The quantity is revalidated against the item first, then the total, the expense
                // figures and the button state follow.
                validQ();
                setJum();
                setBeban_();
                isNoError();
            }
        });

        edtAsuransi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cash account field's visibility follows the insurance field.
                actIdKas.setVisibility(edtAsuransi);
                setBeban_();
                isNoError();
            }
        });

        edtAsuransi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Number formatting of the insurance field switches when it gains or loses focus.
                Metode.formatBilangan(edtAsuransi, hasFocus);
            }
        });

        btnMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Metode.setMin(edtQ);
            }
        });

        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button is capped by the number the item autocomplete reports.
                Metode.setPlus(edtQ, LocalDecimal.valueOf(actItemId.getKetNumber().toString()));
            }
        });

        btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogKalkulator(getContext(), edtAsuransi);
            }
        });

        actIdKas.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View view) {
                isNoError();
            }
        });

        // Item data is reloaded before the recalculations, because setJum depends on the modal
        // value that setDataItem sets.
        actItemId.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View view) {
                setDataItem();
                setBeban_();
                setJum();
                isNoError();
            }
        });
    }

    /**
     * Uses a LIKE lookup on the item id and keeps the first matching row. Name and stock are read
     * but not kept; only harsat and tgl are stored. If no row matches, modal and tglAwalData keep
     * their previous values. An empty id resets modal to 0 but leaves tglAwalData unchanged.
     */
    private void setDataItem() {
        String itemId = actItemId.getText().toString();
        new LocalDecimal();
        if (!itemId.isEmpty()) {
            hasil = DbResult.rawQuery(GetQuery.selectLike(tabInfoItem, "namaperalatan, stok, harsat, tgl", kolomItemId, itemId));
            if (hasil.moveToNext()) {
                hasil.getString(0);
                hasil.getLocalDecimal(1);
                modal = hasil.getLocalDecimal(2);
                tglAwalData = MetDate.stringToDateDb(hasil.getString(3));
                setJum();
            }

        } else {
            modal = new LocalDecimal(0);
        }
        // Runs on every path, so the quantity is checked again whenever the item changes.
        validQ();
    }

    private void validQ() {
        validQ(edtQ, actItemId.getTvKet2(), true);
    }

    /**
     * The table descriptors and kolomTrxId are created before init and before the autocompletes,
     * because AutoItemId receives tabInfoItem. setListener runs last so that every field it
     * touches already exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_in_beban_aset, container, false);
        btnPlus = v.findViewById(R.id.btnPlusBebanAset);
        btnCal = v.findViewById(R.id.btnCalJumBebanAset);
        btnMin = v.findViewById(R.id.btnMinBebanAset);
        tvEstimasi = v.findViewById(R.id.tvEstimasiBebanAset);
        tvBeban = v.findViewById(R.id.tvBebanAsetBebanAset);
        tvJum = v.findViewById(R.id.tvJumBebanAset);
        tvOldId = v.findViewById(R.id.tvOldIdBebanAset);

        edtKet1 = v.findViewById(R.id.edtKet1BebanAset);
        edtQ = v.findViewById(R.id.edtQBebanAset);
        edtAsuransi = v.findViewById(R.id.edtAsuransiBebanAset);

        tabInfo = new TabBebanPeralatanRusak(context);
        tabInfoItem = new TabDataPeralatan(context);
        kolomTrxId = tabInfo.pk().getKolom();


        init(v);

        actIdKas = new AutoIdKas(this, v);
        actIdKas.initialize();

        // The item search uses peralatanid as its key, shows namaperalatan as the label, and maps
        // stok to the quantity and estimasi to the amount.
        actItemId = new AutoItemId(this, v, tabInfoItem) {
            @Override
            public TabInfo.KolomSearch kolomSearch() {
                TabDataPeralatan tabPeralatan = new TabDataPeralatan(context);
                TabInfo.KolomSearch kolomSearch = new TabInfo.KolomSearch(tabPeralatan.peralatanid);
                kolomSearch.setKet(tabPeralatan.namaperalatan);
                kolomSearch.setQty(tabPeralatan.stok);
                kolomSearch.setJum(tabPeralatan.estimasi);
                return kolomSearch;
            }
        };
        actItemId.initialize();

        setListener();

        return v;
    }
}
