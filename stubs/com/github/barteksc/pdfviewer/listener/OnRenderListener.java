// Stand-in for android-pdf-viewer (not served here): called once, when the pages are first rendered.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
