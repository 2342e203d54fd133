/*
 * Checks that MainActivity's five bottom tabs each add their fragment to main_container on the
 * first tap and afterwards only hide and show it. After each tap in turn, the container holds one
 * more fragment, and only the tapped tab's fragment is visible. It then inserts a study course
 * while another tab is showing and checks that returning to the study tab reuses the same
 * fragment, which now lists the new course.
 */
package com.evdatix.matching_clothes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdatix.matching_clothes.entity.StudyBean;
import com.evdatix.matching_clothes.ui.activity.MainActivity;
import com.evdatix.matching_clothes.ui.fragment.AtlasFragment;
import com.evdatix.matching_clothes.ui.fragment.CompleteFragment;
import com.evdatix.matching_clothes.ui.fragment.HomePageFragment;
import com.evdatix.matching_clothes.ui.fragment.MyFragment;
import com.evdatix.matching_clothes.ui.fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The main screen's five tabs, added once and then hidden and shown. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The fragments in the main screen's container, in the order they were added. */
    private static List<Fragment> tabFragments(FragmentManager fm) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            // Only fragments placed in main_container count as tabs; getFragments() returns every
            // fragment the manager holds.
            if (f.getId() == R.id.main_container) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    @Test
    public void tappingEachTabShowsItsFragmentAndHidesTheOthers() throws Exception {
        TestSupport.backend();
        MainActivity main = TestSupport.open(MainActivity.class, new Intent());
        FragmentManager fm = main.getSupportFragmentManager();
        int[] tabs = {R.id.tab_home, R.id.tab_video, R.id.tab_atlas, R.id.tab_study, R.id.tab_my};
        Class<?>[] types = {HomePageFragment.class, VideoFragment.class, AtlasFragment.class,
                CompleteFragment.class, MyFragment.class};
        for (int i = 0; i < 5; i++) {
            main.findViewById(tabs[i]).performClick();
            TestSupport.settle(300);
            // Tab i is being tapped for the first time, so i + 1 fragments exist; for example,
            // after the third tap (i = 2) there are three.
            assertEquals(i + 1, tabFragments(fm).size());
            for (Fragment f : tabFragments(fm)) {
                // isInstance is true only for the tapped tab's type, so the assertion needs that
                // fragment visible and every other one hidden.
                assertEquals("tab " + i + ": " + f, types[i].isInstance(f), f.isVisible());
            }
        }
        // Keeps these instances so the checks below prove the same fragments are shown again
        // rather than replaced.
        Fragment home = tabFragments(fm).get(0);
        Fragment complete = tabFragments(fm).get(3);

        // Back to the study tab: the same fragment is shown again and, unhidden, reloads the courses added meanwhile.
        main.findViewById(R.id.tab_home).performClick();
        TestSupport.settle(300);
        // Inserted while the home tab is showing, so the study fragment can show it only by
        // reloading when it is shown again.
        App.getDaoSession().insert(new StudyBean(null, "1808", "", "通勤西装这样穿更显气质", "", 3, false,
                "INDEX", "西装", "1", "10", new Date()));
        main.findViewById(R.id.tab_study).performClick();
        TestSupport.settle(300);
        // Still five, because showing a tab again adds no fragment.
        assertEquals(5, tabFragments(fm).size());
        assertTrue(complete.isVisible());
        assertFalse(home.isVisible());
        View study = complete.getView();
        assertTrue(TestSupport.texts(study).contains("通勤西装这样穿更显气质"));
        // The empty-state view is gone because the list now has a row.
        assertEquals(View.GONE, study.findViewById(R.id.none_records).getVisibility());
    }
}
