/*
 * Describes the returjual table to the shared TabInfo code: init() builds one KolomInfo per
 * column, and the list methods hand out subsets of those same objects for storage, export, totals,
 * search and the kolomDetailHapus view. Every list method and pk() read fields that stay null
 * until init() has run. fk() links each row to the customer and product tables, and through FkKas
 * ties idkas to the refund column. The input and tab fragments, a second input fragment from
 * fragIn2() and three activity classes supply the UI for this table.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.returjual.ActFinishReturJual;
import com.ralnovia.zetaccounting.akun.returjual.ActItemReturJual;
import com.ralnovia.zetaccounting.akun.returjual.ActTransitReturJual;
import com.ralnovia.zetaccounting.akun.returjual.FragInReturJual1;
import com.ralnovia.zetaccounting.akun.returjual.FragInReturJual2;
import com.ralnovia.zetaccounting.akun.returjual.FragTabReturJual;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.FkKas;
import com.ralnovia.zetaccounting.tabelinfo.foreignkey.ForeignKey;

import java.util.ArrayList;

public class TabReturJual extends TabInfo {

    public static final String namaTab = "returjual";
    public KolomInfo idperusahaan, trxid, tgl, customerid;
    public KolomInfo produkid, idkas, ket1, ket2;
    public KolomInfo q, mproduk, jumlah, refund, sisa;

    public KolomInfo namaproduk;

    public TabReturJual(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Built from this table object, unlike the sibling tables that pass only the context; its
        // fields become the third argument of each KolomInfo below.
        CaptionTabel c = new CaptionTabel(this);
        // Created only to borrow its namaproduk column, so namaproduk is that table's descriptor,
        // not one owned by returjual.
        TabDataProduk dataProduk = new TabDataProduk(context);

        idperusahaan = new KolomInfo(this,"idperusahaan", c.idperusahaan, "VARCHAR");
        trxid = new KolomInfo(this,"trxid", c.waktuInput, "DATETIME");
        tgl = new KolomInfo(this,"tgl", c.tgl, "DATE");
        customerid = new KolomInfo(this,"customerid", c.customerid, "VARCHAR");

        produkid = new KolomInfo(this,"produkid", c.produkid, "VARCHAR");
        idkas = new KolomInfo(this,"idkas", c.idkas, "VARCHAR");
        ket1 = new KolomInfo(this,"ket1", c.ket1, "VARCHAR");
        ket2 = new KolomInfo(this,"ket2", c.ket2, "VARCHAR");

        q = new KolomInfo(this,"q", c.qty, "FLOAT");
        mproduk = new KolomInfo(this,"mproduk", c.hpp, "FLOAT");
        jumlah = new KolomInfo(this,"jumlah", c.jumlah, "DOUBLE");
        refund = new KolomInfo(this,"refund", c.refund, "DOUBLE");
        // No table argument: the name is jumlah's and refund's getTabKolom() joined by " - ", so
        // sisa reads as a subtraction expression; a row with jumlah 100 and refund 30 gives 70. It
        // is not in kolomDb().
        sisa = new KolomInfo( jumlah.getTabKolom() + " - " + refund.getTabKolom()  ,  c.sisa , "DOUBLE");

        namaproduk= dataProduk.namaproduk;
    }

    @Override
    public String tableName() {
        return namaTab;
    }

    @Override
    public KolomSearch kolomSearch() {
        // trxid is the key column; product name, quantity and amount fill the ket, qty and jum
        // slots.
        KolomSearch kolomSearch= new KolomSearch(trxid);
        kolomSearch.setKet(namaproduk);
        kolomSearch.setQty(q);
        kolomSearch.setJum(jumlah);
        return kolomSearch;
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        // Returns null, not an empty list, so callers must check for null.
        return null;
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        // Adds namaproduk and the computed sisa to the stored columns; when adding a stored
        // column, update kolomDb() as well.
        return getKolomInfo(idperusahaan, trxid, tgl, customerid, produkid, namaproduk, ket1, ket2, q, mproduk, jumlah, idkas, refund, sisa);
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        // allKolom() without idperusahaan and trxid.
        return getKolomInfo(tgl, customerid, produkid, namaproduk, ket1, ket2, q, mproduk, jumlah, idkas, refund, sisa);
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        return getKolomInfo(q, jumlah, refund, sisa, mproduk);
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        // Only the twelve columns this table stores; tgl comes before trxid here, the reverse of
        // allKolom().
        return getKolomInfo(idperusahaan, tgl, trxid, customerid, produkid, idkas, ket1, ket2, q, mproduk, jumlah, refund);
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        return getKolomInfo(tgl, customerid, namaproduk, q, jumlah);
    }

    @Override
    public ArrayList<ForeignKey> fk() {
        // The cash link is paired with refund, not jumlah, and passes false, while the receivable
        // and debt tables pass their amount column with true.
        return getFk(
                ForeignKey.customer(context, customerid),
                ForeignKey.produk(context, produkid),
                new FkKas(context, idkas, refund, false)
        );
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInReturJual1();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabReturJual();
    }

    @Override
    public KolomInfo pk() {
        return trxid;
    }

    @Override
    public String title() {
        return context.getString(R.string.capReturJual);
    }

    @Override
    public String kategori() {
        return katRetur;
    }

    @Override
    public String info() {
        return getString(R.string.infoReturJual);
    }

    @Override
    public boolean isFree() {
        // Follows Aplikasi.sudahDibeli() rather than a constant.
        return Aplikasi.sudahDibeli();
    }

    @Override
    public int indexTglDb() {
        return 0;
    }

    @Override
    public KolomInfo getKolomGroupForCount() {
        // Counts are grouped on ket2.
        return ket2;
    }

    @Override
    public FragInReturJual2 fragIn2() {
        // Second input fragment, alongside FragInReturJual1 from fragIn().
        return new FragInReturJual2();
    }

    @Override
    public Class<?> actCheckOut() {
        return ActFinishReturJual.class;
    }

    @Override
    public Class<?> actTransit() {
        return ActTransitReturJual.class;
    }

    @Override
    public Class<?> activityItem() {
        return ActItemReturJual.class;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_retur_jual;
    }
}
