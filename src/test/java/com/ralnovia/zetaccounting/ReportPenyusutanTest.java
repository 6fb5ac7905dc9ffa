/*
 * Checks that daily equipment depreciation is posted when the menu activity starts again, not when
 * the equipment is saved. It then follows that depreciation from the profit and loss report down
 * to a single day. penyusutan summarises the depreciation table as its row count and total. That
 * reads 0 0 right after the purchase and one row per elapsed day after the restart. The report's
 * depreciation line opens a day list, a day opens the equipment behind it, and a breakage on the
 * first day appears in that list's broken-asset total.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.report.PenyusutanAsetHarian.ActItemPenyusutan;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** Daily depreciation of equipment bought three days ago, posted when the app opens, and its views. */
@RunWith(RobolectricTestRunner.class)
public class ReportPenyusutanTest {
    private static String penyusutan() {
        // Returns count and whole sum separated by a space; the first assertion shows an empty
        // table reads as 0 0.
        try (Cursor c = Aplikasi.getDb().rawQuery("select count(*), sum(jumlah) from penyusutanperalatan", null)) {
            c.moveToFirst();
            return c.getInt(0) + " " + c.getLong(1);
        }
    }

    @Test
    public void depreciationPostedOnOpen() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "");
        TestDb.peralatan(MetStr.getDateForDb(MetDate.tgl(new Date(), -3)), "Oven", 1, 1000000, 10000, 1000000); // bought 3 days ago, 10,000 a day
        assertEquals("0 0", penyusutan());

        TestApp.controller(menu).pause().stop().destroy(); // the app is closed and opened again
        menu = TestApp.start(ActivityMenu.class, new Intent());
        // Three days at 10,000 each give three rows totalling 30,000.
        assertEquals("3 30000", penyusutan());

        TestApp.fab(menu, R.id.fabRepor1, R.id.fab1); // profit and loss: its depreciation line opens the daily list
        Activity lr = TestApp.next(menu);
        ViewGroup ll = lr.findViewById(R.id.llLr);
        String cap = lr.getString(R.string.capBebanPenyusutan);
        assertEquals(30000, TestApp.amount(TestApp.lines(ll), cap), 0);
        View line = null;
        // Scans the report's children for the one whose text begins with the depreciation caption
        // followed by the | cell separator.
        for (int i = 0; line == null; i++) if (TestApp.text(ll.getChildAt(i)).startsWith(cap + "|")) line = ll.getChildAt(i);
        TestApp.tap(line);
        Activity tab = TestApp.next(lr);
        assertEquals("30,000", ((TextView) tab.findViewById(R.id.tvJumPenyusutanAset)).getText().toString());
        RecyclerView rv = tab.findViewById(R.id.rv);
        // One row per depreciation day, each of 10,000.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(TestApp.lines(rv), TestApp.lines(rv).contains("|10,000|"));

        TestApp.tap(TestApp.row(rv, 0).findViewById(R.id.rlCv3C)); // one day: the equipment behind it
        Activity hari = TestApp.next(tab);
        assertTrue(hari instanceof ActItemPenyusutan);
        assertEquals("10,000", ((TextView) hari.findViewById(R.id.tvJumPenyusutanHarian)).getText().toString());
        assertTrue(TestApp.text(hari.findViewById(R.id.rvPenyusutanHarian)).contains("Oven"));

        TestDb.rusak(TestDb.str("select min(tgl) from penyusutanperalatan"), "Oven"); // broken on its first depreciation day
        TestApp.close(tab, hari);
        TestApp.close(lr, tab);
        TestApp.tap(line);
        tab = TestApp.next(lr);
        // The breakage keeps all three day rows; the broken-asset total shows the stored breakage
        // sum in money format.
        assertEquals(3, ((RecyclerView) tab.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(LocalDecimal.valueOf(TestDb.num("select sum(jumlah) from dataperalatanrusak")).getFormatUangAkt(),
                ((TextView) tab.findViewById(R.id.tvJumRusakAset)).getText().toString());
    }
}
