/*
 * Opens the settings screen from the menu and taps each row. For every row it records which
 * activity was started, or null when none was. The shop-management row opens its screen only after
 * payment, so the screen is started again after TestApp.pay. The checks also cover the
 * recalculation confirm-and-toast path and the hidden query screen reached by ten toolbar taps.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Setting.ActivityDbBaru;
import com.ralnovia.zetaccounting.Setting.ActivityInfoPerusahaan;
import com.ralnovia.zetaccounting.Setting.autoexport.ActSetAutoExport;
import com.ralnovia.zetaccounting.Setting.kelolatoko.ActKelolaToko;
import com.ralnovia.zetaccounting.Setting.menu.ActivitySetting;
import com.ralnovia.zetaccounting.activityutama.ActivityHubungiKami;
import com.ralnovia.zetaccounting.billing.ActiviyBilling;
import com.ralnovia.zetaccounting.userquery.ActQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the menu's toolbar icon: each item reaches its screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /** Clicks the settings row captioned {@code cap}; returns the class of the screen it started, or null. */
    private static String tap(ActivitySetting setting, int cap) {
        // getNextStartedActivity takes the intent off the started queue, so each call sees only
        // what its own tap started.
        TestApp.tapSetting(setting, cap);
        Intent next = shadowOf(setting).getNextStartedActivity();
        // Null means the row did something on the same screen, such as a message or a dialog,
        // instead of starting an activity.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachItemReachesItsScreen() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        ActivitySetting setting = (ActivitySetting) TestApp.setting(menu);

        // The premium row opens billing whether or not the user has paid; the last line checks
        // that again after payment.
        assertEquals(ActiviyBilling.class.getName(), tap(setting, R.string.capPremiumUser));
        assertEquals(ActSetAutoExport.class.getName(), tap(setting, R.string.capAutoExport));
        assertEquals(ActivityDbBaru.class.getName(), tap(setting, R.string.capTutupPembukuan));
        assertEquals(ActivityHubungiKami.class.getName(), tap(setting, R.string.capHubungiKami));
        assertEquals(ActivityInfoPerusahaan.class.getName(), tap(setting, R.string.capInfoUsaha));
        // unpaid: managing shops shows the premium message instead
        assertNull(tap(setting, R.string.capKelolaToko));

        // recalculation asks first, then reports it is done
        assertNull(tap(setting, R.string.capRekalkulasi));
        // The confirmation is the most recent dialog, so nothing else may open a dialog between
        // the tap and this read.
        Dialog konfirmasi = ShadowDialog.getLatestDialog();
        TestApp.tap(konfirmasi.findViewById(R.id.btnOk));
        assertEquals(setting.getString(R.string.msgRekalkulasiSelesai), ShadowToast.getTextOfLatestToast());

        // ten taps on the toolbar open the query screen
        for (int i = 0; i < 10; i++) setting.findViewById(R.id.toolbarAct).performClick();
        // Read straight from the shadow, because the helper tap clicks a row rather than the
        // toolbar.
        assertEquals(ActQuery.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        // After payment a fresh settings screen is started, because the old one was built while
        // unpaid.
        TestApp.pay();
        setting = TestApp.start(ActivitySetting.class, new Intent());
        assertTrue(Aplikasi.sudahDibeli());
        // Now paid, the same row that returned null above starts the shop-management screen.
        assertEquals(ActKelolaToko.class.getName(), tap(setting, R.string.capKelolaToko));
        assertEquals(ActiviyBilling.class.getName(), tap(setting, R.string.capPremiumUser));
    }
}
