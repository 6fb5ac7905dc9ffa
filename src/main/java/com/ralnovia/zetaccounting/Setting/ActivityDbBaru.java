/*
 * Screen for starting a new set of books, from which the user picks an empty database or one with
 * initial capital, each handled by a DialogDbBaru in the matching mode. Choosing an option
 * animates its panel away. The dialog's cancel listener or its showDbOptions callback brings the
 * panel back, and a cancel also calls app.reloadNa(). A "keep old bookkeeping" checkbox is passed
 * to the dialog, and checking it is allowed only when Aplikasi.sudahDibeli passes; otherwise a
 * warning panel is shown. An export button opens ActivityExportTabel. Views are bound in onCreate
 * before setListener wires them.
 */
package com.ralnovia.zetaccounting.Setting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.dialog.DialogDbBaru;
import com.ralnovia.zetaccounting.exportTable.ActivityExportTabel;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

public class ActivityDbBaru extends ActUtama {
    private Button btnExport;
    /**
     * Base duration in milliseconds; the option panels animate over half of it, 300 ms.
     */
    private final int durasi = 600;
    private LinearLayout llOpsiDb, llDbKosong, llDbModal;
    private TextView tvOpsi;
    private Aplikasi app;
    private RelativeLayout rlWarning;
    private CheckBox chSimpanPembukuanLama;

    /**
     * Uses the fields found in onCreate, so it must run after those findViewById calls.
     */
    private void setListener() {
    tvOpsi.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Toggles the options panel: hiding animates for 200 ms, showing for 100 ms.
        if (llOpsiDb.getVisibility()==View.VISIBLE)
            hideView(llOpsiDb, 200);
        else
            showView(llOpsiDb, 100);
    }
});
    btnExport.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v){
        Tampil.act(ActivityDbBaru.this, ActivityExportTabel.class, Aplikasi.isShowIa);
      }
});
    llDbKosong.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // The chosen panel grows to 5x and fades out but is not set GONE; it returns when the
        // dialog is cancelled or calls showDbOptions.
        hideDbOption(llDbKosong);
        DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling restores the panel and calls app.reloadNa().
                showDbOption(llDbKosong);
                app.reloadNa();
            }
        };
        // The anonymous subclass overrides showDbOptions so the dialog can bring this panel back
        // by itself.
        DialogDbBaru dialogDbBaru = new DialogDbBaru(ActivityDbBaru.this, DialogDbBaru.EMPTY_DB, listener) {
            @Override
            public void showDbOptions() {
                showDbOption(llDbKosong);
            }
        };
        // The checkbox is read at click time, so the dialog gets whatever state it holds when the
        // option is tapped.
        dialogDbBaru.setKeepOldData(chSimpanPembukuanLama.isChecked());
        dialogDbBaru.show();
    }
});
    llDbModal.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        hideDbOption(llDbModal);
        DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showDbOption(llDbModal);
                app.reloadNa();
            }
        };
        // Same flow as the empty-database option, but the dialog opens in INITIAL_CAPITAL mode and
        // restores llDbModal.
        DialogDbBaru dialogDbBaru = new DialogDbBaru(ActivityDbBaru.this, DialogDbBaru.INITIAL_CAPITAL, listener) {
            @Override
            public void showDbOptions() {
                showDbOption(llDbModal);
            }
        };
        dialogDbBaru.setKeepOldData(chSimpanPembukuanLama.isChecked());
        dialogDbBaru.show();
    }
});
    chSimpanPembukuanLama.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Trace when sudahDibeli fails: setChecked(false) fires this listener again with isChecked
        // false, which calls showView. The net effect is that the box stays unchecked and the
        // warning is shown.
        if (isChecked) {
            if (Aplikasi.sudahDibeli(ActivityDbBaru.this, chSimpanPembukuanLama))
                hideView(rlWarning, 200);
            else {
                chSimpanPembukuanLama.setChecked(false);
                showView(rlWarning, 100);
            }
        } else {
            showView(rlWarning, 100);
        }
    }
});
}

    private void hideView(final View view, int duration) {
        // Scales to 0 and fades, setting GONE only when the animation ends, so a visibility check
        // during the animation still sees VISIBLE.
        view.animate().scaleX(0).scaleY(0).alpha(0).setDuration(duration).
        setListener(new AnimatorListenerAdapter() {
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
    }
});
    }

    private void hideDbOption(final LinearLayout llDbOption) {
        // Sets no listener of its own, so the view's visibility is left unchanged and only scale
        // and alpha move.
        llDbOption.animate().scaleX(5).scaleY(5).alpha(0).setDuration(durasi / 2);
    }

    private void showDbOption(final LinearLayout llDbOption) {
        // Scales back to 1 and fades in, setting VISIBLE at the start so the animation is visible.
        llDbOption.animate().scaleX(1).scaleY(1).alpha(1).setDuration(durasi / 2).
        setListener(new AnimatorListenerAdapter() {
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        llDbOption.setVisibility(View.VISIBLE);
    }
});
    }

    private void showView(final View view, int duration) {
        // Mirror of hideView: visibility is set at the start of the animation, not at its end.
        view.animate().scaleX(1).scaleY(1).alpha(1).setDuration(duration).
        setListener(new AnimatorListenerAdapter() {
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
    }
});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db_baru);
        btnExport = findViewById(R.id.btnExportDbBaru);
        llOpsiDb = findViewById(R.id.llBtnDbBaru);
        tvOpsi = findViewById(R.id.tvOpsi);
        llDbKosong = findViewById(R.id.llDbKosong);
        llDbModal = findViewById(R.id.lldbModal);
        rlWarning = findViewById(R.id.rlWarningDbBaru);
        chSimpanPembukuanLama = findViewById(R.id.chSimpanPembukuanLamaDbBaru);
        app = Aplikasi.getInstance();
        // Set before setListener runs, so this initial check does not trigger the purchase
        // listener.
        chSimpanPembukuanLama.setChecked(Aplikasi.sudahDibeli());
        TextView tvLock = findViewById(R.id.tvLockDbBaru);
        tvLock.setVisibility(Aplikasi.sudahDibeli() ? View.GONE : View.VISIBLE);
        // The 10 ms animation sets scale and alpha to match, and the next line sets visibility
        // immediately rather than waiting for the animation callback.
        if (Aplikasi.sudahDibeli())
            hideView(rlWarning, 10);
        else
            showView(rlWarning, 10);
        rlWarning.setVisibility(Aplikasi.sudahDibeli() ? View.GONE : View.VISIBLE);
        initToolbar_lama();
        setSubtitle(Aplikasi.getPerusahaan().getTitle().toString());
        setTitle(R.string.capTutupPembukuan);
        setListener();
        // Collapses the options panel at start; after this the panel is GONE, so the first tap on
        // tvOpsi opens it.
        hideView(llOpsiDb, 10);
        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);
    }
}
