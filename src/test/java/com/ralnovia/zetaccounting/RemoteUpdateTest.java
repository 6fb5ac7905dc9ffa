/*
 * Checks the update prompt driven by the remote "ver" key. setVer writes the key into the Firebase
 * test database and idles so the menu's listener runs. A version equal to BuildConfig.VERSION_CODE
 * must not show the confirmation dialog; one above it must. The dialog's OK button opens the store
 * listing for this package and closes the dialog.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.dialog.DialogKonfirmasi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A newer remote version (Firebase stand-in) prompts for an update on the menu. */
@RunWith(RobolectricTestRunner.class)
public class RemoteUpdateTest {

    private static void setVer(long ver) {
        // The value is written as a long, and the idle delivers the change; without it the dialog
        // check would run before the listener.
        FirebaseDatabase.getInstance().getReference().child("ver").setTestValue(ver);
        TestApp.idle();
    }

    @Test
    public void newerVersionShowsUpdatePrompt() {
        ActivityMenu menu = TestApp.firstStart("Toko Versi", "Jl. Kenanga 3");

        setVer(BuildConfig.VERSION_CODE);
        // An equal version is not newer, so only a value above VERSION_CODE prompts.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogKonfirmasi);

        setVer(BuildConfig.VERSION_CODE + 1);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DialogKonfirmasi && d.isShowing());
        assertEquals(menu.getString(R.string.capUpdateTersedia), ((TextView) d.findViewById(R.id.tvJudulDK)).getText().toString());

        TestApp.tap(d.findViewById(R.id.btnOk));
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The URI uses the market: scheme with this app's own package name.
        assertEquals("market://details?id=" + menu.getPackageName(), store.getDataString());
        assertFalse(d.isShowing());
    }
}
