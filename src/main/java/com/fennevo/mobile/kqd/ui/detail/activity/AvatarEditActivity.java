/*
 * Shows one match's index rows for a single company picked from a selector, with tabs that switch
 * the odds type and a button that scrolls to a highlighted row. start() puts the company list in
 * the static cache and passes IndexParams in the intent. onPostInit reads the params, initViews
 * builds the strategy, adapter and selector from them, and initData wires the tabs, listeners and
 * observers. Every reload path (tab, selector, pull-to-refresh, error retry, the 60-second bus
 * event) ends in loadMatchDetail, whose result the matchIndexResult observer puts into the
 * adapter.
 */
package com.fennevo.mobile.kqd.ui.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.SmoothScrollLayoutManager;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.kqd.data.IndexParams;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.ui.a.adapter.BBIndexDetailStrategy;
import com.fennevo.mobile.kqd.ui.a.adapter.FBIndexDetailStrategy;
import com.fennevo.mobile.kqd.ui.a.adapter.IndexDetailStrategy;
import com.fennevo.mobile.kqd.ui.a.adapter.TBIndexDetailStrategy;
import com.app.mobile1.ColoredText;
import com.app.mobile1.FootballPushManager;
import com.app.mobile1.IndexDetailAdapter;
import com.app.mobile1.IndexHelper;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.Resource;
import com.app.mobile1.MatchIndexViewModel;
import com.app.mobile1.Placeholder;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringConstants;
import com.app.mobile1.StringRes5;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.ViewIds4;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AvatarEditActivity extends BaseRefreshActivity {
    public boolean instanceStateSaved;

    // UI组件
    public IndexDetailAdapter adapter;
    public Selector bookSelector;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SmoothScrollLayoutManager scrollLayoutManager;
    public ImageView scrollToCurrentButton;

    // 数据模型
    public MatchIndexViewModel viewModel;
    public MultTextView<ColoredText> headTitleView;
    public IndexDetailStrategy strategy;
    public IndexParams params;

    // 业务逻辑
    public LifecycleHandler handler = new LifecycleHandler(this);
    /**
     * Company lists keyed by the converted type id, zero-padded to three characters; being static,
     * it is shared by all instances, so a later start() with the same key replaces the list an
     * earlier screen reads.
     */
    public static Map<String, List<MatchIndex>> matchIndexCache = new HashMap<>();
    /**
     * Position of the first row that gets the icon in the latest result, or -1 when no row
     * qualifies; it drives the scroll-to-current button.
     */
    public int selectedIndex = -1;
    /**
     * Leaves only the clicked tab selected. Its tag must parse as an int; page 0 to 3 maps to type
     * 1, 2, 3 or 9, as in initData. params takes the ods type built with the true flag, while the
     * strategy is rebuilt from the false flag. A tag outside 0 to 3 changes neither, but the
     * screen still reloads.
     */
    private void onTabSelected(LinearLayout container, TextView selectedTab, View clickedView) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            tab.setSelected(false);
        }

        selectedTab.setSelected(true);
        int pageIndex = Integer.parseInt(selectedTab.getTag().toString());

        switch (pageIndex) {
            case 0:
                params.setOdsType(IndexHelper.getOdsType(1, params.isHalf(), true));
                switchStrategy(IndexHelper.getOdsType(1, params.isHalf(), false));
                break;
            case 1:
                params.setOdsType(IndexHelper.getOdsType(2, params.isHalf(), true));
                switchStrategy(IndexHelper.getOdsType(2, params.isHalf(), false));
                break;
            case 2:
                params.setOdsType(IndexHelper.getOdsType(3, params.isHalf(), true));
                switchStrategy(IndexHelper.getOdsType(3, params.isHalf(), false));
                break;
            case 3:
                params.setOdsType(IndexHelper.getOdsType(9, params.isHalf(), true));
                switchStrategy(IndexHelper.getOdsType(9, params.isHalf(), false));
                break;
        }

        // Resets the selector to params' book name, or the first entry, before loading, so the
        // reload asks for that company.
        refreshBookList(false);
        showLoadingDialog();
        loadMatchDetail();
    }private void onBackClicked(View v) {
        finish();
    }

    private void onScrollToCurrentClicked(View v) {
        try {
            // TopSnapScroller snaps to start, so the highlighted row lands at the top of the list
            // instead of just inside the viewport.
            TopSnapScroller snapScroller = new TopSnapScroller(this, context);
            snapScroller.setTargetPosition(selectedIndex);
            scrollLayoutManager.startSmoothScroll(snapScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEmptyState() {
        dismissLoading();
        showEmptyMessage("暂无数据");
    }

    /**
     * Without the cache entry that this puts in, getMatchList returns an empty list and the screen
     * shows no companies.
     */
    public static void start(Activity activity, IndexParams params, List<MatchIndex> list) {
        // The tapped page's companies, for the selector, under the key getMatchList reads.
        matchIndexCache.put(String.format("%3s", IndexHelper.convertTypeId(params.getTypeId_ori())).replace(' ', '0'), list);
        Intent intent = new Intent(activity, AvatarEditActivity.class);
        intent.putExtra("params", params);
        activity.startActivity(intent);
        FootballPushManager.getInstance().setLastRequestTime(0L);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return (CommonTitleBar) findViewTyped(ViewIds4.titleBar);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.activityAvatarEdit;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        loadMatchDetail();
    }

    @Override
    public void bindEvents() {
        // First load, for the selector item that initViews set from params' book name.
        loadMatchDetail();
    }

    @Override
    public void initData() {
        // Tabs are matched to the title arrays by child index, so the container must hold at most
        // four TextView children.
        LinearLayout tabsContainer = (LinearLayout) findViewTyped(ViewIds4.oddsTabLayout);

        String[] euro = new String[]{StringConstants.firstTabTitle, StringConstants.secondTabTitle, StringConstants.thirdTabTitle, "角球"};
        String[] asia = new String[]{StringConstants.isHt, "胜负", "总分", ""};
        String[] asiaOdds = new String[]{StringConstants.isHt, "胜负", "总分", ""};
        String[] defaultTabs = new String[]{StringConstants.isHt, "胜负", "总分", ""};

        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);

            tab.setSelected(false);
            // 第4个标签对应盘口类型9，其余为下标+1
            int tabIndex = i == 3 ? 9 : i + 1;
            // Pre-selects each tab whose type matches the incoming ods type; if none matches, no
            // tab starts selected.
            if (IndexHelper.matchesType(params.getOdsType(), tabIndex)) {
                tab.setSelected(true);
            }

            // Match type 1 shows four titles, the last one being the corner tab; types 2 and 5 and
            // any other type show three and hide the fourth tab.
            if (params.getMatchType() == 1) {
                tab.setText(euro[i]);
            } else if (params.getMatchType() == 2) {
                tab.setText(asia[i]);
                if (i == 3) {
                    tab.setVisibility(View.GONE);
                }
            } else if (params.getMatchType() == 5) {
                tab.setText(asiaOdds[i]);
                if (i == 3) {
                    tab.setVisibility(View.GONE);
                }
            } else {
                tab.setText(defaultTabs[i]);
                if (i == 3) {
                    tab.setVisibility(View.GONE);
                }
            }

            tab.setOnClickListener(v -> onTabSelected(tabsContainer, tab, v));
        }

        findViewTyped(ViewIds4.backButton).setOnClickListener(this::onBackClicked);

        // Picking another company, or retrying after an error, shows the loading dialog and
        // reloads for the selector's current item.
        bookSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showLoadingDialog();
                reloadIndexes(AvatarEditActivity.this);
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                reloadIndexes(AvatarEditActivity.this);
            }
        });

        // Loading, placeholder and refresh header are closed on every result, even one that is
        // then dropped.
        viewModel.matchIndexResult.observe(this, new Observer<Resource<List<MatchIndex>>>() {
            @Override
            public void onChanged(Resource<List<MatchIndex>> result) {
                dismissLoading();
                hidePlaceholder();
                getRefreshLayout(AvatarEditActivity.this).closeHeaderOrFooter();

                // The tag carries the book id that the request was made for. A result without a
                // string tag, or for a company that is no longer selected, is ignored, so rows
                // from a slow earlier request don't replace the current company's rows.
                Object tag = result.getTag();
                if (tag != null && tag instanceof String) {
                    String bid = (String) tag;
                    MatchIndex item = matchIndexAt(AvatarEditActivity.this, getBookSelector(AvatarEditActivity.this).getCurrentSelected());

                    if (item != null && item.getBookId().equals(bid)) {
                        if (result.isSuccessed()) {
                            List<MatchIndex> matchIndexes = result.getData();
                            if (matchIndexes != null && !matchIndexes.isEmpty() && matchIndexes.size() > 0) {
                                // Marks the first row whose type id passes shouldShowIcon and
                                // flags the row before it. For example, if row 2 of rows 0 to 4 is
                                // the first match, row 2 shows the icon, row 1 is flagged and
                                // selectedIndex becomes 2. With no match, selectedIndex stays -1.
                                // Each type id must parse as an int.
                                selectedIndex = -1;
                                for (int i = 0; i < matchIndexes.size(); i++) {
                                    if (IndexHelper.shouldShowIcon(Integer.parseInt(matchIndexes.get(i).getTypeId()))) {
                                        matchIndexes.get(i).setShowIcon(true);
                                        if (i > 0) {
                                            matchIndexes.get(i - 1).setFisertJS(true);
                                        }
                                        selectedIndex = i;
                                        break;
                                    }
                                }
                                hidePlaceholder();
                                getAdapter(AvatarEditActivity.this).setNewData(matchIndexes);
                            } else {
                                // A successful but empty result shows the empty-data text; a
                                // failed one shows its error message.
                                showEmptyMessage(ResourceUtils.getString(StringRes5.emptyIndexData));
                            }
                        } else {
                            showEmptyMessage(result.getErrorMsg());
                        }
                    }
                }
            }
        });

        // Each non-null 60-second bus event reloads the rows of the current company.
        LiveEventBus.get("KEY_REFRESH_RATE_60S", Placeholder.class).observe(this, new Observer<Placeholder>() {
            @Override
            public void onChanged(Placeholder result) {
                if (result == null) {
                    return;
                }
                reloadIndexes(AvatarEditActivity.this);
            }
        });

        scrollToCurrentButton.setOnClickListener(this::onScrollToCurrentClicked);
        ViewTracker.INSTANCE.attachShockListener(scrollToCurrentButton);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no highlighted row, the button stays hidden.
                if (selectedIndex == -1) {
                    scrollToCurrentButton.setVisibility(View.GONE);
                    return;
                }

                try {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // The button shows while the highlighted row is at or past the last visible
                    // position, for example selectedIndex 12 with rows up to 8 visible, and hides
                    // once the row is above it. Any exception, such as from the cast, leaves the
                    // visibility as it was.
                    int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (selectedIndex < lastItem) {
                        scrollToCurrentButton.setVisibility(View.GONE);
                    } else {
                        scrollToCurrentButton.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    @Override
    public void onPostInit() {
        // initViews reads viewModel and params, so this must run before it.
        viewModel = getViewModel(MatchIndexViewModel.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable params = intent.getSerializableExtra("params");
            if (params != null && params instanceof IndexParams) {
                this.params = (IndexParams) params;
            }
        }

        // Falls back to an empty IndexParams when the intent has none, because initViews and the
        // strategy methods read params without a null check.
        if (params == null) {
            params = new IndexParams();
        }
    }

    @Override
    public void initViews() {
        placeholderView = findViewById(ViewIds4.placeholderView);
        refreshLayout = findViewById(ViewIds4.refreshLayout);

        TextView hostTextView = findViewById(ViewIds4.hostName);
        hostTextView.setText(params.getHostName());

        TextView guestTextView = findViewById(ViewIds4.guestName);
        guestTextView.setText(params.getGuestName());

        scrollToCurrentButton = findViewTyped(ViewIds4.scrollToCurrent);

        TextView leftTextView = findViewById(ViewIds4.headerLeft);
        leftTextView.setText(StringConstants.firstTabTitle);
        TextView midTextView = findViewById(ViewIds4.headerMiddle);
        midTextView.setText(StringConstants.headerMiddleTitle);
        TextView rightTextView = findViewById(ViewIds4.headerRight);
        rightTextView.setText(StringConstants.thirdTabTitle);

        scrollToCurrentButton = findViewTyped(ViewIds4.scrollToCurrent);
        bookSelector = findViewById(ViewIds4.bookSelector);
        recyclerView = findViewById(ViewIds4.recyclerView);

        // Only pull-to-refresh is enabled, and it reloads through onRefresh.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        initRefreshLayout();

        scrollLayoutManager = new SmoothScrollLayoutManager(context);
        scrollLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(scrollLayoutManager);

        // The strategy is built before the adapter, which takes it, and before the header titles
        // that it supplies.
        strategy = createDefaultStrategy();
        adapter = new IndexDetailAdapter(strategy);
        recyclerView.setAdapter(adapter);
        headTitleView = findViewById(ViewIds4.headTitle);
        headTitleView.setTexts(strategy.getHeadTitle());

        // true makes the first fill use setSelectItem; tab changes pass false and use
        // setSelectItem2.
        refreshBookList(true);
    }

    /**
     * Returns null for -1 or any index past the cached list, which loadMatchDetail treats as
     * having no company.
     */
    public final MatchIndex getMatchIndexAt(int index) {
        if (getMatchList() != null && index >= 0 && getMatchList().size() > index) {
            return getMatchList().get(index);
        }
        return null;
    }

    /**
     * Uses the same key as start(): the converted type id left-padded with zeros to three
     * characters, so "42" becomes "042". A missing entry gives a new empty list, not null, and
     * that list is not stored in the cache.
     */
    public List<MatchIndex> getMatchList() {
        StringBuilder sb = new StringBuilder(params.getTypeId_ori());
        StringBuilder sb2 = new StringBuilder(IndexHelper.convertTypeId(sb.toString()));
        // 缓存键为补足三位的类型ID
        while (sb2.length() < 3) {
            sb2.insert(0, "0");
        }
        List<MatchIndex> matchIndexes = matchIndexCache.get(sb2.toString());
        return matchIndexes == null ? new ArrayList<>() : matchIndexes;
    }

    /**
     * Match type 2 picks the BB strategy, 3 or 5 the TB strategy, and any other type FB. It uses
     * params' ods type and, unlike switchStrategy, touches neither adapter nor header, so it can
     * run before they exist.
     */
    public final IndexDetailStrategy createDefaultStrategy() {
        if (params.getMatchType() == 2) {
            strategy = new BBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        } else if (params.getMatchType() == 5 || params.getMatchType() == 3)  {
            strategy = new TBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        } else {
            strategy = new FBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        }
        return strategy;
    }

    /**
     * Chooses the type in the same way as createDefaultStrategy but with the given id. It then
     * gives the new strategy to the adapter and the header, so rows and titles change together;
     * initViews must already have set both.
     */
    public final IndexDetailStrategy switchStrategy(String strategyId) {
        if (params.getMatchType() == 2) {
            strategy = new BBIndexDetailStrategy(this, strategyId, false, params.getMatchTime());
        } else if (params.getMatchType() == 5 || params.getMatchType() == 3) {
            strategy = new TBIndexDetailStrategy(this, strategyId, false, params.getMatchTime());
        } else {
            strategy = new FBIndexDetailStrategy(this, strategyId, false, params.getMatchTime());
        }
        adapter.setStrategy(strategy);
        headTitleView.setTexts(strategy.getHeadTitle());
        return strategy;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        instanceStateSaved = true;
    }

    @Override
    public void onViewClick(View view) {
    }

    /**
     * Asks the view model for the selected company's rows by match id, book id and the
     * half-dependent query type; the rows arrive through the matchIndexResult observer. With no
     * company, the list is cleared at once and the empty message shows after one second.
     */
    public final void loadMatchDetail() {
        MatchIndex matchIndex = getMatchIndexAt(bookSelector.getCurrentSelected());
        if (matchIndex != null) {
            viewModel.loadMatchIndexes(matchIndex.getMatchId(), matchIndex.getBookId(),
                    matchIndex.getTypeId4Query(params.isHalf()));
        } else {
            adapter.setNewData(new LinkedList<MatchIndex>());
            handler.postDelayed(() -> showEmptyState(), 1000L);
        }
    }

        /**
         * Clears the selector and refills its names from the cached list; with an empty list it
         * stays empty. The default is the last entry whose name equals params' book name, or 0 if
         * none does. Null entries are left out of the names.
         */
        public void refreshBookList(boolean firstInit) {
        bookSelector.removeAllViews();
        if (getMatchList().isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<String>();
        int defaultSelected = 0;
        for (int i = 0; i < getMatchList().size(); i++) {
            MatchIndex matchIndex = getMatchList().get(i);
            if (matchIndex != null) {
                String bookName = matchIndex.getBookName();
                if (params != null && params.getBookName() != null && params.getBookName().equals(bookName)) {
                    defaultSelected = i;
                }
                names.add(bookName);
            }
        }
        bookSelector.setItems(names);
        if (firstInit) {
            bookSelector.setSelectItem(defaultSelected);
        } else {
            bookSelector.setSelectItem2(defaultSelected);
        }
    }

        /**
         * These static helpers let the anonymous listeners in initData reach the instance's
         * members.
         */
        public static void reloadIndexes(AvatarEditActivity activity) {
        activity.loadMatchDetail();
    }

        public static SmartRefreshLayout getRefreshLayout(AvatarEditActivity activity) {
        return activity.refreshLayout;
    }
    public static Selector getBookSelector(AvatarEditActivity activity) {
        return activity.bookSelector;
    }
    public static MatchIndex matchIndexAt(AvatarEditActivity activity, int index) {
        return activity.getMatchIndexAt(index);
    }
    public static IndexDetailAdapter getAdapter(AvatarEditActivity activity) {
        return activity.adapter;
    }
}
