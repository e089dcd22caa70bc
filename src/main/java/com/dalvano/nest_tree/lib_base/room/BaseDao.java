/*
 * Gives every Room DAO shared insert, update, delete and raw-query methods, along with ready-made
 * whole-table queries. Room generates the bodies of the abstract methods. The concrete helpers
 * build a SimpleSQLiteQuery and pass it to the matching @RawQuery method. Each helper needs the
 * table name, which getTableName finds by reflection on the DAO's BaseDao<Entity> supertype.
 */
package com.dalvano.nest_tree.lib_base.room;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Common base of the Room DAOs: {@code abstract class XDao : BaseDao<Entity>()}. The abstract
 * methods are implemented by each DAO's generated {@code XDao_Impl}; the plain queries below build
 * their SQL from the entity's table, which is named after the entity class.
 */
public abstract class BaseDao<T> {

    /**
     * With REPLACE, a row with the same primary key is deleted and the new one inserted, so the
     * returned row id can change.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertEntry(T entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insertAll(T... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertList(List<? extends T> entities);

    @Delete
    public abstract void delete(T entity);

    @Update
    public abstract int updateAll(T... entities);

    @RawQuery
    public abstract T queryFirst(SupportSQLiteQuery query);

    @RawQuery
    public abstract List<T> queryAll(SupportSQLiteQuery query);

    @RawQuery
    public abstract List<T> queryRows(SupportSQLiteQuery query);

    @RawQuery
    public abstract List<T> queryEntries(SupportSQLiteQuery query);

    /**
     * The query must return a single integer column, such as COUNT(*).
     */
    @RawQuery
    public abstract int queryCount(SupportSQLiteQuery query);

    @RawQuery
    public abstract int queryIntValue(SupportSQLiteQuery query);

    /**
     * Inserts the entity, replacing a row with the same primary key; returns its row id.
     */
    public long insert(T entity) {
        return insertEntry(entity);
    }

    public List<T> queryAll() {
        // The table name is quoted with backticks, so names that clash with SQL keywords still
        // work.
        return queryAll(new SimpleSQLiteQuery("SELECT * FROM `" + getTableName() + "`"));
    }

    public int count() {
        return queryCount(new SimpleSQLiteQuery("SELECT COUNT(*) FROM `" + getTableName() + "`"));
    }

    /**
     * Rows whose column {@code field} equals {@code value}.
     */
    public int countWhere(String field, String value) {
        // The value is bound through the query's ? argument. The column name goes into the SQL
        // text between backticks.
        return queryCount(new SimpleSQLiteQuery(
                "SELECT COUNT(*) FROM `" + getTableName() + "` WHERE `" + field + "` = ?", new Object[]{value}));
    }

    /**
     * At most one row whose column {@code field} equals {@code value}; empty when none matches.
     */
    public List<T> queryByFieldWithLimit(String field, String value) {
        // LIMIT 1 keeps the result to at most one row, even when several rows match.
        return queryRows(new SimpleSQLiteQuery(
                "SELECT * FROM `" + getTableName() + "` WHERE `" + field + "` = ? LIMIT 1", new Object[]{value}));
    }

    /**
     * The entity's simple class name, which Room uses as the table name; taken from the
     * {@code BaseDao<Entity>} supertype of the DAO.
     */
    private String getTableName() {
        // For UserDao extending BaseDao<User>, the generated UserDao_Impl's generic superclass is
        // just UserDao, so the loop moves up a level. UserDao's generic superclass is
        // BaseDao<User>, which yields "User".
        Class<?> type = getClass();
        while (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == BaseDao.class) {
                // The type argument must be a concrete class; a type variable here would make this
                // cast throw.
                return ((Class<?>) ((ParameterizedType) superType).getActualTypeArguments()[0]).getSimpleName();
            }
            type = type.getSuperclass();
        }
        throw new IllegalStateException(getClass() + " does not extend BaseDao<Entity>");
    }
}
