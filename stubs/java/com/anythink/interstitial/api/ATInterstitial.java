// Stand-in for TopOn (AnyThink) com.anythink.interstitial.api.ATInterstitial (SDK not on Maven Central; the ad
// service is not rebuilt): every load reports "no ad" on the main thread and nothing is ever shown.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAppDownloadListener;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAppDownloadListener downloadListener;
    private ATAdSourceStatusListener sourceStatusListener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(new AdError("4001", "no ad for placement " + placementId));
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show(Activity activity) {
    }
}
