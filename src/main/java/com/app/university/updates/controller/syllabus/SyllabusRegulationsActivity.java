package com.app.university.updates.controller.syllabus;

import androidx.viewpager.widget.PagerAdapter;

import com.app.university.updates.R;
import com.app.university.updates.adapter.pager.SyllabusPagerAdapter;
import com.app.university.updates.controller.UniversityTabsActivity;
import com.app.university.updates.model.UniversityVO;

import java.util.ArrayList;

/**
 * Syllabus regulations with one tab per university the user has selected.
 */
public class SyllabusRegulationsActivity extends UniversityTabsActivity {

    /**
     * The university of the selected tab; SyllabusRegulationsFragment loads only while its own
     * university equals this one.
     */
    protected UniversityVO universityVO;

    public SyllabusRegulationsActivity() {
        super(R.string.title_activity_syllabus, "Syllabus");
    }

    @Override
    protected PagerAdapter newPagerAdapter(ArrayList<UniversityVO> universities) {
        return new SyllabusPagerAdapter(getSupportFragmentManager(), universities);
    }

    @Override
    protected void setCurrentUniversity(UniversityVO university) {
        universityVO = university;
    }
}
