/*
 * Shows, for one date, a list built from two queries, then totals. The first query reads
 * TabPenyusutanPeralatan rows, and the second reads dataperalatanrusak joined to dataperalatan,
 * both filtered by that date and by GetQuery.filterPerusahaanid. onCreate binds the views and
 * reads the date from the intent before anything else, because setSubtitle and both queries read
 * tgl. isiList fills a fresh BebanPeralatanSatuan with a JUDUL header and PENYUSUTAN rows, then an
 * optional header and RUSAK rows. It hands that collection to AdapterPenyusutanHarian and shows
 * the collection's two totals. Tapping a non-header row opens TabDataPeralatan's item activity for
 * that row's peralatanid.
 */
package com.ralnovia.zetaccounting.report.PenyusutanAsetHarian;

import android.database.DatabaseUtils;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tampil;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.penyusutanperalatan.datareport.BebanPeralatanSatuan;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPenyusutanPeralatan;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

public class ActItemPenyusutan extends ActUtama {

    /**
     * The order of add calls sets the display order and the positions that the adapter's click
     * callback looks up here.
     */
    BebanPeralatanSatuan bebanSatuan;
    private RecyclerView rv;
    private TextView tvPenyusutan,tvRusak;
    /**
     * Date string in the form MetDate.stringToDateDb parses, set in onCreate before any query
     * runs.
     */
    private String tgl;

    /**
     * The header row is added even when the query returns no rows, so this section always shows
     * its caption.
     */
    private void isiDataPenyusutan(){
        BebanPeralatanSatuan.Satuan bp= new BebanPeralatanSatuan.Satuan(getString(R.string.capBebanPenyusutan), BebanPeralatanSatuan.Satuan.JUDUL);
        bebanSatuan.add(bp);
        TabPenyusutanPeralatan t= new TabPenyusutanPeralatan(this);
        // sqlEscapeString quotes the date as an SQL literal, and rows are sorted by item name.
        String sql="select "+ GetQuery.kolomSelect(new KolomInfo[]{
                t.peralatanid,t.namaperalatan,t.jumlah
        })+
                " from "+t.namaTabJoin()+
                GetQuery.whereAnd(
                        t.tgl.getTabKolom()+" ="+DatabaseUtils.sqlEscapeString(tgl),
                        GetQuery.filterPerusahaanid(t))
                +" order by "+t.namaperalatan.getTabKolom();
        Hasil h=DbResult.rawQuery(sql);
        // Column indexes 0 to 2 follow the order of the columns passed to kolomSelect.
        while (h.moveToNext()){
            String id=h.getString(0);
            String nama=h.getString(1);
            LocalDecimal jum=h.getLocalDecimal(2);
            bp= new BebanPeralatanSatuan.Satuan(id,jum, BebanPeralatanSatuan.Satuan.PENYUSUTAN);
            bp.setNamaperalatan(nama);
            bebanSatuan.add(bp);
        }
    }

    private void isiDataRusak(){
        // Joins each dataperalatanrusak row to dataperalatan on peralatanid to get its name, and
        // keeps only the given company and date.
        Hasil h=DbResult.rawQuery("select "+ GetQuery.kolomSelect(
                "dataperalatanrusak.peralatanid","dataperalatan.namaperalatan",
                "dataperalatanrusak.jumlah")+
                " from "+
                GetQuery.namaTabLeftJoin("dataperalatanrusak",
                        GetQuery.queryUsingJoin("dataperalatan",
                                "dataperalatanrusak.peralatanid","dataperalatan.peralatanid"))+
                GetQuery.whereAnd(GetQuery.filterPerusahaanid("dataperalatanrusak"),
                        "dataperalatanrusak.tgl = "+DatabaseUtils.sqlEscapeString(tgl)));
        // The second header is added only when rows exist, so a date with none of these rows shows
        // no second section.
        if (h.getCount()>0) {
            BebanPeralatanSatuan.Satuan bp = new BebanPeralatanSatuan.Satuan(getString(R.string.capBebanRusak), BebanPeralatanSatuan.Satuan.JUDUL);
            bebanSatuan.add(bp);
        }
        while (h.moveToNext()){
            String id=h.getString(0);
            String nama=h.getString(1);
            LocalDecimal jum=h.getLocalDecimal(2);
            BebanPeralatanSatuan.Satuan bp= new BebanPeralatanSatuan.Satuan(id,jum, BebanPeralatanSatuan.Satuan.RUSAK);
            bp.setNamaperalatan(nama);
            bebanSatuan.add(bp);
        }
    }

    private void isiList(){
        // A fresh collection on each call keeps rows from a previous fill from adding up.
        bebanSatuan=new BebanPeralatanSatuan();
        // The first section comes before the second, which the adapter positions and the header
        // checks depend on.
        isiDataPenyusutan();
        isiDataRusak();
        AdapterPenyusutanHarian a=new AdapterPenyusutanHarian(this,bebanSatuan) {
            @Override
            public void onClickListener(int i) {
                // Header rows hold a caption rather than an item id, so taps on them are ignored.
                if (bebanSatuan.get(i).getJenis()!=BebanPeralatanSatuan.Satuan .JUDUL){
                    Class act=new TabDataPeralatan(ActItemPenyusutan.this).activityItem();
                    // The row's peralatanid is passed to the opened activity, which is started for
                    // a result.
                    Tampil.actForResult(ActItemPenyusutan.this,act,bebanSatuan.get(i).getPeralatanid());
                }
            }
        };
        rv.setAdapter(a);
        rv.setLayoutManager(new LinearLayoutManager(ActItemPenyusutan.this));

        // Both totals come from the collection over the rows added above and are shown in
        // accounting money format.
        tvPenyusutan.setText(bebanSatuan.getTotalPenyusutan().getFormatUangAkt());
        tvRusak.setText(bebanSatuan.getTotalRusak().getFormatUangAkt());
    }

    private void setSubtitle() {
        // tgl is parsed from its database form and then formatted with the Values.hari pattern.
        setSubtitle(MetStr.dateToString(MetDate.stringToDateDb(tgl), Values.hari));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penyusutan_harian);

        rv=findViewById(R.id.rvPenyusutanHarian);
        tvPenyusutan=findViewById(R.id.tvJumPenyusutanHarian);
        tvRusak=findViewById(R.id.tvJumAsetRusakHarian);

        // The date arrives under the "id" extra, and getExtras() is expected to be present.
        tgl=getIntent().getExtras().getString("id");
        initToolbar_lama();

        // Runs after tgl is set, because the subtitle is built from it.
        setSubtitle();
        setTitle(R.string.capBebanAset);
        isiList();

        Aplikasi.tampilIaOnCreate();
        Metode.logAnalytics(this);
    }
}
