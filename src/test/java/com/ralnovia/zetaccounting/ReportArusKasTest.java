/*
 * Tests the premium cash-flow report. Two sales of a 15,000 product (2 units, then 1) and a bank
 * account opened with 100,000 give three rows. rows() turns the RecyclerView into one
 * "|"-separated string per row, and group() picks the grouping the way a user does. The report is
 * checked over all accounts, grouped by transaction, day and month, and for one account passed by
 * id. A second test sorts amounts that need more than 32 bits.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.report.aruskas.ActArusKas;
import com.ralnovia.zetaccounting.tabelinfo.item.TabKas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** Cash flow, premium only; all accounts by transaction, day and month, and one account. */
@RunWith(RobolectricTestRunner.class)
public class ReportArusKasTest {
    /** The rows shown, one per line: "|title|date|amount|running total|". */
    private static String[] rows(Activity a) {
        // Splitting on newlines gives the rows from top to bottom, so the array length is the row
        // count.
        return TestApp.lines(a.findViewById(R.id.rv)).split("\n");
    }

    /** Grouping chosen as a user does: the group button, then line {@code pos} of its list. */
    private static void group(Activity a, int pos) {
        TestApp.tap(a.findViewById(R.id.btnGroup));
        // Taps row pos of the grouping dialog; the tests below use 1 for day and 2 for month.
        TestApp.dialogRow(pos, R.id.layoutListDialog);
    }

    @Test
    public void cashFlowOfAllAndOneAccount() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "");
        TestDb.produk("P1", "P1", 10000, 15000, 5);
        TestApp.sell(menu, null, "P1", "2", null, null);
        TestApp.sell(menu, null, "P1", "1", null, null);
        TabKas bank = new TabKas(menu); // setup: a second cash account with an opening balance
        bank.idkas.setValueDb(GetId.item("Bank"));
        bank.kodekas.setValueDb("Bank");
        bank.awal.setValueDb("100000");
        TestDb.insert(bank);

        // Before payment the same fab shows a snackbar and starts no activity.
        TestApp.fab(menu, R.id.fabRepor2, R.id.fab1); // unpaid: the premium message, no report
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(menu.getString(R.string.msgPremiumUser), ((TextView) menu.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // After paying, the same fab opens the report.
        TestApp.payOnResume(menu);
        TestApp.fab(menu, R.id.fabRepor2, R.id.fab1);
        Activity all = TestApp.next(menu);
        assertTrue(all instanceof ActArusKas);
        String[] r = rows(all); // newest first; the top running total is the balance
        // There are three rows: two sales and the bank's opening balance.
        assertEquals(3, r.length);
        // The top running total is 145,000 = 100,000 opening + 30,000 + 15,000.
        assertTrue(r[0], r[0].endsWith("|145,000|"));
        // The bottom row is the bank opening, whose amount and running total are both 100,000.
        assertTrue(r[2], r[2].endsWith("|100,000|100,000|"));

        // Grouped by day, today's line sums 30,000 + 15,000 = 45,000 and sits above the bank line.
        group(all, 1); // by day: both sales on one line
        r = rows(all);
        assertEquals(2, r.length);
        assertTrue(r[0], r[0].endsWith("|" + Values.hari.format(new Date()) + "|45,000|145,000|"));
        group(all, 2); // by month
        r = rows(all);
        assertTrue(r[0], r[0].endsWith("|" + Values.bulan.format(new Date()) + "|45,000|145,000|"));

        // Passing the account id limits the report to the bank; no sale touched it, so only its
        // opening row is left.
        Intent one = new Intent(menu, ActArusKas.class).putExtra("id", GetId.item("Bank"));
        r = rows(TestApp.start(ActArusKas.class, one)); // one account: the bank has no sales
        assertEquals(1, r.length);
        assertTrue(r[0], r[0].endsWith("|100,000|100,000|"));
    }

    @Test
    public void sortByValueOfAmountsBillionsApart() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "");
        TestApp.pay();
        TestDb.produk("P1", "P1", 10000, 15000, 5);
        TestApp.sell(menu, null, "P1", "1", null, null);
        TabKas bank = new TabKas(menu); // setup: a bank account opened with 3 billion
        bank.idkas.setValueDb(GetId.item("Bank"));
        bank.kodekas.setValueDb("Bank");
        // 3,000,000,000 is above Integer.MAX_VALUE (2,147,483,647), so this amount and the totals
        // built on it only fit in a long or a double.
        bank.awal.setValueDb("3000000000");
        TestDb.insert(bank);

        TestApp.fab(menu, R.id.fabRepor2, R.id.fab1);
        Activity all = TestApp.next(menu);
        TestApp.tap(all.findViewById(R.id.btnUrut));
        TestApp.dialogRow(3, R.id.layoutListDialog); // smallest value first
        String[] r = rows(all);
        // Sorting reorders the rows but keeps each row's running total. The 15,000 sale comes
        // first yet still shows 3,000,000,000 + 15,000.
        assertTrue(r[0], r[0].endsWith("|15,000|3,000,015,000|"));
        assertTrue(r[1], r[1].endsWith("|3,000,000,000|3,000,000,000|"));
    }
}
