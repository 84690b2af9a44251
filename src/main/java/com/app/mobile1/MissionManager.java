/*
 * Holds one shared instance that fetches the user's mission data and, when a check-in is
 * available, opens SearchAgentPageActivity with the task list. bindActivity stores a weak
 * reference to the current lifecycle owner; fetchMissionData passes that owner to its callback and
 * later uses it as the Context. After each response, one pending refresh is rescheduled on the
 * handler: just past the next day boundary after success, or 30 seconds after failure.
 * refreshRunnable refetches only after some activity has been bound.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.fennevo.mobile.common.activity.SearchAgentPageActivity;
import com.fennevo.mobile.common.data.bean.MissionBaseBean;
import com.fennevo.mobile.kqd.data.FollowedHttpApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 管理任务重试、签到逻辑的单例
 */
public class MissionManager {

    public static MissionManager instance;

    public WeakReference<LifecycleOwner> activityRef;

    public FollowedHttpApi missionApi = new FollowedHttpApi();

    /**
     * The delay in milliseconds of the most recently scheduled refresh.
     */
    public long retryDelay = 0L;

    /**
     * A Handler built without a Looper uses the creating thread's looper, so the first getInstance
     * call must happen on a thread that has one.
     */
    public Handler handler = new Handler();

    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (activityRef != null) {
                fetchMissionData();
            }
        }
    };

    public static MissionManager getInstance() {
        if (instance == null) {
            instance = new MissionManager();
        }
        return instance;
    }

    /**
     * 绑定 Activity
     * 为了让重试或倒计时时能取到 context/lifecycle等
     */
    public void bindActivity(Activity activity) {
        // Activities that are not LifecycleOwners are ignored, and any earlier reference is kept.
        if (activity instanceof LifecycleOwner) {
            this.activityRef = new WeakReference<>((LifecycleOwner) activity);
        }
    }

    /**
     * 获取任务数据
     */
    public void fetchMissionData() {
        // 未登录且页面仍存在时不请求
        if (!UserSession.isLogin() && activityRef != null && activityRef.get() != null) {
            // The request is skipped only when the user is logged out and a page is still alive;
            // when logged out with no live page, the request is still sent.
            return;
        }
        //获取任务列表
        missionApi.getMissionData(new ApiCallback<MissionBaseBean>(activityRef != null ? activityRef.get() : null) {
            @Override
            public void onSuccess(MissionBaseBean missionBaseBean) {
                boolean isToSign = false;
                // Check-in requires a non-empty task list, a non-empty check-in value and isShow
                // equal to "1".
                if (missionBaseBean != null && missionBaseBean.getTaskList() != null && !missionBaseBean.getTaskList().isEmpty()
                        && missionBaseBean.getUserCheckInVO() != null && !TextUtils.isEmpty(missionBaseBean.getUserCheckInVO().getCheckIn())
                        && missionBaseBean.getUserCheckInVO().getIsShow().equals("1")) {
                    // 有任务，且可签到了，先去签到
                    isToSign = true;
                }
                // Cancelling first keeps at most one refresh pending, even when fetches overlap.
                cancelRefresh();
                // 设置下一次重试时间为距离下一天的间隔
                retryDelay = calcDelayUntilNextDay();
                handler.postDelayed(refreshRunnable, retryDelay);
                if (!isToSign) {
                    return;
                }
                // The check-in page opens only when the bound owner is still alive and is an
                // Activity; the next refresh has already been scheduled either way.
                if (activityRef == null || activityRef.get() == null) {
                    return;
                }
                final LifecycleOwner lifecycleOwner = activityRef.get();
                if (!(lifecycleOwner instanceof Activity)) {
                    return;
                }
                SearchAgentPageActivity.start((Context) lifecycleOwner, (ArrayList) missionBaseBean.getTaskList(), missionBaseBean.getUserCheckInVO().getCheckIn());
            }

            @Override
            public void onFailed(int code, String failedMessage) {
                cancelRefresh();
                // After a failure the retry interval is a fixed 30 seconds.
                retryDelay = 30000L;
                handler.postDelayed(refreshRunnable, retryDelay);
            }
        });
    }

    public void cancelRefresh() {
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * 计算距离下一天的毫秒间隔（额外加 10 秒）
     */
    public final long calcDelayUntilNextDay() {
        // Formats the time 24 hours ahead with DATE_PATTERN and parses it back, which drops any
        // fields the pattern leaves out, then adds 10 seconds. If the pattern keeps only the date,
        // a call at 22:00 gives 2 hours plus 10 s, that is 7,210,000 ms.
        long now = TimeUtil.now();
        long tomorrowMidnight = DateFormatter.parse(DateFormatter.format(now + 24 * 60 * 60 * 1000, AppConstants.DATE_PATTERN), AppConstants.DATE_PATTERN);
        long delay = tomorrowMidnight - now;
        return delay + 10000L;
    }

}
