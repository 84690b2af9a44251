/*
 * Floating control overlay for a match stream that reuses the live overlay's layout and plugs into
 * a video player as a control component. The constructors bind the mute, full-screen and close
 * buttons and set a click listener on the overlay. Mute toggles the player's sound once attach has
 * stored a ControlWrapper and otherwise opens the match detail. Callers supply match data through
 * setMatchInfo and through setters for the play type, start animation URL, is45 flag, parameter
 * map and play URL. startLiveDetail throttles taps and copies all of these into one
 * MatchLiveParams posted on the match detail key, while close asks FloatPlayerManager to dismiss.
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

import java.util.Map;

public class LivePIPViewMatch extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs, so the mute listener checks it before use.
     */
    public ControlWrapper controlWrapper;

    public ImageView btMute;  //是否静音
    public ImageView btFullScreen; //是否全屏
    public ImageView btClose; //关闭浮动层
    /**
     * Its initial value of 0 lets the first detail tap pass the 2000 ms check.
     */
    public long lastClickTime;

    public int matchId; //电竞比赛id
    public int sportType; // 电竞类型

    public LivePIPViewMatch(@NonNull Context context) {
        super(context);
        // Inflates the same layout as the live overlay, so the mute, full-screen and close ids
        // come from that layout.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_live_float_view, this, true);
        btMute = findViewById(ViewIds3.iv_mute);
        btFullScreen = findViewById(ViewIds3.iv_full_screen);
        btClose = findViewById(ViewIds3.iv_close);
        btMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no player attached, mute falls back to opening the match detail without
                // full-screen.
                if (controlWrapper != null) {
                    controlWrapper.setMute(!controlWrapper.isMute());
                    // The icon follows the player's mute state as read again after setMute.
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
                // Dismisses through FloatPlayerManager, the same as the e-sport overlay.
                FloatPlayerManager.getInstance().dismiss();
            }
        });
        // Taps on the overlay outside the buttons open the detail page without full-screen.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveDetail(false);
            }
        });
    }

    public LivePIPViewMatch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Does the same setup as the one-argument constructor; listener changes have to be made in
        // all three constructors.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_live_float_view, this, true);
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

    public LivePIPViewMatch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_live_float_view, this, true);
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
        // Matches the icon to the player's current mute state when attached.
        btMute.setSelected(controlWrapper.isMute());
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Ignored: the controller's show and hide calls leave the overlay as it is.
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
        // Example: taps at 20000 ms and 21000 ms differ by 1000, so the second returns here. A
        // rejected tap does not update lastClickTime, so a tap at 22000 ms passes.
        if(tag - lastClickTime < 2000){
            return;
        }
        lastClickTime = tag;
        // This local variable named params hides the map field of the same name for the rest of
        // the method.
        MatchLiveParams params = new MatchLiveParams();
        params.setMatchId(matchId);
        params.setSportType(sportType);
        params.setOpenFullScreen(openFullScreen);
        params.setFrom(100);
        params.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Each value is read when the tap happens, so setters called after construction affect the
        // next accepted tap. Fields that were never set go through as their defaults: 0, false or
        // null.
        params.setPlayType(playType);
        params.setStartAnimUrl(startAnimUrl);
        params.setIs45(is45);
        // this.params is the map field, while plain params here is the MatchLiveParams being
        // built.
        params.setMap(this.params);
        params.setPlayUrl(playUrl);
        // Uses the same key and payload type as the e-sport overlay, so both overlays' requests
        // arrive at the same place.
        LiveEventBus
                .get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class)
                .post(params);
    }

    /**
     * Sets both identifiers in one call, so callers need not assign the public fields one by one.
     */
    public void setMatchInfo(int matchId, int sportType){
        this.matchId = matchId;
        this.sportType = sportType;
    }

    /**
     * This field and the four below are extra playback data that startLiveDetail forwards to
     * MatchLiveParams; callers set them through the setters below.
     */
    public boolean is45 = false;
    public int playType;
    public String startAnimUrl;
    /**
     * Key-value map passed on through setMap. It stays null if setMap is never called.
     */
    public Map<String, String> params;
    public String playUrl;


    public void setIs45(boolean is45) {
        this.is45 = is45;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setMap(Map<String, String> params) {
        this.params = params;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setStartAnimUrl(String startAnimUrl) {
        this.startAnimUrl = startAnimUrl;
    }
}
