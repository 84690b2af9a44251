/*
 * Shows one sport type's matches in a list, fetched through MatchListViewModel2 in one of three
 * ways chosen by matchListType: followed matches, date-filtered matches driven by a date strip and
 * calendar, or matches by status for today. Arguments fix the type, mode and league. initView
 * builds the date strip and the recycler. initData calls reloadData, which calls loadMatches, and
 * the matchItems observer hands the result to replaceMatchItems. selectedDate, dateSelected and
 * filterKey are shared by the date handlers, loadMatches and the observer. Follow and unfollow go
 * through FollowViewModel, and a follow made while logged out is replayed after the login event.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.api.bean.ScoreLeagueTabBean;
import com.fennevo.mobile.common.widget.FilterHeaderView;
import com.fennevo.mobile.common.widget.calendar.CalendarDialog;
import com.fennevo.mobile.kqd3.ui.activity.MomentsSettingActivity;
import com.fennevo.mobile.kqd3.ui.activity.SafetyTipsActivity;
import com.fennevo.mobile.kqd3.ui.activity.ScheduleSpecialActivity;
import com.fennevo.mobile.kqd3.ui.activity.TemplateDetailPrepareActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchListFragment2 extends BaseListFragment {

    /**
     * Bundle keys written by newInstance and read back by initArguments; both must use the same
     * three constants.
     */
    private static final String ARG_MATCH_TYPE = "matchType";
    private static final String ARG_MATCH_LIST_TYPE = "matchListType";
    private static final String ARG_LEAGUE_ID = "leagueId";

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public FilterHeaderView dateHeader;

    public MatchListViewModel2 matchViewModel;
    public FollowViewModel followViewModel;

    public MatchListAdapter5 listAdapter;
    public MatchListAdapter5 typesettingAdapter;

    /**
     * Rows currently shown; replaceMatchItems swaps the whole reference, and child-click positions
     * and the follow observers index into this list.
     */
    public List<MatchItem> matchItems;
    public List<FilterHeaderView.DateItem> dateItems;
    /**
     * Day in yyyy-MM-dd form sent with date-filtered requests; set to today when empty, both here
     * and in loadMatches.
     */
    public String selectedDate;

    public int matchType = MatchEnum.E_SPORT.code;
    /**
     * Mode code: 4 loads followed matches, 1 uses a forward date strip, 3 uses a backward date
     * strip, and any other value loads today's matches by status.
     */
    public int matchListType = 0;
    /**
     * False until a day is picked or a cached day is restored. While false in mode 1, requests
     * cover the whole strip, and the first successful result moves the strip to the first match's
     * day.
     */
    public boolean dateSelected = false;
    public boolean typesetting;
    /**
     * Match whose follow was tapped while logged out; applyPendingFollow replays it and then
     * clears it.
     */
    public MatchItem pendingFollowItem = null;
    public int leagueId = -1;
    /**
     * Last tournament id seen by isFilterChanged; also the key under which the chosen day is
     * cached for that tournament.
     */
    public String filterKey = null;

    public static MatchListFragment2 newInstance(int matchType, int matchListType, int leagueId) {
        MatchListFragment2 fragment = new MatchListFragment2();
        Bundle args = new Bundle();
        args.putInt(ARG_MATCH_TYPE, matchType);
        args.putInt(ARG_MATCH_LIST_TYPE, matchListType);
        args.putInt(ARG_LEAGUE_ID, leagueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            matchType = args.getInt(ARG_MATCH_TYPE);
            matchListType = args.getInt(ARG_MATCH_LIST_TYPE);
            // leagueId falls back to -1 when the key is missing, while the other two fall back to
            // Bundle's default of 0.
            leagueId = args.getInt(ARG_LEAGUE_ID, -1);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutConstants.FRAGMENT_MATCH_LIST;
    }

    @Override
    public void initViewModel() {
        matchViewModel = getViewModel(MatchListViewModel2.class);
        followViewModel = getViewModel(FollowViewModel.class);
    }

    @Override
    public void initView() {
        // Read before setupRecyclerView so that the first getAdapter call builds the matching
        // adapter.
        typesetting = MatchSettingsStore.isEsportTypesetting();
        refreshLayout = (SmartRefreshLayout) findViewById(IdConstants.REFRESH_LAYOUT);
        recyclerView = (RecyclerView) findViewById(IdConstants.RECYCLER_VIEW);
        placeholderView = (PlaceholderView) findViewById(IdConstants.PLACEHOLDER);

        dateHeader = (FilterHeaderView) findViewById(IdConstants.DATE_FILTER);
        dateHeader.showDateList();
        // The header is made visible only for the two strip modes; in other modes it keeps the
        // visibility set by the layout.
        if (matchListType == 1 || matchListType == 3) {
            dateHeader.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(selectedDate)) {
            selectedDate = DateUtils.formatNow("yyyy-MM-dd");
        }
        // Seven days: mode 1 gives today through today+6, mode 3 gives today-6 through today, and
        // other modes get an empty list.
        dateItems = buildDateItems(7);
        dateHeader.setDates(dateItems, selectedDate);

        bindRefreshListeners();
        setupRecyclerView();
        setLoadMoreEnabled(false);
        setupDateFilter();
    }

    @Override
    public void setupListeners() {
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
    }

    private void onRetryClick(View v) {
        TextView retryBtn = (TextView) v;
        // In followed mode the retry button carries the follow-prompt label set by the observers,
        // so that label means go and follow matches, and matchType is posted instead of reloading.
        if (getString(StringConstants.PLAYER_FOCUS).equals(retryBtn.getText().toString())
                && matchListType == 4) {
            LiveEventBus.get("MATCH_ESPORTS_GO_ATTENTION", Integer.class).post(matchType);
            return;
        }
        showPlaceholderLoading();
        reloadData();
    }

    public void observeViewModels() {
        matchViewModel.matchItems.observe(this, new ResultObserver2<List<MatchItem>>() {
            @Override
            public void onSuccess(List<MatchItem> items) {
                finishRefresh();
                hidePlaceholder();
                finishLoadMore();
                // Only a Boolean false last value together with an empty result counts as the
                // no-data case; any other value falls through and fills the list, even when it is
                // empty.
                boolean showNull = getLastValue() instanceof Boolean && items.isEmpty()
                        && !(Boolean) getLastValue();
                // In followed mode the no-data placeholder turns its retry button into the follow
                // prompt that onRetryClick detects by its text.
                if (showNull && matchListType == 4) {
                    showPlaceholderError(getString(StringConstants.NO_MATCH_DATA));
                    placeholderView.setRetryTVText(getString(StringConstants.PLAYER_FOCUS));
                    placeholderView.setErrorImage(DrawableConstants.EMPTY_FOLLOW_IMAGE);
                    placeholderView.setRetryTVBg(DrawableConstants.RETRY_BUTTON_BG);
                } else {
                    replaceMatchItems(items);
                    // On a mode 1 load before any day is picked, the strip jumps to the first
                    // item's match day, or to today when the list is empty. dateSelected stays
                    // false, so later loads still span the whole strip.
                    if (matchListType == 1 && !dateSelected && dateHeader != null) {
                        long timeToSelect = ListUtils.isEmpty(items)
                                ? System.currentTimeMillis()
                                : items.get(0).getMatchTime();
                        FilterHeaderView.DateItem dateItem = dateHeader.selectDateByMillis(timeToSelect);
                        if (dateItem != null) {
                            selectedDate = DateUtils2.formatDate(dateItem.getDate());
                            MatchFilterCache.getInstance().removeFiltersExcept(getSportId(), selectedDate);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                finishRefresh();
                finishLoadMore();
                // When showNull is false the error is dropped and the current rows stay on screen.
                boolean showNull = getLastValue() instanceof Boolean
                        && !(Boolean) getLastValue();
                if (!showNull) {
                    return;
                }
                if (matchListType == 4) {
                    showPlaceholderError(getString(StringConstants.NO_MATCH_DATA));
                    placeholderView.setRetryTVText(getString(StringConstants.PLAYER_FOCUS));
                    placeholderView.setErrorImage(DrawableConstants.EMPTY_FOLLOW_IMAGE);
                    placeholderView.setRetryTVBg(DrawableConstants.RETRY_BUTTON_BG);
                } else {
                    showPlaceholderError(ErrorMessageUtils.formatError(msg));
                }
            }
        });

        followViewModel.followSuccess.observe(this, new ResultObserver2<String>() {
            @Override
            public void onSuccess(String matchId) {
                updateFollowState(matchId, true);
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                showTip(msg);
            }
        });

        followViewModel.unfollowSuccess.observe(this, new ResultObserver2<String>() {
            @Override
            public void onSuccess(String matchId) {
                // Removes the first row whose id matches from both the adapter and matchItems. It
                // then lowers the collection count, never below zero (1 becomes 0, 0 stays 0), and
                // posts a change keyed by matchType.
                int totalItems = matchItems.size();
                for (int i = 0; i < totalItems; i++) {
                    MatchItem mIteme = matchItems.get(i);
                    if (TextUtils.isEmpty(matchId) || !matchId.equals(mIteme.getMatchId())) {
                        continue;
                    }
                    getAdapter().remove(i);
                    matchItems.remove(i);
                    int collection = MatchCollectionManager.getInstance()
                            .getCollectionCount(matchType);
                    if (collection > 0) {
                        collection--;
                    }
                    MatchCollectionManager.getInstance()
                            .setCollectionCount(matchType, collection);
                    LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE"
                            + matchType, Boolean.class)
                            .post(true);
                    break;
                }
                // Runs whether or not a row matched, so the list is refetched after every
                // unfollow.
                MatchListFragment2.this.reloadData();
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                showTip(msg);
            }
        });
    }

    @Override
    public void initObservers() {
        observeViewModels();
        // Subscriptions are tied to this fragment's lifecycle. The filter key includes the sport
        // id read now, for example MATCH_FILTER_CHANGE5, or MATCH_FILTER_CHANGE-2 when no tab is
        // selected yet.
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observe(this, b -> onDataRefresh(b));
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, b -> onTimerRefresh(b));
        LiveEventBus.get("MATCH_FILTER_CHANGE" + getSportId(), Boolean.class)
                .observe(this, b -> onFilterChanged(b));
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class)
                .observe(this, b -> onTypesettingChanged(b));
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, user -> onUserLoggedIn(user));
    }

    /**
     * These three handlers act only while the fragment is resumed and the stored home tab name
     * equals the fixed label. This handler shows the loading placeholder and then loads with
     * isTimer true.
     */
    private void onDataRefresh(Boolean b) {
        String homeTab = KvStorage.getString("CUR_HOME_TAB_NAME");
        if (isResumed() && "电竞".equals(homeTab)) {
            showPlaceholderLoading();
            loadMatches(true);
        }
    }

    /**
     * Loads silently with isTimer true, with no placeholder.
     */
    private void onTimerRefresh(Boolean b) {
        String homeTab = KvStorage.getString("CUR_HOME_TAB_NAME");
        if (isResumed() && "电竞".equals(homeTab)) {
            loadMatches(true);
        }
    }

    /**
     * Reloads with isTimer false and no loading placeholder.
     */
    private void onFilterChanged(Boolean b) {
        String homeTab = KvStorage.getString("CUR_HOME_TAB_NAME");
        if (isResumed() && "电竞".equals(homeTab)) {
            reloadData();
        }
    }

    private void onTypesettingChanged(Boolean b) {
        // Each adapter is built once and reused, so toggling swaps which instance the
        // RecyclerView uses and refills it with the current rows.
        typesetting = b;
        recyclerView.setAdapter(getAdapter());
        if (matchItems != null) {
            replaceMatchItems(matchItems);
        }
    }

    private void onUserLoggedIn(UserInfo user) {
        // Waits one second on the refresh layout's handler before replaying the pending follow.
        refreshLayout.postDelayed(() -> {
            applyPendingFollow();
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume announces whether this instance is the followed list.
        LiveEventBus.get("MATCH_TAB_COLLECTION", Boolean.class)
                .post(matchListType == 4);
    }

    /**
     * Lazily builds, once, either the typesetting adapter or the plain one, depending on the
     * current flag. Both route clicks to the same handlers and hide the follow button in followed
     * mode, so every getAdapter call returns the instance for the current flag.
     */
    public BaseQuickAdapter2 getAdapter() {
        if (typesetting) {
            if (typesettingAdapter == null) {
                typesettingAdapter = new MatchListAdapter5(getContext(), true, matchListType);
                typesettingAdapter.setOnItemClickListener((adapter, view, position) -> {
                    handleItemClick(adapter, view, position);
                });
                typesettingAdapter.setFollowGone(matchListType == 4);
                typesettingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    onTypesettingChildClick(adapter, view, position);
                });
            }
            return typesettingAdapter;
        }
        if (listAdapter == null) {
            listAdapter = new MatchListAdapter5(getContext());
            listAdapter.setOnItemClickListener((adapter, view, position) -> {
                handleItemClick(adapter, view, position);
            });
            listAdapter.setFollowGone(matchListType == 4);
            listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                onListChildClick(adapter, view, position);
            });
        }
        return listAdapter;
    }

    private void onTypesettingChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        handleItemChildClick(view, position);
    }

    private void onListChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        handleItemChildClick(view, position);
    }

    /**
     * month and day arrive as plain numbers and are zero-padded, so month 3 and day 5 become 03
     * and 05, matching the yyyy-MM-dd form used elsewhere.
     */
    private void onCalendarDateSet(int year, int month, int day, int calendarId) {
        String monthStr = String.valueOf(month);
        String dayStr = String.valueOf(day);
        if (month < 10) {
            monthStr = "0" + monthStr;
        }
        if (day < 10) {
            dayStr = "0" + dayStr;
        }
        selectedDate = year + "-" + monthStr + "-" + dayStr;
        Date date = DateUtils2.parseDate(selectedDate);
        MatchFilterCache.getInstance().removeFiltersExcept(getSportId(), selectedDate);
        // Picking today neither marks dateSelected nor moves the strip or the cache, but the list
        // still reloads.
        if (!DateUtils2.today().equals(selectedDate)) {
            dateSelected = true;
            if (!TextUtils.isEmpty(filterKey)) {
                ScoreLeagueStore.INSTANCE.getCache().put(filterKey, selectedDate);
            }
            dateHeader.toggleDate(date);
        }
        showPlaceholderLoading();
        reloadData();
    }

    /**
     * A tap on the strip always counts as an explicit choice. It stores the day under the current
     * tournament key when one exists and prunes cached filters for other days.
     */
    private void onDateItemSelected(FilterHeaderView.DateItem item, int position) {
        dateSelected = true;
        selectedDate = DateUtils2.formatDate(item.getDate());
        if (!TextUtils.isEmpty(filterKey)) {
            ScoreLeagueStore.INSTANCE.getCache().put(filterKey, selectedDate);
        }
        MatchFilterCache.getInstance().removeFiltersExcept(getSportId(), selectedDate);
        showPlaceholderLoading();
        reloadData();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Full reload; always a non-timer request.
     */
    @Override
    public void reloadData() {
        loadMatches(false);
    }

    @Override
    public void onRetry() {
        showPlaceholderLoading();
        reloadData();
    }

    @Override
    public void initData() {
        reloadData();
    }

    /**
     * isTimer is passed through to the view model. The skip check below runs first, and then the
     * mode picks the request.
     */
    public void loadMatches(boolean isTimer) {
        ScoreLeagueTabBean tab = ScoreLeagueStore.INSTANCE.getLiveData().getValue();
        // The selected league tab does not belong to this list, so nothing is requested
        boolean matchedTab;
        // For esports, any tab with an empty tournament id skips the request. For other types, the
        // tab must also have a different sport id. A null tab never skips.
        if (matchType == MatchEnum.E_SPORT.code) {
            matchedTab = tab != null && TextUtils.isEmpty(tab.getTournamentId());
        } else {
            matchedTab = tab != null && !TextUtils.equals(tab.getSportId(), String.valueOf(matchType))
                    && TextUtils.isEmpty(tab.getTournamentId());
        }
        if (matchedTab) {
            finishLoadMore();
            hidePlaceholder();
            return;
        }
        if (matchListType == 4) {
            matchViewModel.loadFollowedMatches(matchType, isTimer);
        } else if (matchListType == 1 || matchListType == 3) {
            if (TextUtils.isEmpty(selectedDate)) {
                selectedDate = DateUtils.formatNow("yyyy-MM-dd");
            }
            // When the tournament changes, the picked day is reset, and a day cached for the new
            // tournament is restored and shown on the strip.
            if (isFilterChanged()) {
                dateSelected = false;
                String cachedDate = ScoreLeagueStore.INSTANCE.getCache().get(filterKey);
                if (!TextUtils.isEmpty(cachedDate)) {
                    dateSelected = true;
                    Date parsed = DateUtils2.parseDate(cachedDate);
                    dateHeader.toggleDate(parsed);
                    selectedDate = cachedDate;
                }
            }
            String startDate = null;
            String endDate = null;
            // Only an unpicked mode 1 sends a range, from the strip's first day (today) to its
            // last (today+6); otherwise both bounds stay null and selectedDate alone applies.
            if (!dateSelected && matchListType == 1) {
                startDate = DateUtils2.formatDate(dateItems.get(0).getDate());
                endDate = DateUtils2.formatDate(dateItems.get(dateItems.size() - 1).getDate());
            }
            matchViewModel.loadMatchesFiltered(selectedDate, startDate, endDate,
                    getSportId(), matchListType, isTimer, leagueId);
            LiveEventBus.get("MATCH_LIST_SELECT_DATE", String.class).post(selectedDate);
        } else {
            // Status mode ignores the strip and always asks for today.
            String today = DateUtils.formatNow("yyyy-MM-dd");
            matchViewModel.loadMatchesByStatus(today, getSportId(), matchListType, isTimer, leagueId);
            LiveEventBus.get("MATCH_LIST_SELECT_DATE", String.class).post(today);
        }
    }

    /**
     * Has a side effect: it stores the new id in filterKey, so it returns true only once per
     * change. An empty id never counts, and modes other than 1 always get false.
     */
    public final boolean isFilterChanged() {
        if (matchListType != 1) {
            return false;
        }
        String currentId = matchViewModel.getTournamentId();
        if (!TextUtils.isEmpty(currentId) && !TextUtils.equals(currentId, filterKey)) {
            filterKey = currentId;
            return true;
        }
        return false;
    }

    /**
     * Returns -2 when there is no tab or the tab has no sport id; a sport id that is not numeric
     * makes parseInt throw NumberFormatException.
     */
    public final int getSportId() {
        ScoreLeagueTabBean tab = ScoreLeagueStore.INSTANCE.getLiveData().getValue();
        int sportId = -2;
        if (tab != null && tab.getSportId() != null) {
            sportId = Integer.parseInt(tab.getSportId());
        }
        return sportId;
    }

    public final void handleItemChildClick(View view, int position) {
        // Positions are checked against matchItems, not against the adapter's data.
        if (position < 0 || position >= matchItems.size()) {
            return;
        }
        MatchItem matchItem = matchItems.get(position);
        if (matchItem == null) {
            return;
        }
        if (view.getId() == IdConstants.FOLLOW_BUTTON) {
            if (UserSession.getUserInfo() == null) {
                // Follow again once the user has logged in
                pendingFollowItem = matchItem;
                // Opens login with request code 3003; the follow itself is replayed from the login
                // event.
                Router.getInstance().build("/USER/LoginRegisterActivity")
                        .navigation(getActivity(), 3003);
            } else {
                toggleFollow(matchItem);
            }
        } else if (view.getId() == IdConstants.MATCHES_BUTTON || view.getId() == IdConstants.MATCH_ITEM_VIEW) {
            // Rows of item type 2 are not openable.
            if (matchItem.getItemType() == 2) {
                return;
            }
            navigateToMatchDetail(matchItem.getMatchId(), matchItem.getMatchType(), "直播");
        }
    }

    /**
     * hasFollow 0 means not followed, so it follows; any other value unfollows. Results arrive
     * through the followSuccess and unfollowSuccess observers.
     */
    public final void toggleFollow(MatchItem item) {
        if (item.getHasFollow() == 0) {
            followViewModel.follow(item.getMatchType(), item.getMatchId());
        } else {
            followViewModel.unfollow(item.getMatchType(), item.getMatchId());
        }
    }

    /**
     * Reads the row from the adapter's own data and opens the detail screen with a null label.
     */
    public final void handleItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        MatchItem matchItem = (MatchItem) adapter.getData().get(position);
        if (matchItem.getItemType() == 2) {
            return;
        }
        openMatchDetail(matchItem.getMatchId(), matchItem.getMatchType());
    }

    public final void navigateToMatchDetail(String matchId, int matchType, String positiveLabel) {
        // A repeated fast tap is ignored before any screen is opened.
        if (ClickGuard2.isFastClick()) {
            return;
        }
        // Each of the four known match types opens its own screen; any other type does nothing.
        if (matchType == MatchEnum.CS.code) {
            MomentsSettingActivity.start(getActivity(), matchId, positiveLabel);
        } else if (matchType == MatchEnum.DOTA.code) {
            TemplateDetailPrepareActivity
                    .launchByMatchAndBattle(getActivity(), matchId, positiveLabel);
        } else if (matchType == MatchEnum.KOG.code) {
            SafetyTipsActivity.startMatchBattle(getActivity(), matchId, positiveLabel);
        } else if (matchType == MatchEnum.LOL.code) {
            ScheduleSpecialActivity.startMatchBattle(getActivity(), matchId, positiveLabel);
        }
    }

    public final void openMatchDetail(String matchId, int matchType) {
        navigateToMatchDetail(matchId, matchType, null);
    }

    /**
     * Keeps the given list as matchItems. An empty list shows the empty state but still clears the
     * adapter, and the adapter's data is cleared before the new rows are appended.
     */
    public final void replaceMatchItems(List<MatchItem> items) {
        matchItems = items;
        if (matchItems.isEmpty()) {
            showEmptyState();
        }
        getAdapter().getData().clear();
        getAdapter().addData(matchItems);
    }

    public final void setupRecyclerView() {
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(getItemDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Image loading is paused while the list scrolls
                if (newState == 0) {
                    // State 0 is RecyclerView's idle state; any other state posts a scroll event
                    // and pauses loading.
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    LiveEventBus.get("MATCH_LIST_SCROLL", String.class).post("");
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });
    }

    public final void setupDateFilter() {
        // Nothing is wired when the fragment has no context or the mode has no date strip.
        if (getContext() == null) {
            return;
        }
        if (matchListType != 1 && matchListType != 3) {
            return;
        }
        dateHeader.setOnDateItemClickListener((item, position) -> onDateItemSelected(item, position));
        dateHeader.setSelectDateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // Mode 1 opens a calendar looking forward and mode 3 one looking back.
                showDatePicker(matchListType == 1);
            }
        });
    }

    public void showDatePicker(boolean futureMode) {
        CalendarDialog calendarDialog = new CalendarDialog(getActivity());
        calendarDialog.setOnDateSelectListener((year, month, day, calendarId) ->
                onCalendarDateSet(year, month, day, calendarId));
        long now = System.currentTimeMillis();
        // 90 days forward for upcoming matches, backward for results
        long threeMonthsDays = 90 * 24 * 60 * 60 * 1000L;
        if (futureMode) {
            calendarDialog.setDateRange(now, now + threeMonthsDays);
        } else {
            calendarDialog.setDateRange(now - threeMonthsDays, now);
        }
        new PopupConstants.PopupBuilder(getActivity())
                .hasBlurBg(true)
                .attachOptions(calendarDialog)
                .show();
    }

    /**
     * Builds a list of days items, each a DateItem whose flag is true only on today's entry. Other
     * modes get an empty list.
     */
    public List<FilterHeaderView.DateItem> buildDateItems(int days) {
        Date today = new Date(System.currentTimeMillis());
        List<FilterHeaderView.DateItem> items = new ArrayList<>();
        if (matchListType == 1) {
            for (int i = 0; i < days; i++) {
                items.add(new FilterHeaderView.DateItem(DateUtils2.shiftDate(today, i), i == 0));
            }
        } else if (matchListType == 3) {
            // Mode 3 counts down so that the list runs oldest first and ends on today; with 7
            // days, i goes from 6 to 0.
            for (int i = days - 1; i >= 0; i--) {
                items.add(new FilterHeaderView.DateItem(DateUtils2.shiftDate(today, -i), i == 0));
            }
        }
        return items;
    }

    private void applyPendingFollow() {
        if (pendingFollowItem == null) {
            return;
        }
        toggleFollow(pendingFollowItem);
        // Cleared after one replay so that a later login does not repeat the follow.
        pendingFollowItem = null;
    }

    /**
     * Marks the first row with a matching id as followed (1) or not (0), refreshes that position
     * and announces the change.
     */
    public final void updateFollowState(String matchId, boolean isFollow) {
        int targetPos = -1;
        int totalItems = matchItems.size();
        for (int i = 0; i < totalItems; i++) {
            MatchItem mIteme = matchItems.get(i);
            if (!TextUtils.isEmpty(matchId) && matchId.equals(mIteme.getMatchId())) {
                mIteme.setHasFollow(isFollow ? 1 : 0);
                targetPos = i;
                break;
            }
        }
        getAdapter().notifyItemChanged(targetPos);
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }
}
