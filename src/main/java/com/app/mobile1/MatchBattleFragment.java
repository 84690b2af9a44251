/*
 * Shows one battle of a match as a list. newInstance packs the match and a battle index into the
 * arguments, and initArguments turns them into matchInfo and battleId. initData then asks
 * MatchDataViewModel to fetch that battle. Results arrive through the battles observer, which
 * either fills the DotaBattleAdapter or switches the placeholder to its empty or error state. A
 * retry from the placeholder reloads through the same path.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.lol.DotaBattle;

import java.util.List;

public class MatchBattleFragment extends BaseFragment6 {

    /**
     * Keeps its initial value when the arguments give no usable index, and initData still sends
     * that value.
     */
    public String battleId = "";
    public DotaBattleAdapter adapter;
    public MatchDataViewModel viewModel;
    public MatchInfo matchInfo;
    public RecyclerView recyclerView;

    /**
     * The "MATCH_INFO" and "pageIndex" keys must match the ones initArguments reads.
     */
    public static MatchBattleFragment newInstance(MatchInfo matchInfo, int sub) {
        MatchBattleFragment fragment = new MatchBattleFragment();
        Bundle args = new Bundle();
        args.putParcelable("MATCH_INFO", matchInfo);
        args.putInt("pageIndex", sub);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.dotaBattleFragment;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById(IdRes3.placeholder_view);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchDataViewModel.class);
    }

    /**
     * Shows the loading placeholder before refetching, so the observer callbacks later replace it
     * with content, the empty state or an error.
     */
    @Override
    public void onRetry() {
        showPlaceholderLoading();
        initData();
    }

    @Override
    public void setupListeners() {
        getPlaceholderView().setPageErrorRetryListener(v -> onRetryClick(v));
    }

    private void onRetryClick(View view) {
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();
        setupList();
    }

    public final void setupList() {
        // Uses matchInfo as it stands at this call, so the adapter only receives the match if
        // initArguments has already run.
        adapter = new DotaBattleAdapter(getContext(), matchInfo);
        recyclerView = findViewById(IdRes3.recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        matchInfo = args.getParcelable("MATCH_INFO");
        int sub = args.getInt("pageIndex");
        List<String> battleIds = matchInfo.getBattleIds();
        // A null or empty list, or an index past the end (for example sub 2 with two ids), leaves
        // battleId at its initial value.
        if (battleIds == null || battleIds.isEmpty() || sub >= battleIds.size()) {
            return;
        }
        battleId = battleIds.get(sub);
    }

    @Override
    public void initData() {
        viewModel.fetchBattles(battleId, matchInfo.getMatchId(), matchInfo.getHostId());
    }

    @Override
    public void initObservers() {
        viewModel.battles.observe(this, new ResultObserver2<List<DotaBattle>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                finishRefresh();
                showPlaceholderError(ErrorMessageUtils.getMessage(message));
            }

            @Override
            public void onSuccess(List<DotaBattle> data) {
                hidePlaceholder();
                finishRefresh();
                // Null data, or an adapter that does not exist yet, is treated as an empty result.
                if (data == null || adapter == null) {
                    showEmptyState();
                } else {
                    // Clearing before adding makes a repeated fetch replace the rows instead of
                    // appending to them. An empty result list still ends in the empty state.
                    adapter.getData().clear();
                    adapter.addData(data);
                    if (adapter.getData().isEmpty()) {
                        showEmptyState();
                    }
                }
            }
        });
    }
}
