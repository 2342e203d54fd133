/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): product list
 * answer: {code, msg, data:[...]}.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;

import java.util.List;

public class RespRechageBean extends RespCommon {

    private List<RechageBean> data;

    public List<RechageBean> getData() {
        return data;
    }
}
