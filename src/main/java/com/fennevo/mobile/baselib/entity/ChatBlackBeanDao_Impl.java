package com.fennevo.mobile.baselib.entity;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the chat_black_bean table. Every public method refuses to run on the main
 * thread, and every write runs in its own transaction.
 */
public final class ChatBlackBeanDao_Impl implements ChatBlackBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatBlackBean> __insertionAdapterOfChatBlackBean;

  private final EntityDeletionOrUpdateAdapter<ChatBlackBean> __deletionAdapterOfChatBlackBean;

  private final EntityDeletionOrUpdateAdapter<ChatBlackBean> __updateAdapterOfChatBlackBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatBlackBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatBlackBean = new EntityInsertionAdapter<ChatBlackBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_black_bean` (`id`,`userId`,`otherId`,`roomId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatBlackBean value) {
        bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfChatBlackBean = new EntityDeletionOrUpdateAdapter<ChatBlackBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chat_black_bean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatBlackBean value) {
        bindId(stmt, 1, value);
      }
    };
    this.__updateAdapterOfChatBlackBean = new EntityDeletionOrUpdateAdapter<ChatBlackBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `chat_black_bean` SET `id` = ?,`userId` = ?,`otherId` = ?,`roomId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatBlackBean value) {
        bindColumns(stmt, value);
        bindId(stmt, 5, value);
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_black_bean WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_black_bean";
        return _query;
      }
    };
  }

  private static void bindId(SupportSQLiteStatement stmt, int index, ChatBlackBean value) {
    if (value.getId() == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value.getId());
    }
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindColumns(SupportSQLiteStatement stmt, ChatBlackBean value) {
    bindId(stmt, 1, value);
    bindString(stmt, 2, value.getUserId());
    bindString(stmt, 3, value.getOtherId());
    bindString(stmt, 4, value.getRoomId());
  }

  /**
   * No type converters are needed because every field maps to a built-in SQLite type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<ChatBlackBean> getAll() {
    final String _sql = "SELECT * FROM chat_black_bean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readRows(_statement);
  }

  @Override
  public boolean isBlack(final String otherUid, final String roomId) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM chat_black_bean WHERE otherId = ? AND roomId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (otherUid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, otherUid);
    }
    if (roomId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, roomId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final ChatBlackBean chatBlackBean) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChatBlackBean.insertAndReturnId(chatBlackBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<ChatBlackBean> list) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfChatBlackBean.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatBlackBean chatBlackBean) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatBlackBean.handle(chatBlackBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChatBlackBean chatBlackBean) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatBlackBean.handle(chatBlackBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUserId(final String userId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    bindString(_stmt, 1, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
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
   * Returns null when no row has this userId. When several do, only the first is read.
   */
  @Override
  public ChatBlackBean findByUserId(final String userId) {
    final String _sql = "SELECT * FROM chat_black_bean WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    final List<ChatBlackBean> _rows = readRows(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  private List<ChatBlackBean> readRows(final RoomSQLiteQuery _statement) {
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final List<ChatBlackBean> _result = new ArrayList<ChatBlackBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
        final String _tmpOtherId = _cursor.isNull(_cursorIndexOfOtherId) ? null : _cursor.getString(_cursorIndexOfOtherId);
        final String _tmpRoomId = _cursor.isNull(_cursorIndexOfRoomId) ? null : _cursor.getString(_cursorIndexOfRoomId);
        _result.add(new ChatBlackBean(_tmpId, _tmpUserId, _tmpOtherId, _tmpRoomId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
