package com.app.mobile1;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.AnimatorRes;
import androidx.annotation.RestrictTo;

/**
 * A utility class to return animators.
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AnimatorUtils {

    /**
     * @param context Context used to load the {@link Animator}.
     * @param id      Animator resource of the {@link Animator}.
     */
    public static Animator loadAnimator(Context context, @AnimatorRes int id) throws Resources.NotFoundException {
        // Delegates to AnimatorInflater; an unknown id throws Resources.NotFoundException, as the
        // signature declares.
        return AnimatorInflater.loadAnimator(context, id);
    }
}
