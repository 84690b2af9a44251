/*
 * Builds a match-tab screen whose pages and tab titles are chosen by FeatureConfig flags and can
 * be narrowed to one tournament. newInstance stores the tournament in the arguments, and
 * initArguments reads it back into leagueId and leagueIds. createFragments and createTabTitles use
 * hasLeagueFilter to drop the follow tab when a filter is set. The fragment starts the shared
 * TennisScoreManager with a ScoreOverlay in onCreate and releases it in onDestroy.
 */
package com.app.mobile1;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.api.bean.ScoreLeagueTabBean;

import java.util.ArrayList;
import java.util.List;

public class LeagueTabsFragment extends MatchTabBaseFragment {

    public int leagueId = -1;
    public String leagueIds = null;

    public static LeagueTabsFragment newInstance(ScoreLeagueTabBean leagueTabBean) {
        // A bean with a non-empty tournament id gives 0, and anything else gives -1; the id itself
        // travels as the league_ids string, which is "" when the bean is null.
        final int leagueId = (leagueTabBean != null && !TextUtils.isEmpty(leagueTabBean.getTournamentId())) ? 0 : -1;
        LeagueTabsFragment fragment = new LeagueTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("league_id", leagueId);
        bundle.putString("league_ids", leagueTabBean != null ? leagueTabBean.getTournamentId() : "");
        fragment.setArguments(bundle);
        // Set on the field as well as in the bundle; initArguments later reads the same value back
        // from league_id.
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            leagueId = bundle.getInt("league_id", leagueId);
            // The default here is null, not the current field, so a missing key clears leagueIds.
            leagueIds = bundle.getString("league_ids", null);
        }
    }

    @Override
    public int getFilterTabIndex() {
        return 4;
    }

    @Override
    public List<BaseFragment6> createFragments() {
        // Must test the same flags in the same order as createTabTitles, so the page list and
        // title list keep equal length and matching indexes. A change to one needs the same change
        // in the other.
        List<BaseFragment6> fragments = new ArrayList<>();
        if (FeatureConfig.isCompleteTabEnabled())
            fragments.add(ScheduleListFragment.newInstance(0, leagueId, leagueIds)); // 完整
        if (FeatureConfig.isLiveTabEnabled())
            fragments.add(MatchScheduleFragment7.newInstance(1, leagueId, leagueIds)); // 进行中
        if (FeatureConfig.isScheduleTabEnabled())
            fragments.add(MatchScheduleListFragment.newInstance(2, leagueId, leagueIds)); // 赛程
        if (FeatureConfig.isResultTabEnabled())
            fragments.add(MatchScheduleListFragment.newInstance(3, leagueId, leagueIds)); // 赛果
        if (FeatureConfig.isFollowTabEnabled() && !hasLeagueFilter())
            fragments.add(MatchListFragment.newInstance(4)); // 关注
        return fragments;
    }

    @Override
    public int getMatchType() {
        return 5;
    }

    @Override
    public String getCurrentTitle() {
        return MatchEnum.TENNIS_BALL.desc + "-" + super.getCurrentTitle();
    }

    @Override
    public List<String> createTabTitles() {
        ArrayList<String> titles = new ArrayList<>();
        if (FeatureConfig.isCompleteTabEnabled())
            titles.add("\u5b8c\u6574");
        if (FeatureConfig.isLiveTabEnabled())
            titles.add("\u8fdb\u884c\u4e2d");
        if (FeatureConfig.isScheduleTabEnabled())
            titles.add("\u8d5b\u7a0b");
        if (FeatureConfig.isResultTabEnabled())
            titles.add("\u8d5b\u679c");
        if (FeatureConfig.isFollowTabEnabled() && !hasLeagueFilter())
            titles.add("\u5173\u6ce8");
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

    public boolean hasLeagueFilter() {
        // Example: tournament id "123" gives leagueId 0 and leagueIds "123", so the filter is on
        // and the follow tab is left out. A null bean gives -1 and "", so the filter is off.
        return leagueId != -1 || !TextUtils.isEmpty(leagueIds);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScoreOverlay notifier = new ScoreOverlay(getActivity());
        // The notifier is set on the singleton manager before start is called on it; onDestroy
        // pairs this start with release.
        TennisScoreManager.getInstance().setNotifier(notifier);

        TennisScoreManager.getInstance().start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止比分管理器
        TennisScoreManager.getInstance().release();
    }
}
