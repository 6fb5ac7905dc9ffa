/*
 * Describes the supplies inventory table. init builds descriptors for the stored columns plus two
 * derived amount columns, and the list overrides choose which are stored, exported, totalled,
 * searched or shown before deletion. jumbeli and jumbeban are built from expression text rather
 * than a table column, so they appear only in allKolom and kolomJumlahCustom. The table has no
 * date column, which indexTglDb reports as -1. Its title is the export caption set during init.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.dataPerlengkapan.ActivityItemPerlengkapan;
import com.ralnovia.zetaccounting.akun.dataPerlengkapan.FragInPerlengkapan;
import com.ralnovia.zetaccounting.akun.dataPerlengkapan.FragTabPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public class TabDataPerlengkapan extends TabInfo {

    public static final String namaTab = "dataperlengkapan";

    public TabDataPerlengkapan(Context context) {
        super(context);
    }

    //kolom database
    public KolomInfo perusahaanid, perlengkapanid, kode, namaperlengkapan, ket1,
            ket2, harsat, qawal, mawal, beli, stok, mstok, beban, jumbeli, jumbeban;

    @Override
    public void init() {
        CaptionTabel captionTabel = new CaptionTabel(context);
        // title returns this caption, so title gives null if it is called before init.
        capTabExport = context.getString(R.string.capPerlengkapan);
        // The field is named perusahaanid, but the stored column name is idperusahaan, the same
        // name the other tables use.
        perusahaanid = new KolomInfo(this, "idperusahaan", captionTabel.idperusahaan, "VARCHAR");
        perlengkapanid = new KolomInfo(this, "perlengkapanid", captionTabel.perlengkapanid, "VARCHAR");
        kode = new KolomInfo(this, "kode", captionTabel.kodeItem, "VARCHAR");
        namaperlengkapan = new KolomInfo(this, "namaperlengkapan", captionTabel.namaItem, "VARCHAR");
        ket1 = new KolomInfo(this, "ket1", captionTabel.ket1, "VARCHAR");
        ket2 = new KolomInfo(this, "ket2", captionTabel.ket2, "VARCHAR");
        harsat = new KolomInfo(this, "harsat", captionTabel.harsat, "DOUBLE");
        qawal = new KolomInfo(this, "qawal", captionTabel.qAwal, "FLOAT");
        mawal = new KolomInfo(this, "mawal", captionTabel.mAwal, "DOUBLE");
        beli = new KolomInfo(this, "beli", captionTabel.pembelian, "FLOAT");
        stok = new KolomInfo(this, "stok", captionTabel.qStok, "FLOAT");
        mstok = new KolomInfo(this, "mstok", captionTabel.mStok, "DOUBLE");
        beban = new KolomInfo(this, "beban", captionTabel.beban, "FLOAT");
        // These two must be created after beli, beban and harsat, because they read those fields'
        // getTabKolom text; placed earlier they would hit a null field. The expression multiplies
        // quantity by unit price, so beli 4 with harsat 2500 evaluates to 10000.
        jumbeli = new KolomInfo("(" + beli.getTabKolom() + " * " + harsat.getTabKolom() + ")", captionTabel.jumbeli, "DOUBLE");
        jumbeban = new KolomInfo("(" + beban.getTabKolom() + " * " + harsat.getTabKolom() + ")", captionTabel.jumBeban, "DOUBLE");
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        // 15 entries: the 13 stored columns of kolomDb, with each derived amount placed right
        // after the quantity it multiplies.
        ArrayList<KolomInfo> list = new ArrayList<>();
        list.add(perusahaanid);
        list.add(perlengkapanid);
        list.add(kode);
        list.add(namaperlengkapan);
        list.add(ket1);
        list.add(ket2);
        list.add(harsat);
        list.add(qawal);
        list.add(mawal);
        list.add(beli);
        list.add(jumbeli);
        list.add(beban);
        list.add(jumbeban);
        list.add(stok);
        list.add(mstok);
        return list;
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        // The same 12 columns as kolomDb minus perusahaanid, so exported rows carry no company id.
        ArrayList<KolomInfo> list = new ArrayList<>();
        list.add(perlengkapanid);
        list.add(kode);
        list.add(namaperlengkapan);
        list.add(ket1);
        list.add(ket2);
        list.add(harsat);
        list.add(qawal);
        list.add(mawal);
        list.add(beli);
        list.add(beban);
        list.add(stok);
        list.add(mstok);
        return list;
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        // Every numeric stored column plus both derived amounts, with mstok and stok first, as the
        // columns offered for custom totals.
        ArrayList<KolomInfo> list = new ArrayList<>();
        list.add(mstok);
        list.add(stok);
        list.add(harsat);
        list.add(qawal);
        list.add(mawal);
        list.add(beli);
        list.add(jumbeli);
        list.add(beban);
        list.add(jumbeban);
        return list;
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        ArrayList<KolomInfo> list = new ArrayList<>();
        list.add(perusahaanid);
        list.add(perlengkapanid);
        list.add(kode);
        list.add(namaperlengkapan);
        list.add(ket1);
        list.add(ket2);
        list.add(harsat);
        list.add(qawal);
        list.add(mawal);
        list.add(beli);
        list.add(beban);
        list.add(stok);
        list.add(mstok);
        return list;
    }

    @Override
    public KolomSearch kolomSearch() {
        // Searches on the id, showing the name as the description, stok as the quantity and harsat
        // as the amount.
        KolomSearch kolomSearch = new KolomSearch(perlengkapanid);
        kolomSearch.setKet(namaperlengkapan);
        kolomSearch.setQty(stok);
        kolomSearch.setJum(harsat);
        return kolomSearch;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        // The delete view shows the name first, then the id and both stock columns, so the user
        // sees the remaining stock being removed.
        ArrayList<KolomInfo> list = new ArrayList<>();
        list.add(namaperlengkapan);
        list.add(perlengkapanid);
        list.add(stok);
        list.add(mstok);
        return list;
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        // Returns kode and harsat, whereas TabDataPeralatanRusak returns null here.
        return getKolomInfo(kode, harsat);
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInPerlengkapan();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabPerlengkapan();
    }

    @Override
    public KolomInfo pk() {
        return perlengkapanid;
    }

    @Override
    public String title() {
        return this.capTabExport;
    }

    @Override
    public String kategori() {
        return katPersediaan;
    }

    @Override
    public String info() {
        return getString(R.string.infoPerlengkapan);
    }

    @Override
    public Class<?> activityItem() {
        return ActivityItemPerlengkapan.class;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_perlengkapan;
    }

    @Override
    public String tableName() {
        return namaTab;
    }


    //captions
    public String capTabExport;

    /**
     * -1 marks that no position in kolomDb holds a date; indexTglDb returns this value.
     */
    public final int indexKolomTglDb = -1;

    @Override
    public int indexTglDb() {
        return indexKolomTglDb;
    }
}
