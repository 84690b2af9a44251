/*
 * Shows a football knockout chart for one group and season. initArguments reads the values that
 * newInstance stored, onRefresh asks the view model for the chart data and the extra ranking text,
 * and the two observers set up in initObservers react to those results. The chart observer groups
 * each stage's nodes by depth into roundMaps. renderChart then sizes the container from the first
 * stage and, after a 500 ms delay through the lifecycle handler, hands that stage's nodes to the
 * chart view. The title observer fills the title only while it is blank.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.FootballPromotionChart;
import com.fennevo.mobile.baselib.api.data.FootballPromotionEntity;
import com.fennevo.mobile.baselib.api.data.IntegralAppendInfo;
import com.fennevo.mobile.baselib.api.data.Promotion;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.kqd.ui.a.adapter.IntegralScoreBottomAdapter;
import com.fennevo.mobile.kqd.ui.match.widget.PromotionChartFootballView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IntegralTabFragment extends BaseFragment6 {
    public LifecycleHandler handler = null;
    public MatchIntegralViewModel viewModel;
    public String groupId = "";
    public String seasonId = "";
    public String recentSeasonId = "";
    public int tabType = 0;
    public String tabName = "";
    public int sportType = 0;

    public RecyclerView recyclerView;
    public IntegralScoreBottomAdapter adapter;
    public PlaceholderView placeholderView;
    public PromotionChartFootballView chartView;// 图表控件
    public TextView nameView;
    public RelativeLayout rootContainer;
    public SmartRefreshLayout refreshLayout;
    public TextView titleView;
    /**
     * One entry for each stage that has a root node: key 0 holds the root and key n holds the
     * nodes n levels below it. Entries are appended on every chart emission, and nothing in this
     * class clears the list.
     */
    public List<Map<Integer, List<FootballPromotionEntity>>> roundMaps = new ArrayList<>();

    /**
     * Stores all six values in the arguments bundle under the same keys that initArguments reads
     * back, so the values come back when the fragment is recreated.
     */
    public static IntegralTabFragment newInstance(String groupId, String seasonId, String recentSeasonId, int type, String title, int sportType) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_INTEGRAL_TAB_GroupId", groupId);
        args.putString("MATCH_LIB_INTEGRAL_TAB_seasonId", seasonId);
        args.putString("recentlySeasonId", recentSeasonId);
        args.putInt("MATCH_LIB_INTEGRAL_TAB_Type", type);
        args.putString("MATCH_LIB_INTEGRAL_TAB_TabName", title);
        args.putInt("MATCH_LIB_INTEGRAL_TAB_sportType", sportType);
        IntegralTabFragment fragment = new IntegralTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overwrites four fields directly and leaves the arguments bundle alone, so recentSeasonId and
     * tabName keep their earlier values.
     */
    public void updateArguments(String groupId, String seasonId, int type, int sportType) {
        this.groupId = groupId;
        this.seasonId = seasonId;
        this.tabType = type;
        this.sportType = sportType;
    }
    public boolean keepsStateOnResume() {
        return true;
    }
    @Override
    public void initArguments() {
        // Without arguments every field keeps its default, so groupId and seasonId stay empty and
        // both initData and onRefresh show the empty state.
        if (getArguments() == null) return;
        groupId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_GroupId");
        seasonId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_seasonId");
        recentSeasonId = getArguments().getString("recentlySeasonId");
        tabType = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_Type");
        tabName = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_TabName");
        sportType = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_sportType");
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.integralTab;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchIntegralViewModel.class);
        // The handler is created only here, and renderChart posts its chart work only when the
        // handler exists, so this must run before any chart data arrives.
        handler = new LifecycleHandler(this);
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void initObservers() {
        viewModel.footballPromotions.observe(this, new Observer<Resource<List<FootballPromotionChart>>>() {
            @Override
            public void onChanged(Resource<List<FootballPromotionChart>> promotionChartResource) {
                try {
                    // Loading is hidden before anything else, so the empty state, a drawn chart
                    // and an exception caught below all leave the placeholder out of its loading
                    // state.
                    hidePlaceholderLoading();
                    // A null resource, null data or an empty list shows the empty state.
                    if (promotionChartResource == null || promotionChartResource.getData() == null
                            || promotionChartResource.getData().isEmpty()) {
                        showEmptyState();
                        return;
                    }

                    List<FootballPromotionChart> dataList = promotionChartResource.getData();
                    // 集合中每一个元素描述了一个赛程/阶段
                    for (int i = 0; i < dataList.size(); i++) {
                        // A TreeMap keeps the depth keys in ascending order, so iterating the map
                        // goes from the root outwards.
                        Map<Integer, List<FootballPromotionEntity>> map = new TreeMap<>();
                        List<FootballPromotionEntity> itemPromotionList = dataList.get(i).getPromotionList();

                        // 从节点数据中找出根节点
                        FootballPromotionEntity parentEntity = findParentEntity(itemPromotionList);

                        List<FootballPromotionEntity> list = new ArrayList<>();
                        list.add(parentEntity);
                        // The stage's root list goes under key 0 before the null
                        // check. A map without a root is never added to roundMaps.
                        map.put(0, list);
                        if (parentEntity == null) continue;
                        // 保持下级赛程的轮次关系
                        buildRoundMap(1, map, itemPromotionList, parentEntity.getId());
                        // 把每一个赛程的轮次数据加入到集合中
                        roundMaps.add(map);
                    }

                    // The whole list is passed, but renderChart draws only its first stage; the
                    // other stages live only in roundMaps.
                    renderChart(dataList);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        viewModel.appendInfo.observe(this, new Observer<Resource<IntegralAppendInfo>>() {
            @Override
            public void onChanged(Resource<IntegralAppendInfo> response) {
                // The title is set at most once: once any non-blank text is showing, later
                // responses are ignored.
                String title = titleView.getText().toString().trim();
                if (!TextUtils.isEmpty(title)) return;
                if (response == null || response.getData() == null) return;
                // The order of preference is cnRankingRule, then gameMode, then enRankingRule; the
                // first non-empty one wins, and if all three are empty the title stays blank.
                if (!response.getData().cnRankingRule.isEmpty()) {
                    titleView.setText(response.getData().cnRankingRule);
                } else if (!response.getData().gameMode.isEmpty()) {
                    titleView.setText(response.getData().gameMode);
                } else if (!response.getData().enRankingRule.isEmpty()) {
                    titleView.setText(response.getData().enRankingRule);
                }
            }
        });
    }

    /**
     * Returns the first node whose parentId is 0, which serves as the stage's root; an empty list,
     * or one without such a node, gives null. The list must not be null.
     */
    public final FootballPromotionEntity findParentEntity(List<FootballPromotionEntity> promotionList) {
        for (int j = 0; j < promotionList.size(); j++) {
            boolean isParent = promotionList.get(j).getParentId() == 0;
            if (isParent) {
                return promotionList.get(j);
            }
        }
        return null;
    }

    /**
     * Gives the highest roundOrder in the list, which renderChart uses for the chart width. For
     * orders 1, 2, 2, 3 it gives 3. A null or empty list gives 0, and because maxOrder starts at
     * 0, a list whose orders are all 0 or below also gives 0.
     */
    public int maxRoundOrder(List<FootballPromotionEntity> promotionList) {
        if(promotionList == null) return 0;
        int maxOrder = 0;
        for(FootballPromotionEntity entity : promotionList) {
            int order = entity.getRoundOrder();
            if (order > maxOrder) {
                maxOrder = order;
            }
        }
        return maxOrder;
    }

    /**
     * Counts the nodes whose roundOrder equals the given one; for orders 1, 2, 2, 3 and roundOrder
     * 2 the result is 2. The list must not be null.
     */
    public int countInRound(List<FootballPromotionEntity> promotionList, int roundOrder) {
        int count = 0;
        for(FootballPromotionEntity entity : promotionList) {
            if(entity.getRoundOrder() == roundOrder) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void initData() {
        // Only shows the loading placeholder; in this class the requests are sent by onRefresh and
        // by the retry listener.
        if (this.groupId.isEmpty() || this.seasonId.isEmpty()) {
            showEmptyState();
            return;
        }

        showPlaceholderLoading();
    }

    @Override
    public void onRefresh() {
        if (this.groupId.isEmpty() || this.seasonId.isEmpty()) {
            showEmptyState();
            return;
        }

        showPlaceholderLoading();
        // seasonId and recentSeasonId go through Long.parseLong, so both must hold decimal numbers
        // or a NumberFormatException is thrown; the emptiness check above covers only groupId and
        // seasonId.
        viewModel.loadFootballPromotions(groupId, Long.parseLong(this.seasonId));
        viewModel.loadIntegralAppendInfo(Long.parseLong(recentSeasonId));
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * 保持下级赛程的轮次关系
     */
    public final void buildRoundMap(int round, Map<Integer, List<FootballPromotionEntity>> roundMap, List<FootballPromotionEntity> promotionList,
                               int parentId) {
        List<FootballPromotionEntity> list = new ArrayList<>();
        for (int k = 0; k < promotionList.size(); k++) {
            if (promotionList.get(k).getParentId() == parentId) {
                list.add(promotionList.get(k));
            }
        }

        if (list.size() > 0) {
            // 集合排序(升序)
            Collections.sort(list);

            // 集合存放进map
            if (roundMap.containsKey(round)) {
                // addAll changes the stored list in place; the put then stores that same list
                // again.
                List<FootballPromotionEntity> entityList = roundMap.get(round);
                entityList.addAll(list);
                roundMap.put(round, entityList);
            } else {
                roundMap.put(round, list);
            }

            round += 1;
            for (int i = 0; i < list.size(); i++) {
                buildRoundMap(round, roundMap, promotionList, list.get(i).getId());
            }
        }
    }

    public final void renderChart(List<FootballPromotionChart> dataList) {
        // Only the first stage sets the size. Example: if maxRow is 2 and round 2 holds 8 nodes,
        // the width is dpToPx(179*2+26) = dpToPx(384), rowCount is 4, and the height is
        // dpToPx(156*4+26) = dpToPx(650).
        FootballPromotionChart chart = dataList.get(0);
        int maxRow = maxRoundOrder(chart.getPromotionList());
        int maxCol = countInRound(chart.getPromotionList(), maxRow);

        final int width = ScreenUtils.dpToPx(179 * maxRow + 26);
        // Integer division halves the node count of the highest round and rounds odd counts down,
        // so a single node gives 0 rows and a height of only the 26 dp margin.
        final int rowCount = maxCol > 0 ? maxCol / 2 : 0;
        int height = ScreenUtils.dpToPx(156 * rowCount + 26);

        // The container takes the new size right away, while the chart view gets the same size
        // only when the delayed task runs.
        ViewGroup.LayoutParams layoutParams = rootContainer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        Handler handler = this.handler;
        if (handler != null) {
            // The chart view is sized and filled 500 ms later through the lifecycle handler;
            // nothing is posted while handler is null.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams rootParams = chartView.getLayoutParams();
                    rootParams.width = width;
                    rootParams.height = height;

                    chartView.setChartSize(width, height);
                    chartView.requestLayout();
                    chartView.setPromotionData(chart.getPromotionList(), maxRow);
                    // The refresh layout is hidden when the chart view reports no root node after
                    // taking the data.
                    refreshLayout.setVisibility(chartView.getRootNode() == null ? View.GONE : View.VISIBLE);
                }
            }, 500);
        }
    }

    @Override
    public void initView() {
        this.refreshLayout = (SmartRefreshLayout) findViewById(ViewIds4.refreshLayout);
        this.rootContainer = (RelativeLayout) findViewById(ViewIds4.rootContainer);
        this.chartView = (PromotionChartFootballView) findViewById(ViewIds4.chartView);
        this.titleView = (TextView) findViewById(ViewIds4.titleView);
        this.nameView = (TextView) findViewById(ViewIds4.nameView);

        this.placeholderView = (PlaceholderView) findViewById(ViewIds4.placeholderView);
        // A retry reloads only the chart data, not the ranking text, and parses seasonId the same
        // way onRefresh does.
        this.placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceholderLoading();
                viewModel.loadFootballPromotions(groupId, Long.parseLong(seasonId));
            }
        });
        recyclerView = (RecyclerView) findViewById(ViewIds4.recyclerView);
        // A fixed legend of three result markers for the bottom list; it does not depend on the
        // loaded data.
        List<Promotion> list = new ArrayList<>();
        list.add(new Promotion("P", "点球大战", "#ff5858"));
        list.add(new Promotion("A", "加时赛", "#ff5858"));
        list.add(new Promotion("O", "客场进球优势", "#ff5858"));

        this.adapter = new IntegralScoreBottomAdapter(list);
        recyclerView.setAdapter(adapter);
        // The competition name comes from a stored preference, not from the arguments.
        this.nameView.setText(PreferenceStore.getString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME"));
        // Pull to refresh is turned on and load more is turned off for this tab.
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
    }
}
