/*
 * Turns raw MotionEvents into drag, fling and scale callbacks on a GestureListener. onTouchEvent
 * passes each event first to the platform ScaleGestureDetector, whose onScale forwards finite,
 * non-negative factors, and then to handleTouch. handleTouch follows one active pointer, starts a
 * drag once movement reaches the touch slop, and on release reports a fling if the velocity
 * reaches the system minimum. The pointer id and index, the last position and the VelocityTracker
 * carry state between the events of one gesture.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureDetector {

    public GestureListener listener;
    public final ScaleGestureDetector scaleDetector;
    public VelocityTracker velocityTracker;
    public float lastX, lastY;
    public boolean isDragging;
    public final float minFlingVelocity;
    public final float touchSlop;
    /**
     * -1 means no pointer is active.
     */
    public int activePointerId = -1;
    public int activePointerIndex = 0;


    public TouchGestureDetector(Context context, GestureListener gestureListener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both thresholds come from ViewConfiguration, already scaled for the display density.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = gestureListener;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // Returning false for a NaN or infinite factor marks the event as unhandled, so
                // the scale detector keeps accumulating instead of resetting its baseline.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                // A factor of exactly 0 still reaches the listener, because only negative factors
                // are held back.
                if (scaleFactor >= 0) {
                    listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the scale gesture go on to onScale calls.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        });
    }

    /**
     * If the stored index is rejected, for example -1 after a failed lookup, the x of pointer 0 is
     * used instead.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDraggingNow() {
        return isDragging;
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    public boolean onTouchEvent(MotionEvent event) {
        try {
            // The scale detector sees every event, drags included. An IllegalArgumentException
            // from either step is swallowed, and the event is still reported as consumed.
            scaleDetector.onTouchEvent(event);
            return handleTouch(event);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    public final boolean handleTouch(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                // Each gesture obtains a new tracker and a new baseline position, and the dragging
                // flag is reset.
                activePointerId = event.getPointerId(0);
                final VelocityTracker vt = VelocityTracker.obtain();
                velocityTracker = vt;
                if (vt != null) {
                    vt.addMovement(event);
                }
                lastX = getActiveX(event);
                lastY = getActiveY(event);
                isDragging = false;

                break;
            case MotionEvent.ACTION_MOVE:
                final float x = getActiveX(event);
                final float y = getActiveY(event);
                final float dx = x - lastX;
                final float dy = y - lastY;

                // For example, with a slop of 8, dx 6 and dy 8 give a distance of 10, which is at
                // least 8, so dragging starts.
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                // lastX and lastY move only while dragging. Before the slop is reached, dx and dy
                // keep measuring from the down point; after that, each onDrag gets the change
                // since the previous move.
                if (isDragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                if (isDragging) {
                    if (velocityTracker != null) {
                        lastX = getActiveX(event);
                        lastY = getActiveY(event);

                        velocityTracker.addMovement(event);
                        // pixels per second
                        velocityTracker.computeCurrentVelocity(1000);

                        // Velocity is in pixels per second because of the 1000 unit, and is passed
                        // to the listener negated. For example, vX -300 and vY 1200 against a
                        // minimum of 50 call onFling(x, y, 300, -1200).
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity is greater than minVelocity, call
                        // listener
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }
                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    // The tracker is recycled on every up, whether or not a fling fired.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // If the lifted pointer was the active one, the other of the first two pointers
                // takes over, and lastX and lastY reset to it so the next move does not jump.
                final int pointerIndex = event.getActionIndex();
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the gesture without a fling.
                activePointerId = -1;

                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        // The index is looked up again from the id on every event because indices shift when
        // pointers lift. With no active pointer, id 0 is looked up instead.
        activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);

        // Every event is reported as consumed.
        return true;
    }
}
