package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.EntryCashTest.bbu;
import static com.ralnovia.zetaccounting.EntryCashTest.num;
import static com.ralnovia.zetaccounting.EntryCashTest.openInput;
import static com.ralnovia.zetaccounting.EntryCashTest.pick;
import static com.ralnovia.zetaccounting.EntryCashTest.saldo;
import static com.ralnovia.zetaccounting.EntryCashTest.savedItem;
import static com.ralnovia.zetaccounting.EntryCashTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 18 (opening equipment, premium) and 13 (write off damaged equipment). */
@RunWith(RobolectricTestRunner.class)
public class EntryAsetTest {

    @Test
    public void openingEquipmentIsPremiumThenWriteOffDamaged() {
        ActivityMenu menu = TestApp.firstStart("Toko Alat", "Jl. Alat 1");
        // unpaid: the locked row shows the premium message and opens no input
        assertNull(openInput(menu, R.id.fabInput2, R.id.fab1, 1));
        Dialog sub = ShadowDialog.getLatestDialog();
        TextView pesan = sub.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertNotNull("premium message", pesan);
        assertEquals(menu.getString(R.string.msgPremiumUser), pesan.getText().toString());
        assertEquals(0, num("select count(*) from peralatanawal"), 0);

        BillingClient.addTestPurchase(Aplikasi.getSkuBulan());
        TestApp.idle();
        assertTrue(Aplikasi.sudahDibeli());
        Activity in = openInput(menu, R.id.fabInput2, R.id.fab1, 1);
        TestApp.type(in, R.id.tiedtKodeAset, "LPT");
        TestApp.type(in, R.id.tiedtNamaAset, "Laptop");
        TestApp.type(in, R.id.tiedtQAset, "2");
        TestApp.type(in, R.id.tiedtHarsatAset, "5000000");
        TestApp.type(in, R.id.tiedtEstimasiAset, "4000000");
        TestApp.type(in, R.id.tiedtBebanSusutAset, "1000");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(10000000, num("select mawal from peralatanawal where kode = 'LPT'"), 0.001);
        assertEquals(2, num("select stok from dataperalatan where kode = 'LPT'"), 0);
        assertEquals(10000000, bbu(28, "d"), 0.001);
        String item = shown(savedItem(in));
        assertTrue(item, item.contains("Laptop"));

        // job 13: one laptop breaks, the insurance pays 500,000 into cash
        double tunai = saldo(" cash on hand");
        double sisaNilai = num("select estimasi / stok from dataperalatan where kode = 'LPT'");
        Activity rusak = openInput(menu, R.id.fabInput2, R.id.fab3, 3);
        pick(rusak, R.id.actIdAutoItem, "Laptop");
        TestApp.type(rusak, R.id.edtQBebanAset, "1");
        TestApp.type(rusak, R.id.edtAsuransiBebanAset, "500000");
        TestApp.type(rusak, R.id.edtKet1BebanAset, "jatuh");
        TestApp.click(rusak, R.id.btnAdd);
        assertEquals(1, num("select qrusak from bebanperalatanrusak where ket1 = 'jatuh'"), 0);
        assertEquals(1, num("select stok from dataperalatan where kode = 'LPT'"), 0);
        assertEquals(sisaNilai - 500000, num("select jumlah from dataperalatanrusak"), 0.001);
        assertEquals(tunai + 500000, saldo(" cash on hand"), 0.001);
        item = shown(savedItem(rusak));
        assertTrue(item, item.contains("jatuh"));
    }
}
