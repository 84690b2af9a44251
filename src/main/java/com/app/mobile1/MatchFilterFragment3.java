/*
 * Shows league filter titles in a list with a side index bar for jumping, and keeps a parent
 * fragment told how many matches are selected and unselected. initView copies the arguments from
 * newInstance into MatchFilterViewModel and builds the adapter. requestData then fetches either
 * cached or full results, depending on isFilterMode. Both LiveData observers pass their titles to
 * showTitles, or fall back to an empty or error state. Selection changes from the event bus,
 * select-all, invert and reset each update the adapter's items through the view model, redraw the
 * list and call postFilterCount. That method recounts matches across all titles and posts the
 * totals.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.component.widget.sideBar.SideIndexBar;
import com.fennevo.mobile.kqd.data.MatchEventFilterLeagueConfig;
import com.fennevo.mobile.kqd.data.MatchEventFilterResponse;
import com.fennevo.mobile.kqd.data.MatchFilterDataLeagueBean;
import com.fennevo.mobile.kqd.data.MatchFilterDataTitleListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class MatchFilterFragment3 extends BasePlaceholderFragment {

    public TextView titleView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;
    public SideIndexBar sideIndexBar;
    public MatchFilterTitleAdapter adapter;
    public MatchFilterViewModel viewModel;
    /**
     * Side bar labels, one per title and in the same order as the titles. showTitles rebuilds the
     * list on every result.
     */
    public ArrayList<String> indexItems = new ArrayList<>();
    /**
     * Set to true at the end of showTitles, once the bar and the adapter both hold the same
     * titles.
     */
    public boolean indexReady = false;
    /**
     * Despite its name, countLeagues uses this as the set of league ids it has already counted, so
     * it holds selected and unselected ids alike.
     */
    public Set<String> selectedLeagueIds = new HashSet<>();

    /**
     * Packs the arguments under fixed keys. initView reads the title back from the same
     * "fitlerName" key, so the two must stay spelled alike. simpleFilter is stored under
     * "wordType".
     */
    public static MatchFilterFragment3 newInstance(int filterType, int filterId, int status, String date, String title, boolean simpleFilter) {
        MatchFilterFragment3 fragment = new MatchFilterFragment3();
        Bundle args = new Bundle();
        args.putString("date", date);
        args.putInt("filterId", filterId);
        args.putInt("filterType", filterType);
        args.putInt("status", status);
        args.putBoolean("wordType", simpleFilter);
        args.putString("fitlerName", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // A tap on the bar scrolls the list to the position the bar reports. The letter is passed
        // along but not used.
        sideIndexBar.setOverlayTextView(titleView)
                .setOnIndexChangedListener((letter, position) -> onIndexSelected(letter, position));
        // Keeps the bar's highlight on the first visible row while scrolling. The cast relies on
        // the LinearLayoutManager that initView installs.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                int firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                sideIndexBar.setScrollPosition(firstVisible);
            }
        });
        // Only a true reset reapplies the selection the view model has stored. A false value
        // leaves everything as it is.
        LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean reset) {
                if (reset) {
                    applyFilterSelection();
                }
            }
        });
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchFilterViewModel.class);
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to today's date, sport id 1, status 0, type id 0 and the name
            // "完整". With no arguments at all, the view model keeps its own values.
            viewModel.setDate(args.getString("date", AppUtils.getTodayDate()));
            viewModel.setSportId(args.getInt("filterType", 1));
            viewModel.setStatus(args.getInt("status", 0));
            viewModel.setTypeId(args.getInt("filterId", 0));
            viewModel.setMatchFilter(args.getString("fitlerName", "完整"));
        }
        // isFilterMode reads the type id that was just set from the arguments. In filter mode,
        // that id is then replaced by one derived from the sport id.
        if (isFilterMode()) {
            viewModel.setTypeId(MatchFilterUtils.toSaveType(viewModel.getSportId()));
        }

        refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.cz);
        placeholderView = (PlaceholderView) findViewById(IdRes2.ce);
        recyclerView = (RecyclerView) findViewById(IdRes2.st);
        sideIndexBar = (SideIndexBar) findViewById(IdRes2.dva);
        titleView = (TextView) findViewById(IdRes2.dvx);

        // Must come after the findViewById calls, because it uses refreshLayout and sideIndexBar.
        updateLayoutMargins();

        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }
        configureRefresh();

        // The adapter takes the type id after any filter-mode override, so it sees the same id
        // that postFilterCount and the bus handler compare against.
        adapter = new MatchFilterTitleAdapter(getContext(), viewModel.getTypeId(), getSpanCount(viewModel.getSportId()), viewModel.getSportId());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sport ids 3 and 5 get one column and every other id gets three. For example, sport 1 gives
     * 3.
     */
    public final int getSpanCount(int sportId) {
        return (sportId == 3 || sportId == 5) ? 1 : 3;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initObservers() {
        // Full results are turned into titles by buildFilterTitles and cached results by
        // buildFilterTitlesSimple. Only the full path clears countMap.
        viewModel.matchResultLiveData.observe(this,
                new ResultObserver2<MatchEventFilterResponse>() {
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // The loading error and counts appear only when getLastValue is Boolean true.
                        // Any other value leaves the screen unchanged.
                        boolean showResult = getLastValue() instanceof Boolean ? (Boolean) getLastValue() : false;
                        if (showResult) {
                            showLoadingError();
                            postFilterCount();
                        }
                    }

                    @Override
                    public void onSuccess(MatchEventFilterResponse response) {
                        List<MatchFilterDataTitleListBean> titles = viewModel.buildFilterTitles(response);
                        // Cleared on every successful full response before the titles are checked,
                        // so an empty response still wipes the old counts.
                        viewModel.countMap.clear();
                        // Non-empty titles end here. Null or empty titles fall through to the
                        // empty state, and only when the last value is true.
                        if (titles != null && !titles.isEmpty()) {
                            showTitles(titles);
                            return;
                        }
                        boolean retry = getLastValue() instanceof Boolean ? (Boolean) getLastValue() : false;
                        if (retry) {
                            showEmptyState();
                            postFilterCount();
                        }
                    }
                });

        // Handles results the same way as the observer above, except that titles come from
        // buildFilterTitlesSimple and countMap is left untouched.
        viewModel.matchResultCacheLiveData.observe(this,
                new ResultObserver2<MatchEventFilterResponse>() {
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        boolean showResult = getLastValue() instanceof Boolean ? (Boolean) getLastValue() : false;
                        if (showResult) {
                            showLoadingError();
                            postFilterCount();
                        }
                    }

                    @Override
                    public void onSuccess(MatchEventFilterResponse response) {
                        List<MatchFilterDataTitleListBean> titles = viewModel.buildFilterTitlesSimple(response);
                        if (titles != null && !titles.isEmpty()) {
                            showTitles(titles);
                            return;
                        }
                        boolean retry = getLastValue() instanceof Boolean ? (Boolean) getLastValue() : false;
                        if (retry) {
                            showEmptyState();
                            postFilterCount();
                        }
                    }
                });
    }

    @Override
    public void requestData() {
        // The loading placeholder stays up until an observer calls showTitles, showEmptyState or
        // showLoadingError. Filter mode reads the cached results and any other mode reads the full
        // match results.
        showPlaceholderLoading();
        if (isFilterMode()) {
            viewModel.fetchCacheResults(true);
        } else {
            viewModel.fetchMatchResults(true);
        }
    }

    @Override
    public void initData() {
        // Does nothing until initView has created the adapter. After that, it applies the view
        // model's selectAll to the current items, redraws the list and reposts the counts.
        if (adapter != null) {
            List<MatchFilterDataTitleListBean> titles = adapter.getItems();
            viewModel.selectAll(titles);
            adapter.notifyDataSetChanged();
            postFilterCount();
        }
    }

    @Override
    public void initContent() {
        postFilterCount();
    }

    @Override
    public void refreshData() {
        // Posts only when the view model has a selected config. The same wrapped config, tagged
        // with the sport type, goes out under both keys.
        MatchFilterConfig config = viewModel.getSelectedConfig();
        if (config != null) {
            MatchEventFilterLeagueConfig leagueConfig = new MatchEventFilterLeagueConfig(config, MatchFilterUtils.toSportType(viewModel.getSportId()));
            LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).post(leagueConfig);
            LiveEventBus.get("KEY_MATCH_EVENT_FILTER_LEAGUE_CONFIG", MatchEventFilterLeagueConfig.class).post(leagueConfig);
        }
    }

    /**
     * Decided by the view model's current type id, so the answer can change once initView
     * overrides that id.
     */
    public final boolean isFilterMode() {
        return MatchFilterUtils.isValidTabType(viewModel.getTypeId());
    }

    private void onIndexSelected(String letter, int position) {
        scrollToPosition(position);
    }

    @Override
    public void bindViews() {
        // Like initData, but applies invertSelection to the current items.
        if (adapter != null) {
            List<MatchFilterDataTitleListBean> titles = adapter.getItems();
            viewModel.invertSelection(titles);
            adapter.notifyDataSetChanged();
            postFilterCount();
        }
    }

    /**
     * In filter mode the side bar is made visible and the list gets an 18dp right margin beside
     * it. Otherwise the margins are zeroed and the bar keeps its current visibility. Both casts
     * require the refresh layout to sit in a ConstraintLayout.
     */
    public void updateLayoutMargins() {
        if (isFilterMode()) {
            sideIndexBar.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
            params.setMargins(0, 0, DimenUtils.dpToPx(18), 0);
            refreshLayout.setLayoutParams(params);
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        refreshLayout.setLayoutParams(params);
    }

    /**
     * Clears both the index labels and the adapter before adding, so a later result replaces the
     * earlier titles rather than appending to them. Each title becomes one label.
     */
    public void showTitles(List<MatchFilterDataTitleListBean> titles) {
        hidePlaceholder();
        indexItems.clear();
        adapter.clear();
        for (MatchFilterDataTitleListBean item : titles) {
            // The hot section is shown by its first character in the side index
            if ("热门".equals(item.getTitle())) {
                indexItems.add("热");
            } else {
                indexItems.add(item.getTitle());
            }
        }
        // Rerun here because the type id, and with it the filter mode, may have changed since
        // initView.
        updateLayoutMargins();
        sideIndexBar.setIndexItems(indexItems);
        sideIndexBar.postInvalidate();
        adapter.addData(titles);
        onListUpdated();
        indexReady = true;
        postFilterCount();
    }

    /**
     * Every hook below returns false in this class, so refresh, load more, bounce, drag and
     * pure-scroll mode are all off, and the final branch runs only if a subclass makes
     * isAutoRefreshEnabled return true. Each setter is paired with the hook as written, for
     * example setEnableLoadMore with isRefreshEnabled.
     */
    public final void configureRefresh() {
        refreshLayout.setEnableAutoLoadMore(isLoadMoreEnabled());
        refreshLayout.setEnableLoadMore(isRefreshEnabled());
        refreshLayout.setEnableRefresh(isEnableHeaderFooter());
        refreshLayout.setEnableOverScrollBounce(isNoMoreDataEnabled());
        refreshLayout.setEnableOverScrollDrag(isEnableOverScroll());
        refreshLayout.setEnablePureScrollMode(isAutoRefreshEnabled());
        refreshLayout.setRefreshHeader(createRefreshHeader());
        refreshLayout.setRefreshFooter(createRefreshFooter());
        if (isAutoRefreshEnabled()) {
            refreshLayout.setEnableOverScrollDrag(true);
        }
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    public boolean isRefreshEnabled() {
        return false;
    }

    public boolean isNoMoreDataEnabled() {
        return false;
    }

    public boolean isAutoRefreshEnabled() {
        return false;
    }

    public boolean isEnableOverScroll() {
        return false;
    }

    public boolean isEnableHeaderFooter() {
        return false;
    }

    /**
     * Empty hook that showTitles calls right after the adapter receives the new titles.
     */
    public void onListUpdated() {
    }

    public void refreshCounts() {
        postFilterCount();
    }

    /**
     * Reapplies the view model's stored selection to the current items. Both the reset event and
     * the static resetFilter reach it.
     */
    public final void applyFilterSelection() {
        if (adapter != null) {
            List<MatchFilterDataTitleListBean> titles = adapter.getItems();
            viewModel.restoreSelection(titles);
            adapter.notifyDataSetChanged();
            postFilterCount();
        }
    }

    @Override
    public void onViewCreated(View view) {
    }

    /**
     * Puts the chosen item at the very top of the list, with zero offset. Requires the
     * LinearLayoutManager set in initView.
     */
    public void scrollToPosition(int position) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Returns {selected match total, unselected match total}, and needs the adapter to exist. For
     * example, if title A holds league x (selected, 4 matches) and league y (unselected, 2), and
     * title B lists x again, then x counts once and the result is {4, 2}. Only the first
     * occurrence's selected flag is read.
     */
    public final int[] countLeagues() {
        selectedLeagueIds.clear();
        int selectedCount = 0;
        int unselectedCount = 0;
        List<MatchFilterDataTitleListBean> titles = adapter.getItems();

        // A league listed under several titles is counted only once
        for (MatchFilterDataTitleListBean titleBean : titles) {
            for (MatchFilterDataLeagueBean league : titleBean.getResultList()) {
                if (!selectedLeagueIds.contains(league.getId())) {
                    selectedLeagueIds.add(league.getId());
                    boolean selected = league.isSelected();
                    int count = league.getMatchCount();
                    if (selected) {
                        selectedCount += count;
                    } else {
                        unselectedCount += count;
                    }
                }
            }
        }
        return new int[]{selectedCount, unselectedCount};
    }

    /**
     * Posts only while this fragment is nested in a parent. The parent's hash code lets listeners
     * tell which screen the counts belong to, and the third field is always 0.
     */
    public void postFilterCount() {
        if (getParentFragment() != null) {
            int[] counts = countLeagues();
            LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                    .post(new MatchFilterEvent(counts[0], counts[1], 0, viewModel.getTypeId(), getParentFragment().hashCode()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate. Only events with source type 3, which its league items post,
        // and this fragment's type id are applied.
        LiveEventBus.get("MatchEventFilterRxBusEvent", FilterRxEvent.class)
                .observe(this, new Observer<FilterRxEvent>() {
                    @Override
                    public void onChanged(FilterRxEvent event) {
                        if (event.getSourceType() == 3) {
                            if (event.getTypeId() != viewModel.getTypeId()) {
                                return;
                            }
                            // Sets the flag on every occurrence of the league, in every title, so
                            // that countLeagues sees the same state whichever occurrence it reads
                            // first.
                            for (MatchFilterDataTitleListBean titleBean : adapter.getItems()) {
                                for (MatchFilterDataLeagueBean league : titleBean.getResultList()) {
                                    if (league.getId().equals(event.getLeagueId())) {
                                        league.setSelected(event.isSelected());
                                    }
                                }
                            }
                            // The view model also receives the league's match count, so its own
                            // record of the selection changes along with the items.
                            viewModel.updateSelection(event.isSelected(), event.getLeagueId(), event.getMatchCount());
                            adapter.notifyDataSetChanged();
                            postFilterCount();
                        }
                    }
                });
    }

    /**
     * Static accessors that let other classes reach the adapter and bar fields or trigger a reset
     * on a given fragment.
     */
    public static MatchFilterTitleAdapter getAdapter(MatchFilterFragment3 fragment) {
        return fragment.adapter;
    }

    public static SideIndexBar getSideIndexBar(MatchFilterFragment3 fragment) {
        return fragment.sideIndexBar;
    }

    public static void resetFilter(MatchFilterFragment3 fragment) {
        fragment.applyFilterSelection();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.jm1;
    }
}
