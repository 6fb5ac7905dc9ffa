/*
 * Describes the "privekas" table to the shared TabInfo machinery. init creates seven column
 * descriptors and caches the title. The overridden methods return ordered subsets of those columns
 * for storage, export, totals and deletion detail, plus the key, the cash-account link and the
 * screens. The fields are null until init runs, so every list method depends on init having been
 * called first.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.PriveKas_.FragInPriveKas;
import com.ralnovia.zetaccounting.akun.PriveKas_.FragTabPriveKas;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabPriveKas extends TabInfo {
    public static final String namaTab = "privekas";
    /**
     * The amount column is named jumlah here, not jum, and its database column name is "jumlah" as
     * well.
     */
    public KolomInfo perusahaanid, trxid, tgl, ket1, ket2, jumlah, idkas;
    public String capTabExport;
    /**
     * An instance field, unlike the static constant of the same name in TabPiutangKas, so it can
     * only be read through an object; indexTglDb returns it.
     */
    public final int indexKolomTglDb = 0;

    public TabPriveKas(Context context) {
        super(context);
    }

    @Override
    public void init() {

        CaptionTabel captionTabel = new CaptionTabel(context);
        // title returns this cached caption, so it is null before init.
        capTabExport = context.getString(R.string.capPriveKas);
        perusahaanid = new KolomInfo(this, "idperusahaan", captionTabel.idperusahaan, "VARCHAR");
        tgl = new KolomInfo(this, "tgl", captionTabel.tgl, "DATE");
        // trxid is typed DATETIME with the input-time caption, and pk returns it as the key.
        trxid = new KolomInfo(this, "trxid", captionTabel.waktuInput, "DATETIME");
        ket1 = new KolomInfo(this, "ket1", captionTabel.ket1, "VARCHAR");
        ket2 = new KolomInfo(this, "ket2", captionTabel.ket2, "VARCHAR");
        idkas = new KolomInfo(this, "idkas", captionTabel.idkas, "VARCHAR");
        jumlah = new KolomInfo(this, "jumlah", captionTabel.jumlah, "DOUBLE");
    }


    @Override
    public KolomInfo pk() {
        return trxid;
    }

    @Override
    public int indexTglDb() {
        return indexKolomTglDb;
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        // A new list on every call, in the same order as kolomDb.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(perusahaanid);
        kolomInfos.add(tgl);
        kolomInfos.add(trxid);
        kolomInfos.add(ket1);
        kolomInfos.add(ket2);
        kolomInfos.add(idkas);
        kolomInfos.add(jumlah);

        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        // Matches kolomDb except that the company id is left out.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(tgl);
        kolomInfos.add(trxid);
        kolomInfos.add(ket1);
        kolomInfos.add(ket2);
        kolomInfos.add(idkas);
        kolomInfos.add(jumlah);

        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        // Only the amount column is totalled.
        kolomInfos.add(jumlah);

        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        // Must stay in step with allKolom, since both currently list the same seven columns in the
        // same order.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(perusahaanid);
        kolomInfos.add(tgl);
        kolomInfos.add(trxid);
        kolomInfos.add(ket1);
        kolomInfos.add(ket2);
        kolomInfos.add(idkas);
        kolomInfos.add(jumlah);

        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        // Both optional hooks return null, so callers must check for null.
        return null;
    }

    @Override
    public KolomSearch kolomSearch() {
        return null;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        // Three columns shown before deleting: input time, amount, then description.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(trxid);
        kolomInfos.add(jumlah);
        kolomInfos.add(ket1);
        return kolomInfos;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_prive_kas;
    }

    @Override
    public ArrayList<ForeignKey> fk() {
        // The single foreign key ties idkas to the cash account and passes jumlah as the amount it
        // applies to.
        return getFk(
                new FkKas(context,idkas,jumlah,false)
        );
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInPriveKas();
    }

    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public FragTab fragTab() {
        return new FragTabPriveKas();
    }

    @Override
    public String title() {
        return capTabExport;
    }

    @Override
    public String kategori() {
        return katPrive;
    }

    @Override
    public String info() {
        return getString(R.string.infoPriveKas);
    }


}
