/*
 * Caches the ids of followed matches, kept per sport in two static maps: one for a signed-in
 * account, chosen whenever userId is non-empty, and one for a device. Write methods either call
 * AppDataRepository first and update the cache in its callbacks, or mark the cache at once and
 * store in the background. Read methods fill caller-owned lists or maps from repository callbacks,
 * except isFollowed, which reads the cache, and isFollowedRemote, which waits briefly for a
 * result. Every static method except the two loadFollowedIds overloads, isFollowedRemote and
 * saveAll is synchronized on the class.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.baselib.entity.FollowedEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class FollowCache {

    /**
     * Keyed by sport. Each inner map holds the followed match ids for the signed-in account, with
     * each id stored as both key and value, so a non-empty get means the match is followed.
     */
    public static Map<Integer, Map<String, String>> primaryIds = new HashMap<>();
    /**
     * Same shape as primaryIds, for follows tied to a device rather than an account.
     */
    public static Map<Integer, Map<String, String>> secondaryIds = new HashMap<>();

    /**
     * deviceId is not consulted. Whether accountid is empty alone decides which map is read.
     */
    public static synchronized boolean isFollowed(String accountid,
                                                  String deviceId,
                                                  String matchId,
                                                  int sportType) {
        if (!TextUtils.isEmpty(accountid)) {
            return !TextUtils.isEmpty(primaryIdsFor(sportType).get(matchId));
        } else {
            return !TextUtils.isEmpty(secondaryIdsFor(sportType).get(matchId));
        }
    }

    /**
     * The device map for the sport is cleared once the repository calls back, after an error just
     * as after success.
     */
    public static synchronized void unfollowByAccount(final String s, final int sportType) {
        AppDataRepository.getInstance().deleteByDeviceAndSportType(s, sportType, new AppDataRepository.Callback2<Void>() {
            @Override
            public void onSuccess(Void data) {
                FollowCache.clearFollowCache("", s, sportType);
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                FollowCache.clearFollowCache("", s, sportType);
            }
        });
    }

    /**
     * Deletes by user and sport, then clears the account map for that sport in either callback.
     */
    public static synchronized void unfollowByMobile(final String fixMobile, final int sportType) {
        AppDataRepository.getInstance().deleteByUserAndSportType(fixMobile, sportType, new AppDataRepository.Callback2<Void>() {
            @Override
            public void onSuccess(Void data) {
                FollowCache.clearFollowCache(fixMobile, "", sportType);
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                FollowCache.clearFollowCache(fixMobile, "", sportType);
            }
        });
    }

    /**
     * Deletes every row for the user, then clears the account map for sport 1 only, in either
     * callback.
     */
    public static synchronized void clearUserFollows(final String fixMobile) {
        AppDataRepository.getInstance().deleteByUser(fixMobile, new AppDataRepository.Callback2<Void>() {
            @Override
            public void onSuccess(Void data) {
                FollowCache.clearFollowCache(fixMobile, "", 1);
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                FollowCache.clearFollowCache(fixMobile, "", 1);
            }
        });
    }

    /**
     * deviceId is not used. An empty userId selects the device map.
     */
    public static synchronized void clearFollowCache(String userId, String deviceId, int sport) {
        (!TextUtils.isEmpty(userId) ? primaryIdsFor(sport) : secondaryIdsFor(sport)).clear();
    }

    /**
     * The cache is reset to matchIds before the repository delete is called with a null callback.
     * Any exception, including one from the reset, is printed and swallowed.
     */
    public static synchronized void replaceFollowedIds(String userId, String deviceId, int sport, List<String> matchIds) {
        try {
            resetFollowedIds(userId, deviceId, matchIds, sport);
            if (!TextUtils.isEmpty(userId)) {
                AppDataRepository.getInstance().deleteMatchesBySportAndUser(matchIds, sport, userId, null);
            } else {
                AppDataRepository.getInstance().deleteMatchesBySportAndDevice(matchIds, sport, deviceId, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The int id becomes the string key used by the maps. The device entry is removed after the
     * repository answers, on error as well as on success.
     */
    public static synchronized void cancelFollowById(final int matchId, final String deviceId, final int sport) {
        AppDataRepository.getInstance().deleteByMatchAndDevice(matchId, deviceId, new AppDataRepository.Callback2<Void>() {
            @Override
            public void onSuccess(Void data) {
                FollowCache.removeFollowedId("", deviceId, String.valueOf(matchId), sport);
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                FollowCache.removeFollowedId("", deviceId, String.valueOf(matchId), sport);
            }
        });
    }

    /**
     * Account version of cancelFollowById: it deletes by user and match, and the cache entry is
     * removed in either callback.
     */
    public static synchronized void cancelFollowByAccount(final int matchId, final String userId, final int sport) {
        AppDataRepository.getInstance().deleteByUserAndMatch(userId, matchId, new AppDataRepository.Callback2<Void>() {
            @Override
            public void onSuccess(Void data) {
                FollowCache.removeFollowedId(userId, "", String.valueOf(matchId), sport);
            }

            @Override
            public void onError(Exception ex) {
                FollowCache.removeFollowedId(userId, "", String.valueOf(matchId), sport);
            }
        });
    }

    /**
     * Appends ids to matchedIds when the repository calls back, and leaves the cache untouched.
     */
    public static void loadFollowedIds(String userId, String deviceId, int sport, int leagueId, final List<String> matchedIds) {
        loadFollowedIds(userId, deviceId, sport, leagueId, matchedIds, false);
    }

    private static void loadFollowedIds(final String userId, final String deviceId, final int sport, int leagueId,
                                        final List<String> matchedIds, final boolean resetCache) {
        AppDataRepository.Callback2<List<FollowedEntity>> callback = new AppDataRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                // Ids are appended, so entries already in the caller's list stay. With resetCache,
                // the cache becomes that whole list, earlier entries included.
                if (data != null && !data.isEmpty()) {
                    for (FollowedEntity f : data) {
                        matchedIds.add(f.getMatchId());
                    }
                }
                if (resetCache) {
                    resetFollowedIds(userId, deviceId, matchedIds, sport);
                }
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
            }
        };

        if (!TextUtils.isEmpty(userId)) {
            AppDataRepository repo = AppDataRepository.getInstance();
            // A leagueId of -1 means no league filter. Any other value is passed on as a string.
            if (leagueId == -1) {
                repo.getFollowedByUserAndSport(userId, sport, callback);
            } else {
                repo.getFollowedByUserSportLeague(userId, sport, String.valueOf(leagueId), callback);
            }
        } else {
            AppDataRepository repo = AppDataRepository.getInstance();
            if (leagueId == -1) {
                repo.getFollowedBySportAndDevice(sport, deviceId, callback);
            } else {
                repo.getFollowedBySportDeviceLeague(sport, deviceId, String.valueOf(leagueId), callback);
            }
        }
    }

    /**
     * Sport 1 is answered from the cache alone. For other sports the thread waits up to 200 ms for a
     * callback and returns false unless a callback has set the flag by then. Errors also leave it false.
     */
    public static boolean isFollowedRemote(final int matchId, final int sportType, String userId, final String deviceId) {
        if (sportType == 1) {
            return FollowCache.isFollowed(userId, deviceId, String.valueOf(matchId), sportType);
        }
        // The callback writes the result and signals the latch.
        final AtomicBoolean result = new AtomicBoolean(false);
        final CountDownLatch done = new CountDownLatch(1);
        AppDataRepository.Callback2<List<FollowedEntity>> callback = new AppDataRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                if (data != null && data.size() > 0) {
                    result.set(true);
                }
                done.countDown();
            }

            @Override
            public void onError(Exception ex) {
                done.countDown();
            }
        };
        if (!TextUtils.isEmpty(userId)) {
            AppDataRepository.getInstance().getFollowedByUserAndMatch(userId, matchId, callback);
        } else {
            AppDataRepository.getInstance().getFollowedByMatchAndDevice(matchId, deviceId, callback);
        }

        try {
            // If the repository calls back on this thread before await, the latch is already open
            // and await returns at once.
            done.await(200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and whatever result was set so far is returned.
            Thread.currentThread().interrupt();
        }
        return result.get();
    }

    /**
     * sportType is not used. The lookup is by match and device, and the callback receives the
     * first record, or null when there are none.
     */
    public static synchronized void fetchFirstFollowedByAccount(int matchId, int sportType, String deviceId,
                                                      final AppDataRepository.Callback2<FollowedEntity> callback) {

        AppDataRepository.getInstance().getFollowedByMatchAndDevice(matchId, deviceId, new AppDataRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                FollowedEntity intersecObj = (data != null && !data.isEmpty()) ? data.get(0) : null;
                if (callback != null)
                    callback.onSuccess(intersecObj);
            }

            @Override
            public void onError(Exception ex) {
                if (callback != null)
                    callback.onError(ex);
            }
        });
    }

    public static synchronized void fetchFollowedMapByMatchIds(List<Integer> matchIds,
                                                     String deviceId,
                                                     final AppDataRepository.Callback2<HashMap<Integer, FollowedEntity>> callback) {
        // A null or empty id list answers at once with an empty map and makes no repository call.
        final HashMap<Integer, FollowedEntity> map = new HashMap<>();
        if (matchIds == null || matchIds.isEmpty()) {
            if (callback != null)
                callback.onSuccess(map);
            return;
        }

        AppDataRepository.getInstance().getFollowedByMatchIdsAndDevice(matchIds, deviceId, new AppDataRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                if (data != null && !data.isEmpty()) {
                    // A record whose match id does not parse as an int is printed and skipped. A
                    // later record with the same id replaces the earlier one.
                    synchronized (map) {
                        for (FollowedEntity c : data) {
                            try {
                                map.put(Integer.parseInt(c.getMatchId()), c);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (callback != null)
                    callback.onSuccess(map);
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                if (callback != null)
                    callback.onError(ex);
            }
        });
    }

    /**
     * sportType is not used. The lookup is by user and match, and the callback receives the first
     * record, or null.
     */
    public static synchronized void fetchFirstFollowedByMatch(int matchId, int sportType, String userId, final AppDataRepository.Callback2<FollowedEntity> callback) {

        AppDataRepository.getInstance().getFollowedByUserAndMatch(userId, matchId, new AppDataRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                FollowedEntity intersecObj = (data != null && !data.isEmpty()) ? data.get(0) : null;
                if (callback != null)
                    callback.onSuccess(intersecObj);
            }

            @Override
            public void onError(Exception ex) {
                if (callback != null)
                    callback.onError(ex);
            }
        });
    }

    /**
     * Same flow as fetchFollowedMapByMatchIds, but the lookup is filtered by user id instead of
     * device.
     */
    public static synchronized void fetchFollowedMapByAccount(List<Integer> matchIds, String userId, final AppDataRepository.Callback2<HashMap<Integer, FollowedEntity>> callback) {
        final HashMap<Integer, FollowedEntity> map = new HashMap<>();
        if (matchIds == null || matchIds.isEmpty()) {
            if (callback != null)
                callback.onSuccess(map);
            return;
        }

        AppDataRepository.getInstance().getFollowedByMatchIdsAndUser(userId, matchIds, new AppDataRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {

                if (data != null && !data.isEmpty()) {
                    synchronized (map) {
                        for (FollowedEntity c : data) {
                            try {
                                map.put(Integer.parseInt(c.getMatchId()), c);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (callback != null)
                    callback.onSuccess(map);
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                if (callback != null)
                    callback.onError(ex);
            }
        });
    }

    public static synchronized List<String> listFollowedIds(String userId, String deviceId, int sport) {
        // A leagueId of -1 requests follows from every league.
        return listFollowedIdsWithLimit(userId, deviceId, sport, -1);
    }

    /**
     * The cache is reset from the list once the repository has called back with the ids; the
     * returned list is filled at that time too.
     */
    public static synchronized List<String> listFollowedIdsWithLimit(String userId, String deviceId, int sport, int leagueId) {
        final List<String> ids = new ArrayList<>();
        loadFollowedIds(userId, deviceId, sport, leagueId, ids, true);
        return ids;
    }

    /**
     * Creates an empty map on first use. The put runs on every call, storing either the new map or
     * the existing one again, so the map returned is always the one held in secondaryIds.
     */
    public static synchronized Map<String, String> secondaryIdsFor(int sport) {
        Map<String, String> map = secondaryIds.get(sport);
        if (map == null) {
            map = new HashMap<>();
        }
        secondaryIds.put(sport, map);
        return map;
    }

    /**
     * Same lazy creation as secondaryIdsFor, for account follows.
     */
    public static synchronized Map<String, String> primaryIdsFor(int sport) {
        Map<String, String> map = primaryIds.get(sport);
        if (map == null) {
            map = new HashMap<>();
        }
        primaryIds.put(sport, map);
        return map;
    }

    /**
     * Keeps a follow the server confirmed: the record is stored and its match is marked followed
     * in the cache at once, without waiting for the store.
     */
    public static synchronized void saveUserFollowed(FollowedEntity entity, String userId) {
        AppDataRepository.getInstance().insertFollowed(entity, null);
        markFollowed(userId, "", entity.getMatchId(), NumberUtils.toInt(entity.getSportType()));
    }

    /**
     * Device version of saveUserFollowed: the record goes to the repository and the device map is
     * marked at once.
     */
    public static synchronized void saveDeviceFollowed(FollowedEntity entity, String deviceId) {
        AppDataRepository.getInstance().insertFollowed(entity, null);
        markFollowed("", deviceId, entity.getMatchId(), NumberUtils.toInt(entity.getSportType()));
    }

    /**
     * Not synchronized, and the cache is not touched. The records are only handed to the
     * repository.
     */
    public static void saveAll(List<FollowedEntity> entities) {
        AppDataRepository.getInstance().insertFollowedList(entities, null);
    }

    /**
     * An empty userId selects the device map. deviceId itself is not used.
     */
    public static synchronized void markFollowed(String userId, String deviceId, String matchId, int sport) {
        (!TextUtils.isEmpty(userId) ? primaryIdsFor(sport) : secondaryIdsFor(sport)).put(matchId, matchId);
    }

    /**
     * Both maps for the sport are cleared before the one chosen by userId is refilled. For
     * example, a non-empty userId with ids [5, 7] leaves the account map holding {5, 7} and the
     * device map empty. A null list just clears both maps.
     */
    public static synchronized void resetFollowedIds(String userId, String deviceId, List<String> ids, int sport) {
        if (!TextUtils.isEmpty(userId)) {
            primaryIdsFor(sport).clear();
            secondaryIdsFor(sport).clear();
            if (ids != null) {
                for (String s : ids) {
                    primaryIdsFor(sport).put(s, s);
                }
            }
        } else {
            primaryIdsFor(sport).clear();
            secondaryIdsFor(sport).clear();
            if (ids != null) {
                for (String s : ids) {
                    secondaryIdsFor(sport).put(s, s);
                }
            }
        }
    }

    /**
     * Removing an id that is absent changes nothing.
     */
    public static synchronized void removeFollowedId(String userId, String deviceId, String matchId, int sport) {
        (!TextUtils.isEmpty(userId) ? primaryIdsFor(sport) : secondaryIdsFor(sport)).remove(matchId);
    }

    /**
     * The device map is marked before the lookup. The record is inserted only when no row exists
     * for that match and device, or when the lookup fails. Integer.parseInt throws on a
     * non-numeric sport type or match id.
     */
    public static synchronized void followEntity(FollowedEntity entity, String deviceId) {
        markFollowed("", deviceId, entity.getMatchId(), Integer.parseInt(entity.getSportType()));

        AppDataRepository.getInstance().getFollowedByMatchAndDevice(Integer.parseInt(entity.getMatchId()), deviceId,
                new AppDataRepository.Callback2<List<FollowedEntity>>() {
                    @Override
                    public void onSuccess(List<FollowedEntity> data) {
                        if (data == null || data.size() == 0) {
                            AppDataRepository.getInstance().insertFollowed(entity, null);
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        AppDataRepository.getInstance().insertFollowed(entity, null);
                    }
                });
    }

    /**
     * Account version of followEntity: the account map is marked, then the same check-then-insert
     * runs, keyed by user and match.
     */
    public static synchronized void followEntityByAccount(final FollowedEntity entity, final String userId) {
        markFollowed(userId, "", entity.getMatchId(), Integer.parseInt(entity.getSportType()));

        AppDataRepository.getInstance().getFollowedByUserAndMatch(userId, Integer.parseInt(entity.getMatchId()),
                new AppDataRepository.Callback2<List<FollowedEntity>>() {
                    @Override
                    public void onSuccess(List<FollowedEntity> data) {
                        if (data == null || data.size() == 0) {
                            AppDataRepository.getInstance().insertFollowed(entity, null);
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        AppDataRepository.getInstance().insertFollowed(entity, null);
                    }
                });
    }

    /**
     * A null or empty list makes no repository call. Any exception from the insert call is printed
     * and swallowed.
     */
    public static synchronized void syncFollowedEntities(List<FollowedEntity> lst) {
        try {
            if (lst == null || lst.size() == 0)
                return;
            AppDataRepository.getInstance().insertFollowedList(lst, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
