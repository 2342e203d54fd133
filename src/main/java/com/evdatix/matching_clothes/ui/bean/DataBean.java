/*
 * Holds the fields of one home banner page: image, title, view text, description and view type;
 * the constructor sets all of them and only the title has a getter.
 */
package com.evdatix.matching_clothes.ui.bean;

/**
 * One home banner page.
 */
public class DataBean {
    public String imageUrl;
    public String title;
    public String views;
    public String desc;
    public int viewType;

    public DataBean(String imageUrl, String title, String views, String desc, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.views = views;
        this.desc = desc;
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }
}
