// Stand-in for MPAndroidChart (not served here): the base of the charts, a plain View that keeps
// the data and description, draws them in onDraw and animates by growing the data from 0 to full.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.ChartData;

import java.text.DecimalFormat;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private Description description = new Description();
    /** How much of the data is shown, 0 to 1; an animation runs it up to 1. */
    protected float phase = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float dp;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    protected void animatePhase(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected static String format(float value) {
        return new DecimalFormat("#,##0.##").format(value);
    }

    /**
     * Draws only the data and the description, with no legend, unlike MPAndroidChart, which also
     * draws a legend of the data sets by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing at all is drawn here, where MPAndroidChart writes its no-data text
        // instead.
        if (data == null)
            return;
        drawData(canvas);

        String text = description.getText();
        if (text != null && !text.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, getWidth() - 4 * dp, getHeight() - 4 * dp, paint);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
