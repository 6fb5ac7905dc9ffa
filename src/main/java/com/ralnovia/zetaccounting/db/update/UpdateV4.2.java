package com.ralnovia.zetaccounting.db.update;

/*
 * Static methods that return SQL statements for tables, views and triggers
 * covering expenses (beban) for cash, equipment, supplies, products and
 * purchased equipment.
 */
public class UpdateV4 {
    public static String bebanKasUpdate2() {
        String result =
        "CREATE TRIGGER [bebankas_update2] AFTER UPDATE ON [bebankas] FOR EACH ROW\n" +
        "BEGIN\n" +
	"  UPDATE [bbu] SET [d] = [d] + [new].[jumkas] WHERE [lineid] = 57;\n" +
	"  UPDATE [bbu] SET [k] = [k] + [new].[jumkas] WHERE [lineid] = 6;\n" +
        "  update jeniskas set k = k + new.jumkas where idkas = new.idkas;\n" +
	"  UPDATE [data1] SET [bebankas] = [bebankas] + [new].[jumkas] WHERE [tgl] = [new].[tgl];\n" +
	"END";

        return result;
    }

    /**
     * rusakid is the primary key and defaults to CURRENT_TIMESTAMP, so two rows inserted in the
     * same second without an explicit rusakid collide. RESTRICT blocks deleting a jeniskas or
     * dataperalatan row that damage rows still refer to. CASCADE carries a changed id into these
     * rows.
     */
    public static String bebanPeralatan() {
         String result =
        "CREATE TABLE `bebanperalatanrusak` (\n" +
        "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`peralatanid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qrusak` INT(11) NOT NULL,\n" +
        "`idkas` VARCHAR(50) NOT NULL,\n" +
        "`asuransi` FLOAT(13, 2) NOT NULL,\n" +
        "PRIMARY KEY (`rusakid`),\n" +
        "CONSTRAINT `FK_peralatanrusak_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
        "CONSTRAINT `FK_peralatanrusak_dataperalatan` FOREIGN KEY (`peralatanid`) REFERENCES `dataperalatan` (`peralatanid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return result;
    }

    /**
     * Recomputes from dataperalatan instead of using the deleted row, so the result matches the
     * table's current SUM. An empty table sets both lines to NULL.
     */
    public static String bebanPeralatanRusakDelete2() {
        String result =
        "CREATE TRIGGER `bebanperalatanrusak_delete2` AFTER DELETE ON `bebanperalatanrusak` FOR EACH ROW\n" +
        "begin\n" +
        "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
        "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
        "end";

        return result;
    }

    /**
     * Same recomputation as the delete trigger. No value from the inserted damage row is used.
     */
    public static String bebanPeralatanRusakInsert2() {
        String result =
        "CREATE TRIGGER `bebanperalatanrusak_insert2` AFTER INSERT ON `bebanperalatanrusak` FOR EACH ROW\n" +
        "begin\n" +
        "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
        "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
        "end";

        return result;
    }

    /**
     * The LEFT JOINs keep every damage row even without a matching dataperalatanrusak or
     * dataperalatan row. In that case jumlah, namaperalatan and mrusak come back NULL.
     */
    private static String bebanPeralatanRusak_v() {
        String result =
        "CREATE VIEW `bebanperalatanrusak_v`  AS  SELECT \n" +
        "       `bebanperalatanrusak`.`rusakid` AS `rusakid`, \n" +
        "       `bebanperalatanrusak`.`tgl` AS `tgl`, \n" +
        "       `bebanperalatanrusak`.`peralatanid` AS `peralatanid`, \n" +
        "       `dataperalatan`.`namaperalatan` AS `namaperalatan`, \n" +
        "       `bebanperalatanrusak`.`ket1` AS `ket1`, \n" +
        "       `bebanperalatanrusak`.`ket2` AS `ket2`, \n" +
        "       `bebanperalatanrusak`.`qrusak` AS `qrusak`, \n" +
        "       `bebanperalatanrusak`.`idkas` AS `idkas`, \n" +
        "       `bebanperalatanrusak`.`asuransi` AS `asuransi`, \n" +
        "       `dataperalatanrusak`.`jumlah` AS `jumlah`, \n" +
        "       `dataperalatan`.`mrusak` AS `mrusak` \n" +
        "FROM   ((`bebanperalatanrusak`\n" +
        "        LEFT JOIN `dataperalatanrusak` USING (`rusakid`)" +
        "        LEFT JOIN `dataperalatan` ON (`bebanperalatanrusak`.`peralatanid` = `dataperalatan`.`peralatanid`)))";

        return result;
    }

    private static String bebanPeralatanlog() {
        String result =
        "CREATE TABLE `bebanperalatanrusak_log` (\n" +
        "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`peralatanid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qrusak` INT(11) NOT NULL,\n" +
        "`asuransi` INT(11) NOT NULL,\n" +
        "PRIMARY KEY (`rusakid`))";

        return result;
    }

    /**
     * trxid defaults to CURRENT_TIMESTAMP and is the key, so two rows in the same second clash
     * unless trxid is given.
     */
    public static String bebanPerlengkapan() {
        String result =
        "CREATE TABLE `bebanperlengkapan` (\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
        "`customerid` VARCHAR(50) NOT NULL,\n" +
        "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qperlengkapan` INT(11) NOT NULL,\n" +
        "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n" +
        "PRIMARY KEY (`trxid`),\n" +
        "CONSTRAINT `FK_bebanperlengkapan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
        "CONSTRAINT `FK_bebanperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        
        return result;
    }

    /**
     * Mirror of bebanperlengkapan_insert, run before the row goes: beban falls, and stok and mstok
     * rise by what the insert took away.
     */
    public static String bebanPerlengkapanDelete() {
        String result =
        "CREATE TRIGGER `bebanperlengkapan_delete` BEFORE DELETE ON `bebanperlengkapan` FOR EACH ROW begin\n" +
        "update data1 set bebanperlengkapan=bebanperlengkapan-old.jumperlengkapan where tgl=old.tgl;\n" +
        "update dataperlengkapan set\n" +
        "beban=beban-old.qperlengkapan,\n" +
        "stok=stok+old.qperlengkapan,\n" +
        "mstok=mstok+old.jumperlengkapan\n" +
        "where perlengkapanid=old.perlengkapanid;\n" +
        "update bbu set d=d-old.jumperlengkapan where lineid=67;\n" +
        "update bbu set k=k-old.jumperlengkapan where lineid=74;\n" +
        "end";

        return result;
    }

    /**
     * Each row raises beban by its quantity, lowers stok by the same quantity and lowers mstok by
     * its amount. For example, 3 units worth 45.00 lower stok by 3 and mstok by 45.00. The data1
     * step matches on tgl only, so a date with no data1 row leaves the daily totals unchanged.
     */
    public static String bebanPerlengkapanInsert() {
        String result =
        "CREATE TRIGGER `bebanperlengkapan_insert` AFTER INSERT ON `bebanperlengkapan` FOR EACH ROW begin\n" +
        "update bbu set d=d + new.jumperlengkapan where lineid=67;\n" +
        "update bbu set k=k+new.jumperlengkapan where lineid=74;\n" +
        "update dataperlengkapan set\n" +
        "beban=beban+new.qperlengkapan,\n" +
        "stok=stok-new.qperlengkapan,\n" +
        "mstok=mstok-new.jumperlengkapan\n" +
        "where perlengkapanid=new.perlengkapanid;\n" +
        "update data1 set bebanperlengkapan=bebanperlengkapan+new.jumperlengkapan  where tgl=new.tgl;\n" +
        "end";

        return result;
    }

    /**
     * Has no foreign keys, so rows here never block deleting a customer or supply item.
     */
    private static String bebanPerlengkapanLog() {
        String result =
        "CREATE TABLE `bebanperlengkapan_log` (\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
        "`customerid` VARCHAR(50) NOT NULL,\n" +
        "`perlengkapanid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qperlengkapan` INT(11) NOT NULL,\n" +
        "`jumperlengkapan` INT(11) NOT NULL,\n" +
        "PRIMARY KEY (`trxid`))";

        return result;
    }

    /**
     * BEFORE UPDATE takes the old row's amounts back out of data1, dataperalatan and bbu.
     * bebanperlengkapan_update2 then applies the new row's amounts. Because old and new keys are
     * used separately, changing tgl or perlengkapanid moves the amounts to the new date or item.
     * Changing qperlengkapan from 5 to 3 gives stok +5 then -3, a net +2.
     */
    public static String bebanPerlengkapanUpdate1() {
        String result =
        "CREATE TRIGGER `bebanperlengkapan_update1` BEFORE UPDATE ON `bebanperlengkapan` FOR EACH ROW begin\n" +
        "update data1 set bebanperlengkapan=bebanperlengkapan-old.jumperlengkapan where tgl=old.tgl;\n" +
        "update dataperlengkapan set\n" +
        "beban=beban-old.qperlengkapan,\n" +
        "stok=stok+old.qperlengkapan,\n" +
        "mstok=mstok+old.jumperlengkapan\n" +
        "where perlengkapanid=old.perlengkapanid;\n" +
        "update bbu set d=d-old.jumperlengkapan where lineid=67;\n" +
        "update bbu set k=k-old.jumperlengkapan where lineid=74;\n" +
        "end";

        return result;
    }

    /**
     * Must run AFTER UPDATE, once bebanperlengkapan_update1 has removed the old amounts, so that
     * each row is counted once.
     */
    public static String bebanPerlengkapanUpdate2() {
        String result =
        "CREATE TRIGGER `bebanperlengkapan_update2` AFTER UPDATE ON `bebanperlengkapan` FOR EACH ROW begin\n" +
        "update bbu set d=d + new.jumperlengkapan where lineid=67;\n" +
        "update bbu set k=k+new.jumperlengkapan where lineid=74;\n" +
        "update dataperlengkapan set\n" +
        "beban=beban+new.qperlengkapan,\n" +
        "stok=stok-new.qperlengkapan,\n" +
        "mstok=mstok-new.jumperlengkapan\n" +
        "where perlengkapanid=new.perlengkapanid;\n" +
        "update data1 set bebanperlengkapan=bebanperlengkapan+new.jumperlengkapan  where tgl=new.tgl;\n" +
        "end";

        return result;
    }

    /**
     * LEFT JOIN keeps rows whose perlengkapanid has no dataperalatan match, with namaperlengkapan
     * NULL.
     */
    private static String bebanPerlengkapan_v() {
        String result =
        "CREATE VIEW [bebanperlengkapan_v]\n" +
        "AS\n" +
        "SELECT \n" +
        "       [bebanperlengkapan].[tgl], \n" +
        "       [bebanperlengkapan].[trxid], \n" +
        "       [bebanperlengkapan].[customerid], \n" +
        "       [bebanperlengkapan].[perlengkapanid], \n" +
        "       [dataperlengkapan].[namaperlengkapan], \n" +
        "       [bebanperlengkapan].[ket1], \n" +
        "       [bebanperlengkapan].[ket2], \n" +
        "       [bebanperlengkapan].[qperlengkapan], \n" +
        "       [bebanperlengkapan].[jumperlengkapan]\n" +
        "FROM   [bebanperlengkapan]\n" +
        "       LEFT JOIN [dataperlengkapan] USING([perlengkapanid])";
        
        return result;
    }

    public static String bebanProduk() {
        String result =
        "CREATE TABLE `bebanproduk` (\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
        "`customerid` VARCHAR(50) NOT NULL,\n" +
        "`produkid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qproduk` INT(11) NOT NULL,\n" +
        "`jumproduk` FLOAT(13, 2) NOT NULL,\n" +
        "PRIMARY KEY (`trxid`),\n" +
        "CONSTRAINT `FK_bebanproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
        "CONSTRAINT `FK_bebanproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return result;
    }

    /**
     * Mirror of bebanproduk_insert, run before the row is removed.
     */
    public static String bebanProdukDelete() {
        String result =
        "CREATE TRIGGER `bebanproduk_delete` BEFORE DELETE ON `bebanproduk` FOR EACH ROW begin\n" +
        "update bbu set d=d-old.jumproduk where lineid=58;\n" +
        "update bbu set k=k-old.jumproduk where lineid=24;\n" +
        "update data1 set bebanproduk=bebanproduk-old.jumproduk where tgl=old.tgl;\n" +
        "update dataproduk set\n" +
        "beban=beban-old.qproduk,\n" +
        "stok=stok+old.qproduk,\n" +
        "mstok=mstok+old.jumproduk\n" +
        "where produkid=old.produkid;\n" +
        "end";

        return result;    
    }
    
    public static String bebanProdukInsert() {
        String result =
        "CREATE TRIGGER `bebanproduk_insert` AFTER INSERT ON `bebanproduk` FOR EACH ROW begin\n" +
        "update bbu set d=d + new.jumproduk where lineid=58;\n" +
        "update bbu set k=k+new.jumproduk where lineid=24;\n" +
        "update data1 set bebanproduk=bebanproduk+new.jumproduk where tgl=new.tgl;\n" +
        "update dataproduk set\n" +
        "beban=beban+new.qproduk,\n" +
        "stok=stok-new.qproduk,\n" +
        "mstok=mstok-new.jumproduk\n" +
        "where produkid=new.produkid;\n" +
        "end";

        return result;    
    }

    private static String bebanProdukLog() {
        String result =
        "CREATE TABLE `bebanproduk_log` (\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" +
        "`customerid` VARCHAR(50) NOT NULL,\n" +
        "`produkid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qproduk` INT(11) NOT NULL,\n" +
        "`jumproduk` INT(11) NOT NULL,\n" +
        "PRIMARY KEY (`trxid`))";

        return result;
    }

    /**
     * BEFORE UPDATE half of the pair. Old amounts are removed here, and bebanproduk_update2 adds
     * the new ones.
     */
    public static String bebanProdukUpdate1() {
        String result =
        "CREATE TRIGGER `bebanproduk_update1` BEFORE UPDATE ON `bebanproduk` FOR EACH ROW begin\n" +
        "update bbu set d=d-old.jumproduk where lineid=58;\n" +
        "update bbu set k=k-old.jumproduk where lineid=24;\n" +
        "update data1 set bebanproduk=bebanproduk-old.jumproduk where tgl=old.tgl;\n" +
        "update dataproduk set\n" +
        "beban=beban-old.qproduk,\n" +
        "stok=stok+old.qproduk,\n" +
        "mstok=mstok+old.jumproduk\n" +
        "where produkid=old.produkid;\n" +
        "end";

        return result;    
    }

    public static String bebanProdukUpdate2() {
        String result =
        "CREATE TRIGGER `bebanproduk_update2` AFTER UPDATE ON `bebanproduk` FOR EACH ROW begin\n" +
        "update bbu set d=d + new.jumproduk where lineid=58;\n" +
        "update bbu set k=k+new.jumproduk where lineid=24;\n" +
        "update data1 set bebanproduk=bebanproduk+new.jumproduk where tgl=new.tgl;\n" +
        "update dataproduk set\n" +
        "beban=beban+new.qproduk,\n" +
        "stok=stok-new.qproduk,\n" +
        "mstok=mstok-new.jumproduk\n" +
        "where produkid=new.produkid;\n" +
        "end";

        return result;    
    }

    /**
     * LEFT JOIN keeps rows whose produkid has no dataproduk match, with namaproduk NULL.
     */
    private static String bebanProduk_v() {
        String result =
        "CREATE VIEW [bebanproduk_v]\n" +
        "AS\n" +
        "SELECT \n" +
        "[bebanproduk].[tgl], \n" +
        "[bebanproduk].[trxid], \n" +
        "[bebanproduk].[customerid], \n" +
        "[bebanproduk].[produkid], \n" +
        "[dataproduk].[namaproduk], \n" +
        "[bebanproduk].[ket1], \n" +
        "[bebanproduk].[ket2], \n" +
        "[bebanproduk].[qproduk], \n" +
        "[bebanproduk].[jumproduk]\n" +
        "FROM   [bebanproduk]\n" +
        "LEFT JOIN [dataproduk] USING([produkid])";

        return result;
    }

    /**
     * peralatanid is the primary key, and the insert trigger copies it into dataperalatan. A
     * second purchase with the same peralatanid is therefore rejected.
     */
    public static String beliPeralatan() {
        String result =
        "CREATE TABLE `beliperalatan` (\n" +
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
        "PRIMARY KEY (`peralatanid`),\n" +
        "CONSTRAINT `FK_beliperalatan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
        "CONSTRAINT `FK_beliperalatan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";

        return result;
    }

    /**
     * Undoes what beliperalatan_insert applied, using the row's old values. The delete from
     * dataperalatan must stay last, because the two depreciation steps read tgl, penyusutan,
     * penyusutanakhir and tglpenyusutanakhir from that row. Without the row, those subqueries give
     * NULL and no data1 date matches. Every data1 date from tgl up to, but not including,
     * tglpenyusutanakhir loses penyusutan, and the date tglpenyusutanakhir loses penyusutanakhir.
     * For example, with penyusutan 50, penyusutanakhir 30 and three matching dates, 50 + 50 + 30 =
     * 130 is taken back. The insert raised supplier sisa by jumperalatan - dis - pembayaran, so
     * this lowers it by the same amount: 1000 - 100 - 300 = 600.
     */
    public static String beliPeralatanDelete1() {
        String result =
        "CREATE TRIGGER `beliperalatan_delete1` BEFORE DELETE ON `beliperalatan` FOR EACH ROW begin\n" +
        "update datasupplier set\n" +
        "peralatan=peralatan-old.jumperalatan,\n" +
        "dis=dis-old.dis,\n" +
        "pembayaran=pembayaran-old.pembayaran,\n" +
        "sisa=sisa-old.jumperalatan+old.dis+old.pembayaran\n" +
        "where supplierid=old.supplierid;\n" +
        "update bbu set d=d-old.jumperalatan where lineid=63;\n" +
        "update bbu set k=k-old.jumperalatan where lineid=64;\n" +
        "update bbu set d=d-old.dis where lineid=7010;\n" +
        "update bbu set k=k-old.dis where lineid=15010;\n" +
        "update bbu set d=d-old.pembayaran where lineid=7001;\n" +
        "update bbu set k=k-old.pembayaran where lineid=1001;\n" +
        "update data1 set disbelialat=disbelialat-old.dis where tgl=old.tgl;\n" +
        "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
        "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
        "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n" +
        "delete from dataperalatan where peralatanid=old.peralatanid;\n" +        
        "end";

        return result;
    }

    public static String beliPeralatanDelete2() {
        String result =
        "CREATE TRIGGER `beliperalatan_delete2` AFTER DELETE ON `beliperalatan` FOR EACH ROW begin\n" +
        "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
        "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
        "end";

        return result;
    }

    public static String beliPeralatanInsert() {
        String result =
        "CREATE TRIGGER `beliperalatan_insert` AFTER INSERT ON `beliperalatan` FOR EACH ROW begin\n" +
        "update datasupplier set peralatan= peralatan+new.jumperalatan,\n" +
        "                        dis  = dis+new.dis,\n" +
        "                        pembayaran= pembayaran+new.pembayaran,\n" +
        "                        sisa  = sisa+new.jumperalatan-new.dis-new.pembayaran\n" +
        "where supplierid=new.supplierid;\n" +
        "insert into dataperalatan (idperusahaan, tgl,peralatanid, kode, namaperalatan, harsat, stok, mstok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir, totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n" +
        "(new.idperusahaan, new.tgl, new.peralatanid,new.kode,new.namaperalatan, (new.jumperalatan/new.qperalatan),new.qperalatan,new.jumperalatan,new.penyusutan,new.penyusutan,new.jumperalatan, new.tgl,0, 0, 0, 0, 0);\n" +
        "update bbu set d=d + new.jumperalatan where lineid=63;\n" +
        "update bbu set k=k+new.jumperalatan where lineid=64;\n" +
        "update bbu set d=d + new.dis where lineid=7010;\n" +
        "update bbu set k=k+new.dis where lineid=15010;\n" +
        "update bbu set d=d + new.pembayaran where lineid=7001;\n" +
        "update bbu set k=k+new.pembayaran where lineid=1001;\n" +
        "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n" +
        "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n" +
        "update data1 set disbelialat = disbelialat+new.dis where tgl = new.tgl;\n" +
        "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" +
        "end";

        return result;
    }

    private static String beliPeralatanLog() {
        String result =
        "CREATE TABLE `beliperalatan_log` (\n" +
        "`tgl` DATE NOT NULL,\n" +
        "`peralatanid` VARCHAR(50) NOT NULL,\n" +
        "`kode` VARCHAR(50) NOT NULL,\n" +
        "`namaperalatan` VARCHAR(50) NOT NULL,\n" +
        "`supplierid` VARCHAR(50) NOT NULL,\n" +
        "`ket1` VARCHAR(50) NOT NULL,\n" +
        "`ket2` VARCHAR(50) NOT NULL,\n" +
        "`qperalatan` INT(11) NOT NULL,\n" +
        "`harsatperalatan` INT(11) NOT NULL,\n" +
        "`jumperalatan` INT(11) NOT NULL,\n" +
        "`penyusutan` INT(11) NOT NULL,\n" +
        "`dis` INT(11) NOT NULL,\n" +
        "`pembayaran` INT(11) NOT NULL,\n" +
        "PRIMARY KEY (`peralatanid`))";

        return result;
    }

    /**
     * Runs before the row changes, so each old value is exactly what the insert applied. It
     * repeats beliperalatan_delete1 step for step, including deleting the dataperalatan row for
     * old.peralatanid, so that row no longer exists after an update.
     */
    public static String beliPeralatanUpdate1() {
        String result =
        "CREATE TRIGGER `beliperalatan_update1` BEFORE UPDATE ON `beliperalatan` FOR EACH ROW begin\n" +
        "update datasupplier set\n" +
        "peralatan=peralatan-old.jumperalatan,\n" +
        "dis=dis-old.dis,\n" +
        "pembayaran=pembayaran-old.pembayaran,\n" +
        "sisa=sisa-old.jumperalatan+old.dis+old.pembayaran\n" +
        "where supplierid=old.supplierid;\n" +
        "update bbu set d=d-old.jumperalatan where lineid=63;\n" +
        "update bbu set k=k-old.jumperalatan where lineid=64;\n" +
        "update bbu set d=d-old.dis where lineid=7010;\n" +
        "update bbu set k=k-old.dis where lineid=15010;\n" +
        "update bbu set d=d-old.pembayaran where lineid=7001;\n" +
        "update bbu set k=k-old.pembayaran where lineid=1001;\n" +
        "update data1 set disbelialat=disbelialat-old.dis where tgl=old.tgl;\n" +
        "update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
        "update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n" +
        "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n" +
        "delete from dataperalatan where peralatanid=old.peralatanid;\n" +
        "end";

        return result;
    }
}
