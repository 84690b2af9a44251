package com.app.mobile1;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * Receives the data that ThirdPartyTracker uploads and tracks, once installed with setHandler.
 */
public interface ThirdDataHandler {
    void uploadData(Application application, Map<String, String> p);

    void trackEvent(Context ctx, String eventName, Map<String, String> params, String desc);

    void trackAction(Context ctx, String eventName, Map<String, String> params, String desc);

    void trackView(Context ctx, String eventName, Map<String, String> params, String desc);
}
