/*
 * Defines a database with one UcropEntiy table: an autoincrement ucrop_id key plus nullable
 * inputUri and outputUri text columns. createOpenHelper passes a version 1 RoomOpenHelper delegate
 * to the configured SQLite helper factory. Room then calls that delegate to create, drop, migrate,
 * validate and open the schema, and onOpen stores the database in mDatabase before starting
 * invalidation tracking. createInvalidationTracker watches the same table, clearAllTables empties
 * it, and ucropEntiyDao lazily builds one shared DAO.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.UcropEntiyDao;
import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.UcropEntiyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBUcropEntiyFactory_Impl extends DBUcropEntiyFactory {
  // Volatile so that the unlocked read in ucropEntiyDao sees a DAO that another thread has fully
  // built.
  private volatile UcropEntiyDao cachedDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The two strings after the delegate are the identity hash and
    // the legacy hash, which RoomOpenHelper compares with room_master_table when it opens an
    // existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Invalidation tracking starts before any registered callback sees the opened database.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _openCallbacks = mCallbacks;
        if (_openCallbacks != null) {
          for (RoomDatabase.Callback _callback : _openCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UcropEntiy` (`ucrop_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputUri` TEXT, `outputUri` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 stores the identity hash. It equals the first hash given to RoomOpenHelper, so
        // a later open recognises this schema as current.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16f0b5a4348374af814a3de03b354768')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UcropEntiy`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Tells callbacks that the data was dropped rather than migrated.
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUcropEntiy = new HashMap<String, TableInfo.Column>(3);
        // Arguments are name, declared type, not-null flag, primary-key position (1 for the sole
        // key column, 0 for the others) and no default value.
        _columnsUcropEntiy.put("ucrop_id", new TableInfo.Column("ucrop_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUcropEntiy.put("inputUri", new TableInfo.Column("inputUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUcropEntiy.put("outputUri", new TableInfo.Column("outputUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUcropEntiy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUcropEntiy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUcropEntiy = new TableInfo("UcropEntiy", _columnsUcropEntiy, _foreignKeysUcropEntiy, _indicesUcropEntiy);
        final TableInfo _existingUcropEntiy = TableInfo.read(_db, "UcropEntiy");
        // Any difference in columns, foreign keys or indices between the expected table and the
        // one read from disk fails validation, and the message carries both descriptions.
        if (!_infoUcropEntiy.equals(_existingUcropEntiy)) {
          return new RoomOpenHelper.ValidationResult(false, "UcropEntiy(com.dalvano.nest_tree.common.entiy.slipcase.add_note.UcropEntiy).\n"
                  + " Expected:\n" + _infoUcropEntiy + "\n"
                  + " Found:\n" + _existingUcropEntiy);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "16f0b5a4348374af814a3de03b354768", "a77ae5e95be030cdb2b8c01b33dec5d0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables, so only writes to UcropEntiy notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UcropEntiy");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UcropEntiy`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even when the DELETE throws. A full checkpoint writes the WAL back into the main
      // file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside an open transaction, so it is skipped if an outer transaction is
      // still active after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UcropEntiyDao ucropEntiyDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check stops two threads that both saw null from building two DAOs.
    if (cachedDao != null) {
      return cachedDao;
    } else {
      synchronized(this) {
        if(cachedDao == null) {
          cachedDao = new UcropEntiyDao_Impl(this);
        }
        return cachedDao;
      }
    }
  }
}
