package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fennevo.mobile.common.manager.levitation.FloatWindowManager;
import com.fennevo.mobile.common.manager.levitation.suspension.TemplatePreviewActivity;

/**
 * The floating entry of the suspension windows (the matches kept in SuspensionWindowStore). It
 * needs the overlay permission, is hidden while a player is full screen, and opens the page that
 * lists the windows.
 */
public class FloatPermissionManager {
    public static final FloatPermissionManager INSTANCE = new FloatPermissionManager();
    public boolean floatShowing;

    public static FloatPermissionManager getInstance() {
        return INSTANCE;
    }

    public static boolean isOverlaySupported(Context context) {
        return FloatWindowManager.getInstance().hasOverlayPermission(context);
    }

    /**
     * True when the overlay permission is granted; otherwise the permission is asked for and false
     * is returned.
     */
    public static boolean checkPermission(Activity activity) {
        if (isOverlaySupported(activity)) {
            return true;
        }
        FloatWindowManager.getInstance().requestOverlayPermission(activity);
        return false;
    }

    public boolean isFloatShowing() {
        return floatShowing;
    }

    public void showFloat(Context context) {
        floatShowing = true;
        if (context instanceof Activity) {
            bindActivity((Activity) context);
        }
    }

    public void hideFloat(Activity activity) {
        floatShowing = false;
        FloatingMagnetHelper.getInstance().detachFromActivity(activity);
    }

    /**
     * Moves the floating entry onto the given activity's content.
     */
    public void bindActivity(Activity activity) {
        FloatingMagnetHelper.getInstance().attachToActivity(activity);
    }

    /**
     * Opens the page that lists the suspension windows, where they can be cleared.
     */
    public void openManager() {
        Context context = AppContext.getContext();
        context.startActivity(new Intent(context, TemplatePreviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
