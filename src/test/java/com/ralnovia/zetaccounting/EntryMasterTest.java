/*
 * Enters master data and goods usage through the app's forms, then checks the stored rows and the
 * ledger line each entry posts to. Products and supplies with opening stock post their stock
 * value. Customers and suppliers with a previous-period balance post that balance. Drawings and
 * expenses of goods take stock out at unit cost. produkid and perlengkapanid rebuild the ids of
 * the items created by TestApp.produk and TestApp.perlengkapan for use in queries, and simpanPakai
 * fills the shared goods-usage form.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.bbu;
import static com.ralnovia.zetaccounting.TestDb.num;
import static com.ralnovia.zetaccounting.TestDb.str;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Products, supplies, customers, suppliers, categories, and drawings and expenses of goods. */
@RunWith(RobolectricTestRunner.class)
public class EntryMasterTest {

    static String produkid() {
        // Id of the SBN product, built from its code and the 2,000 cost entered in the tests.
        return GetId.item("SBN", LocalDecimal.valueOf(2000));
    }

    static String perlengkapanid() {
        // Id of the KRT supply, built from its code and its 100 cost.
        return GetId.item("KRT", LocalDecimal.valueOf(100));
    }

    /** Item, quantity, note, save on a goods form (prive/beban produk, beban perlengkapan). */
    static void simpanPakai(Activity in, String cari, String q, String ket) {
        // The item is chosen in the autocomplete field by its shown name, not its code.
        TestApp.pick(in.findViewById(R.id.actIdAutoItem), cari);
        TestApp.type(in, R.id.edtQExpenses, q);
        TestApp.type(in, R.id.edtKet1Expenses, ket);
        TestApp.click(in, R.id.btnAdd);
    }

    @Test
    public void productsAndSuppliesWithOpeningStock() {
        ActivityMenu menu = TestApp.firstStart("Toko Barang", "Jl. Data 1");
        Activity in = TestApp.produk(menu, "SBN", "Sabun", "10", "2000", "3000");
        String id = produkid();
        assertEquals(10, num("select stok from dataproduk where produkid = '" + id + "'"), 0);
        assertEquals(20000, num("select mstok from dataproduk where produkid = '" + id + "'"), 0.001);
        assertEquals(3000, num("select eceran from dataproduk where produkid = '" + id + "'"), 0.001);
        assertEquals(20000, bbu(18, "d"), 0.001);
        TestApp.assertSavedShows(in, "Sabun");

        in = TestApp.perlengkapan(menu, "KRT", "Kertas", "50", "100");
        TestApp.assertSavedShows(in, "Kertas");
        assertEquals(50, num("select stok from dataperlengkapan where perlengkapanid = '" + perlengkapanid() + "'"), 0);
        assertEquals(5000, bbu(26, "d"), 0.001);
    }

    @Test
    public void customersSuppliersAndCategories() {
        ActivityMenu menu = TestApp.firstStart("Toko Orang", "Jl. Data 2");
        // Index 4 under fabInput2 and fab1 opens the customer form; what is typed in
        // edtKet2DataCustomer is stored as tlp.
        Activity in = TestApp.input(menu, R.id.fabInput2, R.id.fab1, 4);
        TestApp.type(in, R.id.edtCustomeridData, "Ani");
        TestApp.type(in, R.id.edtKet2DataCustomer, "0811");
        TestApp.type(in, R.id.edtPeriodeLaluDataCustomer, "15000");
        TestApp.click(in, R.id.btnAdd);
        assertEquals("0811", str("select tlp from datacustomer where customerid = '" + GetId.item("Ani") + "'"));
        assertEquals(15000, bbu(11, "d"), 0.001);
        assertEquals("a new customer owes its previous period", 15000,
                num("select sisa from datacustomer where customerid = '" + GetId.item("Ani") + "'"), 0.001);
        TestApp.assertSavedShows(in, "0811");

        in = TestApp.input(menu, R.id.fabInput2, R.id.fab1, 5);
        TestApp.type(in, R.id.edtSupplieridData, "PT Sumber");
        TestApp.type(in, R.id.edtPeriodeLaluDataSupplier, "8000");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(8000, num("select periodelalu from datasupplier where supplierid = '" + GetId.item("PT Sumber") + "'"), 0.001);
        assertEquals(8000, bbu(43, "d"), 0.001);
        TestApp.assertSavedShows(in, "PT Sumber");

        in = TestApp.input(menu, R.id.fabInput3, R.id.fab3, 0);
        TestApp.type(in, R.id.edtJenisPend, "Jasa Cuci");
        TestApp.type(in, R.id.edtHarsatJenisPend, "12000");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(12000, num("select harga from pendapatanjenis where jenis = '" + GetId.item("Jasa Cuci") + "'"), 0.001);
        TestApp.assertSavedShows(in, "Jasa Cuci");
    }

    @Test
    public void drawingsAndExpensesOfGoods() {
        ActivityMenu menu = TestApp.firstStart("Toko Pakai", "Jl. Data 3");
        TestApp.produk(menu, "SBN", "Sabun", "10", "2000", "3000");
        TestApp.perlengkapan(menu, "KRT", "Kertas", "50", "100");
        String produk = "select stok from dataproduk where produkid = '" + produkid() + "'";

        simpanPakai(TestApp.input(menu, R.id.fabInput2, R.id.fab2, 1), "Sabun", "2", "dipakai sendiri");
        assertEquals(4000, num("select nilaiproduk from priveproduk where ket1 = 'dipakai sendiri'"), 0.001);
        assertEquals(8, num(produk), 0);
        assertEquals(4000, bbu(45, "d"), 0.001);

        simpanPakai(TestApp.input(menu, R.id.fabInput2, R.id.fab3, 1), "Sabun", "1", "rusak");
        assertEquals(2000, num("select jumproduk from bebanproduk where ket1 = 'rusak'"), 0.001);
        assertEquals(7, num(produk), 0);
        assertEquals(2000, bbu(58, "d"), 0.001);

        // edited from its table, the expense keeps ket2 equal to trxid; leaving the form unsaved still reloads the table
        Activity tab = TestApp.table(menu, "Product expenses");
        TableEditDeleteTest.check(tab.findViewById(R.id.rv), "Sabun");
        TestApp.menu(tab, R.id.miEdit);
        Activity edit = TestApp.next(tab);
        TestApp.type(edit, R.id.edtKet1Expenses, "pecah");
        TestApp.click(edit, R.id.btnAdd);
        TestApp.back(tab, edit);
        // The trxid is read from the only bebanproduk row, so both queries see the same record.
        assertEquals(str("select trxid from bebanproduk"), str("select ket2 from bebanproduk where ket1 = 'pecah'"));
        TableEditDeleteTest.check(tab.findViewById(R.id.rv), "pecah");
        TestApp.menu(tab, R.id.miEdit);
        edit = TestApp.next(tab);
        TestApp.close(tab, edit);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        simpanPakai(TestApp.input(menu, R.id.fabInput2, R.id.fab3, 2), "Kertas", "5", "kantor");
        assertEquals(500, num("select jumperlengkapan from bebanperlengkapan where ket1 = 'kantor'"), 0.001);
        assertEquals(45, num("select stok from dataperlengkapan where perlengkapanid = '" + perlengkapanid() + "'"), 0);
        assertEquals(500, bbu(67, "d"), 0.001);
    }
}
