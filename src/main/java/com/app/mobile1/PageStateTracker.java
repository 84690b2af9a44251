package com.app.mobile1;

/**
 * Whether the match chat page is in front: its onResume and onPause set the state.
 */
public final class PageStateTracker {
    public static final PageStateTracker INSTANCE = new PageStateTracker();
    public boolean resumed;

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }
}
