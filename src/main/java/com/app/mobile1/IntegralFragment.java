/*
 * Shows a score table for one group and season, with a promotion list under it. Arguments travel
 * through a Bundle that newInstance writes and initArguments reads back. initView binds the two
 * lists and initObservers subscribes to the view model's scoreList and appendInfo. initData,
 * onRetry or switchFloatTabType start a load that those observers later render. groupId and
 * seasonId gate every load: if either is empty, the content is hidden and the empty state is shown
 * instead of a request.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.HidePageLoading;
import com.fennevo.mobile.baselib.api.data.IntegralAppendInfo;
import com.fennevo.mobile.baselib.api.data.Promotion;
import com.fennevo.mobile.baselib.api.data.ScoreData;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.adapter.IntegralScoreAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.IntegralScoreBottomAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralFragment extends BaseFragment6 {

    /**
     * The empty defaults make initData show the empty state when no arguments were set; loads call
     * isEmpty on groupId and seasonId, so those must not be null.
     */
    public String groupId = "";
    public String seasonId = "";
    public String recentSeasonId = "";
    /**
     * Score type that initData and onRetry pass to loadScores; switchFloatTabType passes
     * floatTabType in its place.
     */
    public int integralType = 0;
    public String tabName = "";
    public int sportType = 0;
    public RecyclerView recyclerView;
    public IntegralScoreAdapter scoreAdapter;
    public RecyclerView bottomRecyclerView;
    public IntegralScoreBottomAdapter bottomAdapter;
    public MatchIntegralViewModel viewModel;
    public PlaceholderView placeholderView;
    public LinearLayout contentLayout;
    public TextView titleView;
    public TextView rankingRuleView;
    /**
     * Current float tab. It goes to the score adapter before each new list in showScoreList, and
     * after switchFloatTabType it is also the score type for the reload.
     */
    public int floatTabType = 1;

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_integral;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchIntegralViewModel.class);
    }

    /**
     * Each value goes under a fixed key that initArguments reads back, so a key changed here must
     * change there too.
     */
    public static IntegralFragment newInstance(String groupId, String seasonId, String recentSeasonId, int integralType, String tabName, int sportType) {
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_GroupId", groupId);
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_seasonId", seasonId);
        bundle.putString("recentlySeasonId", recentSeasonId);
        bundle.putInt("MATCH_LIB_INTEGRAL_TAB_Type", integralType);
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_TabName", tabName);
        bundle.putInt("MATCH_LIB_INTEGRAL_TAB_sportType", sportType);
        IntegralFragment integralFragment = new IntegralFragment();
        integralFragment.setArguments(bundle);
        return integralFragment;
    }

    @Override
    public void initArguments() {
        // Without arguments the fields keep their empty defaults, which initData treats as no
        // data.
        if (getArguments() == null) {
            return;
        }
        groupId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_GroupId");
        seasonId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_seasonId");
        recentSeasonId = getArguments().getString("recentlySeasonId");
        integralType = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_Type");
        tabName = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_TabName");
        sportType = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_sportType");
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void onRetry() {
        // Unlike initData, this path also loads season stages, and it parses both ids with a
        // fallback of 0.
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            contentLayout.setVisibility(View.GONE);
            showEmptyState();
        } else {
            showPlaceholderLoading();
            long seasonIdL = 0;
            long recentSeasonIdL = 0;
            // A failed parse leaves the remaining values at 0. With seasonId "123" and
            // recentSeasonId "", seasonIdL is 123 and loadSeasonStages gets "0". If seasonId
            // itself fails, recentSeasonId is never parsed and both stay 0.
            try {
                seasonIdL = Long.parseLong(seasonId);
                recentSeasonIdL = Long.parseLong(recentSeasonId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewModel.loadScores(groupId, seasonIdL, integralType);
            viewModel.loadSeasonStages(String.valueOf(recentSeasonIdL));
        }
    }

    @Override
    public void initView() {
        placeholderView = (PlaceholderView) findViewById(ViewIds4.placeholder_view);
        recyclerView = (RecyclerView) findViewById(ViewIds4.rv_integral);
        // The list takes no part in nested scrolling, so scrolling is left to its parent.
        recyclerView.setNestedScrollingEnabled(false);
        contentLayout = (LinearLayout) findViewById(ViewIds4.ll_integral_content);
        // Children without their own layout params get full width and wrap-content height.
        LinearLayoutManager linearManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearManager);
        scoreAdapter = new IntegralScoreAdapter(new ArrayList<>());
        recyclerView.setAdapter(scoreAdapter);

        bottomRecyclerView = (RecyclerView) findViewById(ViewIds4.rv_promotion);
        bottomRecyclerView.setNestedScrollingEnabled(false);
        bottomAdapter = new IntegralScoreBottomAdapter(new ArrayList<>());
        bottomRecyclerView.setAdapter(bottomAdapter);

        titleView = (TextView) findViewById(ViewIds4.tv_promotion_title);
        rankingRuleView = (TextView) findViewById(ViewIds4.tv_ranking_rule);
        setRefreshEnabled(false);
    }

    @Override
    public void initObservers() {
        viewModel.scoreList.observe(this, new Observer<Resource<List<ScoreData>>>() {
            @Override
            public void onChanged(Resource<List<ScoreData>> listLiveDataResult) {
                // Runs for every emission, empty or not: the placeholder is hidden, content shown
                // and a HidePageLoading event posted before the data is checked.
                hidePlaceholder();
                contentLayout.setVisibility(View.VISIBLE);
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());
                if (listLiveDataResult == null || listLiveDataResult.getData() == null) {
                    contentLayout.setVisibility(View.GONE);
                    showEmptyState();
                    return;
                }
                List<ScoreData> scoreData = listLiveDataResult.getData();
                // Each row is preceded by a header built from its groupName with index type 1, and
                // the row itself is marked 2. For example, rows A (group "X") and B (group "Y")
                // become header X, A, header Y, B.
                List<ScoreData> newScoreData = new ArrayList<>();
                if (scoreData.size() > 0) {
                    for (int i = 0; i < scoreData.size(); i++) {
                        ScoreData scoreData1 = scoreData.get(i);
                        scoreData1.setIndexType(2);
                        newScoreData.add(new ScoreData(scoreData1.groupName, 1));
                        newScoreData.add(scoreData1);
                    }
                    showScoreList(newScoreData);
                    // Promotions come only from the first row; a null list leaves the bottom list
                    // as it was.
                    List<Promotion> promotions = scoreData.get(0).getPromotions();
                    if (promotions != null) {
                        showPromotions(promotions);
                    }
                } else {
                    contentLayout.setVisibility(View.GONE);
                    showEmptyState();
                }
            }
        });

        viewModel.appendInfo.observe(this, new Observer<Resource<IntegralAppendInfo>>() {
            @Override
            public void onChanged(Resource<IntegralAppendInfo> integralAppendInfoLiveDataResult) {
                //规则集合
                if (!TextUtils.isEmpty(rankingRuleView.getText().toString().trim())) return;

                // With the blank-text check above, the first rule that gets shown stays; a null
                // resource or null data leaves the text untouched.
                if (integralAppendInfoLiveDataResult == null || integralAppendInfoLiveDataResult.getData() == null) return;

                // Priority is cnRankingRule, then gameMode, then enRankingRule, and each field
                // reached must be non-null for isEmpty. The gameMode branch returns before the log
                // line, so only the other outcomes are logged.
                if (!integralAppendInfoLiveDataResult.getData().cnRankingRule.isEmpty()){
                    rankingRuleView.setText(integralAppendInfoLiveDataResult.getData().cnRankingRule);
                } else {
                    if (!integralAppendInfoLiveDataResult.getData().gameMode.isEmpty()){
                        rankingRuleView.setText(integralAppendInfoLiveDataResult.getData().gameMode);
                        return;
                    } else {
                        if (!integralAppendInfoLiveDataResult.getData().enRankingRule.isEmpty()){
                            rankingRuleView.setText(integralAppendInfoLiveDataResult.getData().enRankingRule);
                        }
                    }
                }
                Log.d("赛事规则",integralAppendInfoLiveDataResult.getData().toString());
            }
        });
    }

    @Override
    public void initData() {
        // seasonId must be numeric here, because this parse has no fallback, unlike onRetry.
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            contentLayout.setVisibility(View.GONE);
            showEmptyState();
        } else {
            showPlaceholderLoading();
            viewModel.loadScores(groupId, Long.parseLong(seasonId), integralType);
        }
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Only stores the new values: nothing reloads and recentSeasonId is kept, so a later initData,
     * onRetry or switchFloatTabType call fetches with them.
     */
    public void updateParams(String groupId, String seasonId, int integralType, int sportType) {
        this.groupId = groupId;
        this.seasonId = seasonId;
        this.integralType = integralType;
        this.sportType = sportType;
    }

    public final void showPromotions(List<Promotion> promotions) {
        bottomAdapter.setNewData(promotions);
        // The title comes from key-value storage, not from the promotions.
        titleView.setText(KvStorage.getString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME"));
    }

    /**
     * floatTabType replaces integralType as the score type for this reload and for the
     * showScoreList that follows.
     */
    public void switchFloatTabType(int floatTabType) {
        this.floatTabType = floatTabType;
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            contentLayout.setVisibility(View.GONE);
            showEmptyState();
        } else {
            showPlaceholderLoading();
            viewModel.loadScores(groupId, Long.parseLong(seasonId), floatTabType);
        }
    }

    public final void showScoreList(List<ScoreData> scoreData) {
        scoreAdapter.setFloatTabType(floatTabType);
        scoreAdapter.setNewData(scoreData);
    }
}
