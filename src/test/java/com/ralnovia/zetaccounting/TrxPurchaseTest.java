package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TrxApp.num;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataPerlengkapan;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6-8: buying products, supplies (single and cart) and equipment (premium), from the menu's purchase button. */
@RunWith(RobolectricTestRunner.class)
public class TrxPurchaseTest {
    static String supplier(String nama) {
        TabDataSupplier s = new TabDataSupplier(Aplikasi.getInstance());
        s.supplierid.setValueDb(GetId.item(nama));
        s.nama.setValueDb(nama);
        TrxApp.insert(s);
        return GetId.item(nama);
    }

    /** Single form: supplier, item, quantity and payment typed in, saved. */
    static void buyOne(Activity in, String item, String q, String bayar) {
        ((CheckBox) in.findViewById(R.id.chFrag2Input)).setChecked(false);
        TestApp.idle();
        TrxApp.pick(in.findViewById(R.id.actIdAutoPeople), "Sumber");
        TrxApp.pick(in.findViewById(R.id.actIdAutoItem), item);
        TestApp.type(in, R.id.edtQTrx1, q);
        TestApp.type(in, R.id.edtBayarTerimaTrx1, bayar);
        TestApp.click(in, R.id.btnAdd);
    }

    /** Cart: one tap on the first item, the cart, then the finish screen with the supplier, unpaid. */
    static void buyCart(Activity in) {
        ((CheckBox) in.findViewById(R.id.chFrag2Input)).setChecked(true);
        TestApp.idle();
        RecyclerView rv = in.findViewById(R.id.fragLayInput).findViewById(R.id.rv);
        TrxApp.row(rv, 0).findViewById(R.id.llJual2Lv).performClick();
        TestApp.click(in, R.id.tvQKeranjangJual2);
        Activity cart = TrxApp.next(in);
        TestApp.click(cart, R.id.btnCheckoutKeranjangJual2);
        Activity fin = TrxApp.next(cart);
        TrxApp.pick(fin.findViewById(R.id.actIdAutoPeople), "Sumber");
        TestApp.type(fin, R.id.edtJumTerimaCoTrx, "0");
        TestApp.click(fin, R.id.btnSelesaiCoTrx);
        TrxApp.back(cart, fin);
        TrxApp.back(in, cart);
    }

    @Test
    public void buyProductsSingleAndCart() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        String pid = TrxSaleTest.produk("P1", "Sabun", "1000", "1500", "10");
        String sid = supplier("Sumber");
        double kas = num("select k from kas");
        Activity in = TrxApp.input(menu, R.id.fabInput1, 1, 0);
        buyOne(in, "Sabun", "5", "2000");
        assertEquals(1, num("select count(*) from beliproduk where produkid = '" + pid + "' and jumproduk = 5000"), 0);
        assertEquals(15, num("select stok from dataproduk where produkid = '" + pid + "'"), 0);
        assertEquals(3000, num("select sisa from datasupplier where supplierid = '" + sid + "'"), 0);
        assertEquals(kas + 2000, num("select k from kas"), 0);
        TrxApp.assertSavedShows(in, "Sabun", "5,000");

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
        TrxApp.insert(p);
        String sid = supplier("Sumber");
        Activity in = TrxApp.input(menu, R.id.fabInput1, 1, 1);
        buyOne(in, "Kertas", "4", "0");
        assertEquals(1, num("select count(*) from beliperlengkapan where perlengkapanid = '" + lid + "' and jumperlengkapan = 2000"), 0);
        assertEquals(4, num("select stok from dataperlengkapan"), 0);
        assertEquals(2000, num("select sisa from datasupplier where supplierid = '" + sid + "'"), 0);
        TrxApp.assertSavedShows(in, "Kertas", "2,000");

        buyCart(in);
        assertEquals(5, num("select stok from dataperlengkapan"), 0);
        assertEquals(2500, num("select sisa from datasupplier where supplierid = '" + sid + "'"), 0);
    }

    @Test
    public void buyEquipmentOnlyWhenPremium() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        TrxApp.assertPremiumOnly(menu, 1, 2);

        BillingClient.addTestPurchase(Aplikasi.getSkuBulan());
        TestApp.idle();
        String sid = supplier("Sumber");
        Activity in = TrxApp.input(menu, R.id.fabInput1, 1, 2);
        TrxApp.pick(in.findViewById(R.id.actIdAutoPeople), "Sumber");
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
        TrxApp.assertSavedShows(in, "Laptop", "6,000");
    }
}
