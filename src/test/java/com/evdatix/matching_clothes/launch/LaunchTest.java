/*
 * Drives StartActivity under Robolectric through TestSupport, which opens screens, waits, and
 * hands out the intents the app started in order. Each test begins with cleared preferences, where
 * "ysxy" holds the consent answer: "1" after agreeing, "0" after declining. With "ysxy" already
 * "1", no dialog is shown. Agreeing must store the server settings and open the main screen.
 * Declining by button or by back must close the launcher and open nothing. A backend that is down
 * or unreachable must still end on the main screen, once the launcher is visible. Tests that move
 * "backend.url" put it back in finally, so later tests reach the usual backend.
 */
package com.evdatix.matching_clothes.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.TestSupport;
import com.evdatix.matching_clothes.ui.activity.AgreementActivity;
import com.evdatix.matching_clothes.ui.activity.MainActivity;
import com.evdatix.matching_clothes.ui.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** The consent dialog of the launcher screen, the remote settings it fetches, and the way on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void clearPreferences() {
        // The default SPUtils instance keeps its values from test to test, so each one starts with
        // no consent and no settings.
        SPUtils.getInstance().clear();
    }

    private static StartActivity launch() throws InterruptedException {
        // A MAIN intent with the LAUNCHER category, so the screen starts as it does from the home
        // screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
        return TestSupport.open(StartActivity.class, intent);
    }

    /** Asserts that exactly one screen was started after the launcher, the main screen, and that the launcher closed. */
    private static void assertEndsOnMain(StartActivity start) throws InterruptedException {
        // Waits up to 20 seconds, since the launcher closes only after its settings requests and
        // its hand-off to the main screen.
        assertTrue(TestSupport.until(start::isFinishing, 20000));
        // The extra wait lets any late start be recorded, so the two nextStarted checks see every
        // screen that was opened.
        TestSupport.settle(1500);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // nextStarted consumes intents one at a time; null here means nothing after the main
        // screen.
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void agreeStoresServerSettingsAndEndsOnMain() throws Exception {
        // The base URL is read first because the stored FAQ and service page addresses are
        // expected to begin with it.
        String base = TestSupport.backend();
        StartActivity start = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The privacy box must be ticked before tv_close counts as agreeing; the second test shows
        // the untouched case.
        dialog.findViewById(R.id.yszcBox).performClick();
        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShowing());
        assertEndsOnMain(start);

        SPUtils sp = SPUtils.getInstance();
        // The settings arrive asynchronously after the main screen opens, so this waits for two of
        // the keys before comparing all of them.
        assertTrue(TestSupport.until(() -> sp.contains("app.filing.switch") && sp.contains("frequently"), 5000));
        String[][] stored = {{"ysxy", "1"}, {"app.ad.switch", "0"}, {"app.ad.type", "toponad"},
                {"app.pay.switch", "0"}, {"frequently", base + "/page/faq.html"},
                {"app.contact.url", "kefu@example.com"}, {"app.contact.qq.url", "800012345"},
                {"app.qq.group.switch", "k7Xq2Lm9Pd4Rt8Vw1Zy6Bn3Cf5Hj0Ks"},
                {"app.wx.group.switch", base + "/page/service.html"}, {"app.frequently.switch", "0"},
                {"app.positive.reviews", "0"}, {"app.filing.switch", "京ICP备00000000号-1A"}};
        for (String[] kv : stored) {
            // The key is the failure message, so a mismatch names the setting that differs.
            assertEquals(kv[0], kv[1], sp.getString(kv[0], null));
        }
    }

    @Test
    public void dialogNeedsTickToAgreeOpensAgreementsAndDeclineEndsApp() throws Exception {
        StartActivity start = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Agreeing without the tick shows a toast, leaves the dialog open and stores no answer.
        dialog.findViewById(R.id.tv_close).performClick();
        assertEquals("请勾选隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(SPUtils.getInstance().contains("ysxy"));

        // Each agreement link starts AgreementActivity at once, so the two intents come out in tap
        // order.
        dialog.findViewById(R.id.tv_ys).performClick();
        Intent privacy = TestSupport.nextStarted();
        dialog.findViewById(R.id.tv_yh).performClick();
        Intent protocol = TestSupport.nextStarted();
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals("app.privacy.url", privacy.getStringExtra("keyword"));
        assertEquals(AgreementActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("用户协议", protocol.getStringExtra("title"));
        assertEquals("app.protocol.url", protocol.getStringExtra("keyword"));

        // tv_finish declines: the answer "0" is stored, the launcher finishes and no screen
        // follows.
        dialog.findViewById(R.id.tv_finish).performClick();
        TestSupport.settle(1000);
        assertFalse(dialog.isShowing());
        assertEquals("0", SPUtils.getInstance().getString("ysxy"));
        assertTrue(start.isFinishing());
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void backOnDialogDeclinesAndEndsApp() throws Exception {
        StartActivity start = launch();
        // Back on the dialog acts like tv_finish, so nothing opens after the launcher.
        ShadowDialog.getLatestDialog().onBackPressed();
        TestSupport.settle(1000);
        assertTrue(start.isFinishing());
        assertNull(TestSupport.nextStarted());
    }

    /** The settings requests only write preferences: when they all fail while the launcher is hidden, nothing opens behind it. */
    @Test
    public void requestsFailingWhileHiddenOpenMainOnResume() throws Exception {
        // Consent is already given, so the launcher skips the dialog and starts its requests at
        // once.
        SPUtils.getInstance().put("ysxy", "1");
        String base = TestSupport.backend();
        // Port 1 on the loopback address has no listener, so every settings request fails quickly.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            // Set up and then paused, the launcher is hidden while its requests fail.
            ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup().pause();
            TestSupport.settle(3000);
            // No screen may open while the launcher is paused.
            assertNull(TestSupport.nextStarted());
            // The main screen opens only once the launcher is visible again.
            controller.resume();
            assertEndsOnMain(controller.get());
        } finally {
            System.setProperty("backend.url", base);
        }
    }

    @Test
    public void secondLaunchSkipsDialogAndUnreachableBackendStillEndsOnMain() throws Exception {
        SPUtils.getInstance().put("ysxy", "1");
        String saved = System.getProperty("backend.url");
        int closedPort;
        // Port 0 asks the system for a free port, and the socket closes when the try block ends,
        // so the port is left without a listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("backend.url", "http://127.0.0.1:" + closedPort);
        try {
            StartActivity start = launch();
            // An empty dialog text confirms that the stored consent skipped the dialog.
            assertEquals("", TestSupport.dialogTexts());
            assertEndsOnMain(start);
            // A failed request writes nothing, so no setting from the server is present.
            assertFalse(SPUtils.getInstance().contains("app.ad.switch"));
        } finally {
            // The property may have been unset before this test, and setProperty rejects null, so
            // it is cleared instead.
            if (saved == null) {
                System.clearProperty("backend.url");
            } else {
                System.setProperty("backend.url", saved);
            }
        }
    }
}
