/*
 * Hosts a tabbed ViewPager of match pages, set up one of two ways depending on which argument key
 * the factory stored. newInstance stores IndexParams under "params" and keeps matchItem in a
 * field. initView then builds three or four IndexListFragment odds tabs, which the indexResult
 * observer fills from the map keys "001", "002", "003" and, for match type 1, "009".
 * createInstance stores a MatchTeamInfo under "data", and initAfterView builds the info, data and
 * odds pages for it. isHalfTime is shared state: onHalfSelected sets it, then loadData and
 * buildParams read it, and it is passed to every setMatches call.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.api.entity.RefreshIndexListEvent;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.data.IndexParams;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分页参数显示
 * 赛事信息标签页
 */
public class MatchTabsFragment extends BaseFragment6 {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public IndexListFragment mainFragment;
    public IndexListFragment secondFragment;
    public IndexListFragment thirdFragment;
    public IndexListFragment extraFragment;

    //接收到的参数
    public IndexParams params;
    public MatchItemBean matchItem;
    public MatchIndexViewModel viewModel;
    public boolean isHalfTime = false;

    /**
     * 赛事基本信息
     */
    public MatchTeamInfo teamInfo;

    /**
     * matchItem lives only in a field, not in the arguments, so a fragment rebuilt from its
     * arguments has it null. The code then treats the match as not live and uses empty team names.
     */
    public static MatchTabsFragment newInstance(IndexParams param, MatchItemBean item) {
        MatchTabsFragment fragment = new MatchTabsFragment();
        fragment.matchItem = item;
        Bundle args = new Bundle();
        args.putSerializable("params", param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 静态实例化对象
     *
     * @param model 赛事条目，为空时返回 null
     * @return {@link MatchTabsFragment }
     */
    public static MatchTabsFragment createInstance(MatchItemBean model){
        if(null == model){
            return null;
        }
        final MatchTeamInfo teamInfo = new MatchTeamInfo();
        teamInfo.setMatchId(String.valueOf(model.getMatchId()));
        teamInfo.setLeagueId(model.getLeagueId());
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
        // Null only when teamInfo is null, and initArguments replaces a missing one with an empty
        // MatchTeamInfo. initAfterView shows a no-data toast in that case.
        List<Fragment> fragments = null;
        if(teamInfo != null) {
            fragments = new ArrayList<>(2);
            fragments.add(MatchInfoFragment.newInstance(teamInfo));
            fragments.add(MatchDataFragment.newInstance(teamInfo));
            fragments.add(MatchOddsFragment.newInstance(teamInfo));
        }
        return fragments;
    }
    /**
     * Title order must match buildFragments (info, data, odds), because the tab layout pairs
     * titles and pages by index.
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

        // On the newInstance path there is no "data" key, so teamInfo becomes an empty object;
        // initAfterView still returns early for that case.
        teamInfo = (MatchTeamInfo) this.getArguments().get("data");
        if(null == teamInfo){
            teamInfo = new MatchTeamInfo();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onRefresh() {
        loadData(false);
    }

    /*
     * 监听事件
     */
    @Override
    public void initObservers() {

        /**
         * 监听30秒定时刷新通知
         */
        LiveEventBus.get("KEY_REFRESH_RATE_30S", Placeholder.class).observe(this, new Observer<Placeholder>() {
            @Override
            public void onChanged(Placeholder refreshTimerEvent) {
                // A periodic refresh reloads quietly, with no placeholder.
                loadData(false);
            }
        });
        LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class)
                .observe(this, new Observer<RefreshIndexListEvent>() {
                    @Override
                    public void onChanged(RefreshIndexListEvent event) {
                        // Nothing runs if the pager hasn't been built yet. Otherwise the reload is
                        // posted to run on the main thread 300 ms later, with the loading
                        // placeholder shown.
                        if (getViewPager(MatchTabsFragment.this) != null) {
                            getViewPager(MatchTabsFragment.this).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadData(true);
                                }
                            }, 300);
                        }
                    }
                });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo user){
                loadData(true);
            }
        });

        // 赔率列表数据
        viewModel.indexResult.observe(this, new Observer<Resource<Map<String, List<MatchIndex>>>>() {
            @Override
            public void onChanged(Resource<Map<String, List<MatchIndex>>> result) {
                // Hiding the loading state, the placeholder and the refresh header comes before
                // the success check, so both success and error end every loading indicator.
                refreshData(MatchTabsFragment.this);
                hidePlaceholder();
                getRefreshLayout(MatchTabsFragment.this).closeHeaderOrFooter();
                if (result.isSuccessed()) {
                    Map<String, List<MatchIndex>> data = result.getData();
                    // A missing key is passed through StringUtils2.safeList before it reaches a
                    // child list. The half flag is read when the result arrives, not when it was
                    // requested.
                    getMainFragment(MatchTabsFragment.this).setMatches(StringUtils2.safeList(data.get("001")), isHalfTimeOf(MatchTabsFragment.this));
                    getSecondFragment(MatchTabsFragment.this).setMatches(StringUtils2.safeList(data.get("002")), isHalfTimeOf(MatchTabsFragment.this));
                    getThirdFragment(MatchTabsFragment.this).setMatches(StringUtils2.safeList(data.get("003")), isHalfTimeOf(MatchTabsFragment.this));
                    // Only match type 1 creates extraFragment in initView, so key "009" is read
                    // only for that type.
                    if (getParams(MatchTabsFragment.this).getMatchType() == 1) {
                        getExtraFragment(MatchTabsFragment.this).setMatches(StringUtils2.safeList(data.get("009")), isHalfTimeOf(MatchTabsFragment.this));
                    }
                } else {
                    showErrorTip(result.getErrorMsg());
                }
            }
        });

        // 全场半场切换
        RadioGroup groupHalfSelector = findViewById(ViewIds4.rg_half_selector);
        // Every change of the full/half radio group goes to onHalfSelected, which reloads with the
        // placeholder.
        groupHalfSelector.setOnCheckedChangeListener((group, checkedId) -> onHalfSelected(group, checkedId));
        ViewTracker.INSTANCE.attachShockListeners(findViewById(ViewIds4.rg_half_selector), tabLayout);
    }


    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_match_tabs;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        // The first load shows no placeholder.
        loadData(false);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // viewModel is set here and read by initObservers and loadData, so both need this hook to
        // have run first.
        viewModel = getViewModel(MatchIndexViewModel.class);
        Bundle data = getArguments();
        if (data != null) {
            Serializable param = data.getSerializable("params");
            // A missing or non-IndexParams value falls through to the default below, so params is
            // never null after this method.
            if (param != null && param instanceof IndexParams)
                params = (IndexParams) param;
        }

        if (params == null) {
            params = new IndexParams();
        }
    }

    /**
     * UI构建
     */
    @Override
    public void initView() {
        tabLayout = findViewById(ViewIds4.tab_layout);
        viewPager = findViewById(ViewIds4.view_pager);
        placeholderView = findViewById(ViewIds4.placeholder_view);
        refreshLayout = findViewById(ViewIds4.refresh_layout);

        initRefreshLayout();

        setLoadMoreEnabled(false);
        setRefreshEnabled(true);

        List<String> titles = new ArrayList<>();

        // Types 2 and 3 get the same three titles as the default branch. Type 1 gets four,
        // matching the four fragments built below. Each title list must be as long as the fragment
        // list given to the adapter.
        if (params.getMatchType() == 2 || params.getMatchType() == 3) {
            titles.add(StringConstants.DEFAULT_FIRST_TAB);
            titles.add("胜负");
            titles.add("总分");
        } else if (params.getMatchType() == 1) {
            //足球
            titles.add(StringConstants.FOOTBALL_FIRST_TAB);
            titles.add(StringConstants.FOOTBALL_SECOND_TAB);
            titles.add(StringConstants.FOOTBALL_THIRD_TAB);
            titles.add("角球");
        } else {
            titles.add(StringConstants.DEFAULT_FIRST_TAB);
            titles.add("胜负");
            titles.add("总分");
        }

        // Index types 1, 2, 3 and, for football, 9 correspond to the map keys "001", "002", "003"
        // and "009" read in the result observer.
        mainFragment = IndexListFragment.newInstance(buildParams(1));
        secondFragment = IndexListFragment.newInstance(buildParams(2));
        thirdFragment = IndexListFragment.newInstance(buildParams(3));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mainFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);

        if (params.getMatchType() == 1) {
            extraFragment = IndexListFragment.newInstance(buildParams(9));
            fragments.add(extraFragment);
        }
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive while swiping, so each child list
        // stays in place between updates.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry after an error shows the loading placeholder before reloading.
                loadData(true);
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * 加载数据
     *
     * @param isHalfFull 为true时先显示加载视图
     */
    public void loadData(boolean isHalfFull) {
        if (isHalfFull) {
            showPlaceholderLoading();
        }
        // A null matchItem counts as not live.
        viewModel.loadIndex(params.getMatchId(), matchItem != null && matchItem.isMatchLiving(), isHalfTime);
    }

    /**
     * Takes a snapshot of isHalfTime when called. Later toggles don't change a child's params;
     * children get the current flag only through setMatches.
     */
    public final IndexParams buildParams(int indexType) {
        IndexParams param = new IndexParams();
        param.setMatchType(params.getMatchType());
        param.setHalf(isHalfTime);
        param.setGuestName(matchItem == null ? "" : matchItem.getGuestTeamName());
        param.setHostName(matchItem == null ? "" : matchItem.getHostTeamName());
        param.setMatchTime(params.getMatchTime());
        param.setMatchId(params.getMatchId());
        param.setIndexType(indexType);
        return param;
    }

    /**
     * 半场或全场的选择
     */
    private void onHalfSelected(RadioGroup group, int checkedId) {
        // Any other checked id leaves isHalfTime as it was but still reloads below.
        if (checkedId == ViewIds4.rb_full_time) {
            // 全场
            isHalfTime = false;
        } else if (checkedId == ViewIds4.rb_half_time) {
            // 半场
            isHalfTime = true;
        }
        loadData(true);
    }

    /**
     * The static accessors below let the anonymous observers reach fields through
     * MatchTabsFragment.this.
     */
    public static ViewPager getViewPager(MatchTabsFragment fragment) {
        return fragment.viewPager;
    }

    public static SmartRefreshLayout getRefreshLayout(MatchTabsFragment fragment) {
        return fragment.refreshLayout;
    }

    public static boolean isHalfTimeOf(MatchTabsFragment fragment) {
        return fragment.isHalfTime;
    }

    public static IndexListFragment getMainFragment(MatchTabsFragment fragment) {
        return fragment.mainFragment;
    }

    public static IndexListFragment getSecondFragment(MatchTabsFragment fragment) {
        return fragment.secondFragment;
    }

    public static IndexListFragment getThirdFragment(MatchTabsFragment fragment) {
        return fragment.thirdFragment;
    }

    public static IndexListFragment getExtraFragment(MatchTabsFragment fragment) {
        return fragment.extraFragment;
    }

    public static IndexParams getParams(MatchTabsFragment fragment) {
        return fragment.params;
    }

    /**
     * Only calls hideLoading on the given fragment; the result observer calls it first on every
     * result.
     */
    public static  void refreshData(MatchTabsFragment fragment){
       fragment.hideLoading();
    }

    @Override
    public void onViewCreated(View rootView) {

    }

    @Override
    public void onLazyInit() {

    }

    /**
     * 初始化视图样式
     */
    @Override
    public void initAfterView() {
        // Only a fragment from createInstance shows the info pages. One from newInstance gets its
        // pages in initView.
        if (!getArguments().containsKey("data")) {
            return;
        }
        tabLayout = (SlidingTabLayout) findViewById(ViewIds4.tab_layout);
        viewPager = (ViewPager) findViewById(ViewIds4.view_pager);

        final List<Fragment> fragments = buildFragments();
        final List<String> titles = buildTitles();
        // With no fragments, only the toast shows and the pager gets no adapter.
        if(fragments == null){
            ToastUtils.showToast( ResourceUtils.getString(StringRes5.no_data_tip));
            return;
        }

        // This adapter gets no titles; titles reach the tab layout through setViewPager instead.
        final TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // 绑定选项与视图
        tabLayout.setViewPager(viewPager, titles);
        // 定位页面
        viewPager.setCurrentItem(0);
        // 添加点击触觉
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onHide(int position) {
            }

            @Override
            public void onShow(int position) {
                // Vibration happens on every tap on a tab, the current one too.
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }
        });
        // 添加点击触觉
        ViewTracker.INSTANCE.attachShockListener(tabLayout);
    }

    /**
     * 绑定事件
     */
    @Override
    public void setupListeners() {

    }

}
