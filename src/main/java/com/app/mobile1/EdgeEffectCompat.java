/*
 * Static wrappers around EdgeEffect that use the pull-distance calls on Android S and newer, as
 * checked by BuildCompat.isAtLeastS, and older behaviour below that. On older releases the effect
 * is built without attributes, getDistance reports 0, and onPullDistance applies a plain onPull
 * and returns the delta unchanged. The nested Api30Impl makes the newer calls and catches any
 * Throwable from them, falling back in turn.
 */
package com.app.mobile1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.os.BuildCompat;

public final class EdgeEffectCompat {

    @NonNull
    public static EdgeEffect createEdgeEffect(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        // attrs are used only on the newer path.
        if (BuildCompat.isAtLeastS()) {
            return Api30Impl.createEdgeEffect(context, attrs);
        } else {
            return new EdgeEffect(context);
        }
    }

    public static float getDistance(@NonNull EdgeEffect edgeEffect) {
        if (BuildCompat.isAtLeastS()) {
            return Api30Impl.getDistance(edgeEffect);
        }
        // No stored pull distance exists below S, so 0 is reported.
        return 0f;
    }

    public static void onPull(@NonNull EdgeEffect edgeEffect, float deltaDistance,
            float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }

    public static float onPullDistance(@NonNull EdgeEffect edgeEffect, float deltaDistance,
            float displacement) {
        if (BuildCompat.isAtLeastS()) {
            return Api30Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            onPull(edgeEffect, deltaDistance, displacement);
            // The whole delta counts as consumed, so a delta of 0.2 returns 0.2.
            return deltaDistance;
        }
    }

    @RequiresApi(30)
    public static class Api30Impl {

        @DoNotInline
        public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable t) {
                // Any failure of the attribute constructor falls back to a plain effect.
                return new EdgeEffect(context);
            }
        }

        @DoNotInline
        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable t) {
                // Fall back to no distance.
            }
            return 0;
        }

        @DoNotInline
        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                // Returns the distance the effect actually consumed, which can be less than the
                // delta.
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable t) {
                // On failure the plain pull is applied and 0 is returned as consumed, unlike the
                // outer fallback, which returns the full delta.
                edgeEffect.onPull(deltaDistance, displacement);
            }
            return 0;
        }
    }
}
