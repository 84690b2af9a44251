/*
 * Defines the common contract for an IM client. Subclasses implement chat-room join and leave,
 * messaging, login, logout and status observation. The base keeps the application context, builds
 * the room id provider in init, and stores account and token pairs in KvStorage under keys
 * suffixed by getType(). init must run before getPushRoomId or applicationContext is used.
 */
package com.app.mobile1;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.CallSuper;

import com.fennevo.mobile.baselib.data.UserInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class ImClientBase {
    //im身份验证类型
    public static int LOGIN_SUCCESS = 0;
    public static int LOGIN_FAIL = 1;

    public static int JPushIM = 1;
    public static int RongYunIM = 2;
    public static int NIM = 3;
    public static int MQTT = 4;
    public static int JUGGLEIM = 5;

    public static Map<String, Long> enterTimeMap = new HashMap<>();

    /**
     * Passes the JSON to AppLogger.e as its third argument, with empty strings for the first two.
     */
    public static void writeToPushFile(String logJson) {
        AppLogger.e("", "", logJson);
    }

    public RoomIdProvider getPushRoomId = null;

    /**
     * Overrides must call this, because it sets applicationContext first and only then asks the
     * subclass for its room id provider, so buildGetPushRoomId can already use the context.
     */
    @CallSuper
    public void init(Context applicationContext) {
        this.applicationContext = applicationContext;
        getPushRoomId = buildGetPushRoomId();
    }

    public abstract RoomIdProvider buildGetPushRoomId();

    public abstract String getIMName();

    // 获取im类型
    public abstract int getType();

    /**
     * Matches this process's pid against the running app processes and returns that entry's name,
     * or null when no entry matches.
     */
    public String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }


    public Context applicationContext;// 上下文

    /**
     * 聊天室
     */
    // 加入聊天室
    public abstract void joinChatRoom(String roomId, int maxCount, ConnectionCallback onResultListener);

    public abstract void joinChatRoom(String roomId, ConnectionCallback onResultListener);

    // 离开聊天室
    public abstract void leaveChatRoom(String roomId, ConnectionCallback onResultListener);

    // 观察聊天室在线状态
    public abstract void observeChatRoomOnlineStatus(String roomId, ChatRoomStatusCallback onResultListener);

    // 不观察观察聊天室在线状态
    public abstract void unObserveChatRoomOnlineStatus();

    // 发送一条文本消息
    public abstract void sendChatRoomTextMessage(String roomId, String content, EventCallback2 onResultListener);


    /**
     * 登录、登出
     */
    public abstract void login(String account, String password, ProgressCallback progressCallback);

    /**
     * Does nothing here; subclasses may override it to keep the callback.
     */
    public void setLoginCallback(ProgressCallback progressCallback) {

    }

    // 记录token
    public void saveIMLoginInfo(String account, String token) {
        // Keys depend on whether a user is signed in. With none, the pair goes under the device
        // keys; with user 42 and type 3, the keys become u_id_423 and u_token_423. Any storage
        // exception is printed and swallowed.
        try {
            // 记录当前登录信息
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo == null) {
                KvStorage.putString("device_id_" + getType(), account);
                KvStorage.putString("device_token_" + getType(), token);
            } else {
                KvStorage.putString("u_id_" + userInfo.getUid() + getType(), account);
                KvStorage.putString("u_token_" + userInfo.getUid() + getType(), token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 清除token
    public void clearToken() {
        try {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                // Only tokens are removed; the stored account ids stay.
                KvStorage.remove3("u_token_" + userInfo.getUid() + getType());
            }
            // The device token is removed even when a user is signed in, so tokens in both scopes
            // are cleared.
            KvStorage.remove3("device_token_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDeviceToken() {
        try {
            // Returns "" only when reading throws; otherwise it returns whatever KvStorage gives
            // for the key.
            return KvStorage.getString("device_token_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getDeviceId() {
        try {
            return KvStorage.getString("device_id_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 记录token
    public void savePushLoginInfo(String account, String token) {
        // Unlike saveIMLoginInfo, this writes the device-scoped keys regardless of any signed-in
        // user; these are the same keys that getDeviceId and getDeviceToken read.
        try {
            // 记录当前登录信息
            KvStorage.putString("device_id_" + getType(), account);
            KvStorage.putString("device_token_" + getType(), token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void logout();

    public abstract void observeUserOnlineStatus(PositionListener listener);

    public abstract void unObserveUserOnlineStatus();

    public abstract boolean isConnected();
}
