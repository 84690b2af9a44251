/*
 * Keeps cached schedule items in step with baseball score, status and set pushes that arrive on
 * LiveEventBus channels. init registers three forever-observers. Their handlers look the match up
 * in the inherited session cache of soft references, update the item in place, raise score
 * reminders through remindHandler and call notifyItemChanged. release removes the observers and
 * clears the caches and item lists, so init must come before use and release after it. Baseball
 * and set pushes are also recorded in cachedScores, and getInstance returns one shared instance,
 * so all this state is shared by every caller.
 */
package com.app.mobile1;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.common.im.entity.BaseballScore;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.PsScoreTennis;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.im.entity.SingleNodeBean;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

public class PushScoreManager extends MatchCacheManager {

    /**
     * handleBaseballScore calls this without a null check, so setRemindHandler must run before
     * baseball pushes for a cached match arrive.
     */
    public ScoreOverlay remindHandler;
    /** The match whose detail page is open, 0 when none. */
    public int currentMatchId;

    public boolean enabled = true;

    public void setRemindHandler(ScoreOverlay handler) {
        remindHandler = handler;
    }

    /**
     * Each observer is held in a field, so unregisterObservers can remove exactly the instance
     * that registerObservers added.
     */
    public Observer<PsStatus> statusObserver = statusBean -> {
        handleStatus(statusBean);
    };

    public Observer<BaseballScore> scoreObserver = wsBaseBallScoreBean -> {
        handleBaseballScore(wsBaseBallScoreBean);
    };

    public Observer nodeObserver = new Observer<SingleNodeBean>() {
        @Override
        public void onChanged(SingleNodeBean tennisNodeBean) {
            // A stored switch, on by default, gates set pushes, and null nodes are dropped as
            // well.
            boolean isTennisPanScoreSwitch = KvStorage.getBooleanOr("TENNIS_MATCH_PAN_SCORE_Base", true);
            if (tennisNodeBean != null && isTennisPanScoreSwitch) {
                handlePushScore(tennisNodeBean);
            }
        }
    };

    public boolean statusChanged = false;
    /**
     * Latest raw pushes: keys are "BaseballScore_" or "PushScore_" followed by the match id, and a
     * newer push for the same match replaces the older one.
     */
    public HashMap<String, Object> cachedScores = new HashMap<>();

    public HashMap<String, Object> getCachedScores() {
        return cachedScores;
    }

    /**
     * The instance is created when InstanceHolder is first loaded, that is, on the first
     * getInstance call, and class initialisation runs only once.
     */
    public static final class InstanceHolder {
        public static final PushScoreManager instance = new PushScoreManager();
    }

    public static PushScoreManager getInstance() {
        return PushScoreManager.InstanceHolder.instance;
    }

    public void init() {
        registerObservers();
    }

    /**
     * Observers are removed first so no further push reaches the caches. Each cache is cleared
     * only when present, and the four item lists are then set to null.
     */
    public void release() {
        unregisterObservers();
        if (getCurrentSessionCache() != null) {
            getCurrentSessionCache().clear();
        }
        if (getCurrentSecondaryCache() != null) {
            getCurrentSecondaryCache().clear();
        }
        goingItems = null;
        upcomingItems = null;
        finishedItems = null;
        unknownItems = null;
    }

    public final void registerObservers() {
        // observeForever binds the observers to no lifecycle, so they stay registered until
        // release calls unregisterObservers.
        LiveEventBus.get("status_baseball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("baseballScore", BaseballScore.class).observeForever(scoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).observeForever(nodeObserver);
    }

    public final void unregisterObservers() {
        LiveEventBus.get("status_baseball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("baseballScore", BaseballScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).removeObserver(nodeObserver);
    }

    public final void handleBaseballScore(BaseballScore wsBaseBallScoreBean) {
        if (wsBaseBallScoreBean == null) {
            return;
        }

        if (getCurrentSessionCache() == null) {
            return;
        }

        // The cache maps match ids to soft references. A missing entry, or a reference the garbage
        // collector has already cleared, leaves no item to update, so the push is dropped.
        SoftReference<MatchScheduleListItemBean> ref = getCurrentSessionCache().get(wsBaseBallScoreBean.getMatchId());
        if (ref == null) {
            return;
        }

        MatchScheduleListItemBean item = ref.get();
        if (item == null) {
            return;
        }

        // Stored before any comparison, so the latest raw score is kept even when no reminder or
        // item update follows.
        getCachedScores().put("BaseballScore_" + wsBaseBallScoreBean.matchId, wsBaseBallScoreBean);
        
        if (item.matchId == wsBaseBallScoreBean.getMatchId()) {
            // For each side, the item's current disk and period score form the old key and the
            // push's values form the new one, and compareScoreStatus receives old then new.
            int homeDiskScore = MatchScheduleHelper.getCurrentPeriodScore(item, true);
            int awayDiskScore = MatchScheduleHelper.getCurrentPeriodScore(item, false);

            List<Integer> diffArray = MatchScheduleHelper.compareScoreStatus(
                    ScoreOverlay.buildKey(item.getHostCurrentDisk(), homeDiskScore),
                    ScoreOverlay.buildKey(wsBaseBallScoreBean.getHostCurrentDisk(), wsBaseBallScoreBean.getHostTeamScore()),
                    ScoreOverlay.buildKey(item.getGuestCurrentDisk(), awayDiskScore),
                    ScoreOverlay.buildKey(wsBaseBallScoreBean.getGuestCurrentDisk(), wsBaseBallScoreBean.getGuestTeamScore())
            );
            
            // Index 2 picks the branch. A positive value is a detected change, and indexes 0 and 1
            // are then read as the home and away totals.
            if (diffArray != null && diffArray.size() >= 3) {
                boolean shouldUpdate = false;
                int scoreChange = diffArray.get(2);

                if (scoreChange > 0) {
                    int newHomeTotal = diffArray.get(0);
                    int newAwayTotal = diffArray.get(1);

                    // Status 3 or status code 100 suppresses the reminder, but shouldUpdate is
                    // still set below, so the item is refreshed anyway.
                    if (item.getStatus() != 3 && item.getStatusCode() != 100) {
                        // The summed totals go to remindHandler together with this match id and
                        // getType; for example, totals 3 and 2 pass 5.
                        if (remindHandler.isTotalBelowOrMissing(newHomeTotal + newAwayTotal, item.getMatchId(), 
                                getType(), false)) {
                            PsScore psScore = new PsScore(
                                    diffArray.get(1), diffArray.get(0), 
                                    item.getMatchId(), scoreChange == 1, 
                                    diffArray.get(0) + diffArray.get(1)
                            );

                            // Reminder type 1 passes whether item.focus is 1, type 0 always passes
                            // true, and any other stored value sends nothing to remindHandler.
                            int remindType = KvStorage.getIntOr("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
                            if (remindType == 1) {
                                remindHandler.updateBaseballScore(psScore, item.focus == 1);
                            }
                            if (remindType == 0) {
                                remindHandler.updateBaseballScore(psScore, true);
                            }
                        }
                    }

                    shouldUpdate = true;
                } else {
                    // Without a positive index 2, remindHandler compares indexes 0 and 1 itself. A
                    // result of 1 sets the PsScore flag true, any other positive result sets it
                    // false, and zero or less leaves the item untouched.
                    int scoreCompareResult = remindHandler.compareWithScore(
                            diffArray.get(0), diffArray.get(1), item.getMatchId(), getType(), false
                    );
                    
                    if (scoreCompareResult > 0 && item.getStatus() != 3 
                            && item.getStatusCode() != 100) {
                        PsScore psScore = new PsScore(
                                diffArray.get(1), diffArray.get(0), 
                                item.getMatchId(), scoreCompareResult == 1, 
                                diffArray.get(1) + diffArray.get(0)
                        );

                        int remindType = KvStorage.getIntOr("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
                        if (remindType == 1) {
                            remindHandler.updateBaseballScore(psScore, item.focus == 1);
                        }
                        if (remindType == 0) {
                            remindHandler.updateBaseballScore(psScore, true);
                        }
                        
                        shouldUpdate = true;
                    }
                }

                if (shouldUpdate) {
                    // The push values are copied into the item only when index 3 is positive;
                    // otherwise notifyItemChanged still runs on the unchanged item.
                    if (diffArray.get(3) > 0) {
                        item.setHostTeamScore(wsBaseBallScoreBean.getHostTeamScore());
                        item.setGuestTeamScore(wsBaseBallScoreBean.getGuestTeamScore());

                        String finalHostScore = wsBaseBallScoreBean.getHostGameScore();
                        String finalGuestScore = wsBaseBallScoreBean.getGuestGameScore();

                        item.isScorePush = true;
                        // Empty or null game scores are stored as empty strings.
                        item.setHostGameScore(TextUtils.isEmpty(finalHostScore) 
                                ? "" : finalHostScore);
                        item.setGuestGameScore(TextUtils.isEmpty(finalGuestScore) 
                                ? "" : finalGuestScore);
                        item.setGuestCurrentDisk(wsBaseBallScoreBean.getGuestCurrentDisk());
                        item.setHostCurrentDisk(wsBaseBallScoreBean.getHostCurrentDisk());
                        item.setSide(wsBaseBallScoreBean.getSide());
                        item.setStatusCode(wsBaseBallScoreBean.getStatusCode());
                    }

                    // Called with false here, while handleStatus passes true.
                    notifyItemChanged(item, false);
                }
            }
        }
    }

    public final void handlePushScore(SingleNodeBean tennisNodeBean) {
        // Only pushes whose sportId equals getType get through. nodeObserver, the caller in this
        // class, has already dropped null nodes.
        if (tennisNodeBean.sportId != getType()) {
            return;
        }

        if (getCurrentSessionCache() == null) {
            return;
        }

        // Recorded before the match lookup, so nodes for matches that are not in the session cache
        // are still kept in cachedScores.
        String recordKey = "PushScore_" + tennisNodeBean.matchId;
        getCachedScores().put(recordKey, tennisNodeBean);

        SoftReference<MatchScheduleListItemBean> ref = getCurrentSessionCache().get(tennisNodeBean.matchId);
        if (ref == null) {
            return;
        }

        MatchScheduleListItemBean item = ref.get();
        if (item == null) {
            return;
        }

        int remindType = KvStorage.getIntOr("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
        // Type 1 posts only for items with focus 1, type 0 posts for every cached match, and other
        // stored values post nothing.
        if (remindType == 1 && item.focus == 1) {
            postTennisScore(tennisNodeBean);
        }
        if (remindType == 0) {
            postTennisScore(tennisNodeBean);
        }
    }

    public final void postTennisScore(SingleNodeBean node) {
        String statusStr = "";

        // Codes 301 to 320 map to ordinal set labels and 100 maps to a match-end label. Any other
        // code leaves statusStr empty, and the score is still posted.
        if (node.statusCode != null) {
            switch (node.statusCode.code) {
                case 301: statusStr = "第一盘"; break;
                case 302: statusStr = "第二盘"; break;
                case 303: statusStr = "第三盘"; break;
                case 304: statusStr = "第四盘"; break;
                case 305: statusStr = "第五盘"; break;
                case 306: statusStr = "第六盘"; break;
                case 307: statusStr = "第七盘"; break;
                case 308: statusStr = "第八盘"; break;
                case 309: statusStr = "第九盘"; break;
                case 310: statusStr = "第十盘"; break;
                case 311: statusStr = "第十一盘"; break;
                case 312: statusStr = "第十二盘"; break;
                case 313: statusStr = "第十三盘"; break;
                case 314: statusStr = "第十四盘"; break;
                case 315: statusStr = "第十五盘"; break;
                case 316: statusStr = "第十六盘"; break;
                case 317: statusStr = "第十七盘"; break;
                case 318: statusStr = "第十八盘"; break;
                case 319: statusStr = "第十九盘"; break;
                case 320: statusStr = "第二十盘"; break;
                case 100: statusStr = "比赛结束"; break;
                default: break;
            }
        }

        // A null status code, which the switch above skipped, ends here and nothing is posted.
        if (node.statusCode == null) {
            return;
        }

        // The guest's name and score are passed before the host's.
        PsScore score = new PsScore(
                node.statusCode.guestTeamName,
                node.statusCode.hostTeamName,
                node.statusCode.guestTeamScore,
                node.statusCode.hostTeamScore,
                node.matchId
        );

        // Consumers on this bus key receive the score and label together as a PsScoreTennis.
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASE", PsScoreTennis.class)
                .post(new PsScoreTennis(score, statusStr));
    }

    public final void handleStatus(PsStatus statusBean) {
        if (statusBean == null) {
            return;
        }

        if (getCurrentSessionCache() == null) {
            return;
        }

        // Pushes for other sports are dropped before the cache lookup.
        if (statusBean.getSportId() != getType()) {
            return;
        }

        SoftReference<MatchScheduleListItemBean> ref = getCurrentSessionCache().get(statusBean.getMatchId());
        if (ref == null) {
            return;
        }

        MatchScheduleListItemBean item = ref.get();
        if (item == null) {
            return;
        }

        if (item.matchId == statusBean.getMatchId()) {

            // A missing played time reads as 0, so the first status push is always applied.
            long timePlayed = item.getTimePlayed();

            // Pushes with an older played time are ignored, so an out-of-order status cannot move
            // the clock back. For example, with 600 stored, a push of 540 is skipped and a push of
            // 600 or more is applied.
            if (timePlayed <= statusBean.getTimePlayed()) {
                item.setTimePlayed(statusBean.getTimePlayed());
                item.setStatusCode(statusBean.getStatusCode());
                item.setTimeInjuryAdd(statusBean.getTimeInjuryAdd());
                item.setStatusLable(statusBean.getStatusDesc());
                
                notifyItemChanged(item, true);
            }

            // 检查状态变化
            if (item.getStatus() != statusBean.getStatus() && !statusChanged) {
                // A latch: once set it stays true, and no method in this class clears it. The
                // item's own status is not updated here.
                statusChanged = true;
            }
        }
    }

    /**
     * Pushes must carry this sport id, and it is also passed as the type to the remindHandler
     * checks.
     */
    @Override
    public int getType() {
        return 3;
    }
}
