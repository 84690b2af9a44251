/*
 * Shows one zone's community posts in a pull-to-refresh, paged list; the zone comes from the
 * ZoneParams passed to newInstance. initViewModel reads those params into the view model, initView
 * builds the views and an adapter over the shared posts list, and setupListeners wires clicks and
 * observers, so it needs both to have run first. First-page results from listLiveData replace the
 * adapter data and later pages from moreListLiveData are appended, each after blocked posts are
 * filtered out. A like goes from the click to viewModel.likePost and comes back through toastData,
 * which marks that row as liked.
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
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.ZoneParams;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockBean;
import com.fennevo.mobile.micro_video.bean.Count;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CommunityZoneFragment extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter is built over this list in initView, and the like-event observer inserts new
     * posts straight into it.
     */
    public List<CommunityPostList> posts = new ArrayList<>();
    public CommunityPostAdapter adapter;
    public PlaceholderView placeholderView;
    /**
     * Never null once initViewModel has run, because a default ZoneParams is created when the
     * arguments hold none.
     */
    public ZoneParams zoneParams;
    public CommunityZoneViewModel viewModel;
    public CommunityModerator blockMenu;


    public static CommunityZoneFragment newInstance(ZoneParams zoneParams) {
        CommunityZoneFragment fragment = new CommunityZoneFragment();
        Bundle bundle = new Bundle();
        // The key "params" must match the one read back in initViewModel.
        bundle.putSerializable("params", zoneParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onResumeLoad() {
        super.onResumeLoad();
        // Data loading starts from this hook; onRefresh is what resets paging to page one.
        viewModel.loadData();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Refreshes through the view model each time the fragment is reported as invisible.
        viewModel.refreshData();
    }

    @Override
    public void setupListeners() {
        // Observers and the retry listener are registered before the click handling below.
        bindObservers();
        bindRetryListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int i) {
                Object obj = adapter.getItem(i);
                if (obj instanceof CommunityPostList) {
                    CommunityPostList communityPost = (CommunityPostList) obj;
                    // A post whose id parses to 0 counts as unavailable, so both the like and the
                    // more-menu actions stop here with a toast.
                    if (NumberUtils.parseInt(communityPost.getId()) == 0) {
                        ToastUtils.showToast(ResourceUtils.getString(StringRes.postUnavailable));
                        return;
                    }
                    boolean isLike = communityPost.isLike();
                    if (view.getId() == ViewIds.likeView) {//点赞
                        if (UserSession.getUserInfo() == null) {
                            Router.getRouter().build("/USER/LoginRegisterActivity").navigation(getContext());
                        } else {
                            if (!NetworkUtils.isConnected()) {
                                ToastUtils.showToast(StringRes.networkError);
                                return;
                            }
                            // The double-click guard runs only after the login and network checks
                            // pass.
                            if (ViewUtils2.INSTANCE.isFastDoubleClick()) {
                                return;
                            }
                            // Only likes an unliked post; tapping an already-liked post does
                            // nothing, and there is no unlike path.
                            if (!isLike) {
                                viewModel.likePost(communityPost, i);
                            }
                        }
                    } else if (view.getId() == ViewIds.moreView) {//更多操作（如：屏蔽）
                        // The menu is anchored to the row's more-view; when no view is found for
                        // that position, nothing is shown.
                        View shareView = adapter.getViewByPosition(recyclerView, i, ViewIds.moreView);
                        if (shareView != null) {
                            CommunityBlockBean item = new CommunityBlockBean();
                            item.setUserId(String.valueOf(communityPost.getUserId()));
                            item.setNickName(communityPost.getNickname());
                            // The post id given to the menu is the reply id turned into text, not
                            // the value from getId.
                            item.setPostId((communityPost.getReplyId() + ""));
                            blockMenu.showMoreMenu(item, shareView);
                        }
                    }
                }
            }
        });


        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPostList.class).observe(this, new Observer<CommunityPostList>() {
            @Override
            public void onChanged(CommunityPostList pComment) {
                if (pComment == null) {
                    return;
                }
                //刷新评论列表
                if (isOwnZone()) {
                    // A post with a video URL gets view type 2, and any other post gets type 1.
                    if (!TextUtils.isEmpty(pComment.getVideoUrl())) {
                        //视频
                        pComment.setItemViewType(2);
                    } else {
                        pComment.setItemViewType(1);
                    }
                    posts.add(0, pComment);
                    adapter.notifyDataSetChanged();
                    // The count goes up by one and is sent again on the channel keyed by the
                    // parent's hash code, together with this zone's index.
                    viewModel.setCount(viewModel.getCount() + 1);
                    LiveEventBus
                            .get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(), Count.class)
                            .post(new Count(viewModel.getCount(), zoneParams.getIndex()));

                }
            }
        });


        viewModel.toastData.observe(this, new ResultObserver2<String>() {
            @Override
            public void onSuccess(String data) {
                // Reads getLastValue instead of data; it must be a Map that holds a
                // CommunityPostList under KEY_BEAN and an Integer under KEY_POSITION, or nothing
                // changes.
                if (!(getLastValue() instanceof Map)) {
                    return;
                }
                Map data1 = (Map) getLastValue();
                Object bean = data1.get("KEY_BEAN");
                Object position = data1.get("KEY_POSITION");
                if(bean instanceof CommunityPostList && position instanceof Integer) {
                    CommunityPostList postBean = (CommunityPostList) bean;
                    int position1 = (int) position;
                    markLiked(postBean, position1);
                }

            }

            @Override
            public void onError(int errorId, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragmentCommunityZone;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Removes, in place, every post whose circleName contains StringConstants.secondaryKey;
     * when OptionSwitches.isVibrateEnabled() is true the list is left untouched. Null entries and
     * posts with an empty circleName are kept.
     */
    public final void filterBlockedPosts(List<CommunityPostList> posts) {
        if (OptionSwitches.isVibrateEnabled()) return;
        // If iteration throws, the stack trace is printed and the list stays filtered up to that
        // point.
        try {
            Iterator iterator = posts.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next == null) {
                    continue;
                }
                if (!(next instanceof CommunityPostList)) {
                    continue;
                }
                CommunityPostList post = (CommunityPostList) next;
                if (TextUtils.isEmpty(post.circleName)) {
                    continue;
                }
                // A substring match, so a circleName that only contains the key is removed as
                // well.
                if (!post.circleName.contains(StringConstants.secondaryKey)) {
                    continue;
                }
                iterator.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindObservers() {
        viewModel.listLiveData.observe(this, result -> onPostsLoaded(result));
        viewModel.moreListLiveData.observe(this, result -> onMorePostsLoaded(result));
    }

    @Override
    public void onRefresh() {
        // Page number goes back to 1 before the refresh, and load-more is switched off while it
        // runs.
        viewModel.setPageNum(1);
        viewModel.refreshData();
        adapter.setEnableLoadMore(false);
    }

    public final void bindRetryListener() {
        placeholderView.setPageErrorRetryListener(view -> onRetryClick(view));
    }

    public final boolean isOwnZone() {
        // Both ids are compared as text, so 42 and "42" match; if both are null objects, both
        // become "null" and the zone counts as the user's own.
        return String.valueOf(UserSession.getUserId()).equals(String.valueOf(zoneParams.getUserId()));
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable params = arguments.getSerializable("params");
            // instanceof already rejects null, so the null test adds nothing.
            if (params != null && params instanceof ZoneParams) {
                zoneParams = (ZoneParams) params;
            }
        }
        if (zoneParams == null) {
            zoneParams = new ZoneParams();
        }
        // The view model gets its params here, before any load is asked for.
        viewModel = getViewModel(CommunityZoneViewModel.class);
        viewModel.setZoneParams(zoneParams);
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds.refreshLayout);
        recyclerView = (RecyclerView) findViewById(ViewIds.recyclerView);
        placeholderView = (PlaceholderView) findViewById(ViewIds.placeholderView);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        initRefreshLayout();
        adapter = new CommunityPostAdapter(posts, getActivity());
        recyclerView.setAdapter(adapter);
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes.placeholderBackground));
        // The moderator gets both the activity and this fragment.
        blockMenu = new CommunityModerator(getActivity(), this);
    }


    /**
     * Called first in both result handlers, so the loading dialog and the refresh header or footer
     * close on every outcome, null results included.
     */
    public final void finishRefreshing() {
        dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.closeHeaderOrFooter();
    }

    private void onPostsLoaded(Resource result) {
        finishRefreshing();
        // The count is posted before the result is checked, so the parent gets it even when the
        // result is null or failed.
        LiveEventBus
                .get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(), Count.class)
                .post(new Count(viewModel.getCount(), zoneParams.getIndex()));

        if (result == null) {
            return;
        }

        if (result.isSuccessed()) {
            List<CommunityPostList> list = (List<CommunityPostList>) result.getData();
            if (list != null && list.size() > 0) {
                // Filtering runs after the emptiness check; a page whose posts are all filtered
                // still goes to setNewData, now empty, and ends at the no-posts message.
                filterBlockedPosts((List<CommunityPostList>) result.getData());
                adapter.setNewData(list);
            }
            // Checks the adapter's data, not the new page: a successful but empty page skips
            // setNewData, so earlier rows stay and the method returns without a message.
            boolean isSucceed = adapter.getData() != null && adapter.getData().size() > 0;
            updateEmptyState(isSucceed);
            if (isSucceed) {
                return;
            }
        } else {
            // A MIN_VALUE error code clears the list and shows the no-posts message whether or not
            // the device is online.
            if (result.getErrorCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                updateEmptyState(false);
            } else if (!NetworkUtils.isConnected(AppContext.getContext())) {
                showPlaceholderError(result.getErrorMsg());
                return;
            } else {
                adapter.setNewData(new ArrayList<>());
                updateEmptyState(false);
            }
        }
        // Reached after an empty success and after each failure that cleared the list.
        showPlaceholderMessage(ResourceUtils.getString(StringRes.noPosts));
    }

    private void onMorePostsLoaded(Resource result) {
        finishRefreshing();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<CommunityPostList> list = (List<CommunityPostList>) result.getData();
            // An empty or null later page returns without changing the footer.
            if (list == null || list.size() <= 0) {
                return;
            }
            filterBlockedPosts((List<CommunityPostList>) result.getData());

            // With no adapter list, the page becomes the data; otherwise it is appended and the
            // whole list is redrawn.
            if (adapter.getData() == null) {
                adapter.replaceData(list);
            } else {
                adapter.getData().addAll(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A MAX_VALUE error code sets the footer to no more data; any other error only stops
            // the loading indicator.
            if (result.getErrorCode() == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void onRetryClick(View v) {
        // Retry reloads without resetting the page number, unlike onRefresh.
        viewModel.refreshData();
    }

    /**
     * Hides the placeholder when the list has posts; an empty list leaves it to the caller.
     */
    public void updateEmptyState(boolean hasPosts) {
        if (hasPosts) {
            hidePlaceholder();
        }
    }

    public void showToast(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Runs after the like call succeeds; it raises the count by one and redraws only the row at
     * the position captured when it was clicked, for example 7 likes become 8.
     */
    public void markLiked(CommunityPostList bean, int position) {
        bean.setLike(true);
        bean.setLikeCount(bean.getLikeCount() + 1);
        adapter.notifyItemChanged(position);
    }

}
