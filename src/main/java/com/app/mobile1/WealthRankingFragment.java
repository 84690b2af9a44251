package com.app.mobile1;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The wealth ranking: one AnchorRankFragment page per list type, weekly (2), daily (3) and total
 * (0), each at the index of its title.
 */
public class WealthRankingFragment extends BaseFragment6 {
    public ViewPager viewPager;

    public static WealthRankingFragment newInstance() {
        WealthRankingFragment fragment = new WealthRankingFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initView() {
        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(IdRes3.tab_layout);
        viewPager = (ViewPager) findViewById(IdRes3.view_pager);

        List<String> tabTitleList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        tabTitleList.add("周榜");
        tabTitleList.add("日榜");
        tabTitleList.add("总榜");
        fragments.add(AnchorRankFragment.newInstance(2));
        fragments.add(AnchorRankFragment.newInstance(3));
        fragments.add(AnchorRankFragment.newInstance(0));

        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        tabLayout.setViewPager(viewPager, tabTitleList);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_ranking;
    }
}
