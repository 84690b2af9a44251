/*
 * Shows two tabs for one match, analysis and data, in a ViewPager driven by a SlidingTabLayout.
 * newInstance copies the match fields from a MatchItemBean into a serializable MatchTeamInfo
 * stored under "data". initArguments reads it back, and initView hands that same object to both
 * child fragments. The fragment reports lazy loading, and its refresh and listener hooks do
 * nothing.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.kqd.data.MatchItemBean;

import java.util.ArrayList;
import java.util.List;

public class MatchTabFragment3 extends BaseFragment6 {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public MatchTeamInfo matchInfo;

    /**
     * A null bean yields a null fragment rather than one without arguments, so callers must check
     * the result.
     */
    public static MatchTabFragment3 newInstance(MatchItemBean matchBean) {
        if(matchBean == null) {
            return null;
        }

        MatchTabFragment3 fragment = new MatchTabFragment3();

        MatchTeamInfo matchTeamInfo = new MatchTeamInfo();
        // The numeric match id is stored as its decimal string.
        matchTeamInfo.setMatchId(String.valueOf(matchBean.getMatchId()));
        matchTeamInfo.setLeagueId(matchBean.getLeagueId());
        matchTeamInfo.setAsiaRate(matchBean.getAsiaRate());
        matchTeamInfo.setHostTeamId(matchBean.getHostTeamId());
        matchTeamInfo.setHostTeamName(matchBean.getHostTeamName());
        matchTeamInfo.setHostTeamLogo(matchBean.getHostTeamLogo());
        matchTeamInfo.setGuestTeamId(matchBean.getGuestTeamId());
        matchTeamInfo.setGuestTeamName(matchBean.getGuestTeamName());
        matchTeamInfo.setGuestTeamLogo(matchBean.getGuestTeamLogo());

        Bundle args = new Bundle();
        args.putSerializable("data", matchTeamInfo);
        fragment.setArguments(args);

        return fragment;
    }
    @Override
    public void setupListeners() { }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle bundle = getArguments();
        matchInfo = (MatchTeamInfo) bundle.get("data");
        // Falls back to an empty MatchTeamInfo so the child fragments never receive null.
        if (matchInfo == null) {
            matchInfo = new MatchTeamInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return MatchLayouts.fragment_match_tab;
    }

    @Override
    public void onRefresh() {}

    @Override
    public void onViewCreated(View view) {}

    @Override
    public void initView() {
        tabLayout = findViewById(MatchIds.tab_layout);
        viewPager = findViewById(MatchIds.view_pager);

        // Titles and fragments are built in the same order, so title i labels page i; adding a tab
        // means adding to both lists.
        List<Fragment> fragments = createFragments();
        List<String> tabTitles = createTitles();
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count (2), so both child fragments stay alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onHide(int position) {
            }

            @Override
            public void onShow(int position) {
                // Selecting a tab triggers ViewTracker's vibrateIfAllowed; reselecting the current
                // tab does nothing.
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }
        });
        viewPager.setCurrentItem(0);
    }

    public final List<String> createTitles() {
        List<String> tabTitles = new ArrayList<>(2);
        tabTitles.add(ResourceUtils.getString(MatchStrings.match_analysis_title));
        tabTitles.add(ResourceUtils.getString(MatchStrings.match_data_title));
        return tabTitles;
    }

    public final List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(MatchAnalysisFragment.newInstance(matchInfo));
        fragments.add(MatchDataFragment.newInstance(matchInfo));
        return fragments;
    }
}
