/*
 * Shows two match lists for one league and sport in a pager with scrolling turned off, so the
 * pages change through two tab views. newInstance puts the ids in the argument bundle and
 * initArguments reads them back. initView finds the tabs and pager, and initData builds the pager
 * and marks the first tab active. setupViewPager reads the id and view fields, so initArguments
 * and initView must run before it.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.common.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class LeagueMatchFragment extends BaseFragment6 {

    public int leagueId;
    public int sportId;
    public TextView firstTab;
    public TextView secondTab;
    public NoScrollViewPager viewPager;


    /**
     * Swaps the two background drawables, selected flags and text colors so that only one tab
     * looks active; selectSecondTab mirrors this for page 1.
     */
    private void selectFirstTab(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        viewPager.setCurrentItem(0);
        firstTab.setBackground(ColorUtil.getDrawable(context, DrawableRes4.b8));
        secondTab.setBackground(ColorUtil.getDrawable(context, DrawableRes4.bz));
        firstTab.setSelected(true);
        secondTab.setSelected(false);
        firstTab.setTextColor(getResources().getColor(ColorRes3.white));
        secondTab.setTextColor(getResources().getColor(ColorRes3.j8));
    }

    private void selectSecondTab(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        firstTab.setBackground(ColorUtil.getDrawable(context, DrawableRes4.bz));
        secondTab.setBackground(ColorUtil.getDrawable(context, DrawableRes4.b8));
        viewPager.setCurrentItem(1);
        firstTab.setSelected(false);
        secondTab.setSelected(true);
        firstTab.setTextColor(getResources().getColor(ColorRes3.j8));
        secondTab.setTextColor(getResources().getColor(ColorRes3.white));
    }

    public static LeagueMatchFragment newInstance(int leagueId, int sportId) {
        Bundle args = new Bundle();
        // These keys must match the ones initArguments reads, or both ids come back as 0.
        args.putInt("leagueId", leagueId);
        args.putInt("sportId", sportId);
        LeagueMatchFragment fragment = new LeagueMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.r6;
    }

    @Override
    public void setupListeners() {

    }

    public final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // The two list fragments differ only in the boolean flag: page 0 gets true and page 1 gets
        // false, matching the first and second tabs.
        fragments.add(LeagueMatchListFragment.newInstance(leagueId, sportId, true));
        fragments.add(LeagueMatchListFragment.newInstance(leagueId, sportId, false));
        viewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // The limit equals the page count (2), so both list fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setScroll(false);
        firstTab.setOnClickListener(v -> selectFirstTab(v));
        secondTab.setOnClickListener(v -> selectSecondTab(v));
    }

    @Override
    public void initData() {
        setupViewPager();
        // initView set only the backgrounds, so the selected flags and text colors here complete
        // the first tab's active look for the pager's starting page 0.
        firstTab.setSelected(true);
        secondTab.setSelected(false);
        firstTab.setTextColor(getResources().getColor(ColorRes3.white));
        secondTab.setTextColor(getResources().getColor(ColorRes3.j8));
    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void initView() {
        firstTab = (TextView) findViewById(ViewIds.jym);
        secondTab = (TextView) findViewById(ViewIds.jyp);
        viewPager = (NoScrollViewPager) findViewById(ViewIds.jnr);
        firstTab.setBackground(ColorUtil.getDrawable(context, DrawableRes4.b8));
        secondTab.setBackground(ColorUtil.getDrawable(context, DrawableRes4.bz));
    }

    @Override
    public void initAfterView() {

    }

}
