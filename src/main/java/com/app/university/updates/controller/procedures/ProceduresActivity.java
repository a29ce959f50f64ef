package com.app.university.updates.controller.procedures;

import androidx.viewpager.widget.PagerAdapter;

import com.app.university.updates.R;
import com.app.university.updates.adapter.pager.ProceduresPagerAdapter;
import com.app.university.updates.controller.UniversityTabsActivity;
import com.app.university.updates.model.UniversityVO;

import java.util.ArrayList;

/**
 * Procedures with one tab per university the user has selected.
 */
public class ProceduresActivity extends UniversityTabsActivity {

    /**
     * The university of the selected tab; ProceduresFragment loads only while its own university
     * equals this one.
     */
    public UniversityVO universityVO;
    /**
     * Toggled by ProceduresFragment while scrolling, to hide and show the toolbar.
     */
    public boolean hideToolBar = false;

    public ProceduresActivity() {
        super(R.string.procedures, "Procedures");
    }

    @Override
    protected PagerAdapter newPagerAdapter(ArrayList<UniversityVO> universities) {
        return new ProceduresPagerAdapter(getSupportFragmentManager(), universities);
    }

    @Override
    protected void setCurrentUniversity(UniversityVO university) {
        universityVO = university;
    }
}
