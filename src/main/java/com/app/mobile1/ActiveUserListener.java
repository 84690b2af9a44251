package com.app.mobile1;

/**
 * Receives a message that the IM service pushed on a session.
 */
public interface ActiveUserListener {
    void onMessage(String sessionId, String content);
}
