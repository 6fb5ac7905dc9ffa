/*
 * Non-cancelable full-screen dialog with a progress bar, a version caption and a message, used as
 * a busy screen. Its two message views are exposed so that long-running work can write progress
 * text into them.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnovia.zetaccounting.R;

public class DialogFullScreen extends Dialog {
    private final Context context;
    private TextView tvPesan, tvPesan2;
    private final String pesan;

    public DialogFullScreen(Context context,String pesan1) {
        super(context, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar);
        this.context = context;
        pesan = pesan1;
        // Back press cannot close this dialog, so it stays up until code dismisses it.
        setCancelable(false);
    }

    /**
     * Returns null until the dialog has been shown, because the view is looked up in onCreate.
     */
    public TextView getTvPesan() {
        return tvPesan;
    }

    public TextView getTvPesan2() {
        return tvPesan2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_full_screen);
        TextView tvVersi = (TextView) findViewById(R.id.tvVersiDF);
        tvPesan = (TextView) findViewById(R.id.tvPesanDF);
        tvPesan2= (TextView) findViewById(R.id.tvPesan2DF);

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        tvVersi.setText(context.getString(R.string.capVersi)+" "+"2.2.9");
        tvPesan.setText(pesan);
    }
}
