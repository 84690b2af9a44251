/*
 * Schedule list for sport type 5 and data type 0. It keeps a filter that is loaded from storage or
 * created as a dated default, and that filter builds each request. initObservers subscribes to
 * LiveEventBus channels that patch single rows, refresh the list, apply settings, update followed
 * state, adopt league filters and show score pushes. A score push is shown at most once per match
 * id through ScoreOverlay.sharedCache and then dismisses itself after five seconds. The fields
 * declared further down (statusAdapter, the observers, pushPopup, autoScrollTop) hold state shared
 * by these handlers.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.NotifyItemChangedEvent;
import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.common.im.entity.PsScoreTennis;
import com.fennevo.mobile.kqd.data.MatchEventFilterLeagueConfig;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class TennisMatchListFragment extends MatchListFragment5 {

    public MatchFilterConfig filterConfig;

    @Override
    public void initAfterView() {
        super.initAfterView();

        // loadSavedFilterConfig already returns a default for the default filter, so the fallback
        // below only matters when a subclass makes isDefaultFilter false.
        filterConfig = loadSavedFilterConfig();
        if (filterConfig == null) {
            filterConfig = createDefaultFilterConfig();
        }
        // The name is overwritten even on a saved config.
        filterConfig.setName("网球-全部");
        // Built after super.initAfterView(), so the adapter already exists.
        statusAdapter = new ItemStatusUpdater(getAdapter());
    }

    @Override
    public BaseQuickAdapter2<ItemTyped, BaseViewHolder2> createAdapter() {
        return new MatchScheduleAdapter2(index,getDataList());
    }

    @Override
    public void onViewCreated(View contentView) {

    }

    @Override
    public Map<String, Object> createRequestParams() {
        // Reloads the filter from storage on every request, so a filter saved by
        // onLeagueConfigChanged applies to the next load; the "isAll" entry is then dropped from
        // the params.
        filterConfig = loadSavedFilterConfig();
        Map<String, Object> params = MatchScheduleHelper.buildScheduleParamsForSport(this, filterConfig);
        params.remove("isAll");
        return params;
    }

    public final MatchFilterConfig createDefaultFilterConfig() {
        // Default filter built with today's date, the name "网球-全部" and an empty list.
        return new MatchFilterConfig(
        		true, 
        		"",
                DateUtils2.today(),
                0, 
                "网球-全部",
                new ArrayList<String>());
    }

    public int getLeagueId2() {
        // Returns the same index that createAdapter passes to the adapter.
        return index;
    }

    public boolean isDefaultFilter() {
        // True whenever getDataType() returns 0, which this class always does unless a subclass
        // overrides it.
        return getDataType() == 0;
    }

    public ItemStatusUpdater statusAdapter;

    public Observer<SettingEvent> settingObserver = this::onSettingChanged;
    public Observer<AttDataEvent> attDataObserver = this::onAttDataChanged;
    /**
     * For events of this sport, every row whose match id matches gets the event's item, a redraw
     * and, when the event carries a status change, a status update. The scan does not stop at the
     * first hit, and an exception is printed before the loop moves on.
     */
    public Observer<NotifyItemChangedEvent> notifyItemObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(NotifyItemChangedEvent event) {
            if (event != null && event.getSportType() == getSportType()) {
                if (getDataList() == null) {
                    return;
                }

                for (int i = 0; i < getDataList().size(); i++) {
                    ItemTyped data = getDataList().get(i);
                    if (data instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean bean = (MatchScheduleScoreBean) data;
                        if (bean != null && bean.match != null
                                && event.getMatchId() == bean.match.matchId) {
                            try {
                                MatchScheduleListItemBean item = event.getMatchListItemBean();
                                if (item == null) {
                                    continue;
                                }
                                bean.match = item;
                                getAdapter().notifyItemChanged(i);

                                if (event.isStatus()) {
                                    statusAdapter.updateStatus(i, item.getStatus());
                                }
                                bean.match.getStatus();
                                item.getStatus();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public int getExtraTopOffset() {
        // Gives 1 when AppSettings.DEFAULT is enabled, otherwise 2.
        return AppSettings.DEFAULT.isEnabled() ? 1 : 2;
    }

    @Override
    @CallSuper
    public void initObservers() {
        super.initObservers();

        // All observers are bound to this lifecycle and removed when the fragment is destroyed.
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).observe(this, leagueConfigObserver);
        LiveEventBus.get("key_setting_event_tennisball", SettingEvent.class).observe(this, settingObserver);
        LiveEventBus.get("KEY_MatchAttDatas", AttDataEvent.class).observe(this, attDataObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observe(this, notifyItemObserver);
        // Acts only when autoScrollTop is true; it defaults to false and nothing in this class
        // sets it. The list jumps to the top when it is scrolled down, then a pull-to-refresh
        // starts; the Boolean value is ignored.
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (autoScrollTop) {
                    if (null != getRecyclerView()) {
                        try {
                            if (getRecyclerView().canScrollVertically(-1)) { // 未在顶部时回到顶部
                                getRecyclerView().scrollToPosition(0);
                            }
                            getRefreshLayout().autoRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });


        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_TENNIS", PsScoreTennis.class).observe(this, new Observer<PsScoreTennis>() {
            @Override
            public void onChanged(PsScoreTennis psScoreTennis) {
                // The id is cached before the popup check, so a push that canShowScorePopup
                // rejects still blocks later pushes for the same match.
                if (ScoreOverlay.sharedCache.containsKey(psScoreTennis.getMatchId() +"")) {
                    return;
                }
                ScoreOverlay.sharedCache.put(psScoreTennis.getMatchId() +"","");


                List<MatchItem>    allCollecMatchItems = MatchCollectionManager.getInstance().getMatchesByGame(5);
                boolean collect = false;


                // The match counts as collected when any stored item for game 5 has the same id as
                // text.
                for (MatchItem matchItem : allCollecMatchItems) {

                    if (matchItem.getMatchId().equals(psScoreTennis.getMatchId()+"")) {
                        collect = true;
                    }
                }

                if (! ScoreOverlay.canShowScorePopup(psScoreTennis.getMatchId(),5,collect,getActivity())) {
                    return;
                }
                showPushNotice(psScoreTennis, 5);
            }
        });

    }

    public ScoreOverlay pushPopup =null;
    /**
     * Reuses one overlay but inflates a new view for each push. It binds the score, schedules
     * dismissal after 5000 ms and then pushes the view. Tapping the body opens the match on the
     * given tab, and tapping close removes the view and its match id at once.
     */
    public final void showPushNotice(PsScoreTennis pushScore, int tab) {

        if (pushPopup ==null) {
            pushPopup = new ScoreOverlay(getActivity());
        }

        View view = getActivity().getLayoutInflater().inflate(R.layout.jtp, null);
        View bg = view.findViewById(R.id.d78);
        bg.setBackground(ColorUtils3.getDrawable(context, R.drawable.jih));

        TextView tv = view.findViewById(R.id.d7z);
        tv.setText("" + pushScore.chapterDes);

        pushPopup.bindSingleNode(pushScore.pushScore, view);

        ResourceUtils.postDelayed(() -> dismissPopup(view, pushScore),  5000L);


        pushPopup.pushView(view);

        view.findViewById(R.id.d7s).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MatchRouter.openMatchTab(getContext(), pushScore.matchId,tab);
            }
        });

        view.findViewById(R.id.jcr).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                pushPopup.animateOut(view);
                pushPopup.singleScores.remove(Integer.valueOf(pushScore.pushScore.getMatchId()));
            }
        });

    }

    private void dismissPopup(View v ,PsScoreTennis   pushScore) {
        // Same steps as the close button, run by the delayed task.
        pushPopup.animateOut(v);
        pushPopup.singleScores.remove(Integer.valueOf(pushScore.pushScore.getMatchId()));
    }


    private void onSettingChanged(SettingEvent pp) {
        if (pp == null) {
            return;
        }
        // Settings for other sports are ignored. The language key only redraws, the sort key
        // reloads with no loading indicator, and other keys do nothing.
        if (pp.getSportType() == getSportType()) {
            String b = pp.getKey();
            switch (b) {
                case "t_language_tenis":
                    getAdapter().notifyDataSetChanged();
                    break;
                case "t_matchSort_tenis":
                    refreshIfInitialized(LoadingState2.NO_LOADING);
                    break;
            }
        }
    }

    private void onAttDataChanged(AttDataEvent vg1) {
        if (vg1 == null) {
            return;
        }
        if (vg1.sportType != getSportType()) {
            return;
        }
        // Runs only when isPageActive() is false. Each row's focus becomes 1 when its match id is
        // in matchIds and 0 otherwise; e.g. with matchIds {42}, the row for match 42 gets 1.
        if (!isPageActive()) {
            for (ItemTyped data : getAdapter().getData()) {
                if (data instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean bean = (MatchScheduleScoreBean) data;
                    bean.getMatch().focus = vg1.matchIds.contains(bean.getMatch().matchId) ? 1 : 0;
                }
            }
            getAdapter().notifyDataSetChanged();
        }
    }
    public boolean autoScrollTop=false;

    @Override
    public void onLeagueConfigChanged(MatchEventFilterLeagueConfig event, boolean isReset) {
        super.onLeagueConfigChanged(event, isReset);
        if (getSportType() == event.getSportType()) {
            MatchScheduleHelper.statusNameFromIndex(getLeagueId2());
            MatchScheduleHelper.statusNameFromKey(event.getMacthFilterConfig().getStatus());
            // While the page is not active, the new filter is adopted, saved under this sport and
            // data type, and the list reloads with the filter loading state.
            if (!isPageActive()) {
                filterConfig = event.getMacthFilterConfig();
                MatchFilterUtils.saveFilterConfig(getSportType(), getDataType(), filterConfig);
                loadNetData(LoadingState2.FILTER_LOADING);
            }
        }
    }

    @Override
    public int getSportType() {
        return 5;
    }

    @Override
    public int getDataType() {
        return 0;
    }

    public final MatchFilterConfig loadSavedFilterConfig() {
        MatchFilterConfig config = MatchFilterUtils.loadFilterConfig(getSportType(), getDataType());
        // Falls back to a fresh default when nothing is saved or the saved date differs from
        // getCurrentKey(), e.g. a filter saved for yesterday's date. For a non-default filter the
        // stored value is returned as-is, even if null.
        if (config == null && isDefaultFilter()) {
            return createDefaultFilterConfig();
        }
        if (config != null && !config.getDate().equals(getCurrentKey()) && isDefaultFilter()) {
            return createDefaultFilterConfig();
        }
        return config;
    }

}
