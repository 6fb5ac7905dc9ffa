/*
 * Abstract detail screen for a single record, whose id comes from the "id" extra and whose table
 * comes from the subclass's tabInfo. Company info defaults to Aplikasi.getPerusahaan(). In combine
 * mode it is instead read with a left join from the record's own row, and the title then shows the
 * company name. Edit opens the edit screen for the id. Delete runs DialogDelete and, on success,
 * returns RESULT_OK, removes the record's images and finishes.
 */
package com.ralnovia.zetaccounting.activityutama;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.hapus.DialogDelete;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerusahaan;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

import java.util.ArrayList;

public abstract class ActItem extends ActUtama {
    private String idtransaksi;
    private TabDataPerusahaan.InfoPerusahaan info;

    public abstract TabInfo tabInfo();

    protected void hapus(){
        // Before show, the dialog receives the record id for its image, a delete query for that id
        // and this activity for result handling.
        final DialogDelete dd = new DialogDelete(this, tabInfo());
        dd.setOnSuccesDelete(new DialogDelete.OnSuccesDelete() {
            @Override
            public void onSuccesDelete(ArrayList<Integer> indexPer) {
                Tos.berhasilHapus(dd.context);
                Intent i = new Intent();
                // RESULT_OK tells the launching screen that the record is gone so it can refresh.
                setResult(Activity.RESULT_OK, i);

                // Images stored under the record id are removed only after the delete has
                // succeeded.
                MetImage.delete(dd.context, getItemId());

                finish();
            }
        });
        dd.setImageId(getItemId());
        dd.addQuery(getItemId());
        dd.setActForResult(this);
        dd.show();
    }

    protected void edit(){
        // Does nothing when no id was read from the intent.
        if(getItemId()!=null) Tampil.actEditForResult(this, getItemId(), tabInfo());
    }

    public String getItemId() {
        return idtransaksi;
    }

    public TabDataPerusahaan.InfoPerusahaan getInfo(){
        return info;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // In combine mode the edit and delete menu is not inflated, although onOptionsItemSelected
        // still handles those ids.
        if(!Aplikasi.isCombine()) getMenuInflater().inflate(R.menu.menu_edit_hapus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default company is kept when not in combine mode, or when the query finds no row or
        // fails.
        info = Aplikasi.getPerusahaan();
        try {
            idtransaksi = getIntent().getExtras().getString("id");
            if(Aplikasi.isCombine()){
                TabDataPerusahaan table = new TabDataPerusahaan(this);
                ArrayList<KolomInfo> listKolom = new ArrayList<>();
                TabInfo tablePrim = tabInfo();
                // The primary table's column named like the company id column serves as the join
                // key.
                KolomInfo kolomPrim = new KolomInfo(tablePrim.namaTab(), table.idperusahaan.getKolom());
                listKolom.add(kolomPrim);
                listKolom.add(table.namaperusahaan);
                listKolom.add(table.alamat);
                listKolom.add(table.tlp);
                listKolom.add(table.email);
                listKolom.add(table.ket);
                listKolom.add(table.autoexport);

                // Selects the seven listed columns from the primary table left-joined to the
                // company table on that key, filtered by the primary key equal to this id. The
                // column order fixes the indices 0 to 6 read below.
                String query = "select " + GetQuery.kolomSelect(listKolom) + " from " +
                        GetQuery.namaTabLeftJoin(tablePrim, GetQuery.queryUsingJoin(
                                table.namaTab(), table.idperusahaan, kolomPrim)) + GetQuery.whereAnd(
                        GetQuery.filterEqualPk(tablePrim, getItemId()));

                Hasil hasil = DbResult.rawQuery(query);
                // Only the first row is used; with no row the default company stays.
                if(hasil.moveToNext()){
                    info = new TabDataPerusahaan.InfoPerusahaan(hasil.getString(0));
                    info.setTitle(hasil.getString(1));
                    info.setAlamat(hasil.getString(2));
                    info.setTlp(hasil.getString(3));
                    info.setEmail(hasil.getString(4));
                    info.setKet(hasil.getString(5));
                    info.setAuto(hasil.getInt(6));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initToolbar_lama();
        setSubtitle(tabInfo().getTitle());
        if(Aplikasi.isCombine()) {
            // The company name comes from the joined row or from the default company.
            setTitle(info.getTitle());
        } else setTitle(R.string.capRincian);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Closes without setting a result, so the caller sees no RESULT_OK.
                finish();
                return true;
            case R.id.miEdit:
                edit();
                return true;
            case R.id.miHapus:
                hapus();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
