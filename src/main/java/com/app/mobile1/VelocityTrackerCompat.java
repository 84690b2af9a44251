package com.app.mobile1;

import android.view.VelocityTracker;

/**
 * Helper for accessing {@link android.view.VelocityTracker} methods in a
 * backwards compatible fashion.
 * @deprecated Use {@link VelocityTracker} directly
 */
@Deprecated
public final class VelocityTrackerCompat {

    /**
     * Retrieve the last computed X velocity.  You must first call
     * {@link VelocityTracker#computeCurrentVelocity(int)} before calling this
     * function.
     *
     * @param tracker The VelocityTracker to query.
     * @param pointerId Which pointer's velocity to return.
     * @return The previously computed X velocity.
     * @deprecated Use {@link VelocityTracker#getXVelocity(int)} directly
     */
    @Deprecated
    public static float xVelocityOf(VelocityTracker tracker, int pointerId) {
        // Delegates directly; a null tracker throws NullPointerException.
        return tracker.getXVelocity(pointerId);
    }

    /**
     * Retrieve the last computed Y velocity.  You must first call
     * {@link VelocityTracker#computeCurrentVelocity(int)} before calling this
     * function.
     *
     * @param tracker The VelocityTracker to query.
     * @param pointerId Which pointer's velocity to return.
     * @return The previously computed Y velocity.
     * @deprecated Use {@link VelocityTracker#getYVelocity(int)} directly
     */
    @Deprecated
    public static float yVelocityOf(VelocityTracker tracker, int pointerId) {
        // Delegates directly; a null tracker throws NullPointerException.
        return tracker.getYVelocity(pointerId);
    }
}
