/*
 * Room data-access interface for table followed_entity, whose annotated methods get generated
 * bodies that run the SQL shown. Rows are found or removed by userId or deviceId, combined with
 * matchId, sportType or leagueId. Two default methods split long matchId lists into several IN
 * queries and join the results.
 */
package com.fennevo.mobile.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface FollowedEntityDao {

    /**
     * REPLACE deletes any row with the same id and writes this one; the return value is the new
     * row's rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(FollowedEntity entity);

    /**
     * The returned ids follow the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<FollowedEntity> list);

    /**
     * Update and delete both match on the id key, so a null id or an id not in the table changes
     * no row.
     */
    @Update
    void update(FollowedEntity entity);

    @Delete
    void delete(FollowedEntity entity);

    /**
     * Removes every row for this match and device, whatever its userId.
     */
    @Query("DELETE FROM followed_entity WHERE matchId = :matchId AND deviceId = :deviceId")
    void deleteByMatchIdAndDeviceId(long matchId, String deviceId);

    @Query("DELETE FROM followed_entity WHERE userId = :userId")
    void deleteByUserId(String userId);

    /**
     * Returns a list because nothing in the schema makes matchId plus deviceId unique; an empty
     * list means no match.
     */
    @Query("SELECT * FROM followed_entity WHERE matchId = :matchId AND deviceId = :deviceId")
    List<FollowedEntity> getByMatchIdAndDeviceId(long matchId, String deviceId);

    // IN 查询
    @Query("SELECT * FROM followed_entity WHERE matchId IN (:matchIds) AND deviceId = :deviceId")
    List<FollowedEntity> getByMatchIdListAndDeviceId(List<Integer> matchIds, String deviceId);

    @Query("DELETE FROM followed_entity WHERE matchId = :matchId AND userId = :userId")
    void deleteByUserIdAndMatchId(String userId, long matchId);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId")
    List<FollowedEntity> getByUserId(String userId);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND matchId = :matchId")
    List<FollowedEntity> getByUserIdAndMatchId(String userId, long matchId);

    // IN 查询
    @Query("SELECT * FROM followed_entity WHERE matchId IN (:matchIds) AND userId = :userId")
    List<FollowedEntity> getByMatchIdListAndUserId(List<Integer> matchIds, String userId);

    /**
     * Removes this user's rows for all listed matches in a single statement.
     */
    @Query("DELETE FROM followed_entity WHERE matchId IN (:matchIds) AND userId = :userId")
    void deleteByMatchIdListAndUserId(List<Integer> matchIds, String userId);

    // NOT IN 删除
    @Query("DELETE FROM followed_entity WHERE matchId NOT IN (:matchIds) AND sportType = :sportType AND userId = :userId")
    void deleteByMatchIdListAndUserIdAndSportType(List<String> matchIds,
                                                  int sportType,
                                                  String userId);

    /**
     * Keeps only the listed matches of one sport for a device: all other rows with that sportType
     * and deviceId are deleted, and the userId method above does the same per user. With an empty
     * list, SQLite's NOT IN holds for every row, so all of that sport's rows go.
     */
    @Query("DELETE FROM followed_entity WHERE matchId NOT IN (:matchIds) AND sportType = :sportType AND deviceId = :deviceId")
    void deleteByMatchIdListAndDeviceIdAndSportType(List<String> matchIds,
                                                    int sportType,
                                                    String deviceId);

    // 条件删除
    @Query("DELETE FROM followed_entity WHERE userId = :userId AND sportType = :sportType")
    void deleteByUserIdAndSportType(String userId, int sportType);

    /**
     * Clears all of a device's follows in one sport, whatever their matchId.
     */
    @Query("DELETE FROM followed_entity WHERE deviceId = :deviceId AND sportType = :sportType")
    void deleteByDeviceIdAndSportType(String deviceId, int sportType);

    // 条件查询
    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND sportType = :sportType")
    List<FollowedEntity> getByUserIdAndSportType(String userId, int sportType);

    /**
     * Narrows the device's rows for one sport to a single league.
     */
    @Query("SELECT * FROM followed_entity WHERE sportType = :sportType AND deviceId = :deviceId AND leagueId = :leagueId")
    List<FollowedEntity> getBySportTypeAndDeviceIdAndLeagueId(int sportType,
                                                              String deviceId,
                                                              String leagueId);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND sportType = :sportType AND leagueId = :leagueId")
    List<FollowedEntity> getByUserIdAndSportTypeAndLeagueId(String userId,
                                                            int sportType,
                                                            String leagueId);

    @Query("SELECT * FROM followed_entity WHERE sportType = :sportType AND deviceId = :deviceId")
    List<FollowedEntity> getBySportTypeAndDeviceId(int sportType, String deviceId);

    // 删除所有
    @Query("DELETE FROM followed_entity")
    void deleteAll();

    // 分批处理（处理大量 ID）
    default List<FollowedEntity> getByMatchIdListAndDeviceIdInBatches(List<Integer> matchIds, String deviceId, int batchSize) {
        // Rows are appended batch by batch, so results follow the order of the batches.
        List<FollowedEntity> result = new ArrayList<>();
        // batchSize must be positive: with 0, i stays at 0 and the loop never ends. Worked
        // example: 1200 IDs with batchSize 500 run 3 queries, over [0,500), [500,1000) and
        // [1000,1200). An empty list runs no query and returns an empty list.
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            // Math.min cuts the last batch short. subList is a view of matchIds, so that list must
            // not change while the loop runs.
            List<Integer> batch = matchIds.subList(i, Math.min(i + batchSize, matchIds.size()));
            // Each batch is queried on its own, so an ID repeated in two batches brings back its
            // rows twice.
            result.addAll(getByMatchIdListAndDeviceId(batch, deviceId));
        }
        return result;
    }


    /**
     * Same batching as the deviceId version: batchSize must be positive, results follow batch
     * order, and an ID repeated across batches returns its rows twice.
     */
    default List<FollowedEntity> getByMatchIdListAndUserIdInBatches(List<Integer> matchIds, String userId, int batchSize) {
        List<FollowedEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            List<Integer> batch = matchIds.subList(i, Math.min(i + batchSize, matchIds.size()));
            result.addAll(getByMatchIdListAndUserId(batch, userId));
        }
        return result;
    }
}
