/*
 * Runs the material tab screen: a collapsing header with data-model shortcuts, a top-five ranking
 * list, a match list and optional hot chat rooms, above a pager whose first page is a material
 * list and whose second page, for a logged-in user, is the subscribe page. initView finds the
 * views, builds the tab titles and the three filter views, builds the pager and starts a
 * 300-second auto refresh. setupListeners wires taps, the view model's LiveData and LiveEventBus
 * keys, and initData asks the view model for every header data set. The home tab, the filter
 * toggle and the three filter views share visibility state through the listeners below. Refreshes
 * reach the list pages only as bus events such as KEY_REFRESH_EVENT_START_XX.
 */
package com.app.mobile1;

import com.fennevo.mobile.common.widget.AppBarLayoutWrapper.AppBarStateChangeListener;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.WorldCupBean;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.kqd2.model.entity.MatchItemWholeBean;
import com.fennevo.mobile.kqd2.model.entity.MaterialFilterGroup;
import com.fennevo.mobile.kqd2.model.entity.MaterialMatchSelectParams;
import com.fennevo.mobile.kqd2.model.entity.ProphecyListBean;
import com.fennevo.mobile.kqd2.model.entity.SelectorFilter;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;
import com.fennevo.mobile.common.manager.TopicChatRoomManager;
import com.fennevo.mobile.kqd2.view.ui.activity.DebugActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.LiveGoodsProductGoodsManageActivity;
import com.fennevo.mobile.kqd2.view.widget.BaseFilterView;
import com.fennevo.mobile.kqd2.view.widget.CommonFilterView;
import com.fennevo.mobile.kqd2.view.widget.MaterialAllView;
import com.fennevo.mobile.kqd2.view.widget.MaterialBasketballView;
import com.fennevo.mobile.kqd2.view.widget.MaterialHomeTab;
import com.fennevo.mobile.kqd2.view.widget.MaterialRankTab;
import com.fennevo.mobile.kqd2.view.widget.SuspendedMaterialRankTab;
import com.fennevo.mobile.kqd2.view.widget.TopicHotChatRoomView;
import com.fennevo.mobile.widget.AppBarLayoutBehavior;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 资料Fragment
@Route(path = "/MATERIAL/MaterialFragment")
public class MaterialFragment extends BaseFragment6 {
    /**
     * Makes every header request; each result comes back through one of its LiveData fields, which
     * setupListeners observes.
     */
    public HomeViewModel2 viewModel;

    // 300秒刷新一次数据
    public static long refreshInterval = 300 * 1000;
    public int pageIndex;
    /**
     * Header holder for the hot chat room view, which is added to it on the first successful topic
     * chat result.
     */
    public FrameLayout fl_container;
    public TopicHotChatRoomView hotChatRoomView;
    public AppBarLayout appBarLayout;
    public MaterialHomeTab homeTab;
    public MatchListAdapter6 listAdapter;
    public RecyclerView headerBottomRecycler;
    public SmartRefreshLayout smartRefreshLayout;
    public ProphecyRankAdapter rankAdapter;
    public ViewPager mContent;
    public TabFragmentPagerAdapter ftAdapter;
    /**
     * Pager pages: index 0 is the material list from createInitialFragments, and index 1 is the
     * subscribe page when present; addSubscribeTab uses the size to tell whether that page is
     * there.
     */
    public List<Fragment> mFragments = new ArrayList<>();
    public TextView badgeCountText;
    /**
     * League names, then the all, basketball and follow titles, built once in initHeaderViews;
     * onTabChanged reads the last three by their offset from the end.
     */
    public List<String> mTitles = new ArrayList<>();
    /**
     * Runs refreshTask on the looper of the thread that built the fragment; onDestroy removes the
     * pending task from it.
     */
    public Handler handler = new Handler();
    public ViewGroup headerLayout;

    public MaterialAllView filterViewAll;     // 全部筛选视图（在 initFilterViews 中创建）
    public MaterialAllView filterViewBasketball; // 篮球筛选视图
    /**
     * The custom view opened by filterToggle; its current selection is the base object that
     * getCurrentFilter fills in.
     */
    public CommonFilterView filterViewCustom;      // 自定义筛选视图

    public View rankEntry;

    public LinearLayout filterToggle;
    public MaterialRankTab rankTab;

    public RelativeLayout headerBar;

    public SuspendedMaterialRankTab suspendedRankTab;

    /**
     * Set and cleared by the load-more start and end bus events; while it is true, onRefresh
     * cancels a pull refresh instead of reloading.
     */
    public boolean loadingMore;
    public TextView refreshText;

    // Banner数据
    public CommonBannerInfo mBannerData = null;

    /**
     * Title of the last tab handled by onTabChanged, starting as football; a logged-out tap on
     * follow uses it to go back to the football or basketball tab.
     */
    public String sportName = "足球";

    /**
     * League list read once in initHeaderViews; when it is non-empty, its size shifts every
     * home-tab index in titlePlace, getTabContent and getCurrentFilter.
     */
    public List<WorldCupBean> leagues;
    public RecyclerView rankRecycler;
    public ImageView publishButton;
    public RelativeLayout manageEntry;
    public ViewGroup filterContainer;
    public MaterialHomeTab mainTab;
    /**
     * Picks the header colours in onSkinChanged; it starts as EXPANDED.
     */
    public AppBarStateChangeListener.AppBarState appBarState = AppBarStateChangeListener.AppBarState.EXPANDED;
    public View collapseIcon;
    public ViewGroup toolbarContainer;
    public View headerSpacer;
    public View placeholderView;

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material;
    }

    public View tipView;

    /**
     * Needs a login first: a logged-out user is routed to the login page and nothing else opens.
     * Types 1 to 5 each pick their own page; for example, type 3 in a non-release build still
     * opens the unusual-model page on the release host.
     */
    public final void openDataModel(int dataType) {
        if (!UserSession.isLogin()) {
            Router.getInstance().build("/USER/LoginRegisterActivity").navigation();
            return;
        }

        String releaseBaseUrl = "https://" + StringConstants.HOST_NAME + ".com";
        String baseUrl = BuildEnv.isRelease()
                ? releaseBaseUrl
                : "https://test.app.example";

        // The default page: any type outside 1 to 5, such as 0 from the more button, falls through
        // the switch with this path and the host chosen by build type.
        String path = "/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057";

        // 各数据模型页面始终使用正式域名
        switch (dataType) {
            case 1:
                baseUrl = releaseBaseUrl;
                path = "/module/hdH5/h5/index.html#/pages/dataModel/poisson";
                break;
            case 2:
                baseUrl = releaseBaseUrl;
                path = "/module/hdH5/h5/index.html#/pages/dataModel/bigData";
                break;
            case 3:
                baseUrl = releaseBaseUrl;
                path = "/module/hdH5/h5/index.html#/pages/dataModel/unusualModel";
                break;
            case 4:
                baseUrl = releaseBaseUrl;
                path = "/module/hdH5/h5/index.html#/pages/dataModel/diversityData";
                break;
            case 5:
                baseUrl = releaseBaseUrl;
                path = "/module/hdH5/h5/index.html#/pages/dataModel/basketballData";
                break;
        }

        String url = baseUrl + path;
        WebActivity.startWebActivityWithRightText(context, url, "key_dynaic_web_title", true, 0, "");
    }

    /**
     * Positions follow the title order built in initHeaderViews: league tabs first, then "all",
     * then basketball, then follow. With 3 leagues, position 3 is the "all" view and 4 the
     * basketball view. Without leagues they are 0 and 1. League tabs and the follow tab get null.
     * The home tab's index given is placed after the leagues' (titlePlace).
     */
    public final MaterialAllView getTabContent(int position) {
        // From here on, position is a title index; a home-tab index of -1 stays -1 and matches no
        // branch, so null is returned.
        position = titlePlace(position);
        if (leagues != null && leagues.size() > 0) {
            if (position == leagues.size()) {
                return filterViewAll;
            }
            if (position == leagues.size() + 1) {
                return filterViewBasketball;
            }
        } else {
            // Without leagues the titles start at all, so the home index and the title index are
            // the same.
            if (position == 0) {
                return filterViewAll;
            }
            if (position == 1) {
                return filterViewBasketball;
            }
        }
        return null;
    }

    /** The home tab's three tabs are the last three places of the titles, after the leagues'; -1 is none. */
    private int titlePlace(int homeTabIndex) {
        // Example: with 3 leagues, home index 1 maps to 4, the basketball title; with an empty
        // list it maps to 1, and with leagues null the index is returned unchanged.
        return homeTabIndex < 0 || leagues == null ? homeTabIndex : leagues.size() + homeTabIndex;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Builds the subscribe page through the router, passing the current session user's id in its
     * params; with no user info it returns null and builds nothing. A null uid becomes the text
     * null through String.valueOf.
     */
    public final Fragment createSubscribeFragment() {
        UserInfo userInfo = UserSession.getUserInfo();
        Fragment fragment = null;
        if (userInfo != null) {
            Long userId = userInfo.getUid();
            MaterialParams params = new MaterialParams();
            params.setUserId(String.valueOf(userId));

            fragment = (Fragment) Router.getInstance().build("/INFORMATION/MaterialSubscribeFragment")
                    .withSerializable("params", params)
                    .navigation();
        }
        return fragment;
    }

    /**
     * Starts from the custom view's current selection and overwrites its filters and sport type
     * from the tab in view: the all view's picks with sport 1, the basketball view's picks with
     * sport 2, or one league's id and sport type.
     */
    public SelectorFilter getCurrentFilter() {
        SelectorFilter filter = null;
        try {
            // homeTab counts from its own first tab, so titlePlace is needed before comparing with
            // leagues.size(); with 2 leagues, tab 0 gives 2, which is the all branch.
            int currentIndex = titlePlace(homeTab.getCurrentItem());

            filter = filterViewCustom.getCurrentSelect();
            if (leagues != null && leagues.size() > 0) {
                if (currentIndex == leagues.size()) {
                    // 全部
                    filter.setFilters(filterViewAll.getCurrentSelects());
                    filter.setSportType("1");
                } else if (currentIndex == leagues.size() + 1) {
                    // 篮球
                    filter.setFilters(filterViewBasketball.getCurrentSelects());
                    filter.setSportType("2");
                } else {
                    // 其他
                    filter.setFilters(String.valueOf(leagues.get(currentIndex).getLeagueId()));
                    filter.setSportType(leagues.get(currentIndex).getSportType() + "");
                }
            } else if (currentIndex == 0) {
                // 全部
                filter.setFilters(filterViewAll.getCurrentSelects());
                filter.setSportType("1");
            } else if (currentIndex == 1) {
                // 篮球
                filter.setFilters(filterViewBasketball.getCurrentSelects());
                filter.setSportType("2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filter;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(HomeViewModel2.class);
        viewModel.observeRefreshEvents(this);
    }

    /** The pager position this tab was opened at, 0 when none was given. */
    public int getPageIndex() {
        return getArguments() != null ? getArguments().getInt("pageIndex") : 0;
    }

    /**
     * Header fields are found first, then the filter views, then the pager. The subscribe page
     * joins the pager now only for a logged-in user; otherwise addSubscribeTab appends it after a
     * login event.
     */
    @Override
    public void initView() {
        pageIndex = getPageIndex();

        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        appBarLayout = findViewById(R.id.appbar_layout);

        mContent = findViewById(R.id.content_container);

        toolbarContainer = findViewById(R.id.layout_header_bar);
        collapseIcon = findViewById(R.id.collapse_menu_iv);
        headerSpacer = findViewById(R.id.header_kong_layout);

        badgeCountText = findViewById(R.id.badge_count_text);
        placeholderView = findViewById(R.id.placeholder_empty);
        manageEntry = findViewById(R.id.goods_manage_layout);
        publishButton = findViewById(R.id.material_fragment_header_action_layout);
        refreshText = findViewById(R.id.refresh);

        rankEntry = findViewById(R.id.rank_layout);
        headerBottomRecycler = findViewById(R.id.header_bottom_recycler);

        initHeaderViews();
        initFilterViews();
        // 初始化FragmentsAdapter
        mFragments.addAll(createInitialFragments());
        if (LoginChecker.isLoggedIn()) {
            mFragments.add(createSubscribeFragment());
        }

        ftAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        mContent.setAdapter(ftAdapter);
        // Keeps every page built at this point alive offscreen, which is one page or two.
        mContent.setOffscreenPageLimit(ftAdapter.getCount());

        setupPlaceholder();

        initRefreshLayout();
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);
        // The first automatic refresh fires 300 seconds (300 000 ms) after the view is built, and
        // refreshTask then schedules each next one.
        handler.postDelayed(refreshTask, refreshInterval);

        try {
            MaterialFragment materialFragment = this;
            // A skin change starts the refresh layout refreshing; setupListeners observes the same
            // key to recolour the header.
            LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, skinKey -> materialFragment.finishRefresh(skinKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Shared by the all and basketball filter views and called by the filter toggle. It hides the
     * all view for tab 0 or the basketball view for tab 1, then hides the home tab. Only a
     * confirmed selection posts a refresh.
     */
    public BaseFilterView.FilterListener filterListener = new BaseFilterView.FilterListener() {
        @Override
        public void onSelectionChanged(boolean isConfirmed) {
            if (homeTab != null) {
                if (homeTab.getCurrentItem() == 0) {
                    filterViewAll.hide();
                } else if (homeTab.getCurrentItem() == 1) {
                    filterViewBasketball.hide();
                }
                homeTab.setVisibility(View.GONE);
                // -1 marks no tab: titlePlace keeps it, getTabContent then finds no view, and the
                // next toggle opening has nothing to close.
                homeTab.setCurrentItem(-1);
                if (isConfirmed) {
                    postRefreshEvent();
                }
            }
        }
    };

    /**
     * Returns only the material list page, whose params carry this fragment's hashCode and index
     * 0.
     */
    public final List<Fragment> createInitialFragments() {
        List<Fragment> fragments = new ArrayList<>();

        MaterialParams params = new MaterialParams();
        params.setParentHashCode(hashCode());
        params.setIndex(0);
        Fragment MatchFragment1 = MaterialListFragment.newInstance(params);
        fragments.add(MatchFragment1);

        return fragments;
    }

    public final void setupPlaceholder() {
    }

    /**
     * Also called by onRefresh, so every pull or timed refresh reloads the banners, the matches,
     * the rankings for position 0, the single string and both filter groups.
     */
    @Override
    public void initData() {
        // banner
        viewModel.loadBanners();

        viewModel.loadMatches(1);
        viewModel.loadRankings(0);
        viewModel.loadSingleString();
        viewModel.loadPrimaryFilters();
        viewModel.loadSecondaryFilters();
    }

    /**
     * Every handler here reads views found in initView, so those fields must be set before this
     * runs.
     */
    @Override
    public void setupListeners() {
        manageEntry.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LiveGoodsProductGoodsManageActivity.launch(MaterialFragment.this);
            }
        });

        // 监听刷新完成事件
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).observe(this, o -> smartRefreshLayout.closeHeaderOrFooter());

        // 监听加载更多完成事件
        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).observe(this, o -> loadingMore = false);

        // 监听加载开始事件
        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).observe(this, o -> loadingMore = true);

        // The toggle's selected state is the open flag of the custom filter. Opening collapses the
        // bar, shows the custom view and closes any open sport view through filterListener without
        // a refresh. Closing hides the home tab only when no sport view is open, and resets the
        // custom selection.
        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());

                updateFilterToggle(v.isSelected());
                if (v.isSelected()) {
                    appBarLayout.setExpanded(false, true);
                    filterViewCustom.show();
                    MaterialAllView tabContent = getTabContent(homeTab.getCurrentItem());
                    if (tabContent != null && tabContent.isShowing()) {
                        tabContent.hide();
                        if (filterListener != null) {
                            filterListener.onSelectionChanged(false);
                        }
                    }
                    homeTab.setVisibility(View.VISIBLE);
                } else {
                    if (!filterViewAll.isShowing() && !filterViewBasketball.isShowing()) {
                        homeTab.setVisibility(View.GONE);
                    }
                    filterViewCustom.resetSelection();
                }
            }
        });
        // performClick flips the toggle, so a result given while the custom view is open closes it
        // through the toggle's own branch before any refresh is posted.
        filterViewCustom.setListener(new CommonFilterView.FilterListener() {
            @Override
            public void onFilterResult(boolean shouldRefresh) {
                filterToggle.performClick();
                if (shouldRefresh) {
                    postRefreshEvent();
                }
            }
        });
        // Each rank type tab reloads the header ranking for its position.
        rankTab.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                viewModel.loadRankings(position);
            }
        });
        ViewTracker.INSTANCE.attachShockListener(rankTab);

        // 设置TAB点击监听
        homeTab.setTabClickListener(new MaterialHomeTab.OnTabClickListener() {
            // Selecting a sport tab collapses the bar, stops any pull refresh and opens that tab's
            // sport view. If the custom filter is open, its toggle is clicked to close it, and the
            // home tab stays visible because a sport view is now showing. Tabs without a sport
            // view, such as follow, do nothing here.
            @Override
            public void onTabSelected(int position, boolean isSelected) {
                // Tab选中状态变化
                MaterialAllView sportView = getTabContent(position);
                if (sportView != null) {
                    if (isSelected) {

                        headerBar.setVisibility(View.VISIBLE);
                        appBarLayout.setExpanded(false, true);

                        smartRefreshLayout.closeHeaderOrFooter();
                        sportView.show();
                        if (filterViewCustom != null && filterViewCustom.isShowing()) {
                            filterToggle.performClick();
                        }
                        homeTab.setVisibility(View.VISIBLE);
                    } else {
                        homeTab.setVisibility(View.GONE);
                        sportView.hide();
                    }
                }
            }

            // Example with 2 leagues: the titles are L1, L2, all, basketball and follow, so index
            // 0 reads position 2 and index 2 reads the follow title. The branch taken depends on
            // comparing that title with the fixed literals below.
            @Override
            public void onTabChanged(int index) {
                // The bar's three tabs are the last three titles, after any league's.
                String title = mTitles.get(mTitles.size() - 3 + index);
                if (title.equals("篮球")) {
                    filterViewCustom.setBasket(true);
                } else {
                    filterViewCustom.setBasket(false);
                }

                // Any tab other than follow shows the toggle, returns the pager to the list page
                // and posts a refresh. Filter groups are fetched only when there are no leagues
                // and the view has no sub filter yet.
                if (!title.equals("关注")) {
                    filterToggle.setVisibility(View.VISIBLE);
                    if (mContent != null) {
                        mContent.setCurrentItem(0); // 重置到比赛列表页面
                    }
                    if (leagues == null || leagues.size() <= 0) {
                        if (index == 0) {
                            if (filterViewAll != null && !filterViewAll.hasSubFilter()) {
                                viewModel.loadPrimaryFilters();
                            }
                        }
                        if (index == 1) {
                            if (filterViewBasketball != null && !filterViewBasketball.hasSubFilter()) {
                                viewModel.loadSecondaryFilters();
                            }
                        }
                    }
                    postRefreshEvent();
                } else {
                    // A logged-out follow tap puts the tab bar back on the previous sport's tab
                    // and then opens login; sportName is still set to the follow title at the end.
                    if (!LoginChecker.isLoggedIn()) {
                        if (sportName.equals("足球")) {
                            homeTab.setCurrentItem(0);
                            mContent.setCurrentItem(0);
                        } else if (sportName.equals("篮球")) {
                            homeTab.setCurrentItem(1);
                            mContent.setCurrentItem(0);
                        }
                        LoginChecker.toLogin(getActivity());
                    } else {
                        // Logged in: shows the subscribe page at pager index 1, closes every
                        // filter and posts the start event with 111 directly, not through
                        // postRefreshEvent.
                        homeTab.setCurrentItem(index);
                        headerBar.setVisibility(View.GONE);
                        if (mContent != null) {
                            mContent.setCurrentItem(1); // 切到关注页面
                        }
                        filterViewCustom.resetSelection();
                        if (filterViewAll.isShowing()) {
                            filterViewAll.hide();
                        }
                        if (filterViewBasketball.isShowing()) {
                            filterViewBasketball.hide();
                        }
                        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(111);
                    }
                }

                // Records the handled title for the next logged-out follow tap.
                sportName = title;
            }
        });
        // Same rule as the main tab: position 2 needs a login, and any other position shows the
        // home tab and selects the matching tab.
        suspendedRankTab.setTabClickListener(new SuspendedMaterialRankTab.TabSelectListener() {
            @Override
            public void onTabSelected(int position, int index) {
                if (position == 2 && !LoginChecker.isLoggedIn()) {
                    LoginChecker.toLogin(getActivity());
                } else {
                    homeTab.setVisibility(View.VISIBLE);
                    homeTab.selectTab(position);
                }
            }
        });
        ViewTracker.INSTANCE.attachShockListener(homeTab);

        MaterialFragment thiz = this;
        // A second observer of this key, further down, reloads the badge count. Each login event
        // therefore adds the subscribe page, if none is there yet, and refreshes the count.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, userInfo -> thiz.addSubscribeTab(userInfo));

        // 监听AppBarLayout的偏移变化
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: a range of 400 with an offset of -400 gives 1.0 and the collapsed
                // title; -200 gives 0.5 and the expanded one. With a range of 0 and an offset of
                // 0, the float division gives NaN, which fails the test, so the expanded title
                // shows.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                float scrollPercentage = (float) Math.abs(verticalOffset) / totalScrollRange;
                // 完全折叠
                if (scrollPercentage >= 1) {
                    findViewById(R.id.collapsed_title).setVisibility(View.VISIBLE); // 折叠状态
                    findViewById(R.id.expanded_title).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.collapsed_title).setVisibility(View.GONE);  // 展开状态
                    findViewById(R.id.expanded_title).setVisibility(View.VISIBLE);
                }
            }
        });
        // Opens match selection in publish mode, as the header publish button does.
        publishButton.setOnClickListener(v -> {
            MaterialMatchSelectParams params = new MaterialMatchSelectParams();
            params.setPublish(true);
            DebugActivity.start(getActivity(), params);
        });
        viewModel.bannerLiveData.observe(this, new Observer<Resource<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(Resource<List<CommonBannerInfo>> result) {
                // Only the first banner is kept; a failed or empty result leaves the previous
                // banner in place.
                if (result.isSuccessed() && !result.getData().isEmpty()) {
                    mBannerData = result.getData().get(0);
                }
            }
        });
        viewModel.matchLiveData.observe(this, new Observer<Resource<List<MatchItemWholeBean>>>() {
            @Override
            public void onChanged(Resource<List<MatchItemWholeBean>> result) {
                if (result.isSuccessed() && result.getData() != null) {
                    // 更新UI
                    listAdapter.setNewData(result.getData());
                }
            }
        });

        viewModel.rankingLiveData.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> result) {
                // Only the first five rankings are shown; for example, eight results give items 0
                // to 4 as a subList view. A failure or null data clears the list.
                if (result.isSuccessed() && result.getData() != null) {
                    // 更新UI
                    List<ProphecyListBean.RankingBean> data = result.getData();
                    if (data.size() > 5) {
                        rankAdapter.setNewData(data.subList(0, 5));
                    } else {
                        rankAdapter.setNewData(data);
                    }
                } else {
                    // 更新UI
                    rankAdapter.setNewData(new ArrayList<>());
                }
            }
        });

        rankEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1, 2 and 3 pass through unchanged; any other selection, such as 5, opens
                // the list with type 0.
                int type = 0;
                if (rankTab.getTypeSelected() == 3) {
                    type = 3;
                } else if (rankTab.getTypeSelected() == 1) {
                    type = 1;
                } else if (rankTab.getTypeSelected() == 2) {
                    type = 2;
                } else {
                    type = 0;
                }

                LoginChecker.openRankList(getActivity(), type);
            }
        });
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    // The bounds check skips taps beyond the current data; any exception is
                    // printed and the tap is ignored.
                    if (rankAdapter.getItemCount() > position) {
                        ProphecyListBean.RankingBean item = rankAdapter.getData().get(position);
                        CpVipFloatPanelActivity.openQrCode(getContext(), item.getUserId(), 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewModel.topicChatLiveData.observe(this, new Observer<Resource<List<TopicChatConversation>>>() {
            @Override
            public void onChanged(Resource<List<TopicChatConversation>> result) {
                if (result.isSuccessed()) {
                    // The hot chat rooms (top 10) stand in the header once there are any; a room
                    // tapped is joined and entered, as the room list enters one.
                    if (hotChatRoomView == null) {
                        hotChatRoomView = new TopicHotChatRoomView(getContext());
                        hotChatRoomView.setListener((conversation, position) -> TopicChatRepository.getInstance().join(conversation)
                                .subscribe(topicId -> TopicChatRoomManager.postStartTopicChat(conversation), (ApiErrorHandler) error -> ToastUtils.show(error.getMessage())));
                        fl_container.addView(hotChatRoomView);
                    }
                    hotChatRoomView.setData(result.getData());
                }
            }
        });
        viewModel.materialFilterLiveData.observe(this, new Observer<Resource<MaterialFilterGroup>>() {
            @Override
            public void onChanged(Resource<MaterialFilterGroup> materialFilterResult) {
                // Primary groups feed only the all view and secondary groups only the basketball
                // view; a failure leaves the view's current sub filter.
                if (materialFilterResult.isSuccessed()) {
                    MaterialFilterGroup result = materialFilterResult.getData();
                    if (filterViewAll != null) {
                        filterViewAll.setSubFilter(result);
                    }
                }
            }
        });

        viewModel.materialFilterSecondLiveData.observe(this, new Observer<Resource<MaterialFilterGroup>>() {
            @Override
            public void onChanged(Resource<MaterialFilterGroup> materialFilterResult) {
                if (materialFilterResult.isSuccessed()) {
                    MaterialFilterGroup result = materialFilterResult.getData();
                    if (filterViewBasketball != null) {
                        filterViewBasketball.setSubFilter(result);
                    }
                }
            }
        });

        viewModel.stringLiveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> listLiveDataResult) {
                // Counts above 99 show an ellipsis: 150 shows "...", 5 shows 5 and 0 hides the
                // badge. Text that is not a number, including null, makes parseInt throw, and the
                // catch hides the badge.
                try {
                    String data = listLiveDataResult.getData();
                    int count = Integer.parseInt(data);
                    if (count > 0) {
                        if (count > 99) {
                            data = "...";
                        }
                        badgeCountText.setText(data);
                        badgeCountText.setVisibility(View.VISIBLE);
                    } else {
                        badgeCountText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    badgeCountText.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, userInfo -> viewModel.loadSingleString());

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, logoutEvent -> onLogout(logoutEvent));

        // The string is reloaded only when the flag is true.
        LiveEventBus.get("KEY_MATERIAL_HOME_FRAGMENT_SHOW_CHANGED", Boolean.class)
                .observe(this, show -> {
                    if (show) {
                        viewModel.loadSingleString();
                    }
                });
        // selectTime is the moment this observer was made. Events in its first 500 ms are ignored,
        // and the first later event sets inited for good, so every event after that scrolls to the
        // top; an event at 300 ms does nothing, one at 800 ms scrolls.
        LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            public long selectTime = System.currentTimeMillis();
            public boolean inited;

            @Override
            public void onChanged(Boolean aBoolean) {
                if (!inited && System.currentTimeMillis() - selectTime > 500) {
                    inited = true;
                }
                if (inited) {
                    scrollListToTop();
                }
            }
        });

        // Tapping the refresh text does the same scroll to the top and refresh.
        refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollListToTop();
            }
        });
        // Recolours for the new skin; the observer registered in initView starts a refresh for the
        // same event.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this,skinKey -> thiz.onSkinChanged(skinKey));
    }

    /**
     * Rebinds the rank rows so they draw with the new colours, then colours the header by
     * appBarState. Every state other than COLLAPSED, EXPANDED included, gets the f3 toolbar with a
     * transparent header and shows the collapse icon; COLLAPSED gets t3 everywhere and hides the
     * icon.
     */
    private void onSkinChanged(String skinKey){
        if(rankAdapter!=null)
            rankAdapter.notifyDataSetChanged();

        if(appBarState == AppBarStateChangeListener.AppBarState.EXPANDED || appBarState != AppBarStateChangeListener.AppBarState.COLLAPSED){
            collapseIcon.setVisibility(View.VISIBLE);
            toolbarContainer.setBackgroundColor(ColorUtils3.getColor(toolbarContainer.getContext(), ColorRes2.f3));
            headerLayout.setBackgroundColor(ColorUtils3.getColor(headerLayout.getContext(), ColorRes2.transparent));
            headerBar.setBackgroundColor(ColorUtils3.getColor(headerBar.getContext(), ColorRes2.transparent));
            ((View)homeTab.getParent()).setBackgroundColor(ColorUtils3.getColor(homeTab.getContext(), ColorRes2.transparent));
        }else {
            collapseIcon.setVisibility(View.INVISIBLE);
            toolbarContainer.setBackgroundColor(ColorUtils3.getColor(toolbarContainer.getContext(), ColorRes2.t3));
            headerLayout.setBackgroundColor(ColorUtils3.getColor(headerLayout.getContext(), ColorRes2.t3));
            headerBar.setBackgroundColor(ColorUtils3.getColor(headerBar.getContext(), ColorRes2.t3));
            ((View)homeTab.getParent()).setBackgroundColor(ColorUtils3.getColor(homeTab.getContext(), ColorRes2.t3));
        }
    }

    /**
     * Finds the header views and wires the data-model shortcuts (types 1 to 5, and 0 for the more
     * button), the tab bars, the filter arrow, the title list and the two header lists. It also
     * sets leagues, which every later tab index mapping depends on.
     */
    public final void initHeaderViews() {
        // Initialize title bar
        headerLayout = findViewById(R.id.fragment_shengfen_header);
        TextView edTitle = headerLayout.findViewById(R.id.ed_title);
        edTitle.setText(WordsCache.lookupWord("sg"));
        View statusIcon = headerLayout.findViewById(R.id.item_match_information_one_tag_text);
        statusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDataModel(1);
            }
        });
        View headOne = headerLayout.findViewById(R.id.mat_head_one);
        headOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDataModel(2);
            }
        });
        View headThree = headerLayout.findViewById(R.id.mat_head_three);
        headThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDataModel(3);
            }
        });
        View headFour = headerLayout.findViewById(R.id.mat_head_four);
        headFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDataModel(4);
            }
        });
        View headFive = headerLayout.findViewById(R.id.mat_head_five);
        headFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDataModel(5);
            }
        });

        mainTab = findViewById(R.id.material_home_tab);
        // Tab 2 needs a login; any other index shows the home tab bar and opens it at the same
        // tab.
        mainTab.setTabClickListener(new MaterialHomeTab.OnTabClickListener() {
            @Override
            public void onTabSelected(int position, boolean isSelected) {
            }

            @Override
            public void onTabChanged(int index) {

                if (index == 2 && !LoginChecker.isLoggedIn()) {
                    LoginChecker.toLogin(getActivity());
                } else {
                    homeTab.setVisibility(View.VISIBLE);

                    homeTab.selectTab(index);
                }

            }
        });
        // homeTab is found after mainTab's listener is set; that order works because the listener
        // reads homeTab only when a tab changes.
        homeTab = headerLayout.findViewById(R.id.header_home_tab);
        suspendedRankTab = findViewById(R.id.suspended_rank_tab);
        View guanzhu_iv = findViewById(R.id.guanzhu_iv);
        guanzhu_iv.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                suspendedRankTab.setCurrentItem(0);
            }
        });
        headerBar = headerLayout.findViewById(R.id.fragment_shengfen_header_bar);

        filterToggle = (LinearLayout) headerLayout.findViewById(R.id.filter_toggle);
        // Initialize RecyclerView components
        rankTab = (MaterialRankTab) headerLayout.findViewById(R.id.rank_tab);
        rankRecycler = (RecyclerView) headerLayout.findViewById(R.id.rank_recycler);

        tipView = headerLayout.findViewById(R.id.iv_my_fragment_tip);
        fl_container = headerLayout.findViewById(R.id.fl_container);

        findViewById(R.id.filter_arrow).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mainTab.setVisibility(View.VISIBLE);

                // Same open and close logic as filterToggle, on filterToggle's selected state
                // (which its arrow shares), and the main tab is made visible first.
                filterToggle.setSelected(!filterToggle.isSelected());
                updateFilterToggle(view.isSelected());
                if (view.isSelected()) {
                    appBarLayout.setExpanded(false, true);
                    filterViewCustom.show();
                    MaterialAllView tabContent = getTabContent(homeTab.getCurrentItem());
                    if (tabContent != null && tabContent.isShowing()) {
                        tabContent.hide();
                        if (filterListener != null) {
                            filterListener.onSelectionChanged(false);
                        }
                    }
                    homeTab.setVisibility(View.VISIBLE);
                } else {
                    if (!filterViewAll.isShowing() && !filterViewBasketball.isShowing()) {
                        homeTab.setVisibility(View.GONE);
                    }
                    filterViewCustom.resetSelection();
                }
            }
        });

        // Read only here, so the titles and the index mapping keep using this list for the
        // fragment's lifetime.
        leagues = WorldCupStore.getInstance().getLeagues();
        if (leagues != null && leagues.size() > 0) {
            // Example with 2 leagues: five titles, with the league names at 0 and 1 and then all,
            // basketball and follow at 2, 3 and 4.
            String[] titles = new String[leagues.size() + 3];
            for (int i = 0; i < leagues.size(); i++) {
                titles[i] = leagues.get(i).getLeagueName();
            }
            titles[leagues.size()] = getString(R.string.allGames);
            titles[leagues.size() + 1] = getString(R.string.basketballM);
            if (titles.length > leagues.size() + 2) {
                titles[leagues.size() + 2] = getString(R.string.follow);
            }
            mTitles.addAll(Arrays.asList(titles));
        } else {
            mTitles.add(getString(R.string.allGames));
            mTitles.add(getString(R.string.basketballM));
            mTitles.add(getString(R.string.follow));
        }

        DisplayUtils.getScreenWidth(ResourceUtils.getContext());

        // A one-column grid, so the rankings stack vertically.
        rankRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rankAdapter = new ProphecyRankAdapter();
        rankAdapter.bindToRecyclerView(rankRecycler);

        listAdapter = new MatchListAdapter6();
        headerBottomRecycler.setLayoutManager(new LinearLayoutManager(context));
        headerBottomRecycler.setAdapter(listAdapter);
        updateFilterToggle(false);
        // Hot chat rooms are requested only while private chat is blocked; the topicChatLiveData
        // observer handles the result.
        if (PrivateChatSettings.isPrivateChatBlocked()) {
            viewModel.loadTopicChats();
        }
        headerLayout.findViewById(R.id.button_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 falls outside the typed pages and opens the default data-model page.
                openDataModel(0);
            }
        });
        headerLayout.findViewById(R.id.scan_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoginChecker.openScanPage(getActivity());
            }
        });
        headerLayout.findViewById(R.id.header_publish_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                params.setPublish(true);
                DebugActivity.start(getActivity(), params);
            }
        });
    }


    /**
     * All three views share filterContainer. The two sport views start hidden and report through
     * filterListener, and the custom view starts with its selection reset. The basketball view is
     * held as a MaterialAllView, the type getTabContent returns.
     */
    public final void initFilterViews() {
        filterContainer = findViewById(R.id.common_filter_include);
        filterViewAll = new MaterialAllView(getActivity());
        filterViewBasketball = new MaterialBasketballView(getActivity());
        filterViewCustom = new CommonFilterView(getActivity());
        filterContainer.addView(filterViewAll);
        filterContainer.addView(filterViewBasketball);
        filterContainer.addView(filterViewCustom);
        filterViewAll.hide();
        filterViewBasketball.hide();
        filterViewCustom.resetSelection();
        filterViewAll.setListener(filterListener);
        filterViewBasketball.setListener(filterListener);
    }


    /**
     * Appends a subscribe page and refreshes the pager, unless one is there already: that page
     * stays at index 1 and loads the subscriptions of the user logged in now.
     */
    private void addSubscribeTab(UserInfo userInfo) {
        // 动态添加关注Tab
        if (mFragments.size() > 1) {
            return;
        }
        // userInfo is not read; createSubscribeFragment takes the user from the session instead.
        mFragments.add(createSubscribeFragment());
        ftAdapter.notifyDataSetChanged();
    }

    /**
     * The badge is hidden and the pager returns to the list page; the subscribe page stays in
     * mFragments.
     */
    private void onLogout(LogoutEvent logoutEvent) {
        badgeCountText.setVisibility(View.GONE);
        mContent.setCurrentItem(0);
    }

    /**
     * A pull made while more items are loading is cancelled by closing the header; otherwise all
     * header data reloads and the list pages are told to refresh. refreshTask calls this too.
     */
    @Override
    public void onRefresh() {
        if (loadingMore) {
            smartRefreshLayout.closeHeaderOrFooter();
        } else {
            initData();
            postRefreshEvent();
        }

    }

    /**
     * finish 刷新的情况
     */
    private void finishRefresh(String skinKey) {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Runs every 300 seconds while the activity exists and is not finishing; once that check
     * fails, the task stops rescheduling itself, and onDestroy removes any pending run.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // 定时任务执行逻辑
            if (handler != null && getActivity() != null && !getActivity().isFinishing()) {
                // 刷新数据的逻辑
                onRefresh();
                // 再次延迟执行任务
                handler.postDelayed(this, refreshInterval);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {

            if (handler != null && refreshTask != null) {
                handler.removeCallbacks(refreshTask);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because viewModel is set only in initViewModel.
        if (viewModel != null) {
            viewModel.loadSingleString();
        }
    }

    /** Delivered after the tap that posts it, so the home tab has stored the tab picked. */
    public final void postRefreshEvent() {
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).postOrderly(0);
    }

    /**
     * Stops the custom behavior's scroller animation first, so no running animation moves the bar
     * after the instant expand below. Then the list pages get the scroll-to-top event, the bar
     * expands without animation and a refresh starts.
     */
    public final void scrollListToTop() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (params != null) {
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayoutBehavior) {
                AppBarLayoutBehavior appBarLayoutBehavior = (AppBarLayoutBehavior) behavior;
                appBarLayoutBehavior.abortScrollerAnimation();
            }
        }
        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).post(1);
        appBarLayout.setExpanded(true, false);
        smartRefreshLayout.autoRefresh();
    }

    public final void updateFilterToggle(boolean selected) {
        if (filterToggle != null) {
            TextView label = filterToggle.findViewById(R.id.filter_label);
            ImageView arrow = filterToggle.findViewById(R.id.filter_arrow);
        }
    }
}
