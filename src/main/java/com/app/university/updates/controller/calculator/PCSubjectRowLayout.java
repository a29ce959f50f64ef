/*
 * A row view for one subject that, when clicked and clicking is allowed, hands its subject, its
 * position and itself to the hosting calculator activity.
 */
package com.app.university.updates.controller.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.app.university.updates.model.UserSubjectVO;

public class PCSubjectRowLayout extends LinearLayout implements View.OnClickListener{
	UserSubjectVO subjectVO;
	Integer position;
	Boolean isClickable = false;
	PercentageCalculatorActivity pcActivity;
	
	public PCSubjectRowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}
	
	public PCSubjectRowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	public PCSubjectRowLayout(Context context) {
		super(context);
		
		pcActivity = (PercentageCalculatorActivity) context;
	}

	@Override
	public void onClick(View v) {
		// All four conditions must hold, including a position above zero; otherwise a toast
		// reports the click as disabled. Only the one-argument constructor sets pcActivity.
		if (pcActivity != null && subjectVO != null && isClickable && position > 0) {
			pcActivity.selectedSubject(subjectVO, position, (PCSubjectRowLayout) v);
			
		} else {
			Toast.makeText(getContext(), "Click Disabled", Toast.LENGTH_SHORT).show();
		}
	}
}
