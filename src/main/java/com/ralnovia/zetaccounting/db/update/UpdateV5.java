/*
 * Supplies the SQL that creates the bebanperalatanrusak_v view, listing each damage record with
 * its equipment name, its charge from dataperalatanrusak and the equipment's damaged total mrusak.
 */
package com.ralnovia.zetaccounting.db.update;

public class UpdateV5 {
    public static String bebanPeralatanRusak_v() {
        // Both joins are LEFT JOINs, so a damage record with no matching dataperalatanrusak or
        // dataperalatan row still appears, with jumlah or namaperalatan and mrusak as NULL. mrusak
        // comes from the equipment row, so every record for one peralatanid shows the same value.
        return "CREATE VIEW `bebanperalatanrusak_v`  AS  SELECT \n" +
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
    }
}
