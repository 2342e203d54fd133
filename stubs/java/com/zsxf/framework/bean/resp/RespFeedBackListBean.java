/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): one page of
 * this device's feedback: {code, msg, total, rows:[...]}.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.bean.RespCommon;

import java.util.List;

public class RespFeedBackListBean extends RespCommon {

    private String total;
    private List<FeedBackBean> rows;

    public String getTotal() {
        return total;
    }

    public List<FeedBackBean> getRows() {
        return rows;
    }
}
