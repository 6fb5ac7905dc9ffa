/*
 * A bottom-anchored quantity input dialog with plus and minus buttons, an optional upper limit,
 * and a live total of quantity times unit price. init wires the views and sets the defaults: unit
 * price zero, minimum empty, and limit -1, which disables the limit check. Every text change
 * re-validates the quantity against the limit and recomputes the total, whether the change comes
 * from typing, the buttons or setQtyAwal. Callers attach their own OK behaviour with
 * setOnOkClickListener and read the value through getQ or getEdt; cancel only dismisses.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import java.util.Objects;

public class DialogQty extends Dialog {
    private final Context context;
    private LocalDecimal limit;
    private LocalDecimal qtyAwal;
    private LocalDecimal harsat;
    private EditText edt;
    private LocalDecimal qtyMinimum;
    private Button btnOk, btnCancel, btnPlus, btnMin;
    private TextView tvCaption, tvJumlah, tvJudul;

    public DialogQty(Context context) {
        // Wraps the context in a light no-action-bar theme; the dialog is cancelable and has no
        // cancel listener.
        super(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar), true, (DialogInterface.OnCancelListener) null);
        this.context = context;
        init();
    }

    private void init() {
        this.setContentView(R.layout.dialog_edt1);
        edt = findViewById(R.id.edtDialog_1);
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancel);
        btnMin = findViewById(R.id.btnMinDialog_1);
        btnPlus = findViewById(R.id.btnAddDialog_1);
        tvCaption = findViewById(R.id.tvDialog_1);
        tvJudul = findViewById(R.id.tvJudulDialog_1);
        tvJumlah = findViewById(R.id.tvJumlahDialog_1);

        // Unit price must be set before setQtyAwal, because setQtyAwal calls tampilJumlah, which
        // reads harsat and would fail on null.
        setHarsat(new LocalDecimal(0));
        // Passes the field, which is still null here, so setQtyAwal's null handling supplies the
        // starting value.
        setQtyAwal(qtyAwal);
        setQtyMinimum(new LocalDecimal());
        // Both setPlus and validEdt apply the limit only when it is above zero, so -1 means no
        // limit.
        setLimit(new LocalDecimal(-1));
        setHint(context.getString(R.string.capQty));
        setListener();
        customView();
    }

    private void customView() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // requireNonNull fails fast if the dialog has no window yet.
        layoutParams.copyFrom(Objects.requireNonNull(getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, content height and bottom gravity make the dialog sit like a panel along the
        // bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.blackTransparan));
    }

    private void setListener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPlus();
            }
        });

        btnMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMin();
            }
        });

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText calls from the plus/minus buttons and
                // setQtyAwal, so the error state and total never lag the field.
                validEdt();
                tampilJumlah();
            }
        });

    }

    /**
     * Replaces any earlier listener; the OK button does not dismiss by itself, so the listener
     * must call dismiss if needed.
     */
    public void setOnOkClickListener(View.OnClickListener listener){
        btnOk.setOnClickListener(listener);
    }

    /**
     * Null becomes a fresh value via getNewIfNull; any value of zero or below leaves quantity
     * unlimited.
     */
    public void setLimit(LocalDecimal limit) {
        this.limit = LocalDecimal.getNewIfNull(limit);
    }

    /**
     * Subtracts 1 only when the quantity is at least qtyMinimum.increase(). Otherwise the same
     * value is written back, which still triggers validation and the total.
     */
    private void setMin(){
        LocalDecimal q = getQ();
        if (q.floatValue() >= qtyMinimum.increase().floatValue()){
            q = q.kurang(LocalDecimal.valueOf(1L));
        }
        String t = q.floatToPlainString();
        edt.setText(t);
    }

    /**
     * Hands a positive limit to Metode.setPlus; otherwise passes -1, the same no-limit marker used
     * in init.
     */
    private void setPlus() {
        if (limit.floatValue() > 0) Metode.setPlus(edt, limit);
        else Metode.setPlus(edt, -1);
    }

    /**
     * Shows the stock error only when a positive limit is set and the quantity is strictly above
     * it. For example, with limit 10, quantity 12 errors and 10 does not. The field and OK button
     * then go to MetBol.isNotError.
     */
    private void validEdt() {
        LocalDecimal q = getQ();
        if (limit.floatValue() > 0) {
            if (q.floatValue() > limit.floatValue()) {
                edt.setError(context.getResources().getString(R.string.msgStokTidakCukup));
            }
            else edt.setError(null);
        }
        else edt.setError(null);
        MetBol.isNotError(btnOk, edt);
    }

    public void setJudul(CharSequence text) {
        tvJudul.setText(text);
    }

    public void setCaption(CharSequence text) {
        tvCaption.setText(text);
    }

    public void setHint(String text) {
        edt.setHint(text);
    }

    public void setHint(int idHint) {
        edt.setHint(idHint);
    }

    /**
     * Must not be null, because tampilJumlah reads it immediately and on every later edit.
     */
    public void setHarsat(LocalDecimal harsat) {
        this.harsat = harsat;
        tampilJumlah();
    }

    public void setQtyMinimum(LocalDecimal qtyMinimum) {
        this.qtyMinimum = qtyMinimum;
    }

    /**
     * Parses the current field text on each call; no quantity is cached.
     */
    public LocalDecimal getQ(){
        return LocalDecimal.valueOf(edt);
    }

    /**
     * The total is visible only when both unit price and quantity are nonzero. For example, price
     * 2500 and quantity 3 show 7500 formatted by getFormatUangAkt; quantity 0 hides it.
     */
    private void tampilJumlah(){
        LocalDecimal q = getQ();

        if(harsat.doubleValue() != 0 && q.floatValue() != 0){
            tvJumlah.setVisibility(View.VISIBLE);
            LocalDecimal j = harsat.kali(q);
            tvJumlah.setText(j.getFormatUangAkt());
        }
        else tvJumlah.setVisibility(View.GONE);
    }

    public EditText getEdt() {
        return edt;
    }

    public void setQtyAwal(LocalDecimal qtyAwal) {
        this.qtyAwal = LocalDecimal.getNewIfNull(qtyAwal);
        // Setting the text fires the watcher, so the limit check and total run before the explicit
        // tampilJumlah below.
        edt.setText(this.qtyAwal.floatToPlainString());
        tampilJumlah();
    }
}
