/*
 * Checks the contact screen by seeding phone, email and chat-link values in the remote database,
 * reaching the screen through the settings list, and reading back the intent each button click
 * starts. The phone value feeds both the messaging-app link and the SMS link. The email value
 * becomes the recipient array of a send intent wrapped in a chooser. The chat link is passed
 * through unchanged with no package set.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contact us; each button sends its intent to the addresses the remote database holds. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * Clicks one button and returns the intent it started, or null when the click started nothing.
     * Each call takes one entry from the shadow's queue of started activities, so every click must
     * be read before the next one.
     */
    private static Intent clickFor(Activity a, int id) {
        TestApp.click(a, id);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void eachButtonSendsItsIntent() {
        // The values are seeded before the menu and the contact screen are opened, so they are in
        // place whenever the screen reads them.
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        root.child("cs_nohp").setTestValue("628123");
        root.child("cs_email").setTestValue("cs@example.com");
        root.child("cs_telegram").setTestValue("https://t.me/zet");
        ActivityMenu menu = TestApp.firstStart("Toko Kontak", "Jl. Anggrek 5");

        // settings (menu icon) → the "Contact us" row
        Activity setting = TestApp.setting(menu);
        TestApp.tapSetting(setting, R.string.capHubungiKami);
        Activity cu = TestApp.next(setting);

        // WhatsApp opens only when it is installed
        assertNull(clickFor(cu, R.id.llWaCu));
        PackageInfo wa = new PackageInfo();
        wa.packageName = "com.whatsapp";
        shadowOf(cu.getPackageManager()).installPackage(wa);
        Intent i = clickFor(cu, R.id.llWaCu);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=628123", i.getDataString());

        i = clickFor(cu, R.id.llSmsCu);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("sms:628123", i.getDataString());

        i = clickFor(cu, R.id.llEmailCu);
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        Intent mail = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"cs@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        i = clickFor(cu, R.id.llTelegramCu);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://t.me/zet", i.getDataString());
        assertNull(i.getPackage());
    }
}
