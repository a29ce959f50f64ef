/*
 * Builds the academic-regulation tabs, one AcademicRegulationsFragment for each entry of the
 * selected-university list, titled by that entry's regName. The pager asks getCount for the tab
 * count and getPageTitle for the labels. It calls getItem only for pages whose fragment the
 * FragmentManager does not already hold.
 */
package com.app.university.updates.adapter.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.university.updates.controller.regulations.AcademicRegulationsFragment;
import com.app.university.updates.model.UniversityVO;

import java.util.ArrayList;

public class AcademicRegulationPagerAdapter extends FragmentPagerAdapter {
    /**
     * Stored as given, not copied. Size changes made by the caller must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<UniversityVO> userSelectedUnivAndCourse;

    public AcademicRegulationPagerAdapter(FragmentManager fm, ArrayList<UniversityVO> userSelectedUnivAndCourse) {
        super(fm);
        this.userSelectedUnivAndCourse = userSelectedUnivAndCourse;
    }

    @Override
    public int getCount() {
        return this.userSelectedUnivAndCourse.size();
    }

    @Override
    public Fragment getItem(int position) {
        UniversityVO universityVO = this.userSelectedUnivAndCourse.get(position);
        // Arguments set on a fresh instance through setArguments are kept by Android when the
        // fragment is recreated, for example after a configuration change.
        Bundle args = new Bundle();
        args.putString("TabTitle", universityVO.regName);
        args.putParcelable("SelectedUniversity", universityVO);
        Fragment fragment = AcademicRegulationsFragment.newInstance();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.userSelectedUnivAndCourse.get(position).regName;
    }
}
