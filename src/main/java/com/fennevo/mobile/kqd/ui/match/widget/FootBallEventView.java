/*
 * Shows live football match events as sliding notice panels, with sound and vibration. setupMatch
 * must run first. It stores the match id, reads the alert switches and goal sound type from
 * PreferenceStore, fills the icon map and subscribes to the "eventPhrase" LiveEventBus channel for
 * the given lifecycle owner. Each received bean goes to showEvent, which filters it and builds a
 * label and value. showEventPanel then fills one of two panels chosen by team, slides it in and
 * schedules its slide-out five seconds later, while playEventSound picks feedback by type id. The
 * test button feeds a fixed corner event into the same path.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.im.entity.EventPhraseBean;
import com.app.mobile1.AnimationHelper;
import com.app.mobile1.AppLogger;
import com.app.mobile1.AppSwitches;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.IdRes2;
import com.app.mobile1.IndexRepository;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.SoundType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FootBallEventView extends LinearLayout {

    public View rootView;
    /**
     * Created with the constructing thread's Looper; it runs the delayed hide callbacks posted by
     * showEventPanel, each keyed by a panel's title view.
     */
    public Handler handler = new Handler();
    /**
     * Events whose match id differs are dropped in showEvent; it stays 0 until setupMatch runs.
     */
    public int matchId = 0;
    /**
     * All default to false; setupMatch loads them from PreferenceStore, falling back to
     * AppSwitches.scoreSettings, and playEventSound reads them.
     */
    public boolean goalVibrationEnabled, redCardVoiceEnabled, redCardVibrationEnabled;
    // 进球提醒铃声类型
    public String scoreVoiceType;

    //事件推送 图标
    public Map<Integer, Drawable> iconDrawables = new HashMap<>();
    public IndexRepository eventHelper = new IndexRepository();

    //测试
    public Button testButton;
    //事件面板
    public LinearLayout slidingPanel;
    /**
     * Reassigned by showEventPanel to the views of the panel chosen by team; titleView also serves
     * as the token for that panel's pending hide callback.
     */
    public TextView titleView, detailView;
    public ImageView iconView;
    public boolean cornerKickWarnEnabled;
    public boolean yellowCardWarnEnabled;

    public FootBallEventView(Context context) {
        super(context);
        initView();
    }

    public FootBallEventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FootBallEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 测试事件推送(角球)
     */
    private void sendTestGoal(View view) {
        // The team comes from the current second modulo 2, so it is 0 or 1 and the event lands in
        // the second or first panel. Before setupMatch the corner switch is still false, so
        // showEvent returns without showing anything.
        EventPhraseBean eventPhraseBean = new EventPhraseBean();
        eventPhraseBean.setMatchId(matchId);
        eventPhraseBean.setContent("角球第4球");
        //随机生成躲在第一二个panel
        eventPhraseBean.setTeam((int) (new Date().getTime() / 1000 % 2));
        eventPhraseBean.setTypeId(30);
        showEvent(eventPhraseBean);
    }

    private void onEventPhrase(EventPhraseBean eventPhraseBean) {
        showEvent(eventPhraseBean);
    }

    /**
     * Phase 2 slides the panel back out; it is called from the callback posted by showEventPanel.
     */
    private void hidePanel(int position) {
        animatePanel(position, 2);
    }

    /**
     * Position 1 picks the first panel (IdRes2.csy), sliding between -102dp and 0; any other
     * position picks the second panel (IdRes2.csu), sliding between 0 and +102dp. Phase 1 moves in
     * to 0, and any other phase moves back out.
     */
    public final void animatePanel(int position, int phase) {
        boolean isFirstPanel = (position == 1);

        float startX, endX;

        if (isFirstPanel) {
            // slidingPanel is overwritten on every call, so it only refers to the panel animated
            // last.
            slidingPanel = rootView.findViewById(IdRes2.csy);
            if (phase == 1) {
                startX = -102;
                endX = 0;
            } else {
                startX = 0;
                endX = -102;
            }
        } else {
            slidingPanel = rootView.findViewById(IdRes2.csu);
            if (phase == 1) {
                startX = 102;
                endX = 0;
            } else {
                startX = 0;
                endX = 102;
            }
        }

        // PX
        float density = getContext().getResources().getDisplayMetrics().density;
        // For example, at density 2.0, -102dp becomes -203.5 px and 0 becomes 0.5 px.
        startX = startX * density + 0.5f;
        endX = endX * density + 0.5f;

        // animation
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                slidingPanel,
                "translationX",
                startX,
                endX
        );

        // set animation
        AnimatorSet animatorSet = new AnimatorSet();
        // Each call starts a new 600 ms animation from its fixed start value, so a panel already
        // on screen jumps back to the offscreen start before sliding in again.
        animatorSet.setDuration(600);
        animatorSet.play(animator);

        // Start animation
        animatorSet.start();
    }

    /**
     * Null events and events for other matches are dropped. Only types 30, 18, 21, 22 and 9 pass the
     * filter. Corner (30) and yellow (18) events return early with no panel and no sound when
     * their warn switch is off. Types 21 and 22 always show.
     */
    public final void showEvent(EventPhraseBean eventPhraseBean) {
        if (eventPhraseBean == null) return;
        if (eventPhraseBean.getMatchId() != matchId) return;
        int team = eventPhraseBean.getTeam();
        int typeId = eventPhraseBean.getTypeId();
        if (typeId == 30 || typeId == 18 || typeId == 21 || typeId == 22 || typeId == 9) {
            AppLogger.log(" 读取到足球推送事件", eventPhraseBean);
            // This is null until setupMatch fills iconDrawables, which leaves the icon view
            // without a background.
            Drawable drawable = iconDrawables.get(typeId);
            String label = "";
            String value = "";
            if (typeId == 30) {
                // This strips the word from the content; for example, the test content "角球第4球"
                // becomes "第4球".
                value = eventPhraseBean.getContent().replace("角球", "");
                if (cornerKickWarnEnabled) {
                    label = "角球";
                } else {
                    return;
                }
            } else if (typeId == 18) {
                value = eventPhraseBean.getContent().replace("黄牌，全场", "");
                if (yellowCardWarnEnabled) {
                    label = "黄牌";
                } else {
                    return;
                }
            } else if (typeId == 21) {
                label = "红黄牌";
                value = eventPhraseBean.getContent().replace("黄牌，全场", "");
            } else if (typeId == 22) {
                label = "红牌";
                value = eventPhraseBean.getContent().replace("红牌，全场", "");
            } else if (typeId == 9) {
                label = "进球";
                // content2 is read as "home-away"; for example, "2-1" gives 2 and 1 and the value
                // "3", the goal total. Text with no dash or a non-numeric part throws out of
                // showEvent, so no panel or sound follows.
                String[] split = eventPhraseBean.getContent2().split("-");
                long home = Long.parseLong(split[0]);
                long away = Long.parseLong(split[1]);
                long total = home + away;
                value = String.valueOf(total);
            }
            showEventPanel(team, label, value, drawable);
            playEventSound(typeId);
        }
    }

    public void initView() {
        // With attachToRoot true, the layout is added to this view and rootView is this view.
        // Bringing both panels to the front keeps them drawn above the other children.
        rootView = LayoutInflater.from(getContext()).inflate(LayoutRes3.j3d, this, true);
        //  两个悬浮提示面板
        rootView.findViewById(IdRes2.csy).bringToFront();
        rootView.findViewById(IdRes2.csu).bringToFront();

        FootBallEventView self = this;
        testButton = rootView.findViewById(IdRes2.cs0);
        testButton.setOnClickListener(view -> {
            self.sendTestGoal(view);
        });
    }

    public void setupMatch(LifecycleOwner eventOwner, int matchId) {
        this.matchId = matchId;
        // The goal sound type defaults to "Voice_Silence" when nothing is stored; playEventSound
        // resolves it to a sound resource.
        scoreVoiceType = PreferenceStore.getStringOr("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Silence");
        AppSwitches.ScoreSettingsValues values = AppSwitches.scoreSettings;
        goalVibrationEnabled = PreferenceStore.getBooleanOr("FOOTBALL_GOAL_VIBRATION", values.isGoalVibration());
        redCardVoiceEnabled = PreferenceStore.getBooleanOr("FOOTBALL_RED_VOICE", values.isRedVoice());
        redCardVibrationEnabled = PreferenceStore.getBooleanOr("FOOTBALL_RED_VIBRATION", values.isRedVibration());
        cornerKickWarnEnabled = PreferenceStore.getBooleanOr("f_cornerkick_warn", values.isCornerKickWarn());
        yellowCardWarnEnabled = PreferenceStore.getBooleanOr("f_yellow_card_warn", values.isYellowCardWarn());

        //图标
        iconDrawables.put(30, getResources().getDrawable(DrawableIds6.v5)); // 角球
        iconDrawables.put(18, getResources().getDrawable(DrawableIds6.dh)); // 黄牌
        iconDrawables.put(21, getResources().getDrawable(DrawableIds6.vt)); // 红黄
        iconDrawables.put(22, getResources().getDrawable(DrawableIds6.dz)); // 红牌
        iconDrawables.put(9, getResources().getDrawable(DrawableIds6.ct)); // 进球

        // 监听事件
        FootBallEventView self = this;
        LiveEventBus.get("eventPhrase", EventPhraseBean.class).observe(eventOwner, bean -> {
            self.onEventPhrase(bean);
        });
    }

    /**
     * Team 1 uses the first panel's views, and any other team, including 0, uses the second
     * panel's. The same value goes to animatePanel, so the text and the animation stay on one
     * side.
     */
    public final void showEventPanel(int team, String label, String value, Drawable drawable) {
        if (team == 1) {
            titleView = rootView.findViewById(IdRes2.cs2);
            detailView = rootView.findViewById(IdRes2.csl);
            iconView = rootView.findViewById(IdRes2.cs7);
        } else {
            titleView = rootView.findViewById(IdRes2.cs8);
            detailView = rootView.findViewById(IdRes2.csz);
            iconView = rootView.findViewById(IdRes2.css);
        }
        // 設置數據
        titleView.setText(label);
        detailView.setText(value);
        iconView.setBackground(drawable);

        animatePanel(team, 1);

        // 清空该面板的延迟
        handler.removeCallbacksAndMessages(titleView);
        FootBallEventView self = this;
        // Cancelling is scoped to this panel's title view token, so a new event restarts only this
        // panel's timer. For example, events at 0 s and 3 s on one panel hide it at 8 s, and the
        // other panel's timer is untouched.
        handler.postAtTime(() -> {
            self.hidePanel(team);
        }, titleView, SystemClock.uptimeMillis() + 5000);

    }

    public final void playEventSound(int typeId) {
        // Types 30, 18 and 21 share the corner sound with no switch check here, because showEvent
        // already filtered 30 and 18 by their warn switches.
        if (typeId == 30 || typeId == 18 || typeId == 21) {
            //播放角球提示 音效
            AnimationHelper.playSound(SoundType.f_goal_corners);
        } else if (typeId == 22) {
            //播放红牌提示 音效
            if (redCardVoiceEnabled) {
                AnimationHelper.playSound(SoundType.f_goal_redcard);
            }
            if (redCardVibrationEnabled) {
                AnimationHelper.vibrate();
            }
        } else if (typeId == 9) {
            // 进球音效
            int soundId = AnimationHelper.getVoiceSoundRes(scoreVoiceType);
            // A resource id of 0 skips playback; vibration is decided separately by its own
            // switch.
            if (soundId != 0) {
                AnimationHelper.playSound(soundId);
            }
            if (goalVibrationEnabled) {
                AnimationHelper.vibrate();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
