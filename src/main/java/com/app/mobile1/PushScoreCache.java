/*
 * A process-wide store, reached through getInstance, holding the latest score, red-card and corner
 * snapshot for each match. Each kind sits in its own LruCache keyed by match id, with room for 300
 * entries. addTask seeds all three caches from a schedule list item; the put, get and remove
 * methods then read or replace single entries, and removeMatch drops a match from every cache.
 * needsReinit starts as true, and the lifecycle listener registered in the constructor sets it
 * back to true on each background callback.
 */
package com.app.mobile1;

import android.util.Log;
import android.util.LruCache;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fennevo.mobile.common.im.entity.EventBean;
import com.fennevo.mobile.common.im.entity.PsScore;

/**
 * 用于设置缓存推送的比分
 */
public class PushScoreCache {

    /**
     * 缓存推送的比分
     */
    public LruCache<Integer, PsScore> scoreCache = new LruCache<>(300);

    /**
     * 缓存推送的红牌
     */
    public LruCache<Integer, EventBean> redCardCache = new LruCache<>(300);

    /**
     * 缓存推送的角球
     */
    public LruCache<Integer, EventBean> cornerCache = new LruCache<>(300);

    /**
     * 标记是否需要重新初始化推送数据
     */
    public boolean needsReinit = true;

    /**
     * Every onBackground callback sets needsReinit back to true, and onForeground does nothing. When the
     * cache is reached through getInstance, this listener is registered once.
     */
    public PushScoreCache() {
        ListenerHub.getInstance().registerListener(new ListenerHub.LifecycleListener() {
            @Override
            public void onForeground() {

            }

            @Override
            public void onBackground() {
                Log.i("test_push", "app切回前台，重新初始化推送数据");
                needsReinit = true;
            }
        });
    }

    /**
     * The first call loads SingletonHolder, which builds the instance and registers the listener.
     * Class initialisation makes this happen only once, even across threads.
     */
    public static PushScoreCache getInstance() {
        return PushScoreCache.SingletonHolder.INSTANCE;
    }

    /**
     * 添加任务
     */
    public void addTask(MatchScheduleListItemBean matchInfo, boolean isBasket) {
        // Only calls with isBasket true, for a match whose isPlaying() is true, are cached;
        // anything else returns without touching the caches.
        if (!isBasket) {
            return;
        }
        if (!matchInfo.isPlaying()) {
            return;
        }
        try {
            PsScore putScore = new PsScore();
            putScore.matchId = matchInfo.matchId;
            putScore.setHostTeamNormalTimeScore(matchInfo.hostTeamScore);
            putScore.setGuestTeamNormalTimeScore(matchInfo.guestTeamScore);
            putScore.hostTeamName = matchInfo.hostTeamName;
            putScore.enHostTeamName = matchInfo.enHostTeamName;
            putScore.guestTeamName = matchInfo.guestTeamName;
            putScore.enGuestTeamName = matchInfo.enGuestTeamName;
            putScore.matchTime = matchInfo.matchTime;
            putScore.tcHostTeamName = matchInfo.getTcHostTeamName();
            putScore.tcGuestTeamName = matchInfo.getTcGuestTeamName();
            putScore.sportId = matchInfo.sportType;
            // The total is the sum of the two normal-time scores read back from putScore; for
            // example, 98 and 102 give 204.
            putScore.setTotalScore(putScore.hostTeamNormalTimeScore + putScore.guestTeamNormalTimeScore);
            // Stored before the penalty block, so the score stays cached even if building the
            // events below throws.
            this.scoreCache.put(putScore.matchId, putScore);

            MatchScheduleTodayStatsResponseItemBean penalty = matchInfo.penalty;
            // Without penalty data, no red-card or corner entry is written, and any older entries
            // for this match stay as they were.
            if (null != penalty) {
                EventBean putRed = new EventBean();
                putRed.matchId = matchInfo.matchId;
                putRed.homeNum = penalty.hostRed;
                putRed.awayNum = penalty.guestRed;
                putRed.homeTeamName = matchInfo.hostTeamName;
                putRed.enHomeTeamName = matchInfo.enHostTeamName;
                putRed.awayTeamName = matchInfo.guestTeamName;
                putRed.enAwayTeamName = matchInfo.enGuestTeamName;
                putRed.matchTime = matchInfo.matchTime;
                putRed.tcHostTeamName = matchInfo.getTcHostTeamName();
                putRed.tcAwayTeamName = matchInfo.getTcGuestTeamName();
                putRed.totalNum = putRed.homeNum + putRed.awayNum;
                this.redCardCache.put(putRed.matchId, putRed);


                EventBean putCorner = new EventBean();
                putCorner.matchId = matchInfo.matchId;
                putCorner.totalNum = penalty.hostCorner + penalty.guestCorner;
                putCorner.homeNum = penalty.hostCorner;
                putCorner.awayNum = penalty.guestCorner;

                putCorner.homeTeamName = matchInfo.hostTeamName;
                putCorner.enHomeTeamName = matchInfo.enHostTeamName;
                putCorner.awayTeamName = matchInfo.guestTeamName;
                putCorner.enAwayTeamName = matchInfo.enGuestTeamName;
                putCorner.matchTime = matchInfo.matchTime;
                putCorner.tcHostTeamName = matchInfo.getTcHostTeamName();
                putCorner.tcAwayTeamName = matchInfo.getTcGuestTeamName();
                this.cornerCache.put(putCorner.matchId, putCorner);
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so a caller cannot tell which entries were
            // written.
            Log.e("test_push", "addTask: ", e);
        }
    }

    public EventBean getCornerEvent(int matchId) {
        // Returns null when the match was never cached, was removed, or was evicted as least
        // recently used once more than 300 entries were held.
        return this.cornerCache.get(matchId);
    }

    public PsScore getScore(int matchId) {
        return this.scoreCache.get(matchId);
    }

    public void putCornerEvent(EventBean entity) {
        // Unlike putScore, this put has no try block, so an exception from it reaches the caller.
        this.cornerCache.put(entity.matchId, entity);
    }

    public void putScore(PsScore entity) {
        try {
            this.scoreCache.put(entity.matchId, entity);
        } catch (Exception e) {
            Log.e("test_push", "putPushScore: ", e);
        }
    }

    public void removeMatch(int matchId) {
        try {
            this.scoreCache.remove(matchId);
            this.redCardCache.remove(matchId);
            this.cornerCache.remove(matchId);
        } catch (Exception e) {
            Log.e("test_push", "remove: ", e);
        }
    }

    public void removeCornerEvent(int matchId) {
        try {
            this.cornerCache.remove(matchId);
        } catch (Exception e) {
            Log.e("test_push", "remove: ", e);
        }
    }

    public static final class SingletonHolder {
        public static final PushScoreCache INSTANCE = new PushScoreCache();
    }
}
