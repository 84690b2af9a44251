package com.app.mobile1;

import android.content.Intent;

/**
 * A third-party sign-in of one platform: login starts it, and the platform's reply comes back
 * through handleIntent.
 */
public interface IntentHandler {
    int getPlatformType();

    void login();

    void handleIntent(Intent intent);
}
