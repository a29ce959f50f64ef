// Stands in for AChartEngine's SimpleSeriesRenderer: how one series is drawn (its colour, and whether each
// bar's value is written above it). The plain chart writes every value, so the distance kept between written
// values does not apply, and it draws no bounding points.
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {
    private int color = Color.BLUE;
    private boolean displayChartValues;

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public boolean isDisplayChartValues() { return displayChartValues; }

    public void setDisplayChartValues(boolean display) { displayChartValues = display; }

    public void setDisplayChartValuesDistance(int distance) { }

    public void setDisplayBoundingPoints(boolean display) { }
}
