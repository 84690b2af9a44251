/*
 * Builds and sends the prophecy feature's HTTP requests. Each instance method takes one endpoint
 * constant and the caller's parameters, turns the reply into a bean or a list, and hands the
 * result to a ResultCallback11 or ApiCallback. Most replies pass straight to onSuccess. Match,
 * detail and publish replies are first walked, inline or by a static decode helper, and certain
 * odds values are rewritten through OddsFormatter. Failures of the subscribed requests go through
 * small static helpers that forward only the ApiError's code and message. Most methods return the
 * Disposable so the caller can cancel the pending request; queryChatRoomStatus instead returns the
 * observable without subscribing.
 */
package com.app.mobile1;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.kqd1.ui.auth.data.SpecialReviewBean;
import com.fennevo.mobile.kqd2.entity.OdsBean;
import com.fennevo.mobile.kqd2.model.entity.BeforePublishDetailBean;
import com.fennevo.mobile.kqd2.model.entity.FocusListBean;
import com.fennevo.mobile.kqd2.model.entity.MatchItemWholeBean;
import com.fennevo.mobile.kqd2.model.entity.MaterialAuthorSchemeList;
import com.fennevo.mobile.kqd2.model.entity.MaterialBuyList;
import com.fennevo.mobile.kqd2.model.entity.MaterialDetail;
import com.fennevo.mobile.kqd2.model.entity.MaterialDetailOdd;
import com.fennevo.mobile.kqd2.model.entity.MaterialFilterGroup;
import com.fennevo.mobile.kqd2.model.entity.MaterialMatchData;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishMatchViewModel;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReq;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqBody;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqList;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqMatch;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqMatchOdd;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishRule;
import com.fennevo.mobile.kqd2.model.entity.MaterialRankRule;
import com.fennevo.mobile.kqd2.model.entity.MaterialResponseData;
import com.fennevo.mobile.kqd2.model.entity.MaterialSpecialSearch;
import com.fennevo.mobile.kqd2.model.entity.MaterialTrend;
import com.fennevo.mobile.kqd2.model.entity.OddInfoBean;
import com.fennevo.mobile.kqd2.model.entity.ProphecyListBean;
import com.fennevo.mobile.kqd2.model.entity.SpaceAnalysisBean;
import com.fennevo.mobile.kqd2.model.entity.TempFilter;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversationWrap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Endpoints for the prophecy feature and the request methods that call them. Each constant joins
 * StringConstants.API_PREFIX with a path. Most methods prefix getBaseUrl() to it; some pass the constant
 * alone, so the two styles build URLs that differ by that prefix. Requests run on
 * ThreadPools.getExecutor() and report on the main thread through the callback, except where
 * noted.
 */
public class ProphecyApi extends ApiHelper {
    /**
     * Used by queryMaterialMatch, which puts getBaseUrl() in front of it.
     */
    public static final String matchListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/match/list";
    public static final String hotUrl = StringConstants.API_PREFIX + "-news/app/prophecy/hot";
    /**
     * Used by queryLeagueMatches, which passes it without getBaseUrl().
     */
    public static final String homeListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/home/list";
    public static final String bannerTopUrl = StringConstants.API_PREFIX + "-news/prophecy/banner/top";
    /**
     * Used by queryFilterGroup without the getBaseUrl() prefix.
     */
    public static final String leagueListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/leagueList";
    public static final String matchFilterUrl = StringConstants.API_PREFIX + "-news/app/prophecy/match/filter";
    /**
     * Used by queryTempFilters without the getBaseUrl() prefix.
     */
    public static final String matchFilter2cUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/match/filter";
    public static final String rankPageUrl = StringConstants.API_PREFIX + "-news/app/prophecy/rank/page";
    public static final String rankIndexPageUrl = StringConstants.API_PREFIX + "-news/app/prophecy/rank/index/page";
    /**
     * Used by queryRankingList, which parses the rows out of the reply's list field itself.
     */
    public static final String rankChosenPageUrl = StringConstants.API_PREFIX + "-news/app/prophecy/rank/chosen/page";
    public static final String focusUrl = StringConstants.API_PREFIX + "-news/app/prophecy/focus";
    /**
     * Used by queryMatchItems with the getBaseUrl() prefix.
     */
    public static final String bulletListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/bullet/list";
    public static final String matchCountUrl = StringConstants.API_PREFIX + "-news/app/prophecy/match/count";


    /**
     * Sits under the -news/app/news path rather than -news/app/prophecy like the constants around
     * it.
     */
    public static final String headlineBroadcastUrl = StringConstants.API_PREFIX + "-news/app/news/headlinebroadcast";

    /**
     * Used by queryProphecyList without getBaseUrl().
     */
    public static final String matchProphecyListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/match/prophecy/list";
    /**
     * Used by queryAnchorProphecies without getBaseUrl().
     */
    public static final String matchProphecyAnchorListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/match/prophecy/anchor/list";
    public static final String publishUrl = StringConstants.API_PREFIX + "-news/app/prophecy/publish";

    /**
     * Holds a single %s placeholder, so String.format must be given exactly one argument to fill
     * it.
     */
    public static final String matchDetailFormatUrl = StringConstants.API_PREFIX + "-news/app/prophecy/match/detail/%s";

    /**
     * Used by querySpaceList without getBaseUrl().
     */
    public static final String spaceListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/space/list";

    /**
     * Used by queryTrend, which adds the getBaseUrl() prefix and fixed paging parameters.
     */
    public static final String spaceTrendUrl = StringConstants.API_PREFIX + "-news/app/prophecy/space/trend";

    /**
     * Used by querySpaceConsumption without getBaseUrl().
     */
    public static final String spaceConsumptionListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/space/consumption/list";

    /**
     * Used by querySubscriptionList without getBaseUrl().
     */
    public static final String spaceSubscriptionListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/space/subscription/list";

    /**
     * Used by querySpaceAnalysis with the getBaseUrl() prefix.
     */
    public static final String spaceAnalysisUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/space/analysis";

    /**
     * Holds a single %s placeholder to be filled by String.format.
     */
    public static final String prophecyFormatUrl = StringConstants.API_PREFIX + "-news/app/prophecy/%s";

    /**
     * Holds a single %s placeholder to be filled by String.format.
     */
    public static final String buyFormatUrl = StringConstants.API_PREFIX + "-news/app/prophecy/buy/%s";

    public static final String recommendUrl = StringConstants.API_PREFIX + "-news/app/prophecy/prophecy/recommend";

    /**
     * 用户信息
     */
    public static final String userInfoUrl = StringConstants.API_PREFIX + "-usercenter/v1/user/info/{userId}";

    /**
     * 检查评论
     */
    public static final String inspectionCommentUrl = StringConstants.API_PREFIX + "-news/app/prophecy/inspection/comment";

    /**
     * 查询人工审核信息
     */
    public static final String specialReviewGetUrl = StringConstants.API_PREFIX + "-news/special_review/get";

    /**
     * 提交人工审核信息
     */
    public static final String specialReviewSaveUrl = StringConstants.API_PREFIX + "-news/special_review/save";

    /**
     * 修改人工审核信息
     */
    public static final String specialReviewUpdateUrl = StringConstants.API_PREFIX + "-news/special_review/update";

    /**
     * 发送验证码
     */
    public static final String smsSendCodeUrl = StringConstants.API_PREFIX + "-sms/sms/send/code";

    /**
     * 发布预言
     */
    public static final String publish2cUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/publish";

    /**
     * 预言详情
     */
    public static final String info2cUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/info";

    /**
     * 作者其他预言
     */
    public static final String authorOtherProphecyListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/author/other/prophecy/list";

    /**
     * 所有购买过此预言的用户
     */
    public static final String buyListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/buyList";

    /**
     * 查询订阅数量
     */
    public static final String subscriptionCountUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/subscription/count";

    /**
     * 比赛详情
     */
    public static final String match2cDetailUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/match/detail";

    /**
     * 购买预言
     */
    public static final String buy2cUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/buy";

    /**
     * 点赞
     */
    public static final String likeFormatUrl = StringConstants.API_PREFIX + "-news/app/prophecy/like/%s";

    /**
     * 发布规则
     */
    public static final String rule2cUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/rule";

    /**
     * 榜单规则
     */
    public static final String leaderboardRuleUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/leaderboard/rule";

    /**
     * 热点搜索
     */
    public static final String rankHotUrl = StringConstants.API_PREFIX + "-news/app/prophecy/rank/hot";

    /**
     * 按昵称搜索
     */
    public static final String rankSearchUrl = StringConstants.API_PREFIX + "-news/app/prophecy/rank/search";

    /**
     * 热门聊天室列表(前十)
     */
    public static final String chatRoomsTop10Url = StringConstants.API_PREFIX + "-usercenter/ry/chatRooms/top10";

    /**
     * 分组聊天室列表
     */
    public static final String chatRoomsGroupUrl = StringConstants.API_PREFIX + "-usercenter/ry/chatRooms/group";

    /**
     * 聊天室状态
     */
    public static final String chatRoomStatusFormatUrl = StringConstants.API_PREFIX + "-usercenter/ry/chatRooms/%s/status";


    /**
     * Sends every entry of params as request parameters to the bullet list endpoint and parses the
     * reply as a list of MatchItemWholeBean. That list reaches onSuccess unchanged.
     */
    public Disposable queryMatchItems(Map<String, Object> params, ResultCallback11<List<MatchItemWholeBean>> callback) {
        return
                getApi(RequestBuilder.get(getBaseUrl() + bulletListUrl))
                        .addAll(params)
                        .asResponseList(MatchItemWholeBean.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failMatchItemWhole(callback, error));
    }

    /**
     * Asks for the reply as raw text and parses it by hand, so the rows can be pulled out of the
     * list field of the reply object. The parsed list reaches the callback only after the map step
     * runs on the executor.
     */
    public Disposable queryRankingList(Map<String, String> params, ResultCallback11<List<ProphecyListBean.RankingBean>> callback) {
        return
                getApi(RequestBuilder.get(getBaseUrl() + rankChosenPageUrl))
                        .addAll(params)
                        .asResponse(String.class)
                        .map(new ThrowingFunction<String, List<ProphecyListBean.RankingBean>>() {
                            @Override
                            public List<ProphecyListBean.RankingBean> apply(String value) {
                                // Stays null when the list key is missing. optString then gives an
                                // empty string, Gson returns null for empty input, and
                                // ListUtils.normalize receives that null.
                                List<ProphecyListBean.RankingBean> data = null;
                                // A malformed body is printed here and rethrown, so it reaches
                                // failRankingList instead of the success callback.
                                try {
                                    JSONObject json = new JSONObject(value);
                                    // When list holds an array, optString returns that array as
                                    // JSON text, for example [{...},{...}], which Gson then reads
                                    // back.
                                    String list = json.optString("list");
                                    // The anonymous TypeToken subclass keeps the
                                    // ArrayList<RankingBean> element type at runtime. Passing
                                    // ArrayList.class instead would make Gson build untyped maps
                                    // rather than RankingBean rows.
                                    data = new Gson().fromJson(list, new TypeToken<ArrayList<ProphecyListBean.RankingBean>>() {
                                    }.getType());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    throw new RuntimeException(e);
                                }
                                return ListUtils.normalize(data);
                            }
                        })
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failRankingList(callback, error));
    }

    /**
     * Adds sortType=1 after the caller's params, then reformats odds before handing the data on.
     * The reformatting runs inside the subscriber, which after observeOn is on the main thread.
     */
    public Disposable queryMaterialMatch(Map<String, String> params, ResultCallback11<MaterialMatchData> callback) {
        return
                getMaterialApi(RequestBuilder.get(getBaseUrl() + matchListUrl))
                        .addAll(params)
                        .add("sortType", "1")
                        .asResponse(MaterialMatchData.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer2<MaterialMatchData>() {
                               @Override
                               public void accept(MaterialMatchData data) throws Exception {
                                   // Walks every odds entry of every match in the reply. Only
                                   // entries whose type id is 1, 121, 13 or 132 are changed; all
                                   // others reach the callback exactly as the server sent them.
                                   for (int i = 0; i < data.getList().size(); i++) {
                                       for (int j = 0; j < data.getList().get(i).getOds().size(); j++) {
                                           OdsBean odsBean = data.getList().get(i).getOds().get(j);
                                           // typeId is compared as a number on OdsBean here.
                                           // decodeBeforePublishOdds and decodePublishMatch
                                           // compare OddInfoBean's typeId as strings against the
                                           // same four values.
                                           if (odsBean.getTypeId() == 1 || odsBean.getTypeId() == 121 || odsBean.getTypeId() == 13 || odsBean.getTypeId() == 132) {
                                               // Both ovalue and ovalue0 are overwritten on the
                                               // bean itself, so the callback receives only the
                                               // formatted values and no copy of the originals is
                                               // kept.
                                               odsBean.setOvalue(OddsFormatter.format(odsBean.getOvalue()));
                                               odsBean.setOvalue0(OddsFormatter.format(odsBean.getOvalue0()));
                                           }
                                       }
                                   }
                                   // onSuccess is called once, only after every entry of every
                                   // match has been processed.
                                   callback.onSuccess(data);
                               }
                           },
                                error -> failMaterialMatch(callback, error));
    }


    /**
     * Requests the constant as it stands, without getBaseUrl(). It shares failResponseData as its
     * failure path, so its errors look the same to callers as those of the other
     * MaterialResponseData requests.
     */
    public Disposable querySubscriptionList(Map<String, String> params, ResultCallback11<MaterialResponseData> callback) {
        return
                getMaterialApi(RequestBuilder.get(spaceSubscriptionListUrl))
                        .addAll(params)
                        .asResponse(MaterialResponseData.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failResponseData(callback, error));
    }

    /**
     * Takes no parameters. The top-ten endpoint's reply is parsed as a list of
     * TopicChatConversation.
     */
    public Disposable queryTopicChatRooms(ResultCallback11<List<TopicChatConversation>> callback) {
        return
                getApi(RequestBuilder.get(getBaseUrl() + chatRoomsTop10Url))
                        .asResponseList(TopicChatConversation.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failTopicChat(callback, error));
    }

    /**
     * Builds a JSON body with text, code and nickname, posts it to the prefixed URL, and returns
     * the reply as a raw string. Unlike most requests here, it sets no schedulers. Its
     * subscription is bound through HeaderUtils.bindLife to callback.getLifecycleOwner().
     */
    public Disposable sendInspectionComment(String id, String content, ApiCallback<String> callback) {
        JSONObject json = new JSONObject();
        try {
            // The id argument is stored under the text key and content under the code key.
            json.put("text", id);
            json.put("code", content);
            // Sends an empty nickname when UserSession.getUserInfo() is null. getUserInfo() is
            // called twice, so it must return the same value on both calls.
            json.put("nickname", UserSession.getUserInfo() != null ? UserSession.getUserInfo().getNickName() : "");
        } catch (JSONException e) {
            // A JSONException is only printed. The request still goes out with whichever keys had
            // been set before the failure.
            e.printStackTrace();
        }
        // The cast gives the error lambda its functional interface type, ApiErrorHandler, for the
        // subscribe call on the lifecycle-bound observable.
        return getMaterialApi(RequestBuilder.post(getBaseUrl() + inspectionCommentUrl))
                .setJsonBody(json.toString()).asString().to(HeaderUtils.bindLife(callback.getLifecycleOwner()))
                .subscribe(data -> callback.onSuccess(data), (ApiErrorHandler) error -> failInspectionComment(callback, error));
    }

    /**
     * Fetches the pre-publish detail for one match, sending id as matchId. Success goes through
     * decodeBeforePublishOdds, which formats odds before onSuccess. queryPublishMatch calls the
     * same endpoint, but through getApi and with a different bean.
     */
    public Disposable queryBeforePublishDetail(String id, ResultCallback11<BeforePublishDetailBean> callback) {
        return
                getMaterialApi(RequestBuilder.get(getBaseUrl() + match2cDetailUrl))
                        .add("matchId", id)
                        .asResponse(BeforePublishDetailBean.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> decodeBeforePublishOdds(callback, data),
                                error -> failBeforePublishDetail(callback, error));
    }

    /**
     * Returns the observable without subscribing, so nothing is sent until the caller subscribes,
     * and the caller owns the Disposable and error handling. Only main-thread delivery is set; no
     * subscribeOn is applied. String.format runs over the whole base-plus-path string, so room.id
     * fills the %s, and any % inside getBaseUrl() would also be read as a format code.
     */
    public ApiObservable<String> queryChatRoomStatus(TopicChatConversation room) {
        return getApi(RequestBuilder.get(String.format(getBaseUrl() + chatRoomStatusFormatUrl, room.id))).asResponse(String.class).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the anchor list constant without getBaseUrl(). Apart from that it matches
     * queryProphecyList, with failAnchorList as its failure path.
     */
    public Disposable queryAnchorProphecies(Map<String, String> params, ResultCallback11<MaterialResponseData> callback) {
        return
                getMaterialApi(RequestBuilder.get(matchProphecyAnchorListUrl))
                        .addAll(params)
                        .asResponse(MaterialResponseData.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failAnchorList(callback, error));
    }

    /**
     * @param phone    手机号
     * @param areaNo   区号
     * @param type     类型
     * @param callback 回调
     */
    public Disposable sendSmsCode(String phone, String areaNo, String type, ResultCallback11<String> callback) {
        // Removes one leading 0 before parsing, so "0123" becomes 123. Long.valueOf would ignore
        // leading zeros anyway. A phone of just "0" becomes an empty string and throws
        // NumberFormatException on the caller's thread, before any request is built.
        Long tel = Long.valueOf(phone.startsWith("0") ? phone.substring(1) : phone);
        // type must be a decimal integer string such as "1". A non-numeric or null value throws
        // NumberFormatException right away, and no Disposable is returned.
        int t = Integer.valueOf(type);
        // Posts to the SMS constant without getBaseUrl(), sending phone and type as numbers and
        // areaNo as given.
        return
                getApi(RequestBuilder.post(smsSendCodeUrl))
                        .add("phone", tel)
                        .add("type", t)
                        .add("areaNo", areaNo)
                        .asResponse(String.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> onSmsCodeSent(callback, data),
                                error -> failSmsSend(callback, error));
    }

    /**
     * Passes the reply string on unchanged. This keeps the success path in a named static method,
     * as for the special-review calls.
     */
    public static void onSmsCodeSent(ResultCallback11<String> callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Like every fail helper in this class, it passes only the code and message to onFailed; the
     * ApiError object itself is not handed on.
     */
    public static void failSmsSend(ResultCallback11<String> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Returns nothing and sets neither subscribeOn nor observeOn. The caller cannot cancel the
     * request, and the callback runs on whatever thread the request chain delivers on.
     */
    public void queryChatRoomGroups(ResultCallback11<List<TopicChatConversationWrap>> callback) {
        getApi(RequestBuilder.get(getBaseUrl() + chatRoomsGroupUrl))
                .asResponseList(TopicChatConversationWrap.class)
                .subscribe(data -> callback.onSuccess(data),
                        error -> failChatRooms(callback, error));
    }

    public static void failChatRooms(ResultCallback11<List<TopicChatConversationWrap>> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Uses the consumption list constant without getBaseUrl(), passing the caller's params through
     * unchanged.
     */
    public Disposable querySpaceConsumption(Map<String, String> params, ResultCallback11<MaterialResponseData> callback) {
        return
                getMaterialApi(RequestBuilder.get(spaceConsumptionListUrl))
                        .addAll(params)
                        .asResponse(MaterialResponseData.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failSpaceConsumption(callback, error));
    }

    /**
     * Takes no parameters. The count arrives as the reply string and is not parsed into a number,
     * so callers convert it themselves.
     */
    public Disposable querySubscriptionCount(ResultCallback11<String> callback) {
        return
                getApi(RequestBuilder.get(getBaseUrl() + subscriptionCountUrl))
                        .asResponse(String.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failSubscriptionCount(callback, error));
    }

    /**
     * Uses the match prophecy list constant without getBaseUrl(). The caller's params are the only
     * parameters sent.
     */
    public Disposable queryProphecyList(Map<String, String> params, ResultCallback11<MaterialResponseData> callback) {
        return
                getMaterialApi(RequestBuilder.get(matchProphecyListUrl))
                        .addAll(params)
                        .asResponse(MaterialResponseData.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failMatchProphecyList(callback, error));
    }

    /**
     * Sends leagueIds as its own parameter after the caller's params. The string is passed through
     * as given, with no splitting or checking.
     */
    public Disposable queryLeagueMatches(Map<String, String> params, String leagueIds, ResultCallback11<MaterialResponseData> callback) {
        return
                getMaterialApi(RequestBuilder.get(homeListUrl))
                        .addAll(params)
                        .add("leagueIds", leagueIds)
                        .asResponse(MaterialResponseData.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failLeagueList(callback, error));
    }

    /**
     * The special-review calls hand on the whole reply, whose code and data SpecialAuthViewModel
     * reads itself. They post to the constant without getBaseUrl().
     */
    public Disposable querySpecialReview(int type, ResultCallback11<String> callback) {
        // type is added as a request parameter, not as a JSON body. saveSpecialReview and
        // updateSpecialReview instead post a JSON body built from SpecialReviewBean.
        return
                getApi(RequestBuilder.post(specialReviewGetUrl))
                        .add("type", type)
                        .asString()
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> onSpecialReviewGet(callback, data),
                                error -> failSpecialReviewGet(callback, error));
    }

    /**
     * Forwards the whole reply text unchanged; this class never parses it.
     */
    public static void onSpecialReviewGet(ResultCallback11<String> callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failSpecialReviewGet(ResultCallback11<String> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Failure path for queryAuthorOtherProphecies, which comes after it in the class.
     */
    public static void failAuthorOtherProphecy(ResultCallback11<MaterialAuthorSchemeList> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends authorId as focusUserId and leaderboardId as prophecyId, then adds the caller's
     * params. The reply is parsed as MaterialAuthorSchemeList.
     */
    public Disposable queryAuthorOtherProphecies(String authorId, String leaderboardId, Map<String, String> params, ResultCallback11<MaterialAuthorSchemeList> callback) {
        return
                getApi(RequestBuilder.get(getBaseUrl() + authorOtherProphecyListUrl))
                        .add("focusUserId", authorId)
                        .add("prophecyId", leaderboardId)
                        .addAll(params)
                        .asResponse(MaterialAuthorSchemeList.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failAuthorOtherProphecy(callback, error));
    }

    /**
     * Sends prophecyId plus the caller's params, for example paging values, and parses the reply
     * as MaterialBuyList.
     */
    public Disposable queryBuyList(String prophecyId, Map<String, String> params, ResultCallback11<MaterialBuyList> callback) {
        return
                getApi(RequestBuilder.get(getBaseUrl() + buyListUrl))
                        .add("prophecyId", prophecyId)
                        .addAll(params)
                        .asResponse(MaterialBuyList.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failBuyList(callback, error));
    }

    /**
     * Sends matchId as the id parameter to the prefixed info endpoint and parses a MaterialDetail.
     * decodeMatchDetail reformats draw odds before onSuccess.
     */
    public Disposable queryMatchDetail(String matchId, ResultCallback11<MaterialDetail> callback) {
        return
                getMaterialApi(RequestBuilder.get(getBaseUrl() + info2cUrl))
                        .add("id", matchId)
                        .asResponse(MaterialDetail.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> decodeMatchDetail(callback, data),
                                error -> failMatchDetail(callback, error));
    }

    /**
     * Sends sportId as sportType to the league list constant, without getBaseUrl().
     */
    public Disposable queryFilterGroup(int sportId, ResultCallback11<MaterialFilterGroup> callback) {
        return getMaterialApi(RequestBuilder.get(leagueListUrl))
                .add("sportType", sportId)
                .asResponse(MaterialFilterGroup.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data),
                        error -> failFilterGroup(callback, error));
    }

    /**
     * Takes no parameters and parses the hot search reply as a list of MaterialSpecialSearch.
     */
    public Disposable querySpecialSearch(ResultCallback11<List<MaterialSpecialSearch>> callback) {
        return
                getApi(RequestBuilder.get(getBaseUrl() + rankHotUrl))
                        .asResponseList(MaterialSpecialSearch.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failSpecialSearch(callback, error));
    }

    /**
     * Sends filterType as sportType to the 2c filter constant, without getBaseUrl(), and parses a
     * list of TempFilter.
     */
    public Disposable queryTempFilters(int filterType, ResultCallback11<List<TempFilter>> callback) {
        return
                getMaterialApi(RequestBuilder.get(matchFilter2cUrl))
                        .add("sportType", filterType)
                        .asResponseList(TempFilter.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failTempFilter(callback, error));
    }

    /**
     * Same endpoint and matchId parameter as queryBeforePublishDetail, but it goes through getApi
     * and parses a MaterialPublishMatchViewModel. decodePublishMatch then formats its odds.
     */
    public Disposable queryPublishMatch(String publishMatchId, ResultCallback11<MaterialPublishMatchViewModel> callback) {
        return
                getApi(RequestBuilder.get(getBaseUrl() + match2cDetailUrl))
                        .add("matchId", publishMatchId)
                        .asResponse(MaterialPublishMatchViewModel.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> decodePublishMatch(callback, data),
                                error -> failPublishMatch(callback, error));
    }

    /**
     * Uses PUT with prophecyId as a parameter and parses the reply as MaterialDetail. That detail
     * goes straight to onSuccess, without the draw formatting that decodeMatchDetail applies in
     * queryMatchDetail.
     */
    public Disposable buyProphecy(String prophecyId, ResultCallback11<MaterialDetail> callback) {
        return
                getMaterialApi(RequestBuilder.put(getBaseUrl() + buy2cUrl))
                        .add("prophecyId", prophecyId)
                        .asResponse(MaterialDetail.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failBuyProphecy(callback, error));
    }

    /**
     * Takes no parameters and parses the prefixed rule endpoint's reply as MaterialPublishRule.
     */
    public Disposable queryPublishRule(ResultCallback11<MaterialPublishRule> callback) {
        return
                getApi(RequestBuilder.get(getBaseUrl() + rule2cUrl))
                        .asResponse(MaterialPublishRule.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failPublishRule(callback, error));
    }

    /**
     * Fills prophecyId into the path before adding getBaseUrl() in front, so id 42 gives the base
     * URL followed by the like path ending in /like/42. It sends no other parameters.
     */
    public Disposable likeProphecy(String prophecyId, ResultCallback11<String> callback) {
        return
                getMaterialApi(RequestBuilder.put(getBaseUrl() + String.format(likeFormatUrl, prophecyId)))
                        .asResponse(String.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failLikeProphecy(callback, error));
    }

    /**
     * Sends rankType as leaderboardAuthorType and parses the reply as MaterialRankRule.
     */
    public Disposable queryRankRule(String rankType, ResultCallback11<MaterialRankRule> callback) {
        return
                getApi(RequestBuilder.get(getBaseUrl() + leaderboardRuleUrl))
                        .add("leaderboardAuthorType", rankType)
                        .asResponse(MaterialRankRule.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failRankRule(callback, error));
    }

    /**
     * Turns one form body that covers several matches into one request per match, and posts them
     * all together as one JSON list. Shared fields (author name, level label, pay type, price,
     * reason, title) come from body. Match fields come from each list entry, and the user id comes
     * from UserSession. A body titled T with two matches yields two MaterialPublishReq entries,
     * both titled T.
     */
    public Disposable submitPublish(MaterialPublishReqBody body, ResultCallback11<String> callback) {
        MaterialPublishReqList materialPublishReqList = new MaterialPublishReqList();
        List<MaterialPublishReqMatch> matchs = body.getMatchList();
        // With a null or empty match list the loop is skipped, and the wrapper is serialized
        // without its request list ever being set.
        if (null != matchs && !matchs.isEmpty()) {
            List<MaterialPublishReq> prophecyRequestList = new ArrayList<>();
            for (int i = 0; i < matchs.size(); i++) {
                MaterialPublishReqMatch matchReq = matchs.get(i);
                MaterialPublishReq prReq = new MaterialPublishReq();
                prReq.setAuthorName(body.getAuthorName());//作者名称
                prReq.setBothOds(matchReq.getBothOds());//两面赔率
                prReq.setBothPtResult(matchReq.getBothPtResult());//两面预言结果
                prReq.setGuestTeamName(matchReq.getGuestTeamName());//客队名称
                prReq.setHp(matchReq.getHp());
                prReq.setHostTeamName(matchReq.getHostTeamName());//主队名称
                prReq.setLabels(matchReq.getLabels());//预言标签
                prReq.setLeagueId(matchReq.getLeagueId());//联赛id
                prReq.setLeagueName(matchReq.getLeagueName());//联赛名称
                prReq.setLevelLabel(body.getLevelLabel());//等级标签
                prReq.setMatchId(matchReq.getMatchId());//比赛id
                prReq.setMatchStatus(matchReq.getMatchStatus());//比赛状态
                prReq.setMatchTime(matchReq.getMatchTime());//比赛时间
                prReq.setOds(matchReq.getOds());//赔率
                prReq.setPayType(body.getPayType());//付费类型
                prReq.setPlayType(matchReq.getPlayType());//玩法类型
                prReq.setPtResult(matchReq.getPtResult());//预言结果
                prReq.setPrice(body.getPrice());//价格
                prReq.setReason(body.getReason());//撰发理由
                prReq.setSportId(matchReq.getSportId());//球类id
                prReq.setTitle(body.getTitle());//标题
                // Read from UserSession at the time of the call, not from body, so each entry
                // carries the current session's id.
                prReq.setUserId(String.valueOf(UserSession.getUserId()));//用户id
                // The odds object taken from the match is adjusted below and then attached to the
                // request, so those adjustments are what gets posted.
                MaterialPublishReqMatchOdd prophecyOds = matchReq.getMatchOdd();//预言赔率
                // Only play type "1" has its draw odds reformatted. getPlayType() must not be null
                // here, because equals is called on it.
                if (matchReq.getPlayType().equals("1")) {//格式化平局赔率
                    prophecyOds.setDraw(OddsFormatter.format(prophecyOds.getDraw()));
                }
                // prReq's play type was copied from matchReq above, so this tests the same value.
                // For "5", the odds object is also tagged with play type "5".
                if (prReq.getPlayType().equals("5")) {
                    prophecyOds.setPlayType("5");
                }
                prReq.setProphecyOdsRequest(prophecyOds);
                prophecyRequestList.add(prReq);
            }
            materialPublishReqList.setProphecyRequestList(prophecyRequestList);
        }
        // Gson runs with default settings, so null fields of the wrapper and its entries are left
        // out of the posted JSON.
        return getMaterialApi(RequestBuilder.post(getBaseUrl() + publish2cUrl))
                .setJsonBody(new Gson().toJson(materialPublishReqList))
                .asResponse(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data),
                        error -> failPublishRequest(callback, error));
    }


    /**
     * Searches by nickname on the rank search endpoint and parses the reply as
     * FocusListBean.FocusBean rows.
     */
    public Disposable queryFocusList(String userName, ResultCallback11<List<FocusListBean.FocusBean>> callback) {
        return
                getApi(RequestBuilder.get(getBaseUrl() + rankSearchUrl))
                        .add("nickname", userName)
                        .asResponseList(FocusListBean.FocusBean.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failFocusList(callback, error));
    }


    /**
     * Copies the SpecialReviewBean fields into a JSON object and posts it to the save constant
     * without getBaseUrl(). updateSpecialReview builds the same body key for key, so a new field
     * has to be added in both places.
     */
    public Disposable saveSpecialReview(SpecialReviewBean params, ResultCallback11<String> callback) {
        JSONObject json = new JSONObject();
        try {
            // org.json removes a key whose value is null, so unset bean fields are left out of the
            // body instead of being sent as null.
            json.put("id", params.getId());
            json.put("idCard", params.getIdCard());
            json.put("idUrl", params.getIdUrl());
            json.put("imgUrl", params.getImgUrl());
            json.put("name", params.getName());
            json.put("phoneNum", params.getPhoneNum());
            json.put("code", params.getCode());
            json.put("bankCard", params.getBankCard());
            json.put("bankName", params.getBankName());
            json.put("type", params.getType());
        } catch (JSONException e) {
            // As in sendInspectionComment, a failure here is only printed, and the body is sent
            // with the keys set so far.
            e.printStackTrace();
        }
        return
                getApi(RequestBuilder.post(specialReviewSaveUrl))
                        .setJsonBody(json.toString())
                        .asString()
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> onSpecialReviewSaved(callback, data),
                                error -> failSpecialReviewSave(callback, error));
    }

    /**
     * Always asks for page 1 with ten items and an empty playType. Only the author id, sent as
     * focusUserId, changes between calls.
     */
    public Disposable queryTrend(String authorId, ResultCallback11<List<MaterialTrend>> callback) {
        return
                getApi(RequestBuilder.get(getBaseUrl() + spaceTrendUrl))
                        .add("focusUserId", authorId)
                        .add("pageNum", 1)
                        .add("pageSize", 10)
                        .add("playType", "")
                        .asResponseList(MaterialTrend.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failTrend(callback, error));
    }

    /**
     * Sends authorId as userId and range as dateRange, both as given with no checking, and parses
     * a SpaceAnalysisBean.
     */
    public Disposable querySpaceAnalysis(String authorId, String range, ResultCallback11<SpaceAnalysisBean> callback) {
        return
                getMaterialApi(RequestBuilder.get(getBaseUrl() + spaceAnalysisUrl))
                        .add("userId", authorId)
                        .add("dateRange", range)
                        .asResponse(SpaceAnalysisBean.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failSpaceAnalysis(callback, error));
    }

    /**
     * Uses the space list constant without getBaseUrl(), with the caller's params as the only
     * parameters.
     */
    public Disposable querySpaceList(Map<String, String> params, ResultCallback11<MaterialResponseData> callback) {
        return
                getMaterialApi(RequestBuilder.get(spaceListUrl))
                        .addAll(params)
                        .asResponse(MaterialResponseData.class)
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> callback.onSuccess(data),
                                error -> failSpaceList(callback, error));
    }

    /**
     * Posts to the update constant without getBaseUrl(). Its body has the same keys as
     * saveSpecialReview, including id, and success and failure go through their own static
     * helpers.
     */
    public Disposable updateSpecialReview(SpecialReviewBean params, ResultCallback11<String> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", params.getId());
            json.put("idCard", params.getIdCard());
            json.put("idUrl", params.getIdUrl());
            json.put("imgUrl", params.getImgUrl());
            json.put("name", params.getName());
            json.put("phoneNum", params.getPhoneNum());
            json.put("code", params.getCode());
            json.put("bankCard", params.getBankCard());
            json.put("bankName", params.getBankName());
            json.put("type", params.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return
                getApi(RequestBuilder.post(specialReviewUpdateUrl))
                        .setJsonBody(json.toString())
                        .asString()
                        .subscribeOn(ThreadPools.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> onSpecialReviewUpdated(callback, data),
                                error -> failSpecialReviewUpdate(callback, error));
    }

    /**
     * Forwards the save reply unchanged, as the get and update helpers do.
     */
    public static void onSpecialReviewSaved(ResultCallback11<String> callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failSpecialReviewSave(ResultCallback11<String> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onSpecialReviewUpdated(ResultCallback11<String> callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failSpecialReviewUpdate(ResultCallback11<String> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Failure path of querySpaceAnalysis.
     */
    public static void failSpaceAnalysis(ResultCallback11<SpaceAnalysisBean> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Failure path of queryTrend, typed for its list result.
     */
    public static void failTrend(ResultCallback11<List<MaterialTrend>> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failSpaceList(ResultCallback11<MaterialResponseData> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Failure path of queryMatchItems.
     */
    public static void failMatchItemWhole(ResultCallback11<List<MatchItemWholeBean>> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Also receives the RuntimeException rethrown from queryRankingList's parser, through the same
     * error route as network failures.
     */
    public static void failRankingList(ResultCallback11<List<ProphecyListBean.RankingBean>> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failMaterialMatch(ResultCallback11<MaterialMatchData> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Shared by querySubscriptionList only; the other MaterialResponseData requests each have
     * their own helper with the same body.
     */
    public static void failResponseData(ResultCallback11<MaterialResponseData> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failTopicChat(ResultCallback11<List<TopicChatConversation>> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Takes an ApiCallback rather than a ResultCallback11, to match sendInspectionComment's
     * lifecycle-bound callback.
     */
    public static void failInspectionComment(ApiCallback<String> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Failure path of buyProphecy's PUT request.
     */
    public static void failBuyProphecy(ResultCallback11<MaterialDetail> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failLikeProphecy(ResultCallback11<String> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Failure path of submitPublish, reached whether the error comes from the network or from the
     * server reply.
     */
    public static void failPublishRequest(ResultCallback11<String> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Reformats ovalue and ovalue0 of each odds entry whose string typeId is 1, 121, 13 or 132,
     * then calls onSuccess once. It runs on the main thread, because queryBeforePublishDetail
     * subscribes after observeOn.
     */
    public static void decodeBeforePublishOdds(ResultCallback11<BeforePublishDetailBean> callback, BeforePublishDetailBean data) throws Exception {
        //赔率格式化
        for (int i = 0; i < data.getOds().size(); i++) {
            OddInfoBean odsBean = data.getOds().get(i);
            // typeId is a String here, so each value is tested with equals, and typeId must not be
            // null for these checks.
            if (odsBean.getTypeId().equals("1") || odsBean.getTypeId().equals("121") || odsBean.getTypeId().equals("13") || odsBean.getTypeId().equals("132")) {
                odsBean.setOvalue(OddsFormatter.format(odsBean.getOvalue()));
                odsBean.setOvalue0(OddsFormatter.format(odsBean.getOvalue0()));
            }
        }
        callback.onSuccess(data);
    }

    public static void failBeforePublishDetail(ResultCallback11<BeforePublishDetailBean> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failAnchorList(ResultCallback11<MaterialResponseData> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failBuyList(ResultCallback11<MaterialBuyList> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failLeagueList(ResultCallback11<MaterialResponseData> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failSubscriptionCount(ResultCallback11<String> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failSpaceConsumption(ResultCallback11<MaterialResponseData> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failMatchProphecyList(ResultCallback11<MaterialResponseData> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Checks the match list, each entry and its odds for null. For playType 1, 121, 13 or 132 it
     * reformats only the draw value, whereas the other decoders reformat ovalue and ovalue0 keyed
     * on typeId.
     */
    public static void decodeMatchDetail(ResultCallback11<MaterialDetail> callback, MaterialDetail data) throws Exception {
        if (data.getMatchList() != null) {
            for (int i = 0; i < data.getMatchList().size(); i++) {
                if (data.getMatchList().get(i) != null) {//格式化赔率
                    MaterialDetailOdd odd = data.getMatchList().get(i).getMatchOds();
                    // Here the four values are tested against the odds' playType, not a typeId.
                    // Once odd exists, getPlayType() must not be null.
                    if (odd != null && (odd.getPlayType().equals("1") || odd.getPlayType().equals("121") || odd.getPlayType().equals("13") || odd.getPlayType().equals("132"))) {
                        odd.setDraw(OddsFormatter.format(odd.getDraw()));
                    }
                }
            }
        }
        // Runs even when the match list is null, passing the detail on unchanged in that case.
        callback.onSuccess(data);
    }

    public static void failMatchDetail(ResultCallback11<MaterialDetail> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failFilterGroup(ResultCallback11<MaterialFilterGroup> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failSpecialSearch(ResultCallback11<List<MaterialSpecialSearch>> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failTempFilter(ResultCallback11<List<TempFilter>> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void failPublishMatch(ResultCallback11<MaterialPublishMatchViewModel> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Same loop as decodeBeforePublishOdds, run over the odds list of
     * MaterialPublishMatchViewModel. A change to the set of formatted type ids must be repeated
     * everywhere this class checks those four values.
     */
    public static void decodePublishMatch(ResultCallback11<MaterialPublishMatchViewModel> callback, MaterialPublishMatchViewModel data) throws Exception {
        //赔率格式化
        for (int i = 0; i < data.getOds().size(); i++) {
            OddInfoBean odsBean = data.getOds().get(i);
            if (odsBean.getTypeId().equals("1") || odsBean.getTypeId().equals("121") || odsBean.getTypeId().equals("13") || odsBean.getTypeId().equals("132")) {
                odsBean.setOvalue(OddsFormatter.format(odsBean.getOvalue()));
                odsBean.setOvalue0(OddsFormatter.format(odsBean.getOvalue0()));
            }
        }
        // Called once after all odds entries have been processed.
        callback.onSuccess(data);
    }

    /**
     * Failure path of queryPublishRule.
     */
    public static void failPublishRule(ResultCallback11<MaterialPublishRule> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Failure path of queryRankRule.
     */
    public static void failRankRule(ResultCallback11<MaterialRankRule> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Failure path of queryFocusList's nickname search.
     */
    public static void failFocusList(ResultCallback11<List<FocusListBean.FocusBean>> callback, ApiError error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }


}
