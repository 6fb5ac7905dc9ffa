package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.tabelinfo.TabInfo;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Helpers of the Trx* tests: the screens are driven as a user does, one after the other as a device runs them. */
final class TrxApp {
    private static final Map<Activity, ActivityController<? extends Activity>> CTL = new HashMap<>();

    private TrxApp() {
    }

    static double num(String sql) {
        try (Cursor c = Aplikasi.getDb().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getDouble(0) : Double.NaN;
        }
    }

    /** A row of a table, entered through the app's own table class. */
    static void insert(TabInfo tab) {
        assertTrue(Metode.executeDb(tab.queryInsert()));
    }

    /** The next screen {@code from} opened: as on a device, {@code from} pauses and the new one starts. */
    static Activity next(Activity from) {
        Intent i;
        do {
            i = shadowOf(from).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) shadowOf(from).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        assertNotNull("no screen opened", i);
        shadowOf(from).getNextStartedActivity();
        if (CTL.containsKey(from)) CTL.get(from).pause();
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
            CTL.put(c.get(), c);
            TestApp.idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** {@code child} has finished: its result goes back to {@code parent}, which comes to the front again. */
    static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        if (CTL.containsKey(parent)) CTL.get(parent).resume();
        TestApp.idle();
    }

    /** The user leaves {@code child} with the back button and is on {@code parent} again. */
    static void close(Activity parent, Activity child) {
        child.finish();
        back(parent, child);
    }

    /** Menu: input group button ({@code group} = R.id.fabInput1.., {@code fab} 0..2), then row {@code row} of the sub-menu. */
    static Activity input(ActivityMenu menu, int group, int fab, int row) {
        int[] fabs = {R.id.fab1, R.id.fab2, R.id.fab3};
        menu.findViewById(group).findViewById(fabs[fab]).performClick();
        TestApp.idle();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), row).findViewById(R.id.cvLt).performClick();
        TestApp.idle();
        return next(menu);
    }

    static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps a search field, types {@code search} into its search dialog and picks the first row. */
    static void pick(View field, String search) {
        field.performClick();
        TestApp.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edtCariDS)).setText(search);
        TestApp.idle();
        row(d.findViewById(R.id.rv), 0).findViewById(R.id.L1).performClick();
        TestApp.idle();
    }

    /** All the text a view shows, its children's included. */
    static String text(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) b.append(text(row(rv, i)));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        } else if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            b.append(((TextView) v).getText()).append('|');
        }
        return b.toString();
    }

    /** Unpaid: the menu's input button {@code fab} of group 1, row {@code row}, shows the premium message and opens nothing. */
    static void assertPremiumOnly(ActivityMenu menu, int fab, int row) {
        int[] fabs = {R.id.fab1, R.id.fab2, R.id.fab3};
        menu.findViewById(R.id.fabInput1).findViewById(fabs[fab]).performClick();
        TestApp.idle();
        Dialog sub = ShadowDialog.getLatestDialog();
        row(sub.findViewById(R.id.rv), row).findViewById(R.id.cvLt).performClick();
        TestApp.idle();
        TextView msg = sub.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(menu.getString(R.string.msgPremiumUser), msg.getText().toString());
        assertNull(shadowOf(menu).peekNextStartedActivity());
        sub.dismiss();
    }

    /** The "saved" message's action opens the item screen, which shows {@code shown}; the user goes back. */
    static void assertSavedShows(Activity a, String... shown) {
        TestApp.idle();
        View action = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull("no saved message", action);
        action.performClick();
        TestApp.idle();
        Activity item = next(a);
        String text = text(item.findViewById(android.R.id.content));
        for (String s : shown) assertTrue(text, text.contains(s));
        close(a, item);
    }
}
