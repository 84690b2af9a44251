package com.fennevo.mobile.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛扩展数据访问对象
 * 提供比赛数据的增删改查操作
 */
@Dao
public interface MatchExtendsEntityDao {
    
    /**
     * 插入比赛数据
     * @param matchExtendsEntity 比赛扩展实体
     * @return 插入的行ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchExtendsEntity matchExtendsEntity);
    
    /**
     * 批量插入比赛数据
     * @param matchExtendsEntities 比赛扩展实体列表
     * @return 插入的行ID列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchExtendsEntity> matchExtendsEntities);
    
    /**
     * 根据比赛ID获取比赛数据
     * @param matchId 比赛ID
     * @return 比赛扩展实体，不存在时返回null
     */
    @Query("SELECT * FROM match_extends WHERE matchId = :matchId")
    MatchExtendsEntity getByMatchId(long matchId);
    
    /**
     * 根据比赛ID列表获取比赛数据
     * @param matchIds 比赛ID列表
     * @return 比赛扩展实体列表
     */
    @Query("SELECT * FROM match_extends WHERE matchId IN (:matchIds)")
    List<MatchExtendsEntity> getByMatchIds(List<Integer> matchIds);
    
    /**
     * 根据比赛ID批量获取数据
     * @param matchIds 比赛ID列表
     * @param batchSize 批次大小
     * @return 比赛扩展实体列表
     */
    default List<MatchExtendsEntity> getByMatchIdsInBatches(List<Integer> matchIds, int batchSize) {
        // batchSize must be at least 1, or i never advances. For example, 2,500 ids with batchSize
        // 1,000 run three queries of 1,000, 1,000 and 500. An empty list returns an empty result
        // without querying. Splitting keeps each IN list under SQLite's limit on bound parameters.
        List<MatchExtendsEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int end = Math.min(i + batchSize, matchIds.size());
            List<Integer> batch = matchIds.subList(i, end);
            // Rows come back batch by batch. An id repeated in different batches can return the
            // same row twice.
            result.addAll(getByMatchIds(batch));
        }
        return result;
    }
    
    /**
     * 获取所有比赛数据
     * @return 比赛扩展实体列表
     */
    @Query("SELECT * FROM match_extends")
    List<MatchExtendsEntity> getAll();
    
    /**
     * 更新比赛数据
     * @param matchExtendsEntity 比赛扩展实体
     */
    @Update
    void update(MatchExtendsEntity matchExtendsEntity);
    
    /**
     * 删除比赛数据
     * @param matchExtendsEntity 比赛扩展实体
     */
    @Delete
    void delete(MatchExtendsEntity matchExtendsEntity);
    
    /**
     * 删除指定比赛ID的数据
     * @param matchId 比赛ID
     */
    @Query("DELETE FROM match_extends WHERE matchId = :matchId")
    void deleteByMatchId(long matchId);
    
    /**
     * 删除所有比赛数据
     */
    @Query("DELETE FROM match_extends")
    void deleteAll();
}
