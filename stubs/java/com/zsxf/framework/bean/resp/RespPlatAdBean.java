/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): ad settings
 * for one adsense code: {code, msg, data:{adPlatform, adAppId, adKey, remark, adCodeId, adPosition, adSetting, adType}}.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.RespCommon;

public class RespPlatAdBean extends RespCommon {

    private ReqAdParamBean data;

    public ReqAdParamBean getData() {
        return data;
    }
}
