/*
 * Shows one zone's community posts as a paged list with likes, comments, votes, sharing, a
 * moderator menu and inline video. initArguments reads the ZoneParams and gives them to the view
 * model. initView builds the list and its helpers. initData shows a loading placeholder and asks
 * the view model to refresh, and the first page and later pages come back through two LiveData
 * streams into onFirstPageLoaded and onLoadMoreResult. Event-bus keys change like counts, comment
 * counts and admin deletions in place. initView needs videoHelper from initArguments, and initData
 * and setupListeners need the adapter from initView.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.VoteItem;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.ZoneParams;
import com.fennevo.mobile.kqd1.ui.community.bean.CommunityPlayInfo;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockBean;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.kqd1.widget.VoteLayout;
import com.fennevo.mobile.micro_video.bean.Count;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 社区页 分区  帖子类型
 */
public class CommunityZoneFragment3 extends BaseFragment6 {
    public RecyclerView recyclerView;
    public CommunityPostAdapter5 adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter is created over this list, and onFirstPageLoaded replaces it with each new first
     * page. The event handlers find rows by their index here, so those indexes match adapter
     * positions only while this list and the adapter data hold the same rows in the same order.
     */
    public List<CommunityPostList> posts = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public CommunityViewModel3 viewModel;
    public ZoneParams zoneParams;
    public VoteEventController<CommunityPostList> voteController;

    public CommunityModerator moderator;
    public VideoPlayerHelper videoHelper;

    /**
     * The params go under the key "params", which initArguments reads back.
     */
    public static CommunityZoneFragment3 newInstance(ZoneParams params) {
        CommunityZoneFragment3 fragment = new CommunityZoneFragment3();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.fragmentCommunityZone;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initArguments() {
        super.initArguments();

        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("params");
            // A missing argument, or a value of another type, leaves zoneParams null, and the
            // default below then gives later calls such as getParentHashCode and getIndex an
            // object to work on.
            if (serializable != null && serializable instanceof ZoneParams) {
                zoneParams = (ZoneParams) serializable;
            }
        }

        if (zoneParams == null) {
            zoneParams = new ZoneParams();
        }

        viewModel = getViewModel(CommunityViewModel3.class);
        viewModel.setZoneParams(zoneParams);
        // The helper is created here because initView calls setup on it.
        videoHelper = new VideoPlayerHelper(new CommunityPlayInfo());
    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.refresh();

        //管理员
        adapter.setAdminMode(1 == UserInfoHolder.getInstance().getOrLoadPersonalInfo().getIsNewsAdmin());
    }

    @Override
    public void initView() {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(ViewIds5.refreshLayout);
        refreshLayout = smartRefreshLayout;
        recyclerView = (RecyclerView) findViewById(ViewIds5.recyclerView);
        placeholderView = (PlaceholderView) findViewById(ViewIds5.placeholderView);
        initRefreshLayout();

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommunityPostAdapter5(getActivity(), posts);
        recyclerView.setAdapter(adapter);

        // The controller gets this fragment and the adapter, and the vote clicks wired in
        // setupListeners are routed to it.
        voteController = new VoteEventController<>(this, adapter);
        videoHelper.setup(getActivity(), recyclerView);

        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes2.placeholderBackground));

        moderator = new CommunityModerator(getActivity(), this);
    }

    @Override
    public void setupListeners() {
        bindViewModel();
        bindPlaceholder();
        //观察评论点赞
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPostList.class).observe(this, new Observer<CommunityPostList>() {
            @Override
            public void onChanged(CommunityPostList s) {
                String postId;
                // An event with postType 1 is matched by its reply id and any other by its own id.
                // For example, postType 1 with replyId 42 looks for the post whose postId is "42"
                // and raises its sonNum by one.
                if (s.getPostType() == 1) {
                    postId = String.valueOf(s.getReplyId());
                } else {
                    postId = String.valueOf(s.getId());
                }
                if (posts.size() == 0) return;
                // The loop stops at the first matching post, so only one row is updated per event.
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPostList mreply = posts.get(i);
                    //评论
                    int sonNum = mreply.getSonNum();
                    if (postId.equals(mreply.getPostId())) {
                        mreply.setSonNum(sonNum + 1);
                        try {
                            // A failing notify is printed and swallowed, and the count change
                            // stays in the model.
                            adapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        return;
                    }
                }
            }
        });
        //观察点赞
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, s -> {
            updateLikeState(s);
        });

        //管理员帖子删除
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String postId) {
                //找出idx
                if (posts.size() == 0) return;
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPostList news = posts.get(i);
                    if (postId.equals(news.getPostId())) {
                        try {
                            // The matched object is removed from the adapter's data, and row i is
                            // taken from posts, so the two lists must be in the same order.
                            adapter.getData().remove(news);
                            adapter.notifyItemRemoved(i);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        return;
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter2, View view, int position) {
                CommunityZoneFragment3.this.onItemChildClick(adapter2, view, position);
            }
        });

        // A tap on a row opens RecommendPlayerActivity with the post id as text. A bad position or
        // a failed cast is printed and ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    CommunityPostList feedItem = (CommunityPostList) adapter.getData().get(position);
                    RecommendPlayerActivity.start(context, feedItem.getPostId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //投票
        adapter.setOnVoteItemClickListener(new VoteClickListener<CommunityPostList>() {
            @Override
            public void onVoteClick(VoteLayout voteLayout, CommunityPostList post, VoteItem voteItem) {
                if (voteController != null) {
                    voteController.vote(voteLayout, post, voteItem);
                }
            }
        });

    }

    /**
     * The post at the tapped position is looked up first. A failed lookup leaves it null and ends
     * the method, and otherwise the tapped view's id picks the action.
     */
    private void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        CommunityPostList mCommunityPost = null;
        try {
            mCommunityPost = (CommunityPostList) adapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mCommunityPost == null) return;

        if (view.getId() == ViewIds5.likeButton) { //点赞

            // A user who is not logged in is sent to the login screen instead of liking.
            if (UserSession.getUserInfo() == null) {
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                return;
            }

            // An already-liked post is left alone, so a second tap sends nothing.
            if (!mCommunityPost.isLike()) {
                submitLike(mCommunityPost, position, view);
            }
        } else if (view.getId() == ViewIds5.shareButton) { //转告好友

            try {
                // The share uses the truncated content as the title, the web share URL in two
                // places, the full content, the image URL, the post id and "2". Any failure is
                // printed.
                ShareParams shareParams = new ShareParams(StringUtils7.truncateName(mCommunityPost.getContent()),
                        mCommunityPost.getWebShareUrl(), mCommunityPost.getContent(), mCommunityPost.getImgUrl(), mCommunityPost.getWebShareUrl(), mCommunityPost.getPostId(), "2");
                ShareHelper.share(getActivity(), shareParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == ViewIds5.moreButton) {  //更多功能
            // The menu is anchored to the row's own more button. If that row has no view right
            // now, nothing is shown.
            View anchor = adapter.getViewByPosition(recyclerView, position, ViewIds5.moreButton);
            if (anchor != null) {
                CommunityBlockBean mBlockBean = new CommunityBlockBean();
                mBlockBean.setUserId(mCommunityPost.getPostUserId());
                mBlockBean.setNickName(mCommunityPost.getNickname());
                mBlockBean.setPostId(mCommunityPost.getPostId());

                moderator.showMoreMenu(mBlockBean, anchor);
            }
        } else if (view.getId() == ViewIds5.avatarView || view.getId() == ViewIds5.nicknameView
                || view.getId() == ViewIds5.userTagView) {
            // A tap on the avatar, the nickname or the user tag opens openQrCode with the poster's
            // id and the flag 1.
            CpVipFloatPanelActivity.openQrCode(context, String.valueOf(mCommunityPost.getPostUserId()), 1);
        } else if (view.getId() == ViewIds5.videoContainer) {
            VideoPlayerHelper videoPlayerHelper = this.videoHelper;
            if (videoPlayerHelper != null) {
                videoPlayerHelper.play(position);
            }
        } else if (view.getId() == ViewIds5.detailEntry) {
            RecommendPlayerActivity.start(context, mCommunityPost.getPostId() + "");
        }
    }

    public final void submitLike(CommunityPostList post, int position, View view) {
        // The like is passed to CommunityLikeHelper with the post id, the tapped view, the post
        // and this fragment.
        CommunityLikeHelper.likePost(post.getPostId(), view, post, CommunityZoneFragment3.this);
    }

    public final void bindViewModel() {
        // A first page and a load-more page are sent to separate handlers, because one replaces
        // the rows and the other appends to them.
        viewModel.listLiveData.observe(this, result -> onFirstPageLoaded(result));
        viewModel.moreListLiveData.observe(this, result -> onLoadMoreResult(result));
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    /**
     * The refresh and load UI is closed before the null check, so a null result still stops the
     * spinner. A successful non-empty page is filtered and then appended with a full notify, or
     * replaces the data if the adapter has none. An empty successful page changes nothing.
     */
    private void onLoadMoreResult(Resource result) {
        finishRefreshing();

        if (result == null) {
            return;
        }

        if (result.isSuccessed()) {
            List list = (List) result.getData();
            if (list != null && list.size() > 0) {
                // model and list are the same object, so the in-place filter also removes rows
                // from the list that is appended below.
                List<CommunityPostList> model = (List<CommunityPostList>) result.getData();
                filterBlockedPosts(model);
                if (adapter.getData() == null) {
                    adapter.replaceData(list);
                } else {
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // MAX_VALUE marks the last page
            if (result.getErrorCode() == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * When isVibrateEnabled returns false, this drops every post whose circleName is non-empty and
     * contains StringConstants.secondaryKey. Removal goes through the iterator so the list can
     * shrink while it is being walked. An exception, such as Iterator.remove on a list that can't
     * change, is printed and keeps the removals made so far.
     */
    public final void filterBlockedPosts(List posts) {
        if (!OptionSwitches.isVibrateEnabled()) {
            try {
                for (Iterator iterator = posts.iterator(); iterator.hasNext(); ) {
                    Object next = iterator.next();
                    if (next != null && next instanceof CommunityPostList) {
                        CommunityPostList post = (CommunityPostList) next;
                        if (!TextUtils.isEmpty(post.circleName) && post.circleName.contains(StringConstants.secondaryKey)) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The new-post Count is posted before the null check, so it goes out on every result. The key
     * ends in the parent's hash code, and the Count carries the view model's new count and this
     * zone's index. For example, a successful page of 10 posts with 2 filtered out shows 8 rows,
     * turns load-more on and returns. A page whose posts are all filtered out leaves hasData false
     * and falls through to the empty tip.
     */
    private void onFirstPageLoaded(Resource result) {
        finishRefreshing();
        //广场新帖数量
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(),
                Count.class).post(new Count(viewModel.getNewCount(), zoneParams.getIndex()));

        if (result == null) return;
        if (result.isSuccessed()) {
            List list = (List) result.getData();
            if (list != null && list.size() > 0) {
                List<CommunityPostList> model = (List<CommunityPostList>) result.getData();
                filterBlockedPosts(model);
                adapter.setNewData(list);
                // posts is pointed at the shown rows so the event handlers search the current
                // page.
                posts = model;
            }

            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(hasData);
            if (hasData) {
                return;
            }
        } else if (result.getErrorCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList());
            setLoadMoreEnabled(false);
        } else {

            // With no network, the error placeholder shows the error message and allows a retry.
            // Any other error clears the list and falls through to the empty tip.
            if (!NetworkUtils.isConnected(AppContext.getContext())) {
                showPlaceholderError(result.getErrorMsg());
                return;
            }
            adapter.setNewData(new ArrayList());
            setLoadMoreEnabled(false);
        }


        showPlaceholderMessage(ResourceUtils.getString(StringRes6.emptyTip));
    }

    /**
     * The loading placeholder is hidden and both the header and the footer are closed, whichever
     * of them started the request.
     */
    public final void finishRefreshing() {
        hidePlaceholderLoading();
        refreshLayout.finishRefresh();
        refreshLayout.closeHeaderOrFooter();
    }

    public final void bindPlaceholder() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry(v);
            }
        });
    }

    private void onRetry(View v) {
        viewModel.refresh();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVideoPlayback(isVisibleToUser);
    }

    /**
     * The first post with a matching id is marked as liked and its count goes up by one, for
     * example from 5 to 6, and then its row is redrawn.
     */
    private void updateLikeState(String postId) {
        if (posts.size() == 0) return;
        for (int i = 0; i < posts.size(); i++) {
            CommunityPostList mreply = posts.get(i);
            if (postId.equals(mreply.getPostId())) {
                mreply.setLike(true);
                mreply.setLikeCount(mreply.getLikeCount() + 1);
                try {
                    adapter.notifyItemChanged(i);
                } catch (Exception ep) {
                    ep.printStackTrace();

                }
                return;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVideoPlayback(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayerHelper videoPlayerHelper = this.videoHelper;
        if (videoPlayerHelper != null) {
            videoPlayerHelper.onDestroy();
        }
    }

    /**
     * Only a false argument does anything, and that is to pause playback. True leaves the player
     * as it is.
     */
    public final void updateVideoPlayback(boolean isAutoPlay) {
        VideoPlayerHelper videoPlayerHelper = this.videoHelper;
        if (videoPlayerHelper != null && !isAutoPlay) {
            videoPlayerHelper.pause();
        }
    }
}
