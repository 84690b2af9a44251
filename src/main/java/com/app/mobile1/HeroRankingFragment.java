package com.app.mobile1;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.HeroRankingBean;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.excelpanel.ExcelPanel;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sortable hero ranking table for one league and sport, sorted as the team data page sorts it.
 */
public class HeroRankingFragment extends BaseFragment6 {
    public PlaceholderView placeholderView;
    public ExcelPanel excelPanel;
    public HeroRankingAdapter adapter;
    public RankingViewModel viewModel;
    public long leagueId;
    public int sportId;
    public List<HeroRankingBean> heroList = new ArrayList<>();
    public List<HeroRankingBean.DataItem> titleList = new ArrayList<>();

    public static HeroRankingFragment newInstance(long leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        HeroRankingFragment fragment = new HeroRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            leagueId = args.getLong("leagueId");
            sportId = args.getInt("sportId");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_player_ranking;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initView() {
        excelPanel = findViewById(ViewIds.excel_panel);
        placeholderView = findViewById(ViewIds.placeholder_view);
        adapter = new HeroRankingAdapter(getContext());
        excelPanel.setAdapter(adapter);
        titleList.clear();
        titleList.addAll(HeroRankingBean.getTitleList(sportId == MatchEnum.KOG.code, false));
    }

    @Override
    public void setupListeners() {
        adapter.setListener(this::sortAndShow);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(RankingViewModel.class);
    }

    @Override
    public void initObservers() {
        viewModel.heroRankingData.observe(this, new ResultObserver2<List<HeroRankingBean>>() {
            @Override
            public void onSuccess(List<HeroRankingBean> rankings) {
                if (rankings == null || rankings.isEmpty()) {
                    showEmptyState();
                    return;
                }
                heroList.clear();
                heroList.addAll(rankings);
                // A new list starts sorted by the first column, descending.
                sortAndShow(0, 0);
            }

            @Override
            public void onError(int code, @Nullable String message) {
                showPlaceholderMessage("暂无数据");
            }
        });
    }

    @Override
    public void initData() {
        viewModel.loadHeroRanking(leagueId, sportId);
    }

    public final void sortAndShow(int column, int order) {
        Collections.sort(heroList, (a, b) -> CompetetionDataAdapter.compareByColumn(column, order, a, b));
        List<HeroRankingBean.DataItem> leftItems = new ArrayList<>();
        List<List<HeroRankingBean.DataItem>> rows = new ArrayList<>();
        for (HeroRankingBean hero : heroList) {
            leftItems.add(hero.getLeftItem());
            rows.add(hero.getRowList(sportId == MatchEnum.KOG.code, false));
        }
        adapter.setData(leftItems, titleList, rows);
        adapter.notifyAllAdapters();
    }
}
