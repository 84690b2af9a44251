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

/**
 * 赛事信息标签页
 */

public class MatchTabsFragment extends BaseFragment2 {

    /**
     * Tag组件
     */
    public SlidingTabLayout tabLayout;
    /**
     * 视图可滑动组件
     */
    public ViewPager viewPager;

    /**
     * 赛事基本信息
     */
    public MatchTeamInfo teamInfo;

    /**
     * 静态实例化对象
     *
     * @param model 赛事条目，为空时返回 null
     * @return {@link MatchTabsFragment }
     */
    public static MatchTabsFragment createInstance(MatchItemBean model){
        // A null model gives a null fragment, so callers must check the result.
        if(null == model){
            return null;
        }
        final MatchTeamInfo teamInfo = new MatchTeamInfo();
        teamInfo.setMatchId(String.valueOf(model.getMatchId()));
        teamInfo.setLeagueId(model.getLeagueId());
        // Appending "" turns a null leagueName or seasonId into the text "null" rather than null.
        teamInfo.setLeagueName(model.leagueName+"");
        teamInfo.setAsiaRate(model.getAsiaRate());
        teamInfo.setHostTeamId(model.getHostTeamId());
        teamInfo.setHostTeamName(model.getHostTeamName());
        teamInfo.setHostTeamLogo(model.getHostTeamLogo());
        teamInfo.setGuestTeamId(model.getGuestTeamId());
        teamInfo.setGuestTeamName(model.getGuestTeamName());
        teamInfo.setGuestTeamLogo(model.getGuestTeamLogo());
        teamInfo.setSeasonId(model.seasonId+"");
        MatchTabsFragment fragment = new MatchTabsFragment();
        final Bundle args = new Bundle();
        // The key "data" must match the one read in initArguments.
        args.putSerializable("data",teamInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建子 Fragment 列表
     *
     * @return {@link List }<{@link Fragment }>
     */
    public final List<Fragment> buildFragments(){
        // The result is null only when teamInfo is null, which initViews reports with a toast.
        // There are three pages in the same order as buildTitles.
        List<Fragment> fragments = null;
        if(teamInfo != null) {
            fragments = new ArrayList<>(2);
            fragments.add(MatchInfoFragment.newInstance(teamInfo));
            fragments.add(MatchStatsFragment.newInstance(teamInfo));
            fragments.add(MatchOddsFragment.newInstance(teamInfo));
        }
        return fragments;
    }
    /**
     * The titles must stay in step with buildFragments: three entries, in the same order.
     */
    public final List<String> buildTitles(){
        final List<String> labels = new ArrayList<>(2);
        labels.add( ResourceUtils.getString(StringRes5.tab_title_first));
        labels.add(ResourceUtils.getString(StringRes5.tab_title_second));
        labels.add("对比面");
        return labels;
    }

    /**
     * 初始化传递参数
     */
    @Override
    public void initArguments() {
        super.initArguments();

        // This expects the bundle from createInstance. A missing value is replaced by an empty
        // MatchTeamInfo, so teamInfo is non-null afterwards.
        teamInfo = (MatchTeamInfo) this.getArguments().get("data");
        if(null == teamInfo){
            teamInfo = new MatchTeamInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_match_tabs;
    }

    /**
     * 是否懒加载
     */
    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onViewCreated(View rootView) {

    }

    @Override
    public void loadData() {

    }

    /**
     * 初始化视图样式
     */
    @Override
    public void initViews() {
        tabLayout = (SlidingTabLayout) findView(ViewIds4.tab_layout);
        viewPager = (ViewPager) findView(ViewIds4.view_pager);

        final List<Fragment> fragments = buildFragments();
        final List<String> titles = buildTitles();
        if(fragments == null){
            ToastUtils.showToast( ResourceUtils.getString(StringRes5.no_data_tip));
            return;
        }

        final TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so all three child fragments are kept alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // 绑定选项与视图
        tabLayout.t(viewPager, titles);
        // 定位页面
        viewPager.setCurrentItem(0);
        // 添加点击触觉
        tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                // Vibration happens only when the current tab is tapped again. A plain selection
                // does nothing here.
                TouchShockHelper.INSTANCE.vibrateIfAllowed();
            }
        });
        // 添加点击触觉
        TouchShockHelper.INSTANCE.attachShockListener(tabLayout);
    }

    /**
     * 绑定事件
     */
    @Override
    public void bindListeners() {

    }

}
