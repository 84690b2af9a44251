package com.app.mobile1;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps every open activity in step with the skin: while skin switching is on (SkinFlags), each
 * activity is created anew when SkinManager2 has loaded another skin, so that its views come again
 * through the skin loaders.
 */
public final class SkinApplicationHelper implements Application.ActivityLifecycleCallbacks {

    private final Map<Activity, ResultCallback10> listeners = new WeakHashMap<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new SkinApplicationHelper());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ResultCallback10 listener = (source, data) -> {
            if (SkinFlags.enabled) {
                activity.runOnUiThread(activity::recreate);
            }
        };
        listeners.put(activity, listener);
        SkinManager2.getInstance().addListener(listener);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ResultCallback10 listener = listeners.remove(activity);
        if (listener != null) {
            SkinManager2.getInstance().removeListener(listener);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
