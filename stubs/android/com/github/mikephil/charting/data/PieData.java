// Stand-in for MPAndroidChart's PieData (library served only by JitPack).
// A pie chart has one series; its values add up to the whole.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) {
        super(new ArrayList<>(Collections.singletonList(set)));
    }

    public PieDataSet getDataSet() { return dataSets.get(0); }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : getDataSet().getEntries()) sum += e.getValue();
        return sum;
    }

    @Override protected int entryCount(PieDataSet set) { return set.getEntryCount(); }
    @Override protected float[] range(PieDataSet s) { return new float[]{0, s.getEntryCount() - 1, s.getYMin(), s.getYMax()}; }
    @Override protected void applyValueTextColor(PieDataSet set, int color) { set.setValueTextColor(color); }
}
