/*
 * Describes the "peralatanawal" table of opening fixed assets. Each row records an equipment item
 * with code, name, notes, unit price, daily depreciation, quantity, opening amount and an
 * estimate. init builds twelve stored columns and one computed column, penyusutanlalu, an
 * expression over mawal and estimasi. kolomDb holds the twelve stored columns and the export list
 * eleven of them, without perusahaanid. allKolom and kolomJumlahCustom also include
 * penyusutanlalu. The other overrides return the key, the combined-id columns, fragments, item
 * activity, category and icon.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.asetTetapAwal.FragInAsetAwal;
import com.ralnovia.zetaccounting.akun.asetTetapAwal.FragTabAsetAwal;
import com.ralnovia.zetaccounting.akuntool.toolAset.ActivityItemAset;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public class TabPeralatanAwal extends TabInfo {

    public static final String namaTab = "peralatanawal";

    public KolomInfo perusahaanid;
    public KolomInfo tgl;
    public KolomInfo peralatanid;
    public KolomInfo kode;
    public KolomInfo namaperalatan;
    public KolomInfo ket1;
    public KolomInfo ket2;
    public KolomInfo harga;
    public KolomInfo penyusutan;
    public KolomInfo qawal;
    public KolomInfo mawal;
    public KolomInfo estimasi;

    // custom
    public KolomInfo penyusutanlalu;

    public String capTabExport;
    /**
     * Fixed at 0 in the constructor and returned by indexTglDb.
     */
    public final int indexKolomTglDb;

    public TabPeralatanAwal(Context context) {
        super(context);
        indexKolomTglDb = 0;
    }

    @Override
    public void init() {
        CaptionTabel cap = new CaptionTabel(context);
        capTabExport = context.getString(R.string.capAsetAwal);

        perusahaanid = new KolomInfo(this, "idperusahaan", cap.idperusahaan, "VARCHAR");
        tgl = new KolomInfo(this, "tgl", cap.tgl, "DATE");
        peralatanid = new KolomInfo(this, "peralatanid", cap.asetId, "VARCHAR");
        kode = new KolomInfo(this, "kode", cap.kodeItem, "VARCHAR");
        namaperalatan = new KolomInfo(this, "namaperalatan", cap.namaItem, "VARCHAR");
        ket1 = new KolomInfo(this, "ket1", cap.ket1, "VARCHAR");
        ket2 = new KolomInfo(this, "ket2", cap.ket2, "VARCHAR");
        harga = new KolomInfo(this, "harga", cap.harsat, "DOUBLE");
        penyusutan = new KolomInfo(this, "penyusutan", cap.penyusutanHarian, "DOUBLE");
        // qawal is the only FLOAT column; the other amounts are DOUBLE.
        qawal = new KolomInfo(this, "qawal", cap.qty, "FLOAT");
        mawal = new KolomInfo(this, "mawal", cap.jumlah, "DOUBLE");
        // mawal and estimasi must be assigned before penyusutanlalu is built, because its
        // expression calls their getTabKolom. With mawal 1,000,000 and estimasi 750,000,
        // penyusutanlalu evaluates to 250,000.
        estimasi = new KolomInfo(this, "estimasi", cap.estimasi, "DOUBLE");

        // custom
        penyusutanlalu = new KolomInfo("(" + mawal.getTabKolom() + " - "
                + estimasi.getTabKolom() + ")",
                cap.penyusutanLalu, "DOUBLE");
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(perusahaanid);
        l.add(tgl);
        l.add(peralatanid);
        l.add(kode);
        l.add(namaperalatan);
        l.add(ket1);
        l.add(ket2);
        l.add(harga);
        l.add(penyusutan);
        l.add(qawal);
        l.add(mawal);
        l.add(estimasi);
        l.add(penyusutanlalu);
        return l;
    }

    /**
     * Unlike TabPendapatan, the export here leaves out both the computed column and perusahaanid.
     */
    @Override
    public ArrayList<KolomInfo> kolomExport() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(tgl);
        l.add(peralatanid);
        l.add(kode);
        l.add(namaperalatan);
        l.add(ket1);
        l.add(ket2);
        l.add(harga);
        l.add(penyusutan);
        l.add(qawal);
        l.add(mawal);
        l.add(estimasi);
        return l;
    }

    /**
     * Six summable columns, including the computed penyusutanlalu and the quantity qawal.
     */
    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(estimasi);
        l.add(mawal);
        l.add(qawal);
        l.add(penyusutan);
        l.add(penyusutanlalu);
        l.add(harga);
        return l;
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(perusahaanid);
        l.add(tgl);
        l.add(peralatanid);
        l.add(kode);
        l.add(namaperalatan);
        l.add(ket1);
        l.add(ket2);
        l.add(harga);
        l.add(penyusutan);
        l.add(qawal);
        l.add(mawal);
        l.add(estimasi);
        return l;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(namaperalatan);
        l.add(peralatanid);
        l.add(mawal);
        l.add(estimasi);
        return l;
    }

    /**
     * Three columns are combined here: kode, tgl and estimasi.
     */
    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        return getKolomInfo(kode, tgl, estimasi);
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInAsetAwal();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabAsetAwal();
    }

    /**
     * peralatanid is the key, while kode takes part only in the combined-id list.
     */
    @Override
    public KolomInfo pk() {
        return peralatanid;
    }

    @Override
    public int indexTglDb() {
        return indexKolomTglDb;
    }

    @Override
    public KolomSearch kolomSearch() {
        return null;
    }

    @Override
    public String title() {
        return capTabExport;
    }

    @Override
    public String kategori() {
        return katPersediaanAwal;
    }

    @Override
    public String info() {
        return getString(R.string.infoPeralatanAwal);
    }

    /**
     * The free status is not fixed; it is whatever Aplikasi.sudahDibeli returns at call time.
     */
    @Override
    public boolean isFree() {
        return Aplikasi.sudahDibeli();
    }

    /**
     * Rows open in ActivityItemAset, and iconRes uses the same fixed-asset icon as the
     * depreciation table.
     */
    @Override
    public Class<?> activityItem() {
        return ActivityItemAset.class;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_asettetap;
    }

    @Override
    public String tableName() {
        return namaTab;
    }
}
