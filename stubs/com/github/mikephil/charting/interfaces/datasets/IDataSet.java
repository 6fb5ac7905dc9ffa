// Stand-in for MPAndroidChart (not served here): what a chart reads from any data set, its entries
// and the colour of each entry.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<E extends Entry> {
    List<E> getEntries();

    int getColor(int index);
}
