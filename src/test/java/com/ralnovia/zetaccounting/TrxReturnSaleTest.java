package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.num;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A sales return (premium), single and with the cart, from the menu's return button. */
@RunWith(RobolectricTestRunner.class)
public class TrxReturnSaleTest {
    /** Cart of a return: the person, one tap on the first item (its return dialog, ok), the cart, the finish screen with the refund. */
    static void returnCart(Activity in, String people, String refund) {
        TestApp.cart(in, true);
        View frag = in.findViewById(R.id.fragLayInput);
        TestApp.pick(frag.findViewById(R.id.actIdAutoPeople), people);
        TestApp.tap(TestApp.row(frag.findViewById(R.id.rv), 0).findViewById(R.id.llJual2Lv));
        Dialog d = ShadowDialog.getLatestDialog();
        TestApp.tap(d.findViewById(R.id.btnOk));
        TestApp.tap(frag.findViewById(R.id.tvQKeranjangRetur2));
        Activity cart = TestApp.next(in);
        TestApp.checkout(in, cart, null, refund);
    }

    /** Single form of a return: person, item of an earlier transaction, quantity, saved. */
    static void returnOne(Activity in, String people, String item, String q) {
        TestApp.cart(in, false);
        TestApp.pick(in.findViewById(R.id.actIdAutoPeople), people);
        TestApp.pick(in.findViewById(R.id.actIdAutoItem), item);
        ((TextInputLayout) in.findViewById(R.id.tilQRetur)).getEditText().setText(q);
        TestApp.click(in, R.id.btnAdd);
    }

    @Test
    public void returnSaleOnlyWhenPremium() {
        ActivityMenu menu = TestApp.firstStart("Toko", "Jl. 1");
        String pid = TestDb.produk("P1", "Sabun", 1000, 1500, 10);
        String cid = TestDb.customer("Budi", "");
        TabJualProduk j = new TabJualProduk(Aplikasi.getInstance());
        j.customerid.setValueDb(cid);
        j.produkid.setValueDb(pid);
        j.qproduk.setValueDb("2");
        j.jumproduk.setValueDb("3000");
        j.mjualproduk.setValueDb("2000");
        j.jenis.setValueDb("Eceran");
        j.idkas.setValueDb(GetId.item(" cash on hand"));
        TestDb.insert(j);
        TestApp.assertPremiumOnly(menu, R.id.fabInput1, R.id.fab3, 0);

        TestApp.pay();
        double kas = num("select k from kas");
        Activity in = TestApp.input(menu, R.id.fabInput1, R.id.fab3, 0);
        // a quantity typed before the item is chosen waits for the item's price
        TestApp.cart(in, false);
        ((TextInputLayout) in.findViewById(R.id.tilQRetur)).getEditText().setText("1");
        returnOne(in, "Budi", "P1", "1");
        assertEquals(1, num("select count(*) from returjual where q = 1 and jumlah = 1500"), 0);
        assertEquals(9, num("select stok from dataproduk"), 0);
        assertEquals(1500, num("select sisa from datacustomer where customerid = '" + cid + "'"), 0);
        assertEquals(1500, num("select sum(returjual) from data1"), 0);

        TestApp.assertSavedShows(in, "Sabun", "1,500");

        returnCart(in, "Budi", "1500");
        assertEquals(2, num("select count(*) from returjual"), 0);
        assertEquals(10, num("select stok from dataproduk"), 0);
        assertEquals(kas + 1500, num("select k from kas"), 0);
        assertEquals(1500, num("select sisa from datacustomer where customerid = '" + cid + "'"), 0);
    }
}
