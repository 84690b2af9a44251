/*
 * Shows the match schedule for one sport. loadNetData asks followViewModel for the schedule. The
 * scheduleList observer closes the refresh state and passes rows to showMatches, which filters by
 * league, fetches extra match data by id, merges it and calls subscribeMatches. An empty result
 * shows a placeholder and posts an attention count event. Auto refresh runs only when the stored
 * main tab index is 0 and more than 59 seconds have passed since the last refresh.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 赛程
 */
public class MatchScheduleFragment2 extends BasketballMatchListFragment {

    public static MatchScheduleFragment2 newInstance(int sportType) {
        MatchScheduleFragment2 fragment = new MatchScheduleFragment2();
        Bundle bundle = new Bundle();
        // The sport type is stored under the "index" argument key.
        bundle.putInt("index", sportType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RelativeLayout attentionContainer;
    public FrameLayout placeholderLayout;
    public TextView attentionView;


    @Override
    public boolean isPageActive() {
        return true;
    }


    public void showMatches(List<MatchScheduleListItemBean> rows) {
        // 按所选联赛在本地过滤
        if (rows != null && hasLeagueFilter()) {
            // Filters in place: the caller's list is cleared and refilled with the rows whose
            // league id, as text, is contained in getLeagueKey().
            List<MatchScheduleListItemBean> leagueFilteredList = new ArrayList<>();
            for (MatchScheduleListItemBean item : rows) {
                if (getLeagueKey().contains(String.valueOf(item.getLeagueId()))) {
                    leagueFilteredList.add(item);
                }
            }
            rows.clear();
            rows.addAll(leagueFilteredList);
        }

        if (rows == null || rows.size() == 0) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            onFilterVisibilityChanged(true);
            // In this branch the posted count is always 0, whether the list was null or empty.
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(rows == null ? 0 : rows.size(), getSportType(), getLeagueId()));
            return;
        }
        // Ids are added in row order, so index i of matchIds belongs to row i.
        List<Integer> matchIds = new ArrayList();
        for (int i = 0; i < rows.size(); i++) {
            matchIds.add(i, rows.get(i).matchId);
        }
        // Both callbacks end in subscribeMatches, so a failed extras lookup still shows the rows,
        // just without merged data.
        MatchExtendsCache.loadExtendsByIds(matchIds, new AppDataRepository.Callback2<HashMap<Integer, MatchExtendsEntity>>() {

            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> extendsMap) {
                for (int i = 0; i < rows.size(); i++) {
                    MatchExtendsEntity matchExtendsEntity = extendsMap.get(rows.get(i).matchId);
                    if (matchExtendsEntity != null) {
                        // Rows with no entry in the returned map are left as they are.
                        MatchExtendsMerger.merge(matchExtendsEntity, rows.get(i));
                    }
                }
                subscribeMatches(rows);
            }

            @Override
            public void onError(Exception exc) {
                subscribeMatches(rows);
            }
        });
    }

    public void hidePlaceholder() {
        placeholderLayout.setVisibility(View.GONE);
    }

    public void showPlaceholder() {
        placeholderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadNetData(final LoadingState2 listener) {
        followViewModel.loadSchedule(getSportType(), getExtraTopOffset(), getLeagueId(), listener);
    }

    /**
     * 为 true 时显示占位视图，否则隐藏占位视图并结束加载
     *
     * @param visible 是否显示占位视图
     */
    @Override
    public void onFilterVisibilityChanged(boolean visible) {
        // Does nothing unless the placeholder view is a HomePlaceholderView; hiding also calls
        // finishRefresh.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (visible) {
                showPlaceholder();
            } else {
                hidePlaceholder();
                finishRefresh();
            }
        }
    }

    @Override
    public void initAfterView() {
        super.initAfterView();

        // The placeholder and attention views are looked up only after inflating into this
        // container, so showPlaceholder, hidePlaceholder and setAttentionListener need the
        // container to exist.
        attentionContainer = findViewById(ViewIds4.c8p);

        if (attentionContainer != null) {
            LayoutInflater.from(getContext()).inflate(LayoutIds6.jbj, attentionContainer);
            placeholderLayout = findViewById(ViewIds4.dt0);
            attentionView = findViewById(ViewIds4.dte);

            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the attention view posts the current sport type on the match
                    // attention channel.
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", ValueHolder.class).post(new ValueHolder(getSportType()));
                }
            });
        }
    }

    @Override
    public boolean shouldAutoRefresh() {


        // A missing key gives -1, so auto refresh stays off until main tab index 0 has been
        // stored.
        int mainSelectIndex = KvStorage.getIntOr("KEY_MAIN_TBA_SELECTED", -1);
        if (mainSelectIndex != 0) {
            return false;
        }

        // A zero lastRefreshTime means no refresh has happened yet, so it refreshes at once;
        // otherwise more than 59,000 ms must have passed, e.g. 60,000 ms refreshes and 59,000 ms
        // does not.
        if (lastRefreshTime == 0) {
            return true;
        } else {
            //判断时间
            return (System.currentTimeMillis() - lastRefreshTime) > 59 * 1000;
        }
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Both branches close the header or footer, finish the refresh and mark the page
        // initialized before handling the result; errors hide the placeholder and show the
        // message.
        followViewModel.scheduleList.observe(this, new ResultObserver2<List<MatchScheduleListItemBean>>() {
            @Override
            public void onError(int status, @Nullable String message) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().closeHeaderOrFooter();
                }
                finishRefresh();
                markInitialized();
                onFilterVisibilityChanged(false);
                showErrorTip(message);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> rows) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().closeHeaderOrFooter();
                }
                finishRefresh();
                markInitialized();
                showMatches(rows);
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // scrollOnRefresh is false while paused and set back to true on resume.
        scrollOnRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollOnRefresh = true;
    }

    public void setAttentionListener(View.OnClickListener onClickListener) {
        attentionView.setOnClickListener(onClickListener);
    }
}
