package com.fennevo.mobile.common.im.ry;

import android.content.Context;

import com.app.mobile1.ChatRoomStatusCallback;
import com.app.mobile1.ConnectionCallback;
import com.app.mobile1.EventCallback2;
import com.app.mobile1.ImClientBase;
import com.app.mobile1.PositionListener;
import com.app.mobile1.ProgressCallback;
import com.app.mobile1.PushRoomIdProvider;
import com.app.mobile1.RoomIdProvider;

/**
 * Stand-in for the RongCloud IM client (the RongCloud SDK is not available): it keeps the login
 * state and otherwise does nothing, like the Juggle client beside it.
 */
public class RyImClient extends ImClientBase {

    public static volatile RyImClient instance;
    public boolean connected = false;
    public ProgressCallback loginCallback;

    public static RyImClient getInstance() {
        if (instance == null) {
            synchronized (RyImClient.class) {
                if (instance == null) {
                    instance = new RyImClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getIMName() {
        return "RongYun_IM";
    }

    @Override
    public int getType() {
        return RongYunIM;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void setLoginCallback(ProgressCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void login(String accessToken, String uid, ProgressCallback callback) {
        connected = true;
    }

    @Override
    public void logout() {
        connected = false;
    }

    @Override
    public void joinChatRoom(String chatRoomId, int level, ConnectionCallback callback) {
    }

    @Override
    public void joinChatRoom(String chatRoomId, ConnectionCallback callback) {
        joinChatRoom(chatRoomId, -1, callback);
    }

    @Override
    public void leaveChatRoom(String chatRoomId, ConnectionCallback callback) {
    }

    @Override
    public void observeChatRoomOnlineStatus(String chatRoomId, ChatRoomStatusCallback callback) {
    }

    @Override
    public void unObserveChatRoomOnlineStatus() {
    }

    @Override
    public void sendChatRoomTextMessage(String chatRoomId, String content, EventCallback2 callback) {
    }

    @Override
    public RoomIdProvider buildGetPushRoomId() {
        return new PushRoomIdProvider();
    }

    @Override
    public void observeUserOnlineStatus(PositionListener listener) {
    }

    @Override
    public void unObserveUserOnlineStatus() {
    }
}
