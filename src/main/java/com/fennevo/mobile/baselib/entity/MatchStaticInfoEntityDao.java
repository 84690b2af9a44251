/*
 * Declares Room access to match_static_info: replacing inserts, update and delete by entity, and
 * lookups by seasonId, by one matchId or by an id list. It also deletes by matchId or wipes the
 * table. The default method slices a long id list and runs getByMatchIdList once per slice,
 * joining the results in slice order.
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
public interface MatchStaticInfoEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchStaticInfoEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchStaticInfoEntity> entityList);

    @Update
    void update(MatchStaticInfoEntity entity);

    @Delete
    void delete(MatchStaticInfoEntity entity);

    @Query("SELECT * FROM match_static_info")
    List<MatchStaticInfoEntity> getAll();

    @Query("SELECT * FROM match_static_info WHERE seasonId = :seasonId")
    List<MatchStaticInfoEntity> findStaticInfoBySeasonId(int seasonId);


    @Query("SELECT * FROM match_static_info WHERE matchId = :matchId")
    List<MatchStaticInfoEntity> getByMatchId(long matchId);

    @Query("SELECT * FROM match_static_info WHERE matchId IN (:matchIdList)")
    List<MatchStaticInfoEntity> getByMatchIdList(List<Integer> matchIdList);

    @Query("DELETE FROM match_static_info WHERE matchId = :matchId")
    void deleteByMatchId(long matchId);

    @Query("DELETE FROM match_static_info")
    void deleteAll();

    /**
     * 5 ids with batchSize 2 run three queries, over [0,2), [2,4) and [4,5). A duplicate id that
     * lands in two slices brings its rows back twice, and batchSize must be positive.
     */
    default List<MatchStaticInfoEntity> getByMatchIdListInBatches(List<Integer> matchIdList, int batchSize) {
        List<MatchStaticInfoEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIdList.size(); i += batchSize) {
            int j = Math.min(i + batchSize, matchIdList.size());
            List<Integer> subList = matchIdList.subList(i, j);
            result.addAll(getByMatchIdList(subList));
        }
        return result;
    }
}
