/*
 * Draws a bar chart of a user's percentage for each semester plus a final total bar, using
 * AChartEngine. onCreate reads a UserVO from the intent extra "semister", builds the renderer with
 * text x labels, applies fixed axis and colour settings, then builds the dataset and sets the
 * chart view as the whole content. Labels and data points share x positions: semester i sits at
 * i+1 and the total at the semester count plus one.
 */
package com.app.university.updates.controller.calculator;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.university.updates.model.UserVO;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

@SuppressLint("Registered")
public class BarGraphActivity extends AppCompatActivity{
	/**
	 * Both the renderer builder and the dataset builder read this, so it must be set before either
	 * runs.
	 */
	private UserVO currentUser;
	private GraphicalView BarChartView;

	/**
	 * Returns the Bar dataset
	 */
	private XYMultipleSeriesDataset getBarDataset() {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		XYSeries sem_percentageSeries = new XYSeries("Percentage by semister");
		
		// Each semester becomes one point at x = i+1. A semester with a null percentage adds no
		// point, so its slot keeps its label but shows no bar.
		for(int i = 0; i< currentUser.semistersArray.size();i++){
			  if(currentUser.semistersArray.get(i).sem_percentage!=null){
                  // Strings of five or more characters are cut to their first five before parsing,
                  // so "78.456" becomes 78.45 and "100.00" becomes 100.0. Shorter strings such as
                  // "65.5" are parsed whole. Text that is not a number makes Double.parseDouble
                  // throw.
                  if(currentUser.semistersArray.get(i).sem_percentage.length()>=5){
                      sem_percentageSeries
                              .add(i+1,
                                      Double.parseDouble(currentUser.semistersArray.get(i).sem_percentage.substring(0,5)));
                  }else{
                      sem_percentageSeries
                              .add(i+1,
                                      Double.parseDouble(currentUser.semistersArray.get(i).sem_percentage));
                  }
			  }
        }
		
		// The total goes one slot past the last semester: with 4 semesters it sits at x = 5, under
		// the "Total" label. It uses the same five-character cut.
		if(currentUser.user_sem_total_percentage!=null){
            if(currentUser.user_sem_total_percentage.length()>=5){
                sem_percentageSeries
                .add(currentUser.semistersArray.size()+1,
                        Double.parseDouble(currentUser.user_sem_total_percentage.substring(0,5)));
            }else{
                sem_percentageSeries
                .add(currentUser.semistersArray.size()+1,
                        Double.parseDouble(currentUser.user_sem_total_percentage));
            }
		}
		
		dataset.addSeries(sem_percentageSeries);

		return dataset;

	}

	/**
	 * Sets a few of the series renderer settings.
	 */
	private void setChartSettings(XYMultipleSeriesRenderer renderer) {
		renderer.setChartTitle("Percentage Bar Chart");
		renderer.setLabelsColor(Color.BLACK);
		renderer.setXTitle("Semisters");
		renderer.setYTitle("Percentage");
		renderer.setAxesColor(Color.BLACK);
		renderer.setApplyBackgroundColor(true);
		renderer.setBackgroundColor(Color.WHITE);
		renderer.setMarginsColor(Color.WHITE);
		renderer.setBarWidth(15);
		// The x range is fixed at 0 to 10 with panning and zoom off, so positions above 10 fall
		// outside the view, such as the total when there are ten semesters.
		renderer.setXAxisMin(0.0);
		renderer.setXAxisMax(10.0);
		renderer.setYAxisMin(0.0);
		renderer.setYAxisMax(100.0);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setXLabelsColor(Color.BLACK);
		renderer.setYLabelsColor(0, Color.BLACK);
		renderer.setPanEnabled(false, false);
		renderer.setZoomEnabled(false, false);
	}

	public XYMultipleSeriesRenderer getSemistersBarRenderer() {
		XYMultipleSeriesRenderer multipleSeriesRenderer = new XYMultipleSeriesRenderer();
		multipleSeriesRenderer.setAxisTitleTextSize(16);
		multipleSeriesRenderer.setChartTitleTextSize(20);
		multipleSeriesRenderer.setLabelsTextSize(15);
		multipleSeriesRenderer.setLegendTextSize(15);
		multipleSeriesRenderer.setBarSpacing(1);

		// Asking for zero numeric x labels leaves only the text labels added below.
		multipleSeriesRenderer
				.setXLabels(0);
		
		// Labels use the same x positions as the data points, so label i+1 names the bar for
		// semester i.
		for(int i = 0; i< currentUser.semistersArray.size();i++){
			multipleSeriesRenderer.addXTextLabel(i+1, currentUser.semistersArray.get(i).sem_name);
		}
		
		multipleSeriesRenderer.addXTextLabel(currentUser.semistersArray.size()+1, "Total");
		
		multipleSeriesRenderer.setMargins(new int[] { 20, 30, 15, 0 });
		SimpleSeriesRenderer r = new SimpleSeriesRenderer();
		r.setColor(Color.BLUE);

		r.setDisplayChartValues(true);
		r.setDisplayChartValuesDistance(10);
		r.setDisplayBoundingPoints(true);

	
		multipleSeriesRenderer.addSeriesRenderer(r);
		
		return multipleSeriesRenderer;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the extra is missing, currentUser stays null and only a toast is shown, with no
		// content view set.
		currentUser = getIntent().getParcelableExtra("semister");
		
		if(currentUser!=null){
			
			if (BarChartView == null) {
				
				XYMultipleSeriesRenderer bar_renderer = getSemistersBarRenderer();
				
				// Runs after the builder, so these settings land on the same renderer before the
				// chart view is created.
				setChartSettings(bar_renderer);

				BarChartView = ChartFactory.getBarChartView(
						BarGraphActivity.this,
						getBarDataset(), bar_renderer,
						BarChart.Type.DEFAULT);


				setContentView(BarChartView);
			} else {

				BarChartView.repaint();
				BarChartView.setVisibility(View.GONE);
				
			}

		}else{

			Toast.makeText(getApplicationContext(), "No user info", Toast.LENGTH_SHORT).show();
		}
		
	}
	
}
