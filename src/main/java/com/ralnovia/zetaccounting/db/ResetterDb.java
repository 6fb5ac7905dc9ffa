/*
 * Recomputes the app's derived accounting figures from its transaction tables: customer and
 * supplier balances, supply and product stock, per-date totals in data1, equipment records with
 * depreciation, and the debit and credit totals in the bbu ledger. resetAll runs four stages in a
 * fixed order: resetterdata, resetterData1, resetterDataPeralatan and then resetterBbu, so the
 * ledger is summed last from tables the earlier stages have rebuilt. On MySQL the data1 and
 * equipment stages call stored procedures and the ledger stage does nothing, while resetterdata
 * runs the same statements on both databases. Otherwise the work is SQL built in this class, using
 * functions such as date(tgl, '-1 day') and ifnull. Most totals come from updateSum, which issues
 * one correlated UPDATE per key, and every value placed inside quotes passes through literal. The
 * scratch tables data_log and bebanperalatanrusak_log are created and dropped inside the stage
 * that uses them.
 */
package com.ralnovia.zetaccounting.db;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Metode.MetBol;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.akun.kas.CekIdKas;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.penyusutanperalatan.kelola.PenyusutanHarian;
import com.ralnovia.zetaccounting.query.GetQuery;
import com.ralnovia.zetaccounting.resultdb.DbResult;
import com.ralnovia.zetaccounting.resultdb.Hasil;

import java.util.ArrayList;

/**
 * All members are static and the class holds no fields, so the whole reset state lives in the
 * database tables it rewrites through Metode.executeDb, DbResult.rawQuery and Aplikasi.getDb().
 */
public class ResetterDb {

    /**
     * Runs the full rebuild without a TextView: resetterDataPeralatan gets null through its
     * one-argument overload.
     */
    public static void resetAll(Activity activity) {
        // Customer, supplier, supply and product totals come first because later stages read what
        // this one rewrites, such as dataproduk.mstok, which bbu lineid 70 sums.
        resetterdata(activity);
        resetterData1();
        resetterDataPeralatan(activity);
        // bbu is rebuilt last so its sums read the recomputed dataproduk, dataperlengkapan and
        // dataperalatan values; on MySQL this call changes nothing.
        resetterBbu();
    }

    /**
     * Same sequence as the Activity overload, except that the TextView is handed on to the
     * equipment stage, which passes it to PenyusutanHarian.inputPenyusutan.
     */
    public static void resetAll(AppCompatActivity activity, TextView persen) {
        resetterdata(activity);
        resetterData1();
        resetterDataPeralatan(activity, persen);
        resetterBbu();
    }

    /**
     * Rebuilds the bbu ledger from scratch when the database is not MySQL. Every row is deleted,
     * the fixed set of lines is inserted with d and k at 0, and then each line's debit or credit
     * is set to a SUM over its source table, matched by lineid. Paired lines share one total:
     * lineid 11 (d) and lineid 37 (k) both receive the sum of datacustomer.periodelalu, so the two
     * sides match. On MySQL the method returns without touching bbu.
     */
    public static void resetterBbu() {
        String sSQL;
        if (!MetBol.dbMySQL()) {
            // Each entry is the tail of an UPDATE: the column d or k, a subquery total and the
            // target lineid. The loop below prefixes "update bbu set ". Inserted lines with no
            // entry here (lineids 71, 72, 19, 20, 42, 50 and 7009) keep 0. The last two entries
            // must stay last: a SUM over an empty source table yields NULL, and they turn every
            // such NULL back into 0 after all totals are written.
            String kolom[] = {
                    "d = (select sum(periodelalu)       from datacustomer)       where lineid = 11",
                    "k = (select sum(periodelalu)       from datacustomer)       where lineid = 37",
                    "d = (select sum(periodelalu)       from datasupplier)       where lineid = 43",
                    "k = (select sum(periodelalu)       from datasupplier)       where lineid = 29",
                    "d = (select sum(mawal)             from dataproduk)         where lineid = 18",
                    "k = (select sum(mawal)             from dataproduk)         where lineid = 38",
                    "d = (select sum(mstok)             from dataproduk)         where lineid = 70",
                    "k = (select sum(mstok)             from dataproduk)         where lineid = 69",
                    "d = (select sum(mawal)             from dataperlengkapan)   where lineid = 26",
                    "k = (select sum(mawal)             from dataperlengkapan)   where lineid = 39",
                    "d = (select sum(mawal)             from peralatanawal)      where lineid = 28",
                    "k = (select sum(mawal)             from peralatanawal)      where lineid = 40",
                    "d = (select sum(mawal-estimasi)    from peralatanawal)      where lineid = 80",
                    "k = (select sum(mawal-estimasi)    from peralatanawal)      where lineid = 65",
                    "d = (select sum(jumproduk)         from jualproduk)         where lineid = 12",
                    "k = (select sum(jumproduk)         from jualproduk)         where lineid = 51",
                    "k = (select sum(dis)               from jualproduk)         where lineid = 16",
                    "d = (select sum(dis)               from jualproduk)         where lineid = 53",
                    "d = (select sum(penerimaan)        from jualproduk)         where lineid = 1005",
                    "k = (select sum(penerimaan)        from jualproduk)         where lineid = 2005",
                    "d = (select sum(jumbeban)          from jualproduk)         where lineid = 212",
                    "k = (select sum(jumbeban)          from jualproduk)         where lineid = 1612",
                    "d = (select sum(jumpendapatan)     from pendapatan)         where lineid = 14",
                    "k = (select sum(jumpendapatan)     from pendapatan)         where lineid = 49",
                    "d = (select sum(penerimaan)        from pendapatan)         where lineid = 1006",
                    "k = (select sum(penerimaan)        from pendapatan)         where lineid = 2006",
                    "k = (select sum(dis)               from pendapatan)         where lineid = 2009",
                    "d = (select sum(dis)               from pendapatan)         where lineid = 13009",
                    "d = (select sum(jumproduk)         from beliproduk)         where lineid = 54",
                    "k = (select sum(jumproduk)         from beliproduk)         where lineid = 31",
                    "d = (select sum(dis)               from beliproduk)         where lineid = 7011",
                    "k = (select sum(dis)               from beliproduk)         where lineid = 15011",
                    "d = (select sum(pembayaran)        from beliproduk)         where lineid = 7003",
                    "k = (select sum(pembayaran)        from beliproduk)         where lineid = 1003",
                    "d = (select sum(jumperlengkapan)   from beliperlengkapan)   where lineid = 27",
                    "k = (select sum(jumperlengkapan)   from beliperlengkapan)   where lineid = 32",
                    "d = (select sum(dis)               from beliperlengkapan)   where lineid = 35",
                    "k = (select sum(dis)               from beliperlengkapan)   where lineid = 56",
                    "d = (select sum(pembayaran)        from beliperlengkapan)   where lineid = 7002",
                    "k = (select sum(pembayaran)        from beliperlengkapan)   where lineid = 1002",
                    "d = (select sum(jumperalatan)      from beliperalatan)      where lineid = 63",
                    "k = (select sum(jumperalatan)      from beliperalatan)      where lineid = 64",
                    "d = (select sum(pembayaran)        from beliperalatan)      where lineid = 7001",
                    "k = (select sum(pembayaran)        from beliperalatan)      where lineid = 1001",
                    "d = (select sum(dis)               from beliperalatan)      where lineid = 7010",
                    "k = (select sum(dis)               from beliperalatan)      where lineid = 15010",
                    "d = (select sum(jumkas)            from bebankas)           where lineid = 57",
                    "k = (select sum(jumkas)            from bebankas)           where lineid = 6",
                    "d = (select sum(jumproduk)         from bebanproduk)        where lineid = 58",
                    "k = (select sum(jumproduk)         from bebanproduk)        where lineid = 24",
                    "d = (select sum(jumperlengkapan)   from bebanperlengkapan)  where lineid = 67",
                    "k = (select sum(jumperlengkapan)   from bebanperlengkapan)  where lineid = 74",
                    "d = (select sum(jumlah)            from privekas)           where lineid = 44",
                    "k = (select sum(jumlah)            from privekas)           where lineid = 9",
                    "d = (select sum(nilaiproduk)       from priveproduk)        where lineid = 45",
                    "k = (select sum(nilaiproduk)       from priveproduk)        where lineid = 21",
                    "d = (select sum(awal)              from kas)                where lineid = 1",
                    "k = (select sum(awal)              from kas)                where lineid = 41",
                    "d = (select sum(lebih)             from selisihkas)         where lineid = 3",
                    "k = (select sum(lebih)             from selisihkas)         where lineid = 47",
                    "d = (select sum(kurang)            from selisihkas)         where lineid = 48",
                    "k = (select sum(kurang)            from selisihkas)         where lineid = 5",
                    "d = (select sum(jum)               from piutangkas)         where lineid = 15",
                    "k = (select sum(jum)               from piutangkas)         where lineid = 8",
                    "k = (select sum(jum)               from bayarutang)         where lineid = 1004",
                    "d = (select sum(jum)               from bayarutang)         where lineid = 7004",
                    "d = (select sum(jum)               from terimapiutang)      where lineid = 1007",
                    "k = (select sum(jum)               from terimapiutang)      where lineid = 2007",
                    "d = (select sum(jum)               from utangkas)           where lineid = 1008",
                    "k = (select sum(jum)               from utangkas)           where lineid = 7008",
                    "d = (select sum(totalpenyusutan)   from dataperalatan)      where lineid = 68",
                    "d = (select sum(bebanrusak)        from dataperalatan)      where lineid = 76",
                    "d = (select sum(asuransi)          from bebanperalatanrusak)    where lineid = 79",
                    "d = (select sum(mawal - estimasi + totalpenyusutan) from v_bburesetterperalatanrusak) where lineid = 78",
                    "k = (select sum(totalpenyusutan)   from dataperalatan)      where lineid = 75",
                    "k = (select sum(mrusak)            from dataperalatan)      where lineid = 77",
                    "d = (select sum(jumlah)            from returjual)          where lineid = 2101",
                    "k = (select sum(jumlah)            from returjual)          where lineid = 221",
                    "d = (select sum(refund)            from returjual)          where lineid = 202",
                    "k = (select sum(refund)            from returjual)          where lineid = 102",
                    "d = (select sum(jumlah)            from returbeliproduk)    where lineid = 722",
                    "k = (select sum(jumlah)            from returbeliproduk)    where lineid = 2207",
                    "d = (select sum(refund)            from returbeliproduk)    where lineid = 107",
                    "k = (select sum(refund)            from returbeliproduk)    where lineid = 701",

                    "d = 0 where d is null;", "k = 0 where k is null;"
            };
            // Clearing bbu first makes the fixed rows below the only ones present, so no total
            // from an earlier run survives.
            executeDb("delete from bbu");
            // Inserts every ledger line in one multi-row statement. nomor groups the lines by
            // account name (1 Kas, 2 Piutang Usaha, 7 Utang Usaha, 8 Modal and so on). Each row
            // carries dk and kd as the pair 1,0 or 0,1, and d and k start at 0, so the updates
            // below only have to fill in amounts.
            executeDb("INSERT INTO `bbu` (`nomor`, `lineid`, `akun`, `halsumber`, `dk`, `kd`, `ket1`, `ket2`, `ket3`, `d`, `k`) VALUES\n" +
                    "(1, 1,     'Kas', 'Properti', 1, 0, 'Kas Awal', 'BBU', '', 0, 0),\n" +
                    "(1, 3,     'Kas', 'lebihkurang', 1, 0, 'Selisih Berlebih', 'BBU', '', 0, 0),\n" +
                    "(1, 5,     'Kas', 'lebihkurang', 1, 0, 'Selisih Berkurang', 'BBU', '', 0, 0),\n" +
                    "(1, 6,     'Kas', 'Beban Kas', 1, 0, 'Beban Kas', 'BBU', '', 0, 0),\n" +
                    "(1, 8,     'Kas', 'Piutang Kas', 1, 0, 'Piutang Kas', 'BBU', '', 0, 0),\n" +
                    "(1, 9,     'Kas', 'prive', 1, 0, 'Prive Kas', 'BBU', '', 0, 0),\n" +
                    "(1, 1001,  'Kas', 'Beli Peralatan', 1, 0, 'Pembayaran', 'BBU', '', 0, 0),\n" +
                    "(1, 1002,  'Kas', 'Beli Perlengkapan', 1, 0, 'Pembayaran', 'BBU', '', 0, 0),\n" +
                    "(1, 1003,  'Kas', 'Beli Produk', 1, 0, 'Pembayaran', 'BBU', '', 0, 0),\n" +
                    "(1, 1004,  'Kas', 'Bayar Utang', 1, 0, 'Bayar Utang', 'BBU', '', 0, 0),\n" +
                    "(1, 1005,  'Kas', 'Jual Produk', 1, 0, 'Penerimaan', 'BBU', '', 0, 0),\n" +
                    "(1, 1006,  'Kas', 'Pendapatan', 1, 0, 'Penerimaan', 'BBU', '', 0, 0),\n" +
                    "(1, 1007,  'Kas', 'Terima Piutang', 1, 0, 'Penerimaan', 'BBU', '', 0, 0),\n" +
                    "(1, 1008,  'Kas', 'Utang Kas', 1, 0, 'Utang Kas', 'BBU', '', 0, 0),\n" +
                    "(1, 79,    'Kas', 'peralatanrusak', 1, 0, 'Nilai Asuransi', 'BBU', '', 0, 0),\n" +
                    "(2, 11,    'Piutang Usaha', 'customer', 1, 0, ' Periode Lalu ', 'BBU', '', 0, 0),\n" +
                    "(2, 12,    'Piutang Usaha', 'customer', 1, 0, 'Penjualan Produk', 'BBU', '', 0, 0),\n" +
                    "(2, 14,    'Piutang Usaha', 'customer', 1, 0, 'Pendapatan', 'BBU', '', 0, 0),\n" +
                    "(2, 15,    'Piutang Usaha', 'Piutang Kas', 1, 0, 'Piutang Kas', 'BBU', '', 0, 0),\n" +
                    "(2, 16,    'Piutang Usaha', 'Penjualan', 1, 0, 'Dis. Penjualan', 'BBU', '', 0, 0),\n" +
                    "(2, 212,   'Piutang Usaha', 'penjualan', 1, 0, 'Beban Penjualan', 'BBU', '', 0, 0),\n" +
                    "(2, 2005,  'Piutang Usaha', 'Jual Produk', 1, 0, 'Penerimaan', 'BBU', '', 0, 0),\n" +
                    "(2, 2006,  'Piutang Usaha', 'Pendapatan', 1, 0, 'Penerimaan', 'BBU', '', 0, 0),\n" +
                    "(2, 2007,  'Piutang Usaha', 'Penerimaan Piutang', 1, 0, 'Penerimaan', 'BBU', '', 0, 0),\n" +
                    "(2, 2009,  'Piutang Usaha', 'Pendapatan', 1, 0, 'Dis. Pendapatan', 'BBU', '', 0, 0),\n" +
                    "(3, 70,    'Produk', 'dataproduk', 1, 0, 'Persediaan Akhir', 'jurnal Penyesuaian', '', 0, 0),\n" +
                    "(3, 71,    'Produk', 'Saldoflow', 1, 0, 'Persediaan Akhir', 'jurnal Penyesuaian', '', 0, 0),\n" +
                    "(4, 26,    'Perlengkapan', 'dataperlengkapan', 1, 0, 'Perlengkapan Awal', 'BBU', '', 0, 0),\n" +
                    "(4, 27,    'Perlengkapan', 'supplier', 1, 0, 'Pembelian Perlengkapan', 'BBU', '', 0, 0),\n" +
                    "(4, 74,    'Perlengkapan', 'Beban', 1, 0, 'Beban Perlengkapan', 'Jurnal penyesuaian', '', 0, 0),\n" +
                    "(5, 77,    'Peralatan', 'peralatanrusak', 1, 0, 'Nilai Peralatan Rusak', '', '', 0, 0),\n" +
                    "(5, 28,    'Peralatan', 'dataperalatan', 1, 0, 'Peralatan Awal', 'BBU', '', 0, 0),\n" +
                    "(5, 63,    'Peralatan', 'supplier', 1, 0, 'Pembelian Peralatan', 'BBU', '', 0, 0),\n" +
                    "(6, 75,    'Akumulasi Penyusutan Aset Tetap', 'akpyperalatan', 0, 1, 'Akumulasi Penyusutan Aset Tetap Periode sekarang', 'Jurnal Penyesuaian', '', 0, 0),\n" +
                    "(6, 65,    'Akumulasi Penyusutan Aset Tetap', 'Properti', 0, 1, 'Akumulasi Penyusutan Aset Tetap Periode Lalu', 'BBU', '', 0, 0),\n" +
                    "(6, 78,    'Akumulasi Penyusutan Aset Tetap', 'peralatanrusak', 0, 1, 'Pengurangan Akumulasi Penyusutan Aset Rusak', 'KOREKSI', '', 0, 0),\n" +
                    "(7, 64,    'Utang Usaha', 'supplier', 0, 1, 'Pembelian Peralatan', 'BBU', '', 0, 0),\n" +
                    "(7, 7001,  'Utang Usaha', 'Beli Peralatan', 0, 1, 'Pembayaran', 'BBU', '', 0, 0),\n" +
                    "(7, 7002,  'Utang Usaha', 'Beli Perlengkapan', 0, 1, 'Pembayaran', 'BBU', '', 0, 0),\n" +
                    "(7, 7003,  'Utang Usaha', 'Beli Produk', 0, 1, 'Pembayaran', 'BBU', '', 0, 0),\n" +
                    "(7, 7004,  'Utang Usaha', 'Bayar Utang', 0, 1, 'Pembayaran', 'BBU', '', 0, 0),\n" +
                    "(7, 7008,  'Utang Usaha', 'utang kas', 0, 1, 'Utang Kas', 'BBU', '', 0, 0),\n" +
                    "(7, 7009,  'Utang Usaha', 'utang Kas', 0, 1, 'Utang Kas', 'BBU', '', 0, 0),\n" +
                    "(7, 7010,  'Utang Usaha', 'Beli Peralatan', 0, 1, 'Dis. Peralatan', 'BBU', '', 0, 0),\n" +
                    "(7, 7011,  'Utang Usaha', 'Beli Produk', 0, 1, 'Dis. Produk', 'BBU', '', 0, 0),\n" +
                    "(7, 29,    'Utang Usaha', 'supplier', 0, 1, 'Periode Lalu', 'BBU', '', 0, 0),\n" +
                    "(7, 31,    'Utang Usaha', 'supplier', 0, 1, 'Pembelian Produk', 'BBU', '', 0, 0),\n" +
                    "(7, 32,    'Utang Usaha', 'supplier', 0, 1, 'Pembelian Perlengkapan', 'BBU', '', 0, 0),\n" +
                    "(7, 35,    'Utang Usaha', 'supplier', 0, 1, 'Dis. Pembelian Perlengkapan', 'BBU', '', 0, 0),\n" +
                    "(8, 37,    'Modal', 'customer', 0, 1, ' Periode Lalu', 'BBU', '', 0, 0),\n" +
                    "(8, 38,    'Modal', 'dataproduk', 0, 1, 'Persediaan Produk Awal', 'BBU', '', 0, 0),\n" +
                    "(8, 39,    'Modal', 'dataperlengkapan', 0, 1, 'Persediaan Perlengkapan Awal', 'BBU', '', 0, 0),\n" +
                    "(8, 40,    'Modal', 'dataperalatan', 0, 1, 'Persediaan Peralatan Awal', 'BBU', '', 0, 0),\n" +
                    "(8, 41,    'Modal', 'Properti', 0, 1, 'Persediaan Kas Awal', 'BBU', '', 0, 0),\n" +
                    "(8, 42,    'Modal', 'Saldoflow', 0, 1, 'Persediaan Saldo Awal', 'BBU', '', 0, 0),\n" +
                    "(8, 43,    'Modal', 'supplier', 0, 1, 'Periode Lalu', 'BBU', '', 0, 0),\n" +
                    "(8, 80,    'Modal', 'dataperalatan', 0, 1, 'Akumulasi Penyusutan Aset Tetap Periode Lalu', '', '', 0, 0),\n" +
                    "(9, 44,    'Prive', 'Prive', 1, 0, 'Prive Kas', 'BBU', '', 0, 0),\n" +
                    "(9, 45,    'Prive', 'Prive', 1, 0, 'Prive Produk', 'BBU', '', 0, 0),\n" +
                    "(10, 47,   'Selisih', 'lebihkurang', 0, 1, 'Selisih Berlebih', 'BBU', '', 0, 0),\n" +
                    "(10, 48,   'Selisih', 'lebihkurang', 0, 1, 'Selisih Berkurang', 'BBU', '', 0, 0),\n" +
                    "(11, 49,   'Pendapatan', 'customer', 0, 1, 'Pendapatan', 'BBU', '', 0, 0),\n" +
                    "(11, 50,   'Pendapatan', 'Saldo', 0, 1, 'Bonus Saldo', 'BBU', '', 0, 0),\n" +
                    "(12, 51,   'Penjualan', 'customer', 0, 1, 'Penjualan Produk', 'BBU', '', 0, 0),\n" +
                    "(13, 53,   'Discount Customer', 'Penjualan Produk', 1, 0, 'Dis. Penjualan', 'BBU', '', 0, 0),\n" +
                    "(13, 13009,'Discount Customer', 'Pendapatan', 1, 0, 'Dis. Pendapatan', 'BBU', '', 0, 0),\n" +
                    "(14, 54,   'Pembelian', 'supplier', 1, 0, 'Pembelian Produk', 'BBU', '', 0, 0),\n" +
                    "(15, 56,   'Discount Pembelian', 'supplier', 0, 1, ' Dis. Pembelian Perlengkapan ', 'BBU', '', 0, 0),\n" +
                    "(15, 15010,'Discount Pembelian', 'Beli Peralatan', 0, 1, 'Dis. Peralatan', 'BBU', '', 0, 0),\n" +
                    "(15, 15011,'Discount Pembelian', 'Beli Produk', 0, 1, 'Dis. Produk', 'BBU', '', 0, 0),\n" +
                    "(16, 1612, 'Beban Kas', 'penjualan', 1, 0, 'Beban Penjualan', 'BBU', '', 0, 0),\n" +
                    "(16, 57,   'Beban Kas', 'Beban Kas', 1, 0, 'Beban Kas', 'BBU', '', 0, 0),\n" +
                    "(17, 58,   'Beban Produk', 'Beban Produk', 1, 0, 'Beban Produk', 'BBU', '', 0, 0),\n" +
                    "(18, 67,   'Beban Perlengkapan', 'Beban', 1, 0, 'Beban Perlengkapan', 'Jurnal penyesuaian', '', 0, 0),\n" +
                    "(19, 68,   'Beban Peralatan', 'akpyperalatan', 1, 0, 'Akumulasi Penyusutan Aset Tetap Periode sekarang', 'Jurnal Penyesuaian', '', 0, 0),\n" +
                    "(19, 76,   'Beban Peralatan', 'Peralatanrusak', 1, 0, 'Beban Peralatan Rusak', 'Jurnal Penyesuaian', '', 0, 0),\n" +
                    "(20, 69,   'Ikhtisar Laba/Rugi', 'dataproduk', 0, 1, 'Persediaan Akhir', 'BBU', '', 0, 0),\n" +
                    "(20, 72,   'Ikhtisar Laba/Rugi', 'Saldoflow', 0, 1, 'Persediaan Akhir', 'BBU', '', 0, 0),\n" +
                    "(20, 18,   'Ikhtisar Laba/Rugi', 'dataproduk', 0, 1, 'Persediaan awal', 'BBU', '', 0, 0),\n" +
                    "(20, 19,   'Ikhtisar Laba/Rugi', 'Saldoflow', 0, 1, 'Saldo Awal', 'BBU', '', 0, 0),\n" +
                    "(20, 20,   'Ikhtisar Laba/Rugi', 'Saldo', 0, 1, 'Akumulasi', 'BBU', '', 0, 0),\n" +
                    "(20, 21,   'Ikhtisar Laba/Rugi', 'Prive', 0, 1, 'Prive Barang', 'BBU', '', 0, 0),\n" +
                    "(20, 24,   'Ikhtisar Laba/Rugi', 'Beban', 0, 1, 'Beban Produk', 'BBU', '', 0, 0),\n" +
                    "(21, 2101, 'Retur Penjualan', 'Retur Penjualan', 1, 0, 'Jumlah Retur Penjualan', 'BBU', '', 0, 0),\n" +
                    "(2, 221,   'Piutang Usaha', 'Retur Penjualan', 0, 1, 'Jumlah Retur Penjualan', 'BBU', '', 0, 0),\n" +
                    "(2, 202,   'Piutang Usaha', 'Retur Penjualan', 1, 0, 'refund', 'BBU', '', 0, 0),\n" +
                    "(1, 102,   'Kas', 'Retur Penjualan', 0, 1, 'refund', 'BBU', '', 0, 0),\n" +
                    "(7, 722,   'Utang Usaha', 'Retur Pembelian', 1, 0, 'Jumlah Retur Pembelian', 'BBU', '', 0, 0),\n" +
                    "(22, 2207, 'Retur Pembelian', 'Retur Pembelian', 0, 1, 'Jumlah Retur Pembelian', 'BBU', '', 0, 0),\n" +
                    "(1, 107,   'Kas', 'Retur Pembelian', 1, 0, 'refund', 'BBU', '', 0, 0),\n" +
                    "(7, 701,   'Utang Usaha', 'Retur Pembelian', 0, 1, 'refund', 'BBU', '', 0, 0)\n");
            // Statements run one at a time in array order, which keeps the two NULL-clearing
            // entries after every total they clean up.
            for (String s : kolom) {

                sSQL = "update bbu set " + s;

                executeDb(sSQL);
            }
        }
    }

    /**
     * Recomputes customer and supplier balances, supply stock and product stock from their
     * transaction tables. For totals that span several source tables, it uses data_log as a
     * scratch table with one row per customer or supplier id. Each group zeroes or overwrites its
     * columns, fills them with updateSum, and only then derives sisa or stok from them, so the
     * order of the blocks below must be kept. It ends by handing the context to CekIdKas.kalkulasi
     * and dropping data_log.
     */
    public static void resetterdata(Context context) {
        // data_log is dropped and recreated so its shape is fixed at one text id plus four double
        // columns. It is then loaded with one row per customer, so every customer has a scratch
        // row to receive totals. The last statement zeroes four of the customer totals that are
        // rebuilt below.
        String[] query = {
                "drop Table data_log",
                "CREATE TABLE data_log (\n" +
                        "  id varchar(50) PRIMARY KEY NOT NULL,\n" +
                        "  a1 double(16, 2) NOT NULL,\n" +
                        "  a2 double(16, 2) NOT NULL,\n" +
                        "  a3 double(16, 2) NOT NULL,\n" +
                        "  a4 double(16, 2) NOT NULL) ",
                "delete from data_log",
                "insert into data_log select customerid, paket, periodelalu, pendapatan, piutangkas from datacustomer",
                "update datacustomer set pendapatan = 0, piutangkas = 0, produk = 0, sisaretur = 0"
        };
        // Read once and passed to every updateSum call, which needs it to tell literal how to
        // escape ids.
        boolean mysql = MetBol.dbMySQL();

        for (String aQuery : query) {
            executeDb(aQuery);
        }

        //CUSTOMER
        //Pendapatan//Piutangkas//Produk//Bebankas//Sisaretur
        updateSum(mysql, "datacustomer", "pendapatan", "customerid", "pendapatan", "jumpendapatan", "customerid");
        // Each call sets one customer column to the SUM of a value column in a transaction table
        // over the rows whose customerid matches. A customer with no matching rows gets NULL from
        // the subquery, not 0. Example: customer C1 with piutangkas rows of 100 and 250 ends with
        // piutangkas 350.
        updateSum(mysql, "datacustomer", "piutangkas", "customerid", "piutangkas", "jum", "customerid");
        updateSum(mysql, "datacustomer", "produk", "customerid", "jualproduk", "jumproduk", "customerid");
        // bebankas is filled from jualproduk.jumbeban and is not in the zeroing statement above;
        // updateSum overwrites it either way.
        updateSum(mysql, "datacustomer", "bebankas", "customerid", "jualproduk", "jumbeban", "customerid");
        // Sales returns count net of refunds: a return of 300 with a refund of 100 adds 200 to
        // sisaretur.
        updateSum(mysql, "datacustomer", "sisaretur", "customerid", "returjual", "(jumlah - refund)", "customerid");

        // DISCOUNT
        executeDb("update data_log set a1=0, a2=0, a3=0, a4=0");
        // a1 and a2 collect the customer's discounts from product sales and from other income
        // separately, so that both can be added back in one step below.
        updateSum(mysql, "data_log", "a1", "id", "jualproduk", "dis", "customerid");
        updateSum(mysql, "data_log", "a2", "id", "pendapatan", "dis", "customerid");
        // Reads the scratch row back, with data_log as the source table and id as its key; since
        // id is the primary key, the SUM covers one row. Example: sales discounts of 15 and income
        // discounts of 3 give dis 18.
        updateSum(mysql, "datacustomer", "dis", "customerid", "data_log", "a1 + a2", "id");

        //PENERIMAAN
        executeDb("update data_log set a1=0, a2=0, a3=0, a4=0");
        // Receipts from three tables go into a1, a2 and a3; a4 is not written here, so it adds the
        // 0 set by the reset just above.
        updateSum(mysql, "data_log", "a1", "id", "jualproduk", "penerimaan", "customerid");
        updateSum(mysql, "data_log", "a2", "id", "pendapatan", "penerimaan", "customerid");
        updateSum(mysql, "data_log", "a3", "id", "terimapiutang", "jum", "customerid");
        // penerimaan is the combined receipts. The statement that follows sets sisa = periodelalu
        // + pendapatan + piutangkas + produk + saldo + bebankas - sisaretur - dis - penerimaan, so
        // every column it reads must already be rebuilt. Example: 500 + 200 + 0 + 1000 + 0 + 50 -
        // 100 - 30 - 900 = 720.
        updateSum(mysql, "datacustomer", "penerimaan", "customerid", "data_log", "a1 + a2 + a3 + a4", "id");

        //Sisa
        executeDb("update datacustomer set sisa = periodelalu + pendapatan + piutangkas + produk + saldo + bebankas - sisaretur - dis - penerimaan");

        //------------------------------------------------------------------------KHUSUS PERLENGKAPAN DAN PRODUK YG DIHITUNG
        //PERLENGKAPAN yaitu beli//beban
        executeDb("update dataperlengkapan set beli = 0, beban = 0");
        // beli and beban hold quantities (qperlengkapan), not money. updateSum overwrites the
        // zeros set just above, so a supply with no purchase rows ends with beli NULL.
        updateSum(mysql, "dataperlengkapan", "beli", "perlengkapanid", "beliperlengkapan", "qperlengkapan", "perlengkapanid");
        updateSum(mysql, "dataperlengkapan", "beban", "perlengkapanid", "bebanperlengkapan", "qperlengkapan", "perlengkapanid");

        //Stok
        executeDb("update dataperlengkapan set stok = qawal+beli-beban");
        // The money value uses the stock just computed, so it must follow the stok update.
        // Example: qawal 10, bought 5, used 3 gives stok 12, and at harsat 2000 mstok is 24000.
        executeDb("update dataperlengkapan set mstok = stok*harsat");


        //PRODUK yaitu beli//jual//prive//beban//returbeli//returjual
        executeDb("update dataproduk set beli = 0, jual = 0, prive = 0, beban = 0, returbeli = 0, returjual = 0");
        // All product movements are quantities summed per produkid: purchases, sales, prive and
        // expense rows use qproduk, while both return tables use q.
        updateSum(mysql, "dataproduk", "beli", "produkid", "beliproduk", "qproduk", "produkid");
        updateSum(mysql, "dataproduk", "jual", "produkid", "jualproduk", "qproduk", "produkid");
        updateSum(mysql, "dataproduk", "prive", "produkid", "priveproduk", "qproduk", "produkid");
        updateSum(mysql, "dataproduk", "beban", "produkid", "bebanproduk", "qproduk", "produkid");
        updateSum(mysql, "dataproduk", "returbeli", "produkid", "returbeliproduk", "q", "produkid");
        updateSum(mysql, "dataproduk", "returjual", "produkid", "returjual", "q", "produkid");

        //Stok
        executeDb("update dataproduk set stok = qawal+beli-jual-prive-beban + returjual - returbeli");
        // Follows stok = qawal + beli - jual - prive - beban + returjual - returbeli, so sales
        // returns add units back and purchase returns remove them. Example: 20 + 10 - 8 - 1 - 2 +
        // 1 - 3 = 17 units, and with modal 5000 mstok is 85000.
        executeDb("update dataproduk set mstok = modal*stok");
        //--------------------------------------------------------------------------AKHIR

        //--------------------------------------------------------------------------SUPPLIER

        executeDb("delete from data_log");
        // data_log is emptied and refilled with one row per supplier, so its ids are now
        // supplierid values and the same a1 to a4 scratch pattern can serve supplier totals.
        executeDb("insert into data_log select supplierid, periodelalu, produk, saldo, perlengkapan from datasupplier");
        // Zeroes the supplier totals that are rebuilt below; jasa is not among them and enters
        // sisa as stored.
        executeDb("update datasupplier set produk = 0, perlengkapan = 0, peralatan = 0, kas = 0, sisareturproduk = 0, sisareturperlengkapan = 0");

        //-----------------------------------------------------------------------KHUSUS PRODUK/PERLENGKAPAN/PERALATAN/KAS
        updateSum(mysql, "datasupplier", "produk", "supplierid", "beliproduk", "jumproduk", "supplierid");
        updateSum(mysql, "datasupplier", "perlengkapan", "supplierid", "beliperlengkapan", "jumperlengkapan", "supplierid");
        updateSum(mysql, "datasupplier", "peralatan", "supplierid", "beliperalatan", "jumperalatan", "supplierid");
        updateSum(mysql, "datasupplier", "kas", "supplierid", "utangkas", "jum", "supplierid");
        // Purchase returns count net of refunds, the same way as sales returns for customers.
        updateSum(mysql, "datasupplier", "sisareturproduk", "supplierid", "returbeliproduk", "(jumlah - refund)", "supplierid");

        //DISCOUNT
        executeDb("update data_log set a1=0, a2=0, a3=0, a4=0");
        // Discounts from the three purchase tables go into a1, a2 and a3 and are added into dis;
        // a4 is zeroed but not part of this sum.
        updateSum(mysql, "data_log", "a1", "id", "beliperalatan", "dis", "supplierid");
        updateSum(mysql, "data_log", "a2", "id", "beliperlengkapan", "dis", "supplierid");
        updateSum(mysql, "data_log", "a3", "id", "beliproduk", "dis", "supplierid");
        updateSum(mysql, "datasupplier", "dis", "supplierid", "data_log", "a1+a2+a3", "id");

        //Pembayaran
        executeDb("update data_log set a1=0, a2=0, a3=0, a4=0");
        // Payments combine the three purchase tables with debt repayments from bayarutang, using
        // a1 to a4, before they are summed into pembayaran.
        updateSum(mysql, "data_log", "a1", "id", "beliperalatan", "pembayaran", "supplierid");
        updateSum(mysql, "data_log", "a2", "id", "beliperlengkapan", "pembayaran", "supplierid");
        updateSum(mysql, "data_log", "a3", "id", "beliproduk", "pembayaran", "supplierid");
        updateSum(mysql, "data_log", "a4", "id", "bayarutang", "jum", "supplierid");
        // After this, sisa = periodelalu + produk + perlengkapan + peralatan + jasa + kas -
        // sisareturproduk - dis - pembayaran. Example: 0 + 400 + 100 + 0 + 0 + 50 - 20 - 10 - 300
        // = 220.
        updateSum(mysql, "datasupplier", "pembayaran", "supplierid", "data_log", "a1+a2+a3+a4", "id");

        //Sisa
        executeDb("update datasupplier set sisa = periodelalu+produk+perlengkapan+peralatan+jasa+kas-sisareturproduk-dis-pembayaran");
        //-----------------------------------------------------------------------------------------------------------------


        //update saldo kas
        CekIdKas cekIdKas = new CekIdKas(context);
        // Called only after every customer and supplier table above has been rebuilt, with the
        // same Context this method received.
        cekIdKas.kalkulasi();

        // Drops the scratch table; the next run of this method recreates it at its start.
        executeDb("drop Table data_log");
    }

    /**
     * Rebuilds the per-date columns of data1. On MySQL the stored procedure resetterData1 does the
     * work. Otherwise each updateData1 call zeroes one data1 column and adds the source table's
     * values to the row for each date. resetBebanPeralatanData1 then rebuilds bebanperalatan.
     */
    public static void resetterData1() {
        boolean dbMySQL = MetBol.dbMySQL();
        if (dbMySQL) {
            String sSQL = "call resetterData1";

            executeDb(sSQL);
        } else {
            //Kolom data1//Tabel rujukan//Kolom nilai
            updateData1("privekas", "privekas", "jumlah");
            updateData1("priveproduk", "priveproduk", "nilaiproduk");
            updateData1("sellebih", "selisihkas", "lebih");
            updateData1("selkurang", "selisihkas", "kurang");
            updateData1("pendapatan", "pendapatan", "jumpendapatan");
            updateData1("jualproduk", "jualproduk", "jumproduk");
            updateData1("disjual", "jualproduk", "dis");
            updateData1("dispendapatan", "pendapatan", "dis");
            updateData1("mjualproduk", "jualproduk", "mjualproduk");
            updateData1("disbeliproduk", "beliproduk", "dis");
            updateData1("disbelilengkap", "beliperlengkapan", "dis");
            updateData1("disbelialat", "beliperalatan", "dis");
            updateData1("returjual", "returjual", "jumlah");
            updateData1("mreturjual", "returjual", "mproduk");
            updateData1("returbeliproduk", "returbeliproduk", "jumlah");
            updateData1("bebankas", "bebankas", "jumkas");
            updateData1("bebanproduk", "bebanproduk", "jumproduk");
            updateData1("bebanperlengkapan", "bebanperlengkapan", "jumperlengkapan");
            // bebanckas takes jualproduk.jumbeban, the same source resetterdata uses for
            // datacustomer.bebankas.
            updateData1("bebanckas", "jualproduk", "jumbeban");
            // bebanperalatan is built by summing depreciation and damage per date rather than
            // through updateData1.
            resetBebanPeralatanData1();
        }
    }

    /**
     * Rebuilds equipment records. On MySQL the stored procedure resetterDataPeralatan does this.
     * Otherwise the method clears equipment, depreciation and damage data, reloads dataperalatan
     * from opening equipment and equipment purchases, and reruns daily depreciation. It then
     * restores damage records from a saved copy and refreshes the equipment lines of bbu. persen
     * may be null; it is only handed on to PenyusutanHarian.inputPenyusutan.
     */
    public static void resetterDataPeralatan(Activity activity, TextView persen) {
        boolean mysql = MetBol.dbMySQL();
        if (mysql) {
            String sSQL = "call resetterDataPeralatan";

            executeDb(sSQL);
        } else {
            // bebanperalatanrusak is copied into bebanperalatanrusak_log before the deletes, so
            // damage records survive the rebuild and can be inserted back afterwards. The insert
            // uses select * and copies by position, so the log's columns have to match
            // bebanperalatanrusak's. The remaining statements clear every table the rebuild
            // refills.
            String log[] = {
                    "CREATE TABLE `bebanperalatanrusak_log` (\n" +
                            "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                            "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                            "`tgl` DATE NOT NULL,\n" +
                            "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                            "`ket1` VARCHAR(50) NOT NULL,\n" +
                            "`ket2` VARCHAR(50) NOT NULL,\n" +
                            "`qrusak` INT(11) NOT NULL,\n" +
                            "`idkas` VARCHAR(50) NOT NULL,\n" +
                            "`asuransi` FLOAT(13, 2) NOT NULL,\n" +
                            "PRIMARY KEY (`rusakid`))\n",
                    "delete from bebanperalatanrusak_log",
                    "insert into bebanperalatanrusak_log select * from bebanperalatanrusak",
                    "delete from bebanperalatanrusak",
                    "delete from dataperalatanrusak",
                    "update data1 set bebanperalatan = 0",
                    "delete from penyusutanperalatan",
                    "delete from dataperalatan"
            };

            // Order matters here: the copy into the log must run before bebanperalatanrusak is
            // emptied.
            for (String aLog : log) {
                executeDb(aLog);
            }

            // kolom1 and kolom2 pair up by position. harga goes to harsat, mawal to mstok and
            // qawal to stok; penyusutan fills both penyusutan and penyusutanakhir, and the source
            // tgl fills both tgl and tglpenyusutanakhir. kolom2 has 17 names against 12, so
            // insertSelectAlat fills the last five (totalpenyusutan, penyusutanrusak, qrusak,
            // mrusak, bebanrusak) with '0'.
            String[] kolom1 = {"idperusahaan", "tgl", "peralatanid", "kode", "namaperalatan", "harga", "mawal", "qawal", "penyusutan", "penyusutan", "estimasi", "tgl"};
            String[] kolom2 = {"idperusahaan", "tgl", "peralatanid", "kode", "namaperalatan", "harsat", "mstok", "stok", "penyusutan", "penyusutanakhir", "estimasi", "tglpenyusutanakhir", "totalpenyusutan", "penyusutanrusak", "qrusak", "mrusak", "bebanrusak"};
            insertSelectAlat("peralatanawal", kolom1, "dataperalatan", kolom2);

            // Purchased equipment maps the same way. harsat is computed as
            // jumperalatan/qperalatan, mstok comes from jumperalatan, stok from qperalatan, and
            // estimasi also from jumPeralatan. Example: 4 units bought for 1000000 give harsat
            // 250000.
            String kolomPeral[] = {"idperusahaan", "tgl", "peralatanid", "kode", "namaPeralatan", "(jumperalatan/qperalatan)", "jumperalatan", "qperalatan", "penyusutan", "penyusutan", "jumPeralatan", "tgl"};
            insertSelectAlat("beliperalatan", kolomPeral, "dataperalatan", kolom2);

            //Memberikan tgl penyusutan
            executeDb("update dataperalatan set tglpenyusutanakhir = date(tgl, '-1 day')");
            //Penyusutan
            PenyusutanHarian.inputPenyusutan(activity, persen);
            // Runs after tglpenyusutanakhir has been set one day before tgl and inputPenyusutan
            // has filled depreciation. It rebuilds data1.bebanperalatan from penyusutanperalatan
            // and dataperalatanrusak per date.
            resetBebanPeralatanData1();
            // Overwrites bebanperalatan on every data1 row with that date's depreciation total
            // alone, replacing the value the previous call wrote. ifnull gives dates without
            // depreciation 0 instead of NULL.
            executeDb("update data1 set bebanperalatan = ifnull((select sum(jumlah) from penyusutanperalatan where penyusutanperalatan.tgl = data1.tgl), 0)");
            // Restores the saved damage records. Because this runs after the depreciation steps,
            // those steps saw bebanperalatanrusak empty.
            executeDb("insert into bebanperalatanrusak select * from bebanperalatanrusak_log;");

            // Refreshes only the bbu lines fed by equipment tables. There is no NULL-to-0 pass
            // here, so a line whose source table is empty gets NULL; resetAll runs resetterBbu
            // afterwards, which recomputes these lines and clears NULLs.
            String peralatan[] = {
                    "update bbu set d= (select sum(mawal)           from peralatanawal) where lineid=28;",
                    "update bbu set k= (select sum(mawal)           from peralatanawal) where lineid=40;",
                    "update bbu set d= (select sum(mawal-estimasi)  from peralatanawal) where lineid=80;",
                    "update bbu set k= (select sum(mawal-estimasi)  from peralatanawal) where lineid=65;",
                    "update bbu set d= (select sum(totalpenyusutan) from dataperalatan) where lineid=68;",
                    "update bbu set k= (select sum(totalpenyusutan) from dataperalatan) where lineid=75;",
                    "update bbu set d= (select sum(jumperalatan)    from beliperalatan) where lineid=63;",
                    "update bbu set k= (select sum(jumperalatan)    from beliperalatan) where lineid=64;",
                    "update bbu set d= (select sum(dis)             from beliperalatan) where lineid=7010;",
                    "update bbu set k= (select sum(dis)             from beliperalatan) where lineid=15010;",
                    "update bbu set d= (select sum(pembayaran)      from beliperalatan) where lineid=7001;",
                    "update bbu set k= (select sum(pembayaran)      from beliperalatan) where lineid=1001;",
            };
            for (String aPeralatan : peralatan) {
                executeDb(aPeralatan);
            }

            //Drop Table
            executeDb("DROP TABLE bebanperalatanrusak_log");
        }
    }

    /**
     * Overload with no TextView, used by resetAll(Activity).
     */
    public static void resetterDataPeralatan(Activity activity) {
        resetterDataPeralatan(activity, null);
    }

    /**
     * For each date, adds the SUM(jumlah) of tableLaporan on that date to data1.bebanperalatan. It
     * adds rather than sets, so the caller must zero the column first, and calling it for two
     * tables accumulates both. All grouped rows are read into the two lists before any update
     * runs.
     */
    private static void resetBebanPeralatanData1(String tableLaporan) {
        ArrayList<Object> tgl = new ArrayList<>();
        ArrayList<Object> beban = new ArrayList<>();
        String KolTgl = "tgl";

        //jumlah per tgl
        String sSQL = "select tgl, sum(jumlah) from " + tableLaporan + " group by tgl";
        // The query returns one row per distinct tgl, holding the total of jumlah for that date.
        Hasil hasil = DbResult.rawQuery(sSQL);

        // tgl and beban grow together in this loop, so index i pairs each date with its total.
        while (hasil.moveToNext()) {
            String tglStr = hasil.getString(0);
            LocalDecimal jumlah = hasil.getLocalDecimal(1);
            tgl.add(tglStr);
            beban.add(jumlah);
        }
        for (int i = 0; i < tgl.size(); i++) {
            String hasilTgl = (String) tgl.get(i);
            LocalDecimal hasilBeban = (LocalDecimal) beban.get(i);

            // The date is escaped with literal and put in quotes, and the result of
            // GetQuery.whereAnd on that condition is appended to the update.
            sSQL = GetQuery.whereAnd(KolTgl + " = '" + literal(hasilTgl, MetBol.dbMySQL()) + "'");
            // hasilBeban enters the SQL in its string form. Example: 120 of depreciation and 80 of
            // damage on one date give bebanperalatan 200 after both calls.
            sSQL = "update data1 set bebanperalatan = bebanperalatan + " + hasilBeban + sSQL;
            executeDb(sSQL);
        }
    }

    /**
     * Zeroes bebanperalatan on all data1 rows, then adds depreciation and damage totals per date;
     * the private overload only adds, so the zeroing must come first.
     */
    public static void resetBebanPeralatanData1() {
        executeDb("update data1 set bebanperalatan = 0");
        resetBebanPeralatanData1("penyusutanperalatan");
        resetBebanPeralatanData1("dataperalatanrusak");
    }

    /**
     * Every write in this class except those in insertSelectAlat goes through here, with the fixed
     * flags false and true passed to Metode.executeDb.
     */
    private static void executeDb(String query) {
        Metode.executeDb(query, false, true);
    }

    /**
     * Forwards the activity and TextView to the matching Metode.executeDb overload.
     */
    private static void executeDb(String query, AppCompatActivity activity, TextView persen) {
        Metode.executeDb(query, activity, persen);
    }

    /**
     * Prepares a value for use between single quotes in SQL: each ' becomes ''. On MySQL each
     * backslash is doubled as well, since MySQL also treats backslash as an escape inside strings.
     * Example: O'Neil becomes O''Neil. A null value returns null, which callers concatenate as the
     * text null between the quotes.
     */
    private static String literal(Object nilai, boolean mysql) {
        if (nilai == null) {
            return null;
        }
        String teks = nilai.toString();
        if (mysql) {
            teks = teks.replace("\\", "\\\\");
        }
        return teks.replace("'", "''");
    }

    /**
     * Sets colToChange on each row of table to the SUM of kolomNilai in rujukTableP, over the
     * source rows whose kolomDiRujukan equals that row's colInTable value. kolomNilai may be an
     * expression such as (jumlah - refund) or a1 + a2. A key with no matching source rows gets
     * NULL, because SUM over no rows is NULL. A duplicate key is updated once per occurrence, each
     * time to the same total.
     */
    private static void updateSum(boolean mysql, String table, String colToChange, String colInTable, String rujukTableP, String kolomNilai, String kolomDiRujukan) {
        Hasil hasil;
        int nData;
        String query = "select " + colInTable + " from " + table;

        hasil = DbResult.rawQuery(query);
        // The array is sized from getCount, so the loop below fills exactly one slot per result
        // row.
        nData = hasil.getCount();

        String[] idBaru = new String[nData];

        int index = 0;

        while (hasil.moveToNext()) {
            idBaru[index] = hasil.getString(0);
            index++;
        }

        // Reading all keys first and then sending one UPDATE per key means the number of
        // statements equals the number of rows in table.
        for (int i = 0; i < nData; i++) {

            // Example: for table datacustomer with key C1 and source piutangkas holding jum values
            // 100 and 250, the statement sets piutangkas = 350 where customerid = 'C1'.
            query = "update " + table + " set " + colToChange + " = (select sum(" + kolomNilai + ") from " + rujukTableP +
                    " where " + kolomDiRujukan + " = '" + literal(idBaru[i], mysql) + "') where " + colInTable + " = '" +
                    literal(idBaru[i], mysql) + "'";

            executeDb(query);
        }
    }

    /**
     * Same loop as updateSum, but adds the subquery total to the current value instead of
     * replacing it. A key with no source rows makes the column NULL, because adding NULL yields
     * NULL. Example: dis 10 plus source rows of 5 and 5 gives 20.
     */
    private static void updateSumPlus(boolean mysql, String table, String colToChange, String colInTable, String rujukTableP, String kolomNilai, String kolomDiRujukan) {
        Hasil hasil;
        int nData;
        String query = "select " + colInTable + " from " + table;

        hasil = DbResult.rawQuery(query);
        nData = hasil.getCount();

        String[] idBaru = new String[nData];

        int index = 0;

        while (hasil.moveToNext()) {
            idBaru[index] = hasil.getString(0);
            index++;
        }

        for (int i = 0; i < nData; i++) {

            query = "update " + table + " set " + colToChange + " = " + colToChange +
                    " + (select sum(" + kolomNilai + ") from " + rujukTableP +
                    " where " + kolomDiRujukan + " = '" + literal(idBaru[i], mysql) + "') where " + colInTable + " = '" +
                    literal(idBaru[i], mysql) + "'";

            executeDb(query);
        }
    }

    /**
     * Rebuilds one data1 column as a per-date total of nilai from table. It reads every source row
     * with its tgl, passing each date through MetDate.stringToDateDb and MetStr.dateToString, and
     * zeroes the column. Then, for each source row, it calls Metode.insertData1 with the date and
     * adds the row's value to the data1 row with that tgl. Rows sharing a date accumulate:
     * privekas rows of 100 and 50 on one date leave 150 there.
     */
    private static void updateData1(String field, String table, String nilai) {
        Hasil cursor;
        String sSQL;

        ArrayList<Object> jumlah = new ArrayList<>();
        ArrayList<Object> listTgl = new ArrayList<>();

        // Values are read as strings and put back in quotes later; SQL arithmetic converts the
        // quoted text to a number when it is added.
        sSQL = "select " + nilai + ", tgl from " + table;
        cursor = DbResult.rawQuery(sSQL);
        while (cursor.moveToNext()) {
            jumlah.add(cursor.getString(0));
            listTgl.add(MetStr.dateToString(MetDate.stringToDateDb(cursor.getString(1))));
        }

        boolean mysql = MetBol.dbMySQL();
        // Zeroing every row first means dates that no longer have source rows end at 0.
        executeDb("update data1 set " + field + " = '0'");
        if (listTgl.size() > 0) {
            for (int i = 0; i < listTgl.size(); i++) {
                sSQL = "update data1 set " + field + " = '0' where tgl = '" + literal(listTgl.get(i), mysql) + "'";
                executeDb(sSQL);
            }
        } else {
            sSQL = "update data1 set " + field + " = '0'";
            executeDb(sSQL);
        }

        for (int i = 0; i < listTgl.size(); i++) {
            // Called with the source row's date and false just before the update that targets the
            // data1 row for that date.
            Metode.insertData1((String) listTgl.get(i), false);
            // Adds rather than sets, which is why the column was zeroed first. jumlah and listTgl
            // share index i because both were filled in the same loop.
            sSQL = "update data1 set " + field + " = " + field + " + '" + literal(jumlah.get(i), mysql) + "' where tgl = '" + literal(listTgl.get(i), mysql) + "'";
            executeDb(sSQL);
        }
    }

    /**
     * Copies every row of fromTable into toTable. Values of kolomPertama are read as strings and
     * inserted by position into the first kolomPertama.length columns of kolomKedua, and any extra
     * destination columns get '0'. kolomKedua must therefore be at least as long as kolomPertama.
     */
    private static void insertSelectAlat(String fromTable, String[] kolomPertama,
                                        String toTable, String[] kolomKedua) {
        // Example: 17 destination columns against 12 source columns gives 5, so five '0' values
        // are appended to each row.
        int selisih = kolomKedua.length - kolomPertama.length;

        String querySelect = "select " + GetQuery.kolomSelect(kolomPertama) + " from " + fromTable;
        ArrayList<Object> nilai = new ArrayList<>();

        // All source rows are collected into nilai before any insert runs.
        Hasil hasil = DbResult.rawQuery(querySelect);
        while (hasil.moveToNext()) {
            String data[] = new String[kolomPertama.length];

            for (int i = 0; i < kolomPertama.length; i++) {
                data[i] = hasil.getString(i);
            }
            nilai.add(data);
        }
        boolean mysql = MetBol.dbMySQL();
        for (Object aNilai : nilai) {
            String[] satuan = (String[]) aNilai;
            StringBuilder value = new StringBuilder();
            value.append(" \nvalues ( ");
            // Every value is quoted and escaped with literal, numbers included; a null source
            // value becomes the quoted text null.
            for (int j = 0; j < satuan.length; j++) {
                if (j == 0) {
                    value.append("'").append(literal(satuan[j], mysql)).append("'");
                } else {
                    value.append(", '").append(literal(satuan[j], mysql)).append("'");
                }
            }

            // kolom tujuan yang tidak ada di sumber diisi '0'
            if (selisih != 0) {
                for (int k = 0; k < selisih; k++) {
                    value.append(", '0'");
                }
            }
            value.append(")");
            String awal = "insert into " + toTable + " (" + GetQuery.kolomSelect(kolomKedua) + ") ";
            awal = awal + value;
            // Runs on the database object from Aplikasi.getDb() directly, one insert per source
            // row, rather than through executeDb.
            Aplikasi.getDb().execSQL(awal);
        }
    }
}
