/*
 * Splash screen that first asks the user to accept a consent dialog, then starts app services and
 * fetches remote configuration keys into shared preferences. The ad-switch request decides whether
 * a splash ad is loaded into mSplashContainer or the app moves on to MainActivity. Navigation is
 * gated by the canJump flag, which the lifecycle callbacks and toMainActivity share. The jump
 * happens only while the activity is in the foreground: the first attempt arms the flag, and a
 * second attempt or onResume performs it.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anythink.splashad.api.ATSplashAd;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.data.InitUmConfig;
import com.evdatix.matching_clothes.ui.dialog.AmDialog;
import com.evdatix.matching_clothes.util.PlatFormAdUtil;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.evdatix.matching_clothes.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.util.EmptyUtils;

import okhttp3.Call;

public class StartActivity extends AppCompatActivity {
    @BindView(R.id.start_splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.main_view)
    FrameLayout rl_splash;
    private Activity activity;
    private Context context;
    private String event;
    private String mYs;

    private static final String TAG = "StartUpActivity";
    /**
     * Two-step gate: set true by onResume and by a first toMainActivity call, and cleared by
     * onPause. MainActivity is started only when the flag is already true at the moment of a jump
     * attempt.
     */
    public boolean canJump = false;
    private ATSplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.transparent) //导航栏颜色，不写默认为黑色
                .autoDarkModeEnable(true) // 自动状态栏字体和导航栏图标颜色自动切换，不写默认为亮色
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.acrivity_start);
        ButterKnife.bind(this);
        this.activity = this;
        this.context = this;
        // Nothing else is initialised until the user accepts this dialog; declining exits the
        // whole app rather than staying on this screen.
        AmDialog.showYsDialog(this, new AmDialog.YsDialogListener() {
            @Override
            public void success() {
                initData();
            }

            @Override
            public void error() {
                App.exitAPP();
            }
        });
    }

    /**
     * Runs only after consent. Logger gets its adapter here, before any of the request callbacks
     * below log through it. The requests are asynchronous and independent: only checkSplashAd
     * drives navigation, while getConfig only writes preferences.
     */
    private void initData() {
        App.initConfig();
        WXPayUtil.registerApp(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        ResponseUtils.updateLogin();
        InitUmConfig.init(this);
        checkSplashAd("app.ad.switch");
        getConfig("app.contact.url");
        getConfig("app.contact.qq.url");
        getConfig("app.qq.group.switch");
        getConfig("app.wx.group.switch");
        getConfig("app.frequently.switch");
        getConfig("app.positive.reviews");
        getConfig("app.filing.switch");
    }

    private void checkSplashAd(String keyword) {
        try {
            ReqConfig reqBean = new ReqConfig();
            reqBean.setAppId("YOUR_APP_ID");
            reqBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqBean.setAppCode("1.0.3");
            reqBean.setKeyword(keyword);
            String aoid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String aoid1 = SPUtils.getInstance().getString("app_aoid");
            // A device number saved under app_aoid wins over the generated device UUID; the UUID
            // is used only when the saved one is empty.
            reqBean.setDeviceNo(!StringUtils.isEmpty(aoid1) ? aoid1 : aoid);
            RequestConfig.getData(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.t(TAG).e("ERROR:" + e.getMessage());
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    // These defaults survive when the call succeeds but returns no data: ad switch
                    // "-1", ad type "csjad" and pay switch "-1". They are still written to
                    // preferences, so later screens read a defined value.
                    String result = "-1";
                    String adType = "csjad";
                    Log.d(TAG, response);
                    String payType = "-1";
                    if (ResponseUtils.isSuccess(response)) {
                        ConfigBean bean = new Gson().fromJson(response, ConfigBean.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            result = bean.getData().get(0).getConfigValue();
                            String type = bean.getData().get(0).getAdType();
                            payType = bean.getData().get(0).getPayType();
                            if (!EmptyUtils.isEmpty(type)) {
                                adType = type;
                            }
                        }
                        SPUtils.getInstance().put("app.ad.switch", result);
                        SPUtils.getInstance().put("app.ad.type", adType);
                        SPUtils.getInstance().put("app.pay.switch", payType);

                        Log.d(TAG, "getAppAdSwitch resutl= " + result);

                        // Only a config value of exactly "0" shows the splash ad; "-1", "1" or any
                        // other value goes straight to MainActivity. In the ad branch this method
                        // itself schedules no navigation.
                        if ("0".equals(result)) {
                            PlatFormAdUtil.getStartAd(activity, mSplashContainer);
                        } else {
                            goToMainActivity();
                        }
                    } else {
                        goToMainActivity();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions while building the request are only printed, so no navigation is
            // scheduled from here.
            e.printStackTrace();
        }
    }

    private void getConfig(String configkey) {
        try {
            ReqConfig reqBean = new ReqConfig();
            reqBean.setAppId("YOUR_APP_ID");
            reqBean.setKeyword(configkey);
            reqBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqBean.setAppCode("1.0.3");
            String aoid = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String aoid1 = SPUtils.getInstance().getString("app_aoid");
            reqBean.setDeviceNo(!StringUtils.isEmpty(aoid1) ? aoid1 : aoid);
            RequestConfig.getData(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.t(TAG).e("ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);

                    Log.d(TAG, "onResponse: " + response);
                    // An unsuccessful response leaves any previously stored value for this key
                    // unchanged.
                    if (ResponseUtils.isSuccess(response)) {
                        Log.d(TAG, response);
                        ConfigBean bean = new Gson().fromJson(response, ConfigBean.class);
                        String result = "-1";
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            result = bean.getData().get(0).getConfigValue();
                        }
                        // For this key the remark of the first entry is also stored under
                        // frequently. Every key otherwise just stores its first value, or "-1"
                        // when the data list is empty.
                        if (configkey.equals("app.frequently.switch")) {
                            SPUtils.getInstance().put(configkey, result);
                            if (bean != null && bean.getData() != null && bean.getData().size()>0){
                                SPUtils.getInstance().put("frequently", bean.getData().get(0).getRemark());
                            }

                        } else {
                            SPUtils.getInstance().put(configkey, result);
                        }
                    }
                }
            });
        } catch (Exception e) {
            goToMainActivity();
        }

    }


    /**
     * Delays the jump by 500 ms. If the activity is paused in that window, the call only re-arms
     * canJump, and onResume then finishes the jump.
     */
    private void goToMainActivity() {
        new Handler().postDelayed(() -> toMainActivity(), 500);
    }

    /**
     * 跳转到首页，并且结束当前页
     */
    private void toMainActivity() {
        // Example: in the foreground canJump is already true from onResume, so the first call
        // navigates. Removing the splash views and finishing keeps this screen off the back stack.
        // A jump that comes after the first finds it finishing.
        if (canJump && !isFinishing()) {
            startActivity(new Intent(this, MainActivity.class));
            this.mSplashContainer.removeAllViews();
            this.finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the foreground after a jump was armed while hidden completes the
        // navigation here.
        if (canJump) {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        }
        canJump = true;
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag on pause means a jump attempt made while hidden only arms it, instead
        // of starting MainActivity behind another window.
        canJump = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }
}
