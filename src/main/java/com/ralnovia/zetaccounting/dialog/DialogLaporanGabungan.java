/*
 * Presents a full-width dialog at the bottom of the screen that lists companies from
 * dataperusahaan with check boxes, filtered by a search field. isiList loads rows in a
 * BackgroundTask1 and rebuilds the adapter when the load finishes. isProgress and isPending merge
 * text changes made during a load into one extra reload. jumCheck and jumToko drive the
 * "checked/total" subtitle. OK is enabled only with two or more checked; it stores the selection
 * through Aplikasi.setListPerusahaan and opens ActivityMenu.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.AdapterCheck;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan;
import com.ralnovia.zetaccounting.tool.BackgroundTask1;

import java.util.ArrayList;
import java.util.Objects;

public class DialogLaporanGabungan extends Dialog {
    private final Context context;

    private RecyclerView rv;
    private Button btnCancel, btnOk;
    private EditText edtCari;
    private ProgressBar progress;
    private TextView tvSubtitle, tvReset;

    private AdapterCheck adapter;

    /**
     * jumCheck counts checks in the current adapter only; jumToko is the row count of the last
     * load.
     */
    private int jumCheck, jumToko;

    /**
     * Mirrors the running state reported through setProgress.
     */
    private boolean isProgress;

    /**
     * Set when a reload is asked for during a running load.
     */
    private boolean isPending;

    public DialogLaporanGabungan(Context context) {
        // Wraps the context in the light no-action-bar device theme; the dialog is cancelable and
        // has no cancel listener.
        super(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar), true, (DialogInterface.OnCancelListener) null);
        this.context = context;

        jumCheck = 0;
    }

    /**
     * Copies the current window attributes before overriding width, height and gravity, so other
     * attributes are kept. requireNonNull throws if the dialog has no window.
     */
    private void customView() {
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

        wmlp.copyFrom(Objects.requireNonNull(getWindow()).getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wmlp);

        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.blackTransparan));
    }

    private void setListener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected item becomes an InfoPerusahaan carrying its id and title.
                ArrayList<AdapterCheck.ItemCheck> list = adapter.getItemSelected();

                ArrayList<TabDataPerusahaan.InfoPerusahaan> list2 = new ArrayList<>();

                for (AdapterCheck.ItemCheck item : list) {
                    TabDataPerusahaan.InfoPerusahaan tabel = new TabDataPerusahaan.InfoPerusahaan(item.getId());
                    tabel.setTitle(item.getTitle());
                    list2.add(tabel);
                }

                // With zero or one item selected, OK only closes the dialog; this matches the
                // button being enabled only at two or more.
                if (list.size() > 1) {
                    Aplikasi.setListPerusahaan(list2);
                    Tampil.act(context, ActivityMenu.class, true);
                }

                dismiss();
            }
        });

        edtCari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit requests a reload; during a load this only sets isPending.
                isiList();
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears check states through the adapter; jumCheck changes only through the
                // adapter's check listener.
                adapter.setAllChecked(false);
            }
        });
    }

    /**
     * The list is filled on the background side and handed to a new adapter in onFinish.
     */
    private void isiList() {
        final ArrayList<AdapterCheck.ItemCheck> list = new ArrayList<>();

        if (!isProgress) {
            BackgroundTask1 backgroundTask1 = new BackgroundTask1(context, progress) {
                @Override
                public void setProgress(boolean onProgress) {
                    isProgress = onProgress;
                    if (!onProgress && isPending) {
                        isPending = false;
                        isiList();
                    }
                }
            };

            backgroundTask1.setInBackgroundListener(new BackgroundTask1.InBackgroundListener() {
                @Override
                public void doInBackground() {
                    // The search text is read when the background work runs, so a rerun uses the
                    // latest text. Empty text lists every company, and non-empty text adds a LIKE
                    // filter built from TabDataPerusahaan.
                    String query = "select idperusahaan, namaperusahaan from dataperusahaan";
                    if (!edtCari.getText().toString().isEmpty()) {
                        query += GetQuery.whereAnd(GetQuery.filterLikeSearch(new TabDataPerusahaan(context), edtCari.getText().toString()));
                    }

                    Hasil c = DbResult.rawQuery(query);
                    Tos.cekError("id : " + query);

                    while (c.moveToNext()) {
                        String id = c.getString(0);
                        String nama = c.getString(1);

                        AdapterCheck.ItemCheck item = new AdapterCheck.ItemCheck(context, id);
                        Tos.cekError("id : " + id + "\nNama : " + nama);
                        item.setTitle(nama);

                        list.add(item);
                    }


                    // For example, 12 rows give the subtitle "0/12" when the load finishes.
                    jumToko = list.size();
                }
            });

                backgroundTask1.setOnFinishListener(new BackgroundTask1.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // A new adapter drops earlier checks, so the count restarts at 0 and OK is
                        // disabled.
                        jumCheck = 0;
                        btnOk.setEnabled(false);
                        String subtitle = jumCheck + "/" + jumToko;
                        tvSubtitle.setText(subtitle);

                        adapter = new AdapterCheck(context, list);

                        adapter.setOnCheckedChangeListener(new AdapterCheck.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChange(AdapterCheck.ItemCheck itemCheck, boolean isChecked) {
                                if (isChecked) {
                                    jumCheck++;
                                } else {
                                    jumCheck--;
                                }

                                String sub = jumCheck + "/" + jumToko;
                                tvSubtitle.setText(sub);

                                // The threshold is two: one check keeps OK disabled and two
                                // enables it.
                                btnOk.setEnabled(jumCheck > 1);
                            }
                        });

                        rv.setAdapter(adapter);
                        rv.setLayoutManager(new LinearLayoutManager(context));
                    }
                });

                backgroundTask1.execute("DC");
        } else {
            // Only one pending flag is kept, so several edits during a load cause a single rerun.
            isPending = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rv);

        rv = findViewById(R.id.rv);
        btnCancel = findViewById(R.id.btnCancel);
        edtCari = findViewById(R.id.edtCari);
        btnOk = findViewById(R.id.btnOk);
        progress = findViewById(R.id.progress);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        tvReset = findViewById(R.id.tvReset);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.capPilihBeberapaToko);

        // OK stays disabled until the first load's adapter reports at least two checks.
        btnOk.setEnabled(false);

        customView();
        setListener();
        // The first load runs with an empty search, listing all companies.
        isiList();
    }
}
