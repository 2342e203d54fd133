// Stand-in for UMeng Share com.umeng.socialize.media.UMImage (SDK not on Maven Central, service not rebuilt).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
