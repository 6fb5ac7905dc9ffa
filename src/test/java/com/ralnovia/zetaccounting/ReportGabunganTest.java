package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Setting.ActivityInfoPerusahaan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 35: the combined report of two shops, each with a sale entered in the sale form. */
@RunWith(RobolectricTestRunner.class)
public class ReportGabunganTest {
    @Test
    public void combinedProfitAndLossOfTwoShops() {
        ActivityMenu menu = ReportApp.firstStart("Toko A");
        ReportApp.produk(menu, "P1", 10000, 15000, 5);
        ReportApp.jual(menu, "P1", "2");
        Activity info = TestApp.start(ActivityInfoPerusahaan.class, new Intent()); // setup: a second shop, now current
        TestApp.type(info, R.id.edtNamaUsaha, "Toko B");
        TestApp.click(info, R.id.btnSaveUsaha);
        ReportApp.produk(menu, "P1", 10000, 15000, 5);
        ReportApp.jual(menu, "P1", "1");

        ReportApp.fab(menu, R.id.fabRepor2, 3); // combined report: both shops picked
        Dialog pilih = ShadowDialog.getLatestDialog();
        assertTrue(ReportApp.text(pilih.findViewById(R.id.rv)).contains("Toko B"));
        ReportApp.dialogRow(0, R.id.rl);
        ReportApp.dialogRow(1, R.id.rl);
        ReportApp.tap(pilih.findViewById(R.id.btnOk));
        ActivityMenu gabung = (ActivityMenu) TestApp.next(menu);
        assertEquals(View.GONE, gabung.findViewById(R.id.llInputFu).getVisibility()); // reports only

        ReportApp.fab(gabung, R.id.fabRepor1, 1);
        Activity lr = TestApp.next(gabung);
        String all = ReportApp.lines((ViewGroup) lr.findViewById(R.id.llLr));
        assertEquals(45000, ReportApp.amount(all, lr.getString(R.string.capJumJual)), 0);
        assertEquals(15000, ReportApp.amount(all, lr.getString(R.string.capLabaKotor)), 0);
    }
}
