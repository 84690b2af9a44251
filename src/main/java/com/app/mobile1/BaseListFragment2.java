/*
 * Baseball schedule list fragment on top of MatchListFragment5: sport type 3, data type 0, a
 * schedule adapter over the inherited data list, and a filter config taken from saved settings or
 * built fresh. initObservers subscribes it to event-bus keys that patch single rows, reset focus
 * flags, react to settings, trigger a pull-to-refresh on demand and show pushed-score popups.
 * initView must run before row-change events arrive, because it creates statusUpdater from the
 * adapter. The filter is reloaded for every request, and it is saved when a league config for this
 * sport arrives while the page is not active.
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

public abstract class BaseListFragment2 extends MatchListFragment5 {
    /** Item 局部刷新（处理 key_notifyItemChanged）。 */
    public ItemStatusUpdater statusUpdater;
    // Members
    /** Current filter configuration. */
    public MatchFilterConfig filterConfig;
    /**
     * Off by default; while it is false, KEY_DataRefresh events are ignored.
     */
    public boolean autoRefresh = false;
    // Observers
    public Observer<SettingEvent> settingObserver = this::onSettingChanged;
    public Observer<AttDataEvent> attDataObserver = this::onAttDataChanged;
    /**
     * Patches rows in place when a pushed match update for this sport arrives: each row whose
     * match id equals the event's gets the event's bean and a single-item refresh. The loop does
     * not stop at the first hit, so duplicate rows for one match are all updated.
     */
    public Observer<NotifyItemChangedEvent> itemChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(NotifyItemChangedEvent event) {
            if (event != null && event.getSportType() == getSportType() && getDataList() != null) {
                for (int position = 0; position < getDataList().size(); position++) {
                    ItemTyped item = getDataList().get(position);
                    if (item instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean scheduleScoreBean = (MatchScheduleScoreBean) item;
                        if (scheduleScoreBean != null && scheduleScoreBean.match != null) {
                            if (event.getMatchId() == scheduleScoreBean.match.matchId) {
                                // A failure on one row is only logged, and the loop goes on with
                                // the next row. A null bean from the event leaves the row as it is.
                                try {
                                    MatchScheduleListItemBean match = event.getMatchListItemBean();
                                    if (match == null) {
                                        continue;
                                    }
                                    // The row keeps its own bean and only its match field is
                                    // swapped, so the single-item refresh redraws from the new
                                    // data.
                                    scheduleScoreBean.match = match;
                                    getAdapter().notifyItemChanged(position);
                                    if (event.isStatus()) {
                                        // Runs only when the event flags a status change;
                                        // statusUpdater comes from initView, so this needs
                                        // initView to have run first.
                                        statusUpdater.updateStatus(position, match.getStatus());
                                    }
                                    if (scheduleScoreBean.match.getStatus() != match.getStatus()) {

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }

                }
            }
        }
    };

    /**
     * Returns the list type (the inherited index).
     */
    public int getListType() {
        return index;
    }

    /**
     * 数据类型为 0 时视为「全部」。
     */
    public boolean isAllTypes() {
        // With getDataType() returning 0 in this class this is true, and loadSavedFilter then
        // falls back to the default filter.
        return getDataType() == 0;
    }

    /** Popup that shows pushed scores. */
    public ScoreOverlay pushPopup = null;

    // region Setup
    @Override
    public void initView() {
        super.initView();
        // Load saved filter or defaults.
        filterConfig = loadSavedFilter();
        if (filterConfig == null) {
            filterConfig = createDefaultFilter();
        }
        // The name is forced to the fixed baseball label for a saved filter and for a default one
        // alike.
        filterConfig.setName("棒球-全部");
        // Row-change events call this updater, so it must exist before they are delivered; it
        // notifies the adapter returned here.
        statusUpdater = new ItemStatusUpdater(getAdapter());
    }

    @Override
    public BaseQuickAdapter2<ItemTyped, BaseViewHolder2> createAdapter() {
        // index picks the list variant, and the adapter shares the fragment's data list rather
        // than holding its own.
        return new MatchScheduleAdapter(index, getDataList());
    }

    // Lifecycle
    @Override
    @CallSuper
    public void initObservers() {
        super.initObservers();
        // All observers follow this fragment's lifecycle and are removed when it is destroyed.
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).observe(this, leagueConfigObserver);
        LiveEventBus.get("key_setting_event_baseball", SettingEvent.class).observe(this, settingObserver);
        LiveEventBus.get("KEY_MatchAttDatas", AttDataEvent.class).observe(this, attDataObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observe(this, itemChangedObserver);
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLandscape) {
                // The Boolean payload is never read; only autoRefresh decides.
                // canScrollVertically(-1) is true when the list is not at its top, so the list
                // jumps to the first row before the refresh spinner starts.
                if (autoRefresh) {
                    if (getRecyclerView() != null) {
                        try {
                            if (getRecyclerView().canScrollVertically(-1)) {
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
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASE", PsScoreTennis.class).observe(this, new Observer<PsScoreTennis>() {
            @Override
            public void onChanged(PsScoreTennis score) {
                // sharedCache is static, so each match id is handled at most once across all
                // instances. The id is recorded before the checks below, so a popup refused once
                // is never offered again.
                if (ScoreOverlay.sharedCache.containsKey((score.getMatchId()) + "")) {
                    return;
                }
                ScoreOverlay.sharedCache.put((score.getMatchId()) + "", "");

                // Game type 3 matches this fragment's sport type. contains tells canShowScorePopup
                // whether the pushed match is among the collected ones, and ids are compared as
                // strings because MatchItem returns its id as text.
                List<MatchItem> collectMatches = MatchCollectionManager.getInstance().getMatchesByGame(3);
                boolean contains = false;
                for (MatchItem match : collectMatches) {
                    if (match.getMatchId().equals("" + score.getMatchId())) {
                        contains = true;
                    }
                }
                if (!ScoreOverlay.canShowScorePopup(score.getMatchId(), 3, contains, getActivity())) {
                    return;
                }
                showPushScore(score, 3);

            }
        });

    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public Map<String, Object> createRequestParams() {
        // Reloaded on every request so a filter saved by onLeagueConfigChanged, or a date that is
        // no longer current, is picked up; the "isAll" entry from the helper is then dropped from
        // the map.
        filterConfig = loadSavedFilter();
        Map<String, Object> params = MatchScheduleHelper.buildScheduleParamsForSport(this, filterConfig);
        params.remove("isAll");
        return params;
    }

    /**
     * 创建默认筛选器。
     */
    public final MatchFilterConfig createDefaultFilter() {
        // The default uses today's date from AppUtils.getTodayDate(), the fixed name and an empty
        // list.
        return new MatchFilterConfig(
                true,
                "",
                AppUtils.getTodayDate(),
                0,
                "棒球-全部",
                new ArrayList<String>()
        );
    }

    /** Loads the saved filter config, falling back to the default one. */
    public final MatchFilterConfig loadSavedFilter() {
        // Cases: nothing saved while isAllTypes() gives the default; a saved filter whose date
        // differs from getCurrentKey() is replaced by the default while isAllTypes(), so an old
        // date is not reused; any other saved filter is kept with its name reset. Nothing saved
        // while not all types returns null, which initView covers.
        MatchFilterConfig saved = MatchFilterUtils.loadFilterConfig(getSportType(), getDataType());
        if (saved == null && isAllTypes()) {
            saved = createDefaultFilter();
        } else if (saved != null) {
            saved.setName("棒球-全部");
            if (!saved.getDate().equals(getCurrentKey()) && isAllTypes()) {
                saved = createDefaultFilter();
            }

        }
        return saved;
    }

    @Override
    public int getExtraTopOffset() {
        // 1 when AlertConfig is enabled, otherwise 2.
        return AlertConfig.INSTANCE.isEnabled() ? 1 : 2;
    }

    @Override
    public int getSportType() {
        return 3;
    }

    @Override
    public int getDataType() {
        return 0;
    }

    /**
     * 配置变更处理。
     */
    @Override
    public void onLeagueConfigChanged(MatchEventFilterLeagueConfig config, boolean isPageActive) {
        super.onLeagueConfigChanged(config, isPageActive);
        int sportType = getSportType();
        // League configs for other sports are ignored.
        if (sportType != config.getSportType()) {
            return;
        }
        MatchScheduleHelper.statusNameFromIndex(getListType());
        MatchScheduleHelper.statusNameFromKey(config.getMacthFilterConfig().getStatus());
        /* 非当前页：保存筛选配置并刷新网络 */
        if (!isPageActive()) {
            filterConfig = config.getMacthFilterConfig();
            MatchFilterUtils.saveFilterConfig(getSportType(), getDataType(), filterConfig);
            loadNetData(LoadingState2.FILTER_LOADING);
        }
    }

    /** 处理设置变更：响应语言切换与排序修改。 */
    private void onSettingChanged(SettingEvent e) {
        if (e == null || e.getSportType() != getSportType()) return;

        // Other keys fall through with no effect. A language change rebinds every row without a
        // reload; a sort change calls refreshIfInitialized with NO_LOADING.
        switch (e.getKey()) {
            case "base_t_language_Base":
                getAdapter().notifyDataSetChanged();
                break;
            case "base_t_matchSort_Base":
                refreshIfInitialized(LoadingState2.NO_LOADING);
                break;
        }
    }

    /* Attention sync */

    private void onAttDataChanged(AttDataEvent e) {

        if (e == null) {
            return;
        }
        if (e.sportType != getSportType()) {
            return;
        }
        // An active page returns early. Otherwise each schedule row gets focus 1 if its match id
        // is in e.matchIds and 0 if not, then every row rebinds; for example, matchIds {7} with
        // rows for matches 7 and 9 gives focus 1 and 0.
        if (isPageActive()) {

            return;
        }
        List<ItemTyped> data = getAdapter().getData();
        for (ItemTyped item : data) {
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean matchScheduleListItemBean = (MatchScheduleScoreBean) item;
                if (e.matchIds.contains(matchScheduleListItemBean.getMatch().matchId)) {
                    matchScheduleListItemBean.getMatch().focus = 1;
                } else {
                    matchScheduleListItemBean.getMatch().focus = 0;
                }

            }
        }
        getAdapter().notifyDataSetChanged();

    }

    private void dismissPushScore(View view, PsScoreTennis score) {
        // Called by the five-second timer that showPushScore schedules for this view.
        pushPopup.animateOut(view);
        // The id is boxed with Integer.valueOf so the entry is removed by value; on a List an int
        // argument would be taken as a position.
        pushPopup.singleScores.remove(Integer.valueOf(score.pushScore.getMatchId()));
    }

    public final void showPushScore(PsScoreTennis score, final int sportType) {
        // One overlay per fragment, created on the first push and reused after that.
        if (pushPopup == null) {
            pushPopup = new ScoreOverlay(this.getActivity());
        }
        // Each push inflates its own view, so each popup has its own timer and click listeners.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.score_popup_layout, null);
        inflate.findViewById(R.id.container).setBackground(ColorUtil.getDrawable(getActivity(), R.drawable.bg_toast_match));

        TextView inforTv = (TextView) inflate.findViewById(R.id.inforTv);

        // Concatenating with "" turns a null chapterDes into the text "null" instead of throwing.
        inforTv.setText(score.chapterDes + "");
        // The view is filled from the pushed score before pushView adds it to the overlay.
        pushPopup.bindSingleNode(score.pushScore, inflate);
        // Hide the popup after five seconds.
        AppContext2.postDelayed(() -> dismissPushScore(inflate, score), 5000L);
        pushPopup.pushView(inflate);
        inflate.findViewById(R.id.clickBeforeClose).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the match with the sport type passed in, not with getSportType().
                MatchRouter.openMatchTab(getContext(), score.matchId, sportType);

            }
        });
        inflate.findViewById(R.id.cancel).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {


                // Same steps as dismissPushScore, run from the close button.
                pushPopup.animateOut(inflate);
                pushPopup.singleScores.remove(Integer.valueOf(score.pushScore.getMatchId()));
            }


        });
    }

    // endregion
}
