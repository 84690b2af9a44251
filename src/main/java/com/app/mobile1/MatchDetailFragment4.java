/*
 * Shows a match's team statistics in four blocks: distribution, trend, Bdan with hot scores, and
 * goal stats with host and guest pies. initData reads the MatchTeamInfo from the arguments and
 * hands it to MatchDetailViewModel. initView builds the views and adapters, and setupListeners
 * wires each block's selector and toggle to reload only that block with "10" or "20". Five
 * LiveData streams feed handlers that end the loading states and update the matching adapter.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams;
import com.fennevo.mobile.baselib.api.data.HotScoreBottomData;
import com.fennevo.mobile.baselib.api.entity.BaseGoalInfo;
import com.fennevo.mobile.baselib.api.entity.Bdan;
import com.fennevo.mobile.baselib.api.entity.Distribution;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.api.entity.Trend;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.common.widget.SelectorView;
import com.fennevo.mobile.common.widget.TableList;
import com.fennevo.mobile7.chartlib.view.piechart.PieChart;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailFragment4 extends BaseRefreshFragment {
    /**
     * Fields are numbered by block: first is distribution, second trend, third the Bdan block
     * (with goalTable for hot scores), and fourth goal stats, whose loads also fill the two pies
     * below.
     */
    public TextView firstTitle;
    public TextView secondTitle;
    public TextView thirdTitle;
    public TextView fourthTitle;

    public SelectorView firstSelectorView;
    public SelectorView secondSelectorView;
    public SelectorView thirdSelectorView;
    public SelectorView fourthSelectorView;

    /**
     * Each Selector has two items: index 0 sends "10" to the view model and any other index sends
     * "20". Each SelectorView is an on/off toggle whose state is sent as a boolean flag.
     */
    public Selector firstSelector;
    public Selector secondSelector;
    public Selector thirdSelector;
    public Selector fourthSelector;

    public TableList firstTable;
    public TableList secondTable;
    public TableList thirdTable;
    public TableList goalTable;
    public TableList fourthTable;

    public DistributionAdapter firstAdapter;
    public TrendPieAdapter secondAdapter;
    public ScoreBarAdapter thirdAdapter;
    public HotScoreAdapter goalAdapter;
    public GoalBarAdapter fourthAdapter;

    public PieChart hostPieChart;
    public PieChart guestPieChart;
    /**
     * These are the tv_total and tv_score views of the two goal layouts. updatePieStats puts the
     * two prefixed counts into the tv_score views (hostLoseText, guestLoseText) and the sum into
     * the tv_total views (hostTotalText, guestWinText).
     */
    public TextView hostTotalText;
    public TextView guestWinText;
    public TextView hostLoseText;
    public TextView guestLoseText;

    /**
     * Never null after initData, which falls back to an empty MatchTeamInfo, so the team-name
     * getters in initView always run on an object.
     */
    public MatchTeamInfo teamInfo;
    public MatchDetailViewModel viewModel;

    /**
     * The team is stored as a Serializable under "data", the key initData reads back. If only one
     * side changes, initData falls back to an empty MatchTeamInfo.
     */
    public static MatchDetailFragment4 newInstance(MatchTeamInfo team) {
        MatchDetailFragment4 fragment = new MatchDetailFragment4();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", team);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads every selector and toggle field, so it only works after initView has assigned them.
     * Each of the four blocks gets two handlers, one for choosing the item and one for the toggle.
     * Each handler reloads only its own block and reads the other control's current state.
     */
    @Override
    public void setupListeners() {
        loadingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the league detail for this match's league and season, then sets the stored
                // last request time to 0.
                MatchDetailNavigator.openMatchDetail(getActivity(), new MatchLibDetailParams(1, teamInfo.getLeagueId(), teamInfo.getSeasonId()));
                FootballPushManager.getInstance().setLastRequestTime(0L);
            }
        });
        // Retry resets every block to item 0 with its toggle cleared, so requestWithSelections
        // then sends "10" and false to all four loads. onRetry also shows the placeholder loading.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstSelector.setSelectItemNoAction(0);
                firstSelectorView.setSelected(false);
                fourthSelector.setSelectItemNoAction(0);
                fourthSelectorView.setSelected(false);
                thirdSelector.setSelectItemNoAction(0);
                thirdSelectorView.setSelected(false);
                secondSelector.setSelectItemNoAction(0);
                secondSelectorView.setSelected(false);
                onRetry();
            }
        });
        // Same reset as retry, but requestWithSelections is called directly, so the placeholder
        // loading view is not shown.
        refreshLayout.setOnRefreshListener(new ResultListener() {
            @Override
            public void onResult2(@NonNull RefreshLayout refreshLayout2) {
                firstSelector.setSelectItemNoAction(0);
                firstSelectorView.setSelected(false);
                fourthSelector.setSelectItemNoAction(0);
                fourthSelectorView.setSelected(false);
                thirdSelector.setSelectItemNoAction(0);
                thirdSelectorView.setSelected(false);
                secondSelector.setSelectItemNoAction(0);
                secondSelectorView.setSelected(false);
                requestWithSelections();
            }
        });

        firstSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                clearStats();
                // The toggle state goes in the third argument of loadDistribution, while the goal,
                // trend and all-data loaders take it as the second.
                viewModel.loadDistribution(position == 0 ? "10" : "20", false, firstSelectorView.isSelected());
            }
        });
        firstSelectorView.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                clearStats();
                // Keeps the current item. For example, with item 1 chosen and the toggle switched
                // on, this calls loadDistribution("20", false, true).
                viewModel.loadDistribution(firstSelector.getCurrentSelected() == 0 ? "10" : "20", false, isSelected);
            }
        });

        fourthSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                clearStats();
                // Goal stats feed both pies and fourthAdapter, so this reload redraws all three
                // through onGoalLoaded or onGoalError.
                viewModel.loadGoalStats(position == 0 ? "10" : "20", fourthSelectorView.isSelected(), false);
            }
        });
        fourthSelectorView.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                clearStats();
                viewModel.loadGoalStats(fourthSelector.getCurrentSelected() == 0 ? "10" : "20", isSelected, false);
            }
        });

        secondSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                clearStats();
                viewModel.loadTrends(position == 0 ? "10" : "20", secondSelectorView.isSelected(), false);
            }
        });
        secondSelectorView.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                clearStats();
                viewModel.loadTrends(secondSelector.getCurrentSelected() == 0 ? "10" : "20", isSelected, false);
            }
        });

        thirdSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                clearStats();
                // The third block calls loadAllData rather than a block-specific loader; like the
                // trend and goal loaders, it takes the toggle as the second argument.
                viewModel.loadAllData(position == 0 ? "10" : "20", thirdSelectorView.isSelected(), false);
            }
        });
        thirdSelectorView.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                clearStats();
                viewModel.loadAllData(thirdSelector.getCurrentSelected() == 0 ? "10" : "20", isSelected, false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_team_stat;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The transparent background is set again on every call, so the content behind shows
        // through the loading and error states.
        placeholderView.setBackgroundResource(ColorRes7.transparent);
        return placeholderView;
    }

    /**
     * Reached from the placeholder retry handler after the selectors are reset; reloads all four
     * blocks with their current items.
     */
    @Override
    public void onRetry() {
        showPlaceholderLoading();
        requestWithSelections();
    }

    @Override
    public void initData() {
        teamInfo = (MatchTeamInfo) getArguments().get("data");
        if (teamInfo == null) {
            teamInfo = new MatchTeamInfo();
        }
        // The view model gets the match before any load. initObservers and every selector handler
        // use this instance, so initData must run before them.
        viewModel = getViewModel(MatchDetailViewModel.class);
        viewModel.setMatchInfo(teamInfo);
    }

    /**
     * Each block's title, selector and toggle are looked up inside that block's container, because
     * every block reuses the same child ids (tv_title, selector, selector_view). Team names come
     * from teamInfo, so initData must have run first.
     */
    @Override
    public void initView() {
        super.initView();
        loadingImage.setVisibility(View.VISIBLE);
        firstTitle = (TextView) findViewById(ViewIds4.layout_distribution).findViewById(ViewIds4.tv_title);
        firstTable = (TableList) findViewById(ViewIds4.table_distribution);
        firstSelectorView = (SelectorView) findViewById(ViewIds4.layout_distribution).findViewById(ViewIds4.selector_view);
        firstSelector = (Selector) findViewById(ViewIds4.layout_distribution).findViewById(ViewIds4.selector);
        // Item 0 is selected initially, and index 0 maps to "10" in every loader call, so each
        // block starts at count "10".
        firstSelector.addItemsWithLayout(LayoutIds6.item_selector, "10场", "20场");
        firstSelector.setSelectItem(0);
        firstTitle.setText(ResourceUtils.getString(StringRes5.distribution_title));
        firstAdapter = new DistributionAdapter();
        firstTable.setAdapter(firstAdapter);

        secondTitle = (TextView) findViewById(ViewIds4.layout_trend).findViewById(ViewIds4.tv_title);
        secondSelector = (Selector) findViewById(ViewIds4.layout_trend).findViewById(ViewIds4.selector);
        secondSelectorView = (SelectorView) findViewById(ViewIds4.layout_trend).findViewById(ViewIds4.selector_view);
        secondTable = (TableList) findViewById(ViewIds4.table_trend);
        secondTitle.setText(StringConstants.TREND_TITLE);
        secondSelector.addItemsWithLayout(LayoutIds6.item_selector, "10场", "20场");
        secondSelector.setSelectItem(0);
        secondAdapter = new TrendPieAdapter(teamInfo.getHostTeamName(), teamInfo.getGuestTeamName());
        secondTable.setAdapter(secondAdapter);

        thirdTitle = (TextView) findViewById(ViewIds4.layout_bdan).findViewById(ViewIds4.tv_title);
        thirdSelector = (Selector) findViewById(ViewIds4.layout_bdan).findViewById(ViewIds4.selector);
        thirdSelectorView = (SelectorView) findViewById(ViewIds4.layout_bdan).findViewById(ViewIds4.selector_view);
        // The Bdan header shows the host and guest names in its tv_host_name and tv_guest_name
        // children; the goal header at layout_goal_header is filled the same way further down.
        RelativeLayout header = (RelativeLayout) findViewById(ViewIds4.layout_bdan_header);
        ((TextView) header.findViewById(ViewIds4.tv_host_name)).setText(teamInfo.getHostTeamName());
        ((TextView) header.findViewById(ViewIds4.tv_guest_name)).setText(teamInfo.getGuestTeamName());
        thirdTable = (TableList) findViewById(ViewIds4.table_bdan);
        goalTable = (TableList) findViewById(ViewIds4.table_hot_score);
        thirdTitle.setText(ResourceUtils.getString(StringRes5.bdan_title));
        thirdSelector.addItemsWithLayout(LayoutIds6.item_selector, "10场", "20场");
        thirdSelector.setSelectItem(0);
        thirdAdapter = new ScoreBarAdapter();
        thirdTable.setAdapter(thirdAdapter);
        goalAdapter = new HotScoreAdapter(teamInfo.getHostTeamName(), teamInfo.getGuestTeamName());
        goalTable.setAdapter(goalAdapter);
        // The host and guest goal layouts reuse the pie_chart, tv_total and tv_score ids, so each
        // view is found within its own layout. Both charts get the same setupPieChart settings.
        hostPieChart = (PieChart) findViewById(ViewIds4.layout_host_goal).findViewById(ViewIds4.pie_chart);
        setupPieChart(hostPieChart);
        hostTotalText = (TextView) findViewById(ViewIds4.layout_host_goal).findViewById(ViewIds4.tv_total);
        hostLoseText = (TextView) findViewById(ViewIds4.layout_host_goal).findViewById(ViewIds4.tv_score);
        guestPieChart = (PieChart) findViewById(ViewIds4.layout_guest_goal).findViewById(ViewIds4.pie_chart);
        setupPieChart(guestPieChart);
        guestWinText = (TextView) findViewById(ViewIds4.layout_guest_goal).findViewById(ViewIds4.tv_total);
        guestLoseText = (TextView) findViewById(ViewIds4.layout_guest_goal).findViewById(ViewIds4.tv_score);
        RelativeLayout fourthHeader = (RelativeLayout) findViewById(ViewIds4.layout_goal_header);
        ((TextView) fourthHeader.findViewById(ViewIds4.tv_host_name)).setText(teamInfo.getHostTeamName());
        ((TextView) fourthHeader.findViewById(ViewIds4.tv_guest_name)).setText(teamInfo.getGuestTeamName());
        fourthTitle = (TextView) findViewById(ViewIds4.layout_goal_stat).findViewById(ViewIds4.tv_title);
        fourthSelector = (Selector) findViewById(ViewIds4.layout_goal_stat).findViewById(ViewIds4.selector);
        fourthSelectorView = (SelectorView) findViewById(ViewIds4.layout_goal_stat).findViewById(ViewIds4.selector_view);
        fourthTable = (TableList) findViewById(ViewIds4.table_goal_stat);
        fourthTitle.setText(ResourceUtils.getString(StringRes5.goal_stat_title));
        // This selector has different labels from the others, but index 0 still maps to "10" and
        // index 1 to "20".
        fourthSelector.addItemsWithLayout(LayoutIds6.item_selector, "近10场", "近20场");
        fourthSelector.setSelectItem(0);
        fourthAdapter = new GoalBarAdapter(teamInfo.getHostTeamName(), teamInfo.getGuestTeamName());
        fourthTable.setAdapter(fourthAdapter);
    }

    @Override
    public void initObservers() {
        // Each stream is observed with this fragment as lifecycle owner. Every success and error
        // handler first hides the placeholder loading and ends the refresh, so whichever block
        // answers first clears the loading state.
        viewModel.distributionLiveData.observe(this, new ResultObserver2<List<Distribution>>() {
            @Override
            public void onError(int i, String str) {
                onDistributionError(i, str);
            }

            @Override
            public void onSuccess(List<Distribution> data) {
                onDistributionLoaded(data);
            }
        });

        viewModel.goalInfoLiveData.observe(this, new ResultObserver2<BaseGoalInfo>() {
            @Override
            public void onError(int i, String str) {
                onGoalError(i, str);
            }

            @Override
            public void onSuccess(BaseGoalInfo data) {
                onGoalLoaded(data);
            }
        });

        viewModel.trendLiveData.observe(this, new ResultObserver2<List<Trend>>() {
            @Override
            public void onError(int i, String str) {
                onTrendError(i, str);
            }

            @Override
            public void onSuccess(List<Trend> data) {
                onTrendLoaded(data);
            }
        });

        viewModel.bdanLiveData.observe(this, new ResultObserver2<List<List<Bdan>>>() {
            @Override
            public void onError(int i, String str) {
                // On failure, the value from getLastValue is passed on when it is an ArrayList, so
                // the Bdan table can show it; a null or other value goes to onBdanError.
                if (getLastValue() != null && (getLastValue() instanceof ArrayList)) {
                    onBdanErrorWithCache(i, str, (ArrayList) getLastValue());
                } else {
                    onBdanError(i, str);
                }
            }

            @Override
            public void onSuccess(List<List<Bdan>> data) {
                onBdanLoaded(data);
            }
        });

        viewModel.hotScoreLiveData.observe(this, new ResultObserver2<List<HotScoreBottomData>>() {
            @Override
            public void onError(int i, String str) {
                onHotScoreError(i, str);
            }

            @Override
            public void onSuccess(List<HotScoreBottomData> data) {
                onHotScoreLoaded(data);
            }
        });
    }

    /**
     * Fills one goal pie and its two text views from two numeric strings. For example, winCount
     * "3" and loseCount "2" give slices 2.0 and 3.0. winTextView shows the two colored prefixed
     * counts separated by four spaces, and loseTextView shows the total 5 above the total label,
     * which is sized to 8 dp.
     */
    public final void updatePieStats(TextView winTextView, TextView loseTextView, PieChart pieChart, String winCount, String loseCount) {
        List<RoseChartBean2> bean = new ArrayList<>();
        RoseChartBean2 winBean = new RoseChartBean2(NumberUtils.toFloat(winCount), "");
        RoseChartBean2 loseBean = new RoseChartBean2(NumberUtils.toFloat(loseCount), "");
        // The lose slice is added before the win slice, so the chart receives them in that order.
        bean.add(loseBean);
        bean.add(winBean);
        pieChart.setArrColorRgb(new int[][]{new int[]{65, 133, 255}, new int[]{255, 96, 96}});
        pieChart.setChartData(bean, null);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString winStr = SpanUtils2.colored("进" + winCount, -48317);
        SpannableString loseStr = SpanUtils2.colored("失" + loseCount, -12483073);
        winTextView.setText(sb.append((CharSequence) winStr).append((CharSequence) "    ").append((CharSequence) loseStr));

        // The total uses toInt, while the slices use toFloat.
        int i = NumberUtils.toInt(winCount) + NumberUtils.toInt(loseCount);
        SpannableStringBuilder total = new SpannableStringBuilder();
        SpannableString totalText = SpanUtils2.colored("" + i, -892575);
        SpannableStringBuilder unit = SpanUtils2.sized("" + ResourceUtils.getString(StringRes5.total_label), ScreenUtils.dpToPx(8.0f));
        loseTextView.setText(total.append((CharSequence) totalText).append((CharSequence) "\n").append((CharSequence) unit));
    }

    /**
     * Reloads all four blocks from the items currently chosen and always passes false for both
     * flags. The retry and refresh callers clear the toggles first, so the toggle views match what
     * is requested.
     */
    public final void requestWithSelections() {
        viewModel.loadDistribution(firstSelector.getCurrentSelected() == 0 ? "10" : "20", false, false);
        viewModel.loadGoalStats(fourthSelector.getCurrentSelected() == 0 ? "10" : "20", false, false);
        viewModel.loadTrends(secondSelector.getCurrentSelected() == 0 ? "10" : "20", false, false);
        viewModel.loadAllData(thirdSelector.getCurrentSelected() == 0 ? "10" : "20", false, false);
    }

    /**
     * All five error handlers except the Bdan ones follow one rule. With no network, the message
     * is shown as a tip and the block keeps its current content; with a network, the block is
     * emptied, here by giving goalAdapter an empty list.
     */
    public void onHotScoreError(int i, String str) {
        hidePlaceholderLoading();
        finishRefresh();
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorTip(str);
        } else {
            goalAdapter.update(new ArrayList<>());
        }
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * With no cached rows, the Bdan table is left unchanged in both cases; only the offline case
     * shows the tip.
     */
    public void onBdanError(int i, String str) {
        hidePlaceholderLoading();
        finishRefresh();
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorTip(str);
            return;
        }
    }

    /**
     * When online, the rows passed in from the observer replace the table content; offline, only
     * the tip is shown.
     */
    public void onBdanErrorWithCache(int i, String str, List<List<Bdan>> list) {
        hidePlaceholderLoading();
        finishRefresh();
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorTip(str);
        } else {
            thirdAdapter.update(list);
        }
    }

    public void onBdanLoaded(List<List<Bdan>> data) {
        hidePlaceholderLoading();
        finishRefresh();
        thirdAdapter.update(data);
    }

    /**
     * When online, both pies are redrawn from "0" and "0" (two zero slices, total 0) and the goal
     * bar table is emptied, so no earlier numbers remain after a failed reload.
     */
    public void onGoalError(int i, String str) {
        hidePlaceholderLoading();
        finishRefresh();
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorTip(str);
            return;
        }
        updatePieStats(hostLoseText, hostTotalText, hostPieChart, "0", "0");
        updatePieStats(guestLoseText, guestWinText, guestPieChart, "0", "0");
        fourthAdapter.update(new ArrayList<>());
    }

    public void onDistributionError(int i, String str) {
        hidePlaceholderLoading();
        finishRefresh();
        refreshLayout.finishRefresh();
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorTip(str);
        } else {
            firstAdapter.update(new ArrayList<>());
        }
    }

    public void onTrendError(int i, String str) {
        hidePlaceholderLoading();
        finishRefresh();
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorTip(str);
        } else {
            secondAdapter.update(new ArrayList<>());
        }
    }

    public void onHotScoreLoaded(List<HotScoreBottomData> data) {
        hidePlaceholderLoading();
        finishRefresh();
        goalAdapter.update(data);
    }

    /**
     * data must not be null, because its getters are called directly.
     */
    public void onGoalLoaded(BaseGoalInfo data) {
        hidePlaceholderLoading();
        finishRefresh();
        // The tv_score view goes in the count position and the tv_total view in the sum position.
        // Host scored and conceded totals go to the host pie, guest totals to the guest pie.
        updatePieStats(hostLoseText, hostTotalText, hostPieChart, data.getHostScoreTotal(), data.getHostLostScoreTotal());
        updatePieStats(guestLoseText, guestWinText, guestPieChart, data.getGuestScoreTotal(), data.getGuestLostScoreTotal());
        fourthAdapter.update(data.getGoalStatRateVOS());
    }

    public void onDistributionLoaded(List<Distribution> data) {
        hidePlaceholderLoading();
        finishRefresh();
        refreshLayout.finishRefresh();
        firstAdapter.update(data);
    }

    public void onTrendLoaded(List<Trend> data) {
        hidePlaceholderLoading();
        finishRefresh();
        secondAdapter.update(data);
    }

    /**
     * Applied once to each goal pie in initView. Show-zero-part is turned on, which matters for
     * the "0"/"0" state set by onGoalError, and the ring is 10 dp wide.
     */
    public final void setupPieChart(PieChart pieChart) {
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setBackColor(ColorUtils3.getColor(getContext(), ColorRes7.pie_back));
        pieChart.setRingWidth(DensityUtil2.dpToPx(context, 10.0F));
    }

    public final void clearStats() {
    }
}
