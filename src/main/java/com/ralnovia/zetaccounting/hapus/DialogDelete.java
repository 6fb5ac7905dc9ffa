/*
 * Confirms, runs and reports a batch of SQL deletes against one table. Callers queue rows with
 * addQuery and may set messages, an image id, callbacks and a result target before calling show.
 * The confirmation text is built when the dialog appears. Pressing OK runs every queued statement,
 * collects the caller's positions for those that worked and the query indices of those that
 * failed, and closes the dialog. It then either reports success or shows a summary that can open a
 * screen listing the failures.
 */
package com.ralnovia.zetaccounting.hapus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.ralnovia.zetaccounting.dialog.DialogKonfirmasi;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.viewutama.FragUtama;

import java.util.ArrayList;
import java.util.Collections;

public class DialogDelete extends Dialog {
    public Context context;
    private final TabInfo tabInfo;
    /**
     * queryDelete, dataFilter, kolomFilter and position are parallel lists. addQuery appends one
     * entry to each, so one index names the same row in all four.
     */
    private final ArrayList<String> queryDelete, dataFilter;
    private final ArrayList<KolomInfo> kolomFilter;
    private Button btnCancel, btnOk;
    private ImageView imageView;
    private FrameLayout fl;
    private TextView tvPesan;
    private String imageId, pesanSingleItem, pesanMultiItem;
    /**
     * indexQueryBerhasil holds the caller's positions for successful deletes. indexQueryGagal
     * holds the query indices of failed ones, which are used to read back dataFilter and
     * kolomFilter. execute recreates both lists.
     */
    private ArrayList<Integer> indexQueryBerhasil, indexQueryGagal;
    private final ArrayList<Integer> position;
    private OnSuccesDelete onSuccesDelete;
    private OnFailedDelete onFailedDelete;
    private BeforeDelete beforeDelete;
    private Activity actForResult;
    private FragUtama fragForResult;
    /**
     * Becomes true once the failure screen has been opened, so a later OK still reports success
     * even when no delete worked.
     */
    private boolean isDetailClick;

    public static interface OnSuccesDelete {
        void onSuccesDelete(ArrayList<Integer> successQueryPosition);
    }

    public static interface OnFailedDelete {
        void onFailedDelete();
    }

    public static interface BeforeDelete {
        void beforeDelete();
    }

    public DialogDelete(Context context, TabInfo tabInfo) {
        // The dialog can be cancelled, and the cancel listener from MetListener handles that case.
        super(context, true, MetListener.onDialogCancelListener());
        this.context = context;
        this.tabInfo = tabInfo;
        this.queryDelete = new ArrayList<>();
        this.kolomFilter = new ArrayList<>();
        this.dataFilter = new ArrayList<>();
        this.position = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_konfirmasi);

        TextView tvJudul = findViewById(R.id.tvJudulDK);
        tvPesan = findViewById(R.id.tvPesanDK);
        btnCancel = findViewById(R.id.btnCancel);
        btnOk = findViewById(R.id.btnOk);
        fl = findViewById(R.id.flDK);
        imageView = findViewById(R.id.civDK);

        tvJudul.setText(context.getString(R.string.capDelete));

        // Listeners are attached only after the views are looked up, because the buttons must
        // exist first.
        setListener();
    }

    /**
     * The statement is "delete from" and the table name, followed by what GetQuery.whereAnd builds
     * from the column-equals-value condition and the filterPerusahaanid condition. pos is the
     * value returned to OnSuccesDelete if the statement works.
     */
    public void addQuery(String dataFilter, KolomInfo kolomFilter, int pos) {
        String namaTab = tabInfo.namaTab();
        this.dataFilter.add(dataFilter);
        this.kolomFilter.add(kolomFilter);
        // single quotes are doubled so the value stays inside its SQL literal
        String nilai = dataFilter == null ? null : dataFilter.replace("'", "''");
        String temp = "delete from " + namaTab + GetQuery.whereAnd(kolomFilter + " = '" + nilai + "'",
                GetQuery.filterPerusahaanid(tabInfo));
        this.queryDelete.add(temp);
        this.position.add(pos);
    }

    /**
     * Every row queued through this overload reports position 0 on success.
     */
    public void addQuery(String dataFilter, KolomInfo kolomFilter) {
        addQuery(dataFilter, kolomFilter, 0);
    }

    /**
     * Filters on the table's getKolomGroupForCount column instead of a column chosen by the
     * caller.
     */
    public void addQuery(String ket) {
        addQuery(ket, tabInfo.getKolomGroupForCount(), 0);
    }

    private void tampilPesanSelesai() {
        // Any failure replaces the toast with a summary. For example, 2 failures out of 5 queries
        // show msgGagalHapus followed by (2/5).
        if (indexQueryGagal.size() > 0) {
            String judul = context.getString(R.string.capSelesai);
            String pesan = context.getString(R.string.msgGagalHapus)
                    + " (" + indexQueryGagal.size() + "/" + queryDelete.size() + ")";
            String textOk = context.getString(R.string.capRincian);

            DialogKonfirmasi dk = new DialogKonfirmasi(context, judul, pesan, false) {
                @Override
                protected void onOkClick() {
                    // Success is reported only if at least one delete worked or the failure screen
                    // was opened. The failure listener runs in either case.
                    if (indexQueryBerhasil.size() > 0 || isDetailClick) {
                        if (onSuccesDelete != null)
                            onSuccesDelete.onSuccesDelete(indexQueryBerhasil);
                    }
                    if (onFailedDelete != null)
                        onFailedDelete.onFailedDelete();
                }

                @Override
                protected void onCancelClick() {
                    // The cancel button, relabelled with capRincian, opens the failure screen
                    // instead of just closing.
                    isDetailClick = true;
                    tampilActGagalHapus();
                }

                @Override
                protected boolean reloadNaOnOkClick() {
                    return true;
                }
            };
            // Reset before showing, so each summary starts with the failure screen not yet opened.
            isDetailClick = false;
            dk.setTextBtnCancel(textOk);
            dk.show();
        } else {
            if (onSuccesDelete != null)
                onSuccesDelete.onSuccesDelete(indexQueryBerhasil);

            Tos.berhasilHapus(context);
        }
    }

    private void setImage() {
        Bitmap bitmap = null;
        // An explicit imageId takes priority; otherwise the first filter value is tried as the
        // image key. If no bitmap is found, the image view is left as it is.
        if (imageId != null && !imageId.isEmpty())
            bitmap = MetImage.getBitmap(context, imageId);
        else {
            if (dataFilter.size() > 0) {
                bitmap = MetImage.getBitmap(context, dataFilter.get(0));
            }
        }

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

    private void setListener() {
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The message is built on show rather than in onCreate, so it counts every query
                // and message added before show was called.
                setTextPesan();
                Aplikasi.tampilNa(fl, DialogDelete.this);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Aplikasi.getInstance().reloadNa();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // beforeDelete runs before any statement is executed.
                if (beforeDelete != null)
                    beforeDelete.beforeDelete();

                execute();
            }
        });
    }

    public void setOnSuccesDelete(OnSuccesDelete onSuccesDelete) {
        this.onSuccesDelete = onSuccesDelete;
    }

    public void setOnFailedDelete(OnFailedDelete onFailedDelete) {
        this.onFailedDelete = onFailedDelete;
    }

    public void setBeforeDelete(BeforeDelete beforeDelete) {
        this.beforeDelete = beforeDelete;
    }

    private void execute() {
        indexQueryBerhasil = new ArrayList<>();
        indexQueryGagal = new ArrayList<>();
        for (int i = 0; i < queryDelete.size(); i++) {
            // Each statement runs on its own, so earlier successes stay in place even if a later
            // statement fails.
            boolean berhasil = Metode.executeDb(queryDelete.get(i));

            if (berhasil) {
                indexQueryBerhasil.add(position.get(i));
            } else {
                // Failures record the query index i rather than the caller's position, so the
                // index can be used directly on dataFilter and kolomFilter.
                indexQueryGagal.add(i);
            }
        }

        // Positions were added in queue order, so reversing makes ascending rows 1, 4, 6 come back
        // as 6, 4, 1. Callers that remove by index then do not shift rows still to be removed.
        Collections.reverse(indexQueryBerhasil);

        Aplikasi.getInstance().reloadNa();
        // The dialog closes before the result appears, either as a separate dialog or as a toast.
        dismiss();
        tampilPesanSelesai();
    }

    private void setTextPesan() {
        String pesan;

        // A single query shows one name and an image. With several queries, for example three, the
        // text is msgKonfirmasiHapus followed by '3 capItem' ?, and then pesanMultiItem after a
        // blank line if it is set.
        if (queryDelete.size() == 1) {
            String temp = "";
            if (pesanSingleItem != null) {
                temp = pesanSingleItem;
            } else {
                if (dataFilter.size() > 0)
                    temp = dataFilter.get(0);
            }

            pesan = context.getString(R.string.msgKonfirmasiHapus) + "\n'" + temp + "' ?";
            setImage();
        } else {
            pesan = context.getString(R.string.msgKonfirmasiHapus) + "\n"
                    + "'" + queryDelete.size() + " " + context.getString(R.string.capItem) + "' ?"
                    + (pesanMultiItem != null ? "\n\n" + pesanMultiItem : "");
        }
        tvPesan.setText(pesan);
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setPesanSingleItem(String pesan) {
        this.pesanSingleItem = pesan;
    }

    public void setPesanMultiItem(String pesan) {
        this.pesanMultiItem = pesan;
    }

    public void setActForResult(Activity actForResult) {
        this.actForResult = actForResult;
    }

    public void setFragForResult(FragUtama fragForResult) {
        this.fragForResult = fragForResult;
    }

    private void tampilActGagalHapus() {
        Intent intent;

        // One failure opens ActivityItemHapus with a single column and value. More failures open
        // ActivityHapus with dataLen and extras suffixed 0, 1 and so on, in failure order.
        if (indexQueryGagal.size() == 1) {
            intent = new Intent(context, ActivityItemHapus.class);
            intent.putExtra("namaTab", tabInfo.namaTab());
            intent.putExtra("kolomFilter", kolomFilter.get(indexQueryGagal.get(0)).getTabKolom());
            intent.putExtra("dataFilter", dataFilter.get(indexQueryGagal.get(0)));
        } else {
            intent = new Intent(context, ActivityHapus.class);
            intent.putExtra("namaTab", tabInfo.namaTab());
            intent.putExtra("dataLen", indexQueryGagal.size());
            for (int i = 0; i < indexQueryGagal.size(); i++) {
                intent.putExtra("kolomFilter" + i, kolomFilter.get(indexQueryGagal.get(i)).getTabKolom());
                intent.putExtra("dataFilter" + i, dataFilter.get(indexQueryGagal.get(i)));
            }
        }

        // Request code 12 goes to the fragment first, then to the activity. If neither is set, the
        // screen starts without expecting a result.
        if (fragForResult != null)
            fragForResult.startActivityForResult(intent, 12);
        else if (actForResult != null)
            actForResult.startActivityForResult(intent, 12);
        else
            context.startActivity(intent);
    }
}
