/*
 * Runs a repeating ten-second refresh loop on the main-thread handler: each run of refreshRunnable
 * calls tick, then refreshEvents, then scheduleNext, which posts the runnable again. The loop
 * starts once scheduleNext is called, and a run that finds stopped set returns without posting
 * another. tick counts runs and gates its periodic work on that count. refreshEvents keeps one
 * last-sent timestamp per interval and posts a LiveEventBus event for each interval that has
 * passed, and separately pings domains about every eight minutes. One shared instance is created
 * lazily through getInstance and holds the application context.
 */
package com.app.mobile1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.R;
import com.fennevo.mobile.common.service.BaseService;
import com.fennevo.mobile.kqd4.bean.PingResultBean;
import com.app.mobile1.app.service.TextFilterService;
import com.app.mobile1.app.service.UserFollowService;

public class RefreshManager {

    /**
     * Read by the modulo gates in tick before it is incremented, so the first tick (0) passes
     * every gate.
     */
    public int tickCount = 0;
    public final NewsApi3 requestHelper = new NewsApi3();
    public final SupportApi2 configRequester = new SupportApi2();

    public Context context;
    public static RefreshManager instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Checked at the start of each run; scheduleNext sets it back to false.
     */
    public boolean stopped = false;

    /**
     * Set at the start of each run and again in scheduleNext; isRecentlyActive and
     * refreshByElapsed measure from it.
     */
    public long lastStartTime = 0;

    /**
     * Each lastNNs field holds when its event was last posted; all start at 0, so every such event
     * fires on the first foreground run.
     */
    public long last10s = 0;

    public long last15s = 0;
    public long last30s = 0;
    public long lastDomainPing = 0;
    public long last60s = 0;

    /**
     * Three states: 0 means not started, a timestamp means started, and -1 means the stop event
     * has been posted and is never posted again.
     */
    public long lastSensor = 0;

    public long last300s = 0;
    public long last180s = 0;
    public long last5s = 0;
    public long last20s = 0;

    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (stopped) return;

            lastStartTime = System.currentTimeMillis();
            tick();
            refreshEvents();
            scheduleNext();
        }
    };

    /**
     * Starts the service only while the app is in the foreground and the service does not report
     * itself running; any exception is printed and dropped.
     */
    public static void startTextFilterService(Context context) {
        try {
            if (AppContext.isForeground()) {
                if (TextFilterService.isRunning()) {
                    return;
                }
                BaseService.startServiceIfNotRunning(context, TextFilterService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rules as startTextFilterService, applied to the follow service.
     */
    public static void startUserFollowService(Context context) {
        try {
            if (AppContext.isForeground()) {
                if (UserFollowService.isRunning()) {
                    return;
                }
                BaseService.startServiceIfNotRunning(context, UserFollowService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the result's domain only when both the network flag and the state flag are true; a
     * null result is ignored, and so is the second callback.
     */
    public static void pingDomains() {
        if (AppContext.isForeground()) {
            DomainManager2.pingWithResult(new Callback4<PingResultBean>() {
                @Override
                public void onResult(PingResultBean data) {
                    if (data == null) {
                        return;
                    }
                    if (data.isNetState() && data.isState()) {
                        DomainManager domainManager = DomainManager.getInstance();
                        domainManager.saveDomainBean(data.getDomainBean());
                    }
                }
            }, new Callback4<Void>() {
                @Override
                public void onResult(Void t) {
                }
            });
        }
    }

    /**
     * Double-checked lazy creation; once the instance exists, the context passed on later calls is
     * not used.
     */
    public static RefreshManager getInstance(Context context){
        if(instance==null){
            synchronized (RefreshManager.class){
                if(instance==null){
                    instance=new RefreshManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The interval checks run on an io scheduler thread, so the timestamp fields are written off
     * the main thread, while the domain ping check below runs on the caller's thread.
     */
    public final void refreshEvents() {
        if (AppContext.isForeground()) {
            ApiObservable.create(new EmitterSubscriber<String>() {
                @Override
                public void subscribe(CancellableObserver<String> emitter) throws Exception {
                    try {
                        // Each check reads the clock again and posts at most once per run; with
                        // ten-second runs the 5 s event fires every run, and the 15 s event fires
                        // at 0, 20, 40 s.
                        if (System.currentTimeMillis() - last10s >= 10 * 1000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_10S", Placeholder.class).post(new Placeholder());
                            last10s = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - last30s >= 30 * 1000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_30S", Placeholder.class).post(new Placeholder());
                            last30s = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - last15s >= 15 * 1000) {
                            LiveEventBus.get("KEY_TimeToRefreshScoreDataDetial", Placeholder.class).post(new Placeholder());
                            last15s = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - last60s >= 60 * 1000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_60S", Placeholder.class).post(new Placeholder());
                            last60s = System.currentTimeMillis();
                        }

                        // The first foreground pass sets lastSensor to the current time, and the
                        // stop event is posted on the first pass more than 30 minutes after that,
                        // then never again.
                        if (System.currentTimeMillis() - lastSensor > 30 * 60 * 1000 && lastSensor != -1) {
                            if (lastSensor == 0) {
                                lastSensor = System.currentTimeMillis();
                            } else {
                                lastSensor = -1;
                                LiveEventBus.get("KEY_STOP_SENSOR", String.class).post("");
                            }
                        }


                        if (System.currentTimeMillis() - last300s >= 300 * 1000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_300S", Placeholder.class).post(new Placeholder());
                            last300s = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - last180s >= 180 * 1000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_180S", Placeholder.class).post(new Placeholder());
                            last180s = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - last5s >= 5 * 1000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_5S", Placeholder.class).post(new Placeholder());
                            last5s = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - last20s >= 20 * 1000) {
                            LiveEventBus.get("KEY_TimeToRefreshScoreData", Placeholder.class).post(new Placeholder());
                            last20s = System.currentTimeMillis();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The emitted string goes to an observer with empty handlers, so only the side
                    // effects above have any effect.
                    emitter.onNext(context.getString(R.string.z));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new ValueObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String value) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        // Runs whether or not the app is in the foreground, but pingDomains does nothing in the
        // background. It fires on the first call because lastDomainPing starts at 0.
        if (System.currentTimeMillis() - lastDomainPing >= 480 * 1000 || lastDomainPing == 0) {
            // The timestamp is set before the ping, so a slow or failed ping is not retried for
            // another 480 s.
            lastDomainPing = System.currentTimeMillis();
            pingDomains();
        }
    }

    /**
     * Removing callbacks first keeps at most one run pending, so repeated calls restart the
     * ten-second countdown instead of stacking runs.
     */
    public void scheduleNext() {
        stopped = false;
        lastStartTime = System.currentTimeMillis(); // 更新时间戳
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 10 * 1000);
    }

    public RefreshManager(Context context) {
        // Holding the application context means the long-lived instance does not keep the caller's
        // context.
        this.context = context.getApplicationContext();
    }

    /**
     * Checks the watermark, power lock and audio focus on every call; the gates run on tickCount
     * 0, 3, 6 and so on, so with ten-second runs the services are checked every 30 s, activity is
     * reported every 60 s and server time is fetched every 300 s.
     */
    public final void tick() {
        try {
            WatermarkManager.INSTANCE.refresh();
            PowerLockManager.INSTANCE.checkLock();
            AudioFocusManager.getInstance().checkFocus();
            if (tickCount % 6 == 0) {
                configRequester.reportActiveUser(new ResultCallback11<String>() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
            }

            if (tickCount % 3 == 0) {
                startUserFollowService(context);
                startTextFilterService(context);
            }

            if(tickCount%30==0){
                fetchWithInterval(300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Incremented outside the try, so an exception skips the remaining steps of this tick but
        // the count still advances.
        tickCount++;
    }

    public final void fetchWithInterval(int interval) {
        // Runs only when UserSession has user info; the interval is passed to getServerTime, and
        // both callbacks ignore the result.
        if (UserSession.getUserInfo() != null) {
            requestHelper.getServerTime(interval, new ResultCallback11<CollectResult<String>>() {
                @Override
                public void onSuccess(CollectResult<String> data) {

                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
    }

    /**
     * True when the last run started within 15 s, which is one ten-second period plus 5 s.
     */
    public boolean isRecentlyActive() {
        long delta = System.currentTimeMillis() - lastStartTime;
        return delta <= 15_000;
    }

    public void refreshByElapsed() {
        long delta = System.currentTimeMillis() - lastStartTime;
        // Whole seconds since the last run plus tickCount mod 3, e.g. 7 s after a run with
        // tickCount 4 gives 7 + 1 = 8; a result of 0 skips the request.
        int removeTime = (int) (tickCount % 3 +delta / 1000);
        if(removeTime>0){
            fetchWithInterval(removeTime);
        }
    }
}
