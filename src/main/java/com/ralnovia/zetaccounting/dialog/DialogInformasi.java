/*
 * Shows a title and a message on the confirmation layout with the button row hidden and the layout
 * background removed. Creating an instance displays it at once, and the static tampil only creates
 * one.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnovia.zetaccounting.R;

public class DialogInformasi extends Dialog {
    public Context context;

    private final String judul, pesan;

    /**
     * The layout is set before tampil runs so that findViewById finds the views. Dialog(context)
     * leaves the dialog cancelable, which is the only way to close it once the buttons are hidden.
     */
    public DialogInformasi(Context context, String judul, String pesan) {
        super(context);
        setContentView(R.layout.dialog_konfirmasi);
        this.context = context;
        this.judul = judul;
        this.pesan = pesan;

        tampil();
    }

    private void tampil() {
        TextView tvJudul = findViewById(R.id.tvJudulDK),
                tvPesan = findViewById(R.id.tvPesanDK);
        LinearLayout linearLayout = findViewById(R.id.llBtnDk);
        RelativeLayout rl = findViewById(R.id.llDK);

        linearLayout.setVisibility(View.GONE);
        rl.setBackground(null);

        tvJudul.setText(judul);
        tvPesan.setText(pesan);

        show();
    }

    public static void tampil(Context context, String judul, String pesan) {
        new DialogInformasi(context, judul, pesan);
    }
}
