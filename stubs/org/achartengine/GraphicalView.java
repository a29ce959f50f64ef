// Stands in for AChartEngine's GraphicalView: the view a chart is drawn in. Besides drawing it, the view says
// what the chart shows in its content description ("<title>: <label> <value>, ..."), where accessibility
// services and tests read it.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraphicalView extends View {
    private final BarChart chart;
    private final Paint paint = new Paint();

    public GraphicalView(Context context, BarChart chart) {
        super(context);
        this.chart = chart;
        describe();
    }

    /** Redraws the chart, for data or settings changed since it was made. */
    public void repaint() {
        describe();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        chart.draw(canvas, 0, 0, getWidth(), getHeight(), paint);
    }

    private void describe() {
        XYMultipleSeriesDataset dataset = chart.getDataset();
        XYMultipleSeriesRenderer renderer = chart.getRenderer();
        StringBuilder text = new StringBuilder(renderer.getChartTitle()).append(':');
        String separator = " ";
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                String label = renderer.getXTextLabel(series.getX(i));
                text.append(separator).append(label != null ? label : BarChart.format(series.getX(i)))
                        .append(' ').append(BarChart.format(series.getY(i)));
                separator = ", ";
            }
        }
        setContentDescription(text.toString());
    }
}
