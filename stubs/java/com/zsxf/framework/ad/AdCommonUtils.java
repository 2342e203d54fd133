/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): its own ad
 * platforms (ads are not rebuilt). Every request is logged and reports "no ad" through fail, later, on the main
 * thread.
 */
package com.zsxf.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdCommonUtils {

    public static void sendAdRequest(ReqAdParamBean param, Context context, Activity activity, FrameLayout container,
                                     AdCallBackListener listener) {
        sendAdRequest(param, context, activity, container, listener, false);
    }

    public static void sendAdRequest(ReqAdParamBean param, Context context, Activity activity, FrameLayout container,
                                     final AdCallBackListener listener, boolean reqPermission) {
        Log.i("AdCommonUtils", "no ad from " + param.getAdPlatform());
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.fail("暂无广告"));
        }
    }
}
