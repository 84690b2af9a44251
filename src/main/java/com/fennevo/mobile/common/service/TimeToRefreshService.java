/*
 * While the app is in the foreground, posts a Placeholder event on the LiveEventBus key
 * "KEY_TimeToRefreshScoreData" once a minute, starting one minute after creation, so subscribers
 * can refresh score data. initService creates the Timer and schedules the task. onDestroy cancels
 * it, and onBind returns null, so the service is used only as a started service.
 */
package com.fennevo.mobile.common.service;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.app.mobile1.AppContext;
import com.app.mobile1.NewsApi3;
import com.app.mobile1.Placeholder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时通知 Placeholder
 */
public class TimeToRefreshService extends BaseService{

    public Timer timer;

    public NewsApi3 helper = new NewsApi3();

    /**
     * Incremented on every tick, whether or not an event is posted.
     */
    public int counter = 0;
    /**
     * 每分钟执行一次
     */
    public TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            try {
                int min2 = getCounter() % 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 仅在前台时发送事件
            if(AppContext.isForeground()) {
                LiveEventBus.get("KEY_TimeToRefreshScoreData", Placeholder.class).post(new Placeholder());
            }
            incrementCounter();
        }
    };
    public TimeToRefreshService() {
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void initService() {
        // A TimerTask can be scheduled only once, so refreshTask is tied to this service instance
        // and its single onCreate.
        if(timer == null) {
            timer = new Timer();
        }
        // 60 * 1000 = 60,000 ms for both the first delay and the period. Timer.schedule uses fixed
        // delay, so a late run pushes back the following ones.
        timer.schedule(refreshTask, 60 * 1000, 60 * 1000);
    }

    @Override
    public void onDestroy() {
        if(timer!= null) {
            // Cancelling stops all future runs. The field is cleared so that a repeated onDestroy
            // does nothing.
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private int getCounter() {
        return counter;
    }

    private int incrementCounter() {
        return counter++;
    }
}
