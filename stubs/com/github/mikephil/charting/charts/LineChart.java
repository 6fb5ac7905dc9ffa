// Stand-in for MPAndroidChart (not served here): one polyline per series through its points, in
// the series' colour, with an optional circle at each point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (i == 0)
                    path.moveTo(xPx(e.getX()), yPx(e.getY() * phase));
                else
                    path.lineTo(xPx(e.getX()), yPx(e.getY() * phase));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * dp);
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);

            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float y = yPx(e.getY() * phase);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getColor(i));
                    // Filled circles only; MPAndroidChart's line data sets draw a hole in each
                    // circle by default.
                    canvas.drawCircle(xPx(e.getX()), y, 3 * dp, paint);
                }
                if (data.isDrawValues()) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(format(e.getY()), xPx(e.getX()), y - 5 * dp, paint);
                }
            }
        }
    }
}
