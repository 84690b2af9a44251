/*
 * Commands a player: play, pause, stop, seek, speed and progress updates.
 */
package com.app.mobile1;

public interface PlaybackControl {
  void updateProgress(long duration);
  void play();
  void pause();
  void stop();
  void seekTo(long seconds);
  void setSpeed(float n);
}
