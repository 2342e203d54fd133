/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): request of one page
 * of video rows of a category, sent as JSON to the backend.
 */
package com.zsxf.framework.bean.req;

public class ReqVideoBean {

    private String categoryId;
    private String appId;
    private String pageSize;
    private String pageIndex;
    private String videoType;
    private String orderBy;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
