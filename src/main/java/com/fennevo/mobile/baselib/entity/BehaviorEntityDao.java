/*
 * Room data-access interface for the behavior_entity table. It covers single and bulk inserts that
 * replace rows on key conflict, update and delete of a given entity, lookups by id, by type, or by
 * user plus content or reservedField1 and type, and deletion of all rows or of one type.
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
public interface BehaviorEntityDao {
    /**
     * With REPLACE, a row whose id already exists is overwritten. The returned long is the row id,
     * so an entity with a null id gets its generated key back here.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(BehaviorEntity behaviorEntity);

    @Update
    void update(BehaviorEntity behaviorEntity);

    @Delete
    void delete(BehaviorEntity behaviorEntity);

    @Query("SELECT * FROM behavior_entity WHERE id = :id")
    BehaviorEntity getById(long id);

    @Query("SELECT * FROM behavior_entity WHERE behaviorType = :behaviorType")
    List<BehaviorEntity> getByType(int behaviorType);
    /**
     * LIMIT 1 returns at most one match, and no match gives null. In SQLite a null argument
     * compared with = matches no row.
     */
    @Query("SELECT * FROM behavior_entity WHERE userId = :userId AND reservedField1 = :reservedField1 AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity findBehaviorEntityByUserAndReservedField1AndType(String userId, String reservedField1, int behaviorType);

    @Query("SELECT * FROM behavior_entity WHERE userId = :userId AND uploadContent = :uploadContent AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity findBehaviorEntityByUserAndContentAndType(String userId, String uploadContent, int behaviorType);

    /**
     * Runs exactly the same query as findBehaviorEntityByUserAndContentAndType.
     */
    @Query("SELECT * FROM behavior_entity WHERE userId = :userId AND uploadContent = :uploadContent AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity findBehaviorEntity(String userId, String uploadContent, int behaviorType);

    @Query("DELETE FROM behavior_entity")
    void deleteAll();

    @Query("DELETE FROM behavior_entity WHERE behaviorType = :behaviorType")
    void deleteByType(String behaviorType);

    /**
     * Returns the row ids in the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<BehaviorEntity> behaviorEntityList);

}
