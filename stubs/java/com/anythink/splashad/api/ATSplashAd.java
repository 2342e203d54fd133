// Stand-in for TopOn (AnyThink) com.anythink.splashad.api.ATSplashAd (SDK not on Maven Central; the ad
// service is not rebuilt): every load reports "no ad" on the main thread and nothing is ever shown.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAppDownloadListener;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final String placementId;
    private final int fetchAdTimeout;
    private ATSplashAdListener listener;
    private ATAppDownloadListener downloadListener;
    private ATAdSourceStatusListener sourceStatusListener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAdError(new AdError("4001", "no ad for placement " + placementId));
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show(Activity activity, ViewGroup container) {
    }
}
