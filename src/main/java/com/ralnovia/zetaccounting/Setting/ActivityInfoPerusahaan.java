/*
 * Shows a form that either adds a new company record or edits an existing one, depending on
 * whether the launching intent carries an "idperusahaan" extra. On creation the views are bound. A
 * background task then loads the lowercased names of all other companies for the duplicate-name
 * check and, in edit mode, the stored fields that prefill the form. Listeners enable the save
 * button only while the name is non-empty and unused, and show or hide the depreciation end-date
 * picker with its checkbox. Saving runs an insert or update SQL statement, copies the values into
 * Aplikasi's global state, saves the image, adjusts depreciation rows when editing and closes the
 * screen.
 */
package com.ralnovia.zetaccounting.Setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.dialog.DialogInformasi;
import com.ralnovia.zetaccounting.penyusutanperalatan.kelola.PenyusutanHarian;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.toolview.ImageViewLayout;
import com.ralnovia.zetaccounting.toolview.TglCustom;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;
import java.util.Date;

public class ActivityInfoPerusahaan extends ActUtama {


    private EditText edtNama, edtEmail, edtTlp, edtAlamat;
    private Button btnSave;
    /**
     * Null means a new company is being added; otherwise it is the id of the record being edited,
     * and it also decides the button caption, the load queries and the save statement.
     */
    private String idPerusahaan;
    /**
     * Lowercased names of every company except the one being edited, filled by the background load
     * and read on each keystroke by namaTersedia.
     */
    private ArrayList<String> namaPerusahaan;
    private ProgressBar progress;
    private ImageViewLayout imageView;
    private CheckBox chBatasTgl;
    private TextView tvInfoBatas;
    private TextInputLayout tilNama;

    /**
     * Picker for the depreciation end date; its visibility follows chBatasTgl and its value is
     * stored in the ket column.
     */
    private TglCustom tglCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_perusahaan);

        initView();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a successful result with request code 203 is handled, by passing the returned
        // intent to the image view; every other code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            //  HASIL CROP GAMBAR
            if (requestCode == 203) {
                imageView.showImage(data);
            }
        }
    }

    private void initView() {
        edtNama = (EditText) findViewById(R.id.edtNamaUsaha);
        tilNama = (TextInputLayout) findViewById(R.id.tilNamaUsaha);
        edtAlamat = (EditText) findViewById(R.id.edtAlamatUsaha);
        edtTlp = (EditText) findViewById(R.id.edtTlpUsaha);
        edtEmail = (EditText) findViewById(R.id.edtEmailUsaha);
        btnSave = (Button) findViewById(R.id.btnSaveUsaha);
        progress = (ProgressBar) findViewById(R.id.progress);
        chBatasTgl = (CheckBox) findViewById(R.id.chBatasTglUsaha);
        tvInfoBatas = (TextView) findViewById(R.id.tvInfoBatasPenyusutanUsaha);

        // tglCustom must exist before tampilDataLama and setListener below, because the load may
        // set its date and the checkbox listeners toggle it.
        imageView = new ImageViewLayout(this);

        //  ----------      CEK APAKAH KE AKASUN BARU ATAU BUKAN
        try {
            // With no extras, getExtras() returns null and this call throws, so the catch is what
            // leaves idPerusahaan null and selects add mode.
            idPerusahaan = getIntent().getExtras().getString("idperusahaan");
            Tos.cekError("isEdit = true");
        } catch (Exception e) {
            Tos.cekError("isEdit = false");
            idPerusahaan = null;
        }

        btnSave.setText(getString(idPerusahaan == null ? R.string.capAdd : R.string.capSave));
        //  -----------------------------------------------------------

        initToolbar_lama();
        setTitle(R.string.capInfoUsaha);
        initTglCustom();
        tampilDataLama();
        setListener();
        Aplikasi.tampilIaOnCreate();

        Metode.logAnalytics(this);
    }

    private void initTglCustom() {
        tglCustom = new TglCustom(this);
        tglCustom.setFree(true);
        // Starts hidden while the box is unchecked; onFinish of the load may later check it, and
        // the change listener then shows the picker.
        tglCustom.setVisibility(chBatasTgl.isChecked() ? View.VISIBLE : View.GONE);
        tglCustom.setHint(getString(R.string.capTglAkhirPenyusutanAsetTetap));
    }

    /**
     * Compares the lowercased input with the lowercased stored names, so "Toko A" matches "toko
     * a", but spaces are not trimmed, so "toko a " does not; returns false while the list is still
     * empty.
     */
    private boolean namaTersedia() {

        String value = edtNama.getText().toString().toLowerCase();

        //  CEK APAKAH NAMA TERSEBUT TELAH TERSEDIA / SUDAH ADA

        boolean ditemukan = false;
        for (String namaLama : namaPerusahaan) {
            if (value.equals(namaLama)) {
                ditemukan = true;
                break;
            }
        }
        return ditemukan;
    }

    //  MENGGANDAKAN TANDA KUTIP AGAR AMAN DI DALAM LITERAL SQL
    private static String escapeSql(String value) {
        // Doubling each single quote keeps the value inside its SQL string literal, e.g. O'Neil
        // becomes O''Neil.
        return value.replace("'", "''");
    }

    private void setListener() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpan();
                if (namaPerusahaan == null) {
                    //  SECARA OTOMATIS MEMBUAT DATA CUSTOMER ID, SUPPLIER ID, CATEGORY & KAS ID
                    Metode.defaultCustomerid(ActivityInfoPerusahaan.this);
                    Metode.defaultSupplierid(ActivityInfoPerusahaan.this);
                    Metode.defaultCategory(ActivityInfoPerusahaan.this);
                    Metode.defaultKas(ActivityInfoPerusahaan.this);
                }
            }
        });

        edtNama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Three outcomes: an empty name is flagged and disables saving, a name already in
                // namaPerusahaan gets an error of the typed name plus the "already exists" text
                // and disables saving, and anything else clears the error and enables the button.
                boolean isEmpty = edtNama.getText().toString().isEmpty();

                if (isEmpty) {
                    MetBol.validEdt(ActivityInfoPerusahaan.this, edtNama);
                    btnSave.setEnabled(false);
                } else if (namaTersedia()) {
                    edtNama.setError(edtNama.getText().toString() + getString(R.string.msgSudahAda));
                    btnSave.setEnabled(false);
                } else {
                    edtNama.setError(null);
                    btnSave.setEnabled(true);
                }
            }
        });

        chBatasTgl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tglCustom.setVisibility(chBatasTgl.isChecked() ? View.VISIBLE : View.GONE);
            }
        });

        chBatasTgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs on a user tap after the check state has flipped; if the box was just
                // checked and Aplikasi.sudahDibeli returns false, it is unchecked again, which
                // also hides the picker through the change listener.
                if (chBatasTgl.isChecked()) {
                    //  CEK APAKAH SUDAH BERLANGGANAN ATAU BELUM
                    if (!Aplikasi.sudahDibeli(ActivityInfoPerusahaan.this, chBatasTgl)) {
                        chBatasTgl.setChecked(false);
                    }
                }
            }
        });

        tvInfoBatas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = getString(R.string.capTglAkhirPenyusutanAsetTetap);
                String msg = getString(R.string.msgBatasPenyusutan);
                DialogInformasi.tampil(ActivityInfoPerusahaan.this, title, msg);
            }
        });
    }

    private void simpan() {

        boolean isAkunBaru = idPerusahaan == null;

        // Only marks the field; the empty-name check below is what stops the save.
        MetBol.validEdt(this, edtNama);

        String nama = edtNama.getText().toString();
        String alamat = edtAlamat.getText().toString();
        String tlp = edtTlp.getText().toString();
        String email = edtEmail.getText().toString();
        // Stays empty when the box is unchecked; tampilDataLama reads an empty or null ket as no
        // depreciation limit.
        String ket = "";

        //  ket MENYIMPAN BATAS PENYUSUTAN
        if (chBatasTgl.isChecked()) {
            ket = tglCustom.getDateForDb();
        }

        boolean namaKosong = nama.isEmpty();

        if (namaKosong) {
            Tos.inputKosong(this, getString(R.string.capNamaUsahaMu));
        } else {

            // Generated from the current time and used only on the insert path, where autoexport
            // is also set to '1'; the update path matches on the existing idPerusahaan instead.
            String idperusahaansementara = GetId.usaha(new Date());

            //  Kalau ke akasun baru maka INSERT, jika lain nya maka UPDATE
            String db = isAkunBaru ?
                    "insert into dataperusahaan (idperusahaan, namaperusahaan, alamat, tlp, email, ket, autoexport) " +
                            "values ('" + idperusahaansementara + "', '" + escapeSql(nama) + "', '" + escapeSql(alamat) + "', '" + escapeSql(tlp) + "', '" + escapeSql(email) + "', '" + ket + "', '1')" :

                    "update dataperusahaan set namaperusahaan = '" + escapeSql(nama) + "', alamat = '" + escapeSql(alamat) + "', tlp = '" + escapeSql(tlp) + "', email = '" + escapeSql(email) + "', ket = '" + ket + "' " +
                            "where idperusahaan = '" + escapeSql(idPerusahaan) + "'";

            //  cek apakah berhasil execute db
            boolean berhasil = Metode.executeDb(db);

            if (berhasil) {
                if (isAkunBaru) {
                    // Writes the new company's id into the properti row with lineid 1 before the
                    // in-memory item is built from the same values.
                    Metode.executeDb("update properti set isiString = '" + idperusahaansementara + "' where lineid = 1");
                    TabDataPerusahaan.InfoPerusahaan item = new TabDataPerusahaan.InfoPerusahaan(idperusahaansementara);

                    //  simpan dan set ke global memory
                    item.setTitle(nama);
                    item.setAlamat(alamat);
                    item.setTlp(tlp);
                    item.setEmail(email);
                    item.setKet(ket);
                    Aplikasi.setPerusahaan(item);
                    Tos.berhasilTambah(this);

                    // The image is stored under the newly generated id, so it is saved only after
                    // the insert has succeeded.
                    imageView.save(idperusahaansementara);
                } else {
                    TabDataPerusahaan.InfoPerusahaan item = new TabDataPerusahaan.InfoPerusahaan(idPerusahaan);

                    //  set ke global memory
                    item.setTitle(nama);
                    item.setAlamat(alamat);
                    item.setTlp(tlp);
                    item.setEmail(email);
                    item.setKet(ket);
                    Aplikasi.setPerusahaan(item);

                    imageView.save(idPerusahaan);

                    Tos.berhasilSimpan(this);

                    // Edit mode only; for example, with the box checked and a limit before today,
                    // rows dated after the limit are deleted, while an unchecked box or a limit of
                    // today or later runs the daily depreciation input instead.
                    boolean batasPenyusutanKurangDariTglSkrg = chBatasTgl.isChecked() && tglCustom.getDate().before(MetDate.tglSkrg());
                    if (batasPenyusutanKurangDariTglSkrg) {
                        //  HAPUS PENYUSUTAN SETELAH BATAS PENYUSUTAN
                        deletePenyusutanPeralatan(tglCustom.getDate(), idPerusahaan);
                    } else {
                        PenyusutanHarian.inputPenyusutan(this);
                    }
                }

                //  GLOBALIKAN VARIABLE INI
                Aplikasi.batasPenyusutan = chBatasTgl.isChecked() ? tglCustom.getDate() : null;

                // Reached after every successful insert or update, once Aplikasi.batasPenyusutan
                // has been set to the picker date or null; the defaults are then ensured and the
                // screen closes, while a failed statement keeps it open with an error toast.
                Metode.defaultCustomerid(this);
                Metode.defaultSupplierid(this);
                Metode.defaultCategory(this);
                Metode.defaultKas(this);

                finish();
            } else {
                Tos.gagalSimpan(this);
            }
        }

    }

    /**
     * Deletes only rows with tgl strictly after the limit, so the limit day itself stays, and only
     * for this company; the last-depreciation date is reset only if the delete succeeds.
     */
    private void deletePenyusutanPeralatan(Date batasPenyusutan, String idPerusahaan) {
        String batasTgl = MetStr.getDateForDb(batasPenyusutan);
        String db = "delete from penyusutanperalatan" +
                GetQuery.whereAnd("tgl > '" + batasTgl + "'",
                        "idperusahaan = '" + escapeSql(idPerusahaan) + "'");
        boolean berhasilDelete = Metode.executeDb(db);
        if (berhasilDelete) {
            PenyusutanHarian.resetTglPenyusutanAkhir(idPerusahaan);
        }
    }

    private void tampilDataLama() {

        // Recreated before the task starts, so namaTersedia sees an empty list rather than null
        // until the background query fills it.
        namaPerusahaan = new ArrayList<>();

        // Queries run in doInBackground, and the form is filled in onFinish; the progress bar is
        // passed to the task.
        new BackgroundTask(this, progress) {

            boolean dataTersedia = false;
            Hasil[] listHasil;

            @Override
            protected void doInBackground() {
                //  BAGIAN INI BERFUNGSI UNTUK MENYIMPAN SELURUH NAMA PERUSAHAAN SAAT INI YG SUDAH TERSEDIA

                ArrayList<String> db = new ArrayList<>();

                // QUERY DBnya
                if (idPerusahaan == null) {
                    // Add mode sends one query, so every existing name counts as taken.
                    db.add("select namaperusahaan from dataperusahaan");
                } else {
                    // Edit mode sends two queries: the first leaves out the current record so that
                    // keeping its own name is not flagged as a duplicate, and the second fetches
                    // that record's fields.
                    db.add("select namaperusahaan from dataperusahaan"
                            + " where idperusahaan != '" + escapeSql(idPerusahaan) + "'");
                    db.add("select namaperusahaan, alamat, tlp, email, ket"
                            + " from dataperusahaan"
                            + " where idperusahaan = '" + escapeSql(idPerusahaan) + "'");
                }

                listHasil = DbResult.rawQuery(db);
                // Results come back in query order, so index 0 always holds the name list.
                Hasil h = listHasil[0];

                while (h.moveToNext()) {
                    namaPerusahaan.add(h.getString(0).toLowerCase());
                }
            }

            @Override
            protected void onFinish() {
                // APABILA PERUSAHAAN DALAM MODE EDIT

                if (idPerusahaan != null) {
                    // Index 1 exists only in edit mode, matching the second query added above.
                    Hasil r = listHasil[1];

                    if (r.moveToNext()) {
                        String nama = r.getString(0);
                        String alamat = r.getString(1);
                        String tlp = r.getString(2);
                        String email = r.getString(3);
                        String ket = r.getString(4); //  keterangan hanya menandakan batasPenyusutan

                        //  SET VALUENYA
                        edtNama.setText(nama);
                        // The error slot of the name layout is used to show the record's id under
                        // the field.
                        tilNama.setError("ID : " + idPerusahaan);
                        edtAlamat.setText(alamat);
                        edtTlp.setText(tlp);
                        edtEmail.setText(email);
                        // A null or empty ket leaves the limit off; otherwise it is parsed into
                        // the picker first and then the box is checked, which shows the picker.
                        if (ket == null || ket.isEmpty()) {
                            chBatasTgl.setChecked(false);
                        } else {
                            tglCustom.setDateFromDb(ket);
                            chBatasTgl.setChecked(true);
                        }

                        //  SET IS_DATA_TERSEDIA
                        dataTersedia = true;
                    }
                    // Called even when no matching row was found.
                    imageView.showImage(idPerusahaan);
                }

                // Home/up navigation is enabled only when the edited record was loaded, so add
                // mode never enables it here.
                if (dataTersedia) {
                    //  AKTIFKAN HOMEKEY
                    getSupportActionBar().setHomeButtonEnabled(true);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
            }
        }.execute("AIP");
    }
}
