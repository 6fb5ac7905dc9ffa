/*
 * Links a column of a transaction table (kolomFkTrx) to a data table and to the column of that
 * table shown to the user (kolomNamaData). The primary key is read from the data table on demand.
 * Each static factory builds its data table fresh and pairs it with a fixed name or code column,
 * so every call yields independent table objects.
 */
package com.ralnovia.zetaccounting.tabelinfo.foreignkey;

import android.content.Context;

import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;

public class ForeignKey {
    /**
     * Column in the transaction table that holds the referenced key.
     */
    private final KolomInfo kolomFkTrx;
    private final TabInfo tabData;
    private final KolomInfo kolomNamaData;

    public ForeignKey(TabInfo tabData, KolomInfo kolomFkTrx, KolomInfo kolomNamaData){
        this.kolomFkTrx = kolomFkTrx;
        this.tabData = tabData;
        this.kolomNamaData = kolomNamaData;
    }

    public KolomInfo getKolomFkTrx() {
        return kolomFkTrx;
    }

    /**
     * Asks the data table for its key on each call instead of caching it.
     */
    public KolomInfo getPkData() {
        return tabData.pk();
    }

    public KolomInfo getKolomNamaData() {
        return kolomNamaData;
    }

    public TabInfo getTabData() {
        return tabData;
    }

    /**
     * Defaults to the data table's title; FkView overrides this to defer to a wrapped key.
     */
    public String getTitle(){
        return getTabData().getTitle();
    }

    public static ForeignKey customer(Context context, KolomInfo kolomFkTrx){
        TabDataCustomer tabDataCustomer = new TabDataCustomer(context);
        return new ForeignKey(tabDataCustomer, kolomFkTrx, tabDataCustomer.nama);
    }
    public static ForeignKey supplier(Context context, KolomInfo kolomFkTrx){
        TabDataSupplier tabDataSupplier= new TabDataSupplier(context);
        return new ForeignKey(tabDataSupplier, kolomFkTrx, tabDataSupplier.nama);
    }
    public static ForeignKey produk(Context context, KolomInfo kolomFkTrx){
        TabDataProduk tab = new TabDataProduk(context);
        return new ForeignKey(tab, kolomFkTrx, tab.namaproduk);
    }
    public static ForeignKey jenisPend(Context context, KolomInfo kolomFkTrx){
        TabPendapatanJenis tab = new TabPendapatanJenis(context);
        return new ForeignKey(tab, kolomFkTrx, tab.nama);
    }
    public static ForeignKey perlengkapan(Context context, KolomInfo kolomFkTrx){
        TabDataPerlengkapan tab = new TabDataPerlengkapan(context);
        return new ForeignKey(tab, kolomFkTrx, tab.namaperlengkapan);
    }
    public static ForeignKey peralatan(Context context, KolomInfo kolomFkTrx){
        TabDataPeralatan tab = new TabDataPeralatan(context);
        return new ForeignKey(tab, kolomFkTrx, tab.namaperalatan);
    }
    /**
     * Same table and display column that FkKas sets up, but without the amount column and the
     * flag.
     */
    public static ForeignKey kas(Context context, KolomInfo kolomFkTrx){
        TabKas tab = new TabKas(context);
        return new ForeignKey(tab, kolomFkTrx, tab.kodekas);
    }
}
