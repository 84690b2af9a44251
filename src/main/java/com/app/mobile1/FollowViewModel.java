/*
 * Issues follow, unfollow, vote, survey, match-detail, AI-prediction and followed-schedule
 * requests, registers each subscription through addDisposable, and posts each outcome, data or
 * error, to its own ResultLiveData field. The schedule path carries most of the logic:
 * loadScheduleByDate builds the query, and processScheduleList reshapes the returned list on a
 * pool thread. It formats odds, fills gaps from the push cache, and runs one local follow lookup
 * per match in parallel through UserFollowCallback or DeviceFollowCallback, joined by a
 * CountDownLatch. It then saves missing records and requests static info that StaticInfoCallback
 * merges, and the list is delivered on the main thread.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.api.data.PtMatchBean;
import com.fennevo.mobile.baselib.data.MatchSurvey;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.baselib.data.match.FollowedResultBean;
import com.fennevo.mobile.baselib.data.match.MatchEventBean;
import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.entity.FollowedEntity;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.FollowedHttpApi;
import com.fennevo.mobile.kqd.ui.c.bean.MatchEventListResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListExtendsResponse;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FollowViewModel extends BaseViewModel {
    public FollowedHttpApi httpApi = new FollowedHttpApi();
    public ResultLiveData<FollowedResultBean> followResult = new ResultLiveData<>();
    public ResultLiveData<Integer> cancelResult = new ResultLiveData<>();
    public ResultLiveData<MatchListExtendsResponse> extendsResult = new ResultLiveData<>();
    public ResultLiveData<List<MatchScheduleListItemBean>> scheduleList = new ResultLiveData<>();
    public ResultLiveData<Integer> voteResult = new ResultLiveData<>();
    public ResultLiveData<MatchSurvey> surveyResult = new ResultLiveData<>();
    public ResultLiveData<Boolean> aiStatus = new ResultLiveData<>();
    /**
     * Shared by follow, requestFollow and changeFollow, so observers see the id from any of them.
     */
    public ResultLiveData<String> followSuccess = new ResultLiveData<>();
    public ResultLiveData<String> unfollowSuccess = new ResultLiveData<>();
    public ResultLiveData<MatchInfo> matchInfoData = new ResultLiveData<>();

    public FollowViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * For sport types 1 and 2 the reminder window is checked with the match time before the
     * request goes out. On success the returned event strings become a MatchEventBean, which is
     * stored and then posted with the match fields. On failure matchId, the error text and
     * sportType are posted as the status.
     */
    public void addFollow(int matchId, int sportType, String uid, long machtTime, int matchStatus) {
        if (sportType == 1 || sportType == 2) {
            MatchReminderManager.getInstance().checkRefreshWindow(matchId, machtTime);
        }
        addDisposable(httpApi.addFollowed4User(matchId, sportType, uid, new ApiCallback<CollectResult<List<String>>>(getLifecycleOwner()) {
            @Override
            public void onSuccess(CollectResult<List<String>> list) {
                FollowedResultBean bean = new FollowedResultBean();
                bean.matchEventBean = parseMatchEvent(matchId, list.getData());
                bean.matchId = matchId;
                bean.sportType = sportType;
                bean.machtTime = machtTime;
                bean.matchStatus = matchStatus;
                MatchEventManager manager = MatchEventManager.getInstance();

                // Saving comes before postItem, so the events are already stored when followResult
                // is posted.
                manager.save(bean.matchEventBean);

                followResult.postItem(bean);
            }

            @Override
            public void onFailed(int statusCode, String error) {
                followResult.setStatusWithExtra(matchId, error, sportType);
            }
        }));
    }

    /**
     * Builds a record owned by a device, with the user id left empty and ids stored as strings;
     * DeviceFollowCallback uses it when the local store has no record for a match.
     */
    public final FollowedEntity createDeviceEntity(int matchId, int sportType, String account) {
        FollowedEntity entity = new FollowedEntity();
        entity.setSportType(String.valueOf(sportType));
        entity.setUserId("");
        entity.setDeviceId(account);
        entity.setMatchId(String.valueOf(matchId));
        return entity;
    }

    /**
     * Mirror of createDeviceEntity for a logged-in user: the device id is left empty and the user
     * id is set.
     */
    public final FollowedEntity createUserEntity(int matchId, int sportType, String uid) {
        FollowedEntity entity = new FollowedEntity();
        entity.setSportType(String.valueOf(sportType));
        entity.setUserId(uid);
        entity.setDeviceId("");
        entity.setMatchId(String.valueOf(matchId));
        return entity;
    }

    /**
     * Follows an e-sports match; on success its id is posted to followSuccess.
     */
    public void follow(int matchType, String matchId) {
        // matchId is parsed with Integer.parseInt before any request, so a non-numeric id throws
        // NumberFormatException here; the user id is sent empty.
        addDisposable(httpApi.addFollowed4User(Integer.parseInt(matchId), matchType, "", new ApiCallback<CollectResult<List<String>>>(getLifecycleOwner()) {
            @Override
            public void onSuccess(CollectResult<List<String>> list) {
                followSuccess.setData(matchId);
            }

            @Override
            public void onFailed(int statusCode, String error) {
                followSuccess.setError(statusCode, error);
            }
        }));
    }

    public void unfollow(int matchType, String matchId) {
        // Follows the same parsing rule as follow; success posts the unparsed matchId string to
        // unfollowSuccess.
        addDisposable(httpApi.cancelFollowed4User(Integer.parseInt(matchId), matchType, new ApiCallback<CollectResult<String>>(getLifecycleOwner()) {
            @Override
            public void onSuccess(CollectResult<String> list) {
                unfollowSuccess.setData(matchId);
            }

            @Override
            public void onFailed(int statusCode, String error) {
                unfollowSuccess.setError(statusCode, error);
            }
        }));
    }

    /**
     * Follows (follow true) or unfollows an e-sports player; on success the player id is posted to
     * followSuccess.
     */
    public void requestFollow(String playerId, int sportId, boolean follow) {
        sendFollow(ApiUrls.PLAYER_FOLLOW, "playerId", playerId, sportId, follow);
    }

    /**
     * Follows (follow true) or unfollows an e-sports league; on success its id is posted to
     * followSuccess.
     */
    public void changeFollow(int leagueId, int sportId, boolean follow) {
        sendFollow(ApiUrls.TOURNAMENT_FOLLOW, "tournamentId", String.valueOf(leagueId), sportId, follow);
    }

    /**
     * Posts a JSON body with the id under idName, sportId, and isFollow as 1 or 0. Follow and
     * unfollow both report to followSuccess. Example: changeFollow(12, 3, false) sends
     * tournamentId "12", sportId 3 and isFollow 0, and on success posts "12".
     */
    public final void sendFollow(String path, String idName, String id, int sportId, boolean follow) {
        addDisposable(httpApi.getApi(RequestBuilder.postJson(ApiUrls.fullUrl(path))).add(idName, id)
                .add("sportId", sportId).add("isFollow", follow ? 1 : 0)
                .asClass(String.class)
                .subscribe(result -> followSuccess.setData(id),
                        (ErrorConsumer) error -> followSuccess.setError(error.getCode(), error.getMessage())));
    }

    /**
     * Plain load: the same request as refreshMatchInfo with timeRefresh false.
     */
    public void loadMatchInfo(String matchId) {
        refreshMatchInfo(matchId, false);
    }

    /**
     * Loads an e-sports match; timeRefresh marks a poll that only moves its clock.
     */
    public void refreshMatchInfo(String matchId, boolean timeRefresh) {
        addDisposable(httpApi.getApi(RequestBuilder.get(ApiUrls.fullUrl(ApiUrls.MATCH_DETAIL))).add("id", matchId)
                .asClass(MatchInfo.class)
                .subscribe(info -> {
                    // A null info skips the flag but is still posted as data.
                    if (info != null) {
                        info.setTimeRefresh(timeRefresh);
                    }
                    matchInfoData.setData(info);
                }, (ErrorConsumer) error -> matchInfoData.setError(error.getCode(), error.getMessage())));
    }

    /**
     * The two sides' vote shares of a match.
     */
    public void loadSurvey(String matchId) {
        addDisposable(httpApi.getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + IndexRepository.SurveyInfoUrl)).add("matchId", matchId)
                .asClass(MatchSurvey.class)
                .subscribe(survey -> surveyResult.setData(survey), (ErrorConsumer) error -> surveyResult.setError(error.getCode(), error.getMessage())));
    }

    /**
     * Votes for one side of a match: 1 the home side, 2 the away side.
     */
    public void vote(String matchId, int type) {
        // On success the posted value is the side just voted for, not the response body, which is
        // read only as a String.
        addDisposable(httpApi.getApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + IndexRepository.SurveyStatUrl)).add("matchId", matchId).add("type", type)
                .asClass(String.class)
                .subscribe(result -> voteResult.setData(type), (ErrorConsumer) error -> voteResult.setError(error.getCode(), error.getMessage())));
    }

    /**
     * Whether the match's AI prediction has been read.
     */
    public void loadPrediction(String matchId) {
        addDisposable(new IndexRepository().getAiMatch(matchId, new ResultCallback5<PtMatchBean>(this) {
            @Override
            public void onSuccess(PtMatchBean bean) {
                // A null bean is reported as read (true), so false comes only from a bean whose
                // read field is false.
                aiStatus.setData(bean == null || bean.read);
            }

            @Override
            public void onFailed(int code, String msg) {
                aiStatus.setError(code, msg);
            }
        }));
    }

    /**
     * For sport types 1 and 2 the reminder window check gets -1 as the time. Success posts matchId
     * with sportType as extra; failure posts the status code and message with sportType.
     */
    public void cancelFollow(int matchId, int sportType) {
        if (sportType == 1 || sportType == 2) {
            MatchReminderManager.getInstance().checkRefreshWindow(matchId, -1);
        }
        addDisposable(httpApi.cancelFollowed4User(matchId, sportType, new ApiCallback<CollectResult<String>>(getLifecycleOwner()) {
            @Override
            public void onSuccess(CollectResult<String> list) {
                cancelResult.setItemWithExtra(matchId, sportType);
            }

            @Override
            public void onFailed(int statusCode, String error) {
                cancelResult.setStatusWithExtra(statusCode, error, sportType);
            }
        }));
    }

    /**
     * Loads without a date, so no date parameter is sent.
     */
    public void loadSchedule(int type, int liveState, int pageNum, LoadingState2 ui) {
        loadScheduleByDate(type, liveState, pageNum, ui, "");
    }

    public void loadScheduleByDate(int type, int liveState, int pageNum, LoadingState2 ui, String date) {
        Map<String, String> params = new HashMap<>();
        String uid = "";
        String account = "";

        // A null or empty date leaves the key out rather than sending it blank.
        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }

        params.put("sportType", String.valueOf(type));
        params.put("page", "");
        params.put("sortType", String.valueOf(liveState));

        // When logged in, userId carries the uid; otherwise the device id goes under the same key.
        // Only one of uid and account is filled, and processScheduleList chooses the follow lookup
        // by whether uid is empty.
        final boolean isLogin = UserSession.getUserInfo() != null;
        if (isLogin) {
            uid = ApiHelper.getUidStr();
            params.put("userId", uid);
        } else {
            account = ApiHelper.getDeviceId();
            params.put("userId", account);
        }

        // Effectively final copies, so the map lambda can capture them.
        final String finalUid = uid;
        final String finalAccount = account;
        String url = ApiHelper.getBaseUrl() + FollowedHttpApi.MATCH_ATTENTION;
        // subscribeOn moves the fetch and the map step onto the ThreadPools executor, which keeps
        // processScheduleList's blocking wait off the main thread. Results and errors reach
        // scheduleList on the main thread, with ui as the extra.
        addDisposable(httpApi.getApi(RequestBuilder.create(url))
                .addAll(params)
                .asList(MatchScheduleListItemBean.class)
                .subscribeOn(ThreadPools.getExecutor())
                .map(list -> processScheduleList(finalUid, finalAccount, type, list))
                .observeOn(AndroidSchedulers.mainThread())
                .to(HeaderUtils.forOwner(this))
                .subscribe(data -> dispatchSchedule(ui, data), (ApiErrorHandler) e -> dispatchScheduleError(ui, e)));
    }

    /**
     * Null input, or a parse that gives no response or no dataList, yields an empty
     * MatchEventBean; otherwise matchId is looked up in dataList.
     */
    public final MatchEventBean parseMatchEvent(int matchId, List<String> rawEvents) {
        if (rawEvents == null) {
            return new MatchEventBean();
        }
        MatchEventListResponse rsp = new MatchEventParser(rawEvents).parse();
        if (rsp == null || rsp.dataList == null) {
            return new MatchEventBean();
        }
        return rsp.dataList.get(matchId);
    }

    /**
     * Runs in the map step, edits each bean in place and returns the same list. A null list clears
     * the user's or device's followed records for the sport type. An empty list still replaces the
     * stored ids with none, because the latch starts at zero and await returns at once.
     */
    private List processScheduleList(String uid, String account, int type, List list) throws Exception {
        if (list != null) {
            for (MatchScheduleListItemBean bean : (List<MatchScheduleListItemBean>) list) {
                if (bean.getOds() != null) {
                    // Keys _1 and _121 hold the host and guest odds, and each one present has its
                    // ovalueSlash text reformatted.
                    MatchOdsItemBean odsHost = bean.getOds()._1;
                    if (odsHost != null) {
                        odsHost.ovalueSlash = OddsFormatter.format(odsHost.ovalueSlash);
                    }

                    MatchOdsItemBean odsGuest = bean.getOds()._121;
                    if (odsGuest != null) {
                        odsGuest.ovalueSlash = OddsFormatter.format(odsGuest.ovalueSlash);
                    }
                }
            }

            List<FollowedEntity> needSaveFollowEntities = new ArrayList<>();

            final List<String> matchIdList = new ArrayList<>();
            final List<Integer> matchIds = new ArrayList<>();
            final List<Runnable> followedQueryTasks = new ArrayList<>();

            // One count per bean, and each callback counts down once, on success or error.
            final CountDownLatch countDownLatch = new CountDownLatch(list.size());
            for (MatchScheduleListItemBean bean : (List<MatchScheduleListItemBean>) list) {
                // Beans of type 1 take penalty and incrementBean from the push session cache only
                // when they are missing here; a cleared soft reference gives null and is skipped.
                if (bean.sportType == 1) {
                    SoftReference<MatchScheduleListItemBean> reference = FootballPushManager.getInstance().getCurrentSessionCache().get(bean.matchId);
                    if (reference != null) {
                        MatchScheduleListItemBean item = reference.get();
                        if (bean.penalty == null && item != null) {
                            bean.penalty = item.penalty;
                        }
                        if (bean.incrementBean == null && item != null) {
                            bean.incrementBean = item.incrementBean;
                        }
                    }
                }

                String hostTeamFullName = bean.hostTeamFullName;
                String guestTeamFullName = bean.guestTeamFullName;
                // Non-empty full names replace the short names.
                if (!TextUtils.isEmpty(hostTeamFullName)) {
                    bean.hostTeamName = hostTeamFullName;
                }
                if (!TextUtils.isEmpty(guestTeamFullName)) {
                    bean.guestTeamName = guestTeamFullName;
                }

                matchIdList.add(String.valueOf(bean.matchId));
                matchIds.add(bean.matchId);

                // The lambda captures this bean. A non-empty uid selects the user lookup,
                // otherwise the device lookup.
                Runnable queryTask = !TextUtils.isEmpty(uid) ?
                        () -> syncUserFollow(bean, uid, needSaveFollowEntities, countDownLatch) :
                        () -> syncDeviceFollow(bean, account, needSaveFollowEntities, countDownLatch);
                followedQueryTasks.add(queryTask);
                // Every returned match is marked with focus 1.
                bean.setFocus(1);
            }

            // 并发查询是否已关注
            BackgroundExecutor2.getInstance().executeAll(followedQueryTasks);

            try {
                // Waits at most 3 seconds; on timeout it goes on with whatever records have been
                // collected so far.
                countDownLatch.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag, which catching InterruptedException clears.
                Thread.currentThread().interrupt();
            }

            // Only matches with no stored record add entries, so the write is skipped when every
            // lookup found one.
            if (!needSaveFollowEntities.isEmpty()) {
                FollowCache.syncFollowedEntities(needSaveFollowEntities);
            }

            // Replaces the stored followed ids for this user or device and sport type with the ids
            // in this list.
            FollowCache.replaceFollowedIds(uid, account, type, matchIdList);
            // Static info is fetched by int ids, and StaticInfoCallback merges it into these same
            // beans; that merge is not awaited here.
            MatchStaticInfoUtils.queryStaticInfoMap(matchIds, new StaticInfoCallback(this, list));
        } else {
            // With no list, the uid decides whether the user's or the device's follows for this
            // type are cleared.
            if (!TextUtils.isEmpty(uid)) {
                FollowCache.unfollowByMobile(uid, type);
            } else {
                FollowCache.unfollowByAccount(account, type);
            }
        }
        return list;
    }

    /**
     * ui travels as the extra, so the observer receives it together with the list.
     */
    private void dispatchSchedule(LoadingState2 ui, List data) throws Exception {
        scheduleList.setItemWithExtra(data, ui);
    }

    private void dispatchScheduleError(LoadingState2 ui, ApiError2 e) throws Exception {
        scheduleList.setStatusWithExtra(e.getErrorCode(), e.getErrorMsg(), ui);
    }

    /**
     * Asks FollowCache for the first stored record of this match, sport and uid.
     * UserFollowCallback queues a new record when none exists and counts the latch down.
     */
    private void syncUserFollow(MatchScheduleListItemBean bean, String uid, List<FollowedEntity> followedEntities, CountDownLatch countDownLatch) {
        FollowCache.fetchFirstFollowedByMatch(bean.getMatchId(), bean.getSportType(), uid, new UserFollowCallback(this, bean, uid, followedEntities, countDownLatch));
    }

    /**
     * Device counterpart of syncUserFollow, keyed by account and answered by DeviceFollowCallback.
     */
    private void syncDeviceFollow(MatchScheduleListItemBean bean, String account, List<FollowedEntity> followedEntities, CountDownLatch countDownLatch) {
        FollowCache.fetchFirstFollowedByAccount(bean.getMatchId(), bean.getSportType(), account, new DeviceFollowCallback(this, bean, account, followedEntities, countDownLatch));
    }
}
