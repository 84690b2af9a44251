package com.app.mobile1;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * StatusBarHelper under the name these screens use. A base screen also starts and stops it with
 * its lifecycle, and the listener hears those transitions.
 */
public class ImmersionHelper extends StatusBarHelper<ImmersionHelper> {

    public TrackListener listener;
    public boolean started;
    // Color res shown behind a transparent status bar; 0 leaves the window background.
    public int titleBarColor;

    public ImmersionHelper(Context context) {
        super((Activity) context);
    }

    public static ImmersionHelper with(Activity activity) {
        return new ImmersionHelper(activity);
    }

    public ImmersionHelper titleBarColor(int colorRes) {
        titleBarColor = colorRes;
        return this;
    }

    @Override
    public void init() {
        super.init();
        if (titleBarColor != 0) {
            activity.getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(activity, titleBarColor));
        }
    }

    public void setListener(TrackListener listener) {
        this.listener = listener;
    }

    public void start() {
        started = true;
        if (listener != null) {
            listener.onTrackStart();
        }
    }

    /** Stops and releases: the listener hears both, and is then let go. */
    public void stop() {
        if (listener != null) {
            if (started) {
                listener.onTrackStop();
            }
            listener.onTrackRelease();
        }
        started = false;
        listener = null;
    }
}
