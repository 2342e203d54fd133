// Stand-in for TopOn (AnyThink) com.anythink.interstitial.api.ATInterstitialListener (SDK not on Maven
// Central, ad service not rebuilt).
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError adError);
}
