/*
 * Keeps a static flag that tells whether an instance of this service is alive, and offers a static
 * check for the draw-over-other-apps permission. onCreate sets the flag and onDestroy clears it.
 * Each start request runs the permission check, then hands off to the base Service. Binding is not
 * supported, since onBind returns null.
 */
package com.fennevo.mobile.kqd.component.service;

import android.app.AppOpsManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

public class FloatingButtonService extends Service {

    /**
     * Static and per process; it reads true only between onCreate and onDestroy.
     */
    public static boolean running = false;

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        hasOverlayPermission(FloatingButtonService.this);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * android 8.0 运行时动态权限检测
     */
    public static boolean hasOverlayPermission(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null)
                return false;
            // The NoThrow variant reports a mode for this app's uid and package instead of
            // throwing on a mismatch.
            int mode = appOpsManager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED;
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
