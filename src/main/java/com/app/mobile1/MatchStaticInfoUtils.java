/*
 * Static helpers for match static info stored through AppDataRepository. They keep an in-memory
 * map of the last fetch time per match id, read one or many stored records through callbacks, run
 * a blocking read that waits a fixed 150 ms, and perform an upsert that reuses the stored row id.
 * The synchronized methods share the class lock, so they run one at a time.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public  class MatchStaticInfoUtils {

    /**
     * 比赛ID和最后一次调取接口时间
     */
    public static Map<Integer, Long> lastUpdateTimes;
    static {
        // A ConcurrentHashMap lets different threads get and put without extra locking.
        lastUpdateTimes = new ConcurrentHashMap<>();
    }

    /**
     * Returns 0 for a match that was never recorded.
     */
    public static long getLastUpdateTime(int matchId) {
        long lastUpdateTime = 0;
        try {
            Long at = lastUpdateTimes.get(matchId);
            if(at!=null){
                lastUpdateTime = at.longValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastUpdateTime;
    }

    public static void setLastUpdateTime(int matchId, long lastUpdateTime) {
        try {
            lastUpdateTimes.put(matchId, lastUpdateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询静态信息
     *
     * @param matchId 赛季ID
     */
    public static synchronized MatchStaticInfoEntity queryStaticInfoSync(int matchId) {
        // A one-element array lets the anonymous callback write the result back to this method.
        final MatchStaticInfoEntity[] array = {null};
        // 这里不做线程切换
        AppDataRepository.getInstance().getStaticInfoBySeason(matchId, new AppDataRepository.Callback2<List<MatchStaticInfoEntity>>() {
            @Override
            public void onSuccess(List<MatchStaticInfoEntity> result) {
                if (result != null && result.size() > 0) {
                    array[0] = result.get(0);
                }
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
            }
        });
        try {
            // The method returns whatever the callback has stored within 150 ms of the request.
            // That is null when the list was empty, the query failed, or the callback had not run
            // yet.
            Thread.sleep(150);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return array[0];
    }

    public static void saveStaticInfo(AppDataRepository db, MatchStaticInfoEntity entity) {
        insertStaticInfo(db, entity);
    }

    public static void insertStaticInfo(AppDataRepository db, MatchStaticInfoEntity entity) {
        // The insert result is ignored, and errors are only printed.
        db.insertStaticInfo(entity, new AppDataRepository.Callback2<Long>() {
            @Override
            public void onSuccess(Long result) {
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * 如果本地不存在
     * 新增保存,否则更新内容
     */
    public static synchronized void updateStaticInfo(MatchStaticInfoEntity entity) {
        if (entity == null) {
            return;
        }
        AppDataRepository db = AppDataRepository.getInstance();
        try {
            // Looks up the stored records for this match; both callbacks end by saving.
            db.getStaticInfoByMatch(entity.getMatchId(), new AppDataRepository.Callback2<List<MatchStaticInfoEntity>>() {
                @Override
                public void onSuccess(List<MatchStaticInfoEntity> result) {
                    if(result!=null && !result.isEmpty()){
                        // Copies the id of the first stored record onto entity before saving. With
                        // no stored record, entity keeps its own id.
                        entity.id = result.get(0).id;
                    }
                    saveStaticInfo(db, entity);
                }

                @Override
                public void onError(Exception ex) {
                    ex.printStackTrace();
                    //如果查询本地出错的话,就插入
                    //保存
                    saveStaticInfo(db, entity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询本地比赛静态信息
     * @param matchId 比赛ID
     */
    public static synchronized void queryStaticInfo(long matchId, final AppDataRepository.Callback2<MatchStaticInfoEntity> callback) {
        // The callback receives the first stored record, or null when there is none; a null
        // callback is skipped.
        AppDataRepository db = AppDataRepository.getInstance();
        db.getStaticInfoByMatch(matchId, new AppDataRepository.Callback2<List<MatchStaticInfoEntity>>() {
            @Override
            public void onSuccess(List<MatchStaticInfoEntity> result) {
                if(result!=null && !result.isEmpty()){
                    if (callback != null) {
                        callback.onSuccess(result.get(0));
                    }
                }else{
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                if (callback != null) {
                    callback.onError(ex);
                }
            }
        });
    }

    /**
     * 查询本地比赛静态信息
     * @param matchIds 比赛ID
     */
    public static void queryStaticInfoMap(List<Integer> matchIds,final AppDataRepository.Callback2<HashMap<Integer,MatchStaticInfoEntity>> callback) {
        try {
            final HashMap<Integer,MatchStaticInfoEntity> result = new HashMap<>();
            // Null or empty ids return an empty map right away without touching the database.
            if(matchIds == null || matchIds.isEmpty()){
                if (callback != null) {
                    callback.onSuccess(result);
                }
                return;
            }
            AppDataRepository db = AppDataRepository.getInstance();
            db.getStaticInfoByMatchIds(matchIds, new AppDataRepository.Callback2<List<MatchStaticInfoEntity>>() {
                @Override
                public void onSuccess(List<MatchStaticInfoEntity> all) {
                    if (all != null && !all.isEmpty()) {
                        for (MatchStaticInfoEntity item : all) {
                            try {
                                // When two records share a match id, the later one replaces the
                                // earlier one in the map.
                                result.put(item.getMatchId(), item);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    ex.printStackTrace();
                    if (callback != null) {
                        callback.onError(ex);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
