/*
 * Builds a tabbed match screen scoped to one league. newInstance packs the league choice into the
 * fragment arguments, and beforeInit reads them back into leagueId and leagueIds. createFragments
 * and createTabTitles then build parallel page and title lists from the same FeatureChecks flags.
 * Each page is given the league values, and the follow page and its title are dropped whenever
 * isLeagueFiltered is true. While the fragment lives, a ScoreOverlay is wired into
 * PushScoreManager, and the manager is released on destroy.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.api.bean.ScoreLeagueTabBean;

import java.util.ArrayList;
import java.util.List;

public class LeagueTabFragment extends MatchTabBaseFragment {

    // -1 means no league is selected
    public int leagueId = -1;
    public String leagueIds = null;

    public static LeagueTabFragment newInstance(ScoreLeagueTabBean leagueTabBean) {
        // A null bean or an empty tournament id gives -1, meaning unfiltered; any other id gives
        // 0, and the actual ids travel separately as the league_ids string.
        int id = leagueTabBean == null || TextUtils.isEmpty(leagueTabBean.getTournamentId()) ? -1 : 0;
        LeagueTabFragment fragment = new LeagueTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("league_id", id);
        bundle.putString("league_ids", leagueTabBean != null ? leagueTabBean.getTournamentId() : "");
        fragment.setArguments(bundle);
        // Set directly as well, so the field holds the value before beforeInit runs; the arguments
        // are what Android keeps across fragment recreation.
        fragment.leagueId = id;
        return fragment;
    }

    @Override
    public int getFilterTabIndex() {
        return 4;
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        Bundle bundle = getArguments();
        if (bundle != null) {
            leagueId = bundle.getInt("league_id", leagueId);
            leagueIds = bundle.getString("league_ids", null);
        }
    }

    @Override
    public List<BaseFragment6> createFragments() {
        // Conditions and order must match createTabTitles exactly, so the title at each position
        // labels the page at the same position.
        List<BaseFragment6> fragments = new ArrayList<>();
        if (FeatureChecks.isCompactMode()) {
            fragments.add(MatchScheduleFragment5.newInstance(0, leagueId, leagueIds));
        }
        if (FeatureChecks.isLockOn()) {
            fragments.add(LeagueScheduleFragment.newInstance(1, leagueId, leagueIds));
        }
        if (FeatureChecks.isGuideShown()) {
            fragments.add(MatchScheduleFragment6.newInstance(2, leagueId, leagueIds));
        }
        if (FeatureChecks.isLandscapeOn()) {
            fragments.add(MatchScheduleFragment6.newInstance(3, leagueId, leagueIds));
        }
        // The follow tab is only shown when no league filter is applied
        if (FeatureChecks.isDarkModeOn() && !isLeagueFiltered()) {
            fragments.add(MatchListFragment.newInstance(4));
        }
        return fragments;
    }

    @Override
    public int getMatchType() {
        return 3;
    }

    @Override
    public String getCurrentTitle() {
        return MatchEnum.BASE_BALL.desc + "-" + super.getCurrentTitle();
    }

    @Override
    public List<String> createTabTitles() {
        ArrayList<String> titles = new ArrayList<>();
        if (FeatureChecks.isCompactMode()) {
            titles.add("完整");
        }
        if (FeatureChecks.isLockOn()) {
            titles.add("进行中");
        }
        if (FeatureChecks.isGuideShown()) {
            titles.add("赛程");
        }
        if (FeatureChecks.isLandscapeOn()) {
            titles.add("赛果");
        }
        if (FeatureChecks.isDarkModeOn() && !isLeagueFiltered()) {
            titles.add("关注");
        }
        return titles;
    }

    @Override
    public int getHotTabIndex() {
        return 4;
    }

    @Override
    public boolean hasModelSwitch() {
        return false;
    }

    public boolean isLeagueFiltered() {
        // With newInstance(null), -1 and "" are stored, so this is false and the follow tab
        // appears; a bean with id "12" stores 0 and "12", so it is true.
        return leagueId != -1 || !TextUtils.isEmpty(leagueIds);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScoreOverlay overlay = new ScoreOverlay(getActivity());
        // The handler is installed before init is called, and onDestroy pairs this with release.
        PushScoreManager.getInstance().setRemindHandler(overlay);
        PushScoreManager.getInstance().init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushScoreManager.getInstance().release();
    }
}
