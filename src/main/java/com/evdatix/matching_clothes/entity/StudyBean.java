/*
 * Holds one row of the learning data. type tells a course apart from one of its videos, and flag
 * is a per-row done mark. DaoMaster creates its table and DaoSession registers it, so reads and
 * writes go through the shared session that App builds. The fields mix text, a boxed count, a
 * primitive flag and a Date, and these differ in what an empty or new instance holds.
 */
package com.evdatix.matching_clothes.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * "My learning" row: type "INDEX" is a course the user added, "CHILD" one video of it; flag marks
 * a video as done.
 */
@Entity
public class StudyBean {
    @Id(autoincrement = true)
    private Long id;
    private String categoryId;
    private String link;
    private String title;
    private String img;
    /**
     * Boxed, so unlike flag it can be null. Code that unboxes it into an int must check for null
     * first, or it throws.
     */
    private Integer total;
    /**
     * A primitive, so a row built with the no-argument constructor starts as false, which means
     * not done.
     */
    private boolean flag;
    private String type;
    private String categroyTitle;
    private String videoId;
    private String views;
    /**
     * getUpdate returns this same Date object. Changing the returned Date changes the value held
     * here, and that value is saved on the next update.
     */
    private Date update;

    /**
     * The parameter order must match the order the DAO reads columns in. Several neighbouring
     * parameters are Strings, so a swap compiles without error and only shows as wrong data.
     */
    public StudyBean(Long id, String categoryId, String link, String title, String img, Integer total,
                     boolean flag, String type, String categroyTitle, String videoId, String views,
                     Date update) {
        this.id = id;
        this.categoryId = categoryId;
        this.link = link;
        this.title = title;
        this.img = img;
        this.total = total;
        this.flag = flag;
        this.type = type;
        this.categroyTitle = categroyTitle;
        this.videoId = videoId;
        this.views = views;
        this.update = update;
    }

    /**
     * Leaves each object field and total null and flag false. The caller fills the row through the
     * setters.
     */
    public StudyBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public boolean getFlag() {
        return this.flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategroyTitle() {
        return this.categroyTitle;
    }

    public void setCategroyTitle(String categroyTitle) {
        this.categroyTitle = categroyTitle;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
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
}
