// Stand-in for LitePal org.litepal (not served): base class of entities; save() inserts the row,
// or updates it once it has an id.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {

    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            TableMapper.ensureTable(db, getClass());
            ContentValues values = TableMapper.toValues(this);
            String table = TableMapper.tableName(getClass());
            if (isSaved()) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            long id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            TableMapper.assignId(this, id);
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
