/*
 * Describes the damaged-equipment table. init builds its column descriptors, and the other
 * overrides pick subsets of them for storage, export, totals, search and the delete view. Each row
 * is keyed by the rusakid datetime and points to an item of equipment through peralatanid. The
 * name column is borrowed from a TabDataPeralatan instance. It appears in allKolom, kolomSearch
 * and kolomDetailHapus but never in kolomDb or kolomExport.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public class TabDataPeralatanRusak extends TabInfo {

    public static final String namaTab = "dataperalatanrusak";

    public TabDataPeralatanRusak(Context context) {
        super(context);
    }

    //kolom database
    public KolomInfo idperusahaan, tgl, rusakid, peralatanid, jumlah, namaPeralatan;

    @Override
    public void init() {
        CaptionTabel captionTabel = new CaptionTabel(context);
        idperusahaan = new KolomInfo(this, "idperusahaan", captionTabel.idperusahaan, "VARCHAR");
        tgl = new KolomInfo(this, "tgl", captionTabel.tgl, "DATE");
        rusakid = new KolomInfo(this, "rusakid", captionTabel.waktuInput, "DATETIME");
        peralatanid = new KolomInfo(this, "peralatanid", captionTabel.asetId, "VARCHAR");
        jumlah = new KolomInfo(this, "jumlah", captionTabel.jumlah, "DOUBLE");

        // A separate TabDataPeralatan is created only to borrow its namaperalatan descriptor;
        // nothing else from it is kept.
        TabDataPeralatan tabDataPeralatan = new TabDataPeralatan(context);
        namaPeralatan = tabDataPeralatan.namaperalatan;
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        // namaPeralatan sits before jumlah here, unlike kolomDb, so a position in this list does
        // not match the same position among the stored columns.
        return getKolomInfo(idperusahaan, tgl, rusakid, peralatanid, namaPeralatan, jumlah);
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        return getKolomInfo(tgl, rusakid, peralatanid, jumlah);
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        return getKolomInfo(jumlah);
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        // Only the five columns created in this class; the borrowed name column is left out
        // because it belongs to another table.
        return getKolomInfo(idperusahaan, tgl, rusakid, peralatanid, jumlah);
    }

    @Override
    public KolomSearch kolomSearch() {
        KolomSearch kolomSearch = new KolomSearch(rusakid);
        kolomSearch.setKet(namaPeralatan);
        kolomSearch.setJum(jumlah);
        return kolomSearch;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        return getKolomInfo(rusakid, peralatanid, namaPeralatan, jumlah);
    }

    @Override
    public KolomInfo pk() {
        // The key is the input-time datetime in rusakid rather than a separate id column.
        return rusakid;
    }

    @Override
    public String title() {
        return context.getString(R.string.capDataAsetRusak);
    }

    @Override
    public String kategori() {
        return katBeban;
    }

    @Override
    public String info() {
        return getString(R.string.infoBebanPeralatanRusak);
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        return null;
    }

    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public FragIn1 fragIn() {
        // No input fragment is supplied, and fragTab likewise returns null, so callers get null
        // for both.
        return null;
    }

    @Override
    public FragTab fragTab() {
        return null;
    }

    @Override
    public int indexTglDb() {
        // Index 1 points at tgl in kolomDb, where idperusahaan is index 0; reordering kolomDb
        // would require changing this value.
        return 1;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_asettetap;
    }
}
