/*
 * Shows a two-column grid of live videos related to the room's anchor, with a "正在直播" header. The
 * view model loads the videos; the observer in setupListeners clears the refresh and placeholder
 * states, then maps each LiveAboutVideo into an AnchorInfo for AnchorHotAdapter2 or shows a
 * placeholder. Loading starts from initData, pull-to-refresh, the error-retry button, or a
 * tab-change event for the "排行榜" tab. setupListeners relies on viewModel and roomParams from
 * initViewModel and on adapter from initView being set first.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.baselib.data.live.data.LiveAboutVideo;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile.main.widget.LiveRecyclerViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RelatedVideosFragment extends BaseFragment6 {

    public AboutVideoViewModel viewModel;
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;
    public AnchorHotAdapter2 adapter;
    public SmartRefreshLayout refreshLayout;

    /**
     * 参数
     */
    public LiveRoomParams roomParams;

    /**
     * The params are stored as a Serializable under "params"; initViewModel reads them back
     * through BundleUtil.getSerializable.
     */
    public static RelatedVideosFragment newInstance(LiveRoomParams params) {
        RelatedVideosFragment fragment = new RelatedVideosFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_related_videos;
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder_view);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        initRefreshLayout();
        // Only pull-to-refresh is enabled, because loadVideos requests the whole list by anchor ID
        // and has no page to load more from.
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);

        // The adapter starts empty, and onSuccess replaces its list on each load.
        adapter = new AnchorHotAdapter2(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        LiveRecyclerViewHeader header = new LiveRecyclerViewHeader(getContext());
        header.setTitleBarText("正在直播");
        header.setTitleBarIcon(R.drawable.ic_live_now);
        adapter.addHeaderView(header);

        bindRetryListener();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AboutVideoViewModel.class);
        // 参数
        roomParams = BundleUtil.getSerializable(getArguments(), LiveRoomParams.class);
        // Falling back to an empty LiveRoomParams keeps roomParams non-null for the getLiveUUID
        // and getAnchorId calls made later.
        if (roomParams == null) {
            roomParams = new LiveRoomParams();
        }
    }

    @Override
    public void setupListeners() {
        viewModel.getVideoLiveData().observe(this, new ResultObserver2<List<LiveAboutVideo>>() {
            @Override
            public void onSuccess(List<LiveAboutVideo> result) {
                // Loading, placeholder and refresh states are cleared first, so both outcomes
                // start from a clean screen before data or a new placeholder is shown.
                reload();
                // A null or empty result shows the message placeholder with empty text instead of
                // leaving an empty grid.
                if (result != null && result.size() > 0) {
                    List<AnchorInfo> anchorInfos = new ArrayList<>();
                    // Each video becomes one AnchorInfo in the same order, so adapter positions
                    // match the server list.
                    for (int i = 0; i < result.size(); i++) {
                        LiveAboutVideo video = result.get(i);
                        AnchorInfo info = new AnchorInfo();
                        info.setTitle(video.getLiveTitle());
                        info.setAnchorId(video.getAnchorId());
                        info.setNickName(video.getNickname());
                        info.setRoomImg(video.getLiveImage());
                        info.setHeadImageUrl(video.getLiveHeadImage());
                        info.setAnchorHot(video.getAnchorHot());
                        info.setIsHide(video.getIsHide());
                        anchorInfos.add(info);
                    }
                    // setNewData replaces the whole list, so a refresh never duplicates earlier
                    // items.
                    adapter.setNewData(anchorInfos);
                } else {
                    showPlaceholderMessage("");
                }
            }

            @Override
            public void onError(int code, String message) {
                reload();
                showPlaceholderError("");
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                AnchorInfo info = null;
                // If getItem or the cast fails, info stays null and the click is ignored.
                try {
                    info = (AnchorInfo) adapter.getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A tap opens the live room only when the host activity is
                // GroupChainCreateActivity, and "相关视频" is passed as the tab name.
                if (info != null && getActivity() instanceof GroupChainCreateActivity) {
                    LiveParams params = new LiveParams(info.getAnchorId());
                    params.setTabName("相关视频");
                    LiveNavigator.start(getActivity(), params);
                }
            }
        });

        // The event key includes this room's live UUID, so only tab changes from the same room
        // trigger a reload.
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + roomParams.getLiveUUID(), String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String tabName) {
                        if ("排行榜".equals(tabName)) {
                            // 切换到排行榜Tab时刷新
                            loadVideos(false);
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View errorView) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onRefresh() {
        loadVideos(false);
    }

    @Override
    public void initData() {
        loadVideos(true);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    public final void bindRetryListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClicked);
    }

    /**
     * With refresh true (first load and retry), the full-page loading placeholder is shown;
     * pull-to-refresh and tab changes pass false because they do not show it. Nothing happens
     * before viewModel is set.
     */
    public final void loadVideos(boolean refresh) {
        if (viewModel != null) {
            if (refresh) {
                showPlaceholderLoading();
            }
            viewModel.loadAboutVideos(roomParams.getAnchorId());
        }
    }

    public final void reload() {
        hidePlaceholderLoading();
        hidePlaceholder();
        finishRefresh();
    }

    /**
     * Retrying after an error behaves like the first load, showing the loading placeholder again.
     */
    private void onRetryClicked(View view) {
        loadVideos(true);
    }
}
