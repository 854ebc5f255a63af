// Stand-in for MPAndroidChart's BarData (library served only by JitPack).
// Bar series and the bar width in x-axis units.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(IBarDataSet... sets) {
        super(new ArrayList<>(Arrays.asList(sets)));
    }

    public BarData(List<IBarDataSet> sets) {
        super(sets);
    }

    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }

    @Override protected int entryCount(IBarDataSet set) { return set.getEntryCount(); }
    @Override protected float[] range(IBarDataSet s) { return new float[]{s.getXMin(), s.getXMax(), s.getYMin(), s.getYMax()}; }
    @Override protected void applyValueTextColor(IBarDataSet set, int color) { set.setValueTextColor(color); }
}
