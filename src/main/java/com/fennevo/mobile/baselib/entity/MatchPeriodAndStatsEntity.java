package com.fennevo.mobile.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the match_period_and_stats table: the period scores and penalties of one match,
 * each kept as a JSON string.
 */
@Entity(tableName = "match_period_and_stats")
public class MatchPeriodAndStatsEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;

    @ColumnInfo(name = "matchId")
    public int matchId;

    @ColumnInfo(name = "periodJson")
    public String periodJson;

    @ColumnInfo(name = "penaltyJson")
    public String penaltyJson;

    public int getMatchId() {
        return matchId;
    }
}
