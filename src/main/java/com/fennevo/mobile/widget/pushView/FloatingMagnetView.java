/*
 * Draggable floating view. On touch down it records where the view and the pointer start,
 * refreshes the parent bounds and stops any running animation. Moves then place the view at the
 * start plus the pointer's raw offset. On a configuration change it saves or restores a Y position
 * and glides to an edge. MoveAnimator runs those glides on the main looper. It eases toward a
 * target over 400 ms.
 */
package com.fennevo.mobile.widget.pushView;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.ViewTag;

public class FloatingMagnetView extends FrameLayout {

    public boolean snapToEdge = true;

    public MoveAnimator mover;

    public ViewTag magnetViewListener;

    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;

    public float originalY;

    public float startX;
    public float startY;
    public float downRawX;
    public float downRawY;
    public long downTime;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // Returning true for every non-null event keeps the rest of the gesture coming to this
        // view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordTouchDown(event);
                updateParentBounds();
                mover.stop();
                break;
            case MotionEvent.ACTION_MOVE:
                moveWithTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                resetOriginY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getParent() != null) {
            // When the device turns to landscape, the current Y is saved and the glide keeps Y
            // where it is. When it turns back to portrait, nothing is saved and the glide restores
            // the saved Y, then clears it. A finished drag in between sets originalY to 0, so a
            // later portrait change keeps the dragged Y instead.
            final boolean ignoreOriginY = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            saveOriginY(ignoreOriginY);
            ((ViewGroup) getParent()).post(new Runnable() {
                @Override
                public void run() {
                    updateParentBounds();
                    animateToEdge(snapToEdge, ignoreOriginY);
                }
            });
        }
    }

    public final void recordTouchDown(MotionEvent event) {
        startX = getX();
        startY = getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downTime = System.currentTimeMillis();
    }

    public final void resetOriginY() {
        originalY = 0;
    }

    public final void initView() {
        mover = new MoveAnimator();
        statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        setClickable(true);
    }

    public final void saveOriginY(boolean ignoreOriginY) {
        if (ignoreOriginY) {
            originalY = getY();
        }
    }

    public final void moveBy(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    public void updateParentBounds() {
        ViewGroup vp = (ViewGroup) getParent();
        if (vp != null) {
            // screenWidth is the largest X at which the view still fits: a 1000 px parent and a
            // 200 px view give 800.
            screenWidth = vp.getWidth() - getWidth();
            screenHeight = vp.getHeight();
        }
    }

    public final void moveWithTouch(MotionEvent event) {
        float curX = startX + event.getRawX() - downRawX;
        float curY = startY + event.getRawY() - downRawY;

        // Only Y is clamped. With startY 300, down raw Y 500 and raw Y now 100, curY is -100, so
        // it is raised to the status bar height. The second clamp wins if the parent is too short
        // for both limits.
        curY = curY < statusBarHeight ? statusBarHeight : curY;
        curY = curY > screenHeight - getHeight() ? screenHeight - getHeight() : curY;
        setX(curX);
        setY(curY);
    }

    public void animateToEdge(boolean isPortrait, boolean ignoreOriginY) {
        // Snap to the left or right edge with a 13px inset
        float endX = isPortrait ? 13.0F : screenWidth - 13;
        float endY = getY();
        if (!ignoreOriginY && originalY != 0) {
            endY = originalY;
            resetOriginY();
        }
        // Math.min is applied last, so a view taller than the parent gets a negative target Y.
        endY = Math.min(Math.max(0, endY), screenHeight - getHeight());
        mover.start(endX, endY);
    }

    public void setMagnetViewListener(ViewTag magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    public class MoveAnimator implements Runnable {

        public Handler handler = new Handler(Looper.getMainLooper());

        public float destinationX;
        public float destinationY;

        public long startingTime;

        public void start(float x, float y) {
            this.destinationX = x;
            this.destinationY = y;
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // The glide stops without moving once the root view has no parent.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            // Each frame closes a growing share of the remaining gap. At 100 ms, progress is 0.25,
            // so the view moves a quarter of the distance left. At 400 ms or later, progress is 1,
            // the view lands on the target and no further frame is posted.
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            moveBy(deltaX, deltaY);
            if (progress < 1) {
                handler.post(this);
            }
        }

        public final void stop() {
            handler.removeCallbacks(this);
        }
    }
}
