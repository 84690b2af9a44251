/*
 * Loads match lists and league filters for a score screen and publishes them through two
 * StatefulLiveData fields, matchItems and matchFilters. Each request is built with RequestBuilder,
 * mapped to typed rows on the ThreadPools executor, delivered on the main thread and handed to
 * addDisposable. Errors arrive as ApiError2 and become a status with code and message. Rows use
 * itemType 0 for going and not-started matches, 1 for finished ones and 2 for header rows. The
 * league selected in ScoreLeagueStore narrows loadMatches and overrides the league ids given to
 * requestMatches.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.common.api.bean.ScoreLeagueTabBean;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd3.model.MatchFilter;
import com.fennevo.mobile.kqd3.model.MatchRes;
import com.fennevo.mobile.kqd3.model.MatchStatus;
import com.fennevo.mobile.kqd3.model.MatchStatusCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchListViewModel2 extends BaseViewModel {

    /**
     * SimpleDateFormat is not thread-safe, and this static instance is used from mapping code that
     * runs on the executor thread, so each format call locks on it.
     */
    public static SimpleDateFormat DATE_FORMAT
            = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * 列表数据
     */
    public StatefulLiveData<List<MatchItem>> matchItems = new StatefulLiveData<>();

    /**
     * 侧边筛选列表
     */
    public StatefulLiveData<List<MatchFilter>> matchFilters = new StatefulLiveData<>();

    public MatchListViewModel2(@NonNull Application application) {
        super(application);
    }

    /**
     * 根据日期字段，判断是否需要插入分割数据
     */
    public final List<MatchItem> insertDateHeaders(List<MatchItem> matchItems) {
        // Walks the items in order and emits a type 2 header before each item whose date differs
        // from the last header's date. The header text is the yyyy-MM-dd date, four spaces and the
        // DateUtils2 label for that time.
        List<MatchItem> newList = new ArrayList<>();
        String lastDate = null;

        // Items keep their input order; headers are only inserted, and no item is moved or
        // dropped.
        for (MatchItem item : matchItems) {
            String matchDate;
            synchronized (DATE_FORMAT) {
                matchDate = DATE_FORMAT.format(item.getMatchTime());
            }

            if (isNewDate(lastDate, matchDate)) {
                String todayOrWeek = DateUtils2.getDayLabel(item.getMatchTime());
                MatchItem headerItem = new MatchItem();
                headerItem.setItemType(2);
                headerItem.setMatchTimeStr(matchDate + "    " + todayOrWeek);
                newList.add(headerItem);
                // lastDate moves only when a header is written, so leading items dated today never
                // set it: with today, today, tomorrow, the first two get no header and tomorrow
                // gets one.
                lastDate = matchDate;
            }
            newList.add(item);
        }
        return newList;
    }

    /**
     * 是否有新日期出现
     */
    public static boolean isNewDate(String lastDate, String matchDate) {
        // 只有未开赛的进行日期过滤
        String todayStr;
        // Today comes from the current clock on each call and is formatted with the same pattern
        // as matchDate, so string equality compares calendar days.
        synchronized (DATE_FORMAT) {
            todayStr = DATE_FORMAT.format(System.currentTimeMillis());
        }
        // Before any header exists, a header is needed only for a date other than today, so a list
        // that starts today opens without one; after that, any change of date needs one.
        if (lastDate == null) {
            return !matchDate.equals(todayStr);
        } else if (!lastDate.equals(matchDate)) {
            return true;
        }
        return false;
    }

    /**
     ****************************** 1.进行中、未开赛、已结束列表请求 ******************************
     */

    public void loadMatches(int sportType, boolean isLoadingMore) {
        // Uses the tournament id of the league selected in ScoreLeagueStore, if there is one; an
        // empty id adds no leagueId parameter.
        ScoreLeagueTabBean league = ScoreLeagueStore.INSTANCE.getLiveData().getValue();
        String leagueId = null;
        if (league != null) {
            leagueId = league.getTournamentId();
        }

        // The request goes to ApiUrls.MATCH_LIST and leaves out the game parameter when sportType
        // is -2; the result is mapped off the main thread and then delivered on it.
        addDisposable(
                resolveApi(
                        RequestBuilder.newRequest(
                                ApiUrls.resolve(ApiUrls.MATCH_LIST)
                        )
                )
                        .paramIf("game", sportType, sportType != -2)
                        .paramIf("leagueId", leagueId, !TextUtils.isEmpty(leagueId))
                        .asObject(MatchRes.class)
                        .map(new ThrowingFunction<MatchRes, List<MatchItem>>() {
                            @Override
                            public List<MatchItem> apply(MatchRes matchRes) throws Exception {
                                // Builds going rows, then not-started rows, then finished rows,
                                // tagging the first two groups type 0 and finished rows type 1; a
                                // null response or null group adds nothing.
                                List<MatchItem> matchItems = new ArrayList<>();
                                if (matchRes == null) {
                                    return matchItems;
                                }
                                List<MatchItem> going = matchRes.getGoing(); // 进行中
                                List<MatchItem> uncoming = matchRes.getUncoming(); // 未开赛
                                List<MatchItem> finish = matchRes.getFinish(); // 已结束
                                if (going != null) {
                                    for (MatchItem livingItem : going) {
                                        // Types are set on the response's own objects before they
                                        // are appended, so those same instances reach the
                                        // LiveData.
                                        livingItem.setItemType(0);
                                    }
                                    matchItems.addAll(going);
                                }
                                if (uncoming != null) {
                                    for (MatchItem item : uncoming) {
                                        item.setItemType(0);
                                    }
                                    matchItems.addAll(uncoming);
                                }
                                if (finish != null) {
                                    for (MatchItem item : finish) {
                                        item.setItemType(1);
                                    }
                                    matchItems.addAll(finish);
                                }
                                return matchItems;
                            }
                        })
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(matchItems -> onMatchListLoaded(isLoadingMore, matchItems),
                                (ApiErrorHandler) error -> onMatchListFailed(isLoadingMore, error)
                        )
        );
    }

    /**
     * The followed matches of one game (every game for E_SPORT): going and not started rows as
     * type 0, then finished rows as type 1. isTimer goes along with the result as loadMatches'
     * flag does.
     */
    public void loadFollowedMatches(int sportType, boolean isTimer) {
        // The request goes to the follows path under API_PREFIX rather than to an ApiUrls
        // constant.
        addDisposable(
                resolveApi(RequestBuilder.get(ApiUrls.fullUrl(StringConstants.API_PREFIX + "-esport-score/data/api/v1/match/follows")))
                        .paramIf("game", sportType, sportType != MatchEnum.E_SPORT.code)
                        .asObject(MatchRes.class)
                        .map(new ThrowingFunction<MatchRes, List<MatchItem>>() {
                            @Override
                            public List<MatchItem> apply(MatchRes matchRes) throws Exception {
                                List<MatchItem> items = new ArrayList<>();
                                if (matchRes == null) {
                                    return items;
                                }
                                // Same grouping and order as loadMatches, done through
                                // addWithType.
                                addWithType(items, matchRes.getGoing(), 0);
                                addWithType(items, matchRes.getUncoming(), 0);
                                addWithType(items, matchRes.getFinish(), 1);
                                return items;
                            }
                        })
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(items -> onMatchListLoaded(isTimer, items),
                                (ApiErrorHandler) error -> onMatchListFailed(isTimer, error)));
    }

    /**
     * Sets itemType on the group's own objects, then appends them in order; a null group changes
     * nothing.
     */
    private static void addWithType(List<MatchItem> items, List<MatchItem> group, int itemType) {
        if (group == null) {
            return;
        }
        for (MatchItem item : group) {
            item.setItemType(itemType);
        }
        items.addAll(group);
    }

    private void onMatchListLoaded(boolean isLoadingMore, List<MatchItem> matchItems) throws Exception {
        // The boolean travels with the list as the LiveData extra.
        this.matchItems.setItemWithExtra(matchItems, isLoadingMore);
    }

    /**
     * Failures are logged under getMatchList and published as code and message, carrying the same
     * flag as the success path.
     */
    private void onMatchListFailed(boolean isLoadingMore, ApiError2 error) throws Exception {
        Logger3.log("getMatchList", error);
        matchItems.setStatusWithExtra(error.getErrorCode(), error.getErrorMessage(), isLoadingMore);
    }

    @Nullable
    public String getTournamentId() {
        // Returns null both when no league tab is selected and when its id is empty, so callers
        // see one case for no league.
        String matchId = null;
        ScoreLeagueTabBean tabbean = ScoreLeagueStore.INSTANCE.getLiveData().getValue();
        if (tabbean != null) {
            matchId = tabbean.getTournamentId();
            if (TextUtils.isEmpty(matchId)) {
                return null;
            }
        }
        return matchId;
    }

    /**
     * 2.侧边赛事筛选列表
     */
    public void loadFilters(int sportType, String date) {
        // Fetches the filters for one date and game, then marks which leagues are selected using
        // the ids that MatchFilterCache holds for that sport and date.
        addDisposable(
                resolveApi(
                        RequestBuilder.get(
                                ApiUrls.resolve(ApiUrls.MATCH_FILTER)
                        )
                )
                        .param("date", date)
                        .param("game", sportType)
                        .asList(MatchFilter.class)
                        .map(new ThrowingFunction<List<MatchFilter>, List<MatchFilter>>() {
                            @Override
                            public List<MatchFilter> apply(List<MatchFilter> matchFilters) throws Exception {
                                if (matchFilters == null) {
                                    // A null response becomes an empty list, so a successful load
                                    // never publishes null.
                                    return new ArrayList<MatchFilter>();
                                }
                                // 缓存中已选中的联赛ID
                                String[] legauIds = MatchFilterCache.getInstance()
                                        .getLeagueIds(sportType, date);

                                // 如果legauIds为空，全部选上
                                if (legauIds == null || legauIds.length == 0) {
                                    // Runs backwards so that remove(i) never shifts an index still
                                    // to be visited. Entries that are null or lack a league id or
                                    // name are dropped, and all others are selected.
                                    for (int i = matchFilters.size() - 1; i >= 0; i--) {
                                        MatchFilter filter = matchFilters.get(i);
                                        if (filter != null
                                                && !TextUtils.isEmpty(filter.getLeagueId())
                                                && !TextUtils.isEmpty(filter.getLeagueName())) {
                                            // 都选中
                                            filter.setSelected(true);
                                        } else {
                                            // leagueId为空时，这个数据无效
                                            matchFilters.remove(i);
                                        }
                                    }
                                    return matchFilters;
                                }

                                // 给已经选上的数据打上标识
                                for (int i = matchFilters.size() - 1; i >= 0; i--) {
                                    // With cached ids, a filter is selected only if a non-empty
                                    // cached id equals its league id; other filters keep whatever
                                    // selected state the response gave them. For filters A, B and
                                    // a null entry with cached id B, the null entry is removed and
                                    // only B is marked.
                                    MatchFilter filter = matchFilters.get(i);
                                    if (filter != null
                                            && !TextUtils.isEmpty(filter.getLeagueId())
                                            && !TextUtils.isEmpty(filter.getLeagueName())) {
                                        for (String id : legauIds) {
                                            if (!TextUtils.isEmpty(id)
                                                    && id.equals(filter.getLeagueId())) {
                                                filter.setSelected(true);
                                            }
                                        }
                                    } else {
                                        // leagueId为空时，这个数据无效
                                        matchFilters.remove(i);
                                    }
                                }
                                return matchFilters;

                            }
                        })
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(matchItems -> onFilterLoaded(matchItems),
                                (ApiErrorHandler) error -> onFilterFailed(error)
                        )
        );
    }

    private void onFilterLoaded(List<MatchFilter> matchItems) throws Exception {
        Logger3.log("getMatchFilterList", matchItems);
        // Success publishes the list without an extra; failure sets the error code and message on
        // the same LiveData.
        this.matchFilters.setItem(matchItems);
    }

    private void onFilterFailed(ApiError2 error) throws Exception {
        Logger3.log("getMatchFilterList", error);
        this.matchFilters.setStatus(error.getErrorCode(), error.getErrorMessage());
    }

    /**
     ****************************** 3.今日赛事列表请求 ******************************
     */
    public void loadTodayMatches(int sportType, String leagueId) {
        // Wraps the single league id in an array and requests today's date with status 0 from the
        // SCHEDULE endpoint; requestMatches may still replace the array from ScoreLeagueStore.
        String[] leagues = new String[]{leagueId};
        String todayStr = DateUtils.formatNow("yyyy-MM-dd");
        loadMatchesWithDefaults(todayStr, sportType, 0, false, leagues, ApiUrls.SCHEDULE);
    }

    public void loadMatchesByStatus(String date, int sportType, int status, boolean isEntireDay,
                                    int selectedLeagueId) {
        // Passes no start or end time, so those query parameters are left out.
        this.loadMatchesFiltered(date, null, null, sportType, status, isEntireDay, selectedLeagueId);
    }

    /**
     * Forwards with null start and end times and keeps the caller's endpoint type.
     */
    public void loadMatchesWithDefaults(String date, int sportType,
                                        int status, boolean entireDay,
                                        String[] leagueIds, String apiUrlType) {
        this.requestMatches(date, null, null, sportType, status,
                entireDay, leagueIds, apiUrlType);
    }

    public void loadMatchesFiltered(String date, String startTime, String endTime,
                                    int sportType, int status, boolean entireDay, int selectedLeagueId) {

        // With selectedLeagueId -1, the cached selection for this sport and date goes to SCHEDULE.
        // Any other value sends that one id to SCHEDULE_BY_LEAGUE, which also adds isAll=1.
        if (selectedLeagueId == -1) {
            String[] legauIds = MatchFilterCache.getInstance().getLeagueIds(sportType, date);
            this.requestMatches(date, startTime, endTime, sportType, status,
                    entireDay, legauIds, ApiUrls.SCHEDULE);
        } else {
            String[] legauIds = new String[1];
            legauIds[0] = String.valueOf(selectedLeagueId);
            this.requestMatches(date, startTime, endTime, sportType, status,
                    entireDay, legauIds, ApiUrls.SCHEDULE_BY_LEAGUE);
        }
    }

    /**
     * @param date         日期
     * @param startTime    查询开始时间(可选)
     * @param endTime      查询结束时间(可选)
     * @param status       赛事状态（0：全部，1：未开赛，2：进行中，3：已结束）
     * @param leagueIdsArr 赛事ID数组
     */
    public void requestMatches(String date, String startTime, String endTime,
                               int game, int status, boolean entireDay,
                               String[] leagueIdsArr, String apiUrlType) {

        // League ids from the selected ScoreLeagueStore tab take precedence: a non-empty
        // tournament id replaces the caller's array and is split on commas, so 12,34 becomes [12,
        // 34]. The caller's ids survive only when a tab exists with an empty id, and an empty
        // array is then turned into null. With no tab, no league filter is sent.
        ScoreLeagueTabBean league = ScoreLeagueStore.INSTANCE.getLiveData().getValue();
        if (league != null) {
            String leagueId = league.getTournamentId();
            if (!TextUtils.isEmpty(leagueId)) {
                if (leagueId.contains(",")) {
                    leagueIdsArr = leagueId.split(",");
                } else {
                    leagueIdsArr = new String[]{leagueId};
                }
            } else {
                // 没有选单个league时，空数组置为null
                if (leagueIdsArr == null || leagueIdsArr.length <= 0) {
                    leagueIdsArr = null;
                }
            }
        } else {
            // 没有联赛标签时不按联赛过滤
            leagueIdsArr = null;
        }

        // startTime and endTime are sent only when non-empty, game only when it is not -2,
        // leagueId only for a non-empty array, and status on every request.
        addDisposable(
                resolveApi(
                        RequestBuilder.get(
                                ApiUrls.resolve(apiUrlType)
                        )
                )
                        .param("date", date)
                        .paramIf("queryStartDate", startTime, !TextUtils.isEmpty(startTime))
                        .paramIf("queryEndDate", endTime, !TextUtils.isEmpty(endTime))
                        .paramIf("game", game, game != -2)
                        .param("status", status)
                        .paramIf("isAll", 1, ApiUrls.SCHEDULE_BY_LEAGUE.equals(apiUrlType))
                        .paramIf("leagueId", leagueIdsArr, leagueIdsArr != null && leagueIdsArr.length > 0)
                        .asObject(MatchRes.class)
                        .map(new ThrowingFunction<MatchRes, List<MatchItem>>() {
                            @Override
                            public List<MatchItem> apply(MatchRes matchRes) throws Exception {
                                // Status picks the groups: 0 keeps all three, 1 only not started,
                                // 2 only going, 3 only finished. Every group present still gets
                                // its itemType set, even when it is not added.
                                List<MatchItem> matchItems = new ArrayList<>();
                                if (matchRes == null) {
                                    return matchItems;
                                }
                                List<MatchItem> going = matchRes.getGoing(); // 进行中
                                List<MatchItem> uncoming = matchRes.getUncoming(); // 未开赛
                                List<MatchItem> finish = matchRes.getFinish(); // 已结束

                                if (going != null && !going.isEmpty()) {
                                    for (MatchItem livingItem : going) {
                                        livingItem.setItemType(0);
                                    }
                                    if (status == 0 || status == 2) {
                                        matchItems.addAll(going);
                                    }
                                }

                                if (uncoming != null && !uncoming.isEmpty()) {
                                    for (MatchItem item : uncoming) {
                                        item.setItemType(0);
                                    }
                                    if (status == 1) {
                                        // 未开赛
                                        matchItems.addAll(uncoming);
                                    }
                                    // For status 0, the not-started rows come with date headers
                                    // from insertDateHeaders; status 1 lists them without headers.
                                    if (status == 0) {
                                        // 全部 判断日期
                                        List<MatchItem> filterMatchItem = insertDateHeaders(uncoming);
                                        matchItems.addAll(filterMatchItem);
                                    }
                                }

                                if (finish != null && !finish.isEmpty()) {
                                    for (MatchItem item : finish) {
                                        item.setItemType(1);
                                    }
                                    if (status == 3) {
                                        matchItems.addAll(finish);
                                    }

                                    if (status == 0) {
                                        // 增加已结束赛事头部
                                        if (!ListUtils.isEmpty(matchItems)) {
                                            MatchItem headerEnd = new MatchItem();
                                            headerEnd.setItemType(2);
                                            headerEnd.setMatchTimeStr("已结束");
                                            matchItems.add(headerEnd);
                                        }
                                        matchItems.addAll(finish);
                                    }
                                }


                                for (MatchItem item : matchItems) {
                                    // matchtime 格式化
                                    long time = item.getMatchTime();
                                    // Rows with a positive match time get an HH:mm time string
                                    // that replaces any text already set; other rows keep theirs.
                                    if (time > 0) {
                                        item.setMatchTimeStr(DateFormatter.format(time, "HH:mm"));
                                    }

                                    // 进行中的比赛拼接局数和已进行分钟
                                    int codeValue = item.getStatus();
                                    // For a match in progress, the status text is the round name,
                                    // then the whole minutes of timePlayed/60 with an apostrophe
                                    // once timePlayed reaches 60. FIRST_ROUND with 754 gives 第一局
                                    // 12', and with 30 it gives 第一局 plus a trailing space.
                                    if (codeValue == MatchStatus.MATCHING.code) {
                                        String cnTitle = "";
                                        int statusCodeValue = item.getStatusCode();
                                        // typeOfValue maps the numeric status code to a
                                        // MatchStatusCode; values other than the five rounds leave
                                        // cnTitle empty, so only the minutes are shown.
                                        MatchStatusCode matchStatusCode = MatchStatusCode.typeOfValue(statusCodeValue);
                                        switch (matchStatusCode) {
                                            case FIRST_ROUND:
                                                cnTitle = "第一局";
                                                break;
                                            case SECOND_ROUND:
                                                cnTitle = "第二局";
                                                break;
                                            case THIRD_ROUND:
                                                cnTitle = "第三局";
                                                break;
                                            case FORTH_ROUND:
                                                cnTitle = "第四局";
                                                break;
                                            case FIFTH_ROUND:
                                                cnTitle = "第五局";
                                                break;
                                        }

                                        String matchStatus = "";
                                        if (!TextUtils.isEmpty(cnTitle)) {
                                            matchStatus = matchStatus.concat(cnTitle).concat(" ");
                                        }
                                        if (item.getTimePlayed() >= 60) {
                                            matchStatus = matchStatus.concat(String.valueOf(item.getTimePlayed() / 60).concat("'"));
                                        }
                                        item.setMatchStatusStr(matchStatus);
                                    }
                                }

                                return matchItems;
                            }
                        })
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(matchItems -> onMatchListRefreshed(matchItems),
                                (ApiErrorHandler) error -> onMatchListRefreshFailed(entireDay, error)
                        )
        );
    }

    private void onMatchListRefreshed(List<MatchItem> matchItems) throws Exception {
        Logger3.log("getMatchList", matchItems);
        // A refresh replaces the list with no extra, while a failed refresh passes entireDay as
        // the extra.
        this.matchItems.setItem(matchItems);
    }

    private void onMatchListRefreshFailed(boolean entireDay, ApiError2 error) throws Exception {
        Logger3.log("getMatchList", error);
        matchItems.setStatusWithExtra(error.getErrorCode(), error.getErrorMessage(), entireDay);
    }
}
