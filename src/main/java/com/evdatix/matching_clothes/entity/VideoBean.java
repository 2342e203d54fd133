/*
 * Holds one locally stored video: its remote videoId, image, title, view text, a timestamp, a path
 * and its categoryId. type separates the lists a video can belong to. DaoMaster creates the table
 * for it, and App's DaoSession is the entry point for saving and querying it.
 */
package com.evdatix.matching_clothes.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * A video saved locally, once per type: "history" (watched) or "collect" (favourite).
 */
@Entity
public class VideoBean {
    /**
     * Stays null for a new row so that the database assigns it on insert, as the autoincrement
     * annotation asks.
     */
    @Id(autoincrement = true)
    private Long id;
    private String videoId;
    private String img;
    private String title;
    /**
     * A plain string. Any filtering by list has to match its exact text, including letter case.
     */
    private String type;
    private String views;
    /**
     * Returned by reference from getUpdate. Changing that Date changes this row's stored value
     * once it is saved again.
     */
    private Date update;
    private String path;
    private String categoryId;

    /**
     * Every argument except id is a String or a Date, so the order must match the DAO's column
     * order exactly. A wrong order still compiles.
     */
    public VideoBean(Long id, String videoId, String img, String title, String type, String views,
                     Date update, String path, String categoryId) {
        this.id = id;
        this.videoId = videoId;
        this.img = img;
        this.title = title;
        this.type = type;
        this.views = views;
        this.update = update;
        this.path = path;
        this.categoryId = categoryId;
    }

    /**
     * Leaves every field null. The caller fills the fields through the setters before saving.
     */
    public VideoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getViews() {
        return this.views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public Date getUpdate() {
        return this.update;
    }

    public void setUpdate(Date update) {
        this.update = update;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
