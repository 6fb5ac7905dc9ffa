/*
 * Supplies the SQL statement that creates the keranjang_pendapatan table, returned as a string by
 * a static method so a caller can run it against the database.
 */
package com.ralnovia.zetaccounting.db.update;

public class UpdateV2 {
    public static String keranjangPendapatan() {
        // trxid defaults to the insert time and is the primary key, so each row must carry a
        // distinct trxid. idkas, customerid and jenis must each match a parent row. Deleting a
        // referenced parent is refused, and a changed parent key cascades into these rows.
        return "CREATE TABLE `keranjang_pendapatan` (\n" +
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
                "PRIMARY KEY (`trxid`),\n" +
                "CONSTRAINT `FK_pendapatan_jeniskas` FOREIGN KEY (`idkas`) REFERENCES `jeniskas` (`idkas`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_pendapatan_datacustomer` FOREIGN KEY (`customerid`) REFERENCES `datacustomer` (`customerid`) ON DELETE RESTRICT ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_pendapatan_jenis` FOREIGN KEY (`jenis`) REFERENCES `pendapatanjenis` (`jenis`) ON DELETE RESTRICT ON UPDATE CASCADE)";
    }

}
