/*
 * Builds the SQL strings for each ledger source. Each string sums one or more columns of a
 * transaction or master table, restricted by GetQuery's company condition for that table. The
 * strings are only returned here and run elsewhere. Every query has aggregates alone, so it yields
 * exactly one row. A sum over no matching rows is NULL in SQL, not 0.
 */
package com.ralnovia.zetaccounting.report.databbu;

import android.content.Context;

import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBayarUtang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPeralatanRusak;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBebanProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPeralatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPeralatanAwal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPiutangKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPriveProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;
import com.ralnovia.zetaccounting.tabelinfo.item.TabTerimaPiutang;
import com.ralnovia.zetaccounting.tabelinfo.item.TabUtangKas;

/**
 * One query per source of the ledger (bbu) lines, for the companies in Aplikasi's list. Each
 * returns a single row of sums, in the column order DataBbu reads; the amounts are the ones
 * ResetterDb.resetterBbu and the triggers post to the same lines.
 */
public class QuerySelectBbu {

    /**
     * Every query shares this shape: the columns, the table, then the company condition from
     * GetQuery for that same table, joined in through whereAnd.
     */
    private static String select(String kolom, String namaTab) {
        return "select " + kolom + " from " + namaTab + GetQuery.whereAnd(GetQuery.filterPerusahaanid(namaTab));
    }

    public static String bayarUtang(Context context) {
        return select("sum(jum)", TabBayarUtang.namaTab);
    }

    public static String bebanKas(Context context) {
        return select("sum(jumkas)", TabBebanKas.namaTab);
    }

    /** Insurance received for damaged equipment (line 79). */
    public static String bebanPeralatanRusak(Context context) {
        return select("sum(asuransi)", TabBebanPeralatanRusak.namaTab);
    }

    /** Depreciation taken off with damaged opening equipment (line 78). */
    public static String bebanPeralatanRusak2(Context context) {
        // The view itself is not filtered by company. Restriction comes from the inner select,
        // which lists only equipment ids passing the company condition. For mawal 1,000, estimasi
        // 200 and totalpenyusutan 100, one row adds 1,000 - 200 + 100 = 900.
        return "select sum(mawal - estimasi + totalpenyusutan) from v_bburesetterperalatanrusak"
                + " where peralatanid in (" + select("peralatanid", TabDataPeralatan.namaTab) + ")";
    }

    public static String bebanPerlengkapan(Context context) {
        return select("sum(jumperlengkapan)", TabBebanPerlengkapan.namaTab);
    }

    public static String bebanProduk(Context context) {
        return select("sum(jumproduk)", TabBebanProduk.namaTab);
    }

    /** Discount, amount, payment. */
    public static String beliPeralatan(Context context) {
        // The sums come back by position in this order, so reordering them would move amounts onto
        // other ledger lines.
        return select("sum(dis), sum(jumperalatan), sum(pembayaran)", TabBeliPeralatan.namaTab);
    }

    /** Discount, amount, payment. */
    public static String beliPerlengkapan(Context context) {
        return select("sum(dis), sum(jumperlengkapan), sum(pembayaran)", TabBeliPerlengkapan.namaTab);
    }

    /** Discount, amount, payment. */
    public static String beliProduk(Context context) {
        return select("sum(dis), sum(jumproduk), sum(pembayaran)", TabBeliProduk.namaTab);
    }

    public static String dataCustomer(Context context) {
        // periodelalu holds opening receivables carried in from an earlier period. BooksTest shows
        // it set to 2,000 when books are closed with balances carried.
        return select("sum(periodelalu)", TabDataCustomer.namaTab);
    }

    /** Damage expense, damaged value, depreciation. */
    public static String dataPeralatan(Context context) {
        return select("sum(bebanrusak), sum(mrusak), sum(totalpenyusutan)", TabDataPeralatan.namaTab);
    }

    public static String dataPerlengkapan(Context context) {
        return select("sum(mawal)", TabDataPerlengkapan.namaTab);
    }

    /** Opening stock value, closing stock value. */
    public static String dataProduk(Context context) {
        return select("sum(mawal), sum(mstok)", TabDataProduk.namaTab);
    }

    public static String dataSupplier(Context context) {
        return select("sum(periodelalu)", TabDataSupplier.namaTab);
    }

    /** Discount, selling expense, amount, receipt. */
    public static String jualProduk(Context context) {
        // Four columns, read by position in this order.
        return select("sum(dis), sum(jumbeban), sum(jumproduk), sum(penerimaan)", TabJualProduk.namaTab);
    }

    public static String kasAwal(Context context) {
        return select("sum(awal)", TabKas.namaTab);
    }

    /** Discount, amount, receipt. */
    public static String pendapatan(Context context) {
        return select("sum(dis), sum(jumpendapatan), sum(penerimaan)", TabPendapatan.namaTab);
    }

    /** Opening value, its depreciation so far. */
    public static String peralatanAwal(Context context) {
        // The second column is computed per row before summing. An opening value of 5,000 with
        // estimasi 1,000 contributes 4,000.
        return select("sum(mawal), sum(mawal - estimasi)", TabPeralatanAwal.namaTab);
    }

    public static String piutangKas(Context context) {
        return select("sum(jum)", TabPiutangKas.namaTab);
    }

    public static String priveKas(Context context) {
        return select("sum(jumlah)", TabPriveKas.namaTab);
    }

    public static String priveProduk(Context context) {
        return select("sum(nilaiproduk)", TabPriveProduk.namaTab);
    }

    /** Return amount, refund. */
    public static String returBeliProduk(Context context) {
        return select("sum(jumlah), sum(refund)", TabReturBeliProduk.namaTab);
    }

    /** Return amount, refund. */
    public static String returJual(Context context) {
        return select("sum(jumlah), sum(refund)", TabReturJual.namaTab);
    }

    /** Shortage, surplus. */
    public static String selisihKas(Context context) {
        // The table name is written as a literal here, but it goes through the same select and
        // company condition as the others.
        return select("sum(kurang), sum(lebih)", "selisihkas");
    }

    public static String terimaPiutang(Context context) {
        return select("sum(jum)", TabTerimaPiutang.namaTab);
    }

    public static String utangKas(Context context) {
        return select("sum(jum)", TabUtangKas.namaTab);
    }
}
