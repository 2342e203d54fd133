package com.evdatix.matching_clothes.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A preset comment of a course category (categoryId), with its like count and the local "liked"
 * flag. title holds the commenter's name.
 */
@Entity
public class CommentBean {
    @Id(autoincrement = true)
    private Long id;
    private int num;
    private String categoryId;
    private String title;
    private String content;
    private boolean liked;

    /**
     * For the preset rows: the id stays null so the database assigns it on insert.
     */
    public CommentBean(int num, String categoryId, String title, String content, boolean liked) {
        this(null, num, categoryId, title, content, liked);
    }

    public CommentBean(Long id, int num, String categoryId, String title, String content, boolean liked) {
        this.id = id;
        this.num = num;
        this.categoryId = categoryId;
        this.title = title;
        this.content = content;
        this.liked = liked;
    }

    public CommentBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getLiked() {
        return this.liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
