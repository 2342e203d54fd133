/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): one video or
 * course row. author "bilibili" marks a row whose sourceLink is a page link to be resolved.
 */
package com.zsxf.framework.bean;

public class VideoInfoBean {

    private String videoId;
    private String title;
    private String coverImage;
    private String link;
    private String upVote;
    private String duration;
    private String categoryId;
    private String sourceLink;
    private String author;
    private String keywords;
    private String avatar;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUpVote() {
        return upVote;
    }

    public void setUpVote(String upVote) {
        this.upVote = upVote;
    }

    public String getDuration() {
        return duration;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSourceLink() {
        return sourceLink;
    }

    public String getAuthor() {
        return author;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
