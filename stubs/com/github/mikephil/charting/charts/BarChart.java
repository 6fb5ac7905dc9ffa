// Stand-in for MPAndroidChart (not served here): bars, scaled to the highest value, side by side
// when there are several series, each in its data set's colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true: the bars of one x position fill nearly all of its slot. */
    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
        invalidate();
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        List<IBarDataSet> sets = data.getDataSets();
        float groupWidth = slot * (fitBars ? 0.9f : 0.6f);
        float barWidth = groupWidth / sets.size();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < sets.size(); s++) {
            List<BarEntry> entries = sets.get(s).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                // Sets are put side by side automatically here; in MPAndroidChart the bars of
                // several sets at one x overlap unless BarData.groupBars is called.
                float left = xPx(e.getX()) - groupWidth / 2 + s * barWidth;
                float top = Math.min(yPx(e.getY() * phase), yPx(0));
                paint.setColor(sets.get(s).getColor(i));
                canvas.drawRect(left, top, left + barWidth, Math.max(yPx(e.getY() * phase), yPx(0)), paint);
                if (data.isDrawValues()) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(format(e.getY()), left + barWidth / 2, top - 2 * dp, paint);
                }
            }
        }
    }
}
