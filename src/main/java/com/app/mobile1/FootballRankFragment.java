/*
 * Shows a football league ranking list with pull-to-refresh and a placeholder for loading and
 * empty states. newInstance stores the league id in the arguments, initArguments reads it back,
 * and initData starts the first load through onRefresh, which asks MatchIntegralViewModel to load
 * that league. The observer on footballRank ends every loading indicator, then either shows the
 * empty state or passes the first entry's stat rows to setRankData, which stripes them and hands
 * them to the adapter. onRetry repeats the same load as onRefresh.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.FootBallRankBean;
import com.fennevo.mobile.baselib.api.data.HidePageLoading;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.adapter.FootballRankAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FootballRankFragment extends BaseFragment6 {
    public MatchIntegralViewModel viewModel;
    public RefreshLayoutBinding binding;
    public FootballRankAdapter rankAdapter;
    /**
     * Kept at its initial value when no arguments were set, and the load is then requested with
     * that value.
     */
    public String leagueId = "";

    public static FootballRankFragment newInstance(String leagueId) {
        Bundle args = new Bundle();
        args.putString("match_foot_rank_leagueid", leagueId);
        FootballRankFragment fragment = new FootballRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createFallbackView() {
        binding = RefreshLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initArguments() {
        if (getArguments() == null) return;
        leagueId = getArguments().getString("match_foot_rank_leagueid");
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchIntegralViewModel.class);
    }

    @Override
    public void initView() {
        Router.instance.inject(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rankAdapter = new FootballRankAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(rankAdapter);
        setLoadMoreEnabled(false);
        initRefreshLayout();
        setRefreshEnabled(true);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    @Override
    public void initObservers() {
        viewModel.footballRank.observe(this, footBallRankBeanLiveDataResult -> {
            // Loading indicators are cleared and the page-loading event is posted before any
            // checks, so they also end on null, empty or missing-stat results.
            hidePlaceholderLoading();
            binding.refreshLayout.closeHeaderOrFooter();
            LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());
            if (footBallRankBeanLiveDataResult == null) {
                showEmptyState();
                return;
            }
            FootBallRankBean data = footBallRankBeanLiveDataResult.getData();
            if (data == null) {
                showEmptyState();
                return;
            }

            if (data.getList() != null && data.getList().size() > 0) {
                // Only the first list entry's stat rows are shown; any further entries are
                // ignored.
                List<FootBallRankBean.ListDTO.StatDTO> stat = data.getList().get(0).getStat();
                if (stat == null || stat.size() <= 0) {
                    showEmptyState();
                    return;
                }
                setRankData(stat);
            } else {
                showEmptyState();
            }

        });
    }

    @Override
    public void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        showPlaceholderLoading();
        viewModel.loadFootballRank(leagueId);
    }

    @Override
    public void onRetry() {
        showPlaceholderLoading();
        viewModel.loadFootballRank(leagueId);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    public final void setRankData(List<FootBallRankBean.ListDTO.StatDTO> list) {

        // Rows are striped by index: even rows get an empty colour string and odd rows "#fbfbfb",
        // so three rows get "", "#fbfbfb", "". The colour is written onto the list items
        // themselves before the adapter receives them.
        for (int i = 0; i < list.size(); i++) {
            FootBallRankBean.ListDTO.StatDTO data = list.get(i);
            if (i % 2 == 0) {
                data.setBgColor("");
            } else {
                data.setBgColor("#fbfbfb");
            }
        }
        // The adapter's content is replaced by this list rather than appended to.
        rankAdapter.setNewData(list);
    }

}
