/*
 * Drives a full Bluetooth bill print under Robolectric. The helper sale() enters a product and a
 * two-unit sale through the UI and leaves the bill dialog open. The print tap then opens the
 * printer list, or asks to enable Bluetooth when the adapter is off. In the print case the shadow
 * adapter offers one bonded device, and that device's socket output is sent into an in-memory
 * buffer. The picked address goes back to the sale screen as an activity result, and the test
 * polls the buffer until the receipt ends. The bytes are checked as text and, through qrText, as
 * an ESC/POS raster image decoded back into QR text.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.data.Values;
import com.ralnovia.zetaccounting.print.ActListBt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.util.Collections;
import java.util.UUID;

/** Print a bill over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTest {

    /**
     * A sale of 2 x 15,000 of a new product (paid 30,000) typed into the single-sale screen, whose
     * bill button then opens the bill dialog. Also used by BillPdfTest.
     */
    static Activity sale(ActivityMenu menu) {
        // The product must exist first, because the sale screen picks it from the item list as
        // dialog row 0.
        Activity produk = TestApp.input(menu, R.id.fabInput2, R.id.fab1, 2);
        TestApp.typeProduk(produk, "P01", "Kopi Susu", "10", "10000", "15000");
        TestApp.type(produk, R.id.tiedtGrosirProduk, "14000");
        TestApp.type(produk, R.id.tiedtSatuanProduk, "cup");
        TestApp.click(produk, R.id.btnAdd);

        Activity jual = TestApp.input(menu, R.id.fabInput1, R.id.fab1, 0);
        TestApp.click(jual, R.id.chFrag2Input);
        // Opens the item picker; its first row is the only product, added above.
        TestApp.click(jual, R.id.actIdAutoItem);
        TestApp.dialogRow(0, R.id.L1);
        TestApp.type(jual, R.id.edtQTrx1, "2");
        TestApp.type(jual, R.id.edtBayarTerimaTrx1, "30000");
        // Callers fetch the bill dialog with ShadowDialog.getLatestDialog(), so no other dialog
        // may show after this click.
        TestApp.click(jual, R.id.btnTagihan);
        return jual;
    }

    @Test
    public void printsBillToPairedPrinter() throws Exception {
        // The adapter is enabled so that the print tap opens the device list rather than the
        // enable request tested below.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:AA:BB:CC");
        shadowOf(printer).setName("Printer58");
        // This single bonded device is what row 0 of the printer list must show.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // the printer's socket (Robolectric hands out one): keep what is written to it
        final ByteArrayOutputStream paper = new ByteArrayOutputStream();
        // Robolectric gives back the same shadow socket for this device and UUID, so setting its
        // output stream here captures what the app writes after connecting.
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .setOutputStream(new PipedOutputStream() {
                    // Both write overloads copy into paper and never call super, so no byte
                    // reaches the unconnected pipe.
                    @Override
                    public void write(int b) {
                        paper.write(b);
                    }

                    @Override
                    public void write(byte[] b, int off, int len) {
                        paper.write(b, off, len);
                    }
                });

        ActivityMenu menu = TestApp.firstStart("Toko Cetak", "Jl. Mawar 8");
        Activity jual = sale(menu);
        Dialog tagihan = ShadowDialog.getLatestDialog();
        TestApp.tap(tagihan.findViewById(R.id.tvPrintDT));

        // the paired printer is listed; tapping it returns its address
        Intent toList = shadowOf(jual).getNextStartedActivity();
        // The list is built from the exact intent the sale screen started, so it gets the same
        // extras.
        ActListBt list = Robolectric.buildActivity(ActListBt.class, toList).setup().get();
        ListView lv = list.findViewById(R.id.lvNamaBt);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("Printer58\n00:11:22:AA:BB:CC", ((TextView) row).getText().toString());
        // Clicking the row makes the list set its result and finish; the sale screen only sees the
        // address through the result delivered next.
        lv.performItemClick(row, 0, 0);
        assertTrue(list.isFinishing());
        // Robolectric does not pass results between activities by itself, so the list's result
        // code and intent are handed over here; this is what starts the printing.
        shadowOf(jual).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        String printed = "";
        // The output arrives later, so the loop idles the main looper and sleeps 50 ms, then
        // re-reads the buffer. It stops when the text ends in three newlines or 10 s have passed.
        // On timeout the asserts below run on partial text and fail.
        for (long end = System.currentTimeMillis() + 10000; !printed.endsWith("\n\n\n") && System.currentTimeMillis() < end; ) {
            TestApp.idle();
            Thread.sleep(50);
            printed = new String(paper.toByteArray(), "UTF-8");
        }
        assertTrue(printed.contains("Toko Cetak"));
        // The item line shows 2 x 15,000 = 30,000 in fixed-width columns, so any change in spacing
        // breaks this match.
        assertTrue(printed.contains("Kopi Susu\n   2 x 15,000             30,000"));
        // The total equals the one item's 30,000. The QR check after it also requires the decoded
        // text to parse with Values.dateTime, not merely to exist.
        assertTrue(printed.contains("Total                     30,000"));
        // the QR code of the transaction follows as a raster image (GS v 0) that reads back
        assertTrue(Values.dateTime.parse(qrText(paper.toByteArray())) != null);
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() {
        // With the adapter off, the print tap must ask to enable Bluetooth instead of opening the
        // device list.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity jual = sale(TestApp.firstStart("Toko Padam", "Jl. Mawar 9"));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPrintDT));
        Intent ask = shadowOf(jual).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());

        // refused: a message, and no printer list
        shadowOf(jual).receiveResult(ask, Activity.RESULT_CANCELED, null);
        // Idling lets the toast that the refusal handler posts appear before it is read.
        TestApp.idle();
        assertEquals(jual.getString(R.string.msgGagalIzin), ShadowToast.getTextOfLatestToast());
        // Null means no activity, ActListBt included, was started after the refusal.
        assertNull(shadowOf(jual).getNextStartedActivity());
    }

    /** The text of the QR code in the first ESC/POS raster image (GS v 0) of the bytes. */
    private static String qrText(byte[] b) throws Exception {
        // Scans for the first GS v 0 header. If there is none, the index runs past the array and
        // throws, which fails the test.
        int i = 0;
        while (!(b[i] == 0x1D && b[i + 1] == 0x76 && b[i + 2] == 0x30)) i++;
        // The header is GS v 0 m xL xH yL yH, with the mode byte at b[i+3]. Width is counted in
        // bytes and height in dots, both little-endian. For example, xL=3 and xH=0 give 24 pixels
        // per row.
        int lebar = (b[i + 4] & 0xFF) + (b[i + 5] & 0xFF) * 256, tinggi = (b[i + 6] & 0xFF) + (b[i + 7] & 0xFF) * 256;
        int[] px = new int[lebar * 8 * tinggi];
        // Bits are packed MSB first and rows follow each other with no gap, so with lebar*8 pixels
        // per row the flat index k is bit k%8 of data byte k/8. For example, k=9 tests mask 0x40
        // of the second data byte.
        for (int k = 0; k < px.length; k++) {
            boolean dot = (b[i + 8 + k / 8] & (0x80 >> (k % 8))) != 0;
            px[k] = dot ? 0xFF000000 : 0xFFFFFFFF;
        }
        // HybridBinarizer thresholds the black and white ARGB array and MultiFormatReader locates
        // the QR code; if no code is found it throws NotFoundException.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(lebar * 8, tinggi, px)))).getText();
    }
}
