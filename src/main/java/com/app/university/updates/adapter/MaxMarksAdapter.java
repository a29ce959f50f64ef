/*
 * Feeds a spinner of max-marks entries, showing each entry's max_Marks as centred text. The closed
 * view and the drop-down rows both reuse a supplied view or inflate a new one, then set the text.
 * The drop-down uses the platform's spinner drop-down layout, while the closed view uses the
 * support library's. getItemPosition turns an entry back into an index for selection.
 */
package com.app.university.updates.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.university.updates.R;
import com.app.university.updates.model.PCMaxMarksCreditsVO;

import java.util.ArrayList;
import java.util.List;

public class MaxMarksAdapter extends BaseAdapter {
    private List<PCMaxMarksCreditsVO> list;
    private LayoutInflater inflator;

    public MaxMarksAdapter(Activity activity, ArrayList<PCMaxMarksCreditsVO> list) {
        super();
        this.list = list;
        this.inflator = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;

        if (convertView == null) {
            LayoutInflater inflater = this.inflator;
            view = inflater.inflate(
                    android.R.layout.simple_spinner_dropdown_item,
                    parent, false);
        } else {
            view = convertView;
        }

        TextView tv = (TextView) view
                .findViewById(android.R.id.text1);

        PCMaxMarksCreditsVO pcMaxMarksCreditsVO = list.get(position);
        // A null entry at this position leaves the reused view's text as it was.
        if (pcMaxMarksCreditsVO != null) {
            tv.setText(String.valueOf(pcMaxMarksCreditsVO.max_Marks));
        }
        // 40 is in pixels and is not scaled by screen density.
        tv.setMinHeight(40);
        tv.setGravity(Gravity.CENTER);

        return view;
    }

    @Override
    public PCMaxMarksCreditsVO getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getItemPosition(PCMaxMarksCreditsVO item) {
        // Matches with equals; returns -1 when absent and the first index when duplicated.
        return list.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        if (convertView == null) {
            LayoutInflater inflater = this.inflator;
            view = inflater.inflate(
                    R.layout.support_simple_spinner_dropdown_item,
                    parent, false);
        } else {
            view = convertView;
        }

        TextView tv = (TextView) view
                .findViewById(android.R.id.text1);

        // Same binding as the drop-down row, so both views show identical text for a position.
        PCMaxMarksCreditsVO pcMaxMarksCreditsVO = list.get(position);
        if (pcMaxMarksCreditsVO != null) {
            tv.setText(String.valueOf(pcMaxMarksCreditsVO.max_Marks));
        }
        tv.setMinHeight(40);
        tv.setGravity(Gravity.CENTER);

        return view;
    }

}
