/*
 * Gives Room what it needs to open the book-info database: an open helper, an invalidation tracker
 * and the DAO. The open helper's callback creates, drops, opens and checks the one BookInfoEntiy
 * table at schema version 1. Room calls createOpenHelper and createInvalidationTracker while
 * building the database. The callback hooks run when SQLite creates, upgrades or opens the file,
 * and onOpen must run before the tracker can watch writes. The DAO is built on first request and
 * reused.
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

import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.BookInfoEntiyDao;
import com.dalvano.nest_tree.module_slipcase_add_note.db.dao.BookInfoEntiyDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBBookInfoEntiyFactory_Impl extends DBBookInfoEntiyFactory {
  // Volatile, so a DAO assigned inside the lock is seen fully built by threads that read it
  // outside the lock in bookInfoEntiyDao.
  private volatile BookInfoEntiyDao _bookInfoEntiyDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries the schema version. RoomOpenHelper compares it, and the identity hash
    // stored in room_master_table, with the file to choose between creating, migrating and
    // validating. The two hash strings passed last are the current and legacy identity hashes it
    // accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only bookinfoentiy_id, book_id and isSelected are NOT NULL; every other column accepts
        // null, and bookinfoentiy_id alone forms the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookInfoEntiy` (`bookinfoentiy_id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `author_name` TEXT, `publish_year` TEXT, `book_pic` TEXT, `book_name` TEXT, `press` TEXT, `id` INTEGER, `total` INTEGER, `isSelected` INTEGER NOT NULL, `image` TEXT, `recommend` TEXT, `intro` TEXT, `price` TEXT, `discount_price` TEXT, `recovery_price` TEXT, `recovery_currency` TEXT, `publisher` TEXT, `book_currency` TEXT, `much_discount` TEXT, `pubdate` TEXT, PRIMARY KEY(`bookinfoentiy_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema's identity hash so a later open can tell whether the file matches
        // this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df153b8c96f6af857372348a8af6d8ec')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the only table, then tells each registered callback that data was destroyed; Room
        // recreates the table through createAllTables afterwards.
        db.execSQL("DROP TABLE IF EXISTS `BookInfoEntiy`");
        // The callback list is read into a local once, so the null check and the loop see the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file is first created, after createAllTables, and forwards the event
        // to each registered callback.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection on the base class first, so the tracker setup on the next
        // line and the callbacks can use it.
        mDatabase = db;
        // Starts the invalidation tracker on this connection; queries observing BookInfoEntiy are
        // refreshed after writes to it.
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
        // Drops Room's FTS sync triggers before migrations run; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of the table, 21 columns, and later compares it with what
        // SQLite reports. Any difference in name, type, nullability or key position fails the
        // open.
        final HashMap<String, TableInfo.Column> _columnsBookInfoEntiy = new HashMap<String, TableInfo.Column>(21);
        // The arguments are name, type, not-null, primary-key position, default and origin:
        // bookinfoentiy_id is not-null with position 1, and every other column has 0, meaning it
        // is not part of the key.
        _columnsBookInfoEntiy.put("bookinfoentiy_id", new TableInfo.Column("bookinfoentiy_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("publish_year", new TableInfo.Column("publish_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("book_pic", new TableInfo.Column("book_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("press", new TableInfo.Column("press", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("total", new TableInfo.Column("total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("recommend", new TableInfo.Column("recommend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("discount_price", new TableInfo.Column("discount_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("recovery_price", new TableInfo.Column("recovery_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("recovery_currency", new TableInfo.Column("recovery_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("publisher", new TableInfo.Column("publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("book_currency", new TableInfo.Column("book_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("much_discount", new TableInfo.Column("much_discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookInfoEntiy.put("pubdate", new TableInfo.Column("pubdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets are part of the comparison, so a table that has foreign
        // keys fails it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookInfoEntiy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookInfoEntiy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookInfoEntiy = new TableInfo("BookInfoEntiy", _columnsBookInfoEntiy, _foreignKeysBookInfoEntiy, _indicesBookInfoEntiy);
        final TableInfo _existingBookInfoEntiy = TableInfo.read(db, "BookInfoEntiy");
        if (!_infoBookInfoEntiy.equals(_existingBookInfoEntiy)) {
          // The message names the table and its entity class, then prints both shapes; Room puts
          // it into the exception it throws when validation fails.
          return new RoomOpenHelper.ValidationResult(false, "BookInfoEntiy(com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy).\n"
                  + " Expected:\n" + _infoBookInfoEntiy + "\n"
                  + " Found:\n" + _existingBookInfoEntiy);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "df153b8c96f6af857372348a8af6d8ec", "4484c411e531406da97cd2d4cdf99efc");
    // Wraps the callback in a helper for the configured file name, built by the helper factory the
    // database builder holds; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker watches only BookInfoEntiy, by that table name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BookInfoEntiy");
  }

  @Override
  public void clearAllTables() {
    // Unless main-thread queries were allowed on the builder, this throws on the main thread,
    // because the delete, checkpoint and VACUUM block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in Room's own transaction, so the tracker learns of the change when the
      // transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BookInfoEntiy`");
      super.setTransactionSuccessful();
    } finally {
      // The cleanup sits in finally, so it runs even when the delete throws.
      super.endTransaction();
      // The full checkpoint moves write-ahead-log pages into the main file, so the VACUUM that
      // follows can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller has wrapped this call
      // in an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room 2.6.1 calls BookInfoEntiyDao_Impl.getRequiredConverters() here; the DAO uses no type
    // converters, so the list is empty.
    _typeConvertersMap.put(BookInfoEntiyDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so Room gets an empty spec set here and an empty migration
    // list below.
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
  public BookInfoEntiyDao bookInfoEntiyDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the second
    // check inside the lock stops two threads from building two DAOs.
    if (_bookInfoEntiyDao != null) {
      return _bookInfoEntiyDao;
    } else {
      synchronized(this) {
        if(_bookInfoEntiyDao == null) {
          _bookInfoEntiyDao = new BookInfoEntiyDao_Impl(this);
        }
        return _bookInfoEntiyDao;
      }
    }
  }
}
