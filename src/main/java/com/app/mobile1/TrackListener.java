/*
 * Callbacks for a track's start, stop and release events.
 */
package com.app.mobile1;

public interface TrackListener {

  void onTrackStart();

  void onTrackStop();

  void onTrackRelease();
}
