/*
 * Maps DownloadRecord objects to the DOWNLOAD_RECORD table. bindValues fills an insert or update
 * statement, readEntity rebuilds a record from a cursor, and updateKeyAfterInsert writes the new
 * row id back into the object. The Properties ordinals, table columns, bind indexes and cursor
 * offsets must stay in step. Every column except the key is nullable text, so each field may be
 * null in either direction.
 */
package com.evdatix.matching_clothes.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evdatix.matching_clothes.entity.DownloadRecord;

/**
 * DAO for table "DOWNLOAD_RECORD", in greenDAO's generated form.
 */
public class DownloadRecordDao extends AbstractDao<DownloadRecord, Long> {

    public static final String TABLENAME = "DOWNLOAD_RECORD";

    /**
     * Properties of entity DownloadRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * BaseMapper filters on Category and MType and orders by Id through these constants.
         * Renaming a column here also changes the SQL those queries produce.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImageUrl = new Property(1, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Contents = new Property(3, String.class, "contents", false, "CONTENTS");
        public final static Property Category = new Property(4, String.class, "category", false, "CATEGORY");
        public final static Property MType = new Property(5, String.class, "mType", false, "M_TYPE");
    }

    public DownloadRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked. OpenHelper.onCreate passes false because the
        // database is new.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There are no NOT NULL constraints apart from the key, so a record with every field null
        // can still be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_URL\" TEXT ," + // 1: imageUrl
                "\"TITLE\" TEXT ," + // 2: title
                "\"CONTENTS\" TEXT ," + // 3: contents
                "\"CATEGORY\" TEXT ," + // 4: category
                "\"M_TYPE\" TEXT );"); // 5: mType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement does not fail when the table is absent, as
        // DevOpenHelper.onUpgrade relies on.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadRecord entity) {
        // Clearing first matters because a null field skips its bind. Otherwise the previous
        // record's value at that index would be stored in place of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, one above each ordinal. imageUrl, ordinal 1, binds at 2,
            // and mType, ordinal 5, at 6.
            stmt.bindLong(1, id);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String contents = entity.getContents();
        if (contents != null) {
            stmt.bindString(4, contents);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(5, category);
        }

        String mType = entity.getMType();
        if (mType != null) {
            // mType is the last column. A record with mType null is never matched by
            // BaseMapper.findByType.
            stmt.bindString(6, mType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadRecord entity) {
        // Same bindings for the platform statement type. The two overloads must stay identical, or
        // the two write paths store different data.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String contents = entity.getContents();
        if (contents != null) {
            stmt.bindString(4, contents);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(5, category);
        }

        String mType = entity.getMType();
        if (mType != null) {
            stmt.bindString(6, mType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Gives null for a NULL key column instead of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadRecord readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. With offset 0, category comes from
        // column 4, and with offset 2 it comes from column 6.
        DownloadRecord entity = new DownloadRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imageUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // contents
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // category
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // mType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadRecord entity, int offset) {
        // Overwrites every field of an existing instance, including setting fields to null when
        // their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContents(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(DownloadRecord entity, long rowId) {
        // The table is AUTOINCREMENT, so SQLite never reuses a row id. The id stored here
        // therefore grows with each insert, which is why BaseMapper's descending id order lists
        // the newest record first.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadRecord entity) {
        // Returns null for a null record instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadRecord entity) {
        // Dereferences the record directly, so passing null throws here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the session to update records in this table in place.
        return true;
    }

}
