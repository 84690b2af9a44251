/*
 * Shows the leagues for the match passed in the arguments as a vertical list. initData asks
 * KogViewModel to load leagues for that match with a fixed league type key. The observer on
 * viewModel.leagues then fills the adapter or shows an error or empty placeholder. Retry shows the
 * loading placeholder and calls initData again.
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

@Route(path = "/E_MATCH/KOG_LEAGUE_FRAGMENT")
public class KogLeagueFragment extends BaseFragment6 {

    public KogViewModel viewModel;
    public KogLeagueAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_kog_league;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById(IdRes3.placeholder_view);
    }

    /**
     * The match whose league is shown, from the arguments' MATCH_INFO.
     */
    public MatchInfo getPageParam() {
        // Returns null when there are no arguments or no MATCH_INFO entry, and that null is passed
        // on to loadLeagues unchanged.
        return getArguments() == null ? null : getArguments().getParcelable("MATCH_INFO");
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(KogViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    public void initObservers() {
        viewModel.leagues.observe(this, new ResultObserver2<List<KogLeague>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                finishRefresh();
                showPlaceholderError(ErrorMessageUtils.toDisplayMessage(message));
            }

            @Override
            public void onSuccess(List<KogLeague> result) {
                hidePlaceholder();
                finishRefresh();
                if (result != null && adapter != null) {
                    // Clearing first makes each result replace the list rather than add to it.
                    adapter.getData().clear();
                    adapter.addData(result);
                    // A non-null but empty result also ends in the empty state, after the list has
                    // been cleared.
                    if (adapter.getData().isEmpty()) {
                        showEmptyState();
                    }
                } else {
                    // A null result, or a result that arrives before initRecyclerView has created
                    // the adapter, shows the empty state without touching the list.
                    showEmptyState();
                }
            }
        });
    }

    @Override
    public void setupListeners() {
        getPlaceholderView().setPageErrorRetryListener(v -> onRetryClicked(v));
    }

    @Override
    public void onRetry() {
        showPlaceholderLoading();
        initData();
    }

    @Override
    public void initData() {
        viewModel.loadLeagues(getPageParam(), "ES_League_Type_Kog");
    }

    public final void initRecyclerView() {
        adapter = new KogLeagueAdapter(getContext());
        recyclerView = findViewById(IdRes3.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void onRetryClicked(View v) {
        onRetry();
    }
}
