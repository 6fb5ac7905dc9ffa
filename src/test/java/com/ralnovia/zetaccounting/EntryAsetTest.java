/*
 * Checks that the opening-equipment row is locked until payment. After payment, saving two laptops
 * records their total value and stock. Writing one off as damaged then lowers the stock, stores
 * the remaining value less the insurance payout, and adds the payout to cash.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.bbu;
import static com.ralnovia.zetaccounting.TestDb.num;
import static com.ralnovia.zetaccounting.TestDb.saldo;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening equipment (premium) and writing off damaged equipment. */
@RunWith(RobolectricTestRunner.class)
public class EntryAsetTest {

    @Test
    public void openingEquipmentIsPremiumThenWriteOffDamaged() {
        ActivityMenu menu = TestApp.firstStart("Toko Alat", "Jl. Alat 1");
        // unpaid: the locked row shows the premium message and opens no input
        TestApp.assertPremiumOnly(menu, R.id.fabInput2, R.id.fab1, 1);
        assertEquals(0, num("select count(*) from peralatanawal"), 0);

        TestApp.pay();
        Activity in = TestApp.peralatan(menu, "LPT", "Laptop", "2", "5000000", "4000000", "1000");
        // A quantity of 2 at 5,000,000 each gives the 10,000,000 opening value checked here and in
        // bbu(28, "d").
        assertEquals(10000000, num("select mawal from peralatanawal where kode = 'LPT'"), 0.001);
        assertEquals(2, num("select stok from dataperalatan where kode = 'LPT'"), 0);
        assertEquals(10000000, bbu(28, "d"), 0.001);
        TestApp.assertSavedShows(in, "Laptop");

        // one laptop breaks, the insurance pays 500,000 into cash
        double tunai = saldo(" cash on hand");
        // The per-unit value is read before the write-off. The damaged row's amount must equal
        // that value less the 500,000 payout, and stock drops from 2 to 1.
        double sisaNilai = num("select estimasi / stok from dataperalatan where kode = 'LPT'");
        Activity rusak = TestApp.peralatanRusak(menu, "Laptop", "1", "500000", "jatuh");
        assertEquals(1, num("select qrusak from bebanperalatanrusak where ket1 = 'jatuh'"), 0);
        assertEquals(1, num("select stok from dataperalatan where kode = 'LPT'"), 0);
        assertEquals(sisaNilai - 500000, num("select jumlah from dataperalatanrusak"), 0.001);
        assertEquals(tunai + 500000, saldo(" cash on hand"), 0.001);
        TestApp.assertSavedShows(rusak, "jatuh");
    }
}
