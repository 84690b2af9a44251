/*
 * Drives a two-list screen: a list of archives on top and, below it, a ranked table of best
 * entries for whichever archive is selected. reloadData loads the archives, and handleTeamArchives
 * selects the first one, builds its column headers, stores its statType and then requests the best
 * list. handleMatchBests copies that list, and sortAndRank orders and ranks it locally. seasonId,
 * statType, sportType, bestType and filterType are kept in fields and sent with every best-list
 * request. Archives must be loaded before best results arrive, because handleMatchBests reads
 * teamArchives at selectedIndex.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.MatchLibBest;
import com.fennevo.mobile.baselib.api.data.MatchLibSeason;
import com.fennevo.mobile.baselib.api.data.TeamArchive;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibTeamArchiveRcvAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibTeamRcvAdapter;
import com.fennevo.mobile.kqd.ui.detail.widget.TextOrderView;
import com.fennevo.mobile.kqd.ui.match.widget.MatchFloatTab;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 球队库 or 球员库
 */
public class MatchLibFragment extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView bestPlaceholder;
    public RecyclerView teamRecycler;
    public RecyclerView matchRecycler;
    public TextView titleText;
    public PlaceholderView teamPlaceholder;
    public MatchDataViewModel2 viewModel;
    public MatchLibTeamArchiveRcvAdapter teamAdapter;
    public MatchLibTeamRcvAdapter matchAdapter;
    public LinearLayout contentLayout;
    public MatchFloatTab floatTab;

    /**
     * Set from the float tab in onTabSelected; the codes used are 1 to 5, and football and
     * basketball share 1 to 3.
     */
    public int filterType = 1; //比赛类型
    public List<TeamArchive> teamArchives = new ArrayList<>();
    public List<MatchLibBest> matchBests = new ArrayList<>();

    /**
     * Replaced by initArguments and by each season-selector event; it becomes null if the
     * arguments lack the key.
     */
    public String seasonId = "";
    public int sportType = 0;
    public int selectedIndex = 0;
    /**
     * Copied from the selected archive and sent with every best-list request, so the table matches
     * the selected archive.
     */
    public int statType = 0;
    /**
     * Set from the selected archive in buildColumnHeaders and pushed to the table adapter in
     * notifyMatchChanged.
     */
    public int column = 1;
    public int bestType = 1;
    /**
     * Column index used by sortAndRank: 0 total, 1 extraTotal, 2 thirdTotal. Any other header
     * index reads no value, so every row gets order -0.0.
     */
    public int sortColumn = 0;
    public int sortOrder = 2;//排序方式 2-降序，3-升序

    /**
     * @param seasonId    赛季id
     * @param sportType   运动类型
     * @param bestType    表状状态[1:最佳球队;2:最佳球员]
     */

    public static MatchLibFragment newInstance(String seasonId, int sportType, int bestType) {
        // The keys here must match the ones read back in initArguments.
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        args.putInt("MATCH_LIB_BEST_TYPE", bestType);
        MatchLibFragment fragment = new MatchLibFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isLoadOnStart() {
        return true;
    }

    @Override
    public void initArguments() {
        // Without arguments the field defaults stay in place: an empty seasonId, sportType 0 and
        // bestType 1.
        if (null == getArguments()) {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");
        sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        bestType = getArguments().getInt("MATCH_LIB_BEST_TYPE");
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_match_lib;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return bestPlaceholder;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Pull-to-refresh reloads only the best list, reusing the current season, statType and filter;
     * the archive list is kept.
     */
    @Override
    public void onRefresh() {
        viewModel.loadBestMatchesPaged(seasonId, statType, sportType, bestType, filterType);
    }

    /**
     * Starts the load chain; the best list follows from handleTeamArchives once the archives
     * arrive.
     */
    @Override
    public void reloadData() {
        showPlaceholderLoading();
        viewModel.loadTeamArchivesByType(bestType,sportType);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchDataViewModel2.class);
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds4.refresh_layout);
        bestPlaceholder = (PlaceholderView) findViewById(ViewIds4.best_placeholder);
        teamRecycler = (RecyclerView) findViewById(ViewIds4.team_recycler);
        matchRecycler = (RecyclerView) findViewById(ViewIds4.match_recycler);
        titleText = (TextView) findViewById(ViewIds4.title_text);
        teamPlaceholder = (PlaceholderView) findViewById(ViewIds4.team_placeholder);
        contentLayout = (LinearLayout) findViewById(ViewIds4.content_layout);
        floatTab = (MatchFloatTab) findViewById(ViewIds4.float_tab);
        // The float tab gets sport type 1 whatever sportType holds, and the half-time tabs are
        // hidden.
        floatTab.setSportType(1);//球类型
        floatTab.setHalfUpVisible(false);//上半场
        floatTab.setHalfDownVisible(false);//下半场
        initRefreshLayout();
        setRefreshEnabled(true);//启用下拉刷新
        // Load-more stays off; each best result replaces the whole list in handleMatchBests.
        setLoadMoreEnabled(false);//启用上啦加载
        initTeamAdapter();
        // With any other bestType the title keeps whatever the layout sets.
        if(bestType == 1){//球队
            titleText.setText("球队");
        }else if(bestType == 2){//球员
            titleText.setText("球员");
        }
        contentLayout.setVisibility(View.VISIBLE);//进来时先显示
    }


    @Override
    public void initObservers() {
        // bestType picks which pair of LiveData streams is observed. Any value other than 1 or 2
        // observes neither, so results never reach the handlers.
        if(bestType == 1){
            viewModel.teamArchivesPrimary.observe(this, new Observer<Resource<List<TeamArchive>>>() {
                @Override
                public void onChanged(Resource<List<TeamArchive>> listLiveDataResult) {
                    MatchLibFragment.this.handleTeamArchives(listLiveDataResult);
                }
            });
            viewModel.bestMatchesPrimary.observe(this, new Observer<Resource<List<MatchLibBest>>>() {
                @Override
                public void onChanged(Resource<List<MatchLibBest>> listLiveDataResult) {
                    MatchLibFragment.this.handleMatchBests(listLiveDataResult);
                }
            });
        }else if(bestType == 2){
            viewModel.teamArchivesSecondary.observe(this, new Observer<Resource<List<TeamArchive>>>() {
                @Override
                public void onChanged(Resource<List<TeamArchive>> listLiveDataResult) {
                    MatchLibFragment.this.handleTeamArchives(listLiveDataResult);
                }
            });
            viewModel.bestMatchesSecondary.observe(this, new Observer<Resource<List<MatchLibBest>>>() {
                @Override
                public void onChanged(Resource<List<MatchLibBest>> listLiveDataResult) {
                    MatchLibFragment.this.handleMatchBests(listLiveDataResult);
                }
            });
        }

        // Each placeholder's retry reloads only the data it shows: archives for the team
        // placeholder, the best list for the main one.
        teamPlaceholder.setPageErrorRetryListener(v -> onTeamRetry(v));
        bestPlaceholder.setPageErrorRetryListener(v -> onBestRetry(v));
        //赛季选择器，消息获取
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, matchLibSeason -> onSeasonSelected(matchLibSeason));
        showFloatTab();
        // Hides the float tab while the user drags the list and shows it again when scrolling
        // stops; settling leaves it as it is.
        matchRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState){
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //内容滚动时隐藏
                        ViewAnimator.fadeOut(floatTab, 100, sportType);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //手指放开，显示
                        showFloatTab();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:

                        break;
                }
            }
        });

        //筛选点击事件
        floatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnFloatTabSelectedListener() {
            @Override
            public void onTabSelected(String tabName, int tabId) {
                // Maps tab ids to filterType codes. An unknown id keeps the previous filterType,
                // but the list is still reloaded below.
                if(tabId==MatchEnum.MATCH_FOOTBALL_ALL.code){//全场
                    filterType = 1;
                }else if(tabId==MatchEnum.MATCH_FOOTBALL_HOST.code){//主场
                    filterType = 2;
                }else if(tabId==MatchEnum.MATCH_FOOTBALL_AWAY.code){//客场
                    filterType = 3;
                }else if(tabId==MatchEnum.MATCH_FOOTBALL_HALF_UP.code){//上半场
                    filterType = 4;
                }else if(tabId==MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code){//下半场
                    filterType = 5;
                }else if(tabId==MatchEnum.MATCH_BASKETBALL_ALL.code){//全场
                    filterType = 1;
                }else if(tabId==MatchEnum.MATCH_BASKETBALL_HOST.code){//主场
                    filterType = 2;
                }else if(tabId==MatchEnum.MATCH_BASKETBALL_AWAY.code){//客场
                    filterType = 3;
                }
                showPlaceholderLoading();
                viewModel.loadBestMatchesPaged(seasonId, statType, sportType, bestType, filterType);
            }
        });
    }

    @Override
    public void onViewCreated(View view) {
    }

    private void onTeamRetry(View v) {
        showPlaceholderLoading();
        viewModel.loadTeamArchivesByType(bestType,sportType);
    }

    private void onBestRetry(View v) {
        showPlaceholderLoading();
        viewModel.loadBestMatchesPaged(seasonId, statType, sportType, bestType, filterType);
    }

    /**
     * Null events are ignored. The loading placeholder is shown only for one specific tab name;
     * for other tabs the list reloads without it.
     */
    private void onSeasonSelected(MatchLibSeason matchLibSeason) {
        Log.d("打印赛季选择器消息分发", "收到消息1");
        if (matchLibSeason == null) {
            return;
        }
        seasonId = matchLibSeason.getSeasonId();
        if ("最佳".equals(matchLibSeason.getTabName())) {
            showPlaceholderLoading();
        }
        viewModel.loadBestMatchesPaged(seasonId, statType, sportType, bestType, filterType);
    }

    /**
     * 处理球队归档数据
     */
    public final void handleTeamArchives(Resource<List<TeamArchive>> result) {
        // The loading state, refresh spinner and team placeholder are cleared first, so they end
        // on both success and error.
        hidePlaceholderLoading();
        finishRefresh();
        teamPlaceholder.hide();
        if (result.isSuccessed()) {
            teamArchives.clear();
            teamArchives.addAll(result.getData());
            TeamArchive teamArchive;
            // A new archive list resets the selection to index 0 and the sort to column 0
            // descending, then requests the best list for that archive. For example, with archives
            // [A, B], A is marked selected and A's statType is sent.
            if (!teamArchives.isEmpty()) {
                selectedIndex = 0;
                sortColumn = 0;
                sortOrder = 2;
                teamArchive = teamArchives.get(0);
                teamArchive.setSelectEnable(true);
                //切换时，更改列名
                buildColumnHeaders(teamArchive);
                //缓存类型
                statType = teamArchive.getStatType();
                viewModel.loadBestMatchesPaged(seasonId, statType, sportType, bestType, filterType);
            } else {
                // With no archives the empty state is shown and no best list is requested.
                teamPlaceholder.showEmpty("");
            }
            notifyTeamChanged();
        } else {
            teamPlaceholder.showError(result.getErrorMsg());
        }
    }

    /**
     * 处理团队比赛数据
     */
    public final void handleMatchBests(Resource<List<MatchLibBest>> result) {
        // teamArchives.get(selectedIndex) throws when the archive list is empty or shorter than
        // the index. The catch then shows an error using the result's message.
        try {
            finishLoadMore();
            hidePlaceholderLoading();
            finishRefresh();
            teamPlaceholder.hide();
            TeamArchive teamArchive = teamArchives.get(selectedIndex);
            // A new table adapter is built on every result, sharing matchBests, so later clear and
            // addAll calls show up after notify.
            initMatchAdapter(teamArchive.getColumn());
            if (result.isSuccessed()) {
                matchBests.clear();
                // Null or empty data shows the message placeholder and leaves the table cleared.
                if (null != result.getData() && !result.getData().isEmpty()) {
                    matchBests.addAll(result.getData());
                    sortAndRank();
                } else {
                    showPlaceholderMessage("");
                }
                notifyMatchChanged();
            } else {
                showPlaceholderError(result.getErrorMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            showPlaceholderError(result.getErrorMsg());
        }
    }

    /**
     * 选中某个球队时
     */
    private void onTeamArchiveSelected(int position) {
        //点击选中重复不处理
        if (position == selectedIndex) {
            return;
        }
        //切换时，更改状态
        sortColumn = 0;//第一列
        sortOrder = 2;//排序方式 2-降序，
        selectedIndex = position;
        for (TeamArchive teamArchive : teamArchives) {
            teamArchive.setSelectEnable(false);
        }
        TeamArchive teamArchive = teamArchives.get(selectedIndex);
        teamArchive.setSelectEnable(true);
        //切换时，更改列名
        buildColumnHeaders(teamArchive);
        statType = teamArchive.getStatType();
        notifyTeamChanged();
        showPlaceholderLoading();
        viewModel.loadBestMatchesPaged(seasonId, statType, sportType, bestType, filterType);
    }

    /**
     * 排序比较，降序
     */
    public static int compareDescending(MatchLibBest l1, MatchLibBest l2) {
        // Puts the higher order first. Collections.sort is stable, so rows with equal order keep
        // the order they arrived in.
        if (l1.getOrder() > l2.getOrder()) {
            return -1;
        } else if (l1.getOrder() < l2.getOrder()) {
            return 1;
        }
        return 0;
    }


    /**
     * 排序比较，升序
     */
    public static int compareAscending(MatchLibBest l1, MatchLibBest l2) {
        // Puts the lower order first, with ties kept stable the same way.
        if (l1.getOrder() > l2.getOrder()) {
            return 1;
        } else if (l1.getOrder() < l2.getOrder()) {
            return -1;
        }
        return 0;
    }

    /**
     * 列名点击排序
     */
    private Integer onColumnSort(Integer order, Integer index) {
        sortColumn = index;//列
        sortOrder = order;//排序方式 2-降序，3-升序
        TeamArchive teamArchive = teamArchives.get(selectedIndex);
        //切换时，更改列名
        buildColumnHeaders(teamArchive);
        sortAndRank();
        notifyMatchChanged();
        return null;
    }

    /**
     * 初始化球队列表适配器
     */
    public final void initTeamAdapter() {
        // The adapter holds the same teamArchives list, so clearing and refilling it, then calling
        // notifyTeamChanged, updates the rows.
        teamAdapter = new MatchLibTeamArchiveRcvAdapter(teamArchives);
        teamRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamRecycler.setAdapter(teamAdapter);
        teamAdapter.setOnTeamItemClickListener(position -> onTeamArchiveSelected(position));
    }

    /**
     * 初始化列表适配器
     */
    public final void initMatchAdapter(int column) {
        matchAdapter = new MatchLibTeamRcvAdapter(getActivity(), matchBests, bestType);
        matchRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchRecycler.setAdapter(matchAdapter);
    }

    /**
     * 通知球队数据变化
     */
    public final void notifyTeamChanged() {
        // teamAdapter is created in initView, but this guard also covers calls made before that.
        if (null != teamAdapter) {
            teamAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 通知比赛数据变化
     */
    public final void notifyMatchChanged() {
        // matchAdapter stays null until the first best result arrives, so early calls do nothing.
        if (null != matchAdapter) {
            matchAdapter.setColumn(column);
            matchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 排名使用
     */
    public void sortAndRank() {
        // Turns the chosen column's text into a float order for each row. "a:b" values are summed
        // ("3:2" gives 5.0), and plain numbers are parsed as they are ("1.5" gives 1.5). Empty or
        // "-" values get -0.0, which sorts equal to 0, and their cell shows "-". A row whose text
        // fails to parse is logged and keeps its earlier order.
        for (int i = 0; i < matchBests.size(); i++) {
            try {
                String value = "";
                if (sortColumn == 0) {
                    value = matchBests.get(i).getTotal();
                }
                if (sortColumn == 1) {
                    value = matchBests.get(i).getExtraTotal();
                }
                if (sortColumn == 2) {
                    value = matchBests.get(i).getThirdTotal();
                }
                if (!TextUtils.isEmpty(value) && !value.equals("-")) {
                    if (value.contains(":")) {
                        matchBests.get(i).setOrder(Float.parseFloat(value.split(":")[0]) + Float.parseFloat(value.split(":")[1]));
                    } else {
                        matchBests.get(i).setOrder(Float.parseFloat(value));
                    }
                } else {
                    matchBests.get(i).setOrder(-0.0F);
                    if (sortColumn == 0) {
                        matchBests.get(i).setTotal("-");
                    }
                    if (sortColumn == 1) {
                        matchBests.get(i).setExtraTotal("-");
                    }
                    if (sortColumn == 2) {
                        matchBests.get(i).setThirdTotal("-");
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // sortOrder 2 sorts descending and 3 ascending; any other value leaves the current order.
        // For example, totals "10", "3:2" and "-" sorted descending become 10, 5 and -0, ranked 1,
        // 2 and 3.
        if (sortOrder == 2) {
            Collections.sort(matchBests, (d1, d2) -> compareDescending(d1, d2));
        } else if (sortOrder == 3) {
            Collections.sort(matchBests, (d1, d2) -> compareAscending(d1, d2));
        }
        // Ranks are positions after sorting, starting at 1, so tied rows still get different
        // ranks.
        for (int i = 0; i < matchBests.size(); i++) {
            matchBests.get(i).setRank(i + 1 + "");
        }
    }

    /**
     * 显示按钮
     */
    public final void showFloatTab() {
        ViewAnimator.fadeIn(floatTab, 400);
    }

    //根据列名添加相应标题头
    public final void buildColumnHeaders(TeamArchive teamArchive) {
        this.column = teamArchive.getColumn();
        String[] arrays = teamArchive.getColumnName().split(",");

        LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds4.header_layout);
        linearLayout.removeAllViews();
        int width = linearLayout.getWidth() / arrays.length;
        for (int i = 0; i < arrays.length; i++) {
            TextOrderView textOrderView = new TextOrderView(context);
            textOrderView.setItemWidth(width);
            // Only the header at sortColumn shows sortOrder; every other header is given state 1.
            if (i == sortColumn) {
                textOrderView.setStatue(sortOrder);
            } else {
                textOrderView.setStatue(1);
            }
            textOrderView.setIndex(i);
            textOrderView.setText(arrays[i]);
            // Every header reports clicks to onColumnSort, which rebuilds this row.
            textOrderView.setOnStatusChangeListener((integer, index) -> onColumnSort(integer, index));
            textOrderView.bindViews();
            linearLayout.addView(textOrderView);
        }
    }
}
