/*
 * Builds the MySQL CREATE TABLE statements for a set of tables whose names end in _log, and
 * queryTab returns them together as an ordered list of 21 SQL strings. Each private method returns
 * one fixed statement and runs nothing itself. Every table except data1_log has an idperusahaan
 * column with a foreign key to dataperusahaan(idperusahaan), and none of these statements creates
 * that table, so it has to exist before they run. No statement refers to another table in this
 * list, so the order among them does not affect constraint creation.
 */
package com.ralnovia.zetaccounting.db.update.updatev11.retur;

import java.util.ArrayList;

/**
 * Holds no state and all members are static, so every call yields the same statements and no
 * instance is needed.
 */
public class Log11Retur {

    /**
     * Returns a new list on each call, so a caller may reorder or drop entries without affecting
     * later calls. No statement has IF NOT EXISTS, so MySQL raises an error for any statement
     * whose table already exists in the schema.
     */
    public static ArrayList<String> queryTab() {
        ArrayList<String> query = new ArrayList<>();
        // The four data* tables come first, followed by the transaction logs in alphabetical order
        // of their method names; constraint creation does not depend on this order.
        query.add(dataproduk());
        query.add(dataCustomer());
        query.add(dataSupplier());
        // data1_log is the only table here with no idperusahaan column and no foreign key, so it
        // can be created even when dataperusahaan is absent.
        query.add(data1());
        query.add(bayarUtang());
        query.add(bebanKas());
        query.add(bebanPerlengkapan());
        query.add(bebanProduk());
        query.add(beliPeralatan());
        query.add(beliPerlengkapan());
        query.add(beliProduk());
        query.add(jualProduk());
        query.add(keranjangBeliPerlengkapan());
        query.add(keranjangBeliProduk());
        query.add(keranjangJualProduk());
        query.add(keranjangPendapatan());
        query.add(pendapatan());
        query.add(piutangKas());
        query.add(priveProduk());
        query.add(terimaPiutang());
        query.add(utangKas());
        return query;
    }

    /**
     * Has the same column names, types and order as utangkas_log; only the table and constraint
     * names differ. The key is (trxid, idperusahaan), and trxid is a DATETIME that defaults to the
     * insert time with whole-second precision. Two rows for the same idperusahaan that both take
     * the default within one second therefore get the same key, and the second insert fails with a
     * duplicate-key error.
     */
    private static String bayarUtang() {
        // ON DELETE RESTRICT blocks deleting a dataperusahaan row while rows here still refer to
        // it. ON UPDATE CASCADE rewrites idperusahaan here when it changes there, which also
        // changes this table's primary key values.
        String sql = "CREATE TABLE `bayarutang_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`jum` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_bayarUtang_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * bebankas_log is the only log that lists trxid before tgl, and it names its amount jumkas
     * instead of jum. An INSERT or SELECT * that relies on column position, not names, therefore
     * does not line up with bayarutang_log or piutangkas_log.
     */
    private static String bebanKas() {
        // DOUBLE(16, 2) keeps two digits after the point and up to 14 before it, so the largest
        // magnitude is 99999999999999.99 and a value such as 12.3456 is stored as 12.35. Depending
        // on the server's SQL mode, a value outside that range is either rejected or clipped.
        String sql = "CREATE TABLE `bebankas_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "  `trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP, \n"
                + "  `tgl` DATE NOT NULL, \n"
                + "  `customerid` VARCHAR(50) NOT NULL, \n"
                + "  `ket1` VARCHAR(50) NOT NULL, \n"
                + "  `ket2` VARCHAR(50) NOT NULL, \n"
                + "  `idkas` VARCHAR(50) NOT NULL, \n"
                + "  `jumkas` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_bebanKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * Matches bebanproduk_log, with perlengkapanid, qperlengkapan and jumperlengkapan in place of
     * the produk columns. FLOAT(10,2) keeps two decimals and at most eight digits before the
     * point, so a quantity of 3.14159 is stored as 3.14.
     */
    private static String bebanPerlengkapan() {
        String sql = "CREATE TABLE `bebanperlengkapan_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qperlengkapan` FLOAT(10,2) NOT NULL,\n"
                + "`jumperlengkapan` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_bebanPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * Every column except trxid is NOT NULL with no default, so an insert has to give each one a
     * value. In strict SQL mode, omitting any of them makes the insert fail.
     */
    private static String bebanProduk() {
        String sql = "CREATE TABLE `bebanproduk_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` FLOAT(10,2) NOT NULL,\n"
                + "`jumproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_bebanProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * Unlike the other transaction logs, beliperalatan_log has no trxid column, and its primary
     * key is peralatanid alone. Each peralatanid can therefore appear only once in the whole
     * table, across every idperusahaan. A second row with the same peralatanid is rejected as a
     * duplicate key instead of being added as a new entry.
     */
    private static String beliPeralatan() {
        // Besides qperalatan and jumperalatan it requires harsatperalatan, penyusutan, dis and
        // pembayaran amounts, all DOUBLE(16, 2), plus kode and namaperalatan as VARCHAR(50) text.
        String sql = "CREATE TABLE `beliperalatan_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`peralatanid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaperalatan` VARCHAR(50) NOT NULL,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qperalatan` FLOAT(10,2) NOT NULL,\n"
                + "`harsatperalatan` DOUBLE(16, 2) NOT NULL,\n"
                + "`jumperalatan` DOUBLE(16, 2) NOT NULL,\n"
                + "`penyusutan` DOUBLE(16, 2) NOT NULL,\n"
                + "`dis` DOUBLE(16, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`pembayaran` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`peralatanid`),\n"
                + "CONSTRAINT `FK_beliPeralatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * Uses the same columns and order as beliproduk_log, with the perlengkapan names in place of
     * the produk ones. keranjang_beliperlengkapan_log has these columns too, plus namaperlengkapan
     * after perlengkapanid.
     */
    private static String beliPerlengkapan() {
        String sql = "CREATE TABLE `beliperlengkapan_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qperlengkapan` FLOAT(10,2) NOT NULL,\n"
                + "`dis` DOUBLE(16, 2) NOT NULL,\n"
                + "`jumperlengkapan` DOUBLE(16, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`pembayaran` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_beliPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * keranjang_beliproduk_log repeats this layout with one extra column, namaproduk, inserted
     * after produkid. A positional copy between the two tables therefore shifts every later column
     * by one place.
     */
    private static String beliProduk() {
        String sql = "CREATE TABLE `beliproduk_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` FLOAT(10,2) NOT NULL,\n"
                + "`dis` DOUBLE(16, 2) NOT NULL,\n"
                + "`jumproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`pembayaran` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_beliProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * data1_log is keyed by tgl alone, so it holds at most one row per date, and it has no
     * idperusahaan to separate rows by company. Writing a second row for a date already present
     * fails on the primary key. All 27 columns, tgl and Bulan included, are NOT NULL with no
     * default, so a row needs a value for each.
     */
    private static String data1() {
        // Bulan is a plain signed INT; the (11) is only a display width and does not narrow the
        // range of values it can store.
        String sql = "CREATE TABLE `data1_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`Bulan` INT(11) NOT NULL,\n"
                + "`privekas` DOUBLE(16, 2) NOT NULL,\n"
                + "`priveproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "`privesaldo` DOUBLE(16, 2) NOT NULL,\n"
                + "`sellebih` DOUBLE(16, 2) NOT NULL,\n"
                + "`selkurang` DOUBLE(16, 2) NOT NULL,\n"
                + "`bonussaldo` DOUBLE(16, 2) NOT NULL,\n"
                + "`pendapatan` DOUBLE(16, 2) NOT NULL,\n"
                + "`jualproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "`jualsaldo` DOUBLE(16, 2) NOT NULL,\n"
                + "`disJual` DOUBLE(16, 2) NOT NULL,\n"
                + "`disPendapatan` DOUBLE(16, 2) NOT NULL,\n"
                + "`mjualproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "`mjualsaldo` DOUBLE(16, 2) NOT NULL,\n"
                + "`disbeliProduk` DOUBLE(16, 2) NOT NULL,\n"
                + "`disBeliLengkap` DOUBLE(16, 2) NOT NULL,\n"
                + "`disBeliAlat` DOUBLE(16, 2) NOT NULL,\n"
                + "`bebankas` DOUBLE(16, 2) NOT NULL,\n"
                + "`bebanproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "`bebansaldo` DOUBLE(16, 2) NOT NULL,\n"
                + "`bebanperlengkapan` DOUBLE(16, 2) NOT NULL,\n"
                + "`bebanperalatan` DOUBLE(16, 2) NOT NULL,\n"
                + "`bebanjasa` DOUBLE(16, 2) NOT NULL,\n"
                + "`bebanckas` DOUBLE(16, 2) NOT NULL,\n"
                + "`bebancproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "`bebancperlengkapan` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`tgl`))";
        return sql;
    }


    /**
     * datacustomer_log is keyed by customerid alone, so it holds one row per customerid across all
     * companies. A row with the same customerid under a different idperusahaan is still a
     * duplicate key.
     */
    private static String dataCustomer() {
        // The leading spaces and \n characters inside this string are whitespace to MySQL and do
        // not change the table definition.
        String sql = "CREATE TABLE `datacustomer_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "  `customerid` VARCHAR(50) NOT NULL, \n"
                + "  `nama` VARCHAR(50) NOT NULL, \n"
                + "  `alamat` VARCHAR(50) NOT NULL,\n"
                + "  `tlp` VARCHAR(50) NOT NULL,\n"
                + "  `ket1` VARCHAR(50) NOT NULL, \n"
                + "  `ket2` VARCHAR(50) NOT NULL, \n"
                + "  `paket` DOUBLE(16, 2) NOT NULL, \n"
                + "  `periodelalu` DOUBLE(16, 2) NOT NULL, \n"
                + "  `pendapatan` DOUBLE(16, 2) NOT NULL, \n"
                + "  `piutangkas` DOUBLE(16, 2) NOT NULL, \n"
                + "  `produk` DOUBLE(16, 2) NOT NULL, \n"
                + "  `saldo` DOUBLE(16, 2) NOT NULL, \n"
                + "  `dis` DOUBLE(16, 2) NOT NULL, \n"
                + "  `bebankas` DOUBLE(16, 2) NOT NULL, \n"
                + "  `penerimaan` DOUBLE(16, 2) NOT NULL, \n"
                + "  `sisa` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`customerid`),\n"
                + "CONSTRAINT `FK_dataCustomer_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return sql;
    }


    /**
     * Keyed by supplierid alone, as datacustomer_log is by customerid, so a supplierid can appear
     * only once whichever idperusahaan it belongs to.
     */
    private static String dataSupplier() {
        String sql = "CREATE TABLE `datasupplier_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`nama` VARCHAR(50) NOT NULL,\n"
                + "`alamat` VARCHAR(50) NOT NULL,\n"
                + "`tlp` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`periodelalu` DOUBLE(16, 2) NOT NULL,\n"
                + "`produk` DOUBLE(16, 2) NOT NULL,\n"
                + "`saldo` DOUBLE(16, 2) NOT NULL,\n"
                + "`perlengkapan` DOUBLE(16, 2) NOT NULL,\n"
                + "`peralatan` DOUBLE(16, 2) NOT NULL,\n"
                + "`jasa` DOUBLE(16, 2) NOT NULL,\n"
                + "`kas` DOUBLE(16, 2) NOT NULL,\n"
                + "`dis` DOUBLE(16, 2) NOT NULL,\n"
                + "`pembayaran` DOUBLE(16, 2) NOT NULL,\n"
                + "`sisa` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`supplierid`),\n"
                + "CONSTRAINT `FK_dataSupplier_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return sql;
    }

    /**
     * Keyed by produkid alone, so one row per produkid across all companies. The columns modal,
     * grosir, eceran, mawal and mstok are DOUBLE(16, 2), while qawal, beli, jual, prive, beban and
     * stok are FLOAT(10,2). A FLOAT holds about seven significant digits, so a value such as
     * 12345678.91 in those columns is not stored exactly.
     */
    private static String dataproduk() {
        String sql = "CREATE TABLE `dataproduk_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`modal` DOUBLE(16, 2) NOT NULL,\n"
                + "`grosir` DOUBLE(16, 2) NOT NULL,\n"
                + "`eceran` DOUBLE(16, 2) NOT NULL,\n"
                + "`qawal` FLOAT(10,2) NOT NULL,\n"
                + "`mawal` DOUBLE(16, 2) NOT NULL,\n"
                + "`beli` FLOAT(10,2) NOT NULL,\n"
                + "`jual` FLOAT(10,2) NOT NULL,\n"
                + "`prive` FLOAT(10,2) NOT NULL,\n"
                + "`beban` FLOAT(10,2) NOT NULL,\n"
                + "`stok` FLOAT(10,2) NOT NULL,\n"
                + "`mstok` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`produkid`),\n"
                + "CONSTRAINT `FK_dataproduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return sql;
    }

    /**
     * keranjang_jualproduk_log has exactly this column list plus namaproduk after produkid. Along
     * with the sale columns, each row also requires a ketbeban text and a jumbeban amount.
     */
    private static String jualProduk() {
        String sql = "CREATE TABLE `jualproduk_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` FLOAT(10,2) NOT NULL,\n"
                + "`mjualproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "`dis` DOUBLE(16, 2) NOT NULL,\n"
                + "`jumproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "`ketbeban` VARCHAR(50) NOT NULL,\n"
                + "`jumbeban` DOUBLE(16, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`penerimaan` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_jualProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * MySQL requires foreign key constraint names to be unique within a schema, which is why each
     * statement here has its own FK_ name. A table added to this list needs a name that no other
     * constraint in the schema uses.
     */
    private static String keranjangBeliPerlengkapan() {
        String sql = "CREATE TABLE `keranjang_beliperlengkapan_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
                + "`namaperlengkapan` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qperlengkapan` FLOAT(10,2) NOT NULL,\n"
                + "`dis` DOUBLE(16, 2) NOT NULL,\n"
                + "`jumperlengkapan` DOUBLE(16, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`pembayaran` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_keranjang_BeliPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * Uses the same (trxid, idperusahaan) key as the other trxid logs, so it holds one row per
     * company per second whenever trxid comes from its default.
     */
    private static String keranjangBeliProduk() {
        String sql = "CREATE TABLE `keranjang_beliproduk_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` FLOAT(10,2) NOT NULL,\n"
                + "`dis` DOUBLE(16, 2) NOT NULL,\n"
                + "`jumproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`pembayaran` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_keranjang_BeliProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * At 17 columns this is the widest of the keranjang tables. It matches jualproduk_log column
     * for column, apart from namaproduk after produkid.
     */
    private static String keranjangJualProduk() {
        String sql = "CREATE TABLE `keranjang_jualproduk_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` FLOAT(10,2) NOT NULL,\n"
                + "`mjualproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "`dis` DOUBLE(16, 2) NOT NULL,\n"
                + "`jumproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "`ketbeban` VARCHAR(50) NOT NULL,\n"
                + "`jumbeban` DOUBLE(16, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`penerimaan` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_keranjang_JualProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * Matches pendapatan_log except for the added qpendapatan FLOAT(10,2) column between jenis and
     * ket1. Every column from ket1 onward therefore sits one position later than in
     * pendapatan_log.
     */
    private static String keranjangPendapatan() {
        String sql = "CREATE TABLE `keranjang_pendapatan_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`qpendapatan` FLOAT(10,2) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jumpendapatan` DOUBLE(16, 2) NOT NULL,\n"
                + "`dis` DOUBLE(16, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`penerimaan` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_keranjang_Pendapatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * The text columns are VARCHAR(50). A longer value makes the insert fail in strict mode;
     * otherwise MySQL truncates it to 50 characters and issues a warning.
     */
    private static String pendapatan() {
        String sql = "CREATE TABLE `pendapatan_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jumpendapatan` DOUBLE(16, 2)  NOT NULL,\n"
                + "`dis` DOUBLE(16, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`penerimaan` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_pendapatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * Has the same columns and order as terimapiutang_log, both with a customerid column; only the
     * table and constraint names differ.
     */
    private static String piutangKas() {
        String sql = "CREATE TABLE `piutangkas_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`jum` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_piutangKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * priveproduk_log is the only trxid log with neither a customerid nor a supplierid column. It
     * also has no idkas, so its row holds only produkid, qproduk and nilaiproduk besides the
     * shared fields.
     */
    private static String priveProduk() {
        String sql = "CREATE TABLE `priveproduk_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` FLOAT(10,2) NOT NULL,\n"
                + "`nilaiproduk` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_priveProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * Shares its layout with piutangkas_log, so the amount column is jum, not jumkas as in
     * bebankas_log.
     */
    private static String terimaPiutang() {
        String sql = "CREATE TABLE `terimapiutang_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`jum` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_terimaPiutang_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }

    /**
     * This is the last statement queryTab adds. Its layout matches bayarutang_log, with supplierid
     * as the id column and jum as the required amount.
     */
    private static String utangKas() {
        String sql = "CREATE TABLE `utangkas_log` (\n"
                + "`idperusahaan` VARCHAR(50) NOT NULL,\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`jum` DOUBLE(16, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`, `idperusahaan`),\n"
                + "CONSTRAINT `FK_utangKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"
                + ")";
        return sql;
    }
}
