package com.ralnovia.zetaccounting.akun.kas;

import android.content.Context;

import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;

/**
 * Recalculates every cash account's receipts (d) and payments (k) from the transaction tables,
 * the same amounts the triggers add to kas. awal is left as it is.
 */
public class CekIdKas {

    // {table, amount column, column holding the idkas}, as in the kas updates of QueryTrigger.
    private static final String[][] listD = {
            {"jualproduk", "penerimaan", "idkas"},
            {"pendapatan", "penerimaan", "idkas"},
            {"terimapiutang", "jum", "idkas"},
            {"utangkas", "jum", "idkas"},
            {"bebanperalatanrusak", "asuransi", "idkas"},
            {"returbeliproduk", "refund", "idkas"},
            {"selisihkas", "lebih", "idkas"},
            {"transferkas", "jum", "tujuan"}
    };
    private static final String[][] listK = {
            {"bayarutang", "jum", "idkas"},
            {"bebankas", "jumkas", "idkas"},
            {"beliperalatan", "pembayaran", "idkas"},
            {"beliperlengkapan", "pembayaran", "idkas"},
            {"beliproduk", "pembayaran", "idkas"},
            {"piutangkas", "jum", "idkas"},
            {"privekas", "jumlah", "idkas"},
            {"returjual", "refund", "idkas"},
            {"selisihkas", "kurang", "idkas"},
            {"transferkas", "jum", "sumber"}
    };

    private final TabKas tabKas;

    public CekIdKas(Context context) {
        tabKas = new TabKas(context);
    }

    public void kalkulasi() {
        Metode.executeDb("update " + tabKas.namaTab() + " set "
                + tabKas.d.getKolom() + " = " + jumlah(listD) + ", "
                + tabKas.k.getKolom() + " = " + jumlah(listK), false, true);
    }

    // e.g. "ifnull((select sum(jum) from transferkas where transferkas.tujuan = kas.idkas), 0) + ..."
    private String jumlah(String[][] list) {
        StringBuilder sb = new StringBuilder();
        for (String[] s : list) {
            if (sb.length() > 0) sb.append(" + ");
            sb.append("ifnull((select sum(").append(s[1]).append(") from ").append(s[0])
                    .append(" where ").append(s[0]).append(".").append(s[2])
                    .append(" = ").append(tabKas.idkas.getTabKolom()).append("), 0)");
        }
        return sb.toString();
    }
}
