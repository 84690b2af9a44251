/*
 * Shows news search results in a list built on BaseRefreshListFragment. initViewModel stores the
 * "search" argument as the keyword, and initData triggers the first refresh. handleResult,
 * subscribed in setupListeners, stops the refresh indicator and then either fills the adapter or
 * shows a placeholder. Items pass through setShadowTypes before display, which tags them with a
 * grouping value. Row and child taps open one of two detail routes, chosen by media type.
 */
package com.app.mobile1;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.fennevo.mobile.kqd1.data.InfoNews;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists InfoNews items for an optional search keyword. Pull-to-refresh and load-more are switched
 * off, and results arrive only through viewModel.listLiveData.
 */
public class InfoNewsListFragment extends BaseRefreshListFragment {

    public InfoNewsViewModel viewModel;
    public NewsAdapter adapter6 = new NewsAdapter(new ArrayList<>());

    @Override
    public void initViewModel() {
        viewModel = getViewModel(InfoNewsViewModel.class);
        BaseBundle arguments = getArguments();
        // Without arguments, setKeyword is never called and the view model keeps whatever keyword
        // it already has.
        if (arguments != null) {
            String searchContent = arguments.getString("search");
            viewModel.setKeyword(searchContent);
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // The fragment is the lifecycle owner, so results are delivered only while it is active.
        viewModel.listLiveData.observe(this, this::handleResult);
    }

    @Override
    public void initView() {
        super.initView();
        placeholderView.setEmptyImage(DrawableIds.emptyContent);
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
    }

    @Override
    public void initData() {
        viewModel.refresh();
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    public BaseQuickAdapter2 createAdapter() {
        return adapter6;
    }

    @Override
    public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        try {
            List<InfoNews> lists = adapter6.getData();
                // The position is checked against the adapter's current data. Any exception raised
                // while routing is printed and swallowed.
                if (lists != null && position < lists.size()) {
                    InfoNews infoNews = lists.get(position);
                    if (infoNews != null) {
                        // Media type 0 opens the CapaPortraitEditV2Activity route, and every other
                        // type opens InformationDetailActivity. Both routes receive the news id
                        // and IS_REVIEW "2".
                        if (infoNews.getMediaType() == 0) {
                            Router.getInstance().build("/INFORMATION/CapaPortraitEditV2Activity")
                                    .withString("NEWS_ID", infoNews.getId())
                                    .withString("IS_REVIEW", "2")
                                    .navigation(getContext());
                        } else {
                            Router.getInstance().build("/INFORMATION/InformationDetailActivity")
                                    .withString("NEWS_ID", infoNews.getId())
                                    .withString("IS_REVIEW", "2")
                                    .navigation(getContext());
                        }
                    }
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        // Child-view taps behave exactly like a tap on the row.
        onItemClick(adapter, view, position);
    }

    private void handleResult(Resource<List<InfoNews>> result) {
        // finishRefresh runs before the null check, so the indicator stops even when no result
        // arrives.
        finishRefresh();
        if (null == result) {
            return;
        }
        if (result.isSuccessed()) {
            List<InfoNews> items = result.getData();
                // A successful but empty or null list shows the placeholder and leaves the
                // adapter's current data in place.
                if (null != items && items.size() > 0) {
                    adapter6.setNewData(setShadowTypes(items));
                } else {
                    showPlaceholderMessage("暂无相关头条");
                }
        } else {
            // On failure the list is cleared either way. The server's error text is shown only
            // when the device is offline; otherwise the same no-results message is shown.
            if (!NetworkUtils.isConnected(AppContext.getContext())) {
                adapter6.setNewData(new ArrayList<>());
                showPlaceholderError(result.getErrorMsg());
            } else {
                adapter6.setNewData(new ArrayList<>());
                showPlaceholderMessage("暂无相关头条");
            }
        }
    }


    /**
     * Sets the keyword and refreshes; the new results replace the list once handleResult receives
     * them.
     */
    public void search(String searchContent) {
        viewModel.setKeyword(searchContent);
        viewModel.refresh();
    }


    // Marks runs of consecutive items with the same editor flag: 1 starts a run, 2 continues it,
    // 3 ends it and 0 stands alone; editor items are always 0.
    public List<InfoNews> setShadowTypes(List<InfoNews> list) {

        // preItem holds the last non-null item. Null entries are skipped and do not break a run.
        InfoNews preItem = null;
        for (int i = 0; i < list.size(); i++) {
            InfoNews item = list.get(i);
            if (item != null) {
                if (preItem == null) {
                    item.setShadowType(1);
                } else {
                    if (item.getUser().getIsEditor() == preItem.getUser().getIsEditor()) {
                        item.setShadowType(2);
                    } else {
                        item.setShadowType(1);
                        // When the flag changes, the previous item is closed off. A continuing 2
                        // becomes 3, and a lone start 1 becomes 0.
                        if (preItem.getShadowType() == 2) {
                            preItem.setShadowType(3);
                        } else if (preItem.getShadowType() == 1) {
                            preItem.setShadowType(0);
                        }
                    }
                }

                // The last item closes its run with 3 when the previous item is 1 or 2, and is 0
                // otherwise. For example, non-editor flags 0,0,0 become 1,2,3, and a single item
                // becomes 0.
                if (i == list.size() - 1) {
                    if (preItem != null && (preItem.getShadowType() == 1 || preItem.getShadowType() == 2)) {
                        item.setShadowType(3);
                    } else {
                        item.setShadowType(0);
                    }
                }

                // This step runs after the run logic, so an editor item ends as 0 but still
                // becomes preItem. For example, flags 0,1,0 become 0,0,0.
                if (item.getUser().getIsEditor() == 1) {
                    item.setShadowType(0);
                }

                preItem = item;
            }
        }
        return list;
    }
}
