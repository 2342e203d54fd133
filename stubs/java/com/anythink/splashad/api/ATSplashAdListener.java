// Stand-in for TopOn (AnyThink) splash listener com.anythink.splashad.api.ATSplashAdListener (SDK not on Maven
// Central, ad service not rebuilt).
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void onAdLoaded();

    void onAdLoadTimeout();

    void onNoAdError(AdError adError);

    void onAdDismiss(ATAdInfo adInfo);
}
