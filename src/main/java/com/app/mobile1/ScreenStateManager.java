package com.app.mobile1;

/**
 * Holds the screen state that ScreenStatusReceiver reports: whether the screen is on and whether
 * the user has unlocked it since it came on.
 */
public class ScreenStateManager {

    public static final ScreenStateManager INSTANCE = new ScreenStateManager();

    public volatile boolean screenOn = true;
    public volatile boolean userPresent = true;

    public static ScreenStateManager getInstance() {
        return INSTANCE;
    }

    public void onScreenOn() {
        screenOn = true;
    }

    public void onScreenOff() {
        screenOn = false;
        userPresent = false;
    }

    public void onUserPresent() {
        userPresent = true;
    }
}
