/*
 * Lists semesters in a ListView, one row each, showing name, marks secured, percentage, credits
 * and result. A new row is inflated with the parent's layout params without being attached, and
 * its five text views are cached in a holder kept in the view's tag. Recycled rows reuse that
 * holder. Every bind sets all five fields, so no value carries over from a row's previous item.
 */
package com.app.university.updates.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.university.updates.R;
import com.app.university.updates.model.UserSemisterVO;

import java.util.ArrayList;
import java.util.List;

public class PercentageSummaryListAdapter extends BaseAdapter {

    private List<UserSemisterVO> list;
    private LayoutInflater inflator;

    public PercentageSummaryListAdapter(Activity activity, ArrayList<UserSemisterVO> list) {
        super();
        this.list = list;
        this.inflator = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserSemisterVO getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflator.inflate(R.layout.layout_sems_list_row_item, parent, false);
            holder = new ViewHolder();
            // Setting the tag before filling the fields still works, because the tag holds the
            // same holder object that is filled next.
            convertView.setTag(holder);
            holder.sem_title = (TextView) convertView.findViewById(R.id.tv_sem_title_of_lv_item);
            holder.sem_total_marks = (TextView) convertView.findViewById(R.id.tv_sem_marsks_secured_of_lv_item);
            holder.sem_total_percentage = (TextView) convertView.findViewById(R.id.tv_sem_percenatge_of_lv_item);
            holder.sem_total_credits = (TextView) convertView.findViewById(R.id.tv_sem_credits_of_lv_item);
            holder.sem_total_result = (TextView) convertView.findViewById(R.id.tv_sem_results_of_lv_item);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each value is shown exactly as stored, with no formatting; for example, a percentage of
        // "78.5" is displayed as "78.5".
        holder.sem_title.setText(list.get(position).sem_name);
        holder.sem_total_marks.setText(list.get(position).sem_total_marks_secured);
        holder.sem_total_percentage.setText(list.get(position).sem_percentage);
        holder.sem_total_credits.setText(list.get(position).sem_total_credits);
        holder.sem_total_result.setText(list.get(position).sem_result);

        return convertView;
    }

    static class ViewHolder {
        public TextView sem_title, sem_total_marks, sem_total_percentage, sem_total_credits, sem_total_result;
    }

}
