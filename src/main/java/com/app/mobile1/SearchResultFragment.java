/*
 * Shows the results of a keyword search in six groups: anchors, live rooms, matches, news, posts
 * and teams. The keyword is passed through the arguments Bundle into LiveSearchViewModel, and each
 * search() publishes one LiveData per group. Each observer trims its list to a fixed cap, fills
 * its adapter and then calls updateEmptyState, which sets section visibility and the page
 * placeholder. Following an anchor is a round trip: a child click sends follow() and records
 * pendingFollowAnchor; the message result toggles that row locally and broadcasts a FollowState
 * event. A FollowState observer applies the same kind of change when it comes from elsewhere.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchAnchor;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchLive;
import com.fennevo.mobile.baselib.data.live.data.entity.Teams;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.search.activity.QAdH5Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 全局搜索结果页。
 * <p>
 * 页面会展示主播、直播、赛程、新闻、帖子、球队等多个搜索分组。
 */
public class SearchResultFragment extends BaseFragment6 {


    /**
     * Assigned in initViewModel; every listener and the retry path go through it, so it must be
     * set before setupListeners runs.
     */
    public LiveSearchViewModel searchViewModel;
    /**
     * The adapters start with empty lists, so updateEmptyState and the click handlers can call
     * getData() before any result has arrived.
     */
    public LiveSearchAnchorAdapter anchorAdapter = new LiveSearchAnchorAdapter(new ArrayList<>());
    public LiveAdapter liveAdapter = new LiveAdapter(new ArrayList<>());
    public MatchListAdapter4 matchAdapter = new MatchListAdapter4(new ArrayList<>());
    public NewsAdapter newsAdapter = new NewsAdapter(new ArrayList<>());
    public CommunityPostAdapter2 postAdapter = new CommunityPostAdapter2(new ArrayList<>());
    public TeamAdapter teamAdapter = new TeamAdapter(new ArrayList<>());
    public PlaceholderView placeholderView;
    public LinearLayout anchorTab;
    public RecyclerView anchorList;
    public RelativeLayout anchorTabContainer;
    public LinearLayout liveTab;
    public RecyclerView liveList;
    public RelativeLayout liveTabContainer;
    /**
     * The anchor whose follow request is in flight; the message-result observer reads it to know
     * which row to update.
     */
    public LiveSearchAnchor pendingFollowAnchor;
    public ViewGroup anchorHeaderLayout;
    public ViewGroup liveHeaderLayout;
    public ViewGroup matchEmptyLayout;
    public ViewGroup newsHeaderLayout;
    public ViewGroup newsEmptyLayout;
    public ViewGroup postHeaderLayout;
    public ViewGroup postEmptyLayout;
    public ViewGroup teamHeaderLayout;
    public ViewGroup teamTab;
    public RecyclerView teamList;
    public ViewGroup scheduleTab;
    public RecyclerView matchList;
    public RecyclerView newsList;
    public RecyclerView postList;

    /**
     * The keyword is stored under "search", the same key initViewModel reads back.
     */
    public static SearchResultFragment newInstance(String keyword) {

        Bundle args = new Bundle();
        args.putString("search", keyword);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dereferences searchViewModel and the view fields, so initViewModel and initView must already
     * have run.
     */
    @Override
    public void setupListeners() {

        // --- 页面级交互：空态重试与各搜索分组入口 ---
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        // These tab headers do not filter locally; they ask the host activity to switch to the tab
        // with the matching title.
        anchorTab.setOnClickListener(this::onAnchorTabClick);
        liveTab.setOnClickListener(this::onLiveTabClick);
        scheduleTab.setOnClickListener(this::onScheduleTabClick);
        teamTab.setOnClickListener(this::onTeamTabClick);

        // --- ViewModel：把主播、直播、赛程、新闻、帖子、球队各自的结果分发到对应适配器 ---
        searchViewModel.anchorResult.observe(this, this::onAnchorsLoaded);
        searchViewModel.liveResult.observe(this,  this::onLivesLoaded);
        searchViewModel.matchResult.observe(this,  this::onMatchesLoaded);
        searchViewModel.newsResult.observe(this,  this::onNewsLoaded);
        searchViewModel.postResult.observe(this,  this::onPostsLoaded);
        searchViewModel.teamResult.observe(this,  this::onTeamsChanged);


        // --- 适配器内部交互：点击跳转到直播间详情页 ---
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // The bounds check skips taps on positions that no longer exist after setNewData
                // has replaced the list.
                List<LiveSearchLive> datas = liveAdapter.getData();
                if (datas == null || position >= datas.size()) {
                    return;
                }
                LiveSearchLive data = datas.get(position);
                if (data != null) {
                    // A live-room result always opens the room on its "聊天" tab.
                    LiveNavigator.start(getActivity(), new LiveParams(data.getAnchorId(), "聊天"));
                }
            }
        });

        anchorAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                List<LiveSearchAnchor> datas = ((LiveSearchAnchorAdapter) adapter).getData();
                if (datas == null || position >= datas.size()) {
                    return;
                }
                LiveSearchAnchor data = datas.get(position);
                if (data != null) {
                    // An anchor whose isLive is "1" opens on the "聊天" tab; any other value opens
                    // on the "主播" tab.
                    String tab = "1".equals(data.getIsLive()) ? "聊天" : "主播";
                    LiveNavigator.start(getActivity(), new LiveParams(data.getAnchorId(), tab));
                }

            }
        });
        anchorAdapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Any cast or index failure here is printed and the tap is ignored.
                try {
                    LiveSearchAnchor item = (LiveSearchAnchor) adapter.getData().get(position);
                    int viewId = view.getId();
                    // Only child clicks on the view R.id.aq are handled; taps on other child views
                    // do nothing.
                    if (viewId == R.id.aq) {
                        ViewTracker.INSTANCE.vibrateIfAllowed();
                        // When isAttention is already "1", the tap is re-dispatched to the item
                        // click listener and opens the anchor's room; no unfollow request is sent.
                        if ("1".equals(item.getIsAttention())) {
                            BaseQuickAdapter2.OnItemClickListener onItemClickListener = anchorAdapter.getOnItemClickListener();
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(adapter, view, position);
                            }
                        } else {
                            // A logged-out user is sent to login. Otherwise a loading dialog is
                            // shown, follow() is called with the user's uid and the anchor's
                            // userId, and the anchor is remembered for the response.
                            UserInfo userInfo = UserSession.getUserInfo();
                            if (userInfo != null) {
                                showLoadingDialog();
                                searchViewModel.follow(userInfo.getUid(), item.getUserId());
                                pendingFollowAnchor = item;
                            } else {
                                navigateToLogin();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Every follow response lands here. On error the dialog is closed and errorMsg is shown as
        // a toast; the row is not changed.
        searchViewModel.getMessageResult().observe(SearchResultFragment.this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                dismissLoadingDialog();
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                try {

                    dismissLoadingDialog();
                    List<LiveSearchAnchor> anchorInfos = anchorAdapter.getData();
                    // Nothing is updated if no follow is pending or the anchor is no longer in the
                    // adapter, for example because a new search has replaced the list.
                    if (pendingFollowAnchor == null || !anchorInfos.contains(pendingFollowAnchor)) {
                        return;
                    }
                    String isAttention = pendingFollowAnchor.getIsAttention();
                    // The row is toggled locally instead of being re-fetched: "1" becomes "0", and
                    // any other value becomes "1".
                    pendingFollowAnchor.setIsAttention("1".equals(isAttention) ? "0" : "1");
                    // 粉丝数
                    boolean isAttention1 = "1".equals(pendingFollowAnchor.getIsAttention());
                    // The fan count moves by one in the direction of the new state. For example,
                    // "120" becomes "121" after a follow and "119" after an unfollow.
                    long fans = NumberUtils.parseLong(pendingFollowAnchor.getFans());
                    fans = isAttention1 ? fans + 1 : fans - 1;
                    pendingFollowAnchor.setFans(String.valueOf(fans));

                    anchorAdapter.notifyDataSetChanged();
                    // The event carries this fragment's hashCode so the observer below can
                    // recognise and skip the event this fragment posted itself.
                    FollowState.postFollowChangeEvent("1".equals(pendingFollowAnchor.getIsAttention()), pendingFollowAnchor.getUserId(), SearchResultFragment.this.hashCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Keeps rows in step with follow changes that are posted from other screens.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) return;
                if (anchorAdapter == null) return;
                // Skips events whose hashCode equals this fragment's, which is the value it passes
                // when posting.
                if (SearchResultFragment.this.hashCode() == followState.hashCode()) return;
                List<LiveSearchAnchor> anchorInfos = anchorAdapter.getData();
                if (anchorInfos == null || anchorInfos.size() <= 0) return;
                for (LiveSearchAnchor anchorInfo : anchorInfos) {
                    if (anchorInfo == null) continue;
                    String userId = anchorInfo.getUserId();
                    if (TextUtils.isEmpty(userId)) continue;
                    if (!userId.equals(followState.getUserId())) continue;
                    // If the row already shows the requested state, it is left alone, so the fan
                    // count is not adjusted twice.
                    if (followState.isFollow() == "1".equals(anchorInfo.getIsAttention())) continue;
                    anchorInfo.setIsAttention(followState.isFollow() ? "1" : "0");
                    // 粉丝数
                    boolean isAttention = "1".equals(anchorInfo.getIsAttention());
                    long fans = NumberUtils.parseLong(anchorInfo.getFans());
                    fans = isAttention ? fans + 1 : fans - 1;
                    anchorInfo.setFans(String.valueOf(fans));
                    // 刷新列表
                    anchorAdapter.notifyDataSetChanged();
                    // Stops after the first matching row; other rows with the same userId are not
                    // updated.
                    return;
                }
            }
        });


        matchAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);

                    // A match with status "2" opens the room picked by topAnchorId when it has
                    // anchors. Without anchors, and for every other status, the match page opens
                    // on its "直播" tab.
                    if ("2".equals(matchInfo.getStatus())) {
                        if (matchInfo.getAnchors() == null || matchInfo.getAnchors().isEmpty()) {
                            MatchRouter.openMatchTabNamed(getActivity(), NumberUtils.parseInt(matchInfo.getMatchId()), NumberUtils.parseInt(matchInfo.getSportType()), "直播");
                        } else {
                            List<AnchorInfo2> anchors = matchInfo.getAnchors();
                            String roomId = searchViewModel.topAnchorId(anchors);
                            LiveNavigator.start(getActivity(), new LiveParams(roomId));
                        }
                    } else {
                        MatchRouter.openMatchTabNamed(getActivity(), NumberUtils.parseInt(matchInfo.getMatchId()), NumberUtils.parseInt(matchInfo.getSportType()), "直播");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        newsAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    List<InfoNews> datas = newsAdapter.getData();
                    if (datas == null || position >= datas.size()) {
                        return;
                    }
                    InfoNews data = datas.get(position);
                    if (data != null) {
                        // mediaType 1 opens InformationDetailActivity; any other value opens
                        // CapaPortraitEditV2Activity. Both receive the news id and IS_REVIEW "2".
                        if (1 == data.getMediaType()) {
                            Router.getInstance()
                                    .build("/INFORMATION/InformationDetailActivity")
                                    .withString("NEWS_ID", data.getId())
                                    .withString("IS_REVIEW", "2")
                                    .navigation(getContext());
                        } else {
                            Router.getInstance()
                                    .build("/INFORMATION/CapaPortraitEditV2Activity")
                                    .withString("NEWS_ID", data.getId())
                                    .withString("IS_REVIEW", "2")
                                    .navigation(getContext());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Child clicks inside a news row are forwarded to the item click listener, so they
                // navigate the same way as a tap on the row.
                BaseQuickAdapter2.OnItemClickListener onItemClickListener = newsAdapter.getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });

        postAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                List<CommunityPostList> datas = postAdapter.getData();
                if (datas == null || position >= datas.size()) {
                    return;
                }
                CommunityPostList data = datas.get(position);
                if (data != null) {
                    // A post opens RecommendPlayerActivity, with its id as topicId and isToFirst
                    // set to true.
                    Router.getInstance()
                            .build("/INFORMATION/RecommendPlayerActivity")
                            .withString("topicId", data.id)
                            .withBoolean("isToFirst", true)
                            .navigation(getContext());
                }
            }
        });

        postAdapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                BaseQuickAdapter2.OnItemClickListener onItemClickListener = postAdapter.getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });


        teamAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                List<Teams> datas = teamAdapter.getData();
                if (datas == null || position >= datas.size()) {
                    return;
                }
                Teams data = datas.get(position);
                if (data != null) {
                    try {
                        // The team's sportId and teamId are passed as serializable extras.
                        // Navigation failures are printed rather than thrown.
                        Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                                .withSerializable("sportId", data.getSportId())
                                .withSerializable("teamId", data.getTeamId())
                                .navigation(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        teamAdapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                BaseQuickAdapter2.OnItemClickListener onItemClickListener = teamAdapter.getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });

    }

    /**
     * Does the same as onRetry: shows the loading placeholder, then searches again with the stored
     * keyword.
     */
    private void onRetryClick(View view) {
        showPlaceholderLoading();
        searchViewModel.search();
    }

    private void onAnchorTabClick(View view) {
        openH5Tab("主播");
    }

    private void onLiveTabClick(View view) {
        openH5Tab("直播");
    }

    private void onScheduleTabClick(View view) {
        openH5Tab("赛程");
    }

    private void onTeamTabClick(View view) {
        openH5Tab("球队");
    }

    /**
     * On success with a non-null list, the list is capped (anchors 3, lives 6, matches 3, news 5,
     * posts 5, teams 5) and replaces the adapter data. A failed or null result keeps the previous
     * data. In every case updateEmptyState is called afterwards.
     */
    private void onAnchorsLoaded(Resource<List<LiveSearchAnchor>> anchors) {
        if (anchors != null && anchors.isSuccessed()) {
            List<LiveSearchAnchor> data = anchors.getData();
            if (data != null) {
                if (data.size() > 3) {
                    // subList is a view of the received list, not a copy. For example, 8 anchors
                    // become the first 3.
                    data = data.subList(0, 3);
                }
                anchorAdapter.setNewData(data);
            }
        }
        // The fallback text is used when the result has no error message. It only becomes visible
        // when every counted list is empty and the device is offline.
        String errorMsg = "";
        if (anchors != null) {
            errorMsg = anchors.getErrorMsg();
        }
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "网络出了小差，连接失败~";
        }
        updateEmptyState(errorMsg);
    }

    /**
     * Follows the same pattern as onAnchorsLoaded, but with a cap of 6 live rooms.
     */
    private void onLivesLoaded(Resource<List<LiveSearchLive>> lives) {
        if (lives != null && lives.isSuccessed()) {
            List<LiveSearchLive> data = lives.getData();
            if (data != null) {
                if (data.size() > 6) {
                    data = data.subList(0, 6);
                }
                liveAdapter.setNewData(data);
            }
        }
        String errorMsg = "";
        if (lives != null) errorMsg = lives.getErrorMsg();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "网络出了小差，连接失败~";
        }
        updateEmptyState(errorMsg);
    }

    /**
     * Follows the same pattern, with a cap of 3 matches.
     */
    private void onMatchesLoaded(Resource<List<MatchInfo>> matches) {
        if (matches != null && matches.isSuccessed()) {
            List<MatchInfo> data = matches.getData();
            if (data != null) {
                if (data.size() > 3) {
                    data = data.subList(0, 3);
                }
                matchAdapter.setNewData(data);
            }
        }
        String errorMsg = "";
        if (matches != null) errorMsg = matches.getErrorMsg();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "网络出了小差，连接失败~";
        }
        updateEmptyState(errorMsg);
    }

    /**
     * News items are capped at 5 and then given shadow types before they reach the adapter.
     */
    private void onNewsLoaded(Resource<List<InfoNews>> news) {
        if (news != null && news.isSuccessed()) {
            List<InfoNews> data = news.getData();
            if (data != null) {
                if (data.size() > 5) {
                    data = data.subList(0, 5);
                }
                // 处理信息流阴影样式
                data = applyShadowTypes(data);
                newsAdapter.setNewData(data);
            }
        }
        String errorMsg = "";
        if (news != null) errorMsg = news.getErrorMsg();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "网络出了小差，连接失败~";
        }
        updateEmptyState(errorMsg);
    }


    private void onPostsLoaded(Resource<List<CommunityPostList>> posts) {
        if (posts != null && posts.isSuccessed()) {
            List<CommunityPostList> data = posts.getData();
            if (data != null) {
                if (data.size() > 5) {
                    data = data.subList(0, 5);
                }
                // Filtering runs after the cap, so fewer than 5 posts may be shown.
                removeBlockedPosts(data);
                postAdapter.setNewData(data);
            }
        }
        String errorMsg = "";
        if (posts != null) errorMsg = posts.getErrorMsg();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "网络出了小差，连接失败~";
        }
        updateEmptyState(errorMsg);
    }

    private void onTeamsChanged(Resource<List<Teams>> teams) {
        if (teams != null && teams.isSuccessed()) {
            List<Teams> data = teams.getData();
            if (data != null) {
                if (data.size() > 5) {
                    data = data.subList(0, 5);
                }
                teamAdapter.setNewData(data);
                // The team header is hidden once team data arrives, even when teams are present.
                teamHeaderLayout.setVisibility(View.GONE);
            }
        }
        String errorMsg = "";
        if (teams != null) errorMsg = teams.getErrorMsg();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "网络出了小差，连接失败~";
        }
        updateEmptyState(errorMsg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.n2;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * The retry hook the base class uses for the placeholder view.
     */
    @Override
    public void onRetry() {
        showPlaceholderLoading();
        searchViewModel.search();
    }

    /**
     * The first search, with the keyword the page was opened with.
     */
    @Override
    public void initData() {
        onRetry();
    }

    @Override
    public void initViewModel() {
        // If the fragment has no arguments, no keyword is set before the first search.
        searchViewModel = getViewModel(LiveSearchViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("search");
            searchViewModel.setKeyword(string);
        }
    }

    /**
     * 初始化结果页 UI：
     * 主播、直播、球队、赛程、新闻、帖子分组分别绑定视图与适配器，赛程列表额外添加日期吸顶装饰。
     */
    @Override
    public void initView() {
        // Every field dereferenced in setupListeners and updateEmptyState is bound here, so this
        // must run before either one.
        placeholderView = findViewById(R.id.ce);
        placeholderView.setEmptyImage(R.drawable.j3l);
        anchorTab = findViewById(R.id.jjf);
        anchorList = findViewById(R.id.jjt);
        anchorTabContainer = findViewById(R.id.jja);
        liveTab = findViewById(R.id.jjw);
        liveList = findViewById(R.id.jjg);
        liveTabContainer = findViewById(R.id.jjn);
        anchorHeaderLayout = findViewById(R.id.jj6);
        liveHeaderLayout = findViewById((R.id.jjx));
        anchorList.setLayoutManager(LayoutFactory.createVerticalLayoutManager(getContext()));
        anchorList.setAdapter(anchorAdapter);
        //球队
        teamHeaderLayout = findViewById(R.id.jjo);
        teamTab = findViewById(R.id.jjd);
        teamList = findViewById((R.id.jjb));
        teamList.setLayoutManager(LayoutFactory.createVerticalLayoutManager(getContext()));
        teamList.setAdapter(teamAdapter);
        // Live rooms are shown in a two-column grid with 5dp horizontal padding.
        liveList.setPadding((int) getResources().getDimension(R.dimen.dp_5), 0, (int) getResources().getDimension(R.dimen.dp_5), 0);
        liveList.setLayoutManager(LayoutFactory.createGridLayoutManager(getContext(), 2));
        liveList.setAdapter(liveAdapter);
        //赛程
        matchEmptyLayout = findViewById(R.id.jjc);
        scheduleTab = findViewById(R.id.jjy);
        matchList = findViewById((R.id.jj2));
        matchList.setLayoutManager(LayoutFactory.createVerticalLayoutManager(getContext()));
        matchList.setAdapter(matchAdapter);
        // Each sticky-header label is the match date at that position; an index or data failure
        // gives an empty label.
        StickyHeaderDecoration stickyHeaderDecoration = StickyHeaderDecoration.Builder.create(new ViewFinder2() {
            @Override
            public String getLabel(int position) {
                String matchDate = "";
                try {
                    List<MatchInfo> datas = matchAdapter.getData();
                    matchDate = datas.get(position).getMatchDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return matchDate;
            }

            @SuppressLint("MissingInflatedId")
            @Override
            public View findView(int position) {
                // With the cache disabled, a new header view is inflated and filled with the match
                // date on each call.
                View view = getLayoutInflater().inflate(R.layout.ir, null, false);
                try {
                    List<MatchInfo> datas = matchAdapter.getData();
                    String matchDate = datas.get(position).getMatchDate();
                    TextView titleView = view.findViewById(R.id.i0);
                    titleView.setText(matchDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return view;
            }
        }).setHeaderHeight(DensityUtil2.dpToPx(matchList.getContext(), 40)).setCacheEnabled(false).setBackgroundColor(ColorUtils3.getColor(matchList.getContext(), R.color.rx)).setTextColor(ColorUtils3.getColor(matchList.getContext(), R.color.rx)).build();
        matchList.addItemDecoration(stickyHeaderDecoration);
        //资讯
        newsHeaderLayout = findViewById(R.id.jjl);
        newsEmptyLayout = findViewById(R.id.jj7);
        newsList = findViewById(R.id.jju);
        newsList.setLayoutManager(LayoutFactory.createVerticalLayoutManager(getContext()));
        newsList.setAdapter(newsAdapter);
        //帖子
        postHeaderLayout = findViewById(R.id.jjs);
        postEmptyLayout = findViewById(R.id.jj8);
        postList = findViewById(R.id.jjz);
        postList.setLayoutManager(LayoutFactory.createVerticalLayoutManager(getContext()));
        postList.setAdapter(postAdapter);
    }


    /**
     * 处理 删除屏蔽帖子
     */
    public void removeBlockedPosts(List<CommunityPostList> posts) {
        // Posts are only filtered when isVibrateEnabled() returns false; a post is dropped when
        // its circleName contains StringConstants.secondaryKey.
        if (!OptionSwitches.isVibrateEnabled()) {
            // Any exception stops filtering part-way and is only printed; the posts already
            // removed stay removed.
            try {
                Iterator<CommunityPostList> iterator = posts.iterator();
                while (iterator.hasNext()) {
                    CommunityPostList post = iterator.next();
                    if (post != null && !TextUtils.isEmpty(post.circleName) && post.circleName.contains(StringConstants.secondaryKey)) {
                        // When posts is a subList, removing through the iterator also deletes the
                        // element from the list it was taken from.
                        iterator.remove(); // 使用迭代器安全移除
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Replaces the keyword and runs a new search; the results come back through the observers
     * registered in setupListeners.
     */
    public void applySearch(String keyword) {
        searchViewModel.setKeyword(keyword);
        searchViewModel.search();
    }

    /**
     * 设置信息流的阴影样式
     */
    public List<InfoNews> applyShadowTypes(List<InfoNews> data) {
        // Assigns a shadow code to each non-null item by comparing its user's isEditor with the
        // previous non-null item's. Example for isEditor 0, 0, 1: A gets 1. B gets 2. C gets 1,
        // which turns B from 2 to 3; C is last and B is now 3, so C gets 0, and the isEditor check
        // keeps it at 0. The result is 1, 3, 0.
        InfoNews before = null;
        for (int i = 0; i < data.size(); i++) {
            InfoNews news = data.get(i);
            if (news == null) continue;
            // The first non-null item starts a run with code 1.
            if (before == null) {
                news.setShadowType(1);
            } else {
                if (news.getUser().getIsEditor() == before.getUser().getIsEditor()) {
                    news.setShadowType(2);
                } else {
                    news.setShadowType(1);
                    // When a run breaks, the previous item's code changes: 2 becomes 3 and 1
                    // becomes 0.
                    if (before.getShadowType() == 2) {
                        before.setShadowType(3);
                    } else if (before.getShadowType() == 1) {
                        before.setShadowType(0);
                    }
                }
            }

            // The final index takes 3 if the previous item ended with 1 or 2, and 0 otherwise. If
            // the last element is null, this step never runs.
            if (i == data.size() - 1) {
                if (before != null && (before.getShadowType() == 1 || before.getShadowType() == 2)) {
                    news.setShadowType(3);
                } else {
                    news.setShadowType(0);
                }
            }

            // Editor items are forced to 0 after all other rules, and that 0 is what the next item
            // sees as the previous code.
            if (news.getUser().getIsEditor() == 1) {
                news.setShadowType(0);
            }
            before = news;
        }
        return data;
    }

    public final void navigateToLogin() {
        // Opens the login screen with request code 3000.
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    /**
     * 在宿主 QAdH5Activity 中切换到对应标题的 Tab
     */
    public final void openH5Tab(String tab) {
        // Does nothing when the host is not a QAdH5Activity.
        if (getActivity() != null && getActivity() instanceof QAdH5Activity) {
            ((QAdH5Activity) getActivity()).selectTabByTitle(tab);
        }
    }


    /**
     * 若主播、直播、赛程、球队列表均为空，则将页面更改为空状态或错误状态
     */

    public void updateEmptyState(String errorMsg) {
        // Only these four groups decide whether the page is empty; news and post results never
        // count.
        boolean isAnchorListEmpty = anchorAdapter.getData() == null || anchorAdapter.getData().isEmpty();
        boolean isLiveListEmpty = liveAdapter.getData() == null || liveAdapter.getData().isEmpty();
        boolean isMatchListEmpty = matchAdapter.getData() == null || matchAdapter.getData().isEmpty();
        boolean isTeamListEmpty = teamAdapter.getData() == null || teamAdapter.getData().isEmpty();
        anchorHeaderLayout.setVisibility(isAnchorListEmpty ? View.GONE : View.VISIBLE);
        anchorTab.setVisibility(isAnchorListEmpty ? View.GONE : View.VISIBLE);
        anchorList.setVisibility(isAnchorListEmpty ? View.GONE : View.VISIBLE);

        liveHeaderLayout.setVisibility(isLiveListEmpty ? View.GONE : View.VISIBLE);
        liveTab.setVisibility(isLiveListEmpty ? View.GONE : View.VISIBLE);
        liveList.setVisibility(isLiveListEmpty ? View.GONE : View.VISIBLE);

        // The match empty layout and the news and post headers are always hidden here, whatever
        // data has loaded.
        matchEmptyLayout.setVisibility(View.GONE);

        newsHeaderLayout.setVisibility(View.GONE);

        postHeaderLayout.setVisibility(View.GONE);

        if (isAnchorListEmpty && isLiveListEmpty && isMatchListEmpty && isTeamListEmpty) {
            // When all four groups are empty: online, the "换个关键词试试" message is shown; offline, the
            // given errorMsg is shown as an error.
            if (NetworkUtils.isConnected(AppContext.getContext())) {
                showPlaceholderMessage("换个关键词试试");
            } else {
                showPlaceholderError(errorMsg);
            }
        } else {
            hidePlaceholder();
        }
    }
}
