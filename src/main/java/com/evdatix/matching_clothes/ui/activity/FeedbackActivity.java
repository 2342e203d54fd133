/*
 * Collects a feedback text and a contact value that must pass a phone or email check, and submits
 * both with device and login details to the feedback service. onCreate binds the views, sizes the
 * top bar and creates the prompt dialog before initView installs a watcher that updates the
 * character counter and trims text past wordLimitNum. onClick handles the three bound buttons.
 * Submit runs submitFeedBack, which validates and then schedules sendMsg on sendHandler. sendMsg
 * builds the request, reads stored identifiers from SPUtils, and reports the outcome through
 * promptDialog.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.util.EmptyUtils;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.evdatix.matching_clothes.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.request.RequsetFeedBack;
import com.zsxf.framework.util.ValidUtils;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 反馈页面
 */
public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag used by sendMsg; the log call in submitFeedBack passes its own literal tag instead.
     */
    private static String TAG = "FeedbackActivity";
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.et_contact)
    EditText eTcontact;
    @BindView(R.id.tv_submit)
    TextView mSubmit;
    @BindView(R.id.feedback_more_btn)
    TextView feedbackMoreBtn;
    /**
     * Created in onCreate and shared by the validation errors, the loading indicator and the final
     * success or failure message.
     */
    private PromptDialog promptDialog;
    /**
     * Built on the thread that constructs the activity, the main thread, so the delayed sendMsg
     * also runs there and can touch the views.
     */
    private final Handler sendHandler = new Handler();
    @BindView(R.id.my_topbar)
    View my_topbar;

    @BindView(R.id.leftNum)
    TextView leftNum;
    /**
     * Maximum length of the feedback text; the counter label in afterTextChanged writes 200
     * literally, so both must change together.
     */
    private int wordLimitNum=200;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_feed_back);
        // Fills every @BindView field from the layout just set; the fields are null before this,
        // so setMyBarHeight and initView must come after it.
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(my_topbar,  FeedbackActivity.this);
        promptDialog = new PromptDialog(this);
        //设置弹窗动画时长
        promptDialog.setViewAnimDuration(1000);
        initView();
    }

    /**
     * The watcher runs on every edit of the feedback box, including the reset to empty after a
     * successful send, which sets the counter back to 0/200字.
     */
    private void initView() {
        /**
         * 监听编辑框输入，限制字数并显示已输入字数
         */
        commentEdit.addTextChangedListener(new TextWatcher() {
            /**
             * 获取编辑框的内容
             */
            private CharSequence enterWords;
            /**
             * 记录编辑框的剩余可输入字数
             */
            private int enteredWords;
            /**
             * 光标开始位置
             */
            private int selectionStart;
            /**
             * 光标结束位置
             */
            private int selectionEnd;

            /**
             * 该方法是在编辑框输入变化时的监听方法，记录当前内容
             */
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the text as it stands after the change so afterTextChanged can compare its
                // length with the limit.
                enterWords = charSequence;
            }

            /**
             * 该方法是在编辑框输入后的监听方法，用于显示字数并截取超出上限的内容
             */
            @Override
            public void afterTextChanged(Editable editable) {
                //取输入框中当前剩余的可输入字数
                enteredWords = wordLimitNum - editable.length();
                //显示已输入的字数
                leftNum.setText(wordLimitNum - enteredWords+"/200字");
                //获取Edittext中输入框当前的光标位置
                selectionStart = commentEdit.getSelectionStart();
                // enteredWords holds the remaining count, so the label shows the typed count: 150
                // characters give 200 - 150 = 50 remaining and a label of 150/200字; at 201
                // characters the label briefly reads 201/200字 until the branch below shortens the
                // text.
                selectionEnd = commentEdit.getSelectionEnd();
                //enterWords输入框中的字
                if (enterWords.length() > wordLimitNum) {
                    //删除多余输入的字（不会显示出来）
                    editable.delete(selectionStart - 1, selectionEnd);
                    //保存删除而未被显示的光标位置给edtittext
                    int tempSelection = selectionEnd;
                    // Only the one character before the cursor is removed; the delete and this
                    // setText re-enter the watcher with the shorter text, so an overlong paste is
                    // cut back one character per pass until it fits.
                    commentEdit.setText(editable);
                    //Edittext中数据改变后，重新设置光标
                    commentEdit.setSelection(tempSelection);
                }
            }

            // Not needed, because the length is read only after the change.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }

    /**
     * The same method serves as the OnClickListener and as the target for the three bound ids, and
     * the binding forwards taps from those three views here.
     */
    @OnClick({R.id.feedback_more_btn, R.id.imageBack, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_more_btn://反馈结果
                // Starts FeedBackResultActivity on top of this screen without finishing it, so
                // back returns here.
                Intent intent = new Intent(this, FeedBackResultActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_submit://提交
                submitFeedBack();
                break;
            case R.id.imageBack://返回
                // Runs a return transition if one is set up and otherwise behaves like finish.
                supportFinishAfterTransition();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: feedback present, contact present, then
     * contact accepted by ValidUtils as a phone or an email.
     */
    private void submitFeedBack() {
        Log.d("submitFeedBack -- ", "=====");
        if (TextUtils.isEmpty(commentEdit.getText())) {
            promptDialog.showError("意见描述不能为空");
            return;
        }
        if (TextUtils.isEmpty(eTcontact.getText())) {
            promptDialog.showError("联系方式不能为空");
            return;
        }
        // Either format is enough, and text matching neither is rejected; the raw text is passed,
        // so surrounding spaces are not stripped here.
        if (!ValidUtils.isPhone(String.valueOf(eTcontact.getText())) && !ValidUtils.isEmail(String.valueOf(eTcontact.getText()))) {
            promptDialog.showError("请输入正确的联系方式");
            return;
        }
        // Sends after a 500 ms delay on the main thread; a second tap within that time replaces the
        // queued send.
        sendHandler.removeCallbacksAndMessages(null);
        sendHandler.postDelayed(new Runnable() {
            public void run() {
                sendMsg();
            }
        }, 500);
    }

    /**
     * Runs on the main thread from the delayed post. It shows the loading dialog, fills
     * ReqFeedBack from both inputs and stored values, and hands it to RequsetFeedBack.addData,
     * whose callback closes the dialog.
     */
    private void sendMsg() {
        try {
            promptDialog.showLoading("提交中...");
            final ReqFeedBack params = new ReqFeedBack();
            params.setAppId("fitting");
            params.setApp_id("fitting");
            params.setFeed_back(commentEdit.getText().toString());
            params.setPhone_num(eTcontact.getText().toString());
            DeviceUuidFactory factory = DeviceUuidFactory.getInstance(FeedbackActivity.this);
            // The factory's device UUID is the default id, and a non-empty stored app_aoid value
            // replaces it when present.
            String uuid = String.valueOf(factory.getDeviceUuid());

            String DeviceId = SPUtils.getInstance().getString("app_aoid", "");
            if (!StringUtils.isEmpty(DeviceId)) {
                uuid = DeviceId;
            }
            params.setImei(uuid);
            // Version code is a fixed literal sent with every request and is not read from the
            // package.
            params.setAppCode("1.0.3");
            // The channel falls back to a fixed default when app_channel_no is not stored, and the
            // token is empty when login_token is not stored.
            params.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            params.setToken(SPUtils.getInstance().getString("login_token", ""));
            Log.d(TAG, "params: " + params);
            // The outcome of the send is reported only through the two callbacks below.
            RequsetFeedBack.addData(params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The loading dialog is dismissed first, so the error stays visible.
                    promptDialog.dismiss();
                    promptDialog.showError("反馈失败");
                    Log.e(TAG, "errr:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    // The raw body is first unwrapped by ResponseBaseUtils, and an empty result
                    // counts as failure without any code check.
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "resp : " + result);
                    if (EmptyUtils.isEmpty(result)) {
                        promptDialog.showError("反馈失败");
                    } else {
                        // Only code 0 counts as success, and only then are both inputs cleared; a
                        // missing code or a body that is not JSON is a failure.
                        if (ResponseUtils.isSuccess(result)) {
                            promptDialog.showSuccess("反馈成功");
                            commentEdit.setText("");
                            eTcontact.setText("");

                        } else {
                            promptDialog.showError("反馈失败");
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or dispatching the request, such as one from the device
            // id lookup, ends with the same failure message as a network error.
            Log.d(TAG, "Exception: " + e.getMessage());
            promptDialog.showError("反馈失败");
        }
    }

}
