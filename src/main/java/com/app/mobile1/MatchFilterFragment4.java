/*
 * Shows a list of filter entries from MatchFilterOddsViewModel, with a side index bar for jumping
 * through it and a tappable header tip naming the odds company stored in preferences. After
 * initViewModel sets the view model, initView copies the fragment arguments into it and builds the
 * views and adapter, and requestData shows a loading placeholder and calls loadData(true). The
 * filterData observer then either fills the adapter through showFilterList or shows an error or
 * empty placeholder. Selection changes arrive from bindViews, initData and LiveEventBus filter
 * events, and each is followed by notifyFilterChanged, which broadcasts the selected and total
 * counts. refreshData posts the filter config built from the adapter items.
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

public class MatchFilterFragment4 extends BasePlaceholderFragment {

    /**
     * Set to true once showFilterList has filled the adapter; nothing in this class sets it back
     * to false.
     */
    public boolean hasData = false;

    /**
     * Assigned in initViewModel; initView, the observers and the event handlers all dereference
     * it, so it must be set before any of them run.
     */
    public MatchFilterOddsViewModel viewModel;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MatchFilterAdapter adapter;

    /**
     * 右侧索引主条
     */
    public SideIndexBar sideIndexBar;

    /**
     * 右侧索引头部区域-文本(显示当前tag)
     */
    public TextView headerText;

    /**
     * 头部提示文案
     */
    public TextView tipText;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; arguments
     * go in through newInstance instead.
     */
    public MatchFilterFragment4() {
    }

    /**
     * Packs the values under the keys "date", "filterType", "status" and "wordType"; initView
     * reads back the first three under the same keys, so the key strings must stay identical in
     * both places.
     */
    public static MatchFilterFragment4 newInstance(int filterType, int status, String date, boolean dateWordType) {
        MatchFilterFragment4 fragment = new MatchFilterFragment4();
        Bundle args = new Bundle();
        args.putString("date", date);
        args.putInt("filterType", filterType);
        args.putInt("status", status);
        args.putBoolean("wordType", dateWordType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so delivery follows the fragment's
        // lifecycle; onFilterEvent acts only on events whose filter type is 4.
        LiveEventBus.get("MatchEventFilterRxBusEvent", FilterRxEvent.class)
                .observe(this, this::onFilterEvent);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * These four flags feed setupRefresh, and each returns false here, so auto load-more,
     * over-scroll bounce, over-scroll drag and pure scroll mode all end up disabled unless a
     * subclass overrides a flag.
     */
    public boolean isRefreshEnabled() {
        return false;
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    public boolean isPullUpEnabled() {
        return false;
    }

    public boolean isPullDownEnabled() {
        return false;
    }
    @Override
    public void onViewCreated(View rootView) {

    }

    @Override
    public void initObservers() {
        super.initObservers();

        // onError and an empty result switch to the error or empty placeholder and rebroadcast the
        // counts only when getLastValue() is a Boolean true; otherwise the list already on screen
        // is left as it is.
        viewModel.filterData.observe(this, new ResultObserver2<FilterOdsAllBean>() {
            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                if (getLastValue() instanceof Boolean && (boolean) getLastValue()) {
                    showLoadingError();
                    notifyFilterChanged();
                }
            }

            @Override
            public void onSuccess(FilterOdsAllBean allBean) {
                // The raw response is turned into title groups by the view model, and a non-empty
                // result replaces the adapter contents through showFilterList.
                List<MatchFilterOdsTitleListBean> list = getViewModel(MatchFilterFragment4.this).parseFilterList(allBean);
                if (list != null && !list.isEmpty()) {
                    showFilterList(list);
                } else {
                    if (getLastValue() instanceof Boolean && (boolean) getLastValue()) {
                        showEmptyState();
                        notifyFilterChanged();
                    }
                }
            }
        });

    }

    @Override
    public void initView() {
        // A missing key falls back to today's date, filter type 1 and status 0; with no argument
        // bundle at all, the view model keeps whatever values it already holds.
        Bundle args = getArguments();
        if (args != null) {
            viewModel.setDate((args.getString("date", DateUtils2.today())));
            viewModel.setFilterType((args.getInt("filterType", 1)));
            viewModel.setStatus(args.getInt("status", 0));
        }
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds4.refreshLayout);
        placeholderView = (PlaceholderView) findViewById(ViewIds4.placeholderView);
        recyclerView = (RecyclerView) findViewById(ViewIds4.recyclerView);
        sideIndexBar = (SideIndexBar) findViewById(ViewIds4.sideIndexBar);
        headerText = (TextView) findViewById(ViewIds4.indexText);
        tipText = (TextView) findViewById(ViewIds4.tipText);

        ViewGroup header = (ViewGroup) findViewById(ViewIds4.tipHeader);
        // The tip is built from the stored company name, falling back to
        // AppConfig2.DEFAULT_ODDS_COMPANY; onSettingChanged rebuilds the same text, so both places
        // must change together.
        String oddCompanyName = PreferenceStore.getString("f_odd_company_name_dx", AppConfig2.DEFAULT_ODDS_COMPANY);
        tipText.setText("根据您的设置，" + AppConfig2.ODDS_TIP_SUBJECT + "以" + oddCompanyName + AppConfig2.ODDS_TIP_SUFFIX + "为准");
        header.setVisibility(View.VISIBLE);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() returns null once the fragment is detached, so a late tap opens
                // nothing; otherwise the settings screen opens with the odds-type key and setOdd
                // set to true.
                Context context = getActivity();
                if (context != null) {
                    Intent intent = new Intent(context, CreateNewCheckInActivity.class);
                    intent.putExtra("oddType", "f_odd_company_name_dx");
                    intent.putExtra("setOdd", true);
                    context.startActivity(intent);
                }
            }
        });
        initRefreshLayout();
        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }
        // setupRefresh dereferences refreshLayout, so it has to run after the findViewById call
        // above has assigned that field.
        setupRefresh();

        adapter = new MatchFilterAdapter(getContext(), 4);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragmentMatchFilterOdds;
    }

    @Override
    public void bindViews() {
        // Skipped until initView has created the adapter; otherwise the view model updates the
        // selection against the current items, the list redraws, and the new counts are broadcast.
        if (adapter != null) {
            viewModel.updateSelection(adapter.getItems());
            adapter.notifyDataSetChanged();
            notifyFilterChanged();
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Tapping an index letter scrolls the list to that group, and every scroll moves the index
        // bar to the first visible position, so the bar and the list stay in step in both
        // directions.
        sideIndexBar.setOverlayTextView(headerText).setOnIndexChangedListener(this::onIndexSelected);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int firstVisiblePosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                getSideIndexBar(MatchFilterFragment4.this).setScrollPosition(firstVisiblePosition);
            }
        });
        // Football setting changes are routed to onSettingChanged for as long as this fragment's
        // lifecycle is active.
        LiveEventBus
                .get("key_setting_event_football", SettingEvent.class)
                .observe(this, this::onSettingChanged);
    }

    @Override
    public void initData() {
        if (adapter != null) {
            // Same sequence as bindViews, but the selection is reset instead of updated before the
            // list redraws and the counts are broadcast.
            viewModel.resetSelection(adapter.getItems());
            adapter.notifyDataSetChanged();
            notifyFilterChanged();
        }
    }

    @Override
    public void initContent() {
        notifyFilterChanged();
    }

    @Override
    public void refreshData() {
        if (adapter != null) {
            // A null config posts nothing; otherwise the config is sent together with the tab type
            // that MatchFilterUtils derives from the current filter type.
            MatchFilterConfig config = viewModel.buildFilterConfig(adapter.getItems());
            if (config != null) {
                LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class)
                        .post(new MatchEventFilterLeagueConfig(config, MatchFilterUtils.toTabType(viewModel.getFilterType())));
            }
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchFilterOddsViewModel.class);
    }

    @Override
    public void requestData() {
        // The loading placeholder stays up until the filterData observer shows the list, the empty
        // state or the error.
        showPlaceholderLoading();
        viewModel.loadData(true);
    }

    public void onDataReady() {

    }

    /**
     * Only the position is used; the tag text is ignored.
     */
    private void onIndexSelected(String tag, int pos) {
        scrollToPosition(pos);
    }

    private void onSettingChanged(SettingEvent event) {
        // Only a change of the odds company id reacts here; the tip is rebuilt from the stored
        // company name, and the data is reloaded because it depends on the selected company.
        if ("f_odd_company_id".equals(event.getKey())) {
            String oddCompanyName = PreferenceStore.getString("f_odd_company_name_dx", AppConfig2.DEFAULT_ODDS_COMPANY);
            tipText.setText("根据您的设置，" + AppConfig2.ODDS_TIP_SUBJECT + "以" + oddCompanyName + AppConfig2.ODDS_TIP_SUFFIX + "为准");

            viewModel.loadData(true);
        }
    }

    private void onFilterEvent(FilterRxEvent rxEvent) {
        // Events for other filter types are ignored, so several filter fragments can listen on the
        // same bus key without touching each other's lists.
        if (rxEvent.getFilterType() == 4) {
            viewModel.applyFilterEvent(rxEvent.getSelection(), rxEvent.getAction(), rxEvent.getExtra());
            adapter.notifyDataSetChanged();
            notifyFilterChanged();
        }
    }

    public static SideIndexBar getSideIndexBar(MatchFilterFragment4 fragment) {
        return fragment.sideIndexBar;
    }

    public static MatchFilterOddsViewModel getViewModel(MatchFilterFragment4 fragment) {
        return fragment.viewModel;
    }

    public void scrollToPosition(int pos) {
        if (recyclerView != null) {
            ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).scrollToPositionWithOffset(pos, 0);
        }
    }

    public void notifyFilterChanged() {
        // Each broadcast carries the selected and total counts from the view model, the fixed
        // values 2 and 0, and this fragment's hash code, which identifies the instance that sent
        // it.
        Logger3.debug("Dxq数量 = " + viewModel.getSelectedCount());
        LiveEventBus
                .get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                .post(new MatchFilterEvent(viewModel.getSelectedCount(), viewModel.getTotalCount(), 2, 0, this.hashCode()));
    }

    public final void setupRefresh() {
        // Each setting takes a different flag: auto load-more reads isRefreshEnabled, bounce reads
        // isLoadMoreEnabled, over-scroll drag reads isPullDownEnabled and pure scroll mode reads
        // isPullUpEnabled; the method is final, so subclasses can only change the flags.
        refreshLayout.setEnableAutoLoadMore(isRefreshEnabled());
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        refreshLayout.setEnableOverScrollBounce(isLoadMoreEnabled());

        refreshLayout.setEnableOverScrollDrag(isPullDownEnabled());
        refreshLayout.setEnablePureScrollMode(isPullUpEnabled());

        refreshLayout.setRefreshHeader(createRefreshHeader());
        refreshLayout.setRefreshFooter(createRefreshFooter());
        // When pure scroll mode is on, over-scroll drag is forced on as well, overriding the value
        // set from isPullDownEnabled above.
        if (isPullUpEnabled()) {
            refreshLayout.setEnableOverScrollDrag(true);
        }
    }

    public void showFilterList(List<MatchFilterOdsTitleListBean> titleListBeans) {
        // The adapter is cleared before the new groups are added, so a reload replaces the list
        // instead of appending to it; hasData and the count broadcast follow only after the data
        // is in place.
        hidePlaceholder();
        adapter.clear();
        adapter.addData(titleListBeans);
        onDataReady();
        hasData = true;
        notifyFilterChanged();
    }
}
