/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): answer of the
 * ad (banner) list request: {code, msg, data:{dataList:[...]}}.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.RespCommon;

public class RespAdBean extends RespCommon {

    private AdBean data;

    public AdBean getData() {
        return data;
    }
}
