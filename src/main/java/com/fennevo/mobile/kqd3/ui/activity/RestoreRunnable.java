/*
 * Delayed task from the back button that resets the detail layout unless the video moved to the
 * floating player.
 */
package com.fennevo.mobile.kqd3.ui.activity;

public class RestoreRunnable implements Runnable{
    public final MatchDetailESportsActivity activity;

    public RestoreRunnable(MatchDetailESportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.pipShown) {
            this.activity.resetLayout();
        }

    }
}
