// Stand-in for MPAndroidChart's PieChart (library served only by JitPack).
// Draws each entry as a slice sized by its share of the total, with the gap between slices, an
// optional hole, and slice values (or percentages) and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private boolean rotationEnabled = true;
    private boolean usePercentValues = false;
    private boolean drawCenterText = true;
    private boolean drawRoundedSlices = false;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private int holeColor = Color.WHITE;
    private CharSequence centerText = "";

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public boolean isDrawEntryLabelsEnabled() { return drawEntryLabels; }
    public boolean isDrawHoleEnabled() { return drawHole; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public boolean isDrawCenterTextEnabled() { return drawCenterText; }
    public void setDrawRoundedSlices(boolean enabled) { drawRoundedSlices = enabled; }
    public boolean isDrawRoundedSlicesEnabled() { return drawRoundedSlices; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }
    public void setHoleColor(int color) { holeColor = color; }
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float angle) { rotationAngle = angle % 360f; }

    /** Sweep angles of the slices, in entry order; they add up to 360. */
    public float[] getDrawAngles() {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        float[] out = new float[set.getEntryCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = total == 0f ? 0f : set.getEntryForIndex(i).getValue() / total * 360f;
        }
        return out;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        float radius = Math.min(area.width(), area.height()) / 2f - dp(2f);
        if (radius <= 0f) return;
        float cx = area.centerX(), cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float[] angles = getDrawAngles();
        float total = mData.getYValueSum();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < angles.length; i++) {
            float gap = angles.length > 1 ? Math.min(set.getSliceSpace(), angles[i] / 2f) : 0f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2f, angles[i] - gap, true, paint);
            angle += angles[i];
        }
        if (drawHole && holeRadius > 0f) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(Color.argb(100, Color.red(holeColor), Color.green(holeColor), Color.blue(holeColor)));
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
            if (drawCenterText && centerText.length() > 0) {
                textPaint.setTextSize(dp(12f));
                textPaint.setColor(Color.BLACK);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(centerText.toString(), cx, cy, textPaint);
            }
        }
        // value and label texts in the middle of each slice's ring
        angle = rotationAngle;
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float textRadius = (radius + inner) / 2f;
        for (int i = 0; i < angles.length; i++) {
            double mid = Math.toRadians(angle + angles[i] / 2f);
            float x = cx + (float) (textRadius * Math.cos(mid)), y = cy + (float) (textRadius * Math.sin(mid));
            PieEntry e = set.getEntryForIndex(i);
            textPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                float v = usePercentValues && total != 0f ? e.getValue() / total * 100f : e.getValue();
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(set.getValueTextColor());
                canvas.drawText(String.format(java.util.Locale.getDefault(), usePercentValues ? "%.1f %%" : "%.1f", v), x, y, textPaint);
                y += textPaint.getTextSize();
            }
            if (drawEntryLabels && e.getLabel() != null) {
                textPaint.setTextSize(dp(10f));
                textPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), x, y, textPaint);
            }
            angle += angles[i];
        }
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> out = new ArrayList<>();
        if (mData == null) return out;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null) out.add(new Object[]{label, set.getColor(i)});
        }
        return out;
    }
}
