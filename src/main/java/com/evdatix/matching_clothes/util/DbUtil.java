/*
 * Reads and writes two greenDAO tables: VideoBean rows, which insert, exists and the delete
 * methods treat as identified by video id plus type, and StudyBean rows that hold study progress
 * per category. Some methods take a DaoSession while others fetch the shared one from
 * App.getDaoSession(), and the list queries return rows newest first by update time. Several
 * methods catch exceptions and only log them, so callers learn of a failure only through the
 * return value or not at all.
 */
package com.evdatix.matching_clothes.util;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.entity.StudyBean;
import com.evdatix.matching_clothes.entity.VideoBean;
import com.evdatix.matching_clothes.entity.dao.DaoSession;
import com.evdatix.matching_clothes.entity.dao.StudyBeanDao;
import com.evdatix.matching_clothes.entity.dao.VideoBeanDao;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbUtil {

    /**
     * 写入记录
     */
    public static void insert(DaoSession daoSession, VideoInfoBean videoBean, String type) {
        if (null != videoBean) {
            try {
                // Loads every VideoBean row and matches them in memory below, so the cost grows
                // with the whole table and not just with rows of this type.
                List<VideoBean> beans = daoSession.queryBuilder(VideoBean.class).list();
                //与更新时间挂钩，以便于排序
                VideoBean bean = new VideoBean();
                bean.setVideoId(videoBean.getVideoId());
                bean.setImg(videoBean.getCoverImage());
                bean.setTitle(videoBean.getTitle());
                bean.setType(type);
                bean.setViews(videoBean.getUpVote());
                bean.setUpdate(new Date());
                bean.setPath(videoBean.getLink());
                bean.setCategoryId(videoBean.getCategoryId());

                for (VideoBean stored : beans){
                    // A row matches only when both the video id and the type are equal, so one
                    // video can have a separate row for each type.
                    if (stored.getVideoId().equals(videoBean.getVideoId()) && stored.getType().equals(type)){
                        Log.e("DbUtil", "insert: 数据已存在");
                        // For an existing row, bean is a new object; its key is never set from
                        // stored, so this update relies on how VideoBean's key is defined.
                        daoSession.update(bean);
                        return;
                    }
                }
                long result = daoSession.insert(bean);
                // A greenDAO insert returns the new row id, so any positive value counts as
                // success.
                if (result > 0)
                    Log.e("DbUtil", "insert: 记录插入成功");
                else
                    Log.e("DbUtil", "insert: 记录插入失败");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 记录是否已存在
     */
    public static boolean exists(String videoId, String type) {
        QueryBuilder qb = App.getDaoSession().queryBuilder(VideoBean.class);
        // The two where calls are combined with AND.
        qb.where(VideoBeanDao.Properties.VideoId.eq(videoId)).where(VideoBeanDao.Properties.Type.eq(type));
        List<VideoBean> list = qb.list();
        return list.size() > 0;
    }

    /**
     * 根据Type获取记录
     */
    public static List<VideoBean> findAllByType(DaoSession daoSession, String type) {

        QueryBuilder qb = daoSession.queryBuilder(VideoBean.class);
        qb.where(VideoBeanDao.Properties.Type.eq(type));
        // Sorting by Update in descending order puts the row most recently written by insert
        // first.
        return qb.orderDesc(VideoBeanDao.Properties.Update).list();
    }

    /**
     * 删除记录
     */
    public static void deleted(DaoSession daoSession, VideoBean videoBean) {
        daoSession.delete(videoBean);
    }

    /**
     * 刪除收藏记录
     */
    public static void deleteByCollect(DaoSession daoSession, VideoInfoBean bean) {

        QueryBuilder qb;
        try {
            qb = daoSession.queryBuilder(VideoBean.class);
            // Only rows of type collect for this video are removed, and rows of other types for
            // the same video stay. A null bean throws and ends in the catch.
            qb.where(VideoBeanDao.Properties.VideoId.eq(bean.getVideoId()))
                    .where(VideoBeanDao.Properties.Type.eq("collect"));
            List<VideoBean> list = qb.list();
            if (list.size() > 0) {
                for (VideoBean collected : list) {
                    daoSession.delete(collected);
                    Log.e("DbUtil", "insert: 数据删除成功");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //############################### 我的学习  ###################################

    public static boolean stuExists(String categoryId) {
        QueryBuilder qb = App.getDaoSession().queryBuilder(StudyBean.class);
        // The type is fixed to INDEX, so study rows of any other type for this category are not
        // seen.
        qb.where(StudyBeanDao.Properties.CategoryId.eq(categoryId)).where(StudyBeanDao.Properties.Type.eq("INDEX"));
        List<StudyBean> list = qb.list();
        return list.size() > 0;
    }

    /**
     * 保存学习记录
     */
    public static void saveStu(VideoInfoBean videoBean, String categroyId, String categoryName, String type, Integer count) {

        // Nothing here checks stuExists, so each call inserts a new row even for a category that
        // already has one.
        StudyBean sb = new StudyBean();
        sb.setCategoryId(categroyId);
        sb.setLink(videoBean.getLink());
        sb.setTitle(videoBean.getTitle());
        sb.setImg(videoBean.getCoverImage());
        sb.setTotal(count);
        // New records start with flag false; update changes the flag, and findList with flag 1 or
        // 2 filters on it.
        sb.setFlag(false);
        sb.setType(type);
        sb.setCategroyTitle(categoryName);
        sb.setVideoId(videoBean.getVideoId());
        sb.setViews(videoBean.getUpVote());
        sb.setUpdate(new Date());
        long result = App.getDaoSession().insert(sb);

        if (result == 0) {
            System.out.println("插入失败");
        } else {
            System.out.println("插入成功");
        }
    }

    /**
     * 更新学习记录
     */
    public static void update(String categoryId, String oldVideoId, String newVideoId, String type, boolean flag) {

        try {

            DaoSession daoSession = App.getDaoSession();
            QueryBuilder qb = daoSession.queryBuilder(StudyBean.class);
            // Each filter is added only when its argument is non-empty, so all-empty arguments
            // match every row, and only the first row returned is changed.
            if (!StringUtils.isEmpty(categoryId)) {
                qb.where(StudyBeanDao.Properties.CategoryId.eq(categoryId));
            }
            if (!StringUtils.isEmpty(oldVideoId)) {
                qb.where(StudyBeanDao.Properties.VideoId.eq(oldVideoId));
            }
            if (!StringUtils.isEmpty(type)) {
                qb.where(StudyBeanDao.Properties.Type.eq(type)).list();
            }

            List<StudyBean> list = qb.list();
            if (list.size() > 0) {
                StudyBean sb = list.get(0);
                // An empty newVideoId keeps the stored id, while the flag is always written.
                if (!StringUtils.isEmpty(newVideoId)) {
                    sb.setVideoId(newVideoId);
                }
                sb.setFlag(flag);
                daoSession.update(sb);
                System.out.println("更新成功");
            }

        } catch (Exception e) {
            System.out.println(e.getMessage());
            System.out.println("更新失败");
        }
    }


    /**
     * 根据 Type 获取学习记录
     *
     * @param type----CATEGORY 根据分类
     *             ----INDEX 根据首页
     * @param flag--0----所有
     *            ----1----Flag为false
     *            ----2----Flag为true
     */
    public static List<StudyBean> findList(String categoryId, String type, Integer flag) {

        List<StudyBean> list = new ArrayList<>();

        try {
            QueryBuilder qb = App.getDaoSession().queryBuilder(StudyBean.class);
            if (!StringUtils.isEmpty(categoryId)) {
                qb.where(StudyBeanDao.Properties.CategoryId.eq(categoryId));
            }
            if (!StringUtils.isEmpty(type)) {
                qb.where(StudyBeanDao.Properties.Type.eq(type));
            }
            // Unboxing a null flag throws inside the try, so the method logs it and returns the
            // empty list. Any value other than 1 or 2 applies no flag filter.
            switch (flag) {
                case 1:
                    qb.where(StudyBeanDao.Properties.Flag.eq(false));
                    break;
                case 2:
                    qb.where(StudyBeanDao.Properties.Flag.eq(true));
                    break;
                case 0:
                default:

            }
            list = qb.orderDesc(StudyBeanDao.Properties.Update).list();

        } catch (Exception ex) {
            Log.e("findList", "findList: " + ex);
        }
        return list;
    }

    public static void delStu(String catoryId) {

        QueryBuilder qb = App.getDaoSession().queryBuilder(StudyBean.class);
        // Deletes every StudyBean row of this category in one statement; this call does not detach
        // entities already loaded in the session's cache.
        qb.where(StudyBeanDao.Properties.CategoryId.eq(catoryId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
