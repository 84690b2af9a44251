/*
 * Notification style that hands media styling to MediaStyleHelper: apply builds a media style from
 * the stored session token and compact-view action indices and installs it on the platform
 * builder. Both setters store their value and return this for chaining, so they must be called
 * before the notification is built for apply to see them.
 */
package com.app.mobile1;

import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

import androidx.annotation.RestrictTo;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public class MediaNotificationStyle extends NotificationCompat.Style {
  public MediaSessionCompat.Token mediaSessionToken;
  public int[] compactViewIndices = null;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  @Override
  public void apply(NotificationBuilderWithBuilderAccessor builder) {
    MediaStyleHelper.setMediaStyle(builder.getBuilder(),
        MediaStyleHelper.fillInMediaStyle(MediaStyleHelper.createMediaStyle(), compactViewIndices, mediaSessionToken));
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  @Override
  public RemoteViews makeContentView(NotificationBuilderWithBuilderAccessor builder) {
    // Returning null supplies no custom layout from this style.
    return null;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  @Override
  public RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor builder) {
    return null;
  }

  public MediaNotificationStyle setMediaSession(MediaSessionCompat.Token token) {
    this.mediaSessionToken = token;
    return this;
  }

  public MediaNotificationStyle setShowActionsInCompactView(int... actions) {
    this.compactViewIndices = actions;
    return this;
  }
}
