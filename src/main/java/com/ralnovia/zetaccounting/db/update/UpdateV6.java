/*
 * Migrates the jualproduk sales table to a layout with two extra columns, ketbeban and jumbeban,
 * while keeping its rows and rebuilding the objects that depend on it. execute first stashes the
 * existing rows in a staging table, jualproduk_log. It then drops and recreates jualproduk,
 * keranjang_jualproduk, the jualproduk_v view and four triggers, and salinTab copies the stashed
 * rows back with '' and 0 in the new columns. Because the triggers exist before the copy, each
 * restored row passes through the insert trigger, which adds its amounts to dataproduk, bbu,
 * jeniskas, data1 and datacustomer. The other private methods only return SQL text, which execute
 * runs in order.
 */
package com.ralnovia.zetaccounting.db.update;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class UpdateV6 {
    /**
     * Copies the rows of jualproduk_log into the new jualproduk, one INSERT per row, by reading
     * values by column position and rebuilding them as quoted SQL literals. It must run after the
     * new table and its triggers exist, since it targets the ketbeban and jumbeban columns, and
     * before jualproduk_log is dropped. When the log is empty nothing is inserted.
     */
    static private void salinTab(SQLiteDatabase db) {

        ArrayList<String[]> log = new ArrayList<String[]>();
        Cursor dt = db.rawQuery("select * from jualproduk_log", null);
        // Column names come from the log table itself, so the generated column list follows its
        // declared order: tgl, trxid, customerid, produkid, ket1, ket2, jenis, qproduk,
        // mjualproduk, dis, jumproduk, idkas, penerimaan.
        String cols[] = dt.getColumnNames();
        if (dt.getCount() > 0) {
            while (dt.moveToNext()) {
                String obj[] = new String[cols.length];
                for (int i = 0; i < obj.length; i++) {
                    // In that order, positions 7, 8, 9, 10 and 12 are qproduk, mjualproduk, dis,
                    // jumproduk and penerimaan, the numeric columns. Adding, removing or
                    // reordering a column in jualProdukLog() shifts these indices and must be
                    // mirrored here.
                    boolean isint = i == 7
                            || i == 8
                            || i == 9
                            || i == 10
                            || i == 12;
                    if (isint) {
                        // qproduk is read as an int and the money columns as doubles, then turned
                        // into text; for example, qproduk 3 becomes "3" and mjualproduk 1500
                        // becomes "1500.0". Quoted later, they are stored back as numbers through
                        // SQLite's affinity for the INT and FLOAT columns.
                        obj[i] = i == 7 ? Integer.toString(dt.getInt(i)) : Double.toString(dt.getDouble(i));
                    } else {
                        obj[i] = dt.getString(i);
                    }
                }
                log.add(obj);
            }
            dt.close();
            // The statement head is built once from the log's column names plus the two new
            // columns, giving insert into jualproduk (tgl, ..., penerimaan, ketbeban, jumbeban)
            // values, and is reused for every row.
            StringBuilder sql = new StringBuilder();
            sql.append("insert into jualproduk (");
            for (int i = 0; i < cols.length; i++) {
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append(cols[i]);
            }
            sql.append(", ketbeban, jumbeban) values \n");
            String head = sql.toString();
            for (int k = 0; k < log.size(); k++) {
                String[] obj = log.get(k);
                // The builder is reset to the saved head for each row, so each statement inserts
                // exactly one row, and an error from execSQL stops the copy at that row.
                sql.setLength(0);
                sql.append(head);
                sql.append("(");
                for (int i = 0; i < obj.length; i++) {
                    if (i > 0) {
                        sql.append(", ");
                    }
                    // Every value is wrapped in single quotes, numbers included; with the doubling
                    // below, a ket1 of it's is written as 'it''s'.
                    sql.append("'");
                    // escape quotes so the value stays inside its literal
                    sql.append(obj[i] == null ? null : obj[i].replace("'", "''"));
                    sql.append("'");
                }
                sql.append(", '', 0)");
                System.out.println(sql.toString());
                // Each insert fires jualproduk_insert, which re-adds the row's quantity and
                // amounts to dataproduk, bbu, jeniskas, data1 and datacustomer.
                db.execSQL(sql.toString());
            }
        }
    }

    public static void execute(SQLiteDatabase db) {
        // The staging table must exist before the copy, and its 13 columns line up one-to-one with
        // the select list below.
        db.execSQL(jualProdukLog());
        db.execSQL(
            "insert into jualproduk_log select tgl, trxid, customerid, produkid, ket1, ket2, jenis," +
            " qproduk, mjualproduk, dis, jumproduk, idkas, penerimaan from jualproduk");
        // Rows are deleted explicitly before the drop, so any row-level delete trigger on the old
        // table runs for each row; SQLite's implicit delete during DROP TABLE fires no triggers.
        db.execSQL("delete from jualproduk");
        // The view and keranjang_jualproduk are removed here because both are recreated below with
        // ketbeban and jumbeban.
        db.execSQL("drop view jualproduk_v");
        db.execSQL("drop table keranjang_jualproduk");
        db.execSQL("drop table jualproduk");
        // Tables are created before the view, and the view before the triggers. The triggers must
        // exist before salinTab so that restored rows pass through jualproduk_insert.
        db.execSQL(jualProduk());
        db.execSQL(keranjangJualProduk());
        db.execSQL(jualProduk_v());
        db.execSQL(jualProdukDelete());
        db.execSQL(jualProdukInsert());
        db.execSQL(jualProdukUpdate1());
        db.execSQL(jualProdukUpdate2());
        salinTab(db);
        // The staging table is dropped only after salinTab returns; if the copy throws, this line
        // is not reached.
        db.execSQL("drop table jualproduk_log");
        try {
            // SQLite reports an error for DROP TABLE on a table that is not there, and the catch
            // turns that into a no-op so the method still completes.
            db.execSQL("drop table bebankascustomer");
        } catch (Exception e) {
            // the table may not exist
        }
    }

    /**
     * Builds the new keranjang_jualproduk with the same columns and constraints as jualproduk,
     * plus namaproduk after produkid, so the cart also carries ketbeban and jumbeban.
     */
    private static String keranjangJualProduk() {
        String sql =
                "CREATE TABLE `keranjang_jualproduk` (\n"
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
        return sql;
    }

    /**
     * Returns the new jualproduk definition: the 13 copied columns, with ketbeban and jumbeban
     * placed between jumproduk and idkas, trxid as primary key, and restricting foreign keys to
     * jeniskas, datacustomer and dataproduk. salinTab names its columns, so the different position
     * of the new columns does not matter there.
     */
    private static String jualProduk() {
        String sql =
                "CREATE TABLE `jualproduk` (\n"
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
                        + "CONSTRAINT `FK_jualproduk_dataproduk` FOREIGN KEY (`produkid`) REFERENCES `dataproduk` (`produkid`) ON DELETE RESTRICT ON UPDATE CASCADE)";
        return sql;
    }

    /**
     * The staging table has exactly the 13 columns that execute copies, in the same order, and no
     * foreign keys; salinTab's numeric indices rely on this order.
     */
    private static String jualProdukLog() {
        String sql =
                "CREATE TABLE `jualproduk_log` (\n"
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
                        + "`idkas` VARCHAR(50) NOT NULL,\n"
                        + "`penerimaan` FLOAT(13, 2) NOT NULL,\n"
                        + "PRIMARY KEY (`trxid`))\n";
        return sql;
    }

    /**
     * The view lists jualproduk's columns with namaproduk taken from dataproduk. The left join
     * keeps a sale whose produkid has no dataproduk row and shows namaproduk as null for it.
     */
    private static String jualProduk_v() {
        String sql =
                "CREATE VIEW [jualproduk_v]\n"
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

        return sql;
    }

    /**
     * Runs before each delete and subtracts the old row's amounts exactly where jualproduk_insert
     * adds them, so deleting a row undoes its insert; the two bodies must stay mirror images. For
     * example, with jumproduk 100, jumbeban 0, dis 10 and penerimaan 50, an insert raises
     * datacustomer.sisa by 100 + 0 - 10 - 50 = 40, and this trigger lowers it by the same 40.
     */
    private static String jualProdukDelete() {
        String sql =
                "CREATE TRIGGER `jualproduk_delete` BEFORE DELETE ON `jualproduk` FOR EACH ROW begin\n"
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

        return sql;
    }

    /**
     * Runs after each insert and moves stock by qproduk and mjualproduk. Each amount is added to d
     * of one bbu row and to k of another: jumproduk to 12/51, dis to 53/16, penerimaan to
     * 1005/2005 and jumbeban to 212/1612. It then raises jeniskas, data1 and datacustomer; if no
     * data1 row has the row's tgl, that update changes nothing.
     */
    private static String jualProdukInsert() {
        String sql =
                "CREATE TRIGGER `jualproduk_insert` AFTER INSERT ON `jualproduk` FOR EACH ROW begin\n"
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
                        + "update data1 set   jualproduk = jualproduk + new.jumproduk,   disJual = disJual + new.dis,   mjualproduk = mjualproduk + new.mjualproduk,   bebanckas = bebanckas + new.jumbeban \n"
                        + "where tgl=new.tgl;\n"
                        + "update datacustomer set\n"
                        + "  produk = produk + new.jumproduk,\n"
                        + "  dis = dis + new.dis,\n"
                        + "  bebankas = bebankas + new.jumbeban,   penerimaan = penerimaan + new.penerimaan,\n"
                        + "  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n"
                        + "where customerid = new.customerid;\n"
                        + "end";

        return sql;
    }

    /**
     * An update is handled as a delete followed by an insert. This BEFORE trigger removes the old
     * values with the same statements as jualproduk_delete, and jualproduk_update2 adds the new
     * ones, so changing produkid or customerid moves the totals between rows.
     */
    private static String jualProdukUpdate1() {
        String sql =
                "CREATE TRIGGER `jualproduk_update1` BEFORE UPDATE ON `jualproduk` FOR EACH ROW begin\n"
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
                        + "update data1 set jualproduk = jualproduk - old.jumproduk, disJual = disJual - old.dis, mjualproduk = mjualproduk - old.mjualproduk, bebanckas = bebanckas - old.jumbeban \n"
                        + "where tgl = old.tgl;\n"
                        + "update datacustomer set\n"
                        + "produk = produk - old.jumproduk,\n"
                        + "dis = dis - old.dis,\n"
                        + "bebankas = bebankas - old.jumbeban, penerimaan = penerimaan - old.penerimaan,\n"
                        + "sisa = sisa - old.jumproduk - old.jumbeban + old.dis + old.penerimaan\n"
                        + "where customerid = old.customerid;\n"
                        + "end";

        return sql;
    }

    /**
     * Adds the updated row's values with the same statements as jualproduk_insert. Paired with
     * jualproduk_update1, the net change is new minus old; for example, changing qproduk from 3 to
     * 5 lowers stok by 2.
     */
    private static String jualProdukUpdate2() {
        String sql =
                "CREATE TRIGGER `jualproduk_update2` AFTER UPDATE ON `jualproduk` FOR EACH ROW begin\n"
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
                        + "update data1 set   jualproduk = jualproduk + new.jumproduk,   disJual = disJual + new.dis,   mjualproduk = mjualproduk + new.mjualproduk,   bebanckas = bebanckas + new.jumbeban \n"
                        + "where tgl=new.tgl;\n"
                        + "update datacustomer set\n"
                        + "  produk = produk + new.jumproduk,\n"
                        + "  dis = dis + new.dis,\n"
                        + "  bebankas = bebankas + new.jumbeban,   penerimaan = penerimaan + new.penerimaan,\n"
                        + "  sisa = sisa + new.jumproduk + new.jumbeban - new.dis - new.penerimaan\n"
                        + "where customerid = new.customerid;\n"
                        + "end";

        return sql;
    }
}
