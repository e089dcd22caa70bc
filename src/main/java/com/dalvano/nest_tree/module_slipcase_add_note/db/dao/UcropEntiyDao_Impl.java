/*
 * Stores and reads image-crop records holding an int key and input and output URI strings in a
 * Room database. The constructor builds three statement adapters: insert-or-replace, delete by key
 * and update by key. Insert, delete and update calls each wrap one adapter call in a transaction
 * that commits only if the adapter returns. Query methods run a caller-supplied query and map rows
 * to entities through a single converter that fills a fresh object through its setters.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.UcropEntiy;

import java.util.ArrayList;
import java.util.List;

public final class UcropEntiyDao_Impl extends UcropEntiyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UcropEntiy> __insertionAdapterOfUcropEntiy;

  private final EntityDeletionOrUpdateAdapter<UcropEntiy> __deletionAdapterOfUcropEntiy;

  private final EntityDeletionOrUpdateAdapter<UcropEntiy> __updateAdapterOfUcropEntiy;

  public UcropEntiyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUcropEntiy = new EntityInsertionAdapter<UcropEntiy>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so 0 acts as "no id yet" on insert: an entity
        // with id 0 is written with a NULL key, while one with id 12 is written as 12 and replaces
        // any row already keyed 12.
        return "INSERT OR REPLACE INTO `UcropEntiy` (`ucrop_id`,`inputUri`,`outputUri`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UcropEntiy value) {
        // The id is a primitive, so it is bound directly with no null branch; the URI strings may
        // be null and are bound as SQL NULL.
        stmt.bindLong(1, value.getUcrop_id());
        if (value.getInputUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInputUri());
        }
        if (value.getOutputUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOutputUri());
        }
      }
    };
    this.__deletionAdapterOfUcropEntiy = new EntityDeletionOrUpdateAdapter<UcropEntiy>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UcropEntiy` WHERE `ucrop_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UcropEntiy value) {
        // Delete has no nullif, so an entity still holding 0 only matches a row whose key is
        // literally 0.
        stmt.bindLong(1, value.getUcrop_id());
      }
    };
    this.__updateAdapterOfUcropEntiy = new EntityDeletionOrUpdateAdapter<UcropEntiy>(__db) {
      @Override
      public String createQuery() {
        // The same key fills both the SET and WHERE positions (1 and 4), so the update keeps the
        // row's key and only rewrites the two URIs.
        return "UPDATE OR ABORT `UcropEntiy` SET `ucrop_id` = ?,`inputUri` = ?,`outputUri` = ? WHERE `ucrop_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UcropEntiy value) {
        stmt.bindLong(1, value.getUcrop_id());
        if (value.getInputUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInputUri());
        }
        if (value.getOutputUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOutputUri());
        }
        stmt.bindLong(4, value.getUcrop_id());
      }
    };
  }

  /**
   * Unlike an all-args construction, fields are set one by one, so any column absent from the
   * query leaves that field at whatever the no-argument constructor gave it.
   */
  private UcropEntiy __entityCursorConverter_comDalvanoNestTreeCommonEntiySlipcaseAddNoteUcropEntiy(
      Cursor cursor) {
    final int _cursorIndexOfUcropId = cursor.getColumnIndex("ucrop_id");
    final int _cursorIndexOfInputUri = cursor.getColumnIndex("inputUri");
    final int _cursorIndexOfOutputUri = cursor.getColumnIndex("outputUri");
    final UcropEntiy _entity = new UcropEntiy();
    if (_cursorIndexOfUcropId != -1) {
      final int _tmpUcrop_id;
      // Read with getInt and no null check, so a NULL key in the result cannot be told apart from
      // a stored value by this code.
      _tmpUcrop_id = cursor.getInt(_cursorIndexOfUcropId);
      _entity.setUcrop_id(_tmpUcrop_id);
    }
    if (_cursorIndexOfInputUri != -1) {
      final String _tmpInputUri;
      _tmpInputUri = cursor.getString(_cursorIndexOfInputUri);
      _entity.setInputUri(_tmpInputUri);
    }
    if (_cursorIndexOfOutputUri != -1) {
      final String _tmpOutputUri;
      _tmpOutputUri = cursor.getString(_cursorIndexOfOutputUri);
      _entity.setOutputUri(_tmpOutputUri);
    }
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
  public List<UcropEntiy> queryAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<UcropEntiy> _result = new ArrayList<UcropEntiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UcropEntiy _item;
        _item = __entityCursorConverter_comDalvanoNestTreeCommonEntiySlipcaseAddNoteUcropEntiy(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<UcropEntiy> queryRows(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<UcropEntiy> _result = new ArrayList<UcropEntiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UcropEntiy _item;
        _item = __entityCursorConverter_comDalvanoNestTreeCommonEntiySlipcaseAddNoteUcropEntiy(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<UcropEntiy> queryEntries(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<UcropEntiy> _result = new ArrayList<UcropEntiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UcropEntiy _item;
        _item = __entityCursorConverter_comDalvanoNestTreeCommonEntiySlipcaseAddNoteUcropEntiy(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends UcropEntiy> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> __result = __insertionAdapterOfUcropEntiy.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UcropEntiy entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUcropEntiy.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UcropEntiy queryFirst(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final UcropEntiy _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comDalvanoNestTreeCommonEntiySlipcaseAddNoteUcropEntiy(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long insertEntry(final UcropEntiy entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUcropEntiy.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final UcropEntiy... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfUcropEntiy.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final UcropEntiy... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfUcropEntiy.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
