/*
 * Counts down on an Android Handler. start records an end time on the elapsedRealtime clock and
 * posts one message. Each handled message works out the time left, rounded to whole seconds, and
 * then calls onTick and schedules the next step, waits out a last short interval, or calls
 * onFinish. The handler reaches the timer only through a weak reference. The state field makes
 * both setters ignore changes while the countdown runs.
 */
package com.app.mobile1;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * 定时器
 */
public class CountDownTimer2 {

  /**
   * The only message code, so removeMessages in cancelTimer clears every pending step.
   */
  private static final int MSG = 1;
  /** 毫秒为单位 */
  public long millisInFuture;
  public long countDownInterval;
  /**
   * End point on the elapsedRealtime clock, set by start; this clock keeps counting through deep
   * sleep.
   */
  public long stopTimeInMillis;
  /** 0：未开始，1：已取消，2：计时中，4：已结束 */
  public int state = 0;
  /**
   * Built with the timer, so it is bound to the looper of the constructing thread, and onTick and
   * onFinish run there.
   */
  public final TimerHandler handler = new TimerHandler(new WeakReference<>(this));

  public CountDownTimer2() {}

  public int getState() {
    return state;
  }

  public CountDownTimer2 setCountDownInterval(long countDownInterval) {
    // Ignored while counting (state 2), so a running countdown keeps its interval.
    if (state == 2) return this;
    this.countDownInterval = countDownInterval;
    return this;
  }

  public CountDownTimer2 setMillisInFuture(long millisInFuture) {
    if (state == 2) return this;
    this.millisInFuture = millisInFuture;
    return this;
  }

  public void onTick(long millisUntilFinished) {}

  public void onFinish() {}

  /** Cancel the countdown. */
  public final void cancelTimer() {
    // Clears queued steps; a step already running sees state 1 and posts no further message.
    handler.removeMessages(MSG);
    state = 1;
  }

  /** Start the countdown. */
  public final synchronized CountDownTimer2 start() {

    // A zero or negative duration calls onFinish at once, posts nothing and leaves state
    // unchanged.
    if (millisInFuture <= 0) {
      onFinish();
      return this;
    }
    stopTimeInMillis = SystemClock.elapsedRealtime() + millisInFuture;
    // Sent without delay, so the first tick comes on the next pass of the looper, not after one
    // interval.
    handler.sendMessage(handler.obtainMessage(MSG));
    state = 2;
    return this;
  }

  public static class TimerHandler extends Handler {
    public WeakReference<CountDownTimer2> timerRef;

    public TimerHandler(WeakReference<CountDownTimer2> timerRef) {
      this.timerRef = timerRef;
    }

    @Override
    public void handleMessage(Message msg) {
      // 这个方法是同步的
      synchronized (this) {
        if (timerRef.get() == null) return;

        try {
          // Remaining time is rounded half up to whole seconds and scaled back. For example, 2499
          // ms gives 2000 and 2500 gives 3000. A gap of 499 ms, or any negative gap, gives 0, and
          // the timer finishes.
          long millisLeft =
              Long.parseLong(
                  multiplyDecimalText(
                      divideDecimalText(
                          getStopTime(timerRef.get()) - SystemClock.elapsedRealtime(), 1000, 0), "1000"));

          if (millisLeft <= 0) {
            timerRef.get().onFinish();
            setState(timerRef.get(), 4);
          } else if (millisLeft < getCountDownInterval(timerRef.get())) {
            // no tick, just delay until done
            sendMessageDelayed(obtainMessage(MSG), millisLeft);
          } else {
            // Read before onTick so that the time the callback takes is subtracted from the next
            // delay.
            long lastTickStart = SystemClock.elapsedRealtime();
            timerRef.get().onTick(millisLeft);

            // take into account user's onTick taking time to execute
            long delay = lastTickStart + getCountDownInterval(timerRef.get()) - SystemClock.elapsedRealtime();

            // special case: user's onTick took more than interval to
            // complete, skip to next interval
            while (delay < 0 && getCountDownInterval(timerRef.get()) > 0) delay += getCountDownInterval(timerRef.get());

            // With an interval of 1000 and an onTick that takes 2300 ms, the delay is -1300; the
            // loop adds whole intervals until it reaches 700. The state check ends the loop when
            // onTick itself cancels.
            if (getState(timerRef.get()) != 1)
              sendMessageDelayed(obtainMessage(MSG), delay);
          }
        } catch (Exception ex) {
          // Any failure ends the countdown, because no further message is posted.
          ex.printStackTrace();
        }
      }
    }
  }

  public static String divideDecimalText(Object v1, Object v2, int scale) {
    return divideDecimal(v1, v2, scale);
  }

  /**
   * Both values pass through String.valueOf into BigDecimal; rounding mode 4 is half up.
   * Unparsable input prints a trace and yields "0"; only a negative scale throws.
   */
  public static String divideDecimal(Object value1, Object value2, int scale) {

    String s = "0";
    if (scale < 0) {
      throw new IllegalArgumentException("The scale must be a positive integer or zero");
    } else {
      try {
        BigDecimal b1 = new BigDecimal(String.valueOf(value1));
        BigDecimal b2 = new BigDecimal(String.valueOf(value2));
        s = b1.divide(b2, scale, 4).toString();
      } catch (Exception e) {
        e.printStackTrace();
      }
      return s;
    }
  }

  public static String multiplyDecimalText(Object v1, Object v2) {
    return multiplyDecimal(v1, v2);
  }

  /**
   * Uses the same text conversion as divideDecimal; on failure it yields "0".
   */
  public static String multiplyDecimal(Object value1, Object value2) {

    String s = "0";
    try {
      BigDecimal b1 = new BigDecimal(String.valueOf(value1));
      BigDecimal b2 = new BigDecimal(String.valueOf(value2));
      s = b1.multiply(b2).toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return s;
  }
  /** 获取stopTime */
  public static long getStopTime(CountDownTimer2 ctl) {
    return ctl.stopTimeInMillis;
  }

  /** 获取state */
  public static int getState(CountDownTimer2 ctl) {
    return ctl.state;
  }

  /** 获取CountDownInterval */
  public static long getCountDownInterval(CountDownTimer2 ctl) {
    return ctl.countDownInterval;
  }

  /** 设置state */
  public static int setState(CountDownTimer2 ctl, int state) {
    // Returns the value just assigned.
    return ctl.state = state;
  }
}
