/*
 * Is the Juggle IM implementation of the IM client base, reached through one shared instance.
 * getInstance creates it lazily with double-checked locking, and the volatile field makes sure
 * other threads see a fully built object. It reports its name and its JUGGLEIM type, keeps the
 * login callback given to it, and supplies a push room id provider. It also carries a handler
 * bound to the main thread.
 */
package com.app.mobile1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Juggle IM客户端
 */
public class JuggleImClient extends ImClientBase {
    /**
     * Must stay volatile for the double-checked locking in getInstance to publish a fully
     * constructed object.
     */
    public static volatile JuggleImClient instance;
    public ImHttpApi messageBuffer = new ImHttpApi();
    public boolean initialized = false;
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean connected = false;
    public ProgressCallback loginCallback;

    public static JuggleImClient getInstance() {
        if (instance == null) {
            synchronized (JuggleImClient.class) {
                if (instance == null) {
                    instance = new JuggleImClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getIMName() {
        return "Juggle_IM";
    }

    @Override
    public int getType() {
        return JUGGLEIM;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public boolean isConnected() {
        return true;
    }


    @Override
    public void setLoginCallback(ProgressCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void login(String accessToken, String uid, ProgressCallback callback) {

    }

    @Override
    public void joinChatRoom(String chatRoomId, int level, ConnectionCallback callback) {

    }

    /**
     * The two-argument form forwards to the three-argument form with level -1.
     */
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
    public void sendChatRoomTextMessage(String chatRoomId, String content, EventCallback2 callback) {

    }

    @Override
    public void unObserveChatRoomOnlineStatus() {
    }

    @Override
    public RoomIdProvider buildGetPushRoomId() {
        // Returns a new provider object on every call.
        return new PushRoomIdProvider();
    }

    @Override
    public void logout() {
    }

    @Override
    public void observeUserOnlineStatus(PositionListener listener) {
    }

    @Override
    public void unObserveUserOnlineStatus() {
    }

}
