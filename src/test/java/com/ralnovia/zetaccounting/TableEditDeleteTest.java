/*
 * Drives the table and detail screens of products, sales and cash expenses to edit and delete
 * records, checking both the database and the list after each step. check selects a row by long
 * press, and hapus runs the toolbar delete and confirms it in the dialog type passed in. A product
 * with a sale is not removed: cancelling the follow-up confirmation opens a screen listing what
 * blocks the delete. From that screen the linked sale can be deleted first. Editing or deleting a
 * sale reverses its effect on stock and cash before anything else is applied.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.num;
import static com.ralnovia.zetaccounting.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.activityfrag.input.ActivityInput;
import com.ralnovia.zetaccounting.dialog.DialogHapus;
import com.ralnovia.zetaccounting.dialog.DialogKonfirmasi;
import com.ralnovia.zetaccounting.hapus.ActivityHapus;
import com.ralnovia.zetaccounting.hapus.ActivityItemHapus;
import com.ralnovia.zetaccounting.hapus.DialogDelete;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A record edited from its detail screen or its table; records deleted one or many at a time. */
@RunWith(RobolectricTestRunner.class)
public class TableEditDeleteTest {
    /** Long-presses (selects) the row whose text contains {@code text}. */
    static void check(RecyclerView rv, String text) {
        // Selection is toggled on the row's layout view, found by matching text anywhere in the
        // row.
        TestApp.rowWith(rv, text).findViewById(R.id.layout).performLongClick();
        TestApp.idle();
    }

    /** The toolbar's delete, then OK in the confirmation. */
    private static void hapus(Activity tab, Class<? extends Dialog> dialog) {
        // Products and sales confirm in DialogDelete, cash expenses in DialogHapus.
        TestApp.menu(tab, R.id.miHapus);
        TestApp.tap(TestApp.dialog(dialog).findViewById(R.id.btnOk));
    }

    @Test
    public void editSaleQuantityFromItsDetailReversesAndReappliesStock() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TestApp.close(menu, TestApp.produk(menu, "P1", "Sabun", "10", "1000", "1500"));
        // Sells 2 Sabun for 3,000 out of 10 in stock.
        TestApp.sell(menu, null, "Sabun", "2", "3000", null);
        assertEquals(8, num("select stok from dataproduk"), 0);
        Activity tab = TestApp.table(menu, "Sales");
        Activity item = TableItemTest.open(tab, "Sabun");
        TestApp.menu(item, R.id.miEdit);
        Activity edit = TestApp.next(item);
        assertTrue(edit instanceof ActivityInput);
        // The form opens with the saved quantity 2; the | separators added by TestApp.text are
        // stripped.
        assertEquals("2", TestApp.text(edit.findViewById(R.id.edtQTrx1)).replace("|", ""));
        TestApp.type(edit, R.id.edtQTrx1, "3");
        TestApp.type(edit, R.id.edtBayarTerimaTrx1, "4500");
        TestApp.click(edit, R.id.btnAdd);
        assertTrue(edit.isFinishing());
        assertEquals(1, num("select count(*) from jualproduk where qproduk = 3 and jumproduk = 4500"), 0);
        // Stock is 7 = 10 − 3, not 8 − 3: the old quantity is put back before the new one is
        // taken, and cash holds only the new 4,500.
        assertEquals(7, num("select stok from dataproduk"), 0);
        assertEquals(4500, num("select d from kas"), 0);
        TestApp.back(item, edit);
        TestApp.back(tab, item);
        // Returning through the detail to the table shows the new subtotal.
        assertTrue(text(tab), text(tab).contains("Sabun|Subtotal|4,500|"));
    }

    @Test
    public void editProductFromItsTable() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TestApp.close(menu, TestApp.produk(menu, "P1", "Sabun", "10", "1000", "1500"));
        TestApp.close(menu, TestApp.produk(menu, "P2", "Teh", "5", "2000", "2500"));
        Activity tab = TestApp.table(menu, "Products");
        RecyclerView rv = tab.findViewById(R.id.rv);
        // Edit appears only with exactly one row selected; delete stays available with several.
        assertFalse(TestApp.hasMenu(tab, R.id.miEdit));
        check(rv, "Teh");
        check(rv, "Sabun");
        assertFalse("edit is for one row", TestApp.hasMenu(tab, R.id.miEdit));
        assertTrue(TestApp.hasMenu(tab, R.id.miHapus));
        tab.onBackPressed(); // back first clears the selection
        TestApp.idle();
        assertFalse(tab.isFinishing());
        assertFalse(TestApp.hasMenu(tab, R.id.miHapus));
        assertTrue(TestApp.hasMenu(tab, R.id.miCari));
        check(rv, "Teh");
        check(rv, "Sabun");
        TestApp.row(rv, 0).findViewById(R.id.layout).performClick(); // a tap while selecting unselects Sabun
        TestApp.idle();
        assertTrue(TestApp.hasMenu(tab, R.id.miEdit));
        TestApp.menu(tab, R.id.miEdit);
        Activity edit = TestApp.next(tab);
        assertTrue(text(edit), text(edit).contains("|Teh|"));
        // Only Teh's retail price changes to 2,800; its stock stays at 5.
        TestApp.type(edit, R.id.tiedtEceranProduk, "2800");
        TestApp.click(edit, R.id.btnAdd);
        assertTrue(edit.isFinishing());
        assertEquals(2800, num("select eceran from dataproduk where kode = 'P2'"), 0);
        assertEquals(5, num("select stok from dataproduk where kode = 'P2'"), 0);
    }

    @Test
    public void deleteManyThenOneBlockedByItsSales() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TestApp.close(menu, TestApp.produk(menu, "P1", "Sabun", "10", "1000", "1500"));
        TestApp.close(menu, TestApp.produk(menu, "P2", "Teh", "5", "2000", "2500"));
        TestApp.close(menu, TestApp.produk(menu, "P3", "Kopi", "5", "3000", "3500"));
        TestApp.sell(menu, null, "Sabun", "2", "3000", null);
        Activity tab = TestApp.table(menu, "Products");
        RecyclerView rv = tab.findViewById(R.id.rv);
        // Teh and Kopi have no sales, so one delete removes both and the list shrinks to Sabun.
        check(rv, "Teh");
        check(rv, "Kopi");
        hapus(tab, DialogDelete.class);
        assertEquals(1, num("select count(*) from dataproduk"), 0);
        assertEquals(1, TestApp.count(rv));

        // Sabun has a sale: the delete fails, its details list the linked sale
        check(rv, "Sabun");
        hapus(tab, DialogDelete.class);
        // The count stays 1. Cancelling the follow-up confirmation opens the blocked product's
        // detail with its delete button disabled.
        assertEquals(1, num("select count(*) from dataproduk"), 0);
        TestApp.tap(TestApp.dialog(DialogKonfirmasi.class).findViewById(R.id.btnCancel));
        Activity blocked = TestApp.next(tab);
        assertTrue(blocked instanceof ActivityItemHapus);
        assertFalse(blocked.findViewById(R.id.btnHapus).isEnabled());
        RecyclerView links = blocked.findViewById(R.id.rv);
        // The row naming the 'Sales' table opens that table, which holds the one linked sale.
        TestApp.tap(TestApp.rowWith(links, "'Sales'").findViewById(R.id.tvNamaTab2));

        // the linked sale is deleted first; stock goes back
        Activity sales = TestApp.next(blocked);
        RecyclerView rvSales = sales.findViewById(R.id.rv);
        assertEquals(1, TestApp.count(rvSales));
        check(rvSales, "Sabun");
        hapus(sales, DialogDelete.class);
        assertEquals(0, num("select count(*) from jualproduk"), 0);
        // Deleting the sale puts its 2 units back, so stock returns to 10.
        assertEquals(10, num("select stok from dataproduk"), 0);
        sales.finish();
        TestApp.back(blocked, sales);
        // Back on the blocked screen the delete is enabled again; it now removes Sabun and leaves
        // the products table empty.
        assertTrue(blocked.findViewById(R.id.btnHapus).isEnabled());
        TestApp.click(blocked, R.id.btnHapus);
        assertEquals(0, num("select count(*) from dataproduk"), 0);
        TestApp.back(tab, blocked);
        assertEquals(0, TestApp.count(rv));
    }

    @Test
    public void aRowTappedAfterADeleteOpensItsOwnRecord() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TestApp.close(menu, TestApp.produk(menu, "P1", "Sabun", "10", "1000", "1500"));
        TestApp.close(menu, TestApp.produk(menu, "P2", "Teh", "5", "2000", "2500"));
        TestApp.close(menu, TestApp.produk(menu, "P3", "Kopi", "5", "3000", "3500"));
        Activity tab = TestApp.table(menu, "Products");
        check(tab.findViewById(R.id.rv), "Teh");
        hapus(tab, DialogDelete.class);
        // After the middle row is deleted, tapping Kopi must open Kopi's own record, not the one
        // previously at that position.
        TableItemTest.assertShows(TableItemTest.open(tab, "Kopi"), "Kopi");
    }

    @Test
    public void deleteExpensesAndASaleFromItsDetail() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TestApp.close(menu, TestApp.produk(menu, "P1", "Sabun", "10", "1000", "1500"));
        TestApp.sell(menu, null, "Sabun", "2", "3000", null);
        for (String[] b : new String[][]{{"5000", "listrik"}, {"2000", "air"}}) {
            Activity in = TestApp.input(menu, R.id.fabInput2, R.id.fab3, 0);
            TestApp.type(in, R.id.edtJumExpenses, b[0]);
            TestApp.type(in, R.id.edtKet1Expenses, b[1]);
            TestApp.click(in, R.id.btnAdd);
            TestApp.close(menu, in);
        }
        // Two cash expenses, 5,000 and 2,000, credit cash with 7,000.
        assertEquals(7000, num("select k from kas"), 0);
        Activity tab = TestApp.table(menu, "Cash expenses");
        RecyclerView rv = tab.findViewById(R.id.rv);
        check(rv, "listrik");
        hapus(tab, DialogHapus.class);
        // Deleting listrik takes 5,000 off the cash credit and clears the selection, so the
        // toolbar is back to search.
        assertEquals(2000, num("select k from kas"), 0);
        assertEquals(1, TestApp.count(rv));
        assertFalse("nothing is checked", TestApp.hasMenu(tab, R.id.miHapus));
        assertTrue(TestApp.hasMenu(tab, R.id.miCari));
        check(rv, "air");
        hapus(tab, DialogHapus.class);
        // With air gone as well, the credit returns to 0.
        assertEquals(0, num("select count(*) from bebankas"), 0);
        assertEquals(0, num("select k from kas"), 0);
        assertEquals(0, TestApp.count(rv));

        Activity sales = TestApp.table(menu, "Sales");
        Activity item = TableItemTest.open(sales, "Sabun");
        // Deleting the sale from its detail closes the detail, restores stock to 10 and removes
        // its cash debit.
        hapus(item, DialogDelete.class);
        assertTrue(item.isFinishing());
        assertEquals(0, num("select count(*) from jualproduk"), 0);
        assertEquals(10, num("select stok from dataproduk"), 0);
        assertEquals(0, num("select d from kas"), 0);
        TestApp.back(sales, item);
        assertEquals(0, TestApp.count(sales.findViewById(R.id.rv)));
        assertTrue("a table left empty closes", sales.isFinishing());
    }

    @Test
    public void twoBlockedDeletesAreListedTogether() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TestApp.close(menu, TestApp.produk(menu, "P1", "Sabun", "10", "1000", "1500"));
        TestApp.close(menu, TestApp.produk(menu, "P2", "Teh", "5", "2000", "2500"));
        TestApp.sell(menu, null, "Sabun", "2", "3000", null);
        TestApp.sell(menu, null, "Teh", "1", "2500", null);
        Activity tab = TestApp.table(menu, "Products");
        RecyclerView rv = tab.findViewById(R.id.rv);
        check(rv, "Teh");
        check(rv, "Sabun");
        // Both products have sales, so neither is deleted.
        hapus(tab, DialogDelete.class);
        assertEquals(2, num("select count(*) from dataproduk"), 0);
        TestApp.tap(TestApp.dialog(DialogKonfirmasi.class).findViewById(R.id.btnCancel));
        Activity list = TestApp.next(tab);
        assertTrue(list instanceof ActivityHapus);
        RecyclerView lrv = list.findViewById(R.id.rv);
        assertEquals(2, TestApp.count(lrv));
        // The blocked list holds both, Sabun before Teh, though Teh was selected first.
        assertTrue(text(lrv), text(lrv).matches(".*Sabun.*Teh.*"));
        // Row 1 is Teh; its blocked detail names the 'Sales' table and keeps delete disabled.
        TestApp.tap(TestApp.row(lrv, 1).findViewById(R.id.layout));
        Activity blocked = TestApp.next(list);
        assertTrue(blocked instanceof ActivityItemHapus);
        assertTrue(text(blocked), text(blocked).contains("|Teh|"));
        assertTrue(text(blocked), text(blocked).contains("'Sales'"));
        assertFalse(blocked.findViewById(R.id.btnHapus).isEnabled());
    }
}
