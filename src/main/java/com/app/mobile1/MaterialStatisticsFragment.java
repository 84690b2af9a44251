/*
 * Builds a statistics header for one user's material page and hosts a list fragment below it.
 * initViewModel reads the PersonalInfo argument. initView inflates a separate header layout and
 * commits a MaterialListFragment into the child container. initData asks the view model for the
 * weekly space analysis and the trend. setupListeners turns the results into a summary line, three
 * rank cards and a four-page graph. Tab, filter and refresh signals reach the child over
 * LiveEventBus keys that end in this fragment's hashCode, and the header view is handed to the
 * child once a true KEY_FINISH_REFRESH event arrives.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.kqd2.entity.MaterialLineChatViewData;
import com.fennevo.mobile.kqd2.entity.MaterialPlayBar;
import com.fennevo.mobile.kqd2.model.entity.SpaceAnalysisBean;
import com.fennevo.mobile.kqd2.view.widget.MaterialFilterDialog;
import com.fennevo.mobile.kqd2.view.widget.MaterialZoneFilterView;
import com.fennevo.mobile.kqd2.widget.MaterialGraphView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered with ARouter under this path, so routed lookups must use this exact string; it does
 * not follow the class name.
 */
@Route(path = "/INFORMATION/MaterialPublishFragment")
public class MaterialStatisticsFragment extends BaseFragment6 {

    // =========================
    // region Fields
    // =========================
    public SpaceAnalysisViewModel viewModel;
    /**
     * Header view inflated in initView with no parent; it is not added to this fragment's layout
     * but passed to the child list fragment through attachHeaderView.
     */
    public View rootView;

    /**
     * Comes from the fragment's own layout, not from the header, and is closed when the
     * refresh-end event for this fragment's hashCode arrives.
     */
    public SmartRefreshLayout refreshLayout;

    public TextView titleText;
    public TextView subtitleText;
    /**
     * Index 0 ranks by win rate and index 1 by response rate; the index is handed to the graph on
     * every data load and on every click.
     */
    public Selector rankSelector;
    /**
     * Its clicked position is forwarded unchanged to the child over the tab-switch bus key.
     */
    public Selector tabSelector;
    /**
     * Built in code rather than found in a layout, and shown inside filterDialog; setupListeners
     * listens on this view, not on the dialog.
     */
    public MaterialZoneFilterView zoneFilterView;
    public MaterialFilterDialog filterDialog;
    public ViewGroup filterContainer;

    /**
     * Pages follow the order of the list built in the spaceAnalysisResult observer: trend line,
     * play-type bars, match bars, odds bars.
     */
    public MaterialGraphView<Object> graphView;
    public TextView summaryText;

    public ViewGroup winRateContainer;
    public ViewGroup responseRateContainer;
    public ViewGroup streakContainer;

    /**
     * Never null after initViewModel, which falls back to an empty instance.
     */
    public PersonalInfo personalInfo;
    public MaterialListFragment childFragment;
    /**
     * Kept after commit so that onDestroy can reach the same transaction object.
     */
    public FragmentTransaction fragmentTransaction;

    /**
     * Current graph page, 0 to 3, set by onPageSelected and passed with every setData2 and
     * refreshData call; starts at 0.
     */
    public int selectedPage;
    // endregion

    // =========================
    // region Factory
    // =========================
    public static MaterialStatisticsFragment newInstance(PersonalInfo personalInfo) {
        MaterialStatisticsFragment fragment = new MaterialStatisticsFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initViewModel reads back, and PersonalInfo must be
        // Serializable for putSerializable to accept it.
        bundle.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }
    // endregion

    // =========================
    // region Getter
    // =========================
    public int getZoneFilterSelect() {
        // Returns -1 before initView has created the filter view, otherwise the view's own current
        // choice.
        return (zoneFilterView == null) ? -1 : zoneFilterView.getCurrentSelect();
    }

    public int getTabSelected() {
        // Returns -1 before initView has found the tab selector.
        return (tabSelector == null) ? -1 : tabSelector.getCurrentSelected();
    }
    // endregion

    // =========================
    // region Refresh
    // =========================
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // Null until initView has looked up the layout.
        return refreshLayout;
    }

    /**
     * Reloads the header data and posts tab index 0 on the tab-switch key so the child reloads
     * too. The key ends in this fragment's hashCode, which createChildFragment also gave to the
     * child, so instances on screen at once do not share the signal.
     */
    @Override
    public void onRefresh() {
        initData();

        // 通知子页面刷新
        LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + hashCode(), Integer.class)
                .post(0);
    }
    // endregion

    // =========================
    // region LazyLoad
    // =========================
    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onViewCreated(View view) {
    }
    // endregion

    // =========================
    // region ViewModel
    // =========================
    @Override
    public void initViewModel() {
        // getViewModel is inherited from BaseFragment6.
        viewModel = getViewModel(SpaceAnalysisViewModel.class);

        // Missing arguments are treated as an empty Bundle, so the lookup below returns null
        // instead of throwing, and the fallback that follows takes over.
        Bundle bundle = (getArguments() == null) ? new Bundle() : getArguments();
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");

        // 兜底：避免 personalInfo 为 null
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_material_statistics;
    }
    // endregion

    // =========================
    // region Views init
    // =========================
    @Override
    public void initView() {
        // The views below are looked up in this detached header, not in the fragment layout; only
        // refreshLayout comes from the fragment's own view.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.header_material_statistics, null);

        summaryText = rootView.findViewById(R.id.summary_text);
        subtitleText = rootView.findViewById(R.id.subtitle_text);
        titleText = rootView.findViewById(R.id.title_text);
        rankSelector = rootView.findViewById(R.id.rank_selector);

        winRateContainer = rootView.findViewById(R.id.win_rate_layout);
        responseRateContainer = rootView.findViewById(R.id.response_rate_layout);

        zoneFilterView = new MaterialZoneFilterView(getActivity());
        // The dialog wraps the filter view, so picking a filter happens inside the dialog while
        // change events come from the view.
        filterDialog = new MaterialFilterDialog(getActivity(), zoneFilterView);

        streakContainer = (ViewGroup) rootView.findViewById(R.id.steak_layout);
        // Shows the new_flag marker inside the streak card.
        streakContainer.findViewById(R.id.new_flag).setVisibility(View.VISIBLE);

        // Uses the inherited findViewById, not rootView, because the refresh layout belongs to the
        // fragment's own layout.
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        tabSelector = (Selector) rootView.findViewById(R.id.tab_selector);
        filterContainer = (ViewGroup) rootView.findViewById(R.id.filter_container);

        // Pull-to-refresh is on and load-more off, so onRefresh is the only reload path driven by
        // the layout.
        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);

        // Item order matters: graphView.setData2 and refreshData read the selected index as the
        // rank mode, 0 for win rate and 1 for response rate.
        rankSelector.setItems("按" + AppConfig2.winRateLabel, "按" + AppConfig2.responseRateLabel);
        rankSelector.setSelectItemNoAction(0);

        // Index 0 is the material zone tab and 1 the last match content tab; this index is what
        // the child receives over the bus.
        tabSelector.setItems(getString(R.string.material_zone), getString(R.string.last_match_content));
        tabSelector.setSelectItemNoAction(0);
        ViewTracker.INSTANCE.attachShockListeners(tabSelector);
        graphView = (MaterialGraphView) rootView.findViewById(R.id.graph_view);

        // The child FragmentManager ties the list fragment to this fragment's lifecycle. commit is
        // asynchronous, so the child shows up in getFragments only after the transaction has run.
        FragmentManager manager = getChildFragmentManager();
        childFragment = createChildFragment();
        fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(R.id.child_fragment_container, childFragment).commit();
    }

    /**
     * 创建子Fragment
     */
    public MaterialListFragment createChildFragment() {
        // parentHashCode hands this fragment's hashCode to the child, which is what lets both
        // sides build the same bus keys, such as the tab-switch and refresh-end keys used here.
        MaterialParams materialParams = new MaterialParams();
        materialParams.setUserId(String.valueOf(personalInfo.getUserId()));
        materialParams.setParentHashCode(hashCode());

        return MaterialListFragment.newInstance(materialParams);
    }
    // endregion

    // =========================
    // region Data request
    // =========================
    @Override
    public void initData() {
        // Starts two loads that return nothing directly: the weekly space analysis with the
        // encoded user id, and the trend with the plain id. Results come back through the view
        // model LiveData observed in setupListeners.
        String userId = String.valueOf(personalInfo.getUserId());
        viewModel.loadSpaceAnalysis(MsgContentCodec.encode(userId), "WEEK");
        viewModel.loadMaterialTrend(String.valueOf(personalInfo.getUserId()));
    }
    // endregion

    // =========================
    // region Listeners
    // =========================
    @Override
    public void setupListeners() {

        tabSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Posts the raw tab position, 0 or 1, on the key scoped to this fragment's
                // hashCode.
                LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + MaterialStatisticsFragment.this.hashCode(), Integer.class)
                        .post(position);
            }
        });

        // 筛选面板点击事件
        zoneFilterView.setListener(new MaterialZoneFilterView.FilterListener() {
            @Override
            public void onFilterChanged(boolean anyChecked) {
                if (filterDialog != null) {
                    filterDialog.dismiss();
                }
                if(anyChecked){
                    // 通知子页面刷新
                    LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + MaterialStatisticsFragment.this.hashCode(), Integer.class)
                            .post(0);
                }

            }
        });

        // 筛选按钮点击，弹出筛选对话框
        filterContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the filter dialog created in initView; the null check covers clicks that
                // arrive before it exists.
                if (filterDialog != null) {
                    filterDialog.show();
                }
            }
        });

        // 标签页切换事件，暂不处理
        LiveEventBus.get("KEY_EVENT_MATERIAL_TAB_INDEXKEY_EVENT_MATERIAL_TAB_INDEX_", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer position) {
                    }
                });

        // 收到刷新结束事件时结束刷新
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + hashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer value) {
                        // Ends whichever header or footer animation is running; the key uses this
                        // fragment's hashCode, matching the parentHashCode given to the child.
                        refreshLayout.closeHeaderOrFooter();
                    }
                });

        // This key has no hashCode suffix, so one post reaches every instance of this fragment
        // that is observing.
        LiveEventBus.get("KEY_FINISH_REFRESH", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        // On true, attaches rootView to the first fragment in the child manager,
                        // which is where initView committed the list fragment; false does nothing.
                        if (value) {
                            ((MaterialListFragment) getChildFragmentManager().getFragments().get(0)).attachHeaderView(rootView);
                        }
                    }
                });

        viewModel.spaceAnalysisResult.observe(this, new Observer<Resource<SpaceAnalysisBean>>() {
            @Override
            public void onChanged(Resource<SpaceAnalysisBean> spaceAnalysisBeanResource) {
                // Missing data becomes an empty bean so every builder still runs; with empty
                // getters the cards fall back to "0%", "0" and "-" instead of keeping old values.
                SpaceAnalysisBean data = spaceAnalysisBeanResource.getData();
                if (data == null) {
                    data = new SpaceAnalysisBean();
                }
                applySummaryText(data);
                applyRankCards(data);
                // List order is the graph page order and must match the titles in onPageSelected:
                // 0 trend line, 1 play-type bars, 2 match bars, 3 odds bars.
                List<Object> list = new ArrayList<>();
                list.add(buildTrendChartData(data));
                list.add(buildPlayBars(data));
                list.add(buildMatchWinBars(data));
                list.add(buildOdsBars(data));
                graphView.setData2(list, rankSelector.getCurrentSelected(), selectedPage);

            }
        });

        rankSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Switching rank only asks the graph to redraw with the chosen index and current
                // page; nothing is rebuilt from the bean.
                graphView.refreshData(position, selectedPage);
            }
        });
        // Initial title matches page 0, because selectedPage starts at 0.
        titleText.setText(getString(R.string.play_analysis));
        graphView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Titles for pages 1 and 3 come from AppConfig2 and those for 0 and 2 from string
                // resources; any other index sets an empty title.
                selectedPage = i;
                String title = "";
                if (i == 0) {
                    title = getString(R.string.play_analysis);
                } else if (i == 1) {
                    title = AppConfig2.playPageTitle;
                } else if (i == 2) {
                    title = getString(R.string.match_analysis);
                } else if (i == 3) {
                    title = AppConfig2.oddsPageTitle;
                }
                titleText.setText(title);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewModel.summaryText.observe(this, new Observer<Resource<SpannableStringBuilder>>() {
            @Override
            public void onChanged(Resource<SpannableStringBuilder> spaceAnalysisBeanResource) {
                // A null resource or null data leaves the previous subtitle in place.
                if (spaceAnalysisBeanResource == null || spaceAnalysisBeanResource.getData() == null) {
                    return;
                }
                subtitleText.setText(spaceAnalysisBeanResource.getData());
            }
        });
    }
    // endregion

    // =========================
    // region Helpers
    // =========================


    public final SpaceAnalysisBean.PlayStatistics findPlayStatistics(int playType, List<SpaceAnalysisBean.PlayStatistics> list) {
        // Linear search that returns the first entry whose playType matches, skipping null
        // entries; returns null for a null or empty list or when nothing matches.
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (SpaceAnalysisBean.PlayStatistics item : list) {
            if (item == null) {
                continue;
            }
            if (playType == item.getPlayType()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Turns trend rows into three parallel string lists of dates, win rates and response rates,
     * with the type always set to "win". With no rows it makes seven placeholder days ending
     * today, all "0".
     */
    public final MaterialLineChatViewData buildTrendChartData(SpaceAnalysisBean data) {
        List<SpaceAnalysisBean.TrendStatistics> trendStatisticsList = data.getTrendStatistics();
        MaterialLineChatViewData lineDataList = new MaterialLineChatViewData();
        if (trendStatisticsList == null || trendStatisticsList.isEmpty()) {
            List<String> dateList = new ArrayList<>();
            List<String> winList = new ArrayList<>();
            List<String> responseList = new ArrayList<>();
            long currentTimeMillis = System.currentTimeMillis();
            // Offsets run from 0 to 6 days back, so the list is built from today back to six days
            // ago and then reversed to put the oldest day first. The int product stays in range:
            // at i = 6 it is 518,400,000 ms.
            for (int i = 0; i < 7; i++) {
                String date = DateFormatter.format(
                        currentTimeMillis - i * 24 * 60 * 60 * 1000,
                        "MM-dd"
                );
                dateList.add(date);
                winList.add("0");
                responseList.add("0");
            }
            Collections.reverse(dateList);
            lineDataList.setType("win");
            lineDataList.setDateList(dateList);
            lineDataList.setWinList(winList);
            lineDataList.setResponseList(responseList);
            return lineDataList;
        }

        List<String> dateList = new ArrayList<>();
        List<String> winList = new ArrayList<>();
        List<String> responseList = new ArrayList<>();
        for (SpaceAnalysisBean.TrendStatistics item : trendStatisticsList) {
            dateList.add(item.getDate());
            String wRate = item.getWRate();
            // An empty or negative win rate becomes "0"; any other value keeps its original text
            // and is not reformatted.
            if (TextUtils.isEmpty(wRate) || ParseUtils.parseNumber(wRate) < 0) {
                winList.add("0");
            } else {
                winList.add(wRate);
            }
            String responseRate = item.getResponseRate();
            // A negative response rate becomes "0".
            if (ParseUtils.parseNumber(responseRate) < 0) {
                responseList.add("0");
            } else {
                responseList.add(responseRate);
            }
        }
        lineDataList.setType("win");
        lineDataList.setDateList(dateList);
        lineDataList.setWinList(winList);
        lineDataList.setResponseList(responseList);
        return lineDataList;
    }

    /**
     * Always builds five bars. Bar i pairs the i-th entry of the win-rate match list with the i-th
     * entry of the response-rate match list, so the two names on one bar can belong to different
     * matches.
     */
    public final List<MaterialPlayBar> buildMatchWinBars(SpaceAnalysisBean data) {
        List<MaterialPlayBar> barList = new ArrayList<>();
        List<SpaceAnalysisBean.MatchStatistics> winList = data.getMatchWRateStatistics();
        List<SpaceAnalysisBean.MatchStatistics> responseList = data.getMatchResponseRateStatistics();
        winList = MsgContentCodec.transformList(winList);
        responseList = MsgContentCodec.transformList(responseList);
        float winPercent[] = new float[5];
        float responsePercent[] = new float[5];
        // Each Point holds two colours in x and y for one bar's background, indexed by bar
        // position.
        Point point[] = new Point[]{
                new Point(Color.parseColor("#079B33"), Color.parseColor("#6AC385")),
                new Point(Color.parseColor("#FF7D7D"), Color.parseColor("#EC6868")),
                new Point(Color.parseColor("#8F95FF"), Color.parseColor("#6E75E5")),
                new Point(Color.parseColor("#D778FF"), Color.parseColor("#9B59E0")),
                new Point(Color.parseColor("#90BDFF"), Color.parseColor("#54A3FF")),
        };
        int textColor[] = new int[]{
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
        };
        float maxValue = 0;
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar bar = new MaterialPlayBar();
            SpaceAnalysisBean.MatchStatistics winMatchStatistics = findMatchStatistics(winList, i);
            SpaceAnalysisBean.MatchStatistics responseMatchStatistics = findMatchStatistics(responseList, i);
            String winName = "";
            String responseName = "";
            if (winMatchStatistics != null) {
                if (!TextUtils.isEmpty(winMatchStatistics.getName())) {
                    winName = winMatchStatistics.getName();
                }
                // Names longer than four characters are cut to four plus "..."; a six-character
                // name ends up as seven characters.
                if (winName.length() > 4) {
                    winName = TextEllipsis.truncate(winName, 4) + "...";
                }
                bar.setWinName(winName);
                bar.setWRate(winMatchStatistics.getWRate());
                bar.setWinCount(winMatchStatistics.getCount());
            }
            if (responseMatchStatistics != null) {
                if (!TextUtils.isEmpty(responseMatchStatistics.getName())) {
                    responseName = responseMatchStatistics.getName();
                }
                if (responseName.length() > 4) {
                    responseName = TextEllipsis.truncate(responseName, 4) + "...";
                }

                bar.setResponseName(responseName);
                bar.setResponseRate(responseMatchStatistics.getResponseRate());
                bar.setResponseCount(responseMatchStatistics.getCount());

            }
            // Shows "-" when there is no entry or its name is empty.
            if (TextUtils.isEmpty(bar.getWinName())) {
                bar.setWinName("-");
            }
            if (TextUtils.isEmpty(bar.getResponseName())) {
                bar.setResponseName("-");
            }
            bar.setContentColor(textColor[i]);
            bar.setContentBGColor(point[i]);
            // Negative rates are clamped to 0 before they are stored for scaling.
            float v1 = ParseUtils.parseFloat(bar.getWRate());
            float v2 = ParseUtils.parseFloat(bar.getResponseRate());
            if (v1 < 0) {
                v1 = 0;
            }
            winPercent[i] = v1;
            if (v2 < 0) {
                v2 = 0;
            }
            responsePercent[i] = v2;

            // Only response rates feed maxValue; win rates are scaled by a fixed 100 instead.
            maxValue = Math.max(maxValue, v2);
            barList.add(bar);
        }

        for (int i = 0; i < 5; i++) {
            MaterialPlayBar bar = barList.get(i);
            bar.setWinPercent(winPercent[i] / 100f);
            // winPercent is the rate over 100, so 65 becomes 0.65. responsePercent is relative to
            // the largest response rate, so 20, 40 and 10 give 0.5, 1.0 and 0.25. A maximum of 0
            // sets every bar to 0 instead of dividing by zero.
            if (maxValue <= 0) {
                bar.setResponsePercent(0f);
            } else {
                bar.setResponsePercent(responsePercent[i] / maxValue);
            }
        }

        return barList;
    }

    /**
     * Positional lookup that returns null for a null list or for an index outside 0 to size - 1.
     */
    public final SpaceAnalysisBean.MatchStatistics findMatchStatistics(
            List<SpaceAnalysisBean.MatchStatistics> list,
            int index) {
        if (list == null || index < 0 || list.size() <= index) {
            return null;
        }
        return list.get(index);
    }

    /**
     * Exact string match against the bucket labels in buildOdsBars; null entries are skipped, and
     * null is returned when nothing matches.
     */
    public final SpaceAnalysisBean.OdsDistributions findOdsDistribution(List<SpaceAnalysisBean.OdsDistributions> list, String targetName) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (SpaceAnalysisBean.OdsDistributions item : list) {
            if (item == null) {
                continue;
            }
            if (targetName.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Five fixed odds buckets in ascending order; every bucket gets a bar even when the data lacks
     * it, in which case the bar keeps its default rates. Scaling follows buildMatchWinBars, and
     * one count fills both the win and response counts.
     */
    public final List<MaterialPlayBar> buildOdsBars(SpaceAnalysisBean data) {
        List<MaterialPlayBar> barList = new ArrayList<>();
        List<SpaceAnalysisBean.OdsDistributions> rawList = data.getOdsStatistics();
        if (rawList == null) {
            rawList = new ArrayList<>();
        }
        List<SpaceAnalysisBean.OdsDistributions> list = rawList;
        String[] nameList = new String[]{
                "≤1.50",
                "1.51~1.80",
                "1.81~2.00",
                "2.01~2.20",
                "≥2.21"
        };
        float winPercent[] = new float[5];
        float responsePercent[] = new float[5];
        float maxValue = 0;
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar bar = new MaterialPlayBar();
            bar.setWinName(nameList[i]);
            bar.setResponseName(nameList[i]);
            bar.setContentColor(Color.parseColor("#ffffff"));
            // Every bar here uses the same colour pair, unlike the per-position colours of the
            // match bars.
            bar.setContentBGColor(new Point(Color.parseColor("#079B33"), Color.parseColor("#6AC385")));
            SpaceAnalysisBean.OdsDistributions odsDistributions = findOdsDistribution(list, nameList[i]);
            if (odsDistributions != null) {
                bar.setWRate(odsDistributions.getWRate());
                bar.setResponseRate(odsDistributions.getResponseRate());
                bar.setWinCount(odsDistributions.getCount());
                bar.setResponseCount(odsDistributions.getCount());
            }
            float v1 = ParseUtils.parseFloat(bar.getWRate());
            float v2 = ParseUtils.parseFloat(bar.getResponseRate());
            if (v1 < 0) {
                v1 = 0;
            }
            winPercent[i] = v1;
            if (v2 < 0) {
                v2 = 0;
            }
            responsePercent[i] = v2;

            maxValue = Math.max(maxValue, v2);
            barList.add(bar);
        }

        for (int i = 0; i < 5; i++) {
            MaterialPlayBar bar = barList.get(i);
            bar.setWinPercent(winPercent[i] / 100f);
            if (maxValue <= 0) {
                bar.setResponsePercent(0f);
            } else {
                bar.setResponsePercent(responsePercent[i] / maxValue);
            }
        }

        return barList;
    }

    /**
     * Five bars, with playType 5 first and then 1 to 4, and names from nameList at the same index.
     * Scaling follows buildMatchWinBars.
     */
    public final List<MaterialPlayBar> buildPlayBars(SpaceAnalysisBean data) {
        List<MaterialPlayBar> barList = new ArrayList<>();
        List<SpaceAnalysisBean.PlayStatistics> rawList = data.getPlayStatistics();
        if (rawList == null) {
            rawList = new ArrayList<>();
        }
        List<SpaceAnalysisBean.PlayStatistics> list = rawList;
        String[] nameList = new String[]{
                StringConstants.secondaryKey,
                AppConfig2.playType1Name,
                AppConfig2.playType2Name,
                AppConfig2.playType3Name,
                AppConfig2.playType4Name
        };
        // Must stay aligned with nameList: playTypes[i] is the data looked up for the bar labelled
        // nameList[i].
        int[] playTypes = new int[]{5, 1, 2, 3, 4};
        float winPercent[] = new float[5];
        float responsePercent[] = new float[5];
        float maxValue = 0;
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar bar = new MaterialPlayBar();
            bar.setWinName(nameList[i]);
            bar.setResponseName(nameList[i]);
            bar.setContentColor(Color.WHITE);
            bar.setContentBGColor(new Point(Color.parseColor("#079B33"), Color.parseColor("#6AC385")));
            SpaceAnalysisBean.PlayStatistics playStatistics = findPlayStatistics(playTypes[i], list);
            if (playStatistics != null) {
                bar.setWRate(playStatistics.getWRate());
                bar.setResponseRate(playStatistics.getResponseRate());
                bar.setWinCount(playStatistics.getCount());
                bar.setResponseCount(playStatistics.getCount());
            }
            float v1 = ParseUtils.parseFloat(bar.getWRate());
            float v2 = ParseUtils.parseFloat(bar.getResponseRate());
            if (v1 < 0) {
                v1 = 0;
            }
            winPercent[i] = v1;
            if (v2 < 0) {
                v2 = 0;
            }
            responsePercent[i] = v2;

            maxValue = Math.max(maxValue, v2);
            barList.add(bar);
        }

        for (int i = 0; i < 5; i++) {
            MaterialPlayBar bar = barList.get(i);
            bar.setWinPercent(winPercent[i] / 100f);
            if (maxValue <= 0) {
                bar.setResponsePercent(0f);
            } else {
                bar.setResponsePercent(responsePercent[i] / maxValue);
            }
        }
        return barList;
    }

    /**
     * 顶部三类卡片（胜率 / 反响率 / 连中）
     */
    public final void applyRankCards(SpaceAnalysisBean data) {
        // Each card shows a number and a line of label, "榜[", rank and a resource suffix. Rates
        // get "%" appended, so "55" shows as "55%". Empty values fall back to "0%" and "-".
        String textNumber = TextUtils.isEmpty(data.getWRate()) ? "0%" : data.getWRate() + "%";
        String textContent = TextUtils.isEmpty(data.getWinRank()) ? "-" : data.getWinRank();
        ((TextView) winRateContainer.findViewById(R.id.card_number)).setText(textNumber);
        ((TextView) winRateContainer.findViewById(R.id.card_content)).setText(AppConfig2.winRateLabel + "榜[" + textContent + getString(R.string.saicec));

        textNumber = TextUtils.isEmpty(data.getResponseRate()) ? "0%" : data.getResponseRate() + "%";
        textContent = TextUtils.isEmpty(data.getResponseRank()) ? "-" : data.getResponseRank();
        ((TextView) responseRateContainer.findViewById(R.id.card_number)).setText(textNumber);
        ((TextView) responseRateContainer.findViewById(R.id.card_content)).setText(AppConfig2.responseRateLabel + "榜[" + textContent + getString(R.string.saicec));

        // The streak number has no "%" and falls back to "0".
        textNumber = TextUtils.isEmpty(data.getContinuousRed()) ? "0" : data.getContinuousRed();
        textContent = TextUtils.isEmpty(data.getMaxStreakRank()) ? "-" : data.getMaxStreakRank();
        ((TextView) streakContainer.findViewById(R.id.card_number)).setText(textNumber);
        ((TextView) streakContainer.findViewById(R.id.card_content)).setText(AppConfig2.streakLabel + "榜[" + textContent + getString(R.string.saicec));

    }

    /**
     * The view model formats the win, draw and loss counts into styled text for the summary line.
     */
    public final void applySummaryText(SpaceAnalysisBean data) {
        SpannableStringBuilder result = viewModel.buildSummary(
                data.getWinCount(),
                data.getDrawCount(),
                data.getLostCount()
        );
        summaryText.setText(result);
    }
    // endregion

    // =========================
    // region Lifecycle
    // =========================
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses a dialog that is still showing so it does not outlive the fragment.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }


        if (childFragment != null) {
            // Calls the child's release hook before the removal below.
            childFragment.release();
            fragmentTransaction.remove(childFragment);
        }
    }
    // endregion
}
