/*
 * Wraps TopOn splash and interstitial ads. Each show method builds a new ad object for a placement
 * id, attaches a listener and starts the load. The SDK's callbacks then show the ad and pass the
 * outcome on to the caller's listener. The context given at construction creates the ads, the
 * activity shows them, and the tag starts every log line. No ad object is kept between calls, so
 * each call loads a fresh one.
 */
package com.evdatix.matching_clothes.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

/**
 * TopOn (AnyThink) ads: loads the splash or interstitial of a placement, shows it once loaded and
 * reports each outcome to the caller. ATSDK must already be initialised (PlatFormAdUtil does it).
 */
public class AdToponUtils {

    /**
     * How long the splash may take to load before the SDK reports a timeout.
     */
    private static final int SPLASH_TIMEOUT_MS = 5000;

    private final Context mContext;
    private final Activity mActivity;
    private final String tag;

    public AdToponUtils(Context context, Activity activity, String tag) {
        this.mContext = context;
        this.mActivity = activity;
        this.tag = tag;
    }

    /**
     * 开屏广告：加载后显示在container中。 Every outcome hands the ad back, so the caller can clear its
     * listeners. adSetting is only logged: nothing in the app says what the server puts there.
     */
    public void showSplashAd(String adCodeId, String adPosition, final FrameLayout container, String adSetting,
                             final StartListener listener) {
        Log.d(tag, "showSplashAd: " + adCodeId + " position=" + adPosition + " setting=" + adSetting);
        // A one-element array lets the anonymous listener reach the ad object, which does not
        // exist yet while its own constructor arguments are being built; the callbacks read slot 0
        // only after the assignment on this line has run.
        final ATSplashAd[] splashAd = new ATSplashAd[1];
        splashAd[0] = new ATSplashAd(mContext, adCodeId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                // Showing needs both a container and a ready ad; if either check fails, the caller
                // still gets onAdLoaded with nothing on screen.
                if (container != null && splashAd[0].isAdReady()) {
                    splashAd[0].show(mActivity, container);
                }
                if (listener != null) {
                    listener.onAdLoaded(splashAd[0]);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                Log.e(tag, "splash load timeout: " + adCodeId);
                if (listener != null) {
                    listener.onAdLoadTimeout(splashAd[0]);
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.e(tag, "splash no ad: " + adError.getFullErrorInfo());
                if (listener != null) {
                    listener.onNoAdError(splashAd[0]);
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo) {
                if (listener != null) {
                    listener.onAdDismiss(splashAd[0]);
                }
            }
        }, SPLASH_TIMEOUT_MS);
        // Loading starts only here, after slot 0 holds the ad, so every callback above finds the
        // object it reports.
        splashAd[0].loadAd();
    }

    /**
     * 插屏广告：加载成功后立即显示。
     */
    public void showATInterstitialAd(String adCodeId, String adPosition, final InterstitialListener listener) {
        Log.d(tag, "showATInterstitialAd: " + adCodeId + " position=" + adPosition);
        // Declared final so the listener below can show this same instance once it has loaded.
        final ATInterstitial interstitial = new ATInterstitial(mContext, adCodeId);
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // Same pattern as the splash: the ad is shown at once if it is ready, and
                // onAdLoaded is reported either way.
                if (interstitial.isAdReady()) {
                    interstitial.show(mActivity);
                }
                if (listener != null) {
                    listener.onAdLoaded(interstitial);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(tag, "interstitial no ad: " + adError.getFullErrorInfo());
                if (listener != null) {
                    listener.onNoAdError(interstitial);
                }
            }
        });
        interstitial.load();
    }

    /**
     * Callbacks of showSplashAd, one for each listener event it forwards; with a null listener,
     * outcomes are only logged, and only timeouts and no-ad errors are logged.
     */
    public interface StartListener {
        void onAdLoaded(ATSplashAd ad);

        void onNoAdError(ATSplashAd ad);

        void onAdLoadTimeout(ATSplashAd ad);

        void onAdDismiss(ATSplashAd ad);
    }

    /**
     * Callbacks of showATInterstitialAd: only load success and load failure are forwarded, with no
     * timeout or dismiss events.
     */
    public interface InterstitialListener {
        void onAdLoaded(ATInterstitial ad);

        void onNoAdError(ATInterstitial ad);
    }
}
