// Stand-in for MPAndroidChart's BarDataSet (library served only by JitPack).
// A bar series; stacked bars name their parts with the stack labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] stackLabels = new String[0];

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override public String[] getStackLabels() { return stackLabels; }
    public void setStackLabels(String[] labels) { stackLabels = labels == null ? new String[0] : labels; }

    /** The lowest bottom and highest top of the bars, stacked parts included. */
    @Override public float getYMin() {
        float m = Float.MAX_VALUE;
        for (BarEntry e : entries) m = Math.min(m, Math.min(0f, e.getY()));
        return m;
    }
}
