/*
 * Builds the SQL that creates a 33-table accounting schema and returns it as a list of CREATE
 * TABLE strings, one per private builder method. queryTab is the only entry point: it calls each
 * builder once, in a fixed sequence, and returns the strings in that sequence for a caller to
 * execute. The class keeps no state and runs no SQL itself. Every table except data1 and bbu has
 * an idperusahaan column with a foreign key to dataperusahaan, and most transaction tables also
 * link to master tables such as datacustomer, datasupplier, dataproduk and jeniskas. The bbu
 * statement uses bracket quoting and a column-level ON CONFLICT clause, which are SQLite syntax,
 * so the set as a whole targets SQLite.
 */
package com.ralnovia.zetaccounting.db.update.updatev9;

import java.util.ArrayList;

/**
 * All builders are private and static, so a caller cannot ask for one table's statement on its
 * own. queryTab returns the full set, and a caller that needs less must filter the list it gets
 * back.
 */
public class TabV9 {
    /**
     * Each call makes a new ArrayList and fills it with the 33 builder results. The returned list
     * is mutable and belongs to the caller, so adding, removing or reordering entries does not
     * affect later calls. No string ends in a semicolon, so each entry is a single statement that
     * can go to a one-statement execute call.
     */
    public static ArrayList<String> queryTab(){
        ArrayList<String> qS = new ArrayList<>();

        // data1 and bbu (added at position 8) have no foreign keys at all, so they can be created
        // whether or not any other table exists.
        qS.add(data1());
        // The master tables datacustomer, dataperalatan, dataperalatanrusak, dataperlengkapan,
        // dataproduk and datasupplier come next. Each refers only to dataperusahaan, which none of
        // these 33 statements creates, so that table must exist before rows are written while
        // foreign keys are enforced.
        qS.add(dataCustomer());
        qS.add(dataPeralatan());
        qS.add(dataPeralatanRusak());
        qS.add(dataPerlengkapan());
        qS.add(dataproduk());
        qS.add(dataSupplier());
        qS.add(bbu());
        // From here on most tables reference jeniskas, which is only added second to last. Running
        // the list in order therefore depends on the engine accepting a foreign key to a table not
        // yet created. SQLite does, because it checks the parent table only when rows change, not
        // at CREATE TABLE.
        qS.add(bebanKas());
        qS.add(bebanPeralatan());
        qS.add(bebanPerlengkapan());
        qS.add(bebanProduk());
        qS.add(beliPeralatan());
        qS.add(beliPerlengkapan());
        qS.add(beliProduk());
        qS.add(jualProduk());
        qS.add(kasAwal());
        // pendapatan references pendapatanjenis.jenis one entry before pendapatanjenis is created.
        // This works for the same reason as the jeniskas references above.
        qS.add(pendapatan());
        qS.add(pendapatanJenis());
        qS.add(peralatanAwal());
        qS.add(priveKas());
        qS.add(priveProduk());
        qS.add(selisihKas());
        qS.add(utangKas());
        qS.add(piutangKas());
        qS.add(bayarUtang());
        qS.add(terimaPiutang());
        // The four keranjang_ tables follow the tables whose columns they repeat: jualproduk,
        // beliproduk, beliperlengkapan and pendapatan. They add a name column (or qpendapatan) and
        // point at the same parent tables with the same foreign key rules.
        qS.add(keranjangJualProduk());
        qS.add(keranjangBeliProduk());
        qS.add(keranjangBeliPerlengkapan());
        qS.add(keranjangPendapatan());
        // jeniskas is keyed on idkas alone and is the parent for every idkas, sumber and tujuan
        // column in the list.
        qS.add(jenisKas());
        qS.add(transferKas());

        // The list holds exactly 33 entries in the order of the add calls above, and every entry
        // is non-null because every builder returns a literal.
        return qS;
    }

    /**
     * bayarutang records one amount jum per row, linked to a supplier in datasupplier and an idkas
     * in jeniskas.
     */
    private static String bayarUtang() {
        // trxid has DEFAULT CURRENT_TIMESTAMP and is part of the key (trxid, idperusahaan).
        // SQLite's CURRENT_TIMESTAMP has one-second resolution, so two rows for the same
        // idperusahaan inserted in the same second without an explicit trxid, both stamped
        // 10:15:07, get the same key, and the second insert fails. Most transaction tables below
        // share this key shape. ON DELETE RESTRICT refuses to delete a supplier, jeniskas or
        // company row still referenced here, and ON UPDATE CASCADE rewrites the referencing column
        // when the parent key changes, but only on connections that have foreign key enforcement
        // switched on.
        return "CREATE TABLE `bayarutang` (\n" +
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
                "CONSTRAINT `FK_bayarutang_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_bayarutang_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * bbu stands apart from the other tables: it has bracket-quoted names, no idperusahaan column
     * and no foreign keys, so no other table constrains its rows.
     */
    private static String bbu() {
        // lineid is the sole key. Because it is declared INT(11) rather than INTEGER, SQLite does
        // not make it an alias of the rowid, and since it is NOT NULL the caller must supply it on
        // every insert. The ON CONFLICT IGNORE on d and k governs their NOT NULL check: an insert
        // that gives d or k as NULL is dropped silently with no error, while a NULL in any other
        // column still makes the insert fail. Under SQLite, DOUBLE(16, 2) only selects REAL
        // affinity, so values are not rounded to two places; the same holds for every DOUBLE and
        // FLOAT column in this class.
        return "CREATE TABLE [bbu](\n" +
                "  [nomor] INT(11) NOT NULL, \n" +
                "  [lineid] INT(11) PRIMARY KEY NOT NULL, \n" +
                "  [akun] VARCHAR(50) NOT NULL, \n" +
                "  [halsumber] VARCHAR(50) NOT NULL, \n" +
                "  [dk] TINYINT(1) NOT NULL, \n" +
                "  [kd] TINYINT(1) NOT NULL, \n" +
                "  [ket1] VARCHAR(50) NOT NULL, \n" +
                "  [ket2] VARCHAR(50) NOT NULL, \n" +
                "  [ket3] VARCHAR(50) NOT NULL, \n" +
                "  [d] DOUBLE(16, 2) NOT NULL ON CONFLICT IGNORE, \n" +
                "  [k] DOUBLE(16, 2) NOT NULL ON CONFLICT IGNORE)";
    }

    /**
     * bebankas links each row to a customer in datacustomer and an idkas in jeniskas, with the
     * amount in jumkas. Its key is (trxid, idperusahaan), with the same same-second collision rule
     * described for bayarutang.
     */
    private static String bebanKas() {
        // Columns here list trxid before tgl, unlike most other tables. Inserts that name their
        // columns are unaffected, but an INSERT without a column list must give values in this
        // table's own order.
        return "CREATE TABLE `bebankas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "  `trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP, \n" +
                "  `tgl` DATE NOT NULL, \n" +
                "  `customerid` VARCHAR(50) NOT NULL, \n" +
                "  `ket1` VARCHAR(50) NOT NULL, \n" +
                "  `ket2` VARCHAR(50) NOT NULL, \n" +
                "  `idkas` VARCHAR(50) NOT NULL, \n" +
                "  `jumkas` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
                "CONSTRAINT `FK_bebanKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "  CONSTRAINT `FK_bebankas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "  CONSTRAINT `FK_bebankas_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * The statement creates bebanperalatanrusak, not a table named after the method. Its key is
     * (rusakid, idperusahaan), where rusakid is the timestamp column, and it links peralatanid to
     * dataperalatan and idkas to jeniskas.
     */
    private static String bebanPeralatan() {
        // qrusak is FLOAT(10,2) and asuransi is DOUBLE(16, 2). Under SQLite both only get REAL
        // affinity, so neither is limited to two decimals.
        return "CREATE TABLE `bebanperalatanrusak` (\n" +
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
                "CONSTRAINT `FK_peralatanrusak_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_peralatanrusak_dataperalatan` FOREIGN KEY (`peralatanid`) REFERENCES `dataperalatan` (`peralatanid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * bebanperlengkapan links a customer and a dataperlengkapan row but has no idkas column, so,
     * unlike bebankas, its rows are not tied to any jeniskas account.
     */
    private static String bebanPerlengkapan() {
        return "CREATE TABLE `bebanperlengkapan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperlengkapan` FLOAT(10,2) NOT NULL,\n" +
                "`jumperlengkapan` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
                "CONSTRAINT `FK_bebanPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_bebanperlengkapan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_bebanperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * bebanproduk has the same shape as bebanperlengkapan with produkid and dataproduk in place of
     * the perlengkapan columns: a customer link, a quantity qproduk, an amount jumproduk and no
     * jeniskas link.
     */
    private static String bebanProduk() {
        return "CREATE TABLE `bebanproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` FLOAT(10,2) NOT NULL,\n" +
                "`jumproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
                "CONSTRAINT `FK_bebanProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_bebanproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_bebanproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * beliperalatan is keyed on peralatanid alone rather than on a timestamp and company. At most
     * one row can exist per peralatanid across all companies, so a second purchase row with an id
     * already present fails.
     */
    private static String beliPeralatan() {
        // peralatanid here has no foreign key to dataperalatan, unlike the produkid and
        // perlengkapanid columns of beliproduk and beliperlengkapan. Only idperusahaan, idkas and
        // supplierid are checked against parent tables.
        return "CREATE TABLE `beliperalatan` (\n" +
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
                "PRIMARY KEY (`peralatanid`),\n" +
                "CONSTRAINT `FK_beliPeralatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_beliperalatan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_beliperalatan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * beliperlengkapan carries four foreign keys: company, jeniskas, dataperlengkapan and
     * datasupplier. An insert is accepted only when all four parents exist, provided foreign keys
     * are enforced.
     */
    private static String beliPerlengkapan() {
        return "CREATE TABLE `beliperlengkapan` (\n" +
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
                "CONSTRAINT `FK_beliperlengkapan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_beliperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_beliperlengkapan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * beliproduk mirrors beliperlengkapan column for column with produkid and qproduk and
     * jumproduk. Its four foreign keys point at the company, jeniskas, dataproduk and datasupplier
     * tables.
     */
    private static String beliProduk() {
        return "CREATE TABLE `beliproduk` (\n" +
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
                "CONSTRAINT `FK_beliproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_beliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_beliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * data1 has no idperusahaan column and is keyed on tgl alone, so it holds at most one row per
     * date across the whole database. A second insert for a date already present fails.
     */
    private static String data1() {
        // All 27 columns are NOT NULL with no defaults: tgl, Bulan and 25 DOUBLE totals. Every
        // insert must therefore supply all 27 values, including zeros for unused totals. SQLite
        // compares identifiers case-insensitively, so the mixed-case names such as Bulan and
        // disJual can be written in any case in queries.
        return "CREATE TABLE `data1` (\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`Bulan` INT(11) NOT NULL,\n" +
                "`privekas` DOUBLE(16, 2) NOT NULL,\n" +
                "`priveproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`privesaldo` DOUBLE(16, 2) NOT NULL,\n" +
                "`sellebih` DOUBLE(16, 2) NOT NULL,\n" +
                "`selkurang` DOUBLE(16, 2) NOT NULL,\n" +
                "`bonussaldo` DOUBLE(16, 2) NOT NULL,\n" +
                "`pendapatan` DOUBLE(16, 2) NOT NULL,\n" +
                "`jualproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`jualsaldo` DOUBLE(16, 2) NOT NULL,\n" +
                "`disJual` DOUBLE(16, 2) NOT NULL,\n" +
                "`disPendapatan` DOUBLE(16, 2) NOT NULL,\n" +
                "`mjualproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`mjualsaldo` DOUBLE(16, 2) NOT NULL,\n" +
                "`disbeliProduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`disBeliLengkap` DOUBLE(16, 2) NOT NULL,\n" +
                "`disBeliAlat` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebankas` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebanproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebansaldo` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebanperlengkapan` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebanperalatan` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebanjasa` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebanckas` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebancproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebancperlengkapan` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`tgl`))";
    }

    /**
     * datacustomer is keyed on customerid alone, not on customerid plus idperusahaan, so a
     * customerid can belong to only one company. It is the parent for the customerid columns of
     * bebankas, bebanperlengkapan, bebanproduk, jualproduk, pendapatan, piutangkas, terimapiutang
     * and the keranjang tables that have one.
     */
    private static String dataCustomer() {
        // Each of the 17 columns is NOT NULL with no default, so an insert must give every value,
        // including the ten DOUBLE totals. Under SQLite, VARCHAR(50) has TEXT affinity and its
        // length is not enforced, so longer strings are stored whole.
        return "CREATE TABLE `datacustomer` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "  `customerid` VARCHAR(50) NOT NULL, \n" +
                "  `nama` VARCHAR(50) NOT NULL, \n" +
                "  `alamat` VARCHAR(50) NOT NULL,\n" +
                "  `tlp` VARCHAR(50) NOT NULL,\n" +
                "  `ket1` VARCHAR(50) NOT NULL, \n" +
                "  `ket2` VARCHAR(50) NOT NULL, \n" +
                "  `paket` DOUBLE(16, 2) NOT NULL, \n" +
                "  `periodelalu` DOUBLE(16, 2) NOT NULL, \n" +
                "  `pendapatan` DOUBLE(16, 2) NOT NULL, \n" +
                "  `piutangkas` DOUBLE(16, 2) NOT NULL, \n" +
                "  `produk` DOUBLE(16, 2) NOT NULL, \n" +
                "  `saldo` DOUBLE(16, 2) NOT NULL, \n" +
                "  `dis` DOUBLE(16, 2) NOT NULL, \n" +
                "  `bebankas` DOUBLE(16, 2) NOT NULL, \n" +
                "  `penerimaan` DOUBLE(16, 2) NOT NULL, \n" +
                "  `sisa` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`customerid`),\n" +
                "CONSTRAINT `FK_dataCustomer_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * dataperalatan is keyed on peralatanid alone and is the parent for the peralatanid column of
     * bebanperalatanrusak. beliperalatan and peralatanawal share this key column but do not
     * reference this table.
     */
    private static String dataPeralatan() {
        // tglpenyusutanakhir is a NOT NULL DATE with no default, so even a newly added item needs
        // a value for it at insert time. stok and qrusak are FLOAT(10,2), while the other numeric
        // columns are DOUBLE(16, 2).
        return "CREATE TABLE `dataperalatan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
                "`harsat` DOUBLE(16, 2) NOT NULL,\n" +
                "`stok` FLOAT(10,2) NOT NULL,\n" +
                "`mstok` DOUBLE(16, 2) NOT NULL,\n" +
                "`penyusutan` DOUBLE(16, 2) NOT NULL,\n" +
                "`penyusutanakhir` DOUBLE(16, 2) NOT NULL,\n" +
                "`estimasi` DOUBLE(16, 2) NOT NULL,\n" +
                "`totalpenyusutan` DOUBLE(16, 2) NOT NULL,\n" +
                "`tglpenyusutanakhir` DATE NOT NULL,\n" +
                "`penyusutanrusak` DOUBLE(16, 2) NOT NULL,\n" +
                "`qrusak` FLOAT(10,2) NOT NULL,\n" +
                "`mrusak` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebanrusak` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`peralatanid`),\n" +
                "CONSTRAINT `FK_dataPeralatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * dataperalatanrusak has the same (rusakid, idperusahaan) key as bebanperalatanrusak. Its only
     * foreign key is the company link, so its peralatanid is not checked against dataperalatan.
     */
    private static String dataPeralatanRusak() {
        return "CREATE TABLE `dataperalatanrusak` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`jumlah` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`rusakid`, `idperusahaan`),\n" +
                "CONSTRAINT `FK_dataPeralatanRusak_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * dataperlengkapan is keyed on perlengkapanid alone and is the parent for the perlengkapanid
     * columns of bebanperlengkapan, beliperlengkapan and keranjang_beliperlengkapan. Because kode
     * has no unique constraint, two rows may share a kode.
     */
    private static String dataPerlengkapan() {
        return "CREATE TABLE `dataperlengkapan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaperlengkapan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`harsat` DOUBLE(16, 2) NOT NULL,\n" +
                "`qawal` FLOAT(10,2) NOT NULL,\n" +
                "`mawal` DOUBLE(16, 2) NOT NULL,\n" +
                "`beli` FLOAT(10,2) NOT NULL,\n" +
                "`beban` FLOAT(10,2) NOT NULL,\n" +
                "`stok` FLOAT(10,2) NOT NULL,\n" +
                "`mstok` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`perlengkapanid`),\n" +
                "CONSTRAINT `FK_dataPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * datasupplier is keyed on supplierid alone and is the parent for the supplierid columns of
     * bayarutang, beliperalatan, beliperlengkapan, beliproduk, utangkas and the keranjang_beli
     * tables. All 17 columns are NOT NULL with no defaults.
     */
    private static String dataSupplier() {
        return "CREATE TABLE `datasupplier` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`nama` VARCHAR(50) NOT NULL,\n" +
                "`alamat` VARCHAR(50) NOT NULL,\n" +
                "`tlp` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`periodelalu` DOUBLE(16, 2) NOT NULL,\n" +
                "`produk` DOUBLE(16, 2) NOT NULL,\n" +
                "`saldo` DOUBLE(16, 2) NOT NULL,\n" +
                "`perlengkapan` DOUBLE(16, 2) NOT NULL,\n" +
                "`peralatan` DOUBLE(16, 2) NOT NULL,\n" +
                "`jasa` DOUBLE(16, 2) NOT NULL,\n" +
                "`kas` DOUBLE(16, 2) NOT NULL,\n" +
                "`dis` DOUBLE(16, 2) NOT NULL,\n" +
                "`pembayaran` DOUBLE(16, 2) NOT NULL,\n" +
                "`sisa` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`supplierid`),\n" +
                "CONSTRAINT `FK_dataSupplier_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * dataproduk is keyed on produkid alone and is the parent for produkid in bebanproduk,
     * beliproduk, jualproduk, priveproduk and the keranjang product tables. Changing a produkid
     * here cascades into those rows, and deleting a referenced product is refused while
     * enforcement is on.
     */
    private static String dataproduk() {
        // qawal, beli, jual, prive, beban and stok are FLOAT(10,2), while modal, grosir, eceran,
        // mawal and mstok are DOUBLE(16, 2). kode is not unique.
        return "CREATE TABLE `dataproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaproduk` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`modal` DOUBLE(16, 2) NOT NULL,\n" +
                "`grosir` DOUBLE(16, 2) NOT NULL,\n" +
                "`eceran` DOUBLE(16, 2) NOT NULL,\n" +
                "`qawal` FLOAT(10,2) NOT NULL,\n" +
                "`mawal` DOUBLE(16, 2) NOT NULL,\n" +
                "`beli` FLOAT(10,2) NOT NULL,\n" +
                "`jual` FLOAT(10,2) NOT NULL,\n" +
                "`prive` FLOAT(10,2) NOT NULL,\n" +
                "`beban` FLOAT(10,2) NOT NULL,\n" +
                "`stok` FLOAT(10,2) NOT NULL,\n" +
                "`mstok` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`produkid`),\n" +
                "CONSTRAINT `FK_dataproduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * jeniskas is keyed on idkas alone, so an idkas value is unique across all companies. Because
     * every child uses ON UPDATE CASCADE, renaming an idkas rewrites it in each referencing row,
     * and transferkas has two such columns.
     */
    private static String jenisKas() {
        // Lines use tab indentation, which SQL treats as whitespace, so it has no effect on the
        // statement. d and k are NOT NULL with no default, so an insert must give both values,
        // zero included.
        return "CREATE TABLE `jeniskas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "\t`idkas` VARCHAR(50) NOT NULL,\n" +
                "\t`kodekas` VARCHAR(50) NOT NULL,\n" +
                "\t`kategori` VARCHAR(50) NOT NULL,\n" +
                "\t`atasnama` VARCHAR(50) NOT NULL,\n" +
                "\t`ket1` VARCHAR(50) NOT NULL,\n" +
                "\t`ket2` VARCHAR(50) NOT NULL,\n" +
                "\t`d` DOUBLE(16, 2) NOT NULL,\n" +
                "\t`k` DOUBLE(16, 2) NOT NULL,\n" +
                "\tPRIMARY KEY (`idkas`), \n" +
                "CONSTRAINT `FK_jenisKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n" +
                ")";
    }

    /**
     * jualproduk carries four foreign keys: company, jeniskas, datacustomer and dataproduk. Its
     * rows also hold a text ketbeban and an amount jumbeban alongside the sale amounts.
     */
    private static String jualProduk() {
        return "CREATE TABLE `jualproduk` (\n" +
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
                "CONSTRAINT `FK_jualproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_jualproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * kasawal links each row to one idkas in jeniskas and stores a single amount in nilai. It has
     * no customer or supplier link.
     */
    private static String kasAwal() {
        return "CREATE TABLE `kasawal` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`nilai` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
                "CONSTRAINT `FK_kasAwal_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_kasawal_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * keranjang_beliperlengkapan repeats the beliperlengkapan columns plus namaperlengkapan, with
     * the same (trxid, idperusahaan) key and the same four parent tables.
     */
    private static String keranjangBeliPerlengkapan() {
        // Apart from the company link, its constraint names are the same as those in
        // beliperlengkapan. SQLite allows that, so both tables can exist side by side.
        return "CREATE TABLE `keranjang_beliperlengkapan` (\n" +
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
                "CONSTRAINT `FK_beliperlengkapan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_beliperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_beliperlengkapan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * keranjang_beliproduk repeats the beliproduk columns plus namaproduk, with the same key and
     * the same parents: company, jeniskas, dataproduk and datasupplier.
     */
    private static String keranjangBeliProduk() {
        return "CREATE TABLE `keranjang_beliproduk` (\n" +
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
                "CONSTRAINT `FK_beliproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_beliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_beliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * keranjang_jualproduk repeats the jualproduk columns plus namaproduk. It reuses jualproduk's
     * constraint names for its jeniskas, customer and product links.
     */
    private static String keranjangJualProduk() {
        return "CREATE TABLE `keranjang_jualproduk` (\n" +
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
                "CONSTRAINT `FK_jualproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_jualproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * keranjang_pendapatan repeats the pendapatan columns plus a quantity qpendapatan. Its jenis
     * must match a pendapatanjenis row when foreign keys are enforced.
     */
    private static String keranjangPendapatan() {
        return "CREATE TABLE `keranjang_pendapatan` (\n" +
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
                "CONSTRAINT `FK_pendapatan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_pendapatan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_pendapatan_jenis` FOREIGN KEY (`jenis`) REFERENCES `pendapatanjenis` (`jenis`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * pendapatan links each row to a customer, a jeniskas account and a pendapatanjenis row
     * through jenis. All four parents, the company included, must exist for an insert to pass with
     * enforcement on.
     */
    private static String pendapatan() {
        // jumpendapatan has two spaces before NOT NULL. SQL ignores the extra space, so the column
        // definition matches the others.
        return "CREATE TABLE `pendapatan` (\n" +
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
                "CONSTRAINT `FK_pendapatan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_pendapatan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_pendapatan_jenis` FOREIGN KEY (`jenis`) REFERENCES `pendapatanjenis` (`jenis`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * pendapatanjenis is keyed on jenis alone. That key is what lets pendapatan and
     * keranjang_pendapatan reference it, since a foreign key's parent column must be a primary key
     * or unique.
     */
    private static String pendapatanJenis() {
        return "CREATE TABLE `pendapatanjenis` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "\t`jenis` VARCHAR(50) NOT NULL,\n" +
                "\t`nama` VARCHAR(50) NOT NULL,\n" +
                "\t`harga` DOUBLE(16, 2) NOT NULL,\n" +
                "\t`ket` VARCHAR(50) NOT NULL,\n" +
                "\tPRIMARY KEY (`jenis`),\n" +
                "CONSTRAINT `FK_pendapatanJenis_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * peralatanawal is keyed on peralatanid alone, like dataperalatan and beliperalatan, but has
     * no foreign key to either, so the three tables can hold different peralatanid sets.
     */
    private static String peralatanAwal() {
        // The string ends in a closing parenthesis followed by a space. SQLite ignores trailing
        // whitespace, so the statement parses the same as the others.
        return "CREATE TABLE `peralatanawal` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`harga` DOUBLE(16, 2) NOT NULL,\n" +
                "`penyusutan` DOUBLE(16, 2) NOT NULL,\n" +
                "`qawal` FLOAT(10,2) NOT NULL,\n" +
                "`mawal` DOUBLE(16, 2) NOT NULL,\n" +
                "`estimasi` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`peralatanid`),\n" +
                "CONSTRAINT `FK_peralatanAwal_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE) ";
    }

    /**
     * piutangkas links each row to a customer and a jeniskas account, with one amount jum. Its key
     * is (trxid, idperusahaan) with a timestamp default.
     */
    private static String piutangKas() {
        return "CREATE TABLE `piutangkas` (\n" +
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
                "CONSTRAINT `FK_piutangkas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_piutangkas_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * privekas links each row to one jeniskas account and stores one amount jumlah. It has no
     * customer, supplier or product link.
     */
    private static String priveKas() {
        return "CREATE TABLE `privekas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jumlah` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
                "CONSTRAINT `FK_priveKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_privekas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * priveproduk links to dataproduk but has no idkas column, so its rows do not touch any
     * jeniskas account. It records qproduk and nilaiproduk per row.
     */
    private static String priveProduk() {
        return "CREATE TABLE `priveproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` FLOAT(10,2) NOT NULL,\n" +
                "`nilaiproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
                "CONSTRAINT `FK_priveProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_priveproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * selisihkas holds both lebih and kurang in each row, and both are NOT NULL with no default,
     * so an insert must give a value for each, zero included.
     */
    private static String selisihKas() {
        return "CREATE TABLE `selisihkas` (\n" +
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
                "CONSTRAINT `FK_selisihkas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * terimapiutang links each row to a customer and a jeniskas account, with the same (trxid,
     * idperusahaan) key as piutangkas.
     */
    private static String terimaPiutang() {
        // The customer link has no ON DELETE clause, so SQLite's default NO ACTION applies.
        // Deleting a referenced customer is still refused, but the check runs at the end of the
        // statement rather than at once.
        return "CREATE TABLE `terimapiutang` (\n" +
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
                "CONSTRAINT `FK_terumapiutang_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_terimapiutang_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON UPDATE CASCADE)";
    }

    /**
     * transferkas has two foreign keys into jeniskas: sumber and tujuan each must name an existing
     * idkas. One amount jum is stored per row.
     */
    private static String transferKas() {
        return "CREATE TABLE `transferkas` (\n" +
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
                "CONSTRAINT `FK_sumbertransferkas_jeniskas` FOREIGN KEY (`sumber`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_tujuantransferkas_jeniskas` FOREIGN KEY (`tujuan`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * utangkas links each row to a supplier in datasupplier and a jeniskas account, with one
     * amount jum under the usual (trxid, idperusahaan) key.
     */
    private static String utangKas() {
        return "CREATE TABLE `utangkas` (\n" +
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
                "CONSTRAINT `FK_utangkas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_utangkas_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
}
