package com.dueeeke.videocontroller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.util.SideBlackBarManager;
import com.fennevo.mobile.R;

/**
 * 标准控制器：全屏时显示锁按钮，准备和缓冲时显示加载圈，可带一个二维码
 */
public class StandardVideoController extends GestureVideoController implements View.OnClickListener {

    protected ImageView mLockButton;
    protected ProgressBar mLoadingProgress;

    /**
     * False keeps the lock button hidden, even in full screen.
     */
    private boolean mShowLock = true;
    private FullScreenListener mFullScreenListener;
    private QrCodeViewTarget mQrCodeViewTarget;

    public StandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_standard_controller;
    }

    @Override
    public void initView() {
        super.initView();
        mLockButton = findViewById(R.id.lock);
        mLockButton.setOnClickListener(this);
        mLoadingProgress = findViewById(R.id.loading);
        mLoadingProgress.setVisibility(GONE);
    }

    public void showLock(boolean showLock) {
        mShowLock = showLock;
        if (!showLock) mLockButton.setVisibility(GONE);
    }

    public void setFullScreenListener(FullScreenListener fullScreenListener) {
        mFullScreenListener = fullScreenListener;
    }

    /**
     * The QR code goes into the bottom corner that its location names, sized for the current
     * mode.
     */
    public void setQrCodeViewTarget(QrCodeViewTarget qrCodeViewTarget) {
        if (mQrCodeViewTarget != null) removeView(mQrCodeViewTarget.getView());
        mQrCodeViewTarget = qrCodeViewTarget;
        if (qrCodeViewTarget == null) return;
        View view = qrCodeViewTarget.getView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        int side = TextUtils.equals(qrCodeViewTarget.getLocation(), "0") ? Gravity.LEFT : Gravity.RIGHT;
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | side));
        adjustQrCode(mControlWrapper != null && mControlWrapper.isFullScreen());
    }

    /**
     * In full screen the code is big and moved in past the side black bar; otherwise it is small
     * and at the edge.
     */
    private void adjustQrCode(boolean isFullScreen) {
        if (mQrCodeViewTarget == null) return;
        View view = mQrCodeViewTarget.getView();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (isFullScreen) {
            mQrCodeViewTarget.showBig();
            SideBlackBarManager.getInstance().calculateBlackBarsForVideo(() -> {
                lp.leftMargin = lp.rightMargin = SideBlackBarManager.getInstance().getSideBlackBarWidth();
                view.setLayoutParams(lp);
            });
        } else {
            mQrCodeViewTarget.showSmall();
            lp.leftMargin = lp.rightMargin = 0;
            view.setLayoutParams(lp);
        }
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case 1: //准备中
            case 6: //缓冲中
                mLoadingProgress.setVisibility(VISIBLE);
                break;
            case 0: //空闲
            case 5: //播放完成
                mLoadingProgress.setVisibility(GONE);
                mLockButton.setVisibility(GONE);
                mLockButton.setSelected(false);
                break;
            default:
                mLoadingProgress.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        switch (playerState) {
            case 10: //普通模式
                mLockButton.setVisibility(GONE);
                adjustQrCode(false);
                break;
            case 11: //全屏模式
                mLockButton.setVisibility(isShowing() && mShowLock ? VISIBLE : GONE);
                adjustQrCode(true);
                break;
        }
    }

    @Override
    public void show(Animation showAnim) {
        super.show(showAnim);
        if (mShowLock && mControlWrapper.isFullScreen() && mLockButton.getVisibility() == GONE) {
            mLockButton.setVisibility(VISIBLE);
            if (showAnim != null) mLockButton.startAnimation(showAnim);
        }
    }

    @Override
    public void hide(Animation hideAnim) {
        super.hide(hideAnim);
        if (mControlWrapper.isFullScreen() && mLockButton.getVisibility() == VISIBLE) {
            mLockButton.setVisibility(GONE);
            if (hideAnim != null) mLockButton.startAnimation(hideAnim);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        setGestureEnabled(!isLocked);
        mLockButton.setSelected(isLocked);
    }

    /**
     * Locked, back only shows the controls; in full screen it tells the listener and leaves full
     * screen.
     */
    @Override
    public boolean onBackPressed() {
        if (isLocked()) {
            showInner();
            return true;
        }
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            if (mFullScreenListener != null) mFullScreenListener.closeFullScreen();
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }
}
