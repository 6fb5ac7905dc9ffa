package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.BooksApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Setting.kelolatoko.ActKelolaToko;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 41: manage shops (premium): list, switch, delete. */
@RunWith(RobolectricTestRunner.class)
public class BooksShopsTest {

    /** A shop's row on the manage screen, then an option of its menu ("Use " or "Delete"). */
    private static void pilih(Activity kelola, String toko, String opsi) {
        clickRow(kelola, R.id.rv, toko);
        clickRow((RecyclerView) dialogWith(R.id.llTitle).findViewById(R.id.rv), opsi);
    }

    @Test
    public void listsSwitchesAndDeletesShopsOnlyWhenPaid() throws Exception {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        produk("P1", 1000, 10);

        // unpaid: the premium message, no screen
        Activity setting = setting(menu);
        clickRow(setting, R.id.rv, "Manage stores");
        assertNull(shadowOf(setting).getNextStartedActivity());
        assertTrue(shows(setting.getWindow().getDecorView(), setting.getString(R.string.msgPremiumUser)));

        // paid: closing the books while keeping them gives a second shop
        beli();
        String lama = Aplikasi.getPerusahaan().getId();
        detikBaru();
        clickRow(setting, R.id.rv, "Close books");
        tutupBuku(TestApp.next(setting), R.id.llDbKosong);
        String baru = Aplikasi.getPerusahaan().getId();
        String namaLama = one("select namaperusahaan from dataperusahaan where idperusahaan = '" + lama + "'");

        clickRow(setting, R.id.rv, "Manage stores");
        Activity kelola = TestApp.next(setting);
        assertTrue(kelola instanceof ActKelolaToko);
        RecyclerView rv = kelola.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Toko Maju", kelola.getTitle().toString());

        // switch to the old books
        pilih(kelola, namaLama, "Use ");
        assertEquals(lama, Aplikasi.getPerusahaan().getId());
        assertEquals(lama, one("select isiString from properti where lineid = 1"));
        assertEquals(namaLama, kelola.getTitle().toString());

        // delete the other shop with its data
        pilih(kelola, "Toko Maju", "Delete");
        dialogWith(R.id.tvPesanDK).findViewById(R.id.btnOk).performClick();
        TestApp.idle();
        assertEquals("1", one("select count(*) from dataperusahaan"));
        assertEquals("0", one("select count(*) from kas where idperusahaan = '" + baru + "'"));
        assertEquals("1", one("select count(*) from dataproduk where idperusahaan = '" + lama + "'"));
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
