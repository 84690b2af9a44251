/*
 * Pairs one TeamRecentRecordData for the away side and one for the home side, exposed read-only
 * with no setters.
 */
package com.fennevo.mobile.baselib.api.entity;

public class TeamRecentRecord {
    private TeamRecentRecordData awayTeamRecord;
    private TeamRecentRecordData homeTeamRecord;

    public TeamRecentRecordData getAwayTeamRecord() {
        return awayTeamRecord;
    }

    public TeamRecentRecordData getHomeTeamRecord() {
        return homeTeamRecord;
    }
}
