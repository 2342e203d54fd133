/*
 * Robolectric tests of the video tab on the main screen, run against the backend that
 * TestSupport.backend() sets up. setUp opens MainActivity, clicks the video tab, and keeps the
 * tab's root view and its grid in fields that rows, flingAtEnd and colour all read, so a test that
 * opens a new main screen must reassign both fields. Loads are awaited with until, which takes a
 * condition and a limit in milliseconds and returns a boolean that the tests assert. Network
 * failures are made by pointing the backend.url system property at an unreachable address for a
 * single action, then restoring it in finally.
 */
package com.evdatix.matching_clothes.ui.fragment;

import static com.evdatix.matching_clothes.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.TestSupport;
import com.evdatix.matching_clothes.ui.activity.CourseDetailActivity;
import com.evdatix.matching_clothes.ui.activity.MainActivity;
import com.evdatix.matching_clothes.ui.activity.MembershipCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    /**
     * Root view of the video fragment; colour looks up the title views under it.
     */
    private View tab;
    /**
     * The paged list; its adapter count is what every paging assertion checks.
     */
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        tab = openVideoTab();
        grid = tab.findViewById(R.id.collocationView);
    }

    private static View openVideoTab() throws Exception {
        MainActivity main = TestSupport.open(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_video).performClick();
        TestSupport.settle(100);
        // The fragment is looked up by the tag "tab1", so the video tab must be added under that
        // tag; if it is not, getView() is called on null and throws NullPointerException.
        return main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
    }

    /**
     * Holds only when the adapter has exactly n rows and the row laid out at position 0 shows
     * firstTitle, checked within 5 s. The lambda relies on position 0 being laid out, since
     * findViewByPosition gives null otherwise.
     */
    private boolean rows(int n, String firstTitle) throws Exception {
        return until(() -> grid.getAdapter().getItemCount() == n && firstTitle.equals(
                ((TextView) grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.titleFact)).getText().toString()), 5000);
    }

    /** Shows the last row and changes the scroll state there twice, as a short fling at the end does. */
    private void flingAtEnd() throws Exception {
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        TestSupport.settle(200);
        grid.smoothScrollBy(0, 1);
        grid.stopScroll();
    }

    private int colour(int titleId) {
        return ((TextView) tab.findViewById(titleId)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchColoursAndReloadCategory() throws Exception {
        // Colours are resolved from resources, so they compare as ARGB ints with
        // getCurrentTextColor.
        int pink = ContextCompat.getColor(tab.getContext(), R.color.color_FD88AC);
        int grey = ContextCompat.getColor(tab.getContext(), R.color.color_999999);
        // 3230 starts with sub-category 1808, 3234 (8 rows) with 1817
        assertTrue(rows(10, "通勤西装这样穿更显气质"));
        // Nothing waits after this click, so the click itself must recolour both titles; only the
        // reload of rows is awaited.
        tab.findViewById(R.id.linMaleStarWear).performClick();
        assertEquals(grey, colour(R.id.titleActressWear));
        assertEquals(pink, colour(R.id.titleMaleStarWear));
        assertTrue(rows(8, "日系叠穿一学就会"));
        // a new main screen starts on 3230 again, as its highlighted tab says
        grid = (tab = openVideoTab()).findViewById(R.id.collocationView);
        assertTrue(rows(10, "通勤西装这样穿更显气质"));
        assertEquals(pink, colour(R.id.titleActressWear));
    }

    @Test
    public void scrollPagesByRoundedTotalAndItemOpensDetailOrMembership() throws Exception {
        assertTrue(rows(10, "通勤西装这样穿更显气质"));
        // total 16 with page size 10 gives 2 pages: the end of page 1 loads page 2, then nothing more
        for (int i = 0; i < 2; i++) {
            grid.smoothScrollToPosition(grid.getAdapter().getItemCount() - 1);
            // The condition never holds, so this is a plain 1.5 s wait for any page request to
            // finish.
            until(() -> false, 1500);
            // The same count in both rounds: after round one it shows page 2 arrived (10 + 6), and
            // after round two it shows no third page was asked for.
            assertEquals(16, grid.getAdapter().getItemCount());
        }
        grid.scrollToPosition(0);
        TestSupport.settle(200);
        // Position 1 is the second row, whose extras below name item 1809. Its linFact view is
        // kept so the same view can be clicked again after the pay switch changes.
        View first = grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.linFact);
        first.performClick();
        Intent detail = TestSupport.nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("小个子女生显高穿搭法则", detail.getStringExtra("sourceTitle"));
        assertEquals("1809", detail.getStringExtra("sourceItemId"));
        assertEquals("1", detail.getStringExtra("vid"));
        // The preference is written directly, and the next click on the same view opens
        // MembershipCenterActivity instead of the detail screen, so the choice is made at click
        // time.
        SPUtils.getInstance().put("app.pay.switch", "0");
        first.performClick();
        assertEquals(MembershipCenterActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedNextPageIsAskedAgainAndOldAnswerIsDroppedOnTabSwitch() throws Exception {
        String base = TestSupport.backend();
        assertTrue(rows(10, "通勤西装这样穿更显气质"));
        // page 2 fails on the network; the next fling at the end asks for it again
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            flingAtEnd();
        } finally {
            System.setProperty("backend.url", base);
        }
        // After the failure the grid must still hold page 1's 10 rows: the failed request neither
        // appended nor cleared rows.
        TestSupport.settle(1000);
        assertEquals(10, grid.getAdapter().getItemCount());
        // With the real address back, this fling must ask for page 2 again, which shows the failed
        // page was not counted as loaded. The count then reaches 10 + 6 = 16.
        flingAtEnd();
        assertTrue(until(() -> grid.getAdapter().getItemCount() == 16, 5000));
        // a new screen: page 2 of 3230 is on its way when the tab switches to 3234, whose page 1 fails
        grid = (tab = openVideoTab()).findViewById(R.id.collocationView);
        assertTrue(rows(10, "通勤西装这样穿更显气质"));
        flingAtEnd();
        // A real-time sleep, so the page 2 request started by the fling is still outstanding when
        // the tab switches.
        Thread.sleep(1000);
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            tab.findViewById(R.id.linMaleStarWear).performClick();
        } finally {
            System.setProperty("backend.url", base);
        }
        // the grid empties at once, and stays empty
        assertEquals(0, grid.getAdapter().getItemCount());
        TestSupport.settle(500);
        // Still 0 after 500 ms: neither the late page 2 answer for 3230 nor the failed page 1 of
        // 3234 puts rows back.
        assertEquals(0, grid.getAdapter().getItemCount());
    }
}
