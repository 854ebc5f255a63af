// Stand-in for MPAndroidChart's BarChart (library served only by JitPack).
// Draws one bar per entry, stacked entries as colored segments, with value texts and a legend of
// the series (or of the stack labels).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars = false;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Widens the x range by half a bar on each side, so the outer bars are drawn whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    public boolean isFitBarsEnabled() { return fitBars; }

    @Override
    protected float xSpace() {
        return fitBars ? mData.getBarWidth() / 2f : 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = pixelX(e.getX() - half), right = pixelX(e.getX() + half);
                float[] parts = e.getYVals();
                if (parts == null) {
                    paint.setColor(set.getColor(i));
                    canvas.drawRect(left, Math.min(pixelY(e.getY()), pixelY(0f)), right, Math.max(pixelY(e.getY()), pixelY(0f)), paint);
                } else {
                    float base = 0f;
                    for (int k = 0; k < parts.length; k++) {
                        paint.setColor(set.getColor(k));
                        canvas.drawRect(left, pixelY(base + parts[k]), right, pixelY(base), paint);
                        base += parts[k];
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    drawValueText(canvas, formatValue(e.getY()), (left + right) / 2f, pixelY(e.getY()) - dp(2f),
                            set.getValueTextSize(), set.getValueTextColor());
                }
            }
        }
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> out = new ArrayList<>();
        if (mData == null) return out;
        for (IBarDataSet set : mData.getDataSets()) {
            String[] stack = set.getStackLabels();
            boolean stacked = set.getEntryCount() > 0 && set.getEntryForIndex(0).getYVals() != null;
            if (stacked && stack != null && stack.length > 0) {
                for (int k = 0; k < stack.length; k++) out.add(new Object[]{stack[k], set.getColor(k)});
            } else if (set.getLabel() != null) {
                out.add(new Object[]{set.getLabel(), set.getColor(0)});
            }
        }
        return out;
    }
}
