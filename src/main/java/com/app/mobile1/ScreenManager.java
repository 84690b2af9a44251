package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.fennevo.mobile.common.manager.levitation.FloatWindowManager;

import java.lang.ref.WeakReference;

/**
 * Keeps the screen on while a video plays full screen, and tells whether the app may draw its
 * floating window.
 */
public class ScreenManager {

    public static final ScreenManager INSTANCE = new ScreenManager();

    public WeakReference<Activity> keptOn;

    public static ScreenManager getInstance() {
        return INSTANCE;
    }

    public static boolean isFloatingWindowEnabled(Context context) {
        return FloatWindowManager.getInstance().hasOverlayPermission(context);
    }

    public void show(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            keptOn = new WeakReference<>((Activity) context);
        }
    }

    public void hide(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        keptOn = null;
    }

    public void onPreviewClosed() {
        Activity activity = keptOn == null ? null : keptOn.get();
        hide(activity);
    }
}
