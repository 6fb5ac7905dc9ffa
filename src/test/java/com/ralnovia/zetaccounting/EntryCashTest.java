/*
 * Exercises each cash entry form through the menu's floating buttons and checks three things: the
 * saved row, the cash balance from TestDb.saldo and the ledger totals from TestDb.bbu.
 * TestApp.input picks a form by two button ids and an index; under fabInput3 and fab1, indexes 0
 * to 4 open lend, receive, borrow, pay and transfer. Each test starts its own company with
 * TestApp.firstStart. Most amounts are checked as changes against balances read before the entry.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.bbu;
import static com.ralnovia.zetaccounting.TestDb.num;
import static com.ralnovia.zetaccounting.TestDb.saldo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.activityfrag.input.ActivityInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drawings, expenses, receivables, payables, transfers, cash accounts. */
@RunWith(RobolectricTestRunner.class)
public class EntryCashTest {

    /** Amount, note, save on a cash-movement form (piutang, terima piutang, utang, bayar utang). */
    private static Activity simpanTrxKas(Activity in, String jum, String ket) {
        // Fills the amount and note fields shared by the lend, receive, borrow and pay forms, then
        // saves and returns the same form for assertSavedShows.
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
        // fab3 under fabInput2, index 0, opens the cash-expense form.
        Activity in = TestApp.input(menu, R.id.fabInput2, R.id.fab3, 0);
        assertNotNull(in);
        double beban = bbu(57, "d");
        TestApp.type(in, R.id.edtJumExpenses, "5000");
        TestApp.type(in, R.id.edtKet1Expenses, "listrik");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(5000, num("select jumkas from bebankas where ket1 = 'listrik'"), 0.001);
        assertEquals(awal - 5000, saldo(" cash on hand"), 0.001);
        assertEquals(beban + 5000, bbu(57, "d"), 0.001);
        TestApp.assertSavedShows(in, "listrik");

        TestApp.type(in, R.id.edtJumExpenses, "1234567.15"); // an amount with cents reads back whole
        TestApp.type(in, R.id.edtKet1Expenses, "sewa");
        TestApp.click(in, R.id.btnAdd);
        Activity tab = TestApp.table(menu, "Cash expenses");
        // The table cell shows the amount with thousands separators and its cents, delimited by |.
        assertTrue(TestApp.text(tab), TestApp.text(tab).contains("|1,234,567.15|"));
    }

    @Test
    public void drawingsFromCash() {
        ActivityMenu menu = TestApp.firstStart("Toko Prive", "Jl. Kas 2");
        double awal = saldo(" cash on hand");
        Activity in = TestApp.input(menu, R.id.fabInput2, R.id.fab2, 0);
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
        // Lending 10,000 to the default customer moves cash out and makes that customer owe
        // 10,000.
        Activity in = simpanTrxKas(TestApp.input(menu, R.id.fabInput3, R.id.fab1, 0), "10000", "pinjam");
        assertEquals(10000, num("select jum from piutangkas where ket1 = 'pinjam'"), 0.001);
        assertEquals(awal - 10000, saldo(" cash on hand"), 0.001);
        assertEquals(10000, num("select sisa from datacustomer where customerid = '" + GetId.item(" Default Customer") + "'"), 0.001);
        TestApp.assertSavedShows(in, "pinjam");
        simpanTrxKas(TestApp.input(menu, R.id.fabInput3, R.id.fab1, 1), "4000", "cicil");
        assertEquals(4000, num("select jum from terimapiutang where ket1 = 'cicil'"), 0.001);
        assertEquals(awal - 6000, saldo(" cash on hand"), 0.001);
        assertEquals(6000, num("select sisa from datacustomer where customerid = '" + GetId.item(" Default Customer") + "'"), 0.001);
        assertEquals(4000, bbu(1007, "d"), 0.001);
    }

    @Test
    public void payableBorrowThenPay() {
        ActivityMenu menu = TestApp.firstStart("Toko Utang", "Jl. Kas 4");
        double awal = saldo(" cash on hand");
        // Borrowing 20,000 from the default supplier raises both cash and the supplier balance by
        // 20,000.
        simpanTrxKas(TestApp.input(menu, R.id.fabInput3, R.id.fab1, 2), "20000", "modal");
        assertEquals(20000, num("select jum from utangkas where ket1 = 'modal'"), 0.001);
        assertEquals(awal + 20000, saldo(" cash on hand"), 0.001);
        assertEquals(20000, num("select sisa from datasupplier where supplierid = '" + GetId.item(" Default Supplier") + "'"), 0.001);
        simpanTrxKas(TestApp.input(menu, R.id.fabInput3, R.id.fab1, 3), "5000", "lunas");
        assertEquals(5000, num("select jum from bayarutang where ket1 = 'lunas'"), 0.001);
        assertEquals(awal + 15000, saldo(" cash on hand"), 0.001);
        assertEquals(15000, num("select sisa from datasupplier where supplierid = '" + GetId.item(" Default Supplier") + "'"), 0.001);
        assertEquals(5000, bbu(7004, "d"), 0.001);
    }

    @Test
    public void cashAccountWithOpeningBalanceAndRecalculation() {
        ActivityMenu menu = TestApp.firstStart("Toko Bank", "Jl. Kas 5");
        double modal = bbu(1, "d");
        Activity in = TestApp.kas(menu, "bank", "100000");
        assertEquals(100000, saldo("bank"), 0.001);
        assertEquals(modal + 100000, bbu(1, "d"), 0.001);
        Activity item = TestApp.savedItem(in);
        assertEquals("ActivityItemKas", item.getClass().getSimpleName());
        String shown = TestApp.text(item);
        assertTrue(shown, shown.contains("Budi"));

        // saving the account again recalculates d and k from its transactions (CekIdKas)
        simpanTrxKas(TestApp.input(menu, R.id.fabInput3, R.id.fab1, 2), "7000", "pinjam");
        // Every cash row's debit and credit are overwritten before the bank account is edited.
        Aplikasi.getDb().execSQL("update kas set d = 1, k = 2");
        // The input form opens as an edit of the existing bank row, chosen by table name kas and
        // the account id.
        Intent edit = new Intent(menu, ActivityInput.class)
                .putExtra("namaTab", "kas").putExtra("id", GetId.item("bank"));
        Activity ed = TestApp.start(ActivityInput.class, edit);
        TestApp.type(ed, R.id.edtAtasNamaJk, "Ani");
        TestApp.click(ed, R.id.btnAdd);
        // Both accounts come back right, not just the edited one: bank keeps 100,000, cash on hand
        // shows only the 7,000 borrowed, and the holder becomes Ani.
        assertEquals(100000, saldo("bank"), 0.001);
        assertEquals(7000, saldo(" cash on hand"), 0.001);
        assertEquals(1, num("select count(*) from kas where atasnama = 'Ani'"), 0);
    }

    @Test
    public void transferBetweenCashAccounts() {
        ActivityMenu menu = TestApp.firstStart("Toko Transfer", "Jl. Kas 6");
        TestApp.kas(menu, "bank", "100000");
        double tunai = saldo(" cash on hand");
        Activity in = TestApp.input(menu, R.id.fabInput3, R.id.fab1, 4);
        // The picker text has no leading space, unlike the name passed to saldo for the same
        // account.
        TestApp.pick(in.findViewById(R.id.actIdKasTransfer1), "bank");
        TestApp.pick(in.findViewById(R.id.actIdKasTransfer2), "cash on hand");
        TestApp.type(in, R.id.edtJumTransfer, "25000");
        TestApp.type(in, R.id.edtKet1Transfer, "setor");
        TestApp.click(in, R.id.btnAdd);
        // 25,000 moved: bank 100,000 − 25,000 = 75,000, and cash on hand rises by 25,000.
        assertEquals(25000, num("select jum from transferkas where ket1 = 'setor'"), 0.001);
        assertEquals(75000, saldo("bank"), 0.001);
        assertEquals(tunai + 25000, saldo(" cash on hand"), 0.001);
        TestApp.assertSavedShows(in, "setor");
    }
}

