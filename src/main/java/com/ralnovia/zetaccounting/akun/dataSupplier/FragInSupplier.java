/*
 * Handles the supplier entry form, which creates a new supplier row or edits an existing one, with
 * an optional profile image and contact import. In edit mode, edit() loads the row found by the
 * old id, fills the fields and keeps eight running totals in the jum fields. tambahDb() then
 * updates the row, saves the image, and writes those totals back with a remaining balance rebuilt
 * from the edited opening balance. In insert mode the remaining balance starts equal to the
 * opening balance, and the form is reset after a successful save. The name is checked on every
 * text change, on losing focus, and once when the view is created.
 */
package com.ralnovia.zetaccounting.akun.dataSupplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogKalkulator;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

import java.util.Date;

public class FragInSupplier extends FragIn1{

    private EditText edtNamaSupplier, edtAlamat, edtTlp, edtLalu;
    private TextInputLayout tilNamaSupplier;
    private TextView tvOldId, tvCloseImage, tvAddImage, tvCal, tvContact1, tvContact2;
    private ImageView civ;
    /**
     * Picker result kept by onActivityResult for request 203 and handed to MetImage.onClick; set
     * back to null when the image is removed.
     */
    private Intent data;
    private Context context;
    private Activity activity;
    /**
     * Totals loaded by edit() from the existing row. They feed the remaining balance in
     * tabUpdate() and tambahDb() and are written back as loaded in edit mode; they are only
     * assigned when edit() finds a row.
     */
    private LocalDecimal jumProduk, jumSaldo, jumLengkap, jumPeralatan, jumJasa, jumKas, jumDis, jumBayar;

    public FragInSupplier() {
        // Required empty public constructor
    }
    /**
     * Puts the id that GetId.item derives from the typed name into the name layout's error slot,
     * or clears it when the name is empty, then hands the field to the parent's cekId and
     * isNotError.
     */
    private void cekSupplierid(){
        if(edtNamaSupplier.getText().toString().isEmpty())
            tilNamaSupplier.setError(null);
        else tilNamaSupplier.setError(GetId.item(edtNamaSupplier.getText().toString()));
        cekId(edtNamaSupplier);
        isNotError(true, edtNamaSupplier);
    }

    @Override
    public void edit() {
        TabDataSupplier tab=new TabDataSupplier(context);
        // The column order fixes the cursor indices read below: 0 address, 1 phone, 2 opening
        // balance, 3 name, 4 to 11 the eight totals.
        String selectKolom=GetQuery.kolomSelect(
                tab.alamat.getTabKolom(),
                tab.tlp.getTabKolom(),
                tab.periodelalu.getTabKolom(),
                tab.nama.getTabKolom(),
                tab.produk.getTabKolom(),
                tab.saldo.getTabKolom(),
                tab.perlengkapan.getTabKolom(),
                tab.peralatan.getTabKolom(),
                tab.jasa.getTabKolom(),
                tab.kas.getTabKolom(),
                tab.dis.getTabKolom(),
                tab.pembayaran.getTabKolom()
        );
        // Only the first matching row is read; with no match the fields stay empty and the totals
        // stay unset.
        Hasil c=DbResult.rawQuery(GetQuery.selectLike(tabInfo(), selectKolom, getOldId()));
        if(c.moveToNext()){
            String alamat=c.getString(0);
            String tlp=c.getString(1);
            // The opening balance is formatted for editing rather than kept as a LocalDecimal,
            // because it goes straight into edtLalu.
            String saldo=c.getLocalDecimal(2).getFormatUangEdt();
            String namaSupplier=c.getString(3);
            jumProduk=c.getLocalDecimal(4);
            jumSaldo=c.getLocalDecimal(5);
            jumLengkap=c.getLocalDecimal(6);
            jumPeralatan=c.getLocalDecimal(7);
            jumJasa=c.getLocalDecimal(8);
            jumKas=c.getLocalDecimal(9);
            jumDis=c.getLocalDecimal(10);
            jumBayar=c.getLocalDecimal(11);

            // The old id shown here is read back from tvOldId in tambahDb() as the key of the row
            // to update.
            tvOldId.setVisibility(View.VISIBLE);
            tvOldId.setText(getOldId());
            edtNamaSupplier.setText(namaSupplier);
            edtAlamat.setText(alamat);
            edtTlp.setText(tlp);
            edtLalu.setText(saldo);
            Tampil.bitmapInImageView(context,civ,tvCloseImage, getOldId());

        }
    }

    @Override
    protected boolean isNoError() {
        // Only the name is required; address, phone and opening balance may be blank.
        return !edtNamaSupplier.getText().toString().isEmpty();
    }

    private void onTextChangeLinstener(){
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cekSupplierid();
            }
        };
        edtNamaSupplier.addTextChangedListener(textWatcher);
    }
    private void onClickLinstener(){
        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the id currently shown in tvOldId, so an edited supplier's existing image
                // is the one acted on.
                MetImage.onClick(FragInSupplier.this,civ,data, tvOldId.getText().toString());
            }
        });
        tvCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                civ.setImageBitmap(null);
                tvCloseImage.setVisibility(View.INVISIBLE);
                // Dropping data discards the picker result kept by onActivityResult along with the
                // shown bitmap.
                data=null;
            }
        });
        tvAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.galeri(FragInSupplier.this);
            }
        });
        tvCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calculator is bound to the opening-balance field.
                new DialogKalkulator(context,edtLalu);
            }
        });
        tvContact1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both contact buttons start the same contact picker; its result comes back to
                // onActivityResult.
                Tampil.actKontak(FragInSupplier.this,getString(R.string.capPilihSupplier));
            }
        });
        tvContact2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tampil.actKontak(FragInSupplier.this,getString(R.string.capPilihSupplier));
            }
        });
    }
    private void onFocusChangeListener(){
        edtNamaSupplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus)
                    cekSupplierid();
            }
        });
        edtLalu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Receives the focus state, so the number formatting of the opening balance
                // changes as the field gains or loses focus.
                Metode.formatBilangan(edtLalu,hasFocus);
            }
        });
    }

    @Override
    public void reset() {
        // When resetEditMode() returns true the fields are left untouched; otherwise every input
        // and the image are cleared.
        if (!resetEditMode()) {
            edtNamaSupplier.setText(null);
            edtAlamat.setText(null);
            edtTlp.setText(null);
            edtLalu.setText(null);
            civ.setImageBitmap(null);
            tvCloseImage.setVisibility(View.GONE);
        }
    }

    @Override
    public TabDataSupplier tabInfo() {
        // A new TabDataSupplier is built on each call, so tabInsert() and tabUpdate() each fill
        // their own value holder.
        return new TabDataSupplier(context);
    }

    @Override
    protected TabDataSupplier tabInsert() {
        String namaSupplier=edtNamaSupplier.getText().toString();
        String supplierId=GetId.item(namaSupplier);
        String alamat=edtAlamat.getText().toString();
        String tlp=edtTlp.getText().toString();
        LocalDecimal periodeLalu=LocalDecimal.valueOf(edtLalu);
        TabDataSupplier tab=tabInfo();
        tab.supplierid.setValueDb(supplierId);
        tab.nama.setValueDb(namaSupplier);
        tab.alamat.setValueDb(alamat);
        tab.tlp.setValueDb(tlp);
        tab.periodelalu.setValueDb(periodeLalu);
        // A new supplier has no movements yet, so the remaining balance equals the opening
        // balance, for example 500 gives sisa 500.
        tab.sisa.setValueDb(periodeLalu);
        return tab;
    }

    @Override
    protected TabDataSupplier tabUpdate() {
        String namaSupplier=edtNamaSupplier.getText().toString();
        String supplierId=GetId.item(namaSupplier);
        String alamat=edtAlamat.getText().toString();
        String tlp=edtTlp.getText().toString();
        LocalDecimal periodeLalu=LocalDecimal.valueOf(edtLalu.getText().toString());
        // Remaining balance is the opening balance plus six totals minus discount and payments.
        // Example: opening 100, products 50, cash 20, discount 10, payments 30 and the rest 0 give
        // 100+50+20−10−30 = 130.
        LocalDecimal sisa=periodeLalu.tambah(jumProduk)
                .tambah(jumSaldo)
                .tambah(jumLengkap)
                .tambah(jumPeralatan)
                .tambah(jumJasa)
                .tambah(jumKas)
                .kurang(jumDis)
                .kurang(jumBayar);
        TabDataSupplier tab=tabInfo();
        tab.supplierid.setValueDb(supplierId);
        tab.nama.setValueDb(namaSupplier);
        tab.alamat.setValueDb(alamat);
        tab.tlp.setValueDb(tlp);
        tab.periodelalu.setValueDb(periodeLalu);
        tab.sisa.setValueDb(sisa);
        return tab;
    }

    @Override
    public void tambahDb() {
        // An empty name stops the save and shows the empty-input message instead.
        if (!edtNamaSupplier.getText().toString().isEmpty())
        {
            String supplierId=GetId.item(edtNamaSupplier.getText().toString());
            String oldId=tvOldId.getText().toString();
            LocalDecimal periodeLalu=LocalDecimal.valueOf(edtLalu.getText().toString());
            // Same formula as tabUpdate(); this value goes into the second update below.
            LocalDecimal sisa=periodeLalu.tambah(jumProduk)
                    .tambah(jumSaldo)
                    .tambah(jumLengkap)
                    .tambah(jumPeralatan)
                    .tambah(jumJasa)
                    .tambah(jumKas)
                    .kurang(jumDis)
                    .kurang(jumBayar);
            // Built in both modes, because the snackbar in the insert branch also uses it.
            TabInfo tab= tabInsert();

            // Edit mode updates the row keyed by the old id, and otherwise tab is inserted. A
            // false result is reported as a duplicate of supplierId.
            if (Metode.executeDb(isEditMode()?tabUpdate().queryUpdate(oldId):tab.queryInsert())) {
                // The image is saved under the id derived from the current name, with the old id
                // passed along.
                MetImage.save(context,supplierId ,civ,tvCloseImage, oldId);
                activity.setResult(Activity.RESULT_OK);

                if (isEditMode()) {
                    // A second update, keyed by the new supplierId because the first may have
                    // changed the id, writes the loaded totals and recomputed sisa; the activity
                    // only finishes if this succeeds.
                    TabDataSupplier tabDataSupplier =new TabDataSupplier(context);
                    tabDataSupplier.produk.setValueDb(jumProduk);
                    tabDataSupplier.saldo.setValueDb(jumSaldo);
                    tabDataSupplier.perlengkapan.setValueDb(jumLengkap);
                    tabDataSupplier.peralatan.setValueDb(jumPeralatan);
                    tabDataSupplier.jasa.setValueDb(jumJasa);
                    tabDataSupplier.kas.setValueDb(jumKas);
                    tabDataSupplier.dis.setValueDb(jumDis);
                    tabDataSupplier.pembayaran.setValueDb(jumBayar);
                    tabDataSupplier.sisa.setValueDb(sisa);

                    if (Metode.executeDb(tabDataSupplier.queryUpdate(supplierId))) {
                        activity.finish();
                        Tos.berhasilSimpan(context);
                    }
                }
                else {
                    // Insert mode keeps the screen open for the next entry: closes the fab,
                    // refocuses the name, shows the saved snackbar and clears the form.
                    Metode.tutupFab(this);
                    edtNamaSupplier.requestFocus();
                    Tampil.snackBarBerhasilSimpan(this, tab);
                    reset();
                }
            } else Tos.dataGanda(getAct(), supplierId);
        }
        else Tos.inputKosong(getAct(), getString(R.string.capNamaSupplier));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_in_supplier, container, false);
        tvOldId=v.findViewById(R.id.tvSupplieridData);
        tilNamaSupplier=v.findViewById(R.id.tilNamaSupplierData);
        edtNamaSupplier=v.findViewById(R.id.edtSupplieridData);
        edtAlamat=v.findViewById(R.id.edtKet1DataSupplier);
        edtTlp=v.findViewById(R.id.edtKet2DataSupplier);
        edtLalu=v.findViewById(R.id.edtPeriodeLaluDataSupplier);
        civ=v.findViewById(R.id.civProfil);
        tvCloseImage=v.findViewById(R.id.tvCloseCivProfil);
        tvAddImage=v.findViewById(R.id.tvAddCivProfil);
        tvCal=v.findViewById(R.id.tvCalSupplier);
        tvContact1=v.findViewById(R.id.tvContactSupplier1);
        tvContact2=v.findViewById(R.id.tvContactSupplier2);
        // context and activity are cached here and used by the other methods, so those only work
        // after the view is created.
        context=getContext();
        activity=getActivity();
        init(v);
        onTextChangeLinstener();
        onClickLinstener();
        onFocusChangeListener();
        // Runs the name check once so the error slot matches the starting text before any edit.
        cekSupplierid();
        return v;
    }
    @Override
    public Date tgl() {
        // This form has no date of its own, so null is returned.
        return null;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode==Activity.RESULT_OK)
            // 203: picked image, 7: picked contact
            if (requestCode==203) {
                Tampil.bitmapInImageView(context,civ,tvCloseImage,data);
                this.data=data;
            }
            else if(requestCode==7){
                // Fills the name and phone fields from the chosen contact.
                Metode.OnContactResult(data,edtNamaSupplier, edtTlp);
            }
    }
}
