package com.ralnovia.zetaccounting.db.update;

/**
 * Methods that return SQL text for table creation and for the triggers on the
 * pendapatan, peralatan, piutang kas, prive and selisih kas tables.
 */
public class UpdateV4 {


    public static String pendapatanUpdate1() {
        // sisa removes the old row's net effect, jumpendapatan - dis - penerimaan. With 100, 10
        // and 30 it drops by 60, the exact amount pendapatan_update2 adds for the same values.
        return "CREATE TRIGGER `pendapatan_update1` BEFORE UPDATE ON `pendapatan` FOR EACH ROW begin\n"
                +"update datacustomer set\n"
                +"pendapatan=pendapatan-old.jumpendapatan,\n"
                +"dis=dis-old.dis,\n"
                +"penerimaan=penerimaan-old.penerimaan,\n"
                +"sisa=sisa-old.jumpendapatan+old.dis+old.penerimaan\n"
                +"where customerid=old.customerid;\n"
                +"update bbu set d=d-old.jumpendapatan where lineid=14;\n"
                +"update bbu set k=k-old.jumpendapatan where lineid=49;\n"
                +"update bbu set d=d-old.dis where lineid=13009;\n"
                +"update bbu set k=k-old.dis where lineid=2009;\n"
                +"update bbu set d=d-old.penerimaan where lineid=1006;\n"
                +"update bbu set k=k-old.penerimaan where lineid=2006;\n"
                +"update data1 set\n"
                +"pendapatan=pendapatan-old.jumpendapatan,\n"
                +"disPendapatan=disPendapatan-old.dis\n"
                +"where tgl=old.tgl;\n"
                +"update jeniskas set d = d - old.penerimaan where idkas = old.idkas;\n"
                +"end";
    }

    /**
     * Every amount goes to d on one bbu line and to k on another, so both sides move by the same
     * total. Changing one without its partner puts them out of balance.
     */
    public static String pendapatanUpdate2() {
        return "CREATE TRIGGER `pendapatan_update2` AFTER UPDATE ON `pendapatan` FOR EACH ROW begin\n"
                +"update datacustomer set\n"
                +"pendapatan=pendapatan+new.jumpendapatan,\n"
                +"dis=dis+new.dis,\n"
                +"penerimaan=penerimaan+new.penerimaan,\n"
                +"sisa=sisa+new.jumpendapatan-new.dis-new.penerimaan\n"
                +"where customerid=new.customerid;\n"
                +"update bbu set d=d + new.jumpendapatan where lineid=14;\n"
                +"update bbu set k=k+new.jumpendapatan where lineid=49;\n"
                +"update bbu set d=d + new.dis where lineid=13009;\n"
                +"update bbu set k=k+new.dis where lineid=2009;\n"
                +"update bbu set d=d + new.penerimaan where lineid=1006;\n"
                +"update bbu set k=k+new.penerimaan where lineid=2006;\n"
                +"update data1 set pendapatan=pendapatan+new.jumpendapatan, disPendapatan=disPendapatan+new.dis where tgl=new.tgl;\n"
                +"update jeniskas set d = d + new.penerimaan where idkas = new.idkas;\n"
                +"end";
    }

    /**
     * peralatanid is the primary key, so each item has at most one opening row. Its triggers keep
     * exactly one matching dataperalatan row under the same id.
     */
    public static String peralatanAwal() {
        return "CREATE TABLE `peralatanawal` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`peralatanid` VARCHAR(50) NOT NULL,\n"
                +"`kode` VARCHAR(50) NOT NULL,\n"
                +"`namaperalatan` VARCHAR(50) NOT NULL,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`harga` FLOAT(13, 2) NOT NULL,\n"
                +"`penyusutan` FLOAT(13, 2) NOT NULL,\n"
                +"`qawal` INT(11) NOT NULL,\n"
                +"`mawal` FLOAT(13, 2) NOT NULL,\n"
                +"`estimasi` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`peralatanid`)) ";
    }

    /**
     * Each data1 update reads dataperalatan through subqueries, so both must run before that row
     * is deleted. Days from tgl up to but not including tglpenyusutanakhir lose penyusutan, and
     * the tglpenyusutanakhir day loses penyusutanakhir. If no dataperalatan row exists, the
     * subqueries return NULL, the WHERE matches nothing and data1 is left as it was.
     */
    public static String peralatanAwalDelete() {
        return "CREATE TRIGGER `peralatanawal_delete` BEFORE DELETE ON `peralatanawal` FOR EACH ROW begin\n"
                +"update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                +"update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                +"update dataperalatan set penyusutanakhir=penyusutan where peralatanid=old.peralatanid;\n"
                +"delete from dataperalatan where peralatanid=old.peralatanid;\n"
                +"update bbu set d=d-old.mawal where lineid=28;\n"
                +"update bbu set k=k-old.mawal where lineid=40;\n"
                +"update bbu set d=d-old.mawal+old.estimasi where lineid=80;\n"
                +"update bbu set k=k-old.mawal+old.estimasi where lineid=65;\n"
                +"end";
    }

    public static String peralatanAwalDelete2() {
        return "CREATE TRIGGER `peralatanawal_delete2` AFTER DELETE ON `peralatanawal` FOR EACH ROW begin\n"
                +"update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                +"update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                +"end";
    }

    public static String peralatanAwalInsert() {
        return "CREATE TRIGGER `peralatanawal_insert` AFTER INSERT ON `peralatanawal` FOR EACH ROW begin\n"
                +"insert into dataperalatan (idperusahaan, tgl, peralatanid, kode, namaperalatan, harsat, mstok, stok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir,totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n"
                +"(new.idperusahaan, new.tgl, new.peralatanid, new.kode, new.namaperalatan, new.harga, new.mawal, new.qawal, new.penyusutan, new.penyusutan, new.estimasi, new.tgl, 0, 0, 0, 0, 0);\n"
                +"update bbu set d=d + new.mawal where lineid=28;\n"
                +"update bbu set k=k+new.mawal where lineid=40;\n"
                +"update bbu set d=d + new.mawal-new.estimasi where lineid=80;\n"
                +"update bbu set k=k+new.mawal-new.estimasi where lineid=65;\n"
                +"update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                +"update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                +"end";
    }

    /**
     * This has the same columns as peralatanawal but no triggers, so writing here does not touch
     * dataperalatan or bbu.
     */
    private static String peralatanAwalLog() {
        return "CREATE TABLE `peralatanawal_log` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`peralatanid` VARCHAR(50) NOT NULL,\n"
                +"`kode` VARCHAR(50) NOT NULL,\n"
                +"`namaperalatan` VARCHAR(50) NOT NULL,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`harga` FLOAT(13, 2) NOT NULL,\n"
                +"`penyusutan` FLOAT(13, 2) NOT NULL,\n"
                +"`qawal` INT(11) NOT NULL,\n"
                +"`mawal` FLOAT(13, 2) NOT NULL,\n"
                +"`estimasi` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`peralatanid`)) ";
    }

    /**
     * An update is handled as a full removal. The dataperalatan row is deleted here and rebuilt by
     * peralatanawal_update2, so its totalpenyusutan, penyusutanrusak, qrusak, mrusak and
     * bebanrusak start again from zero after any edit.
     */
    public static String peralatanAwalUpdate1() {
        return "CREATE TRIGGER `peralatanawal_update1` BEFORE UPDATE ON `peralatanawal` FOR EACH ROW begin\n"
                +"update data1 set bebanperalatan=bebanperalatan-(select penyusutanakhir from dataperalatan where peralatanid=old.peralatanid) where tgl=(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                +"update data1 set bebanperalatan=bebanperalatan-(select penyusutan      from dataperalatan where peralatanid=old.peralatanid) where tgl>=(select tgl from dataperalatan where peralatanid=old.peralatanid) AND tgl<(select tglpenyusutanakhir from dataperalatan where peralatanid=old.peralatanid);\n"
                +"update dataperalatan set penyusutanakhir=penyusutan where peralatanid=old.peralatanid;\n"
                +"delete from dataperalatan where peralatanid=old.peralatanid;\n"
                +"update bbu set d=d-old.mawal where lineid=28;\n"
                +"update bbu set k=k-old.mawal where lineid=40;\n"
                +"update bbu set d=d-old.mawal+old.estimasi where lineid=80;\n"
                +"update bbu set k=k-old.mawal+old.estimasi where lineid=65;\n"
                +"end";
    }

    public static String peralatanAwalUpdate2() {
        return "CREATE TRIGGER `peralatanawal_update2` AFTER UPDATE ON `peralatanawal` FOR EACH ROW begin\n"
                +"insert into dataperalatan (idperusahaan, tgl, peralatanid, kode, namaperalatan, harsat, mstok, stok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir,totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n"
                +"          (new.idperusahaan, new.tgl,new.peralatanid,new.kode, new.namaperalatan, new.harga,new.mawal,new.qawal,new.penyusutan,new.penyusutan,new.estimasi,new.tgl,0,0,0,0,0);\n"
                +"update bbu set d=d + new.mawal where lineid=28;\n"
                +"update bbu set k=k+new.mawal where lineid=40;\n"
                +"update bbu set d=d + new.mawal-new.estimasi where lineid=80;\n"
                +"update bbu set k=k+new.mawal-new.estimasi where lineid=65;\n"
                +"update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
                +"update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
                +"end";
    }

    /**
     * trxid defaults to the current time with whole-second precision and is the primary key. Two
     * rows inserted in the same second without an explicit trxid clash, and the second insert
     * fails. The foreign keys block deleting a referenced jeniskas or customer, and they carry a
     * changed idkas or customerid into this table.
     */
    public static String piutangKas() {
        return "CREATE TABLE `piutangkas` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`customerid` VARCHAR(50) NOT NULL,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`idkas` VARCHAR(50) NOT NULL,\n"
                +"`jum` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`),\n"
                +"CONSTRAINT `FK_piutangkas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
                +"CONSTRAINT `FK_piutangkas_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * This must mirror piutangkas_insert line for line with the sign flipped. Otherwise a delete
     * does not cancel the insert and the datacustomer, bbu and jeniskas totals drift.
     */
    public static String piutangKasDelete() {
        return "CREATE TRIGGER `piutangkas_delete` BEFORE DELETE ON `piutangkas` FOR EACH ROW begin\n"
                +"update datacustomer set\n"
                +"piutangkas=piutangkas-old.jum,\n"
                +"sisa=sisa-old.jum\n"
                +"where customerid=old.customerid;\n"
                +"update bbu set d=d-old.jum where lineid=15;\n"
                +"update bbu set k=k-old.jum where lineid=8;\n"
                +"update jeniskas set k = k - old.jum where idkas = old.idkas;\n"
                +"end";
    }

    /**
     * This is BEFORE INSERT, so the totals are changed before the row is stored. The piutangkas
     * amount raises the customer's sisa, and it goes to jeniskas k, where pendapatan's penerimaan
     * goes to d.
     */
    public static String piutangKasInsert() {
        return "CREATE TRIGGER `piutangkas_insert` BEFORE INSERT ON `piutangkas` FOR EACH ROW begin\n"
                +"update datacustomer set\n"
                +"piutangkas=piutangkas+new.jum,\n"
                +"sisa=sisa+new.jum\n"
                +"where customerid=new.customerid;\n"
                +"update bbu set d=d + new.jum where lineid=15;\n"
                +"update bbu set k=k+new.jum where lineid=8;\n"
                +"update jeniskas set k = k + new.jum where idkas = new.idkas;\n"
                +"end";
    }

    /**
     * This keeps piutangkas' key and text columns without idkas or foreign keys, so its rows do
     * not block deleting a customer or jeniskas entry.
     */
    private static String piutangKasLog() {
        return "CREATE TABLE `piutangkas_log` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`customerid` VARCHAR(50) NOT NULL,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`jum` INT(11) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`))";
    }

    public static String piutangKasUpdate1() {
        return "CREATE TRIGGER `piutangkas_update1` BEFORE UPDATE ON `piutangkas` FOR EACH ROW begin\n"
                +"update datacustomer set\n"
                +"piutangkas=piutangkas-old.jum,\n"
                +"sisa=sisa-old.jum\n"
                +"where customerid=old.customerid;\n"
                +"update bbu set d=d-old.jum where lineid=15;\n"
                +"update bbu set k=k-old.jum where lineid=8;\n"
                +"update jeniskas set k = k - old.jum where idkas = old.idkas;\n"
                +"end";
    }

    public static String piutangKasUpdate2() {
        return "CREATE TRIGGER `piutangkas_update2` AFTER UPDATE ON `piutangkas` FOR EACH ROW begin\n"
                +"update datacustomer set\n"
                +"piutangkas=piutangkas+new.jum,\n"
                +"sisa=sisa+new.jum\n"
                +"where customerid=new.customerid;\n"
                +"update bbu set d=d + new.jum where lineid=15;\n"
                +"update bbu set k=k+new.jum where lineid=8;\n"
                +"update jeniskas set k = k + new.jum where idkas = new.idkas;\n"
                +"end";
    }

    /**
     * The foreign key to jeniskas blocks deleting a cash type that still has withdrawals, and a
     * renamed idkas follows into this table.
     */
    public static String priveKas() {
        return "CREATE TABLE `privekas` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`idkas` VARCHAR(50) NOT NULL,\n"
                +"`jumlah` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`),\n"
                +"CONSTRAINT `FK_privekas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * data1 is only changed when a row for that tgl already exists. No data1 row is created here,
     * so a missing date leaves privekas unchanged there.
     */
    public static String priveKasDelete() {
        return "CREATE TRIGGER `privekas_delete` BEFORE DELETE ON `privekas` FOR EACH ROW begin\n"
                +"update data1 set\n"
                +"privekas=privekas-old.jumlah where tgl=old.tgl;\n"
                +"update bbu set d=d-old.jumlah where lineid=44;\n"
                +"update bbu set k=k-old.jumlah where lineid=9;\n"
                +"update jeniskas set k = k - old.jumlah where idkas = old.idkas;\n"
                +"end";
    }

    public static String priveKasInsert() {
        return "CREATE TRIGGER `privekas_insert` AFTER INSERT ON `privekas` FOR EACH ROW begin\n"
                +"update bbu set d=d + new.jumlah where lineid=44;\n"
                +"update bbu set k=k+new.jumlah where lineid=9;\n"
                +"update data1 set privekas = privekas+new.jumlah where tgl=new.tgl;\n"
                +"update jeniskas set k = k + new.jumlah where idkas = new.idkas;\n"
                +"end";
    }

    private static String priveKasLog() {
        return "CREATE TABLE `privekas_log` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`jumlah` INT(11) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`))";
    }

    public static String priveKasUpdate1() {
        return "CREATE TRIGGER `privekas_update1` BEFORE UPDATE ON `privekas` FOR EACH ROW begin\n"
                +"update data1 set\n"
                +"privekas=privekas-old.jumlah where tgl=old.tgl;\n"
                +"update bbu set d=d-old.jumlah where lineid=44;\n"
                +"update bbu set k=k-old.jumlah where lineid=9;\n"
                +"update jeniskas set k = k - old.jumlah where idkas = old.idkas;\n"
                +"end";
    }

    public static String priveKasUpdate2() {
        return "CREATE TRIGGER `privekas_update2` AFTER UPDATE ON `privekas` FOR EACH ROW begin\n"
                +"update bbu set d=d + new.jumlah where lineid=44;\n"
                +"update bbu set k=k+new.jumlah where lineid=9;\n"
                +"update data1 set privekas = privekas+new.jumlah where tgl=new.tgl;\n"
                +"update jeniskas set k = k + new.jumlah where idkas = new.idkas;\n"
                +"end";
    }

    public static String priveProduk() {
        return "CREATE TABLE `priveproduk` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`produkid` VARCHAR(50) NOT NULL,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`qproduk` INT(11) NOT NULL,\n"
                +"`nilaiproduk` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`),\n"
                +"CONSTRAINT `FK_priveproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Deleting a withdrawal returns the goods to stock. With qproduk 3 and nilaiproduk 30, stok
     * rises by 3, mstok by 30 and prive falls by 3, undoing priveproduk_insert exactly.
     */
    public static String priveProdukDelete() {
        return "CREATE TRIGGER `priveproduk_delete` BEFORE DELETE ON `priveproduk` FOR EACH ROW begin\n"
                +"update data1 set priveproduk=priveproduk-old.nilaiproduk where tgl=old.tgl;\n"
                +"update bbu set d=d-old.nilaiproduk where lineid=45;\n"
                +"update bbu set k=k-old.nilaiproduk where lineid=21;\n"
                +"update dataproduk set\n"
                +"prive=prive-old.qproduk,\n"
                +"stok=stok+old.qproduk,\n"
                +"mstok=mstok+old.nilaiproduk\n"
                +"where produkid=old.produkid;\n"
                +"end";
    }

    /**
     * This is the reverse of priveproduk_delete. stok and mstok fall by qproduk and nilaiproduk.
     * Nothing here stops stok from going below zero.
     */
    public static String priveProdukInsert() {
        return "CREATE TRIGGER `priveproduk_insert` AFTER INSERT ON `priveproduk` FOR EACH ROW begin\n"
                +"update bbu set d=d + new.nilaiproduk where lineid=45;\n"
                +"update bbu set k=k+new.nilaiproduk where lineid=21;\n"
                +"update data1 set priveproduk=priveproduk+new.nilaiproduk where tgl=new.tgl;\n"
                +"update dataproduk set\n"
                +"prive=prive+new.qproduk,\n"
                +"stok=stok-new.qproduk,\n"
                +"mstok=mstok-new.nilaiproduk\n"
                +"where produkid=new.produkid;\n"
                +"end";
    }

    private static String priveProdukLog() {
        return "CREATE TABLE `priveproduk_log` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`produkid` VARCHAR(50) NOT NULL,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`qproduk` INT(11) NOT NULL,\n"
                +"`nilaiproduk` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`))";
    }

    public static String priveProdukUpdate1() {
        return "CREATE TRIGGER `priveproduk_update1` BEFORE UPDATE ON `priveproduk` FOR EACH ROW begin\n"
                +"update data1 set priveproduk=priveproduk-old.nilaiproduk where tgl=old.tgl;\n"
                +"update bbu set d=d-old.nilaiproduk where lineid=45;\n"
                +"update bbu set k=k-old.nilaiproduk where lineid=21;\n"
                +"update dataproduk set\n"
                +"prive=prive-old.qproduk,\n"
                +"stok=stok+old.qproduk,\n"
                +"mstok=mstok+old.nilaiproduk\n"
                +"where produkid=old.produkid;\n"
                +"end";
    }

    public static String priveProdukUpdate2() {
        return "CREATE TRIGGER `priveproduk_update2` AFTER UPDATE ON `priveproduk` FOR EACH ROW begin\n"
                +"update bbu set d=d + new.nilaiproduk where lineid=45;\n"
                +"update bbu set k=k+new.nilaiproduk where lineid=21;\n"
                +"update data1 set priveproduk=priveproduk+new.nilaiproduk where tgl=new.tgl;\n"
                +"update dataproduk set\n"
                +"prive=prive+new.qproduk,\n"
                +"stok=stok-new.qproduk,\n"
                +"mstok=mstok-new.nilaiproduk\n"
                +"where produkid=new.produkid;\n"
                +"end";
    }

    /**
     * lebih and kurang are both NOT NULL, so a row with only one of them must store 0 in the
     * other.
     */
    public static String selisihKas() {
        return "CREATE TABLE `selisihkas` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`idkas` VARCHAR(50) NOT NULL,\n"
                +"`lebih` FLOAT(13, 2) NOT NULL,\n"
                +"`kurang` FLOAT(13, 2) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`),\n"
                +"CONSTRAINT `FK_selisihkas_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * lebih and kurang are booked on separate bbu line pairs and can both be nonzero in one row.
     * lebih reverses out of jeniskas d and kurang out of jeniskas k.
     */
    public static String selisihKasDelete() {
        return "CREATE TRIGGER `selisihkas_delete` AFTER DELETE ON `selisihkas` FOR EACH ROW begin\n"
                +"update bbu set d=d-old.lebih where lineid=3;\n"
                +"update bbu set k=k-old.lebih where lineid=47;\n"
                +"update bbu set d=d-old.kurang where lineid=48;\n"
                +"update bbu set k=k-old.kurang where lineid=5;\n"
                +"update data1 set\n"
                +"sellebih=sellebih-old.lebih,\n"
                +"selkurang=selkurang-old.kurang\n"
                +"where tgl=old.tgl;\n"
                +"update jeniskas set k = k - old.kurang, d = d - old.lebih where idkas = old.idkas;\n"
                +"end";
    }

    /**
     * A surplus (lebih) raises jeniskas d and a shortfall (kurang) raises jeniskas k, each paired
     * with its own bbu d/k lines.
     */
    public static String selisihKasInsert() {
        return "CREATE TRIGGER `selisihkas_insert` AFTER INSERT ON `selisihkas` FOR EACH ROW begin\n"
                +"update bbu set d=d + new.lebih where lineid=3;\n"
                +"update bbu set k=k+new.lebih where lineid=47;\n"
                +"update bbu set d=d + new.kurang where lineid=48;\n"
                +"update bbu set k=k+new.kurang where lineid=5;\n"
                +"update data1 set sellebih=sellebih+new.lebih, selkurang=selkurang+new.kurang where tgl=new.tgl;\n"
                +"update jeniskas set k = k + new.kurang, d = d + new.lebih where idkas = new.idkas;\n"
                +"end";
    }

    private static String selisihKasLog() {
        return "CREATE TABLE `selisihkas_log` (\n"
                +"`tgl` DATE NOT NULL,\n"
                +"`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
                +"`ket1` VARCHAR(50) NOT NULL,\n"
                +"`ket2` VARCHAR(50) NOT NULL,\n"
                +"`lebih` INT(11) NOT NULL,\n"
                +"`kurang` INT(11) NOT NULL,\n"
                +"PRIMARY KEY (`trxid`))";
    }

}
