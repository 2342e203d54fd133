/*
 * Robolectric tests of ResponseUtils, covering its check of a raw server reply and the token,
 * member type and expiry date it keeps in SPUtils preferences. Preferences are cleared before each
 * test, so every test starts with no saved token, type or date. The tests show that member status
 * needs both a token and a saved type of "1", and that the expiry date is stored as text and read
 * back in the requested format.
 */
package com.evdatix.matching_clothes.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server reply check and the login and member state kept in preferences. */
@RunWith(RobolectricTestRunner.class)
public class ResponseUtilsTest {

    @Before
    public void clearPreferences() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void isSuccessOnlyForCodeZero() {
        assertTrue(ResponseUtils.isSuccess("{\"code\":\"0\",\"msg\":\"success\",\"data\":[]}"));
        assertFalse(ResponseUtils.isSuccess("{\"code\":\"1\",\"msg\":\"fail\"}"));
        assertFalse(ResponseUtils.isSuccess("{\"code\":\"66\",\"msg\":\"custom ad\"}"));
        assertFalse(ResponseUtils.isSuccess("{\"msg\":\"no code\"}"));
        // Text that is not JSON, empty text and null all give false rather than an exception.
        assertFalse(ResponseUtils.isSuccess("<html>502 Bad Gateway</html>"));
        assertFalse(ResponseUtils.isSuccess(""));
        assertFalse(ResponseUtils.isSuccess(null));
    }

    @Test
    public void loginAndMemberStateFollowSavedValues() {
        assertFalse(ResponseUtils.isLogin());
        ResponseUtils.setUserType("1");
        assertFalse("a saved member type without a token", ResponseUtils.isVipUser());

        ResponseUtils.setUserToken("t-1");
        assertTrue(ResponseUtils.isLogin());
        assertTrue(ResponseUtils.isVipUser());
        // With a token still saved, type "0" means logged in but not a member.
        ResponseUtils.setUserType("0");
        assertFalse(ResponseUtils.isVipUser());

        ResponseUtils.setUserType("1");
        ResponseUtils.loginOut();
        assertFalse(ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
        // After loginOut the token reads back as the empty string, not null.
        assertEquals("", ResponseUtils.getUserToken());
    }

    @Test
    public void expiresDateIsReformattedOrEmpty() {
        assertEquals("", ResponseUtils.getExpiresDate("yyyy-MM-dd"));
        ResponseUtils.setExpiresDate("2025-03-04 05:06:07");
        assertEquals("2025-03-04", ResponseUtils.getExpiresDate("yyyy-MM-dd"));
        // Worked example: "2025-03-04 05:06:07" under "yyyy年MM月dd日 HH:mm" keeps the hour and
        // minute and drops the seconds.
        assertEquals("2025年03月04日 05:06", ResponseUtils.getExpiresDate("yyyy年MM月dd日 HH:mm"));
        ResponseUtils.setExpiresDate("2025-12-31");
        // A saved value with no time part is also read as a date.
        assertEquals("2025-12-31", ResponseUtils.getExpiresDate("yyyy-MM-dd"));
        ResponseUtils.setExpiresDate("永久");
        // Text that does not parse as a date gives "", the same result as no saved date.
        assertEquals("", ResponseUtils.getExpiresDate("yyyy-MM-dd"));
    }
}
