/*
 * Wraps ViewGroup.isTransitionGroup in a static helper that passes the result through unchanged.
 */
package com.app.mobile1;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class ViewGroupUtils {

    public static boolean isTransitionGroup(@NonNull ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }
}
