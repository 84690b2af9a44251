package com.app.mobile1;

/**
 * Status codes of a chat room: joining it, and its online state.
 */
public interface ChatRoomStatusCallback {
    void onJoinStatus(int code);

    void onOnlineStatus(int code);
}
