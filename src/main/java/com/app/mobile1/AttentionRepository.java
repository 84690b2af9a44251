/*
 * Wraps the app's user, login, wallet, payment, message and live-room endpoints as one-call
 * methods on an ApiHelper subclass. Most request methods take a URL from a static path field,
 * sometimes with getBaseUrl(), getLiveBaseUrl() or getUpBaseUrl() in front. They add parameters,
 * headers or a JSON body to the RequestBuilder that getApi or getUpApi returns, choose a parse
 * mode (asData, asDataList, asPlain or asPayResult), and subscribe handlers that pass the value or
 * the error to the caller's callback. The path fields are static and shared by all instances, and
 * each request uses whatever value its field holds when the URL is built. Several login, register
 * and verification calls also clear the stored token before sending. Three of the login calls run
 * reportEmulatorDevice before the caller hears of success, and checkUserStatus replaces or clears
 * the stored user.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.fennevo.mobile.base.user.bean.AttentionResult;
import com.fennevo.mobile.baselib.data.ConfigData;
import com.fennevo.mobile.baselib.data.UserAnchor;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.UserWealth;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.kqd1.data.LoginParams;
import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.user.data.Amount;
import com.fennevo.mobile.user.data.AttentionResponseData;
import com.fennevo.mobile.user.data.CatalogListBean;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.user.data.InviteBean;
import com.fennevo.mobile.user.data.LiveDetailEntityV2;
import com.fennevo.mobile.user.data.MessageInfo;
import com.fennevo.mobile.user.data.OrderCloseEntity;
import com.fennevo.mobile.user.data.OrderEntity;
import com.fennevo.mobile.user.data.PurseData;
import com.fennevo.mobile.user.data.RechargeEntity;
import com.fennevo.mobile.user.data.RemittanceRecord;
import com.fennevo.mobile.user.data.SendReportBean;
import com.fennevo.mobile.user.data.ThirdLoginData;
import com.fennevo.mobile.user.data.UserMessagerBean;
import com.fennevo.mobile.user.data.UserNameAlterData;
import com.fennevo.mobile.user.data.UserTk;
import com.fennevo.mobile.user.data.VisitorRecord;
import com.fennevo.mobile.user.data.WalTabList;
import com.fennevo.mobile.user.data.WallRechargeData;
import com.fennevo.mobile.user.data.WallSpendData;
import com.fennevo.mobile.user.data.WdAccount;
import com.fennevo.mobile.user.data.WdAccountReqBody;
import com.fennevo.mobile.user.data.WdData;
import com.fennevo.mobile.user.data.WdInfoBean;
import com.fennevo.mobile.user.data.WdListBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Network calls for user, login, wallet, message and live-room features. Each public fetch or
 * submit method builds one request, parses the response and returns the Disposable; disposing it
 * stops delivery to the callback. Methods taking ResultCallback11 subscribe on ThreadPools'
 * executor and deliver on the main thread. Methods taking ApiCallback are instead bound to
 * callback.getOwner() through HeaderUtils.bindLife. Every error path passes on only ApiError2's
 * code and message.
 */
public class AttentionRepository extends ApiHelper {

    /**
     * Paths are looked up once at class load and again in resetConstants. Some methods put
     * getBaseUrl() or getLiveBaseUrl() in front of a path, and others use the path alone as the
     * whole URL. Each value has to suit the way its method joins it.
     */
    public static String attentionListPath = WordsCache.lookupWord("s3L");
    /**
     * fetchBannerss reads this after getBaseUrl(). Like every non-final field here, it is public
     * and static, so any code that reassigns it changes the URL of every request built from it
     * later, on every instance.
     */
    public static String bannerListPath = WordsCache.lookupWord("s3M");
    /**
     * Shared by fetchUserInfoByUser and fetchUserIdStringAlt. Both send userId from
     * ApiHelper.getUid() to the same base-prefixed URL and differ only in how the reply is parsed
     * and delivered.
     */
    public static String userInfoPath = WordsCache.lookupWord("s3R");
    /**
     * loginByPassword puts getBaseUrl() in front of this path, while loginByPasswordAlt hands it
     * to the builder on its own, so one value serves two different joins.
     */
    public static String loginPath = WordsCache.lookupWord("s3P");
    /**
     * bindThirdPhone uses this for a GET, with getBaseUrl() in front.
     */
    public static String thirdBindPath = WordsCache.lookupWord("s4e");
    /**
     * fetchUserInfoById uses this and adds no parameters of its own.
     */
    public static String userInfoByIdPath = WordsCache.lookupWord("s4q");
    /**
     * fetchUserInfo sends a parameterless GET here.
     */
    public static String userInfoAltPath = WordsCache.lookupWord("s4f");
    /**
     * fetchSmsCode posts its numeric phone and type here as JSON.
     */
    public static String smsCodePath = WordsCache.lookupWord("s3Z");

    /**
     * submitChannelCode sends a GET here.
     */
    public static String verifyCodePath = WordsCache.lookupWord("s4h");
    /**
     * fetchUserInfoByCode sends a GET here carrying userName, code and areaNo.
     */
    public static String registerPath = WordsCache.lookupWord("s4c");
    /**
     * loginByAccount posts its form body to this path.
     */
    public static String registerByMobilePath = WordsCache.lookupWord("s3O");
    /**
     * bindPhoneSecret sends its five query parameters here.
     */
    public static String resetPasswordPath = WordsCache.lookupWord("s4p");
    /**
     * verifyMobileCode posts here and parses the reply as UserTk.
     */
    public static String bindMobilePath = WordsCache.lookupWord("s4d");
    /**
     * registerByMobileAlt posts its JSON registration fields here.
     */
    public static String registerCodePath = WordsCache.lookupWord("s3Q");
    public static String walletInfoPath = WordsCache.lookupWord("s4n");
    /**
     * fetchWallet issues a parameterless GET to this path.
     */
    public static String wealthPath = WordsCache.lookupWord("s4o");
    /**
     * fetchAnchorInfo puts getBaseUrl() in front of this path.
     */
    public static String anchorInfoPath = WordsCache.lookupWord("s5");
    /**
     * Four methods pass this through fillQuery. Three of them take the userId they put in from
     * ApiHelper.getUid(), and fetchUserInfoByIdQuery takes it from its caller.
     */
    public static String userIdQueryPath = WordsCache.lookupWord("s4l");
    /**
     * Looks up the same key as walletInfoPath, so both fields always hold the same value.
     */
    public static String userNameAlterPath = WordsCache.lookupWord("s4n");
    /**
     * fetchMobileVerify posts mobile, code and areaNo here.
     */
    public static String mobileVerifyPath = WordsCache.lookupWord("s4s");
    /**
     * fetchCatalog sends a parameterless GET here.
     */
    public static String catalogPath = WordsCache.lookupWord("s48");
    /**
     * submitReport posts a JSON body built from a SendReportBean to this path.
     */
    public static String reportPath = WordsCache.lookupWord("s49");
    public static String messagePath = WordsCache.lookupWord("s4");
    /**
     * fetchCoupons uses this as the complete URL and posts the list's text form to it as the body.
     */
    public static String couponPath = WordsCache.lookupWord("s6");
    /**
     * fetchUserIdSecret uses this as the complete URL, with userId as its only parameter.
     */
    public static String idCardPath = WordsCache.lookupWord("s42");
    /**
     * fetchIdCardInfo uses this as the complete URL and sends the id under the key id.
     */
    public static String userIdPath = WordsCache.lookupWord("s40");
    /**
     * fetchIntegerById uses this as its complete URL.
     */
    public static String withdrawPath = WordsCache.lookupWord("s45");
    /**
     * fetchMessageType uses this as its complete URL.
     */
    public static String typePath = WordsCache.lookupWord("s44");
    /**
     * fetchIntegerValue uses this as its complete URL and adds no parameters.
     */
    public static String integerPath = WordsCache.lookupWord("s41");
    /**
     * submitRoomDesc joins this to getLiveBaseUrl() rather than getBaseUrl().
     */
    public static String liveRoomPath = WordsCache.lookupWord("sc");
    /**
     * fetchLiveDetail joins this to getLiveBaseUrl().
     */
    public static String liveDetailPath = WordsCache.lookupWord("sb");
    /**
     * fetchInvite sends the session user id here.
     */
    public static String invitePath = WordsCache.lookupWord("s4k");
    /**
     * fetchVisitors sends a paged GET here.
     */
    public static String visitorPath = WordsCache.lookupWord("s4g");
    /**
     * submitTransferRequest posts here.
     */
    public static String transferPath = WordsCache.lookupWord("s4r");
    /**
     * fetchRemittanceRecords posts its paging fields here.
     */
    public static String remittancePath = WordsCache.lookupWord("s4i");
    /**
     * fetchAmount sends a parameterless GET here.
     */
    public static String amountPath = WordsCache.lookupWord("s3n");
    /**
     * submitRechargeRequest posts here and reads the reply with asPayResult.
     */
    public static String rechargePath = WordsCache.lookupWord("s3W");
    /**
     * fetchWalTabs reads a list from this path.
     */
    public static String walTabPath = WordsCache.lookupWord("s3X");
    /**
     * fetchUserIdString reads this and sends ApiHelper.loadUserId() as userId.
     */
    public static String followStatusPath = WordsCache.lookupWord("s4m");
    /**
     * checkPayOrder posts payOrderId here.
     */
    public static String payStatusPath = WordsCache.lookupWord("s3V");
    /**
     * fetchOrderClose queries this path with a GET.
     */
    public static String orderClosePath = WordsCache.lookupWord("s3T");
    /**
     * fetchPayOrder sends a PUT form here.
     */
    public static String payOrderClosePath = WordsCache.lookupWord("s3U");
    /**
     * fetchWallSpend sends the caller's map plus userId here.
     */
    public static String spendPath = WordsCache.lookupWord("s3p");
    /**
     * fetchWallRecharge sends the caller's map plus userId here.
     */
    public static String rechargeRecordPath = WordsCache.lookupWord("s3Y");
    public static String proxyPath = WordsCache.lookupWord("s3o");
    /**
     * reportEmulatorDevice posts here, with getBaseUrl() in front.
     */
    public static String emulatorReportPath = WordsCache.lookupWord("s46");
    /**
     * fetchConfigList reads configuration entries from this path.
     */
    public static String configPath = WordsCache.lookupWord("s47");
    /**
     * submitChannelCodeRequest posts here and ignores the reply.
     */
    public static String channelPath = WordsCache.lookupWord("s4b");

    /**
     * fetchThirdLogin fills this format string with its String type argument and then joins it to
     * getBaseUrl(). It therefore needs exactly one placeholder that accepts a String.
     */
    public static String thirdLoginPath = WordsCache.lookupWord("s3S");
    /**
     * loginByThirdParty posts its mobile login with third-party fields here.
     */
    public static String thirdLoginMobilePath = WordsCache.lookupWord("s3N");
    /**
     * fetchBankList sends a parameterless GET here.
     */
    public static String bankListPath = WordsCache.lookupWord("s4j");
    /**
     * updateUserStatus posts here, with getBaseUrl() in front.
     */
    public static String proxyVisitPath = WordsCache.lookupWord("s4a");
    /**
     * This field is final, so resetConstants cannot reassign it and it keeps its class-load value.
     * fetchUserPage uses it as the whole request URL.
     */
    public static final String uploadPath = WordsCache.lookupWord("s3K");
    /**
     * attentionPath and attentionCheckPath are filled with String.format and used without a base
     * URL, so each must be a complete URL with one placeholder. If a path has no placeholder, the
     * id passed in is silently dropped.
     */
    public static String attentionPath = WordsCache.lookupWord("s3G");
    /**
     * fetchAttentionCheck fills this with a room id, and fetchLiveRoomInfo fills it with a user
     * id.
     */
    public static String attentionCheckPath = WordsCache.lookupWord("s3H");
    /**
     * fetchPurse sends a parameterless GET here.
     */
    public static String purseInfoPath = WordsCache.lookupWord("s3u");
    /**
     * submitPasswordChange posts to this path.
     */
    public static String nameAlterPath = WordsCache.lookupWord("s3x");
    public static String passwordPath = WordsCache.lookupWord("s3v");
    /**
     * submitWithdaw posts its withdrawal fields here.
     */
    public static String withdrawSubmitPath = WordsCache.lookupWord("s3t");
    /**
     * fetchBankAccounts sends its bankType query here.
     */
    public static String bankAccountPath = WordsCache.lookupWord("s3q");
    /**
     * submitWithdrawAccountAltRequest posts a serialized WdAccountReqBody here.
     */
    public static String withdrawAccountPath = WordsCache.lookupWord("s3s");
    /**
     * submitWithdrawAccountRequest posts a serialized WdAccountReqBody here.
     */
    public static String withdrawAccountSavePath = WordsCache.lookupWord("s3w");
    /**
     * fetchBankTypes sends its bankType query here.
     */
    public static String bankTypePath = WordsCache.lookupWord("s3r");
    /**
     * fetchPersonalInfo appends a numeric id directly after this path, with getBaseUrl() in front.
     */
    public static String personalInfoPath = WordsCache.lookupWord("s3I");
    /**
     * Looks up the same key as personalInfoPath. This copy is used without a base URL.
     */
    public static String personalInfoByIdPath = WordsCache.lookupWord("s3I");
    /**
     * fetchMessageList uses this when its flag is true.
     */
    public static String messageListPath = WordsCache.lookupWord("s3C");
    /**
     * fetchMessageList uses this when its flag is false.
     */
    public static String messageUnreadPath = WordsCache.lookupWord("s3B");
    /**
     * fetchPayStatusQuery reads an Integer from this path.
     */
    public static String payStatusQueryPath = WordsCache.lookupWord("s3E");
    /**
     * fetchStringAlt reads this path and delivers the data as a String.
     */
    public static String walletRecordPath = WordsCache.lookupWord("s3F");
    /**
     * fetchMessageInfo sends the caller's map here.
     */
    public static String messageTypePath = WordsCache.lookupWord("s3D");
    /**
     * fetchAttentionResultString reads this path with asPlain.
     */
    public static String attentionResultPath = WordsCache.lookupWord("s43");
    /**
     * fetchRechargeSwitch posts an empty form here and reads a Boolean.
     */
    public static String payOrderPath = WordsCache.lookupWord("s3J");
    /**
     * fetchWithdrawInfo posts with no fields here.
     */
    public static String withdrawListPath = WordsCache.lookupWord("s3z");
    /**
     * submitTransferAmount posts its three string fields here.
     */
    public static String transferSubmitPath = WordsCache.lookupWord("s3y");
    /**
     * fetchWithdrawList sends the caller's map plus userId here.
     */
    public static String withdrawRecordPath = WordsCache.lookupWord("s3A");

    /**
     * On success the callback's onSuccess method reference is called directly, so no pass helper
     * sits between the parsed AttentionResult and the caller. Only errors go through the private
     * helper.
     */
    public Disposable fetchAttentionResult(String roomId, ResultCallback11<AttentionResult> callback) {
        // If the path holds more placeholders than this one argument, String.format throws
        // MissingFormatArgumentException on the calling thread and no request is made. A null
        // roomId formatted through %s becomes the text null.
        String url = String.format(attentionPath, roomId);
        // The form body is empty, so the id reaches the server only inside the formatted URL.
        return getApi(RequestBuilder.postForm(url))
                .asData(AttentionResult.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> failAttentionResult(callback, error));
    }

    /**
     * Every fail and pass helper in this class has this shape. Each declares throws Exception so
     * it fits the subscriber lambda, and each forwards the value, or the error's code and message,
     * without changing it.
     */
    private void failAttentionResult(ResultCallback11<AttentionResult> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Same shape as fetchAttentionResult, but with attentionCheckPath and a separate error helper.
     * Here too the id travels only in the formatted URL.
     */
    public Disposable fetchAttentionCheck(String roomId, ResultCallback11<AttentionResult> callback) {
        String url = String.format(attentionCheckPath, roomId);
        return getApi(RequestBuilder.postForm(url))
                .asData(AttentionResult.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> failAttentionCheck(callback, error));
    }

    private void failAttentionCheck(ResultCallback11<AttentionResult> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * A GET with no parameters, read through asPlain rather than asData. The String handed to
     * onSuccess therefore comes from the plain parse mode, not from the data parse that most
     * String calls here use.
     */
    public Disposable fetchAttentionResultString(ResultCallback11<String> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + attentionResultPath))
                .asPlain(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> failAttentionResultString(callback, error));
    }

    private void failAttentionResultString(ResultCallback11<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The uid comes from ApiHelper.getUid(). The call is bound to the callback's owner with no
     * explicit schedulers.
     */
    public Disposable fetchAnchorInfo(ApiCallback<UserAnchor> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + anchorInfoPath))
                .add("userId", ApiHelper.getUid())
                .asData(UserAnchor.class)
                .to(HeaderUtils.bindLife(callback.getOwner()))
                .subscribe(anchor -> passAnchorInfo(callback, anchor), (ApiErrorHandler) error -> failAnchorInfo(callback, error));
    }

    private void failAnchorInfo(ApiCallback<UserAnchor> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passAnchorInfo(ApiCallback<UserAnchor> callback, UserAnchor anchor) throws Exception {
        callback.onSuccess(anchor);
    }

    /**
     * Error helper for fetchUserIdQuery, paired with passUserInfoByWallet below.
     */
    private void failWalletInfo(ResultCallback11<UserInfo> callback, ApiError2 it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private void passUserInfoByWallet(ResultCallback11<UserInfo> callback, UserInfo userInfo) throws Exception {
        callback.onSuccess(userInfo);
    }

    /**
     * Sends userId from ApiHelper.getUid() and delivers a parsed UserInfo on the main thread.
     * fetchUserIdStringAlt hits the same URL with the same parameter but delivers the data as a
     * String to a lifecycle-bound callback.
     */
    public Disposable fetchUserInfoByUser(ResultCallback11<UserInfo> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + userInfoPath))
                .add("userId", ApiHelper.getUid())
                .asData(UserInfo.class)
                .subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> passUserInfoById(callback, userInfo), (ApiErrorHandler) error -> failUserInfoByUid(callback, error));
    }

    /**
     * Success and error helpers for fetchUserInfoByUser.
     */
    private void passUserInfoById(ResultCallback11<UserInfo> callback, UserInfo userInfo) throws Exception {
        callback.onSuccess(userInfo);
    }

    private void failUserInfoByUid(ResultCallback11<UserInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Shares failBoolean with fetchRechargeSwitch, which reads its switch from payOrderPath.
     */
    public Disposable fetchPayStatus(ResultCallback11<Boolean> callback) {
        // Posts an empty form to getBaseUrl() plus APP_GET_PAY_SWITH_INFO. That constant is not
        // one of this class's looked-up fields, so resetConstants does not refresh it.
        return getApi(RequestBuilder.postForm(getBaseUrl() + APP_GET_PAY_SWITH_INFO))
                .asData(Boolean.class)
                .subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> passBoolean(callback, integer), (ApiErrorHandler) error -> failBoolean(callback, error));

    }

    /**
     * Only fetchPayStatus uses this. fetchRechargeSwitch calls onSuccess directly but still sends
     * its errors through failBoolean.
     */
    private void passBoolean(ResultCallback11<Boolean> callback, Boolean integer) throws Exception {
        callback.onSuccess(integer);
    }

    private void failBoolean(ResultCallback11<Boolean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * bankType goes out as an int query parameter, and the reply is parsed as a list of strings.
     * fetchBankAccounts sends a parameter of the same name but parses WdAccount entries.
     */
    public Disposable fetchBankTypes(int bankType, ResultCallback11<List<String>> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + bankTypePath))
                .add("bankType", bankType)
                .asDataList(String.class)
                .subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> failBankTypes(callback, error));
    }

    private void failBankTypes(ResultCallback11<List<String>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The result and the error are both ignored; the Disposable is returned only so the caller can
     * cancel. channelType is always "ANDROID".
     */
    public Disposable submitChannelCodeRequest(String channelNumber, String userId, String deviceId) {
        // No subscribeOn, observeOn or lifecycle binding is applied, unlike the request methods
        // that take a callback. Nothing ties this request to a screen.
        return getApi(RequestBuilder.postJson(getBaseUrl() + channelPath))
                .add("channelNumber", channelNumber)
                .add("channelType", "ANDROID")
                .add("userId", userId)
                .add("deviceId", deviceId)
                .asData(String.class).subscribe(string -> ignoreString(string), (ApiErrorHandler) error -> ignoreResult(error));
    }

    /**
     * Both bodies are empty, so neither outcome of the channel report reaches any caller or any
     * log.
     */
    private void ignoreResult(ApiError2 apiError2) throws Exception {
    }

    private void ignoreString(String string) throws Exception {
    }


    /**
     * The returned Disposable is discarded, which is why the CheckResult lint is suppressed. The
     * call cannot be cancelled, and both its result and its error are only logged.
     */
    @SuppressLint("CheckResult")
    public void updateUserStatus() {
        // accessType is fixed at 3, deviceId comes from ResourceUtils, and the agent string goes
        // in a header. With no subscribeOn or observeOn, the two log helpers run on whichever
        // thread the request emits on.
        getApi(RequestBuilder.postJson(getBaseUrl() + proxyVisitPath)).add("accessType", 3).add("deviceId", ResourceUtils.getDeviceId()).addHeader("agent", ResourceUtils.getAgent()).asData(String.class).subscribe(string -> logProxyVisit(string), (ApiErrorHandler) error -> logProxyVisitFailure(error));
    }

    private void logProxyVisitFailure(ApiError2 it) throws Exception {
        // Logs the error message before the error code, with a fixed label in front.
        Logger3.log("代理访问记录  :" + it.getErrorMsg() + "---" + it.getErrorCode());
    }

    private void logProxyVisit(String string) throws Exception {
        // The response string is written both before and after the fixed label.
        Logger3.log(string + "代理访问记录:" + string);
    }

    /**
     * Reports the device first, then delivers, with the same "0" fallback for a null uid as the
     * password login.
     */
    private void notifyThirdUserInfo(ResultCallback11<UserInfo> callback, UserInfo userInfo) throws Exception {
        reportEmulatorDevice(userInfo.getNickName(), userInfo.getUid() == null ? "0" : userInfo.getUid().toString());
        callback.onSuccess(userInfo);
    }

    /**
     * A null account throws NullPointerException at startsWith after the token has already been
     * emptied, so no request is sent and the token stays cleared.
     */
    public Disposable loginByPassword(String account, String verifyCode, String areaNo, LoginParams loginParams, boolean isNormal, String invite, ResultCallback11<UserInfo> callback) {
        // The token is cleared before the request is built. After a failed login it therefore
        // stays empty rather than keeping its earlier value.
        UserSession.setToken("");
        // the account number is sent without a leading zero
        if (account.startsWith("0")) {
            // A lone "0" is reduced to the empty string, which is then sent as userName.
            account = account.substring(1);
        }
        // Held in a variable so the optional channel and isOldReg fields and the two headers can
        // be added to the same request before asData is called.
        RequestBuilder requestBuilder = getApi(RequestBuilder.postJson(getBaseUrl() + loginPath));
        requestBuilder.add("userName", account).add("code", verifyCode).add("inviteCode", invite).add("areaNo", areaNo).add("type", "android");
        // Channel fields are sent only when loginParams is non-null and its channel type is "1".
        // Any other case sends neither channelType nor anchorId.
        if (loginParams != null && "1".equals(loginParams.getChannelType())) {
            requestBuilder.add("channelType", loginParams.getChannelType()).add("anchorId", loginParams.getAnchorId());

        }
        // isOldReg=1 is added only for a normal login. Otherwise the field is left out, not sent
        // as 0.
        if (isNormal) {
            requestBuilder.add("isOldReg", 1);
        }

        // phoneType and agent go in headers here. loginByPasswordAlt sends only phoneType as a
        // header, and loginByThirdParty puts phoneType in the body instead.
        requestBuilder.addHeader("phoneType", ResourceUtils.getPhoneType());
        requestBuilder.addHeader("agent", ResourceUtils.getAgent());

        // Success goes through notifyLoginUserInfo, so the device report starts before the
        // caller's onSuccess runs. Both happen on the main thread.
        return requestBuilder.asData(UserInfo.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(userInfo -> notifyLoginUserInfo(callback, userInfo), (ApiErrorHandler) throwable -> failLoginByPassword(callback, throwable));
    }


    private void failLoginByPassword(ResultCallback11<UserInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The device report is started before the callback runs, and a null uid is reported as "0".
     * The report is a separate request that only logs its outcome, so it never changes what the
     * callback receives.
     */
    private void notifyLoginUserInfo(ResultCallback11<UserInfo> callback, UserInfo userInfo) throws Exception {
        reportEmulatorDevice(userInfo.getNickName(), userInfo.getUid() == null ? "0" : userInfo.getUid().toString());
        callback.onSuccess(userInfo);
    }

    /** Logs in with a mobile number, carrying the third-party account data when present. */
    public Disposable loginByThirdParty(String mobile, String verifyCode, String areaNo, ThirdLoginData thirdLoginData, ResultCallback11<UserInfo> callback) {
        // Like the other login calls, this clears the token first, so the token stays empty if the
        // request fails.
        UserSession.setToken("");
        String nickName = "";
        String headImg = "";
        String openId = "";
        String thirdType = "";
        // Without thirdLoginData, the four third-party fields are still sent, as empty strings
        // rather than left out.
        if (thirdLoginData != null) {
            nickName = thirdLoginData.getNickName();
            headImg = thirdLoginData.getHeadImg();
            openId = thirdLoginData.getOpenId();
            thirdType = thirdLoginData.getThirdType();
        }
        // Posts nine JSON fields, with source fixed to android and phoneType in the body rather
        // than a header. Success goes through notifyThirdUserInfo, and failure goes through the
        // UserInfo overload of failThirdBind.
        return getApi(RequestBuilder.postJson(getBaseUrl() + thirdLoginMobilePath))
                .add("code", verifyCode)
                .add("mobile", mobile)
                .add("areaNo", areaNo)
                .add("displayName", nickName)
                .add("imageUrl", headImg)
                .add("source", "android")
                .add("thirdKey", openId)
                .add("thirdType", thirdType)
                .add("phoneType", ResourceUtils.getPhoneType())
                .asData(UserInfo.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> notifyThirdUserInfo(callback, userInfo), (ApiErrorHandler) error -> failThirdBind(callback, error));
    }

    /**
     * A GET whose query carries the mobile as userName, the verifyCode as passWord and areaNo
     * under StringConstants.KEY_LINK_CODE. The reply's data reaches the lifecycle-bound callback
     * as a String.
     */
    public Disposable bindThirdPhone(String mobile, String verifyCode, String areaNo, ApiCallback<String> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + thirdBindPath))
                .add("userName", mobile)
                .add("passWord", verifyCode)
                .add(StringConstants.KEY_LINK_CODE, areaNo)
                .asData(String.class)
                .to(HeaderUtils.bindLife(callback.getOwner()))
                .subscribe(string -> passThirdLogin(callback, string), (ApiErrorHandler) throwable -> failThirdBind(callback, throwable));
    }

    private void failThirdBind(ApiCallback<String> callback, ApiError2 throwable) throws Exception {
        callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
    }

    /**
     * The ApiCallback<String> overload, used by bindThirdPhone. A second overload further down
     * serves fetchThirdLogin.
     */
    private void passThirdLogin(ApiCallback<String> callback, String string) throws Exception {
        callback.onSuccess(string);
    }

    /**
     * This overload of failThirdBind serves UserInfo callbacks. loginByThirdParty reaches it
     * through its callback type, and bindThirdPhone uses the ApiCallback<String> overload.
     */
    private void failThirdBind(ResultCallback11<UserInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * No parameter is added here. The reply is parsed as UserInfo and delivered to the
     * lifecycle-bound callback.
     */
    public Disposable fetchUserInfoById(ApiCallback<UserInfo> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + userInfoByIdPath))
                .asData(UserInfo.class)
                .to(HeaderUtils.bindLife(callback.getOwner()))
                .subscribe(userInfo -> passUserInfoAlt(callback, userInfo), (ApiErrorHandler) error -> failUserInfoById(callback, error));
    }

    private void failUserInfoById(ApiCallback<UserInfo> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passUserInfoAlt(ApiCallback<UserInfo> callback,UserInfo userInfo) throws Exception {
        callback.onSuccess(userInfo);
    }

    /**
     * Sends five query parameters: userName, passWord, areaNo under KEY_LINK_CODE, the verify code
     * as code, and the agent string from ResourceUtils as type. Both helpers carry Strings.
     */
    public Disposable bindPhoneSecret(String userName, String passWord, String areaNo, String verifyCode, ApiCallback<String> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + resetPasswordPath))
                .add("userName", userName)
                .add("passWord", passWord)
                .add(StringConstants.KEY_LINK_CODE, areaNo)
                .add("code", verifyCode)
                .add("type", ResourceUtils.getAgent())
                .asData(String.class)
                .to(HeaderUtils.bindLife(callback.getOwner()))
                .subscribe(string -> passIntegerResult(callback, string), (ApiErrorHandler) error -> failIntegerLookup(callback, error));
    }

    private void failIntegerLookup(ApiCallback<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passIntegerResult(ApiCallback<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    /**
     * One leading zero is stripped, so "0123" becomes "123" and "00123" becomes "0123", which
     * Long.valueOf then reads as 123. Both phone and type are parsed on the calling thread. An
     * empty or non-numeric value throws NumberFormatException before any request is made, and a
     * null phone throws NullPointerException.
     */
    public Disposable fetchSmsCode(String phone, String areaNo, String type, ResultCallback11<String> callback) {
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        // Sent as a Long, so a value beyond Long's range also throws NumberFormatException. Any
        // zeros left after the single strip are lost in the numeric form.
        Long userName = Long.valueOf(phone);
        // type must be decimal digits; for example "2" is sent as the int 2.
        int intType = Integer.valueOf(type);
        return getApi(RequestBuilder.postJson(getBaseUrl() + smsCodePath))
                .add("phone", userName)
                .add("type", intType)
                .add("areaNo", areaNo)
                .asData(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(string -> passMobileCode(callback, string), (ApiErrorHandler) error -> failMobileCode(callback, error));
    }

    private void passMobileCode(ResultCallback11<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    private void failMobileCode(ResultCallback11<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Sends mobile under the key code and verifyCode under the key type, as a GET to
     * verifyCodePath, and delivers the reply as a String.
     */
    public Disposable submitChannelCode(String mobile, String verifyCode, ResultCallback11<String> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + verifyCodePath)).add("code", mobile).add("type", verifyCode).asData(String.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(string -> passChannelCode(callback, string), (ApiErrorHandler) error -> failChannelCode(callback, error));
    }

    private void failChannelCode(ResultCallback11<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passChannelCode(ResultCallback11<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    /**
     * Strips one leading zero like the other login calls. Unlike them, it leaves the stored token
     * untouched and sends a form body rather than JSON.
     */
    public Disposable loginByAccount(String userName, String passWord, String areaNo, String linkCode, ResultCallback11<UserInfo> callback) {
        String account = userName.startsWith("0") ? userName.substring(1) : userName;
        // linkCode is sent under StringConstants.KEY_LINK_CODE next to areaNo. The reply reaches
        // the caller through passAccountLogin, with no device report.
        return getApi(RequestBuilder.postForm(getBaseUrl() + registerByMobilePath))
                .add("userName", account)
                .add("passWord", passWord)
                .add("areaNo", areaNo)
                .add(StringConstants.KEY_LINK_CODE, linkCode)
                .add("type", "android")
                .asData(UserInfo.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> passAccountLogin(callback, userInfo), (ApiErrorHandler) error -> failAccountLogin(callback, error));
    }

    private void passAccountLogin(ResultCallback11<UserInfo> callback,UserInfo userInfo) throws Exception {
        callback.onSuccess(userInfo);
    }

    private void failAccountLogin(ResultCallback11<UserInfo> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * A null inviteCode is sent as an empty string. connnectCode is sent under the "nickname" key.
     */
    public Disposable registerByMobileAlt(String userName, String password, String inviteCode, String connnectCode, ResultCallback11<UserInfo> callback) {
        // The token is emptied before anything else. Even a null userName, which throws at
        // startsWith, therefore leaves the token cleared.
        UserSession.setToken("");
        if (userName.startsWith("0")) {
            userName = userName.substring(1);
        }
        // Posts mobile, password, invite code, nickname and a fixed type of android as JSON.
        // Success goes through notifyLoginUserInfoAlt, which starts no device report, unlike the
        // password-login notifiers.
        return getApi(RequestBuilder.postJson(getBaseUrl() + registerCodePath))
                .add("mobile", userName)
                .add("password", password)
                .add(StringConstants.KEY_INVITE_CODE, inviteCode == null ? "" : inviteCode)
                .add("nickname", connnectCode)
                .add("type", "android")
                .asData(UserInfo.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> notifyLoginUserInfoAlt(callback, userInfo), (ApiErrorHandler) error -> failMobileRegister(callback, error));
    }

    /**
     * Passes the user straight to the caller, with no reportEmulatorDevice call.
     */
    private void notifyLoginUserInfoAlt(ResultCallback11<UserInfo> callback,UserInfo userInfo) throws Exception {
        callback.onSuccess(userInfo);
    }

    private void failMobileRegister(ResultCallback11<UserInfo> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * isOldReg=1 is added only for a normal login. phoneType goes in a header, and the remaining
     * fields go in the body.
     */
    public Disposable loginByPasswordAlt(String userName, String passWord, String areaNo, boolean isNormal, ResultCallback11<UserInfo> callback) {
        UserSession.setToken("");
        if (userName.startsWith("0")) {
            userName = userName.substring(1);
        }
        // loginPath is used alone here, with no getBaseUrl() in front, unlike in loginByPassword.
        RequestBuilder requestBuilder = getApi(RequestBuilder.postJson(loginPath));
        if (isNormal) {
            requestBuilder.add("isOldReg", 1);
        }
        requestBuilder.addHeader("phoneType", ResourceUtils.getPhoneType());
        // The body carries userName, passWord, type and areaNo. This variant sends no invite code
        // and no channel fields.
        return requestBuilder.add("userName", userName).add("passWord", passWord).add("type", "android").add("areaNo", areaNo).asData(UserInfo.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(userInfo -> notifyRegisterUserInfo(callback, userInfo), (ApiErrorHandler) error -> failRegisterByUser(callback, error));
    }

    private void failRegisterByUser(ResultCallback11<UserInfo> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Reports the device, with a null uid sent as "0", before the callback sees the user.
     */
    private void notifyRegisterUserInfo(ResultCallback11<UserInfo> callback,UserInfo userInfo) throws Exception {
        reportEmulatorDevice(userInfo.getNickName(), userInfo.getUid() == null ? "0" : userInfo.getUid().toString());
        callback.onSuccess(userInfo);
    }

    /**
     * This method sends nothing unless BuildEnv.verbose is set. The response is parsed as a banner
     * list but only logged. The Disposable is not kept, so the report cannot be cancelled.
     */
    public final void reportEmulatorDevice(String nickName, String uid) {
        // When the flag is off, the method returns at once and logs nothing either.
        if (BuildEnv.verbose) {
            // The three values are gathered in a map and added with addAll. uid arrives as a
            // string and is already "0" when the login returned no uid.
            Map<String, String> params = new HashMap<>();
            params.put("deviceId", ResourceUtils.getDeviceId());
            params.put("nickname", nickName);
            params.put("userId", uid);
            // This line is logged before the request is built, so it appears even if the request
            // later fails.
            Log.d("EmulatorReport", "开始上报模拟器设备");
            // Runs on ThreadPools' executor and logs on the main thread, like the callback-based
            // calls, though no callback is involved.
            getApi(RequestBuilder.postJson(getBaseUrl() + emulatorReportPath)).addAll(params).asDataList(CommonBannerInfo.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(string -> logEmulatorLogin(string), (ApiErrorHandler) error -> logEmulatorLoginFailure(error));
        }
    }

    /**
     * The parsed list is ignored; only a fixed message is logged.
     */
    private void logEmulatorLogin(List<CommonBannerInfo> string) throws Exception {
        Log.d("EmulatorReport", "登陆时开始上报模拟器设备");
    }

    /**
     * Logs only the error message, not the code.
     */
    private void logEmulatorLoginFailure(ApiError2 it) throws Exception {
        Log.d("EmulatorReport", "登陆时上报模拟器信息失败" + it.getErrorMsg());
    }

    /**
     * Error and success helpers for submitPasswordChange.
     */
    private void failPasswordResult(ResultCallback11<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passPasswordResult(ResultCallback11<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    /**
     * Clears the token before verifying, so the token is empty whether or not verification
     * succeeds.
     */
    public Disposable verifyMobileCode(String mobile, String verifyCode, String areaNo, ResultCallback11<UserTk> callback) {
        UserSession.setToken("");
        if (mobile.startsWith("0")) {
            mobile = mobile.substring(1);
        }
        // Posts mobile, verifyCode and areaNo as JSON and delivers the parsed UserTk. No device
        // report is made here.
        return getApi(RequestBuilder.postJson(getBaseUrl() + bindMobilePath)).add("mobile", mobile).add("verifyCode", verifyCode).add("areaNo", areaNo).asData(UserTk.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(userTk -> passUserTk(callback, userTk), (ApiErrorHandler) error -> failUserTk(callback, error));
    }

    private void failUserTk(ResultCallback11<UserTk> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passUserTk(ResultCallback11<UserTk> callback,UserTk userTk) throws Exception {
        callback.onSuccess(userTk);
    }

    /**
     * A GET with no parameters, parsed as UserWealth and bound to the callback's owner.
     */
    public Disposable fetchWallet(ApiCallback<UserWealth> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + wealthPath)).asData(UserWealth.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(wealth -> passWealthResult(callback, wealth), (ApiErrorHandler) error -> failWealthResult(callback, error));
    }

    private void passWealthResult(ApiCallback<UserWealth> callback,UserWealth wealth) throws Exception {
        callback.onSuccess(wealth);
    }

    private void failWealthResult(ApiCallback<UserWealth> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The caller's map is added first and userId from ApiHelper.getUidStr() after it.
     * fetchWallSpend and fetchWithdrawList follow the same order.
     */
    public Disposable fetchWallRecharge(Map<String, String> bean, ResultCallback11<WallRechargeData> callback) {
        // Success calls onSuccess directly, and failure goes through failVisitorLookup.
        return getApi(RequestBuilder.get(getBaseUrl() + rechargeRecordPath)).addAll(bean).add("userId", ApiHelper.getUidStr()).asData(WallRechargeData.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> callback.onSuccess(data), (ApiErrorHandler) error -> failVisitorLookup(callback, error));
    }

    private void failVisitorLookup(ResultCallback11<WallRechargeData> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Posts an empty form to payOrderPath and reads a Boolean. Errors share failBoolean with
     * fetchPayStatus.
     */
    public Disposable fetchRechargeSwitch(ResultCallback11<Boolean> callback) {
        return getApi(RequestBuilder.postForm(getBaseUrl() + payOrderPath)).asData(Boolean.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(bool -> callback.onSuccess(bool), (ApiErrorHandler) error -> failBoolean(callback, error));
    }

    /**
     * Same pattern as fetchWallRecharge: the caller's map, then userId from getUidStr(). Failures
     * go through failSpendLookup.
     */
    public Disposable fetchWallSpend(Map<String, String> bean, ResultCallback11<WallSpendData> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + spendPath)).addAll(bean).add("userId", ApiHelper.getUidStr()).asData(WallSpendData.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> callback.onSuccess(data), (ApiErrorHandler) error -> failSpendLookup(callback, error));
    }

    private void failSpendLookup(ResultCallback11<WallSpendData> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Only the caller's map is sent; no user id is added here.
     */
    public Disposable fetchBanners(Map<String, String> bean, ResultCallback11<List<CommonBannerInfo>> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + bannerListPath)).addAll(bean).asDataList(CommonBannerInfo.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(bannerList -> passBannerList(callback, bannerList), (ApiErrorHandler) error -> failBannerLookup(callback, error));
    }

    private void passBannerList(ResultCallback11<List<CommonBannerInfo>> callback,List<CommonBannerInfo> bannerList) throws Exception {
        callback.onSuccess(bannerList);
    }

    private void failBannerLookup(ResultCallback11<List<CommonBannerInfo>> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * fillQuery puts the session user id into the path as userId. The map's entries are then added
     * as parameters.
     */
    public Disposable submitUserIdMap(Map<String, String> map, ApiCallback<String> callback) {
        // UserSession.getUserId() is boxed with Long.valueOf before fillQuery receives it.
        // userNameAlterPath holds the same value as walletInfoPath, so this URL is built from that
        // shared path.
        return getApi(RequestBuilder.get(getBaseUrl() + fillQuery(userNameAlterPath, "userId", Long.valueOf(UserSession.getUserId())))).addAll(map).asData(String.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(string -> passStringByAccount(callback, string), (ApiErrorHandler) error -> failStringByAccount(callback, error));
    }

    private void failStringByAccount(ApiCallback<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passStringByAccount(ApiCallback<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    /**
     * userId here comes from ApiHelper.loadUserId(). Other methods in this class use
     * ApiHelper.getUid(), ApiHelper.getUidStr() or UserSession.getUserId(), so any change to where
     * the id is kept has to be checked against all four.
     */
    public Disposable fetchUserIdString(ApiCallback<String> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + followStatusPath)).add("userId", ApiHelper.loadUserId()).asData(String.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(string -> passStringByUid(callback, string), (ApiErrorHandler) error -> failStringByUid(callback, error));
    }

    private void failStringByUid(ApiCallback<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passStringByUid(ApiCallback<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    /**
     * A parameterless GET to userInfoAltPath, parsed as UserInfo.
     */
    public Disposable fetchUserInfo(ApiCallback<UserInfo> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + userInfoAltPath)).asData(UserInfo.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(userInfo -> passUserInfo(callback, userInfo), (ApiErrorHandler) error -> failUserInfoLookup(callback, error));
    }

    private void passUserInfo(ApiCallback<UserInfo> callback,UserInfo userInfo) throws Exception {
        callback.onSuccess(userInfo);
    }

    private void failUserInfoLookup(ApiCallback<UserInfo> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Page size is fixed at 15, and current is passed through unchanged. messagePath is used
     * without a base URL.
     */
    public Disposable fetchUserMessages(int current, ApiCallback<UserMessagerBean> callback) {
        return getApi(RequestBuilder.get(messagePath)).add("current", current).add("size", 15).asData(UserMessagerBean.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(bean -> passUserMessages(callback, bean), (ApiErrorHandler) error -> failUserMessages(callback, error));
    }

    private void passUserMessages(ApiCallback<UserMessagerBean> callback,UserMessagerBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    private void failUserMessages(ApiCallback<UserMessagerBean> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The caller's map is the whole query, and the reply is parsed as AttentionResponseData.
     */
    public Disposable fetchAttentionList(Map<String, String> bean, ResultCallback11<AttentionResponseData> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + attentionListPath)).addAll(bean).asData(AttentionResponseData.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseData -> passAttentionData(callback, responseData), (ApiErrorHandler) error -> failAttentionData(callback, error));
    }

    private void failAttentionData(ResultCallback11<AttentionResponseData> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passAttentionData(ResultCallback11<AttentionResponseData> callback,AttentionResponseData responseData) throws Exception {
        callback.onSuccess(responseData);
    }

    /**
     * Error helper for fetchStringByHash.
     */
    private void failStringByName(ApiCallback<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Strips one leading zero from the account before sending it as mobile, so "0123" is sent as
     * "123".
     */
    public Disposable fetchMobileVerify(String account, String verifyCode, String areaNo, ApiCallback<String> callback) {
        if (account.startsWith("0")) {
            account = account.substring(1);
        }
        // Posts mobile, code and areaNo as JSON to mobileVerifyPath with getBaseUrl() in front.
        // The stored token is not touched.
        return getApi(RequestBuilder.postJson(getBaseUrl() + mobileVerifyPath)).add("mobile", account).add("code", verifyCode).add("areaNo", areaNo).asData(String.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(string -> passUidString(callback, string), (ApiErrorHandler) error -> failUidString(callback, error));
    }

    private void failUidString(ApiCallback<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passUidString(ApiCallback<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    /**
     * The caller's userId is sent under the key id, and the reply is read with asPlain.
     */
    public Disposable fetchIdCardInfo(long userId, ApiCallback<String> callback) {
        return getApi(RequestBuilder.get(userIdPath)).add("id", userId).asPlain(String.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(string -> passStringByRoom(callback, string), (ApiErrorHandler) error -> failStringByOpen(callback, error));
    }

    private void failStringByOpen(ApiCallback<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passStringByRoom(ApiCallback<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    /**
     * A null list returns null instead of a Disposable, so callers must check before disposing.
     * The body is the list's toString() form, so a list of "12" and "34" is sent as [12, 34].
     */
    public Disposable fetchCoupons(List<String> list, ApiCallback<String> callback) {
        if (list == null) {
            return null;
        }
        // An empty list becomes "[]". Elements are written without quotes, so the body is a JSON
        // array only when each element is itself JSON text, such as a number.
        String data = list.toString();
        return getApi(RequestBuilder.postJson(couponPath)).setBody(data).asPlain(String.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(string -> passListString(callback, string), (ApiErrorHandler) error -> failListString(callback, error));
    }

    private void passListString(ApiCallback<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    private void failListString(ApiCallback<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The check argument is sent under the key password, and the password argument under the key
     * code.
     */
    public Disposable submitPasswordChange(String check, String password, ResultCallback11<String> callback) {
        return getApi(RequestBuilder.postJson(getBaseUrl() + nameAlterPath)).add("code", password).add("password", check).asData(String.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(string -> passPasswordResult(callback, string), (ApiErrorHandler) error -> failPasswordResult(callback, error));
    }

    /**
     * Error and success helpers for fetchBankList.
     */
    private void failListByUser(ApiCallback<List<String>> listApiCallback,ApiError2 error) throws Exception {
        listApiCallback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passListByUser(ApiCallback<List<String>> listApiCallback,List<String> bankTypes) throws Exception {
        listApiCallback.onSuccess(bankTypes);
    }

    public Disposable fetchBankList(ApiCallback<List<String>> listApiCallback) {
        // No parameters. The reply is a list of strings, as in fetchBankTypes, but this call is
        // bound to the callback's owner.
        return getApi(RequestBuilder.get(getBaseUrl() + bankListPath)).asDataList(String.class).to(HeaderUtils.bindLife(listApiCallback.getOwner())).subscribe(bankTypes -> passListByUser(listApiCallback, bankTypes), (ApiErrorHandler) error -> failListByUser(listApiCallback, error));
    }

    /**
     * userId always comes from the session, never from the caller. pageNumber is sent as pageNum.
     */
    public Disposable fetchRemittanceRecords(int pageSize, int pageNumber, ApiCallback<RemittanceRecord> callback) {
        long targetUserId = UserSession.getUserId();
        // pageSize and pageNumber go into the JSON body unchanged; for example 20 and 1 are sent
        // as pageSize 20 and pageNum 1.
        return getApi(RequestBuilder.postJson(getBaseUrl() + remittancePath)).add("userId", targetUserId).add("pageSize", pageSize).add("pageNum", pageNumber).asData(RemittanceRecord.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(remittanceRecord -> callback.onSuccess(remittanceRecord), (ApiErrorHandler) error -> failRemittance(callback, error));
    }

    private void failRemittance(ApiCallback<RemittanceRecord> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * getUpBaseUrl() must not already carry a query string, because the timestamp is joined with a
     * bare question mark. bizType is sent unchanged as type, and the reply is parsed as
     * FileDataBean.
     */
    public Disposable uploadFile(File file, String bizType, ApiCallback<FileDataBean> callback) {
        // timestamp query parameter keeps the upload url unique
        String uploadDocUrl = getUpBaseUrl() + "?_tt=" + System.currentTimeMillis();
        // Uses getUpApi and getUpBaseUrl rather than the regular API, and sends the session user
        // id as uid.
        return getUpApi(RequestBuilder.postForm(uploadDocUrl)).addFile("file", file).add("uid", UserSession.getUserId()).add("type", bizType).asData(FileDataBean.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(fileDataBean -> passUploadFile(callback, fileDataBean), (ApiErrorHandler) error -> failUploadFile(callback, error));
    }

    private void failUploadFile(ApiCallback<FileDataBean> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passUploadFile(ApiCallback<FileDataBean> callback,FileDataBean fileDataBean) throws Exception {
        callback.onSuccess(fileDataBean);
    }

    public Disposable fetchInvite(ResultCallback11<InviteBean> callback) {
        long targetUserId = UserSession.getUserId();
        // The session user id is read at call time, so a request started before a logout keeps the
        // earlier id.
        return getApi(RequestBuilder.get(getBaseUrl() + invitePath)).add("userId", targetUserId).asData(InviteBean.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(inviteBean -> callback.onSuccess(inviteBean), (ApiErrorHandler) error -> failInvite(callback, error));
    }

    private void failInvite(ResultCallback11<InviteBean> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public Disposable fetchVisitors(int pageSize, int pageNumber, ResultCallback11<VisitorRecord> callback) {
        long targetUserId = UserSession.getUserId();
        // Sends the session user id, pageSize, and pageNumber as pageNum in a GET, and parses the
        // reply as VisitorRecord.
        return getApi(RequestBuilder.get(getBaseUrl() + visitorPath)).add("userId", targetUserId).add("pageSize", pageSize).add("pageNum", pageNumber).asData(VisitorRecord.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(visitorRecord -> callback.onSuccess(visitorRecord), (ApiErrorHandler) error -> failVisitorRecord(callback, error));
    }

    private void failVisitorRecord(ResultCallback11<VisitorRecord> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * money is sent as the caller's string without scaling, unlike the recharge amount, which is
     * multiplied by 100.
     */
    public Disposable submitTransferRequest(String userName, String amount, int transferType, ApiCallback<String> callback) {
        long targetUserId = UserSession.getUserId();
        // Posts the session user id, the recipient account, the money string and the int
        // transferType as JSON. The reply's data is a String passed through passStringOrder.
        return getApi(RequestBuilder.postJson(getBaseUrl() + transferPath)).add("userId", targetUserId).add("account", userName).add("money", amount).add("type", transferType).asData(String.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(order -> passStringOrder(callback, order), (ApiErrorHandler) error -> failStringOrder(callback, error));
    }

    private void failStringOrder(ApiCallback<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passStringOrder(ApiCallback<String> callback,String order) throws Exception {
        callback.onSuccess(order);
    }

    /**
     * Every value goes in as a string, including userId from ApiHelper.getUidStr().
     */
    public Disposable submitTransferAmount(ResultCallback11<String> callback, String amount, String nickName) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", amount);
        params.put("nickname", nickName);
        params.put("userId", ApiHelper.getUidStr());
        // Posts the three fields to transferSubmitPath and delivers the reply as a String on the
        // main thread.
        return getApi(RequestBuilder.postJson(getBaseUrl() + transferSubmitPath)).addAll(params).asData(String.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(string -> passTransferAmount(callback, string), (ApiErrorHandler) error -> failTransferAmount(callback, error));
    }

    private void passTransferAmount(ResultCallback11<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    private void failTransferAmount(ResultCallback11<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public Disposable fetchAmount(ResultCallback11<Amount> callback) {
        // A parameterless GET parsed as Amount.
        return getApi(RequestBuilder.get(getBaseUrl() + amountPath)).asData(Amount.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(amount -> callback.onSuccess(amount), (ApiErrorHandler) error -> failAmount(callback, error));
    }

    private void failAmount(ResultCallback11<Amount> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The amount is multiplied by 100 as an int before sending, so 50 goes out as 5000. Any value
     * above 21474836 overflows int and sends a wrong, possibly negative, number.
     */
    public Disposable submitRechargeRequest(String channelId, int amount, String nickName, String rate, ResultCallback11<RechargeEntity> callback) {
        // amount is sent in cents
        return getApi(RequestBuilder.postJson(getBaseUrl() + rechargePath)).add("channelId", channelId).add("amount", amount * 100).add("subject", nickName).add("userId", UserSession.getUserId()).add("body", rate).add("currency", "cny").asPayResult(RechargeEntity.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> passRecharge(callback, entity), (ApiErrorHandler) error -> failRechargeAlt(callback, error));
    }

    /**
     * Error helper for submitRechargeRequest; success goes through passRecharge.
     */
    private void failRechargeAlt(ResultCallback11<RechargeEntity> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passRecharge(ResultCallback11<RechargeEntity> callback,RechargeEntity entity) throws Exception {
        callback.onSuccess(entity);
    }

    public Disposable fetchWalTabs(ResultCallback11<List<WalTabList>> callback) {
        // Parsed as a list of WalTabList, with errors going through failWithdrawList.
        return getApi(RequestBuilder.get(getBaseUrl() + walTabPath)).asDataList(WalTabList.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(walTabLists -> passWalTabList(callback, walTabLists), (ApiErrorHandler) error -> failWithdrawList(callback, error));
    }

    private void failWithdrawList(ResultCallback11<List<WalTabList>> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passWalTabList(ResultCallback11<List<WalTabList>> callback,List<WalTabList> walTabLists) throws Exception {
        callback.onSuccess(walTabLists);
    }

    /**
     * Reuses attentionCheckPath, putting a user id where a room id would go, and hands the data
     * back as a String.
     */
    public Disposable fetchLiveRoomInfo(String userId, ApiCallback<String> callback) {
        // The form body is empty, so userId reaches the server only through the formatted URL.
        return getApi(RequestBuilder.postForm(String.format(attentionCheckPath, userId))).asData(String.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(string -> callback.onSuccess(string), (ApiErrorHandler) error -> failChannel(callback, error));
    }

    private void failChannel(ApiCallback<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void failStringById(ApiCallback<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passStringById(ApiCallback<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    /**
     * Payment calls parse with asPayResult, not asData.
     */
    public Disposable checkPayOrder(String payOrderId, ResultCallback11<OrderEntity> callback) {
        return getApi(RequestBuilder.postJson(getBaseUrl() + payStatusPath)).add("payOrderId", payOrderId).asPayResult(OrderEntity.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> passOrderEntity(callback, entity), (ApiErrorHandler) error -> failOrderEntity(callback, error));
    }

    private void failOrderEntity(ResultCallback11<OrderEntity> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passOrderEntity(ResultCallback11<OrderEntity> callback,OrderEntity entity) throws Exception {
        callback.onSuccess(entity);
    }

    /**
     * Sent as a PUT form to payOrderClosePath. fetchOrderClose instead queries orderClosePath with
     * a GET.
     */
    public Disposable fetchPayOrder(String payOrderId, ResultCallback11<OrderCloseEntity> callback) {
        // payOrderId is the only form field, and the reply is read with asPayResult.
        return getApi(RequestBuilder.putForm(getBaseUrl() + payOrderClosePath)).add("payOrderId", payOrderId).asPayResult(OrderCloseEntity.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> passOrderCloseAlt(callback, entity), (ApiErrorHandler) error -> failPayOrder(callback, error));
    }

    private void failPayOrder(ResultCallback11<OrderCloseEntity> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passOrderCloseAlt(ResultCallback11<OrderCloseEntity> callback,OrderCloseEntity entity) throws Exception {
        callback.onSuccess(entity);
    }

    public Disposable fetchOrderClose(String payOrderId, ResultCallback11<OrderCloseEntity> callback) {
        // payOrderId travels as a query parameter. The reply is parsed with asPayResult as
        // OrderCloseEntity, the same type that fetchPayOrder returns.
        return getApi(RequestBuilder.get(getBaseUrl() + orderClosePath)).add("payOrderId", payOrderId).asPayResult(OrderCloseEntity.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> passOrderClose(callback, entity), (ApiErrorHandler) error -> failOrderCloseLookup(callback, error));
    }

    private void failOrderCloseLookup(ResultCallback11<OrderCloseEntity> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passOrderClose(ResultCallback11<OrderCloseEntity> callback,OrderCloseEntity entity) throws Exception {
        callback.onSuccess(entity);
    }

    public Disposable fetchWithdrawInfo(ResultCallback11<WdInfoBean> callback) {
        // Posts with no fields and parses the reply as WdInfoBean.
        return getApi(RequestBuilder.postJson(getBaseUrl() + withdrawListPath)).asData(WdInfoBean.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(wdInfoBean -> passWithdrawInfo(callback, wdInfoBean), (ApiErrorHandler) error -> failWithdrawInfo(callback, error));
    }

    private void failWithdrawInfo(ResultCallback11<WdInfoBean> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passWithdrawInfo(ResultCallback11<WdInfoBean> callback,WdInfoBean wdInfoBean) throws Exception {
        callback.onSuccess(wdInfoBean);
    }

    public Disposable fetchPurse(ResultCallback11<PurseData> callback) {
        // A parameterless GET parsed as PurseData.
        return getApi(RequestBuilder.get(getBaseUrl() + purseInfoPath)).asData(PurseData.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(purseData -> passPurse(callback, purseData), (ApiErrorHandler) error -> failPurse(callback, error));
    }

    private void failPurse(ResultCallback11<PurseData> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passPurse(ResultCallback11<PurseData> callback,PurseData purseData) throws Exception {
        callback.onSuccess(purseData);
    }

    /**
     * The whole body object is serialized by Gson, whose default settings leave null fields out.
     * This call and submitWithdrawAccountRequest differ only in their path.
     */
    public Disposable submitWithdrawAccountAltRequest(WdAccountReqBody body, ResultCallback11<String> callback) {
        // A new Gson is created on each call. A null body is serialized as the text null, and the
        // reply's data comes back as a String.
        return getApi(RequestBuilder.postJson(getBaseUrl() + withdrawAccountPath)).setBody(new Gson().toJson(body)).asData(String.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(string -> callback.onSuccess(string), (ApiErrorHandler) error -> failWithdrawAccount(callback, error));
    }

    private void failWithdrawAccount(ResultCallback11<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public Disposable submitWithdrawAccountRequest(WdAccountReqBody body, ResultCallback11<String> callback) {
        // Serializes the body in the same way as submitWithdrawAccountAltRequest, but sends it to
        // withdrawAccountSavePath and uses its own error helper.
        return getApi(RequestBuilder.postJson(getBaseUrl() + withdrawAccountSavePath)).setBody(new Gson().toJson(body)).asData(String.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(string -> callback.onSuccess(string), (ApiErrorHandler) error -> failWithdrawAccountSave(callback, error));
    }

    private void failWithdrawAccountSave(ResultCallback11<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public Disposable fetchBankAccounts(int bankType, ResultCallback11<List<WdAccount>> callback) {
        // bankType is an int query parameter, and the list is parsed as WdAccount.
        return getApi(RequestBuilder.get(getBaseUrl() + bankAccountPath)).add("bankType", bankType).asDataList(WdAccount.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> passWithdrawList(callback, list), (ApiErrorHandler) error -> failBankList(callback, error));
    }

    private void failBankList(ResultCallback11<List<WdAccount>> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passWithdrawList(ResultCallback11<List<WdAccount>> callback,List<WdAccount> list) throws Exception {
        callback.onSuccess(list);
    }

    public Disposable fetchWithdrawList(Map<String, String> bean, ResultCallback11<WdListBean> callback) {
        // The caller's map, then userId from getUidStr(), parsed as WdListBean.
        return getApi(RequestBuilder.get(getBaseUrl() + withdrawRecordPath)).addAll(bean).add("userId", ApiHelper.getUidStr()).asData(WdListBean.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(wdListBean -> callback.onSuccess(wdListBean), (ApiErrorHandler) error -> failWithdrawRecords(callback, error));
    }

    private void failWithdrawRecords(ResultCallback11<WdListBean> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The id is appended to the path with no separator, so path "p/" and id 42 give "p/42". The
     * path must already end in the separator the server expects.
     */
    public Disposable fetchPersonalInfo(long userId, ResultCallback11<PersonalInfo> callback) {
        // String concatenation turns the long into decimal text, so a negative id such as -5 is
        // appended as -5.
        return getApi(RequestBuilder.get(getBaseUrl() + personalInfoPath + userId)).asData(PersonalInfo.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(personalInfo -> callback.onSuccess(personalInfo), (ApiErrorHandler) error -> failPersonalInfoById(callback, error));
    }

    public Disposable fetchPersonalInfoById(String userId, ResultCallback11<PersonalInfo> callback) {
        // No base URL is used here. The String id is joined by concatenation, so a null userId
        // appends the text null.
        return getApi(RequestBuilder.get(personalInfoByIdPath + userId)).asData(PersonalInfo.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(personalInfo -> callback.onSuccess(personalInfo), (ApiErrorHandler) error -> failPersonalInfoById(callback, error));
    }

    private void failPersonalInfoById(ResultCallback11<PersonalInfo> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * true selects messageListPath and false selects messageUnreadPath. Both responses are parsed
     * as MessageInfo.
     */
    public Disposable fetchMessageList(Map<String, String> bean, boolean isListRequest, ResultCallback11<MessageInfo> callback) {
        // The caller's map is the whole query for either path.
        return getApi(RequestBuilder.get(getBaseUrl() + (isListRequest ? messageListPath : messageUnreadPath))).addAll(bean).asData(MessageInfo.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(messageInfo -> callback.onSuccess(messageInfo), (ApiErrorHandler) error -> failMessageInfo(callback, error));
    }

    public Disposable fetchMessageInfo(Map<String, String> bean, ResultCallback11<MessageInfo> callback) {
        // Sends the caller's map to messageTypePath and shares failMessageInfo with
        // fetchMessageList.
        return getApi(RequestBuilder.get(getBaseUrl() + messageTypePath)).addAll(bean).asData(MessageInfo.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::onSuccess, (ApiErrorHandler) error -> failMessageInfo(callback, error));
    }

    private void failMessageInfo(ResultCallback11<MessageInfo> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public Disposable fetchPayStatusQuery(ResultCallback11<Integer> callback) {
        // A parameterless GET read as Integer.
        return getApi(RequestBuilder.get(getBaseUrl() + payStatusQueryPath)).asData(Integer.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(inte -> passIntegerAlt(callback, inte), (ApiErrorHandler) error -> failIntegerAlt(callback, error));
    }

    private void failIntegerAlt(ResultCallback11<Integer> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passIntegerAlt(ResultCallback11<Integer> callback,Integer inte) throws Exception {
        callback.onSuccess(inte);
    }

    /**
     * fillQuery puts the uid into userIdQueryPath. updateName, checkUserStatus and
     * fetchUserInfoByIdQuery build the same kind of URL and differ only in the id source, parse
     * type or callback.
     */
    public Disposable fetchUserIdQuery(ResultCallback11<UserInfo> callback) {
        return getApi(RequestBuilder.get(getBaseUrl() + fillQuery(userIdQueryPath, "userId", ApiHelper.getUid()))).asData(UserInfo.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(userInfo -> passUserInfoByWallet(callback, userInfo), (ApiErrorHandler) error -> failWalletInfo(callback, error));
    }

    /**
     * Error and success helpers for fetchUserInfoByIdQuery.
     */
    private void failUserInfoByAccount(ApiCallback<UserInfo> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passUserInfoByName(ApiCallback<UserInfo> callback,UserInfo userInfo) throws Exception {
        callback.onSuccess(userInfo);
    }

    public Disposable updateName(ApiCallback<UserNameAlterData> callback) {
        // Same URL as fetchUserIdQuery, but the reply is parsed as UserNameAlterData and delivered
        // to a lifecycle-bound callback.
        return getApi(RequestBuilder.get(getBaseUrl() + fillQuery(userIdQueryPath, "userId", ApiHelper.getUid()))).asData(UserNameAlterData.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(userNameAlterData -> passNameAlter(callback, userNameAlterData), (ApiErrorHandler) error -> failNameAlterLookup(callback, error));
    }

    private void failNameAlterLookup(ApiCallback<UserNameAlterData> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passNameAlter(ApiCallback<UserNameAlterData> callback,UserNameAlterData userNameAlterData) throws Exception {
        callback.onSuccess(userNameAlterData);
    }


    public Disposable fetchUserIdSecret(long userId, ApiCallback<String> apiCallback) {
        // idCardPath is the whole URL. The caller's userId is the only parameter, and the reply is
        // read with asPlain.
        return getApi(RequestBuilder.get(idCardPath)).add("userId", userId).asPlain(String.class).to(HeaderUtils.bindLife(apiCallback.getOwner())).subscribe(string -> passStringByCode(apiCallback, string), (ApiErrorHandler) error -> failStringByCode(apiCallback, error));
    }

    private void failStringByCode(ApiCallback<String> apiCallback,ApiError2 error) throws Exception {
        apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passStringByCode(ApiCallback<String> apiCallback,String string) throws Exception {
        apiCallback.onSuccess(string);
    }

    /**
     * uploadPath serves here as a paged listing URL. userId is sent as the caller's string.
     */
    public Disposable fetchUserPage(String userId, int pageNum, int pageSize, ResultCallback11<String> callback) {
        // Sends the three values unchanged as a GET and delivers the data as a String.
        return getApi(RequestBuilder.get(uploadPath)).add("userId", userId).add("pageNum", pageNum).add("pageSize", pageSize).asData(String.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::onSuccess, (ApiErrorHandler) error -> failUserPage(callback, error));
    }

    private void failUserPage(ResultCallback11<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * A type of 0 leaves the type parameter out entirely. groupKey is always 1.
     */
    public Disposable fetchConfigList(int type, ResultCallback11<List<ConfigData>> callback) {
        // The builder is held in a variable so the type parameter can be added or left out before
        // groupKey. For example, type 3 sends type 3 and groupKey 1, while type 0 sends only
        // groupKey 1.
        RequestBuilder builder = getApi(RequestBuilder.get(getBaseUrl() + configPath));
        if (type != 0) {
            builder.add("type", type);
        }
        return builder.add("groupKey", 1)
                .asDataList(ConfigData.class)
                .subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> passConfigList(callback, list), (ApiErrorHandler) error -> failConfigList(callback, error));
    }

    private void failConfigList(ResultCallback11<List<ConfigData>> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passConfigList(ResultCallback11<List<ConfigData>> callback,List<ConfigData> list) throws Exception {
        callback.onSuccess(list);
    }

    public Disposable fetchCatalog(ApiCallback<CatalogListBean> callback) {
        // A parameterless GET parsed as CatalogListBean.
        return getApi(RequestBuilder.get(getBaseUrl() + catalogPath)).asData(CatalogListBean.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(catalogListBean -> passCatalog(callback, catalogListBean), (ApiErrorHandler) error -> failCatalog(callback, error));
    }

    private void failCatalog(ApiCallback<CatalogListBean> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passCatalog(ApiCallback<CatalogListBean> callback,CatalogListBean catalogListBean) throws Exception {
        callback.onSuccess(catalogListBean);
    }


    /**
     * Uses the live base URL, and sends the room description as a GET parameter.
     */
    public Disposable submitRoomDesc(String content, ApiCallback<String> callback) {
        // content is sent as roomDesc, and the reply's data comes back as a String.
        return getApi(RequestBuilder.get(getLiveBaseUrl() + liveRoomPath)).add("roomDesc", content).asData(String.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(string -> passRoomDesc(callback, string), (ApiErrorHandler) error -> failRoomDesc(callback, error));
    }

    private void failRoomDesc(ApiCallback<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passRoomDesc(ApiCallback<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    /**
     * anchorId is always put in the map. currentUserId is added only for a non-null usedId, and
     * userId only when logged in with a non-null uid.
     */
    public Disposable fetchLiveDetail(String userId, Long usedId, ApiCallback<LiveDetailEntityV2> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("anchorId", userId);
        // usedId is boxed, so null means it was not given; a value of 7 is put in as "7".
        if (usedId != null) params.put("currentUserId", usedId + "");
        // The logged-in user's uid is read at call time. A logged-in session whose uid is null
        // sends no userId.
        if (UserSession.isLogin()) {
            Long uid = UserSession.getUserInfo().getUid();
            if (uid != null) params.put("userId", uid + "");
        }
        // Every value in the map is a string, and the reply is parsed as LiveDetailEntityV2.
        return getApi(RequestBuilder.get(getLiveBaseUrl() + liveDetailPath)).addAll(params).asData(LiveDetailEntityV2.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(liveDetailEntity -> callback.onSuccess(liveDetailEntity), (ApiErrorHandler) error -> failLiveDetail(callback, error));
    }

    private void failLiveDetail(ApiCallback<LiveDetailEntityV2> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public Disposable fetchMessageType(int type, ApiCallback<String> callback) {
        // Shares the String helpers with fetchUserIdString. typePath is used as the whole URL.
        return getApi(RequestBuilder.get(typePath)).add("messageType", type).asPlain(String.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(string -> passStringByUid(callback, string), (ApiErrorHandler) error -> failStringByUid(callback, error));
    }

    public Disposable submitWithdaw(int type, String name, String balance, String account, String code, ResultCallback11<WdData> callback) {
        // name is sent under password, balance under amount and type under bankType, together with
        // account and code, as a JSON post.
        return getApi(RequestBuilder.postJson(getBaseUrl() + withdrawSubmitPath)).add("account", account).add("amount", balance).add("bankType", type).add("password", name).add("code", code).asData(WdData.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(wdData -> passWithdrawData(callback, wdData), (ApiErrorHandler) error -> failWithdrawData(callback, error));
    }

    private void failWithdrawData(ResultCallback11<WdData> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passWithdrawData(ResultCallback11<WdData> callback,WdData wdData) throws Exception {
        callback.onSuccess(wdData);
    }

    /**
     * Reuses attentionPath in the same way as fetchAttentionResult, but delivers the data as a
     * String.
     */
    public Disposable fetchStringByHash(String roomId, ApiCallback<String> callback) {
        // Posts an empty form to the formatted attentionPath and forwards errors through
        // failStringByName.
        return getApi(RequestBuilder.postForm(String.format(attentionPath, roomId))).asData(String.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(string -> callback.onSuccess(string), (ApiErrorHandler) error -> failStringByName(callback, error));
    }

    /**
     * If JSONObject parsing throws, the Gson output is sent unchanged. If Gson itself throws, the
     * body is the empty string. In both cases the exception is only printed, and the request is
     * still sent.
     */
    public Disposable submitReport(SendReportBean reportBean, ApiCallback<String> commonCallback) {
        String userJson = "";
        // userJson starts empty, so this test always passes and the serialization below always
        // runs.
        if (TextUtils.isEmpty(userJson)) {
            try {
                Gson gson = new Gson();
                userJson = gson.toJson(reportBean);
                // For example, a null reportBean makes Gson produce the text null. JSONObject then
                // throws on it, and that text is sent as the body.
                JSONObject jsonObject = new JSONObject(userJson);
                userJson = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The JSON string becomes the raw body, and the reply's data is passed back as a String.
        return getApi(RequestBuilder.postJson(getBaseUrl() + reportPath)).setBody(userJson).asData(String.class).to(HeaderUtils.bindLife(commonCallback.getOwner())).subscribe(string -> passSendString(commonCallback, string), (ApiErrorHandler) error -> failSendString(commonCallback, error));
    }

    private void failSendString(ApiCallback<String> commonCallback,ApiError2 apiError2) throws Exception {
        commonCallback.onFailed(apiError2.getErrorCode(), apiError2.getErrorMsg());
    }

    private void passSendString(ApiCallback<String> commonCallback,String string) throws Exception {
        commonCallback.onSuccess(string);
    }

    public Disposable fetchIntegerValue(ApiCallback<Integer> callback) {
        // integerPath is the whole URL and no parameters are added. The reply is parsed as
        // Integer.
        return getApi(RequestBuilder.get(integerPath)).asData(Integer.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(value -> passIntegerValue(callback, value), (ApiErrorHandler) error -> failIntegerValue(callback, error));
    }

    private void passIntegerValue(ApiCallback<Integer> callback,Integer value) throws Exception {
        callback.onSuccess(value);
    }

    private void failIntegerValue(ApiCallback<Integer> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Strips one leading zero, so "0123" is sent as "123". The stored token is not cleared here.
     */
    public Disposable fetchUserInfoByCode(String mobile, String code, String areaNo, ResultCallback11<UserInfo> callback) {
        if (mobile.startsWith("0")) {
            mobile = mobile.substring(1);
        }
        // A GET carrying userName, code and areaNo. The UserInfo is delivered without any device
        // report.
        return getApi(RequestBuilder.get(getBaseUrl() + registerPath)).add("userName", mobile).add("code", code).add("areaNo", areaNo).asData(UserInfo.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(userInfo -> passUserInfoByAccount(callback, userInfo), (ApiErrorHandler) error -> failUserInfoByCode(callback, error));
    }

    private void failUserInfoByCode(ResultCallback11<UserInfo> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private void passUserInfoByAccount(ResultCallback11<UserInfo> callback,UserInfo userInfo) throws Exception {
        callback.onSuccess(userInfo);
    }

    /**
     * type is used twice: it is formatted into thirdLoginPath and also sent as thirdType. The
     * formatted path is then appended to the base URL.
     */
    public Disposable fetchThirdLogin(String source, String key, String type, ResultCallback11<ThirdLoginData> callback) {
        // For a path holding one %s and a type of "A", the URL is getBaseUrl() plus the path with
        // A in place of %s, and thirdType A is also sent. source goes as code and key as openId.
        return getApi(RequestBuilder.get(getBaseUrl() + String.format(thirdLoginPath, type))).add("code", source).add("openId", key).add("thirdType", type).asData(ThirdLoginData.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(thirdLoginData -> passThirdLogin(callback, thirdLoginData), (ApiErrorHandler) error -> failThirdLogin(callback, error));
    }

    private void failThirdLogin(ResultCallback11<ThirdLoginData> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * This overload of passThirdLogin serves ThirdLoginData callbacks. The overload is chosen by
     * callback type, not by name.
     */
    private void passThirdLogin(ResultCallback11<ThirdLoginData> callback,ThirdLoginData thirdLoginData) throws Exception {
        callback.onSuccess(thirdLoginData);
    }

    /** Looks up every path again; the final uploadPath is left as it is. */
    public static void resetConstants() {
        // Each key here must match the key in that field's declaration. If a key is changed in
        // only one place, the path after a reset differs from the one resolved at class load.
        attentionListPath = WordsCache.lookupWord("s3L");
        bannerListPath = WordsCache.lookupWord("s3M");
        userInfoPath = WordsCache.lookupWord("s3R");
        loginPath = WordsCache.lookupWord("s3P");
        thirdBindPath = WordsCache.lookupWord("s4e");
        userInfoByIdPath = WordsCache.lookupWord("s4q");
        userInfoAltPath = WordsCache.lookupWord("s4f");
        smsCodePath = WordsCache.lookupWord("s3Z");
        verifyCodePath = WordsCache.lookupWord("s4h");
        registerPath = WordsCache.lookupWord("s4c");
        registerByMobilePath = WordsCache.lookupWord("s3O");
        resetPasswordPath = WordsCache.lookupWord("s4p");
        bindMobilePath = WordsCache.lookupWord("s4d");
        registerCodePath = WordsCache.lookupWord("s3Q");
        walletInfoPath = WordsCache.lookupWord("s4n");
        wealthPath = WordsCache.lookupWord("s4o");
        anchorInfoPath = WordsCache.lookupWord("s5");
        userIdQueryPath = WordsCache.lookupWord("s4l");
        // Same key as walletInfoPath, so the two fields also stay equal after a reset.
        userNameAlterPath = WordsCache.lookupWord("s4n");
        mobileVerifyPath = WordsCache.lookupWord("s4s");
        catalogPath = WordsCache.lookupWord("s48");
        reportPath = WordsCache.lookupWord("s49");
        messagePath = WordsCache.lookupWord("s4");
        couponPath = WordsCache.lookupWord("s6");
        idCardPath = WordsCache.lookupWord("s42");
        userIdPath = WordsCache.lookupWord("s40");
        withdrawPath = WordsCache.lookupWord("s45");
        typePath = WordsCache.lookupWord("s44");
        integerPath = WordsCache.lookupWord("s41");
        liveRoomPath = WordsCache.lookupWord("sc");
        liveDetailPath = WordsCache.lookupWord("sb");
        invitePath = WordsCache.lookupWord("s4k");
        visitorPath = WordsCache.lookupWord("s4g");
        transferPath = WordsCache.lookupWord("s4r");
        remittancePath = WordsCache.lookupWord("s4i");
        amountPath = WordsCache.lookupWord("s3n");
        rechargePath = WordsCache.lookupWord("s3W");
        walTabPath = WordsCache.lookupWord("s3X");
        followStatusPath = WordsCache.lookupWord("s4m");
        payStatusPath = WordsCache.lookupWord("s3V");
        orderClosePath = WordsCache.lookupWord("s3T");
        payOrderClosePath = WordsCache.lookupWord("s3U");
        spendPath = WordsCache.lookupWord("s3p");
        rechargeRecordPath = WordsCache.lookupWord("s3Y");
        proxyPath = WordsCache.lookupWord("s3o");
        emulatorReportPath = WordsCache.lookupWord("s46");
        configPath = WordsCache.lookupWord("s47");
        channelPath = WordsCache.lookupWord("s4b");
        thirdLoginPath = WordsCache.lookupWord("s3S");
        thirdLoginMobilePath = WordsCache.lookupWord("s3N");
        bankListPath = WordsCache.lookupWord("s4j");
        proxyVisitPath = WordsCache.lookupWord("s4a");
        // A URL already formatted from attentionPath or attentionCheckPath keeps the old value.
        // Only requests built after the reset see the new one.
        attentionPath = WordsCache.lookupWord("s3G");
        attentionCheckPath = WordsCache.lookupWord("s3H");
        purseInfoPath = WordsCache.lookupWord("s3u");
        nameAlterPath = WordsCache.lookupWord("s3x");
        passwordPath = WordsCache.lookupWord("s3v");
        withdrawSubmitPath = WordsCache.lookupWord("s3t");
        bankAccountPath = WordsCache.lookupWord("s3q");
        withdrawAccountPath = WordsCache.lookupWord("s3s");
        withdrawAccountSavePath = WordsCache.lookupWord("s3w");
        bankTypePath = WordsCache.lookupWord("s3r");
        personalInfoPath = WordsCache.lookupWord("s3I");
        // Same key as personalInfoPath, as in the declaration.
        personalInfoByIdPath = WordsCache.lookupWord("s3I");
        messageListPath = WordsCache.lookupWord("s3C");
        messageUnreadPath = WordsCache.lookupWord("s3B");
        payStatusQueryPath = WordsCache.lookupWord("s3E");
        walletRecordPath = WordsCache.lookupWord("s3F");
        messageTypePath = WordsCache.lookupWord("s3D");
        attentionResultPath = WordsCache.lookupWord("s43");
        payOrderPath = WordsCache.lookupWord("s3J");
        withdrawListPath = WordsCache.lookupWord("s3z");
        transferSubmitPath = WordsCache.lookupWord("s3y");
        withdrawRecordPath = WordsCache.lookupWord("s3A");
    }

    /**
     * withdrawPath is used as the whole URL, with no base URL in front.
     */
    public Disposable fetchIntegerById(int type, long userId, ApiCallback<String> callback) {
        // type and userId are the only parameters. The reply's data comes back as a String through
        // passStringById.
        return getApi(RequestBuilder.get(withdrawPath)).add("type", type).add("userId", userId).asData(String.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(string -> passStringById(callback, string), (ApiErrorHandler) error -> failStringById(callback, error));
    }

    public Disposable fetchUserIdStringAlt(ApiCallback<String> callback) {
        // Same URL and userId as fetchUserInfoByUser, but the reply is delivered as a String to a
        // lifecycle-bound callback.
        return getApi(RequestBuilder.get(getBaseUrl() + userInfoPath)).add("userId", ApiHelper.getUid()).asData(String.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(string -> passUserInfoString(callback, string), (ApiErrorHandler) error -> failUserInfoString(callback, error));
    }

    private void passUserInfoString(ApiCallback<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    private void failUserInfoString(ApiCallback<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public Disposable fetchStringAlt(ResultCallback11<String> callback) {
        // A parameterless GET whose data is delivered as a String.
        return getApi(RequestBuilder.get(getBaseUrl() + walletRecordPath)).asData(String.class).subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(string -> passWalletRecord(callback, string), (ApiErrorHandler) error -> failWalletRecord(callback, error));
    }

    private void passWalletRecord(ResultCallback11<String> callback,String string) throws Exception {
        callback.onSuccess(string);
    }

    private void failWalletRecord(ResultCallback11<String> callback,ApiError2 error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The request is made only when user info is stored. No schedulers are set here and the
     * Disposable is dropped. A successful result replaces the stored user, and an error may clear
     * it.
     */
    public void checkUserStatus() {
        // The check is only that user info is stored. The id sent comes from ApiHelper.getUid().
        if (UserSession.getUserInfo() != null) {
            // With no binding or schedulers, updateCurrentUser and handleAuthError run on
            // whichever thread the request emits on, so UserSession is written from that thread.
            getApi(RequestBuilder.get(getBaseUrl() + fillQuery(userIdQueryPath, "userId", ApiHelper.getUid()))).asData(UserInfo.class).subscribe(userInfo -> updateCurrentUser(userInfo), (ApiErrorHandler) error -> handleAuthError(error));
        }
    }

    // an invalid login clears the stored user data
    private void handleAuthError(ApiError2 apiError2) throws Exception {
        // Both codes clear the stored user data in the same way. Any other error code leaves the
        // session as it is.
        if (apiError2.getErrorCode() == 112003) {
            UserSession.clearUserData();
        }
        // A code cannot match both checks, so clearUserData runs at most once per error.
        if (apiError2.getErrorCode() == 401) {
            UserSession.clearUserData();
        }
    }

    /**
     * A null result is ignored, so the stored user info is never overwritten with null.
     */
    private void updateCurrentUser(UserInfo userInfo) throws Exception {
        if (userInfo != null) UserSession.setUserInfo(userInfo);
    }

    public Disposable fetchUserInfoByIdQuery(long userId, ApiCallback<UserInfo> callback) {
        // The caller's id is boxed with Long.valueOf and placed into userIdQueryPath by fillQuery.
        // The three sibling calls take the id from ApiHelper.getUid() instead.
        return getApi(RequestBuilder.get(getBaseUrl() + fillQuery(userIdQueryPath, "userId", Long.valueOf(userId)))).asData(UserInfo.class).to(HeaderUtils.bindLife(callback.getOwner())).subscribe(userInfo -> passUserInfoByName(callback, userInfo), (ApiErrorHandler) error -> failUserInfoByAccount(callback, error));
    }
}
