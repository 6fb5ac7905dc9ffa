/*
 * Tests the manage-shops screen. Unpaid, its setting entry only shows the premium message. After
 * paying, closing the books while keeping them gives a second company. The screen then lists both,
 * switches the current company to the old one, and deletes the other together with its rows.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.str;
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

/** Manage shops (premium): list, switch, delete. */
@RunWith(RobolectricTestRunner.class)
public class BooksShopsTest {

    /** A shop's row on the manage screen, then an option of its menu ("Use " or "Delete"). */
    private static void pilih(Activity kelola, String toko, String opsi) {
        // Tapping a shop's row opens a menu dialog; the option is then tapped in that dialog's
        // list.
        TestApp.clickRow(kelola, R.id.rv, toko);
        TestApp.clickRow((RecyclerView) TestApp.dialogWith(R.id.llTitle).findViewById(R.id.rv), opsi);
    }

    @Test
    public void listsSwitchesAndDeletesShopsOnlyWhenPaid() throws Exception {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        // The product gives the old company data whose survival is checked after the delete.
        TestDb.produk("P1", "P1", 1000, 0, 10);

        // unpaid: the premium message, no screen
        Activity setting = TestApp.setting(menu);
        TestApp.tapSetting(setting, R.string.capKelolaToko);
        assertNull(shadowOf(setting).getNextStartedActivity());
        assertTrue(TestApp.shows(setting.getWindow().getDecorView(), setting.getString(R.string.msgPremiumUser)));

        // paid: closing the books while keeping them gives a second shop
        TestApp.pay();
        String lama = Aplikasi.getPerusahaan().getId();
        TestDb.detikBaru();
        TestApp.tapSetting(setting, R.string.capTutupPembukuan);
        TestApp.tutupBuku(TestApp.next(setting), R.id.llDbKosong);
        String baru = Aplikasi.getPerusahaan().getId();
        // The old name is read from the database because closing renames the kept books.
        String namaLama = str("select namaperusahaan from dataperusahaan where idperusahaan = '" + lama + "'");

        TestApp.tapSetting(setting, R.string.capKelolaToko);
        Activity kelola = TestApp.next(setting);
        assertTrue(kelola instanceof ActKelolaToko);
        RecyclerView rv = kelola.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The screen title names the current shop.
        assertEquals("Toko Maju", kelola.getTitle().toString());

        // switch to the old books
        pilih(kelola, namaLama, "Use ");
        assertEquals(lama, Aplikasi.getPerusahaan().getId());
        // properti row 1 holds the current company id, so switching also updates the stored
        // choice.
        assertEquals(lama, str("select isiString from properti where lineid = 1"));
        assertEquals(namaLama, kelola.getTitle().toString());

        // delete the other shop with its data
        pilih(kelola, "Toko Maju", "Delete");
        // Deleting asks for confirmation first.
        TestApp.tap(TestApp.dialogWith(R.id.tvPesanDK).findViewById(R.id.btnOk));
        assertEquals("1", str("select count(*) from dataperusahaan"));
        // The deleted company's cash rows go with it, while the kept company's product stays.
        assertEquals("0", str("select count(*) from kas where idperusahaan = '" + baru + "'"));
        assertEquals("1", str("select count(*) from dataproduk where idperusahaan = '" + lama + "'"));
        // The same adapter reports one item, so the list was refreshed in place.
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
