// Stand-in for android-pdf-viewer (not served here): a View that renders every page of a PDF with
// Android's PdfRenderer to a bitmap as wide as the view, draws the pages stacked top to bottom and
// scrolls them vertically by dragging. No zoom.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;

import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {
    private final List<Bitmap> pages = new ArrayList<>();
    private final int gap;
    private final GestureDetector gestures;
    private Configurator config;
    private int renderedWidth;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(4 * getResources().getDisplayMetrics().density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // Drag scrolling only: this stub has no onFling, so the pages stop when the finger
            // lifts, unlike the library, which keeps them moving after a fling.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (config == null || !config.swipe)
                    return false;
                scrollToY(getScrollY() + Math.round(dy));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return config != null && config.onTap != null && config.onTap.onTap(e);
            }
        });
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /** Renders the pages again at the view's width, when that width changed since the last render. */
    public void fitToWidth() {
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        render();
    }

    private void render() {
        int width = getWidth();
        if (config == null || width == 0 || width == renderedWidth)
            return;
        boolean first = renderedWidth == 0;
        renderedWidth = width;
        pages.clear();
        try (PdfRenderer renderer = new PdfRenderer(
                getContext().getContentResolver().openFileDescriptor(config.uri, "r"))) {
            // Every page is rendered up front on the calling thread and kept in memory, where the
            // library renders only the visible parts of pages, on a background thread.
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // a page that fails keeps the A4 shape and the invalid page colour
                Bitmap bitmap = Bitmap.createBitmap(width, Math.round(width * 1.414f), Bitmap.Config.ARGB_8888);
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    bitmap = Bitmap.createBitmap(width, Math.max(1, page.getHeight() * width / page.getWidth()),
                            Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                } catch (RuntimeException e) {
                    bitmap.eraseColor(config.invalidPageColor);
                    if (config.onPageError != null)
                        config.onPageError.onPageError(i, e);
                }
                pages.add(bitmap);
            }
        } catch (Exception | LinkageError e) {
            // Only logged in this stub; the library calls an OnErrorListener set through the
            // Configurator's onError when there is one.
            Log.e("PDFView", "load pdf error", e);
            return;
        }
        if (pages.isEmpty())
            return;

        if (first && config.onRender != null)
            config.onRender.onInitiallyRendered(pages.size(), width, pages.get(0).getHeight());
        currentPage = -1;
        scrollToY(first ? pageTop(Math.min(Math.max(config.defaultPage, 0), pages.size() - 1))
                : getScrollY());
    }

    private int pageTop(int page) {
        int top = 0;
        for (int i = 0; i < page; i++)
            top += pages.get(i).getHeight() + gap;
        return top;
    }

    /** Scrolls to y within the pages and tells the listener when the page in the middle changes. */
    private void scrollToY(int y) {
        int max = Math.max(0, pageTop(pages.size()) - gap - getHeight());
        scrollTo(0, Math.max(0, Math.min(y, max)));

        int middle = getScrollY() + getHeight() / 2;
        int page = 0;
        while (page < pages.size() - 1 && pageTop(page + 1) <= middle)
            page++;
        if (page != currentPage) {
            currentPage = page;
            if (config.onPageChange != null)
                config.onPageChange.onPageChanged(page, pages.size());
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        int top = 0;
        for (int i = 0; i < pages.size(); i++) {
            Bitmap bitmap = pages.get(i);
            if (top + bitmap.getHeight() > getScrollY() && top < getScrollY() + getHeight()) {
                canvas.drawBitmap(bitmap, 0, top, null);
                canvas.save();
                canvas.translate(0, top);
                if (config.onDrawAll != null)
                    config.onDrawAll.onLayerDrawn(canvas, bitmap.getWidth(), bitmap.getHeight(), i);
                if (i == currentPage && config.onDraw != null)
                    config.onDraw.onLayerDrawn(canvas, bitmap.getWidth(), bitmap.getHeight(), i);
                canvas.restore();
            }
            top += bitmap.getHeight() + gap;
        }
    }

    /** The settings of one document; load() shows it in the view. */
    public class Configurator {
        private final Uri uri;
        private int defaultPage;
        private boolean swipe = true;
        private int invalidPageColor = Color.WHITE;
        private OnDrawListener onDraw, onDrawAll;
        private OnPageErrorListener onPageError;
        private OnPageChangeListener onPageChange;
        private OnTapListener onTap;
        private OnRenderListener onRender;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /** PdfRenderer opens no protected file, so only null (no password) can be used. */
        public Configurator password(String password) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean swipe) {
            this.swipe = swipe;
            return this;
        }

        /** Pages are always stacked vertically; false is the only layout. */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        /** There is no zoom for a double tap to change. */
        public Configurator enableDoubletap(boolean doubletap) {
            return this;
        }

        /** Pages are drawn in PdfRenderer's display mode either way. */
        public Configurator enableAnnotationRendering(boolean annotations) {
            return this;
        }

        public Configurator invalidPageColor(int color) {
            invalidPageColor = color;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            onDraw = listener;
            return this;
        }

        public Configurator onDrawAll(OnDrawListener listener) {
            onDrawAll = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageError = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            onTap = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        public void load() {
            config = this;
            renderedWidth = 0;
            pages.clear();
            render();
        }
    }
}
