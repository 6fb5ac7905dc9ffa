package com.ralnovia.zetaccounting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Drives the app as a user would: its screens, started as the app starts them. */
public final class TestApp {
    private TestApp() {
    }

    /** Background tasks (AsyncTask) run at once on the calling thread, so each step ends settled. */
    public static void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c.get();
    }

    /** The next screen that {@code from} started (skipping permission requests), now started. */
    public static Activity next(Activity from) {
        Intent i;
        do {
            i = shadowOf(from).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        if (i == null) return null;
        try {
            return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** First start: the menu opens the company screen; the company is saved and the menu comes back. */
    public static ActivityMenu firstStart(String nama, String alamat) {
        runTasksInline();
        ActivityMenu menu = start(ActivityMenu.class, new Intent());
        Activity info = next(menu);
        type(info, R.id.edtNamaUsaha, nama);
        type(info, R.id.edtAlamatUsaha, alamat);
        click(info, R.id.btnSaveUsaha);
        shadowOf(menu).receiveResult(new Intent(menu, info.getClass()), shadowOf(info).getResultCode(),
                shadowOf(info).getResultIntent());
        idle();
        return menu;
    }
}
