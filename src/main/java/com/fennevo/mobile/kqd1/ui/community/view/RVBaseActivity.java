/*
 * Abstract base for list screens that page through a RecyclerView: a subclass supplies the adapter
 * through createAdapter and the fetching through loadData. initViews finds the title bar, refresh
 * layout, list and placeholder, then binds the adapter. loadData then runs on bindEvents, on
 * refresh and on placeholder retry.
 */
package com.fennevo.mobile.kqd1.ui.community.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ViewIds5;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RVBaseActivity extends BaseRefreshActivity{
     public CommonTitleBar titleBar;
     public SmartRefreshLayout refreshLayout;
     public RecyclerView  recyclerView;
     public PlaceholderView  placeholderView;
     public BaseQuickAdapter2  adapter;

     public abstract BaseQuickAdapter2 createAdapter();
     public abstract void loadData();


    @Override
    public void initData() {
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_rv_base;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        loadData();
    }



    @Override
    public void bindEvents() {
          loadData();
    }

    @Override
    public void initViews() {
        titleBar = (CommonTitleBar)findViewById(ViewIds5.title_bar);
        refreshLayout   = (SmartRefreshLayout)findViewById(ViewIds5.refresh_layout);
        recyclerView    = (RecyclerView)findViewById(ViewIds5.recycler_view);
        placeholderView = (PlaceholderView)findViewById(ViewIds5.placeholder_view);
        initRefreshLayout();
        // Pull-to-refresh starts disabled and load-more enabled; this class does not override
        // onLoadMore.
        setRefreshEnabled(false);
        setLoadMoreEnabled(true);
        placeholderView.setPageErrorRetryListener(view -> onRetry(view));
        // createAdapter runs once here. If it returns null, the list is left without an adapter
        // instead of failing.
        adapter = createAdapter();
        if (adapter != null){
              adapter.bindToRecyclerView(recyclerView);
        }
    }

    /**
     * Retry calls loadData directly, without showing a loading state first.
     */
    private void onRetry(View view){
             loadData();
    }
}
