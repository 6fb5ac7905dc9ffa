package com.ralnovia.zetaccounting.Setting.autoexport;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.Setting.toko.DataToko;
import com.ralnovia.zetaccounting.Setting.toko.GetDataToko;
import com.ralnovia.zetaccounting.adapter.AdapterCheck;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

/**
 * Auto-export setting: one checkable row per company. A checked company gets autoexport 1, so
 * SqliteHelper.autoExport writes its tables to CSV on open and on exit.
 */
public class ActSetAutoExport extends ActUtama {
    private RecyclerView rv;

    private void setAutoExport(String idPerusahaan, boolean autoExport) {
        Aplikasi.getDb().execSQL("update dataperusahaan set autoexport = ? where idperusahaan = ?",
                new Object[]{autoExport ? 1 : 0, idPerusahaan});
    }

    private void isiList() {
        new GetDataToko(this) {
            @Override
            protected void onResult(ArrayList<DataToko> dataTokos) {
                ArrayList<AdapterCheck.ItemCheck> list = new ArrayList<>();
                for (DataToko toko : dataTokos) {
                    AdapterCheck.ItemCheck item = new AdapterCheck.ItemCheck(ActSetAutoExport.this, toko.getIdPerusahaan());
                    item.setTitle(toko.getNamaPerusahaan());
                    item.setCheck(toko.isAutoExport());
                    list.add(item);
                }
                AdapterCheck adapter = new AdapterCheck(ActSetAutoExport.this, list);
                adapter.setOnCheckedChangeListener(new AdapterCheck.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChange(AdapterCheck.ItemCheck itemCheck, boolean isChecked) {
                        setAutoExport(itemCheck.getId(), isChecked);
                    }
                });
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(ActSetAutoExport.this));
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv);
        rv = findViewById(R.id.rv);
        initToolbar_lama();
        setSubtitle(R.string.capAutoExport);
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
