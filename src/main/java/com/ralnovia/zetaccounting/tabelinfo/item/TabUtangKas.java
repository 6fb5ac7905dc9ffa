/*
 * Describes the utangkas table: a supplier, a cash account and one amount jum per row, dated by
 * tgl and keyed by trxid. init() fills the column fields and the title, and every list method and
 * pk() return those same objects, so init() must run first. fk() ties jum to the cash table
 * through FkKas and supplierid to the supplier table. It matches the receivable table column for
 * column, with supplierid in place of customerid, and returns null for search and combined-id
 * lists.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.utangKas_.FragInUtangKas;
import com.ralnovia.zetaccounting.akun.utangKas_.FragTabUtangKas;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabUtangKas extends TabInfo {
    public TabUtangKas(Context context) {
        super(context);
    }

    public static final String namaTab = "utangkas";
    public KolomInfo perusahaanid, tgl, trxid, supplierid, ket1, ket2, idkas;
    public KolomInfo jum;
    /**
     * Set from a string resource in init() and returned by title(); null until init() runs.
     */
    public String capTabExport;
    public static final int indexKolomTglDb = 0;

    @Override
    public void init() {
        CaptionTabel c = new CaptionTabel(context);

        capTabExport = context.getString(R.string.capUtangKas);

        perusahaanid = new KolomInfo(this,"idperusahaan", c.idperusahaan, "VARCHAR");
        tgl = new KolomInfo(this,"tgl", c.tgl, "DATE");
        trxid = new KolomInfo(this,"trxid", c.waktuInput, "DATETIME");
        supplierid = new KolomInfo(this,"supplierid", c.supplierid, "VARCHAR");
        ket1 = new KolomInfo(this,"ket1", c.ket1, "VARCHAR");
        ket2 = new KolomInfo(this,"ket2", c.ket2, "VARCHAR");
        idkas = new KolomInfo(this,"idkas", c.idkas, "VARCHAR");
        jum = new KolomInfo(this,"jum", c.jumlah, "DOUBLE");
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        // Same list and order as kolomDb(); keep them in step.
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(perusahaanid);
        k.add(tgl);
        k.add(trxid);
        k.add(supplierid);
        k.add(ket1);
        k.add(ket2);
        k.add(idkas);
        k.add(jum);
        return k;
    }

    @Override
    public int indexTglDb() {
        return indexKolomTglDb;
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        // Drops only perusahaanid from allKolom().
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(tgl);
        kolomInfos.add(trxid);
        kolomInfos.add(supplierid);
        kolomInfos.add(ket1);
        kolomInfos.add(ket2);
        kolomInfos.add(idkas);
        kolomInfos.add(jum);
        return kolomInfos;    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(jum);
        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(perusahaanid);
        k.add(tgl);
        k.add(trxid);
        k.add(supplierid);
        k.add(ket1);
        k.add(ket2);
        k.add(idkas);
        k.add(jum);
        return k;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        // Supplier first, then ket1, trxid and jum, the same shape as the receivable table's list.
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(supplierid);
        k.add(ket1);
        k.add(trxid);
        k.add(jum);
        return k;
    }

    @Override
    public ArrayList<ForeignKey> fk() {
        // FkKas with jum and true, as in the receivable table.
        return  getFk(
                new FkKas(context, idkas, jum, true),
                ForeignKey.supplier(context, supplierid)
        );
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInUtangKas();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabUtangKas();
    }

    @Override
    public KolomInfo pk() {
        return trxid;
    }

    @Override
    public String title() {
        return capTabExport;
    }

    @Override
    public String kategori() {
        return katUtang;
    }

    @Override
    public String info() {
        return getString(R.string.infoUtangKas);
    }


    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        // Null here and from kolomSearch(); callers must check.
        return null;
    }

    @Override
    public KolomSearch kolomSearch() {
        return null;
    }

    @Override
    public int iconRes() {
        // Same icon as the receivable table.
        return R.drawable.ic_kas_masuk;
    }
}
