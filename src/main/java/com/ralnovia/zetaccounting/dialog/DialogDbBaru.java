/*
 * Confirmation dialog that, once accepted, starts a new ledger either as an empty database or with
 * initial capital, depending on the kind passed in. OK runs the KelolaToko work in a
 * BackgroundTask tied to a full-screen dialog, and the work is given that dialog's two text views.
 * When the task finishes, or when the user presses cancel, the subclass's showDbOptions is called
 * and this dialog closes. setKeepOldData must be called before OK is pressed, because the
 * background work reads the flag when it runs.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.db.KelolaToko;
import com.ralnovia.zetaccounting.tool.BackgroundTask;

public abstract class DialogDbBaru extends Dialog {
    public static final int EMPTY_DB = 0;
    public static final int INITIAL_CAPITAL = 1;
    private final AppCompatActivity act;
    /**
     * Any value other than EMPTY_DB takes the initial-capital path, both in the background work
     * and in the message text.
     */
    private final int jenisDb;
    private boolean isKeepOldData;
    public DialogDbBaru(AppCompatActivity activity, int jenis, OnCancelListener cancelListener) {
        // The true argument makes the dialog cancelable, and cancelListener receives that
        // cancellation.
        super(activity, true, cancelListener);
        act = activity;
        jenisDb = jenis;
        isKeepOldData = false;
    }

    /**
     * Runs after the background work finishes and when the cancel button is pressed, in both cases
     * just before this dialog is dismissed.
     */
    public abstract void showDbOptions();

    private void setDbBaru(){
        final DialogFullScreen df = new DialogFullScreen(act,act.getString(R.string.capTutupPembukuan));

        new BackgroundTask(act,df) {

            @Override
            protected void doInBackground() {
                KelolaToko toko = new KelolaToko(act);
                toko.setTv1(df.getTvPesan());
                toko.setTv2(df.getTvPesan2());
                if (jenisDb==EMPTY_DB) toko.dbKosong(isKeepOldData);
                else toko.setModalAwal(isKeepOldData);
            }

            @Override
            protected void onFinish() {
                DialogDbBaru.this.showDbOptions();
                DialogDbBaru.this.dismiss();
            }
        }.execute("DialogDbBaru");
    }

    public void setKeepOldData(boolean isKeepOldData) {
        this.isKeepOldData = isKeepOldData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_db_baru);

        TextView tvJudul = (TextView) findViewById(R.id.tvJudulDbBaru);
        TextView tvPesan2 = (TextView) findViewById(R.id.tvPesan2DbBaru);
        Button btnBatal = (Button) findViewById(R.id.btnCancel);
        Button btnOk = (Button) findViewById(R.id.btnOk);

        // The bold first line names the chosen action, followed by a blank line and the
        // confirmation message.
        String kosong1 = jenisDb==EMPTY_DB ? act.getString(R.string.capDbKosong) : act.getString(R.string.capTetapkanModalAwal);
        SpannableString judul1 = SpannableString.valueOf("("+kosong1+")");
        SpannableString judul2 = SpannableString.valueOf(act.getString(R.string.msgYakinDbBaru));
        MetVal.setStyle(judul1,Typeface.BOLD);

        SpannableStringBuilder build = new SpannableStringBuilder();
        build.append(judul1);
        build.append("\n");
        build.append("\n");
        build.append(judul2);
        build.append("\n");

        tvPesan2.setText(SpannableStringBuilder.valueOf(build));
        tvJudul.setText(Aplikasi.getPerusahaan().getTitle());

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDbBaru();
            }
        });

        btnBatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDbOptions();
                dismiss();
            }
        });

    }
}
