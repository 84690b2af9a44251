/*
 * Lists live anchors that match a search keyword in a two-column grid. The keyword comes from the
 * "search" argument or from search and is stored in SearchViewModel. Each refresh result arrives
 * through listLiveData into handleSearchResult, which fills the adapter or shows a placeholder or
 * an error tip. Tapping an item opens that anchor's live room with the "聊天" tab.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchLive;
import com.fennevo.mobile.launcher.entity.LiveParams;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment2 extends BaseMessageFragment {

    public SearchViewModel viewModel;
    public LiveAdapter liveAdapter =
            new LiveAdapter(new ArrayList<>());

    private void handleSearchResult(Resource<List<LiveSearchLive>> result) {
        // reloadData runs first, even for a null result, which then returns with the adapter
        // unchanged.
        reloadData();

        if (result == null) return;

        // A successful but empty result falls through to the placeholder. A failure while offline
        // clears the list and shows the result's error message. A failure while online clears the
        // list and shows the placeholder.
        if (result.isSuccessed()) {
            List<LiveSearchLive> actors = result.getData();
            if (actors != null && actors.size() > 0) {
                liveAdapter.setNewData(actors);
                return;
            }
        }else{
            if(!NetworkUtils.isNetworkConnected(AppContext.getContext())){
                liveAdapter.setNewData(new ArrayList<>());
                showErrorTip(result.getErrorMsg());
                return;
            }

            liveAdapter.setNewData(new ArrayList<>());
        }
        showPlaceholderMessage("暂无相关主播");
    }

    public static SearchResultFragment2 newInstance(String searchKey) {
        final Bundle args = new Bundle();
        args.putString("search", searchKey);

        final SearchResultFragment2 instance = new SearchResultFragment2();
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        viewModel.listLiveData.observe(this, this::handleSearchResult);
    }

    @Override
    public BaseQuickAdapter2 createAdapter() {
        return this.liveAdapter;
    }

    @Override
    public void loadData() {
        viewModel.refresh();
    }

    public void search(String keyword) {
        // The keyword is set before refresh so that the request uses the new keyword.
        viewModel.setKeyword(keyword);
        viewModel.refresh();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(SearchViewModel.class);

        final Bundle args = getArguments();
        if (args != null) {
            String searchKey = args.getString("search");
            viewModel.setKeyword(searchKey);
        }
    }

    @Override
    public void initView() {
        super.initView();

        recyclerView.setPadding(
                (int) getResources().getDimension(DimenIds2.dp_5),
                (int) getResources().getDimension(DimenIds2.dp_10),
                (int) getResources().getDimension(DimenIds2.dp_5),
                0
        );

        recyclerView.setLayoutManager(LayoutFactory.createGridLayoutManager(getContext(), 2));

        placeholderView.setEmptyImage(DrawableIds.j3l);
        // Pull-to-refresh and load-more are both turned off, so new results come through search or
        // loadData.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter2 a, View b, int i) {
        List<LiveSearchLive> lives = ((LiveAdapter) a).getData();
        // Ignores a tap index beyond the end of the current list and skips null entries.
        if (lives != null && i < lives.size()) {
            LiveSearchLive live = lives.get(i);
            if (live != null) {
                LiveNavigator.start(getActivity(), new LiveParams(live.getAnchorId(), "聊天"));
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 a, View b, int i) {

    }

    @Override
    public void loadMoreData() {
        viewModel.loadMore();
    }
}
