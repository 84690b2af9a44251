/*
 * Wraps the score, user-center and news HTTP endpoints used for following matches, loading mission
 * data and looking up random anchors, using the request helpers inherited from ApiHelper. Follow
 * and unfollow calls build a POST JSON body through buildAddObservable or buildCancelObservable
 * and subscribe to it. Only a non-null result with code 200 makes them mirror the change into
 * FollowCache before they call the caller's success callback. The first matchAttention overload
 * fetches the followed-match list and reconciles FollowCache with it, blocking for up to three
 * seconds on per-match cache lookups. The second overload fetches the same list and filters it
 * down to today's upcoming matches. The identity sent to the server is the logged-in user id or,
 * for guests, the device id.
 */
package com.fennevo.mobile.kqd.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fennevo.mobile.anchor.RandomAnchorInfo;
import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.entity.FollowedEntity;
import com.fennevo.mobile.common.data.bean.MissionAuthorBean;
import com.fennevo.mobile.common.data.bean.MissionBaseBean;
import com.app.mobile1.AppLogger;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.ApiHelper;
import com.app.mobile1.ApiObservable;
import com.app.mobile1.AppDataRepository;
import com.app.mobile1.CollectResult;
import com.app.mobile1.ApiErrorHandler;
import com.app.mobile1.DateUtils2;
import com.app.mobile1.Disposable;
import com.app.mobile1.DomainManager;
import com.app.mobile1.FollowCache;
import com.app.mobile1.HeaderUtils;
import com.app.mobile1.OddsFormatter;
import com.app.mobile1.RequestBuilder;
import com.app.mobile1.ResultCallback11;
import com.app.mobile1.ShortUrlResult;
import com.app.mobile1.StringConstants;
import com.app.mobile1.UserSession;
import com.app.mobile1.WalletSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowedHttpApi extends ApiHelper {
    /**
     * Base path of the score service; only MATCH_ATTENTION is built from it, while the add and
     * cancel paths spell out the same "-score" segment directly.
     */
    public static final String PREFIX = StringConstants.SERVICE_PREFIX + "-score";
    public static final String MATCH_FOLLOWED_ADD = StringConstants.SERVICE_PREFIX + "-score/user/match/followed/add";
    public static final String MATCH_FOLLOWED_CANCEL = StringConstants.SERVICE_PREFIX + "-score/user/match/followed/cancel";
    public static final String MATCH_ATTENTION = PREFIX + "/v9/match/att";

    /**
     * Mission endpoints live on the user-center and news services; MISSION_ADD_FRIEND_URL is only
     * a base, and getMissionAddFriend appends path segments to it.
     */
    private static final String MISSION_URL = StringConstants.SERVICE_PREFIX + "-usercenter/usercheckin/checkInAndGetInfo170";
    private static final String MISSION_LIST_URL = StringConstants.SERVICE_PREFIX + "-usercenter/taskconfig/findList";
    private static final String MISSION_ADD_FRIEND_URL = StringConstants.SERVICE_PREFIX + "-news/shorturl";
    private static final String MISSION_AUTHOR_LIST = StringConstants.SERVICE_PREFIX + "-usercenter/app/taskconfig/getReleaseAuthorList";

    /**
     * Relative paths; the anchor lookups prepend DomainManager's socket URL rather than
     * SERVICE_PREFIX.
     */
    private static final String RANDOM_ANCHOR_URL = "/v1/find/random/anchor";
    private static final String RANDOM_ANCHOR_URL1 = "/v1/find/random/realanchor";

    /**
     * Returns a new map on each call, keyed by the three follow-related endpoint paths, with a
     * readable label for each endpoint as the value.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(MATCH_FOLLOWED_ADD, "赛事关注");
        map.put(MATCH_FOLLOWED_CANCEL, "赛事关注取消");

        map.put(MATCH_ATTENTION, "赛事关注列表");
        return map;
    }

    /**
     * Fills in only the user id and the match id; the user id becomes an empty string when
     * getUid() is null, and sportType and matchType are not stored on the entity.
     */
    private static FollowedEntity buildFollowedEntity(int matchId, int sportType, int matchType) {
        FollowedEntity entity = new FollowedEntity();
        entity.setUserId(getUid() == null ? "" : "" + getUid());
        entity.setMatchId(matchId + "");
        return entity;
    }

    /**
     * Guest form of a cache entry: the device id is set and the user id is left empty, so the
     * entry belongs to the device.
     */
    private FollowedEntity buildFollowed4Device(int matchId, int sportType, String mDeviceId, String leagueId) {
        FollowedEntity mFollowedEntity = new FollowedEntity();
        mFollowedEntity.setSportType(String.valueOf(sportType));
        mFollowedEntity.setUserId("");
        mFollowedEntity.setDeviceId(mDeviceId);
        mFollowedEntity.setLeagueId(leagueId);
        mFollowedEntity.setMatchId(matchId + "");
        return mFollowedEntity;
    }

    /**
     * Logged-in form of a cache entry, the mirror of buildFollowed4Device: the user id is set and
     * the device id is left empty.
     */
    private FollowedEntity buildFollowed4User(int matchId, int sportType, String mUid, String leagueId) {
        FollowedEntity mFollowedEntity = new FollowedEntity();
        mFollowedEntity.setSportType(String.valueOf(sportType));
        mFollowedEntity.setUserId(mUid);
        mFollowedEntity.setDeviceId("");
        mFollowedEntity.setLeagueId(leagueId);
        mFollowedEntity.setMatchId(matchId + "");
        return mFollowedEntity;
    }

    /**
     * 游客赛事关注
     */
    public Disposable addFollowed4Device(int matchId, int sportType, String leagueId, ResultCallback11<CollectResult<List<String>>> resultCallback11) {
        // The device id is sent as the body's userId, and the same captured value is later used
        // for the cache write, so the request and the cache entry always agree on the id.
        String mDeviceId = getDeviceId();
        ApiObservable<CollectResult> mObservable =
                buildAddObservable(mDeviceId, matchId, sportType);

        // Only a non-null result with code 200 counts as success, and the follow is cached only
        // then; any other outcome leaves FollowCache untouched.
        return mObservable.subscribe(result -> {
            if (result != null && result.getCode() == 200) {
                FollowedEntity mFollowedEntity = buildFollowed4Device(matchId, sportType, mDeviceId, leagueId);
                FollowCache.saveDeviceFollowed(mFollowedEntity, mDeviceId);
                resultCallback11.onSuccess(result);
            } else {
                // A null result is reported as code -1 with an empty message; otherwise the
                // server's code and message are passed through.
                resultCallback11.onFailed(result != null ? result.getCode() : -1, result != null ? result.getMessage() : "");
            }
        }, error -> {
            // Errors from the observable itself go to onFailed with the error's own code and
            // message, and nothing is cached.
            resultCallback11.onFailed(error.getCode(), error.getMessage());
        });
    }

    /**
     * 赛事关注
     */
    public Disposable addFollowed4User(int matchId, int sportType, String leagueId, ApiCallback<CollectResult<List<String>>> netCallback) {
        // Uses loadUserId() both as the request's userId and as the owner of the cached entry.
        String mUid = loadUserId();
        ApiObservable<CollectResult> mObservable = buildAddObservable(mUid, matchId, sportType);

        // Unlike the ResultCallback11 variants, this subscription is composed with
        // HeaderUtils.bindLife for the callback's lifecycle owner.
        return mObservable.compose(HeaderUtils.bindLife(netCallback.getLifecycleOwner()))
                .subscribe(result -> {
                    if (result != null && result.getCode() == 200) {
                        FollowedEntity mFollowedEntity = buildFollowed4User(matchId, sportType, mUid, leagueId);
                        FollowCache.saveUserFollowed(mFollowedEntity, mUid);
                        netCallback.onSuccess(result);
                    } else {
                        netCallback.onFailed(result != null ? result.getCode() : -1, result != null ? result.getMessage() : "");
                    }
                }, (ApiErrorHandler) error -> {
                    netCallback.onFailed(error.getCode(), error.getMessage());
                });
    }

    /**
     * The body holds matchId, userId and matchType, where matchType carries the sportType value;
     * for example matchId 123, uid "u1" and sportType 1 give matchId 123, userId "u1" and
     * matchType 1. A JSONException is only printed, so the request is still built with whatever
     * keys were put before it.
     */
    public ApiObservable<CollectResult> buildAddObservable(String uid, int matchId, int sportType) {
        JSONObject json = new JSONObject();
        try {
            json.put("matchId", matchId);
            json.put("userId", uid);
            json.put("matchType", sportType); //球类 matchType_sportType
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response is parsed as a raw CollectResult, and callers check getCode() themselves
        // rather than relying on the helper to reject non-200 codes.
        return getApi(RequestBuilder.postJson(MATCH_FOLLOWED_ADD))
                .setJsonBody(json.toString())
                .prepare()
                .asClass(CollectResult.class);
    }

    /**
     * 赛事取消关注
     */
    public ApiObservable<CollectResult> buildCancelObservable(String uid, int matchId, int sportType) {
        // Same body shape as buildAddObservable; the two differ only in the endpoint they post to.
        JSONObject json = new JSONObject();
        try {
            json.put("matchId", matchId);
            json.put("userId", uid);
            json.put("matchType", sportType); //球类 matchType_sportType
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return getApi(RequestBuilder.postJson(MATCH_FOLLOWED_CANCEL))
                .setJsonBody(json.toString())
                .prepare()
                .asClass(CollectResult.class);
    }

    public Disposable cancelFollowed4Device(int matchId, int sportType, ResultCallback11<CollectResult<String>> resultCallback11) {
        // This overload takes a ResultCallback11 and is not bound to any lifecycle owner; the
        // ApiCallback overload below does the same work with lifecycle binding.
        String mDeviceId = getDeviceId();
        ApiObservable<CollectResult> mObservable =
                buildCancelObservable(mDeviceId, matchId, sportType);
        return mObservable
                .subscribe(result -> {
                    if (result != null && result.getCode() == 200) {
                        // Removes the device-scoped cache entry for this match and sport, keyed by
                        // the same device id that went into the request.
                        FollowCache.cancelFollowById(matchId, mDeviceId, sportType);
                        resultCallback11.onSuccess(result);
                    } else {
                        resultCallback11.onFailed(result != null ? result.getCode() : -1, result != null ? result.getMessage() : "");
                    }
                }, error -> {
                    resultCallback11.onFailed(error.getCode(), error.getMessage());
                });
    }

    /**
     * 取消赛事关注
     */
    public Disposable cancelFollowed4Device(int matchId, int sportType, ApiCallback<CollectResult<String>> netCallback) {
        // Same device-based cancel as the overload above, but the subscription is composed with
        // bindLife for the callback's lifecycle owner.
        String mDeviceId = getDeviceId();
        ApiObservable<CollectResult> mObservable =
                buildCancelObservable(mDeviceId, matchId, sportType);
        return mObservable.compose(HeaderUtils.bindLife(netCallback.getLifecycleOwner()))
                .subscribe(
                        result -> {
                            if (result != null && result.getCode() == 200) {
                                FollowCache.cancelFollowById(matchId, mDeviceId, sportType);
                                netCallback.onSuccess(result);
                            } else {
                                netCallback.onFailed(result != null ? result.getCode() : -1, result != null ? result.getMessage() : "");
                            }
                        },
                        (ApiErrorHandler) error -> {
                            netCallback.onFailed(error.getCode(), error.getMessage());
                        });
    }

    /**
     * 赛事取消关注
     */
    public Disposable cancelFollowed4User(int matchId, int sportType, ApiCallback<CollectResult<String>> netCallback) {
        // Logged-in cancel: the uid from loadUserId() goes into the request body and also selects
        // which account's cache entry cancelFollowByAccount removes.
        String uid = loadUserId();
        ApiObservable<CollectResult> mObservable = buildCancelObservable(uid, matchId, sportType);
        return mObservable.compose(HeaderUtils.bindLife(netCallback.getLifecycleOwner()))
                .subscribe(result -> {
                    if (result != null && result.getCode() == 200) {
                        FollowCache.cancelFollowByAccount(matchId, uid, sportType);
                        netCallback.onSuccess(result);
                    } else {
                        netCallback.onFailed(result != null ? result.getCode() : -1, result != null ? result.getMessage() : "");
                    }
                }, (ApiErrorHandler) error -> {
                    netCallback.onFailed(error.getCode(), error.getMessage());
                });
    }

    public Disposable getAnchorHomeGuidInfo(ApiCallback<RandomAnchorInfo> callback) {
        // GET on the socket domain plus RANDOM_ANCHOR_URL; getAnchorHomeGuidInfo1 is identical
        // except that it uses RANDOM_ANCHOR_URL1.
        String path = DomainManager.getInstance().getSocketUrl() + RANDOM_ANCHOR_URL;
        ApiObservable<RandomAnchorInfo> mObservable = getApi(RequestBuilder.get(path))
                .asResponse(RandomAnchorInfo.class);
        return mObservable
                .compose(HeaderUtils.bindLife(callback.getLifecycleOwner()))
                .subscribe(news -> callback.onSuccess(news), (ApiErrorHandler) error -> {
                    callback.onFailed(error.getCode(), error.getMessage());
                });
    }

    public Disposable getAnchorHomeGuidInfo1(ApiCallback<RandomAnchorInfo> callback) {
        String path = DomainManager.getInstance().getSocketUrl() + RANDOM_ANCHOR_URL1;
        ApiObservable<RandomAnchorInfo> mObservable = getApi(RequestBuilder.get(path))
                .asResponse(RandomAnchorInfo.class);
        return mObservable
                .compose(HeaderUtils.bindLife(callback.getLifecycleOwner()))
                .subscribe(news -> callback.onSuccess(news), (ApiErrorHandler) error -> {
                    callback.onFailed(error.getCode(), error.getMessage());
                });
    }


    /**
     * 获取用户的任务信息
     */
    public Disposable getMissionData(ApiCallback<MissionBaseBean> callback) {
        // Posts userId from UserSession.getUserId(), not from loadUserId() as the follow calls do.
        ApiObservable<MissionBaseBean> mObservable = getApi(RequestBuilder.post(MISSION_URL))
                .add("userId", UserSession.getUserId())
                .asResponse(MissionBaseBean.class);

        return mObservable
                .compose(HeaderUtils.bindLife(callback.getLifecycleOwner()))
                .subscribe(bean -> callback.onSuccess(bean), (ApiErrorHandler) error -> {
                    callback.onFailed(error.getCode(), error.getMessage());
                });
    }

    /**
     * 获取任务列表
     */
    public Disposable getMissionList(int taskTypeId, ApiCallback<WalletSummary> callback) {
        // taskTypeId is sent as a form field, and the response is parsed as a WalletSummary.
        ApiObservable<WalletSummary> mObservable = getApi(RequestBuilder.post(MISSION_LIST_URL))
                .add("taskTypeId", taskTypeId)
                .asResponse(WalletSummary.class);

        return mObservable
                .compose(HeaderUtils.bindLife(callback.getLifecycleOwner()))
                .subscribe(h -> callback.onSuccess(h), (ApiErrorHandler) error -> {
                    callback.onFailed(error.getCode(), error.getMessage());
                });
    }

    /**
     * 获取短链地址
     */
    public Disposable getMissionAddFriend(int authorId, String source, ApiCallback<ShortUrlResult> callback) {
        // authorId and source become path segments as given, so authorId 42 with source "app"
        // requests MISSION_ADD_FRIEND_URL + "/42/app".
        ApiObservable<ShortUrlResult> mObservable = getApi(RequestBuilder.get(MISSION_ADD_FRIEND_URL + "/" + authorId + "/" + source))
                .asResponse(ShortUrlResult.class);

        return mObservable
                .compose(HeaderUtils.bindLife(callback.getLifecycleOwner()))
                .subscribe(l -> callback.onSuccess(l), (ApiErrorHandler) error -> {
                    callback.onFailed(error.getCode(), error.getMessage());
                });
    }


    public Disposable getAuthorMissionList(String uid, ApiCallback<List<MissionAuthorBean>> callback) {
        // The caller supplies the uid, which is sent as the userId query parameter; the response
        // body is parsed as a list of MissionAuthorBean.
        ApiObservable<List<MissionAuthorBean>> mObservable = getApi(RequestBuilder.get(MISSION_AUTHOR_LIST))
                .add("userId", uid)
                .asResponseList(MissionAuthorBean.class);

        return mObservable
                .compose(HeaderUtils.bindLife(callback.getLifecycleOwner()))
                .subscribe(l -> callback.onSuccess(l), (ApiErrorHandler) error -> {
                    callback.onFailed(error.getCode(), error.getMessage());
                });
    }

    /**
     * 收藏赛事
     */
    public Disposable matchAttention(int sportType, int page, int sortType) {
        // All query values are sent as strings; sportType is also reused below to scope the cache
        // sync.
        HashMap<String, String> map = new HashMap<>();
        map.put("sportType", "" + sportType);
        map.put("page", "" + page);
        map.put("sortType", "" + sortType);
        String uid = "";
        String mDeviceId = "";
        // Both branches send the id under "userId"; exactly one of uid and mDeviceId is filled
        // here, and that choice later decides whether the cache sync runs on the user branch or
        // the device branch.
        if (UserSession.isLogin()) {
            uid = loadUserId();
            map.put("userId", "" + uid);
        } else {
            mDeviceId = getDeviceId();
            map.put("userId", "" + mDeviceId);
        }

        // A millisecond timestamp is used as a tag, so the start log line and the result log line
        // of one request can be matched.
        String mDegreeID = System.currentTimeMillis() + "";
        if (AppLogger.enabled) {
            AppLogger.log("[" + mDegreeID + "]" + ",start: --------------------------\n");
        }
        // Effectively final copies are needed because the map lambda and the cache callbacks
        // capture these values.
        String finalMDeviceId = mDeviceId;
        String finalUid = uid;
        return getApi(RequestBuilder.get(MATCH_ATTENTION))
                .addAll(map)
                .prepare()
                .asResponseList(MatchScheduleListItemBean.class)
                .map(data -> {
                    // A null list and an empty list take different paths: a null list clears the
                    // cached follows, while an empty list runs the loop below with a zero-count
                    // latch and replaces the cached ids with an empty list.
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getOds() != null) {
                                // Only the odds entries _1 and _121 are reformatted, in place,
                                // through OddsFormatter; either entry may be null and is then
                                // skipped.
                                MatchOdsItemBean bean1 = data.get(i).getOds()._1;
                                if (bean1 != null) {
                                    bean1.ovalueSlash = OddsFormatter.format(bean1.ovalueSlash);
                                }
                                MatchOdsItemBean bean2 = data.get(i).getOds()._121;
                                if (bean2 != null) {
                                    bean2.ovalueSlash = OddsFormatter.format(bean2.ovalueSlash);
                                }
                            }
                        }
                        // 补齐本地缓存中缺少的关注记录，并同步本地关注列表
                        List<FollowedEntity> followedEntitiesTemp = Collections.synchronizedList(new ArrayList<>());
                        // matchIds collects every returned match id, and the full set is later
                        // written as the cached followed ids for this sport.
                        List<String> matchIds = new ArrayList<>();
                        // The latch counts one per item, and each lookup callback, success or
                        // error, counts down exactly once, so the await below returns as soon as
                        // all lookups have answered.
                        CountDownLatch latch = new CountDownLatch(data.size());
                        for (MatchScheduleListItemBean itemBean : data) {
                            matchIds.add(String.valueOf(itemBean.matchId));
                            if (!TextUtils.isEmpty(finalUid)) {
                                // Looks up the first cached follow for this match under the user
                                // id; when none exists, a user-scoped entity is queued so the
                                // server's follow is recorded locally.
                                FollowCache.fetchFirstFollowedByMatch(itemBean.getMatchId(), itemBean.getSportType(), finalUid, new AppDataRepository.Callback2<FollowedEntity>() {
                                    @Override
                                    public void onSuccess(FollowedEntity followedEntity) {
                                        if (followedEntity == null) {
                                            FollowedEntity entity = buildFollowed4User(itemBean.getMatchId(), itemBean.getSportType(), finalUid, String.valueOf(itemBean.leagueId));
                                            followedEntitiesTemp.add(entity);
                                        }
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        latch.countDown();
                                    }
                                });
                            } else {
                                // Guest branch: the same lookup and backfill keyed by the device
                                // id, producing device-scoped entities.
                                FollowCache.fetchFirstFollowedByAccount(itemBean.getMatchId(), itemBean.getSportType(), finalMDeviceId, new AppDataRepository.Callback2<FollowedEntity>() {
                                    @Override
                                    public void onSuccess(FollowedEntity followedEntity) {
                                        if (followedEntity == null) {
                                            FollowedEntity entity = buildFollowed4Device(itemBean.getMatchId(), itemBean.getSportType(), finalMDeviceId, String.valueOf(itemBean.leagueId));
                                            followedEntitiesTemp.add(entity);
                                        }
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        latch.countDown();
                                    }
                                });
                            }

                            // Every item in this list is marked as focused, because it was
                            // returned by the followed-list endpoint; this is done right away
                            // rather than waiting for the cache callbacks.
                            itemBean.setFocus(1);
                        }
                        try {
                            // Waits at most 3 seconds, and the result of the await is ignored;
                            // after a timeout or an interrupt the code carries on and saves only
                            // the entities collected so far.
                            latch.await(3, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Saves a copy of the synchronized list, so callbacks that arrive late do
                        // not change the collection being saved.
                        FollowCache.saveAll(new ArrayList<>(followedEntitiesTemp));
                        // Replaces the locally cached followed ids for this sport and identity
                        // with exactly the ids the server returned.
                        FollowCache.replaceFollowedIds(finalUid, finalMDeviceId, sportType, matchIds);
                    } else {
                        // A null list from the server clears the cached follows for this sport,
                        // for the user or for the device depending on which id was used.
                        if (!TextUtils.isEmpty(finalUid)) {
                            FollowCache.unfollowByMobile(finalUid, sportType);
                        } else {
                            FollowCache.unfollowByAccount(finalMDeviceId, sportType);
                        }
                    }
                    return data;
                })
                .subscribe(data -> {
                    if (AppLogger.enabled) {
                        // Logs the whole list serialized with Gson, so the log line grows with the
                        // size of the result.
                        AppLogger.log(data == null ? "[" + mDegreeID + "]" + ",data: is null\n" : "[" + mDegreeID + "]" + ",data: " + new Gson().toJson(data) + "\n");
                    }
                }, error -> {
                    if (AppLogger.enabled) {
                        AppLogger.log("[" + mDegreeID + "]" + ",data: 请求失败 \n");
                    }
                });
    }


    public Disposable matchAttention(int sportType, int sortType, boolean isChangeBfpc, ResultCallback11<List<MatchScheduleListItemBean>> mCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sportType", "" + sportType);
        // page is sent as an empty string in this overload.
        map.put("page", "");
        map.put("sortType", "" + sortType);
        String uid = "";
        if (UserSession.isLogin()) {
            uid = loadUserId();
            map.put("userId", uid + "");
        } else {
            // For guests, uid holds the device id; unlike the other overload, this one does not
            // touch FollowCache.
            uid = getDeviceId();
            map.put("userId", uid + "");
        }
        return getApi(RequestBuilder.get(MATCH_ATTENTION))
                .addAll(map)
                .prepare()
                .asResponseList(MatchScheduleListItemBean.class)
                .map(data -> {
                    // The filtering loop runs from the end of the list, so remove(i) never shifts
                    // an element that has not been visited yet.
                    if (data != null && data.size() > 0) {
                        String date = DateUtils2.today();
                        long currentTime = System.currentTimeMillis();
                        // The interval is 0 when isChangeBfpc is true, and otherwise 5*60*1000+5 =
                        // 300005 ms, just over five minutes.
                        int interval = isChangeBfpc ? 0 : 5 * 60 * 1000 + 5;
                        for (int i = data.size() - 1; i >= 0; i--) {
                            MatchScheduleListItemBean itemBean = data.get(i);
                            // Only items with status 1 are kept; all others are removed.
                            if (itemBean.getStatus() != 1) {
                                if (itemBean.getStatus() != 1) {
                                    data.remove(i);
                                    continue;
                                }
                            }
                            // The match time is formatted to a date string and compared with
                            // DateUtils2.today(), and matches on any other day are removed.
                            String matchDate = DateUtils2.formatDate(itemBean.matchTime);
                            if (!date.equals(matchDate)) {
                                //不是今天的移除掉
                                data.remove(i);
                                continue;
                            }
                            // Removes matches that start less than interval from now, including
                            // ones already started; with the default interval, a match 4 minutes
                            // away (240000 < 300005) is dropped, while one 6 minutes away is kept.
                            if (itemBean.matchTime - currentTime < interval) {
                                data.remove(i);
                            }
                        }
                    }
                    return data;
                })
                .subscribe(data -> {
                    // The callback receives the filtered list, which can be empty or, when the
                    // server returned null, null; this subscription has no lifecycle binding.
                    mCallback.onSuccess(data);
                }, error -> {
                    mCallback.onFailed(error.getCode(), error.getMessage());
                });
    }

}
