/*
 * Shows a schedule list of matches for a fixed sport type, with an attention panel for the empty
 * state. loadNetData asks the view model for the schedule, and the result arrives through the
 * observer set in initObservers, which closes the refresh UI and passes the list to
 * handleMatchList. That method can filter by league, merges stored extends per match id through
 * MatchExtendsCache and then calls subscribeMatches. An empty result instead clears the adapter,
 * reveals the panel and posts a count event. initView must run before setAttentionListener, which
 * uses the button that initView finds.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchListFragment extends BaseListFragment2 {

    public RelativeLayout attentionContainer;
    public FrameLayout attentionLayout;
    public TextView attentionButton;

    /**
     * The sport type goes into the arguments under "index".
     */
    public static MatchListFragment newInstance(int sportType) {
        MatchListFragment fragment = new MatchListFragment();
        Bundle args = new Bundle();
        args.putInt("index", sportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isPageActive() {
        return true;
    }

    public void hideAttentionLayout() {
        attentionLayout.setVisibility(View.GONE);
    }

    public void showAttentionLayout() {
        attentionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadNetData(LoadingState2 loadingState) {
        followViewModel.loadSchedule(
                getSportType(),
                getExtraTopOffset(),
                getLeagueId(),
                loadingState
        );
    }

    @Override
    public void onFilterVisibilityChanged(boolean visible) {
        // Acts only when the placeholder is a HomePlaceholderView; hiding also ends the
        // placeholder loading state.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (visible) {
                showAttentionLayout();
            } else {
                hideAttentionLayout();
                hidePlaceholderLoading();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        attentionContainer = findViewById(ViewIds4.attention_container);
        // The panel exists only if the layout has attention_container; otherwise the three
        // attention fields stay null.
        if (attentionContainer != null) {
            LayoutInflater.from(getContext()).inflate(FragmentLayouts.match_attention_layout, attentionContainer);
            attentionLayout = findViewById(ViewIds4.attention_layout);
            attentionButton = findViewById(ViewIds4.attention_button);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the panel's button posts the sport type on the match attention
                    // event key.
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", ValueHolder.class).post(new ValueHolder(getSportType()));
                }
            });
        }

    }

    public void setAttentionListener(View.OnClickListener listener) {
        attentionButton.setOnClickListener(listener);
    }

    @Override
    public boolean shouldAutoRefresh() {
        // Refreshes only when the stored tab index is 0 (the default -1 blocks it) and either no
        // refresh has happened yet or more than 59 s have passed. 60000 ms since the last refresh
        // qualifies; 59000 ms does not.
        int middleTabBarSelectedIndex = KvStorage.getIntOr("KEY_MAIN_TBA_SELECTED", -1);
        if (middleTabBarSelectedIndex != 0) {
            return false;
        }
        return lastRefreshTime == 0L || System.currentTimeMillis() - lastRefreshTime > 59 * 1000;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        followViewModel.scheduleList.observe(this, new ResultObserver2<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> list) {
                // Both outcomes stop the refresh indicator, hide loading and mark the page
                // initialized; an error also hides the attention panel and shows the message.
                if (getRefreshLayout() != null)
                    getRefreshLayout().closeHeaderOrFooter();
                hidePlaceholderLoading();
                markInitialized();
                handleMatchList(list);
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {
                if (getRefreshLayout() != null)
                    getRefreshLayout().closeHeaderOrFooter();
                hidePlaceholderLoading();
                markInitialized();
                onFilterVisibilityChanged(false);
                showTip(errorMsg);
            }
        });
    }

    public void handleMatchList(List<MatchScheduleListItemBean> content) {
        // Keeps items whose league id, as text, occurs in the league key string, and rewrites
        // content in place so later steps see the filtered list.
        if (content != null && hasLeagueFilter()) {
            List<MatchScheduleListItemBean> tempList = new ArrayList<>();
            for (MatchScheduleListItemBean listItemBean : content) {
                String attentionLeague = getLeagueKey();
                if (attentionLeague.contains(String.valueOf(listItemBean.getLeagueId())))
                    tempList.add(listItemBean);
            }
            content.clear();
            content.addAll(tempList);
        }

        if (content != null && content.size() != 0) {
            List<Integer> matchIds = new ArrayList<>();
            for (int i = 0; i < content.size(); i++) {
                // Inserting at i on a growing list appends, so the ids stay in list order.
                matchIds.add(i, content.get(i).matchId);
            }
            // Merges stored extends into items by match id. Both callbacks end in subscribeMatches, so
            // an error still shows the unmerged list.
            MatchExtendsCache.loadExtendsByIds(matchIds, new AppDataRepository.Callback2<HashMap<Integer, MatchExtendsEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, MatchExtendsEntity> matches) {
                    if (matches != null && matches.size() > 0) {
                        for (int i = 0; i < content.size(); i++) {
                            MatchExtendsEntity entity = matches.get(content.get(i).matchId);
                            if (entity != null) {
                                MatchExtendsMerger.merge(entity, content.get(i));
                            }
                        }
                    }
                    subscribeMatches(content);
                }

                @Override
                public void onError(Exception e) {
                    subscribeMatches(content);
                }
            });

        } else {
            // Empties the adapter's backing list and redraws it so old matches do not linger;
            // onFilterVisibilityChanged(true) then shows the attention panel.
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            onFilterVisibilityChanged(true);
            // Only reached with null or empty content, so the posted count is always 0.
            int size = (content != null ? content.size() : 0);
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(
                    size,
                    getSportType(),
                    getLeagueId()
            ));
        }
    }


    @Override
    public FilterHeaderView createFilterHeader() {
        return null;
    }

    @Override
    public int getSportType() {
        return 3;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the base class's autoRefresh flag false while paused; onResume sets it true again.
        super.autoRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        super.autoRefresh = true;
    }
}
