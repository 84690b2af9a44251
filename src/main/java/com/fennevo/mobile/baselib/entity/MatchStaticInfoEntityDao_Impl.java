/*
 * Stores and loads rows of the SQLite table match_static_info through Room, mapping each row's 24
 * columns to and from the public fields of MatchStaticInfoEntity. The constructor builds five
 * reusable statement holders once: an insert-or-replace adapter, delete and update adapters that
 * match rows by id, and two shared delete statements. The write methods run these holders inside a
 * transaction that commits only when no exception escapes. The four read methods bind their
 * arguments into a pooled query, run it, resolve every column index once, then copy each row into
 * a new entity, turning SQL NULL into Java null for id and the String fields.
 */
package com.fennevo.mobile.baselib.entity;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MatchStaticInfoEntityDao over a single RoomDatabase, and every overridden method
 * checks that it is not inside a suspending transaction before it touches the database. The
 * suppressed warnings cover the raw and unchecked generic use in the anonymous adapter classes
 * below.
 */
@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class MatchStaticInfoEntityDao_Impl implements MatchStaticInfoEntityDao {
  // The database that owns the connection and transaction state, which all adapters and statements
  // here share. Because calls nest inside the caller's transaction when one is open, the writes
  // below join an outer transaction rather than committing on their own.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its binder, and is used by both insert and insertAll
  // so that they write columns in the same order.
  private final EntityInsertionAdapter<MatchStaticInfoEntity> __insertionAdapterOfMatchStaticInfoEntity;

  // Holds a DELETE keyed on id, so delete removes rows by the entity's id alone and ignores every
  // other field.
  private final EntityDeletionOrUpdateAdapter<MatchStaticInfoEntity> __deletionAdapterOfMatchStaticInfoEntity;

  // Holds an UPDATE that rewrites all 24 columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<MatchStaticInfoEntity> __updateAdapterOfMatchStaticInfoEntity;

  // Reusable compiled statement for deleting by matchId; each call must acquire it and then
  // release it, or later calls have to compile a fresh copy.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMatchId;

  // Reusable compiled statement that empties the whole table; it follows the same acquire and
  // release rule as the matchId statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds each adapter and shared statement once, against the given database, so later calls
  // reuse the SQL text instead of rebuilding it. No query runs here; statements are compiled only
  // when first acquired.
  public MatchStaticInfoEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter pairs the SQL below with a binder that fills all 24 placeholders in
    // column order.
    this.__insertionAdapterOfMatchStaticInfoEntity = new EntityInsertionAdapter<MatchStaticInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, OR REPLACE deletes the clashing row and inserts this one, so
        // calling insert again with an existing id overwrites the stored record instead of
        // failing. The column list order must match the bind indexes 1 to 24 below.
        return "INSERT OR REPLACE INTO `match_static_info` (`id`,`matchId`,`countryId`,`enLeagueName`,`leagueName`,`tcLeagueName`,`leagueLevelColor`,`leagueLogo`,`level`,`seasonId`,`groupId`,`tennisType`,`fontColor`,`hasHot`,`enHostTeamName`,`tcHostTeamName`,`hostTeamLogo`,`enGuestTeamName`,`tcGuestTeamName`,`guestTeamLogo`,`hostTeamRank`,`guestTeamRank`,`aniUrl`,`anchorImg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchStaticInfoEntity value) {
        // A null id is written as SQL NULL, which leaves the stored value to the table's own
        // definition. A non-null id is unboxed and bound as a long.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // matchId and countryId are bound without a null check, so they are never written as NULL;
        // the read methods get them back with getInt.
        stmt.bindLong(2, value.matchId);
        stmt.bindLong(3, value.countryId);
        // Each String column follows the same rule: a null field becomes SQL NULL, and any other
        // value is bound as text, so an empty string stays distinct from null.
        if (value.enLeagueName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.enLeagueName);
        }
        if (value.leagueName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.leagueName);
        }
        if (value.tcLeagueName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tcLeagueName);
        }
        if (value.leagueLevelColor == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.leagueLevelColor);
        }
        if (value.leagueLogo == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.leagueLogo);
        }
        // level, seasonId, groupId and tennisType fill placeholders 9 to 12 as integers. The order
        // here must match the column list in createQuery, or values will land in the wrong
        // columns.
        stmt.bindLong(9, value.level);
        stmt.bindLong(10, value.seasonId);
        stmt.bindLong(11, value.groupId);
        stmt.bindLong(12, value.tennisType);
        if (value.fontColor == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.fontColor);
        }
        // hasHot is stored as an integer at index 14, between fontColor and the host team names.
        stmt.bindLong(14, value.hasHot);
        if (value.enHostTeamName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.enHostTeamName);
        }
        if (value.tcHostTeamName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.tcHostTeamName);
        }
        if (value.hostTeamLogo == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.hostTeamLogo);
        }
        if (value.enGuestTeamName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.enGuestTeamName);
        }
        if (value.tcGuestTeamName == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.tcGuestTeamName);
        }
        if (value.guestTeamLogo == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.guestTeamLogo);
        }
        if (value.hostTeamRank == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.hostTeamRank);
        }
        if (value.guestTeamRank == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.guestTeamRank);
        }
        if (value.aniUrl == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.aniUrl);
        }
        if (value.anchorImg == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.anchorImg);
        }
      }
    };
    // The delete adapter binds only the id, so the other fields of the entity passed in do not
    // affect which row is removed.
    this.__deletionAdapterOfMatchStaticInfoEntity = new EntityDeletionOrUpdateAdapter<MatchStaticInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `match_static_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchStaticInfoEntity value) {
        // With a null id the WHERE clause compares id to NULL, which is never true in SQL, so
        // nothing is deleted and no error is raised.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // The update adapter binds 25 values: the 24 new column values followed by the id that selects
    // the row.
    this.__updateAdapterOfMatchStaticInfoEntity = new EntityDeletionOrUpdateAdapter<MatchStaticInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and raise an error, and the
        // enclosing transaction in update is then rolled back. Only the row whose id equals the
        // last placeholder is changed.
        return "UPDATE OR ABORT `match_static_info` SET `id` = ?,`matchId` = ?,`countryId` = ?,`enLeagueName` = ?,`leagueName` = ?,`tcLeagueName` = ?,`leagueLevelColor` = ?,`leagueLogo` = ?,`level` = ?,`seasonId` = ?,`groupId` = ?,`tennisType` = ?,`fontColor` = ?,`hasHot` = ?,`enHostTeamName` = ?,`tcHostTeamName` = ?,`hostTeamLogo` = ?,`enGuestTeamName` = ?,`tcGuestTeamName` = ?,`guestTeamLogo` = ?,`hostTeamRank` = ?,`guestTeamRank` = ?,`aniUrl` = ?,`anchorImg` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchStaticInfoEntity value) {
        // The new id goes in placeholder 1 and the lookup id in placeholder 25, both taken from
        // the same field. For an entity with id 7, both slots get 7, so the key itself is never
        // moved to another value by this statement.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.matchId);
        stmt.bindLong(3, value.countryId);
        if (value.enLeagueName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.enLeagueName);
        }
        if (value.leagueName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.leagueName);
        }
        if (value.tcLeagueName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tcLeagueName);
        }
        if (value.leagueLevelColor == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.leagueLevelColor);
        }
        if (value.leagueLogo == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.leagueLogo);
        }
        stmt.bindLong(9, value.level);
        stmt.bindLong(10, value.seasonId);
        stmt.bindLong(11, value.groupId);
        stmt.bindLong(12, value.tennisType);
        if (value.fontColor == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.fontColor);
        }
        stmt.bindLong(14, value.hasHot);
        if (value.enHostTeamName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.enHostTeamName);
        }
        if (value.tcHostTeamName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.tcHostTeamName);
        }
        if (value.hostTeamLogo == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.hostTeamLogo);
        }
        if (value.enGuestTeamName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.enGuestTeamName);
        }
        if (value.tcGuestTeamName == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.tcGuestTeamName);
        }
        if (value.guestTeamLogo == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.guestTeamLogo);
        }
        if (value.hostTeamRank == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.hostTeamRank);
        }
        if (value.guestTeamRank == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.guestTeamRank);
        }
        if (value.aniUrl == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.aniUrl);
        }
        if (value.anchorImg == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.anchorImg);
        }
        // Binds the WHERE id, which is the 25th placeholder. A null id matches no row, so update
        // then changes nothing.
        if (value.id == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.id);
        }
      }
    };
    // The shared statement takes one argument, the matchId; the statement and its binding are
    // reused across calls once compiled.
    this.__preparedStmtOfDeleteByMatchId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM match_static_info WHERE matchId = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so running it removes every row in match_static_info.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM match_static_info";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps directly to a long, int or String, so this DAO
  // needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Removes the row matching entity.id inside its own transaction. If handle throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public void delete(final MatchStaticInfoEntity entity) {
    // Fails fast if called from inside a suspending transaction, where this blocking call could
    // run on the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; the count of affected rows it produces
      // is discarded here.
      __deletionAdapterOfMatchStaticInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path; it commits only if setTransactionSuccessful was reached, and otherwise
      // rolls the transaction back.
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction, so either all rows go or, if the statement fails, none
  // do.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after the
    // transaction ends, so it stays reserved for the whole write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in the finally block, so the statement is returned even
      // when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes every row whose matchId equals the argument; when no row matches, it completes without
  // error and removes nothing.
  @Override
  public void deleteByMatchId(final long matchId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMatchId.acquire();
    int _argIndex = 1;
    // Binds the only placeholder, index 1, before the transaction opens; the shared statement
    // keeps this value until its next use.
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

  // Returns all rows whose seasonId equals the argument, in the order the database yields them,
  // since the query has no ORDER BY. An unmatched season gives an empty list, not null.
  @Override
  public List<MatchStaticInfoEntity> findStaticInfoBySeasonId(final int seasonId) {
    final String _sql = "SELECT * FROM match_static_info WHERE seasonId = ?";
    // Takes a query object from Room's pool sized for one argument; it must be released after the
    // cursor closes, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, without a transaction and with no cancellation signal, so it sees
    // whatever is committed when it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, so each row read is a plain index
      // access. If the table lacks any named column, this throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTennisType = CursorUtil.getColumnIndexOrThrow(_cursor, "tennisType");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfAniUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aniUrl");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      // Presizes the list to the row count so that adding the items does not trigger any resizing.
      final List<MatchStaticInfoEntity> _result = new ArrayList<MatchStaticInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchStaticInfoEntity _item;
        _item = new MatchStaticInfoEntity();
        // id is the only numeric field tested for NULL, so a NULL id reaches the entity as null.
        // The int columns are read with getInt, which the code does not check for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        // matchId and countryId are read as int, although deleteByMatchId and getByMatchId take a
        // long matchId when filtering.
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.countryId = _cursor.getInt(_cursorIndexOfCountryId);
        // Each String field checks isNull first, so a NULL column becomes a Java null rather than
        // being left to getString.
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item.enLeagueName = null;
        } else {
          _item.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item.leagueName = null;
        } else {
          _item.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item.tcLeagueName = null;
        } else {
          _item.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item.leagueLevelColor = null;
        } else {
          _item.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item.leagueLogo = null;
        } else {
          _item.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        // level, seasonId, groupId and tennisType are read as int in the same order in which the
        // insert adapter writes them.
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.tennisType = _cursor.getInt(_cursorIndexOfTennisType);
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.fontColor = null;
        } else {
          _item.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        // hasHot comes back as an int, matching the bindLong used when writing.
        _item.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item.enHostTeamName = null;
        } else {
          _item.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item.tcHostTeamName = null;
        } else {
          _item.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item.hostTeamLogo = null;
        } else {
          _item.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item.enGuestTeamName = null;
        } else {
          _item.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item.tcGuestTeamName = null;
        } else {
          _item.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item.guestTeamLogo = null;
        } else {
          _item.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamRank)) {
          _item.hostTeamRank = null;
        } else {
          _item.hostTeamRank = _cursor.getString(_cursorIndexOfHostTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamRank)) {
          _item.guestTeamRank = null;
        } else {
          _item.guestTeamRank = _cursor.getString(_cursorIndexOfGuestTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfAniUrl)) {
          _item.aniUrl = null;
        } else {
          _item.aniUrl = _cursor.getString(_cursorIndexOfAniUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        // Each row becomes a new entity, so changing a returned item does not affect other items
        // or the stored row until it is passed to update.
        _result.add(_item);
      }
      // The result is returned from inside the try block, so the finally block still closes the
      // cursor and releases the query afterwards.
      return _result;
    } finally {
      // Closing the cursor before releasing the query frees the database resources before the
      // query object goes back to the pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every row of the table into memory at once, with no filter or limit, so the list grows
  // with the size of the table.
  @Override
  public List<MatchStaticInfoEntity> getAll() {
    final String _sql = "SELECT * FROM match_static_info";
    // Acquired with zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTennisType = CursorUtil.getColumnIndexOrThrow(_cursor, "tennisType");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfAniUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aniUrl");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final List<MatchStaticInfoEntity> _result = new ArrayList<MatchStaticInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchStaticInfoEntity _item;
        _item = new MatchStaticInfoEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.countryId = _cursor.getInt(_cursorIndexOfCountryId);
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item.enLeagueName = null;
        } else {
          _item.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item.leagueName = null;
        } else {
          _item.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item.tcLeagueName = null;
        } else {
          _item.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item.leagueLevelColor = null;
        } else {
          _item.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item.leagueLogo = null;
        } else {
          _item.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.tennisType = _cursor.getInt(_cursorIndexOfTennisType);
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.fontColor = null;
        } else {
          _item.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _item.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item.enHostTeamName = null;
        } else {
          _item.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item.tcHostTeamName = null;
        } else {
          _item.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item.hostTeamLogo = null;
        } else {
          _item.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item.enGuestTeamName = null;
        } else {
          _item.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item.tcGuestTeamName = null;
        } else {
          _item.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item.guestTeamLogo = null;
        } else {
          _item.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamRank)) {
          _item.hostTeamRank = null;
        } else {
          _item.hostTeamRank = _cursor.getString(_cursorIndexOfHostTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamRank)) {
          _item.guestTeamRank = null;
        } else {
          _item.guestTeamRank = _cursor.getString(_cursorIndexOfGuestTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfAniUrl)) {
          _item.aniUrl = null;
        } else {
          _item.aniUrl = _cursor.getString(_cursorIndexOfAniUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with this matchId as a list, since the query does not treat matchId as
  // unique; no match gives an empty list.
  @Override
  public List<MatchStaticInfoEntity> getByMatchId(final long matchId) {
    final String _sql = "SELECT * FROM match_static_info WHERE matchId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long argument is bound as an integer and compared in SQL, even though the value is later
    // read back into the entity with getInt.
    _statement.bindLong(_argIndex, matchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTennisType = CursorUtil.getColumnIndexOrThrow(_cursor, "tennisType");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfAniUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aniUrl");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final List<MatchStaticInfoEntity> _result = new ArrayList<MatchStaticInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchStaticInfoEntity _item;
        _item = new MatchStaticInfoEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.countryId = _cursor.getInt(_cursorIndexOfCountryId);
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item.enLeagueName = null;
        } else {
          _item.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item.leagueName = null;
        } else {
          _item.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item.tcLeagueName = null;
        } else {
          _item.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item.leagueLevelColor = null;
        } else {
          _item.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item.leagueLogo = null;
        } else {
          _item.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.tennisType = _cursor.getInt(_cursorIndexOfTennisType);
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.fontColor = null;
        } else {
          _item.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _item.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item.enHostTeamName = null;
        } else {
          _item.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item.tcHostTeamName = null;
        } else {
          _item.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item.hostTeamLogo = null;
        } else {
          _item.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item.enGuestTeamName = null;
        } else {
          _item.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item.tcGuestTeamName = null;
        } else {
          _item.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item.guestTeamLogo = null;
        } else {
          _item.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamRank)) {
          _item.hostTeamRank = null;
        } else {
          _item.hostTeamRank = _cursor.getString(_cursorIndexOfHostTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamRank)) {
          _item.guestTeamRank = null;
        } else {
          _item.guestTeamRank = _cursor.getString(_cursorIndexOfGuestTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfAniUrl)) {
          _item.aniUrl = null;
        } else {
          _item.aniUrl = _cursor.getString(_cursorIndexOfAniUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN clause at run time, with one placeholder per list element, then reads the
  // matching rows in the same way as the other queries. A null list throws at size() before any
  // SQL is built.
  @Override
  public List<MatchStaticInfoEntity> getByMatchIdList(final List<Integer> matchIdList) {
    // The SQL text is rebuilt on every call because the number of placeholders depends on the list
    // length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM match_static_info WHERE matchId IN (");
    final int _inputSize = matchIdList.size();
    // Appends one comma-separated placeholder per element; for a list of 3 ids the text becomes
    // "matchId IN (?,?,?)". An empty list gives "IN ()", which SQLite accepts, matching no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, since the query has no other placeholders; the
    // pooled query must be sized for every bound value.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the elements in list order, starting at index 1. Duplicate ids only repeat a
    // placeholder, and they do not duplicate rows in the result.
    for (Integer _item : matchIdList) {
      // A null element is bound as NULL; since a NULL in an IN list never equals a stored matchId,
      // it matches nothing and is not an error.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The check runs only after the arguments are bound, which is why the query object is already
    // in hand if it throws.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTennisType = CursorUtil.getColumnIndexOrThrow(_cursor, "tennisType");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfAniUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aniUrl");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final List<MatchStaticInfoEntity> _result = new ArrayList<MatchStaticInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The row variable is named _item_1 because _item is taken by the binding loop above;
        // otherwise the row mapping is the same as in the other reads.
        final MatchStaticInfoEntity _item_1;
        _item_1 = new MatchStaticInfoEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item_1.countryId = _cursor.getInt(_cursorIndexOfCountryId);
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item_1.enLeagueName = null;
        } else {
          _item_1.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item_1.leagueName = null;
        } else {
          _item_1.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item_1.tcLeagueName = null;
        } else {
          _item_1.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item_1.leagueLevelColor = null;
        } else {
          _item_1.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item_1.leagueLogo = null;
        } else {
          _item_1.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        _item_1.level = _cursor.getInt(_cursorIndexOfLevel);
        _item_1.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item_1.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item_1.tennisType = _cursor.getInt(_cursorIndexOfTennisType);
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item_1.fontColor = null;
        } else {
          _item_1.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _item_1.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item_1.enHostTeamName = null;
        } else {
          _item_1.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item_1.tcHostTeamName = null;
        } else {
          _item_1.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item_1.hostTeamLogo = null;
        } else {
          _item_1.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item_1.enGuestTeamName = null;
        } else {
          _item_1.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item_1.tcGuestTeamName = null;
        } else {
          _item_1.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item_1.guestTeamLogo = null;
        } else {
          _item_1.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamRank)) {
          _item_1.hostTeamRank = null;
        } else {
          _item_1.hostTeamRank = _cursor.getString(_cursorIndexOfHostTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamRank)) {
          _item_1.guestTeamRank = null;
        } else {
          _item_1.guestTeamRank = _cursor.getString(_cursorIndexOfGuestTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfAniUrl)) {
          _item_1.aniUrl = null;
        } else {
          _item_1.aniUrl = _cursor.getString(_cursorIndexOfAniUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item_1.anchorImg = null;
        } else {
          _item_1.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        // Rows appear in the order the database returns them, not in the order of matchIdList.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces one row and returns the rowid SQLite reports for it. With OR REPLACE, a
  // conflicting row is removed first, so the returned id refers to the new row.
  @Override
  public long insert(final MatchStaticInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId compiles or reuses the adapter's statement, binds the entity through the
      // bind method above, and runs the insert.
      final long _result = __insertionAdapterOfMatchStaticInfoEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      // The value is returned only after the transaction is marked successful, and the finally
      // block then commits it.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so a failure on any entity rolls back the ones
  // already written in this call.
  @Override
  public List<Long> insertAll(final List<MatchStaticInfoEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one rowid per entity, in list order; for a list of 3 entities the result has 3
      // ids, matched by position. An empty list inserts nothing and returns an empty list.
      final List<Long> _result = __insertionAdapterOfMatchStaticInfoEntity.insertAndReturnIdsList(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row whose id equals entity.id, inside its own transaction. If no
  // row has that id, nothing changes and no error is raised.
  @Override
  public void update(final MatchStaticInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE OR ABORT statement; the affected-row count it produces is
      // discarded, so callers cannot tell from this method whether a row matched.
      __updateAdapterOfMatchStaticInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if handle returned normally, and rolls back if a constraint abort or any other
      // exception interrupted it.
      __db.endTransaction();
    }
  }
}
