package com.evdatix.matching_clothes.ad;

import static com.evdatix.matching_clothes.TestSupport.backend;
import static com.evdatix.matching_clothes.TestSupport.nextStarted;
import static com.evdatix.matching_clothes.TestSupport.open;
import static com.evdatix.matching_clothes.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.matching_clothes.ui.activity.MainActivity;
import com.evdatix.matching_clothes.ui.activity.StartActivity;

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
        assertEquals("", launch(null));
        assertTrue(ShadowLog.getLogsForTag("PlatFormAdUtil").stream().anyMatch(l -> l.msg.startsWith("splash no ad")));
    }

    /** Per channel the server answers another platform, "66" (a custom splash) or "77" (its own data). */
    @Test
    public void otherPlatformsAndFallbackCodesGoThroughAdCommonUtils() throws Exception {
        assertEquals("no ad from csjad", launch("oppo"));
        assertEquals("no ad from customad", launch("vivo"));
        assertEquals("no ad from gdtad", launch("meizu"));
    }

    /** Launches with consent given before; returns the AdCommonUtils requests logged on the way to MainActivity. */
    private static String launch(String channel) throws Exception {
        backend();
        ShadowLog.clear();
        SPUtils.getInstance().put("ysxy", "1");
        if (channel == null) {
            SPUtils.getInstance().remove("app_channel_no");
        } else {
            SPUtils.getInstance().put("app_channel_no", channel);
        }
        Activity start = open(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        assertTrue(until(start::isFinishing, 8000));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return ShadowLog.getLogsForTag("AdCommonUtils").stream().map(l -> l.msg).collect(Collectors.joining(","));
    }
}
