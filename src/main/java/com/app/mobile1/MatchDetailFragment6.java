/*
 * Shows the head-to-head history screen for one esports match: a header with both teams,
 * percentage rows and two battle lists, placed above a list of recent matches. initView relies on
 * the matchInfo and matchEnum that initArguments sets, builds the match list first and then the
 * header, and chooses the CS adapters or the other adapters from the match type. initData asks the
 * CS or DOTA ViewModel for battle history and the DOTA ViewModel for recent matches. The observers
 * cache each battle response, fill the lists and turn the response into percentage rows through
 * the two build methods. The kill and duration lines are shared state: the wheel pickers change
 * them and rebuild the rows from the cached response without a new request, and onRetry resets
 * them before reloading.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

/**
 * 电竞赛程-赛事详情
 */
public class MatchDetailFragment6 extends BaseFragment6 {

    /**
     * Read from the fragment arguments under the key that newInstance writes; every branch on
     * match type reads its code.
     */
    public MatchInfo matchInfo;
    /**
     * Derived from matchInfo's type code and null until initArguments runs. Only LOL and DOTA give
     * the pickers any items, so CS and other values make them return without a dialog.
     */
    public MatchEnum matchEnum;

    /**
     * Both ViewModels are always obtained. The DOTA one also serves the recent-match list for
     * every match type, while this one only loads CS battle history.
     */
    public BattleHistoryViewModel csViewModel;
    public DotaMatchViewModel dotaViewModel;
    /**
     * Recent-match list; it also hosts the header view built in initHeader, so it must exist
     * before initHeader runs.
     */
    public MatchListAdapter7 matchAdapter;
    public RecyclerView recyclerView;
    /**
     * initHeader creates only one list/detail adapter pair, the CS pair or the other one, and
     * leaves the rest null, so the show methods null-check each adapter before use.
     */
    public BattleAdapter dotaListAdapter;//历史交手列表数据
    public DotaBattleAdapter2 dotaDetailAdapter;
    public CsDataBattleAdapter csListAdapter;
    public BattleListAdapter csDetailAdapter;
    /**
     * Last non-null battle responses, kept so that the pickers can rebuild the percentage rows
     * without reloading; each stays null until its first successful load.
     */
    public DotaDataBattleRes dotaBattleRes;
    public CsDataBattleRes csBattleRes;
    /**
     * Flipped between 0 and 1 on each league-filter tap and passed to loadRecentMatch.
     */
    public int filterState = 0;//0初始状态，1同赛事；
    /**
     * Row whose league filter was last tapped; the recent-match observer reapplies the flag to
     * this row after replacing the data.
     */
    public int selectedIndex = 0;//选中的赛事
    /**
     * The starting kill and duration lines equal the LOL values in onRetry; DOTA gets its
     * own values only after a reset.
     */
    public float killLine = 25.5f;//总击杀水位线
    /**
     * In minutes, compared against each game's time played in seconds, so 33 means a game of 1980
     * seconds or longer counts toward the left side.
     */
    public int durationLine = 33;//总时长水位线
    public DotaTeamHeaderLayout teamHeader;
    /**
     * Taken from the header layout; visible only while the current battle list has entries.
     */
    public FrameLayout emptyLayout;

    /**
     * Checks the position against the detail adapter's data before getItem; rows whose item type
     * equals GlobalFlags.mode never open a detail page.
     */
    private void onCsBattleClick(BaseQuickAdapter2 adapter, View view, int position) {
        if (position >= 0 &&
                position < csDetailAdapter.getData().size()) {
            CsDataBattle battle = csDetailAdapter.getItem(position);
            if (battle != null &&
                    battle.getItemType() != GlobalFlags.mode) {
                openDetailPage(battle.getMatchId());
            }
        }
    }

    /**
     * Same guard as the CS handler, applied to the DOTA detail list.
     */
    private void onDotaBattleClick(BaseQuickAdapter2 adapter, View view, int position) {
        if (position >= 0 &&
                position < dotaDetailAdapter.getData().size()) {
            DotaDataBattle battle = dotaDetailAdapter.getItem(position);
            if (battle != null &&
                    battle.getItemType() != GlobalFlags.mode) {
                openDetailPage(battle.getMatchId());
            }
        }
    }

    /**
     * Only the child view with id c90 reacts. On the last row it opens the duration picker and on
     * the second-to-last the kill-line picker, which matches buildDotaPercentList appending the
     * kill row and then the duration row at the end. With 6 rows, position 5 opens duration and
     * position 4 opens the kill line.
     */
    private void onPercentChildClick(HistoryPercentAdapter rcvAdapter, BaseQuickAdapter2 adapter, View view, int position) {
        int number = rcvAdapter.getData().size();
        if (position >= 0 &&
                position < number) {
            int id = view.getId();
            if (id == IdRes2.c90) {
                if (position == number - 1) {
                    showDurationPicker();
                } else if (position == number - 2) {
                    showKillLinePicker();
                }
            }
        }
    }

    /**
     * A tap on the filter_league child toggles that row's flag and the shared filterState, then
     * shows a loading dialog and reloads recent matches with the new filter.
     */
    private void onMatchChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        if (position >= 0 &&
                position < matchAdapter.getData().size()) {
            int id = view.getId();
            if (id == IdRes2.filter_league) {
                selectedIndex = position;
                DotaDataMatch match = matchAdapter.getItem(position);
                match.setFilterLeague(!match.isFilterLeague());
                // 1 - filterState maps 0 to 1 and 1 to 0.
                filterState = 1 - filterState;
                matchAdapter.notifyDataSetChanged();
                showLoadingDialog();
                refreshPercentData();
            }
        }
    }

    /**
     * Tapping a recent-match row opens its detail page unless the row's item type equals
     * GlobalFlags.mode.
     */
    private void onMatchClick(BaseQuickAdapter2 adapter, View view, int position) {
        if (position >= 0 &&
                position < matchAdapter.getData().size()) {
            DotaDataMatch match = matchAdapter.getItem(position);
            if (match != null &&
                    match.getItemType() != GlobalFlags.mode) {
                openDetailPage(match.getMatchId());
            }
        }
    }

    /**
     * Stores the match under "MATCH_INFO", the same key that initArguments reads back.
     */
    public static MatchDetailFragment6 newInstance(MatchInfo obj) {
        MatchDetailFragment6 fragment = new MatchDetailFragment6();
        Bundle args = new Bundle();
        args.putParcelable("MATCH_INFO", obj);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before initHeader, which attaches its header view to the matchAdapter created here.
     */
    public final void initMatchList() {
        recyclerView = findViewById(IdRes3.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        matchAdapter = new MatchListAdapter7(getContext());
        recyclerView.setAdapter(matchAdapter);
        matchAdapter.setOnItemChildClickListener((adapter, view, position) -> onMatchChildClick(adapter, view, position));
        matchAdapter.setOnItemClickListener((adapter, view, position) -> onMatchClick(adapter, view, position));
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
    public void initData() {
        // Battle history and recent matches load independently, and each observer calls
        // hideLoading when its own result arrives.
        refreshCurrentData();
        refreshPercentData();
    }

    public final void refreshCurrentData() {
        // CS history comes from the CS ViewModel and every other type from the DOTA ViewModel;
        // results arrive through the observers set in initObservers.
        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
            csViewModel.loadHistoryBattle(matchInfo);
        } else {
            dotaViewModel.loadRecentBattle(matchInfo);
        }
    }

    public final void refreshPercentData() {
        // Always goes through the DOTA ViewModel, whatever the match type, and passes the current
        // filterState.
        dotaViewModel.loadRecentMatch(matchInfo, filterState);
    }

    public final void showDurationPicker() {
        List<String> items = new ArrayList<>();

        // LOL offers 29 to 39 minutes and DOTA 30 to 45; other types build no items and return
        // below.
        if (matchEnum == MatchEnum.LOL) {
            for (int i = 29; i < 40; i++) {
                items.add(i + "");
            }
        } else if (matchEnum == MatchEnum.DOTA) {
            for (int i = 30; i < 46; i++) {
                items.add(i + "");
            }
        }

        if (items.isEmpty()) {
            return;
        }

        // The current durationLine is preselected, and String.valueOf(33) gives "33", which
        // matches an item's text.
        new WheelPickerDialog()
                .setItems(items)
                .setSelectedValue(String.valueOf(durationLine))
                .setOnItemPickedListener(new WheelPickerDialog.OnItemPickedListener() {
                    @Override
                    public void onItemPicked(String itemStr) {
                        // Picking only rebuilds rows from the cached response and sends no
                        // request. Before the first response arrives the line is updated but
                        // nothing is redrawn.
                        durationLine = NumberUtils.toInt(itemStr);
                        List<HistoryPercent> percents;
                        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
                            if (csBattleRes == null) {
                                return;
                            }
                            percents = buildCsPercentList(csBattleRes);
                        } else {
                            if (dotaBattleRes == null) {
                                return;
                            }
                            percents = buildDotaPercentList(dotaBattleRes);
                        }
                        showPercents(percents);
                    }
                })
                .showSafely(getChildFragmentManager());
    }

    @Override
    public void initObservers() {
        // Caches the response before drawing so that later picker changes can recompute from it; a
        // null success leaves the previous cache and views untouched.
        dotaViewModel.recentBattleData.observe(this, new ResultObserver2<DotaDataBattleRes>() {
            @Override
            public void onError(int errCode, @Nullable String errMsg) {
                hideLoading();
                hidePlaceholder();
            }

            @Override
            public void onSuccess(DotaDataBattleRes battleRes) {
                hideLoading();
                if (battleRes == null) {
                    return;
                }
                dotaBattleRes = battleRes;
                showDotaBattles(battleRes);
                List<HistoryPercent> percentList = buildDotaPercentList(battleRes);
                showPercents(percentList);
            }
        });

        // Same flow as the DOTA observer, feeding the CS cache, lists and percentage rows.
        csViewModel.battleLiveData.observe(this, new ResultObserver2<CsDataBattleRes>() {
            @Override
            public void onError(int errCode, @Nullable String errMsg) {
                hideLoading();
                hidePlaceholder();
            }

            @Override
            public void onSuccess(CsDataBattleRes battleRes) {
                hideLoading();
                if (battleRes == null) {
                    return;
                }
                csBattleRes = battleRes;
                showCsBattles(battleRes);
                List<HistoryPercent> percentList = buildCsPercentList(battleRes);
                showPercents(percentList);
            }
        });

        dotaViewModel.recentMatchData.observe(this, new ResultObserver2<List<DotaDataMatch>>() {
            @Override
            public void onError(int errCode, @Nullable String errMsg) {
                hideLoading();
                hidePlaceholder();
                finishRefresh();
            }

            @Override
            public void onSuccess(List<DotaDataMatch> result) {
                hideLoading();
                finishRefresh();
                // A null or empty result, or a missing adapter, shows the empty state instead of
                // clearing the list.
                if (result == null ||
                        result.isEmpty() ||
                        matchAdapter == null) {
                    showEmptyState();
                    return;
                }
                hidePlaceholder();
                // Replacing the data brings in fresh objects, so the league flag toggled on
                // selectedIndex is reapplied from filterState.
                matchAdapter.getData().clear();
                matchAdapter.addData(result);
                matchAdapter.getItem(selectedIndex).setFilterLeague(filterState == 1);
            }
        });
    }

    public final void showKillLinePicker() {
        List<String> items = new ArrayList<>();

        // Items are whole numbers plus ".5" (LOL 20.5 to 30.5, DOTA 40.5 to 54.5), so an integer
        // kill total can never equal the line.
        if (matchEnum == MatchEnum.LOL) {
            for (int i = 20; i < 31; i++) {
                items.add(i + ".5");
            }
        } else if (matchEnum == MatchEnum.DOTA) {
            for (int i = 40; i < 55; i++) {
                items.add(i + ".5");
            }
        }

        if (items.isEmpty()) {
            return;
        }

        // String.valueOf(25.5f) is "25.5", the same text as the LOL item, so the starting value is
        // preselected.
        new WheelPickerDialog()
                .setItems(items)
                .setSelectedValue(String.valueOf(killLine))
                .setOnItemPickedListener(new WheelPickerDialog.OnItemPickedListener() {
                    @Override
                    public void onItemPicked(String itemStr) {
                        // As with the duration picker, only the cached response is reused; nothing
                        // is redrawn until a battle response has arrived.
                        killLine = NumberUtils.toFloat(itemStr);
                        List<HistoryPercent> percents;
                        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
                            if (csBattleRes == null) {
                                return;
                            }
                            percents = buildCsPercentList(csBattleRes);
                        } else {
                            if (dotaBattleRes == null) {
                                return;
                            }
                            percents = buildDotaPercentList(dotaBattleRes);
                        }
                        showPercents(percents);
                    }
                })
                .showSafely(getChildFragmentManager());
    }

    /**
     * matchEnum must be set by initArguments first, because a switch on a null enum throws. Match types
     * outside these three cases open nothing.
     */
    public final void openDetailPage(String itemId) {
        // Taps that ClickGuard2 reports as too fast are dropped before any navigation.
        if (ClickGuard2.isFastClick()) {
            return;
        }
        switch (matchEnum) {
            case DOTA:
                TemplateDetailPrepareActivity.launchByMatchId(getActivity(), itemId);
                break;
            case LOL:
                ScheduleSpecialActivity.startMatch(getActivity(), itemId);
                break;
            case CS:
                MomentsSettingActivity.start(getActivity(), itemId);
                break;
        }
    }

    @Override
    public void initArguments() {
        // matchEnum is derived here once. initHeader, the pickers, onRetry and
        // openDetailPage all branch on it.
        matchInfo = getArguments().getParcelable("MATCH_INFO");
        matchEnum = MatchEnum.typeOfValue(matchInfo.getMatchType());
    }

    /**
     * The full host battle list feeds both the summary list and the detail list; a null list is
     * treated as empty, so both adapters get cleared.
     */
    public final void showCsBattles(CsDataBattleRes battleRes) {
        if (battleRes == null) {
            return;
        }
        List<CsDataBattle> battleList = battleRes.getTotalHostBattleList();
        if (battleList == null) {
            battleList = new ArrayList<>();
        }
        if (csListAdapter != null) {
            csListAdapter.getData().clear();
            csListAdapter.addData(battleList);
        }
        if (csDetailAdapter != null) {
            csDetailAdapter.getData().clear();
            csDetailAdapter.addData(battleList);
        }
        if (battleList.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onRelease() {

    }

    /**
     * Mirrors showCsBattles for non-CS matches, using the DOTA adapters.
     */
    public final void showDotaBattles(DotaDataBattleRes battleRes) {
        if (battleRes == null) {
            return;
        }
        List<DotaDataBattle> battleList = battleRes.getTotalHostBattleList();
        if (battleList == null) {
            battleList = new ArrayList<>();
        }
        if (dotaListAdapter != null) {
            dotaListAdapter.getData().clear();
            dotaListAdapter.addData(battleList);
        }

        if (dotaDetailAdapter != null) {
            dotaDetailAdapter.getData().clear();
            dotaDetailAdapter.addData(battleList);
        }

        if (battleList.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the header's percentage rows; does nothing before initHeader has set teamHeader.
     */
    public final void showPercents(List<HistoryPercent> percentList) {
        if (teamHeader != null) {
            teamHeader.getPercentRcvAdapter().getData().clear();
            teamHeader.getPercentRcvAdapter().addData(percentList);
        }
    }

    @Override
    public void onRetry() {
        // Resets the lines to per-game defaults, 25.5 and 33 for LOL or 47.5 and 38 for DOTA,
        // while CS keeps its values, then shows the placeholder loading view and reloads both
        // requests.
        if (matchEnum == MatchEnum.LOL) {
            this.killLine = 25.5f;
            this.durationLine = 33;
        } else if (matchEnum == MatchEnum.DOTA) {
            this.killLine = 47.5f;
            this.durationLine = 38;
        }
        showPlaceholderLoading();
        initData();
    }

    @Override
    public void initViewModel() {
        dotaViewModel = getViewModel(DotaMatchViewModel.class);
        csViewModel = getViewModel(BattleHistoryViewModel.class);
    }

    @Override
    public void initView() {
        // The header must follow the match list because initHeader calls
        // matchAdapter.addHeaderView.
        super.initView();
        initMatchList();
        initHeader();
    }

    public final List<HistoryPercent> buildCsPercentList(CsDataBattleRes csDataBattleRes) {
        // Count rows come from the host totals, with the right side as host battle count minus
        // host count: 10 battles and 6 wins give 6 and 4, so 60% to 40%. A rounds row from the
        // full battle list follows. An absent or empty host list returns an empty list, and
        // missing totals skip only the count rows.
        List<HistoryPercent> languagePercents = new ArrayList<>();
        if (csDataBattleRes == null ||
                csDataBattleRes.getHostBattleList() == null ||
                csDataBattleRes.getHostBattleList().isEmpty()) {
            return languagePercents;
        }

        CsDataAchieve hostAchieve = csDataBattleRes.getHostTotal();
        CsDataAchieve awayAchieve = csDataBattleRes.getAwayTotal();
        int matchTotal = csDataBattleRes.getHostBattleList().size();

        if (hostAchieve != null &&
                awayAchieve != null) {
            languagePercents.add(createPercent(
                    StringConstants.WIN_LABEL, hostAchieve.getWinCount(), NumberFormatUtil.subtract(
                            matchTotal, hostAchieve.getWinCount())));
            languagePercents.add(createPercent(
                    "R1手枪胜", hostAchieve.getR1Count(), NumberFormatUtil.subtract(
                            matchTotal, hostAchieve.getR1Count())));
            languagePercents.add(createPercent(
                    "R16手枪胜", hostAchieve.getR16Count(), NumberFormatUtil.subtract(
                            matchTotal, hostAchieve.getR16Count())));
            languagePercents.add(createPercent(
                    "先胜五轮", hostAchieve.getWin5Count(), NumberFormatUtil.subtract(
                            matchTotal, hostAchieve.getWin5Count())));
            languagePercents.add(createPercent(
                    "先胜十轮", hostAchieve.getWin10Count(), NumberFormatUtil.subtract(
                            matchTotal, hostAchieve.getWin10Count())));
        }

        //清除左右都是0的数据
        for (int i = languagePercents.size() - 1; i >= 0; i--) {
            // Walking from the end keeps the indexes still to visit valid while rows are removed;
            // rows whose left and right both parse to zero are dropped.
            HistoryPercent percent = languagePercents.get(i);
            String leftValue = percent.getLeft();
            String rightValue = percent.getRight();
            float leftNum = NumberUtils.toFloat(leftValue);
            float rightNum = NumberUtils.toFloat(rightValue);
            if (leftNum == 0 && rightNum == 0) {
                languagePercents.remove(i);
            }
        }

        List<CsDataBattle> battleList = csDataBattleRes.getTotalHostBattleList();
        if (battleList != null &&
                !battleList.isEmpty()) {
            int moreCount = 0;
            int invalidCount = 0;
            for (CsDataBattle battle : battleList) {
                int itemType = battle.getItemType();
                if (itemType == GlobalFlags.mode) {
                    //无效数据不参与计算
                    invalidCount++;
                    continue;
                }
                int hostScore = NumberUtils.toInt(battle.getHostScore());
                int awayScore = NumberUtils.toInt(battle.getAwayScore());
                // A sum of two ints reaches 26.5 only at 27 or more, so 16 to 11 counts and 16 to
                // 10 does not.
                if (hostScore + awayScore >= 26.5) {
                    moreCount++;
                }
            }
            HistoryPercent moreLine = new HistoryPercent();
            moreLine.setCenterSelectStr("回合");
            moreLine.setCenterSelectNum(String.valueOf(26.5));
            moreLine.setShowCenterSelect(true);
            moreLine.setHideArrow(true);
            String leftValue = String.valueOf(moreCount);
            // The right side is the valid battles that stayed under the line: 12 battles with 2
            // invalid and 4 over give 4 and 6, so 40%.
            String rightValue = String.valueOf(battleList.size() - invalidCount - moreCount);
            moreLine.setLeft(leftValue);
            moreLine.setRight(rightValue);
            //左边占比
            moreLine.setRightPercent(formatLeftPercent(leftValue, rightValue));
            moreLine.setLeftStartColor(0xffffdf76);
            moreLine.setLeftEndColor(0xffffd241);

            languagePercents.add(moreLine);
        }
        return languagePercents;
    }

    public final List<HistoryPercent> buildDotaPercentList(DotaDataBattleRes dotaBattleRes) {
        // Same shape as the CS builder: five count rows, plus two more when the match type is LOL,
        // then a kill row and a duration row from the full battle list, using the current killLine
        // and durationLine.
        List<HistoryPercent> languagePercents = new ArrayList<>();
        if (dotaBattleRes == null ||
                dotaBattleRes.getHostBattleList() == null ||
                dotaBattleRes.getHostBattleList().isEmpty()) {
            return languagePercents;
        }

        DotaDataAchieve hostAchieve = dotaBattleRes.getHostTotal();
        DotaDataAchieve awayAchieve = dotaBattleRes.getAwayTotal();
        int matchTotal = dotaBattleRes.getHostBattleList().size();

        if (hostAchieve != null &&
                awayAchieve != null) {
            languagePercents.add(createPercent(
                    StringConstants.WIN_LABEL, hostAchieve.getWinCount(), NumberFormatUtil.subtract(
                            matchTotal, hostAchieve.getWinCount())));

            //一血率
            languagePercents.add(createPercent(
                    "一血率", hostAchieve.getFirstBloodCount(), NumberFormatUtil.subtract(
                            matchTotal, hostAchieve.getFirstBloodCount())));
            //一塔次数
            languagePercents.add(createPercent(
                    "一塔率", hostAchieve.getFirstTowerCount(), NumberFormatUtil.subtract(
                            matchTotal, hostAchieve.getFirstTowerCount())));
            //五杀次数
            languagePercents.add(createPercent(
                    "五杀率", hostAchieve.getFiveKillsCount(), NumberFormatUtil.subtract(
                            matchTotal, hostAchieve.getFiveKillsCount())));
            //十杀次数
            languagePercents.add(createPercent(
                    "十杀率", hostAchieve.getTenKillsCount(), NumberFormatUtil.subtract(
                            matchTotal, hostAchieve.getTenKillsCount())));

            //如果是LOL联赛，才有下面两种类型
            if (matchInfo.getMatchType() == MatchEnum.LOL.code) {
                //小龙次数
                languagePercents.add(createPercent(
                        "首小龙率", hostAchieve.getSmallLongCount(), NumberFormatUtil.subtract(
                                matchTotal, hostAchieve.getSmallLongCount())));
                //大龙次数
                languagePercents.add(createPercent(
                        "首大龙率", hostAchieve.getBigLongCount(), NumberFormatUtil.subtract(
                                matchTotal, hostAchieve.getBigLongCount())));
            }

        }

        //清除左右都是0的数据
        for (int i = languagePercents.size() - 1; i >= 0; i--) {
            HistoryPercent percent = languagePercents.get(i);
            String leftValue = percent.getLeft();
            String rightValue = percent.getRight();
            float leftNum = NumberUtils.toFloat(leftValue);
            float rightNum = NumberUtils.toFloat(rightValue);
            if (leftNum == 0 && rightNum == 0) {
                languagePercents.remove(i);
            }
        }

        List<DotaDataBattle> battleList = dotaBattleRes.getTotalHostBattleList();
        if (battleList != null &&
                !battleList.isEmpty()) {
            int gameKills = 0;
            int gameTimes = 0;
            int invalidCount = 0;
            for (DotaDataBattle battle : battleList) {
                int itemType = battle.getItemType();
                if (itemType == GlobalFlags.mode) {
                    //无效数据不参与计算
                    invalidCount++;
                    continue;
                }
                int hostScore = NumberUtils.toInt(battle.getHostScore());
                int awayScore = NumberUtils.toInt(battle.getAwayScore());
                int time = battle.getTimePlayed() ;//S
                // Kill totals are compared with killLine directly, so at 47.5 a game with 25 and
                // 23 kills (48) counts.
                if (hostScore + awayScore >= killLine) {
                    gameKills++;
                }

                // timePlayed is in seconds, so the minute line is multiplied by 60; at 38, a game
                // of 2280 seconds or longer counts.
                if (time >= durationLine * 60) {
                    gameTimes++;
                }
            }
            HistoryPercent killPercent = new HistoryPercent();
            killPercent.setCenterSelectStr("总击杀");
            killPercent.setCenterSelectNum(String.valueOf(killLine));
            killPercent.setShowCenterSelect(true);
            String leftValue = String.valueOf(gameKills);
            // The right side counts valid games under the kill line, so left plus right equals the
            // number of valid games.
            String rightValue = String.valueOf(battleList.size() - invalidCount - gameKills);
            killPercent.setLeft(leftValue);
            killPercent.setRight(rightValue);
            //左边占比
            killPercent.setRightPercent(formatLeftPercent(leftValue, rightValue));
            killPercent.setLeftStartColor(0xffffdf76);
            killPercent.setLeftEndColor(0xffffd241);

            languagePercents.add(killPercent);


            HistoryPercent timePercentObj = new HistoryPercent();
            timePercentObj.setCenterSelectStr("游戏时长");
            timePercentObj.setCenterSelectNum(String.valueOf(durationLine));
            timePercentObj.setShowCenterSelect(true);
            String leftValue2 = String.valueOf(gameTimes);
            String rightValue2 = String.valueOf(battleList.size() - invalidCount - gameTimes);
            timePercentObj.setLeft(leftValue2);
            timePercentObj.setRight(rightValue2);
            //左边占比
            timePercentObj.setRightPercent(formatLeftPercent(leftValue2, rightValue2));
            timePercentObj.setLeftStartColor(0xffffdf76);
            timePercentObj.setLeftEndColor(0xffffd241);

            languagePercents.add(timePercentObj);
        }

        return languagePercents;
    }


    //计算左边占比
    public final String formatLeftPercent(String leftValue, String rightValue) {
        // Left share of left plus right, as a percent string; a zero total returns "0%" instead of
        // dividing by zero, and 6 and 4 give 60%.
        float leftNum = NumberUtils.toFloat(leftValue);
        float rightNum = NumberUtils.toFloat(rightValue);
        float total = leftNum + rightNum;
        if (total == 0) {
            return "0%";
        }
        String value = NumberFormatUtil.divide(leftNum, total, 2);
        value = NumberFormatUtil.multiply(value, 100, 0);
        value = value + "%";
        return value;
    }

    public final HistoryPercent createPercent(String centerStr, String leftValue, String rightValue) {
        // When both values are zero the row is a bare HistoryPercent with no label or shares.
        // Otherwise it gets both shares and gradient colors, with the left pair depending on
        // whether the match is DOTA and the right pair fixed.
        float leftNum = NumberUtils.toFloat(leftValue);
        float rightNum = NumberUtils.toFloat(rightValue);
        if (leftNum == 0 && rightNum == 0) {
            return new HistoryPercent();
        }
        HistoryPercent languagePercent = new HistoryPercent();
        languagePercent.setCenter(centerStr);
        languagePercent.setLeft(leftValue);
        languagePercent.setRight(rightValue);

        //左边占比
        languagePercent.setLeftPercent(formatLeftPercent(leftValue, rightValue));
        languagePercent.setRightPercent(formatRightPercent(leftValue, rightValue));
        if (matchInfo.getMatchType() == MatchEnum.DOTA.code) {
            languagePercent.setLeftStartColor(0xff7de18a);
            languagePercent.setLeftEndColor(0xff36b556);
        } else {
            languagePercent.setLeftStartColor(0xff6cabff);
            languagePercent.setLeftEndColor(0xff387fd2);
        }
        languagePercent.setRightStartColor(0xfff64d4d);
        languagePercent.setRightEndColor(0xfffb8484);

        return languagePercent;
    }

    public final String formatRightPercent(String leftValue, String rightValue) {
        // Counterpart of formatLeftPercent for the right share; 6 and 4 give 40%.
        float leftNum = NumberUtils.toFloat(leftValue);
        float rightNum = NumberUtils.toFloat(rightValue);
        float total = leftNum + rightNum;
        if (total == 0) {
            return "0%";
        }
        String value = NumberFormatUtil.divide(rightNum, total, 2);
        value = NumberFormatUtil.multiply(value, 100, 0);
        value = value + "%";
        return value;
    }

    public final void initHeader() {
        //头部布局
        View headerView = View.inflate(getContext(), LayoutRes2.history_header, null);
        matchAdapter.addHeaderView(headerView);
        teamHeader = headerView.findViewById(IdRes2.team_header);
        RecyclerView rcvAwayList = headerView.findViewById(IdRes2.battle_list);
        RecyclerView rcvAwayDetail = headerView.findViewById(IdRes2.battle_detail);
        emptyLayout = headerView.findViewById(IdRes2.battle_layout);
        LinearLayout awayHeaderLayout = headerView.findViewById(IdRes2.away_layout);
        TextView itemTitle = headerView.findViewById(IdRes2.data_title);
        TextView detailTitle = headerView.findViewById(IdRes2.detail_title);
        awayHeaderLayout.setVisibility(View.GONE);

        itemTitle.setText("历史交手数据");
        detailTitle.setText("历史交手详情");

        //交战列表，交战详情
        if (matchEnum == MatchEnum.CS) {
            csListAdapter = new CsDataBattleAdapter(getContext());
            csListAdapter.setAwayMode(false);
            csDetailAdapter = new BattleListAdapter();
            rcvAwayList.setAdapter(csListAdapter);
            rcvAwayDetail.setAdapter(csDetailAdapter);
            csDetailAdapter.setOnItemClickListener((adapter, view, position) -> onCsBattleClick(adapter, view, position));
        } else {
            dotaListAdapter = new BattleAdapter(getContext());
            dotaListAdapter.setAway(false);
            dotaDetailAdapter = new DotaBattleAdapter2();
            dotaDetailAdapter.setMatchType(matchInfo.getMatchType());
            rcvAwayList.setAdapter(dotaListAdapter);
            rcvAwayDetail.setAdapter(dotaDetailAdapter);

            dotaDetailAdapter.setOnItemClickListener((adapter, view, position) -> onDotaBattleClick(adapter, view, position));
        }


        //队伍头部
        teamHeader.setPlayer(new MatchDescTeam(
                matchInfo.getHostName(), matchInfo.getHostLogo(),
                matchInfo.getAwayName(), matchInfo.getAwayLogo()));

        //列表
        HistoryPercentAdapter percentAdapter = new HistoryPercentAdapter();
        teamHeader.setPercentAdapter(percentAdapter);

        // The percent adapter is passed into the handler so that it can count rows and tell which
        // of the last two was tapped.
        percentAdapter.setOnItemChildClickListener((adapter, view, position) -> onPercentChildClick(percentAdapter, adapter, view, position));
    }

}
