/*
 * Schedules a broadcast of the given intent with an RTC_WAKEUP alarm, which may fire anywhere in a
 * window that starts at triggerTime, a wall-clock time in milliseconds. Both the PendingIntent
 * request code and the window length come from the intent's own extras.
 */
package com.app.mobile1;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmScheduler2 {

    public static void scheduleWindowAlarm(Context context, long triggerTime, Intent intent) {
        // The request code is the "id" extra, or 0 if it is missing; with FLAG_CANCEL_CURRENT, a
        // later call with the same id and a matching intent cancels the earlier PendingIntent. A
        // missing "intervalMillis" extra gives a zero-length window.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // 创建 PendingIntent
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                intent.getIntExtra("id", 0),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // 窗口期长度取自 intent 的 intervalMillis
        int windowLengthMillis = (int) intent.getLongExtra("intervalMillis", 0);

        // 使用 setWindow API 设置窗口期
        alarmManager.setWindow(
                AlarmManager.RTC_WAKEUP,  // 系统唤醒设备
                triggerTime,              // 触发时间
                windowLengthMillis,       // 窗口期长度
                pendingIntent             // PendingIntent 用于广播
        );
    }
}
