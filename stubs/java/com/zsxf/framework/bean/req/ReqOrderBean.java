/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): request that
 * creates an order (or, with pageIndex/pageSize, lists paid orders), sent as JSON to the backend.
 */
package com.zsxf.framework.bean.req;

public class ReqOrderBean {

    private int payType;
    private String appId;
    private String productId;
    private String token;
    private String channelNumber;
    private String mobile;
    private String pageIndex;
    private String pageSize;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
