/*
 * Builds notifications from public option fields that callers set before calling a builder. On
 * Android O and later the constructor registers a channel with id "default", and both builders
 * target that id. buildNotification works only on O and later, using the platform builder.
 * buildCompatNotification uses NotificationCompat on any level. Each optional field is applied
 * only when it differs from its default, and getManager caches the system service after first use.
 */
package com.app.mobile1;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

public class NotificationHelper extends ContextWrapper {

    /**
     * Filled lazily by getManager; read it through that method, since it is null until the first
     * call.
     */
    public NotificationManager manager;

    // 自定义属性集合
    public boolean ongoing = false;
    public RemoteViews remoteViews = null; //远程View
    public PendingIntent contentIntent = null; //消息内容点击意图
    public String ticker = ""; //通知提示消息
    public int priority = 0; // 优先级，-2：最低 -1：较低 0：默认 1：较高 2：最高
    public boolean onlyAlertOnce = false; //仅提醒一次
    /**
     * 0 means unset, and the builders then skip setWhen, keeping the builder's own timestamp.
     */
    public long when = 0;
    public Uri sound = null; // 提示音路径
    public int defaults = 0; //默认提醒 DEFAULT_ALL DEFAULT_SOUND DEFAULT_LIGHTS DEFAULT_VIBRATE
    public long vibrate[] = null; //震动设置

    public NotificationHelper(Context base) {
        super(base);
        // On O and later a notification posted to a channel id that does not exist is not shown,
        // so the channel is created up front.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final void createChannel() {
        // Recreating an existing channel id does not change most of its settings, so edits here do
        // not reach devices where the channel already exists.
        NotificationChannel channel = new NotificationChannel("default", "Default_Channel", NotificationManager.IMPORTANCE_DEFAULT);
        channel.canBypassDnd();
        channel.enableLights(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        channel.setLightColor(Color.RED);
        channel.canShowBadge();
        channel.enableVibration(true);
        channel.getAudioAttributes();
        channel.getGroup();
        channel.setBypassDnd(true);
        // The pattern alternates wait and vibrate times: 100 ms wait, 100 ms buzz, then 200 ms
        // wait.
        channel.setVibrationPattern(new long[]{100, 100, 200});
        channel.shouldShowLights();
        getManager().createNotificationChannel(channel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder buildNotification(String title, String content, int icon) {
        // Auto-cancel is always on, so tapping the notification dismisses it.
        Notification.Builder builder = new Notification.Builder(getApplicationContext(), "default")
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setOngoing(ongoing)
                .setPriority(priority)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setAutoCancel(true);
        if (remoteViews != null) {
            builder.setContent(remoteViews);
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        // Both null and empty tickers are skipped.
        if (ticker != null && ticker.length() > 0) {
            builder.setTicker(ticker);
        }
        if (when != 0) {
            builder.setWhen(when);
        }
        if (sound != null) {
            builder.setSound(sound);
        }
        if (defaults != 0) {
            builder.setDefaults(defaults);
        }
        if (vibrate != null) {
            builder.setVibrate(vibrate);
        }
        return builder;
    }

    public NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public NotificationCompat.Builder buildCompatNotification(String title, String content, int icon) {
        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The compat builder needs the channel id on O and later, matching the channel the
            // constructor created.
            builder = new NotificationCompat.Builder(getApplicationContext(), "default");
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            // setPriority(priority) below overrides this; with the field at its default of 0 the
            // result is the same.
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }
        builder.setContentTitle(title).setContentText(content).setSmallIcon(icon).setPriority(priority).setOnlyAlertOnce(onlyAlertOnce)
                .setOngoing(ongoing);
        if (remoteViews != null) {
            builder.setContent(remoteViews);
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (ticker != null && ticker.length() > 0) {
            builder.setTicker(ticker);
        }
        if (when != 0) {
            builder.setWhen(when);
        }
        if (sound != null) {
            builder.setSound(sound);
        }
        if (defaults != 0) {
            builder.setDefaults(defaults);
        }
        if (vibrate != null) {
            builder.setVibrate(vibrate);
        }
        builder.setAutoCancel(true);
        return builder;
    }


    //设置仅提醒一次
    public NotificationHelper setOnlyAlertOnce2(boolean onlyAlertOnce) {
        // Returns this for chaining; only builders called afterwards use the new value.
        this.onlyAlertOnce = onlyAlertOnce;
        return this;
    }
}
