/*
 * Shows a two-column staggered grid of MicroVideo items with pull-to-refresh and load-more, fed by
 * MicroVideoViewModel. initView calls into viewModel, so initViewModel has to have run first.
 * setupListeners then observes two LiveData streams: listLiveData replaces the whole list after a
 * refresh, and moreListLiveData appends a page. Refresh and retry go through initData to
 * viewModel.refresh, load-more goes to viewModel.loadMore, and tab-reselect events from
 * LiveEventBus scroll to the top and call autoRefresh. The visibleToUser flag keeps those events
 * from acting on a page the user cannot see.
 */
package com.app.mobile1;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.micro_video.activity.LabelActivity;
import com.fennevo.mobile.micro_video.bean.MicroVideo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 微视频 列表
public class MicroVideoFragment extends BaseFragment6 {
    public RecyclerView recyclerView;
    public MicroVideoViewModel viewModel;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public MicroVideoAdapter adapter;
    /**
     * Written by setUserVisibleHint, onResume and onPause, with the last call winning; the
     * tab-reselect observers return early while it is false.
     */
    public boolean visibleToUser;

    public static MicroVideoFragment newInstance() {

        return new MicroVideoFragment();
    }

    @Override
    public int getLayoutId() {

        return LayoutRes4.fragment_micro_video;
    }

    @Override
    public void onViewClick(View rootView) {

    }

    @Override
    public void initView() {
        recyclerView = findViewById(ViewIds5.recycler_view);
        viewModel.setRecyclerView(recyclerView);
        refreshLayout = findViewById(ViewIds5.refresh_layout);
        placeholderView = findViewById(ViewIds5.placeholder_view);
        // Two columns laid out vertically; the spacing decoration gets the dp_6 dimension in
        // pixels, truncated to int by the cast.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new StaggeredGridSpacingDecoration(getContext(), (int) getResources().getDimension(DimenRes2.dp_6)));
        // Starts with an empty mutable list, so the observers can clear it and add to
        // adapter.getData() in place.
        adapter = new MicroVideoAdapter(new ArrayList<>(), getActivity());
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        // Load-more starts off and is switched on only by a successful refresh that returns at
        // least one item.
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreText(ResourceUtils.getString(StringRes6.footer_tip));
    }

    @Override
    public void setupListeners() {
        placeholderView.setPageErrorRetryListener(this::onRetry);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Glide requests are paused while the list is dragged or settling and resumed once
                // it is idle, and only while the hosting activity exists and is not destroyed.
                FragmentActivity activity = getActivity();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (activity != null && !getActivity().isDestroyed()) {
                        Glide.with(MicroVideoFragment.this.getActivity()).resumeRequests();
                    }
                } else {
                    if (activity != null && !getActivity().isDestroyed()) {
                        Glide.with(MicroVideoFragment.this.getActivity()).pauseRequests();
                    }
                }
            }
        });
        viewModel.listLiveData.observe(this, new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> sl) {
                // Every emission, even a null or failed one, first ends the refresh spinner and
                // resets the no-more-data state so later pages can load again.
                hidePlaceholderLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();
                getRefreshLayout().resetNoMoreData();
                if (sl == null) {
                    return;
                }
                if (sl.isSuccessed()) {
                    // When the adapter has a list, the grid jumps to the top and that same list is
                    // emptied and then refilled with the new page, so the adapter keeps its own
                    // list instance.
                    List<MicroVideo> data = adapter.getData();
                    if (data != null) {
                        recyclerView.scrollToPosition(0);
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        data = new ArrayList<>();
                    }
                    // A successful Resource must carry a non-null list, because addAll with null
                    // throws.
                    data.addAll(sl.getData());
                    //刷新
                    if (!data.isEmpty()) {
                        adapter.notifyDataSetChanged();
                    } else {
                        showPlaceholderMessage(ResourceUtils.getString(StringRes6.empty_tip));
                    }
                    // For example, an empty result shows the empty placeholder and leaves
                    // load-more off, while ten items turn it on.
                    getRefreshLayout().setEnableLoadMore(!data.isEmpty());
                } else {
                    // On failure the list is replaced with an empty one and the error placeholder
                    // is shown; its retry listener is onRetry.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showPlaceholderError(ResourceUtils.getString(StringRes6.error_tip));
                }
            }
        });
        viewModel.moreListLiveData.observe(this, new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> sl) {
                // Unlike the refresh observer, this one does not reset the no-more-data state.
                hidePlaceholderLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().closeHeaderOrFooter();
                if (sl == null) {
                    return;
                }
                if (sl.isSuccessed()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(sl.getData());
                    } else {
                        // Sizes are read before the append so the insertion notice covers exactly
                        // the new rows: with 20 rows shown and 10 arriving, positions 20 to 29 are
                        // reported inserted.
                        int size = adapter.getData().size();
                        int newSize = sl.getData().size();
                        //加载更多
                        adapter.getData().addAll(sl.getData());
                        adapter.notifyItemRangeInserted(size, newSize);
                    }
                } else {
                    // An error code of Integer.MAX_VALUE switches the footer to no-more-data;
                    // other errors leave the footer unchanged.
                    if (sl.getErrorCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    // The shown list is cached, and the page, page size, load-more and reset flags
                    // and clicked position are passed as strings so the opened LabelActivity can
                    // pick up the same list; request code 10000 identifies its result.
                    MicroVideoParams.cacheVideos(adapter.getData());
                    Map<String, String> map = MicroVideoParams.buildParams("1", "", "", viewModel.getPage() + "", viewModel.getPageSize() + "", viewModel.loadMoreEnabled + "", viewModel.reset + "", position + "");
                    LabelActivity.start(MicroVideoFragment.this, map, 10000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {

            }
        });
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                // Reselecting the home tab scrolls to the top if the list is not already there and
                // then starts an automatic refresh, but only while this fragment is visible.
                if (visibleToUser == false) {
                    return;
                }
                try {
                    if (recyclerView != null) {
                        if (recyclerView.canScrollVertically(-1)) {
                            // 未在顶部时先回到顶部
                            recyclerView.scrollToPosition(0);
                        }
                        getRefreshLayout().autoRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The info tab bar event behaves the same way; refreshLayout is the same object that
        // getRefreshLayout returns.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (visibleToUser == false) {
                    return;
                }
                if (recyclerView != null) {
                    try {
                        if (recyclerView.canScrollVertically(-1)) {
                            // 未在顶部时先回到顶部
                            recyclerView.scrollToPosition(0);
                        }
                        refreshLayout.autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(MicroVideoViewModel.class);
    }

    @Override
    public void initData() {
        // onRefresh and onRetry both call this method, so every full reload goes through
        // viewModel.refresh.
        viewModel.refresh();
    }

    @Override
    public boolean isLazyLoad() {
        // Asks the base class for lazy loading; the base class decides when initData first runs.
        return true;
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private void onRetry(View v) {
        // Swaps the error view for the loading placeholder while the reload is in progress.
        showPlaceholderLoading();
        initData();
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleToUser = true;
    }
}
