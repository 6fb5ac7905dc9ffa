/*
 * Checks for drift by building SQL that recomputes each total from its transaction tables and
 * counts the rows whose stored value disagrees. The three tables drive one generic builder,
 * jumlah, which turns each entry into a correlated subquery. cek runs the cash check and the stock
 * check and reports true if either finds a mismatch.
 */
package com.ralnovia.zetaccounting.db;

import com.ralnovia.zetaccounting.Metode.MetInt;

/**
 * Tells whether stored totals have drifted from the amounts their transactions give: each cash
 * account's receipts and payments, and each product's stock. ResetterDb.resetAll recalculates
 * both (through CekIdKas and resetterdata) with these same sums, so a true answer is cleared by it.
 */
public class CekKesalahanKalkulasi {

    // {sign, table, amount column, column pointing at the stored row}
    private static final String[][] kasD = {
            {"+", "jualproduk", "penerimaan", "idkas"},
            {"+", "pendapatan", "penerimaan", "idkas"},
            {"+", "terimapiutang", "jum", "idkas"},
            {"+", "utangkas", "jum", "idkas"},
            {"+", "bebanperalatanrusak", "asuransi", "idkas"},
            {"+", "returbeliproduk", "refund", "idkas"},
            {"+", "selisihkas", "lebih", "idkas"},
            {"+", "transferkas", "jum", "tujuan"}
    };
    /**
     * Credits of each cash account. transferkas appears here keyed on sumber and in kasD keyed on
     * tujuan, so one transfer lowers the source account and raises the target.
     */
    private static final String[][] kasK = {
            {"+", "bayarutang", "jum", "idkas"},
            {"+", "bebankas", "jumkas", "idkas"},
            {"+", "beliperalatan", "pembayaran", "idkas"},
            {"+", "beliperlengkapan", "pembayaran", "idkas"},
            {"+", "beliproduk", "pembayaran", "idkas"},
            {"+", "piutangkas", "jum", "idkas"},
            {"+", "privekas", "jumlah", "idkas"},
            {"+", "returjual", "refund", "idkas"},
            {"+", "selisihkas", "kurang", "idkas"},
            {"+", "transferkas", "jum", "sumber"}
    };
    // stok = qawal + beli - jual - prive - beban + returjual - returbeli
    private static final String[][] stokProduk = {
            {"+", "beliproduk", "qproduk", "produkid"},
            {"-", "jualproduk", "qproduk", "produkid"},
            {"-", "priveproduk", "qproduk", "produkid"},
            {"-", "bebanproduk", "qproduk", "produkid"},
            {"+", "returjual", "q", "produkid"},
            {"-", "returbeliproduk", "q", "produkid"}
    };

    public boolean cek() {
        // The leading "0" gives the expression a first operand, because every term from jumlah
        // starts with its own sign. Both sides are rounded to 2 places, so floating differences
        // below a cent are not counted as drift.
        String kas = "select count(*) from kas where round(d, 2) <> round(0" + jumlah(kasD, "kas.idkas")
                + ", 2) or round(k, 2) <> round(0" + jumlah(kasK, "kas.idkas") + ", 2)";
        // Stock starts from qawal rather than 0. For example, qawal 10, one purchase of 5 and one
        // sale of 2 give 10 + 5 - 2 = 13 to compare with stok.
        String produk = "select count(*) from dataproduk where round(stok, 2) <> round(qawal"
                + jumlah(stokProduk, "dataproduk.produkid") + ", 2)";
        // The || short-circuits, so when a cash account already mismatches, the product query
        // never runs.
        return MetInt.dataDb(kas) > 0 || MetInt.dataDb(produk) > 0;
    }

    // e.g. " + ifnull((select sum(jum) from transferkas where transferkas.tujuan = kas.idkas), 0)"
    private static String jumlah(String[][] list, String pk) {
        // ifnull is needed because SQL sum over no rows is NULL, and NULL in the arithmetic would
        // make the whole comparison NULL, which would hide that row from the count.
        StringBuilder sb = new StringBuilder();
        for (String[] s : list) {
            // Each entry becomes " <sign> ifnull((select sum(<amount>) from <table> where
            // <table>.<key> = <pk>), 0)". The key is compared with the outer row's id, so the sum
            // is taken per account or per product.
            sb.append(" ").append(s[0]).append(" ifnull((select sum(").append(s[2]).append(") from ")
                    .append(s[1]).append(" where ").append(s[1]).append(".").append(s[3])
                    .append(" = ").append(pk).append("), 0)");
        }
        return sb.toString();
    }
}
