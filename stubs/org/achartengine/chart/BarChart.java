// Stands in for AChartEngine's BarChart: draws each series as plain solid bars standing on the x axis, with the
// chart title, the axis titles, the x text labels under the bars and, where asked, each bar's value above it.
// An axis range left unset is fitted to the data.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class BarChart {
    /**
     * AChartEngine's BarChart.Type also has STACKED, but only DEFAULT exists here, and the
     * constructor ignores the type it is given.
     */
    public enum Type { DEFAULT }

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;

    public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public XYMultipleSeriesDataset getDataset() { return dataset; }

    public XYMultipleSeriesRenderer getRenderer() { return renderer; }

    /**
     * Unlike AChartEngine, this draws no legend and no numeric labels on the y axis, both of which
     * AChartEngine draws by default, and it ignores the renderer's grid setting.
     */
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        XYMultipleSeriesRenderer r = renderer;
        int[] m = r.getMargins();
        float titleSize = r.getChartTitleTextSize(), axisSize = r.getAxisTitleTextSize();
        float labelSize = r.getLabelsTextSize();
        float left = x + m[1] + axisSize * 1.5f, right = x + width - m[3];
        float top = y + m[0] + titleSize * 1.5f, bottom = y + height - m[2] - labelSize * 1.5f - axisSize * 1.5f;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(r.getMarginsColor());
        canvas.drawRect(x, y, x + width, y + height, paint);
        if (r.isApplyBackgroundColor()) {
            paint.setColor(r.getBackgroundColor());
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(r.getLabelsColor());
        paint.setTextSize(titleSize);
        canvas.drawText(r.getChartTitle(), x + width / 2f, y + m[0] + titleSize, paint);
        paint.setTextSize(axisSize);
        canvas.drawText(r.getXTitle(), (left + right) / 2, y + height - m[2], paint);
        canvas.save();
        canvas.rotate(-90, x + m[1] + axisSize, (top + bottom) / 2);
        canvas.drawText(r.getYTitle(), x + m[1] + axisSize, (top + bottom) / 2, paint);
        canvas.restore();
        paint.setColor(r.getAxesColor());
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);

        double[] xr = range(r.getXAxisMin(), r.getXAxisMax(), true);
        double[] yr = range(r.getYAxisMin(), r.getYAxisMax(), false);
        float xScale = (float) ((right - left) / (xr[1] - xr[0]));
        float yScale = (float) ((bottom - top) / (yr[1] - yr[0]));
        float barWidth = r.getBarWidth();
        int count = dataset.getSeriesCount();
        for (int s = 0; s < count; s++) {
            XYSeries series = dataset.getSeriesAt(s);
            SimpleSeriesRenderer sr = s < r.getSeriesRendererCount() ? r.getSeriesRendererAt(s) : null;
            float offset = (s - (count - 1) / 2f) * barWidth;
            for (int i = 0; i < series.getItemCount(); i++) {
                float px = left + (float) (series.getX(i) - xr[0]) * xScale + offset;
                if (px < left || px > right) continue;
                float py = Math.max(top, Math.min(bottom, bottom - (float) (series.getY(i) - yr[0]) * yScale));
                paint.setColor(sr == null ? 0xFF0000FF : sr.getColor());
                canvas.drawRect(px - barWidth / 2, py, px + barWidth / 2, bottom, paint);
                if (sr != null && sr.isDisplayChartValues()) {
                    paint.setTextSize(labelSize);
                    canvas.drawText(format(series.getY(i)), px, py - labelSize / 3, paint);
                }
            }
        }
        paint.setColor(r.getXLabelsColor());
        paint.setTextSize(labelSize);
        for (Double at : r.getXTextLabelLocations()) {
            float px = left + (float) (at - xr[0]) * xScale;
            if (px >= left && px <= right) canvas.drawText(r.getXTextLabel(at), px, bottom + labelSize * 1.2f, paint);
        }
    }

    /** The axis range: as set, or fitted to the data (x with half a step each side, y from 0). */
    private double[] range(double min, double max, boolean xAxis) {
        double lo = Double.POSITIVE_INFINITY, hi = Double.NEGATIVE_INFINITY;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                double v = xAxis ? series.getX(i) : series.getY(i);
                lo = Math.min(lo, v);
                hi = Math.max(hi, v);
            }
        }
        if (lo > hi) { lo = 0; hi = 1; }
        if (Double.isNaN(min)) min = xAxis ? lo - 0.5 : Math.min(0, lo);
        if (Double.isNaN(max)) max = xAxis ? hi + 0.5 : hi;
        return new double[] {min, max > min ? max : min + 1};
    }

    /** A bar's value as written: whole numbers without decimals, others as given. */
    public static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
