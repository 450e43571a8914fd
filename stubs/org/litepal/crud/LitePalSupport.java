// Stand-in for LitePal: a small working replacement written for this project from its callers; not the library's code.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

/**
 * Base of every stored model. Each instance is one row of the table named after its class; the
 * row id is the base object id, 0 until the row is stored.
 */
public class LitePalSupport {

    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Inserts a new row, or rewrites the stored row when this object already has one.
     */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        TableMapper mapper = TableMapper.of(db, getClass());
        ContentValues values = mapper.toValues(this);
        if (baseObjId > 0) {
            return db.update(mapper.table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0
                    || insert(db, mapper, values);
        }
        return insert(db, mapper, values);
    }

    private boolean insert(SQLiteDatabase db, TableMapper mapper, ContentValues values) {
        long id = db.insert(mapper.table, null, values);
        if (id == -1) {
            return false;
        }
        mapper.assignId(this, id);
        return true;
    }

    /**
     * Writes every column of this object into the row with the given id; returns the rows changed.
     */
    public int update(long id) {
        SQLiteDatabase db = LitePal.getDatabase();
        TableMapper mapper = TableMapper.of(db, getClass());
        return db.update(mapper.table, mapper.toValues(this), "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Removes this object's row; returns the rows removed (0 when it was never stored).
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        TableMapper mapper = TableMapper.of(db, getClass());
        int rows = db.delete(mapper.table, "id = ?", new String[]{String.valueOf(baseObjId)});
        mapper.assignId(this, 0);
        return rows;
    }
}
