/*
 * Maps StudyBean objects to rows of the SQLite table STUDY_BEAN for greenDAO's AbstractDao, which
 * calls these overrides when it inserts, updates and loads entities. One column order runs through
 * the whole class. The Properties ordinals, the column list in createTable, the 1-based parameters
 * of both bindValues overloads and the cursor positions offset+0 to offset+11 in readKey and both
 * readEntity methods must all agree, so adding or moving a field means changing each of them. The
 * id is a nullable Long that SQLite fills on insert and updateKeyAfterInsert copies back. Dates
 * are stored as epoch milliseconds and the flag as a 0 or 1 integer.
 */
package com.evdatix.matching_clothes.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evdatix.matching_clothes.entity.StudyBean;

/**
 * DAO for table "STUDY_BEAN", in greenDAO's generated form.
 */
public class StudyBeanDao extends AbstractDao<StudyBean, Long> {

    /**
     * The same table name is written literally into the SQL of createTable and dropTable, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "STUDY_BEAN";

    /**
     * Properties of entity StudyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make "_id" the key column. The ordinal is the
         * column's position, so this is parameter 1 in bindValues and cursor column offset+0 when
         * reading.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryId = new Property(1, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Link = new Property(2, String.class, "link", false, "LINK");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Img = new Property(4, String.class, "img", false, "IMG");
        public final static Property Total = new Property(5, Integer.class, "total", false, "TOTAL");
        /**
         * Declared as primitive boolean, so the entity always has a value. That is why the FLAG
         * column is NOT NULL and why it is bound and read without a null check.
         */
        public final static Property Flag = new Property(6, boolean.class, "flag", false, "FLAG");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property CategroyTitle = new Property(8, String.class, "categroyTitle", false, "CATEGROY_TITLE");
        public final static Property VideoId = new Property(9, String.class, "videoId", false, "VIDEO_ID");
        public final static Property Views = new Property(10, String.class, "views", false, "VIEWS");
        /**
         * Stored in an INTEGER column as the millisecond count from Date.getTime, not as text.
         */
        public final static Property Update = new Property(11, java.util.Date.class, "update", false, "UPDATE");
    }

    public StudyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite hand out a new, never reused row
        // id whenever an insert leaves _id NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATEGORY_ID\" TEXT ," + // 1: categoryId
                "\"LINK\" TEXT ," + // 2: link
                "\"TITLE\" TEXT ," + // 3: title
                "\"IMG\" TEXT ," + // 4: img
                "\"TOTAL\" INTEGER ," + // 5: total
                "\"FLAG\" INTEGER NOT NULL ," + // 6: flag
                "\"TYPE\" TEXT ," + // 7: type
                "\"CATEGROY_TITLE\" TEXT ," + // 8: categroyTitle
                "\"VIDEO_ID\" TEXT ," + // 9: videoId
                "\"VIEWS\" TEXT ," + // 10: views
                "\"UPDATE\" INTEGER );"); // 11: update
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyBean entity) {
        // Statements are reused between entities, and the null fields below are skipped rather
        // than bound. Without clearing, a null field would silently keep the previous entity's
        // value; after clearBindings every skipped parameter is SQL NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, which on insert lets SQLite assign the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(5, img);
        }

        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(6, total);
        }
        // Always bound: true is written as 1 and false as 0, matching the NOT NULL column.
        stmt.bindLong(7, entity.getFlag() ? 1L: 0L);

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }

        String categroyTitle = entity.getCategroyTitle();
        if (categroyTitle != null) {
            stmt.bindString(9, categroyTitle);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(10, videoId);
        }

        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(11, views);
        }

        java.util.Date update = entity.getUpdate();
        if (update != null) {
            // The Date is written as the long from getTime; readEntity rebuilds it with new Date
            // on that same long.
            stmt.bindLong(12, update.getTime());
        }
    }

    /**
     * Same parameter order and null handling as the DatabaseStatement overload above, here for
     * Android's SQLiteStatement; the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(5, img);
        }

        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(6, total);
        }
        stmt.bindLong(7, entity.getFlag() ? 1L: 0L);

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }

        String categroyTitle = entity.getCategroyTitle();
        if (categroyTitle != null) {
            stmt.bindString(9, categroyTitle);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(10, videoId);
        }

        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(11, views);
        }

        java.util.Date update = entity.getUpdate();
        if (update != null) {
            stmt.bindLong(12, update.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0 the key is
        // column 0; with offset 4 it is column 4. A NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudyBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor in column order, mapping each SQL
        // NULL to null. Only flag has no isNull check, because its column is NOT NULL, and any
        // nonzero value reads as true. With offset 2, update comes from column 13.
        StudyBean entity = new StudyBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // link
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // img
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // total
            cursor.getShort(offset + 6) != 0, // flag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // categroyTitle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // videoId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // views
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)) // update
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudyBean entity, int offset) {
        // Overwrites every field of the given entity, setting absent values to null, so nothing
        // from its earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTotal(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setFlag(cursor.getShort(offset + 6) != 0);
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategroyTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVideoId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setViews(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdate(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
     }

    @Override
    protected final Long updateKeyAfterInsert(StudyBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so hasKey turns true and later
        // updates and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudyBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyBean entity) {
        // A fresh entity has a null id until an insert stores one through updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells AbstractDao that this entity can be changed in place, which the
        // three-argument readEntity and updateKeyAfterInsert rely on.
        return true;
    }

}
