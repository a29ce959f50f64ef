/*
 * Shows one result row per UserSubjectVO in a list-backed view, each row listing a subject's name,
 * credits, internal, external and total marks, credits secured and result. getView inflates a row
 * only when no recycled view is given, caches its seven TextViews in a ViewHolder stored as the
 * view's tag, and then refills them from the item at that position. The list is kept by reference,
 * so changes made to it by its owner show after the view is refreshed.
 */
package com.app.university.updates.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.university.updates.R;
import com.app.university.updates.model.UserSubjectVO;

import java.util.ArrayList;

public class SubjectsListAdapter extends BaseAdapter {
    private ArrayList<UserSubjectVO> list;
    private LayoutInflater inflator;


    /**
     * Only the inflater is taken from the activity; no reference to the activity itself is kept.
     */
    public SubjectsListAdapter(Activity context, ArrayList<UserSubjectVO> list) {
        this.list = list;
        inflator = context.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserSubjectVO getItem(int position) {
        return list.get(position);
    }

    /**
     * The position doubles as the id, so ids shift whenever items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            //inflate your customlayout
            convertView = inflator.inflate(R.layout.layout_subjects_row_title_bar, parent, false);
            //then you have to create ViewHolder
            holder = new ViewHolder();
            // Each lookup runs once per inflated row; recycled rows reuse these references through
            // the tag instead of searching the view tree again.
            holder.subject_name = (TextView) convertView.findViewById(R.id.tv_subject_name);
            holder.subject_credits = (TextView) convertView.findViewById(R.id.tv_subject_credits);
            holder.subject_intrernal_marks = (TextView) convertView.findViewById(R.id.tv_subject_internal_marks);
            holder.subject_external_marks = (TextView) convertView.findViewById(R.id.tv_subject_external_marks);
            holder.subject_total_marks = (TextView) convertView.findViewById(R.id.tv_subject_total_marks);
            holder.subject_credits_secured = (TextView) convertView.findViewById(R.id.tv_subject_credits_secured);
            holder.subject_result = (TextView) convertView.findViewById(R.id.tv_subject_result);

            // The holder is stored on the row so the else branch can recover it when the list
            // passes this row back as convertView.
            convertView.setTag(holder);
        } else {
            //if view is cashed the take view from there
            holder = (ViewHolder) convertView.getTag();
        }

        //then here you have to fill the data
        holder.subject_name.setText(list.get(position).sub_name);
        // Every field is set on each call, recycled rows included, so no value from a row's
        // earlier item stays on screen.
        holder.subject_credits.setText(list.get(position).sub_credits);
        holder.subject_intrernal_marks.setText(list.get(position).sub_internal_marks);
        holder.subject_external_marks.setText(list.get(position).sub_external_marks);
        holder.subject_total_marks.setText(list.get(position).sub_total_marks);
        holder.subject_credits_secured.setText(list.get(position).sub_credits_secured);
        holder.subject_result.setText(list.get(position).sub_results);

        return convertView;
    }

    //create ViewHolder class to store item
    static class ViewHolder {
        /**
         * The static holder keeps no reference to the adapter; its fields are filled once, when
         * the row is inflated.
         */
        protected TextView subject_name;
        protected TextView subject_credits;
        protected TextView subject_intrernal_marks;
        protected TextView subject_external_marks;
        protected TextView subject_total_marks;
        protected TextView subject_credits_secured;
        protected TextView subject_result;
    }
}
