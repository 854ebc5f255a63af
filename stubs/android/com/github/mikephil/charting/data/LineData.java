// Stand-in for MPAndroidChart's LineData (library served only by JitPack).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... sets) {
        super(new ArrayList<>(Arrays.asList(sets)));
    }

    @Override protected int entryCount(LineDataSet set) { return set.getEntryCount(); }
    @Override protected float[] range(LineDataSet s) { return new float[]{s.getXMin(), s.getXMax(), s.getYMin(), s.getYMax()}; }
    @Override protected void applyValueTextColor(LineDataSet set, int color) { set.setValueTextColor(color); }
}
