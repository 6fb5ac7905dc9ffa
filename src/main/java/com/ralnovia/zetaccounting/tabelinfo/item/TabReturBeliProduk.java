/*
 * Describes the "returbeliproduk" table to the shared TabInfo machinery, recording products
 * returned to a supplier. init builds the stored columns, borrows the product name from
 * TabDataProduk and defines sisa as a computed expression. The overridden methods return column
 * subsets for storage, export, totals, search and deletion detail. They also link supplier,
 * product and cash account, and name a two-part input fragment pair plus three activity classes.
 * All column fields are null until init runs.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn2;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.returbeliproduk.ActFinishReturBeliProduk;
import com.ralnovia.zetaccounting.akun.returbeliproduk.ActItemReturBeliProduk;
import com.ralnovia.zetaccounting.akun.returbeliproduk.ActTransitReturBeliProduk;
import com.ralnovia.zetaccounting.akun.returbeliproduk.FragInReturBeliProduk1;
import com.ralnovia.zetaccounting.akun.returbeliproduk.FragInReturBeliProduk2;
import com.ralnovia.zetaccounting.akun.returbeliproduk.FragTabReturBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabReturBeliProduk extends TabInfo {
    public static final String namaTab = "returbeliproduk";
    /**
     * Holds the TabDataProduk that supplies namaproduk; it is created in init.
     */
    private TabDataProduk produk;
    /**
     * Of these, sisa and namaproduk are not stored columns of this table.
     */
    public KolomInfo idperusahaan, refund, jumlah, tgl, trxid, ket1, ket2,
            supplierid, produkid, q, idkas,sisa, namaproduk;

    public TabReturBeliProduk(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Unlike the other tables, CaptionTabel receives this table itself rather than the
        // Context.
        CaptionTabel captionTabel = new CaptionTabel(this);
        produk = new TabDataProduk(context);
        idperusahaan = new KolomInfo(this, "idperusahaan", captionTabel.idperusahaan, "VARCHAR");

        trxid = new KolomInfo(this, "trxid", captionTabel.waktuInput, "DATETIME");
        tgl = new KolomInfo(this, "tgl", captionTabel.tgl, "DATE");

        supplierid = new KolomInfo(this, "supplierid", captionTabel.supplierid, "VARCHAR");
        produkid = new KolomInfo(this, "produkid", captionTabel.produkid, "VARCHAR");
        ket1 = new KolomInfo(this, "ket1", captionTabel.ket1, "VARCHAR");
        ket2 = new KolomInfo(this, "ket2", captionTabel.ket2, "VARCHAR");
        q = new KolomInfo(this, "q", captionTabel.qty, "FLOAT");
        jumlah = new KolomInfo(this, "jumlah", captionTabel.jumlah, "DOUBLE");
        idkas = new KolomInfo(this, "idkas", captionTabel.idkas, "VARCHAR");
        refund = new KolomInfo(this, "refund", captionTabel.refund,"DOUBLE");
        // sisa is built from the SQL text "jumlah column minus refund column", not a stored
        // column. It uses the three-argument KolomInfo constructor and needs jumlah and refund to
        // exist already, or getTabKolom would throw. For example, a row with jumlah 500 and refund
        // 200 yields sisa 300.
        sisa= new KolomInfo(jumlah.getTabKolom()+" - "+refund.getTabKolom(),captionTabel.sisa,"DOUBLE");

        namaproduk = produk.namaproduk;



    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        // Includes namaproduk but not sisa; this order is not the order used by kolomDb.
        return getKolomInfo(
                idperusahaan,
                trxid,
                tgl,
                supplierid,
                produkid,
                namaproduk,
                ket1,
                ket2,
                q,
                jumlah,
                idkas,
                refund

        );
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        // Same as allKolom without the company id.
        return getKolomInfo(
                trxid,
                tgl,
                supplierid,
                produkid,
                namaproduk,
                ket1,
                ket2,
                q,
                jumlah,
                idkas,
                refund
        );
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        // Offers four totals, including the computed sisa, which is the only place sisa is used.
        return getKolomInfo(
                q,
                jumlah,
                refund,
                sisa
        );

    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        // Stored columns only; namaproduk is absent, and tgl comes before trxid and idkas before
        // ket1, unlike in allKolom.
        return getKolomInfo(
                idperusahaan,
                tgl,
                trxid,
                supplierid,
                produkid,
                idkas,
                ket1,
                ket2,
                q,
                jumlah,
                refund

        );
    }


    @Override
    public KolomSearch kolomSearch() {
        // The search is keyed on trxid, with the product name as the description, q as the
        // quantity and jumlah as the amount.
        KolomSearch kolomSearch = new KolomSearch(trxid);
        kolomSearch.setKet(namaproduk);
        kolomSearch.setQty(q);
        kolomSearch.setJum(jumlah);
        return kolomSearch;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        return getKolomInfo(tgl, supplierid, namaproduk, q, jumlah);
    }

    @Override
    public ArrayList<ForeignKey> fk() {
        // The cash link passes refund, not jumlah, as its amount, with the flag true where the
        // other tables pass false.
        return getFk(
                ForeignKey.supplier(context, supplierid),
                ForeignKey.produk(context, produkid),
                new FkKas(context, idkas, refund, true)

        );
    }

    @Override
    public KolomInfo pk() {
        return trxid;
    }

    @Override
    public int indexTglDb() {
        // Returns a literal 0, which is the same value the other tables keep in a field.
        return 0;
    }

    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInReturBeliProduk1();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabReturBeliProduk();
    }

    @Override
    public String title() {
        // Reads the caption on every call instead of caching it.
        return context.getString(R.string.capReturBeliProduk);
    }

    @Override
    public String kategori() {
        return katRetur;
    }

    @Override
    public KolomInfo getKolomGroupForCount() {
        // Groups counts by the second description column.
        return ket2;
    }

    @Override
    public String info() {
        return getString(R.string.infoReturBeliProduk);
    }

    @Override
    public boolean isFree() {
        // The result comes from Aplikasi.sudahDibeli(), so it varies with that application state
        // rather than being fixed for this table.
        return Aplikasi.sudahDibeli();
    }

    @Override
    public FragIn2 fragIn2() {
        return new FragInReturBeliProduk2();
    }

    /**
     * These hooks return activity classes rather than instances, while the fragment hooks return a
     * new object on each call.
     */
    @Override
    public Class<?> actTransit() {
        return ActTransitReturBeliProduk.class;
    }

    @Override
    public Class<?> actCheckOut() {
        return ActFinishReturBeliProduk.class;
    }

    @Override
    public Class<?> activityItem() {
        return ActItemReturBeliProduk.class;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_retur_beli;
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        // Returns null, so callers must check for null.
        return null;
    }
}
