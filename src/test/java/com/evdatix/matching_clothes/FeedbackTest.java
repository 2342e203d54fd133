/*
 * Drives the feedback screens under Robolectric against the local backend server. submit() fills
 * the feedback form, taps submit and returns the text of the dialog that results, which each test
 * compares with an expected message. To force failures, tests point the backend.url system
 * property at a closed port or at a page that is not JSON, and restore it in finally so later
 * tests reach the server again. The results list is checked both empty and paged by scrolling, and
 * the FAQ page is opened from the Me tab with and without a stored URL.
 */
package com.evdatix.matching_clothes;

import static com.evdatix.matching_clothes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.matching_clothes.ui.activity.FeedBackResultActivity;
import com.evdatix.matching_clothes.ui.activity.FeedbackActivity;
import com.evdatix.matching_clothes.ui.activity.FrequentlyActivity;
import com.evdatix.matching_clothes.ui.activity.MainActivity;
import com.evdatix.matching_clothes.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.request.RequsetFeedBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Call;

/** Feedback, its results list, the FAQ page. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() throws Exception {
        // backend() starts the server only on its first call in the sandbox and sets backend.url;
        // later calls just return the base URL.
        backend();
        // Clears stored preferences so a FAQ URL or switch value written by another test cannot
        // change what these screens show.
        SPUtils.getInstance().clear();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static String submit(FeedbackActivity a, String text, String contact) throws Exception {
        // Waits for any earlier dialog to close first, otherwise the wait below could see the
        // previous result and return stale text.
        until(() -> dialogTexts().isEmpty(), 5000);
        ((EditText) a.findViewById(R.id.comment_edit)).setText(text);
        ((EditText) a.findViewById(R.id.et_contact)).setText(contact);
        a.findViewById(R.id.tv_submit).performClick();
        // Skips the in-progress dialog "提交中" and stops at the next dialog text, so the string
        // returned is the final message, ending in the newline texts() adds.
        until(() -> !dialogTexts().isEmpty() && !dialogTexts().contains("提交中"), 5000);
        return dialogTexts();
    }

    @Test
    public void submittedFeedbackIsListedForThisDevice() throws Exception {
        FeedbackActivity a = open(FeedbackActivity.class, intent(FeedbackActivity.class));
        assertEquals("反馈成功\n", submit(a, "尺码表看不清", "13800138000"));
        // A successful submit empties both fields.
        assertEquals("", ((TextView) a.findViewById(R.id.comment_edit)).getText().toString());
        assertEquals("", ((TextView) a.findViewById(R.id.et_contact)).getText().toString());

        a.findViewById(R.id.feedback_more_btn).performClick();
        // nextStarted() gives the intent the tap asked to start, and open() builds that activity
        // from it.
        Activity list = open(FeedBackResultActivity.class, nextStarted());
        assertTrue(until(() -> texts(list.getWindow().getDecorView()).contains("尺码表看不清"), 5000));
        // The contact number appears masked: the first three and last two digits are kept and the
        // six between become asterisks.
        assertTrue(texts(list.getWindow().getDecorView()).contains("138******00"));
    }

    @Test
    public void validationMessagesInOrderAndTextCut() throws Exception {
        FeedbackActivity a = open(FeedbackActivity.class, intent(FeedbackActivity.class));
        assertEquals("意见描述不能为空\n", submit(a, "", ""));
        assertEquals("联系方式不能为空\n", submit(a, "好", ""));
        assertEquals("请输入正确的联系方式\n", submit(a, "好", "12345"));
        assertEquals("反馈成功\n", submit(a, "好", "a@b.cn"));
        // Nothing listens on port 1 of the loopback address, so the connection is refused and the
        // failure dialog shows.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            assertEquals("反馈失败\n", submit(a, "好", "a@b.cn"));
            // a reply that is not JSON is a failure too
            System.setProperty("backend.url", backend() + "/page/faq.html?to=");
            assertEquals("反馈失败\n", submit(a, "好", "a@b.cn"));
        } finally {
            // Restored in finally so a failed assertion cannot leave the remaining tests pointed
            // at the closed port.
            System.setProperty("backend.url", backend());
        }

        EditText edit = a.findViewById(R.id.comment_edit);
        edit.setText("");
        // new char[199] holds 199 NUL characters, and replace turns them into 199 copies of one
        // character.
        edit.append(new String(new char[199]).replace('\0', '字'));
        assertEquals("199/200字\n", texts(a.findViewById(R.id.leftNum)));
        // Two more characters would make 201, but the field keeps 200, so the counter stops at
        // 200/200.
        edit.append("多余");
        assertEquals(200, edit.length());
        assertEquals("200/200字\n", texts(a.findViewById(R.id.leftNum)));
    }

    @Test
    public void resultsEmptyThenPagedByScrolling() throws Exception {
        Activity empty = open(FeedBackResultActivity.class, intent(FeedBackResultActivity.class));
        // There is no condition to wait for here, so the looper simply runs for a fixed 1000 ms.
        settle(1000);
        assertTrue(texts(empty.getWindow().getDecorView()).contains("暂无反馈记录"));

        ReqFeedBack req = new ReqFeedBack();
        // Records are sent with the same device UUID the list screen queries with, so they show up
        // on that screen.
        req.setImei(String.valueOf(DeviceUuidFactory.getInstance(empty).getDeviceUuid()));
        req.setPhone_num("13800138000");
        // A one-element array lets the anonymous callback bump a count that the lambda below can
        // read.
        int[] sent = {0};
        // Twelve records fill one page of ten and leave two for a second page.
        for (int i = 1; i <= 12; i++) {
            req.setFeed_back("反馈" + i);
            RequsetFeedBack.addData(req, new StringCallback() {
                public void onError(Call call, Exception e, int id) {
                }

                public void onResponse(String response, int id) {
                    sent[0]++;
                }
            });
        }
        assertTrue(until(() -> sent[0] == 12, 5000));

        FeedBackResultActivity a = open(FeedBackResultActivity.class, intent(FeedBackResultActivity.class));
        RecyclerView list = a.findViewById(R.id.feedback_list_rec_view);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 10, 5000));
        // page 2 failing on the network is asked for again by the next scroll to the end
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            // Scrolling to the last row of page one asks for page 2, which fails while backend.url
            // points at the closed port.
            list.smoothScrollToPosition(9);
            settle(1500);
        } finally {
            System.setProperty("backend.url", backend());
        }
        // Scrolling away and back to the end asks for page 2 again, now against the working
        // server.
        list.smoothScrollToPosition(0);
        settle(500);
        list.smoothScrollToPosition(9);
        // 10 rows from page one plus 2 from page two make 12.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 12, 5000));
        list.smoothScrollToPosition(11);
        // Reaching the end with nothing left to load shows the "没有更多数据..." dialog.
        assertTrue(until(() -> dialogTexts().contains("没有更多数据..."), 5000));
    }

    @Test
    public void faqFromMeTabWithAndWithoutStoredUrl() throws Exception {
        // The switch stays "0" in both halves, so only the presence of the "frequently" URL
        // differs between them.
        SPUtils.getInstance().put("app.frequently.switch", "0");
        Activity main = open(MainActivity.class, intent(MainActivity.class));
        // Switches to the Me tab, which holds the linProblem row tapped below.
        main.findViewById(R.id.tab_my).performClick();
        settle(300);
        main.findViewById(R.id.linProblem).performClick();
        Activity b = open(FrequentlyActivity.class, nextStarted());
        // With no stored URL, the refresh layout holding the web view is hidden and the
        // txtFrequently text is shown.
        assertFalse(b.findViewById(R.id.smoothRefreshLayout_test_scale_effect).isShown());
        assertTrue(b.findViewById(R.id.txtFrequently).isShown());

        String url = backend() + "/page/faq.html";
        SPUtils.getInstance().put("frequently", url);
        main.findViewById(R.id.linProblem).performClick();
        Activity a = open(FrequentlyActivity.class, nextStarted());
        assertTrue(a.findViewById(R.id.smoothRefreshLayout_test_scale_effect).isShown());
        assertFalse(a.findViewById(R.id.txtFrequently).isShown());
        // With the URL stored, the same tap opens a page whose WebView loads exactly that URL.
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web_common_view)).getLastLoadedUrl());
    }
}
