/*
 * Supplies the CREATE VIEW text for bebanperalatanrusak_v; the method only returns the string, so
 * a caller must execute it for the view to exist.
 */
package com.ralnovia.zetaccounting.db.update;

public class UpdateV7 {
    public static String bebanPeralatanRusak_v(){
        // Both joins are left joins, so bebanperalatanrusak rows are kept. jumlah is null when no
        // dataperalatanrusak row shares the rusakid, and namaperalatan and mrusak are null when
        // the peralatanid has no match.
        String sql ="CREATE VIEW `bebanperalatanrusak_v`  AS  SELECT \n" +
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
        return sql;
    }
}
