/*
 * Produces the SQL text that creates a set of log tables, with one CREATE TABLE statement per
 * private builder method, and returns them as a list. The only public method, queryTab, calls each
 * builder once in a fixed order and collects the strings; nothing is executed here. The builders
 * share no state. Each one makes its own StringBuilder, appends one column or key clause per call
 * followed by a newline, and ends with a bare closing parenthesis. Every statement is therefore a
 * multi-line string with no trailing semicolon and no IF NOT EXISTS guard, so each can succeed
 * only while its table is absent.
 */
package com.ralnovia.zetaccounting.db.update.updatev9;

import java.util.ArrayList;

/**
 * Holds only static builders and no fields, so no instance is needed and repeated calls give
 * identical text.
 */
public class LogV9 {
    
    /**
     * Returns 33 statements, one per builder, in the order of the add calls below rather than the
     * order the builders are declared. A caller that runs them in list order creates data1_log
     * first and transferkas_log last. No statement declares a FOREIGN KEY, so no table needs
     * another to exist before it is created.
     */
    public static ArrayList<String> queryTab(){
        // A new list is built on every call, so a caller can add or remove entries without
        // affecting later calls.
        ArrayList<String> query = new ArrayList<>();
        query.add(data1());
        query.add(dataCustomer());
        query.add(dataPeralatan());
        query.add(dataPeralatanRusak());
        query.add(dataPerlengkapan());
        query.add(dataproduk());
        query.add(dataSupplier());
        query.add(bbu());
        query.add(bebanKas());
        query.add(bebanPeralatan());
        query.add(bebanPerlengkapan());
        query.add(bebanProduk());
        query.add(beliPeralatan());
        query.add(beliPerlengkapan());
        query.add(beliProduk());
        query.add(jualProduk());
        query.add(kasAwal());
        query.add(pendapatan());
        query.add(pendapatanJenis());
        query.add(peralatanAwal());
        query.add(priveKas());
        query.add(priveProduk());
        query.add(selisihKas());
        query.add(utangKas());
        query.add(piutangKas());
        query.add(bayarUtang());
        query.add(terimaPiutang());
        query.add(keranjangJualProduk());
        query.add(keranjangBeliProduk());
        query.add(keranjangBeliPerlengkapan());
        query.add(keranjangPendapatan());
        query.add(jenisKas());
        // A builder whose call is missing from this sequence is never emitted, so a new log table
        // needs both a builder method and an add call here.
        query.add(transferKas());
        return query;
    }
    
    /**
     * Builds bayarutang_log. Like most builders here, it keys rows on trxid plus idperusahaan, so
     * a trxid value must be unique within one company but may repeat across companies.
     */
    private static String bayarUtang(){
        StringBuilder b = new StringBuilder();
        // Backtick quoting is MySQL's identifier style and is used by every builder except bbu.
        b.append("CREATE TABLE `bayarutang_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
// When an insert omits trxid, it takes CURRENT_TIMESTAMP. Because trxid is part of the key, two
// inserts for the same idperusahaan that both omit it and get the same stored timestamp collide as
// a duplicate key.
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`supplierid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
// DOUBLE(16, 4) allows 16 digits with 4 after the point, so amounts go up to 999999999999.9999; a
// value such as 10.12345 is stored rounded to 10.1235.
b.append("`jum` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// The key clause has no trailing comma because it is the last item before the closing parenthesis;
// a column added after it needs the comma moved.
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
// The closing parenthesis gets no newline and no semicolon, so the string ends exactly at the
// parenthesis.
b.append(")");
        return b.toString();
    }
    /**
     * Builds bbu_log in a different style from the rest. Identifiers are quoted with square
     * brackets, the primary key is declared inline on lineid, and the two amount columns carry ON
     * CONFLICT IGNORE, which is SQLite's conflict-clause syntax. There is no idperusahaan column,
     * so lineid alone must be unique across every row.
     */
    private static String bbu(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE [bbu_log](");b.append("\n");
// nomor is not part of the key, so many rows may share one nomor as long as each has its own
// lineid.
b.append("  [nomor] INT(11) NOT NULL, ");b.append("\n");
b.append("  [lineid] INT(11) PRIMARY KEY NOT NULL, ");b.append("\n");
b.append("  [akun] VARCHAR(50) NOT NULL, ");b.append("\n");
b.append("  [halsumber] VARCHAR(50) NOT NULL, ");b.append("\n");
b.append("  [dk] TINYINT(1) NOT NULL, ");b.append("\n");
b.append("  [kd] TINYINT(1) NOT NULL, ");b.append("\n");
b.append("  [ket1] VARCHAR(50) NOT NULL, ");b.append("\n");
b.append("  [ket2] VARCHAR(50) NOT NULL, ");b.append("\n");
b.append("  [ket3] VARCHAR(50) NOT NULL, ");b.append("\n");
// Under SQLite's rules, ON CONFLICT IGNORE on a NOT NULL constraint means an insert that gives
// NULL for d or k is skipped silently instead of raising an error.
b.append("  [d] DOUBLE(16, 4) NOT NULL ON CONFLICT IGNORE, ");b.append("\n");
// Unlike the other builders, which close on a separate append, this one ends with the closing
// parenthesis on the last column's append and no newline.
b.append("  [k] DOUBLE(16, 4) NOT NULL ON CONFLICT IGNORE)");
        return b.toString();
    }
    /**
     * Builds bebankas_log with one amount column, jumkas, per idkas and customerid under the trxid
     * plus idperusahaan key.
     */
    private static String bebanKas(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `bebankas_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
// The leading and trailing spaces on these column lines change only the whitespace of the SQL
// text, not the table.
b.append("  `trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP, ");b.append("\n");
b.append("  `tgl` DATE NOT NULL, ");b.append("\n");
b.append("  `customerid` VARCHAR(50) NOT NULL, ");b.append("\n");
b.append("  `ket1` VARCHAR(50) NOT NULL, ");b.append("\n");
b.append("  `ket2` VARCHAR(50) NOT NULL, ");b.append("\n");
b.append("  `idkas` VARCHAR(50) NOT NULL, ");b.append("\n");
b.append("  `jumkas` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds a table named bebanperalatanrusak_log. Its key uses rusakid, which has the same
     * timestamp default that trxid has elsewhere, so the same same-timestamp collision applies
     * within one idperusahaan.
     */
    private static String bebanPeralatan(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `bebanperalatanrusak_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`peralatanid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
// FLOAT(10,2) allows 10 digits with 2 after the point, so quantities go up to 99999999.99 and
// extra decimals are cut back to two.
b.append("`qrusak` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
// asuransi is a DOUBLE(16, 4) amount alongside qrusak, which is a quantity with only two decimals.
b.append("`asuransi` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`rusakid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds bebanperlengkapan_log, pairing the quantity qperlengkapan with the amount
     * jumperlengkapan under the usual trxid plus idperusahaan key.
     */
    private static String bebanPerlengkapan(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `bebanperlengkapan_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`customerid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`perlengkapanid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`qperlengkapan` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`jumperlengkapan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Matches bebanPerlengkapan column for column, with produkid, qproduk and jumproduk in place
     * of the perlengkapan columns; a change to one of these two tables is not carried to the
     * other.
     */
    private static String bebanProduk(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `bebanproduk_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`customerid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`produkid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`qproduk` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`jumproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds beliperalatan_log, the only purchase-style table here with no trxid column and no
     * timestamp default.
     */
    private static String beliPeralatan(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `beliperalatan_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`peralatanid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`kode` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`namaperalatan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`supplierid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`qperalatan` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`harsatperalatan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`jumperalatan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// penyusutan and dis are NOT NULL with no DEFAULT, so an insert that omits them is rejected when
// the server runs in strict SQL mode.
b.append("`penyusutan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`dis` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`pembayaran` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// The key is peralatanid alone, without idperusahaan, so a second row with the same peralatanid is
// rejected even when it carries a different idperusahaan.
b.append("PRIMARY KEY (`peralatanid`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds beliperlengkapan_log. Its columns match keranjang_beliperlengkapan_log except that it
     * has no namaperlengkapan.
     */
    private static String beliPerlengkapan(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `beliperlengkapan_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`supplierid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`perlengkapanid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`qperlengkapan` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`dis` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`jumperlengkapan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`pembayaran` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// Keyed on trxid plus idperusahaan, unlike beliperalatan_log, which is keyed on its item id.
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds beliproduk_log. Its columns match keranjang_beliproduk_log except that it has no
     * namaproduk, so the two layouts must be kept in step by hand.
     */
    private static String beliProduk(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `beliproduk_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`supplierid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`produkid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`qproduk` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`dis` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`jumproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`pembayaran` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds data1_log. It is one of two tables without idperusahaan (bbu_log is the other) and
     * the only one with no text column: a date, an INT(11), and 25 DOUBLE(16, 4) amounts.
     */
    private static String data1(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `data1_log`(");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
// Bulan is the only integer column in this table; every other column after tgl is an amount.
b.append("`Bulan` INT(11) NOT NULL,");b.append("\n");
b.append("`privekas` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`priveproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`privesaldo` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`sellebih` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`selkurang` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`bonussaldo` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`pendapatan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`jualproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`jualsaldo` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`disJual` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`disPendapatan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`mjualproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`mjualsaldo` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`disbeliProduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`disBeliLengkap` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`disBeliAlat` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`bebankas` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`bebanproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`bebansaldo` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`bebanperlengkapan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`bebanperalatan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`bebanjasa` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`bebanckas` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`bebancproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`bebancperlengkapan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// The key is tgl alone, so the table holds at most one row per date. The closing parenthesis is
// appended on the key's line rather than on its own.
b.append("PRIMARY KEY (`tgl`))");
        return b.toString();
    }
    /**
     * Builds datacustomer_log with one text block of identity fields followed by eleven DOUBLE(16,
     * 4) amounts.
     */
    private static String dataCustomer(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `datacustomer_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("  `customerid` VARCHAR(50) NOT NULL, ");b.append("\n");
b.append("  `nama` VARCHAR(50) NOT NULL, ");b.append("\n");
// Like every text column in these tables, alamat and tlp are limited to 50 characters; a longer
// value is rejected or truncated depending on the server's SQL mode.
b.append("  `alamat` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("  `tlp` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("  `ket1` VARCHAR(50) NOT NULL, ");b.append("\n");
b.append("  `ket2` VARCHAR(50) NOT NULL, ");b.append("\n");
b.append("  `paket` DOUBLE(16, 4) NOT NULL, ");b.append("\n");
b.append("  `periodelalu` DOUBLE(16, 4) NOT NULL, ");b.append("\n");
b.append("  `pendapatan` DOUBLE(16, 4) NOT NULL, ");b.append("\n");
b.append("  `piutangkas` DOUBLE(16, 4) NOT NULL, ");b.append("\n");
b.append("  `produk` DOUBLE(16, 4) NOT NULL, ");b.append("\n");
b.append("  `saldo` DOUBLE(16, 4) NOT NULL, ");b.append("\n");
b.append("  `dis` DOUBLE(16, 4) NOT NULL, ");b.append("\n");
b.append("  `bebankas` DOUBLE(16, 4) NOT NULL, ");b.append("\n");
b.append("  `penerimaan` DOUBLE(16, 4) NOT NULL, ");b.append("\n");
b.append("  `sisa` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// The key is customerid alone, so one customerid can occur only once in this table whatever its
// idperusahaan.
b.append("PRIMARY KEY (`customerid`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds dataperalatan_log, the only table with a second DATE column, tglpenyusutanakhir,
     * besides tgl.
     */
    private static String dataPeralatan(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `dataperalatan_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`peralatanid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`kode` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`namaperalatan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`harsat` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// stok is a FLOAT(10,2) quantity while mstok next to it is a DOUBLE(16, 4) amount; the same
// quantity-then-amount pairing appears again as qrusak and mrusak.
b.append("`stok` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`mstok` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`penyusutan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`penyusutanakhir` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`estimasi` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`totalpenyusutan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// tglpenyusutanakhir has no DEFAULT, so every insert into this table has to supply a date for it.
b.append("`tglpenyusutanakhir` DATE NOT NULL,");b.append("\n");
b.append("`penyusutanrusak` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`qrusak` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`mrusak` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`bebanrusak` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// Keyed on peralatanid alone, the same key as beliperalatan_log and peralatanawal_log, though no
// constraint links the three.
b.append("PRIMARY KEY (`peralatanid`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds dataperalatanrusak_log, a short table holding one peralatanid and a jumlah amount per
     * rusakid. It uses the same rusakid plus idperusahaan key as bebanperalatanrusak_log, but
     * nothing in the SQL ties the two together.
     */
    private static String dataPeralatanRusak(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `dataperalatanrusak_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`peralatanid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jumlah` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`rusakid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds dataperlengkapan_log, which has no tgl column. beli and beban here are FLOAT(10,2)
     * quantities, not amounts.
     */
    private static String dataPerlengkapan(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `dataperlengkapan_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`perlengkapanid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`kode` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`namaperlengkapan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`harsat` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`qawal` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`mawal` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`beli` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`beban` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`stok` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`mstok` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// The key is perlengkapanid alone, so each perlengkapanid fits only once across all idperusahaan
// values.
b.append("PRIMARY KEY (`perlengkapanid`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds datasupplier_log. Its layout parallels datacustomer_log, with perlengkapan,
     * peralatan, jasa, kas and pembayaran in place of the customer-side amounts.
     */
    private static String dataSupplier(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `datasupplier_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`supplierid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`nama` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`alamat` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tlp` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`periodelalu` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`produk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`saldo` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`perlengkapan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`peralatan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`jasa` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`kas` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`dis` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`pembayaran` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`sisa` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// The key is supplierid alone, so a supplierid cannot be repeated even under a different
// idperusahaan.
b.append("PRIMARY KEY (`supplierid`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds dataproduk_log. qawal, beli, jual, prive, beban and stok are FLOAT(10,2) quantities,
     * while modal, grosir, eceran, mawal and mstok are DOUBLE(16, 4) amounts, so a quantity above
     * 99999999.99 does not fit.
     */
    private static String dataproduk(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `dataproduk_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`produkid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`kode` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`namaproduk` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`modal` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`grosir` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`eceran` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`qawal` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`mawal` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`beli` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`jual` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`prive` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`beban` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`stok` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`mstok` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// Keyed on produkid alone, so one row per produkid for the whole table.
b.append("PRIMARY KEY (`produkid`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds jeniskas_log. Its column lines start with a tab, which affects only the layout of the
     * text.
     */
    private static String jenisKas(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `jeniskas_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("\t`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("\t`kodekas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("\t`kategori` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("\t`atasnama` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("\t`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("\t`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
// d and k are separate DOUBLE(16, 4) columns rather than one signed amount, the same split that
// bbu_log uses.
b.append("\t`d` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("\t`k` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// Keyed on idkas alone, although many other tables store idkas values; no foreign key links them
// here.
b.append("\tPRIMARY KEY (`idkas`) ");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds jualproduk_log. Its columns match keranjang_jualproduk_log except that the latter
     * also stores namaproduk, so a column added to one is not added to the other automatically.
     */
    private static String jualProduk(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `jualproduk_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`customerid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`produkid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jenis` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`qproduk` FLOAT(10,2) NOT NULL,");b.append("\n");
// mjualproduk and jumproduk are both DOUBLE(16, 4) amounts next to the FLOAT(10,2) quantity
// qproduk; nothing in the SQL derives one from the others.
b.append("`mjualproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`dis` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`jumproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`ketbeban` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jumbeban` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`penerimaan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds kasawal_log, with one amount column, nilai, for one idkas per row.
     */
    private static String kasAwal(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `kasawal_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`nilai` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds keranjang_beliperlengkapan_log, which is the beliperlengkapan_log layout with
     * namaperlengkapan added after perlengkapanid.
     */
    private static String keranjangBeliPerlengkapan(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `keranjang_beliperlengkapan_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`supplierid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`perlengkapanid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`namaperlengkapan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`qperlengkapan` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`dis` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`jumperlengkapan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`pembayaran` DOUBLE(16, 4) NOT NULL,");b.append("\n");
// Same trxid plus idperusahaan key as beliperlengkapan_log, so rows in the two tables can share a
// trxid value without any conflict between them.
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds keranjang_beliproduk_log, which is the beliproduk_log layout with namaproduk added
     * after produkid.
     */
    private static String keranjangBeliProduk(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `keranjang_beliproduk_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`supplierid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`produkid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`namaproduk` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`qproduk` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`dis` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`jumproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`pembayaran` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds keranjang_jualproduk_log, which is the jualproduk_log layout with namaproduk added
     * after produkid.
     */
    private static String keranjangJualProduk(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `keranjang_jualproduk_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`customerid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`produkid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`namaproduk` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jenis` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`qproduk` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`mjualproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`dis` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`jumproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`ketbeban` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jumbeban` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`penerimaan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds keranjang_pendapatan_log. Compared with pendapatan_log, it adds qpendapatan, a
     * FLOAT(10,2) quantity placed before ket1.
     */
    private static String keranjangPendapatan(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `keranjang_pendapatan_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`customerid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jenis` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`qpendapatan` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jumpendapatan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`dis` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`penerimaan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds pendapatan_log under the trxid plus idperusahaan key, with jumpendapatan, dis and
     * penerimaan as its amounts.
     */
    private static String pendapatan(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `pendapatan_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`customerid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jenis` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
// The double space before NOT NULL is only whitespace inside the SQL text.
b.append("`jumpendapatan` DOUBLE(16, 4)  NOT NULL,");b.append("\n");
b.append("`dis` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`penerimaan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds pendapatanjenis_log, with a name, a harga amount and a single ket text column.
     */
    private static String pendapatanJenis(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `pendapatanjenis_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("\t`jenis` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("\t`nama` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("\t`harga` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("\t`ket` VARCHAR(50) NOT NULL,");b.append("\n");
// Keyed on jenis alone, so each jenis value appears once across all companies. pendapatan_log and
// keranjang_pendapatan_log also have a jenis column, but no foreign key ties them to this table.
b.append("\tPRIMARY KEY (`jenis`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds peralatanawal_log, which has harga, penyusutan, mawal and estimasi amounts around the
     * FLOAT(10,2) quantity qawal.
     */
    private static String peralatanAwal(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `peralatanawal_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`peralatanid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`kode` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`namaperalatan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`harga` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`penyusutan` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`qawal` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`mawal` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`estimasi` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`peralatanid`)");b.append("\n");
// This closing append has a space after the parenthesis, which SQL parsers ignore.
b.append(") ");
        return b.toString();
    }
    /**
     * Builds piutangkas_log. Its columns are identical to terimapiutang_log: both hold a
     * customerid and one jum amount against an idkas.
     */
    private static String piutangKas(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `piutangkas_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`customerid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jum` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds privekas_log, with one jumlah amount per row against an idkas and no customer or
     * supplier column.
     */
    private static String priveKas(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `privekas_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jumlah` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds priveproduk_log, which records a produkid with a qproduk quantity and a nilaiproduk
     * amount and has no idkas column.
     */
    private static String priveProduk(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `priveproduk_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`produkid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`qproduk` FLOAT(10,2) NOT NULL,");b.append("\n");
b.append("`nilaiproduk` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds selisihkas_log with two NOT NULL amounts, lebih and kurang, so every insert has to
     * supply a value for both.
     */
    private static String selisihKas(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `selisihkas_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`lebih` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("`kurang` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds terimapiutang_log under the same trxid plus idperusahaan key as piutangkas_log; the
     * two tables are independent, so a trxid value may appear in both.
     */
    private static String terimaPiutang(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `terimapiutang_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`customerid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jum` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds transferkas_log. It has sumber and tujuan columns in place of the single idkas used
     * by other cash tables, and no CHECK constraint stops them from holding the same value.
     */
    private static String transferKas(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `transferkas_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`sumber` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tujuan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jum` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    /**
     * Builds utangkas_log. Its column list is identical to bayarutang_log: both are keyed on trxid
     * plus idperusahaan and hold a supplierid and one jum amount.
     */
    private static String utangKas(){
        StringBuilder b = new StringBuilder();
        b.append("CREATE TABLE `utangkas_log`(");b.append("\n");
b.append("`idperusahaan` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`tgl` DATE NOT NULL,");b.append("\n");
b.append("`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,");b.append("\n");
b.append("`supplierid` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket1` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`ket2` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`idkas` VARCHAR(50) NOT NULL,");b.append("\n");
b.append("`jum` DOUBLE(16, 4) NOT NULL,");b.append("\n");
b.append("PRIMARY KEY (`trxid`, `idperusahaan`)");b.append("\n");
b.append(")");
        return b.toString();
    }
    
}
