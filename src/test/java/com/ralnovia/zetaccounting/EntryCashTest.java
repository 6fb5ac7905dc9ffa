package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.activityfrag.input.ActivityInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 11-17: drawings, expenses, receivables, payables, transfers, cash accounts. */
@RunWith(RobolectricTestRunner.class)
public class EntryCashTest {

    /** Lays a view out on a 480 px wide screen, so its lists bind their rows. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, 4000);
    }

    /** Menu input group (fabInput1..3), its button (fab1..3), then the sub-menu row: ActivityInput. */
    static Activity openInput(ActivityMenu menu, int group, int fab, int row) {
        menu.findViewById(group).findViewById(fab).performClick();
        TestApp.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.rv);
        layout(rv);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cvLt).performClick();
        TestApp.idle();
        return TestApp.next(menu);
    }

    static double num(String sql) {
        try (Cursor c = Aplikasi.getDb().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getDouble(0) : Double.NaN;
        }
    }

    static String str(String sql) {
        try (Cursor c = Aplikasi.getDb().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static double saldo(String kodekas) {
        return num("select awal + d - k from kas where idkas = '" + GetId.item(kodekas) + "'");
    }

    /** All text the screen shows (lists laid out first). */
    static String shown(Activity a) {
        View root = a.getWindow().getDecorView();
        layout(root);
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The saved message's action: the item screen (or the table filtered on the saved id). */
    static Activity savedItem(Activity in) {
        View action = in.getWindow().getDecorView().findViewById(R.id.snackbar_action);
        assertNotNull("saved message", action);
        action.performClick();
        TestApp.idle();
        return TestApp.next(in);
    }

    /** Taps a search field, types into the search dialog and picks the first row found. */
    static void pick(Activity a, int field, String cari) {
        a.findViewById(field).performClick();
        TestApp.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.edtCariDS)).setText(cari);
        TestApp.idle();
        RecyclerView rv = d.findViewById(R.id.rv);
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.L1).performClick();
        TestApp.idle();
    }

    static double bbu(int lineid, String kolom) {
        return num("select " + kolom + " from bbu where lineid = " + lineid);
    }

    /** Amount, note, save on a cash-movement form (piutang, terima piutang, utang, bayar utang). */
    static Activity simpanTrxKas(Activity in, String jum, String ket) {
        TestApp.type(in, R.id.edtJumKas, jum);
        TestApp.idle();
        TestApp.type(in, R.id.edtket1Kas, ket);
        TestApp.click(in, R.id.btnAdd);
        return in;
    }

    @Test
    public void expenseFromCash() {
        ActivityMenu menu = TestApp.firstStart("Toko Kas", "Jl. Kas 1");
        double awal = saldo(" cash on hand");
        Activity in = openInput(menu, R.id.fabInput2, R.id.fab3, 0);
        assertNotNull(in);
        double beban = bbu(57, "d");
        TestApp.type(in, R.id.edtJumExpenses, "5000");
        TestApp.type(in, R.id.edtKet1Expenses, "listrik");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(5000, num("select jumkas from bebankas where ket1 = 'listrik'"), 0.001);
        assertEquals(awal - 5000, saldo(" cash on hand"), 0.001);
        assertEquals(beban + 5000, bbu(57, "d"), 0.001);
        String item = shown(savedItem(in));
        assertTrue(item, item.contains("listrik"));
    }

    @Test
    public void drawingsFromCash() {
        ActivityMenu menu = TestApp.firstStart("Toko Prive", "Jl. Kas 2");
        double awal = saldo(" cash on hand");
        Activity in = openInput(menu, R.id.fabInput2, R.id.fab2, 0);
        TestApp.type(in, R.id.edtJumExpenses, "3000");
        TestApp.type(in, R.id.edtKet1Expenses, "ambil");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(3000, num("select jumlah from privekas where ket1 = 'ambil'"), 0.001);
        assertEquals(awal - 3000, saldo(" cash on hand"), 0.001);
        assertEquals(3000, bbu(44, "d"), 0.001);
    }

    @Test
    public void receivableLendThenReceive() {
        ActivityMenu menu = TestApp.firstStart("Toko Piutang", "Jl. Kas 3");
        double awal = saldo(" cash on hand");
        Activity in = simpanTrxKas(openInput(menu, R.id.fabInput3, R.id.fab1, 0), "10000", "pinjam");
        assertEquals(10000, num("select jum from piutangkas where ket1 = 'pinjam'"), 0.001);
        assertEquals(awal - 10000, saldo(" cash on hand"), 0.001);
        assertEquals(10000, num("select sisa from datacustomer where customerid = '" + GetId.item(" Default Customer") + "'"), 0.001);
        String item = shown(savedItem(in));
        assertTrue(item, item.contains("pinjam"));
        simpanTrxKas(openInput(menu, R.id.fabInput3, R.id.fab1, 1), "4000", "cicil");
        assertEquals(4000, num("select jum from terimapiutang where ket1 = 'cicil'"), 0.001);
        assertEquals(awal - 6000, saldo(" cash on hand"), 0.001);
        assertEquals(6000, num("select sisa from datacustomer where customerid = '" + GetId.item(" Default Customer") + "'"), 0.001);
        assertEquals(4000, bbu(1007, "d"), 0.001);
    }

    @Test
    public void payableBorrowThenPay() {
        ActivityMenu menu = TestApp.firstStart("Toko Utang", "Jl. Kas 4");
        double awal = saldo(" cash on hand");
        simpanTrxKas(openInput(menu, R.id.fabInput3, R.id.fab1, 2), "20000", "modal");
        assertEquals(20000, num("select jum from utangkas where ket1 = 'modal'"), 0.001);
        assertEquals(awal + 20000, saldo(" cash on hand"), 0.001);
        assertEquals(20000, num("select sisa from datasupplier where supplierid = '" + GetId.item(" Default Supplier") + "'"), 0.001);
        simpanTrxKas(openInput(menu, R.id.fabInput3, R.id.fab1, 3), "5000", "lunas");
        assertEquals(5000, num("select jum from bayarutang where ket1 = 'lunas'"), 0.001);
        assertEquals(awal + 15000, saldo(" cash on hand"), 0.001);
        assertEquals(15000, num("select sisa from datasupplier where supplierid = '" + GetId.item(" Default Supplier") + "'"), 0.001);
        assertEquals(5000, bbu(7004, "d"), 0.001);
    }

    /** Modal awal → Cash: a new account with its opening balance. */
    static Activity simpanKas(ActivityMenu menu, String kode, String awal) {
        Activity in = openInput(menu, R.id.fabInput2, R.id.fab1, 0);
        TestApp.type(in, R.id.edtIdKasJk, kode);
        TestApp.type(in, R.id.actKategoriJk, "bank");
        TestApp.type(in, R.id.edtAtasNamaJk, "Budi");
        TestApp.type(in, R.id.edtAwalJk, awal);
        TestApp.click(in, R.id.btnAdd);
        return in;
    }

    @Test
    public void cashAccountWithOpeningBalanceAndRecalculation() {
        ActivityMenu menu = TestApp.firstStart("Toko Bank", "Jl. Kas 5");
        double modal = bbu(1, "d");
        Activity in = simpanKas(menu, "bank", "100000");
        assertEquals(100000, saldo("bank"), 0.001);
        assertEquals(modal + 100000, bbu(1, "d"), 0.001);
        Activity item = savedItem(in);
        assertEquals("ActivityItemKas", item.getClass().getSimpleName());
        String shown = shown(item);
        assertTrue(shown, shown.contains("Budi"));

        // saving the account again recalculates d and k from its transactions (CekIdKas)
        simpanTrxKas(openInput(menu, R.id.fabInput3, R.id.fab1, 2), "7000", "pinjam");
        Aplikasi.getDb().execSQL("update kas set d = 1, k = 2");
        Intent edit = new Intent(menu, ActivityInput.class)
                .putExtra("namaTab", "kas").putExtra("id", GetId.item("bank"));
        Activity ed = TestApp.start(ActivityInput.class, edit);
        TestApp.type(ed, R.id.edtAtasNamaJk, "Ani");
        TestApp.click(ed, R.id.btnAdd);
        assertEquals(100000, saldo("bank"), 0.001);
        assertEquals(7000, saldo(" cash on hand"), 0.001);
        assertEquals(1, num("select count(*) from kas where atasnama = 'Ani'"), 0);
    }

    @Test
    public void transferBetweenCashAccounts() {
        ActivityMenu menu = TestApp.firstStart("Toko Transfer", "Jl. Kas 6");
        simpanKas(menu, "bank", "100000");
        double tunai = saldo(" cash on hand");
        Activity in = openInput(menu, R.id.fabInput3, R.id.fab1, 4);
        pick(in, R.id.actIdKasTransfer1, "bank");
        pick(in, R.id.actIdKasTransfer2, "cash on hand");
        TestApp.type(in, R.id.edtJumTransfer, "25000");
        TestApp.type(in, R.id.edtKet1Transfer, "setor");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(25000, num("select jum from transferkas where ket1 = 'setor'"), 0.001);
        assertEquals(75000, saldo("bank"), 0.001);
        assertEquals(tunai + 25000, saldo(" cash on hand"), 0.001);
        String item = shown(savedItem(in));
        assertTrue(item, item.contains("setor"));
    }
}

