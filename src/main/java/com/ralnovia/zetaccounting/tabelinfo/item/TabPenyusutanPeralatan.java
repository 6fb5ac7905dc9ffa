/*
 * Describes the "penyusutanperalatan" table of depreciation entries for equipment; each row holds
 * a date, company, equipment id, note and amount. init also borrows the equipment-name column from
 * a TabDataPeralatan instance. Lists shown to the user can therefore carry the name, while kolomDb
 * holds only the five own columns. There is no input fragment: rows are listed through
 * FragTabPenyusutanAset and opened in ActItemPenyusutan.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.report.PenyusutanAset.FragTabPenyusutanAset;
import com.ralnovia.zetaccounting.report.PenyusutanAsetHarian.ActItemPenyusutan;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabPenyusutanPeralatan extends TabInfo {

    public static final String namaTab = "penyusutanperalatan";

    public KolomInfo idperusahaan;
    public KolomInfo tgl;
    public KolomInfo peralatanid;
    public KolomInfo ket;
    public KolomInfo jumlah;

    // lookup
    public KolomInfo namaperalatan;

    public TabPenyusutanPeralatan(Context context) {
        super(context);
    }

    @Override
    public void init() {
        CaptionTabel cap = new CaptionTabel(context);
        // Created with the same context only to take its namaperalatan column; the instance itself
        // is not kept in a field.
        TabDataPeralatan t = new TabDataPeralatan(context);

        idperusahaan = new KolomInfo(this, "idperusahaan", cap.idperusahaan, "VARCHAR");
        tgl = new KolomInfo(this, "tgl", cap.tgl, "DATE");
        peralatanid = new KolomInfo(this, "peralatanid", cap.asetId, "VARCHAR");
        ket = new KolomInfo(this, "ket", cap.ket1, "VARCHAR");
        jumlah = new KolomInfo(this, "jumlah", cap.jumlah, "DOUBLE");

        // lookup
        namaperalatan = t.namaperalatan;
    }

    /**
     * tgl comes first here, unlike the field order, and namaperalatan sits between the id and the
     * note.
     */
    @Override
    public ArrayList<KolomInfo> allKolom() {
        return getKolomInfo(tgl,
                idperusahaan,
                peralatanid,
                namaperalatan,
                ket,
                jumlah
        );
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        return getKolomInfo(tgl,
                idperusahaan,
                peralatanid,
                namaperalatan,
                ket,
                jumlah);
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        return getKolomInfo(jumlah);
    }

    /**
     * namaperalatan is omitted, since it comes from the TabDataPeralatan instance rather than this
     * table.
     */
    @Override
    public ArrayList<KolomInfo> kolomDb() {
        return getKolomInfo(tgl,
                idperusahaan,
                peralatanid,
                ket,
                jumlah);
    }

    /**
     * Search matches on peralatanid, shows namaperalatan as the description and jumlah as the
     * amount.
     */
    @Override
    public KolomSearch kolomSearch() {
        KolomSearch k = new KolomSearch(peralatanid);
        k.setKet(namaperalatan);
        k.setJum(jumlah);
        return k;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        return getKolomInfo(tgl, peralatanid, namaperalatan, jumlah);
    }

    @Override
    public ArrayList<ForeignKey> fk() {
        return getFk(
                ForeignKey.peralatan(context, peralatanid)
        );
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        return null;
    }

    /**
     * peralatanid is the key and also the only column named in fk.
     */
    @Override
    public KolomInfo pk() {
        return peralatanid;
    }

    @Override
    public FragIn1 fragIn() {
        return null;
    }

    @Override
    public FragTab fragTab() {
        return new FragTabPenyusutanAset();
    }

    /**
     * tgl heads the kolomDb list; this method returns the literal 0 rather than a field.
     */
    @Override
    public int indexTglDb() {
        return 0;
    }

    @Override
    public String title() {
        return context.getString(R.string.capBebanPenyusutanHarian);
    }

    @Override
    public String kategori() {
        return katBeban;
    }

    @Override
    public String info() {
        return getString(R.string.infoBebanPenyusutanHarian);
    }

    /**
     * Counts are grouped by date.
     */
    @Override
    public KolomInfo getKolomGroupForCount() {
        return tgl;
    }

    @Override
    public Class<?> activityItem() {
        return ActItemPenyusutan.class;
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
