/*
 * Styling and animation helpers for views. Span methods apply an underline, text style or
 * foreground colour over the whole of a SpannableString, either changing the given one or wrapping
 * a plain string, and a colour can be given as a resource id that ContextCompat resolves first.
 * The animation factories return rotate and scale animations, and numberFormat gives a US-locale
 * number formatter with at most two decimals.
 */
package com.ralnovia.zetaccounting.Metode;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.data.Values;

import java.text.NumberFormat;

public class MetVal {

    public static void setUnderline(SpannableString spannableString) {
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Flag 0 applies the underline over the full length with no special inclusive or exclusive
        // flag.
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
    }

    public static SpannableString setStyle(SpannableString str, int style) {
        StyleSpan styleSpan = new StyleSpan(style);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking the style.
        str.setSpan(styleSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    public static SpannableString setColor(String str, Context context, int color) {
        // Resolves the colour resource id to an ARGB int before spanning.
        return setColor(str, ContextCompat.getColor(context, color));
    }

    public static SpannableString setColor(String str, int color) {
        SpannableString spannableString = SpannableString.valueOf(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void setColor(SpannableString str, Context context, int color) {
        setColor(str, ContextCompat.getColor(context, color));

    }

    public static void setColor(SpannableString str, int color) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        str.setSpan(foregroundColorSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    //-----------ANIM--------------------------------------------------

    public static Animation animRotate() {
        // Turns a full circle around the view's centre each second, reversing direction on every
        // repeat, with no end.
        Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatMode(Animation.REVERSE);
        rotate.setRepeatCount(Animation.INFINITE);
        return rotate;
    }

    public static Animation animScaleCenter() {
        // Grows from nothing to full size about the centre in 500 ms, shrinks back on the reversed
        // pass, and repeats with no end.
        Animation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setRepeatCount(Animation.INFINITE);
        return scale;
    }

    public static Animation animScaleTop() {
        // Only the height scales, from 0 to full. The pivot (0, 1) is in absolute pixels, so the
        // view unfolds downward from its top edge, once.
        Animation scale = new ScaleAnimation(1, 1, 0, 1, 0f, 1f);
        scale.setDuration(500);
        return scale;
    }

    public static NumberFormat numberFormat() {
        // US-locale grouping with up to two decimals: 1234.5 gives "1,234.5" and 2.0 gives "2".
        NumberFormat dq = NumberFormat.getNumberInstance(Values.us);
        dq.setMaximumFractionDigits(2);
        dq.setMinimumFractionDigits(0);
        return dq;
    }

}
