/*
 * Abstract base for a match score list screen, with subclasses supplying the adapter, sport type,
 * data type and request parameters. initViewModel must run before initObservers and loadNetData,
 * since both use scoreViewModel and lifecycleHandler. loadNetData sends a fetch with a
 * LoadingState2, and the todaySchedule observer recovers that state to choose between
 * onTodayResponse and onLoadError; the other live data feed the MatchListLoader hooks. Follow
 * clicks go to followViewModel, or to the login screen with the match parked in AppContext for
 * FollowPendingTask. The filter icon and tab swap places through showFilterRunnable, rescheduled
 * on lifecycleHandler.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.NotifyItemChangedEvent;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.match.FollowedResultBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.widget.FilterHeaderView;
import com.fennevo.mobile.common.widget.refresh.RecyclerViewNoBugLinearLayoutManager;
import com.fennevo.mobile.common.widget.shinebutton.ShineButton;
import com.fennevo.mobile.kqd.data.MatchEventFilterLeagueConfig;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.c.bean.MatchEventListResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListExtendsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListOdsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListStaticInfoResponse;
import com.fennevo.mobile.kqd.ui.match.widget.MatchBasketFootBallTab;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MatchListFragment5 extends BaseFragment6
        implements BaseQuickAdapter2.OnItemChildClickListener {
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public BaseQuickAdapter2<ItemTyped, BaseViewHolder2> adapter;
    public ImageView imgFilterSport;
    public MatchBasketFootBallTab matchTab;
    /**
     * Set on every scroll from the layout manager; lastVisibleItem is the last visible position
     * plus one, so the pair reads as a half-open range, 0 to 10 before any scroll.
     */
    public int firstVisibleItem = 0;
    public int lastVisibleItem = 10;
    /**
     * True between onResume and onStop.
     */
    public boolean resumed;
    /**
     * Time in milliseconds of the latest loadNetData call.
     */
    public long lastTS = 0L;

    /**
     * Static, so it outlives this fragment; onDestroyView clears it only when the button shares
     * the recycler view's context, leaving a button from another screen in place.
     */
    public static ShineButton selectedShineButton;
    public LifecycleHandler lifecycleHandler;
    public ScoreViewModel scoreViewModel;
    public FollowViewModel followViewModel;
    public FilterHeaderView filterHeader = null;
    public int statusBarHeight = 0;
    /**
     * Read from the "index" argument (0 if missing). Login, logout and timer events refresh only
     * when it equals MatchScoreManager's currIndex, and the values 1, 4 and 5 hide the filter icon
     * in initView.
     */
    public int index = 0;
    /**
     * -1 means no single league was passed; hasLeagueFilter and getLeagueKey test for it.
     */
    public int leagueId = -1;
    public String leagueIds = null;
    public boolean needLeagueFilter = false;
    public boolean isInit = false;
    public LinearLayout headerContainer;
    public SmartRefreshLayout refreshLayout;
    public HomePlaceholderView placeholderView;
    /**
     * The list that notifyItemChangedById scans for rows matching an event's match id.
     */
    public List<ItemTyped> dataList = new ArrayList<>();
    /**
     * Last loading state recovered by the today-schedule success observer.
     */
    public LoadingState2 refreshType = null;
    /**
     * Static; holds the row whose follow button was clicked most recently.
     */
    public static MatchScheduleScoreBean selectedScoreBean;

    public void onPlaceholderLoad() {
    }

    /**
     * Reloads without any loading indicator, so the rows on screen stay until the answer arrives.
     */
    public void refreshData() {
        loadNetData(LoadingState2.NO_LOADING);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses PULL_LOADING, so a failure goes through the pull branch of
        // onLoadError.
        loadNetData(LoadingState2.PULL_LOADING);
    }

    @Override
    public void setupListeners() {
        matchTab.setOnMatchTabSelectedListener((tabName, currPos) -> {
            onMatchTabSelected(tabName, currPos);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int distance = computeScrollOffset();
                int headerHeight = statusBarHeight;
                // Only the visible range is kept from each scroll event; one is added to the last
                // position to make it exclusive.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 1;
            }
        });
        // Closes the refresh header or footer only when the posted payload equals the key string
        // itself.
        LiveEventBus.get("overRefresh", String.class).observe(
                this, param -> {
                    if (param.equals("overRefresh")) {
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
        placeholderView.setPageErrorRetryListener(vw -> {
            reloadOnRetry();
        });


        // The icon is optional here: with no icon, no click handling and no ViewTracker listeners
        // are attached.
        if (imgFilterSport != null) {
            imgFilterSport.setOnClickListener(view -> {
                onFilterIconClick(view);
            });
            ViewTracker.INSTANCE.attachShockListeners(imgFilterSport, matchTab);
        }
    }


    /**
     * Toggles between FILTER_TYPE_ALL (4) and FILTER_TYPE_SPORT (5) and reports the new type. With
     * any other type, such as DEFAULT (1) or COLLECTED (2), it hides the icon and returns without
     * calling onFilterTypeSwitched.
     */
    private void onFilterIconClick(View view) {
        if (filterType == FILTER_TYPE_ALL) {
            setFilterType(FILTER_TYPE_SPORT);
        } else if (filterType == FILTER_TYPE_SPORT) {
            setFilterType(FILTER_TYPE_ALL);
        } else {
            hideFilterIcon();
            return;
        }
        onFilterTypeSwitched(filterType);
    }


    @Override
    public void onResumeLoad() {
        super.onResumeLoad();
        loadNetData(LoadingState2.NO_LOADING);
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

    /** The page that the next request asks for; a new date or filter starts again at 1. */
    public int pageIndex = 1;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /** Clears the rows on screen before a fresh load. */
    public void resetList() {
        getAdapter().getData().clear();
        // The adapter is notified right after clearing, so the recycler view does not bind
        // positions that no longer exist.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void initData() {
        if (!isPlaceholderMode()) {
            showPlaceholderLoading();
            loadNetData(LoadingState2.LOADING);
        } else {
            onPlaceholderLoad();
        }
    }

    public boolean isPlaceholderMode() {
        return false;
    }

    /**
     * Refreshes only the page that is active and whose index matches the current selection.
     * isPageActive returns false here, so a subclass must override it for logout to refresh
     * anything.
     */
    private void onLogout(LogoutEvent v) {
        CurrentMatchInfo scoreConfig = MatchScoreManager.getInstance().getScoreConfig();
        if (!isPageActive() || index != scoreConfig.currIndex) {
            return;
        }
        refreshIfInitialized(LoadingState2.NO_LOADING);
    }

    public boolean isPageActive() {
        return false;
    }

    /**
     * The refresh follows the same rule as logout. The pending-follow task is posted anyway, 1.5 s
     * later, on lifecycleHandler, so onDestroy drops it if the fragment goes first.
     */
    private void onUserLogin(UserInfo user) {
        CurrentMatchInfo scoreConfig = MatchScoreManager.getInstance().getScoreConfig();
        if (isPageActive() && index == scoreConfig.currIndex) {
            refreshIfInitialized(LoadingState2.NO_LOADING);
        }
        lifecycleHandler.postDelayed(new FollowPendingTask(this), 1500);
    }

    public boolean isInitialized() {
        return isInit;
    }


    /**
     * True when a single league id (anything but -1) or a non-empty id list was passed in.
     */
    public boolean hasLeagueFilter() {
        return leagueId != -1 || !TextUtils.isEmpty(leagueIds);
    }

    public void markInitialized() {
        this.isInit = true;
    }

    /**
     * Uses GONE rather than INVISIBLE, so the icon frees its space; animateFilterIcon tests for
     * exactly these two values.
     */
    public final void setFilterIconVisibility(boolean visible) {
        imgFilterSport.setVisibility(visible
                ? View.VISIBLE
                : View.GONE);
    }

    @CallSuper
    public void refreshIfInitialized(LoadingState2 type) {
        if (!isInit) {
            return;
        }
        if (type == LoadingState2.FILTER_LOADING) {
            showPlaceholderLoading();
        }
        loadNetData(type);
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index");
            leagueId = bundle.getInt("league_id", -1);
            leagueIds = bundle.getString("league_ids", null);
            needLeagueFilter = bundle.getBoolean("isNeedLeagueFilter", false);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_match_list;
    }

    public abstract int getSportType();

    public abstract int getDataType();

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Retries with LOADING, so a second failure brings the error page back.
     */
    public void reloadOnRetry() {
        showPlaceholderLoading();
        loadNetData(LoadingState2.LOADING);
    }

    /**
     * Fetches the period list and the odds list with separately built parameter maps. Their
     * answers arrive through periodStatsLiveData and odsLiveData.
     */
    public void refreshWithStatus(LoadingState2 loadingState) {
        scoreViewModel.fetchPeriodList(createRequestParams(), loadingState);
        scoreViewModel.fetchOdsList(createRequestParams(), loadingState);
    }


    /**
     * Central entry for every list fetch. FILTER_LOADING shows the loading placeholder, and lastTS
     * records the request time. The state is passed along with the request; the result observer
     * later reads it back through getLastValue, falling back to LOADING when that is not a
     * LoadingState2.
     */
    public void loadNetData(LoadingState2 loadingState) {
        if (loadingState == LoadingState2.FILTER_LOADING) {
            showPlaceholderLoading();
        }
        lastTS = System.currentTimeMillis();
        Logger3.log("scorelist--> loadNetData, leagueId:" + leagueId + ", refreshType:" + loadingState + ", isInit:" + isInit);
        scoreViewModel.fetchMatchList(createRequestParams(), loadingState, getDataType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the collect subscription together with the view, so collect updates stop reaching
        // rows that no longer exist.
        if (matchCollectHelper != null && matchCollectHelper.getDisposable() != null) {
            matchCollectHelper.getDisposable().dispose();
        }
        if (selectedShineButton != null && recyclerView != null
                && selectedShineButton.getContext() == recyclerView.getContext()) {
            selectedShineButton = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    @Override
    public void showPlaceholderError(String message) {
        // INVISIBLE keeps the list's layout size while the error page is on top; the
        // today-schedule success observer makes it visible again.
        recyclerView.setVisibility(View.INVISIBLE);
        super.showPlaceholderError(message);
    }

    public void onLoadError(String message, LoadingState2 loadingState) {
        Logger3.log("scorelist--> errorMsg=" + message + ", refreshType=" + loadingState);
        // First load, retry and filter failures always replace the list with the error page. Pull
        // failures show the error page too.
        if (loadingState == LoadingState2.FILTER_LOADING
                || loadingState == LoadingState2.LOADING) {
            showPlaceholderError(message);
            return;
        }
        if (loadingState == LoadingState2.PULL_LOADING) {
            if (getAdapter().getData().isEmpty()) {
                getPlaceholderView().isErrorState();
            }
            showPlaceholderError(message);
            return;
        }
        // Timer and silent refresh failures show the error only when the list is empty and the
        // placeholder is already in error state, so a failed background refresh leaves the old
        // rows on screen. Any other state does nothing.
        if (loadingState == LoadingState2.TIMER_LOADING
                || loadingState == LoadingState2.NO_LOADING) {
            if (getAdapter().getData().isEmpty()) {
                if (getPlaceholderView().isErrorState()) {
                    showPlaceholderError(message);
                }
            }
            return;
        }
    }

    public int getExtraTopOffset() {
        return 0;
    }

    /**
     * Empty by default. It is called anew for each request, so subclasses can add the current
     * filters.
     */
    public Map<String, Object> createRequestParams() {
        return new HashMap<>();
    }

    @MainThread
    public void onDataLoaded(List<ItemTyped> data, LoadingState2 refreshType) {
        getAdapter().getData().clear();
        if (data != null) {
            getAdapter().getData().addAll(data);
        }
        refreshList();
        checkEmptyState();
    }


    public List<ItemTyped> filterList(List<ItemTyped> data) {
        return listFilterHelper.filter(this, data);
    }

    /**
     * The placeholder is hidden first, then the message placeholder is shown with empty text only
     * when no rows remain.
     */
    public void checkEmptyState() {
        hidePlaceholder();
        if (getAdapter().getData().isEmpty()) {
            showPlaceholderMessage("");
        }
    }

    /**
     * Returning null means initView adds no header.
     */
    public FilterHeaderView createFilterHeader() {
        return null;
    }

    public abstract BaseQuickAdapter2<ItemTyped, BaseViewHolder2> createAdapter();

    public BaseQuickAdapter2<ItemTyped, BaseViewHolder2> getAdapter() {
        return adapter;
    }

    @Override
    @CallSuper
    public void initViewModel() {
        // The handler is bound to this fragment and is used for the pending follow and for the
        // filter icon timing; both view models observe with this fragment as their lifecycle
        // owner.
        lifecycleHandler = new LifecycleHandler(this);
        scoreViewModel = getViewModel(ScoreViewModel.class);
        followViewModel = getViewModel(FollowViewModel.class);
        scoreViewModel.setLifecycleOwner(this);
        followViewModel.setLifecycleOwner(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 baseAdapter, View view, int position) {
        // A rapid second tap is ignored, so a single press cannot send two follow requests.
        if (ClickDebounce.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        // The basketball rows' follow button and content area stand under ids of their own.
        int followId = id == ViewIds4.btn_focus ? id : ViewIds4.btn_follow;
        // followId equals the clicked id when that id is btn_focus and is btn_follow otherwise, so
        // this branch runs for either button. Example: id btn_focus gives followId btn_focus, a
        // match; id ll_match_item gives followId btn_follow, no match, so the click falls through
        // to the row branch.
        if (id == followId) {
            if (view instanceof ShineButton) {
                // Stored in the static field so the pressed button stays reachable after this
                // call; onDestroyView clears it.
                selectedShineButton = (ShineButton) view;
            }
            ItemTyped item = getAdapter().getItem(position);
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean bean = selectedScoreBean = (MatchScheduleScoreBean) item;
                if (view.getId() == followId) {
                    onFollowClick(bean.getMatch());
                }
            }
        } else if ((view.getId() == ViewIds4.ll_match_item || view.getId() == IdRes2.ll_match_content) && baseAdapter.getItem(position) instanceof MatchScheduleScoreBean) {
            MatchScheduleScoreBean item = (MatchScheduleScoreBean) baseAdapter.getItem(position);
            MatchRouter.openMatchTab(getContext(), item.match.matchId, getSportType());
            if (getSportType() == 1) {
                MatchClickRecorder.record(item.match);
            }
        }
    }

    /**
     * When logged in, shows the loading dialog and adds a follow if focus is 0, otherwise cancels
     * it; the result observers dismiss the dialog. When logged out, opens login with request code
     * 3003 (follow) or 3004 (unfollow) and parks the match in AppContext, where FollowPendingTask
     * adds a follow after login.
     */
    public final void onFollowClick(MatchScheduleListItemBean item) {
        if (UserSession.getUserInfo() != null) {
            //已登录
            showLoadingDialog();
            if (item.focus == 0) {
                followViewModel.addFollow(item.matchId, item.sportType, String.valueOf(item.leagueId), item.getMatchTime(), item.getStatus());
            } else {
                followViewModel.cancelFollow(item.matchId, item.sportType);
            }
        } else {
            //去登录
            Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), item.getFocus() == 0 ? 3003 : 3004);
            AppContext.setCurrentMatch(item);
        }
    }

    /**
     * Default handling only hides the placeholder; subclasses build their rows here.
     */
    public void onTodayResponse(MatchScheduleTodayResponse response, LoadingState2 loadingState) {
        hidePlaceholder();
    }

    /**
     * The supplementary results below all go to MatchListLoader with this fragment as target.
     */
    public void onExtendsLoaded(MatchListExtendsResponse response) {
        MatchListLoader.loadExtends(this, response);
    }

    public void onOdsLoaded(MatchListOdsResponse response) {
        MatchListLoader.loadOds(this, response);
    }

    public void onPeriodStatsLoaded(MatchListPeriodAndStatsResponse response) {
        MatchListLoader.loadPeriodAndStats(this, response);
    }

    public void onStaticInfoLoaded(MatchListStaticInfoResponse response) {
        MatchListLoader.loadStaticInfo(this, response);
    }

    /**
     * Adds a 4 dp offset before the first row, between rows and after the last row, and draws the
     * divider below the last row too.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(0, ScreenUtils.dp2px(4.0F), 0, 0, 0)
                .setOffsetFirst(true)
                .setOffsetLast(true)
                .setDrawLast(true);
    }

    @Override
    public void onLazyInit() {
        if (isPlaceholderMode()) {
            View view = findViewById(CommonViewIds.placeholder_view);
            if (view != null && view instanceof PlaceholderView) {
                ((PlaceholderView) view).showLoading();
            }
        }
    }

    @Override
    public void showPlaceholderLoading() {
        View view = findViewById(CommonViewIds.placeholder_view);
        if (view != null && view instanceof PlaceholderView) {
            view.setBackgroundColor(Color.TRANSPARENT);
            ((PlaceholderView) view).showLoading();
        }
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueIds() {
        return leagueIds;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    @CallSuper
    public void initView() {
        // The status bar height is kept in the field for the scroll listener.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        this.statusBarHeight = statusBarHeight;
        headerContainer = (LinearLayout) findViewById(ViewIds4.ll_filter_header);
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds4.refresh_layout);
        placeholderView = (HomePlaceholderView) findViewById(ViewIds4.placeholder_view);
        filterHeader = createFilterHeader();
        if (filterHeader != null) {
            // Any exception while swapping in the header is swallowed, leaving the list without a
            // header.
            try {
                headerContainer.removeAllViews();
                headerContainer.addView(filterHeader);
            } catch (Exception ignored) {

            }
        }
        initRefreshLayout();
        recyclerView = (RecyclerView) findViewById(ViewIds4.rv_match_list);
        // Turning off change animations stops rows updated through notifyItemChanged from
        // cross-fading on every score or odds update.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(
                    false);
        }
        adapter = createAdapter();
        adapter.setOnItemChildClickListener(this);
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        imgFilterSport = (ImageView) findViewById(ViewIds4.iv_filter_sport);
        matchTab = (MatchBasketFootBallTab) findViewById(ViewIds4.match_tab);
        matchTab.setSportType(getSportType());
        if (placeholderView != null) {
            placeholderView.setBackgroundColor(Color.TRANSPARENT);
        }

        // The filter icon is hidden for pages 1, 4 and 5, for sport types other than 1 and 2, and
        // when a league filter was passed. Example: index 2, sport 1, leagueId -1, no leagueIds
        // gives shown, unless needLeagueFilter is set.
        if (index == 5 || index == 1 || index == 4) {
            setFilterIconShown(false);
        } else if (getSportType() != 1 && getSportType() != 2) {
            setFilterIconShown(false);
        } else if (hasLeagueFilter()) {
            setFilterIconShown(false);
        } else {
            setFilterIconShown(true);
        }
    }

    @Override
    @CallSuper
    public void initObservers() {
        // Every bus observer uses this fragment as lifecycle owner, so it stops receiving events
        // with the fragment.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", Placeholder.class)
                .observe(this, refreshTimeObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginObserver);
        LiveEventBus.get("KEY_MatchCollectEvent", CollectEvent.class).observe(this, matchCollectHelper.getCollectObserver());
        LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class).observe(this, leagueConfigOdsObserver);

        // Returning to the foreground triggers a silent reload.
        LiveEventBus.get("key_app_front_or_back", AppFrontBack.class).observe(this, front -> {
            if (front.isFront()) {
                loadNetData(LoadingState2.NO_LOADING);
            }
        });
        // A sort change reloads with the filter loading state, and only for sport type 1.
        LiveEventBus.get("key_home_sort_event", Boolean.class).observe(this, sortEvent -> {
            if (getSportType() == 1) {
                loadNetData(LoadingState2.FILTER_LOADING);
            }
        });
        scoreViewModel.todayScheduleLiveData.observe(this, new ResultObserver2<MatchScheduleTodayResponse>() {
            @Override
            public void onError(int code, @Nullable String message) {
                hidePlaceholder();
                getRefreshLayout().closeHeaderOrFooter();
                markInitialized();
                LoadingState2 refreshType = getLastValue() != null
                        && getLastValue() instanceof LoadingState2
                        ? (LoadingState2) getLastValue()
                        : LoadingState2.LOADING;
                onLoadError(message, refreshType);
            }

            @Override
            public void onSuccess(MatchScheduleTodayResponse response) {
                getRefreshLayout().closeHeaderOrFooter();
                markInitialized();
                lastRefreshTime = System.currentTimeMillis();
                recyclerView.setVisibility(View.VISIBLE);
                if (!getLastValue().toString().equals(LoadingState2.PULL_LOADING.toString())) {
                    getLastValue().toString().equals(LoadingState2.FILTER_LOADING.toString());
                }
                refreshType = getLastValue() != null
                        && getLastValue() instanceof LoadingState2
                        ? (LoadingState2) getLastValue()
                        : LoadingState2.LOADING;
                onTodayResponse(response, refreshType);
            }
        });
        followViewModel.followResult.observe(this, new ResultObserver2<FollowedResultBean>() {
            @Override
            public void onError(int code, @Nullable String message) {
                dismissLoadingDialog();
                showTip("关注失败");
            }

            @Override
            public void onSuccess(FollowedResultBean item) {
                dismissLoadingDialog();
                String msg = "关注成功";
                if (item.matchStatus == 1 && item.machtTime - System.currentTimeMillis() > 5 * 60 * 1000) {
                    int sportType = item.sportType;
                    if (sportType == 1 || sportType == 2) {
                        msg = getString(StringRes5.follow_success_remind);
                    } else {
                        msg = "关注成功";
                    }
                }
                ToastUtils.show(msg);
                LiveEventBus.get("KEY_MatchCollectEvent").post(
                        new CollectEvent(item.matchId, 1, item.sportType));
            }
        });

        followViewModel.cancelResult.observe(this, new ResultObserver2<Integer>() {
            @Override
            public void onError(int code, @Nullable String message) {
                dismissLoadingDialog();
                showTip("取消失败");
            }

            @Override
            public void onSuccess(Integer matchId) {
                dismissLoadingDialog();
                LiveEventBus.get("KEY_MatchCollectEvent").post(
                        new CollectEvent(matchId, 0, getSportType()));
            }
        });
        // The four supplementary results below ignore errors, so a failed side request leaves the
        // rows as they were.
        scoreViewModel.staticInfoLiveData.observe(this, new ResultObserver2<MatchListStaticInfoResponse>() {
            @Override
            public void onError(int code, @Nullable String message) {
            }

            @Override
            public void onSuccess(MatchListStaticInfoResponse item) {
                onStaticInfoLoaded(item);
            }
        });
        scoreViewModel.periodStatsLiveData.observe(this, new ResultObserver2<MatchListPeriodAndStatsResponse>() {
            @Override
            public void onError(int code, @Nullable String message) {
            }

            @Override
            public void onSuccess(MatchListPeriodAndStatsResponse item) {
                onPeriodStatsLoaded(item);
            }
        });
        scoreViewModel.odsLiveData.observe(this, new ResultObserver2<MatchListOdsResponse>() {
            @Override
            public void onError(int code, @Nullable String message) {
            }

            @Override
            public void onSuccess(MatchListOdsResponse item) {
                onOdsLoaded(item);
            }
        });

        scoreViewModel.extendsLiveData.observe(this, new ResultObserver2<MatchListExtendsResponse>() {
            @Override
            public void onError(int code, @Nullable String message) {
            }

            @Override
            public void onSuccess(MatchListExtendsResponse item) {
                onExtendsLoaded(item);
            }
        });
        scoreViewModel.eventListLiveData.observe(this, new ResultObserver2<MatchEventListResponse>() {
            @Override
            public void onError(int code, @Nullable String message) {
            }

            @Override
            public void onSuccess(MatchEventListResponse item) {
                // Redraws only when rows exist, so an event list arriving before the matches does
                // nothing.
                if (getAdapter() != null && getAdapter().getData().size() > 0) {
                    refreshList();
                }
            }
        });
    }

    @Override
    public void showPlaceholderMessage(String message) {
        super.showPlaceholderMessage(message);

    }

    /**
     * Scans getDataList on a background thread for score rows whose match id equals the event's,
     * calls the callback on each with its index, then notifies those positions on the main thread.
     * A row whose callback throws is left out of the notified positions, because the index is
     * added after the call.
     */
    public void notifyItemChangedById(List<ItemTyped> data,
                                      NotifyItemChangedEvent event,
                                      ItemChangeCallback<MatchScheduleScoreBean, NotifyItemChangedEvent> adapter) {
        AsyncExecutor.execute(new ApiTask<List<ItemTyped>, List<Integer>>(data) {

            @Override
            public List<Integer> doInBackground(List<ItemTyped> keys) {
                List<Integer> position = new ArrayList<>();
                for (int i = 0; i < getDataList().size(); i++) {
                    ItemTyped listItem = getDataList().get(i);
                    if (listItem instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean bindItem = (MatchScheduleScoreBean) listItem;
                        if (bindItem != null && bindItem.match != null && event.getMatchId() == bindItem.match.matchId) {
                            try {
                                if (adapter != null) {
                                    adapter.onItemChanged(bindItem, event, i);
                                }
                                position.add(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return position;
            }

            @Override
            public void onPostExecute(List<Integer> value) {
                if (getAdapter() != null) {
                    for (Integer it : value) {
                        getAdapter().notifyItemChanged(it);
                    }
                }
            }
        });
    }

    public List<ItemTyped> getDataList() {
        return dataList;
    }

    public void refreshList() {
        if (layoutManager != null) {
            layoutManager.findFirstVisibleItemPosition();
            layoutManager.findLastVisibleItemPosition();
        }
        // The whole list is rebound; for per-row updates use notifyItemChangedById.
        getAdapter().notifyDataSetChanged();
    }


    /**
     * Starts at FILTER_TYPE_DEFAULT (1); setFilterType changes it only for the four known values.
     */
    public int filterType = FILTER_TYPE_DEFAULT;

    public void onFilterTypeSwitched(int filterType) {}

    /**
     * Always updates the tab state, but changes the type and icon only when the icon view exists.
     */
    public void onFilterTypeChanged(int printFilterType) {
        Logger2.log("printFilterType:" + printFilterType);
        updateFilterViewState(printFilterType);
        if (imgFilterSport != null) {
            setFilterType(printFilterType);
        }
    }

    /**
     * Values other than 1, 2, 4 and 5 leave the field and icon unchanged but are still passed to
     * the tab. Needs imgFilterSport to be non-null.
     */
    public void setFilterType(int filterType) {
        if (filterType == FILTER_TYPE_DEFAULT) {
            this.filterType = FILTER_TYPE_DEFAULT;
            imgFilterSport.setImageResource(DrawableIds5.ic_filter_default);
        } else if (filterType == FILTER_TYPE_COLLECTED) {
            this.filterType = FILTER_TYPE_COLLECTED;
            imgFilterSport.setImageResource(DrawableIds5.ic_filter_collected);
        } else if (filterType == FILTER_TYPE_ALL) {
            this.filterType = FILTER_TYPE_ALL;
            imgFilterSport.setImageResource(DrawableIds5.ic_filter_all);
        } else if (filterType == FILTER_TYPE_SPORT) {
            this.filterType = FILTER_TYPE_SPORT;
            imgFilterSport.setImageResource(DrawableIds5.ic_filter_sport);
        }
        updateFilterViewState(filterType);
    }

    public void updateFilterViewState(int filterType) {
        if (matchTab != null) {
            matchTab.setViewState(filterType);
        }
    }

    public void onFilterVisibilityChanged(boolean visible) {
        // to be override
    }

    /**
     * Fades the tab out and slides the icon in. Callers remove it before posting it again, so at
     * most one is pending.
     */
    public final Runnable showFilterRunnable = new Runnable() {
        @Override
        public void run() {
            ViewAnimator.fadeOut(matchTab, 400, getSportType());
            animateFilterIcon(true);
        }
    };

    /**
     * Reverses showFilterRunnable right away and schedules it to bring the icon back after
     * REQUEST_TIMEOUT_MS.
     */
    public final void hideFilterIcon() {
        animateFilterIcon(false);
        ViewAnimator.fadeIn(matchTab, 400);
        lifecycleHandler.removeCallbacks(showFilterRunnable);
        lifecycleHandler.postDelayed(showFilterRunnable, MatchScheduleHelper.REQUEST_TIMEOUT_MS);
    }


    /**
     * Returns early when the icon is already in the requested state, so the animation does not
     * replay. Showing goes through setFilterIconShown, so needLeagueFilter can still keep the icon
     * GONE.
     */
    public final void animateFilterIcon(boolean show) {
        if (show) {
            if (imgFilterSport.getVisibility() == View.VISIBLE) {
                return;
            }
            imgFilterSport.setAnimation(
                    AnimationUtils.makeInAnimation(getContext(), false));
            setFilterIconShown(true);
            return;
        }
        if (imgFilterSport.getVisibility() == View.GONE) {
            return;
        }
        setFilterIconShown(false);
        imgFilterSport.setAnimation(
                AnimationUtils.makeOutAnimation(getContext(), true));
    }


    /**
     * Starts at creation time, so a timer tick in the first 15 s does not refresh.
     */
    public long lastRefreshTime = System.currentTimeMillis();

    /**
     * Refreshes only when the event is non-null, the 15 s throttle allows it, and both the sport
     * type and the index match MatchScoreManager's current selection. The time is stamped before
     * the request; refreshIfInitialized still drops it before the first load.
     */
    public Observer<Placeholder> refreshTimeObserver = new Observer<Placeholder>() {
        @Override
        public void onChanged(final Placeholder event) {
            if (event == null) {
                return;
            }
            if (!shouldAutoRefresh()) {
                return;
            }
            final CurrentMatchInfo current = MatchScoreManager.getInstance().getScoreConfig();
            if (current.sportType != getSportType()) {
                return;
            }
            if (index != current.currIndex) {
                return;
            }
            lastRefreshTime = System.currentTimeMillis();
            refreshIfInitialized(LoadingState2.TIMER_LOADING);
        }
    };

    public Observer<LogoutEvent> logoutObserver = v -> onLogout(v);
    public Observer<UserInfo> loginObserver = user -> onUserLogin(user);

    public void onLeagueConfigChanged(MatchEventFilterLeagueConfig data, boolean fromMatchEvent) {}

    /**
     * Created with the fragment; its collect observer is registered in initObservers and its
     * subscription is disposed in onDestroyView.
     */
    public MatchCollectHelper matchCollectHelper = new MatchCollectHelper(this);

    @SuppressLint("CheckResult")
    public void subscribeMatches(List<MatchScheduleListItemBean> matches) {
        matchCollectHelper.subscribe(this, matches);
    }

    /**
     * Null configs are ignored. This observer passes false and the odds observer passes true as
     * fromMatchEvent.
     */
    public Observer<MatchEventFilterLeagueConfig> leagueConfigObserver = new Observer<MatchEventFilterLeagueConfig>() {
        @Override
        public void onChanged(MatchEventFilterLeagueConfig data) {
            if (data == null) {
                return;
            }
            onLeagueConfigChanged(data, false);
        }
    };

    public Observer<MatchEventFilterLeagueConfig> leagueConfigOdsObserver = new Observer<MatchEventFilterLeagueConfig>() {
        @Override
        public void onChanged(MatchEventFilterLeagueConfig data) {
            if (data == null) {
                return;
            }
            onLeagueConfigChanged(data, true);
        }
    };

    public static final int FILTER_TYPE_DEFAULT = 1;
    public static final int FILTER_TYPE_COLLECTED = 2;
    public static final int FILTER_TYPE_ALL = 4;
    public static final int FILTER_TYPE_SPORT = 5;
    public ListFilterHelper listFilterHelper = new ListFilterHelper();

    /**
     * Refreshes only while the stored main-tab selection is 0 (a missing key reads as -1, which
     * blocks it), and then only after more than 15000 ms since the last refresh. Example: last
     * refresh at t, tick at t+10 s gives false, at t+16 s gives true.
     */
    public boolean shouldAutoRefresh() {
        if (KvStorage.getIntOr("KEY_MAIN_TBA_SELECTED", -1) != 0) {
            return false;
        }
        if (lastRefreshTime == 0) {
            return true;
        }
        if (System.currentTimeMillis() - lastRefreshTime > 15 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    public String getLeagueKey() {
        if (!TextUtils.isEmpty(leagueIds)) {
            return leagueIds;
        } else {
            return String.valueOf(leagueId);
        }
    }

    public String getCurrentKey() {
        return DateUtils2.getCurrentDate();
    }

    /**
     * Estimates the pixel offset by assuming every row has the first visible row's height.
     * Example: position 3, height 200, top -50 gives 3*200 - (-50) = 650. With no view at that
     * position, such as an empty list, it returns 0.
     */
    public int computeScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        View item = layoutManager.findViewByPosition(firstItemPosition);
        if (null != item) {
            int itemHeight = item.getHeight();
            int itemTop = item.getTop();
            return firstItemPosition * itemHeight - itemTop;
        } else {
            return 0;
        }
    }

    public void onTabChanged(final int index) {}

    /**
     * Clears the saved filter toast text for this sport and data type and moves showFilterRunnable
     * to REFRESH_INTERVAL_MS from now, before calling the subclass hook.
     */
    private void onMatchTabSelected(String tabName, int currPos) {
        MatchFilterUtils.saveFilterToast(getSportType(), getDataType(), "");
        lifecycleHandler.removeCallbacks(showFilterRunnable);
        lifecycleHandler.postDelayed(showFilterRunnable, MatchScheduleHelper.REFRESH_INTERVAL_MS);
        onTabChanged(currPos);
    }

    /**
     * needLeagueFilter overrides any request to show, keeping the icon GONE.
     */
    public final void setFilterIconShown(final boolean shown) {
        setFilterIconVisibility(shown && !needLeagueFilter);
    }



}
