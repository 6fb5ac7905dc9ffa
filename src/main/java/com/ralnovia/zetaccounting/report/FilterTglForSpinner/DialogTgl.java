/*
 * A dialog that lets the user edit a date range in a FilterTgl seeded from the dates passed in,
 * and reports the edited range to the subclass through onOkClick or onCancelClick before
 * dismissing itself. It is built as not cancelable, so only its two buttons close it.
 */
package com.ralnovia.zetaccounting.report.FilterTglForSpinner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.dialog.dialogfilter.FilterTgl;

import java.util.Date;

public abstract class DialogTgl extends Dialog {

    private Button btnOk, btnCancel;
    private FilterTgl filterTgl;
    private final Date tglAwalUser, tglAkhirUser;
    private final Context context;


    public abstract void onOkClick(Date tgl1, Date tgl2);

    public abstract void onCancelClick(Date tgl1, Date tgl2);

    public DialogTgl(Context context, Date tglAwalUser, Date tglAkhirUser) {
        super(context, false, (DialogInterface.OnCancelListener) null);
        this.tglAwalUser = tglAwalUser;
        this.tglAkhirUser = tglAkhirUser;
        this.context = context;
    }

    /**
     * Null until onCreate has run, since the FilterTgl is made there.
     */
    public FilterTgl getFilterTgl() {
        return filterTgl;
    }
    private void setListener() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons read the range from the FilterTgl at click time, so Cancel also
                // receives the edited dates; the callback runs before dismiss.
                onOkClick(filterTgl.getTglAwalUser(), filterTgl.getTglAkhirUser());
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick(filterTgl.getTglAwalUser(), filterTgl.getTglAkhirUser());
                dismiss();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tgl);
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancel);

        // The FilterTgl gets its view and both dates before initialize, and setListener comes last
        // because the click handlers read filterTgl.
        filterTgl = new FilterTgl(context);
        filterTgl.setView(findViewById(R.id.layoutFilter01));
        filterTgl.setTglAwalUser(tglAwalUser);
        filterTgl.setTglAkhirUser(tglAkhirUser);
        filterTgl.initialize();

        setListener();
    }
}
