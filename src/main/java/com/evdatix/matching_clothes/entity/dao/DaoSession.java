/*
 * Builds one DAO per entity for a single session and registers each under its entity class. This
 * lets entity-typed calls such as queryBuilder(CommentBean.class) reach the right table. Each DAO
 * gets a config cloned from the master's shared map, with its identity scope set on the copy. The
 * master's map and any other sessions therefore keep their own state. DaoMaster.newSession is the
 * usual way to build it.
 */
package com.evdatix.matching_clothes.entity.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evdatix.matching_clothes.entity.CommentBean;
import com.evdatix.matching_clothes.entity.DownloadRecord;
import com.evdatix.matching_clothes.entity.StudyBean;
import com.evdatix.matching_clothes.entity.VideoBean;

/**
 * The session gives entity-typed access (insert, update, delete, queryBuilder) to all DAOs.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig commentBeanDaoConfig;
    private final DaoConfig downloadRecordDaoConfig;
    private final DaoConfig studyBeanDaoConfig;
    private final DaoConfig videoBeanDaoConfig;

    private final CommentBeanDao commentBeanDao;
    private final DownloadRecordDao downloadRecordDao;
    private final StudyBeanDao studyBeanDao;
    private final VideoBeanDao videoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clone before initIdentityScope so that the scope is set on this session's copy and the
        // master's shared config stays unchanged. If the DAO class is missing from the map, get
        // returns null and clone throws.
        commentBeanDaoConfig = daoConfigMap.get(CommentBeanDao.class).clone();
        commentBeanDaoConfig.initIdentityScope(type);

        downloadRecordDaoConfig = daoConfigMap.get(DownloadRecordDao.class).clone();
        downloadRecordDaoConfig.initIdentityScope(type);

        studyBeanDaoConfig = daoConfigMap.get(StudyBeanDao.class).clone();
        studyBeanDaoConfig.initIdentityScope(type);

        videoBeanDaoConfig = daoConfigMap.get(VideoBeanDao.class).clone();
        videoBeanDaoConfig.initIdentityScope(type);

        // Each DAO receives its own config and this session, which ties the DAO's cache to this
        // session.
        commentBeanDao = new CommentBeanDao(commentBeanDaoConfig, this);
        downloadRecordDao = new DownloadRecordDao(downloadRecordDaoConfig, this);
        studyBeanDao = new StudyBeanDao(studyBeanDaoConfig, this);
        videoBeanDao = new VideoBeanDao(videoBeanDaoConfig, this);

        // Maps the entity class to its DAO. Without this entry, entity-typed calls on the session
        // for that class fail.
        registerDao(CommentBean.class, commentBeanDao);
        registerDao(DownloadRecord.class, downloadRecordDao);
        registerDao(StudyBean.class, studyBeanDao);
        registerDao(VideoBean.class, videoBeanDao);
    }
}
