/*
 * Describes the product inventory table. init builds nineteen stored column descriptors and four
 * derived amount columns, and the list overrides choose what is stored, exported, totalled,
 * searched and shown before deletion. Each derived amount multiplies a movement quantity by the
 * cost column modal. They are expressions rather than table columns, so they appear only in
 * allKolom and kolomJumlahCustom. The table has no date column, and title returns the caption
 * stored in capTabExport during init.
 */
package com.ralnovia.zetaccounting.tabelinfo.item;

import android.content.Context;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityfrag.input.FragIn1;
import com.ralnovia.zetaccounting.activityfrag.tab.FragTab;
import com.ralnovia.zetaccounting.akun.dataProduk.ActivityItemProduk;
import com.ralnovia.zetaccounting.akun.dataProduk.FragInProduk;
import com.ralnovia.zetaccounting.akun.dataProduk.FragTabProduk;
import com.ralnovia.zetaccounting.tabelinfo.CaptionTabel;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import java.util.ArrayList;

public class TabDataProduk extends TabInfo {

    public static final String namaTab = "dataproduk";

    public TabDataProduk(Context context) {
        super(context);
    }

    //kolom database
    public KolomInfo perusahaanid, produkid, kode, namaproduk, ket1, ket2, modal, grosir, eceran,
            qawal, mawal, beli, jual, prive, beban, returjual, stok, mstok, returbeli,
            jumBeli, jumHpp, jumPrive, jumBeban;

    @Override
    public void init() {
        CaptionTabel captionTabel = new CaptionTabel(context);
        // title returns this caption, so it is null before init runs.
        capTabExport = context.getString(R.string.capDataProduk);
        perusahaanid = new KolomInfo(this, "idperusahaan",
                captionTabel.idperusahaan, "VARCHAR");
        produkid = new KolomInfo(this, "produkid",
                captionTabel.produkid, "VARCHAR");
        kode = new KolomInfo(this, "kode",
                captionTabel.kodeItem, "VARCHAR");
        namaproduk = new KolomInfo(this, "namaproduk",
                captionTabel.namaItem, "VARCHAR");
        ket1 = new KolomInfo(this, "ket1",
                captionTabel.ket1, "VARCHAR");
        ket2 = new KolomInfo(this, "ket2",
                captionTabel.ket2, "VARCHAR");
        // modal, captioned as HPP, is the unit cost: it is the multiplier in all four derived
        // columns and the amount shown in search.
        modal = new KolomInfo(this, "modal",
                captionTabel.hpp, "DOUBLE");
        grosir = new KolomInfo(this, "grosir",
                captionTabel.hargaGrosir, "DOUBLE");
        eceran = new KolomInfo(this, "eceran",
                captionTabel.hargaEceran, "DOUBLE");
        qawal = new KolomInfo(this, "qawal",
                captionTabel.qAwal, "FLOAT");
        mawal = new KolomInfo(this, "mawal",
                captionTabel.mAwal, "DOUBLE");
        beli = new KolomInfo(this, "beli",
                captionTabel.pembelian, "FLOAT");
        jual = new KolomInfo(this, "jual",
                captionTabel.penjualan, "FLOAT");
        prive = new KolomInfo(this, "prive",
                captionTabel.prive, "FLOAT");
        beban = new KolomInfo(this, "beban",
                captionTabel.beban, "FLOAT");
        stok = new KolomInfo(this, "stok",
                captionTabel.qStok, "FLOAT");
        mstok = new KolomInfo(this, "mstok",
                captionTabel.mStok, "DOUBLE");
        returjual = new KolomInfo(this, "returjual",
                captionTabel.returJual, "FLOAT");
        returbeli = new KolomInfo(this, "returbeli",
                captionTabel.returBeli, "FLOAT");
        // The four derived columns must follow beli, jual, prive, beban and modal, because each
        // reads their getTabKolom text; placed earlier, an operand would still be null and this
        // would throw. Purchased quantity times cost: beli 10 with modal 12000 evaluates to
        // 120000.
        jumBeli = new KolomInfo("(" + beli.getTabKolom() + " * " + modal.getTabKolom() + ")",
                captionTabel.jumbeli, "DOUBLE");
        // Sold quantity times cost gives the cost of goods sold: jual 5 with modal 12000 evaluates
        // to 60000, whatever the selling price in grosir or eceran.
        jumHpp = new KolomInfo("(" + jual.getTabKolom() + " * " + modal.getTabKolom() + ")",
                captionTabel.jumHpp, "DOUBLE");
        jumPrive = new KolomInfo("(" + prive.getTabKolom() + " * " + modal.getTabKolom() + ")",
                captionTabel.jumPrive, "DOUBLE");
        jumBeban = new KolomInfo("(" + beban.getTabKolom() + " * " + modal.getTabKolom() + ")",
                captionTabel.jumBeban, "DOUBLE");
    }

    @Override
    public ArrayList<KolomInfo> allKolom() {
        // 23 entries: the 19 stored columns of kolomDb, with each derived amount right after its
        // quantity and the return columns moved ahead of prive.
        ArrayList<KolomInfo> list = new ArrayList<>();
        list.add(perusahaanid);
        list.add(produkid);
        list.add(kode);
        list.add(namaproduk);
        list.add(ket1);
        list.add(ket2);
        list.add(modal);
        list.add(grosir);
        list.add(eceran);
        list.add(qawal);
        list.add(mawal);
        list.add(beli);
        list.add(jumBeli);
        list.add(jual);
        list.add(jumHpp);
        list.add(returjual);
        list.add(returbeli);
        list.add(prive);
        list.add(jumPrive);
        list.add(beban);
        list.add(jumBeban);
        list.add(stok);
        list.add(mstok);
        return list;
    }

    @Override
    public ArrayList<KolomInfo> kolomExport() {
        // 18 columns: the stored set minus perusahaanid, with returns listed before prive and
        // beban rather than after them as in kolomDb.
        ArrayList<KolomInfo> list = new ArrayList<>();
        list.add(produkid);
        list.add(kode);
        list.add(namaproduk);
        list.add(ket1);
        list.add(ket2);
        list.add(modal);
        list.add(grosir);
        list.add(eceran);
        list.add(qawal);
        list.add(mawal);
        list.add(beli);
        list.add(jual);
        list.add(returjual);
        list.add(returbeli);
        list.add(prive);
        list.add(beban);
        list.add(stok);
        list.add(mstok);
        return list;
    }

    @Override
    public ArrayList<KolomInfo> kolomJumlahCustom() {
        // All 13 numeric stored columns plus the four derived amounts, with mstok and stok first,
        // as the columns offered for custom totals.
        ArrayList<KolomInfo> list = new ArrayList<>();
        list.add(mstok);
        list.add(stok);
        list.add(modal);
        list.add(grosir);
        list.add(eceran);
        list.add(qawal);
        list.add(mawal);
        list.add(beli);
        list.add(jumBeli);
        list.add(jual);
        list.add(jumHpp);
        list.add(returjual);
        list.add(returbeli);
        list.add(prive);
        list.add(jumPrive);
        list.add(beban);
        list.add(jumBeban);
        return list;
    }

    @Override
    public ArrayList<KolomInfo> kolomDb() {
        // 19 stored columns. This order differs from allKolom and kolomExport, so a position in
        // one list does not map to the same column in another.
        ArrayList<KolomInfo> list = new ArrayList<>();
        list.add(perusahaanid);
        list.add(produkid);
        list.add(kode);
        list.add(namaproduk);
        list.add(ket1);
        list.add(ket2);
        list.add(modal);
        list.add(grosir);
        list.add(eceran);
        list.add(qawal);
        list.add(mawal);
        list.add(beli);
        list.add(jual);
        list.add(prive);
        list.add(beban);
        list.add(returjual);
        list.add(returbeli);
        list.add(stok);
        list.add(mstok);
        return list;
    }

    @Override
    public KolomSearch kolomSearch() {
        // Searches on the id, showing the name, stok and modal as the description, quantity and
        // amount.
        KolomSearch kolomSearch = new KolomSearch(produkid);
        kolomSearch.setKet(namaproduk);
        kolomSearch.setQty(stok);
        kolomSearch.setJum(modal);
        return kolomSearch;
    }

    @Override
    public ArrayList<KolomInfo> kolomDetailHapus() {
        ArrayList<KolomInfo> list = new ArrayList<>();
        // The delete view shows name, id and both stock columns, so the remaining stock is visible
        // before removal.
        list.add(namaproduk);
        list.add(produkid);
        list.add(stok);
        list.add(mstok);
        return list;
    }

    @Override
    public ArrayList<KolomInfo> kolomCombineId() {
        // The same pairing as the supplies table, with modal in place of harsat.
        return getKolomInfo(kode, modal);
    }

    @Override
    public KolomInfo pk() {
        return produkid;
    }

    @Override
    public String title() {
        return this.capTabExport;
    }

    @Override
    public String kategori() {
        return katPersediaan;
    }

    @Override
    public String info() {
        return getString(R.string.infoProduk);
    }

    @Override
    public Class<?> activityItem() {
        return ActivityItemProduk.class;
    }

    @Override
    public int iconRes() {
        return R.drawable.ic_produk;
    }

    @Override
    public FragIn1 fragIn() {
        return new FragInProduk();
    }

    @Override
    public FragTab fragTab() {
        return new FragTabProduk();
    }

    @Override
    public String tableName() {
        return namaTab;
    }


    //captions
    public String capTabExport;

    /**
     * -1 because no position in kolomDb holds a date; indexTglDb returns this value.
     */
    public final int indexKolomTglDb = -1;

    @Override
    public int indexTglDb() {
        return indexKolomTglDb;
    }
}
