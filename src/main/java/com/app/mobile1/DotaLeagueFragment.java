/*
 * Shows a league list for a match in a vertical RecyclerView, with a placeholder view covering
 * loading, error and empty states. initView builds the adapter, and initData asks KogViewModel for
 * leagues using the MATCH_INFO argument and a fixed league-type string. The observer registered in
 * initObservers either fills the adapter or switches the placeholder. A tap on the error
 * placeholder's retry goes through onRetry, which shows loading and repeats initData.
 */
package com.app.mobile1;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.kog.KogLeague;

import java.util.List;

@Route(path = "/E_MATCH/DOTA_LEAGUE_FRAGMENT")
public class DotaLeagueFragment extends BaseFragment6 {

    public KogViewModel viewModel;
    public KogLeagueAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return MatchLayouts.fragment_dota_league2;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById(IdRes3.placeholder_view);
    }

    /**
     * The match whose league is shown, from the arguments' MATCH_INFO.
     */
    public MatchInfo getPage() {
        // Null when the fragment has no arguments, and that null is passed on to loadLeagues
        // unchanged.
        return getArguments() == null ? null : getArguments().getParcelable("MATCH_INFO");
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(KogViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        setupAdapter();
    }

    @Override
    public void setupListeners() {
        getPlaceholderView().setPageErrorRetryListener(this::onRetryClick);
    }

    @Override
    public void onRetry() {
        showPlaceholderLoading();
        initData();
    }

    @Override
    public void initData() {
        viewModel.loadLeagues(getPage(), "ES_League_Type_Dota2");
    }

    @Override
    public void initObservers() {
        viewModel.leagues.observe(this, new ResultObserver2<List<KogLeague>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                finishRefresh();
                showPlaceholderError(ErrorMessageUtils.format(msg));
            }

            @Override
            public void onSuccess(List<KogLeague> dataList) {
                hidePlaceholder();
                finishRefresh();
                // adapter is only set once setupAdapter has run from initView, so this check
                // guards results that arrive earlier; a null list or a null adapter both end in
                // the empty state.
                if (dataList != null && adapter != null) {
                    // Clearing before adding replaces the previous result instead of appending to
                    // it, so a retry does not duplicate rows; an empty list leaves the adapter
                    // empty and shows the empty state.
                    adapter.getData().clear();
                    adapter.addData(dataList);
                    if (adapter.getData().isEmpty()) showEmptyState();
                } else {
                    showEmptyState();
                }
            }
        });
    }

    public final void setupAdapter() {
        adapter = new KogLeagueAdapter(getContext());
        recyclerView = findViewById(IdRes3.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void onRetryClick(View view) {
        onRetry();
    }
}
