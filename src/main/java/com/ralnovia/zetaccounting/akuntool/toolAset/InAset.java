/*
 * A data-entry fragment for one equipment asset record, with two modes. An opening-balance mode
 * applies when the table name is "peralatanawal"; otherwise a purchase mode shows supplier,
 * discount, payment and cash-account fields. Text, focus and date listeners keep the derived views
 * current: the line total in tvJum, the discount pair, the bill, the remaining debt in tvUtang,
 * the generated id in tvId and the error state checked by isNoError. tambahDb validates the form,
 * builds a DataInputAset from the views and runs the insert or update query from the subclass's
 * tabQuery, then saves the image and reruns depreciation. edit() fills the same views from the
 * stored row for getOldId(). onCreateView must bind every view and helper before the listeners are
 * attached, because every listener reads those fields.
 */
package com.ralnovia.zetaccounting.akuntool.toolAset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.Scanner.DialogScanner;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.autocompletedialog.AutoIdKas;
import com.ralnovia.zetaccounting.autocompletedialog.AutoPeopleId;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.penyusutanperalatan.kelola.PenyusutanHarian;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tool.SqlProsedur;
import com.ralnovia.zetaccounting.toolview.TglCustom;

import java.util.Date;

/**
 * Subclasses supply only tabQuery(); the view wiring, the calculations and the saving all live
 * here and are shared by both modes.
 */
public abstract class InAset extends FragIn1 {
    // ==============initialize==========================
    private ImageView civ;
    private TextView tvJum,
            tvId,
            tvOldId,
            tvUtang,
            tvCloseImage,
            tvAddImage;

    /**
     * Watchers for the two discount fields. They are attached only while their own field has
     * focus, so each reference holds the most recently created watcher.
     */
    private TextWatcher twDisPersen, twDisRp;
    private EditText edtKode,
            edtNama,
            edtQ,
            edtHarsat,
            edtBeban,
            edtEstimasi,
            edtKet,
            edtBayar,
            edtDisPersen,
            edtDisRp;

    private LinearLayout rlTgl,
            llBeli;
    private Button btnScan;
    private CheckBox chLunas;
    private TextInputLayout tilEstimasi, tilQ;
    /**
     * Chosen once in onCreateView from the table name; it picks the layout, the id source, the
     * validation rules and the column names used in edit().
     */
    private boolean isAwal;

    private AutoIdKas actIdKas;
    private AutoPeopleId actSupplierid;
    private TabDataPeralatan peralatan;
    private TglCustom tglCustom;
    /**
     * Image picked in the gallery, stored by onActivityResult and handed to MetImage when the
     * avatar is tapped; it is cleared when the image is removed.
     */
    private Intent data;

    /**
     * Wires the scanner button, which writes into edtKode, the gallery picker, the avatar tap and
     * the close icon that clears the picked image.
     */
    private void onClickListener() {
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogScanner.show(context, edtKode);
            }
        });

        tvAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.galeri(InAset.this);
            }
        });
        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old id is passed along so MetImage can work with the image already stored
                // for the record being edited.
                String id = tvOldId.getText().toString();
                MetImage.onClick(InAset.this, civ, data, id);
            }
        });
        tvCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the bitmap is not enough on its own; data is nulled as well, so a later
                // avatar tap does not reuse the removed picture.
                civ.setImageBitmap(null);
                tvCloseImage.setVisibility(View.INVISIBLE);
                data = null;
            }
        });
    }

    private void onFocusChangeListener() {
        // Runs on both focus gain and focus loss, so the name lookup and the duplicate-id check
        // repeat whenever the user leaves the code field.
        edtKode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                cekKode();
                cekId();
            }
        });
        // Metode.formatBilangan gets the focus flag, so the amount field can switch its text
        // format between editing and display.
        edtHarsat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                Metode.formatBilangan(edtHarsat, b);
            }
        });
        edtEstimasi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                Metode.formatBilangan(edtEstimasi, b);
            }
        });
        edtBeban.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                Metode.formatBilangan(edtBeban, b);
            }
        });
    }

    private void onTextChangeListener() {
        edtKode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The id must be regenerated by setId before cekId compares it, and the error
                // state is read last so it sees the errors the checks just set.
                cekKode();
                setId();
                cekId();
                isNoError();
            }
        });

        edtNama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isNoError();
            }
        });

        edtQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // tvJum must be refreshed first, because jum() parses it back and the discount,
                // bill and remaining-debt steps all read that value.
                setJumAset();
                setDisPersen();
                setTagihan();
                setSisa();
                isNoError();
            }
        });

        edtHarsat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The price feeds both the line total and, in purchase mode, the generated id. The
                // id is therefore rebuilt and rechecked here before the money fields are
                // recomputed.
                setJumAset();
                validEstimasi();
                setId();
                cekId();
                setJumAset();
                setDisPersen();
                setTagihan();
                setSisa();
                isNoError();
            }
        });

        edtEstimasi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // In opening-balance mode the estimate is the value used to build the id, so
                // changing it must regenerate and recheck tvId.
                validEstimasi();
                setId();
                cekId();
                isNoError();
            }
        });

        edtBeban.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the duplicate check reruns; the per-unit charge does not affect the total
                // or the id.
                cekId();
            }
        });

        actIdKas.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View view) {
                isNoError();
            }
        });

        actSupplierid.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View view) {
                // Changing the supplier re-evaluates whether full payment is required and
                // recomputes the bill and the remaining debt through wajibLunas.
                wajibLunas();
            }
        });
    }

    /**
     * When MetBol.cekIdAsetGanda returns true, the same message is placed on the code field and on
     * whichever field feeds the id: the estimate in opening-balance mode, the unit price
     * otherwise. tvId is colored to match, and the colour resets when the check passes. The errors
     * are not cleared here when the check passes.
     */
    private void cekId() {
        if (MetBol.cekIdAsetGanda(context, tvId, tvOldId)) {
            edtKode.setError(context.getString(R.string.msgAsetGanda2));
            if (isAwal)
                edtEstimasi.setError(context.getString(R.string.msgAsetGanda2));
            else
                edtHarsat.setError(context.getString(R.string.msgAsetGanda2));

            tvId.setTextColor(ContextCompat.getColor(context, R.color.colorMaroon));

        } else {
            tvId.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    /**
     * Matches the typed code against the equipment table's "kode" column to fill the name field,
     * then revalidates the price field.
     */
    private void cekKode() {
        Metode.checkCodeForName(peralatan, "kode", edtKode, "namaperalatan", edtNama);
        MetBol.validEdt(context, edtHarsat);
    }

    /**
     * The discount, payment and paid-checkbox listeners exist only in purchase mode, because those
     * views are hidden in opening-balance mode.
     */
    private void setBeli() {
        if (!isAwal) setListenerBeli();
    }


    /**
     * The id is built from the code, the chosen date and one amount: the per-unit estimate in
     * opening-balance mode, the unit price otherwise. Editing any of these, or the date, must call
     * this again.
     */
    private void setId() {
        LocalDecimal decimal;
        if (isAwal)
            decimal = LocalDecimal.valueOf(edtEstimasi);
        else
            decimal = LocalDecimal.valueOf(edtHarsat);

        Date date = tglCustom.getDate();
        String id = GetId.item(edtKode.getText().toString(), date, decimal);
        tvId.setText(id);
    }

    /**
     * Quantity times unit price, written as display-formatted money; for example, quantity 3 and
     * price 2,000 show 6,000.
     */
    private void setJumAset() {
        tvJum.setText(LocalDecimal.getKali(edtQ, edtHarsat).getFormatUangTv());
    }

    /**
     * Opening-balance mode hides the supplier and the purchase block and shows the estimate field.
     * Purchase mode does the reverse, and the quantity hint changes to match. This must run after
     * actSupplierid is created.
     */
    private void setTampilan() {
        if (isAwal) {
            actSupplierid.setVisibility(View.GONE);
            llBeli.setVisibility(View.GONE);
            tilEstimasi.setVisibility(View.VISIBLE);
            tilQ.setHint(context.getString(R.string.capQStokAwal));
        } else {
            actSupplierid.setVisibility(View.VISIBLE);
            llBeli.setVisibility(View.VISIBLE);
            tilEstimasi.setVisibility(View.GONE);
            tilQ.setHint(context.getString(R.string.capQty));
        }
    }

    /**
     * Only for opening-balance mode. An estimate above the unit price, for example 1,200 against a
     * price of 1,000, gets the too-large error in red text. Zero or a negative value gets the
     * must-not-be-empty error, and anything else clears the error and restores black text.
     */
    private void validEstimasi() {
        if (isAwal) {
            LocalDecimal dbHarsat = LocalDecimal.valueOf(edtHarsat);
            LocalDecimal dbEstimasi = LocalDecimal.valueOf(edtEstimasi);

            String msgError = context.getString(R.string.msgTerlaluBesar);
            String hint = "'" + edtEstimasi.getHint().toString() + "'";

            //cek estimasi > harga
            if (dbEstimasi.doubleValue() > dbHarsat.doubleValue()) {
                edtEstimasi.setError(hint + msgError);
                edtEstimasi.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
            } else if (dbEstimasi.doubleValue() <= 0) {
                edtEstimasi.setError(hint + context.getString(R.string.msgTidakBolehKosong));
            } else {
                edtEstimasi.setError(null);
                edtEstimasi.setTextColor(ContextCompat.getColor(context, R.color.black));
            }

            isNoError();
        }

    }

    /**
     * Reads the total back from tvJum's formatted text rather than recomputing it, so it is only
     * as current as the last setJumAset call.
     */
    private LocalDecimal jum() {
        return LocalDecimal.valueOf(tvJum.getText().toString());
    }

    /**
     * The snackbar appears only when wajibLunas reports true; the bill and the remaining debt are
     * recomputed either way.
     */
    private void pesanWajibLunas(View view) {
        if (wajibLunas())
            Metode.snackBar(view, MetStr.pesanWajibLunas(context, actSupplierid));
    }

    /**
     * The percentage is derived from the rupiah discount against the current total.
     */
    private void setDisPersen() {
        Metode.setDisPersen(context, jum(), edtDisRp, edtDisPersen);
    }

    /**
     * The reverse direction: the rupiah discount is derived from the percentage and the current
     * total.
     */
    private void setDisRp() {
        Metode.setDisRp(jum(), edtDisPersen, edtDisRp);
    }

    /**
     * Attached once from onCreateView in purchase mode. The discount fields get focus listeners
     * that attach or detach their text watchers, so one discount field can update the other
     * without feedback.
     */
    private void setListenerBeli() {
        chLunas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pesanWajibLunas(view);
            }
        });

        edtDisPersen.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setTwDisPersen(b);
                Metode.formatBilangan(edtDisPersen, b);
            }
        });

        edtDisRp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setTwDisRp(b);
                Metode.formatBilangan(edtDisRp, b);
            }
        });

        edtBayar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                Metode.formatBilangan(edtBayar, b);
            }
        });

        edtBayar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each payment edit updates the cash-account visibility, the remaining debt and
                // the paid checkbox from the total, the discount and the amount paid.
                actIdKas.setVisibility(edtBayar);
                setSisa();
                Metode.setLunas(chLunas, jum(), edtDisRp, edtBayar);
            }
        });

    }

    /**
     * Recomputes the bill from the total and the discount, with edtBayar and chLunas passed in; it
     * is called after every change to the quantity, price or discount.
     */
    private void setTagihan() {
        Metode.setTagihan(jum(), edtDisRp, edtBayar, chLunas);
    }

    /**
     * On focus gain a fresh watcher is attached, so typing a percentage updates the rupiah
     * discount, the bill and the debt. On focus loss it is removed, so when edtDisRp later writes
     * into this field, no watcher fires back and no loop starts between the two fields.
     */
    private void setTwDisPersen(boolean b) {
        if (b) {
            twDisPersen = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    setDisRp();
                    setTagihan();
                    setSisa();
                }
            };
            edtDisPersen.addTextChangedListener(twDisPersen);
        } else {
            // A removal failure is caught and reported with a toast instead of being thrown to the
            // caller.
            try {
                edtDisPersen.removeTextChangedListener(twDisPersen);
            } catch (Exception e) {
                Tos.error("removeTwDisPersen Gagal :\n" + e.getMessage());
            }
        }
    }

    /**
     * The mirror of setTwDisPersen for the rupiah field: the watcher is live only while this field
     * has focus, and it drives the percentage, the bill and the debt.
     */
    private void setTwDisRp(boolean b) {
        if (b) {
            twDisRp = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    setDisPersen();
                    setTagihan();
                    setSisa();
                }
            };
            edtDisRp.addTextChangedListener(twDisRp);
        } else {
            try {
                edtDisRp.removeTextChangedListener(twDisRp);
            } catch (Exception e) {
                Tos.error("removeTwDisRp Gagal :\n" + e.getMessage());
            }
        }
    }

    /**
     * Remaining debt is the total less the discount and the payment, with a zero passed as the
     * extra argument. For example, a total of 10,000 with a discount of 1,000 and a payment of
     * 4,000 leaves 5,000.
     */
    private void setSisa() {
        LocalDecimal sisa = LocalDecimal.sisa(jum(), LocalDecimal.valueOf(0L), edtDisRp, edtBayar);
        tvUtang.setText(sisa.getFormatUangTv());
    }

    /**
     * Returns MetBol's verdict on the checkbox, the supplier and the payment, and recomputes the
     * bill and the debt before returning.
     */
    private boolean wajibLunas() {
        boolean bol = MetBol.wajibLunas(chLunas, actSupplierid, edtBayar);
        setTagihan();
        setSisa();
        return bol;
    }

    // =========tabel and searching======================
    protected abstract TabInfo tabQuery();

    /**
     * Insert and update both use the single TabInfo returned by the subclass.
     */
    @Override
    protected TabInfo tabInsert() {
        return tabQuery();
    }

    @Override
    protected TabInfo tabUpdate() {
        return tabQuery();
    }

    // ==========Do==============================

    protected DataInputAset getDataInput() {
        // Both dates are read from the same picker, so the entry date and the edit date stored are
        // always equal.
        String tgl = tglCustom.getDateForDb();
        String tglEdit = tglCustom.getDateForDb();
        String supplierId = actSupplierid.getText().toString();
        String id = tvId.getText().toString();
        String kode = edtKode.getText().toString();
        String oldId = tvOldId.getText().toString();
        String namaPeralatan = edtNama.getText().toString();
        String ket = edtKet.getText().toString();
        String idKas = actIdKas.getText().toString();

        LocalDecimal harsat = LocalDecimal.valueOf(edtHarsat);
        LocalDecimal beban = LocalDecimal.valueOf(edtBeban);
        LocalDecimal qty = LocalDecimal.valueOf(edtQ.getText().toString());
        // Depreciation is stored as a total across the quantity. For example, quantity 2 with a
        // per-unit charge of 50 gives 100, and edit() divides it back by the quantity.
        LocalDecimal penyusutan = qty.kali(beban);
        LocalDecimal estimasiValue = LocalDecimal.valueOf(edtEstimasi.getText().toString());

        LocalDecimal nilaiEstimasi;

        // The stored estimate is a total. In opening-balance mode it is the per-unit estimate
        // times quantity, for example 300 times 2 gives 600. In purchase mode the full purchase
        // value, price times quantity, is used.
        if (isAwal)
            nilaiEstimasi = estimasiValue.kali(qty);
        else
            nilaiEstimasi = harsat.kali(qty);

        LocalDecimal dis = LocalDecimal.valueOf(edtDisRp.getText().toString());
        LocalDecimal bayar = LocalDecimal.valueOf(edtBayar.getText().toString());

        // The record key is the generated id shown in tvId, not the typed code.
        DataInputAset data = new DataInputAset(id);
        data.setTgl(tgl);
        data.setKode(kode);
        data.setNamaPeralatan(namaPeralatan);
        data.setSupplierid(supplierId);
        data.setKet1(ket);
        data.setHarsat(harsat);
        data.setPenyusutan(penyusutan);
        data.setQty(qty);
        data.setDis(dis);
        data.setIdkas(idKas);
        data.setBayar(bayar);
        data.setEstimasi(nilaiEstimasi);
        data.setTglEdit(tglEdit);
        data.setOldId(oldId);

        return data;
    }

    /**
     * Inserts only if the id matches no row in the equipment table; otherwise the first column of
     * the match is shown in the duplicate-equipment toast. Returns true only when the insert query
     * ran successfully, and any exception gives false.
     */
    private boolean addPeralatan(String id, String query) {
        boolean bol = false;

        try {
            // The match uses the equipment table, not the subclass's table, so the check covers
            // all assets regardless of mode.
            Hasil cBrg = DbResult.rawQuery(GetQuery.selectLike(peralatan, "*", id));
            if (cBrg.moveToNext()) {
                //kalo barang terdaftar
                String namaTerdaftar = cBrg.getString(0);
                Tos.alatGanda(context, namaTerdaftar);
            } else {
                if (Metode.executeDb(query))
                    bol = true;
            }
        } catch (Exception e) {
            Tos.error("met.cekperalatanGanda : " + e.getMessage());
        }
        return bol;
    }

    /**
     * Marks the required fields first, then decides. Only purchase mode also checks the cash and
     * supplier autocompletes and enables or disables the add button.
     */
    @Override
    public boolean isNoError() {
        MetBol.validEdt(context, edtKode);
        MetBol.validEdt(context, edtNama);
        MetBol.validEdt(context, edtHarsat);
        MetBol.validEdt(context, edtQ);

        if (isAwal) {
            LocalDecimal dbEstimasi = LocalDecimal.valueOf(edtEstimasi.getText().toString());
            // The estimate field is marked through validEdt only when its value is zero, leaving
            // other estimate errors to validEstimasi.
            if (dbEstimasi.doubleValue() == 0)
                MetBol.validEdt(context, edtEstimasi);

            return isNotError(true, edtKode, edtNama, edtHarsat, edtQ, edtEstimasi);
        } else {
            // Both checks always run, so the error marks on every field stay current even when the
            // first check already fails.
            boolean noError = isNotError(edtKode, edtNama, edtHarsat, edtQ);
            boolean noError2 = isNotError(new AutoCompleteForDialog[]{actIdKas, actSupplierid});
            setEnableBtnAdd(noError && noError2);
            return (noError && noError2);
        }

    }

    /**
     * Does nothing more when resetEditMode() returns true. Otherwise it clears the fields for the
     * current mode, the shared fields, the image, the errors and the date, and recomputes the
     * now-empty total.
     */
    @Override
    public void reset() {
        if (!resetEditMode()) {
            if (isAwal) {
                edtEstimasi.setText(null);
            } else {
                edtDisPersen.setText(null);
                edtDisRp.setText(null);
                edtBayar.setText(null);
                actIdKas.updateKet();
            }
            edtKode.setText(null);
            edtNama.setText(null);
            edtQ.setText(null);
            edtHarsat.setText(null);
            edtBeban.setText(null);
            edtKet.setText(null);
            civ.setImageBitmap(null);
            tvCloseImage.setVisibility(View.GONE);
            tglCustom.setDate(MetDate.tglSkrg());

            edtKode.setError(null);
            edtNama.setError(null);
            edtHarsat.setError(null);
            edtEstimasi.setError(null);
            edtQ.setError(null);
            actIdKas.setError(null);

            setJumAset();
        }
    }

    @Override
    public void tambahDb() {
        // Nothing is written unless validation passes, but the calculation check at the end runs
        // in every case.
        if (isNoError()) {
            DataInputAset data = getDataInput();
            TabInfo tabInsert = tabInsert();
            String q_add = tabInsert.queryInsert();
            String q_edit = tabUpdate().queryUpdate(getOldId());
            String id = data.peralatanid;
            boolean sukses = true;

            //hapus penyusutan terakhir
            PenyusutanHarian.delete(getOldId());

            // The last daily-depreciation entry for the old id is deleted before either branch,
            // even if the save that follows fails. The edit path updates the row keyed by
            // getOldId(), and the new path goes through the duplicate-checked insert. The image is
            // saved only after a successful write.
            if (isEditMode()) //Edit Peralatan
            {
                Metode.insertData1(data.tglEdit);
                if (Metode.executeDb(q_edit))
                    MetImage.save(context, id, civ, tvCloseImage, getOldId());
                else
                    sukses = false;

                if (sukses) {
                    getActivity().setResult(Activity.RESULT_OK);
                    Tos.berhasilSimpan(context);
                }

            } else //simpan baru
            {
                Metode.insertData1(data.tgl);
                if (addPeralatan(id, q_add))
                    MetImage.save(context, id, civ, tvCloseImage, getOldId());
                else
                    sukses = false;

                if (sukses) {
                    getActivity().setResult(Activity.RESULT_OK);
                    Tampil.snackBarBerhasilSimpan(this, tabInsert);
                }
            }

            // After a save, the equipment's last date is updated and depreciation is entered
            // again. The form is then reset for the next entry, with focus back on the code field.
            if (sukses) {
                SqlProsedur.updateTglAkhirPeralatan(MetBol.dbMySQL(), data.peralatanid);
                PenyusutanHarian.inputPenyusutan(getActivity());
                reset();
                edtKode.requestFocus();
                getActivity().setResult(Activity.RESULT_OK);
            } else {
                // An edit that fails shows a longer message naming the item; a failed new entry
                // shows the generic failure message.
                if (isEditMode()) {
                    String hasil = context.getString(R.string.msgGagalSimpan) +
                            " '" + edtNama.getText()
                            + "'" +
                            context.getString(R.string.msgGagalHapusFk) + "\n" +
                            "(" + context.getString(R.string.capBebanRusakAsetTetap) + ")";

                    Tos.Long(context, hasil);
                } else {
                    Tos.gagalSimpan(this);
                }
            }
        }

        MetBol.cekKesalahanKalkulasi();
    }

    @Override
    public void edit() {
        // Loads the row for getOldId() from the subclass's table; if none matches, the form is
        // left unchanged.
        Hasil c = DbResult.rawQuery(GetQuery.selectLike(tabInfo(), "*", getOldId()));
        if (c.moveToNext()) {
            tvOldId.setVisibility(View.VISIBLE);
            rlTgl.setVisibility(View.VISIBLE);

            // ======================ambil data dari table==================
            LocalDecimal dbDisRp = new LocalDecimal(0);
            LocalDecimal dbBayar = new LocalDecimal(0);
            String harga;
            LocalDecimal dbQawal, dbJumlah;
            // The column names differ by mode. Opening-balance rows give "harga", "qawal", "mawal"
            // and a total estimate that is divided back to a per-unit value; purchase rows give
            // the supplier, the discount, the cash account and the payment.
            if (isAwal) {
                harga = c.getLocalDecimal(c.getColumnIndex("harga")).getFormatUangEdt();
                dbQawal = c.getLocalDecimal(c.getColumnIndex("qawal"));
                dbJumlah = c.getLocalDecimal(c.getColumnIndex("mawal"));

                // harga estimasi = nilai estimasi / q
                LocalDecimal hargaEstimasi = c.getLocalDecimal(c.getColumnIndex("estimasi")).bagi(dbQawal);
                // For example, a stored estimate of 600 with an opening quantity of 2 shows as 300
                // per unit.
                edtEstimasi.setText(hargaEstimasi.getFormatUangEdt());
            } else {
                String supplierid = c.getString(c.getColumnIndex("supplierid"));
                dbQawal = c.getLocalDecimal(c.getColumnIndex("qperalatan"));
                harga = c.getLocalDecimal(c.getColumnIndex("harsatperalatan")).getFormatUangEdt();
                dbJumlah = c.getLocalDecimal(c.getColumnIndex("jumperalatan"));
                dbDisRp = c.getLocalDecimal(c.getColumnIndex("dis"));
                String idKas = c.getString(c.getColumnIndex("idkas"));
                dbBayar = c.getLocalDecimal(c.getColumnIndex("pembayaran"));
                actSupplierid.setText(supplierid);
                actIdKas.setText(idKas);
            }
            String tgl = c.getString(c.getColumnIndex("tgl"));
            String kode = c.getString(c.getColumnIndex("kode"));
            String nama = c.getString(c.getColumnIndex("namaperalatan"));
            String ket1 = c.getString(c.getColumnIndex("ket1"));

            // ==================== beban =======================
            // rumus beban = penyusutan / q
            LocalDecimal beban = c.getLocalDecimal(c.getColumnIndex("penyusutan")).bagi(dbQawal);

            // ======================tampilkan di view==================
            tglCustom.setDateFromDb(tgl);
            tvId.setText(getOldId());
            tvOldId.setText(getOldId());
            edtKode.setText(kode);
            edtNama.setText(nama);
            edtHarsat.setText(harga);
            edtQ.setText(dbQawal.floatToPlainString());
            edtBeban.setText(beban.getFormatUangEdt());
            edtKet.setText(ket1);
            tvJum.setText(dbJumlah.getFormatUangTv());

            // The discount percentage and the remaining debt are computed from the stored total,
            // not from jum(), so they match the saved row.
            if (!isAwal) {
                edtDisRp.setText(dbDisRp.getFormatUangEdt());
                Metode.setDisPersen(context, dbJumlah, edtDisRp, edtDisPersen);

                edtBayar.setText(dbBayar.getFormatUangEdt());
                LocalDecimal sisa = LocalDecimal.sisa(dbJumlah, edtDisRp, edtBayar);
                tvUtang.setText(sisa.getFormatUangTv());
                Metode.setLunas(chLunas, dbJumlah, edtDisRp, edtBayar);
            }

            // Shows the image already stored under the old id.
            Tampil.bitmapInImageView(context, civ, tvCloseImage, getOldId());
        }
    }

    /**
     * Supplies the picker's current date to the base fragment.
     */
    @Override
    public Date tgl() {
        return tglCustom.getDate();
    }

    /**
     * Order matters here. Views and the equipment table are bound first, and isAwal is decided
     * before init(v). The autocompletes and the date picker are created next, because setTampilan
     * and the listeners use them. Listeners are attached last, so no watcher fires against an
     * unset field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int id = R.layout.fragment_in_aset;
        View v = inflater.inflate(id, container, false);

        //view
        edtKode = v.findViewById(R.id.tiedtKodeAset);
        edtNama = v.findViewById(R.id.tiedtNamaAset);
        edtQ = v.findViewById(R.id.tiedtQAset);
        edtHarsat = v.findViewById(R.id.tiedtHarsatAset);
        edtBeban = v.findViewById(R.id.tiedtBebanSusutAset);
        edtEstimasi = v.findViewById(R.id.tiedtEstimasiAset);
        edtKet = v.findViewById(R.id.tiedtKet1Aset);
        tvId = v.findViewById(R.id.tvIdAset);
        tvOldId = v.findViewById(R.id.tvoldIdAset);
        tvJum = v.findViewById(R.id.tvJumAset);
        btnScan = v.findViewById(R.id.btnScanAset);
        rlTgl = v.findViewById(R.id.llTglAset);
        chLunas = v.findViewById(R.id.chLunasAset);
        edtBayar = v.findViewById(R.id.tiedtBayarAset);
        edtDisPersen = v.findViewById(R.id.tiedtDisPersenAset);
        edtDisRp = v.findViewById(R.id.tiedtDisRpAset);
        llBeli = v.findViewById(R.id.llBeliAset);
        tilEstimasi = v.findViewById(R.id.tilEstimasiAset);
        tilQ = v.findViewById(R.id.tilQAset);
        tvUtang = v.findViewById(R.id.tvUtangAset);

        civ = v.findViewById(R.id.civProfil);
        tvCloseImage = v.findViewById(R.id.tvCloseCivProfil);
        tvAddImage = v.findViewById(R.id.tvAddCivProfil);

        peralatan = new TabDataPeralatan(context);

        // The mode depends only on the table name of tabInfo(); any other name is treated as
        // purchase mode.
        isAwal = tabInfo().namaTab().equals("peralatanawal");
        init(v);

        // =======autoCompleteKas==================

        actIdKas = new AutoIdKas(this, v);
        actIdKas.initialize();

        // =======AutoPeopleId==================
        TabDataSupplier supplier = new TabDataSupplier(context);
        actSupplierid = new AutoPeopleId(this, v, supplier);
        actSupplierid.initialize();

        // =======Tanggal==================
        tglCustom = new TglCustom(context, v) {
            @Override
            public void onDateChange() {
                setId();
                cekId();
            }
        };
        tglCustom.setHint(getString(R.string.capTglMulaiPenyusutan));
        tglCustom.setFree(isAwal);

        // =======Settingan========
        tvOldId.setVisibility(View.GONE);
        // Layout and purchase listeners depend on isAwal, so they run after it is set.
        setTampilan();
        setBeli();

        // =======add Listener========
        onClickListener();
        onFocusChangeListener();
        onTextChangeListener();

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 203 is used. The picture is shown and the
        // intent is kept for saving.
        if (resultCode == Activity.RESULT_OK && requestCode == 203) {
            Tampil.bitmapInImageView(context, civ, tvCloseImage, data);
            this.data = data;
        }
    }

    /**
     * A plain holder that carries one form's values from getDataInput to the save step. The
     * amounts are already derived: depreciation and estimate hold totals across the quantity.
     */
    public static class DataInputAset {
        public String tgl,
                tglEdit,
                kode,
                namaPeralatan,
                supplierid,
                ket1,
                idkas;
        public LocalDecimal harsat,
                penyusutan,
                qty,
                dis,
                bayar,
                estimasi;

        public String oldId, peralatanid;

        /**
         * The generated id is fixed at construction; every other field is set through the setters
         * or directly, since all are public.
         */
        public DataInputAset(String peralatanid) {
            this.peralatanid = peralatanid;
        }

        public void setTgl(String tgl) {
            this.tgl = tgl;
        }

        public void setTglEdit(String tglEdit) {
            this.tglEdit = tglEdit;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }

        public void setNamaPeralatan(String namaPeralatan) {
            this.namaPeralatan = namaPeralatan;
        }

        public void setSupplierid(String supplierid) {
            this.supplierid = supplierid;
        }

        public void setKet1(String ket1) {
            this.ket1 = ket1;
        }

        public void setHarsat(LocalDecimal harsat) {
            this.harsat = harsat;
        }

        public void setPenyusutan(LocalDecimal penyusutan) {
            this.penyusutan = penyusutan;
        }

        public void setQty(LocalDecimal qty) {
            this.qty = qty;
        }

        public void setDis(LocalDecimal dis) {
            this.dis = dis;
        }

        public void setIdkas(String idkas) {
            this.idkas = idkas;
        }

        public void setBayar(LocalDecimal bayar) {
            this.bayar = bayar;
        }

        public void setEstimasi(LocalDecimal estimasi) {
            this.estimasi = estimasi;
        }

        public void setOldId(String oldId) {
            this.oldId = oldId;
        }
    }
}
