/*
 * Tests two hidden screens that open after repeated toolbar taps: the SQL runner behind settings,
 * and the activation-code generator behind the premium screen. Each test feeds in a wrong secret
 * and asserts only the refusal. For SQL the proof is an unchanged customer count read through
 * TestDb.num; for the generator it is an empty code field.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.num;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.userquery.ActActivationCode;
import com.ralnovia.zetaccounting.userquery.ActQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Run SQL behind its activation code, and the code generator; a wrong code runs nothing. */
@RunWith(RobolectricTestRunner.class)
public class QueryTest {

    private static void tapToolbar(Activity a, int times) {
        // All taps are made before one idle, and TestApp.next then picks up whatever activity the
        // last tap started.
        for (int k = 0; k < times; k++) a.findViewById(R.id.toolbarAct).performClick();
        TestApp.idle();
    }

    @Test
    public void wrongCodeRunsNothing() {
        ActivityMenu menu = TestApp.firstStart("Toko Query", "Jl. Cempaka 6");
        // The count is read before and after, so a delete that wrongly ran would show as a changed
        // number.
        double before = num("select count(*) from datacustomer");

        // ten taps on the settings title open the SQL screen
        Activity setting = TestApp.setting(menu);
        tapToolbar(setting, 10);
        Activity query = TestApp.next(setting);
        assertTrue(query instanceof ActQuery);
        // The request id field is already filled when the screen opens.
        assertFalse(((TextView) query.findViewById(R.id.tvIdRequest)).getText().toString().isEmpty());

        TestApp.type(query, R.id.edtActivationCode, "WRONG-CODE");
        TestApp.type(query, R.id.edtQuery, "delete from datacustomer");
        TestApp.click(query, R.id.btnExecute);
        // The mismatch toast text is matched exactly.
        assertEquals("Activation code is Mismatch", ShadowToast.getTextOfLatestToast());
        assertEquals(before, num("select count(*) from datacustomer"), 0);
        // The screen stays open after the refusal, so the user can try again.
        assertFalse(query.isFinishing());
    }

    @Test
    public void codeGeneratorOpensOnlyForPremiumAndRefusesWrongPassword() {
        // The remote key is given a value before firstStart, so it is already there when the app
        // starts.
        FirebaseDatabase.getInstance().getReference().child("appid44").setTestValue("app-id");
        ActivityMenu menu = TestApp.firstStart("Toko Kode", "Jl. Teratai 7");
        // Buys the yearly SKU, because the generator must open only for premium users.
        TestApp.pay(Aplikasi.getSkuTahun());

        // premium screen (settings row, last once purchased); a long press on its title arms the
        // generator, 25 taps open it
        Activity setting = TestApp.setting(menu);
        TestApp.tapSetting(setting, R.string.capPremiumUser);
        Activity billing = TestApp.next(setting);
        // The long press comes before the 25 taps, as the generator has to be armed first.
        billing.findViewById(R.id.toolbarAct).performLongClick();
        tapToolbar(billing, 25);
        Activity gen = TestApp.next(billing);
        assertTrue(gen instanceof ActActivationCode);

        TestApp.type(gen, R.id.edtIdRequest, "1-1");
        TestApp.type(gen, R.id.edtPassword, "not-the-password");
        TestApp.click(gen, R.id.btnExecute);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // A wrong password produces no code; the field stays empty.
        assertEquals("", ((TextView) gen.findViewById(R.id.tvActivationCode)).getText().toString());
    }
}
