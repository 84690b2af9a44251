/*
 * Keeps cached tennis schedule items in step with live pushes. start() registers four LiveEventBus
 * observers; each drops null payloads and events whose sport id differs from getType(), then finds
 * the match in the session cache through a SoftReference. A score push is compared with the stored
 * score, and a change can raise a ScoreOverlay reminder before the item is rewritten and
 * notifyItemChanged runs; status pushes update the item or post a set-title event. setNotifier
 * must be called before score pushes arrive, and release() removes the observers and empties the
 * caches and item lists.
 */
package com.app.mobile1;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.PsScoreTennis;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.im.entity.SingleNodeBean;
import com.fennevo.mobile.common.im.entity.TennisMatchScore;
import com.fennevo.mobile.common.im.entity.TennisballScore;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class TennisScoreManager extends MatchCacheManager {
    public static TennisScoreManager instance;
    public boolean active = true;
    public ScoreOverlay notifier;
    /** The match whose detail page is open, 0 when none. */
    public int currentMatchId;
    /**
     * Latest raw payloads per match, keyed "TennisballScore_" or "PushScore_" plus the match id;
     * written before the item lookup, so kept even when the match has no cached item.
     */
    public HashMap<String, Object> cache = new HashMap<>();
    public Observer<PsStatus> statusObserver = status -> {
        if (status == null) return;
        updateStatus(status);
    };
    public Observer<TennisballScore> scoreObserver = score -> {
        if (score == null) return;
        updateScore(score);
    };
    /**
     * Drops scores whose first period is missing or 0:0 before checkMatchScore sees them.
     */
    public Observer<TennisMatchScore> matchScoreObserver = score -> {
        if (score == null) return;
        if (isPeriodEmpty(score)) {
            return;
        }
        checkMatchScore(score);
    };
    public Observer statusCodeObserver = new Observer<SingleNodeBean>() {
        @Override
        public void onChanged(SingleNodeBean bean) {
            // The panel preference defaults to true, so status-code pushes are handled unless it
            // was stored as false.
            boolean c = PreferenceStore.getBooleanOr("TENNIS_MATCH_PAN_SCORE_tenis", true);
            if (bean != null&&c) {
                handleStatusCode(bean);
            }
        }
    };

    public boolean statusDirty = false;

    public static TennisScoreManager getInstance() {
        if (instance == null) {
            // Double-checked lazy creation; the lock is the FootballPushManager class object, so
            // it is shared with any code synchronizing on that class.
            synchronized (FootballPushManager.class) {
                if (instance == null) {
                    instance = new TennisScoreManager();
                }
            }
        }
        return instance;
    }

    /**
     * observeForever ignores lifecycles, so these observers stay registered until unobserveEvents
     * removes them.
     */
    public final void observeEvents() {
        LiveEventBus.get("status_tennisball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("tennisScore", TennisballScore.class).observeForever(scoreObserver);
        LiveEventBus.get("matchScoreTennis", TennisMatchScore.class).observeForever(matchScoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).observeForever(statusCodeObserver);
    }

    /**
     * Returns {host, guest, state}, where state 1 picks the host side, 2 the guest side and 0
     * neither. A drop on either side keeps the old pair with 0, and a host rise is checked before
     * a guest rise. Example: (10,12,5,5) gives {12,5,1}; (10,8,5,6) gives {10,5,0}.
     */
    public final int[] compareScores(int oldHost, int newHost, int oldGuest, int newGuest) {
        int hScore = oldHost;
        int gScore = oldGuest;
        int state;
        if (newHost < oldHost || newGuest < oldGuest) {
            state = 0;
        } else {
            if (newHost > oldHost) {
                hScore = newHost;
                gScore = newGuest;
                state = 1;
            } else {
                if (newGuest > oldGuest) {
                    hScore = newHost;
                    gScore = newGuest;
                    state = 2;
                } else {
                    // Both keys unchanged: a non-zero host key still reports 1, else a non-zero
                    // guest key reports 2, so (3,3,2,2) gives {3,2,1} and only (0,0,0,0) gives 0.
                    if (oldHost > 0) {
                        hScore = newHost;
                        state = 1;
                    } else {
                        if (oldGuest > 0) {
                            hScore = oldHost;
                            gScore = newGuest;
                            state = 2;
                        } else {
                            state = 0;
                        }
                    }
                }
            }
        }
        return new int[]{hScore, gScore, state};
    }

    public HashMap<String, Object> getCache() {
        return this.cache;
    }

    /**
     * A missing first period counts the same as a 0:0 one.
     */
    public final boolean isPeriodEmpty(TennisMatchScore score) {
        TennisMatchScore.PeriodBean periodBean = score.getPeriod1();
        if (periodBean == null) {
            return true;
        }
        int hostValue = periodBean.getTeam1();
        int guestValue = periodBean.getTeam2();
        return hostValue == 0 && guestValue == 0;
    }

    /**
     * Detaches the observers first so no further push reaches the cleared caches, then drops the
     * four inherited item lists.
     */
    public void release() {
        unobserveEvents();
        if (getCurrentSessionCache() != null) {
            getCurrentSessionCache().clear();
        }
        if (getCurrentSecondaryCache() != null) {
            getCurrentSecondaryCache().clear();
        }
        this.goingItems = null;
        this.upcomingItems = null;
        this.finishedItems = null;
        this.unknownItems = null;
    }

    /**
     * Maps status code 100 to the match-over title and 501 to 507 to the first through seventh set
     * titles; any other code posts with an empty title.
     */
    public final void postScoreDetail(SingleNodeBean bean) {
        SingleNodeBean.SingleNodeStatusCode statuscode = bean.statusCode;
        String titlel = "";
        if (statuscode != null) {
            switch (statuscode.code) {
                case 100:
                    titlel = "比赛结束";
                    break;
                case 501:
                    titlel = "第一盘";
                    break;
                case 502:
                    titlel = "第二盘";
                    break;
                case 503:
                    titlel = "第三盘";
                    break;
                case 504:
                    titlel = "第四盘";
                    break;
                case 505:
                    titlel = "第五盘";
                    break;
                case 506:
                    titlel = "第六盘";
                    break;
                case 507:
                    titlel = "第七盘";
                    break;
            }
        }
        if (statuscode == null) {
            return;
        }
        // PsScore takes the guest name and score before the host's, the same order updateScore
        // uses.
        PsScore pointScore = new PsScore(statuscode.guestTeamName, statuscode.hostTeamName, statuscode.guestTeamScore, statuscode.hostTeamScore, bean.matchId);
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_TENNIS", PsScoreTennis.class).post(new PsScoreTennis(pointScore, titlel));
    }

    public final void unobserveEvents() {
        LiveEventBus.get("status_tennisball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("tennisScore", TennisballScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("matchScoreTennis", TennisMatchScore.class).removeObserver(matchScoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).removeObserver(statusCodeObserver);
    }

    public void setNotifier(ScoreOverlay notifier) {
        this.notifier = notifier;
    }

    @Override
    public int getType() {
        return 5;
    }

    /**
     * Both sides are reduced to ScoreOverlay.buildSortKey values built from the game score,
     * current disk and team score fields, and compareScores decides which side, if any, moved.
     */
    public final void updateScore(TennisballScore score) {
        if (score == null || getCurrentSessionCache() == null)
            return;
        if (score.getSportId() != getType())
            return;
        boolean modified = false;
        getCache().put("TennisballScore_" + score.matchId, score);
        SoftReference<MatchScheduleListItemBean> rr = getCurrentSessionCache().get(score.getMatchId());
        if (rr == null)
            return;
        MatchScheduleListItemBean item = rr.get();
        if (item == null) return;
        if (item.matchId == score.getMatchId()) {
            int hostBeforeScore = ScoreOverlay.buildSortKey(item.hostGameScore, item.hostCurrentDisk, item.hostTeamScore);
            int hostAfterScore = ScoreOverlay.buildSortKey(score.getHostGameScore(), score.getHostCurrentDisk(), score.getHostTeamScore());
            int guestBeforeScore = ScoreOverlay.buildSortKey(item.guestGameScore, item.guestCurrentDisk, item.guestTeamScore);
            int guestAfterScore = ScoreOverlay.buildSortKey(score.getGuestGameScore(), score.getGuestCurrentDisk(), score.getGuestTeamScore());
            int[] compare = compareScores(hostBeforeScore, hostAfterScore, guestBeforeScore, guestAfterScore);
            // When compareScores reports a side, the item is always rewritten below, but the
            // reminder is skipped when status is 3 or the status code is 100.
            if (compare[2] > 0) {
                modified = true;
                if (item.status != 3 && item.statusCode != 100) {
                    int total = compare[0] + compare[1];
                    // A reminder is built only when the overlay's isTotalBelowOrMissing check on
                    // the combined total passes.
                    boolean exist = notifier.isTotalBelowOrMissing(total, item.matchId, getType(), false);
                    if (exist) {
                        PsScore ps = new PsScore(compare[1], compare[0], item.matchId, compare[2] == 1, compare[0] + compare[1]);
                        // Remind type 0 passes true for every match and 1 passes whether the
                        // item's focus is 1; any other stored value posts no reminder.
                        int f = PreferenceStore.getIntOr("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
                        if (f == 1) {
                            notifier.updateTennisScore(ps, item.focus == 1);
                        }
                        if (f == 0) {
                            notifier.updateTennisScore(ps, true);
                        }
                    }
                }
            } else {
                // With no change reported, the overlay's own compareWithScore on the stored pair
                // can still pick a side, which triggers the same reminder and marks the item
                // modified.
                int state = notifier.compareWithScore(compare[0], compare[1], item.matchId, getType(), false);
                if (state > 0 && (item.status != 3 && item.statusCode != 100)) {
                    PsScore ps = new PsScore(compare[1], compare[0], item.matchId, state == 1, compare[0] + compare[1]);
                    int f = PreferenceStore.getIntOr("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
                    if (f == 1) {
                        notifier.updateTennisScore(ps, item.focus == 1);
                    }
                    if (f == 0) {
                        notifier.updateTennisScore(ps, true);
                    }
                    modified = true;
                }
            }
            // Copies the pushed score fields and status code onto the shared cached item, so the
            // next push compares against these values.
            if (modified) {
                item.hostTeamScore = score.getHostTeamScore();
                item.guestTeamScore = score.getGuestTeamScore();
                item.gameScore = score.getHostGameScore() + ":" + score.getGuestGameScore();
                item.hostGameScore = score.getHostGameScore();
                item.guestGameScore = score.getGuestGameScore();
                item.isScorePush = true;
                item.guestCurrentDisk = score.getGuestCurrentDisk();
                item.hostCurrentDisk = score.getHostCurrentDisk();
                item.side = score.getSide();
                item.statusCode = score.getStatusCode();
                notifyItemChanged(item, false);
            }
        }
    }

    /**
     * Returns after its null, cache and sport-id checks; match scores have no other effect here.
     */
    public final void checkMatchScore(TennisMatchScore score) {
        if (score == null || getCurrentSessionCache() == null)
            return;
        if (score.getSportId() != getType())
            return;
    }

    /**
     * Posts the set title on the bus for a cached match; the item is read only for its focus flag.
     */
    public final void handleStatusCode(SingleNodeBean bean) {
        if (bean.sportId != getType())
            return;
        if (getCurrentSessionCache() == null)
            return;
        getCache().put("PushScore_" + bean.matchId, bean);
        SoftReference<MatchScheduleListItemBean> rr = getCurrentSessionCache().get(bean.matchId);
        if (rr == null)
            return;
        MatchScheduleListItemBean item = rr.get();
        if (item == null) return;
        // Same remind-type rule as updateScore: 0 posts for every match, 1 only for items whose
        // focus is 1.
        int f = PreferenceStore.getIntOr("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
        //有关注显示浮窗
        if (f == 1 && item.focus == 1) {
            postScoreDetail(bean);
        }
        //全部浮窗
        if (f == 0) {
            postScoreDetail(bean);
        }
    }

    /**
     * Applies a status push only when its played time is not behind the item's, so a late, older
     * push cannot overwrite newer state.
     */
    public final void updateStatus(PsStatus status) {
        if (status == null || getCurrentSessionCache() == null)
            return;
        if (status.getSportId() != getType())
            return;
        SoftReference<MatchScheduleListItemBean> rr = getCurrentSessionCache().get(status.getMatchId());
        if (rr == null)
            return;
        MatchScheduleListItemBean item = rr.get();
        if (item == null) return;
        if (item.matchId == status.getMatchId()) {
            if (item.timePlayed <= status.getTimePlayed()) {
                item.timePlayed = status.getTimePlayed();
                item.statusCode = status.getStatusCode();
                item.statusLable = status.getStatusDesc();
                item.status = status.getStatus();
                notifyItemChanged(item, true);
            }
            // After the update above the status already matches, so this fires only for an older
            // push carrying a different status; nothing in this class resets the flag.
            if (item.status != status.getStatus()) {
                //对阵推送状态变化
                if (!statusDirty) {
                    statusDirty = true;
                }
            }
        }
    }

    /**
     * Observers stay registered until release() or unobserveEvents removes them.
     */
    public void start() {
        observeEvents();
    }
}
