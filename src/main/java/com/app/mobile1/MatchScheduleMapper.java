package com.app.mobile1;

import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;

import org.json.JSONArray;

import java.util.List;

/**
 * Reads the day's schedule lines into the schedule, and keeps a schedule fetched from the network
 * in the sport's match cache. Lines that can't be read give null.
 */
public class MatchScheduleMapper implements ThrowingFunction<List<String>, MatchScheduleTodayResponse> {
    public final boolean fromCache;
    public final int sportType;

    public MatchScheduleMapper(boolean fromCache, int sportType) {
        this.fromCache = fromCache;
        this.sportType = sportType;
    }

    @Override
    public MatchScheduleTodayResponse apply(List<String> lines) throws Exception {
        MatchScheduleTodayResponse response = new MatchScheduleParser(new JSONArray(lines).toString()).parseCachedInput();
        if (!fromCache && response != null) {
            MatchCacheManager.getManager(sportType).updateFromResponse(response, LoadingState2.NO_LOADING);
        }
        return response;
    }
}
