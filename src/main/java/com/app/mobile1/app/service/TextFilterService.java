/*
 * Keeps the app's IM connection logged in, as the current user or as a guest, retries failed
 * logins, and verifies the signature and age of incoming chat messages. initService registers bus
 * observers, takes the client from ChatRoomManager2 and starts a login; loginIm fetches a token
 * for the client type and logs in with imLoginListener. Failures and retries go through handler
 * messages, which end in reconnectIm rereading UserSession and starting over. Logout, login and
 * relogin bus events feed the same path, and onDestroy clears pending work and observers. The
 * static chatMsgConsumer hands each received message to a MsgVerifyTask, which calls
 * isMessageValid.
 */
package com.app.mobile1.app.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.common.im.ry.RyImClient;
import com.fennevo.mobile.common.service.BaseService;
import com.app.mobile1.AppConfig5;
import com.app.mobile1.AsyncExecutor;
import com.app.mobile1.ChatMessageListener;
import com.app.mobile1.ChatRoomManager2;
import com.app.mobile1.ChatRoomSwitchConfig;
import com.app.mobile1.HttpCallback;
import com.app.mobile1.ImClientBase;
import com.app.mobile1.ImHttpApi;
import com.app.mobile1.Logger3;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ProgressCallback;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.RsaUtils;
import com.app.mobile1.SignKeyData;
import com.app.mobile1.SignKeyManager;
import com.app.mobile1.TrackingHelper;
import com.app.mobile1.UserOnlineStatusListener;
import com.app.mobile1.UserSession;

import java.util.HashMap;
import java.util.Map;

public class TextFilterService extends BaseService {
    private static final String logTag = "TextFilterService";
    /**
     * Delay in milliseconds before a rejoin event is posted.
     */
    private final static int DELAY_SEND_MSG_1_S = 1000;
    /**
     * Delay before loginRetryTask runs after a logout or a new user login.
     */
    private final static int DELAY_SEND_MSG_NUM_3_S = 1000 * 3;
    /**
     * Delay before a retry message is handled after a failed token fetch or a failed login.
     */
    private final static int DELAY_SEND_MSG_NUM_30_S = 1000 * 30;
    // Handler 消息类型
    private static final int HANDLER_IM_LOGIN_SUCCESS = 1;
    /**
     * Its arg1 carries the failure code that is handed to onRyLoginFail.
     */
    private static final int HANDLER_IM_LOGIN_RONGYUN_FAIL = 21;
    private static final int HANDLER_IM_LOGIN_MQTT_FAIL = 22;
    /**
     * Both retry kinds are handled the same way, by reconnectIm.
     */
    private static final int HANDLER_IM_LOGIN_RETRY = 41;
    private static final int HANDLER_IM_MQTT_RETRY = 42;
    /**
     * User the current login was started for; compared by uid in onUserLogin to drop duplicate
     * login events.
     */
    public UserInfo userInfo;
    /**
     * Taken from ChatRoomManager2 in initService and null until then, so most methods check it
     * before use.
     */
    public ImClientBase imClient;
    /**
     * Static so TrackingHelper can be given the same listener after each login; every message gets
     * its own MsgVerifyTask, with the body passed both as task input and as the message to post.
     */
    public static ChatMessageListener chatMsgConsumer = (chatMsgBody) -> {
        Logger3.debug(logTag, "chatMsgBody:" + chatMsgBody);
        AsyncExecutor.execute(new MsgVerifyTask(chatMsgBody, chatMsgBody));
    };
    /**
     * Set in initService and cleared in onDestroy; read through isRunning.
     */
    public static boolean running = false;
    public ImHttpApi tokenRequester = new ImHttpApi();
    /**
     * Passed to imClient.login on both token paths.
     */
    public ProgressCallback imLoginListener = new ProgressCallback() {
        @Override
        public void onSuccess(String username, String password) {
            Logger3.debug(logTag, "IM login success");
            // The chat listener is attached only after a successful login and is removed again by
            // reconnectIm, onLogout and unregisterObservers.
            TrackingHelper.getInstance().setChatMessageListener(TextFilterService.getChatMsgConsumer());
            imClient.saveIMLoginInfo(username, password);
            // Everything below runs only when the gray switch is the string "1"; otherwise no
            // success is posted to KEY_IMLoginCompleteObserver and no rejoin happens here.
            if("1".equals(ChatRoomSwitchConfig.getInstance().getGraySwitch())) {
                //IM连接成功
                sendMessageNow(HANDLER_IM_LOGIN_SUCCESS, 0);
                // A retry still queued from an earlier failure would run loginIm, which logs the
                // fresh session out, so both the runnable and pending retry messages are dropped.
                if (handler != null && loginRetryTask != null) {
                    try {
                        handler.removeCallbacks(loginRetryTask);
                        handler.removeMessages(HANDLER_IM_LOGIN_RETRY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // grayMessageObserver leaves this flag untouched when it reconnects instead of
                // rejoining, so a pending rejoin is handled here once login succeeds.
                if (ChatRoomSwitchConfig.getInstance().isNeedRejoinChatRoom()) {
                    //通知重新加入聊天室
                    postRejoinChatRoom(ChatRoomSwitchConfig.getInstance().isNeedRejoinChatRoom());
                    //重置重新加入聊天室标记
                    ChatRoomSwitchConfig.getInstance().setNeedRejoinChatRoom(false);
                }
            }
        }

        @Override
        public void onProgress(int i) {
            Logger3.debug(logTag, "IM login fail code:" + i);
            sendMessageNow(HANDLER_IM_LOGIN_RONGYUN_FAIL, i);
        }
    };

    /**
     * Built at construction with no looper, so it uses the looper of the creating thread;
     * returning false lets Handler.handleMessage run as well, which does nothing by default.
     */
    public Handler handler = new Handler(message -> {
        switch (message.what) {
            case HANDLER_IM_LOGIN_SUCCESS:
                LiveEventBus.get("KEY_IMLoginCompleteObserver").post(ImClientBase.LOGIN_SUCCESS);
                break;
            case HANDLER_IM_LOGIN_RETRY:
            case HANDLER_IM_MQTT_RETRY:
                reconnectIm();
                break;
            case HANDLER_IM_LOGIN_RONGYUN_FAIL:
                onRyLoginFail(message.arg1);
                break;
            case HANDLER_IM_LOGIN_MQTT_FAIL:
                onMqttLoginFail(message.arg1);
                break;
        }
        return false;
    });
    public Runnable loginRetryTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Queued LOGIN_RETRY messages are removed first so an earlier 30 s retry does not
                // start a second reconnect after this one.
                handler.removeMessages(HANDLER_IM_LOGIN_RETRY);
                reconnectIm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        // Passing null removes every pending message and runnable, including retries and delayed
        // rejoin posts, so none runs after the service is gone.
        handler.removeCallbacksAndMessages(null);
        unregisterObservers();
        if (this.imClient != null) {
            // 取消监听
            this.imClient.unObserveUserOnlineStatus();
            this.imClient.unObserveChatRoomOnlineStatus();
        }
    }

    @Override
    public void initService() {
        running = true;
        registerObservers();
        // imClient must be set before startImConnect, since observeImOnlineStatus and loginIm skip
        // their client work when it is null.
        imClient = ChatRoomManager2.getInstance().getImClient();
        userInfo = UserSession.getUserInfo();
        startImConnect(userInfo);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public static ChatMessageListener getChatMsgConsumer() {
        return chatMsgConsumer;
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * Returns true to show the message. Null, history and type 2 messages pass unchecked, as does
     * any message when no sign config exists or its info flag is off; otherwise the message must
     * be recent enough and carry a signature that verifies with the configured public key.
     */
    public static boolean isMessageValid(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            // 解析不了的消息，直接显示
            return true;
        }

        if(chatMsgBody.isHistoryMsg()){
            //历史消息不验签
            return true;
        }

        if(chatMsgBody.getMsgType() == 2){
            //类型2的消息不需要验签
            return true;
        }else {

            SignKeyData signData = SignKeyManager.getInstance().getSignKeyData();
            if (signData == null || !signData.isInfoOpenFlag()) {
                // 没有可用的验签配置时直接显示
                return true;
            }
            String publicKey = signData.getInfoPublicKey();
            // 判断消息是否已失效
            long msgPushTime = NumberUtils.toLong(chatMsgBody.getPushTime());
            // Example: with a threshold of 5000 and a pushTime of 1,000,000 the message is
            // accepted while the clock reads up to 1,015,000 and rejected from 1,015,001 on; the
            // 10000 is a fixed extra margin.
            boolean isEffective = signData.getTimeThreshold() + msgPushTime + 10000L >= AppConfig5.getCurrentTimeMillis();
            if (!isEffective) {
                Logger3.debug(logTag, " 消息是否已失效");
                return false;
            }

            // 验证消息
            Map<String, String> signMap = new HashMap<>();

            if (chatMsgBody.getMsgType() == 0 ||
                    chatMsgBody.getMsgType() == 1 ||
                    chatMsgBody.getMsgType() == 10) {
                // 类型0、1、10校验内容、用户id和昵称
                if (!TextUtils.isEmpty(chatMsgBody.getContent())) {
                    signMap.put("content", chatMsgBody.getContent());
                }
                if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                    signMap.put("userId", chatMsgBody.getUserId());
                }
                if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                    signMap.put("nickname", chatMsgBody.getNickName());
                }
            } else {
                // 其他类型校验内容和消息类型
                if (!TextUtils.isEmpty(chatMsgBody.getContent())) {
                    signMap.put("content", chatMsgBody.getContent());
                }
                if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                    signMap.put("type", String.valueOf(chatMsgBody.getMsgType()));
                }
            }
            // pushTime is added for every type, so a changed time also changes the content the
            // signature is checked against.
            signMap.put("pushTime", chatMsgBody.getPushTime());
            String signContent = RsaUtils.buildSignContent(signMap);
            boolean result = RsaUtils.verifySignature(signContent, chatMsgBody.getSign(), publicKey);
            //专门针对进入直播间的消息做验签
            if (result && chatMsgBody.getMsgType() == 1) {
                return "进入直播间".equals(chatMsgBody.getContent()) ? true : false;
            } else {

                return result;
            }
        }
    }

    /**
     * Drops the user and logs the client out; 3 s later loginRetryTask reconnects with whatever
     * UserSession then holds, falling back to a guest login when there is no user with a positive
     * uid.
     */
    private void onLogout(LogoutEvent logoutEvent) {
        // 用户退出登录
        Logger3.debug(logTag, "LogoutEvent 退出");
        userInfo = null;
        if (imClient != null) {
            imClient.logout();
        }
        TrackingHelper.getInstance().clearChatMessageListener();
        if (handler != null && loginRetryTask != null) {
            handler.postDelayed(loginRetryTask, DELAY_SEND_MSG_NUM_3_S);
        }
    }

    //监听用户登录成功
    private void onUserLogin(UserInfo user) {
        Logger3.debug(logTag, "userLoginSuccessBusObserver 登陆");
        // A login event for the uid already in use is ignored, avoiding a needless logout and
        // reconnect.
        if (this.userInfo != null && user != null) {
            if (this.userInfo.getUid().equals(user.getUid())) {
                Logger3.debug(logTag, "userLoginSuccessBusObserver 重复用户信息");
                return;
            }
        }

        userInfo = user;
        if (imClient != null) {
            imClient.logout();
        }
        // The reconnect 3 s later rereads UserSession rather than using the user passed in.
        if (handler != null && loginRetryTask != null) {
            handler.postDelayed(loginRetryTask, DELAY_SEND_MSG_NUM_3_S);
        }
    }

    private void onRongYunRelogin(UserInfo user) {
        // Acts only for the two listed client types; the user argument is not used, and the new
        // login reads UserSession.
        if (imClient != null && (ImClientBase.RongYunIM == imClient.getType() || ImClientBase.JUGGLEIM == imClient.getType())) {
            try {
                imClient.logout();
                reconnectIm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The guest uid is the default; a user whose uid is above 0 logs in with isLogin 1, anyone
     * else as guest with 0. Exceptions are printed and swallowed, so no retry is scheduled for
     * them.
     */
    public final void startImConnect(UserInfo userInfo) {
        try {
            observeImOnlineStatus();
            String uid = ResourceUtils.getGuestUid();
            if (userInfo != null && userInfo.getUid() != null && userInfo.getUid() > 0L) {
                uid = String.valueOf(userInfo.getUid());
                loginIm(uid, 1);
            } else {
                // 游客登录
                loginIm(uid, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on each connect attempt, creating and registering a new listener every time; the
     * listener gets this service as well as the client.
     */
    public final void observeImOnlineStatus() {
        if (this.imClient == null) {
            Logger3.warn(logTag, "mThirdImClient == null");
            return;
        }

        UserOnlineStatusListener listener = new UserOnlineStatusListener(imClient, this);
        imClient.observeUserOnlineStatus(listener);
    }

    /**
     * Shared end point of every retry path: drops the chat listener until the next login succeeds
     * and reads the user afresh from UserSession.
     */
    public final void reconnectIm() {
        TrackingHelper.getInstance().clearChatMessageListener();
        userInfo = UserSession.getUserInfo();
        startImConnect(userInfo);
    }

    /**
     * Waits 1 s, then posts true to KEY_IMRejoinChatRoomObserver only if the gray switch is still
     * "1" at that moment; a false argument does nothing.
     */
    public final void postRejoinChatRoom(boolean isNeedJoinChatRoom) {
        if (isNeedJoinChatRoom) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if("1".equals(ChatRoomSwitchConfig.getInstance().getGraySwitch())) {
                        LiveEventBus.get("KEY_IMRejoinChatRoomObserver").post(true);
                    }
                }
            }, DELAY_SEND_MSG_1_S);
        }
    }

    /**
     * Both send helpers do nothing when handler is null; arg1 carries the failure code read by the
     * handler.
     */
    public final void sendMessageNow(int what, int arg1) {
        if (handler != null) {
            Message message = new Message();
            message.what = what;
            message.arg1 = arg1;
            handler.sendMessage(message);
        }
    }

    public final void sendMessageDelayed(int what, int arg1, long delayMillis) {
        if (handler != null) {
            Message message = new Message();
            message.what = what;
            message.arg1 = arg1;
            handler.sendMessageDelayed(message, delayMillis);
        }
    }

    /**
     * Kept as fields so unregisterObservers removes the same instances that registerObservers
     * added.
     */
    public Observer<LogoutEvent> logoutObserver = (logoutEvent) -> onLogout(logoutEvent);
    public Observer<UserInfo> userLoginObserver = (user) -> onUserLogin(user);
    public Observer<UserInfo> reloginObserver = (user) -> onRongYunRelogin(user);
    public Observer<Boolean> grayMessageObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean isNeedJoinChatRoom) {
            //IM服务有接入灰度
            if ("1".equals(ChatRoomSwitchConfig.getInstance().getGraySwitch())) {
                if (RyImClient.getInstance().isConnected()) {
                    postRejoinChatRoom(isNeedJoinChatRoom);
                    ChatRoomSwitchConfig.getInstance().setNeedRejoinChatRoom(false);
                } else {
                    //走标准流程连接IM
                    reconnectIm();
                }
            } else {
                // Without the gray switch the rejoin is posted without checking whether the client
                // is connected.
                postRejoinChatRoom(isNeedJoinChatRoom);
                ChatRoomSwitchConfig.getInstance().setNeedRejoinChatRoom(false);
            }
        }
    };

    public final void registerObservers() {
        // observeForever keeps these observers active without a lifecycle owner, so they stay
        // registered until unregisterObservers runs from onDestroy.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observeForever(userLoginObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).observeForever(reloginObserver);
        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver", Boolean.class).observeForever(grayMessageObserver);
    }

    public final void unregisterObservers() {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).removeObserver(logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).removeObserver(userLoginObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).removeObserver(reloginObserver);
        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver", Boolean.class).removeObserver(grayMessageObserver);

        TrackingHelper.getInstance().clearChatMessageListener();
    }

    /**
     * Logs out first, then picks the token endpoint by client type: RongYunIM uses fetchRongToken,
     * any other type or a null client uses fetchJuggleToken. The returned token goes to login as
     * its second argument; a failed fetch schedules LOGIN_RETRY after 30 s, which reconnects from
     * scratch.
     */
    public final void loginIm(final String infoUid, int isLogin) {
        Logger3.debug(logTag, "getRongYunToken uid:" + infoUid + " isLogin:" + isLogin);
        if (imClient != null) {
            //连接IM之前，就需要退出
            imClient.logout();
        }

        if (imClient != null && imClient.getType() == ImClientBase.RongYunIM) {
            tokenRequester.fetchRongToken(infoUid, isLogin, new HttpCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    if (imClient != null) {
                        Logger3.debug(logTag, "getRongYunToken onSuccess Login 融云 游客登陆");
                        imClient.login(null, response, imLoginListener);
                    }
                }

                @Override
                public void onFailed(int errCode, String msg) {
                    Logger3.debug(logTag, "getRongYunToken onFailed errCode:" + errCode);
                    if (imClient != null) {
                        Logger3.debug(logTag, "getRongYunToken isConnected:" + imClient.isConnected());
                    }
                    sendMessageDelayed(HANDLER_IM_LOGIN_RETRY, 0, DELAY_SEND_MSG_NUM_30_S);
                }
            });
        } else {
            tokenRequester.fetchJuggleToken(infoUid, isLogin, new HttpCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    if (imClient != null) {
                        Logger3.debug(logTag, "getJuggleToken onSuccess Login juggle 游客登陆");
                        imClient.login(null, response, imLoginListener);
                    }
                }

                @Override
                public void onFailed(int errCode, String msg) {
                    Logger3.debug(logTag, "getJuggleToken onFailed errCode:" + errCode);
                    if (imClient != null) {
                        Logger3.debug(logTag, "getJuggleToken isConnected:" + imClient.isConnected());
                    }
                    sendMessageDelayed(HANDLER_IM_LOGIN_RETRY, 0, DELAY_SEND_MSG_NUM_30_S);
                }
            });
        }
    }

    public final void onMqttLoginFail(int code) {
        Logger3.debug(logTag, "handleMqttLoginFail code:" + code);
        // Codes 2 and 4, logged as token errors, get no retry; any other code retries after 30 s
        // through HANDLER_IM_MQTT_RETRY.
        if (2 == code || 4 == code) {
            Logger3.debug(logTag, "handleMqttLoginFail 服务端返回的token错误, code" + code);
        } else {
            // mqtt重连
            sendMessageDelayed(HANDLER_IM_MQTT_RETRY, 0, DELAY_SEND_MSG_NUM_30_S);
        }
    }

    public void onRongYunStatusChanged(int status) {
        Logger3.debug(logTag, "handleRongYunStatus 融云网络变化：status：" + status);
        // Forwards the status to KEY_IMStatusChangeObserver for -1, 0, 1, 2, 3 and 6; 4 and 5 are
        // only logged and any other value is ignored.
        switch (status) {
            case -1:
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                Logger3.debug(logTag, "Network is unavailable.");
                break;
            case 0:
                Logger3.debug(logTag, "连接成功");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 1:
                Logger3.debug(logTag, "连接中");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 2:
                Logger3.debug(logTag, "当前用户主动断开链接");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 3:
                Logger3.debug(logTag, "Login on the other device, and be kicked offline.");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 4:
                Logger3.debug(logTag, "Token incorrect.");
                break;
            case 5:
                Logger3.debug(logTag, "Server invalid.");
                break;
            case 6:
                Logger3.debug(logTag, "User blocked by admin");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            default:
                break;
        }
    }

    public final void onRyLoginFail(int code) {
        Logger3.debug(logTag, "handleRyLoginFail code:" + code);
        // Codes 2 and 4 reconnect at once, fetching a new token; other codes retry after 30 s, but
        // only while RyImClient reports no connection.
        if (2 == code || 4 == code) {
            Logger3.debug(logTag, "handleRyLoginFail 服务端返回的token错误, code" + code);
            reconnectIm();
        } else {
            if (!RyImClient.getInstance().isConnected()) {
                sendMessageDelayed(HANDLER_IM_LOGIN_RETRY, 0, DELAY_SEND_MSG_NUM_30_S);
            }
        }
    }
}
