/*
 * Room data access interface for the user_info table, with rows looked up and deleted by uid.
 */
package com.fennevo.mobile.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fennevo.mobile.baselib.data.UserInfo;

import java.util.List;

@Dao
public interface UserInfoDao {
    /**
     * REPLACE overwrites any row whose key conflicts. The returned list holds one row id per
     * inserted item, in order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<UserInfo> userInfoList);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UserInfo userInfo);
    @Update
    void update(UserInfo userInfo);
    @Delete
    void delete(UserInfo userInfo);
    /**
     * Deletes by uid and does nothing when no row matches.
     */
    @Query("DELETE FROM user_info WHERE uid = :userId")
    void deleteById(String userId);

    @Query("SELECT * FROM user_info")
    List<UserInfo> getAll();
    @Query("DELETE FROM user_info")
    void deleteAll();

    /**
     * Returns null when no row has this uid.
     */
    @Query("SELECT * FROM user_info WHERE uid = :userId")
    UserInfo getById(String userId);
}
