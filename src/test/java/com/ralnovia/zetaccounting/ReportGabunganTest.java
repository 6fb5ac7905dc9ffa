/*
 * Tests the combined report across two shops. Shop A sells 2 units, then saving a new company name
 * creates shop B and makes it current. Shop B then sells 1 unit. The combined fab opens a shop
 * picker whose ticked rows start a report-only menu, and its profit and loss must add both shops.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Setting.ActivityInfoPerusahaan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The combined report of two shops, each with a sale entered in the sale form. */
@RunWith(RobolectricTestRunner.class)
public class ReportGabunganTest {
    @Test
    public void combinedProfitAndLossOfTwoShops() {
        ActivityMenu menu = TestApp.firstStart("Toko A", "");
        TestDb.produk("P1", "P1", 10000, 15000, 5);
        TestApp.sell(menu, null, "P1", "2", null, null);
        // Saving company info under a new name makes shop B current, so the next product and sale
        // go to B.
        Activity info = TestApp.start(ActivityInfoPerusahaan.class, new Intent()); // setup: a second shop, now current
        TestApp.type(info, R.id.edtNamaUsaha, "Toko B");
        TestApp.click(info, R.id.btnSaveUsaha);
        TestDb.produk("P1", "P1", 10000, 15000, 5);
        TestApp.sell(menu, null, "P1", "1", null, null);

        TestApp.fab(menu, R.id.fabRepor2, R.id.fab3); // combined report: both shops picked
        Dialog pilih = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.text(pilih.findViewById(R.id.rv)).contains("Toko B"));
        // Ticks rows 0 and 1, so both shops feed the totals checked below.
        TestApp.dialogRow(0, R.id.rl);
        TestApp.dialogRow(1, R.id.rl);
        TestApp.tap(pilih.findViewById(R.id.btnOk));
        ActivityMenu gabung = (ActivityMenu) TestApp.next(menu);
        // The combined menu hides the input area.
        assertEquals(View.GONE, gabung.findViewById(R.id.llInputFu).getVisibility()); // reports only

        TestApp.fab(gabung, R.id.fabRepor1, R.id.fab1);
        Activity lr = TestApp.next(gabung);
        String all = TestApp.lines((ViewGroup) lr.findViewById(R.id.llLr));
        // 45,000 = 30,000 (A: 2 x 15,000) + 15,000 (B: 1 x 15,000); gross profit is 10,000 + 5,000
        // = 15,000.
        assertEquals(45000, TestApp.amount(all, lr.getString(R.string.capJumJual)), 0);
        assertEquals(15000, TestApp.amount(all, lr.getString(R.string.capLabaKotor)), 0);
    }
}
