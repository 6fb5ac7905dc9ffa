/*
 * Tests the bill PDF from a sale in two phases. Unpaid, tapping save only shows the premium
 * message inside the bill dialog. After paying, the reopened bill shares a PDF through the
 * FileProvider and saves one that ActivityPdf opens; its text is then read back with iText.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.ralnovia.zetaccounting.pdf.ActivityPdf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The bill as PDF (premium): locked while unpaid; then shared, saved and viewed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillPdfTest {

    /**
     * Tapping the bill button opens a new dialog, so the latest dialog is the bill.
     */
    private static Dialog bill(Activity jual) {
        TestApp.click(jual, R.id.btnTagihan);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void lockedUnpaidThenSharedSavedAndViewed() throws Exception {
        Activity jual = PrintTest.sale(TestApp.firstStart("Toko Pdf", "Jl. Kamboja 9"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, d.findViewById(R.id.tvLockSaveDT).getVisibility());
        // While unpaid the tap neither closes the dialog nor starts a screen; the snackbar is
        // looked up in the dialog's own window.
        TestApp.tap(d.findViewById(R.id.rlSaveDT));
        assertTrue(d.isShowing());
        assertNull(shadowOf(jual).getNextStartedActivity());
        TextView premium = d.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals(jual.getString(R.string.msgPremiumUser), premium.getText().toString());

        // The dialog is reopened after paying, because the lock state is read when a bill opens.
        TestApp.pay();
        d.dismiss();
        d = bill(jual);
        assertEquals(View.INVISIBLE, d.findViewById(R.id.tvLockShareDT).getVisibility());

        // share: the PDF goes out through the FileProvider
        TestApp.tap(d.findViewById(R.id.rlShareDT));
        // The started intent is a chooser; the actual send intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(jual).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(jual.getPackageName() + ".fileprovider", stream.getAuthority());
        // Sharing closes the bill, which is why saving below opens a fresh one.
        assertFalse(d.isShowing());

        // save: the PDF is written and opens in the PDF screen
        TestApp.tap(bill(jual).findViewById(R.id.rlSaveDT));
        Activity pdf = TestApp.next(jual);
        assertTrue(pdf instanceof ActivityPdf);
        // savePath is a URI string; only its file path is compared with the path shown on screen.
        String path = Uri.parse(pdf.getIntent().getStringExtra("savePath")).getPath();
        assertEquals("File : " + path, ((TextView) pdf.findViewById(R.id.tvPath)).getText().toString());

        String text = PdfTextExtractor.getTextFromPage(new PdfReader(path), 1);
        assertTrue(text.contains("Toko Pdf"));
        assertTrue(text.contains("Kopi Susu"));
        // The amounts appear with a comma grouping separator in the extracted text.
        assertTrue(text.contains("15,000"));
        assertTrue(text.contains("30,000"));
    }
}
