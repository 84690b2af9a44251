/*
 * Shows league groups for odds-based match filtering, with a side index bar that jumps through the
 * list, and broadcasts selection counts over LiveEventBus. initView copies the newInstance
 * arguments into MatchFilterOddsViewModel and creates the adapter. requestData calls
 * viewModel.loadData, and the result comes back through filterData and fills the adapter in
 * onDataReceived. Selection changes come from bus events with subtype 5, or from initData and
 * bindViews. Each of these paths ends in notifyFilterChanged, which posts the total and selected
 * counts. A settings event for the odds company rewrites the tip text and reloads.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.component.widget.sideBar.SideIndexBar;
import com.fennevo.mobile.kqd.data.FilterOdsAllBean;
import com.fennevo.mobile.kqd.data.MatchEventFilterLeagueConfig;
import com.fennevo.mobile.kqd.data.MatchFilterOdsTitleListBean;
import com.fennevo.mobile.kqd.ui.a.football.CreateNewCheckInActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Objects;

public class OddsFilterListFragment extends BasePlaceholderFragment {

    /**
     * Set to true by onDataReceived once the adapter has been filled with a non-empty list.
     */
    public boolean loadedPayMatch = false;
    public RecyclerView recyclerView;
    public SideIndexBar sideIndexBar;
    /**
     * Obtained in initViewModel. initView, the listeners and the data callbacks all dereference
     * it, so it has to exist before they run.
     */
    public MatchFilterOddsViewModel viewModel;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    /**
     * Created in initView. initData, bindViews and refreshData skip their work while it is null;
     * onFilterEvent and onDataReceived expect it to exist already.
     */
    public MatchFilterAdapter mAdapter;
    /**
     * Tip text naming the odds company currently in use; written in initView and again in
     * onSettingEvent.
     */
    public TextView mTextView_v;
    public TextView mIndexHeaderTextView;


    public OddsFilterListFragment() {
    }


    /**
     * @param status 比赛状态
     */
    public static OddsFilterListFragment newInstance(int filterType, int status, String date, boolean wordType) {
        // The keys written here are read back in initView. When a key is absent, initView falls
        // back to today's date, filterType 1 and status 0.
        OddsFilterListFragment fragment = new OddsFilterListFragment();
        Bundle args = new Bundle();
        args.putString("date", date); // 日期
        args.putInt("filterType", filterType);
        args.putInt("status", status); // 比赛状态
        args.putBoolean("wordType", wordType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void initData() {

        // Resets the view model's selection for the rows already loaded, redraws them, then
        // rebroadcasts the counts. Nothing happens before initView has created the adapter.
        if (mAdapter != null) {

            viewModel.resetSelection(mAdapter.getData());
            mAdapter.notifyDataSetChanged();

            notifyFilterChanged();
        }
    }


    /**
     * 布局资源id
     */
    @Override
    public int getLayoutId() {
        return LayoutRes3.fragment_odds_filter_list;
    }

    @Override
    public void bindViews() {
        // Same sequence as initData, but it calls updateSelection instead of resetSelection on the
        // loaded rows.
        if (mAdapter != null) {

            viewModel.updateSelection(mAdapter.getData());
            mAdapter.notifyDataSetChanged();

            notifyFilterChanged();
        }
    }

    /**
     * 绑定事件和观察者
     */
    @Override
    public void setupListeners() {
        super.setupListeners();

        // Choosing an index shows its text in the overlay view and scrolls that row to the top.
        // The scroll listener below feeds the first visible row back, so the bar follows manual
        // scrolling.
        sideIndexBar
                .setOverlayTextView(mIndexHeaderTextView)
                .setOnIndexChangedListener((indexText, position) -> onSideIndexSelected(indexText, position));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cast relies on the LinearLayoutManager installed in initView; requireNonNull
                // throws if no manager is attached.
                int firstVisibleItemPositon = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                sideIndexBar.setScrollPosition(firstVisibleItemPositon);
            }
        });

        // 监听设置
        LiveEventBus
                .get("key_setting_event_football", SettingEvent.class)
                .observe(this, settingEvent -> onSettingEvent(settingEvent));
    }


    /**
     * 初始化视图
     */
    @Override
    public void initView() {

        // The arguments go into the view model before any view work, so every later loadData call
        // uses this date, filter type and status.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            viewModel.setDate(arguments.getString("date", AppUtils.getTodayDate()));
            viewModel.setFilterType(arguments.getInt("filterType", 1));
            viewModel.setStatus(arguments.getInt("status", 0));
        }

        refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.refresh_layout);
        placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);
        recyclerView = (RecyclerView) findViewById(IdRes2.recycler_view);
        sideIndexBar = (SideIndexBar) findViewById(IdRes2.side_index_bar);
        mIndexHeaderTextView = (TextView) findViewById(IdRes2.tv_index_overlay);
        mTextView_v = (TextView) findViewById(IdRes2.tv_odds_tip);

        ViewGroup mViewGroup = (ViewGroup) findViewById(IdRes2.layout_odds_setting);
        // When the preference is unset, the default company name is used. onSettingEvent builds
        // the same sentence after the setting changes.
        String v = PreferenceStore.getStringOr("f_odd_company_name_rq", AppConfig2.DEFAULT_ODDS_COMPANY);
        mTextView_v.setText("根据您的设置，" + AppConfig2.ODDS_TIP_SUBJECT + "以" + v + AppConfig2.ODDS_TIP_SUFFIX + "为准");
        mViewGroup.setVisibility(View.VISIBLE);
        // Opens the settings screen with the key of the preference shown in the tip. The activity
        // is checked for null because the click can arrive after the fragment has detached.
        mViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getActivity();
                if (null != context) {
                    Intent intent = new Intent(context, CreateNewCheckInActivity.class);
                    intent.putExtra("oddType", "f_odd_company_name_rq");
                    intent.putExtra("setOdd", true);
                    context.startActivity(intent);
                }
            }
        });

        // A vertical LinearLayoutManager is required here, because the scroll listener and
        // scrollToPosition both cast to it.
        if (null != getRecyclerView()) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }

        // Runs after refreshLayout has been looked up, because initRefreshLayout dereferences it
        // directly.
        initRefreshLayout();

        // 盘口subtype 5
        mAdapter = new MatchFilterAdapter(getContext(), 5);
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * 获取本fragment的RecyclerView
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * 是否启用下拉刷新
     */
    public boolean isEnableRefresh() {
        // Read only by initRefreshLayout. All four of these flags return false.
        return false;
    }


    /**
     * 是否启用上拉加载
     */
    public boolean isEnableLoadMore() {
        return false;
    }


    /**
     * 是否启用上拉自动加载
     */
    public boolean isEnableAutoLoadMore() {
        return false;
    }


    /**
     * 是否启用刷新模块的嵌套滚动功能
     */
    public boolean isEnableNestedScroll() {
        return false;
    }


    /**
     * 重新加载
     */
    @Override
    public void onRetry() {
        // Dismisses any loading dialog first, then repeats the same load that requestData starts.
        dismissLoadingDialog();

        viewModel.loadData(true);
    }

    /**
     * 发送选中的联赛筛选配置
     */
    @Override
    public void refreshData() {
        // Builds the config from the rows currently in the adapter and posts it together with the
        // tab type derived from the filter type. Nothing is posted while the adapter is missing or
        // the view model returns no config.
        if (mAdapter != null) {

            // 获取已经选中的联赛
            MatchFilterConfig mConfig = viewModel.buildFilterConfig(mAdapter.getData());
            if (mConfig != null) {
                LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class).post(new MatchEventFilterLeagueConfig(mConfig, MatchFilterUtils.toTabType(viewModel.getFilterType())));
            }
        }
    }


    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchFilterOddsViewModel.class);
    }


    /**
     * 数据观察
     */
    @Override
    public void initObservers() {
        super.initObservers();

        // Bound to this fragment's lifecycle, so results stop arriving once the fragment is
        // destroyed.
        viewModel.filterData.observe(this, new ResultObserver2<FilterOdsAllBean>() {

            @Override
            public void onSuccess(FilterOdsAllBean filterPeiLvData) {

                List<MatchFilterOdsTitleListBean> list = viewModel.parseFilterList(filterPeiLvData);
                // A non-empty parsed list replaces the adapter contents. An empty or null list
                // falls through to the flag check below.
                if (list != null && !list.isEmpty()) {

                    onDataReceived(list);
                } else {

                    // The observer's last value is read as a Boolean flag. Only when it is true
                    // does an empty result show the empty state and rebroadcast the counts;
                    // otherwise the placeholder is left as it is.
                    boolean loadData = false;

                    Object object = getLastValue();
                    if (object != null && object instanceof Boolean) {
                        loadData = (boolean) object;
                    }
                    if (loadData) {
                        showEmptyState();
                        notifyFilterChanged();
                    }
                }
            }


            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);

                hidePlaceholderLoading();
                boolean loadData = false;

                Object object = getLastValue();
                if (object != null && object instanceof Boolean) {
                    loadData = (boolean) object;
                }
                // Both branches show the error state. The flagged branch also rebroadcasts the
                // counts, so the filter component sees the unchanged totals.
                if (loadData) {
                    showLoadingError();
                    notifyFilterChanged();
                } else {
                    showLoadingError();
                }
            }
        });
    }

    // 初始化事件监听
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered in onCreate rather than with the views, so filter events are observed for the
        // whole lifecycle of the fragment.
        super.onCreate(savedInstanceState);
        /**
         * 监听联赛选择开关事件
         */
        LiveEventBus
                .get("MatchEventFilterRxBusEvent", FilterRxEvent.class)
                .observe(this, leagueSelectEvent -> onFilterEvent(leagueSelectEvent));

    }


    /**
     * 刷新布局
     */
    public final void initRefreshLayout() {


        // Because every is* flag returns false, auto load-more, bounce, over-scroll drag and pure
        // scroll mode are all switched off, and the block at the end never runs. Header and footer
        // are still attached.
        refreshLayout.setEnableAutoLoadMore(isEnableRefresh());
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        refreshLayout.setEnableOverScrollBounce(isEnableLoadMore());
        refreshLayout.setEnableOverScrollDrag(isEnableNestedScroll());
        refreshLayout.setEnablePureScrollMode(isEnableAutoLoadMore());
        refreshLayout.setRefreshHeader(createRefreshHeader());
        refreshLayout.setRefreshFooter(createRefreshFooter());
        if (isEnableAutoLoadMore()) {
            refreshLayout.setEnableOverScrollDrag(true);
        }
    }


    /**
     * Only the position matters; the index text is ignored.
     */
    private void onSideIndexSelected(String s, int position) {
        scrollToPosition(position);
    }


    private void onSettingEvent(SettingEvent settingEvent) {
        // Only a change to the odds company id matters here. The tip is rebuilt from the name
        // preference and the data is reloaded so that it reflects the new company.
        if ("f_odd_company_id".equals(settingEvent.getKey())) {
            String v = PreferenceStore.getStringOr("f_odd_company_name_rq", AppConfig2.DEFAULT_ODDS_COMPANY);
            mTextView_v.setText("根据您的设置，" + AppConfig2.ODDS_TIP_SUBJECT + "以" + v + AppConfig2.ODDS_TIP_SUFFIX + "为准");

            viewModel.loadData(true);
        }
    }


    private void onFilterEvent(FilterRxEvent mRxFilterEvent) {
        // Only events of subtype 5 apply here, matching the subtype the adapter was created with
        // in initView.
        if (mRxFilterEvent.getSubType() == 5) {
            // 更新列表状态
            viewModel.applyFilterEvent(mRxFilterEvent.getLeagueId(), mRxFilterEvent.getChecked(), mRxFilterEvent.getExtra());

            mAdapter.notifyDataSetChanged();
            notifyFilterChanged();
        }
    }


    /**
     * An offset of 0 puts the chosen row flush with the top of the list.
     */
    public void scrollToPosition(int position) {
        if (this.recyclerView != null) {
            ((LinearLayoutManager) Objects.requireNonNull(this.recyclerView.getLayoutManager())).scrollToPositionWithOffset(position, 0);
        }
    }


    /**
     * 初始化视图事件
     */
    @Override
    public void onViewCreated(View contentView) {

    }

    @Override
    public void requestData() {
        // Shows the loading placeholder first; the observer in initObservers hides it on success
        // or error.
        showPlaceholderLoading();
        viewModel.loadData(true);
    }

    @Override
    public void initContent() {
        notifyFilterChanged();
    }

    /**
     * 获取数据成功
     */
    public void onDataReceived(List<MatchFilterOdsTitleListBean> p) {

        // Clears and refills the adapter rather than appending, so a reload never duplicates rows.
        hidePlaceholderLoading();

        mAdapter.clear();
        mAdapter.addData(p);

        onListReady();

        loadedPayMatch = true;

        // 提示联赛筛选更新
        notifyFilterChanged();
    }

    /**
     * Hook called after every refill. It is empty here.
     */
    public void onListReady() {

    }


    /**
     * 通知联赛筛选组件比赛数量已更新
     */
    public void notifyFilterChanged() {
        // The fragment's hashCode is passed with the counts so that receivers can tell which
        // fragment posted them.
        AppLogger.debug(AppConfig2.ODDS_LABEL + "数量 = " + viewModel.getTotalCount());
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class).post(new MatchFilterEvent(viewModel.getTotalCount(), viewModel.getSelectedCount(), 1, 0, this.hashCode()));
    }
}
