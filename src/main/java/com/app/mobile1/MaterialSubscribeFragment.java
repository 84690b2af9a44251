package com.app.mobile1;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The subscriptions page of the material tab and of the account's material screen: the tips of
 * the experts the user subscribes to. Beside it, MaterialConsumeFragment lists the purchases.
 */
@Route(path = "/INFORMATION/MaterialSubscribeFragment")
public class MaterialSubscribeFragment extends BaseMaterialFragment {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;
    public MaterialSubscribeViewModel viewModel;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public BaseViewModel2<MaterialData> getViewModel() {
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_material_consume;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // The material tab posts 111 as it turns to this page, which then reloads the tips of the
        // experts followed since.
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(this, item -> {
            if (item == 111) {
                viewModel.refresh();
            }
        });
    }

    @Override
    public void onBuySuccess(String materialId, int payAmount) {
        viewModel.refresh();
    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.refresh();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(MaterialSubscribeViewModel.class);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(IdRes4.refresh_layout);
        placeholderView = findViewById(IdRes4.placeholder_view);
        recyclerView = findViewById(IdRes4.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
    }
}
