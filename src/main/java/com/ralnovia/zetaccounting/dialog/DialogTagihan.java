/*
 * Base dialog that offers print, share and save actions for a bill built from a TabInfo and a
 * DataPrint; subclasses supply only print. onCreate inflates the layout, shows the person's name
 * from the DataPrint, wires the three buttons, and shows or hides two lock labels based on
 * Aplikasi.sudahDibeli(). Share and save first pass the Aplikasi.sudahDibeli(context, view) check.
 * createPdf then builds a PdfBill and, if it succeeds, stores a content URI for the file that
 * shareFile sends. Print dismisses the dialog right after calling the subclass method.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.pdf.PdfBill;
import com.ralnovia.zetaccounting.print.DataPrint;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tool.BackgroundTask;

public abstract class DialogTagihan extends Dialog {
    private TextView tvNama;
    private TextView tvPrint;
    private RelativeLayout tvShare;
    private RelativeLayout tvSave;
    private final Context context;
    private final DataPrint dataPrint;
    /**
     * Replaced by each createPdf call and null until the first share or save.
     */
    private PdfBill pdfBill;
    /**
     * Assigned only when PdfBill.createPdf returns true, so after a failed build it still holds
     * the previous value or null.
     */
    private Uri uri;
    private TextView tvLockShare;
    private TextView tvLockSave;
    private TabInfo tabInfo;

    public DialogTagihan(Context context,TabInfo tabInfo, DataPrint dataPrint) {
        super(context);
        this.dataPrint = dataPrint;
        this.context = context;
        this.tabInfo = tabInfo;
    }

    private void setListener() {
        tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                print();
                dismiss();
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(view);
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save(view);
            }
        });
    }

    protected abstract void print();

    /**
     * The PDF is created in BackgroundTask's doInBackground, and the share chooser opens in
     * onFinish, so sharing starts only after the build step has finished.
     */
    private void share(View view) {
        if (Aplikasi.sudahDibeli(context,view)) {
            new BackgroundTask(context) {
                @Override
                protected void doInBackground() {
                    createPdf();
                }

                @Override
                protected void onFinish() {
                    shareFile();
                    dismiss();
                }
            }.execute("pdf");
        }
    }

    private void shareWa(View view) {
        if (Aplikasi.sudahDibeli(context,view)) {
            new BackgroundTask(context) {
                @Override
                protected void doInBackground() {
                    createPdf();
                }

                @Override
                protected void onFinish() {
                    dismiss();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setPackage("com.whatsapp");
                    context.startActivity(shareIntent);
                }
            }.execute("share wa");
        }
    }

    /**
     * Unlike share, save builds the PDF directly on the calling thread and then asks pdfBill for a
     * preview before closing the dialog.
     */
    private void save(View view) {
        if (Aplikasi.sudahDibeli(context,view)) {
            createPdf();
            if (pdfBill != null) pdfBill.previewPdf();
            dismiss();
        }
    }

    private void createPdf() {
        pdfBill = new PdfBill(context, tabInfo, dataPrint);
        if (pdfBill.createPdf()) {
            // The authority is the package name plus ".fileprovider"; it must match a FileProvider
            // authority declared for the app, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", pdfBill.getFile());
        }
    }

    private void shareFile() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Wrapping the intent in a chooser lets the user pick the receiving app each time, with
        // the given text as the chooser title.
        context.startActivity(Intent.createChooser(share, "Share Document using"));
    }

    private void cekBeli() {
        // Both lock labels stay visible while Aplikasi.sudahDibeli() is false; once it is true
        // they become invisible but still keep their space in the layout.
        int visibility = Aplikasi.sudahDibeli() ? View.INVISIBLE : View.VISIBLE;
        tvLockShare.setVisibility(visibility);
        tvLockSave.setVisibility(visibility);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tagihan);
        tvNama = findViewById(R.id.tvNamaDT);
        tvPrint = findViewById(R.id.tvPrintDT);
        tvShare = findViewById(R.id.rlShareDT);
        tvSave = findViewById(R.id.rlSaveDT);
        tvLockShare = findViewById(R.id.tvLockShareDT);
        tvLockSave = findViewById(R.id.tvLockSaveDT);

        tvNama.setText(dataPrint.getPeopleName());

        setListener();
        cekBeli();
    }
}
