/*
 * Declares the Room reads and writes for the match_period_and_stats table, each keyed on either
 * the row id or matchId. Inserts replace conflicting rows, and the one default method breaks a
 * long matchId list into fixed-size slices and runs getByMatchIds once per slice.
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
public interface MatchPeriodAndStatsEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchPeriodAndStatsEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchPeriodAndStatsEntity> entityList);

    @Update
    void update(MatchPeriodAndStatsEntity entity);

    @Delete
    void delete(MatchPeriodAndStatsEntity entity);

    @Query("SELECT * FROM match_period_and_stats")
    List<MatchPeriodAndStatsEntity> getAll();

    @Query("SELECT * FROM match_period_and_stats WHERE matchId = :matchId")
    List<MatchPeriodAndStatsEntity> getByMatchId(long matchId);

    @Query("SELECT * FROM match_period_and_stats WHERE matchId IN (:matchIds)")
    List<MatchPeriodAndStatsEntity> getByMatchIds(List<Integer> matchIds);

    @Query("DELETE FROM match_period_and_stats WHERE matchId = :matchId")
    void deleteByMatchId(long matchId);

    @Query("DELETE FROM match_period_and_stats")
    void deleteAll();

    /**
     * Steps i by batchSize and clamps j to the size: 250 ids with batchSize 100 give slices
     * [0,100), [100,200) and [200,250), so three queries. An empty list returns an empty result
     * with no query. batchSize must be positive, since zero never advances i.
     */
    default List<MatchPeriodAndStatsEntity> getByMatchIdsInBatches(List<Integer> matchIds, int batchSize) {
        List<MatchPeriodAndStatsEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int j = Math.min(i + batchSize, matchIds.size());
            List<Integer> subList = matchIds.subList(i, j);
            result.addAll(getByMatchIds(subList));
        }
        return result;
    }
}
