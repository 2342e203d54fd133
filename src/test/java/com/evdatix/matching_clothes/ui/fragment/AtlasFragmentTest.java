/*
 * Checks the atlas tab's list, which is filled from HTML pages fetched from the atlas.url
 * property; rows come from each page's .outer block. Each test opens MainActivity, switches to the
 * atlas tab (fragment tag tab2) and waits for rows to appear. Tests that repoint atlas.url restore
 * it in finally. flingAtEnd triggers paging at the end of the list, and title reads a row's
 * heading after scrolling it into view.
 */
package com.evdatix.matching_clothes.ui.fragment;

import static com.evdatix.matching_clothes.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.TestSupport;
import com.evdatix.matching_clothes.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtlasFragmentTest {

    /**
     * Settles after the tab click so that the tab2 fragment and its view exist before atlasView is
     * looked up.
     */
    private static RecyclerView openAtlasTab() throws Exception {
        MainActivity main = TestSupport.open(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_atlas).performClick();
        TestSupport.settle(100);
        return main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.atlasView);
    }

    @Test
    public void firstPageParsedIntoRowsAndNextPagesAppended() throws Exception {
        TestSupport.backend();
        RecyclerView list = openAtlasTab();
        // The first page yields 10 rows. Row 0's texts are its title, summary and date, each
        // followed by a newline.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 10, 5000));
        assertEquals("戏曲服饰里的配色智慧\n从传统戏服的红黄蓝中学撞色搭配。\n2024-03-28\n",
                TestSupport.texts(list.getLayoutManager().findViewByPosition(0)));
        // 14 results match the query: page 2 brings 4 more, page 3 (an empty .outer) adds nothing
        list.smoothScrollToPosition(9);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 14, 5000));
        list.smoothScrollToPosition(13);
        TestSupport.settle(1500);
        // 10 + 4 = 14 rows. After scrolling to the last row and waiting 1500 ms, the empty third
        // page has added none.
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void pageWithoutOuterBlockAddsNothing() throws Exception {
        // an article page of the stand-in has no .outer block
        String base = TestSupport.backend(), url = System.getProperty("atlas.url");
        System.setProperty("atlas.url", base + "/atlas/");
        try {
            RecyclerView list = openAtlasTab();
            // until returning false means the full 1500 ms passed with the list still empty.
            assertFalse(until(() -> list.getAdapter().getItemCount() > 0, 1500));
        } finally {
            System.setProperty("atlas.url", url);
        }
    }

    /** Shows the last row and changes the scroll state there twice, as a short fling at the end does. */
    private static void flingAtEnd(RecyclerView list) throws Exception {
        // Shows the last row before scrolling one pixel and stopping, which fires the two
        // scroll-state changes.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.settle(200);
        list.smoothScrollBy(0, 1);
        list.stopScroll();
    }

    private static String title(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        TestSupport.settle(200);
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.atlasTitle)).getText().toString();
    }

    @Test
    public void twoStateChangesAtTheEndLoadTheNextPageOnce() throws Exception {
        // all 21 results: pages of 10, 10 and 1
        String base = TestSupport.backend(), url = System.getProperty("atlas.url");
        System.setProperty("atlas.url", base + "/search.php?qtext=&page=");
        try {
            RecyclerView list = openAtlasTab();
            assertTrue(until(() -> list.getAdapter().getItemCount() == 10, 5000));
            // both state changes come before page 2 arrives
            flingAtEnd(list);
            Thread.sleep(1000);
            // Page 2 brings the count to 20, and it is still 20 after a further 500 ms, so the
            // second state change did not request another page.
            assertTrue(until(() -> list.getAdapter().getItemCount() == 20, 5000));
            TestSupport.settle(500);
            assertEquals(20, list.getAdapter().getItemCount());
            // Position 10 is the first row of page 2.
            assertEquals("看戏曲演出穿什么得体", title(list, 10));
            flingAtEnd(list);
            assertTrue(until(() -> list.getAdapter().getItemCount() == 21, 5000));
            // Page 3 holds the single 21st result, which lands at position 20.
            assertEquals("一周通勤胶囊衣橱", title(list, 20));
        } finally {
            System.setProperty("atlas.url", url);
        }
    }
}
