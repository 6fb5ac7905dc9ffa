/*
 * Builds the cash-flow lines for one cash account (idKas): one LineKolomKas per source table and
 * amount column, each summing that column for rows tied to this account and tagged D for money
 * coming in or K for money going out. The constructor creates the table descriptors first and then
 * the list, because the list builder reads those fields. The list is filled once, and each entry
 * queries its sum when it is built. getTotal adds up the cached sums for one direction, so the in
 * and out totals come from the same entries that are shown.
 */
package com.ralnovia.zetaccounting.akun.kas;

import android.content.Context;

import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.KolomInfo;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBayarUtang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPiutangKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTerimaPiutang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTransferKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabUtangKas;

import java.util.ArrayList;

public class LineKas {
    /**
     * Sixteen entries, filled only by setListKolomJenis: seven D (inflow) entries first, then nine
     * K (outflow) entries.
     */
    private ArrayList<LineKolomKas> listKolomJenis;
    private Context context;
    /**
     * Account key handed to every entry as the value its rows must match.
     */
    private String idKas;

    private TabJualProduk tabJualProduk;
    private TabPendapatan tabPendapatan;
    private TabTerimaPiutang tabTerimaPiutang;
    private TabUtangKas tabUtangKas;
    private TabBebanPeralatanRusak tabBebanRusak;
    private TabReturBeliProduk tabReturBeliProduk;
    private TabBeliPeralatan tabBeliPeralatan;
    private TabBeliPerlengkapan tabBeliPerlengkapan;
    private TabBeliProduk tabBeliProduk;
    private TabPiutangKas tabPiutangKas;
    private TabBayarUtang tabBayarUtang;
    private TabPriveKas tabPriveKas;
    private TabBebanKas tabBebanKas;
    private TabReturJual tabReturJual;

    /**
     * Used for two entries: one matched on the transfer destination and one on the source, so a
     * transfer counts as an inflow for one account and an outflow for the other.
     */
    private TabTransferKas tabTransferKas;

    public LineKas(Context context, String idKas){
        this.context = context;
        this.idKas = idKas;
        // Must run before setListKolomJenis, which reads these tab fields and would hit null
        // fields otherwise.
        initTabInfo();
        setListKolomJenis();
    }

    private void initTabInfo(){
        tabJualProduk = new TabJualProduk(context);
        tabPendapatan = new TabPendapatan(context);
        tabTerimaPiutang = new TabTerimaPiutang(context);
        tabUtangKas = new TabUtangKas(context);
        tabBebanRusak = new TabBebanPeralatanRusak(context);
        tabReturBeliProduk = new TabReturBeliProduk(context);

        tabBeliPeralatan = new TabBeliPeralatan(context);
        tabBeliPerlengkapan = new TabBeliPerlengkapan(context);
        tabBeliProduk = new TabBeliProduk(context);
        tabPiutangKas = new TabPiutangKas(context);
        tabBayarUtang = new TabBayarUtang(context);
        tabPriveKas = new TabPriveKas(context);
        tabBebanKas = new TabBebanKas(context);
        tabReturJual = new TabReturJual(context);

        tabTransferKas = new TabTransferKas(context);
    }

    private void setListKolomJenis(){
        listKolomJenis = new ArrayList<>();

        // The two-argument overload matches rows on "<table>.idkas" and tags them D.
        listKolomJenis.add(getLkk(tabJualProduk,tabJualProduk.penerimaan));
        listKolomJenis.add(getLkk(tabPendapatan,tabPendapatan.penerimaan));
        listKolomJenis.add(getLkk(tabTerimaPiutang,tabTerimaPiutang.jum));
        listKolomJenis.add(getLkk(tabUtangKas,tabUtangKas.jum));
        listKolomJenis.add(getLkk(tabBebanRusak,tabBebanRusak.asuransi));
        listKolomJenis.add(getLkk(tabReturBeliProduk,tabReturBeliProduk.refund));

        // transfers into this cash account, matched on the destination column
        listKolomJenis.add(getLkk(tabTransferKas,tabTransferKas.jum,tabTransferKas.tujuan.getTabKolom(), LineKolomKas.D));

        // The three-argument overload keeps the "<table>.idkas" match but takes the direction,
        // here K for cash paid out.
        listKolomJenis.add(getLkk(tabBeliPeralatan,tabBeliPeralatan.pembayaran,LineKolomKas.K));
        listKolomJenis.add(getLkk(tabBeliPerlengkapan,tabBeliPerlengkapan.pembayaran,LineKolomKas.K));
        listKolomJenis.add(getLkk(tabBeliProduk,tabBeliProduk.pembayaran,LineKolomKas.K));
        listKolomJenis.add(getLkk(tabPiutangKas,tabPiutangKas.jum,LineKolomKas.K));
        listKolomJenis.add(getLkk(tabBayarUtang,tabBayarUtang.jum,LineKolomKas.K));
        listKolomJenis.add(getLkk(tabPriveKas,tabPriveKas.jumlah,LineKolomKas.K));
        listKolomJenis.add(getLkk(tabBebanKas,tabBebanKas.jumkas,LineKolomKas.K));
        listKolomJenis.add(getLkk(tabReturJual,tabReturJual.refund,LineKolomKas.K));

        // transfers out of this cash account, matched on the source column
        listKolomJenis.add(getLkk(tabTransferKas,tabTransferKas.jum,tabTransferKas.sumber.getTabKolom(), LineKolomKas.K));
    }

    /**
     * Core overload that the other two delegate to; the entry runs its sum query in its own
     * constructor, so each call here costs one database query.
     */
    private LineKolomKas getLkk(TabInfo tabInfo, KolomInfo kolomKas, String kolomId, int dk){
        LineKolomKas lineKolomKas = new LineKolomKas(idKas,tabInfo,kolomKas,kolomId);
        lineKolomKas.setDk(dk);

        return lineKolomKas;
    }

    private LineKolomKas getLkk(TabInfo tabInfo, KolomInfo kolomKas,int dk){
        // The match column is built from the table name, so for a table named T the rows are
        // filtered on "T.idkas".
        return getLkk(tabInfo, kolomKas, tabInfo.namaTab() + ".idkas", dk);
    }

    private LineKolomKas getLkk(TabInfo tabInfo, KolomInfo kolomKas){
        return getLkk(tabInfo, kolomKas, LineKolomKas.D);
    }

    /**
     * Returns the field itself, not a copy, so changes made by the caller also change what
     * getTotal adds up.
     */
    public ArrayList<LineKolomKas> getListKolomJenis() {
        return listKolomJenis;
    }

    /**
     * Adds only the cached jumlah of entries whose direction equals dk; any dk other than D (1) or
     * K (-1) yields zero. Example: D entries of 500 and 200 and one K entry of 300 give
     * getTotal(D) = 700 and getTotal(K) = 300.
     */
    public LocalDecimal getTotal(int dk){
        LocalDecimal total = new LocalDecimal(0);
        for (LineKolomKas lineKolomKas : listKolomJenis){
            if (lineKolomKas.getDk() == dk){
                // The result of tambah is assigned back, so the running total is correct whether
                // tambah returns a new value or not.
                total = total.tambah(lineKolomKas.getJumlah());
            }
        }
        return total;
    }
}
