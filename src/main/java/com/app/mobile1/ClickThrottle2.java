/*
 * Reports a rapid tap when under 600 ms have passed since the previous call; every call, rapid or
 * not, updates the one static time shared by all callers.
 */
package com.app.mobile1;

public class ClickThrottle2 {

    public static long lastClickTime;

    //连续点击
    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        boolean isRapidClick = (currentTime - lastClickTime) < 600;
        lastClickTime = currentTime;
        return isRapidClick;
    }
}
