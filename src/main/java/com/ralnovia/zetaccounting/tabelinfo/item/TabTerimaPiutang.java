/*
 * Describes the terimapiutang table: init() creates eight KolomInfo columns and the title string,
 * and every other method returns lists or single columns drawn from those fields, so init() must
 * run before any of them. Each row carries a customer, a cash account in idkas and one amount jum.
 * fk() links jum to the cash table through FkKas and customerid to the customer table. Search and
 * combined-id lists are not defined and come back as null.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.terimaPiutang_.FragInTerimaPiutang;
import com.ralnovia.zetaccounting.akun.terimaPiutang_.FragTabTerimaPiutang;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabTerimaPiutang extends TabInfo {
    public TabTerimaPiutang(Context context) {
        super(context);
    }

    public static final String namaTab = "terimapiutang";

    public KolomInfo perusahaanid, tgl, trxid, customerid, ket1, ket2, idkas;
    public KolomInfo jum;
    /**
     * Filled from a string resource in init() and returned by title(); null until init() runs.
     */
    public String capTabExport;
    /**
     * Returned by indexTglDb(); static, so it can be read without an instance.
     */
    public static final int indexKolomTglDb = 0;

    @Override
    public void init() {
        CaptionTabel c = new CaptionTabel(context);

        capTabExport = context.getString(R.string.capTerimaPiutang);

        perusahaanid = new KolomInfo(this,"idperusahaan", c.idperusahaan, "VARCHAR");
        tgl = new KolomInfo(this,"tgl", c.tgl, "DATE");
        trxid = new KolomInfo(this,"trxid", c.waktuInput, "DATETIME");
        customerid = new KolomInfo(this,"customerid", c.customerid, "VARCHAR");
        ket1 = new KolomInfo(this,"ket1", c.ket1, "VARCHAR");
        ket2 = new KolomInfo(this,"ket2", c.ket2, "VARCHAR");
        idkas = new KolomInfo(this,"idkas", c.idkas, "VARCHAR");
        jum = new KolomInfo(this,"jum", c.jumlah, "DOUBLE");
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        // Same columns in the same order as kolomDb(), since this table has no borrowed or
        // computed column; change both together.
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(perusahaanid);
        k.add(tgl);
        k.add(trxid);
        k.add(customerid);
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
        // allKolom() minus perusahaanid; trxid, the pk(), stays in.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(tgl);
        kolomInfos.add(trxid);
        kolomInfos.add(customerid);
        kolomInfos.add(ket1);
        kolomInfos.add(ket2);
        kolomInfos.add(idkas);
        kolomInfos.add(jum);
        return kolomInfos;    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        // jum is the only DOUBLE column and the only entry here.
        kolomInfos.add(jum);
        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(perusahaanid);
        k.add(tgl);
        k.add(trxid);
        k.add(customerid);
        k.add(ket1);
        k.add(ket2);
        k.add(idkas);
        k.add(jum);
        return k;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        // This order (customer, ket1, trxid, jum) is independent of allKolom().
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(customerid);
        k.add(ket1);
        k.add(trxid);
        k.add(jum);
        return k;
    }

    @Override
    public ArrayList<ForeignKey> fk() {
        // FkKas gets jum and true, the same arguments as the debt table; the sales return table
        // passes refund with false.
        return  getFk(
                new FkKas(context, idkas, jum, true),
                ForeignKey.customer(context, customerid)
        );
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInTerimaPiutang();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabTerimaPiutang();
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
        return katPiutang;
    }

    @Override
    public String info() {
        return getString(R.string.infoTerimaPiutang);
    }

    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        // Both this and kolomSearch() return null, not empty lists, so callers must check.
        return null;
    }

    @Override
    public KolomSearch kolomSearch() {
        return null;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_kas_masuk;
    }
}
