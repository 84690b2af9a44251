/*
 * Abstract base for a tab fragment that shows a pull-to-refresh two-column grid, opens live rooms,
 * match pages and news, and notices long visits to a live room. initView binds the views, wires
 * pull-to-refresh to onRefresh and then calls the afterInitViews hook. initObservers subscribes to
 * a per-instance tab-reselected event that scrolls back to the top and starts a refresh. Opening a
 * live room records mStartTime under request code 10003, which onActivityResult later checks
 * before setting mShouldRefresh.
 */
package com.app.mobile1;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public abstract class LiveTabFragment extends BaseFragment6 {

    public HomePlaceholderView placeholderView;
    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public RecyclerView rvShuFrame;
    /**
     * Time in milliseconds when a live room was last opened from this fragment; onActivityResult
     * reads it.
     */
    public long mStartTime;
    public Handler mH = new LifecycleHandler(this);
    /**
     * Set to true when the user returns from a live room opened more than three minutes earlier;
     * this class never resets it.
     */
    public boolean mShouldRefresh;
    public boolean mRefreshEnable = true;


    @Override
    public void initView() {
        placeholderView = (HomePlaceholderView) findViewById(R.id.live_fragment_home_placeholder);
        recyclerView = (RecyclerView) findViewById(R.id.live_fragment_recycler);
        rvShuFrame = (RecyclerView) findViewById(R.id.rv_shu_frame);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.live_fragment_srl_refresh);
        smartRefreshLayout.setRefreshHeader(createRefreshHeader());
        smartRefreshLayout.setRefreshFooter(createRefreshFooter());
        // Load-more is off, so only the pull-down gesture fires, and it calls onRefresh, which
        // subclasses override.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Each list needs its own GridLayoutManager, because a layout manager can be attached to
        // only one RecyclerView at a time.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 2);
        rvShuFrame.setLayoutManager(gridLayoutManager1);

        // Called last so that subclass code can rely on every view field and the refresh layout
        // being set up.
        afterInitViews();
    }

    @Override
    public void onViewCreated(View contentView) {

    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_tab;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initObservers() {
        observeTabSelected();
    }

    /** Runs at the end of initView, once every view field is assigned. */
    public void afterInitViews() {
    }

    public void observeTabSelected() {
        // The event key ends with this instance's hashCode, so only posts to that exact key reach
        // this fragment, and the observer is bound to its lifecycle. The Boolean payload is not
        // read: any event expands the app bar, scrolls to the first item and starts a refresh.
        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + this.hashCode(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (recyclerView != null) {
                    // An exception from the app bar lookup, cast or scroll is only logged, and the
                    // refresh below still runs.
                    try {
                        AppBarLayout appbarLayout = (AppBarLayout) findView(LiveTabFragment.this, R.id.app_bar_layout);
                        if (appbarLayout != null) {
                            appbarLayout.setExpanded(true, true);
                        }
                        recyclerView.scrollToPosition(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (smartRefreshLayout != null)
                    smartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Static helper that lets the anonymous observer look up views on the outer fragment.
     */
    public static View findView(LiveTabFragment liveTabFragment, int id) {
        return liveTabFragment.findViewById(id);
    }


    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    public void openLiveRoom(String anchorId, String gameMode, int isGreenLive) {
        LiveParams liveParams = new LiveParams();
        liveParams.setAnchorId(anchorId);
        liveParams.setMatchType(gameMode);
        liveParams.setIsGreenLive(isGreenLive);
        // The flag and request code go to LiveNavigator; onActivityResult matches on 10003 to
        // measure how long the user stayed.
        liveParams.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        liveParams.setRequestCode(10003);
        LiveNavigator.start(this, liveParams);
        mStartTime = System.currentTimeMillis();
    }


    public void openAnchorLive(AnchorInfo item) {
        // Same launch as openLiveRoom, with the id, match type and green-live flag taken from the
        // anchor item.
        LiveParams liveParams = new LiveParams();
        liveParams.setAnchorId(item.getAnchorId());
        liveParams.setMatchType(item.getLiveType());
        liveParams.setIsGreenLive(item.getIsGreenLive());
        liveParams.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        liveParams.setRequestCode(10003);

        LiveNavigator.start(this, liveParams);
        mStartTime = System.currentTimeMillis();
    }

    public void followMatch(String matchId, String gameMode) {
        try {
            // Both strings must parse as integers; a NumberFormatException, or any failure inside
            // openMatchTab, is logged and loadMatchInfo is skipped.
            MatchRouter.openMatchTab(getContext(), Integer.valueOf(matchId), Integer.valueOf(gameMode));
            loadMatchInfo(matchId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openNewsDetail(String path, String newsId) {
        // Opens the news route with request code 0, passing the id, NEWS_TYPE as true and
        // IS_REVIEW as the string "2".
        Router.getInstance().build(path).withString("NEWS_ID", newsId).withBoolean("NEWS_TYPE", true).withString("IS_REVIEW", "2").navigation(getActivity(), 0);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    public void loadMatchInfo(String id) {
        ApiHelper apiHelper = new LiveApiRepository();
        Map<String, String> matchInfoParams = new HashMap<>();
        matchInfoParams.put("matchId", id);
        String liveBaseUrl = ApiHelper.getLiveBaseUrl();
        // GET to the live base URL plus LiveApiRepository.addBrownUrl with matchId as its only
        // parameter; both callbacks do nothing with the outcome.
        apiHelper.getRequest(liveBaseUrl + LiveApiRepository.addBrownUrl, matchInfoParams, String.class, new ApiCallback<String>(this) {

            @Override
            public void onSuccess(String matchGuessObject) {
            }

            @Override
            public void onFailed(int statusCode, String msg) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10003) {
            // The threshold is 180 * 1000 = 180000 ms; for example, returning 200 s after opening
            // gives 200000 > 180000 and sets mShouldRefresh, while returning after 120 s does not.
            if (System.currentTimeMillis() - mStartTime > 180 * 1000L) {
                mShouldRefresh = true;
            }
        }
    }
}
