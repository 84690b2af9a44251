/*
 * Loads match lists for a score screen and publishes each kind of result into its own
 * StatefulLiveData field for observers. fetchMatchList is the main entry: it fills the caller's
 * parameter map with userId and isFormated, picks the hot-tag or plain list URL, refreshes league
 * info and list extras when stale, and merges the list with the period and odds requests into
 * todayScheduleLiveData and odsLiveData. loadMatchesAsync instead reads MatchCacheManager on the
 * io scheduler and posts to matchListLiveData. Two refresh timestamps, kept per sport in
 * MatchExtendsCache and MatchStaticInfoUtils, let timer-driven calls skip requests made under
 * three minutes ago.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;

import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchEventListResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListExtendsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListOdsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListStaticInfoResponse;
import com.fennevo.mobile.kqd5.entity.PreloaderResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ScoreViewModel extends BaseViewModel {

    /**
     * Passed with odsLiveData to MatchListResultConsumer for fetchMatchList's merged results; it
     * also takes that request's error status and postPreloadResult's outcome.
     */
    public StatefulLiveData<MatchScheduleTodayResponse> todayScheduleLiveData = new StatefulLiveData<>();
    /**
     * Filled only by loadMatchesAsync through postMatchList, never with null.
     */
    public StatefulLiveData<List<ItemTyped>> matchListLiveData = new StatefulLiveData<>();
    public StatefulLiveData<MatchListOdsResponse> odsLiveData = new StatefulLiveData<>();
    public StatefulLiveData<MatchListPeriodAndStatsResponse> periodStatsLiveData = new StatefulLiveData<>();
    public StatefulLiveData<MatchListStaticInfoResponse> staticInfoLiveData = new StatefulLiveData<>();
    public StatefulLiveData<MatchListExtendsResponse> extendsLiveData = new StatefulLiveData<>();
    public StatefulLiveData<MatchEventListResponse> eventListLiveData = new StatefulLiveData<>();
    public IndexRepository indexRepository = new IndexRepository();

    public ScoreViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs loadMatchData on the io scheduler, starting from one empty-string item that only
     * triggers the work, then posts the list on the main thread; the returned handle is neither
     * stored nor passed to addDisposable.
     */
    @SuppressLint("CheckResult")
    public void loadMatchesAsync(final int sportType, final int status) {
        ApiObservable.just("")
                .subscribeOn(Schedulers.io())
                .map(along -> loadMatchData(status, sportType, along))
                .observeOn(AndroidSchedulers.mainThread())
                .to(HeaderUtils.forOwner(this))
                .subscribe(items -> postMatchList(items));
    }

    /**
     * Chooses the source by status: 1 gives this sport's going items, 2 its upcoming items, 3
     * loads today's items asynchronously, and any other status yields an empty list.
     */
    private List loadMatchData(int status, int sportType, String along) throws Exception {
        if (status == 1) {
            return MatchCacheManager.getManager(sportType).getGoingItems();
        } else if (status == 2) {
            return MatchCacheManager.getManager(sportType).getUpcomingItems();
        }
        if (status == 3) {
            final List<ItemTyped> result = new ArrayList<>();
            // A one-count latch lets this io thread block until the latch is counted down or the
            // wait runs out, turning the asynchronous today load into a return value.
            final CountDownLatch latch = new CountDownLatch(1);

            LatchCallback latchCallback = new LatchCallback(this, result, latch);
            MatchCacheManager.getManager(sportType).loadTodayItems(latchCallback);

            try {
                // Waits at most 3 seconds and ignores the boolean result, so after a timeout,
                // result is returned with whatever it holds then, possibly still empty.
                latch.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // 线程被中断，保留中断标志
                Thread.currentThread().interrupt();
            }
            return result;
        }
        return new ArrayList<>();
    }


    private void postMatchList(List items) throws Exception {
        // A null list becomes an empty one, so matchListLiveData never receives null.
        if (items == null || items.isEmpty()) {
            items = new ArrayList<>();
        }
        matchListLiveData.postItem(items);
    }


    /**
     * A null map is replaced by a new one; otherwise the caller's own map is changed, getting
     * userId (only for a positive uid) and isFormated=1 before any request.
     */
    public void fetchMatchList(Map<String, Object> param, LoadingState2 callback, int status) {
        Map<String, Object> map = param;
        if (map == null)
            map = new HashMap<>();

        if (AppSession.getUid() != null && AppSession.getUid() > 0)
            map.put("userId", AppSession.getUid());

        map.put("isFormated", 1);

        Logger2.debug("robin4isHot", ".............................. status:" + status + " sportType:" + getSportType(map));
        ApiObservable apiObservable = null;
        // Status 0, 5 or 2 with sport 1 or 2 uses the hot-tag URL; for example status 2 with
        // sportType "1" takes this branch, while status 1, or sport 3, falls to MatchListUrl. Both
        // branches parse with the same MatchScheduleMapper.
        if ((status == 0 || status == 5 || status == 2) && (getSportType(map) == 1 || getSportType(map) == 2)) {
            apiObservable = resolveApi(RequestBuilder.get(AppSession.getBaseUrl() + IndexRepository.MatchHotTagUrl))
                    .addAll(map)
                    .asList(String.class)
                    .subscribeOn(ThreadPools.getExecutor())
                    .map(new MatchScheduleMapper(false, getSportType(map)));
            Logger2.debug("robin4isHot v12", ".............................. isHot:");
        } else {
            apiObservable = resolveApi(RequestBuilder.get(AppSession.getBaseUrl() + IndexRepository.MatchListUrl))
                    .addAll(map)
                    .asList(String.class)
                    .subscribeOn(ThreadPools.getExecutor())
                    .map(new MatchScheduleMapper(false, getSportType(map)));
        }

        // fetchExtendsIfStale requests static info and fetchStaticInfoIfStale requests extends; on
        // a timer refresh each is skipped when its stamp is under three minutes old.
        fetchExtendsIfStale(map, callback);
        fetchStaticInfoIfStale(map, callback);

        // fallbackTo pairs the period and odds requests with their mappers' empty responses; every
        // merged result goes to MatchListResultConsumer keyed by map.toString(), and an error sets
        // todayScheduleLiveData's status.
        ApiObservable.merge(
                        apiObservable,
                        requestPeriodAndStats(map).fallbackTo(ApiObservable.just(MatchPeriodMapper.emptyResponse())),
                        requestOds(map).fallbackTo(ApiObservable.just(MatchOddsMapper.emptyResponse()))
                ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MatchListResultConsumer(map.toString(), todayScheduleLiveData, odsLiveData, callback),
                        (ApiErrorConsumer) error -> postTodayResult(callback, error)
                );

        // Only sport 1 also loads the followed matches' events.
        if (getSportType(map) == 1) {
            loadExtraData(map, callback);
        }
    }

    /**
     * Sends requestExtends and, when the response has data, stamps the time in MatchExtendsCache
     * for this sport; errors are dropped by handleTodayError.
     */
    public void fetchStaticInfoIfStale(Map<String, Object> param, LoadingState2 callback) {
        Map<String, Object> map = param;
        if (map == null)
            map = new HashMap<>();

        if (AppSession.getUid() != null && AppSession.getUid() > 0)
            map.put("userId", AppSession.getUid());

        map.put("isFormated", 1);

        int sportType = getSportType(map);

        // Only timer refreshes can skip: a positive stamp under 180000 ms (three minutes) old
        // stops the request. Example: a stamp 100000 ms ago gives 100000 < 180000, so it returns;
        // a stamp of 0 means none saved yet, so the request goes out.
        if (callback == LoadingState2.TIMER_LOADING) {
            long idByMatchId = MatchExtendsCache.getIdByMatchId(sportType);
            if (System.currentTimeMillis() - idByMatchId < 180000L && idByMatchId > 0)
                return;
        }

        addDisposable(
                requestExtends(map)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(HeaderUtils.forOwner(this))
                        .subscribe(extendsResponse -> saveExtendsTimestamp(sportType, extendsResponse),
                                (ApiErrorConsumer) apiError -> handleTodayError(apiError))
        );
    }

    /**
     * Requests odds alone and sets odsLiveData's item or error status, with callback passed along
     * as the extra.
     */
    public void fetchOdsList(Map<String, Object> map, LoadingState2 callback) {
        if (map == null)
            map = new HashMap<>();

        if (AppSession.getUid() != null && AppSession.getUid() > 0)
            map.put("userId", AppSession.getUid());

        map.put("isFormated", 1);

        addDisposable(requestOds(map)
                .observeOn(AndroidSchedulers.mainThread())
                .to(HeaderUtils.forOwner(this))
                .subscribe(response -> postOdsResult(callback, response),
                        (ApiErrorConsumer) apiError -> postOdsError(callback, apiError))
        );
    }

    /**
     * Same pattern as fetchOdsList, for periods and stats into periodStatsLiveData.
     */
    public void fetchPeriodList(Map<String, Object> map, LoadingState2 callback) {
        if (map == null)
            map = new HashMap<>();

        if (AppSession.getUid() != null && AppSession.getUid() > 0)
            map.put("userId", AppSession.getUid());

        map.put("isFormated", 1);

        addDisposable(requestPeriodAndStats(map)
                .observeOn(AndroidSchedulers.mainThread())
                .to(HeaderUtils.forOwner(this))
                .subscribe(response -> postPeriodResult(callback, response),
                        (ApiErrorConsumer) apiError -> postPeriodError(callback, apiError))
        );
    }

    /**
     * Same staleness rule as fetchStaticInfoIfStale, but it checks MatchStaticInfoUtils and sends
     * requestStaticInfo; its errors are dropped too.
     */
    public void fetchExtendsIfStale(Map<String, Object> map, LoadingState2 callback) {
        if (map == null)
            map = new HashMap<>();

        if (AppSession.getUid() != null && AppSession.getUid() > 0)
            map.put("userId", AppSession.getUid());

        map.put("isFormated", 1);

        int sportType = getSportType(map);

        if (callback == LoadingState2.TIMER_LOADING) {
            long lastUpdateTime = MatchStaticInfoUtils.getLastUpdateTime(sportType);
            if (System.currentTimeMillis() - lastUpdateTime < 180000L && lastUpdateTime > 0)
                return;
        }

        addDisposable(requestStaticInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .to(HeaderUtils.forOwner(this))
                .subscribe(response -> saveStaticInfoTimestamp(sportType, response),
                        (ApiErrorConsumer) apiError -> handleStaticInfoError(apiError))
        );
    }

    /**
     * The sport of a list request's parameters, 0 when they name none.
     */
    public static int getSportType(Map<String, Object> map) {
        Object sportType = map.get("sportType");
        // String.valueOf lets both an Integer 1 and a String "1" parse to 1.
        return sportType == null ? 0 : NumberUtils.toInt(String.valueOf(sportType));
    }

    public ApiObservable<MatchListOdsResponse> requestOds(Map<String, Object> map) {
        return indexRepository.requestMatchListOds(map);
    }

    public ApiObservable<MatchListPeriodAndStatsResponse> requestPeriodAndStats(Map<String, Object> map) {
        return indexRepository.requestMatchListPeriods(map);
    }

    /**
     * The list's live, news, tips and anchor marks; each result also goes to extendsLiveData.
     */
    public ApiObservable<MatchListExtendsResponse> requestExtends(Map<String, Object> map) {
        return resolveApi(RequestBuilder.get(AppSession.getBaseUrl() + IndexRepository.MatchListExtendsUrl))
                .addAll(map)
                .asList(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .map(new MatchListMapper())
                .map(response -> {
                    // This runs on the executor thread for every response, before any subscriber
                    // sees it, so extendsLiveData is updated even when the caller ignores the
                    // value.
                    extendsLiveData.postItem(response);
                    return response;
                });
    }

    /**
     * The list's league and team names, logos and ranks; each result also goes to
     * staticInfoLiveData.
     */
    public ApiObservable<MatchListStaticInfoResponse> requestStaticInfo(Map<String, Object> map) {
        return resolveApi(RequestBuilder.get(AppSession.getBaseUrl() + IndexRepository.MatchListInfoUrl))
                .addAll(map)
                .asList(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .map(lines -> new MatchStaticInfoParser(lines).parseSafely())
                .map(response -> {
                    staticInfoLiveData.postItem(response);
                    return response;
                });
    }

    /**
     * The events of the followed matches, for the football list.
     */
    public void loadExtraData(Map<String, Object> map, LoadingState2 callback) {
        addDisposable(resolveApi(RequestBuilder.get(AppSession.getBaseUrl() + IndexRepository.MatchFollowEventsUrl))
                .addAll(map)
                .asList(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .map(new MatchEventListMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .to(HeaderUtils.forOwner(this))
                .subscribe(response -> eventListLiveData.setItemWithExtra(response, callback),
                        (ApiErrorConsumer) apiError -> eventListLiveData.setStatusWithExtra(apiError.getErrorCode(), apiError.getErrorMsg(), callback)));
    }

    /**
     * For data fetched ahead of time: a succeeded result sets todayScheduleLiveData's item, any
     * other sets its code and message, both tagged with callback.
     */
    public void postPreloadResult(PreloaderResult<MatchScheduleTodayResponse> result, LoadingState2 callback) {
        if (result.isSucceed()) {
            todayScheduleLiveData.setItemWithExtra(result.getData(), callback);
        } else {
            todayScheduleLiveData.setStatusWithExtra(result.getCode(), result.getMsg(), callback);
        }
    }

    private void postTodayResult(LoadingState2 callback, ApiError error) throws Exception {
        todayScheduleLiveData.setStatusWithExtra(error.getErrorCode(), error.getErrorMsg(), callback);
    }

    // Errors of this background refresh are ignored.
    public static void handleTodayError(ApiError error) throws Exception {
    }

    private void postOdsResult(LoadingState2 callback, MatchListOdsResponse response) throws Exception {
        odsLiveData.setItemWithExtra(response, callback);
    }

    private void postOdsError(LoadingState2 callback, ApiError error) throws Exception {
        odsLiveData.setStatusWithExtra(error.getErrorCode(), error.getErrorMsg(), callback);
    }

    private void postPeriodResult(LoadingState2 callback, MatchListPeriodAndStatsResponse response) throws Exception {
        periodStatsLiveData.setItemWithExtra(response, callback);
    }

    private void postPeriodError(LoadingState2 callback, ApiError error) throws Exception {
        periodStatsLiveData.setStatusWithExtra(error.getErrorCode(), error.getErrorMsg(), callback);
    }

    /**
     * The stamp is only written for a non-empty dataList, so an empty or missing answer keeps the
     * old stamp and the next timer refresh tries again.
     */
    public static void saveStaticInfoTimestamp(int sportType, MatchListStaticInfoResponse response) throws Exception {
        if (response == null || response.dataList == null || response.dataList.size() <= 0)
            return;
        MatchStaticInfoUtils.setLastUpdateTime(sportType, System.currentTimeMillis());
    }

    // Errors of this background refresh are ignored.
    public static void handleStaticInfoError(ApiError error) throws Exception {
    }

    /**
     * Same rule as saveStaticInfoTimestamp, writing the time to MatchExtendsCache instead.
     */
    public static void saveExtendsTimestamp(int sportType, MatchListExtendsResponse response) throws Exception {
        if (response == null || response.dataList == null || response.dataList.size() <= 0)
            return;
        MatchExtendsCache.cacheId(sportType, System.currentTimeMillis());
    }
}
