/*
 * Feeds a spinner whose entries are subjects, showing each subject's credit value as centred text.
 * The closed view and the drop-down rows bind in the same way: both use the same spinner item
 * layout and reuse a supplied view when one is given. getItemPosition maps a subject back to its
 * index, so a caller can select it.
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
import com.app.university.updates.model.PCSubjectVO;

import java.util.ArrayList;
import java.util.List;

public class CreditsSpinnerAdapter extends BaseAdapter {
    private List<PCSubjectVO> list;
    private LayoutInflater inflator;

    public CreditsSpinnerAdapter(Activity activity, ArrayList<PCSubjectVO> list) {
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
                    R.layout.support_simple_spinner_dropdown_item,
                    parent, false);
        } else {
            view = convertView;
        }

        TextView tv = (TextView) view
                .findViewById(android.R.id.text1);

        PCSubjectVO pcSubjectVO = list.get(position);
        if (pcSubjectVO != null) {
            String credit = String.valueOf(pcSubjectVO.subject_credit);
            // Both fields are parsed as integers, so each must hold integer text or parseInt
            // throws NumberFormatException. For an exception subject with 4 credits, the shown
            // text is still the credit string itself, for example "4".
            if (Integer.parseInt(pcSubjectVO.subject_is_exception) == 1 && Integer.parseInt(pcSubjectVO.subject_credit) == 4)
                credit = String.format("%s", String.valueOf(pcSubjectVO.subject_credit));
            tv.setText(credit);
        }
        // setMinHeight takes pixels, so 40 is not scaled by screen density.
        tv.setMinHeight(40);
        tv.setGravity(Gravity.CENTER);

        return view;
    }

    @Override
    public PCSubjectVO getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the row positions.
        return position;
    }

    public int getItemPosition(PCSubjectVO item) {
        // Matches with equals; returns -1 when the subject is absent and the first index when it
        // appears more than once.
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

        PCSubjectVO pcSubjectVO = list.get(position);
        if (pcSubjectVO != null) {
            String credit = String.valueOf(pcSubjectVO.subject_credit);
            // Same parsing rule as the drop-down view: non-integer text in either field throws
            // here.
            if (Integer.parseInt(pcSubjectVO.subject_is_exception) == 1 && Integer.parseInt(pcSubjectVO.subject_credit) == 4)
                credit = String.format("%s", String.valueOf(pcSubjectVO.subject_credit));
            tv.setText(credit);
        }
        tv.setMinHeight(40);
        tv.setGravity(Gravity.CENTER);

        return view;
    }

}
