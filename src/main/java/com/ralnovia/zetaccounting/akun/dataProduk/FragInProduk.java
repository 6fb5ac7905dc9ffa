/*
 * A form fragment for adding or editing one product row: the code, name, opening quantity, hpp,
 * grosir and eceran prices, satuan and a picture. In edit mode, edit() loads the row whose id is
 * getOldId() into the fields. It also keeps that row's beli, jual, prive, beban and retur
 * quantities in fields so that saving can carry them over. Text and focus listeners keep
 * tvProdukid (derived from kode and hpp) and tvJumProduk (quantity times hpp) current while the
 * user types, and they flag prices that are too low. tambahDb() validates the form and then either
 * inserts a row, or runs two updates on the existing row.
 */
package com.ralnovia.zetaccounting.akun.dataProduk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.Scanner.DialogScanner;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;

import java.util.Date;

public class FragInProduk extends FragIn1 {

    private EditText edtKode, edtNama, edtQ, edtHpp, edtGrosir, edtEceran, edtSatuan;
    /**
     * tvOldProdukid holds the id loaded by edit() and is the key used for the update and the
     * image. tvProdukid holds the id recomputed from kode and hpp, which becomes the row's new
     * produkid.
     */
    private TextView tvOldProdukid, tvProdukid, tvJumProduk;
    private ImageView civ;
    private TextView tvCloseImage, tvAddImage;
    private Button btnScan;
    /**
     * Used as column metadata for building the select in edit() and for checkCodeForName;
     * tabInfo() returns it.
     */
    private TabDataProduk produk;
    /**
     * Stock movement quantities that no field on this form edits. onCreateView sets each to a new
     * LocalDecimal, edit() overwrites them from the row, and tabInsert, tabUpdate and tambahDb
     * write them back unchanged.
     */
    private LocalDecimal qBeli, qJual, qPrive, qBeban, qReturBeli, qReturJual;
    /**
     * Result intent of the last picture pick, kept from onActivityResult so the image click
     * handler can pass it on. The close-image action clears it.
     */
    private Intent data;


    /**
     * Runs on every kode text change and kode focus change, pairing the kode and namaproduk
     * columns with their fields.
     */
    private void checkCodeForName() {
        Metode.checkCodeForName(produk, "kode", edtKode, "namaproduk", edtNama);
    }

    private void cekId() {
        // Guarded because it is called from text watchers on both fields. setId runs first at each
        // call site, so tvProdukid already holds the freshly derived id.
        if (edtHpp != null && edtKode != null)
            cekId(edtKode, edtHpp, tvProdukid);
    }


    //==============================================================================================

    @Override public void edit() {
        //01.select kode,namaproduk,modal,grosir,eceran,qawal,mawal,ket1,beli,jual,prive,beban,returbeli,returjual from ...
        String q = GetQuery.kolomSelect(new KolomInfo[]{produk.kode, produk.namaproduk, produk.modal, produk.grosir, produk.eceran,
                produk.qawal, produk.mawal, produk.ket1, produk.beli, produk.jual, produk.prive, produk.beban, produk.returbeli, produk.returjual});
        // The result columns come back in the order of the KolomInfo array above, so getters 0 to
        // 13 depend on that order. Reordering the array without changing the indexes would put
        // values in the wrong fields.
        Hasil r = DbResult.rawQuery(GetQuery.selectLike(tabInfo(), q, getOldId()));

        // Only the first matching row is read. With no match, the fields keep their current values
        // and tvOldProdukid stays hidden.
        if (r.moveToNext()) {
            tvOldProdukid.setVisibility(View.VISIBLE);

            String kode = r.getString(0);
            String nama = r.getString(1);
            String hpp = r.getLocalDecimal(2).getFormatUangEdt();
            String grosir = r.getLocalDecimal(3).getFormatUangEdt();
            String eceran = r.getLocalDecimal(4).getFormatUangEdt();
            // The quantity is shown as a plain number, while the money columns use the edit money
            // format so they can be parsed back by LocalDecimal.valueOf.
            String qAwal = r.getLocalDecimal(5).floatToPlainString();
            String jumhpp = r.getLocalDecimal(6).getFormatUangEdt();
            String satuan = r.getString(7);
            // These quantities are not shown; they are kept so that tabUpdate and tambahDb can
            // recompute stok from them.
            qBeli = r.getLocalDecimal(8);
            qJual = r.getLocalDecimal(9);
            qPrive = r.getLocalDecimal(10);
            qBeban = r.getLocalDecimal(11);
            qReturBeli = r.getLocalDecimal(12);
            qReturJual = r.getLocalDecimal(13);

            // Both ids start as the loaded id. tvProdukid is overwritten by setId whenever kode or
            // hpp text changes, while tvOldProdukid keeps the key of the row being edited.
            tvOldProdukid.setText(getOldId());
            tvProdukid.setText(getOldId());
            edtKode.setText(kode);
            edtNama.setText(nama);
            edtQ.setText(qAwal);
            edtHpp.setText(hpp);
            edtGrosir.setText(grosir);
            edtEceran.setText(eceran);
            tvJumProduk.setText(jumhpp);
            edtSatuan.setText(satuan);

            // Shows the stored picture for the loaded id and sets the visibility of the close
            // control.
            Tampil.bitmapInImageView(context, civ, tvCloseImage, getOldId());
        }
    }

    //==============================================================================================

    private void onClickLinstener() {
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner writes into edtKode, which fires the kode watcher, so the id and
                // name check are refreshed as if typed.
                DialogScanner.show(context, edtKode);
            }
        });

        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the pending picture result and the old id, so the handler works on the
                // picture tied to the edited row.
                MetImage.onClick(FragInProduk.this, civ, data, tvOldProdukid.getText().toString());
            }
        });

        tvCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing data as well means a later image click no longer sees the discarded
                // pick.
                civ.setImageBitmap(null);
                tvCloseImage.setVisibility(View.INVISIBLE);
                data = null;
            }
        });

        tvAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {Tampil.galeri(FragInProduk.this);}
        });
    }

    private void onTextChangeListener() {
        edtKode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Order matters: setId writes the new id into tvProdukid before cekId is handed
                // that view.
                validEdt();
                checkCodeForName();
                setId();
                cekId();
            }
        });

        edtNama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                validEdt();
            }
        });

        edtQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // The quantity only affects the total, not the id or the price checks.
                setJum();
            }
        });

        edtHpp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // hpp feeds the total, the id (GetId.item takes hpp) and both price checks, so
                // every dependent value is refreshed here.
                validEdt();
                setJum();
                setId();
                cekId();
                validEceran();
                validGrosir();
            }
        });

        edtEceran.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                validEdt();
                validEceran();
                validGrosir();
            }
        });

        edtGrosir.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                validEceran();
                validGrosir();
            }
        });
    }

    private void onFocusChangeListener() {
        edtKode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                validEdt();
                checkCodeForName();
                setId();
            }
        });

        edtNama.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                validEdt();
            }
        });

        edtHpp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // formatBilangan is given hasFocus, so the number is reformatted differently on
                // entering and on leaving the field before the checks re-run.
                Metode.formatBilangan(edtHpp, hasFocus);
                validEdt();
                validEceran();
                setId();
            }
        });

        edtEceran.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Metode.formatBilangan(edtEceran, hasFocus);
                validEdt();
                validEceran();
            }
        });

        edtGrosir.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Metode.formatBilangan(edtGrosir, hasFocus);
                validGrosir();
            }
        });
    }

    //==============================================================================================

    @Override public void reset() {
        // Fields are cleared only when resetEditMode() returns false. Clearing edtKode and edtHpp
        // fires their watchers, which recompute tvProdukid and tvJumProduk from the empty fields.
        if (!resetEditMode()) {
            edtKode.setText(null);
            edtNama.setText(null);
            edtQ.setText(null);
            edtHpp.setText(null);
            edtGrosir.setText(null);
            edtEceran.setText(null);

            civ.setImageBitmap(null);
            tvCloseImage.setVisibility(View.GONE);
        }
    }

    @Override public boolean isNoError() {
        // Only these four fields are checked. Quantity, grosir and satuan do not block saving
        // here, though validGrosir may mark grosir.
        MetBol.validEdt(context, edtKode);
        MetBol.validEdt(context, edtEceran);
        MetBol.validEdt(context, edtNama);
        MetBol.validEdt(context, edtHpp);

        return isNotError(new EditText[]{edtEceran, edtNama, edtKode, edtHpp});
    }

    /**
     * The product form has no date, so null is returned.
     */
    @Override public Date tgl() {return null;}

    //==============================================================================================

    //01.SET ID
    private void setId() {
        String kode = edtKode.getText().toString();
        // The id depends on both the kode text and the hpp value, so editing either one can give
        // the row a new produkid on save.
        String proid = GetId.item(kode, LocalDecimal.valueOf(edtHpp));
        tvProdukid.setText(proid);
    }

    //02.SET JUM
    private void setJum() {
        // Example: quantity 10 and hpp 2000 show 20000. tabInsert and tabUpdate read this text
        // back as mawal, so mawal is only as current as the last setJum call.
        tvJumProduk.setText(LocalDecimal.getKali(edtQ, edtHpp).getFormatUangTv());
    }

    //==============================================================================================

    @Override public TabDataProduk tabInfo() {return produk;}

    /**
     * Builds a new row. For a new product, stok and mstok equal the opening quantity and the
     * opening total, and the movement columns take whatever the q fields hold.
     */
    @Override protected TabDataProduk tabInsert() {
        //01.produkid,kode,namaproduk,ket1,modal,grosir,eceran,qawal,mawal,beli,jual,prive,beban,stok,mstok
        String proid = tvProdukid.getText().toString();
        String kode = edtKode.getText().toString();
        String nama = edtNama.getText().toString();
        String ket1 = edtSatuan.getText().toString();
        LocalDecimal hargaEceran, hppKecil, qAwal, mAwal, jumGrosir;
        hargaEceran = LocalDecimal.valueOf(edtEceran);
        hppKecil = LocalDecimal.valueOf(edtHpp);
        qAwal = LocalDecimal.valueOf(edtQ);
        // mawal is parsed from the displayed total, not recomputed from quantity and hpp.
        mAwal = LocalDecimal.valueOf(tvJumProduk);
        jumGrosir = LocalDecimal.valueOf(edtGrosir);
        // A zero grosir is stored as the eceran price. Example: grosir 0 and eceran 5000 store
        // grosir 5000.
        jumGrosir = jumGrosir.doubleValue() == 0 ? hargaEceran : jumGrosir;

        TabDataProduk p = new TabDataProduk(context);
        p.produkid.setValueDb(proid);
        p.kode.setValueDb(kode);
        p.namaproduk.setValueDb(nama);
        p.ket1.setValueDb(ket1);
        p.modal.setValueDb(hppKecil);
        p.grosir.setValueDb(jumGrosir);
        p.eceran.setValueDb(hargaEceran);
        p.qawal.setValueDb(qAwal);
        p.mawal.setValueDb(mAwal);

        p.beli.setValueDb(qBeli);
        p.jual.setValueDb(qJual);
        p.prive.setValueDb(qPrive);
        p.beban.setValueDb(qBeban);
        p.stok.setValueDb(qAwal);
        p.mstok.setValueDb(mAwal);

        return p;
    }

    /**
     * Builds the full row written by the first update in tambahDb, keyed by the old id.
     */
    @Override protected TabDataProduk tabUpdate() {
        //01.produkid,kode,namaproduk,modal,grosir,eceran,qawal,mawal,beli,jual,prive,beban,stok,mstok,ket1
        String proid = tvProdukid.getText().toString();
        String kode = edtKode.getText().toString();
        String nama = edtNama.getText().toString();
        LocalDecimal hargaEceran, hppKecil, qAwal, mAwal, jumGrosir, beli, jual, prive, beban, stok, mstok;
        hargaEceran = LocalDecimal.valueOf(edtEceran);
        hppKecil = LocalDecimal.valueOf(edtHpp);
        qAwal = LocalDecimal.valueOf(edtQ);
        mAwal = LocalDecimal.valueOf(tvJumProduk);
        jumGrosir = LocalDecimal.valueOf(edtGrosir.getText().toString());
        String ket1 = edtSatuan.getText().toString();

        beli = qBeli;
        jual = qJual;
        prive = qPrive;
        beban = qBeban;

        // Stock is opening quantity plus beli minus jual, prive and beban. Example: 20 + 4 − 6 − 1
        // − 2 = 15, and with hpp 1500, mstok is 22500.
        stok = qAwal.tambah(beli).kurang(jual).kurang(prive).kurang(beban);
        mstok = stok.kali(hppKecil);

        // Same fallback as in tabInsert: a zero grosir takes the eceran price.
        jumGrosir = jumGrosir.doubleValue() == 0 ? hargaEceran : jumGrosir;

        TabDataProduk p = new TabDataProduk(context);
        p.produkid.setValueDb(proid);
        p.kode.setValueDb(kode);
        p.namaproduk.setValueDb(nama);
        p.modal.setValueDb(hppKecil);
        p.grosir.setValueDb(jumGrosir);
        p.eceran.setValueDb(hargaEceran);
        p.qawal.setValueDb(qAwal);
        p.mawal.setValueDb(mAwal);
        p.beli.setValueDb(beli);
        p.jual.setValueDb(jual);
        p.prive.setValueDb(prive);
        p.beban.setValueDb(beban);
        p.stok.setValueDb(stok);
        p.mstok.setValueDb(mstok);
        p.ket1.setValueDb(ket1);
        return p;
    }

    //==============================================================================================

    @Override public void tambahDb() {
        if (isNoError()) {
            // oldId selects the row to update, and newId is the id the row carries after the first
            // update.
            String oldId = tvOldProdukid.getText().toString();
            String newId = tvProdukid.getText().toString();

            LocalDecimal hpp, qAwal, stok, mstok;
            hpp = LocalDecimal.valueOf(edtHpp.getText().toString());
            qAwal = LocalDecimal.valueOf(edtQ.getText().toString());
            // This stock adds retur columns that tabUpdate leaves out, and the second update
            // overwrites the stok written by the first. Example: awal 10, jual 3, beli 5, prive 0,
            // beban 1, returJual 2, returBeli 1 gives 12, while tabUpdate gives 11. With modal
            // 2000, mstok is 24000.
            stok = qAwal.kurang(qJual).tambah(qBeli).kurang(qPrive).kurang(qBeban).tambah(qReturJual).kurang(qReturBeli);
            mstok = stok.kali(hpp);

            // Edit mode runs two updates. The first writes the whole row under oldId and may
            // change its produkid, so the second targets newId and writes only the movement and
            // stock columns. If the first fails, nothing else runs. If the second fails, the first
            // stays applied and the screen stays open.
            if (isEditMode()) {
                TabDataProduk p = tabUpdate();
                if (Metode.executeDb(p.queryUpdate(oldId))) {

                    TabDataProduk tabStok = new TabDataProduk(context);
                    tabStok.beli.setValueDb(qBeli);
                    tabStok.jual.setValueDb(qJual);
                    tabStok.prive.setValueDb(qPrive);
                    tabStok.beban.setValueDb(qBeban);
                    tabStok.stok.setValueDb(stok);
                    tabStok.mstok.setValueDb(mstok);

                    if (Metode.executeDb(tabStok.queryUpdate(newId))) {
                        // The picture is saved under the new id, with the old id also handed over.
                        MetImage.save(context, newId, civ, tvCloseImage, oldId);

                        // After an edit, the result is set to OK and the screen closes.
                        getActivity().setResult(Activity.RESULT_OK);
                        Tos.berhasilSimpan(context);
                        getActivity().finish();
                    }
                }
            } else {
                // After an insert, the screen stays open: a snackbar confirms the save and reset()
                // clears the form for the next product.
                TabInfo p = tabInsert();
                if (Metode.executeDb(p.queryInsert())) {
                    MetImage.save(context, newId, civ, tvCloseImage, oldId);

                    getActivity().setResult(Activity.RESULT_OK);
                    Tampil.snackBarBerhasilSimpan(this, p, newId);
                    reset();
                }
            }
        } else {
            // With invalid input nothing is written; only a message is shown.
            Tos.dataTidakValid(context);
        }
    }

    //==============================================================================================

    private void validEdt() {}

    private void validEceran() {
        LocalDecimal modal = LocalDecimal.valueOf(edtHpp.getText().toString());
        LocalDecimal eceran = LocalDecimal.valueOf(edtEceran.getText().toString());
        String err = getString(R.string.msgHargaRendah);
        String msg = "'" + edtEceran.getHint().toString() + "'";

        // Eceran is flagged when it is below hpp or zero; equal passes. Example: with hpp 2000,
        // eceran 2000 passes, while 1999 and 0 are flagged.
        if (eceran.doubleValue() < modal.doubleValue() || eceran.doubleValue() == 0) {
            edtEceran.setError(msg + err);
            edtEceran.setTextColor(getResources().getColor(R.color.colorRed));

        } else {
            edtEceran.setError(null);
            edtEceran.setTextColor(getResources().getColor(R.color.black));
        }
    }

    private void validGrosir() {
        LocalDecimal modal = LocalDecimal.valueOf(edtHpp.getText().toString());
        LocalDecimal grosir = LocalDecimal.valueOf(edtGrosir.getText().toString());
        String err = getString(R.string.msgHargaRendah);
        String msg = "'" + edtGrosir.getHint().toString() + "'";

        // Grosir is flagged only when it is positive and at or below hpp. Example: with hpp 2000,
        // grosir 2000 is flagged, while 0 (which save replaces with eceran) and 2001 pass.
        boolean m = grosir.doubleValue() <= modal.doubleValue();
        boolean h = grosir.doubleValue() > 0;
        if (m & h) {
            edtGrosir.setError(msg + err);
            edtGrosir.setTextColor(getResources().getColor(R.color.colorRed));

        } else {
            edtGrosir.setError(null);
            edtGrosir.setTextColor(getResources().getColor(R.color.black));
        }
    }

    //==============================================================================================

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in_produk, container, false);

        edtKode = (EditText) view.findViewById(R.id.tiedtKodeProduk);
        edtNama = (EditText) view.findViewById(R.id.tiedtNamaProduk);
        edtQ = (EditText) view.findViewById(R.id.tiedtQProduk);
        edtHpp = (EditText) view.findViewById(R.id.tiedtHppProduk);
        edtGrosir = (EditText) view.findViewById(R.id.tiedtGrosirProduk);
        edtEceran = (EditText) view.findViewById(R.id.tiedtEceranProduk);
        edtSatuan = (EditText) view.findViewById(R.id.tiedtSatuanProduk);

        btnScan = (Button) view.findViewById(R.id.btnScanProduk);

        tvOldProdukid = (TextView) view.findViewById(R.id.tvOldProdukid);
        tvProdukid = (TextView) view.findViewById(R.id.tvProdukid);
        tvJumProduk = (TextView) view.findViewById(R.id.tvJumProduk);

        civ = (ImageView) view.findViewById(R.id.civProfil);
        tvCloseImage = (TextView) view.findViewById(R.id.tvCloseCivProfil);
        tvAddImage = (TextView) view.findViewById(R.id.tvAddCivProfil);

        // produk and the movement fields are set before super.init and before the listeners, so
        // edit() and the save methods find them ready.
        produk = new TabDataProduk(context);
        tvOldProdukid.setVisibility(View.GONE);

        qBeli = new LocalDecimal();
        qJual = new LocalDecimal();
        qPrive = new LocalDecimal();
        qBeban = new LocalDecimal();
        qReturBeli = new LocalDecimal();
        qReturJual = new LocalDecimal();

        // init runs after every view is bound and before the listeners are attached.
        super.init(view);

        onClickLinstener();
        onTextChangeListener();
        onFocusChangeListener();
        return view;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code is taken: the picture is shown and the intent is
        // kept for the image click handler.
        if (resultCode == Activity.RESULT_OK && requestCode == 203) {
            Tampil.bitmapInImageView(context, civ, tvCloseImage, data);
            this.data = data;
        }
    }

}
