/*
 * Tests the me tab of MainActivity under Robolectric, using TestSupport's open, settle, until,
 * nextStarted, texts and dialogTexts. openMeTab opens a new MainActivity, taps the tab and looks
 * up the fragment by its tag. tap clicks a view and returns the intent that click started, while
 * colour samples an image's centre pixel to tell the placeholder pictures apart. Before each test,
 * preferences are cleared and the pay switch is set to "0". Tests write other switches before
 * opening the tab and open it again after changing one. Some tests serve /api/user/info from a
 * local HttpServer by repointing "backend.url", then restore it and stop the server in finally.
 * Sign-in goes through the framework's LoginBaseActivity, and its result is passed back with
 * receiveResult.
 */
package com.evdatix.matching_clothes.me;

import static com.evdatix.matching_clothes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.ui.activity.*;
import com.evdatix.matching_clothes.ui.fragment.MyFragment;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.sun.net.httpserver.HttpServer;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The me tab (MyFragment in MainActivity), its rows and the sign-in through the framework's login screen. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Replaced on every openMeTab call; signIn results are passed back to this instance.
     */
    private MainActivity main;
    /**
     * The fragment that view, tap and colour read from, so openMeTab must run before any of them.
     */
    private MyFragment me;

    @Before
    public void setUp() throws Exception {
        backend();
        SPUtils.getInstance().clear(); // SPUtils keeps its preferences object across tests
        // Pay switch "0" is the state most tests assume; the VIP test turns it to "1" and back.
        put("app.pay.switch", "0");
    }

    @Test
    public void loggedOutMeTabShowsContactsAndEveryRowOpensItsScreen() throws Exception {
        // The contact and group keys are written before the tab opens so its rows are drawn with
        // them.
        put("app.contact.qq.url", "800012345");
        put("app.contact.url", "kefu@example.com");
        put("app.qq.group.switch", "groupKey1");
        openMeTab();
        String shown = texts(me.getView());
        // The whole text is the failure message so a mismatch shows what the tab drew.
        assertTrue(shown, shown.contains("登录/注册\n规律和坚持才会成功") && shown.contains("QQ: 800012345\nkefu@example.com"));
        // Logged out, the head shows the picture whose centre pixel has this colour.
        assertEquals(0x9db9e3, colour(R.id.myUserHead));
        // Logged out with the pay switch "0", the VIP badge is hidden and the VIP strip is shown.
        assertEquals(View.GONE, view(R.id.imageVip).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.linVip).getVisibility());
        // Rows and screens are matched by index; both the go-VIP and the exclusive rows lead to
        // MembershipCenterActivity.
        int[] rows = {R.id.linCollection, R.id.linMyCollection, R.id.linOfflineCache, R.id.linGoVip, R.id.linExclusive,
                R.id.linBasicSettings, R.id.linProblemFeedback};
        Class<?>[] screens = {MyCollectionActivity.class, BrowseRecordsActivity.class, CollectionActivity.class,
                MembershipCenterActivity.class, MembershipCenterActivity.class, SetUpActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Intent started = tap(rows[i]);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Index 2 is the offline-cache row, which opens CollectionActivity with type
            // "collect".
            if (i == 2) {
                assertEquals("collect", started.getStringExtra("type"));
            }
        }
        String qq = tap(R.id.linAddQQ).getDataString();
        // The group key sits inside the url parameter in encoded form, so "k=groupKey1" ends the
        // string as "k%3DgroupKey1".
        assertTrue(qq, qq.startsWith("mqqopensdkapi://bizAgent/qm/qr?url=") && qq.endsWith("k%3DgroupKey1"));
    }

    @Test
    public void signInFromMeTabAndMembershipHeaderAndFailedProfileSignsOut() throws Exception {
        // A token the backend does not accept, so the profile request made by the tab gets a
        // failing reply.
        ResponseUtils.setUserToken("unknown-token");
        openMeTab();
        // Unlike the network failure in the next test, a failing reply ends the login.
        assertTrue("a failed profile request signs out", until(() -> !ResponseUtils.isLogin(), 5000));
        Intent login = tap(R.id.tvName);
        assertEquals(LoginBaseActivity.class.getName(), login.getComponent().getClassName());
        Intent result = signIn(login, "13800001234");
        // Passes the login result back to MainActivity as the reply to its own request.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, result);
        // The phone shows masked, so 13800001234 appears as 138****1234.
        assertTrue(until(() -> texts(me.getView()).contains("138****1234"), 5000));
        // The stored token must be the one the login screen returned under "resultKey".
        assertEquals(result.getStringExtra("resultKey"), ResponseUtils.getUserToken());
        assertEquals(View.VISIBLE, view(R.id.imageVipBs).getVisibility());

        // Logging out first makes the membership centre's name header start the login screen as
        // well.
        ResponseUtils.loginOut();
        MembershipCenterActivity centre = open(MembershipCenterActivity.class, new Intent());
        centre.findViewById(R.id.tv_user_name).performClick();
        login = nextStarted();
        result = signIn(login, "13900005678");
        shadowOf(centre).receiveResult(login, Activity.RESULT_OK, result);
        // texts ends each text with a newline, hence the trailing "\n".
        assertTrue(until(() -> texts(centre.findViewById(R.id.tv_user_name)).equals("139****5678\n"), 5000));
        assertEquals(result.getStringExtra("resultKey"), ResponseUtils.getUserToken());
    }

    /** A network failure on the profile request keeps the login; a reply that comes after the screen is left is dropped. */
    @Test
    public void profileNetworkFailureKeepsLoginAndLateReplyAfterLeavingIsDropped() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        HttpServer late = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        late.createContext("/api/user/info", ex -> {
            byte[] body = "{\"code\":\"0\",\"data\":{\"userName\":\"晚到\",\"avatar\":\"\",\"userType\":\"0\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            try {
                // The one-second delay makes the reply arrive after the screen that asked for it
                // has been destroyed.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        late.start();
        String backendUrl = System.getProperty("backend.url");
        ResponseUtils.setUserToken("token-of-the-test");
        try {
            // Port 1 on the loopback address has no listener, so the profile request fails at the
            // network level.
            System.setProperty("backend.url", "http://127.0.0.1:1");
            openMeTab();
            settle(500);
            assertTrue("a network failure keeps the login", ResponseUtils.isLogin());

            System.setProperty("backend.url", "http://127.0.0.1:" + late.getAddress().getPort());
            // A second MainActivity whose profile request goes to the slow server.
            ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
            left.get().findViewById(R.id.tab_my).performClick();
            settle(300);
            // The screen is destroyed about 300 ms after the tap, well inside the server's
            // one-second delay.
            left.pause().stop().destroy();
            // Waits past the late reply; the login must still be in place afterwards.
            settle(3000);
            assertTrue(ResponseUtils.isLogin());
        } finally {
            System.setProperty("backend.url", backendUrl);
            late.stop(0);
        }
    }

    /** Member badges, the expiry line and the exclusive service: a profile server of the test answers the user type. */
    @Test
    public void vipBadgesFollowPaySwitchAndMemberState() throws Exception {
        // A one-element array lets the handler lambda read a user type that the test changes
        // between tab openings.
        String[] userType = {"1"};
        HttpServer profiles = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        profiles.createContext("/api/user/info", ex -> {
            byte[] body = ("{\"code\":\"0\",\"data\":{\"userName\":\"会员甲\",\"avatar\":\"\",\"userType\":\"" + userType[0]
                    + "\",\"endDate\":\"2030-05-01 00:00:00\"}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        profiles.start();
        String backendUrl = System.getProperty("backend.url");
        System.setProperty("backend.url", "http://127.0.0.1:" + profiles.getAddress().getPort());
        try {
            ResponseUtils.setUserToken("token-of-the-test");
            put("app.wx.group.switch", "https://kf.example.com/vip");
            // With the pay switch "1", a member sees no VIP badge, no VIP strip and the expiry
            // line only.
            put("app.pay.switch", "1");
            openMeTab();
            // The expiry line shows only the date part of endDate.
            assertTrue(until(() -> texts(me.getView()).contains("会员甲\n会员到期日: 2030-05-01"), 5000));
            assertEquals(View.GONE, view(R.id.imageVip).getVisibility());
            assertEquals(View.GONE, view(R.id.imageVipBs).getVisibility());
            assertEquals(View.GONE, view(R.id.linVip).getVisibility());
            // For a member, the exclusive row opens the stored service URL as intent data.
            assertEquals("https://kf.example.com/vip", tap(R.id.linExclusive).getDataString());

            // Switching pay back to "0" brings the badges back, and a member gets the pictures
            // with these centre colours.
            put("app.pay.switch", "0");
            openMeTab();
            assertTrue(until(() -> colour(R.id.imageVipBs) == 0xe8a93c && colour(R.id.imageVip) == 0xf3bc6c, 5000));
            assertEquals(View.VISIBLE, view(R.id.imageVip).getVisibility());

            // User type "0" gets grey badges, no expiry line, and an exclusive row that leads to
            // the membership centre.
            userType[0] = "0";
            openMeTab();
            assertTrue(until(() -> colour(R.id.imageVipBs) == 0xb5b5b5 && colour(R.id.imageVip) == 0x9a9a9a, 5000));
            assertFalse(texts(me.getView()).contains("会员到期日"));
            assertEquals(MembershipCenterActivity.class.getName(), tap(R.id.linExclusive).getComponent().getClassName());
        } finally {
            System.setProperty("backend.url", backendUrl);
            profiles.stop(0);
        }
    }

    @Test
    public void faqRowAndRatingChoiceFollowTheirSwitchesAndQqGroupWithoutQqShowsTip() throws Exception {
        // FAQ and positive-review switches at "0" turn both features on.
        put("app.frequently.switch", "0");
        put("frequently", "https://faq.example.com/");
        put("app.positive.reviews", "0");
        openMeTab();
        assertEquals(View.VISIBLE, view(R.id.linProblem).getVisibility());
        Intent faq = tap(R.id.linProblem);
        assertEquals(FrequentlyActivity.class.getName(), faq.getComponent().getClassName());
        assertTrue(faq.getBooleanExtra("frequentlyBoole", false));
        // With positive reviews on, the feedback row shows a rating dialog instead of starting a
        // screen; its positive button leads to FeedbackActivity.
        assertNull(tap(R.id.linProblemFeedback));
        assertTrue(dialogTexts().contains("五星好评\n喜欢我们的产品吗？给点鼓励好不好？"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Switch "1" hides the FAQ row once the tab is opened again.
        put("app.frequently.switch", "1");
        openMeTab();
        assertEquals(View.GONE, view(R.id.linProblem).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no activity resolves mqqopensdkapi
        // With no handler for the QQ scheme, no activity starts and a toast is shown instead.
        assertNull(tap(R.id.linAddQQ));
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }

    private void openMeTab() throws Exception {
        // A new MainActivity each time, so switches written since the last opening are read again.
        main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_my).performClick();
        // Lets the tab switch finish so the fragment is attached and its view exists before the
        // lookup.
        settle(500);
        me = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("tab4");
    }

    private static void put(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    private View view(int id) {
        return me.getView().findViewById(id);
    }

    /** Taps a view of the me tab; the activity intent it started, or null. */
    private Intent tap(int id) throws Exception {
        view(id).performClick();
        // Gives posted click work time to start its screen; nextStarted returns null when nothing
        // was started.
        settle(100);
        return nextStarted();
    }

    /** The colour at the centre of an image view's picture (the placeholder art is one solid shape each). */
    private int colour(int id) {
        Drawable picture = ((ImageView) view(id)).getDrawable();
        if (!(picture instanceof BitmapDrawable)) {
            // -1 marks a picture that is not a bitmap, so it matches none of the colours under
            // test.
            return -1;
        }
        Bitmap b = ((BitmapDrawable) picture).getBitmap();
        // The mask drops alpha, so a pixel 0xff9db9e3 gives 0x9db9e3, the form the tests compare
        // against.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xffffff;
    }

    /** Types the phone into the sign-in screen started with this intent, taps 登录 and returns its result. */
    private static Intent signIn(Intent login, String phone) throws Exception {
        LoginBaseActivity screen = open(LoginBaseActivity.class, login);
        // Relies on the login screen's form being the first child of the content view, with the
        // phone field at index 1 and the login button at index 2.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(phone);
        form.getChildAt(2).performClick();
        // The result is read only after the screen finishes, since it is set as part of the login.
        assertTrue(until(screen::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }
}
