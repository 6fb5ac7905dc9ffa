/*
 * Describes the "pendapatanjenis" table of revenue types, each with an id, a name, a price and a
 * note. init builds five stored columns and the list methods reuse them. There are no computed
 * columns, so allKolom and kolomDb return the same five columns in the same order.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.pendJenis.FragInPendJenis;
import com.ralnovia.zetaccounting.akun.pendJenis.FragTabPendJenis;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public class TabPendapatanJenis extends TabInfo {

    public static final String namaTab = "pendapatanjenis";

    public KolomInfo perusahaanid;
    public KolomInfo jenis;
    public KolomInfo nama;
    public KolomInfo harga;
    public KolomInfo ket;

    public String capTabExport;
    /**
     * Set once in the constructor to -1; none of this table's columns is a date.
     */
    public final int indexKolomTglDb;

    public TabPendapatanJenis(Context context) {
        super(context);
        indexKolomTglDb = -1;
    }

    @Override
    public void init() {
        CaptionTabel cap = new CaptionTabel(context);
        capTabExport = context.getString(R.string.capJenisPend);

        perusahaanid = new KolomInfo(this, "idperusahaan", cap.idperusahaan, "VARCHAR");
        // jenis holds the type id and is the key returned by pk, while nama carries the
        // revenue-type name caption.
        jenis = new KolomInfo(this, "jenis", cap.idJenis, "VARCHAR");
        nama = new KolomInfo(this, "nama", cap.jenisPend, "VARCHAR");
        harga = new KolomInfo(this, "harga", cap.harsat, "DOUBLE");
        ket = new KolomInfo(this, "ket", cap.ket1, "VARCHAR");
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(perusahaanid);
        l.add(jenis);
        l.add(nama);
        l.add(harga);
        l.add(ket);
        return l;
    }

    /**
     * Same as kolomDb but without perusahaanid.
     */
    @Override
    public ArrayList<KolomInfo> kolomExport() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(jenis);
        l.add(nama);
        l.add(harga);
        l.add(ket);
        return l;
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(harga);
        return l;
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(perusahaanid);
        l.add(jenis);
        l.add(nama);
        l.add(harga);
        l.add(ket);
        return l;
    }

    /**
     * Search is keyed on jenis, with ket as the descriptive column and harga as the amount.
     */
    @Override
    public KolomSearch kolomSearch() {
        KolomSearch k = new KolomSearch(jenis);
        k.setKet(ket);
        k.setJum(harga);
        return k;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(jenis);
        l.add(harga);
        l.add(ket);
        return l;
    }

    /**
     * nama is the single column returned here.
     */
    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        return getKolomInfo(nama);
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInPendJenis();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabPendJenis();
    }

    @Override
    public KolomInfo pk() {
        return jenis;
    }

    @Override
    public int indexTglDb() {
        return indexKolomTglDb;
    }

    @Override
    public String title() {
        return capTabExport;
    }

    /**
     * Filed under katLainnya, not under the income category that TabPendapatan uses.
     */
    @Override
    public String kategori() {
        return katLainnya;
    }

    @Override
    public String info() {
        return getString(R.string.infoJenisPendapatan);
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_add_list;
    }

    @Override
    public String tableName() {
        return namaTab;
    }
}
