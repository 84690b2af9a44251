package com.app.mobile1;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd3.model.MapRankingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The CS map ranking of one league: each map's logo, name, match count and win rates.
 */
public class MapRankingFragment extends BaseFragment6 {
    public PlaceholderView placeholderView;
    public MapRankingAdapter adapter;
    public RankingViewModel viewModel;
    public long leagueId;

    public static MapRankingFragment newInstance(long leagueId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        MapRankingFragment fragment = new MapRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            leagueId = args.getLong("leagueId");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_cs_log;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initView() {
        placeholderView = findViewById(IdRes3.placeholder_view);
        RecyclerView recyclerView = findViewById(IdRes3.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MapRankingAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(RankingViewModel.class);
    }

    @Override
    public void initObservers() {
        viewModel.mapRankingData.observe(this, new ResultObserver2<List<MapRankingBean>>() {
            @Override
            public void onSuccess(List<MapRankingBean> rankings) {
                if (rankings == null || rankings.isEmpty()) {
                    showEmptyState();
                } else {
                    adapter.setNewData(rankings);
                }
            }

            @Override
            public void onError(int code, @Nullable String message) {
                showPlaceholderMessage("暂无数据");
            }
        });
    }

    @Override
    public void initData() {
        viewModel.loadMapRanking(leagueId);
    }
}
