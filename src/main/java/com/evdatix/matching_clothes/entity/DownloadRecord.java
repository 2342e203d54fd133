/*
 * Holds one row of the DOWNLOAD_RECORD table. DownloadRecordDao copies it to and from the columns,
 * and BaseMapper filters rows on category and mType and returns them newest id first.
 */
package com.evdatix.matching_clothes.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A record shown by "my collection" (category "2", mType "3") and the browse records.
 */
@Entity
public class DownloadRecord {
    /**
     * Stays null until the row is inserted. DownloadRecordDao.updateKeyAfterInsert then stores the
     * new row id here, and later updates or deletes use that id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String imageUrl;
    private String title;
    private String contents;
    private String category;
    /**
     * BaseMapper.findByType compares this as a string and keeps only "3", paired with category
     * "2".
     */
    private String mType;

    /**
     * The arguments follow the column order DownloadRecordDao.readEntity passes. Swapping two
     * String parameters here would quietly swap those fields.
     */
    public DownloadRecord(Long id, String imageUrl, String title, String contents, String category,
                          String mType) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
        this.contents = contents;
        this.category = category;
        this.mType = mType;
    }

    public DownloadRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContents() {
        return this.contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMType() {
        return this.mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }
}
