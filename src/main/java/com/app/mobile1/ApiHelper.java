/*
 * Builds authenticated HTTP requests for the app's backend. Base URLs come from DomainManager, and
 * each request builder goes through buildCommonHeader, or the lighter getUpApi set, to get
 * authorization, channel, version, device and user headers. The call methods then attach a URL,
 * parameters and a response type. The token is looked up first as the IM token, then as the stored
 * user info token, and otherwise a fixed Basic credential is used; getHeadMap exposes the same
 * header set as a plain map. Call methods either return an observable for the caller to subscribe,
 * or subscribe themselves and forward the data or the error code and message to a callback, bound
 * to a lifecycle or scope when the callback supplies one.
 */
package com.app.mobile1;

import android.os.Build;
import android.text.TextUtils;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.api.bean.NewLableBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiHelper {
    /**
     * Cached device id that getDeviceId checks first; while it is empty, every lookup goes to
     * ResourceUtils.
     */
    private static String deviceId = "";

    /**
     * Replaces every "{key}" placeholder in the URL, e.g. fillQuery("/room/{id}", "id", 42) gives
     * "/room/42". A null Integer is written as the text "null" because String.valueOf(Object) is
     * used.
     */
    public String fillQuery(String url, String key,Integer value){
        return url.replace("{" + key + "}", String.valueOf(value));
    }
    public String fillQuery(String url, String key,Long value){
        return url.replace("{" + key + "}", String.valueOf(value));
    }
    /**
     * Unlike the numeric overloads, a null value makes String.replace throw NullPointerException.
     */
    public String fillQuery(String url, String key,String value){
        return url.replace("{" + key + "}", value);
    }
    private static String getAndroidId(){
        return ResourceUtils.getAndroidId();
    }
    private static String getClientTag() {
        return "kqdao";
    }

    /**
     * 服务器接口地址
     */
    public static String getBaseUrl() {
        // Base for most request paths below; getRequest and getRequestList take full URLs instead
        // and do not use it.
        return DomainManager.getInstance().getApiUrl();
    }
    public static String getH5url() {
        return DomainManager.getInstance().getFallbackUrl();
    }

    public static String getLiveBaseUrl() {
        return DomainManager.getInstance().getSocketUrl();
    }

    public static String getUpBaseUrl() {
       return DomainManager.getInstance().getImageUrl();
    }

    /**
     * 升级更新地址
     */
    public static String getUpdateUrl() {
        return DomainManager.getInstance().getCachedApiUrl();
    }

    /**
     * 日志上传地址
     */
    public static String getLogUpUrl() {
        return DomainManager.getInstance().getStaticUrl();
    }

    public static String getAppChannelValue() {
        // This default is returned only when ResourceUtils.getChannel throws; a null or empty
        // result from it is passed through unchanged.
        String channel = "F0";
        try {
            channel = ResourceUtils.getChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }



    public static String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        return ResourceUtils.getDeviceId();
    }


    private static String buildXUserHeader() {
        // Serialises the current user id as {"uid":<id>}, e.g. uid 1024 gives {"uid":1024}; if
        // building the JSON fails, the header value is the empty string.
        long uid = UserSession.getUserId();
        JSONObject jsonObject = new JSONObject();
        String userHeaderStr = "";
        try {
            jsonObject.put("uid",uid);
            userHeaderStr = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return userHeaderStr;
    }
    private void buildCommonHeader(RequestBuilder requestBuilder) {
        // Authorization falls back in order: the IM token, then the token on the stored UserInfo
        // (null when there is no user info), then a fixed Basic credential used when both are null
        // or empty.
        String token = UserSession.getImToken();
        if (TextUtils.isEmpty(token)) {
            UserInfo userInfo = UserSession.getUserInfo();
            token = userInfo != null ? userInfo.getToken() : null;
        }
        String authorization = token != null && !token.isEmpty()
                ? "Bearer " + token
                : "Basic YXBwOmFwcA==";
        requestBuilder.setHeader("Authorization", authorization);
        requestBuilder.setHeader("channel", getAppChannelValue());
        requestBuilder.addHeader("channelApp", getAppChannelValue());
        requestBuilder.setHeader("version", ResourceUtils.getVersionName());
        requestBuilder.setHeader("client-type", "android");
        requestBuilder.setHeader("client-tag", getClientTag());
        // TextUtils.isEmpty also covers null, so a missing device id is sent as an empty string
        // and the header is always present.
        String deviceIdValue = getDeviceId();
        requestBuilder.setHeader(
                "deviceId",
                TextUtils.isEmpty(deviceIdValue) ? "" : deviceIdValue
        );
        requestBuilder.setHeader("x-user-header", buildXUserHeader());
        // Sent as "1" when ResourceUtils reports an active VPN on the application context,
        // otherwise "0".
        requestBuilder.setHeader(
                "is-vpn",
                ResourceUtils.isVpnActive(AppContext.getContext()) ? "1" : "0"
        );
        requestBuilder.setHeader("brand", Build.BRAND);
    }

    /**
     * getApi, getInfoApi, getUserApi and getMaterialApi all do the same thing: they add the common
     * headers to the given builder and return that same instance so calls can be chained.
     */
    public RequestBuilder getApi(RequestBuilder requestBuilder) {
        buildCommonHeader(requestBuilder);
        return requestBuilder;
    }

    public RequestBuilder getInfoApi(RequestBuilder requestBuilder) {
        buildCommonHeader(requestBuilder);
        return requestBuilder;
    }

    public RequestBuilder getUserApi(RequestBuilder requestBuilder) {
        buildCommonHeader(requestBuilder);
        return requestBuilder;
    }

    public RequestBuilder getMaterialApi(RequestBuilder requestBuilder) {
        buildCommonHeader(requestBuilder);
        return requestBuilder;
    }
    /**
     * Header set for upload requests. Authorization is sent only with a non-empty IM token, with
     * no fallback to the user info token or the Basic credential. androidId is added, and
     * client-tag and x-user-header are not sent.
     */
    public RequestBuilder getUpApi(RequestBuilder requestBuilder) {
        String token = UserSession.getImToken();
        if (token != null && !token.isEmpty()) {
            requestBuilder.setHeader("Authorization", "Bearer " + token);
        }
        requestBuilder.setHeader("deviceId", getDeviceId());
        requestBuilder.setHeader("androidId", getAndroidId());
        requestBuilder.setHeader("channel", getAppChannelValue());
        // The condition tests an empty literal, so it is always true and channelApp always gets
        // the channel value.
        requestBuilder.setHeader("channelApp",
                TextUtils.isEmpty("")
                        ? getAppChannelValue()
                        : ""
        );
        requestBuilder.setHeader("version", ResourceUtils.getVersionName());
        requestBuilder.setHeader("client-type", "android");
        requestBuilder.setHeader(
                "is-vpn",
                ResourceUtils.isVpnActive(AppContext.getContext()) ? "1" : "0"
        );
        requestBuilder.setHeader("brand", Build.BRAND);
        return requestBuilder;
    }



    /**
     * Path built on StringConstants.API_PREFIX; getEchatUrl appends it to getBaseUrl().
     */
    public static final String USER_E_CHAT_URL =  StringConstants.API_PREFIX + "-support/get/echat/url";

    public static final String APP_GET_PAY_SWITH_INFO =  StringConstants.API_PREFIX + "-usercenter/get/user/recharge/open";



    /**
     * Callback form: runs the request on the shared ThreadPools executor and delivers the parsed
     * AppConfig2, or the error code and message, on the Android main thread.
     */
    public Disposable getEchatUrl(ResultCallback11<AppConfig2> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + USER_E_CHAT_URL))
                .asClass(AppConfig2.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onSuccess(data)
                        , error -> callback.onFailed(error.getCode(), error.getMsg()));
    }
    /**
     * Lifecycle form: the subscription is tied to the callback's lifecycle owner through
     * HeaderUtils.bindLife, and no schedulers are set here.
     */
    public Disposable getEchatUrl(ApiCallback<AppConfig2> apiCallback ){
        return getApi(RequestBuilder.get(getBaseUrl() + USER_E_CHAT_URL))
                .asClass(AppConfig2.class)
                .as(HeaderUtils.bindLife(apiCallback.getLifecycleOwner()))
                .subscribe(o -> apiCallback.onSuccess(o)
                        , error -> apiCallback.onFailed(error.getCode(), error.getMsg()));
    }

    /**
     * Unlike USER_E_CHAT_URL, this path does not use API_PREFIX; it is appended directly to the
     * base URL.
     */
    public final static String USER_E_CHAT_URL2 = "/live-product/anonymous/v1/get/channel/info";
    /**
     * Posts a JSON request, reads the raw body, takes its "data" object and converts it to
     * AppConfig with GsonUtil2.
     */
    public Disposable getEchatUrl2(ResultCallback11<AppConfig> callback) {
        return getApi(RequestBuilder.postJson(getBaseUrl() + USER_E_CHAT_URL2))
                .asString()
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    JSONObject json = new JSONObject(s);
                    try {
                        String rs = json.getJSONObject("data").toString();
                        AppConfig bean = GsonUtil2.jsonToObject(rs, AppConfig.class);
                        callback.onSuccess(bean);
                    } catch (Exception e) {
                        // A missing "data" object or a failed conversion is reported as code -1
                        // with the response's "msg" text.
                        callback.onFailed(-1,json.getString("msg"));
                    }

                }, error -> callback.onFailed(error.getCode(), error.getMsg()));
    }
    /**
     * Same parsing as the callback form above, but bound to the lifecycle owner instead of running
     * on explicit schedulers.
     */
    public Disposable getEchatUrl2(ApiCallback<AppConfig> apiCallback ){
        return getApi(RequestBuilder.postJson(getBaseUrl() + USER_E_CHAT_URL2))
                .asString()
                .as(HeaderUtils.bindLife(apiCallback.getLifecycleOwner()))
                .subscribe(s -> {
                    JSONObject json = new JSONObject(s);
                    try {
                        String rs = json.getJSONObject("data").toString();
                        AppConfig bean = GsonUtil2.jsonToObject(rs, AppConfig.class);
                        apiCallback.onSuccess(bean);
                    } catch (Exception e) {
                        apiCallback.onFailed(-1,json.getString("msg"));
                    }

                }
                        , error -> apiCallback.onFailed(error.getCode(), error.getMsg()));
    }



    /**
     * Builds the same {"uid":<id>} JSON as buildXUserHeader; if put fails, the result is whatever
     * the object already holds, e.g. "{}".
     */
    public static String getUidJson() {
        long uid = UserSession.getUserId();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static Long getUid() {
        Long uid = UserSession.getUserId();
        // A user id of 0 is mapped to null, e.g. 0 gives null and 57 gives 57.
        return uid == 0 ? null : uid;
    }

    /**
     * uid转字符串
     */
    public static String getUidStr() {
        Long uidObj = getUid();
        // A null from getUid becomes the empty string, so a zero user id yields "".
        return uidObj == null ? "" : String.valueOf(uidObj);
    }

    /**
     * userId
     */
    public static String loadUserId() {
        String userId;
        Long uid = getUid();
        // When uid is null this briefly holds "null". The check below replaces it, and any zero or
        // negative id, with the device id; for uid 0, getUid gives null and the result is
        // getDeviceId().
        userId = String.valueOf(uid);
        if (uid == null || uid <= 0) {
            userId = getDeviceId();
        }
        return userId;
    }

    /**
     * OSS上传域名
     */
    public static String getOSSDomain() {
        // Returns the empty string when no ossDomain value has been stored.
        return KvStorage.getStringOr("ossDomain", "");
    }

    /**
     * CDN上传域名
     */
    public static String getCDNDomain() {
        return KvStorage.getStringOr("cdnDomain", "");
    }

    public static String getShareAnchorRoomUrl() {
        return DomainManager.getInstance().getH5Url();
    }

    public <T> ApiObservable<T>  queryEntity(boolean isGet, Map<String, Object> params, String url,
                                             Class<T> t) {
        // Chooses GET or POST on the base URL plus the relative path, adds the parameters and
        // parses the body as t. The observable is not subscribed here, so nothing is sent until
        // the caller subscribes, and results arrive on the main thread.
        return getApi(isGet ? RequestBuilder.get(getBaseUrl() + url) : RequestBuilder.post(getBaseUrl() + url))
                .addAll(params)
                .asClass(t)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public <T> ApiObservable<List<T>>  queryEntityList(boolean isGet, Map<String, Object> params, String url,
                                                       Class<T> t) {
        // List variant of queryEntity: the body is parsed as a List of t, with the same threading.
        return getApi(isGet ? RequestBuilder.get(getBaseUrl() + url) : RequestBuilder.post(getBaseUrl() + url))
                .addAll(params)
                .asList(t)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void getNewLableList(ResultCallback11<List<NewLableBean>> callback) {
        // The Disposable is not returned, and no schedulers or lifecycle binding are applied to
        // this subscription.
        getApi(RequestBuilder.get(getBaseUrl() + StringConstants.API_PREFIX + "-news/app/new/news/newLableList"))
                .asList(NewLableBean.class)
                .subscribe(data -> callback.onSuccess(data)
                        , error -> callback.onFailed(error.getCode(), error.getMsg()));
    }
    
    


    /**
     * url is used as given, without the getBaseUrl() prefix. A null requestMap is replaced with an
     * empty map so addAll always receives a map, and the subscription is scoped through the
     * callback's scope provider.
     */
    public <T>  Disposable getRequest(String url, Map<String, String> requestMap, Class<T> clazz, ResultCallback5<T> callback) {
        if (requestMap == null) {
            requestMap = new HashMap<>();
        }
        return getApi(RequestBuilder.get(url))
                .addAll(requestMap)
                .asClass(clazz)
                .as(HeaderUtils.forOwner(callback.getScopeProvider()))
                .subscribe( o-> callback.onSuccess(o)
                        , error -> callback.onFailed(error.getCode(), error.getMsg()));
    }
    /**
     * Same as the overload above, but bound to the callback's lifecycle owner.
     */
    public <T>  Disposable getRequest(String url, Map<String, String> requestMap, Class<T> clazz, ApiCallback<T> callback) {
        if (requestMap == null) {
            requestMap = new HashMap<>();
        }
        return getApi(RequestBuilder.get(url))
                .addAll(requestMap)
                .asClass(clazz)
                .as(HeaderUtils.bindLife(callback.getLifecycleOwner()))
                .subscribe( o-> callback.onSuccess(o)
                        , error -> callback.onFailed(error.getCode(), error.getMsg()));
    }

    /**
     * List form of getRequest for ResultCallback5; the body is parsed as a List of clazz.
     */
    public <T> Disposable getRequestList(String url, Map<String, String> requestMap, Class<T> clazz, ResultCallback5<List<T>> callback) {
        if (requestMap == null) {
            requestMap = new HashMap<>();
        }
        return getApi(RequestBuilder.get(url))
                .addAll(requestMap)
                .asList(clazz)
                .as(HeaderUtils.forOwner(callback.getScopeProvider()))
                .subscribe( o-> callback.onSuccess(o)
                        , error -> callback.onFailed(error.getCode(), error.getMsg()));
    }
    /**
     * Same values as buildCommonHeader plus androidId, collected into a new map for callers that
     * set headers themselves. Empty ids are stored as empty strings, so every key is present.
     */
    public static Map<String,String> getHeadMap(){
        Map<String,String> headers = new HashMap<>();
        String token = UserSession.getImToken();
        if (TextUtils.isEmpty(token)) {
            UserInfo userInfo = UserSession.getUserInfo();
            token = userInfo != null ? userInfo.getToken() : null;
        }
        String authorization = token != null && !token.isEmpty()
                ? "Bearer " + token
                : "Basic YXBwOmFwcA==";
        headers.put("Authorization", authorization);
        headers.put("channel", getAppChannelValue());
        headers.put("channelApp", getAppChannelValue());
        headers.put("version", ResourceUtils.getVersionName());
        headers.put("client-type", "android");
        headers.put("client-tag", getClientTag());
        String androidId = getAndroidId();
        String deviceIdValue = getDeviceId();
        headers.put("androidId", TextUtils.isEmpty(androidId) ? "" : androidId);
        headers.put("deviceId", TextUtils.isEmpty(deviceIdValue) ? "" : deviceIdValue);
        headers.put("x-user-header", buildXUserHeader());
        headers.put(
                "is-vpn",
                ResourceUtils.isVpnActive(AppContext.getContext()) ? "1" : "0"
        );
        headers.put("brand", Build.BRAND);
        return headers;
    }
}
