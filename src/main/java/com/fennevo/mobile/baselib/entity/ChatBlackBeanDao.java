/*
 * Declares the queries and writes Room runs against chat_black_bean. It lists a user's blocked
 * entries, tests whether an other-user and room pair is blocked, and offers insert, replace,
 * update and delete operations by bean, by userId or for the whole table.
 */
package com.fennevo.mobile.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ChatBlackBeanDao {
    @Query("SELECT * FROM chat_black_bean")
    List<ChatBlackBean> getAll();

    /**
     * EXISTS yields 1 or 0, which maps to true or false. It matches only otherId and roomId;
     * userId is not checked.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM chat_black_bean WHERE otherId = :otherUid AND roomId = :roomId)")
    boolean isBlack(String otherUid, String roomId);

    /**
     * REPLACE overwrites a row whose key is already stored instead of failing; the return value is
     * the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ChatBlackBean chatBlackBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<ChatBlackBean> list);

    @Delete
    void delete(ChatBlackBean chatBlackBean);

    @Update
    void update(ChatBlackBean chatBlackBean);

    @Query("DELETE FROM chat_black_bean WHERE userId = :userId")
    void deleteByUserId(String userId);

    @Query("DELETE FROM chat_black_bean")
    void deleteAll();

    /**
     * Returns a single bean; if several rows share the userId only one is returned, and null when
     * none match.
     */
    @Query("SELECT * FROM chat_black_bean WHERE userId = :userId")
    ChatBlackBean findByUserId(String userId);
}
