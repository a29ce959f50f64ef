/*
 * Lists the regulations passed in as numbered plain-text rows. getView reuses rows through a
 * ViewHolder tag. For each row it fetches the course by course_id from the JNTU_CalculatorDB given
 * to the constructor. It then builds the label from the row number, a region prefix, the course
 * name and the regulation name.
 */
package com.app.university.updates.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.university.updates.R;
import com.app.university.updates.locaDB.JNTU_CalculatorDB;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.PCRegulationVO;

import java.util.ArrayList;
import java.util.List;

public class SelectedRegulationsAdapter extends BaseAdapter {

    private List<PCRegulationVO> list;
    private LayoutInflater inflator;
    private final JNTU_CalculatorDB jntu_pc_DB;

    static class ViewHolder {
        protected TextView regulation;
    }

    public SelectedRegulationsAdapter(Activity activity, ArrayList<PCRegulationVO> list, JNTU_CalculatorDB jntu_pc_DB) {
        this.list = list;
        this.inflator = activity.getLayoutInflater();
        this.jntu_pc_DB = jntu_pc_DB;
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
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflator.inflate(R.layout.selected_regulations_row_item, parent, false);

            holder = new ViewHolder();

            holder.regulation = (TextView) convertView.findViewById(R.id.tv_selected_regulation);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PCRegulationVO regulationVO = list.get(position);

        // Numbering is one-based, so position 0 starts the text with "1) ".
        holder.regulation.setText(String.format("%s) ", String.valueOf(position + 1)));
        CourseVO courseVO = jntu_pc_DB.getCourseById(regulationVO.course_id);

        // regionId is stored as text and parsed to an int on each test; ids 1, 2 and 3 add a fixed
        // region label, and any other id adds none.
        if (Integer.parseInt(courseVO.regionId) == 1) {
            holder.regulation.append("JNTU-HYD : ");
        } else if (Integer.parseInt(courseVO.regionId) == 2) {
            holder.regulation.append("JNTU-KKD : ");
        } else if (Integer.parseInt(courseVO.regionId) == 3) {
            holder.regulation.append("JNTU-ANT : ");
        }
        // String.valueOf writes "null" when the course name is missing. For example, position 0,
        // region 2, course B.Tech and regulation R13 give "1) JNTU-KKD : B.Tech - R13".
        holder.regulation.append(String.valueOf(courseVO.courseName));
        holder.regulation.append(" - " + regulationVO.reg_name);

        return convertView;
    }
}
