/*
 * Builds the SQL text that creates the accounting database schema, one CREATE TABLE statement per
 * string, and hands all of them out through getQuery as an ordered list. Each builder starts from
 * an empty string, appends a single concatenated literal and returns it, so no builder reads
 * shared state or depends on being called in any particular order. Most tables carry an
 * idperusahaan column with a foreign key to dataperusahaan. Transaction tables add further keys to
 * kas, datacustomer, datasupplier, dataproduk, dataperlengkapan, dataperalatan or pendapatanjenis.
 * The class itself opens no connection and executes nothing; running the strings is left to the
 * caller.
 */
package com.ralnovia.zetaccounting.db.querydb;

import java.util.ArrayList;

/**
 * Holds only static builders, so it is used without an instance; getQuery is the single public
 * entry point, and kas is the only other builder reachable from outside the class, through package
 * access.
 */
public class QueryTable {

    /**
     * Returns a new ArrayList on every call, filled with 38 CREATE TABLE strings in the fixed
     * order of the calls below, so a caller may modify or reorder its copy without affecting later
     * calls. dataperusahaan is added first, ahead of every table whose foreign key points at it.
     * No statement uses IF NOT EXISTS, so running the list against a database where one of these
     * tables already exists makes that statement fail; handling such a failure is up to whoever
     * executes the list.
     */
    public static ArrayList<String> getQuery(){
        ArrayList<String> list = new ArrayList<>();
        list.add(dataPerusahaan());
        list.add(data1());
        list.add(dataCustomer());
        list.add(dataMember());
        list.add(dataPeralatan());
        list.add(dataPeralatanRusak());
        list.add(dataPerlengkapan());
        list.add(dataproduk());
        list.add(dataSupplier());
        list.add(bbu());
        list.add(bebanKas());
        list.add(bebanPeralatan());
        list.add(bebanPerlengkapan());
        list.add(bebanProduk());
        list.add(beliPeralatan());
        list.add(beliPerlengkapan());
        list.add(beliProduk());
        list.add(jualProduk());
        list.add(pendapatan());
        list.add(pendapatanJenis());
        list.add(peralatanAwal());
        list.add(priveKas());
        list.add(priveProduk());
        list.add(properti());
        list.add(selisihKas());
        list.add(utangKas());
        list.add(piutangKas());
        list.add(bayarUtang());
        list.add(terimaPiutang());
        list.add(keranjangJualProduk());
        list.add(keranjangBeliProduk());
        list.add(keranjangBeliPerlengkapan());
        list.add(keranjangPendapatan());
        list.add(kas());
        list.add(transferKas());
        list.add(penyusutanPeralatan());
        list.add(returjual());
        list.add(returbeliproduk());

        return list;
    }

    /**
     * Builds the table that every other table with an idperusahaan column references, keyed by
     * idperusahaan. Every column other than idperusahaan is NOT NULL with no default declared.
     * autoexport is INT(1); in MySQL the (1) is only a display width and does not narrow the range
     * of integers the column can store.
     */
    private static String dataPerusahaan(){
        // Starting from an empty string and appending one literal gives exactly the literal
        // itself, and every builder below follows this same pattern.
        String query = "";

        // Child tables declare ON UPDATE CASCADE against this key, so changing an idperusahaan
        // value rewrites it in their rows. Their ON DELETE RESTRICT refuses to delete a company
        // that still has rows, and penyusutanperalatan is the only child here declared with ON
        // DELETE CASCADE instead.
        query = query+"CREATE TABLE `dataperusahaan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`namaperusahaan` VARCHAR(50) NOT NULL,\n" +
                "`alamat` VARCHAR(50) NOT NULL,\n"+
                "`tlp` VARCHAR(50) NOT NULL,\n"+
                "`email` VARCHAR(50) NOT NULL,\n"+
                "`ket` VARCHAR(50) NOT NULL,\n"+
                "`autoexport` INT(1) NOT NULL,\n"+
                "PRIMARY KEY (`idperusahaan`)\n" +
                ")";

        return query;
    }

    /**
     * Builds a table keyed by tgl alone, so it holds at most one row per date and, having neither
     * idperusahaan nor any foreign key, is not divided by company. Bulan is a separate INT(11)
     * column, and nothing in the schema ties its value to tgl. Each DOUBLE(16, 2) column holds at
     * most 14 digits before the point and 2 after, so 99999999999999.99 is the largest magnitude;
     * values with more decimals are rounded to two places when stored.
     */
    private static String data1(){
        String query = "";

        // All 29 amount columns are NOT NULL with no default declared, so each row sets every one
        // of them, zero included.
        query=query + "CREATE TABLE `data1` (\n" +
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
                "`returjual` DOUBLE(16, 2) NOT NULL,\n" +
                "`returbeliproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`returbeliperlengkapan` DOUBLE(16, 2) NOT NULL,\n" +
                "`mreturjual` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebankas` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebanproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebansaldo` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebanperlengkapan` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebanperalatan` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebanjasa` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebanckas` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebancproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`bebancperlengkapan` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`tgl`)" +
                ")";

        return query;
    }

    /**
     * Builds the customer table keyed by customerid alone, so a customer id must be unique across
     * all companies, not just within one idperusahaan. bebankas, bebanperlengkapan, bebanproduk,
     * jualproduk, pendapatan, piutangkas, terimapiutang, returjual, keranjang_jualproduk and
     * keranjang_pendapatan all point here by customerid. None of the DOUBLE(16, 2) balance columns
     * has a default declared.
     */
    private static String dataCustomer(){
        String query = "";

        // The RESTRICT clause on the company key means a company cannot be deleted while any
        // customer row still names it.
        query=query + "CREATE TABLE `datacustomer` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "  `sisaretur` DOUBLE(16, 2) NOT NULL, \n" +
                "  `saldo` DOUBLE(16, 2) NOT NULL, \n" +
                "  `dis` DOUBLE(16, 2) NOT NULL, \n" +
                "  `bebankas` DOUBLE(16, 2) NOT NULL, \n" +
                "  `penerimaan` DOUBLE(16, 2) NOT NULL, \n" +
                "  `sisa` DOUBLE(16, 2) NOT NULL,\n"+
                "PRIMARY KEY (`customerid`),\n"+
                "CONSTRAINT `FK_dataCustomer_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Builds the user table keyed by userid alone, so the same userid cannot exist under two
     * companies. Every column is VARCHAR(50), so whatever is stored in pass must fit in 50
     * characters. hakAkses is free text with no check constraint or lookup table behind it.
     */
    private static String dataMember(){
        String query = "";

        query=query +"CREATE TABLE `datamember` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`nama` VARCHAR(50) NOT NULL,\n"+
                "`namaBelakang` VARCHAR(50) NOT NULL,\n"+
                "`hakAkses` VARCHAR(50) NOT NULL,\n"+
                "`tlp` VARCHAR(50) NOT NULL,\n"+
                "`userid` VARCHAR(50) NOT NULL,\n" +
                "`pass` VARCHAR(50) NOT NULL,\n" +
                "PRIMARY KEY (`userid`),\n"+
                "CONSTRAINT `FK_dataMember_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Builds the equipment table keyed by peralatanid alone; bebanperalatanrusak and
     * penyusutanperalatan reference it by that id. Deleting a row here is refused while
     * bebanperalatanrusak rows point at it, and otherwise also removes its penyusutanperalatan
     * rows through that table's ON DELETE CASCADE. Quantity-like columns stok and qrusak are
     * FLOAT(10,2), which is single precision and keeps only about seven significant digits, while
     * the other amounts are DOUBLE(16, 2).
     */
    private static String dataPeralatan(){
        String query = "";

        // tgl and tglpenyusutanakhir are both DATE NOT NULL with no default, so every row has to
        // carry a date in tglpenyusutanakhir from the moment it is inserted.
        query=query +"CREATE TABLE `dataperalatan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "PRIMARY KEY (`peralatanid`),\n"+
                "CONSTRAINT `FK_dataPeralatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Builds a table keyed by the pair (rusakid, idperusahaan), with rusakid a DATETIME defaulting
     * to the insert time. A DATETIME without fractional seconds has one-second resolution. Two
     * rows for the same company inserted in the same second without an explicit rusakid therefore
     * collide on the key, while the same second under two different companies does not.
     * peralatanid here carries no foreign key, so the database does not check it against
     * dataperalatan.
     */
    private static String dataPeralatanRusak(){
        String query = "";

        query=query +"CREATE TABLE `dataperalatanrusak` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`tgl` DATE NOT NULL,\n" +
                "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`jumlah` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`rusakid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_dataPeralatanRusak_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Builds a table keyed by perlengkapanid alone, referenced by bebanperlengkapan,
     * beliperlengkapan and keranjang_beliperlengkapan. stok and mstok are plain columns; no
     * generated expression or check constraint ties them to qawal, mawal, beli or beban.
     */
    private static String dataPerlengkapan(){
        String query = "";

        query=query +"CREATE TABLE `dataperlengkapan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "PRIMARY KEY (`perlengkapanid`),\n"+
                "CONSTRAINT `FK_dataPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Builds the product table keyed by produkid alone, referenced by bebanproduk, beliproduk,
     * jualproduk, priveproduk, returjual, returbeliproduk, keranjang_jualproduk and
     * keranjang_beliproduk. Its eight FLOAT(10,2) columns hold at most 8 digits before the point,
     * up to 99999999.99 in magnitude. The schema does not derive stok or mstok from the other
     * columns.
     */
    private static String dataproduk(){
        String query = "";

        query=query +"CREATE TABLE `dataproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "`returjual` FLOAT(10,2) NOT NULL,\n" +
                "`returbeli` FLOAT(10,2) NOT NULL,\n" +
                "`stok` FLOAT(10,2) NOT NULL,\n" +
                "`mstok` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`produkid`),\n"+
                "CONSTRAINT `FK_dataproduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Builds the supplier table keyed by supplierid alone, so supplier ids are unique across all
     * companies. beliperalatan, beliperlengkapan, beliproduk, utangkas, bayarutang,
     * returbeliproduk, keranjang_beliproduk and keranjang_beliperlengkapan reference it. Its
     * twelve DOUBLE(16, 2) columns are all NOT NULL with no default declared.
     */
    private static String dataSupplier(){
        String query = "";

        query=query +"CREATE TABLE `datasupplier` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`nama` VARCHAR(50) NOT NULL,\n" +
                "`alamat` VARCHAR(50) NOT NULL,\n" +
                "`tlp` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`periodelalu` DOUBLE(16, 2) NOT NULL,\n" +
                "`produk` DOUBLE(16, 2) NOT NULL,\n" +
                "`sisareturproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "`saldo` DOUBLE(16, 2) NOT NULL,\n" +
                "`perlengkapan` DOUBLE(16, 2) NOT NULL,\n" +
                "`sisareturperlengkapan` DOUBLE(16, 2) NOT NULL,\n" +
                "`peralatan` DOUBLE(16, 2) NOT NULL,\n" +
                "`jasa` DOUBLE(16, 2) NOT NULL,\n" +
                "`kas` DOUBLE(16, 2) NOT NULL,\n" +
                "`dis` DOUBLE(16, 2) NOT NULL,\n" +
                "`pembayaran` DOUBLE(16, 2) NOT NULL,\n" +
                "`sisa` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`supplierid`),\n"+
                "CONSTRAINT `FK_dataSupplier_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * This statement uses SQLite syntax: identifiers are quoted with square brackets, lineid is
     * made PRIMARY KEY inline, and the NOT NULL constraints on d and k carry the conflict clause
     * ON CONFLICT IGNORE. Under SQLite, that clause makes an insert or update that would put NULL
     * into either of those two columns silently skip that row instead of failing the statement.
     * The table has no idperusahaan column and no foreign keys. Only lineid identifies a row, so
     * nomor may repeat.
     */
    private static String bbu(){
        String query = "";

        query=query + "CREATE TABLE [bbu](\n" +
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
        return query;
    }

    /**
     * Builds a transaction table keyed by (trxid, idperusahaan), with trxid defaulting to the
     * insert time at one-second resolution. Each row must name an existing kas account through
     * idkas and an existing customer through customerid. RESTRICT on both keys blocks deleting
     * that account or customer while rows point at them. jumkas is the only amount column.
     */
    private static String bebanKas(){
        String query = "";

        query=query +"CREATE TABLE `bebankas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
     * The method name differs from the table it creates, bebanperalatanrusak, which is the name
     * the database knows. Like dataperalatanrusak, it is keyed by (rusakid, idperusahaan) with
     * rusakid defaulting to the insert time. Here, however, peralatanid has a foreign key to
     * dataperalatan and idkas one to kas. qrusak is FLOAT(10,2) and asuransi is DOUBLE(16, 2).
     */
    private static String bebanPeralatan(){
        String query = "";

        query=query +"CREATE TABLE `bebanperalatanrusak` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`tgl` DATE NOT NULL,\n" +
                "`peralatanid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qrusak` FLOAT(10,2) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`asuransi` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`rusakid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_bebanPeralatanrusak_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_peralatanrusak_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_peralatanrusak_dataperalatan` FOREIGN KEY (`peralatanid`) REFERENCES `dataperalatan` (`peralatanid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Rows are keyed by (trxid, idperusahaan) and reference a customer and a dataperlengkapan row.
     * There is no idkas column, so unlike bebankas nothing ties these rows to a kas account.
     * Deleting a referenced customer or dataperlengkapan row is refused while rows here remain.
     */
    private static String bebanPerlengkapan(){
        String query = "";

        query=query +"CREATE TABLE `bebanperlengkapan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qperlengkapan` FLOAT(10,2) NOT NULL,\n" +
                "`jumperlengkapan` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_bebanPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bebanperlengkapan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bebanperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Mirrors bebanperlengkapan column for column, with produkid, qproduk and jumproduk in place
     * of the perlengkapan columns and a third foreign key to dataproduk. Because the key is
     * (trxid, idperusahaan), recording two rows for one company within the same second needs
     * distinct explicit trxid values.
     */
    private static String bebanProduk(){
        String query = "";

        query=query +"CREATE TABLE `bebanproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` FLOAT(10,2) NOT NULL,\n" +
                "`jumproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_bebanProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bebanproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bebanproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Unlike beliperlengkapan and beliproduk, this table has no trxid column and is keyed by
     * peralatanid alone, so it holds at most one row per peralatanid across all companies. It
     * repeats kode and namaperalatan next to the id. It has foreign keys to kas and datasupplier
     * but none to dataperalatan, so the database does not check peralatanid against that table.
     */
    private static String beliPeralatan(){
        String query = "";

        query=query +"CREATE TABLE `beliperalatan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "PRIMARY KEY (`peralatanid`),\n"+
                "CONSTRAINT `FK_beliPeralatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperalatan_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperalatan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Keyed by (trxid, idperusahaan), with four foreign keys: company, kas account,
     * dataperlengkapan row and supplier. Each uses ON DELETE RESTRICT, so any of those parents
     * becomes undeletable once a row here refers to it, while changing a parent's key value
     * cascades into this table.
     */
    private static String beliPerlengkapan(){
        String query = "";

        query=query +"CREATE TABLE `beliperlengkapan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_beliPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperlengkapan_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperlengkapan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Has the same layout as beliperlengkapan, with produkid, qproduk and jumproduk, and a foreign
     * key to dataproduk in place of dataperlengkapan. dis, jumproduk and pembayaran are
     * independent columns; the schema computes none of them from the others.
     */
    private static String beliProduk(){
        String query = "";

        query=query +"CREATE TABLE `beliproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_beliProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliproduk_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Rows keyed by (trxid, idperusahaan) reference company, kas, customer and product. jenis and
     * ketbeban are free VARCHAR(50) text. jenis here has no foreign key, unlike jenis in
     * pendapatan, which must match a pendapatanjenis row.
     */
    private static String jualProduk(){
        String query = "";

        query=query +"CREATE TABLE `jualproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_jualProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_jualproduk_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_jualproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Keyed by (trxid, idperusahaan) and tied to company, kas, customer and pendapatanjenis. Each
     * row's jenis must already exist in pendapatanjenis. Since that table is keyed by jenis alone,
     * a jenis value is shared by all companies. Deleting a jenis still in use here is refused, and
     * changing its value cascades into these rows.
     */
    private static String pendapatan(){
        String query = "";

        query=query + "CREATE TABLE `pendapatan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_pendapatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_pendapatan_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_pendapatan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_pendapatan_jenis` FOREIGN KEY (`jenis`) REFERENCES `pendapatanjenis` (`jenis`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Builds a lookup table keyed by jenis alone, so a jenis code is unique across all companies
     * even though each row also stores an idperusahaan. pendapatan and keranjang_pendapatan both
     * reference jenis with ON UPDATE CASCADE, so changing a code here rewrites it in their rows.
     * harga is the only numeric column.
     */
    private static String pendapatanJenis(){
        String query = "";

        // The tab characters are only whitespace inside the SQL text and do not change the
        // resulting table.
        query=query +"CREATE TABLE `pendapatanjenis` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "\t`jenis` VARCHAR(50) NOT NULL,\n" +
                "\t`nama` VARCHAR(50) NOT NULL,\n" +
                "\t`harga` DOUBLE(16, 2) NOT NULL,\n" +
                "\t`ket` VARCHAR(50) NOT NULL,\n" +
                "\tPRIMARY KEY (`jenis`),\n"+
                "CONSTRAINT `FK_pendapatanJenis_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Keyed by peralatanid alone, with no foreign key to dataperalatan or any other table except
     * dataperusahaan. Nothing in the schema links its rows to equipment rows elsewhere, so an id
     * present here need not exist in dataperalatan. qawal is FLOAT(10,2); harga, penyusutan, mawal
     * and estimasi are DOUBLE(16, 2).
     */
    private static String peralatanAwal(){
        String query = "";

        query=query +"CREATE TABLE `peralatanawal` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "PRIMARY KEY (`peralatanid`),\n"+
                "CONSTRAINT `FK_peralatanAwal_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE) ";

        return query;
    }

    /**
     * Keyed by (trxid, idperusahaan) and linked only to the company and a kas account, with a
     * single jumlah amount and no customer or supplier column. Deleting a kas account that still
     * has rows here is refused.
     */
    private static String priveKas(){
        String query = "";

        query=query +"CREATE TABLE `privekas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jumlah` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_priveKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_privekas_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Linked to the company and dataproduk but not to kas. A row stores a FLOAT(10,2) quantity
     * qproduk and a separate DOUBLE(16, 2) nilaiproduk, and no constraint relates them to each
     * other or to the product's stored values.
     */
    private static String priveProduk(){
        String query = "";

        query=query +"CREATE TABLE `priveproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`produkid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`qproduk` FLOAT(10,2) NOT NULL,\n" +
                "`nilaiproduk` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_priveProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_priveproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Builds a small table with an INT lineid primary key, a ket label and isiString text limited
     * to 50 characters. It has no idperusahaan column and no foreign keys, so it is not divided by
     * company and its statement can run before or after any other.
     */
    private static String properti(){
        String query = "";

        query=query +"CREATE TABLE `properti` (\n" +
                "`lineid` INT(11) NOT NULL,\n" +
                "`ket` VARCHAR(50) NOT NULL,\n" +
                "`isiString` VARCHAR(50) NOT NULL,\n" +
                "PRIMARY KEY (`lineid`))";

        return query;
    }

    /**
     * Keyed by (trxid, idperusahaan) and tied to one kas account. lebih and kurang are two
     * separate NOT NULL amounts, so every row sets both, one of them possibly zero. No check
     * constraint limits their sign or stops both from being nonzero.
     */
    private static String selisihKas(){
        String query = "";

        query=query +"CREATE TABLE `selisihkas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`lebih` DOUBLE(16, 2) NOT NULL,\n" +
                "`kurang` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_selisihKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_selisihkas_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Keyed by (trxid, idperusahaan) and referencing company, kas and datasupplier, with one
     * amount, jum. Its columns match bayarutang exactly; the two statements differ only in table
     * name and constraint names.
     */
    private static String utangKas(){
        String query = "";

        query=query + "CREATE TABLE `utangkas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_utangKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_utangkas_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_utangkas_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Same columns as utangkas, with customerid in place of supplierid and a foreign key to
     * datacustomer instead of datasupplier. Its layout also matches terimapiutang column for
     * column.
     */
    private static String piutangKas(){
        String query = "";

        query=query + "CREATE TABLE `piutangkas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_piutangKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_piutangkas_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_piutangkas_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Keyed by (trxid, idperusahaan), with jum as the only amount. The supplier and kas account
     * named in a row must exist, and neither can be deleted while such rows remain.
     */
    private static String bayarUtang(){
        String query = "";

        query=query +"CREATE TABLE `bayarutang` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`supplierid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_bayarUtang_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bayarutang_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_bayarutang_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Same columns as piutangkas. Its customer foreign key states only ON UPDATE CASCADE. With no
     * ON DELETE clause, MySQL and MariaDB apply NO ACTION, which InnoDB treats like RESTRICT, so
     * deleting a referenced customer is still refused.
     */
    private static String terimaPiutang(){
        String query = "";

        query=query +"CREATE TABLE `terimapiutang` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`customerid` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`idkas` VARCHAR(50) NOT NULL,\n" +
                "`jum` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_terimaPiutang_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_terumapiutang_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_terimapiutang_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Builds a table with the same columns as jualproduk plus namaproduk, keyed the same way by
     * (trxid, idperusahaan) and referencing the same four parents. namaproduk is a plain copy in
     * each row with no foreign key, so changing a product's name in dataproduk does not update
     * rows here; only produkid changes cascade.
     */
    private static String keranjangJualProduk(){
        String query = "";

        query=query +"CREATE TABLE `keranjang_jualproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_keranjang_JualProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_jualproduk_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_jualproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Mirrors beliproduk with an extra namaproduk column, the same (trxid, idperusahaan) key, and
     * the same company, kas, product and supplier references. namaproduk is stored per row and can
     * differ from the name held in dataproduk.
     */
    private static String keranjangBeliProduk(){
        String query = "";

        query=query +"CREATE TABLE `keranjang_beliproduk` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_keranjang_BeliProduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliproduk_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Mirrors beliperlengkapan with an extra namaperlengkapan column that the database does not
     * keep in step with dataperlengkapan. perlengkapanid, supplierid and idkas must each match an
     * existing parent row.
     */
    private static String keranjangBeliPerlengkapan(){
        String query = "";

        query=query +"CREATE TABLE `keranjang_beliperlengkapan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_keranjang_BeliPerlengkapan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperlengkapan_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_beliperlengkapan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Mirrors pendapatan with one added FLOAT(10,2) column, qpendapatan, and the same foreign keys
     * to company, kas, customer and pendapatanjenis. Every jenis stored here must therefore exist
     * in pendapatanjenis before the row is inserted.
     */
    private static String keranjangPendapatan(){
        String query = "";

        query=query +"CREATE TABLE `keranjang_pendapatan` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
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
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_keranjang_Pendapatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_pendapatan_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_pendapatan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_pendapatan_jenis` FOREIGN KEY (`jenis`) REFERENCES `pendapatanjenis` (`jenis`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * Package-private rather than private, so other classes in this package can obtain this one
     * statement without building the whole list. kas is keyed by idkas alone. Many transaction
     * tables reference it through idkas, and transferkas references it through both sumber and
     * tujuan. With RESTRICT on those keys, an account cannot be deleted once any of those rows
     * names it.
     */
    static String kas(){
        String query = "";

        // The lone newline string before awal only adds a blank line to the SQL text.
        query=query + "CREATE TABLE `kas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "\t`idkas` VARCHAR(50) NOT NULL,\n" +
                "\t`kodekas` VARCHAR(50) NOT NULL,\n" +
                "\t`kategori` VARCHAR(50) NOT NULL,\n" +
                "\t`atasnama` VARCHAR(50) NOT NULL,\n" +
                "\t`ket1` VARCHAR(50) NOT NULL,\n" +
                "\t`ket2` VARCHAR(50) NOT NULL,\n" +
                "\n" +
                "\t`awal` DOUBLE(16, 2) NOT NULL,\n" +
                "\t`d` DOUBLE(16, 2) NOT NULL,\n" +
                "\t`k` DOUBLE(16, 2) NOT NULL,\n" +
                "\tPRIMARY KEY (`idkas`), \n"+
                "CONSTRAINT `FK_kas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE\n" +
                ")";

        return query;
    }

    /**
     * Both sumber and tujuan are foreign keys to kas.idkas, so each must name an existing account,
     * and changing an idkas value cascades into whichever of the two columns holds it. No check
     * constraint relates sumber to tujuan or limits the sign of jum. The key and trxid default
     * follow the other transaction tables.
     */
    private static String transferKas(){
        String query = "";

        query=query + "CREATE TABLE `transferkas` (\n" +
                "`idperusahaan` VARCHAR(50) NOT NULL,\n"+
                "`tgl` DATE NOT NULL,\n" +
                "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "`sumber` VARCHAR(50) NOT NULL,\n" +
                "`tujuan` VARCHAR(50) NOT NULL,\n" +
                "`ket1` VARCHAR(50) NOT NULL,\n" +
                "`ket2` VARCHAR(50) NOT NULL,\n" +
                "`jum` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`trxid`, `idperusahaan`),\n"+
                "CONSTRAINT `FK_transferKas_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_sumbertransferkas_kas` FOREIGN KEY (`sumber`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_tujuantransferkas_kas` FOREIGN KEY (`tujuan`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return query;
    }

    /**
     * The primary key is (tgl, peralatanid), so an equipment item has at most one row per date.
     * Both foreign keys here use ON DELETE CASCADE. Deleting the dataperalatan row removes its
     * rows here instead of being refused, but deleting a company still succeeds only if no
     * RESTRICT child, such as a kas row, refers to it.
     */
    private static String penyusutanPeralatan(){
        String query = "";

        query=query +"CREATE TABLE `penyusutanperalatan` (\n" +
                "   `tgl` DATE NOT NULL,\n" +
                "   `idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "   `peralatanid` VARCHAR(50) NOT NULL,\n" +
                "   `ket` VARCHAR(50) NOT NULL,\n" +
                "   `jumlah` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`tgl`, `peralatanid`),\n"+
                "CONSTRAINT `FK_penyusutanperalatan_dataperalatan` FOREIGN KEY (`peralatanid`) REFERENCES `dataperalatan` (`peralatanid`) ON DELETE CASCADE ON UPDATE CASCADE,\n"+
                "CONSTRAINT `FK_penyusutanperalatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE CASCADE ON UPDATE CASCADE\n" +
                ")";

        return query;
    }

    /**
     * Keyed by (trxid, idperusahaan) and referencing company, customer, product and kas. q and
     * mproduk are FLOAT(10, 2), single precision with at most 8 digits before the point. jumlah
     * and refund are DOUBLE(16, 2).
     */
    private static String returjual(){
        String query = "";

        query=query +"CREATE TABLE `returjual`(\n" +
                "    `idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "    `tgl` DATE NOT NULL,\n" +
                "    `trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "    `customerid` VARCHAR(50) NOT NULL,\n" +
                "    `produkid` VARCHAR(50) NOT NULL,\n" +
                "    `idkas` VARCHAR(50) NOT NULL,\n" +
                "    `ket1` VARCHAR(50) NOT NULL,\n" +
                "    `ket2` VARCHAR(50) NOT NULL,\n" +
                "    `q` FLOAT(10, 2) NOT NULL,\n" +
                "    `mproduk` FLOAT(10, 2) NOT NULL,\n" +
                "    `jumlah` DOUBLE(16, 2) NOT NULL,\n" +
                "    `refund` DOUBLE(16, 2) NOT NULL,\n" +
                "    PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
                "    CONSTRAINT `FK_returjual_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "    CONSTRAINT `FK_returjual_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "    CONSTRAINT `FK_returjual_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "    CONSTRAINT `FK_returjual_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE\n" +
                ")";

        return query;
    }

    /**
     * Mirrors returjual with supplierid and a foreign key to datasupplier in place of customerid,
     * and without the mproduk column, leaving q, jumlah and refund. It has the same (trxid,
     * idperusahaan) key and the same kas and product references.
     */
    private static String returbeliproduk(){
        String query = "";

        query=query +"CREATE TABLE `returbeliproduk`(\n" +
                "    `idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "    `tgl` DATE NOT NULL,\n" +
                "    `trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
                "    `supplierid` VARCHAR(50) NOT NULL,\n" +
                "    `produkid` VARCHAR(50) NOT NULL,\n" +
                "    `idkas` VARCHAR(50) NOT NULL,\n" +
                "    `ket1` VARCHAR(50) NOT NULL,\n" +
                "    `ket2` VARCHAR(50) NOT NULL,\n" +
                "    `q` FLOAT(10, 2) NOT NULL,\n" +
                "    `jumlah` DOUBLE(16, 2) NOT NULL,\n" +
                "    `refund` DOUBLE(16, 2) NOT NULL,\n" +
                "    PRIMARY KEY (`trxid`, `idperusahaan`),\n" +
                "    CONSTRAINT `FK_returbeliproduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "    CONSTRAINT `FK_returbeliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "    CONSTRAINT `FK_returbeliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "    CONSTRAINT `FK_returbeliproduk_kas` FOREIGN KEY (`idkas`) REFERENCES `kas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE\n" +
                ")";

        return query;
    }

}
