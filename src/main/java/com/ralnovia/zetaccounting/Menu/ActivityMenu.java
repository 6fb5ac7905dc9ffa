/*
 * Runs the app's main menu screen. On create it shows a full-screen progress dialog and builds
 * five Fab3 button groups. It then opens the writable database in a BackgroundTask, and once that
 * finishes it fills the toolbar subtitle and logo, attaches click listeners and requests missing
 * permissions. Buttons open report activities through Tampil, open a DialogSubMenu for an entry
 * type, or open the table list in view or import mode. Combined mode (Aplikasi.isCombine) hides
 * the input and table sections, drops the settings and company-info actions, and turns the last
 * report button into the table list.
 */
package com.ralnovia.zetaccounting.Menu;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.android.billingclient.api.BillingResult;
import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.Setting.ActivityInfoPerusahaan;
import com.ralnovia.zetaccounting.Setting.menu.ActivitySetting;
import com.ralnovia.zetaccounting.daftarTabel.ActDaftarTabel;
import com.ralnovia.zetaccounting.db.SqliteHelper;
import com.ralnovia.zetaccounting.dialog.DialogFullScreen;
import com.ralnovia.zetaccounting.dialog.DialogKonfirmasi;
import com.ralnovia.zetaccounting.dialog.DialogLaporanGabungan;
import com.ralnovia.zetaccounting.dialog.DialogSubMenu;
import com.ralnovia.zetaccounting.report.aruskas.ActArusKas;
import com.ralnovia.zetaccounting.report.chart.ActivityListChartItem;
import com.ralnovia.zetaccounting.report.lr.ActivityLR;
import com.ralnovia.zetaccounting.report.ns.ActivityNs;
import com.ralnovia.zetaccounting.report.perubahanpersediaan.ActPerubahanPersediaan;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.toolview.Fab3;
import com.ralnovia.zetaccounting.toolview.ToolbarCustom;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ActUtama and overrides its onBillingSetupFinished hook to refresh the purchase-dependent
 * toolbar background and cash-flow icon.
 */
public class ActivityMenu extends ActUtama {

    /**
     * Created in onCreate right after initFab. The logo, subtitle and listeners are applied to it
     * only when the startup background task finishes.
     */
    private ToolbarCustom toolbar;
    /**
     * Each field is one button taken from a Fab3 group in initFab. setListener dereferences every
     * one of them, so initFab must run before it.
     */
    private Fab3.FabMenu fabAwal, fabPrive, fabLr, fabPb, fabNs, fabBeli,
            fabRetur, fabBeban, fabIncome, fabGabung, fabTrxKas,
            fabLainnya, fabChart, fabTab, fabExport, fabImport, fabArusKas;
    /**
     * Shared with each BackgroundTask and with SqliteHelper, which write progress text into its
     * message view. exportOnBackPress replaces it with a fresh instance.
     */
    public DialogFullScreen dialog;

    /**
     * Wraps five layout containers in Fab3 and takes buttons by slot constant, giving each a
     * caption and icon. Only appearance is set here; click handlers are attached later in
     * setListener.
     */
    private void initFab() {
        Fab3 fab3Input1 = new Fab3(findViewById(R.id.fabInput1));

        fabIncome = fab3Input1.get(Fab3.I_FAB1);
        fabIncome.setText(R.string.capPenghasilan);
        fabIncome.setDrawable(this, R.drawable.ic_pend);

        fabBeli = fab3Input1.get(Fab3.I_FAB2);
        fabBeli.setText(R.string.capPembelian);
        fabBeli.setDrawable(this, R.drawable.ic_supplier);

        fabRetur = fab3Input1.get(Fab3.I_FAB3);
        fabRetur.setText(R.string.capRetur);
        fabRetur.setDrawable(this, R.drawable.ic_retur_jual);

        Fab3 fab3Input2 = new Fab3(findViewById(R.id.fabInput2));

        fabAwal = fab3Input2.get(Fab3.I_FAB1);
        fabAwal.setText(R.string.capModalAwal);
        fabAwal.setDrawable(this, R.drawable.ic_modal_awal);

        fabPrive = fab3Input2.get(Fab3.I_FAB2);
        fabPrive.setText(R.string.capPrive);
        fabPrive.setDrawable(this, R.drawable.ic_prive_kas);

        fabBeban = fab3Input2.get(Fab3.I_FAB3);
        fabBeban.setText(R.string.capBeban);
        fabBeban.setDrawable(this, R.drawable.ic_beban);

        Fab3 fab3Input3 = new Fab3(findViewById(R.id.fabInput3));

        fabTrxKas = fab3Input3.get(Fab3.I_FAB1);
        fabTrxKas.setText(R.string.capArusKas);
        fabTrxKas.setDrawable(this, R.drawable.ic_payment_method);

        // This group configures only slots I_FAB1 and I_FAB3; its I_FAB2 slot is not touched here.
        fabLainnya = fab3Input3.get(Fab3.I_FAB3);
        fabLainnya.setText(R.string.capLainnya);
        fabLainnya.setDrawable(this, R.drawable.ic_add_list);

        Fab3 fab3Tab = new Fab3(findViewById(R.id.fabTab));

        fabTab = fab3Tab.get(Fab3.I_FAB1);
        fabTab.setText(R.string.capDaftarTabel);
        fabTab.setDrawable(this, R.drawable.ic_tabel);

        fabImport = fab3Tab.get(Fab3.I_FAB2);
        fabImport.setText(R.string.capImportTabel);
        fabImport.setDrawable(this, R.drawable.ic_import);

        fabExport = fab3Tab.get(Fab3.I_FAB3);
        fabExport.setText(R.string.capExportTabel);
        fabExport.setDrawable(this, R.drawable.ic_export);

        Fab3 fab3Repor1 = new Fab3(findViewById(R.id.fabRepor1));

        fabLr = fab3Repor1.get(Fab3.I_FAB1);
        fabLr.setDrawable(this, R.drawable.ic_lr);
        fabLr.setText(R.string.capLR);

        fabNs = fab3Repor1.get(Fab3.I_FAB2);
        fabNs.setDrawable(this, R.drawable.ic_ns);
        fabNs.setText(R.string.capNs);

        fabChart = fab3Repor1.get(Fab3.I_FAB3);
        fabChart.setDrawable(this, R.drawable.ic_grafik);
        fabChart.setText(R.string.capGrafik);

        Fab3 fab3Repor2 = new Fab3(findViewById(R.id.fabRepor2));

        // Uses the locked icon while Aplikasi.sudahDibeli() is false. onBillingSetupFinished
        // recomputes the same choice once billing setup completes.
        int icArusKas = Aplikasi.sudahDibeli() ?
                R.drawable.ic_arus_kas : R.drawable.ic_arus_kas_lock;

        fabArusKas = fab3Repor2.get(Fab3.I_FAB1);
        fabArusKas.setText(R.string.capArusKas);
        fabArusKas.setDrawable(this, icArusKas);

        fabPb = fab3Repor2.get(Fab3.I_FAB2);
        fabPb.setText(R.string.capPersediaan);
        fabPb.setDrawable(this, R.drawable.ic_persediaan);

        // In combined mode the third report slot shows the table-list caption and icon instead of
        // the combined report. fabGabung's listener branches on the same flag, so the two must
        // stay in step.
        int txtButton = !Aplikasi.isCombine() ? R.string.capLaporanGabungan : R.string.capDaftarTabel;
        int icButton = !Aplikasi.isCombine() ?
                R.drawable.ic_laporan_gabungan : R.drawable.ic_tabel;

        fabGabung = fab3Repor2.get(Fab3.I_FAB3);
        fabGabung.setText(txtButton);
        fabGabung.setDrawable(this, icButton);
    }

    /**
     * The id selects which sub-menu DialogSubMenu builds. The FAB listeners pass its constants.
     */
    private void tampilMenu(int id) {
        new DialogSubMenu(ActivityMenu.this, id).show();
    }

    /**
     * Collects the wanted permissions, keeps only those MetBol.izin reports as not granted, and
     * requests them all in one call with request code 20. For example, if only CAMERA and
     * CALL_PHONE are missing, a two-element array is requested. When every permission is granted,
     * no request is made.
     */
    private void cekIzin() {
        List<String> listIzin = new ArrayList<>();

        listIzin.add("android.permission.CAMERA");
        listIzin.add("android.permission.WRITE_EXTERNAL_STORAGE");
        listIzin.add("android.permission.READ_EXTERNAL_STORAGE");
        listIzin.add("android.permission.INTERNET");
        listIzin.add("android.permission.ACCESS_NETWORK_STATE");
        listIzin.add("android.permission.BLUETOOTH");
        listIzin.add("android.permission.BLUETOOTH_ADMIN");
        listIzin.add("android.permission.READ_CONTACTS");
        listIzin.add("android.permission.CALL_PHONE");

        // READ_PHONE_NUMBERS is a runtime permission only from API 26 (O), so it is added just on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            listIzin.add("android.permission.READ_PHONE_NUMBERS");
        }

        List<String> listRequest = new ArrayList<>();

        for (int i = 0; i < listIzin.size(); i++) {
            if (!MetBol.izin(this, listIzin.get(i))) {
                listRequest.add(listIzin.get(i));
            }
        }

        if (listRequest.size() > 0) {
            String[] permissions = new String[listRequest.size()];

            for (int i = 0; i < listRequest.size(); i++) {
                permissions[i] = listRequest.get(i);
            }

            ActivityCompat.requestPermissions(ActivityMenu.this, permissions, 20);
        }
    }

    /**
     * Closes the activity when the app_name string resource differs from the fixed title. It runs
     * first inside the startup task's doInBackground.
     */
    private void cekModifikasi() {
        final String judul = getString(R.string.app_name);
        final String target = "ZET Accounting";
        if (!target.equals(judul)) {
            finish();
        }
    }

    /**
     * Called once from the startup task's onFinish, after the toolbar and every FAB field exist.
     * The settings action on the toolbar menu is attached only outside combined mode.
     */
    private void setListener() {

        if (!Aplikasi.isCombine()) {
            toolbar.setOnMenuClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started for result, so that returning from settings reaches
                    // onActivityResult, which refreshes the title, subtitle and logo.
                    Tampil.actForResult(ActivityMenu.this, ActivitySetting.class);
                }
            });
        }

        toolbar.setOnToolbarClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampilActInfoPerusahaan();
            }
        });

        fabExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.actExportTable(ActivityMenu.this, null);
            }
        });

        fabNs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.act(ActivityMenu.this, ActivityNs.class, true);
            }
        });

        fabPb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.act(ActivityMenu.this, ActPerubahanPersediaan.class, true);
            }
        });

        fabLr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.act(ActivityMenu.this, ActivityLR.class, true);
            }
        });

        fabChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.act(ActivityMenu.this, ActivityListChartItem.class, true);
            }
        });

        fabTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false opens ActDaftarTabel in plain list mode; the import button passes true
                // through the same method.
                tampilActListTab(false);
            }
        });

        fabImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampilActListTab(true);
            }
        });

        fabIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampilMenu(DialogSubMenu.penghasilan);
            }
        });

        fabBeli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampilMenu(DialogSubMenu.pembelian);
            }
        });

        fabTrxKas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampilMenu(DialogSubMenu.arusKas);
            }
        });

        fabAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampilMenu(DialogSubMenu.modalAwal);
            }
        });

        fabPrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampilMenu(DialogSubMenu.prive);
            }
        });

        fabBeban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampilMenu(DialogSubMenu.beban);
            }
        });

        fabRetur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampilMenu(DialogSubMenu.retur);
            }
        });

        fabLainnya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampilMenu(DialogSubMenu.lainnya);
            }
        });

        fabArusKas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This overload of sudahDibeli takes the activity and the tapped view and decides
                // whether to continue. The report opens only when it returns true.
                boolean beli = Aplikasi.sudahDibeli(ActivityMenu.this, v);
                if (beli) {
                    Tampil.act(ActivityMenu.this, ActArusKas.class, true);
                }
            }
        });

        fabGabung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the caption chosen in initFab: combined mode opens the table list,
                // otherwise the combined-report dialog opens.
                if (Aplikasi.isCombine()) {
                    tampilActListTab(false);
                } else {
                    new DialogLaporanGabungan(ActivityMenu.this).show();
                }
            }
        });
    }

    /**
     * Loads the logo bitmap stored under the current company id and puts it on the toolbar. It is
     * skipped in combined mode and runs after startup and after every activity result.
     */
    private void setLogo() {
        if (!Aplikasi.isCombine()) {
            Bitmap logo = MetImage.getBitmap(ActivityMenu.this, Aplikasi.getPerusahaan().getId());
            toolbar.setImage(logo);
        }
    }

    /**
     * Passes the current company id under the extra key "idperusahaan". Returning from that screen
     * triggers onActivityResult, which refreshes the toolbar and calls cekDataPerusahaan.
     */
    private void tampilActInfoPerusahaan() {
        if (!Aplikasi.isCombine()) {
            Tampil.actForResult(this, ActivityInfoPerusahaan.class, Aplikasi.getPerusahaan().getId(), "idperusahaan");
        }
    }

    /**
     * Queries dataperusahaan for the current company's alamat and closes the menu when no row
     * comes back. The query runs through DbResult, which hands the results to onResult.
     */
    private void cekDataPerusahaan() {
        final String sql = "select alamat from dataperusahaan where idperusahaan = '"
                + Aplikasi.getPerusahaan() + "'";

        new DbResult(ActivityMenu.this, sql) {
            @Override
            protected void onResult(Hasil[] hasils) {
                // hasils[0] holds the result of this single query. A false moveToNext means there
                // is no matching row, and the activity finishes.
                if (!hasils[0].moveToNext()) {
                    ActivityMenu.this.finish();
                }
            }
        };
    }

    /**
     * Passes the mode as the boolean extra "import". It is started with startActivity rather than
     * for result, so coming back does not run onActivityResult.
     */
    private void tampilActListTab(boolean imprt) {
        Intent i = new Intent(ActivityMenu.this, ActDaftarTabel.class);
        i.putExtra("import", imprt);
        startActivity(i);
    }

    /**
     * Looks up the caption views on the main thread before the task starts. In combined mode it
     * hides the table and input sections at once. The database is opened in doInBackground, and
     * everything that touches views runs afterwards in onFinish.
     */
    private void doOnCreateInBackground() {
        final TextView capInput = (TextView) findViewById(R.id.capInputFu);
        final TextView capTabel = (TextView) findViewById(R.id.capTabelFu);
        final TextView capLap = (TextView) findViewById(R.id.capLapFu);

        if (Aplikasi.isCombine()) {
            findViewById(R.id.llTabelFu).setVisibility(View.GONE);
            findViewById(R.id.llInputFu).setVisibility(View.GONE);
        }

        new BackgroundTask(ActivityMenu.this, dialog) {
            String alamat;
            final ActivityMenu act = ActivityMenu.this;

            @Override
            protected void doInBackground() {
                cekModifikasi();

                // SqliteHelper gets the dialog's message view so it can show progress while
                // getWritableDatabase runs. The export flag is set only outside combined mode and
                // only when write-storage permission is granted.
                SqliteHelper h = new SqliteHelper(act);
                h.setTvPesan(ActivityMenu.this.dialog.getTvPesan());
                h.setExport(!Aplikasi.isCombine() && MetBol.izinWriteStorage(act));
                // Kept on Aplikasi so that other screens and exportOnBackPress use the same open
                // database.
                Aplikasi.setDb(h.getWritableDatabase());
                // The task's own field: written in doInBackground and read in onFinish for the
                // toolbar subtitle. In combined mode it holds the combined business name rather
                // than an address.
                alamat = Aplikasi.isCombine() ? Aplikasi.getNamaUsahaCombine() : Aplikasi.getPerusahaan().getAlamat();
            }

            @Override
            protected void onFinish() {
                // Everything from here runs in onFinish, after the database has been opened.
                Metode.setUnderline(capInput, capTabel, capLap);
                ActivityMenu.this.toolbar.setSubtitle(alamat);
                setLogo();
                // Buttons get their listeners only now, after the database is open.
                setListener();
                cekIzin();
                // Registers this activity with the application instance before reloadNa is called.
                Aplikasi.getInstance().setActMenu(ActivityMenu.this);
                Aplikasi.getInstance().reloadNa();
            }
        }.execute("actMenu");
    }

    /**
     * With write-storage permission it shows a new progress dialog and runs
     * SqliteHelper.autoExport on the shared database in the background. Default back handling runs
     * only in onFinish, so the screen stays open until the export ends. Without the permission it
     * goes back at once.
     */
    private void exportOnBackPress() {
        if (MetBol.izinWriteStorage(this)) {
            dialog = new DialogFullScreen(ActivityMenu.this, null);
            new BackgroundTask(this, dialog) {

                @Override
                protected void doInBackground() {
                    SQLiteDatabase db = Aplikasi.getDb();
                    SqliteHelper.autoExport(db, ActivityMenu.this, ActivityMenu.this.dialog.getTvPesan());
                }

                @Override
                protected void onFinish() {
                    // ActivityMenu.super reaches ActUtama's onBackPressed directly. Calling this
                    // class's own onBackPressed here would show the confirmation dialog again.
                    ActivityMenu.super.onBackPressed();
                }
            }.execute("autoExport");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * After the parent handles billing setup, it re-reads the purchase state. Outside combined
     * mode the toolbar gets the plain primary colour when purchased and the drawable background
     * otherwise. In every mode the cash-flow icon switches between its locked and unlocked forms.
     */
    @Override
    protected void onBillingSetupFinished(final BillingResult billingResult) {
        super.onBillingSetupFinished(billingResult);

        int icArusKas = Aplikasi.sudahDibeli() ?
                R.drawable.ic_arus_kas : R.drawable.ic_arus_kas_lock;

        if (!Aplikasi.isCombine()) {
            if (Aplikasi.sudahDibeli()) {
                toolbar.setBackground(R.color.colorPrimary);
            } else {
                toolbar.setBackground(R.drawable.ic_toolbar);
            }
        }

        fabArusKas.setDrawable(ActivityMenu.this, icArusKas);
    }

    /**
     * The order matters: the progress dialog must exist before doOnCreateInBackground, because the
     * task and SqliteHelper write into its message view. initFab must run before setListener uses
     * the FAB fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        dialog = new DialogFullScreen(this, null);
        dialog.show();
        initFab();
        toolbar = new ToolbarCustom(ActivityMenu.this);
        doOnCreateInBackground();
    }

    /**
     * In combined mode it goes back directly. Otherwise it shows a yes/no confirmation titled with
     * the company title. Yes runs exportOnBackPress; No closes the dialog through the parent
     * handler and then calls reloadNa.
     */
    @Override
    public void onBackPressed() {
        String judul = Aplikasi.getPerusahaan().getTitle().toString();
        String pesan = getString(R.string.msgKeluar);

        String txtOk = getString(R.string.capYa);
        String txtCancel = getString(R.string.capTidak);

        if (Aplikasi.isCombine()) {
            super.onBackPressed();
        } else {
            DialogKonfirmasi konfirmasi = new DialogKonfirmasi(ActivityMenu.this, judul, pesan) {
                @Override
                public void onOkClick() {
                    exportOnBackPress();
                }

                @Override
                public void onCancelClick() {
                    super.onCancelClick();
                    Aplikasi.getInstance().reloadNa();
                }

                // Returns false for the Ok path. Only the cancel path calls reloadNa, and it does
                // so explicitly.
                @Override
                public boolean reloadNaOnOkClick() {
                    return false;
                }
            };

            konfirmasi.setTextBtnOk(txtOk);
            konfirmasi.setTextBtnCancel(txtCancel);
            konfirmasi.show();
        }
    }

    /**
     * Runs for any returning activity, whatever the request or result code. Outside combined mode
     * it refreshes the toolbar title and subtitle from the current company, then the logo, and
     * then cekDataPerusahaan, which can close this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (!Aplikasi.isCombine()) {
            String judul = Aplikasi.getPerusahaan().getTitle().toString();
            String alamat = Aplikasi.getPerusahaan().getAlamat();
            toolbar.setSubtitle(alamat);
            toolbar.setTitle(judul);
        }

        setLogo();
        cekDataPerusahaan();
    }

    /**
     * Clears the company list held by Aplikasi by setting it to null when this screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Aplikasi.setListPerusahaan(null);
    }
}
