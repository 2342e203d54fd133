/*
 * Fetches ad settings from a platform ad server and shows a splash or interstitial ad from the
 * reply. getStartAd builds a request carrying a device id (the stored OAID, else the device UUID)
 * and, on the reply, either initialises the TopOn SDK and shows a splash through AdToponUtils or
 * passes the returned parameters to AdCommonUtils. Network errors, empty replies, unmatched codes
 * and the ad listeners' load, failure, timeout or dismissal all lead to goToMainActivity.
 * getScreenAd follows the same request shape for interstitials but first returns when the ad
 * switch is off or the user is VIP, and it never navigates. The TopOn splash and interstitial
 * objects are kept in static fields so that goToMainActivity and destroy can detach their
 * listeners later.
 */
package com.evdatix.matching_clothes.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.data.InitAdConfig;
import com.evdatix.matching_clothes.ui.activity.MainActivity;
import com.evdatix.matching_clothes.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestPlatAd;

import okhttp3.Call;

public class PlatFormAdUtil {

    private static final String TAG = "PlatFormAdUtil";

    /**
     * Last interstitial handed back by AdToponUtils in getScreenAd, whether or not it loaded. Each
     * new TopOn interstitial overwrites it, so destroy only reaches the most recent one.
     */
    private static ATInterstitial mInterstitialAd;

    /**
     * Detaches all three listeners so the stored interstitial's callbacks no longer reach this
     * class. Does nothing if getScreenAd never stored one. The field is not cleared, so calling
     * this twice just repeats the detaching.
     */
    public static void destroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
        }
    }

    //开屏广告，无论结果如何都会跳转到主页面
    public static void getStartAd(Activity mContext, FrameLayout splashContainer) {

        // Catches failures while building and sending the request, such as a failing device UUID
        // lookup, and still leaves the splash screen. The callbacks below run later, outside this
        // block.
        try {
            ReqPlatAdBean reqPlat = new ReqPlatAdBean();
            // Type, app id, version and ad slot code are fixed strings. Only the channel comes
            // from storage, with "huawei" as the default here, while getScreenAd defaults to
            // "xiaomi".
            reqPlat.setAdType("splash");
            reqPlat.setAppId("fitting");
            reqPlat.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqPlat.setAppCode("1.0.3");
            reqPlat.setAdsenseCode("1125785466801487872");
            reqPlat.setToken(ResponseUtils.getUserToken());
            // The stored OAID under "app_aoid" is preferred. When it is empty or missing, the
            // device UUID is sent as a string.
            String uuId = String.valueOf(DeviceUuidFactory.getInstance(mContext).getDeviceUuid());
            String oaid = SPUtils.getInstance().getString("app_aoid");
            reqPlat.setDeviceNo(!StringUtils.isEmpty(oaid) ? oaid : uuId);
            // The request is asynchronous, so the splash stays on screen until one of the
            // callbacks below navigates away.
            RequestPlatAd.getAdsenseData(reqPlat, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // With no reply there is no ad to show, so the app goes straight to the main
                    // screen.
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    goToMainActivity(mContext, splashContainer);
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body first goes through getRealResponse, and only that result is
                    // checked and parsed.
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(resp)) {
                        RespPlatAdBean adsRes = new Gson().fromJson(resp, RespPlatAdBean.class);
                        if (adsRes != null && adsRes.getData() != null) {
                            ReqAdParamBean adParamBean = adsRes.getData();
                            // Splash ads are shown without a download popup or a permission
                            // request. Interstitials turn the download popup on.
                            adParamBean.setDownloadPopup(false);
                            adParamBean.setReqPermission(false);
                            // A platform of "toponad", in any letter case, takes the TopOn SDK
                            // path. Every other platform goes through AdCommonUtils.
                            if (StringUtils.equalsIgnoreCase(adsRes.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);
                                // The remark is used as the SDK key when it is non-empty,
                                // otherwise the adKey is used. For example, remark "" with adKey
                                // "k1" initialises with "k1".
                                ATSDK.init(mContext, adsRes.getData().getAdAppId(),
                                        StringUtils.isEmpty(adsRes.getData().getRemark()) ? adsRes.getData().getAdKey() : adsRes.getData().getRemark());
                                new AdToponUtils(mContext, mContext, TAG).showSplashAd(adsRes.getData().getAdCodeId(),
                                        adsRes.getData().getAdPosition(),
                                        splashContainer,
                                        adsRes.getData().getAdSetting(),
                                        new AdToponUtils.StartListener() {


                                            @Override
                                            public void onAdLoaded(ATSplashAd ad) {
                                                // Each TopOn callback stores the splash object
                                                // before leaving, so goToMainActivity can strip its
                                                // listeners.
                                                splashAd = ad;
                                                goToMainActivity(mContext, splashContainer);
                                            }

                                            @Override
                                            public void onNoAdError(ATSplashAd ad) {
                                                splashAd = ad;
                                                goToMainActivity(mContext, splashContainer);
                                            }

                                            @Override
                                            public void onAdLoadTimeout(ATSplashAd ad) {
                                                splashAd = ad;
                                                goToMainActivity(mContext, splashContainer);
                                            }

                                            @Override
                                            public void onAdDismiss(ATSplashAd ad) {
                                                splashAd = ad;
                                                goToMainActivity(mContext, splashContainer);
                                            }
                                        });
                            } else {
                                // The splash is drawn into splashContainer. The bean keeps the
                                // popup and permission flags set above.
                                AdCommonUtils.sendAdRequest(adParamBean, mContext, mContext, splashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String message) {
                                        // Clears the ad view before navigating, in the same way as
                                        // the other outcomes below.
                                        if (splashContainer!=null){
                                            splashContainer.removeAllViews();
                                        }

                                        goToMainActivity(mContext, splashContainer);
                                        show("splash success");
                                    }

                                    @Override
                                    public void fail(String message) {
                                        splashContainer.removeAllViews();
                                        goToMainActivity(mContext, splashContainer);
                                        show("splash fail is= " + message);
                                    }

                                    @Override
                                    public void error(String message) {
                                        splashContainer.removeAllViews();
                                        goToMainActivity(mContext, splashContainer);
                                        show("splash error");
                                    }

                                    @Override
                                    public void onTimeout(String message) {
                                        splashContainer.removeAllViews();
                                        goToMainActivity(mContext, splashContainer);
                                        show("splash timeout");
                                    }

                                    // Close does not navigate on this path. Leaving the screen
                                    // relies on the other four callbacks.
                                    @Override
                                    public void close(String message) {
                                    }
                                }, false);
                            }
                        } else {
                            // A success reply with no data has nothing to show.
                            goToMainActivity(mContext, splashContainer);
                        }
                    } else {
                        // A non-success body is parsed only to read its code. "66" requests a
                        // "customad" splash built locally, "77" uses the data in the reply as
                        // sent, and any other code goes straight to the main screen.
                        RespPlatAdBean bean = new Gson().fromJson(resp, RespPlatAdBean.class);
                        if("66".equals(bean.getCode())){
                            // The custom splash request has no server data, only its type, its
                            // platform and both flags off.
                            ReqAdParamBean adCustom = new ReqAdParamBean();
                            adCustom.setDownloadPopup(false);
                            adCustom.setReqPermission(false);
                            adCustom.setAdType("splash");
                            adCustom.setAdPlatform("customad");
                            // This overload takes no trailing flag. Unlike the success path, close
                            // also navigates here.
                            AdCommonUtils.sendAdRequest(adCustom, mContext, mContext, splashContainer, new AdCallBackListener() {
                                @Override
                                public void success(String message) {
                                    splashContainer.removeAllViews();
                                    goToMainActivity(mContext, splashContainer);
                                }

                                @Override
                                public void fail(String message) {
                                    splashContainer.removeAllViews();
                                    goToMainActivity(mContext, splashContainer);
                                }

                                @Override
                                public void error(String message) {
                                    splashContainer.removeAllViews();
                                    goToMainActivity(mContext, splashContainer);
                                }

                                @Override
                                public void onTimeout(String message) {
                                    splashContainer.removeAllViews();
                                    goToMainActivity(mContext, splashContainer);
                                }

                                @Override
                                public void close(String message) {
                                    splashContainer.removeAllViews();
                                    goToMainActivity(mContext, splashContainer);
                                }
                            });
                        }else if ("77".equals(bean.getCode())){
                            // The same body is parsed again. The flags are not overridden on this
                            // path, so the popup and permission values stay as the server sent
                            // them.
                            RespPlatAdBean adsRes = new Gson().fromJson(resp, RespPlatAdBean.class);
                            if (adsRes != null && adsRes.getData() != null) {
                                ReqAdParamBean adParamBean = adsRes.getData();

                                AdCommonUtils.sendAdRequest(adParamBean, mContext, mContext, splashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String message) {
                                        goToMainActivity(mContext, splashContainer);
                                    }

                                    @Override
                                    public void fail(String message) {
                                        goToMainActivity(mContext, splashContainer);
                                    }

                                    @Override
                                    public void error(String message) {
                                        goToMainActivity(mContext, splashContainer);
                                    }

                                    @Override
                                    public void onTimeout(String message) {
                                        goToMainActivity(mContext, splashContainer);
                                    }

                                    @Override
                                    public void close(String message) {
                                        goToMainActivity(mContext, splashContainer);
                                    }
                                });
                            }else {
                                goToMainActivity(mContext, splashContainer);
                            }
                        }else {
                            goToMainActivity(mContext, splashContainer);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // A synchronous failure still has to leave the splash screen, otherwise the user would
            // be stuck on it.
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
            goToMainActivity(mContext, splashContainer);
        }
    }


    //插屏广告，广告开关关闭或会员用户时不请求
    public static void getScreenAd(Activity mContext, String adPosition, boolean reqPermission) {

        try {
            // With the ad switch off, no request is sent. There is no screen waiting on this ad,
            // so returning is enough.
            if(!InitAdConfig.isOpenFlag()){
                return;
            }
            // VIP users never get interstitials.
            if(ResponseUtils.isVipUser()){
                return;
            }
            ReqPlatAdBean reqPlat = new ReqPlatAdBean();
            reqPlat.setAppCode("1.0.3");
            reqPlat.setAppId("fitting");
            reqPlat.setAdType("inscreen");
            reqPlat.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "xiaomi"));
            reqPlat.setAdsenseCode("1125785466801487873");
            reqPlat.setToken(ResponseUtils.getUserToken());
            // The position is sent only when the caller gives a non-empty one. Otherwise the
            // server decides from the other fields.
            if (!StringUtils.isEmpty(adPosition)) {
                reqPlat.setAdPosition(adPosition);
            }
            String uuId = String.valueOf(DeviceUuidFactory.getInstance(mContext).getDeviceUuid());
            String oaid = SPUtils.getInstance().getString("app_aoid");
            reqPlat.setDeviceNo(!StringUtils.isEmpty(oaid) ? oaid : uuId);
            // A network error is ignored, since nothing depends on the interstitial appearing.
            RequestPlatAd.getAdsenseData(reqPlat, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(resp)) {
                        RespPlatAdBean adsRes = new Gson().fromJson(resp, RespPlatAdBean.class);
                        if (adsRes != null && adsRes.getData() != null) {
                            ReqAdParamBean adParamBean = adsRes.getData();

                            adParamBean.setReqPermission(false);
                            // Interstitials allow the download popup, unlike the splash.
                            adParamBean.setDownloadPopup(true);
                            if (StringUtils.equalsIgnoreCase(adsRes.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);
                                ATSDK.init(mContext, adsRes.getData().getAdAppId(),
                                        StringUtils.isEmpty(adsRes.getData().getRemark()) ? adsRes.getData().getAdKey() : adsRes.getData().getRemark());
                                // Both TopOn callbacks store the interstitial, so destroy can
                                // detach its listeners even when no ad was filled.
                                new AdToponUtils(mContext, mContext, TAG).showATInterstitialAd(adsRes.getData().getAdCodeId(),
                                        adsRes.getData().getAdPosition(),
                                        new AdToponUtils.InterstitialListener() {


                                            @Override
                                            public void onAdLoaded(ATInterstitial ad) {
                                                mInterstitialAd = ad;
                                            }

                                            @Override
                                            public void onNoAdError(ATInterstitial ad) {
                                                mInterstitialAd = ad;
                                            }
                                        });
                            } else {
                                // The application context goes first and the activity second.
                                // There is no container, because the interstitial is not embedded
                                // in a layout. The caller's reqPermission goes in as the last
                                // argument, while the bean's own flag was set to false above.
                                AdCommonUtils.sendAdRequest(adParamBean, App.context, mContext, null, new AdCallBackListener() {
                                    @Override
                                    public void success(String message) {
                                        show(message);
                                    }

                                    @Override
                                    public void fail(String message) {
                                        show(message);
                                    }

                                    @Override
                                    public void error(String message) {
                                        show(message);
                                    }

                                    @Override
                                    public void onTimeout(String message) {
                                        show(message);
                                    }

                                    @Override
                                    public void close(String message) {
                                    }
                                }, reqPermission);
                            }
                        }
                    } else {
                        // A failure body is read as RespCommon and only code "66" is acted on. Any
                        // other code ends with no ad and no log.
                        RespCommon adsRes = new Gson().fromJson(resp, RespCommon.class);
                        if ("66".equals(adsRes.getCode())) {
                            ReqAdParamBean adParamBean = new ReqAdParamBean();
                            adParamBean.setDownloadPopup(false);
                            adParamBean.setReqPermission(false);
                            adParamBean.setAdType("inscreen");
                            adParamBean.setAdPlatform("customad");
                            // No listener is passed, so the outcome of the custom interstitial is
                            // not observed.
                            AdCommonUtils.sendAdRequest(adParamBean, mContext, mContext, null, null, false);

                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs at error level. Nothing is shown to the user.
     */
    private static void show(String msg) {
        Log.e(TAG, "show: " + msg);
    }

    /**
     * Reports a rewarded video's outcome. In showTopOnVideoAd, success and error are chosen only
     * when the ad closes.
     */
    public interface AdListener {
        void success();

        void error();

        void close();
    }

    /**
     * Creates a TopOn rewarded video for the placement, starts loading it, and shows it as soon as
     * it reports loaded and ready.
     */
    private static void showTopOnVideoAd(final Activity mContext, String mPlacementId, final AdListener listener) {
        // A one-element array lets the anonymous listener change a captured final local. onReward
        // sets it and the close callback reads it.
        final boolean[] isRewarded = {false};
       final ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(mContext, mPlacementId);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded:");
                if (mRewardVideoAd.isAdReady()) {
                    mRewardVideoAd.show(mContext);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayStart:");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayEnd:");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdClosed:");
                // Closing after onReward gives success. Closing before the reward fires, such as
                // skipping early, gives error.
                if (isRewarded[0]) {
                    listener.success();
                } else {
                    listener.error();
                }
            }

            @Override
            public void onReward(ATAdInfo entity) {
                Log.e(TAG, "onReward:");
                isRewarded[0] = true;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayClicked:");
            }
        });
        mRewardVideoAd.load();
    }

    /**
     * Every splash path ends here, so this is the single exit from the splash screen. It waits
     * 1000 ms on a Handler bound to the calling thread's looper, then clears the splash ad's
     * listeners, opens MainActivity and finishes the splash activity. The activity is finished
     * only after MainActivity is started, so the task never has an empty back stack. A later call,
     * such as close after success, finds the activity finishing and opens nothing more.
     */
    public static void goToMainActivity(Activity mContext, FrameLayout splashContainer) {
        new Handler().postDelayed(() -> {
            // Stripping the splash listeners first keeps late callbacks from that ad from
            // scheduling another navigation.
            if (splashAd != null) {
                splashAd.setAdListener(null);
                splashAd.setAdDownloadListener(null);
                splashAd.setAdSourceStatusListener(null);
            }
            if (mContext.isFinishing()) {
                return;
            }
            mContext.startActivity(new Intent(mContext, MainActivity.class));
            // splashContainer must not be null here, because it is cleared without a check.
            splashContainer.removeAllViews();
            mContext.finish();
        }, 1000);
    }

    /**
     * Set by the TopOn splash callbacks in getStartAd and read only in goToMainActivity. It is
     * null for splashes shown through AdCommonUtils.
     */
    private static ATSplashAd splashAd;
}
