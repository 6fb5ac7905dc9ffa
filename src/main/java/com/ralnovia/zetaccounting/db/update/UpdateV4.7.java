package com.ralnovia.zetaccounting.db.update;

/**
 * Static methods that return the SQL text for triggers, tables and views used
 * in the database update.
 */
public class UpdateV4 {

    /**
     * This runs before the row changes and reverses the old lebih and kurang. selisihkas_update2
     * then applies the new values. data1 is matched on old.tgl here and on new.tgl there, so a
     * changed date moves the amounts from one day to the other.
     */
    public static String selisihKasUpdate1() {
        String retval;
        retval = "CREATE TRIGGER `selisihkas_update1` BEFORE UPDATE ON `selisihkas` FOR EACH ROW begin\n" +
"update bbu set d=d-old.lebih where lineid=3;\n" +
"update bbu set k=k-old.lebih where lineid=47;\n" +
"update bbu set d=d-old.kurang where lineid=48;\n" +
"update bbu set k=k-old.kurang where lineid=5;\n" +
"update data1 set\n" +
"sellebih=sellebih-old.lebih,\n" +
"selkurang=selkurang-old.kurang\n" +
"where tgl=old.tgl;\n" +
"update jeniskas set k = k - old.kurang, d = d - old.lebih where idkas = old.idkas;\n" +
"end";
        return retval;
    }

    public static String selisihKasUpdate2() {
        String retval;
        retval="CREATE TRIGGER `selisihkas_update2` AFTER UPDATE ON `selisihkas` FOR EACH ROW begin\n" +
"update bbu set d=d + new.lebih where lineid=3;\n" +
"update bbu set k=k+new.lebih where lineid=47;\n" +
"update bbu set d=d + new.kurang where lineid=48;\n" +
"update bbu set k=k+new.kurang where lineid=5;\n" +
"update data1 set sellebih=sellebih+new.lebih, selkurang=selkurang+new.kurang where tgl=new.tgl;\n" +
"update jeniskas set k = k + new.kurang, d = d + new.lebih where idkas = new.idkas;\n" +
"end";
        return retval;
    }

    public static String terimaPiutang() {
        String retval;
        // trxid is the primary key and defaults to the current timestamp. Two rows inserted within
        // the same timestamp without an explicit trxid therefore collide on the key.
        retval="CREATE TABLE `terimapiutang` (\n" +
"`tgl` DATE NOT NULL,\n" +
"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
"`customerid` VARCHAR(50) NOT NULL,\n" +
"`ket1` VARCHAR(50) NOT NULL,\n" +
"`ket2` VARCHAR(50) NOT NULL,\n" +
"`idkas` VARCHAR(50) NOT NULL,\n" +
"`jum` FLOAT(13, 2) NOT NULL,\n" +
"PRIMARY KEY (`trxid`),\n" +
"CONSTRAINT `FK_terumapiutang_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
"CONSTRAINT `FK_terimapiutang_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON UPDATE CASCADE)";
        return retval;
    }

    /**
     * This has the same body as terimapiutang_update1. It undoes exactly what terimapiutang_insert
     * added.
     */
    public static String terimaPiutangDelete() {
        String retval;
        retval = "CREATE TRIGGER `terimapiutang_delete` BEFORE DELETE ON `terimapiutang` FOR EACH ROW begin\n"+
"update datacustomer set\n"+
"penerimaan=penerimaan-old.jum,\n"+
"sisa=sisa+old.jum\n"+
"where customerid=old.customerid;\n"+
"update bbu set d=d-old.jum where lineid=1007;\n"+
"update bbu set k=k-old.jum where lineid=2007;\n"+
"update jeniskas set d = d - old.jum where idkas = old.idkas;\n"+
"end";
        return retval;
    }

    public static String terimaPiutangInsert() {
            String retval;
            retval="CREATE TRIGGER `terimapiutang_insert` BEFORE INSERT ON `terimapiutang` FOR EACH ROW begin\n" +
"update datacustomer set\n" +
"penerimaan=penerimaan+new.jum,\n" +
"sisa =sisa-new.jum\n" +
"where customerid=new.customerid;\n" +
"update bbu set d=d + new.jum where lineid=1007;\n" +
"update bbu set k=k+new.jum where lineid=2007;\n" +
"update jeniskas set d = d + new.jum where idkas = new.idkas;\n" +
"end";
            return retval;
    }

    private static String terimaPiutangLog() {
        String retval;
        retval="CREATE TABLE `terimapiutang_log` (\n" +
"`tgl` DATE NOT NULL,\n" +
"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
"`customerid` VARCHAR(50) NOT NULL,\n" +
"`ket1` VARCHAR(50) NOT NULL,\n" +
"`ket2` VARCHAR(50) NOT NULL,\n" +
"`jum` INT(11) NOT NULL,\n" +
"PRIMARY KEY (`trxid`))";
        return retval;
    }

    /**
     * This BEFORE UPDATE trigger takes the old row's jum off the customer, the two bbu lines and
     * the cash account. terimapiutang_update2 then adds the new row's jum. Together they let an
     * edit change jum, customerid or idkas and move the totals to the new targets. Without either
     * one, the balances end up off by the old or the new amount.
     */
    public static String terimaPiutangUpdate1() {
        String retval;
        retval="CREATE TRIGGER `terimapiutang_update1` BEFORE UPDATE ON `terimapiutang` FOR EACH ROW begin\n" +
"update datacustomer set\n" +
"penerimaan=penerimaan-old.jum,\n" +
"sisa=sisa+old.jum\n" +
"where customerid=old.customerid;\n" +
"update bbu set d=d-old.jum where lineid=1007;\n" +
"update bbu set k=k-old.jum where lineid=2007;\n" +
"update jeniskas set d = d - old.jum where idkas = old.idkas;\n" +
"end";
        return retval;
    }

    public static String terimaPiutangUpdate2() {
        String retval;
        retval="CREATE TRIGGER `terimapiutang_update2` AFTER UPDATE ON `terimapiutang` FOR EACH ROW begin\n"+
"update datacustomer set\n"+
"penerimaan=penerimaan+new.jum,\n"+
"sisa =sisa-new.jum\n"+
"where customerid=new.customerid;\n"+
"update bbu set d=d + new.jum where lineid=1007;\n"+
"update bbu set k=k+new.jum where lineid=2007;\n"+
"update jeniskas set d = d + new.jum where idkas = new.idkas;\n"+
"end";
        return retval;
    }

    public static String transferKas() {
        String retval;
        retval="CREATE TABLE `transferkas` (\n" +
"`tgl` DATE NOT NULL,\n" +
"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
"`sumber` VARCHAR(50) NOT NULL,\n" +
"`tujuan` VARCHAR(50) NOT NULL,\n" +
"`ket1` VARCHAR(50) NOT NULL,\n" +
"`ket2` VARCHAR(50) NOT NULL,\n" +
"`jum` FLOAT(13, 2) NOT NULL,\n" +
"PRIMARY KEY (`trxid`),\n" +
"CONSTRAINT `FK_sumbertransferkas_jeniskas` FOREIGN KEY (`sumber`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
"CONSTRAINT `FK_tujuantransferkas_jeniskas` FOREIGN KEY (`tujuan`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return retval;
    }

    /**
     * This subtracts what transferkas_insert added, using the row as it was before deletion.
     */
    public static String transferKasDelete() {
        String retval;
        retval="CREATE TRIGGER [transferkas_delete] BEFORE DELETE ON [transferkas] FOR EACH ROW\n" +
"BEGIN\n" +
"  update jeniskas set k = k - old.jum where idkas = old.sumber;\n" +
"  update jeniskas set d = d - old.jum where idkas = old.tujuan;\n" +
"END";
        return retval;
    }

    /**
     * One transfer of 100 from A to B adds 100 to k of A and 100 to d of B. The sum of d minus k
     * over all accounts stays the same, even when sumber equals tujuan.
     */
    public static String transferKasInsert() {
        String retval;
        retval="CREATE TRIGGER [transferkas_insert] AFTER INSERT ON [transferkas] FOR EACH ROW\n" +
"BEGIN\n" +
"  update jeniskas set k = k + new.jum where idkas = new.sumber;\n" +
"  update jeniskas set d = d + new.jum where idkas = new.tujuan;\n" +
"END";
        return retval;
    }

    /**
     * This reverses the old transfer on old.sumber and old.tujuan, and transferkas_update2 applies
     * the new one. That way, changing the source or target account shifts the amounts correctly.
     */
    public static String transferKasUpdate1() {
        String retval;
        retval="CREATE TRIGGER [transferkas_update1] BEFORE UPDATE ON [transferkas] FOR EACH ROW\n" +
"BEGIN\n" +
"  update jeniskas set k = k - old.jum where idkas = old.sumber;\n" +
"  update jeniskas set d = d - old.jum where idkas = old.tujuan;\n" +
"END";
        return retval;
    }

    public static String transferKasUpdate2() {
        String retval;
        retval="CREATE TRIGGER [transferkas_update2] AFTER UPDATE ON [transferkas] FOR EACH ROW\n" +
"BEGIN\n" +
"  update jeniskas set k = k + new.jum where idkas = new.sumber;\n" +
"  update jeniskas set d = d + new.jum where idkas = new.tujuan;\n" +
"END";
        return retval;
    }

    public static String utangKas() {
        String retval;
        retval="CREATE TABLE `utangkas` (\n" +
"`tgl` DATE NOT NULL,\n" +
"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
"`supplierid` VARCHAR(50) NOT NULL,\n" +
"`ket1` VARCHAR(50) NOT NULL,\n" +
"`ket2` VARCHAR(50) NOT NULL,\n" +
"`idkas` VARCHAR(50) NOT NULL,\n" +
"`jum` FLOAT(13, 2) NOT NULL,\n" +
"PRIMARY KEY (`trxid`),\n" +
"CONSTRAINT `FK_utangkas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
"CONSTRAINT `FK_utangkas_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return retval;
    }

    public static String utangKasDelete() {
        String retval;
        retval="CREATE TRIGGER `utangkas_delete` BEFORE DELETE ON `utangkas` FOR EACH ROW begin\n" +
"update datasupplier set\n" +
"kas=kas-old.jum,\n" +
"sisa=sisa-old.jum\n" +
"where supplierid=old.supplierid;\n" +
"update bbu set d=d-old.jum where lineid=1008;\n" +
"update bbu set k=k-old.jum where lineid=7008;\n" +
"update jeniskas set d = d - old.jum where idkas = old.idkas;\n" +
"end";
        return retval;
    }

    /**
     * Unlike terimapiutang, both kas and sisa of the supplier grow by jum here. The delete and
     * update1 triggers subtract the same two amounts again.
     */
    public static String utangKasInsert() {
        String retval;
        retval="CREATE TRIGGER `utangkas_insert` BEFORE INSERT ON `utangkas` FOR EACH ROW begin\n" +
"update datasupplier set\n" +
"kas=kas+new.jum,\n" +
"sisa=sisa+new.jum\n" +
"where supplierid=new.supplierid;\n" +
"update bbu set d=d + new.jum where lineid=1008;\n" +
"update bbu set k=k+new.jum where lineid=7008;\n" +
"update jeniskas set d = d + new.jum where idkas = new.idkas;\n" +
"end";
        return retval;
    }

    private static String utangKasLog() {
        String retval;
        retval="CREATE TABLE `utangkas_log` (\n" +
"`tgl` DATE NOT NULL,\n" +
"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
"`supplierid` VARCHAR(50) NOT NULL,\n" +
"`ket1` VARCHAR(50) NOT NULL,\n" +
"`ket2` VARCHAR(50) NOT NULL,\n" +
"`jum` INT(11) NOT NULL,\n" +
"PRIMARY KEY (`trxid`))";
        return retval;
    }

    /**
     * This reverses the old row before the edit, and utangkas_update2 applies the new row after
     * it. Like the terimapiutang pair, this keeps the supplier, bbu and cash totals matching the
     * table after changes to jum, supplierid or idkas.
     */
    public static String utangKasUpdate1() {
        String retval;
        retval="CREATE TRIGGER `utangkas_update1` BEFORE UPDATE ON `utangkas` FOR EACH ROW begin\n" +
"update datasupplier set\n" +
"kas=kas-old.jum,\n" +
"sisa=sisa-old.jum\n" +
"where supplierid=old.supplierid;\n" +
"update bbu set d=d-old.jum where lineid=1008;\n" +
"update bbu set k=k-old.jum where lineid=7008;\n" +
"update jeniskas set d = d - old.jum where idkas = old.idkas;\n" +
"end";
        return retval;
    }

    public static String utangKasUpdate2() {
        String retval;
        retval="CREATE TRIGGER `utangkas_update2` AFTER UPDATE ON `utangkas` FOR EACH ROW begin\n" +
"update datasupplier set\n" +
"kas=kas+new.jum,\n" +
"sisa=sisa+new.jum\n" +
"where supplierid=new.supplierid;\n" +
"update bbu set d=d + new.jum where lineid=1008;\n" +
"update bbu set k=k+new.jum where lineid=7008;\n" +
"update jeniskas set d = d + new.jum where idkas = new.idkas;\n" +
"end";
        return retval;
    }

    /**
     * Inner joins: an item appears only if its peralatanid exists in bebanperalatanrusak,
     * peralatanawal and dataperalatan.
     */
    private static String v_bbuResetterPeralatanRusak() {
        String retval;
        retval="CREATE VIEW [v_bburesetterperalatanrusak] AS SELECT\n" +
"       `bebanperalatanrusak`.`peralatanid` AS `peralatanid`, \n" +
"       `peralatanawal`.`mawal` AS `mawal`, \n" +
"       `peralatanawal`.`estimasi` AS `estimasi`, \n" +
"       `dataperalatan`.`totalpenyusutan` AS `totalpenyusutan`\n" +
"FROM   ((`bebanperalatanrusak`\n" +
"        JOIN `peralatanawal` ON ((`bebanperalatanrusak`.`peralatanid` = `peralatanawal`.`peralatanid`)))\n" +
"        JOIN `dataperalatan` ON ((`bebanperalatanrusak`.`peralatanid` = `dataperalatan`.`peralatanid`)))";
        return retval;
    }

    /**
     * dk and kd are read outside the aggregate, so the result is only well defined when every row
     * of a nomor has the same dk and kd. Example: d totals 500 and k totals 200, with dk=1 and
     * kd=0. That gives d = 300*1 = 300 and k = -300*0 = 0.
     */
    private static String v_bbuj() {
        String retval;
        retval="CREATE VIEW `v_bbuj`  AS SELECT \n" +
"       `bbu`.`nomor` AS `nomor`, \n" +
"       `bbu`.`akun` AS `akun`, \n" +
"       (SUM ((`bbu`.`d` - `bbu`.`k`)) * `bbu`.`dk`) AS `d`, \n" +
"       (SUM ((`bbu`.`k` - `bbu`.`d`)) * `bbu`.`kd`) AS `k`\n" +
"FROM   `bbu`\n" +
"GROUP  BY `bbu`.`nomor`";
        return retval;
    }

    private static String v_data1() {
        String retval;
        retval="CREATE VIEW [v_data1] AS SELECT \n" +
"       `data1`.`tgl` AS `tgl`, \n" +
"       `data1`.`privekas` AS `privekas`, \n" +
"       `data1`.`priveproduk` AS `priveproduk`, \n" +
"       `data1`.`sellebih` AS `sellebih`, \n" +
"       `data1`.`selkurang` AS `selkurang`, \n" +
"       `data1`.`pendapatan` AS `pendapatan`, \n" +
"       `data1`.`jualproduk` AS `jualproduk`, \n" +
"       `data1`.`disJual` AS `disjual`, \n" +
"       `data1`.`disPendapatan` AS `dispendapatan`, \n" +
"       `data1`.`mjualproduk` AS `mjualproduk`, \n" +
"       `data1`.`disbeliProduk` AS `disbeliproduk`, \n" +
"       `data1`.`disBeliLengkap` AS `disbelilengkap`, \n" +
"       `data1`.`disBeliAlat` AS `disbelialat`, \n" +
"       `data1`.`bebankas` AS `bebankas`, \n" +
"       `data1`.`bebanproduk` AS `bebanproduk`, \n" +
"       `data1`.`bebanperlengkapan` AS `bebanperlengkapan`, \n" +
"       `data1`.`bebanperalatan` AS `bebanperalatan`\n" +
"FROM   `data1`";
        return retval;
    }

    private static String v_dataCustomer() {
        String retval;
        retval="CREATE VIEW [v_dataCustomer] AS SELECT \n" +
"`datacustomer`.`customerid` AS `customerid`,\n" +
"`datacustomer`.`ket1` AS `ket1`,\n" +
"`datacustomer`.`ket2` AS `ket2`,\n" +
"`datacustomer`.`paket` AS `paket`,\n" +
"`datacustomer`.`periodelalu` AS `periodelalu`,\n" +
"sum(`pendapatan`.`jumpendapatan`) AS `pend`,\n" +
"sum(`piutangkas`.`jum`) AS `piutangkas`,\n" +
"sum(`jualproduk`.`jumproduk`) AS `produk`,\n" +
"sum(`pendapatan`.`dis`) AS `disPend`,\n" +
"sum(`jualproduk`.`dis`) AS `disJual` \n" +
"from (((`datacustomer` left join `pendapatan` on((`pendapatan`.`customerid` = `datacustomer`.`customerid`))) left join `piutangkas` on((`piutangkas`.`customerid` = `datacustomer`.`customerid`))) left join `jualproduk` on((`jualproduk`.`customerid` = `datacustomer`.`customerid`))) group by `datacustomer`.`customerid` ";
        return retval;
    }

    /**
     * Example: paket 500, periodelalu 100 and penerimaan 250 give piutangPaket 350. Rows with
     * paket of zero or below are left out. penerimaan is kept current by the terimapiutang
     * triggers.
     */
    private static String v_dataCustomerPaket() {
        String retval;
        retval="CREATE VIEW [v_datacustomerpaket] AS SELECT \n" +
"       `datacustomer`.`customerid` AS `customerid`, \n" +
"       `datacustomer`.`paket` AS `paket`, \n" +
"       `datacustomer`.`periodelalu` AS `periodelalu`, \n" +
"       `datacustomer`.`penerimaan` AS `penerimaan`, \n" +
"       ((`datacustomer`.`paket` + `datacustomer`.`periodelalu`) - `datacustomer`.`penerimaan`) AS `piutangPaket`\n" +
"FROM   `datacustomer`\n" +
"WHERE  (`datacustomer`.`paket` > 0)";
        return retval;
    }

    private static String v_dataPeralatan() {
        String retval;
        retval="CREATE VIEW [v_dataperalatan] AS SELECT \n" +
"       `dataperalatan`.`tgl` AS `tgl`, \n" +
"       `dataperalatan`.`peralatanid` AS `peralatanid`, \n" +
"       `dataperalatan`.`kode` AS `kode`, \n" +
"       `dataperalatan`.`namaperalatan` AS `namaperalatan`, \n" +
"       `dataperalatan`.`harsat` AS `harsat`, \n" +
"       `dataperalatan`.`stok` AS `stok`, \n" +
"       `dataperalatan`.`mstok` AS `mstok`, \n" +
"       `dataperalatan`.`estimasi` AS `estimasi`, \n" +
"       `dataperalatan`.`totalpenyusutan` AS `totalpenyusutan`, \n" +
"       `dataperalatan`.`qrusak` AS `qrusak`, \n" +
"       `dataperalatan`.`bebanrusak` AS `bebanrusak`, \n" +
"       `dataperalatan`.`tglpenyusutanakhir` AS `tglpenyusutanakhir`\n" +
"FROM   `dataperalatan`";
        return retval;
    }

    /**
     * A left join keeps sales whose produkid has no dataproduk row; nama is NULL for them.
     */
    private static String v_jualProduk() {
        String retval;
        retval="CREATE VIEW [v_jualproduk] AS SELECT \n" +
"       `jualproduk`.`trxid` AS `trxid`, \n" +
"       `jualproduk`.`tgl` AS `tgl`, \n" +
"       `jualproduk`.`customerid` AS `customerid`, \n" +
"       `jualproduk`.`produkid` AS `produkid`, \n" +
"       `dataproduk`.`namaproduk` AS `nama`, \n" +
"       `jualproduk`.`jenis` AS `jenis`, \n" +
"       `jualproduk`.`ket1` AS `ket1`, \n" +
"       `jualproduk`.`ket2` AS `ket2`, \n" +
"       `jualproduk`.`qproduk` AS `qproduk`, \n" +
"       `jualproduk`.`jumproduk` AS `jumproduk`, \n" +
"       `jualproduk`.`dis` AS `dis`, \n" +
"       `jualproduk`.`idkas` AS `idkas`, \n" +
"       `jualproduk`.`penerimaan` AS `penerimaan` \n" +
"FROM   (`jualproduk`\n" +
" LEFT JOIN `dataproduk` ON ((`jualproduk`.`produkid` = `dataproduk`.`produkid`)))";
        return retval;
    }

    /**
     * Column aliases can't be reused inside the same SELECT, so each subtotal is written out again
     * in full. Example: pendapatan part 1000, labajual 400, beban_usaha 300, bebanperalatan 50,
     * prive 100 gives labaKotor 1400, laba_rugi 1050 and lababersih 950. In SQL, a NULL in any
     * listed data1 column makes every figure built from it NULL.
     */
    private static String v_lapHarian() {
        String retval;
        retval="CREATE VIEW [v_lap_harian] AS SELECT \n" +
"       [data1].[tgl] AS [tgl], \n" +
"       [data1].[sellebih] - [data1].[selkurang] + [data1].[bonussaldo] + [data1].[pendapatan] + [data1].[disbeliProduk] + [data1].[disBeliLengkap] + [data1].[disBeliAlat] - [data1].[disPendapatan] AS [pendapatan], \n" +
"       [data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] AS [penjualan], \n" +
"       [data1].[mjualproduk] - [data1].[mjualsaldo] AS [modalJual], \n" +
"       [data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] - [data1].[mjualproduk] - [data1].[mjualsaldo] AS [labajual], \n" +
"       ([data1].[sellebih] - [data1].[selkurang] + [data1].[bonussaldo] + [data1].[pendapatan] + [data1].[disbeliProduk] + [data1].[disBeliLengkap] + [data1].[disBeliAlat] - [data1].[disPendapatan]) + ([data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] - [data1].[mjualproduk] - [data1].[mjualsaldo]) AS [labaKotor], \n" +
"       [data1].[bebankas] + [data1].[bebanproduk] + [data1].[bebansaldo] + [data1].[bebanperlengkapan] + [data1].[bebanjasa] + [data1].[bebanckas] + [data1].[bebancproduk] + [data1].[bebancperlengkapan] AS [beban_usaha], \n" +
"       [data1].[bebanperalatan] AS [bebanAset], \n" +
"       (([data1].[sellebih] - [data1].[selkurang] + [data1].[bonussaldo] + [data1].[pendapatan] + [data1].[disbeliProduk] + [data1].[disBeliLengkap] + [data1].[disBeliAlat] - [data1].[disPendapatan]) + ([data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] - [data1].[mjualproduk] - [data1].[mjualsaldo])) - ([data1].[bebankas] + [data1].[bebanproduk] + [data1].[bebansaldo] + [data1].[bebanperlengkapan] + [data1].[bebanjasa] + [data1].[bebanckas] + [data1].[bebancproduk] + [data1].[bebancperlengkapan]) - ([data1].[bebanperalatan]) AS [laba_rugi], \n" +
"       [data1].[privekas] + [data1].[priveproduk] + [data1].[privesaldo] AS [prive], \n" +
"       (([data1].[sellebih] - [data1].[selkurang] + [data1].[bonussaldo] + [data1].[pendapatan] + [data1].[disbeliProduk] + [data1].[disBeliLengkap] + [data1].[disBeliAlat] - [data1].[disPendapatan]) + ([data1].[jualproduk] + [data1].[jualsaldo] - [data1].[disJual] - [data1].[mjualproduk] - [data1].[mjualsaldo])) - ([data1].[bebankas] + [data1].[bebanproduk] + [data1].[bebansaldo] + [data1].[bebanperlengkapan] + [data1].[bebanjasa] + [data1].[bebanckas] + [data1].[bebancproduk] + [data1].[bebancperlengkapan]) - ([data1].[bebanperalatan]) - ([data1].[privekas] + [data1].[priveproduk] + [data1].[privesaldo]) AS [lababersih], \n" +
"       [data1].[Bulan] AS [Bulan]\n" +
"FROM   [data1]";
        return retval;
    }

    /**
     * One row per distinct Bulan value of v_lap_harian, summing the daily figures of that value.
     */
    private static String v_lap_bulanan() {
        String retval;
        retval="CREATE VIEW [v_lap_bulanan] AS SELECT \n" +
"       [v_lap_harian].[Bulan] AS `Bulan`, \n" +
"       SUM (`v_lap_harian`.`pendapatan`) AS `pendapatan`, \n" +
"       SUM (`v_lap_harian`.`penjualan`) AS `penjualan`, \n" +
"       SUM (`v_lap_harian`.`labajual`) AS `labajual`, \n" +
"       SUM (`v_lap_harian`.`labaKotor`) AS `labakotor`, \n" +
"       SUM (`v_lap_harian`.`beban_usaha`) AS `beban_usaha`, \n" +
"       SUM (`v_lap_harian`.`laba_rugi`) AS `laba_rugi`, \n" +
"       SUM (`v_lap_harian`.`prive`) AS `prive`, \n" +
"       SUM (`v_lap_harian`.`lababersih`) AS `lababersih`\n" +
"FROM   `v_lap_harian`\n" +
"GROUP  BY [Bulan]";
        return retval;
    }

    private static String v_stokProduk() {
        String retval;
        retval="CREATE VIEW [v_stokproduk] AS SELECT \n" +
"       `dataproduk`.`produkid` AS `produkid`, \n" +
"       `dataproduk`.`kode` AS `kode`, \n" +
"       `dataproduk`.`namaproduk` AS `namaproduk`, \n" +
"       `dataproduk`.`qawal` AS `qawal`, \n" +
"       `dataproduk`.`beli` AS `beli`, \n" +
"       `dataproduk`.`jual` AS `jual`, \n" +
"       `dataproduk`.`prive` AS `prive`, \n" +
"       `dataproduk`.`beban` AS `beban`, \n" +
"       `dataproduk`.`stok` AS `stok`, \n" +
"       `dataproduk`.`mstok` AS `mstok`\n" +
"FROM   `dataproduk`";
        return retval;
    }

}
