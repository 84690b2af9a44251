package com.app.mobile1;

import androidx.annotation.Nullable;

/**
 * Answer of AuthGuard.requestAuth: the customer-service address and how to open it (1 is the
 * in-app web page), or the error.
 */
public interface AuthCallback {
    void onResult(@Nullable String url, @Nullable Integer type);

    void onFailure(@Nullable Integer code, @Nullable String message);
}
