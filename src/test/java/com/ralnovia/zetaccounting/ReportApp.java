package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the Report* tests: data entered through the app's screens, report screens read as shown. */
final class ReportApp {
    /** The menu of the last start, kept so a test can pause and resume it (billing is read on resume). */
    static ActivityController<ActivityMenu> menu;

    private ReportApp() {
    }

    /** First start as in TestApp.firstStart, keeping the menu's controller. */
    static ActivityMenu firstStart(String nama) {
        TestApp.runTasksInline();
        menu = Robolectric.buildActivity(ActivityMenu.class, new Intent()).setup();
        TestApp.idle();
        Activity info = TestApp.next(menu.get());
        TestApp.type(info, R.id.edtNamaUsaha, nama);
        TestApp.click(info, R.id.btnSaveUsaha);
        shadowOf(menu.get()).receiveResult(new Intent(menu.get(), info.getClass()), shadowOf(info).getResultCode(),
                shadowOf(info).getResultIntent());
        TestApp.idle();
        return menu.get();
    }

    /** Setup: a product of the current shop with opening stock, through the app's own table class. */
    static void produk(Activity a, String kode, long modal, long eceran, long q) {
        TabDataProduk p = new TabDataProduk(a);
        p.produkid.setValueDb(GetId.item(kode));
        p.kode.setValueDb(kode);
        p.namaproduk.setValueDb(kode);
        p.modal.setValueDb(Long.toString(modal));
        p.grosir.setValueDb(Long.toString(eceran));
        p.eceran.setValueDb(Long.toString(eceran));
        p.qawal.setValueDb(Long.toString(q));
        p.stok.setValueDb(Long.toString(q));
        p.mawal.setValueDb(Long.toString(modal * q));
        p.mstok.setValueDb(Long.toString(modal * q));
        Metode.executeDb(p.queryInsert());
    }

    static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        TestApp.idle();
    }

    /** Button n (1..3) of a three-button group of the menu. */
    static void fab(Activity a, int group, int n) {
        tap(a.findViewById(group).findViewById(new int[]{R.id.fab1, R.id.fab2, R.id.fab3}[n - 1]));
    }

    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps view {@code id} of row {@code pos} of the list in the last dialog. */
    static void dialogRow(int pos, int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(row(d.findViewById(R.id.rv), pos).findViewById(id));
    }

    /** Sells {@code q} of a product: menu, Income, Sales, the single-sale form, the product picked from its search. */
    static void jual(ActivityMenu m, String kode, String q) {
        fab(m, R.id.fabInput1, 1);
        dialogRow(0, R.id.cvLt);
        Activity in = TestApp.next(m);
        ((CheckBox) in.findViewById(R.id.chFrag2Input)).setChecked(false);
        TestApp.idle();
        tap(in.findViewById(R.id.actIdAutoItem));
        dialogRow(0, R.id.L1);
        TestApp.type(in, R.id.edtQTrx1, q);
        TestApp.click(in, R.id.btnAdd);
        in.finish();
        TestApp.idle();
    }

    /** Each shown line of a list ("caption|amount|"), rows of a RecyclerView or ListView included. */
    static String text(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++)
                b.append(text(row(rv, i))).append('\n');
        } else if (v instanceof ListView) {
            ListView lv = (ListView) v;
            for (int i = 0; i < lv.getAdapter().getCount(); i++)
                b.append(text(lv.getAdapter().getView(i, null, lv))).append('\n');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        } else if (v instanceof TextView && v.getVisibility() != View.GONE) {
            b.append(((TextView) v).getText()).append('|');
        }
        return b.toString();
    }

    /** One line per child of a layout whose rows are added in code. */
    static String lines(ViewGroup g) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < g.getChildCount(); i++) b.append(text(g.getChildAt(i))).append('\n');
        return b.toString();
    }

    /** The amount shown after {@code caption} on the first line that starts with it. */
    static double amount(String text, String caption) {
        for (String line : text.split("\n"))
            if (line.startsWith(caption + "|")) {
                String[] cell = line.split("\\|");
                return LocalDecimal.valueOf(cell[1]).doubleValue();
            }
        throw new AssertionError("no line " + caption + " in\n" + text);
    }
}
