/*
 * Maps CommentBean objects to the COMMENT_BEAN table. bindValues writes an entity into an insert
 * or update statement by parameter index, readEntity rebuilds one from a cursor position, and
 * updateKeyAfterInsert copies the new row id back. Four places must stay in step: the ordinals in
 * Properties, the columns in createTable, the bind indexes and the cursor offsets. Changing one of
 * them alone makes columns be read into the wrong fields. DaoSession creates this DAO with its own
 * cloned config.
 */
package com.evdatix.matching_clothes.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evdatix.matching_clothes.entity.CommentBean;

/**
 * DAO for table "COMMENT_BEAN", in greenDAO's generated form.
 */
public class CommentBeanDao extends AbstractDao<CommentBean, Long> {

    public static final String TABLENAME = "COMMENT_BEAN";

    /**
     * Properties of entity CommentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 equal the cursor offsets that readEntity adds. Id is the only property
         * marked as primary key, and its column is named "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Num = new Property(1, int.class, "num", false, "NUM");
        public final static Property CategoryId = new Property(2, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Liked = new Property(5, boolean.class, "liked", false, "LIKED");
    }

    public CommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the call is harmless on a database that already has the table.
        // OpenHelper.onCreate passes false, where the table cannot exist yet.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NUM and LIKED are NOT NULL because the entity keeps them as primitives. liked is stored
        // as the INTEGER 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NUM\" INTEGER NOT NULL ," + // 1: num
                "\"CATEGORY_ID\" TEXT ," + // 2: categoryId
                "\"TITLE\" TEXT ," + // 3: title
                "\"CONTENT\" TEXT ," + // 4: content
                "\"LIKED\" INTEGER NOT NULL );"); // 5: liked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DevOpenHelper.onUpgrade calls this with ifExists true, so a missing table does not stop
        // the upgrade.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentBean entity) {
        // The statement is reused. When a field is null its bind is skipped, so without clearing
        // first the previous entity's value at that index would be written instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameters count from 1, so ordinal n binds at index n + 1: num at 2, liked at 6. A
            // null id leaves index 1 unbound, and SQLite then assigns the key.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNum());

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(3, categoryId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        // true becomes 1 and false becomes 0, which readEntity turns back into a boolean.
        stmt.bindLong(6, entity.getLiked() ? 1L: 0L);
    }

    /**
     * Binds the same values for the platform statement type. Both overloads must change together,
     * or the two write paths store different data.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNum());

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(3, categoryId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getLiked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. It gives null when _id is NULL instead of returning 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommentBean readEntity(Cursor cursor, int offset) {
        // offset lets the entity's columns start partway into a cursor row. With offset 0, content
        // comes from column 4, and with offset 3 it comes from column 7.
        CommentBean entity = new CommentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // num
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getShort(offset + 5) != 0 // liked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentBean entity, int offset) {
        // Refills an instance that already exists instead of creating one. It uses the same
        // offsets and null checks as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNum(cursor.getInt(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value reads as true. A stored 0, the only other value bindValues
        // writes, reads as false.
        entity.setLiked(cursor.getShort(offset + 5) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(CommentBean entity, long rowId) {
        // Setting the id here makes hasKey true for this object, so later updates and deletes find
        // the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommentBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentBean entity) {
        // Calls entity.getId() directly, so unlike getKey this throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows rows of this table to be updated through the session.
        return true;
    }

}
