/*
 * Shows a letter-indexed list of countries and regions used to filter matches, with a side index
 * bar that both follows scrolling and jumps to sections. Arguments stored by newInstance configure
 * the view model in initView, which must run before the adapter is built from the view model's
 * type and sport ids. requestData asks the view model to load countries, and the observer from
 * initObservers either fills the adapter or shows the empty or error state. Selection changes from
 * bus events and from the base-class hooks all update the view model, redraw the adapter and
 * broadcast the selected and total counts through postFilterChanged.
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
import com.fennevo.mobile.kqd.data.MatchCountryResponse;
import com.fennevo.mobile.kqd.data.MatchEventFilterLeagueConfig;
import com.fennevo.mobile.kqd.data.MatchFilterDataTitleListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterFragment extends BasePlaceholderFragment {

  public SmartRefreshLayout refreshLayout;

  public PlaceholderView placeholderView;

  public RecyclerView recyclerView;

  public SideIndexBar sideIndexBar;

  public TextView titleView;

  public MatchFilterTitleAdapter adapter;

  public MatchFilterViewModel viewModel;

  /**
   * Section titles for the side index bar, rebuilt from scratch on every showTitles call.
   */
  public ArrayList<String> titles;

  public MatchFilterFragment() {
    this.titles = new ArrayList<>();
  }

  /**
   * Of the stored keys, initView reads date, status, filterId and fitlerName. filterId is always 0
   * here, and the key spelled fitlerName must match the read in initView exactly.
   */
  public static MatchFilterFragment newInstance(int tabType, int status, String date,  boolean type) {
    MatchFilterFragment filterFragment = new MatchFilterFragment();
    Bundle bundle = new Bundle();
    bundle.putString("date", date);
    bundle.putInt("filterType", tabType);
    bundle.putInt("status", status);
    bundle.putBoolean("wordType", type);
    bundle.putInt("filterId", 0);
    bundle.putString("fitlerName", "国家/地区");
    filterFragment.setArguments(bundle);
    return filterFragment;
  }

  @Override
  public void initViewModel() {
    viewModel = getViewModel(MatchFilterViewModel.class);
  }

  /**
   * Becomes true the first time showTitles fills the list, and nothing in this class sets it back
   * to false.
   */
  public boolean loaded = false;


  @Override
  public void initView() {
    // Without arguments the view model keeps its own defaults, and sport id 1 is only set when a
    // bundle exists. A missing date key falls back to today's date.
    Bundle bundle = getArguments();
    if (bundle != null) {
      viewModel.setDate(bundle.getString("date", DateUtils2.today()));
      viewModel.setSportId(1);
      viewModel.setStatus(bundle.getInt("status", 0));
      viewModel.setMatchFilter(bundle.getString("fitlerName"));
      viewModel.setTypeId(bundle.getInt("filterId", 0));
    }
    refreshLayout = (SmartRefreshLayout) findViewById(ViewIds.refresh_layout);
    placeholderView = (PlaceholderView) findViewById(ViewIds.placeholder_view);
    recyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);
    sideIndexBar = (SideIndexBar) findViewById(ViewIds.side_index_bar);
    titleView = (TextView) findViewById(ViewIds.index_overlay_text);
    initRefreshLayout();

    if (getRecyclerView() != null) {
      getRecyclerView().setVerticalScrollBarEnabled(true);
      getRecyclerView().setHorizontalScrollBarEnabled(false);
      getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
      getRecyclerView().setHasFixedSize(true);
    }
    applyRefreshSettings();
    // The adapter is built only after the view model has been configured, because it reads the
    // type id and sport id. With sport id 1 it gets a span count of 3.
    adapter =
        new MatchFilterTitleAdapter(
            getActivity(),
            viewModel.getTypeId(),
            spanCountFor(viewModel.getSportId()),
            viewModel.getSportId());
    recyclerView.setAdapter(adapter);
  }

  /**
   * Sport types 3 and 5 get one column and every other type gets three. For example, 1 gives 3 and
   * 5 gives 1.
   */
  public final int spanCountFor(int type) {
    return (type == 3 || type == 5) ? 1 : 3;
  }


  /**
   * Every flag method in this class returns false, so refresh, load-more, bounce and pure scroll
   * mode are all turned off while the header and footer are still installed. Subclasses can change
   * this by overriding the public flag methods.
   */
  public final void applyRefreshSettings() {
    refreshLayout.setEnableAutoLoadMore(isPullRefreshEnabled());
    refreshLayout.setEnableLoadMore(isLoadMoreEnabled());
    refreshLayout.setEnableRefresh(isNoMoreDataEnabled());
    refreshLayout.setEnableOverScrollBounce(isOverScrollEnabled());
    refreshLayout.setEnableOverScrollDrag(isFooterEnabled());
    refreshLayout.setEnablePureScrollMode(isHeaderEnabled());
    refreshLayout.setRefreshHeader(createRefreshHeader());
    refreshLayout.setRefreshFooter(createRefreshFooter());
    // This runs after the earlier over-scroll-drag call, so a true header flag overrides whatever
    // the footer flag set.
    if (isHeaderEnabled()) {
      refreshLayout.setEnableOverScrollDrag(true);
    }
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.fragment_match_filter;
  }

  @Override
  public SmartRefreshLayout getRefreshLayout() {
    return refreshLayout;
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  /**
   * Inverts the selection of the items currently in the adapter, then redraws and broadcasts the
   * new count. It does nothing before initView has created the adapter.
   */
  @Override
  public void bindViews() {
    if (adapter != null) {
      viewModel.invertSelection(adapter.getData());
      adapter.notifyDataSetChanged();
      postFilterChanged();
    }
  }

  @Override
  public PlaceholderView getPlaceholderView() {
    return placeholderView;
  }

  @Override
  public void requestData() {
    // The loading placeholder is shown first, so it covers the list until the country observer
    // reports a result.
    showPlaceholderLoading();
    viewModel.loadCountries(true);
  }


  @Override
  public void setupListeners() {
    super.setupListeners();
    // Tapping the index bar scrolls the list so the chosen section is at the top. The scroll
    // listener below feeds the first visible position back to the bar, which keeps the two in
    // step.
    sideIndexBar.setOverlayTextView(titleView).setOnIndexChangedListener((title, index) -> onIndexSelected(title, index));
    recyclerView.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The cast relies on the LinearLayoutManager that initView installs.
            int findFirstVisibleItemPosition =
                ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
            sideIndexBar.setScrollPosition(findFirstVisibleItemPosition);
          }
        });
    // Observed with this fragment as the lifecycle owner, so delivery follows the fragment's
    // lifecycle. Only a true value clears the selection.
    LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class)
        .observe(
            this,
            new Observer<Boolean>() {
              @Override
              public void onChanged(Boolean o) {
                // The Boolean is unboxed here, so a null value posted on this key would throw a
                // NullPointerException.
                if (o) {
                  clearSelection();
                }
              }
            });
  }

  private void onIndexSelected(final String title, int position) {
    scrollToPosition(position);
  }

  private void onFilterEvent(FilterRxEvent event) {
    // Only events of type 3 that target this fragment's type id are handled. The event's checked
    // flag becomes the new selection state for its section and position.
    if (event.getEventType() != 3) return;
    if (event.getTabType() == viewModel.getTypeId()) {
      if (!event.isChecked()) {
        viewModel.updateSelection(false, event.getSection(), event.getPosition());
      } else {
        viewModel.updateSelection(true, event.getSection(), event.getPosition());
      }
      adapter.notifyDataSetChanged();
      postFilterChanged();
    }
  }

  @Override
  public void initData() {
    // Selects every item in the adapter, then redraws and broadcasts the count. Like bindViews, it
    // is a no-op before the adapter exists.
    if (adapter != null) {
      viewModel.selectAll(adapter.getData());
      adapter.notifyDataSetChanged();
      postFilterChanged();
    }
  }

  @Override
  public void refreshData() {
    // Posts nothing when the view model has no selected config. Otherwise the sport id is
    // converted to a tab type and sent with the config as a league filter.
    MatchFilterConfig config = viewModel.getSelectedConfig();
    if (config != null) {
      MatchEventFilterLeagueConfig leagueConfig =
          new MatchEventFilterLeagueConfig(config, MatchFilterUtils.toTabType(viewModel.getSportId()));
      LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class).post(leagueConfig);
    }
  }

  @Override
  public void initObservers() {
    super.initObservers();
    viewModel.countryData.observe(this, new ResultObserver2<MatchCountryResponse>() {
      @Override
      public void onSuccess(MatchCountryResponse data) {
        // Only a non-null response that has country-letter data counts as success. Anything else
        // takes the error branch below.
        boolean success = (data != null && data.getCountryLetter() != null);
        if (success) {
          List<MatchFilterDataTitleListBean> countryLetter = viewModel.buildFilterTitles(data.getCountryLetter());
          if (!countryLetter.isEmpty()) {
            showTitles(countryLetter);
          } else {
            // An empty title list shows the empty state but posts no count change, unlike the
            // null case below.
            if (getLastValue() != null && getLastValue() instanceof Boolean) {
              boolean refresh = (boolean) getLastValue();
              if (refresh) {
                showEmptyState();
              }
            }
          }
        } else {
          // A missing response shows the loading error and re-posts the count, but only when the
          // observer's last value is the Boolean true.
          if (getLastValue() != null && getLastValue() instanceof Boolean) {
            boolean refresh = (boolean) getLastValue();
            if (refresh) {
              showLoadingError();
              postFilterChanged();
            }
          }
        }
      }

      @Override
      public void onError(int code, String message) {
        // Shows the loading error only when the last value was true.
        if (getLastValue() != null && getLastValue() instanceof Boolean) {
          boolean refresh = (boolean) getLastValue();
          if (refresh) {
            showLoadingError();
            postFilterChanged();
          }
        }
      }
    });
  }

  /**
   * The six flag methods below feed applyRefreshSettings and are public so subclasses can change
   * the refresh behaviour.
   */
  public boolean isPullRefreshEnabled() {
    return false;
  }

  public boolean isLoadMoreEnabled() {
    return false;
  }

  public boolean isNoMoreDataEnabled() {
    return false;
  }

  public boolean isOverScrollEnabled() {
    return false;
  }

  public boolean isFooterEnabled() {
    return false;
  }

  public boolean isHeaderEnabled() {
    return false;
  }
  /**
   * Broadcasts the current selected and total counts as soon as content is initialised, before any
   * data has loaded.
   */
  @Override
  public void initContent() {
    postFilterChanged();
  }

  /**
   * Clears both the title list and the adapter before adding, so a reload replaces rows instead of
   * appending duplicates. Margins and index items are updated before the rows are added, and the
   * count is posted last, after the data is in place.
   */
  public void showTitles(List<MatchFilterDataTitleListBean> items) {
    hidePlaceholder();
    titles.clear();
    adapter.clear();
    for (MatchFilterDataTitleListBean hot : items) {
      titles.add(hot.getTitle());
    }
    updateRefreshMargins();
    sideIndexBar.setIndexItems(titles);
    sideIndexBar.postInvalidate(); //更新绘制
    adapter.addData(items);
    onDataLoaded();
    loaded = true;
    postFilterChanged();
  }

  /**
   * When the side bar is visible it is made visible and the refresh layout gets an 18dp right
   * margin to leave room for it. Otherwise the margin is reset to zero, but the bar's visibility
   * is left as it is.
   */
  public void updateRefreshMargins() {
    ConstraintLayout.LayoutParams params;
    if (isSideBarVisible()) {
      sideIndexBar.setVisibility(View.VISIBLE);
      params = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
      params.setMargins(0, 0, DimenUtils.dpToPx(18), 0);
    } else {
      params = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
      params.setMargins(0, 0, 0, 0);
    }
    refreshLayout.setLayoutParams(params);
  }

  /**
   * Depends only on the view model's type id, which newInstance always sets to 0.
   */
  public final boolean isSideBarVisible() {
    int type = viewModel.getTypeId();
    return MatchFilterUtils.isValidTabType(type);
  }

  /**
   * Empty hook that showTitles calls after rows are added and before loaded is set.
   */
  public void onDataLoaded() {
  }

  /**
   * Restores the view model's stored selection onto the adapter items, then redraws and broadcasts
   * the count. It is reached through the reset event and does nothing without an adapter.
   */
  public final void clearSelection() {
    if (adapter == null) return;
    viewModel.restoreSelection(adapter.getData());
    adapter.notifyDataSetChanged();
    postFilterChanged();
  }

  public void scrollToPosition(int position) {
    // An offset of 0 puts the target position at the top of the list. Before the view exists the
    // call is ignored.
    if (recyclerView == null) return;
    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
  }

  /**
   * Each post carries the selected count, the total count, the fixed type 3, which is the same
   * value onFilterEvent accepts, a 0, and this fragment's hashCode to identify which instance
   * posted.
   */
  public void postFilterChanged() {
    LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
        .post(new MatchFilterEvent(
            viewModel.getSelectedCount(),
            viewModel.getTotalCount(),
            3,
            0, hashCode()));
  }

  @Override
  public void onViewClick(View view) {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Subscribed in onCreate with this fragment as the lifecycle owner, so filter events are
    // delivered according to the fragment's lifecycle.
    LiveEventBus.get("MatchEventFilterRxBusEvent", FilterRxEvent.class).observe(this, event -> onFilterEvent(event));
  }
}
