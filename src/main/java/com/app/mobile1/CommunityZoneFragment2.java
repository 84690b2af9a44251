/*
 * Shows one community zone's posts as a lazily loaded, refreshable feed, taking the zone from the
 * ZoneParams in its arguments. In the base init chain, initArguments gets the view model, and
 * initView builds the list with sticky date headers and the video and vote helpers. setupListeners
 * then subscribes to view model results and LiveEventBus events, and initData starts the first
 * refresh. Refresh results update posts and the adapter, and they post the zone's total, with the
 * zone index, to a key built from the parent hash code. Bus events for likes, comments, collects
 * and admin deletes patch single rows in place, and video playback pauses when the fragment pauses
 * or its hint turns false.
 */
package com.app.mobile1;

import android.os.Bundle;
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

public class CommunityZoneFragment2 extends BaseFragment6 {

    public CommunityPostViewModel4 viewModel;
    public ZoneParams zoneParams;
    public CommunityPostAdapter4 adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    /**
     * Created in setupListeners and disposed in onDestroy; it holds the subscriptions made by
     * removeCollectedPost.
     */
    public CompositeDisposable disposables;
    public VideoPlayerHelper playerController;
    /**
     * Handed to the adapter at creation and replaced with each refreshed page. The bus handlers
     * search this list and then notify the adapter at the index found here.
     */
    public List<CommunityPostList> posts = new ArrayList<>();
    public CommunityModerator blockHelper;
    public VoteEventController<CommunityPostList> exposureTracker;

    /**
     * The params are stored under the "params" key, which initArguments reads back.
     */
    public static CommunityZoneFragment2 newInstance(ZoneParams zoneParams) {
        CommunityZoneFragment2 fragment = new CommunityZoneFragment2();
        Bundle args = new Bundle();
        args.putSerializable("params", zoneParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.fragmentZone;
    }

    /**
     * A missing argument, or one that is not a ZoneParams, falls back to a new ZoneParams(), so
     * zoneParams is non-null from here on. The player helper is made here because initView calls
     * its setup.
     */
    @Override
    public void initArguments() {
        super.initArguments();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable params = arguments.getSerializable("params");
            if (params != null && params instanceof ZoneParams) {
                zoneParams = (ZoneParams) params;
            }
        }
        if (zoneParams == null) {
            zoneParams = new ZoneParams();
        }

        viewModel = getViewModel(CommunityPostViewModel4.class);
        viewModel.setZoneParams(zoneParams);
        playerController = new VideoPlayerHelper(new CommunityPlayInfo());
    }

    /**
     * refreshLayout must be found before initRefreshLayout, which reads it through
     * getRefreshLayout(); the adapter starts on the posts list.
     */
    @Override
    public void initView() {
        refreshLayout = findViewById(ViewIds5.refreshLayout);
        recyclerView = findViewById(ViewIds5.recyclerView);
        placeholderView = findViewById(ViewIds5.placeholder);

        initRefreshLayout();
        adapter = new CommunityPostAdapter4(getActivity(), posts);
        recyclerView.setAdapter(adapter);

        // Sticky date headers: group title and header view for each position
        ViewFinder2 groupInfo = new ViewFinder2() {
            @Override
            public String getLabel(int childPosition) {
                try {
                    CommunityPostList bean = adapter.getData().get(childPosition);
                    if (TextUtils.isEmpty(bean.getTempDate())) {
                        bean.setTempDate(viewModel.formatDateWithWeekday(bean.getPostDate()));
                    }
                    return bean.getTempDate();
                } catch (Exception e) {
                    return "";
                }
            }

            @Override
            public View findView(int pos) {
                View topLabelView = getLayoutInflater().inflate(LayoutRes4.headerDate, null, false);
                try {
                    CommunityPostList bean = adapter.getData().get(pos);
                    if (TextUtils.isEmpty(bean.getTempDate())) {
                        bean.setTempDate(viewModel.formatDateWithWeekday(bean.getPostDate()));
                    }
                    String title = bean.getTempDate();
                    ((TextView) topLabelView.findViewById(ViewIds5.dateText)).setText(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return topLabelView;
            }
        };
        StickyHeaderHelper.attach(recyclerView, DensityUtil.dp2px(getContext(), 30.0F),
                new LinearLayoutManager(getContext()), groupInfo);
        // Built after the adapter it wraps; the vote listener in setupListeners checks it for
        // null.
        exposureTracker = new VoteEventController<>(this, adapter);
        playerController.setup(getActivity(), recyclerView);
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes2.pageBackground));
        blockHelper = new CommunityModerator(getActivity(), this);
    }

    /**
     * disposables is created first so that removeCollectedPost can add to it; every bus observer
     * here uses this fragment as its lifecycle owner.
     */
    @Override
    public void setupListeners() {
        disposables = new CompositeDisposable();
        observeZoneData();
        setupRetry();
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class).observe(this, this::removeCollectedPost);
        // The event's content is ignored: any collect event refreshes the whole list.
        LiveEventBus.get("KEY_TOPIC_COLLECT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                viewModel.refresh();
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPostList.class).observe(this, new Observer<CommunityPostList>() {
            @Override
            public void onChanged(CommunityPostList commentBean) {
                // The post to match is replyId when postType is 1, and id otherwise. Example: an
                // event with postType 1 and replyId 42 adds one to sonNum of the first post whose
                // postId is 42, and later rows are not checked.
                String targetPostId = commentBean.getPostType() == 1 ? String.valueOf(commentBean.getReplyId()) : String.valueOf(commentBean.getId());
                if (posts.size() == 0) {
                    return;
                }
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPostList item = posts.get(i);
                    int num = item.getSonNum();
                    if (targetPostId.equals(String.valueOf(item.getPostId()))) {
                        item.setSonNum(num + 1);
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

        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, this::markPostLiked);
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the first post with a matching id is removed from the adapter's data, and
                // the removal is announced at that post's index in posts.
                if (posts.size() == 0) {
                    return;
                }
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPostList item = posts.get(i);
                    if (s.equals(String.valueOf(item.getPostId()))) {
                        try {
                            adapter.getData().remove(item);
                            adapter.notifyItemRemoved(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // A bad position or item type is caught and ignored.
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
            public void onVoteClick(VoteLayout voteLayout, CommunityPostList bean, VoteItem voteItem) {
                if (exposureTracker != null) {
                    exposureTracker.vote(voteLayout, bean, voteItem);
                }
            }
        });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * The placeholder stays in its loading state until finishRefresh runs for the result. Admin
     * mode is on only when isNewsAdmin is 1.
     */
    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.refresh();
        adapter.setAdminMode(1 == UserInfoHolder.getInstance().getOrLoadPersonalInfo().getIsNewsAdmin());
    }

    /**
     * Receives each index from findPostIndex, including the final -1, which removePostAt ignores.
     * Posts are removed only when the zone belongs to the signed-in user.
     */
    private void onPostDeleteResult(Integer result) throws Exception {
        if (isOwnZone()) {
            removePostAt(result);
        }
    }

    /**
     * Dispatches on the clicked view's id. An item that cannot be read, from a bad position or a
     * wrong type, ends the call early.
     */
    private void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        CommunityPostList post = null;
        try {
            post = (CommunityPostList) adapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (post == null) {
            return;
        }

        if (view.getId() == ViewIds5.likeButton) {
            // Without a signed-in user the login screen opens; a post already liked is left alone.
            if (UserSession.getUserInfo() == null) {
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                return;
            }

            if (post.isLike() == false) {
                openLikeAction(post, position, view);
            }
        } else if (view.getId() == ViewIds5.shareButton) {
            try {
                // The title is the truncated content, and the web share url fills two of the
                // arguments.
                ShareParams shareParams = new ShareParams(StringUtils7.truncateName(post.getContent()),
                        post.getWebShareUrl(), post.getContent(), post.getImgUrl(),
                        post.getWebShareUrl(), post.getPostId(), "2");
                ShareHelper.share(getActivity(), shareParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == ViewIds5.moreButton) {
            // The row's more button anchors the menu; when that row's view is not available, the
            // lookup returns null and no menu shows.
            View contentView = adapter.getViewByPosition(recyclerView, position, ViewIds5.moreButton);
            if (contentView != null) {
                CommunityBlockBean blockBean = new CommunityBlockBean();
                blockBean.setUserId(post.getPostUserId());
                blockBean.setNickName(post.getNickname());
                blockBean.setPostId(post.getPostId());
                blockHelper.showMoreMenu(blockBean, contentView);
            }
        } else if (view.getId() == ViewIds5.avatarView || view.getId() == ViewIds5.nickname || view.getId() == ViewIds5.userLabel) {
            CpVipFloatPanelActivity.openQrCode(context, String.valueOf(post.getPostUserId()), 1);
        } else if (view.getId() == ViewIds5.videoContainer) {
            if (playerController != null) {
                playerController.play(position);
            }
        } else if (view.getId() == ViewIds5.commentEntry) {
            RecommendPlayerActivity.start(context, post.getPostId() + "");
        }
    }

    public final void openLikeAction(CommunityPostList post, int position, View clickTarget) {
        CommunityLikeHelper.likePost(post.getPostId(), clickTarget, post, this);
    }

    /**
     * Refresh results and load-more results arrive on separate LiveData, both observed with this
     * fragment as owner.
     */
    public final void observeZoneData() {
        viewModel.listLiveData.observe(this, this::onZoneCountLoaded);
        viewModel.moreListLiveData.observe(this, this::onMoreLoaded);
    }

    /**
     * The count is posted before the null check, so every result, failed ones included, reports
     * viewModel.getTotalCount() with the zone index. filterBlockedPosts edits the page in place,
     * so posts receives the filtered list, and a page emptied by filtering is still handed to the
     * adapter. A successful empty page replaces nothing, so rows already shown stay, and the
     * no-data message appears only when there were none. A failure with error code
     * Integer.MIN_VALUE, or any failure while connected, clears the list; an offline failure shows
     * its error text instead.
     */
    private void onZoneCountLoaded(Resource result) {
        finishRefresh();
        LiveEventBus.<Count>get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(),
                Count.class).post(new Count(viewModel.getTotalCount(), zoneParams.getIndex()));
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<CommunityPostList> postList = (List<CommunityPostList>) result.getData();
            if (postList != null && postList.size() > 0) {
                filterBlockedPosts((List<CommunityPostList>) result.getData());
                posts = postList;
                adapter.setNewData(postList);
            }
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(hasData);
            if (hasData) {
                return;
            }
        } else {
            if (result.getErrorCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
            } else {
                if (NetworkUtils.isConnected(AppContext.getContext())) {
                    adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                } else {
                    String errorMsg = result.getErrorMsg();
                    showPlaceholderError(errorMsg);
                    return;
                }
            }
        }
        showPlaceholderMessage(ResourceUtils.getString(StringRes6.noData));
    }

    /**
     * Appends the filtered page to the adapter's data, or replaces that data when the adapter has
     * none, then rebinds all rows. Error code Integer.MAX_VALUE marks the footer as having no more
     * data; other failures only end the refresh state through finishRefresh.
     */
    private void onMoreLoaded(Resource result) {
        finishRefresh();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<CommunityPostList> postList = (List<CommunityPostList>) result.getData();
            if (postList != null && postList.size() > 0) {
                filterBlockedPosts((List<CommunityPostList>) result.getData());
                if (adapter.getData() == null) {
                    adapter.replaceData(postList);
                } else {
                    adapter.getData().addAll(postList);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (result.getErrorCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void removeCollectedPost(String postId) {
        // Every index from queryPostIndex, including the final -1, is handled after
        // observeOn(AndroidSchedulers.mainThread()). Holding the subscription in disposables lets onDestroy cancel it.
        disposables.add(queryPostIndex(postId).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPostDeleteResult));
    }

    /**
     * Marks only the first matching post as liked and adds one to its like count; an unknown id
     * changes nothing.
     */
    private void markPostLiked(String postId) {
        if (posts.size() == 0) {
            return;
        }
        for (int i = 0; i < posts.size(); i++) {
            CommunityPostList item = posts.get(i);
            if (postId.equals(String.valueOf(item.getPostId()))) {
                item.setLike(true);
                item.setLikeCount(item.getLikeCount() + 1);
                try {
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * setupListeners runs after loadInitialData's default onRetry wiring, so this listener, which
     * calls viewModel.refresh(), is the one set last.
     */
    public final void setupRetry() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    private void onRetryClick(android.view.View retryView) {
        viewModel.refresh();
    }

    /**
     * Removes, in place, posts whose circleName contains StringConstants.secondaryKey. Does
     * nothing when OptionSwitches.isVibrateEnabled() is true. A list that rejects removal throws;
     * the exception is caught, and rows removed before it stay removed.
     */
    public final void filterBlockedPosts(List<CommunityPostList> postList) {
        if (OptionSwitches.isVibrateEnabled()) {
            return;
        }
        try {
            Iterator<CommunityPostList> iterator = postList.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item != null && item instanceof CommunityPostList) {
                    CommunityPostList avPost = (CommunityPostList) item;
                    if (!TextUtils.isEmpty(avPost.circleName)
                            && avPost.circleName.contains(StringConstants.secondaryKey)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the signed-in user's id, as a string, with the zone's user id; collect removals
     * delete rows only when they match.
     */
    public final boolean isOwnZone() {
        return String.valueOf(UserSession.getUserId()).equals(zoneParams.getUserId());
    }

    /**
     * Wraps findPostIndex so that removeCollectedPost can take its indexes on the main thread.
     */
    public final ApiObservable<Integer> queryPostIndex(String postId) {
        return ApiObservable.create(emitter -> findPostIndex(postId, emitter));
    }

    /**
     * Replaces the base finishRefresh, so calls from the base class also hide the placeholder
     * loading and close any open header or footer; both result handlers call it.
     */
    public final void finishRefresh() {
        hidePlaceholderLoading();
        refreshLayout.finishRefresh();
        refreshLayout.closeHeaderOrFooter();
    }

    // Emits the index of every matching post, then -1
    private void findPostIndex(String postId, CancellableObserver<Integer> emitter) throws Exception {
        // Indexes reflect posts at scan time and come last first, so a removal shifts no index
        // still to come.
        List<CommunityPostList> targetList = posts;
        for (int i = targetList.size() - 1; i >= 0; i--) {
            CommunityPostList item = targetList.get(i);
            if (postId.equals(String.valueOf(item.getPostId()))) {
                emitter.onNext(i);
            }
        }
        emitter.onNext(-1);
    }

    /**
     * Ignores -1 and any index past the end. The post is removed by object, so the first equal
     * element goes. Example: with a total of 10, removing one row posts a Count of 9 for this
     * zone's index, and a list left empty shows the no-data placeholder.
     */
    public final void removePostAt(int index) {
        if (posts != null && index >= 0 && posts.size() > index) {
            CommunityPostList post = posts.get(index);
            if (posts.contains(post)) {
                posts.remove(post);
            }
            adapter.notifyDataSetChanged();
            if (posts.size() == 0) {
                placeholderView.showEmpty(ResourceUtils.getString(StringRes6.noData));
            }
            if (adapter.getData() != null) {
                viewModel.setTotalCount(viewModel.getTotalCount() - 1);
                LiveEventBus.<Count>get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(),
                        Count.class).post(new Count(viewModel.getTotalCount(), zoneParams.getIndex()));
            }
        }
    }

    /**
     * Pauses only when false is passed, which happens when the hint turns false or the fragment
     * pauses.
     */
    public final void pauseCarousel(boolean hintMode) {
        if (playerController != null && hintMode == false) {
            playerController.pause();
        }
    }

    /**
     * super.onDestroy() unregisters the network receiver first; then pending subscriptions are
     * disposed and the player is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        if (playerController != null) {
            playerController.onDestroy();
        }
    }

    /**
     * A false hint pauses playback, and a true hint leaves it alone.
     */
    @Override
    public void setUserVisibleHint(boolean hintPrevious) {
        super.setUserVisibleHint(hintPrevious);
        pauseCarousel(hintPrevious);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCarousel(false);
    }
}
