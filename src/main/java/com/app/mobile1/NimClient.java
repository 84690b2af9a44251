/*
 * Process-wide instant-messaging client of type NIM; getInstance builds the one shared instance on
 * first use. Its login, logout, join, leave and init methods record each call as a debug log line
 * and a push-file entry. login and join also send a report, passing the id through
 * StringUtils2.format, and isConnected reports false.
 */
package com.app.mobile1;

import android.content.Context;

public class NimClient extends ImClientBase {

    public static volatile NimClient instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * creating two clients.
     */
    public static NimClient getInstance() {
        if (instance == null) {
            synchronized (NimClient.class) {
                if (instance == null) {
                    instance = new NimClient();
                }
            }
        }
        return instance;
    }

    @Override
    public int getType() {
        return NIM;
    }

    @Override
    public String getIMName() {
        return "网易IM";
    }

    @Override
    public void sendChatRoomTextMessage(String roomId, String text, EventCallback2 callback) {
    }

    @Override
    public void joinChatRoom(String roomId, ConnectionCallback callback) {
        // The two-argument form joins with presence 0, so both overloads log in the same way.
        joinChatRoom(roomId, 0, callback);
    }

    @Override
    public void joinChatRoom(String roomId, int presence, ConnectionCallback callback) {
        Logger3.debug("NimClient", "joinChatRoom chatRoomId:" + roomId);
        writeToPushFile("NimClient-->joinChatRoom chatRoomId:" + roomId);
        Logger3.report("0x网易云信/join", "开始进入房间RoomId=" + StringUtils2.format(roomId));
    }

    @Override
    public void leaveChatRoom(String roomId, ConnectionCallback callback) {
        Logger3.debug("NimClient", "leaveChatRoom chatRoomId:" + roomId);
        writeToPushFile("NimClient-->leaveChatRoom chatRoomId:" + roomId);
    }

    @Override
    public void observeChatRoomOnlineStatus(String roomId, ChatRoomStatusCallback callback) {
    }

    @Override
    public RoomIdProvider buildGetPushRoomId() {
        // Each call returns a new PushRoomIdProvider; none is cached.
        return new PushRoomIdProvider();
    }

    @Override
    public void unObserveChatRoomOnlineStatus() {
    }

    @Override
    public void observeUserOnlineStatus(PositionListener positionListener) {
    }

    @Override
    public void unObserveUserOnlineStatus() {
    }

    /**
     * The raw account goes to the debug log and push file, while the report gets it through
     * StringUtils2.format.
     */
    @Override
    public void login(String account, String token, ProgressCallback callback) {
        Logger3.report("0x网易云信/login", "开始登录account=" + StringUtils2.format(account));
        Logger3.debug("NimClient", "login account:" + account);
        writeToPushFile("NimClient-->login account:" + account);
    }

    @Override
    public void logout() {
        Logger3.debug("NimClient", "logout");
        writeToPushFile("NimClient-->logout");
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Logger3.debug("NimClient", "init");
        writeToPushFile("NimClient-->init");

        Logger3.debug("NimClient", "NIM Client init");
        writeToPushFile("NimClient-->NIM Client init");
    }
}
