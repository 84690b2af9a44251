/*
 * Averages speed values reported by a Ticker. Every sixtieth tick records the reported speed if it
 * is positive, and each fifth recorded sample triggers an average that goes to a weakly held
 * listener. The constructor connects the ticker callback, start and stop drive the ticker, and
 * stop also resets the tick count and pending samples.
 */
package com.app.mobile1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络速度监测器。
 *
 * <p>该类包装了 {@link Ticker}，监听其回调的速度值，并以一定频率计算平均网络速度。
 *
 * <h3>计算策略</h3>
 * <ul>
 *   <li>每次收到 tick 时累加 tickCount</li>
 *   <li>每 60 次 tick，取当前速度样本（仅记录大于 0 的值）</li>
 *   <li>采集满 5 个样本后，求取平均网络速度并回调给外部</li>
 * </ul>
 */
public class NetworkSpeedMonitor {

    /** 网络速度采样监听器接口 */
    public interface SpeedListener {
        /**
         * 回调平均网络速度。
         *
         * @param avgSpeed 平均网络速度
         */
        void onAverageSpeed(long avgSpeed);
    }

    /** 底层时间分发器 */
    public Ticker ticker;

    /** 已累计的 tick 总次数 */
    public long tickCount;

    /** 当前采集批次内的速度样本列表 */
    public List<Long> speedSamples = new ArrayList<>();

    /** 监听器弱引用 */
    public WeakReference<SpeedListener> listenerRef;

    /** ticker 回调 */
    public Ticker.TickListener speedCallback = new Ticker.TickListener() {
        @Override
        public void onTick(long speed) {
            tickCount++;
            Logger3.log("0xAuto/Net", "count=" + tickCount + "/speed=" + speed);

            // 每 60 次 tick 采样一次
            if (tickCount % 60L == 0L) {
                if (speedSamples.size() < 5 && speed > 0L) {
                    speedSamples.add(speed);
                }

                // 累计 5 个样本后，计算平均速度并回调
                if (speedSamples.size() == 5) {
                    long avgSpeed = computeAverage(speedSamples);
                    Logger3.log("0xAuto/Net", "avgSpeed=" + avgSpeed);
                    // Samples are cleared even when the listener has been collected, so that
                    // average is dropped.
                    speedSamples.clear();

                    if (listenerRef != null && listenerRef.get() != null) {
                        listenerRef.get().onAverageSpeed(avgSpeed);
                    }
                }
            }
        }
    };

    public NetworkSpeedMonitor() {
        ticker = new Ticker();
        ticker.setTickListener(speedCallback);
    }

    /**
     * 设置速度监听器。
     *
     * @param listener 回调接口；传入 {@code null} 表示清除回调
     */
    public void setListener(SpeedListener listener) {
        if (listener == null) {
            listenerRef = null;
        } else {
            listenerRef = new WeakReference<>(listener);
        }
    }

    /** 启动网络速度监测 */
    public void start() {
        ticker.start();
    }

    /** 停止监测并清空状态 */
    public void stop() {
        ticker.stop();
        tickCount = 0;
        speedSamples.clear();
    }

    /** 计算速度列表的算术平均值 */
    public final long computeAverage(List<Long> samples) {
        if (samples == null || samples.isEmpty()) {
            return 0L;
        }
        long sum = 0L;
        for (Long s : samples) {
            sum += s;
        }
        // Integer division truncates, so samples 1, 1, 1, 1 and 2 average to 1.
        return sum / samples.size();
    }
}
