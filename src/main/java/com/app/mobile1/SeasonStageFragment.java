package com.app.mobile1;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.baselib.api.data.SeasonStageGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Basketball standings of one season, one tab per stage group: the groups come from the season's
 * stages, and each page is the MatchIntegralFragment2 table of that group in this season.
 */
public class SeasonStageFragment extends BaseFragment6 {
    public String seasonId = "";
    public MatchIntegralViewModel viewModel;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public static SeasonStageFragment newInstance(String seasonId) {
        SeasonStageFragment fragment = new SeasonStageFragment();
        Bundle args = new Bundle();
        args.putString("seasonId", seasonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        if (getArguments() != null) {
            seasonId = getArguments().getString("seasonId", "");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.k7;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchIntegralViewModel.class);
    }

    @Override
    public void initView() {
        tabLayout = (SlidingTabLayout) findViewById(IdRes3.j2n);
        viewPager = (ViewPager) findViewById(IdRes3.j0z);
    }

    @Override
    public void initObservers() {
        viewModel.seasonStages.observe(this, new ResultObserver2<List<SeasonStageGroup>>() {
            @Override
            public void onSuccess(List<SeasonStageGroup> groups) {
                showStages(groups);
            }
        });
    }

    @Override
    public void initData() {
        viewModel.loadSeasonStages(seasonId);
    }

    public final void showStages(List<SeasonStageGroup> groups) {
        if (groups == null || groups.isEmpty()) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            titles[i] = groups.get(i).getGroupName();
            fragments.add(MatchIntegralFragment2.newInstance(groups.get(i).getGroupId(), seasonId));
        }
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        tabLayout.setViewPager(viewPager, titles);
    }
}
