/*
 * Records one sale of two units through the sale form, then opens the trial balance report and
 * checks that it balances. It then follows the cash line into its ledger, and a ledger line into
 * the sales table. Each screen is taken from what the screen before it started, so the taps must
 * run in this order.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.report.DetailBBU.ActItemBBU;
import com.ralnovia.zetaccounting.report.databbu.CapBBU;
import com.ralnovia.zetaccounting.report.databbu.GroupItemBbu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The trial balance of a sale entered in the sale form, its account detail and the table behind a line. */
@RunWith(RobolectricTestRunner.class)
public class ReportNsTest {
    @Test
    public void trialBalanceDebitsEqualCredits() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "");
        // The asserts below bear out cost 10,000, price 15,000 and stock 5, so selling 2 brings in
        // 30,000 cash and leaves 30,000 of products.
        TestDb.produk("P1", "P1", 10000, 15000, 5);
        TestApp.sell(menu, null, "P1", "2", null, null);
        TestApp.fab(menu, R.id.fabRepor1, R.id.fab2);
        Activity ns = TestApp.next(menu);
        RecyclerView rv = ns.findViewById(R.id.rv);
        String all = TestApp.lines(rv);

        double debit = 0, kredit = 0;
        // Account numbers 1 to 22 are tried, and only those whose caption starts a report line are
        // summed.
        for (int no = 1; no <= 22; no++) {
            String akun = CapBBU.namaAkun(ns, no);
            // Prefixing "\n" lets the first line match too, and requiring "|" after the caption
            // stops one caption from matching inside a longer one.
            if (!("\n" + all).contains("\n" + akun + "|")) continue;
            double saldo = TestApp.amount(all, akun);
            // The account's side comes from isD on an empty group: debit-side balances go to debit
            // and all others to credit.
            if (new GroupItemBbu(no, new ArrayList<>()).isD()) debit += saldo;
            else kredit += saldo;
        }
        assertEquals(30000, TestApp.amount(all, ns.getString(R.string.capKas)), 0);
        assertEquals(30000, TestApp.amount(all, ns.getString(R.string.capProduk)), 0);
        // 30,000 cash plus 30,000 products gives 60,000 of debits, which the credits must equal.
        assertEquals(all, 60000, debit, 0);
        assertEquals(all, debit, kredit, 0);

        TestApp.tap(TestApp.row(rv, 0).findViewById(R.id.cvTab2cv)); // Cash: its lines
        Activity kas = TestApp.next(ns);
        assertTrue(kas instanceof ActItemBBU);
        ListView lv = kas.findViewById(R.id.lvItemBbu);
        assertTrue(TestApp.lines(lv), TestApp.lines(lv).contains("|30,000|"));
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0); // the sales receipts line
        Activity tab = TestApp.next(kas);
        assertTrue(tab instanceof ActivityTab);
        assertEquals("jualproduk", tab.getIntent().getStringExtra("namaTab"));
    }
}
