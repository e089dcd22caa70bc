/*
 * Stores and reads search-history entries (a nullable Long key plus text) in a Room database.
 * Three statement adapters are built once in the constructor: insert-or-replace, delete by key,
 * and update by key. The mutating methods each run their adapter inside one transaction, so a
 * failure rolls the whole call back. The query methods run a caller-supplied query and turn rows
 * into entities through one shared cursor converter. Every method first checks that no suspending
 * transaction is active on the calling thread.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryDao_Impl extends SearchHistoryDao {
  /**
   * Shared by all adapters and queries; the adapters are bound to this same database, so their
   * statements join the transactions opened here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchContentHistoryEntiy> __insertionAdapterOfSearchContentHistoryEntiy;

  private final EntityDeletionOrUpdateAdapter<SearchContentHistoryEntiy> __deletionAdapterOfSearchContentHistoryEntiy;

  private final EntityDeletionOrUpdateAdapter<SearchContentHistoryEntiy> __updateAdapterOfSearchContentHistoryEntiy;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Null fields are bound as SQL NULL rather than skipped, so positions 1 and 2 always line up
    // with the two placeholders.
    this.__insertionAdapterOfSearchContentHistoryEntiy = new EntityInsertionAdapter<SearchContentHistoryEntiy>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an entity whose search_id matches an existing row overwrites that row
        // instead of failing; with id 7 already stored, inserting id 7 replaces its content.
        return "INSERT OR REPLACE INTO `SearchContentHistoryEntiy` (`search_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchContentHistoryEntiy value) {
        if (value.getSearch_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSearch_id());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
      }
    };
    this.__deletionAdapterOfSearchContentHistoryEntiy = new EntityDeletionOrUpdateAdapter<SearchContentHistoryEntiy>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SearchContentHistoryEntiy` WHERE `search_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchContentHistoryEntiy value) {
        // A null id binds NULL, and since `search_id = NULL` is never true in SQL, deleting such
        // an entity removes no rows.
        if (value.getSearch_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSearch_id());
        }
      }
    };
    this.__updateAdapterOfSearchContentHistoryEntiy = new EntityDeletionOrUpdateAdapter<SearchContentHistoryEntiy>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice, once as the new value and once in the WHERE clause, so an update
        // can rewrite content but never move a row to another key.
        return "UPDATE OR ABORT `SearchContentHistoryEntiy` SET `search_id` = ?,`content` = ? WHERE `search_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchContentHistoryEntiy value) {
        if (value.getSearch_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSearch_id());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        if (value.getSearch_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSearch_id());
        }
      }
    };
  }

  /**
   * Looks columns up by name, so the query may select columns in any order; a missing column
   * yields null for that field instead of throwing.
   */
  private SearchContentHistoryEntiy __entityCursorConverter_comDalvanoNestTreeCommonEntiySlipcaseAddNoteSearchContentHistoryEntiy(
      Cursor cursor) {
    final int _cursorIndexOfSearchId = cursor.getColumnIndex("search_id");
    final int _cursorIndexOfContent = cursor.getColumnIndex("content");
    final SearchContentHistoryEntiy _entity;
    final Long _tmpSearch_id;
    if (_cursorIndexOfSearchId != -1) {
      // The explicit isNull check is needed because getLong would turn a stored NULL into 0, which
      // would look like a real key.
      if (cursor.isNull(_cursorIndexOfSearchId)) {
        _tmpSearch_id = null;
      } else {
        _tmpSearch_id = cursor.getLong(_cursorIndexOfSearchId);
      }
    } else {
      _tmpSearch_id = null;
    }
    final String _tmpContent;
    if (_cursorIndexOfContent != -1) {
      _tmpContent = cursor.getString(_cursorIndexOfContent);
    } else {
      _tmpContent = null;
    }
    _entity = new SearchContentHistoryEntiy(_tmpSearch_id,_tmpContent);
    return _entity;
  }

  @Override
  public int queryCount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even if reading the column throws.
      _cursor.close();
    }
  }

  @Override
  public int queryIntValue(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<SearchContentHistoryEntiy> queryAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<SearchContentHistoryEntiy> _result = new ArrayList<SearchContentHistoryEntiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchContentHistoryEntiy _item;
        _item = __entityCursorConverter_comDalvanoNestTreeCommonEntiySlipcaseAddNoteSearchContentHistoryEntiy(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<SearchContentHistoryEntiy> queryRows(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<SearchContentHistoryEntiy> _result = new ArrayList<SearchContentHistoryEntiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchContentHistoryEntiy _item;
        _item = __entityCursorConverter_comDalvanoNestTreeCommonEntiySlipcaseAddNoteSearchContentHistoryEntiy(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<SearchContentHistoryEntiy> queryEntries(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<SearchContentHistoryEntiy> _result = new ArrayList<SearchContentHistoryEntiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchContentHistoryEntiy _item;
        _item = __entityCursorConverter_comDalvanoNestTreeCommonEntiySlipcaseAddNoteSearchContentHistoryEntiy(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends SearchContentHistoryEntiy> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> __result = __insertionAdapterOfSearchContentHistoryEntiy.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchContentHistoryEntiy entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchContentHistoryEntiy.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SearchContentHistoryEntiy queryFirst(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final SearchContentHistoryEntiy _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comDalvanoNestTreeCommonEntiySlipcaseAddNoteSearchContentHistoryEntiy(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long insertEntry(final SearchContentHistoryEntiy entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSearchContentHistoryEntiy.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final SearchContentHistoryEntiy... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfSearchContentHistoryEntiy.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final SearchContentHistoryEntiy... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfSearchContentHistoryEntiy.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
