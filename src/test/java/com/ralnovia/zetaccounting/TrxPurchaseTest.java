package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.num;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying products, supplies (single and cart) and equipment (premium), from the menu's purchase button. */
@RunWith(RobolectricTestRunner.class)
public class TrxPurchaseTest {
    /** Cart: one tap on the first item, the cart, then the finish screen with the supplier, unpaid. */
    private static void buyCart(Activity in) {
        TestApp.cart(in, true);
        RecyclerView rv = in.findViewById(R.id.fragLayInput).findViewById(R.id.rv);
        TestApp.row(rv, 0).findViewById(R.id.llJual2Lv).performClick();
        TestApp.click(in, R.id.tvQKeranjangJual2);
        Activity cart = TestApp.next(in);
        TestApp.checkout(in, cart, "Sumber", "0");
    }

    @Test
    public void buyProductsSingleAndCart() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        String pid = TestDb.produk("P1", "Sabun", 1000, 1500, 10);
        String sid = TestDb.supplier("Sumber", "");
        double kas = num("select k from kas");
        Activity in = TestApp.input(menu, R.id.fabInput1, R.id.fab2, 0);
        TestApp.single(in, null, "Sumber", "Sabun", "5", "2000", null);
        assertEquals(1, num("select count(*) from beliproduk where produkid = '" + pid + "' and jumproduk = 5000"), 0);
        assertEquals(15, num("select stok from dataproduk where produkid = '" + pid + "'"), 0);
        assertEquals(3000, num("select sisa from datasupplier where supplierid = '" + sid + "'"), 0);
        assertEquals(kas + 2000, num("select k from kas"), 0);
        TestApp.assertSavedShows(in, "Sabun", "5,000");

        buyCart(in);
        assertEquals(2, num("select count(*) from beliproduk"), 0);
        assertEquals(16, num("select stok from dataproduk where produkid = '" + pid + "'"), 0);
        assertEquals(4000, num("select sisa from datasupplier where supplierid = '" + sid + "'"), 0);
    }

    @Test
    public void buySuppliesSingleAndCart() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TabDataPerlengkapan p = new TabDataPerlengkapan(Aplikasi.getInstance());
        String lid = GetId.item("K1");
        p.perlengkapanid.setValueDb(lid);
        p.kode.setValueDb("K1");
        p.namaperlengkapan.setValueDb("Kertas");
        p.harsat.setValueDb("500");
        TestDb.insert(p);
        String sid = TestDb.supplier("Sumber", "");
        Activity in = TestApp.input(menu, R.id.fabInput1, R.id.fab2, 1);
        TestApp.single(in, null, "Sumber", "Kertas", "4", "0", null);
        assertEquals(1, num("select count(*) from beliperlengkapan where perlengkapanid = '" + lid + "' and jumperlengkapan = 2000"), 0);
        assertEquals(4, num("select stok from dataperlengkapan"), 0);
        assertEquals(2000, num("select sisa from datasupplier where supplierid = '" + sid + "'"), 0);
        TestApp.assertSavedShows(in, "Kertas", "2,000");

        buyCart(in);
        assertEquals(5, num("select stok from dataperlengkapan"), 0);
        assertEquals(2500, num("select sisa from datasupplier where supplierid = '" + sid + "'"), 0);
    }

    @Test
    public void buyEquipmentOnlyWhenPremium() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TestApp.assertPremiumOnly(menu, R.id.fabInput1, R.id.fab2, 2);

        TestApp.pay();
        String sid = TestDb.supplier("Sumber", "");
        Activity in = TestApp.input(menu, R.id.fabInput1, R.id.fab2, 2);
        TestApp.pick(in.findViewById(R.id.actIdAutoPeople), "Sumber");
        TestApp.type(in, R.id.tiedtKodeAset, "L1");
        TestApp.type(in, R.id.tiedtNamaAset, "Laptop");
        TestApp.type(in, R.id.tiedtQAset, "2");
        TestApp.type(in, R.id.tiedtHarsatAset, "3000");
        TestApp.type(in, R.id.tiedtBebanSusutAset, "10");
        TestApp.type(in, R.id.tiedtBayarAset, "1000");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(1, num("select count(*) from beliperalatan where jumperalatan = 6000"), 0);
        assertEquals(2, num("select stok from dataperalatan where namaperalatan = 'Laptop'"), 0);
        assertEquals(5000, num("select sisa from datasupplier where supplierid = '" + sid + "'"), 0);
        TestApp.assertSavedShows(in, "Laptop", "6,000");
    }
}
