/*
 * Hosts the floating window's content: it inflates the float layout, holds the player and web view
 * in one container, and handles every touch itself. A drag moves the window by writing into the
 * shared WindowManager.LayoutParams given through setParams. A release within touch slop is a tap,
 * which is matched against the child controls' bounds and reported through ControlClickListener.
 * The controlsVisible flag, set by setControlsVisible, decides whether taps go to mute, zoom and
 * jump-to-live or to login.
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

import com.fennevo.mobile.common.webview.LiveWebview;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ViewIds3;
import com.tencent.superplayer.SuperPlayerView;

@Deprecated
public class VideoFloatView extends FrameLayout {

    public FrameLayout playerContainer;
    public FrameLayout controlLayout;
    public ImageView muteIv;
    public ImageView closeIv;
    public ImageView zoomIv;
    public Button loginButton;

    /**
     * Each tap handler checks this for null, so a view without a listener swallows taps silently.
     */
    public ControlClickListener controlClickListener;

    /**
     * Touch point inside the view at ACTION_DOWN; this offset keeps the finger at the same spot on
     * the window while dragging.
     */
    public float touchDownX;
    public float touchDownY;

    public float lastRawX;
    public float lastRawY;
    /**
     * Screen position at ACTION_DOWN, compared with the last move position to tell a tap from a
     * drag.
     */
    public float downRawX;
    public float downRawY;

    /**
     * When true, every touch is consumed and ignored, so there is no drag and no tap.
     */
    public boolean touchDisabled = false;
    public boolean showing = false;
    public WindowManager windowManager = null;

    public WindowManager.LayoutParams layoutParams = null;
    public SuperPlayerView superPlayerView;
    public LiveWebview webView;

    /**
     * When true, only the close and login controls answer taps; when false, mute, zoom and
     * jump-to-live do and login does not.
     */
    public boolean controlsVisible = false;

    public VideoFloatView(Context context) {
        super(context);
        initView();
    }

    /**
     * A null player, or a missing container, is ignored. The reference is kept so removePlayerView
     * can detach it later.
     */
    public void addPlayerView(SuperPlayerView superPlayerView) {
        if (playerContainer != null && superPlayerView != null) {
            this.superPlayerView = superPlayerView;
            playerContainer.addView(superPlayerView);
        }
    }

    public void addWebView(LiveWebview webView) {
        if (playerContainer != null && webView != null) {
            this.webView = webView;
            playerContainer.addView(webView);
        }
    }

    /**
     * 设置控制区域的显示状态（仅影响按钮区域）
     */
    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        // INVISIBLE rather than GONE, so the float view keeps its size and the other controls keep
        // their bounds.
        controlLayout.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public final void initView() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        View contentView = View.inflate(getContext(), LayoutIds5.float_video_layout, null);
        closeIv = contentView.findViewById(ViewIds3.iv_close);
        muteIv = contentView.findViewById(ViewIds3.iv_mute);
        playerContainer = contentView.findViewById(ViewIds3.fl_player_container);
        zoomIv = contentView.findViewById(ViewIds3.iv_zoom);
        controlLayout = contentView.findViewById(ViewIds3.fl_control_layout);
        loginButton = contentView.findViewById(ViewIds3.btn_login);

        // The inflated layout is added as the only child, so taps are tested against the controls
        // inside it.
        addView(contentView);
    }

    public ImageView getMuteIv() {
        return muteIv;
    }

    public void removePlayerView() {
        if (playerContainer != null && superPlayerView != null) {
            playerContainer.removeView(superPlayerView);
        }
    }

    public void removeWebView() {
        if (playerContainer != null && webView != null) {
            playerContainer.removeView(webView);
        }
    }

    public final void updatePosition() {
        if (layoutParams == null) {
            return;
        }
        // Window origin = finger's screen position minus its offset inside the view; down at local
        // (40,30) and a move to raw (500,900) give x=460, y=870.
        layoutParams.x = (int) (lastRawX - touchDownX);
        layoutParams.y = (int) (lastRawY - touchDownY);
        // Relies on the manager's TOP|START gravity, so x and y are counted from the screen's
        // top-left corner.
        windowManager.updateViewLayout(this, layoutParams);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is intercepted, so the child controls never get clicks; all tap handling is
        // done by hand in onTouchEvent.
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
                // The last position is seeded with the down position, so a press with no move
                // counts as zero movement.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                updatePosition();
                break;
            case MotionEvent.ACTION_UP:
                // A tap needs the last move position to be within touch slop of the down position
                // on both axes; the ACTION_UP point itself is not used for this test.
                if (Math.abs(downRawX - lastRawX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(downRawY - lastRawY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // Branches are tested in order and the first match wins; each compares the tap
                    // point with one edge or two edges of a control.
                    if (event.getX() < muteIv.getRight() && event.getY() > muteIv.getTop() && !controlsVisible) {
                        //静音
                        if (controlClickListener != null) {
                            controlClickListener.onMuteClick();
                        }
                    } else if (event.getX() > closeIv.getLeft() && event.getY() < closeIv.getBottom()) {
                        //关闭
                        if (controlClickListener != null) {
                            // Close is tested whatever controlsVisible is, so the window can
                            // always be dismissed.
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
                            // Only the login test checks all four edges, and it applies only while
                            // controlsVisible is true.
                            controlClickListener.onLoginClick();
                        }
                    } else if (!controlsVisible) {
                        // 其他区域点击播放返回直播间
                        if (controlClickListener != null) {
                            // With controls hidden, a tap that hits no control jumps to the live
                            // page; with controls visible, such a tap does nothing.
                            controlClickListener.onJumpToLive();
                        }
                    }
                }
                break;
        }
        return true;
    }

    public void setParams(WindowManager.LayoutParams params) {
        // The manager passes its own layoutParams here, so drags change the object it later
        // reuses.
        this.layoutParams = params;
    }

    public void setIsShowing(boolean isShow) {
        showing = isShow;
    }

    public void setOnControlClickListener(ControlClickListener controlClickListener) {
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
