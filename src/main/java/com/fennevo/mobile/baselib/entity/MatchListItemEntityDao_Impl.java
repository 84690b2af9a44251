/*
 * Stores match list rows in the SQLite table match_list_item and converts each row to and from a
 * MatchListItemEntity of 65 columns. The constructor builds five reusable write helpers that all
 * share the one RoomDatabase held in __db: an insert-or-replace adapter, a delete adapter and an
 * update adapter keyed on id, plus two shared statements that delete by matchId or empty the
 * table. Each write method wraps its work in a begin, mark-successful, end transaction sequence.
 * Each of the four read methods runs one SELECT * query and copies every cursor row, field by
 * field, into a new entity. Binding is positional, so the column order in the SQL strings and the
 * 1-based bind indexes have to stay in step.
 */
package com.fennevo.mobile.baselib.entity;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MatchListItemEntityDao_Impl implements MatchListItemEntityDao {
  /**
   * The database that every adapter and shared statement below is bound to. Each public method
   * first calls its assertNotSuspendingTransaction. Write methods then open and close transactions
   * on it, and read methods send their cursor queries through it, so all work in this class runs
   * against this single instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the routine that binds all 65 columns. Both insert and
   * insertAll go through this one adapter, so any change to its column list or bind order changes
   * what both methods write.
   */
  private final EntityInsertionAdapter<MatchListItemEntity> __insertionAdapterOfMatchListItemEntity;

  /**
   * Holds a DELETE keyed only on the id column. Which row gets removed depends on the entity's id
   * field alone; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<MatchListItemEntity> __deletionAdapterOfMatchListItemEntity;

  /**
   * Holds an UPDATE that rewrites all 65 columns of the row whose id equals the entity's id. Only
   * update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<MatchListItemEntity> __updateAdapterOfMatchListItemEntity;

  /**
   * Reusable compiled statement that removes every row with a given matchId. deleteByMatchId
   * acquires it, binds its single argument, runs it and gives it back through release on each
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMatchId;

  /**
   * Reusable statement with no placeholders that empties match_list_item. deleteAll acquires it
   * and releases it around each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds all five helpers up front against the same database object. The SQL in each createQuery
   * is used only when a statement is acquired, so no statement is compiled while this constructor
   * runs.
   */
  public MatchListItemEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs createQuery's column list with bind's positional values.
    // insertAndReturnId and insertAndReturnIdsList acquire its statement, call bind for each
    // entity, execute it and release it.
    this.__insertionAdapterOfMatchListItemEntity = new EntityInsertionAdapter<MatchListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The 65 column names and 65 question marks pair up by position, so bind index n fills the
        // nth listed column: index 1 is id, 8 is matchId, 60 is asiaRate and 65 is anchorId. With
        // OR REPLACE, a new row that collides with an existing row on a uniqueness constraint
        // replaces that row instead of making the insert fail. This makes insert usable for both
        // new and already stored matches.
        return "INSERT OR REPLACE INTO `match_list_item` (`id`,`leagueId`,`sportType`,`leagueName`,`enLeagueName`,`tcLeagueName`,`leagueLogo`,`matchId`,`matchTime`,`hostTeamId`,`hostTeamName`,`tcHostTeamName`,`hostTeamFullName`,`guestTeamFullName`,`enHostTeamName`,`guestTeamId`,`guestTeamName`,`tcGuestTeamName`,`enGuestTeamName`,`hostTeamScore`,`guestTeamScore`,`hostHalfScore`,`guestHalfScore`,`seasonId`,`lmtMode`,`hasLive`,`hasVid`,`status`,`statusCode`,`statusLable`,`timePlayed`,`leagueColor`,`leagueLevelColor`,`hostTeamLogo`,`guestTeamLogo`,`hostTeamScoreEndTime`,`guestTeamScoreEndTime`,`hasTips`,`hasNews`,`hasAnchor`,`hasHot`,`fontColor`,`hostCurrentDisk`,`guestCurrentDisk`,`groupId`,`gameScore`,`hostGameScore`,`guestGameScore`,`hostCorner`,`guestCorner`,`side`,`peopleNum`,`round`,`homeTeamNormalScore`,`awayTeamNormalScore`,`hostTeamRank`,`guestTeamRank`,`hostTeamShow`,`guestTeamShow`,`asiaRate`,`focus`,`level`,`jcRound`,`anchorImg`,`anchorId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the prepared insert statement. Each nullable reference field gets
      // an explicit null test, so a missing value is written as SQL NULL through bindNull.
      // Primitive fields cannot be null and are bound directly. Boolean fields become 1 or 0, and
      // asiaRate goes through bindDouble.
      @Override
      public void bind(SupportSQLiteStatement stmt, MatchListItemEntity value) {
        // id is a boxed Long, so an entity without an id is written with NULL in the id column.
        // The row id the insert reports is what insertAndReturnId returns to insert, whatever
        // value the id column ends up holding.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // leagueId and sportType are primitives, so they are bound straight with bindLong and no
        // null branch is needed. A stored 0 stays 0; it is never turned into NULL.
        stmt.bindLong(2, value.leagueId);
        stmt.bindLong(3, value.sportType);
        if (value.leagueName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.leagueName);
        }
        if (value.enLeagueName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.enLeagueName);
        }
        if (value.tcLeagueName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tcLeagueName);
        }
        if (value.leagueLogo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.leagueLogo);
        }
        // matchId, matchTime and hostTeamId sit at positions 8 to 10 and are all bound as longs.
        // The readers take matchId and hostTeamId back with getInt and matchTime with getLong, so
        // each column is read at the width of its entity field.
        stmt.bindLong(8, value.matchId);
        stmt.bindLong(9, value.matchTime);
        stmt.bindLong(10, value.hostTeamId);
        if (value.hostTeamName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.hostTeamName);
        }
        if (value.tcHostTeamName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.tcHostTeamName);
        }
        if (value.hostTeamFullName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.hostTeamFullName);
        }
        if (value.guestTeamFullName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.guestTeamFullName);
        }
        // The column order is not grouped by team: enHostTeamName at 15 comes after
        // guestTeamFullName at 14, and guestTeamId follows at 16. Bind positions therefore have to
        // be checked against createQuery's list, not inferred from the field names.
        if (value.enHostTeamName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.enHostTeamName);
        }
        stmt.bindLong(16, value.guestTeamId);
        if (value.guestTeamName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.guestTeamName);
        }
        if (value.tcGuestTeamName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.tcGuestTeamName);
        }
        if (value.enGuestTeamName == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.enGuestTeamName);
        }
        // Positions 20 to 29 hold scores, the season, the mode, flags and status codes, all
        // primitive ints bound without null checks. A zero here is stored as the integer 0, not as
        // NULL, so the readers' getInt calls get the same value back.
        stmt.bindLong(20, value.hostTeamScore);
        stmt.bindLong(21, value.guestTeamScore);
        stmt.bindLong(22, value.hostHalfScore);
        stmt.bindLong(23, value.guestHalfScore);
        stmt.bindLong(24, value.seasonId);
        stmt.bindLong(25, value.lmtMode);
        stmt.bindLong(26, value.hasLive);
        stmt.bindLong(27, value.hasVid);
        stmt.bindLong(28, value.status);
        stmt.bindLong(29, value.statusCode);
        if (value.statusLable == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.statusLable);
        }
        stmt.bindLong(31, value.timePlayed);
        if (value.leagueColor == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.leagueColor);
        }
        if (value.leagueLevelColor == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.leagueLevelColor);
        }
        if (value.hostTeamLogo == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.hostTeamLogo);
        }
        if (value.guestTeamLogo == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.guestTeamLogo);
        }
        // The two score end times are longs bound at 36 and 37 and read back with getLong, so
        // values beyond the int range keep their full width through a write and a later read.
        stmt.bindLong(36, value.hostTeamScoreEndTime);
        stmt.bindLong(37, value.guestTeamScoreEndTime);
        stmt.bindLong(38, value.hasTips);
        stmt.bindLong(39, value.hasNews);
        stmt.bindLong(40, value.hasAnchor);
        stmt.bindLong(41, value.hasHot);
        if (value.fontColor == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.fontColor);
        }
        // hostCurrentDisk, guestCurrentDisk and groupId at 43 to 45 are primitive ints like the
        // other numeric fields. The three string score fields that follow at 46 to 48 are the
        // nullable ones.
        stmt.bindLong(43, value.hostCurrentDisk);
        stmt.bindLong(44, value.guestCurrentDisk);
        stmt.bindLong(45, value.groupId);
        if (value.gameScore == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.gameScore);
        }
        if (value.hostGameScore == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.hostGameScore);
        }
        if (value.guestGameScore == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.guestGameScore);
        }
        stmt.bindLong(49, value.hostCorner);
        stmt.bindLong(50, value.guestCorner);
        stmt.bindLong(51, value.side);
        stmt.bindLong(52, value.peopleNum);
        if (value.round == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.round);
        }
        // The two normal-score ints at 54 and 55 sit between the nullable round string at 53 and
        // the two nullable rank strings at 56 and 57, so this part of the routine alternates
        // between direct and null-tested bindings.
        stmt.bindLong(54, value.homeTeamNormalScore);
        stmt.bindLong(55, value.awayTeamNormalScore);
        if (value.hostTeamRank == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.hostTeamRank);
        }
        if (value.guestTeamRank == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.guestTeamRank);
        }
        final int _tmp;
        // SQLite has no boolean storage class, so the flag is stored as an integer: true becomes 1
        // and false becomes 0. The readers turn any non-zero value back into true, so the round
        // trip preserves the flag.
        _tmp = value.hostTeamShow ? 1 : 0;
        stmt.bindLong(58, _tmp);
        final int _tmp_1;
        _tmp_1 = value.guestTeamShow ? 1 : 0;
        stmt.bindLong(59, _tmp_1);
        // asiaRate goes in through bindDouble, but every reader takes it back with getFloat. A
        // value that a float represents exactly, such as 0.75, comes back as 0.75. A value like
        // 0.1 is read as the nearest float, so it may differ slightly in its low digits from the
        // double that was stored.
        stmt.bindDouble(60, value.asiaRate);
        stmt.bindLong(61, value.focus);
        stmt.bindLong(62, value.level);
        // The last three bindings, 63 to 65, are nullable strings. A column added after anchorId
        // would take index 66 here and a matching name and ? in createQuery. In the update
        // adapter, the same change would also move the WHERE id slot from 66 to 67.
        if (value.jcRound == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.jcRound);
        }
        if (value.anchorImg == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.anchorImg);
        }
        if (value.anchorId == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.anchorId);
        }
      }
    };
    // The deletion adapter binds only the id, so handle removes at most the rows whose id column
    // equals the entity's id. Every other field of the entity plays no part in the match.
    this.__deletionAdapterOfMatchListItemEntity = new EntityDeletionOrUpdateAdapter<MatchListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // One placeholder, filled from the entity's id at index 1.
        return "DELETE FROM `match_list_item` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchListItemEntity value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL. Deleting an entity that has
        // no id therefore removes no row and raises no error.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // Writes every column of an existing row, found by id, from the entity's current field values.
    // Nothing is partial here: a field left at its default in the passed entity overwrites
    // whatever that column held before.
    this.__updateAdapterOfMatchListItemEntity = new EntityDeletionOrUpdateAdapter<MatchListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 66 placeholders: the 65 SET slots in the same order as the insert statement,
        // then the id in the WHERE clause. OR ABORT means a constraint violation stops this
        // statement, undoes its own changes and throws. That exception leaves update before
        // setTransactionSuccessful is reached.
        return "UPDATE OR ABORT `match_list_item` SET `id` = ?,`leagueId` = ?,`sportType` = ?,`leagueName` = ?,`enLeagueName` = ?,`tcLeagueName` = ?,`leagueLogo` = ?,`matchId` = ?,`matchTime` = ?,`hostTeamId` = ?,`hostTeamName` = ?,`tcHostTeamName` = ?,`hostTeamFullName` = ?,`guestTeamFullName` = ?,`enHostTeamName` = ?,`guestTeamId` = ?,`guestTeamName` = ?,`tcGuestTeamName` = ?,`enGuestTeamName` = ?,`hostTeamScore` = ?,`guestTeamScore` = ?,`hostHalfScore` = ?,`guestHalfScore` = ?,`seasonId` = ?,`lmtMode` = ?,`hasLive` = ?,`hasVid` = ?,`status` = ?,`statusCode` = ?,`statusLable` = ?,`timePlayed` = ?,`leagueColor` = ?,`leagueLevelColor` = ?,`hostTeamLogo` = ?,`guestTeamLogo` = ?,`hostTeamScoreEndTime` = ?,`guestTeamScoreEndTime` = ?,`hasTips` = ?,`hasNews` = ?,`hasAnchor` = ?,`hasHot` = ?,`fontColor` = ?,`hostCurrentDisk` = ?,`guestCurrentDisk` = ?,`groupId` = ?,`gameScore` = ?,`hostGameScore` = ?,`guestGameScore` = ?,`hostCorner` = ?,`guestCorner` = ?,`side` = ?,`peopleNum` = ?,`round` = ?,`homeTeamNormalScore` = ?,`awayTeamNormalScore` = ?,`hostTeamRank` = ?,`guestTeamRank` = ?,`hostTeamShow` = ?,`guestTeamShow` = ?,`asiaRate` = ?,`focus` = ?,`level` = ?,`jcRound` = ?,`anchorImg` = ?,`anchorId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchListItemEntity value) {
        // Indexes 1 to 65 repeat the insert adapter's bind routine exactly, so the two routines
        // have to be kept identical whenever a column is added, removed or reordered. Otherwise an
        // update would write values into the wrong columns.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.leagueId);
        stmt.bindLong(3, value.sportType);
        if (value.leagueName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.leagueName);
        }
        if (value.enLeagueName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.enLeagueName);
        }
        if (value.tcLeagueName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tcLeagueName);
        }
        if (value.leagueLogo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.leagueLogo);
        }
        stmt.bindLong(8, value.matchId);
        stmt.bindLong(9, value.matchTime);
        stmt.bindLong(10, value.hostTeamId);
        if (value.hostTeamName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.hostTeamName);
        }
        if (value.tcHostTeamName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.tcHostTeamName);
        }
        if (value.hostTeamFullName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.hostTeamFullName);
        }
        if (value.guestTeamFullName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.guestTeamFullName);
        }
        if (value.enHostTeamName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.enHostTeamName);
        }
        stmt.bindLong(16, value.guestTeamId);
        if (value.guestTeamName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.guestTeamName);
        }
        if (value.tcGuestTeamName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.tcGuestTeamName);
        }
        if (value.enGuestTeamName == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.enGuestTeamName);
        }
        stmt.bindLong(20, value.hostTeamScore);
        stmt.bindLong(21, value.guestTeamScore);
        stmt.bindLong(22, value.hostHalfScore);
        stmt.bindLong(23, value.guestHalfScore);
        stmt.bindLong(24, value.seasonId);
        stmt.bindLong(25, value.lmtMode);
        stmt.bindLong(26, value.hasLive);
        stmt.bindLong(27, value.hasVid);
        stmt.bindLong(28, value.status);
        stmt.bindLong(29, value.statusCode);
        if (value.statusLable == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.statusLable);
        }
        stmt.bindLong(31, value.timePlayed);
        if (value.leagueColor == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.leagueColor);
        }
        if (value.leagueLevelColor == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.leagueLevelColor);
        }
        if (value.hostTeamLogo == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.hostTeamLogo);
        }
        if (value.guestTeamLogo == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.guestTeamLogo);
        }
        stmt.bindLong(36, value.hostTeamScoreEndTime);
        stmt.bindLong(37, value.guestTeamScoreEndTime);
        stmt.bindLong(38, value.hasTips);
        stmt.bindLong(39, value.hasNews);
        stmt.bindLong(40, value.hasAnchor);
        stmt.bindLong(41, value.hasHot);
        if (value.fontColor == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.fontColor);
        }
        stmt.bindLong(43, value.hostCurrentDisk);
        stmt.bindLong(44, value.guestCurrentDisk);
        stmt.bindLong(45, value.groupId);
        if (value.gameScore == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.gameScore);
        }
        if (value.hostGameScore == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.hostGameScore);
        }
        if (value.guestGameScore == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.guestGameScore);
        }
        stmt.bindLong(49, value.hostCorner);
        stmt.bindLong(50, value.guestCorner);
        stmt.bindLong(51, value.side);
        stmt.bindLong(52, value.peopleNum);
        if (value.round == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.round);
        }
        stmt.bindLong(54, value.homeTeamNormalScore);
        stmt.bindLong(55, value.awayTeamNormalScore);
        if (value.hostTeamRank == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.hostTeamRank);
        }
        if (value.guestTeamRank == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.guestTeamRank);
        }
        final int _tmp;
        _tmp = value.hostTeamShow ? 1 : 0;
        stmt.bindLong(58, _tmp);
        final int _tmp_1;
        _tmp_1 = value.guestTeamShow ? 1 : 0;
        stmt.bindLong(59, _tmp_1);
        stmt.bindDouble(60, value.asiaRate);
        stmt.bindLong(61, value.focus);
        stmt.bindLong(62, value.level);
        if (value.jcRound == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.jcRound);
        }
        if (value.anchorImg == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.anchorImg);
        }
        if (value.anchorId == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.anchorId);
        }
        // The id is bound a second time, at 66, for the WHERE clause. The same value also goes
        // into the id column at index 1, so a matched row keeps its id. With a null id the WHERE
        // clause matches nothing and no row changes.
        if (value.id == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindLong(66, value.id);
        }
      }
    };
    // SharedSQLiteStatement reuses one compiled statement while it is free and builds a separate
    // one when another caller already holds it. Concurrent callers of deleteByMatchId therefore
    // never overwrite each other's bound argument.
    this.__preparedStmtOfDeleteByMatchId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This text does not put backquotes around names the way the adapters' SQL does; both
        // forms name the same table and column, so the WHERE clause matches the matchId column the
        // adapters write at index 8.
        final String _query = "DELETE FROM match_list_item WHERE matchId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause and no placeholder, so running it removes every row in
        // match_list_item and nothing needs to be bound first.
        final String _query = "DELETE FROM match_list_item";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity under the insert adapter's OR REPLACE rule, inside a transaction of its
   * own. It returns the row id that SQLite reports for the written row.
   */
  @Override
  public long insert(MatchListItemEntity match) {
    // Throws when called from inside a suspending transaction on this database, so this blocking
    // method does not run in that context. Every public method here starts with this same check.
    __db.assertNotSuspendingTransaction();
    // Called before the try, so the endTransaction() in the finally runs only once beginTransaction() has returned; if beginTransaction()
    // throws, endTransaction() is not called.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the shared insert statement, binds the entity through the
      // adapter's bind, executes it, releases the statement and passes on the row id from
      // executeInsert.
      long _result = __insertionAdapterOfMatchListItemEntity.insertAndReturnId(match);
      // Reached only when the insert returned without throwing; an exception skips it and goes
      // straight to endTransaction().
      __db.setTransactionSuccessful();
      // Returning from inside the try still runs the finally. endTransaction then finishes a
      // transaction that has already been marked successful, so the row is committed before the
      // caller receives its id.
      return _result;
    } finally {
      // This runs on every exit once beginTransaction has returned. The transaction commits only
      // if setTransactionSuccessful was reached; otherwise the work is rolled back. If this call
      // is nested inside an outer transaction on the same thread, the final commit waits for that
      // outer transaction to end.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list under the same OR REPLACE rule, between a single pair of beginTransaction() and endTransaction()
   * calls. The returned list comes from the insertion adapter.
   */
  @Override
  public List<Long> insertAll(List<MatchListItemEntity> matchList) {
    // The same guard as in insert. When the caller already holds a transaction on this thread, the
    // beginTransaction below nests inside it, and nothing written here is committed until that
    // outer transaction ends.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned list has one id per input entity, in input order; for three entities it holds
      // three ids. If any row fails, the exception skips setTransactionSuccessful, so rows already
      // written in this call are rolled back too. An empty input writes nothing and returns an
      // empty list.
      List<Long> _result = __insertionAdapterOfMatchListItemEntity.insertAndReturnIdsList(matchList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the single transaction that covers the whole list, committing every row together or
      // none of them.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals match.id, inside its own transaction. Field values other than
   * id are ignored when choosing the row.
   */
  @Override
  public void delete(MatchListItemEntity match) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id through the deletion adapter, runs the DELETE and returns the number
      // of rows removed. That count is discarded here, so a call that matches no row still returns
      // normally.
      __deletionAdapterOfMatchListItemEntity.handle(match);
      // Skipped when handle throws, so the finally then runs endTransaction() without it.
      __db.setTransactionSuccessful();
    } finally {
      // Commits the deletion when handle succeeded; otherwise rolls it back.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has match.id with all of match's fields, inside its own
   * transaction. If the id is absent from the table, or is null, nothing changes and the method
   * still returns normally.
   */
  @Override
  public void update(MatchListItemEntity match) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is ignored here. When an OR ABORT
      // constraint failure throws out of handle, setTransactionSuccessful is skipped and
      // endTransaction rolls the update back.
      __updateAdapterOfMatchListItemEntity.handle(match);
      __db.setTransactionSuccessful();
    } finally {
      // Commits the update when handle succeeded; after a thrown failure it rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose matchId column equals the argument. If several rows share one matchId,
   * all of them are removed in a single statement.
   */
  @Override
  public void deleteByMatchId(long matchId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a new one if another caller currently
    // holds it. The finally below gives it back through release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMatchId.acquire();
    int _argIndex = 1;
    // Bound before beginTransaction() is called; this binds only this statement's single placeholder.
    _stmt.bindLong(_argIndex, matchId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows deleted, which is dropped here. Matching
      // zero rows is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits the deletion if setTransactionSuccessful ran, otherwise rolls it back.
      __db.endTransaction();
      // Released after endTransaction(), so the statement is handed back only once the surrounding calls have
      // finished.
      __preparedStmtOfDeleteByMatchId.release(_stmt);
    }
  }

  /**
   * Empties match_list_item inside one transaction. Once this returns normally, getAll returns an
   * empty list until new rows are inserted.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No argument is bound, because the statement has no placeholder. The same compiled statement
    // can be reused as-is on the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the unconditional DELETE. If the table is already empty, it completes normally with
      // nothing removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits the emptied table, or restores the rows if the DELETE threw, before the statement
      // is handed back on the next line.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Loads every row of match_list_item, each as a new entity. The query has no ORDER BY, so the
   * list order is whatever SQLite returns. An empty table gives an empty list, never null.
   */
  @Override
  public List<MatchListItemEntity> getAll() {
    // SELECT * returns every table column; the readers below pick out the 65 they need by name.
    final String _sql = "SELECT * FROM match_list_item";
    // Takes a pooled query object sized for zero arguments. It has to be released after use, and
    // the finally below does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without an explicit transaction. Passing false skips copying the cursor into
    // memory, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's position is looked up by name once, before the loop. getColumnIndexOrThrow
      // throws IllegalArgumentException for a name that is not in the result, so a table missing
      // any of these 65 columns fails before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTime");
      final int _cursorIndexOfHostTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamId");
      final int _cursorIndexOfHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamFullName");
      final int _cursorIndexOfGuestTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamFullName");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfGuestTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamId");
      final int _cursorIndexOfGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfHostTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScore");
      final int _cursorIndexOfGuestTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScore");
      final int _cursorIndexOfHostHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostHalfScore");
      final int _cursorIndexOfGuestHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestHalfScore");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfLmtMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lmtMode");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfStatusLable = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLable");
      final int _cursorIndexOfTimePlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "timePlayed");
      final int _cursorIndexOfLeagueColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueColor");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScoreEndTime");
      final int _cursorIndexOfGuestTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScoreEndTime");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHostCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCurrentDisk");
      final int _cursorIndexOfGuestCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCurrentDisk");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gameScore");
      final int _cursorIndexOfHostGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostGameScore");
      final int _cursorIndexOfGuestGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestGameScore");
      final int _cursorIndexOfHostCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCorner");
      final int _cursorIndexOfGuestCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCorner");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
      final int _cursorIndexOfPeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleNum");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfHomeTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamNormalScore");
      final int _cursorIndexOfAwayTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamNormalScore");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfHostTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamShow");
      final int _cursorIndexOfGuestTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamShow");
      final int _cursorIndexOfAsiaRate = CursorUtil.getColumnIndexOrThrow(_cursor, "asiaRate");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      // getCount pre-sizes the list to the number of rows, so adding them does not regrow the
      // backing array. For 40 rows the array is allocated once with room for 40.
      final List<MatchListItemEntity> _result = new ArrayList<MatchListItemEntity>(_cursor.getCount());
      // The cursor starts before the first row. The first moveToNext lands on row one, and the
      // loop ends when moveToNext returns false past the last row.
      while(_cursor.moveToNext()) {
        final MatchListItemEntity _item;
        // Each row gets a new entity, so the returned objects are independent of each other and of
        // any earlier call.
        _item = new MatchListItemEntity();
        // id is the only boxed numeric field, so a NULL in the column stays null here instead of
        // being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        // Primitive int columns are read without an isNull check. For Android's SQLite cursor, a
        // NULL stored in such a column comes back as 0.
        final int _tmpLeagueId;
        _tmpLeagueId = _cursor.getInt(_cursorIndexOfLeagueId);
        _item.leagueId = _tmpLeagueId;
        final int _tmpSportType;
        _tmpSportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.sportType = _tmpSportType;
        // Each string column gets the same two-way test: a NULL sets the field to null, and any
        // stored text is copied in with getString.
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item.leagueName = null;
        } else {
          _item.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item.enLeagueName = null;
        } else {
          _item.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item.tcLeagueName = null;
        } else {
          _item.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item.leagueLogo = null;
        } else {
          _item.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        // matchId is read with getInt into an int, while matchTime on the next lines is read with
        // getLong. The getter used for each column follows the type of the entity field it fills.
        final int _tmpMatchId;
        _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.matchId = _tmpMatchId;
        final long _tmpMatchTime;
        _tmpMatchTime = _cursor.getLong(_cursorIndexOfMatchTime);
        _item.matchTime = _tmpMatchTime;
        final int _tmpHostTeamId;
        _tmpHostTeamId = _cursor.getInt(_cursorIndexOfHostTeamId);
        _item.hostTeamId = _tmpHostTeamId;
        if (_cursor.isNull(_cursorIndexOfHostTeamName)) {
          _item.hostTeamName = null;
        } else {
          _item.hostTeamName = _cursor.getString(_cursorIndexOfHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item.tcHostTeamName = null;
        } else {
          _item.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamFullName)) {
          _item.hostTeamFullName = null;
        } else {
          _item.hostTeamFullName = _cursor.getString(_cursorIndexOfHostTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamFullName)) {
          _item.guestTeamFullName = null;
        } else {
          _item.guestTeamFullName = _cursor.getString(_cursorIndexOfGuestTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item.enHostTeamName = null;
        } else {
          _item.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        final int _tmpGuestTeamId;
        _tmpGuestTeamId = _cursor.getInt(_cursorIndexOfGuestTeamId);
        _item.guestTeamId = _tmpGuestTeamId;
        if (_cursor.isNull(_cursorIndexOfGuestTeamName)) {
          _item.guestTeamName = null;
        } else {
          _item.guestTeamName = _cursor.getString(_cursorIndexOfGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item.tcGuestTeamName = null;
        } else {
          _item.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item.enGuestTeamName = null;
        } else {
          _item.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        final int _tmpHostTeamScore;
        _tmpHostTeamScore = _cursor.getInt(_cursorIndexOfHostTeamScore);
        _item.hostTeamScore = _tmpHostTeamScore;
        final int _tmpGuestTeamScore;
        _tmpGuestTeamScore = _cursor.getInt(_cursorIndexOfGuestTeamScore);
        _item.guestTeamScore = _tmpGuestTeamScore;
        final int _tmpHostHalfScore;
        _tmpHostHalfScore = _cursor.getInt(_cursorIndexOfHostHalfScore);
        _item.hostHalfScore = _tmpHostHalfScore;
        final int _tmpGuestHalfScore;
        _tmpGuestHalfScore = _cursor.getInt(_cursorIndexOfGuestHalfScore);
        _item.guestHalfScore = _tmpGuestHalfScore;
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.seasonId = _tmpSeasonId;
        final int _tmpLmtMode;
        _tmpLmtMode = _cursor.getInt(_cursorIndexOfLmtMode);
        _item.lmtMode = _tmpLmtMode;
        final int _tmpHasLive;
        _tmpHasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _item.hasLive = _tmpHasLive;
        final int _tmpHasVid;
        _tmpHasVid = _cursor.getInt(_cursorIndexOfHasVid);
        _item.hasVid = _tmpHasVid;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final int _tmpStatusCode;
        _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        _item.statusCode = _tmpStatusCode;
        if (_cursor.isNull(_cursorIndexOfStatusLable)) {
          _item.statusLable = null;
        } else {
          _item.statusLable = _cursor.getString(_cursorIndexOfStatusLable);
        }
        // timePlayed is read as a long, like matchTime and the two score end times further down.
        final long _tmpTimePlayed;
        _tmpTimePlayed = _cursor.getLong(_cursorIndexOfTimePlayed);
        _item.timePlayed = _tmpTimePlayed;
        if (_cursor.isNull(_cursorIndexOfLeagueColor)) {
          _item.leagueColor = null;
        } else {
          _item.leagueColor = _cursor.getString(_cursorIndexOfLeagueColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item.leagueLevelColor = null;
        } else {
          _item.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item.hostTeamLogo = null;
        } else {
          _item.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item.guestTeamLogo = null;
        } else {
          _item.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        final long _tmpHostTeamScoreEndTime;
        _tmpHostTeamScoreEndTime = _cursor.getLong(_cursorIndexOfHostTeamScoreEndTime);
        _item.hostTeamScoreEndTime = _tmpHostTeamScoreEndTime;
        final long _tmpGuestTeamScoreEndTime;
        _tmpGuestTeamScoreEndTime = _cursor.getLong(_cursorIndexOfGuestTeamScoreEndTime);
        _item.guestTeamScoreEndTime = _tmpGuestTeamScoreEndTime;
        final int _tmpHasTips;
        _tmpHasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _item.hasTips = _tmpHasTips;
        final int _tmpHasNews;
        _tmpHasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _item.hasNews = _tmpHasNews;
        final int _tmpHasAnchor;
        _tmpHasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        _item.hasAnchor = _tmpHasAnchor;
        final int _tmpHasHot;
        _tmpHasHot = _cursor.getInt(_cursorIndexOfHasHot);
        _item.hasHot = _tmpHasHot;
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.fontColor = null;
        } else {
          _item.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        final int _tmpHostCurrentDisk;
        _tmpHostCurrentDisk = _cursor.getInt(_cursorIndexOfHostCurrentDisk);
        _item.hostCurrentDisk = _tmpHostCurrentDisk;
        final int _tmpGuestCurrentDisk;
        _tmpGuestCurrentDisk = _cursor.getInt(_cursorIndexOfGuestCurrentDisk);
        _item.guestCurrentDisk = _tmpGuestCurrentDisk;
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupId = _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGameScore)) {
          _item.gameScore = null;
        } else {
          _item.gameScore = _cursor.getString(_cursorIndexOfGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfHostGameScore)) {
          _item.hostGameScore = null;
        } else {
          _item.hostGameScore = _cursor.getString(_cursorIndexOfHostGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfGuestGameScore)) {
          _item.guestGameScore = null;
        } else {
          _item.guestGameScore = _cursor.getString(_cursorIndexOfGuestGameScore);
        }
        final int _tmpHostCorner;
        _tmpHostCorner = _cursor.getInt(_cursorIndexOfHostCorner);
        _item.hostCorner = _tmpHostCorner;
        final int _tmpGuestCorner;
        _tmpGuestCorner = _cursor.getInt(_cursorIndexOfGuestCorner);
        _item.guestCorner = _tmpGuestCorner;
        final int _tmpSide;
        _tmpSide = _cursor.getInt(_cursorIndexOfSide);
        _item.side = _tmpSide;
        final int _tmpPeopleNum;
        _tmpPeopleNum = _cursor.getInt(_cursorIndexOfPeopleNum);
        _item.peopleNum = _tmpPeopleNum;
        if (_cursor.isNull(_cursorIndexOfRound)) {
          _item.round = null;
        } else {
          _item.round = _cursor.getString(_cursorIndexOfRound);
        }
        final int _tmpHomeTeamNormalScore;
        _tmpHomeTeamNormalScore = _cursor.getInt(_cursorIndexOfHomeTeamNormalScore);
        _item.homeTeamNormalScore = _tmpHomeTeamNormalScore;
        final int _tmpAwayTeamNormalScore;
        _tmpAwayTeamNormalScore = _cursor.getInt(_cursorIndexOfAwayTeamNormalScore);
        _item.awayTeamNormalScore = _tmpAwayTeamNormalScore;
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
        final boolean _tmpHostTeamShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHostTeamShow);
        // The flag comes back through getInt and becomes true for any non-zero value. A stored 1
        // reads true, 0 reads false, and a stored 2 would also read true.
        _tmpHostTeamShow = _tmp != 0;
        _item.hostTeamShow = _tmpHostTeamShow;
        final boolean _tmpGuestTeamShow;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGuestTeamShow);
        _tmpGuestTeamShow = _tmp_1 != 0;
        _item.guestTeamShow = _tmpGuestTeamShow;
        // asiaRate is read with getFloat, although the adapters write it with bindDouble. A stored
        // 1.25 comes back as 1.25f.
        final float _tmpAsiaRate;
        _tmpAsiaRate = _cursor.getFloat(_cursorIndexOfAsiaRate);
        _item.asiaRate = _tmpAsiaRate;
        final int _tmpFocus;
        _tmpFocus = _cursor.getInt(_cursorIndexOfFocus);
        _item.focus = _tmpFocus;
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.level = _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _item.jcRound = null;
        } else {
          _item.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item.anchorId = null;
        } else {
          _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        // An entity is added only after all 65 of its fields are set. If a read fails partway
        // through a row, the exception leaves the method and that partial entity never reaches the
        // list.
        _result.add(_item);
      }
      // The returned list holds only entities and no reference to the cursor. The finally closes
      // the cursor before the caller receives the list.
      return _result;
    } finally {
      // Closing in the finally releases the cursor even if a read in the loop throws;
      // _statement.release() follows on the same path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row that has the given matchId, as a list, because the query does not assume
   * there is one row per match. When nothing matches, the list is empty.
   */
  @Override
  public List<MatchListItemEntity> getByMatchId(long matchId) {
    // The WHERE clause compares matchId with the single bound argument. Several rows that share
    // one matchId all come back, in no defined order.
    final String _sql = "SELECT * FROM match_list_item WHERE matchId = ?";
    // Acquired for exactly one argument, to match the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound before the thread check and the query. SQLite receives the long as a
    // separate value, not as text joined into the SQL string, so an id of 42 is compared as the
    // integer 42.
    _statement.bindLong(_argIndex, matchId);
    __db.assertNotSuspendingTransaction();
    // Uses the same query path as getAll, with the bound argument applied to the WHERE clause.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups and row mapping below follow getAll step for step. A change to the
      // table's columns therefore has to be made in all four readers.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTime");
      final int _cursorIndexOfHostTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamId");
      final int _cursorIndexOfHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamFullName");
      final int _cursorIndexOfGuestTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamFullName");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfGuestTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamId");
      final int _cursorIndexOfGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfHostTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScore");
      final int _cursorIndexOfGuestTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScore");
      final int _cursorIndexOfHostHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostHalfScore");
      final int _cursorIndexOfGuestHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestHalfScore");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfLmtMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lmtMode");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfStatusLable = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLable");
      final int _cursorIndexOfTimePlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "timePlayed");
      final int _cursorIndexOfLeagueColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueColor");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScoreEndTime");
      final int _cursorIndexOfGuestTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScoreEndTime");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHostCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCurrentDisk");
      final int _cursorIndexOfGuestCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCurrentDisk");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gameScore");
      final int _cursorIndexOfHostGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostGameScore");
      final int _cursorIndexOfGuestGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestGameScore");
      final int _cursorIndexOfHostCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCorner");
      final int _cursorIndexOfGuestCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCorner");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
      final int _cursorIndexOfPeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleNum");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfHomeTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamNormalScore");
      final int _cursorIndexOfAwayTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamNormalScore");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfHostTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamShow");
      final int _cursorIndexOfGuestTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamShow");
      final int _cursorIndexOfAsiaRate = CursorUtil.getColumnIndexOrThrow(_cursor, "asiaRate");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      // Sized from the filtered row count, so a matchId with two rows gives a list with room for
      // exactly two.
      final List<MatchListItemEntity> _result = new ArrayList<MatchListItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchListItemEntity _item;
        _item = new MatchListItemEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpLeagueId;
        _tmpLeagueId = _cursor.getInt(_cursorIndexOfLeagueId);
        _item.leagueId = _tmpLeagueId;
        final int _tmpSportType;
        _tmpSportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.sportType = _tmpSportType;
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item.leagueName = null;
        } else {
          _item.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item.enLeagueName = null;
        } else {
          _item.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item.tcLeagueName = null;
        } else {
          _item.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item.leagueLogo = null;
        } else {
          _item.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        final int _tmpMatchId;
        // The argument was bound as a long, but the value copied back into the entity is read with
        // getInt, matching the int field.
        _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.matchId = _tmpMatchId;
        final long _tmpMatchTime;
        _tmpMatchTime = _cursor.getLong(_cursorIndexOfMatchTime);
        _item.matchTime = _tmpMatchTime;
        final int _tmpHostTeamId;
        _tmpHostTeamId = _cursor.getInt(_cursorIndexOfHostTeamId);
        _item.hostTeamId = _tmpHostTeamId;
        if (_cursor.isNull(_cursorIndexOfHostTeamName)) {
          _item.hostTeamName = null;
        } else {
          _item.hostTeamName = _cursor.getString(_cursorIndexOfHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item.tcHostTeamName = null;
        } else {
          _item.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamFullName)) {
          _item.hostTeamFullName = null;
        } else {
          _item.hostTeamFullName = _cursor.getString(_cursorIndexOfHostTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamFullName)) {
          _item.guestTeamFullName = null;
        } else {
          _item.guestTeamFullName = _cursor.getString(_cursorIndexOfGuestTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item.enHostTeamName = null;
        } else {
          _item.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        final int _tmpGuestTeamId;
        _tmpGuestTeamId = _cursor.getInt(_cursorIndexOfGuestTeamId);
        _item.guestTeamId = _tmpGuestTeamId;
        if (_cursor.isNull(_cursorIndexOfGuestTeamName)) {
          _item.guestTeamName = null;
        } else {
          _item.guestTeamName = _cursor.getString(_cursorIndexOfGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item.tcGuestTeamName = null;
        } else {
          _item.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item.enGuestTeamName = null;
        } else {
          _item.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        final int _tmpHostTeamScore;
        _tmpHostTeamScore = _cursor.getInt(_cursorIndexOfHostTeamScore);
        _item.hostTeamScore = _tmpHostTeamScore;
        final int _tmpGuestTeamScore;
        _tmpGuestTeamScore = _cursor.getInt(_cursorIndexOfGuestTeamScore);
        _item.guestTeamScore = _tmpGuestTeamScore;
        final int _tmpHostHalfScore;
        _tmpHostHalfScore = _cursor.getInt(_cursorIndexOfHostHalfScore);
        _item.hostHalfScore = _tmpHostHalfScore;
        final int _tmpGuestHalfScore;
        _tmpGuestHalfScore = _cursor.getInt(_cursorIndexOfGuestHalfScore);
        _item.guestHalfScore = _tmpGuestHalfScore;
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.seasonId = _tmpSeasonId;
        final int _tmpLmtMode;
        _tmpLmtMode = _cursor.getInt(_cursorIndexOfLmtMode);
        _item.lmtMode = _tmpLmtMode;
        final int _tmpHasLive;
        _tmpHasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _item.hasLive = _tmpHasLive;
        final int _tmpHasVid;
        _tmpHasVid = _cursor.getInt(_cursorIndexOfHasVid);
        _item.hasVid = _tmpHasVid;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final int _tmpStatusCode;
        _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        _item.statusCode = _tmpStatusCode;
        if (_cursor.isNull(_cursorIndexOfStatusLable)) {
          _item.statusLable = null;
        } else {
          _item.statusLable = _cursor.getString(_cursorIndexOfStatusLable);
        }
        final long _tmpTimePlayed;
        _tmpTimePlayed = _cursor.getLong(_cursorIndexOfTimePlayed);
        _item.timePlayed = _tmpTimePlayed;
        if (_cursor.isNull(_cursorIndexOfLeagueColor)) {
          _item.leagueColor = null;
        } else {
          _item.leagueColor = _cursor.getString(_cursorIndexOfLeagueColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item.leagueLevelColor = null;
        } else {
          _item.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item.hostTeamLogo = null;
        } else {
          _item.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item.guestTeamLogo = null;
        } else {
          _item.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        final long _tmpHostTeamScoreEndTime;
        _tmpHostTeamScoreEndTime = _cursor.getLong(_cursorIndexOfHostTeamScoreEndTime);
        _item.hostTeamScoreEndTime = _tmpHostTeamScoreEndTime;
        final long _tmpGuestTeamScoreEndTime;
        _tmpGuestTeamScoreEndTime = _cursor.getLong(_cursorIndexOfGuestTeamScoreEndTime);
        _item.guestTeamScoreEndTime = _tmpGuestTeamScoreEndTime;
        final int _tmpHasTips;
        _tmpHasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _item.hasTips = _tmpHasTips;
        final int _tmpHasNews;
        _tmpHasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _item.hasNews = _tmpHasNews;
        final int _tmpHasAnchor;
        _tmpHasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        _item.hasAnchor = _tmpHasAnchor;
        final int _tmpHasHot;
        _tmpHasHot = _cursor.getInt(_cursorIndexOfHasHot);
        _item.hasHot = _tmpHasHot;
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.fontColor = null;
        } else {
          _item.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        final int _tmpHostCurrentDisk;
        _tmpHostCurrentDisk = _cursor.getInt(_cursorIndexOfHostCurrentDisk);
        _item.hostCurrentDisk = _tmpHostCurrentDisk;
        final int _tmpGuestCurrentDisk;
        _tmpGuestCurrentDisk = _cursor.getInt(_cursorIndexOfGuestCurrentDisk);
        _item.guestCurrentDisk = _tmpGuestCurrentDisk;
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupId = _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGameScore)) {
          _item.gameScore = null;
        } else {
          _item.gameScore = _cursor.getString(_cursorIndexOfGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfHostGameScore)) {
          _item.hostGameScore = null;
        } else {
          _item.hostGameScore = _cursor.getString(_cursorIndexOfHostGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfGuestGameScore)) {
          _item.guestGameScore = null;
        } else {
          _item.guestGameScore = _cursor.getString(_cursorIndexOfGuestGameScore);
        }
        final int _tmpHostCorner;
        _tmpHostCorner = _cursor.getInt(_cursorIndexOfHostCorner);
        _item.hostCorner = _tmpHostCorner;
        final int _tmpGuestCorner;
        _tmpGuestCorner = _cursor.getInt(_cursorIndexOfGuestCorner);
        _item.guestCorner = _tmpGuestCorner;
        final int _tmpSide;
        _tmpSide = _cursor.getInt(_cursorIndexOfSide);
        _item.side = _tmpSide;
        final int _tmpPeopleNum;
        _tmpPeopleNum = _cursor.getInt(_cursorIndexOfPeopleNum);
        _item.peopleNum = _tmpPeopleNum;
        if (_cursor.isNull(_cursorIndexOfRound)) {
          _item.round = null;
        } else {
          _item.round = _cursor.getString(_cursorIndexOfRound);
        }
        final int _tmpHomeTeamNormalScore;
        _tmpHomeTeamNormalScore = _cursor.getInt(_cursorIndexOfHomeTeamNormalScore);
        _item.homeTeamNormalScore = _tmpHomeTeamNormalScore;
        final int _tmpAwayTeamNormalScore;
        _tmpAwayTeamNormalScore = _cursor.getInt(_cursorIndexOfAwayTeamNormalScore);
        _item.awayTeamNormalScore = _tmpAwayTeamNormalScore;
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
        final boolean _tmpHostTeamShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHostTeamShow);
        // Any non-zero integer in hostTeamShow becomes true here, as it does in the other readers.
        _tmpHostTeamShow = _tmp != 0;
        _item.hostTeamShow = _tmpHostTeamShow;
        final boolean _tmpGuestTeamShow;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGuestTeamShow);
        _tmpGuestTeamShow = _tmp_1 != 0;
        _item.guestTeamShow = _tmpGuestTeamShow;
        final float _tmpAsiaRate;
        // The same getFloat read of asiaRate as in getAll.
        _tmpAsiaRate = _cursor.getFloat(_cursorIndexOfAsiaRate);
        _item.asiaRate = _tmpAsiaRate;
        final int _tmpFocus;
        _tmpFocus = _cursor.getInt(_cursorIndexOfFocus);
        _item.focus = _tmpFocus;
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.level = _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _item.jcRound = null;
        } else {
          _item.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item.anchorId = null;
        } else {
          _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are released on both the normal and the exceptional path, so the
      // pooled query object returns to the pool once per call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches the rows whose matchId appears in the given list, building the IN clause at call time
   * because the number of ids varies. A row whose id is listed twice still appears only once. Rows
   * come back in no defined order, not in the order of the input list.
   */
  @Override
  public List<MatchListItemEntity> getByMatchIds(List<Integer> matchIds) {
    // The SQL is built per call, so unlike the readers with fixed text, each list size produces
    // its own SQL string.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM match_list_item WHERE matchId IN (");
    // size() is read once and used for both the placeholder count and the argument count. The list
    // has to stay unchanged between here and the binding loop, or the number of values bound would
    // differ from the number of placeholders.
    final int _inputSize = matchIds.size();
    // appendPlaceholders writes one comma-separated ? per id, so for three ids the text ends in IN
    // (?,?,?). For an empty list it writes no placeholders, and the argument count below is 0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The 0 counts the fixed arguments that come before the list. This query has none, so the
    // total equals the list size, for example 3 for three ids.
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized to that count, and the binding loop below fills indexes 1 through
    // that count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1. For [5, 7], index 1 gets 5 and index 2 gets
    // 7, and _argIndex finishes at 3.
    for (Integer _item : matchIds) {
      // A null element binds SQL NULL, which matches no row under IN because NULL never compares
      // equal. The other ids in the list still match as usual.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // The Integer is unboxed and widened to a long for bindLong, so 7 is bound as the integer
        // 7.
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the assembled SQL with every bound id. SELECT * gives the full table row for each
    // match.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because each column position is found by name, the mapping stays correct whatever column
      // order SELECT * returns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTime");
      final int _cursorIndexOfHostTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamId");
      final int _cursorIndexOfHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamFullName");
      final int _cursorIndexOfGuestTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamFullName");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfGuestTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamId");
      final int _cursorIndexOfGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfHostTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScore");
      final int _cursorIndexOfGuestTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScore");
      final int _cursorIndexOfHostHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostHalfScore");
      final int _cursorIndexOfGuestHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestHalfScore");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfLmtMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lmtMode");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfStatusLable = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLable");
      final int _cursorIndexOfTimePlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "timePlayed");
      final int _cursorIndexOfLeagueColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueColor");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScoreEndTime");
      final int _cursorIndexOfGuestTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScoreEndTime");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHostCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCurrentDisk");
      final int _cursorIndexOfGuestCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCurrentDisk");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gameScore");
      final int _cursorIndexOfHostGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostGameScore");
      final int _cursorIndexOfGuestGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestGameScore");
      final int _cursorIndexOfHostCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCorner");
      final int _cursorIndexOfGuestCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCorner");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
      final int _cursorIndexOfPeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleNum");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfHomeTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamNormalScore");
      final int _cursorIndexOfAwayTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamNormalScore");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfHostTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamShow");
      final int _cursorIndexOfGuestTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamShow");
      final int _cursorIndexOfAsiaRate = CursorUtil.getColumnIndexOrThrow(_cursor, "asiaRate");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      // Sized to the number of rows that matched, which can be smaller than the id list when some
      // ids have no row, or larger when one id has several rows.
      final List<MatchListItemEntity> _result = new ArrayList<MatchListItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // _item_1 is a different variable from the Integer _item in the binding loop; the two hold
        // unrelated types.
        final MatchListItemEntity _item_1;
        _item_1 = new MatchListItemEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpLeagueId;
        _tmpLeagueId = _cursor.getInt(_cursorIndexOfLeagueId);
        _item_1.leagueId = _tmpLeagueId;
        final int _tmpSportType;
        _tmpSportType = _cursor.getInt(_cursorIndexOfSportType);
        _item_1.sportType = _tmpSportType;
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item_1.leagueName = null;
        } else {
          _item_1.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item_1.enLeagueName = null;
        } else {
          _item_1.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item_1.tcLeagueName = null;
        } else {
          _item_1.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item_1.leagueLogo = null;
        } else {
          _item_1.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        final int _tmpMatchId;
        _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item_1.matchId = _tmpMatchId;
        final long _tmpMatchTime;
        _tmpMatchTime = _cursor.getLong(_cursorIndexOfMatchTime);
        _item_1.matchTime = _tmpMatchTime;
        final int _tmpHostTeamId;
        _tmpHostTeamId = _cursor.getInt(_cursorIndexOfHostTeamId);
        _item_1.hostTeamId = _tmpHostTeamId;
        if (_cursor.isNull(_cursorIndexOfHostTeamName)) {
          _item_1.hostTeamName = null;
        } else {
          _item_1.hostTeamName = _cursor.getString(_cursorIndexOfHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item_1.tcHostTeamName = null;
        } else {
          _item_1.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamFullName)) {
          _item_1.hostTeamFullName = null;
        } else {
          _item_1.hostTeamFullName = _cursor.getString(_cursorIndexOfHostTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamFullName)) {
          _item_1.guestTeamFullName = null;
        } else {
          _item_1.guestTeamFullName = _cursor.getString(_cursorIndexOfGuestTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item_1.enHostTeamName = null;
        } else {
          _item_1.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        final int _tmpGuestTeamId;
        _tmpGuestTeamId = _cursor.getInt(_cursorIndexOfGuestTeamId);
        _item_1.guestTeamId = _tmpGuestTeamId;
        if (_cursor.isNull(_cursorIndexOfGuestTeamName)) {
          _item_1.guestTeamName = null;
        } else {
          _item_1.guestTeamName = _cursor.getString(_cursorIndexOfGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item_1.tcGuestTeamName = null;
        } else {
          _item_1.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item_1.enGuestTeamName = null;
        } else {
          _item_1.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        final int _tmpHostTeamScore;
        _tmpHostTeamScore = _cursor.getInt(_cursorIndexOfHostTeamScore);
        _item_1.hostTeamScore = _tmpHostTeamScore;
        final int _tmpGuestTeamScore;
        _tmpGuestTeamScore = _cursor.getInt(_cursorIndexOfGuestTeamScore);
        _item_1.guestTeamScore = _tmpGuestTeamScore;
        final int _tmpHostHalfScore;
        _tmpHostHalfScore = _cursor.getInt(_cursorIndexOfHostHalfScore);
        _item_1.hostHalfScore = _tmpHostHalfScore;
        final int _tmpGuestHalfScore;
        _tmpGuestHalfScore = _cursor.getInt(_cursorIndexOfGuestHalfScore);
        _item_1.guestHalfScore = _tmpGuestHalfScore;
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item_1.seasonId = _tmpSeasonId;
        final int _tmpLmtMode;
        _tmpLmtMode = _cursor.getInt(_cursorIndexOfLmtMode);
        _item_1.lmtMode = _tmpLmtMode;
        final int _tmpHasLive;
        _tmpHasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _item_1.hasLive = _tmpHasLive;
        final int _tmpHasVid;
        _tmpHasVid = _cursor.getInt(_cursorIndexOfHasVid);
        _item_1.hasVid = _tmpHasVid;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.status = _tmpStatus;
        final int _tmpStatusCode;
        _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        _item_1.statusCode = _tmpStatusCode;
        if (_cursor.isNull(_cursorIndexOfStatusLable)) {
          _item_1.statusLable = null;
        } else {
          _item_1.statusLable = _cursor.getString(_cursorIndexOfStatusLable);
        }
        final long _tmpTimePlayed;
        _tmpTimePlayed = _cursor.getLong(_cursorIndexOfTimePlayed);
        _item_1.timePlayed = _tmpTimePlayed;
        if (_cursor.isNull(_cursorIndexOfLeagueColor)) {
          _item_1.leagueColor = null;
        } else {
          _item_1.leagueColor = _cursor.getString(_cursorIndexOfLeagueColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item_1.leagueLevelColor = null;
        } else {
          _item_1.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item_1.hostTeamLogo = null;
        } else {
          _item_1.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item_1.guestTeamLogo = null;
        } else {
          _item_1.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        final long _tmpHostTeamScoreEndTime;
        _tmpHostTeamScoreEndTime = _cursor.getLong(_cursorIndexOfHostTeamScoreEndTime);
        _item_1.hostTeamScoreEndTime = _tmpHostTeamScoreEndTime;
        final long _tmpGuestTeamScoreEndTime;
        _tmpGuestTeamScoreEndTime = _cursor.getLong(_cursorIndexOfGuestTeamScoreEndTime);
        _item_1.guestTeamScoreEndTime = _tmpGuestTeamScoreEndTime;
        final int _tmpHasTips;
        _tmpHasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _item_1.hasTips = _tmpHasTips;
        final int _tmpHasNews;
        _tmpHasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _item_1.hasNews = _tmpHasNews;
        final int _tmpHasAnchor;
        _tmpHasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        _item_1.hasAnchor = _tmpHasAnchor;
        final int _tmpHasHot;
        _tmpHasHot = _cursor.getInt(_cursorIndexOfHasHot);
        _item_1.hasHot = _tmpHasHot;
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item_1.fontColor = null;
        } else {
          _item_1.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        final int _tmpHostCurrentDisk;
        _tmpHostCurrentDisk = _cursor.getInt(_cursorIndexOfHostCurrentDisk);
        _item_1.hostCurrentDisk = _tmpHostCurrentDisk;
        final int _tmpGuestCurrentDisk;
        _tmpGuestCurrentDisk = _cursor.getInt(_cursorIndexOfGuestCurrentDisk);
        _item_1.guestCurrentDisk = _tmpGuestCurrentDisk;
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item_1.groupId = _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGameScore)) {
          _item_1.gameScore = null;
        } else {
          _item_1.gameScore = _cursor.getString(_cursorIndexOfGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfHostGameScore)) {
          _item_1.hostGameScore = null;
        } else {
          _item_1.hostGameScore = _cursor.getString(_cursorIndexOfHostGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfGuestGameScore)) {
          _item_1.guestGameScore = null;
        } else {
          _item_1.guestGameScore = _cursor.getString(_cursorIndexOfGuestGameScore);
        }
        final int _tmpHostCorner;
        _tmpHostCorner = _cursor.getInt(_cursorIndexOfHostCorner);
        _item_1.hostCorner = _tmpHostCorner;
        final int _tmpGuestCorner;
        _tmpGuestCorner = _cursor.getInt(_cursorIndexOfGuestCorner);
        _item_1.guestCorner = _tmpGuestCorner;
        final int _tmpSide;
        _tmpSide = _cursor.getInt(_cursorIndexOfSide);
        _item_1.side = _tmpSide;
        final int _tmpPeopleNum;
        _tmpPeopleNum = _cursor.getInt(_cursorIndexOfPeopleNum);
        _item_1.peopleNum = _tmpPeopleNum;
        if (_cursor.isNull(_cursorIndexOfRound)) {
          _item_1.round = null;
        } else {
          _item_1.round = _cursor.getString(_cursorIndexOfRound);
        }
        final int _tmpHomeTeamNormalScore;
        _tmpHomeTeamNormalScore = _cursor.getInt(_cursorIndexOfHomeTeamNormalScore);
        _item_1.homeTeamNormalScore = _tmpHomeTeamNormalScore;
        final int _tmpAwayTeamNormalScore;
        _tmpAwayTeamNormalScore = _cursor.getInt(_cursorIndexOfAwayTeamNormalScore);
        _item_1.awayTeamNormalScore = _tmpAwayTeamNormalScore;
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
        final boolean _tmpHostTeamShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHostTeamShow);
        _tmpHostTeamShow = _tmp != 0;
        _item_1.hostTeamShow = _tmpHostTeamShow;
        final boolean _tmpGuestTeamShow;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGuestTeamShow);
        _tmpGuestTeamShow = _tmp_1 != 0;
        _item_1.guestTeamShow = _tmpGuestTeamShow;
        final float _tmpAsiaRate;
        _tmpAsiaRate = _cursor.getFloat(_cursorIndexOfAsiaRate);
        _item_1.asiaRate = _tmpAsiaRate;
        final int _tmpFocus;
        _tmpFocus = _cursor.getInt(_cursorIndexOfFocus);
        _item_1.focus = _tmpFocus;
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item_1.level = _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _item_1.jcRound = null;
        } else {
          _item_1.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item_1.anchorImg = null;
        } else {
          _item_1.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item_1.anchorId = null;
        } else {
          _item_1.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        // Each fully populated entity is appended in cursor order.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closed whether or not the mapping threw; the query object built for this list size is then
      // given back through release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows that match a sport type and a status exactly and whose matchTime is at or after
   * the given value. The time bound is inclusive: with matchTime 1000, a row at 1000 is returned
   * and a row at 999 is not.
   */
  @Override
  public List<MatchListItemEntity> getBySportTypeAndMatchTimeAndStatus(int sportType, long matchTime,
      int status) {
    // The three conditions are joined with AND, so a row is returned only when it meets all three.
    // When no row qualifies, the result is an empty list.
    final String _sql = "SELECT * FROM match_list_item WHERE sportType = ? AND matchTime >= ? AND status = ?";
    // Three placeholders, three arguments; this count has to match the ? marks in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound by position, in the order the conditions appear: 1 is sportType, 2 is
    // matchTime and 3 is status. Reordering the conditions in the SQL without reordering these
    // bindings would compare each column with the wrong value.
    _statement.bindLong(_argIndex, sportType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, matchTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    // The cursor holds only the filtered rows, so the mapping below touches nothing that failed
    // the WHERE clause.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTime");
      final int _cursorIndexOfHostTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamId");
      final int _cursorIndexOfHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamFullName");
      final int _cursorIndexOfGuestTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamFullName");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfGuestTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamId");
      final int _cursorIndexOfGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfHostTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScore");
      final int _cursorIndexOfGuestTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScore");
      final int _cursorIndexOfHostHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostHalfScore");
      final int _cursorIndexOfGuestHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestHalfScore");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfLmtMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lmtMode");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfStatusLable = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLable");
      final int _cursorIndexOfTimePlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "timePlayed");
      final int _cursorIndexOfLeagueColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueColor");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScoreEndTime");
      final int _cursorIndexOfGuestTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScoreEndTime");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHostCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCurrentDisk");
      final int _cursorIndexOfGuestCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCurrentDisk");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gameScore");
      final int _cursorIndexOfHostGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostGameScore");
      final int _cursorIndexOfGuestGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestGameScore");
      final int _cursorIndexOfHostCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCorner");
      final int _cursorIndexOfGuestCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCorner");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
      final int _cursorIndexOfPeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleNum");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfHomeTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamNormalScore");
      final int _cursorIndexOfAwayTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamNormalScore");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfHostTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamShow");
      final int _cursorIndexOfGuestTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamShow");
      final int _cursorIndexOfAsiaRate = CursorUtil.getColumnIndexOrThrow(_cursor, "asiaRate");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      // Sized from the filtered row count, not from the size of the whole table.
      final List<MatchListItemEntity> _result = new ArrayList<MatchListItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchListItemEntity _item;
        _item = new MatchListItemEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpLeagueId;
        _tmpLeagueId = _cursor.getInt(_cursorIndexOfLeagueId);
        _item.leagueId = _tmpLeagueId;
        final int _tmpSportType;
        _tmpSportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.sportType = _tmpSportType;
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item.leagueName = null;
        } else {
          _item.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item.enLeagueName = null;
        } else {
          _item.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item.tcLeagueName = null;
        } else {
          _item.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item.leagueLogo = null;
        } else {
          _item.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        final int _tmpMatchId;
        _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.matchId = _tmpMatchId;
        final long _tmpMatchTime;
        _tmpMatchTime = _cursor.getLong(_cursorIndexOfMatchTime);
        _item.matchTime = _tmpMatchTime;
        final int _tmpHostTeamId;
        _tmpHostTeamId = _cursor.getInt(_cursorIndexOfHostTeamId);
        _item.hostTeamId = _tmpHostTeamId;
        if (_cursor.isNull(_cursorIndexOfHostTeamName)) {
          _item.hostTeamName = null;
        } else {
          _item.hostTeamName = _cursor.getString(_cursorIndexOfHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item.tcHostTeamName = null;
        } else {
          _item.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamFullName)) {
          _item.hostTeamFullName = null;
        } else {
          _item.hostTeamFullName = _cursor.getString(_cursorIndexOfHostTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamFullName)) {
          _item.guestTeamFullName = null;
        } else {
          _item.guestTeamFullName = _cursor.getString(_cursorIndexOfGuestTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item.enHostTeamName = null;
        } else {
          _item.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        final int _tmpGuestTeamId;
        _tmpGuestTeamId = _cursor.getInt(_cursorIndexOfGuestTeamId);
        _item.guestTeamId = _tmpGuestTeamId;
        if (_cursor.isNull(_cursorIndexOfGuestTeamName)) {
          _item.guestTeamName = null;
        } else {
          _item.guestTeamName = _cursor.getString(_cursorIndexOfGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item.tcGuestTeamName = null;
        } else {
          _item.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item.enGuestTeamName = null;
        } else {
          _item.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        final int _tmpHostTeamScore;
        _tmpHostTeamScore = _cursor.getInt(_cursorIndexOfHostTeamScore);
        _item.hostTeamScore = _tmpHostTeamScore;
        final int _tmpGuestTeamScore;
        _tmpGuestTeamScore = _cursor.getInt(_cursorIndexOfGuestTeamScore);
        _item.guestTeamScore = _tmpGuestTeamScore;
        final int _tmpHostHalfScore;
        _tmpHostHalfScore = _cursor.getInt(_cursorIndexOfHostHalfScore);
        _item.hostHalfScore = _tmpHostHalfScore;
        final int _tmpGuestHalfScore;
        _tmpGuestHalfScore = _cursor.getInt(_cursorIndexOfGuestHalfScore);
        _item.guestHalfScore = _tmpGuestHalfScore;
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.seasonId = _tmpSeasonId;
        final int _tmpLmtMode;
        _tmpLmtMode = _cursor.getInt(_cursorIndexOfLmtMode);
        _item.lmtMode = _tmpLmtMode;
        final int _tmpHasLive;
        _tmpHasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _item.hasLive = _tmpHasLive;
        final int _tmpHasVid;
        _tmpHasVid = _cursor.getInt(_cursorIndexOfHasVid);
        _item.hasVid = _tmpHasVid;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final int _tmpStatusCode;
        _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        _item.statusCode = _tmpStatusCode;
        if (_cursor.isNull(_cursorIndexOfStatusLable)) {
          _item.statusLable = null;
        } else {
          _item.statusLable = _cursor.getString(_cursorIndexOfStatusLable);
        }
        final long _tmpTimePlayed;
        _tmpTimePlayed = _cursor.getLong(_cursorIndexOfTimePlayed);
        _item.timePlayed = _tmpTimePlayed;
        if (_cursor.isNull(_cursorIndexOfLeagueColor)) {
          _item.leagueColor = null;
        } else {
          _item.leagueColor = _cursor.getString(_cursorIndexOfLeagueColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item.leagueLevelColor = null;
        } else {
          _item.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item.hostTeamLogo = null;
        } else {
          _item.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item.guestTeamLogo = null;
        } else {
          _item.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        final long _tmpHostTeamScoreEndTime;
        _tmpHostTeamScoreEndTime = _cursor.getLong(_cursorIndexOfHostTeamScoreEndTime);
        _item.hostTeamScoreEndTime = _tmpHostTeamScoreEndTime;
        final long _tmpGuestTeamScoreEndTime;
        _tmpGuestTeamScoreEndTime = _cursor.getLong(_cursorIndexOfGuestTeamScoreEndTime);
        _item.guestTeamScoreEndTime = _tmpGuestTeamScoreEndTime;
        final int _tmpHasTips;
        _tmpHasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _item.hasTips = _tmpHasTips;
        final int _tmpHasNews;
        _tmpHasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _item.hasNews = _tmpHasNews;
        final int _tmpHasAnchor;
        _tmpHasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        _item.hasAnchor = _tmpHasAnchor;
        final int _tmpHasHot;
        _tmpHasHot = _cursor.getInt(_cursorIndexOfHasHot);
        _item.hasHot = _tmpHasHot;
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.fontColor = null;
        } else {
          _item.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        final int _tmpHostCurrentDisk;
        _tmpHostCurrentDisk = _cursor.getInt(_cursorIndexOfHostCurrentDisk);
        _item.hostCurrentDisk = _tmpHostCurrentDisk;
        final int _tmpGuestCurrentDisk;
        _tmpGuestCurrentDisk = _cursor.getInt(_cursorIndexOfGuestCurrentDisk);
        _item.guestCurrentDisk = _tmpGuestCurrentDisk;
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.groupId = _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGameScore)) {
          _item.gameScore = null;
        } else {
          _item.gameScore = _cursor.getString(_cursorIndexOfGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfHostGameScore)) {
          _item.hostGameScore = null;
        } else {
          _item.hostGameScore = _cursor.getString(_cursorIndexOfHostGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfGuestGameScore)) {
          _item.guestGameScore = null;
        } else {
          _item.guestGameScore = _cursor.getString(_cursorIndexOfGuestGameScore);
        }
        final int _tmpHostCorner;
        _tmpHostCorner = _cursor.getInt(_cursorIndexOfHostCorner);
        _item.hostCorner = _tmpHostCorner;
        final int _tmpGuestCorner;
        _tmpGuestCorner = _cursor.getInt(_cursorIndexOfGuestCorner);
        _item.guestCorner = _tmpGuestCorner;
        final int _tmpSide;
        _tmpSide = _cursor.getInt(_cursorIndexOfSide);
        _item.side = _tmpSide;
        final int _tmpPeopleNum;
        _tmpPeopleNum = _cursor.getInt(_cursorIndexOfPeopleNum);
        _item.peopleNum = _tmpPeopleNum;
        if (_cursor.isNull(_cursorIndexOfRound)) {
          _item.round = null;
        } else {
          _item.round = _cursor.getString(_cursorIndexOfRound);
        }
        final int _tmpHomeTeamNormalScore;
        _tmpHomeTeamNormalScore = _cursor.getInt(_cursorIndexOfHomeTeamNormalScore);
        _item.homeTeamNormalScore = _tmpHomeTeamNormalScore;
        final int _tmpAwayTeamNormalScore;
        _tmpAwayTeamNormalScore = _cursor.getInt(_cursorIndexOfAwayTeamNormalScore);
        _item.awayTeamNormalScore = _tmpAwayTeamNormalScore;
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
        final boolean _tmpHostTeamShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHostTeamShow);
        // Non-zero means true, the inverse of the 1 and 0 that both write adapters store.
        _tmpHostTeamShow = _tmp != 0;
        _item.hostTeamShow = _tmpHostTeamShow;
        final boolean _tmpGuestTeamShow;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGuestTeamShow);
        _tmpGuestTeamShow = _tmp_1 != 0;
        _item.guestTeamShow = _tmpGuestTeamShow;
        final float _tmpAsiaRate;
        _tmpAsiaRate = _cursor.getFloat(_cursorIndexOfAsiaRate);
        _item.asiaRate = _tmpAsiaRate;
        final int _tmpFocus;
        _tmpFocus = _cursor.getInt(_cursorIndexOfFocus);
        _item.focus = _tmpFocus;
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.level = _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _item.jcRound = null;
        } else {
          _item.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item.anchorId = null;
        } else {
          _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        _result.add(_item);
      }
      // Returned after the loop; the finally then closes the cursor and releases the
      // three-argument query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this data access class needs no type converters: each column maps directly to a
   * string, an integer, a floating value or a boolean stored as an integer. The returned list is
   * therefore always empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
