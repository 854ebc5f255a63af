// Stand-in for MPAndroidChart's IBarDataSet (library served only by JitPack).
// What a bar chart reads from a bar series.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();
    BarEntry getEntryForIndex(int i);
    String getLabel();
    int getColor(int index);
    String[] getStackLabels();
    boolean isDrawValuesEnabled();
    float getValueTextSize();
    int getValueTextColor();
    void setValueTextColor(int color);
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
}
