/*
 * Opens, creates and upgrades the app's SQLite database, and runs start-up checks each time it is
 * opened. On first creation it runs the table, trigger and view queries and seeds the start-up
 * data. On upgrade it steps one version at a time through the per-version methods, then resets
 * everything with ResetterDb.resetAll. On every open it turns on foreign keys, loads the current
 * company into Aplikasi, and may run auto-export and a recalculation check. Setters called before
 * the database is opened decide what onOpen does, and status text goes to an optional TextView on
 * the UI thread.
 */
package com.ralnovia.zetaccounting.db;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetInt;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.Setting.ActivityInfoPerusahaan;
import com.ralnovia.zetaccounting.db.querydb.QueryTable;
import com.ralnovia.zetaccounting.db.querydb.QueryTrigger;
import com.ralnovia.zetaccounting.db.querydb.QueryView;
import com.ralnovia.zetaccounting.db.update.UpdateV2;
import com.ralnovia.zetaccounting.db.update.UpdateV3;
import com.ralnovia.zetaccounting.db.update.UpdateV4;
import com.ralnovia.zetaccounting.db.update.UpdateV5;
import com.ralnovia.zetaccounting.db.update.UpdateV6;
import com.ralnovia.zetaccounting.db.update.UpdateV7;
import com.ralnovia.zetaccounting.db.update.updatev10.ExecuteV10;
import com.ralnovia.zetaccounting.db.update.updatev11.retur.Update11Retur;
import com.ralnovia.zetaccounting.db.update.updatev11.updatekas.Update11Kas;
import com.ralnovia.zetaccounting.db.update.updatev8.ExecuteV8;
import com.ralnovia.zetaccounting.db.update.updatev9.ExecuteV9;
import com.ralnovia.zetaccounting.exportTable.AutoExportCsv;
import com.ralnovia.zetaccounting.penyusutanperalatan.kelola.PenyusutanHarian;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan.InfoPerusahaan;
import com.ralnovia.zetaccounting.tool.SqlProsedur;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

public class SqliteHelper extends SQLiteOpenHelper {

    private static final String namaDb = "zetakt.db";
    /**
     * onUpgrade steps one version at a time up to this number, so a new version needs this raised
     * and a matching case added in upgrade.
     */
    private static final int dbVer = 11;
    public Context context;
    public ActUtama act;
    public TextView tvPesan;
    /**
     * isUpgradeV8 is set during onUpgrade and read in onOpen, which the framework runs after
     * onUpgrade in the same open; the other three flags are only changed through their setters.
     */
    private boolean isUpgradeV8 = false, isExport = false, isCekKesalahan = true, tampilInfoUsaha = true;

    public SqliteHelper(ActUtama act) {
        super(act, namaDb, null, dbVer);
        this.act = act;
        context = act;
    }

    /**
     * Reads the stored company from properti row lineid 1 and refreshes its title from
     * dataperusahaan. If that company's row can't be loaded, it falls back to the first
     * dataperusahaan row, saves it to properti and loads that. Returns false when properti has no
     * row 1 or dataperusahaan is empty.
     */
    private boolean usahaTersedia(SQLiteDatabase db) {
        boolean hasil = true;
        String tabel = "dataperusahaan",
                kolId = "idperusahaan",
                kolNama = "namaperusahaan";

        Cursor c = db.rawQuery("select isiString from properti where lineid = 1", null);
        if (c.moveToNext()) {
            InfoPerusahaan info = new InfoPerusahaan(c.getString(0));
            // ubah nama
            c = db.rawQuery("select " + kolNama + " from " + tabel + " where " + kolId +
                    " = ?", new String[]{String.valueOf(info.getId())});
            if (c.moveToNext())
                info.setTitle(c.getString(0));

            // The stored company no longer matches a row, so the first company in the table
            // replaces it.
            if (!usahaTersedia(db, info)) {
                c = db.rawQuery("select " + kolId + ", " + kolNama + " from " + tabel, null);
                if (c.moveToNext()) {
                    info = new InfoPerusahaan(c.getString(0));
                    info.setTitle(c.getString(1));
                    Metode.tutupCursor(c);
                    // Stores the string form of info, which the next open reads back through new
                    // InfoPerusahaan(c.getString(0)).
                    db.execSQL("update properti set isiString = ? where lineid = 1", new Object[]{"" + info});
                    hasil = usahaTersedia(db, info);
                } else hasil = false;
            }
        } else hasil = false;
        Metode.tutupCursor(c);
        return hasil;
    }

    /**
     * Binds the string form of info as the id. On a match, info becomes Aplikasi's current company
     * and gets its name, address, phone and email; on no match Aplikasi is left unchanged and
     * false is returned.
     */
    private boolean usahaTersedia(SQLiteDatabase db, InfoPerusahaan info) {
        boolean hasil = true;
        String tabel = "dataperusahaan",
                kolId = "idperusahaan",
                kolNama = "namaperusahaan",
                kolAlamat = "alamat",
                kolTlp = "tlp",
                kolEmail = "email";
        Cursor c = db.rawQuery("select " + kolNama + ", " + kolAlamat + ", " + kolTlp + ", " + kolEmail +
                " from " + tabel + " where " + kolId +
                " = ?", new String[]{"" + info});
        if (c.moveToNext()) {
            Aplikasi.setPerusahaan(info);
            Aplikasi.getPerusahaan().setTitle(c.getString(0));
            Aplikasi.getPerusahaan().setAlamat(c.getString(1));
            Aplikasi.getPerusahaan().setTlp(c.getString(2));
            Aplikasi.getPerusahaan().setEmail(c.getString(3));
        } else hasil = false;
        Metode.tutupCursor(c);
        return hasil;
    }

    /**
     * Tables are created first, then triggers, then views, because triggers and views refer to
     * tables that must already exist; null queries are skipped. onCreate puts db into Aplikasi
     * before calling this.
     */
    private void buatTab(SQLiteDatabase db) {
        ArrayList<String> query = new ArrayList<>();
        query.addAll(QueryTable.getQuery());
        query.addAll(QueryTrigger.getQuery());
        query.addAll(QueryView.getQuery());
        String q;
        for (int i = 0; i < query.size(); i++) {
            q = query.get(i);
            if (q != null)
                db.execSQL(q);
        }
        // After the schema exists, bbu is seeded and the properti table is filled.
        ResetterDb.resetterBbu();
        SqlProsedur.isiTabProperti();
    }

    /**
     * Reseeds bbu only when the table has no rows, so existing data is never overwritten here.
     */
    private void cekBbu() {
        if (MetInt.jumBarisDb("bbu") == 0)
            ResetterDb.resetterBbu();
    }

    public void setTvPesan(TextView tvPesan) {
        this.tvPesan = tvPesan;
    }

    public void setExport(boolean export) {
        isExport = export;
    }

    public void setCekKesalahan(boolean cekKesalahan) {
        isCekKesalahan = cekKesalahan;
    }

    public void setTampilInfoUsaha(boolean tampilInfoUsaha) {
        this.tampilInfoUsaha = tampilInfoUsaha;
    }

    private void upgradeV2(SQLiteDatabase db) {
        db.execSQL(UpdateV2.keranjangPendapatan());
        // ubah harga nol
        db.execSQL("update pendapatanjenis set harga = '1' where harga = '0'");
    }

    private void upgradeV3(SQLiteDatabase db) {
        // A plain drop trigger fails if the trigger is missing, so these four must exist before
        // they are rebuilt from UpdateV3.
        db.execSQL("drop trigger bebanperalatanrusak_insert1");
        db.execSQL("drop trigger bebanperalatanrusak_update1");
        db.execSQL("drop trigger bebanperalatanrusak_update2");
        db.execSQL("drop trigger bebanperalatanrusak_delete1");
        db.execSQL(UpdateV3.bebanPeralatanRusakInsert1());
        db.execSQL(UpdateV3.bebanPeralatanRusakUpdate1());
        db.execSQL(UpdateV3.bebanPeralatanRusakUpdate2());
        db.execSQL(UpdateV3.bebanPeralatanRusakDelete1());
        db.execSQL("update pendapatanjenis set ket = '-' where jenis = ' Default Category' and ket = ''");
    }

    private void upgradeV4(SQLiteDatabase db) {
        UpdateV4.update(db, context);
    }

    private void upgradeV5(SQLiteDatabase db) {
        db.execSQL("drop view bebanperalatanrusak_v");
        db.execSQL(UpdateV5.bebanPeralatanRusak_v());
        db.execSQL("update jeniskas set atasnama = 'default' where idkas = ' cash on hand'");
    }

    private void upgradeV6(SQLiteDatabase db) {
        UpdateV6.execute(db);
    }

    public void upgradeV7(SQLiteDatabase db) {
        db.execSQL("drop view bebanperalatanrusak_v");
        db.execSQL(UpdateV7.bebanPeralatanRusak_v());
    }

    public void upgradeV8(SQLiteDatabase db) {
        ExecuteV8.update(context, db);
        // Lets onOpen run ExecuteV8.updatePk after the upgrade finishes.
        isUpgradeV8 = true;
    }

    public void upgradeV9(SQLiteDatabase db) {
        ExecuteV9.update(db, this);
    }

    public void upgradeV10(SQLiteDatabase db) {
        ExecuteV10.update(db, this);
    }

    /**
     * Runs the single step from oldVer to oldVer + 1; for example, oldVer 10 runs Update11Kas and
     * then Update11Retur. An oldVer with no case does nothing.
     */
    private void upgrade(SQLiteDatabase db, int oldVer) {
        switch (oldVer) {
            case 1:
                upgradeV2(db);
                break;
            case 2:
                upgradeV3(db);
                break;
            case 3:
                upgradeV4(db);
                break;
            case 4:
                upgradeV5(db);
                break;
            case 5:
                upgradeV6(db);
                break;
            case 6:
                upgradeV7(db);
                break;
            case 7:
                upgradeV8(db);
                break;
            case 8:
                upgradeV9(db);
                break;
            case 9:
                upgradeV10(db);
                break;
            case 10:
                Update11Kas.execute(this, db);
                Update11Retur.execute(this, db);
                break;
        }
    }

    /**
     * Posts the update through runOnUiThread so callers off the UI thread can still change the
     * view. It does nothing when the activity or the view is null, and an animation is applied
     * only when one is given.
     */
    private static void setText(final CharSequence pesan, final Animation animation, ActUtama utama, final TextView tvPesan) {
        if (utama != null && tvPesan != null)
            utama.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvPesan.setText(pesan);
                    if (animation != null)
                        tvPesan.setAnimation(animation);
                }
            });
    }

    public void setText(CharSequence pesan, Animation animation) {
        setText(pesan, animation, act, tvPesan);
    }

    public void setText(CharSequence pesan) {
        setText(pesan, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The framework calls this only when the database file does not exist yet, and onUpgrade
        // is not called in that case.
        Aplikasi.setDb(db);
        buatTab(db);
        Tos.cekError("Db onCreate : " + MetStr.dateTime());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Aplikasi.setDb(db);
        // Example: stored version 8 and dbVer 11 run upgrade(8), upgrade(9) and upgrade(10),
        // reaching versions 9, 10 and 11.
        while (oldVersion < newVersion) {
            upgrade(db, oldVersion);
            oldVersion++;
        }

        // A single full reset runs after all the steps, not after each one.
        ResetterDb.resetAll(act);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        Aplikasi.setDb(db);
        setText(context.getString(R.string.capMemproses));

        // fungsi referensi
        db.execSQL("PRAGMA foreign_keys = ON");
        // Runs only when upgradeV8 ran during this same open.
        if (isUpgradeV8)
            ExecuteV8.updatePk(db);

        // Auto-export and the checks run only once a company has been loaded into Aplikasi.
        if (usahaTersedia(db)) {
            if (isExport)
                autoExport(db);

            if (isCekKesalahan) {
                cekBbu();
                PenyusutanHarian.inputPenyusutan(act, tvPesan);
                // When the calculation check reports an error, the recalculation message is shown
                // and every table is reset.
                if (MetBol.cekKesalahanKalkulasi()) {
                    setText(context.getString(R.string.capRekalkulasi), MetVal.animScaleTop());
                    ResetterDb.resetAll(act);
                }
            }
        } else if (act != null && tampilInfoUsaha) {
            Intent i = new Intent(context, ActivityInfoPerusahaan.class);
            act.startActivityForResult(i, 3);
            Aplikasi.increaseJumAct();
        }
    }

    /**
     * Reads every company with its autoexport value, then closes the cursor before exporting, so
     * no cursor stays open during the exports. Each company whose value is 1 gets a message and a
     * CSV export; if there are no such companies, nothing happens.
     */
    public static void autoExport(SQLiteDatabase db, ActUtama act, TextView tvPesan) {
        String sql = "select idperusahaan, namaperusahaan, autoexport from dataperusahaan";
        ArrayList<InfoPerusahaan> list = new ArrayList<>();
        Cursor c = db.rawQuery(sql, null);
        String id, nama;
        int auto;
        InfoPerusahaan info;
        while (c.moveToNext()) {
            id = c.getString(0);
            nama = c.getString(1);
            auto = c.getInt(2);

            info = new InfoPerusahaan(id);
            info.setTitle(nama);
            info.setAuto(auto);
            list.add(info);
        }
        Metode.tutupCursor(c);

        for (int i = 0; i < list.size(); i++) {
            info = list.get(i);
            if (info.getAuto() == 1) {
                // tampilkan pesan
                if (tvPesan != null) {
                    // The message is the export caption on its own line, followed by the company
                    // title in bold italic.
                    String strJudul = "\n" + act.getString(R.string.capExportData) + "\n";
                    SpannableString spanTitle = SpannableString.valueOf(info.getTitle());
                    MetVal.setStyle(spanTitle, Typeface.BOLD_ITALIC);

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(SpannableStringBuilder.valueOf(strJudul));
                    spannableStringBuilder.append(spanTitle);
                    SpannableStringBuilder pesan = SpannableStringBuilder.valueOf(spannableStringBuilder);
                    setText(pesan, MetVal.animScaleTop(), act, tvPesan);
                }
                AutoExportCsv.exportTable(act, info);
            }
        }
    }

    /**
     * Uses this helper's activity and message view.
     */
    public void autoExport(SQLiteDatabase db) {
        autoExport(db, act, tvPesan);
    }
}
