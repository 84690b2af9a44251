/*
 * Maps rows of the match_extends table to MatchExtendsEntity objects and back, using Room adapters
 * and pooled statements over one RoomDatabase. The constructor prepares an insert adapter, a
 * delete-by-id adapter, an update-by-id adapter and two reusable delete statements. Each write
 * method wraps one of them in its own transaction, and each of the three read methods builds a
 * query, walks the cursor and copies every column into a new entity. All methods block, and each
 * first checks that it is not running inside a suspending transaction. Column names and
 * placeholder positions in the SQL and in the bind methods must stay in step with the entity's
 * fields.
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
import androidx.room.util.StringUtil;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance serves one RoomDatabase, and every adapter and shared statement it holds is tied to
 * that database.
 */
public final class MatchExtendsEntityDao_Impl implements MatchExtendsEntityDao {
  /**
   * The adapters and statements below are all created against this database, and every method
   * opens its transactions on it.
   */
  private final RoomDatabase db;

  /**
   * Binds all thirteen columns of an entity into the INSERT OR REPLACE statement and is used by
   * both insert and insertAll.
   */
  private final EntityInsertionAdapter<MatchExtendsEntity> insertionAdapter;

  /**
   * Matches on the id column only, so the other fields of the entity passed to delete play no
   * part.
   */
  private final EntityDeletionOrUpdateAdapter<MatchExtendsEntity> deletionAdapter;

  /**
   * Overwrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<MatchExtendsEntity> updateAdapter;

  /**
   * Compiled once and handed out through acquire and release, so repeated deletes by matchId reuse
   * the same statement.
   */
  private final SharedSQLiteStatement deleteByMatchIdStatement;

  /**
   * Shared statement with no arguments that empties the table.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public MatchExtendsEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<MatchExtendsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that clashes with an existing primary or unique key replaces
        // that row instead of raising an error, so inserting an entity whose id is already stored
        // overwrites the old row.
        return "INSERT OR REPLACE INTO `match_extends` (`id`,`matchId`,`hasAnchor`,`anchorId`,`anchorImg`,`hasNews`,`hasTips`,`hasHot`,`hasLive`,`hasVid`,`jcRound`,`lastTime`,`hotValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list above: 1 is id, 2 is matchId, and so on up to
      // 13 for hotValue. Nullable fields are null-checked and bound as SQL NULL, and the int and
      // long fields are bound directly with bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, MatchExtendsEntity value) {
        // A null id is written as SQL NULL rather than 0.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.matchId);
        stmt.bindLong(3, value.hasAnchor);
        if (value.anchorId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.anchorId);
        }
        if (value.anchorImg == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.anchorImg);
        }
        stmt.bindLong(6, value.hasNews);
        stmt.bindLong(7, value.hasTips);
        stmt.bindLong(8, value.hasHot);
        stmt.bindLong(9, value.hasLive);
        stmt.bindLong(10, value.hasVid);
        if (value.jcRound == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.jcRound);
        }
        stmt.bindLong(12, value.lastTime);
        stmt.bindLong(13, value.hotValue);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MatchExtendsEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the row with this id, because only the id is bound.
        return "DELETE FROM `match_extends` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchExtendsEntity value) {
        // With a null id the WHERE clause compares against NULL, which never matches, so nothing
        // is deleted.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MatchExtendsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and raise an error. The
        // update method then never marks its transaction successful, so the change is rolled back.
        return "UPDATE OR ABORT `match_extends` SET `id` = ?,`matchId` = ?,`hasAnchor` = ?,`anchorId` = ?,`anchorImg` = ?,`hasNews` = ?,`hasTips` = ?,`hasHot` = ?,`hasLive` = ?,`hasVid` = ?,`jcRound` = ?,`lastTime` = ?,`hotValue` = ? WHERE `id` = ?";
      }

      // Binds the thirteen SET values in the same order as the insert adapter, then binds the id a
      // second time at position 14 for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, MatchExtendsEntity value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.matchId);
        stmt.bindLong(3, value.hasAnchor);
        if (value.anchorId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.anchorId);
        }
        if (value.anchorImg == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.anchorImg);
        }
        stmt.bindLong(6, value.hasNews);
        stmt.bindLong(7, value.hasTips);
        stmt.bindLong(8, value.hasHot);
        stmt.bindLong(9, value.hasLive);
        stmt.bindLong(10, value.hasVid);
        if (value.jcRound == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.jcRound);
        }
        stmt.bindLong(12, value.lastTime);
        stmt.bindLong(13, value.hotValue);
        // Position 14 is the WHERE key. A null id matches no row, so the update changes nothing.
        if (value.id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.id);
        }
      }
    };
    this.deleteByMatchIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with the given matchId, not only the first.
        final String _query = "DELETE FROM match_extends WHERE matchId = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in match_extends is removed.
        final String _query = "DELETE FROM match_extends";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column is bound and read as a long, an int, a String or
   * null, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the row id from insertAndReturnId. If binding or execution throws,
   * setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
   */
  @Override
  public long insert(final MatchExtendsEntity entity) {
    // Throws when called from inside a suspending (coroutine) Room transaction, where this
    // blocking call is not allowed.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Writes all entities in one transaction, so an exception part way through leaves none of them
   * written. The returned ids follow the order of the input list.
   */
  @Override
  public List<Long> insertAll(final List<MatchExtendsEntity> entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns nothing, so callers cannot tell whether any row matched. An OR ABORT failure throws
   * out of handle, and the transaction is then rolled back.
   */
  @Override
  public void update(final MatchExtendsEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals entity.id inside its own transaction. Rows that match no id
   * are silently skipped.
   */
  @Override
  public void delete(final MatchExtendsEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Binds matchId at position 1 of the shared statement and runs it inside a transaction.
   */
  @Override
  public void deleteByMatchId(final long matchId) {
    db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the release in finally returns it so
    // that later calls can reuse it.
    final SupportSQLiteStatement _stmt = deleteByMatchIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, matchId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Release runs after endTransaction in the finally block, so the statement is returned even
      // when the delete throws.
      deleteByMatchIdStatement.release(_stmt);
    }
  }

  /**
   * Same acquire, execute and release sequence as deleteByMatchId, but with nothing to bind.
   */
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Returns the first row whose matchId equals the argument, or null when none does. Any further
   * rows with the same matchId are ignored.
   */
  @Override
  public MatchExtendsEntity getByMatchId(final long matchId) {
    final String _sql = "SELECT * FROM match_extends WHERE matchId = ?";
    // Takes a pooled query object sized for one argument. It is released exactly once, in finally,
    // and must not be used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, matchId);
    db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal. This method must therefore close the cursor itself.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result set lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfHotValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hotValue");
      final MatchExtendsEntity _result;
      // moveToFirst returns false on an empty result, which produces the null return below.
      if (_cursor.moveToFirst()) {
        _result = new MatchExtendsEntity();
        // Checking isNull first keeps a NULL id as Java null; getLong alone would return 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _result.hasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _result.anchorId = null;
        } else {
          _result.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _result.anchorImg = null;
        } else {
          _result.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        _result.hasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _result.hasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _result.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        _result.hasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _result.hasVid = _cursor.getInt(_cursorIndexOfHasVid);
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _result.jcRound = null;
        } else {
          _result.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        _result.lastTime = _cursor.getLong(_cursorIndexOfLastTime);
        _result.hotValue = _cursor.getInt(_cursorIndexOfHotValue);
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
   * Builds an IN query with one placeholder per requested id and returns every matching row in
   * cursor order. For matchIds [5, 8, 13] the SQL becomes SELECT * FROM match_extends WHERE
   * matchId IN (?,?,?), with 5, 8 and 13 bound at positions 1, 2 and 3.
   */
  @Override
  public List<MatchExtendsEntity> getByMatchIds(final List<Integer> matchIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM match_extends WHERE matchId IN (");
    final int _inputSize = matchIds.size();
    // An empty list yields IN (), which SQLite accepts and which matches nothing, so the method
    // returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Positions are 1-based and advance once per element, null elements included. A null element
    // binds SQL NULL, and matchId IN (NULL) never matches, so it adds no rows.
    for (Integer _item : matchIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfHotValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hotValue");
      // The list is sized from the row count so that it does not have to grow while it is being
      // filled.
      final List<MatchExtendsEntity> _result = new ArrayList<MatchExtendsEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and an empty
      // cursor skips the loop.
      while(_cursor.moveToNext()) {
        final MatchExtendsEntity _item_1;
        _item_1 = new MatchExtendsEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item_1.hasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item_1.anchorId = null;
        } else {
          _item_1.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item_1.anchorImg = null;
        } else {
          _item_1.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        _item_1.hasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _item_1.hasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _item_1.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        _item_1.hasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _item_1.hasVid = _cursor.getInt(_cursorIndexOfHasVid);
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _item_1.jcRound = null;
        } else {
          _item_1.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        _item_1.lastTime = _cursor.getLong(_cursorIndexOfLastTime);
        _item_1.hotValue = _cursor.getInt(_cursorIndexOfHotValue);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row of match_extends with no filter or ORDER BY, using the same column-by-column
   * mapping as the other two reads.
   */
  @Override
  public List<MatchExtendsEntity> getAll() {
    final String _sql = "SELECT * FROM match_extends";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfHotValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hotValue");
      final List<MatchExtendsEntity> _result = new ArrayList<MatchExtendsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchExtendsEntity _item;
        _item = new MatchExtendsEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.hasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item.anchorId = null;
        } else {
          _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        _item.hasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _item.hasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _item.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        _item.hasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _item.hasVid = _cursor.getInt(_cursorIndexOfHasVid);
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _item.jcRound = null;
        } else {
          _item.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        _item.lastTime = _cursor.getLong(_cursorIndexOfLastTime);
        _item.hotValue = _cursor.getInt(_cursorIndexOfHotValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
