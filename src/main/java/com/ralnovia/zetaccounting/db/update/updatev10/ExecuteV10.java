/*
 * Upgrades an existing database in place. It runs the helper's automatic export, replaces the two
 * beliperalatan triggers, and adds the penyusutanperalatan table. Four new triggers keep the
 * dataperalatan and data1 totals in step with the rows of that table. update runs every statement
 * on the given connection in a fixed order and then hands the connection to Aplikasi. The builder
 * methods only return SQL text, and nothing runs until update passes it to execSQL.
 */
package com.ralnovia.zetaccounting.db.update.updatev10;

import android.database.sqlite.SQLiteDatabase;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.db.SqliteHelper;

public class ExecuteV10 {
    /**
     * The order matters: the export comes before any schema change, each trigger is dropped before
     * one with the same name is created, and the table is created before the triggers that name
     * it, because CREATE TRIGGER fails on a missing table. A failing statement throws SQLException
     * and skips every later step, including setDb.
     */
    public static void update(SQLiteDatabase db, SqliteHelper sqliteHelper) {
        sqliteHelper.autoExport(db);

        sqliteHelper.setText("Updating Database");
        // These are plain DROP TRIGGER statements without IF EXISTS, so both triggers must already
        // exist or the upgrade stops here.
        db.execSQL("drop trigger beliperalatan_delete1");
        db.execSQL("drop trigger beliperalatan_update1");

        db.execSQL(beliPeralatanDelete1());
        db.execSQL(beliPeralatanUpdate1());

        //buat table penyusutanPeralatan
        db.execSQL(penyusutanPeralatan());
        //CREATE TRIGGERS
        db.execSQL(penyusutanPeralatanInsert());
        db.execSQL(penyusutanPeralatanUpdate1());
        db.execSQL(penyusutanPeralatanUpdate2());
        db.execSQL(penyusutanPeralatanDelete());

        // This is reached only after every statement above has succeeded, so Aplikasi receives the
        // connection with the new schema.
        Aplikasi.setDb(db);
    }

    /**
     * Before a beliperalatan row is deleted, this takes its jumperalatan, dis and pembayaran off
     * the supplier totals, the fixed bbu lines, the data1 discount for that day and the jeniskas
     * row for its idkas. It then deletes the matching dataperalatan row. sisa moves by
     * -jumperalatan+dis+pembayaran, so 1000, 50 and 300 lower it by 650. Updates that match no
     * row, such as a date with no data1 row, change nothing.
     */
    private static String beliPeralatanDelete1() {
        return "CREATE TRIGGER `beliperalatan_delete1` BEFORE DELETE ON `beliperalatan` FOR EACH ROW begin\n" +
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
                "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "delete from dataperalatan where peralatanid=old.peralatanid;\n" +
                "end";
    }

    /**
     * Runs the same statements as the delete trigger, but before an update. The old row's amounts
     * are backed out of every total, and its dataperalatan row is deleted, before the new values
     * are written.
     */
    private static String beliPeralatanUpdate1() {
        return "CREATE TRIGGER `beliperalatan_update1` BEFORE UPDATE ON `beliperalatan` FOR EACH ROW begin\n" +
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
                "update jeniskas set k = k - old.pembayaran where idkas = old.idkas;\n" +
                "delete from dataperalatan where peralatanid=old.peralatanid;\n" +
                "end";
    }

    //PENYUSUTAN
    private static String penyusutanPeralatan() {
        // Holds one depreciation entry per item per date, because the composite key rejects a
        // second row with the same tgl and peralatanid. SQLite ignores the DOUBLE(16, 2) size and
        // stores REAL, and the cascades act only when foreign key enforcement is on.
        return "CREATE TABLE `penyusutanperalatan` (\n" +
                "   `tgl` DATE NOT NULL,\n" +
                "   `idperusahaan` VARCHAR(50) NOT NULL,\n" +
                "   `peralatanid` VARCHAR(50) NOT NULL,\n" +
                "   `ket` VARCHAR(50) NOT NULL,\n" +
                "   `jumlah` DOUBLE(16, 2) NOT NULL,\n" +
                "PRIMARY KEY (`tgl`, `peralatanid`),\n" +
                "CONSTRAINT `FK_penyusutanperalatan_dataperalatan` FOREIGN KEY (`peralatanid`) REFERENCES `dataperalatan` (`peralatanid`) ON DELETE CASCADE ON UPDATE CASCADE,\n" +
                "CONSTRAINT `FK_penyusutanperalatan_dataperusahaan` FOREIGN KEY (`idperusahaan`) REFERENCES `dataperusahaan` (`idperusahaan`) ON DELETE CASCADE ON UPDATE CASCADE\n" +
                ")";
    }

    /**
     * Reverses an entry: estimasi goes back up and totalpenyusutan down by old.jumlah, and the
     * day's bebanperalatan drops by the same amount. Example: with estimasi 200, totalpenyusutan
     * 800 and penyusutan 300, deleting an 800 entry gives 1000 and 0, and since 1000 > 300,
     * penyusutanakhir is reset to 300.
     */
    private static String penyusutanPeralatanDelete() {
        return "CREATE TRIGGER `penyusutanperalatan_delete` BEFORE DELETE ON `penyusutanperalatan` FOR EACH ROW begin\n" +
                "update dataperalatan set\n" +
                "   estimasi = estimasi + old.jumlah,\n" +
                "   totalpenyusutan = totalpenyusutan - old.jumlah\n" +
                "where peralatanid = old.peralatanid;\n" +
                "update data1 set bebanperalatan = bebanperalatan - old.jumlah where tgl = old.tgl;\n" +
                "update dataperalatan set penyusutanakhir = penyusutan where\n" +
                "   estimasi > penyusutan\n" +
                "   and peralatanid = old.peralatanid;\n" +
                "end";
    }

    /**
     * Example: with estimasi 1000, totalpenyusutan 0 and penyusutanakhir 300, inserting jumlah 800
     * gives estimasi 200 and totalpenyusutan 800. Because 200 < 300 and 200 > 0, penyusutanakhir
     * becomes 200. At estimasi 0 or below, penyusutanakhir is left unchanged.
     */
    private static String penyusutanPeralatanInsert() {
        return "CREATE TRIGGER `penyusutanperalatan_insert` AFTER INSERT ON `penyusutanperalatan` FOR EACH ROW begin\n" +
                "update dataperalatan set\n" +
                "   estimasi = estimasi - new.jumlah,\n" +
                "   totalpenyusutan = totalpenyusutan + new.jumlah\n" +
                "where peralatanid = new.peralatanid;\n" +
                "update data1 set bebanperalatan = bebanperalatan + new.jumlah where tgl = new.tgl;\n" +
                "update dataperalatan set penyusutanakhir = estimasi where\n" +
                "   estimasi < penyusutanakhir\n" +
                "   and estimasi > 0\n" +
                "   and peralatanid = new.peralatanid;\n" +
                "end";
    }

    /**
     * Works as a pair with update2. This trigger runs before the change and backs out the old
     * jumlah the same way the delete trigger does. Together, changing 800 to 500 leaves estimasi
     * 300 higher and totalpenyusutan 300 lower.
     */
    private static String penyusutanPeralatanUpdate1() {
        return "CREATE TRIGGER `penyusutanperalatan_update1` BEFORE UPDATE ON `penyusutanperalatan` FOR EACH ROW begin\n" +
                "update dataperalatan set\n" +
                "   estimasi = estimasi + old.jumlah,\n" +
                "   totalpenyusutan = totalpenyusutan - old.jumlah\n" +
                "where peralatanid = old.peralatanid;\n" +
                "update data1 set bebanperalatan = bebanperalatan - old.jumlah where tgl = old.tgl;\n" +
                "update dataperalatan set penyusutanakhir = penyusutan where\n" +
                "   estimasi > penyusutan\n" +
                "   and peralatanid = old.peralatanid;\n" +
                "end";
    }

    /**
     * Runs after the change and applies new.jumlah the same way the insert trigger does. If tgl or
     * peralatanid also changed, the old amount comes off the old date and item, and the new amount
     * goes onto the new ones.
     */
    private static String penyusutanPeralatanUpdate2() {
        return "CREATE TRIGGER `penyusutanperalatan_update2` AFTER UPDATE ON `penyusutanperalatan` FOR EACH ROW begin\n" +
                "update dataperalatan set\n" +
                "   estimasi = estimasi - new.jumlah,\n" +
                "   totalpenyusutan = totalpenyusutan + new.jumlah\n" +
                "where peralatanid = new.peralatanid;\n" +
                "update data1 set bebanperalatan = bebanperalatan + new.jumlah where tgl = new.tgl;\n" +
                "update dataperalatan set penyusutanakhir = estimasi where\n" +
                "   estimasi < penyusutanakhir\n" +
                "   and estimasi > 0\n" +
                "   and peralatanid = new.peralatanid;\n" +
                "end";
    }
}
