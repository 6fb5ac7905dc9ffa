/*
 * Provides an abstract OK/Cancel confirmation whose views are inflated only in onCreate. Button
 * labels set before that are kept in fields and applied by setText. OK calls onOkClick, then
 * reloadNa or destroyNa depending on reloadNaOnOkClick, then dismisses. Cancel calls
 * onCancelClick, which dismisses by default, and then always calls reloadNa.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetListener;
import com.ralnovia.zetaccounting.R;

public abstract class DialogKonfirmasi extends Dialog {
    public Context context;

    private Button btnCancel, btnOk;
    private TextView tvPesan, tvJudul;
    private FrameLayout fl;

    private final CharSequence judul, pesan;
    private String textBtnOk, textBtnCancel;

    /**
     * Defaults bisaDiTutup to false, so back and outside touches do not close the dialog.
     */
    protected DialogKonfirmasi(Context context, CharSequence judul, CharSequence pesan) {
        this(context, judul, pesan, false);
    }

    protected DialogKonfirmasi(Context context, CharSequence judul, CharSequence pesan,
                               boolean bisaDiTutup) {
        super(context, bisaDiTutup, MetListener.onDialogCancelListener());

        this.context = context;
        this.judul = judul;
        this.pesan = pesan;
    }

    protected abstract void onOkClick();

    /**
     * Read right after onOkClick returns: true calls reloadNa, false calls Aplikasi.destroyNa.
     */
    protected abstract boolean reloadNaOnOkClick();

    /**
     * An override that does not call dismiss leaves the dialog open, although reloadNa still runs
     * after it.
     */
    protected void onCancelClick() {
        dismiss();
    }

    private void setText() {
        tvJudul.setText(judul);
        tvPesan.setText(pesan);

        // A null label keeps the text defined in the layout.
        if (textBtnOk != null) {
            btnOk.setText(textBtnOk);
        }

        if (textBtnCancel != null) {
            btnCancel.setText(textBtnCancel);
        }
    }

    private void setListener() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick();

                // onOkClick runs first, so the subclass's work finishes before the reload or
                // destroy and before dismiss.
                if (reloadNaOnOkClick()) {
                    Aplikasi.getInstance().reloadNa();
                } else {
                    Aplikasi.destroyNa();
                }

                dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
                Aplikasi.getInstance().reloadNa();
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Aplikasi.tampilNa(fl, DialogKonfirmasi.this);
            }
        });
    }

    /**
     * Before onCreate btnOk is null, so the text is stored for setText; afterwards it is applied
     * directly, so either call order works.
     */
    public void setTextBtnOk(String textBtnOk) {
        if (btnOk == null) {
            this.textBtnOk = textBtnOk;
        } else {
            btnOk.setText(textBtnOk);
        }
    }

    public void setTextBtnCancel(String textBtnCancel) {
        if (btnCancel == null) {
            this.textBtnCancel = textBtnCancel;
        } else {
            btnCancel.setText(textBtnCancel);
        }
    }

    /**
     * Dialog calls this on first show, so the view fields stay null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_konfirmasi);

        tvPesan = findViewById(R.id.tvPesanDK);
        tvJudul = findViewById(R.id.tvJudulDK);
        btnCancel = findViewById(R.id.btnCancel);
        btnOk = findViewById(R.id.btnOk);
        fl = findViewById(R.id.flDK);

        setText();
        setListener();
    }
}
