package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataCustomer;
import com.ralnovia.zetaccounting.tabelinfo.item.TabDataProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturJual;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;

/** Helpers of the Books* and Csv* tests: rows entered through the app's Tab* classes, lists, dialogs. */
final class BooksApp {
    private BooksApp() {
    }

    static String one(String sql) {
        try (Cursor c = Aplikasi.getDb().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static double num(String sql) {
        return Double.parseDouble(one(sql));
    }

    /** A product of {@code q} units at cost {@code hpp}, as FragInProduk stores it; returns its id. */
    static String produk(String kode, double hpp, double q) {
        TabDataProduk p = new TabDataProduk(RuntimeEnvironment.getApplication());
        String id = GetId.item(kode, LocalDecimal.valueOf(hpp));
        p.produkid.setValueDb(id);
        p.kode.setValueDb(kode);
        p.namaproduk.setValueDb(kode);
        p.modal.setValueDb(hpp);
        p.qawal.setValueDb(q);
        p.mawal.setValueDb(q * hpp);
        p.stok.setValueDb(q);
        p.mstok.setValueDb(q * hpp);
        assertTrue(Metode.executeDb(p.queryInsert()));
        return id;
    }

    static void customer(String nama) {
        TabDataCustomer c = new TabDataCustomer(RuntimeEnvironment.getApplication());
        c.customerid.setValueDb(GetId.item(nama));
        c.nama.setValueDb(nama);
        assertTrue(Metode.executeDb(c.queryInsert()));
    }

    /** A sale (cost 1000 a unit) into the cash on hand, entered at 08:00 of {@code tgl}. */
    static void jual(String tgl, String customer, String produkid, double q, double jumlah, double diterima) {
        TabJualProduk j = new TabJualProduk(RuntimeEnvironment.getApplication());
        j.tgl.setValueDb(tgl);
        j.trxid.setValueDb(tgl + " 08:00:00");
        j.customerid.setValueDb(GetId.item(customer));
        j.produkid.setValueDb(produkid);
        j.qproduk.setValueDb(q);
        j.mjualproduk.setValueDb(q * 1000);
        j.jumproduk.setValueDb(jumlah);
        j.idkas.setValueDb(GetId.item(" cash on hand"));
        j.penerimaan.setValueDb(diterima);
        Metode.insertData1(tgl);
        assertTrue(Metode.executeDb(j.queryInsert()));
    }

    /** One unit back (cost 1000), worth 1500, 500 of it refunded from the cash on hand. */
    static void returJual(String tgl, String customer, String produkid) {
        TabReturJual rj = new TabReturJual(RuntimeEnvironment.getApplication());
        rj.tgl.setValueDb(tgl);
        rj.trxid.setValueDb(tgl + " 08:00:00");
        rj.customerid.setValueDb(GetId.item(customer));
        rj.produkid.setValueDb(produkid);
        rj.idkas.setValueDb(GetId.item(" cash on hand"));
        rj.q.setValueDb(1.0);
        rj.mproduk.setValueDb(1000.0);
        rj.jumlah.setValueDb(1500.0);
        rj.refund.setValueDb(500.0);
        Metode.insertData1(tgl);
        assertTrue(Metode.executeDb(rj.queryInsert()));
    }

    /** Premium through the billing stand-in. */
    static void beli() {
        BillingClient.addTestPurchase(Aplikasi.getSkuBulan());
        TestApp.idle();
        assertTrue(Aplikasi.sudahDibeli());
    }

    /** Company ids are made from the clock's second: a new one needs a second not yet used. */
    static void detikBaru() throws InterruptedException {
        while (GetId.usaha(new Date()).equals(Aplikasi.getPerusahaan().getId())) Thread.sleep(50);
    }

    /** Menu -> settings (the toolbar's menu). */
    static Activity setting(ActivityMenu menu) {
        TestApp.click(menu, R.id.tvMenuToolbar);
        return TestApp.next(menu);
    }

    /** On the close-books screen: open the options, pick one, answer OK. */
    static void tutupBuku(Activity dbBaru, int opsi) {
        TestApp.click(dbBaru, R.id.tvOpsi);
        TestApp.click(dbBaru, opsi);
        dialogWith(R.id.tvPesan2DbBaru).findViewById(R.id.btnOk).performClick();
        TestApp.idle();
    }

    /** The newest shown dialog that holds view {@code id}. */
    static Dialog dialogWith(int id) {
        List<Dialog> l = ShadowDialog.getShownDialogs();
        for (int i = l.size() - 1; i >= 0; i--) {
            if (l.get(i).isShowing() && l.get(i).findViewById(id) != null) return l.get(i);
        }
        throw new AssertionError("no dialog with " + id);
    }

    static void clickRow(Activity a, int rvId, String text) {
        clickRow((RecyclerView) a.findViewById(rvId), text);
    }

    /** Clicks the row of a list that shows {@code text} (or "text  (count)"; "" = the first row). */
    static void clickRow(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            TestApp.idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && shows(h.itemView, text)) {
                clickable(h.itemView).performClick();
                TestApp.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The row itself, or the first of its views that listens to clicks. */
    private static View clickable(View v) {
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c.hasOnClickListeners()) return c;
        }
        return v;
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            return text.isEmpty() || t.equals(text) || t.startsWith(text + "  (");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
