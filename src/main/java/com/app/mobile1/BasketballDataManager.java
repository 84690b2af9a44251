/*
 * Keeps the cached basketball match list items in step with live pushes from LiveEventBus: match
 * status, total score, per-period score, odds, period-change notices and top-player statistics.
 * Each observer hands its payload to the ThreadPoolManager pool, apart from the player-stat
 * observer, which handles it directly. Each handler skips payloads whose sportId is not getType(),
 * looks the match up in the inherited session cache by matchId, mutates the item in place and
 * calls notifyItemChanged. Score changes may also go to pushCallback, gated by isPushAllowed and
 * the stored remind type, so setPushCallback must run before start(). release() unregisters the
 * observers and empties the caches and lists.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.MatchOdsBean;
import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fennevo.mobile.baselib.data.match.MatchStatus;
import com.fennevo.mobile.common.im.entity.BasketPlayerStatic;
import com.fennevo.mobile.common.im.entity.BasketballScore;
import com.fennevo.mobile.common.im.entity.FootballScore;
import com.fennevo.mobile.common.im.entity.OdsBean;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.PsScoreBasketball;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.im.entity.QttName;
import com.fennevo.mobile.common.im.entity.SingleNodeBean;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 篮球数据管理
 */
public class BasketballDataManager extends MatchCacheManager {

    /**
     * Created lazily by getInstance and shared by every caller of it.
     */
    public static BasketballDataManager instance;
    /**
     * Master switch read first by isPushAllowed. When false, no score notification is pushed, but
     * cached items are still updated and notified.
     */
    public boolean enabled = true;
    public int currentMatchId;
    /** The tab that the league detail page opened from the analysis shows first. */
    public long selectedTab;

    public void setSelectedTab(long selectedTab) {
        this.selectedTab = selectedTab;
    }
    /**
     * Receiver of score notifications and of the threshold checks (isTotalBelowOrMissing,
     * isTotalBelow, compareWithScore). The score and period handlers call it directly, so it has
     * to be set before pushes arrive.
     */
    public ScoreOverlay pushCallback;
    /**
     * Holds the latest raw push per match, keyed by a prefix plus matchId. Pool threads write to
     * it while holding a lock on this map. PsScore and SingleNodeBean share the "PushScore_"
     * prefix, so whichever arrives later for a match replaces the other.
     */
    public HashMap<String, Object> scoreCache = new HashMap<>();

    /**
     * Uses double-checked creation. The null test runs again inside the lock, so two threads
     * racing on first use still end up with a single instance.
     */
    public static BasketballDataManager getInstance() {
        if (instance == null) {
            synchronized (FootballPushManager.class) {
                if (instance == null) {
                    instance = new BasketballDataManager();
                }
            }
        }
        return instance;
    }

    @Override
    public int getType() {
        // This is the sportId that each handler requires, and the value isPushAllowed compares
        // against MatchScoreManager's score type.
        return 2;
    }

    //==================================================
    //LiveEventBus 监听实例化
    //==================================================
    public Observer<PsStatus> ps_status = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus psStatus) {
            // The handling runs on a pool thread, not on the thread that delivered the event. Any
            // exception is caught and printed, so one malformed push only ends its own task.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (psStatus != null) {
                            handlePsStatus(psStatus);
                            // The push is stamped with the time it was handled, formatted like
                            // 2024_01_31 20:15:00. The lock is on dateFormat2 because
                            // SimpleDateFormat is not thread-safe and every pool task shares this
                            // one instance.
                            synchronized (dateFormat2) { psStatus.uiShowTime = dateFormat2.format(new Date()); }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    public Observer ps_score = new Observer<PsScore>() {
        @Override
        public void onChanged(PsScore psScore) {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (psScore != null) {
                            handlePsScore(psScore);
                            synchronized (dateFormat2) { psScore.uiShowTime = dateFormat2.format(new Date()); }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    /**
     * Registered on the "matchScoreBasketball" channel, and feeds the period-by-period score path
     * in handleBasketballScore.
     */
    public Observer ps_score_basketball = new Observer<BasketballScore>() {
        @Override
        public void onChanged(BasketballScore basketballScore) {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (basketballScore != null) {
                            handleBasketballScore(basketballScore);
                            synchronized (dateFormat2) { basketballScore.uiShowTime = dateFormat2.format(new Date()); }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    /**
     * Unlike the other observers, this runs onPlayerStatic on the delivering thread, with no pool
     * hand-off and no exception catch.
     */
    public Observer<BasketPlayerStatic> playerStaticObserver = basketPlayerStatic -> {
        onPlayerStatic(basketPlayerStatic);
    };

    //==================================================
    //赔率推送
    //==================================================
    public Observer ods = new Observer<OdsBean>() {
        @Override
        public void onChanged(OdsBean odsBean) {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The selected odds company is read again on every push, with 31 used when
                        // nothing is stored. Pushes from any other book are dropped before
                        // handleOdsBean runs.
                        int selectOddsCompany = KvStorage.getIntOr(
                                "f_odd_company_id",
                                31
                        );
                        if (odsBean != null && odsBean.getBookId() == selectOddsCompany) {
                            handleOdsBean(odsBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    //==================================================
    //单节状态推送
    //==================================================
    public Observer statusCode = new Observer<SingleNodeBean>() {
        @Override
        public void onChanged(SingleNodeBean SingleNodeBean) {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d("justin3", "比赛单节状态推送...................篮球.............");
                        // Period notices are on unless the stored flag has been set to false. A
                        // null payload is ignored.
                        boolean isAllowPeriodPush = KvStorage.getBooleanOr("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);
                        if (isAllowPeriodPush) {
                            if (SingleNodeBean != null) {
                                handleSingleNode(SingleNodeBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    };

    /**
     * observeForever keeps each observer attached, whatever lifecycle owner exists, until
     * unregisterObservers removes it.
     */
    public void start() {
        registerObservers();
    }

    public void release() {
        // Observers are removed before the caches are cleared, so that new events stop refilling
        // the caches that are being emptied.
        unregisterObservers();
        if (getCurrentSessionCache() != null) {
            getCurrentSessionCache().clear();
        }
        if (getCurrentSecondaryCache() != null) {
            getCurrentSecondaryCache().clear();
        }
        // The four inherited match lists are dropped rather than cleared, so they must be rebuilt
        // before the next use.
        goingItems = null;
        upcomingItems = null;
        finishedItems = null;
        unknownItems = null;
    }

    /**
     * Subscribes to the six channels; unregisterObservers detaches the same observer instances
     * from the same channel names.
     */
    public final void registerObservers() {
        LiveEventBus.get("status_basketball", PsStatus.class).observeForever(ps_status);
        LiveEventBus.get("score_basketball", PsScore.class).observeForever(ps_score);
        LiveEventBus.get("matchScoreBasketball", FootballScore.class).observeForever(ps_score_basketball);
        LiveEventBus.get(QttName.ODS_COMPAREODS, OdsBean.class).observeForever(ods);
        LiveEventBus.get("statusCode", SingleNodeBean.class).observeForever(statusCode);
        LiveEventBus.get("playerStaticsBasketBall", BasketPlayerStatic.class).observeForever(playerStaticObserver);
    }

    public final void unregisterObservers() {
        LiveEventBus.get("status_basketball", PsStatus.class).removeObserver(ps_status);
        LiveEventBus.get("score_basketball", PsScore.class).removeObserver(ps_score);
        LiveEventBus.get("matchScoreBasketball", FootballScore.class).removeObserver(ps_score_basketball);
        LiveEventBus.get(QttName.ODS_COMPAREODS, FootballScore.class).removeObserver(ods);
        LiveEventBus.get("statusCode", SingleNodeBean.class).removeObserver(statusCode);
        LiveEventBus.get("playerStaticsBasketBall", BasketPlayerStatic.class).removeObserver(playerStaticObserver);
    }

    public final void handlePsStatus(PsStatus liveScoreBean) {
        if (liveScoreBean.sportId != getType()) {
            return;
        }
        if (getCurrentSessionCache() == null) {
            return;
        }
        // The session cache maps matchId to a SoftReference. The garbage collector may clear the
        // referent under memory pressure, so both the reference and its target are checked before
        // use.
        SoftReference<MatchScheduleListItemBean> matchBeanSoftReference = getCurrentSessionCache().get(liveScoreBean.getMatchId());
        if (matchBeanSoftReference == null) {
            return;
        }
        MatchScheduleListItemBean matchScheduleListItemBean = matchBeanSoftReference.get();
        if (matchScheduleListItemBean == null) {
            return;
        }
        if (matchScheduleListItemBean.matchId == liveScoreBean.getMatchId()) {
            //状态码相同且比赛时间减少，或状态码前进时更新
            boolean statusCodeEquals = matchScheduleListItemBean.statusCode == liveScoreBean.getStatusCode();
            // Because && binds tighter than ||, this accepts a push when the status code matches
            // and the clock value is smaller, or when the status code has moved forward. For
            // example, with a stored code of 12 and time of 300: a push of code 12 with time 120
            // updates, code 12 with time 400 is ignored, and code 13 updates whatever its time.
            if (statusCodeEquals && Math.abs(liveScoreBean.getTimePlayed()) < Math.abs(matchScheduleListItemBean.timePlayed)
                    || liveScoreBean.getStatusCode() > matchScheduleListItemBean.statusCode) {
                // Only the absolute clock value is stored, so the comparison above stays
                // consistent for negative inputs.
                matchScheduleListItemBean.timePlayed = Math.abs(liveScoreBean.getTimePlayed());
                matchScheduleListItemBean.statusCode = liveScoreBean.getStatusCode();
                matchScheduleListItemBean.statusLable = liveScoreBean.getStatusDesc();
                matchScheduleListItemBean.status = liveScoreBean.getStatus();
                // Status changes and player-stat changes pass true here, while score and odds
                // updates pass false.
                notifyItemChanged(matchScheduleListItemBean, true);
            }
        }
    }

    public final void handlePsScore(PsScore psScore) {
        if (psScore.sportId != getType()) {
            return;
        }
        if (getCurrentSessionCache() == null) {
            return;
        }

        // The push is cached before the match lookup, so pushes for matches that are not in the
        // current list are still kept.
        synchronized (scoreCache) { getScoreCache().put("PushScore_" + psScore.matchId, psScore); }

        SoftReference<MatchScheduleListItemBean> matchBeanSoftReference = getCurrentSessionCache().get(psScore.getMatchId());
        if (matchBeanSoftReference == null) {
            return;
        }
        MatchScheduleListItemBean matchScheduleListItemBean = matchBeanSoftReference.get();
        if (matchScheduleListItemBean == null) {
            return;
        }
        if (matchScheduleListItemBean.matchId == psScore.getMatchId()) {
            // The result has three entries. Entries 0 and 1 are written back as the host and guest
            // scores. Entry 2, when positive, marks that a side scored, and a value of 1 is
            // treated as the host.
            List<Integer> mList = MatchScheduleHelper.compareScoreList(
                    matchScheduleListItemBean.hostTeamScore, psScore.hostTeamScore,
                    matchScheduleListItemBean.guestTeamScore, psScore.guestTeamScore);
            int which = mList.get(2);
            if (which > 0) {
                //有一方得分
                psScore.matchTime = matchScheduleListItemBean.matchTime;
                psScore.setHostScore(which == 1);
                matchScheduleListItemBean.hostTeamScore = mList.get(0);
                matchScheduleListItemBean.guestTeamScore = mList.get(1);
                // A notification needs all four conditions: status is not 3, statusCode is not 100
                // (which pushPeriodNotice labels as match end), the callback accepts the new
                // total, and isPushAllowed is true. For example, scores of 50 and 48 send a total
                // of 98 to the threshold check.
                boolean mAllowTotalScorePush =
                        matchScheduleListItemBean.status != 3 && matchScheduleListItemBean.statusCode != 100
                                && pushCallback.isTotalBelowOrMissing(mList.get(0) + mList.get(1), matchScheduleListItemBean.matchId, getType(), false)
                                && isPushAllowed();
                if (mAllowTotalScorePush) {
                    matchScheduleListItemBean.isScorePush = true;
                    pushByRemindType(psScore, matchScheduleListItemBean);
                }

            } else {
                //比较得分
                int b = pushCallback.compareWithScore(mList.get(0), mList.get(1), matchScheduleListItemBean.matchId, getType(), false);
                if (b > 0) {
                    if (matchScheduleListItemBean.status != 3 && matchScheduleListItemBean.statusCode != 100) {
                        // The PsScore constructor takes the guest score first, then the host
                        // score, the matchId, the host flag and the total. handleBasketballScore
                        // uses the same order.
                        psScore = new PsScore(mList.get(1), mList.get(0), matchScheduleListItemBean.matchId, b == 1, (mList.get(1) + mList.get(0)));
                        if (isPushAllowed()) {
                            matchScheduleListItemBean.isScorePush = true;
                            pushByRemindType(psScore, matchScheduleListItemBean);
                        }
                    }
                }
            }
            // The item is notified on every push that reaches it, whether or not a notification
            // was sent.
            notifyItemChanged(matchScheduleListItemBean, false);
        }
    }

    /**
     * 合并赔率数据
     */
    public final MatchOdsItemBean mergeOdds(MatchOdsItemBean current, OdsBean odsBean) {
        float last = 0;
        try {
            last = Float.parseFloat(odsBean.getOvalue());
        } catch (Exception e) {
        }
        if (current == null) {
            return new MatchOdsItemBean(
                    odsBean.getOvalue(),
                    null,
                    odsBean.getValueForType1(),
                    null,
                    odsBean.getValueForType2(),
                    null,
                    TextUtils.isEmpty(odsBean.getOvalue()) ? 0f : last,
                    odsBean.getTypeId(), 0f);
        } else {
            current.ovalue = odsBean.getOvalue();
            current.valueForType1 = odsBean.getValueForType1();
            current.valueForType2 = odsBean.getValueForType2();
            current.ovalueNum = TextUtils.isEmpty(odsBean.getOvalue()) ? 0f : last;
        }
        return current;
    }

    public final void handleOdsBean(OdsBean odsBean) {
        if (odsBean.sportId != getType()) {
            return;
        }
        if (getCurrentSessionCache() == null) {
            return;
        }

        SoftReference<MatchScheduleListItemBean> matchBeanSoftReference = getCurrentSessionCache().get(odsBean.getMatchId());
        if (matchBeanSoftReference == null) {
            return;
        }
        MatchScheduleListItemBean matchScheduleListItemBean = matchBeanSoftReference.get();
        if (matchScheduleListItemBean == null) {
            return;
        }
        if (matchScheduleListItemBean.matchId == odsBean.matchId) {
            // A match without odds gets a new holder with all eight slots null, and only the slot
            // for this push's type is filled.
            MatchOdsBean item = matchScheduleListItemBean.adO;
            if (item == null) {
                item = new MatchOdsBean(null, null, null, null,
                        null, null, null, null);
            }

            int typeId = odsBean.getTypeId();
            // Only type ids 1, 2, 3, 121, 122 and 128 are merged. For any other id the holder is
            // still assigned back and the item notified, with no data changed.
            switch (typeId) {
                case 1:
                    item._1 = mergeOdds(item._1, odsBean);
                    break;
                case 2:
                    item._2 = mergeOdds(item._2, odsBean);
                    break;
                case 3:
                    item._3 = mergeOdds(item._3, odsBean);
                    break;
                case 121:
                    item._121 = mergeOdds(item._121, odsBean);
                    break;
                case 122:
                    item._122 = mergeOdds(item._122, odsBean);
                    break;
                case 128:
                    item._128 = mergeOdds(item._128, odsBean);
                    break;
            }

            matchScheduleListItemBean.adO = item;

            notifyItemChanged(matchScheduleListItemBean, false);
        }
    }

    public final void handleBasketballScore(BasketballScore psScoreBasketball) {
        if (psScoreBasketball.sportId != getType()) {
            return;
        }
        if (getCurrentSessionCache() == null) {
            return;
        }

        // Cached under its own "BasketballScore_" prefix, so it does not replace the PsScore entry
        // for the same match.
        synchronized (scoreCache) { getScoreCache().put("BasketballScore_" + psScoreBasketball.matchId, psScoreBasketball); }

        SoftReference<MatchScheduleListItemBean> matchBeanSoftReference = getCurrentSessionCache().get(psScoreBasketball.getMatchId());
        if (matchBeanSoftReference == null) {
            return;
        }
        MatchScheduleListItemBean matchScheduleListItemBean = matchBeanSoftReference.get();
        if (matchScheduleListItemBean == null) {
            return;
        }
        if (matchScheduleListItemBean.matchId == psScoreBasketball.getMatchId()) {

            // A new period bean is created when the item has none. It is attached to the item only
            // once all the merging is done.
            MatchScheduleTodayPeriodBean sportPeriodBean = matchScheduleListItemBean.period;
            if (sportPeriodBean == null) {
                sportPeriodBean = new MatchScheduleTodayPeriodBean();
            }

            // Overtime and Current are merged with mergePeriodScore, while Period1 to Period6 use
            // mergePeriodItem.
            sportPeriodBean.Overtime = MatchScheduleHelper.mergePeriodScore(sportPeriodBean.Overtime, psScoreBasketball.getOvertime());
            sportPeriodBean.Current = MatchScheduleHelper.mergePeriodScore(sportPeriodBean.Current, psScoreBasketball.getCurrent());
            sportPeriodBean.Period1 = MatchScheduleHelper.mergePeriodItem(sportPeriodBean.Period1, psScoreBasketball.getPeriod1());
            sportPeriodBean.Period2 = MatchScheduleHelper.mergePeriodItem(sportPeriodBean.Period2, psScoreBasketball.getPeriod2());
            sportPeriodBean.Period3 = MatchScheduleHelper.mergePeriodItem(sportPeriodBean.Period3, psScoreBasketball.getPeriod3());
            sportPeriodBean.Period4 = MatchScheduleHelper.mergePeriodItem(sportPeriodBean.Period4, psScoreBasketball.getPeriod4());
            sportPeriodBean.Period5 = MatchScheduleHelper.mergePeriodItem(sportPeriodBean.Period5, psScoreBasketball.getPeriod5());
            sportPeriodBean.Period6 = MatchScheduleHelper.mergePeriodItem(sportPeriodBean.Period6, psScoreBasketball.getPeriod6());

            // The scoring check runs only when the merged bean has a Current entry. Without one,
            // the periods are saved and the item is notified, but no notification is pushed.
            MatchScheduleTodayPeriodItemScoreBean current = sportPeriodBean.Current;
            if (current != null) {
                // The baseline for each side comes from maxPeriodScore on the item and is compared
                // against the Current entry's team1 and team2 values.
                int hostScore = MatchScheduleHelper.maxPeriodScore(Boolean.TRUE, matchScheduleListItemBean);
                int awayScore = MatchScheduleHelper.maxPeriodScore(Boolean.FALSE, matchScheduleListItemBean);
                List<Integer> mList = MatchScheduleHelper.compareScoreList(
                        hostScore, current.team1,
                        awayScore, current.team2);

                int which = mList.get(2);
                if (which > 0) {
                    //有一方得分
                    matchScheduleListItemBean.guestTeamScore = mList.get(1);
                    matchScheduleListItemBean.hostTeamScore = mList.get(0);
                    PsScore mPsScore = new PsScore(mList.get(1), mList.get(0), matchScheduleListItemBean.matchId, which == 1, (mList.get(1) + mList.get(0)));
                    boolean mAllowTotalScorePush =
                            matchScheduleListItemBean.status != 3 && matchScheduleListItemBean.statusCode != 100
                                    && pushCallback.isTotalBelow(mPsScore.totalScore, matchScheduleListItemBean.matchId, getType(), false)
                                    && isPushAllowed();
                    if (mAllowTotalScorePush) {
                        matchScheduleListItemBean.isScorePush = true;
                        pushByRemindType(mPsScore, matchScheduleListItemBean);
                    }

                } else {
                    //比较得分
                    int b = pushCallback.compareWithScore(mList.get(0), mList.get(1), matchScheduleListItemBean.matchId, getType(), false);
                    if (b > 0) {
                        if (matchScheduleListItemBean.status != 3 && matchScheduleListItemBean.statusCode != 100) {
                            PsScore mPsScore = new PsScore(mList.get(1), mList.get(0),
                                    matchScheduleListItemBean.matchId, b == 1, (mList.get(1) + mList.get(0)));
                            if (isPushAllowed()) {
                                matchScheduleListItemBean.isScorePush = true;
                                pushByRemindType(mPsScore, matchScheduleListItemBean);
                            }
                        }
                    }
                }
            }

            // Assigning the bean back attaches a newly created period bean. For an existing bean
            // it has no effect, because that bean was mutated in place.
            matchScheduleListItemBean.period = sportPeriodBean;
            notifyItemChanged(matchScheduleListItemBean, false);
        }
    }

    /**
     * Returns the live map rather than a copy. Readers who want to see a consistent state should
     * lock on scoreCache, as the handlers do.
     */
    public HashMap<String, Object> getScoreCache() {
        return scoreCache;
    }


    /**
     * Shared by every pool task and only used while holding a lock on itself.
     */
    public SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");


    /**
     * Allows a push only when this manager is enabled, the score manager's current score type is
     * basketball (2), and that manager is itself enabled.
     */
    public final boolean isPushAllowed() {
        return this.enabled &&
                MatchScoreManager.getInstance().getScoreType() == getType() &&
                MatchScoreManager.getInstance().isEnabled();
    }

    public final void handleSingleNode(SingleNodeBean singleNodeBean) {
        if (singleNodeBean.sportId != getType()) {
            return;
        }
        if (getCurrentSessionCache() == null) {
            return;
        }

        //仅在对应页签选中时处理
        if (KvStorage.getIntOr("KEY_MAIN_TBA_SELECTED", -1) != 0) {
            return;
        }

        // Both stored tab indexes must match. The main tab must be 0, and since its default is -1
        // an unset value fails. The score tab must be 2, and its default is 0.
        if (KvStorage.getIntOr("KEY_MAIN_SCORE_TBA_SELECTED", 0) != 2) {
            return;
        }

        // Shares the "PushScore_" key with handlePsScore, so a period notice replaces the last
        // cached PsScore for that match.
        synchronized (scoreCache) { getScoreCache().put("PushScore_" + singleNodeBean.matchId, singleNodeBean); }

        SoftReference<MatchScheduleListItemBean> matchBeanSoftReference = getCurrentSessionCache().get(singleNodeBean.matchId);
        if (matchBeanSoftReference == null) {
            return;
        }
        MatchScheduleListItemBean matchScheduleListItemBean = matchBeanSoftReference.get();
        if (matchScheduleListItemBean == null) {
            return;
        }
        //0 全部赛事，1 关注赛事，3 关注或热门赛事，4 热门赛事
        int remindType = KvStorage.getIntOr(
                "BASKETBALL_MATCH_REMIND_TYPE_basket", 3
        );
        // These checks are independent, and at most one matches a given remind type. Any other
        // stored value sends no period notice.
        if (remindType == 3) {
            if (matchScheduleListItemBean.isHotBasketballMatch() || matchScheduleListItemBean.focus == 1) {
                pushPeriodNotice(singleNodeBean);
            }
        }
        if (remindType == 4) {
            if (matchScheduleListItemBean.isHotBasketballMatch()) {
                pushPeriodNotice(singleNodeBean);
            }
        }
        if (remindType == 1 && matchScheduleListItemBean.focus == 1) {
            pushPeriodNotice(singleNodeBean);
        }
        if (remindType == 0) {
            pushPeriodNotice(singleNodeBean);
        }
    }

    /**
     * 这里根据本地逻辑 来推送
     */
    public final void pushByRemindType(
            PsScore mPsScore,
            MatchScheduleListItemBean matchScheduleListItemBean
    ) {
        //0 全部赛事，1 关注赛事，3 关注或热门赛事，4 热门赛事
        int remindType = KvStorage.getIntOr(
                "BASKETBALL_MATCH_REMIND_TYPE_basket", 3
        );
        // The outcomes are: type 0 always calls updateBasketScore with true; types 1, 3 and 4 call
        // it with true when their focus or hot test passes, and with false otherwise; any other
        // type calls nothing. For example, type 4 for a match that is not hot ends with a false
        // call.
        if (remindType == 1) {
            if (matchScheduleListItemBean.getFocus() == 1) {
                pushCallback.updateBasketScore(mPsScore, true);
                return;
            }
        }
        if (remindType == 0) {
            pushCallback.updateBasketScore(mPsScore, true);
            return;
        }

        if (remindType == 3) {
            if (matchScheduleListItemBean.getFocus() == 1 || matchScheduleListItemBean.isHotBasketballMatch()) {
                pushCallback.updateBasketScore(mPsScore, true);
                return;
            }

        }
        if (remindType == 4) {
            if (matchScheduleListItemBean.isHotBasketballMatch()) {
                pushCallback.updateBasketScore(mPsScore, true);
                return;
            }
        }
        // Type 0 has already returned above, so this line only stops remind types outside 0, 1, 3
        // and 4.
        if (remindType != 1 && remindType != 3 && remindType != 4) {
            return;
        }
        pushCallback.updateBasketScore(mPsScore, false);
    }

    /**
     * The label is chosen from statusCode.code, and unknown codes leave it empty but still post
     * the notice. When statusCode is null, nothing is posted.
     */
    public void pushPeriodNotice(SingleNodeBean singleNodeBean) {
        String mStr = "";
        if (singleNodeBean.statusCode != null) {
            switch (singleNodeBean.statusCode.code) {
                case 11:
                    mStr = "第一节";
                    break;
                case 12:
                    mStr = "第二节";
                    break;
                case 13:
                    mStr = "第三节";
                    break;
                case 14:
                    mStr = "第四节";
                    break;
                case 20:
                    mStr = " 加时";
                    break;
                case 100:
                    mStr = "比赛结束";
                    break;

            }
            // The five-argument constructor takes the guest name, host name, guest score, host
            // score and matchId, in that order, and the team logos are copied on afterwards.
            PsScore mPsScore = new PsScore(
                    singleNodeBean.statusCode.guestTeamName,
                    singleNodeBean.statusCode.hostTeamName,
                    singleNodeBean.statusCode.guestTeamScore,
                    singleNodeBean.statusCode.hostTeamScore,
                    singleNodeBean.matchId
            );
            mPsScore.hostTeamLogo = singleNodeBean.statusCode.hostTeamLogo;
            mPsScore.guestTeamLogo = singleNodeBean.statusCode.guestTeamLogo;
            // The notice goes both to the event bus, paired with its label, and to pushCallback,
            // with the flag set to true.
            LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASKETBALL", PsScoreBasketball.class)
                    .post(new PsScoreBasketball(mPsScore, mStr));
            pushCallback.updateBasketScore(mPsScore, true);
        }
    }

    /**
     * Returns true when the map changed. A missing key gains a new MatchStatus only when newName
     * is not null; the key is parsed to an int for it, and a null newValue is stored as it is. For
     * an existing entry, the name and the value are compared with the null-aware TextUtils.equals
     * and updated separately. For example, an entry holding "A" and "20" that receives "A" and
     * "22" changes only its value.
     */
    public final boolean updatePlayerRecord(LinkedHashMap<String, MatchStatus> statusMap,
                                            String key,
                                            String newName,
                                            String newValue) {
        boolean changed = false;
        MatchStatus current = statusMap.get(key);
        if (current == null) {
            if (newName != null) {
                statusMap.put(key, new MatchStatus(
                        1,
                        0,
                        StringParseUtils.parseIntSafe(key),
                        newName,
                        -1,
                        newValue
                ));
                changed = true;
            }
        } else {
            if (!TextUtils.equals(current.getPlayerName(), newName)) {
                current.setPlayerName(newName);
                changed = true;
            }
            if (!TextUtils.equals(current.getTypeValue(), newValue)) {
                current.setTypeValue(newValue);
                changed = true;
            }
        }
        return changed;
    }

    private void onPlayerStatic(BasketPlayerStatic playerStatic) {
        // The log line calls toString before the sport and cache checks, so it runs for every
        // push.
        Log.i("BasketballDataManager", "playerStaticObserver playerStaticsBasketBall : " + playerStatic.toString());
        if (playerStatic.sportId != getType()) {
            return;
        }
        if (getCurrentSessionCache() == null) {
            return;
        }
        //  比赛
        SoftReference<MatchScheduleListItemBean> matchBeanSoftReference =
                getCurrentSessionCache().get(playerStatic.getMatchId());
        if (matchBeanSoftReference == null) {
            return;
        }
        MatchScheduleListItemBean matchScheduleListItemBean = matchBeanSoftReference.get();
        if (matchScheduleListItemBean == null) {
            return;
        }
        if (matchScheduleListItemBean.matchId == playerStatic.getMatchId()) {
            //球员数据
            LinkedHashMap<String, MatchStatus> awayPlayerNum = matchScheduleListItemBean.getAwayStatus();
            LinkedHashMap<String, MatchStatus> homePlayerNum = matchScheduleListItemBean.getHostStatus();
            // Non-short-circuit |= lets all six updates run even after one has changed something,
            // and the item is notified once if any of them did.
            boolean changed = false;
            // 主队得分
            changed |= updatePlayerRecord(
                    homePlayerNum,
                    "2121",
                    playerStatic.getHomeScoreMaxName(),
                    playerStatic.getHomeScoreMax()
            );
            //   主队助攻
            changed |= updatePlayerRecord(
                    homePlayerNum,
                    "2131",
                    playerStatic.getHomeAssistMaxName(),
                    playerStatic.getHomeAssistMax()
            );
            //  主队篮板
            changed |= updatePlayerRecord(
                    homePlayerNum,
                    "2141",
                    playerStatic.getHomeBackboardMaxName(),
                    playerStatic.getHomeBackboardMax()
            );

            // 客队得分
            changed |= updatePlayerRecord(
                    awayPlayerNum,
                    "2121",
                    playerStatic.getAwayScoreMaxName(),
                    playerStatic.getAwayScoreMax()
            );

            // 客队助攻
            changed |= updatePlayerRecord(
                    awayPlayerNum,
                    "2131",
                    playerStatic.getAwayAssistMaxName(),
                    playerStatic.getAwayAssistMax()
            );
            // 客队篮板
            changed |= updatePlayerRecord(
                    awayPlayerNum,
                    "2141",
                    playerStatic.getAwayBackboardMaxName(),
                    playerStatic.getAwayBackboardMax()
            );
            //  刷新
            if (changed) {
                notifyItemChanged(matchScheduleListItemBean, true);
            }
        }
    }

    /**
     * Must be called before start(), because the score and period handlers call this callback
     * without checking it first.
     */
    public void setPushCallback(ScoreOverlay pushCallback) {
        this.pushCallback = pushCallback;
    }
}
