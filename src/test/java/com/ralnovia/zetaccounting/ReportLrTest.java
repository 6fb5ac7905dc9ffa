/*
 * Tests the profit and loss report on screen and as a PDF export. lrAfterSale() builds a shop with
 * one two-unit sale and opens the report. The first test reads its lines, switches the date
 * spinner, and follows the sales line into the sales table. The PDF test installs ShadowPdfDoc so
 * PdfDocument runs without natives. It then checks the page size, the text drawn on the page
 * canvas, the exported file path, and the snackbar action that opens the PDF viewer.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.MetDate;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.activityfrag.tab.ActivityTab;
import com.ralnovia.zetaccounting.pdf.ActivityPdf;
import com.ralnovia.zetaccounting.report.lr.ActivityLR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Profit and loss of a date range, on screen and as PDF, from a sale entered in the sale form. */
@RunWith(RobolectricTestRunner.class)
public class ReportLrTest {
    /**
     * Robolectric has no natives for android.graphics.pdf.PdfDocument: its document handle stays 0,
     * which the first startPage reports as "document is closed!". This gives it a handle and keeps
     * each page's size and canvas; the bytes written are only a marker.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDoc {
        /**
         * These lists are static and shared by every test that uses this shadow. The single-page
         * asserts depend on them being empty when profitAndLossAsPdf starts.
         */
        static final List<int[]> sizes = new ArrayList<>();
        static final List<Canvas> pages = new ArrayList<>();
        @RealObject
        PdfDocument real;

        @Implementation
        protected long nativeCreateDocument() {
            // Any nonzero handle gets past the document's closed check.
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long doc, int w, int h, int l, int t, int r, int b) {
            // Records the width and height of each page in call order and returns a nonzero page
            // handle.
            sizes.add(new int[]{w, h});
            return 1;
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
            // The canvas is kept before the real finishPage runs, so its ShadowCanvas text history
            // can be read afterwards.
            pages.add(page.getCanvas());
            // @Direct calls the real PdfDocument.finishPage and skips this shadow, so the
            // document's own page state still updates.
            reflector(PdfDocumentReflector.class, real).finishPage(page);
        }

        @Implementation
        protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
            // Only a marker is written, so the exported file exists but holds no real PDF content.
            out.write("%PDF-".getBytes());
        }

        @ForType(PdfDocument.class)
        interface PdfDocumentReflector {
            @Direct
            void finishPage(PdfDocument.Page page);
        }
    }

    /** A shop, a product (cost 10,000, price 15,000, 5 in stock), 2 sold in the sale form; then the report button. */
    private static ActivityLR lrAfterSale() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "");
        TestDb.produk("P1", "P1", 10000, 15000, 5);
        TestApp.sell(menu, null, "P1", "2", null, null);
        TestApp.fab(menu, R.id.fabRepor1, R.id.fab1);
        return (ActivityLR) TestApp.next(menu);
    }

    @Test
    public void profitAndLossOfADateRange() {
        ActivityLR lr = lrAfterSale();
        LinearLayout ll = lr.findViewById(R.id.llLr);
        String all = TestApp.lines(ll);
        assertEquals(30000, TestApp.amount(all, lr.getString(R.string.capJumJual)), 0);
        assertEquals(20000, TestApp.amount(all, lr.getString(R.string.capHpp)), 0);
        assertEquals(10000, TestApp.amount(all, lr.getString(R.string.capLabaJual)), 0);
        assertEquals(10000, TestApp.amount(all, lr.getString(R.string.capLabaKotor)), 0);
        assertEquals(10000, TestApp.amount(all, lr.getString(R.string.capLR)), 0);
        assertEquals(60000, TestApp.amount(all, lr.getString(R.string.capModalAkhir)), 0);

        Spinner range = lr.findViewById(R.id.spnTglLr);
        // Index 1 is yesterday, which falls outside today's sale, so sales read 0.
        range.setSelection(1); // yesterday: no sale
        TestApp.idle();
        assertEquals(0, TestApp.amount(TestApp.lines(ll), lr.getString(R.string.capJumJual)), 0);
        // Back to today gives 10,000 gross profit, the same as before.
        range.setSelection(0); // today
        TestApp.idle();
        assertEquals(10000, TestApp.amount(TestApp.lines(ll), lr.getString(R.string.capLabaKotor)), 0);

        // Child 1 of llLr is the sales line.
        TestApp.tap(ll.getChildAt(1)); // the sales line opens the sales table
        Activity tab = TestApp.next(lr);
        assertTrue(tab instanceof ActivityTab);
        assertEquals("jualproduk", tab.getIntent().getStringExtra("namaTab"));
        assertTrue(TestApp.text(tab.getWindow().getDecorView()).contains("30,000"));
    }

    @Test
    @Config(shadows = ShadowPdfDoc.class)
    public void profitAndLossAsPdf() {
        ActivityLR lr = lrAfterSale();
        TestApp.click(lr, R.id.fabPdfLr);

        // There must be exactly one page, with the size passed to nativeStartPage.
        assertEquals(1, ShadowPdfDoc.sizes.size()); // one A4 page (ListPaperSize.A4)
        assertEquals(2381, ShadowPdfDoc.sizes.get(0)[0]);
        assertEquals(3368, ShadowPdfDoc.sizes.get(0)[1]);
        ShadowCanvas page = shadowOf(ShadowPdfDoc.pages.get(0));
        StringBuilder drawn = new StringBuilder();
        // Drawn texts are joined with "|", so a label followed by its amount appears as
        // label|10,000|.
        for (int i = 0; i < page.getTextHistoryCount(); i++) drawn.append(page.getDrawnTextEvent(i).text).append('|');
        assertTrue(drawn.toString(), drawn.toString().contains(lr.getString(R.string.capLabaKotor) + "|10,000|"));

        // The default range is today to today, so both dates in the file name are the same.
        String hari = MetStr.dateToString(MetDate.tglSkrg());
        File file = new File(Environment.getExternalStorageDirectory(),
                "ZET Accounting/Toko Maju/Export PDF/" + lr.getString(R.string.capLR) + "/" + hari + " - " + hari + ".PDF");
        assertTrue(file.getPath(), file.exists());

        // The snackbar shown after export has an action that opens ActivityPdf, which displays the
        // file path.
        TestApp.tap(lr.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action));
        Activity pdf = TestApp.next(lr);
        assertTrue(pdf instanceof ActivityPdf);
        assertEquals("File : " + file.getPath(), ((TextView) pdf.findViewById(R.id.tvPath)).getText().toString());
    }
}
