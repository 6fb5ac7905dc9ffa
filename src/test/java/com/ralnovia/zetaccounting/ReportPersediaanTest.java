/*
 * Sells two units through the sale form and reads the holdings-change report as plain text. The
 * text holds eight groups of three lines each: opening, closing and change. It checks the cash,
 * products and net-position groups, then taps closing products to reach the product table.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening, closing and change of each holding and of the net position, after a sale in the sale form. */
@RunWith(RobolectricTestRunner.class)
public class ReportPersediaanTest {
    /** The amount of a line "caption|amount|". */
    private static double jum(String line) {
        // Uses the second "|"-separated field; split takes a regex, so the bar is escaped.
        return LocalDecimal.valueOf(line.split("\\|")[1]).doubleValue();
    }

    @Test
    public void changeOfHoldingsAndNetPosition() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "");
        TestDb.produk("P1", "P1", 10000, 15000, 5);
        TestApp.sell(menu, null, "P1", "2", null, null);
        TestApp.fab(menu, R.id.fabRepor2, R.id.fab2);
        Activity pp = TestApp.next(menu);
        RecyclerView rv = pp.findViewById(R.id.rv);
        // eight groups of three lines (opening, closing, change): cash 0, products 2, net position 7
        String[] r = TestApp.lines(rv).split("\n");
        // 8 groups × 3 lines = 24; the line at index 3g+k belongs to group g, and k is 0 for
        // opening, 1 for closing and 2 for change.
        assertEquals(24, r.length);
        assertEquals(0, jum(r[0]), 0);
        assertEquals(30000, jum(r[1]), 0);
        assertEquals(30000, jum(r[2]), 0);
        // Products go from 5 × 10,000 = 50,000 to 3 × 10,000 = 30,000, a change of -20,000.
        assertEquals(50000, jum(r[6]), 0);
        assertEquals(30000, jum(r[7]), 0);
        assertEquals(-20000, jum(r[8]), 0);
        // The net position goes from 50,000 to 60,000; the +10,000 is the sale's margin, 2 ×
        // (15,000 − 10,000).
        assertEquals(50000, jum(r[21]), 0);
        assertEquals(60000, jum(r[22]), 0);
        assertEquals(10000, jum(r[23]), 0);

        // Index 7 = 3 × 2 + 1, the products group's closing line.
        TestApp.tap(TestApp.row(rv, 7).findViewById(R.id.lTab2)); // closing products open the product table
        Activity tab = TestApp.next(pp);
        assertTrue(tab instanceof ActivityTab);
        assertEquals("dataproduk", tab.getIntent().getStringExtra("namaTab"));
    }
}
