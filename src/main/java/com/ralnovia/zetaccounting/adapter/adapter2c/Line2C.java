/*
 * Holds the display settings for one Adapter2C row: two texts, margins, padding, a background,
 * start and end icons and an optional click listener, plus an id and an image id fixed at
 * construction. Unset ints stay 0 and unset objects null, and Adapter2C copies them onto the view
 * on every bind. setTextColor and setTextStyle walk the texts by index through get and restyle
 * each one that is set.
 */
package com.ralnovia.zetaccounting.adapter.adapter2c;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Metode.MetVal;

public class Line2C {

    /**
     * Number of text slots that get can return; the loops in setTextColor and setTextStyle run
     * over indices 0 to length - 1.
     */
    public static final int length = 2;

    /**
     * Receives the bound position and holder; Adapter2C passes the position from bind time.
     */
    public interface OnViewHolderClickListener {
        void onClick(int position, RecyclerView.ViewHolder holder);
    }

    private final String id;
    private final String imageId;
    /**
     * c1 feeds the caption and c2 the amount in Adapter2C.
     */
    private SpannableString c1, c2;
    private int marginTop, marginBottom, marginStart, marginEnd, paddingBottom, paddingEnd, paddingTop, paddingStart;
    private OnViewHolderClickListener listener;
    private Drawable background, drawableStart, drawableEnd;

    public Line2C(String id, String imageId) {
        this.id = id;
        this.imageId = imageId;
    }

    /**
     * Leaves imageId null, the same as passing null to the two-argument constructor.
     */
    public Line2C(String id) {
        this.id = id;
        this.imageId = null;
    }

    public void setC1(SpannableString c1) {
        this.c1 = c1;
    }

    public void setC2(SpannableString c2) {
        this.c2 = c2;
    }

    /**
     * Converts any CharSequence to a SpannableString so color and style spans can later be put on
     * it; null stays null. A SpannableString argument resolves to the other overload at compile
     * time.
     */
    public void setC1(CharSequence c1) {
        setC1(getSs(c1));
    }

    public void setC2(CharSequence c2) {
        setC2(getSs(c2));
    }

    private SpannableString getSs(CharSequence text) {
        if (text == null)
            return null;
        return SpannableString.valueOf(text);
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginStart(int marginStart) {
        this.marginStart = marginStart;
    }

    public void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }

    /**
     * Sets all four sides to one value, for example setMargin(8) gives 8 on start, end, top and
     * bottom; the values end up as layout margins, which are in pixels.
     */
    public void setMargin(int margin) {
        setMarginStart(margin);
        setMarginEnd(margin);
        setMarginTop(margin);
        setMarginBottom(margin);
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public void setPadding(int padding) {
        setPaddingStart(padding);
        setPaddingEnd(padding);
        setPaddingTop(padding);
        setPaddingBottom(padding);
    }

    public void setListener(OnViewHolderClickListener listener) {
        this.listener = listener;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setDrawableStart(Drawable drawableStart) {
        this.drawableStart = drawableStart;
    }

    public void setDrawableEnd(Drawable drawableEnd) {
        this.drawableEnd = drawableEnd;
    }

    public String getId() {
        return id;
    }



    public String getImageId() {
        return imageId;
    }

    public SpannableString getC1() {
        return c1;
    }

    public SpannableString getC2() {
        return c2;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    /**
     * Index 0 gives c1 and 1 gives c2; any other index, negatives included, returns null instead
     * of throwing.
     */
    public SpannableString get(int posisi) {
        switch (posisi) {
            case 0:
                return c1;
            case 1:
                return c2;
        }
        return null;
    }

    public OnViewHolderClickListener getListener() {
        return listener;
    }

    public Drawable getBackground() {
        return background;
    }

    public Drawable getDrawableStart() {
        return drawableStart;
    }

    public Drawable getDrawableEnd() {
        return drawableEnd;
    }

    /**
     * Mengubah warna setiap teks 1 line2c adapter
     *
     * @param warna warna target
     */
    public void setTextColor(int warna) {
        // Only texts already set are recolored; a text set later with setC1 or setC2 is a new
        // object that an earlier call did not touch, so call this after setting the texts.
        SpannableString ss;
        for (int i = 0; i < Line2C.length; i++) {
            ss = this.get(i);
            if (ss != null) {
                MetVal.setColor(ss, warna);
            }
        }
    }

    /**
     * Mengubah gaya setiap teks pada setiap line2c adapter
     *
     * @param style gaya target
     */
    public void setTextStyle(int style) {
        // Same order rule as setTextColor: a text set afterwards is not restyled by this call.
        SpannableString ss;
        for (int i = 0; i < Line2C.length; i++) {
            ss = this.get(i);
            if (ss != null) {
                MetVal.setStyle(ss, style);
            }
        }
    }

}
