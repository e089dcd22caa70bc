// Stand-in for LitePal org.litepal (not served): entity rows in the SQLite database "litepal.db",
// one table per entity class (see crud.TableMapper).
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.TableMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LitePal {

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    private LitePal() {}

    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal is not initialized: call LitePal.initialize(context) first");
        }
        if (sHelper == null) {
            // The file name and version are fixed here, and onCreate and onUpgrade do nothing.
            // LitePal reads both from litepal.xml and builds its tables from the mapping list
            // there, while here each table is made or widened on first use by
            // TableMapper.ensureTable.
            sHelper = new SQLiteOpenHelper(sContext, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        SQLiteDatabase db = getDatabase();
        TableMapper.ensureTable(db, modelClass);
        String where = null;
        if (ids != null && ids.length > 0) {
            StringBuilder in = new StringBuilder();
            for (long id : ids) {
                in.append(in.length() == 0 ? "" : ",").append(id);
            }
            where = "id IN (" + in + ")";
        }
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(TableMapper.tableName(modelClass), null, where, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(TableMapper.fromCursor(cursor, modelClass));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
        return list;
    }

    /** conditions[0] is the where clause with ? placeholders, the rest its arguments; none deletes all. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = getDatabase();
        TableMapper.ensureTable(db, modelClass);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1
                ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return db.delete(TableMapper.tableName(modelClass), where, args);
    }
}
