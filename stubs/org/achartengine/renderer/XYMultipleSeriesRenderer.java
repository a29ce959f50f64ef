// Stands in for AChartEngine's XYMultipleSeriesRenderer (with the settings the real library keeps in its
// DefaultRenderer superclass): the look of an XY chart. The plain chart draws the title, axis titles, axes,
// bars, bar values and the x text labels; the settings for what it does not draw (legend, y labels, numeric x
// labels, bar spacing between series) and for touch (pan, zoom) are taken and ignored.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {
    private final List<SimpleSeriesRenderer> seriesRenderers = new ArrayList<>();
    private final TreeMap<Double, String> xTextLabels = new TreeMap<>();
    private String chartTitle = "";
    private String xTitle = "";
    private String yTitle = "";
    private float chartTitleTextSize = 15;
    private float axisTitleTextSize = 12;
    private float labelsTextSize = 10;
    private int labelsColor = Color.LTGRAY;
    private int xLabelsColor = Color.LTGRAY;
    private int axesColor = Color.LTGRAY;
    private boolean applyBackgroundColor;
    private int backgroundColor = Color.BLACK;
    private int marginsColor = Color.TRANSPARENT;
    private float barWidth = 10;
    private double xAxisMin = Double.NaN;
    private double xAxisMax = Double.NaN;
    private double yAxisMin = Double.NaN;
    private double yAxisMax = Double.NaN;
    private int[] margins = {20, 30, 10, 20};

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) { seriesRenderers.add(renderer); }

    public int getSeriesRendererCount() { return seriesRenderers.size(); }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) { return seriesRenderers.get(index); }

    public void addXTextLabel(double x, String text) { xTextLabels.put(x, text); }

    public Double[] getXTextLabelLocations() { return xTextLabels.keySet().toArray(new Double[0]); }

    public String getXTextLabel(Double x) { return xTextLabels.get(x); }

    public String getChartTitle() { return chartTitle; }

    public void setChartTitle(String title) { chartTitle = title; }

    public String getXTitle() { return xTitle; }

    public void setXTitle(String title) { xTitle = title; }

    public String getYTitle() { return yTitle; }

    public void setYTitle(String title) { yTitle = title; }

    public float getChartTitleTextSize() { return chartTitleTextSize; }

    public void setChartTitleTextSize(float size) { chartTitleTextSize = size; }

    public float getAxisTitleTextSize() { return axisTitleTextSize; }

    public void setAxisTitleTextSize(float size) { axisTitleTextSize = size; }

    public float getLabelsTextSize() { return labelsTextSize; }

    public void setLabelsTextSize(float size) { labelsTextSize = size; }

    public int getLabelsColor() { return labelsColor; }

    public void setLabelsColor(int color) { labelsColor = color; }

    public int getXLabelsColor() { return xLabelsColor; }

    public void setXLabelsColor(int color) { xLabelsColor = color; }

    public int getAxesColor() { return axesColor; }

    public void setAxesColor(int color) { axesColor = color; }

    public boolean isApplyBackgroundColor() { return applyBackgroundColor; }

    public void setApplyBackgroundColor(boolean apply) { applyBackgroundColor = apply; }

    public int getBackgroundColor() { return backgroundColor; }

    public void setBackgroundColor(int color) { backgroundColor = color; }

    public int getMarginsColor() { return marginsColor; }

    public void setMarginsColor(int color) { marginsColor = color; }

    public float getBarWidth() { return barWidth; }

    public void setBarWidth(float width) { barWidth = width; }

    public double getXAxisMin() { return xAxisMin; }

    public void setXAxisMin(double min) { xAxisMin = min; }

    public double getXAxisMax() { return xAxisMax; }

    public void setXAxisMax(double max) { xAxisMax = max; }

    public double getYAxisMin() { return yAxisMin; }

    public void setYAxisMin(double min) { yAxisMin = min; }

    public double getYAxisMax() { return yAxisMax; }

    public void setYAxisMax(double max) { yAxisMax = max; }

    /** Top, left, bottom, right, in pixels. */
    public int[] getMargins() { return margins; }

    public void setMargins(int[] margins) { this.margins = margins; }

    public void setLegendTextSize(float size) { }

    public void setBarSpacing(double spacing) { }

    public void setXLabels(int count) { }

    public void setYLabelsAlign(Paint.Align align) { }

    /**
     * Both arguments are dropped, so no y-axis scale gets its own label colour in this stub;
     * AChartEngine keeps the given colour for the y labels of that scale.
     */
    public void setYLabelsColor(int scale, int color) { }

    public void setPanEnabled(boolean x, boolean y) { }

    public void setZoomEnabled(boolean x, boolean y) { }
}
