/*
 * Runs the settings screen: on creation it measures the internal and external cache folders, fills
 * the filing text, the recommendation switch and the login-dependent rows, then sends every row
 * tap through one onClick switch. The cache size is computed once by mTvCache into mCaches, and
 * both the label and the clean-up confirmation dialog read it. Clean-up runs after a two-second
 * delay and resets the label. Sign-out and account deletion end the same way: they clear the local
 * login, revoke the WeChat authorization, flag user data for update and finish. Views are injected
 * by the ButterKnife binding, so bind must run before any view field is touched.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.data.InitAdConfig;
import com.evdatix.matching_clothes.util.CacheUtil;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.BaseWebViewActivity;
import com.zsxf.framework.util.UpdateChecker;

import java.io.File;
import java.math.BigDecimal;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class SetUpActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "SetUpActivity";
    @BindView(R.id.my_topbar)
    View my_topbar;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.mCache_cleanup)
    LinearLayout mCache_cleanup;
    @BindView(R.id.mVersion)
    LinearLayout mVersion;
    @BindView(R.id.tvBanben)
    TextView tvBanben;
    @BindView(R.id.tvCleanup)
    TextView tvCleanup;
    /**
     * One dialog is shared for the warnings, the clean-up loading spinner and its success message,
     * and it is created in onCreate.
     */
    private PromptDialog promptDialog;//进度条
    /**
     * Holds the formatted cache size, such as "1.00KB", and only mTvCache sets it; it stays null
     * if that computation throws, and onCreate's try block turns that case into "0 MB".
     */
    private String mCaches;
    @BindView(R.id.signOut)
    TextView signOut;
    @BindView(R.id.mAboutUs)
    LinearLayout mAboutUs;
    @BindView(R.id.cancellation)
    LinearLayout cancellation;
    @BindView(R.id.viewVip)
    View viewVip;
    @BindView(R.id.mAbout_us)
    LinearLayout mAbout_us;
    @BindView(R.id.mPrivacy_Policy)
    LinearLayout mPrivacy_Policy;
    @BindView(R.id.mProblem_User_greement)
    LinearLayout mProblem_User_greement;
    //推荐功能
    @BindView(R.id.switcher)
    Switch switcher;
    @BindView(R.id.linFilingNumber)
    LinearLayout linFilingNumber;
    @BindView(R.id.txtFilingNumber)
    TextView txtFilingNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status-bar styling is applied before the layout is set: dark status-bar icons, a
        // transparent navigation bar and automatic dark-mode handling.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // enabled only when one exists.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_set_up);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view; every @BindView field is null before this call.
        ButterKnife.bind(this);
        //状态栏工具类
        StatusBarUtil.setMyBarHeight(my_topbar, this);

        // The 800 ms value sets how long the dialog's show and hide animations take.
        this.promptDialog = new PromptDialog(SetUpActivity.this);
        promptDialog.setViewAnimDuration(800);

        //手动写版本
        tvBanben.setText("1.0.3");
        //获取缓存
        mTvCache();
        //缓存
        try {
            // Sits inside the same try as the cache label, so an exception here also makes the
            // cache label fall back to "0 MB".
            txtFilingNumber.setText(InitAdConfig.isUserFiling());
            // When mTvCache failed, mCaches is null, so isEmpty throws and the catch shows "0 MB".
            if (mCaches.isEmpty()) {
                tvCleanup.setText("0 MB");
            } else {
                tvCleanup.setText(mCaches);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvCleanup.setText("0 MB");
        }
        // The sign-out, deletion and viewVip rows are shown only while ResponseUtils reports a
        // login; this is checked once per onCreate.
        if (!ResponseUtils.isLogin()) {//未登录
            signOut.setVisibility(View.GONE);
            cancellation.setVisibility(View.GONE);
            viewVip.setVisibility(View.GONE);
        } else {//已登陆
            signOut.setVisibility(View.VISIBLE);
            cancellation.setVisibility(View.VISIBLE);
            viewVip.setVisibility(View.VISIBLE);
        }
        //初始化开关
        setSwitch();
    }

    /**
     * 初始化开关
     */
    private void setSwitch() {
        //判断是否开启推荐应用
        if (InitAdConfig.isOpenRecommendFlag()) {
            switcher.setChecked(true);
        } else {
            switcher.setChecked(false);
        }
        // The click listener runs after the Switch has already toggled, so isChecked is the new
        // state: switching it on stores "0" under app.recommend.switch and switching it off stores
        // "1".
        switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switcher.isChecked()) {
                    SPUtils.getInstance().put("app.recommend.switch", "0");
                } else {
                    SPUtils.getInstance().put("app.recommend.switch", "1");
                }

            }
        });
    }

    @Override
    @OnClick({R.id.signOut, R.id.mAboutUs, R.id.imageBack, R.id.cancellation, R.id.linFilingNumber, R.id.mPrivacy_Policy, R.id.mProblem_User_greement, R.id.mVersion, R.id.mCache_cleanup, R.id.ll_list_privacy, R.id.ll_list_sdk})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            //返回
            case R.id.imageBack:
                // Finishes with the reverse shared-element transition when one opened this screen,
                // and otherwise acts like finish.
                supportFinishAfterTransition();
                break;
            //注销
            case R.id.cancellation:
                // Login is checked again at tap time; only the confirm button calls loginOff, and
                // the cancel listener does nothing.
                if (ResponseUtils.isLogin()) {
                    SelectDialog selectDialog = SelectDialog.show(SetUpActivity.this, "温馨提醒", "是否确定注销！", "确定", //
                            new DialogInterface.OnClickListener() {//点击事件处理
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    loginOff();
                                }
                            }, "取消", new DialogInterface.OnClickListener() {//点击事件处理
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    //允许通过Back键关闭
                    selectDialog.setCanCancel(true);
                } else {
                    promptDialog.showWarn("暂未登录！");
                }
                break;
            //并案信息
            case R.id.linFilingNumber:
                // Hands the link to whatever app handles ACTION_VIEW; if no such app exists,
                // startActivity throws ActivityNotFoundException, and this branch does not catch
                // it.
                Uri uri = Uri.parse("https://beian.miit.gov.cn/");// 声明网址字符串
                Intent intents = new Intent(Intent.ACTION_VIEW, uri);// 声明一个意图对象，并设置意图为查看网页
                startActivity(intents);// 执行此意图
                break;
            //关于我们
            case R.id.mAboutUs:
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            //清理缓存
            case R.id.mCache_cleanup:
                try {
                    // The dialog shows mCaches as computed in onCreate, and confirming calls
                    // mDaogle; any exception while showing the dialog is caught and printed.
                    SelectDialog selectDialog = SelectDialog.show(SetUpActivity.this, "清理缓存!", "缓存：" + mCaches, "确定", //
                            new DialogInterface.OnClickListener() {//点击事件处理
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mDaogle();
                                }
                            }, "取消", new DialogInterface.OnClickListener() {//点击事件处理
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    //允许通过Back键关闭
                    selectDialog.setCanCancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //服务协议
            case R.id.mProblem_User_greement:
                intent = new Intent(this, AgreementActivity.class);
                // AgreementActivity receives a display title and a config key string through the
                // intent extras.
                intent.putExtra("title", "用户协议");
                intent.putExtra("keyword", "app.protocol.url");
                // The second value is the shared-element transition name; scene transitions need
                // API 21, so older devices get a plain start.
                Pair<View, String> pair2 = new Pair<>(mProblem_User_greement, "xy");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, pair2).toBundle());
                } else {
                    startActivity(intent);
                }

                break;
            //隐私政策
            case R.id.mPrivacy_Policy:
                intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("keyword", "app.privacy.url");
                // Follows the same pattern as the user agreement, with its own transition name.
                Pair<View, String> pair = new Pair<>(mPrivacy_Policy, "zc");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, pair).toBundle());
                } else {
                    startActivity(intent);
                }

                break;
            //版本信息
            case R.id.mVersion:
                promptDialog.showWarn("已经是最新版本了！");
                break;
            //退出
            case R.id.signOut:
                // Uses the same confirm flow as deletion, but confirming calls loginOut, which
                // sends no server request.
                if (ResponseUtils.isLogin()) {
                    SelectDialog selectDialog = SelectDialog.show(SetUpActivity.this, "温馨提醒", "是否确定退出！", "确定", //
                            new DialogInterface.OnClickListener() {//点击事件处理
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    loginOut();
                                }
                            }, "取消", new DialogInterface.OnClickListener() {//点击事件处理
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    //允许通过Back键关闭
                    selectDialog.setCanCancel(true);
                } else {
                    promptDialog.showWarn("暂未登录！");
                }

                break;
            case R.id.ll_list_privacy://个人信息清单

                // The web view receives the app id, the same hard-coded version shown in tvBanben,
                // the channel number stored under app_channel_no with a fixed default, a title and
                // a config key.
                intent = new Intent(this, BaseWebViewActivity.class);
                intent.putExtra("appId", "fitting");
                intent.putExtra("appVersion", "1.0.3");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "xiaomi"));
                intent.putExtra("title", "个人信息清单");
                intent.putExtra("configKey", "app.personal.info");
                startActivity(intent);
                break;
            case R.id.ll_list_sdk://sdk清单
                // Takes the same extras as the personal-information list except for the title and
                // config key.
                intent = new Intent(this, BaseWebViewActivity.class);
                intent.putExtra("appId", "fitting");
                intent.putExtra("appVersion", "1.0.3");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "xiaomi"));
                intent.putExtra("title", "SDK清单");
                intent.putExtra("configKey", "app.sdk.table");
                startActivity(intent);
                break;
        }
    }

    /**
     * 升级
     */
    private void initGxsd() {
        ReqVersion config = new ReqVersion();
        config.setAppId("fitting");
        config.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        config.setAppCode("1.0.3");
        config.setPackageName("com.evdatix.matching_clothes");
        UpdateChecker.getInstance(this, config, true).checkForUpdates();
    }

    /**
     * 清理缓存
     */
    private void mDaogle() {
        // Shows the loading state at once; the Handler is created on the UI thread, so the delayed
        // block also runs there and can update views.
        promptDialog.showLoading("清理中...");
        Handler handler = new Handler();//等待2秒处理
        // After 2000 ms the cache directories are cleared and measured again for the next dialog, and
        // the label is set to "0 MB".
        handler.postDelayed(() -> {
            CacheUtil.clearAllCache(SetUpActivity.this);
            mTvCache();
            promptDialog.showSuccess("清理成功");
            tvCleanup.setText("0 MB");
        }, 2000);
    }

    /**
     * 获取缓存大小
     */
    private void mTvCache() {
        try {
            long fileSize = 0;
            // The internal cache is always counted; the external cache is added only when external
            // storage is mounted.
            File cache = getCacheDir();
            fileSize += getFolderSize(cache);
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cache = getExternalCacheDir();
                fileSize += getFolderSize(cache);
            }
            // Written only on success; on failure a toast is shown and mCaches keeps its earlier
            // value.
            mCaches = getFormatSize(fileSize);

        } catch (Exception e) {
            Toast.makeText(this, "计算失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 获取某个文件夹的大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // Sums file lengths recursively, descending into subdirectories; if listFiles returns
            // null, the exception from reading its length is caught and the sum reached so far is
            // returned, so an unreadable folder counts as 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 将字节内存转换
     */
    public static String getFormatSize(long size) {
        // size / 1024 is long division, so kiloByte holds whole kilobytes: 900 bytes returns
        // "900Byte", and 1536 bytes gives 1.0, which formats as "1.00KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        // Each larger unit divides the previous double by 1024 and stops at the first result below
        // 1; for example, 5,242,880 bytes gives 5120 KB, then 5.0 MB, and returns "5.00MB".
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            // Rounds half up to two decimals, and toPlainString avoids exponent notation in the
            // label.
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // A terabyte or more builds the BigDecimal from the double itself rather than from
        // Double.toString, so the exact binary value is what gets rounded.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 退出登陆
     */
    public void loginOut() {
        //清楚数据回到未登录
        ResponseUtils.loginOut();
        // Revokes the WeChat authorization; every callback is empty, so finish below runs without
        // waiting for the result.
        UMShareAPI.get(this).deleteOauth(SetUpActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
        // Runs after the local logout whatever the revoke outcome, just before the screen closes.
        ResponseUtils.setUserDataUpdate("1");
        finish();
    }

    /**
     * 用户主动注销
     */
    public void loginOff() {
        //清楚数据回到未登录
        try {
            // The deletion request carries the app id and the token stored under login_token,
            // which is an empty string when none is stored.
            ReqUser reqUser = new ReqUser();
            reqUser.setAppId("fitting");
            reqUser.setToken(SPUtils.getInstance().getString("login_token", ""));
            // The request is asynchronous: only once the server answers that the account is deleted
            // does the local logout go ahead; otherwise the user is told and stays signed in.
            RequestGetUserInfo.userLogOff(reqUser, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(SetUpActivity.this, "注销失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d("TAG", "onResponse: " + realResponse);
                    if (!ResponseUtils.isSuccess(realResponse)) {
                        Toast.makeText(SetUpActivity.this, "注销失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Once the server has deleted the account, the same local teardown as signing out.
                    loginOut();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
