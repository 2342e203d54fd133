/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): one banner
 * material. duration is an integer held in a string.
 */
package com.zsxf.framework.bean;

public class AdMaterialBean {

    private String coverImage;
    private String title;
    private String views;
    private String materialDesc;
    private String duration;

    public String getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public String getDuration() {
        return duration;
    }
}
