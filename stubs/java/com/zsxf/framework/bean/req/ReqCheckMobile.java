/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): request that checks
 * a phone number for a product, sent as JSON to the backend.
 */
package com.zsxf.framework.bean.req;

public class ReqCheckMobile {

    private String mobile;
    private String productId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
