/*
 * Template for a paged list screen. initViews finds the title bar, header, list, placeholder and
 * refresh layout and installs the subclass adapter, and bindEvents shows the page loader and calls
 * loadData. bindListeners routes title bar, retry and item clicks to abstract hooks.
 * Pull-to-refresh reloads through loadData, and load-more goes to loadMore.
 */
package com.fennevo.mobile.kqd3.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRecyclerViewActivity extends BaseRefreshESportsActivity
{

    public CommonTitleBar titleBar;
    public LinearLayout headerLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Set to 1 in the constructor. getPageIndex returns this field rather than the inherited
     * pageIndex, so the first-page test in onLoadError reads this value.
     */
    public int currentPage;

    @Override
    public void bindListeners()
    {
        // initViews must have run first, since titleBar, placeholderView and adapter are all
        // assigned there.
        titleBar.setListener(this::onTitleBarAction);
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public int getLayoutId()
    {
        return LayoutRes2.activity_base_recycler;
    }

    public BaseRecyclerViewActivity()
    {
        currentPage = 1;
    }

    @Override
    public int getPageIndex()
    {
        return currentPage;
    }

    @Override
    public PlaceholderView getPlaceholderView()
    {
        return placeholderView;
    }

    /**
     * Each screen starts in the full-page loading state before its first request.
     */
    @Override
    public void bindEvents()
    {
        showPageLoading();
        loadData();
    }

    @Override
    public void initViews()
    {
        titleBar = (CommonTitleBar) findViewTyped(IdRes2.title_bar);
        titleBar.setCenterTitle(getTitleText());
        headerLayout = (LinearLayout) findViewTyped(IdRes2.ll_header);
        recyclerView = (RecyclerView) findViewTyped(IdRes2.recycler_view);
        placeholderView = (PlaceholderView) findViewTyped(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewTyped(IdRes2.refresh_layout);
        // This runs after refreshLayout is assigned, because setupRefreshLayout reads it through
        // getRefreshLayout and skips all setup when it is null.
        setupRefreshLayout();
        setRefreshEnabled(false);
        setLoadMoreEnabled(true);
        // Subclasses can override createLayoutManager; by default it gives a vertical linear list.
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }


    private void onTitleBarAction(View v, int action, String extra)
    {
        // action 2: title bar back button
        if (action == 2)
        {
            closeActivity();
        }
    }

    public final void closeActivity()
    {
        this.getActivity().finish();
    }

    private void onRetryClick(View v)
    {
        this.onRetry();
    }

    public RecyclerView.LayoutManager createLayoutManager()
    {
        return new LinearLayoutManager(getBaseContext());
    }

    public abstract BaseQuickAdapter createAdapter();

    @Override
    public SmartRefreshLayout getRefreshLayout()
    {
        return refreshLayout;
    }

    @Override
    public void onLoadMore()
    {
        loadMore();
    }

    @Override
    public void onRefresh()
    {
        loadData();
    }

    public abstract void onRetry();

    public abstract void loadData();

    @Override
    public void onBackPressed()
    {
        closeActivity();
        super.onBackPressed();
    }

    public abstract void loadMore();

    public abstract String getTitleText();

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
