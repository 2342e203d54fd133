/*
 * Tests the home tab, the style pages and the More screen under Robolectric, with a local HTTP
 * recorder placed in front of the test backend. For every request, the recorder saves the JSON
 * body of video-list requests into asked, forwards the request, and passes API answers through
 * reply before returning them. setUp starts the recorder and points backend.url at it; tearDown
 * points it back and stops the server. Tests drive scrolling with flingAtEnd and read the page
 * numbers the app requested for each category through pages, so paging rules are checked against
 * the requests actually sent. home opens MainActivity and waits until every section holds its
 * first page.
 */
package com.evdatix.matching_clothes.ui;

import static com.evdatix.matching_clothes.TestSupport.nextStarted;
import static com.evdatix.matching_clothes.TestSupport.open;
import static com.evdatix.matching_clothes.TestSupport.settle;
import static com.evdatix.matching_clothes.TestSupport.texts;
import static com.evdatix.matching_clothes.TestSupport.until;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.TestSupport;
import com.evdatix.matching_clothes.ui.activity.CourseDetailActivity;
import com.evdatix.matching_clothes.ui.activity.MainActivity;
import com.evdatix.matching_clothes.ui.activity.MembershipCenterActivity;
import com.evdatix.matching_clothes.ui.activity.MoreActivity;
import com.evdatix.matching_clothes.ui.activity.RichWebViewActivity;
import com.evdatix.matching_clothes.ui.adapter.DriedGoodAdapter;
import com.evdatix.matching_clothes.ui.adapter.EfficientAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;
import com.zsxf.framework.bean.VideoInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BinaryOperator;

import okio.Okio;

/** Home tab, style pages and the More screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * The order matches the banner's real positions and the mPosition extra; the banner text check
     * and clickBanner both index into this array.
     */
    private static final String[] STYLES = {"清新日常", "甜美校园", "情侣装", "简约通勤", "职场小能手"};
    /** The video-list requests the app sent, as JSON bodies. */
    private final List<JsonObject> asked = new CopyOnWriteArrayList<>();
    /**
     * Bound to port 0 so the OS picks a free port, started in setUp and stopped in tearDown.
     */
    private HttpServer recorder;
    /** Changes the stand-in's answer (second) to an API request (first) before the app gets it; as is by default. */
    private volatile BinaryOperator<String> reply = (request, answer) -> answer;

    @Before
    public void setUp() throws Exception {
        // Base URL of the backend that the recorder forwards every request to.
        String backend = TestSupport.backend();
        // Notes every video-list request and hands each request on to the backend stand-in.
        recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", ex -> {
            // The request body can be read only once, so it is read here and reused both for
            // recording and for forwarding.
            byte[] body = Okio.buffer(Okio.source(ex.getRequestBody())).readByteArray();
            if (ex.getRequestURI().getPath().equals("/api/video/list")) {
                asked.add(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            }
            // Forwards the request as a POST with a JSON content type, keeping the original path
            // and query by appending the request URI to the backend base.
            HttpURLConnection c = (HttpURLConnection) new URL(backend + ex.getRequestURI()).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            c.getOutputStream().write(body);
            byte[] answer = Okio.buffer(Okio.source(c.getInputStream())).readByteArray();
            // Only answers under /api/ pass through reply; any other answer goes back byte for
            // byte.
            if (ex.getRequestURI().getPath().startsWith("/api/")) {
                answer = reply.apply(new String(body, StandardCharsets.UTF_8), new String(answer, StandardCharsets.UTF_8))
                        .getBytes(StandardCharsets.UTF_8);
            }
            // Passes the backend's status code through. The length sent is that of the possibly
            // rewritten body, so it is measured after reply runs.
            ex.sendResponseHeaders(c.getResponseCode(), answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        });
        recorder.start();
        // Uses the recorder's actual port, which is known only after start.
        System.setProperty("backend.url", "http://127.0.0.1:" + recorder.getAddress().getPort());
    }

    @After
    public void tearDown() throws Exception {
        // Restores the backend address before stopping the recorder, so a later test is not left
        // pointing at a closed port.
        System.setProperty("backend.url", TestSupport.backend());
        recorder.stop(0);
    }

    @Test
    public void homeTabFillsFromServerAndGatesClicks() throws Exception {
        SPUtils.getInstance().put("app.pay.switch", "0"); // pay on, as the launch stores the server's payType
        MainActivity main = home();
        RecyclerView female = main.findViewById(R.id.recommendFemaleView);
        assertTrue(texts(female).contains("通勤西装这样穿更显气质"));
        assertTrue(texts(main.findViewById(R.id.recommendMaleView)).contains("男士商务休闲穿搭入门"));
        Banner banner = main.findViewById(R.id.banner);
        int page = banner.getCurrentItem();
        List<Integer> selected = new ArrayList<>(); // pages shown while idling: frames drawn move the clock on too
        banner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS); // the banner's 2000 ms loop time
        // Page page + 1 appearing during the 2500 ms idle shows the banner advanced at least once
        // on its own.
        assertTrue("banner loops", selected.contains(page + 1));
        still(banner);
        // getRealPosition maps the looping adapter's item index back to 0 to 4, which is then used
        // to index STYLES.
        assertTrue(texts(banner).contains(STYLES[banner.getAdapter().getRealPosition(banner.getCurrentItem())]));

        // With the pay switch at 0 and no login token, tapping a female recommendation goes to the
        // membership center instead of the item.
        female.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MembershipCenterActivity.class.getName(), nextStarted().getComponent().getClassName());

        RecyclerView tips = main.findViewById(R.id.guideView);
        // The guide row's item at position 1 opens course detail, carrying its title and item id
        // as string extras.
        tips.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("微胖男生显瘦穿搭", detail.getStringExtra("sourceTitle"));
        assertEquals("1818", detail.getStringExtra("sourceItemId"));

        main.findViewById(R.id.recommendMale).performClick();
        Intent more = nextStarted();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("2", more.getStringExtra("title_more"));
        assertEquals("3231", more.getStringExtra("data_type"));
        settle(100);
    }

    /**
     * Null, an empty string and 0 all load fresh_daily; 1 to 4 load the remaining assets in STYLES
     * order. The title extra is shown as given.
     */
    @Test
    public void stylePagesLoadTheirBundledAsset() throws Exception {
        String[] positions = {null, "", "0", "1", "2", "3", "4"};
        String[] assets = {"fresh_daily", "fresh_daily", "fresh_daily", "sweet_college", "couple_wear", "simple_commuting",
                "career_hero"};
        RichWebViewActivity page = null;
        for (int i = 0; i < positions.length; i++) {
            page = open(RichWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), RichWebViewActivity.class)
                    .putExtra("mPosition", positions[i]).putExtra("style_title", "风格" + i));
            WebView web = page.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + assets[i] + "_editor.html", shadowOf(web).getLastLoadedUrl());
            // Opening the asset proves the file is actually bundled, because open throws an
            // IOException for a missing asset; the URL check alone would not show that.
            page.getAssets().open(assets[i] + "_editor.html").close();
            assertEquals("风格" + i, text(page, R.id.temTitle));
        }
        page.findViewById(R.id.imageBack).performClick();
        assertTrue(page.isFinishing());
        settle(100); // ButterKnife's click debounce is lifted by a posted task
    }

    @Test
    public void moreScreenPagesOnScrollAndOpensAnItem() throws Exception {
        home().findViewById(R.id.recommendFemale).performClick();
        MoreActivity more = open(MoreActivity.class, nextStarted());
        // The title view and the guide view together make up the full heading.
        assertEquals("搭配指南（女生）", text(more, R.id.temTitle) + text(more, R.id.textGuide));
        RecyclerView list = more.findViewById(R.id.moreView);
        assertTrue(until(() -> count(list) == 10, 5000));
        flingAtEnd(list, 0, 40); // 21 rows: page 2 asked for, and loadFlag holds page 3 back while it is on its way
        assertTrue(until(() -> count(list) == 20, 5000));
        // Only pages 1 and 2 of category 3232 were requested, so the two scroll-state changes
        // during the fling produced one request for page 2.
        assertEquals(asList("1", "2"), pages("3232"));
        // Scrolls first so the holder for position 11 exists. That row is the second row of page
        // 2, and its vid extra is 11.
        list.scrollToPosition(11);
        settle(200);
        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("衬衫的五种高级穿法", detail.getStringExtra("sourceTitle"));
        assertEquals("1823", detail.getStringExtra("sourceItemId"));
        assertEquals("11", detail.getStringExtra("vid"));
    }

    /** totalPage = ceil(total / 10), from the first page's total. */
    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        RecyclerView basics = home().findViewById(R.id.styleView);
        // 16 rows at 10 a page give ceil(16 / 10) = 2 pages, so the second fling at the end
        // requests nothing.
        flingAtEnd(basics, 40, 0); // 16 rows: page 2
        assertTrue(until(() -> count(basics) == 16, 5000));
        flingAtEnd(basics, 40, 0);
        settle(300);
        assertEquals(asList("1", "2"), pages("3237"));

        MoreActivity more = open(MoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class)
                .putExtra("title_more", "2").putExtra("data_type", "3231"));
        assertEquals("（男生）", text(more, R.id.textGuide));
        RecyclerView list = more.findViewById(R.id.moreView);
        assertTrue(until(() -> count(list) == 10, 5000));
        flingAtEnd(list, 0, 40); // exactly 10 rows: one page
        settle(300);
        // A total of 10 gives ceil(10 / 10) = 1, so the fling at the end requests no page 2.
        assertEquals(asList("1"), pages("3231"));
    }

    /** Each home section pages on its own: 9 a page in the grids, and the practical grid's total is not the row's. */
    @Test
    public void homeSectionsPageOnTheirOwn() throws Exception {
        // Only requests for category 3239 are changed: each answer is delayed by 500 ms and its
        // total is raised from 12 to 40. Every other request passes unchanged.
        reply = (request, answer) -> {
            if (!request.contains("\"categoryId\":\"3239\"")) {
                return answer;
            }
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(500)); // the practical grid answers last
            return answer.replace("\"total\":\"12\"", "\"total\":\"40\"");
        };
        MainActivity main = home();
        RecyclerView female = main.findViewById(R.id.recommendFemaleView);
        RecyclerView male = main.findViewById(R.id.recommendMaleView);
        RecyclerView basics = main.findViewById(R.id.styleView);
        flingAtEnd(female, 0, 40);
        // The female grid shows 9 a page with a total of 12, so page 2 adds 3 rows and makes 12;
        // the male grid follows the same pattern.
        assertTrue(until(() -> count(female) == 12, 5000));
        flingAtEnd(male, 0, 40);
        assertTrue(until(() -> count(male) == 12, 5000));
        flingAtEnd(basics, 40, 0);
        assertTrue(until(() -> count(basics) == 16, 5000));
        flingAtEnd(female, 0, 40);
        flingAtEnd(male, 0, 40);
        flingAtEnd(basics, 40, 0);
        settle(300);
        assertEquals(asList("1", "2"), pages("3235"));
        assertEquals(asList("1", "2"), pages("3236"));
        assertEquals(asList("1", "2"), pages("3237"));
        // The female grid still holds 12 after the second round of flings. The larger total from
        // the practical grid, which answered last, did not reach the female grid's paging.
        assertEquals(12, count(female));
    }

    /** A banner without a number for its duration still shows; a view made again shows each banner and row item once. */
    @Test
    public void bannersAndRowsShowOnceAfterTheViewIsMadeAgain() throws Exception {
        // In every API answer, the first duration field is removed and the next one is made
        // non-numeric.
        reply = (request, answer) -> answer.replaceFirst(",\"duration\":\"5\"", "")
                .replaceFirst("\"duration\":\"5\"", "\"duration\":\"五秒\"");
        MainActivity main = home();
        RecyclerView basics = main.findViewById(R.id.styleView);
        flingAtEnd(basics, 40, 0);
        assertTrue(until(() -> count(basics) == 16, 5000));
        FragmentManager fm = main.getSupportFragmentManager();
        // Detaching and re-attaching tab0 destroys and rebuilds the fragment's view while keeping
        // the fragment instance. The new view requests page 1 of 3237 again and must show 10 rows,
        // not 16 and not a doubled list.
        fm.beginTransaction().detach(fm.findFragmentByTag("tab0")).commitNow();
        fm.beginTransaction().attach(fm.findFragmentByTag("tab0")).commitNow();
        Banner banner = main.findViewById(R.id.banner);
        RecyclerView row = main.findViewById(R.id.styleView);
        assertTrue(until(() -> count(row) == 10, 5000));
        settle(300);
        // Five banners still show after the rebuild, including those whose duration was removed or
        // made non-numeric.
        assertEquals(5, banner.getRealCount());
        assertEquals(10, count(row));
        assertEquals(asList("1", "2", "1"), pages("3237"));
    }

    /** A page that fails on the network is asked for again at the next scroll to the end. */
    @Test
    public void aPageThatFailsIsAskedForAgain() throws Exception {
        String recorded = System.getProperty("backend.url");
        RecyclerView basics = home().findViewById(R.id.styleView);
        MoreActivity more = open(MoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class)
                .putExtra("title_more", "1").putExtra("data_type", "3232"));
        RecyclerView list = more.findViewById(R.id.moreView);
        assertTrue(until(() -> count(list) == 10, 5000));
        // Sends these page-2 requests to port 1 so that they fail. They never reach the recorder,
        // and the property is restored even if a fling throws.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            flingAtEnd(list, 0, 40);
            flingAtEnd(basics, 40, 0);
            settle(500);
        } finally {
            System.setProperty("backend.url", recorded);
        }
        flingAtEnd(list, 0, 40);
        flingAtEnd(basics, 40, 0);
        assertTrue(until(() -> count(list) == 20 && count(basics) == 16, 5000));
        // After the restore, each list requests page 2 again. asked holds page 2 only once per
        // category because the failed attempts went elsewhere.
        assertEquals(asList("1", "2"), pages("3232"));
        assertEquals(asList("1", "2"), pages("3237"));
    }

    /** A caller may refresh an adapter with the very list it gave it, after changing that list. */
    @Test
    public void adaptersRefreshFromTheirOwnList() {
        List<VideoInfoBean> tips = new ArrayList<>();
        List<VideoInfoBean> dried = new ArrayList<>();
        // The adapters keep the lists passed in here, and updateData is then called with that same
        // object. A count of 1 shows that the item added to the shared list survives the refresh.
        EfficientAdapter efficient = new EfficientAdapter(null, tips);
        DriedGoodAdapter driedGood = new DriedGoodAdapter(null, dried);
        tips.add(new VideoInfoBean());
        dried.add(new VideoInfoBean());
        efficient.updateData(tips);
        driedGood.updateData(dried);
        assertEquals(1, efficient.getItemCount());
        assertEquals(1, driedGood.getItemCount());
    }

    /**
     * Sequence of gates traced below: pay switch 0 with no token leads to membership; a token with
     * user_type 0 still leads to membership; user_type 1 opens the style page; removing the token
     * returns to membership; switch -1 opens the style page without any login.
     */
    @Test
    public void membershipGateOnBannerClick() throws Exception {
        Banner banner = home().findViewById(R.id.banner);
        still(banner);
        SPUtils sp = SPUtils.getInstance();
        sp.put("app.pay.switch", "0");
        assertEquals("MembershipCenterActivity", clickBanner(banner));
        sp.put("login_token", "t1");
        sp.put("user_type", "0");
        assertEquals("MembershipCenterActivity", clickBanner(banner));
        sp.put("user_type", "1");
        assertEquals("RichWebViewActivity", clickBanner(banner));
        sp.remove("login_token");
        assertEquals("MembershipCenterActivity", clickBanner(banner));
        sp.put("app.pay.switch", "-1");
        assertEquals("RichWebViewActivity", clickBanner(banner));
    }

    /**
     * Waits up to 10000 ms for 5 banners, 10 style rows, 4 guide rows and 9 rows in each
     * recommendation grid, then settles 200 ms so later clicks are accepted.
     */
    private MainActivity home() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        Banner banner = main.findViewById(R.id.banner);
        assertTrue(until(() -> banner.getRealCount() == 5 && count(main.findViewById(R.id.styleView)) == 10
                && count(main.findViewById(R.id.guideView)) == 4 && count(main.findViewById(R.id.recommendFemaleView)) == 9
                && count(main.findViewById(R.id.recommendMaleView)) == 9, 10000));
        settle(200);
        return main;
    }

    /** Stops the banner's loop and lets a running slide end, so that its current page is laid out. */
    private static void still(Banner banner) {
        banner.stop();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    }

    /** Clicks the banner's current page; the screen it starts (a style page with its position and title). */
    private static String clickBanner(Banner banner) {
        // A ViewPager2's first child is its internal RecyclerView, which holds the page views to
        // click.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Intent started = nextStarted();
        String position = started.getStringExtra("mPosition");
        if (position != null) {
            // Intents without mPosition, such as the one for the membership center, skip these
            // checks. Otherwise the position must match the current real page, and the title must
            // match that page's STYLES entry.
            assertEquals(String.valueOf(banner.getAdapter().getRealPosition(banner.getCurrentItem())), position);
            assertEquals(STYLES[Integer.parseInt(position)], started.getStringExtra("style_title"));
        }
        // Drops everything up to the last dot, leaving the bare class name that the callers
        // compare against.
        return started.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The user swipes the list to its last row and lets go: the scroll state goes to settling, then idle. */
    private static void flingAtEnd(RecyclerView list, int dx, int dy) throws InterruptedException {
        // Shows the last row first so that the end is reached. dx or dy then chooses the axis: 40,
        // 0 scrolls a horizontal row and 0, 40 a vertical list.
        list.scrollToPosition(count(list) - 1);
        settle(200);
        list.smoothScrollBy(dx, dy);
        list.stopScroll();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        // A null adapter counts as 0, so until can poll a list before its adapter is set.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private List<String> pages(String category) {
        // Keeps the pageIndex values in request order for the category, which lets callers check
        // order and repeats such as 1, 2, 1.
        List<String> pages = new ArrayList<>();
        for (JsonObject req : asked) {
            if (category.equals(req.get("categoryId").getAsString())) {
                pages.add(req.get("pageIndex").getAsString());
            }
        }
        return pages;
    }
}
