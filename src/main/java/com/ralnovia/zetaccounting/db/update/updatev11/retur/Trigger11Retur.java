/*
 * Builds SQLite row triggers, as SQL text, that keep running totals in bbu and in related tables
 * in step with changes to dataproduk, datacustomer, datasupplier, returjual and returbeliproduk.
 * Each method returns one CREATE TRIGGER statement, and queryTab collects them for the update step
 * to execute once the tables exist, since SQLite rejects a trigger on a missing table. Updates are
 * handled by a pair of triggers: one takes the old row's amounts off and the other puts the new
 * row's amounts on, so every total moves by new minus old.
 */
package com.ralnovia.zetaccounting.db.update.updatev11.retur;

import java.util.ArrayList;

public class Trigger11Retur {
    /**
     * Returns a fresh list on each call, grouped by table, with each entry a complete statement
     * because the caller passes them one at a time to execSQL; a trigger name that already exists
     * makes its statement fail.
     */
    public static ArrayList<String> queryTab(){
        ArrayList<String> query = new ArrayList<>();
        query.add(dataprodukDelete());
        query.add(dataprodukDelete2());
        query.add(dataprodukInsert());
        query.add(dataprodukUpdate1());
        query.add(dataprodukUpdate2());

        query.add(dataCustomerDelete());
        query.add(dataCustomerInsert());
        query.add(dataCustomerUpdate1());
        query.add(dataCustomerUpdate2());

        query.add(dataSupplierDelete());
        query.add(dataSupplierInsert());
        query.add(dataSupplierUpdate1());
        query.add(dataSupplierUpdate2());

        query.add(returJualInsert());
        query.add(returJualUpdate2());
        query.add(returJualUpdate1());
        query.add(returJualDelete());

        query.add(returBeliProdukInsert());
        query.add(returBeliProdukUpdate2());
        query.add(returBeliProdukUpdate1());
        query.add(returBeliProdukDelete());
        return query;
    }

    /**
     * Before a customer row is deleted, takes its periodelalu out of d on the bbu row with lineid
     * 11 and out of k on lineid 37, so both cells keep moving together; SQLite accepts these
     * square-bracket identifiers just like the backticks used elsewhere.
     */
    private static String dataCustomerDelete() {
        return "CREATE TRIGGER [datacustomer_delete] " +
                "BEFORE DELETE ON [datacustomer] " +
                "FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] - [old].[periodelalu] WHERE [lineid] = 11;\n" +
                "  UPDATE [bbu] SET [k] = [k] - [old].[periodelalu] WHERE [lineid] = 37;\n" +
                "END";
    }

    /**
     * Adds the new customer's periodelalu to the same two bbu cells the delete trigger subtracts
     * from; a NULL periodelalu would turn both sums NULL under SQL arithmetic.
     */
    private static String dataCustomerInsert() {
        return "CREATE TRIGGER [datacustomer_insert] " +
                "AFTER INSERT ON [datacustomer] " +
                "FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] + [new].[periodelalu] WHERE [lineid] = 11;\n" +
                "  UPDATE [bbu] SET [k] = [k] + [new].[periodelalu] WHERE [lineid] = 37;\n" +
                "END";
    }

    /**
     * First half of the update pair. Example: changing periodelalu from 100 to 150 subtracts 100
     * here, datacustomer_update2 adds 150, and lineid 11 and 37 each rise by 50.
     */
    private static String dataCustomerUpdate1() {
        return "CREATE TRIGGER [datacustomer_update1] " +
                "BEFORE UPDATE ON [datacustomer] " +
                "FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] - [old].[periodelalu] WHERE [lineid] = 11;\n" +
                "  UPDATE [bbu] SET [k] = [k] - [old].[periodelalu] WHERE [lineid] = 37;\n" +
                "END";
    }

    private static String dataCustomerUpdate2() {
        return "CREATE TRIGGER [datacustomer_update2] " +
                "AFTER UPDATE ON [datacustomer] " +
                "FOR EACH ROW\n" +
                "BEGIN\n" +
                "  UPDATE [bbu] SET [d] = [d] + [new].[periodelalu] WHERE [lineid] = 11;\n" +
                "  UPDATE [bbu] SET [k] = [k] + [new].[periodelalu] WHERE [lineid] = 37;\n" +
                "END";
    }

    /**
     * Supplier version of the customer triggers, using d on bbu lineid 43 and k on lineid 29.
     */
    private static String dataSupplierDelete() {
        return "CREATE TRIGGER `datasupplier_delete` " +
                "BEFORE DELETE ON `datasupplier` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d=d-old.periodelalu where lineid=43;\n" +
                "update bbu set k=k-old.periodelalu where lineid=29;\n" +
                "end";
    }

    /**
     * Fires before the row is stored, taking the amount from new.periodelalu.
     */
    private static String dataSupplierInsert() {
        return "CREATE TRIGGER `datasupplier_insert` " +
                "BEFORE INSERT ON `datasupplier` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d=d + new.periodelalu where lineid=43;\n" +
                "update bbu set k=k+new.periodelalu where lineid=29;\n" +
                "end";
    }

    /**
     * Removes the old periodelalu; datasupplier_update2 adds the new one, leaving a net change of
     * new minus old.
     */
    private static String dataSupplierUpdate1() {
        return "CREATE TRIGGER `datasupplier_update1` " +
                "BEFORE UPDATE ON `datasupplier` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d=d-old.periodelalu where lineid=43;\n" +
                "update bbu set k=k-old.periodelalu where lineid=29;\n" +
                "end";
    }

    private static String dataSupplierUpdate2() {
        return "CREATE TRIGGER `datasupplier_update2` " +
                "AFTER UPDATE ON `datasupplier` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d=d + new.periodelalu where lineid=43;\n" +
                "update bbu set k=k+new.periodelalu where lineid=29;\n" +
                "end";
    }

    /**
     * Subtracts the deleted product's mawal from lineid 18 and 38; the stock totals on lineid 70
     * and 69 are left to dataproduk_delete2, which must wait until the row is gone.
     */
    private static String dataprodukDelete() {
        return "CREATE TRIGGER `dataproduk_delete` " +
                "BEFORE DELETE ON `dataproduk` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d=d-old.mawal where lineid=18;\n"+
                "update bbu set k=k-old.mawal where lineid=38;\n" +
                "end";
    }

    /**
     * Overwrites d on lineid 70 and k on lineid 69 with the mstok sum of the remaining products
     * rather than adjusting them; once the last product is deleted, SUM over no rows gives NULL
     * and that is what gets stored.
     */
    private static String dataprodukDelete2() {
        return "CREATE TRIGGER `dataproduk_delete2` " +
                "AFTER DELETE ON `dataproduk` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n" +
                "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n" +
                "end";
    }

    /**
     * Adds mawal to lineid 18 and 38, then resets lineid 70 and 69 from the whole table; it runs
     * AFTER INSERT so the sum includes the new row, e.g. existing mstok of 300 plus a new 200
     * makes both cells 500.
     */
    private static String dataprodukInsert() {
        return "CREATE TRIGGER `dataproduk_insert` " +
                "AFTER INSERT ON `dataproduk` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d=d + new.mawal where lineid=18;\n" +
                "update bbu set k=k+new.mawal where lineid=38;\n" +
                "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n" +
                "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n" +
                "end";
    }

    /**
     * Writes no stock sum, because at this point the table still holds the old mstok.
     */
    private static String dataprodukUpdate1() {
        return "CREATE TRIGGER `dataproduk_update1` " +
                "BEFORE UPDATE ON `dataproduk` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d=d-old.mawal where lineid=18;\n" +
                "update bbu set k=k-old.mawal where lineid=38;\n" +
                "end";
    }

    /**
     * Also fires when the return triggers change mstok, so lineid 70 and 69 follow returns; mawal
     * is unchanged in that case, so lineid 18 and 38 net to zero.
     */
    private static String dataprodukUpdate2() {
        return "CREATE TRIGGER `dataproduk_update2` " +
                "AFTER UPDATE ON `dataproduk` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d=d + new.mawal where lineid=18;\n" +
                "update bbu set k=k+new.mawal where lineid=38;\n" +
                "update bbu set d=(select sum(mstok) from dataproduk) where lineid=70;\n" +
                "update bbu set k=(select sum(mstok) from dataproduk) where lineid=69;\n" +
                "end";
    }

    /**
     * Undoes what returbeliproduk_insert posted for the deleted row, on the targets named by its
     * old tgl, idkas, supplierid and produkid. The product gets back q of stok and jumlah of
     * mstok, and that mstok change fires the dataproduk update triggers in turn.
     */
    public static String returBeliProdukDelete(){
        return "CREATE TRIGGER `returbeliproduk_delete` " +
                "BEFORE DELETE ON `returbeliproduk` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d = d - old.jumlah where lineid = 722;\n" +
                "update bbu set k = k - old.jumlah where lineid = 2207;\n" +
                "update bbu set d = d - old.refund where lineid = 107;\n" +
                "update bbu set k = k - old.refund where lineid = 701;\n" +
                "update data1 set returbeliproduk  = returbeliproduk - old.jumlah where tgl = old.tgl;\n" +
                "update kas set d = d - old.refund where idkas = old.idkas;\n" +
                "update datasupplier set\n" +
                "\tsisareturproduk = sisareturproduk - (old.jumlah - old.refund),\n" +
                "\tsisa = sisa + (old.jumlah - old.refund)\n" +
                "where supplierid = old.supplierid;\n" +
                "update dataproduk set\n" +
                "\treturbeli = returbeli - old.q,\n" +
                "\tstok = stok + old.q,\n" +
                "\tmstok = mstok + old.jumlah\n" +
                "where produkid = old.produkid;\n" +
                "end";
    }

    /**
     * Posts jumlah to bbu lineid 722 (d) and 2207 (k) and refund to 107 (d) and 701 (k), adds
     * jumlah to the data1 row whose tgl matches, and adds refund to d of the kas row for idkas.
     * The part not refunded moves from the supplier's sisa to sisareturproduk: jumlah 500 and
     * refund 200 give sisareturproduk +300 and sisa -300. If no data1 row has that tgl, that step
     * changes nothing.
     */
    public static String returBeliProdukInsert(){
        return "CREATE TRIGGER `returbeliproduk_insert` " +
                "BEFORE INSERT ON `returbeliproduk` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d = d + new.jumlah where lineid = 722;\n" +
                "update bbu set k = k + new.jumlah where lineid = 2207;\n" +
                "update bbu set d = d + new.refund where lineid = 107;\n" +
                "update bbu set k = k + new.refund where lineid = 701;\n" +
                "update data1 set returbeliproduk  = returbeliproduk + new.jumlah where tgl = new.tgl;\n" +
                "update kas set d = d + new.refund where idkas = new.idkas;\n" +
                "update datasupplier set\n" +
                "\tsisareturproduk = sisareturproduk + (new.jumlah - new.refund),\n" +
                "\tsisa = sisa - (new.jumlah - new.refund)\n" +
                "where supplierid = new.supplierid;\n" +
                "update dataproduk set\n" +
                "\treturbeli = returbeli + new.q,\n" +
                "\tstok = stok - new.q,\n" +
                "\tmstok = mstok - new.jumlah\n" +
                "where produkid = new.produkid;\n" +
                "end";
    }

    /**
     * Because the old values are taken off their own tgl, idkas, supplier and product, moving a
     * row to other targets shifts the amounts from the old targets to the new ones.
     */
    public static String returBeliProdukUpdate1(){
        return "CREATE TRIGGER `returbeliproduk_update1` " +
                "BEFORE UPDATE ON `returbeliproduk` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d = d - old.jumlah where lineid = 722;\n" +
                "update bbu set k = k - old.jumlah where lineid = 2207;\n" +
                "update bbu set d = d - old.refund where lineid = 107;\n" +
                "update bbu set k = k - old.refund where lineid = 701;\n" +
                "update data1 set returbeliproduk  = returbeliproduk - old.jumlah where tgl = old.tgl;\n" +
                "update kas set d = d - old.refund where idkas = old.idkas;\n" +
                "update datasupplier set\n" +
                "\tsisareturproduk = sisareturproduk - (old.jumlah - old.refund),\n" +
                "\tsisa = sisa + (old.jumlah - old.refund)\n" +
                "where supplierid = old.supplierid;\n" +
                "update dataproduk set\n" +
                "\treturbeli = returbeli - old.q,\n" +
                "\tstok = stok + old.q,\n" +
                "\tmstok = mstok + old.jumlah\n" +
                "where produkid = old.produkid;\n" +
                "end";
    }

    /**
     * Reposts the new values as the insert trigger does; raising jumlah from 500 to 600 with
     * refund 200 nets lineid 722 +100 and sisareturproduk +100.
     */
    public static String returBeliProdukUpdate2(){
        return "CREATE TRIGGER `returbeliproduk_update2` " +
                "AFTER UPDATE ON `returbeliproduk` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d = d + new.jumlah where lineid = 722;\n" +
                "update bbu set k = k + new.jumlah where lineid = 2207;\n" +
                "update bbu set d = d + new.refund where lineid = 107;\n" +
                "update bbu set k = k + new.refund where lineid = 701;\n" +
                "update data1 set returbeliproduk  = returbeliproduk + new.jumlah where tgl = new.tgl;\n" +
                "update kas set d = d + new.refund where idkas = new.idkas;\n" +
                "update datasupplier set\n" +
                "\tsisareturproduk = sisareturproduk + (new.jumlah - new.refund),\n" +
                "\tsisa = sisa - (new.jumlah - new.refund)\n" +
                "where supplierid = new.supplierid;\n" +
                "update dataproduk set\n" +
                "\treturbeli = returbeli + new.q,\n" +
                "\tstok = stok - new.q,\n" +
                "\tmstok = mstok - new.jumlah\n" +
                "where produkid = new.produkid;\n" +
                "end";
    }

    /**
     * Reverses a returjual row: jumlah comes off bbu lineid 2101 (d) and 221 (k), refund off 202
     * (d) and 102 (k), and data1 loses both jumlah and mproduk. Here refund sits in k of kas, and
     * stok and mstok go down, the opposite direction from returbeliproduk.
     */
    private static String returJualDelete() {
        return "CREATE TRIGGER `returjual_delete` " +
                "BEFORE DELETE ON `returjual` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d = d - old.jumlah where lineid = 2101;\n" +
                "update bbu set k = k - old.jumlah where lineid = 221;\n" +
                "update bbu set d = d - old.refund where lineid = 202;\n" +
                "update bbu set k = k - old.refund where lineid = 102;\n" +
                "update data1 set \n" +
                "\treturjual = returjual - old.jumlah,\n" +
                "\tmreturjual = mreturjual - old.mproduk\n" +
                "where tgl = old.tgl;\n" +
                "update kas set k = k - old.refund where idkas = old.idkas;\n" +
                "update datacustomer set\n" +
                "\tsisaretur = sisaretur - (old.jumlah - old.refund),\n" +
                "\tsisa = sisa + (old.jumlah - old.refund)\n" +
                "where customerid = old.customerid;\n" +
                "update dataproduk set\n" +
                "\treturjual = returjual - old.q,\n" +
                "\tstok = stok - old.q,\n" +
                "\tmstok = mstok - old.mproduk\n" +
                "where produkid = old.produkid;\n" +
                "end";
    }

    /**
     * Example: jumlah 400, refund 100, q 2 and mproduk 250 give the customer sisaretur +300 and
     * sisa -300, and the product stok +2 and mstok +250.
     */
    private static String returJualInsert() {
        return "CREATE TRIGGER `returjual_insert` " +
                "BEFORE INSERT ON `returjual` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d = d + new.jumlah where lineid = 2101;\n" +
                "update bbu set k = k + new.jumlah where lineid = 221;\n" +
                "update bbu set d = d + new.refund where lineid = 202;\n" +
                "update bbu set k = k + new.refund where lineid = 102;\n" +
                "update data1 set \n" +
                "\treturjual = returjual + new.jumlah,\n" +
                "\tmreturjual = mreturjual + new.mproduk\n" +
                "where tgl = new.tgl;\n" +
                "update kas set k = k + new.refund where idkas = new.idkas;\n" +
                "update datacustomer set\n" +
                "\tsisaretur = sisaretur + (new.jumlah - new.refund),\n" +
                "\tsisa = sisa - (new.jumlah - new.refund)\n" +
                "where customerid = new.customerid;\n" +
                "update dataproduk set\n" +
                "\treturjual = returjual + new.q,\n" +
                "\tstok = stok + new.q,\n" +
                "\tmstok = mstok + new.mproduk\n" +
                "where produkid = new.produkid;\n" +
                "end";
    }

    /**
     * Declared AFTER UPDATE like returjual_update2; old still carries the pre-update values there,
     * so the pair still nets to new minus old.
     */
    private static String returJualUpdate1() {
        return "CREATE TRIGGER `returjual_update1` " +
                "AFTER UPDATE ON `returjual` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d = d - old.jumlah where lineid = 2101;\n" +
                "update bbu set k = k - old.jumlah where lineid = 221;\n" +
                "update bbu set d = d - old.refund where lineid = 202;\n" +
                "update bbu set k = k - old.refund where lineid = 102;\n" +
                "update data1 set \n" +
                "\treturjual = returjual - old.jumlah,\n" +
                "\tmreturjual = mreturjual - old.mproduk\n" +
                "where tgl = old.tgl;\n" +
                "update kas set k = k - old.refund where idkas = old.idkas;\n" +
                "update datacustomer set\n" +
                "\tsisaretur = sisaretur - (old.jumlah - old.refund),\n" +
                "\tsisa = sisa + (old.jumlah - old.refund)\n" +
                "where customerid = old.customerid;\n" +
                "update dataproduk set\n" +
                "\treturjual = returjual - old.q,\n" +
                "\tstok = stok - old.q,\n" +
                "\tmstok = mstok - old.mproduk\n" +
                "where produkid = old.produkid;\n" +
                "end";
    }

    /**
     * Adds the new values back, completing the pair so that each total moves by the difference
     * between the new row and the old one.
     */
    private static String returJualUpdate2() {
        return "CREATE TRIGGER `returjual_update2` " +
                "AFTER UPDATE ON `returjual` " +
                "FOR EACH ROW begin\n" +
                "update bbu set d = d + new.jumlah where lineid = 2101;\n" +
                "update bbu set k = k + new.jumlah where lineid = 221;\n" +
                "update bbu set d = d + new.refund where lineid = 202;\n" +
                "update bbu set k = k + new.refund where lineid = 102;\n" +
                "update data1 set \n" +
                "\treturjual = returjual + new.jumlah,\n" +
                "\tmreturjual = mreturjual + new.mproduk\n" +
                "where tgl = new.tgl;\n" +
                "update kas set k = k + new.refund where idkas = new.idkas;\n" +
                "update datacustomer set\n" +
                "\tsisaretur = sisaretur + (new.jumlah - new.refund),\n" +
                "\tsisa = sisa - (new.jumlah - new.refund)\n" +
                "where customerid = new.customerid;\n" +
                "update dataproduk set\n" +
                "\treturjual = returjual + new.q,\n" +
                "\tstok = stok + new.q,\n" +
                "\tmstok = mstok + new.mproduk\n" +
                "where produkid = new.produkid;\n" +
                "end";
    }


}
