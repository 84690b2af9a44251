package com.app.mobile1;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.dota.DotaOutsPlayer;

import java.util.List;

/**
 * The player statistics of one LOL, DOTA or KOG battle; which battle is chosen by the page index
 * passed to newInstance. CS battles have MatchDetailFragment7.
 */
public class MatchOutsFragment extends BaseFragment6 {

    public String battleId = "";
    public MatchInfo matchInfo;
    public DotaPlayerAdapter adapter;
    public MatchDataViewModel viewModel;
    public PlaceholderView placeholderView;

    public static MatchOutsFragment newInstance(MatchInfo matchInfo, int sub) {
        MatchOutsFragment fragment = new MatchOutsFragment();
        Bundle args = new Bundle();
        args.putParcelable("MATCH_INFO", matchInfo);
        args.putInt("pageIndex", sub);
        fragment.setArguments(args);
        return fragment;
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
    public void initArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        matchInfo = args.getParcelable("MATCH_INFO");
        int sub = args.getInt("pageIndex");
        List<String> battleIds = matchInfo.getBattleIds();
        if (battleIds != null && sub < battleIds.size()) {
            battleId = battleIds.get(sub);
        }
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchDataViewModel.class);
    }

    @Override
    public void initView() {
        placeholderView = findViewById(IdRes3.placeholder_view);
        RecyclerView recyclerView = findViewById(IdRes3.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DotaPlayerAdapter(getContext(), matchInfo);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            DotaOutsPlayer player = adapter.getItem(position);
            player.setExpandSub(!player.isExpandSub());
            adapter.setData(position, player);
        });
    }

    @Override
    public void initObservers() {
        viewModel.outsPlayers.observe(this, new ResultObserver2<List<DotaOutsPlayer>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                showPlaceholderError(ErrorMessageUtils.getMessage(message));
            }

            @Override
            public void onSuccess(List<DotaOutsPlayer> data) {
                hidePlaceholderLoading();
                if (data == null || data.isEmpty()) {
                    showEmptyState();
                } else {
                    adapter.setNewData(data);
                }
            }
        });
    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.loadOutsPlayers(battleId, matchInfo.getMatchId());
    }

    @Override
    public void onRetry() {
        initData();
    }
}
