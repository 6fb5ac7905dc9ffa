package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.database.FirebaseDatabase;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.userquery.ActActivationCode;
import com.ralnovia.zetaccounting.userquery.ActQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 46: run SQL behind its activation code, and the code generator; a wrong code runs nothing. */
@RunWith(RobolectricTestRunner.class)
public class QueryTest {

    private static int customers() {
        try (Cursor c = Aplikasi.getDb().rawQuery("select count(*) from datacustomer", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static Activity settings(ActivityMenu menu) {
        TestApp.click(menu, R.id.tvMenuToolbar);
        return TestApp.next(menu);
    }

    private static void tapToolbar(Activity a, int times) {
        for (int k = 0; k < times; k++) a.findViewById(R.id.toolbarAct).performClick();
        TestApp.idle();
    }

    @Test
    public void wrongCodeRunsNothing() {
        ActivityMenu menu = TestApp.firstStart("Toko Query", "Jl. Cempaka 6");
        int before = customers();

        // ten taps on the settings title open the SQL screen
        Activity setting = settings(menu);
        tapToolbar(setting, 10);
        Activity query = TestApp.next(setting);
        assertTrue(query instanceof ActQuery);
        assertFalse(((TextView) query.findViewById(R.id.tvIdRequest)).getText().toString().isEmpty());

        TestApp.type(query, R.id.edtActivationCode, "WRONG-CODE");
        TestApp.type(query, R.id.edtQuery, "delete from datacustomer");
        TestApp.click(query, R.id.btnExecute);
        assertEquals("Activation code is Mismatch", ShadowToast.getTextOfLatestToast());
        assertEquals(before, customers());
        assertFalse(query.isFinishing());
    }

    @Test
    public void codeGeneratorOpensOnlyForPremiumAndRefusesWrongPassword() {
        FirebaseDatabase.getInstance().getReference().child("appid44").setTestValue("app-id");
        ActivityMenu menu = TestApp.firstStart("Toko Kode", "Jl. Teratai 7");
        BillingClient.addTestPurchase(Aplikasi.getSkuTahun());
        TestApp.idle();
        assertTrue(Aplikasi.sudahDibeli());

        // premium screen (settings row, last once purchased); a long press on its title arms the
        // generator, 25 taps open it
        Activity setting = settings(menu);
        RecyclerView rv = setting.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        for (int k = 0; k < rv.getChildCount(); k++) {
            View row = rv.getChildAt(k);
            if (setting.getString(R.string.capPremiumUser).equals(((TextView) row.findViewById(R.id.tvCapSetting)).getText().toString())) row.performClick();
        }
        TestApp.idle();
        Activity billing = TestApp.next(setting);
        billing.findViewById(R.id.toolbarAct).performLongClick();
        tapToolbar(billing, 25);
        Activity gen = TestApp.next(billing);
        assertTrue(gen instanceof ActActivationCode);

        TestApp.type(gen, R.id.edtIdRequest, "1-1");
        TestApp.type(gen, R.id.edtPassword, "not-the-password");
        TestApp.click(gen, R.id.btnExecute);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) gen.findViewById(R.id.tvActivationCode)).getText().toString());
    }
}
