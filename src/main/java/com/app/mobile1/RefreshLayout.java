package com.app.mobile1;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A pull-to-refresh layout as its listeners, header and footer see it. The one-letter methods are
 * the names under which the app's code calls them.
 */
public interface RefreshLayout {
    @NonNull
    ViewGroup getLayout();

    RefreshLayout setNestedScrollEnabled(boolean enabled);

    /** Turns load-more on or off. */
    RefreshLayout F(boolean enabled);

    /** Turns refresh on or off. */
    RefreshLayout J(boolean enabled);

    RefreshLayout setOnRefreshListener(ResultListener listener);

    RefreshLayout N(ResultListener listener);

    RefreshLayout M(ResultListener3 listener);

    RefreshLayout O(OnRefreshLoadMoreListener listener);

    /** Starts a refresh; false when one is running or refresh is off. */
    boolean j();

    RefreshLayout finishRefresh();

    RefreshLayout l();

    /** Finishes load-more. */
    RefreshLayout p();

    /** Finishes load-more and shows that there is no more data. */
    RefreshLayout o();
}
