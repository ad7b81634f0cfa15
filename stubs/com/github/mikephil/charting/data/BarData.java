// Stand-in for MPAndroidChart (com.github.mikephil.charting): a plain bar chart view (bars, value and x labels), not the real library.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) { this.dataSets = new ArrayList<>(Arrays.asList(dataSets)); }

    public BarData(List<BarDataSet> dataSets) { this.dataSets = new ArrayList<>(dataSets); }

    public List<BarDataSet> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public void setBarWidth(float width) { barWidth = width; }
    public float getBarWidth() { return barWidth; }

    public int getEntryCount() { int n = 0; for (BarDataSet s : dataSets) n += s.getEntryCount(); return n; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (BarDataSet s : dataSets) m = Math.max(m, s.getYMax()); return m; }
    public float getYMin() { float m = Float.MAX_VALUE; for (BarDataSet s : dataSets) m = Math.min(m, s.getYMin()); return m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (BarDataSet s : dataSets) m = Math.max(m, s.getXMax()); return m; }
    public float getXMin() { float m = Float.MAX_VALUE; for (BarDataSet s : dataSets) m = Math.min(m, s.getXMin()); return m; }
}
