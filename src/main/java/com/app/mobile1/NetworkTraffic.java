/*
 * Reports how much data the device has received, in kilobytes, guarded by whether per-app traffic
 * counting works for this app.
 */
package com.app.mobile1;

import android.content.Context;
import android.net.TrafficStats;

public class NetworkTraffic {
    /**
     * Returns 0 when TrafficStats reports -1 (unsupported) for this app's uid; otherwise it
     * returns device-wide received bytes divided by 1024 with integer truncation, so 5000 bytes
     * gives 4.
     */
    public static long getTotalRxKilobytes(Context context) {
        if (TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == -1) {
            return 0;
        }
        return TrafficStats.getTotalRxBytes() / 1024;
    }
}
