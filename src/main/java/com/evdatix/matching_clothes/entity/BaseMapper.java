package com.evdatix.matching_clothes.entity;

import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.entity.dao.DownloadRecordDao;

import java.util.List;

/**
 * The DownloadRecord lists the record screens reload after deleting.
 */
public class BaseMapper {

    /**
     * "My collection": category "2" and mType "3", newest id first, as MyCollectionActivity loads it.
     */
    public static List<DownloadRecord> findByType() {
        return App.getDaoSession().queryBuilder(DownloadRecord.class)
                .where(DownloadRecordDao.Properties.Category.eq("2"), DownloadRecordDao.Properties.MType.eq("3"))
                .orderDesc(DownloadRecordDao.Properties.Id)
                .list();
    }

    /**
     * Browse records: every record whatever its category and type, newest id first.
     */
    public static List<DownloadRecord> findByTypes() {
        return App.getDaoSession().queryBuilder(DownloadRecord.class)
                .orderDesc(DownloadRecordDao.Properties.Id)
                .list();
    }
}
