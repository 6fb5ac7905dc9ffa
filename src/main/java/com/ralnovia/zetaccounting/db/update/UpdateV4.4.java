package com.ralnovia.zetaccounting.db.update;

/**
 * Each method only returns SQL text and runs nothing. Tables must be created before the triggers
 * that name them, and before tables whose foreign keys point at them.
 */
public class UpdateV4 {

    public static String dataCustomer(){
        return "CREATE TABLE [datacustomer](\n"
                + "  [customerid] VARCHAR(50) PRIMARY KEY DESC NOT NULL, \n"
                + "  [alamat] VARCHAR(50) NOT NULL,\n"
                + "  [tlp] VARCHAR(50) NOT NULL,\n"
                + "  [ket1] VARCHAR(50) NOT NULL, \n"
                + "  [ket2] VARCHAR(50) NOT NULL, \n"
                + "  [paket] FLOAT(13, 2) NOT NULL, \n"
                + "  [periodelalu] FLOAT(13, 2) NOT NULL, \n"
                + "  [pendapatan] FLOAT(13, 2) NOT NULL, \n"
                + "  [piutangkas] FLOAT(13, 2) NOT NULL, \n"
                + "  [produk] FLOAT(13, 2) NOT NULL, \n"
                + "  [saldo] FLOAT(13, 2) NOT NULL, \n"
                + "  [dis] FLOAT(13, 2) NOT NULL, \n"
                + "  [bebankas] FLOAT(13, 2) NOT NULL, \n"
                + "  [penerimaan] FLOAT(13, 2) NOT NULL, \n"
                + "  [sisa] FLOAT(13, 2) NOT NULL)";
    }

    /**
     * Runs before the row goes, and the update triggers work the same way: old values are taken
     * out and new values put in. If bbu has no row with one of these lineids, that UPDATE matches
     * nothing and the balance silently goes unadjusted.
     */
    public static String dataCustomerDelete(){
        return "CREATE TRIGGER [datacustomer_delete] BEFORE DELETE ON [datacustomer] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] - [old].[periodelalu] WHERE [lineid] = 11;\n"
                + "  UPDATE [bbu] SET [k] = [k] - [old].[periodelalu] WHERE [lineid] = 37;\n"
                + "END";
    }

    /**
     * Adds the opening balance to a debit line and a credit line by the same amount. Every trigger
     * in this class moves such a d/k pair equally, which keeps the total of d equal to the total
     * of k in bbu.
     */
    public static String dataCustomerInsert(){
        return "CREATE TRIGGER [datacustomer_insert] AFTER INSERT ON [datacustomer] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] + [new].[periodelalu] WHERE [lineid] = 11;\n"
                + "  UPDATE [bbu] SET [k] = [k] + [new].[periodelalu] WHERE [lineid] = 37;\n"
                + "END";
    }

    private static String dataCustomerLog(){
        return "CREATE TABLE [datacustomer_log](\n"
                + "  [customerid] VARCHAR(50) PRIMARY KEY DESC NOT NULL, \n"
                + "  [alamat] VARCHAR(50) NOT NULL,\n"
                + "  [tlp] VARCHAR(50) NOT NULL,\n"
                + "  [ket1] VARCHAR(50) NOT NULL, \n"
                + "  [ket2] VARCHAR(50) NOT NULL, \n"
                + "  [paket] INT(11) NOT NULL, \n"
                + "  [periodelalu] INT(11) NOT NULL, \n"
                + "  [pendapatan] INT(11) NOT NULL, \n"
                + "  [piutangkas] INT(11) NOT NULL, \n"
                + "  [produk] INT(11) NOT NULL, \n"
                + "  [saldo] INT(11) NOT NULL, \n"
                + "  [dis] INT(11) NOT NULL, \n"
                + "  [penerimaan] INT(11) NOT NULL, \n"
                + "  [sisa] INT(11) NOT NULL)";
    }

    public static String dataCustomerUpdate1(){
        return "CREATE TRIGGER [datacustomer_update1] BEFORE UPDATE ON [datacustomer] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] - [old].[periodelalu] WHERE [lineid] = 11;\n"
                + "  UPDATE [bbu] SET [k] = [k] - [old].[periodelalu] WHERE [lineid] = 37;\n"
                + "END";
    }

    /**
     * Second half of the pair started in dataCustomerUpdate1; it must be installed together with
     * it.
     */
    public static String dataCustomerUpdate2(){
        return "CREATE TRIGGER [datacustomer_update2] AFTER UPDATE ON [datacustomer] FOR EACH ROW\n"
                + "BEGIN\n"
                + "  UPDATE [bbu] SET [d] = [d] + [new].[periodelalu] WHERE [lineid] = 11;\n"
                + "  UPDATE [bbu] SET [k] = [k] + [new].[periodelalu] WHERE [lineid] = 37;\n"
                + "END";
    }

    public static String dataMember(){
        return "CREATE TABLE `datamember` (\n"
                + "`nama` VARCHAR(50) NOT NULL,\n"
                + "`namaBelakang` VARCHAR(50) NOT NULL,\n"
                + "`hakAkses` VARCHAR(50) NOT NULL,\n"
                + "`tlp` VARCHAR(50) NOT NULL,\n"
                + "`userid` VARCHAR(50) NOT NULL,\n"
                + "`pass` VARCHAR(50) NOT NULL,\n"
                + "PRIMARY KEY (`userid`)"
                + ")";
    }

    public static String dataPeralatan(){
        return "CREATE TABLE `dataperalatan` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`peralatanid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaperalatan` VARCHAR(50) NOT NULL,\n"
                + "`harsat` FLOAT(13, 2) NOT NULL,\n"
                + "`stok` INT(11) NOT NULL,\n"
                + "`mstok` FLOAT(13, 2) NOT NULL,\n"
                + "`penyusutan` FLOAT(13, 2) NOT NULL,\n"
                + "`penyusutanakhir` FLOAT(13, 2) NOT NULL,\n"
                + "`estimasi` FLOAT(13, 2) NOT NULL,\n"
                + "`totalpenyusutan` FLOAT(13, 2) NOT NULL,\n"
                + "`tglpenyusutanakhir` DATE NOT NULL,\n"
                + "`penyusutanrusak` FLOAT(13, 2) NOT NULL,\n"
                + "`qrusak` INT(11) NOT NULL,\n"
                + "`mrusak` FLOAT(13, 2) NOT NULL,\n"
                + "`bebanrusak` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`peralatanid`)"
                + ")";
    }

    private static String dataPeralatanLog(){
        return "CREATE TABLE `dataperalatan_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`peralatanid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaperalatan` VARCHAR(50) NOT NULL,\n"
                + "`harsat` FLOAT(13, 2) NOT NULL,\n"
                + "`stok` INT(11) NOT NULL,\n"
                + "`mstok` FLOAT(13, 2) NOT NULL,\n"
                + "`penyusutan` FLOAT(13, 2) NOT NULL,\n"
                + "`penyusutanakhir` FLOAT(13, 2) NOT NULL,\n"
                + "`estimasi` FLOAT(13, 2) NOT NULL,\n"
                + "`totalpenyusutan` FLOAT(13, 2) NOT NULL,\n"
                + "`tglpenyusutanakhir` DATE NOT NULL,\n"
                + "`penyusutanrusak` FLOAT(13, 2) NOT NULL,\n"
                + "`qrusak` INT(11) NOT NULL,\n"
                + "`mrusak` FLOAT(13, 2) NOT NULL,\n"
                + "`bebanrusak` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`peralatanid`)"
                + ")";
    }

    /**
     * rusakid defaults to the insert time and is the primary key, so two rows inserted within the
     * same timestamp without an explicit rusakid share a key, and the second insert is rejected.
     */
    public static String dataPeralatanRusak(){
        return "CREATE TABLE `dataperalatanrusak` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`peralatanid` VARCHAR(50) NOT NULL,\n"
                + "`jumlah` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`rusakid`)"
                + ")";
    }

    private static String dataPeralatanRusakLog(){
        return "CREATE TABLE `dataperalatanrusak_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`rusakid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`peralatanid` VARCHAR(50) NOT NULL,\n"
                + "`jumlah` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`rusakid`)"
                + ")";
    }

    public static String dataPerlengkapan(){
        return "CREATE TABLE `dataperlengkapan` (\n"
                + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaperlengkapan` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`harsat` FLOAT(13, 2) NOT NULL,\n"
                + "`qawal` INT(11) NOT NULL,\n"
                + "`mawal` FLOAT(13, 2) NOT NULL,\n"
                + "`beli` INT(11) NOT NULL,\n"
                + "`beban` INT(11) NOT NULL,\n"
                + "`stok` INT(11) NOT NULL,\n"
                + "`mstok` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`perlengkapanid`)"
                + ")";
    }

    public static String dataPerlengkapanDelete(){
        return "CREATE TRIGGER `dataperlengkapan_delete` BEFORE DELETE ON `dataperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.mawal where lineid=26;\n"
                + "update bbu set k=k-old.mawal where lineid=39;\n"
                + "end";
    }

    public static String dataPerlengkapanInsert(){
        return "CREATE TRIGGER `dataperlengkapan_insert` AFTER INSERT ON `dataperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.mawal where lineid=26;\n"
                + "update bbu set k=k+new.mawal where lineid=39;\n"
                + "end";
    }

    private static String dataPerlengkapanLog(){
        return "CREATE TABLE `dataperlengkapan_log` (\n"
                + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaperlengkapan` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`harsat` FLOAT(13, 2) NOT NULL,\n"
                + "`qawal` INT(11) NOT NULL,\n"
                + "`mawal` FLOAT(13, 2) NOT NULL,\n"
                + "`beli` INT(11) NOT NULL,\n"
                + "`beban` INT(11) NOT NULL,\n"
                + "`stok` INT(11) NOT NULL,\n"
                + "`mstok` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`perlengkapanid`)"
                + ")";
    }

    /**
     * BEFORE/AFTER pair with dataPerlengkapanUpdate2; both are needed for the net change to come
     * out as new mawal minus old.
     */
    public static String dataPerlengkapanUpdate1(){
        return "CREATE TRIGGER `dataperlengkapan_update1` BEFORE UPDATE ON `dataperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.mawal where lineid=26;\n"
                + "update bbu set k=k-old.mawal where lineid=39;\n"
                + "end";
    }

    public static String dataPerlengkapanUpdate2(){
        return "CREATE TRIGGER `dataperlengkapan_update2` AFTER UPDATE ON `dataperlengkapan` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.mawal where lineid=26;\n"
                + "update bbu set k=k+new.mawal where lineid=39;\n"
                + "end";
    }

    public static String dataSupplier(){
        return "CREATE TABLE `datasupplier` (\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`alamat` VARCHAR(50) NOT NULL,\n"
                + "`tlp` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`periodelalu` FLOAT(13, 2) NOT NULL,\n"
                + "`produk` FLOAT(13, 2) NOT NULL,\n"
                + "`saldo` FLOAT(13, 2) NOT NULL,\n"
                + "`perlengkapan` FLOAT(13, 2) NOT NULL,\n"
                + "`peralatan` FLOAT(13, 2) NOT NULL,\n"
                + "`jasa` FLOAT(13, 2) NOT NULL,\n"
                + "`kas` FLOAT(13, 2) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`pembayaran` FLOAT(13, 2) NOT NULL,\n"
                + "`sisa` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`supplierid`)"
                + ")";
    }

    public static String dataSupplierDelete(){
        return "CREATE TRIGGER `datasupplier_delete` BEFORE DELETE ON `datasupplier` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.periodelalu where lineid=43;\n"
                + "update bbu set k=k-old.periodelalu where lineid=29;\n"
                + "end";
    }

    public static String dataSupplierInsert(){
        return "CREATE TRIGGER `datasupplier_insert` BEFORE INSERT ON `datasupplier` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.periodelalu where lineid=43;\n"
                + "update bbu set k=k+new.periodelalu where lineid=29;\n"
                + "end";
    }

    private static String dataSupplierLog(){
        return "CREATE TABLE `datasupplier_log` (\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`alamat` VARCHAR(50) NOT NULL,\n"
                + "`tlp` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`periodelalu` FLOAT(13, 2) NOT NULL,\n"
                + "`produk` FLOAT(13, 2) NOT NULL,\n"
                + "`saldo` FLOAT(13, 2) NOT NULL,\n"
                + "`perlengkapan` FLOAT(13, 2) NOT NULL,\n"
                + "`peralatan` FLOAT(13, 2) NOT NULL,\n"
                + "`jasa` FLOAT(13, 2) NOT NULL,\n"
                + "`kas` FLOAT(13, 2) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`pembayaran` FLOAT(13, 2) NOT NULL,\n"
                + "`sisa` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`supplierid`)"
                + ")";
    }

    /**
     * Pairs with dataSupplierUpdate2 to apply new periodelalu minus old.
     */
    public static String dataSupplierUpdate1(){
        return "CREATE TRIGGER `datasupplier_update1` BEFORE UPDATE ON `datasupplier` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.periodelalu where lineid=43;\n"
                + "update bbu set k=k-old.periodelalu where lineid=29;\n"
                + "end";
    }

    public static String dataSupplierUpdate2(){
        return "CREATE TRIGGER `datasupplier_update2` AFTER UPDATE ON `datasupplier` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.periodelalu where lineid=43;\n"
                + "update bbu set k=k+new.periodelalu where lineid=29;\n"
                + "end";
    }

    public static String dataproduk(){
        return "CREATE TABLE `dataproduk` (\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`modal` FLOAT(13, 2) NOT NULL,\n"
                + "`grosir` FLOAT(13, 2) NOT NULL,\n"
                + "`eceran` FLOAT(13, 2) NOT NULL,\n"
                + "`qawal` INT(11) NOT NULL,\n"
                + "`mawal` FLOAT(13, 2) NOT NULL,\n"
                + "`beli` INT(11) NOT NULL,\n"
                + "`jual` INT(11) NOT NULL,\n"
                + "`prive` INT(11) NOT NULL,\n"
                + "`beban` INT(11) NOT NULL,\n"
                + "`stok` INT(11) NOT NULL,\n"
                + "`mstok` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`produkid`)"
                + ")";
    }

    public static String dataprodukDelete(){
        return "CREATE TRIGGER `dataproduk_delete` BEFORE DELETE ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.mawal where lineid=18;\n"
                + "update bbu set k=k-old.mawal where lineid=38;\n"
                + "end";
    }

    public static String dataprodukDelete2(){
        return "CREATE TRIGGER `dataproduk_delete2` AFTER DELETE ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n"
                + "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n"
                + "end";
    }

    public static String dataprodukInsert(){
        return "CREATE TRIGGER `dataproduk_insert` AFTER INSERT ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.mawal where lineid=18;\n"
                + "update bbu set k=k+new.mawal where lineid=38;\n"
                + "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n"
                + "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n"
                + "end";
    }

    private static String dataprodukLog(){
        return "CREATE TABLE `dataproduk_log` (\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`kode` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`modal` FLOAT(13, 2) NOT NULL,\n"
                + "`grosir` FLOAT(13, 2) NOT NULL,\n"
                + "`eceran` FLOAT(13, 2) NOT NULL,\n"
                + "`qawal` INT(11) NOT NULL,\n"
                + "`mawal` FLOAT(13, 2) NOT NULL,\n"
                + "`beli` INT(11) NOT NULL,\n"
                + "`jual` INT(11) NOT NULL,\n"
                + "`prive` INT(11) NOT NULL,\n"
                + "`beban` INT(11) NOT NULL,\n"
                + "`stok` INT(11) NOT NULL,\n"
                + "`mstok` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`produkid`)"
                + ")";
    }

    /**
     * Only the mawal delta is handled here. The mstok total is recomputed in dataprodukUpdate2,
     * once the new values are stored.
     */
    public static String dataprodukUpdate1(){
        return "CREATE TRIGGER `dataproduk_update1` BEFORE UPDATE ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d-old.mawal where lineid=18;\n"
                + "update bbu set k=k-old.mawal where lineid=38;\n"
                + "end";
    }

    /**
     * The recompute must stay in the AFTER half. In the BEFORE half the sum would still see the
     * old mstok.
     */
    public static String dataprodukUpdate2(){
        return "CREATE TRIGGER `dataproduk_update2` AFTER UPDATE ON `dataproduk` FOR EACH ROW begin\n"
                + "update bbu set d=d + new.mawal where lineid=18;\n"
                + "update bbu set k=k+new.mawal where lineid=38;\n"
                + "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n"
                + "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n"
                + "end";
    }

    /**
     * d here is reduced by jualproduk_delete by the sale's penerimaan for the matching idkas.
     */
    public static String jenisKas(){
        return "CREATE TABLE `jeniskas` (\n"
                + "\t`idkas` VARCHAR(50) NOT NULL,\n"
                + "\t`kategori` VARCHAR(50) NOT NULL,\n"
                + "\t`atasnama` VARCHAR(50) NOT NULL,\n"
                + "\t`ket1` VARCHAR(50) NOT NULL,\n"
                + "\t`ket2` VARCHAR(50) NOT NULL,\n"
                + "\t`d` FLOAT(13, 2) NOT NULL,\n"
                + "\t`k` FLOAT(13, 2) NOT NULL,\n"
                + "\tPRIMARY KEY (`idkas`)\n"
                + ")";
    }

    /**
     * trxid defaults to the insert time and is the key, so two sales inserted within the same
     * timestamp without an explicit trxid collide. The foreign keys block deleting a customer,
     * product or kas account still used by a sale, and carry renames of those ids into this table.
     * jeniskas, datacustomer and dataproduk must exist first.
     */
    public static String jualProduk(){
        return "CREATE TABLE `jualproduk` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` INT(11) NOT NULL,\n"
                + "`mjualproduk` FLOAT(13, 2) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`jumproduk` FLOAT(13, 2) NOT NULL,\n"
                + "`ketbeban` VARCHAR(50) NOT NULL,\n"
                + "`jumbeban` FLOAT(13, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`penerimaan` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`),\n"
                + "CONSTRAINT `FK_jualproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_jualproduk_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE"
                + ")";
    }

    /**
     * Reverses one sale across every dependent table. Stock goes back up by qproduk, jual goes
     * down, and mstok regains mjualproduk. Each bbu pair (12/51, 53/16, 1005/2005, 212/1612) is
     * reduced equally on d and k. The data1 row for the sale date loses its totals; if no data1
     * row has that tgl, nothing changes there. The customer's sisa undoes a contribution of
     * jumproduk + jumbeban - dis - penerimaan. Example: jumproduk 100, jumbeban 10, dis 5 and
     * penerimaan 50 lower sisa by 55.
     */
    public static String jualProdukDelete(){
        return "CREATE TRIGGER `jualproduk_delete` BEFORE DELETE ON `jualproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "jual = jual - old.qproduk,\n"
                + "stok = stok + old.qproduk,\n"
                + "mstok = mstok + old.mjualproduk\n"
                + "where produkid = old.produkid;\n"
                + "  UPDATE bbu set d = d - old.jumproduk where lineid=12;\n"
                + "  UPDATE bbu set k = k - old.jumproduk where lineid = 51;\n"
                + "  UPDATE bbu set d = d - old.dis where lineid = 53;\n"
                + "  UPDATE bbu set k = k - old.dis where lineid = 16;\n"
                + "  UPDATE bbu set d = d - old.penerimaan where lineid = 1005;\n"
                + "  UPDATE bbu set k = k - old.penerimaan where lineid = 2005;\n"
                + "  UPDATE bbu SET d = d - old.jumbeban WHERE lineid = 212;\n"
                + "  UPDATE bbu SET k = k - old.jumbeban WHERE lineid = 1612;\n"
                + "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n"
                + "update data1 set jualproduk = jualproduk - old.jumproduk, disJual = disJual - old.dis, mjualproduk = mjualproduk - old.mjualproduk, bebanckas = bebanckas - old.jumbeban \n"
                + "where tgl = old.tgl;\n"
                + "update datacustomer set\n"
                + "produk = produk - old.jumproduk,\n"
                + "dis = dis - old.dis,\n"
                + "bebankas = bebankas - old.jumbeban, penerimaan = penerimaan - old.penerimaan,\n"
                + "sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n"
                + "where customerid = old.customerid;\n"
                + "end";
    }

}
