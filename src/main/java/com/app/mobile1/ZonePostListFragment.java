/*
 * Shows one zone's posts in a RecyclerView with pull-to-refresh and load-more. Pages come from
 * CommunityPostViewModel2 through two LiveData streams, and LiveEventBus events for comments,
 * likes, deletions and author replies keep the list in step. initView needs playHelper from
 * initArguments, and setupListeners needs the views, adapter and helpers from initView, so they
 * must run in that order. The posts list is handed to the adapter and is also edited directly by
 * the handlers and by NewPostCallback through the static getters. Count changes are broadcast on a
 * key suffixed with params.getParentHashCode().
 */
package com.app.mobile1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.VoteItem;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.ZoneParams;
import com.fennevo.mobile.kqd1.ui.community.bean.CommunityPlayInfo;
import com.fennevo.mobile.kqd1.ui.community.bean.DeleteTopicDetial;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockBean;
import com.fennevo.mobile.kqd1.ui.community.view.LiveShootingEmptyActivity;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.kqd1.widget.VoteLayout;
import com.fennevo.mobile.micro_video.bean.Count;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/INFORMATION/PersonalPostReleaseFragment")
public class ZonePostListFragment extends BaseFragment6 {

    public RecyclerView recyclerView;//帖子
    public SmartRefreshLayout refreshLayout;//刷新
    public PlaceholderView placeholderView;//占位图
    public LinearLayoutManager layoutManager;
    public BaseCommunityAdapter adapter;
    public ZoneParams params;
    public ImageView scrollTopView;
    /**
     * Created in initArguments and released in onDestroy. Play, pause and resume calls go through
     * it.
     */
    public VideoPlayerHelper playHelper;
    public CommunityModerator actionHelper;
    /**
     * Null until initView builds it, so the vote and activity-result handlers check it first.
     */
    public VoteEventController<CommunityPostList> requestHelper;
    /**
     * The list given to the adapter at construction. NewPostCallback, applyLikeUpdate and the
     * comment and delete observers edit it in place.
     */
    public List<CommunityPostList> posts = new ArrayList<>();
    public CommunityPostViewModel2 viewModel;
    /**
     * Read from the "isHomePageJump" argument. When true, scrollTopView stays hidden and the
     * scroll listener stops toggling it.
     */
    public boolean jumpFromHomePage = false;

    /**
     * These static pass-throughs let NewPostCallback and the anonymous listeners below reach the
     * instance's members. Each one returns the member, or calls the method, unchanged.
     */
    public static BaseCommunityAdapter getAdapter(ZonePostListFragment fragment) {
        return fragment.adapter;
    }

    public static Context getHostContext(ZonePostListFragment fragment) {
        return fragment.context;
    }

    public static VoteEventController<CommunityPostList> getRequestHelper(ZonePostListFragment fragment) {
        return fragment.requestHelper;
    }

    public static List<CommunityPostList> getPosts(ZonePostListFragment fragment) {
        return fragment.posts;
    }

    public static void jumpToLogin(ZonePostListFragment fragment) {
        fragment.navigateToLogin();
    }

    public static void onPublishClick(ZonePostListFragment fragment) {
        fragment.checkPublishPermission();
    }

    public static boolean isJumpFromHomePage(ZonePostListFragment fragment) {
        return fragment.jumpFromHomePage;
    }

    public static ImageView getScrollTopView(ZonePostListFragment fragment) {
        return fragment.scrollTopView;
    }

    public static CommunityPostViewModel2 getViewModel(ZonePostListFragment fragment) {
        return fragment.viewModel;
    }

    public static ZoneParams getParams(ZonePostListFragment fragment) {
        return fragment.params;
    }

    /***
     * {@param params} 参数
     * **/
    public static ZonePostListFragment newInstance(ZoneParams params) {
        // The params are stored under "params", where initArguments reads them back.
        // isHomePageJump is not set here, so it defaults to false.
        ZonePostListFragment fragment = new ZonePostListFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Results come back through the observers set up in observeViewModel.
        viewModel.refresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Asks the view model for the next page. Results arrive through the LiveData observed in
        // observeViewModel.
        viewModel.loadData();
    }

    @Override
    public void setupListeners() {
        // 监听ViewModel数据变化
        observeViewModel();

        // 错误重试监听
        setRetryListener();

        // 作者回帖通知
        observeAuthorReply();

        // 点赞、分享等子控件点击事件监听
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));

        // item的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                CommunityPostList item;
                try {
                    // A position outside the data, or any other exception, is only logged and the
                    // click is ignored.
                    item = getAdapter(ZonePostListFragment.this).getData().get(position);
                    RecommendPlayerActivity.start(getHostContext(ZonePostListFragment.this), "" + item.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // VoteClickListener 投票点击事件监听
        adapter.setOnVoteItemClickListener(new VoteClickListener<CommunityPostList>() {
            @Override
            public void onVoteClick(VoteLayout view, CommunityPostList item, VoteItem voteItem) {
                // requestHelper is created in initView, so it is checked before use.
                if (getRequestHelper(ZonePostListFragment.this) != null) {
                    getRequestHelper(ZonePostListFragment.this).vote(view, item, voteItem);
                }
            }
        });
        // 监听评论，更新回复数
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPostList.class).observe(this, new Observer<CommunityPostList>() {
            @Override
            public void onChanged(CommunityPostList bean) {
                // For a reply (postType 1) the post to update is the one replied to, found through
                // replyId. Otherwise it is the event's own id.
                String id;
                if (bean.getPostType() == 1) {//判断是不是回复
                    id = String.valueOf(bean.getReplyId());
                } else {
                    id = String.valueOf(bean.getId());
                }
                // Only the first post whose id matches gets sonNum + 1 and has its row redrawn,
                // and then the handler returns. For example, a reply with replyId 42 turns sonNum
                // 3 into 4 on post "42".
                if (getPosts(ZonePostListFragment.this).size() != 0) {
                    for (int i = 0; i < getPosts(ZonePostListFragment.this).size(); i++) {
                        CommunityPostList arraysBean = getPosts(ZonePostListFragment.this).get(i);
                        int likeCount = arraysBean.getSonNum();
                        if (id.equals(arraysBean.getId())) {
                            arraysBean.setSonNum(likeCount + 1);
                            try {
                                getAdapter(ZonePostListFragment.this).notifyItemChanged(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                }
            }
        });

        // 帖子点赞
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, likePostId -> applyLikeUpdate(likePostId));

        // 帖子删除
        LiveEventBus
                .get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)
                .observe(this, new Observer<String>() {
            @Override
            public void onChanged(String aLong) {
                // An empty list has nothing to delete.
                if (getPosts(ZonePostListFragment.this).size() == 0) {
                    return;
                }

                for (int i = 0; i < getPosts(ZonePostListFragment.this).size(); i++) {
                    CommunityPostList infosBean = getPosts(ZonePostListFragment.this).get(i);
                    // The first post whose id matches is removed from the adapter's data. The row
                    // at the same index in posts is announced as removed, and the loop stops.
                    if (aLong.equals(infosBean.getId())) {
                        try {
                            getAdapter(ZonePostListFragment.this).getData().remove(infosBean);
                            getAdapter(ZonePostListFragment.this).notifyItemRemoved(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
                // Once no posts remain, the placeholder shows the StringResIds.iv message.
                if (getPosts(ZonePostListFragment.this).isEmpty()) {
                    showPlaceholderMessage(AppContext2.getString(StringResIds.iv));
                }
            }
        });
        scrollTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-out users go to login. Everyone else goes through checkPublishPermission.
                if (UserSession.getUserInfo() == null) {
                    jumpToLogin(ZonePostListFragment.this);
                } else {
                    onPublishClick(ZonePostListFragment.this);
                }
            }
        });
        ExposureHelper.track(scrollTopView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A fragment opened from the home page ignores scroll state, so scrollTopView
                // stays hidden as initView left it.
                if (isJumpFromHomePage(ZonePostListFragment.this)) {
                    return;
                }
                // Idle shows the view and dragging hides it. Settling leaves it as it is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getScrollTopView(ZonePostListFragment.this).setVisibility(View.VISIBLE);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    getScrollTopView(ZonePostListFragment.this).setVisibility(View.GONE);
                }
            }
        });

        // 帖子删除
        LiveEventBus
                .get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                .observe(this, new Observer<DeleteTopicDetial>() {
                    @Override
                    public void onChanged(DeleteTopicDetial deleteTopicDetial) {
                        // Events with a null or blank topic id are ignored, and only type 1 is
                        // acted on. Any exception in the removal is logged.
                        if (deleteTopicDetial != null && !TextUtils.isEmpty(deleteTopicDetial.getTopicId())) {
                            try {
                                if (deleteTopicDetial.getType() == 1) {
                                    List<CommunityPostList> data = getAdapter(ZonePostListFragment.this).getData();
                                    if (data != null && !data.isEmpty()) {
                                        for (CommunityPostList recommendDetailBean : data) {
                                            // The first post whose id, turned into a string,
                                            // matches the topic id is removed. The post count
                                            // drops by one and is broadcast, and the loop stops.
                                            if (deleteTopicDetial.getTopicId().equals("" + recommendDetailBean.getId())) {
                                                int i = data.indexOf(recommendDetailBean);
                                                getAdapter(ZonePostListFragment.this).remove(i);
                                                getViewModel(ZonePostListFragment.this).setPostCount(getViewModel(ZonePostListFragment.this).getPostCount() - 1);
                                                LiveEventBus
                                                        .get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + getParams(ZonePostListFragment.this).getParentHashCode(), Count.class)
                                                        .post(new Count(getViewModel(ZonePostListFragment.this).getPostCount(), getParams(ZonePostListFragment.this).getIndex()));
                                                break;
                                            }
                                        }
                                        // An emptied list switches the placeholder to the
                                        // StringResIds.iv message.
                                        if (data.isEmpty()) {
                                            showPlaceholderMessage(AppContext2.getString(StringResIds.iv));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.x0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        // Loading shows until the first page arrives. Admin mode is set when getIsNewsAdmin()
        // returns 1.
        showPlaceholderLoading();
        viewModel.loadData();
        adapter.setAdminMode(UserInfoHolder.getInstance().getOrLoadPersonalInfo().getIsNewsAdmin() == 1);
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle arguments = getArguments();
        // params falls back to a new ZoneParams when the argument is missing or of another type,
        // so later params calls always have an object to work on.
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("params");
            jumpFromHomePage = arguments.getBoolean("isHomePageJump", false);
            if (serializable != null && serializable instanceof ZoneParams) {
                params = (ZoneParams) serializable;
            }
        }
        if (params == null) {
            params = new ZoneParams();
        }
        // This is the inherited instance overload that takes a Class, not the static
        // getViewModel(fragment) accessor. The params are set before any load is requested.
        viewModel = getViewModel(CommunityPostViewModel2.class);
        viewModel.setZoneParams(params);
        playHelper = new VideoPlayerHelper(new CommunityPlayInfo());
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(ResIds.cz);
        scrollTopView = (ImageView) findViewById(ResIds.cmo);

        // On a home-page jump the view is hidden from the start, and the scroll listener never
        // shows it again.
        if (jumpFromHomePage){
            scrollTopView.setVisibility(View.GONE);
        }

        recyclerView = (RecyclerView) findViewById(ResIds.st);
        placeholderView = (PlaceholderView) findViewById(ResIds.ce);

        initPlaceholderView();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built over the posts field, so handlers that edit posts change what it
        // displays.
        adapter = new BaseCommunityAdapter(getActivity(), posts);
        recyclerView.setAdapter(adapter);
        // The vote controller needs the adapter, so it is built after it.
        requestHelper = new VoteEventController<>(this, adapter);
        // 视频帮助类初始化
        playHelper.setup(getActivity(), recyclerView);
        // 讨论模块管理帮助类
        actionHelper = new CommunityModerator(getActivity(), this);
    }

    /**
     * 是否过滤帖子
     */
    public final void filterBlockedPosts(List result) {
        // When OptionSwitches.isVibrateEnabled() returns true, the list is left unfiltered.
        if (OptionSwitches.isVibrateEnabled()) {
            return;
        }
        try {
            // Works in place on the caller's list. Nulls and non-post items are kept. Posts whose
            // circleName contains StringConstants.secondaryKey are dropped. An exception stops
            // filtering partway and is only logged.
            Iterator iterator = result.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next != null && next instanceof CommunityPostList) {
                    CommunityPostList communityPost = (CommunityPostList) next;
                    if (!TextUtils.isEmpty(communityPost.circleName) && communityPost.circleName.contains(StringConstants.secondaryKey)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听ViewModel
     */
    public final void observeViewModel() {
        // 帖子更新
        viewModel.listLiveData.observe(this, resource -> onPostListChanged(resource));
        // 更多
        viewModel.moreListLiveData.observe(this, resource -> onMorePostsLoaded(resource));
    }

    /**
     * 作者回帖通知
     */
    public final void observeAuthorReply() {
        // Every author-reply event is observed, and onAuthorReplyPosted drops those from other
        // zones.
        LiveEventBus.get("key_author_replay_tie", CommunityPostList.class).observe(this, communityPost -> onAuthorReplyPosted(communityPost));
    }

    /**
     * 错误重试监听
     */
    public final void setRetryListener() {
        // The retry view passed in is ignored, and the first page is requested again.
        placeholderView.setPageErrorRetryListener(view -> onErrorRetry(view));
    }

    public final boolean isOwnZone() {
        // Both ids are compared as strings, so a numeric 7 and a string "7" count as equal.
        return String.valueOf(UserSession.getUserId()).equals(String.valueOf(params.getUserId()));
    }

    private void applyLikeUpdate(String likePostId) {
        // Only the first post whose id matches is marked liked, gets likeCount + 1 and has its row
        // redrawn.
        if (posts.size() == 0) {
            return;
        }
        for (int i = 0; i < posts.size(); i++) {
            CommunityPostList infosBean = posts.get(i);
            if (likePostId.equals(infosBean.getId())) {
                infosBean.setLike(true);
                infosBean.setLikeCount(infosBean.getLikeCount() + 1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /** The placeholder shows loading until the first page arrives. */
    public final void initPlaceholderView() {
        showPlaceholderLoading();
    }

    /** A list with posts hides the placeholder; an empty one leaves it to the caller. */
    public final void updateEmptyState(boolean hasPosts) {
        if (hasPosts) {
            hidePlaceholderLoading();
        }
    }

    /**
     * 帖子列表更新
     */
    private void onPostListChanged(Resource resource) {
        // Refresh ends and the current count is broadcast before the resource is checked, so a
        // null resource still stops the spinner and sends the count.
        finishRefresh();
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class).post(new Count(viewModel.getPostCount(), params.getIndex()));

        if (resource == null) {
            return;
        }

        // A non-empty page is filtered in place and then replaces the adapter data. A null or
        // empty page leaves the data as it was, and the size check below decides on what the
        // adapter already holds.
        if (resource.isSuccessed()) {
            List list = (List) resource.getData();
            if (list != null && list.size() > 0) {
                filterBlockedPosts((List) resource.getData());
                adapter.replaceData(list);
            }
            int size = adapter.getData() == null ? 0 : adapter.getData().size();
            boolean isNotEmpty = size > 0;
            updateEmptyState(isNotEmpty);
            // A non-empty list returns here and skips the empty-state message at the end.
            if (isNotEmpty) {
                return;
            }
        } else {
            // An error code of Integer.MIN_VALUE, or any error while the network is up, clears the
            // list and falls through to the empty message. With no network, the error page shows
            // the error text and the list is kept.
            if (resource.getErrorCode() == Integer.MIN_VALUE) {
                adapter.replaceData(new ArrayList<>());
                updateEmptyState(false);
            } else if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                showPlaceholderError(resource.getErrorMsg());
                return;
            } else {
                adapter.replaceData(new ArrayList<>());
                updateEmptyState(false);
            }
        }
        // Reached after a successful but empty result, or after a failure that cleared the list.
        showPlaceholderMessage(AppContext2.getString(StringResIds.iv));
    }

    /**
     * 帖子列表更多数据
     */
    private void onMorePostsLoaded(Resource resource) {
        // Refresh ends first, so the footer stops whatever the outcome.
        finishRefresh();
        if (resource == null) {
            return;
        }
        if (resource.isSuccessed()) {
            List result = (List) resource.getData();
            // A non-empty page is filtered in place and then appended, or set as the data when the
            // adapter has none yet.
            if (result != null && result.size() > 0) {
                filterBlockedPosts((List) resource.getData());
                if (adapter.getData() == null) {
                    adapter.replaceData(result);
                } else {
                    adapter.getData().addAll(result);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resource.getErrorCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void onAuthorReplyPosted(CommunityPostList communityPost) {
        if (communityPost == null) {
            return;
        }
        // 不是自己专区直接返回
        if (!isOwnZone()) {
            return;
        }
        // The copy goes to NewPostCallback, which adds it to the top of the list and raises the
        // count.
        CommunityPostList.clone(communityPost, new NewPostCallback(ZonePostListFragment.this));
    }

    private void onErrorRetry(View v) {
        viewModel.loadData();
    }

    public final void checkPublishPermission() {
        // 检查是用可用户发布视频
        new CheckRequest().checkFrozen(new ApiCallback<Boolean>(getActivity()) {
            @Override
            public void onSuccess(Boolean data) {
                // false opens LiveShootingEmptyActivity, and true shows the StringResIds.zb toast.
                // A failed check does nothing.
                if (!data) {
                    LiveShootingEmptyActivity.start(ZonePostListFragment.this.getContext());
                } else {
                    ToastUtil.showToast(AppContext2.getString(StringResIds.zb));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    public final void finishRefresh() {
        // Ends both the refresh header and the load-more footer and hides the loading placeholder.
        // Both data handlers call it first.
        hidePlaceholderLoading();
        refreshLayout.finishRefresh();
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * Called from onPause, onResume and setUserVisibleHint. setUserVisibleHint may arrive before
     * initArguments has created playHelper, which is why it is checked for null.
     */
    public final void updatePlayState(boolean visible) {
        // Hiding or pausing the list pauses playback; showing it again resumes it.
        if (playHelper == null) return;
        if (visible) {
            playHelper.resume();
        } else {
            playHelper.pause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10086 is passed to the vote controller's login handling. Other codes
        // go to super alone.
        switch (requestCode) {
            case 10086:
                if (requestHelper != null) {
                    requestHelper.onLoginResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playHelper != null) {
            playHelper.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePlayState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean userVisible = getUserVisibleHint();
        // A fragment resumed while not visible to the user keeps playback paused.
        if (userVisible) {
            updatePlayState(true);
        }
    }

    /**
     * 跳转到登录
     */
    public final void navigateToLogin() {
        // The login route is started with request code 3000 from the host activity.
        ArouterHelper.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility change pauses or resumes playback at once.
        updatePlayState(isVisibleToUser);
    }

    /**
     * 点击事件处理
     */
    private void onChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        CommunityPostList item;
        try {
            // A failed lookup or cast counts as no item, and the click is ignored.
            item = (CommunityPostList) adapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
            item = null;
        }
        if (item == null) {
            return;
        }
        // This branch vibrates first, then sends signed-out users to login, then likes the post
        // only when its review status is "1".
        if (view.getId() == ResIds.h3) {// 点赞
            ViewTracker.INSTANCE.vibrateIfAllowed();
            if (UserSession.getUserInfo() == null) {
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                return;
            }
            if (!"1".equals(item.getReviewStatus())) {
                return;
            }
            CommunityLikeHelper.likePost(item.getId(), view, item, this);
        } else if (view.getId() == ResIds.wq) { //分享按钮
            try {
                // Shares also require review status "1". Any exception while building or sending
                // the share is only logged.
                if (!"1".equals(item.getReviewStatus())) {
                    return;
                }
                ShareParams shareParams = new ShareParams(StringUtils7.truncateName(item.getContent()), item.getWebShareUrl(), item.getContent(), item.getImgUrl(), item.getWebShareUrl(), item.getId(), "2");
                ShareHelper.share(getActivity(), shareParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == ResIds.x5) {
            // The menu needs the row's on-screen view as its anchor. When the row has no bound
            // view, getViewByPosition returns null and nothing happens.
            View viewByPosition = adapter.getViewByPosition(recyclerView, position, ResIds.x5);
            if (viewByPosition != null) {
                CommunityBlockBean data = new CommunityBlockBean();
                data.setUserId(item.getUserId());
                data.setNickName(item.getNickname());
                data.setPostId(item.getId());
                actionHelper.showMoreMenu(data, viewByPosition);
            }
        } else if (view.getId() == ResIds.hr
                || view.getId() == ResIds.xv
                || view.getId() == ResIds.xk) {
            // These three views open the author's panel, but only when the post carries a user id.
            if (TextUtils.isEmpty(item.getUserId())) {
                return;
            }
            CpVipFloatPanelActivity.openQrCode(context, item.getUserId(), 1);
        } else if (view.getId() == ResIds.wj) {//  视频点击
            if (playHelper != null) {
                // Playback is started through the video helper at the tapped position.
                playHelper.play(position);
            }
        } else if (view.getId() == ResIds.h9) {
            // Opens the player screen for this post's id.
            RecommendPlayerActivity.start(context, item.getId() + "");
        }
    }
}
