package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Applies a match list's league filter: only matches of the chosen leagues stay, and rows that are
 * no match, such as date headers, stay as they are.
 */
public class ListFilterHelper {

    /**
     * Without a league filter, or for a null list, the list comes back unchanged. The chosen
     * leagues are the comma-separated leagueIds and, when it is not -1, leagueId.
     */
    public List<ItemTyped> filter(MatchListFragment5 fragment, List<ItemTyped> data) {
        if (data == null || !fragment.hasLeagueFilter()) {
            return data;
        }
        Set<String> leagueIds = new HashSet<>();
        if (!TextUtils.isEmpty(fragment.getLeagueIds())) {
            leagueIds.addAll(Arrays.asList(fragment.getLeagueIds().split(",")));
        }
        if (fragment.getLeagueId() != -1) {
            leagueIds.add(String.valueOf(fragment.getLeagueId()));
        }
        List<ItemTyped> result = new ArrayList<>();
        for (ItemTyped item : data) {
            if (!(item instanceof MatchScheduleScoreBean)
                    || leagueIds.contains(String.valueOf(((MatchScheduleScoreBean) item).getMatch().leagueId))) {
                result.add(item);
            }
        }
        return result;
    }
}
