package com.app.mobile1;

/**
 * A LifecycleListener that ignores every call; the controller's default until one is set.
 */
public class EmptyLifecycleListener implements LifecycleListener {
    @Override
    public void onStart() {
    }

    @Override
    public void setVisible(boolean isVisible) {
    }

    @Override
    public void setPaused(boolean isPaused) {
    }

    @Override
    public void onDestroy() {
    }
}
