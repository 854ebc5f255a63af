// Stand-in for MPAndroidChart's BarLineChartBase (library served only by JitPack).
// A chart with an x axis and left/right y axes: works out the ranges from the data, draws grid,
// zero line and axis labels, and maps data values to pixels for BarChart and LineChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean pinchZoom = false;
    protected RectF content = new RectF();
    protected final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }

    /** Extra room on each side of the x range (half a bar for bar charts). */
    protected float xSpace() { return 0f; }

    protected float pixelX(float x) {
        float range = xAxis.mAxisMaximum - xAxis.mAxisMinimum;
        if (range == 0f) return content.centerX();
        return content.left + (x - xAxis.mAxisMinimum) / range * content.width();
    }

    protected float pixelY(float y) {
        YAxis axis = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        if (range == 0f) return content.bottom;
        return content.bottom - (y - axis.mAxisMinimum) / range * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float dataXMin = mData.getXMin() - xSpace();
        float dataXMax = mData.getXMax() + xSpace();
        xAxis.mAxisMinimum = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : dataXMin;
        xAxis.mAxisMaximum = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : dataXMax;
        axisLeft.calculate(mData.getYMin(), mData.getYMax());
        axisRight.calculate(mData.getYMin(), mData.getYMax());

        float label = dp(xAxis.getTextSize());
        textPaint.setTextSize(label);
        float left = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()
                ? textPaint.measureText(axisLeft.getValueFormatter().getAxisLabel(axisLeft.mAxisMaximum, axisLeft)) + dp(8f) : dp(4f);
        float right = axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()
                ? textPaint.measureText(axisRight.getValueFormatter().getAxisLabel(axisRight.mAxisMaximum, axisRight)) + dp(8f) : dp(4f);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean bottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float top = xLabels && !bottom ? label * 2f : label;
        float bottomSpace = xLabels && bottom ? label * 2f : dp(4f);
        content = new RectF(area.left + left, area.top + top, area.right - right, area.bottom - bottomSpace);
        if (content.width() <= 0f || content.height() <= 0f) return;

        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas, bottom);
        drawData(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled()) return;
        int count = axis.getLabelCount();
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(dp(0.5f));
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            float value = axis.mAxisMinimum + range * i / (count - 1);
            float y = content.bottom - content.height() * i / (count - 1);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(content.left, y, content.right, y, gridPaint);
            if (axis.isDrawLabelsEnabled()) {
                String text = axis.getValueFormatter().getAxisLabel(value, axis);
                canvas.drawText(text, leftSide ? content.left - dp(4f) : content.right + dp(4f), y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum <= 0f && axis.mAxisMaximum >= 0f) {
            gridPaint.setColor(Color.GRAY);
            gridPaint.setStrokeWidth(dp(1f));
            float y = pixelY(0f);
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean bottom) {
        if (!xAxis.isEnabled()) return;
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(dp(1f));
        float axisY = bottom ? content.bottom : content.top;
        canvas.drawLine(content.left, axisY, content.right, axisY, gridPaint);
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float min = xAxis.mAxisMinimum, max = xAxis.mAxisMaximum;
        float[] values;
        if (xAxis.isForceLabelsEnabled()) {
            int n = xAxis.getLabelCount();
            values = new float[n];
            for (int i = 0; i < n; i++) values[i] = min + (max - min) * i / (n - 1);
        } else {
            // one label per whole x value in range, thinned out to at most labelCount labels
            int first = (int) Math.ceil(min), last = (int) Math.floor(max);
            int all = Math.max(0, last - first + 1);
            int step = Math.max(1, (int) Math.ceil(all / (double) Math.max(xAxis.getLabelCount(), all > 0 ? all : 1)));
            values = new float[(all + step - 1) / step];
            for (int i = 0, v = first; i < values.length; i++, v += step) values[i] = v;
        }
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(dp(0.5f));
        for (int i = 0; i < values.length; i++) {
            float x = pixelX(values[i]);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
            if (!xAxis.isDrawLabelsEnabled()) continue;
            String text = xAxis.getValueFormatter().getAxisLabel(values[i], xAxis);
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                float w = textPaint.measureText(text) / 2f;
                x = Math.max(content.left + w, Math.min(content.right - w, x));
            }
            float y = bottom ? content.bottom + textPaint.getTextSize() * 1.3f : content.top - textPaint.getTextSize() * 0.5f;
            canvas.drawText(text, x, y, textPaint);
        }
    }

    protected void drawValueText(Canvas canvas, String text, float x, float y, float size, int color) {
        textPaint.setTextSize(dp(size));
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, textPaint);
    }

    protected static String formatValue(float v) {
        if (v == (long) v) return String.valueOf((long) v);
        return String.format(java.util.Locale.getDefault(), "%.1f", v);
    }

    protected abstract void drawData(Canvas canvas);
}
