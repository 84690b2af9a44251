/*
 * Shows basketball promotion charts and the ranking rule for one group and league. newInstance
 * stores the two ids as arguments, and initArguments reads them back and creates the view model
 * and handler. initData or a pull-to-refresh asks the view model to load, and the observers in
 * initObservers then hide the placeholder and show an empty state, an error or the charts. Each
 * chart gets a view sized from its last round and the number of entries in that round. The first
 * chart reuses the chart view from the layout, and the rest are added below it.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.BasketBallExendBean;
import com.fennevo.mobile.baselib.api.data.BasketballPromotionChart;
import com.fennevo.mobile.baselib.api.data.BasketballPromotionEntity;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.kqd.ui.match.widget.PromotionChartBasketballView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球晋级形势
 *
 */

public class BasketballPromotionFragment extends BaseFragment6 {

    /*****************  View Start ********************/
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout rootLayout;

    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;
    public PromotionChartBasketballView promotionChart;
    public TextView rankingRuleText;
    /*****************  View End **********************/

    public String leagueId; // 联赛ID
    public String groupId; // 群组ID
    public MatchIntegralViewModel viewModel;

    public LifecycleHandler handler = null;

    /**
     * Chart views added beyond the first on the last render; they are removed before the next
     * render so a refresh does not stack a second set.
     */
    private final List<View> addedCharts = new ArrayList<>();

    /**
     * The argument keys here must match the ones initArguments reads.
     */
    public static BasketballPromotionFragment newInstance(String groupId, String leagueId) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_GROUP_ID", groupId);
        args.putString("MATCH_LIB_LEAGUE_ID", leagueId);
        BasketballPromotionFragment data = new BasketballPromotionFragment();
        data.setArguments(args);
        return data;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.j68;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        viewModel = getViewModel(MatchIntegralViewModel.class);
        groupId = getArguments().getString("MATCH_LIB_GROUP_ID");
        leagueId = getArguments().getString("MATCH_LIB_LEAGUE_ID");
        handler = new LifecycleHandler(this);
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds4.cz);
        rootLayout = (RelativeLayout) findViewById(ViewIds4.c35);
        promotionChart = (PromotionChartBasketballView) findViewById(ViewIds4.dnq);
        rankingRuleText = (TextView) findViewById(ViewIds4.ddk);
        recyclerView = (RecyclerView) findViewById(ViewIds4.dn4);
        placeholderView = (PlaceholderView) findViewById(ViewIds4.ce);
        // Retry reloads only the promotion charts; the ranking rule is not requested again.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceholderLoading();
                viewModel.loadBasketballPromotions(groupId, leagueId);
            }
        });
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        viewModel.basketballPromotions.observe(this, new ResultObserver2<List<BasketballPromotionChart>>() {
            @Override
            public void onSuccess(List<BasketballPromotionChart> data) {
                hidePlaceholder();
                refreshLayout.closeHeaderOrFooter();
                // A null or empty list ends here with the empty state, so renderCharts gets at
                // least one chart.
                if (data == null || data.size() == 0) {
                    showEmptyState();
                    return;
                }
                renderCharts(data);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                hidePlaceholder();
                refreshLayout.closeHeaderOrFooter();
                showPlaceholderError(msg);
            }
        });

        viewModel.basketballExtend.observe(this, new Observer<BasketBallExendBean>() {
            @Override
            public void onChanged(BasketBallExendBean data) {
                // The Chinese rule wins; the English one is used only when the Chinese one is null
                // or empty, and a null result shows as empty text.
                String rule = data.getCnRankingRule();
                if (TextUtils.isEmpty(rule)) {
                    rule = data.getEnRankingRule();
                }
                rankingRuleText.setText(Html.fromHtml(rule == null ? "" : rule));
            }
        });
    }

    /**
     * 获取最大轮次
     */
    public final int getMaxRoundOrder(List<BasketballPromotionEntity> promotionList) {
        // A null list, and a list whose rounds are all 0 or below, both give 0, since the search
        // starts from 0.
        if (promotionList == null) {
            return 0;
        }
        List<String> count = new ArrayList<>();
        int round = 0;
        for (BasketballPromotionEntity entity : promotionList) {
            Integer match = entity.getRoundOrder();
            if (match > round) {
                round = match;
            }
        }
        return round;
    }

    /**
     * Counts the entries in the given round; renderCharts calls it with the last round to size the
     * chart height.
     */
    public final int countRoundEntries(List<BasketballPromotionEntity> promotionList, int round) {
        int count = 0;
        for (BasketballPromotionEntity entity : promotionList) {
            if (entity.getRoundOrder() == round) {
                count++;
            }
        }
        return count;
    }

    /**
     * 渲染图表
     */
    public final void renderCharts(List<BasketballPromotionChart> configCharts) {
        if (configCharts.size() == 0) {
            return;
        }

        ViewGroup chartParent = (ViewGroup) promotionChart.getParent();
        for (View old : addedCharts) {
            chartParent.removeView(old);
        }
        addedCharts.clear();

        int y = 0;
        for (int i = 0; i < configCharts.size(); i++) {
            BasketballPromotionChart chart = configCharts.get(i);
            int round = getMaxRoundOrder(chart.getPromotionList());
            int rows = countRoundEntries(chart.getPromotionList(), round);
            // 宽高
            int width = ScreenUtils.dp2px(round * 149 + 26);
            int height = ScreenUtils.dp2px(rows / 2 * 156 + 26);

            // The root layout takes each chart's size in turn, so after the loop it holds the last
            // chart's width and height.
            ViewGroup.LayoutParams rootParams = rootLayout.getLayoutParams();
            rootParams.width = width;
            rootParams.height = height;

            PromotionChartBasketballView view = new PromotionChartBasketballView(context);
            ViewGroup.LayoutParams params;
            // Index 0 reuses the chart view from the layout. Each later chart uses the new view,
            // with a generated id and a top padding equal to the pixel heights of the earlier
            // charts added together.
            if (i == 0) {
                view = promotionChart;
                params = view.getLayoutParams();
            } else {
                view.setId(View.generateViewId());
                view.setPadding(0, y, 0, 0);
                ((RelativeLayout) promotionChart.getParent()).addView(view);
                addedCharts.add(view);
                params = view.getLayoutParams();
            }
            rootLayout.requestLayout();
            params.width = width;
            params.height = height;
            y += height;
            view.setChartSize(width, height);

            // Data is set in a task posted 500 ms later that first requests layout again; with no
            // handler, no data is set.
            if (handler != null) {
                // Copied into a final local because the anonymous Runnable can only capture
                // effectively final variables.
                PromotionChartBasketballView finalView = view;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finalView.requestLayout();
                        // 加载数据
                        finalView.setData(chart.getPromotionList(), round);
                    }
                }, 500);
            }
        }
    }

    @Override
    public void initData() {
        // Loads the charts, the ranking rule and, with argument 1, loadPromotions; the loading
        // placeholder shows until a promotion result arrives.
        showPlaceholderLoading();
        viewModel.loadBasketballPromotions(groupId, leagueId);
        viewModel.loadBasketballExtend(leagueId);
        // loadPromotions runs only on the first load, not on onRefresh().
        viewModel.loadPromotions(groupId, leagueId, 1);
    }

    @Override
    public void setupListeners() {
        // No Used
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Same loads as initData, except for loadPromotions.
        showPlaceholderLoading();
        viewModel.loadBasketballPromotions(groupId, leagueId);
        viewModel.loadBasketballExtend(leagueId);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
