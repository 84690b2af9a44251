/*
 * Re-arms a repeating alarm: when the broadcast carries a nonzero intervalMillis, the same intent
 * is scheduled again that many milliseconds from now.
 */
package com.fennevo.mobile.common.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.mobile1.AlarmScheduler2;

public class AlarmCommonReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long interval = intent.getLongExtra("intervalMillis", 0);
        // A missing extra reads as 0, so one-shot alarms stop here.
        if (interval != 0) {
            AlarmScheduler2.scheduleWindowAlarm(context, System.currentTimeMillis() + interval, intent);
        }
    }
}
