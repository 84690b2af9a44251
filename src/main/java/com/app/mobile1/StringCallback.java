package com.app.mobile1;

/**
 * Receives a message of a chat backend: the session it came from and its content.
 */
public interface StringCallback {

    void onMessage(String sessionId, String content);
}
