/*
 * Bridges match ids and stored extends rows through AppDataRepository. loadExtendsByIds reads the
 * stored rows for a list of match ids and returns them keyed by match id. syncMatchIds copies
 * stored row ids onto incoming entities before writing them back. cacheId and getIdByMatchId keep
 * a separate in-memory map from match id to row id. Failures are printed and, where a listener
 * exists, forwarded to its onError.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.entity.MatchExtendsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MatchExtendsCache {

    /**
     * Static, process-wide map; the concurrent map backs cacheId and getIdByMatchId, which run
     * without the class lock.
     */
    public static Map<Integer, Long> matchIdToId;

    static {
        matchIdToId = new ConcurrentHashMap<>();
    }

    public static synchronized void loadExtendsByIds(List<Integer> matchIds, final AppDataRepository.Callback2<HashMap<Integer, MatchExtendsEntity>> listener) {
        final HashMap<Integer, MatchExtendsEntity> matches = new HashMap<>();
        try {
            // Null or empty input succeeds at once with an empty map and never reaches the
            // repository.
            if (matchIds == null || matchIds.isEmpty()) {
                if (listener != null) {
                    listener.onSuccess(matches);
                }
                return;
            }

            AppDataRepository.getInstance().getMatchExtendsByIds(matchIds, new AppDataRepository.Callback2<List<MatchExtendsEntity>>() {
                @Override
                public void onSuccess(List<MatchExtendsEntity> matchExtendsEntities) {
                    if (matchExtendsEntities != null && !matchExtendsEntities.isEmpty()) {
                        for (MatchExtendsEntity item : matchExtendsEntities) {
                            try {
                                // A later row with the same match id replaces the earlier one in
                                // the map.
                                matches.put(item.getMatchId(), item);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (listener != null) {
                        listener.onSuccess(matches);
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the query reach the listener the same way as query
            // errors.
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    public static long getIdByMatchId(int matchId) {
        try {
            // A match id never cached gives 0: the null lookup fails when unboxed to long, and the
            // catch falls through.
            return matchIdToId.get(matchId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static synchronized void syncMatchIds(List<MatchExtendsEntity> matchExtendsEntities) {
        try {
            if (matchExtendsEntities == null || matchExtendsEntities.isEmpty()) {
                return;
            }
            List<Integer> matchIds = new ArrayList<>();
            for (MatchExtendsEntity item : matchExtendsEntities) {
                matchIds.add(item.getMatchId());
            }
            AppDataRepository.getInstance().getMatchExtendsByIds(matchIds, new AppDataRepository.Callback2<List<MatchExtendsEntity>>() {
                @Override
                public void onSuccess(List<MatchExtendsEntity> storedEntities) {
                    if (storedEntities != null && !storedEntities.isEmpty()) {
                        // Maps each stored match id to its row id. A stored row (matchId 7, id 42)
                        // sets id 42 on the incoming entity with matchId 7; entities with no
                        // stored row keep their id.
                        Map<Integer, Long> tempIds = new HashMap<>();
                        for (MatchExtendsEntity item : storedEntities) {
                            tempIds.put(item.getMatchId(), item.getId());
                        }
                        for (MatchExtendsEntity item : matchExtendsEntities) {
                            if (tempIds.containsKey(item.getMatchId())) {
                                item.setId(tempIds.get(item.getMatchId()));
                            }
                        }
                    }
                    // Runs whether or not any stored rows matched; on a query error nothing is
                    // inserted.
                    AppDataRepository.getInstance().insertMatchExtendsList(matchExtendsEntities, null);
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cacheId(int matchId, long id) {
        try {
            // Overwrites any id already cached for matchId.
            matchIdToId.put(matchId, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
