package com.app.mobile1;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * The live room's record tab: the user's bets of the last 30 days, of every status, paged by
 * BetRecordViewModel.
 */
public class MatchRecordFragment extends BaseFragment6 {
    public static final int TIME_TYPE = 30;
    public static final String STATUS_ALL = "";

    public BetRecordViewModel viewModel;
    public BettingRecordAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;

    public static MatchRecordFragment newInstance() {
        return new MatchRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_match_detail;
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
    public void initViewModel() {
        viewModel = getViewModel(BetRecordViewModel.class);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(IdRes3.refresh_layout);
        placeholderView = findViewById(IdRes3.placeholder_view);
        RecyclerView recyclerView = findViewById(IdRes3.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BettingRecordAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
    }

    @Override
    public void initObservers() {
        viewModel.refreshResult.observe(this, result -> {
            hideLoading();
            finishRefresh();
            if (result.isSuccessed() && !result.getData().getItems().isEmpty()) {
                adapter.setNewData(new ArrayList<>(result.getData().getItems()));
            } else if (result.isSuccessed()) {
                adapter.setNewData(new ArrayList<>());
                showEmptyState();
            } else {
                showPlaceholderError(ErrorMessageUtils.toDisplayMessage(result.getErrorMsg()));
            }
        });
        viewModel.loadMoreResult.observe(this, result -> {
            finishLoadMore();
            if (result.isSuccessed()) {
                adapter.addData(result.getData().getItems());
            }
        });
    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.refresh(TIME_TYPE, STATUS_ALL);
    }

    @Override
    public void onRefresh() {
        viewModel.refresh(TIME_TYPE, STATUS_ALL);
    }

    @Override
    public void onRetry() {
        initData();
    }

    @Override
    public void onLoadMore() {
        // Past the last page no request is sent, so the footer is closed here.
        if (!viewModel.loadNextPage(TIME_TYPE, STATUS_ALL)) {
            finishLoadMore();
        }
    }
}
