/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): the values a
 * detail page receives through its intent.
 */
package com.zsxf.framework.bean;

public class IntentParamsBean {

    private String sourceUrl;
    private String coverImage;
    private String sourceTitle;
    private String sourceDuration;
    private String sourceViews;
    private String sourceItemId;

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public void setSourceDuration(String sourceDuration) {
        this.sourceDuration = sourceDuration;
    }

    public void setSourceViews(String sourceViews) {
        this.sourceViews = sourceViews;
    }

    public String getSourceItemId() {
        return sourceItemId;
    }

    public void setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
    }
}
