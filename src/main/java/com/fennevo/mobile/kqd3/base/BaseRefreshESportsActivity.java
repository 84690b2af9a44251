/*
 * Base for screens backed by a smart refresh layout. setupRefreshLayout connects the layout's
 * refresh and load-more callbacks to the overridable onRefresh and onLoadMore. The generic
 * onLoadSuccess and onLoadError merge a page response into a quick adapter or show the error
 * state. The current page is kept in pageIndex.
 */
package com.fennevo.mobile.kqd3.base;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fennevo.mobile.baselib.data.PageResponse;
import com.app.mobile1.ExtendedListener;
import com.app.mobile1.LoadState;
import com.app.mobile1.RefreshFooter;
import com.app.mobile1.RefreshLayout;
import com.app.mobile1.ResultListener;
import com.app.mobile1.ResultListener3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshESportsActivity extends BaseESportsActivity

{
    /**
     * The current page, 1 for the first. onLoadSuccess adds one for each response whose page
     * number is not 1, and resetPageIndex sets it back to 1.
     */
    public int pageIndex = 1;
    // refresh layout
    public void setRefreshEnabled(boolean enabled)
    {
        if (getRefreshLayout() != null)
            getRefreshLayout().setEnableLoadMore(enabled);
    }
    public void setLoadMoreEnabled(boolean enabled)
    {
        if (getRefreshLayout() != null)
            getRefreshLayout().setEnableRefresh(enabled);
    }

    public int getPageIndex()
    {
        return pageIndex;
    }

    public int getNextPage()
    {
        return pageIndex + 1;
    }

    public RefreshFooter createRefreshHeader()
    {
        return null;
    }

    public ExtendedListener createRefreshFooter()
    {
        return null;
    }

    public abstract SmartRefreshLayout getRefreshLayout();

    public int resetPageIndex()
    {
        pageIndex = 1;
        return pageIndex;
    }

    public void setupRefreshLayout()
    {
        // A subclass without a refresh layout gets no listeners. Both factory methods return null
        // by default, so no header or footer is installed unless a subclass overrides them.
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout == null)
            return;

        ExtendedListener footer = createRefreshFooter();
        if (footer != null)
            layout.setRefreshHeader(footer);

        RefreshFooter header = createRefreshHeader();
        if (header != null)
            layout.setRefreshFooter(header);

        layout.setOnRefreshListener(new ResultListener()
        {
            @Override
            public void onResult2(@NonNull RefreshLayout refreshLayout)
            {
                onRefresh();
            }
        });
        layout.setOnLoadMoreListener(new ResultListener3()
        {
            @Override
            public void onResult(@NonNull RefreshLayout refreshLayout)
            {
                onLoadMore();
            }
        });
    }

    public void onLoadMore()
    {

    }

    public void onRefresh()
    {
    }

    /**
     * Only a failure on the first page shows the error and empties the list. A failed later page
     * leaves the items already loaded in place: it is the one the footer was loading, as
     * pageIndex only advances once a later page arrives.
     */
    public <T> void onLoadError(String message, BaseQuickAdapter<T, BaseViewHolder> adapter)
    {
        // This is read before the finish calls below, so it reflects the load that just failed.
        boolean laterPage = getRefreshLayout() != null && getRefreshLayout().getState() == LoadState.Loading;
        finishRefresh();
        finishLoadMore();
        hidePlaceholder();
        dismissLoading();

        if (getPageIndex() == 1 && !laterPage)
        {
            showErrorMessage(message);

            if (adapter != null)
            {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    public <T> void onLoadSuccess(PageResponse<T> response, BaseQuickAdapter<T, BaseViewHolder> adapter)
    {
        finishRefresh();
        finishLoadMore();
        hidePlaceholder();
        dismissLoading();

        // The loading views are already closed here, so a missing response or adapter only shows
        // the empty state and leaves pageIndex unchanged.
        if (response == null || adapter == null)
        {
            showNoData();
            return;
        }

        // Page 1 replaces the list, and any other page appends. For example, a response for page 3
        // with 10 items keeps the current rows, adds the 10 and raises pageIndex by one.
        if (response.getPageNum() == 1)
        {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        else
        {
            pageIndex++;
        }

        if (response.getList() != null)
            adapter.addData(response.getList());

        // This is checked after the merge, so an empty later page leaves earlier rows visible.
        // Only a fully empty list shows no data.
        if (adapter.getData().isEmpty())
            showNoData();

        // The argument is true while pages remain: page 2 of 5 gives true, and page 5 of 5 gives
        // false.
        setRefreshEnabled(response.getPageNum() < response.getTotalPage());
    }

    public void finishLoadMore()
    {
        if (getRefreshLayout() != null)
            getRefreshLayout().finishRefresh();
    }

    public void finishRefresh()
    {
        if (getRefreshLayout() != null)
            getRefreshLayout().closeHeaderOrFooter();
    }
}
