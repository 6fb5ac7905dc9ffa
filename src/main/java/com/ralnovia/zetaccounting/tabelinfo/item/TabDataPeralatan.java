/*
 * Describes the fixed-asset table for the TabInfo framework. init defines seventeen stored columns
 * covering quantity, value, depreciation and damage, plus one computed expression, estimasiAwal,
 * which adds estimasi, totalpenyusutan and bebanrusak. kolomDb holds the stored columns, and
 * allKolom is those same columns followed by estimasiAwal. Export leaves out perusahaanid and
 * estimasiAwal, while the totals and delete details include the computed column. fragIn returns
 * null and isFree defers to Aplikasi.sudahDibeli(), so this table supplies no input fragment of
 * its own.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.DataAset.FragTabDataAset;
import com.ralnovia.zetaccounting.akuntool.toolAset.ActivityItemAset;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public class TabDataPeralatan extends TabInfo {
    /**
     * Table name returned by tableName().
     */
    public static final String namaTab = "dataperalatan";
    public String capTabExport;
    /**
     * Filled in init in the index order of the comments there; estimasiAwal is the only
     * expression.
     */
    public KolomInfo perusahaanid, tgl, peralatanid, kode, namaperalatan, harsat, stok, mstok, penyusutan,
            penyusutanakhir, estimasi, totalpenyusutan, tglpenyusutanakhir, penyusutanrusak, qrusak, mrusak, bebanrusak,
            estimasiAwal;

    /**
     * Static here, and 1 matches tgl's position in both kolomDb and allKolom.
     */
    public static final int indexKolomTglDb = 1;

    public TabDataPeralatan(Context context) {
        super(context);
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        // Null rather than an empty list, so there are no combined-id columns.
        return null;
    }

    @Override
    public void init() {
        // The caption object labels every column; estimasiAwal further down must be built after
        // estimasi, totalpenyusutan and bebanrusak, because its expression reads their names.
        CaptionTabel cap = new CaptionTabel(context);
        //perusahaanid, 0
        capTabExport = context.getString(R.string.capAsetTetap);
        // Columns created with the table reference are stored, and the one created without it at
        // the end is computed.
        perusahaanid = new KolomInfo(this, "idperusahaan", cap.idperusahaan, "VARCHAR");
        //tgl, 1
        tgl = new KolomInfo(this, "tgl", cap.tgl, "DATE");
        //peralatanid, 2
        peralatanid = new KolomInfo(this, "peralatanid", cap.asetId, "VARCHAR");
        //kode, 3
        kode = new KolomInfo(this, "kode", cap.kodeItem, "VARCHAR");
        //namaperalatan, 4
        namaperalatan = new KolomInfo(this, "namaperalatan", cap.namaItem, "VARCHAR");
        //harsat, 5
        harsat = new KolomInfo(this, "harsat", cap.harsat, "DOUBLE");
        //stok, 6
        stok = new KolomInfo(this, "stok", cap.qty, "FLOAT");
        //mstok, 7
        mstok = new KolomInfo(this, "mstok", cap.mStok, "DOUBLE");
        //penyusutan, 8
        penyusutan = new KolomInfo(this, "penyusutan", cap.penyusutanHarian, "DOUBLE");
        //penyusutanakhir, 9
        penyusutanakhir = new KolomInfo(this, "penyusutanakhir", cap.penyusutanAkhir, "DOUBLE");
        // estimasi, 10
        estimasi = new KolomInfo(this, "estimasi", cap.estimasi, "DOUBLE");
        // totalpenyusutan, 11
        totalpenyusutan = new KolomInfo(this, "totalpenyusutan", cap.bebanPenyusutan, "DOUBLE");
        // tglpenyusutanakhir, 12
        tglpenyusutanakhir = new KolomInfo(this, "tglpenyusutanakhir", cap.tglPenyusutanAkhir, "DATE");
        // penyusutanrusak, 13
        penyusutanrusak = new KolomInfo(this, "penyusutanrusak", cap.penyusutanAsetRusak, "DOUBLE");
        // qrusak, 14
        qrusak = new KolomInfo(this, "qrusak", cap.qRusak, "FLOAT");
        // mrusak, 15
        mrusak = new KolomInfo(this, "mrusak", cap.mRusak, "DOUBLE");
        // bebanrusak, 16
        bebanrusak = new KolomInfo(this, "bebanrusak", cap.bebanAsetRusak, "DOUBLE");
        // estimasiAwal 17
        estimasiAwal = new KolomInfo("(" + estimasi.getTabKolom() + " + "
                + totalpenyusutan.getTabKolom() + " + " + bebanrusak.getTabKolom() + ")", cap.estimasiAwal,
                "DOUBLE");
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        //perusahaanid, 0
        //tgl, 1
        //peralatanid, 2
        //kode, 3
        //namaperalatan, 4
        //harsat, 5
        //stok, 6
        //mstok, 7
        //penyusutan, 8
        //penyusutanakhir, 9
        // estimasi, 10
        // totalpenyusutan, 11
        // tglpenyusutanakhir, 12
        // penyusutanrusak, 13
        // qrusak, 14
        // mrusak, 15
        // bebanrusak, 16
        // estimasiAwal 17
        ArrayList<KolomInfo> res = new ArrayList<>();
        // Same order as kolomDb for the first seventeen entries, with the computed column last at
        // 17.
        res.add(perusahaanid);
        res.add(tgl);
        res.add(peralatanid);
        res.add(kode);
        res.add(namaperalatan);
        res.add(harsat);
        res.add(stok);
        res.add(mstok);
        res.add(penyusutan);
        res.add(penyusutanakhir);
        res.add(estimasi);
        res.add(totalpenyusutan);
        res.add(tglpenyusutanakhir);
        res.add(penyusutanrusak);
        res.add(qrusak);
        res.add(mrusak);
        res.add(bebanrusak);
        // Computed per row; e.g. estimasi 8000000, totalpenyusutan 1500000 and bebanrusak 500000
        // give estimasiAwal 10000000.
        res.add(estimasiAwal);
        return res;
    }

    @Override
    public FragIn1 fragIn() {
        // No input fragment is returned for this table, so callers receive null here.
        return null;
    }

    @Override
    public FragTab fragTab() {
        // Listing uses the shared asset tab fragment.
        return new FragTabDataAset();
    }

    @Override
    public KolomInfo pk() {
        // Asset rows are identified by peralatanid.
        return peralatanid;
    }

    @Override
    public String title() {
        return capTabExport;
    }

    @Override
    public String kategori() {
        // Filed under the inventory category constant inherited from TabInfo.
        return katPersediaan;
    }

    @Override
    public String info() {
        return getString(R.string.infoPeralatan);
    }

    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public boolean isFree() {
        // isFree reports whatever Aplikasi.sudahDibeli() returns at the moment of the call, so the
        // answer can change while the app runs.
        return Aplikasi.sudahDibeli();
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        // Sixteen columns: every stored one except perusahaanid, in storage order, with no
        // computed column.
        ArrayList<KolomInfo> res = new ArrayList<>();
        res.add(tgl);
        res.add(peralatanid);
        res.add(kode);
        res.add(namaperalatan);
        res.add(harsat);
        res.add(stok);
        res.add(mstok);
        res.add(penyusutan);
        res.add(penyusutanakhir);
        res.add(estimasi);
        res.add(totalpenyusutan);
        res.add(tglpenyusutanakhir);
        res.add(penyusutanrusak);
        res.add(qrusak);
        res.add(mrusak);
        res.add(bebanrusak);
        return res;
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        ArrayList<KolomInfo> res = new ArrayList<>();
        // Twelve columns summed in totals, including the computed estimasiAwal; the text and date
        // columns are left out.
        res.add(estimasi);
        res.add(mstok);
        res.add(stok);
        res.add(estimasiAwal);
        res.add(harsat);
        res.add(penyusutan);
        res.add(penyusutanakhir);
        res.add(totalpenyusutan);
        res.add(penyusutanrusak);
        res.add(qrusak);
        res.add(mrusak);
        res.add(bebanrusak);
        return res;
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        //perusahaanid, 0
        //tgl, 1
        //peralatanid, 2
        //kode, 3
        //namaperalatan, 4
        //harsat, 5
        //stok, 6
        //mstok, 7
        //penyusutan, 8
        //penyusutanakhir, 9
        // estimasi, 10
        // totalpenyusutan, 11
        // tglpenyusutanakhir, 12
        // penyusutanrusak, 13
        // qrusak, 14
        // mrusak, 15
        // bebanrusak, 16
        ArrayList<KolomInfo> res = new ArrayList<>();
        // Exactly the seventeen stored columns; estimasiAwal is left out because it is an
        // expression, not a column.
        res.add(perusahaanid);
        res.add(tgl);
        res.add(peralatanid);
        res.add(kode);
        res.add(namaperalatan);
        res.add(harsat);
        res.add(stok);
        res.add(mstok);
        res.add(penyusutan);
        res.add(penyusutanakhir);
        res.add(estimasi);
        res.add(totalpenyusutan);
        res.add(tglpenyusutanakhir);
        res.add(penyusutanrusak);
        res.add(qrusak);
        res.add(mrusak);
        res.add(bebanrusak);
        return res;
    }

    @Override
    public KolomSearch kolomSearch() {
        // Search is keyed on the asset id and shows name, quantity and mstok.
        KolomSearch res = new KolomSearch(peralatanid);
        res.setKet(namaperalatan);
        res.setQty(stok);
        res.setJum(mstok);
        return res;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        ArrayList<KolomInfo> res = new ArrayList<>();
        // Shown before deletion: name, id, the computed starting estimate and the current
        // estimate.
        res.add(namaperalatan);
        res.add(peralatanid);
        res.add(estimasiAwal);
        res.add(estimasi);
        return res;
    }

    @Override
    public Class<?> activityItem() {
        // Item detail screen shared with the asset tools package.
        return ActivityItemAset.class;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_asettetap;
    }

    @Override
    public int indexTglDb() {
        // Returns the static constant, that is 1, the position of tgl.
        return indexKolomTglDb;
    }
}
