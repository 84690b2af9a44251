/*
 * Shows animations for esports push events through one shared MatchPushAnimView held by a lazily
 * created singleton. ensureView creates the view. attachToActivity puts it on an activity's decor
 * view, tagged with that activity's class name, and removeFromActivity detaches it only for the
 * activity whose name matches the tag. handlePush runs only on the allowed screens, filters a
 * push's events by the stored push mode and notice settings, and queues the rest on the view.
 * release clears the queue and drops the view, and the static helpers flash a view's background by
 * pulsing its alpha.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.common.im.entity.ESportPush;
import com.fennevo.mobile.common.im.entity.ESportPushEvent;
import com.fennevo.mobile.config.NoticeConfig;
import com.fennevo.mobile.kqd3.widget.MatchPushAnimView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 动画管理类，用于全局控制动画显示
 */
public class MatchPushAnimManager {

    public static MatchPushAnimManager instance;
    public MatchPushAnimView animView;

    /**
     * The lock is taken only while instance is still null, and the inner check stops two threads
     * from each creating an instance.
     */
    public static MatchPushAnimManager getInstance() {
        if (instance == null) {
            synchronized (MatchPushAnimManager.class) {
                if (instance == null) {
                    instance = new MatchPushAnimManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a linear alpha animation from start to end that waits delay before starting; duration
     * is one pass in milliseconds.
     */
    public static ObjectAnimator createAlphaAnimator(View target, float start, float end, long duration, long delay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "alpha", start, end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(delay);
        anim.setDuration(duration);
        return anim;
    }

    /**
     * For a TextView, the current text colors are saved, the text turns white during the flash,
     * and the colors come back when the set ends. The alpha runs 0.3 to 1.0 in 1000 ms and
     * reverses for 10 repeats, 11 passes or about 11 seconds, after which the normal background is
     * set.
     */
    public static void flashBackground(View target, boolean isHomeBg) {
        TextView tvTarget = null;
        ColorStateList colorStateList = null;
        if (target instanceof TextView) {
            tvTarget = (TextView) target;
            colorStateList = tvTarget.getTextColors();
            tvTarget.setTextColor(Color.WHITE);
        }
        target.setBackground(ColorUtils3.getDrawable(target.getContext(), DrawableRes4.bg_push_flash));

        AnimatorSet set = new AnimatorSet();
        ValueAnimator alphaAnimator = createAlphaAnimator(target, 0.3f, 1.0f, 1000, 0);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.setRepeatCount(10);
        set.play(alphaAnimator);
        set.start();
        final TextView finalTvTarget = tvTarget;
        final ColorStateList finalColorStateList = colorStateList;
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                target.setBackground(ColorUtils3.getDrawable(target.getContext(), DrawableRes4.bg_push_normal));
                if (finalTvTarget != null && finalColorStateList != null) {
                    finalTvTarget.setTextColor(finalColorStateList);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Runs the same pulse as flashBackground on another drawable, but at the end it removes the
     * background with resource 0 and leaves text color alone.
     */
    public static void flashThenClear(View target, boolean isHomeBg) {
        target.setBackground(ColorUtils3.getDrawable(target.getContext(), DrawableRes4.bg_push_flash_clear));
        AnimatorSet set = new AnimatorSet();
        ValueAnimator alphaAnimator = createAlphaAnimator(target, 0.3f, 1.0f, 1000, 0);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.setRepeatCount(10);
        set.play(alphaAnimator);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                target.setBackgroundResource(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public static void bindMatch(TextView tv, MatchItem item) {
    }

    /**
     * 传入ESportPush，添加到事件队列里
     */
    public void handlePush(ESportPush push0) {
        // The current activity's class must equal the group chat bubble activity named by the
        // network config or contain DetailESportsActivity; on any other screen the push is dropped
        // before its events are read.
        ComponentName cn = ActivityStack.getInstance().getCurrentActivity().getComponentName();
        String currentClassName = cn.getClassName(); //当前类名
        // 仅在指定页面或电竞详情页显示
        if (TextUtils.isEmpty(currentClassName) ||
            (!currentClassName.equals(AppContext.getApplication().getNetworkConfig().getGroupChatBubblePublishActivity()) && !currentClassName.contains("DetailESportsActivity"))) {
            return;
        }
        if (push0 == null) return;
        List<ESportPushEvent> events = filterEvents(push0);
        // Without a view from ensureView the events are discarded, not held for later.
        if (events == null || events.isEmpty() || animView == null) {
            return;
        }
        animView.enqueueEvents(events);
    }

    /**
     * 释放资源
     */
    public void release() {
        // Clears the queued events before dropping the reference. The view is not detached from
        // its parent here; removeFromActivity does that.
        if (animView != null) {
            animView.clearEvents();
            animView = null;
        }
    }

    public void ensureView() {
        if (animView == null) {
            animView = new MatchPushAnimView(ResourceUtils.getContext());
        }
    }

    public void removeFromActivity(Activity activity) {
        if (animView == null || activity == null) return;
        // The tag set by attachToActivity holds the class name of the activity the view was added
        // to. Any other activity leaves the view in place.
        String currentClassName = "" + activity.getComponentName().getClassName(); //当前类名
        if (!currentClassName.equals(animView.getTag())) {
            // 不是当前的activity
            return;
        }
        ClickGuard2.removeFromParent(animView);
    }

    /**
     * 过滤eventList，返回null或者empty时将不做任何处理。
     */
    public final List<ESportPushEvent> filterEvents(ESportPush push0) {
        // Push mode 3 drops everything. Mode 2 keeps a push only if its match id is among the
        // collected matches for that sport, and an empty id never matches. Any other mode keeps
        // every event that passes the notice filter below.
        int matchTyp = push0.getSportId();
        NoticeConfig config = MatchSettingsStore.getNoticeConfig(matchTyp, true);
        if (MatchSettingsStore.getPushMode() == 3) {// 不追加
            return null;
        } else if (MatchSettingsStore.getPushMode() == 2) {// 自选过滤
            String matchId = push0.getMatchId();
            List<MatchItem> matchItems = MatchCollectionManager.getInstance().getMatchesByGame(matchTyp);
            boolean isExist = false;
            if (!TextUtils.isEmpty(matchId)) {
                for (MatchItem item : matchItems) {
                    if (matchId.equals(item.getMatchId())) {
                        isExist = true;
                        break;
                    }
                }
            }
            if (!isExist) {// 不是自选赛事, 不追加
                return null;
            }
        }
        // 取出一个push里面的eventList
        List<ESportPushEvent> events = new CopyOnWriteArrayList<>(push0.getEvents());
        // Walking from the end keeps the indexes of unvisited events valid while removing. For
        // three events where only the middle one is filtered, index 1 is removed and the other two
        // get the push's match id and sport.
        for (int i = events.size() - 1; i >= 0; i--) {
            ESportPushEvent event = events.get(i);
            if (MatchSettingsStore.shouldFilterEvent(event.getType(), config)) {//移除不需要显示的通知
                events.remove(i);
            } else {// 符合推送的才设置赛事ID
                event.setMatchId(push0.getMatchId());
                event.setMatchType(push0.getSportId());
            }
        }
        return events;
    }

    /**
     * 将动画添加到 Activity 的根视图上
     */
    public void attachToActivity(Activity activity) {
        if (animView == null || activity == null || activity.getComponentName() == null) return;
        // A view can have only one parent, so it is detached from any earlier activity before
        // addView. The tag records this activity for removeFromActivity.
        ClickGuard2.removeFromParent(animView);
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        animView.setTag(activity.getComponentName().getClassName());
        rootView.addView(animView);
    }
}
