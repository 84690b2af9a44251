package com.app.mobile1;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A pull-to-refresh layout as its listeners, header and footer see it.
 */
public interface RefreshLayout {
    @NonNull
    ViewGroup getLayout();

    RefreshLayout setNestedScrollEnabled(boolean enabled);

    /** Turns load-more on or off. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Turns refresh on or off. */
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setOnRefreshListener(ResultListener listener);

    RefreshLayout setOnLoadMoreListener(ResultListener3 listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Starts a refresh; false when one is running or refresh is off. */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    /** Closes the header or the footer, whichever is open. */
    RefreshLayout closeHeaderOrFooter();

    /** Finishes load-more and shows that there is no more data. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
