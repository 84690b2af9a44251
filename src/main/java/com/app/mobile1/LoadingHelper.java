package com.app.mobile1;

import android.app.Activity;

/**
 * Loading state holder of a publish page, bound to its activity.
 */
public class LoadingHelper {
    public final Activity activity;

    public LoadingHelper(Activity activity) {
        this.activity = activity;
    }
}
