/*
 * Checks under Robolectric how InitAdConfig reads its switches from the default SPUtils
 * preferences. With nothing stored, every switch reads off except recommendation, which reads on,
 * and the filing text reads empty. Each of "0", "1" and "-1" is then written to all five switch
 * keys in turn, and only "0" must read as on. The filing key returns any stored text as it is,
 * except "-1", which reads empty like an absent key.
 */
package com.evdatix.matching_clothes.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote switches as stored by the launch: "0" is on; "1", "-1" (no value from the server) and absent keys. */
@RunWith(RobolectricTestRunner.class)
public class InitAdConfigTest {

    @Test
    public void switchesAreOnOnlyForZero() {
        SPUtils sp = SPUtils.getInstance();
        // Starting from no stored keys gives the absent case that the next six asserts cover.
        sp.clear();
        assertFalse(InitAdConfig.isOpenFlag());
        assertFalse(InitAdConfig.isOpenPayFlag());
        assertFalse(InitAdConfig.isUserFrequently());
        assertFalse(InitAdConfig.isPositiveReviews());
        assertTrue("recommendation is on until switched off", InitAdConfig.isOpenRecommendFlag());
        assertEquals("", InitAdConfig.isUserFiling());

        String[] keys = {"app.ad.switch", "app.pay.switch", "app.frequently.switch", "app.positive.reviews",
                "app.recommend.switch"};
        for (String value : new String[]{"0", "1", "-1"}) {
            for (String key : keys) {
                sp.put(key, value);
            }
            boolean on = "0".equals(value);
            // The written value is the failure message, so a failing assert names which of the
            // three cases broke.
            assertEquals(value, on, InitAdConfig.isOpenFlag());
            assertEquals(value, on, InitAdConfig.isOpenPayFlag());
            assertEquals(value, on, InitAdConfig.isUserFrequently());
            assertEquals(value, on, InitAdConfig.isPositiveReviews());
            assertEquals(value, on, InitAdConfig.isOpenRecommendFlag());
        }

        // "-1" on the filing key must read the same as the key being absent.
        sp.put("app.filing.switch", "-1");
        assertEquals("", InitAdConfig.isUserFiling());
        sp.put("app.filing.switch", "京ICP备00000000号-1A");
        assertEquals("京ICP备00000000号-1A", InitAdConfig.isUserFiling());
    }
}
