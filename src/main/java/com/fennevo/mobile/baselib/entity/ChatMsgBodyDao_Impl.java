/*
 * Stores and loads chat message rows in the chat_msg_body table through Room. The constructor
 * builds one insert adapter, one delete adapter, one update adapter and two shared delete
 * statements, all tied to the one RoomDatabase passed in. Each public method runs one of these, or
 * a fresh SELECT, against that database. Every write method first checks it is off the main
 * thread, then opens a transaction, marks it successful only after the statement has run, and ends
 * it in a finally block, so a thrown exception rolls the write back. Both read methods copy every
 * column of a row onto a new ChatMsgBody through its setters, and turn SQL NULL into Java null for
 * object fields.
 */
package com.fennevo.mobile.baselib.entity;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ChatMsgBodyDao. It holds no state besides the database and the statement helpers, and
 * the constructor creates each of these once.
 */
public final class ChatMsgBodyDao_Impl implements ChatMsgBodyDao {
  /**
   * The database that every adapter, shared statement and query here is bound to. It also supplies
   * the main-thread check and the transaction calls that every method uses.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert and insertAll. Because of INSERT OR REPLACE, an insert that breaks a uniqueness
   * constraint replaces the existing row instead of failing.
   */
  private final EntityInsertionAdapter<ChatMsgBody> __insertionAdapterOfChatMsgBody;

  /**
   * Deletes by id alone, so every other field of the entity passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ChatMsgBody> __deletionAdapterOfChatMsgBody;

  /**
   * Rewrites all 19 columns of the row whose id matches the entity. UPDATE OR ABORT makes a
   * constraint violation abort the statement, which throws out of update.
   */
  private final EntityDeletionOrUpdateAdapter<ChatMsgBody> __updateAdapterOfChatMsgBody;

  /**
   * A statement shared across calls. Each call acquires it, binds it, runs it and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySessionId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatMsgBodyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMsgBody = new EntityInsertionAdapter<ChatMsgBody>(__db) {
      @Override
      public String createQuery() {
        // The 19 placeholders are filled by position in bind below. The column order here and the
        // index passed for each getter must therefore stay in step, or values land in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `chat_msg_body` (`id`,`sessionId`,`userId`,`nickName`,`avatar`,`msgType`,`content`,`userType`,`userlevel`,`frontColor`,`status`,`fromAccount`,`count`,`creatTime`,`linkUserId`,`linkNickName`,`isMute`,`extra`,`sendSide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMsgBody value) {
        // The id is a boxed Long, so an entity with no id binds SQL NULL instead of throwing
        // during unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        // msgType, status and creatTime come from primitive getters, so they are always bound as
        // numbers and never as NULL.
        stmt.bindLong(6, value.getMsgType());
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserType());
        }
        // Placeholder 9 is the column spelled userlevel. The read methods look that column up by
        // the same spelling and pass it to setUserLevel.
        if (value.getUserLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserLevel());
        }
        // Placeholder 10 is the column named frontColor and receives getFontColor. The readers
        // find frontColor by name and call setFontColor, so both spellings must stay as they are.
        if (value.getFontColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFontColor());
        }
        stmt.bindLong(11, value.getStatus());
        if (value.getFromAccount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFromAccount());
        }
        // count is bound as text, not as a number, so it is stored as a string in the table.
        if (value.getCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCount());
        }
        stmt.bindLong(14, value.getCreatTime());
        if (value.getLinkUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLinkUserId());
        }
        if (value.getLinkNickName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLinkNickName());
        }
        // isMute is stored as an integer, with true written as 1 and false as 0. The readers map
        // any non-zero value back to true.
        final int _tmp;
        _tmp = value.isMute() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.getExtra() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExtra());
        }
        if (value.getSendSide() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSendSide());
        }
      }
    };
    this.__deletionAdapterOfChatMsgBody = new EntityDeletionOrUpdateAdapter<ChatMsgBody>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. If the entity's id is null, the condition `id` = NULL is never true
        // in SQL, so nothing is deleted.
        return "DELETE FROM `chat_msg_body` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMsgBody value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfChatMsgBody = new EntityDeletionOrUpdateAdapter<ChatMsgBody>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice. The 1st placeholder writes the id column back with the entity's
        // own value, and the 20th, in the WHERE clause, picks the row to change.
        return "UPDATE OR ABORT `chat_msg_body` SET `id` = ?,`sessionId` = ?,`userId` = ?,`nickName` = ?,`avatar` = ?,`msgType` = ?,`content` = ?,`userType` = ?,`userlevel` = ?,`frontColor` = ?,`status` = ?,`fromAccount` = ?,`count` = ?,`creatTime` = ?,`linkUserId` = ?,`linkNickName` = ?,`isMute` = ?,`extra` = ?,`sendSide` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMsgBody value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        stmt.bindLong(6, value.getMsgType());
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserType());
        }
        if (value.getUserLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserLevel());
        }
        if (value.getFontColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFontColor());
        }
        stmt.bindLong(11, value.getStatus());
        if (value.getFromAccount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFromAccount());
        }
        if (value.getCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCount());
        }
        stmt.bindLong(14, value.getCreatTime());
        if (value.getLinkUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLinkUserId());
        }
        if (value.getLinkNickName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLinkNickName());
        }
        final int _tmp;
        _tmp = value.isMute() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.getExtra() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExtra());
        }
        if (value.getSendSide() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSendSide());
        }
        // Placeholder 20 feeds the WHERE clause. As with delete, a null id matches no row, so the
        // update silently changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of one session. The caller binds the session id as placeholder 1.
        final String _query = "DELETE FROM chat_msg_body WHERE sessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no arguments and empties the whole table in one statement.
        final String _query = "DELETE FROM chat_msg_body";
        return _query;
      }
    };
  }

  /**
   * Room asks for this list. It is empty because each field maps straight onto a SQLite type, with
   * the boolean converted inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final ChatMsgBody chatMsgBody) {
    // Fails fast when called on the main thread. Every write and read method here does the same
    // check before touching the database.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle binds only the id and runs the delete. The count of deleted rows it returns is
      // dropped here, so a caller cannot tell whether a row existed.
      __deletionAdapterOfChatMsgBody.handle(chatMsgBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // The statement is acquired before the transaction starts and released in finally after the
    // transaction ends. This gives it back for reuse even if the delete throws.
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
  public void deleteBySessionId(final String sessionId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySessionId.acquire();
    // A null sessionId binds NULL, and sessionId = NULL matches no row in SQL. So passing null
    // deletes nothing, rather than deleting the rows whose sessionId is null.
    if (sessionId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, sessionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySessionId.release(_stmt);
    }
  }

  /**
   * Returns the row with the given id, or null when no row matches.
   */
  @Override
  public ChatMsgBody getById(final long id) {
    final String _sql = "SELECT * FROM chat_msg_body WHERE id = ?";
    // Takes a pooled query object sized for one argument. The finally block gives it back with
    // release only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // makes getColumnIndexOrThrow throw instead of returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userlevel");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "frontColor");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      final int _cursorIndexOfLinkUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUserId");
      final int _cursorIndexOfLinkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "linkNickName");
      final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfSendSide = CursorUtil.getColumnIndexOrThrow(_cursor, "sendSide");
      final ChatMsgBody _result;
      // Only the first row is read. When the cursor is empty, no entity is built and the method
      // returns null.
      if (_cursor.moveToFirst()) {
        _result = new ChatMsgBody();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSessionId(_tmpSessionId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _result.setNickName(_tmpNickName);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final int _tmpMsgType;
        // Primitive columns are read without an isNull check, unlike the nullable String and Long
        // fields around them.
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        _result.setMsgType(_tmpMsgType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _result.setUserType(_tmpUserType);
        final String _tmpUserLevel;
        if (_cursor.isNull(_cursorIndexOfUserLevel)) {
          _tmpUserLevel = null;
        } else {
          _tmpUserLevel = _cursor.getString(_cursorIndexOfUserLevel);
        }
        _result.setUserLevel(_tmpUserLevel);
        final String _tmpFontColor;
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _tmpFontColor = null;
        } else {
          _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _result.setFontColor(_tmpFontColor);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpFromAccount;
        if (_cursor.isNull(_cursorIndexOfFromAccount)) {
          _tmpFromAccount = null;
        } else {
          _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
        }
        _result.setFromAccount(_tmpFromAccount);
        final String _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getString(_cursorIndexOfCount);
        }
        _result.setCount(_tmpCount);
        final long _tmpCreatTime;
        _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
        _result.setCreatTime(_tmpCreatTime);
        final String _tmpLinkUserId;
        if (_cursor.isNull(_cursorIndexOfLinkUserId)) {
          _tmpLinkUserId = null;
        } else {
          _tmpLinkUserId = _cursor.getString(_cursorIndexOfLinkUserId);
        }
        _result.setLinkUserId(_tmpLinkUserId);
        final String _tmpLinkNickName;
        if (_cursor.isNull(_cursorIndexOfLinkNickName)) {
          _tmpLinkNickName = null;
        } else {
          _tmpLinkNickName = _cursor.getString(_cursorIndexOfLinkNickName);
        }
        _result.setLinkNickName(_tmpLinkNickName);
        final boolean _tmpMute;
        final int _tmp;
        // Any non-zero integer counts as muted: 1 or 2 give true, and only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfMute);
        _tmpMute = _tmp != 0;
        _result.setMute(_tmpMute);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
        final String _tmpSendSide;
        if (_cursor.isNull(_cursorIndexOfSendSide)) {
          _tmpSendSide = null;
        } else {
          _tmpSendSide = _cursor.getString(_cursorIndexOfSendSide);
        }
        _result.setSendSide(_tmpSendSide);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, whether the mapping returns
      // normally or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows of a session, ordered by creatTime from oldest to newest. When nothing
   * matches, it returns an empty list, not null.
   */
  @Override
  public List<ChatMsgBody> getBySessionId(final String sessionId) {
    final String _sql = "SELECT * FROM chat_msg_body WHERE sessionId = ? ORDER BY creatTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes sessionId = NULL match nothing, so a null argument always gives an empty
    // list.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userlevel");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "frontColor");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      final int _cursorIndexOfLinkUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUserId");
      final int _cursorIndexOfLinkNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "linkNickName");
      final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfSendSide = CursorUtil.getColumnIndexOrThrow(_cursor, "sendSide");
      // The list is sized to the cursor's row count. moveToNext starts before the first row, so
      // the loop visits each row exactly once, in the query's creatTime order.
      final List<ChatMsgBody> _result = new ArrayList<ChatMsgBody>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMsgBody _item;
        _item = new ChatMsgBody();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsgType(_tmpMsgType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final String _tmpUserLevel;
        if (_cursor.isNull(_cursorIndexOfUserLevel)) {
          _tmpUserLevel = null;
        } else {
          _tmpUserLevel = _cursor.getString(_cursorIndexOfUserLevel);
        }
        _item.setUserLevel(_tmpUserLevel);
        final String _tmpFontColor;
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _tmpFontColor = null;
        } else {
          _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _item.setFontColor(_tmpFontColor);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpFromAccount;
        if (_cursor.isNull(_cursorIndexOfFromAccount)) {
          _tmpFromAccount = null;
        } else {
          _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
        }
        _item.setFromAccount(_tmpFromAccount);
        final String _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getString(_cursorIndexOfCount);
        }
        _item.setCount(_tmpCount);
        final long _tmpCreatTime;
        _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
        _item.setCreatTime(_tmpCreatTime);
        final String _tmpLinkUserId;
        if (_cursor.isNull(_cursorIndexOfLinkUserId)) {
          _tmpLinkUserId = null;
        } else {
          _tmpLinkUserId = _cursor.getString(_cursorIndexOfLinkUserId);
        }
        _item.setLinkUserId(_tmpLinkUserId);
        final String _tmpLinkNickName;
        if (_cursor.isNull(_cursorIndexOfLinkNickName)) {
          _tmpLinkNickName = null;
        } else {
          _tmpLinkNickName = _cursor.getString(_cursorIndexOfLinkNickName);
        }
        _item.setLinkNickName(_tmpLinkNickName);
        final boolean _tmpMute;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMute);
        _tmpMute = _tmp != 0;
        _item.setMute(_tmpMute);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final String _tmpSendSide;
        if (_cursor.isNull(_cursorIndexOfSendSide)) {
          _tmpSendSide = null;
        } else {
          _tmpSendSide = _cursor.getString(_cursorIndexOfSendSide);
        }
        _item.setSendSide(_tmpSendSide);
        // Each row becomes its own new ChatMsgBody, so changing one element does not affect the
        // others.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final ChatMsgBody chatMsgBody) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row. With OR REPLACE, a conflicting row
      // is removed first and the new row is written in its place.
      long _result = __insertionAdapterOfChatMsgBody.insertAndReturnId(chatMsgBody);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<ChatMsgBody> chatMsgBodyList) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, so a failure on any of them rolls back the whole
      // batch. The returned list holds one row id per entity, in the order the entities were
      // given.
      List<Long> _result = __insertionAdapterOfChatMsgBody.insertAndReturnIdsList(chatMsgBodyList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChatMsgBody chatMsgBody) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The changed-row count from handle is dropped. An entity whose id is null or matches no row
      // changes nothing and raises no error.
      __updateAdapterOfChatMsgBody.handle(chatMsgBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
