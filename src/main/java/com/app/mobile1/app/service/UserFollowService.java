/*
 * Runs as a background Android service that logs the device into an IM client, joins a set of chat
 * rooms and turns the messages pushed there into app events, stored settings and dialogs.
 * initService registers six static listeners with ChatRoomManager, builds a one-thread executor,
 * reads the IM client and room id, then calls loginIm. Login results come back through
 * imLoginCallback, which posts codes to messageHandler; the handler joins the rooms on success,
 * schedules a retry on failure and logs in again on restart. onDestroy undoes the listeners and
 * observers and clears pending handler messages.
 */
package com.app.mobile1.app.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.anchor.LiveBroadcastMsg;
import com.fennevo.mobile.anchor.LiveGiftFeedback;
import com.fennevo.mobile.anchor.LiveWealthLevel;
import com.fennevo.mobile.anchor.LuckyPkgMsg;
import com.fennevo.mobile.anchor.VipBigGiftGlobalMarquee;
import com.fennevo.mobile.anchor.VipOpenEmperor;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.api.bean.MatchTabBean;
import com.fennevo.mobile.common.service.BaseService;
import com.app.mobile1.AppConfig;
import com.app.mobile1.DomainManager2;
import com.app.mobile1.MemberSystemMessage;
import com.app.mobile1.ChatRoomSwitchMessage;
import com.app.mobile1.SharedPrefsUtils;
import com.app.mobile1.ImClientBase;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.ChatRoomManager;
import com.app.mobile1.Callback4;
import com.app.mobile1.ActiveUserListener;
import com.app.mobile1.RefreshManager;
import com.app.mobile1.PairCallback2;
import com.app.mobile1.ImHttpApi;
import com.app.mobile1.BackgroundExecutor;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.DomainUpdateListener;
import com.app.mobile1.LiveMessageRouter;
import com.app.mobile1.ChatRoomSwitchListener;
import com.app.mobile1.GsonUtil2;
import com.app.mobile1.BackgroundDispatchListener;
import com.app.mobile1.ProgressCallback;
import com.app.mobile1.StringCallback;
import com.app.mobile1.DataManager;
import com.app.mobile1.AppLogger;
import com.app.mobile1.ChatRoomSwitchConfig;
import com.app.mobile1.Logger3;
import com.app.mobile1.HttpCallback;
import com.app.mobile1.ChatRoomGrayMessage;
import com.app.mobile1.ScoreLeagueTabCache;
import com.app.mobile1.ConnectionCallback;
import com.app.mobile1.GreenLiveManager;
import com.app.mobile1.ChatRoomStatusCallback;
import com.app.mobile1.ActivityStack2;
import com.app.mobile1.UserSession;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 用户关注
 */
public class UserFollowService extends BaseService {

    /**
     * Static so other code can ask through isRunning without an instance; set true at the start of
     * initService and false in onDestroy.
     */
    public static boolean running = false;
    public boolean autoReconnect = true;
    /**
     * Set by imLoginCallback; joinChatRooms reads it to decide whether a failed main-room join is
     * retried.
     */
    public boolean imLoggedIn = false;
    /**
     * Built in the constructor with no Looper argument, so it runs on the looper of the thread
     * that constructs the service; every login, join and restart step is serialized through it.
     */
    public Handler messageHandler;
    /**
     * One core and one max thread with a 4000-slot queue; when the queue is full,
     * QueueTrimmingRejectHandler drops old tasks instead of throwing. Shut down and set to null in
     * onDestroy.
     */
    public ThreadPoolExecutor messageExecutor = null;
    public ImHttpApi tokenRepository = new ImHttpApi();
    /**
     * Holds "0" until initService copies the id from ChatRoomManager; it is static so the static
     * status listener can log it.
     */
    public static String roomId = "0";
    /**
     * Null until initService runs, and loginIm, observeChatRoom and joinChatRooms dereference it,
     * so none of them may run before initService.
     */
    public ImClientBase imClient;

    /**
     * Registered as the status listener; the session id is dropped and the JSON is moved to the
     * main thread because it may show UI.
     */
    public static StringCallback memberSystemListener = (sessionId, content) -> {
        /**
         * 会员体系系统消息
         */
        postMemberSystemPush(sessionId, content);
    };

    /**
     * Registered as the recall listener; the content goes to onChatRoomSwitch.
     */
    public static ChatRoomSwitchListener chatRoomSwitchListener = (sessionId, content) -> {
        /**
         * 聊天室切换接口
         */
        onChatRoomSwitch(sessionId, content);
    };

    /**
     * Registered as the typing listener; the content goes to onAnchorInfo, which routes it by its
     * type field.
     */
    public static PairCallback2 anchorInfoListener = (sessionId, content) -> {
        /**
         * 检测主播状态接口回调
         */
        onAnchorInfo(sessionId, content);
    };

    /**
     * Registered as the group listener; routing runs on BackgroundExecutor rather than on the
     * listener's calling thread.
     */
    public static final BackgroundDispatchListener backgroundDispatchListener = (sessionId, type, content) -> {
        /**
         * 推送广播消息
         */
        dispatchInBackground(sessionId, type, content);
    };

    /**
     * Registered as the read listener; the content goes to onDomainUpdate.
     */
    public static final DomainUpdateListener domainUpdateListener = (sessionId, content) -> {
        /**
         * 域名切换接口
         */
        onDomainUpdate(sessionId, content);
    };

    /**
     * 用户活跃接口回调
     */
    public static ActiveUserListener activeUserListener = (sessionId, content) -> {
        // Registered as the message listener; the content goes to onActiveUserContent, which tries
        // three message shapes in turn.
        onActiveUserContent(sessionId, content);
    };

    /**
     * 聊天室接口
     */
    public static ChatRoomStatusCallback chatRoomStatusListener = new ChatRoomStatusCallback() {
        // Join and online status codes are only logged with the current room id; nothing else
        // reacts to them.
        @Override
        public void onJoinStatus(int code) {
            Logger3.log("PushMessageService", "chatRoom(" + getRoomId() + ") onJoin Status code:" + code);
        }

        @Override
        public void onOnlineStatus(int code) {
            Logger3.log("PushMessageService", "chatRoom(" + getRoomId() + ") online status code:" + code);
        }
    };
    /**
     * IM登录 回调
     */
    public ProgressCallback imLoginCallback = new ProgressCallback() {
        // Failure path of the IM login: the code is passed as arg1 so handleLoginFail can decide
        // whether to retry, and code 302 also clears the client's cached token first.
        @Override
        public void onProgress(int progress) {
            Logger3.log("PushMessageService", imClient.getIMName() + " login fail code:" + progress);
            if (progress == 302 && imClient != null) {
                imClient.clearToken();
            }
            sendMessage(MSG_WHAT_LOGIN_FAIL, progress);
            imLoggedIn = false;
        }

        // The flag is set before LOGIN_SUCCESS is posted, so a failed join that follows already
        // sees the client as logged in and schedules its retry.
        @Override
        public void onSuccess(String imUid, String pushToken) {
            Logger3.log("PushMessageService", "IM login success");
            imLoggedIn = true;
            //开启接收监听器
            ChatRoomManager.getInstance().registerReceiveListeners();
            imClient.savePushLoginInfo(imUid, pushToken);
            sendMessage(MSG_WHAT_LOGIN_SUCCESS, 0);
            imClient.getIMName();
        }
    };
    /**
     * Codes 1 and 3 both lead to joinChatRooms; 3 is also used for the delayed rejoin after a
     * failed join. Code 2 goes to handleLoginFail, and code 4, sent by the 60 s retries, runs
     * restartIm.
     */
    protected static final int MSG_WHAT_LOGIN_SUCCESS = 1;
    protected static final int MSG_WHAT_LOGIN_FAIL = 2;
    protected static final int MSG_WHAT_PUBLISH_ROOM_SUCCESS = 3;
    protected static final int MSG_WHAT_RESTART_PUSH_SERVICE = 4;

    public UserFollowService() {
        messageHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(final Message msg) {
                // Returning false lets Handler.handleMessage run as well, and the base Handler
                // version does nothing.
                switch (msg.what) {
                    case MSG_WHAT_LOGIN_SUCCESS:
                    case MSG_WHAT_PUBLISH_ROOM_SUCCESS:
                        joinChatRooms();
                        break;
                    case MSG_WHAT_LOGIN_FAIL:
                        // arg1 carries the login failure code from imLoginCallback.onProgress.
                        handleLoginFail(msg.arg1);
                        break;
                    case MSG_WHAT_RESTART_PUSH_SERVICE:
                        restartIm();
                        break;
                    default:
                }
                return false;
            }
        });
    }

    /**
     * Synchronized on the service instance, the same lock joinChatRooms holds when it calls this.
     */
    public final synchronized void observeChatRoom() {
        imClient.observeChatRoomOnlineStatus(String.valueOf(roomId), chatRoomStatusListener);
    }

    /**
     * Turns on user online-status observation with a null listener; onDestroy turns it off again.
     */
    public final synchronized void observeUserOnline() {
        imClient.observeUserOnlineStatus(null);
    }

    /**
     * The next successful login registers the receive listeners again, so they are removed before
     * logging in.
     */
    public final void restartIm() {
        //移除接收监听后重新登录
        ChatRoomManager.getInstance().removeReceiveListeners();
        loginIm();
    }

    /**
     * Does nothing once messageHandler is null; a fresh Message carries the what code and an int
     * argument.
     */
    public final void sendMessage(int what, int arg1) {
        if (messageHandler != null) {
            Message message = new Message();
            message.what = what;
            message.arg1 = arg1;
            messageHandler.sendMessage(message);
        }
    }

    /**
     * Used for the 60 s retries; any exception from posting is printed and dropped.
     */
    public final void sendMessageDelayed(int what, int arg1, long delayMillis) {
        try {
            if (messageHandler != null) {
                Message message = new Message();
                message.what = what;
                message.arg1 = arg1;
                messageHandler.sendMessageDelayed(message, delayMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送聊天室消息
     */
    public static void sendChatRoomMessage(String conversationId, final String messageClassName, final String messageContent) {
        LiveMessageRouter.dispatchRoomJson(
                conversationId, messageClassName, messageContent);
    }

    /**
     * 后台线程来派发Room
     */
    public static void dispatchInBackground(String conversationId, String messageClass, String messageContent) {
        // Moves the routing work off the IM callback thread onto the shared BackgroundExecutor,
        // not onto messageExecutor.
        BackgroundExecutor.getInstance().execute(() -> sendChatRoomMessage(conversationId, messageClass, messageContent));
    }

    /**
     * 域名切换接口回调 处理
     */
    public static void onDomainUpdate(String conversationId, String messageContent) {
        // Empty content is ignored, and parse errors from DomainManager2 are logged and swallowed
        // so the listener never throws.
        try {
            Logger3.log("PushMessageService", "域名更新消息处理:" + messageContent);
            if (!TextUtils.isEmpty(messageContent)) {
                System.out.println("域名更新消息处理:" + messageContent);
                DomainManager2.parseDomains(messageContent);
            }
        } catch (Exception e) {
            Logger3.log("PushMessageService", "域名更新消息处理:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 会员体系推送
     */
    public static void onMemberSystemPush(String memberSystemJson) {
        // Runs on the main thread through postMemberSystemPush. It acts only when a user is signed
        // in and the message uid equals that user's uid. Type 1 opens a system dialog with the
        // code passed as text; any other type shows an in-app push, skipped when there is no top
        // activity or the top one is SplashActivity.
        Logger3.log("PushMessageService", "会员体系推送:" + memberSystemJson);
        try {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null && !TextUtils.isEmpty(memberSystemJson)) {
                MemberSystemMessage message = GsonUtil2.jsonToObject(memberSystemJson, MemberSystemMessage.class);
                if (message != null && message.getUid() == userInfo.getUid()) {
                    if (message.getType() == 1) {
                        Logger3.log("PushMessageService", "会员体系推送2222222:");
                        DataManager.getInstance().showSystemDialog(message.getContent(), message.getCode() + "");
                    } else {
                        Activity currentActivity = ActivityStack2.getTopActivity();
                        if (currentActivity == null) return;
                        String activityName = currentActivity.getClass().getSimpleName();
                        if (activityName.equals("SplashActivity")) return;
                        DataManager.getInstance().showSystemPush(message);
                    }
                }
            }
        } catch (Exception e) {
            Logger3.log("PushMessageService", "会员体系推送:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void postMemberSystemPush(String sessionId, String memberSystemJson) {
        // The session id is not used; only the JSON reaches the handler.
        ResourceUtils.runOnMainThread(() -> onMemberSystemPush(memberSystemJson));
    }

    /**
     * 聊天室检测切换接口回调 处理
     */
    public static void onChatRoomSwitch(String sessionId, String messageContent) {
        // The content is masked before it is written to the event log.
        Logger3.logEvent("聊天室/switch", "聊天室切换推送/content=" + StringUtils2.mask(messageContent));
        if (!TextUtils.isEmpty(messageContent)) {
            try {
                // The new switch format is tried first, and the gray format is parsed only when
                // that first parse gives null.
                ChatRoomSwitchMessage message = GsonUtil2.jsonToObject(messageContent, ChatRoomSwitchMessage.class);
                if (message != null) {
                    //新的切换推送类 兼容新旧切换推送
                    handleChatRoomSwitchMessage(message);
                } else {
                    ChatRoomGrayMessage grayMessage = GsonUtil2.jsonToObject(messageContent, ChatRoomGrayMessage.class);
                    if (grayMessage != null) {
                        // Nothing to do when both the room id and the domain room id already match
                        // what is stored.
                        if (grayMessage.getRoomId().equals(ChatRoomSwitchConfig.getInstance().getCurrentRoomId())
                                && grayMessage.getDomainRoomId().equals(ChatRoomSwitchConfig.getInstance().getSavedRoomId())) {
                            return;
                        }
                        // Only a room id change counts as a change. Example: stored current "A",
                        // saved "B"; a message with room "A" and domain room "C" passes the check
                        // above, hasChanged is false, and saved becomes "C".
                        boolean hasChanged = !grayMessage.getRoomId().equals(ChatRoomSwitchConfig.getInstance().getCurrentRoomId());
                        ChatRoomSwitchConfig.getInstance().setCurrentRoomId(grayMessage.getRoomId());
                        ChatRoomSwitchConfig.getInstance().setSavedRoomId(grayMessage.getDomainRoomId());

                        // When the two ids end up equal, the saved id is reset to "0". Example:
                        // room "X" with domain room "X" stores current "X" and saved "0".
                        if (!TextUtils.isEmpty(ChatRoomSwitchConfig.getInstance().getCurrentRoomId()) && ChatRoomSwitchConfig.getInstance().getCurrentRoomId().equals(ChatRoomSwitchConfig.getInstance().getSavedRoomId())) {
                            ChatRoomSwitchConfig.getInstance().setSavedRoomId("0");
                        }
                        // The flag is stored and posted so observers of the gray-message key learn
                        // whether the room id moved.
                        ChatRoomSwitchConfig.getInstance().setChanged(hasChanged);
                        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver").post(hasChanged);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检测主播状态接口回调 处理
     */
    public static void onAnchorInfo(String sessionId, String messageContent) {
        // Expects an envelope with a numeric type and a data string. optInt gives 0 for a missing
        // type and no branch matches, so nothing is posted. Each type from 1 to 9 picks an event
        // key and a class; 6 and 7 share LiveBroadcastMsg, and 8 and 9 share LuckyPkgMsg.
        // Malformed JSON is printed and dropped.
        AppLogger.log(sessionId, messageContent);

        Logger3.log("PushMessageService", "IReceiveAnchorInfoMessageCallBack:+sessionId" + sessionId+"=content:"+messageContent);

        if (TextUtils.isEmpty(messageContent)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(messageContent);
            int type =  jsonObject.optInt("type"); //消息推送类型，决定派发到哪个事件
            String data = jsonObject.optString("data"); //推送数据

            if (1 == type) {
                //发消息 ： 主播信息
                LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).post(GsonUtil.fromJson(data, AnchorInfo.class));
            } else if (2 == type) {
                //发消息 ： 贵宾开通皇帝
                LiveEventBus.get("KEY_IMReceiveAnchorVipOpenEmperorMessageObserver", VipOpenEmperor.class).post(GsonUtil.fromJson(data, VipOpenEmperor.class));
            } else if (3 == type) {
                //发消息 ： 贵宾大额礼物推送
                LiveEventBus.get("KEY_IMReceiveAnchorBigGiftGlobalMarqueeMessageObserver", VipBigGiftGlobalMarquee.class).post(GsonUtil.fromJson(data, VipBigGiftGlobalMarquee.class));
            } else if (4 == type) {
                //发消息 ： 贵宾财富等级提升
                LiveEventBus.get("KEY_IMReceiveAnchorWealthLevelChangeMessageObserver", LiveWealthLevel.class).post(GsonUtil.fromJson(data, LiveWealthLevel.class));
            } else if (5 == type) {
                //发消息 ： 礼物反馈
                LiveEventBus.get("KEY_IMReceiveAnchorGiftFeedbackMessageObserver", LiveGiftFeedback.class).post(GsonUtil.fromJson(data, LiveGiftFeedback.class));
            } else if (6 == type) {
                //发消息 ： 直播间广播特效消息推送
                LiveEventBus.get("KEY_IMReceiveAnchorBroadcasteMessageObserver", LiveBroadcastMsg.class).post(GsonUtil.fromJson(data, LiveBroadcastMsg.class));
            } else if (7 == type) {
                //发消息 ： 用户无法接受广播
                LiveEventBus.get("KEY_IMReceiveAnchorBroadcastRefuseMessageObserver——", LiveBroadcastMsg.class).post(GsonUtil.fromJson(data, LiveBroadcastMsg.class));
            } else if (8 == type) {
                //发消息 ： 直播间红包消息
                LiveEventBus.get("KEY_IMReceiveAnchorLuckyPkgMessageObserver——s——", LuckyPkgMsg.class).post(GsonUtil.fromJson(data, LuckyPkgMsg.class));
            } else if (9 == type) {
                //抢红包消息
                LiveEventBus.get("KEY_IMReceiveAnchorGetLuckyPkgMessageObserver——s——", LuckyPkgMsg.class).post(GsonUtil.fromJson(data, LuckyPkgMsg.class));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getRoomId() {
        return roomId;
    }

    /**
     * 处理聊天室切换消息
     *
     * @param message 消息内容
     */
    public static void handleChatRoomSwitchMessage(ChatRoomSwitchMessage message) {
        // 只有cmdType为0时才处理
        if (message.cmdType == 0) {
            /**
             * 域名切换消息处理
             */
            DomainManager2.pingAll(new Callback4<Void>() {
                // Runs after DomainManager2 has pinged every domain, so the refresh sees fresh
                // results; any cmdType other than 0 is ignored.
                @Override
                public void onResult(Void data) {
                    //刷新域名处理
                    RefreshManager.pingDomains();
                }
            });
        }
    }

    /* 比赛标签推送：渠道匹配时更新标签 */
    public static boolean handleMatchTabMessage(String message) {
        // Returns true only when the message was used, so onActiveUserContent stops there; false
        // lets the next parser try. A missing clientType, channel or content makes getString
        // throw, which is logged and gives false. Example: messageType "0", clientType "1",
        // channel "a,b", app channel "b" updates the match tabs and returns true.
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (!jsonObject.has("messageType")) {
                return false;
            }
            String messageType = jsonObject.getString("messageType");
            String clientType = jsonObject.getString("clientType");
            if (TextUtils.equals(messageType, "0") && TextUtils.equals(clientType, "1")) {
                String channel = jsonObject.getString("channel");
                if (TextUtils.isEmpty(channel)) {
                    return false;
                }
                // Channels are split on commas and compared exactly with no trimming, so "a, b"
                // does not match channel "b".
                String[] split = channel.split(",");
                for (String s : split) {
                    if (TextUtils.equals(s, ResourceUtils.getChannel())) {
                        String content = jsonObject.getString("content");
                        MatchTabBean matchTab = GsonUtil.fromJson(content, MatchTabBean.class);
                        ScoreLeagueTabCache.INSTANCE.updateMatchTabs(matchTab);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("PushMessageService", "getJsonObject: ", e);
        }
        return false;
    }


    public static boolean isRunning() {
        return running;
    }

    /**
     * Consumes only type "1" messages for client type 1 whose version equals the app version and
     * whose channel list contains this app's channel; it then posts true to the update-tip key. A
     * missing version throws inside the try and gives false.
     */
    public static boolean handleVersionUpdateMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (!jsonObject.has("messageType")) {
                return false;
            }
            String messageType = jsonObject.getString("messageType");
            String clientType = jsonObject.getString("clientType");
            String version = jsonObject.getString("version");
            if (TextUtils.equals(messageType, "1") && TextUtils.equals(clientType, "1") && version.equals(ResourceUtils.getAppVersion())) {
                String channel = jsonObject.getString("channel");
                if (TextUtils.isEmpty(channel)) {
                    return false;
                }
                String[] split = channel.split(",");
                for (String s : split) {
                    if (TextUtils.equals(s, ResourceUtils.getChannel())) {
                        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).post(true);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("PushMessageService", "getJsonObject: ", e);
        }
        return false;
    }

    /* 活跃用户推送：先处理比赛标签和版本更新消息，否则在版本、渠道匹配时更新开关 */
    public static void onActiveUserContent(String sessionId, String content) {
        // Order matters: match-tab and version-update messages are consumed first, and only other
        // content is parsed as AppConfig.
        Logger3.logDebug("PushMessageService", "===获取活跃用户content成功===" + content);
        if (TextUtils.isEmpty(content)) return;
        if (handleMatchTabMessage(content)) {
            return;
        }
        if (handleVersionUpdateMessage(content)) {
            return;
        }
        AppConfig appConfigBean = GsonUtil2.jsonToObject(content, AppConfig.class);
        if (appConfigBean == null) return;
        String appVersion = ResourceUtils.getAppVersion();
        String channel = ResourceUtils.getChannel();
        // The switches apply only when version, channel and client type 1 all match this install;
        // otherwise the push is ignored.
        if (TextUtils.equals(appConfigBean.getVersion(), appVersion) && TextUtils.equals(appConfigBean.getChannel(), channel)
                && appConfigBean.getClientType() == 1) {
            Logger3.logDebug("PushMessageService", "===获取活跃用户 更新开关===");
            // The four switches are persisted before the green-channel status query runs.
            SharedPrefsUtils.putValue("SP_Active_User_Switch", appConfigBean.getActiveUserSwitch());
            SharedPrefsUtils.putValue("sp_force_login_switch", appConfigBean.getForceLoginSwitch());
            SharedPrefsUtils.putValue("sp_show_gift_exchange_switch", appConfigBean.getShowGiftExchange());
            SharedPrefsUtils.putValue("SP_LIST_TOWARD", appConfigBean.isListToward());

            //请求首页直播间绿色频道跳转
            GreenLiveManager.INSTANCE.queryGreenLiveStatus();

        }


    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound; it is used only in its started form.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared first so isRunning reports false while teardown is still running.
        running = false;
        //聊天室监听移除
        ChatRoomManager.getInstance().removeReceiveListeners();
        // imClient is null when initService never ran or failed before reading it.
        if (imClient != null) {
            imClient.unObserveUserOnlineStatus();
            imClient.unObserveChatRoomOnlineStatus();
        }
        if (messageExecutor != null) {
            try {
                // shutdown lets queued tasks finish but accepts no new ones; the field is then set
                // to null.
                messageExecutor.shutdown();
                messageExecutor = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (messageHandler != null) {
            // A null token removes every pending message, including the delayed 60 s restarts and
            // rejoins, so none fires after the service is gone.
            messageHandler.removeCallbacksAndMessages(null);
        }
        Logger3.log("PushMessageService", "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void initService() {
        // Set before the try block, so the flag stays true even if a later step throws.
        running = true;

        try {
            //开始接收监听
            ChatRoomManager.getInstance().addGroupListener(backgroundDispatchListener);
            ChatRoomManager.getInstance().addTypingListener(anchorInfoListener);
            ChatRoomManager.getInstance().addRecallListener(chatRoomSwitchListener);
            ChatRoomManager.getInstance().addReadListener(domainUpdateListener);
            ChatRoomManager.getInstance().addStatusListener(memberSystemListener);
            ChatRoomManager.getInstance().addMessageListener(activeUserListener);

            //线程池
            messageExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(4000), new QueueTrimmingRejectHandler());

            /**读取IM配置*/
            imClient = ChatRoomManager.getInstance().getChatClient();
            // imClient and roomId must both be set before loginIm, which reads the client and
            // later joins roomId.
            roomId = ChatRoomManager.getInstance().getRoomId();
            loginIm();

        } catch (Exception e) {
            // Any failure here is only logged; the service keeps running without a login attempt.
            Logger3.log("PushMessageService", "initService:" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Starts online observation, then picks one of four paths. For the RongYun and Juggle client
     * types only the callback is attached. With both device id and token the client logs in at
     * once. With an id but no token a token is fetched with isLogin 1. Otherwise a token is
     * fetched with isLogin 0 for the session uid, or the default uid when that is empty.
     */
    public final void loginIm() {
        observeUserOnline();

        String deviceId = imClient.getDeviceId();
        String deviceToken = imClient.getDeviceToken();
        String uid = ResourceUtils.getUid();
        if (imClient.getType() == ImClientBase.RongYunIM || imClient.getType() == ImClientBase.JUGGLEIM) {
            imClient.setLoginCallback(imLoginCallback);
        } else if (deviceId != null && !deviceId.isEmpty() && deviceToken != null && !deviceToken.isEmpty()) {
            Logger3.log("PushMessageService", imClient.getIMName() + " login IM uid:" + deviceId);
            imClient.login(deviceId, deviceToken, imLoginCallback);
        } else if (deviceId != null && !deviceId.isEmpty() && TextUtils.isEmpty(deviceToken)) {
            //登录完 需要更新uid 重新请求token
            fetchImToken(deviceId, 1, imLoginCallback);
        } else {
            //第一次 安装完注册完请求一遍token
            fetchImToken(TextUtils.isEmpty(uid) ? ResourceUtils.getDefaultUid() : uid, 0, imLoginCallback);
        }
    }

    public void fetchImToken(String uid, int isLogin, ProgressCallback callback) {
        Logger3.logDebug("PushMessageService", "开始获取token/uid=" + StringUtils2.mask(uid)+"/isLogin="+isLogin);
        // On success the token string t returned by the request becomes the login token for the
        // same uid.
        tokenRepository.fetchNimAccid(uid, isLogin, new HttpCallback<String>() {
            @Override
            public void onFailed(int errCode, String reason) {
                Logger3.logDebug("PushMessageService", "获取token失败code=" + errCode + "/msg=" + StringUtils2.mask(reason));
                Logger3.log("PushMessageService", "getNIMToken onFailed errCode:" + errCode);
                sendMessageDelayed(MSG_WHAT_RESTART_PUSH_SERVICE, 0, 60000);
            }

            @Override
            public void onSuccess(String t) {
                Logger3.logDebug("PushMessageService", "获取token成功");
                // The login uses the uid passed to fetchImToken. A failed fetch is logged and
                // schedules a restartIm after 60 s.
                imClient.login(uid, t, callback);
            }
        });
    }

    /**
     * Codes 4 and 2 are logged with no retry, so the service stays logged out; any other code
     * schedules a restart after 60 s, and the restart removes the receive listeners and calls
     * loginIm again.
     */
    public final void handleLoginFail(int loginCode) {
        Logger3.log("PushMessageService", "handleLoginFail code:" + loginCode);
        if (4 == loginCode || 2 == loginCode) {
            Logger3.log("PushMessageService", "handleLoginFail 服务端返回的token错误, code" + loginCode);
        } else {
            sendMessageDelayed(MSG_WHAT_RESTART_PUSH_SERVICE, 0, 60000);
        }
    }

    /**
     * Joins the main room and four more rooms whose ids come from ChatRoomManager. Only a failed
     * main-room join is retried, and only while imLoggedIn is true; the retry posts
     * PUBLISH_ROOM_SUCCESS, which calls this method again and so joins all five rooms again.
     */
    public final synchronized void joinChatRooms() {
        Logger3.log("PushMessageService", "joinChatRoom roomId:" + getRoomId());
        // The status listener for the main room is registered before the join is requested.
        observeChatRoom();
        String chatRoomId = String.valueOf(roomId);
        imClient.joinChatRoom(chatRoomId, new ConnectionCallback() {
            @Override
            public void onFailure(int progress) {
                //已登录时一分钟后重新加入
                Logger3.log("PushMessageService", "joinChatRoom onFail");
                if (imLoggedIn) {
                    sendMessageDelayed(MSG_WHAT_PUBLISH_ROOM_SUCCESS, progress, 60000);
                }
            }

            @Override
            public void onSuccess() {
                Logger3.log("PushMessageService", "joinChatRoom onSuccess");
            }
        });

        /*添加聊天室切换索引*/
        imClient.joinChatRoom(String.valueOf(ChatRoomManager.getInstance().getImGraySwitchRoomId2()), new ConnectionCallback() {
            // The outcome of this join is only logged, with no retry, unlike the main room.
            @Override
            public void onFailure(int i) {
                Logger3.logEvent("聊天室/switch", "加入云信聊天室切换推送成功");
            }

            @Override
            public void onSuccess() {
                Logger3.logEvent("聊天室/switch", "加入云信聊天室切换推送成功");
            }
        });

        //域名切换接口
        imClient.joinChatRoom(String.valueOf(ChatRoomManager.getInstance().getDomainUpdateRoomId2()), new ConnectionCallback() {
            // The outcome of joining the domain-update room is only logged, with no retry.
            @Override
            public void onFailure(int i) {
                Logger3.logEvent("聊天室/DomainUpdate", "加入云信聊天室切换推送成功");
            }

            @Override
            public void onSuccess() {
                Logger3.logEvent("聊天室/DomainUpdate", "加入云信聊天室切换推送成功");
            }
        });
        /*添加会员经验值推送索引*/
        imClient.joinChatRoom(String.valueOf(ChatRoomManager.getInstance().getMemberLevelRoomId2()), new ConnectionCallback() {
            // The member-level room join is only logged on either outcome.
            @Override
            public void onFailure(int i) {
                Logger3.logEvent("会员体系_join_room", "加入云信会员体系经验值推送失败");

            }

            @Override
            public void onSuccess() {
                Logger3.logEvent("会员体系_join_room", "加入云信会员体系经验值推送成功");

            }
        });

        /*添加三方活跃用户索引*/
        imClient.joinChatRoom(String.valueOf(ChatRoomManager.getInstance().getActiveSwitchRoomId2()), new ConnectionCallback() {
            // The active-user room join is only logged; on success the room id is included.
            @Override
            public void onFailure(int i) {
                Logger3.logEvent("PushMessageService", "join云信活跃用户房间失败");
            }

            @Override
            public void onSuccess() {
                Logger3.logEvent("PushMessageService", "join云信房间活跃用户成功" + ChatRoomManager.getInstance().getActiveSwitchRoomId2());
            }
        });
    }


    /**
     * 拒绝执行时的处理：裁剪队列后重新提交任务。
     */
    public static class QueueTrimmingRejectHandler implements RejectedExecutionHandler {

        /**
         * Returns quietly once the executor is shut down. Otherwise it drops up to 100 of the
         * oldest queued tasks while more than 3500 remain, asks for garbage collection above 3000,
         * and then resubmits the task. Example: a full queue of 4000 loses 100 tasks, leaving
         * 3900, so gc is requested; if the queue fills again before execute, the task is rejected
         * and this method runs once more.
         */
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            //如果线程池已关闭
            if (executor == null || executor.isShutdown()) {
                return;
            }
            //尝试删除任务，确保有足够空间
            for (int i = 0; i < 100 && executor.getQueue().size() > 3500; i++) {
                executor.getQueue().poll();
            }
            if (executor.getQueue().size() > 3000) {
                System.gc();
            }
            executor.execute(r);
        }
    }
}
