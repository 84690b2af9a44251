/*
 * Shows a refreshable, paged list of community posts for the user named in AnchorZoneParams,
 * backed by AnchorZoneViewModel. initArguments reads the arguments and creates the view model and
 * video helper, initView builds the list and refresh layout, and setupListeners wires row clicks,
 * view-model results and LiveEventBus events to one shared adapter. A refresh replaces the adapter
 * data and a load-more appends to it, while events posted elsewhere patch a single row, prepend a
 * new post, remove a deleted one or trigger a full refresh. Playback is paused when the fragment
 * pauses or is hidden.
 */
package com.app.mobile1;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.common.smartrefresh.CustomClassicsFooter;
import com.fennevo.mobile.common.widget.dialog.ChoiceDialog;
import com.fennevo.mobile.kqd1.data.AnchorZoneParams;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.EventData;
import com.fennevo.mobile.kqd1.ui.community.bean.CommunityPlayInfo;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主播详情，主播主页
 * 评论，也显示出来
 */
public class BaseListFragment3 extends BaseFragment6 {

    /**
     * Created in initArguments; every list load, delete and refresh goes through it, and its
     * LiveData results are observed in setupListeners.
     */
    public AnchorZoneViewModel viewModel;
    public AnchorZoneParams params;//进来的参数

    public ImageView backTopView;
    /**
     * Created in initArguments and attached to the list in initView, so initArguments must run
     * first.
     */
    public VideoPlayerHelper playHelper;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;
    public CommunityPostAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Read from the "isHomePageJump" argument, which createArguments never sets, so it stays false
     * unless a caller adds it to the bundle; when true, the top button is kept hidden.
     */
    public boolean fromHomePage;

    /**
     * Static accessor so DeletePostListener can reach the view model that owns deletePost.
     */
    public static AnchorZoneViewModel getViewModel(BaseListFragment3 fragment) {
        return fragment.viewModel;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onLoadMore() {
        // Only starts the request; the page arrives through loadMoreResult, which appends it to
        // the adapter.
        viewModel.loadNextPage();
    }

    public static BaseListFragment3 newInstance(AnchorZoneParams params) {
        BaseListFragment3 fragment = new BaseListFragment3();
        fragment.setArguments(createArguments(params));
        return fragment;
    }

    public static Bundle createArguments(AnchorZoneParams params) {
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        return args;
    }

    @Override
    public void onRefresh() {
        // The result arrives through refreshResult, which replaces the whole list.
        viewModel.refreshList();
    }

    @Override
    public void setupListeners() {
        // The error page's retry runs the same full refresh as pull-to-refresh.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.refreshList();
            }
        });

        observeTieReplies();

        // One handler serves every clickable child of a row and dispatches on the clicked view's
        // id; any exception, such as a stale position after the list changed, is caught and the
        // click is ignored.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            try {
                List<CommunityPostList> posts = adapter.getData();
                if (posts == null || posts.isEmpty()) return;

                CommunityPostList post = posts.get(position);
                if (post == null) return;

                if (view.getId() == R.id.h3) {//点赞
                    // Liking needs a signed-in user, so a guest is sent to the login screen and
                    // nothing is liked.
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo == null) {
                        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                        return;
                    }
                    CommunityLikeHelper.likePost(post.getId(), view, post, this);
                } else if (view.getId() == R.id.wq) {//分享
                    try {
                        // The truncated content serves as the title, and the web share URL is
                        // passed in two slots.
                        ShareParams shareParams = new ShareParams(
                                StringUtils7.truncateName(post.getContent()),
                                post.getWebShareUrl(),
                                post.getContent(),
                                post.getImgUrl(),
                                post.getWebShareUrl(),
                                post.getId(),
                                "3"
                        );
                        ShareHelper.share(getActivity(), shareParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (view.getId() == R.id.hr || view.getId() == R.id.xv || view.getId() == R.id.xk) {
                    // Rows without a user id do nothing on these views.
                    if (!TextUtils.isEmpty(post.getUserId())) {
                        CpVipFloatPanelActivity.openQrCode(getContext(), post.getUserId(), 4);
                    }

                } else if (view.getId() == R.id.wj) {
                    // Despite its name, onItemLike only asks the video helper to play the row at
                    // this position.
                    onItemLike(adapter1, view, position);
                } else if (view.getId() == R.id.h9) {
                    RecommendPlayerActivity.start(context, "" + post.getId());
                } else if (view.getId() == R.id.hp) {//删除
                    // Deletion waits for the dialog; confirming calls the view model, and the
                    // outcome comes back through deleteResult.
                    ChoiceDialog dialog = new ChoiceDialog(getActivity(), AppContext2.getString(StringResIds.kf));
                    dialog.show();
                    dialog.setListener(new DeletePostListener(this, dialog, post));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter1, View view, int position) {
                try {
                    // A tap on the row itself opens the player for that post, the same as the
                    // child view handled above.
                    CommunityPostList post = adapter.getData().get(position);
                    RecommendPlayerActivity.start(context, "" + post.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A post published elsewhere is prepended as view type 2, the type also used for replies
        // in observeTieReplies, and the placeholder is hidden because the list is no longer empty.
        LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPostList.class).observe(this, new Observer<CommunityPostList>() {
            @Override
            public void onChanged(CommunityPostList post) {
                post.setItemViewType(2);
                adapter.addData(0, post);
                adapter.notifyDataSetChanged();
                placeholderView.hide();
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPostList.class).observe(this, new Observer<CommunityPostList>() {
            @Override
            public void onChanged(CommunityPostList post) {
                // A reply (post type 1) counts against the post it replies to; for example post
                // type 1 with reply id 42 gives "42", and only the first row whose id matches gets
                // its reply count raised by one, say from 3 to 4.
                String topicId = (post.getPostType() == 1) ? String.valueOf(post.getReplyId()) : String.valueOf(post.getId());
                List<CommunityPostList> posts = adapter.getData();
                if (posts == null || posts.size() == 0) return;
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPostList post1 = posts.get(i);
                    int sonNum = post1.getSonNum();
                    if (topicId.equals(post1.getId())) {
                        post1.setSonNum(sonNum + 1);
                        try {
                            adapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, topicId -> {
            //更新列表中某个帖子的状态点赞
            List<CommunityPostList> posts = adapter.getData();
            if (posts == null || posts.size() == 0) return;
            for (int i = 0; i < posts.size(); i++) {
                CommunityPostList post = posts.get(i);
                // The like is applied locally: the first row with this id is marked liked and its
                // count raised by one, with no server call here.
                if (topicId.equals(post.getId())) {
                    post.setLike(true);
                    post.setLikeCount(post.getLikeCount() + 1);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        });

        backTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = UserSession.getUserInfo();
                if (userInfo == null) {
                    navigateToLogin();
                    return;
                }
                checkAndOpenShortVideo();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Rows opened from the home page keep the button hidden whatever the scroll state.
                if (fromHomePage) return;

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops the button reappears only on the user's own page;
                        // while dragging it is hidden, and settling leaves it as it was.
                        backTopView.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        backTopView.setVisibility(View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }

            }
        });

        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Any event on this key reloads the whole list, whatever its payload.
                viewModel.refreshList();
            }
        });

        viewModel.refreshResult.observe(this, new Observer<Resource<List<CommunityPostList>>>() {
            @Override
            public void onChanged(Resource<List<CommunityPostList>> result) {
                // The refresh UI is reset before the null check, so a null result still ends the
                // spinner and still calls the onDataLoaded hook.
                BaseListFragment3.this.hideLoading();
                BaseListFragment3.this.getRefreshLayout().finishRefresh();
                BaseListFragment3.this.getRefreshLayout().closeHeaderOrFooter();
                // Clears any earlier no-more-data state, so load-more can run again after a
                // refresh.
                BaseListFragment3.this.getRefreshLayout().resetNoMoreData();
                onDataLoaded();
                if (result == null) return;
                if (result.isSuccessed()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(result.getData());
                    boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                    // Load-more is enabled only when the refresh returned rows; for example a
                    // successful refresh with zero posts disables it and falls through to the
                    // empty hint.
                    getRefreshLayout().setEnableLoadMore(hasData);
                    if (hasData) {
                        return;
                    }
                } else {
                    // A failed refresh empties the list and shows the same empty hint as an empty
                    // success, not an error page.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                }
                showPlaceholderMessage(getEmptyHint());
            }
        });

        viewModel.loadMoreResult.observe(this, new Observer<Resource<List<CommunityPostList>>>() {
            @Override
            public void onChanged(Resource<List<CommunityPostList>> result) {
                BaseListFragment3.this.hideLoading();
                BaseListFragment3.this.getRefreshLayout().finishRefresh();
                BaseListFragment3.this.getRefreshLayout().closeHeaderOrFooter();
                onMoreLoaded();
                if (result == null) return;
                if (result.isSuccessed()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        // Appends to the list the adapter already holds; the null branch covers an
                        // adapter that has no list yet.
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Integer.MAX_VALUE in the error code marks the end of the pages, so the
                    // footer switches to its no-more text set in initView; any other failure only
                    // closes the footer.
                    if (result.getErrorCode() == Integer.MAX_VALUE) {//没有更多数据
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // Rebinds every row so views that depend on login state redraw after logout or
                // login.
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });

        LiveEventBus.get("KEY_DELETE_ANCHOR_DYNAMIC_", EventData.class).observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData eventData) {
                //主播操作里面删除动态，更新该页面动态列表
                if (eventData == null) return;
                // This fragment posts this event after its own delete, tagged with its hashCode,
                // and has already removed the row, so its own event is skipped and only other
                // instances remove the post.
                if (BaseListFragment3.this.hashCode() == eventData.getCode()) return;
                String topicId = eventData.getMsg();
                // indexOfPost returns -1 when the post is not in this list, and then nothing is
                // removed.
                int index = viewModel.indexOfPost(topicId, adapter.getData());
                if (index != -1) {
                    adapter.remove(index);
                }
            }
        });

        viewModel.deleteResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                if (result.isSuccessed()) {
                    int index = viewModel.indexOfPost(result.getData(), adapter.getData());
                    if (index != -1) {
                        adapter.remove(index);
                        showTip(AppContext2.getString(StringResIds.t1));
                        // Tells other instances showing the same list to drop this post, with this
                        // fragment's hashCode so the observer above skips it here.
                        LiveEventBus.get("KEY_DELETE_ANCHOR_DYNAMIC_", EventData.class).post(new EventData(BaseListFragment3.this.hashCode(), result.getData()));

                    }
                } else {
                    showTip(result.getErrorMsg());
                }
            }
        });
    }

    public void onItemLike(BaseQuickAdapter2 adapter1, View view, int position) {
        if (playHelper != null)
            playHelper.play(position);

    }

    /**
     * 分页
     */
    @Override
    public boolean isLoadMoreEnabled() {
        // Always on at this level; the refresh observer still turns load-more off while the list
        // is empty.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x9;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initArguments() {
        super.initArguments();

        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serial = arguments.getSerializable("params");
            fromHomePage = arguments.getBoolean("isHomePageJump", false);
            // The cast is guarded, so wrong or missing params fall back to empty AnchorZoneParams;
            // without any arguments bundle params keeps its earlier value.
            if (serial != null && serial instanceof AnchorZoneParams) {
                params = (AnchorZoneParams) serial;
            } else {
                params = new AnchorZoneParams();
            }
        }


        viewModel = getViewModel(AnchorZoneViewModel.class);
        viewModel.setParams(params);

        playHelper = new VideoPlayerHelper(new CommunityPlayInfo());
        // The helper starts nothing by itself; playback starts only from an explicit play on a
        // row.
        playHelper.setAutoPlay(false);
    }

    public boolean isSelf() {
        return isSelfPage();
    }

    public final boolean isSelfPage() {
        try {
            long currentUid = UserSession.getUserId();
            // Compares the page owner's id string with the signed-in id turned into a string, for
            // example 1005 becomes "1005"; any exception, such as params being null, makes the
            // result false.
            if (!TextUtils.isEmpty(params.getUserId()) && params.getUserId().equals(currentUid + "")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The signed-in owner of the page gets one empty-list hint and everyone else gets the other.
     */
    public final String getEmptyHint() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null && (userInfo.getUid() + "").equals(params.getUserId()))
            return AppContext2.getString(StringResIds.kt);
        return AppContext2.getString(StringResIds.ka);
    }

    public final void observeTieReplies() {
        LiveEventBus.get("key_author_replay_tie", CommunityPostList.class).observe(this, new Observer<CommunityPostList>() {
            @Override
            public void onChanged(CommunityPostList post) {
                if (post != null) {
                    // The clone is delivered through a callback, and only a non-null clone is
                    // prepended as view type 2 and shown with a full rebind.
                    CommunityPostList.clone(post, new ResultCallback4<CommunityPostList>() {
                        @Override
                        public void onResult(@Nullable CommunityPostList result) {
                            if (result != null) {
                                result.setItemViewType(2);

                                List<CommunityPostList> posts = adapter.getData();
                                if (posts == null)
                                    posts = new ArrayList<>();
                                posts.add(0, result);
                                adapter.notifyDataSetChanged();
                                BaseListFragment3.this.hideLoading();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.cz);
        backTopView = (ImageView) findViewById(R.id.cmo);
        recyclerView = (RecyclerView) findViewById(R.id.st);
        placeholderView = (PlaceholderView) findViewById(R.id.ce);

        // Header and footer are set before initRefreshLayout and before the footer is read back
        // and cast below.
        refreshLayout.setRefreshHeader(createRefreshHeader());
        refreshLayout.setRefreshFooter(createRefreshFooter());

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Starts with an empty list so getData is non-null before the first refresh arrives.
        adapter = new CommunityPostAdapter(getActivity(), new ArrayList<CommunityPostList>());
        recyclerView.setAdapter(adapter);
        playHelper.setup(getActivity(), recyclerView);
        initRefreshLayout();
        //修改找不到更多数据的文本
        CustomClassicsFooter footer = (CustomClassicsFooter) refreshLayout.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing(getString(StringResIds.k6));
            footer.setTextNothingColor(0xFFD9D9D9);
        }
        // The button's start state follows the same rule as the scroll listener: hidden when
        // opened from the home page, otherwise shown only on the user's own page.
        if (fromHomePage) {
            backTopView.setVisibility(View.GONE);
        } else {
            backTopView.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        }
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // Only request 1001 with returned data reloads the list; other codes, including
                // the login request 3000, are ignored here.
                if (data == null) return;
                viewModel.refreshList();
                break;
        }
    }

    public final void checkAndOpenShortVideo() {
        CheckRequest checkRequest = new CheckRequest();
        // Opening the short-video feed needs a check first: an account that is not frozen opens
        // the feed with circle id -1, a frozen one only sees a toast.
        checkRequest.checkFrozen(new ApiCallback<Boolean>(getActivity()) {
            @Override
            public void onSuccess(Boolean result) {
                if (!result) {
                    ArouterHelper.getInstance().build("/LIVE/ShortVideoFeedActivity")
                            .withLong("circleId", -1L)
                            .navigation(getActivity());
                } else {
                    ToastUtil.show(AppContext2.getString(StringResIds.zb));
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public void onRetry() {
        showPlaceholderLoading();
        viewModel.refreshList();
    }

    public final void navigateToLogin() {
        // Started for result with request code 3000.
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }

    private void cancelPlayback() {
        if (playHelper != null) {
            playHelper.pause();
        }
    }

    /**
     * Empty hook run after each refresh result, null included; subclasses may override it.
     */
    public void onDataLoaded() {
    }

    /**
     * Empty hook run after each load-more result, null included.
     */
    public void onMoreLoaded() {
    }

    /**
     * Only hiding acts: false pauses playback, while true changes nothing here and leaves
     * restarting to row clicks.
     */
    public final void updatePlayback(boolean visible) {
        if (!visible) {
            cancelPlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playHelper != null) {
            playHelper.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePlayback(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment that is visible to the user goes through the playback update on resume.
        if (getUserVisibleHint()) {
            updatePlayback(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden, such as paging away in a pager, pauses playback at once.
        updatePlayback(isVisibleToUser);
    }

}
