package com.app.mobile1;

import android.app.Application;

/**
 * The running application, whether it has gone to or from the background since start, and the
 * session's user id and API base address.
 */
public class AppSession {
    public static Application application;
    public static boolean stateChanged;

    public static void init(Application app) {
        application = app;
    }

    public static void setStateChanged(boolean changed) {
        stateChanged = changed;
    }

    public static Long getUid() {
        return ApiHelper.getUid();
    }

    public static String getBaseUrl() {
        return ApiHelper.getBaseUrl();
    }
}
