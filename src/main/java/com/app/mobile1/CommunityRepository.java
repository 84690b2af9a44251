/*
 * Builds the app's community, news and report HTTP requests through getInfoApi and HttpRequests,
 * runs them as reactive chains and reports each outcome to a callback the caller supplies. Most
 * methods add query parameters or a JSON body, parse the response with asClass, asPlain or asList,
 * subscribe on ThreadPools.getExecutor(), observe on AndroidSchedulers.mainThread() and return a
 * Disposable. Two responses are reshaped before delivery: anchor records, whose per-key JSON
 * strings are expanded into groups, and comment lists, whose paged payload is flattened and whose
 * ids are copied into extra fields. The URLs are static strings built when the class loads, and
 * several have a %s slot that String.format fills.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.anchor.AnchorRecordBean;
import com.fennevo.mobile.anchor.AnchorRecordBeanList;
import com.fennevo.mobile.anchor.AnchorRecordGroup;
import com.fennevo.mobile.anchor.AnchorRecordResponse;
import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityPostBean;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.PostReleaseList;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.fennevo.mobile.kqd1.ui.personal.bean.info.InfoCommentBeanEntity;
import com.fennevo.mobile.kqd1.ui.personal.bean.info.InfoNewsList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the community, news, report and anchor-record requests. Every failure goes through a
 * static notify helper that passes the ApiError's code and message to onFailed unchanged.
 */
public class CommunityRepository extends ApiHelper {
    /**
     * Declared before anchorRecordUrl because static fields initialize in declaration order. If it
     * were moved below that field, the anchor URL would be built from null and would start with
     * the text "null".
     */
    public static final String liveBaseUrl=getLiveBaseUrl();

    // URLs
    public static final String userDetailUrl = StringConstants.API_PREFIX + "-news/app/homepage/userdetail/";
    /**
     * favoriteNews fills the %s slot with the news id using String.format.
     */
    public static final String newsFavoritesUrl = StringConstants.API_PREFIX + "-news/app/news/favorites/%s";

    /**
     * Shared by cancelConcern and cancelConcernWithJson, which both fill %s with the id they
     * receive.
     */
    public static final String removeConcernsUrl = StringConstants.API_PREFIX + "-news/app/news/favorites/removeConcerns/%s";

    /**
     * getAuthorPosts requests this URL with an authorId parameter.
     */
    public static final String postSpaceFavoritesUrl = StringConstants.API_PREFIX + "-news/app/post/space/favorites";

    /**
     * Queried by getPostSpaceList; postSpaceReplyUrl and postSpaceRecordUrl below serve
     * getPostSpaceReplies and getPostSpaceRecords.
     */
    public static final String postSpaceListUrl = StringConstants.API_PREFIX + "-news/app/post/space/list";

    public static final String postSpaceReplyUrl = StringConstants.API_PREFIX + "-news/app/post/space/reply";

    public static final String postSpaceRecordUrl = StringConstants.API_PREFIX + "-news/app/post/space/record";

    /**
     * getCommunityPosts sends its list query here.
     */
    public static final String anchorAppListUrl = StringConstants.API_PREFIX + "-news/app/post/anchor/applist";
    /**
     * This is the only URL here based on liveBaseUrl rather than StringConstants.API_PREFIX.
     */
    public static final String anchorRecordUrl = liveBaseUrl+"/anonymous/v1/app/anchor/record/page";

    /**
     * %s receives the post id; for example, an int id of 42 gives a URL ending in /post/like/42.
     */
    public static final String postLikeUrl = StringConstants.API_PREFIX + "-news/app/post/like/%s";
    /**
     * Ends with a slash because getPersonalInfo appends the id by string concatenation.
     */
    public static final String authorSpaceUrl = StringConstants.API_PREFIX + "-news/app/post/author/space/";
    public static final String reportAuthorUrl = StringConstants.API_PREFIX + "-news/app/post/report/author";
    public static final String reportPostUrl = StringConstants.API_PREFIX + "-news/app/post/report/post";
    public static final String reportUrl = StringConstants.API_PREFIX + "-news/app/post/report";
    public static final String reportInformationUrl = StringConstants.API_PREFIX + "-news/app/post/report/information";
    public static final String reportInformationCommentUrl = StringConstants.API_PREFIX + "-news/app/post/report/information/comment";
    public static final String postSpaceFocusUrl = StringConstants.API_PREFIX + "-news/app/post/space/focus";
    public static final String newsDynamicUrl = StringConstants.API_PREFIX + "-news/app/news/dynamic";


    public static final String focusDeleteUrl = StringConstants.API_PREFIX + "-news/app/personal/focus/delete";
    public static final String deleteFootprintsUrl = StringConstants.API_PREFIX + "-news/app/homepage/delete/foot/prints";
    /**
     * getFavorites uses this URL when homeFavorites is true and personalFavoritesUrl otherwise.
     */
    public static final String favoritesUrl = StringConstants.API_PREFIX + "-news/app/favorites";
    public static final String personalFavoritesUrl = StringConstants.API_PREFIX + "-news/app/personal/favorites";
    public static final String footprintUrl = StringConstants.API_PREFIX + "-news/app/personal/footprint";
    /**
     * getComments uses this URL when homeComments is false and myCommentAndReplyUrl when it is
     * true.
     */
    public static final String homepageCommentsUrl = StringConstants.API_PREFIX + "-news/app/homepage/comments";
    public static final String myCommentAndReplyUrl = StringConstants.API_PREFIX + "-news/app/news/myCommentAndReply";
    public static final String commentLikeUrl = StringConstants.API_PREFIX + "-news/app/news/commentlike/%s";
    public static final String newsLikeUrl = StringConstants.API_PREFIX + "-news/app/news/like/%s";
    /**
     * Both getNewsList and getHomepageNews request this URL; only getNewsList adds userId and
     * reviewStatus.
     */
    public static final String homepageNewsUrl = StringConstants.API_PREFIX + "-news/app/homepage/news";

    public static void notifyPersonalInfoFailed(ResultCallback11<PersonalInfo> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyCommunityPostsFailed(ResultCallback11<CommunityPostBean> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyPostSpaceRecordFailed(ResultCallback11<PostReleaseList> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyPostSpaceListFailed(ResultCallback11<PostReleaseList> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyPostSpaceReplyFailed(ResultCallback11<PostReleaseList> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyReportAuthorReasonsFailed(ResultCallback11<List<ReportAuthorReason>> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyReportReasonsRxFailed(ResultCallback5<List<ReportAuthorReason>> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyReportInformationCommentFailed(ResultCallback11<List<ReportAuthorReason>> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyReportPostFailed(ResultCallback11<List<ReportAuthorReason>> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyPostLikeFailed(ResultCallback11<String> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The Succeeded helpers pass the parsed result to onSuccess unchanged. Only some requests use
     * them; the rest call onSuccess directly in their lambdas.
     */
    public static void notifyCommentLikeSucceeded(HttpCallback<CollectResult> callback, CollectResult result)
            throws Exception {
        callback.onSuccess(result);
    }

    public static void notifyCommentLikeFailed(HttpCallback<CollectResult> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyNewsLikeSucceeded(HttpCallback<CollectResult> callback, CollectResult result)
            throws Exception {
        callback.onSuccess(result);
    }

    public static void notifyNewsLikeFailed(HttpCallback<CollectResult> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyConcernCancelSucceeded(HttpCallback<CollectResult> callback, CollectResult result)
            throws Exception {
        callback.onSuccess(result);
    }

    public static void notifyConcernCancelFailed(HttpCallback<CollectResult> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyReportSucceeded(ResultCallback11<CollectResult> callback, CollectResult result)
            throws Exception {
        callback.onSuccess(result);
    }

    public static void notifyReportFailed(ResultCallback11<CollectResult> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyFavoriteFailed(HttpCallback<CollectResult> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyConcernCancelStringSucceeded(HttpCallback<String> callback, String result)
            throws Exception {
        callback.onSuccess(result);
    }

    public static void notifyConcernCancelStringFailed(HttpCallback<String> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyFootprintDeleteFailed(HttpCallback<String> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyAnchorRecordFailed(ResultCallback11<AnchorRecordResponse> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyNewsListFailedRx(ResultCallback11<InfoNewsList> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyDynamicNewsFailed(HttpCallback<InfoNewsList> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyHomepageNewsFailed(ResultCallback11<InfoNewsList> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyFavoritesListFailed(ResultCallback11<InfoNewsList> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyCommentListFailed(ResultCallback11<InfoCommentBeanEntity> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyFootprintListFailed(ResultCallback11<InfoNewsList> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void notifyAuthorPostsFailed(ResultCallback11<PostReleaseList> callback, ApiError error)
            throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public Disposable likePost(int id, ResultCallback11<String> callback) {
        // Sends a form post to the formatted like URL and parses the body as a String. The chain
        // subscribes on the executor and delivers on the main thread. Success goes straight to
        // onSuccess, and failure goes through notifyPostLikeFailed.
        return getInfoApi(HttpRequests.postForm(String.format(postLikeUrl, id)))
                .asClass(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(
                        response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyPostLikeFailed(callback, error));
    }

    /**
     * The value the chain returns is discarded, so the caller gets no handle to the request; the
     * annotation suppresses the lint warning for ignoring it. Unlike likePost, this chain sets no
     * schedulers.
     */
    @SuppressLint("CheckResult")
    public void likeComment(int id, HttpCallback<CollectResult> callback) {
        getInfoApi(HttpRequests.postForm(String.format(commentLikeUrl, id)))
                .asPlain(CollectResult.class)
                .K(
                        response -> notifyCommentLikeSucceeded(callback, response),
                        (ApiErrorHandler) error -> notifyCommentLikeFailed(callback, error));
    }

    /**
     * Uses a JSON post rather than a form post and sets neither a body nor schedulers; the news id
     * only fills the URL's %s slot.
     */
    public Disposable favoriteNews(String newsId, HttpCallback<CollectResult> callback) {
        return getInfoApi(HttpRequests.postJson(String.format(newsFavoritesUrl, newsId)))
                .asPlain(CollectResult.class)
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyFavoriteFailed(callback, error));
    }

    /**
     * Follows the same pattern as likeComment, but targets newsLikeUrl with a String news id.
     */
    @SuppressLint("CheckResult")
    public void likeNews(String newsId, HttpCallback<CollectResult> callback) {
        getInfoApi(HttpRequests.postForm(String.format(newsLikeUrl, newsId)))
                .asPlain(CollectResult.class)
                .K(response -> notifyNewsLikeSucceeded(callback, response),
                        (ApiErrorHandler) error -> notifyNewsLikeFailed(callback, error));
    }

    /**
     * Passes the raw response body to the callback as a String rather than as a parsed
     * CollectResult.
     */
    public Disposable cancelConcern(String commenId, HttpCallback<String> callback) {
        return getInfoApi(HttpRequests.postForm(String.format(removeConcernsUrl, commenId)))
                .asPlain(String.class)
                .K(response -> notifyConcernCancelStringSucceeded(callback, response),
                        (ApiErrorHandler) error -> notifyConcernCancelStringFailed(callback, error));
    }

    public Disposable cancelConcernWithJson(String newsId, HttpCallback<CollectResult> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newsId", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts to the same URL as cancelConcern, with newsId filling %s, but parses the response
        // as a CollectResult.
        return getInfoApi(HttpRequests.postForm(String.format(removeConcernsUrl, newsId)))
                .asPlain(CollectResult.class)
                .K(response -> notifyConcernCancelSucceeded(callback, response),
                        (ApiErrorHandler) error -> notifyConcernCancelFailed(callback, error));
    }

    /**
     * A GET request carries the footprint id as the newsId query parameter.
     */
    public Disposable deleteFootprints(String id, HttpCallback<String> callback) {
        return getInfoApi(HttpRequests.get(deleteFootprintsUrl)).add("newsId", id)
                .asPlain(String.class)
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyFootprintDeleteFailed(callback, error));
    }

    /**
     * Sends a JSON body with four fields, for example
     * {"reason":"spam","reasonId":3,"reportBy":"12","idType":1}, and delivers the parsed
     * CollectResult on the main thread.
     */
    public Disposable reportContent(String reason, String reportBy, int reasonId, int idType, ResultCallback11<CollectResult> callback) {
        JSONObject param = new JSONObject();
        try {
            param.put("reason", reason);
            param.put("reasonId", reasonId);
            param.put("reportBy", reportBy);
            param.put("idType", idType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getInfoApi(HttpRequests.postJson(reportUrl))
                .setJsonBody(param.toString())
                .asPlain(CollectResult.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> notifyReportSucceeded(callback, response),
                        (ApiErrorHandler) error -> notifyReportFailed(callback, error));
    }

    public Disposable getAnchorRecords(Map<String, String> params, String anchorId,ResultCallback11<AnchorRecordResponse> callback) {
        Map<String, String> realParams;
        // A null params map is replaced by an empty one so addAll always receives a map; anchorId
        // is added after the caller's parameters.
        if (params == null) {
            realParams = new HashMap<>();
        } else {
            realParams = params;
        }

        return getInfoApi(HttpRequests.get(anchorRecordUrl))
                .addAll(realParams) // 添加 GET 请求参数
                .add("anchorId", anchorId)
                .asClass(AnchorRecordBeanList.class).map(new ThrowingFunction<AnchorRecordBeanList, AnchorRecordResponse>() {
                    @Override
                    public AnchorRecordResponse apply(AnchorRecordBeanList post) throws Exception {
                        // Because this map comes before observeOn, the conversion runs before
                        // delivery moves to the main thread. A response object is returned even
                        // when post is null, so the callback never receives null from here; in
                        // that case its paging fields and list keep their defaults.
                        AnchorRecordResponse postList = new AnchorRecordResponse();
                        if (post != null) {
                            postList.pageNum = post.pageNum;
                            postList.pageSize = post.pageSize;
                            postList.totalPage = post.totalPage;
                            postList.totalCount = post.totalCount;
                            // postList.list stays null when the server's list is null or empty,
                            // and it stays an empty list when BookMatchCache.isBlocked returns
                            // true.
                            if (post.list != null && post.list.size() > 0) {
                                Gson gson=new Gson();
                                postList.list=new ArrayList<>();
                                if(!BookMatchCache.isBlocked("")) {
                                    // Each entry is a JSON object string whose keys become group
                                    // dates and whose values are JSON arrays of records. For
                                    // example, {"a":[{…},{…}],"b":""} yields two groups: a with
                                    // two beans, and b with no list set.
                                    for (String json : post.list) {
                                        // This parse sits outside the inner try, so one malformed
                                        // entry throws out of apply and fails the whole request.
                                        JSONObject jsonObject=new JSONObject(json);
                                        Iterator<String> it = jsonObject.keys();
                                        while (it.hasNext()){
                                            try{
                                                String key = it.next().toString();
                                                AnchorRecordGroup anchorRecordGroup=new AnchorRecordGroup();
                                                // The group is added before its list is parsed. If a
                                                // key's value fails to parse, the group still exists
                                                // with only its date set; the exception is printed
                                                // and the loop moves on to the next key.
                                                postList.list.add(anchorRecordGroup);
                                                anchorRecordGroup.setDate(key);
                                                // When the value is empty, the group keeps its date
                                                // but gets no list.
                                                String deta=jsonObject.optString(key);
                                                if(!TextUtils.isEmpty(deta)) {
                                                    // The anonymous TypeToken subclass preserves the
                                                    // generic element type, so Gson builds
                                                    // AnchorRecordBean objects rather than maps.
                                                    List<AnchorRecordBean> list = gson.fromJson(deta, new TypeToken<ArrayList<AnchorRecordBean>>() {
                                                    }.getType());
                                                    anchorRecordGroup.setList(list);
                                                }
                                            }catch (Exception e) {e.printStackTrace();}
                                        }
                                    }

                                }
                            }
                        }
                        return postList;
                    }
                }).subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyAnchorRecordFailed(callback, error));
    }



    /*************************** 新闻 用户  ***************************/

    public Disposable getNewsList(String tabId, Map<String, String> params, ResultCallback11<InfoNewsList> callback) {
        // Unlike getHomepageNews, this chain sets no schedulers. The id from loadUserId is sent as
        // both currentUserId and userId, the caller's params follow, and reviewStatus 0 is added
        // last.
        RequestBuilder request = getInfoApi(HttpRequests.get(homepageNewsUrl));
        request.add("currentUserId", loadUserId());
        request.add("userId", loadUserId());

        request.addAll(params);

        request.add("reviewStatus", 0);

        return request.asClass(InfoNewsList.class)
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyNewsListFailedRx(callback, error));
    }

    public Disposable getDynamicNews(String userId, int pageNum, int pageSize, HttpCallback<InfoNewsList> callback) {
        // Sends the user id under the parameter name key, along with the page number and page
        // size; the chain sets no schedulers.
        RequestBuilder request = getInfoApi(HttpRequests.get(newsDynamicUrl));
        request.add("key", userId);
        request.add("pageNum", pageNum);
        request.add("pageSize", pageSize);

        return request.asClass(InfoNewsList.class)
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyDynamicNewsFailed(callback, error));
    }

    public Disposable getHomepageNews(Map<String, String> params, ResultCallback11<InfoNewsList> callback) {
        return getInfoApi(HttpRequests.get(homepageNewsUrl))
                .add("currentUserId", loadUserId())
                .addAll(params)
                .asClass(InfoNewsList.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyHomepageNewsFailed(callback, error));
    }

    public Disposable getFavorites(boolean homeFavorites, Map<String, String> params, ResultCallback11<InfoNewsList> callback) {
        String url = homeFavorites ? favoritesUrl : personalFavoritesUrl;
        return getInfoApi(HttpRequests.get(url))
                .addAll(params)
                .asClass(InfoNewsList.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyFavoritesListFailed(callback, error));
    }

    public Disposable getComments(Map<String, String> params, boolean homeComments, ResultCallback11<InfoCommentBeanEntity> callback) {
        String url = homeComments ? myCommentAndReplyUrl : homepageCommentsUrl;
        // The body is read as a raw String so the map step can reshape the JSON before Gson parses
        // it.
        return getInfoApi(HttpRequests.get(url))
                .addAll(params)
                .asPlain(String.class)
                .map(new ThrowingFunction<String, InfoCommentBeanEntity>() {
                    @Override
                    public InfoCommentBeanEntity apply(String s) throws Exception {

                        try {
                            JSONObject obj = new JSONObject(s);
                            String codec = obj.optString("code");
                            // Any other code fails the request with the server's code and message,
                            // and any exception below fails it with that exception.
                            if ("200".equals(codec)) {
                                // 开始解析

                                JSONObject data = obj.optJSONObject("data");
                                // Without a data object, the list must sit at the top level.
                                // getJSONArray throws if it is missing, which fails the request.
                                JSONArray list = null;
                                if (data == null) {
                                    list = obj.getJSONArray("list");
                                } else {
                                    // This moves the paging fields and list from data to the top
                                    // level, then removes data. Example:
                                    // {"code":"200","data":{"totalCount":3,"pageNum":1,"pageSize":10,"totalPage":1,"list":[…]}}
                                    // becomes
                                    // {"code":"200","totalCount":3,"pageNum":1,"pageSize":10,"totalPage":1,"list":[…]}.
                                    // getInt throws if any of the four is missing or not numeric,
                                    // which fails the request.
                                    list = data.getJSONArray("list");
                                    obj.put("totalCount", data.getInt("totalCount"));
                                    obj.put("pageNum", data.getInt("pageNum"));
                                    obj.put("pageSize", data.getInt("pageSize"));
                                    obj.put("totalPage", data.getInt("totalPage"));
                                    obj.put("list", list);
                                    obj.remove("data");
                                }

                                // Copies each item's id into a second field according to its JSON
                                // type. A numeric id such as 17 adds commenId "17", and a string
                                // id such as "n17" adds originalId "n17". Other types, such as a
                                // long or a decimal, add neither, and a missing id makes get
                                // throw.
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject one = list.getJSONObject(i);
                                    Object idObject = one.get("id");
                                    if (idObject instanceof Integer) {
                                        one.put("commenId", String.valueOf(idObject));
                                    } else if (idObject instanceof String) {
                                        one.put("originalId", String.valueOf(idObject));
                                    }
                                }
                                // The patched tree is serialized and read back with Gson so the
                                // added fields map onto InfoCommentBeanEntity.
                                String fuck = obj.toString();
                                Gson gson = new Gson();
                                InfoCommentBeanEntity fucker = gson.fromJson(fuck, InfoCommentBeanEntity.class);

                                // If Gson returns null, an empty entity is substituted so this
                                // path never returns null.
                                if (fucker == null) {
                                    fucker = new InfoCommentBeanEntity();
                                }
                                return fucker;
                            }
                            throw new ApiException(codec, obj.optString("msg"), null);
                        } catch (Exception e) {
                            // Rethrows after printing so the chain still fails with the original
                            // exception.
                            e.printStackTrace();
                            throw e;
                        }
                    }
                }).subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyCommentListFailed(callback, error));
    }

    public Disposable getFootprints(Map<String, String> params, ResultCallback11<InfoNewsList> callback) {
        return getInfoApi(HttpRequests.get(footprintUrl))
                .addAll(params)
                .asClass(InfoNewsList.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyFootprintListFailed(callback, error));
    }

    public Disposable getAuthorPosts(int authorId, Map<String, String> params, ResultCallback11<PostReleaseList> callback) {
        return getInfoApi(HttpRequests.get(postSpaceFavoritesUrl))
                .add("authorId", authorId)
                .addAll(params)
                .asClass(PostReleaseList.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyAuthorPostsFailed(callback, error));
    }


    // 用户其他

    public Disposable getPersonalInfo(String id, ResultCallback11<PersonalInfo> callback) {
        // The id is appended as a path segment; a null id becomes the text "null" through string
        // concatenation.
        return getInfoApi(HttpRequests.get(authorSpaceUrl + id))
                .asClass(PersonalInfo.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyPersonalInfoFailed(callback, error));
    }

    public Disposable getCommunityPosts(Map<String, String> params, String userId, String type, String order, String orderField, ResultCallback11<CommunityPostBean> callback) {
        Map<String, String> realParams;
        // As in getAnchorRecords, a null map becomes an empty one; userId, type, order and
        // orderField are then added after the caller's parameters.
        if (params == null) {
            realParams = new HashMap<>();
        } else {
            realParams = params;
        }

        return getInfoApi(HttpRequests.get(anchorAppListUrl))
                .addAll(realParams) // 添加 GET 请求参数
                .add("userId", userId)
                .add("type", type)
                .add("order", order)
                .add("orderField", orderField)
                .asClass(CommunityPostBean.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyCommunityPostsFailed(callback, error));
    }

    /**
     * getPostSpaceRecords, getPostSpaceList and getPostSpaceReplies differ only in their URL and
     * failure helper. All three add authorId ahead of the caller's params and parse a
     * PostReleaseList.
     */
    public Disposable getPostSpaceRecords(int authorId, Map<String, String> params, ResultCallback11<PostReleaseList> callback) {
        return getInfoApi(HttpRequests.get(postSpaceRecordUrl))
                .add("authorId", authorId)
                .addAll(params)
                .asClass(PostReleaseList.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyPostSpaceRecordFailed(callback, error));
    }

    public Disposable getPostSpaceList(int authorId, Map<String, String> params, ResultCallback11<PostReleaseList> callback) {
        return getInfoApi(HttpRequests.get(postSpaceListUrl))
                .add("authorId", authorId)
                .addAll(params)
                .asClass(PostReleaseList.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyPostSpaceListFailed(callback, error));
    }

    public Disposable getPostSpaceReplies(int authorId, Map<String, String> params, ResultCallback11<PostReleaseList> callback) {
        return getInfoApi(HttpRequests.get(postSpaceReplyUrl))
                .add("authorId", authorId)
                .addAll(params)
                .asClass(PostReleaseList.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyPostSpaceReplyFailed(callback, error));
    }

    /**
     * The report reason requests parse the body with asList into a List of ReportAuthorReason;
     * getReportInformationComments and getReportPosts build the same chain against other URLs.
     */
    public Disposable getReportAuthorReasons(ResultCallback11<List<ReportAuthorReason>> callback) {
        return getInfoApi(HttpRequests.get(reportAuthorUrl))
                .asList(ReportAuthorReason.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyReportAuthorReasonsFailed(callback, error));
    }

    /**
     * This is the only request here that passes HeaderUtils.forOwner(callback.getOwner()) and subscribes through
     * subscribe instead of the executor and K chain.
     */
    public Disposable getReportReasonsRx(ResultCallback5<List<ReportAuthorReason>> callback) {
        return getInfoApi(HttpRequests.get(reportInformationUrl))
                .asList(ReportAuthorReason.class)
                .to(HeaderUtils.forOwner(callback.getOwner()))
                .subscribe(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyReportReasonsRxFailed(callback, error));
    }

    public Disposable getReportInformationComments(ResultCallback11<List<ReportAuthorReason>> callback) {
        return getInfoApi(HttpRequests.get(reportInformationCommentUrl))
                .asList(ReportAuthorReason.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyReportInformationCommentFailed(callback, error));
    }

    public Disposable getReportPosts(ResultCallback11<List<ReportAuthorReason>> callback) {
        return getInfoApi(HttpRequests.get(reportPostUrl))
                .asList(ReportAuthorReason.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(response -> callback.onSuccess(response),
                        (ApiErrorHandler) error -> notifyReportPostFailed(callback, error));
    }
}
