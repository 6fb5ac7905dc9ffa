// Stand-in for android-pdf-viewer (not served here): called after a page is drawn, with the canvas
// moved to that page's top left corner, so the caller can draw over it.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
