/*
 * Describes the product expense table to the generic table layer. init builds column descriptors,
 * each with a database name, a caption from CaptionTabel and an SQL type. The other overrides hand
 * out ordered subsets of those descriptors for storage, export, totals, search and delete details.
 * The product name column is taken from a TabDataProduk instance rather than created here, so it
 * appears in the display lists but is left out of the stored columns.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.bebanProduk_.FragInBebanProduk;
import com.ralnovia.zetaccounting.akun.bebanProduk_.FragTabBebanProduk_;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabBebanProduk extends TabInfo {

    public final static String namaTab ="bebanproduk";
    /**
     * All column fields are assigned only in init. The list methods read them directly, so a list
     * built before init holds null entries.
     */
    public KolomInfo perusahaanid, tgl,trxid, customerid, produkid, namaproduk,
            ket1, ket2,qproduk, jumproduk;
    public String capTabExport ;

    public TabBebanProduk(Context context) {
        super(context);
    }

    @Override
    public void init() {
        CaptionTabel cap = new CaptionTabel(context);

        // The export caption also serves as the title returned by title().
        capTabExport = context.getString(R.string.capBebanProduk);

        perusahaanid = new KolomInfo(this, "idperusahaan", cap.idperusahaan, "VARCHAR");
        tgl = new KolomInfo(this, "tgl", cap.tgl, "DATE");
        trxid = new KolomInfo(this, "trxid", cap.waktuInput, "DATETIME");
        customerid=new KolomInfo(this,"customerid",cap.customerid,"VARCHAR");
        produkid=new KolomInfo(this,"produkid",cap.produkid,"VARCHAR");
        ket1=new KolomInfo(this,"ket1",cap.ket1,"VARCHAR");
        ket2=new KolomInfo(this,"ket2",cap.ket2,"VARCHAR");
        qproduk=new KolomInfo(this,"qproduk",cap.qty,"FLOAT");
        jumproduk=new KolomInfo(this,"jumproduk",cap.jumlah,"DOUBLE");

        // A separate TabDataProduk is built only to borrow its namaproduk descriptor. That
        // descriptor belongs to the product table and is shown here beside this table's own
        // columns.
        TabDataProduk th=new TabDataProduk(context);
        namaproduk=th.namaproduk;
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        ArrayList<KolomInfo> allk = new ArrayList<>();

        allk.add(perusahaanid);
        allk.add(tgl);
        allk.add(trxid);
        allk.add(customerid);
        allk.add(produkid);
        allk.add(ket1);
        allk.add(ket2);
        allk.add(qproduk);
        allk.add(jumproduk);

        // Added last, so the borrowed product name follows every column this table owns.
        allk.add(namaproduk);

        return allk;
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(tgl);
        k.add(trxid);
        k.add(customerid);
        k.add(produkid);
        k.add(namaproduk);
        k.add(ket1);
        k.add(ket2);
        k.add(qproduk);
        k.add(jumproduk);

        return k;
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(qproduk);
        k.add(jumproduk);

        return k;
    }

    /**
     * Lists only the columns stored in this table. namaproduk is absent because it comes from the
     * product table.
     */
    @Override
    public ArrayList<KolomInfo> kolomDb() {
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(perusahaanid);
        k.add(tgl);
        k.add(trxid);
        k.add(customerid);
        k.add(produkid);
        k.add(ket1);
        k.add(ket2);
        k.add(qproduk);
        k.add(jumproduk);
        return k;
    }

    @Override
    public KolomSearch kolomSearch() {
        // The search is keyed on trxid, with the product name as the description and the quantity
        // and amount as the numeric fields.
        KolomSearch ks=new KolomSearch(trxid);
        ks.setKet(namaproduk);
        ks.setQty(qproduk);
        ks.setJum(jumproduk);
        return ks;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        ArrayList<KolomInfo> k = new ArrayList<>();
        k.add(trxid);
        k.add(namaproduk);
        k.add(customerid);
        k.add(jumproduk);
        return k;
    }

    /**
     * There are no combined id columns, so callers receive null, not an empty list.
     */
    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        return null;
    }

    /**
     * Links produkid to the product table and customerid to the customer table.
     */
    @Override
    public ArrayList<ForeignKey> fk() {
        return getFk(ForeignKey.produk(context,produkid),
                ForeignKey.customer(context,customerid));
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInBebanProduk();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabBebanProduk_();
    }

    /**
     * Rows are identified by trxid, the DATETIME column captioned as input time.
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
        return katBeban ;
    }

    @Override
    public String info() {
        return getString(R.string.infoBebanProduk);
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_produk;
    }
}
