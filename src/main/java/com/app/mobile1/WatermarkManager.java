package com.app.mobile1;

import androidx.annotation.Nullable;

/**
 * Shows the live room's watermark while its video plays (after init), and tells the room's
 * listener when that changes. RefreshManager refreshes it on each tick; the room clears it when
 * it closes. No watermark url is configured, so the listener gets null and shows the default one.
 */
public class WatermarkManager {
    public static final WatermarkManager INSTANCE = new WatermarkManager();

    public interface Listener {
        void onWatermarkChanged(boolean show, @Nullable String url);
    }

    public boolean initialized;
    public boolean playing;
    public boolean showing;
    public String url;
    public Listener listener;

    public void init() {
        initialized = true;
        refresh();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        showing = false;
        refresh();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        refresh();
    }

    public synchronized void refresh() {
        boolean show = initialized && playing;
        if (show == showing) return;
        showing = show;
        Listener current = listener;
        if (current != null) {
            ResourceUtils.runOnMainThread(() -> current.onWatermarkChanged(show, url));
        }
    }

    public void clear() {
        listener = null;
        playing = false;
        showing = false;
    }
}
