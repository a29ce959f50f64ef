/*
 * Shows regions as expandable groups and their courses as checkable child rows. Each UniversityVO
 * in the list is one group, and its coursesArr gives that group's children. Both row builders
 * reuse inflated rows through a holder stored in the view tag. Child rows also read shared
 * preferences through CommonUtilities to decide whether a course is drawn bold.
 */
package com.app.university.updates.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.university.updates.R;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.utils.CommonUtilities;

import java.util.List;

public class RegionsNCoursesAdapter extends BaseExpandableListAdapter {
	Context mContext;
	private final LayoutInflater mLayoutInflater;
	/**
	 * Group list, indexed by group position; getChildrenCount, getChild and getChildView all reach
	 * the children through the same entry's coursesArr.
	 */
	private final List<UniversityVO> regionsncoursesArray;

	public RegionsNCoursesAdapter(Context context,
								  List<UniversityVO> regionsncoursesArray) {
		this.regionsncoursesArray = regionsncoursesArray;
		this.mContext = context;
		mLayoutInflater =
				(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public CourseVO getChild(int groupPosition, int childPosition) {
		return regionsncoursesArray.get(groupPosition).coursesArr.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child reports id 0, and hasStableIds returns false, so the list does not depend on
		// these ids.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ChildVH childVH;
		// A row is inflated once and its views are cached in a ChildVH tag; a recycled row reuses
		// that holder, so each per-course property is set again below.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.rc_lv_child_row, parent, false);

			childVH = new ChildVH();

			childVH.mtv_childName = (CheckedTextView) convertView
					.findViewById(R.id.dc_lv_child_row_ctv);
			childVH.top_divider = convertView.findViewById(R.id.child_top_divider);
            childVH.mtv_childName.setTextColor(Color.GRAY);
			convertView.setTag(childVH);

		} else {
			childVH = (ChildVH) convertView.getTag();
		}

		View v = childVH.top_divider;

		// Only the first child of each group shows the top divider, which separates the children
		// from the group header.
		if (childPosition == 0) {
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(View.GONE);
		}
		CourseVO course = regionsncoursesArray.get(groupPosition).coursesArr
				.get(childPosition);
		if (course != null) {

			if (course.courseName == null) {
				childVH.mtv_childName.setText("");
			} else {
				childVH.mtv_childName.setText(course.courseName);
			}
			// Bold marking runs only when the "is_user_selected_courses" preference is true; then
			// a course is bold when the preference keyed by its topic, turned into a string, is
			// also true.
			if(CommonUtilities.getBoolvalueFromSharedPref(mContext,"is_user_selected_courses")){

				boolean isSubscribed = CommonUtilities.getBoolvalueFromSharedPref(mContext, course.topic + "");
				if (isSubscribed){
					childVH.mtv_childName.setTypeface(Typeface.DEFAULT_BOLD);
				}else{
					childVH.mtv_childName.setTypeface(Typeface.DEFAULT);
				}
			}

			// The check mark follows the course's selected flag, and both the checked state and
			// the drawable are switched together.
			if (!course.isSelected()) {
				childVH.mtv_childName.setChecked(false);
				childVH.mtv_childName
						.setCheckMarkDrawable(R.drawable.ic_action_toggle_check_box_outline_blank);
			} else {
				childVH.mtv_childName.setChecked(true);
				childVH.mtv_childName.setCheckMarkDrawable(R.drawable.ic_action_toggle_check_box);
			}
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return regionsncoursesArray.get(groupPosition).coursesArr.size();
	}

	@Override
	public UniversityVO getGroup(int groupPosition) {
		return regionsncoursesArray.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.regionsncoursesArray.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Every group reports id 0, in the same way as the children.
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		GroupVH groupViewHolder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.rc_lv_group_row, parent, false);

			groupViewHolder = new GroupVH();

			groupViewHolder.mtv_groupName = (TextView) convertView
					.findViewById(R.id.dc_lv_group_tvgname);
			groupViewHolder.arrow = (ImageView) convertView
					.findViewById(R.id.imgv_arrow);

			convertView.setTag(groupViewHolder);

		} else {
			groupViewHolder = (GroupVH) convertView.getTag();
		}

		// The group title comes from regName and is written only when regName is non-null.
		UniversityVO regionVO = regionsncoursesArray.get(groupPosition);
		if (regionVO != null) {
			String gName = regionVO.regName;
			if (gName != null) {
				groupViewHolder.mtv_groupName.setText(gName);
			}
		}

		// The arrow shows the collapse icon while the group is open and the expand icon while it
		// is closed.
		groupViewHolder.arrow.setImageResource(isExpanded ? R.drawable.ic_action_collapse
				: R.drawable.ic_action_expand);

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

    public class ChildVH {
		public CheckedTextView mtv_childName;
		public View top_divider;
	}

	public class GroupVH {
		public TextView mtv_groupName;
		public ImageView arrow;
	}
}
