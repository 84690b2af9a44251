/*
 * Reports a tap within 500 ms of the previous call; every call resets the timestamp.
 */
package com.app.mobile1;

public class ClickDebounce {
    public static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean flag = (time - lastClickTime) < 500;
        lastClickTime = time;
        return flag;
    }
}
