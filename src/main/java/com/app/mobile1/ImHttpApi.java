/*
 * Collects endpoint paths for the chat and IM services, each built on StringConstants.API_PREFIX,
 * together with request methods that fetch tokens, domain lists and account ids and send filtered
 * chat messages. Each method joins getBaseUrl() with a path constant, sends the request through
 * getApi, and passes either the parsed result or the ApiError2 code and message to the supplied
 * callback. The token, account and domain methods return their Disposable so callers can cancel;
 * sendChatMessage returns nothing.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.utils.JsonUtils;
import com.fennevo.mobile.common.im.entity.ChatMessageContent;
import com.fennevo.mobile.common.im.entity.MsgCheckResult;

import java.util.List;

/**
 * 通用聊天接口（融云/极光）
 */
public class ImHttpApi extends ApiHelper {
    public static final String ROOM_ID_LIST_URL = StringConstants.API_PREFIX + "-support/rong/getAllRoomId";
    public static final String RONG_TOKEN_URL = StringConstants.API_PREFIX + "-usercenter/getRongCloud/token";
    public static final String JUGGLE_TOKEN_URL = StringConstants.API_PREFIX + "-usercenter/getJuggle/token";
    public static final String JG_REGISTER_URL = StringConstants.API_PREFIX + "-usercenter/registerJg";
    public static final String NIM_ACCID_URL = StringConstants.API_PREFIX + "-usercenter/getNim/accid";
    public static final String JPUSH_REGISTRATION_URL = StringConstants.API_PREFIX + "-score/jpush/registration";

    public static final String CHAT_COMMON_FILTER_URL = StringConstants.API_PREFIX + "-news/app/chat/commonFilter";
    public static final String VISITOR_COMMON_FILTER_URL = StringConstants.API_PREFIX + "-news/app/chat/visitor/commonFilter";

    public static final String CHAT_INSPECTION_URL = StringConstants.API_PREFIX + "-news/app/chat/inspection";

    public static final String CHAT_FILTER_SEND_URL = StringConstants.API_PREFIX + "-news/app/chat/commonFilter/send";


    /*===========================================  以下是IM相关接口  =======================================================*/

    public static final String USER_AUTH_URL = StringConstants.API_PREFIX + "-support/im/message/userAuth";

    public static final String SEND_MESSAGE_URL = StringConstants.API_PREFIX + "-support/im/message/sendMessage";

    public static final String GLOBAL_BANNED_URL = StringConstants.API_PREFIX + "-support/im/message/globalBanned";

    public static final String GLOBAL_UNBANNED_URL = StringConstants.API_PREFIX + "-support/im/message/globalUnBanned";

    public static final String GLOBAL_MUTED_URL = StringConstants.API_PREFIX + "-support/im/message/globalMuted";

    public static final String GLOBAL_UNMUTED_URL = StringConstants.API_PREFIX + "-support/im/message/globalUnMuted";

    public static final String GLOBAL_NOTIFY_URL = StringConstants.API_PREFIX + "-support/im/message/globalNotify";

    public static final String ROOM_NOTIFY_URL = StringConstants.API_PREFIX + "-support/im/message/roomNotify";

    public static final String ROOM_BANNED_URL = StringConstants.API_PREFIX + "-support/im/message/roomBanned";

    public static final String ROOM_UNBANNED_URL = StringConstants.API_PREFIX + "-support/im/message/roomUnBanned";

    /**
     * A format template with one %s slot for the path segment after chatRooms, which must be
     * filled with String.format before use; the other paths are used as they are.
     */
    public static final String ROOM_USER_STATUS_URL = StringConstants.API_PREFIX + "-usercenter/ry/chatRooms/%s/users/status";

    public static final String ROOM_UNMUTED_URL = StringConstants.API_PREFIX + "-support/im/message/roomUnMuted";

    public static final String JUGGLE_DOMAINS_URL = StringConstants.API_PREFIX + "-support/get/juggle/domains";

    /**
     * The returned Disposable is owned by the caller and can be used to cancel the request.
     * The callback receives either the string list or the error code and message.
     */
    public Disposable fetchJuggleDomains(HttpCallback<List<String>> callback) {
        // A GET request with no parameters whose body is parsed as a list of strings.
        return getApi(RequestBuilder.get(getBaseUrl() + JUGGLE_DOMAINS_URL))
                .asList(String.class)
                .subscribe(strings -> {
                    callback.onSuccess(strings);
                }, (ApiErrorHandler) apiError -> {
                    callback.onFailed(apiError.getErrorCode(), apiError.getErrorMsg());
                });
    }

    /**
     * Posts the form fields userId, isLogin and the fixed source "android", and parses the
     * response body as a plain string.
     */
    public Disposable fetchJuggleToken(String juggleUid, int juggleStatus, HttpCallback<String> callback) {
        return getApi(RequestBuilder.postForm(getBaseUrl() + JUGGLE_TOKEN_URL))
                .add("userId", juggleUid)
                .add("isLogin", juggleStatus)
                .add("source", "android")
                .asClass(String.class)
                .subscribe(strings -> {
                    callback.onSuccess(strings);
                }, (ApiErrorHandler) apiError -> {
                    callback.onFailed(apiError.getErrorCode(), apiError.getErrorMsg());
                });
    }

    /**
     * Uses the same form shape as fetchJuggleToken, but sends the id in a deviceId field instead
     * of userId.
     */
    public Disposable fetchNimAccid(String juggleUid, int juggleStatus, HttpCallback<String> callback) {
        return getApi(RequestBuilder.postForm(getBaseUrl() + NIM_ACCID_URL))
                .add("deviceId", juggleUid)
                .add("isLogin", juggleStatus)
                .add("source", "android")
                .asClass(String.class)
                .subscribe(strings -> {
                    callback.onSuccess(strings);
                }, (ApiErrorHandler) apiError -> {
                    callback.onFailed(apiError.getErrorCode(), apiError.getErrorMsg());
                });
    }


    /**
     * Has the same shape as fetchJuggleToken but posts to RONG_TOKEN_URL.
     */
    public Disposable fetchRongToken(String rongUid, int rongStatus, HttpCallback<String> callback) {
        return getApi(RequestBuilder.postForm(getBaseUrl() + RONG_TOKEN_URL))
                .add("userId", rongUid)
                .add("isLogin", rongStatus)
                .add("source", "android")
                .asClass(String.class)
                .subscribe(strings -> {
                    callback.onSuccess(strings);
                }, (ApiErrorHandler) apiError -> {
                    callback.onFailed(apiError.getErrorCode(), apiError.getErrorMsg());
                });
    }


    /**
     * Serializes the content once for the debug log and again as the JSON body. The callback's
     * owner is passed to HeaderUtils.forOwner. No Disposable is returned, so the caller cannot
     * cancel this request directly.
     */
    public void sendChatMessage(ChatMessageContent chatMessageContent,final ResultCallback5<MsgCheckResult> callBack5) {
        Logger3.debug("ImHttpApi","sendChatMsg"+JsonUtils.toJson2(chatMessageContent));
        getApi(RequestBuilder.postJson(getBaseUrl() + CHAT_FILTER_SEND_URL))
                .setJsonBody(JsonUtils.toJson2(chatMessageContent))
                .setAssemblyEnabled(false)
                .asClass(MsgCheckResult.class)
                .as(HeaderUtils.forOwner(callBack5.getOwner()))
                .subscribe(msgCheckResult -> {
                    callBack5.onSuccess(msgCheckResult);
                }, (ApiErrorHandler) apiError -> {
                    callBack5.onFailed(apiError.getErrorCode(), apiError.getErrorMsg());
                });
    }
}
