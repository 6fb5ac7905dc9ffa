/*
 * Describes the "piutangkas" table to the shared TabInfo machinery. init builds eight KolomInfo
 * column descriptors from localized captions. The overridden methods then hand out ordered subsets
 * of those columns for storage, export, totals and the delete-detail view, along with the primary
 * key, foreign keys, screens and display text. Every column field and the title stay null until
 * init runs, so the list methods must not be used before it.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.piutangKas_.FragInPiutangKas;
import com.ralnovia.zetaccounting.akun.piutangKas_.FragTabPiutangKas;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabPiutangKas extends TabInfo {

    /**
     * Static, so it can be read without an instance; tableName returns it.
     */
    public static final String namaTab = "piutangkas";
    public String capTabExport;
    public final static int indexKolomTglDb = 0;


    /**
     * All eight are assigned only in init; each getter below returns whichever objects these
     * fields hold at call time.
     */
    public KolomInfo perusahaanid, trxid, tgl, ket1, ket2, jum, customerid, idkas;

    public TabPiutangKas(Context context) {
        super(context);
    }

    @Override
    public void init() {
        CaptionTabel captionTabel = new CaptionTabel(context);
        // Cached here and returned by title, so title gives null if called before init.
        capTabExport = context.getString(R.string.capPiutangKas);

        // Each descriptor is built from the owning table, the database column name, a caption from
        // CaptionTabel and an SQL type string.
        perusahaanid = new KolomInfo(this, "idperusahaan", captionTabel.idperusahaan, "VARCHAR");
        tgl = new KolomInfo(this, "tgl", captionTabel.tgl, "DATE");
        // trxid uses the input-time caption and a DATETIME type, and pk returns it as this table's
        // key.
        trxid = new KolomInfo(this, "trxid", captionTabel.waktuInput, "DATETIME");
        customerid = new KolomInfo(this, "customerid", captionTabel.customerid, "VARCHAR");
        ket1 = new KolomInfo(this, "ket1", captionTabel.ket1, "VARCHAR");
        ket2 = new KolomInfo(this, "ket2", captionTabel.ket2, "VARCHAR");
        idkas = new KolomInfo(this, "idkas", captionTabel.idkas, "VARCHAR");
        jum = new KolomInfo(this, "jum", captionTabel.jumlah, "DOUBLE");

    }

    @Override
    public int iconRes() {
        return R.drawable.ic_kas_keluar;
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
        // A fresh list is built on each call, so a caller can change it without touching this
        // table's fields.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(perusahaanid);
        kolomInfos.add(tgl);
        kolomInfos.add(trxid);
        kolomInfos.add(customerid);
        kolomInfos.add(ket1);
        kolomInfos.add(ket2);
        kolomInfos.add(idkas);
        kolomInfos.add(jum);

        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        // Has the same columns and order as kolomDb, minus the company id.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(tgl);
        kolomInfos.add(trxid);
        kolomInfos.add(customerid);
        kolomInfos.add(ket1);
        kolomInfos.add(ket2);
        kolomInfos.add(idkas);
        kolomInfos.add(jum);

        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        // jum is the only column offered for custom totals.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(jum);
        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        // Currently identical to allKolom in content and order, so a new column has to be added to
        // both lists.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(perusahaanid);
        kolomInfos.add(tgl);
        kolomInfos.add(trxid);
        kolomInfos.add(customerid);
        kolomInfos.add(ket1);
        kolomInfos.add(ket2);
        kolomInfos.add(idkas);
        kolomInfos.add(jum);

        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        // Returns null rather than an empty list, so callers must check for null before iterating.
        return null;
    }

    @Override
    public KolomSearch kolomSearch() {
        return null;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        // The order here differs from storage order: customer, description, input time, then
        // amount.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(customerid);
        kolomInfos.add(ket1);
        kolomInfos.add(trxid);
        kolomInfos.add(jum);

        return kolomInfos;
    }

    @Override
    public ArrayList<ForeignKey> fk() {
        // Links idkas to the cash account together with the amount column jum, and customerid to
        // the customer table.
        return
                getFk(
                        new FkKas(context, idkas, jum, false),
                        ForeignKey.customer(context, customerid)
                );
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInPiutangKas();
    }

    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public FragTab fragTab() {
        return new FragTabPiutangKas();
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
        return getString(R.string.infoPiutangKas);
    }


}
