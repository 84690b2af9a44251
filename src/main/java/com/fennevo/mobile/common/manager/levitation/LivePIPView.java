/*
 * Floating picture-in-picture control overlay for a live stream, plugged into a video player as a
 * control component. Each constructor inflates the same layout, binds the mute, full-screen and
 * close buttons, and sets a click listener on the overlay itself. attach has to run before mute is
 * tapped, because the mute handler reads controlWrapper directly; attach also syncs the mute icon.
 * Full-screen and overlay taps both go through startLiveDetail, which throttles taps and posts a
 * LiveParams event carrying the anchorId set through setAnchorId. Close asks PipManager to hide.
 */
package com.fennevo.mobile.common.manager.levitation;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.PipManager;
import com.app.mobile1.ViewIds3;

public class LivePIPView extends FrameLayout implements IControlComponent {

    /**
     * Set only by attach and null until then.
     */
    public ControlWrapper controlWrapper;

    public ImageView btMute;  //是否静音
    public ImageView btFullScreen; //是否全屏
    public ImageView btClose; //关闭浮动层
    /**
     * Milliseconds of the last accepted detail request. Because it starts at 0, the first tap
     * always passes the 2000 ms check.
     */
    public long lastClickTime;

    /**
     * Copied into every posted LiveParams. It stays null until setAnchorId is called.
     */
    public String anchorId; //主播id

    public LivePIPView(@NonNull Context context) {
        super(context);
        // Passing true attaches the inflated layout to this view, so the findViewById calls below
        // can find its children.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_live_float_view, this, true);
        btMute = findViewById(ViewIds3.iv_mute);
        btFullScreen = findViewById(ViewIds3.iv_full_screen);
        btClose = findViewById(ViewIds3.iv_close);
        btMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the player's mute, then reads isMute again so the icon's selected state
                // shows what the player reports rather than the assumed toggle.
                controlWrapper.setMute(!controlWrapper.isMute());
                btMute.setSelected(controlWrapper.isMute());
            }
        });

        btFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true asks the detail page to open full-screen; a tap elsewhere on the
                // overlay passes false.
                startLiveDetail(true);
            }
        });

        btClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PipManager.getInstance().hide();
            }
        });
        // Handles taps on the overlay outside the three buttons. A clickable button handles its
        // own tap, so that tap does not reach this listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveDetail(false);
            }
        });
    }

    public LivePIPView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Does the same setup as the one-argument constructor, so a change to the buttons or
        // listeners has to be made in all three constructors.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_live_float_view, this, true);
        btMute = findViewById(ViewIds3.iv_mute);
        btFullScreen = findViewById(ViewIds3.iv_full_screen);
        btClose = findViewById(ViewIds3.iv_close);
        btMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.setMute(!controlWrapper.isMute());
                btMute.setSelected(controlWrapper.isMute());
            }
        });

        btFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveDetail(true);
            }
        });

        btClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PipManager.getInstance().hide();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveDetail(false);
            }
        });
    }

    public LivePIPView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_live_float_view, this, true);
        btMute = findViewById(ViewIds3.iv_mute);
        btFullScreen = findViewById(ViewIds3.iv_full_screen);
        btClose = findViewById(ViewIds3.iv_close);
        btMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.setMute(!controlWrapper.isMute());
                btMute.setSelected(controlWrapper.isMute());
            }
        });

        btFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveDetail(true);
            }
        });

        btClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PipManager.getInstance().hide();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveDetail(false);
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
        // Matches the icon to the player's current mute state, since the player may already be
        // muted when the overlay is attached.
        btMute.setSelected(controlWrapper.isMute());
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * No-op: the controller's show and hide requests leave this overlay's visibility unchanged.
     */
    @Override
    public void hide(Animation anim) {

    }

    @Override
    public void show(Animation anim) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void adjustView(int orientation, int statusBarHeight) {

    }

    // Ignores clicks within 2 seconds of the previous one
    public final void startLiveDetail(boolean openFullScreen) {
        long tag = System.currentTimeMillis();
        // Example: taps at 10000 ms and 11500 ms differ by 1500, so the second returns here.
        // lastClickTime stays at 10000, so a tap at 12100 (2100 later) is accepted.
        if(tag - lastClickTime < 2000){
            return;
        }
        lastClickTime = tag;
        LiveParams params = new LiveParams();
        params.setAnchorId(anchorId);
        params.setOpenFullScreen(openFullScreen);
        params.setFrom(100);
        // The flag travels in params for the receiver to use. On an Intent, this flag brings an
        // existing activity instance to the front instead of starting a new one.
        params.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Nothing is started here. The request is only posted under this key, and whatever
        // observes the key does the navigation.
        LiveEventBus
                .get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class)
                .post(params);
    }

    public void setAnchorId(String anchorId){
        this.anchorId = anchorId;
    }
}
