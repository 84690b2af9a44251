package com.app.mobile1;

import androidx.annotation.NonNull;

/**
 * One listener for both the pull-to-refresh and the load-more of a RefreshLayout.
 */
public interface OnRefreshLoadMoreListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
