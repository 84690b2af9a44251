/*
 * Pages a channel's news from CommunityRepository into a NewsListView, which setView must supply
 * before any load. refresh restarts at page 1 and loadNextPage advances until totalPages, each
 * setting a flag that the shared loadPage callback reads to choose refresh, load-more or
 * first-load handling, then clears. Each successful page reaches the view through newsList, which
 * is emptied right after.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.ui.personal.bean.info.InfoNewsList;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表的 Presenter，负责加载分页数据。
 *
 * <p>通过 {@link #setView} 注入 {@link NewsListView}，分页请求结果通过其回调输出。
 */
public class NewsListPresenter {
    public NewsListView view;
    public CommunityRepository repository;
    public int pageSize;
    public int pageNum = 1;
    public String channelId;
    /**
     * Stays 0 until the first successful reply, so loadNextPage before then moves pageNum to 2,
     * finds 2 > 0 and reports no more data without a request.
     */
    public int totalPages;
    public boolean isRefreshing;
    public boolean isLoadingMore;
    /** 本次分页结果的临时列表，交给 view 后即清空。 */
    public List<InfoNews> newsList = new ArrayList<>();

    public NewsListPresenter() {
        repository = new CommunityRepository();
    }

    public NewsListPresenter(String channelId) {
        this();
        this.channelId = channelId;
    }

    public void setView(NewsListView view) {
        this.view = view;
    }

    public final void showEmptyView() {
        // Code 1 marks an empty result; the failure path in loadPage uses 0 with the server
        // message.
        view.showEmpty(1, "");
    }

    public final void showError() {
        int strId = 0;
        if (isRefreshing) {
            isRefreshing = false;
            strId = StringRes6.refresh_no_data;
            view.showTip(ResourceUtils.getString(strId));
        } else if (isLoadingMore) {
            isLoadingMore = false;
            strId = StringRes6.load_more_no_data;
            view.showTip(ResourceUtils.getString(strId));
        } else {
            showEmptyView();
        }
    }

    public void loadPage(final int pageNum) {
        if (!isRefreshing && !isLoadingMore) {
            view.showLoading();
        }
        repository.getDynamicNews(channelId, pageNum, 15, new HttpCallback<InfoNewsList>() {
            @Override
            public void onFailed(int code, String message) {
                if (isRefreshing) {
                    isRefreshing = false;
                    view.showTip(ResourceUtils.getString(StringRes6.refresh_failed));
                } else if (isLoadingMore) {
                    isLoadingMore = false;
                    // Rolls back the increment made by loadNextPage so the next attempt asks for
                    // the same page.
                    NewsListPresenter.this.pageNum -= 1;
                    view.showLoadMoreFailed(ResourceUtils.getString(StringRes6.load_more_failed));
                } else {
                    view.showEmpty(0, message);
                }
            }

            @Override
            public void onSuccess(InfoNewsList result) {
                AppLogger.log(result.pageNum);
                totalPages = result.totalPage;
                List<InfoNews> list = result.list;
                if (list == null || list.size() == 0) {
                    showError();
                    return;
                }
                if (isRefreshing) newsList.clear();
                newsList.addAll(list);
                if (isRefreshing) {
                    isRefreshing = false;
                    view.onRefreshComplete();
                }
                if (isLoadingMore) {
                    isLoadingMore = false;
                    view.onLoadMoreComplete(0);
                }
                // pageNum here is the loadPage argument, not the field; the list is cleared after
                // this call, so the view must copy whatever it keeps.
                view.showNewsList(newsList, pageNum);
                newsList.clear();
            }
        });
    }

    public void loadNextPage() {
        isLoadingMore = true;
        pageNum += 1;
        // E.g. with totalPages 3 and pageNum 3, pageNum becomes 4, past the end, so
        // onLoadMoreComplete(1) is sent instead of a request.
        if (pageNum <= totalPages) {
            loadPage(pageNum);
        } else {
            isLoadingMore = false;
            view.onLoadMoreComplete(1);
        }
    }

    /**
     * 下拉刷新，重置分页并重新加载第一页。
     */
    public void refresh() {
        isRefreshing = true;
        pageNum = 1;
        loadPage(pageNum);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
