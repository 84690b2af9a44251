package com.app.mobile1;

/**
 * Receives a chat room switch push: the session it came on and its JSON content.
 */
public interface ChatRoomSwitchListener {
    void onChatRoomSwitch(String sessionId, String content);
}
