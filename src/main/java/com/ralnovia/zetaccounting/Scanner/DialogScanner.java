/*
 * Hosts a full-screen barcode scanner dialog and writes the first decoded text into either an
 * EditText or a MaterialSearchView, then closes itself. The dialog builds its ZXingScannerView in
 * onCreate, and show() starts the camera. The scanner's results are routed back into handleResult,
 * which fills the target and dismisses. Every path that closes the dialog stops the camera. The
 * camera stays off unless MetBol.izinKamera(context) is true at show time.
 */
package com.ralnovia.zetaccounting.Scanner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class DialogScanner extends Dialog implements ZXingScannerView.ResultHandler, DialogInterface.OnDismissListener, View.OnClickListener {
    private final Context context;
    private ZXingScannerView scannerView;
    /**
     * Only one of edtCari and searchView is set, depending on the constructor; handleResult treats
     * a null edtCari as meaning the search view is the target.
     */
    private EditText edtCari;
    private MaterialSearchView searchView;
    private TextView tvFlash;

    public DialogScanner(Context context, EditText edtCari) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.edtCari = edtCari;
    }

    public DialogScanner(Context context, MaterialSearchView searchView) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.searchView = searchView;
    }

    /**
     * Restricts decoding to these 16 formats; it needs scannerView to exist, so it is called from
     * onCreate right after the view is created.
     */
    private void setFormat() {
        ArrayList<BarcodeFormat> formatList = new ArrayList<>();
        formatList.add(BarcodeFormat.EAN_13);
        formatList.add(BarcodeFormat.QR_CODE);
        formatList.add(BarcodeFormat.AZTEC);
        formatList.add(BarcodeFormat.CODABAR);
        formatList.add(BarcodeFormat.CODE_39);
        formatList.add(BarcodeFormat.CODE_93);
        formatList.add(BarcodeFormat.CODE_128);
        formatList.add(BarcodeFormat.DATA_MATRIX);
        formatList.add(BarcodeFormat.ITF);
        formatList.add(BarcodeFormat.MAXICODE);
        formatList.add(BarcodeFormat.PDF_417);
        formatList.add(BarcodeFormat.RSS_14);
        formatList.add(BarcodeFormat.RSS_EXPANDED);
        formatList.add(BarcodeFormat.UPC_A);
        formatList.add(BarcodeFormat.UPC_E);
        formatList.add(BarcodeFormat.UPC_EAN_EXTENSION);
        scannerView.setFormats(formatList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scanner);
        tvFlash = findViewById(R.id.btnFlashScanner);
        FrameLayout flScanner = findViewById(R.id.flScanner);
        // The scanner view exists only from onCreate on, so every method below that touches
        // scannerView relies on onCreate having run first.
        scannerView = new ZXingScannerView(context);
        flScanner.addView(scannerView);
        setFormat();
        tvFlash.setOnClickListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        String hasil = rawResult.getText();
        // With the searchView constructor, edtCari is null, so the scan goes to the search view
        // through Metode.setSearchViewQuery.
        if (edtCari==null)
            Metode.setSearchViewQuery(searchView, hasil);
        else
            edtCari.setText(hasil);
        scannerView.stopCamera();
        dismiss();
    }

    @Override
    public void show() {
        // Dialog.show() runs onCreate on the first show, so scannerView exists before the camera
        // calls below.
        super.show();
        // The result handler is attached and the camera started only when this check passes;
        // otherwise the dialog opens with no live preview.
        if (MetBol.izinKamera(context)) {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Covers closes that don't go through handleResult, such as the back button, so the camera
        // is released either way.
        scannerView.stopCamera();
    }

    @Override
    public void onClick(View v) {
        // The current flash state is read and inverted, and the button background is swapped so
        // its icon shows the new state.
        if (scannerView.getFlash()) {
            scannerView.setFlash(false);
            tvFlash.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_flash_off));
        } else {
            scannerView.setFlash(true);
            tvFlash.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_flash_on));
        }
    }

    /**
     * Each call builds a new dialog bound to the given field and shows it at once.
     */
    public static void show(Context context, EditText edtCari) {
        DialogScanner dialogScanner = new DialogScanner(context, edtCari);
        dialogScanner.show();
    }

    public static void show(Context context, MaterialSearchView searchView) {
        DialogScanner dialogScanner = new DialogScanner(context, searchView);
        dialogScanner.show();
    }
}
