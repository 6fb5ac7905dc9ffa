/*
 * Describes the fixed-asset purchase table. init builds stored column descriptors for the asset,
 * supplier, quantity, unit price, purchase value, depreciation, discount and payment. It then adds
 * two computed columns whose SQL expressions are assembled from the stored column names. The list
 * overrides return ordered subsets for storage, export, totals and delete details. The remaining
 * overrides supply the input and table fragments, the foreign keys for cash and supplier, the item
 * activity and the asset id as the primary key.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.beliAset_.FragInBeliAset;
import com.ralnovia.zetaccounting.akun.beliAset_.FragTabBeliAset;
import com.ralnovia.zetaccounting.akuntool.toolAset.ActivityItemAset;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabBeliPeralatan extends TabInfo {

    public final static String namaTab ="beliperalatan";
    /**
     * The columns from perusahaanid to pembayaran map to stored fields, while jumlah and sisaUtang
     * are expressions only. All of them stay null until init runs.
     */
    public KolomInfo perusahaanid, tgl,peralatanid,kode,namaperalatan,
        supplierid,ket1,ket2, qperalatan, harsatperalatan, jumperalatan,
            penyusutan, dis, idkas, pembayaran,jumlah,sisaUtang;

    public String capTabExport ;

    public TabBeliPeralatan(Context context) {
        super(context);
    }

    @Override
    public void init() {
        CaptionTabel cap = new CaptionTabel(context);

        perusahaanid = new KolomInfo(this, "idperusahaan", cap.idperusahaan,"VARCHAR");
        tgl = new KolomInfo(this, "tgl", cap.tgl, "DATE");

        capTabExport = context.getString(R.string.capBeliAset);
        peralatanid=new KolomInfo(this,"peralatanid",cap.asetId,"VARCHAR");
        kode=new KolomInfo(this,"kode",cap.kodeItem,"VARCHAR");
        namaperalatan=new KolomInfo(this,"namaperalatan",cap.namaItem,"VARCHAR");
        supplierid=new KolomInfo(this,"supplierid",cap.supplierid,"VARCHAR");
        ket1=new KolomInfo(this,"ket1",cap.ket1,"VARCHAR");
        ket2=new KolomInfo(this,"ket2",cap.ket2,"VARCHAR");
        qperalatan=new KolomInfo(this,"qperalatan",cap.qty,"FLOAT");
        harsatperalatan=new KolomInfo(this,"harsatperalatan",cap.harsat,"DOUBLE");
        jumperalatan=new KolomInfo(this,"jumperalatan",cap.pembelian,"DOUBLE");
        penyusutan=new KolomInfo(this,"penyusutan",cap.penyusutanHarian,"DOUBLE");
        dis=new KolomInfo(this,"dis",cap.dis,"DOUBLE");
        idkas=new KolomInfo(this,"idkas",cap.idkas,"VARCHAR");
        pembayaran=new KolomInfo(this,"pembayaran",cap.pembayaran,"DOUBLE");

        // Net purchase is the purchase value minus the discount, built from each column's
        // getTabKolom text and not bound to this table. It must come after jumperalatan and dis
        // are created. For example, a purchase of 1000 with a discount of 100 gives 900.
        jumlah=new KolomInfo(
                "("+jumperalatan.getTabKolom()+" - "+dis.getTabKolom()+
                        ") "
                ,cap.jumlah,"DOUBLE");
        // Remaining debt subtracts the payment as well, so a purchase of 1000, a discount of 100
        // and 600 paid leave 300 owed.
        sisaUtang=new KolomInfo("("+jumperalatan.getTabKolom()+" - "+dis.getTabKolom()+" - "+
                pembayaran.getTabKolom()+")",cap.sisaUtang,"DOUBLE");
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        ArrayList<KolomInfo> allk = new ArrayList<>();

        allk.add(perusahaanid);
        allk.add(tgl);
        allk.add(peralatanid);
        allk.add(kode);
        allk.add(namaperalatan);
        allk.add(supplierid);
        allk.add(ket1);
        allk.add(ket2);
        allk.add(qperalatan);
        allk.add(harsatperalatan);
        allk.add(jumperalatan);
        allk.add(penyusutan);
        allk.add(dis);
        allk.add(idkas);
        allk.add(pembayaran);
        allk.add(jumlah);
        allk.add(sisaUtang);

        return allk;
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(tgl);
        k.add(peralatanid);
        k.add(kode);
        k.add(namaperalatan);
        k.add(supplierid);
        k.add(ket1);
        k.add(ket2);
        k.add(qperalatan);
        k.add(harsatperalatan);
        k.add(penyusutan);

        k.add(jumperalatan);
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
        k.add(jumperalatan);
        k.add(pembayaran);
        k.add(qperalatan);
        k.add(harsatperalatan);
        k.add(penyusutan);
        k.add(dis);
        k.add(jumlah);
        k.add(sisaUtang);
        return k;
    }

    /**
     * Lists only the stored columns. The two expression columns are left out because they are
     * computed from these.
     */
    @Override
    public ArrayList<KolomInfo> kolomDb() {
        ArrayList<KolomInfo> k = new ArrayList<>();

        k.add(perusahaanid);
        k.add(tgl);
        k.add(peralatanid);
        k.add(kode);
        k.add(namaperalatan);
        k.add(supplierid);
        k.add(ket1);
        k.add(ket2);
        k.add(qperalatan);
        k.add(harsatperalatan);
        k.add(jumperalatan);
        k.add(penyusutan);

        k.add(dis);
        k.add(idkas);
        k.add(pembayaran);

        return k;
    }

    @Override
    public KolomSearch kolomSearch() {
        // The search is keyed on the asset id, with the asset name as the description and the
        // quantity and purchase value as the numbers.
        KolomSearch s=new KolomSearch(peralatanid);
        s.setKet(namaperalatan);
        s.setQty(qperalatan);
        s.setJum(jumperalatan);
        return s;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        ArrayList<KolomInfo> k = new ArrayList<>();

        k.add(namaperalatan);
        k.add(peralatanid);
        k.add(jumperalatan);
        k.add(pembayaran);

        return k;
    }

    /**
     * The combined id is made of the item code, the date and the unit price.
     */
    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        return getKolomInfo(kode,tgl,harsatperalatan);
    }

    /**
     * FkKas receives idkas, the pembayaran column and false, and supplierid refers to the supplier
     * table.
     */
    @Override
    public ArrayList<ForeignKey> fk() {
        return getFk(
                new FkKas(context,idkas,pembayaran,false),
                ForeignKey.supplier(context,supplierid)
        );
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInBeliAset();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabBeliAset();
    }

    /**
     * Rows here are identified by the asset id, since this table has no trxid column.
     */
    @Override
    public KolomInfo pk() {
        return peralatanid;
    }

    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public String title() {
        return capTabExport;
    }

    /**
     * Returns whatever Aplikasi.sudahDibeli reports, so this table's isFree answer follows that
     * check.
     */
    @Override
    public boolean isFree() {
        return Aplikasi.sudahDibeli();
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
        return getString(R.string.infoBeliPeralatan);
    }

    @Override
    public Class<?> activityItem() {
        return ActivityItemAset.class;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_asettetap;
    }
}
