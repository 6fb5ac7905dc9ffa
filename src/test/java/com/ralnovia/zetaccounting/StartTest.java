/*
 * Runs the first start with a company name and address, then queries the database directly. It
 * checks the company row, that triggers and views exist, at least one default customer and cash
 * row, and that the app reports the company as its title.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.num;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, the first start (company and its default rows), and the new database. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartCreatesCompanyAndSchema() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        assertFalse(menu.isFinishing());
        assertEquals(1, num("select count(*) from dataperusahaan where namaperusahaan = 'Toko Maju'"), 0);
        // sqlite_master lists the schema objects, so a count above zero shows that triggers and
        // views were created.
        assertTrue(num("select count(*) from sqlite_master where type = 'trigger'") > 0);
        assertTrue(num("select count(*) from sqlite_master where type = 'view'") > 0);
        assertTrue(num("select count(*) from datacustomer") >= 1);
        assertTrue(num("select count(*) from kas") >= 1);
        assertEquals("Toko Maju", Aplikasi.getPerusahaan().getTitle().toString());
    }
}
