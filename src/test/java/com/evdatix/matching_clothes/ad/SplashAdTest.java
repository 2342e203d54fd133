/*
 * Launches StartActivity with consent stored ("ysxy" set to "1") and, per test, an app channel in
 * preferences. It waits for the activity to finish and checks that the next activity started is
 * MainActivity. launch() returns the AdCommonUtils log lines joined by commas, so a test can see
 * which ad source the fallback path asked for. The launch with no channel is checked through the
 * PlatFormAdUtil log instead, and one test calls goToMainActivity twice to prove the main screen
 * starts only once.
 */
package com.evdatix.matching_clothes.ad;

import static com.evdatix.matching_clothes.TestSupport.backend;
import static com.evdatix.matching_clothes.TestSupport.nextStarted;
import static com.evdatix.matching_clothes.TestSupport.open;
import static com.evdatix.matching_clothes.TestSupport.settle;
import static com.evdatix.matching_clothes.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.ui.activity.MainActivity;
import com.evdatix.matching_clothes.ui.activity.StartActivity;
import com.evdatix.matching_clothes.util.PlatFormAdUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

/** The splash-ad path of a launch after consent (app.ad.switch "0"): every ad outcome ends on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void toponSplashWithNoAdEndsOnMain() throws Exception {
        // With no channel stored, nothing is logged under AdCommonUtils.
        assertEquals("", launch(null));
        // Proves the launch went down the path where the splash found no ad, rather than skipping
        // ads.
        assertTrue(ShadowLog.getLogsForTag("PlatFormAdUtil").stream().anyMatch(l -> l.msg.startsWith("splash no ad")));
    }

    /** Per channel the server answers another platform, "66" (a custom splash) or "77" (its own data). */
    @Test
    public void otherPlatformsAndFallbackCodesGoThroughAdCommonUtils() throws Exception {
        // For each channel, the server answers differently, and the platform named in the log
        // shows which fallback ran.
        assertEquals("no ad from csjad", launch("oppo"));
        assertEquals("no ad from customad", launch("vivo"));
        assertEquals("no ad from gdtad", launch("meizu"));
    }

    /** A fallback ad reports success and then close, each asking for the main screen: it opens once. */
    @Test
    public void successThenCloseOpensMainOnce() throws Exception {
        // Unlike launch(), consent is removed before opening, and the two calls below act as the
        // success and close callbacks.
        SPUtils.getInstance().remove("ysxy");
        Activity start = open(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        FrameLayout container = start.findViewById(R.id.start_splash_container);
        PlatFormAdUtil.goToMainActivity(start, container);
        PlatFormAdUtil.goToMainActivity(start, container);
        // Leaves time for any delayed start of the main screen before counting the starts.
        settle(2500);
        assertTrue(start.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A second poll is empty, so only one start was queued for the two calls.
        assertNull(nextStarted());
    }

    /** Launches with consent given before; returns the AdCommonUtils requests logged on the way to MainActivity. */
    private static String launch(String channel) throws Exception {
        backend();
        // Clears the log so that only this launch's lines are returned.
        ShadowLog.clear();
        SPUtils.getInstance().put("ysxy", "1");
        if (channel == null) {
            // Removes the key rather than storing an empty value, so no channel is stored at all.
            SPUtils.getInstance().remove("app_channel_no");
        } else {
            SPUtils.getInstance().put("app_channel_no", channel);
        }
        Activity start = open(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        // Allows up to 8 s, since the ad requests go through the network before the main screen
        // opens.
        assertTrue(until(start::isFinishing, 8000));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return ShadowLog.getLogsForTag("AdCommonUtils").stream().map(l -> l.msg).collect(Collectors.joining(","));
    }
}
