/*
 * Gives Room the open helper, invalidation tracker and DAO for the search-history database. Its
 * one table, at schema version 1, holds an auto-numbered id and a nullable content text. Room
 * builds the helper and tracker when the database is built. The callback hooks then create, drop,
 * open or check the table as SQLite finds the file, with onOpen starting the tracker. The DAO is
 * created lazily and reused.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.SearchHistoryDao;
import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.SearchHistoryDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBSearchContentHistoryFactory_Impl extends DBSearchContentHistoryFactory {
  // Volatile, so the DAO assigned under the lock is fully visible to threads that take the
  // unlocked path in searchHistoryDao.
  private volatile SearchHistoryDao _searchHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 and the two identity hashes passed at the end let RoomOpenHelper decide whether
    // the file must be created, migrated or only validated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT means SQLite never reuses an id: delete row 5 of ids 1 to 5 and the next
        // insert still gets 6. Both columns accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchContentHistoryEntiy` (`search_id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is what later opens compare against to detect a schema change made
        // without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97d743c947dd8dcaa777ca82088e2ab9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the table and reports a destructive migration to each registered callback;
        // createAllTables then rebuilds it.
        db.execSQL("DROP TABLE IF EXISTS `SearchContentHistoryEntiy`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is kept on the base class before the tracker is initialised on it.
        mDatabase = db;
        // Starts the invalidation tracker, so queries observing SearchContentHistoryEntiy refresh
        // after inserts or deletes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before migrating; no FTS table is declared here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected shape: two columns, no foreign keys, no indices, compared as a whole with the
        // live table.
        final HashMap<String, TableInfo.Column> _columnsSearchContentHistoryEntiy = new HashMap<String, TableInfo.Column>(2);
        // search_id has not-null false to match the declaration, which omits NOT NULL, and key
        // position 1.
        _columnsSearchContentHistoryEntiy.put("search_id", new TableInfo.Column("search_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchContentHistoryEntiy.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchContentHistoryEntiy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchContentHistoryEntiy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchContentHistoryEntiy = new TableInfo("SearchContentHistoryEntiy", _columnsSearchContentHistoryEntiy, _foreignKeysSearchContentHistoryEntiy, _indicesSearchContentHistoryEntiy);
        // A missing table reads back with no columns, so it fails the comparison instead of
        // passing.
        final TableInfo _existingSearchContentHistoryEntiy = TableInfo.read(db, "SearchContentHistoryEntiy");
        if (!_infoSearchContentHistoryEntiy.equals(_existingSearchContentHistoryEntiy)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchContentHistoryEntiy(com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy).\n"
                  + " Expected:\n" + _infoSearchContentHistoryEntiy + "\n"
                  + " Found:\n" + _existingSearchContentHistoryEntiy);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "97d743c947dd8dcaa777ca82088e2ab9", "90af3263918ed536b034d2f3bc88e7e9");
    // The helper uses the configured name and factory, with the callback above doing the schema
    // work.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so the tracker follows only this one table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchContentHistoryEntiy");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since clearing
    // blocks on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SearchContentHistoryEntiy`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even on failure; the checkpoint flushes the write-ahead
      // log so the VACUUM can reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // VACUUM cannot run inside an open transaction, so it is skipped when an outer one is
        // active.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room 2.6.1 calls SearchHistoryDao_Impl.getRequiredConverters() here; the DAO uses no type
    // converters, so the list is empty.
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // The first call builds the DAO under the lock, and the check repeated inside the lock keeps
    // it to a single instance.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }
}
