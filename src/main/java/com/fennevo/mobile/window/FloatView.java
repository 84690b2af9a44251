/*
 * Drag-to-move overlay window with a fixed 16:9 size. The constructor's x and y give the starting
 * window position and the starting touch offset. addToWindow and removeFromWindow add or remove
 * the view only when that changes its attached state. Touch handling moves the window under the
 * finger by updating its layout params.
 */
package com.fennevo.mobile.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.app.mobile1.AppContext2;
import com.app.mobile1.DimenRes;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.StyleRes2;

@SuppressLint("ViewConstructor")
public class FloatView extends FrameLayout {


    public final static int WIDTH = (int) AppContext2.getDimension(DimenRes.dp_230);

    /**
     * The height is nine sixteenths of the width: a width of 690 px gives 388.
     */
    public final static int HEIGHT = (int) (9f * FloatView.WIDTH / 16f);

    public WindowManager windowManager;

    public WindowManager.LayoutParams layoutParams;

    public boolean firstTouch = true;

    public int touchOffsetX;
    public int touchOffsetY;

    public FloatView(@NonNull Context context, int x, int y) {
        super(context);
        touchOffsetX = x;
        touchOffsetY = y;
        initView();
    }

    public final void initView() {
        setBackgroundResource(ResourceIds5.bg_float_view);
        int padding = DisplayUtils.dpToPixelInt(getContext(), 1f);
        setPadding(padding, padding, padding, padding);
        initLayoutParams();
    }

    public final void initLayoutParams() {
        windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // The overlay never takes key focus, so key input keeps going to the window beneath it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.windowAnimations = StyleRes2.FloatWindowAnimation;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = WIDTH;
        layoutParams.height = HEIGHT;
        layoutParams.x = touchOffsetX;
        layoutParams.y = touchOffsetY;
    }

    public boolean addToWindow() {
        if (windowManager != null && !isAttachedToWindow()) {
            windowManager.addView(this, layoutParams);
            return true;
        }
        return false;
    }

    public boolean removeFromWindow() {
        if (windowManager != null && isAttachedToWindow()) {
            // Removal is synchronous, so addToWindow can succeed right after this returns.
            windowManager.removeViewImmediate(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A child still receives ACTION_DOWN, but the later events of the gesture are taken here
        // so the window can be dragged.
        return event.getAction() != MotionEvent.ACTION_DOWN;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();

        int rawY = (int) event.getRawY();

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:

                // The first move of each gesture sets the offset from the finger's position inside
                // the view plus the status bar height. With raw Y 600, local Y 40 and a 60 px
                // status bar, the window Y becomes 500. ACTION_UP re-arms this step for the next
                // gesture.
                if (firstTouch) {
                    touchOffsetX = (int) event.getX();

                    touchOffsetY = (int) (event.getY() + ScreenUtils.getStatusBarHeight(getContext()));
                    firstTouch = false;
                }

                layoutParams.x = rawX - touchOffsetX;

                layoutParams.y = rawY - touchOffsetY;

                windowManager.updateViewLayout(this, layoutParams);

                break;

            case MotionEvent.ACTION_UP:

                firstTouch = true;

                break;

        }
        return super.onTouchEvent(event);
    }
}
