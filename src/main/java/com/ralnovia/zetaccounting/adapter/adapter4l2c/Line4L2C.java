/*
 * Holds the eight text cells of one table row, laid out as four lines of two columns, together
 * with a click listener per cell, a row-wide fallback listener and a background, for a row adapter
 * to read back by position. Cells are numbered 0 to 7 line by line, and set fills all eight from a
 * BarisTab using those same indices. The position getters all go through two switch statements, so
 * any index outside 0..7 gives no text and the row-wide listener. setTextColor and setTextStyle
 * restyle the spannables already stored, so they only affect cells set before the call.
 */
package com.ralnovia.zetaccounting.adapter.adapter4l2c;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.adapter.adaptertab.LineAdapter;
import com.ralnovia.zetaccounting.data.BarisTab;

public class Line4L2C extends LineAdapter {
    public static final int POS_l1C1 = 0;
    public static final int POS_l1C2 = 1;
    public static final int POS_l2C1 = 2;
    public static final int POS_l2C2 = 3;
    public static final int POS_l3C1 = 4;
    public static final int POS_l3C2 = 5;
    public static final int POS_l4C1 = 6;
    public static final int POS_l4C2 = 7;

    /**
     * Cell count that the styling loops walk from 0 to length-1, so it must match the number of
     * POS_ constants.
     */
    public static final int length = 8;

    /**
     * A null cell is empty: getString reports it as "", getText and getSpannableString return
     * null, and the styling loops skip it.
     */
    private SpannableString l1C1;
    private SpannableString l1C2;
    private SpannableString l2C1;
    private SpannableString l2C2;
    private SpannableString l3C1;
    private SpannableString l3C2;
    private SpannableString l4C1;
    private SpannableString l4C2;

    /**
     * getListener falls back to this one for any cell whose own listener is null.
     */
    private OnLineClickListener layoutListener;
    private OnLineClickListener l1C1Listener;
    private OnLineClickListener l1C2Listener;
    private OnLineClickListener l2C1Listener;
    private OnLineClickListener l2C2Listener;
    private OnLineClickListener l3C1Listener;
    private OnLineClickListener l3C2Listener;
    private OnLineClickListener l4C1Listener;
    private OnLineClickListener l4C2Listener;

    private Drawable background;

    public Line4L2C(String id, String imageId) {
        super(id, imageId);
    }

    /**
     * Passes the single value as both arguments of the LineAdapter constructor.
     */
    public Line4L2C(String np) {
        super(np, np);
    }


    /**
     * Replaces all eight cells with the BarisTab entries at indices 0 to 7, each going to the cell
     * with the same POS_ index; entries past index 7 are not read.
     */
    public void set(BarisTab btTab) {
        setL1C1(btTab.getStr(POS_l1C1));
        setL1C2(btTab.getStr(POS_l1C2));
        setL2C1(btTab.getStr(POS_l2C1));
        setL2C2(btTab.getStr(POS_l2C2));
        setL3C1(btTab.getStr(POS_l3C1));
        setL3C2(btTab.getStr(POS_l3C2));
        setL4C1(btTab.getStr(POS_l4C1));
        setL4C2(btTab.getStr(POS_l4C2));
    }

    /**
     * The SpannableString setters store the given object itself, so later span changes to it,
     * including those from setTextColor, show in this row too.
     */
    public void setL1C1(SpannableString ss) {
        this.l1C1 = ss;
    }

    public void setL1C2(SpannableString ss) {
        this.l1C2 = ss;
    }

    public void setL2C1(SpannableString ss) {
        this.l2C1 = ss;
    }

    public void setL2C2(SpannableString ss) {
        this.l2C2 = ss;
    }

    public void setL3C1(SpannableString ss) {
        this.l3C1 = ss;
    }

    public void setL3C2(SpannableString ss) {
        this.l3C2 = ss;
    }

    public void setL4C1(SpannableString ss) {
        this.l4C1 = ss;
    }

    public void setL4C2(SpannableString ss) {
        this.l4C2 = ss;
    }

    /**
     * The CharSequence overloads wrap the value with getSs first; passing null clears the cell.
     */
    public void setL1C1(CharSequence np) {
        setL1C1(getSs(np));
    }

    public void setL1C2(CharSequence np) {
        setL1C2(getSs(np));
    }

    public void setL2C1(CharSequence np) {
        setL2C1(getSs(np));
    }

    public void setL2C2(CharSequence np) {
        setL2C2(getSs(np));
    }

    public void setL3C1(CharSequence np) {
        setL3C1(getSs(np));
    }

    public void setL3C2(CharSequence np) {
        setL3C2(getSs(np));
    }

    public void setL4C1(CharSequence np) {
        setL4C1(getSs(np));
    }

    public void setL4C2(CharSequence np) {
        setL4C2(getSs(np));
    }

    /**
     * Leaving a cell listener null hands that cell's clicks to the row-wide listener through
     * getListener.
     */
    public void setL1C1Listener(OnLineClickListener listener) {
        this.l1C1Listener = listener;
    }

    public void setL1C2Listener(OnLineClickListener listener) {
        this.l1C2Listener = listener;
    }

    public void setL2C1Listener(OnLineClickListener listener) {
        this.l2C1Listener = listener;
    }

    public void setL2C2Listener(OnLineClickListener listener) {
        this.l2C2Listener = listener;
    }


    public void setL3C1Listener(OnLineClickListener l3C1Listener) {
        this.l3C1Listener = l3C1Listener;
    }

    public void setL3C2Listener(OnLineClickListener l3C2Listener) {
        this.l3C2Listener = l3C2Listener;
    }

    public void setL4C1Listener(OnLineClickListener l4C1Listener) {
        this.l4C1Listener = l4C1Listener;
    }

    public void setL4C2Listener(OnLineClickListener l4C2Listener) {
        this.l4C2Listener = l4C2Listener;
    }

    public void setLayoutListener(OnLineClickListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    /*
    --------------------- Fungsi didalam ini
     */

    public void setBackground(Drawable background) {
        this.background = background;
    }

    /**
     * Applies c through MetVal.setColor to each non-null cell, changing the stored spannables in
     * place.
     */
    public void setTextColor(int c) {
        for (int i = 0 ; i < Line4L2C.length ; i++) {
            SpannableString ss = getSpannableString(i);
            if (ss != null) {
                MetVal.setColor(ss, c);
            }
        }
    }

    /**
     * Applies style through MetVal.setStyle to each non-null cell, in place, like setTextColor.
     */
    public void setTextStyle(int style) {
        for (int i = 0 ; i < Line4L2C.length ; i++) {
            SpannableString ss = getSpannableString(i);
            if (ss != null) {
                MetVal.setStyle(ss, style);
            }
        }
    }

    /**
     * SpannableString.valueOf returns the argument itself when it already is a SpannableString,
     * and otherwise builds a new one holding the text and any spans.
     */
    private SpannableString getSs(CharSequence np) {
        return np == null? null : SpannableString.valueOf(np);
    }

    /**
     * While no row listener is set, each call builds a new do-nothing listener, so the result is
     * never null.
     */
    public OnLineClickListener getLayoutListener() {
        // Falls back to a listener that does nothing
        return layoutListener == null? new OnLineClickListener() {
            @Override
            public void onLineClick(int position, Adapter4L2C.ViewHolder viewHolder) {

            }
        } : layoutListener;
    }

    /**
     * Returns the cell's own listener, or the row-wide one when that cell has none or position is
     * outside 0..7; for example, getListener(3) with l2C2Listener unset gives getLayoutListener().
     * The result is never null.
     */
    public OnLineClickListener getListener(int position) {
        OnLineClickListener register;
        switch (position) {
            case POS_l1C1 :
                register = l1C1Listener ;
                break;
            case POS_l1C2 :
                register = l1C2Listener ;
                break;
            case POS_l2C1 :
                register = l2C1Listener ;
                break;
            case POS_l2C2 :
                register = l2C2Listener ;
                break;
            case POS_l3C1 :
                register = l3C1Listener ;
                break;
            case POS_l3C2 :
                register = l3C2Listener ;
                break;
            case POS_l4C1 :
                register = l4C1Listener ;
                break;
            case POS_l4C2 :
                register = l4C2Listener ;
                break;
            default:
                register = null;
        }
        return register == null? getLayoutListener() : register;
    }

    /**
     * Returns the stored cell object, or null for an empty cell or any index outside 0..7.
     */
    public SpannableString getSpannableString(int position) {
        SpannableString ss;
        switch (position) {
            case POS_l1C1 :
                ss = l1C1 ;
                break;
            case POS_l1C2 :
                ss = l1C2 ;
                break;
            case POS_l2C1 :
                ss = l2C1 ;
                break;
            case POS_l2C2 :
                ss = l2C2 ;
                break;
            case POS_l3C1 :
                ss = l3C1 ;
                break;
            case POS_l3C2 :
                ss = l3C2 ;
                break;
            case POS_l4C1 :
                ss = l4C1 ;
                break;
            case POS_l4C2 :
                ss = l4C2 ;
                break;
            default:
                ss = null;
        }
        return ss;
    }

    /**
     * Returns the same object as getSpannableString, typed as CharSequence, so it may be null.
     */
    public CharSequence  getText(int positions) {
        return getSpannableString(positions);
    }

    /**
     * Null-safe text: "" for an empty cell or an index outside 0..7.
     */
    public String getString(int positions) {
        SpannableString ss = getSpannableString(positions);
        return ss != null? ss.toString() : "";
    }

    public Drawable getBackground() {
        return background;
    }




    /*
    ------------------------------ List Interface
     */
    public interface OnLineClickListener {
        /**
         * Cell clicks and row clicks share this one callback type, which lets getListener return
         * either.
         */
        void onLineClick(int position, Adapter4L2C.ViewHolder viewHolder);
    }
}
