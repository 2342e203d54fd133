// Stand-in for the TopOn (AnyThink) SDK entry com.anythink.core.api.ATSDK (SDK not on Maven Central; the ad
// service is not rebuilt): it records its settings; no ad network is ever contacted.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static int personalizedAdStatus;
    private static String appId;
    private static String appKey;

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }
}
