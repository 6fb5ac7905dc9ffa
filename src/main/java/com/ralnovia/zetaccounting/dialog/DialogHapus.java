/*
 * Shows a delete confirmation on the shared confirmation layout, then runs one or more database
 * statements when the user confirms. The constructor inflates the views, sets the title and
 * registers the show listener. A caller then picks one executeDelete overload, which fills the
 * message, may show the image, wires OK and Cancel, and shows the dialog. OK calls beforeDelete,
 * runs each statement through Metode.executeDb, reports through onSuccses or metodeGagal, then
 * dismisses and calls app.reloadNa. Cancel only dismisses and reloads.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.MetListener;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;

import java.util.ArrayList;
import java.util.Collections;

public abstract class DialogHapus extends Dialog {
    public Context context;
    private Aplikasi app;

    private Button btnCancel, btnOk;
    private TextView tvPesan, tvJudul;
    private FrameLayout fl;

    private ImageView imageView;

    /**
     * A null or empty id means no image is looked up and the image view keeps its layout
     * visibility.
     */
    private String imageId;
    private String judul;

    /**
     * init runs here, so every view field is set before any executeDelete call can touch it. The
     * dialog is cancelable and uses the cancel listener from MetListener.
     */
    public DialogHapus(Context context, String imageId) {
        super(context, true, MetListener.onDialogCancelListener());
        this.context = context;
        this.imageId = imageId;
        this.app = Aplikasi.getInstance();

        init();
    }

    /**
     * The image becomes visible and clickable only when imageId is non-empty and MetImage returns
     * a bitmap for it.
     */
    private void setImage() {
        if (imageId != null && !imageId.isEmpty()) {
            Bitmap bitmap = MetImage.getBitmap(context, imageId);

            if (bitmap != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MetImage.onClick(imageView, imageId, context);
                    }
                });
            }
        }
    }

    private void init() {
        setContentView(R.layout.dialog_konfirmasi);

        tvPesan = findViewById(R.id.tvPesanDK);
        tvJudul = findViewById(R.id.tvJudulDK);
        btnCancel = findViewById(R.id.btnCancel);
        btnOk = findViewById(R.id.btnOk);
        fl = findViewById(R.id.flDK);
        imageView = findViewById(R.id.civDK);

        judul = context.getString(R.string.capDelete);
        tvJudul.setText(judul);

        setListener();
    }

    /**
     * The show listener runs tampilNa on the frame each time the dialog is shown, not just once.
     */
    private void setListener() {
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Aplikasi.tampilNa(fl, DialogHapus.this);
            }
        });
    }

    /**
     * Unlike the public overloads, this one relabels OK with capDelete and builds the message
     * without a name, e.g. "<msgKonfirmasiHapus> ?".
     */
    private void executeDelete(String query) {
        String pesan = context.getString(R.string.msgKonfirmasiHapus) + " ?";

        btnOk.setText(R.string.capDelete);

        setImage();

        tvPesan.setText(pesan);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeDelete();

                // The single-statement paths pass null for both lists, so onSuccses
                // implementations must accept nulls.
                if (Metode.executeDb(query)) {
                    onSuccses(null, null);
                } else {
                    metodeGagal();
                }
                // Dismiss and reload run after either outcome.
                dismiss();
                app.reloadNa();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                app.reloadNa();
            }
        });

        show();
    }

    /**
     * The message quotes the name on a second line, e.g. nama "Kas" gives
     * "<msgKonfirmasiHapus>\n'Kas' ?".
     */
    public void executeDelete(final String query, CharSequence nama) {
        String pesan = context.getString(R.string.msgKonfirmasiHapus) + "\n'" + nama + "' ?";

        setImage();

        tvPesan.setText(pesan);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeDelete();

                if (Metode.executeDb(query)) {
                    onSuccses(null, null);
                } else {
                    metodeGagal();
                }
                dismiss();
                app.reloadNa();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                app.reloadNa();
            }
        });

        // tampilNa is called here directly and again by the show listener when show() runs.
        Aplikasi.tampilNa(fl, DialogHapus.this);

        show();
    }

    /**
     * query and position are parallel lists: position must hold at least as many entries as query.
     * One statement shows the name and image; more show a count, e.g. 3 gives "'3 <capItem>' ?".
     */
    public void executeDelete(final ArrayList<String> query, final String nama, final ArrayList<Integer> position) {
        String pesan;

        if (query.size() == 1) {
            pesan = context.getString(R.string.msgKonfirmasiHapus) + "\n'" + nama + "' ?";

            setImage();
        } else {
            pesan = context.getString(R.string.msgKonfirmasiHapus) + "\n'" + query.size() + " " + context.getString(R.string.capItem) + "' ?";
        }

        tvPesan.setText(pesan);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeDelete();

                ArrayList<Integer> pGood = new ArrayList<>();
                ArrayList<Integer> pBad = new ArrayList<>();

                // A failed statement does not stop the loop; each statement's position goes to
                // pGood or pBad.
                for (int i = 0; i < query.size(); i++) {
                    if (Metode.executeDb(query.get(i))) {
                        pGood.add(position.get(i));
                    } else {
                        pBad.add(position.get(i));
                    }
                }
                // Only pGood is reversed, so ascending positions such as [1,4,7] reach onSuccses
                // as [7,4,1].
                Collections.reverse(pGood);

                // There are three outcomes. With 5 statements and 3 successes, the last branch
                // runs: a toast for "3 <capItem>", onSuccses with 3 positions, then metodeGagal.
                // An empty query list matches the first branch with two empty lists.
                if (pGood.size() == query.size()) {
                    onSuccses(pGood, pBad);
                    Tos.berhasilHapus(context);
                } else if (pGood.size() == 0){
                    // The count and the capItem text are joined with no space between them.
                    Tos.gagalHapusFk(context, pBad.size() + context.getString(R.string.capItem));
                    metodeGagal();
                } else {
                    Tos.berhasilHapus(context, pGood.size() + " " + context.getString(R.string.capItem));
                    onSuccses(pGood, pBad);
                    metodeGagal();
                }

                dismiss();
                app.reloadNa();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                app.reloadNa();
            }
        });

        Aplikasi.tampilNa(fl, DialogHapus.this);

        show();
    }

    //method setelah delete Database berhasil
    protected abstract void onSuccses(ArrayList<Integer> posisiBerhasil, ArrayList<Integer> posisiGagal);

    /**
     * Runs once before the first statement is executed.
     */
    protected void beforeDelete() {}

    /**
     * Called after a total failure and also after a partial success.
     */
    protected void metodeGagal() {}
}
