// Stand-in for MPAndroidChart (not served here): the x axis of bar and line charts, its labels,
// their step and rotation, grid and axis lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis {
    public enum XAxisPosition { BOTTOM }

    private IndexAxisValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float granularity = 1f;
    private int labelCount;
    private float labelRotationAngle;

    /** BOTTOM is the only place: the labels are always written below the plot. */
    public void setPosition(XAxisPosition position) {
    }

    public void setValueFormatter(IndexAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    /**
     * Stores the step only; MPAndroidChart's setGranularity also turns granularity on.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /**
     * Kept as given; MPAndroidChart clamps the count to between 2 and 25.
     */
    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    /** The label of x position x: the formatter's, or the number itself. */
    public String getLabel(int x) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(x) : String.valueOf(x);
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public float getGranularity() {
        return granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
