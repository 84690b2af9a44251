package com.fennevo.mobile.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room DAO for match_list_item. Delete and update match rows by the primary key id.
 */
@Dao
public interface MatchListItemEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchListItemEntity match);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchListItemEntity> matchList);

    @Delete
    void delete(MatchListItemEntity match);

    @Update
    void update(MatchListItemEntity match);

    @Query("DELETE FROM match_list_item WHERE matchId = :matchId")
    void deleteByMatchId(long matchId);

    @Query("DELETE FROM match_list_item")
    void deleteAll();

    @Query("SELECT * FROM match_list_item")
    List<MatchListItemEntity> getAll();

    @Query("SELECT * FROM match_list_item WHERE matchId = :matchId")
    List<MatchListItemEntity> getByMatchId(long matchId);

    @Query("SELECT * FROM match_list_item WHERE matchId IN (:matchIds)")
    List<MatchListItemEntity> getByMatchIds(List<Integer> matchIds);

    @Query("SELECT * FROM match_list_item WHERE sportType = :sportType AND matchTime >= :matchTime AND status = :status")
    List<MatchListItemEntity> getBySportTypeAndMatchTimeAndStatus(int sportType, long matchTime, int status);
}
