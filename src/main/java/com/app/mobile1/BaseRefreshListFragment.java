/*
 * Base for fragments that show a pull-to-refresh list. initView finds the root, list, placeholder
 * and refresh views in its layout, turns refresh on and load-more off, then installs the adapter
 * from createAdapter and routes item clicks to overridable hooks. Refresh, load-more and the
 * placeholder's retry all call loadData, which does nothing here, so subclasses supply the
 * fetching.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshListFragment extends BaseFragment6 {


    public RelativeLayout rootLayout;

    public RecyclerView recyclerView;

    public PlaceholderView placeholderView;

    public SmartRefreshLayout refreshLayout;

    public BaseQuickAdapter2 adapter;

    public BaseRefreshListFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.xz;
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
        rootLayout = (RelativeLayout) findViewById(R.id.jns);
        recyclerView = (RecyclerView) findViewById(R.id.st);
        placeholderView = (PlaceholderView) findViewById(R.id.ce);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.jmf);
        // These calls run after the lookups so that getRefreshLayout and getPlaceholderView no
        // longer return null.
        initRefreshLayout();
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);
        placeholderView.setPageErrorRetryListener((it) -> onRetryClick(it));
        // createAdapter must return non-null, because the click listeners are set on it right
        // after.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    private void onRetryClick(View view) {
        loadData();
    }

    public void loadData() {
    }

    /**
     * 用于引用 adapter， 并设置适配器
     */
    public abstract BaseQuickAdapter2 createAdapter();
}
