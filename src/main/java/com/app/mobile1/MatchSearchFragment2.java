/*
 * Shows the match search page: a flexbox list of past searches and a two-column grid of at most
 * ten hot searches, both fed by HotSearchViewModel LiveData. initArguments fetches the view model
 * and initView binds views, adapters and the dialog; setupListeners dereferences all of these, so
 * it needs both done first, and initData starts the two loads. Tapping a history or hot item posts
 * its name on the KEY_MATCH_SEARCH_EVENT bus, which this fragment also observes in order to add
 * the entry to history.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.kqd2.view.widget.BaseFilterView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.HotSearch;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchSearchHistoryAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchSearchHotAdapter;

import java.util.List;

public class MatchSearchFragment2 extends BaseFragment6 {
    private PlaceholderView placeholderView;
    private HotSearchViewModel viewModel;

    private MatchSearchHistoryAdapter historyAdapter;
    private MatchSearchHotAdapter hotAdapter;

    private RecyclerView historyList;
    private RecyclerView hotList;
    private TextView hotTitle;
    private LinearLayout historyContainer;
    private LinearLayout clearButton;
    private CommonDialog clearDialog;

    public static MatchSearchFragment2 newInstance() {
        return new MatchSearchFragment2();
    }

    @Override
    public void setupListeners() {
        // Confirming dismisses the dialog before asking the view model to clear history;
        // cancelling only dismisses it.
        clearDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                clearDialog.dismiss();
                viewModel.clearHistory();
            }

            @Override
            public void cancel() {
                clearDialog.dismiss();
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry hides the placeholder and reloads both lists; their observers then decide
                // what the placeholder shows next.
                hidePlaceholderLoading();

                viewModel.loadHistory();
                viewModel.loadHotSearch();
            }
        });

        clearButton.setOnClickListener(view -> showClearDialog(view));

        // History results go through onHistoryChanged, which toggles the history views and then
        // calls showEmptyState.
        viewModel.searchHistoryLiveData.observe(this, result -> onHistoryChanged(result));

        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch hotSearch) {
                // This fragment's own item clicks post to this key too, so a tapped search is
                // added to history here; null events are skipped.
                if (hotSearch == null) return;
                viewModel.addHistory(hotSearch);
            }
        });

        historyAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(adapter, view, position));
        hotAdapter.setOnItemClickListener((adapter, view, position) -> onHotItemClick(adapter, view, position));

        viewModel.hotSearchLiveData.observe(this, new Observer<Resource<List<HotSearch>>>() {
            @Override
            public void onChanged(Resource<List<HotSearch>> result) {
                // The loading placeholder is hidden first on every result, and showEmptyState may
                // show it again.
                hidePlaceholderLoading();
                if (result.isSuccessed()) {
                    if (result.getData() != null && !result.getData().isEmpty()) {
                        hotList.setVisibility(View.VISIBLE);
                        hotTitle.setVisibility(View.VISIBLE);

                        List<HotSearch> datas = result.getData();
                        // Truncates in place to the first ten items, e.g. 14 entries keep indices
                        // 0 to 9; the list returned by getData is itself shortened.
                        if (datas.size() > 10) {
                            datas.subList(10, datas.size()).clear();
                        }
                        hotAdapter.setNewData(datas);
                        // hotList was just made visible, so showEmptyState takes its first branch
                        // and calls showPlaceholderLoading without reading the type.
                        showEmptyState(0, "暂无数据");
                    } else {
                        hotList.setVisibility(View.GONE);
                        hotTitle.setVisibility(View.GONE);
                        showEmptyState(1, "暂无数据");
                    }
                } else {
                    hotList.setVisibility(View.GONE);
                    hotTitle.setVisibility(View.GONE);
                    // With no error text a generic network message is used; type 2 shows it as a
                    // placeholder error only if history is hidden as well.
                    String msg = TextUtils.isEmpty(result.getErrorMsg()) ? "网络异常" : result.getErrorMsg();
                    showEmptyState(2, msg);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_match_search;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        viewModel.loadHistory();
        viewModel.loadHotSearch();
    }

    @Override
    public void initArguments() {
        viewModel = getViewModel(HotSearchViewModel.class);
    }

    @Override
    public void initView() {
        placeholderView = findViewById(ViewIds4.placeholder_view);
        historyContainer = findViewById(ViewIds4.history_container);
        clearButton = findViewById(ViewIds4.clear_button);
        hotTitle = findViewById(ViewIds4.hot_title);
        historyList = findViewById(ViewIds4.history_list);
        hotList = findViewById(ViewIds4.hot_list);

        hotTitle.setText("热门搜索");

        historyList.setLayoutManager(new FlexboxLayoutManager(context));
        historyAdapter = new MatchSearchHistoryAdapter();
        historyList.setAdapter(historyAdapter);

        // itemWidth is half of the screen width less dp_24 and two dp_80, e.g. at 1080px with
        // dp_24 = 72px and dp_80 = 240px it is (1080 - 72 - 480) / 2 = 264.
        int hSpace = (int) ResourceUtils.getDimension(DimenIds.dp_10);
        float spaceRight = ScreenUtils2.getScreenWidth()
                - ResourceUtils.getDimension(DimenIds.dp_24);
        int itemWidth = (int) ((spaceRight - ResourceUtils.getDimension(DimenIds.dp_80) * 2) / 2);

        hotList.setLayoutManager(new GridLayoutManager(context, 2));
        hotList.addItemDecoration(new BaseFilterView.GridSpacingItemDecoration(2, hSpace, itemWidth));
        hotAdapter = new MatchSearchHotAdapter();
        hotList.setAdapter(hotAdapter);

        clearDialog = new CommonDialog(context, "", "你确定要删除历史记录吗？", false);
    }

    @Override
    public void onViewClick(View v) {
        // no-op
    }

    private void showClearDialog(View view) {
        clearDialog.show();
        clearDialog.setConfirmText("确定");
    }

    /**
     * Success shows container and list with the new data even when it is empty; failure hides both
     * and reports type 1, which shows a message only if the hot list is hidden too.
     */
    private void onHistoryChanged(Resource<List<HotSearch>> list) {
        if (list.isSuccessed()) {
            historyContainer.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.VISIBLE);
            historyAdapter.setNewData(list.getData());
            showEmptyState(0, "暂无数据");

        } else {
            historyContainer.setVisibility(View.GONE);
            historyList.setVisibility(View.GONE);
            showEmptyState(1, "暂无数据");
        }
    }

    /**
     * 当热门和历史都没有数据时，按 type 显示空状态或错误信息
     */
    private void showEmptyState(int type, String message) {
        // Whenever either list is not GONE, type is ignored and showPlaceholderLoading is called,
        // e.g. hot failed but history visible. With both GONE, type 1 shows a message, type 2 an
        // error, and type 0 leaves the placeholder unchanged.
        if (hotList.getVisibility() != View.GONE || historyList.getVisibility() != View.GONE) {
            showPlaceholderLoading();
        } else {
            if (type == 1) {
                showPlaceholderMessage(message);
            } else if (type == 2) {
                showPlaceholderError(message);
            }
        }
    }

    /**
     * 点击历史记录中的项
     * 搜索
     */
    private void onHistoryItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        // Guards against a position beyond the data size; an entry with a null or empty name posts
        // nothing, others post a new HotSearch built from the name alone.
        if (historyAdapter.getData() != null && historyAdapter.getData().size() > position) {
            HotSearch s = historyAdapter.getData().get(position);
            if (s != null && !TextUtils.isEmpty(s.getName())) {
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(s.getName()));
            }
        }
    }

    /**
     * 点击最热搜索的项.
     * 搜索.
     */
    private void onHotItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        // Same guard and event as history clicks, so a tapped hot search also reaches history
        // through the bus observer.
        if (hotAdapter.getData() != null && hotAdapter.getData().size() > position) {
            HotSearch s = hotAdapter.getData().get(position);
            if (s != null && !TextUtils.isEmpty(s.getName())) {
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(s.getName()));
            }
        }
    }
}
