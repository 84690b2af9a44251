package com.fennevo.mobile.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

import java.util.List;

/**
 * Room DAO for chat_msg_body. Delete and update match rows by the primary key id.
 */
@Dao
public interface ChatMsgBodyDao {
    @Query("SELECT * FROM chat_msg_body WHERE sessionId = :sessionId ORDER BY creatTime ASC")
    List<ChatMsgBody> getBySessionId(String sessionId);

    @Query("SELECT * FROM chat_msg_body WHERE id = :id")
    ChatMsgBody getById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ChatMsgBody chatMsgBody);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<ChatMsgBody> chatMsgBodyList);

    @Delete
    void delete(ChatMsgBody chatMsgBody);

    @Update
    void update(ChatMsgBody chatMsgBody);

    @Query("DELETE FROM chat_msg_body WHERE sessionId = :sessionId")
    void deleteBySessionId(String sessionId);

    @Query("DELETE FROM chat_msg_body")
    void deleteAll();
}
