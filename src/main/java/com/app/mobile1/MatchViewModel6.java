/*
 * Loads the data around one match: each load method fetches through IndexRepository or another
 * helper and publishes an item or an error status into one of the StatefulLiveData fields.
 * loadFocusedMatch merges an integer request with the match detail, and checkFocus blocks briefly
 * on a follow lookup to set the detail's focus flag. loadMatchRelate merges score, odds and league
 * requests into ScoreListConsumer. loadMatchInfo and loadTimedMatchInfo lay newer pushed scores
 * and basketball clock state over the fetched match before publishing it.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;

import com.google.gson.Gson;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.response.MatchRelateResponse;
import com.fennevo.mobile.baselib.entity.FollowedEntity;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListOdsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchEventListResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MatchViewModel6 extends BaseViewModel {
    public StatefulLiveData<Boolean> finishData = new StatefulLiveData<>();
    public StatefulLiveData<Boolean> roomStatus = new StatefulLiveData<>();
    public StatefulLiveData<Boolean> subscribeResult = new StatefulLiveData<>();
    public StatefulLiveData<MatchItemBean> matchInfo = new StatefulLiveData<>();
    public StatefulLiveData<String> errorData = new StatefulLiveData<>();
    public StatefulLiveData<MatchItemBean> matchInfoTimed = new StatefulLiveData<>();
    public StatefulLiveData<MatchItemBean> matchLive = new StatefulLiveData<>();
    public StatefulLiveData<String> videoUrlData = new StatefulLiveData<>();
    public IndexRepository repository = new IndexRepository();
    /**
     * Zero means no session id has been drawn yet; getSessionId fills it in once.
     */
    public int randomSessionId;
    public StatefulLiveData<MatchItemBean> focusedMatch = new StatefulLiveData<>();
    public StatefulLiveData<Integer> followResult = new StatefulLiveData<>();
    public StatefulLiveData<MatchListPeriodAndStatsResponse> liveScoreData = new StatefulLiveData<>();
    public StatefulLiveData<MatchEventListResponse> matchEventResult = new StatefulLiveData<>();

    public MatchViewModel6(@NonNull Application application) {
        super(application);
    }

    public StatefulLiveData<MatchItemBean> getMatchInfo() {
        return matchInfo;
    }

    public StatefulLiveData<MatchItemBean> getMatchInfoTimed() {
        return matchInfoTimed;
    }

    public StatefulLiveData<MatchItemBean> getMatchLive() {
        return matchLive;
    }

    /**
     * Both requests feed one merged stream, so checkFocus runs once per item, an Integer or a
     * MatchItemBean in whichever order they arrive; only the integer request carries an empty
     * fallback.
     */
    public void loadFocusedMatch(int matchId) {
        ApiObservable.merge(
                repository.getApi(RequestBuilder.fromUrl(
                        String.format(IndexRepository.MatchTipsUrl, matchId)))
                        .asClass(Integer.class).fallbackTo(ApiObservable.empty()),
                repository.getApi(
                        RequestBuilder.fromUrl(IndexRepository.MatchDetailUrl))
                        .add("id", matchId)
                        .add("userId", ApiHelper.loadUserId())
                        .asClass(MatchItemBean.class)
        ).to(HeaderUtils.forOwner(this))
                .subscribe(e -> checkFocus(e), (Consumer2<Throwable>) e -> onFocusError(e), () -> onFocusComplete()
                );

    }

    /**
     * An Integer goes straight to followResult; a MatchItemBean gets its focus flag from a
     * follow-cache lookup, by device id when UserSession has no user info and by user id
     * otherwise. Other types are ignored.
     */
    private void checkFocus(Object focusId) throws Exception {
        if (focusId instanceof Integer) {
            followResult.setItem((Integer) (focusId));
        } else if (focusId instanceof MatchItemBean) {
            MatchItemBean matchItemBean = (MatchItemBean) focusId;
            UserInfo info = UserSession.getUserInfo();
            // 同步等待关注结果
            CountDownLatch latch = new CountDownLatch(1);
            // The callbacks write their result into this one-slot array and count the latch down,
            // so this thread can read it after await.
            final FollowedEntity[] entities = new FollowedEntity[1];
            if (info == null) {
                FollowCache.fetchFirstFollowedByAccount(matchItemBean.getMatchId(),
                        matchItemBean.sportId, ApiHelper.getDeviceId(),new FollowDeviceCallback(this,entities,latch));
            } else {
                FollowCache.fetchFirstFollowedByMatch(matchItemBean.getMatchId(), matchItemBean.sportId,
                        String.valueOf(info.getUid()),new FollowUidCallback(this,entities,latch));
            }

            // An interrupted wait falls into the empty catch, so neither focusedMatch nor the
            // static sport id is updated for this item.
            try {
                // Blocks the calling thread for at most two seconds; a lookup error leaves slot 0
                // null, and a null slot, after error or timeout, gives focus 0.
                latch.await(2, TimeUnit.SECONDS);
                // 关注
                if (entities[0] != null) {
                    matchItemBean.setFocus(1);
                } else {
                    matchItemBean.setFocus(0);
                }
                focusedMatch.setItem(matchItemBean);
                // Also records the match's sport in the static field LiveApiRepository.sportId.
                LiveApiRepository.sportId = matchItemBean.getSportId();
            } catch (InterruptedException ignored) {

            }
        }
    }


    private void onFocusError(Throwable e) throws Exception {
        // A detail failure is published on focusedMatch with code 0 and the throwable's message.
        focusedMatch.setStatus(0, e.getMessage());
    }

    private void onFocusComplete() throws Exception {
        finishData.setItem(true);
    }

    /**
     * nextInt(899999) yields 0 to 899998, so adding 100000 gives a six-digit value from 100000 to
     * 999998; it is never 0, so later calls keep the first value drawn.
     */
    public int getSessionId() {
        if (randomSessionId == 0) {
            randomSessionId = new Random().nextInt(899999) + 100000;
        }
        return randomSessionId;
    }


    /**
     * 加载赛事关联数据
     */
    public void loadMatchRelate(String leagueId, int matchId, int type) {
        // One map carries the shared parameters of the score and odds requests; the league request
        // below does not use it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("date", DateUtils2.formatDate(new Date()));
        params.put("sportType", type);
        params.put("bookId", String.valueOf(AppSwitches.scoreSettings.getOddCompanyId()));
        // userId is sent only for a positive uid; null or 0 leaves it out.
        if (ApiHelper.getUid() != null && ApiHelper.getUid() > 0) {
            params.put("userId", ApiHelper.getUid());
        }
        params.put("isFormated", 1);

        boolean isEmptyTime = true;
        // isEmptyTime stays true unless the map holds a "time" value other than "" and "0"; a
        // numeric 0 also counts as empty, since getCacheTime turns it into "0".
        String time = getCacheTime(params);
        if (!"".equals(time) && !time.equals("0")) isEmptyTime = false;

        boolean isComplete = true;

        // The request's isComplete is the inverse of the cached flag: flag true sends 0, flag
        // false sends 1, while the local isComplete keeps the flag itself for the check below.
        if (!MatchFlagCache.getFlag(type)) {
            isComplete = false;
        }
        params.put("isComplete", isComplete ? 0 : 1);
        // 标记已置且没有缓存时间时，附带已结束赛事的id
        if (isComplete && isEmptyTime) {
            params.put("finishMatchIds", MatchFlagCache.loadTodayMatchIds(type));
        }

        String sportPath = IndexRepository.LeagueListUrl;
        // The league request is built from the base URL and LeagueListUrl with leagueId alone, and
        // is subscribed on the ThreadPools executor.
        ApiObservable<MatchRelateResponse> data4 = repository.getApi(RequestBuilder.fromUrl(ApiHelper.getBaseUrl() + sportPath))
                .add("leagueId", leagueId)
                .asClass(MatchRelateResponse.class).subscribeOn(ThreadPools.getExecutor());
        // The three responses reach ScoreListConsumer as separate items on the main thread, along
        // with matchId and type; the score and odds requests each fall back to their mapper's
        // empty response, the league request to nothing.
        addDisposable(ApiObservable.merge(
                loadScoreList(params).fallbackTo(ApiObservable.just(MatchPeriodMapper.emptyResponse()))
                , loadOddsList(params).fallbackTo(ApiObservable.just(MatchOddsMapper.emptyResponse()))
                , data4
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScoreListConsumer(this, matchId, type),
                new ApiErrorHandler() {
                    @Override
                    public void onError(ApiError2 e) throws Exception {
                        Logger3.log("matchRelate--> onError, getThrowable=" + e.getThrowable());
                        errorData.setStatus(e.getCode(), e.getMessage());
                    }
                }));

        // Live scores are fetched on their own only when the map holds refreshType 1, after the
        // merged request has been started.
        if (getRefreshType(params) == 1) {
            loadLiveScores(params, LoadingState2.NO_LOADING);
        }
    }


    /**
     * The cache time that the parameters carry, "" when they hold none.
     */
    public String getCacheTime(HashMap<String, Object> params) {
        Object time = params.get("time");
        // Any stored value becomes its String form, so a Long 0 reads as "0"; a missing key gives
        // "".
        return time == null ? "" : String.valueOf(time);
    }

    /**
     * 1 asks for the live scores apart from the merged request; 0 when the parameters name none.
     */
    public int getRefreshType(HashMap<String, Object> params) {
        Object type = params.get("refreshType");
        return type == null ? 0 : NumberUtils.toInt(String.valueOf(type));
    }

    /**
     * The period and statistics of the listed matches.
     */
    public ApiObservable<MatchListPeriodAndStatsResponse> loadScoreList(HashMap<String, Object> params) {
        // Returns the request without subscribing; loadMatchRelate merges it and loadLiveScores
        // subscribes to it directly.
        return repository.requestMatchListPeriods(params);
    }

    public ApiObservable<MatchListOdsResponse> loadOddsList(HashMap<String, Object> params) {
        return repository.requestMatchListOds(params);
    }

    /**
     * The live scores alone, published to liveScoreData; a failure leaves the last ones.
     */
    public void loadLiveScores(HashMap<String, Object> params, LoadingState2 state) {
        // Results and errors are delivered on the main thread; an error sets a status on
        // liveScoreData with its code and message.
        addDisposable(loadScoreList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> liveScoreData.setItem(response), (ApiErrorHandler) e -> liveScoreData.setStatus(e.getCode(), e.getMessage())));
    }

    public Long parseRoomId(MatchItemBean matchItem) {
        // Returns 0 for a null item or a room id that Long.parseLong rejects: "8812" gives 8812,
        // while "abc" or null gives 0 after the stack trace is printed.
        long roomid = 0;
        if (matchItem != null) {
            try {
                roomid = Long.parseLong(matchItem.getRoomId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return roomid;
    }

    public void loadVideoUrl(String kid, String url) {
        // A url other than empty or the text "null" in any case is published as is; otherwise a
        // signed request for video kid fetches one.
        if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("appid", "YOUR_APP_ID");
            params.put("vid", kid);
            params.put("time", String.valueOf(System.currentTimeMillis()));
            SignUtils signUtils = new SignUtils();
            // The signature covers the query string of appid, vid and time, built before sign is
            // put in, so sign is not part of its own input.
            String needSignStr = signUtils.buildQueryString(params);
            String sign = signUtils.signParams(needSignStr);
            params.put("sign", sign);
            repository.getApi(RequestBuilder.fromUrl(AppInfo.getVideoBaseUrl()))
                    .addAll(params).asClass(String.class).to(HeaderUtils.forOwner(this)).subscribe(s -> {
                onVideoUrlLoaded(s);
            }, (Consumer2<Throwable>) e -> {
                onVideoUrlError(e);
            });
        } else {
            videoUrlData.setItem(url);
        }
    }


    private void onVideoUrlLoaded(String s) throws Exception {
        Logger3.log("getVideoPlayUrl s:" + s);
        Gson gson = new Gson();
        // The response is parsed as JSON into SignUtils.QueryParam and only its value is
        // published.
        SignUtils.QueryParam queryParam = gson.fromJson(s, SignUtils.QueryParam.class);
        videoUrlData.setItem(queryParam.getValue());
    }

    private void onVideoUrlError(Throwable throwable) throws Exception {
        Logger3.log("getVideoPlayUrl throwable:" + throwable);
        // A failure publishes an empty url rather than an error status, so observers see "".
        videoUrlData.setItem("");
    }


    public StatefulLiveData<String> getVideoUrlData() {
        return videoUrlData;
    }

    /**
     * 进入房间
     */
    public void subscribeRoom(MatchItemBean bean) {
        ChatRoomManager.getInstance().joinRoom(String.valueOf(bean.getRoomId()), new WeakBooleanCallback(subscribeResult));
    }



    public void loadMatchInfo(int matchId) {
        // Football (sportId 1) and basketball (sportId 2) matches take the pushed score when the
        // push is strictly newer; other sport ids are published as fetched.
        addDisposable(repository.getMatchItem(matchId, new ResultCallback5<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean bean) {
                if (bean.sportId == 1) {
                    //---overwrite--
                    Object dat = FootballPushManager.getInstance().getCacheMap().get("PushScore_" + bean.matchId);
                    if (dat instanceof PsScore && dat != null) {
                        PsScore data = (PsScore) dat;
                        Logger3.i("---loadMatchInfo, TYPE_FOOT: data.updateTimestamp=" + data.updateTimestamp + ", bean.getUpdateTimestamp=" + bean.getUpdateTimestamp() + ", matchId=" + data.matchId);
                        // Only a larger updateTimestamp wins: a push at 105 over a fetch at 100
                        // copies its values, an equal 100 keeps the fetched ones.
                        if (data.updateTimestamp > bean.getUpdateTimestamp()) {
                            // matchTime is taken only when positive, so a push without one keeps
                            // the fetched time; played time and both scores are always copied.
                            if (data.matchTime > 0) bean.setMatchTime(data.matchTime);
                            bean.setTimePlayed(data.timePlayed);
                            bean.setHostTeamScore(data.getHostTeamScore());
                            bean.setGuestTeamScore(data.getGuestTeamScore());
                        }
                    }
                } else if (bean.sportId == 2) {
                    //---overwrite--
                    Object dat = BasketballDataManager.getInstance().getScoreCache().get("PushScore_" + bean.matchId);
                    if (dat instanceof PsScore && dat != null) {
                        PsScore data = (PsScore) dat;
                        Logger3.i("---loadMatchInfo, TYPE_BASKET: data.updateTimestamp=" + data.updateTimestamp + ", bean.getUpdateTimestamp=" + bean.getUpdateTimestamp() + ", matchId=" + data.matchId);
                        if (data.updateTimestamp > bean.getUpdateTimestamp()) {
                            if (data.matchTime > 0) bean.setMatchTime(data.matchTime);
                            bean.setTimePlayed(data.timePlayed);
                            bean.setHostTeamScore(data.getHostTeamScore());
                            bean.setGuestTeamScore(data.getGuestTeamScore());
                        }
                    }

                    BasketballTimeManager manager = BasketballTimeManager.INSTANCE;
                    PsStatus status = manager.findStatus(manager.keyFor(bean.matchId));
                    if (status != null) {
                        // Ties go to the manager: status at 100 against a fetch at 100 overwrites
                        // the bean, while a fetch at 120 is written into the manager instead so it
                        // holds the newer state.
                        if (status.getUpdateTimestamp() >= bean.getUpdateTimestamp()) {
                            bean.setTimePlayed(status.getTimePlayed());
                            bean.setMatchStatus(status.getStatus());
                            bean.setMatchStatusCode(status.getStatusCode());
                        } else {
                            manager.applyUpdate(bean.matchId, bean.timePlayed, bean.matchStatus, bean.matchStatusCode, bean.getUpdateTimestamp());
                        }
                    }
                }
                matchInfo.setItem(bean);
            }

            @Override
            public void onFailed(int code, String message) {
                matchInfo.setStatus(code, message);
            }
        }));
    }

    public void loadTimedMatchInfo(int matchId, int timedPosition) {
        addDisposable(repository.getMatchItem(matchId, new ResultCallback5<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean bean) {
                if (bean.sportId == 1) {
                    //---overwrite--
                    Object dat = FootballPushManager.getInstance().getCacheMap().get("PushScore_" + bean.matchId);
                    if (dat instanceof PsScore && dat != null) {
                        PsScore data = (PsScore) dat;
                        Logger3.i("---loadMatchInfo, TYPE_FOOT: data.updateTimestamp=" + data.updateTimestamp + ", bean.getUpdateTimestamp=" + bean.getUpdateTimestamp() + ", matchId=" + data.matchId);
                        if (data.updateTimestamp > bean.getUpdateTimestamp()) {
                            if (data.matchTime > 0) bean.setMatchTime(data.matchTime);
                            bean.setTimePlayed(data.timePlayed);
                            bean.setHostTeamScore(data.getHostTeamScore());
                            bean.setGuestTeamScore(data.getGuestTeamScore());
                        }
                    }
                } else if (bean.sportId == 2) {
                    //---overwrite--
                    Object dat = BasketballDataManager.getInstance().getScoreCache().get("PushScore_" + bean.matchId);
                    if (dat instanceof PsScore && dat != null) {
                        PsScore data = (PsScore) dat;
                        Logger3.i("---loadMatchInfo, TYPE_BASKET: data.updateTimestamp=" + data.updateTimestamp + ", bean.getUpdateTimestamp=" + bean.getUpdateTimestamp() + ", matchId=" + data.matchId);
                        if (data.updateTimestamp > bean.getUpdateTimestamp()) {
                            if (data.matchTime > 0) bean.setMatchTime(data.matchTime);
                            bean.setTimePlayed(data.timePlayed);
                            bean.setHostTeamScore(data.getHostTeamScore());
                            bean.setGuestTeamScore(data.getGuestTeamScore());
                        }
                    }

                    BasketballTimeManager manager = BasketballTimeManager.INSTANCE;
                    PsStatus status = manager.findStatus(manager.keyFor(bean.matchId));
                    if (status != null) {
                        if (status.getUpdateTimestamp() >= bean.getUpdateTimestamp()) {
                            bean.setTimePlayed(status.getTimePlayed());
                            bean.setMatchStatus(status.getStatus());
                            bean.setMatchStatusCode(status.getStatusCode());
                        } else {
                            manager.applyUpdate(bean.matchId, bean.timePlayed, bean.matchStatus, bean.matchStatusCode, bean.getUpdateTimestamp());
                        }
                    }
                    // Same overlays as loadMatchInfo, but only basketball matches also get
                    // timedPosition as their running time before publishing to matchInfoTimed.
                    bean.setTimeRunning(timedPosition);
                }

                matchInfoTimed.setItem(bean);
            }

            @Override
            public void onFailed(int code, String message) {
                matchInfoTimed.setStatus(code, message);
            }
        }));
    }
}
