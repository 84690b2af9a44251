/*
 * Shows a paged news list for one tab and category. requestData only attaches observers: first
 * pages replace the adapter data and later pages are appended. reloadData and fetchNextPage push
 * the current filter fields through requestList before refresh or loadMore.
 */
package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoListParam;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends AbstractInfoNewsFragment {
    public InfoListViewModel viewModel;
    public boolean firstLoad = true;

    @Override
    public NewsListAdapter5 createAdapter() {
        return new NewsListAdapter5(new ArrayList<>(), labelType);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(InfoListViewModel.class);
    }

    @Override
    public void requestData() {
        viewModel.listLiveData.observe(this, this::handleFirstPage);
        viewModel.moreListLiveData.observe(this, this::handleNextPage);
    }

    @Override
    public void fetchNextPage() {
        requestList();
        viewModel.loadMore();
    }

    @Override
    public void reloadData() {
        requestList();
        viewModel.refresh();
    }

    public final void requestList() {
        InfoListParam param = new InfoListParam(tabId, categoryId, sportType, firstNewsId, mediaType);
        viewModel.setParams(param);
        viewModel.setFirstLoad(firstLoad);
        // firstLoad is true only for the first request this fragment sends.
        firstLoad = false;
    }

    private void handleFirstPage(Resource<List<InfoNews>> result) {
        finishLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<InfoNews> newsList = result.getData();
            boolean hasMore = false;
            if (newsList != null && newsList.size() > 0) {
                // The first item's id is kept in firstNewsId and goes into the parameters of the
                // next request.
                firstNewsId = newsList.get(0).getId();
                newsAdapter.setNewData(assignShadowTypes(newsList));
                hasMore = true;
            }
            // A non-empty first page enables refresh and returns; an empty one disables it and
            // falls through to the no-data message.
            setRefreshEnabled(hasMore);
            if (hasMore) {
                return;
            }
        } else if (result.getErrorCode() == -2147483648) {
            newsAdapter.setNewData(new ArrayList<>());
            setRefreshEnabled(false);
        } else {
            // Other errors show the error message when offline; online they clear the list and
            // show the no-data message.
            if (!NetworkUtils.isConnected(AppContext.getContext())) {
                showPlaceholderError(result.getErrorMsg());
                return;
            }
            newsAdapter.setNewData(new ArrayList<>());
            setRefreshEnabled(false);
        }
        showPlaceholderMessage(getString(StringResIds.noDataTip));
    }

    private void handleNextPage(Resource<List<InfoNews>> result) {
        finishLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<InfoNews> newsList = result.getData();
            if (newsList == null || newsList.size() <= 0) {
                return;
            }
            List<InfoNews> assigned = assignShadowTypes(newsList);
            // Appends to the adapter's own list and notifies, or sets the page as new data when
            // the adapter has none.
            if (newsAdapter.getData() == null) {
                newsAdapter.setNewData(assigned);
            } else {
                newsAdapter.getData().addAll(assigned);
                newsAdapter.notifyDataSetChanged();
            }
        } else if (result.getErrorCode() == Integer.MAX_VALUE) {
            finishLoadMore();
        }
    }

    public static NewsListFragment newInstance(String str, int i, String str2, String str3, String str4) {
        NewsListFragment newsListFragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        // str is the tab id, i the label type, str2 the category, str3 the media type, str4 the
        // sport type.
        bundle.putInt("LABELTYPE", i);
        bundle.putString("TAB_ID", str);
        bundle.putString("CATEGORYID", str2);
        bundle.putString("MEDIATYPE", str3);
        bundle.putString("SPORTTYPE", str4);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }
}
