package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.num;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.tabelinfo.item.TabBeliProduk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A purchase return (premium), single and with the cart, from the menu's return button. */
@RunWith(RobolectricTestRunner.class)
public class TrxReturnPurchaseTest {
    @Test
    public void returnPurchaseOnlyWhenPremium() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        String pid = TestDb.produk("P1", "Sabun", 1000, 1500, 10);
        String sid = TestDb.supplier("Sumber", "");
        TabBeliProduk b = new TabBeliProduk(Aplikasi.getInstance());
        b.supplierid.setValueDb(sid);
        b.produkid.setValueDb(pid);
        b.qproduk.setValueDb("5");
        b.jumproduk.setValueDb("5000");
        b.idkas.setValueDb(GetId.item(" cash on hand"));
        TestDb.insert(b);
        TestApp.assertPremiumOnly(menu, R.id.fabInput1, R.id.fab3, 1);

        TestApp.pay(Aplikasi.getSkuTahun());
        double kas = num("select d from kas");
        Activity in = TestApp.input(menu, R.id.fabInput1, R.id.fab3, 1);
        TrxReturnSaleTest.returnOne(in, "Sumber", "P1", "1");
        assertEquals(1, num("select count(*) from returbeliproduk where q = 1 and jumlah = 1000"), 0);
        assertEquals(14, num("select stok from dataproduk"), 0);
        assertEquals(4000, num("select sisa from datasupplier where supplierid = '" + sid + "'"), 0);
        assertEquals(1000, num("select sum(returbeliproduk) from data1"), 0);

        TestApp.assertSavedShows(in, "Sabun", "1,000");

        TrxReturnSaleTest.returnCart(in, "Sumber", "1000");
        assertEquals(2, num("select count(*) from returbeliproduk"), 0);
        assertEquals(13, num("select stok from dataproduk"), 0);
        assertEquals(kas + 1000, num("select d from kas"), 0);
        assertEquals(4000, num("select sisa from datasupplier where supplierid = '" + sid + "'"), 0);
    }
}
