/*
 * Shows score rankings as tabs, one page per e-sport that SportPermissions enables, in a pager
 * that can't be swiped. initViews looks up the pager and tab strip and then builds the pages. The
 * pages are built through the shared tabTitles list and a fresh fragment list, whose sizes must
 * match before they reach the adapter and tab strip. The back icon closes the screen.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.widget.viewpager.NoScrollViewPager;
import com.fennevo.mobile.kqd3.base.BaseESportsActivity;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.IdRes2;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ScoreRankingFragment;
import com.app.mobile1.SportPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter, so other code can open this screen by this path string rather than by
 * class.
 */
@Route(path = "/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY")
public class BbsPostTopicActivity extends BaseESportsActivity {
    public NoScrollViewPager viewPager;
    public SlidingTabLayout tabLayout;
    /**
     * Kept across calls and cleared at the start of setupSportTabs. After a build, it holds one
     * title per page, in page order.
     */
    public final List<String> tabTitles = new ArrayList<>();

    /**
     * The View parameter only matches the click listener shape and isn't read.
     */
    private void closeOnBack(View view) {
        finish();
    }

    @Override
    public void applyStatusBar() {
        ImmersionBar.with(BbsPostTopicActivity.this)
                .statusBarDarkFont(false)
                .statusBarColor(ColorRes3.transparent)
                .navigationBarColor(getStatusBarColor())
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void bindListeners() {
        findViewById(IdRes2.iv_back).setOnClickListener(BbsPostTopicActivity.this::closeOnBack);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_team_score_ranking;
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void onPostInit() {
    }

    @Override
    public void initViews() {
        // setupSportTabs reads both fields, so they must be assigned before it runs.
        viewPager = findViewTyped(IdRes2.view_pager);
        tabLayout = findViewTyped(IdRes2.tab_layout);
        setupSportTabs();
    }

    @Override
    public void afterInit() {
    }

    /**
     * Builds one tab per enabled e-sport in the fixed order DOTA, CS, LOL, KOG. A title and its
     * fragment are always appended together, so index i of tabTitles labels fragments[i]; the
     * titles start anew on each call, as BaseESportsActivity.initPage runs initViews twice.
     */
    public final void setupSportTabs() {
        tabTitles.clear();
        List<Fragment> fragments = new ArrayList<>();
        if (SportPermissions.isDotaEnabled()) {
            tabTitles.add(MatchEnum.DOTA.desc);
            fragments.add(ScoreRankingFragment.newInstance(MatchEnum.DOTA.code));
        }
        if (SportPermissions.isCsEnabled()) {
            tabTitles.add(MatchEnum.CS.desc);
            fragments.add(ScoreRankingFragment.newInstance(MatchEnum.CS.code));
        }
        if (SportPermissions.isLolEnabled()) {
            tabTitles.add(MatchEnum.LOL.desc);
            fragments.add(ScoreRankingFragment.newInstance(MatchEnum.LOL.code));
        }
        if (SportPermissions.isKogEnabled()) {
            tabTitles.add(MatchEnum.KOG.desc);
            fragments.add(ScoreRankingFragment.newInstance(MatchEnum.KOG.code));
        }
        // When no sport is enabled, the method returns here and no adapter is set, so the pager
        // and tab strip stay empty.
        if (tabTitles.isEmpty() || fragments.isEmpty() || tabTitles.size() != fragments.size()) {
            return;
        }
        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // The offscreen limit equals the page count, so every page stays alive. With 4 sports
        // enabled the limit is 4, and switching tabs never destroys a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The titles list is handed over with the pager, so its order must match the adapter's
        // fragments; the paired adds above keep index i aligned.
        tabLayout.setViewPager(viewPager, tabTitles);
    }
}
