// Stand-in for MPAndroidChart's ChartData (library served only by JitPack).
// The series a chart shows, with their common x and y ranges.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> dataSets;

    protected ChartData(List<T> sets) {
        dataSets = sets == null ? new ArrayList<T>() : sets;
    }

    public List<T> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }

    public int getEntryCount() {
        int n = 0;
        for (T s : dataSets) n += entryCount(s);
        return n;
    }

    protected abstract int entryCount(T set);
    protected abstract float[] range(T set); // xMin, xMax, yMin, yMax
    protected abstract void applyValueTextColor(T set, int color);

    public void setValueTextColor(int color) {
        for (T s : dataSets) applyValueTextColor(s, color);
    }

    private float bound(int which, boolean min) {
        float m = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        for (T s : dataSets) {
            if (entryCount(s) == 0) continue;
            float v = range(s)[which];
            m = min ? Math.min(m, v) : Math.max(m, v);
        }
        return m;
    }

    public float getXMin() { return bound(0, true); }
    public float getXMax() { return bound(1, false); }
    public float getYMin() { return bound(2, true); }
    public float getYMax() { return bound(3, false); }
}
