/*
 * Backs a match detail screen: it polls the match's index rows, loads the match item, submits
 * orders and refreshes the signed-in user's balances. Polling runs through QueryTask on
 * queryThread. queryIndexes chooses the requests, updateIndexes merges the responses into
 * indexCache and publishes three rows, and scheduleQuery reposts QueryTask after two seconds.
 * matchId must be set with setMatchArgs or restoreState before the first query. onCleanup calls
 * releaseResources, which ends the loop.
 */
package com.app.mobile1;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.BtingRequest;
import com.fennevo.mobile.baselib.data.live.data.entity.DetailsIndexItem;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.data.MatchItemBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MatchDetailViewModel4 extends BaseViewModel {
    public final LiveApiRepository dataRepository = new LiveApiRepository();
    /**
     * Rows 0, 1 and 2 once filled. The list is created lazily, filled by initDefaultItems or taken
     * from DetailsIndexCache, and published by reference.
     */
    public List<DetailsIndexItem> matchIndexItems;
    public StatefulLiveData<List<DetailsIndexItem>> matchIndexLiveData = new StatefulLiveData<>();
    public StatefulLiveData<MatchItemBean> matchItemLiveData = new StatefulLiveData<>();
    public MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();
    public StatefulLiveData<String> toastLiveData = new StatefulLiveData<>();

    public String matchId;
    /**
     * When true, the next queryIndexes fetches the match item together with the indexes;
     * handleMatchResult resets it to false.
     */
    public boolean needRefresh;
    /**
     * Holds the last MatchIndex for each typeId. With LruCache's default entry size of one, it
     * keeps up to 32768 types.
     */
    public final LruCache<String, MatchIndex> indexCache = new LruCache<>(1024 * 32);
    /**
     * Limits fetchUserInfo to one request at a time; both applyUserInfo and onUserInfoFailed clear
     * it.
     */
    public boolean updatingUser = false;
    public final Handler queryHandler;
    public final QueryTask queryTask;
    public final HandlerThread queryThread;

    public MatchDetailViewModel4(@NonNull Application application) {
        super(application);
        this.queryThread = new HandlerThread("QueryOdsTaskThread");
        this.queryThread.start();
        queryHandler = new Handler(queryThread.getLooper());
        queryTask = new QueryTask(this);
    }

    /**
     * Runnable that scheduleQuery reposts for each poll. It holds the view model only weakly, so a
     * queued post does not keep it reachable, and after releaseRef or garbage collection run does
     * nothing.
     */
    public static class QueryTask implements Runnable {

        public final WeakReference<MatchDetailViewModel4> ownerRef;

        public QueryTask(MatchDetailViewModel4 match) {
            ownerRef = new WeakReference<>(match);
        }

        public void releaseRef() {
            try {
                if (ownerRef.get() != null)
                    ownerRef.clear();
            } catch (Exception e) {
                Log.e("QueryOdsTask", "onCleared: ", e);
            }
        }

        @Override
        public void run() {
            try {
                if (ownerRef.get() != null)
                    ownerRef.get().queryIndexes();
            } catch (Exception e) {
                Log.e("QueryOdsTask", "run: ", e);
            }
        }
    }

    /**
     * Tags the request with client type android. A failure posts its code and message to
     * toastLiveData, and success posts a fixed message there.
     */
    public void placeOrder(BtingRequest request) {
        request.setClientType("android");
        addDisposable(dataRepository.submitBting(request, new ResultCallback5<Object>(this) {
            @Override
            public void onFailed(int code, String msg) {
                toastLiveData.postStatus(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                toastLiveData.postItem("下单成功");
            }
        }));
    }

    /**
     * 构建用户信息查询URL
     *
     * @param userId 用户ID
     */
    public final String buildUserUrl(Long userId) {
        // Example: userId 42 turns the {userId} placeholder into 42. A null id, which
        // currentUserId returns for user 0, becomes the text null.
        return LiveApiRepository.userInfoUrl.replace("{userId}", String.valueOf(userId));
    }

    /**
     * 返回当前用户ID，为0时返回null
     */
    public final Long currentUserId() {
        Long userID = UserSession.getUserId();
        // Treats zero as "no signed-in user" and returns null for it.
        return userID == 0 ? null : userID;
    }

    /**
     * Appends rather than replaces, so it expects an empty list. Each row's second argument
     * matches its index, 0 to 2.
     */
    public final void initDefaultItems() {
        matchIndexItems.add(new DetailsIndexItem(DetailsIndexCache.fullCourtSecond, 0));
        matchIndexItems.add(new DetailsIndexItem("全场大/小", 1));
        matchIndexItems.add(new DetailsIndexItem(DetailsIndexCache.fullCourtFirst, 2));
    }

    public void loadMatchItem() {
        addDisposable(dataRepository.fetchMatchItem(matchId, new ResultCallback5<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean data) {
                matchItemLiveData.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchItemLiveData.setStatus(code, msg);
            }
        }));
    }

    /**
     * Merges a fresh index list into indexCache and republishes the rows. matchInfo may be null,
     * and the finally block schedules the next poll in every case.
     */
    public final void updateIndexes(List<MatchIndex> resData, MatchItemBean matchInfo) {
        try {
            if (matchIndexItems == null)
                matchIndexItems = new ArrayList<>(3);
            if (matchIndexItems.size() == 0) {
                initDefaultItems();
            }
            // A null or empty response still republishes the current rows.
            if (resData == null || resData.size() == 0) {
                matchIndexLiveData.postItem(matchIndexItems);
            } else {
                if (matchInfo == null)
                    matchInfo = matchItemLiveData.getValidValue();
                // Status 2 selects types 121, 122 and 128. Any other status, or no match item at
                // all, uses types 1, 3 and 2.
                boolean mixMatch = matchInfo != null && matchInfo.matchStatus == 2;
                for (MatchIndex matchIndex : resData) {
                    final String typeId = matchIndex.getTypeId();

                    if (TextUtils.isEmpty(typeId))
                        continue;

                    // Read before the put below, so this is the previous entry of the same type.
                    final MatchIndex cache = indexCache.get(typeId);

                    // 当前值为空时使用初始值
                    switch (typeId) {
                        // Applies to types 1, 2 and 3 outside status 2: a missing current value is
                        // filled from the value0 fields. Type 1 also rebuilds ovalue from the
                        // slash form and stores its formatted text through setValue2.
                        case "1": {
                            if (!mixMatch) {
                                if(matchIndex.valueForType1 == null) {
                                    matchIndex.valueForType1 = matchIndex.value0ForType1;
                                    matchIndex.valueForType2 = matchIndex.value0ForType2;
                                    matchIndex.ovalue = matchIndex.getOvalue0Slash();
                                } else {
                                    matchIndex.ovalue = matchIndex.getOvalueSlash();
                                }
                                String niceOvalue = NumberUtils.formatValue(matchIndex.ovalue);
                                matchIndex.setValue2(niceOvalue);
                            }
                            break;
                        }
                        case "2": {
                            if (!mixMatch) {
                                if(matchIndex.valueForType1 == null) {
                                    matchIndex.valueForType1 = matchIndex.value0ForType1;
                                    matchIndex.valueForType2 = matchIndex.value0ForType2;
                                    matchIndex.valueForTypeX = matchIndex.value0ForTypeX;
                                }
                            }
                            break;
                        }
                        case "3":{
                            if (!mixMatch) {
                                if(matchIndex.valueForType1 == null) {
                                    matchIndex.valueForType1 = matchIndex.value0ForType1;
                                    matchIndex.valueForType2 = matchIndex.value0ForType2;
                                    matchIndex.ovalue = matchIndex.getOvalue0();
                                }

                            }
                            break;
                        }
                        // Type 121 is adjusted only in status 2: ovalue comes from the slash form,
                        // and its formatted text is stored through setValue2.
                        case "121": {
                            if (mixMatch) {
                                String ovalueSlash = matchIndex.getOvalueSlash();
                                matchIndex.setOvalue(ovalueSlash);
                                String niceOvalue = NumberUtils.formatValue(ovalueSlash);
                                matchIndex.setValue2(niceOvalue);
                            }
                            break;
                        }
                        default:
                            break;
                    }

                    // Passes the previous entry of this type to doJiChange before the new entry
                    // replaces it.
                    if (cache != null && TextUtils.equals(cache.getTypeId(), matchIndex.getTypeId())) {
                        matchIndex.doJiChange(cache);
                    }
                    indexCache.put(typeId, matchIndex);
                }

                // Example: a status 2 match fills rows 0, 1 and 2 from types 121, 122 and 128;
                // otherwise they come from types 1, 3 and 2. A type never received leaves that
                // row's data null.
                if (mixMatch) {
                    matchIndexItems.get(0).data = indexCache.get("121");
                    matchIndexItems.get(1).data = indexCache.get("122");
                    matchIndexItems.get(2).data = indexCache.get("128");
                } else {
                    matchIndexItems.get(0).data = indexCache.get("1");
                    matchIndexItems.get(1).data = indexCache.get("3");
                    matchIndexItems.get(2).data = indexCache.get("2");
                }
                matchIndexLiveData.postItem(matchIndexItems);
                // Also stored under matchId, so an instance with nothing published yet can restore
                // these rows in queryIndexes.
                DetailsIndexCache.putItems(new DetailsIndexCache.CacheKey(matchId), matchIndexItems);
            }
        } catch (Exception e) {
            Log.e("GsVM", "onSuccess: ", e);
        } finally {
            // Runs after success, empty data or an exception alike, which keeps the two-second
            // poll going.
            scheduleQuery();
        }
    }

    /**
     * Combiner for the zipped requests. It publishes the match, clears needRefresh so later polls
     * fetch indexes only, and merges the indexes using that match; ignoreMatchResult discards the
     * true result.
     */
    private Boolean handleMatchResult(MatchItemBean match, List indices) throws Exception {
        needRefresh = false;
        matchItemLiveData.postItem(match);
        updateIndexes(indices, match);
        return true;
    }

    public static void ignoreMatchResult(Boolean value) throws Exception {
    }


    public void queryIndexes() {
        if (queryHandler != null)
            queryHandler.removeCallbacksAndMessages(null);
        // With no match id, or id 0, default rows are published once and nothing is rescheduled,
        // so polling stops.
        if (TextUtils.isEmpty(matchId) || TextUtils.equals(matchId, "0")) {
            if (matchIndexItems == null) {
                matchIndexItems = new ArrayList<>(3);
                initDefaultItems();
                matchIndexLiveData.setItem(matchIndexItems);
            }
            return;
        }
        // If nothing has been published yet, tries the rows stored in DetailsIndexCache for this
        // match.
        if (matchIndexLiveData.getValidValue() == null) {
            matchIndexItems = DetailsIndexCache.getCachedItems(new DetailsIndexCache.CacheKey(matchId));
            if (matchIndexItems != null) {
                matchIndexLiveData.setItem(matchIndexItems);
            }
        }
        ApiObservable indexObservable = dataRepository.fetchMatchIndex(matchId);
        if (matchItemLiveData.getValidValue() != null) {
            MatchItemBean cachedMatch = matchItemLiveData.getValidValue();
            final int matchStatus = cachedMatch.matchStatus;

            // Status 1 forces a refresh. Status 2 forces one only after more than 80 minutes
            // (4,800,000 ms) since matchTime: for example, 90 minutes is 5,400,000 ms and
            // refreshes. Within 80 minutes, needRefresh keeps its current value.
            if (matchStatus == 1 || matchStatus == 2) {
                if (matchStatus != 1 && (System.currentTimeMillis() - cachedMatch.matchTime) <= 1000 * 60 * 80) {// 不超过80分钟
                    // ignore query
                } else {
                    needRefresh = true;
                }
            } else {
                // Any other status resets the rows in place without posting them, and returns
                // without requesting or rescheduling, which ends the poll.
                if (matchIndexItems != null && matchIndexItems.size() != 0) {
                    matchIndexItems.set(0, new DetailsIndexItem(DetailsIndexCache.fullCourtSecond, 0));
                    matchIndexItems.set(1, new DetailsIndexItem("全场大/小", 1));
                    matchIndexItems.set(2, new DetailsIndexItem(DetailsIndexCache.fullCourtFirst, 2));
                } else {
                    if (matchIndexItems == null)
                        matchIndexItems = new ArrayList<>(3);
                    initDefaultItems();
                }
                return;
            }
        } else {
            needRefresh = true;
        }

        if (needRefresh) { // need query match
            final ApiObservable<MatchItemBean> matchObservable = dataRepository.fetchMatchItemRx(matchId);

            MatchDetailViewModel4 thisInstance = MatchDetailViewModel4.this;
            CombineFunction<MatchItemBean, List, Boolean> combinerFn = (matchItemBean, matchIndices) -> {
                return thisInstance.handleMatchResult(matchItemBean, matchIndices);
            };
            // Both requests feed combinerFn. onIndexError reschedules after an error, and on
            // success updateIndexes reschedules.
            indexObservable = ApiObservable.zip(matchObservable, indexObservable, combinerFn);
            addDisposable(indexObservable.subscribe((Consumer2<Boolean>) value -> {
                ignoreMatchResult(value);
            }, thisInstance::onIndexError));
        } else {
            MatchDetailViewModel4 thisInstance = MatchDetailViewModel4.this;
            // Fetches the indexes alone; updateIndexes then takes the match from
            // matchItemLiveData.
            addDisposable(indexObservable.subscribe((Consumer2<List>) thisInstance::handleIndexList, thisInstance::onIndexFailed));
        }
    }

    private void onIndexError(ApiError2 errorResponse) throws Exception {
        matchIndexLiveData.postStatus(errorResponse.getCode(), errorResponse.getMessage());
        scheduleQuery();
    }

    private void handleIndexList(List data) throws Exception {
        updateIndexes(data, null);
    }

    /**
     * Like onIndexError: publishes the error status and keeps polling.
     */
    private void onIndexFailed(ApiError2 errorResponse) throws Exception {
        matchIndexLiveData.postStatus(errorResponse.getCode(), errorResponse.getMessage());
        scheduleQuery();
    }

    /**
     * Copies points and both balances from the response into the session user, saves it and
     * publishes it. Balances are parsed and multiplied by 100, so a parsed 12.5 is stored as the
     * string 1250.0.
     */
    private void applyUserInfo(UserInfo fetchUser) throws Exception {
        this.updatingUser = false;

        if (fetchUser != null) {
            UserInfo newestUser = UserSession.getUserInfo();
            if (newestUser != null) {
                newestUser.setIntegralAmount(fetchUser.getIntegralAmount());
                newestUser.setBalance("" + NumberUtils.parseNumber(fetchUser.getBalance()) * 100.0);
                newestUser.setValidBalance("" + NumberUtils.parseNumber(fetchUser.getValidBalance()) * 100.0);
                UserSession.setUserInfo(newestUser);
                userInfoLiveData.setValue(newestUser);
            }
        }
    }

    private void onUserInfoFailed(ApiError2 errorResponse) throws Exception {
        this.updatingUser = false;
    }

    public final void scheduleQuery() {
        // Reposts the same QueryTask on queryThread after 2000 ms; once the looper has quit, the
        // post is dropped.
        queryHandler.postDelayed(queryTask, 2000);
    }

    /**
     * Must be called before the first query; an empty or "0" matchId keeps only the default rows.
     */
    public void setMatchArgs(String matchId, boolean needRefresh) {
        this.matchId = matchId;
        this.needRefresh = needRefresh;
    }

    public void restoreState(Bundle arguments) {
        if (arguments != null) {
            matchId = arguments.getString("matchId");
        }
    }

    /**
     * Clears QueryTask's reference so a queued task finds no owner, removes queued posts, then
     * quits the looper.
     */
    public final void releaseResources() {
        if (queryTask != null)
            queryTask.releaseRef();

        if (queryHandler != null)
            queryHandler.removeCallbacksAndMessages(null);

        if (queryThread != null)
            queryThread.quit();
    }

    public void refreshUser() {
        fetchUserInfo(true);
    }

    /**
     * Skips when a request is running or no user is in the session. With post true, the cached
     * user is published first, and applyUserInfo later replaces it with the fetched one.
     */
    public void fetchUserInfo(boolean post) {
        if (updatingUser)
            return;
        if (UserSession.getUserInfo() != null) {
            updatingUser = true;
            if (post)
                userInfoLiveData.setValue(UserSession.getUserInfo());

            MatchDetailViewModel4 thisInstance = MatchDetailViewModel4.this;
            dataRepository.getApi(RequestBuilder.get(buildUserUrl(currentUserId())))
                    .asClass(UserInfo.class)
                    .compose(HeaderUtils.forOwner(MatchDetailViewModel4.this))
                    .subscribe(thisInstance::applyUserInfo, thisInstance::onUserInfoFailed);
        }
    }

    @Override
    public void onCleanup() {
        super.onCleanup();
        releaseResources();
    }
}
