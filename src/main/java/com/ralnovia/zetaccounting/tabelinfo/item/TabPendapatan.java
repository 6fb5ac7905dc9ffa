/*
 * Describes the revenue table "pendapatan" to the TabInfo framework. init builds one KolomInfo for
 * each stored column, plus two computed columns whose names are arithmetic expressions over the
 * stored ones. The list methods then pick subsets of those objects for storage, export, totals and
 * delete details. The other overrides hand back the key column, foreign keys, fragments,
 * activities, caption and icon. init must run before any list method, because every list is built
 * from the fields it assigns.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.pend.ActivityItemPend;
import com.ralnovia.zetaccounting.akun.pend.FragTabPend;
import com.ralnovia.zetaccounting.akun.pend.Pend1.FragInPend1;
import com.ralnovia.zetaccounting.akun.pend.pend2.ActFinishPend2;
import com.ralnovia.zetaccounting.akun.pend.pend2.ActivityKeranjangPend2;
import com.ralnovia.zetaccounting.akun.pend.pend2.FragInPend2;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.FragInTrx2;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabPendapatan extends TabInfo {

    public static final int indexKolomTglDb = 0;
    /**
     * Static, so the table name can be read without an instance; tableName returns it.
     */
    public static final String namaTab = "pendapatan";

    public KolomInfo perusahaanid;
    public KolomInfo tgl;
    public KolomInfo trxid;
    public KolomInfo customerid;
    public KolomInfo jenis;
    public KolomInfo ket1;
    public KolomInfo ket2;
    public KolomInfo jumpendapatan;
    public KolomInfo dis;
    public KolomInfo idkas;
    public KolomInfo penerimaan;

    // custom
    public KolomInfo jumlah;
    /**
     * Like jumlah, sisaPiutang is built without an owning table. It appears in allKolom and in the
     * export, total and delete lists, but is left out of kolomDb.
     */
    public KolomInfo sisaPiutang;

    /**
     * Set from R.string.capPend in init and returned by title, so it is null until init has run.
     */
    public String capTabExport;

    public TabPendapatan(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Supplies the display caption passed as the second argument of each KolomInfo below.
        CaptionTabel cap = new CaptionTabel(context);
        capTabExport = context.getString(R.string.capPend);

        perusahaanid = new KolomInfo(this, "idperusahaan", cap.idperusahaan, "VARCHAR");
        tgl = new KolomInfo(this, "tgl", cap.tgl, "DATE");
        trxid = new KolomInfo(this, "trxid", cap.waktuInput, "DATETIME");
        customerid = new KolomInfo(this, "customerid", cap.customerid, "VARCHAR");
        jenis = new KolomInfo(this, "jenis", cap.jenisPend, "VARCHAR");
        ket1 = new KolomInfo(this, "ket1", cap.ket1, "VARCHAR");
        ket2 = new KolomInfo(this, "ket2", cap.ket2, "VARCHAR");
        jumpendapatan = new KolomInfo(this, "jumpendapatan", cap.pend, "DOUBLE");
        dis = new KolomInfo(this, "dis", cap.dis, "DOUBLE");
        idkas = new KolomInfo(this, "idkas", cap.idkas, "VARCHAR");
        penerimaan = new KolomInfo(this, "penerimaan", cap.penerimaan, "DOUBLE");

        //custom
        jumlah = new KolomInfo("(" + jumpendapatan.getTabKolom() + " - "
                + dis.getTabKolom() + ")", cap.jumlah, "DOUBLE");
        // Both computed columns call getTabKolom on jumpendapatan, dis and penerimaan, so those
        // three must be assigned first or the calls throw NullPointerException. For a row with
        // jumpendapatan 500, dis 50 and penerimaan 300, jumlah evaluates to 450 and sisaPiutang to
        // 150.
        sisaPiutang = new KolomInfo("(" + jumpendapatan.getTabKolom() + " - "
                + dis.getTabKolom() + " - "
                + penerimaan.getTabKolom() + ")", cap.sisaPiutang, "DOUBLE");
    }

    /**
     * Every column in declaration order, with the two computed ones last.
     */
    @Override
    public ArrayList<KolomInfo> allKolom() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(perusahaanid);
        l.add(tgl);
        l.add(trxid);
        l.add(customerid);
        l.add(jenis);
        l.add(ket1);
        l.add(ket2);
        l.add(jumpendapatan);
        l.add(dis);
        l.add(idkas);
        l.add(penerimaan);
        l.add(jumlah);
        l.add(sisaPiutang);
        return l;
    }

    /**
     * Drops perusahaanid, and places jumlah right after dis and sisaPiutang after penerimaan.
     */
    @Override
    public ArrayList<KolomInfo> kolomExport() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(tgl);
        l.add(trxid);
        l.add(customerid);
        l.add(jenis);
        l.add(ket1);
        l.add(ket2);
        l.add(jumpendapatan);
        l.add(dis);
        l.add(jumlah);
        l.add(idkas);
        l.add(penerimaan);
        l.add(sisaPiutang);
        return l;
    }

    /**
     * Columns treated as summable amounts; each is a DOUBLE column or an expression over them.
     */
    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(jumpendapatan);
        l.add(sisaPiutang);
        l.add(dis);
        l.add(jumlah);
        l.add(penerimaan);
        return l;
    }

    /**
     * Only the eleven stored columns, in the same order as allKolom, without jumlah and
     * sisaPiutang.
     */
    @Override
    public ArrayList<KolomInfo> kolomDb() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(perusahaanid);
        l.add(tgl);
        l.add(trxid);
        l.add(customerid);
        l.add(jenis);
        l.add(ket1);
        l.add(ket2);
        l.add(jumpendapatan);
        l.add(dis);
        l.add(idkas);
        l.add(penerimaan);
        return l;
    }

    /**
     * Three links: idkas paired with the penerimaan amount through FkKas, customerid to customers,
     * and jenis to the revenue types.
     */
    @Override
    public ArrayList<ForeignKey> fk() {
        return getFk(
                new FkKas(context, idkas, penerimaan, true),
                ForeignKey.customer(context, customerid),
                ForeignKey.jenisPend(context, jenis)
        );
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        ArrayList<KolomInfo> l = new ArrayList<>();
        l.add(customerid);
        l.add(trxid);
        l.add(jenis);
        l.add(jumpendapatan);
        l.add(sisaPiutang);
        return l;
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        return null;
    }

    /**
     * trxid is the key; it is typed DATETIME and captioned as the input time.
     */
    @Override
    public KolomInfo pk() {
        return trxid;
    }

    /**
     * Counts are grouped by ket2.
     */
    @Override
    public KolomInfo getKolomGroupForCount() {
        return ket2;
    }

    /**
     * fragIn and fragIn2 each return a new fragment instance on every call.
     */
    @Override
    public FragIn1 fragIn() {
        return new FragInPend1();
    }

    @Override
    public FragInTrx2 fragIn2() {
        return new FragInPend2();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabPend();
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
        return katIncome;
    }

    @Override
    public String info() {
        return getString(R.string.infoPendapatan);
    }

    /**
     * actTransit, actCheckOut and activityItem return activity classes, not instances.
     */
    @Override
    public Class<?> actTransit() {
        return ActivityKeranjangPend2.class;
    }

    @Override
    public Class<?> actCheckOut() {
        return ActFinishPend2.class;
    }

    @Override
    public Class<?> activityItem() {
        return ActivityItemPend.class;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_pend;
    }

    @Override
    public String tableName() {
        return namaTab;
    }
}
