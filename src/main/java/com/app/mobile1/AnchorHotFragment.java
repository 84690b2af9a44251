/*
 * Shows one live-type tab of anchors: a header layout with hot and rookie anchors, and below it a
 * list of match anchors. initArguments reads matchType and groupName and binds the view model to
 * matchType, initView builds the adapter and header, and initData starts the first load. Every
 * load goes through loadData to viewModel.startLoading, and the anchorResult observer registered
 * in observeTabSelected hands each result to bindAnchor, which rebuilds the header and the list.
 * Reloads also come from pull-to-refresh, retry, a 30-second bus event, anchor IM messages
 * debounced by two seconds, and a pending flag checked on resume.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.Anchor;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHot;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotGroup;
import com.fennevo.mobile.main.widget.AnchorHotLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播tab：热门
 */
public class AnchorHotFragment extends LiveTabFragment {
    // 传递的直播类型
    public String matchType;
    public String groupName;
    public AnchorHotLayout hotLayout;

    public AnchorViewModel viewModel;

    // 主播列表数据
    public List<AnchorInfo> anchorInfos;
    // 主播列表适配器
    public AnchorHotAdapter2 adapter;

    /**
     * Set in onPause and cleared in onResumeLoad; while true, new results do not re-arm the
     * five-minute pendingRefresh timer.
     */
    public boolean paused = false;

    /**
     * Token posted on mH five minutes after each result while not paused, and removed on each new
     * result and in onPause.
     */
    public final Runnable pendingRefresh = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * True from the moment an IM message schedules delayedRefresh until that refresh runs; further
     * messages are ignored meanwhile, so a burst of messages inside two seconds yields one silent
     * reload.
     */
    public boolean messagePending;
    public Runnable delayedRefresh = new Runnable() {
        @Override
        public void run() {
            loadData(false);
            messagePending = false;
        }
    };

    /**
     * Values stored here are read back in initArguments.
     */
    public static AnchorHotFragment newInstance(String matchType, String groupName) {
        AnchorHotFragment instance = new AnchorHotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchType", matchType);
        bundle.putString("groupName", groupName);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onRetry() {
        loadData(false);
    }

    @Override
    public void observeTabSelected() {
        super.observeTabSelected();
        // 刷新数据
        viewModel.anchorResult.observe(this, new Observer<Resource<Anchor>>() {
            @Override
            public void onChanged(Resource<Anchor> result) {
                // Ends the pull-to-refresh indicator for every result, failed or not.
                finishRefresh();

                // Skipped after onPause so a hidden tab stops re-arming the timer; 1000 * 60 * 5
                // ms is 300000 ms, five minutes.
                if (!paused) {
                    // 一定要先处理取消，再处理post
                    mH.removeCallbacks(pendingRefresh);
                    mH.postDelayed(pendingRefresh, 1000 * 60 * 5);
                }
                bindAnchor(result);
            }
        });

        LiveEventBus.get("KEY_REFRESH_RATE_30S", Placeholder.class).observe(this, new Observer<Placeholder>() {
            @Override
            public void onChanged(Placeholder placeholder) {
                // The 30-second tick reloads only while resumed, and calls the view model directly
                // so no loading placeholder appears.
                if (isResumed() && viewModel != null) {
                    viewModel.startLoading();
                }
            }
        });

        LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).observe(this, new Observer<AnchorInfo>() {
            @Override
            public void onChanged(AnchorInfo anchorInfo) {
                // Only messages whose live type equals this tab's matchType count.
                if (anchorInfo != null && anchorInfo.getLiveType().equals(matchType)){
                    // Example: messages at 0 s and 1 s schedule one reload at 2 s; the second is
                    // dropped because messagePending is already true.
                    if (mH != null && !messagePending){
                        mH.removeCallbacks(delayedRefresh);
                        mH.postDelayed(delayedRefresh, 2 * 1000);
                        messagePending = true;
                    }
                }
            }
        });

        // hotLayout and adapter are created in initView, so they must exist before this method
        // runs.
        hotLayout.setOnItemClickListener(this::onHotItemClick);

        // 点击更多业务
        hotLayout.setMoreOnClickListener(AnchorHotFragment::onMoreClick);

        // 点击新人主播业务
        hotLayout.setRookieOnItemClickListener(this::onRookieItemClick);

        // 列表点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 baseQuickAdapter, View view, int i) {
                // Any exception from getItem or the cast is printed and the click is ignored.
                try {
                    AnchorInfo item = (AnchorInfo) baseQuickAdapter.getItem(i);
                    if (item != null){
                        openAnchorLive(item);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        placeholderView.setPageErrorRetryListener(this::onErrorRetryClick);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadData(true);
    }

    @Override
    public void initData() {
        loadData(true);
    }

    /**
     * Opens the room of the clicked hot anchor; the stored riskFlag defaults to true when absent,
     * and true maps to 0 and false to 1 for the last argument.
     */
    private void onHotItemClick(BaseQuickAdapter2 baseQuickAdapter, View view, int i){
        try {
            AnchorHot hotItem = (AnchorHot) baseQuickAdapter.getItem(i);
            if (hotItem != null){
                boolean riskFlag = KvStorage.getBooleanOr("riskFlag", true);
                // 打开直播间
                openLiveRoom(hotItem.getAnchorId(), matchType, riskFlag ? 0 : 1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Static because it uses no fragment state; it only posts an empty string on the bus.
     */
    public static void onMoreClick(View view){
        // 通知切换到新人主播tab
        LiveEventBus.get("switch_tab_event_rookie", String.class).post("");
    }

    private void onRookieItemClick(BaseQuickAdapter2 baseQuickAdapter2, View view, int i) {
        AnchorInfo item = (AnchorInfo) baseQuickAdapter2.getItem(i);
        if (item != null){
            openAnchorLive(item);
        }
    }

    /**
     * The retry view is cast to TextView; if its text equals the button label set by bindAnchor
     * for an empty list, the click posts a tab switch instead of reloading, otherwise it reloads
     * with the loading placeholder.
     */
    private void onErrorRetryClick(View view){
        // 切换tab
        TextView v = (TextView) view;
        if ("返回首页".equals(v.getText().toString())){
            LiveEventBus.get("switch_tab_event", String.class).post("全部");
        }else {
            loadData(true);
        }
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Bundle.getString with a default returns "" both when the key is missing and when null
        // was stored.
        matchType = bundle.getString("matchType", "");
        groupName = bundle.getString("groupName", "");
        // 初始化ViewModel
        viewModel = getViewModel(AnchorViewModel.class);
        // matchType becomes the view model's anchor id, so it must be set before any loadData
        // call.
        viewModel.setAnchorId(matchType);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setPadding(0, StringUtils6.dp2px(0), 0, 0);

        // 初始化主播列表数据
        anchorInfos = new ArrayList<>();
        adapter = new AnchorHotAdapter2(anchorInfos);
        adapter.setHasStableIds(true);

        // Built with matchType, so initArguments must have run before initView.
        hotLayout = new AnchorHotLayout(getActivity(), matchType);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A failed or null result shows the error placeholder and leaves the old list as it was;
     * success with null data shows only an error tip. Otherwise the list is the match-live entries
     * followed by the list picked by matchType, e.g. "2" appends getBasketballMatch(); types other
     * than 1, 2, 3 and 5 get only match-live entries.
     */
    public final void bindAnchor(Resource<Anchor> result) {
        hidePlaceholder();

        if (result == null || !result.isSuccessed()) {
            showPlaceholderError("网络出了小差，连接失败~");
            return;
        }

        Anchor anchor = result.getData();
        if (anchor == null) {
            showErrorTip("网络异常，请稍后再试");
            return;
        }

        // 主播业务组
        AnchorHotGroup group = new AnchorHotGroup();
        // When the hot list is empty the group is left without hots.
        if (!anchor.getHotAnchorList().isEmpty()){
            group.setHots(anchor.getHotAnchorList());
        }

        // 列表业务
        List<AnchorInfo> list = new ArrayList<>();

        // 比赛直播
        if (!anchor.getMatchLiveList().isEmpty()){
            list.addAll(anchor.getMatchLiveList());
        }

        List<AnchorInfo> matchList;
        if ("1".equals(matchType)) {
            if (!anchor.getFootballMatch().isEmpty()){
                matchList = anchor.getFootballMatch();
                list.addAll(matchList);
            }
        } else if ("2".equals(matchType)) {
            if (!anchor.getBasketballMatch().isEmpty()){
                matchList = anchor.getBasketballMatch();
                list.addAll(matchList);
            }
        } else if ("5".equals(matchType)) {
            if (!anchor.getTennisMatch().isEmpty()){
                matchList = anchor.getTennisMatch();
                list.addAll(matchList);
            }
        } else if ("3".equals(matchType)) {
            if (!anchor.getBaseballMatch().isEmpty()){
                matchList = anchor.getBaseballMatch();
                list.addAll(matchList);
            }
        }

        group.setTitleInfo(TitleInfoFactory.createTitleInfo(groupName, matchType));
        viewModel.normalizeAnchorInfos(list);
        hotLayout.setHotGroup(group);

        // For matchType "14" the header's rookie data is not replaced.
        if (!"14".equals(matchType)){
            List<AnchorInfo> rookieData = anchor.getRookieMatch();
            viewModel.normalizeAnchorInfos(rookieData);
            hotLayout.setRookieData(rookieData);
        }

        // The title row is shown only when the list has entries.
        hotLayout.setTitleLayoutVisible(!list.isEmpty());

        // The same anchorInfos instance given to the adapter in initView is cleared and refilled,
        // then the adapter is told everything changed.
        anchorInfos.clear();
        anchorInfos.addAll(StringUtils2.toList(list));
        adapter.notifyDataSetChanged();

        // The empty-state button label is what onErrorRetryClick compares against to switch tabs
        // instead of reloading.
        if (list.isEmpty()){
            showPlaceholderMessageAndButton("暂无数据，其他内容也精彩！", "返回首页");
            getPlaceholderView().setEmptyImage(placeholderView.getSportIconRes(groupName));
        }
    }

    @Override
    public void onResumeLoad() {
        // Clearing paused lets the next result re-arm the five-minute timer.
        paused = false;
        // mShouldRefresh is consumed here: one silent reload, then reset.
        if (mShouldRefresh) {
            loadData(false);
        }
        mShouldRefresh = false;
    }

    /**
     * true shows the loading placeholder first (first load, pull-to-refresh, retry); false reloads
     * silently. While viewModel is null only the placeholder changes.
     */
    public final void loadData(boolean showLoading) {
        if (showLoading) {
            showPlaceholderLoading();
        }

        if (viewModel != null) {
            viewModel.startLoading();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Drops the queued five-minute token so nothing fires while paused.
        mH.removeCallbacks(pendingRefresh);
    }
}
