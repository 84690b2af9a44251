/*
 * Startup hook that asks GreenLiveManager.INSTANCE to run queryGreenLiveStatus.
 */
package com.app.mobile1;

public class ResourceHelper {
    public static void initialize() {
        GreenLiveManager.INSTANCE.queryGreenLiveStatus();
    }
}
