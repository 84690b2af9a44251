package com.app.mobile1;

/**
 * The outcome of a third-party sign-in of requestType: the auth request to log in with, a
 * cancel, or a failure with its code and message.
 */
public interface ActivityCallback {
    void onAuthRequest(int requestType, AuthRequest request);

    void onCancelled(int requestType);

    void onFailed(int requestType, int errorCode, String msg);
}
