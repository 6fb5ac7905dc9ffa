/*
 * Builds CREATE TABLE statements for six tables as SQL strings and does no database work itself.
 * queryTab calls each builder once and returns the statements in a list. The list puts data1,
 * dataproduk, datacustomer and datasupplier before the two return tables, whose foreign keys point
 * at the product, customer and supplier tables. Running the statements in list order therefore
 * creates each referenced table before the tables that reference it. A plain CREATE TABLE fails if
 * its table name is already in use.
 */
package com.ralnovia.zetaccounting.db.update.updatev11.retur;

import java.util.ArrayList;

public class Tabel11Retur {
    /**
     * Each call builds a new list of six statements, so nothing is shared between callers.
     */
    public static ArrayList<String> queryTab() {
        ArrayList<String> arrayListTables = new ArrayList<>();

        arrayListTables.add(data1());
        arrayListTables.add(dataproduk());
        arrayListTables.add(dataCustomer());
        arrayListTables.add(dataSupplier());

        arrayListTables.add(returjual());
        arrayListTables.add(returbeliproduk());

        return arrayListTables;
    }

    /**
     * Holds one row per date, with tgl as the only key, which is why updates can reach a day's
     * totals with where tgl = .... Every column is NOT NULL with no default, so an insert must
     * give all 31 values. SQLite column names are case-insensitive, so disBeliAlat is the same
     * column that SQL written as disbelialat updates. INT(11) gets INTEGER affinity, and the 11 is
     * ignored.
     */
    private static String data1() {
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
                "PRIMARY KEY (`tgl`))";
    }

    /**
     * customerid alone is the key, so customer ids are unique across all companies, not per
     * idperusahaan. When foreign keys are enforced, ON DELETE RESTRICT blocks deleting a company
     * that still has customers, and ON UPDATE CASCADE rewrites idperusahaan here when the company
     * key changes. SQLite does not enforce the VARCHAR(50) lengths.
     */
    private static String dataCustomer() {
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
                "  `sisaretur` DOUBLE(16, 2) NOT NULL, \n" +
                "  `saldo` DOUBLE(16, 2) NOT NULL, \n" +
                "  `dis` DOUBLE(16, 2) NOT NULL, \n" +
                "  `bebankas` DOUBLE(16, 2) NOT NULL, \n" +
                "  `penerimaan` DOUBLE(16, 2) NOT NULL, \n" +
                "  `sisa` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`customerid`),\n" +
                "CONSTRAINT `FK_dataCustomer_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Follows the same key and company rules as datacustomer. The peralatan, dis, pembayaran and
     * sisa columns are updated by supplierid from trigger SQL that names them directly, so
     * renaming them breaks those statements.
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
                "PRIMARY KEY (`supplierid`),\n" +
                "CONSTRAINT `FK_dataSupplier_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * Quantity columns such as qawal, beli, stok and the two return counts are FLOAT(10,2), and
     * money columns are DOUBLE(16, 2). In SQLite both get REAL affinity and the sizes are ignored,
     * so values are not rounded to two decimals when stored.
     */
    private static String dataproduk() {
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
                "`returjual` FLOAT(10,2) NOT NULL,\n" +
                "`returbeli` FLOAT(10,2) NOT NULL,\n" +
                "`stok` FLOAT(10,2) NOT NULL,\n" +
                "`mstok` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`produkid`),\n" +
                "CONSTRAINT `FK_dataproduk_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

    /**
     * trxid defaults to CURRENT_TIMESTAMP, which SQLite stores as UTC text to the second, and it
     * forms the key together with idperusahaan. Two rows for the same company inserted in the same
     * second without an explicit trxid share a key, and the second insert fails. When foreign keys
     * are enforced, each row must point at existing supplier, product and kas rows, and RESTRICT
     * stops those rows from being deleted while returns reference them.
     */
    private static String returbeliproduk() {
        return "CREATE TABLE `returbeliproduk`(\n" +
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
    }

    /**
     * Follows the same key and timestamp rules as returbeliproduk, with customerid in place of
     * supplierid and an added mproduk column. Its foreign keys refer to datacustomer and
     * dataproduk, which queryTab puts earlier in the list.
     */
    private static String returjual() {
        return "CREATE TABLE `returjual`(\n" +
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
    }
}
