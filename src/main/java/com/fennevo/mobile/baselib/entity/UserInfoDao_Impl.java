/*
 * Stores and reads UserInfo records in the user_info table of a Room database, mapping each of its
 * 34 columns to and from the entity's getters and setters. The constructor builds the statement
 * holders once: an insert that replaces on conflict, a delete and an update keyed on uid, and two
 * shared DELETE statements. The DAO methods reuse those holders on every call. Each write runs the
 * suspending-transaction guard, opens a transaction, marks it successful only after the statement
 * runs, and ends it in finally, so a thrown exception rolls the change back. Reads run a SELECT
 * through a pooled query, resolve column indexes by name, copy rows into new UserInfo objects, and
 * close the cursor and release the query in finally.
 */
package com.fennevo.mobile.baselib.entity;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevo.mobile.baselib.data.UserInfo;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one RoomDatabase and five statement holders, all final and all built in the constructor.
 * The same holders therefore serve every call made on one instance of this DAO.
 */
public final class UserInfoDao_Impl implements UserInfoDao {
  /**
   * Every holder is bound to this database. The transactions that wrap each write are opened on
   * it, and reads go through it via DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * The insert holder uses INSERT OR REPLACE. Inserting a uid already in the table removes the old
   * row and writes the new one in its place, instead of failing.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * The delete holder binds only the entity's uid, so every other field of the passed object has
   * no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __deletionAdapterOfUserInfo;

  /**
   * The update holder rewrites all 34 columns of the row whose uid matches the entity's own uid.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  /**
   * Parameterised DELETE by uid, bound as text by deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Parameterless DELETE of the whole table, used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only SQL text is supplied and bind callbacks defined here. Each holder compiles its statement
   * against __db when it is first used.
   */
  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list sets the parameter positions 1 to 34 used by bind below.
        // Adding or reordering a column means changing this list and every bind index together;
        // otherwise values land in the wrong column.
        return "INSERT OR REPLACE INTO `user_info` (`uid`,`userName`,`token`,`adT`,`createTs`,`mobile`,`email`,`nickName`,`trueName`,`img`,`status`,`experienceLevel`,`birthday`,`sex`,`certId`,`updateTs`,`userLevel`,`lockStatus`,`lastLoginTs`,`loginAddress`,`modifyPwd`,`isNotify`,`areaNo`,`bindThirdsStr`,`certFlag`,`personalDesc`,`ryToken`,`integralAmount`,`amount`,`balance`,`validBalance`,`isRes`,`inviteUrl`,`isNewUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // uid is written as an integer through bindLong. A null uid binds NULL at position 1.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getAdT() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAdT());
        }
        if (value.getCreateTs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTs());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNickName());
        }
        if (value.getTrueName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTrueName());
        }
        if (value.getImg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImg());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        // experienceLevel goes to position 12 with no null branch, unlike the string columns
        // around it.
        stmt.bindLong(12, value.getExperienceLevel());
        if (value.getBirthday() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBirthday());
        }
        if (value.getSex() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSex());
        }
        if (value.getCertId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCertId());
        }
        if (value.getUpdateTs() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateTs());
        }
        if (value.getUserLevel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserLevel());
        }
        if (value.getLockStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLockStatus());
        }
        if (value.getLastLoginTs() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastLoginTs());
        }
        if (value.getLoginAddress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLoginAddress());
        }
        if (value.getModifyPwd() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModifyPwd());
        }
        // isNotify is a three-state Boolean stored as an integer. true becomes 1, false becomes 0,
        // and null stays NULL rather than defaulting to 0.
        final Integer _tmp;
        if (value.getIsNotify() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsNotify() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp);
        }
        if (value.getAreaNo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAreaNo());
        }
        if (value.getBindThirdsStr() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBindThirdsStr());
        }
        // certFlag is bound directly at 25, so whatever int the entity holds is stored as is.
        stmt.bindLong(25, value.getCertFlag());
        if (value.getPersonalDesc() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPersonalDesc());
        }
        if (value.getRyToken() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRyToken());
        }
        // integralAmount and amount fill positions 28 and 29, both as integers with no NULL case.
        stmt.bindLong(28, value.getIntegralAmount());
        stmt.bindLong(29, value.getAmount());
        if (value.getBalance() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBalance());
        }
        if (value.getValidBalance() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getValidBalance());
        }
        if (value.getIsRes() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getIsRes());
        }
        if (value.getInviteUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getInviteUrl());
        }
        // Position 34 is the last placeholder. The number of ? marks in createQuery must stay
        // equal to the highest index bound here.
        stmt.bindLong(34, value.getIsNewUser());
      }
    };
    // Deletes one row by primary key. Its bind sets only position 1.
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on uid only. If the entity's uid is null, the bound NULL makes `uid = NULL`
        // evaluate to NULL in SQL, so no row is deleted and no error is raised.
        return "DELETE FROM `user_info` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
      }
    };
    // Full-row update keyed on uid. Its statement has 35 placeholders: 34 in SET and one in WHERE.
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint violation stops this statement, undoes its own
        // changes and raises an error, rather than replacing or skipping rows. The WHERE
        // placeholder is position 35, after the 34 SET placeholders.
        return "UPDATE OR ABORT `user_info` SET `uid` = ?,`userName` = ?,`token` = ?,`adT` = ?,`createTs` = ?,`mobile` = ?,`email` = ?,`nickName` = ?,`trueName` = ?,`img` = ?,`status` = ?,`experienceLevel` = ?,`birthday` = ?,`sex` = ?,`certId` = ?,`updateTs` = ?,`userLevel` = ?,`lockStatus` = ?,`lastLoginTs` = ?,`loginAddress` = ?,`modifyPwd` = ?,`isNotify` = ?,`areaNo` = ?,`bindThirdsStr` = ?,`certFlag` = ?,`personalDesc` = ?,`ryToken` = ?,`integralAmount` = ?,`amount` = ?,`balance` = ?,`validBalance` = ?,`isRes` = ?,`inviteUrl` = ?,`isNewUser` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getAdT() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAdT());
        }
        if (value.getCreateTs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTs());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNickName());
        }
        if (value.getTrueName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTrueName());
        }
        if (value.getImg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImg());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        stmt.bindLong(12, value.getExperienceLevel());
        if (value.getBirthday() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBirthday());
        }
        if (value.getSex() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSex());
        }
        if (value.getCertId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCertId());
        }
        if (value.getUpdateTs() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateTs());
        }
        if (value.getUserLevel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserLevel());
        }
        if (value.getLockStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLockStatus());
        }
        if (value.getLastLoginTs() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastLoginTs());
        }
        if (value.getLoginAddress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLoginAddress());
        }
        if (value.getModifyPwd() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModifyPwd());
        }
        // Same Boolean-to-integer rule as the insert: 1, 0, or NULL for a null isNotify.
        final Integer _tmp;
        if (value.getIsNotify() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsNotify() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp);
        }
        if (value.getAreaNo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAreaNo());
        }
        if (value.getBindThirdsStr() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBindThirdsStr());
        }
        // certFlag, integralAmount, amount and isNewUser are bound as plain integers here too,
        // never as NULL.
        stmt.bindLong(25, value.getCertFlag());
        if (value.getPersonalDesc() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPersonalDesc());
        }
        if (value.getRyToken() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRyToken());
        }
        stmt.bindLong(28, value.getIntegralAmount());
        stmt.bindLong(29, value.getAmount());
        if (value.getBalance() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBalance());
        }
        if (value.getValidBalance() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getValidBalance());
        }
        if (value.getIsRes() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getIsRes());
        }
        if (value.getInviteUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getInviteUrl());
        }
        stmt.bindLong(34, value.getIsNewUser());
        // uid is bound a second time, at 35, for the WHERE clause, from the same getter as
        // position 1. SET uid = ? therefore always writes back the value it matched on, and this
        // update can never change a row's uid. Example: an entity with uid 7 binds 7 at both 1 and
        // 35 and rewrites only row 7.
        if (value.getUid() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getUid());
        }
      }
    };
    // acquire hands out a reusable compiled statement. The caller must release it when done so
    // later calls can reuse it.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the entity delete, this statement receives uid from deleteById as a string
        // parameter.
        final String _query = "DELETE FROM user_info WHERE uid = ?";
        return _query;
      }
    };
    // Holder for clearing the table. It has no parameters, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of user_info is removed.
        final String _query = "DELETE FROM user_info";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because no type converters are needed. The only non-direct mapping, the
   * Boolean isNotify, is converted inline to and from 0/1 in the bind and read code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(UserInfo user) {
    // The guard runs before beginTransaction, so a call it rejects fails without leaving a
    // transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserInfo.handle(user);
      // setTransactionSuccessful is reached only after handle returns. An exception skips it, and
      // endTransaction in finally then rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. It returns to the shared holder even if execution throws; without the
    // release it could not be reused by later calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(String uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The single placeholder is index 1. Binding happens before beginTransaction, and the value
    // stays on the acquired statement until it is released below.
    int _argIndex = 1;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    // The transaction wraps only the execution. Failure before setTransactionSuccessful rolls
    // back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release, so the statement is handed back only after the
      // transaction it ran in has finished.
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<UserInfo> getAll() {
    final String _sql = "SELECT * FROM user_info";
    // The second argument is the number of bind parameters, zero here. The pooled RoomSQLiteQuery
    // must be released, which the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database. false asks for no copied cursor, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, not per row, so the column order of
      // SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw before any
      // row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfAdT = CursorUtil.getColumnIndexOrThrow(_cursor, "adT");
      final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfTrueName = CursorUtil.getColumnIndexOrThrow(_cursor, "trueName");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExperienceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceLevel");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCertId = CursorUtil.getColumnIndexOrThrow(_cursor, "certId");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevel");
      final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
      final int _cursorIndexOfLastLoginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTs");
      final int _cursorIndexOfLoginAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAddress");
      final int _cursorIndexOfModifyPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPwd");
      final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotify");
      final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
      final int _cursorIndexOfBindThirdsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "bindThirdsStr");
      final int _cursorIndexOfCertFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "certFlag");
      final int _cursorIndexOfPersonalDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "personalDesc");
      final int _cursorIndexOfRyToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ryToken");
      final int _cursorIndexOfIntegralAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "integralAmount");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfValidBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "validBalance");
      final int _cursorIndexOfIsRes = CursorUtil.getColumnIndexOrThrow(_cursor, "isRes");
      final int _cursorIndexOfInviteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUrl");
      final int _cursorIndexOfIsNewUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewUser");
      // Presized to the row count, so the list does not grow while rows are added.
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      // The cursor starts before the first row. The loop visits each row once and ends at once on
      // an empty result.
      while(_cursor.moveToNext()) {
        final UserInfo _item;
        _item = new UserInfo();
        // Nullable columns are checked with isNull first, so a stored NULL maps to a Java null
        // rather than 0 or a string.
        final Long _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final String _tmpAdT;
        if (_cursor.isNull(_cursorIndexOfAdT)) {
          _tmpAdT = null;
        } else {
          _tmpAdT = _cursor.getString(_cursorIndexOfAdT);
        }
        _item.setAdT(_tmpAdT);
        final String _tmpCreateTs;
        if (_cursor.isNull(_cursorIndexOfCreateTs)) {
          _tmpCreateTs = null;
        } else {
          _tmpCreateTs = _cursor.getString(_cursorIndexOfCreateTs);
        }
        _item.setCreateTs(_tmpCreateTs);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final String _tmpTrueName;
        if (_cursor.isNull(_cursorIndexOfTrueName)) {
          _tmpTrueName = null;
        } else {
          _tmpTrueName = _cursor.getString(_cursorIndexOfTrueName);
        }
        _item.setTrueName(_tmpTrueName);
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        _item.setImg(_tmpImg);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        // experienceLevel is read with getInt and no isNull check. This matches the insert side,
        // which never writes NULL for it.
        final int _tmpExperienceLevel;
        _tmpExperienceLevel = _cursor.getInt(_cursorIndexOfExperienceLevel);
        _item.setExperienceLevel(_tmpExperienceLevel);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _item.setBirthday(_tmpBirthday);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _item.setSex(_tmpSex);
        final String _tmpCertId;
        if (_cursor.isNull(_cursorIndexOfCertId)) {
          _tmpCertId = null;
        } else {
          _tmpCertId = _cursor.getString(_cursorIndexOfCertId);
        }
        _item.setCertId(_tmpCertId);
        final String _tmpUpdateTs;
        if (_cursor.isNull(_cursorIndexOfUpdateTs)) {
          _tmpUpdateTs = null;
        } else {
          _tmpUpdateTs = _cursor.getString(_cursorIndexOfUpdateTs);
        }
        _item.setUpdateTs(_tmpUpdateTs);
        final String _tmpUserLevel;
        if (_cursor.isNull(_cursorIndexOfUserLevel)) {
          _tmpUserLevel = null;
        } else {
          _tmpUserLevel = _cursor.getString(_cursorIndexOfUserLevel);
        }
        _item.setUserLevel(_tmpUserLevel);
        final String _tmpLockStatus;
        if (_cursor.isNull(_cursorIndexOfLockStatus)) {
          _tmpLockStatus = null;
        } else {
          _tmpLockStatus = _cursor.getString(_cursorIndexOfLockStatus);
        }
        _item.setLockStatus(_tmpLockStatus);
        final String _tmpLastLoginTs;
        if (_cursor.isNull(_cursorIndexOfLastLoginTs)) {
          _tmpLastLoginTs = null;
        } else {
          _tmpLastLoginTs = _cursor.getString(_cursorIndexOfLastLoginTs);
        }
        _item.setLastLoginTs(_tmpLastLoginTs);
        final String _tmpLoginAddress;
        if (_cursor.isNull(_cursorIndexOfLoginAddress)) {
          _tmpLoginAddress = null;
        } else {
          _tmpLoginAddress = _cursor.getString(_cursorIndexOfLoginAddress);
        }
        _item.setLoginAddress(_tmpLoginAddress);
        final String _tmpModifyPwd;
        if (_cursor.isNull(_cursorIndexOfModifyPwd)) {
          _tmpModifyPwd = null;
        } else {
          _tmpModifyPwd = _cursor.getString(_cursorIndexOfModifyPwd);
        }
        _item.setModifyPwd(_tmpModifyPwd);
        // isNotify restores the three states written by bind. NULL gives null, 0 gives false, and
        // any other integer, for example 1 or 5, gives true.
        final Boolean _tmpIsNotify;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsNotify)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsNotify);
        }
        if (_tmp == null) {
          _tmpIsNotify = null;
        } else {
          _tmpIsNotify = _tmp != 0;
        }
        _item.setIsNotify(_tmpIsNotify);
        final String _tmpAreaNo;
        if (_cursor.isNull(_cursorIndexOfAreaNo)) {
          _tmpAreaNo = null;
        } else {
          _tmpAreaNo = _cursor.getString(_cursorIndexOfAreaNo);
        }
        _item.setAreaNo(_tmpAreaNo);
        final String _tmpBindThirdsStr;
        if (_cursor.isNull(_cursorIndexOfBindThirdsStr)) {
          _tmpBindThirdsStr = null;
        } else {
          _tmpBindThirdsStr = _cursor.getString(_cursorIndexOfBindThirdsStr);
        }
        _item.setBindThirdsStr(_tmpBindThirdsStr);
        // certFlag, integralAmount, amount and isNewUser are read the same way as experienceLevel,
        // straight into ints with no null branch.
        final int _tmpCertFlag;
        _tmpCertFlag = _cursor.getInt(_cursorIndexOfCertFlag);
        _item.setCertFlag(_tmpCertFlag);
        final String _tmpPersonalDesc;
        if (_cursor.isNull(_cursorIndexOfPersonalDesc)) {
          _tmpPersonalDesc = null;
        } else {
          _tmpPersonalDesc = _cursor.getString(_cursorIndexOfPersonalDesc);
        }
        _item.setPersonalDesc(_tmpPersonalDesc);
        final String _tmpRyToken;
        if (_cursor.isNull(_cursorIndexOfRyToken)) {
          _tmpRyToken = null;
        } else {
          _tmpRyToken = _cursor.getString(_cursorIndexOfRyToken);
        }
        _item.setRyToken(_tmpRyToken);
        final int _tmpIntegralAmount;
        _tmpIntegralAmount = _cursor.getInt(_cursorIndexOfIntegralAmount);
        _item.setIntegralAmount(_tmpIntegralAmount);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final String _tmpValidBalance;
        if (_cursor.isNull(_cursorIndexOfValidBalance)) {
          _tmpValidBalance = null;
        } else {
          _tmpValidBalance = _cursor.getString(_cursorIndexOfValidBalance);
        }
        _item.setValidBalance(_tmpValidBalance);
        final String _tmpIsRes;
        if (_cursor.isNull(_cursorIndexOfIsRes)) {
          _tmpIsRes = null;
        } else {
          _tmpIsRes = _cursor.getString(_cursorIndexOfIsRes);
        }
        _item.setIsRes(_tmpIsRes);
        final String _tmpInviteUrl;
        if (_cursor.isNull(_cursorIndexOfInviteUrl)) {
          _tmpInviteUrl = null;
        } else {
          _tmpInviteUrl = _cursor.getString(_cursorIndexOfInviteUrl);
        }
        _item.setInviteUrl(_tmpInviteUrl);
        final int _tmpIsNewUser;
        _tmpIsNewUser = _cursor.getInt(_cursorIndexOfIsNewUser);
        _item.setIsNewUser(_tmpIsNewUser);
        _result.add(_item);
      }
      // The return sits inside try, so the finally block still closes the cursor and releases the
      // query before the caller gets the list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserInfo getById(String uid) {
    final String _sql = "SELECT * FROM user_info WHERE uid = ?";
    // 1 reserves a single bind slot for the uid placeholder at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The guard runs after binding but before the query executes, so a rejected call never opens a
    // cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved before moveToFirst, so a schema without one of these columns throws
      // even when no row would match.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfAdT = CursorUtil.getColumnIndexOrThrow(_cursor, "adT");
      final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfTrueName = CursorUtil.getColumnIndexOrThrow(_cursor, "trueName");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExperienceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceLevel");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCertId = CursorUtil.getColumnIndexOrThrow(_cursor, "certId");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevel");
      final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
      final int _cursorIndexOfLastLoginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTs");
      final int _cursorIndexOfLoginAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAddress");
      final int _cursorIndexOfModifyPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPwd");
      final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotify");
      final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
      final int _cursorIndexOfBindThirdsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "bindThirdsStr");
      final int _cursorIndexOfCertFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "certFlag");
      final int _cursorIndexOfPersonalDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "personalDesc");
      final int _cursorIndexOfRyToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ryToken");
      final int _cursorIndexOfIntegralAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "integralAmount");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfValidBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "validBalance");
      final int _cursorIndexOfIsRes = CursorUtil.getColumnIndexOrThrow(_cursor, "isRes");
      final int _cursorIndexOfInviteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUrl");
      final int _cursorIndexOfIsNewUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewUser");
      final UserInfo _result;
      // moveToFirst returns false on an empty result, which selects the null branch below instead
      // of building a UserInfo.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        final Long _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
        final String _tmpAdT;
        if (_cursor.isNull(_cursorIndexOfAdT)) {
          _tmpAdT = null;
        } else {
          _tmpAdT = _cursor.getString(_cursorIndexOfAdT);
        }
        _result.setAdT(_tmpAdT);
        final String _tmpCreateTs;
        if (_cursor.isNull(_cursorIndexOfCreateTs)) {
          _tmpCreateTs = null;
        } else {
          _tmpCreateTs = _cursor.getString(_cursorIndexOfCreateTs);
        }
        _result.setCreateTs(_tmpCreateTs);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _result.setNickName(_tmpNickName);
        final String _tmpTrueName;
        if (_cursor.isNull(_cursorIndexOfTrueName)) {
          _tmpTrueName = null;
        } else {
          _tmpTrueName = _cursor.getString(_cursorIndexOfTrueName);
        }
        _result.setTrueName(_tmpTrueName);
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        _result.setImg(_tmpImg);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final int _tmpExperienceLevel;
        _tmpExperienceLevel = _cursor.getInt(_cursorIndexOfExperienceLevel);
        _result.setExperienceLevel(_tmpExperienceLevel);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _result.setBirthday(_tmpBirthday);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _result.setSex(_tmpSex);
        final String _tmpCertId;
        if (_cursor.isNull(_cursorIndexOfCertId)) {
          _tmpCertId = null;
        } else {
          _tmpCertId = _cursor.getString(_cursorIndexOfCertId);
        }
        _result.setCertId(_tmpCertId);
        final String _tmpUpdateTs;
        if (_cursor.isNull(_cursorIndexOfUpdateTs)) {
          _tmpUpdateTs = null;
        } else {
          _tmpUpdateTs = _cursor.getString(_cursorIndexOfUpdateTs);
        }
        _result.setUpdateTs(_tmpUpdateTs);
        final String _tmpUserLevel;
        if (_cursor.isNull(_cursorIndexOfUserLevel)) {
          _tmpUserLevel = null;
        } else {
          _tmpUserLevel = _cursor.getString(_cursorIndexOfUserLevel);
        }
        _result.setUserLevel(_tmpUserLevel);
        final String _tmpLockStatus;
        if (_cursor.isNull(_cursorIndexOfLockStatus)) {
          _tmpLockStatus = null;
        } else {
          _tmpLockStatus = _cursor.getString(_cursorIndexOfLockStatus);
        }
        _result.setLockStatus(_tmpLockStatus);
        final String _tmpLastLoginTs;
        if (_cursor.isNull(_cursorIndexOfLastLoginTs)) {
          _tmpLastLoginTs = null;
        } else {
          _tmpLastLoginTs = _cursor.getString(_cursorIndexOfLastLoginTs);
        }
        _result.setLastLoginTs(_tmpLastLoginTs);
        final String _tmpLoginAddress;
        if (_cursor.isNull(_cursorIndexOfLoginAddress)) {
          _tmpLoginAddress = null;
        } else {
          _tmpLoginAddress = _cursor.getString(_cursorIndexOfLoginAddress);
        }
        _result.setLoginAddress(_tmpLoginAddress);
        final String _tmpModifyPwd;
        if (_cursor.isNull(_cursorIndexOfModifyPwd)) {
          _tmpModifyPwd = null;
        } else {
          _tmpModifyPwd = _cursor.getString(_cursorIndexOfModifyPwd);
        }
        _result.setModifyPwd(_tmpModifyPwd);
        final Boolean _tmpIsNotify;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsNotify)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsNotify);
        }
        if (_tmp == null) {
          _tmpIsNotify = null;
        } else {
          _tmpIsNotify = _tmp != 0;
        }
        _result.setIsNotify(_tmpIsNotify);
        final String _tmpAreaNo;
        if (_cursor.isNull(_cursorIndexOfAreaNo)) {
          _tmpAreaNo = null;
        } else {
          _tmpAreaNo = _cursor.getString(_cursorIndexOfAreaNo);
        }
        _result.setAreaNo(_tmpAreaNo);
        final String _tmpBindThirdsStr;
        if (_cursor.isNull(_cursorIndexOfBindThirdsStr)) {
          _tmpBindThirdsStr = null;
        } else {
          _tmpBindThirdsStr = _cursor.getString(_cursorIndexOfBindThirdsStr);
        }
        _result.setBindThirdsStr(_tmpBindThirdsStr);
        final int _tmpCertFlag;
        _tmpCertFlag = _cursor.getInt(_cursorIndexOfCertFlag);
        _result.setCertFlag(_tmpCertFlag);
        final String _tmpPersonalDesc;
        if (_cursor.isNull(_cursorIndexOfPersonalDesc)) {
          _tmpPersonalDesc = null;
        } else {
          _tmpPersonalDesc = _cursor.getString(_cursorIndexOfPersonalDesc);
        }
        _result.setPersonalDesc(_tmpPersonalDesc);
        final String _tmpRyToken;
        if (_cursor.isNull(_cursorIndexOfRyToken)) {
          _tmpRyToken = null;
        } else {
          _tmpRyToken = _cursor.getString(_cursorIndexOfRyToken);
        }
        _result.setRyToken(_tmpRyToken);
        final int _tmpIntegralAmount;
        _tmpIntegralAmount = _cursor.getInt(_cursorIndexOfIntegralAmount);
        _result.setIntegralAmount(_tmpIntegralAmount);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        _result.setBalance(_tmpBalance);
        final String _tmpValidBalance;
        if (_cursor.isNull(_cursorIndexOfValidBalance)) {
          _tmpValidBalance = null;
        } else {
          _tmpValidBalance = _cursor.getString(_cursorIndexOfValidBalance);
        }
        _result.setValidBalance(_tmpValidBalance);
        final String _tmpIsRes;
        if (_cursor.isNull(_cursorIndexOfIsRes)) {
          _tmpIsRes = null;
        } else {
          _tmpIsRes = _cursor.getString(_cursorIndexOfIsRes);
        }
        _result.setIsRes(_tmpIsRes);
        final String _tmpInviteUrl;
        if (_cursor.isNull(_cursorIndexOfInviteUrl)) {
          _tmpInviteUrl = null;
        } else {
          _tmpInviteUrl = _cursor.getString(_cursorIndexOfInviteUrl);
        }
        _result.setInviteUrl(_tmpInviteUrl);
        final int _tmpIsNewUser;
        _tmpIsNewUser = _cursor.getInt(_cursorIndexOfIsNewUser);
        _result.setIsNewUser(_tmpIsNewUser);
      } else {
        // With no matching row the caller gets null, not an empty UserInfo, so callers must check
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including the null result and any exception while reading columns.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured before setTransactionSuccessful. Returning from inside try still runs
      // endTransaction, which commits because success was marked.
      long _result = __insertionAdapterOfUserInfo.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<UserInfo> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back as one list from the insertion adapter, built inside the same
      // transaction as the inserts.
      List<Long> _result = __insertionAdapterOfUserInfo.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 35 parameters from user and executes once. Its affected-row count is
      // discarded, so callers cannot tell whether a row matched.
      __updateAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not handle threw. Without setTransactionSuccessful the
      // update is rolled back.
      __db.endTransaction();
    }
  }
}
