/*
 * Holds four int type codes and builds the pending-anchor route, adding a dark theme query when
 * the app is in night mode.
 */
package com.app.mobile1;

public class TokenUtils {
    public static int TYPE_NONE = 0;
    public static int TYPE_FIRST = 1;
    public static int TYPE_SECOND = 2;
    public static int TYPE_THIRD = 3;

    public static String getPendingAnchorPath() {
        // Only night mode adds the theme=dark query.
        if (AppConfig.getInstance().isNightMode()) {
            return "/PendingAnchor?theme=dark";
        }
        return "/PendingAnchor";
    }
}
