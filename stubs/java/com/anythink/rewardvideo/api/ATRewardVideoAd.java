// Stand-in for TopOn (AnyThink) com.anythink.rewardvideo.api.ATRewardVideoAd (SDK not on Maven Central; the
// ad service is not rebuilt): every load reports "no ad" on the main thread and nothing is ever shown.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailed(new AdError("4001", "no ad for placement " + placementId));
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
