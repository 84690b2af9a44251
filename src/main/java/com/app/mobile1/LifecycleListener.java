package com.app.mobile1;

/**
 * Receives start, visibility, pause and destroy notifications through four callbacks.
 */
public interface LifecycleListener {
  void onStart();

  void setVisible(boolean isVisible);

  void setPaused(boolean isPaused);

  void onDestroy();
}
