/*
 * Plays the same role as StudyBeanDao for VideoBean and the VIDEO_BEAN table: greenDAO's
 * AbstractDao calls these overrides to write an entity into statement parameters and to read it
 * back from cursor rows. The nine columns keep one order everywhere: the Properties ordinals,
 * createTable, parameters 1 to 9 of both bindValues overloads and cursor positions offset+0 to
 * offset+8. Any schema change must be applied to all of these together. Every column here is
 * nullable. The update timestamp sits in the middle of the order as epoch milliseconds, and the id
 * is written back after insert.
 */
package com.evdatix.matching_clothes.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evdatix.matching_clothes.entity.VideoBean;

/**
 * DAO for table "VIDEO_BEAN", in greenDAO's generated form.
 */
public class VideoBeanDao extends AbstractDao<VideoBean, Long> {

    public static final String TABLENAME = "VIDEO_BEAN";

    /**
     * Properties of entity VideoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key column; ordinal 0 maps to parameter 1 and cursor column offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
        public final static Property Img = new Property(2, String.class, "img", false, "IMG");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Views = new Property(5, String.class, "views", false, "VIEWS");
        /**
         * Ordinal 6, so it binds as parameter 7 and is read from offset+6, stored as an INTEGER
         * count of milliseconds.
         */
        public final static Property Update = new Property(6, java.util.Date.class, "update", false, "UPDATE");
        public final static Property Path = new Property(7, String.class, "path", false, "PATH");
        public final static Property CategoryId = new Property(8, String.class, "categoryId", false, "CATEGORY_ID");
    }

    public VideoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating over an
        // existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike STUDY_BEAN there is no NOT NULL column, so any field may be absent in a row.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" TEXT ," + // 1: videoId
                "\"IMG\" TEXT ," + // 2: img
                "\"TITLE\" TEXT ," + // 3: title
                "\"TYPE\" TEXT ," + // 4: type
                "\"VIEWS\" TEXT ," + // 5: views
                "\"UPDATE\" INTEGER ," + // 6: update
                "\"PATH\" TEXT ," + // 7: path
                "\"CATEGORY_ID\" TEXT );"); // 8: categoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoBean entity) {
        // Clearing first is what turns each skipped null field into SQL NULL, instead of a value
        // left over from the previous entity bound on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(6, views);
        }

        java.util.Date update = entity.getUpdate();
        if (update != null) {
            // Written as the long from getTime; readEntity reverses this with new Date.
            stmt.bindLong(7, update.getTime());
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(9, categoryId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload parameter for parameter; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(6, views);
        }

        java.util.Date update = entity.getUpdate();
        if (update != null) {
            stmt.bindLong(7, update.getTime());
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(9, categoryId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, so offset 5 means column 5.
        // Returns null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoBean readEntity(Cursor cursor, int offset) {
        // Each argument is read only when its column is not NULL, so a NULL path gives a null
        // path, not an empty string. With offset 0, categoryId is column 8.
        VideoBean entity = new VideoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // views
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // update
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // path
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // categoryId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoBean entity, int offset) {
        // Assigns all nine fields, nulls included, so the entity ends up matching the row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setViews(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategoryId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(VideoBean entity, long rowId) {
        // Stores the new row id on the entity. Without this the entity would keep a null id, and
        // hasKey would stay false after the insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoBean entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoBean entity) {
        // True once the entity has an id, either from a loaded row or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao modify the entity in place, as updateKeyAfterInsert and the
        // three-argument readEntity do.
        return true;
    }

}
