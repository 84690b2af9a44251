package com.app.mobile1;

/**
 * Receives a domain switch message that the IM service pushed on a session.
 */
public interface DomainUpdateListener {
    void onMessage(String sessionId, String content);
}
