/*
 * Shows an app update's download progress in one notification. The constructor builds a
 * Notification.Builder on API 26 and up, or a NotificationCompat.Builder below that, starting at
 * "0/100". It also attaches a tap intent that opens UpdateActivity. setTitle and setProgress2
 * change that builder and post it again under the same id, and cancel2 removes it. Failures in
 * these three methods are caught and printed rather than thrown.
 */
package com.app.mobile1;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fennevo.mobile.common.activity.UpdateActivity;

/**
 * 在通知栏显示应用更新的下载进度
 */
public class UpdateNotifier {

    /**
     * Shared by every notify and by the cancel, so each post replaces the previous notification.
     */
    public int notificationId = 100;

    public NotificationHelper notificationHelper;
    public Notification.Builder notificationBuilder;
    public NotificationCompat.Builder compatBuilder;

    public UpdateNotifier() {
        notificationHelper = new NotificationHelper(ResourceUtils.getContext());
        notificationHelper.setOnlyAlertOnce2(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = notificationHelper.buildNotification(AppStrings.UPDATE_NOTIFICATION_TITLE, "0/100", ResourceIds6.ic_launcher);
            notificationBuilder.setProgress(100, 0, false);
        } else {
            compatBuilder = notificationHelper.buildCompatNotification(AppStrings.UPDATE_NOTIFICATION_TITLE, "0/100", ResourceIds6.ic_launcher);
            compatBuilder.setProgress(100, 0, false);
        }
        PendingIntent pi = createPendingIntent(ResourceUtils.getContext(), 123456);
        // 低版本系统上只创建了兼容的构建器
        if (notificationBuilder != null) {
            notificationBuilder.setContentIntent(pi);
        } else if (compatBuilder != null) {
            compatBuilder.setContentIntent(pi);
        }
    }

    public void cancel2() {
        try {
            notificationHelper.getManager().cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final PendingIntent createPendingIntent(Context context, int requestCode) {
        Intent intent = new Intent();
        // A time-based action makes each intent differ from earlier ones, so PendingIntent
        // matching does not hand back an older one with stale extras.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The force flag and package info are read now, when the intent is built, not when it is
        // tapped.
        intent.putExtra("isForceUpdate", UpdateManager.isForced(UpdateManager.getInstance()));
        intent.putExtra("pkgInfo", UpdateManager.getInstance().getUpdateInfo());
        intent.putExtra("from", 1);
        intent.setComponent(new ComponentName(context, UpdateActivity.class));
        // FLAG_ONE_SHOT lets the PendingIntent be sent only once.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);
    }

    public void setTitle(String title) {
        try {
            if (title == null) {
                title = "";
            }
            // Must branch on the same SDK check as the constructor, since only that side's builder
            // was created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setContentTitle(title);
                notificationHelper.getManager().notify(notificationId, notificationBuilder.build());
            } else {
                compatBuilder.setContentTitle(title);
                notificationHelper.getManager().notify(notificationId, compatBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: 42 sets the bar to 42 of 100 and the text to "42/100"; the value is not clamped.
     */
    public void setProgress2(int progress) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setProgress(100, progress, false);
                notificationBuilder.setContentText(progress + "/100");
                notificationHelper.getManager().notify(notificationId, notificationBuilder.build());
            } else {
                compatBuilder.setProgress(100, progress, false);
                compatBuilder.setContentText((progress + "/100"));
                notificationHelper.getManager().notify(notificationId, compatBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
