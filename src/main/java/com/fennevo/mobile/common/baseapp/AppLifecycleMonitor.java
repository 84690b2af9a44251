/*
 * Detects when the app moves to the foreground or background by counting started activities
 * through Application lifecycle callbacks, and notifies a FrontBackListener on each transition.
 * The same callbacks add each created activity to ActivityStack and remove it when destroyed.
 * register stores the listener and installs the callbacks; unregister removes the callbacks but
 * leaves the listener set.
 */
package com.fennevo.mobile.common.baseapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.mobile1.ActivityStack;

/**
 * App前后台状态跟踪
 */
public class AppLifecycleMonitor {

    public FrontBackListener listener;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Number of started but not yet stopped activities. Example: A starts (1, foreground); A
        // opens B, so B starts (2) before A stops (1); B stops (0, background).
        public int startedCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStack.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // Fires only on the 0 to 1 transition, so switching between activities does not report
            // foreground again.
            if (startedCount == 1 && listener != null) {
                listener.onForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            // Fires only on the 1 to 0 transition, when no activity remains started.
            if (startedCount == 0 && listener != null) {
                listener.onBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStack.getInstance().removeActivity(activity);
        }
    };

    public void register(Application application, FrontBackListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public interface FrontBackListener {
        void onForeground();

        void onBackground();
    }

}
