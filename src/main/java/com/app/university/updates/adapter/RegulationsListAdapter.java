/*
 * Lists stored regulations as checkable rows. Each row is labelled with its regulation name,
 * course name and region name. For each bind, getView looks up the course by course_id and then
 * the region by the course's regionId, both through the JNTU_CalculatorDB passed to the
 * constructor. Each visible row therefore costs two database lookups. The check mark reflects each
 * PCRegulationVO's selected flag.
 */
package com.app.university.updates.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.app.university.updates.R;
import com.app.university.updates.locaDB.JNTU_CalculatorDB;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.PCRegulationVO;

import java.util.ArrayList;
import java.util.List;

public class RegulationsListAdapter extends BaseAdapter {

    private List<PCRegulationVO> list;
    private LayoutInflater inflator;
    private final JNTU_CalculatorDB jntu_pc_DB;

    public RegulationsListAdapter(Activity activity, ArrayList<PCRegulationVO> list, JNTU_CalculatorDB jntu_pc_DB) {
        this.list = list;
        this.inflator = activity.getLayoutInflater();
        this.jntu_pc_DB = jntu_pc_DB;
    }

    public class ChildVH {
        public CheckedTextView mtv_childName;
        public View childTopDivider;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PCRegulationVO getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildVH holder;
        // New rows get gray text once, when they are inflated; recycled rows keep it, and only the
        // per-item fields are reset.
        if (convertView == null) {
            convertView = inflator.inflate(
                    R.layout.rc_lv_child_row, parent, false);
            holder = new ChildVH();
            holder.mtv_childName = (CheckedTextView) convertView
                    .findViewById(R.id.dc_lv_child_row_ctv);
            holder.mtv_childName.setTextColor(Color.GRAY);

            holder.childTopDivider = convertView.findViewById(R.id.child_top_divider);
            convertView.setTag(holder);
        } else {
            holder = (ChildVH) convertView.getTag();
        }

        PCRegulationVO regulationVO = list.get(position);
        if (regulationVO != null) {

            // Only the first row shows the top divider.
            if (position == 0) {
                holder.childTopDivider.setVisibility(View.VISIBLE);
            } else {
                holder.childTopDivider.setVisibility(View.GONE);
            }

            CourseVO courseVO = jntu_pc_DB.getCourseById(regulationVO.course_id);

            // Builds the label as name-course(region); for example, regulation R15, course B.Tech
            // and region X give "R15-B.Tech(X)".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(regulationVO.reg_name)
                    .append("-")
                    .append(courseVO
                            .courseName)
                    .append("(")
                    .append(jntu_pc_DB.getRegionById(courseVO.regionId).regName)
                    .append(")");

            // A null reg_name shows an empty label instead of the built text.
            holder.mtv_childName.setText(regulationVO.reg_name == null ? "" : stringBuilder.toString());


            // The checked state and the check-box drawable both follow the regulation's selected
            // flag.
            if (!regulationVO.getIsSelected()) {
                holder.mtv_childName.setChecked(false);
                holder.mtv_childName
                        .setCheckMarkDrawable(R.drawable.ic_action_toggle_check_box_outline_blank);
            } else {
                holder.mtv_childName.setChecked(true);
                holder.mtv_childName
                        .setCheckMarkDrawable(R.drawable.ic_action_toggle_check_box);
            }
        }
        return convertView;
    }

}
