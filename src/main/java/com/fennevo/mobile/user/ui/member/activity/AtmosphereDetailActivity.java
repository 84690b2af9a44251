package com.fennevo.mobile.user.ui.member.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;
import com.app.mobile1.MemberTaskViewModel;
import com.app.mobile1.QiuzuanHistoryAdapter;
import com.app.mobile1.TeamListBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The exchange history that the exchange screen's title bar opens: the member's exchanges of
 * tickets, one row each.
 */
@Route(path = "/USER/AtmosphereDetailActivity")
public class AtmosphereDetailActivity extends BaseRefreshActivity {
    public TeamListBinding binding;
    public QiuzuanHistoryAdapter adapter;
    public MemberTaskViewModel viewModel;

    @Override
    public View createContentView() {
        binding = TeamListBinding.inflate(newLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        viewModel.exchangeHistoryLiveData.observe(this, result -> {
            hidePlaceholder();
            MemberQiupiaoChangeQiuzuanHistoryiBean data = result.getData();
            if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                adapter.setNewData(data.getList());
            } else {
                showNoData();
            }
        });
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    @Override
    public void bindEvents() {
        showPageLoading();
        viewModel.loadExchangeHistory(1);
    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(MemberTaskViewModel.class);
    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QiuzuanHistoryAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        setRefreshEnabled(false);
    }
}
