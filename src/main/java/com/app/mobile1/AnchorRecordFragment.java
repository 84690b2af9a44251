/*
 * Shows a refreshable, paged list of record groups for the anchor described by the
 * AnchorZoneParams in the fragment arguments. initViewModel reads those params and hands them to
 * AnchorRecordViewModel, initView wires the refresh layout, footer and adapter, and setupListeners
 * observes the view model's two LiveData streams, so it needs viewModel and adapter already set.
 * Refresh and retry call viewModel.refresh, whose result replaces the list through listLiveData;
 * load-more calls viewModel.loadMore, whose result is appended through moreListLiveData. Tapping
 * an item child opens the live video screen with a LiveVideoParams built from that item and the
 * anchor params.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.anchor.AnchorRecordBean;
import com.fennevo.mobile.anchor.AnchorRecordGroup;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.smartrefresh.CustomClassicsFooter;
import com.fennevo.mobile.kqd1.data.AnchorZoneParams;
import com.fennevo.mobile.kqd1.data.LiveVideoParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 录像
 */
public class AnchorRecordFragment extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recordList;
    public PlaceholderView placeholderView;
    public AnchorRecordViewModel viewModel;
    public AnchorRecordAdapter adapter;
    /**
     * Set only in initViewModel; stays null when the fragment has no arguments.
     */
    public AnchorZoneParams anchorParams;

    /**
     * The key "params" must match the one initViewModel reads back.
     */
    public static Bundle createArguments(AnchorZoneParams params) {
        Bundle extras = new Bundle();
        extras.putSerializable("params", params);
        return extras;
    }

    public static AnchorRecordFragment newInstance(AnchorZoneParams params) {
        AnchorRecordFragment fragment = new AnchorRecordFragment();
        fragment.setArguments(createArguments(params));
        return fragment;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        Bundle extras = getArguments();
        if (extras != null) {
            Serializable serializable = extras.getSerializable("params");
            // A missing or differently typed "params" entry gives a fresh AnchorZoneParams instead
            // of null.
            anchorParams = (serializable != null && serializable instanceof AnchorZoneParams)
                    ? (AnchorZoneParams) serializable
                    : new AnchorZoneParams();
        }

        // The params are passed to the view model here, and the later refresh and loadMore calls
        // in this class go to this same instance.
        viewModel = getViewModel(AnchorRecordViewModel.class);
        viewModel.setParams(anchorParams);
    }

    @Override
    public void onViewCreated(View rootView) {
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recordList = (RecyclerView) findViewById(R.id.record_list);
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder);

        refreshLayout.setRefreshHeader(createRefreshHeader());
        refreshLayout.setRefreshFooter(createRefreshFooter());
        recordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AnchorRecordAdapter(getActivity(), new ArrayList<>());
        recordList.setAdapter(adapter);
        initRefreshLayout();

        // Reads the footer back from the layout to set the text shown when no more data remains;
        // the cast holds only if createRefreshFooter returns a CustomClassicsFooter.
        CustomClassicsFooter footer = (CustomClassicsFooter) refreshLayout.getRefreshFooter();
        footer.setTextNothing(ResourceUtils.getString(StringRes6.record_no_more));
    }

    @Override
    public void setupListeners() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Any exception from the position lookup, parameter building or navigation is
                // caught here and only printed, so a bad tap leaves the screen unchanged.
                try {
                    Object itemObject = adapter.getData().get(position);
                    if (itemObject != null && itemObject instanceof AnchorRecordBean) {
                        AnchorRecordBean item = (AnchorRecordBean) itemObject;
                        String url = "";
                        // If reading the playable address throws, for example when getRecordAddr
                        // returns null, navigation still happens with the empty URL.
                        try {
                            url = item.getRecordAddr().getCanPlayUrl();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        LiveVideoParams params = new LiveVideoParams();
                        params.setAnchorId(anchorParams.getAnchorId());
                        params.setUserId(anchorParams.getUserId());
                        params.setPlayUrl(url);
                        params.setTitle(item.getTitle());
                        params.setThumbUrl(item.getRecordImg());
                        // Appending "" turns the id into its string form, e.g. 42 becomes "42".
                        params.setRecordId(item.getId() + "");
                        params.setLeagueId(item.getLeagueId());

                        // Only when the params' from value equals "live", ignoring case, is
                        // CastManager's playing flag cleared before navigating.
                        if (anchorParams != null && anchorParams.getFrom().equalsIgnoreCase("live")) {
                            CastManager.getInstance().setPlaying(false);
                        }

                        Router.getInstance().build("/LIVE/LiveVideoActivity")
                                .withSerializable("params", params)
                                .navigation(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Every refresh result closes the header or footer and resets the no-more state so
        // load-more can work again. On success the old data is cleared and replaced, and load-more
        // is enabled only if at least one group arrived. A success with zero groups and any
        // failure both end with load-more disabled and the record_empty message in the
        // placeholder.
        viewModel.listLiveData.observe(this, new Observer<Resource<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(Resource<List<AnchorRecordGroup>> result) {
                hidePlaceholderLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();
                getRefreshLayout().resetNoMoreData();
                onListRefreshed();

                if (result == null) {
                    return;
                }

                if (result.isSuccessed()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    adapter.setNewData(result.getData());
                    boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(hasData);

                    if (hasData) {
                        return;
                    }
                } else {
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                }

                showPlaceholderMessage(ResourceUtils.getString(StringRes6.record_empty));
            }
        });

        // Load-more results are appended to the current data. A failure whose error code is
        // Integer.MAX_VALUE marks the end of the data and shows the footer's no-more text; any
        // other failure leaves the list as it was.
        viewModel.moreListLiveData.observe(this, new Observer<Resource<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(Resource<List<AnchorRecordGroup>> result) {
                hidePlaceholderLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();
                onLoadMoreDone();

                if (result == null) {
                    return;
                }

                if (result.isSuccessed()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (result.getErrorCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    private void onRetryClick(View view) {
        viewModel.refresh();
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    /**
     * Empty hook, called after every refresh result, before the null check.
     */
    public void onListRefreshed() {
    }

    /**
     * Empty hook, called after every load-more result, before the null check.
     */
    public void onLoadMoreDone() {
    }

    @Override
    public void onRetry() {
        // The loading placeholder shown here is hidden again by whichever observer receives the
        // next result.
        showPlaceholderLoading();
        viewModel.refresh();
    }

    @Override
    public void initData() {
        // The first load goes through onRetry, so it shows the loading placeholder, unlike a
        // pull-to-refresh.
        onRetry();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acty_anchor_record;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
