/*
 * Shows incoming match push events as stacked cards. enqueueEvents queues them, and a handler
 * runnable adds one card every 500 ms until the queue is empty. Each card starts its exit
 * animation when it is built, keeps its AnimatorSet as its tag and is removed from the container
 * when that animation ends; the container holds at most four cards and drops the oldest first.
 * Adding a card also points the container's click at a match screen chosen by match type. While
 * the app is in the foreground, adding a card plays a goal sound and vibrates as the stored
 * settings allow. clearEvents empties the queue and drops the handler for good.
 */
package com.fennevo.mobile.kqd3.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.AchieveEnum;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.im.entity.ESportPushEvent;
import com.fennevo.mobile.kqd3.ui.activity.MomentsSettingActivity;
import com.fennevo.mobile.kqd3.ui.activity.SafetyTipsActivity;
import com.fennevo.mobile.kqd3.ui.activity.ScheduleSpecialActivity;
import com.fennevo.mobile.kqd3.ui.activity.TemplateDetailPrepareActivity;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.AppContext;
import com.app.mobile1.SoundResourceIds;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.MatchAchieveUtils;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.IdRes2;
import com.app.mobile1.MatchSettingsStore;
import com.app.mobile1.DrawableRes4;

import java.util.ArrayList;
import java.util.List;

public class MatchPushAnimView extends FrameLayout {

    /**
     * Context given to the constructor; used to start the match activity when a card is clicked.
     */
    public Context context;
    public LinearLayout eventContainer;
    /**
     * FIFO of events waiting to be shown; showNextEvent always takes index 0.
     */
    public List<ESportPushEvent> pendingEvents;
    /**
     * Created in initView; clearEvents sets both handler and runnable to null, after which
     * enqueueEvents returns early.
     */
    public Handler handler;
    public Runnable dispatchRunnable;

    public MatchPushAnimView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MatchPushAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MatchPushAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Shows the head of the queue and reposts itself after 500 ms. When it finds the queue empty,
     * it shows nothing and does not repost, which ends the cycle.
     */
    private void showNextEvent() {
        if (pendingEvents != null && !pendingEvents.isEmpty()) {
            addEventView(pendingEvents.get(0));
            pendingEvents.remove(0);

            handler.postDelayed(dispatchRunnable, 500);
        }
    }

    public void enqueueEvents(List<ESportPushEvent> events) {
        if (events == null || events.isEmpty() || pendingEvents == null || handler == null || dispatchRunnable == null) {
            return;
        }

        // A post is scheduled only when the queue goes from empty to one event; while items
        // remain, showNextEvent keeps the cycle going. Example: three events added to an empty
        // queue post once, on the first add; the cards then appear 500 ms apart, and one last run
        // finds the queue empty.
        for (ESportPushEvent event : events) {
            pendingEvents.add(event);
            if (pendingEvents.size() == 1) {
                handler.removeCallbacks(dispatchRunnable);
                handler.postDelayed(dispatchRunnable, 500);
            }
        }
    }

    public void clearEvents() {
        if (pendingEvents != null) {
            pendingEvents.clear();
        }

        // Once handler and runnable are null, this view accepts no more events, since only
        // initView creates them.
        if (handler != null) {
            handler.removeCallbacks(dispatchRunnable);
            handler = null;
            dispatchRunnable = null;
        }
    }

    /**
     * Inflates a card without a parent and fills it from the event. Team 1 marks the host as the
     * side of the event, and any other value is treated as the away side. The other side's name
     * and score get a fixed text colour.
     */
    public final View createEventView(ESportPushEvent event) {
        View view = View.inflate(getContext(), LayoutRes2.item_match_push, null);

        ImageView matchTypeIcon = view.findViewById(IdRes2.iv_push_match_type);
        TextView hostNameText = view.findViewById(IdRes2.tv_push_host_name);
        TextView awayNameText = view.findViewById(IdRes2.tv_push_away_name);
        TextView hostScoreText = view.findViewById(IdRes2.tv_push_host_score);
        TextView awayScoreText = view.findViewById(IdRes2.tv_push_away_score);
        ImageView eventTypeIcon = view.findViewById(IdRes2.iv_push_event_type);
        TextView eventTypeText = view.findViewById(IdRes2.tv_push_event_type);
        TextView eventTeamText = view.findViewById(IdRes2.tv_push_event_team);
        TextView vsText = view.findViewById(IdRes2.tv_push_vs);
        LinearLayout vsBgLayout = view.findViewById(IdRes2.ll_push_vs_bg);
        ImageView leftTriangle = view.findViewById(IdRes2.iv_push_left_triangle);
        ImageView rightTriangle = view.findViewById(IdRes2.iv_push_right_triangle);

        vsBgLayout.setBackground(ColorUtils3.getDrawable(getContext(), DrawableRes4.bg_push_vs));
        leftTriangle.setImageDrawable(ColorUtils3.getDrawable(getContext(), DrawableRes4.ic_push_triangle));
        rightTriangle.setImageDrawable(ColorUtils3.getDrawable(getContext(), DrawableRes4.ic_push_triangle));

        vsText.setTextColor(ColorUtils3.getColor(getContext(), ColorRes3.push_vs_text));

        hostNameText.setText(event.getHostName());
        awayNameText.setText(event.getAwayName());
        hostScoreText.setText(String.valueOf(event.getHostScore()));
        awayScoreText.setText(String.valueOf(event.getAwayScore()));

        int matchType = event.getMatchType();
        int effectType = event.getType();
        int team = event.getTeam();

        // Match types outside the four cases leave the type icon as the layout defines it.
        switch (MatchEnum.typeOfValue(event.getMatchType())) {
            case DOTA:
                matchTypeIcon.setImageResource(DrawableRes4.ic_match_dota);
                break;
            case CS:
                matchTypeIcon.setImageResource(DrawableRes4.ic_match_cs);
                break;
            case LOL:
                matchTypeIcon.setImageResource(DrawableRes4.ic_match_lol);
                break;
            case KOG:
                matchTypeIcon.setImageResource(DrawableRes4.ic_match_kog);
                break;
        }

        int resId = MatchAchieveUtils.getEventIconRes(matchType, effectType);
        // A non-positive resource id hides the event icon instead of setting it.
        if (resId > 0) {
            eventTypeIcon.setImageResource(resId);
        } else {
            eventTypeIcon.setVisibility(View.GONE);
        }

        eventTypeText.setText(AchieveEnum.getDesc(effectType));

        if (team == 1) {
            eventTeamText.setText(event.getHostName());
            awayNameText.setTextColor(0x80FFFFFF);
            awayScoreText.setTextColor(0x80FFFFFF);
        } else {
            eventTeamText.setText(event.getAwayName());
            hostNameText.setTextColor(0x80FFFFFF);
            hostScoreText.setTextColor(0x80FFFFFF);
        }

        // The animation starts here, before the card is attached; its 3500 ms start delay keeps
        // the card in place while it is shown.
        animateOutAndRemove(view);
        return view;
    }

    /**
     * Builds the container, queue, handler and runnable; the LayoutTransition animates cards as
     * they are added and removed. The no-argument Handler uses the looper of the thread that runs
     * the constructor.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_match_push_anim, this, true);
        eventContainer = findViewById(IdRes2.ll_push_container);
        eventContainer.setLayoutTransition(new LayoutTransition());
        pendingEvents = new ArrayList<>();
        handler = new Handler();
        dispatchRunnable = this::showNextEvent;
    }

    /**
     * Plays the goal sound through a new MediaPlayer each time and releases it when playback
     * completes; when create returns null, nothing plays.
     */
    public final void playGoalSound() {
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(ResourceUtils.getAppContext(), SoundResourceIds.f_goal_);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    public final void vibrate2() {
        try {
            Vibrator vibrator = (Vibrator) ResourceUtils.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addEventView(final ESportPushEvent event) {
        if (event == null || eventContainer == null) return;

        View eventView = createEventView(event);

        // With four cards already shown, the oldest is removed before the new one is added, and
        // its pending exit animation is cancelled.
        if (eventContainer.getChildCount() >= 4) {
            View firstChild = eventContainer.getChildAt(0);
            eventContainer.removeView(firstChild);

            Object tag = firstChild.getTag();
            if (tag instanceof AnimatorSet) {
                ((AnimatorSet) tag).cancel();
            }
        }

        eventContainer.addView(eventView);

        // The close button removes only its own card; the indexOfChild check skips a card already
        // removed by the cap or by its exit animation.
        eventView.findViewById(IdRes2.push_close).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (eventContainer.indexOfChild(eventView) == -1) {
                    return;
                }

                eventContainer.removeView(eventView);

                Object tag = eventView.getTag();
                if (tag instanceof AnimatorSet) {
                    ((AnimatorSet) tag).cancel();
                }
            }
        });

        // Set on the container with each new card, so a click anywhere in it opens the match of
        // the most recently added event. FLAG_ACTIVITY_NEW_TASK is needed because the stored
        // context need not be an Activity.
        eventContainer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent newIntent = null;
                if (event.getMatchType() == MatchEnum.CS.code) {
                    newIntent = new Intent(context, MomentsSettingActivity.class);
                } else if (event.getMatchType() == MatchEnum.DOTA.code) {
                    newIntent = new Intent(context, TemplateDetailPrepareActivity.class);
                } else if (event.getMatchType() == MatchEnum.KOG.code) {
                    newIntent = new Intent(context, SafetyTipsActivity.class);
                } else if (event.getMatchType() == MatchEnum.LOL.code) {
                    newIntent = new Intent(context, ScheduleSpecialActivity.class);
                }

                if (newIntent != null) {
                    newIntent.putExtra("matchId", event.getMatchId());
                    newIntent.putExtra("battleId", "");
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(newIntent);
                }
            }
        });

        // In the background the card is still shown; only the sound and vibration are skipped.
        if (!AppContext.isForeground()) {
            return;
        }
        if (MatchSettingsStore.isGoalSoundEnabled()) {
            playGoalSound();
        }
        if (MatchSettingsStore.isVibrateEnabled()) {
            vibrate2();
        }
    }

    /**
     * Shrinks the card horizontally to 0.3 while moving it 400 px up, over 400 ms after a 3500 ms
     * delay, so a card lasts about 3.9 s in total. When the set ends, including after a cancel,
     * the card is removed from the container.
     */
    public final void animateOutAndRemove(final View eventView) {
        ObjectAnimator scaleInAnimator = ObjectAnimator.ofFloat(eventView, "scaleX", 0.3f);
        ObjectAnimator translationInAnimator = ObjectAnimator.ofFloat(eventView, "translationY", -400.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(3500);
        animatorSet.setDuration(400);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (eventContainer != null) {
                    eventContainer.removeView(eventView);
                }
            }
        });
        animatorSet.playTogether(scaleInAnimator, translationInAnimator);
        animatorSet.start();

        // The tag lets addEventView and the close button find this animation and cancel it.
        eventView.setTag(animatorSet);
    }
}
