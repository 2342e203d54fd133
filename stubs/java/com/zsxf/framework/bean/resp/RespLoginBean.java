/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): an answer whose
 * data is one string: the user token after a login, or the play URL of a resolved video link.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RespCommon;

public class RespLoginBean extends RespCommon {

    private String data;

    public String getData() {
        return data;
    }
}
