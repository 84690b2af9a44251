/*
 * Builds the tab set for match type 1 from feature flags and runs the football push overlay for
 * the fragment's lifetime. createFragments and createTabTitles check the same flags in the same
 * order, so title i labels fragment i, and a change to one must be mirrored in the other.
 */
package com.app.mobile1;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MatchTabsFragment3 extends MatchTabBaseFragment {
    public static MatchTabsFragment3 newInstance() {
        return new MatchTabsFragment3();
    }

    @Override
    public List<BaseFragment6> createFragments() {
        // Only the hot tab (argument 5) is unconditional. Example: with only showFocusTab on, the
        // fragments are 5 then 4 and the titles are 热门 then 关注.
        List<BaseFragment6> list = new ArrayList<>();
        if (FeatureFlags.showAllTab()) {
            list.add(MatchListFragment7.newInstance(0, false));
        }
        list.add(MatchListFragment7.newInstance(5, false));
        if (FeatureFlags.showOngoingTab()) {
            list.add(MatchScheduleListFragment2.newInstance(1, false));
        }
        if (FeatureFlags.showScheduleTab()) {
            list.add(ScheduleResultFragment.newInstance(2, false));
        }
        if (FeatureFlags.showResultTab()) {
            list.add(ScheduleResultFragment.newInstance(3, false));
        }
        if (FeatureFlags.showFocusTab()) {//关注
            list.add(MatchScheduleFragment3.newInstance(4, false));
        }
        return list;
    }

    @Override
    public int getMatchType() {
        return 1;
    }

    @Override
    public List<String> createTabTitles() {
        ArrayList<String> tabTitles = new ArrayList<>();
        if (FeatureFlags.showAllTab()) {
            tabTitles.add("完整");
        }
        tabTitles.add("热门");
        if (FeatureFlags.showOngoingTab()) {
            tabTitles.add("进行中");
        }
        if (FeatureFlags.showScheduleTab()) {
            tabTitles.add("赛程");
        }
        if (FeatureFlags.showResultTab()) {
            tabTitles.add("赛果");
        }
        if (FeatureFlags.showFocusTab()) {
            tabTitles.add("关注");
        }
        return tabTitles;
    }

    @Override
    public boolean hasModelSwitch() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overlay is stored in SharedHolder and set as the listener before init, so push
        // events have a receiver from the start.
        FootballScoreOverlay footballScoreOverlay = new FootballScoreOverlay(getActivity());
        SharedHolder.setValue(footballScoreOverlay);
        FootballPushManager.getInstance().setListener(footballScoreOverlay);
        FootballPushManager.getInstance().init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what init in onCreate started.
        FootballPushManager.getInstance().release();
    }
}
