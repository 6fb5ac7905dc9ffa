/*
 * Dialog for entering or editing a cost line made of a description and an amount, with
 * autocomplete suggestions taken from earlier jualproduk rows of the current company. The
 * constructor shows the dialog straight away, so onCreate fills the fields from the given values
 * and attaches watchers that refresh the suggestions as the user types. OK passes the text and the
 * parsed amount to the registered OnOkClick only when both fields pass validation. The second
 * button, relabelled as delete, calls OnDeleteClick and always closes the dialog.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.autocomplete.AdapterAutoComplete;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;

import java.util.ArrayList;

public class DialogBebanKas extends Dialog {
    private final Context context;
    private final String ket1;
    private final LocalDecimal jum;
    private AutoCompleteTextView edtKet, edtJum;
    private Button btnOk, btnHapus;
    private OnOkClick onOkClick;
    private OnDeleteClick onDeleteClick;
    /**
     * Both values are stored before show(), because showing the dialog runs onCreate, which reads
     * ket1 and jum. The callbacks can be set after construction, since they are read only when a
     * button is tapped.
     */
    public DialogBebanKas(Context context, String ket1, LocalDecimal jum) {
        super(context);
        this.context = context;
        this.ket1 = ket1;
        this.jum= jum;
        show();
    }
    // Define the listener interface
    public interface OnOkClick {
        /**
         * Receives the description text and the amount parsed from the amount field, where blank
         * or unreadable text becomes zero.
         */
        void onClick(String s, LocalDecimal humBiaya);
    }

    public interface OnDeleteClick {
        void onClick();
    }

    private boolean isNoError(){
        // Both validEdt calls run before the combined check, so neither field is skipped.
        MetBol.validEdt(context,edtJum);
        MetBol.validEdt(context,edtKet);
        return MetBol.isNotError(edtJum,edtKet);
    }

    private void setListener(){
        edtKet.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                isiKet();
            }
        });

        edtJum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On any focus change the amount text goes through Metode.formatBilangan. On
                // gaining focus, the amount suggestions are reloaded for the current description.
                Metode.formatBilangan(edtJum,hasFocus);
                if (hasFocus) isiJum();
            }
        });

        edtJum.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                isiJum();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNoError()){
                    String ket = edtKet.getText().toString();
                    LocalDecimal jum = LocalDecimal.valueOf(edtJum);

                    if (onOkClick != null) {
                        onOkClick.onClick(ket, jum);
                    }

                    // The dialog closes only after validation passes; an invalid form stays open.
                    dismiss();
                }
            }
        });

        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClick != null) {
                    onDeleteClick.onClick();
                }
                // The dialog closes even when no delete listener is set.
                dismiss();
            }
        });
    }

    public void setOnOkClickListener(OnOkClick listener) {
        this.onOkClick = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClick listener) {
        this.onDeleteClick = listener;
    }

    private void isiKet(){
        // quotes are doubled so the text stays a SQL literal
        String akt = edtKet.getText().toString().replace("'", "''");
        ArrayList<AdapterAutoComplete.BarisAutoTextView>listDB = new ArrayList<>();

        // Suggests each distinct ketbeban that contains the typed text, within the company filter.
        // An empty field matches every description.
        String sql = "select ketbeban from jualproduk where (ketbeban like '%" + akt + "%') and "+ GetQuery.filterPerusahaanid("jualproduk")+" group by ketbeban";
        Hasil hasil = DbResult.rawQuery(sql);
        while (hasil.moveToNext()) {
            listDB.add(new AdapterAutoComplete.BarisAutoTextView(hasil.getString(0)));
        }

        AdapterAutoComplete adapterAutoComplete = new AdapterAutoComplete(context, listDB);
        edtKet.setAdapter(adapterAutoComplete);
    }

    private void isiJum(){
        // quotes are doubled so the text stays a SQL literal
        String akt = edtKet.getText().toString().replace("'", "''");
        ArrayList<AdapterAutoComplete.BarisAutoTextView>listDB = new ArrayList<>();
        // Amount suggestions come from rows whose description contains the text in edtKet, so they
        // follow the description field, not what is typed in edtJum.
        String sql = "select jumbeban from jualproduk"+
                GetQuery.whereAnd("ketbeban like '%" + akt + "%'", GetQuery.filterPerusahaanid("jualproduk"))+
                " group by jumbeban";

        Hasil hasil = DbResult.rawQuery(sql);
        while (hasil.moveToNext()) {
            listDB.add(new AdapterAutoComplete.BarisAutoTextView(hasil.getString(0)));
        }

        AdapterAutoComplete adapterAutoComplete = new AdapterAutoComplete(context, listDB);
        edtJum.setAdapter(adapterAutoComplete);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_beban_kas);
        btnOk = (Button) findViewById(R.id.btnOk);
        // The layout's cancel button serves as the delete button here.
        btnHapus = (Button) findViewById(R.id.btnCancel);
        edtJum = (AutoCompleteTextView) findViewById(R.id.edtJumbebanCustomerDialog);
        edtKet = (AutoCompleteTextView) findViewById(R.id.edtKetbebanCustomerDialog);
        btnHapus.setText(R.string.capDelete);

        edtKet.setText(ket1);
        // A zero amount shows as an empty field, because getFormatUangEdt returns "" for zero.
        edtJum.setText(jum.getFormatUangEdt());
        // The watchers are attached after the initial setText calls, so filling the fields does
        // not run the suggestion queries.
        setListener();

    }
}
