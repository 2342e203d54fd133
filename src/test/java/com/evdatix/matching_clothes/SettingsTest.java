/*
 * Exercises the settings screen, the agreement and About pages it opens, and SetUpActivity's size
 * helpers, against the local backend server. login() posts a phone login, pulls the token out of
 * the JSON reply and stores it through ResponseUtils; request() can then check whether the server
 * still accepts that token. tap() and confirm() click views and the latest AlertDialog, then let
 * the main looper run what the click posted. Tests that break the network swap backend.url and
 * restore it in finally.
 */
package com.evdatix.matching_clothes;

import static com.evdatix.matching_clothes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.matching_clothes.ui.activity.*;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Call;

/** Settings, the agreement pages and the About page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        backend();
        // Clears stored preferences so the recommend and filing switches start with no value.
        SPUtils.getInstance().clear();
    }

    private static SetUpActivity settings() throws Exception {
        return open(SetUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetUpActivity.class));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view, then lets the main looper run what the tap posted (ButterKnife's debounce, dialog buttons). */
    private static void tap(View view) throws Exception {
        view.performClick();
        // Even with a zero time-out, until() idles the looper for 50 ms before it checks the
        // clock, which is enough to run what the click posted.
        settle(0);
    }

    private static void confirm(String message) throws Exception {
        assertTrue(dialogTexts().contains(message));
        // The message is asserted first, so the button tapped belongs to the dialog the test
        // expects.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Posts a framework request to the backend stand-in; the response body, or "error". */
    private static String request(String token) throws Exception {
        // A one-element array lets the callback set the result that the wait below polls for.
        String[] out = {null};
        StringCallback cb = new StringCallback() {
            public void onError(Call call, Exception e, int id) {
                out[0] = "error";
            }

            public void onResponse(String response, int id) {
                out[0] = response;
            }
        };
        // A null token sends a phone login; any other value asks for the user info of that token.
        if (token == null) {
            ReqLoginBean req = new ReqLoginBean();
            req.setLoginType("phone");
            req.setOpenId("13900139000");
            RequestLogin.login(req, cb);
        } else {
            ReqUser req = new ReqUser();
            req.setToken(token);
            RequestGetUserInfo.getUserInfo(req, cb);
        }
        // If no reply arrives within 5 s, the wait gives up and null is returned.
        until(() -> out[0] != null, 5000);
        return out[0];
    }

    private static String login() throws Exception {
        // Keeps only the word characters of the "data" string; a body such as
        // {"code":"0","data":"ab12"} yields ab12. If the pattern does not match, replaceAll
        // returns the body unchanged.
        String token = request(null).replaceAll(".*\"data\":\"(\\w+)\".*", "$1");
        ResponseUtils.setUserToken(token);
        return token;
    }

    @Test
    public void signOutAndDeletionEachConfirmedEndLoggedOut() throws Exception {
        SetUpActivity a = settings();
        // While logged out, neither the sign-out row nor the deletion row is shown.
        assertFalse(a.findViewById(R.id.signOut).isShown() || a.findViewById(R.id.cancellation).isShown());

        login();
        // A new screen is opened after logging in so it shows the logged-in rows.
        a = settings();
        tap(a.findViewById(R.id.signOut));
        confirm("是否确定退出！");
        assertFalse(ResponseUtils.isLogin());
        // Confirming sign-out clears the login and closes the screen.
        assertTrue(a.isFinishing());

        String token = login();
        // Before deletion, the server accepts the new token and answers code "0".
        assertTrue(request(token).contains("\"code\":\"0\""));
        a = settings();
        // a deletion the server never got keeps the user signed in on this screen
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            tap(a.findViewById(R.id.cancellation));
            confirm("是否确定注销！");
            // Gives the failing request time to end before the state is checked.
            settle(1000);
        } finally {
            System.setProperty("backend.url", backend());
        }
        assertTrue(ResponseUtils.isLogin());
        assertFalse(a.isFinishing());
        tap(a.findViewById(R.id.cancellation));
        confirm("是否确定注销！");
        // After a deletion the server receives, the login is cleared asynchronously, so the test
        // waits for it.
        assertTrue(until(() -> !ResponseUtils.isLogin(), 5000));
        assertTrue(a.isFinishing());
        // Once the account is deleted, the server rejects the token, and request() reports that as
        // "error".
        assertEquals("error", request(token));
    }

    @Test
    public void cacheClearedAfterConfirmation() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"))) {
            // 3 × 1024 = 3072 bytes, which the screen formats as 3.00KB.
            out.write(new byte[3 * 1024]);
        }
        SetUpActivity a = settings();
        assertEquals("3.00KB", text(a, R.id.tvCleanup));
        tap(a.findViewById(R.id.mCache_cleanup));
        confirm("缓存：3.00KB");
        settle(2500);
        // After clearing, the label reads "0 MB", a different format from the one getFormatSize
        // gives.
        assertEquals("0 MB", text(a, R.id.tvCleanup));
        // getFolderSize sums the whole cache directory, so this proves nothing is left in it, not
        // only the img folder.
        assertEquals(0, SetUpActivity.getFolderSize(RuntimeEnvironment.getApplication().getCacheDir()));
    }

    @Test
    public void agreementPagesLoadTheUrlConfiguredForTheirKeyword() throws Exception {
        String base = backend();
        SetUpActivity a = settings();
        tap(a.findViewById(R.id.mPrivacy_Policy));
        Activity page = open(AgreementActivity.class, nextStarted());
        WebView web = page.findViewById(R.id.web_common_view);
        // The page's URL comes from the server setting for its keyword and loads asynchronously,
        // hence the wait.
        assertTrue(until(() -> (base + "/page/privacy.html").equals(shadowOf(web).getLastLoadedUrl()), 5000));
        assertEquals("隐私政策", text(page, R.id.txtTitle));
        assertEquals("zc", page.findViewById(R.id.txtTitle).getTransitionName());

        // ServiceProtocolActivity takes the setting keyword in the "protocol" extra and its title
        // in "txtTitle".
        Activity vip = open(ServiceProtocolActivity.class, new Intent(a, ServiceProtocolActivity.class)
                .putExtra("protocol", "app.vip.service.protocol").putExtra("txtTitle", "会员服务协议"));
        WebView vipWeb = vip.findViewById(R.id.web_common_view);
        assertTrue(until(() -> (base + "/page/vip.html").equals(shadowOf(vipWeb).getLastLoadedUrl()), 5000));
        assertEquals("会员服务协议", text(vip, R.id.txtTitle));
    }

    @Test
    public void aboutPageShowsNameAndVersion() throws Exception {
        tap(settings().findViewById(R.id.mAboutUs));
        Activity about = open(AboutUsActivity.class, nextStarted());
        String shown = texts(about.getWindow().getDecorView());
        assertTrue(shown, shown.contains("穿搭技巧") && shown.contains("1.0.3"));
        tap(about.findViewById(R.id.imageBack));
        assertTrue(about.isFinishing());
    }

    @Test
    public void recommendSwitchKeptAndFilingTextAbsent() throws Exception {
        SetUpActivity a = settings();
        Checkable switcher = a.findViewById(R.id.switcher);
        // The switch is checked when nothing is stored. Unchecking it stores "1" and a reopened
        // screen shows it unchecked; checking it again stores "0".
        assertTrue(switcher.isChecked());
        tap((View) switcher);
        assertEquals("1", SPUtils.getInstance().getString("app.recommend.switch"));
        switcher = settings().findViewById(R.id.switcher);
        assertFalse(switcher.isChecked());
        tap((View) switcher);
        assertEquals("0", SPUtils.getInstance().getString("app.recommend.switch"));

        // The filing text is empty both by default and with the filing switch set to "-1".
        assertEquals("", text(a, R.id.txtFilingNumber));
        SPUtils.getInstance().put("app.filing.switch", "-1");
        assertEquals("", text(settings(), R.id.txtFilingNumber));
        tap(a.findViewById(R.id.linFilingNumber));
        // Tapping the filing row starts a view intent for the filing site's address.
        assertEquals("https://beian.miit.gov.cn/", nextStarted().getDataString());
    }

    @Test
    public void formatSizeBoundaries() {
        // Below 1024 the size is shown in bytes; at 1024 it becomes 1.00KB.
        assertEquals("1023Byte", SetUpActivity.getFormatSize(1023));
        assertEquals("1.00KB", SetUpActivity.getFormatSize(1024));
        // 1048575 bytes is 1023.999 KB, yet it is shown as 1023.00KB, so the decimals are cut
        // rather than rounded.
        assertEquals("1023.00KB", SetUpActivity.getFormatSize(1024 * 1024 - 1));
        assertEquals("1.00MB", SetUpActivity.getFormatSize(1024 * 1024));
        // 3 << 29 = 1610612736 bytes = 1.5 × 1024³, shown as 1.50GB; 1 << 40 reaches the TB unit.
        assertEquals("1.50GB", SetUpActivity.getFormatSize(3L << 29));
        assertEquals("1.00TB", SetUpActivity.getFormatSize(1L << 40));
    }
}
