/*
 * Maps BehaviorEntity objects to rows of the behavior_entity table and back. Writes go through
 * adapters and shared statements that are built once in the constructor and kept in final fields,
 * so every call reuses the same SQL text and binding rules. Single-entity writes bind entity
 * fields to numbered placeholders. Bulk deletes bind at most one argument to a shared statement.
 * Reads borrow a pooled RoomSQLiteQuery, run it through DBUtil.query and copy each column into a
 * fresh BehaviorEntity. Each DAO method asserts it is not inside a suspending transaction before
 * touching the database, and releases any statement or cursor it borrowed in a finally block.
 */
package com.fennevo.mobile.baselib.entity;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the behavior_entity table. Each write runs between __db.beginTransaction() and
 * __db.endTransaction(), and __db.setTransactionSuccessful() is reached only when the write returns without throwing.
 */
public final class BehaviorEntityDao_Impl implements BehaviorEntityDao {
  /**
   * Database that every adapter and shared statement below is built against; the DAO methods also
   * use it for transactions and for running queries.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert and insertAll; its bind fills eleven placeholders in the same column order as
   * the INSERT column list.
   */
  private final EntityInsertionAdapter<BehaviorEntity> __insertionAdapterOfBehaviorEntity;

  /**
   * Used by delete; it binds only the id of the given entity, so the other fields of that entity
   * play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<BehaviorEntity> __deletionAdapterOfBehaviorEntity;

  /**
   * Used by update; it binds eleven SET values followed by the id again for the WHERE clause,
   * twelve placeholders in all.
   */
  private final EntityDeletionOrUpdateAdapter<BehaviorEntity> __updateAdapterOfBehaviorEntity;

  /**
   * Shared one-argument DELETE used by deleteByType; callers must acquire it and hand it back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  /**
   * Shared argument-free DELETE used by deleteAll, acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only defines the SQL text and binding for each holder; no SQL runs here, and each statement
   * executes only when a DAO method below uses it.
   */
  public BehaviorEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBehaviorEntity = new EntityInsertionAdapter<BehaviorEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts with the new one on a
        // uniqueness constraint and then insert, so inserting an entity whose id is already stored
        // overwrites that row instead of throwing. Placeholder n matches bind index n in the
        // method below.
        return "INSERT OR REPLACE INTO `behavior_entity` (`id`,`userId`,`uploadTimes`,`entryDate`,`behaviorType`,`uploadContent`,`isUploadSuccess`,`reservedField1`,`reservedField2`,`reservedField3`,`reservedField4`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BehaviorEntity value) {
        // A null boxed value binds SQL NULL; passing it straight to bindLong would unbox null and
        // throw NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // uploadTimes and behaviorType are bound with bindLong and no null branch, so every row
        // gets a number in these two columns.
        stmt.bindLong(3, value.getUploadTimes());
        if (value.getEntryDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntryDate());
        }
        stmt.bindLong(5, value.getBehaviorType());
        if (value.getUploadContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUploadContent());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers below turn it back with != 0.
        final int _tmp = value.getIsUploadSuccess() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getReservedField1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReservedField1());
        }
        if (value.getReservedField2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReservedField2());
        }
        if (value.getReservedField3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReservedField3());
        }
        if (value.getReservedField4() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReservedField4());
        }
      }
    };
    this.__deletionAdapterOfBehaviorEntity = new EntityDeletionOrUpdateAdapter<BehaviorEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. If the entity's id is null, NULL is bound and `id = NULL` is never
        // true in SQL, so no row is deleted and no error is raised.
        return "DELETE FROM `behavior_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BehaviorEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBehaviorEntity = new EntityDeletionOrUpdateAdapter<BehaviorEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement and throw, leaving earlier
        // changes in the transaction intact. The id appears both in SET and in WHERE, which is why
        // there are twelve placeholders.
        return "UPDATE OR ABORT `behavior_entity` SET `id` = ?,`userId` = ?,`uploadTimes` = ?,`entryDate` = ?,`behaviorType` = ?,`uploadContent` = ?,`isUploadSuccess` = ?,`reservedField1` = ?,`reservedField2` = ?,`reservedField3` = ?,`reservedField4` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BehaviorEntity value) {
        // Indexes 1 to 11 use the same order and null handling as the insertion adapter; a change
        // to the column list must be made in both places.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getUploadTimes());
        if (value.getEntryDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntryDate());
        }
        stmt.bindLong(5, value.getBehaviorType());
        if (value.getUploadContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUploadContent());
        }
        final int _tmp = value.getIsUploadSuccess() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getReservedField1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReservedField1());
        }
        if (value.getReservedField2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReservedField2());
        }
        if (value.getReservedField3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReservedField3());
        }
        if (value.getReservedField4() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReservedField4());
        }
        // The twelfth placeholder selects the row by the entity's current id. A null id matches no
        // row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its single placeholder is bound by deleteByType before each execution.
        final String _query = "DELETE FROM behavior_entity WHERE behaviorType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing it removes every row in behavior_entity.
        final String _query = "DELETE FROM behavior_entity";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column is read and written directly as a long, string or
   * 0/1 integer, with no type converter class involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the rowid SQLite reports for the inserted row. Because of OR REPLACE, a conflicting
   * row is replaced rather than causing a failure.
   */
  @Override
  public long insert(final BehaviorEntity behaviorEntity) {
    // Room throws here if the caller is on a thread that is running a suspending transaction,
    // because this method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBehaviorEntity.insertAndReturnId(behaviorEntity);
      // Skipped if insertAndReturnId throws; the finally block still runs __db.endTransaction().
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one id per element of list. All elements go through a single beginTransaction()/setTransactionSuccessful()/endTransaction() bracket, so a
   * failure part-way leaves setTransactionSuccessful() unreached for the whole batch.
   */
  @Override
  public List<Long> insertAll(final List<BehaviorEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList inserts the elements in list order and returns their ids in that
      // same order. An empty list yields an empty result, and the transaction still commits.
      final List<Long> _result = __insertionAdapterOfBehaviorEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The affected-row count from handle is discarded, so deleting an entity that has no stored row
   * finishes silently.
   */
  @Override
  public void delete(final BehaviorEntity behaviorEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBehaviorEntity.handle(behaviorEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * As with delete, the count of updated rows is ignored. An entity whose id matches no row leaves
   * the table unchanged without any error.
   */
  @Override
  public void update(final BehaviorEntity behaviorEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBehaviorEntity.handle(behaviorEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose behaviorType equals the given argument, which is bound as a string,
   * and returns nothing.
   */
  @Override
  public void deleteByType(final String behaviorType) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before __db.beginTransaction(), so binding happens outside the beginTransaction()/endTransaction()
    // bracket.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, and `behaviorType = NULL` never matches, so in that case nothing
    // is deleted.
    if (behaviorType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, behaviorType);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is not passed back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after __db.endTransaction() in the same finally block, so the shared statement is handed
      // back even when the delete throws.
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  /**
   * Empties behavior_entity inside one transaction; the shared statement has no arguments, so
   * nothing is bound before execution.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Looks up one row by id and returns it as a new BehaviorEntity, or null if no row has that id.
   */
  @Override
  public BehaviorEntity getById(final long id) {
    final String _sql = "SELECT * FROM behavior_entity WHERE id = ?";
    // Borrows a pooled query with one argument slot. The finally block releases it, after which
    // the object must not be used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is read as returned rather than copied first, and the
    // null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read, so the copies below do
      // not depend on the column order of SELECT *. A missing column throws
      // IllegalArgumentException here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTimes");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
      final int _cursorIndexOfBehaviorType = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorType");
      final int _cursorIndexOfUploadContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadContent");
      final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
      final int _cursorIndexOfReservedField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField1");
      final int _cursorIndexOfReservedField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField2");
      final int _cursorIndexOfReservedField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField3");
      final int _cursorIndexOfReservedField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField4");
      final BehaviorEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null branch; only the
      // first row is read even if more match.
      if (_cursor.moveToFirst()) {
        _result = new BehaviorEntity();
        final Long _tmpId;
        // Nullable columns are checked with isNull first so that SQL NULL becomes Java null
        // instead of a default number or string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpUploadTimes;
        // Read with getInt and no isNull check, matching the way the column is always written as a
        // number.
        _tmpUploadTimes = _cursor.getInt(_cursorIndexOfUploadTimes);
        _result.setUploadTimes(_tmpUploadTimes);
        final String _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getString(_cursorIndexOfEntryDate);
        }
        _result.setEntryDate(_tmpEntryDate);
        final int _tmpBehaviorType;
        _tmpBehaviorType = _cursor.getInt(_cursorIndexOfBehaviorType);
        _result.setBehaviorType(_tmpBehaviorType);
        final String _tmpUploadContent;
        if (_cursor.isNull(_cursorIndexOfUploadContent)) {
          _tmpUploadContent = null;
        } else {
          _tmpUploadContent = _cursor.getString(_cursorIndexOfUploadContent);
        }
        _result.setUploadContent(_tmpUploadContent);
        final boolean _tmpIsUploadSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
        // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
        _tmpIsUploadSuccess = _tmp != 0;
        _result.setIsUploadSuccess(_tmpIsUploadSuccess);
        final String _tmpReservedField1;
        if (_cursor.isNull(_cursorIndexOfReservedField1)) {
          _tmpReservedField1 = null;
        } else {
          _tmpReservedField1 = _cursor.getString(_cursorIndexOfReservedField1);
        }
        _result.setReservedField1(_tmpReservedField1);
        final String _tmpReservedField2;
        if (_cursor.isNull(_cursorIndexOfReservedField2)) {
          _tmpReservedField2 = null;
        } else {
          _tmpReservedField2 = _cursor.getString(_cursorIndexOfReservedField2);
        }
        _result.setReservedField2(_tmpReservedField2);
        final String _tmpReservedField3;
        if (_cursor.isNull(_cursorIndexOfReservedField3)) {
          _tmpReservedField3 = null;
        } else {
          _tmpReservedField3 = _cursor.getString(_cursorIndexOfReservedField3);
        }
        _result.setReservedField3(_tmpReservedField3);
        final String _tmpReservedField4;
        if (_cursor.isNull(_cursorIndexOfReservedField4)) {
          _tmpReservedField4 = null;
        } else {
          _tmpReservedField4 = _cursor.getString(_cursorIndexOfReservedField4);
        }
        _result.setReservedField4(_tmpReservedField4);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including when getColumnIndexOrThrow throws, so neither the cursor nor
      // the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with the given behaviorType as a new list, empty when nothing matches and
   * never null.
   */
  @Override
  public List<BehaviorEntity> getByType(final int behaviorType) {
    final String _sql = "SELECT * FROM behavior_entity WHERE behaviorType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, behaviorType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTimes");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
      final int _cursorIndexOfBehaviorType = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorType");
      final int _cursorIndexOfUploadContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadContent");
      final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
      final int _cursorIndexOfReservedField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField1");
      final int _cursorIndexOfReservedField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField2");
      final int _cursorIndexOfReservedField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField3");
      final int _cursorIndexOfReservedField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField4");
      // Sized from getCount so the list does not grow during the loop. moveToNext starts from the
      // position before the first row, so every row is visited, and zero rows leave the list
      // empty.
      final List<BehaviorEntity> _result = new ArrayList<BehaviorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BehaviorEntity _item;
        _item = new BehaviorEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final int _tmpUploadTimes;
        _tmpUploadTimes = _cursor.getInt(_cursorIndexOfUploadTimes);
        _item.setUploadTimes(_tmpUploadTimes);
        final String _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getString(_cursorIndexOfEntryDate);
        }
        _item.setEntryDate(_tmpEntryDate);
        final int _tmpBehaviorType;
        _tmpBehaviorType = _cursor.getInt(_cursorIndexOfBehaviorType);
        _item.setBehaviorType(_tmpBehaviorType);
        final String _tmpUploadContent;
        if (_cursor.isNull(_cursorIndexOfUploadContent)) {
          _tmpUploadContent = null;
        } else {
          _tmpUploadContent = _cursor.getString(_cursorIndexOfUploadContent);
        }
        _item.setUploadContent(_tmpUploadContent);
        final boolean _tmpIsUploadSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
        _tmpIsUploadSuccess = _tmp != 0;
        _item.setIsUploadSuccess(_tmpIsUploadSuccess);
        final String _tmpReservedField1;
        if (_cursor.isNull(_cursorIndexOfReservedField1)) {
          _tmpReservedField1 = null;
        } else {
          _tmpReservedField1 = _cursor.getString(_cursorIndexOfReservedField1);
        }
        _item.setReservedField1(_tmpReservedField1);
        final String _tmpReservedField2;
        if (_cursor.isNull(_cursorIndexOfReservedField2)) {
          _tmpReservedField2 = null;
        } else {
          _tmpReservedField2 = _cursor.getString(_cursorIndexOfReservedField2);
        }
        _item.setReservedField2(_tmpReservedField2);
        final String _tmpReservedField3;
        if (_cursor.isNull(_cursorIndexOfReservedField3)) {
          _tmpReservedField3 = null;
        } else {
          _tmpReservedField3 = _cursor.getString(_cursorIndexOfReservedField3);
        }
        _item.setReservedField3(_tmpReservedField3);
        final String _tmpReservedField4;
        if (_cursor.isNull(_cursorIndexOfReservedField4)) {
          _tmpReservedField4 = null;
        } else {
          _tmpReservedField4 = _cursor.getString(_cursorIndexOfReservedField4);
        }
        _item.setReservedField4(_tmpReservedField4);
        // Items are appended in the order the cursor returns them; the query has no ORDER BY, so
        // that order is whatever SQLite produces.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row matching all three of userId, uploadContent and behaviorType, or null.
   * LIMIT 1 keeps the cursor to at most one row.
   */
  @Override
  public BehaviorEntity findBehaviorEntity(final String userId, final String uploadContent,
      final int behaviorType) {
    final String _sql = "SELECT * FROM behavior_entity WHERE userId = ? AND uploadContent = ? AND behaviorType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL, and `userId = NULL` is never true, so a null userId or
    // uploadContent always gives a null result.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // _argIndex is set explicitly before each bind, so placeholder n gets the nth argument.
    _argIndex = 2;
    if (uploadContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uploadContent);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, behaviorType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTimes");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
      final int _cursorIndexOfBehaviorType = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorType");
      final int _cursorIndexOfUploadContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadContent");
      final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
      final int _cursorIndexOfReservedField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField1");
      final int _cursorIndexOfReservedField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField2");
      final int _cursorIndexOfReservedField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField3");
      final int _cursorIndexOfReservedField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField4");
      final BehaviorEntity _result;
      // With LIMIT 1 the cursor holds zero or one row; zero rows lead to the null branch.
      if (_cursor.moveToFirst()) {
        _result = new BehaviorEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpUploadTimes;
        _tmpUploadTimes = _cursor.getInt(_cursorIndexOfUploadTimes);
        _result.setUploadTimes(_tmpUploadTimes);
        final String _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getString(_cursorIndexOfEntryDate);
        }
        _result.setEntryDate(_tmpEntryDate);
        final int _tmpBehaviorType;
        _tmpBehaviorType = _cursor.getInt(_cursorIndexOfBehaviorType);
        _result.setBehaviorType(_tmpBehaviorType);
        final String _tmpUploadContent;
        if (_cursor.isNull(_cursorIndexOfUploadContent)) {
          _tmpUploadContent = null;
        } else {
          _tmpUploadContent = _cursor.getString(_cursorIndexOfUploadContent);
        }
        _result.setUploadContent(_tmpUploadContent);
        final boolean _tmpIsUploadSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
        _tmpIsUploadSuccess = _tmp != 0;
        _result.setIsUploadSuccess(_tmpIsUploadSuccess);
        final String _tmpReservedField1;
        if (_cursor.isNull(_cursorIndexOfReservedField1)) {
          _tmpReservedField1 = null;
        } else {
          _tmpReservedField1 = _cursor.getString(_cursorIndexOfReservedField1);
        }
        _result.setReservedField1(_tmpReservedField1);
        final String _tmpReservedField2;
        if (_cursor.isNull(_cursorIndexOfReservedField2)) {
          _tmpReservedField2 = null;
        } else {
          _tmpReservedField2 = _cursor.getString(_cursorIndexOfReservedField2);
        }
        _result.setReservedField2(_tmpReservedField2);
        final String _tmpReservedField3;
        if (_cursor.isNull(_cursorIndexOfReservedField3)) {
          _tmpReservedField3 = null;
        } else {
          _tmpReservedField3 = _cursor.getString(_cursorIndexOfReservedField3);
        }
        _result.setReservedField3(_tmpReservedField3);
        final String _tmpReservedField4;
        if (_cursor.isNull(_cursorIndexOfReservedField4)) {
          _tmpReservedField4 = null;
        } else {
          _tmpReservedField4 = _cursor.getString(_cursorIndexOfReservedField4);
        }
        _result.setReservedField4(_tmpReservedField4);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL with the same binding as findBehaviorEntity, so the two return equal results
   * for equal arguments.
   */
  @Override
  public BehaviorEntity findBehaviorEntityByUserAndContentAndType(final String userId,
      final String uploadContent, final int behaviorType) {
    final String _sql = "SELECT * FROM behavior_entity WHERE userId = ? AND uploadContent = ? AND behaviorType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (uploadContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uploadContent);
    }
    // behaviorType is a primitive int, so it is bound with bindLong and has no null branch.
    _argIndex = 3;
    _statement.bindLong(_argIndex, behaviorType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTimes");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
      final int _cursorIndexOfBehaviorType = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorType");
      final int _cursorIndexOfUploadContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadContent");
      final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
      final int _cursorIndexOfReservedField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField1");
      final int _cursorIndexOfReservedField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField2");
      final int _cursorIndexOfReservedField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField3");
      final int _cursorIndexOfReservedField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField4");
      final BehaviorEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new BehaviorEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpUploadTimes;
        _tmpUploadTimes = _cursor.getInt(_cursorIndexOfUploadTimes);
        _result.setUploadTimes(_tmpUploadTimes);
        final String _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getString(_cursorIndexOfEntryDate);
        }
        _result.setEntryDate(_tmpEntryDate);
        final int _tmpBehaviorType;
        _tmpBehaviorType = _cursor.getInt(_cursorIndexOfBehaviorType);
        _result.setBehaviorType(_tmpBehaviorType);
        final String _tmpUploadContent;
        if (_cursor.isNull(_cursorIndexOfUploadContent)) {
          _tmpUploadContent = null;
        } else {
          _tmpUploadContent = _cursor.getString(_cursorIndexOfUploadContent);
        }
        _result.setUploadContent(_tmpUploadContent);
        final boolean _tmpIsUploadSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
        _tmpIsUploadSuccess = _tmp != 0;
        _result.setIsUploadSuccess(_tmpIsUploadSuccess);
        final String _tmpReservedField1;
        if (_cursor.isNull(_cursorIndexOfReservedField1)) {
          _tmpReservedField1 = null;
        } else {
          _tmpReservedField1 = _cursor.getString(_cursorIndexOfReservedField1);
        }
        _result.setReservedField1(_tmpReservedField1);
        final String _tmpReservedField2;
        if (_cursor.isNull(_cursorIndexOfReservedField2)) {
          _tmpReservedField2 = null;
        } else {
          _tmpReservedField2 = _cursor.getString(_cursorIndexOfReservedField2);
        }
        _result.setReservedField2(_tmpReservedField2);
        final String _tmpReservedField3;
        if (_cursor.isNull(_cursorIndexOfReservedField3)) {
          _tmpReservedField3 = null;
        } else {
          _tmpReservedField3 = _cursor.getString(_cursorIndexOfReservedField3);
        }
        _result.setReservedField3(_tmpReservedField3);
        final String _tmpReservedField4;
        if (_cursor.isNull(_cursorIndexOfReservedField4)) {
          _tmpReservedField4 = null;
        } else {
          _tmpReservedField4 = _cursor.getString(_cursorIndexOfReservedField4);
        }
        _result.setReservedField4(_tmpReservedField4);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like findBehaviorEntity, but it matches on reservedField1 instead of uploadContent. Returns
   * the first matching row, or null.
   */
  @Override
  public BehaviorEntity findBehaviorEntityByUserAndReservedField1AndType(final String userId,
      final String reservedField1, final int behaviorType) {
    final String _sql = "SELECT * FROM behavior_entity WHERE userId = ? AND reservedField1 = ? AND behaviorType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // A null reservedField1 binds NULL, which matches no row, so the method returns null.
    if (reservedField1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reservedField1);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, behaviorType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTimes");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
      final int _cursorIndexOfBehaviorType = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorType");
      final int _cursorIndexOfUploadContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadContent");
      final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
      final int _cursorIndexOfReservedField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField1");
      final int _cursorIndexOfReservedField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField2");
      final int _cursorIndexOfReservedField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField3");
      final int _cursorIndexOfReservedField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField4");
      final BehaviorEntity _result;
      // As in the other single-row lookups, an empty cursor produces null and only the first row
      // is copied.
      if (_cursor.moveToFirst()) {
        _result = new BehaviorEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpUploadTimes;
        _tmpUploadTimes = _cursor.getInt(_cursorIndexOfUploadTimes);
        _result.setUploadTimes(_tmpUploadTimes);
        final String _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getString(_cursorIndexOfEntryDate);
        }
        _result.setEntryDate(_tmpEntryDate);
        final int _tmpBehaviorType;
        _tmpBehaviorType = _cursor.getInt(_cursorIndexOfBehaviorType);
        _result.setBehaviorType(_tmpBehaviorType);
        final String _tmpUploadContent;
        if (_cursor.isNull(_cursorIndexOfUploadContent)) {
          _tmpUploadContent = null;
        } else {
          _tmpUploadContent = _cursor.getString(_cursorIndexOfUploadContent);
        }
        _result.setUploadContent(_tmpUploadContent);
        final boolean _tmpIsUploadSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
        _tmpIsUploadSuccess = _tmp != 0;
        _result.setIsUploadSuccess(_tmpIsUploadSuccess);
        final String _tmpReservedField1;
        if (_cursor.isNull(_cursorIndexOfReservedField1)) {
          _tmpReservedField1 = null;
        } else {
          _tmpReservedField1 = _cursor.getString(_cursorIndexOfReservedField1);
        }
        _result.setReservedField1(_tmpReservedField1);
        final String _tmpReservedField2;
        if (_cursor.isNull(_cursorIndexOfReservedField2)) {
          _tmpReservedField2 = null;
        } else {
          _tmpReservedField2 = _cursor.getString(_cursorIndexOfReservedField2);
        }
        _result.setReservedField2(_tmpReservedField2);
        final String _tmpReservedField3;
        if (_cursor.isNull(_cursorIndexOfReservedField3)) {
          _tmpReservedField3 = null;
        } else {
          _tmpReservedField3 = _cursor.getString(_cursorIndexOfReservedField3);
        }
        _result.setReservedField3(_tmpReservedField3);
        final String _tmpReservedField4;
        if (_cursor.isNull(_cursorIndexOfReservedField4)) {
          _tmpReservedField4 = null;
        } else {
          _tmpReservedField4 = _cursor.getString(_cursorIndexOfReservedField4);
        }
        _result.setReservedField4(_tmpReservedField4);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before _statement.release() on every path, including when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
