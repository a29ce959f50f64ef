/*
 * Provides exam-result tabs, pairing each UniversityVO in the list with a new ExamsFragment and
 * labelling the tab with its regName. getCount, getItem and getPageTitle all index the same list.
 * They therefore agree on positions as long as the list is not changed without notifying the
 * pager.
 */
package com.app.university.updates.adapter.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.university.updates.controller.results.ExamsFragment;
import com.app.university.updates.model.UniversityVO;

import java.util.ArrayList;

public class ResultsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Not copied. An empty list yields a pager with no tabs.
     */
    private ArrayList<UniversityVO> userSelectedUnivAndCourse;

    public ResultsPagerAdapter(FragmentManager fm, ArrayList<UniversityVO> userSelectedUnivAndCourse) {
        super(fm);
        this.userSelectedUnivAndCourse = userSelectedUnivAndCourse;
    }

    @Override
    public int getCount() {
        return this.userSelectedUnivAndCourse.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 maps to the first university, 1 to the second, and so on, matching the tab
        // order given by getPageTitle.
        UniversityVO universityVO = this.userSelectedUnivAndCourse.get(position);
        Bundle args = new Bundle();
        args.putString("TabTitle", universityVO.regName);
        args.putParcelable("SelectedUniversity", universityVO);
        Fragment fragment = ExamsFragment.newInstance();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.userSelectedUnivAndCourse.get(position).regName;
    }
}
