package com.ralnovia.zetaccounting.Setting.kelolatoko;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.Setting.menu.AdapterSetting;
import com.ralnovia.zetaccounting.Setting.menu.ItemSetting;
import com.ralnovia.zetaccounting.Setting.toko.DataToko;
import com.ralnovia.zetaccounting.Setting.toko.GetDataToko;
import com.ralnovia.zetaccounting.adapter.AdapterDialog;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.db.KelolaToko;
import com.ralnovia.zetaccounting.dialog.DialogKonfirmasi;
import com.ralnovia.zetaccounting.dialog.DialogRv;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

/**
 * Manage shops (premium): every company of the database, the current one in the title. Another
 * shop can be made current or deleted with all its data (KelolaToko.delete).
 */
public class ActKelolaToko extends ActUtama {
    private RecyclerView rv;

    /**
     * Makes the shop current: property row 1 holds the current company id.
     */
    private void gunakan(DataToko toko) {
        Aplikasi.getDb().execSQL("update properti set isiString = ? where lineid = 1",
                new Object[]{toko.getIdPerusahaan()});
        TabDataPerusahaan.InfoPerusahaan info = toko.getInfoPerusahaan();
        info.setAlamat(toko.getAlamat());
        info.setTlp(toko.getTlp());
        info.setEmail(toko.getEmail());
        Aplikasi.setPerusahaan(info);
        setTitle(info.getTitle());
        setResult(RESULT_OK);
        isiList();
    }

    private void hapus(final DataToko toko) {
        new DialogKonfirmasi(this, getString(R.string.msgKonfirmasiHapus), toko.getNamaPerusahaan()) {
            @Override
            protected void onOkClick() {
                new BackgroundTask(ActKelolaToko.this) {
                    @Override
                    protected void doInBackground() {
                        new KelolaToko(ActKelolaToko.this).delete(toko.getInfoPerusahaan());
                    }

                    @Override
                    protected void onFinish() {
                        setResult(RESULT_OK);
                        isiList();
                    }
                }.execute("AKT");
            }

            @Override
            protected boolean reloadNaOnOkClick() {
                return true;
            }
        }.show();
    }

    private View.OnClickListener onClick(final DataToko toko) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArrayList<AdapterDialog.LineDialog> pilihan = new ArrayList<>();
                pilihan.add(new AdapterDialog.LineDialog("g", getString(R.string.capGunakan)));
                pilihan.add(new AdapterDialog.LineDialog("h", getString(R.string.capDelete)));
                DialogRv dialogRv = new DialogRv(ActKelolaToko.this, pilihan);
                dialogRv.setOnAdapterClickListener(new AdapterTab.OnAdapterClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position == 0) gunakan(toko);
                        else hapus(toko);
                    }
                });
                dialogRv.show();
            }
        };
    }

    private String getInfo(DataToko toko) {
        StringBuilder info = new StringBuilder();
        for (String s : new String[]{toko.getAlamat(), toko.getTlp(), toko.getEmail()}) {
            if (s == null || s.isEmpty()) continue;
            if (info.length() > 0) info.append(", ");
            info.append(s);
        }
        return info.toString();
    }

    /**
     * The current shop has no action: it can neither be switched to nor deleted while in use.
     */
    private void isiList() {
        if (!Aplikasi.sudahDibeli(this, rv)) return;
        new GetDataToko(this) {
            @Override
            protected void onResult(ArrayList<DataToko> dataTokos) {
                String idAktif = Aplikasi.getPerusahaan().getId();
                ArrayList<ItemSetting> itemSettings = new ArrayList<>();
                for (DataToko toko : dataTokos) {
                    ItemSetting item = new ItemSetting(R.drawable.ic_kelola_toko, toko.getNamaPerusahaan());
                    item.setInfo(getInfo(toko));
                    if (!toko.getIdPerusahaan().equals(idAktif)) item.setOnClick(onClick(toko));
                    itemSettings.add(item);
                }
                rv.setAdapter(new AdapterSetting(ActKelolaToko.this, itemSettings));
                rv.setLayoutManager(new LinearLayoutManager(ActKelolaToko.this));
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv);
        rv = findViewById(R.id.rv);
        initToolbar_lama();
        setSubtitle(R.string.capKelolaToko);
        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);
        isiList();
    }

    @Override
    public void onRefresh() {
        isiList();
        super.onRefresh();
    }
}
