/*
 * Shows a PDF given by the launching intent. onCreate reads the "savePath" extra as a Uri and the
 * "title" extra as the toolbar subtitle, prints the Uri's path in a text view, and hands the Uri
 * to the PDFView library for rendering. The uri field is set once in onCreate and then read by the
 * other methods, so they depend on onCreate having run first. Page errors are reported through
 * Tos, and the other listeners either adjust the layout or are left empty.
 */
package com.ralnovia.zetaccounting.pdf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.viewutama.ActUtama;

public class ActivityPdf extends ActUtama {
    private PDFView pdfView;
    private TextView tvPath;
    private Uri uri;


    private void sharePdf() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share image using"));
    }

    private void tampilDir() {
        // uri.getPath() drops the scheme, so a file Uri shows only its path after the label.
        String s = "File : " + uri.getPath();
        tvPath.setText(s);
    }

    private void tampilPdf() {
        // Loads from the first page with no password, with vertical swiping, double-tap zoom and
        // annotation rendering; pages that fail to render are painted white.
        pdfView.fromUri(uri).password(null).defaultPage(0)
                .enableSwipe(true).swipeHorizontal(false)
                .enableDoubletap(true)
                .onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .onDrawAll(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        Tos.cekError(t.getMessage());
                        t.printStackTrace();
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {

                    }
                })
                .onTap(new OnTapListener() {
                    @Override
                    public boolean onTap(MotionEvent e) {
                        // Returning true marks the tap as handled by this listener.
                        return true;
                    }
                })
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                        // Once the first render reports the page sizes, the view is scaled so the
                        // page width fills the screen.
                        pdfView.fitToWidth();
                    }
                })
                .enableAnnotationRendering(true)
                .invalidPageColor(Color.WHITE)
                .load();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and both views found before tampilDir and tampilPdf, which use
        // them.
        setContentView(R.layout.activity_pdf);
        pdfView = findViewById(R.id.pv);
        tvPath = findViewById(R.id.tvPath);

        String title = getIntent().getStringExtra("title");
        // uri must be parsed before the two display calls below, and a missing savePath extra
        // makes Uri.parse throw.
        uri = Uri.parse(getIntent().getStringExtra("savePath"));

        initToolbar_lama();
        setSubtitle(title);
        tampilDir();
        tampilPdf();

    }
}
