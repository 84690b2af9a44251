/*
 * Shows a match's odds in tabs, one per non-empty group, and on a tap shows how one company's odds
 * changed. fetchData sends the match id and the current oddsGroups to the view model. The odds
 * observer stores new groups, rebuilds the tabs and fills the list for selectedTab. Every odds
 * result, success or error, reschedules refreshRunnable, so the odds are fetched again 15 seconds
 * later. Tapping an odds row hides the list, shows the winner panel and requests that company's
 * log, which the log observer puts into logAdapter. The close button or any tab tap returns to the
 * list.
 */
package com.app.mobile1;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.MatchOdsItem;
import com.fennevo.mobile.kqd3.model.MatchOdsLogData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/E_MATCH/EMATCH_ODS_FRAGMENT")
public class MatchOdsFragment extends BaseListFragment {
    /**
     * Read from the arguments in initArguments and used for every fetch and for the header names.
     * If there were no arguments it stays null.
     */
    public MatchInfo matchInfo;
    public TextView awayNameTopView;
    public TextView awayNameBarView;
    public TextView winnerHintText;
    public TextView hostNameTopView2;
    public TextView hostNameBarView;
    public ImageView closeImage;
    public final List<String> tabTitles = new ArrayList();
    /**
     * Latest odds groups as last applied by the odds observer. Tab positions map onto it through
     * groupIndexForTab.
     */
    public final List<List<MatchOdsItem>> oddsGroups = new ArrayList();
    /**
     * Tab position last chosen by the user. It is kept across polls, so a refreshed list shows the
     * same tab.
     */
    public int selectedTab = 0;
    public PlaceholderView oddsPlaceholder;
    public LinearLayout winnerPanel;
    public ConstraintLayout panelLayout;
    public FrameLayout flContainer;
    public RecyclerView rvOdds;
    public RecyclerView rvLog;
    public MatchOdsViewModel viewModel;
    public MatchOdsAdapter oddsAdapter;
    public MatchOdsLogAdapter logAdapter;
    public SmartRefreshLayout refreshLayout;
    public SlidingTabLayout tabLayout;

    public static MatchOdsFragment newInstance(MatchInfo matchInfo) {
        MatchOdsFragment fragment = new MatchOdsFragment();
        Bundle args = new Bundle();
        // Stored under the same MATCH_INFO key that initArguments reads back.
        args.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public void fetchData() {
        viewModel.fetchOdds(matchInfo.getMatchId(), oddsGroups);
    }

    @Override
    public void initObservers() {
        // observe ods list
        viewModel.oddsData.observe(this, new ResultObserver2<List<List<MatchOdsItem>>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                // Removing before posting leaves exactly one pending refresh, so repeated results
                // do not stack polls.
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 15000L);
                finishRefresh();
                showPlaceholderError(ErrorMessageUtils.format(msg));
            }

            @Override
            public void onSuccess(@Nullable List<List<MatchOdsItem>> data) {
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 15000L);
                finishRefresh();
                hidePlaceholderLoading();
                // On an empty answer the tabs and list are hidden, while oddsGroups keeps its
                // earlier contents.
                if (data == null || data.isEmpty()) {
                    tabLayout.setVisibility(View.GONE);
                    flContainer.setVisibility(View.GONE);
                    showEmptyState();
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    flContainer.setVisibility(View.VISIBLE);
                    // Old and new groups are compared by their JSON text. When they are equal, the
                    // groups, tabs and shown list are left as they are, so a poll with no change
                    // does not reset the tab bar or the list.
                    boolean same = TextUtils.equals(GsonUtil2.toJson(oddsGroups), GsonUtil2.toJson(data));
                    if (!same) {
                        oddsGroups.clear();
                        oddsGroups.addAll(data);
                    }
                    if (!same) {
                        setTabTitles(oddsGroups);
                    }
                    if (!same) {
                        showOddsForTab(selectedTab);
                    }
                }
            }
        });
        // observe odds log
        viewModel.oddsLogData.observe(this, new ResultObserver2<List<MatchOdsLogData>>() {
            @Override
            public void onError(int code, String msg) {
                // On a log error the log stays empty; only the loading view is closed.
                ToastUtil.show(msg);
                hidePlaceholderLoading();
            }

            @Override
            public void onSuccess(@Nullable List<MatchOdsLogData> data) {
                // setLogData ignores null or empty lists, so an empty answer leaves the log that
                // was cleared on the tap empty.
                setLogData(data);
                hidePlaceholderLoading();
            }
        });
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // A missing parcelable is replaced by an empty MatchInfo, so later calls on matchInfo have
        // an object to use.
        matchInfo = args.getParcelable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_match_ods;
    }

    @Override
    public void setupListeners() {
        // The page placeholder's retry runs reloadData, which shows loading and fetches again.
        pageErrorPlaceholder.setPageErrorRetryListener(this::onRetry);
        // onHide does nothing. onShow, called on every tap on a tab, closes the winner panel and
        // switches the shown odds group.
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onHide(int position) {
            }

            @Override
            public void onShow(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                winnerPanel.setVisibility(View.GONE);
                panelLayout.setVisibility(View.VISIBLE);
                rvOdds.setVisibility(View.VISIBLE);
                selectedTab = position;
                showOddsForTab(selectedTab);
            }
        });
        // oddsAdapter is created in initAdapters, so that must run before this listener is set.
        oddsAdapter.setOnItemClickListener(this::onOddsItemClick);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                winnerPanel.setVisibility(View.GONE);
                panelLayout.setVisibility(View.VISIBLE);
                rvOdds.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return pageErrorPlaceholder;
    }

    /**
     * Page-level placeholder, used as the retry target and returned by getPlaceholderView.
     */
    public PlaceholderView pageErrorPlaceholder;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void reloadData() {
        showPlaceholderLoading();
        fetchData();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchOdsViewModel.class);
    }

    @Override
    public void initView() {
        flContainer = findViewById(IdRes3.fl_container);
        rvOdds = findViewById(IdRes3.rv_odds);
        rvLog = findViewById(IdRes3.rv_log);
        refreshLayout = findViewById(IdRes3.refresh_layout);
        pageErrorPlaceholder = findViewById(IdRes3.placeholder_view);
        tabLayout = findViewById(IdRes3.tab_layout);
        oddsPlaceholder = findViewById(IdRes3.odds_placeholder);
        winnerPanel = findViewById(IdRes3.winner_panel);
        panelLayout = findViewById(IdRes3.panel_layout);
        hostNameTopView2 = findViewById(IdRes3.tv_host_name);
        awayNameTopView = findViewById(IdRes3.tv_away_name);
        winnerHintText = findViewById(IdRes3.tv_winner_hint);
        hostNameBarView = findViewById(IdRes3.tv_host_name_bar);
        awayNameBarView = findViewById(IdRes3.tv_away_name_bar);
        closeImage = findViewById(IdRes3.iv_close);
        TextView oddsHint = findViewById(IdRes3.tv_odds_hint);
        oddsHint.setText(AppConfig2.ODDS_HINT_TEXT);

        bindRefreshListeners();
        initAdapters();
        // bindHeaderNames reads matchInfo, so initArguments must have set it before initView runs.
        bindHeaderNames();
        // With pull-to-refresh and load-more off, odds are fetched only by initData, the retry
        // button and the 15-second poll.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        refreshLayout.setBackgroundColor(ColorUtil.getColor(refreshLayout.getContext(), ColorRes3.page_background));

    }

    @Override
    public void initData() {
        fetchData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending poll so refreshRunnable does not fire after the fragment is destroyed.
        handler.removeCallbacks(refreshRunnable);
    }

    // 定时刷新参数
    public Handler handler = new LifecycleHandler(this);
    /**
     * Fetches the same odds as fetchData. The observer's reschedule is what keeps the loop going.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            viewModel.fetchOdds(matchInfo.getMatchId(), oddsGroups);
        }
    };

    /**
     * One title per group whose first item is non-null. battleId 0 gives "全局", others "第N局".
     * Skipped groups get no title; showOddsForTab maps a tab position back to its group.
     */
    public final void setTabTitles(List<List<MatchOdsItem>> list) {
        tabTitles.clear();
        for (List<MatchOdsItem> group : list) {
            if (group == null || group.isEmpty()) {
                continue;
            }
            MatchOdsItem first = group.get(0);
            if (first == null) {
                continue;
            }
            int battleId = first.getBattleId();
            if (battleId == 0) {
                tabTitles.add("全局");
            } else {
                tabTitles.add("第" + TimeFormatUtil.formatNumber(battleId) + "局");
            }
        }
        // Tabs share the width equally only while there are four or fewer titles.
        tabLayout.setTabSpaceEqual(tabTitles.size() <= 4);
        tabLayout.setTitles(tabTitles);
    }

    public final void showOddsForTab(int tab) {
        if (oddsAdapter == null) return;
        // Tab positions skip empty groups, so the position is turned into an index into oddsGroups
        // before it is checked.
        tab = groupIndexForTab(tab);
        // A tab with no matching group (index -1) leaves the list unchanged.
        if (oddsGroups.isEmpty() || tab < 0 || tab >= oddsGroups.size() || oddsGroups.get(tab) == null)
            return;
        // The adapter's list is replaced with the group's items rather than appended to.
        oddsAdapter.getData().clear();
        oddsAdapter.addData(oddsGroups.get(tab));

        if (oddsPlaceholder == null)
            return;
        if (oddsAdapter.getData().isEmpty()) {
            oddsPlaceholder.showEmpty("暂无数据");
        } else {
            oddsPlaceholder.hide();
        }
    }

    /**
     * Counts only groups that get a tab, using the same skip rule as setTabTitles. With groups [A,
     * empty, B], tab 0 gives index 0 and tab 1 gives index 2. A tab past the last group gives -1.
     */
    private int groupIndexForTab(int tab) {
        int shown = -1;
        for (int i = 0; i < oddsGroups.size(); i++) {
            List<MatchOdsItem> group = oddsGroups.get(i);
            if (group == null || group.isEmpty() || group.get(0) == null) {
                continue;
            }
            if (++shown == tab) {
                return i;
            }
        }
        return -1;
    }

    private void onRetry(View view) {
        reloadData();
    }

    private void onOddsItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        MatchOdsItem item = (MatchOdsItem) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // The list and its panel are swapped for the winner panel until the close button or a tab
        // tap swaps them back.
        winnerPanel.setVisibility(View.VISIBLE);
        panelLayout.setVisibility(View.GONE);
        rvOdds.setVisibility(View.GONE);
        // 设置标题文本
        Context context = getContext();
        String titleText = item.getCompanyName() + AppConfig2.ODDS_TEXT + "变化-获胜者";
        // Only the first getCompanyName().length() characters, the company name, get the highlight
        // colour.
        winnerHintText.setText(TextPatterns.buildColoredText(context, titleText, ColorRes3.highlight_text, 0, item.getCompanyName().length()));
        // The old log is cleared before the request so another company's entries are not shown
        // while loading.
        logAdapter.getData().clear();
        logAdapter.notifyDataSetChanged();
        //增加一个loading
        showPlaceholderLoading();
        viewModel.fetchOddsLog(matchInfo.getMatchId(), item.getCompanyId());
    }


    public final void initAdapters() {
        oddsAdapter = new MatchOdsAdapter();
        rvOdds.setAdapter(oddsAdapter);
        rvOdds.setLayoutManager(new LinearLayoutManager(getContext()));

        logAdapter = new MatchOdsLogAdapter();
        rvLog.setAdapter(logAdapter);
        rvLog.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    public final void setLogData(List<MatchOdsLogData> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Replaces the log rather than appending to it.
        logAdapter.getData().clear();
        logAdapter.addData(data);
    }

    public final void bindHeaderNames() {
        // Appending "" turns a null name into the text "null".
        hostNameTopView2.setText(matchInfo.getHostName() + "");
        awayNameTopView.setText(matchInfo.getAwayName() + "");
        hostNameBarView.setText(matchInfo.getHostName() + "");
        awayNameBarView.setText(matchInfo.getAwayName() + "");
    }

}
