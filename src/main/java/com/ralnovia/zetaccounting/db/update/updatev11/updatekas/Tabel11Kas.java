/*
 * Builds MySQL-style CREATE TABLE statements as plain strings and does not run them. getQuery
 * gathers eighteen of them into a list in a fixed order for a caller to execute. kas builds the
 * statement for the kas table on its own, outside that list. No method opens a connection or
 * shares state, and each call returns a string built only from literals. Every listed table has
 * foreign keys to kas (idkas) and dataperusahaan (idperusahaan), so those tables must exist before
 * the list runs. So must whichever of datacustomer, datasupplier, dataproduk, dataperlengkapan,
 * dataperalatan and pendapatanjenis a statement names.
 */
package com.ralnovia.zetaccounting.db.update.updatev11.updatekas;

import java.util.ArrayList;

/**
 * Holds only static builders and keeps no fields, so two calls to getQuery give two separate lists
 * with equal contents.
 */
public class Tabel11Kas {

    /**
     * Returns a new ArrayList of 18 statements in the order they are added below. The kas
     * statement is not in the list, yet every one of the 18 tables references kas (idkas), so kas
     * must already exist or every statement fails on its foreign key.
     */
    public static ArrayList<String> getQuery(){
        // A fresh list on each call, so a caller that edits the returned list changes nothing seen
        // by later callers.
        ArrayList<String> query = new ArrayList<>();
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
        // The four keranjang_ statements repeat the columns of jualproduk, pendapatan, beliproduk
        // and beliperlengkapan. keranjang_pendapatan adds qpendapatan, and the others add
        // namaproduk or namaperlengkapan.
        query.add(keranjangJualProduk());
        query.add(keranjangPendapatan());
        query.add(keranjangBeliProduk());
        query.add(keranjangBeliPerlengkapan());

        // The caller receives the list itself, and it is mutable, so statements can be appended or
        // removed before execution.
        return query;
    }

    /**
     * Package-private, unlike the builders getQuery calls, and not in getQuery's list. The primary
     * key is idkas alone, not paired with idperusahaan, so each idkas value may appear only once
     * across all companies.
     */
    static String kas () {
        // All ten columns are NOT NULL with no DEFAULT, so an INSERT that leaves one out has no
        // declared value to fall back on. awal, d and k are DOUBLE(16, 2): 16 digits with 2 after
        // the point, so the largest magnitude is 99999999999999.99.
        String query =
        "CREATE TABLE `kas` (\n" +
        "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
        "\t`idkas` VARCHAR(50) NOT NULL,\n" +
        "\t`kodekas` VARCHAR(50) NOT NULL,\n" +
        "\t`kategori` VARCHAR(50) NOT NULL,\n" +
        "\t`atasnama` VARCHAR(50) NOT NULL,\n" +
        "\t`ket1` VARCHAR(50) NOT NULL,\n" +
        "\t`ket2` VARCHAR(50) NOT NULL,\n\n" +

        "\t`awal` DOUBLE(16, 2) NOT NULL,\n" +
        "\t`d` DOUBLE(16, 2) NOT NULL,\n" +
        "\t`k` DOUBLE(16, 2) NOT NULL,\n" +
        "\tPRIMARY KEY (`idkas`), \n" +
        "CONSTRAINT `FK_kas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n" +
        ")";
       return query;
    }

    /**
     * Creates selisihkas, which keeps two separate amount columns, lebih and kurang, per row
     * against one idkas. Only dataperusahaan and kas constrain a row.
     */
    private static String selisihKas () {
        // The key (trxid, idperusahaan) uses a DATETIME that defaults to CURRENT_TIMESTAMP at
        // whole-second precision. If two rows for the same company both take the default at
        // 10:15:30, the second INSERT fails as a duplicate key unless it supplies its own trxid.
        // The same rule holds for every trxid-keyed table below. ON DELETE RESTRICT blocks
        // deleting a kas or dataperusahaan row while a row here points at it. ON UPDATE CASCADE
        // rewrites idkas or idperusahaan here when the parent key changes.
        String query =
                "CREATE TABLE `selisihkas` (\n" +
                        "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                        "`tgl` DATE NOT NULL,\n" +
                        "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                        "`ket1` VARCHAR(50) NOT NULL,\n" +
                        "`ket2` VARCHAR(50) NOT NULL,\n" +
                        "`idkas` VARCHAR(50) NOT NULL,\n" +
                        "`lebih` DOUBLE(16, 2) NOT NULL,\n" +
                        "`kurang` DOUBLE(16, 2) NOT NULL,\n" +
                        "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
                        "CONSTRAINT `FK_selisihKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                        "CONSTRAINT `FK_selisihkas_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Adds a customerid that must match a datacustomer row, and a single amount column, jumkas.
     */
    private static String bebanKas () {
        // trxid comes before tgl here, the reverse of selisihkas. An INSERT that gives values
        // without a column list must follow this table's own order.
        String query =
                "CREATE TABLE `bebankas` (\n" +
                        "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                        "  `trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP, \n" +
                        "  `tgl` DATE NOT NULL, \n" +
                        "  `customerid` VARCHAR(50) NOT NULL, \n" +
                        "  `ket1` VARCHAR(50) NOT NULL, \n" +
                        "  `ket2` VARCHAR(50) NOT NULL, \n" +
                        "  `idkas` VARCHAR(50) NOT NULL, \n" +
                        "  `jumkas` DOUBLE(16, 2) NOT NULL,\n"+
                        "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                        "CONSTRAINT `FK_bebanKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                        "CONSTRAINT `FK_bebankas_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                        "CONSTRAINT `FK_bebankas_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Same columns as bebankas except that the amount is named jum. customerid is checked against
     * datacustomer, and deleting that customer is refused while rows here reference it.
     */
    private static String piutangKas () {
        // jum is DOUBLE(16, 2), so amounts are rounded to two decimals on storage, e.g. 12.345 is
        // kept with two decimals.
        String query =
                "CREATE TABLE `piutangkas` (\n" +
                        "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                        "`tgl` DATE NOT NULL,\n" +
                        "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                        "`customerid` VARCHAR(50) NOT NULL,\n" +
                        "`ket1` VARCHAR(50) NOT NULL,\n" +
                        "`ket2` VARCHAR(50) NOT NULL,\n" +
                        "`idkas` VARCHAR(50) NOT NULL,\n" +
                        "`jum` DOUBLE(16, 2) NOT NULL,\n" +
                        "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
                        "CONSTRAINT `FK_piutangKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                        "CONSTRAINT `FK_piutangkas_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                        "CONSTRAINT `FK_piutangkas_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Has no customer or supplier column. A row needs only a matching dataperusahaan and kas
     * entry, and its single amount is named jumlah.
     */
    private static String priveKas() {
        // Same trxid and idperusahaan key as the tables above, with the same
        // one-row-per-company-per-second limit when trxid is left to its default.
        String query =
                "CREATE TABLE `privekas` (\n" +
                        "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                        "`tgl` DATE NOT NULL,\n" +
                        "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                        "`ket1` VARCHAR(50) NOT NULL,\n" +
                        "`ket2` VARCHAR(50) NOT NULL,\n" +
                        "`idkas` VARCHAR(50) NOT NULL,\n" +
                        "`jumlah` DOUBLE(16, 2) NOT NULL,\n" +
                        "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
                        "CONSTRAINT `FK_priveKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                        "CONSTRAINT `FK_privekas_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Creates bebanperalatanrusak. Its key uses rusakid instead of trxid, but rusakid is also a
     * DATETIME defaulting to CURRENT_TIMESTAMP, so the per-second limit applies the same way.
     */
    private static String bebanPeralatan() {
        // qrusak is FLOAT(10, 2), allowing at most 8 digits before the point (99999999.99).
        // peralatanid must exist in dataperalatan, and that row cannot be deleted while referenced
        // here.
        String query =
                "CREATE TABLE `bebanperalatanrusak` (\n" +
                        "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                        "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                        "`tgl` DATE NOT NULL,\n" +
                        "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                        "`ket1` VARCHAR(50) NOT NULL,\n" +
                        "`ket2` VARCHAR(50) NOT NULL,\n" +
                        "`qrusak` FLOAT(10,2) NOT NULL,\n" +
                        "`idkas` VARCHAR(50) NOT NULL,\n" +
                        "`asuransi` DOUBLE(16, 2) NOT NULL,\n" +
                        "PRIMARY KEY (`rusakid`, `idperusahaan`),\n" +
                        "CONSTRAINT `FK_bebanPeralatanrusak_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                        "CONSTRAINT `FK_peralatanrusak_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                        "CONSTRAINT `FK_peralatanrusak_dataperalatan` FOREIGN KEY (`peralatanid`) REFERENCES `dataperalatan` (`peralatanid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * The primary key is peralatanid alone, with no trxid or idperusahaan. Each peralatanid can
     * appear in only one beliperalatan row across all companies, and a second row with the same
     * peralatanid is rejected as a duplicate.
     */
    private static String beliPeralatan() {
        // peralatanid carries no foreign key in this table, while bebanperalatanrusak does check
        // peralatanid against dataperalatan. The row stores its own kode, namaperalatan,
        // harsatperalatan and penyusutan columns.
        String query =
            "CREATE TABLE `beliperalatan` (\n" +
            "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
            "`tgl` DATE NOT NULL,\n" +
            "`peralatanid` VARCHAR(50) NOT NULL,\n" +
            "`kode` VARCHAR(50) NOT NULL,\n" +
            "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
            "`supplierid` VARCHAR(50) NOT NULL,\n" +
            "`ket1` VARCHAR(50) NOT NULL,\n" +
            "`ket2` VARCHAR(50) NOT NULL,\n" +
            "`qperalatan` FLOAT(10,2) NOT NULL,\n" +
            "`harsatperalatan` DOUBLE(16, 2) NOT NULL,\n"+
            "`jumperalatan` DOUBLE(16, 2) NOT NULL,\n" +
            "`penyusutan` DOUBLE(16, 2) NOT NULL,\n" +
            "`dis` DOUBLE(16, 2) NOT NULL,\n" +
            "`idkas` VARCHAR(50) NOT NULL,\n" +
            "`pembayaran` DOUBLE(16, 2) NOT NULL,\n" +
            "PRIMARY KEY (`peralatanid`),\n" +
            "CONSTRAINT `FK_beliPeralatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliperalatan_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliperalatan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Links each row to four parents: dataperusahaan, kas, dataperlengkapan and datasupplier. An
     * INSERT whose perlengkapanid or supplierid has no parent row is rejected.
     */
    private static String beliPerlengkapan () {
        // dis, jumperlengkapan and pembayaran are independent DOUBLE(16, 2) columns. The statement
        // declares no CHECK tying them together, so any arithmetic between them is up to the code
        // that inserts rows.
        String query =
            "CREATE TABLE `beliperlengkapan` (\n" +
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
            "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
            "CONSTRAINT `FK_beliPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliperlengkapan_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliperlengkapan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Same layout as beliperlengkapan, with produkid checked against dataproduk and the quantity
     * named qproduk.
     */
    private static String beliProduk () {
        // Because of the restricted deletes, a dataproduk or datasupplier row stays undeletable
        // while any beliproduk row points at it. Renaming its key cascades into this table.
        String query =
            "CREATE TABLE `beliproduk` (\n" +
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
            "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
            "CONSTRAINT `FK_beliProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliproduk_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Records an amount jum against an idkas, with supplierid checked against datasupplier. The
     * column set matches utangkas exactly.
     */
    private static String bayarUtang () {
        // Deleting a supplier with bayarutang rows fails; changing its supplierid updates those
        // rows in place.
        String query =
            "CREATE TABLE `bayarutang` (\n" +
            "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
            "`tgl` DATE NOT NULL,\n" +
            "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
            "`supplierid` VARCHAR(50) NOT NULL,\n" +
            "`ket1` VARCHAR(50) NOT NULL,\n" +
            "`ket2` VARCHAR(50) NOT NULL,\n" +
            "`idkas` VARCHAR(50) NOT NULL,\n" +
            "`jum` DOUBLE(16, 2) NOT NULL,\n" +
            "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
            "CONSTRAINT `FK_bayarUtang_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_bayarutang_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_bayarutang_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * The widest table here. Besides qproduk, mjualproduk, dis and jumproduk, it keeps a text
     * ketbeban with amount jumbeban and the amount penerimaan tied to idkas.
     */
    private static String jualProduk () {
        // jenis is a plain VARCHAR(50) with no foreign key here, unlike pendapatan, where jenis
        // must match a pendapatanjenis row. customerid and produkid are both checked against their
        // parent tables.
        String query =
            "CREATE TABLE `jualproduk` (\n" +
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
            "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
            "CONSTRAINT `FK_jualProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_jualproduk_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_jualproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * jenis references pendapatanjenis, so that table must exist, and hold the matching jenis
     * value, before a row can be inserted here.
     */
    private static String pendapatan () {
        // jumpendapatan, dis and penerimaan are separate DOUBLE(16, 2) columns, each holding
        // magnitudes up to 99999999999999.99. No constraint relates them to each other.
        String query =
            "CREATE TABLE `pendapatan` (\n" +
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
            "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
            "CONSTRAINT `FK_pendapatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_pendapatan_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_pendapatan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_pendapatan_jenis` FOREIGN KEY (`jenis`) REFERENCES `pendapatanjenis` (`jenis`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Mirrors piutangkas column for column. The customer foreign key declares only ON UPDATE
     * CASCADE, so deletes of a referenced datacustomer row fall to MySQL's default action. In
     * InnoDB that default refuses the delete just as RESTRICT does.
     */
    private static String terimaPiutang () {
        // The kas and dataperusahaan constraints here use the same RESTRICT and CASCADE pair as
        // the other tables.
        String query =
            "CREATE TABLE `terimapiutang` (\n" +
            "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
            "`tgl` DATE NOT NULL,\n" +
            "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
            "`customerid` VARCHAR(50) NOT NULL,\n" +
            "`ket1` VARCHAR(50) NOT NULL,\n" +
            "`ket2` VARCHAR(50) NOT NULL,\n" +
            "`idkas` VARCHAR(50) NOT NULL,\n" +
            "`jum` DOUBLE(16, 2) NOT NULL,\n" +
            "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
            "CONSTRAINT `FK_terimaPiutang_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_terumapiutang_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_terimapiutang_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Same columns as bayarutang: a supplierid from datasupplier, one amount jum and one idkas.
     */
    private static String utangKas () {
        // Keyed on trxid and idperusahaan, so rows taking the default trxid in the same second for
        // one company collide.
        String query =
            "CREATE TABLE `utangkas` (\n" +
            "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
            "`tgl` DATE NOT NULL,\n" +
            "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
            "`supplierid` VARCHAR(50) NOT NULL,\n" +
            "`ket1` VARCHAR(50) NOT NULL,\n" +
            "`ket2` VARCHAR(50) NOT NULL,\n" +
            "`idkas` VARCHAR(50) NOT NULL,\n" +
            "`jum` DOUBLE(16, 2) NOT NULL,\n" +
            "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
            "CONSTRAINT `FK_utangKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_utangkas_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_utangkas_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Has no idkas column. sumber and tujuan each reference kas (idkas) through their own
     * constraint, so both accounts must exist when a row is inserted, and neither can be deleted
     * while a transfer names it.
     */
    private static String transferKas () {
        // Renaming an idkas in kas cascades into sumber and tujuan alike, so a transfer keeps
        // pointing at both accounts after the change.
        String query =
            "CREATE TABLE `transferkas` (\n" +
            "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
            "`tgl` DATE NOT NULL,\n" +
            "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
            "`sumber` VARCHAR(50) NOT NULL,\n" +
            "`tujuan` VARCHAR(50) NOT NULL,\n" +
            "`ket1` VARCHAR(50) NOT NULL,\n" +
            "`ket2` VARCHAR(50) NOT NULL,\n" +
            "`jum` DOUBLE(16, 2) NOT NULL,\n" +
            "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
            "CONSTRAINT `FK_transferKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_sumbertransferkas_kas` FOREIGN KEY (`sumber`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_tujuantransferkas_kas` FOREIGN KEY (`tujuan`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Same columns as jualproduk plus namaproduk, held next to produkid. customerid, produkid and
     * idkas are still checked against their parent tables.
     */
    private static String keranjangJualProduk () {
        // Like jualproduk, jenis has no foreign key here, and the key is again trxid with
        // idperusahaan.
        String query =
            "CREATE TABLE `keranjang_jualproduk` (\n" +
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
            "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
            "CONSTRAINT `FK_keranjang_JualProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_jualproduk_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_jualproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Same columns as pendapatan plus qpendapatan, a FLOAT(10, 2) allowing up to 8 digits before
     * the point. jenis is checked against pendapatanjenis as in pendapatan.
     */
    private static String keranjangPendapatan () {
        // customerid must match datacustomer and idkas must match kas, with the same
        // RESTRICT-on-delete and CASCADE-on-update pair as pendapatan.
        String query =
            "CREATE TABLE `keranjang_pendapatan` (\n" +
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
            "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
            "CONSTRAINT `FK_keranjang_Pendapatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_pendapatan_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_pendapatan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_pendapatan_jenis` FOREIGN KEY (`jenis`) REFERENCES `pendapatanjenis` (`jenis`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Same columns as beliproduk plus namaproduk. supplierid and produkid must match datasupplier
     * and dataproduk rows at insert time.
     */
    private static String keranjangBeliProduk () {
        // Keyed on trxid and idperusahaan, so a row taking the default trxid needs a distinct
        // second per company.
        String query =
            "CREATE TABLE `keranjang_beliproduk` (\n" +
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
            "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
            "CONSTRAINT `FK_keranjang_BeliProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliproduk_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

    /**
     * Same columns as beliperlengkapan plus namaperlengkapan. The same four parent tables must
     * hold matching rows before an INSERT succeeds.
     */
    private static String keranjangBeliPerlengkapan () {
        // qperlengkapan is FLOAT(10, 2) and the money columns are DOUBLE(16, 2), matching the
        // ranges used in beliperlengkapan.
        String query =
            "CREATE TABLE `keranjang_beliperlengkapan` (\n" +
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
            "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
            "CONSTRAINT `FK_keranjang_BeliPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliperlengkapan_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
            "CONSTRAINT `FK_beliperlengkapan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return query;
    }

}
