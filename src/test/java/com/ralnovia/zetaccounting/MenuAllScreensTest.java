/*
 * Creates every activity the app's manifest declares after a first start, each with the extras its
 * callers would put, and collects the ones that throw. isiData writes rows under the company id,
 * with ids suffixed by that id, so the extras can name real rows. The shared TRX timestamp ties
 * the sale, purchase, return and equipment rows to the item screens that receive it as id. Before
 * building the map of extras by class name, the test sets the failed-import arrays, pays for
 * premium, opens the return input screens and captures the intent Tampil.galeri starts. Failures
 * are gathered so that one run reports every broken screen.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.activityfrag.input.ActivityInput;
import com.ralnovia.zetaccounting.Metode.Tampil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every Activity of the manifest is created, after a first start, with the extras its callers put
 * (values from rows stored here), without a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuAllScreensTest {
    /**
     * Serves both as the transaction time in the rows and as the id passed to the item screens, so
     * each transaction row matches the same extra.
     */
    private static final String TRX = "2024-01-05 10:00:00.000";

    /**
     * Runs the statement on the app's database; an SQL error is thrown into the test.
     */
    private static void sql(String s) {
        Aplikasi.getDb().execSQL(s);
    }

    /** Rows of the kinds the screens show: people, items, a cart sale, purchases, returns, income, equipment. */
    private static void isiData(String c) {
        // Ids carry the company id as suffix, in the same pattern the extras below use, so for
        // example Ani- plus the id names the customer row.
        String kas = " cash on hand-" + c, cust = "Ani-" + c, supp = "Budi-" + c;
        sql("insert into datacustomer (idperusahaan, customerid, nama, alamat, tlp, ket1, ket2, paket, periodelalu,"
                + " pendapatan, piutangkas, produk, sisaretur, saldo, dis, bebankas, penerimaan, sisa)"
                + " values ('" + c + "', '" + cust + "', 'Ani', 'Jl. A', '0812', '', '', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)");
        sql("insert into datasupplier (idperusahaan, supplierid, nama, alamat, tlp, ket1, ket2, periodelalu, produk,"
                + " sisareturproduk, saldo, perlengkapan, sisareturperlengkapan, peralatan, jasa, kas, dis, pembayaran, sisa)"
                + " values ('" + c + "', '" + supp + "', 'Budi', 'Jl. B', '0813', '', '', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)");
        // Inserts without a column list depend on each table's column order, and SQLite refuses a
        // value list whose count differs from the table's columns.
        sql("insert into dataproduk values ('" + c + "', 'P1-" + c + "', 'K1', 'Sabun', '', '', 1000, 1500, 2000,"
                + " 10, 10000, 0, 0, 0, 0, 0, 0, 10, 10000)");
        sql("insert into dataperlengkapan values ('" + c + "', 'L1-" + c + "', 'K2', 'Kertas', '', '', 500, 4, 2000, 0, 0, 4, 2000)");
        sql("insert into peralatanawal values ('" + c + "', '2024-01-01', 'A1-" + c + "', 'K3', 'Laptop', '', '',"
                + " 3000000, 1000, 1, 3000000, 3000000)");
        sql("insert into jualproduk values ('" + c + "', '2024-01-05', '" + TRX + "', '" + cust + "', 'P1-" + c + "',"
                + " '', '" + TRX + "', 'eceran', 2, 2000, 0, 4000, '', 0, '" + kas + "', 4000)");
        sql("insert into beliproduk values ('" + c + "', '2024-01-05', '" + TRX + "', '" + supp + "', 'P1-" + c + "',"
                + " '', '" + TRX + "', 3, 0, 3000, '" + kas + "', 3000)");
        sql("insert into beliperlengkapan values ('" + c + "', '2024-01-05', '" + TRX + "', '" + supp + "', 'L1-" + c + "',"
                + " '', '" + TRX + "', 2, 0, 1000, '" + kas + "', 1000)");
        sql("insert into pendapatan values ('" + c + "', '2024-01-05', '" + TRX + "', '" + cust + "',"
                + " ' Default Category-" + c + "', '', '" + TRX + "', 5000, 0, '" + kas + "', 5000)");
        sql("insert into returjual values ('" + c + "', '2024-01-06', '" + TRX + "', '" + cust + "', 'P1-" + c + "',"
                + " '" + kas + "', '', '" + TRX + "', 1, 1000, 2000, 2000)");
        sql("insert into returbeliproduk values ('" + c + "', '2024-01-06', '" + TRX + "', '" + supp + "', 'P1-" + c + "',"
                + " '" + kas + "', '', '" + TRX + "', 1, 1000, 1000)");
        sql("insert into bebanperalatanrusak values ('" + c + "', '" + TRX + "', '2024-01-07', 'A1-" + c + "', '', '', 1,"
                + " '" + kas + "', 0)");
    }

    /**
     * Writes a one-paragraph PDF into the app's files directory so ActivityPdf gets a uri of a
     * file that exists; closing the document completes the file before the stream is closed.
     */
    private static File pdf(Activity a) throws Exception {
        File f = new File(a.getFilesDir(), "bill.pdf");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Document doc = new Document();
            PdfWriter.getInstance(doc, out);
            doc.open();
            doc.add(new Paragraph("Bill"));
            doc.close();
        }
        return f;
    }

    /**
     * Takes keys and values in turns: Integer and Boolean values go in as such and anything else
     * is cast to String, so another type throws ClassCastException and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Bundle extras(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Integer) b.putInt((String) kv[i], (Integer) kv[i + 1]);
            else if (kv[i + 1] instanceof Boolean) b.putBoolean((String) kv[i], (Boolean) kv[i + 1]);
            else b.putString((String) kv[i], (String) kv[i + 1]);
        }
        return b;
    }

    @Test
    public void everyManifestActivityIsCreated() throws Exception {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        // The rows are keyed by the id the first start created.
        String c = Aplikasi.getPerusahaan().getId();
        isiData(c);
        ArrayList<String[]> gagal = new ArrayList<>();
        // One failed import row whose values follow judulGagalImport; ActivityItemGagalImport gets
        // position 0 and the name Sabun to point at it.
        gagal.add(new String[]{"Sabun", "K1", "abc"});
        Aplikasi.judulGagalImport = new String[]{"namaproduk", "kode", "modal"};
        Aplikasi.dataGagalImport = gagal;
        // premium, and the return carts the input screens make when they open (as the sub-menu starts them)
        TestApp.pay();
        for (String tab : new String[]{"returjual", "returbeliproduk"})
            TestApp.start(ActivityInput.class, new Intent().putExtra("namaTab", tab));
        // The activity Tampil.galeri starts is captured; its extras are reused below to create
        // CropImageActivity.
        Tampil.galeri(menu);
        Intent crop = shadowOf(menu).getNextStartedActivity();

        // Map keys are full class names as the manifest lists them; a class without an entry is
        // created with an intent that has no extras.
        String p = "com.ralnovia.zetaccounting.";
        Map<String, Bundle> x = new HashMap<>();
        x.put(p + "activityutama.ActAddNewData", extras("namaTab", "dataproduk"));
        x.put(p + "daftarTabel.ActDaftarTabel", extras("import", false));
        // The finish, transit and cart screens all receive tableType keranjang_.
        for (String fin : new String[]{"akun.beliLengkap_.beliLengkap2.ActFinishBeliLengkap2",
                "akun.beliProduk.beliProduk2.ActFinishBeliProduk2", "akun.pend.pend2.ActFinishPend2",
                "akun.returbeliproduk.ActFinishReturBeliProduk", "akun.returjual.ActFinishReturJual",
                "akun.jual.jual2.ActivityFinishJual2", "akun.returbeliproduk.ActTransitReturBeliProduk",
                "akun.returjual.ActTransitReturJual", "akun.beliLengkap_.beliLengkap2.ActivityKeranjangBeliLengkap2",
                "akun.beliProduk.beliProduk2.ActivityKeranjangBeliProduk2", "akun.jual.jual2.ActivityKeranjangJual2",
                "akun.pend.pend2.ActivityKeranjangPend2"})
            x.put(p + fin, extras("tableType", "keranjang_"));
        x.put(p + "report.DetailBBU.ActItemBBU", extras("noBbu", 1));
        for (String item : new String[]{"akun.beliLengkap_.ActItemBeliLengkap", "akun.returbeliproduk.ActItemReturBeliProduk",
                "akun.returjual.ActItemReturJual", "akun.beliProduk.ActivityItemBeliProduk", "akun.jual.ActivityItemJual",
                "akun.pend.ActivityItemPend"})
            x.put(p + item, extras("id", TRX));
        x.put(p + "report.PenyusutanAsetHarian.ActItemPenyusutan", extras("id", "2024-01-02"));
        x.put(p + "report.chart.ActivityChart", extras("index", 2, "index0", 0, "index1", 1));
        x.put(p + "Contact.ActivityContactList", extras("subtitle", "Ani-" + c));
        x.put(p + "exportTable.ActivityExportTabel", extras("namaTab", "dataproduk"));
        x.put(p + "importdb.ActivityGagalImport", extras("namaTab", "dataproduk"));
        x.put(p + "importdb.ActivityItemGagalImport", extras("namaTab", "dataproduk", "position", 0, "id", "Sabun"));
        // dataLen 1 goes with the single kolomFilter0 and dataFilter0 pair.
        x.put(p + "hapus.ActivityHapus", extras("namaTab", "dataproduk", "dataLen", 1,
                "kolomFilter0", "dataproduk.produkid", "dataFilter0", "P1-" + c));
        x.put(p + "hapus.ActivityItemHapus", extras("namaTab", "jualproduk", "kolomFilter", "jualproduk.produkid",
                "dataFilter", "P1-" + c));
        x.put(p + "Setting.ActivityInfoPerusahaan", extras("idperusahaan", c));
        x.put(p + "activityfrag.input.ActivityInput", extras("namaTab", "dataproduk", "id", "P1-" + c));
        x.put(p + "akuntool.toolAset.ActivityItemAset", extras("id", "A1-" + c));
        x.put(p + "akun.bebanAset_.ActivityItemBebanAset", extras("id", TRX));
        x.put(p + "Contact.ActivityItemContact", extras("nama", "Ani", "noHp", "0812"));
        x.put(p + "akun.datacustomer.ActivityItemDataCustomer", extras("id", "Ani-" + c));
        x.put(p + "akun.dataSupplier.ActivityItemDataSupplier", extras("id", "Budi-" + c));
        x.put(p + "akun.dataPerlengkapan.ActivityItemPerlengkapan", extras("id", "L1-" + c));
        x.put(p + "akun.dataProduk.ActivityItemProduk", extras("id", "P1-" + c));
        x.put(p + "pdf.ActivityPdf", extras("savePath", Uri.fromFile(pdf(menu)).toString(), "title", "Bill"));
        x.put(p + "Menu.subMenu.ActivitySubMenu", extras("noSubMenu", 1));
        x.put(p + "activityfrag.tab.ActivityTab", extras("namaTab", "jualproduk", "kolomPkTabData", "dataproduk.produkid",
                "foreignKeyValue", "P1-" + c));
        x.put(p + "akun.kas.ActivityItemKas", extras("id", " cash on hand-" + c));
        x.put(p + "CropperMaster.CropImageActivity", crop.getExtras());

        List<String> rusak = new ArrayList<>();
        // The list comes from the package manager, so it covers every activity the manifest
        // declares, not only those named in the map.
        ActivityInfo[] acts = menu.getPackageManager()
                .getPackageInfo(menu.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : acts) {
            Intent i = new Intent().setClassName(menu, info.name);
            if (x.containsKey(info.name)) i.putExtras(x.get(info.name));
            // Throwable is caught so that an error or exception in one screen does not stop the
            // rest; the class name and the cause go into rusak and the stack trace to standard
            // output.
            try {
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), i).setup();
                TestApp.idle();
            } catch (Throwable e) {
                e.printStackTrace(System.out);
                rusak.add(info.name + ": " + e);
            }
        }
        // The count is pinned at 59, so adding or removing a manifest activity fails here until
        // this number and the map are changed.
        assertEquals(59, acts.length);
        // Comparing with an empty list makes the assertion message show every failing class at
        // once.
        assertEquals(new ArrayList<String>(), rusak);
    }
}
