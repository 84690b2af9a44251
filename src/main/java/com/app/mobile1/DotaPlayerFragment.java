/*
 * Shows a DOTA head-to-head player comparison for one match: a header with both teams and the two
 * players' pictures and names, a row of position tabs, and a list of stat rows comparing the two
 * sides. initArguments reads the MatchInfo, initView binds views and builds the recycler and
 * header, and initData asks MatchDataViewModel for the players of that match. The observer on
 * viewModel.dotaPlayers copies each result into playerList, rebuilds the tabs and renders the
 * entry at selectPosition; tapping a tab renders another entry. playerList, tab and dataItems are
 * reused across loads and cleared before each refill.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.OptionPercent;
import com.fennevo.mobile.kqd3.model.dota.DotaPlayer;
import com.fennevo.mobile.kqd3.model.dota.DotaPlayerRes;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * DOTA 选手数据 Fragment
 */
@Route(path = "/E_MATCH/DOTA_PLAYER_FRAGMENT")
public class DotaPlayerFragment extends BaseListFragment {

    /**
     * Set in initViewModel; initData and initObservers both use it, so initViewModel must have run
     * before either of them.
     */
    public MatchDataViewModel viewModel;
    /**
     * Read by addHeader and initData, so initArguments must set it before initView and initData
     * run; if the fragment has no arguments it stays null.
     */
    public MatchInfo matchInfo;

    // 布局
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView errorView;

    // 选手卡片
    public ImageView ivHeroA;
    public TextView tvNameA;
    public ImageView ivHeroB;
    public TextView tvNameB;

    // 位置 Tab
    public SlidingTabLayout tabLayout;

    // 数据条目
    public final List<OptionPercent> dataItems = new ArrayList<>();
    public OptionPercentAdapter adapter;

    // Tab 标题
    public final List<String> tab = new ArrayList<>();
    // 选手结果集
    public final List<DotaPlayerRes> playerList = new ArrayList<>();
    // 当前选中位置
    public int selectPosition = 0;
    // 暂无数据占位
    public PlaceholderView emptyView;

    /**
     * Stores matchInfo under "MATCH_INFO", the same key initArguments reads back.
     */
    public static DotaPlayerFragment newInstance(MatchInfo matchInfo) {
        DotaPlayerFragment fragment = new DotaPlayerFragment();
        Bundle args = new Bundle();
        args.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k8;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchDataViewModel.class);
    }

    @Override
    public void initArguments() {
        // Without arguments matchInfo stays unset. A missing parcel becomes an empty MatchInfo, so
        // addHeader and initData still have an object to call getters on.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        matchInfo = args.getParcelable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.jy3);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.jyk);
        errorView = (PlaceholderView) findViewById(R.id.jy5);
        tabLayout = (SlidingTabLayout) findViewById(R.id.j2n);

        emptyView = (PlaceholderView) findViewById(R.id.j0i);

        // setupRecycler must come before addHeader, which adds its header view to the adapter that
        // setupRecycler creates; addHeader also reads matchInfo, so initArguments must already
        // have run. Load more is switched off, and onLoadMore does nothing.
        bindRefreshListeners();
        setupRecycler();
        addHeader();
        setLoadMoreEnabled(false);
        refreshLayout.setBackgroundColor(ColorUtil.getColor(refreshLayout.getContext(), R.color.ys));
    }

    /**
     * Inflates the header, adds it to the adapter, keeps the four player-card views in fields for
     * showPlayerInfo and fills the team logos and names from matchInfo once; only the player cards
     * change later.
     */
    public final void addHeader() {
        // 设置列表头部
        View headerView = View.inflate(getContext(), R.layout.lm, null);
        adapter.addHeaderView(headerView);

        // 设置基础数据信息
        ImageView ivHomeLogo = headerView.findViewById(R.id.jh3);
        TextView homeName = headerView.findViewById(R.id.jh8);
        ImageView awayLogo = headerView.findViewById(R.id.jhm);
        TextView awayName = headerView.findViewById(R.id.jhz);
        ivHeroA = headerView.findViewById(R.id.jid);
        tvNameA = headerView.findViewById(R.id.jib);
        ivHeroB = headerView.findViewById(R.id.ji6);
        tvNameB = headerView.findViewById(R.id.jif);
        //比分
        TextView score = headerView.findViewById(R.id.jit);
        // The header layout has a score view that this screen hides.
        score.setVisibility(View.GONE);
        //数据填充
        ImageLoader.loadAvatarImage(getContext(), matchInfo.getHostLogo(), ivHomeLogo);
        homeName.setText(matchInfo.getHostName());
        ImageLoader.loadAvatarImage(getContext(), matchInfo.getAwayLogo(), awayLogo);
        awayName.setText(matchInfo.getAwayName());
    }

    @Override
    public void onRetry() {
        // Unlike onRefresh, a retry shows the loading placeholder before reloading.
        showPlaceholderLoading();
        initData();
    }

    @Override
    public void setupListeners() {
        // 错误重试
        errorView.setPageErrorRetryListener(this::onRetryClick);

        // onShow receives the position of the selected tab and does all the work; onHide does
        // nothing.
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onHide(int position) {

            }

            @Override
            public void onShow(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // Every tap on a tab updates the cards and stats, and position must be a valid
                // index into playerList.
                selectPosition = position;
                showPlayerInfo(playerList.get(selectPosition));
                showPlayerStats(playerList.get(selectPosition));
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return errorView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoadMore() {
    }

    private void onRetryClick(View view) {
        onRetry();
    }

    @Override
    public void initObservers() {
        // Both outcomes call finishRefresh first, so a refresh started by onRefresh or onRetry is
        // closed whichever result arrives.
        viewModel.dotaPlayers.observe(this, new ResultObserver2<List<DotaPlayerRes>>() {
            @Override
            public void onError(int errCode, @Nullable String errMsg) {
                finishRefresh();
                // The raw error message goes through ErrorMessageUtils before it is shown on
                // errorView, the placeholder returned by getPlaceholderView.
                showPlaceholderError(ErrorMessageUtils.getMessage(errMsg));
            }

            @Override
            public void onSuccess(List<DotaPlayerRes> data) {
                finishRefresh();
                hidePlaceholder();
                // selectPosition is kept across refreshes, and falls back to the first position
                // when the new list has no entry at selectPosition.
                if (data != null && !data.isEmpty()) {
                    tabLayout.setVisibility(View.VISIBLE);
                    playerList.clear();
                    playerList.addAll(data);
                    // setupTabs runs before the entry is rendered so the tab titles match the new
                    // playerList.
                    setupTabs(playerList);
                    // Example: a previous list of 5 with selectPosition 4, followed by a list of
                    // 3, resets selectPosition to 0 and shows the first entry.
                    if (selectPosition >= playerList.size()) {
                        selectPosition = 0;
                    }
                    // 处理数据
                    showPlayerInfo(playerList.get(selectPosition));
                    showPlayerStats(playerList.get(selectPosition));
                } else {
                    // An empty or null result keeps the old playerList, dataItems and player
                    // cards; it only shows the empty state and hides the tabs.
                    showEmptyState();
                    tabLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // 获取 DOTA 选手数据
        viewModel.loadDotaPlayers(matchInfo.getMatchId(), matchInfo.getHostId(), matchInfo.getAwayId());
    }

    public final void setupRecycler() {
        // The adapter receives dataItems, the same list showPlayerStats refills before calling
        // notifyDataSetChanged.
        adapter = new OptionPercentAdapter(dataItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Fills the two player cards from one position's entry. A null entry changes nothing; an entry
     * with no players shows the empty view in place of the stat list and leaves the cards as they
     * were.
     */
    public final void showPlayerInfo(DotaPlayerRes response) {
        if (response == null) {
            return;
        }
        List<DotaPlayer> players = response.getPlayers();
        if (players == null || players.isEmpty()) {
            emptyView.showEmpty("暂无比赛数据");
            recyclerView.setVisibility(View.GONE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.hide();
        }
        DotaPlayer home = null;
        DotaPlayer away = null;
        // Side 1 goes to the home card and any other side value to the away card; if several
        // players share a side, the last one in the list is shown.
        for (DotaPlayer p : players) {
            if (p.getSide() == 1) {
                home = p;
            } else {
                away = p;
            }
        }
        // A side with no player is filled from a new DotaPlayer's getters, so its card no longer
        // shows the previously selected player.
        if (home == null) {
            home = new DotaPlayer();
        }
        if (away == null) {
            away = new DotaPlayer();
        }
        // set info
        ImageLoader.loadLoadingImage(getContext(), home.getPlayerPicUrl(), ivHeroA);
        tvNameA.setText(home.getPlayerName());
        ImageLoader.loadLoadingImage(getContext(), away.getPlayerPicUrl(), ivHeroB);
        tvNameB.setText(away.getPlayerName());
    }


    /**
     * Replaces dataItems with the rows built from this entry and redraws; does nothing before
     * setupRecycler has created the adapter.
     */
    public final void showPlayerStats(DotaPlayerRes response) {
        if (adapter == null) {
            return;
        }
        dataItems.clear();
        dataItems.addAll(buildStatsList(response));
        adapter.notifyDataSetChanged();
    }

    /**
     * 构建属性百分比列表
     */
    public final List<OptionPercent> buildStatsList(DotaPlayerRes response) {
        // Builds up to 22 comparison rows, home value first and away value second, each turned
        // into text with String.valueOf. A null entry or one with no players gives an empty list,
        // which empties the stat list. Home and away are picked the same way as in showPlayerInfo,
        // and a missing side is read from a new DotaPlayer.
        List<OptionPercent> list = new ArrayList<>();
        if (response == null) {
            return list;
        }
        List<DotaPlayer> players = response.getPlayers();
        if (players == null || players.isEmpty()) {
            return list;
        }
        DotaPlayer home = null;
        DotaPlayer away = null;
        for (DotaPlayer p : players) {
            if (p.getSide() == 1) {
                home = p;
            } else {
                away = p;
            }
        }
        if (home == null) {
            home = new DotaPlayer();
        }
        if (away == null) {
            away = new DotaPlayer();
        }

        // As a side effect of building, this passes the DOTA code, 1 and 2 to the adapter's
        // updateRange, only when there are players to build rows from.
        if (adapter != null) {
            adapter.updateRange(MatchEnum.DOTA.code, 1, 2);
        }

        // 1
        list.add(new OptionPercent("平均击杀",
                String.valueOf(home.getKpr()),
                String.valueOf(away.getKpr())));

        // 2
        list.add(new OptionPercent("平均阵亡",
                String.valueOf(home.getDpr()),
                String.valueOf(away.getDpr())));

        // 3
        list.add(new OptionPercent("XPM",
                String.valueOf(home.getXpm()),
                String.valueOf(away.getXpm())));

        // 4
        list.add(new OptionPercent("GPM",
                String.valueOf(home.getGpm()),
                String.valueOf(away.getGpm())));

        // 5
        list.add(new OptionPercent("平均正补",
                String.valueOf(home.getSoldier()),
                String.valueOf(away.getSoldier())));

        // 6
        list.add(new OptionPercent("平均反补",
                String.valueOf(home.getSelfSoldier()),
                String.valueOf(away.getSelfSoldier())));

        // 7
        list.add(new OptionPercent("KDA",
                String.valueOf(home.getKda()),
                String.valueOf(away.getKda())));

        // 8
        list.add(new OptionPercent("团队经济占比",
                String.valueOf(home.getGoldPer()),
                String.valueOf(away.getGoldPer())));

        // 9
        list.add(new OptionPercent("经济伤害转化率",
                String.valueOf(home.getGoldDamageRate()),
                String.valueOf(away.getGoldDamageRate())));

        // 10
        list.add(new OptionPercent("补刀经济占比",
                String.valueOf(home.getSoldierGoldPer()),
                String.valueOf(away.getSoldierGoldPer())));

        // 11
        list.add(new OptionPercent("发育得分",
                String.valueOf(home.getGrowthScore()),
                String.valueOf(away.getGrowthScore())));

        // 12
        list.add(new OptionPercent("参战得分",
                String.valueOf(home.getWarScore()),
                String.valueOf(away.getWarScore())));

        // 13
        list.add(new OptionPercent("推进得分",
                String.valueOf(home.getPushOnsScore()),
                String.valueOf(away.getPushOnsScore())));

        // 14
        list.add(new OptionPercent("生存得分",
                String.valueOf(home.getAliveScore()),
                String.valueOf(away.getAliveScore())));

        // 15
        list.add(new OptionPercent("输出得分",
                String.valueOf(home.getDamageScore()),
                String.valueOf(away.getDamageScore())));

        // 16
        list.add(new OptionPercent("参战率",
                String.valueOf(home.getWarRate()),
                String.valueOf(away.getWarRate())));

        // 17
        list.add(new OptionPercent("先手次数",
                String.valueOf(home.getActiveNum()),
                String.valueOf(away.getActiveNum())));

        // 18
        list.add(new OptionPercent("团队承受伤害占比",
                String.valueOf(home.getTeamBearDamageRate()),
                String.valueOf(away.getTeamBearDamageRate())));

        // 19
        list.add(new OptionPercent("对线期英雄伤害",
                String.valueOf(home.getBattleDamage()),
                String.valueOf(away.getBattleDamage())));

        // 20
        list.add(new OptionPercent("囤野数",
                String.valueOf(home.getJungleNum()),
                String.valueOf(away.getJungleNum())));

        // 21
        list.add(new OptionPercent("辅助道具购买",
                String.valueOf(home.getProp()),
                String.valueOf(away.getProp())));

        // 22
        list.add(new OptionPercent("排眼数",
                String.valueOf(home.getClearEyes()),
                String.valueOf(away.getClearEyes())));

        // 过滤所有 主客队0值的记录
        for (int i = list.size() - 1; i >= 0; i--) {
            // Walks backwards so removing index i does not shift rows still to be checked. A row
            // is dropped only when both values parse to 0 through ParseUtils.parseFloat; for
            // example KDA 0 against 0 is removed, while 0 against 2.5 is kept.
            OptionPercent item = list.get(i);
            if (ParseUtils.parseFloat(item.getPercentA()) == 0f && ParseUtils.parseFloat(item.getPercentB()) == 0f) {
                list.remove(i);
            }
        }

        return list;
    }

    /**
     * Builds one title per entry, in playerList order, from formatPosition plus the "号位" suffix,
     * so tab i selects playerList.get(i). Tabs get equal width only with five or fewer titles;
     * with six or more they do not.
     */
    public final void setupTabs(List<DotaPlayerRes> players) {
        tab.clear();
        for (DotaPlayerRes p : players) {
            tab.add(TimeFormatUtil.formatPosition(p.getPosition()) + "号位");
        }
        tabLayout.setTabSpaceEqual(tab.size() <= 5);
        tabLayout.setTitles(tab);
    }
}
