/*
 * A row view whose click forwards its semester to the summary activity that hosts it. If no
 * semester is attached or clicks are turned off, it shows a toast instead.
 */
package com.app.university.updates.controller.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.app.university.updates.model.UserSemisterVO;

public class PCSemisterRowLayout extends LinearLayout implements View.OnClickListener {
	UserSemisterVO semisterVO;
	Boolean isClickable = false;
	PercenatgeSummaryActivity pcSummaryActivity;

	public PCSemisterRowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public PCSemisterRowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Only this constructor records the host activity. It casts the context, so the row must be
	 * created from that activity.
	 */
	public PCSemisterRowLayout(Context context) {
		super(context);
		pcSummaryActivity = (PercenatgeSummaryActivity) context;
	}

	@Override
	public void onClick(View v) {
		if (semisterVO != null && isClickable) {
            pcSummaryActivity.selectedSemister(semisterVO);
		} else {
			Toast.makeText(getContext(), "No Semister Added", Toast.LENGTH_SHORT).show();
		}
	}
}
