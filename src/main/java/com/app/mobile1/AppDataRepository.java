/*
 * Runs each database read, insert and delete on a shared pool of four worker threads and reports
 * the outcome to a Callback2 on the Android main thread. Each asynchronous method works the same
 * way. It submits a task to executor and calls one DAO method of database inside a try block. On
 * success it posts onSuccess with the DAO's result, or null for deletes and for the period insert.
 * On failure it posts onError with the caught exception through mainHandler. A null callback makes
 * a call fire-and-forget, and any failure is then dropped; because the pool has four threads, two
 * calls made one after another may finish in either order.
 */
package com.app.mobile1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fennevo.mobile.baselib.dao.AppDatabase;
import com.fennevo.mobile.baselib.entity.BehaviorEntity;
import com.fennevo.mobile.baselib.entity.FollowedEntity;
import com.fennevo.mobile.baselib.entity.MatchExtendsEntity;
import com.fennevo.mobile.baselib.entity.MatchListItemEntity;
import com.fennevo.mobile.baselib.entity.MatchPeriodAndStatsEntity;
import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntity;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps no cached data of its own, so every result comes fresh from a DAO call; the only state is
 * the three final fields plus the static instance.
 */
public class AppDataRepository {
    
    /**
     * At most one of these runs per call, because onSuccess is posted only after the DAO call
     * returns and onError only from its catch block. Exceptions thrown inside these methods happen
     * later on the main thread, outside the repository's try blocks.
     */
    public interface Callback2<T> {
        void onSuccess(T data);
        void onError(Exception e);
    }
    
    /**
     * Assigned only inside the synchronized getInstance in the shown code; volatile makes the new
     * reference visible to threads that read the field directly without taking the lock.
     */
    public static volatile AppDataRepository instance;
    public final AppDatabase database;
    public final ExecutorService executor;
    public final Handler mainHandler;
    
    /**
     * Calling this constructor directly, instead of getInstance, builds a second pool of four
     * threads and a second Handler alongside the shared ones.
     */
    public AppDataRepository(Context context) {
        database = AppDatabase.getInstance(context);
        // Up to four DAO calls run at once; further tasks wait in submission order, but they can
        // still complete in a different order than they were submitted.
        executor = Executors.newFixedThreadPool(4);
        // Bound to the main looper, so each posted callback runs on the UI thread no matter which
        // worker ran the query.
        mainHandler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Synchronized on the class so that two threads making the first call together build only one
     * repository; every later call returns that same object and its pool.
     */
    public static synchronized AppDataRepository getInstance() {
        if (instance == null) {
            // The context comes from AppContext2.getContext() at the moment of the first call, so
            // that must already return a usable context by then.
            instance = new AppDataRepository(AppContext2.getContext());
        }
        return instance;
    }

    /**
     * 删除所有行为记录
     */
    public void deleteAllBehaviors(final Callback2<Void> callback) {
        // Returns to the caller at once, before the delete runs, so code must wait for onSuccess
        // before treating the behavior table as empty.
        executor.execute(() -> {
            try {
                database.getBehaviorDao().deleteAll();
                if (callback != null) {
                    // Void has no value, so onSuccess always receives null here, and only after
                    // deleteAll returned without throwing.
                    mainHandler.post(() -> callback.onSuccess(null));
                }
            } catch (Exception e) {
                if (callback != null) {
                    // The caught e is effectively final, which is what lets the posted lambda
                    // carry it over to the main thread.
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /** IO 线程写入 behavior，insert 返回主键则为成功 */
    public void insertBehavior(final BehaviorEntity behavior,
                               final Callback2<Long> callback) {
        executor.execute(() -> {
            try {
                // The id is stored in a local first so the main-thread lambda sees the value
                // computed on the worker; with a null callback the row is still inserted and the
                // id is discarded.
                long id = database.getBehaviorDao().insert(behavior);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(id));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 根据用户ID、内容ID和内容类型查询行为记录
     * @param userId 用户ID
     * @param contentId 内容ID
     * @param contentType 内容类型
     * @param callback 查询结果回调
     */
    public void findBehaviorByUserContentType(final String userId,final String contentId, final int contentType, 
                                          final Callback2<BehaviorEntity> callback) {
        executor.execute(() -> {
            try {
                // The single BehaviorEntity returned by the DAO goes to onSuccess unchanged, so
                // whatever the DAO yields when no row matches reaches the caller as is.
                BehaviorEntity matchIds = database.getBehaviorDao().findBehaviorEntityByUserAndContentAndType(userId, contentId, contentType);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(matchIds));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 根据用户ID、预留字段1和内容类型查询行为记录
     * @param userId 用户ID
     * @param reservedField1 预留字段1
     * @param contentType 内容类型
     * @param callback 查询结果回调
     */
    public void findBehaviorByReservedField(final String userId,final String reservedField1, final int contentType,
                                              final Callback2<BehaviorEntity> callback) {
        executor.execute(() -> {
            try {
                // Same lookup shape as findBehaviorByUserContentType, but the middle key is
                // matched through the reservedField1 DAO method instead of the content id.
                BehaviorEntity matchIds = database.getBehaviorDao().findBehaviorEntityByUserAndReservedField1AndType(userId, reservedField1, contentType);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(matchIds));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 删除指定用户的所有关注记录
     * @param userId 用户ID
     * @param callback 删除结果回调
     */
    public void deleteByUser(final String userId, final Callback2<Void> callback) {
        executor.execute(() -> {
            try {
                // Works on the followed DAO, not the behavior DAO, removing rows keyed by userId
                // alone.
                database.getFollowedDao().deleteByUserId(userId);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(null));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 删除指定用户的关注记录成功，主线程回调
     * @param callback 删除结果回调
     */
    public static void completeDeleteByUser(Callback2<Void> callback) {
        // Invokes onSuccess synchronously on the calling thread with no null check, so a null
        // callback throws NullPointerException; moving to the main thread is up to the caller.
        callback.onSuccess(null);
    }

    /**
     * 删除指定用户的关注记录失败，主线程回调
     * @param callback 删除结果回调
     */
    public static void failDeleteByUser(Callback2<Void> callback, Exception e) {
        // Passes e straight through on the current thread; like the other static helpers it does
        // not post to mainHandler itself.
        callback.onError(e);
    }

    /**
     * 根据比赛ID查询静态信息
     * @param matchId 比赛ID
     * @param callback 查询结果回调
     */
    public void getStaticInfoByMatch(  final long matchId, 
                                          final Callback2<List<MatchStaticInfoEntity>> callback) {
        executor.execute(() -> {
            try {
                // Takes a single long id, while getStaticInfoByMatchIds below takes a list of
                // Integer ids.
                List<MatchStaticInfoEntity> staticInfos = database.getMatchStaticInfoDao().getByMatchId(matchId);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(staticInfos));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 记录失败，主线程调用callback返回
     */
    public static void failStaticInfoByMatchQuery(Callback2<List<MatchStaticInfoEntity>> callback, Exception e) {
        // Synchronous pass-through to onError; it runs on the main thread only if its caller posts
        // it there.
        callback.onError(e);
    }

    /**
     * 主线程调用callback返回查询结果
     */
    public static void deliverStaticInfoByMatch(Callback2<List<MatchStaticInfoEntity>> callback, List<MatchStaticInfoEntity> staticInfos) {
        // The list reaches onSuccess unchanged, with no copy or filtering.
        callback.onSuccess(staticInfos);
    }

    /**
     * 分批查询
     * 根据比赛ID列表查询静态信息
     * @param matchIds 比赛ID列表
     * @param callback 查询结果回调
     */
    public void getStaticInfoByMatchIds(final List<Integer> matchIds,
                                           final Callback2<List<MatchStaticInfoEntity>> callback) {
        executor.execute(() -> {
            try {

                // Passes 750 as the last argument of the batched lookup, while the followed,
                // period and extends list lookups pass 900; matchIds is handed over as given.
                List<MatchStaticInfoEntity> staticInfos = database.getMatchStaticInfoDao().getByMatchIdListInBatches(matchIds, 750);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(staticInfos));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 记录失败，主线程调用callback返回
     */
    public static void failStaticInfoByMatchIdsQuery(Callback2<List<MatchStaticInfoEntity>> callback, Exception e) {
        // Synchronous onError pass-through for the list-based static-info query.
        callback.onError(e);
    }

    /**
     * 主线程调用callback返回查询结果
     */
    public static void deliverStaticInfoByMatchIds(Callback2<List<MatchStaticInfoEntity>> callback, List<MatchStaticInfoEntity> staticInfos) {
        // Synchronous onSuccess pass-through; the caller chooses the thread.
        callback.onSuccess(staticInfos);
    }

    /**
     * 根据赛季ID获取静态信息
     */
    public void getStaticInfoBySeason(final int seasonId, final Callback2<List<MatchStaticInfoEntity>> callback) {
        executor.execute(() -> {
            try {
                // Keyed by an int season id; the DAO result is forwarded without change.
                List<MatchStaticInfoEntity> staticInfos = database.getMatchStaticInfoDao().findStaticInfoBySeasonId(seasonId);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(staticInfos));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 记录失败，主线程调用callback返回
     */
    public static void failStaticInfoBySeason(Callback2<List<MatchStaticInfoEntity>> callback, Exception e) {
        // Calls onError on the current thread and throws NullPointerException if callback is null.
        callback.onError(e);
    }

    /**
     * 主线程调用callback返回查询结果
     */
    public static void deliverStaticInfoBySeason(Callback2<List<MatchStaticInfoEntity>> callback, List<MatchStaticInfoEntity> data) {
        // Calls onSuccess on the current thread with data as given.
        callback.onSuccess(data);
    }

    /**
     * 根据比赛ID和设备ID删除关注记录
     */
    public void deleteByMatchAndDevice(final long matchId, final String deviceId,
                                       final Callback2<Void> callback) {
        executor.execute(() -> {
            try {
                // Device-keyed delete; if a caller fires this right after insertFollowed, the pool
                // may run the two tasks in either order.
                database.getFollowedDao().deleteByMatchIdAndDeviceId(matchId, deviceId);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(null));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /** 查询设备是否关注（单场） */
    public void getFollowedByMatchAndDevice(final long matchId, final String deviceId,
                                             final Callback2<List<FollowedEntity>> callback) {
        executor.execute(() -> {
            try {
                // Yields the raw list of matching rows for one match, so deciding whether the
                // device follows it is left to the caller.
                List<FollowedEntity> followed = database.getFollowedDao().getByMatchIdAndDeviceId(matchId, deviceId);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(followed));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /** 查询是否黑名单 */
    public void isBlack2(final String deviceId, final String userId, final Callback2<Boolean> callback) {
        executor.execute(() -> {
            try {
                // The DAO gives a primitive boolean, so onSuccess always receives a boxed true or
                // false, never null; note that deviceId is passed before userId.
                boolean blackOut =database.getChatBlackBeanDao().isBlack(deviceId,userId);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(blackOut));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * Synchronous onError pass-through for the blacklist check.
     */
    public static void failIsBlack(Callback2<Boolean> callback, Exception e) {
        callback.onError(e);
    }

    /**
     * The primitive flag is autoboxed when handed to Callback2<Boolean>, so the callback never
     * sees null from this helper.
     */
    public static void deliverIsBlack(Callback2<Boolean> callback, boolean  followed) {
        callback.onSuccess(followed);
    }

    /** 根据比赛ID和设备ID删除关注记录成功，主线程回调 */
    public static void completeDeleteByMatchAndDevice(Callback2<Void> callback) {
        // Calls onSuccess(null) on the current thread, matching what deleteByMatchAndDevice posts
        // on success.
        callback.onSuccess(null);
    }

    /**
     * Calls onError(e) on the current thread with no null check on callback.
     */
    public static void failDeleteByMatchAndDevice(Callback2<Void> callback, Exception e) {
        callback.onError(e);
    }

    /**
     * 根据比赛ID列表和设备ID查询关注记录
     */
    public void getFollowedByMatchIdsAndDevice(final List<Integer> matchIds, final String deviceId,
                                                final Callback2<List<FollowedEntity>> callback) {
        executor.execute(() -> {
            try {
                // Passes matchIds, deviceId and 900 to the batched DAO method in that order.
                List<FollowedEntity> followed = database.getFollowedDao().getByMatchIdListAndDeviceIdInBatches(matchIds,deviceId,900);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(followed));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * Synchronous onError pass-through for the list-based followed query.
     */
    public static void failFollowedByMatchIdsAndDevice(Callback2<List<FollowedEntity>> callback, Exception e) {
        callback.onError(e);
    }

    /**
     * Synchronous onSuccess pass-through; the list is not copied.
     */
    public static void deliverFollowedByMatchIdsAndDevice(Callback2<List<FollowedEntity>> callback, List<FollowedEntity> followed) {
        callback.onSuccess(followed);
    }

    /**
     * 异步插入关注记录列表到数据库。
     */
    public void insertFollowedList(final List<FollowedEntity> list,
                                   final Callback2<List<Long>> callback) {
        executor.execute(() -> {
            try {
                // 批量插入关注记录到数据库
                List<Long> resultData = database.getFollowedDao().insertAll(list);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(resultData));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 异步插入关注记录到数据库。
     */
    public void insertFollowed(final FollowedEntity followed,
                               final Callback2<Long> callback) {
        executor.execute(() -> {
            try {
                // 插入关注记录到数据库
                long resultVal = database.getFollowedDao().insert(followed);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(resultVal));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 记录失败，主线程调用callback返回
     */
    public static void failInsertFollowedList(Callback2<List<Long>> callback, Exception e) {
        // Synchronous onError pass-through for the list insert.
        callback.onError(e);
    }

    /**
     * 记录失败，主线程调用callback返回
     */
    public static void failInsertFollowed(Callback2<Long> callback, Exception e) {
        // Synchronous onError pass-through for the single-row insert.
        callback.onError(e);
    }

    /**
     * 主线程调用callback返回插入结果
     */
    public static void deliverInsertedFollowedList(Callback2<List<Long>> callback, List<Long> ids) {
        // Hands the id list to onSuccess on the calling thread.
        callback.onSuccess(ids);
    }

    /**
     * 主线程调用callback返回插入结果
     */
    public static void deliverInsertedFollowedId(Callback2<Long> callback, long id) {
        // The primitive id is autoboxed for Callback2<Long>; this runs on the calling thread.
        callback.onSuccess(id);
    }

    /**
     * 异步插入静态信息到数据库。
     */
    public void insertStaticInfo( final MatchStaticInfoEntity list,
                               final Callback2<Long> callback) {
        executor.execute(() -> {
            try {
                // 插入静态信息到数据库
                long resultVal = database.getMatchStaticInfoDao().insert(list);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(resultVal));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 记录失败，主线程调用callback返回
     */
    public static void failInsertStaticInfo(Callback2<Long> callback, Exception e) {
        // Calls onError on the current thread; a null callback throws.
        callback.onError(e);
    }

    /**
     * 主线程调用callback返回插入结果
     */
    public static void deliverInsertedStaticInfoId(Callback2<Long> callback, long id) {
        // Boxes the primitive id and calls onSuccess on the current thread.
        callback.onSuccess(id);
    }

    /**
     * 异步批量插入比赛扩展信息到数据库。
     */
    public void insertMatchExtendsList(final List<MatchExtendsEntity> list, final Callback2<List<Long>> callback) {
        executor.execute(() -> {
            try {
                // 批量插入比赛扩展信息到数据库
                List<Long> resultData = database.getMatchExtendsDao().insertAll(list);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(resultData));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 记录失败，主线程调用callback返回
     */
    public static void failInsertMatchExtends(Callback2<List<Long>> callback, Exception e) {
        // Synchronous onError pass-through for the extends list insert.
        callback.onError(e);
    }

    /**
     * 主线程调用callback返回插入结果
     */
    public static void deliverInsertedMatchExtends(Callback2<List<Long>> callback, List<Long> ids) {
        // Synchronous onSuccess pass-through for the extends list insert.
        callback.onSuccess(ids);
    }

    /** 按赛事类型 + 设备查询关注列表 */
    public void getFollowedBySportAndDevice(final int sportType, final String deviceId,
                                             final Callback2<List<FollowedEntity>> callback) {
        executor.execute(() -> {
            try {
                // Device-keyed counterpart of getFollowedByUserAndSport.
                List<FollowedEntity> list = database.getFollowedDao().getBySportTypeAndDeviceId(sportType, deviceId);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(list));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 按设备 + 体育 + 联赛查询关注列表
     */
    public void getFollowedBySportDeviceLeague(final int sportType, final String deviceId,
                                               final String leagueId,
                                               final Callback2<List<FollowedEntity>> callback) {
        executor.execute(() -> {
            try {
                // Narrows the device and sport lookup to one league, given as a String id.
                List<FollowedEntity> list = database.getFollowedDao().getBySportTypeAndDeviceIdAndLeagueId(sportType, deviceId, leagueId);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(list));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 按用户 + 比赛ID查询关注列表
     */
    public void getFollowedByUserAndMatch(final String userId, final long matchId,
                                          final Callback2<List<FollowedEntity>> callback) {
        executor.execute(() -> {
            try {
                // User-keyed counterpart of getFollowedByMatchAndDevice, taking a long match id.
                List<FollowedEntity> list = database.getFollowedDao().getByUserIdAndMatchId(userId, matchId);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(list));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 根据比赛ID列表和用户ID查询关注记录
     */
    public void getFollowedByMatchIdsAndUser(final String userId, final List<Integer> matchIds,
                                             final Callback2<List<FollowedEntity>> callback) {
        executor.execute(() -> {
            try {
                // The method takes userId first, but the DAO call takes matchIds first, then
                // userId, then 900, so keep this order if either signature changes.
                List<FollowedEntity> followed = database.getFollowedDao().getByMatchIdListAndUserIdInBatches(matchIds,userId,900);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(followed));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 按用户 + 赛事类型查询关注列表
     */
    public void getFollowedByUserAndSport(final String userId, final int sportType,
                                          final Callback2<List<FollowedEntity>> callback) {
        executor.execute(() -> {
            try {
                // Forwards the DAO's list for this user and sport unchanged.
                List<FollowedEntity> list = database.getFollowedDao().getByUserIdAndSportType(userId, sportType);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(list));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 按用户 + 比赛ID删除关注记录
     */
    public void deleteByUserAndMatch(final String userId, final long matchId, final Callback2<Void> callback) {
        executor.execute(() -> {
            try {
                // Removes the user's rows for one match; on success the callback gets null.
                database.getFollowedDao().deleteByUserIdAndMatchId(userId, matchId);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(null));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 按用户 + 比赛ID删除关注记录
     */
    public static void failDeleteByUserAndMatch(Callback2<Void> callback, Exception e) {
        callback.onError(e);
    }

    /**
     * 按用户 + 比赛ID删除关注记录
     */
    public static void completeDeleteByUserAndMatch(Callback2<Void> callback) {
        callback.onSuccess(null);
    }

    /**
     * 根据比赛ID列表和赛事类型删除用户的关注记录
     */
    public void deleteMatchesBySportAndUser(final List<String> matchIds, final int sportType, final String userId,
                                                final Callback2<Void> callback) {
        executor.execute(() -> {
            try {
                // These ids are Strings, unlike the Integer lists of the batched lookups, and the
                // list goes to the DAO in one call with no batch-size argument.
                database.getFollowedDao().deleteByMatchIdListAndUserIdAndSportType(matchIds,sportType,userId);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(null));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 根据比赛ID列表和赛事类型删除用户的关注记录
     */
    public static void completeDeleteMatchesBySportAndUser(Callback2<Void> callback) {
        // Calls onSuccess(null) synchronously, mirroring the success post in
        // deleteMatchesBySportAndUser.
        callback.onSuccess(null);
    }

    /**
     * 根据比赛ID列表和赛事类型删除用户的关注记录
     */
    public static void failDeleteMatchesBySportAndUser(Callback2<Void> callback, Exception e) {
        // Calls onError(e) synchronously with no null check.
        callback.onError(e);
    }

    /**
     * 删除指定用户指定赛事类型的关注记录。
     */
    public void deleteByUserAndSportType(final String userId, final int sportType, Callback2<Void> callback) {
        executor.execute(() -> {
            try {
                // Removes every followed row for this user and sport in one DAO call.
                database.getFollowedDao().deleteByUserIdAndSportType(userId, sportType);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(null));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 删除指定用户指定赛事类型的关注记录。
     */
    public static void completeDeleteByUserAndSportType(Callback2<Void> callback) {
        // Synchronous onSuccess(null) on the current thread.
        callback.onSuccess(null);
    }

    /**
     * 删除指定用户指定赛事类型的关注记录。
     */
    public static void failDeleteByUserAndSportType(Callback2<Void> callback, Exception e) {
        // Synchronous onError(e) on the current thread.
        callback.onError(e);
    }

    /**
     * 按赛事类型 + 比赛时间 + 状态查询比赛列表项。
     */
    public void getMatchListItems(final int sportType, final long matchTime, final int status, final Callback2<List<MatchListItemEntity>> callback) {
        executor.execute(() -> {
            try {
                // matchTime and status go to the DAO untouched, so any rounding or range logic
                // lives in the DAO.
                List<MatchListItemEntity> items = database.getMatchListItemDao().getBySportTypeAndMatchTimeAndStatus(sportType, matchTime, status);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(items));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 按赛事类型 + 比赛时间 + 状态查询比赛列表项 数据库查询失败时调用，通知调用方异常信息。
     */
    public static void failMatchListItemsQuery(Callback2<List<MatchListItemEntity>> callback, Exception e) {
        // Synchronous onError pass-through; no thread switch happens here.
        callback.onError(e);
    }

    /**
     * 主线程回调返回查询到的数据，供上层 UI/逻辑使用。
     */
    public static void deliverMatchListItems(Callback2<List<MatchListItemEntity>> callback, List<MatchListItemEntity> items) {
        // Synchronous onSuccess pass-through; no thread switch happens here.
        callback.onSuccess(items);
    }

    /**
     * 根据比赛ID列表 + 赛事类型 + 设备ID 删除关注记录。
     */
    public void deleteMatchesBySportAndDevice(final List<String> matchIds, final int sportType, final String deviceId, final Callback2<Void> callback) {
        executor.execute(() -> {
            try {
                // Device-keyed twin of deleteMatchesBySportAndUser, again taking String ids with
                // no batch-size argument.
                database.getFollowedDao().deleteByMatchIdListAndDeviceIdAndSportType(matchIds, sportType, deviceId);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(null));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 根据比赛ID列表 + 赛事类型 + 设备ID 删除关注记录
     */
    public static void completeDeleteMatchesBySportAndDevice(  Callback2<Void> callback) {
        // Calls onSuccess(null) on the current thread.
        callback.onSuccess(null);
    }

    /**
     * 根据比赛ID列表 + 赛事类型 + 设备ID 删除关注记录
     */
    public static void failDeleteMatchesBySportAndDevice( Callback2<Void> callback, Exception e) {
        // Calls onError(e) on the current thread.
        callback.onError(e);
    }

    /**
     * 根据比赛ID列表分批查询比赛阶段及统计数据
     */
    public void getMatchPeriodsByIds(final List<Integer> matchIds, final Callback2<List<MatchPeriodAndStatsEntity>> callback) {
        executor.execute(() -> {
            try {
                // Uses 900 as the batch argument, like the followed and extends list lookups.
                List<MatchPeriodAndStatsEntity> periods = database.getMatchPeriodAndStatsDao().getByMatchIdsInBatches(matchIds, 900);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(periods));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 查询比赛阶段及统计数据失败，主线程回调
     */
    public static void failMatchPeriodsQuery( Callback2<List<MatchPeriodAndStatsEntity>> callback, Exception e) {
        // Synchronous onError pass-through for the period query.
        callback.onError(e);
    }

    /**
     * 主线程回调返回比赛阶段及统计数据
     */
    public static void deliverMatchPeriods( Callback2<List<MatchPeriodAndStatsEntity>> callback, List<MatchPeriodAndStatsEntity> periods) {
        // Synchronous onSuccess pass-through for the period query.
        callback.onSuccess(periods);
    }

    /**
     * 异步插入比赛阶段列表
     */
    public void insertMatchPeriods(final List<MatchPeriodAndStatsEntity> periods, final Callback2<Void> callback) {
        executor.execute(() -> {
            try {
                // insertAll's return value is not read, so onSuccess gets null rather than row
                // ids, unlike insertFollowedList and insertMatchExtendsList.
                database.getMatchPeriodAndStatsDao().insertAll(periods);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(null));
                }
            } catch (Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 异步插入比赛阶段列表
     */
    public static void completeInsertMatchPeriods(Callback2<Void> callback) {
        // Calls onSuccess(null) on the current thread.
        callback.onSuccess(null);
    }

    /**
     * 异步插入比赛阶段列表
     */
    public static void failInsertMatchPeriods(Callback2<Void> callback, Exception e) {
        // Calls onError(e) on the current thread.
        callback.onError(e);
    }

    /**
     * 异步查询指定比赛ID列表的扩展信息。
     */
    public void getMatchExtendsByIds(final List<Integer> matchIds,  final Callback2<List<MatchExtendsEntity>> callback) {
        // The task body lives in runMatchExtendsQuery, which posts the static helpers instead of
        // calling the callback inline; the thread hand-off is otherwise the same.
        executor.execute(() -> runMatchExtendsQuery(matchIds, callback));
    }
    
    /**
     * Meant to run on a pool thread; if called directly it would run the DAO query on the caller's
     * thread.
     */
    private void runMatchExtendsQuery(final List<Integer> matchIds, final Callback2<List<MatchExtendsEntity>> callback) {
        try {
            List<MatchExtendsEntity> extends_ = database.getMatchExtendsDao().getByMatchIdsInBatches(matchIds,900);
            if (callback != null) {
                // The null check here protects deliverMatchExtends, which has none of its own, and
                // posting keeps onSuccess on the main thread.
                mainHandler.post(() -> deliverMatchExtends(callback, extends_));
            }
        } catch (Exception e) {
            if (callback != null) {
                // Sends the failure through failMatchExtendsQuery on the main thread, with the
                // same null guard.
                mainHandler.post(() -> failMatchExtendsQuery(callback, e));
            }
        }
    }

    /**
     * 按设备 + 赛事类型删除关注记录。
     */
    public void deleteByDeviceAndSportType(final String deviceId, final int sportType, Callback2<Void> callback) {
        // Queues runDeleteByDeviceAndSport and returns at once.
        executor.execute(() -> runDeleteByDeviceAndSport(deviceId, sportType, callback));
    }

    /**
     * 按设备 + 赛事类型删除关注记录。
     */
    private void runDeleteByDeviceAndSport(final String deviceId, final int sportType, Callback2<Void> callback) {
        // Runs on a pool thread; the success and failure paths post the static complete/fail
        // helpers rather than the callback methods.
        try {
            database.getFollowedDao().deleteByDeviceIdAndSportType(deviceId, sportType);
            if (callback != null) {
                // completeDeleteByDeviceAndSport then calls onSuccess(null) on the main thread.
                mainHandler.post(() -> completeDeleteByDeviceAndSport(callback));
            }
        } catch (Exception e) {
            if (callback != null) {
                // failDeleteByDeviceAndSport then calls onError(e) on the main thread.
                mainHandler.post(() -> failDeleteByDeviceAndSport(callback, e));
            }
        }
    }

    /**
     * 按设备 + 赛事类型删除关注记录。
     */
    public static void completeDeleteByDeviceAndSport(Callback2<Void> callback) {
        // Reached from runDeleteByDeviceAndSport through mainHandler, and only after a null check
        // there.
        callback.onSuccess(null);
    }

    /**
     * 按设备 + 赛事类型删除关注记录。
     */
    public static void failDeleteByDeviceAndSport(Callback2<Void> callback, Exception e) {
        // Reached from runDeleteByDeviceAndSport's catch block through mainHandler.
        callback.onError(e);
    }

    /**
     * 异步查询指定比赛ID列表的扩展信息。
     */
    public static void deliverMatchExtends(Callback2<List<MatchExtendsEntity>> callback, List<MatchExtendsEntity> extends_) {
        // Posted by runMatchExtendsQuery; it has no null check of its own.
        callback.onSuccess(extends_);
    }

    /**
     * 异步查询指定比赛ID列表的扩展信息。
     */
    public static void failMatchExtendsQuery(Callback2<List<MatchExtendsEntity>> callback, Exception e) {
        // Posted by runMatchExtendsQuery's catch block; it has no null check of its own.
        callback.onError(e);
    }

    /**
     * 按用户 + 赛事类型 + 联赛ID查询关注列表
     */
    public void getFollowedByUserSportLeague(final String userId, final int sportType, final String leagueId,
                                             final Callback2<List<FollowedEntity>> callback) {
        // Queues runFollowedByUserSportLeague and returns before any query runs.
        executor.execute(() -> runFollowedByUserSportLeague(userId, sportType, leagueId, callback));
    }

    /**
     * 按用户 + 赛事类型 + 联赛ID查询关注列表 数据库查询操作，并通过主线程回调返回结果或异常。
     */
    private void runFollowedByUserSportLeague(final String userId, final int sportType, final String leagueId,
                                              Callback2<List<FollowedEntity>> callback) {
        try {
            // Filters by user, sport and league in one DAO call, the user-keyed counterpart of
            // getFollowedBySportDeviceLeague.
            List<FollowedEntity> list = database.getFollowedDao().getByUserIdAndSportTypeAndLeagueId(userId, sportType, leagueId);
            if (callback != null) {
                // Delivery goes through the static helper, which is posted to the main thread only
                // when callback is non-null.
                mainHandler.post(() -> deliverFollowedByUserSportLeague(callback, list));
            }
        } catch (Exception e) {
            if (callback != null) {
                // The exception goes through failFollowedByUserSportLeague on the main thread.
                mainHandler.post(() -> failFollowedByUserSportLeague(callback, e));
            }
        }
    }

    /**
     * 按用户 + 赛事类型 + 联赛ID查询关注列表 主线程回调返回查询结果。
     */
    public static void deliverFollowedByUserSportLeague(Callback2<List<FollowedEntity>> callback, List<FollowedEntity> list) {
        // Calls onSuccess on the current thread; the null guard lives in the caller.
        callback.onSuccess(list);
    }

    /**
     * 按用户 + 赛事类型 + 联赛ID查询关注列表 数据库查询失败时调用，通知调用方异常信息。
     */
    public static void failFollowedByUserSportLeague(Callback2<List<FollowedEntity>> callback, Exception e) {
        // Calls onError on the current thread; the null guard lives in the caller.
        callback.onError(e);
    }

}
