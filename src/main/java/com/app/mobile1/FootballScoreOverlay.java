/*
 * Shows goal and red-card popups in a floating layer added to the current activity's content view.
 * showScore and showEvent write each incoming item to PushScoreCache, drop duplicates and items
 * the display mode filters out, then enqueue a PopAnimationBean and start a timer if none is
 * pending. Each time the timer fires on the main thread, processNextEvent polls one item,
 * re-checks foreground and page state, binds a pooled view and plays sound or vibration. Visible
 * popups are tracked in visibleViews, capped at maxVisibleCount; overflow, timed-out and closed
 * popups fade out and go back to viewPool. onAttachActivity moves the same layer onto a newly
 * attached activity.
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
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.common.im.entity.EventBean;
import com.fennevo.mobile.common.im.entity.PsBean;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.ScoreBean;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.kqd.ui.a.football.CreateNewCheckInActivity;
import com.fennevo.mobile.kqd.ui.a.widget.PenetrateFrameLayout;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * Implements ActivityListener so that onAttachActivity can re-parent the overlay layer when
 * another activity becomes current.
 */
public class FootballScoreOverlay implements ActivityListener {

    // ==================== 基础状态 ====================
    public Activity activity;
    /**
     * The single layer that holds every popup; it is kept across activities and only moved between
     * containers.
     */
    public FrameLayout overlayLayout;
    /**
     * Content view of the current activity; overlayLayout must be its child for popups to be
     * visible.
     */
    public ViewGroup container;

    /**
     * addVisibleView fades out the oldest entries once visibleViews grows past this count.
     */
    public int maxVisibleCount = 3; // 最多同时显示3条
    /**
     * Ordered oldest first, so index 0 is the first popup removed when the cap is exceeded.
     */
    public List<View> visibleViews = new LinkedList<>(); // 当前可见的视图列表
    public long lastShowTime = 0;
    /**
     * Duration in milliseconds of the fade-and-shrink set built in animateOut.
     */
    public long animDuration = 400;

    /**
     * Milliseconds between timer firings; each firing shows at most one queued item.
     */
    public final int displayDelay = 600;
    public int viewOffset = 76;

    // ==================== 视图池 ====================
    public ViewPool viewPool;

    // ==================== 比分缓存 ====================
    @SuppressLint("UseSparseArrays")
    public Map<Integer, SoftReference<PsScore>> matchScoreCache = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    public Map<Integer, SoftReference<PsScore>> eventScoreCache = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    public Map<Integer, SoftReference<PsScore>> pendingScoreCache = new HashMap<>();
    // 开关
    public boolean showEnabled = true;

    // 声音/震动反馈选项（在 processNextEvent 中从 KvStorage 读取）
    public boolean goalVibrateEnabled = true;
    /**
     * Read only by playRedCardFeedback; the score path uses goalVibrateEnabled and voiceType
     * instead.
     */
    public boolean redVoiceEnabled = true;
    public boolean redVibrateEnabled = true;

    // ==================== 事件队列 ====================
    public Queue<PopAnimationBean> eventQueue = new LinkedList<>();

    // ==================== RxJava ====================
    public Disposable disposable;

    public PenetrateFrameLayout.TouchEventListener touchListener = new PenetrateTouchListener();
    /**
     * Sound setting key value, defaulting to "Voice_Silence"; playScoreFeedback maps it to a sound
     * resource and plays nothing when the mapping gives 0.
     */
    public String voiceType;

    /**
     * Sets both activity and currentActivity so the overlay starts attached, and builds the pool
     * from the popup item layout that every score and red-card view reuses.
     */
    public FootballScoreOverlay(Activity activity) {
        container = ViewUtils2.INSTANCE.getContentView(activity);
        overlayLayout = (FrameLayout) activity.getLayoutInflater().inflate(LayoutIds6.layout_score_overlay, null);
        container.addView(overlayLayout);
        this.activity = activity;
        this.currentActivity = activity;
        this.viewPool = new ViewRecycler(activity.getLayoutInflater(), LayoutIds6.item_score_popup);
    }

    // ==================== 比分管理 ====================

    /**
     * 更新比分缓存；比分增加且满足显示规则时加入动画队列
     *
     * @param newScore  新比分
     * @param isHost    是否主队进球（比分比较结果可覆盖）
     * @param showAnim  是否展示进球动画
     */
    @SuppressLint("InflateParams")
    public void showScore(PsScore newScore, boolean isHost, boolean showAnim) {
        if (newScore == null) return;
        // totalScore is the sum of normal-time scores, e.g. 2 and 1 give 3. The old score must be
        // read before putScore overwrites the cache entry, otherwise the comparison would be
        // against itself; the cache is updated even when the item is later dropped.
        newScore.setTotalScore(newScore.getHostTeamNormalTimeScore() + newScore.getGuestTeamNormalTimeScore());

        // 1. 读取旧比分
        PsScore oldScore = getCachedScore(newScore.matchId);

        // 2. 写入新比分
        PushScoreCache.getInstance().putScore(newScore);

        // 3. 检查重复事件
        if (isDuplicateScore(newScore, oldScore)) {
            return;
        }

        // 4. 无旧比分时按 0:0 处理
        if (oldScore == null) {
            // With no cached score the comparison starts from 0:0, so a first report of 1:0 counts
            // as a host goal.
            oldScore = new PsScore();
            oldScore.setHostTeamNormalTimeScore(0);
            oldScore.setGuestTeamNormalTimeScore(0);
        }
        // Element 2 of the result picks the scoring side: 1 means host, any other positive value
        // means guest, and 0 or less keeps the caller's isHost.
        int[] changedResult = MatchScheduleHelper.compareScoresWithTime(
                oldScore.getHostTeamNormalTimeScore(),      // 原主队比分
                newScore.getHostTeamNormalTimeScore(),   // 新主队比分
                oldScore.getGuestTeamNormalTimeScore(),      // 原客队比分
                newScore.getGuestTeamNormalTimeScore(),   // 新客队比分
                oldScore.timePlayed,                        // 原比赛进行时间
                newScore.timePlayed                      // 新比赛进行时间
        );
        if(changedResult[2]>0){
            isHost=changedResult[2]==1;
            newScore.setHostScore(isHost);
        }

        // Returning here still leaves the cache and the host flag updated; only the popup is
        // skipped.
        if (!showAnim) {
            return;
        }

        // 状态栏模式检查
        if (AnimationHelper.isNavigationBarHidden()) {
            return;
        }

        // 比赛显示范围检查
        if (!shouldShowBean(newScore)) {
            return;
        }

        // 缓存待重新初始化时不显示
        if (PushScoreCache.getInstance().needsReinit) {
            return;
        }

        // 加入队列并调度
        if (showEnabled) {
            // When showEnabled is false the item is dropped, but the cache has already been
            // updated above.
            enqueue(new PopAnimationBean(newScore, System.currentTimeMillis(), isHost));
            // Starts a timer only if none is pending; otherwise the running chain drains the new
            // item later.
            if (disposable == null && !timerScheduled) {
                scheduleDrain(displayDelay); // 600ms 后开始消费队列
            }
        }
    }

    /**
     * Builds a ScoreBean from the cached corner event's home and away counts; returns null when no
     * event is cached for the match.
     */
    public ScoreBean getScoreBean(int matchId) {
        EventBean bean = PushScoreCache.getInstance().getCornerEvent(matchId);
        return bean != null ? new ScoreBean(bean.getHomeNum(), bean.getAwayNum()) : null;
    }

    /**
     * Reads the shared PushScoreCache, so the value reflects any earlier putScore for the same
     * match.
     */
    public final PsScore getCachedScore(int matchId) {
        return PushScoreCache.getInstance().getScore(matchId);
    }

    // ==================== 视图绑定 ====================

    /**
     * 绑定比分视图数据并加入浮层播放进场动画
     */
    public final void bindScoreView(PsScore bean, boolean isHostScore, View view) {
        // A null bean leaves the view unbound and not added to the layer.
        if (bean == null) return;
        TextView timerTextView = view.findViewById(ViewIds4.tv_match_time);
        TextView normalTimeTipView = view.findViewById(ViewIds4.tv_card_count);
        TextView halfTimeTipView = view.findViewById(ViewIds4.tv_event_badge);
        TextView team1View = view.findViewById(ViewIds4.tv_host_name);
        ImageView icon1View = view.findViewById(ViewIds4.iv_host_goal);
        TextView score1View = view.findViewById(ViewIds4.tv_host_score);
        TextView team2View = view.findViewById(ViewIds4.tv_guest_name);
        ImageView icon2View = view.findViewById(ViewIds4.iv_guest_goal);
        TextView score2View = view.findViewById(ViewIds4.tv_guest_score);
        ImageView panelBgImage = view.findViewById(ViewIds4.iv_panel_bg);
        // The background is re-applied from currentActivity on every bind because pooled views may
        // carry a drawable from an earlier activity.
        panelBgImage.setBackground(ColorUtils3.getDrawable(currentActivity, SkinDrawableIds.bg_score_panel));

        // 绑定快速设置视图
        bindSettingsView(view);
        // Clears the label and badge text a reused view may still hold from a red-card popup.
        TextView holidayTipView = view.findViewById(ViewIds4.tv_event_label);
        holidayTipView.setText("");
        halfTimeTipView.setBackgroundResource(DrawableIds.bg_goal_badge);
        halfTimeTipView.setText("");
        // 进球方图标
        icon1View.setVisibility(isHostScore ? View.VISIBLE : View.INVISIBLE);
        icon2View.setVisibility(isHostScore ? View.INVISIBLE : View.VISIBLE);

        final AppSwitches.ScoreSettingsValues st = AppSwitches.scoreSettings;
        // pickDisplayName chooses among the three name variants by the configured language.
        team1View.setText(TextFormatUtils.pickDisplayName(st.getLanguage(), bean.hostTeamName, bean.tcHostTeamName, bean.enHostTeamName, 1, 1));
        team2View.setText(TextFormatUtils.pickDisplayName(st.getLanguage(), bean.guestTeamName, bean.tcGuestTeamName, bean.enGuestTeamName, 1, 1));
        // Shows hostTeamScore and guestTeamScore, which are fields separate from the normal-time
        // scores used by the duplicate check.
        score1View.setText(String.valueOf(bean.hostTeamScore));
        score2View.setText(String.valueOf(bean.guestTeamScore));
        // 设置时间
        AnimationHelper.setMatchMinute(bean.timePlayed, bean.matchTime, timerTextView);
        // Shows the score row and hides the red-card row, undoing whatever a previous red-card
        // bind left on this pooled view.
        normalTimeTipView.setVisibility(View.GONE);
        view.findViewById(ViewIds4.rl_score).setVisibility(View.VISIBLE);
        view.findViewById(ViewIds4.rl_red_card).setVisibility(View.GONE);

        // The view must be in the layer before the entrance animation starts.
        overlayLayout.addView(view);
        AnimationHelper.animateSlideAndFade(view, halfTimeTipView, true, activity, bean.matchId, 1);
    }

    /**
     * 绑定提醒开关面板；首次绑定时展开设置面板并注册点击事件
     */
    public final void bindSettingsView(final View view) {
        // rl_content is also given a click listener by showRedCardView after this method runs,
        // which replaces any listener set here.
        final RelativeLayout settingsBar = view.findViewById(ViewIds4.rl_content);
        final RelativeLayout adjustPanel = view.findViewById(ViewIds4.rl_settings);
        // Layouts without both panels skip all settings binding.
        if (adjustPanel == null || settingsBar == null) return;

        final Selector selector = view.findViewById(ViewIds4.selector_alert);

        // Option index 0 is "on" and index 1 is "off", matching the position checks in the click
        // listener below.
        selector.setOptions(LayoutIds6.item_selector_option,"开","关");
        final AppSwitches.ScoreSettingsValues st = AppSwitches.scoreSettings;
        // The switch shows "on" if any of the four stored flags is true. Three of them fall back
        // to scoreSettings, and the corner-kick flag falls back to false.
        boolean active = KvStorage.getBooleanOr("FOOTBALL_GOAL_VIBRATION", st.isGoalVibration())
                || KvStorage.getBooleanOr("FOOTBALL_RED_VOICE", st.isRedVoice())
                || KvStorage.getBooleanOr("f_cornerkick_warn", false)
                || KvStorage.getBooleanOr("FOOTBALL_RED_VIBRATION", st.isRedVibration());
        selector.setSelectItem(!active ? 1 : 0);
        settingsBar.setBackground(ColorUtils3.getDrawable(currentActivity, SkinDrawableIds.bg_content));
        // Every bind first collapses the panel and clears its tag and click listener, so a
        // recycled view never keeps an expanded panel.
        adjustPanel.setVisibility(View.GONE);
        view.setTag(null);
        settingsBar.setOnClickListener(null);

        // _settingsBound is never reset, so only the first view bound after construction gets the
        // expanded panel and listeners; all later popups stay collapsed.
        if (_settingsBound) return;

        settingsBar.setBackground(ColorUtils3.getDrawable(currentActivity, SkinDrawableIds.bg_content_settings));
        adjustPanel.setBackground(ColorUtils3.getDrawable(currentActivity, SkinDrawableIds.bg_settings));
        adjustPanel.setVisibility(View.VISIBLE);
        // A non-null tag marks the view whose settings panel is expanded; the reset above sets it
        // back to null.
        view.setTag(new Object());
        selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Choosing "on" writes true and "off" writes false to all three flags; the
                // corner-kick flag read above is never written here.
                KvStorage.putBoolean("FOOTBALL_GOAL_VIBRATION", position == 0);
                KvStorage.putBoolean("FOOTBALL_RED_VOICE", position == 0);
                KvStorage.putBoolean("FOOTBALL_RED_VIBRATION", position == 0);
            }
        });
        view.findViewById(ViewIds4.btn_create_check_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CreateNewCheckInActivity.class);
                activity.startActivity(intent);
            }
        });
        // An empty listener still makes the bar clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        settingsBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        _settingsBound = true;
    }

    /**
     * Set once by bindSettingsView and never cleared in this class.
     */
    public boolean _settingsBound = false;

    // ==================== 比赛规则判断 ====================


    /**
     * 更新事件缓存，事件去重后加入队列调度显示
     *
     * @param event  事件
     * @param showAnim 是否播放动画
     */
    public void showEvent(EventBean event, boolean showAnim) {
        // 记录事件总数
        event.totalNum = event.homeNum + event.awayNum;
        // 查询旧事件，用于重复判断
        EventBean oldEvent = PushScoreCache.getInstance().getCornerEvent(event.matchId);

        // The old event was read just before this put; reversing the order would make every event
        // look like a duplicate of itself.
        PushScoreCache.getInstance().putCornerEvent(event);
        if (isDuplicateEvent(event, oldEvent)) {
            return;
        }

        // 不需要动画时不加入队列
        if (!showAnim) return;

        // 状态栏模式过滤
        if (AnimationHelper.isNavigationBarHidden()) return;

        // 关注范围过滤
        if (!shouldShowBean(event)) return;

        // In focus-only mode the event is dropped when the cached previous event has a different
        // matchId.
        if (AppSwitches.scoreSettings.isFocusOnly() && oldEvent != null && event.matchId != oldEvent.matchId) return;

        // As in showScore, the event is dropped when showEnabled is false, and a timer starts only
        // when none is pending.
        if (showEnabled) {
            enqueue(new PopAnimationBean(event, System.currentTimeMillis()));
            if (disposable == null && !timerScheduled) {
                scheduleDrain(displayDelay);
            }
        }
    }

    /**
     * 检查事件是否重复
     * <p>
     * 规则：
     * - 双方数量都为 0 时视为重复
     * - 同一场比赛中双方数量都没有增加时视为重复
     */
    public final boolean isDuplicateEvent(EventBean newEvent, EventBean oldEvent) {
        // 双方数量都为 0，不显示
        if (newEvent.homeNum == 0 && newEvent.awayNum == 0) {
            // An event with 0:0 counts is always treated as a duplicate, even when nothing is
            // cached.
            return true;
        }

        if (oldEvent == null) {
            return false;
        }

        // Within the same match an event counts as new only if either side's count rose. For
        // example, after 2:1, a new 2:1 or 1:1 is a duplicate and 3:1 is not. An event from a
        // different match is never a duplicate.
        if (newEvent.matchId == oldEvent.matchId) {
            if (newEvent.homeNum > oldEvent.homeNum || newEvent.awayNum > oldEvent.awayNum) {
                return false;
            } else return true;
        }
        return false;
    }

    /**
     * 检查比分是否重复
     */
    public final boolean isDuplicateScore(PsScore newScore, PsScore oldScore) {
        // 双方比分都为 0，不显示
        if (newScore.getGuestTeamNormalTimeScore() == 0 && newScore.getHostTeamNormalTimeScore() == 0) {
            // A 0:0 score is always a duplicate, so a reset to 0:0 never produces a popup.
            return true;
        }
        // Same rule as isDuplicateEvent: after 1:0, a new 1:1 is shown, while 1:0 or a correction
        // to 0:0 is not.
        if (oldScore != null && newScore.matchId == oldScore.matchId) {
            // 双方比分都没有增加，不显示
            if (newScore.getHostTeamNormalTimeScore() > oldScore.getHostTeamNormalTimeScore() || newScore.getGuestTeamNormalTimeScore() > oldScore.getGuestTeamNormalTimeScore()) {
                return false;
            } else return true;

        }
        return false;

    }

    // ==================== 队列处理 ====================

    /**
     * 入队（线程安全）
     */
    public final synchronized void enqueue(PopAnimationBean bean) {
        // Synchronized on this instance, matching pollEvent.
        eventQueue.add(bean);
    }

    /**
     * 出队（线程安全）
     */
    public final synchronized PopAnimationBean pollEvent() {
        // Returns null when nothing is queued; processNextEvent then shows nothing.
        if (eventQueue.isEmpty()) return null;
        return eventQueue.poll();
    }

    // ==================== 调度 ====================

    public boolean timerScheduled = false;

    /**
     * 使用 RxJava 定时器调度
     */
    public final void scheduleDrain(long delayMs) {
        // Set before subscribing because disposable is only assigned in onSubscribe; the flag
        // stops showScore and showEvent from starting a second chain in that window.
        timerScheduled = true;
        // Results are delivered on the main thread because processNextEvent creates and animates
        // views.
        ApiObservable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValueObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // An empty queue ends the chain through the same cleanup path as normal
                        // completion.
                        if (eventQueue.isEmpty()) {
                            onComplete();
                            return;
                        }
                        processNextEvent();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // After an error, items still queued wait until the next showScore or
                        // showEvent schedules a new timer.
                        cancelTimer();
                    }

                    @Override
                    public void onComplete() {
                        // The timer state is cleared first, then a new timer is started if items
                        // remain. Queued items therefore appear one per displayDelay, e.g. three
                        // goals at about 600, 1200 and 1800 ms.
                        cancelTimer();
                        if (!eventQueue.isEmpty()) {
                            scheduleDrain(displayDelay);
                        }
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the handle lets callers see a pending timer and lets cancelTimer
                        // dispose of it.
                        disposable = d;
                    }
                });
    }

    /**
     * Clears both the flag and the handle so the next enqueue starts a fresh timer.
     */
    public final void cancelTimer() {
        timerScheduled = false;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    /**
     * 出队并播放下一个事件
     * <p>
     * 应用在前台且状态栏模式未隐藏时：
     * 比赛在显示范围内则调用 showScoreView / showRedCardView 播放动画，并播放声音/震动
     */
    public final void processNextEvent() {
        // The item is polled before the foreground and navigation-bar checks, so an item taken
        // while the app is in the background is discarded, not retried.
        final PopAnimationBean popBean = pollEvent();

        if (!AppContext.isForeground()) return;

        if (AnimationHelper.isNavigationBarHidden()) return;
        if (popBean != null) {
            try {
                // Settings are re-read for every item, so changes made through the popup's switch
                // apply to the next popup.
                voiceType = KvStorage.getStringOr("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Silence");
                goalVibrateEnabled = KvStorage.getBooleanOr("FOOTBALL_GOAL_VIBRATION", AppSwitches.scoreSettings.isGoalVibration());

                redVoiceEnabled = KvStorage.getBooleanOr("FOOTBALL_RED_VOICE", AppSwitches.scoreSettings.isRedVoice());

                redVibrateEnabled = KvStorage.getBooleanOr("FOOTBALL_RED_VIBRATION", AppSwitches.scoreSettings.isRedVibration());
                // Besides shouldShowBean at enqueue time, each popup must also pass
                // shouldShowFootball, which depends on follow state and the current page.
                if (popBean.data instanceof PsScore) {
                    // 比分事件：再次检查比赛显示范围
                    if (shouldShowFootball(((PsScore) popBean.data).getMatchId())) {
                        showScoreView((PsScore) popBean.data, popBean.host);
                        playScoreFeedback((PsScore) popBean.data, popBean.host);
                    }
                } else if (popBean.data instanceof EventBean) {
                    // Only eventType 22 produces a popup; type 9 and all other event types are
                    // consumed without showing anything.
                    if (((EventBean) popBean.data).eventType == 22) {
                        // 红牌事件：再次检查比赛显示范围
                        if (shouldShowFootball(((EventBean) popBean.data).getMatchId())) {
                            showRedCardView((EventBean) popBean.data);
                            playRedCardFeedback((EventBean) popBean.data);
                        }
                    } else if (((EventBean) popBean.data).eventType == 9) {
                    }
                }
            } catch (Exception e) {
                // Exceptions are caught here so one bad item does not end the drain chain.
                e.printStackTrace();
            }

        }
    }

    /**
     * Followed matches always pass. An unfollowed match passes only when isMainActivityTop holds,
     * the stored tab key is 0 and the saved sport is 1. In addition, the top task's activity must
     * be either the class named by getGroupChatBubblePublishActivity or CollectionManageActivity
     * showing this match. The numbered log tags mark each exit path.
     */
    public boolean shouldShowFootball(int matchId) {
        if (!isUserNotified(matchId, 1)) {
            // 未关注的比赛：需首页在顶部且选中足球
            final boolean aTab = isMainActivityTop(activity) && KvStorage
                    .getIntOr("KEY_MAIN_TBA_SELECTED", -1) == 0
                    && MatchScoreManager.getInstance().getSavedSport() == 1;
            if (!aTab) {
                Log.d("judgeUnAttFootballShow", "2");
                return false;
            }
            // 获取 ActivityManager
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

            //参数为可返回的任务数
            List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);

            // 判断栈顶页面是否是首页 或 收藏管理页
            if (rti.size() > 0) {
                ComponentName cn = rti.get(0).topActivity;
                final String activityCls = cn.getClassName();

                // This branch falls through to return true.
                if (activityCls.equals(AppContext.getApplication().getNetworkConfig().getGroupChatBubblePublishActivity())) {
                    Log.d("judgeUnAttFootballShow", "3");

                } else if (CollectionManageActivity.class.getName().equals(activityCls)) {
                    // 收藏管理页：仅当前比赛显示
                    if (FootballPushManager.getInstance().getCurrentMatchId() != matchId) {
                        Log.d("judgeUnAttFootballShow", "5");

                        return false;
                    }
                    Log.d("judgeUnAttFootballShow", "4");
                } else {
                    Log.d("judgeUnAttFootballShow", "6");

                    return false;
                }
            } else {
                // An empty task list means no page can be checked, so the popup is suppressed.
                Log.d("judgeUnAttFootballShow", "6");

                return false;
            }
        } else {
            Log.d("judgeUnAttFootballShow", "1,matchId:" + (matchId));

        }
        return true;

    }

    /**
     * Vibration and sound are decided independently; a sound resource of 0 skips playback.
     */
    public final void playScoreFeedback(final PsScore event, boolean isHost) {
        if (goalVibrateEnabled) {
            AnimationHelper.vibrate();
        }
        final int soundRes = AnimationHelper.getVoiceSoundRes(voiceType);
        if (soundRes != 0) {
            AnimationHelper.playSound(soundRes);
        }
    }

    /**
     * Red-card feedback uses its own voice and vibration flags, refreshed in processNextEvent.
     */
    public final void playRedCardFeedback(EventBean event) {
        if (redVibrateEnabled) {
            AnimationHelper.vibrate();
        }
        if (redVoiceEnabled) {
            AnimationHelper.playSound(SoundType.f_goal_redcard);
        }
    }

    /**
     * Removes only the cached corner event; the cached score for the match stays.
     */
    public void clearMatch(int matchId) {
        PushScoreCache.getInstance().removeCornerEvent(matchId);
    }

    // ==================== activity管理 ====================

    public Activity currentActivity;

    @Override
    public void onAttachActivity(Activity activity) {
        // Re-attaching the same activity returns early, so the layer is not removed and added
        // again.
        if (currentActivity == activity) {
            return;
        }
        currentActivity = activity;
        this.activity = activity;

        // The layer must leave its old parent first, because Android refuses to add a view that
        // already has a parent. Popups currently in it move along with it.
        if (container != null && overlayLayout != null) {
            if (container.indexOfChild(overlayLayout) >= 0) {
                container.removeView(overlayLayout);
            }
        }
        container = ViewUtils2.INSTANCE.getContentView(currentActivity);
        // Inflates a new layer only if none exists, so existing popups and their state are kept.
        if (overlayLayout == null) {
            overlayLayout = (FrameLayout) currentActivity.getLayoutInflater().inflate(LayoutIds6.layout_score_overlay, null);
        }
        container.addView(overlayLayout);

    }


    // ==================== 内部方法 ====================

    /**
     * 加入可见列表；超过最大数量时淡出最早加入的视图
     */
    public final void addVisibleView(View view) {
        // 1. 先重新排列已显示的视图
        trimVisibleViews();
        visibleViews.add(view); // 新视图加到数据末尾
        // 2. 超过最大数量时，移除并淡出最早的视图
        final int size = visibleViews.size();
        // For example, with 3 visible and a fourth added, size is 4, diff is 1, and the oldest
        // view at index 0 is removed and faded out. trimVisibleViews ran before the add, so the
        // new view is not included in that repositioning.
        if (size > maxVisibleCount) {
            final int diff = size - maxVisibleCount;
            for (int i = diff; i > 0; i--) {
                final View removed = visibleViews.remove(0);
                animateOut(removed);
            }

        }

    }

    // 按从新到旧的顺序重新排列已显示的视图
    public final void trimVisibleViews() {
        // A reversed copy gives the newest existing view index 0; e.g. [A, B, C] passes C as 0, B
        // as 1 and A as 2 to slideInItem, without changing visibleViews.
        List<View> newArrayList = new ArrayList<>();
        newArrayList.addAll(visibleViews);
        Collections.reverse(newArrayList);
        for (int i = 0; i < newArrayList.size(); i++) {
            AnimationHelper.slideInItem(newArrayList.get(i), i, activity);
        }
    }

    public final Spannable highlightSuffix(String fullText) {
        // Enlarges the last two characters. For "全场第 3张" (6 characters) the span covers 4..6, that
        // is "3张"; with a two-digit count only the last digit and "张" are enlarged.
        int start = fullText.length() - 2;        // 倒数第2个字符
        int end = fullText.length();     // 末尾
        Spannable spannable = new SpannableString(fullText);

        spannable.setSpan(
                new RelativeSizeSpan(1.4f),  // 放大1.4倍
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannable;

    }

    /**
     * 判断比赛是否需要显示
     * <p>
     * 根据比分提醒模式决定：
     * <p>
     * - 模式 0：全部显示
     * - 模式 1：仅显示已关注的比赛
     * - 模式 3：已关注 或 热门比赛显示
     * - 模式 4：仅热门比赛显示
     * <p>
     */
    public final boolean shouldShowBean(PsBean psBean) {
        // Modes 3 and 4 depend on the hot flag and mode 1 on follow state; mode 0 passes
        // everything, and any other mode value, such as 2, always returns false.
        final int status = AppSwitches.scoreSettings.getScoreModel();
        final SparseIntArray map = FootballPushManager.getInstance().getIntArrayCache();
        // Matches missing from the cache default to 0, meaning not hot.
        final int isHotState = map.get(psBean.matchId, 0); // 1=热门
        AppLogger.e("morgan4isHot", "isHot map.size=" + map.size());
        if (status == 3) {
            if (isHotState == 1 || isUserNotified(psBean.matchId, 1)) {
                return true; // 已关注 或 热门
            }
        } else if (status == 4) {
            if (isHotState == 1) {
                return true; // 只要是热门就显示
            }
        } else {
            if (status == 1) {
                if (isUserNotified(psBean.matchId, 1)) {
                    return true; // 已关注
                }
            }
        }
        if (status == 0) {
            return true;
        }
        return false;
    }

    /**
     * Uses the user id when logged in, otherwise the device id; the other argument is passed as
     * null.
     */
    public final boolean isUserNotified(int matchId, int ballType) {
        String userID = null;
        String machineID = null;
        if (UserSession.getUserInfo() != null) {
            userID = ApiHelper.loadUserId();
        } else {
            machineID = ApiHelper.getDeviceId();
        }

        if (FollowCache.isFollowed(userID, machineID, String.valueOf(matchId), ballType)) {
            return true;
        }
        return false;


    }

    /**
     * Returns true when the activity tracked by ActivityStack2 has the same class as the top
     * activity of the running task. A SecurityException or an empty task list yields false.
     */
    public final boolean isMainActivityTop(Context context) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            final List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
            if (runningTaskInfos.size() > 0) {
                final ComponentName topComponent = runningTaskInfos.get(0).topActivity;
                System.out.println("isMainActivityTop-->topComponent:" + topComponent.getClassName());
                System.out.println("isMainActivityTop-->loadMainActivity:" + AppContext.getApplication().getNetworkConfig().getGroupChatBubblePublishActivity());
                Activity activity = ActivityStack2.getTopActivity();
                System.out.println("isMainActivityTop-->topActivity:" + activity.getClass().getName());
                return (activity.getClass().getName().equals(topComponent.getClassName()));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    // ==================== 视图播放 =================

    public final void animateOut(View view) {
        // Dropping the token makes any pending delayed hide for this view a no-op, so it cannot
        // hide the view again after it is recycled.
        hideTokens.remove(view);
        view.clearAnimation();
        ObjectAnimator a1 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f); // 淡出
        ObjectAnimator a2 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.6f); // 缩小
        ObjectAnimator a3 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.6f); // 缩小
        AnimatorSet set = new AnimatorSet();
        set.playTogether(a1, a2, a3);
        set.setDuration(animDuration);
        set.start();
        // Both callbacks run the same cleanup. Because onAnimationEnd also follows a cancel,
        // nulling target keeps the view from being recycled twice.
        set.addListener(new AnimatorEndListener(view) {
            @Override
            public void onAnimationCancel(Animator animation) {
                if (target != null) {
                    // 恢复视图状态后再回收
                    resetView(target);
                    overlayLayout.removeView(target);  // 从布局中移除
                    viewPool.recycle(target);
                    target = null;  // 防止重复回收
                }
            }

            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                if (target != null) {
                    // 恢复视图状态后再回收
                    resetView(target);
                    overlayLayout.removeView(target);  // 从布局中移除
                    viewPool.recycle(target);

                    target = null;  // 防止重复回收
                }
            }
        });
    }

    /**
     * Maps each view to the token of its latest scheduled auto-hide. A delayed hide acts only if
     * its token is still the current one, so a timer from a view's earlier use does nothing.
     */
    private final Map<View, Object> hideTokens = new HashMap<>();

    /**
     * Used by the 5-second auto-hide of score popups.
     */
    private void hideView(final View view) {
        removeViewFromList(view);
    }

    /**
     * Removing the view from visibleViews first keeps addVisibleView from counting or fading it
     * again.
     */
    public final void removeViewFromList(View view) {
        if (view == null) return;
        // 从显示列表移除
        visibleViews.remove(view);
        // 缩小消失动画
        animateOut(view);

    }

    /**
     * Used by the 3-second auto-hide of red-card popups.
     */
    private void hideViewAfterDelay(final View view) {
        // 从显示队列中移除
        removeViewFromList(view);
    }

    /**
     * Restores the translation, alpha and scale that the animations change, so a recycled view
     * starts from its normal state.
     */
    public final void resetView(View a) {
        View gifView = a.findViewById(ViewIds4.tv_event_badge);
        if (gifView != null) {
            gifView.clearAnimation();
        }
        a.clearAnimation();
        a.setTranslationY(0);
        a.setAlpha(1);                // 恢复透明度
        a.setScaleX(1);
        a.setScaleY(1);
    }

    public void showScoreView(PsScore data, boolean aBoolean) {
        if (data == null) {
            return;
        }
        // The pool may return null, in which case no popup is shown.
        View view = viewPool.get();

        if (view != null) {
            bindScoreView(data, aBoolean, view);
            final Object hideToken = new Object();
            hideTokens.put(view, hideToken);
            // The auto-hide is scheduled for 5000 ms; showRedCardView uses 3000 ms.
            ResourceUtils.runDelayed(()->{ if (hideTokens.get(view) == hideToken) hideView(view); },5000);
            // Called after bindScoreView has added the view to the layer, so the cap check
            // includes the new popup.
            addVisibleView(view);
            bindCloseClick(view);
        }
    }

    /**
     * Closing early goes through the same removal and fade-out as the auto-hide.
     */
    public final void bindCloseClick(final View view) {
        view.findViewById(ViewIds4.iv_close).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                removeViewFromList(view);
            }
        });
    }

    public void showRedCardView(final EventBean event) {
        if (event == null) {
            return;
        }
        View view = viewPool.get();

        if (view != null) {
            TextView timerTextView = view.findViewById(ViewIds4.tv_match_time);
            RelativeLayout panelBgView = view.findViewById(ViewIds4.rl_red_card);
            TextView timerBgView = view.findViewById(ViewIds4.tv_card_count);
            TextView holidayTipView = view.findViewById(ViewIds4.tv_event_label);
            TextView halfTimeTipView = view.findViewById(ViewIds4.tv_event_badge);
            RelativeLayout scoreLayout = view.findViewById(ViewIds4.rl_score);
            TextView team1View = view.findViewById(ViewIds4.tv_host_name);
            ImageView icon1View = view.findViewById(ViewIds4.iv_host_goal);
            TextView score1View = view.findViewById(ViewIds4.tv_host_score);
            TextView team2View = view.findViewById(ViewIds4.tv_guest_name);
            ImageView icon2View = view.findViewById(ViewIds4.iv_guest_goal);
            TextView score2View = view.findViewById(ViewIds4.tv_guest_score);

            // 绑定快速设置视图
            bindSettingsView(view);
            // team 1 marks the host; any other value shows the guest icon.
            icon1View.setVisibility((event.team == 1 ? View.VISIBLE : View.INVISIBLE));
            icon2View.setVisibility((event.team == 1 ? View.INVISIBLE : View.VISIBLE));
            // 检查是否为红牌事件
            if (event.eventType == 22) {
                panelBgView.setVisibility(View.VISIBLE);
                scoreLayout.setVisibility(View.GONE);
                halfTimeTipView.setBackgroundResource(DrawableIds.bg_red_card_badge);
                timerBgView.setVisibility(View.VISIBLE);
                timerBgView.setText(highlightSuffix("全场第 " + (event.homeNum + event.awayNum) + "张"));
                holidayTipView.setText("红牌");
            } else {
                panelBgView.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.VISIBLE);
                score1View.setText(String.valueOf(event.homeNum));
                score2View.setText(String.valueOf(event.awayNum));
            }

            final AppSwitches.ScoreSettingsValues st = AppSwitches.scoreSettings;
            team1View.setText(TextFormatUtils.pickDisplayName(st.getLanguage(), event.homeTeamName, event.tcHostTeamName, event.enHomeTeamName, 1, 1));
            team2View.setText(TextFormatUtils.pickDisplayName(st.getLanguage(), event.awayTeamName, event.tcAwayTeamName, event.enAwayTeamName, 1, 1));


            // 设置时间
            AnimationHelper.setMatchMinute(event.occurTime, event.matchTime, timerTextView);
            // Unlike the score path, the view is added and animated inline here, with false as the
            // animation flag.
            overlayLayout.addView(view);
            AnimationHelper.animateSlideAndFade(view, halfTimeTipView, false, activity, event.matchId, 1);
            final Object hideToken = new Object();
            hideTokens.put(view, hideToken);
            ResourceUtils.runDelayed(()->{ if (hideTokens.get(view) == hideToken) hideViewAfterDelay(view); }, 3000);
            addVisibleView(view);
            // Set after bindSettingsView, so it replaces the listener that method left on
            // rl_content; tapping a red-card popup opens the match.
            view.findViewById(ViewIds4.rl_content).setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    MatchRouter.openMatchTab(activity, event.matchId, 1);
                }
            });
            bindCloseClick(view);
        }

    }


}
