/*
 * A paged fragment lists matches, lets the user tick at most two of them, and sends the picks to a
 * publish flow. initArguments settles the MaterialParams and the view model, and initView reads
 * params to pick a filter overlay and build the list with date headers. Each time the page becomes
 * visible it asks the view model for filters and the first page, and LiveData observers then fill
 * the adapter or show the placeholder. Filter changes, retries and publish-success events all go
 * through applyFilter, which also clears the selection. The selected count drives the publish
 * button and is posted on a bus key tied to the host activity.
 */
package com.app.mobile1;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.fennevo.mobile.kqd2.entity.MaterialMatch;
import com.fennevo.mobile.kqd2.model.entity.MaterialFilterGroup;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishMatch;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishParams;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishSuccessEvent;
import com.fennevo.mobile.kqd2.model.entity.SelectorFilter;
import com.fennevo.mobile.kqd2.view.ui.activity.DebugActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.UserPrivacyDialogActivity;
import com.fennevo.mobile.kqd2.view.widget.BaseFilterView;
import com.fennevo.mobile.kqd2.view.widget.MaterialAllView;
import com.fennevo.mobile.kqd2.view.widget.MaterialBasketballView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialMatchFragment3 extends BasePage {

    public RecyclerView recyclerView;
    public MaterialMatchAdapter adapter;
    public MatchFilterViewModel3 viewModel;//赛事列表和筛选viewmodel
    public MaterialParams params;
    public PlaceholderView placeholderView;//占位界面
    public SmartRefreshLayout refreshLayout;
    public StickyHeaderDecoration itemDecoration;
    public MaterialAllView filterView;
    //选中赛事
    public final List<MaterialMatch> selectedMatches = new ArrayList<>();
    public Button publishButton;
    public ViewGroup debugContainer;
    public ViewGroup contentContainer;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The params go in under "params", the same key that initArguments reads back.
     */
    public static MaterialMatchFragment3 newInstance(MaterialParams params) {
        MaterialMatchFragment3 fragment = new MaterialMatchFragment3();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPageInvisible() {
        super.onPageInvisible();
        // Pending view-model work is dropped while the page is hidden; onPageVisible starts a
        // fresh load through loadData2.
        viewModel.clearDisposables();
    }

    /** The page's first load, as onPageVisible's later ones: the filters and the list. */
    @Override
    public void initData() {
        loadData2();
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // Each reload runs applyFilter, so coming back to the page also clears the current
        // selection and resets the publish button.
        loadData2();
        if (getActivity() != null && getActivity() instanceof DebugActivity) {
            ((DebugActivity) getActivity()).refreshSafely();
        }
    }

    @Override
    public void initObservers() {
        // Handles first-page results, which replace the adapter's whole list.
        viewModel.listLiveData.observe(this, new Observer<Resource<List<MaterialMatch>>>() {
            @Override
            public void onChanged(Resource<List<MaterialMatch>> listResource) {
                hidePlaceholderLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();
                // Clears any "no more data" footer state left by an earlier load-more, so paging
                // can start again on the new list.
                getRefreshLayout().resetNoMoreData();
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccessed()) {
                    // The date headers are computed per position, so cached headers would belong
                    // to the old rows.
                    if (itemDecoration != null) {
                        itemDecoration.clearCaches();
                    }
                    viewModel.formatMatchDates(listResource.getData());
                    List<MaterialMatch> materialMatches = listResource.getData();
                    if (materialMatches == null) {
                        materialMatches = new ArrayList<>();
                    }
                    if (!materialMatches.isEmpty()) {
                        adapter.setNewData(materialMatches);
                    } else {
                        showPlaceholderMessage(AppContext2.getString(StringResIds.no_data));
                    }
                    // Paging is offered only when the first page had rows; an empty result also
                    // shows the no-data message.
                    getRefreshLayout().setEnableLoadMore(!materialMatches.isEmpty());
                } else {
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    // An error code of Integer.MIN_VALUE is treated as an empty result and shows
                    // "no data". Any other failure shows the error placeholder, whose retry
                    // listener is set further down.
                    if (listResource.getErrorCode() == Integer.MIN_VALUE) {
                        showPlaceholderMessage(AppContext2.getString(StringResIds.no_data));
                    } else {
                        showPlaceholderError(AppContext2.getString(StringResIds.load_error));
                    }
                }
            }
        });

        // Handles load-more pages. Rows are appended to the adapter's current list, not swapped
        // in, so the existing rows and any ticked matches stay.
        viewModel.moreListLiveData.observe(this, new Observer<Resource<List<MaterialMatch>>>() {
            @Override
            public void onChanged(Resource<List<MaterialMatch>> listResource) {
                hidePlaceholderLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccessed()) {
                    if (itemDecoration != null) {
                        itemDecoration.clearCaches();
                    }
                    viewModel.formatMatchDates(listResource.getData());
                    if (listResource.getData() != null) {
                        adapter.getData().addAll(listResource.getData());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Integer.MAX_VALUE marks the last page and switches the footer to
                    // no-more-data. Other failures only close the footer, so the user can try to
                    // load more again.
                    if (listResource.getErrorCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                MaterialMatch dataBean = null;
                try {
                    // The position can be stale if the list changed between the tap and the
                    // callback. The catch then leaves dataBean null, and the tap does nothing.
                    dataBean = (MaterialMatch) adapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dataBean != null) {
                    MatchRouter.openMatchTab(getActivity(), dataBean.getMatchId(), dataBean.getSportType());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 baseQuickAdapter, View view, int position) {
                MaterialMatch dataBean = null;
                try {
                    dataBean = (MaterialMatch) baseQuickAdapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (view.getId() == ResIds.select_box) {
                    if (null == dataBean) return;
                    // 限制选择数量 - 只有已选情况下才允许取消（点击时先取反判断）
                    if (!dataBean.isSelected() && selectedMatches.size() >= 2) {
                        return; // 不允许再选择了
                    }
                    // The flip happens only after the limit check. For example, with two matches
                    // held, tapping a third unticked row returns early, while tapping one of the
                    // two still unticks it and drops the count to one.
                    dataBean.setSelected(!dataBean.isSelected());
                    if (dataBean.isSelected()) {
                        // The contains check keeps a match from being counted twice if it was
                        // already in the list.
                        if (!selectedMatches.contains(dataBean)) selectedMatches.add(dataBean);
                    } else {
                        selectedMatches.remove(dataBean);
                    }
                    // The whole list is redrawn so the select box of the tapped row shows its new
                    // state.
                    baseQuickAdapter.notifyDataSetChanged();
                    refreshPublishButton(selectedMatches.size());
                }
            }
        });
        filterView.setListener(new BaseFilterView.FilterListener() {
            @Override
            public void onSelectionChanged(boolean allSelected) {
                filterView.hide();
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceholderLoading();
                loadData2();
                if (getActivity() != null && getActivity() instanceof DebugActivity){
                    ((DebugActivity) getActivity()).refreshSafely();
                } 
            }
        });

        // A successful filter load hands its groups to the overlay. A failed one leaves the
        // options the overlay already had.
        viewModel.filterGroups.observe(this, new Observer<Resource<MaterialFilterGroup>>() {
            @Override
            public void onChanged(Resource<MaterialFilterGroup> resource) {
                if (resource.isSuccessed()) {
                    MaterialFilterGroup filterGroup = resource.getData();
                    if (filterView != null) {
                        filterView.setSubFilter(filterGroup);
                    }
                }
            }
        });

        // The list is reloaded only when the overlay reports allSelected. In both cases the
        // overlay is closed afterwards.
        filterView.setListener(new BaseFilterView.FilterListener() {
            @Override
            public void onSelectionChanged(boolean allSelected) {
                if (allSelected) {
                    showPlaceholderLoading();
                    applyFilter();
                }
                filterView.hide();
            }
        });

        // 发布成功后刷新列表
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class)
                .observe(this, new Observer<MaterialPublishSuccessEvent>() {
                    @Override
                    public void onChanged(MaterialPublishSuccessEvent type) {
                        // After a publish, the list is rebuilt with the current filter, and the
                        // old selection is cleared with it.
                        applyFilter();
                    }
                });
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSelectedMatches();
            }
        });
        ViewTracker.INSTANCE.attachShockListeners(publishButton);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void loadData() {
        try {
            if (null != filterView && !filterView.hasSubFilter()) {
                if (null != viewModel && null != params) {
                    viewModel.loadFilters(params.getSportType());
                }
            }
            if (null != publishButton && !publishButton.isEnabled()) {
                BaseFilterView filterView = this.filterView;
                if (null != filterView) {
                    filterView.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_material_match;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * For each position, the decoration asks for a label and a header view, both taken from the
     * row's date hint. An out-of-range position gives an empty label, or a header with no text
     * set.
     */
    public final StickyHeaderDecoration createItemDecoration() {
        StickyHeaderDecoration itemDecoration = StickyHeaderDecoration.Builder
                .create(new ViewFinder2() {
                    @Override
                    public String getLabel(int position) {
                        String header = "";
                        try {
                            header = adapter.getData().get(position).getDateHint();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return header;
                    }

                    @Override
                    public View findView(int position) {
                        // The header is inflated against recyclerView for its layout params but is
                        // not attached to it.
                        View view = getLayoutInflater().inflate(LayoutIds.item_date_header, recyclerView, false);
                        try {
                            String header = adapter.getData().get(position).getDateHint();
                            TextView textView = view.findViewById(ResIds.tv_date_hint);
                            textView.setText(header);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return view;
                    }
                })
                .setHeaderHeight((int) getResources().getDimension(DimenRes2.dp_44))
                .setCacheEnabled(false)
                .build();
        return itemDecoration;
    }

    /**
     * Requests filter options and the first page together. The list uses whatever selections the
     * overlay holds at that moment, because applyFilter reads them from filterView.
     */
    public void loadData2() {
        viewModel.loadFilters(params.getSportType());
        applyFilter();
    }

    /**
     * For example, a count of 2 gives "发布有料 2场" on a fully opaque, enabled button, and 0 gives
     * "发布有料 " at alpha 0.7, disabled. The Point carries the page index as x and the count as y.
     * The key ends with the activity's hashCode, so only listeners using the same activity's key
     * receive it.
     */
    public final void refreshPublishButton(int selectedCount) {
        if (null != publishButton) {
            String childText = "发布有料 ";
            if (selectedCount > 0) {
                publishButton.setAlpha(1.0f);
                publishButton.setEnabled(true);
                childText += selectedCount + "场";
            } else {
                publishButton.setAlpha(0.7f);
                publishButton.setEnabled(false);
            }
            publishButton.setText(childText);
            if (getActivity() != null && params != null) {
                LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + getActivity().hashCode(), Point.class).post(new Point(params.getIndex(), selectedCount));
            }
        }
    }

    /**
     * The new filter is set before refresh so the request uses it. The selection is cleared
     * because the first-page observer will replace every row.
     */
    public final void applyFilter() {
        SelectorFilter filter = new SelectorFilter();
        //使用总筛选项
        filter.setFilters(filterView.getCurrentSelects());
        //玩法
        filter.setPlayType(filterView.getCurrentSelect());
        viewModel.setSelectorFilter(filter);
        viewModel.refresh();
        selectedMatches.clear();
        refreshPublishButton(selectedMatches.size());
        if (filterView.isShowing()) {
            filterView.hide();
        }
    }

    /**
     * Falls back to a default MaterialParams when the arguments are missing or of another type, so
     * later code can read params without null checks. Its sport type is passed to the view model
     * here, before any load.
     */
    @Override
    public void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("params");
            if (serializable instanceof MaterialParams)
                params = (MaterialParams) serializable;
        }
        if (params == null) {
            params = new MaterialParams();
        }
        viewModel = getViewModel(MatchFilterViewModel3.class);
        viewModel.setSportType(params.getSportType());
    }

    /**
     * This applies only when the fragment is hosted by DebugActivity. When that activity's flag is
     * set, the select boxes and the debug container are shown, and the refresh layout's bottom
     * margin is set to dp_85 to leave space below the list. The cast assumes a FrameLayout parent,
     * and any exception is caught and printed.
     */
    public void updateDebugLayout() {
        try {
            if(null != adapter && null != getActivity() && getActivity() instanceof DebugActivity) {
                boolean cb = ((DebugActivity)getActivity()).isPublishTipShown();
                adapter.setShowSelectBox(cb);
                if (cb) {
                    debugContainer.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)refreshLayout.getLayoutParams();
                    if (null != layoutParams) {
                        layoutParams.bottomMargin = (int)AppContext2.getDimension(DimenRes2.dp_85);
                        refreshLayout.setLayoutParams(layoutParams);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        /** init views **/
        refreshLayout =  ((SmartRefreshLayout) findViewById(ResIds.refresh_layout));
        recyclerView = (RecyclerView) findViewById(ResIds.recycler_view);
        contentContainer = (ViewGroup) findViewById(ResIds.content_container);
        publishButton = (Button) findViewById(ResIds.btn_publish);
        debugContainer = (ViewGroup) findViewById(ResIds.debug_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemDecoration = createItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new MaterialMatchAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setShowSelectBox(false);
        placeholderView = (PlaceholderView)findViewById(ResIds.placeholder_view);
        // Sport type "2" gets MaterialBasketballView; any other value, including the one from a
        // default MaterialParams, gets MaterialAllView.
        if(params.getSportType().equals("2")) {
            filterView = new MaterialBasketballView(getActivity());
        }else {
            filterView = new MaterialAllView(getActivity());
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The overlay fills the content container above the list and starts hidden. loadData opens
        // it when nothing is selected.
        contentContainer.addView(filterView,layoutParams);
        filterView.hide();
        // 刷新设置
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        refreshLayout.setEnableOverScrollBounce(false);
        setNoMoreText("已经到底了");
        /** init logic **/
        showPlaceholderLoading();
        updateDebugLayout();
    }

    /**
     * The local params here shadows the fragment's MaterialParams field. Each non-null selected
     * match becomes one MaterialPublishMatch, with its match id and sport type turned into
     * strings.
     */
    public final void submitSelectedMatches() {
        if (selectedMatches == null || selectedMatches.isEmpty()) return;

        MaterialPublishParams params = new MaterialPublishParams();
        //组装数据
        for (MaterialMatch match : selectedMatches) {
            if (null != match) {
                MaterialPublishMatch match1 = new MaterialPublishMatch();
                match1.setMatchId(""+match.getMatchId());
                match1.setSportId(""+match.getSportType());
                match1.setHostTeamRank(match.getHostTeamRank());
                match1.setGuestTeamRank(match.getGuestTeamRank());
                params.setMatch(match1);
            }
        }
        
        UserPrivacyDialogActivity.start(this, params.setFromMatchSelect(true));
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * When the page becomes visible again, it re-posts its current count, so the listener on the
     * activity key gets this page's index and selection.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            if (getActivity() != null && params != null) {
                LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + getActivity().hashCode(), Point.class).post(new Point(params.getIndex(), selectedMatches.size()));
            }
        }
    }
}
