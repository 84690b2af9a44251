package com.app.mobile1;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

/**
 * Tracks {@link MediaPlaylist} snapshots and exposes the {@link MultivariantPlaylist}.
 */
public interface PlaylistTracker {

  /**
   * Starts a playlist load.
   *
   * @param initialPlaylistUri The {@link Uri} of the playlist to load.
   * @param eventDispatcher A dispatcher for media source events.
   * @param callback A callback for playlist snapshots.
   */
  void start(
      Uri initialPlaylistUri,
      MediaSourceEventListener.EventDispatcher eventDispatcher,
      SnapshotCallback callback);

  /**
   * Stops tracking playlists.
   */
  void stop();

  /**
   * Adds a listener to receive updates from the tracker.
   *
   * @param listener The listener.
   */
  void addListener(PlaylistListener listener);

  /**
   * Removes a listener of updates from the tracker.
   *
   * @param listener The listener to remove.
   */
  void removeListener(PlaylistListener listener);

  /**
   * Returns the multivariant playlist.
   *
   * @return The multivariant playlist, or null.
   */
  @Nullable
  MultivariantPlaylist getMasterPlaylist();

  /**
   * Returns whether the tracker has a live playlist.
   */
  boolean isLive();

  /**
   * Returns the most recent snapshot available of the playlist referenced by the provided {@link
   * Uri}, or null.
   *
   * @param url The {@link Uri} of the playlist.
   * @param isForPlayback Whether the returned snapshot is used for playback.
   * @return The requested {@link MediaPlaylist} snapshot.
   */
  @Nullable
  MediaPlaylist getPlaylistSnapshot(Uri url, boolean isForPlayback);

  /**
   * Returns whether the playlist identified by {@code url} has been blacklisted.
   *
   * @param url The {@link Uri} of the playlist.
   * @return {@code true} for blacklisted; {@code false} for not.
   */
  boolean isPlaylistBlacklisted(Uri url);

  /**
   * Returns whether the snapshot of the playlist referenced by the provided {@link Uri} is
   * loaded and still current.
   *
   * @param url The {@link Uri} of the playlist.
   */
  boolean isSnapshotValid(Uri url);

  /**
   * Returns the count of playlist refreshes.
   */
  long getRefreshCount();

  /**
   * If the tracker has encountered an error loading playlists, throws the error.
   *
   * @throws IOException The error encountered loading a playlist.
   */
  void maybeThrowPlaylistError() throws IOException;

  /**
   * Starts a playlist refresh.
   *
   * @param url The {@link Uri} of the playlist to refresh.
   */
  void startPlaylistRefresh(Uri url);

  /**
   * Refreshes a playlist.
   *
   * @param url The {@link Uri} of the playlist to refresh.
   * @throws IOException The error encountered loading a playlist.
   */
  void refreshPlaylist(Uri url) throws IOException;

  /**
   * A factory for creating a {@link PlaylistTracker}.
   */
  interface PlaylistTrackerFactory {

    /**
     * Creates a new {@link PlaylistTracker} that respects the provided parameters.
     *
     * @param dataSourceFactory The {@link SourceFactoryProvider} used to load the playlists.
     * @param playlistLoadErrorHandlingPolicy The {@link LoadErrorHandlingPolicy} for the playlist tracker.
     * @param playlistParserFactory The {@link SessionRequestFactory} for the playlists.
     * @return A new instance of {@link PlaylistTracker}.
     */
    PlaylistTracker create(
        SourceFactoryProvider dataSourceFactory,
        LoadErrorHandlingPolicy playlistLoadErrorHandlingPolicy,
        SessionRequestFactory playlistParserFactory);
  }

  /** Listener for playlist changes. */
  interface PlaylistListener {

    /**
     * Called when a playlist changes.
     */
    void onPlaylistChanged();

    /**
     * Called when an error has been encountered while loading the playlist with the given {@code
     * url}.
     *
     * @param url The {@link Uri} of the playlist whose load encountered an error.
     * @param exclusionDurationMs The requested exclusion duration, in milliseconds.
     * @return {@code true} if the variant was excluded, or {@code false} otherwise.
     */
    boolean onPlaylistError(Uri url, long exclusionDurationMs);
  }

  /** A callback for delivering the snapshot of a playlist. */
  interface SnapshotCallback {

    /**
     * Called when a snapshot of a playlist is available.
     *
     * @param playlist The most recent snapshot of the playlist.
     */
    void onPlaylistSnapshot(MediaPlaylist playlist);
  }

  /** Thrown when the playlist is resetting. */
  final class PlaylistResetException extends IOException {
    /**
     * The URL of the playlist that reset. It is public and final so handlers can tell which
     * playlist failed.
     */
    public final Uri url;

    /**
     * No message or cause is set, so getMessage returns null and the URL is the only detail
     * carried. As an IOException it fits the throws clauses of refreshPlaylist and
     * maybeThrowPlaylistError.
     */
    public PlaylistResetException(Uri url) {
      this.url = url;
    }
  }

  /** Thrown when the playlist is stuck. */
  final class PlaylistStuckException extends IOException {
    /**
     * The URL of the playlist that got stuck, readable directly by handlers.
     */
    public final Uri url;

    /**
     * As with the reset case, only the URL is recorded and the message stays null.
     */
    public PlaylistStuckException(Uri url) {
      this.url = url;
    }
  }
}
