/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): the common
 * answer head {code, msg} of the backend; code "0" means success.
 */
package com.zsxf.framework.bean;

public class RespCommon {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
