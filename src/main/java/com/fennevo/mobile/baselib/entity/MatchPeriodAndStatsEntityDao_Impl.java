/*
 * Implements the match_period_and_stats DAO on top of a RoomDatabase. The constructor builds an
 * insertion adapter, a delete adapter, an update adapter and two shared DELETE statements, all
 * tied to the same database, and each method then drives one of them. Writes run between
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception leaves the change
 * rolled back. Reads bind arguments into a pooled RoomSQLiteQuery, map the cursor row by row into
 * new entities, and release both cursor and query in finally. Each DAO method first asserts it is
 * not inside a suspending transaction.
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

public final class MatchPeriodAndStatsEntityDao_Impl implements MatchPeriodAndStatsEntityDao {
  private final RoomDatabase __db;

  /**
   * Writes all four columns with INSERT OR REPLACE, so a row that clashes on a unique key is
   * deleted and the new one inserted in its place. Bind indexes 1–4 follow the column order in
   * createQuery, and reordering one without the other writes values into the wrong columns.
   */
  private final EntityInsertionAdapter<MatchPeriodAndStatsEntity> __insertionAdapterOfMatchPeriodAndStatsEntity;

  /**
   * Deletes by id alone. An entity with a null id binds NULL, and since id = NULL is never true in
   * SQL, no row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<MatchPeriodAndStatsEntity> __deletionAdapterOfMatchPeriodAndStatsEntity;

  /**
   * Rewrites all four columns of the row whose id equals the entity's id. OR ABORT makes a
   * constraint failure throw and undo this statement. A null id matches nothing, so an entity that
   * was never saved updates no row.
   */
  private final EntityDeletionOrUpdateAdapter<MatchPeriodAndStatsEntity> __updateAdapterOfMatchPeriodAndStatsEntity;

  /**
   * These are compiled DELETE statements reused across calls. Each acquire must be paired with a
   * release, which the two delete methods do in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMatchId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MatchPeriodAndStatsEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchPeriodAndStatsEntity = new EntityInsertionAdapter<MatchPeriodAndStatsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `match_period_and_stats` (`id`,`matchId`,`periodJson`,`penaltyJson`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MatchPeriodAndStatsEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        // matchId is a primitive and can't be NULL, so it is bound without a check.
        statement.bindLong(2, entity.matchId);
        if (entity.periodJson == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.periodJson);
        }
        if (entity.penaltyJson == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.penaltyJson);
        }
      }
    };
    this.__deletionAdapterOfMatchPeriodAndStatsEntity = new EntityDeletionOrUpdateAdapter<MatchPeriodAndStatsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `match_period_and_stats` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MatchPeriodAndStatsEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
      }
    };
    this.__updateAdapterOfMatchPeriodAndStatsEntity = new EntityDeletionOrUpdateAdapter<MatchPeriodAndStatsEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `match_period_and_stats` SET `id` = ?,`matchId` = ?,`periodJson` = ?,`penaltyJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MatchPeriodAndStatsEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        statement.bindLong(2, entity.matchId);
        if (entity.periodJson == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.periodJson);
        }
        if (entity.penaltyJson == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.penaltyJson);
        }
        // Index 5 is the WHERE id and gets the same value as index 1, so the key column is set to
        // itself and the row keeps its id.
        if (entity.id == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.id);
        }
      }
    };
    this.__preparedStmtOfDeleteByMatchId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM match_period_and_stats WHERE matchId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM match_period_and_stats";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps to a Long, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(MatchPeriodAndStatsEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The transaction wraps a single statement so that endTransaction without
    // setTransactionSuccessful, which is reached when handle throws, rolls the delete back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfMatchPeriodAndStatsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released after endTransaction in finally,
    // so it returns to the shared slot even when executeUpdateDelete throws.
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

  @Override
  public void deleteByMatchId(long matchId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMatchId.acquire();
    // SQLite parameters are 1-based, and index 1 is the only ? in the DELETE.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, matchId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMatchId.release(_stmt);
    }
  }

  @Override
  public List<MatchPeriodAndStatsEntity> getAll() {
    final String _sql = "SELECT * FROM match_period_and_stats";
    // Borrows a pooled query object sized for zero arguments, and the release in finally hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfPeriodJson = CursorUtil.getColumnIndexOrThrow(_cursor, "periodJson");
      final int _cursorIndexOfPenaltyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyJson");
      // Pre-sized to the row count. An empty table yields an empty list, not null.
      final List<MatchPeriodAndStatsEntity> _result = new ArrayList<MatchPeriodAndStatsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchPeriodAndStatsEntity _item;
        final Long _tmpId;
        // id is a boxed Long, so a NULL column becomes null rather than 0. matchId below is read
        // with getInt into an int with no null check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpMatchId;
        _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId);
        // Each row builds a fresh entity through the no-argument constructor and assigns its
        // fields one by one.
        _item = new MatchPeriodAndStatsEntity();
        _item.id = _tmpId;
        _item.matchId = _tmpMatchId;
        final String _tmpPeriodJson;
        if (_cursor.isNull(_cursorIndexOfPeriodJson)) {
          _tmpPeriodJson = null;
        } else {
          _tmpPeriodJson = _cursor.getString(_cursorIndexOfPeriodJson);
        }
        _item.periodJson = _tmpPeriodJson;
        final String _tmpPenaltyJson;
        if (_cursor.isNull(_cursorIndexOfPenaltyJson)) {
          _tmpPenaltyJson = null;
        } else {
          _tmpPenaltyJson = _cursor.getString(_cursorIndexOfPenaltyJson);
        }
        _item.penaltyJson = _tmpPenaltyJson;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query, both on the return path and on any exception
      // from mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MatchPeriodAndStatsEntity> getByMatchId(long matchId) {
    // Uses the same mapping as getAll, restricted to this matchId, and returns every matching row
    // as a list.
    final String _sql = "SELECT * FROM match_period_and_stats WHERE matchId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, matchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfPeriodJson = CursorUtil.getColumnIndexOrThrow(_cursor, "periodJson");
      final int _cursorIndexOfPenaltyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyJson");
      final List<MatchPeriodAndStatsEntity> _result = new ArrayList<MatchPeriodAndStatsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchPeriodAndStatsEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpMatchId;
        _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item = new MatchPeriodAndStatsEntity();
        _item.id = _tmpId;
        _item.matchId = _tmpMatchId;
        final String _tmpPeriodJson;
        if (_cursor.isNull(_cursorIndexOfPeriodJson)) {
          _tmpPeriodJson = null;
        } else {
          _tmpPeriodJson = _cursor.getString(_cursorIndexOfPeriodJson);
        }
        _item.periodJson = _tmpPeriodJson;
        final String _tmpPenaltyJson;
        if (_cursor.isNull(_cursorIndexOfPenaltyJson)) {
          _tmpPenaltyJson = null;
        } else {
          _tmpPenaltyJson = _cursor.getString(_cursorIndexOfPenaltyJson);
        }
        _item.penaltyJson = _tmpPenaltyJson;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MatchPeriodAndStatsEntity> getByMatchIds(List<Integer> matchIds) {
    // Builds the IN list at call time with one ? per id. For example, three ids give IN (?,?,?)
    // and _argCount 3, so the query object is acquired with exactly as many slots as are bound
    // below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM match_period_and_stats WHERE matchId IN (");
    final int _inputSize = matchIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : matchIds) {
      // A null Integer binds NULL, which matches no row because a NULL comparison is never true.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfPeriodJson = CursorUtil.getColumnIndexOrThrow(_cursor, "periodJson");
      final int _cursorIndexOfPenaltyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyJson");
      final List<MatchPeriodAndStatsEntity> _result = new ArrayList<MatchPeriodAndStatsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchPeriodAndStatsEntity _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpMatchId;
        _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item_1 = new MatchPeriodAndStatsEntity();
        _item_1.id = _tmpId;
        _item_1.matchId = _tmpMatchId;
        final String _tmpPeriodJson;
        if (_cursor.isNull(_cursorIndexOfPeriodJson)) {
          _tmpPeriodJson = null;
        } else {
          _tmpPeriodJson = _cursor.getString(_cursorIndexOfPeriodJson);
        }
        _item_1.periodJson = _tmpPeriodJson;
        final String _tmpPenaltyJson;
        if (_cursor.isNull(_cursorIndexOfPenaltyJson)) {
          _tmpPenaltyJson = null;
        } else {
          _tmpPenaltyJson = _cursor.getString(_cursorIndexOfPenaltyJson);
        }
        _item_1.penaltyJson = _tmpPenaltyJson;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(MatchPeriodAndStatsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the insert. The transaction is marked successful
      // only after that id is obtained.
      long _result = __insertionAdapterOfMatchPeriodAndStatsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<MatchPeriodAndStatsEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every entity inside one transaction and returns one id per entity in list order.
      // An exception partway leaves the transaction unmarked, so endTransaction rolls back the
      // rows already inserted.
      List<Long> _result = __insertionAdapterOfMatchPeriodAndStatsEntity.insertAndReturnIdsList(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MatchPeriodAndStatsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so an update that matched no row passes silently.
      __updateAdapterOfMatchPeriodAndStatsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
