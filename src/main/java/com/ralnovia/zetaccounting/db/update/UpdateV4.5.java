package com.ralnovia.zetaccounting.db.update;

// Methods that return SQL text for tables, triggers and views.
public class UpdateV4 {

    /**
     * After each sale row is inserted, this moves the product's stock and sold counts and adds the
     * received amount to the cash account named by idkas. It also adds to the day's totals in
     * data1 and the customer's totals. Every amount is posted twice in bbu: to d on one line and
     * to k on its partner line. An UPDATE whose WHERE matches no row changes nothing and raises no
     * error. So a date with no data1 row, or a missing line id, silently skips that posting.
     */
    public static String jualProdukInsert() {
        // The customer balance sisa grows by what is billed and shrinks by discount and payment.
        // For example, jumproduk 100, jumbeban 10, dis 5 and penerimaan 60 give sisa + 45.
        return "CREATE TRIGGER `jualproduk_insert` AFTER INSERT ON `jualproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "  jual=jual+new.qproduk,\n"
                + "  stok=stok-new.qproduk,\n"
                + "  mstok=mstok-new.mjualproduk\n"
                + "where produkid=new.produkid;\n"
                + "UPDATE bbu set d = d + new.jumproduk where lineid = 12;\n"
                + "UPDATE bbu set k = k + new.jumproduk where lineid = 51;\n"
                + "UPDATE bbu set d = d + new.dis where lineid = 53;\n"
                + "UPDATE bbu set k = k + new.dis where lineid = 16;\n"
                + "UPDATE bbu set d = d + new.penerimaan where lineid = 1005;\n"
                + "UPDATE bbu set k = k + new.penerimaan where lineid = 2005;\n"
                + "UPDATE bbu SET d = d + new.jumbeban WHERE lineid = 212;\n"
                + "UPDATE bbu SET k = k + new.jumbeban WHERE lineid = 1612;\n"
                + "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n"
                + "update data1 set "
                + "  jualproduk = jualproduk + new.jumproduk, "
                + "  disJual = disJual + new.dis, "
                + "  mjualproduk = mjualproduk + new.mjualproduk, "
                + "  bebanckas = bebanckas + new.jumbeban "
                + "\nwhere tgl=new.tgl;\n"
                + "update datacustomer set\n"
                + "  produk = produk + new.jumproduk,\n"
                + "  dis = dis + new.dis,\n"
                + "  bebankas = bebankas + new.jumbeban, "
                + "  penerimaan = penerimaan + new.penerimaan,\n"
                + "  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n"
                + "where customerid = new.customerid;\n"
                + "end";
    }

    /**
     * Sales log table with no foreign keys, so entries can outlive the customer or product they
     * name.
     */
    private static String jualProdukLog() {
        return "CREATE TABLE `jualproduk_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` INT(11) NOT NULL,\n"
                + "`mjualproduk` INT(11) NOT NULL,\n"
                + "`dis` INT(11) NOT NULL,\n"
                + "`jumproduk` INT(11) NOT NULL,\n"
                + "`penerimaan` INT(11) NOT NULL,\n"
                + "`mark` TINYINT(1) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    /**
     * Runs before each update of a jualproduk row and takes back everything the old row added,
     * with every sign flipped from the insert trigger. With the after-update trigger this makes an
     * edit an undo followed by a redo. For example, changing qproduk from 5 to 3 adds 5 back to
     * stok here and subtracts 3 afterwards, a net stok change of +2.
     */
    public static String jualProdukUpdate1() {
        return "CREATE TRIGGER `jualproduk_update1` BEFORE UPDATE ON `jualproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "jual = jual - old.qproduk,\n"
                + "stok = stok + old.qproduk,\n"
                + "mstok = mstok + old.mjualproduk\n"
                + "where produkid = old.produkid;\n"
                + "  UPDATE bbu set d = d-old.jumproduk where lineid=12;\n"
                + "  UPDATE bbu set k = k - old.jumproduk where lineid = 51;\n"
                + "  UPDATE bbu set d = d - old.dis where lineid = 53;\n"
                + "  UPDATE bbu set k = k - old.dis where lineid = 16;\n"
                + "  UPDATE bbu set d = d - old.penerimaan where lineid = 1005;\n"
                + "  UPDATE bbu set k = k - old.penerimaan where lineid = 2005;\n"
                + "  UPDATE bbu SET d = d - old.jumbeban WHERE lineid = 212;\n"
                + "  UPDATE bbu SET k = k - old.jumbeban WHERE lineid = 1612;\n"
                + "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n"
                + "update data1 set "
                + "jualproduk = jualproduk - old.jumproduk, "
                + "disJual = disJual - old.dis, "
                + "mjualproduk = mjualproduk - old.mjualproduk, "
                + "bebanckas = bebanckas - old.jumbeban "
                + "\nwhere tgl = old.tgl;\n"
                + "update datacustomer set\n"
                + "produk = produk - old.jumproduk,\n"
                + "dis = dis - old.dis,\n"
                + "bebankas = bebankas - old.jumbeban, "
                + "penerimaan = penerimaan - old.penerimaan,\n"
                + "sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n"
                + "where customerid = old.customerid;\n"
                + "end";
    }

    /**
     * Runs after each update and reapplies the row using its new values. Its body must stay
     * identical to the insert trigger, or an edited row would post different totals than a fresh
     * insert. The before-update trigger must stay its exact inverse.
     */
    public static String jualProdukUpdate2() {
        return "CREATE TRIGGER `jualproduk_update2` AFTER UPDATE ON `jualproduk` FOR EACH ROW begin\n"
                + "update dataproduk set\n"
                + "  jual=jual+new.qproduk,\n"
                + "  stok=stok-new.qproduk,\n"
                + "  mstok=mstok-new.mjualproduk\n"
                + "where produkid=new.produkid;\n"
                + "UPDATE bbu set d = d + new.jumproduk where lineid = 12;\n"
                + "UPDATE bbu set k = k + new.jumproduk where lineid = 51;\n"
                + "UPDATE bbu set d = d + new.dis where lineid = 53;\n"
                + "UPDATE bbu set k = k + new.dis where lineid = 16;\n"
                + "UPDATE bbu set d = d + new.penerimaan where lineid = 1005;\n"
                + "UPDATE bbu set k = k + new.penerimaan where lineid = 2005;\n"
                + "UPDATE bbu SET d = d + new.jumbeban WHERE lineid = 212;\n"
                + "UPDATE bbu SET k = k + new.jumbeban WHERE lineid = 1612;\n"
                + "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n"
                + "update data1 set "
                + "  jualproduk = jualproduk + new.jumproduk, "
                + "  disJual = disJual + new.dis, "
                + "  mjualproduk = mjualproduk + new.mjualproduk, "
                + "  bebanckas = bebanckas + new.jumbeban "
                + "\nwhere tgl=new.tgl;\n"
                + "update datacustomer set\n"
                + "  produk = produk + new.jumproduk,\n"
                + "  dis = dis + new.dis,\n"
                + "  bebankas = bebankas + new.jumbeban, "
                + "  penerimaan = penerimaan + new.penerimaan,\n"
                + "  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n"
                + "where customerid = new.customerid;\n"
                + "end";
    }

    /**
     * View over sales with the product name joined in. The LEFT JOIN keeps sales whose produkid
     * has no dataproduk row, and their namaproduk is NULL.
     */
    private static String jualProduk_v() {
        return "CREATE VIEW [jualproduk_v]\n"
                + "AS\n"
                + "SELECT \n"
                + "       [jualproduk].[tgl], \n"
                + "       [jualproduk].[trxid], \n"
                + "       [jualproduk].[customerid], \n"
                + "       [jualproduk].[produkid], \n"
                + "       [dataproduk].[namaproduk], \n"
                + "       [jualproduk].[ket1], \n"
                + "       [jualproduk].[ket2], \n"
                + "       [jualproduk].[jenis], \n"
                + "       [jualproduk].[qproduk], \n"
                + "       [jualproduk].[mjualproduk], \n"
                + "       [jualproduk].[dis], \n"
                + "       [jualproduk].[jumproduk], \n"
                + "       [jualproduk].[ketbeban], \n"
                + "       [jualproduk].[jumbeban], \n"
                + "       [jualproduk].[idkas], \n"
                + "       [jualproduk].[penerimaan] \n"
                + "FROM   [jualproduk]\n"
                + "       LEFT JOIN [dataproduk] USING([produkid])";
    }

    /**
     * Opening cash balances. trxid is the primary key and defaults to the insertion time at
     * whole-second precision. Two rows inserted in the same second without an explicit trxid
     * therefore share a key, and the second insert fails. The same holds for every table here
     * keyed on trxid. idkas must exist in jeniskas. A cash account in use cannot be deleted, but
     * renaming its idkas carries over to these rows.
     */
    public static String kasAwal() {
        return "CREATE TABLE `kasawal` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`nilai` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`),\n"
                + "CONSTRAINT `FK_kasawal_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    public static String kasAwalDelete() {
        return "CREATE TRIGGER `kasawal_delete` AFTER DELETE ON `kasawal` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(nilai) from kasawal) where lineid=1;\n"
                + "update bbu set k=(select sum(nilai) from kasawal) where lineid=41;\n"
                + "update jeniskas set d = d - old.nilai where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Uses the same recomputation as the delete trigger. The cash account named by the new row is
     * raised by its nilai.
     */
    public static String kasAwalInsert() {
        return "CREATE TRIGGER `kasawal_insert` AFTER INSERT ON `kasawal` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(nilai) from kasawal) where lineid=1;\n"
                + "update bbu set k=(select sum(nilai) from kasawal) where lineid=41;\n"
                + "update jeniskas set d = d + new.nilai where idkas = new.idkas;\n"
                + "end";
    }

    private static String kasAwalLog() {
        return "CREATE TABLE `kasawal_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`nilai` INT(11) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    /**
     * The cash account named by new.idkas receives the net difference, so nilai going from 100 to
     * 150 adds 50.
     */
    public static String kasAwalUpdate() {
        return "CREATE TRIGGER `kasawal_update` AFTER UPDATE ON `kasawal` FOR EACH ROW begin\n"
                + "update bbu set d=(select sum(nilai) from kasawal) where lineid=1;\n"
                + "update bbu set k=(select sum(nilai) from kasawal) where lineid=41;\n"
                + "update jeniskas set d = d + new.nilai - old.nilai where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Purchase cart for supplies. All three foreign keys restrict deletes and cascade updates.
     * Supplier, item and cash account rows in use cannot be deleted, but their ids can be renamed.
     */
    public static String keranjangBeliPerlengkapan() {
        return "CREATE TABLE `keranjang_beliperlengkapan` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
                + "`namaperlengkapan` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qperlengkapan` INT(11) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`pembayaran` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`),\n"
                + "CONSTRAINT `FK_beliperlengkapan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_beliperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_beliperlengkapan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    private static String keranjangBeliPerlengkapanLog() {
        return "CREATE TABLE `keranjang_beliperlengkapan_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
                + "`namaperlengkapan` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qperlengkapan` INT(11) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n"
                + "`pembayaran` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    /**
     * Purchase cart for products, keyed and constrained like the supplies cart.
     */
    public static String keranjangBeliProduk() {
        return "CREATE TABLE `keranjang_beliproduk` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` INT(11) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`jumproduk` FLOAT(13, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`pembayaran` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`),\n"
                + "CONSTRAINT `FK_beliproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_beliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_beliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    private static String keranjangBeliProdukLog() {
        return "CREATE TABLE `keranjang_beliproduk_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`supplierid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` INT(11) NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`jumproduk` FLOAT(13, 2) NOT NULL,\n"
                + "`pembayaran` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    /**
     * Sales cart. Its columns match those the jualproduk triggers and view read, including
     * ketbeban, jumbeban and idkas. Customer, product and cash account must already exist.
     */
    public static String keranjangJualProduk() {
        return "CREATE TABLE `keranjang_jualproduk` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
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
                + "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Sales cart log with no foreign keys, keyed on trxid like the cart itself.
     */
    private static String keranjangJualProdukLog() {
        return "CREATE TABLE `keranjang_jualproduk_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`produkid` VARCHAR(50) NOT NULL,\n"
                + "`namaproduk` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`qproduk` INT(11) NOT NULL,\n"
                + "`mjualproduk` INT(11) NOT NULL,\n"
                + "`dis` INT(11) NOT NULL,\n"
                + "`jumproduk` INT(11) NOT NULL,\n"
                + "`penerimaan` INT(11) NOT NULL,\n"
                + "`mark` TINYINT(1) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    private static String keranjangPendapatanLog() {
        return "CREATE TABLE `keranjang_pendapatan_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`qpendapatan` INT(11) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jumpendapatan` INT(11) NOT NULL,\n"
                + "`dis` INT(11) NOT NULL,\n"
                + "`penerimaan` INT(11) NOT NULL,\n"
                + "`mark` TINYINT(1) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

    /**
     * Revenue rows. jenis must exist in pendapatanjenis, so a revenue type in use cannot be
     * deleted. Renaming a type carries over to these rows.
     */
    public static String pendapatan() {
        return "CREATE TABLE `pendapatan` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jumpendapatan` FLOAT(13, 2)  NOT NULL,\n"
                + "`dis` FLOAT(13, 2) NOT NULL,\n"
                + "`idkas` VARCHAR(50) NOT NULL,\n"
                + "`penerimaan` FLOAT(13, 2) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`),\n"
                + "CONSTRAINT `FK_pendapatan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_pendapatan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                + "CONSTRAINT `FK_pendapatan_jenis` FOREIGN KEY (`jenis`) REFERENCES `pendapatanjenis` (`jenis`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Runs before a pendapatan row is deleted and subtracts exactly what the insert trigger added.
     * This returns the customer, bbu, data1 and jeniskas totals to their state without the row.
     * Any change to the insert trigger needs the same change here, with the sign reversed.
     */
    public static String pendapatanDelete() {
        return "CREATE TRIGGER `pendapatan_delete` BEFORE DELETE ON `pendapatan` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "pendapatan=pendapatan-old.jumpendapatan,\n"
                + "dis=dis-old.dis,\n"
                + "penerimaan=penerimaan-old.penerimaan,\n"
                + "sisa=sisa-old.jumpendapatan+old.dis+old.penerimaan\n"
                + "where customerid=old.customerid;\n"
                + "update bbu set d=d-old.jumpendapatan where lineid=14;\n"
                + "update bbu set k=k-old.jumpendapatan where lineid=49;\n"
                + "update bbu set d=d-old.dis where lineid=13009;\n"
                + "update bbu set k=k-old.dis where lineid=2009;\n"
                + "update bbu set d=d-old.penerimaan where lineid=1006;\n"
                + "update bbu set k=k-old.penerimaan where lineid=2006;\n"
                + "update data1 set\n"
                + "pendapatan=pendapatan-old.jumpendapatan,\n"
                + "disPendapatan=disPendapatan-old.dis\n"
                + "where tgl=old.tgl;\n"
                + "update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n"
                + "end";
    }

    /**
     * Posts a revenue row. The customer balance rises by jumpendapatan minus dis and penerimaan,
     * so 200, 20 and 150 give sisa + 30. Each amount goes to a d line and a k line in bbu. The
     * received amount is added to the cash account named by idkas.
     */
    public static String pendapatanInsert() {
        return "CREATE TRIGGER `pendapatan_insert` AFTER INSERT ON `pendapatan` FOR EACH ROW begin\n"
                + "update datacustomer set\n"
                + "pendapatan=pendapatan+new.jumpendapatan,\n"
                + "dis=dis+new.dis,\n"
                + "penerimaan=penerimaan+new.penerimaan,\n"
                + "sisa=sisa+new.jumpendapatan-new.dis-new.penerimaan\n"
                + "where customerid=new.customerid;\n"
                + "update bbu set d=d + new.jumpendapatan where lineid=14;\n"
                + "update bbu set k=k+new.jumpendapatan where lineid=49;\n"
                + "update bbu set d=d + new.dis where lineid=13009;\n"
                + "update bbu set k=k+new.dis where lineid=2009;\n"
                + "update bbu set d=d + new.penerimaan where lineid=1006;\n"
                + "update bbu set k=k+new.penerimaan where lineid=2006;\n"
                + "update data1 set pendapatan=pendapatan+new.jumpendapatan, disPendapatan=disPendapatan+new.dis where tgl=new.tgl;\n"
                + "update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n"
                + "end";
    }

    /**
     * Revenue types keyed by jenis, so each name can appear only once.
     */
    public static String pendapatanJenis() {
        return "CREATE TABLE `pendapatanjenis` (\n"
                + "\t`jenis` VARCHAR(50) NOT NULL,\n"
                + "\t`harga` FLOAT(13, 2) NOT NULL,\n"
                + "\t`ket` VARCHAR(50) NOT NULL,\n"
                + "\tPRIMARY KEY (`jenis`)\n"
                + ")";
    }

    private static String pendapatanJenisLog() {
        return "CREATE TABLE `pendapatanjenis_log` (\n"
                + "\t`jenis` VARCHAR(50) NOT NULL,\n"
                + "\t`harga` FLOAT(13, 2) NOT NULL,\n"
                + "\t`ket` VARCHAR(50) NOT NULL,\n"
                + "\tPRIMARY KEY (`jenis`)\n"
                + ")";
    }

    /**
     * Revenue log with no foreign keys, so entries stay insertable after the customer or type they
     * name is gone.
     */
    private static String pendapatanLog() {
        return "CREATE TABLE `pendapatan_log` (\n"
                + "`tgl` DATE NOT NULL,\n"
                + "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                + "`customerid` VARCHAR(50) NOT NULL,\n"
                + "`jenis` VARCHAR(50) NOT NULL,\n"
                + "`ket1` VARCHAR(50) NOT NULL,\n"
                + "`ket2` VARCHAR(50) NOT NULL,\n"
                + "`jumpendapatan` INT(11) NOT NULL,\n"
                + "`dis` INT(11) NOT NULL,\n"
                + "`penerimaan` INT(11) NOT NULL,\n"
                + "`mark` TINYINT(1) NOT NULL,\n"
                + "PRIMARY KEY (`trxid`))";
    }

}
