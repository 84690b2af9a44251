/*
 * Base for a paged list screen: it tracks the current page number, connects a SmartRefreshLayout's
 * pull-to-refresh and load-more gestures to the overridable onRefresh and onLoadMore, and merges
 * each page result into a BaseQuickAdapter. Subclasses supply the layout through getRefreshLayout,
 * and bindRefreshListeners must run once that layout exists, since it does nothing while the
 * layout is null. Both onPageLoaded and showErrorState first stop the header and footer animations
 * and dismiss the loading UI, then decide between list data, an empty state or an error
 * placeholder.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fennevo.mobile.baselib.data.PageResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseListFragment extends BaseFragment6 {
    /**
     * Current page, starting at 1; only onPageLoaded advances it, for non-first pages, and
     * resetPage sets it back to 1.
     */
    public int pageNum = 1;

    @Override
    public void onLoadMore() {
        // 默认空实现，子类可重写
    }

    @Override
    public void onRefresh() {
        // 默认空实现，子类可重写
    }

    /**
     * 结束刷新
     */
    @Override
    public void finishRefresh() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }

    /**
     * 结束加载更多
     */
    @Override
    public void finishLoadMore() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().closeHeaderOrFooter();
        }
    }

    public int getPage() {
        return pageNum;
    }

    @Override
    public RefreshFooter createRefreshFooter() {
        // Null makes bindRefreshListeners keep whatever footer the layout already has.
        return null;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        // A new decoration is built on each call; 4dp is its only non-zero size, and the setters
        // extend the spacing to the first and last items.
        return new DividerItemDecoration(0, ScreenUtils.dpToPx(4.0F), 0,0, 0)
                .setOffsetFirst(true)
                .setOffsetLast(true)
                .setDrawLast(true);
    }

    public int getNextPage() {
        // Only computes the value; pageNum itself is advanced by onPageLoaded.
        return pageNum + 1;
    }

    public abstract SmartRefreshLayout getRefreshLayout();

    public int resetPage() {
        // Returns the new value, which is always 1.
        return this.pageNum = 1;
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableLoadMore(enabled);
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableRefresh(enabled);
        }
    }

    public void bindRefreshListeners() {
        SmartRefreshLayout layout = getRefreshLayout();
        // Returns before any header, footer or listener is set, so a subclass whose layout is not
        // ready yet has to call this again later.
        if (layout == null) return;

        // 设置 Header
        ExtendedListener header = createRefreshHeader();
        if (header != null) {
            layout.setRefreshHeader(header);
        }

        // 设置 Footer
        RefreshFooter footer = createRefreshFooter();
        if (footer != null) {
            layout.setRefreshFooter(footer);
        }

        // 刷新监听
        layout.setOnRefreshListener(new ResultListener() {
            @Override
            public void onResult2(@NonNull RefreshLayout refreshLayout) {
                onRefresh();
            }
        });

        // 加载更多监听
        layout.setOnLoadMoreListener(new ResultListener3() {
            @Override
            public void onResult(@NonNull RefreshLayout refreshLayout) {
                onLoadMore();
            }
        });
    }

    public <T> void showErrorState(String message, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        finishLoadMore();
        finishRefresh();
        showPlaceholderLoading();
        dismissLoadingDialog();
        // The error placeholder and list clearing apply only on page 1; when a later page fails,
        // the items already loaded stay visible.
        if (getPage() != 1) return;
        showPlaceholderError(message);
        if (adapter == null) return;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    public <T> void onPageLoaded(PageResponse<T> response, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        finishLoadMore();
        finishRefresh();

        showPlaceholderLoading();
        dismissLoadingDialog();

        // Shows the empty state but leaves the adapter data and the load-more setting as they
        // were.
        if (response == null || adapter == null) {
            showEmptyState();
            return;
        }

        // A server page of 1 replaces the list; any other page appends and bumps the local counter
        // by one, e.g. pageNum 1 and a response for page 2 give pageNum 2.
        if (response.getPageNum() == 1) {
            adapter.getData().clear();
        } else {
            this.pageNum++;
        }

        if (response.getList() != null) {
            adapter.addData(response.getList());
        }
        // Checked after adding, so a first page with a null or empty list shows the empty state.
        if (adapter.getData().isEmpty()) {
            showEmptyState();
        }
        // Load-more stays on only while the server page is below totalPage, so page 3 of 3 turns
        // it off.
        setLoadMoreEnabled(response.getPageNum() < response.getTotalPage());
    }
}
