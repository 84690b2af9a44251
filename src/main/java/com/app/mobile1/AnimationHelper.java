/*
 * Static helpers for list-item and bottom-sheet motion, plus score-alert sound and vibration. The
 * slide methods compute a translationY from the screen height, the navigation bar height (dropped
 * in landscape or when there is no bar), the item index and the item spacing, then run an
 * AnimatorSet for animDuration. A view carrying a tag travels farther. animateSlideAndFade also
 * wires the open-match button and, once the slide ends, starts an endless spin on a second view.
 * fadeAlpha and animateHeight set alpha or layout height on each frame and take an optional end
 * listener.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class AnimationHelper {

    /**
     * 展开动画时长
     */
    public static long animDuration = 400L;

    /**
     * 单个item高度(dp)
     */
    public static int itemHeightDp = 76;

    /**
     * 依次展开动画
     * view 设置了 Tag 时位移更大
     *
     * @param view 要移动的view
     * @param i    位置序号
     */
    public static void slideInItem(View view, int i, Activity activity) {
        int navigationbarHeight = DimenUtils.INSTANCE.getNavigationBarHeight(null);
        int itemHeightPx = DimenUtils.dpToPx(76);
        // Items stack upward from the bottom, so index i clears i+1 item heights plus i+1 gaps of
        // 14 dp. For i = 1 the start is screen height − nav bar − 152 dp − 76 dp − 28 dp, and the
        // view then rises a further 80 dp, or 140 dp when it has a tag.
        int itemsMarginHeight = itemHeightPx * (i + 1);
        int itemHeightMargin = DimenUtils.dpToPx(14) * (i + 1);
        float bottomSheetMarginTop = DimenUtils.dpToPx(itemHeightDp);

        // The nav bar height only counts in portrait and when the activity reports a navigation
        // bar.
        int navigationbarHeight1 = (isNavigationBarHidden() || !SystemBarHelper.hasNavigationBar(activity)) ? 0 : navigationbarHeight;
        float address = DimenUtils.getScreenHeight() - navigationbarHeight1 - itemsMarginHeight - bottomSheetMarginTop - itemHeightMargin;
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "translationY", address, address - DimenUtils.dpToPx(view.getTag() != null ? 140 : 80));
        AnimatorSet s = new AnimatorSet();
        s.playTogether(anim2);
        s.setDuration(animDuration);
        s.start();
    }

    /**
     * 依次展开动画，第一个item额外上移
     * view 设置了 Tag 时位移更大
     *
     * @param view 要移动的view
     * @param i    位置序号
     */
    public static void slideInItemWithOffset(View view, int i, Activity activity) {
        int navigationbarHeight = DimenUtils.INSTANCE.getNavigationBarHeight(null);
        int itemHeightPx = DimenUtils.dpToPx(76);
        int itemsMarginHeight = itemHeightPx * (i + 1);
        int itemHeightMargin = DimenUtils.dpToPx(14) * (i + 1);

        // Only the first item is lifted an extra 20 dp. Every other index lands where slideInItem
        // would put it.
        int first = i == 0 ? ScreenUtils.dp2px(20.0F) : 0;
        float bottomSheetMarginTop = DimenUtils.dpToPx(itemHeightDp);

        int navigationbarHeight1 = (isNavigationBarHidden() || !SystemBarHelper.hasNavigationBar(activity)) ? 0 : navigationbarHeight;
        float address = DimenUtils.getScreenHeight() - navigationbarHeight1 - itemsMarginHeight - bottomSheetMarginTop - itemHeightMargin - first;
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "translationY", address, address - DimenUtils.dpToPx(view.getTag() != null ? 140 : 80));
        AnimatorSet s = new AnimatorSet();
        s.playTogether(anim2);
        s.setDuration(animDuration);
        s.start();
    }

    /**
     * Maps a stored sound setting name to a sound resource id. "Voice_Silence" yields 0, and
     * "Voice_Default" or any unrecognised name falls through to the default sound. A null argument
     * makes the string switch throw NullPointerException.
     */
    public static int getVoiceSoundRes(String voiceSound) {
        int resId;
        switch (voiceSound) {
            case "Voice_Silence":
                resId = 0;
                break;
            case "Voice_Tum":
                resId = SoundType.football_get_score_tum;
                break;
            case "Voice_Horn":
                resId = SoundType.football_get_score_horn;
                break;
            case "Voice_Whistle":
                resId = SoundType.football_get_score_whistle;
                break;
            case "Voice_Win":
                resId = SoundType.football_get_score_win;
                break;
            case "Voice_Broadcast":
                resId = SoundType.football_get_score_broadcast;
                break;
            case "Voice_Default":
            default:
                resId = SoundType.football_get_score_default;
                break;
        }
        return resId;
    }

    /**
     * 判断 DecorView 高度与屏幕高度是否不一致
     */
    public static boolean isScreenHeightChanged(Activity activity) {
        // Compares the decor view height with the display height, adding the status bar height
        // only when it is positive. For example, decor 2340, display 2280 and status bar 60 are
        // equal, so the result is false; any other decor height gives true. Before layout the
        // decor height is 0, so the result is true.
        int heightDiff = activity.getWindow().getDecorView().getHeight();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int contentHeight = displayMetrics.heightPixels;

        int statusBarHidden = DimenUtils.INSTANCE.getStatusBarHeight();
        if (statusBarHidden > 0) {
            return heightDiff != statusBarHidden + contentHeight;
        } else {
            return heightDiff != contentHeight;
        }
    }

    /**
     * 导航栏只有在横屏的时候才会隐藏
     */
    public static boolean isNavigationBarHidden() {
        // Any orientation other than portrait counts as hidden.
        return !DimenUtils.INSTANCE.isPortrait();
    }

    /**
     * 渐变效果
     */
    public static void fadeAlpha(View view, float from, float to, long duration, AnimatorEndListener listener) {
        // Each frame copies the animated float straight into the view's alpha, using the
        // ValueAnimator default interpolator. The optional listener is attached before start so it
        // receives the end event.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                view.setAlpha(alpha);
            }


        });
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    /**
     * 展开动画
     */
    public static void animateHeight(View view, int startHeight, int endHeight, long animDuration, AnimatorEndListener listener) {
        // Height runs as a float and is truncated to int on each frame, then reapplied through
        // setLayoutParams so the view lays out again. The accelerate interpolator makes the change
        // start slow and finish fast. For 0→300 px the final frame sets exactly 300.
        ValueAnimator animator = ValueAnimator.ofFloat(startHeight, endHeight);
        animator.setDuration(animDuration);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = (int) ((Float) (animation.getAnimatedValue())).floatValue();
                view.setLayoutParams(lp);
            }
        });

        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    /**
     * 显示比赛分钟
     */
    public static void setMatchMinute(long elapsed, long matchTime, TextView tvMinute) {
        // elapsed is in seconds and rounds up to whole minutes: 61 s gives 2 and 120 s gives 2.
        // When elapsed is not positive, the minute comes from the wall clock minus matchTime in
        // milliseconds, again rounded up and clamped to 0 for a start time in the future. Values
        // above 90 show " 90+".
        long currentTime = 0;

        if (elapsed > 0) {
            if (elapsed % 60 == 0) {
                currentTime = elapsed / 60;
            } else {
                currentTime = (int) Math.ceil(((float) elapsed) * 1 / 60);
            }
        } else {
            long fullTime = System.currentTimeMillis() - matchTime;
            if (fullTime % 60000 == 0) {
                currentTime = fullTime / 60000;
            } else {
                currentTime = (int) Math.ceil((fullTime) * 1f / 60000);
            }
            currentTime = currentTime < 0 ? 0 : currentTime;
        }
        DimenUtils.INSTANCE.setTextOrHide(tvMinute, currentTime <= 90 ? currentTime + "'" : " 90+");
    }

    /**
     * The view is made visible first so the spin that follows can be seen.
     */
    public static void showRotating(View tvSource) {
        tvSource.setVisibility(View.VISIBLE);
        startRotation(tvSource);
    }

    public static void startRotation(View ivReload) {
        // Turns about the view centre once every 500 ms at linear speed, repeating without end
        // until the view's animation is cleared.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500L);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        ivReload.startAnimation(rotateAnimation);
    }

    /**
     * 依次展开动画
     *
     * @param bottomSheetTv250  展开的所有view
     * @param tvSource250 其中的tvSource旋转动画
     */
    public static void animateSlideAndFade(View bottomSheetTv250, View tvSource250, boolean enableRotate,
                                           Activity activity, int tab, int subTab) {
        // The sheet slides up from the screen's bottom edge while fading from 0 to 1. Its rest
        // position is screen height minus the nav bar, minus 80 dp (140 dp with a tag), minus the
        // 76 dp top margin.
        int navigationbarHeight = DimenUtils.INSTANCE.getNavigationBarHeight(null);
        float bottomSheetMarginTop = DimenUtils.dpToPx(itemHeightDp);

        // Unlike the other slides, the nav bar counts here only in portrait and when the decor
        // height differs from the display height.
        int navigationbarHeight1 = (isNavigationBarHidden() || !isScreenHeightChanged(activity)) ? 0 : navigationbarHeight;
        int offsetHeight = bottomSheetTv250.getTag() != null ? 140 : 80;
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(bottomSheetTv250, "translationY", DimenUtils.getScreenHeight(), DimenUtils.getScreenHeight() - navigationbarHeight1 - DimenUtils.dpToPx(offsetHeight) - bottomSheetMarginTop);
        ObjectAnimator fade = ObjectAnimator.ofFloat(bottomSheetTv250, "alpha", 0f, 1f);
        AnimatorSet s = new AnimatorSet();
        s.playTogether(anim2, fade);
        s.setDuration(animDuration);
        s.start();

        // After the slide ends, the second view (handed to the listener and read back as target)
        // starts spinning, but only if rotation is enabled and that view is not null.
        s.addListener(new AnimatorEndListener(tvSource250) {

            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                if (enableRotate && null != target)
                    showRotating(target);
            }
        });

        // The open-match button inside the sheet routes to the given tab and sub-tab through
        // MatchRouter.
        bottomSheetTv250.findViewById(ViewIds.btn_open_match).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MatchRouter.openMatchTab(activity, tab, subTab);
            }
        });
    }

    /**
     * 播放声音
     *
     * @param resId 声音资源
     */
    public static void playSound(int resId) {
        try {
            // Each call creates its own MediaPlayer, which releases itself on completion. create
            // returns null when the resource cannot be prepared, and then nothing plays. Any
            // exception is only printed.
            MediaPlayer mp = MediaPlayer.create(AppContext.getContext(), resId);
            if (mp != null) {
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放震动
     */
    public static void vibrate() {
        // Vibrates for a fixed 300 ms through the system Vibrator service.
        Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300);
    }
}
