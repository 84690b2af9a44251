/*
 * Lists scheduled matches for a chosen season, with a row of season tabs and all, home and away
 * filter buttons. newInstance sets the sport, season and pageType. initView builds the list
 * header, initViewModel takes the view model from the host activity, and initData loads the season
 * tabs. When tabs arrive, renderTabs rebuilds them and the first tab triggers loadScheduleMatches;
 * renderMatches then fills the list. seasonId, selectName and matchFilter are shared state: tab
 * taps change the season and name, filter buttons change matchFilter, and every reload passes the
 * current values.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.MatchLibTeamTabSelect;
import com.fennevo.mobile.baselib.api.data.ScheduleMatch;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.fennevo.mobile.kqd.ui.a.adapter.ScheduleMatchRcvAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程Fragment
 */
public class ScheduleMatchFragment extends BaseFragment6 {

    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public RecyclerView recyclerView;
    public TeamDataViewModel viewModel;
    public ScheduleMatchRcvAdapter matchAdapter;
    /**
     * The list the adapter starts with; renderMatches later points it at the latest data so
     * onMatchClick can map a position to a match.
     */
    public List<ScheduleMatch> matches = new ArrayList<>();
    public int sportType;
    public int pageSize = 3;
    public View headerView;
    /**
     * The value from newInstance is replaced in initData by the activity's season, and then by
     * whichever tab is selected.
     */
    public String seasonId = "";
    /**
     * Name of the selected tab; when it equals "全部", renderMatches shows the league name in place
     * of the start time.
     */
    public String selectName = "";
    /**
     * 1 = all, 2 = home, 3 = away, as set by the three filter handlers; kept so tab changes reload
     * with the same filter.
     */
    public int matchFilter = 1;
    /**
     * Value 2 selects the jfd header layout and value 1 the football column labels; the value is
     * also passed to the adapter, the loads and match routing.
     */
    public int pageType = 1;

    public String tabSeasonId = "";
    public String tabSelectName = "";

    /**
     * Values are written straight to fields; seasonId here is overwritten when initData runs.
     */
    public static ScheduleMatchFragment newInstance(int sportId, String seasonId, int pageType) {
        ScheduleMatchFragment fragment = new ScheduleMatchFragment();
        fragment.sportType = sportId;
        fragment.seasonId = seasonId;
        fragment.pageType = pageType;
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.j6m;
    }

    /**
     * Left empty; initView turns load-more off.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the tabs, and rebuilding them reselects the first tab and
        // reloads its matches, so a refresh returns to the first season.
        initData();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds4.dxz);
        placeholderView = (PlaceholderView) findViewById(ViewIds4.csw);
        recyclerView = (RecyclerView) findViewById(ViewIds4.dgy);
        // The header layout must exist before initAdapter runs, because initAdapter adds it to the
        // list.
        if (pageType == 2) {
            headerView = View.inflate(getContext(), LayoutIds6.jfd, null);
        } else {
            headerView = View.inflate(getContext(), LayoutIds6.jfo, null);
        }
        TextView scheduleTypeOneTV = headerView.findViewById(ViewIds4.cz7);
        TextView scheduleTypeTwoTV = headerView.findViewById(ViewIds4.czu);
        TextView scheduleTypeThreeTV = headerView.findViewById(ViewIds4.dcq);
        TextView scheduleResultTypeOneTV = headerView.findViewById(ViewIds4.czy);
        TextView scheduleResultTypeTwoTV = headerView.findViewById(ViewIds4.czl);
        TextView scheduleResultTypeThreeTV = headerView.findViewById(ViewIds4.cz2);
        initRefreshLayout();
        setLoadMoreEnabled(false);

        initAdapter();
        if (pageType == 1) {
            // riskFlag defaults to true, so the first two columns show "--" and are hidden unless
            // the stored flag is false.
            if (!KvStorage.getBooleanOr("riskFlag", true)) {
                scheduleTypeOneTV.setText(StringConstants.FOOTBALL_HEADER_FIRST);
                scheduleTypeTwoTV.setText(StringConstants.FOOTBALL_HEADER_SECOND);
            } else {
                scheduleTypeOneTV.setText("--");
                scheduleTypeTwoTV.setText("--");
                scheduleTypeOneTV.setVisibility(View.GONE);
                scheduleTypeTwoTV.setVisibility(View.GONE);
            }
            scheduleTypeThreeTV.setText("角球");
        } else {
            // Any pageType other than 1 gets the basketball labels and a blank third column.
            scheduleTypeOneTV.setText(StringConstants.BASKETBALL_HEADER_FIRST);
            scheduleTypeTwoTV.setText("总分");
            scheduleTypeThreeTV.setText("");
        }
        // Starts with the all button highlighted, matching the default matchFilter of 1.
        updateTabState(MatchEnum.MATCH_FOOTBALL_ALL.code);
    }

    /**
     * 初始化适配器
     */
    public final void initAdapter() {
        // The adapter is created over the current matches list; later data comes in through
        // setNewData in renderMatches.
        matchAdapter = new ScheduleMatchRcvAdapter(matches);
        matchAdapter.setSportType(pageType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(matchAdapter);
        matchAdapter.addHeaderView(headerView);
        matchAdapter.setOnMatchItemClickListener(position -> onMatchClick(position));
    }

    @Override
    public void initData() {
        // Requires the host activity to be ExternalWebViewActivityV3, and initViewModel must
        // already have set viewModel.
        seasonId = ((ExternalWebViewActivityV3) getActivity()).getSeasonId();
        // Only tabs are requested here; matches load once renderTabs selects the first tab.
        viewModel.loadMatchTabs(sportType, seasonId, pageType);
    }

    @Override
    public void initViewModel() {
        // The view model is owned by the host activity rather than created by this fragment.
        viewModel = ((ExternalWebViewActivityV3) getActivity()).getTeamDataViewModel();
    }

    /**
     * 绑定LiveData观察者
     */
    @Override
    public void setupListeners() {
        // 赛季选项卡
        viewModel.tabSelectState.observe(this, this::renderTabs);

        // 赛程列表
        viewModel.scheduleState.observe(this, this::renderMatches);

        findViewById(ViewIds4.dtg).setOnClickListener(this::onAllClick);
        findViewById(ViewIds4.dtn).setOnClickListener(this::onHostClick);
        findViewById(ViewIds4.dtc).setOnClickListener(this::onAwayClick);
    }

    /**
     * Greys every tab, highlights the tapped one and reloads matches for its season with the
     * current filter. The tag has the form seasonId&name, so a tag "abc&全部" gives seasonId "abc"
     * and selectName "全部".
     */
    private void selectTab(LinearLayout insideLinear, TextView tv, View view) {
        for (int j = 0; j < insideLinear.getChildCount(); j++) {
            // The cast holds because renderTabs adds only TextViews to this container.
            TextView textView = (TextView) insideLinear.getChildAt(j);
            textView.setTextColor(Color.parseColor("#8D9288"));
            textView.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.bz));
        }
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.b8));
        seasonId = tv.getTag().toString().split("&")[0];
        selectName = tv.getTag().toString().split("&")[1];
        viewModel.loadScheduleMatches(sportType, seasonId, matchFilter, pageType);
    }

    /**
     * Clears and rebuilds the whole tab row on every emission of tabSelectState.
     */
    private void renderTabs(Resource<List<MatchLibTeamTabSelect>> resource) {
        LinearLayout insideLinear = (LinearLayout) findViewById(ViewIds4.cid);
        insideLinear.removeAllViews();

        // The tab bar is hidden for zero or one season and shown for two or more.
        if (resource.getData().size() <= 1) {
            findViewById(ViewIds4.cio).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds4.cio).setVisibility(View.VISIBLE);
        }
        for (int j = 0; j < resource.getData().size(); j++) {
            MatchLibTeamTabSelect selectTab = resource.getData().get(j);
            final TextView tv = new TextView(context);
            tv.setText(selectTab.getSelectName());
            tv.setTag(selectTab.getSeasonIdArray() + "&" + selectTab.getSelectName());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            // The first tab is selected and its matches loaded on every rebuild, so each tab
            // update resets the selection.
            if (j == 0) {
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.b8));
                seasonId = selectTab.getSeasonIdArray();
                viewModel.loadScheduleMatches(sportType, seasonId, matchFilter, pageType);
                selectName = selectTab.getSelectName();
            } else {
                tv.setTextColor(Color.parseColor("#8D9288"));
                tv.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.bz));
            }
            // Each tab is 80 × 32 dp with a 5 dp margin on every side.
            LinearLayout.LayoutParams newTab2 = new LinearLayout.LayoutParams(DensityUtils.dp2px(80f), DensityUtils.dp2px(32f));
            newTab2.setMargins(DensityUtils.dp2px(5f), DensityUtils.dp2px(5f), DensityUtils.dp2px(5f), DensityUtils.dp2px(5f));
            newTab2.gravity = Gravity.CENTER;
            tv.setOnClickListener(view -> selectTab(insideLinear, tv, view));
            insideLinear.addView(tv, newTab2);
        }
    }

    private void renderMatches(Resource<List<ScheduleMatch>> resource) {
        // Ends any refresh in progress, for both success and failure.
        finishRefresh();
        if (resource.isSuccessed()) {
            matches.clear();
            List<ScheduleMatch> data = resource.getData();
            if (null != data && !data.isEmpty()) {
                hidePlaceholder();
                for (ScheduleMatch match : data) {
                    // For the "全部" tab the second field holds the league name, and for a single
                    // season it holds the HH:mm time; both use the MM-dd date.
                    if (selectName.equals("全部")) {
                        match.setStartDate(DateFormatter.format(match.getMatchTime(), "MM-dd"));
                        match.setStartTime(match.getLeagueName());
                    } else {
                        match.setStartDate(DateFormatter.format(match.getMatchTime(), "MM-dd"));
                        match.setStartTime(DateFormatter.format(match.getMatchTime(), "HH:mm"));
                    }
                }
                // matches now refers to the same list given to the adapter, which keeps
                // onMatchClick positions in step with what is shown.
                matches = data;
            } else {
                showPlaceholderMessage("");
                matches = new ArrayList<>();
            }
            matchAdapter.setNewData(data);
        } else {
            // On failure only the error is shown; matches and the adapter keep their previous
            // contents.
            showPlaceholderError(resource.getErrorMsg());
        }
    }


    /**
     * 更新Tab状态
     *
     * @param matchType
     */
    public final void updateTabState(int matchType) {

        // 全选按钮状态
        ((Button) findViewById(ViewIds4.dtg)).setSelected(
                matchType == MatchEnum.MATCH_FOOTBALL_ALL.code ||
                        matchType == MatchEnum.MATCH_BASKETBALL_ALL.code
        );
        ((Button) findViewById(ViewIds4.dtg)).setTextColor(
                matchType == MatchEnum.MATCH_FOOTBALL_ALL.code ||
                        matchType == MatchEnum.MATCH_BASKETBALL_ALL.code ? Color.parseColor("#ffffff") : Color.parseColor("#8D9288")
        );
        // 主场按钮状态
        ((Button) findViewById(ViewIds4.dtn)).setSelected(
                matchType == MatchEnum.MATCH_FOOTBALL_HOST.code ||
                        matchType == MatchEnum.MATCH_BASKETBALL_HOST.code
        );

        ((Button) findViewById(ViewIds4.dtn)).setTextColor(
                matchType == MatchEnum.MATCH_FOOTBALL_HOST.code ||
                        matchType == MatchEnum.MATCH_BASKETBALL_HOST.code ? Color.parseColor("#ffffff") : Color.parseColor("#8D9288")

        );
        // 客场按钮状态
        ((Button) findViewById(ViewIds4.dtc)).setSelected(
                matchType == MatchEnum.MATCH_FOOTBALL_AWAY.code ||
                        matchType == MatchEnum.MATCH_BASKETBALL_AWAY.code
        );
        ((Button) findViewById(ViewIds4.dtc)).setTextColor(
                matchType == MatchEnum.MATCH_FOOTBALL_AWAY.code ||
                        matchType == MatchEnum.MATCH_BASKETBALL_AWAY.code ? Color.parseColor("#ffffff") : Color.parseColor("#8D9288")
        );

    }

    /**
     * 处理全部按钮点击
     */
    private void onAllClick(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        // Stored so later tab taps reload with this same filter.
        matchFilter = 1;
        viewModel.loadScheduleMatches(sportType, seasonId, 1, pageType);
        // Football codes are passed on every page; updateTabState treats football and basketball
        // codes alike.
        updateTabState(MatchEnum.MATCH_FOOTBALL_ALL.code);
    }

    /**
     * 处理主场按钮点击
     */
    private void onHostClick(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        matchFilter = 2;
        viewModel.loadScheduleMatches(sportType, seasonId, 2, pageType);
        updateTabState(MatchEnum.MATCH_FOOTBALL_HOST.code);

    }

    /**
     * 处理客场按钮点击
     */
    private void onAwayClick(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        matchFilter = 3;
        viewModel.loadScheduleMatches(sportType, seasonId, 3, pageType);
        updateTabState(MatchEnum.MATCH_FOOTBALL_AWAY.code);

    }


    /**
     * 赛事点击处理
     *
     * @param position 点击位置
     */
    private void onMatchClick(int position) {
        // Positions at or past the list size are ignored; the string matchId is converted with
        // NumberUtils.toInt before routing.
        if (matches.size() > position) {
            String matchId = matches.get(position).getMatchId();
            MatchRouter.openMatchTab(getActivity(), NumberUtils.toInt(matchId), pageType);
        }
    }
}
