/*
 * Shows one season's schedule as a list of matches under a header row, one round at a time, with
 * controls to step between rounds and groups. Loading has two stages: first the round structure
 * (groups, each with rounds, each with optional BO entries) is fetched, a group and round are
 * chosen from it, and then that round's matches are fetched through the same view model.
 * groupIndex and curClick are positions into roundInfos, while groupId and roundName are the keys
 * sent with each request. restoreIndexes rebuilds the positions from the keys after each response,
 * and the buttons and picker dialog change both before requesting again.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.MatchLibSeason;
import com.fennevo.mobile.baselib.api.data.RoundInfo;
import com.fennevo.mobile.baselib.api.data.RoundInfoResponse;
import com.fennevo.mobile.baselib.api.data.RoundItem;
import com.fennevo.mobile.baselib.api.data.ScheduleMatch;
import com.fennevo.mobile.baselib.api.data.ScheduleMatchResponse;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.activity.SFootBSPsActivity;
import com.fennevo.mobile.kqd.ui.a.adapter.ScheduleMatchRcvAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MatchLibScheduleFragment extends BaseFragment6 {

    private static final int DEFAULT_SPORT_TYPE = 1;
    /**
     * Selection depth, from the round-info response or the picker dialog: 1 picks a group only, 2
     * also a round, 3 also a BO entry. onBoSelected compares against these values to decide which
     * of roundName and boName to fill.
     */
    private static final int SELECT_LEVEL_SINGLE_ROUND = 1;
    private static final int SELECT_LEVEL_MULTI_ROUND = 2;
    private static final int SELECT_LEVEL_BO = 3;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public RecyclerView recyclerView;
    public ScheduleMatchRcvAdapter adapter;

    public View headerView;

    public TextView prevButton;

    public TextView nextButton;

    public TextView roundTitleView;

    public FrameLayout roundTitleContainer;

    /**
     * The adapter is built over this same list, so the observers clear and refill it in place and
     * then call notifyAdapterChanged.
     */
    public List<ScheduleMatch> matches = new ArrayList();

    /**
     * Cleared and refilled from each successful round-info response; groupIndex indexes it, and
     * curClick indexes the round list of the group at groupIndex.
     */
    public List<RoundInfo> roundInfos = new ArrayList();

    public MatchDataViewModel2 viewModel;

    public ScheduleMatchResponse scheduleMatchResponse;
    public RoundInfoResponse roundInfoResponse;


    public int selectLevel = SELECT_LEVEL_BO;// 1单轮，2多轮，3BO

    /**
     * Filled from the host activity's getSeasonId2 or from a season-select event, and passed as
     * the first argument of every load.
     */
    public String leagueId = "";
    public String boName = "";
    public int groupIndex = 0;
    public int curClick = 0;
    public int boIndex = 0;
    public int sportType = DEFAULT_SPORT_TYPE;
    /**
     * An empty groupId or roundName means nothing is selected yet, which makes the round-info
     * observer take the response's defaults.
     */
    public String groupId = "";
    public String roundName = "";

    // 静态工厂方法
    public static MatchLibScheduleFragment newInstance(String leagueId, int sportType) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_LEAGUE_ID", leagueId);
        // initArguments reads this key back; without arguments sportType keeps DEFAULT_SPORT_TYPE.
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibScheduleFragment fragment = new MatchLibScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects roundInfos to hold at least one group. Both positions are clamped to the last valid
     * index before use, so with 3 groups a groupIndex of 5 becomes 2. The title takes the form
     * "groupName-round", and the title container is hidden when there is nothing to step through.
     */
    public void updateRoundTitle() {
        if (groupIndex >= roundInfos.size()) {
            groupIndex = roundInfos.size() - 1;
        }
        roundTitleContainer.setVisibility(View.VISIBLE);
        String title = StringUtils5.nullToEmpty(roundInfos.get(groupIndex).getGroupName());
        List<RoundItem> roundlist1 = roundInfos.get(groupIndex).getRoundList();
        // An empty round list drives curClick to -1, so the size check below keeps get from
        // running with it.
        if (curClick >= roundlist1.size()) {
            curClick = roundlist1.size() - 1;
        }
        if (roundlist1.size() > 0) {
            title = title + "-" + roundlist1.get(curClick).round;
        }
        // With a single group only the round name is shown, so "League-5" becomes "5".
        if (roundInfos.size() == 1 && title.contains("-")) { //联赛杯赛这里类似 无联赛、直接是赛程信息的情况
            title = roundlist1.get(curClick).round;
        }

        // One group with one round leaves nothing to pick or step through, so the title bar is
        // hidden.
        if (roundInfos.size() == 1 && roundInfos.get(0).getRoundList().size() == 1) {
            roundTitleContainer.setVisibility(View.GONE);
        }
        roundTitleView.setText(title);
    }


    @Override
    public void initArguments() {
        if (getActivity() instanceof SFootBSPsActivity) {
            leagueId = ((SFootBSPsActivity) getActivity()).getSeasonId2();
        }
        // Fragment初始化参数
        if (getArguments() != null) {
            // Bundle.getInt yields 0 for a missing key, which matches neither the football value 1
            // nor the basketball value 2 used in initView.
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }

    }


    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_match_lib_schedule;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRetry() {
        // Always restarts from the round structure, unlike onRetryClick, which reuses rounds
        // already loaded.
        showPlaceholderLoading();
        viewModel.loadRoundInfo(leagueId, sportType);
    }


    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void onLoadStarted() {

    }

    @Override
    public void initData() {
        // 1. 检查 roundInfos 是否存在
        if (roundInfos != null && roundInfos.size() > groupIndex) {
            // When the stored positions already point at a loaded group and round, as on a
            // pull-to-refresh, only the match list is requested again.
            List<RoundItem> currentRoundList = roundInfos.get(groupIndex).getRoundList();
            // 确保 RoundList 存在，并且包含当前选中的轮次
            if (currentRoundList != null && currentRoundList.size() > curClick) {
                // 4.重新请求列表
                viewModel.loadScheduleMatches(leagueId, groupId, roundName, boName, sportType);
            }
            // When the group exists but curClick is past its rounds, no request is made at all.
            return;
        }
        // 没有轮次信息时，直接加载roundInfo，拿到参数
        viewModel.loadRoundInfo(leagueId, sportType);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchDataViewModel2.class);
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds4.refresh_layout);
        placeholderView = (PlaceholderView) findViewById(ViewIds4.placeholder_view);
        recyclerView = (RecyclerView) findViewById(ViewIds4.recycler_view);
        // sportType 2 gets the basketball header layout and every other value gets the football
        // one; this must run before setupRecyclerView, which attaches headerView to the adapter.
        headerView = sportType == 2 ? View.inflate(getContext(), LayoutIds6.layout_schedule_header_basketball, null) : View.inflate(getContext(), LayoutIds6.layout_schedule_header, null);
        prevButton = (TextView) findViewById(ViewIds4.tv_prev_round);
        nextButton = (TextView) findViewById(ViewIds4.tv_next_round);
        roundTitleView = (TextView) findViewById(ViewIds4.tv_round_title);
        roundTitleContainer = (FrameLayout) findViewById(ViewIds4.fl_round_title);

        final TextView textView1 = headerView.findViewById(ViewIds4.tv_header_first);
        final TextView textView2 = headerView.findViewById(ViewIds4.tv_header_second);
        final TextView textView3 = headerView.findViewById(ViewIds4.tv_header_corner);
        final TextView textView6 = headerView.findViewById(ViewIds4.tv_header_home);
        final TextView textView7 = headerView.findViewById(ViewIds4.tv_header_away);

        TextView textView8 = headerView.findViewById(ViewIds4.tv_header_match);

        initRefreshLayout();
        setLoadMoreEnabled(false);
        setupRecyclerView();


        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) textView8.getLayoutParams();

        if (sportType == 1) {
            // When the stored "riskFlag" boolean is true or absent, the first two header columns
            // show "--" and are hidden.
            if (!KvStorage.getBooleanOr("riskFlag", true)) {
                textView1.setText(StringConstants.FOOTBALL_HEADER_FIRST);
                textView2.setText(StringConstants.FOOTBALL_HEADER_SECOND);
            } else {
                textView1.setText("--");
                textView2.setText("--");
                textView1.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
            }
            textView3.setText("角球");
            textView3.setVisibility(View.VISIBLE);

            textView6.setText("主队");
            textView7.setText("客队");

            // Football keeps the corner column, so the match column gets weight 1; basketball
            // hides it and widens the match column to 1.4.
            lp1.weight = 1f;

        } else {
            if (!KvStorage.getBooleanOr("riskFlag", true)) {
                textView1.setText(StringConstants.BASKETBALL_HEADER_FIRST);
                textView2.setText("总分");
            } else {
                textView1.setText("--");
                textView2.setText("--");
                textView2.setVisibility(View.GONE);
                textView1.setVisibility(View.GONE);
            }

            textView3.setVisibility(View.GONE);

            textView6.setText("主队");
            textView7.setText("客队");
            lp1.weight = 1.4f;
        }
        // Reassigning the params makes the layout apply the changed weight.
        textView8.setLayoutParams(lp1);

    }

    @Override
    public void initObservers() {
        prevButton.setOnClickListener(v -> onPrevRoundClick(v));
        nextButton.setOnClickListener(v -> onNextRoundClick(v));
        roundTitleContainer.setOnClickListener(v -> onRoundTitleClick(v));
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
        // Stage one. An empty structure shows the empty state. Otherwise a group and round are
        // chosen, their positions are restored, and stage two starts with loadScheduleMatches.
        viewModel.roundInfo.observe(this, new Observer<Resource<RoundInfoResponse>>() {
            @Override
            public void onChanged(Resource<RoundInfoResponse> result) {
                hideLoading();
                finishRefresh();
                if (result.isSuccessed()) {
                    roundInfoResponse = result.getData();
                    // A null response, a null group list or an empty group list each end here
                    // without touching roundInfos.
                    if (roundInfoResponse == null || roundInfoResponse.getGroupRoundBo() == null || roundInfoResponse.getGroupRoundBo().size() == 0) {
                        roundTitleContainer.setVisibility(View.GONE);//隐藏
                        showEmptyState();
                        return;
                    }
                    roundInfos.clear();// 清空数据源
                    roundInfos.addAll(result.getData().getGroupRoundBo());
                    if (roundInfos.isEmpty()) {
                        showPlaceholderMessage("");
                        roundTitleContainer.setVisibility(View.GONE);//隐藏
                        return;
                    }
                    // 首次时按接口默认选中
                    // 首次加载 设置默认选中状态
                    if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(roundName)) {
                        groupId = roundInfoResponse.getGroupId();
                        roundName = roundInfoResponse.getRound();
                        selectLevel = roundInfoResponse.getSelectLevel();
                    }

                    // 接口未给出默认选中时，选中最后一组的最后一轮
                    if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(roundName)) {
                        // Fallback when the response names no default: the last round of the last
                        // group. For groups A (rounds 1..5) and B (rounds 1..3) this gives B and
                        // "3".
                        final int groupCount = roundInfos.size();
                        final RoundInfo lastGroup = roundInfos.get(groupCount - 1);
                        final List<RoundItem> lastRounds = lastGroup.getRoundList();
                        groupId = roundInfos.get(groupCount - 1).getGroupId();
                        roundName = lastRounds.get(lastRounds.size() - 1).round;
                    }

                    String title = roundInfoResponse.getGroupName() + "-" + roundName;
                    // Runs with the current positions, clamped to the new lists, before
                    // restoreIndexes moves them onto the chosen keys.
                    updateRoundTitle();

                    restoreIndexes();
                    if (roundInfoResponse.getGroupRoundBo().size() <= 1 && roundInfoResponse.getGroupRoundBo().get(0).getRoundList().size() <= 1) {
                        roundTitleContainer.setVisibility(View.GONE);
                    } else {
                        roundTitleContainer.setVisibility(View.VISIBLE);
                    }
                    viewModel.loadScheduleMatches(leagueId, groupId, roundName, boName, sportType);

                } else {
                    showPlaceholderError(result.getErrorMsg());
                    roundTitleContainer.setVisibility(View.GONE);//隐藏
                }
            }
        });

        // Stage two. It re-enables the buttons that the round clicks disabled, adopts the server's
        // current group and round as the selection, and fills the list.
        viewModel.scheduleMatches.observe(this, new Observer<Resource<ScheduleMatchResponse>>() {
            @Override
            public void onChanged(Resource<ScheduleMatchResponse> result) {
                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
                finishRefresh();
                hideLoading();
                if (result.isSuccessed()) {
                    matches.clear();
                    scheduleMatchResponse = result.getData();
                    if (scheduleMatchResponse != null) {
                        updateRoundTitle();
                        //更新模型
                        groupId = scheduleMatchResponse.getCurrGroupId();
                        roundName = scheduleMatchResponse.getCurrRound();

                        restoreIndexes();
                        final List<ScheduleMatch> list = scheduleMatchResponse.getMatches();
                        if (list == null || list.isEmpty()) {
                            showPlaceholderMessage("");
                        } else {
                            for (ScheduleMatch item : list) {
                                // Each match time is split into a "MM-dd" date and an "HH:mm" time
                                // for the rows before the matches are added.
                                item.setStartDate(DateFormatter.format(item.getMatchTime(), "MM-dd"));
                                item.setStartTime(DateFormatter.format(item.getMatchTime(), "HH:mm"));
                            }
                            matches.addAll(scheduleMatchResponse.getMatches());
                        }
                    }

                    // Notifies the adapter even when the list came back empty, so rows from the
                    // previous round are cleared.
                    notifyAdapterChanged();
                } else {
                    showPlaceholderError(result.getErrorMsg());
                }
            }
        });

        // Season change: clearing both keys makes the round-info observer take the new season's
        // defaults. A loading dialog appears only when the event names the "赛程" tab.
        LiveEventBus
                .get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, new Observer<MatchLibSeason>() {
                    @Override
                    public void onChanged(MatchLibSeason select) {
                        if (select == null) {
                            return;
                        }
                        //选择赛季
                        leagueId = select.getSeasonId();
                        groupId = "";
                        roundName = "";
                        if ("赛程".equals(select.getTabName())) {
                            showLoadingDialog();
                        }
                        viewModel.loadRoundInfo(leagueId, sportType);
                    }
                });
    }

    /**
     * Stays on the same group when an earlier round exists. Otherwise it moves to the last round
     * of the previous group, so groupIndex 1 with curClick 0 becomes groupIndex 0 with curClick
     * set to that group's size minus 1. The button is disabled here and re-enabled by the
     * match-list observer.
     */
    private void onPrevRoundClick(View view) {
        prevButton.setEnabled(false);
        //点击上一轮，先根据当前的轮次信息，选择到上一轮或者上一组的最后一轮
        if (roundInfos == null || roundInfos.isEmpty()) {
            return;
        }
        RoundInfo currentGroup = roundInfos.get(groupIndex);
        if (currentGroup == null) {
            return;
        }
        List<RoundItem> currentroundlist = currentGroup.getRoundList();
        // Requires curClick > 0, so the first round of a group falls through to the previous-group
        // branch.
        if (currentroundlist != null && !currentroundlist.isEmpty() && curClick > 0 && currentroundlist.size() > (curClick - 1)) {
            curClick--;
            RoundItem round = currentroundlist.get(curClick);
            roundName = round.round;
            showLoadingDialog();
            viewModel.loadScheduleMatches(leagueId, groupId, roundName, boName, sportType);
        } else {
            //当前组的第一轮，选择上一组的最后一轮
            if (groupIndex > 0) {
                groupIndex--;
                if (roundInfos.size() > groupIndex) {
                    RoundInfo previousGroup = roundInfos.get(groupIndex);
                    if (previousGroup != null && previousGroup.getRoundList() != null && !previousGroup.getRoundList().isEmpty()) {
                        groupId = previousGroup.getGroupId();
                        curClick = previousGroup.getRoundList().size() - 1;
                        RoundItem round = previousGroup.getRoundList().get(curClick);
                        roundName = round.round;

                        showLoadingDialog();
                        viewModel.loadScheduleMatches(leagueId, groupId, roundName, boName, sportType);
                    }
                }
            }
        }
        updateRoundTitle();
    }

    /**
     * Mirror of onPrevRoundClick. In a group of 4 rounds, curClick 3 moves to the first round
     * (curClick 0) of the next group. Otherwise curClick simply advances within the current group.
     */
    private void onNextRoundClick(View view) {
        nextButton.setEnabled(false);
        //点击下一轮，先根据当前的轮次信息，选择到下一轮或者下一组的第一轮
        if (roundInfos == null || roundInfos.isEmpty()) {
            return;
        }
        RoundInfo currentGroup = roundInfos.get(groupIndex);
        if (currentGroup == null) {
            return;
        }
        List<RoundItem> currentroundlist = currentGroup.getRoundList();
        if (currentroundlist != null && !currentroundlist.isEmpty() && curClick < currentroundlist.size() - 1) {
            curClick++;
            RoundItem round = currentroundlist.get(curClick);
            roundName = round.round;
            showLoadingDialog();
            viewModel.loadScheduleMatches(leagueId, groupId, roundName, boName, sportType);
        } else {
            //当前组的最后一轮，选择下一组的第一轮
            if (groupIndex < roundInfos.size() - 1) {
                groupIndex++;
                RoundInfo nextGroup = roundInfos.get(groupIndex);
                if (nextGroup != null && nextGroup.getRoundList() != null && !nextGroup.getRoundList().isEmpty()) {
                    groupId = nextGroup.getGroupId();
                    curClick = 0;
                    RoundItem round = nextGroup.getRoundList().get(curClick);
                    roundName = round.round;
                    showLoadingDialog();
                    viewModel.loadScheduleMatches(leagueId, groupId, roundName, boName, sportType);
                }
            }
        }
        updateRoundTitle();
    }


    private void onRoundTitleClick(View view) {
        showSelectorDialog();
    }

    private void onRetryClick(View view) {
        showPlaceholderLoading();
        // Reloads only the matches when the round structure is already present, and restarts from
        // the structure otherwise.
        if (roundInfos == null || roundInfos.isEmpty()) {
            viewModel.loadRoundInfo(leagueId, sportType);
        } else {
            viewModel.loadScheduleMatches(leagueId, groupId, roundName, boName, sportType);
        }
    }

    private void onMatchItemClick(int position) {
        // Ignores positions beyond the loaded matches.
        if (matches.size() > position) {
            int matchId = NumberUtils.toInt(matches.get(position).getMatchId());
            MatchRouter.openMatchTab(getActivity(), matchId, sportType);
        }
    }

    /**
     * Applies a picker result. At level 1 roundName takes the group name, at level 2 or more it
     * takes the round's name, and at level 3 boName takes the chosen BO entry. At levels 1 and 2
     * boName keeps its earlier value, and any non-empty boName replaces roundName. For level 3
     * with group 0, round 2 and BO 1, roundName and boName both become boList[1] of that round.
     */
    private void onBoSelected(GroupPickerDialog dialog, int groupIndex, int roundIndex, int boIndex) {
        this.groupIndex = groupIndex;
        this.curClick = roundIndex;
        this.boIndex = boIndex;
        selectLevel = dialog.getLevel();

        groupId = roundInfos.get(groupIndex).getGroupId();
        if (selectLevel == SELECT_LEVEL_SINGLE_ROUND) {
            roundName = roundInfos.get(groupIndex).getGroupName();
        }

        if (selectLevel >= SELECT_LEVEL_MULTI_ROUND) {
            if (roundInfos.get(this.groupIndex).getRoundList().size() > 0) {
                roundName = roundInfos.get(groupIndex).getRoundList().get(roundIndex).round;
            } else {
                roundName = "";
            }
        }
        if (selectLevel > SELECT_LEVEL_MULTI_ROUND) {
            // An empty round or BO list leaves boName empty, so roundName stays as set above.
            if (roundInfos.get(groupIndex).getRoundList().size() > 0 && roundInfos.get(groupIndex).getRoundList().get(roundIndex).boList.size() > 0) {
                boName = roundInfos.get(groupIndex).getRoundList().get(roundIndex).boList.get(boIndex);
            } else {
                boName = "";
            }
        }
        if (!TextUtils.isEmpty(boName)) {
            roundName = boName;
        }
        updateRoundTitle();
        viewModel.loadScheduleMatches(leagueId, groupId, roundName, boName, sportType);
    }

    public final void showSelectorDialog() {
        if (roundInfos == null || roundInfos.isEmpty()) {
            return;
        }

        // The dialog opens on the current positions, and its callback passes the chosen indexes to
        // onBoSelected along with the dialog's level.
        final GroupPickerDialog dialog = new GroupPickerDialog();
        dialog.setGroups(roundInfos)
                .setSelection(groupIndex, curClick, boIndex)
                .setResultListener((groupIndex1, roundIndex, boIndex) -> onBoSelected(dialog, groupIndex1, roundIndex, boIndex));

        dialog.showDialog(getChildFragmentManager());
    }

    public final void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void setupRecyclerView() {
        // The adapter holds the shared matches list, so the observers only have to refill it and
        // notify.
        adapter = new ScheduleMatchRcvAdapter(matches);
        adapter.setSportType(sportType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        adapter.setOnMatchItemClickListener(position1 -> onMatchItemClick(position1));
    }

    @Override
    public void onViewCreated(View view) {
    }

    /**
     * Linear search from keys to positions. Without a match, the earlier index is kept. For
     * example, groupId "g2" at position 1 sets groupIndex to 1, and roundName is then searched
     * only within that group's rounds.
     */
    public final void restoreIndexes() {

        for (int i = 0; i < roundInfos.size(); i++) {
            if (!TextUtils.equals(groupId, roundInfos.get(i).getGroupId())) {
                continue;
            }
            groupIndex = i;
            break;
        }

        List<RoundItem> roundList = roundInfos.get(groupIndex).getRoundList();
        for (int i = 0; i < roundList.size(); i++) {
            if (!TextUtils.equals(roundName, roundList.get(i).round)) {
                continue;
            }
            curClick = i;
            break;
        }
    }


}
