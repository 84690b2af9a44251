/*
 * Static entry points that start a GuideBuilder from either an Activity or a Fragment.
 */
package com.app.mobile1;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class RequestManagerProvider {
    public static GuideBuilder with(Activity activity) {
        return new GuideBuilder(activity);
    }

    public static GuideBuilder with(Fragment fragment) {
        return new GuideBuilder(fragment);
    }
}
