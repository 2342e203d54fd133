// Stand-in for UMeng Share com.umeng.socialize.bean.SHARE_MEDIA (SDK not on Maven Central, service not
// rebuilt): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, QZONE, WEIXIN_CIRCLE
}
