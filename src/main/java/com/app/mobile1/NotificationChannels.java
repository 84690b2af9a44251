package com.app.mobile1;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.StringRes;
import com.google.android.exoplayer2.util.Util;

/**
 * Provides utility methods for notification channels.
 */
@SuppressLint("InlinedApi")
public final class NotificationChannels {

    /**
     * Creates a notification channel.
     *
     * @param context The context.
     * @param id The id of the channel.
     * @param nameResourceId The string resource of the channel name.
     * @param descriptionResourceId The string resource of the channel description, or 0 for none.
     * @param importance The importance of the channel.
     */
    public static void createChannel(
            Context context,
            String id,
            @StringRes int nameResourceId,
            @StringRes int descriptionResourceId,
            int importance) {
        // Channels exist only from API 26; below that nothing is created.
        if (Util.SDK_INT >= 26) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService("notification");

            NotificationChannel channel =
                    new NotificationChannel(
                            id,
                            context.getString(nameResourceId),
                            importance);
            // 0 is never a valid resource id, so it stands for no description.
            if (descriptionResourceId != 0) {
                channel.setDescription(context.getString(descriptionResourceId));
            }
            // Re-creating an existing id is allowed; Android then updates the name and description
            // but keeps the importance the user set.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
