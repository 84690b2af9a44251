/*
 * Runs a two-tab live-sports home screen. The first tab shows a hot-anchor list (anchorAdapter in
 * recyclerView) under a grouped feed of matches and specials (mainAdapter) and a rookie grid. The
 * second tab (rvShuFrame) shows followed anchors in a two-column grid header above a paged
 * recommendation list. initViewModel links both view models to one LiveData, initView builds the
 * adapters and starts the first loads, and observeTabSelected wires clicks plus LiveData and
 * LiveEventBus observers that write results back into the adapters. Booking a match can survive a
 * login round trip through pendingMatch and pendingView.
 */
package com.app.mobile1;

import com.fennevo.mobile.common.smartrefresh.CustomClassicsFooter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.anchor.MyFocusBean;
import com.fennevo.mobile.anchor.RandomAnchorInfo;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.Anchor;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorBannerBeanGroup;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotMatch;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorSpecial;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorTodayHotGroup;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.AppointmentDialog;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.kqd1.data.LiveVideoParams;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.ui.activity.GroupChatJoinUserActivity;
import com.fennevo.mobile.main.widget.AnchorRegisterDialog;
import com.fennevo.mobile.main.widget.MyFocusEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MatchHomeFragment2 extends LiveTabFragment {

    /**
     * Latest recommendation page. Its total count is compared with recommendAdapter's size to
     * decide whether load-more is finished, and a null page counts as finished.
     */
    public PagedResponse<AnchorInfo> recommendPage;
    /**
     * Anchor id of the first hot anchor from the latest today-hot result, posted on
     * KEY_MATCH_HOTS_ANCHOR. Stays empty until a result with at least one hot anchor arrives.
     */
    public String hotAnchorId = "";
    public MatchHomeViewModel viewModel;
    public MyFocusEmptyView focusEmptyView;
    public TextView refreshText;
    public TextView footerText;
    public ImageView refreshIcon;
    public RefreshAnimator loadingHelper;
    /**
     * Set in onPause and cleared in onResumeLoad. While true, the rookie observer does not re-arm
     * the five-minute refresh.
     */
    public boolean paused = false;
    /**
     * Index order is the tab index used by selectTab and selectedTab: 0 is tabHot, 1 is tabRookie.
     */
    public List<TextView> tabViews = new ArrayList<>();
    /**
     * 0 means the hot list is showing, 1 means the follow and recommend list. Pull-to-refresh
     * picks its reload from this value.
     */
    public int selectedTab = 0;
    public View hotAnchorHeader;
    public RecyclerView hotRecycler;
    public AnchorHotAdapter2 hotAnchorAdapter;
    public AnchorGroupAdapter mainAdapter;
    public ViewGroup hotContainer;
    public AnchorRecommendViewModel pageViewModel;
    public RecyclerView bannerRecycler;
    /**
     * Match the user tried to book before logging in. Replayed by onAppointmentLogin, and cleared
     * on success, on a failed replay and in onDestroy.
     */
    public AnchorHotMatch pendingMatch;
    /**
     * Button that started the pending booking. Always set and cleared together with pendingMatch.
     */
    public View pendingView;
    /**
     * Anchor updates from the IM event that are waiting for flushRunnable to merge them into the
     * hot list.
     */
    public List<AnchorInfo> pendingAnchors = new ArrayList<>();
    /**
     * True while a flush is scheduled, so a burst of anchor updates collapses into one merge
     * instead of rescheduling on each event.
     */
    public boolean refreshPending;
    public AnchorHotAdapter2 anchorAdapter;
    /**
     * Backing list handed to anchorAdapter. Every writer clears and refills it, then passes it
     * back through setNewData(anchors).
     */
    public List<AnchorInfo> anchors;
    public AnchorHotAdapter2 focusAdapter;
    public AnchorHotAdapter2 recommendAdapter;
    public MyFocusEmptyView anchorEmptyView;

    /**
     * Merges buffered anchor updates into the rows currently shown. If viewModel or the adapter is
     * missing, the buffer is kept, but refreshPending is still reset so the next event can
     * schedule a new flush.
     */
    public Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewModel != null && anchorAdapter != null) {
                List<AnchorInfo> oldData = anchorAdapter.getData();
                // The merge runs before anchors is cleared, so it works on the rows shown before
                // this flush; the result is then copied into anchors.
                List<AnchorInfo> mergedAnchors = viewModel.mergeAnchors(oldData, pendingAnchors);
                anchors.clear();

                anchors.addAll(mergedAnchors);
                // The buffer is emptied only after a merge, so each update is merged exactly once.
                pendingAnchors.clear();
                anchorAdapter.setNewData(anchors);
                updateEmptyState();
            }
            refreshPending = false;
        }
    };
    public TextView tabHot;
    public TextView tabRookie;

    public static MatchHomeFragment2 newInstance() {
        return new MatchHomeFragment2();
    }

    /**
     * Runs the base refresh first, then asks viewModel to refresh as well.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        viewModel.refresh();
    }

    /**
     * initView and observeTabSelected both call into viewModel and pageViewModel, so this must
     * have run before them.
     */
    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchHomeViewModel.class);
        pageViewModel = getViewModel(AnchorRecommendViewModel.class);
        pageViewModel.bindLifecycle(this);
        // pageViewModel is given viewModel's todayHotLiveData. Its loads therefore reach the same
        // today-hot observer registered in observeTabSelected.
        pageViewModel.setListLiveData(viewModel.todayHotLiveData);
    }

    /**
     * Builds both tab lists, the focus header, the rookie grid and the feed recycler, and wires
     * tab switching, pull-to-refresh and load-more. Ends by starting the first main load with a
     * cache check and the first focus fetch.
     */
    @Override
    public void initView() {
        super.initView();

        setRefreshEnabled(false);
        // Load-more stays off at first. It is turned on only when the recommendation list has
        // items on the second tab.
        setLoadMoreEnabled(false);
        ((CustomClassicsFooter) getRefreshLayout().getRefreshFooter()).setTextNothing("暂无更多内容");
        // Main list
        recyclerView.setPadding(0, 0, 0, (int) getResources().getDimension(DimenIds2.dp_12));
        rvShuFrame.setPadding(0, 0, 0, (int) getResources().getDimension(DimenIds2.dp_12));
        recyclerView.setBackgroundResource(ColorRes4.white);
        rvShuFrame.setBackgroundResource(ColorRes4.white);
        anchors = new ArrayList<>();
        anchorAdapter = new AnchorHotAdapter2(anchors);
        // Stable ids let the hot list keep row identity across the frequent setNewData calls from
        // merges and reloads.
        anchorAdapter.setHasStableIds(true);
        recyclerView.setAdapter(anchorAdapter);
        // Starts with an empty list; the focus observer replaces it with setNewData once a result
        // arrives.
        recommendAdapter = new AnchorHotAdapter2(Collections.emptyList());
        rvShuFrame.setAdapter(recommendAdapter);
        // Inflated against rvShuFrame without attaching, so it gets that recycler's layout params.
        // It is then added as a header, so the focus grid scrolls above the recommendations.
        View header = LayoutInflater.from(getActivity()).inflate(LayoutIds.focus_list_header, rvShuFrame, false);
        recommendAdapter.addHeaderView(header);

        RecyclerView gridRecycler = header.findViewById(IdRes3.rv_focus);
        refreshText = header.findViewById(IdRes3.tv_load_more);
        refreshIcon = header.findViewById(IdRes3.iv_loading);

        // Spins refreshIcon while a focus "load more" is running. onRefreshClick starts it and the
        // anchorPagesLiveData observer stops it.
        loadingHelper = new RefreshAnimator(this, refreshIcon);
        footerText = header.findViewById(IdRes3.tv_recommend_title);

        gridRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        focusAdapter = new AnchorHotAdapter2(Collections.emptyList());
        // Two empty views: the focus one switches between normal and compact style depending on
        // whether recommendations exist, and the hot-list one shows a fixed message.
        focusEmptyView = new MyFocusEmptyView(gridRecycler.getContext());
        anchorEmptyView = new MyFocusEmptyView(recyclerView.getContext());
        focusEmptyView.setNormalStyle();
        focusEmptyView.showMessage("暂无关注的主播开播哟～");
        anchorEmptyView.setNormalStyle();
        anchorEmptyView.showMessage("暂无数据");
        focusAdapter.setEmptyView(focusEmptyView);
        anchorAdapter.setEmptyView(anchorEmptyView);
        gridRecycler.setAdapter(focusAdapter);
        refreshText.setOnClickListener(this::onRefreshClick);
        // The top layout holds the feed recycler, the rookie grid with its title bar, and both tab
        // labels.
        View match_top = findViewById(IdRes3.layout_match_top);
        bannerRecycler = match_top.findViewById(IdRes3.rv_match_top);
        hotRecycler = match_top.findViewById(IdRes3.rv_hot_anchor);
        hotContainer = match_top.findViewById(IdRes3.layout_hot_anchor);
        tabHot = match_top.findViewById(IdRes3.tv_tab_hot);
        tabRookie = match_top.findViewById(IdRes3.tv_tab_rookie);

        tabHot.setVisibility(View.VISIBLE);
        tabRookie.setVisibility(View.VISIBLE);

        tabViews.add(tabHot);
        tabViews.add(tabRookie);

        // The hot tab is selected first, matching the hot list being the tab that tab 0 shows.
        selectTab(0);

        // The hot list has no paging, so load-more is switched off whenever this tab is shown.
        tabHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);

                rvShuFrame.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadMore(false);
            }
        });

        // When both focus and recommend lists are empty, they are fetched again. Otherwise
        // load-more and the footer are restored from data already held, without a request.
        tabRookie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);

                recyclerView.setVisibility(View.GONE);
                rvShuFrame.setVisibility(View.VISIBLE);

                if (focusAdapter.getData().size() == 0 && recommendAdapter.getData().size() == 0) {
                    pageViewModel.refreshFocus();
                } else {
                    if (recommendAdapter.getData().size() == 0) {
                        footerText.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        footerText.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadMore(true);
                        // Example: recommendPage total 25 with 20 rows shown gives
                        // resetNoMoreData; with 25 rows, or with no page at all, load-more is
                        // marked finished.
                        if (recommendPage == null
                                || recommendAdapter.getData().size() >= recommendPage.getTotalCount()) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            smartRefreshLayout.resetNoMoreData();
                        }
                    }
                }
            }
        });
        // Vertical feed of match groups and specials. The today-hot observer fills it after
        // removing the hot-anchor and banner groups.
        bannerRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mainAdapter = new AnchorGroupAdapter();
        bannerRecycler.setAdapter(mainAdapter);
        hotAnchorHeader = match_top.findViewById(IdRes3.layout_hot_anchor_title);

        TextView titleView = hotAnchorHeader.findViewById(IdRes3.tv_title);
        View hotAnchorMore = hotAnchorHeader.findViewById(IdRes3.tv_more);
        ImageView moreIcon = hotAnchorHeader.findViewById(IdRes3.iv_title_icon);

        // Two-column rookie grid. The rookie observer fills it and hides it together with its
        // title when the list is empty.
        hotRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotAnchorAdapter = new AnchorHotAdapter2(new ArrayList<>());
        hotRecycler.setAdapter(hotAnchorAdapter);

        titleView.setText("新秀主播");
        hotAnchorMore.setVisibility(View.VISIBLE);
        moreIcon.setImageResource(TitleInfoFactory.getIconResource("14"));
        // Clears any background so only the icon image shows.
        moreIcon.setBackgroundResource(0);

        // Static because it only posts a tab-switch event and touches no fragment state.
        hotAnchorMore.setOnClickListener(MatchHomeFragment2::onRookieTabClick);

        hotAnchorAdapter.setOnItemClickListener(this::onHotItemClick);
        // Tab 0 reloads the main data without a cache check. Tab 1 refetches the focus and
        // recommend lists.
        smartRefreshLayout.setOnRefreshListener(new ResultListener() {
            @Override
            public void onResult2(@NonNull RefreshLayout refreshLayout) {

                if (selectedTab == 0) {
                    refreshData(false);
                } else {

                    pageViewModel.refreshFocus();
                }
            }
        });

        smartRefreshLayout.setEnableLoadMore(false);
        // Only the recommendation list pages this way; the result arrives in hotPagesLiveData.
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        // The same pair of loads runs again from onRetryClick after an error page.
        refreshData(true);
        pageViewModel.refreshFocus();
    }

    /**
     * Stores the index and restyles every tab. The selected one gets white text and the selected
     * background; the others get the normal text color and no background. Example: index 1 styles
     * tabRookie as selected and clears tabHot. An index outside 0..1 leaves no tab selected. Also
     * called on skin change to re-resolve colors.
     */
    public final void selectTab(int index) {
        this.selectedTab = index;

        for (int i = 0, size = tabViews.size(); i < size; i++) {
            TextView tv = tabViews.get(i);
            Context context = tv.getContext();
            Drawable background = null;
            if (i == index) {
                tv.setTextColor(ColorUtils3.getColor(context, ColorRes4.white));
                background = ColorUtils3.getDrawable(tv.getContext(), DrawableIds.bg_tab_selected);
            } else {
                tv.setTextColor(ColorUtils3.getColor(context, ColorRes4.tab_text_normal));
            }

            tv.setBackground(background);
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        pageViewModel.loadNextHotPage();
    }

    /**
     * Click handler for the rookie grid. Positions with no item are ignored.
     */
    private void onHotItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        AnchorInfo item = (AnchorInfo) adapter.getItem(position);
        if (item != null) {
            openAnchorLive(item);
        }
    }

    /**
     * With isCacheCheck true and no valid anchor cache, hides the placeholder loading first. Every
     * call then asks pageViewModel to load from cache or network. The initial load and retry pass
     * true; event-driven reloads pass false.
     */
    public final void refreshData(boolean isCacheCheck) {
        if (isCacheCheck) {
            boolean cacheValid = AnchorCacheManager.getInstance().isCacheValid();
            if (!cacheValid) {
                // 缓存不存在
                hidePlaceholderLoading();
            }
        }
        pageViewModel.loadFromCacheOrNetwork();
    }

    /**
     * Wires item and banner clicks and every LiveData and LiveEventBus observer, all bound to this
     * fragment's lifecycle. Uses the adapters built in initView, so it depends on initView having
     * run.
     */
    @Override
    public void observeTabSelected() {
        super.observeTabSelected();
        // A skin change re-runs selectTab so the tab colors and background are resolved again.
        LiveEventBus
                .get("KEY_SKIN_CHANGE", String.class)
                .observe(this, this::onSkinChange);
        anchorAdapter.setOnItemClickListener(this::onAnchorItemClick);
        focusAdapter.setOnItemClickListener(this::onFocusItemClick);
        recommendAdapter.setOnItemClickListener(this::onRecommendItemClick);

        mainAdapter.setOnBannerClickListener(new ItemSource<CommonBannerInfo>() {
            @Override
            public void onItemClick(CommonBannerInfo data, int position) {
                BannerRouter.route(getActivity(), data);
            }
        });

        // Specials branch on type. "1" opens the anchor's live room, "2" follows the match, and
        // "3" opens news according to newsType. Any other type does nothing.
        mainAdapter.setSpecailListener(new ItemSource<AnchorSpecial>() {
            @Override
            public void onItemClick(AnchorSpecial data, int position) {
                String str = data.getType();
                switch (str) {
                    case "1":
                        // 直播
                        boolean showDialog = KvStorage.getBooleanOr("riskFlag", true);
                        // riskFlag defaults to true. true passes 0 as the last argument and false
                        // passes 1.
                        openLiveRoom(data.getAnchorId(), data.getMatchType(), showDialog == true ? 0 : 1);
                        break;
                    case "2":
                        followMatch(data.getMatchId(), data.getMatchType());
                        break;
                    case "3":
                        // Navigation failures for news items are only printed; the click is
                        // dropped.
                        try {
                            String type = data.getNewsType();
                            if ("1".equals(type)) {
                                openNewsDetail("/INFORMATION/InformationDetailActivity", data.getNewsId());
                            } else if ("2".equals(type)) {
                                openNewsDetail("/INFORMATION/CapaPortraitEditV2Activity", data.getNewsId());
                            } else if ("3".equals(type)) {
                                // H5
                                WebActivity.startWebActivity(getContext(), data.getUrl(), "详情", true, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mainAdapter.setHotMatchListener(new ItemSource<AnchorHotMatch>() {
            @Override
            public void onItemClick(AnchorHotMatch data, int position) {
                // 比赛item点击
                openMatchLive(data);
            }

            // Only the appointment button is handled. A booking starts only when the match status
            // is "1", the user has not booked yet, and the label equals the literal two-line text.
            // Every other tap on that button falls through to the item click listener, which opens
            // the match.
            @Override
            public void onItemChildClick(BaseQuickAdapter2 baseQuickAdapter, View view,
                    int position) {
                if (IdRes3.tv_appointment == view.getId()) {
                    // 预约点击
                    Object obj = baseQuickAdapter.getData().get(position);
                    if (obj instanceof AnchorHotMatch) {
                        AnchorHotMatch hotMatch = (AnchorHotMatch) obj;
                        boolean appointMatchState = hotMatch.isUserIsAppointment();
                        String status = hotMatch.getStatus();
                        if ("1".equals(status)) {
                            if (!appointMatchState
                                    && "预\n约"
                                            .equals(((TextView) view).getText()
                                                    .toString())) {

                                // Vibration comes first, then the booking flow, which may first
                                // ask the user to log in.
                                ViewTracker.INSTANCE.vibrateIfAllowed();
                                onAppointClick(hotMatch, view);
                            } else {
                                if (baseQuickAdapter.getOnItemClickListener() != null) {
                                    baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter,
                                            view, position);
                                }
                            }
                        } else {
                            if (baseQuickAdapter.getOnItemClickListener() != null) {
                                baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter,
                                        view, position);
                            }
                        }
                    }
                }
            }
        });

        // On every emission while not paused, refreshRunnable is removed and re-posted with a
        // 300000 ms delay on mH. This makes viewModel refresh every five minutes while active.
        // Rescheduling happens before the null and failure checks, so failed loads still keep the
        // cycle going.
        viewModel.rookieLiveData.observe(this, new Observer<Resource<Anchor>>() {
            @Override
            public void onChanged(Resource<Anchor> o) {
                if (!paused) {
                    // 5分钟刷新一次
                    mH.removeCallbacks(refreshRunnable);
                    mH.postDelayed(refreshRunnable, 300_000L);
                }
                if (o == null) {
                    return;
                }
                if (!o.isSuccessed()) {
                    return;

                }
                Anchor anchor = o.getData();
                List<AnchorInfo> list = anchor.getRookieMatch(); // 新秀主播
                // The rookie title and grid are shown only for a non-empty list and hidden
                // otherwise.
                if (list != null && !list.isEmpty()) {
                    hotAnchorHeader.setVisibility(View.VISIBLE);
                    hotRecycler.setVisibility(View.VISIBLE);
                    hotAnchorAdapter.setNewData(list);
                } else {
                    hotAnchorHeader.setVisibility(View.GONE);
                    hotRecycler.setVisibility(View.GONE);
                }
            }
        });
        viewModel.todayHotLiveData.observe(this, new Observer<Resource<List<ItemTyped>>>() {
            @Override
            public void onChanged(Resource<List<ItemTyped>> resource) {
                showPlaceholderLoading();
                SmartRefreshLayout smartRefreshLayout = getRefreshLayout();
                // Refresh indicators are stopped and the no-more state is reset before the null
                // check, so a pull-to-refresh ends even when the result is null.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.closeHeaderOrFooter();
                smartRefreshLayout.resetNoMoreData();
                if (resource == null) {
                    return;
                }
                // Example: data [banner group, today-hot group, match group] leaves mainAdapter
                // with [match group], and anchors is refilled from the today-hot group's hot
                // anchors. If several today-hot groups arrive, the last one wins.
                if (resource.isSuccessed()) {
                    // Take out the AnchorTodayHotGroup and drop the AnchorBannerBeanGroup
                    List<ItemTyped> list = resource.getData();
                    Iterator<ItemTyped> iterator = list.iterator();
                    AnchorTodayHotGroup anchorGroup = null;
                    while (iterator.hasNext()) {
                        ItemTyped item = iterator.next();
                        if (item instanceof AnchorTodayHotGroup) {
                            anchorGroup = (AnchorTodayHotGroup) item;
                            iterator.remove();
                        } else if (item instanceof AnchorBannerBeanGroup) {

                            iterator.remove();
                        }
                    }
                    mainAdapter.setNewData(list);
                    if (anchorGroup != null) {
                        // 热门主播
                        anchors.clear();
                        anchors.addAll(anchorGroup.getHotAnchors());
                        anchorAdapter.setNewData(anchors);
                        // get(0) on an empty hot list throws and is caught. In that case
                        // hotAnchorId keeps its old value and nothing is posted.
                        try {
                            hotAnchorId = anchorGroup.getHotAnchors().get(0).getAnchorId();

                            LiveEventBus.get("KEY_MATCH_HOTS_ANCHOR", String.class).post(hotAnchorId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    hotContainer.setVisibility(View.VISIBLE);
                    List<ItemTyped> mainList = list;
                    // Data counts as present when the feed still has items or there are hot
                    // anchors. With neither, an empty page is shown and the hot container is
                    // hidden. With feed items but no hot anchors, the hot list is cleared.
                    boolean haveData = !mainList.isEmpty() ||
                            (anchorGroup != null && anchorGroup.getHotAnchors() != null
                                    && !anchorGroup.getHotAnchors().isEmpty());
                    if (!haveData) {
                        showPlaceholderMessage("暂无数据，其他内容也精彩！");
                        getPlaceholderView().setEmptyImage(DrawableIds.ic_empty_data);
                        hotContainer.setVisibility(View.GONE);
                    } else if (anchorGroup == null || anchorGroup.getHotAnchors() == null
                            || anchorGroup.getHotAnchors().isEmpty()) {
                        anchorAdapter.setNewData(Collections.emptyList());
                    }
                    updateEmptyState();
                } else {
                    // On failure the hot list is emptied and an error page is shown, so no stale
                    // anchors stay under the error.
                    anchorAdapter.setNewData(Collections.emptyList());
                    showPlaceholderError("网络出小差，连接失败～");
                }
            }
        });
        // A successful anchor page replaces the whole hot list. Failed results leave it unchanged.
        pageViewModel.getAnchorLiveData().observe(this, new Observer<Resource<List<AnchorInfo>>>() {
            @Override
            public void onChanged(Resource<List<AnchorInfo>> resource) {
                showPlaceholderLoading();
                if (resource == null) {
                    return;
                }
                if (resource.isSuccessed()) {
                    anchors.clear();
                    List<AnchorInfo> list = resource.getData();
                    anchors.addAll(list);
                    anchorAdapter.setNewData(anchors);
                    updateEmptyState();
                }
            }
        });
        // Fills the follow tab. A failed result clears both lists, hides the footer and the
        // load-more text, and turns off load-more. A null body does the same except for load-more
        // and the load-more text. The empty message depends on login state.
        pageViewModel.focusLiveData.observe(this, new Observer<Resource<MyFocusBean>>() {
            @Override
            public void onChanged(Resource<MyFocusBean> resource) {
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();
                if (!resource.isSuccessed()) {
                    focusAdapter.setNewData(Collections.emptyList());
                    recommendAdapter.setNewData(Collections.emptyList());
                    focusEmptyView.setNormalStyle();
                    footerText.setVisibility(View.GONE);
                    getRefreshLayout().setEnableLoadMore(false);
                    refreshText.setVisibility(View.GONE);
                    if (UserSession.isLogin()) {
                        focusEmptyView.showMessage("暂无关注的主播开播哟～");
                    } else {
                        focusEmptyView.showLoginHint();
                    }
                    return;
                }
                // Reset before the new data is examined, so the checks below start from a clean
                // load-more state.
                getRefreshLayout().resetNoMoreData();
                MyFocusBean data = resource.getData();
                if (data == null) {
                    focusAdapter.setNewData(Collections.emptyList());
                    recommendAdapter.setNewData(Collections.emptyList());
                    focusEmptyView.setNormalStyle();
                    footerText.setVisibility(View.GONE);
                    if (UserSession.isLogin()) {
                        focusEmptyView.showMessage("暂无关注的主播开播哟～");
                    } else {
                        focusEmptyView.showLoginHint();
                    }
                    return;
                }
                PagedResponse<AnchorInfo> myFocus = data.getMyFocus();
                recommendPage = data.getRecommend();
                List<AnchorInfo> focusList = myFocus != null ? myFocus.getItems() : Collections.emptyList();
                List<AnchorInfo> recommendList = recommendPage != null ? recommendPage.getItems()
                        : Collections.emptyList();
                // With no followed anchors but some recommendations, the empty view uses the
                // compact style so the notice takes less room above the list.
                if (StringUtils6.isEmpty(focusList)) {
                    focusAdapter.setNewData(Collections.emptyList());

                    if (StringUtils6.isEmpty(recommendList)) {
                        focusEmptyView.setNormalStyle();
                        footerText.setVisibility(View.GONE);
                    } else {
                        focusEmptyView.setCompactStyle();
                    }
                    refreshText.setVisibility(View.GONE);
                    refreshIcon.setVisibility(View.GONE);
                    if (UserSession.isLogin()) {
                        focusEmptyView.showMessage("暂无关注的主播开播哟～");
                    } else {
                        focusEmptyView.showLoginHint();
                    }
                } else {
                    focusAdapter.setNewData(focusList);
                    refreshText.setVisibility(View.VISIBLE);
                }
                if (StringUtils6.isEmpty(recommendList)) {
                    recommendAdapter.setNewData(Collections.emptyList());
                    smartRefreshLayout.setEnableLoadMore(false);
                    footerText.setVisibility(View.GONE);
                } else {
                    footerText.setVisibility(View.VISIBLE);
                    recommendAdapter.setNewData(recommendList);
                    smartRefreshLayout.setEnableLoadMore(true);
                    if (recommendPage == null
                            || recommendAdapter.getData().size() >= recommendPage.getTotalCount()) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    } else {
                        getRefreshLayout().resetNoMoreData();
                    }
                }
                // Example: focus total 12 with 10 shown gives an enabled "click to load more";
                // with 12 shown, or no focus page, it shows the "all loaded" text and is disabled.
                if (myFocus == null
                        || focusAdapter.getData().size() >= myFocus.getTotalCount()) {
                    refreshText.setText("已全部加载完成");
                    refreshText.setEnabled(false);
                } else {
                    refreshText.setText("点击加载更多");
                    refreshText.setEnabled(true);
                }
            }
        });
        // Receives the next page of followed anchors requested by onRefreshClick and appends it to
        // focusAdapter.
        pageViewModel.anchorPagesLiveData.observe(this, new Observer<Resource<PagedResponse<AnchorInfo>>>() {
            @Override
            public void onChanged(Resource<PagedResponse<AnchorInfo>> resource) {
                // 加载更多
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();
                getRefreshLayout().resetNoMoreData();
                // The spinner stops and hides on every result, success or not.
                loadingHelper.stopAnimation();
                refreshIcon.setVisibility(View.GONE);
                if (resource.isSuccessed()) {
                    PagedResponse<AnchorInfo> data = resource.getData();
                    List<AnchorInfo> list = data.getItems();
                    if (!StringUtils6.isEmpty(list)) {
                        focusAdapter.addData(list);
                    }
                    // Example: total 15 with 10 rows before and 5 added gives 15 >= 15, so the
                    // text switches to "all loaded" and is disabled.
                    boolean loadFinished = focusAdapter.getData().size() >= data.getTotalCount();
                    if (loadFinished) {
                        refreshText.setText("已全部加载完成");
                        refreshText.setEnabled(false);
                    } else {
                        refreshText.setText("点击加载更多");
                        refreshText.setEnabled(true);
                    }
                }
            }
        });
        // Appends a recommendation page. recommendPage is replaced by the newest page, so its
        // total count is compared with the accumulated adapter size. Example: total 30 with 20
        // rows keeps load-more open; with 30 rows it is finished.
        pageViewModel.hotPagesLiveData.observe(this, new Observer<Resource<PagedResponse<AnchorInfo>>>() {
            @Override
            public void onChanged(Resource<PagedResponse<AnchorInfo>> resource) {
                // 加载更多
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();
                if (resource.isSuccessed()) {
                    recommendPage = resource.getData();
                    List<AnchorInfo> list = recommendPage.getItems();
                    if (!StringUtils6.isEmpty(list)) {
                        recommendAdapter.addData(list);
                    }
                    boolean loadFinished = recommendAdapter.getData().size() >= recommendPage
                            .getTotalCount();
                    if (loadFinished) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    } else {
                        getRefreshLayout().resetNoMoreData();
                    }
                }
            }
        });

        // Follow changes, login and logout all refetch the follow tab, because what it shows
        // depends on the user.
        FollowState.registerFollowChangeEvent(this, this::onFollowChanged);
        EventObservers.observeLogin(this, this::onUserInfoChanged);
        EventObservers.observeLogout(this, this::onLogout);
        // Fired by requestAppointment after a booking change, and possibly from elsewhere. A
        // non-empty match id is required. Every feed item of type 13 is cast to a match group, its
        // matches are updated through BookMatchCache, and the feed is redrawn.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this,
                new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent data) {
                        try {
                            boolean matchState = data.getBooleanExtra("key_appointment_match_state",
                                    false);
                            // 比赛id
                            String matchId = data.getStringExtra("key_appointment_match_id");
                            if (!TextUtils.isEmpty(matchId)) {
                                List<ItemTyped> list = mainAdapter.getData();
                                if (list != null && !list.isEmpty()) {
                                    // 取出列表
                                    for (ItemTyped item : list) {
                                        if (item != null) {
                                            int type = item.getItemType();
                                            if (type == 13) {
                                                AnchorHotMatchGroup group = (AnchorHotMatchGroup) item;
                                                List<AnchorHotMatch> matchs = group.getHotMatchs();
                                                BookMatchCache.updateMatchIds(matchs);
                                                mainAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Each anchor update is buffered. The first one schedules flushRunnable 2000 ms later, and
        // later ones join that flush. Example: updates at 0, 0.5 and 1.5 s are merged together at
        // 2 s.
        LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).observe(this,
                new Observer<AnchorInfo>() {
                    // 收到主播信息.更新主播列表
                    @Override
                    public void onChanged(AnchorInfo data) {
                        if (data != null) {
                            pendingAnchors.add(data);
                            if (viewModel != null && mH != null && !refreshPending) {
                                mH.removeCallbacks(flushRunnable);
                                mH.postDelayed(flushRunnable, 2000);
                                refreshPending = true;
                            }
                        }
                    }
                });

        // Periodic reloads run only while this fragment is resumed.
        LiveEventBus.get("KEY_REFRESH_RATE_30S", Placeholder.class).observe(this,
                new Observer<Placeholder>() {
                    // 30s刷新
                    @Override
                    public void onChanged(Placeholder data) {
                        if (isResumed()) {
                            pageViewModel.reloadAll();
                        }
                    }
                });
        LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                // Only a true value triggers the reload.
                if (data == true) {
                    pageViewModel.reloadAll();
                }
            }
        });
        // Banner reload requests are handled only while resumed.
        LiveEventBus.get("KEY_HOME_BANNER", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // Banner重新加载
                if (isResumed()) {
                    pageViewModel.resetAndLoad();
                }
            }
        });

        // A successful random-anchor result opens a dialog. Confirming goes to the live room when
        // isLive is "1", or to a replay built from the result's fields otherwise.
        viewModel.randomLiveData.observe(this, new Observer<Resource<RandomAnchorInfo>>() {
            @Override
            public void onChanged(Resource<RandomAnchorInfo> resource) {
                if (resource == null) {
                    return;
                }
                if (resource.isSuccessed()) {
                    RandomAnchorInfo data = resource.getData();
                    // Skips the dialog when there is no data or the activity is gone or finishing,
                    // because the dialog needs a live activity.
                    if (data == null || getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    AnchorRegisterDialog dialog = new AnchorRegisterDialog(getActivity());
                    dialog.show();
                    dialog.setCallback(new AnchorRegisterDialog.Callback2() {
                        @Override
                        public void onConfirm() {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if ("1".equals(data.getIsLive())) {
                                // 直播中，进入直播间
                                LiveNavigator.start(getActivity(), new LiveParams(data.getAnchorId()));
                            } else {
                                // 回放
                                LiveVideoParams videoParams = new LiveVideoParams();
                                videoParams.setAnchorId(data.getAnchorId());
                                videoParams.setUserId(data.getUserId());
                                videoParams.setTitle(data.getTitle());
                                videoParams.setThumbUrl(data.getThumbUrl());
                                videoParams.setRecordId(data.getRecordId());
                                videoParams.setLeagueId(data.getLeagueId());
                                // The play URL is copied only when a play URL object exists; the
                                // other replay fields are copied as they are.
                                if (data.getPlayUrl() != null) {
                                    videoParams.setPlayUrl(data.getPlayUrl().getCanPlayUrl());
                                }
                                GroupChatJoinUserActivity.start(getActivity(), videoParams);
                            }
                        }

                        @Override
                        public void cancel() {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
        // A score refresh redraws the feed only when it has items.
        LiveEventBus
                .get("KEY_TimeToRefreshScoreData", Placeholder.class)
                .observe(this, this::onScoreRefresh);
        // Login, logout and booking-change events reload the main data without a cache check;
        // login after an appointment prompt replays the pending booking.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::onUserLogin);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this::onLogoutRefresh);
        LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).observe(this,
                this::onAppointmentLogin);
        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class)
                .observe(this, this::onAppointmentChanged);
    }

    /**
     * Posted by the rookie observer every five minutes and removed in onPause.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            viewModel.refresh();
        }
    };

    private void onAppointmentChanged(Integer v) {
        refreshData(false);
    }

    private void onUserInfoChanged(UserInfo data) {
        pageViewModel.refreshFocus();
    }

    public static void onRookieTabClick(View view) {
        LiveEventBus.get("switch_tab_event_rookie", String.class).post("");
    }

    /**
     * Repeats the initial pair of loads, including the cache check.
     */
    private void onRetryClick(View v) {
        refreshData(true);
        pageViewModel.refreshFocus();
    }

    /**
     * The button stays disabled until the anchorPagesLiveData observer sets its state again, which
     * stops repeated taps from requesting the same page twice.
     */
    private void onRefreshClick(View v) {
        refreshText.setEnabled(false);
        refreshIcon.setVisibility(View.VISIBLE);
        loadingHelper.startAnimation();
        pageViewModel.loadNextFocusPage();
    }

    @Override
    public void onResumeLoad() {
        // Clearing the flag lets the next rookie emission re-arm the five-minute refresh.
        paused = false;
        viewModel.refresh();
        // mShouldRefresh is consumed here. The cache-bypassing reload runs at most once per time it
        // is set.
        if (mShouldRefresh) {
            refreshData(false);
        }
        mShouldRefresh = false;
    }

    private void onLogout(LogoutEvent data) {
        pageViewModel.refreshFocus();
    }

    private void onScoreRefresh(Placeholder data) {
        if (mainAdapter != null && !mainAdapter.getData().isEmpty()) {
            mainAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending booking references are dropped so no destroyed view is kept or replayed.
        pendingView = null;
        pendingMatch = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with removing the runnable, this stops the five-minute refresh until
        // onResumeLoad.
        paused = true;
        mH.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void onUserLogin(UserInfo data) {
        refreshData(false);
    }

    private void onLogoutRefresh(LogoutEvent data) {
        refreshData(false);
    }

    /**
     * Replays the booking only when both pending values were set by the login prompt in
     * onAppointClick.
     */
    private void onAppointmentLogin(Intent data) {
        if (pendingView != null && pendingMatch != null) {
            requestAppointment(pendingView, pendingMatch);
        }
    }

    /**
     * Disables the button while the request runs and toggles the booking from its current state: a
     * booked match is cancelled and removed from BookMatchCache, otherwise it is booked and added.
     * Example: isUserIsAppointment false sends appointMatch(false, id); on success the tip reads
     * "预约成功", the label becomes "已预约", the state becomes true and a change event is posted.
     */
    public final void requestAppointment(View finalView, AnchorHotMatch finalHotMatch) {
        finalView.setEnabled(false);
        // Captured before the request so both callbacks act on the state at request time, even
        // though onSuccess then flips it.
        boolean finalAppointMatchState = finalHotMatch.isUserIsAppointment();
        viewModel.appointMatch(finalAppointMatchState, finalHotMatch.getMatchId(),
                new ApiCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        if (finalAppointMatchState) {
                            // 已预约.取消
                            BookMatchCache.removeBookMatch(
                                    StringUtils4.parseInteger(finalHotMatch.getMatchId()));
                        } else {
                            // 预约成功.添加到缓存
                            BookMatchCache.addBookMatch(StringUtils4.parseInteger(finalHotMatch.getMatchId()));
                        }
                        finalView.setEnabled(true);
                        pendingMatch = null;
                        pendingView = null;
                        showErrorTip(finalAppointMatchState ? "取消成功" : "预约成功");
                        // The model is flipped before the event is built, so the event carries the
                        // new state.
                        finalHotMatch.setUserIsAppointment(!finalAppointMatchState);
                        ((TextView) finalView).setText(finalAppointMatchState ? "预约" : "已预约");
                        Intent intent = new Intent();
                        intent.putExtra("key_appointment_match_id", finalHotMatch.getMatchId());
                        intent.putExtra("key_appointment_match_state",
                                finalHotMatch.isUserIsAppointment());
                        intent.putExtra("key_appointment_match_sport_type",
                                finalHotMatch.getSportType());
                        // 通知预约状态变化
                        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(
                                intent);

                    }

                    @Override
                    public void onFailed(int code, final String msg) {
                        finalView.setEnabled(true);
                        // On failure the pending match and view are cleared only when both were
                        // set by the login flow. Only in that case is code 9046 with
                        // this exact duplicate-booking message swallowed without a tip.
                        if (pendingMatch != null && pendingView != null) {
                            pendingMatch = null;
                            pendingView = null;
                            if (9046 == code) {
                                if ("预约失败:比赛不可重复预约!".equals(msg)) {
                                    return;
                                }
                            }
                        }
                        showErrorTip(TextUtils.isEmpty(msg)
                                ? (finalAppointMatchState ? "取消失败" : "预约失败")
                                : msg);
                    }
                });
    }

    /**
     * Re-applies the current tab style after a skin change.
     */
    private void onSkinChange(String skin) {
        selectTab(selectedTab);
    }

    /**
     * The type check skips positions without an AnchorInfo item; only anchor rows open a live
     * room.
     */
    private void onAnchorItemClick(BaseQuickAdapter2 baseQuickAdapter, View view, int position) {
        Object obj = baseQuickAdapter.getItem(position);
        if (obj instanceof AnchorInfo) {
            openAnchorLive((AnchorInfo) obj);
        }
    }

    /**
     * Same type check as the hot list, for the focus grid in the follow tab header.
     */
    private void onFocusItemClick(BaseQuickAdapter2 baseQuickAdapter, View view,
            int position) {
        Object obj = baseQuickAdapter.getItem(position);
        if (obj instanceof AnchorInfo) {
            openAnchorLive((AnchorInfo) obj);
        }
    }

    /**
     * Same type check, for the recommendation list below the focus grid.
     */
    private void onRecommendItemClick(BaseQuickAdapter2 baseQuickAdapter, View view,
            int position) {
        Object obj = baseQuickAdapter.getItem(position);
        if (obj instanceof AnchorInfo) {
            openAnchorLive((AnchorInfo) obj);
        }
    }

    /**
     * Calls showPlaceholderLoading only when the hot list has rows; with no rows, or before the
     * views exist, it does nothing.
     */
    public final void updateEmptyState() {
        if (anchorAdapter != null && hotContainer != null) {
            // 刷新状态
            boolean shouldShowLoading = anchorAdapter.getData() != null && !anchorAdapter.getData().isEmpty();
            if (shouldShowLoading) {
                showPlaceholderLoading();
            }
        }
    }

    /**
     * A logged-in user books at once. Otherwise a dialog asks first: confirming stores the match
     * and view as pending and opens login, and cancelling drops the booking.
     */
    public final void onAppointClick(AnchorHotMatch hotMatch, View view) {
        boolean loginState = isLoggedIn();
        if (loginState) {
            requestAppointment(view, hotMatch);
        } else {
            final AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setListener(new AppointmentDialog.AppointmentListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    pendingMatch = hotMatch;
                    pendingView = view;
                    openLogin();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Opens login with the appointment flag and request code 3000. The pending booking is replayed
     * by the KEY_APPOINTMENT_LOGIN_SUCCESS observer.
     */
    public final void openLogin() {
        Router.getInstance().build("/USER/LoginRegisterActivity")
                .withBoolean("appointment", true)
                .navigation(getActivity(), 3000);
    }

    /**
     * A user counts as logged in whenever UserSession holds user info.
     */
    public final boolean isLoggedIn() {
        return UserSession.getUserInfo() != null;
    }

    /**
     * Match and sport ids are parsed to ints, and the match screen is opened on its "直播" tab. A
     * null match is ignored.
     */
    public final void openMatchLive(AnchorHotMatch data) {
        if (data != null) {
            MatchRouter.openMatchTabNamed(getActivity(),
                    NumberUtils.parseInt(data.getMatchId()),
                    NumberUtils.parseInt(data.getSportType()), "直播");
        }
    }

    /**
     * Any follow change refetches the follow tab so its grid matches the new follow state.
     */
    private void onFollowChanged(FollowState data) {
        pageViewModel.refreshFocus();
    }
}
