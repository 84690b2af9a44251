/*
 * Corrects video frame release times so they follow a steady cadence and land just ahead of a
 * display vsync. adjustReleaseTime keeps sync state anchored at the first frame after each resync.
 * Once six new frame times are counted, it replaces the caller's release time with a smoothed one,
 * and it resyncs whenever the gap exceeds 20 ms. A process-wide ChoreographerSampler, running on
 * its own handler thread, stores a vsync timestamp about every half second. The refresh period
 * read from the default display then snaps the result to that vsync grid. enable starts sampling
 * and disable must balance it.
 */
package com.app.mobile1;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Util;

/**
 * 释放帧的时间，即当我们渲染帧到输出 surface后，我们希望看到的时间
 */
public final class FrameReleaseTimer {
  private static final long TIME_UNSET = -9223372036854775807L;
  /**
   * 20 ms in nanoseconds: the largest gap allowed between the smoothed time and the caller's time
   * before sync is dropped.
   */
  private static final long MAX_ALLOWED_ADJUSTMENT_NS = 20000000;
  /**
   * Number of new frame times that must be counted after a resync before any smoothing is applied.
   */
  private static final int MIN_FRAMES_FOR_ADJUSTMENT = 6;
  public final WindowManager windowManager;
  public final DisplayRefreshListener displayListener;
  public final ChoreographerSampler frameSampler;
  public long lastUnadjustedTime;
  public long lastAdjustedTime;
  public long previousAdjustedTime;
  /**
   * Both stay TIME_UNSET until updateRefreshInterval reads a display, and while unset no vsync
   * snapping happens.
   */
  public long frameDurationNs;
  public long toleranceNs;
  /**
   * Caller's release time and frame time captured at the last resync; every drift check and
   * adjusted time is measured from this pair.
   */
  public long syncOffset;
  public long syncStartTime;
  public long consecutiveSamples;
  public boolean isSynced;

  /**
   * @param applicationContext The application context.
   */
  public FrameReleaseTimer(@Nullable Context applicationContext) {
    // Without a context there is no window manager, so the listener and sampler stay null and
    // enable and disable do nothing.
    if (applicationContext != null) {
      applicationContext = applicationContext.getApplicationContext();
      windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
    } else {
      windowManager = null;
    }
    if (windowManager != null) {
      // Display listeners need API 17; older devices read the refresh rate only when enable is
      // called.
      displayListener =
          Util.SDK_INT >= 17 ? createDisplayListener(applicationContext) : null;
      frameSampler = ChoreographerSampler.getInstance();
    } else {
      displayListener = null;
      frameSampler = null;
    }

    frameDurationNs = TIME_UNSET;
    toleranceNs = TIME_UNSET;
  }

  /**
   * Returns the grid point nearest to time, choosing the lower one on a tie. With start 0 and size
   * 10, time 25 gives gridStart 20 and neighbours 20 and 30, the distances tie at 5, and 20 is
   * returned; time 27 returns 30. A time exactly on a grid point returns itself.
   */
  public static long alignToGrid(long time, long gridStartTime, long gridSize) {
    // time 所在的网格点
    long gridStart = gridStartTime + (gridSize * ((time - gridStartTime) / gridSize));
    // time 两侧相邻的网格点
    long gridLower;
    long gridUpper;
    if (time <= gridStart) {
      gridLower = gridStart - gridSize;
      gridUpper = gridStart;
    } else {
      gridLower = gridStart;
      gridUpper = gridStart + gridSize;
    }
    return gridUpper - time >= time - gridLower ? gridLower : gridUpper;
  }

  /**
   * Returns the release time to use for one frame and updates the sync state, so frames must
   * arrive in order. Output stays unadjusted right after a resync. Vsync snapping is skipped when
   * no sampler, refresh period or vsync sample is known.
   */
  public long adjustReleaseTime(long framePresentationTimeUs, long unadjustedReleaseTimeNs) {
    long framePresentationTimeNs = framePresentationTimeUs * 1000;

    // Until we know better, the adjustment will be a no-op.
    long adjustedFrameTimeNs = framePresentationTimeNs;
    long adjustedReleaseTimeNs = unadjustedReleaseTimeNs;

    if (isSynced) {
      // Only a new presentation time counts as a sample; calling again for the same frame reuses
      // the stored previous adjusted time.
      if (framePresentationTimeUs != lastUnadjustedTime) {
        consecutiveSamples++;
        previousAdjustedTime = lastAdjustedTime;
      }
      if (consecutiveSamples >= MIN_FRAMES_FOR_ADJUSTMENT) {
        long candidateAdjustedReleaseTimeNs = previousAdjustedTime + ((framePresentationTimeNs - syncStartTime) / consecutiveSamples);
        // Example: with sync start 1,000,000,000 and offset 5,000,000,000, a candidate of
        // 1,033,000,000 is 33 ms along, and an unadjusted time of 5,060,000,000 is 27 ms off. That
        // exceeds 20 ms, so sync is dropped.
        if (isDriftTooLarge(candidateAdjustedReleaseTimeNs, unadjustedReleaseTimeNs)) {
          isSynced = false;
        } else {
          adjustedFrameTimeNs = candidateAdjustedReleaseTimeNs;
          // Maps the smoothed frame time onto the caller's clock by adding its elapsed time to the
          // release time captured at sync start.
          adjustedReleaseTimeNs = syncOffset + candidateAdjustedReleaseTimeNs - syncStartTime;
        }
      } else if (isDriftTooLarge(framePresentationTimeNs, unadjustedReleaseTimeNs)) {
        isSynced = false;
      }
    }

    // Also runs after a drift failure in this same call; the current frame becomes the new anchor
    // and its time is returned unadjusted.
    if (!isSynced) {
      // 初始化同步参数
      syncStartTime = framePresentationTimeNs;
      syncOffset = unadjustedReleaseTimeNs;
      consecutiveSamples = 0;
      isSynced = true;
    }
    // 更新原始时间和调整时间
    lastUnadjustedTime = framePresentationTimeUs;
    // Stored in nanoseconds, while lastUnadjustedTime stays in microseconds.
    lastAdjustedTime = adjustedFrameTimeNs;

    if (frameSampler == null || frameDurationNs == TIME_UNSET) {
      return adjustedReleaseTimeNs;
    }
    long sampledVsyncTimeNs = frameSampler.sampledVsyncTimeNs;
    if (sampledVsyncTimeNs == TIME_UNSET) {
      return adjustedReleaseTimeNs;
    }
    // 对齐到 vsync
    long adjustedFrameTimeVsync = alignToGrid(adjustedReleaseTimeNs, sampledVsyncTimeNs,
        frameDurationNs);
    // Places the frame one tolerance, 80% of a refresh period, ahead of the nearest sampled vsync.
    return adjustedFrameTimeVsync - toleranceNs;
  }

  /**
   * Enables the frame release timer.
   */
  public void enable() {
    // Forces the next adjustReleaseTime call to start a fresh sync.
    isSynced = false;
    if (windowManager != null) {
      // frameSampler is set whenever windowManager is, so it is non-null here.
      frameSampler.scheduleAcquire();
      if (displayListener != null) {
        displayListener.register();
      }
      updateRefreshInterval();
    }
  }

  /**
   * Disables the frame release timer.
   */
  public void disable() {
    if (windowManager != null) {
      if (displayListener != null) {
        displayListener.unregister();
      }
      // Each release must pair with an earlier acquire, because the sampler counts subscribers.
      frameSampler.scheduleRelease();
    }
  }

  /**
   * Returns whether the release time derived from the given frame time differs from the
   * unadjusted release time by more than 20 ms.
   */
  public final boolean isDriftTooLarge(
      long adjustedReleaseTimeNs, long unadjustedReleaseTimeNs) {
    long elapsedSyncTime = adjustedReleaseTimeNs - syncStartTime;
    return Math.abs(unadjustedReleaseTimeNs - syncOffset - elapsedSyncTime)
        > MAX_ALLOWED_ADJUSTMENT_NS;
  }


  @TargetApi(17)
  public final DisplayRefreshListener createDisplayListener(Context applicationContext) {
    DisplayManager displayManager = (DisplayManager) applicationContext
        .getSystemService(Context.DISPLAY_SERVICE);
    return displayManager == null ? null : new DisplayRefreshListener(displayManager);
  }

  public final void updateRefreshInterval() {
    Display display = windowManager.getDefaultDisplay();
    if (display != null) {
      double refreshRate = display.getRefreshRate();
      // Example: 60 Hz gives 1,000,000,000 / 60 = 16,666,666 ns per frame and a tolerance of
      // 13,333,332 ns.
      frameDurationNs = (long) (1000000000 / refreshRate);
      toleranceNs = (frameDurationNs * 80) / 100;
    }
  }

  @TargetApi(17)
  public final class DisplayRefreshListener implements DisplayManager.DisplayListener {

    public final DisplayManager displayManager;

    public DisplayRefreshListener(DisplayManager displayManager) {
      this.displayManager = displayManager;
    }

    public void register() {
      displayManager.registerDisplayListener(this, null);
    }

    public void unregister() {
      displayManager.unregisterDisplayListener(this);
    }

    @Override
    public void onDisplayAdded(int displayId) {
      // Do nothing.
    }

    @Override
    public void onDisplayChanged(int displayId) {
      // Only default display changes matter, matching the display read in updateRefreshInterval.
      if (displayId == Display.DEFAULT_DISPLAY) {
        refreshDisplayRate(FrameReleaseTimer.this);
      }
    }

    @Override
    public void onDisplayRemoved(int displayId) {
      // Do nothing.
    }
  }

  /**
   * All Choreographer work runs on the sampler's own handler thread, and the latest vsync time is
   * published through a volatile field that timers read from other threads.
   */
  public static final class ChoreographerSampler implements Choreographer.FrameCallback,
      Handler.Callback {

    public volatile long sampledVsyncTimeNs;
    private static final int MSG_INIT = 0;
    private static final int MSG_ACQUIRE = 1;
    private static final int MSG_RELEASE = 2;

    public static final ChoreographerSampler INSTANCE = new ChoreographerSampler();

    public final HandlerThread handlerThread;
    public final Handler handler;
    public Choreographer choreographer;
    /**
     * Touched only on the handler thread, so it needs no locking.
     */
    public int subscriptionCount;

    public static ChoreographerSampler getInstance() {
      return INSTANCE;
    }

    public ChoreographerSampler() {
      sampledVsyncTimeNs = TIME_UNSET;
      handlerThread = new HandlerThread("ChoreographerOwner:Handler");
      handlerThread.start();
      handler = Util.createHandler(handlerThread.getLooper(), this);
      // Queued first so the Choreographer exists before any acquire is handled;
      // Choreographer.getInstance binds to the calling thread's looper, so it must run here.
      handler.sendEmptyMessage(MSG_INIT);
    }

    /**
     * Notifies the sampler that a component wants to use vsync samples.
     */
    public void scheduleAcquire() {
      handler.sendEmptyMessage(MSG_ACQUIRE);
    }

    /**
     * Notifies the sampler that a component no longer wants to use vsync samples.
     */
    public void scheduleRelease() {
      handler.sendEmptyMessage(MSG_RELEASE);
    }

    @Override
    public void doFrame(long vsyncTimeNs) {
      sampledVsyncTimeNs = vsyncTimeNs;
      // The 500 ms delay refreshes the sample about twice a second instead of every frame.
      choreographer.postFrameCallbackDelayed(this, 500); // Post next frame callback.
    }

    @Override
    public boolean handleMessage(Message message) {
      switch (message.what) {
        case MSG_INIT:
          initChoreographer();
          return true;
        case MSG_ACQUIRE:
          acquire();
          return true;
        case MSG_RELEASE:
          release();
          return true;
        default:
          return false;
      }
    }

    public final void initChoreographer() {
      choreographer = Choreographer.getInstance();
    }

    public final void acquire() {
      // Only the first subscriber starts callbacks; later ones just raise the count.
      if (++subscriptionCount == 1) {
        choreographer.postFrameCallback(this);
      }
    }

    public final void release() {
      // The last release also clears the sample, so timers stop snapping to a stale vsync.
      if (--subscriptionCount == 0) {
        choreographer.removeFrameCallback(this);
        sampledVsyncTimeNs = TIME_UNSET;
      }
    }

  }

  public static void refreshDisplayRate(FrameReleaseTimer frameReleaseTimeHelper) {
    frameReleaseTimeHelper.updateRefreshInterval();
  }
}
