package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.billing.ActiviyBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 43: the premium screen through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /** Settings (menu icon), then its premium row. */
    private static ActivityController<ActiviyBilling> openBilling(ActivityMenu menu) {
        TestApp.click(menu, R.id.tvMenuToolbar);
        Activity setting = TestApp.next(menu);
        RecyclerView rv = setting.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        String premium = setting.getString(R.string.capPremiumUser);
        for (int k = 0; k < rv.getChildCount(); k++) {
            View row = rv.getChildAt(k);
            if (premium.equals(((TextView) row.findViewById(R.id.tvCapSetting)).getText().toString())) row.performClick();
        }
        TestApp.idle();
        Intent i = shadowOf(setting).getNextStartedActivity();
        assertEquals(ActiviyBilling.class.getName(), i.getComponent().getClassName());
        ActivityController<ActiviyBilling> c = Robolectric.buildActivity(ActiviyBilling.class, i).setup();
        TestApp.idle();
        return c;
    }

    @Test
    public void unpaidThenPurchaseOnResume() {
        ActivityMenu menu = TestApp.firstStart("Toko Premium", "Jl. Melati 2");
        ActivityController<ActiviyBilling> c = openBilling(menu);
        ActiviyBilling billing = c.get();
        View bulan = billing.findViewById(R.id.btnBulanan);

        assertFalse(Aplikasi.sudahDibeli());
        assertTrue(bulan.isEnabled());
        assertTrue(billing.findViewById(R.id.btnTahunan).isEnabled());

        // the purchase flow starts; the stand-in's user leaves it unpaid
        bulan.performClick();
        TestApp.idle();
        assertFalse(Aplikasi.sudahDibeli());
        assertTrue(bulan.isEnabled());

        BillingClient.addTestPurchase(Aplikasi.getSkuBulan());
        c.pause().resume();
        TestApp.idle();
        assertTrue(Aplikasi.sudahDibeli());

        // opened again, the premium screen offers no purchase
        assertFalse(openBilling(menu).get().findViewById(R.id.btnBulanan).isEnabled());
    }
}
