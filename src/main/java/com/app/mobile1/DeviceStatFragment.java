package com.app.mobile1;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.user.data.WallRechargeData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge records of the wallet, a page at a time, with refresh, load-more and retry.
 */
public class DeviceStatFragment extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;
    public WalletRecordViewModel viewModel;
    public WallSpendAdapter adapter;
    public PlaceholderView placeholderView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_record;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(WalletRecordViewModel.class);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.xfl_withdrawRecords);
        RecyclerView recyclerView = findViewById(R.id.rcv_records);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WallSpendAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        placeholderView = findViewById(R.id.holder_placeholder);
        findViewById(R.id.tv_time).setVisibility(View.GONE);
    }

    @Override
    public void setupListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                viewModel.loadWalletRecords(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                viewModel.loadWalletRecords(false);
            }
        });
        placeholderView.setPageErrorRetryListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showPlaceholderLoading();
                viewModel.loadWalletRecords(true);
            }
        });
        // Code 100 marks the first page of a refresh, 101 an empty list and 102 no further page.
        viewModel.walletRecords.observe(this, resource -> {
            hidePlaceholderLoading();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (resource == null) {
                return;
            }
            List<WallRechargeData.RecordsBean> records = resource.getData();
            if (resource.isSuccessed() && records != null) {
                hidePlaceholder();
                if (resource.getErrorCode() == 100) {
                    adapter.setNewData(new ArrayList<>(records));
                } else {
                    adapter.addData(records);
                }
                refreshLayout.setEnableLoadMore(viewModel.hasMore);
            } else if (resource.getErrorCode() == 101) {
                adapter.setNewData(new ArrayList<>());
                showPlaceholderMessage("暂无相关记录");
                refreshLayout.setEnableLoadMore(false);
            } else if (resource.getErrorCode() == 102) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                showPlaceholderError(resource.getErrorMsg());
            }
        });
    }

    @Override
    public void initData() {
        viewModel.loadWalletRecords(true);
    }
}
