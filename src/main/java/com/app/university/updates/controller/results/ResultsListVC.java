package com.app.university.updates.controller.results;

import androidx.viewpager.widget.PagerAdapter;

import com.app.university.updates.R;
import com.app.university.updates.adapter.pager.ResultsPagerAdapter;
import com.app.university.updates.controller.UniversityTabsActivity;
import com.app.university.updates.model.UniversityVO;

import java.util.ArrayList;

/**
 * Exam results with one tab per university the user has selected.
 */
public class ResultsListVC extends UniversityTabsActivity {

    /**
     * The university of the selected tab; ExamsFragment loads only while its own university
     * equals this one.
     */
    public UniversityVO mUserCurrentSelectedRegion;
    /**
     * Toggled by ExamsFragment while scrolling, to hide and show the toolbar.
     */
    public boolean hideToolBar = false;

    public ResultsListVC() {
        super(R.string.jntu_results_btn, "Results");
    }

    @Override
    protected PagerAdapter newPagerAdapter(ArrayList<UniversityVO> universities) {
        return new ResultsPagerAdapter(getSupportFragmentManager(), universities);
    }

    @Override
    protected void setCurrentUniversity(UniversityVO university) {
        mUserCurrentSelectedRegion = university;
    }
}
