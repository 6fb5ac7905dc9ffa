/*
 * Builds the SQLite CREATE TABLE statements for nineteen "_log" tables that hold transaction rows
 * while the version 11 update rebuilds the original tables. getQuery calls one private builder per
 * table and collects the results into a list, and each builder returns a fixed string. Update11Kas
 * runs every statement through execSQL, copies each original table into its "_log" twin with a
 * positional "select *", and later copies from the twin into the rebuilt table. Because those
 * copies match columns by position, each statement here must have the same column count and order
 * as the tables it sits between.
 */
package com.ralnovia.zetaccounting.db.update.updatev11.updatekas;

import java.util.ArrayList;

/**
 * Has no fields, so calling getQuery again gives an equal but independent list.
 */
public class Log11Kas {

    /**
     * Returns a new list on each call, so Update11Kas can add to it without changing what later
     * calls return. The order matches the table names in Update11Kas.listTab, with kasawal_log
     * first.
     */
    public static ArrayList<String> getQuery() {
        ArrayList<String> query = new ArrayList<>();

        // Each statement is a plain CREATE TABLE without IF NOT EXISTS, so running the list
        // against a database that already holds any of these tables makes execSQL throw.
        query.add(kasAwal());
        query.add(selisihKas());
        query.add(bebanKas());
        query.add(piutangKas());
        query.add(priveKas());
        query.add(bebanPeralatan());
        query.add(beliPeralatan());
        query.add(beliPerlengkapan());
        query.add(beliProduk());
        query.add(bayarUtang());
        query.add(jualProduk());
        query.add(pendapatan());
        query.add(terimaPiutang());
        query.add(utangKas());
        query.add(transferKas());
        query.add(keranjangBeliPerlengkapan());
        query.add(keranjangBeliProduk());
        query.add(keranjangJualProduk());
        query.add(keranjangPendapatan());

        return query;
    }


    /**
     * The amount column is jum. Rows are keyed by trxid plus idperusahaan, so two source rows for
     * one company with the same trxid value make the copy fail with a constraint error.
     */
    private static String bayarUtang() {
        // trxid defaults to CURRENT_TIMESTAMP, which SQLite stores as UTC text with second
        // resolution. The default applies only when an insert leaves the column out, and the
        // positional copy never does, so copied rows keep their source trxid.
        return "CREATE TABLE `bayarutang_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }

    /**
     * Unlike the other builders, this one declares trxid before tgl. The positional copy therefore
     * expects the source table to hold trxid as its second column and tgl as its third.
     */
    private static String bebanKas() {
        return "CREATE TABLE `bebankas_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "  `trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP, \n" +
                "  `tgl` DATE NOT NULL, \n" +
                "  `customerid` VARCHAR(50) NOT NULL, \n" +
                "  `ket1` VARCHAR(50) NOT NULL, \n" +
                "  `ket2` VARCHAR(50) NOT NULL, \n" +
                "  `idkas` VARCHAR(50) NOT NULL, \n" +
                "  `jumkas` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }

    /**
     * The table name is bebanperalatanrusak_log, and its timestamp key column is rusakid, not
     * trxid. The quantity is qrusak and the amount is asuransi.
     */
    private static String bebanPeralatan() {
        // SQLite reads the (16, 2) and (10,2) sizes only as part of the type name. DOUBLE and
        // FLOAT both get REAL affinity, and SQLite enforces neither those digit counts nor the
        // VARCHAR(50) length.
        return "CREATE TABLE `bebanperalatanrusak_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qrusak` FLOAT(10,2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`asuransi` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`rusakid`, `idperusahaan`)\n" +
                ")";
    }

    /**
     * Has fifteen columns and no timestamp column. The primary key is peralatanid alone, without
     * idperusahaan, so every peralatanid must be unique across all companies or the copy fails.
     */
    private static String beliPeralatan() {
        return "CREATE TABLE `beliperalatan_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperalatan` FLOAT(10,2) NOT NULL,\n" +
                "`harsatperalatan` DOUBLE(16, 2) NOT NULL,\n" +
                "`jumperalatan` DOUBLE(16, 2) NOT NULL,\n" +
                "`penyusutan` DOUBLE(16, 2) NOT NULL,\n" +
                "`dis` DOUBLE(16, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`peralatanid`)\n" +
                ")";
    }

    /**
     * Has twelve columns: quantity qperlengkapan, discount dis, total jumperlengkapan, then idkas
     * and pembayaran. It has the same shape as beliproduk_log, with the perlengkapan column names
     * in place of the produk ones.
     */
    private static String beliPerlengkapan() {
        return "CREATE TABLE `beliperlengkapan_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperlengkapan` FLOAT(10,2) NOT NULL,\n" +
                "`dis` DOUBLE(16, 2) NOT NULL,\n" +
                "`jumperlengkapan` DOUBLE(16, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }

    /**
     * Has the same twelve-column layout as beliperlengkapan_log, with produkid, qproduk and
     * jumproduk in the same positions.
     */
    private static String beliProduk() {
        return "CREATE TABLE `beliproduk_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` FLOAT(10,2) NOT NULL,\n" +
                "`dis` DOUBLE(16, 2) NOT NULL,\n" +
                "`jumproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }

    /**
     * Has sixteen columns. Besides the product quantity, price mjualproduk, discount and total, it
     * carries a second amount pair, ketbeban and jumbeban, before idkas and penerimaan.
     */
    private static String jualProduk() {
        return "CREATE TABLE `jualproduk_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jenis` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` FLOAT(10,2) NOT NULL,\n" +
                "`mjualproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`dis` DOUBLE(16, 2) NOT NULL,\n" +
                "`jumproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`ketbeban` VARCHAR(50) NOT NULL,\n" +
                "`jumbeban` DOUBLE(16, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`penerimaan` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }

    /**
     * Update11Kas sums this table's nilai per idkas into kas.awal and never copies its rows into a
     * rebuilt table. Its data therefore outlasts the update only as those sums.
     */
    private static String kasAwal() {
        return "CREATE TABLE `kasawal_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`nilai` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }

    /**
     * Matches beliperlengkapan_log with one extra column, namaperlengkapan, inserted sixth after
     * perlengkapanid, for thirteen columns in all. The positional copy expects its source to have
     * that extra column in the same place.
     */
    private static String keranjangBeliPerlengkapan() {
        return "CREATE TABLE `keranjang_beliperlengkapan_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`namaperlengkapan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperlengkapan` FLOAT(10,2) NOT NULL,\n" +
                "`dis` DOUBLE(16, 2) NOT NULL,\n" +
                "`jumperlengkapan` DOUBLE(16, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`))";
    }

    /**
     * Matches beliproduk_log with namaproduk inserted as the sixth column, for thirteen columns.
     */
    private static String keranjangBeliProduk() {
        return "CREATE TABLE `keranjang_beliproduk_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`namaproduk` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` FLOAT(10,2) NOT NULL,\n" +
                "`dis` DOUBLE(16, 2) NOT NULL,\n" +
                "`jumproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`))";
    }

    /**
     * Matches jualproduk_log with namaproduk inserted as the sixth column, for seventeen columns.
     */
    private static String keranjangJualProduk() {
        return "CREATE TABLE `keranjang_jualproduk_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`namaproduk` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jenis` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` FLOAT(10,2) NOT NULL,\n" +
                "`mjualproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`dis` DOUBLE(16, 2) NOT NULL,\n" +
                "`jumproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`ketbeban` VARCHAR(50) NOT NULL,\n" +
                "`jumbeban` DOUBLE(16, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`penerimaan` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }

    /**
     * Differs from pendapatan_log by the extra column qpendapatan, placed after jenis and before
     * ket1, for twelve columns. Its source table must have that column in that same position.
     */
    private static String keranjangPendapatan() {
        return "CREATE TABLE `keranjang_pendapatan_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`jenis` VARCHAR(50) NOT NULL,\n" +
                "`qpendapatan` FLOAT(10,2) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jumpendapatan` DOUBLE(16, 2) NOT NULL,\n" +
                "`dis` DOUBLE(16, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`penerimaan` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`))";
    }

    /**
     * Has eleven columns and no quantity column. jumpendapatan and dis come before idkas and
     * penerimaan.
     */
    private static String pendapatan() {
        return "CREATE TABLE `pendapatan_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`jenis` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jumpendapatan` DOUBLE(16, 2)  NOT NULL,\n" +
                "`dis` DOUBLE(16, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`penerimaan` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }

    /**
     * Has eight columns with customerid and jum. It has the same layout as terimapiutang_log.
     */
    private static String piutangKas() {
        return "CREATE TABLE `piutangkas_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }

    /**
     * Has no customer or supplier column, and its amount column is jumlah. It has seven columns,
     * like kasawal_log, which names its amount nilai.
     */
    private static String priveKas() {
        return "CREATE TABLE `privekas_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jumlah` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }


    /**
     * Has two amount columns, lebih and kurang, after idkas, for eight columns.
     */
    private static String selisihKas() {
        return "CREATE TABLE `selisihkas_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`lebih` DOUBLE(16, 2) NOT NULL,\n" +
                "`kurang` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }


    /**
     * Has the same eight columns in the same order as piutangkas_log.
     */
    private static String terimaPiutang() {
        return "CREATE TABLE `terimapiutang_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }


    /**
     * Has the same eight columns as bayarutang_log, with supplierid fourth and jum last.
     */
    private static String utangKas() {
        return "CREATE TABLE `utangkas_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }


    /**
     * Has no idkas column. The two account columns sumber and tujuan take positions four and five,
     * and jum comes last.
     */
    private static String transferKas() {
        return "CREATE TABLE `transferkas_log` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`sumber` VARCHAR(50) NOT NULL,\n" +
                "`tujuan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jum` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`)\n" +
                ")";
    }
}
