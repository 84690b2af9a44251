package com.app.mobile1;

/**
 * Receives a room's broadcast message: the conversation, the message class and its content.
 */
public interface BackgroundDispatchListener {
    void onMessage(String sessionId, String type, String content);
}
