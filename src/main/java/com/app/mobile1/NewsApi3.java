/*
 * Wraps three news HTTP calls: fetching the server time, recording a share, and posting a view
 * with a ciphertext and timestamp. Each call builds its URL from getBaseUrl() plus a path constant
 * and returns the request's Disposable. A successful body goes to the callback's onSuccess, and an
 * ApiError2 goes to the matching static helper.
 */
package com.app.mobile1;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsApi3 extends ApiHelper {
    public static final String TIME_URL = StringConstants.API_PREFIX + "-support/app/time";
    public static final String LOOK_URL = StringConstants.API_PREFIX + "-news/integral/app/look";
    public static final String SHARE_URL = StringConstants.API_PREFIX + "-news/share/add";


    /**
     * The three failure helpers do the same thing: each unpacks the error into onFailed(code,
     * message).
     */
    public static void onShareFailed(ResultCallback11 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onLookFailed(ResultCallback11 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }


    public static void onTimeSuccess(ResultCallback11 callback, CollectResult result) throws Exception {
        callback.onSuccess(result);
    }

    public static void onTimeFailed(ResultCallback11 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 获取服务器时间戳
     */
    public Disposable getServerTime(int time, ResultCallback11<CollectResult<String>> callback) {
        // The time value is sent both in the query string and through add(), e.g. time=5 gives
        // ".../app/time?time=5".
        final String newsUrl = getBaseUrl() + TIME_URL + "?time=" + time;
        return getApi(RequestBuilder.get(newsUrl))
                .add("time", time)
                .asPlain(CollectResult.class)
                .K(p -> onTimeSuccess(callback, p), (ApiErrorHandler) error -> onTimeFailed(callback, error));

    }

    /**
     * 分享新闻
     */
    public Disposable shareNews(String newsId, String shareId, ResultCallback11<String> callback) {
        // If building the JSON fails, the user header stays an empty string and the request is
        // still sent with it.
        String userHeader = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", loadUserId());
            userHeader = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The share path carries user id, news id and share id in that order, e.g.
        // ".../share/add/7/n1/s2".
        String url = getBaseUrl() + SHARE_URL + "/" + loadUserId() + "/" + newsId + "/" + shareId;
        return getApi(RequestBuilder.get(url))
                .setHeader("x-user-header", userHeader)
                .asPlain(String.class)
                .K(p -> callback.onSuccess(p), (ApiErrorHandler) error -> onShareFailed(callback, error));

    }

    /**
     * 密文传输方式
     *
     * @param newsId        新闻ID
     */
    public Disposable lookNews(String newsId, String ciphertext, String timeStampSign, ResultCallback11<String> callback) {
        String userHeader = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", loadUserId());
            userHeader = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the other two calls this is a POST. It carries newsId, ciphertext and the
        // timeStampSign argument under the name timestamp, plus the same JSON user header.
        return getApi(RequestBuilder.post(getBaseUrl() + LOOK_URL))
                .setHeader("x-user-header", userHeader)
                .add("newsId", newsId)
                .add("ciphertext", ciphertext)
                .add("timestamp", timeStampSign)
                .asPlain(String.class)
                .K(p -> callback.onSuccess(p), (ApiErrorHandler) error -> onLookFailed(callback, error));

    }


}
