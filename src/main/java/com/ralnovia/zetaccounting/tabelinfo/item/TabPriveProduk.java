/*
 * Describes the "priveproduk" table to the shared TabInfo machinery, recording product quantity
 * and value. init builds eight stored columns and borrows the product-name column from
 * TabDataProduk. The overridden methods return ordered subsets for storage, export, totals and
 * deletion detail, along with the key, the product link and the screens. All fields are null until
 * init runs.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.priveproduk_.FragInPriveProduk;
import com.ralnovia.zetaccounting.akun.priveproduk_.FragTabPriveProduk;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabPriveProduk extends TabInfo {
    public static final String namaTab = "priveproduk";
    /**
     * namaproduk is not created by this class; init copies it from a TabDataProduk instance.
     */
    public KolomInfo perusahaanid, tgl, trxid, produkid, ket1, ket2, qproduk, nilaiproduk, namaproduk;
    public final int indexKolomTglDb = 0;
    public String capTabExport;
    public TabPriveProduk(Context context) {
        super(context);
    }

    @Override
    public void init() {

        CaptionTabel captionTabel = new CaptionTabel(context);
        // Cached for title, which returns null before init.
        capTabExport = context.getString(R.string.capPriveProduk);
        perusahaanid = new KolomInfo(this, "idperusahaan", captionTabel.idperusahaan, "VARCHAR");
        tgl = new KolomInfo(this, "tgl", captionTabel.tgl, "DATE");
        trxid = new KolomInfo(this, "trxid", captionTabel.waktuInput, "DATETIME");
        produkid = new KolomInfo(this, "produkid", captionTabel.produkid, "VARCHAR");
        // Taken from a freshly constructed TabDataProduk rather than built with this table as
        // owner. It appears in the export and delete-detail lists but not in allKolom or kolomDb,
        // so it is not stored in this table.
        namaproduk = new TabDataProduk(context).namaproduk;
        ket1 = new KolomInfo(this, "ket1", captionTabel.ket1, "VARCHAR");
        ket2 = new KolomInfo(this, "ket2", captionTabel.ket2, "VARCHAR");
        // Quantity uses FLOAT while the value column uses DOUBLE.
        qproduk = new KolomInfo(this, "qproduk", captionTabel.qty, "FLOAT");
        nilaiproduk = new KolomInfo(this, "nilaiproduk", captionTabel.jumlah, "DOUBLE");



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
        // Eight stored columns, without namaproduk; the order matches kolomDb.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(perusahaanid);
        kolomInfos.add(tgl);
        kolomInfos.add(trxid);
        kolomInfos.add(produkid);
        kolomInfos.add(ket1);
        kolomInfos.add(ket2);
        kolomInfos.add(qproduk);
        kolomInfos.add(nilaiproduk);


        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        // Export adds namaproduk right after produkid and drops the company id, giving eight
        // columns.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(tgl);
        kolomInfos.add(trxid);
        kolomInfos.add(produkid);
        kolomInfos.add(namaproduk);
        kolomInfos.add(ket1);
        kolomInfos.add(ket2);
        kolomInfos.add(qproduk);
        kolomInfos.add(nilaiproduk);

        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        // Two totals are offered, in this order: quantity and value.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(qproduk);
        kolomInfos.add(nilaiproduk);
        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        // Must stay in step with allKolom, since both hold the same eight stored columns in the
        // same order.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(perusahaanid);
        kolomInfos.add(tgl);
        kolomInfos.add(trxid);
        kolomInfos.add(produkid);
        kolomInfos.add(ket1);
        kolomInfos.add(ket2);
        kolomInfos.add(qproduk);
        kolomInfos.add(nilaiproduk);

        return kolomInfos;
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        // Both hooks return null instead of an empty result, so callers must handle null.
        return null;
    }

    @Override
    public KolomSearch kolomSearch() {
        return null;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        // Shows input time, value, product name and description before a row is deleted; the
        // product name comes from the borrowed column.
        ArrayList<KolomInfo> kolomInfos = new ArrayList<>();
        kolomInfos.add(trxid);
        kolomInfos.add(nilaiproduk);
        kolomInfos.add(namaproduk);
        kolomInfos.add(ket1);
        return kolomInfos;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_produk;
    }

    @Override
    public ArrayList<ForeignKey> fk() {
        // Only produkid is linked, to the product table; this table declares no cash-account
        // foreign key.
        return getFk(
                ForeignKey.produk(context, produkid)
        );
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInPriveProduk();
    }

    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public FragTab fragTab() {
        return new FragTabPriveProduk();
    }

    @Override
    public String title() {
        return capTabExport;
    }

    @Override
    public String kategori() {
        // Shares the katPrive category with TabPriveKas.
        return katPrive;
    }

    @Override
    public String info() {
        return getString(R.string.infoPriveProduk);
    }
}
