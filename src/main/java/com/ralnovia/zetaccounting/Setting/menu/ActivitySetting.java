/*
 * Shows the settings screen as a vertical list of ItemSetting entries, each with an icon, a
 * caption, optional info text and its own click action. One factory method builds each feature's
 * entry. isiList assembles the entries in RvTask's background step and hands them to
 * AdapterSetting. The list is rebuilt on create, after every activity result and on refresh, so
 * purchase state and company info stay current. A tap counter on the toolbar opens a query screen
 * after enough taps.
 */
package com.ralnovia.zetaccounting.Setting.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.Setting.ActivityDbBaru;
import com.ralnovia.zetaccounting.Setting.ActivityInfoPerusahaan;
import com.ralnovia.zetaccounting.Setting.autoexport.ActSetAutoExport;
import com.ralnovia.zetaccounting.Setting.kelolatoko.ActKelolaToko;
import com.ralnovia.zetaccounting.activityutama.ActivityHubungiKami;
import com.ralnovia.zetaccounting.billing.ActiviyBilling;
import com.ralnovia.zetaccounting.db.ResetterDb;
import com.ralnovia.zetaccounting.dialog.DialogKonfirmasi;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.rvtool.RvTask;
import com.ralnovia.zetaccounting.tool.BackgroundTask;
import com.ralnovia.zetaccounting.userquery.ActQuery;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

public class ActivitySetting extends ActUtama {
    /**
     * Assigned only in onCreate, so isiList must not run before it; each rebuild sets a new
     * adapter on it rather than updating the old one.
     */
    private RecyclerView rv;
    private ItemSetting itemAutoExport( ) {
        ItemSetting item = new ItemSetting(R.drawable.ic_export
                ,getString(R.string.capAutoExport));

        item.setInfo(getString(R.string.msgAutoExport));
        item.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.act(ActivitySetting.this
                        , ActSetAutoExport.class, false);
            }
        });

        return item;
    }
    private ItemSetting itemBilling( ) {
        ItemSetting item = new ItemSetting(R.drawable.ic_user_premium
                ,getString(R.string.capPremiumUser));

        // The info line shows the monthly price when Aplikasi has one, as msgPremiumUser2 followed
        // by a space and the price; when the price is null the plain msgPremiumUser1 text is used
        // instead.
        String info = Aplikasi.getHargaBulan() != null
                ? getString(R.string.msgPremiumUser2) + " " + Aplikasi.getHargaBulan()
                : getString(R.string.msgPremiumUser1);
        item.setInfo(info);
        item.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An already purchased user gets a toast first, but the billing screen is opened
                // in both cases; it is opened for result, so returning from it rebuilds the list
                // and can move this entry.
                if(Aplikasi.sudahDibeli()){
                    String cap = getString(R.string.msgSudahPremium);
                    Tos.Short(ActivitySetting.this, cap);
                }
                Tampil.actForResult(ActivitySetting.this
                        , ActiviyBilling.class);
            }
        });
        return item;
    }
    private ItemSetting itemKelolaToko( ) {
        ItemSetting item = new ItemSetting(R.drawable.ic_kelola_toko
                ,getString(R.string.capKelolaToko));

        item.setInfo(getString(R.string.msgKelolaToko));
        item.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two-argument sudahDibeli receives the activity and rv, and the store
                // management screen opens only when it returns true.
                if(Aplikasi.sudahDibeli(ActivitySetting.this, rv)){
                    Tampil.act(ActivitySetting.this
                            , ActKelolaToko.class, false);
                }
            }
        });
        // Marked as a product so AdapterSetting shows the lock marker while the app is not
        // purchased.
        item.setProduct(true);
        return item;
    }
    private ItemSetting itemInfoToko( ) {
        ItemSetting item = new ItemSetting(R.drawable.btn_info
                ,getString(R.string.capInfoUsaha));

        // The info text is GetQuery.kolomSelect applied to the four captions for name, address,
        // phone and email.
        item.setInfo(GetQuery.kolomSelect(getString(R.string.capNamaUsahaMu), getString(R.string.capAlamat),
                getString(R.string.capNoTlp), getString(R.string.capEmail)));
        item.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened for result with the current company's id under the name "idperusahaan",
                // so returning after editing company info rebuilds the list.
                Tampil.actForResult(ActivitySetting.this, ActivityInfoPerusahaan.class
                        , Aplikasi.getPerusahaan().getId(), "idperusahaan");
            }
        });
        return item;
    }
    private ItemSetting itemHubungiKami( ) {
        ItemSetting item = new ItemSetting(R.drawable.ic_hubungi_kami
                ,getString(R.string.capHubungiKami));

        item.setInfo(getString(R.string.msgHubungiKami));
        item.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.act(ActivitySetting.this, ActivityHubungiKami.class, false);
            }
        });
        return item;
    }
    private ItemSetting itemTutupPembukuan( ) {
        ItemSetting item = new ItemSetting(R.drawable.ic_new_db
                ,getString(R.string.capTutupPembukuan));

        item.setInfo(getString(R.string.msgPembukuanBaru));
        item.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tampil.act(ActivitySetting.this, ActivityDbBaru.class, Aplikasi.isShowIa);
            }
        });
        return item;
    }
    private ItemSetting rekalkulasi( ) {
        final String judul = getString(R.string.capRekalkulasi);
        ItemSetting item = new ItemSetting(R.drawable.ic_rekalkulasi, judul);

        item.setInfo(getString(R.string.msgRekalkulasi));
        item.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = getString(R.string.msgRekalkulasi2);
                // Recalculation asks for confirmation first because confirming runs
                // ResetterDb.resetAll over the database.
                new DialogKonfirmasi(ActivitySetting.this, judul, msg){

                    @Override
                    protected void onOkClick() {
                        // resetAll runs in BackgroundTask's background step, and the completion
                        // toast is shown from onFinish; "resetAll" is the label passed to execute.
                        new BackgroundTask(context) {
                            @Override
                            protected void doInBackground() {
                                ResetterDb.resetAll(ActivitySetting.this);
                            }

                            @Override
                            protected void onFinish() {
                                String msg = ActivitySetting.this.getString(R.string.msgRekalkulasiSelesai);
                                Tos.Short(ActivitySetting.this, msg);
                            }
                        }.execute("resetAll");
                    }

                    @Override
                    protected boolean reloadNaOnOkClick() {
                        return true;
                    }
                }.show();
            }
        });
        return item;
    }
    private void isiList( ) {
        // A fresh list is created on each call, so repeated rebuilds from onActivityResult and
        // onRefresh never append to an earlier list.
        final ArrayList<ItemSetting> itemSettings = new ArrayList<>();
        RvTask task = new RvTask(this);
        task.setInBackgroundListener(new RvTask.InBackgroundListener() {
            @Override
            public void doInBackground() {
                // The billing entry goes first for users who have not purchased and last for those
                // who have; exactly one of the two checks adds it, as long as sudahDibeli gives
                // the same answer both times.
                if(!Aplikasi.sudahDibeli()){
                    itemSettings.add(itemBilling());
                }
                itemSettings.add(itemInfoToko());
                itemSettings.add(rekalkulasi());
                itemSettings.add(itemAutoExport());
                itemSettings.add(itemKelolaToko());
                itemSettings.add(itemTutupPembukuan());
                itemSettings.add(itemHubungiKami());

                if(Aplikasi.sudahDibeli()){
                    itemSettings.add(itemBilling());
                }
            }
        });
        task.setOnFinishListener(new RvTask.OnFinishListener() {
            @Override
            public void onFinish() {
                // The list is wrapped in a new adapter and set on rv, with a vertical
                // LinearLayoutManager, only in the finish step, after every entry has been added.
                AdapterSetting adapter = new AdapterSetting(ActivitySetting.this, itemSettings);
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(ActivitySetting.this));
            }
        });
        task.execute("AS");
    }
    /**
     * Counts toolbar taps toward maxKlik; the count lives only as long as this activity instance.
     */
    private int jumKlik;
    private final int maxKlik = 10;
    private void setListener( ) {
        getToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap increments and logs the count; on the tenth tap jumKlik reaches 10,
                // ActQuery opens and the count returns to 0, so another ten taps are needed to
                // open it again.
                jumKlik++;
                Tos.cekError("jumKlik : " + jumKlik);
                if(jumKlik >= maxKlik){
                    Tampil.act(ActivitySetting.this, ActQuery.class, false);
                    jumKlik = 0;
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede findViewById, and rv must be assigned before isiList because
        // its finish step sets the adapter on rv; setListener uses the toolbar, so it comes after
        // initToolbar_lama.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv);
        rv = findViewById(R.id.rv);
        initToolbar_lama();
        setTitle(R.string.capSetting);
        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);
        setListener();
        isiList();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning screen triggers a rebuild whatever its request or result code, so
        // changes such as a purchase or edited company info show up in the entries.
        isiList();
    }
    @Override
    public void onRefresh() {
        // The list is rebuilt before the superclass refresh handling runs.
        isiList();
        super.onRefresh();
    }
}
