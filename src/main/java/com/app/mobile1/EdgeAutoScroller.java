/*
 * Scrolls a target view by itself while a finger rests near an edge of the view this listener is
 * attached to. onTouch turns each touch position into a per-axis velocity through
 * computeTargetVelocity, computeEdgeDelta and computeEdgeFraction, and stores it in the shared
 * ScrollState. Once the target can move that way, it starts ScrollRunnable. The runnable reposts
 * itself every animation frame and passes a pixel delta from ScrollState to scrollTargetBy, until
 * the finger lifts and deceleration ends or the target cannot scroll further. The flags scrolling,
 * animating, scheduled and needsCancel are shared between onTouch and the runnable.
 */
package com.app.mobile1;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public abstract class EdgeAutoScroller implements View.OnTouchListener {

    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    public final ScrollState scroller = new ScrollState();
    public final Interpolator interpolator = new AccelerateInterpolator();

    /**
     * In each of these arrays index 0 is horizontal and index 1 vertical; edges are fractions of
     * the touched view's size capped by maxEdges in pixels, and velocities are stored in pixels
     * per millisecond.
     */
    public float[] relativeEdges = {0, 0};
    public float[] maxEdges = {Float.MAX_VALUE, Float.MAX_VALUE};
    public float[] relativeVelocity = {0, 0};
    public float[] minVelocity = {0, 0};
    public float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
    public int activationDelay;
    public boolean enabled;
    /**
     * Set by startAnimation and cleared on ACTION_DOWN, so the activation delay applies only to
     * the first start in a gesture.
     */
    public boolean scheduled;
    public int edgeType;
    /**
     * Set on ACTION_DOWN so the first real scroll frame sends the target a single ACTION_CANCEL.
     */
    public boolean needsCancel;
    public boolean scrolling; // 是否在滚动
    /**
     * True from startAnimation until the runnable's first frame restarts the ScrollState clock;
     * stopScrolling uses it to choose between stopping outright and decelerating.
     */
    public boolean animating;

    public Runnable scrollRunnable;
    public final View target;
    /**
     * When true, onTouch reports events as consumed while scrolling is active.
     */
    public boolean consumeWhenScrolling;

    public EdgeAutoScroller(@NonNull View target) {
        this.target = target;
        // Example with density 2: max 3150 px/s and min 630 px/s, which the setters store as 3.15
        // and 0.63 px/ms.
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // 最大滚动速度 1575dp/s，最小滚动速度 315dp/s
        final int maxScrollSpeed = (int) ((1575 * density) + .5f);
        final int minScrollSpeed = (int) ((315 * density) + .5f);
        setMaxVelocity(maxScrollSpeed, maxScrollSpeed);
        setMinVelocity(minScrollSpeed, minScrollSpeed);
        setEdgeType(1);
        setMaxEdges(Float.MAX_VALUE, Float.MAX_VALUE);
        setRelativeEdges(.2f, .2f);
        setRelativeVelocity(1f, 1f);
        setActivationDelay(TAP_TIMEOUT);
        setRampUpDuration(500);
        setMaxDuration(500);
    }

    public static int clampInt(int value, int min, int max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    public abstract boolean canScrollHorizontally(int hDirection);

    public abstract boolean canScrollVertically(int vDirection);

    /**
     * 停止滚动触摸事件
     */
    public void cancelTargetTouch() {
        // The synthetic cancel sits at (0, 0) with the current uptime and goes straight to the
        // target's onTouchEvent; it is recycled because it was obtained from the MotionEvent pool.
        long eventTime = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(eventTime, eventTime,
                MotionEvent.ACTION_CANCEL, 0, 0, 0);
        target.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * Turns a coordinate in the touched view into a signed px/ms velocity scaled by the target's
     * size, positive toward the end edge. Example: target height 1000 with relative velocity
     * 1/1000 gives 1 px/ms at full depth, while a depth of 0.1 gives 0.1, raised to a 0.63 minimum
     * because nonzero magnitudes are clamped into [min, max] with the sign restored.
     */
    public final float computeTargetVelocity(int direction, float coordinate, float srcSize, float dstSize) {
        final float relativeEdge = relativeEdges[direction];
        final float maxEdge = maxEdges[direction];
        final float value = computeEdgeDelta(relativeEdge,
                srcSize, maxEdge, coordinate);
        if (value == 0) {
            return 0;
        }
        final float relativeVelocity = dstSize * this.relativeVelocity[direction];
        final float minVelocity = this.minVelocity[direction];
        final float maxVelocity = this.maxVelocity[direction];
        final float targetVelocity = relativeVelocity * value;
        if (value > 0) {
            return clamp(targetVelocity, minVelocity, maxVelocity);
        }
        return -clamp(-targetVelocity, minVelocity, maxVelocity);
    }

    /**
     * Depth of a distance from one edge inside a band of maxEdge pixels: 1 at the edge, 0 at the
     * inner border, e.g. 25 into a 100-pixel band gives 0.75. Type 1 keeps 1 once the finger
     * passes beyond the edge while scrolling, type 0 gives 0 there, type 2 answers only beyond the
     * edge (-50 gives 0.5, unbounded), and other types give 0.
     */
    public final float computeEdgeFraction(float relativeCoordinate, float maxEdge) {
        if (maxEdge == 0) {
            return 0;
        }
        // 0、1：边缘内侧触发（1 在滚动中越界仍保持最大值）；2：边缘外侧触发
        switch (edgeType) {
            case 0:
            case 1:
                if (relativeCoordinate < maxEdge) {
                    if (relativeCoordinate >= 0) {
                        return 1 - relativeCoordinate / maxEdge;
                    }
                    if (scrolling && edgeType == 1) {
                        return 1;
                    }
                }
                break;
            case 2:
                if (relativeCoordinate < 0) {
                    return relativeCoordinate / -maxEdge;
                }
                break;
        }
        return 0;
    }

    /**
     * Start-edge depth is subtracted from end-edge depth so the sign picks the direction. Example:
     * srcSize 1000 and relativeEdge 0.2 give a 200-pixel band; pos 950 gives end depth 0.75 and
     * start depth 0, which the accelerate interpolator squares to 0.5625. Type 2 depths above 1
     * are squared too and then clamped to 1.
     */
    public final float computeEdgeDelta(float relativeEdge, float srcSize,
                                        float maxEdge, float pos) {
        final float size = clamp(relativeEdge * srcSize, 0, maxEdge);
        final float startDelta = computeEdgeFraction(pos, size);
        final float endDelta = computeEdgeFraction(srcSize - pos, size);
        final float value = endDelta - startDelta;
        final float interpolated;
        if (value < 0) {
            interpolated = -interpolator.getInterpolation(-value);
        } else if (value > 0) {
            interpolated = interpolator.getInterpolation(value);
        } else {
            return 0;
        }
        return clamp(interpolated, -1, 1);
    }

    public abstract void scrollTargetBy(int deltaX, int deltaY);

    /**
     * Before the runnable's first frame, clearing scrolling makes it exit at once; after that,
     * deceleration lets it slow down and finish by itself.
     */
    public final void stopScrolling() {
        if (animating) {
            scrolling = false;
        } else {
            scroller.beginDecelerate();
        }
    }

    /**
     * 设置开始滚动前的延迟
     *
     * @param delay the delay in milliseconds
     */
    @NonNull
    public EdgeAutoScroller setActivationDelay(int delay) {
        activationDelay = delay;
        return this;
    }

    @NonNull
    public EdgeAutoScroller setEdgeType(int edgeType) {
        this.edgeType = edgeType;
        return this;
    }

    public EdgeAutoScroller setEnabled(boolean enabled) {
        if (this.enabled && !enabled) {
            stopScrolling();
        }
        this.enabled = enabled;
        return this;
    }

    @NonNull
    public EdgeAutoScroller setMaxEdges(float maxHorizontalEdge, float maxVerticalEdge) {
        maxEdges[0] = maxHorizontalEdge;
        maxEdges[1] = maxVerticalEdge;
        return this;
    }

    @NonNull
    public EdgeAutoScroller setMaxVelocity(float horizontalMax, float verticalMax) {
        // Speeds arrive in px/s and are stored per millisecond because computeScrollDelta
        // multiplies by elapsed milliseconds.
        maxVelocity[0] = horizontalMax / 1000;
        maxVelocity[1] = verticalMax / 1000;
        return this;
    }

    /**
     * The first start of a gesture with a positive delay is posted for an animation frame after
     * activationDelay; any later start runs a frame immediately.
     */
    public final void startAnimation() {
        if (scrollRunnable == null) {
            scrollRunnable = new ScrollRunnable();
        }
        scrolling = true;
        animating = true;
        if (!scheduled && activationDelay > 0) {
            ViewCompat.postOnAnimationDelayed(target, scrollRunnable, activationDelay);
        } else {
            scrollRunnable.run();
        }
        scheduled = true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!enabled) return false;
        switch (event.getActionMasked()) {
            // No break: ACTION_DOWN resets the per-gesture flags and then falls into the move
            // handling, so the press position also sets a velocity.
            case MotionEvent.ACTION_DOWN:
                needsCancel = true;
                scheduled = false;
            case MotionEvent.ACTION_MOVE:
                final float targetVelocityX = computeTargetVelocity(0, event.getX(),
                        view.getWidth(), target.getWidth());
                final float targetVelocityY = computeTargetVelocity(1, event.getY(),
                        view.getHeight(), target.getHeight());
                scroller.setTargetVelocity(targetVelocityX, targetVelocityY);
                // While already scrolling, only the velocity changes, and the running loop picks
                // it up on its next frame.
                if (!scrolling && canTargetScroll()) {
                    startAnimation();
                }
                return consumeWhenScrolling && scrolling;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                stopScrolling();
                return consumeWhenScrolling && scrolling;
        }
        return consumeWhenScrolling && scrolling;
    }

    @NonNull
    public EdgeAutoScroller setMinVelocity(float horizontalMin, float verticalMin) {
        minVelocity[0] = horizontalMin / 1000;
        minVelocity[1] = verticalMin / 1000;
        return this;
    }

    @NonNull
    public EdgeAutoScroller setMaxDuration(int durationMillis) {
        scroller.setMaxDuration(durationMillis);
        return this;
    }

    @NonNull
    public EdgeAutoScroller setRampUpDuration(int durationMillis) {
        scroller.setRampUpDuration(durationMillis);
        return this;
    }

    @NonNull
    public EdgeAutoScroller setRelativeEdges(float horizontalRelative, float verticalRelative) {
        relativeEdges[0] = horizontalRelative;
        relativeEdges[1] = verticalRelative;
        return this;
    }

    @NonNull
    public EdgeAutoScroller setRelativeVelocity(float horizontalRelative, float verticalRelative) {
        relativeVelocity[0] = horizontalRelative / 1000;
        relativeVelocity[1] = verticalRelative / 1000;
        return this;
    }

    public boolean canTargetScroll() {
        final ScrollState scroller = this.scroller;
        final int vDirection = scroller.getDirectionY();
        final int hDirection = scroller.getDirectionX();
        return vDirection != 0 && canScrollVertically(vDirection)
                || (hDirection != 0) && canScrollHorizontally(hDirection);
    }

    /**
     * Times use the AnimationUtils animation clock in milliseconds. Progress runs from 0 to 0.5
     * during ramp-up and from 1 − finishProgress to 1 while decelerating; easeOutCurve turns it
     * into a speed factor.
     */
    public static class ScrollState {

        public int rampUpDuration;
        public int maxDuration;

        // Current state.
        public long startTime;
        public long finishTime;
        public long lastTime;
        public int deltaX;
        public int deltaY;
        public float finishProgress;
        // Target velocity to scroll towards.
        public float velocityX;
        public float velocityY;
        // Deceleration to decelerate with.
        public int decelerateDuration;

        public ScrollState() {
            startTime = Long.MIN_VALUE;
            finishTime = -1L;
            lastTime = 0;
            deltaX = 0;
            deltaY = 0;
        }

        public void computeScrollDelta() {
            if (lastTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            // Example: velocity 1 px/ms, a 16 ms frame and progress 0.5 (factor 1) give 16 pixels;
            // the int cast drops fractions, so a very slow frame can move 0.
            final long now = AnimationUtils.currentAnimationTimeMillis();
            final float progress = computeEdgeProgress(now);
            final float scrollProgress = easeOutCurve(progress);
            long deltaTime = now - lastTime;
            lastTime = now;

            float multiplier = scrollProgress * deltaTime;
            deltaX = (int) (velocityX * multiplier);
            deltaY = (int) (velocityY * multiplier);
        }

        public int getDeltaX() {
            return deltaX;
        }

        public int getDeltaY() {
            return deltaY;
        }

        public int getDirectionX() {
            // Gives -1 or 1 from the sign; a zero velocity makes 0/0, which is NaN and casts to 0,
            // so that axis is ignored.
            return (int) (velocityX / Math.abs(velocityX));
        }

        public int getDirectionY() {
            return (int) (velocityY / Math.abs(velocityY));
        }

        /**
         * Rises from 0 at x = 0 to 1 at x = 0.5 and falls back to 0 at x = 1, symmetric about 0.5.
         */
        public final float easeOutCurve(float x) {
            // f(x) = -4x^2 + 4x
            return -4f * x * x + 4 * x;
        }

        public boolean isFinished() {
            // True only after beginDecelerate has set finishTime and decelerateDuration more
            // milliseconds have passed.
            return finishTime > 0
                    && AnimationUtils.currentAnimationTimeMillis() > finishTime + decelerateDuration;
        }

        public void beginDecelerate() {
            final long now = AnimationUtils.currentAnimationTimeMillis();
            // Deceleration lasts as long as the scroll has run, capped at maxDuration: a release
            // 200 ms after start2 gives 200 ms; a default cap of 500 ms applies to longer runs.
            decelerateDuration = clampInt((int) (now - startTime), 0, maxDuration);
            finishProgress = computeEdgeProgress(now);
            finishTime = now;
        }

        public void setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
        }

        public void setRampUpDuration(int rampUpDuration) {
            this.rampUpDuration = rampUpDuration;
        }

        public void setTargetVelocity(float targetVelocityX, float targetVelocityY) {
            velocityX = targetVelocityX;
            velocityY = targetVelocityY;
        }

        /**
         * 开始滚动,清空缓存重新记录
         */
        public void start2() {
            startTime = AnimationUtils.currentAnimationTimeMillis();
            finishTime = -1L;
            lastTime = startTime;
            finishProgress = 0.5f;
            deltaX = 0;
            deltaY = 0;
        }

        /**
         * Get the edge progress in the range [0, 1].
         */
        public final float computeEdgeProgress(long now) {
            if (now < startTime) {
                return 0;
            }
            if (finishTime < 0 || now < finishTime) {
                final float ramp = clamp((float) (now - startTime) / rampUpDuration,
                        0, 1);
                return ramp * 0.5f;
            }
            final float progress = clamp(
                    (float) (now - finishTime) / decelerateDuration, 0, 1);
            // Starting at 1 − finishProgress keeps the speed continuous because easeOutCurve is
            // symmetric: a release at ramp progress 0.25 (factor 0.75) starts deceleration at
            // 0.75, also factor 0.75, falling to 0.
            return 1 - finishProgress + finishProgress * progress;
        }
    }

    public class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            // The first frame after startAnimation restarts the ScrollState clock, so the
            // activation delay does not count as ramp-up time.
            if (animating) {
                animating = false;
                scroller.start2();
            }
            final ScrollState scroller = EdgeAutoScroller.this.scroller;
            if (!scroller.isFinished() && canTargetScroll()) {
                // Sent once per gesture so the target abandons its own handling of the current
                // touch.
                if (needsCancel) {
                    needsCancel = false;
                    cancelTargetTouch();
                }
                scroller.computeScrollDelta();
                final int deltaX = scroller.getDeltaX();
                final int deltaY = scroller.getDeltaY();
                scrollTargetBy(deltaX, deltaY);
                ViewCompat.postOnAnimation(target, this);
            } else {
                // Ending here lets a later move event restart scrolling through startAnimation if
                // the target can scroll again.
                scrolling = false;
            }
        }
    }
}
