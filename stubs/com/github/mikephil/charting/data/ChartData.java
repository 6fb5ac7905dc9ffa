// Stand-in for MPAndroidChart (not served here): the data sets a chart draws, and whether their
// values are written next to them.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<S> {
    private final List<S> dataSets;
    private boolean drawValues = true;

    public ChartData(List<S> dataSets) {
        this.dataSets = dataSets;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public List<S> getDataSets() {
        return dataSets;
    }
}
