/*
 * Robolectric tests that build a shop's data through the app's own input screens and TestDb, then
 * open a table, tap one of its rows and check the detail screen's text. open finds the first row
 * whose text contains the given words, taps it and returns the screen that tap started.
 * assertShows then looks for pipe-joined fragments in that screen's text as TestApp.text builds
 * it. Each test calls firstStart first, so a company exists and every later step runs settled.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.akun.bebanAset_.ActivityItemBebanAset;
import com.ralnovia.zetaccounting.akun.dataPerlengkapan.ActivityItemPerlengkapan;
import com.ralnovia.zetaccounting.akun.dataProduk.ActivityItemProduk;
import com.ralnovia.zetaccounting.akun.datacustomer.ActivityItemDataCustomer;
import com.ralnovia.zetaccounting.akun.dataSupplier.ActivityItemDataSupplier;
import com.ralnovia.zetaccounting.akun.jual.ActivityItemJual;
import com.ralnovia.zetaccounting.akun.kas.ActivityItemKas;
import com.ralnovia.zetaccounting.akuntool.toolAset.ActivityItemAset;
import com.ralnovia.zetaccounting.dialog.DialogPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row of a table opens its detail screen, whose amounts open the rows behind them. */
@RunWith(RobolectricTestRunner.class)
public class TableItemTest {
    /** Taps the table row (or detail line) whose text contains {@code text}; returns the screen it opened. */
    static Activity open(Activity a, String text) {
        // Every table and detail screen this is used on must have its list under the id rv, or
        // findViewById returns null and rowWith fails.
        RecyclerView rv = a.findViewById(R.id.rv);
        View row = TestApp.rowWith(rv, text);
        // performClick only runs the listener of the view it is called on, so the inner view with
        // id layout is tried, then lTab2, then the row itself.
        View layout = row.findViewById(R.id.layout);
        if (layout == null) layout = row.findViewById(R.id.lTab2);
        TestApp.tap(layout != null ? layout : row);
        // next fails when the tap started no screen, and it pauses a as a device would.
        return TestApp.next(a);
    }

    /**
     * A fragment such as "|8|8,000|" matches neighbouring TextViews because text ends each one
     * with '|'; on failure the message holds the whole screen text.
     */
    static void assertShows(Activity a, String... shown) {
        String t = text(a);
        for (String s : shown) assertTrue(s + " not in " + t, t.contains(s));
    }

    @Test
    public void productCardOpensItsSalesAndTheSaleDetail() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TestApp.close(menu, TestApp.produk(menu, "P1", "Sabun", "10", "1000", "1500"));
        TestApp.close(menu, TestApp.produk(menu, "P2", "Teh", "10", "2000", "2500"));
        TestDb.customer("Budi", "0811");
        TestApp.sell(menu, "Budi", "Sabun", "2", "3000", null);
        TestApp.sell(menu, null, "Teh", "1", "2500", null);

        // Sabun opens with 10 at cost 1000, so 10 × 1000 = 10,000; selling 2 leaves 8 × 1000 =
        // 8,000; the sale's payment of 3000 shows as Sales 3,000.
        Activity card = open(TestApp.table(menu, "Products"), "Sabun");
        assertTrue(card instanceof ActivityItemProduk);
        assertShows(card, "Sabun|", "|Opening balance|10|10,000|Inventory|8|8,000|", "|Sales|2|3,000|");
        TestApp.tap(card.findViewById(R.id.itemJualProduk));
        Activity sales = TestApp.next(card);
        // Only the Sabun sale counts here; the Teh sale belongs to the other product.
        assertEquals(1, TestApp.count(sales.findViewById(R.id.rv)));
        Activity jual = open(sales, "Sabun");
        assertTrue(jual instanceof ActivityItemJual);
        assertShows(jual, "Budi", "|2|Sabun|3,000|", "|Received|3,000|");
    }

    @Test
    public void customerAndSupplierStatementsWithPhoneDialog() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TestApp.close(menu, TestApp.produk(menu, "P1", "Sabun", "10", "1000", "1500"));
        TestDb.customer("Budi", "0811");
        TestDb.supplier("Sumber", "0822");
        // Budi buys 2 at 1500 for 3,000 and pays 1000, which leaves 2,000 receivable; the supplier
        // is sold 3 at 1000 for 3,000 and paid 1000, which also leaves 2,000.
        TestApp.sell(menu, "Budi", "Sabun", "2", "1000", null);
        TestApp.buy(menu, "Sumber", "Sabun", "3", "1000");

        // This sale has no customer, so it stays out of Budi's statement.
        TestApp.sell(menu, null, "Sabun", "1", "1500", null);

        Activity cust = open(TestApp.table(menu, "Customers"), "Budi");
        assertTrue(cust instanceof ActivityItemDataCustomer);
        assertShows(cust, "|+  Sales|3,000|", "|-  Sales receipts|1,000|", "|Remaining receivable|2,000|");
        Activity sales = open(cust, "+  Sales");
        assertEquals(1, TestApp.count(sales.findViewById(R.id.rv)));

        // the phone number: call, SMS, save to contacts
        Application app = RuntimeEnvironment.getApplication();
        // phone takes only the next started intent as the action's result, so the permissions the
        // actions need are granted before the dialog is used.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS);
        // The tel: URI carries the number stored for Budi.
        assertEquals("tel:0811", phone(cust, R.id.tvCallDP).getDataString());
        Intent sms = phone(cust, R.id.tvSmsDP);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:0811", sms.getDataString());
        Intent save = phone(cust, R.id.tvSaveDP);
        assertEquals(ContactsContract.Intents.Insert.ACTION, save.getAction());
        assertEquals("Budi", save.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("0811", save.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        Activity sup = open(TestApp.table(menu, "Suppliers"), "Sumber");
        assertTrue(sup instanceof ActivityItemDataSupplier);
        assertShows(sup, "| + Product purchases|3,000|", "| - Product payments|1,000|");
        // The remaining 2,000 is read straight from its own field instead of through assertShows.
        assertEquals("2,000", ((android.widget.TextView) sup.findViewById(R.id.tvSisaItemPeople)).getText().toString());
    }

    /** Taps the customer's phone number, then {@code action} of the phone dialog; returns the intent it sent. */
    private static Intent phone(Activity cust, int action) {
        TestApp.tap(cust.findViewById(R.id.tvKet2ItemDataCustomer));
        DialogPhone d = TestApp.dialog(DialogPhone.class);
        assertTrue(d.isShowing());
        TestApp.tap(d.findViewById(action));
        // getNextStartedActivity consumes the intent, so each call of phone sees only the intent
        // of its own action.
        return shadowOf(cust).getNextStartedActivity();
    }

    @Test
    public void suppliesCardEquipmentCardAndDamage() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        // The equipment input is premium, so the purchase must come before peralatan.
        TestApp.pay();
        TestApp.close(menu, TestApp.perlengkapan(menu, "KRT", "Kertas", "5", "200"));
        TestApp.close(menu, TestApp.peralatan(menu, "LPT", "Laptop", "2", "5000000", "4000000", "1000"));
        TestApp.close(menu, TestApp.peralatanRusak(menu, "Laptop", "1", "500000", "jatuh"));

        Activity card = open(TestApp.table(menu, "Supplies"), "Kertas");
        assertTrue(card instanceof ActivityItemPerlengkapan);
        // 5 sheets at 200 each give 5 × 200 = 1,000.
        assertShows(card, "|Kertas|200|", "|Opening balance|5|1,000|", "|Stock|5|1,000|");

        Activity aset = open(TestApp.table(menu, "Fixed assets"), "Laptop");
        assertTrue(aset instanceof ActivityItemAset);
        // 2 laptops at 5,000,000 give 10,000,000; the one damaged unit is expensed at its price of
        // 5,000,000, and the insurance of 500,000 shows on the damage screen.
        assertShows(aset, "|Laptop|5,000,000|2|10,000,000|", "|Damaged fixed asset expense|5,000,000|1|");
        TestApp.tap(aset.findViewById(R.id.llBebanAsetItem));
        Activity rusak = TestApp.next(aset);
        assertTrue(rusak instanceof ActivityItemBebanAset);
        assertShows(rusak, "|Laptop|jatuh|", "|500,000|");
    }

    @Test
    public void cashAccountAddsReceiptsAndSubtractsPayments() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TestApp.close(menu, TestApp.produk(menu, "P1", "Sabun", "10", "1000", "1500"));
        // Cash on hand gets the 3,000 sale and pays the 1,000 purchase, for a total of 2,000. The
        // later sale goes to BANK instead: 200,000 + 1,500 = 201,500.
        TestApp.sell(menu, null, "Sabun", "2", "3000", null);
        TestApp.buy(menu, null, "Sabun", "1", "1000");
        TestApp.close(menu, TestApp.kas(menu, "BANK", "200000"));
        TestApp.sell(menu, null, "Sabun", "1", "1500", null, "BANK");
        Activity kas = open(TestApp.table(menu, "Cash"), "cash on hand");
        assertTrue(kas instanceof ActivityItemKas);
        assertShows(kas, "|  + Sales|3,000|", "|Increase|3,000|", "|  - Product purchases|1,000|", "|Decrease|1,000|Total|2,000|");
        // "+ Sales" is a substring of the line "  + Sales", so rowWith finds it.
        Activity sales = open(kas, "+ Sales");
        assertEquals(1, TestApp.count(sales.findViewById(R.id.rv)));
        assertShows(sales, "Sabun|Received|3,000|");
        Activity bank = open(TestApp.table(menu, "Cash"), "BANK");
        assertShows(bank, "|Opening balance|200,000|", "|  + Sales|1,500|", "|Total|201,500|");
    }
}
