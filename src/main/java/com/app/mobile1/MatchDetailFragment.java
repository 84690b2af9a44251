/*
 * Shows one match as a tab bar over a two-page ViewPager: a match page built from the match id and
 * a record page. createFallbackView inflates the binding, initArguments reads the id from the
 * arguments, and initView then builds the pages. The tab bar and the pager are kept in step in
 * both directions. When a page is selected, the tab bar marks that tab. Clicking a tab moves the
 * pager.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailFragment extends BaseFragment6 {

    public MatchDetailBinding binding;
    public String matchId;

    /**
     * 通过赛事ID创建新实例
     *
     * @param matchId 赛事ID
     * @return 新的MatchDetailFragment实例
     */
    public static MatchDetailFragment newInstance(String matchId) {
        // The id is stored under "match_id", the same key initArguments reads back.
        MatchDetailFragment fragment = new MatchDetailFragment();
        Bundle args = new Bundle();
        args.putString("match_id", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initArguments() {
        super.initArguments();
        // Without arguments, matchId stays null and is passed as null to
        // MatchFragment.newInstance.
        if (getArguments() != null) {
            matchId = getArguments().getString("match_id");
        }
    }

    @Override
    public void initView() {
        binding.tabBar.setBackground(ColorUtil.getDrawable(binding.tabBar.getContext(), DrawableIds.tab_bar_bg));
        binding.tabBar.setItems(AppConstants.MATCH_TAB_TITLE, "记录");
        // 初始化ViewPager数据
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MatchFragment.newInstance(matchId));
        fragments.add(MatchRecordFragment.newInstance());
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive instead of recreating it on
        // swipe.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(0);
        binding.tabBar.setSelectItemNoAction(0);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the matching tab when a page is selected by swiping or by a tab click.
                binding.tabBar.setSelectItemNoAction(position);
                //在这里进行读取即将展示的页面的数据。
                try {
                    // 读取即将展示的fragment里的方法
                    Fragment fragment = fragments.get(position);
                    // Only AnchorFollowFragment pages are refreshed. Type 0 is used for the first
                    // page and 1 for any other, followed by initData(true).
                    if (fragment != null && fragment instanceof AnchorFollowFragment) {
                        if(position==0){
                            ((AnchorFollowFragment) fragment).setType(0);
                        }else {
                            ((AnchorFollowFragment) fragment).setType(1);
                        }

                        ((AnchorFollowFragment) fragment).loadData(true);
                    }
                } catch (Exception e) {
                    // Any exception thrown while refreshing the page is printed and swallowed, so
                    // changing pages continues.
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A tab click only moves the pager; the tab highlight follows through onPageSelected.
        binding.tabBar.setOnItemClickListener(this::selectTab);

        // 埋点
        ExposureHelper.track(binding.tabBar);
    }

    @Override
    public void setupListeners() {

    }

    private void selectTab(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public View createFallbackView() {
        binding = MatchDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * ViewPager适配器
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * The same list that initView's page listener indexes, so adapter positions and listener
         * positions refer to the same fragments.
         */
        public final List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
