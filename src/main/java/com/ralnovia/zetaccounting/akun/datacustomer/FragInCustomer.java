/*
 * Drives the add/edit form for one customer record: name, address, phone, package amount and
 * previous-period amount, plus an optional image. In edit mode, edit() loads the stored row and
 * keeps its running totals, and tabUpdate() writes them back while recomputing sisa from the
 * edited previous-period amount. In insert mode, tabInsert() writes only the form fields.
 * tambahDb() validates through isNoError(), then chooses update or insert by isEditMode(). The
 * customer ID stored in both paths is derived from the typed name with GetId.item, and the same
 * value is shown live under the name field.
 */
package com.ralnovia.zetaccounting.akun.datacustomer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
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
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.toolview.ImageViewLayout;

import java.util.Date;

public class FragInCustomer extends FragIn1 {

    private TextInputLayout tilCustomerid;
    private TextView tvKontak1,tvKontak2,tvOldId,tvCal;
    private EditText edtNamaCustomer,edtLalu, edtAlamat,edtTlp,edtPaket;
    private ImageViewLayout imageView;
    /**
     * Running totals read from the stored row in edit() and written back unchanged by tabUpdate().
     * They are only assigned when edit() finds the row, so tabUpdate() depends on edit() having
     * loaded them first.
     */
    private LocalDecimal jumPend, jumPiutangKas, jumProduk, jumSaldo, jumDis, jumBebanKas, jumTerima;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_in_customer,container,false);
        tilCustomerid =(TextInputLayout)view.findViewById(R.id.tilCustomeridData);
        tvOldId = view.findViewById(R.id.tvCustomeridData);
        edtNamaCustomer = (EditText)view.findViewById(R.id.edtCustomeridData);
        edtAlamat = view.findViewById(R.id.edtKet1DataCustomer);
        edtTlp = (EditText)view.findViewById(R.id.edtKet2DataCustomer);
        edtPaket = (EditText)view.findViewById(R.id.edtPaketDataCustomer);
        edtLalu = (EditText) view.findViewById(R.id.edtPeriodeLaluDataCustomer);

        tvKontak1 = (TextView)view.findViewById(R.id.tvContactCustomer1);
        tvKontak2 = (TextView)view.findViewById(R.id.tvContactCustomer2);
        tvCal = (TextView) view.findViewById(R.id.tvCalCustomer);
        
        // Both the edit and save paths name the image by customer ID: edit() shows it under the
        // old ID, and tambahDb() saves it under the new one.
        imageView = new ImageViewLayout(this,view);

        // Views are looked up before init and before any listener is attached, so the callbacks
        // below never see unassigned fields.
        init(view);

        onTextChangeListener();
        onClickListener();
        onFocusChangeListener();


        return view;
    }

    private void onClickListener() {

        // Both contact labels open the same picker with the "choose customer" caption.
        tvKontak1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.actKontak(FragInCustomer.this,getString(R.string.capPilihCustomer));
            }
        });
        tvKontak2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.actKontak(FragInCustomer.this,getString(R.string.capPilihCustomer));
            }
        });
        tvCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calculator dialog is bound to edtLalu, so only the previous-period amount
                // can be filled from it.
                new DialogKalkulator(getContext(),edtLalu);
            }
        });

    }

    private void onFocusChangeListener() {
        edtNamaCustomer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Revalidating when the name field loses focus refreshes the ID hint even if the
                // text itself did not change.
                if (!hasFocus) isNoError();
            }
        });
        edtPaket.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reformats the amount on every focus gain and loss; edtLalu below is handled the
                // same way.
                Metode.formatBilangan(edtPaket, hasFocus);
            }
        });
        edtLalu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Metode.formatBilangan(edtLalu, hasFocus);
            }
        });

    }

    private void onTextChangeListener() {
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Validates after every edit so the derived ID under the field follows the typing.
                isNoError();
            }
        };
        edtNamaCustomer.addTextChangedListener(tw);
    }

    @Override
    protected boolean isNoError() {
        // cekId runs before isNotError, so the check of the name field sees whatever cekId set.
        // The derived ID is then shown through the layout's error slot as a hint. The hint is
        // cleared when the name is empty and otherwise set, for example to "ID : " followed by
        // GetId.item of the typed name.
        cekId(edtNamaCustomer);
        boolean noError = isNotError(edtNamaCustomer);
        if (edtNamaCustomer.getText().toString().isEmpty()) {
            tilCustomerid.setError(null);
        } else {
            tilCustomerid.setError("ID : " + GetId.item(edtNamaCustomer.getText().toString()));
        }
        return noError;
    }

    @Override
    public void edit() {
        // Column order here fixes the result indexes read below: 0 to 2 are text, 3 and 4 are form
        // amounts, and 5 to 11 are the running totals.
        String selectQuery = GetQuery.selectLike(tabInfo(),
                "nama, alamat, tlp, paket, periodelalu, pendapatan, piutangkas, produk, saldo, dis, bebankas, penerimaan",
                getOldId());
        Hasil hasil = DbResult.rawQuery(selectQuery);
        if (hasil.moveToNext()) {
            String nama = hasil.getString(0);
            String ket1 = hasil.getString(1);
            String ket2 = hasil.getString(2);
            // Amounts go into the edit fields in the edit-field money format, not the display
            // format.
            String paket = hasil.getLocalDecimal(3).getFormatUangEdt();
            String lalu = hasil.getLocalDecimal(4).getFormatUangEdt();
            jumPend = hasil.getLocalDecimal(5);
            jumPiutangKas = hasil.getLocalDecimal(6);
            jumProduk = hasil.getLocalDecimal(7);
            jumSaldo = hasil.getLocalDecimal(8);
            jumDis = hasil.getLocalDecimal(9);
            jumBebanKas = hasil.getLocalDecimal(10);
            jumTerima = hasil.getLocalDecimal(11);

            // The old ID stays visible so the user can see which record is being renamed; the
            // update is keyed by getOldId(), not by the new name.
            tvOldId.setVisibility(View.VISIBLE);
            tvOldId.setText(getOldId());
            edtNamaCustomer.setText(nama);
            edtAlamat.setText(ket1);
            edtTlp.setText(ket2);
            edtPaket.setText(paket);
            edtLalu.setText(lalu);
            imageView.showImage(getOldId());
        }
    }


    @Override
    public void reset() {
        // Fields are cleared only when resetEditMode() returns false.
        if (!resetEditMode()) {
            edtNamaCustomer.setText(null);
            edtAlamat.setText(null);
            edtTlp.setText(null);
            edtPaket.setText(null);
            edtLalu.setText(null);
            imageView.removeImage();
        }
    }

    @Override
    public Date tgl() {
        // Customer records carry no transaction date.
        return null;
    }

    @Override
    public void tambahDb() {
        if (isNoError()) {
            String nama = edtNamaCustomer.getText().toString();
            String customerId = GetId.item(nama);
            if (isEditMode()) {
                // A failed update is reported as a duplicate name, because the new customer ID
                // derived from the name may collide with another record.
                boolean isUpdate = Metode.executeDb(tabUpdate().queryUpdate(getOldId()));
                if (isUpdate) {
                    // The image is saved only after the row write succeeds, under the new ID
                    // derived from the name.
                    imageView.save(customerId);
                    getActivity().setResult(Activity.RESULT_OK);
                    Metode.defaultCustomerid(getContext());
                    Tos.berhasilSimpan(getContext());
                    getActivity().finish();
                } else {
                    Tos.dataGanda(getAct(), nama);
                }
            } else {
                TabInfo tab = tabInsert();
                boolean isInsert = Metode.executeDb(tab.queryInsert());
                if (isInsert) {
                    imageView.save(customerId);
                    getActivity().setResult(Activity.RESULT_OK);

                    // After an insert the form stays open for the next entry: the FAB is closed,
                    // focus returns to the name field and the fields are cleared.
                    Tampil.snackBarBerhasilSimpan(this,tab,customerId);

                    Metode.tutupFab(this);
                    edtNamaCustomer.requestFocus();
                    reset();
                } else {
                    Tos.dataGanda(getAct(), nama);
                }
            }
        } else {
            Tos.dataTidakValid(context);
        }
    }

    @Override
    public TabDataCustomer tabInfo() {
        return new TabDataCustomer(getContext());
    }

    /**
     * Insert writes the form fields. A new customer has no transactions yet, so sisa starts
     * equal to the previous period.
     */
    @Override protected TabDataCustomer tabInsert() {
        LocalDecimal paket = LocalDecimal.valueOf(edtPaket.getText().toString());
        LocalDecimal lalu = LocalDecimal.valueOf(edtLalu.getText().toString());
        String nama = edtNamaCustomer.getText().toString(), alamat = edtAlamat.getText().toString(), tlp = edtTlp.getText().toString(),
                customerId = GetId.item(nama);
        TabDataCustomer tab = tabInfo();
        tab.customerid.setValueDb(customerId);
        tab.nama.setValueDb(nama);
        tab.alamat.setValueDb(alamat);
        tab.tlp.setValueDb(tlp);
        tab.paket.setValueDb(paket);
        tab.periodelalu.setValueDb(lalu);
        tab.sisa.setValueDb(lalu);
        return tab;
    }

    @Override protected TabDataCustomer tabUpdate() {
        LocalDecimal p = LocalDecimal.valueOf(edtPaket), l = LocalDecimal.valueOf(edtLalu);
        // Worked example: lalu 100, pendapatan 50, piutangkas 0, produk 20, saldo 0, dis 10,
        // bebankas 5 and penerimaan 30 give 100+50+0+20+0-10+5-30 = 135. Changing only the
        // previous-period amount shifts sisa by the same difference.
        LocalDecimal sisa = l.tambah(jumPend).tambah(jumPiutangKas).tambah(jumProduk).tambah(jumSaldo).kurang(jumDis).tambah(jumBebanKas).kurang(jumTerima);

        String nama = edtNamaCustomer.getText().toString(), alamat = edtAlamat.getText().toString(), tlp = edtTlp.getText().toString();
        TabDataCustomer tab = tabInfo();
        tab.nama.setValueDb(nama);
        // The ID is re-derived from the possibly edited name, so an update can change a record's
        // key.
        tab.customerid.setValueDb(GetId.item(nama));
        tab.alamat.setValueDb(alamat);
        tab.tlp.setValueDb(tlp);
        tab.paket.setValueDb(p);
        tab.periodelalu.setValueDb(l);
        tab.sisa.setValueDb(sisa);
        tab.pendapatan.setValueDb(jumPend);
        tab.piutangkas.setValueDb(jumPiutangKas);
        tab.produk.setValueDb(jumProduk);
        tab.saldo.setValueDb(jumSaldo);
        tab.dis.setValueDb(jumDis);
        tab.bebankas.setValueDb(jumBebanKas);
        tab.penerimaan.setValueDb(jumTerima);
        tab.sisa.setValueDb(sisa);
        return tab;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7){
                // Contact picker results fill both the name and the phone fields.
                Metode.OnContactResult(data, edtNamaCustomer, edtTlp);
            }else if (requestCode == 203){
                imageView.showImage(data);
            }
        }
    }
}
