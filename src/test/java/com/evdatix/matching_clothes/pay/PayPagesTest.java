/*
 * Drives the membership center, welfare, love and renewal activities under Robolectric against the
 * backend that backend() starts. The tests check the text loaded from that backend, the page each
 * click starts, and that no purchase attempt ever makes ResponseUtils.isVipUser true. Activities
 * are opened with TestSupport.open. Asynchronous loads are awaited with until. Clicks go through
 * tap or choose, which run the main looper after each click. The login screen's result is handed
 * back to the membership page by hand with receiveResult. The shared static
 * InitPayConfig.ALI_INIT_FLAG is set in one test and reset in its finally block.
 */
package com.evdatix.matching_clothes.pay;

import static com.evdatix.matching_clothes.TestSupport.backend;
import static com.evdatix.matching_clothes.TestSupport.dialogTexts;
import static com.evdatix.matching_clothes.TestSupport.nextStarted;
import static com.evdatix.matching_clothes.TestSupport.open;
import static com.evdatix.matching_clothes.TestSupport.settle;
import static com.evdatix.matching_clothes.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.ui.activity.AgreementActivity;
import com.evdatix.matching_clothes.ui.activity.LoveActivity;
import com.evdatix.matching_clothes.ui.activity.MembershipCenterActivity;
import com.evdatix.matching_clothes.ui.activity.RenewalActivity;
import com.evdatix.matching_clothes.ui.activity.ServiceProtocolActivity;
import com.evdatix.matching_clothes.ui.activity.WelfareActivity;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Membership center, welfare, love and renewal pages with the backend and billing stand-ins (never paid). */
@RunWith(RobolectricTestRunner.class)
public class PayPagesTest {

    /**
     * Walks the first plan from agreement links to the unticked-box toast, then sign-in, then a
     * failed payment. It then moves to the second plan, whose order goes to the web pay page, and
     * checks that VIP status stays false after each attempt.
     */
    @Test
    public void membershipChoosesProductAndStaysUnpaidWhenLoggedIn() throws Exception {
        backend();
        Activity a = open(MembershipCenterActivity.class, intent(MembershipCenterActivity.class));
        // The product list arrives off the main thread, so this waits up to 5000 ms for the first
        // plan to be selected before any text is read.
        assertTrue(until(() -> "连续包月".equals(text(a, R.id.textIdentification)), 5000));
        assertEquals("15", text(a, R.id.textPrice));
        assertTrue(text(a, R.id.txtRenewalContent).startsWith("体验结束后15元/月"));
        assertEquals("登录/注册", text(a, R.id.tv_user_name));
        assertEquals(View.GONE, a.findViewById(R.id.flipper).getVisibility());

        // The two agreement links start different pages with different extra keys: keyword for the
        // protocol page and protocol for the renewal agreement.
        tap(a, R.id.textProtocol);
        assertEquals("app.protocol.url", started(AgreementActivity.class).getStringExtra("keyword"));
        tap(a, R.id.textRenewal);
        assertEquals("app.renewal.agreement", started(ServiceProtocolActivity.class).getStringExtra("protocol"));

        // With the renew box unticked, activating only shows a toast and starts nothing. Ticking
        // linRenewBox lets the same tap reach the sign-in check, which starts the login page.
        tap(a, R.id.linActivateNow);
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.linRenewBox);
        tap(a, R.id.linActivateNow);
        Intent signIn = started(LoginBaseActivity.class);
        Activity login = open(LoginBaseActivity.class, signIn);
        // Reaches the login form's fields by index under the content view. Child 1 takes the phone
        // number and child 2 submits it.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("13800138000");
        form.getChildAt(2).performClick();
        assertTrue(until(login::isFinishing, 5000));
        // Delivers the finished login activity's result code and intent to the membership page as
        // the reply to the sign-in intent; the page's user name then changes.
        shadowOf(a).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(until(() -> !"登录/注册".equals(text(a, R.id.tv_user_name)), 5000));
        assertEquals("会员享更多特权", text(a, R.id.tv_vip_desc));

        // Once signed in, the same tap tries to pay for plan 0, which ends in a failure dialog and
        // leaves isVipUser false.
        tap(a, R.id.linActivateNow);
        assertTrue(until(() -> dialogTexts().contains("支付失败"), 5000));
        assertFalse(ResponseUtils.isVipUser());

        // Selecting plan position 1 changes the label and price and leaves the renew box unticked,
        // so the box must be ticked again before activating.
        choose(a, 1);
        assertEquals("季度会员", text(a, R.id.textIdentification));
        assertEquals("38", text(a, R.id.textPrice));
        assertFalse(((AnimCheckBox) a.findViewById(R.id.renewBox)).isChecked());
        tap(a, R.id.linRenewBox);
        tap(a, R.id.linActivateNow);
        // The order request is asynchronous, so this waits until a started activity exists before
        // checking that its url extra carries an outTradeNo query.
        assertTrue(until(() -> shadowOf(a).peekNextStartedActivity() != null, 5000));
        assertTrue(started(PayWebBaseActivity.class).getStringExtra("url").contains("/pay?outTradeNo="));
        assertFalse(ResponseUtils.isVipUser());
    }

    /** Sign type 1 offers method 2 only; other products offer method 2 only when its SDK is initialised. */
    @Test
    public void payMethodsFollowSignTypeAndInitialisedPayFlags() throws Exception {
        backend();
        Activity a = open(MembershipCenterActivity.class, intent(MembershipCenterActivity.class));
        assertTrue(until(() -> "连续包月".equals(text(a, R.id.textIdentification)), 5000));
        // The arguments to assertRows are the wx row's visibility, the ali row's visibility, and
        // then the two check states. On plan 0 only the ali row shows, and it is checked.
        assertRows(a, View.GONE, View.VISIBLE, false, true);
        // Plan 2 switches to the wx row alone, checked, and also hides the renewal text.
        choose(a, 2);
        assertRows(a, View.VISIBLE, View.GONE, true, false);
        assertEquals(View.GONE, a.findViewById(R.id.txtRenewalContent).getVisibility());

        // With the ali SDK flag set, plan 1 shows both rows with ali checked. Tapping the wx row,
        // then the ali box, moves the check each time, so exactly one box stays checked.
        InitPayConfig.ALI_INIT_FLAG = true;
        try {
            Activity b = open(MembershipCenterActivity.class, intent(MembershipCenterActivity.class));
            assertTrue(until(() -> "连续包月".equals(text(b, R.id.textIdentification)), 5000));
            assertRows(b, View.GONE, View.VISIBLE, false, true);
            choose(b, 1);
            assertRows(b, View.VISIBLE, View.VISIBLE, false, true);
            tap(b, R.id.linBoxWixi);
            assertRows(b, View.VISIBLE, View.VISIBLE, true, false);
            tap(b, R.id.cBoxZfb);
            assertRows(b, View.VISIBLE, View.VISIBLE, false, true);
        } finally {
            // The flag is static and outlives this test, so it is cleared even when an assertion
            // fails.
            InitPayConfig.ALI_INIT_FLAG = false;
        }
    }

    /**
     * The page title comes straight from the sourceTitle extra, while the pay description waits on
     * the backend. Confirming with an empty number shows a dialog and keeps the pay panel hidden.
     */
    @Test
    public void welfareChecksPhoneThenOrderStaysUnpaid() throws Exception {
        backend();
        Activity w = open(WelfareActivity.class, intent(WelfareActivity.class)
                .putExtra("sourceTitle", "穿搭福利").putExtra("sourceDesc", "福利说明"));
        assertEquals("穿搭福利", text(w, R.id.page_title));
        assertTrue(until(() -> "9元解锁全部穿搭课程".equals(text(w, R.id.to_pay_desc)), 5000));
        assertTrue(text(w, R.id.tv_desc).startsWith("填写手机号码即可领取"));

        tap(w, R.id.confirm_btn);
        assertTrue(dialogTexts().contains("请填写手机号码"));
        View panel = w.findViewById(R.id.select_pay_item);
        assertEquals(View.GONE, panel.getVisibility());
        ((EditText) w.findViewById(R.id.mobile_text)).setText("1380013");
        tap(w, R.id.confirm_btn);
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(w, R.id.confirm_pay_btn);
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(until(() -> dialogTexts().contains("手机号码格式不正确"), 5000));

        ((EditText) w.findViewById(R.id.mobile_text)).setText("13800138000");
        // With a full-length number and alipay chosen, the order reaches payment and ends in the
        // failure dialog.
        tap(w, R.id.confirm_btn);
        tap(w, R.id.rechage_alipay_btn);
        tap(w, R.id.confirm_pay_btn);
        assertTrue(until(() -> dialogTexts().contains("支付失败"), 5000));
    }

    /**
     * Tapping the video title turns it red while the audio title keeps 0xFF333333; the back image
     * finishes both the love and renewal pages.
     */
    @Test
    public void loveTitleTurnsRedAndPagesGoBack() throws Exception {
        Activity love = open(LoveActivity.class, intent(LoveActivity.class));
        tap(love, R.id.video_title);
        assertEquals(Color.RED, ((TextView) love.findViewById(R.id.video_title)).getCurrentTextColor());
        assertEquals(0xFF333333, ((TextView) love.findViewById(R.id.audio_title)).getCurrentTextColor());
        tap(love, R.id.imageBack);
        assertTrue(love.isFinishing());

        Activity renewal = open(RenewalActivity.class, intent(RenewalActivity.class));
        tap(renewal, R.id.imageBack);
        assertTrue(renewal.isFinishing());
    }

    /**
     * Compares the wx and ali row visibilities (View constants) and then the two boxes' check
     * states, in argument order.
     */
    private static void assertRows(Activity a, int wx, int ali, boolean wxChecked, boolean aliChecked) {
        assertEquals(wx, a.findViewById(R.id.linBoxWixi).getVisibility());
        assertEquals(ali, a.findViewById(R.id.linBoxZfb).getVisibility());
        assertEquals(wxChecked, ((Checkable) a.findViewById(R.id.cBoxWixi)).isChecked());
        assertEquals(aliChecked, ((Checkable) a.findViewById(R.id.cBoxZfb)).isChecked());
    }

    /**
     * The row's holder must already be laid out at that adapter position, or
     * findViewHolderForAdapterPosition returns null and the click throws. The 100 ms settle
     * matches tap.
     */
    private static void choose(Activity a, int position) throws InterruptedException {
        RecyclerView plans = a.findViewById(R.id.rechage_rec_view);
        plans.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(100);
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Takes the next started intent and fails right here if it targets another class, before any
     * extra is read from it.
     */
    private static Intent started(Class<?> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view and lets the main looper run, which also lets ButterKnife accept the next tap. */
    private static void tap(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        settle(100);
    }
}
