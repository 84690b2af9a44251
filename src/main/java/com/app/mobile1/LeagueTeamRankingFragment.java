/*
 * Loads a league's team statistics for one sport and shows them in a spreadsheet-style panel with
 * a left column, a title row and data rows. newInstance writes the arguments, and initArguments
 * reads them back. initData creates the lists and asks the view model to load. The observer then
 * either shows an empty state or passes the result to bindRanking. bindRanking copies the beans
 * and picks titles for the sport, and refreshRows sorts the beans and rebuilds the left items and
 * rows before giving them to the adapter. Sort taps on the panel come back through onSortChanged
 * and rerun refreshRows.
 */
package com.app.mobile1;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.excelpanel.ExcelPanel;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd3.model.CompetitionTeamRankingBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeagueTeamRankingFragment extends BaseFragment6
{
    public TeamRankingViewModel viewModel;
    public TeamRankingAdapter                 adapter;
    public ExcelPanel panel;
    public PlaceholderView placeholder;
    /**
     * Stays 0 until initArguments reads the bundle.
     */
    public long leagueId = 0L;
    public int sportId;
    public List<CompetitionTeamRankingBean> rankingBeans;
    public List<CompetitionTeamRankingBean.DataItem> titleList;
    public List<CompetitionTeamRankingBean.DataItem> leftItems;
    public List<List<CompetitionTeamRankingBean.DataItem>> rowList;

    /**
     * The keys written here must match the ones read in initArguments.
     */
    public static LeagueTeamRankingFragment newInstance(long leagueId, int sportId)
    {
        Bundle bundle = new Bundle();
        bundle.putLong("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        LeagueTeamRankingFragment f = new LeagueTeamRankingFragment();
        f.setArguments(bundle);
        return f;
    }

    public static void applyRankingList(LeagueTeamRankingFragment fragment, List<CompetitionTeamRankingBean> result)
    {
        fragment.bindRanking(result);
    }

    @Override
    public void initObservers()
    {
        viewModel.rankingList.observe(this, new ResultObserver2<List<CompetitionTeamRankingBean>>()
        {
            @Override
            public void onSuccess(List<CompetitionTeamRankingBean> result)
            {
                // A null or empty result skips bindRanking, so the lists keep whatever they held
                // before.
                if (result == null || result.size() == 0)
                {
                    showEmptyState();
                } else
                {
                    applyRankingList(LeagueTeamRankingFragment.this, result);
                }
            }

            @Override
            public void onError(int code, @Nullable String msg)
            {
                super.onError(code, msg);
                // After the base error handling, the placeholder shows a Chinese message meaning
                // that no data is available yet.
                showPlaceholderMessage("暂无数据");
            }
        });
    }

    @Override
    public void initArguments()
    {
        super.initArguments();
        // Relies on the bundle set by newInstance; the values read here are what initData later
        // passes to the load.
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    public int getLayoutId()
    {
        return LayoutRes2.fragment_team_ranking;
    }

    @Override
    public void setupListeners()
    {
        // The adapter reports a column index and a direction flag, which compareRanking
        // interprets.
        adapter.setOnSortListener((a, b) ->
        {
            onSortChanged(a, b);
        });
    }

    @Override
    public PlaceholderView getPlaceholderView()
    {
        return placeholder;
    }

    public final void initAdapter()
    {
        adapter = new TeamRankingAdapter(getContext());
        panel.setAdapter(adapter);
    }

    @Override
    public void initData()
    {
        // The lists are created before the load is requested, so the observer's callbacks find
        // them ready to fill.
        rankingBeans = new ArrayList<>();
        titleList = new ArrayList<>();
        leftItems = new ArrayList<>();
        rowList = new ArrayList<>();
        viewModel.loadTeamRanking(leagueId, sportId);
    }

    public void onReady()
    {
    }

    public final void bindRanking(List<CompetitionTeamRankingBean> result)
    {
        // Copies into the fragment's own list, so later sorts reorder that list and not the
        // caller's.
        rankingBeans.clear();
        rankingBeans.addAll(result);
        titleList.clear();
       // Any sport other than DOTA, CS and LOL falls back to the KOG titles.
       if (sportId == MatchEnum.DOTA.code) titleList.addAll(CompetitionTeamRankingBean.getDotaTitleList());
       else if (sportId == MatchEnum.CS.code) titleList.addAll(CompetitionTeamRankingBean.getCsgoTitleList());
       else if (sportId == MatchEnum.LOL.code) titleList.addAll(CompetitionTeamRankingBean.getLolTitleList());
       else titleList.addAll(CompetitionTeamRankingBean.getKogTitleList());
        // The first display is sorted by column 0 with isAsc 0, which means match count
        // descending.
        refreshRows(0, 0);
    }

    private void onSortChanged(int column, int isAsc)
    {
        refreshRows(column, isAsc);
    }

    // isAsc == 1 sorts the column ascending, any other value descending
    public static int compareRanking(int column, int isAsc, CompetitionTeamRankingBean a, CompetitionTeamRankingBean b)
    {
        // Column 0 subtracts the int match counts. Columns 1 to 14 each compare one statistic, and
        // any other column returns 0. For example, with isAsc 1 a kda of 2.5 sorts before 3.0;
        // with any other flag, 3.0 comes first.
        if (column == 0)
        {
            return (isAsc == 1) ? (a.matchCount - b.matchCount) : (b.matchCount - a.matchCount);
        } else if (column == 1)
        {
            // Float statistics are compared by their exact values.
            return (isAsc == 1) ? Double.compare(a.kda, b.kda) : Double.compare(b.kda, a.kda);
        } else if (column == 2)
        {
            return (isAsc == 1) ? Double.compare(a.adWR, b.adWR) : Double.compare(b.adWR, a.adWR);
        } else if (column == 3)
        {
            return (isAsc == 1) ? Double.compare(a.firstBloodRate, b.firstBloodRate) : Double.compare(b.firstBloodRate, a.firstBloodRate);
        } else if (column == 4)
        {
            return (isAsc == 1) ? Double.compare(a.firstTowerRate, b.firstTowerRate) : Double.compare(b.firstTowerRate, a.firstTowerRate);
        } else if (column == 5)
        {
            return (isAsc == 1) ? Double.compare(a.fiveKillRate, b.fiveKillRate) : Double.compare(b.fiveKillRate, a.fiveKillRate);
        } else if (column == 6)
        {
            return (isAsc == 1) ? Double.compare(a.tenKillRate, b.tenKillRate) : Double.compare(b.tenKillRate, a.tenKillRate);
        } else if (column == 7)
        {
            return (isAsc == 1) ? Double.compare(a.ptime, b.ptime) : Double.compare(b.ptime, a.ptime);
        } else if (column == 8)
        {
            return (isAsc == 1) ? Double.compare(a.ptowers, b.ptowers) : Double.compare(b.ptowers, a.ptowers);
        } else if (column == 9)
        {
            return (isAsc == 1) ? Double.compare(a.pbreakLine, b.pbreakLine) : Double.compare(b.pbreakLine, a.pbreakLine);
        } else if (column == 10)
        {
            return (isAsc == 1) ? Double.compare(a.adWRFive, b.adWRFive) : Double.compare(b.adWRFive, a.adWRFive);
        } else if (column == 11)
        {
            return (isAsc == 1) ? Double.compare(a.adWRTen, b.adWRTen) : Double.compare(b.adWRTen, a.adWRTen);
        } else if (column == 12)
        {
            return (isAsc == 1) ? Double.compare(a.drakesControlRate, b.drakesControlRate) : Double.compare(b.drakesControlRate, a.drakesControlRate);
        } else if (column == 13)
        {
            return (isAsc == 1) ? Double.compare(a.pnashors, b.pnashors) : Double.compare(b.pnashors, a.pnashors);
        } else if (column == 14)
        {
            return (isAsc == 1) ? Double.compare(a.nashorsControlRate, b.nashorsControlRate) : Double.compare(b.nashorsControlRate, a.nashorsControlRate);
        }
        return 0;
    }

    public final void refreshRows(final int column, final int isAsc)
    {
        // Collections.sort is stable, so ties and unknown columns keep the order left by the
        // previous sort.
        Collections.sort(rankingBeans, (a, b) -> compareRanking(column, isAsc, a, b));
        leftItems.clear();
        rowList.clear();
        // Each bean adds one row and one left item at the same index, which keeps the left column
        // lined up with its row.
        for (int i = 0; i < rankingBeans.size(); i++)
        {
            CompetitionTeamRankingBean ranking = rankingBeans.get(i);
            // The row shape follows the same sport choice that picked titleList in bindRanking, so
            // the cells line up under their titles.
            if (sportId == MatchEnum.DOTA.code) rowList.add(ranking.getDotaRowList());
            else if (sportId == MatchEnum.CS.code) rowList.add(ranking.getCsgoRowList());
            else if (sportId == MatchEnum.LOL.code) rowList.add(ranking.getLolRowList());
            else rowList.add(ranking.getKogRowList());
            leftItems.add(ranking.getLeftItem());
        }
        // An empty result clears the panel by passing nulls instead of empty lists.
        if (rowList.size() == 0)
            adapter.setData(null, null, null);
        else
            adapter.setData(leftItems, titleList, rowList);
        // The notification comes after setData so that the panel redraws with the new content.
        adapter.notifyAllAdapters();
    }

    @Override
    public void initViewModel()
    {
        viewModel = getViewModel(TeamRankingViewModel.class);
    }

    @Override
    public void initView()
    {
        // The panel must be found before initAdapter, which attaches the adapter to it.
        panel = (ExcelPanel) findViewById(IdRes2.excel_panel);
        placeholder = (PlaceholderView) findViewById(IdRes2.placeholder_view);
        initAdapter();
    }

}
