/*
 * Keeps the football rows held in the inherited session cache up to date from live push messages
 * and hands score pushes to a score overlay. registerObservers subscribes to five event-bus
 * channels. Each observer moves its work onto ThreadPoolManager, runs one of the handle methods,
 * and then stamps uiShowTime. Each handler drops pushes whose sport id differs from getType(),
 * finds the row through a SoftReference keyed by match id, and raises only the fields that grew.
 * It then calls notifyItemChanged. A listener must be set first, because the score and status
 * handlers return early while it is null.
 */
package com.app.mobile1;

import android.util.Log;
import android.util.SparseIntArray;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fennevo.mobile.baselib.data.match.MatchStatus;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fennevo.mobile.common.im.entity.FootballEvent;
import com.fennevo.mobile.common.im.entity.FootballScore;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.PsStatus;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class FootballPushManager extends MatchCacheManager {
    public FootballPushManager() {}

    /**
     * Lazily creates the shared manager with double-checked locking on the class object, so
     * concurrent first calls build only one instance.
     */
    public static FootballPushManager getInstance() {
        if (instance == null) {
            synchronized (FootballPushManager.class) {
                if (instance == null) {
                    instance = new FootballPushManager();
                }
            }
        }
        return instance;
    }

    public static FootballPushManager instance;

    public SparseIntArray intArrayCache = new SparseIntArray();

    /**
     * Latest raw push per match, keyed "FootballScore_" or "PushScore_" plus the match id. The
     * handlers write it while holding the map's own lock, so readers should lock on the map too.
     */
    public HashMap<String, Object> cacheMap = new HashMap<>();

    public SparseIntArray getIntArrayCache() {
        return intArrayCache;
    }

    public HashMap<String, Object> getCacheMap() {
        return cacheMap;
    }

    /**
     * Receives every score push through showScore. It is also the gate for all three handlers:
     * while it is null they do nothing, not even the cacheMap write.
     */
    public FootballScoreOverlay listener;

    /** The match whose detail page is open, 0 when none. */
    public long currentMatchId;

    public long getCurrentMatchId() {
        return currentMatchId;
    }

    public void setCurrentMatchId(long currentMatchId) {
        this.currentMatchId = currentMatchId;
    }

    /**
     * Set to true by handlePsStatus under a narrow condition, described there, and never cleared
     * by this class's own code.
     */
    public boolean hasStatusChange;

    public FootballScoreOverlay getListener() {
        return listener;
    }

    /**
     * Call before pushes are expected. Registration is idempotent because registerObservers
     * removes the observers first.
     */
    public void init() {
        registerObservers();
    }

    /**
     * Detaches from the bus before clearing, so a push arriving mid-release cannot repopulate the
     * caches. Handlers already queued on the pool still see null-checked caches and return early.
     */
    public void release() {
        unregisterObservers();
        if (getCurrentSessionCache() != null) {
            getCurrentSessionCache().clear();
        }
        if (getCurrentSecondaryCache() != null) {
            getCurrentSecondaryCache().clear();
        }
        upcomingItems = null;
        goingItems = null;
        finishedItems = null;
        unknownItems = null;
    }

    /**
     * Removes the same observer instances first, so calling this twice leaves each observer
     * attached once rather than receiving each push twice.
     */
    public final void registerObservers() {
        unregisterObservers();
        LiveEventBus.get("status_football", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("score_football", PsScore.class).observeForever(scoreObserver);
        LiveEventBus.get("statisticsSoccer", FootballScore.class).observeForever(footballScoreObserver);
        // Both this channel and "statisticsSoccer" feed the single footballScoreObserver, so
        // either source reaches handleFootballScore.
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).observeForever(footballScoreObserver);
        LiveEventBus.get("eventMessageList", String.class).observeForever(eventMessageObserver);
    }

    /**
     * Must use the same observer field instances as registerObservers, because removal matches by
     * identity. Replacing an observer field after registration would leave the old one attached.
     */
    public final void unregisterObservers() {
        LiveEventBus.get("status_football", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("score_football", PsScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("statisticsSoccer", FootballScore.class).removeObserver(footballScoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).removeObserver(footballScoreObserver);
        LiveEventBus.get("eventMessageList", String.class).removeObserver(eventMessageObserver);
    }

    /**
     * Pushes are delivered by the bus, and handling happens on the pool thread. A null payload is
     * ignored, and any exception is printed rather than propagated, so one bad push does not stop
     * later ones.
     */
    public Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(final PsStatus newStatus) {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (newStatus != null) {
                            handlePsStatus(newStatus);
                            // The timestamp is written only after the handler finishes, so it
                            // marks when the push was applied. Locking on dateTimeFormat
                            // serialises use of the shared formatter across pool threads.
                            synchronized (dateTimeFormat) { newStatus.uiShowTime = dateTimeFormat.format(new Date()); }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    public Observer<PsScore> scoreObserver = new Observer<PsScore>() {
        @Override
        public void onChanged(final PsScore newScore) {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (newScore != null) {
                            Log.e("test_push", "updateScore: " + newScore.getHostTeamName());
                            handlePsScore(newScore);
                            synchronized (dateTimeFormat) { newScore.uiShowTime = dateTimeFormat.format(new Date()); }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Same pattern as the status observer. It serves the statistics channels and applies their
     * counters through handleFootballScore.
     */
    public Observer<FootballScore> footballScoreObserver = new Observer<FootballScore>() {
        @Override
        public void onChanged(final FootballScore newScore) {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (newScore != null) {
                            handleFootballScore(newScore);
                            synchronized (dateTimeFormat) { newScore.uiShowTime = dateTimeFormat.format(new Date()); }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    /**
     * This observer runs onEventMessage directly on the delivering thread, unlike the other three
     * observers, which hand work to the pool.
     */
    public Observer<String> eventMessageObserver = this::onEventMessage;

    /**
     * Parses the JSON into a FootballEvent and copies its event list into the cached match's two
     * status maps. It notifies at most once per message. Any parse or lookup failure is logged and
     * the message dropped.
     */
    private void onEventMessage(String json) {
        try {
            FootballEvent data = GsonUtil2.jsonToObject(json, FootballEvent.class);
            // getType() is 1 here, so events carrying another sport id are ignored.
            if (data.getSportId() != getType()) {
                return;
            }
            if (getCurrentSessionCache() == null) {
                return;
            }
            // The SoftReference can be cleared by the garbage collector at any time, so both the
            // missing key and a null referent mean the match is no longer cached and the event is
            // dropped.
            SoftReference<MatchScheduleListItemBean> softReference = getCurrentSessionCache().get(data.getMatchId());
            if (softReference == null) {
                return;
            }
            MatchScheduleListItemBean tempMatch = softReference.get();
            if (tempMatch == null) {
                return;
            }
            if (CollectionUtils.isEmpty(data.getEventMessageList())) {
                return;
            }
            // The names are crossed: the local called hostDangerousAttacks holds getAwayStatus(),
            // and guestDangerousAttacks holds getHostStatus(). The branches below write through
            // these locals as named.
            var hostDangerousAttacks = tempMatch.getAwayStatus();
            var guestDangerousAttacks = tempMatch.getHostStatus();
            boolean hasChange = false;
            // Each entry is keyed by its list position as a string. For example, a two-entry list
            // writes keys "0" and "1", whatever the entry's team. An entry at the same position in
            // a later message replaces the earlier one.
            for (int i = 0, size = data.getEventMessageList().size(); i < size; i++) {
                var cacheStatus = data.getEventMessageList().get(i);
                String attacksId = String.valueOf(i);
                // Entries with team id 1 go into the getHostStatus() map, and all others go into
                // the getAwayStatus() map. An entry equal to the stored one is skipped, so a
                // resent identical list causes no refresh.
                if (cacheStatus.getTeamId() == 1) {
                    MatchStatus oldValue = guestDangerousAttacks.get(attacksId);
                    boolean equals = Objects.equals(oldValue, cacheStatus);
                    if (equals) continue;
                    guestDangerousAttacks.put(attacksId, cacheStatus);
                } else {
                    MatchStatus oldValue = hostDangerousAttacks.get(attacksId);
                    boolean equals = Objects.equals(oldValue, cacheStatus);
                    if (equals) continue;
                    hostDangerousAttacks.put(attacksId, cacheStatus);
                }
                hasChange = true;
            }
            // Refreshes the row once after all entries are merged, rather than once per changed
            // entry.
            if (hasChange) {
                notifyItemChanged(tempMatch, false);
            }
        } catch (Exception e) {
            Log.e("test_push", "eventMessageList error: ", e);
        }
    }

    public void setListener(FootballScoreOverlay listener) {
        this.listener = listener;
    }

    /**
     * Merges a statistics push into the cached row. Half-time scores, corners and yellow cards
     * only ever increase, so a lower or equal pushed value is ignored. For example, a cached host
     * half score of 1 becomes 2 on a push of 2, but stays 1 on a push of 0.
     */
    public void handleFootballScore(FootballScore data) {
        if (listener == null) {
            return;
        }
        MatchScheduleListItemBean tempMatch = null;
        try {
            // The raw push is stored before the session-cache lookup, so it is kept even when the
            // match is not currently cached.
            HashMap<String, Object> scoreCacheMap = FootballPushManager.getInstance().getCacheMap();
            synchronized (scoreCacheMap) {
                scoreCacheMap.put("FootballScore_" + data.matchId, data);
            }
            if (getCurrentSessionCache() == null) {
                return;
            }
            SoftReference<MatchScheduleListItemBean> softReference = getCurrentSessionCache().get(data.getMatchId());
            if (softReference == null) {
                return;
            }
            tempMatch = softReference.get();
            if (tempMatch == null) {
                return;
            }
            // Guards against the cache returning a row for a different match id; in that case
            // nothing is merged.
            if (tempMatch.matchId == data.getMatchId()) {
                data.hostTeamName = tempMatch.hostTeamName;
                data.guestTeamName = tempMatch.guestTeamName;
                boolean notify = false;
                if (data.getHalfScore() != null) {
                    if (data.getHalfScore().getTeam1() > tempMatch.hostHalfScore) {
                        tempMatch.hostHalfScore = data.getHalfScore().getTeam1();
                        notify = true;
                    }
                    if (data.getHalfScore().getTeam2() > tempMatch.guestHalfScore) {
                        tempMatch.guestHalfScore = data.getHalfScore().getTeam2();
                        notify = true;
                    }
                }
                // Corners, yellows and reds share one penalty bean. It is created with all
                // counters at zero when the row has none, so the first non-zero push always counts
                // as an increase.
                if (data.getCornerKicks() != null) {
                    MatchScheduleTodayStatsResponseItemBean penalty = tempMatch.penalty;
                    if (penalty == null) {
                        penalty = new MatchScheduleTodayStatsResponseItemBean(data.getMatchId(), 0, 0, 0, 0, 0, 0);
                    }
                    if (data.getCornerKicks().getTeam1() > penalty.getHostCorner()) {
                        penalty.setHostCorner(data.getCornerKicks().getTeam1());
                        notify = true;
                    }
                    if (data.getCornerKicks().getTeam2() > penalty.getGuestCorner()) {
                        penalty.setGuestCorner(data.getCornerKicks().getTeam2());
                        notify = true;
                    }
                    tempMatch.penalty = penalty;
                }
                if (data.getYellowCards() != null) {
                    MatchScheduleTodayStatsResponseItemBean penalty = tempMatch.penalty;
                    if (penalty == null) {
                        penalty = new MatchScheduleTodayStatsResponseItemBean(data.getMatchId(), 0, 0, 0, 0, 0, 0);
                    }
                    if (data.getYellowCards().getTeam1() > penalty.getHostYellow()) {
                        penalty.setHostYellow(data.getYellowCards().getTeam1());
                        notify = true;
                    }
                    if (data.getYellowCards().getTeam2() > penalty.getGuestYellow()) {
                        penalty.setGuestYellow(data.getYellowCards().getTeam2());
                        notify = true;
                    }
                    tempMatch.penalty = penalty;
                }
                if (data.getRedCards() != null) {
                    MatchScheduleTodayStatsResponseItemBean penalty = tempMatch.penalty;
                    if (penalty == null) {
                        penalty = new MatchScheduleTodayStatsResponseItemBean(data.getMatchId(), 0, 0, 0, 0, 0, 0);
                    }
                    // Red cards are decided by compareScores, which returns host, guest and a
                    // flag. Both counts are written only when the flag is positive, unlike corners
                    // and yellows, which are compared per team.
                    int[] scoreData = MatchScheduleHelper.compareScores(penalty.getHostRed(), data.getRedCards().getTeam1(), penalty.getGuestRed(), data.getRedCards().getTeam2());
                    if (scoreData[2] > 0) {
                        penalty.setHostRed(scoreData[0]);
                        penalty.setGuestRed(scoreData[1]);
                        notify = true;
                    }
                    tempMatch.penalty = penalty;
                }
                // The period breakdown is built when the cached status is penalties or overtime,
                // or when the push carries either score. Creating any missing piece also counts as
                // a change to notify.
                if (ConstantStatusCode.isPenalties(tempMatch.statusCode) || ConstantStatusCode.isOverTime(getType(), tempMatch.statusCode) || data.getOvertime() != null || data.getPenalties() != null) {
                    MatchScheduleTodayPeriodBean period = tempMatch.period;
                    if (period == null) {
                        period = new MatchScheduleTodayPeriodBean();
                        notify = true;
                    }
                    // Normal time mirrors the row's running team score and is only raised to it,
                    // never lowered.
                    MatchScheduleTodayPeriodItemScoreBean normalTime = period.Normaltime;
                    if (normalTime == null) {
                        normalTime = new MatchScheduleTodayPeriodItemScoreBean(tempMatch.hostTeamScore, tempMatch.guestTeamScore);
                        notify = true;
                    } else {
                        if (normalTime.getTeam1() < tempMatch.hostTeamScore) {
                            normalTime.setTeam1(tempMatch.hostTeamScore);
                            notify = true;
                        }
                        if (normalTime.getTeam2() < tempMatch.guestTeamScore) {
                            normalTime.setTeam2(tempMatch.guestTeamScore);
                            notify = true;
                        }
                    }
                    period.Normaltime = normalTime;
                    MatchScheduleTodayPeriodItemScoreBean overtime = period.Overtime;
                    // Overtime and penalty scores start at 0:0 and then follow the push, each team
                    // only upward. For example, cached overtime 1:0 with a pushed 1:2 becomes 1:2.
                    if (overtime == null) {
                        overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                        notify = true;
                    }
                    if (data.getOvertime() != null) {
                        if (overtime.getTeam1() < data.getOvertime().getTeam1()) {
                            overtime.setTeam1(data.getOvertime().getTeam1());
                            notify = true;
                        }
                        if (overtime.getTeam2() < data.getOvertime().getTeam2()) {
                            overtime.setTeam2(data.getOvertime().getTeam2());
                            notify = true;
                        }
                    }
                    period.Overtime = overtime;
                    MatchScheduleTodayPeriodItemScoreBean penalties = period.Penalties;
                    if (penalties == null) {
                        penalties = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                        notify = true;
                    }
                    if (data.getPenalties() != null) {
                        if (penalties.getTeam1() < data.getPenalties().getTeam1()) {
                            penalties.setTeam1(data.getPenalties().getTeam1());
                            notify = true;
                        }
                        if (penalties.getTeam2() < data.getPenalties().getTeam2()) {
                            penalties.setTeam2(data.getPenalties().getTeam2());
                            notify = true;
                        }
                    }
                    period.Penalties = penalties;
                    tempMatch.period = period;
                }
                // isScorePush marks the row as changed by a score push before the refresh;
                // notifyItemChanged receives false here, as on the other score paths.
                if (notify) {
                    tempMatch.isScorePush = true;
                    notifyItemChanged(tempMatch, false);
                }
            }
        } catch (Exception e) {
            Log.e("test_push", "updateBallScore: ", e);
        } finally {
            // Finished or abnormal matches without score are dropped from the push score cache
            if (tempMatch != null) {
                // The finally block also runs after an early return, once tempMatch is set. A
                // finished match, or an abnormal one with both normal scores at 0, is evicted from
                // PushScoreCache even when nothing changed.
                boolean finished = tempMatch.isFinished();
                boolean abnormal = tempMatch.isAbnormal() && tempMatch.awayTeamNormalScore == 0 && tempMatch.homeTeamNormalScore == 0;
                if (finished || abnormal) {
                    PushScoreCache.getInstance().removeMatch(tempMatch.matchId);
                }
            }
        }
    }

    /**
     * Applies a goal push to the cached row, and then always reports the push to the listener from
     * the finally block. Only the sport-id and listener checks at the top skip that report.
     */
    public void handlePsScore(PsScore data) {
        if (data.sportId != getType()) {
            return;
        }
        if (listener == null) {
            return;
        }
        MatchScheduleListItemBean tempMatch = null;
        try {
            HashMap<String, Object> scoreCacheMap = FootballPushManager.getInstance().getCacheMap();
            synchronized (scoreCacheMap) {
                scoreCacheMap.put("PushScore_" + data.matchId, data);
            }
            if (getCurrentSessionCache() == null) {
                return;
            }
            SoftReference<MatchScheduleListItemBean> softReference = getCurrentSessionCache().get(data.getMatchId());
            if (softReference == null) {
                return;
            }
            tempMatch = softReference.get();
            if (tempMatch == null) {
                return;
            }
            // Team names and match time are copied from the row into the push so that the overlay
            // shows the row's names.
            if (tempMatch.matchId == data.matchId) {
                data.enHostTeamName = tempMatch.enHostTeamName;
                data.enGuestTeamName = tempMatch.enGuestTeamName;
                data.hostTeamName = tempMatch.hostTeamName;
                data.guestTeamName = tempMatch.guestTeamName;
                data.matchTime = tempMatch.matchTime;
                // compareScoresWithTime takes the cached scores and the pushed normal-time scores
                // together with both times played. It returns host, guest and a flag; per the
                // comment below, a flag of 1 means the host scored.
                var scoreData = MatchScheduleHelper.compareScoresWithTime(tempMatch.hostTeamScore, data.hostTeamNormalTimeScore,
                        tempMatch.guestTeamScore, data.guestTeamNormalTimeScore, tempMatch.timePlayed, data.timePlayed);
                AppLogger.log("footballScore", "tempMatch.timePlayed=" + tempMatch.timePlayed + ", data.timePlayed=" + data.timePlayed + ", tempMatch.hostTeamScore=" + tempMatch.hostTeamScore + ", data.hostTeamNormalTimeScore=" + data.hostTeamNormalTimeScore + ", data.hostTeamScore=" + data.hostTeamScore + ", tempMatch.guestTeamScore=" + tempMatch.guestTeamScore + ", data.guestTeamNormalTimeScore=" + data.guestTeamNormalTimeScore + ", data.guestTeamScore=" + data.guestTeamScore);
                boolean notify = false;
                // scoreData[2] > 0 means the score changed; 1 means the host scored
                if (scoreData[2] > 0) {
                    notify = true;
                    data.matchTime = tempMatch.matchTime;
                    data.setHostScore(scoreData[2] == 1);
                    tempMatch.hostTeamScore = scoreData[0];
                    tempMatch.guestTeamScore = scoreData[1];
                }
                if (notify) {
                    tempMatch.isScorePush = true;
                    // The stored scores end up as the compared values assigned just above.
                    tempMatch.hostTeamScore = scoreData[0];
                    tempMatch.guestTeamScore = scoreData[1];
                    notifyItemChanged(tempMatch, false);
                }
            }
        } catch (Exception e) {
            Log.e("test_push", "updateScore: ", e);
        } finally {
            // The fallback names come from PushScoreCache, used only when the row was not found.
            // If neither source has the match, the push keeps whatever names it arrived with.
            PsScore cacheScore = PushScoreCache.getInstance().getScore(data.matchId);
            if (tempMatch != null) {
                data.hostTeamName = tempMatch.hostTeamName;
                data.enHostTeamName = tempMatch.enHostTeamName;
                data.guestTeamName = tempMatch.guestTeamName;
                data.enGuestTeamName = tempMatch.enGuestTeamName;
                data.matchTime = tempMatch.matchTime;
                data.tcHostTeamName = tempMatch.getTcHostTeamName();
                data.tcGuestTeamName = tempMatch.getTcGuestTeamName();

            } else if (cacheScore != null) {
                data.hostTeamName = cacheScore.hostTeamName;
                data.enHostTeamName = cacheScore.enHostTeamName;
                data.guestTeamName = cacheScore.guestTeamName;
                data.enGuestTeamName = cacheScore.enGuestTeamName;
                data.matchTime = cacheScore.matchTime;
                data.tcHostTeamName = cacheScore.getTcHostTeamName();
                data.tcGuestTeamName = cacheScore.getTcGuestTeamName();
            }
            // Runs even when the row lookup failed or an exception was caught, so the overlay
            // still shows the push. isHostScore() reflects the comparison only when a change was
            // found in this call.
            listener.showScore(data, data.isHostScore(), true);
            if (tempMatch != null) {
                boolean finished = tempMatch.isFinished();
                boolean abnormal = tempMatch.isAbnormal() && tempMatch.awayTeamNormalScore == 0 && tempMatch.homeTeamNormalScore == 0;
                if (finished || abnormal) {
                    PushScoreCache.getInstance().removeMatch(tempMatch.matchId);
                }
            }
        }
    }

    /**
     * Applies a match-state push to the cached row. It runs on the pool thread and, unlike the
     * score handlers, does not catch its own exceptions; the observer's catch handles them.
     */
    public void handlePsStatus(PsStatus data) {
        if (data.getSportId() != getType()) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (getCurrentSessionCache() == null) {
            return;
        }
        SoftReference<MatchScheduleListItemBean> softReference = getCurrentSessionCache().get(data.getMatchId());
        if (softReference == null) {
            return;
        }
        MatchScheduleListItemBean tempMatch = softReference.get();
        if (tempMatch == null) {
            return;
        }
        // Only a push whose time played is at least the cached one is applied, so late
        // out-of-order pushes cannot rewind the clock. An equal time is accepted, so status
        // changes within the same minute still apply.
        if (tempMatch.timePlayed <= data.getTimePlayed()) {
            tempMatch.timePlayed = data.getTimePlayed();
            tempMatch.statusCode = data.getStatusCode();
            tempMatch.statusLable = data.getStatusDesc();
            tempMatch.status = data.getStatus();
            tempMatch.setTimeInjuryAdd(data.getTimeInjuryAdd());
            // On entering overtime or penalties, missing period parts are seeded. Normal time is
            // taken from the current team score, and overtime from 0:0. A penalties score is added
            // only in the penalties state.
            if (ConstantStatusCode.isPenalties(data.getStatusCode()) || ConstantStatusCode.isOverTime(getType(), data.getStatusCode())) {
                MatchScheduleTodayPeriodBean period = tempMatch.period;
                if (period == null) {
                    period = new MatchScheduleTodayPeriodBean();
                    tempMatch.period = period;
                }
                if (period.Normaltime == null) {
                    period.Normaltime = new MatchScheduleTodayPeriodItemScoreBean(tempMatch.hostTeamScore, tempMatch.guestTeamScore);
                }
                if (period.Overtime == null) {
                    period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                }
                if (ConstantStatusCode.isPenalties(data.getStatusCode()) && period.Penalties == null) {
                    period.Penalties = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                }
            }
            // This is the only path that passes true to notifyItemChanged; the score paths pass
            // false.
            notifyItemChanged(tempMatch, true);
        }
        // When the branch above ran, status already equals the push, so this can only set the flag
        // for a push that was skipped as older but carried a different status.
        if (tempMatch.status != data.getStatus() && !hasStatusChange) {
            hasStatusChange = true;
        }
    }

    /**
     * Used by every handler to filter pushes by sport id; pushes for other sports are ignored.
     */
    @Override
    public int getType() {
        return 1;
    }
}
