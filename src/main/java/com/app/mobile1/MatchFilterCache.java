/*
 * In-memory cache of MatchFilter lists keyed by an int type and then a raceType string. League ids
 * are also persisted to KvStorage under "MATCH_FILTER_LEAGUE_ID" + type + raceType. saveFilters
 * replaces a list and writes its id set. getLeagueIds reads the memory list and falls back to the
 * stored ids when the list is missing or empty. removeFiltersExcept prunes the other raceTypes
 * under one type.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd3.model.MatchFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 比赛筛选缓存
 */
public class MatchFilterCache {
    public static MatchFilterCache instance;

    public static MatchFilterCache getInstance() {
        if (instance == null) {
            synchronized (MatchFilterCache.class) {
                if (instance == null) {
                    instance = new MatchFilterCache();
                }
            }
        }
        return instance;
    }

    public Map<Integer, Map<String, List<MatchFilter>>> filters = new HashMap<>(4);

    /**
     * A null list is ignored. Items are copied into the cached list, so later changes to
     * filterList do not reach the cache. The storage key for type 1 and raceType "2" is
     * "MATCH_FILTER_LEAGUE_ID12", and duplicate league ids collapse in the set.
     */
    public void saveFilters(int type, String raceType, List<MatchFilter> filterList) {
        if(filterList == null) return;
        if(filters == null) filters = new HashMap<>();
        Map<String, List<MatchFilter>> typeFilter = filters.get(type);
        if (typeFilter == null) {
            typeFilter = new HashMap<>();
            filters.put(type, typeFilter);
        }
        List<MatchFilter> filtered = typeFilter.get(raceType);
        if (filtered == null) {
            filtered = new ArrayList<>();
            typeFilter.put(raceType, filtered);
        }
        filtered.clear();
        filtered.addAll(filterList);
        Set<String> leagueIds = new HashSet<>();
        for (int i = 0, size = filtered.size(); i < size; i++) {
            leagueIds.add(filtered.get(i).getLeagueId());
        }
        Logger3.log("idSet", leagueIds);
        KvStorage.putStringSet("MATCH_FILTER_LEAGUE_ID" + type + raceType, leagueIds);
    }

    @Nullable
    public String[] getLeagueIds(int type, String raceType) {
        // Reading also creates an empty inner map for an unseen type.
        if(filters == null) filters = new HashMap<>();
        Map<String, List<MatchFilter>> typeFilter = filters.get(type);
        if (typeFilter == null) {
            typeFilter = new HashMap<>();
            filters.put(type, typeFilter);
        }
        List<MatchFilter> filtered = typeFilter.get(raceType);
        // Null is returned only when neither memory nor storage has ids.
        if (filtered == null || filtered.isEmpty()) {
            Set<String> idSet = KvStorage.getStringSet("MATCH_FILTER_LEAGUE_ID" + type + raceType);
            if (idSet != null) {
                return idSet.toArray(new String[0]);
            }
            return null;
        }

        // Ids come back in the cached list's order, with duplicates kept.
        String[] leagueIds = new String[filtered.size()];
        int i = 0;
        for (int size = filtered.size(); i < size; i++) {
            leagueIds[i] = filtered.get(i).getLeagueId();
        }

        return leagueIds;
    }

    /**
     * 移除除指定外的其它类型缓存
     */
    public void removeFiltersExcept(int type, String raceType) {
        // Removes keys through the key-set iterator, which also removes them from the map. Other
        // types and the type entry itself stay.
        if(filters != null) {
            Map<String, List<MatchFilter>> typeFilter = filters.get(type);
            if (typeFilter != null) {
                Set<String> azKeys = typeFilter.keySet();
                Iterator<String> it = azKeys.iterator();
                while (it.hasNext()) {
                    if(!it.next().equals(raceType)) it.remove();
                }
            }
        }
    }
}
