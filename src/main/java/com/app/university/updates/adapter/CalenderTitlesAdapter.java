/*
 * Drives an expandable list where each group is a course and its children are either the course's
 * calendar entries or its regulations. getChild, getChildrenCount and getChildView all make the
 * same choice: the calendar list wins whenever it is non-null, regulations are used only when the
 * calendar list is null, and a course with neither has no children. Group rows show the course
 * name and, when expanded, a refresh icon that reports its course to the listener. Row views are
 * reused through holders kept in view tags, and notifyData swaps in a whole new course list.
 */
package com.app.university.updates.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.university.updates.R;
import com.app.university.updates.model.CalenderVO;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.Regulation;

import java.util.ArrayList;
import java.util.List;

public class CalenderTitlesAdapter extends
        BaseExpandableListAdapter {

    /**
     * Receives refresh taps from group rows; it is invoked without a null check, so a listener
     * must be supplied whenever refresh can be tapped.
     */
    private AdapterListener mListener;

    public interface AdapterListener {
        void onRefreshClicked(CourseVO courseVO);
    }

    private List<CourseVO> mCourseVOs;
    private Activity mActivity;
    private LayoutInflater inflater;

    public CalenderTitlesAdapter(ArrayList<CourseVO> mCourseVOs, Activity activity, AdapterListener listener) {
        this.mCourseVOs = mCourseVOs;
        this.mActivity = activity;
        this.mListener = listener;
        inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        CourseVO courseVO = mCourseVOs.get(groupPosition);
        // A course with a non-null but empty calendar list has no children here, even if it also
        // has regulations.
        return courseVO.calenderArrayList != null ? courseVO.calenderArrayList.get(childPosition) : courseVO.regulations.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within one group only, so they repeat across groups, and hasStableIds
        // reports them as not stable.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View v, ViewGroup parent) {

        ChildViewHolder holder = null;
        // A new row is inflated with the parent for layout params but not attached, painted white
        // and given a holder; a recycled row reuses the holder stored in its tag.
        if (v == null) {
            v = inflater.inflate(
                    R.layout.list_item_timetable_child_row,
                    parent, false);
            v.setBackgroundColor(Color.WHITE);
            holder = new ChildViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ChildViewHolder) v.getTag();
        }
        // Only the first child of each group shows the top divider, and both branches set
        // visibility because a recycled row may carry either state.
        if (childPosition == 0)
            holder.top_divider.setVisibility(View.VISIBLE);
        else
            holder.top_divider.setVisibility(View.GONE);
        if (mCourseVOs.get(groupPosition).calenderArrayList != null) {
            CalenderVO calenderVO = mCourseVOs.get(groupPosition).calenderArrayList.get(childPosition);
            // A null calendar entry leaves the title view untouched.
            if (calenderVO == null) {
                return v;
            }

            holder.notifTitle.setText(calenderVO.title);
        } else if (mCourseVOs.get(groupPosition).regulations != null) {

            Regulation regulation = mCourseVOs.get(groupPosition).regulations.get(childPosition);

            holder.notifTitle.setText(regulation.title);
        } else
            return v;

        return v;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CourseVO courseVO = mCourseVOs.get(groupPosition);
        // Returns the size of whichever list getChild reads from; for example, a course with a
        // null calendar list and three regulations has 3 children.
        if (courseVO.calenderArrayList != null)
            return courseVO.calenderArrayList.size();
        else if (courseVO.regulations != null)
            return courseVO.regulations.size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCourseVOs.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mCourseVOs.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final CourseVO courseVO;
        GroupVH groupVH = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rc_lv_group_row, parent, false);
            groupVH = new GroupVH();
            groupVH.mtv_groupName = (TextView) convertView.findViewById(R.id.dc_lv_group_tvgname);
            groupVH.arrow = (ImageView) convertView.findViewById(R.id.imgv_arrow);
            groupVH.refresh = (ImageView) convertView.findViewById(R.id.imgv_refresh);
            groupVH.overflow = (ImageView) convertView.findViewById(R.id.imgv_overflow);
            convertView.setTag(groupVH);
        } else {
            groupVH = (GroupVH) convertView.getTag();
        }

        courseVO = mCourseVOs.get(groupPosition);

        // A null course or course name leaves the group title view untouched.
        if (courseVO != null && courseVO.courseName != null) {
            groupVH.mtv_groupName.setText(courseVO.courseName);
        }

        // The click listener is set on every bind, so a recycled group row reports the course it
        // now shows rather than the one it was first created for.
        groupVH.refresh.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onRefreshClicked(courseVO);
                    }
                }
        );

        // Collapsed rows hide refresh and show the expand arrow; expanded rows show refresh and
        // the collapse arrow. The overflow icon is hidden in both states.
        if (!isExpanded) {
            groupVH.overflow.setVisibility(View.GONE);
            groupVH.refresh.setVisibility(View.GONE);
            groupVH.arrow.setImageResource(R.drawable.ic_action_expand);
        } else {
            groupVH.overflow.setVisibility(View.GONE);
            groupVH.refresh.setVisibility(View.VISIBLE);
            groupVH.arrow.setImageResource(R.drawable.ic_action_collapse);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the list reference rather than copying into it, then asks attached views to redraw
     * from the new data.
     */
    public void notifyData(ArrayList<CourseVO> courseVOs) {
        mCourseVOs = courseVOs;
        super.notifyDataSetChanged();
    }

    public class ChildViewHolder {
        TextView notifTitle, modifiedtime;
        ImageView arrow;
        public View top_divider;

        /**
         * Each view is looked up once per inflated row. The padding multiplies 5 by the screen
         * density and truncates, so density 1.5 gives 7 px and density 3 gives 15 px.
         */
        public ChildViewHolder(View view) {
            if (notifTitle == null) {
                notifTitle = (TextView) view.findViewById(R.id.tv_notif_title);
            }
            // Left padding is 5dp in pixels. Top, right and bottom padding are set to 0.
            notifTitle.setPadding((int) (5 * mActivity.getResources().getDisplayMetrics().density), 0, 0, 0);

            if (modifiedtime == null)
                modifiedtime = (TextView) view.findViewById(R.id.tv_timestamp);

            if (arrow == null)
                arrow = (ImageView) view.findViewById(R.id.imgv_arrow);

            if (top_divider == null)
                top_divider = view.findViewById(R.id.child_top_divider);
        }
    }

    /**
     * Holder for group rows; getGroupView fills its fields once, when the row is inflated.
     */
    public class GroupVH {
        public TextView mtv_groupName;
        public ImageView overflow, refresh, arrow;
    }

}
