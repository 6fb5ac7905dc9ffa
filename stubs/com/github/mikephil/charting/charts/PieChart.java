// Stand-in for MPAndroidChart (not served here): a pie of slices sized by their share of the total,
// clockwise from the top, coloured from the data set, with each value and entry label written on
// its slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // Both durations drive one sweep phase here; MPAndroidChart runs the two animations
        // separately.
        animatePhase(Math.max(durationMillisX, durationMillisY));
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry e : entries)
            total += Math.abs(e.getValue());
        if (total == 0)
            return;

        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - 8 * dp;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        paint.setTextSize(set.getValueTextSize() * dp);
        paint.setTextAlign(Paint.Align.CENTER);

        float start = 270;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / total * 360 * phase;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            // A full pie with no centre hole, where MPAndroidChart's PieChart draws a hole by
            // default.
            canvas.drawArc(oval, start, sweep, true, paint);

            double mid = Math.toRadians(start + sweep / 2);
            float tx = cx + (float) (0.65 * r * Math.cos(mid));
            float ty = cy + (float) (0.65 * r * Math.sin(mid));
            paint.setColor(set.getValueTextColor());
            if (data.isDrawValues())
                canvas.drawText(format(e.getValue()), tx, ty, paint);
            if (e.getLabel() != null)
                canvas.drawText(e.getLabel(), tx, ty + paint.getTextSize() * 1.2f, paint);
            start += sweep;
        }
    }
}
