/*
 * Shows a paged list of TheHornItem entries in a SmartRefreshLayout with load-more on and
 * pull-to-refresh off, so fresh loads come from bindEvents, which the placeholder's retry also
 * calls. The view model publishes first pages on listLiveData and later pages on moreListLiveData,
 * and the two observers replace or append the adapter's data and set the load-more and
 * no-more-data states. Empty and failed first pages show messages in the placeholder view.
 */
package com.fennevo.mobile.main.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.data.live.data.itemdata.TheHornItem;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.HornRecordAdapter;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.IdRes3;
import com.app.mobile1.Resource;
import com.app.mobile1.HornRecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through this router path.
 */
@Route(path = "/LIVE/TagSActivity")
public class TagSActivity extends BaseRefreshActivity {

    //标题
    public CommonTitleBar titleBar;

    //刷新
    public SmartRefreshLayout refreshLayout;
    //错误占位图
    public PlaceholderView placeholderView;
    //列表
    public RecyclerView recyclerView;
    //数据层
    public HornRecordViewModel viewModel;
    //数据适配器
    public HornRecordAdapter adapter;

    /**
     * Ends the loading state and resets the header, footer and no-more state before reading the
     * result, so a null result still clears the spinners.
     */
    private void onFirstPageLoaded(Resource<List<TheHornItem>> result) {
        hidePlaceholder();
        getSmartRefreshLayout().finishRefresh();
        getSmartRefreshLayout().closeHeaderOrFooter();
        getSmartRefreshLayout().resetNoMoreData();
        if (result == null) return;
        // On success the adapter's own list is cleared and refilled in place, so the adapter keeps
        // the same list object.
        if (result.isSuccessed()) {
            List<TheHornItem> data = adapter.getData();
            if (data != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                data = new ArrayList<>();
            }
            data.addAll(result.getData());
            if (!data.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                showEmptyMessage("暂无数据");
            }
            // Load more is offered only when the first page had items.
            getSmartRefreshLayout().setEnableLoadMore(!data.isEmpty());
        } else {
            adapter.setNewData(new ArrayList<>());
            getSmartRefreshLayout().setEnableLoadMore(false);
            // An error code of Integer.MIN_VALUE is shown as an empty page; any other failure
            // shows the network error with the retry wired in initData.
            if (result.getErrorCode() == Integer.MIN_VALUE) {
                showEmptyMessage("暂无数据");
            } else {
                showErrorMessage("网络出小差，连接失败～");
            }
        }
    }

    /**
     * Appends a later page; a failure with error code Integer.MAX_VALUE ends paging with the
     * no-more footer, and any other failure changes nothing.
     */
    private void onNextPageLoaded(Resource<List<TheHornItem>> result) {
        hidePlaceholder();
        getSmartRefreshLayout().finishRefresh();
        getSmartRefreshLayout().closeHeaderOrFooter();
        if (result == null) return;
        if (result.isSuccessed()) {
            if (adapter.getData() == null) {
                adapter.setNewData(result.getData());
            } else {
                adapter.getData().addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        } else if (result.getErrorCode() == Integer.MAX_VALUE) {
            getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Retry repeats the first load, showing the page loader and refreshing.
     */
    private void onRetryClick(View v) {
        bindEvents();
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action 2 closes the screen, and other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        // Both observers are tied to this activity's lifecycle.
        viewModel.listLiveData.observe(this, this::onFirstPageLoaded);
        viewModel.moreListLiveData.observe(this, this::onNextPageLoaded);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_tag_s;
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    @Override
    public void bindEvents() {
        // Shows the full-page loader, then requests the first page, whose result arrives through
        // listLiveData.
        showPageLoading();
        viewModel.refresh();
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        viewModel = getViewModel(HornRecordViewModel.class);
    }

    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) findViewById(IdRes3.title_bar);
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes3.refresh_layout);
        placeholderView = (PlaceholderView) findViewById(IdRes3.placeholder_view);

        recyclerView = (RecyclerView) findViewById(IdRes3.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Starts with an empty list so that onFirstPageLoaded can clear it and add to it in place.
        adapter = new HornRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        initRefreshLayout();
        // Load more is on and pull-to-refresh is off, and the text for the end of the list is set
        // here.
        setLoadMoreEnabled(true);
        setRefreshEnabled(false);
        setNoMoreText("暂无更多内容");
    }

    @Override
    public void onViewClick(View v) {

    }
}
