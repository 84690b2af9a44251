/*
 * Shows a player ranking table for one league and sport, with column sorting and a position
 * filter. newInstance stores leagueId and sportId as arguments, and initArguments reads them back.
 * initData creates the lists and asks RankingViewModel to load; the observer passes non-empty
 * results to applyRankings. applyRankings copies them into allRankings, picks the sport's title
 * row and shows them sorted by column 0. Later header selections go through onSortChanged, which
 * keeps sortColumn, sortDirection and filterPosition, so a new filter reuses the current sort and
 * a new sort applies to the filtered list while a filter is active.
 */
package com.app.mobile1;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.excelpanel.ExcelPanel;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd3.model.CompetitionPlayerRankingBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerRankingFragment extends BaseFragment6 {
    public PlaceholderView placeholderView;
    public ExcelPanel excelPanel;
    public PlayerRankingAdapter adapter;
    public RankingViewModel viewModel;
    /**
     * Full result of the last load. It is sorted in place by sortAndShow, so its order follows the
     * most recent sort applied to it.
     */
    public List<CompetitionPlayerRankingBean> allRankings;
    /**
     * Players matching filterPosition. It stays null until the first filter and is then reused.
     */
    public List<CompetitionPlayerRankingBean> filteredRankings;
    public long leagueId;
    public int sportId;
    /**
     * 0 means no position filter.
     */
    public int filterPosition = 0;
    /**
     * Order 1 sorts ascending and any other value descending, so the default 0 means descending.
     */
    public int sortColumn;
    public int sortDirection;
    /**
     * Header row, left column (one item per player) and stat cells (one list per player). The last
     * two are rebuilt together in the sorted player order.
     */
    public List<CompetitionPlayerRankingBean.DataItem> titleList;
    public List<CompetitionPlayerRankingBean.DataItem> leftItemList;
    public List<List<CompetitionPlayerRankingBean.DataItem>> rowList;

    public PlayerRankingFragment() {
    }

    /**
     * Static bridge used by the anonymous observer to reach applyRankings.
     */
    public static void setRankings(PlayerRankingFragment fragment, List rankings) {
        fragment.applyRankings(rankings);
    }

    // columnIndex -1 means a position filter was picked; order then carries the position
    private void onSortChanged(int columnIndex, int order) {
        List list;
        // With (-1, 2), filterPosition becomes 2 and filterByPosition filters and sorts by the
        // stored column. With (-1, 0), the filter is cleared and allRankings is re-sorted with the
        // stored column and direction.
        if (columnIndex == -1) {
            this.filterPosition = order;
            if (order != 0) {
                this.filterByPosition(order);
                return;
            }

            columnIndex = this.sortColumn;
            order = this.sortDirection;
            list = this.allRankings;
        } else {
            // The chosen column and order are stored even while filtered, so clearing the filter
            // later keeps the same sort.
            int position = this.filterPosition;
            this.sortColumn = columnIndex;
            this.sortDirection = order;
            if (position != 0) {
                list = this.filteredRankings;
            } else {
                list = this.allRankings;
            }
        }

        this.sortAndShow(columnIndex, order, list);
    }

    /**
     * Compares two rankings by one stat column. Order 1 is ascending and any other value
     * descending. Stats compare by their exact values. An unknown column returns 0 and keeps the
     * existing order.
     */
    public static int compareRankings(int columnIndex, int order, CompetitionPlayerRankingBean item1, CompetitionPlayerRankingBean item2) {
        // With order 1, kda values 2.5 and 3.0 compare negative and 2.5 comes first. With order 0
        // the result is positive and 3.0 comes first.
        if (columnIndex == 0) {
            return order == 1 ? Double.compare(item1.kda, item2.kda) : Double.compare(item2.kda, item1.kda);
        } else if (columnIndex == 1) {
            // Match counts compare by the difference of the counts times 100. Ascending, 5 against
            // 3 gives 200, so 3 sorts first.
            return order == 1 ? item1.matchCount * 100 - item2.matchCount * 100 : item2.matchCount * 100 - item1.matchCount * 100;
        } else if (columnIndex == 2) {
            return order == 1 ? Double.compare(item1.warRate, item2.warRate) : Double.compare(item2.warRate, item1.warRate);
        } else if (columnIndex == 3) {
            return order == 1 ? Double.compare(item1.kpr, item2.kpr) : Double.compare(item2.kpr, item1.kpr);
        } else if (columnIndex == 4) {
            return order == 1 ? Double.compare(item1.apr, item2.apr) : Double.compare(item2.apr, item1.apr);
        } else if (columnIndex == 5) {
            return order == 1 ? Double.compare(item1.dpr, item2.dpr) : Double.compare(item2.dpr, item1.dpr);
        } else if (columnIndex == 6) {
            return order == 1 ? Double.compare(item1.gpm, item2.gpm) : Double.compare(item2.gpm, item1.gpm);
        } else if (columnIndex == 7) {
            return order == 1 ? Double.compare(item1.pminHarm, item2.pminHarm) : Double.compare(item2.pminHarm, item1.pminHarm);
        } else if (columnIndex == 8) {
            return order == 1 ? Double.compare(item1.xpm, item2.xpm) : Double.compare(item2.xpm, item1.xpm);
        } else if (columnIndex == 9) {
            return order == 1 ? Double.compare(item1.killSoldier, item2.killSoldier) : Double.compare(item2.killSoldier, item1.killSoldier);
        } else if (columnIndex == 10) {
            return order == 1 ? Double.compare(item1.pfrontKillSoldier, item2.pfrontKillSoldier) : Double.compare(item2.pfrontKillSoldier, item1.pfrontKillSoldier);
        } else if (columnIndex == 11) {
            return order == 1 ? Double.compare(item1.poppoSiteKillSoldier, item2.poppoSiteKillSoldier) : Double.compare(item2.poppoSiteKillSoldier, item1.poppoSiteKillSoldier);
        } else if (columnIndex == 12) {
            return order == 1 ? Double.compare(item1.kast, item2.kast) : Double.compare(item2.kast, item1.kast);
        } else {
            return 0;
        }
    }

    /**
     * initArguments reads these back under the same "leagueId" and "sportId" keys.
     */
    public static PlayerRankingFragment newInstance(long leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        PlayerRankingFragment fragment = new PlayerRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        this.excelPanel = (ExcelPanel)this.findViewById(ViewIds.excel_panel);
        this.placeholderView = (PlaceholderView)this.findViewById(ViewIds.placeholder_view);
        // The adapter is built with the current sportId, so the arguments must already have been
        // read when this runs.
        this.setupAdapter();
    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle args = this.getArguments();
        if (args != null) {
            this.leagueId = args.getLong("leagueId");
            this.sportId = args.getInt("sportId");
        }

    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_player_ranking;
    }

    @Override
    public void initViewModel() {
        this.viewModel = this.getViewModel(RankingViewModel.class);
    }

    @Override
    public void initObservers() {
        this.viewModel.playerRankingData.observe(this, new ResultObserver2<List<CompetitionPlayerRankingBean>>() {
            @Override
            public void onSuccess(List<CompetitionPlayerRankingBean> rankings) {
                // A null or empty result shows the empty state and leaves the table as it was.
                if (rankings != null && rankings.size() != 0) {
                    PlayerRankingFragment.setRankings(PlayerRankingFragment.this, rankings);
                } else {
                    PlayerRankingFragment.this.showEmptyState();
                }
            }

            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                // After the base error handling, the placeholder shows fixed text.
                PlayerRankingFragment.this.showPlaceholderMessage("暂无数据");
            }
        });
    }

    @Override
    public void initData() {
        // These lists must exist before the load result arrives, because applyRankings and
        // buildTable only clear and refill them.
        this.allRankings = new ArrayList();
        this.titleList = new ArrayList();
        this.leftItemList = new ArrayList();
        this.rowList = new ArrayList();
        this.viewModel.loadPlayerRanking(this.leagueId, this.sportId);
    }

    @Override
    public void setupListeners() {
        // Every header selection, whether a column sort or a position filter, funnels through
        // onSortChanged.
        this.adapter.setOnSelectListener((columnIndex, order) -> {
            PlayerRankingFragment.this.onSortChanged(columnIndex, order);
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    public final void setupAdapter() {
        this.adapter = new PlayerRankingAdapter(this.getContext(), this.sportId);
        this.excelPanel.setAdapter(this.adapter);
    }

    public final void filterByPosition(int position) {
        if (this.filteredRankings == null) {
            this.filteredRankings = new ArrayList();
        }

        this.filteredRankings.clear();

        for(int i = 0; i < this.allRankings.size(); ++i) {
            // Players match by exact position. A position that no player holds gives an empty
            // list, which buildTable shows as no data.
            if (this.allRankings.get(i).getPosition() == position) {
                this.filteredRankings.add(this.allRankings.get(i));
            }
        }

        this.sortAndShow(this.sortColumn, this.sortDirection, this.filteredRankings);
    }

    public final void applyRankings(List<CompetitionPlayerRankingBean> rankings) {
        this.allRankings.clear();
        this.allRankings.addAll(rankings);
        List<CompetitionPlayerRankingBean.DataItem> titles;
        // Any sport other than DOTA, CS or LOL falls back to the KOG title list; buildTable picks
        // row lists the same way.
        if (this.sportId == MatchEnum.DOTA.code) {
            titles = CompetitionPlayerRankingBean.getDotaTitleList();
        } else if (this.sportId == MatchEnum.CS.code) {
            titles = CompetitionPlayerRankingBean.getCsgoTitleList();
        } else if (this.sportId == MatchEnum.LOL.code) {
            titles = CompetitionPlayerRankingBean.getLolTitleList();
        } else {
            titles = CompetitionPlayerRankingBean.getKogTitleList();
        }

        this.titleList.clear();
        this.titleList.addAll(titles);
        // Each load is displayed sorted by column 0 in descending order. sortColumn, sortDirection
        // and filterPosition are left unchanged here.
        this.sortAndShow(0, 0, this.allRankings);
    }

    public final void sortAndShow(int columnIndex, int order, List<CompetitionPlayerRankingBean> list) {
        // Collections.sort is stable, so ties and unknown columns keep the prior order. The list
        // passed in, either allRankings or filteredRankings, is reordered in place.
        Collections.sort(list, (item1, item2) -> {
            return compareRankings(columnIndex, order, item1, item2);
        });
        this.buildTable(list);
    }

    public final void buildTable(List<CompetitionPlayerRankingBean> list) {
        this.leftItemList.clear();
        this.rowList.clear();

        for(int i = 0; i < list.size(); ++i) {
            CompetitionPlayerRankingBean item = list.get(i);
            List rows;
            if (this.sportId == MatchEnum.DOTA.code) {
                rows = this.rowList;
                List rowItems = item.getOotaRowList();
                rows.add(rowItems);
            } else if (this.sportId == MatchEnum.CS.code) {
                rows = this.rowList;
                List rowItems = item.getCsgoRowList();
                rows.add(rowItems);
            } else if (this.sportId == MatchEnum.LOL.code) {
                rows = this.rowList;
                List rowItems = item.getLolRowList();
                rows.add(rowItems);
            } else {
                rows = this.rowList;
                List rowItems = item.getKogRowList();
                rows.add(rowItems);
            }

            // The left item's flag is true only for LOL.
            this.leftItemList.add(item.getLeftItem(this.sportId == MatchEnum.LOL.code));
        }

        // An empty list hands the adapter nulls instead of empty lists.
        if (this.rowList.size() == 0) {
            this.adapter.setData((List)null, (List)null, (List)null);
        } else {
            this.adapter.setData(this.leftItemList, this.titleList, this.rowList);
        }

        // Columns, rows and cells are redrawn with the new data.
        this.adapter.notifyAllAdapters();
    }

    /**
     * Empty hook with no behaviour.
     */
    public void onPauseHook() {
    }
}
