// Stand-in for UMeng Share com.umeng.socialize.UMShareAPI (SDK not on Maven Central; the sign-in service is
// not rebuilt). No WeChat/QQ client is installed here: sign-in reports an error, and since no authorisation
// was ever granted, revoking one completes at once with an empty result. Callbacks run on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {
    /** Action codes handed to the listener. */
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_INFO,
                    new IllegalStateException(platform + " client is not installed"));
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
        });
    }

    /** No client activity is ever started, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
