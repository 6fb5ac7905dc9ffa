/*
 * Form for creating or editing one cash account: its code, category, holder name, note, opening
 * balance and an optional picture. onCreateView binds the views and wires the listeners, and
 * edit() fills the fields from the stored row found with getOldId(). tambahDb() validates the
 * form, builds a TabKas through tabUpdate or tabInsert depending on isEditMode(), runs the query
 * and stores the picture under the id derived from the code. The Intent of a picked image is kept
 * in data and shared by onActivityResult, the image click handler and the remove-image action,
 * while the category box is refilled from stored categories on every text change.
 */
package com.ralnovia.zetaccounting.akun.kas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.autocomplete.AdapterAutoComplete;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogInformasi;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;

import java.util.ArrayList;
import java.util.Date;

public class FragInKas extends FragIn1 {

    private AutoCompleteTextView acetKategori;
    private EditText edtKodeKas, edtAtasNama, edtKet1, edtKasAwal;
    private TextInputLayout tilKodeKas;
    private Button btnClose, btnInfoIdKas, btnInfoKategori;
    /**
     * tvOldIdKas holds the id of the row being edited; tambahDb passes its text to queryUpdate and
     * MetImage.save, and the image click handler passes it to MetImage.onClick.
     */
    private TextView tvOldIdKas, tvAddImage, tvCloseImage;
    private ImageView civ;
    /**
     * Result Intent of the last picked image; it is set in onActivityResult and set back to null
     * when the picture is removed.
     */
    private Intent data;

    @Override
    public TabKas tabInfo() {
        return new TabKas(context);
    }

    /**
     * The id is not typed in; it comes from GetId.item applied to the typed code, the opening
     * balance is parsed from edtKasAwal as a LocalDecimal, and the d and k fields start at 0f for
     * a new row.
     */
    @Override
    protected TabKas tabInsert() {
        String kodekas = edtKodeKas.getText().toString();
        String idkas = GetId.item(kodekas);

        String kategori = acetKategori.getText().toString();
        String atasnama = edtAtasNama.getText().toString();
        String ket1 = edtKet1.getText().toString();

        LocalDecimal awal = new LocalDecimal(edtKasAwal.getText().toString());


        TabKas tabKas = new TabKas(context);
        tabKas.idkas.setValueDb(idkas);
        tabKas.kodekas.setValueDb(kodekas);
        tabKas.kategori.setValueDb(kategori);
        tabKas.atasnama.setValueDb(atasnama);
        tabKas.ket1.setValueDb(ket1);

        tabKas.awal.setValueDb(awal);

        tabKas.d.setValueDb(0f);
        tabKas.k.setValueDb(0f);

        return tabKas;
    }

    /**
     * Reads the same fields as tabInsert but does not set d or k; tambahDb uses it only in edit
     * mode, through queryUpdate(oldId).
     */
    @Override
    protected TabKas tabUpdate() {
        String kodekas = edtKodeKas.getText().toString();
        String idkas = GetId.item(kodekas);

        String kategori = acetKategori.getText().toString();
        String atasnama = edtAtasNama.getText().toString();
        String ket1 = edtKet1.getText().toString();

        LocalDecimal awal = new LocalDecimal(edtKasAwal.getText().toString());


        TabKas tabKas = new TabKas(context);
        tabKas.idkas.setValueDb(idkas);
        tabKas.kodekas.setValueDb(kodekas);
        tabKas.kategori.setValueDb(kategori);
        tabKas.atasnama.setValueDb(atasnama);

        tabKas.awal.setValueDb(awal);
        tabKas.ket1.setValueDb(ket1);
        return tabKas;
    }

    /**
     * Does nothing unless isNoError() passes. In edit mode it updates the row keyed by oldId, runs
     * TabKas.calculate(), stores the picture and finishes the activity with RESULT_OK. In insert
     * mode the activity stays open: it shows a snackbar, then closes the FAB and resets the form
     * for the next entry. A failed query ends in Tos.gagalSimpan.
     */
    @Override
    public void tambahDb() {
        if (isNoError()) {
            String kodekas = edtKodeKas.getText().toString();
            String idkas = GetId.item(kodekas);
            boolean sukses = false;
            String oldId = tvOldIdKas.getText().toString();
            if (isEditMode()) {
                String query = tabUpdate().queryUpdate(oldId);
                if (Metode.executeDb(query)) {
                    // The calculation runs only after executeDb reports success, so it runs
                    // against the row as just written.
                    new TabKas(getContext()).calculate();
                    Tos.berhasilSimpan(getContext());
                    getActivity().setResult(Activity.RESULT_OK);

                    // The picture is keyed by the id derived from the current code, and the id the
                    // row had before editing is passed as well.
                    MetImage.save(getContext(), idkas, civ, tvCloseImage, oldId);

                    getActivity().finish();
                    sukses = true;
                }
            } else {
                TabKas tabKas = tabInsert();
                String query = tabKas.queryInsert();

                if (Metode.executeDb(query)) {
                    getActivity().setResult(Activity.RESULT_OK);
                    MetImage.save(getContext(), idkas, civ, tvCloseImage, oldId);
                    Tampil.snackBarBerhasilSimpan(this, tabKas);
                    sukses = true;
                }
            }
            // After a successful edit reset() does nothing, because it clears fields only outside
            // edit mode and the activity is already finishing.
            if (sukses) {
                Metode.tutupFab(this);
                reset();
            } else {
                Tos.gagalSimpan(this);
            }
        }
    }

    /**
     * Loads the row for getOldId() into the form. The order of allkolom fixes the cursor indexes 0
     * to 4 read below, so the array and the getString calls must change together. Only the first
     * matching row is used, and nothing happens when none matches.
     */
    @Override
    public void edit() {
        TabKas tabKas = tabInfo();
        KolomInfo[] allkolom = {tabKas.kategori, tabKas.atasnama, tabKas.ket1,
                tabKas.kodekas, tabKas.awal
        };

        String kolom = GetQuery.kolomSelect(allkolom);
        String query = GetQuery.selectLike(tabInfo(), kolom, getOldId());
        Hasil c = DbResult.rawQuery(query);

        if (c.moveToNext()) {
            String kategori = c.getString(0);
            String atasnama = c.getString(1);
            String ket1 = c.getString(2);
            String kodekas = c.getString(3);

            LocalDecimal awal = c.getLocalDecimal(4);


            // The old id is shown and kept here because tambahDb later reads it as the key of the
            // row to update.
            tvOldIdKas.setVisibility(View.VISIBLE);
            tvOldIdKas.setText(getOldId());
            edtKodeKas.setText(kodekas);

            acetKategori.setText(kategori);
            edtAtasNama.setText(atasnama);

            // The balance is written in edit format; the focus listener on edtKasAwal reformats it
            // once the field loses focus.
            edtKasAwal.setText(awal.getFormatUangEdt());
            edtKet1.setText(ket1);

            Tampil.bitmapInImageView(getContext(), civ, tvCloseImage, getOldId());
        }
    }

    /**
     * Clears code, category, holder name, note, the category clear button and the picture, but
     * only when adding, so a form being edited keeps its values.
     */
    @Override
    public void reset() {
        if (!isEditMode()) {
            edtKodeKas.setText(null);
            acetKategori.setText(null);
            edtAtasNama.setText(null);
            edtKet1.setText(null);
            btnClose.setVisibility(View.GONE);
            civ.setImageBitmap(null);
        }
    }

    /**
     * Shows the derived id as the error text under the code field: a non-empty code shows "ID : "
     * followed by GetId.item of that code, and an empty code clears the message. It then calls the
     * inherited cekId(EditText) and checks the field again.
     */
    private void cekId() {
        if (edtKodeKas.getText().toString().isEmpty()) {
            tilKodeKas.setError(null);
        } else {
            String idkas = GetId.item(edtKodeKas.getText().toString());
            tilKodeKas.setError("ID : " + idkas);
        }
        cekId(edtKodeKas);
        isNotError(true, edtKodeKas);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A result with request code 203 is drawn into civ, and its Intent is kept so that a
            // later click on the picture can use it.
            if (requestCode == 203) {
                Tampil.bitmapInImageView(getContext(), civ, tvCloseImage, data);
                this.data = data;
            }
        }
    }

    /**
     * MetBol.validEdt runs on the code field only when that field is empty, and always on the
     * category and holder name. The result is whatever isNotError returns for those three fields;
     * the note and the opening balance are never checked.
     */
    @Override
    protected boolean isNoError() {
        if (edtKodeKas.getText().toString().isEmpty()) MetBol.validEdt(getContext(), edtKodeKas);

        MetBol.validEdt(getContext(), acetKategori);
        MetBol.validEdt(getContext(), edtAtasNama);
        return
                isNotError(true, edtKodeKas, acetKategori, edtAtasNama);
    }

    /**
     * The form has no date field, so the date is null.
     */
    @Override
    public Date tgl() {
        return null;
    }

    /**
     * The views must be bound before init, setAutoCompleteListener and setListener run, because
     * all three use these fields. setAutoCompleteListener also fills the category list straight
     * away.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View inflat = inflater.inflate(R.layout.fragment_in_jenis_kas, container, false);

        edtKodeKas = inflat.findViewById(R.id.edtIdKasJk);
        tilKodeKas = inflat.findViewById(R.id.tilIdKasJk);
        acetKategori = inflat.findViewById(R.id.actKategoriJk);
        edtAtasNama = inflat.findViewById(R.id.edtAtasNamaJk);
        edtKasAwal = inflat.findViewById(R.id.edtAwalJk);
        edtKet1 = inflat.findViewById(R.id.edtKet1Jk);
        tvOldIdKas = inflat.findViewById(R.id.tvOldIdKasJk);
        btnClose = inflat.findViewById(R.id.btnCloseJk);
        btnInfoIdKas = inflat.findViewById(R.id.btnInfoIdKasJk);
        btnInfoKategori = inflat.findViewById(R.id.btnInfoKategoriJk);

        civ = inflat.findViewById(R.id.civProfil);
        tvCloseImage = inflat.findViewById(R.id.tvCloseCivProfil);
        tvAddImage = inflat.findViewById(R.id.tvAddCivProfil);

        init(inflat);
        setAutoCompleteListener();
        setListener();
        return inflat;
    }

    /**
     * The info buttons show fixed help dialogs. The text watchers re-validate on every edit, and
     * the picture views manage the data field.
     */
    private void setListener() {
        btnInfoIdKas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String judul = getString(R.string.capKodeKas);
                String pesan = getString(R.string.msgInfoIdKas);
                DialogInformasi.tampil(getContext(), judul, pesan);
            }
        });

        btnInfoKategori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String judul = getString(R.string.capKategoriAkun);
                String pesan = getString(R.string.msgInfoKategoriAkun);
                DialogInformasi.tampil(getContext(), judul, pesan);
            }
        });


        // Each change to the code refreshes the id hint under it and runs validation again.
        edtKodeKas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                cekId();
                isNoError();
            }
        });

        edtAtasNama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isNoError();
            }
        });

        // Metode.formatBilangan gets the focus state, so the balance can be shown one way while
        // typing and another way after focus leaves.
        edtKasAwal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Metode.formatBilangan(edtKasAwal, hasFocus);
            }
        });

        // Passes the stored picker result and the current old id, so MetImage.onClick can act on
        // either a freshly picked image or the saved one.
        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetImage.onClick(FragInKas.this, civ, data, tvOldIdKas.getText().toString());
            }
        });

        // Clearing data here means a later click on the picture no longer sees the removed image.
        tvCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                civ.setImageBitmap(null);
                tvCloseImage.setVisibility(View.INVISIBLE);
                data = null;
            }
        });

        tvAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.galeri(FragInKas.this);
            }
        });
    }

    /**
     * The clear button shows only while the category box has text. The focus listener also hides
     * it when focus leaves, and the text watcher shows or hides it on each edit.
     */
    private void setAutoCompleteListener() {
        isiAutoComplete();
        acetKategori.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    acetKategori.showDropDown();
                    if (acetKategori.getText().toString().isEmpty()) {
                        btnClose.setVisibility(View.GONE);
                    } else {
                        btnClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnClose.setVisibility(View.GONE);
                }
            }
        });
        acetKategori.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The suggestions are queried again on every keystroke, so the drop-down is
                // filtered by the text typed so far.
                isiAutoComplete();
                isNoError();
                if (acetKategori.getText().toString().isEmpty()) {
                    btnClose.setVisibility(View.GONE);
                } else {
                    btnClose.setVisibility(View.VISIBLE);
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acetKategori.setText(null);
            }
        });
    }

    /**
     * With an empty box the query selects every category; otherwise selectFilter narrows it by the
     * typed text. Grouping by kategori drops duplicates, and the list is sorted in ascending
     * order. Each suggestion uses the category both as its label and as its value. A new adapter
     * replaces the old one on every call.
     */
    private void isiAutoComplete() {
        ArrayList<AdapterAutoComplete.BarisAutoTextView> arrayList = new ArrayList<>();
        String text = acetKategori.getText().toString();
        String query;
        if (text.isEmpty()) {
            query = GetQuery.select(tabInfo(), "kategori")
                    + " group by kategori"
                    + " order by kategori asc";
        } else {
            query = GetQuery.selectFilter(tabInfo(), text, "kategori")
                    + " group by kategori"
                    + " order by kategori asc";
        }

        Hasil c = DbResult.rawQuery(query);
        while (c.moveToNext()) {
            String kategori = c.getString(0);
            AdapterAutoComplete.BarisAutoTextView nBarisAutoTextView =
                    new AdapterAutoComplete.BarisAutoTextView(kategori, kategori);
            arrayList.add(nBarisAutoTextView);
        }
        AdapterAutoComplete adapterDropdownCustom =
                new AdapterAutoComplete(getContext(), arrayList);
        acetKategori.setAdapter(adapterDropdownCustom);
    }
}
