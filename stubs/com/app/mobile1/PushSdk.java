// Stand-in for the push service's SDK, which no registry serves. Push messages can't reach this
// machine, so init only records the settings it was given.
package com.app.mobile1;

import android.app.Application;

public final class PushSdk {

    private static Class<?> messageActivity;
    private static String appId;
    private static boolean debug;

    private PushSdk() {
    }

    public static void init(Application application, Class<?> activity, String id, boolean debugMode) {
        messageActivity = activity;
        appId = id;
        debug = debugMode;
    }
}
