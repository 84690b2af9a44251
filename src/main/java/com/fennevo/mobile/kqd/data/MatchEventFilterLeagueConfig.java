package com.fennevo.mobile.kqd.data;

import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;

/**
 * Event posted when a league filter is confirmed: the chosen config and the sport it is for.
 */
public class MatchEventFilterLeagueConfig {

    public MatchFilterConfig macthFilterConfig;
    public int sportType;

    public MatchEventFilterLeagueConfig(MatchFilterConfig macthFilterConfig, int sportType) {
        this.macthFilterConfig = macthFilterConfig;
        this.sportType = sportType;
    }

    public MatchFilterConfig getMacthFilterConfig() {
        return macthFilterConfig;
    }

    public int getSportType() {
        return sportType;
    }
}
