/*
 * Floating control overlay for an e-sport match stream, plugged into a video player as a control
 * component and inflated from its own match layout. Each constructor binds the mute, full-screen
 * and close buttons and sets a click listener on the overlay. Mute toggles the player's sound once
 * attach has supplied a ControlWrapper; without one, it opens the match detail instead.
 * Full-screen and overlay taps also go to startLiveDetail, which throttles taps and posts a
 * MatchLiveParams event built from matchId and sportType. Close asks FloatPlayerManager to
 * dismiss, and two getters give callers the close and full-screen buttons.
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
import com.fennevo.mobile.launcher.entity.MatchLiveParams;
import com.app.mobile1.FloatPlayerManager;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ViewIds3;

public class LivePIPViewESportMatch extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs, which is why the mute handler checks it first.
     */
    public ControlWrapper controlWrapper;

    public ImageView btMute;  //是否静音
    public ImageView btFullScreen; //是否全屏
    public ImageView btClose; //关闭浮动层
    /**
     * Milliseconds of the last accepted detail request. Its initial value of 0 lets the first tap
     * through.
     */
    public long lastClickTime;

    /**
     * Public fields with no setter in this class, so callers assign matchId and sportType directly
     * before any tap. Both default to 0.
     */
    public int matchId; //电竞比赛id
    public int sportType; // 电竞类型

    public LivePIPViewESportMatch(@NonNull Context context) {
        super(context);
        // Uses a match-specific layout. That layout must contain the three ids looked up below,
        // because a listener is set on each result right away.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_live_float_view_e_sport_match, this, true);
        btMute = findViewById(ViewIds3.iv_mute);
        btFullScreen = findViewById(ViewIds3.iv_full_screen);
        btClose = findViewById(ViewIds3.iv_close);
        btMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no player attached there is nothing to mute, so the tap opens the match
                // detail without full-screen, as an overlay tap would.
                if (controlWrapper != null) {
                    controlWrapper.setMute(!controlWrapper.isMute());
                    // Reads isMute again after setMute so the icon shows the state the player
                    // reports.
                    btMute.setSelected(controlWrapper.isMute());
                } else {
                    startLiveDetail(false);
                }

            }
        });

        btFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same path as an overlay tap but asks for full-screen on the detail
                // page.
                startLiveDetail(true);
            }
        });

        btClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This overlay closes through FloatPlayerManager, while the live overlay hides
                // through PipManager.
                FloatPlayerManager.getInstance().dismiss();
            }
        });
        // Handles taps on the overlay outside the three buttons.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveDetail(false);
            }
        });
    }

    public LivePIPViewESportMatch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Does the same setup as the one-argument constructor; keep all three constructors in step
        // when editing listeners.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_live_float_view_e_sport_match, this, true);
        btMute = findViewById(ViewIds3.iv_mute);
        btFullScreen = findViewById(ViewIds3.iv_full_screen);
        btClose = findViewById(ViewIds3.iv_close);
        btMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    controlWrapper.setMute(!controlWrapper.isMute());
                    btMute.setSelected(controlWrapper.isMute());
                } else {
                    startLiveDetail(false);
                }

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
                FloatPlayerManager.getInstance().dismiss();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveDetail(false);
            }
        });
    }

    public LivePIPViewESportMatch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_live_float_view_e_sport_match, this, true);
        btMute = findViewById(ViewIds3.iv_mute);
        btFullScreen = findViewById(ViewIds3.iv_full_screen);
        btClose = findViewById(ViewIds3.iv_close);
        btMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    controlWrapper.setMute(!controlWrapper.isMute());
                    btMute.setSelected(controlWrapper.isMute());
                } else {
                    startLiveDetail(false);
                }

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
                FloatPlayerManager.getInstance().dismiss();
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
        // Matches the icon to the player's mute state at attach time, since the player may already
        // be muted.
        btMute.setSelected(controlWrapper.isMute());
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * No-op: the controller's show and hide calls leave this overlay unchanged.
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
        // Example: taps at 5000 ms and 6999 ms differ by 1999, so the second is dropped. A tap at
        // 7000 ms differs by 2000 and passes.
        if(tag - lastClickTime < 2000){
            return;
        }
        lastClickTime = tag;
        // matchId and sportType are read when the tap happens, so values assigned after
        // construction reach the next accepted request.
        MatchLiveParams params = new MatchLiveParams();
        params.setMatchId(matchId);
        params.setSportType(sportType);
        params.setOpenFullScreen(openFullScreen);
        params.setFrom(100);
        // Carried in params for the receiver. The event goes to the match detail key below, not
        // the live detail key.
        params.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Only posts the request; whatever observes this key does the navigation.
        LiveEventBus
                .get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class)
                .post(params);
    }

    /**
     * Gives callers the close button. Setting a new click listener on it replaces the dismiss
     * listener set in the constructor.
     */
    public ImageView getBtClose() {
        return btClose;
    }

    public ImageView getBtFullScreen() {
        return btFullScreen;
    }
}
