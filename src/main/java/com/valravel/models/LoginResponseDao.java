/*
 * Maps LoginResponse objects to rows of the LOGIN_RESPONSE SQLite table for greenDAO. createTable
 * and dropTable define the schema. bindValues writes an entity's fields into a statement, and
 * readEntity reads a cursor row back, both in the column order set by Properties. The _id column
 * is the row key: readKey, getKey and hasKey read it, and updateKeyAfterInsert stores a newly
 * generated row id in the entity.
 */
package com.valravel.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_RESPONSE".
 */
public class LoginResponseDao extends AbstractDao<LoginResponse, Long> {

    public static final String TABLENAME = "LOGIN_RESPONSE";

    /**
     * Columns of LoginResponse, in table order; read by DaoConfig.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 must match the column order in createTable and the cursor offsets in
         * readEntity. Statement bind indexes are these ordinals plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Status = new Property(1, boolean.class, "status", false, "STATUS");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property AuthId = new Property(3, String.class, "authId", false, "AUTH_ID");
        public final static Property AuthToken = new Property(4, String.class, "authToken", false, "AUTH_TOKEN");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Name_ar = new Property(6, String.class, "name_ar", false, "NAME_AR");
        public final static Property Name_kur = new Property(7, String.class, "name_kur", false, "NAME_KUR");
        public final static Property City = new Property(8, String.class, "city", false, "CITY");
    }

    public LoginResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "LOGIN_RESPONSE"
        // (...), so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id SQLite's rowid alias, so an insert with no id bound gets a
        // generated one.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_RESPONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STATUS\" INTEGER NOT NULL ," + // 1: status
                "\"MESSAGE\" TEXT," + // 2: message
                "\"AUTH_ID\" TEXT," + // 3: authId
                "\"AUTH_TOKEN\" TEXT," + // 4: authToken
                "\"NAME\" TEXT," + // 5: name
                "\"NAME_AR\" TEXT," + // 6: name_ar
                "\"NAME_KUR\" TEXT," + // 7: name_kur
                "\"CITY\" TEXT);"); // 8: city
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginResponse entity) {
        // Clears earlier bindings first because the statement is reused; any null field is then
        // left unbound, which SQLite treats as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind index 1 is the first placeholder, and each later column binds at its ordinal
            // plus one; city, ordinal 8, binds at 9.
            stmt.bindLong(1, id);
        }
        // STATUS is NOT NULL, so the boolean is always bound, as 1 for true and 0 for false.
        stmt.bindLong(2, entity.getStatus() ? 1L : 0L);

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }

        String authId = entity.getAuthId();
        if (authId != null) {
            stmt.bindString(4, authId);
        }

        String authToken = entity.getAuthToken();
        if (authToken != null) {
            stmt.bindString(5, authToken);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String name_ar = entity.getName_ar();
        if (name_ar != null) {
            stmt.bindString(7, name_ar);
        }

        String name_kur = entity.getName_kur();
        if (name_kur != null) {
            stmt.bindString(8, name_kur);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginResponse entity) {
        // Wraps the raw Android statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every column read so the entity can start at any column of the cursor; the
        // key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LoginResponse readEntity(Cursor cursor, int offset) {
        LoginResponse entity = new LoginResponse();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginResponse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Reads STATUS as a short, and any nonzero value counts as true, matching the 1 or 0
        // written by bindValues.
        entity.setStatus(cursor.getShort(offset + 1) != 0);
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName_ar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName_kur(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(LoginResponse entity, long rowId) {
        // Puts the generated rowid on the entity so a later update or delete of the same object
        // finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LoginResponse entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginResponse entity) {
        // The entity must not be null here, because getId is called on it directly, unlike in
        // getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
