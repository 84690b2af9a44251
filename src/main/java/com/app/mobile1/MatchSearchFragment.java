/*
 * Shows match search results. A sticky LiveEventBus event carrying a HotSearch keyword starts
 * viewModel.searchMatches. Observing searchResult fills the adapter, the count text and the
 * placeholder, and tapping a result opens the match detail screen. setupListeners dereferences
 * viewModel, placeholderView and resultAdapter, so initArguments and initView must already have
 * set them.
 */
package com.app.mobile1;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams;
import com.fennevo.mobile.baselib.api.data.HotSearch;
import com.fennevo.mobile.baselib.api.data.MatchSearch;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchSearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事搜索
 */
public class MatchSearchFragment extends BaseFragment6 {

    public SearchViewModel2 viewModel;
    public PlaceholderView placeholderView;
    public TextView countView;
    public RecyclerView resultList;
    public MatchSearchResultAdapter resultAdapter;

    public static MatchSearchFragment newInstance() {
        return new MatchSearchFragment();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_match_search;
    }

    @Override
    public void initArguments() {
        viewModel = getViewModel(SearchViewModel2.class);
    }

    @Override
    public void initView() {
        placeholderView = (PlaceholderView) findViewById(ViewIds4.placeholder_view);
        // Bottom padding equals the dp_72 dimension converted to whole pixels.
        placeholderView.setPadding(0, 0, 0, (int) getResources().getDimension(DimenIds.dp_72));

        countView = (TextView) findViewById(ViewIds4.tv_search_count);
        resultList = (RecyclerView) findViewById(ViewIds4.rv_search_result);
        resultAdapter = new MatchSearchResultAdapter();
        resultList.setAdapter(resultAdapter);
    }

    @Override
    public void setupListeners() {
        // Retry only hides the loading placeholder; it does not repeat the search.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePlaceholderLoading();
            }
        });
        // Sticky observation delivers a keyword posted before this fragment subscribed; null
        // events or empty names are ignored.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observeSticky(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch hotSearch) {
                if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
                    hidePlaceholderLoading();
                    viewModel.searchMatches(hotSearch.getName());
                }
            }
        });
        viewModel.searchResult.observe(this, new Observer<Resource<List<MatchSearch>>>() {
            @Override
            public void onChanged(Resource<List<MatchSearch>> result) {
                // Runs before every branch, the same order BasePlaceholderFragment uses before
                // showing a message.
                showPlaceholderLoading();
                int countResult = 0;
                if (result.isSuccessed()) {
                    // A successful but null or empty result clears the list, shows the
                    // search-empty image with a suggestion to try another keyword, sets the count
                    // to 0 and returns early.
                    if (result.getData() == null || result.getData().isEmpty()) {
                        resultAdapter.setNewData(new ArrayList<MatchSearch>());
                        placeholderView.setEmptyImage(DrawableRes2.ic_search_empty);
                        showPlaceholderMessage("换个关键词试试");
                        countView.setText(countTextOf(countResult));
                        return;
                    } else {
                        resultAdapter.setNewData(result.getData());
                        // The count is read from the adapter after setNewData, so it equals the
                        // number of items now shown.
                        countResult = resultAdapter.getItemCount();
                    }
                } else {
                    // On failure the list is cleared, the error image is shown with the result's
                    // error message, and the count stays 0.
                    resultAdapter.setNewData(new ArrayList<MatchSearch>());
                    placeholderView.setEmptyImage(DrawableRes2.ic_load_error);
                    showPlaceholderMessage(result.getErrorMsg());
                }
                countView.setText(countTextOf(countResult));
            }
        });
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                MatchSearch match = (MatchSearch) adapter.getItem(position);
                // Only results with a non-empty sport id open details; the id is converted by
                // NumberUtils.toInt with 1 as the second argument.
                if (match != null && !TextUtils.isEmpty(match.getSportId())) {
                    MatchDetailNavigator.openMatchDetail(getActivity(),
                            new MatchLibDetailParams(NumberUtils.toInt(match.getSportId(), 1), match.getTournamentId(), match.getSeasonId()));
                }
            }
        });
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void initData() {
    }

    /**
     * Example: count 5 yields "5" in the text_highlight color followed by the measure word "条".
     */
    public final SpannableStringBuilder countTextOf(int count) {
        SpannableStringBuilder countText = new SpannableStringBuilder();
        countText.append(SpanUtils2.withColor("" + count, ColorUtils3.getInstance().getColor(ColorRes7.text_highlight)))
                .append("条");
        return countText;
    }
}
