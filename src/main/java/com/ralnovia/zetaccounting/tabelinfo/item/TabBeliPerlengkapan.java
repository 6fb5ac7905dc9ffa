/*
 * Describes the supplies purchase table. init builds stored column descriptors, borrows the supply
 * name descriptor from TabDataPerlengkapan and adds two computed columns for net purchase and
 * remaining debt. The list overrides return ordered subsets for storage, export, totals, search
 * and delete details. Besides the single input and table fragments, it supplies a second input
 * fragment, transit and check-out activity classes and a grouping column for counts.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.beliLengkap_.ActItemBeliLengkap;
import com.ralnovia.zetaccounting.akun.beliLengkap_.FragInBeliLengkap1;
import com.ralnovia.zetaccounting.akun.beliLengkap_.FragTabBeliLengkap;
import com.ralnovia.zetaccounting.akun.beliLengkap_.beliLengkap2.ActFinishBeliLengkap2;
import com.ralnovia.zetaccounting.akun.beliLengkap_.beliLengkap2.ActivityKeranjangBeliLengkap2;
import com.ralnovia.zetaccounting.akun.beliLengkap_.beliLengkap2.FragInBeliLengkap2;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.FragInTrx2;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabBeliPerlengkapan extends TabInfo {

    public final static String namaTab ="beliperlengkapan";
    /**
     * namaperlengkapan comes from another table, and jumlah and sisaUtang are expressions. The
     * rest are stored columns, and all of them are null until init runs.
     */
    public KolomInfo perusahaanid, tgl,trxid, supplierid,
                perlengkapanid, namaperlengkapan,
            ket1, ket2,qperlengkapan,dis, jumperlengkapan,idkas,pembayaran, jumlah,sisaUtang;
    /**
     * Set in init from a string resource and returned by title().
     */
    private String capTabExport;

    public TabBeliPerlengkapan(Context context) {
        super(context);
    }

    @Override
    public void init() {
        CaptionTabel cap = new CaptionTabel(context);

        capTabExport = context.getString(R.string.capBeliLengkap);

        perusahaanid = new KolomInfo(this, "idperusahaan", cap.idperusahaan, "VARCHAR");
        tgl = new KolomInfo(this, "tgl", cap.tgl, "DATE");
        trxid = new KolomInfo(this, "trxid", cap.waktuInput, "DATETIME");
        supplierid = new KolomInfo(this,"supplierid",cap.supplierid,"VARCHAR");
        perlengkapanid = new KolomInfo(this,"perlengkapanid",cap.perlengkapanid,"VARCHAR");
        ket1 = new KolomInfo(this, "ket1",cap.ket1,"VARCHAR");
        ket2 = new KolomInfo(this, "ket2",cap.ket2,"VARCHAR");
        qperlengkapan = new KolomInfo(this, "qperlengkapan",cap.qty,"FLOAT");
        dis=new KolomInfo(this,"dis",cap.dis,"DOUBLE");
        jumperlengkapan = new KolomInfo(this, "jumperlengkapan",cap.pembelian,"DOUBLE");
        idkas = new KolomInfo(this, "idkas",cap.idkas,"VARCHAR");
        pembayaran = new KolomInfo(this, "pembayaran",cap.pembayaran,"DOUBLE");

        // A TabDataPerlengkapan is built only to reuse its namaperlengkapan descriptor. The supply
        // name shown here is therefore that table's column, not a column of this table.
        TabDataPerlengkapan tabDataPerlengkapan=new TabDataPerlengkapan(context);
        namaperlengkapan = tabDataPerlengkapan.namaperlengkapan;

        // The net purchase text combines the purchase value and discount column names, so both
        // must already be created above. A purchase of 500 with a discount of 50 gives 450.
        jumlah= new KolomInfo("("+jumperlengkapan.getTabKolom()+" - "+dis.getTabKolom()+")"
        ,cap.jumlah,"DOUBLE");

        // Remaining debt also deducts the payment: a purchase of 500, a discount of 50 and 300
        // paid leave 150.
        sisaUtang=new KolomInfo("("+jumperlengkapan.getTabKolom()
                +" - "+dis.getTabKolom()+
               " - "+pembayaran.getTabKolom()  +")",cap.sisaUtang,"DOUBLE");
    }

    @Override
        public ArrayList<KolomInfo> allKolom() {
        ArrayList<KolomInfo> allk = new ArrayList<>();

        allk.add(perusahaanid);
        allk.add(tgl);
        allk.add(trxid);
        allk.add(supplierid);
        allk.add(perlengkapanid);
        allk.add(namaperlengkapan);
        allk.add(ket1);
        allk.add(ket2);
        allk.add(qperlengkapan);
        allk.add(dis);
        allk.add(jumperlengkapan);
        allk.add(idkas);
        allk.add(pembayaran);

        // The computed columns go last, after every stored column.
        allk.add(jumlah);
        allk.add(sisaUtang);

        return allk;
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(tgl);
        k.add(trxid);
        k.add(supplierid);
        k.add(perlengkapanid);
        k.add(namaperlengkapan);
        k.add(ket1);
        k.add(ket2);
        k.add(qperlengkapan);
        k.add(jumperlengkapan);
        k.add(dis);
        k.add(jumlah);
        k.add(idkas);
        k.add(pembayaran);
        k.add(sisaUtang);

        return k;
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(jumperlengkapan);
        k.add(sisaUtang);
        k.add(jumlah);
        k.add(dis);
        k.add(pembayaran);
        k.add(qperlengkapan);
        return k;
    }

    /**
     * Lists only the columns stored in this table. The borrowed name and the two expressions are
     * excluded.
     */
    @Override
    public ArrayList<KolomInfo> kolomDb() {
        ArrayList<KolomInfo> k = new ArrayList<>();

        k.add(perusahaanid);
        k.add(tgl);
        k.add(trxid);
        k.add(supplierid);
        k.add(perlengkapanid);
        k.add(ket1);
        k.add(ket2);
        k.add(qperlengkapan);
        k.add(dis);

        k.add(jumperlengkapan);
        k.add(idkas);
        k.add(pembayaran);

        return k;
    }

    @Override
    public KolomSearch kolomSearch() {
        // The search is keyed on trxid, with the supply name as the description and the quantity
        // and purchase value as the numbers.
        KolomSearch ks=new KolomSearch(trxid);
        ks.setKet(namaperlengkapan);
        ks.setQty(qperlengkapan);
        ks.setJum(jumperlengkapan);
        return ks;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        ArrayList<KolomInfo> k = new ArrayList<>();

        k.add(supplierid);
        k.add(trxid);
        k.add(namaperlengkapan);
        k.add(jumperlengkapan);
        k.add(sisaUtang);

        return k;
    }

    /**
     * There is no combined id here, so callers receive null, not an empty list.
     */
    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        return null;
    }

    /**
     * Links perlengkapanid to the supplies table and supplierid to the supplier table, and passes
     * idkas, pembayaran and false to FkKas.
     */
    @Override
    public ArrayList<ForeignKey> fk() {
        return getFk(
                ForeignKey.perlengkapan(context,perlengkapanid),
                ForeignKey.supplier(context,supplierid),
                new FkKas(context,idkas,pembayaran,false));
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInBeliLengkap1();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabBeliLengkap();
    }

    /**
     * Rows are identified by trxid, the DATETIME input-time column.
     */
    @Override
    public KolomInfo pk() {
        return trxid;
    }

    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public String title() {
        return capTabExport;
    }

    public final int indexKolomTglDb =0;
    @Override
    public int indexTglDb() {
        return indexKolomTglDb;
    }

    @Override
    public String kategori() {
        return katBeli ;
    }

    @Override
    public String info() {
        return getString(R.string.infoBeliPerlengkapan);
    }


    /**
     * A second input fragment, separate from the one returned by fragIn.
     */
    @Override
    public FragInTrx2 fragIn2() {
        return new FragInBeliLengkap2();
    }

    /**
     * Counts are grouped by the ket2 column.
     */
    @Override
    public KolomInfo getKolomGroupForCount() {
        return ket2;
    }

    /**
     * Returns the activity class for the transit step, while actCheckOut returns the class for
     * finishing.
     */
    @Override
    public Class<?> actTransit() {
        return ActivityKeranjangBeliLengkap2.class;
    }

    @Override
    public Class<?> actCheckOut() {
        return ActFinishBeliLengkap2.class;
    }

    @Override
    public Class<?> activityItem() {
        return ActItemBeliLengkap.class;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_perlengkapan;
    }
}
