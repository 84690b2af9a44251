/*
 * Base for list screens on the fragment_list layout. initView() finds the root, list, placeholder
 * and refresh views, sets up pull-to-refresh with manual load-more, and installs the adapter from
 * createAdapter(). setupListeners() then routes placeholder retry and item clicks to the abstract
 * hooks. Pull-down, retry and initData() all call loadData(), while pull-up calls loadMoreData().
 * Subclasses supply both loaders and call reloadData() once a result arrives, to clear the loading
 * UI.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 带下拉刷新、加载更多和占位视图的列表Fragment基类
 */
public abstract class BaseMessageFragment extends BaseFragment6 {
    /**
     * These stay null until initView() assigns them.
     */
    public LinearLayout rootLayout;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter2 adapter;

    @Override
    public int getLayoutId() {
        return LayoutIds5.fragment_list;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onLoadMore() {
        loadMoreData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void setupListeners() {
        // This needs placeholderView and adapter, so initView() must run first.
        placeholderView.setPageErrorRetryListener(this::onRetryClicked);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Ends every busy state in one call: it hides the placeholder and closes both the refresh
     * header and the load-more footer, so it fits after any load, whichever gesture started it.
     */
    public void reloadData() {
        hidePlaceholder();
        finishRefresh();
        finishLoadMore();
    }

    public abstract void onItemClick(BaseQuickAdapter2 quickAdapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter2 quickAdapter, View view, int position);

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRetry() {
        showPlaceholderLoading();
        loadData();
    }

    /** The first page loads as soon as the list is set up. */
    @Override
    public void initData() {
        loadData();
    }

    public abstract void loadData();

    public abstract void loadMoreData();

    public abstract BaseQuickAdapter2 createAdapter();

    /**
     * Same steps as onRetry(): show loading, then reload from the start.
     */
    private void onRetryClicked(View view) {
        showPlaceholderLoading();
        loadData();
    }

    @Override
    public void initView() {
        // The casts expect these ids to name views of exactly these types in the inflated layout;
        // a mismatch throws ClassCastException here.
        rootLayout = (LinearLayout) findViewById(ViewIds3.ll_root);
        recyclerView = (RecyclerView) findViewById(ViewIds3.rv_list);
        placeholderView = (PlaceholderView) findViewById(ViewIds3.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds3.refresh_layout);
        initRefreshLayout();
        // With auto load-more off, reaching the end of the list does not fetch by itself;
        // onLoadMore() runs only on an explicit pull-up, which setLoadMoreEnabled(true) keeps
        // available.
        refreshLayout.setEnableAutoLoadMore(false);
        setLoadMoreEnabled(true);
        // Must return non-null, since setupListeners() calls methods on adapter.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view) {

    }
}
