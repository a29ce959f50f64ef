/*
 * Supplies list rows for calendar events held in the caller's ArrayList, one row per entry. Each
 * row is inflated fresh from the event-row layout, and only the event title is written into it.
 * The count and item lookups read straight from that same list.
 */
package com.app.university.updates.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.university.updates.R;
import com.app.university.updates.model.CalenderVO;

import java.util.ArrayList;

public class CalendarListAdapter extends BaseAdapter{
	Context mContext;
	ArrayList<CalenderVO> calendarsArray;
	LayoutInflater inflater;
	public CalendarListAdapter(Context context, ArrayList<CalenderVO> calendarsArray){
		this.mContext = context;
		this.calendarsArray = calendarsArray;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return calendarsArray.size();
	}

	@Override
	public CalenderVO getItem(int position) {
		return calendarsArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		// Inflating with a null parent means the root layout params from the row XML are not
		// applied to the returned view.
		rowView = inflater.inflate(R.layout.calendar_events_row, null);
		TextView tv_name = (TextView)rowView.findViewById(R.id.tv_event_name);
		TextView tv_fromDate = (TextView)rowView.findViewById(R.id.tv_event_from);
		TextView tv_enddate = (TextView)rowView.findViewById(R.id.tv_event_to);
		tv_name.setText(calendarsArray.get(position).title);
		return rowView;
	}
}
