/*
 * Shows a refreshable list of community posts with sticky date headers, backed by
 * CommunityPostViewModel3, and keeps it in step with likes, comments, favorites and admin
 * deletions that arrive over LiveEventBus. initView builds the views and an adapter over the
 * shared posts list. setupListeners wires the view-model observers, bus observers and adapter
 * clicks, and initData or onLazyInit trigger a refresh. Refresh results replace posts wholesale
 * and load-more results append, both after filterBlockedPosts. Bus handlers find posts by id,
 * change them in place and notify the adapter by index, so posts and the adapter rows must stay in
 * the same order.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.VoteItem;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.ui.community.bean.CommunityPlayInfo;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockBean;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.kqd1.widget.VoteLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommunityPostListFragment extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CommunityPostAdapter adapter;
    public PlaceholderView placeholderView;
    /**
     * This list is handed to CommunityPostAdapter in initViews. Handlers mutate it in place and then notify
     * the adapter.
     */
    public List<CommunityPostList> posts = new ArrayList<>();
    /**
     * Assigned in initViewModel; observeViewModel, initData and the retry handler all need it set
     * first.
     */
    public CommunityPostViewModel3 viewModel;
    /**
     * Built in initView from this fragment and the adapter; vote clicks are ignored while it is
     * null.
     */
    public VoteEventController<CommunityPostList> voteHelper;
    public VideoPlayerHelper videoPlayHelper;
    public CommunityModerator blockPanel;
    /**
     * Created in setupListeners and disposed in onDestroy; it holds the index lookups started by
     * favorite-removal events.
     */
    public CompositeDisposable disposables;

    public static CommunityPostListFragment newInstance() {
        return new CommunityPostListFragment();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onResumeLoad() {
        super.onResumeLoad();
        // Asks the view model for the next page instead of refreshing.
        viewModel.loadMore();
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        viewModel.refresh();
    }

    @Override
    public void setupListeners() {
        // Must exist before the bus observers below can add subscriptions to it.
        disposables = new CompositeDisposable();
        observeViewModel();
        initPlaceholderRetry();
        // A post id on this key, which FavoriteCallback posts after a successful favorite request,
        // removes every list entry with that id.
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String postId) {
                        // findPostIndex emits matches from the highest index down, so each
                        // removeItem call leaves the indices still to come valid; for example,
                        // matches at 2 and 5 remove 5 first, then 2.
                        disposables.add(
                                findPostIndex(postId)
                                        .observeOn(MainThreadScheduler.mainThread())
                                        .subscribe(index -> removeItem(index))
                        );
                    }
                });
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPostList.class)
                .observe(this, new Observer<CommunityPostList>() {
                    @Override
                    public void onChanged(CommunityPostList t) {
                        String postId;
                        // 查询在此次列表中的是哪个帖子 然后这个帖子的总评论数+1
                        if (t.getPostType() == 1) {
                            postId = String.valueOf(t.getReplyId());
                        } else {
                            postId = String.valueOf(t.getId());
                        }

                        if (posts.size() != 0) {
                            for (int i = 0; i < posts.size(); i++) {
                                CommunityPostList post = posts.get(i);
                                int commentCount = post.getSonNum();
                                if (postId.equals(post.getPostId())) {
                                    // Only the first matching post gets the increment, because the
                                    // loop breaks right after.
                                    post.setSonNum(commentCount + 1);
                                    try {
                                        adapter.notifyItemChanged(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }

                        }

                    }
                });
        // Likes raised elsewhere are applied to the matching post here; see likePost.
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class)
                .observe(this, this::likePost);
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String postId) {
                        if (posts.size() != 0) {
                            for (int i = 0; i < posts.size(); i++) {
                                CommunityPostList post = posts.get(i);
                                if (postId.equals(post.getPostId())) {
                                    try {
                                        // The post is removed from the adapter's data and row i is
                                        // notified as removed; the scan stops after the first
                                        // match.
                                        adapter.getData().remove(post);
                                        adapter.notifyItemRemoved(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                }
                            }

                        }
                    }
                });
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Tapping a row opens the player page for its post id; a failing lookup, such as a stale
        // position, is only logged.
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    CommunityPostList post = (CommunityPostList) adapter.getData().get(position);
                    RecommendPlayerActivity.start(context, post.getPostId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        adapter.setOnVoteItemClickListener(new VoteClickListener<CommunityPostList>() {
            @Override
            public void onVoteClick(VoteLayout voteLayout, CommunityPostList post, VoteItem voteItem) {
                if (null != voteHelper) {
                    voteHelper.vote(voteLayout, post, voteItem);
                }
            }
        });
    }

    /**
     * Marks the first post whose id matches as liked and adds one to its like count. isLike is not
     * checked here, so each event for the same id adds one.
     */
    private void likePost(String postId) {

        if (posts.size() != 0) {
            for (int i = 0; i < posts.size(); i++) {
                CommunityPostList post = posts.get(i);
                if (postId.equals(post.getPostId())) {
                    post.setLike(true);
                    post.setLikeCount(post.getLikeCount() + 1);

                    try {
                        adapter.notifyItemChanged(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }

        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.fragment_post_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        viewModel.refresh();
        // Admin mode is on only when the personal info from UserInfoHolder reports isNewsAdmin
        // equal to 1.
        adapter.setAdminMode(1 == UserInfoHolder.getInstance().getOrLoadPersonalInfo().getIsNewsAdmin());

    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(CommunityPostViewModel3.class);
        // Must exist before initView, which calls setup on it with the RecyclerView.
        videoPlayHelper = new VideoPlayerHelper(new CommunityPlayInfo());
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initView() {

        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds5.refresh_layout);
        recyclerView = (RecyclerView) findViewById(ViewIds5.recycler_view);
        placeholderView = (PlaceholderView) findViewById(ViewIds5.placeholder_view);

        initRefreshLayout();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the posts list itself, so the load and event handlers change rows by
        // editing posts and then notifying.
        adapter = new CommunityPostAdapter(getActivity(), posts);
        recyclerView.setAdapter(adapter);
        ViewFinder2 viewFinder = new ViewFinder2() {
            @Override
            public String getLabel(int position) {

                try {
                    CommunityPostList post = adapter.getData().get(position);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(viewModel.formatDateLabel(post.getPostDate()));
                    }
                    return post.getTempDate();
                } catch (Exception e) {
                }

                return "";

            }

            @Override
            public View findView(int position) {
                // A new header view is inflated on each call and filled with the same cached date
                // label that getLabel returns.
                View headLayout = getLayoutInflater().inflate(LayoutRes4.item_date_header, null, false);
                try {
                    CommunityPostList post = adapter.getData().get(position);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(viewModel.formatDateLabel(post.getPostDate()));
                    }
                    TextView label = headLayout.findViewById(ViewIds5.tv_date);
                    label.setText(post.getTempDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return headLayout;
            }
        };
        // Installs the date header decoration, passing 30dp converted to pixels, a separate
        // LinearLayoutManager and the label finder above.
        RecyclerViewDecorations.applyGridLayout(recyclerView, DensityUtil2.dpToPx(getContext(), 30), new LinearLayoutManager(getContext()), viewFinder);
        // Placed after the adapter is created because the controller is constructed with it.
        voteHelper = new VoteEventController<>(this, adapter);
        videoPlayHelper.setup(getActivity(), recyclerView);
        blockPanel = new CommunityModerator(getActivity(), this);
    }

    public final void observeViewModel() {
        // Refresh and load-more results arrive on separate LiveData and are handled by
        // onPostsLoaded and onMorePostsLoaded.
        viewModel.listLiveData.observe(this, resource ->
                onPostsLoaded(resource));
        viewModel.moreListLiveData.observe(this, resource ->
                onMorePostsLoaded(resource));

    }

    /** A list with posts hides the placeholder; an empty one leaves it to the caller. */
    public final void setContentVisible(boolean visible) {
        if (visible) {
            hidePlaceholderLoading();
        }
    }

    /**
     * On success the new page replaces posts and is filtered; if the adapter then has rows, the
     * placeholder is hidden and the method returns, otherwise it falls through to the no-data
     * message. On failure the error placeholder shows only when the code is not Integer.MIN_VALUE
     * and the device is offline; any other failure clears the list and shows no-data. Example:
     * code 500 while offline shows the error message, while the same code online empties the list.
     */
    private void onPostsLoaded(Resource<List<CommunityPostList>> resource) {
        // Runs first so the dialog and the refresh header close even for a null resource.
        finishLoading();
        if (resource == null) {
            return;
        }
        if (resource.isSuccessed()) {
            List<CommunityPostList> items = resource.getData();
            posts.clear();
            posts.addAll(items);

            if (posts != null && posts.size() > 0) {
                filterBlockedPosts(posts);
                adapter.notifyDataSetChanged();
            }
            boolean isVisible = adapter.getData() != null && adapter.getData().size() > 0;
            setContentVisible(isVisible);
            if (isVisible) return;

        } else {
            if (resource.getErrorCode() != Integer.MIN_VALUE && !NetworkUtils.isConnected(AppContext.getContext())) {
                showPlaceholderError(resource.getErrorMsg());
                return;
            } else {
                posts.clear();
                adapter.notifyDataSetChanged();
                setContentVisible(false);
            }
        }
        showPlaceholderMessage(ResourceUtils.getString(StringRes6.no_data));
    }

    /**
     * Appends a non-empty page, after filtering, to the adapter's data and redraws every row; an
     * empty page changes nothing. A failure with code Integer.MAX_VALUE marks that no more pages
     * exist, and other failures are ignored.
     */
    private void onMorePostsLoaded(Resource<List<CommunityPostList>> resource) {
        finishLoading();
        if (resource == null) {
            return;
        }
        if (resource.isSuccessed()) {
            List<CommunityPostList> data = resource.getData();
            if (data != null && data.size() > 0) {
                filterBlockedPosts(resource.getData());
                // With no adapter data, replaceData installs the page instead of appending to it.
                if (adapter.getData() == null) {
                    adapter.replaceData(data);
                } else {
                    adapter.getData().addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (resource.getErrorCode() == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public final void initPlaceholderRetry() {
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
    }

    private void onRetryClick(View view) {
        // Retry from the error placeholder reloads from the first page.
        viewModel.refresh();
    }

    /**
     * Dispatches on the id of the tapped child view. A position with no post, or one that fails
     * the cast, does nothing.
     */
    private void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {


        CommunityPostList post = null;
        try {
            post = (CommunityPostList) adapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == post) return;

        if (view.getId() == ViewIds5.likeButton) {//点赞
            // Liking needs a signed-in user; without one the login route opens and nothing else
            // happens.
            if (null == UserSession.getUserInfo()) {
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                return;
            }
            // Posts that are already liked are not liked again from here.
            if (!post.isLike()) {
                likeWithAnimation(post, position, view);

            }
        } else if (view.getId() == ViewIds5.shareButton) {//分享
            try {
                // The title is the truncated content, the text is the full content, and the web
                // share url is passed in two places.
                ShareParams params = new ShareParams(
                        StringUtils7.truncateName(post.getContent()),
                        post.getWebShareUrl(),
                        post.getContent(),
                        post.getImgUrl(),
                        post.getWebShareUrl(),
                        post.getPostId(),"2");

                ShareHelper.share(getActivity(), params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view.getId() == ViewIds5.btn_more) {//更多菜单
            View view2 = adapter.getViewByPosition(recyclerView, position, ViewIds5.btn_more);
            // The menu anchors on the row's more button; if no view is found, no menu opens.
            if (null != view2) {
                CommunityBlockBean bean = new CommunityBlockBean();
                bean.setUserId(String.valueOf(post.getPostUserId()));
                bean.setNickName(post.getNickname());
                bean.setPostId(post.getPostId() + "");
                blockPanel.showMoreMenu(bean, view2);
            }

        } else if (view.getId() == ViewIds5.avatarView ||
                view.getId() == ViewIds5.nickname ||
                view.getId() == ViewIds5.userLabel) {
            CpVipFloatPanelActivity.openQrCode(context, String.valueOf(post.getPostUserId()), 1);
        } else if (view.getId() == ViewIds5.videoContainer) {
            if (null != videoPlayHelper) {
                videoPlayHelper.play(position);
            }
        } else if (view.getId() == ViewIds5.commentEntry) {
            RecommendPlayerActivity.start(context, post.getPostId() + "");
        } else if (view.getId() == ViewIds5.btn_collect) {//收藏
            try {
                String id = ((CommunityPostList) adapter.getItem(position)).getPostId();
                // The button stays disabled until FavoriteCallback reports either result. On
                // success the callback's bus event removes this post through the
                // KEY_TOPIC_REMOVE_COLLECT observer.
                view.setEnabled(false);
                viewModel.requestPosts(id, new FavoriteCallback(this, CommunityPostListFragment.this, view, id));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点赞动画
     */
    public final void likeWithAnimation(CommunityPostList post, int position, View view) {
        CommunityLikeHelper.likePost(post.getPostId(), view, post, this);
    }

    /**
     * Emits every matching index in descending order, scanning the list at subscription time. The
     * emitter is never completed here.
     */
    public final ApiObservable<Integer> findPostIndex(String targetId) {
        return ApiObservable.create(emitter -> {
            List<CommunityPostList> posts = this.posts;
            for (int i = posts.size() - 1; i >= 0; i--) {
                CommunityPostList data = posts.get(i);
                // Ids are compared as strings through String.valueOf, so a null post id only
                // matches the text null.
                String key = String.valueOf(data.getPostId());
                if (targetId.equals(key)) {
                    emitter.onNext(i); // 发送每个匹配项的下标
                }
            }
        });
    }

    /**
     * 结束刷新
     */
    public final void finishLoading() {
        // Closes the loading dialog and ends both pull-to-refresh and any open header or footer,
        // so a finished load-more also stops its footer.
        dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * Pauses playback when the page becomes hidden; becoming visible again does not resume it.
     */
    public final void pauseVideo(boolean isVisibleToUser) {
        if (null != videoPlayHelper) {
            if (!isVisibleToUser) {
                videoPlayHelper.pause();
            }
        }
    }

    /**
     * Removes in place the posts whose circle name contains StringConstants.secondaryKey, and only
     * while OptionSwitches.isVibrateEnabled() is false. Null and non-post entries are kept. An
     * exception is logged and leaves any removals already made in place.
     */
    public final void filterBlockedPosts(List<CommunityPostList> list) {
        boolean hideEnabled = !OptionSwitches.isVibrateEnabled();
        if (hideEnabled) {
            try {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item == null || !(item instanceof CommunityPostList)) continue;

                    CommunityPostList post = (CommunityPostList) item;

                    if (!android.text.TextUtils.isEmpty(post.circleName)
                            && post.circleName.contains(StringConstants.secondaryKey)) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Positions at or past the end are ignored. The post is removed by object, every row is
     * redrawn, and a list that becomes empty shows the no-data placeholder.
     */
    public final void removeItem(int position) {
        if (null != posts) {
            if (posts.size() > position) {
                CommunityPostList t = posts.get(position);
                if (posts.contains(t)) {
                    posts.remove(t);
                }
                adapter.notifyDataSetChanged();
                if (posts.size() == 0) {
                    placeholderView.showEmpty(ResourceUtils.getString(StringRes6.no_data));
                }
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes pending index lookups so they stop removing items once the fragment is
        // destroyed.
        disposables.dispose();
        if (null != videoPlayHelper) {
            videoPlayHelper.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != videoPlayHelper) {
            // Video stops whenever the fragment pauses.
            videoPlayHelper.pause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        pauseVideo(isVisibleToUser);
    }


}
