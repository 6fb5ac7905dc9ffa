/*
 * Summarizes an import in an abstract dialog that cannot be cancelled. It shows how many rows
 * failed out of the total and lets the user open ActivityGagalImport to see them. On OK it clears
 * the shared failure lists and then hands control to the subclass's onOkClick. The failed headings
 * and rows stay in this dialog until the detail button copies them into Aplikasi's static fields.
 */
package com.ralnovia.zetaccounting.importdb;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetListener;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public abstract class DialogGagalImport extends Dialog {

    public Context context;
    private final TabInfo tabInfo;
    private Button btnOk;
    private Button btnRincian;
    private TextView tvPesan;
    private TextView tvJudul;
    private FrameLayout fl;

    private String[] judulGagal;
    private ArrayList<String[]> dataGagal;
    private int jumBerhasil;

    public DialogGagalImport(Context context, TabInfo tabInfo, String[] judulGagal, ArrayList<String[]> dataGagal,
                             int jumBerhasil) {
        // The false argument makes the dialog not cancelable, and the cancel listener comes from
        // MetListener.
        super(context, false, MetListener.onDialogCancelListener());
        this.context = context;
        this.tabInfo = tabInfo;
        this.judulGagal = judulGagal;
        this.dataGagal = dataGagal;
        this.jumBerhasil = jumBerhasil;
    }

    private void setText() {
        // The total is failed rows plus succeeded rows. With 3 failed and 7 succeeded, the message
        // reads "<failed> 3 <capDari> 10 data".
        String pesan = context.getString(R.string.msgGagalSimpan) + " " + dataGagal.size() + " " + context.getString(R.string.capDari) + " " + (dataGagal.size() + jumBerhasil) + " data ";

        tvJudul.setText(R.string.capImportTabel);
        tvPesan.setText(pesan);
        Metode.setUnderline(btnRincian);
    }

    private void setListener() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Aplikasi.getInstance().reloadNa();
                // The shared lists are cleared before onOkClick runs, so the subclass sees them as
                // null.
                Aplikasi.dataGagalImport = null;
                Aplikasi.judulGagalImport = null;
                onOkClick();
            }
        });

        btnRincian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists are copied into Aplikasi on every tap because ActivityGagalImport
                // reads them from there; the intent carries only the table name.
                Aplikasi.dataGagalImport = dataGagal;
                Aplikasi.judulGagalImport = judulGagal;
                Intent intent = new Intent(context, ActivityGagalImport.class);
                intent.putExtra("namaTab", tabInfo.namaTab());
                context.startActivity(intent);
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Aplikasi.tampilNa(fl, DialogGagalImport.this);
            }
        });
    }

    protected abstract void onOkClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gagal_import);

        tvPesan = findViewById(R.id.tvPesanDgi);
        tvJudul = findViewById(R.id.tvJudulDgi);
        // The detail button reuses the layout's btnCancel view, and it is relabelled below.
        btnRincian = findViewById(R.id.btnCancel);
        btnOk = findViewById(R.id.btnOk);
        fl = findViewById(R.id.flDgi);

        btnRincian.setText(R.string.capRincian);


        // setText and setListener need the views found above, so they must run after
        // setContentView.
        setText();
        setListener();
    }
}
