/*
 * Fragment that shows a paged list of community posts fed by a CommunityViewModel. loadData
 * attaches observers for the freeze status, the first page and further pages, then triggers
 * refreshData. Each incoming page drops posts whose circle name contains a configured key, unless
 * a switch is on. Posts pushed over the event bus are cloned and inserted by PostInsertCallback.
 * The emptyImage view is a tap target that opens the live-shooting screen for logged-in, unfrozen
 * users, and it is hidden when scrolling starts or stops.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.ui.community.view.LiveShootingEmptyActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/INFORMATION/CommunityHotFragmentNew")
public class CommunityHotFragment extends BaseCommunityPostFragment {
    public CommunityViewModel mCommunityViewModel;
    /**
     * True until the first refreshData call; it is passed to setLoaded, so only that first refresh
     * runs with the flag set.
     */
    public boolean isFirstLoad = true;
    /**
     * Mirrors the latest successful refreshStatus value; when true, tapping emptyImage shows a
     * toast instead of opening the screen. Errors leave it unchanged.
     */
    public boolean isFrozen = false;

    @Override
    public void initViewModel() {
        super.initViewModel();
        mCommunityViewModel = getViewModel(CommunityViewModel.class);
        mCommunityViewModel.observeResults(this);
    }

    @Override
    public void initView() {
        super.initView();
        emptyImage.setVisibility(View.GONE);
    }

    @Override
    public CommunityPostAdapter3 createAdapter() {
        // The adapter starts empty; onHotPostsLoaded fills it through setNewData.
        List<ItemTyped> posts = new ArrayList<>();
        return new CommunityPostAdapter3(posts);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Posts published under this key are cloned and placed before the first type-2 item by
        // PostInsertCallback.
        LiveEventBus.get("key_author_replay_tie", CommunityPostList.class).observe(this, this::onAuthorReplayTie);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        emptyImage.setOnClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both starting a drag and coming to rest hide the view; SCROLL_STATE_SETTLING, a
                // fling in progress, leaves it as it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    emptyImage.setVisibility(View.GONE);
                }
            }
        });
        ViewTracker.INSTANCE.attachShockListener(emptyImage);
    }

    @Override
    public void loadData() {
        mCommunityViewModel.refreshStatus.observe(this, new ResultObserver2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                isFrozen = result;
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        mCommunityViewModel.resultLiveData.observe(this, this::onHotPostsLoaded);
        mCommunityViewModel.moreListLiveData.observe(this, this::onMorePostsLoaded);
        // refreshData runs after all three observers are attached, so its results reach
        // onHotPostsLoaded and isFrozen.
        refreshData();
    }

    @Override
    public void onLoadMoreData() {
        // Load-more always passes false; only the very first refresh passes true.
        mCommunityViewModel.setLoaded(false);
        mCommunityViewModel.loadMore();
    }

    @Override
    public void onClick(@NonNull View v) {
        final int viewId = v.getId();
        if (ViewIds5.empty_image == viewId) {
            // A user with no session is sent to login when the fragment still has an activity; the
            // early return also skips super.onClick.
            if (UserSession.getUserInfo() == null) {
                if (getActivity() != null) {
                    LoginChecker.toLogin(getActivity());
                }
                return;
            }
            if (!isFrozen) {
                 LiveShootingEmptyActivity.start(getContext());
            } else {
                ToastUtils.showToast("用户已冻结");
            }
        }
        super.onClick(v);
    }

    /**
     * A non-empty result returns early. An empty result, a MIN_VALUE error code, or any other
     * error while the network is up clears the list and ends in showEmptyState.
     */
    private void onHotPostsLoaded(Resource<List<ItemTyped>> resource) {
        // finishLoading runs before any check, including for a null resource.
        finishLoading();
        if (resource == null) {
            return;
        }
        if (resource.isSuccessed()) {
            // filterBlockedPosts checks each element with instanceof before reading it.
            List posts = resource.getData();
            filterBlockedPosts(posts);
            adapter.setNewData(posts);
            // Refresh stays enabled only if something survived filtering. For example, a page of 3
            // posts that are all filtered out leaves size 0, disables refresh and falls through to
            // showEmptyState.
            boolean canRefresh = adapter.getData() != null && adapter.getData().size() > 0;
            setRefreshEnabled(canRefresh);
            if (canRefresh) {
                return;
            }

        } else if (resource.getErrorCode() == Integer.MIN_VALUE){
            adapter.setNewData(new ArrayList<>());
            setRefreshEnabled(false);
        } else {
            // When offline, the current list is kept and only the message is shown, without the
            // empty state.
            if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                showErrorTip(resource.getErrorMsg());
                return;
            }
            adapter.setNewData(new ArrayList<>());
            setRefreshEnabled(false);
        }
        showEmptyState();
    }

    @Override
    public void refreshData() {
        mCommunityViewModel.setLoaded(isFirstLoad);
        mCommunityViewModel.refresh();
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        // Freeze status is reloaded on every refresh and feeds refreshStatus, and from there
        // isFrozen.
        mCommunityViewModel.loadRefreshStatus();

    }

    @Override
    public String getEmptyHint() {
        return getString(StringRes6.empty_hint);
    }

    private void onMorePostsLoaded(Resource<List<CommunityPostList>> resource) {
        finishLoading();
        if (resource == null) {
            return;
        }
        if (resource.isSuccessed()) {
            List<CommunityPostList> newData = resource.getData();
            filterBlockedPosts(newData);
            if (newData != null && newData.size() > 0) {
                // Appended items get view type 2, the type that PostInsertCallback searches for.
                for (int i = 0; i< newData.size(); i++) {
                    newData.get(i).setItemViewType(2);
                }
                // With no backing list yet, replaceData installs the page; otherwise the page is
                // appended in place and the whole list is redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(newData);
                } else {
                    adapter.getData().addAll(newData);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resource.getErrorCode() == Integer.MAX_VALUE) {
            finishLoadMore();
        }
    }

    public final void filterBlockedPosts(List<CommunityPostList> posts) {
        // Filtering runs only while this switch is off. Removal happens in place on the caller's
        // list, so callers pass the list they will display.
        if (!OptionSwitches.isVibrateEnabled()) {
            try {
                Iterator<CommunityPostList> it = posts.iterator();
                while (it.hasNext()) {
                    Object obj = it.next();
                    if (obj != null && obj instanceof CommunityPostList) {
                        CommunityPostList p = (CommunityPostList) obj;
                        if (!TextUtils.isEmpty(p.circleName)) {
                            if (p.circleName.contains(StringConstants.secondaryKey)) {
                                it.remove();
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void onAuthorReplayTie(CommunityPostList post) {
        if (post != null &&
                adapter != null) {
            CommunityPostList.clone(post, new PostInsertCallback(this));
        }
    }
}
