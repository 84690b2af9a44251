/*
 * Keeps process-wide static state: the application object, a foreground flag stored from outside,
 * and the current match. It also answers whether the app is in the background by asking
 * ActivityManager. setApplication must run before getContext or isAppInBackground is used, since
 * isAppInBackground calls getSystemService on that context and would fail on null. The foreground
 * flag is only stored here; isAppInBackground neither reads nor updates it.
 */
package com.app.mobile1;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.common.baseapp.BaseApplication;

import java.util.List;

public class AppContext {

    /**
     * Null until setApplication is called; getContext and getApplication both return this same
     * object.
     */
    public static BaseApplication application;
    public static boolean isForeground;
    public static MatchScheduleListItemBean currentMatch;

    public static Context getContext() {
        return application;
    }

    public static void setApplication(BaseApplication bApp) {
        application = bApp;
    }

    public static BaseApplication getApplication() {
        return application;
    }

    public static boolean isForeground() {
        return isForeground;
    }

    public static void setForeground(boolean isForeground) {
        AppContext.isForeground = isForeground;
    }

    /**
     * Reads and writes through these two methods take the class-level lock, so a match set on one
     * thread is seen by another thread calling getCurrentMatch.
     */
    public synchronized static MatchScheduleListItemBean getCurrentMatch() {
        return currentMatch;
    }

    public synchronized static void setCurrentMatch(MatchScheduleListItemBean currentMatch) {
        AppContext.currentMatch = currentMatch;
    }


    //是否在后台
    public static boolean isAppInBackground() {
        // On Android 5.0 and newer, true only when this app's process is not at foreground
        // importance. On older versions, true only when the top task's package differs from this
        // app's. An empty task list, or a top activity with no package, counts as foreground.
        boolean isInBackground = false;
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            // A null process list is treated as foreground, so the method returns false.
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == android.os.Process.myPid()) {
                        isInBackground = process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    }
                }
            }
            return isInBackground;
        }
        // Only the single top task is requested, which is enough to compare its package with this
        // app's.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        if (!runningTasks.isEmpty()) {
            ComponentName topActivity = runningTasks.get(0).topActivity;
            if (topActivity != null && !TextUtils.isEmpty(topActivity.getPackageName())) {
                if (!topActivity.getPackageName().equals(getContext().getPackageName())) {
                    isInBackground = true;
                }
            }
        }
        return isInBackground;
    }
}
