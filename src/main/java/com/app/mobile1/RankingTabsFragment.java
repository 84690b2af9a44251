/*
 * Shows a three-tab ranking screen for one league and sport. Team and player rankings always
 * appear, plus a map ranking for CS or a hero ranking for any other sport. The ids arrive in the
 * arguments Bundle built by newInstance and are read in initArguments. setupTabs uses those ids
 * and the views found in initView, so both must have run before initData.
 */
package com.app.mobile1;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.widget.ScoreInfoTabLayout;
import com.fennevo.mobile.common.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankingTabsFragment extends BaseFragment6 {

    public long leagueId;
    public int sportId;
    public NoScrollViewPager viewPager;
    public ScoreInfoTabLayout tabLayout;

    public static RankingTabsFragment newInstance(long leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        RankingTabsFragment fragment = new RankingTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle bundle = getArguments();
        // Without arguments, both ids keep their default of 0.
        if (bundle == null) {
            return;
        }
        leagueId = bundle.getLong("leagueId");
        sportId = bundle.getInt("sportId");
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.rz;
    }

    @Override
    public void initView() {
        viewPager = (NoScrollViewPager) findViewById(IdRes2.jnr);
        tabLayout = (ScoreInfoTabLayout) findViewById(IdRes2.j2n);
    }

    public void onReady() {
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initData() {
        setupTabs();
    }

    public final void setupTabs() {
        List<Fragment> fragmentList = new ArrayList<>();
        String[] strList = null;
        // Only sportId decides the third tab. Titles and fragments are added in the same order, so
        // title i labels fragment i.
        if (sportId == MatchEnum.CS.code) {
            strList = new String[]{"战队榜", "选手榜", "地图榜"};
            fragmentList.add(LeagueTeamRankingFragment.newInstance(leagueId, sportId));
            fragmentList.add(PlayerRankingFragment.newInstance(leagueId, sportId));
            // The map ranking takes only the league id.
            fragmentList.add(MapRankingFragment.newInstance(leagueId));
        } else {
            strList = new String[]{"战队榜", "选手榜", "英雄榜"};
            fragmentList.add(LeagueTeamRankingFragment.newInstance(leagueId, sportId));
            fragmentList.add(PlayerRankingFragment.newInstance(leagueId, sportId));
            fragmentList.add(HeroRankingFragment.newInstance(leagueId, sportId));
        }
        TabFragmentPagerAdapter pageAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragmentList, Arrays.asList(strList));
        viewPager.setAdapter(pageAdapter);
        // Because the limit equals the tab count, every tab's fragment is kept alive instead of
        // being recreated on each switch.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setGradientIndicatorDrawable(ColorUtils3.getDrawable(getContext(), DrawableRes4.dc));
        tabLayout.setUnSelectIndicatorDrawable(ColorUtils3.getDrawable(getContext(), DrawableRes4.bz));
        tabLayout.setSnapOnTabClick(true);
        // Of the two callbacks, only onHide acts, calling vibrateIfAllowed.
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int position) {
            }

            @Override
            public void onHide(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }
        });
        // Swiping is turned off, so pages change only through the tab layout.
        viewPager.setScroll(false);
    }
}
