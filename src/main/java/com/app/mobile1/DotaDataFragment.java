/*
 * Shows a match in a two-tab pager. newInstance puts the MatchInfo into the arguments bundle, and
 * initArguments reads it back into matchInfo. initView finds the tab strip and the pager, then
 * calls setupTabs, which builds both child pages from matchInfo, so matchInfo must already be set
 * by the time initView runs.
 */
package com.app.mobile1;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.common.data.bean.MatchInfo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/E_MATCH/DOTA_DATA_FRAGMENT")
public class DotaDataFragment extends BaseFragment6 {


    public static DotaDataFragment newInstance(MatchInfo info) {
        DotaDataFragment f = new DotaDataFragment();
        Bundle b = new Bundle();
        b.putParcelable("MATCH_INFO", info);
        f.setArguments(b);
        return f;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        // With no arguments bundle at all, matchInfo stays null and the child pages are created
        // with null.
        if (args == null) return;
        matchInfo = args.getParcelable("MATCH_INFO");
        // A bundle without the parcelable gets an empty MatchInfo, so this path never hands null
        // to the child pages.
        if (matchInfo == null) matchInfo = new MatchInfo();
    }
    public MatchInfo matchInfo;
    @Override
    public int getLayoutId() {
        return LayoutRes2.k7;
    }

    @Override
    public void setupListeners() {

    }

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;


    public final void setupTabs() {

        // 自定义 Tab 标题

        String[] tabTitles = new String[]{"历史交手", "近期数据"};

        // 添加 Fragment
        List<Fragment> fragments = new ArrayList<>();
        // The order of fragments must match tabTitles, so the first title labels
        // MatchDetailFragment6 and the second labels MatchDetailFragment3.
        fragments.add(MatchDetailFragment6.newInstance(matchInfo));
        fragments.add(MatchDetailFragment3.newInstance(matchInfo));

        // 设置 Adapter
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));

        // ✅ 关键点：把 Tab 文字和 ViewPager 绑定
        tabLayout.setViewPager(viewPager, tabTitles);

        tabLayout.setSnapOnTabClick(true);

        // 预加载所有页面
        viewPager.setOffscreenPageLimit(fragments.size());
        ViewTracker.INSTANCE.attachShockListeners(tabLayout);

    }

    @Override
    public void initData() {

    }



    @Override
    public void onResumeLoad() {

    }

    public void onPageHide() {

    }

    @Override
    public void initView() {
        // Both views must be assigned before setupTabs, which dereferences them without null
        // checks.
        tabLayout = (SlidingTabLayout) findViewById(IdRes3.j2n);
        viewPager = (ViewPager) findViewById(IdRes3.j0z);
        setupTabs();
    }
}
