/*
 * Shows one battle of a CS match: a header with round, map, camps, scores, per-side round history,
 * half details, pie charts and both teams' player stats. initArguments picks the battle id from
 * the match's battle list by page index, and initData requests data through MatchViewModel4. Two
 * observers then bind matchOuts into the header and playerResList into the charts and player
 * tables. All these widgets live in one header view attached to roundAdapter, so initRoundList
 * must run before initHeaderView. Each COMMON_TIMER_POST_30 bus event re-requests the data while
 * the match is in progress and the fragment is resumed.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.MatchStatus;
import com.fennevo.mobile.kqd3.model.PieInfo;
import com.fennevo.mobile.kqd3.model.cs.BattleTotalVO;
import com.fennevo.mobile.kqd3.model.cs.CsOutsMatch;
import com.fennevo.mobile.kqd3.model.cs.CsOutsPlayerRes;
import com.fennevo.mobile.kqd3.widget.DotaRoundPercentLayout;

import java.util.List;

/**
 * CS:GO 比赛详情 - 阶段Fragment（第N回合）
 */
public class MatchDetailFragment7 extends BaseFragment6 {
    /**
     * ViewModel
     */
    public MatchViewModel4 viewModel;

    /**
     * 比赛基础信息
     */
    public MatchInfo matchInfo;

    /**
     * 阶段回合详情列表 Adapter
     */
    public PlayerListAdapter roundAdapter;

    /**
     * 主队进攻方近期回合胜负历史 Adapter
     */
    public AchieveAdapter hostAchieveAdapter;

    /**
     * 客队进攻方近期回合胜负历史 Adapter
     */
    public AchieveAdapter awayAchieveAdapter;

    /**
     * 半场详情
     */
    public CsOutsHalfAdapter halfAdapter;

    /**
     * 统计数据
     */
    public DotaRoundPercentLayout roundPercentLayout;

    /**
     * 主队阵容 - 标题
     */
    public TextView hostPlayerTitle;

    /**
     * 主队阵容
     */
    public RecyclerView hostPlayerList;
    /**
     * Main list that hosts roundAdapter and, through its header view, every other widget of this
     * page.
     */
    public RecyclerView recyclerView;

    /**
     * 主队阵容 - Adapter
     */
    public OutsPlayerAdapter hostPlayerAdapter;

    /**
     * 主队合计统计数据
     */
    public RecyclerView hostTotalList;

    /**
     * 主队合计统计数据 - Adapter
     */
    public TotalStatAdapter hostTotalAdapter;

    /**
     * 客队阵容 - 标题
     */
    public TextView awayPlayerTitle;

    /**
     * 客队阵容
     */
    public RecyclerView awayPlayerList;

    /**
     * 客队阵容 - Adapter
     */
    public OutsPlayerAdapter awayPlayerAdapter;

    /**
     * 客队合计统计数据
     */
    public RecyclerView awayTotalList;

    /**
     * 客队合计统计数据 - Adapter
     */
    public TotalStatAdapter awayTotalAdapter;

    /**
     * 第N回合 Text
     */
    public TextView roundText;

    /**
     * 地图名 Text
     */
    public TextView mapNameText;

    /**
     * 主队阵营 Text
     */
    public TextView hostCampText;

    /**
     * 主队比分
     */
    public TextView hostScoreText;

    /**
     * 客队阵营 Text
     */
    public TextView awayCampText;

    /**
     * 客队比分
     */
    public TextView awayScoreText;

    /**
     * 比赛详情ID
     */
    public String battleId = "";

    /**
     * 主队阵营 1 CT 2 T
     */
    public int hostCamp = 1;
    /**
     * 创建对象
     *
     * @param matchInfo 比赛基础信息
     * @param position 位置
     *
     * @return 对象
     */
    public static MatchDetailFragment7 newInstance(MatchInfo matchInfo, int position) {
        // Only the match and page index are stored; battleId is resolved from them in
        // initArguments.
        MatchDetailFragment7 fragment = new MatchDetailFragment7();
        Bundle args = new Bundle();
        args.putParcelable("MATCH_INFO", matchInfo);
        args.putInt("pageIndex", position);
        fragment.setArguments(args);

        return fragment;
    }

    public void requestData() {
        // An empty battleId is still sent when initArguments found no matching id; results arrive
        // through the matchOuts and playerResList observers.
        viewModel.loadOuts(battleId, matchInfo);
    }

    @Override
    public void initObservers() {
        // Error codes 0 and 200 are treated as no data and show the empty state; any other code
        // shows the message as a page error.
        viewModel.matchOuts.observe(this, new ResultObserver2<CsOutsMatch>(){
            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                finishRefresh();
                dismissLoadingDialog();

                if (errorCode == 0 || errorCode == 200) {
                    showEmptyState();
                } else {
                    // This observer maps the message through ErrorMessageUtils, while the player
                    // observer passes it on unchanged.
                    showPlaceholderError(ErrorMessageUtils.toDisplayMessage(errorMessage));
                }
            }

            @Override
            public void onSuccess(CsOutsMatch data) {
                finishRefresh();
                dismissLoadingDialog();

                if (data == null) {
                    showEmptyState();
                    return;
                }

                // hostCamp is stored before bindMatch because bindMatch reads it to set the camps
                // of both round history adapters.
                hostCamp = data.getHostCamp();

                bindMatch(data);
            }
        });

        viewModel.playerResList.observe(this, new ResultObserver2<List<CsOutsPlayerRes>>(){
            @Override
            public void onError(int errorCode, String errorMessage) {
                finishRefresh();
                dismissLoadingDialog();

                if (errorCode == 0 || errorCode == 200) {
                    showEmptyState();
                } else {
                    showPlaceholderError(errorMessage);
                }
            }

            @Override
            public void onSuccess(List<CsOutsPlayerRes> data) {
                finishRefresh();
                dismissLoadingDialog();

                // Returns quietly on null or empty data and keeps the earlier tables; the size
                // check also guards bindPlayerLists, which reads index 0 without checking.
                if (data == null || roundAdapter == null || data.size() == 0) {
                    return;
                }

                // 比赛分析
                bindPieCharts(data);

                bindPlayerLists(data);
            }
        });
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return ;
        }
        // Defaults to 0 when the key is absent, so the first battle is chosen.
        int position = bundle.getInt("pageIndex");

        matchInfo = bundle.getParcelable("MATCH_INFO");

        // A missing MatchInfo is replaced by an empty one, so the getters below and in
        // initHeaderView have an object to call.
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }

        List<String> ids = matchInfo.getBattleIds();

        // An out-of-range index leaves battleId empty, e.g. pageIndex 2 with two ids keeps "".
        if (ids != null && !ids.isEmpty() && position < ids.size()) {
            battleId = ids.get(position);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.au;
    }

    @Override
    public void setupListeners() {
        // Retry runs initData again, showing the loading placeholder before the new request.
        getPlaceholderView().setPageErrorRetryListener(view -> onRetry(view));
    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        requestData();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById(IdRes3.placeholder_view);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchViewModel4.class);
    }

    @Override
    public void initView() {
        super.initView();

        // Order matters: initHeaderView adds its header to roundAdapter, which only exists after
        // initRoundList.
        initRoundList();

        initHeaderView();
    }

    @Override
    public void initAfterView() {
        // The boolean payload is ignored; each event only triggers onTimerTick.
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class)
                .observe(this, aBoolean -> onTimerTick(aBoolean));
    }

    /**
     * 初始化回合列表
     */
    public final void initRoundList() {
        roundAdapter = new PlayerListAdapter(getContext());
        recyclerView = findViewById(IdRes3.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(roundAdapter);
    }

    private void onTimerTick(Boolean aBoolean) {
        // Only a match whose status is MATCHING, or a null matchInfo, is refreshed, and only while
        // the fragment is resumed.
        if (matchInfo == null || matchInfo.getStatus() == MatchStatus.MATCHING.code) {
            if (isResumed()) {
                requestData();
            }
        }
    }

    /**
     * 初始化Header
     */
    public final void initHeaderView() {
        // Inflated without a parent and added as the adapter header, so every header widget
        // scrolls with the round list.
        View headerView = View.inflate(getContext(), LayoutRes2.kr, null);

        roundAdapter.addHeaderView(headerView);

        // 第N回合
        roundText = headerView.findViewById(IdRes2.je1);

        // 地图名
        mapNameText = headerView.findViewById(IdRes2.jhj);

        // 饼图
        roundPercentLayout = headerView.findViewById(IdRes2.jho);

        // 主队阵营
        hostCampText = headerView.findViewById(IdRes2.jeq);

        // 主队logo
        ImageView hostLogo = headerView.findViewById(IdRes2.jh3);

        // 主队队名
        TextView hostNameText = headerView.findViewById(IdRes2.jh5);

        // 主队进攻回合
        RecyclerView hostAchieve = headerView.findViewById(IdRes2.j06);

        // 主队比分
        hostScoreText = headerView.findViewById(IdRes2.jhv);

        // 客队阵营
        awayCampText = headerView.findViewById(IdRes2.je4);

        // 客队logo
        ImageView awayLogo = headerView.findViewById(IdRes2.jhm);

        // 客队队名
        TextView awayNameText = headerView.findViewById(IdRes2.jhp);

        // 客队进攻回合
        RecyclerView awayAchieve = headerView.findViewById(IdRes2.j0f);

        // 客队比分
        awayScoreText = headerView.findViewById(IdRes2.jhk);

        // 主队logo
        ImageLoader.loadAvatarImage(getContext(), matchInfo.getHostLogo(), hostLogo);
        // 主队队名
        hostNameText.setText(matchInfo.getHostName());

        // 客队logo
        ImageLoader.loadAvatarImage(getContext(), matchInfo.getAwayLogo(), awayLogo);
        // 客队队名
        awayNameText.setText(matchInfo.getAwayName());

        // 主队进攻回合
        hostAchieveAdapter = new AchieveAdapter();
        hostAchieve.setAdapter(hostAchieveAdapter);
        // The host row is laid out in reverse and the away row forward, so the two history rows
        // mirror each other.
        hostAchieve.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));

        // 客队进攻回合
        awayAchieveAdapter = new AchieveAdapter();
        awayAchieve.setAdapter(awayAchieveAdapter);
        awayAchieve.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // Both team names label the percent layout; the four titles head the four pie charts that
        // bindPieCharts fills.
        roundPercentLayout.setHeaderTexts(matchInfo.getHostName(), matchInfo.getAwayName());

        String[] titles = new String[]{"歼灭敌人", "拆除炸弹", "引爆炸弹", "时间耗尽"};
        roundPercentLayout.setTitle(titles);

        RecyclerView halfList = headerView.findViewById(IdRes2.jhd);

        halfAdapter = new CsOutsHalfAdapter(matchInfo, getContext());
        halfList.setLayoutManager(new LinearLayoutManager(getContext()));
        halfList.setAdapter(halfAdapter);

        hostPlayerTitle = headerView.findViewById(IdRes2.jhb);
        hostPlayerList = headerView.findViewById(IdRes2.jha);
        hostPlayerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each team's player list and total list get separate adapters, though bindPlayerLists
        // feeds both from the same getTotalList.
        hostPlayerAdapter = new OutsPlayerAdapter(getContext());
        hostPlayerList.setAdapter(hostPlayerAdapter);

        hostTotalList = headerView.findViewById(IdRes2.jhx);
        hostTotalList.setLayoutManager(new LinearLayoutManager(getContext()));
        hostTotalAdapter = new TotalStatAdapter(getContext());
        hostTotalList.setAdapter(hostTotalAdapter);

        awayPlayerTitle = headerView.findViewById(IdRes2.jh6);
        awayPlayerList = headerView.findViewById(IdRes2.jhf);
        awayPlayerList.setLayoutManager(new LinearLayoutManager(getContext()));
        awayPlayerAdapter = new OutsPlayerAdapter(getContext());
        awayPlayerList.setAdapter(awayPlayerAdapter);

        awayTotalList = headerView.findViewById(IdRes2.jht);
        awayTotalList.setLayoutManager(new LinearLayoutManager(getContext()));
        awayTotalAdapter = new TotalStatAdapter(getContext());
        awayTotalList.setAdapter(awayTotalAdapter);
    }

    /**
     * Folds a running round number into a count within its block: above 30 subtract 30, above 15
     * subtract 15, e.g. 22 gives 7, 35 gives 5, and 15 stays 15.
     */
    public final int normalizeRound(int round) {
        int currentRound;
        if (round > 30) {
            currentRound = round - 30;
        } else if (round > 15) {
            currentRound = round - 15;
        } else {
            currentRound = round;
        }

        return currentRound;
    }

    private void onRetry(View view) {
        initData();
    }

    /**
     * 绑定比赛详情数据
     *
     * @param data 比赛详情
     */
    public final void bindMatch(CsOutsMatch data) {
        if (data == null) {
            return;
        }

        // An empty map name leaves the previous text in place.
        if (!TextUtils.isEmpty(data.getMapName())) {
            // 地图名
            mapNameText.setText("地图 ".concat(data.getMapName()));
        }

        // 半场
        String half = "";

        // 回合
        if (data.getCurrentHalf() > 0) {
            if (data.getCurrentHalf() == 1) { // 上半场
                half = "上半场";
            } else if (data.getCurrentHalf() == 2) { // 下半场
                half = "下半场";
            } else if (data.getCurrentHalf() == 3) { // 加时
                half = "加时赛";
            }
        }

        // For example, currentHalf 2 and currentRound 22 give "下半场 第7轮"; a half outside 1-3 leaves
        // only " 第N轮", and both zero clear the text.
        if (data.getCurrentRound() > 0) {
            half = half.concat(" 第").concat(String.valueOf(normalizeRound(data.getCurrentRound()))).concat("轮");
        }

        roundText.setText(half);

        if (roundPercentLayout != null) {
            // Bar colours depend on the match type and both camps, and they are reset on every
            // bind.
            roundPercentLayout.setBarColors(matchInfo.getMatchType(), data.getHostCamp(), data.getAwayCamp());
        }

        // 主队阵营
        if (data.getHostCamp() == 1) {
            // Camp code 1 shows CT and 2 shows T; any other code leaves the text and background
            // from the previous bind.
            hostCampText.setText("CT");
            hostCampText.setBackgroundResource(DrawableRes4.wr);
        } else if (data.getHostCamp() == 2) {
            hostCampText.setText("T");
            hostCampText.setBackgroundResource(DrawableRes4.hp);
        }

        // 客队阵营
        if (data.getAwayCamp() == 1) {
            awayCampText.setText("CT");
            awayCampText.setBackgroundResource(DrawableRes4.w4);
        } else if (data.getAwayCamp() == 2) {
            awayCampText.setText("T");
            awayCampText.setBackgroundResource(DrawableRes4.hm);
        }

        hostScoreText.setText(data.getHostBattleScore());
        awayScoreText.setText(data.getAwayBattleScore());

        // 主队进攻回合
        if (hostAchieveAdapter != null && data.getHostAchieveList() != null) {
            // Host history uses hostCamp, and the away side gets the opposite camp: hostCamp 1
            // gives 2, and any other value gives 1. Clearing and then adding replaces the rows.
            hostAchieveAdapter.setTeam(hostCamp);
            hostAchieveAdapter.getData().clear();
            hostAchieveAdapter.addData(data.getHostAchieveList());
        }

        // 客队进攻回合
        if (awayAchieveAdapter != null && data.getAwayAchieveList() != null) {
            if (hostCamp == 1) {
                awayAchieveAdapter.setTeam(2);
            } else {
                awayAchieveAdapter.setTeam(1);
            }
            awayAchieveAdapter.getData().clear();
            awayAchieveAdapter.addData(data.getAwayAchieveList());
        }

        // 半场
        if (halfAdapter != null && data.getHalfList() != null) {
            // Half rows are replaced only when a list is sent; a null list keeps the old rows.
            halfAdapter.getData().clear();
            halfAdapter.addData(data.getHalfList());
        }
    }

    /**
     * 绑定阵容数据
     *
     * @param data 阵容数据
     */
    public final void bindPlayerLists(List<CsOutsPlayerRes> data) {
        // Teams are taken by position here, index 0 as host and 1 as away, unlike bindPieCharts,
        // which matches by team id. Callers must pass a non-empty list.
        hostPlayerTitle.setText(data.get(0).getTeamName() + " 队员数据");
        hostPlayerAdapter.getData().clear();
        hostPlayerAdapter.setNewData(data.get(0).getTotalList());

        hostTotalAdapter.getData().clear();
        hostTotalAdapter.setNewData(data.get(0).getTotalList());

        // With a single entry, the away title and tables keep their previous content.
        if (data.size() > 1) {
            awayPlayerTitle.setText(data.get(1).getTeamName() + " 队员数据");
            awayPlayerAdapter.getData().clear();
            awayPlayerAdapter.setNewData(data.get(1).getTotalList());

            awayTotalAdapter.getData().clear();
            awayTotalAdapter.setNewData(data.get(1).getTotalList());
        }
    }

    /**
     * 绑定饼图
     *
     * @param data 回合列表数据
     */
    public final void bindPieCharts(List<CsOutsPlayerRes> data) {
        if (roundPercentLayout == null || data == null) {
            return;
        }

        // An entry whose team id matches matchInfo's host id becomes the host totals; every other
        // non-null entry overwrites the away totals, so with more than two entries the last one
        // wins.
        BattleTotalVO hostTotalVO = null;
        BattleTotalVO awayTotalVO = null;
        for (CsOutsPlayerRes item : data) {
            if (item == null) continue;

            if (CharsetCodec.contentEquals(item.getTeamId(), matchInfo.getHostId())) {
                hostTotalVO = item.getBattleTotalVO();
            } else {
                awayTotalVO = item.getBattleTotalVO();
            }
        }

        // A missing side gets a new BattleTotalVO, so the counts below can still be read.
        if (hostTotalVO == null) {
            hostTotalVO = new BattleTotalVO();
        }

        if (awayTotalVO == null) {
            awayTotalVO = new BattleTotalVO();
        }

        // Each chart pairs the host count with the away count for one category.
        roundPercentLayout.setPieChart0(new PieInfo(hostTotalVO.getWipeOutCount(), awayTotalVO.getWipeOutCount()));
        roundPercentLayout.setPieChart1(new PieInfo(hostTotalVO.getSuccessfulBombDisposalCount(), awayTotalVO.getSuccessfulBombDisposalCount()));
        roundPercentLayout.setPieChart2(new PieInfo(hostTotalVO.getBombExplosionCount(), awayTotalVO.getBombExplosionCount()));
        roundPercentLayout.setPieChart3(new PieInfo(hostTotalVO.getTargetRescuedCount(), awayTotalVO.getTargetRescuedCount()));
    }

}
