/*
 * Pushes ad settings into the Firebase test database after the menu is up, then checks the app
 * still works with no ad loaded. It reads the static state on Aplikasi (ia, isNaLoaded,
 * isTimeToShowIa) directly. Then a screen start and the back-press confirmation dialog show that
 * the UI neither waits for nor draws an ad.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Setting.menu.ActivitySetting;
import com.ralnovia.zetaccounting.dialog.DialogKonfirmasi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** With the ad ids sent remotely, the ad stand-in loads nothing and the screens still work. */
@RunWith(RobolectricTestRunner.class)
public class RemoteAdsTest {

    @Test
    public void noAdLoadsAndScreensStillWork() {
        ActivityMenu menu = TestApp.firstStart("Toko Iklan", "Jl. Dahlia 4");
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        // Counters are set as longs and ids as strings; the idle below delivers these value events
        // to the app's listeners.
        root.child("isshowia").setTestValue(1L);
        root.child("maxact").setTestValue(0L);
        root.child("detikjeda").setTestValue(0L);
        root.child("appid44").setTestValue("app-id");
        root.child("iaid44").setTestValue("ia-id");
        root.child("naid44").setTestValue("na-id");
        TestApp.idle();

        // The interstitial object exists but has not loaded, and showing it is not due.
        assertNotNull(Aplikasi.ia);
        assertFalse(Aplikasi.ia.isLoaded());
        assertFalse(Aplikasi.isNaLoaded);
        assertFalse(Aplikasi.isTimeToShowIa());

        // a screen start goes through TampilAds: no interstitial, the screen opens at once
        Activity setting = TestApp.setting(menu);
        assertTrue(setting instanceof ActivitySetting);

        // a dialog with a native-ad slot shows without an ad, and its buttons work
        menu.onBackPressed();
        TestApp.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DialogKonfirmasi && d.isShowing());
        // The native-ad slot flDK stays empty.
        assertEquals(0, ((FrameLayout) d.findViewById(R.id.flDK)).getChildCount());
        TestApp.tap(d.findViewById(R.id.btnCancel));
        assertFalse(d.isShowing());
        // Cancel closes the dialog and keeps the menu running.
        assertFalse(menu.isFinishing());
    }
}
