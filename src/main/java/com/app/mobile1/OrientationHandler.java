/*
 * Wraps an ImmersionBar for an activity or fragment and, after each configuration change, reports
 * the new bar and screen geometry to the bar listener set in its parameters. handleConfigChange
 * records portrait mode and the landscape side from the new configuration and display rotation. It
 * then posts this object to the decor view, so run later measures bar sizes and notch height and
 * passes the filled BarInfo to the listener. Lifecycle calls are forwarded to the delegate, and
 * onDestroy drops both the delegate and the shared BarInfo.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Surface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class OrientationHandler implements Runnable {
    public ImmersionBar delegate;
    public BarInfo orientationHelper;
    public ResultListener6 callback;
    public int navigationBarHeight;

    /**
     * Androidx dialog and plain fragments and their framework counterparts each get the matching
     * ImmersionBar constructor. Any other object leaves delegate null, and the lifecycle methods
     * then return without effect.
     */
    public OrientationHandler(Object object) {
        if (object instanceof Activity) {
            if (delegate != null) return;
            delegate = new ImmersionBar((Activity) object);

        } else if (object instanceof Fragment) {
            if (delegate != null) return;
            if (object instanceof DialogFragment) {
                delegate = new ImmersionBar((DialogFragment) object);
            } else {
                delegate = new ImmersionBar((Fragment) object);
            }

        } else if (object instanceof android.app.Fragment) {
            if (delegate != null) return;
            if (object instanceof android.app.DialogFragment) {
                delegate = new ImmersionBar((android.app.DialogFragment) object);
            } else {
                delegate = new ImmersionBar((android.app.Fragment) object);
            }
        }
    }

    public ImmersionBar getDelegate() {
        return delegate;
    }

    public void onResume() {
        if (delegate != null) {
            delegate.onResume();
        }
    }

    public final void handleConfigChange(Configuration newConfig) {
        // Nothing is measured unless the bar is initialized and a listener is set, since run would
        // have no one to report to.
        if (delegate != null && delegate.isInitialized()) {
            callback = delegate.getBarParams().barListener;
            if (callback != null) {
                Activity activity = delegate.getActivity();
                if (orientationHelper == null) {
                    orientationHelper = new BarInfo();
                }
                orientationHelper.setPortrait(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                // Rotation 90 marks landscape left, 270 marks landscape right, and 0 or 180 clears
                // both.
                if (rotation == Surface.ROTATION_90) {
                    orientationHelper.setLandscapeLeft(true);
                    orientationHelper.setLandscapeRight(false);
                } else if (rotation == Surface.ROTATION_270) {
                    orientationHelper.setLandscapeLeft(false);
                    orientationHelper.setLandscapeRight(true);
                } else {
                    orientationHelper.setLandscapeLeft(false);
                    orientationHelper.setLandscapeRight(false);
                }
                // run happens later on the UI thread rather than inside this call.
                activity.getWindow().getDecorView().post(this);
            }
        }
    }

    public void onDestroy() {
        orientationHelper = null;
        if (delegate != null) {
            delegate.onDestroy();
            delegate = null;
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        handleConfigChange(newConfig);
    }

    public void onDelegateConfigChanged(Configuration newConfig) {
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
            handleConfigChange(newConfig);
        }
    }

    @Override
    public void run() {
        // If onDestroy ran before this posted task, delegate is null and the callback is skipped.
        if (delegate != null && delegate.getActivity() != null) {
            Activity activity = delegate.getActivity();
            BarMetrics helper = new BarMetrics(activity);
            orientationHelper.setStatusBarHeight(helper.getStatusBarHeight());
            orientationHelper.setHasNavigationBar(helper.hasNavigationBar());
            orientationHelper.setNavigationBarHeight(helper.getNavigationBarHeight());
            orientationHelper.setNavigationBarWidth(helper.getNavigationBarWidth());
            orientationHelper.setActionBarHeight(helper.getActionBarHeight());
            boolean hasNotchScreen = NotchHelper.hasNotchScreen(activity);
            orientationHelper.setNotchScreen(hasNotchScreen);
            // The notch height is queried only while navigationBarHeight is zero; once stored
            // there it is reused, and setNotchHeight is not called again on later changes.
            if (hasNotchScreen && navigationBarHeight == 0) {
                navigationBarHeight = NotchHelper.getNotchHeight(activity);
                orientationHelper.setNotchHeight(navigationBarHeight);
            }
            callback.onResult(orientationHelper);
        }
    }
}
