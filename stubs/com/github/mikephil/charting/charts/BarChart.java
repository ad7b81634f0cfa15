// Stand-in for MPAndroidChart (com.github.mikephil.charting): a plain bar chart view (bars, value and x labels), not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Draws each entry as a bar from the axis minimum, with its value label above and the x label below. */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean fitBars;
    private String noDataText = "No chart data available.";
    private int animationMillis;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public BarData getData() { return data; }
    public void setData(BarData data) { this.data = data; invalidate(); }
    public void clear() { data = null; invalidate(); }
    public boolean isEmpty() { return data == null || data.getEntryCount() == 0; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setFitBars(boolean enabled) { fitBars = enabled; }
    public void setNoDataText(String text) { noDataText = text; }
    public String getNoDataText() { return noDataText; }
    public void animateY(int durationMillis) { animationMillis = durationMillis; invalidate(); }
    public void animateX(int durationMillis) { animationMillis = durationMillis; invalidate(); }
    public void notifyDataSetChanged() { invalidate(); }

    /** The label printed under the bar at x (from the x axis formatter). */
    public String getXLabel(float x) { return xAxis.getValueFormatter().getAxisLabel(x, xAxis); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float density = getResources().getDisplayMetrics().density;
        if (isEmpty()) {
            paint.setColor(0xff000000);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = data.getXMin() - data.getBarWidth() / 2f;
        float xMax = data.getXMax() + data.getBarWidth() / 2f;
        Float min = axisLeft.getAxisMinimumOrNull();
        Float max = axisLeft.getAxisMaximumOrNull();
        float yMin = min != null ? min : Math.min(0f, data.getYMin());
        float yMax = max != null ? max : data.getYMax();
        if (yMax <= yMin) yMax = yMin + 1f;
        float labelSpace = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() * density * 1.6f : 0f;
        float top = getPaddingTop() + 14 * density;
        float bottom = getPaddingTop() + h - labelSpace;
        float sx = w / Math.max(xMax - xMin, 1e-6f);
        float sy = (bottom - top) / (yMax - yMin);
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = getPaddingLeft() + (e.getX() - data.getBarWidth() / 2f - xMin) * sx;
                float right = left + data.getBarWidth() * sx;
                float barTop = bottom - (e.getY() - yMin) * sy;
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(barTop, bottom), right, Math.max(barTop, bottom), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * density);
                    canvas.drawText(set.getValueFormatter().getBarLabel(e), (left + right) / 2f, barTop - 4 * density, paint);
                }
                if (labelSpace > 0) {
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(xAxis.getTextSize() * density);
                    canvas.drawText(getXLabel(e.getX()), (left + right) / 2f, bottom + xAxis.getTextSize() * density * 1.2f, paint);
                }
            }
        }
    }
}
