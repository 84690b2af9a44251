package com.app.mobile1;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Paged list fragment, the fragment side of BaseRecyclerViewActivity: a RecyclerView in a refresh
 * layout with a placeholder, filled through the adapter that createAdapter returns. The layout
 * must hold rv_list, refresh_layout and placeholder_view.
 */
public abstract class BaseRecyclerViewFragment extends BaseListFragment {
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;

    @Override
    public int getLayoutId() {
        return LayoutIds5.fragment_list;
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
    public void initView() {
        recyclerView = findViewById(ViewIds3.rv_list);
        placeholderView = findViewById(ViewIds3.placeholder_view);
        refreshLayout = findViewById(ViewIds3.refresh_layout);
        bindRefreshListeners();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        setupList();
    }

    /** Spaces the rows with getItemDecoration; a subclass that wants none overrides this. */
    public void setupList() {
        recyclerView.addItemDecoration(getItemDecoration());
    }

    @Override
    public void setupListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void onLoadMore() {
        loadMoreData();
    }

    public void loadMoreData() {
    }

    public abstract BaseQuickAdapter createAdapter();

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
