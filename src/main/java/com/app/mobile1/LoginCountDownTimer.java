package com.app.mobile1;

/**
 * CountDownTimer2 set up at construction, with the state checks that the video login prompt uses.
 * State 3 is paused, between CountDownTimer2's running (2) and finished (4).
 */
public class LoginCountDownTimer extends CountDownTimer2 {

    public LoginCountDownTimer(long millisInFuture, long countDownInterval) {
        setMillisInFuture(millisInFuture);
        setCountDownInterval(countDownInterval);
    }

    public final void cancel() {
        cancelTimer();
    }

    public boolean isRunning() {
        return state == 2;
    }

    public boolean isPaused() {
        return state == 3;
    }
}
