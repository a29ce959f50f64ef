/*
 * Produces the syllabus tabs: each university in the list gets a SyllabusRegulationsFragment page,
 * and its tab shows regName. Each page's arguments carry the tab title and the UniversityVO.
 * getItem runs only when the FragmentManager has no fragment for that page yet.
 */
package com.app.university.updates.adapter.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.university.updates.controller.syllabus.SyllabusRegulationsFragment;
import com.app.university.updates.model.UniversityVO;

import java.util.ArrayList;

public class SyllabusPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself, not a copy. Every method here indexes it directly.
     */
    private ArrayList<UniversityVO> userSelectedUnivAndCourse;

    public SyllabusPagerAdapter(FragmentManager fm, ArrayList<UniversityVO> userSelectedUnivAndCourse) {
        super(fm);
        this.userSelectedUnivAndCourse = userSelectedUnivAndCourse;
    }

    @Override
    public int getCount() {
        return userSelectedUnivAndCourse.size();
    }

    @Override
    public Fragment getItem(int position) {
        UniversityVO universityVO = this.userSelectedUnivAndCourse.get(position);
        Bundle args = new Bundle();
        args.putString("TabTitle", universityVO.regName);
        args.putParcelable("SelectedUniversity", universityVO);
        // A new instance is created on each call. It receives the Bundle before the pager adds it.
        Fragment fragment = SyllabusRegulationsFragment.newInstance();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return this.userSelectedUnivAndCourse.get(position).regName;
    }
}
