/*
 * Persists `BookInfoEntiy` objects in the `BookInfoEntiy` table through Room. The constructor
 * builds three statement adapters (insert-or-replace, delete by key, update by key) bound to the
 * shared `RoomDatabase`. The write methods run those adapters inside a begin/success/end
 * transaction. The read methods execute a caller-supplied `SupportSQLiteQuery` and map each cursor
 * row through one private converter. Every method first asserts it is not inside a suspending
 * transaction, and every cursor is closed in a `finally` block.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy;

import java.util.ArrayList;
import java.util.List;

public final class BookInfoEntiyDao_Impl extends BookInfoEntiyDao {
  /**
   * Database shared by all adapters and queries; it owns the connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert path (`insertEntry`, `insertAll`, `insertList`) so all of them share
   * the same `INSERT OR REPLACE` statement and binding order.
   */
  private final EntityInsertionAdapter<BookInfoEntiy> __insertionAdapterOfBookInfoEntiy;

  /**
   * Deletes by `bookinfoentiy_id` only; no other field of the entity affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<BookInfoEntiy> __deletionAdapterOfBookInfoEntiy;

  /**
   * Rewrites every column of the row whose `bookinfoentiy_id` matches the entity's own value.
   */
  private final EntityDeletionOrUpdateAdapter<BookInfoEntiy> __updateAdapterOfBookInfoEntiy;

  public BookInfoEntiyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // `INSERT OR REPLACE` means a row that conflicts on a uniqueness constraint is removed and the
    // new values take its place, rather than failing.
    this.__insertionAdapterOfBookInfoEntiy = new EntityInsertionAdapter<BookInfoEntiy>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BookInfoEntiy` (`bookinfoentiy_id`,`book_id`,`author_name`,`publish_year`,`book_pic`,`book_name`,`press`,`id`,`total`,`isSelected`,`image`,`recommend`,`intro`,`price`,`discount_price`,`recovery_price`,`recovery_currency`,`publisher`,`book_currency`,`much_discount`,`pubdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookInfoEntiy value) {
        // Placeholders are 1-based and must follow the column order in `createQuery`, e.g. index 3
        // is `author_name`, index 21 is `pubdate`. Reordering either side silently stores values
        // in the wrong columns.
        stmt.bindLong(1, value.getBookinfoentiy_id());
        stmt.bindLong(2, value.getBook_id());
        if (value.getAuthor_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor_name());
        }
        if (value.getPublish_year() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPublish_year());
        }
        if (value.getBook_pic() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBook_pic());
        }
        if (value.getBook_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBook_name());
        }
        if (value.getPress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPress());
        }
        // `id` and `total` are nullable wrappers, so null becomes SQL NULL; otherwise the value is
        // unboxed and bound as an integer.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTotal());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImage());
        }
        if (value.getRecommend() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRecommend());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIntro());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPrice());
        }
        if (value.getDiscount_price() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiscount_price());
        }
        if (value.getRecovery_price() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRecovery_price());
        }
        if (value.getRecovery_currency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRecovery_currency());
        }
        if (value.getPublisher() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPublisher());
        }
        if (value.getBook_currency() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBook_currency());
        }
        if (value.getMuch_discount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMuch_discount());
        }
        if (value.getPubdate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPubdate());
        }
      }
    };
    this.__deletionAdapterOfBookInfoEntiy = new EntityDeletionOrUpdateAdapter<BookInfoEntiy>(__db) {
      @Override
      public String createQuery() {
        // Matches on `bookinfoentiy_id` alone; if no row has that value, nothing is deleted and no
        // error is raised.
        return "DELETE FROM `BookInfoEntiy` WHERE `bookinfoentiy_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookInfoEntiy value) {
        stmt.bindLong(1, value.getBookinfoentiy_id());
      }
    };
    this.__updateAdapterOfBookInfoEntiy = new EntityDeletionOrUpdateAdapter<BookInfoEntiy>(__db) {
      @Override
      public String createQuery() {
        // `OR ABORT` makes a constraint violation abort the current statement instead of replacing
        // rows. The `SET` list repeats `bookinfoentiy_id` alongside the other columns.
        return "UPDATE OR ABORT `BookInfoEntiy` SET `bookinfoentiy_id` = ?,`book_id` = ?,`author_name` = ?,`publish_year` = ?,`book_pic` = ?,`book_name` = ?,`press` = ?,`id` = ?,`total` = ?,`isSelected` = ?,`image` = ?,`recommend` = ?,`intro` = ?,`price` = ?,`discount_price` = ?,`recovery_price` = ?,`recovery_currency` = ?,`publisher` = ?,`book_currency` = ?,`much_discount` = ?,`pubdate` = ? WHERE `bookinfoentiy_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookInfoEntiy value) {
        // Indexes 1 to 21 mirror the insert binding exactly, so both statements write the same
        // columns from the same getters.
        stmt.bindLong(1, value.getBookinfoentiy_id());
        stmt.bindLong(2, value.getBook_id());
        if (value.getAuthor_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor_name());
        }
        if (value.getPublish_year() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPublish_year());
        }
        if (value.getBook_pic() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBook_pic());
        }
        if (value.getBook_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBook_name());
        }
        if (value.getPress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPress());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTotal());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImage());
        }
        if (value.getRecommend() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRecommend());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIntro());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPrice());
        }
        if (value.getDiscount_price() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiscount_price());
        }
        if (value.getRecovery_price() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRecovery_price());
        }
        if (value.getRecovery_currency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRecovery_currency());
        }
        if (value.getPublisher() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPublisher());
        }
        if (value.getBook_currency() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBook_currency());
        }
        if (value.getMuch_discount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMuch_discount());
        }
        if (value.getPubdate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPubdate());
        }
        // The 22nd placeholder is the `WHERE` key. The row matched is the one whose
        // `bookinfoentiy_id` equals the entity's current value.
        stmt.bindLong(22, value.getBookinfoentiy_id());
      }
    };
  }

  /**
   * Maps the cursor's current row to a new entity. Columns are looked up by name, so a query may
   * select any subset. A column missing from the result gives index -1, and that field keeps
   * whatever the no-arg constructor set.
   */
  private BookInfoEntiy __entityCursorConverter_ComDalvanoNestTreeCommonEntiySlipcaseAdd_noteBookInfoEntiy(
      final Cursor cursor) {
    final BookInfoEntiy entity = new BookInfoEntiy();
    final int _cursorIndexOfBookinfoentiyId = cursor.getColumnIndex("bookinfoentiy_id");
    final int _cursorIndexOfBookId = cursor.getColumnIndex("book_id");
    final int _cursorIndexOfAuthorName = cursor.getColumnIndex("author_name");
    final int _cursorIndexOfPublishYear = cursor.getColumnIndex("publish_year");
    final int _cursorIndexOfBookPic = cursor.getColumnIndex("book_pic");
    final int _cursorIndexOfBookName = cursor.getColumnIndex("book_name");
    final int _cursorIndexOfPress = cursor.getColumnIndex("press");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfTotal = cursor.getColumnIndex("total");
    final int _cursorIndexOfIsSelected = cursor.getColumnIndex("isSelected");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final int _cursorIndexOfRecommend = cursor.getColumnIndex("recommend");
    final int _cursorIndexOfIntro = cursor.getColumnIndex("intro");
    final int _cursorIndexOfPrice = cursor.getColumnIndex("price");
    final int _cursorIndexOfDiscountPrice = cursor.getColumnIndex("discount_price");
    final int _cursorIndexOfRecoveryPrice = cursor.getColumnIndex("recovery_price");
    final int _cursorIndexOfRecoveryCurrency = cursor.getColumnIndex("recovery_currency");
    final int _cursorIndexOfPublisher = cursor.getColumnIndex("publisher");
    final int _cursorIndexOfBookCurrency = cursor.getColumnIndex("book_currency");
    final int _cursorIndexOfMuchDiscount = cursor.getColumnIndex("much_discount");
    final int _cursorIndexOfPubdate = cursor.getColumnIndex("pubdate");
    // Each `!= -1` guard skips columns the query did not return instead of letting the cursor
    // throw on an invalid index.
    if (_cursorIndexOfBookinfoentiyId != -1) {
      final int _tmp;
      // Read as `int` and passed to `setBookinfoentiy_id`. A NULL in this column is not checked
      // for here.
      _tmp = cursor.getInt(_cursorIndexOfBookinfoentiyId);
      entity.setBookinfoentiy_id(_tmp);
    }
    if (_cursorIndexOfBookId != -1) {
      final long _tmp_1;
      _tmp_1 = cursor.getLong(_cursorIndexOfBookId);
      entity.setBook_id(_tmp_1);
    }
    if (_cursorIndexOfAuthorName != -1) {
      final String _tmp_2;
      // `getString` yields null for an SQL NULL, so nullable text columns round-trip without an
      // explicit `isNull` test.
      _tmp_2 = cursor.getString(_cursorIndexOfAuthorName);
      entity.setAuthor_name(_tmp_2);
    }
    if (_cursorIndexOfPublishYear != -1) {
      final String _tmp_3;
      _tmp_3 = cursor.getString(_cursorIndexOfPublishYear);
      entity.setPublish_year(_tmp_3);
    }
    if (_cursorIndexOfBookPic != -1) {
      final String _tmp_4;
      _tmp_4 = cursor.getString(_cursorIndexOfBookPic);
      entity.setBook_pic(_tmp_4);
    }
    if (_cursorIndexOfBookName != -1) {
      final String _tmp_5;
      _tmp_5 = cursor.getString(_cursorIndexOfBookName);
      entity.setBook_name(_tmp_5);
    }
    if (_cursorIndexOfPress != -1) {
      final String _tmp_6;
      _tmp_6 = cursor.getString(_cursorIndexOfPress);
      entity.setPress(_tmp_6);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmp_7;
      // For wrapper types, the explicit `isNull` check keeps NULL as null. Calling `getLong` on
      // NULL would otherwise produce 0 and lose the distinction.
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = cursor.getLong(_cursorIndexOfId);
      }
      entity.setId(_tmp_7);
    }
    if (_cursorIndexOfTotal != -1) {
      final Integer _tmp_8;
      if (cursor.isNull(_cursorIndexOfTotal)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getInt(_cursorIndexOfTotal);
      }
      entity.setTotal(_tmp_8);
    }
    if (_cursorIndexOfIsSelected != -1) {
      final boolean _tmp_9;
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfIsSelected);
      // Any non-zero stored value counts as true, e.g. 1 or 2 both give true, and 0 gives false.
      _tmp_9 = _tmp_10 != 0;
      entity.setSelected(_tmp_9);
    }
    if (_cursorIndexOfImage != -1) {
      final String _tmp_11;
      _tmp_11 = cursor.getString(_cursorIndexOfImage);
      entity.setImage(_tmp_11);
    }
    if (_cursorIndexOfRecommend != -1) {
      final String _tmp_12;
      _tmp_12 = cursor.getString(_cursorIndexOfRecommend);
      entity.setRecommend(_tmp_12);
    }
    if (_cursorIndexOfIntro != -1) {
      final String _tmp_13;
      _tmp_13 = cursor.getString(_cursorIndexOfIntro);
      entity.setIntro(_tmp_13);
    }
    if (_cursorIndexOfPrice != -1) {
      final String _tmp_14;
      _tmp_14 = cursor.getString(_cursorIndexOfPrice);
      entity.setPrice(_tmp_14);
    }
    if (_cursorIndexOfDiscountPrice != -1) {
      final String _tmp_15;
      _tmp_15 = cursor.getString(_cursorIndexOfDiscountPrice);
      entity.setDiscount_price(_tmp_15);
    }
    if (_cursorIndexOfRecoveryPrice != -1) {
      final String _tmp_16;
      _tmp_16 = cursor.getString(_cursorIndexOfRecoveryPrice);
      entity.setRecovery_price(_tmp_16);
    }
    if (_cursorIndexOfRecoveryCurrency != -1) {
      final String _tmp_17;
      _tmp_17 = cursor.getString(_cursorIndexOfRecoveryCurrency);
      entity.setRecovery_currency(_tmp_17);
    }
    if (_cursorIndexOfPublisher != -1) {
      final String _tmp_18;
      _tmp_18 = cursor.getString(_cursorIndexOfPublisher);
      entity.setPublisher(_tmp_18);
    }
    if (_cursorIndexOfBookCurrency != -1) {
      final String _tmp_19;
      _tmp_19 = cursor.getString(_cursorIndexOfBookCurrency);
      entity.setBook_currency(_tmp_19);
    }
    if (_cursorIndexOfMuchDiscount != -1) {
      final String _tmp_20;
      _tmp_20 = cursor.getString(_cursorIndexOfMuchDiscount);
      entity.setMuch_discount(_tmp_20);
    }
    if (_cursorIndexOfPubdate != -1) {
      final String _tmp_21;
      _tmp_21 = cursor.getString(_cursorIndexOfPubdate);
      entity.setPubdate(_tmp_21);
    }
    return entity;
  }

  /**
   * Returns column 0 of the first row, or 0 when the query yields no rows. For example, `SELECT
   * COUNT(*)` over 5 matching rows returns 5.
   */
  @Override
  public int queryCount(final SupportSQLiteQuery query) {
    // Room check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Executes the caller's query as-is, with no cursor copy and no cancellation signal.
    Cursor _cursor = DBUtil.query(__db, query, false, null);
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

  /**
   * Same logic as `queryCount`: the first column of the first row as `int`, falling back to 0 on
   * an empty result.
   */
  @Override
  public int queryIntValue(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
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

  /**
   * Builds one entity per row in cursor order; an empty result gives an empty list, not null.
   */
  @Override
  public List<BookInfoEntiy> queryAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the row count so adding each row does not trigger resizing.
      final List<BookInfoEntiy> _result = new ArrayList<BookInfoEntiy>(_cursor.getCount());
      // A fresh cursor starts before the first row, so the first `moveToNext` lands on row one.
      while(_cursor.moveToNext()) {
        BookInfoEntiy _item;
        _item = __entityCursorConverter_ComDalvanoNestTreeCommonEntiySlipcaseAdd_noteBookInfoEntiy(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Behaves identically to `queryAll`: every row of the caller's query is mapped through the
   * shared converter.
   */
  @Override
  public List<BookInfoEntiy> queryRows(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<BookInfoEntiy> _result = new ArrayList<BookInfoEntiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        BookInfoEntiy _item;
        _item = __entityCursorConverter_ComDalvanoNestTreeCommonEntiySlipcaseAdd_noteBookInfoEntiy(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same row-by-row mapping as `queryAll` and `queryRows`; the results differ only by the query
   * passed in.
   */
  @Override
  public List<BookInfoEntiy> queryEntries(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<BookInfoEntiy> _result = new ArrayList<BookInfoEntiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        BookInfoEntiy _item;
        _item = __entityCursorConverter_ComDalvanoNestTreeCommonEntiySlipcaseAdd_noteBookInfoEntiy(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * All inserts share one transaction. If any one throws, `setTransactionSuccessful` is skipped
   * and `endTransaction` rolls back the whole batch. The returned row IDs follow the input order.
   */
  @Override
  public List<Long> insertList(final List<? extends BookInfoEntiy> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfBookInfoEntiy.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes inside its own transaction, keyed solely on the entity's `bookinfoentiy_id`.
   */
  @Override
  public void delete(final BookInfoEntiy entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookInfoEntiy.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads only the first row, so any later rows are ignored. Returns null when the query matches
   * nothing, and callers must handle that.
   */
  @Override
  public BookInfoEntiy queryFirst(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final BookInfoEntiy _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ComDalvanoNestTreeCommonEntiySlipcaseAdd_noteBookInfoEntiy(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the SQLite row ID of the inserted or replacing row. An exception rolls the transaction
   * back, so nothing partial is committed.
   */
  @Override
  public long insertEntry(final BookInfoEntiy entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBookInfoEntiy.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the varargs entities in one transaction and returns their row IDs in argument order;
   * zero arguments give an empty array.
   */
  @Override
  public long[] insertAll(final BookInfoEntiy... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfBookInfoEntiy.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * `handleMultiple` runs the update once per entity and sums the rows changed. For example, 3
   * entities of which 2 match existing keys returns 2, and non-matching ones add 0.
   */
  @Override
  public int updateAll(final BookInfoEntiy... entities) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfBookInfoEntiy.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
