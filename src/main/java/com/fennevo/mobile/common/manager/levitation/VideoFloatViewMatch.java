/*
 * Builds a floating frame from the same layout as VideoFloatView, with the same drag and tap
 * handling, but offers no way to add a player or web view and no way to toggle the control area.
 * Dragging moves the window by rewriting the layout params passed to setParams. A release within
 * touch slop of the press is tested against the control bounds in a fixed order and sent to its
 * own ControlClickListener. The controlsVisible flag changes only if the public field is assigned
 * directly.
 */
package com.fennevo.mobile.common.manager.levitation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ViewIds3;

@Deprecated
public class VideoFloatViewMatch extends FrameLayout {

    public FrameLayout playerContainer;
    public FrameLayout controlLayout;
    public ImageView muteIv;
    public ImageView closeIv;
    public ImageView zoomIv;
    public Button loginButton;

    public ControlClickListener controlClickListener;

    /**
     * Offset of the press inside the view, taken away from later screen positions so the window
     * follows the finger without jumping.
     */
    public float touchDownX;
    public float touchDownY;

    public float lastRawX;
    public float lastRawY;
    public float downRawX;
    public float downRawY;

    /**
     * When true, onTouchEvent consumes every event and does nothing, so there is no drag and no
     * tap.
     */
    public boolean touchDisabled = false;
    public boolean showing = false;
    public WindowManager windowManager = null;

    public WindowManager.LayoutParams layoutParams = null;

    /**
     * Stays false unless the public field is set, so the login branch does not fire and the mute,
     * zoom and jump-to-live branches do.
     */
    public boolean controlsVisible = false;

    public VideoFloatViewMatch(Context context) {
        super(context);
        initView();
    }

    /**
     * The window manager comes from the view's context; updatePosition needs it, and also needs
     * setParams to have been called.
     */
    public final void initView() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        View contentView = View.inflate(getContext(), LayoutIds5.float_video_layout, null);
        closeIv = contentView.findViewById(ViewIds3.iv_close);
        muteIv = contentView.findViewById(ViewIds3.iv_mute);
        playerContainer = contentView.findViewById(ViewIds3.fl_player_container);
        zoomIv = contentView.findViewById(ViewIds3.iv_zoom);
        controlLayout = contentView.findViewById(ViewIds3.fl_control_layout);
        loginButton = contentView.findViewById(ViewIds3.btn_login);

        addView(contentView);
    }

    public ImageView getMuteIv() {
        return muteIv;
    }

    public final void updatePosition() {
        if (layoutParams == null) {
            return;
        }
        // Example: a press at local (20,10) followed by a move to raw (300,600) sets the window
        // origin to (280,590).
        layoutParams.x = (int) (lastRawX - touchDownX);
        layoutParams.y = (int) (lastRawY - touchDownY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * Claims every touch, so the inflated controls never get clicks and all taps are tested by
     * hand below.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDisabled) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                updatePosition();
                break;
            case MotionEvent.ACTION_UP:
                // Drag or tap: only when the last move stays within touch slop on both axes from
                // the down position does the release count as a tap.
                if (Math.abs(downRawX - lastRawX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(downRawY - lastRawY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // The first matching branch wins, so the order of the tests decides overlaps
                    // between the mute, close, zoom and login areas.
                    if (event.getX() < muteIv.getRight() && event.getY() > muteIv.getTop() && !controlsVisible) {
                        //静音
                        if (controlClickListener != null) {
                            controlClickListener.onMuteClick();
                        }
                    } else if (event.getX() > closeIv.getLeft() && event.getY() < closeIv.getBottom()) {
                        //关闭
                        if (controlClickListener != null) {
                            // Close is tested whatever controlsVisible is, so it works in both
                            // control modes.
                            controlClickListener.onCloseClick();
                        }
                    } else if (event.getX() > zoomIv.getLeft() && event.getY() > zoomIv.getTop() && !controlsVisible) {
                        // 放大返回直播间
                        if (controlClickListener != null) {
                            controlClickListener.onZoomClick();
                        }
                    } else if (event.getX() > loginButton.getLeft() && event.getX() < loginButton.getRight()
                            && event.getY() > loginButton.getTop() && event.getY() < loginButton.getBottom()
                            && controlsVisible) {
                        // 登录
                        if (controlClickListener != null) {
                            controlClickListener.onLoginClick();
                        }
                    } else if (!controlsVisible) {
                        // 其他区域点击播放返回直播间
                        if (controlClickListener != null) {
                            // Any other tap while controls are hidden counts as jump-to-live.
                            controlClickListener.onJumpToLive();
                        }
                    }
                }
                break;
        }
        return true;
    }

    public void setParams(WindowManager.LayoutParams params) {
        // The same params object must be the one the window was added with, or updateViewLayout
        // moves nothing useful.
        this.layoutParams = params;
    }

    public void setIsShowing(boolean isShow) {
        showing = isShow;
    }

    public void setOnControlClickListener(VideoFloatViewMatch.ControlClickListener controlClickListener) {
        this.controlClickListener = controlClickListener;
    }

    public interface ControlClickListener {
        void onJumpToLive();

        void onLoginClick();

        void onMuteClick();

        void onCloseClick();

        void onZoomClick();
    }
}
