/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): one stored
 * feedback entry of this device.
 */
package com.zsxf.framework.bean;

public class FeedBackBean {

    private String phone;
    private String createTime;
    private String opinion;
    private String reply;

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getReply() {
        return reply;
    }
}
