/*
 * Shows a match schedule list for one sport, with an optional attention bar. loadNetData asks
 * followViewModel for the schedule. The scheduleList observer set in initObservers closes the
 * refresh header or footer, hides the placeholder and passes the list to showMatchSchedule. That
 * method filters by league when enabled and handles an empty result by clearing the adapter and
 * posting a count event. Otherwise it fetches extra data by match id, merges it into the items and
 * hands the list to subscribeMatches. The attention views are inflated in initView, and the show,
 * hide and click methods need that to have found the container.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.entity.MatchExtendsEntity;
import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.common.widget.FilterHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 赛事
 */
public class MatchScheduleFragment3 extends FootballMatchFragment {

    public RelativeLayout attentionContainer;
    public FrameLayout attentionLayout;
    public TextView attentionButton;

    public static MatchScheduleFragment3 newInstance(int index, boolean isNeedLeagueFilter) {
        MatchScheduleFragment3 matchScheduleFragment = new MatchScheduleFragment3();
        Bundle args = new Bundle();
        // Both values go into the arguments Bundle under these keys, so they survive the fragment
        // being re-created.
        args.putInt("index", index);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        matchScheduleFragment.setArguments(args);
        return matchScheduleFragment;
    }

    @Override
    public void loadNetData(LoadingState2 loadType) {
        // Only a filter load shows the placeholder loading view; the result arrives later through
        // the scheduleList observer.
        if (loadType == LoadingState2.FILTER_LOADING) {
            showPlaceholderLoading();
        }
        followViewModel.loadSchedule(getSportType(), getExtraTopOffset(), getLeagueId(), loadType);
    }

    @Override
    public void onFilterVisibilityChanged(boolean hasData) {
        // The attention bar is toggled only when the placeholder is a HomePlaceholderView; an
        // empty result also hides the loading placeholder.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            // 显示或隐藏关注视图
            if (hasData) {
                showAttentionLayout();
            } else {
                hideAttentionLayout();
                hidePlaceholderLoading();
            }
        }
    }

    @Override
    public boolean isPageActive() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // The attention layout is inflated only if the page layout has this container, so
        // attentionLayout and attentionButton stay null otherwise.
        attentionContainer = (RelativeLayout) findViewById(ViewIds4.attention_container);
        if (attentionContainer != null) {
            LayoutInflater.from(getContext()).inflate(LayoutIds6.layout_attention, attentionContainer);
            attentionLayout = (FrameLayout) findViewById(ViewIds4.attention_layout);
            attentionButton = (TextView) findViewById(ViewIds4.attention_button);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click posts the current sport type on the attention event channel for
                    // other screens to react to.
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", ValueHolder.class).post(new ValueHolder(getSportType()));
                }
            });
        }
    }

    @Override
    public boolean shouldAutoRefresh() {
        // Auto refresh needs the stored main tab index to be 0; when nothing is stored, the
        // default -1 disables it.
        int tabIndex = KvStorage.getIntOr("KEY_MAIN_TBA_SELECTED", -1);
        if (tabIndex != 0) {
            return false;
        }
        // A refresh is due when none has happened yet or more than 59 seconds have passed. For
        // example, 60,000 ms since the last refresh exceeds 59,000 and returns true.
        boolean baseCheck = lastRefreshTime == 0 ||
                (System.currentTimeMillis() - lastRefreshTime) > 59 * 1000;
        if (!baseCheck) {
            return false;
        }
        return true;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        followViewModel.scheduleList.observe(this, new ResultObserver2<List<MatchScheduleListItemBean>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                if (getErrorRefreshLayout(MatchScheduleFragment3.this) != null) {
                    getErrorRefreshLayoutRetry(MatchScheduleFragment3.this).closeHeaderOrFooter();
                }
                // On error, the loading state is ended, the page is marked initialized, the
                // attention bar and placeholder are hidden, and the message is shown.
                hidePlaceholderLoading();
                markInitialized();
                onFilterVisibilityChanged(false);
                showErrorTip(msg);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> data) {
                if (getDataRefreshLayout(MatchScheduleFragment3.this) != null) {
                    getDataRefreshLayoutRetry(MatchScheduleFragment3.this).closeHeaderOrFooter();
                }
                hidePlaceholderLoading();
                markInitialized();
                showMatchSchedule(data);
            }
        });
    }

    @Override
    public FilterHeaderView createFilterHeader() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // needScrollTop is true only between onResume and onPause.
        needScrollTop = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        needScrollTop = true;
    }

    public void showMatchSchedule(List<MatchScheduleListItemBean> matchList) {
        // The caller's list is filtered in place, keeping items whose league id as a string is
        // found by getLeagueKey().contains, so later steps see only the kept items.
        if (matchList != null && hasLeagueFilter()){
            List<MatchScheduleListItemBean> newList = new ArrayList<>();
            for (MatchScheduleListItemBean matchScheduleListItemBean : matchList) {
                if (getLeagueKey().contains(String.valueOf(matchScheduleListItemBean.getLeagueId()))) {
                    newList.add(matchScheduleListItemBean);
                }
            }
            matchList.clear();
            matchList.addAll(newList);
        }
        // The count posted here is 0 in both the null and empty cases.
        if(matchList == null || matchList.size() == 0){
            //数据为空
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            onFilterVisibilityChanged(true);
            int count = matchList != null ? matchList.size() : 0;
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent( count, getSportType(), getLeagueId()));
            return;
        }
        List<Integer> matchIds = new ArrayList<>();
        // Adding at index i on a growing list appends, so matchIds follows the order of matchList.
        for (int i = 0; i < matchList.size(); i++) {
            matchIds.add(i, matchList.get(i).matchId);
        }
        // 加载额外数据
        MatchExtendsCache.loadExtendsByIds(matchIds, new AppDataRepository.Callback2<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> result) {
                // Extra data is merged by matchId, only for items that have an entry; an empty or
                // null map leaves the items unchanged.
                if (result != null && result.size() > 0){
                    for (int i = 0; i < matchList.size(); i++) {
                        MatchExtendsEntity extendsEntity = result.get(matchList.get(i).matchId);
                        if (extendsEntity != null){
                            MatchExtendsMerger.merge(extendsEntity, matchList.get(i));
                        }
                    }
                }
                applyMatchList(MatchScheduleFragment3.this, matchList);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // On failure, the list is still shown, just without the extra data.
                applyMatchListOnError(MatchScheduleFragment3.this, matchList);
            }
        });

    }

    /**
     * 隐藏关注视图
     */
    public void hideAttentionLayout() {
        // Requires initView to have found the attention container, since attentionLayout is set
        // only there.
        attentionLayout.setVisibility(View.GONE);
    }

    /**
     * 设置关注点击事件
     */
    public void setAttentionListener(View.OnClickListener listener) {
        attentionButton.setOnClickListener(listener);
    }

    /**
     * 显示关注视图
     */
    public void showAttentionLayout() {
        attentionLayout.setVisibility(View.VISIBLE);
    }
    public static void applyMatchListOnError(MatchScheduleFragment3 matchScheduleFragment, List<MatchScheduleListItemBean> matchList) {
        matchScheduleFragment.subscribeMatches(matchList);
    }
    public static void applyMatchList(MatchScheduleFragment3 matchScheduleFragment, List<MatchScheduleListItemBean> matchList) {
        matchScheduleFragment.subscribeMatches(matchList);
    }
    public static SmartRefreshLayout getErrorRefreshLayout(MatchScheduleFragment3 matchScheduleFragment) {
        return matchScheduleFragment.getRefreshLayout();
    }
    public static SmartRefreshLayout getErrorRefreshLayoutRetry(MatchScheduleFragment3 matchScheduleFragment) {
        return matchScheduleFragment.getRefreshLayout();
    }
    public static SmartRefreshLayout getDataRefreshLayout(MatchScheduleFragment3 matchScheduleFragment) {
        return matchScheduleFragment.getRefreshLayout();
    }
    public static SmartRefreshLayout getDataRefreshLayoutRetry(MatchScheduleFragment3 matchScheduleFragment) {
        return matchScheduleFragment.getRefreshLayout();
    }
}
