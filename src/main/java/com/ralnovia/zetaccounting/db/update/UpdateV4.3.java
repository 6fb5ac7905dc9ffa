package com.ralnovia.zetaccounting.db.update;

/**
 * Static methods that return SQL text for creating tables, triggers and views.
 */
public class UpdateV4 {

	/**
	 * Runs after each beliperalatan row changes and posts the new values. It relies on a
	 * before-update trigger having already taken the old values out; without that, supplier and
	 * ledger totals count the row twice.
	 */
	public static String beliPeralatanUpdate2() {
		// Every update inserts a fresh dataperalatan row with harsat set to total over quantity,
		// so 1,200,000 for 4 units gives 300,000. The two depreciation lines, 68 and 75, are reset
		// to the full sum over dataperalatan instead of being incremented. A row was just
		// inserted, so that sum never runs over an empty table.
		return "CREATE TRIGGER `beliperalatan_update2` AFTER UPDATE ON `beliperalatan` FOR EACH ROW begin\n"
				+ "update datasupplier set peralatan= peralatan+new.jumperalatan,\n"
				+ "                        dis  = dis+new.dis,\n"
				+ "                        pembayaran= pembayaran+new.pembayaran,\n"
				+ "                        sisa  = sisa+new.jumperalatan-new.dis-new.pembayaran\n"
				+ "where supplierid=new.supplierid;\n"
				+ "insert into dataperalatan (idperusahaan, tgl,peralatanid, kode, namaperalatan, harsat, stok, mstok, penyusutan, penyusutanakhir, estimasi, tglpenyusutanakhir, totalpenyusutan, penyusutanrusak, qrusak, mrusak, bebanrusak) values\n"
				+ "(new.idperusahaan, new.tgl, new.peralatanid,new.kode,new.namaperalatan, (new.jumperalatan/new.qperalatan),new.qperalatan,new.jumperalatan,new.penyusutan,new.penyusutan,new.jumperalatan, new.tgl,0, 0, 0, 0, 0);\n"
				+ "update bbu set d=d + new.jumperalatan where lineid=63;\n"
				+ "update bbu set k=k+new.jumperalatan where lineid=64;\n"
				+ "update bbu set d=d + new.dis where lineid=7010;\n"
				+ "update bbu set k=k+new.dis where lineid=15010;\n"
				+ "update bbu set d=d + new.pembayaran where lineid=7001;\n"
				+ "update bbu set k=k+new.pembayaran where lineid=1001;\n"
				+ "update bbu set d=(select sum(totalpenyusutan) from dataperalatan) where lineid=68;\n"
				+ "update bbu set k=(select sum(totalpenyusutan) from dataperalatan) where lineid=75;\n"
				+ "update data1 set disbelialat = disbelialat+new.dis where tgl = new.tgl;\n"
				+ "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" + "end";
	}

	/**
	 * trxid defaults to the current second and is the primary key. Two purchases stamped in the
	 * same second without an explicit trxid therefore fail as duplicates.
	 */
	public static String beliPerlengkapan() {
		// jeniskas, dataperlengkapan and datasupplier must be created before this table for the
		// foreign keys to resolve. RESTRICT blocks deleting a supplier, item or cash account that
		// still has purchases, and CASCADE carries an id rename into these rows.
		return "CREATE TABLE `beliperlengkapan` (\n" + "`tgl` DATE NOT NULL,\n"
				+ "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
				+ "`supplierid` VARCHAR(50) NOT NULL,\n" + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
				+ "`ket1` VARCHAR(50) NOT NULL,\n" + "`ket2` VARCHAR(50) NOT NULL,\n"
				+ "`qperlengkapan` INT(11) NOT NULL,\n" + "`dis` FLOAT(13, 2) NOT NULL,\n"
				+ "`jumperlengkapan` FLOAT(13, 2) NOT NULL,\n" + "`idkas` VARCHAR(50) NOT NULL,\n"
				+ "`pembayaran` FLOAT(13, 2) NOT NULL,\n" + "PRIMARY KEY (`trxid`),\n"
				+ "CONSTRAINT `FK_beliperlengkapan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
				+ "CONSTRAINT `FK_beliperlengkapan_dataperlengkapan` FOREIGN KEY (`perlengkapanid`) REFERENCES `dataperlengkapan` (`perlengkapanid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
				+ "CONSTRAINT `FK_beliperlengkapan_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
	}

	// beli log
	private static String beliPerlengkapanLog() {
		// Same columns as beliperlengkapan minus idkas and the foreign keys. Amounts here are INT
		// rather than FLOAT(13, 2), so only whole values fit.
		return "CREATE TABLE `beliperlengkapan_log` (\n" + "`tgl` DATE NOT NULL,\n"
				+ "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
				+ "`supplierid` VARCHAR(50) NOT NULL,\n" + "`perlengkapanid` VARCHAR(50) NOT NULL,\n"
				+ "`ket1` VARCHAR(50) NOT NULL,\n" + "`ket2` VARCHAR(50) NOT NULL,\n"
				+ "`qperlengkapan` INT(11) NOT NULL,\n" + "`dis` INT(11) NOT NULL,\n"
				+ "`jumperlengkapan` INT(11) NOT NULL,\n" + "`pembayaran` INT(11) NOT NULL,\n"
				+ "PRIMARY KEY (`trxid`))";
	}

	// beliproduk log
	private static String beliProdukLog() {
		// Same columns as beliproduk minus idkas and the foreign keys, with INT amounts instead of
		// FLOAT(13, 2).
		return "CREATE TABLE `beliproduk_log` (\n" + "`tgl` DATE NOT NULL,\n"
				+ "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n"
				+ "`supplierid` VARCHAR(50) NOT NULL,\n" + "`produkid` VARCHAR(50) NOT NULL,\n"
				+ "`ket1` VARCHAR(50) NOT NULL,\n" + "`ket2` VARCHAR(50) NOT NULL,\n"
				+ "`qproduk` INT(11) NOT NULL,\n" + "`dis` INT(11) NOT NULL,\n"
				+ "`jumproduk` INT(11) NOT NULL,\n" + "`pembayaran` INT(11) NOT NULL,\n"
				+ "PRIMARY KEY (`trxid`))";
	}

	// CREATE TABLE beliproduk
	public static String beliProduk() {
		return "CREATE TABLE `beliproduk` (\n" + "`tgl` DATE NOT NULL,\n"
				+ "`trxid` DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,\n" + "`supplierid` VARCHAR(50) NOT NULL,\n"
				+ "`produkid` VARCHAR(50) NOT NULL,\n" + "`ket1` VARCHAR(50) NOT NULL,\n"
				+ "`ket2` VARCHAR(50) NOT NULL,\n" + "`qproduk` INT(11) NOT NULL,\n" + "`dis` FLOAT(13, 2) NOT NULL,\n"
				+ "`jumproduk` FLOAT(13, 2) NOT NULL,\n" + "`idkas` VARCHAR(50) NOT NULL,\n"
				+ "`pembayaran` FLOAT(13, 2) NOT NULL,\n" + "PRIMARY KEY (`trxid`),\n"
				+ "CONSTRAINT `FK_beliproduk_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
				+ "CONSTRAINT `FK_beliproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n"
				+ "CONSTRAINT `FK_beliproduk_datasupplier` FOREIGN KEY (`supplierid`) REFERENCES `datasupplier` (`supplierid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
	}

	// CREATE TABLE data1
	private static String data1() {
		// One row per date, keyed on tgl. The purchase triggers only update the row whose tgl
		// equals the purchase date, so a purchase on a date with no data1 row changes no discount
		// total.
		return "CREATE TABLE `data1` (\n" + "`tgl` DATE NOT NULL,\n" + "`Bulan` INT(11) NOT NULL,\n"
				+ "`privekas` FLOAT(13, 2) NOT NULL,\n" + "`priveproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`privesaldo` FLOAT(13, 2) NOT NULL,\n" + "`sellebih` FLOAT(13, 2) NOT NULL,\n"
				+ "`selkurang` FLOAT(13, 2) NOT NULL,\n" + "`bonussaldo` FLOAT(13, 2) NOT NULL,\n"
				+ "`pendapatan` FLOAT(13, 2) NOT NULL,\n" + "`jualproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`jualsaldo` FLOAT(13, 2) NOT NULL,\n" + "`disJual` FLOAT(13, 2) NOT NULL,\n"
				+ "`disPendapatan` FLOAT(13, 2) NOT NULL,\n" + "`mjualproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`mjualsaldo` FLOAT(13, 2) NOT NULL,\n" + "`disbeliProduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`disBeliLengkap` FLOAT(13, 2) NOT NULL,\n" + "`disBeliAlat` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebankas` FLOAT(13, 2) NOT NULL,\n" + "`bebanproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebansaldo` FLOAT(13, 2) NOT NULL,\n" + "`bebanperlengkapan` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebanperalatan` FLOAT(13, 2) NOT NULL,\n" + "`bebanjasa` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebanckas` FLOAT(13, 2) NOT NULL,\n" + "`bebancproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebancperlengkapan` FLOAT(13, 2) NOT NULL,\n" + "PRIMARY KEY (`tgl`))";
	}

	// CREATE TABLE data1_log
	private static String data1Log() {
		// Same columns and key as data1.
		return "CREATE TABLE `data1_log` (\n" + "`tgl` DATE NOT NULL,\n" + "`Bulan` INT(11) NOT NULL,\n"
				+ "`privekas` FLOAT(13, 2) NOT NULL,\n" + "`priveproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`privesaldo` FLOAT(13, 2) NOT NULL,\n" + "`sellebih` FLOAT(13, 2) NOT NULL,\n"
				+ "`selkurang` FLOAT(13, 2) NOT NULL,\n" + "`bonussaldo` FLOAT(13, 2) NOT NULL,\n"
				+ "`pendapatan` FLOAT(13, 2) NOT NULL,\n" + "`jualproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`jualsaldo` FLOAT(13, 2) NOT NULL,\n" + "`disJual` FLOAT(13, 2) NOT NULL,\n"
				+ "`disPendapatan` FLOAT(13, 2) NOT NULL,\n" + "`mjualproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`mjualsaldo` FLOAT(13, 2) NOT NULL,\n" + "`disbeliProduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`disBeliLengkap` FLOAT(13, 2) NOT NULL,\n" + "`disBeliAlat` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebankas` FLOAT(13, 2) NOT NULL,\n" + "`bebanproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebansaldo` FLOAT(13, 2) NOT NULL,\n" + "`bebanperlengkapan` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebanperalatan` FLOAT(13, 2) NOT NULL,\n" + "`bebanjasa` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebanckas` FLOAT(13, 2) NOT NULL,\n" + "`bebancproduk` FLOAT(13, 2) NOT NULL,\n"
				+ "`bebancperlengkapan` FLOAT(13, 2) NOT NULL,\n" + "PRIMARY KEY (`tgl`))";
	}

	// BELI PRODUK
	// beliproduk VIEW
	private static String beliProduk_v() {
		// USING returns produkid once. LEFT JOIN keeps every purchase even when no dataproduk row
		// matches, and namaproduk is then null.
		return "CREATE VIEW [beliproduk_v]\n" + "AS\n" + "SELECT \n" + "       [beliproduk].[tgl], \n"
				+ "       [beliproduk].[trxid], \n" + "       [beliproduk].[supplierid], \n"
				+ "       [beliproduk].[produkid], \n" + "       [dataproduk].[namaproduk], \n"
				+ "       [beliproduk].[ket1], \n" + "       [beliproduk].[ket2], \n"
				+ "       [beliproduk].[qproduk], \n" + "       [beliproduk].[dis], \n"
				+ "       [beliproduk].[jumproduk], \n" + "       [beliproduk].[idkas],\n"
				+ "       [beliproduk].[pembayaran]\n" + "FROM   [beliproduk]\n"
				+ "       LEFT JOIN [dataproduk] USING([produkid])";
	}

	// beliproduk insert
	public static String beliProdukInsert() {
		// beli and stok grow by the quantity, and mstok grows by the purchase value. Supplier sisa
		// grows by the unpaid part: 500,000 bought, 20,000 discount and 300,000 paid adds 180,000.
		// Each amount is posted once as a debit and once as a credit on paired bbu lines, so both
		// sides grow equally. The payment is also added to k of the chosen cash account.
		return "CREATE TRIGGER `beliproduk_insert` AFTER INSERT ON `beliproduk` FOR EACH ROW begin\n"
				+ "update dataproduk set\n" + "beli=beli+new.qproduk,\n" + "stok=stok+new.qproduk,\n"
				+ "mstok=mstok+new.jumproduk\n" + "where produkid=new.produkid;\n" + "update datasupplier set\n"
				+ "produk=produk+new.jumproduk,\n" + "dis=dis+new.dis,\n" + "pembayaran=pembayaran+new.pembayaran,\n"
				+ "sisa=sisa+new.jumproduk-new.dis-new.pembayaran\n" + "where supplierid=new.supplierid;\n"
				+ "Update bbu set d=d + new.jumproduk where lineid=54;\n"
				+ "update bbu set k=k+new.jumproduk where lineid=31;\n"
				+ "update bbu set d=d + new.dis where lineid=7011;\n"
				+ "update bbu set k=k+new.dis where lineid=15011;\n"
				+ "update bbu set d=d + new.pembayaran where lineid=7003;\n"
				+ "update bbu set k=k+new.pembayaran where lineid=1003;\n"
				+ "update data1 set disBeliProduk=disBeliProduk+new.dis where tgl=new.tgl;\n"
				+ "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" + "end";
	}

	// beliproduk update1
	public static String beliProdukUpdate1() {
		// Undoes the old row exactly as the insert trigger applied it, with every sign flipped.
		// For sisa that means subtracting the total and adding back discount and payment. Because
		// it runs before the update, a changed product, supplier, date or cash account is unwound
		// from the old targets before update2 posts to the new ones.
		return "CREATE TRIGGER `beliproduk_update1` BEFORE UPDATE ON `beliproduk` FOR EACH ROW begin\n"
				+ "update dataproduk set\n" + "beli=beli-old.qproduk,\n" + "stok=stok-old.qproduk,\n"
				+ "mstok=mstok-old.jumproduk\n" + "where produkid=old.produkid;\n" + "update datasupplier set\n"
				+ "produk=produk-old.jumproduk,\n" + "dis=dis-old.dis,\n" + "pembayaran=pembayaran-old.pembayaran,\n"
				+ "sisa=sisa-old.jumproduk+old.dis+old.pembayaran\n" + "where supplierid=old.supplierid;\n"
				+ "Update bbu set d=d-old.jumproduk where lineid=54;\n"
				+ "update bbu set k=k-old.jumproduk where lineid=31;\n"
				+ "update bbu set d=d-old.dis where lineid=7011;\n"
				+ "update bbu set k=k-old.dis where lineid=15011;\n"
				+ "update bbu set d=d-old.pembayaran where lineid=7003;\n"
				+ "update bbu set k=k-old.pembayaran where lineid=1003;\n"
				+ "update data1 set disBeliProduk=disBeliProduk-old.dis where tgl=old.tgl;\nupdate jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
				+ "end";
	}

	// beliproduk update2
	public static String beliProdukUpdate2() {
		// Repeats the insert trigger on the new values. Line ids and columns must stay identical
		// across insert, update1, update2 and delete, or reversing no longer cancels posting.
		return "CREATE TRIGGER `beliproduk_update2` AFTER UPDATE ON `beliproduk` FOR EACH ROW begin\n"
				+ "update dataproduk set\n" + "beli=beli+new.qproduk,\n" + "stok=stok+new.qproduk,\n"
				+ "mstok=mstok+new.jumproduk\n" + "where produkid=new.produkid;\n" + "update datasupplier set\n"
				+ "produk=produk+new.jumproduk,\n" + "dis=dis+new.dis,\n" + "pembayaran=pembayaran+new.pembayaran,\n"
				+ "sisa=sisa+new.jumproduk-new.dis-new.pembayaran\n" + "where supplierid=new.supplierid;\n"
				+ "Update bbu set d=d + new.jumproduk where lineid=54;\n"
				+ "update bbu set k=k+new.jumproduk where lineid=31;\n"
				+ "update bbu set d=d + new.dis where lineid=7011;\n"
				+ "update bbu set k=k+new.dis where lineid=15011;\n"
				+ "update bbu set d=d + new.pembayaran where lineid=7003;\n"
				+ "update bbu set k=k+new.pembayaran where lineid=1003;\n"
				+ "update data1 set disBeliProduk=disBeliProduk+new.dis where tgl=new.tgl;\n"
				+ "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" + "end";
	}

	// beliproduk delete
	public static String beliProdukDelete() {
		// Removes the row's postings before the row itself goes, with the same steps as update1.
		return "CREATE TRIGGER `beliproduk_delete` BEFORE DELETE ON `beliproduk` FOR EACH ROW begin\n"
				+ "update dataproduk set\n" + "beli=beli-old.qproduk,\n" + "stok=stok-old.qproduk,\n"
				+ "mstok=mstok-old.jumproduk\n" + "where produkid=old.produkid;\n" + "update datasupplier set\n"
				+ "produk=produk-old.jumproduk,\n" + "dis=dis-old.dis,\n" + "pembayaran=pembayaran-old.pembayaran,\n"
				+ "sisa=sisa-old.jumproduk+old.dis+old.pembayaran\n" + "where supplierid=old.supplierid;\n"
				+ "Update bbu set d=d-old.jumproduk where lineid=54;\n"
				+ "update bbu set k=k-old.jumproduk where lineid=31;\n"
				+ "update bbu set d=d-old.dis where lineid=7011;\n"
				+ "update bbu set k=k-old.dis where lineid=15011;\n"
				+ "update bbu set d=d-old.pembayaran where lineid=7003;\n"
				+ "update bbu set k=k-old.pembayaran where lineid=1003;\n"
				+ "update data1 set disBeliProduk=disBeliProduk-old.dis where tgl=old.tgl;\nupdate jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
				+ "end";
	}

	// BELI PERLENGKAPAN
	private static String beliPerlengkapan_v() {
		// LEFT JOIN keeps a purchase even when no dataperlengkapan row matches; namaperlengkapan
		// is then null.
		return "CREATE VIEW [beliperlengkapan_v]\n" + "AS\n" + "SELECT \n" + "       [beliperlengkapan].[tgl], \n"
				+ "       [beliperlengkapan].[trxid], \n" + "       [beliperlengkapan].[supplierid], \n"
				+ "       [beliperlengkapan].[perlengkapanid], \n"
				+ "       [dataperlengkapan].[namaperlengkapan], \n" + "       [beliperlengkapan].[ket1], \n"
				+ "       [beliperlengkapan].[ket2], \n" + "       [beliperlengkapan].[qperlengkapan], \n"
				+ "       [beliperlengkapan].[dis], \n" + "       [beliperlengkapan].[jumperlengkapan], \n"
				+ "       [beliperlengkapan].[idkas], \n" + "       [beliperlengkapan].[pembayaran]\n"
				+ "FROM   [beliperlengkapan]\n" + "       LEFT JOIN [dataperlengkapan] USING([perlengkapanid])";
	}

	// beliperlengkapan insert
	public static String beliPerlengkapanInsert() {
		return "CREATE TRIGGER `beliperlengkapan_insert` AFTER INSERT ON `beliperlengkapan` FOR EACH ROW begin\n"
				+ "update datasupplier set\n" + "perlengkapan=perlengkapan+new.jumperlengkapan,\n"
				+ "dis=dis+new.dis,\n" + "pembayaran=pembayaran+new.pembayaran,\n"
				+ "sisa=sisa+new.jumperlengkapan-new.dis-new.pembayaran\n" + "where supplierid=new.supplierid;\n"
				+ "update dataperlengkapan set\n" + "beli=beli+new.qperlengkapan,\n" + "stok=stok+new.qperlengkapan,\n"
				+ "mstok=mstok+new.jumperlengkapan\n" + "where perlengkapanid=new.perlengkapanid;\n"
				+ "update bbu set d=d + new.jumperlengkapan where lineid=27;\n"
				+ "update bbu set k=k+new.jumperlengkapan where lineid=32;\n"
				+ "update bbu set d=d + new.dis where lineid=35;\n"
				+ "update bbu set k=k+new.dis where lineid=56;\n"
				+ "update bbu set d=d + new.pembayaran where lineid=7002;\n"
				+ "update bbu set k=k+new.pembayaran where lineid=1002;\n"
				+ "update data1 set disBeliLengkap = disBeliLengkap+new.dis where tgl = new.tgl;\n"
				+ "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" + "end";
	}

	// beliperlengkapan update1
	public static String beliPerlengkapanupdate1() {
		// Reverses the old row before the update, mirroring beliperlengkapan_insert step for step
		// with signs flipped.
		return "CREATE TRIGGER `beliperlengkapan_update1` BEFORE UPDATE ON `beliperlengkapan` FOR EACH ROW begin\n"
				+ "update datasupplier set\n" + "perlengkapan=perlengkapan-old.jumperlengkapan,\n"
				+ "dis=dis-old.dis,\n" + "pembayaran=pembayaran-old.pembayaran,\n"
				+ "sisa=sisa-old.jumperlengkapan+old.dis+old.pembayaran\n" + "where supplierid=old.supplierid;\n"
				+ "update dataperlengkapan set\n" + "beli=beli-old.qperlengkapan,\n" + "stok=stok-old.qperlengkapan,\n"
				+ "mstok=mstok-old.jumperlengkapan\n" + "where perlengkapanid=old.perlengkapanid;\n"
				+ "update bbu set d=d-old.jumperlengkapan where lineid=27;\n"
				+ "update bbu set k=k-old.jumperlengkapan where lineid=32;\n"
				+ "update bbu set d=d-old.dis where lineid=35;\n"
				+ "update bbu set k=k-old.dis where lineid=56;\n"
				+ "update bbu set d=d-old.pembayaran where lineid=7002;\n"
				+ "update bbu set k=k-old.pembayaran where lineid=1002;\n"
				+ "update data1 set disBeliLengkap=disBeliLengkap-old.dis where tgl=old.tgl;\nupdate jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
				+ "end";
	}

	// beliperlengkapan update2
	public static String beliPerlengkapanUpdate2() {
		// Reposts the new row after the update; must match beliperlengkapan_insert line for line.
		return "CREATE TRIGGER `beliperlengkapan_update2` AFTER UPDATE ON `beliperlengkapan` FOR EACH ROW begin\n"
				+ "update datasupplier set\n" + "perlengkapan=perlengkapan+new.jumperlengkapan,\n"
				+ "dis=dis+new.dis,\n" + "pembayaran=pembayaran+new.pembayaran,\n"
				+ "sisa=sisa+new.jumperlengkapan-new.dis-new.pembayaran\n" + "where supplierid=new.supplierid;\n"
				+ "update dataperlengkapan set\n" + "beli=beli+new.qperlengkapan,\n" + "stok=stok+new.qperlengkapan,\n"
				+ "mstok=mstok+new.jumperlengkapan\n" + "where perlengkapanid=new.perlengkapanid;\n"
				+ "update bbu set d=d + new.jumperlengkapan where lineid=27;\n"
				+ "update bbu set k=k+new.jumperlengkapan where lineid=32;\n"
				+ "update bbu set d=d + new.dis where lineid=35;\n"
				+ "update bbu set k=k+new.dis where lineid=56;\n"
				+ "update bbu set d=d + new.pembayaran where lineid=7002;\n"
				+ "update bbu set k=k+new.pembayaran where lineid=1002;\n"
				+ "update data1 set disBeliLengkap = disBeliLengkap+new.dis where tgl = new.tgl;\n"
				+ "update jeniskas set k = k + new.pembayaran where idkas = new.idkas;\n" + "end";
	}

	// beliperlengkapan delete
	public static String beliPerlengkapanDelete() {
		// Reverses the row before deletion with the same steps as update1.
		return "CREATE TRIGGER `beliperlengkapan_delete` BEFORE DELETE ON `beliperlengkapan` FOR EACH ROW begin\n"
				+ "update datasupplier set\n" + "perlengkapan=perlengkapan-old.jumperlengkapan,\n"
				+ "dis=dis-old.dis,\n" + "pembayaran=pembayaran-old.pembayaran,\n"
				+ "sisa=sisa-old.jumperlengkapan+old.dis+old.pembayaran\n" + "where supplierid=old.supplierid;\n"
				+ "update dataperlengkapan set\n" + "beli=beli-old.qperlengkapan,\n" + "stok=stok-old.qperlengkapan,\n"
				+ "mstok=mstok-old.jumperlengkapan\n" + "where perlengkapanid=old.perlengkapanid;\n"
				+ "update bbu set d=d-old.jumperlengkapan where lineid=27;\n"
				+ "update bbu set k=k-old.jumperlengkapan where lineid=32;\n"
				+ "update bbu set d=d-old.dis where lineid=35;\n"
				+ "update bbu set k=k-old.dis where lineid=56;\n"
				+ "update bbu set d=d-old.pembayaran where lineid=7002;\n"
				+ "update bbu set k=k-old.pembayaran where lineid=1002;\n"
				+ "update data1 set disBeliLengkap=disBeliLengkap-old.dis where tgl=old.tgl;\nupdate jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n"
				+ "end";
	}

}
