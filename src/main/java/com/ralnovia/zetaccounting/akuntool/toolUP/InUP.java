/*
 * Backs an input form that records an amount against a person from a people table chosen by the
 * subclass through tabPeople(), together with a cash account, a description and a date.
 * onCreateView binds the views, derives the person key column and the customer or supplier flag,
 * and only then wires listeners. Every edit to the amount, person or cash account re-runs
 * isNoError, which enables or disables the add button. Beside the amount it shows the summed sisa
 * column for the typed person, refreshed on person change, on reset and on request code 3. edit()
 * fills the same fields from the stored row whose key matches getOldId().
 */
package com.ralnovia.zetaccounting.akuntool.toolUP;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.autocompletedialog.AutoCompleteForDialog;
import com.ralnovia.zetaccounting.autocompletedialog.AutoIdKas;
import com.ralnovia.zetaccounting.autocompletedialog.AutoPeopleId;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogKalkulator;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.toolview.TglCustom;

import java.util.Date;

public abstract class InUP extends FragIn1 {

    protected TabInfo tabInfo;
    protected TglCustom tglCustom;
    protected AutoCompleteForDialog actPeopleId,actIdKas;
    protected EditText edtKet1, edtJum;
    protected TextView tvOldId;
    
    /**
     * Key column name of the people table. It is set in onCreateView before setListener, because
     * setJum filters by it.
     */
    private String kolomPeopleId;
    private TextView tvJum,tvCalJum,capJum;
    /**
     * Both flags come from the people table name. When both are false, setTampilan leaves the
     * layout's default caption.
     */
    private boolean isCustomer,isSupplier;
    
    /**
     * Subclasses return the people table. Its name picks the caption, and its primary key column
     * is what the typed person is matched against when sisa is summed.
     */
    protected abstract TabInfo tabPeople();
    
    /**
     * Sums sisa over the people rows whose key column matches the text in the person field through
     * a LIKE query, then shows the result in money format.
     */
    private void setJum(){
        String query = GetQuery.selectLike(tabPeople(),"sum(sisa)",kolomPeopleId,actPeopleId.getText().toString());
        LocalDecimal jumLD = LocalDecimal.dataDb(query);
        String jum = jumLD.getFormatUangAkt();
        tvJum.setText(jum);
    }
    
    private void setListener(){
        // Metode.formatBilangan reformats the amount each time the field gains or loses focus.
        edtJum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean keFokus) {
                Metode.formatBilangan(edtJum,keFokus);
            }
        });

        edtJum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The cash account field's visibility follows the amount field. Validation then
                // re-runs, so the add button tracks every edit.
                actIdKas.setVisibility(edtJum);
                isNoError();
            }
        });

        tvCalJum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a calculator dialog bound to the amount field.
                new DialogKalkulator(context, edtJum);
            }
        });

        actPeopleId.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View view) {
                // A person change both revalidates the form and recomputes that person's
                // outstanding total.
                isNoError();
                setJum();
            }
        });

        actIdKas.setOnActTextChangeListener(new AutoCompleteForDialog.OnActTextChangeListener() {
            @Override
            public void onTextChange(View view) {
                isNoError();
            }
        });
    }
    
    private void setTampilan(){
        // Customer tables get the receivable caption and supplier tables the payable caption.
        if (isCustomer){
            capJum.setText(R.string.capJumPiutang);
        } else if (isSupplier){
            capJum.setText(R.string.capJumUtang);
        }
    }

    @Override
    public boolean isNoError() {
        // The amount field is validated through MetBol before the combined check reads it.
        MetBol.validEdt(context,edtJum);

        // both checks run so that each field shows its own error
        boolean isNoError = isNotError(
                edtJum) & isNotError(
                actPeopleId,
                actIdKas);

        setEnableBtnAdd(isNoError);
        return isNoError;
    }

    @Override
    public void edit() {
        // The column order in this string fixes the indexes 0 to 4 read below. Reordering it means
        // changing every getString index to match.
        String kolom = kolomPeopleId + ", ket1, jum, idkas, tgl";
        Hasil hasil = DbResult.rawQuery(GetQuery.selectLike(tabInfo(),kolom,
                tabInfo().pk().getTabKolom(),getOldId()));
        // Only the first matching row is used. With no row, the form keeps its current contents.
        if (hasil.moveToNext()){
            String peopleId = hasil.getString(0);
            String ket1 = hasil.getString(1);
            // The amount is read as a LocalDecimal and formatted for editing, not for display.
            String jum = hasil.getLocalDecimal(2).getFormatUangEdt();
            String idKas = hasil.getString(3);
            String tgl = hasil.getString(4);
            
            // The previous id becomes visible only when editing an existing record.
            tvOldId.setVisibility(View.VISIBLE);
            tvOldId.setText(getOldId());
            actPeopleId.setText(peopleId);
            actIdKas.setText(idKas);
            edtKet1.setText(ket1);
            edtJum.setText(jum);
            tglCustom.setDateFromDb(tgl);
        }
        
    }
    
    @Override
    public void reset() {
        // When resetEditMode returns true the fields are left alone. Otherwise the form is cleared
        // for a new entry.
        if (!resetEditMode()){
            actPeopleId.updateKet();

            edtJum.setText(null);

            actIdKas.updateKet();

            edtKet1.setText(null);

            // Clears any error marks left on the three validated fields by earlier checks.
            actPeopleId.setError(null);
            edtJum.setError(null);
            actIdKas.setError(null);
            // Recomputes the total for whatever person text remains after updateKet.
            setJum();
        }
    }

    @Override
    public Date tgl() {
        return tglCustom.getDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_in_trx_kas, container, false);

        capJum = view.findViewById(R.id.capJumKas);
        edtJum = view.findViewById(R.id.edtJumKas);
        edtKet1 = view.findViewById(R.id.edtket1Kas);
        tvOldId = view.findViewById(R.id.tvOldIdKas);
        tvJum = view.findViewById(R.id.tvJumKas);
        tvCalJum = view.findViewById(R.id.tvCalJumKas);

        // Plain string comparison on the table name. Any other table leaves both flags false.
        isCustomer = tabPeople().namaTab().equals("datacustomer");
        isSupplier = tabPeople().namaTab().equals("datasupplier");
        
        tabInfo = tabInfo();

        // Must be set before setListener and before any setJum call, since the sum query filters
        // by this column.
        kolomPeopleId = tabPeople().pk().getKolom();

        tglCustom = new TglCustom(context,view);

        actPeopleId = new AutoPeopleId(this,view,tabPeople());
        actPeopleId.initialize();

        actIdKas = new AutoIdKas(this,view);
        actIdKas.initialize();
        
        init(view);
        setTampilan();
        // Listeners are attached last, so the auto-complete fields and kolomPeopleId already exist
        // when the listeners first fire.
        setListener();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On request code 3 the person's total is recomputed after the launched screen returns.
        if (requestCode==3){
            setJum();
        }
    }
}
