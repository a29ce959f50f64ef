package com.app.university.updates.controller.calculator;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.university.updates.R;

import java.io.InputStream;

/**
 * Shows the calculator help text from a raw resource, with the toolbar up arrow acting as back.
 */
public class CalculatorHelpActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculator_help);
		
		TextView tv = (TextView)findViewById(R.id.textView1);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			setSupportActionBar(toolbar);
			ActionBar ab = getSupportActionBar();
			if (ab != null) {
				ab.setDisplayHomeAsUpEnabled(true);
				ab.setTitle("Help");
			}

		}

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// let the window draw the system bar backgrounds
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// finally change the color
			getWindow().setStatusBarColor(getResources().getColor(R.color.Pacific_Blue_dark));
		}

		try (InputStream is = getResources().openRawResource(R.raw.help_on_how_to_use_calculator)) {
            // The stream is closed when the try ends, on both paths. The buffer is sized from
            // available() and filled with one read. The bytes are decoded with the platform
            // default charset.
            byte[] b = new byte[is.available()];
            is.read(b);
            tv.setText(new String(b));
            tv.setPadding(5, 5, 5, 5);
        } catch (Exception e) {
            // Any failure opening or reading the resource shows this message instead of the help
            // text.
            tv.setText("Error: can't show help.");
        }
	}

	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
