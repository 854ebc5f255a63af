// Stand-in for MPAndroidChart's BarEntry (library served only by JitPack).
// A bar: one value, or a stack of values whose sum is the bar's height.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {
    private final float[] yVals;
    private final Drawable icon;

    public BarEntry(float x, float y) {
        super(x, y);
        this.yVals = null;
        this.icon = null;
    }

    public BarEntry(float x, float[] vals, Drawable icon) {
        super(x, sum(vals));
        this.yVals = vals;
        this.icon = icon;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }

    /** The stacked values, or null for a plain bar. */
    public float[] getYVals() { return yVals; }

    public boolean isStacked() { return yVals != null; }

    public Drawable getIcon() { return icon; }
}
