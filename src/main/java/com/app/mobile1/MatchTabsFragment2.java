/*
 * Supplies the tab pages and tab titles for a match screen of match type 2, using FeatureCheck to
 * decide each optional tab. It also starts a shared basketball data feed for the fragment's
 * lifetime. createFragments and createTabTitles must apply the same checks in the same order,
 * because each page is paired with its title only by position.
 */
package com.app.mobile1;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MatchTabsFragment2 extends MatchTabBaseFragment {
    public static  MatchTabsFragment2 newInstance() {
        return new MatchTabsFragment2();
    }

    @Override
    public boolean hasModelSwitch() {
        return false;
    }

    @Override
    public List<BaseFragment6> createFragments() {
        // The hot tab is the only one always added; with every flag off, the list holds a single
        // page and the titles a single 热门.
        List<BaseFragment6> fragments = new ArrayList<>();
        // 完整
        if (FeatureCheck.isFullTabEnabled()) {
            fragments.add(LeagueScoreFragment.newInstance(0, -1, null));
        }
        // 热门
        fragments.add(LeagueScoreFragment.newInstance(5, -1, null));
        // 进行中
        if (FeatureCheck.isLiveTabEnabled()) {
            fragments.add(MatchScheduleTodayFragment.newInstance(1));
        }

        // 赛程
        if (FeatureCheck.isScheduleTabEnabled()) {
            fragments.add(MatchScheduleFragment.newInstance(2));
        }
        // 赛果
        if (FeatureCheck.isResultTabEnabled()) {
            fragments.add(MatchScheduleFragment.newInstance(3));
        }
        // 关注
        if (FeatureCheck.isFollowTabEnabled()) {
            fragments.add(MatchScheduleFragment2.newInstance(4));
        }
        return fragments;
    }

    @Override
    public int getMatchType() {
        return 2;
    }

    @Override
    public List<String> createTabTitles() {
        ArrayList<String> tabTitles = new ArrayList<>();
        if (FeatureCheck.isFullTabEnabled()) {
            tabTitles.add("完整");
        }
        tabTitles.add("热门");
        if (FeatureCheck.isLiveTabEnabled()) {
            tabTitles.add("进行中");
        }
        if (FeatureCheck.isScheduleTabEnabled()) {
            tabTitles.add("赛程");
        }
        if (FeatureCheck.isResultTabEnabled()) {
            tabTitles.add("赛果");
        }

        if (FeatureCheck.isFollowTabEnabled()) {
            tabTitles.add("关注");
        }

        return tabTitles;


    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScoreOverlay okBaseActivityT = new ScoreOverlay(getActivity());
        // A new ScoreOverlay on the host activity becomes the singleton's push callback before the
        // feed starts; onDestroy releases the singleton to pair with this start.
        BasketballDataManager.getInstance().setPushCallback(okBaseActivityT);
        BasketballDataManager.getInstance().start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BasketballDataManager.getInstance().release();
    }
}
