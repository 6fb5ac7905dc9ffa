/*
 * Drives the entry screens under Robolectric and checks what they leave in the database through
 * the TestDb queries. Each test starts its own company with TestApp.firstStart and opens an entry
 * screen through TestApp.input. It then works one tool of that screen: the item search dialog, the
 * barcode scanner dialog, the picture cropper, the contact list or the calculator dialog. Finally
 * it saves with btnAdd. The helpers tombol and scan find a button by its text and feed a code into
 * the latest scanner dialog, and the Kontak provider supplies the one contact the phone-book test
 * reads. The last test checks that each invalid entry leaves its table and balances unchanged.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.num;
import static com.ralnovia.zetaccounting.TestDb.saldo;
import static com.ralnovia.zetaccounting.TestDb.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Scanner.DialogScanner;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Adding while entering, search and scan, pictures, contacts, the calculator, and refusals. */
@RunWith(RobolectricTestRunner.class)
public class EntryToolsTest {

    /** The phone book: one contact with a number written with spaces and dashes. */
    public static class Kontak extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets a new cursor with the same single row, whatever its uri, projection or
         * selection, so the contact list always has exactly one entry to tap.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"Budi Santoso", "0812-345 678"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Searches the view tree depth first and returns the first Button whose text equals text
     * exactly, or null when none does; callers call performClick on the result directly, so a
     * missing label ends in a NullPointerException.
     */
    static Button tombol(View v, String text) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(text)) return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = tombol(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        return null;
    }

    /**
     * Needs the scanner dialog to be the latest dialog and still showing, or the assertion fails;
     * the code is handed over as an EAN_13 result, and the idle call lets the work it posts run
     * before the caller looks at the screens.
     */
    static void scan(String kode) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DialogScanner && d.isShowing());
        ((DialogScanner) d).handleResult(new Result(kode, null, null, BarcodeFormat.EAN_13));
        TestApp.idle();
    }

    @Test
    public void addMissingProductFromTheSearch() {
        ActivityMenu menu = TestApp.firstStart("Toko Tambah", "Jl. Alat 1");
        Activity in = TestApp.input(menu, R.id.fabInput2, R.id.fab3, 1);
        TestApp.tap(in.findViewById(R.id.actIdAutoItem));
        Dialog search = ShadowDialog.getLatestDialog();
        TestApp.tap(search.findViewById(R.id.fabAddDS));
        Activity add = TestApp.next(in);
        assertEquals("ActAddNewData", add.getClass().getSimpleName());
        TestApp.typeProduk(add, "GLA", "Gula", "5", "12000", "15000");
        TestApp.click(add, R.id.btnAdd);
        // The product id is built from the code and the cost price, so saving GLA at 12000 gives
        // the id looked up here; a stock of 5 shows the new row was written from inside the
        // search.
        String id = GetId.item("GLA", LocalDecimal.valueOf(12000));
        assertEquals(5, num("select stok from dataproduk where produkid = '" + id + "'"), 0);
        search.dismiss();

        // Using 1 Gula books its cost, 1 × 12000 = 12000, into bebanproduk, and the stock falls
        // from 5 to 4.
        EntryMasterTest.simpanPakai(in, "Gula", "1", "sampel");
        assertEquals(12000, num("select jumproduk from bebanproduk where produkid = '" + id + "'"), 0.001);
        assertEquals(4, num("select stok from dataproduk where produkid = '" + id + "'"), 0);
    }

    @Test
    public void searchAndScanABarcode() {
        // The camera permission is granted up front; scan asserts that the scanner dialog is
        // actually showing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityMenu menu = TestApp.firstStart("Toko Scan", "Jl. Alat 2");
        Activity in = TestApp.input(menu, R.id.fabInput2, R.id.fab1, 2);
        TestApp.tap(in.findViewById(R.id.btnScanProduk));
        scan("8991234567890");
        assertEquals("8991234567890", ((TextView) in.findViewById(R.id.tiedtKodeProduk)).getText().toString());
        TestApp.type(in, R.id.tiedtNamaProduk, "Kopi");
        TestApp.type(in, R.id.tiedtQProduk, "3");
        TestApp.type(in, R.id.tiedtHppProduk, "1000");
        TestApp.type(in, R.id.tiedtEceranProduk, "1500");
        TestApp.click(in, R.id.btnAdd);
        // A second product with a different code makes the search list two rows, so the scan below
        // has a row to filter out.
        TestApp.produk(menu, "SBN", "Sabun", "10", "2000", "3000");

        // the item search lists both products; scanning the code leaves only Kopi to pick
        Activity prive = TestApp.input(menu, R.id.fabInput2, R.id.fab2, 1);
        TestApp.tap(prive.findViewById(R.id.actIdAutoItem));
        Dialog search = ShadowDialog.getLatestDialog();
        RecyclerView rv = search.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        TestApp.tap(search.findViewById(R.id.btnScanDS));
        scan("8991234567890");
        assertEquals(1, rv.getAdapter().getItemCount());
        TestApp.tap(TestApp.row(rv, 0).findViewById(R.id.L1));
        // Kopi's id comes from its scanned code and its cost price of 1000, the values typed into
        // the form above.
        String kopi = GetId.item("8991234567890", LocalDecimal.valueOf(1000));
        assertEquals(kopi, ((TextView) prive.findViewById(R.id.actIdAutoItem)).getText().toString());
    }

    @Test
    public void pictureOnAProductCard() throws Exception {
        ActivityMenu menu = TestApp.firstStart("Toko Gambar", "Jl. Alat 3");
        TestApp.produk(menu, "SBN", "Sabun", "10", "2000", "3000");
        String id = EntryMasterTest.produkid();
        Activity tab = TestApp.start(ActivityTab.class,
                new Intent(menu, ActivityTab.class).putExtra("namaTab", "dataproduk"));
        RecyclerView rv = tab.findViewById(R.id.rv);
        ImageView civ = TestApp.row(rv, 0).findViewById(R.id.civ);
        // Tapping the picture first shows a dialog; only its OK opens the cropper.
        TestApp.tap(civ);
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        Activity crop = TestApp.next(tab);
        assertEquals("CropImageActivity", crop.getClass().getSimpleName());

        // the gallery hands over a picture; the cropper cuts it and returns it
        Bitmap foto = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        foto.eraseColor(Color.RED);
        // The red 80 × 60 picture is written as PNG into the cropper's cache directory so it can
        // be returned as a file uri.
        File f = new File(crop.getCacheDir(), "foto.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            foto.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cropper has asked for a picture for a result; answering that request with the file
        // plays the gallery's part.
        Intent galeri = shadowOf(crop).getNextStartedActivityForResult().intent;
        shadowOf(crop).receiveResult(galeri, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        tombol(crop.getWindow().getDecorView(), "Done").performClick();
        TestApp.back(tab, crop);

        // The stored picture is found by the product id; here it is 512 pixels wide although the
        // source was 80 wide.
        Bitmap simpan = MetImage.getBitmap(tab, id);
        assertNotNull(simpan);
        assertEquals(512, simpan.getWidth());
        // The row is looked up again after returning from the cropper, and its image view must
        // then hold a bitmap.
        civ = TestApp.row(rv, 0).findViewById(R.id.civ);
        assertNotNull(MetImage.getBitmap(civ));
    }

    @Test
    public void customerPhoneFromContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registering Kontak under the contacts authority makes the contact list read its single
        // row.
        Robolectric.setupContentProvider(Kontak.class, ContactsContract.AUTHORITY);
        ActivityMenu menu = TestApp.firstStart("Toko Kontak", "Jl. Alat 4");
        Activity in = TestApp.input(menu, R.id.fabInput2, R.id.fab1, 4);
        TestApp.tap(in.findViewById(R.id.tvContactCustomer1));
        Activity list = TestApp.next(in);
        assertEquals(in.getString(R.string.capPilihCustomer), ((androidx.appcompat.app.AppCompatActivity) list)
                .getSupportActionBar().getSubtitle().toString());
        RecyclerView rv = list.findViewById(R.id.rvContactList);
        TestApp.tap(TestApp.row(rv, 0).findViewById(R.id.llContact));
        Activity item = TestApp.next(list);
        TestApp.click(item, R.id.btnOkItemContact);
        TestApp.back(list, item);
        TestApp.back(in, list);
        // The name travels back through the item screen and the contact list into the customer id
        // field.
        assertEquals("Budi Santoso", ((TextView) in.findViewById(R.id.edtCustomeridData)).getText().toString());
        TestApp.click(in, R.id.btnAdd);
        // The stored phone keeps only the digits, so 0812-345 678 becomes 0812345678, under the id
        // derived from the name.
        assertEquals("0812345678", str("select tlp from datacustomer where customerid = '" + GetId.item("Budi Santoso") + "'"));
    }

    @Test
    public void calculatorIntoTheAmount() {
        ActivityMenu menu = TestApp.firstStart("Toko Hitung", "Jl. Alat 5");
        // The balance is read before the entry so the check below does not depend on the starting
        // amount.
        double awal = saldo(" cash on hand");
        Activity in = TestApp.input(menu, R.id.fabInput2, R.id.fab3, 0);
        TestApp.click(in, R.id.tvCalJumExpenses);
        View kalk = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The keys compute 2500 × 3 - 500 = 7000, and OK puts that result into the expense amount.
        for (String t : new String[]{"2", "5", "0", "0", "×", "3", "-", "5", "0", "0", "OK"}) tombol(kalk, t).performClick();
        TestApp.idle();
        TestApp.type(in, R.id.edtKet1Expenses, "parkir");
        TestApp.click(in, R.id.btnAdd);
        // The expense row holds 7000 and the cash balance drops by the same 7000.
        assertEquals(7000, num("select jumkas from bebankas where ket1 = 'parkir'"), 0.001);
        assertEquals(awal - 7000, saldo(" cash on hand"), 0.001);
    }

    /**
     * Returns the error shown on the field, or null when there is none.
     */
    private static CharSequence error(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getError();
    }

    @Test
    public void emptyOrWrongValuesAreRefused() {
        ActivityMenu menu = TestApp.firstStart("Toko Tolak", "Jl. Alat 6");
        // One product with a stock of 10 and a bank account holding 1000 give the refused entries
        // something to clash with.
        TestApp.produk(menu, "SBN", "Sabun", "10", "2000", "3000");
        TestApp.kas(menu, "bank", "1000");
        String tidakValid = menu.getString(R.string.capDataTidakValid);

        // a receivable without an amount
        Activity in = TestApp.input(menu, R.id.fabInput3, R.id.fab1, 0);
        // Each refusal shows the invalid-data toast or a field error, and its table stays empty.
        TestApp.click(in, R.id.btnAdd);
        assertEquals(tidakValid, ShadowToast.getTextOfLatestToast());
        assertNotNull(error(in, R.id.edtJumKas));
        assertEquals(0, num("select count(*) from piutangkas"), 0);

        // an expense of 0
        in = TestApp.input(menu, R.id.fabInput2, R.id.fab3, 0);
        // Zero is refused just like an empty amount.
        TestApp.type(in, R.id.edtJumExpenses, "0");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(tidakValid, ShadowToast.getTextOfLatestToast());
        assertEquals(0, num("select count(*) from bebankas"), 0);

        // taking more products than the stock holds
        in = TestApp.input(menu, R.id.fabInput2, R.id.fab2, 1);
        // Asking for 11 against a stock of 10 puts the error on the quantity field; no priveproduk
        // row is written and the stock stays 10.
        EntryMasterTest.simpanPakai(in, "Sabun", "11", "kebanyakan");
        assertEquals(menu.getString(R.string.msgStokTidakCukup), error(in, R.id.edtQExpenses).toString());
        assertEquals(0, num("select count(*) from priveproduk"), 0);
        assertEquals(10, num("select stok from dataproduk"), 0);

        // a transfer from an account to itself
        in = TestApp.input(menu, R.id.fabInput3, R.id.fab1, 4);
        // Both ends of the transfer are the same bank account, so the error lands on the second
        // one.
        TestApp.pick(in.findViewById(R.id.actIdKasTransfer1), "bank");
        TestApp.pick(in.findViewById(R.id.actIdKasTransfer2), "bank");
        TestApp.type(in, R.id.edtJumTransfer, "500");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(menu.getString(R.string.msgNilaiTidakBolehSama), error(in, R.id.actIdKasTransfer2).toString());
        assertEquals(0, num("select count(*) from transferkas"), 0);

        // a product without its selling price, and a cash account whose code exists
        in = TestApp.input(menu, R.id.fabInput2, R.id.fab1, 2);
        TestApp.type(in, R.id.tiedtKodeProduk, "TEH");
        TestApp.type(in, R.id.tiedtNamaProduk, "Teh");
        TestApp.type(in, R.id.tiedtHppProduk, "5000");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(tidakValid, ShadowToast.getTextOfLatestToast());
        assertNotNull(error(in, R.id.tiedtEceranProduk));
        // Only Sabun is counted, so Teh without a selling price was not stored.
        assertEquals(1, num("select count(*) from dataproduk"), 0);
        in = TestApp.input(menu, R.id.fabInput2, R.id.fab1, 0);
        // There is no btnAdd click here: typing a code that already exists marks the field and
        // disables the button, and the bank balance stays 1000.
        TestApp.type(in, R.id.edtIdKasJk, "bank");
        TestApp.type(in, R.id.actKategoriJk, "bank");
        TestApp.type(in, R.id.edtAtasNamaJk, "Lain");
        assertTrue(error(in, R.id.edtIdKasJk).toString().endsWith(menu.getString(R.string.msgSudahAda)));
        assertTrue(!in.findViewById(R.id.btnAdd).isEnabled());
        assertEquals(1000, saldo("bank"), 0.001);

        // a customer without a name
        double pelanggan = num("select count(*) from datacustomer");
        in = TestApp.input(menu, R.id.fabInput2, R.id.fab1, 4);
        // Only a phone is typed, no name; the count read just before is the reference rather than
        // zero, so customers already stored do not matter.
        TestApp.type(in, R.id.edtKet2DataCustomer, "0811");
        TestApp.click(in, R.id.btnAdd);
        assertEquals(tidakValid, ShadowToast.getTextOfLatestToast());
        assertEquals(pelanggan, num("select count(*) from datacustomer"), 0);
    }
}
