/*
 * Drives the table list and the sales table with three known sales, checking row counts and the
 * total line after each change. Tests run in name order (a_, b_, c_) under NAME_ASCENDING. The
 * helper threeSales seeds data through the real screens with TestApp and adds a customer with
 * TestDb, so every total below follows from its three amounts.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.num;
import static com.ralnovia.zetaccounting.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.dialog.dialogfilter.DialogFilter;
import com.ralnovia.zetaccounting.dialog.dialogfilter.DialogFk;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/** The table list opens each table; search, sort, group, filters and totals change what it shows. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TableBrowseTest {
    /** Three sales on the sales screen: Budi 2 Sabun in January, Budi 1 Teh and 4 Sabun to the default customer in February. */
    static ActivityMenu threeSales() {
        // The amounts give every total below: Budi's sales are 3,000 + 2,500 = 5,500, January is
        // 3,000, February is 2,500 + 6,000 = 8,500, and all three sum to 11,500.
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TestApp.pay(); // a sale's date is picked in the date picker, a premium feature
        TestApp.close(menu, TestApp.produk(menu, "P1", "Sabun", "10", "1000", "1500"));
        TestApp.close(menu, TestApp.produk(menu, "P2", "Teh", "10", "2000", "2500"));
        TestDb.customer("Budi", "0811");
        TestApp.sell(menu, "Budi", "Sabun", "2", "3000", "2024-01-15");
        TestApp.sell(menu, "Budi", "Teh", "1", "2500", "2024-02-03");
        TestApp.sell(menu, null, "Sabun", "4", "6000", "2024-02-10");
        // The three sales must all have been saved, or every later count is off.
        assertEquals(3, num("select count(*) from jualproduk"), 0);
        return menu;
    }

    @Test
    public void a_lockedTableShowsItsLockUntilPaid() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        // fab1 under the table fab opens the table list.
        TestApp.fab(menu, R.id.fabTab, R.id.fab1);
        Activity daftar = TestApp.next(menu);
        View aset = TestApp.tableRow(daftar, "Fixed assets");
        // Before payment, Fixed assets shows its lock while Products does not.
        assertEquals(View.VISIBLE, aset.findViewById(R.id.tvLockLt).getVisibility());
        assertEquals(View.GONE, TestApp.tableRow(daftar, "Products").findViewById(R.id.tvLockLt).getVisibility());
        TestApp.tap(aset.findViewById(R.id.cvLt));
        TextView msg = daftar.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(daftar.getString(R.string.msgPremiumUser), msg.getText().toString());
        // A locked row shows the premium snackbar and starts nothing.
        assertNull(shadowOf(daftar).getNextStartedActivity());
        // an empty table says so and closes
        TestApp.tap(TestApp.tableRow(daftar, "Supplies").findViewById(R.id.cvLt));
        // Supplies has no rows, so the table it opens finishes straight away.
        assertTrue(TestApp.next(daftar).isFinishing());

        TestApp.pay();
        // The old list is finished and a new one opened, so the rows are rebuilt with the paid
        // state.
        daftar.finish();
        TestApp.fab(menu, R.id.fabTab, R.id.fab1);
        daftar = TestApp.next(menu);
        aset = TestApp.tableRow(daftar, "Fixed assets");
        assertEquals(View.GONE, aset.findViewById(R.id.tvLockLt).getVisibility());
        TestApp.tap(aset.findViewById(R.id.cvLt));
        Activity tab = TestApp.next(daftar);
        assertTrue(tab instanceof ActivityTab);
        // A paid, unlocked table opens with its menu layout showing.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layoutTabMenu).getVisibility());
    }

    @Test
    public void b_salesTableShowsRowsTotalsSearchSortAndGroups() {
        ActivityMenu menu = threeSales();
        Activity tab = TestApp.table(menu, "Sales");
        RecyclerView rv = tab.findViewById(R.id.rv);
        TextView total = tab.findViewById(R.id.tvKanan2D);
        assertEquals(3, TestApp.count(rv));
        // 3,000 + 2,500 + 6,000 = 11,500.
        assertEquals("11,500", total.getText().toString());

        // search: the toolbar's search item, then the typed text
        TestApp.menu(tab, R.id.miCari);
        TestApp.search(tab, "Budi");
        // Both of Budi's sales match; the total follows the filtered rows, 3,000 + 2,500 = 5,500.
        assertEquals(2, TestApp.count(rv));
        assertEquals("5,500", total.getText().toString());
        // An empty search brings back all three rows.
        TestApp.search(tab, "");
        assertEquals(3, TestApp.count(rv));

        // sort: smallest value first
        TestApp.tap(tab.findViewById(R.id.llUrut));
        TestApp.pickInDialog(R.id.layoutListDialog, tab.getString(R.string.capUrutNilaiKecil));
        // The regex requires the amounts in ascending order within the table's text.
        assertTrue(text(rv), text(rv).matches(".*2,500.*3,000.*6,000.*"));

        // group by month, then the February group opens its own table
        TestApp.tap(tab.findViewById(R.id.llGroup));
        TestApp.pickInDialog(R.id.layoutListDialog, tab.getString(R.string.capAturBulan));
        // Grouping by month leaves two rows, one for January and one for February.
        assertEquals(2, TestApp.count(rv));
        assertTrue(text(rv), text(rv).matches("January 2024.*3,000.*February 2024.*8,500.*"));
        // Row 1 is February, and its table holds only that month's two sales.
        TestApp.tap(TestApp.row(rv, 1).findViewById(R.id.layout));
        Activity feb = TestApp.next(tab);
        assertTrue(text(feb), text(feb).contains("Sales (February 2024)"));
        assertEquals(2, TestApp.count(feb.findViewById(R.id.rv)));
        assertEquals("8,500", ((TextView) feb.findViewById(R.id.tvKanan2D)).getText().toString());

    }

    @Test
    public void c_filtersByAmountDateAndCustomer() {
        ActivityMenu menu = threeSales();
        Activity tab = TestApp.table(menu, "Sales");
        RecyclerView rv = tab.findViewById(R.id.rv);
        TextView total = tab.findViewById(R.id.tvKanan2D);

        // amount: up to 2,600
        DialogFilter f = filter(tab);
        ((EditText) f.findViewById(R.id.filterHarga).findViewById(R.id.edtFilter1)).setText("2600");
        // Runs queued main-thread work after the typing and before OK is tapped.
        TestApp.idle();
        TestApp.tap(f.findViewById(R.id.btnOk));
        // Only the Teh sale, 2,500, is at or under 2,600.
        assertEquals(1, TestApp.count(rv));
        assertEquals("2,500", total.getText().toString());

        // amount from 2,600 (the upper bound cleared), customer Budi
        f = filter(tab);
        // The upper bound is cleared, so only the lower bound of 2,600 remains.
        f.findViewById(R.id.filterHarga).findViewById(R.id.btnCloseFilter1).performClick();
        ((EditText) f.findViewById(R.id.filterHarga).findViewById(R.id.edtFilter0)).setText("2600");
        TestApp.tap(f.findViewById(R.id.filterFk2));
        TestApp.pickInDialog(R.id.rl, "Budi");
        TestApp.tap(TestApp.dialog(DialogFk.class).findViewById(R.id.btnOk));
        TestApp.tap(f.findViewById(R.id.btnOk));
        // Of the sales of 2,600 and up, only Budi's 3,000 is to Budi; 6,000 went to the default
        // customer.
        assertEquals(1, TestApp.count(rv));
        assertEquals("3,000", total.getText().toString());

        // date: from 1 Feb 2024, amount and customer filters reset
        f = filter(tab);
        // Reset clears the amount and customer filters before the date is set.
        TestApp.tap(f.findViewById(R.id.tvReset));
        TestApp.tap(f.findViewById(R.id.filterTgl1).findViewById(R.id.edtFilter0));
        // With the month argument 1 the filter starts on 1 February, as the two February rows
        // asserted below show.
        TestApp.pickDate(2024, 1, 1);
        TestApp.tap(f.findViewById(R.id.btnOk));
        assertEquals(2, TestApp.count(rv));
        // February holds 2,500 + 6,000 = 8,500.
        assertEquals("8,500", total.getText().toString());
    }

    /**
     * Opens the filter dialog from the table's filter button and returns the dialog that appeared.
     */
    private static DialogFilter filter(Activity tab) {
        TestApp.tap(tab.findViewById(R.id.btnFilter));
        return TestApp.dialog(DialogFilter.class);
    }
}
