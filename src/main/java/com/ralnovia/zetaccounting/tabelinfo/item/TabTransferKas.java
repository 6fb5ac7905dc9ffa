/*
 * Describes the transferkas table, where each row moves an amount jum between two cash accounts
 * held in sumber and tujuan. init() builds the columns and the title; the list methods and pk()
 * reuse those objects, so init() must run first. Unlike its sibling tables it has no FkKas: fk()
 * builds two plain ForeignKey links to one TabKas, one per account column, each with its own
 * title. namaTabJoin() is overridden to return namaTab().
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.transferkas.FragInTransferKas;
import com.ralnovia.zetaccounting.akun.transferkas.FragTabTransferKas;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabTransferKas extends TabInfo {
    public TabTransferKas(Context context) {
        super(context);
    }

    public static final String namaTab = "transferkas";
    /**
     * sumber and tujuan both refer to kodekas values of the cash table, as fk() sets up.
     */
    public KolomInfo perusahaanid, tgl, trxid, sumber, tujuan, ket1, ket2;
    public KolomInfo jum;
    /**
     * Set in init() from a string resource and returned by title(); null before init().
     */
    public String capTabExport;
    public static final int indexKolomTglDb = 0;

    @Override
    public void init() {
        CaptionTabel c = new CaptionTabel(context);

        capTabExport = context.getString(R.string.capTransferKas);

        perusahaanid = new KolomInfo(this,"idperusahaan", c.idperusahaan, "VARCHAR");
        tgl = new KolomInfo(this,"tgl", c.tgl, "DATE");
        trxid = new KolomInfo(this,"trxid", c.waktuInput, "DATETIME");
        sumber = new KolomInfo(this,"sumber", c.dari, "VARCHAR");
        tujuan = new KolomInfo(this,"tujuan", c.ke, "VARCHAR");
        ket1 = new KolomInfo(this,"ket1", c.ket1, "VARCHAR");
        ket2 = new KolomInfo(this,"ket2", c.ket2, "VARCHAR");
        jum = new KolomInfo(this,"jum", c.jumlah, "DOUBLE");
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        // Identical to kolomDb(); both must change together.
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(perusahaanid);
        k.add(tgl);
        k.add(trxid);
        k.add(sumber);
        k.add(tujuan);
        k.add(ket1);
        k.add(ket2);
        k.add(jum);
        return k;
    }

    @Override
    public int indexTglDb() {
        return indexKolomTglDb;
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        // Everything but perusahaanid.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(tgl);
        kolomInfos.add(trxid);
        kolomInfos.add(sumber);
        kolomInfos.add(tujuan);
        kolomInfos.add(ket1);
        kolomInfos.add(ket2);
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
        k.add(sumber);
        k.add(tujuan);
        k.add(ket1);
        k.add(ket2);
        k.add(jum);
        return k;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        // Key and amount first, then ket1 and the two account columns.
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(trxid);
        k.add(jum);
        k.add(ket1);
        k.add(sumber);
        k.add(tujuan);
        return k;
    }

    @Override
    public ArrayList<ForeignKey> fk() {
        // One TabKas instance is the target of both links, each matching its own column against
        // tk.kodekas.
        TabKas tk = new TabKas(context);
        return  getFk(
                new ForeignKey(tk, sumber, tk.kodekas) {
                    // Each link takes its title from its own column's caption; since both point at
                    // TabKas, this is what tells the two apart.
                    @Override
                    public String getTitle() {
                        return TabTransferKas.this.sumber.getCap();
                    }
                },
                new ForeignKey(tk, tujuan, tk.kodekas) {
                    @Override
                    public String getTitle() {
                        return TabTransferKas.this.tujuan.getCap();
                    }
                }
                );
    }

    @Override
    public String namaTabJoin() {
        // Overridden to give namaTab() as the join name.
        return namaTab();
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInTransferKas();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabTransferKas();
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
        return katAruskas;
    }

    @Override
    public String info() {
        return getString(R.string.infoTransferKas);
    }

    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        // Returns null, as kolomSearch() does, rather than an empty list.
        return null;
    }

    @Override
    public KolomSearch kolomSearch() {
        return null;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_payment_method;
    }
}
