/*
 * Holds the MySQL-style CREATE TABLE statements for a schema shared by many companies and returns
 * them as one ordered list. queryTab is the only entry point. It calls each private builder once
 * and appends the string that builder returns. The builders share no state and only repeat the
 * same conventions: every table but dataperusahaan has an idperusahaan column with a foreign key
 * to dataperusahaan, and most of the others key their rows on a DATETIME that defaults to the
 * insert time, paired with idperusahaan. Nothing here opens a connection or runs a statement; the
 * methods only build text.
 */
package com.ralnovia.zetaccounting.db.update.updatev8;

import java.util.ArrayList;

/**
 * Has no fields and only static methods, so callers never create an instance and no call changes
 * what another call returns.
 */
public class TabV8 {
    /**
     * Builds a new ArrayList on every call and fills it with 33 statements in three blocks
     * separated by blank lines: nine, then fifteen, then nine. Each private builder is called
     * exactly once. Each element is one complete CREATE TABLE statement with no trailing
     * semicolon. Because every call returns a new list, a caller may reorder or trim it without
     * changing later results. No statement says IF NOT EXISTS, so running the list against a
     * database that already holds one of these tables fails on that statement.
     */
    public static ArrayList<String> queryTab(){
        ArrayList<String> list = new ArrayList<>();
        // dataperusahaan goes first because every other statement in the list declares a foreign
        // key to it. With foreign key checks on, MySQL's InnoDB engine rejects a foreign key that
        // points at a table that does not exist yet, so moving this line down would make the
        // creates placed above it fail.
        list.add(dataPerusahaan());
        // datacustomer, dataperalatan, dataperlengkapan, dataproduk and datasupplier are all
        // created in this first block, ahead of the later tables that hold foreign keys to them.
        list.add(dataCustomer());
        list.add(dataMember());
        list.add(dataPeralatan());
        list.add(dataPeralatanRusak());
        list.add(dataPerlengkapan());
        list.add(dataproduk());
        list.add(dataSupplier());
        // pendapatanjenis is created here, ahead of pendapatan and keranjang_pendapatan further
        // down, because their jenis column references it.
        list.add(pendapatanJenis());

        // In this middle block every table has its own time-based key column (trxid, or rusakid
        // for bebanperalatanrusak). The two exceptions are beliperalatan and peralatanawal, which
        // are keyed on peralatanid alone.
        list.add(bebanKas());
        list.add(bebanPeralatan());
        list.add(bebanPerlengkapan());
        list.add(bebanProduk());
        list.add(beliPeralatan());
        list.add(beliPerlengkapan());
        list.add(beliProduk());
        list.add(jualProduk());
        list.add(kasAwal());
        list.add(pendapatan());
        list.add(peralatanAwal());
        list.add(priveKas());
        list.add(priveProduk());
        list.add(selisihKas());
        list.add(utangKas());

        // The last block adds more trxid-keyed tables. It includes the four keranjang_ tables,
        // each of which repeats the columns of jualproduk, beliproduk, beliperlengkapan or
        // pendapatan plus one extra column. It ends with jeniskas and transferkas.
        list.add(piutangKas());
        list.add(bayarUtang());
        list.add(terimaPiutang());
        list.add(keranjangJualProduk());
        list.add(keranjangBeliProduk());
        list.add(keranjangBeliPerlengkapan());
        list.add(keranjangPendapatan());
        list.add(jenisKas());
        list.add(transferKas());
        return list;
    }

    /**
     * Builds bayarutang, which allows one row per company per trxid. A DATETIME with no fractional
     * precision holds whole seconds, so two inserts for the same idperusahaan that both rely on
     * the CURRENT_TIMESTAMP default within one second get the same key, and the second is rejected
     * as a duplicate. jum is FLOAT(13, 2): up to eleven digits before the point and two after,
     * rounded when stored, so 12.3456 is kept as 12.35. Nothing in the schema stops a negative
     * amount. supplierid and idkas must already exist in datasupplier and jeniskas.
     */
    private static String bayarUtang(){
        return "CREATE TABLE `bayarutang` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_bayarUtang_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bayarutang_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bayarutang_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Same shape as bayarutang, but tied to datacustomer through customerid, with the amount in
     * jumkas. ON UPDATE CASCADE means a key change upstream rewrites rows here: changing
     * customerid C1 to C7 in datacustomer turns every bebankas row holding C1 into C7. ON DELETE
     * RESTRICT refuses to delete C1 while any such row exists. tgl has no default and must be
     * given on every insert. It is stored apart from trxid, so a row's tgl may be earlier than its
     * insert time.
     */
    private static String bebanKas(){
        return "CREATE TABLE `bebankas`(\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "  `trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP, \n" +
                "  `tgl` DATE NOT NULL, \n" +
                "  `customerid` VARCHAR(50) NOT NULL, \n" +
                "  `ket1` VARCHAR(50) NOT NULL, \n" +
                "  `ket2` VARCHAR(50) NOT NULL, \n" +
                "  `idkas` VARCHAR(50) NOT NULL, \n" +
                "  `jumkas` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_bebanKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "  CONSTRAINT `FK_bebankas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "  CONSTRAINT `FK_bebankas_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

    }

    /**
     * The method name and the table name differ: this builds bebanperalatanrusak. Its key is
     * rusakid plus idperusahaan, with rusakid defaulting to the insert time, so the
     * one-row-per-second-per-company rule applies here too. In qrusak INT(11), the 11 is only a
     * display width and does not limit the value. asuransi is a FLOAT(13, 2) amount. peralatanid
     * must exist in dataperalatan and idkas in jeniskas.
     */
    private static String bebanPeralatan(){
        return "CREATE TABLE `bebanperalatanrusak` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qrusak` INT(11) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`asuransi` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`rusakid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_bebanPeralatanrusak_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_peralatanrusak_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_peralatanrusak_dataperalatan` FOREIGN KEY (`peralatanid`) REFERENCES `dataperalatan` (`peralatanid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Each bebanperlengkapan row links one customerid and one perlengkapanid, with the count
     * qperlengkapan as INT and the amount jumperlengkapan as FLOAT. Both referenced ids are
     * single-column primary keys in their own tables, so they are unique across companies. The
     * foreign keys check only that the ids exist, not that they belong to this row's idperusahaan.
     * Unlike most tables here it has no idkas column.
     */
    private static String bebanPerlengkapan(){
        return "CREATE TABLE `bebanperlengkapan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperlengkapan` INT(11) NOT NULL,\n" +
                "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_bebanPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bebanperlengkapan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bebanperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Mirrors bebanperlengkapan, with produkid, qproduk and jumproduk instead of the perlengkapan
     * columns, and a reference to dataproduk instead of dataperlengkapan. A dataproduk or
     * datacustomer row cannot be deleted while any bebanproduk row names it, and a change to
     * either id cascades into this table.
     */
    private static String bebanProduk(){
        return "CREATE TABLE `bebanproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` INT(11) NOT NULL,\n" +
                "`jumproduk` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_bebanProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bebanproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bebanproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Unlike beliperlengkapan and beliproduk, this table has no trxid and is keyed on peralatanid
     * alone. At most one row can exist per peralatanid across all companies, and inserting a
     * second row with the same id fails. peralatanid has no foreign key; supplierid and idkas do.
     * harsatperalatan, jumperalatan, penyusutan, dis and pembayaran are separate FLOAT(13, 2)
     * values, and the schema neither computes nor checks any of them from qperalatan or from each
     * other.
     */
    private static String beliPeralatan(){
        return "CREATE TABLE `beliperalatan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperalatan` INT(11) NOT NULL,\n" +
                "`harsatperalatan` FLOAT(13, 2) NOT NULL,\n" +
                "`jumperalatan` FLOAT(13, 2) NOT NULL,\n" +
                "`penyusutan` FLOAT(13, 2) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`peralatanid`),\n"+
                "CONSTRAINT `FK_beliPeralatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperalatan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperalatan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Each row ties a supplier, a dataperlengkapan item and a jeniskas entry to one trxid-keyed
     * record, with four foreign keys counting the company. A row can only be inserted once the
     * supplier, item and idkas rows it names exist, and none of those can be deleted while the row
     * remains. dis and pembayaran are stored alongside jumperlengkapan as independent values.
     */
    private static String beliPerlengkapan(){
        return "CREATE TABLE `beliperlengkapan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperlengkapan` INT(11) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_beliPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperlengkapan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperlengkapan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Same layout as beliperlengkapan, with produkid, qproduk and jumproduk pointing at
     * dataproduk. The primary key starts with trxid, so a query filtering only on idperusahaan
     * cannot use it as a prefix. InnoDB adds a separate index for each foreign key column that
     * lacks one, idperusahaan included, and that index serves such queries.
     */
    private static String beliProduk(){
        return "CREATE TABLE `beliproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` INT(11) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`jumproduk` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_beliProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Keyed on customerid alone, so a customer id is unique across all companies, not just within
     * one; a second company cannot reuse an id already taken. Besides the text columns it holds
     * ten FLOAT(13, 2) values, some named like tables that reference this one (pendapatan,
     * piutangkas, bebankas). The schema stores them as plain values with no link to those tables.
     * Every column is NOT NULL with no default, so in strict SQL mode an insert must set each one,
     * zeros included.
     */
    private static String dataCustomer(){
        return "CREATE TABLE `datacustomer`(\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "  `customerid` VARCHAR(50) NOT NULL, \n" +
                "  `nama` VARCHAR(50) NOT NULL, \n" +
                "  `alamat` VARCHAR(50) NOT NULL,\n" +
                "  `tlp` VARCHAR(50) NOT NULL,\n" +
                "  `ket1` VARCHAR(50) NOT NULL, \n" +
                "  `ket2` VARCHAR(50) NOT NULL, \n" +
                "  `paket` FLOAT(13, 2) NOT NULL, \n" +
                "  `periodelalu` FLOAT(13, 2) NOT NULL, \n" +
                "  `pendapatan` FLOAT(13, 2) NOT NULL, \n" +
                "  `piutangkas` FLOAT(13, 2) NOT NULL, \n" +
                "  `produk` FLOAT(13, 2) NOT NULL, \n" +
                "  `saldo` FLOAT(13, 2) NOT NULL, \n" +
                "  `dis` FLOAT(13, 2) NOT NULL, \n" +
                "  `bebankas` FLOAT(13, 2) NOT NULL, \n" +
                "  `penerimaan` FLOAT(13, 2) NOT NULL, \n" +
                "  `sisa` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`customerid`),\n"+
                "CONSTRAINT `FK_dataCustomer_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Keyed on userid alone, so a userid can belong to only one company. Every column is a NOT
     * NULL VARCHAR(50). In strict SQL mode a value longer than 50 characters is rejected;
     * otherwise it is cut to 50 with a warning. No other table in this list has a foreign key to
     * datamember, so deleting a member row is not blocked by any constraint here.
     */
    private static String dataMember(){
        return "CREATE TABLE `datamember` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`nama` VARCHAR(50) NOT NULL,\n" +
                "`namaBelakang` VARCHAR(50) NOT NULL,\n" +
                "`hakAkses` VARCHAR(50) NOT NULL,\n" +
                "`tlp` VARCHAR(50) NOT NULL,\n" +
                "`userid` VARCHAR(50) NOT NULL,\n" +
                "`pass` VARCHAR(50) NOT NULL,\n" +
                "PRIMARY KEY (`userid`),\n"+
                "CONSTRAINT `FK_dataMember_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Keyed on peralatanid alone. The only table that references it is bebanperalatanrusak, so an
     * item cannot be deleted while any of those rows points at it. Counts and amounts come in
     * pairs: stok and qrusak are INT(11), while mstok and mrusak are FLOAT(13, 2).
     * tglpenyusutanakhir is a DATE with no default, so every insert must supply it.
     */
    private static String dataPeralatan(){
        return "CREATE TABLE `dataperalatan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
                "`harsat` FLOAT(13, 2) NOT NULL,\n" +
                "`stok` INT(11) NOT NULL,\n" +
                "`mstok` FLOAT(13, 2) NOT NULL,\n" +
                "`penyusutan` FLOAT(13, 2) NOT NULL,\n" +
                "`penyusutanakhir` FLOAT(13, 2) NOT NULL,\n" +
                "`estimasi` FLOAT(13, 2) NOT NULL,\n" +
                "`totalpenyusutan` FLOAT(13, 2) NOT NULL,\n" +
                "`tglpenyusutanakhir` DATE NOT NULL,\n" +
                "`penyusutanrusak` FLOAT(13, 2) NOT NULL,\n" +
                "`qrusak` INT(11) NOT NULL,\n" +
                "`mrusak` FLOAT(13, 2) NOT NULL,\n" +
                "`bebanrusak` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`peralatanid`),\n"+
                "CONSTRAINT `FK_dataPeralatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Keyed on rusakid plus idperusahaan, with rusakid defaulting to the insert time, the same
     * pattern bebanperalatanrusak uses. Its peralatanid column has no foreign key, so unlike
     * bebanperalatanrusak it accepts an id that is not in dataperalatan and does not block
     * deleting one. Apart from the key, its only constraint is the link to dataperusahaan.
     */
    private static String dataPeralatanRusak(){
        return "CREATE TABLE `dataperalatanrusak` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`jumlah` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`rusakid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_dataPeralatanRusak_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Keyed on perlengkapanid alone and referenced by bebanperlengkapan, beliperlengkapan and
     * keranjang_beliperlengkapan. Any of these blocks deleting an item it names. qawal, beli,
     * beban and stok are INT(11) counts; harsat, mawal and mstok are FLOAT(13, 2). The schema does
     * not derive stok from the other counts; each column holds whatever was written to it.
     */
    private static String dataPerlengkapan(){
        return "CREATE TABLE `dataperlengkapan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaperlengkapan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`harsat` FLOAT(13, 2) NOT NULL,\n" +
                "`qawal` INT(11) NOT NULL,\n" +
                "`mawal` FLOAT(13, 2) NOT NULL,\n" +
                "`beli` INT(11) NOT NULL,\n" +
                "`beban` INT(11) NOT NULL,\n" +
                "`stok` INT(11) NOT NULL,\n" +
                "`mstok` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`perlengkapanid`),\n"+
                "CONSTRAINT `FK_dataPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * The root of the schema: the only statement with no foreign key, and every other table has a
     * foreign key to its idperusahaan. All those keys are ON UPDATE CASCADE, so changing one
     * company's idperusahaan rewrites it in every dependent row. All are also ON DELETE RESTRICT,
     * so a company cannot be deleted while any row in another table still names it. In autoexport
     * INT(1), the 1 is only a display width, so the column still accepts the full INT range.
     */
    private static String dataPerusahaan(){
        return "CREATE TABLE `dataperusahaan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`namaperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`alamat` VARCHAR(50) NOT NULL,\n" +
                "`tlp` VARCHAR(50) NOT NULL,\n" +
                "`email` VARCHAR(50) NOT NULL,\n" +
                "`ket` VARCHAR(50) NOT NULL,\n" +
                "`autoexport` INT(1) NOT NULL,\n" +
                "PRIMARY KEY (`idperusahaan`)\n" +
                ")";
    }

    /**
     * Keyed on supplierid alone, so supplier ids are unique across companies. Seven tables
     * reference it: bayarutang, beliperalatan, beliperlengkapan, beliproduk, utangkas,
     * keranjang_beliperlengkapan and keranjang_beliproduk. Any row in them blocks deleting the
     * supplier it names. The ten FLOAT(13, 2) columns are plain stored values with no schema link
     * to those tables.
     */
    private static String dataSupplier(){
        return "CREATE TABLE `datasupplier` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`nama` VARCHAR(50) NOT NULL,\n" +
                "`alamat` VARCHAR(50) NOT NULL,\n" +
                "`tlp` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`periodelalu` FLOAT(13, 2) NOT NULL,\n" +
                "`produk` FLOAT(13, 2) NOT NULL,\n" +
                "`saldo` FLOAT(13, 2) NOT NULL,\n" +
                "`perlengkapan` FLOAT(13, 2) NOT NULL,\n" +
                "`peralatan` FLOAT(13, 2) NOT NULL,\n" +
                "`jasa` FLOAT(13, 2) NOT NULL,\n" +
                "`kas` FLOAT(13, 2) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
                "`sisa` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`supplierid`),\n"+
                "CONSTRAINT `FK_dataSupplier_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Keyed on produkid alone. The counts qawal, beli, jual, prive, beban and stok are INT(11);
     * modal, grosir, eceran, mawal and mstok are FLOAT(13, 2). Six tables reference it:
     * bebanproduk, beliproduk, jualproduk, priveproduk, keranjang_beliproduk and
     * keranjang_jualproduk. A product cannot be deleted while any of them names it, and a changed
     * produkid cascades into all six.
     */
    private static String dataproduk(){
        return "CREATE TABLE `dataproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaproduk` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`modal` FLOAT(13, 2) NOT NULL,\n" +
                "`grosir` FLOAT(13, 2) NOT NULL,\n" +
                "`eceran` FLOAT(13, 2) NOT NULL,\n" +
                "`qawal` INT(11) NOT NULL,\n" +
                "`mawal` FLOAT(13, 2) NOT NULL,\n" +
                "`beli` INT(11) NOT NULL,\n" +
                "`jual` INT(11) NOT NULL,\n" +
                "`prive` INT(11) NOT NULL,\n" +
                "`beban` INT(11) NOT NULL,\n" +
                "`stok` INT(11) NOT NULL,\n" +
                "`mstok` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`produkid`),\n"+
                "CONSTRAINT `FK_dataproduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Keyed on idkas alone, so an idkas is unique across companies. After dataperusahaan it is the
     * most referenced table in the list: nineteen tables hold a foreign key to it, transferkas
     * twice. Deleting an idkas is refused while any of them names it, and renaming one cascades
     * into all of them. d and k are two separate FLOAT(13, 2) columns, not one signed value.
     */
    private static String jenisKas(){
        //idperusahaan idkas kodekas, kategori, atasnama, ket1 ket2, d, k
        return "CREATE TABLE `jeniskas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "\t`idkas` VARCHAR(50) NOT NULL,\n" +
                "\t`kodekas` VARCHAR(50) NOT NULL,\n" +
                "\t`kategori` VARCHAR(50) NOT NULL,\n" +
                "\t`atasnama` VARCHAR(50) NOT NULL,\n" +
                "\t`ket1` VARCHAR(50) NOT NULL,\n" +
                "\t`ket2` VARCHAR(50) NOT NULL,\n" +
                "\t`d` FLOAT(13, 2) NOT NULL,\n" +
                "\t`k` FLOAT(13, 2) NOT NULL,\n" +
                "\tPRIMARY KEY (`idkas`), \n"+
                "CONSTRAINT `FK_jenisKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n"+
                ")";
    }
    /**
     * Each row, keyed by trxid and company, links a customer, a product and an idkas, giving four
     * foreign keys in all. jenis and ketbeban are free VARCHAR(50) text with no foreign key,
     * unlike jenis in pendapatan, which must exist in pendapatanjenis. mjualproduk, dis,
     * jumproduk, jumbeban and penerimaan are stored independently; the schema computes none of
     * them from another or from qproduk.
     */
    private static String jualProduk(){
        return "CREATE TABLE `jualproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jenis` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` INT(11) NOT NULL,\n" +
                "`mjualproduk` FLOAT(13, 2) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`jumproduk` FLOAT(13, 2) NOT NULL,\n" +
                "`ketbeban` VARCHAR(50) NOT NULL,\n" +
                "`jumbeban` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`penerimaan` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_jualProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_jualproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_jualproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * The simplest trxid-keyed table: a company, a tgl, ket1 and ket2, an idkas, and one FLOAT(13,
     * 2) amount in nilai. It references only dataperusahaan and jeniskas, so a jeniskas row named
     * here cannot be deleted until these rows are gone.
     */
    private static String kasAwal(){
        return "CREATE TABLE `kasawal` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`nilai` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_kasAwal_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_kasawal_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Same columns as beliperlengkapan plus namaperlengkapan, a VARCHAR(50) with no key to the
     * name held in dataperlengkapan, so renaming the item there leaves this text unchanged. Rows
     * have their own trxid and idperusahaan key, and the schema holds no link between a row here
     * and a row in beliperlengkapan.
     */
    private static String keranjangBeliPerlengkapan(){
        return "CREATE TABLE `keranjang_beliperlengkapan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`namaperlengkapan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperlengkapan` INT(11) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_keranjang_BeliPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperlengkapan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperlengkapan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Same columns as beliproduk plus namaproduk, a VARCHAR(50) that no foreign key ties to
     * dataproduk. As in beliproduk, supplierid, produkid and idkas must exist before a row is
     * inserted, and none of them can be deleted while a row here names it.
     */
    private static String keranjangBeliProduk(){
        return "CREATE TABLE `keranjang_beliproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`namaproduk` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` INT(11) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`jumproduk` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`pembayaran` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_keranjang_BeliProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Same columns as jualproduk plus namaproduk. customerid, produkid and idkas follow the same
     * RESTRICT and CASCADE rules, so changing a produkid updates rows both here and in jualproduk.
     * namaproduk has no key, so it keeps whatever text was written.
     */
    private static String keranjangJualProduk(){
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
                "`qproduk` INT(11) NOT NULL,\n" +
                "`mjualproduk` FLOAT(13, 2) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`jumproduk` FLOAT(13, 2) NOT NULL,\n" +
                "`ketbeban` VARCHAR(50) NOT NULL,\n" +
                "`jumbeban` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`penerimaan` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_keranjang_JualProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_jualproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_jualproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Same columns as pendapatan plus qpendapatan, an INT(11) count, and jenis must match a
     * pendapatanjenis row. pendapatanjenis is keyed on jenis alone, so the jenis used here may
     * belong to a different company than this row's idperusahaan; the foreign key only checks that
     * it exists.
     */
    private static String keranjangPendapatan(){
        return "CREATE TABLE `keranjang_pendapatan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`jenis` VARCHAR(50) NOT NULL,\n" +
                "`qpendapatan` INT(11) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jumpendapatan` FLOAT(13, 2) NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`penerimaan` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_keranjang_Pendapatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_pendapatan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_pendapatan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_pendapatan_jenis` FOREIGN KEY (`jenis`) REFERENCES `pendapatanjenis` (`jenis`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Has four foreign keys: company, idkas, customerid and jenis. It is the only non-keranjang
     * table here whose jenis column is tied to another table. Inserting a jenis that is not in
     * pendapatanjenis fails, and changing a jenis value there rewrites it in every pendapatan row.
     * jumpendapatan, dis and penerimaan are stored independently of each other.
     */
    private static String pendapatan(){
        return "CREATE TABLE `pendapatan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`jenis` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jumpendapatan` FLOAT(13, 2)  NOT NULL,\n" +
                "`dis` FLOAT(13, 2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`penerimaan` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_pendapatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_pendapatan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_pendapatan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_pendapatan_jenis` FOREIGN KEY (`jenis`) REFERENCES `pendapatanjenis` (`jenis`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Keyed on jenis alone, so each jenis value belongs to a single company, and a second company
     * must use a different value. harga is a FLOAT(13, 2) held in this row only; pendapatan and
     * keranjang_pendapatan carry their own amounts and do not reference harga.
     */
    private static String pendapatanJenis(){
        return "CREATE TABLE `pendapatanjenis` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "\t`jenis` VARCHAR(50) NOT NULL,\n" +
                "\t`nama` VARCHAR(50) NOT NULL,\n" +
                "\t`harga` FLOAT(13, 2) NOT NULL,\n" +
                "\t`ket` VARCHAR(50) NOT NULL,\n" +
                "\tPRIMARY KEY (`jenis`),\n"+
                "CONSTRAINT `FK_pendapatanJenis_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Keyed on peralatanid alone, like beliperalatan and dataperalatan, but with no foreign key on
     * that column, so the same id can appear here and in those tables independently. qawal is an
     * INT(11) count; harga, penyusutan, mawal and estimasi are FLOAT(13, 2). Only the company link
     * constrains it. The trailing space after the closing parenthesis does not affect how the
     * statement is parsed.
     */
    private static String peralatanAwal(){
        return "CREATE TABLE `peralatanawal` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`kode` VARCHAR(50) NOT NULL,\n" +
                "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`harga` FLOAT(13, 2) NOT NULL,\n" +
                "`penyusutan` FLOAT(13, 2) NOT NULL,\n" +
                "`qawal` INT(11) NOT NULL,\n" +
                "`mawal` FLOAT(13, 2) NOT NULL,\n" +
                "`estimasi` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`peralatanid`),\n"+
                "CONSTRAINT `FK_peralatanAwal_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE) ";
    }
    /**
     * Same shape as kasawal, with the amount in jumlah. Each row is tied to a company and an
     * idkas, and neither can be deleted while a privekas row refers to it.
     */
    private static String priveKas(){
        return "CREATE TABLE `privekas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jumlah` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_priveKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_privekas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Ties a product to a company with the count qproduk and the FLOAT(13, 2) value nilaiproduk.
     * Like bebanperlengkapan and bebanproduk it has no idkas, so it sets no constraint on
     * jeniskas. The dataproduk row it names cannot be deleted while this row exists.
     */
    private static String priveProduk(){
        return "CREATE TABLE `priveproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` INT(11) NOT NULL,\n" +
                "`nilaiproduk` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_priveProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_priveproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Like kasawal, but with two amounts, lebih and kurang, each a NOT NULL FLOAT(13, 2). Every
     * row must set both, even when one is zero, and the schema does not limit a row to one nonzero
     * value.
     */
    private static String selisihKas(){
        return "CREATE TABLE `selisihkas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`lebih` FLOAT(13, 2) NOT NULL,\n" +
                "`kurang` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_selisihKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_selisihkas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Same columns and references as bayarutang: a supplierid tied to datasupplier, plus an idkas
     * tied to jeniskas. Its trxid key is independent of bayarutang's, so the same second can
     * appear once in each table for one company.
     */
    private static String utangKas(){
        return "CREATE TABLE `utangkas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_utangKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_utangkas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_utangkas_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Same columns as utangkas, with customerid referencing datacustomer in place of supplierid.
     * All three of its foreign keys carry ON DELETE RESTRICT ON UPDATE CASCADE.
     */
    private static String piutangKas(){
        return "CREATE TABLE `piutangkas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_piutangKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_piutangkas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_piutangkas_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
    /**
     * Same columns as piutangkas. Its customer key gives only ON UPDATE CASCADE. With no ON DELETE
     * clause, MySQL uses its default, which in InnoDB refuses to delete a referenced customer just
     * as RESTRICT would. The company and jeniskas keys state RESTRICT explicitly.
     */
    private static String terimaPiutang(){
        return "CREATE TABLE `terimapiutang` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_terimaPiutang_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_terumapiutang_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_terimapiutang_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON UPDATE CASCADE)";
    }
    /**
     * Each row names two idkas values, sumber and tujuan, along with a FLOAT(13, 2) jum. Both must
     * exist in jeniskas when the row is inserted. The schema does not require them to differ, so a
     * row with sumber equal to tujuan is accepted. A changed idkas cascades into whichever column
     * holds it, and deleting a jeniskas row is refused if either column names it.
     */
    private static String transferKas(){
        // sumber and tujuan both reference jeniskas.idkas
        return "CREATE TABLE `transferkas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`sumber` VARCHAR(50) NOT NULL,\n" +
                "`tujuan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jum` FLOAT(13, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_transferKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_sumbertransferkas_jeniskas` FOREIGN KEY (`sumber`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_tujuantransferkas_jeniskas` FOREIGN KEY (`tujuan`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }
}
