// Stand-in for LitePal org.litepal (not served): maps an entity class to an SQLite table named after
// the class, one column per stored field plus the "id" key (internal helper of the stand-in).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Maps entity classes to tables by reflection. Unlike LitePal, which creates tables from its
 * configured mapping when the database opens, this stub creates a class's table on that class's
 * first save and afterwards only adds columns.
 */
public final class TableMapper {

    private static final Set<Class<?>> READY = new HashSet<>();

    private TableMapper() {}

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** Stored fields: non-static, non-transient fields of supported types below LitePalSupport. */
    public static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Fields named id, in any letter case, are skipped. LitePal also writes the row id
                // into an entity's own id field, but this stub keeps the row id only in baseObjId.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || sqlType(field.getType()) == null
                        || field.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    /** Creates the table, or adds the columns of fields that are new since it was created. */
    public static synchronized void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        if (READY.contains(modelClass)) {
            return;
        }
        String table = tableName(modelClass);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
            }
        }
        for (Field field : fields(modelClass)) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
            }
        }
        READY.add(modelClass);
    }

    public static ContentValues toValues(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields(model.getClass())) {
            Object v = field.get(model);
            String name = field.getName();
            if (v == null) values.putNull(name);
            else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
            else if (v instanceof Date) values.put(name, ((Date) v).getTime());
            else if (v instanceof Character) values.put(name, v.toString());
            else if (v instanceof byte[]) values.put(name, (byte[]) v);
            else if (v instanceof Double || v instanceof Float) values.put(name, ((Number) v).doubleValue());
            else if (v instanceof Number) values.put(name, ((Number) v).longValue());
            else values.put(name, v.toString());
        }
        return values;
    }

    public static <T> T fromCursor(Cursor cursor, Class<T> modelClass) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T model = constructor.newInstance();
        for (Field field : fields(modelClass)) {
            int i = cursor.getColumnIndex(field.getName());
            if (i < 0 || cursor.isNull(i)) continue;
            Class<?> t = field.getType();
            if (t == String.class) field.set(model, cursor.getString(i));
            else if (t == int.class || t == Integer.class) field.set(model, cursor.getInt(i));
            else if (t == long.class || t == Long.class) field.set(model, cursor.getLong(i));
            else if (t == short.class || t == Short.class) field.set(model, cursor.getShort(i));
            else if (t == byte.class || t == Byte.class) field.set(model, (byte) cursor.getInt(i));
            else if (t == boolean.class || t == Boolean.class) field.set(model, cursor.getInt(i) != 0);
            else if (t == float.class || t == Float.class) field.set(model, cursor.getFloat(i));
            else if (t == double.class || t == Double.class) field.set(model, cursor.getDouble(i));
            else if (t == char.class || t == Character.class) {
                String s = cursor.getString(i);
                if (!s.isEmpty()) field.set(model, s.charAt(0));
            } else if (t == Date.class) field.set(model, new Date(cursor.getLong(i)));
            else if (t == byte[].class) field.set(model, cursor.getBlob(i));
        }
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        }
        return model;
    }

    static void assignId(LitePalSupport model, long id) {
        model.baseObjId = id;
    }
}
