/*
 * Loads an Interpolator from an animation resource id through AnimationUtils, which throws
 * Resources.NotFoundException when the id cannot be resolved.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class InterpolatorLoader {
    public static Interpolator loadInterpolator(Context context, int resource) throws Resources.NotFoundException {
        return AnimationUtils.loadInterpolator(context, resource);
    }
}
