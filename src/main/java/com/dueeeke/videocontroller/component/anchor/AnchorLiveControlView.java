/*
 * Builds a player control overlay with play/pause, refresh, full-screen, danmu mode, emoji and
 * text entry, settings, a resolution label and an online count. attach plugs it into a
 * ControlWrapper. It registers a weak observer for definition changes and restores the saved danmu
 * mode. The wrapper then drives the overlay through onPlayStateChanged, onPlayerStateChanged,
 * adjustView and onLockStateChanged. Every click goes through onClick, which forwards the action
 * to the wrapper or to a listener set by the host and then restarts the wrapper's fade-out. attach
 * must run before clicks or state callbacks, because most of them use mControlWrapper without
 * checking it.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.ControlIds;
import com.app.mobile1.DimenResources;
import com.app.mobile1.DrawableResources2;
import com.app.mobile1.LayoutResources;
import com.app.mobile1.ToastUtils;
import com.dueeeke.videocontroller.FullScreenListener;
import com.dueeeke.videocontroller.QrCodeViewTarget;
import com.dueeeke.videocontroller.constant.PlayerConstant;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.controller.IDanmuSettingComponent;
import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.dueeeke.videoplayer.util.SharedPreferenceUtil;
import com.dueeeke.videoplayer.util.SideBlackBarManager;

import java.lang.ref.WeakReference;

public class AnchorLiveControlView extends FrameLayout implements IControlComponent, View.OnClickListener, IDanmuSettingComponent {

    /**
     * Set only by attach; onClick, onPlayStateChanged and the danmu helpers call it directly.
     */
    private ControlWrapper mControlWrapper;

    private static final String TAG = "AnchorLiveControlView";

    //底部Bar的容器
    private RelativeLayout mBottomContainer;
    private ImageView mPlayButton;
    private ImageView mFullScreen;
    private ImageView centerPlayBt;
    private TextView resolutionTv;
    private TextView tvOnlineNun;
    private ImageView ivDanmu;
    private ImageView ivRefresh;
    private ImageView ivRefresh2;
    private ImageView ivEmoji;
    private ImageView ivSetting;
    private TextView tvText;
    private FrameLayout resolutionFl;
    private LinearLayout layoutLandscaop;
    private LinearLayout layoutPortrait;

    /**
     * Host-supplied click handlers for the emoji and text buttons; when either is null, that
     * button's click does nothing except restart the fade-out.
     */
    private View.OnClickListener emojiListener;
    private View.OnClickListener keyBoardListener;

    /**
     * Optional layout target; when it is null, adjustView falls back to symmetric padding and
     * adjustQrCodeView returns early.
     */
    private QrCodeViewTarget qrCodeViewTarget;

    /**
     * Last value passed to onPlayerStateChanged.
     */
    private int playerState;

    private FullScreenListener fullScreenListener;
    private ScreenOrientationChangeListener screenOrientationChangeListener;

    /**
     * All three constructors do the same work: start hidden, inflate the layout into this
     * FrameLayout with attachToRoot true so findViewById can reach the children, then route every
     * button to onClick.
     */
    public AnchorLiveControlView(@NonNull Context context) {
        super(context);
        // Stays GONE until onPlayStateChanged receives state 3 or show is called.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutResources.layout_anchor_live_control, this, true);
        layoutLandscaop = findViewById(ControlIds.layout_landscape);
        layoutPortrait = findViewById(ControlIds.layout_portrait);

        mFullScreen = findViewById(ControlIds.iv_full_screen);
        tvOnlineNun = findViewById(ControlIds.tv_online_num);
        ivDanmu = findViewById(ControlIds.iv_danmu);
        ivDanmu.setOnClickListener(this);
        ivRefresh = findViewById(ControlIds.iv_refresh);
        ivRefresh2 = findViewById(ControlIds.iv_refresh2);
        ivSetting = findViewById(ControlIds.iv_setting);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(ControlIds.bottom_container);

        mPlayButton = findViewById(ControlIds.iv_play);
        mPlayButton.setOnClickListener(this);
        centerPlayBt = findViewById(ControlIds.iv_center_play);
        centerPlayBt.setOnClickListener(this);
        resolutionFl = findViewById(ControlIds.fl_resolution);
        resolutionTv = findViewById(ControlIds.tv_resolution);
        ivEmoji = findViewById(ControlIds.iv_emoji);
        ivEmoji.setOnClickListener(this);
        tvText = findViewById(ControlIds.tv_text);
        tvText.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivRefresh2.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }

    public AnchorLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutResources.layout_anchor_live_control, this, true);
        layoutLandscaop = findViewById(ControlIds.layout_landscape);
        layoutPortrait = findViewById(ControlIds.layout_portrait);

        mFullScreen = findViewById(ControlIds.iv_full_screen);
        tvOnlineNun = findViewById(ControlIds.tv_online_num);
        ivDanmu = findViewById(ControlIds.iv_danmu);
        ivDanmu.setOnClickListener(this);
        ivRefresh = findViewById(ControlIds.iv_refresh);
        ivRefresh2 = findViewById(ControlIds.iv_refresh2);
        ivSetting = findViewById(ControlIds.iv_setting);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(ControlIds.bottom_container);

        mPlayButton = findViewById(ControlIds.iv_play);
        mPlayButton.setOnClickListener(this);
        centerPlayBt = findViewById(ControlIds.iv_center_play);
        centerPlayBt.setOnClickListener(this);
        resolutionFl = findViewById(ControlIds.fl_resolution);
        resolutionTv = findViewById(ControlIds.tv_resolution);
        ivEmoji = findViewById(ControlIds.iv_emoji);
        ivEmoji.setOnClickListener(this);
        tvText = findViewById(ControlIds.tv_text);
        tvText.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivRefresh2.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }

    public AnchorLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutResources.layout_anchor_live_control, this, true);
        layoutLandscaop = findViewById(ControlIds.layout_landscape);
        layoutPortrait = findViewById(ControlIds.layout_portrait);

        mFullScreen = findViewById(ControlIds.iv_full_screen);
        tvOnlineNun = findViewById(ControlIds.tv_online_num);
        ivDanmu = findViewById(ControlIds.iv_danmu);
        ivDanmu.setOnClickListener(this);
        ivRefresh = findViewById(ControlIds.iv_refresh);
        ivRefresh2 = findViewById(ControlIds.iv_refresh2);
        ivSetting = findViewById(ControlIds.iv_setting);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(ControlIds.bottom_container);

        mPlayButton = findViewById(ControlIds.iv_play);
        mPlayButton.setOnClickListener(this);
        centerPlayBt = findViewById(ControlIds.iv_center_play);
        centerPlayBt.setOnClickListener(this);
        resolutionFl = findViewById(ControlIds.fl_resolution);
        resolutionTv = findViewById(ControlIds.tv_resolution);
        ivEmoji = findViewById(ControlIds.iv_emoji);
        ivEmoji.setOnClickListener(this);
        tvText = findViewById(ControlIds.tv_text);
        tvText.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivRefresh2.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }


    /**
     * Moves the bottom bar away from the QR code area by margins. adjustView sets padding inside
     * the bar, and this method sets margins outside it.
     */
    private void adjustQrCodeView(boolean isFullScreen) {
        if (mBottomContainer == null)
            return;
        if (qrCodeViewTarget == null)
            return;
        if (isFullScreen) {
            // The full-screen margin is computed inside the callback handed to
            // SideBlackBarManager, so it uses the side bar width that the manager reports there.
            SideBlackBarManager.getInstance().calculateBlackBarsForVideo(() -> {
                // Offset the bottom bar by the side black bar plus the QR code width
                ViewGroup.MarginLayoutParams layoutParams;
                // Location "0" puts the offset on the left margin and any other value puts it on
                // the right. Only the chosen side is written, so the other margin keeps its
                // previous value.
                if (TextUtils.equals(qrCodeViewTarget.getLocation(), "0")) {
                    layoutParams = (ViewGroup.MarginLayoutParams) mBottomContainer.getLayoutParams();
                    // Java reads the old leftMargin before the assignment, so this both stores the
                    // new margin and compares it with the old one. If old 120 equals bar width 80
                    // plus big width 40, the method returns without calling setLayoutParams, which
                    // avoids a relayout.
                    if (layoutParams.leftMargin == (layoutParams.leftMargin = SideBlackBarManager.getInstance().getSideBlackBarWidth() + qrCodeViewTarget.getBigWidth()))
                        return;
                } else {
                    layoutParams = (ViewGroup.MarginLayoutParams) mBottomContainer.getLayoutParams();
                    if (layoutParams.rightMargin == (layoutParams.rightMargin = SideBlackBarManager.getInstance().getSideBlackBarWidth() + qrCodeViewTarget.getBigWidth()))
                        return;
                }
                mBottomContainer.setLayoutParams(layoutParams);
            });
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBottomContainer.getLayoutParams();
            // Outside full screen both margins go back to 0, and setLayoutParams runs only if
            // either margin was non-zero.
            if (layoutParams.leftMargin != 0 || layoutParams.rightMargin != 0) {
                layoutParams.rightMargin = layoutParams.leftMargin = 0;
                mBottomContainer.setLayoutParams(layoutParams);
            }
        }
    }

    private void initDanmuStyle(ImageView danmuImg, Integer danmuSwictch) {
        try {
            if (null == danmuSwictch || danmuSwictch == 0) {
                danmuImg.setImageResource(DrawableResources2.ic_danmu_simple);
                mControlWrapper.showDanmu();
                mControlWrapper.setDanmuMaxLines(2);
                danmuImg.setTag(0);
            } else if (danmuSwictch == 1) {
                danmuImg.setImageResource(DrawableResources2.ic_danmu_open);
                mControlWrapper.showDanmu();
                mControlWrapper.setDanmuMaxLines(0);
                danmuImg.setTag(1);
            } else if (danmuSwictch == 2) {
                danmuImg.setImageResource(DrawableResources2.ic_danmu_close);
                mControlWrapper.hideDanmu();
                danmuImg.setTag(2);
            }
            // Writes back the tag rather than the argument. For any value outside 0 to 2 no branch
            // runs, so the earlier tag is stored again, and a missing tag makes the unboxing
            // throw, which the catch below logs.
            SharedPreferenceUtil.getInstance(getContext()).putInt("key_danmu_swictch", (Integer) danmuImg.getTag());
        } catch (Exception e) {
            Log.e(TAG, "initDanmuStyle: ", e);
        }
    }

    /**
     * Set danmuStyle according to tag
     *
     * @param danmuImg
     * @param danmuSwictch
     */
    private void setDanmuByTag(ImageView danmuImg, Integer danmuSwictch) {
        // Unlike a plain initDanmuStyle call, this also reports the new mode to the wrapper,
        // mapping null to 0. It is used only for user clicks, so restoring a mode through attach
        // or onDanmuStateChange does not echo a notification back.
        initDanmuStyle(danmuImg, danmuSwictch);
        mControlWrapper.onDanmuStateChange(danmuSwictch == null ? 0 : danmuSwictch);
    }

    private void setPlayBtStatu(boolean isPlaying) {
        // The center and bottom play buttons share one selected state, so the drawable selectors
        // stay in step.
        centerPlayBt.setSelected(isPlaying);
        mPlayButton.setSelected(isPlaying);
    }

    /**
     * 全屏切换
     */
    private void toggleFullScreen() {
        // The wrapper needs the hosting Activity, found by walking the view's Context.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    @Override
    public void adjustView(int orientation, int max) {
        // Used only for the two landscape cases below.
        int dp81 = (int) (getResources().getDimension(DimenResources.dp_81));
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // Portrait padding is 0 on both sides unless a QR target exists. In that case its
            // normal width goes on the side given by its location, e.g. location "0" with normal
            // width 90 gives padding (90, 0, 0, 0).
            int left = 0, right = 0;

            if (qrCodeViewTarget != null) {
                boolean go_left = TextUtils.equals(qrCodeViewTarget.getLocation(), "0");
                left = go_left ? qrCodeViewTarget.getNormalWidth() : 0;
                right = go_left ? 0 : qrCodeViewTarget.getNormalWidth();
            }

            mBottomContainer.setPadding(left, 0, right, 0);
            adjustQrCodeView(false);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            int left, right;
            // Landscape starts with dp_26 on both sides. A QR target replaces this with 0 on its
            // own side and dp_81 on the opposite side, because adjustQrCodeView then shifts the
            // whole bar by margin toward the QR side.
            left = right = (int) (getResources().getDimension(DimenResources.dp_26));
            if (qrCodeViewTarget != null) {
                boolean go_left = TextUtils.equals(qrCodeViewTarget.getLocation(), "0");
                left = go_left ? 0 : dp81;
                right = go_left ? dp81 : 0;
            }

            mBottomContainer.setPadding(left, 0, right, 0);
            adjustQrCodeView(true);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            int left, right;
            left = right = (int) (getResources().getDimension(DimenResources.dp_26));
            if (qrCodeViewTarget != null) {
                boolean go_left = TextUtils.equals(qrCodeViewTarget.getLocation(), "0");
                left = go_left ? 0 : dp81;
                right = go_left ? dp81 : 0;
            }
            mBottomContainer.setPadding(left, 0, right, 0);
            adjustQrCodeView(true);
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
        if (controlWrapper != null) {
            // The observer is a static nested class holding only a WeakReference. Registering it
            // with the wrapper therefore does not keep this view reachable once nothing else
            // refers to it.
            controlWrapper.registerObsever(new WeakObserver(new WeakReference<>(this)));
            if (ivDanmu != null) {
                // Restores the mode last saved by initDanmuStyle, so the icon and the wrapper's
                // danmu output match the previous session before any click.
                int danmuSwictch = SharedPreferenceUtil.getInstance(getContext()).getInt("key_danmu_swictch");
                initDanmuStyle(ivDanmu, (Integer) danmuSwictch);
            }
        }
    }

    /**
     * Returns the online-count text view so the host can fill it in. This class never writes to
     * it.
     */
    public TextView getFollowCountView() {
        return tvOnlineNun;
    }

    public FrameLayout getResolutionFl() {
        return resolutionFl;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void hide(Animation animation) {
        // Acts only on a VISIBLE view. A view that is already GONE or INVISIBLE is left as it is,
        // and the animation starts after visibility is set.
        if (getVisibility() == VISIBLE) {
            this.setVisibility(GONE);
            if (animation != null) {
                startAnimation(animation);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is told the direction before the toggle runs: open when the wrapper is not
        // yet in full screen, close when it is. fullScreenListener must be set before the button
        // is used.
        if (id == ControlIds.iv_full_screen) {
            if (!mControlWrapper.isFullScreen()) {
                fullScreenListener.openFullScreen();
            } else {
                fullScreenListener.closeFullScreen();
            }
            toggleFullScreen();
        } else if (id == ControlIds.iv_play || id == ControlIds.iv_center_play) {
            mControlWrapper.togglePlay();
        } else if (id == ControlIds.iv_refresh || id == ControlIds.iv_refresh2) {
            // Both refresh buttons, one in each layout, call replay with true.
            mControlWrapper.replay(true);
        } else if (id == ControlIds.iv_danmu) {
            try {
                // Danmu clicks cycle the mode 0 (or no tag) to 1, then 2, then back to 0, with a
                // toast for each new mode. A cast failure is caught and printed.
                Integer danmuSwictch = (Integer) v.getTag();
                if (danmuSwictch == null || danmuSwictch == 0) {
                    setDanmuByTag((ImageView) v, 1);
                    ToastUtils.show(PlayerConstant.Had_Open_DanMu);
                } else if (danmuSwictch == 1) {
                    setDanmuByTag((ImageView) v, 2);
                    ToastUtils.show(PlayerConstant.Had_Close_DanMu);
                } else if (danmuSwictch == 2) {
                    setDanmuByTag((ImageView) v, 0);
                    ToastUtils.show(PlayerConstant.Had_Open_Simple_DanMu);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == ControlIds.iv_setting)
        //Open barrage setting control
        {
            // Settings first hides the inner controls, then opens the danmu setting panel through
            // the wrapper.
            mControlWrapper.hideInner();
            mControlWrapper.showDanmuSetting(true);
        } else if (id == ControlIds.iv_emoji) {
            if (emojiListener != null) {
                emojiListener.onClick(v);
                // The inner controls are hidden only when a host listener handled the click.
                mControlWrapper.hideInner();
            }
        } else if (id == ControlIds.tv_text)
        //Open keyboard to send barrage
        {
            if (keyBoardListener != null) {
                keyBoardListener.onClick(v);
                mControlWrapper.hideInner();
            }
        }
        // Runs after every click, including ids that matched no branch, so any touch restarts the
        // fade-out timer.
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onDanmuStateChange(int state) {
        // Called when another component changes the mode. It restyles the icon and saves the mode
        // but does not notify the wrapper again.
        if (ivDanmu != null)
            initDanmuStyle(ivDanmu, state);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            // Locking hides the whole overlay and unlocking shows it, using the visibility guards
            // in hide and show.
            hide(null);
        } else {
            show(null);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Play states 6 and 1 hide the center play button. Every other state shows it, but only
        // outside full screen, so in full screen it keeps whatever visibility onPlayerStateChanged
        // last gave it.
        if (playState == 6 || playState == 1) {
            if (centerPlayBt.getVisibility() == VISIBLE) {
                centerPlayBt.setVisibility(GONE);
            }
        } else if (!mControlWrapper.isFullScreen()) {
            centerPlayBt.setVisibility(VISIBLE);
        }
        switch (playState) {
            // States -1, 0, 1, 2, 5 and 8 hide the overlay, and unlisted states leave visibility
            // alone. Only state 3 makes it visible again and also calls showInner.
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
            case 3:
                setVisibility(VISIBLE);
                mControlWrapper.showInner();
                setPlayBtStatu(true);
                break;
            case 4:
                setPlayBtStatu(false);
                break;
            case 6:
            case 7:
                // States 6 and 7 ask the wrapper whether it is playing instead of assuming an
                // answer, so the buttons' selected state follows the wrapper.
                setPlayBtStatu(mControlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        this.playerState = playerState;
        switch (playerState) {
            // State 10 shows the portrait layout with the center play button and the second
            // refresh button. State 11 shows the landscape layout and hides both. Each case
            // reports the layout to the orientation listener, and other states change nothing.
            case 10:
                mFullScreen.setSelected(false);
                layoutPortrait.setVisibility(VISIBLE); //竖屏
                layoutLandscaop.setVisibility(GONE); //横屏
                centerPlayBt.setVisibility(VISIBLE);
                ivRefresh2.setVisibility(VISIBLE);
                if (screenOrientationChangeListener != null) {
                    screenOrientationChangeListener.onChange(false);
                }
                break;
            case 11:
                // Selecting the full-screen button lets its drawable reflect the landscape layout.
                mFullScreen.setSelected(true);
                layoutPortrait.setVisibility(GONE); //竖屏
                layoutLandscaop.setVisibility(VISIBLE); //横屏
                centerPlayBt.setVisibility(GONE);
                ivRefresh2.setVisibility(GONE);
                if (screenOrientationChangeListener != null) {
                    screenOrientationChangeListener.onChange(true);
                }
                break;
            default:
                break;
        }
    }

    public void setFullScreenListener(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    public void setOnEmojiBtListener(View.OnClickListener listener) {
        this.emojiListener = listener;
    }

    public void setOnKeyboardListner(View.OnClickListener listener) {
        this.keyBoardListener = listener;
    }

    public void setQrCodeViewTarget(QrCodeViewTarget qrCodeViewTarget) {
        this.qrCodeViewTarget = qrCodeViewTarget;
    }

    public void setOnScreenOrientationListener(ScreenOrientationChangeListener screenOrientationChangeListener) {
        this.screenOrientationChangeListener = screenOrientationChangeListener;
    }

    @Override
    public void show(Animation animation) {
        // Acts only on a GONE view, so an INVISIBLE overlay stays INVISIBLE.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (animation != null) {
                startAnimation(animation);
            }
        }
    }

    /**
     * Receives true when onPlayerStateChanged switches to the landscape layout (state 11) and
     * false when it switches to the portrait layout (state 10).
     */
    public interface ScreenOrientationChangeListener {
        void onChange(boolean fullscreen);
    }

    @Override
    public void showSetting(boolean isMobileNet) {

    }

    /**
     * Static, so it holds no implicit reference to an AnchorLiveControlView. It only reaches the
     * view through res and does nothing once the view has been collected.
     */
    public static class WeakObserver extends VideoObserver {
        private WeakReference<AnchorLiveControlView> res;

        public WeakObserver(WeakReference<AnchorLiveControlView> res) {
            this.res = res;
        }

        @Override
        public void onDefinitionChange(String definitionName) {
            AnchorLiveControlView view = res.get();
            if (view != null && null != view.resolutionTv) {
                // A null definition name clears the resolution label instead of passing null to
                // setText.
                view.resolutionTv.setText(definitionName == null ? "" : definitionName);
            }
        }

    }
}
