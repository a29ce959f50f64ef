/*
 * Supplies the academic-calendar tabs: one CalenderTitlesFragment page for each UniversityVO in
 * the list, in list order, with each tab titled by that entry's regName. FragmentPagerAdapter
 * calls getItem only when the FragmentManager holds no fragment for that page yet. Each new
 * fragment gets its university through an arguments Bundle.
 */
package com.app.university.updates.adapter.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.university.updates.controller.calendar.CalenderTitlesFragment;
import com.app.university.updates.model.UniversityVO;

import java.util.ArrayList;

public class AcademicCalendarPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference rather than copied, so adding or removing entries in the caller's list
     * changes getCount. The ViewPager must then be told through notifyDataSetChanged.
     */
    private ArrayList<UniversityVO> userSelectedUnivAndCourse;

    public AcademicCalendarPagerAdapter(FragmentManager fm, ArrayList<UniversityVO> userSelectedUnivAndCourse) {
        super(fm);
        this.userSelectedUnivAndCourse = userSelectedUnivAndCourse;
    }

    @Override
    public int getCount() {
        return this.userSelectedUnivAndCourse.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An empty list gives zero pages. A position outside 0..size-1 makes ArrayList.get throw
        // IndexOutOfBoundsException.
        UniversityVO universityVO = this.userSelectedUnivAndCourse.get(position);
        Bundle args = new Bundle();
        args.putString("TabTitle", universityVO.regName);
        args.putParcelable("SelectedUniversity", universityVO);
        Fragment fragment = CalenderTitlesFragment.newInstance();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.userSelectedUnivAndCourse.get(position).regName;
    }
}
