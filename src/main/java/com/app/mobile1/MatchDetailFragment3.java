/*
 * Shows the recent-history screen for one match: a header with both teams, per-team battle lists
 * and comparison rows, above a list of recent matches that can be filtered by league. The match
 * type read from the arguments picks the branch. CS uses RecentBattleViewModel and the CS
 * adapters, and every other type uses DotaMatchViewModel and the Dota adapters. The recent-match
 * list always comes from DotaMatchViewModel. refreshAll sends the requests, and the observers
 * registered in initObservers write each result into the adapters that setupHeaderViews created.
 * createPercent turns raw counts into rates and percent text for the header rows.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.HistoryPercent;
import com.fennevo.mobile.kqd3.model.MatchDescTeam;
import com.fennevo.mobile.kqd3.model.dota.CsDataAchieve;
import com.fennevo.mobile.kqd3.model.dota.CsDataBattle;
import com.fennevo.mobile.kqd3.model.dota.CsDataBattleRes;
import com.fennevo.mobile.kqd3.model.dota.DotaDataAchieve;
import com.fennevo.mobile.kqd3.model.dota.DotaDataBattle;
import com.fennevo.mobile.kqd3.model.dota.DotaDataBattleRes;
import com.fennevo.mobile.kqd3.model.dota.DotaDataMatch;
import com.fennevo.mobile.kqd3.ui.activity.MomentsSettingActivity;
import com.fennevo.mobile.kqd3.ui.activity.ScheduleSpecialActivity;
import com.fennevo.mobile.kqd3.ui.activity.TemplateDetailPrepareActivity;
import com.fennevo.mobile.kqd3.widget.DotaTeamHeaderLayout;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailFragment3 extends BaseFragment6 {
    /**
     * Parcelled in by newInstance under the key "matchInfo"; its match type decides the CS or Dota
     * branch in setup, requests and row building.
     */
    public MatchInfo matchInfo;
    public MatchEnum matchEnum;
    public DotaMatchViewModel dotaViewModel;
    public RecentBattleViewModel csViewModel;
    public MatchListAdapter7 matchListAdapter;
    public RecyclerView recyclerView;
    /**
     * Holds 0 or 1, flipped by the filter-league toggle and passed to loadRecentMatch; after each
     * reload it is copied back onto the selected match item as its filter flag.
     */
    public int filterState = 0;
    /**
     * Data index of the match whose filter toggle was last tapped, so the recent-match observer
     * can restore that item's flag after a reload.
     */
    public int selectedPosition = 0;
    /**
     * Only one group of four adapters is created, depending on match type; the other group stays
     * null, which is why showCsBattles and showDotaBattles check each adapter before use.
     */
    public BattleAdapter dotaHostAdapter;
    public DotaBattleAdapter2 dotaHostBattleAdapter;
    public BattleAdapter dotaAwayAdapter;
    public DotaBattleAdapter2 dotaAwayBattleAdapter;
    public CsDataBattleAdapter csHostAdapter;
    public BattleListAdapter csHostBattleAdapter;
    public CsDataBattleAdapter csAwayAdapter;
    public BattleListAdapter csAwayBattleAdapter;
    public DotaTeamHeaderLayout teamHeader;
    public HistoryPercentAdapter percentAdapter;
    /**
     * Header container of the battle lists; it is shown only when at least one team has battles.
     */
    public FrameLayout emptyContainer;

    /**
     * Stores the match under "matchInfo" so initArguments can read it back from the fragment's
     * arguments.
     */
    public static MatchDetailFragment3 newInstance(MatchInfo matchInfo) {
        MatchDetailFragment3 fragment = new MatchDetailFragment3();
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchInfo", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_cs_log;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById(IdRes3.placeholder_view);
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        // With no arguments both fields stay unset; otherwise a missing parcel is replaced by an
        // empty MatchInfo so the later getMatchType calls have an object to read.
        if (bundle == null) {
            return;
        }
        matchInfo = bundle.getParcelable("matchInfo");

        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }

        // matchEnum is used only by openMatchDetail; every other branch compares getMatchType with
        // the enum codes directly.
        matchEnum = MatchEnum.typeOfValue(matchInfo.getMatchType());
    }

    @Override
    public void initViewModel() {
        // Both view models are fetched whatever the match type, because the recent-match list
        // always goes through DotaMatchViewModel.
        dotaViewModel = getViewModel(DotaMatchViewModel.class);
        csViewModel = getViewModel(RecentBattleViewModel.class);
    }

    @Override
    public void beforeInit() {
    }

    @Override
    public void initView() {
        super.initView();
        // setupMatchList must run first, because setupHeaderViews attaches its header to
        // matchListAdapter.
        setupMatchList();
        setupHeaderViews();
    }

    @Override
    public void initData() {
        // The placeholder shown here is hidden only by the recent-match observer, on success or
        // error; the battle observers just end refresh and loading.
        showPlaceholderLoading();
        refreshAll();
    }

    /**
     * Sends the battle request for the match type and then the recent-match request; each result
     * lands in its own observer, in whatever order the results return.
     */
    public void refreshAll() {
        requestBattleData();
        requestHistoryStats();
    }

    @Override
    public void initObservers() {
        // Replaces the match list, then re-applies the league flag to the item at
        // selectedPosition, because freshly loaded items carry their own value: with filterState 1
        // the item is marked, with 0 it is cleared.
        dotaViewModel.recentMatchData.observe(this, new ResultObserver2<List<DotaDataMatch>>() {
            @Override
            public void onSuccess(List<DotaDataMatch> data) {
                finishRefresh();
                hideLoading();
                hidePlaceholder();
                // Refresh and loading end before this check, so a null payload still stops the
                // spinner.
                if (data == null || matchListAdapter == null) {
                    return;
                }
                matchListAdapter.getData().clear();
                matchListAdapter.addData(data);
                DotaDataMatch selected = matchListAdapter.getItem(selectedPosition);
                if (selected != null) {
                    selected.setFilterLeague(filterState == 1);
                }
            }

            @Override
            public void onError(int statusCode, @Nullable String msg) {
                finishRefresh();
                hideLoading();
                hidePlaceholder();
            }
        });

        // CS results fill the four CS adapters, and the comparison rows are then rebuilt from the
        // same response.
        csViewModel.battleLiveData.observe(this, new ResultObserver2<CsDataBattleRes>() {
            @Override
            public void onSuccess(CsDataBattleRes data) {
                finishRefresh();
                hideLoading();
                if (data == null) {
                    return;
                }
                showCsBattles(data);
                updateTeamPercents(buildCsPercents(data));
            }

            @Override
            public void onError(int statusCode, @Nullable String msg) {
                finishRefresh();
                hideLoading();
            }
        });

        // Results for every non-CS type, LOL included, fill the Dota adapters and rebuild the
        // comparison rows.
        dotaViewModel.recentBattleData.observe(this, new ResultObserver2<DotaDataBattleRes>() {
            @Override
            public void onSuccess(DotaDataBattleRes data) {
                finishRefresh();
                hideLoading();
                if (data == null) {
                    return;
                }
                showDotaBattles(data);
                updateTeamPercents(buildDotaPercents(data));
            }

            @Override
            public void onError(int statusCode, @Nullable String msg) {
                finishRefresh();
                hideLoading();
            }
        });
    }

    public final void requestBattleData() {
        // Any type other than CS, including LOL, goes through the Dota view model.
        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
            csViewModel.loadRecentBattles(matchInfo);
            return;
        }
        dotaViewModel.loadRecentBattle(matchInfo);
    }

    public final void requestHistoryStats() {
        // filterState is sent as it stands, so the same call serves both the league-filtered and
        // the unfiltered list.
        dotaViewModel.loadRecentMatch(matchInfo, filterState);
    }

    /**
     * Each team's total list feeds both its summary adapter and its battle adapter; a null list
     * becomes an empty one, so the adapters are cleared instead of keeping old rows.
     */
    public final void showCsBattles(CsDataBattleRes data) {
        if (data == null) {
            return;
        }
        List<CsDataBattle> hostBattles = data.getTotalHostBattleList();
        if (hostBattles == null) {
            hostBattles = new ArrayList<>();
        }
        if (csHostAdapter != null) {
            csHostAdapter.getData().clear();
            csHostAdapter.addData(hostBattles);
        }
        if (csHostBattleAdapter != null) {
            csHostBattleAdapter.getData().clear();
            csHostBattleAdapter.addData(hostBattles);
        }
        List<CsDataBattle> awayBattles = data.getTotalAwayBattleList();
        if (awayBattles == null) {
            awayBattles = new ArrayList<>();
        }
        if (csAwayAdapter != null) {
            csAwayAdapter.getData().clear();
            csAwayAdapter.addData(awayBattles);
        }
        if (csAwayBattleAdapter != null) {
            csAwayBattleAdapter.getData().clear();
            csAwayBattleAdapter.addData(awayBattles);
        }
        // Hidden only when both teams have no battles; for example, 0 host and 3 away battles
        // keeps it visible.
        emptyContainer.setVisibility(hostBattles.isEmpty() && awayBattles.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Same steps as showCsBattles, applied to the Dota-style adapters used by every non-CS type.
     */
    public final void showDotaBattles(DotaDataBattleRes data) {
        if (data == null) {
            return;
        }
        List<DotaDataBattle> hostBattles = data.getTotalHostBattleList();
        if (hostBattles == null) {
            hostBattles = new ArrayList<>();
        }
        if (dotaHostAdapter != null) {
            dotaHostAdapter.getData().clear();
            dotaHostAdapter.addData(hostBattles);
        }
        if (dotaHostBattleAdapter != null) {
            dotaHostBattleAdapter.getData().clear();
            dotaHostBattleAdapter.addData(hostBattles);
        }
        List<DotaDataBattle> awayBattles = data.getTotalAwayBattleList();
        if (awayBattles == null) {
            awayBattles = new ArrayList<>();
        }
        if (dotaAwayAdapter != null) {
            dotaAwayAdapter.getData().clear();
            dotaAwayAdapter.addData(awayBattles);
        }
        if (dotaAwayBattleAdapter != null) {
            dotaAwayBattleAdapter.getData().clear();
            dotaAwayBattleAdapter.addData(awayBattles);
        }
        emptyContainer.setVisibility(hostBattles.isEmpty() && awayBattles.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces the header's comparison rows, and returns quietly while the header or its adapter
     * is missing.
     */
    public final void updateTeamPercents(List<HistoryPercent> list) {
        if (teamHeader == null || teamHeader.getPercentRcvAdapter() == null) {
            return;
        }
        teamHeader.getPercentRcvAdapter().getData().clear();
        teamHeader.getPercentRcvAdapter().addData(list);
    }

    public final void setupMatchList() {
        recyclerView = findViewById(IdRes3.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        matchListAdapter = new MatchListAdapter7(getContext());
        recyclerView.setAdapter(matchListAdapter);
        // Child clicks drive the league filter, and whole-row clicks open a match.
        matchListAdapter.setOnItemChildClickListener((adapter, view, position) -> onFilterLeagueClick(adapter, view, position));
        matchListAdapter.setOnItemClickListener((adapter, view, position) -> onMatchItemClick(adapter, view, position));
    }

    public final void setupHeaderViews() {
        // The header is inflated once and added to the match list adapter, so team info,
        // statistics and battle lists scroll as the top of the same RecyclerView.
        View headerView = View.inflate(getContext(), LayoutRes2.headerMatchHistory, null);
        matchListAdapter.addHeaderView(headerView);

        teamHeader = headerView.findViewById(IdRes2.teamHeader);
        RecyclerView hostView = headerView.findViewById(IdRes2.hostDataList);
        RecyclerView hostBattleView = headerView.findViewById(IdRes2.hostBattleList);
        RecyclerView awayView = headerView.findViewById(IdRes2.awayDataList);
        RecyclerView awayBattleView = headerView.findViewById(IdRes2.awayBattleList);
        emptyContainer = headerView.findViewById(IdRes2.battleContainer);
        TextView hostTitleView = headerView.findViewById(IdRes2.statsTitle);
        TextView awayTitleView = headerView.findViewById(IdRes2.detailTitle);

        hostTitleView.setText("近期数据统计");
        awayTitleView.setText("近期数据详情");

        // CS gets CsDataBattleAdapter and BattleListAdapter pairs; every other type, LOL included,
        // gets BattleAdapter and DotaBattleAdapter2 pairs, and the battle adapters also receive
        // the match type.
        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
            csHostAdapter = new CsDataBattleAdapter(getContext());
            csHostAdapter.setAwayMode(true);
            csHostBattleAdapter = new BattleListAdapter();
            csAwayAdapter = new CsDataBattleAdapter(getContext());
            csAwayAdapter.setAwayMode(true);
            csAwayBattleAdapter = new BattleListAdapter();

            hostView.setAdapter(csHostAdapter);
            hostBattleView.setAdapter(csHostBattleAdapter);
            awayView.setAdapter(csAwayAdapter);
            awayBattleView.setAdapter(csAwayBattleAdapter);

            csHostBattleAdapter.setOnItemClickListener((adapter, view, position) -> onCsHostBattleClick(adapter, view, position));
            csAwayBattleAdapter.setOnItemClickListener((adapter, view, position) -> onCsAwayBattleClick(adapter, view, position));
        } else {
            dotaHostAdapter = new BattleAdapter(getContext());
            dotaHostAdapter.setAway(true);
            dotaHostBattleAdapter = new DotaBattleAdapter2();
            dotaHostBattleAdapter.setMatchType(matchInfo.getMatchType());
            dotaAwayAdapter = new BattleAdapter(getContext());
            dotaAwayAdapter.setAway(true);
            dotaAwayBattleAdapter = new DotaBattleAdapter2();
            dotaAwayBattleAdapter.setMatchType(matchInfo.getMatchType());

            hostView.setAdapter(dotaHostAdapter);
            hostBattleView.setAdapter(dotaHostBattleAdapter);
            awayView.setAdapter(dotaAwayAdapter);
            awayBattleView.setAdapter(dotaAwayBattleAdapter);

            dotaHostBattleAdapter.setOnItemClickListener((adapter, view, position) -> onDotaHostBattleClick(adapter, view, position));
            dotaAwayBattleAdapter.setOnItemClickListener((adapter, view, position) -> onDotaAwayBattleClick(adapter, view, position));
        }

        // Host fields are passed before away fields, the same order used for left (host) and right
        // (away) in every comparison row.
        teamHeader.setPlayer(new MatchDescTeam(
                matchInfo.getHostName(),
                matchInfo.getHostLogo(),
                matchInfo.getAwayName(),
                matchInfo.getAwayLogo()
        ));

        // updateTeamPercents later reaches the rows through teamHeader.getPercentRcvAdapter().
        percentAdapter = new HistoryPercentAdapter();
        teamHeader.setPercentAdapter(percentAdapter);
    }

    private void onFilterLeagueClick(BaseQuickAdapter2<?, ?> adapter, View view, int position) {
        // The position is checked against the data list before getItem, so out-of-range positions
        // are dropped.
        if (position < 0 || position >= matchListAdapter.getData().size()) {
            return;
        }
        // The child-click listener fires for any registered child view, and only the filter_league
        // view toggles the filter.
        if (view.getId() != IdRes2.filter_league) {
            return;
        }
        // Remembered so that the recent-match observer can re-apply the flag after the reload.
        selectedPosition = position;
        DotaDataMatch item = matchListAdapter.getItem(position);
        // The tapped item flips locally at once, and the list redraws before new data arrives.
        item.setFilterLeague(!item.isFilterLeague());
        // toggles between 0 and 1
        filterState = 1 - filterState;
        matchListAdapter.notifyDataSetChanged();
        // showLoadingDialog comes before the request; the recent-match observer calls hideLoading
        // on both success and error.
        showLoadingDialog();
        requestHistoryStats();
    }

    private void onMatchItemClick(BaseQuickAdapter2<?, ?> adapter, View view, int position) {
        if (position < 0 || position >= matchListAdapter.getData().size()) {
            return;
        }
        DotaDataMatch item = matchListAdapter.getItem(position);
        // Rows whose item type equals GlobalFlags.mode do not open a detail page.
        if (item == null || item.getItemType() == GlobalFlags.mode) {
            return;
        }
        openMatchDetail(item.getMatchId());
    }

    /**
     * All four battle-list click handlers follow one pattern: a bounds check on that adapter's
     * data, skip rows whose item type equals GlobalFlags.mode, then open the match by id.
     */
    private void onCsHostBattleClick(BaseQuickAdapter2<?, ?> adapter, View view, int position) {
        if (position < 0 || position >= csHostBattleAdapter.getData().size()) {
            return;
        }
        CsDataBattle item = csHostBattleAdapter.getItem(position);
        if (item == null || item.getItemType() == GlobalFlags.mode) {
            return;
        }
        openMatchDetail(item.getMatchId());
    }

    private void onCsAwayBattleClick(BaseQuickAdapter2<?, ?> adapter, View view, int position) {
        if (position < 0 || position >= csAwayBattleAdapter.getData().size()) {
            return;
        }
        CsDataBattle item = csAwayBattleAdapter.getItem(position);
        if (item == null || item.getItemType() == GlobalFlags.mode) {
            return;
        }
        openMatchDetail(item.getMatchId());
    }

    private void onDotaHostBattleClick(BaseQuickAdapter2<?, ?> adapter, View view, int position) {
        if (position < 0 || position >= dotaHostBattleAdapter.getData().size()) {
            return;
        }
        DotaDataBattle item = dotaHostBattleAdapter.getItem(position);
        if (item == null || item.getItemType() == GlobalFlags.mode) {
            return;
        }
        openMatchDetail(item.getMatchId());
    }

    private void onDotaAwayBattleClick(BaseQuickAdapter2<?, ?> adapter, View view, int position) {
        if (position < 0 || position >= dotaAwayBattleAdapter.getData().size()) {
            return;
        }
        DotaDataBattle item = dotaAwayBattleAdapter.getItem(position);
        if (item == null || item.getItemType() == GlobalFlags.mode) {
            return;
        }
        openMatchDetail(item.getMatchId());
    }

    public final void openMatchDetail(String matchId) {
        // ClickGuard2 drops fast repeated taps before any screen starts.
        if (ClickGuard2.isFastDoubleClick()) {
            return;
        }
        // Each game opens a different activity; a matchEnum other than DOTA, LOL or CS starts
        // nothing.
        switch (matchEnum) {
            case DOTA:
                TemplateDetailPrepareActivity.launchByMatchId(getActivity(), matchId);
                break;
            case LOL:
                ScheduleSpecialActivity.startMatch(getActivity(), matchId);
                break;
            case CS:
                MomentsSettingActivity.start(getActivity(), matchId);
                break;
        }
    }

    /**
     * Denominators are the sizes of getHostBattleList and getAwayBattleList, and numerators come
     * from the achieve totals; these lists are not the getTotal lists shown by showDotaBattles. A
     * missing total becomes an empty DotaDataAchieve so its getters can still be read.
     */
    public final List<HistoryPercent> buildDotaPercents(DotaDataBattleRes data) {
        List<DotaDataBattle> hostBattles = data.getHostBattleList();
        DotaDataAchieve hostAchieve = data.getHostTotal();
        // A null battle list counts as 0, and createPercent then sets that side to "0" without
        // dividing.
        int hostCount = hostBattles != null ? hostBattles.size() : 0;
        if (hostAchieve == null) {
            hostAchieve = new DotaDataAchieve();
        }

        List<DotaDataBattle> awayBattles = data.getAwayBattleList();
        DotaDataAchieve awayAchieve = data.getAwayTotal();
        int awayCount = awayBattles != null ? awayBattles.size() : 0;
        if (awayAchieve == null) {
            awayAchieve = new DotaDataAchieve();
        }

        List<HistoryPercent> list = new ArrayList<>();
        // Each call divides the host count by hostCount and the away count by awayCount; for
        // example, 3 wins over 5 battles gives a quotient of 0.6 and the percent text 60%.
        list.add(createPercent(AppConfig2.WIN_RATE_LABEL, hostAchieve.getWinCount(), hostCount, awayAchieve.getWinCount(), awayCount));
        list.add(createPercent("一血率", hostAchieve.getFirstBloodCount(), hostCount, awayAchieve.getFirstBloodCount(), awayCount));
        list.add(createPercent("一塔率", hostAchieve.getFirstTowerCount(), hostCount, awayAchieve.getFirstTowerCount(), awayCount));
        list.add(createPercent("五杀率", hostAchieve.getFiveKillsCount(), hostCount, awayAchieve.getFiveKillsCount(), awayCount));
        list.add(createPercent("十杀率", hostAchieve.getTenKillsCount(), hostCount, awayAchieve.getTenKillsCount(), awayCount));
        // Only LOL adds two extra rows, so DOTA ends with seven rows and LOL with nine.
        if (matchInfo.getMatchType() == MatchEnum.LOL.code) {
            list.add(createPercent("首小龙率", hostAchieve.getSmallLongCount(), hostCount, awayAchieve.getSmallLongCount(), awayCount));
            list.add(createPercent("首大龙率", hostAchieve.getBigLongCount(), hostCount, awayAchieve.getBigLongCount(), awayCount));
        }
        // formatAverageKills returns a total, so createPercent's division gives the per-battle
        // average: battles scored 20-15 and 10-12 sum to 57, and 57 divided by 2 is 28.5.
        HistoryPercent killPercent = createPercent(
                "场均总杀",
                formatAverageKills(hostBattles),
                hostCount,
                formatAverageKills(awayBattles),
                awayCount
        );
        killPercent.setShowValue(true);
        list.add(killPercent);
        HistoryPercent timePercent = createPercent(
                "场均时长",
                formatAverageTime(hostBattles),
                hostCount,
                formatAverageTime(awayBattles),
                awayCount
        );
        // The int cast cuts the average time to a whole number, for example 32.5 becomes 32; the
        // percent text set inside createPercent was already computed from the value before the
        // cut.
        timePercent.setLeft(String.valueOf((int) ParseUtils.toNumber(timePercent.getLeft())));
        timePercent.setRight(String.valueOf((int) ParseUtils.toNumber(timePercent.getRight())));
        timePercent.setShowValue(true);
        list.add(timePercent);
        return list;
    }

    // Sum of both teams' scores over all battles; createPercent divides it by the battle count
    public final String formatAverageKills(List<DotaDataBattle> battles) {
        if (battles == null || battles.isEmpty()) {
            return "0";
        }
        int total = 0;
        for (DotaDataBattle battle : battles) {
            // ParseUtils.toInt turns each score string into a number before it is added.
            total += ParseUtils.toInt(battle.getHostScore()) + ParseUtils.toInt(battle.getAwayScore());
        }
        return String.valueOf(total);
    }

    // Total played time in minutes; createPercent divides it by the battle count
    public final String formatAverageTime(List<DotaDataBattle> battles) {
        if (battles == null || battles.isEmpty()) {
            return "0";
        }
        int total = 0;
        for (DotaDataBattle battle : battles) {
            total += battle.getTimePlayed();
        }
        // Integer division drops leftover seconds from the total, not from each battle: 1800 and
        // 2130 seconds sum to 3930, which gives 65.
        return String.valueOf(total / 60);
    }

    /**
     * left and right hold the quotient from NumberFormatUtil.divide with scale 2, and the percent
     * fields hold that value times 100 at scale 0 followed by "%". A zero total short-circuits to
     * "0", so no division by zero happens.
     */
    public final HistoryPercent createPercent(String center, String leftCount, int leftTotal, String rightCount, int rightTotal) {
        String left = leftTotal == 0 ? "0" : NumberFormatUtil.divide(leftCount, leftTotal, 2);
        String right = rightTotal == 0 ? "0" : NumberFormatUtil.divide(rightCount, rightTotal, 2);
        HistoryPercent item = new HistoryPercent();
        item.setCenter(center);
        item.setLeft(left);
        item.setRight(right);
        item.setLeftPercent(toPercentText(left));
        item.setRightPercent(toPercentText(right));
        // Only DOTA gets its own left gradient; LOL and CS share the other one, and the right
        // gradient is the same for every type.
        if (matchInfo.getMatchType() == MatchEnum.DOTA.code) {
            item.setLeftStartColor(0xFF36B556);
            item.setLeftEndColor(0xFF7DE18A);
        } else {
            item.setLeftStartColor(0xFF387FD2);
            item.setLeftEndColor(0xFF6CABFF);
        }
        item.setRightStartColor(0xFFFB8484);
        item.setRightEndColor(0xFFF64D4D);
        return item;
    }

    /**
     * Uses the same denominators and null handling as buildDotaPercents, giving five counted rows
     * plus a round-count row, six in all.
     */
    public final List<HistoryPercent> buildCsPercents(CsDataBattleRes data) {
        List<CsDataBattle> hostBattles = data.getHostBattleList();
        CsDataAchieve hostTotal = data.getHostTotal();
        int hostCount = hostBattles != null ? hostBattles.size() : 0;
        if (hostTotal == null) {
            hostTotal = new CsDataAchieve();
        }

        List<CsDataBattle> awayBattles = data.getAwayBattleList();
        CsDataAchieve awayTotal = data.getAwayTotal();
        int awayCount = awayBattles != null ? awayBattles.size() : 0;
        if (awayTotal == null) {
            awayTotal = new CsDataAchieve();
        }

        List<HistoryPercent> list = new ArrayList<>();
        list.add(createPercent(AppConfig2.WIN_RATE_LABEL, hostTotal.getWinCount(), hostCount, awayTotal.getWinCount(), awayCount));
        list.add(createPercent("R1手枪胜", hostTotal.getR1Count(), hostCount, awayTotal.getR1Count(), awayCount));
        list.add(createPercent("R16手枪胜", hostTotal.getR16Count(), hostCount, awayTotal.getR16Count(), awayCount));
        list.add(createPercent("先胜五轮", hostTotal.getWin5Count(), hostCount, awayTotal.getWin5Count(), awayCount));
        list.add(createPercent("先胜十轮", hostTotal.getWin10Count(), hostCount, awayTotal.getWin10Count(), awayCount));
        // The round-count row is built by hand because csOverRateText already returns a rate that
        // must not be divided again by createPercent; its colors copy the non-DOTA gradients.
        HistoryPercent item = new HistoryPercent();
        item.setCenter("回合>26.5");
        String left = csOverRateText(hostBattles);
        String right = csOverRateText(awayBattles);
        item.setLeft(left);
        item.setRight(right);
        item.setLeftPercent(toPercentText(left));
        item.setRightPercent(toPercentText(right));
        item.setLeftStartColor(0xFF387FD2);
        item.setLeftEndColor(0xFF6CABFF);
        item.setRightStartColor(0xFFFB8484);
        item.setRightEndColor(0xFFF64D4D);
        list.add(item);
        return list;
    }

    // Share of battles whose total rounds reach 26.5 or more
    public final String csOverRateText(List<CsDataBattle> battles) {
        if (battles == null || battles.isEmpty()) {
            return "0";
        }
        int count = 0;
        for (CsDataBattle battle : battles) {
            // Scores are whole numbers, so ">= 26.5" means at least 27 rounds: a 16-11 battle
            // counts, while 16-10 does not.
            if (ParseUtils.toInt(battle.getHostScore()) + ParseUtils.toInt(battle.getAwayScore()) >= 26.5) {
                count++;
            }
        }
        // The count is divided by the full battle count with scale 2; for example, 2 of 4 battles
        // gives a share of 0.5.
        return NumberFormatUtil.divideCount(count, battles.size(), 2);
    }

    public final String toPercentText(String value) {
        // Shared by all rows, so a "0" from an empty side also turns into a percent text here.
        return NumberFormatUtil.multiply(value, 100, 0) + "%";
    }
}
