package com.evdatix.matching_clothes.data;

import com.blankj.utilcode.util.SPUtils;

/**
 * Reads the remote switches StartActivity and SetUpActivity store in preferences. A switch is on
 * only when its value is "0"; "-1" means the server sent no value.
 */
public final class InitAdConfig {

    private InitAdConfig() {
    }

    private static boolean isOn(String key, String def) {
        return "0".equals(SPUtils.getInstance().getString(key, def));
    }

    /** Ad switch (splash and interstitial ads). */
    public static boolean isOpenFlag() {
        return isOn("app.ad.switch", "-1");
    }

    /** Pay switch: membership features and their gates. */
    public static boolean isOpenPayFlag() {
        return isOn("app.pay.switch", "-1");
    }

    /** Personalised recommendation: on until the user switches it off in the settings. */
    public static boolean isOpenRecommendFlag() {
        return isOn("app.recommend.switch", "0");
    }

    /** FAQ row; a missing key hides it, as MyFragment reads it. */
    public static boolean isUserFrequently() {
        return isOn("app.frequently.switch", "1");
    }

    /** Whether feedback first offers the choice between feedback and rating. */
    public static boolean isPositiveReviews() {
        return isOn("app.positive.reviews", "-1");
    }

    /** The filing number text for the settings screen, "" when the server sent none. */
    public static String isUserFiling() {
        String filing = SPUtils.getInstance().getString("app.filing.switch", "");
        return "-1".equals(filing) ? "" : filing;
    }
}
