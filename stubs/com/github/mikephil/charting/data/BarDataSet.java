// Stand-in for MPAndroidChart (com.github.mikephil.charting): a plain bar chart view (bars, value and x labels), not the real library.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(0xff8ceaff));
    private float valueTextSize = 17f;
    private int valueTextColor = 0xff000000;
    private boolean drawValues = true;
    private ValueFormatter valueFormatter;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public String getLabel() { return label; }
    public List<BarEntry> getValues() { return entries; }
    public int getEntryCount() { return entries.size(); }
    public BarEntry getEntryForIndex(int index) { return entries.get(index); }
    public void setColor(int color) { colors = new ArrayList<>(Collections.singletonList(color)); }
    public void setColors(List<Integer> colors) { this.colors = new ArrayList<>(colors); }
    public void setColors(int... colors) { this.colors = new ArrayList<>(); for (int c : colors) this.colors.add(c); }
    public int getColor(int index) { return colors.get(index % colors.size()); }
    public int getColor() { return colors.get(0); }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) valueFormatter = new ValueFormatter() {};
        return valueFormatter;
    }

    public float getYMax() { float m = -Float.MAX_VALUE; for (BarEntry e : entries) m = Math.max(m, e.getY()); return m; }
    public float getYMin() { float m = Float.MAX_VALUE; for (BarEntry e : entries) m = Math.min(m, e.getY()); return m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (BarEntry e : entries) m = Math.max(m, e.getX()); return m; }
    public float getXMin() { float m = Float.MAX_VALUE; for (BarEntry e : entries) m = Math.min(m, e.getX()); return m; }
}
