package com.evdatix.matching_clothes.data;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

/**
 * Post-consent setup of the share/statistics service. The service itself is not rebuilt; what
 * remains is the channel number every request sends, which nothing else stores.
 */
public class InitUmConfig {

    public static void init(Context ctx) {
        SPUtils sp = SPUtils.getInstance();
        if (!sp.contains("app_channel_no")) {
            sp.put("app_channel_no", "Umeng");
        }
    }
}
