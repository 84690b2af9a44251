package com.app.mobile1;

import com.fennevo.mobile.kqd1.data.InfoNews;

import java.util.List;

/**
 * The screen that NewsListPresenter drives: the outcome of each page request.
 */
public interface NewsListView {
    void showLoading();

    /** type 1 is an empty page, type 0 a network error. */
    void showEmpty(int type, String message);

    void showTip(String tip);

    void showLoadMoreFailed(String message);

    void onRefreshComplete();

    /** 0 when a page arrived, 1 when there are no more pages. */
    void onLoadMoreComplete(int state);

    void showNewsList(List<InfoNews> news, int pageNum);
}
