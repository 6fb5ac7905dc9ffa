// Stand-in for MPAndroidChart (not served here): the plot frame of bar and line charts. Values run
// from min(0, lowest) to max(0, highest) upwards; x position i gets the i-th equal slot, labelled
// below from the x axis; value labels on the left (and right unless turned off).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * No touch handling in this stub: unlike MPAndroidChart, the chart cannot be dragged, zoomed or
 * tapped to highlight a value.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisRight = new YAxis();
    private float plotLeft, plotTop, plotBottom, yMin, yMax;
    protected float slot;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void animateY(int durationMillis) {
        animatePhase(durationMillis);
    }

    /** Screen x of the middle of x position x. */
    protected float xPx(float x) {
        return plotLeft + slot * (x + 0.5f);
    }

    /** Screen y of value v. */
    protected float yPx(float v) {
        return plotBottom - (v - yMin) / (yMax - yMin) * (plotBottom - plotTop);
    }

    @Override
    protected void drawData(Canvas canvas) {
        yMin = 0;
        yMax = 0;
        int count = 0;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
                count = Math.max(count, (int) e.getX() + 1);
            }
        }
        if (count == 0)
            return;
        if (yMax == yMin)
            yMax = yMin + 1;

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10 * dp);
        float labelWidth = 0;
        for (int k = 0; k <= 4; k++)
            labelWidth = Math.max(labelWidth, paint.measureText(format(yMin + (yMax - yMin) * k / 4)));
        labelWidth += 8 * dp;
        float plotRight = getWidth() - (axisRight.isDrawLabels() ? labelWidth : 8 * dp);
        plotLeft = labelWidth;
        plotTop = paint.getTextSize() + 8 * dp;

        // room below the plot for the x labels at their rotation
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float longest = 0;
        for (int i = 0; i < count; i++)
            longest = Math.max(longest, paint.measureText(xAxis.getLabel(i)));
        plotBottom = getHeight() - 8 * dp - (float) (Math.abs(longest * Math.sin(angle))
                + Math.abs(paint.getTextSize() * Math.cos(angle)));
        slot = (plotRight - plotLeft) / count;

        // value labels and light grid lines at 5 steps
        for (int k = 0; k <= 4; k++) {
            float v = yMin + (yMax - yMin) * k / 4;
            float y = yPx(v);
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(plotLeft, y, plotRight, y, paint);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(format(v), plotLeft - 4 * dp, y + paint.getTextSize() / 3, paint);
            if (axisRight.isDrawLabels()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(format(v), plotRight + 4 * dp, y + paint.getTextSize() / 3, paint);
            }
        }

        paint.setColor(Color.GRAY);
        if (xAxis.isDrawAxisLine())
            canvas.drawLine(plotLeft, yPx(0), plotRight, yPx(0), paint);
        if (xAxis.isDrawGridLines())
            for (int i = 0; i < count; i++)
                canvas.drawLine(xPx(i), plotTop, xPx(i), plotBottom, paint);

        // x labels, one every step positions; a rotated label ends at the axis
        int step = Math.max(1, (int) Math.ceil(xAxis.getGranularity()));
        if (xAxis.getLabelCount() > 0)
            step = Math.max(step, (int) Math.ceil(count / (double) xAxis.getLabelCount()));
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(xAxis.getLabelRotationAngle() == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
        for (int i = 0; i < count; i += step) {
            canvas.save();
            canvas.translate(xPx(i), plotBottom + 4 * dp);
            canvas.rotate(xAxis.getLabelRotationAngle());
            float baseline = xAxis.getLabelRotationAngle() == 0 ? paint.getTextSize() : paint.getTextSize() / 3;
            canvas.drawText(xAxis.getLabel(i), 0, baseline, paint);
            canvas.restore();
        }

        drawSeries(canvas);
    }

    /** Draws the data sets in the frame laid out by drawData (xPx, yPx, slot). */
    protected abstract void drawSeries(Canvas canvas);
}
