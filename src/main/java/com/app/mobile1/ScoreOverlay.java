/*
 * Shows a floating layer of live-score cards over the current activity's content view. It keeps
 * the latest score per match for football, basketball, tennis and baseball, in maps keyed by match
 * id. The constructor inflates the overlay into the starting activity, and onAttachActivity moves
 * that same overlay to a newly attached activity when allowed. Bind methods fill a card, add it
 * and slide it in, while pushView caps the visible cards. Update methods store a score, then gate
 * sound and vibration through canShowScorePopup and preferences; the comparison helpers test
 * incoming scores against the stored ones.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.common.im.entity.EventBean;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.kqd.ui.a.activity.SFootBSPsActivity;
import com.fennevo.mobile.kqd.ui.a.football.CreateNewCheckInActivity;
import com.fennevo.mobile.kqd.ui.a.widget.PenetrateFrameLayout;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.LiveMultiScreenShellActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.QrCResActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.R3DGDevActivity;
import com.fennevo.mobile.kqd.ui.match.filter.MsgVideoPlayerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 滚球浮球操作工具类
 */
public class ScoreOverlay implements ActivityListener {

    public Activity activity; // 创建时的Activity,用于声音、震动和栈顶判断
    /**
     * Content root of the activity the overlay sits in now; it is replaced on each accepted
     * onAttachActivity.
     */
    public ViewGroup container;
    /**
     * First child of container, refreshed together with it.
     */
    public View contentView;
    public PenetrateFrameLayout overlay;
    /**
     * Screen height minus the navigation bar and the bottom margin, in pixels, computed once in
     * the constructor.
     */
    public float baseTranslationY = 0;
    /**
     * Cap enforced by pushView: a push beyond it fades out the oldest card.
     */
    public int maxVisibleCount = 2;
    /**
     * Cards in push order, oldest first; relayoutViews reverses a copy so that the newest card
     * gets offset 0.
     */
    public List<View> scoreViews = new LinkedList<>();
    public PenetrateFrameLayout.TouchEventListener touchListener = new PenetrateTouchListener();
    /**
     * Gap in dp kept between a settled card and the bottom, used by the constructor and animateIn.
     */
    public int bottomMarginDp = 76;
    /**
     * Duration in milliseconds shared by the enter and exit animations.
     */
    public long animDuration = 500L;
    public static SimpleCache<String, String> sharedCache = new SimpleCache<>();
    /**
     * Football scores by match id, filled by both bind methods and read for bean 1 when the call
     * is not from an event.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, PsScore> singleScores = new HashMap<>();

    /**
     * Football event data by match id, consulted instead of singleScores when isFromEvent is true.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, EventBean> eventBeans = new HashMap<>();

    /**
     * Basketball scores, bean 2, written by updateBasketScore.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, PsScore> basketScores = new HashMap<>();

    /**
     * Tennis scores, bean 5, written by updateTennisScore.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, PsScore> tennisScores = new HashMap<>();

    /**
     * Baseball scores, bean 3, written by updateBaseballScore.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, PsScore> baseballScores = new HashMap<>();
    /**
     * Starts as the constructing activity and changes only in onAttachActivity, while activity
     * keeps the original.
     */
    public Activity currentActivity;

    public ScoreOverlay(Activity activity) {
        // The overlay is inflated without a parent and then added to the content root, so it sits
        // above the existing content child.
        container = DimenUtils.INSTANCE.getContentView(activity);
        contentView = container.getChildAt(0);
        overlay = (PenetrateFrameLayout) activity.getLayoutInflater().inflate(LayoutRes3.scoreOverlay, null);
        container.addView(overlay);
        baseTranslationY = DimenUtils.getScreenHeight() - DimenUtils.INSTANCE.getNavigationBarHeight(null) - DimenUtils.dpToPx(bottomMarginDp);
        // The listener is set once here; onAttachActivity reuses this overlay, so the overlay
        // keeps the listener across moves.
        overlay.setTouchEventListener(touchListener);
        this.activity = activity;
        currentActivity = activity;
    }

    /**
     * 根据比赛ID和运动类型bean
     */
    public static int buildKey(int id, int bean) {
        // Negative parts clamp to 0 before combining. For example, id 42 with bean 2 gives 2 *
        // 1000 + 42 = 2042, and id -5 with bean 1 gives 1000.
        id = id < 0 ? 0 : id;
        bean = bean < 0 ? 0 : bean;
        return bean * 1000 + id;
    }

    /**
     * type: 1  足球
     * 2  篮球
     * 5  网球
     * 3  棒球
     */
    public static boolean canShowScorePopup(long matchId, int type, boolean isInside, Activity activity2) {
        Logger2.debug("canShow,start" + type);
        // The top task must show the expected activity first; after that, isInside lets the popup
        // through with no further checks.
        if (!isCurrentActivityOnTop(activity2)) {
            return false;
        }
        if (isInside) {
            return true;
        }
        // canShow narrows only types 3 and 5, by the selected secondary tab: baseball needs value
        // 2 and tennis needs value 1 (the default); every other type stays true.
        boolean canShow = true;
        if (type == 3) {
            if (PreferenceStore.getIntOr("KEY_MAIN_TBA_SELECTED_WB", 1) != 2) {
                canShow = false;
            }
        }
        if (type == 5) {
            canShow = PreferenceStore.getIntOr("KEY_MAIN_TBA_SELECTED_WB", 1) == 1;
        }
        boolean enableInLiving = false;// 当前主页是否停留在对应的比分页面
        // Basketball needs main tab 0 with score tab 2. Other types need main tab 0 with score tab
        // -1, and skip this check when canShow is false. With default preferences (main tab -1)
        // the flag stays false, so the method ends false unless isInside was set.
        if (type == 2) {
            enableInLiving = PreferenceStore.getIntOr("KEY_MAIN_TBA_SELECTED", -1) == 0 &&
                    PreferenceStore.getIntOr("KEY_MAIN_SCORE_TBA_SELECTED", 0) == 2;
        } else {
            if (canShow) {
                enableInLiving = PreferenceStore.getIntOr("KEY_MAIN_TBA_SELECTED", -1) == 0 &&
                        PreferenceStore.getIntOr("KEY_MAIN_SCORE_TBA_SELECTED", 0) == -1;
            }
        }
        ActivityManager activityManager = (ActivityManager) activity2.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first running task is examined; its top activity is compared with the
        // group-chat bubble activity name from the network config.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        /// 判断应用是否置于前台
        boolean ififgound = false;
        if (runningTaskInfos.size() > 0) {
            String topComponentName = runningTaskInfos.get(0).topActivity.getClassName();
            Logger2.debug("canShow,topComponentName:" + topComponentName);
            ififgound = topComponentName.equals(AppContext.getApplication().getNetworkConfig().getGroupChatBubblePublishActivity());
        }
        // Past this point a false enableInLiving always returns false; otherwise the top
        // activity's class decides.
        if (enableInLiving && ififgound) {
            return true;
        } else {
            try {
                if (!enableInLiving || runningTaskInfos.size() <= 0) {
                    return false;
                } else {
                    String topName = runningTaskInfos.get(0).topActivity.getClassName();
                    // Here the group-chat screen is matched by class-name suffix rather than by
                    // the full configured name.
                    if (topName.endsWith("GroupChatBubblePublishActivity")) {
                        return true;
                    }
                    // On a sport's detail screen the popup is allowed only for the match that
                    // sport's data manager is showing. For example, type 2 on
                    // LiveMultiScreenShellActivity with manager match 100 returns true for matchId
                    // 100 and false for 101.
                    if (LiveMultiScreenShellActivity.class.getName().equals(topName) && type == 2) {
                        Logger2.debug("canShow,matchId:" + matchId + ",ManagerId:" + BasketballDataManager.getInstance().currentMatchId);
                        if (BasketballDataManager.getInstance().currentMatchId == matchId) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                    if (R3DGDevActivity.class.getName().equals(topName) && type == 3) {
                        if (PushScoreManager.getInstance().currentMatchId == matchId) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                    if (QrCResActivity.class.getName().equals(topName) && type == 5) {
                        if (TennisScoreManager.getInstance().currentMatchId == matchId) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        // Every other top activity ends here as false, including type 1 on any
                        // detail screen.
                        return false;
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                return false;
            }
        }
    }


    /**
     * 网球分数转数字
     */
    public static int parseTennisScore(String score) {
        // Null or empty gives 0 and any text containing "A" gives 4. Anything else must parse as
        // an integer, or Integer.valueOf throws NumberFormatException.
        int baseScore = !TextUtils.isEmpty(score) ? (score.contains("A") ? 4 : Integer.valueOf(score)) : 0;
        // Tennis point calls map to steps: 15 → 1, 30 → 2, 40 → 3. Other numbers, such as 0, pass
        // through unchanged.
        if (baseScore == 15) {
            baseScore = 1;
        } else if (baseScore == 30) {
            baseScore = 2;
        } else if (baseScore == 40) {
            baseScore = 3;
        }
        return baseScore;
    }

    /**
     * 判断APP显示在栈顶
     */
    public static boolean isCurrentActivityOnTop(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Needs at least one running task; an empty list or a SecurityException gives false.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            if (runningTaskInfos.size() > 0) {
                ComponentName topActivity = runningTaskInfos.get(0).topActivity;
                Activity top = ActivityStack2.getTopActivity();
                // The top task's activity must match the class of ActivityStack2's top activity.
                // When that stack has no top, it must match the configured group-chat bubble
                // activity instead.
                if (top != null) {
                    return top.getClass().getName().equals(topActivity.getClassName());
                } else {
                    return AppContext.getApplication().getNetworkConfig().getGroupChatBubblePublishActivity().equals(topActivity.getClassName());
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 客队分数乘10000 + 主队分数乘100 + 网球分数
     */
    public static int buildSortKey(String timerString, int m, int s) {
        // Negatives clamp to 0. For example, s 2, m 1 and timer "30" give 20000 + 100 + 2 = 20102.
        // For calls 0, 15, 30, 40 and A the last part is 0–4, so the parts don't overlap while m
        // is below 100.
        m = m < 0 ? 0 : m;
        s = s < 0 ? 0 : s;
        return s * 10000 + m * 100 + parseTennisScore(timerString);
    }

    @Override
    public void onAttachActivity(Activity activity) {
        // Only score type 1 moves the overlay; any other type leaves it where it is.
        int scoreType = MatchScoreManager.getInstance().getScoreType();
        boolean canShow;
        if (scoreType == 1) {
            // 如果Activity与当前一致,不需要重新绑定
            if (currentActivity == activity) {
                return;
            }
            // With the prompt-range setting on, any activity qualifies. Otherwise the new activity
            // must be an instance of the current top activity's class, and a null top blocks it.
            if (AppSwitches.scoreSettings.isScorePromptRange()) {
                canShow = true;
            } else {
                Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
                canShow = topActivity != null && activity.getClass().isInstance(topActivity);
            }
            // These five screens accept the overlay even when canShow is false.
            if (!canShow &&
                    !(activity instanceof CollectionManageActivity) &&
                    !(activity instanceof WebActivity) &&
                    !(activity instanceof CreateNewCheckInActivity) &&
                    !(activity instanceof MsgVideoPlayerActivity) &&
                    !(activity instanceof SFootBSPsActivity)
            ) {
                return;
            }
            currentActivity = activity;
            // 移除上一个Activity的浮层
            if (container != null && overlay != null) {
                int index = container.indexOfChild(overlay);
                if (index >= 0 && container.indexOfChild(overlay) >= 0) {
                    container.removeView(overlay);
                }
            }

            container = DimenUtils.INSTANCE.getContentView(activity);
            contentView = container.getChildAt(0);
            // The overlay normally survives from the constructor, so inflation only happens here
            // if it was cleared, and then the touch listener is reattached.
            if (overlay == null) {
                overlay = (PenetrateFrameLayout) activity.getLayoutInflater().inflate(LayoutRes3.scoreOverlay, null);
                overlay.setTouchEventListener(touchListener);
            }
            container.addView(overlay);
        }
    }

    public void pushView(View view) {
        // Existing cards shift before the new one is appended, so the new card is left out of this
        // pass. For example, with [A, B] and a push of C, B gets offset 0 and A offset 1; C is
        // then appended, and A, the oldest of three, is removed and faded out.
        relayoutViews();
        scoreViews.add(view);
        if (scoreViews.size() > maxVisibleCount) {
            View removedView = scoreViews.remove(0);
            animateOut(removedView);
        }
    }

    public void relayoutViews() {
        List<View> reversed = new ArrayList<>();
        reversed.addAll(scoreViews);
        Collections.reverse(reversed);
        // Offset i counts from the newest card. The reversed copy leaves the order of scoreViews
        // untouched.
        for (int i = 0; i < reversed.size(); i++) {
            View view = reversed.get(i);
            AnimationHelper.slideInItemWithOffset(view, i, activity);
        }
    }

    public void updateBaseballScore(PsScore psScore, boolean justScore) {
        // The map holds this same object, so the total set on the next line is also seen through
        // baseballScores.
        baseballScores.put(psScore.getMatchId(), psScore);
        psScore.setTotalScore(psScore.getHostTeamScore() + psScore.getGuestTeamScore());
        // List refreshes (justScore false) only store the score. Alerts run only for real score
        // changes that pass canShowScorePopup as type 3.
        if (!justScore) {
            return;
        }
        // 验证是否有提示权限,只针对比分才提示声音震动
        if (!canShowScorePopup(psScore.getMatchId(), 3, false, activity)) {
            return;
        }
        // Sound and vibration each follow their own baseball preference, and both are off by
        // default.
        if (PreferenceStore.getBooleanOr("base_t_scoreVoice_Base", false)) {
            playSound(SoundType.baseball);
        }
        if (PreferenceStore.getBooleanOr("base_t_scoreVibration_Base", false)) {
            vibrate3();
        }
    }

    public void bindSingleNode(PsScore psScore, View itemView) {
        TextView hostNameView = itemView.findViewById(IdRes2.singleHostName);
        TextView guestNameView = itemView.findViewById(IdRes2.singleGuestName);
        TextView hostScoreView = itemView.findViewById(IdRes2.singleHostScore);
        TextView guestScoreView = itemView.findViewById(IdRes2.singleGuestScore);
        // A null score leaves the four text views as they were and skips the map, but the card is
        // still added and animated, and it may still alert.
        if (psScore != null) {
            // pickDisplayName chooses among the three team-name variants using the app language
            // setting.
            String hostName = TextFormatUtils.pickDisplayName(
                    AppSwitches.scoreSettings.getLanguage(),
                    psScore.hostTeamName,
                    psScore.tcHostTeamName,
                    psScore.enHostTeamName,
                    1,
                    1
            );

            String guestName = TextFormatUtils.pickDisplayName(
                    AppSwitches.scoreSettings.getLanguage(),
                    psScore.guestTeamName,
                    psScore.tcGuestTeamName,
                    psScore.enGuestTeamName,
                    1,
                    1
            );
            hostNameView.setText(hostName);
            guestNameView.setText(guestName);
            hostScoreView.setText(String.valueOf(psScore.hostTeamScore));
            guestScoreView.setText(String.valueOf(psScore.guestTeamScore));
            singleScores.put(psScore.matchId, psScore);
        }
        itemView.setClickable(true);
        overlay.addView(itemView);
        animateIn(itemView, true);
        // Vibration is nested under the voice switch, so turning voice off silences vibration here
        // as well.
        if (AppSwitches.scoreSettings.isScoreVoice()) {
            if (AppSwitches.scoreSettings.isGoalVibration()) {
                vibrate3();
            }
            playSound(SoundType.single_node);
        }
    }

    /**
     * Works like bindSingleNode but also loads both logos and shows the total. It reads the
     * score's fields without a null check, so the score must be non-null.
     */
    public void bindScoreView(PsScore psScore, View itemView) {
        // 设置主客队logo
        ImageView hostLogoView = itemView.findViewById(IdRes2.hostLogo);
        ImageView guestLogoView = itemView.findViewById(IdRes2.guestLogo);
        ImageLoader.loadCoverImage(itemView.getContext(), psScore.hostTeamLogo, hostLogoView);
        ImageLoader.loadCoverImage(itemView.getContext(), psScore.guestTeamLogo, guestLogoView);

        // 设置队名和分数
        TextView hostNameView = itemView.findViewById(IdRes2.hostName);
        TextView guestNameView = itemView.findViewById(IdRes2.guestName);
        TextView hostScoreView = itemView.findViewById(IdRes2.hostScore);
        TextView guestScoreView = itemView.findViewById(IdRes2.guestScore);
        TextView totalScoreView = itemView.findViewById(IdRes2.totalScore);

        String hostName = TextFormatUtils.pickDisplayName(
                AppSwitches.scoreSettings.getLanguage(),
                psScore.hostTeamName,
                psScore.tcHostTeamName,
                psScore.enHostTeamName,
                1,
                1
        );

        String guestName = TextFormatUtils.pickDisplayName(
                AppSwitches.scoreSettings.getLanguage(),
                psScore.guestTeamName,
                psScore.tcGuestTeamName,
                psScore.enGuestTeamName,
                1,
                1
        );
        hostNameView.setText(hostName);
        guestNameView.setText(guestName);
        hostScoreView.setText(String.valueOf(psScore.hostTeamScore));
        guestScoreView.setText(String.valueOf(psScore.guestTeamScore));
        // The displayed total is computed here from the two team scores rather than read from
        // totalScore.
        totalScoreView.setText(String.valueOf(psScore.guestTeamScore + psScore.hostTeamScore));
        // Recording the score under its match id lets isTotalBelow and compareWithScore compare
        // later football updates against this one.
        singleScores.put(psScore.matchId, psScore);
        itemView.setClickable(true);
        overlay.addView(itemView);
        animateIn(itemView, true);
        if (AppSwitches.scoreSettings.isScoreVoice()) {
            if (AppSwitches.scoreSettings.isGoalVibration()) {
                vibrate3();
            }
            playSound(SoundType.single_node);
        }
    }


    /**
     * @param psScore
     * @param justScore 只是更新分数的话做声音和震动的判断,列表刷新的话不做这些判断
     */
    public void updateBasketScore(PsScore psScore, boolean justScore) {
        // The total is set before storing here, unlike in baseball and tennis, but the map holds
        // the same object either way.
        psScore.setTotalScore(psScore.getHostTeamScore() + psScore.getGuestTeamScore());
        basketScores.put(psScore.getMatchId(), psScore);
        if (!justScore) {
            return;
        }
        // 验证是否有提示权限,只针对比分才提示声音震动
        if (!canShowScorePopup(psScore.getMatchId(), 2, false, activity)) {
            return;
        }
        // Alerts follow the basketball preferences, and both are off by default.
        if (PreferenceStore.getBooleanOr("BASKET_GOAL_VOICE_basket", false)) {
            playSound(SoundType.basket_get_score);
        }
        if (PreferenceStore.getBooleanOr("BASKET_GOAL_VIBRATION_basket", false)) {
            vibrate3();
        }
    }

    /**
     * 收起动画
     */
    public void animateOut(View itemView) {
        itemView.clearAnimation();
        // Removing from scoreViews keeps the list in step when this is called directly; when
        // pushView calls it, the card is already gone and this does nothing.
        scoreViews.remove(itemView);
        View goalView = itemView;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(goalView, "alpha", 1.0f, 0.2f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(goalView, "scaleX", 1.0f, 0.6f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(goalView, "scaleY", 1.0f, 0.6f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(animDuration);
        animatorSet.start();
        // The card leaves the overlay only after it has shrunk to 60% and faded to 20% opacity, so
        // it stays visible while animating. The loading spinner's animation is cleared as well.
        animatorSet.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(@Nullable Animator animator) {
                ImageView mLoadingProgress = itemView.findViewById(IdRes2.loadingProgress);
                if (mLoadingProgress != null) {
                    mLoadingProgress.clearAnimation();
                }
                itemView.clearAnimation();
                overlay.removeView(itemView);
            }
        });
    }

    public final boolean isNotFullScreen() {
        // Landscape counts as not full screen; portrait returns false.
        return !DimenUtils.INSTANCE.isPortrait();
    }

    public final void animateIn(View goalView, boolean isNewGoal) {
        int buttomHeight = 90;
        final int navigationBarHeight = DimenUtils.INSTANCE.getNavigationBarHeight(null);
        float margin = DimenUtils.dpToPx(bottomMarginDp);
        final float endY;
        // In portrait with a changed screen height, the end point also clears the navigation bar
        // plus 12 more dp; otherwise only the 90 dp bottom area is reserved.
        if (!isNotFullScreen() && AnimationHelper.isScreenHeightChanged(activity)) {
            // 预留导航栏高度和额外间距
            endY = DimenUtils.getScreenHeight() - navigationBarHeight - DimenUtils.dpToPx(buttomHeight + 12);
        } else {
            endY = DimenUtils.getScreenHeight() - DimenUtils.dpToPx(buttomHeight);
        }
        // Cards rise from the bottom edge of the screen to endY minus the bottom margin. For
        // example, a 2000 px screen at density 3 in the second branch gives 2000 - 270 = 1730,
        // then 1730 - 228 = 1502 px.
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(goalView, "translationY", DimenUtils.getScreenHeight(), endY - margin);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(goalView, "alpha", 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateYAnimator, alphaAnimator);
        animatorSet.setDuration(animDuration);
        animatorSet.start();
    }


    /**
     * 播放声音
     */
    public final void playSound(int sound) {
        // Stays silent while the app is in the background.
        if (!AppContext.isForeground()) {
            return;
        }
        try {
            // MediaPlayer.create returns null when it can't prepare the resource; the exception
            // that follows is caught below, along with any other.
            MediaPlayer player = MediaPlayer.create(activity, sound);
            // Each player releases itself when playback completes, so repeated calls need not
            // track instances.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 震动300毫秒
     */
    public final void vibrate3() {
        if (!AppContext.isForeground()) {
            return;
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The one-argument vibrate takes milliseconds; the foreground check above keeps it quiet
        // in the background.
        vibrator.vibrate(300);
    }

    public void updateTennisScore(PsScore psScore, boolean justScore) {
        this.tennisScores.put(psScore.getMatchId(), psScore);
        psScore.setTotalScore(psScore.getHostTeamScore() + psScore.getGuestTeamScore());
        if (!justScore) {
            return;
        }
        // 验证是否有提示权限,只针对比分才提示声音震动
        if (!canShowScorePopup(psScore.getMatchId(), 5, false, activity)) {
            return;
        }
        // Tennis alerts follow their own two preferences, both off by default, after the type-5
        // popup check.
        if (PreferenceStore.getBooleanOr("t_scoreVoice_tenis", false)) {
            playSound(SoundType.tennis);
        }
        if (PreferenceStore.getBooleanOr("t_scoreVibration_tenis", false)) {
            vibrate3();
        }
    }

    public boolean isTotalBelowOrMissing(int totalScore, int no, int bean, boolean isFromEvent) {
        // Returns true when no entry is stored or bean is not 1, 2, 3 or 5, so an unknown match
        // counts as a new total. Otherwise it tests stored total < totalScore: with stored 3,
        // totalScore 4 gives true and 3 gives false.
        boolean result = true;
        if (bean == 1) {
            // For football, the event map and its totalNum are used when isFromEvent is set;
            // otherwise the score map is used.
            if (isFromEvent) {
                EventBean eventBean = eventBeans.get(no);
                if (eventBean != null) {
                    result = eventBean.totalNum < totalScore;
                } else {
                    return true;
                }
            } else {
                PsScore psScore = singleScores.get(no);
                if (psScore != null) {
                    result = psScore.totalScore < totalScore;
                } else {
                    return true;
                }
            }
        } else if (bean == 2) {
            PsScore psScore = basketScores.get(no);
            if (psScore != null) {
                result = psScore.totalScore < totalScore;
            } else {
                return true;
            }
        } else if (bean == 5) {
            PsScore psScore = tennisScores.get(no);
            if (psScore != null) {
                result = psScore.totalScore < totalScore;
            } else {
                return true;
            }
        } else if (bean == 3) {
            PsScore psScore = baseballScores.get(no);
            if (psScore != null) {
                result = psScore.totalScore < totalScore;
            } else {
                return true;
            }
        }
        return result;
    }

    /**
     * 主队比分大于当前主队比分时返回1,客队比分大于当前客队比分时返回2,否则返回0
     */
    public int compareWithScore(int userHostScore, int userOutScore, int no, int bean, boolean isFromEvent) {
        PsScore psScore = null;
        if (bean == 1) {
            if (isFromEvent) {
                EventBean eventBean = eventBeans.get(no);
                if (eventBean != null) {
                    // Host is checked before guest, so when both sides rose the result is 1; for
                    // example, stored 1–0 against user 2–1 gives 1.
                    if (userHostScore > eventBean.getHomeNum()) {
                        return 1;
                    }
                    if (userOutScore > eventBean.getAwayNum()) {
                        return 2;
                    }
                    return 0;
                }
            } else {
                psScore = singleScores.get(no);
            }
        } else if (bean == 2) {
            psScore = basketScores.get(no);
        } else if (bean == 5) {
            psScore = tennisScores.get(no);
        } else if (bean == 3) {
            psScore = baseballScores.get(no);
        }
        // A missing entry, a missing event or an unknown bean all end with 0.
        if (psScore != null) {
            if (userHostScore > psScore.getHostTeamScore()) {
                return 1;
            }
            if (userOutScore > psScore.getGuestTeamScore()) {
                return 2;
            }
        }
        return 0;
    }

    public boolean isTotalBelow(int totalScore, int no, int bean, boolean isFromEvent) {
        // Makes the same comparison as isTotalBelowOrMissing, but a missing entry or an unknown
        // bean gives false instead of true.
        boolean result = false;
        if (bean == 1) {
            if (isFromEvent) {
                EventBean eventBean = eventBeans.get(no);
                if (eventBean != null) {
                    result = eventBean.getTotalNum() < totalScore;
                }
            } else {
                PsScore psScore = singleScores.get(no);
                if (psScore != null) {
                    result = psScore.getTotalScore() < totalScore;
                }
            }
        } else if (bean == 2) {
            PsScore psScore = basketScores.get(no);
            if (psScore != null) {
                result = psScore.getTotalScore() < totalScore;
            }
        } else if (bean == 5) {
            PsScore psScore = tennisScores.get(no);
            if (psScore != null) {
                result = psScore.getTotalScore() < totalScore;
            }
        } else if (bean == 3) {
            PsScore psScore = baseballScores.get(no);
            if (psScore != null) {
                result = psScore.getTotalScore() < totalScore;
            }
        }
        return result;
    }

}
