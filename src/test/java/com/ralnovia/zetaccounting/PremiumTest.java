/*
 * Opens the premium screen from the settings and checks that its buttons follow
 * Aplikasi.sudahDibeli. Both offers stay enabled while nothing is paid, even after a purchase flow
 * that ended unpaid, until TestApp.payOnResume marks the purchase. A second opening then has the
 * monthly button disabled.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.billing.ActiviyBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The premium screen through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /** Settings (menu icon), then its premium row. */
    private static Activity openBilling(ActivityMenu menu) {
        // The path goes through the settings screen and its premium row, and the test fails unless
        // the next activity is ActiviyBilling.
        Activity setting = TestApp.setting(menu);
        TestApp.tapSetting(setting, R.string.capPremiumUser);
        Activity billing = TestApp.next(setting);
        assertEquals(ActiviyBilling.class, billing.getClass());
        return billing;
    }

    @Test
    public void unpaidThenPurchaseOnResume() {
        ActivityMenu menu = TestApp.firstStart("Toko Premium", "Jl. Melati 2");
        Activity billing = openBilling(menu);
        View bulan = billing.findViewById(R.id.btnBulanan);

        assertFalse(Aplikasi.sudahDibeli());
        assertTrue(bulan.isEnabled());
        assertTrue(billing.findViewById(R.id.btnTahunan).isEnabled());

        // the purchase flow starts; the stand-in's user leaves it unpaid
        TestApp.tap(bulan);
        assertFalse(Aplikasi.sudahDibeli());
        assertTrue(bulan.isEnabled());

        TestApp.payOnResume(billing);
        assertTrue(Aplikasi.sudahDibeli());

        // opened again, the premium screen offers no purchase
        assertFalse(openBilling(menu).findViewById(R.id.btnBulanan).isEnabled());
    }
}
