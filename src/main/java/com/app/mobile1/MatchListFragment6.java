/*
 * Tabbed match-list screen for one sport, with the sport and tournament ids taken from its
 * arguments and one MatchListFragment2 page per tab. With no tournament id it adds a fifth tab.
 * Once initial data loads, it keeps that tab's badge in step with the collection count,
 * recomputing it on league-store changes, collection changes, logout and login. A score push
 * updates the matching row in the current tab's adapter in place, and a go-attention event for
 * this sport selects the first tab.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.common.api.bean.ScoreLeagueTabBean;
import com.fennevo.mobile.common.im.entity.ESportPush;
import com.fennevo.mobile.common.im.entity.ESportPushEvent;

import java.util.ArrayList;
import java.util.List;

public class MatchListFragment6 extends MatchTabBaseFragment {
    public String sportId;
    public String tournamentId;
    /**
     * Stays -1 when the arguments hold no leagueId; newInstance never stores one.
     */
    public int leagueId = -1;

    public List<BaseFragment6> tabs = new ArrayList<>();

    @Override
    public int getFilterTabIndex() {
        return 4;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        LiveEventBus.get("MATCH_ESPORTS_GO_ATTENTION", Integer.class)
                .observe(this, matchType -> refreshIfCurrentSport(matchType));
        LiveEventBus.get("MATCH_PUSH_SCORE", ESportPush.class).observe(this, push -> onScorePush(push));
    }

    @Override
    public void beforeInit() {
        final Bundle bundle = getArguments();
        if (bundle == null) return;
        leagueId = bundle.getInt("leagueId", -1);
    }

    public static MatchListFragment6 newInstance(String sportId, String tournamentId) {
        Bundle bundle = new Bundle();
        bundle.putString("sportId", sportId);
        bundle.putString("tournamentId", tournamentId);
        MatchListFragment6 fragment = new MatchListFragment6();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<BaseFragment6> createFragments() {
        // Page type codes 0, 2, 1, 3 and optional 4 match the titles in createTabTitles by
        // position, so both lists must keep the same order and the same isAllTournaments check.
        tabs.add(MatchListFragment2.newInstance(getMatchType(), 0, leagueId));
        tabs.add(MatchListFragment2.newInstance(getMatchType(), 2, leagueId));
        tabs.add(MatchListFragment2.newInstance(getMatchType(), 1, leagueId));
        tabs.add(MatchListFragment2.newInstance(getMatchType(), 3, leagueId));
        if (isAllTournaments()) tabs.add(MatchListFragment2.newInstance(getMatchType(), 4, leagueId));
        return tabs;
    }

    @Override
    public void refreshMatchCount() {

    }

    @Override
    public int getMatchType() {
        // An empty sport id falls back to the e-sport code; otherwise the id is parsed, e.g. "5"
        // gives 5.
        if (TextUtils.isEmpty(getSportId())) return MatchEnum.E_SPORT.code;
        return NumberUtils.toInt(getSportId());
    }

    @Override
    public List<String> createTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("完整");
        titles.add("进行中");
        titles.add("赛程");
        titles.add("赛果");
        if (isAllTournaments()) titles.add("关注");
        return titles;
    }

    @Override
    public boolean shouldShowFilter() {
        return true;
    }

    @Override
    public void loadInitialData() {
        super.loadInitialData();
        if (isAllTournaments()) {
            refreshCount();
            ScoreLeagueStore.INSTANCE.getLiveData().observe(this, bean -> onTabBeanChanged(bean));
            LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + getMatchType(), Boolean.class)
                    .observe(this, refresh -> onCollectionChanged(refresh));
            LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logout -> onLogout2(logout));
            LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, user -> onUserLogin2(user));
        }
    }

    @Override
    public boolean hasModelSwitch() {
        return false;
    }

    public String getSportId() {
        // The value is cached after the first lookup; while it is empty, every call reads the
        // arguments again.
        if (TextUtils.isEmpty(sportId)) {
            Bundle bundle = getArguments();
            if (bundle != null) sportId = bundle.getString("sportId", null);
        }
        return sportId;
    }

    public String getTournamentId() {
        if (TextUtils.isEmpty(tournamentId)) {
            Bundle bundle = getArguments();
            if (bundle != null) tournamentId = bundle.getString("tournamentId", null);
        }
        return tournamentId;
    }

    public final boolean isAllTournaments() {
        // True when the tournament id is null or empty.
        return TextUtils.isEmpty(getTournamentId());
    }

    public final void refreshCount() {
        ScoreLeagueTabBean value = ScoreLeagueStore.INSTANCE.getLiveData().getValue();
        int matchType = MatchEnum.E_SPORT.code;
        // If the store holds a bean for another sport, the badge is left alone. With no bean,
        // matchType stays the e-sport code, so the badge updates only when this fragment's type is
        // that code.
        if (value != null && !TextUtils.equals(value.getSportId(), getSportId())) return;
        if (value != null) matchType = NumberUtils.toInt(value.getSportId());
        if (matchType != getMatchType()) return;

        int num = MatchCollectionManager.getInstance().getCollectionCount(getMatchType());
        // A logged-out user always sees a count of 0.
        num = UserSession.isLogin() ? num : 0;
        updateBadgeCount(num);
    }

    private void onTabBeanChanged(ScoreLeagueTabBean it) {
        Log.e("TAG", "onChanged: " + it.getSportId());
        refreshCount();
    }

    private void onCollectionChanged(Boolean refresh) {
        refreshCount();
    }

    private void onLogout2(LogoutEvent logout) {
        refreshCount();
    }

    private void onUserLogin2(UserInfo userInfo) {
        refreshCount();
    }

    private void onScorePush(ESportPush push) {
        // Uses the page at the saved tab index, so createFragments must already have filled tabs.
        BaseFragment6 basePager = tabs.get(getSavedTabIndex());
        BaseQuickAdapter2 adapter = null;
        if (basePager instanceof MatchListFragment2) {
            adapter = ((MatchListFragment2) basePager).getAdapter();
        }
        if (adapter == null) return;
        List data = adapter.getData();
        List<ESportPushEvent> pushEvents = push.getEvents();
        // Only the first event of the push is applied.
        ESportPushEvent event = pushEvents.get(0);
        String matchId = push.getMatchId();
        for (int i = 0, size = data.size(); i < size; i++) {
            Object it = data.get(i);
            MatchItem matchItem = it instanceof MatchItem ? ((MatchItem) it) : null;
            // Only the first row whose match id matches is updated, and the loop stops after it.
            if (matchItem == null || !matchId.equals(matchItem.getMatchId())) continue;
            matchItem.isScorePush = true;
            matchItem.teamChange = event.getTeam();
            if (push.getBattle() != null) {
                matchItem.setHostBattleScore(push.getBattle().getHostScore());
                matchItem.setAwayBattleScore(push.getBattle().getAwayScore());
            }
            // Team 1 is the host; any other team value is treated as away.
            if (event.getTeam() == 1) {
                List<Integer> hostList = matchItem.getHostAchieveList();
                hostList.add(event.getType());
                matchItem.setHostAchieveList(hostList);
            } else {
                List<Integer> awayList = matchItem.getAwayAchieveList();
                awayList.add(event.getType());
                matchItem.setAwayAchieveList(awayList);
            }
            // Refreshes only the changed row instead of the whole list.
            adapter.notifyItemChanged(i);
            break;
        }
    }

    private void refreshIfCurrentSport(Integer matchType) {
        // The Integer is unboxed here for the comparison with this fragment's type.
        if (getMatchType() != matchType) return;
        getTabLayoutView().selectTab(0, false);
    }
}
