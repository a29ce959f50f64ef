/*
 * Drives an expandable list where each group is a course and each child a time-table entry with
 * its title and added time. Group headers carry a refresh button that hands the course to the
 * activity and, for a fixed set of region and course ids, an overflow menu that filters that
 * course's entries by exam type into the shared timeTableVOs list. getChildrenCount and
 * getChildView consult that list together with filterCourseVO before falling back to the course's
 * own timeTabalesArrayList, and collapsing any group drops the filtered list. Course data is
 * replaced through notifyData and notifyTimeTable, both of which redraw the list.
 */
package com.app.university.updates.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.app.university.updates.R;
import com.app.university.updates.controller.timetables.TimeTableFragment;
import com.app.university.updates.controller.timetables.TimeTablesListActivity;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.TimeTableVO;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Expandable list with one group per course and that course's time tables as children. The sort
 * menu's result is stored in one field and applies only to the course whose menu made it.
 */
public class TimeTablesListAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private TimeTablesListActivity mTimeTablesListActivity;
    private TimeTableFragment timeTableFragment;
    private List<CourseVO> mCourseVOs;
    /**
     * Null while no filter is active; each sort menu choice sets a new list, and any group
     * collapse sets it back to null.
     */
    private ArrayList<TimeTableVO> timeTableVOs;
    /**
     * The course whose sort menu made timeTableVOs.
     */
    private CourseVO filterCourseVO;

    /**
     * The activity supplies the inflater and is kept for popup menus, resources and refresh
     * callbacks; the fragment is only passed back on refresh.
     */
    public TimeTablesListAdapter(ArrayList<CourseVO> list, TimeTablesListActivity activity,
                                 TimeTableFragment fragment) {
        this.mCourseVOs = list;
        this.mTimeTablesListActivity = activity;
        this.timeTableFragment = fragment;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads the course's own list and ignores any active filter, so callers of getChild see
        // unfiltered positions.
        return mCourseVOs.get(groupPosition).timeTabalesArrayList
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, final ViewGroup parent) {
        ChildViewHolder childHolder;
        TimeTableVO vo = null;

        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.list_item_timetable_child_row, parent, false);
            // The white background is set only on freshly inflated rows; recycled rows keep it
            // from their first inflation.
            convertView.setBackgroundColor(Color.WHITE);
            childHolder = new ChildViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        // Only the first child of each group shows the divider separating it from the group
        // header.
        if (childPosition == 0) {
            childHolder.top_divider.setVisibility(View.VISIBLE);
        } else {
            childHolder.top_divider.setVisibility(View.GONE);
        }

        // A non-empty filtered list replaces the group's own list only in the group of the course
        // that made it, the same group getChildrenCount counts it for.
        if (timeTableVOs != null && !timeTableVOs.isEmpty() && mCourseVOs.get(groupPosition) == filterCourseVO) {
            vo = timeTableVOs.get(childPosition);
        } else {
            // If neither list applies, vo stays null, the title keeps whatever a recycled row
            // showed, and the time block below ends in its catch, clearing the time text.
            if (mCourseVOs != null &&
                    mCourseVOs.get(groupPosition).timeTabalesArrayList != null) {
                vo = mCourseVOs.get(groupPosition).timeTabalesArrayList.get(childPosition);
            }
        }

        if (vo != null) {
            childHolder.notifTitle.setText(vo.title);
        }

        // added_date must print as JDBC timestamp text (yyyy-mm-dd hh:mm:ss[.f...]). Otherwise
        // Timestamp.valueOf throws, the exception is caught here and the time text is cleared.
        // Entries from today show a short time such as "3:45 PM", older ones a medium date.
        // Locale.ENGLISH keeps month names in English.
        try {
            String last_modified_date = vo.added_date.toString();

            if (DateUtils.isToday(Timestamp.valueOf(last_modified_date).getTime())) {
                DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.ENGLISH);
                childHolder.modifiedtime.setText(df.format(Timestamp.valueOf(last_modified_date)));
            } else {
                DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH);
                childHolder.modifiedtime.setText(df.format(Timestamp.valueOf(last_modified_date)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            childHolder.modifiedtime.setText(null);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CourseVO courseVO = mCourseVOs.get(groupPosition);
        // The filtered count applies only while a filter is set, and only to its own course.
        if (timeTableVOs != null && courseVO == filterCourseVO) {
            // Filtered counts apply only to these pairs: region "1" with course "1", course "2" in
            // any region, and region "2" with course "38" or "39". Example: region "2", course
            // "38", with 3 of 10 entries marked "Mid Exam" after that choice gives 3; once any
            // group collapses, timeTableVOs is null and it gives 10 again.
            if ((courseVO.regionId.equals("1") &&
                    courseVO.courseId.equals("1"))
                    || courseVO.courseId.equals("2") ||
                    (courseVO.regionId.equals("2") && (
                            courseVO.courseId.equals("38") || courseVO.courseId.equals("39")))) {
                return timeTableVOs.size();
            }
        }
        // A course whose entries have not been loaded shows no children.
        if (courseVO.timeTabalesArrayList != null) {
            return courseVO.timeTabalesArrayList.size();
        }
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
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, final ViewGroup parent) {
        GroupVH vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rc_lv_group_row, parent,
                    false);
            vh = new GroupVH();
            vh.mtv_groupName = (TextView) convertView
                    .findViewById(R.id.dc_lv_group_tvgname);
            vh.arrow = (ImageView) convertView.findViewById(R.id.imgv_arrow);
            vh.refresh = (ImageView) convertView
                    .findViewById(R.id.imgv_refresh);
            vh.overflow = (ImageView) convertView
                    .findViewById(R.id.imgv_overflow);

            convertView.setTag(vh);
        } else
            vh = (GroupVH) convertView.getTag();
        final CourseVO courseVO = mCourseVOs.get(groupPosition);
        // A null course or name leaves the previous text on a recycled header.
        if (courseVO != null && courseVO.courseName != null) {
            vh.mtv_groupName.setText(courseVO.courseName);
        }

        // Listeners are reset on every bind so a recycled header acts on the course it now shows,
        // captured here as courseVO.
        vh.overflow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(mTimeTablesListActivity, v);
                popup.getMenuInflater().inflate(R.menu.menu_sort_timetable, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Without loaded entries the menu does nothing, and any earlier filter
                        // stays as it was.
                        if (courseVO.timeTabalesArrayList == null)
                            return true;

                        // Each choice starts a fresh list and moves the filter to this course, so
                        // filtering one course ends the filter on any other.
                        timeTableVOs = new ArrayList<>();
                        filterCourseVO = courseVO;

                        if (item.getItemId() == R.id.mid) {
                            for (TimeTableVO vo :
                                    courseVO.timeTabalesArrayList) {
                                // Matching is exact and case-sensitive, so entries with any other
                                // exam_type text are left out; the chosen type is also written to
                                // the course itself.
                                if (vo.exam_type.equals("Mid Exam")) {
                                    timeTableVOs.add(vo);
                                }
                            }
                            courseVO.sort_exam_type = "Mid Exam";
                            // Redrawing makes getChildrenCount and getChildView pick up the new
                            // list for this group.
                            notifyDataSetChanged();
                        } else if (item.getItemId() == R.id.sem) {
                            for (TimeTableVO vo :
                                    courseVO.timeTabalesArrayList) {
                                if (vo.exam_type.equals("End/Final Exam")) {
                                    timeTableVOs.add(vo);
                                }
                            }

                            courseVO.sort_exam_type = "End/Final Exam";
                            notifyDataSetChanged();
                        }
                        // Any other menu item leaves an empty list with this course as the filter
                        // owner and triggers no redraw.
                        return true;
                    }
                });

                popup.show(); // showing popup menu
            }
        });
        vh.refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Refresh is delegated to the activity with this course and the fragment given at
                // construction.
                mTimeTablesListActivity.onRefreshClicked(courseVO, timeTableFragment);
            }

        });

        // Collapsed headers hide both action buttons; expanded ones always show refresh and show
        // the sort menu only for the same region/course pairs for which getChildrenCount uses the
        // filtered list.
        if (!isExpanded) {
            vh.overflow.setVisibility(View.GONE);
            vh.refresh.setVisibility(View.GONE);
            vh.arrow.setImageResource(R.drawable.ic_action_expand);
        } else {
            if ((courseVO.regionId.equals("1") &&
                    courseVO.courseId.equals("1"))
                    || courseVO.courseId.equals("2") ||
                    (courseVO.regionId.equals("2") && (
                            courseVO.courseId.equals("38") || courseVO.courseId.equals("39")))) {
                vh.overflow.setVisibility(View.VISIBLE);
            } else {
                vh.overflow.setVisibility(View.GONE);
            }
            vh.refresh.setVisibility(View.VISIBLE);
            vh.arrow.setImageResource(R.drawable.ic_action_collapse);
        }
        return convertView;
    }

    public ArrayList<TimeTableVO> getTimeTableVOs() {
        // Returns the live filtered list, or null while no filter is active.
        return timeTableVOs;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which change whenever the data changes, so they are not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void notifyData(ArrayList<CourseVO> list) {
        // Replaces the course list reference without touching timeTableVOs or filterCourseVO; a
        // filter owned by a course no longer in the list stops matching, since matching is by
        // identity.
        mCourseVOs = list;
        super.notifyDataSetChanged();
    }

    public void notifyTimeTable(CourseVO vo, ArrayList<TimeTableVO> timeTableVOs) {
        // indexOf relies on CourseVO equality; a course not in the list gives -1 and get throws
        // IndexOutOfBoundsException. Any existing filtered list is not rebuilt from the new
        // entries.
        mCourseVOs.get(mCourseVOs.indexOf(vo)).timeTabalesArrayList = timeTableVOs;
        super.notifyDataSetChanged();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // Collapsing any group, not only the filtered one, clears the filter; filterCourseVO
        // remains set, but every filter check also needs a non-null list.
        timeTableVOs = null;
    }

    public class GroupVH {
        public TextView mtv_groupName;
        public ImageView arrow;
        public ImageView refresh;
        public ImageView overflow;
    }

    public class ChildViewHolder {

        public View top_divider;
        TextView notifTitle;
        TextView modifiedtime;
        ImageView arrow;

        public ChildViewHolder(View convertView) {

            if (notifTitle == null)
                notifTitle = (TextView) convertView.findViewById(R.id.tv_notif_title);

            // Five density-independent pixels of left padding are converted to pixels and
            // truncated: density 1.5 gives 7 px, density 3.0 gives 15 px.
            notifTitle.setPadding(
                    (int) (5.0F * mTimeTablesListActivity.getResources().getDisplayMetrics().density),
                    0, 0, 0);

            if (modifiedtime == null)
                modifiedtime = (TextView) convertView.findViewById(R.id.tv_timestamp);

            if (arrow == null)
                arrow = (ImageView) convertView.findViewById(R.id.imgv_arrow);

            if (top_divider == null)
                top_divider = convertView.findViewById(R.id.child_top_divider);
        }
    }
}
