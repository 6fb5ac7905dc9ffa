/*
 * Form for creating or editing a revenue type with a name, unit price, note and optional picture.
 * The ID is derived from the typed name and shown in the name field's error slot on every change,
 * while the original ID of an edited type is kept in tvOldJenis. tambahDb inserts a new row or
 * updates the row under the old ID, then saves the picture under the new ID. A gallery pick
 * arrives in onActivityResult, is previewed, and its Intent is kept in data for the picture click
 * handler.
 */
package com.ralnovia.zetaccounting.akun.pendJenis;

import android.app.Activity;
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
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;

import java.util.Date;

public class FragInPendJenis extends FragIn1 {

    private ImageView civ ;
    private TextView tvCloseImage ;
    private TextView tvAddImage ;
    /**
     * Intent of the last gallery pick; it is null when no picture was chosen or after the picture
     * is removed.
     */
    private Intent data ;

    private void setListener(){

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the name refreshes the derived ID display and the validation.
                isNoError();
            }
        } ;

        edtNamaJenis.addTextChangedListener(textWatcher);


        edtHarga.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The price text is reformatted through Metode.formatBilangan whenever focus
                // enters or leaves the field.
                Metode.formatBilangan(edtHarga,hasFocus);
            }
        });

        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MetImage.onClick(FragInPendJenis.this,civ,data,tvOldJenis.getText().toString());
            }
        });

        tvCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                civ.setImageBitmap(null);
                tvCloseImage.setVisibility(View.INVISIBLE);
                // Dropping the Intent keeps the removed pick from being handed to MetImage.onClick
                // later.
                data = null ;
            }
        });

        tvAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tampil.galeri(FragInPendJenis.this);
            }
        });

    }

    @Override
    public TabPendapatanJenis tabInfo() {
        return new TabPendapatanJenis(getContext());
    }

    @Override
    public Date tgl() {
        // Revenue types carry no date.
        return null;
    }

    /**
     * Builds a row from the form. An empty note is stored as "-", and a price that parses to 0 is
     * stored as 1, which keeps the amount / price quantity used by revenue entry from dividing by
     * zero.
     */
    @Override
    protected TabPendapatanJenis tabInsert() {

        String item = edtNamaJenis.getText().toString() ;
        String id = GetId.item(item);

        String tmp = edtKet.getText().toString() ;
        String ket = tmp.isEmpty() ? "-" : tmp ;

        tmp = edtHarga.getText().toString() ;
        LocalDecimal harga = LocalDecimal.valueOf(tmp);
        if(harga.doubleValue() == 0){
            harga = new LocalDecimal(1) ;
        }

        TabPendapatanJenis tab = tabInfo();
        tab.jenis.setValueDb(id);
        tab.nama.setValueDb(item);
        tab.harga.setValueDb(harga);
        tab.ket.setValueDb(ket);
        return tab;
    }

    /**
     * Fills the same values as tabInsert. tambahDb applies it with the old ID as key, so the name,
     * and with it the ID, may change.
     */
    @Override
    protected TabPendapatanJenis tabUpdate() {

        String item = edtNamaJenis.getText().toString() ;
        String id = GetId.item(item);

        String tmp = edtKet.getText().toString() ;
        String ket = tmp.isEmpty() ? "-" : tmp ;

        tmp = edtHarga.getText().toString() ;
        LocalDecimal harga = LocalDecimal.valueOf(tmp);
        if(harga.doubleValue() == 0){
            harga = new LocalDecimal(1) ;
        }

        TabPendapatanJenis tab = tabInfo();
        tab.jenis.setValueDb(id);
        tab.nama.setValueDb(item);
        tab.harga.setValueDb(harga);
        tab.ket.setValueDb(ket);
        return tab;
    }

    /**
     * The error slot serves as a hint showing "ID : " followed by GetId.item of the typed name,
     * and it is cleared when the name is empty. Validity is then decided by cekId and isNotError
     * on the name field alone.
     */
    @Override
    protected boolean isNoError() {

        String text = edtNamaJenis.getText().toString() ;
        if(text.isEmpty()){
            tilNamaJenis.setError(null);
        }else {
           tilNamaJenis.setError("ID : " + GetId.item(edtNamaJenis.getText().toString()));
        }

        cekId(edtNamaJenis);
       return isNotError(true, new EditText[]{edtNamaJenis});
    }

    private EditText edtHarga ;
    private EditText edtNamaJenis ;
    private EditText edtKet ;
    /**
     * Holds the ID of the type being edited; only edit() makes it visible and fills it, and
     * tambahDb reads it as the old ID.
     */
    private TextView tvOldJenis ;
    private TextInputLayout tilNamaJenis ;

    @Override
    public void edit() {
        // Looks up the stored row by the old ID and fills the form from the first match only; with
        // no match the form stays as it is.
        String where = getOldId() ;
        String tampil = "nama, harga, ket" ;
        Hasil s = DbResult.rawQuery(GetQuery.selectLike(tabInfo(), tampil, where));
        if (s.moveToNext()){
            String nama = s.getString(0);
            String harga = s.getLocalDecimal(1).getFormatUangEdt();
            String ket = s.getString(2);

            tvOldJenis.setVisibility(View.VISIBLE);
            tvOldJenis.setText(getOldId());

            edtNamaJenis.setText(nama);
            tilNamaJenis.setError("ID : " + getOldId());
            edtHarga.setText(harga);
            edtKet.setText(ket);

            // Loads the picture stored under the old ID into the preview.
            Tampil.bitmapInImageView(getContext(),civ,tvCloseImage,getOldId());
        }
    }

    @Override
    public void reset() {
        // Clears the inputs and the preview after a save.
        edtNamaJenis.setText(null);
        edtKet.setText(null);
        edtHarga.setText(null);

        civ.setImageBitmap(null);
        tvCloseImage.setVisibility(View.GONE);
    }

    @Override
    public void tambahDb() {

        String idOld = tvOldJenis.getText().toString() ;
        String tmp = edtNamaJenis.getText().toString();
        String id = GetId.item(tmp);

        boolean isSuccess = false ;

        // Built in both modes because the success message below uses it.
        TabInfo tab = tabInsert();

        if(isEditMode()){
            TabInfo tabEdit = tabUpdate();
            String query = tabEdit.queryUpdate(idOld);

            if(Metode.executeDb(query)){
                isSuccess = true ;
                // finish() does not stop this method, so the success steps below still run after
                // an update.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

        }else {
            if(Metode.executeDb(tab.queryInsert())) {
                isSuccess = true ;
            }
        }

        if (isSuccess){
            // The picture is saved under the ID from the current name, and the old ID is passed as
            // well for an edited type.
            MetImage.save(getContext(),id,civ,tvCloseImage,idOld);
            getActivity().setResult(Activity.RESULT_OK);
            Tampil.snackBarBerhasilSimpan(this, tab);
            Metode.tutupFab(this);
            reset();
        }else {
            Tos.gagalSimpan(this);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in_pend_jenis, container, false);
        // Views are bound before init, setListener and the first isNoError, all of which use them.
        edtHarga = view.findViewById(R.id.edtHarsatJenisPend);
        edtNamaJenis = view.findViewById(R.id.edtJenisPend);
        tilNamaJenis = view.findViewById(R.id.tilJenisPend);
        edtKet = view.findViewById(R.id.edtKetJenisPend);
        tvOldJenis = view.findViewById(R.id.tvJenisPend);
        civ = view.findViewById(R.id.civProfil);
        tvCloseImage = view.findViewById(R.id.tvCloseCivProfil);
        tvAddImage = view.findViewById(R.id.tvAddCivProfil);

        init(view);
        setListener();
        isNoError();
        return view ;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 203: result of picking an image
        if (resultCode == Activity.RESULT_OK && requestCode == 203){
            // Shows the picked image and keeps its Intent for the picture click handler.
            Tampil.bitmapInImageView(getContext(),civ,tvCloseImage,data);
            this.data = data ;
        }
    }
}
