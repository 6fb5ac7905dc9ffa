package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.num;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.tabelinfo.item.TabPendapatanJenis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sales (single and cart) and other income (single and cart), from the menu's input buttons. */
@RunWith(RobolectricTestRunner.class)
public class TrxSaleTest {
    @Test
    public void sellOneProduct() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        String pid = TestDb.produk("P1", "Sabun", 1000, 1500, 10);
        String cid = TestDb.customer("Budi", "");
        double kas = num("select d from kas"), bbu = num("select d from bbu where lineid = 12");
        Activity in = TestApp.input(menu, R.id.fabInput1, R.id.fab1, 0);
        // the plus button stops at the item's stock
        TestApp.cart(in, false);
        TestApp.pick(in.findViewById(R.id.actIdAutoItem), "Sabun");
        TestApp.type(in, R.id.edtQTrx1, "9");
        TestApp.tap(in.findViewById(R.id.btnPlusTrx1));
        TestApp.tap(in.findViewById(R.id.btnPlusTrx1));
        assertEquals("10", ((EditText) in.findViewById(R.id.edtQTrx1)).getText().toString());
        TestApp.single(in, null, "Budi", "Sabun", "2", "1000", null);
        assertEquals(1, num("select count(*) from jualproduk where produkid = '" + pid + "' and qproduk = 2 and jumproduk = 3000"), 0);
        assertEquals(8, num("select stok from dataproduk where produkid = '" + pid + "'"), 0);
        assertEquals(2000, num("select sisa from datacustomer where customerid = '" + cid + "'"), 0);
        assertEquals(kas + 1000, num("select d from kas"), 0);
        assertEquals(bbu + 3000, num("select d from bbu where lineid = 12"), 0);
        assertEquals(3000, num("select sum(jualproduk) from data1"), 0);
        TestApp.assertSavedShows(in, "Sabun", "3,000");
    }

    @Test
    public void sellWithCart() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        String p1 = TestDb.produk("P1", "Sabun", 1000, 1500, 10);
        String p2 = TestDb.produk("P2", "Teh", 2000, 2500, 5);
        Activity in = TestApp.input(menu, R.id.fabInput1, R.id.fab1, 0);
        RecyclerView rv = in.findViewById(R.id.fragLayInput).findViewById(R.id.rv);
        TestApp.row(rv, 0).findViewById(R.id.llJual2Lv).performClick();
        TestApp.row(rv, 0).findViewById(R.id.llJual2Lv).performClick();
        TestApp.row(rv, 1).findViewById(R.id.llJual2Lv).performClick();
        TestApp.click(in, R.id.tvQKeranjangJual2);
        Activity cart = TestApp.next(in);
        TestApp.tap(TestApp.row(cart.findViewById(R.id.rvKeranjangJual2), 1).findViewById(R.id.tvQKeranjangJual2Lv));
        Dialog qty = ShadowDialog.getLatestDialog();
        ((EditText) qty.findViewById(R.id.edtDialog_1)).setText("2");
        qty.findViewById(R.id.btnOk).performClick();
        TestApp.checkout(in, cart, null, "8000");
        assertEquals(2, num("select count(*) from jualproduk"), 0);
        assertEquals(8, num("select stok from dataproduk where produkid = '" + p1 + "'"), 0);
        assertEquals(3, num("select stok from dataproduk where produkid = '" + p2 + "'"), 0);
        assertEquals(8000, num("select sum(penerimaan) from jualproduk"), 0);
        assertEquals(8000, num("select sum(jualproduk) from data1"), 0);
        assertEquals(0, num("select count(*) from keranjang_jualproduk"), 0);
        TestApp.assertSavedShows(in, "Sabun", "Teh", "8,000");

        // edited from the sales table: one more Sabun, then "add new product" opened and left
        TestApp.close(menu, in);
        Activity item = TableItemTest.open(TestApp.table(menu, "Sales"), "Multiple transactions");
        TestApp.menu(item, R.id.miEdit);
        Activity edit = TestApp.next(item);
        TestApp.row(edit.findViewById(R.id.fragLayInput).findViewById(R.id.rv), 0).findViewById(R.id.llJual2Lv).performClick();
        edit.findViewById(R.id.fabInput1).performClick();
        TestApp.close(edit, TestApp.next(edit));
        assertTrue(TestApp.text(edit), TestApp.text(edit).contains("|Sabun|Stock : 8 |1,500|3|4,500|"));
    }

    @Test
    public void recordIncomeSingleAndCart() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TabPendapatanJenis j = new TabPendapatanJenis(Aplikasi.getInstance());
        j.jenis.setValueDb(GetId.item("Jasa"));
        j.nama.setValueDb("Jasa");
        j.harga.setValueDb("5000");
        TestDb.insert(j);
        double kas = num("select d from kas");
        Activity in = TestApp.input(menu, R.id.fabInput1, R.id.fab1, 1);
        TestApp.cart(in, false);
        TestApp.pick(in.findViewById(R.id.actIdAutoItem), "Jasa");
        TestApp.type(in, R.id.edtQPend, "2");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(10000, num("select jumpendapatan from pendapatan where jenis = '" + GetId.item("Jasa") + "'"), 0);
        assertEquals(kas + 10000, num("select d from kas"), 0);
        assertEquals(10000, num("select sum(pendapatan) from data1"), 0);
        TestApp.assertSavedShows(in, "Jasa", "10,000");

        TestApp.cart(in, true);
        RecyclerView rv = in.findViewById(R.id.fragLayInput).findViewById(R.id.rv);
        TestApp.row(rv, 1).findViewById(R.id.llJual2Lv).performClick();
        TestApp.click(in, R.id.tvQKeranjangJual2);
        Activity cart = TestApp.next(in);
        TestApp.checkout(in, cart, null, null);
        assertEquals(2, num("select count(*) from pendapatan"), 0);
        assertEquals(kas + 15000, num("select d from kas"), 0);
        assertEquals(15000, num("select sum(pendapatan) from data1"), 0);
    }

    /** The refusal rules of these forms: empty fields, too much quantity for the stock, a partial payment by the default customer. */
    @Test
    public void refusedEntriesStoreNothing() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TestDb.produk("P1", "Sabun", 1000, 1500, 3);
        Activity in = TestApp.input(menu, R.id.fabInput1, R.id.fab1, 0);
        RecyclerView rv = in.findViewById(R.id.fragLayInput).findViewById(R.id.rv);
        for (int i = 0; i < 4; i++) TestApp.row(rv, 0).findViewById(R.id.llJual2Lv).performClick();
        TestApp.idle();
        assertEquals(in.getString(R.string.msgStokTidakCukup), ShadowToast.getTextOfLatestToast());
        assertEquals("3", ((TextView) in.findViewById(R.id.tvQKeranjangJual2)).getText().toString());

        TestApp.cart(in, false);
        TestApp.type(in, R.id.edtQTrx1, "1");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(in.getString(R.string.capDataTidakValid), ShadowToast.getTextOfLatestToast());
        TestApp.pick(in.findViewById(R.id.actIdAutoItem), "Sabun");
        TestApp.type(in, R.id.edtQTrx1, "4");
        assertEquals(in.getString(R.string.msgStokTidakCukup), ((EditText) in.findViewById(R.id.edtQTrx1)).getError().toString());
        TestApp.click(in, R.id.btnAdd);
        assertEquals(false, in.findViewById(R.id.edtBayarTerimaTrx1).isEnabled());
        assertTrue(((CheckBox) in.findViewById(R.id.chLunasTrx1)).isChecked());
        assertEquals(0, num("select count(*) from jualproduk"), 0);

        Activity pend = TestApp.input(menu, R.id.fabInput1, R.id.fab1, 1);
        TestApp.cart(pend, false);
        TestApp.click(pend, R.id.btnAdd);
        assertNotNull(((EditText) pend.findViewById(R.id.edtJumPend)).getError());
        assertEquals(0, num("select count(*) from pendapatan"), 0);
    }
}
