package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1-2: the start, the first start (company and its default rows), and the new database. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static int count(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void firstStartCreatesCompanyAndSchema() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        assertFalse(menu.isFinishing());
        SQLiteDatabase db = Aplikasi.getDb();
        assertEquals(1, count(db, "select count(*) from dataperusahaan where namaperusahaan = 'Toko Maju'"));
        assertTrue(count(db, "select count(*) from sqlite_master where type = 'trigger'") > 0);
        assertTrue(count(db, "select count(*) from sqlite_master where type = 'view'") > 0);
        assertTrue(count(db, "select count(*) from datacustomer") >= 1);
        assertTrue(count(db, "select count(*) from kas") >= 1);
        assertEquals("Toko Maju", Aplikasi.getPerusahaan().getTitle().toString());
    }
}
