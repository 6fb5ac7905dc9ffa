/*
 * Walks the first start through the company screen, checks the menu it leads to and edits the
 * company from the toolbar title, then follows the exit path from the back button. The first test
 * starts ActivityMenu with no company, so the menu opens ActivityInfoPerusahaan itself. The second
 * starts from TestApp.firstStart and follows the confirmation dialog to the CSV export on exit.
 * Database checks go through TestDb.str, which gives null when the name column has nothing.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Setting.ActivityInfoPerusahaan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The menu and its buttons, the company screen (empty name refused, later edit), back on the menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static CharSequence text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText();
    }

    @Test
    public void menuShowsButtonsAndCompanyIsEditedFromTitle() {
        TestApp.runTasksInline();
        // With no company stored, the menu opens the company screen as its next activity.
        ActivityMenu menu = TestApp.start(ActivityMenu.class, new Intent());
        Activity info = TestApp.next(menu);
        assertTrue(info instanceof ActivityInfoPerusahaan);
        // an empty name is refused: no row, the screen stays
        TestApp.type(info, R.id.edtNamaUsaha, "x");
        TestApp.type(info, R.id.edtNamaUsaha, "");
        assertFalse(info.findViewById(R.id.btnSaveUsaha).isEnabled());
        assertNotNull(((EditText) info.findViewById(R.id.edtNamaUsaha)).getError());
        // Saving anyway only shows the name prompt, writes no name to dataperusahaan and keeps the
        // screen open.
        TestApp.click(info, R.id.btnSaveUsaha);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(info.getString(R.string.capNamaUsahaMu)));
        assertNull(str("select namaperusahaan from dataperusahaan"));
        assertFalse(info.isFinishing());

        TestApp.type(info, R.id.edtNamaUsaha, "Toko Maju");
        TestApp.type(info, R.id.edtAlamatUsaha, "Jl. Mawar 1");
        TestApp.click(info, R.id.btnSaveUsaha);
        assertTrue(info.isFinishing());
        TestApp.back(menu, info);
        // the menu with its title, address and its input, table and report buttons
        assertEquals("Toko Maju", text(menu, R.id.tvTitleToolbar).toString());
        assertEquals("Jl. Mawar 1", text(menu, R.id.tvSubTitleToolbar).toString());
        for (int cap : new int[]{R.id.capInputFu, R.id.capTabelFu, R.id.capLapFu})
            assertFalse(text(menu, cap).toString().isEmpty());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tvMenuToolbar).getVisibility());
        for (int group : new int[]{R.id.fabInput1, R.id.fabInput2, R.id.fabTab, R.id.fabRepor1, R.id.fabRepor2}) {
            TextView label = menu.findViewById(group).findViewById(R.id.tvFab1);
            assertFalse(label.getText().toString().isEmpty());
            assertEquals(View.VISIBLE, menu.findViewById(group).findViewById(R.id.fab1).getVisibility());
        }
        assertEquals(menu.getString(R.string.capLR),
                ((TextView) menu.findViewById(R.id.fabRepor1).findViewById(R.id.tvFab1)).getText().toString());

        // a tap on the title edits the company
        TestApp.click(menu, R.id.tvTitleToolbar);
        Activity edit = TestApp.next(menu);
        assertTrue(edit instanceof ActivityInfoPerusahaan);
        // The edit screen gets the current company id, so saving updates that row: the count stays
        // 1 with the new name and phone.
        String id = Aplikasi.getPerusahaan().getId();
        assertEquals(id, edit.getIntent().getStringExtra("idperusahaan"));
        assertEquals("Toko Maju", text(edit, R.id.edtNamaUsaha).toString());
        TestApp.type(edit, R.id.edtNamaUsaha, "Toko Jaya");
        TestApp.type(edit, R.id.edtTlpUsaha, "0812");
        TestApp.click(edit, R.id.btnSaveUsaha);
        assertTrue(edit.isFinishing());
        TestApp.back(menu, edit);
        assertEquals("Toko Jaya", str("select namaperusahaan from dataperusahaan where idperusahaan = '" + id + "'"));
        assertEquals("0812", str("select tlp from dataperusahaan"));
        assertEquals("1", str("select count(*) from dataperusahaan"));
        assertEquals("Toko Jaya", text(menu, R.id.tvTitleToolbar).toString());
    }

    private static TextView view(Dialog d, int id) {
        return d.findViewById(id);
    }

    @Test
    public void backAsksThenExportsAndCloses() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        // Storage access is granted so the export on exit can write its files.
        TestApp.grantStorage();
        menu.onBackPressed();
        TestApp.idle();
        Dialog konfirmasi = ShadowDialog.getLatestDialog();
        // The confirmation dialog is titled with the company name.
        assertEquals("Toko Maju", view(konfirmasi, R.id.tvJudulDK).getText().toString());
        // "no" keeps the menu
        TestApp.tap(view(konfirmasi, R.id.btnCancel));
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        TestApp.idle();
        TestApp.tap(view(ShadowDialog.getLatestDialog(), R.id.btnOk));
        assertTrue(menu.isFinishing());
        // The export goes under the app name, then the company name, then Export CSV/Auto Export
        // on external storage, and at least one file must be there.
        File dir = new File(Environment.getExternalStorageDirectory(),
                menu.getString(R.string.app_name) + "/Toko Maju/Export CSV/Auto Export");
        String[] files = dir.list();
        assertNotNull(files);
        assertTrue(files.length > 0);
    }
}
