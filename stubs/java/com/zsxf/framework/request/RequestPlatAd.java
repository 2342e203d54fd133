/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): ad settings
 * of one adsense code; answers a RespPlatAdBean.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPlatAdBean;

public class RequestPlatAd {

    public static void getAdsenseData(ReqPlatAdBean req, StringCallback callback) {
        HttpRequest.post("/api/ad/platform", req, callback);
    }
}
