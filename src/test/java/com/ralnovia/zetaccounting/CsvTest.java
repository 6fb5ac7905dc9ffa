/*
 * Drives the CSV features end to end under Robolectric, granting storage first in every test so
 * files can be written. Export writes one file per checked table under the directory the export
 * screen shows. Auto export writes on exit and on menu open while the company's flag is on. Import
 * reads a file handed back by a faked content picker. A full export, followed by emptying the
 * books and importing again, must restore products, customers and sales.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.num;
import static com.ralnovia.zetaccounting.TestDb.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.exportTable.ActivityExportTabel;
import com.ralnovia.zetaccounting.tabelinfo.item.TabJualProduk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Export tables to CSV, automatic export, import a CSV, and a CSV that round-trips. */
@RunWith(RobolectricTestRunner.class)
public class CsvTest {

    /**
     * Files are named after the table's display title inside dir, which is relative to external
     * storage. For example, dir "a/b" and title Sales give the file a/b/Sales.csv under storage.
     */
    private static File csv(String dir, String title) {
        return new File(Environment.getExternalStorageDirectory(), dir + "/" + title + ".csv");
    }

    private static List<String> lines(File f) throws Exception {
        return Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void exportsChosenTablesWithSeparatorAndDateRange() throws Exception {
        TestApp.grantStorage();
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        // The two sales of the same product fall on either side of the filter start, so the filter
        // must drop the earlier one.
        String p1 = TestDb.produk("P1", "P1", 1000, 0, 10);
        TestDb.customer("Budi", "");
        TestDb.jual("2024-01-10", "Budi", p1, 1, 1500, 1500);
        TestDb.jual("2024-03-10", "Budi", p1, 2, 3000, 3000);

        TestApp.fab(menu, R.id.fabTab, R.id.fab3);
        ActivityExportTabel ex = (ActivityExportTabel) TestApp.next(menu);
        ((Spinner) ex.findViewById(R.id.spnSeparatorEt)).setSelection(1);
        // check the sales table only
        TestApp.clickRow(ex, R.id.rvEt, "Sales");
        // from 1 Feb 2024
        TestApp.tap(ex.findViewById(R.id.btnFilter));
        TestApp.tap(TestApp.dialogWith(R.id.edtFilter0).findViewById(R.id.edtFilter0));
        TestApp.pickDate(2024, 1, 1);
        TestApp.tap(TestApp.dialogWith(R.id.edtFilter0).findViewById(R.id.btnOk));
        TestApp.click(ex, R.id.btnExportEt);

        // The directory label wraps the path in single quotes, which are stripped so the text can
        // be passed to csv().
        String dir = ((TextView) ex.findViewById(R.id.tvDirEt)).getText().toString().replace("'", "");
        File sales = csv(dir, "Sales");
        assertTrue(sales.getPath(), sales.exists());
        List<String> l = lines(sales);
        // The header plus the one sale after the filter start gives two lines. Spinner position 1
        // selects the comma separator, seen in the header. Products is absent because only Sales
        // was checked.
        assertEquals(2, l.size());
        assertTrue(l.get(0), l.get(0).contains(","));
        assertTrue(l.get(1), l.get(1).startsWith("2024-03-10,"));
        assertFalse(csv(dir, "Products").exists());
    }

    @Test
    public void autoExportsOnExitAndOnOpenOnlyWhenSwitchedOn() throws Exception {
        TestApp.grantStorage();
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        TestDb.produk("P1", "P1", 1000, 0, 10);
        String dir = "ZET Accounting/Toko Maju/Export CSV/Auto Export";

        // Settings -> Auto export: the new company is switched on; the user switches it off
        Activity setting = TestApp.setting(menu);
        TestApp.tapSetting(setting, R.string.capAutoExport);
        Activity auto = TestApp.next(setting);
        TestApp.clickRow(auto, R.id.rv, "Toko Maju");
        // The first click flips the new company's flag from on to 0, so the exit that follows must
        // write nothing.
        assertEquals("0", str("select autoexport from dataperusahaan"));
        keluar(menu);
        assertFalse(csv(dir, "Products").exists());

        // switched on again: exit and the next open both write the tables
        TestApp.clickRow(auto, R.id.rv, "Toko Maju");
        assertEquals("1", str("select autoexport from dataperusahaan"));
        // Starting a fresh menu with the flag at 1 writes the tables on open. The file is then
        // deleted, so its reappearance after the exit proves the exit writes too. Its product row
        // is separated by semicolons.
        ActivityMenu menu2 = TestApp.start(ActivityMenu.class, new Intent());
        File produk = csv(dir, "Products");
        assertTrue(produk.getPath(), produk.exists());
        assertTrue(produk.delete());
        keluar(menu2);
        assertTrue(lines(produk).get(1), lines(produk).get(1).contains(";P1;"));
        assertTrue(menu2.isFinishing());
    }

    /** Back on the menu, then "Yes" on the exit question. */
    private static void keluar(ActivityMenu menu) {
        // The exit question is a dialog shown after back, and idling lets it appear before its OK
        // button is tapped.
        menu.onBackPressed();
        TestApp.idle();
        TestApp.tap(TestApp.dialogWith(R.id.tvPesanDK).findViewById(R.id.btnOk));
    }

    /** Menu -> Import table -> the table's row -> the file picker answers with {@code f}. */
    private static Activity importFile(ActivityMenu menu, String tabel, File f) {
        TestApp.fab(menu, R.id.fabTab, R.id.fab2);
        Activity daftar = TestApp.next(menu);
        TestApp.clickRow(daftar, R.id.rv, tabel);
        Intent pick;
        // Clicking the row may start other activities before the file picker, so started intents
        // are drained until the GET_CONTENT one. If none comes, pick becomes null and the loop
        // throws.
        do {
            pick = shadowOf(daftar).getNextStartedActivity();
        } while (!Intent.ACTION_GET_CONTENT.equals(pick.getAction()));
        // Answers the picker as if the user chose f, then idles so the import finishes before the
        // caller checks the database.
        shadowOf(daftar).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(f)));
        TestApp.idle();
        return daftar;
    }

    @Test
    public void importsGoodRowsWithLinksAndListsBadRows() throws Exception {
        TestApp.grantStorage();
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        TestDb.produk("P1", "P1", 1000, 0, 10);
        TestDb.customer("Budi", "");
        // Customer, product and cash ids in the rows end with a dash and the current company id.
        // The header is built from the sales table's own export captions with a semicolon, so the
        // columns line up with what the import reads.
        String tk = "-" + Aplikasi.getPerusahaan().getId();
        String head = new TabJualProduk(menu).getCapKolomExport(";");
        File f = new File(Environment.getExternalStorageDirectory(), "penjualan.csv");
        Files.write(f.toPath(), (head + "\n"
                + "2024-05-01;2024-05-01 09:00:00;Budi" + tk + ";P1-3E8" + tk + ";P1;;;;2.0;2000.0;3000.0;0.0;;0.0;3000.0; cash on hand" + tk + ";1000.0;2000.0;\n"
                + "2024-05-02;2024-05-02 09:00:00;Budi" + tk + ";P9-3E8" + tk + ";Sikat;;;;1.0;0.0;500.0;0.0;;0.0;500.0; cash on hand" + tk + ";500.0;0.0;\n")
                .getBytes(StandardCharsets.UTF_8));

        Activity daftar = importFile(menu, "Sales", f);
        // not named after the table: the user confirms
        TestApp.tap(TestApp.dialogWith(R.id.tvPesanDK).findViewById(R.id.btnOk));

        assertEquals("1", str("select count(*) from jualproduk"));
        assertEquals(8, num("select stok from dataproduk"), 0);
        assertEquals(2000, num("select sisa from datacustomer where nama = 'Budi'"), 0);
        assertEquals(3000, num("select jualproduk from data1 where tgl = '2024-05-01'"), 0);
        assertEquals(3000, num("select k from bbu where lineid = 51"), 0);

        // the failed row is listed, and its detail names the missing product
        Dialog gagal = TestApp.dialogWith(R.id.tvPesanDgi);
        // Cancel on the failure dialog leads to the list of failed rows, and OK later closes the
        // dialog.
        gagal.findViewById(R.id.btnCancel).performClick();
        Activity list = TestApp.next(daftar);
        TestApp.clickRow(list, R.id.rv, "");
        Activity item = TestApp.next(list);
        String alasan = ((TextView) item.findViewById(R.id.tvAlasanGagalImport)).getText().toString();
        assertTrue(alasan, alasan.contains("P9"));
        TestApp.tap(gagal.findViewById(R.id.btnOk));
        assertFalse(gagal.isShowing());
    }

    @Test
    public void exportedTablesRoundTripIntoANewPeriod() throws Exception {
        TestApp.grantStorage();
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        String p1 = TestDb.produk("P1", "P1", 1000, 0, 10);
        TestDb.customer("Budi", "");
        TestDb.jual("2024-01-10", "Budi", p1, 2, 3000, 3000);

        // export every table
        TestApp.fab(menu, R.id.fabTab, R.id.fab3);
        ActivityExportTabel ex = (ActivityExportTabel) TestApp.next(menu);
        TestApp.click(ex, R.id.chAllTab);
        TestApp.click(ex, R.id.btnExportEt);
        String dir = ((TextView) ex.findViewById(R.id.tvDirEt)).getText().toString().replace("'", "");

        // Settings -> Close books -> empty books
        Activity setting = TestApp.setting(menu);
        TestApp.tapSetting(setting, R.string.capTutupPembukuan);
        TestApp.tutupBuku(TestApp.next(setting), R.id.llDbKosong);
        // Emptying the books clears the products, so the values checked below can only come from
        // the import.
        assertEquals("0", str("select count(*) from dataproduk"));

        // import them back, masters first
        for (String t : new String[]{"Products", "Customers", "Sales"}) {
            // Products and customers are imported before sales so that the sales row can refer to
            // them.
            importFile(menu, t, csv(dir, t));
        }
        assertEquals("P1", str("select namaproduk from dataproduk where produkid = '" + p1 + "'"));
        // The opening quantity of 10 and the stock of 8 (10 less the 2 sold) both survive the
        // round trip, as do the sale's id and its 3000 total.
        assertEquals(10, num("select qawal from dataproduk"), 0);
        assertEquals(8, num("select stok from dataproduk"), 0);
        assertEquals("1", str("select count(*) from datacustomer where nama = 'Budi'"));
        assertEquals("2024-01-10 08:00:00", str("select trxid from jualproduk"));
        assertEquals(3000, num("select jumproduk from jualproduk where customerid = '" + GetId.item("Budi") + "'"), 0);
    }
}
