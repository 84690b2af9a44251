/*
 * Sends HTTP requests for micro videos, likes, favorites, follows, deletion and file download, and
 * hands each result to a callback. Most methods format an id into a path template and parse the
 * body as CollectResult or MicroVideoResponse. They route success and failure through small static
 * forwarders that call onSuccess or onFailed with the error code and message. Requests taking a
 * ResultCallback5 are bound to its lifecycle owner. Those taking a ResultCallback11 subscribe on
 * the thread pool and deliver on the main thread. downloadFile passes each progress event to its
 * binder before delivering the final string result.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;

import com.fennevo.mobile.micro_video.bean.MicroVideoResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class NewsApi extends ApiHelper {

    /**
     * This path is joined to getBaseUrl in getMicroVideoPage. The %s templates below are passed to
     * the request after String.format alone.
     */
    public static final String microVideoPageUrl = StringConstants.API_PREFIX + "-news/app/v2/micro/videor/page";

    /**
     * Each %s template takes one id through String.format; for example, id "42" gives a path
     * ending in /like/42.
     */
    public static final String likeUrl = StringConstants.API_PREFIX + "-news/app/news/like/%s";

    public static final String unlikeUrl = StringConstants.API_PREFIX + "-news/app/news/unlike/%s";

    public static final String deleteUrl = StringConstants.API_PREFIX + "-news/app/news/delete/%s";

    public static final String favoritesUrl = StringConstants.API_PREFIX + "-news/app/news/favorites/%s";

    /**
     * A null id would give "null", which is why removeConcerns swaps null for "".
     */
    public static final String removeConcernsUrl = StringConstants.API_PREFIX + "-news/app/news/favorites/removeConcerns/%s";

    public static final String attentionUrl = StringConstants.API_PREFIX + "-news/app/post/attention/%s";

    /**
     * Here the id sits in the middle of the path, just before /cancel.
     */
    public static final String cancelAttentionUrl = StringConstants.API_PREFIX + "-news/app/post/attention/%s/cancel";

    public static final String personalVideoUrl = StringConstants.API_PREFIX + "-news/app/query/video/personal";

    public static final String microViewsUrl = StringConstants.API_PREFIX + "-news/app/micro/views/%s";

    /**
     * The subscription is tied to the callback's lifecycle owner, and the returned Disposable can
     * also be disposed by the caller.
     */
    public Disposable getMicroViews(String id, final ResultCallback5<CollectResult> callback) {
        return getApi(HttpRequests.get(String.format(microViewsUrl, id)))
                .asClass(CollectResult.class)
                .as(HeaderUtils.forOwner(callback.getLifecycleOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (ApiErrorHandler) error -> forwardMicroViewsFailure(callback, error));
    }

    /**
     * A failure passes the error's code and message to onFailed unchanged.
     */
    public static void forwardMicroViewsFailure(final ResultCallback5<CollectResult> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Each progress event reaches bindData on the main thread. Only events reporting isFinished
     * pass the filter, and these are mapped to their result string for onSuccess. Nothing is
     * returned, so only the lifecycle binding ends the download early.
     */
    public void downloadFile(String url, String path, final LifecycleBinder<String> lifecycleBinder) {
        HttpRequests.get(url)
                .asDownload(path)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(progress -> forwardDownloadProgress(lifecycleBinder, progress))
                .filter(ApiError::isFinished)
                .map(ApiError::getResult)
                .as(HeaderUtils.bindLife(lifecycleBinder.getLifecycleOwner()))
                .subscribe(s -> forwardDownloadSuccess(lifecycleBinder, s),
                        (Consumer2<Throwable>) error -> forwardDownloadFailure(lifecycleBinder, error));
    }

    public static void forwardDownloadProgress(final LifecycleBinder<String> lifecycleBinder, ApiError error) throws Exception {
        lifecycleBinder.bindData(error);
    }

    public static void forwardDownloadSuccess(final LifecycleBinder<String> lifecycleBinder, String result) throws Exception {
        lifecycleBinder.onSuccess(result);
    }

    public static void forwardDownloadFailure(final LifecycleBinder<String> lifecycleBinder, Throwable throwable) throws Exception {
        // The throwable is dropped, so every download failure reaches the binder as code -1 with
        // the same fixed message.
        lifecycleBinder.onFailed(-1, "下载失败");
    }

    public Disposable getMicroVideoPage(Map<String, String> paramMap, JSONArray notIds, final ResultCallback5<MicroVideoResponse> callback) {

        // A null map becomes an empty map so addAll always gets a map; a non-null map from the
        // caller is used as given.
        Map<String, String> params = paramMap == null ? new HashMap<String, String>() : paramMap;
        // The parameters and the notIds array are posted together as a JSON body, and the reply is
        // parsed into MicroVideoResponse.
        return getApi(HttpRequests.postJson(ApiHelper.getBaseUrl() + microVideoPageUrl))
                .addAll(params)
                .add("notIds", notIds)
                .asResponse(MicroVideoResponse.class)
                .as(HeaderUtils.forOwner(callback.getLifecycleOwner()))
                .subscribe(response -> forwardMicroVideoPage(callback, response),
                        (ApiErrorHandler) error -> forwardMicroVideoPageFailure(callback, error));
    }
    public static void forwardMicroVideoPage(final ResultCallback5<MicroVideoResponse> callback, MicroVideoResponse result) throws Exception {
        callback.onSuccess(result);
    }
    public static void forwardMicroVideoPageFailure(final ResultCallback5<MicroVideoResponse> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * This request is not bound to any lifecycle owner: it runs on the thread pool and calls back
     * on the main thread. The returned Disposable is the only handle for stopping it.
     */
    public Disposable getPersonalVideos(Map<String, String> paramMap, final ResultCallback11<MicroVideoResponse> callback) {
        Map<String, String> params = paramMap == null ? new HashMap<String, String>() : paramMap;
        return getApi(HttpRequests.get(ApiHelper.getBaseUrl() + personalVideoUrl))
                .addAll(params)
                .asResponse(MicroVideoResponse.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> forwardPersonalVideosFailure(callback, error));
    }

    public static void forwardPersonalVideosFailure(final ResultCallback11<MicroVideoResponse> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }


    /**
     * Follows by posting to the attention path with the id. On success the parsed CollectResult
     * goes to the callback unchanged.
     */
    public Disposable attentionUser(String id, final ResultCallback5<CollectResult> callback) {
        return getApi(HttpRequests.post(String.format(attentionUrl, id)))
                .asClass(CollectResult.class)
                .as(HeaderUtils.forOwner(callback.getLifecycleOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (ApiErrorHandler) error -> forwardAttentionFailure(callback, error));
    }

    public static void forwardAttentionFailure(final ResultCallback5<CollectResult> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Nothing is returned, so the caller cannot cancel this request; only the callback's lifecycle
     * owner ends it early. The same applies to addFavorite and likeNews.
     */
    public void deleteNews(String id, final ResultCallback5<CollectResult> callback) {
        getApi(HttpRequests.post(String.format(deleteUrl, id)))
                .asClass(CollectResult.class)
                .as(HeaderUtils.forOwner(callback.getLifecycleOwner()))
                .subscribe(result -> forwardDeleteSuccess(callback, result),
                        (ApiErrorHandler) error -> forwardDeleteFailure(callback, error));
    }

    public static void forwardDeleteSuccess(final ResultCallback5<CollectResult> callback, CollectResult result) throws Exception {
        callback.onSuccess(result);
    }

    public static void forwardDeleteFailure(final ResultCallback5<CollectResult> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public void addFavorite(String id, final ResultCallback5<CollectResult> callback) {
        getApi(HttpRequests.post(String.format(favoritesUrl, id)))
                .asClass(CollectResult.class)
                .as(HeaderUtils.forOwner(callback.getLifecycleOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (ApiErrorHandler) error -> forwardFavoritesFailure(callback, error));
    }

    public static void forwardFavoritesFailure(final ResultCallback5<CollectResult> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * This suppresses the lint warning about ignoring the value that subscribe returns.
     */
    @SuppressLint("CheckResult")
    public void likeNews(String id, final ResultCallback5<CollectResult> callback) {
        getApi(HttpRequests.post(String.format(likeUrl, id)))
                .asClass(CollectResult.class)
                .as(HeaderUtils.forOwner(callback.getLifecycleOwner()))
                .subscribe(result -> forwardLikeSuccess(callback, result),
                        (ApiErrorHandler) error -> forwardLikeFailure(callback, error));
    }

    public static void forwardLikeSuccess(final ResultCallback5<CollectResult> callback, CollectResult result) throws Exception {
        callback.onSuccess(result);
    }

    public static void forwardLikeFailure(final ResultCallback5<CollectResult> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Cancelling a follow uses the same lifecycle binding and CollectResult parsing as
     * attentionUser, with only the path template differing.
     */
    public Disposable cancelAttention(String id, final ResultCallback5<CollectResult> callback) {
        return getApi(HttpRequests.post(String.format(cancelAttentionUrl, id)))
                .asClass(CollectResult.class)
                .as(HeaderUtils.forOwner(callback.getLifecycleOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (ApiErrorHandler) error -> forwardCancelAttentionFailure(callback, error));
    }

    public static void forwardCancelAttentionFailure(final ResultCallback5<CollectResult> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public Disposable removeConcerns(String ids, final ResultCallback11<CollectResult> callback) {
        // Without this, String.format would write "null" into the path. With it, null yields
        // ".../removeConcerns/".
        String cid = ids == null ? "" : ids;
        return getApi(HttpRequests.post(String.format(removeConcernsUrl, cid)))
                .asClass(CollectResult.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> forwardRemoveConcernsSuccess(callback, result), (ApiErrorHandler) error -> forwardRemoveConcernsFailure(callback, error));
    }

    public static void forwardRemoveConcernsFailure(final ResultCallback11<CollectResult> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void forwardRemoveConcernsSuccess(final ResultCallback11<CollectResult> callback, CollectResult result) throws Exception {
        callback.onSuccess(result);
    }


    public Disposable unlikeNews(String ids, final ResultCallback11<CollectResult> callback) {
        // The null guard here matches removeConcerns, so a null id produces a path ending in
        // /unlike/ rather than /unlike/null.
        String cid = ids == null ? "" : ids;
        return getApi(HttpRequests.post(String.format(unlikeUrl, cid)))
                .asClass(CollectResult.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> forwardUnlikeSuccess(callback, result), (ApiErrorHandler) error -> forwardUnlikeFailure(callback, error));
    }

    public static void forwardUnlikeSuccess(final ResultCallback11<CollectResult> callback, CollectResult result) throws Exception {
        callback.onSuccess(result);
    }

    public static void forwardUnlikeFailure(final ResultCallback11<CollectResult> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

}
